package org.talsario.music.renderer.googlecast;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the per-service graph its CastRendererService (for its binder and the art handler).
 */
@Module
public class CastRendererModule {
    final CastRendererService mService;

    public CastRendererModule(CastRendererService service) {
        mService = service;
    }

    @Provides
    CastRendererService provideCastService() {
        return mService;
    }
}
