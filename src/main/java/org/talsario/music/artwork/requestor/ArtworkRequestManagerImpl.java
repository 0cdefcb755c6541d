/*
 * Every newRequest overload ends in the one taking a Uri and a Paletteable. The ArtInfo overloads
 * first turn the ArtInfo into a provider Uri, and the listener overload wraps its listener as a
 * Paletteable. That final overload has Glide decode the Uri to a Bitmap, run it through the single
 * shared PaletteTranscoder, and deliver the drawable to a PaletteImageViewTarget. The Target it
 * returns is what cancelRequest later clears.
 */
package org.talsario.music.artwork.requestor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.common.glide.Paletteable;
import org.talsario.common.glide.PalettizedBitmapDrawable;
import org.talsario.music.artwork.provider.ArtworkProvider;
import org.talsario.music.model.ArtInfo;

/**
 * Loads art with Glide: the image goes into the ImageView and its palette, made on Glide's
 * threads along with the bitmap, to the listener or the Paletteable. An ArtInfo is loaded from
 * the artwork provider's Uri for it.
 */
@Singleton
public class ArtworkRequestManagerImpl implements ArtworkRequestManager {

    final Context mContext;
    final String mAuthority;
    /**
     * A single transcoder serves every request, so its Resources and id are the same for all of
     * them.
     */
    final PaletteTranscoder mTranscoder;

    @Inject
    public ArtworkRequestManagerImpl(@ForApplication Context context,
                                     @Named("artworkauthority") String authority) {
        mContext = context;
        mAuthority = authority;
        mTranscoder = new PaletteTranscoder(context.getResources());
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView, @Nullable Bundle options) {
        // The cast picks the Paletteable overload over the listener one; with a null Paletteable
        // the image is still set, but no palette is reported.
        return newRequest(uri, imageView, (Paletteable) null, options);
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView,
            final Palette.PaletteAsyncListener listener, @Nullable Bundle options) {
        // The listener must be non-null, because the wrapper calls it without a check once the
        // image is set.
        return newRequest(uri, imageView, new Paletteable() {
            @Override
            public void onPaletteReady(Palette palette) {
                listener.onGenerated(palette);
            }
        }, options);
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(Uri uri, ImageView imageView,
            @Nullable Paletteable target, @Nullable Bundle options) {
        // asBitmap makes Glide decode a Bitmap, transcode turns it into a
        // PalettizedBitmapDrawable, and into returns the same target it was given.
        return Glide.with(mContext)
                .load(uri)
                .asBitmap()
                .transcode(mTranscoder, PalettizedBitmapDrawable.class)
                .into(new PaletteImageViewTarget(imageView, target));
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView, @Nullable Bundle options) {
        return newRequest(artworkUri(artInfo), imageView, options);
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView,
            Palette.PaletteAsyncListener listener, @Nullable Bundle options) {
        return newRequest(artworkUri(artInfo), imageView, listener, options);
    }

    @Override
    public Target<PalettizedBitmapDrawable> newRequest(ArtInfo artInfo, ImageView imageView,
            @Nullable Paletteable target, @Nullable Bundle options) {
        return newRequest(artworkUri(artInfo), imageView, target, options);
    }

    @Override
    public void cancelRequest(ImageView imageView, Target<?> target) {
        // Clearing the target cancels its load if it is still running and lets Glide take back its
        // resource.
        Glide.clear(target);
    }

    Uri artworkUri(ArtInfo artInfo) {
        // The authority picks which artwork provider serves the Uri.
        return ArtworkProvider.createArtworkUri(mAuthority, artInfo);
    }

    static class PaletteImageViewTarget extends ImageViewTarget<PalettizedBitmapDrawable> {
        private final Paletteable mPaletteable;

        PaletteImageViewTarget(ImageView view, @Nullable Paletteable paletteable) {
            super(view);
            mPaletteable = paletteable;
        }

        @Override
        protected void setResource(PalettizedBitmapDrawable resource) {
            // The drawable goes into the view before the callback, so a Paletteable that reads the
            // view sees the new image; a null resource clears the view and skips the callback.
            view.setImageDrawable(resource);
            if (resource != null && mPaletteable != null) {
                mPaletteable.onPaletteReady(resource.getPalette());
            }
        }
    }

    /**
     * Makes the palette of each decoded bitmap, so that it is cached along with the bitmap.
     */
    static class PaletteTranscoder implements ResourceTranscoder<Bitmap, PalettizedBitmapDrawable> {
        private final Resources mResources;

        PaletteTranscoder(Resources resources) {
            mResources = resources;
        }

        @Override
        public Resource<PalettizedBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
            // generate() runs synchronously on the thread doing the transcode, which is one of
            // Glide's, so the main thread never waits on the palette.
            Palette palette = Palette.from(toTranscode.get()).generate();
            return new PalettizedResource(mResources, toTranscode, palette);
        }

        @Override
        public String getId() {
            // Glide puts this id into its memory cache key, so it must stay unique to this
            // transcoder.
            return "PaletteTranscoder.org.talsario.music.artwork";
        }
    }

    /**
     * Wraps the decoded bitmap's resource together with its palette, so Glide caches and sizes the
     * pair as a single resource.
     */
    static class PalettizedResource implements Resource<PalettizedBitmapDrawable> {
        private final Resources mResources;
        private final Resource<Bitmap> mBitmapResource;
        private final Palette mPalette;

        PalettizedResource(Resources resources, Resource<Bitmap> bitmapResource, Palette palette) {
            mResources = resources;
            mBitmapResource = bitmapResource;
            mPalette = palette;
        }

        @Override
        public PalettizedBitmapDrawable get() {
            // A drawable for each view that shows the bitmap.
            return new PalettizedBitmapDrawable(mResources, mBitmapResource.get(), mPalette);
        }

        @Override
        public int getSize() {
            // Only the bitmap is counted, since the palette's few colours are left out; for
            // example, a 500 by 500 ARGB_8888 bitmap counts 500 × 500 × 4 = 1,000,000 bytes.
            return Util.getBitmapByteSize(mBitmapResource.get());
        }

        @Override
        public void recycle() {
            // Releasing the bitmap's resource is enough, because the palette holds no bitmap of
            // its own.
            mBitmapResource.recycle();
        }
    }

}
