package org.talsario.common.glide;

import android.support.v7.graphics.Palette;

/**
 * Something that takes on the colours of an image once its palette is made.
 */
public interface Paletteable {
    void onPaletteReady(Palette palette);
}
