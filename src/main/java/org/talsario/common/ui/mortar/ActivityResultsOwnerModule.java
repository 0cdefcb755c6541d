package org.talsario.common.ui.mortar;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * Binds ActivityResultsController to the injected ActivityResultsOwner under ActivityScope, so
 * screens depend on the interface only.
 */
@Module
public class ActivityResultsOwnerModule {

    @Provides
    @ActivityScope
    public ActivityResultsController provideActivityResultsController(ActivityResultsOwner owner) {
        return owner;
    }
}
