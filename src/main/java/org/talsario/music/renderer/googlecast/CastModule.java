/*
 * Dagger module that binds MediaRouter and includes the HTTP and system-services modules, so
 * components using it get those bindings too.
 */
package org.talsario.music.renderer.googlecast;

import android.content.Context;
import android.support.v7.media.MediaRouter;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.music.okhttp.OkHttpModule;

@Module(
        includes = {
                OkHttpModule.class,
                SystemServicesModule.class
        }
)
public class CastModule {
    @Provides
    MediaRouter provideMediaRouter(@ForApplication Context context) {
        return MediaRouter.getInstance(context);
    }
}
