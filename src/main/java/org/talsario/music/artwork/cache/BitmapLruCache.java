package org.talsario.music.artwork.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmaps in memory, keyed by ArtInfo.cacheKey(), sized by their bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

}
