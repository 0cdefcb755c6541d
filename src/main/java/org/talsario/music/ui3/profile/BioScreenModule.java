/*
 * Turns a BioScreen into the values its graph needs: the artist's art as a one-item list, and the
 * screen's summary.
 */
package org.talsario.music.ui3.profile;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

import org.talsario.music.index.model.BioSummary;
import org.talsario.music.model.ArtInfo;

/**
 * The bio screen's artist art (its hero) and bio.
 */
@Module
public class BioScreenModule {
    final BioScreen screen;

    public BioScreenModule(BioScreen screen) {
        this.screen = screen;
    }

    @Provides
    public List<ArtInfo> provideArtinfos() {
        // singletonList gives an immutable list with exactly one entry; it is built anew on each
        // request because the method is unscoped.
        return Collections.singletonList(screen.artist.getArtInfo());
    }

    @Provides
    public BioSummary provideSummary() {
        return screen.summary;
    }
}
