/*
 * Singleton-scoped Dagger component for cast support. It is assembled from the app-context module
 * and CastModule, which pulls in HTTP and system-service modules. Besides what the parent
 * component interfaces expose, it provides a MediaRouter and a shared CastDeviceHolder.
 */
package org.talsario.music.renderer.googlecast;

import android.content.Context;
import android.support.v7.media.MediaRouter;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.SystemServicesComponent;
import org.talsario.music.okhttp.OkHttpComponent;

import rx.functions.Func1;

@Singleton
@Component(
        modules = {
                AppContextModule.class,
                CastModule.class
        }
)
public interface CastComponent extends OkHttpComponent, AppContextComponent, SystemServicesComponent {

    // Each call builds a brand-new component, so singleton bindings are shared only within one
    // returned instance; only the app-context module is supplied, and the builder defaults the
    // rest.
    Func1<Context, CastComponent> FACTORY = new Func1<Context, CastComponent>() {
        @Override
        public CastComponent call(Context appContext) {
            return DaggerCastComponent.builder()
                    .appContextModule(new AppContextModule(appContext))
                    .build();
        }
    };

    MediaRouter mediaRouter();
    CastDeviceHolder castDeviceHolder();

}
