/*
 * Supplies the queue item held by the FooterPageScreen it was built with, reading the field each
 * time the provider method runs.
 */
package org.talsario.music.ui3.main;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.Provides;

@dagger.Module
public class FooterPageScreenModule {

    final FooterPageScreen screen;

    public FooterPageScreenModule(FooterPageScreen screen) {
        this.screen = screen;
    }

    @Provides
    MediaSessionCompat.QueueItem provideQueueItem() {
        return screen.queueItem;
    }

}
