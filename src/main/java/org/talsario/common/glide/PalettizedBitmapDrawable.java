/*
 * Pairs a BitmapDrawable with a Palette the caller has already made, so that code holding the
 * drawable can read its colours without computing them again.
 */
package org.talsario.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;

/**
 * A bitmap drawable with the palette made from its bitmap.
 */
public class PalettizedBitmapDrawable extends BitmapDrawable {

    private final Palette mPalette;

    public PalettizedBitmapDrawable(Resources res, Bitmap bitmap, Palette palette) {
        super(res, bitmap);
        mPalette = palette;
    }

    public Palette getPalette() {
        return mPalette;
    }

}
