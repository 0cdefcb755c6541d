/*
 * Supplies the authority string named IndexProviderAuthority by appending ".provider.index" to the
 * app package name, so package a.b gives a.b.provider.index.
 */
package org.talsario.music.index;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.talsario.common.core.dagger2.ForApplication;

@Module
public class IndexProviderAuthorityModule {

    @Provides @Named("IndexProviderAuthority") public String provideIndexProviderAuthority(@ForApplication Context appContext) {
        return appContext.getPackageName() + ".provider.index";
    }

}
