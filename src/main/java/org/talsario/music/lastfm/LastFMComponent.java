package org.talsario.music.lastfm;

import dagger.Component;

import de.umass.lastfm.LastFM;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.music.okhttp.OkHttpComponent;

/**
 * Singleton scope ties each cached binding to one component instance.
 */
@Component(modules = {
        AppContextModule.class,
        LastFMModule.class,
})
@Singleton
public interface LastFMComponent extends OkHttpComponent {
    LastFM lastFM();
}
