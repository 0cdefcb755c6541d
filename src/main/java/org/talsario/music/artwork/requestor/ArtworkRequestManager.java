/*
 * Declares the contract for loading artwork into an ImageView as a PalettizedBitmapDrawable,
 * addressed either by Uri or by ArtInfo. Each source comes in three forms: plain, with a Palette
 * listener, or with a Paletteable target to receive colours. Every form takes optional Bundle
 * options and returns the Glide Target for the load, which cancelRequest later takes together with
 * its view.
 */
package org.talsario.music.artwork.requestor;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import org.talsario.common.glide.Paletteable;
import org.talsario.common.glide.PalettizedBitmapDrawable;
import org.talsario.music.model.ArtInfo;

public interface ArtworkRequestManager {

    Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView, @Nullable Bundle options);
    Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView, Palette.PaletteAsyncListener listener, @Nullable Bundle options);
    Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView, @Nullable Paletteable target, @Nullable Bundle options);

    Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView, @Nullable Bundle options);
    Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView, Palette.PaletteAsyncListener listener, @Nullable Bundle options);
    Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView, @Nullable Paletteable target, @Nullable Bundle options);

    void cancelRequest(ImageView imageView, Target<?> target);

}
