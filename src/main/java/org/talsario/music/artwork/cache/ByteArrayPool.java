package org.talsario.music.artwork.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps byte buffers for reuse, so copying images in and out of the disk cache does not make a
 * new buffer each time. Holds at most {@code sizeLimit} bytes of spare buffers.
 */
public class ByteArrayPool {

    private final List<byte[]> mBuffers = new ArrayList<>();
    private final int mSizeLimit;
    private int mCurrentSize;

    public ByteArrayPool(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /**
     * A buffer of at least {@code len} bytes, a spare one when the pool has one that size.
     */
    public synchronized byte[] getBuf(int len) {
        for (int ii = 0; ii < mBuffers.size(); ii++) {
            byte[] buf = mBuffers.get(ii);
            if (buf.length >= len) {
                mCurrentSize -= buf.length;
                mBuffers.remove(ii);
                return buf;
            }
        }
        return new byte[len];
    }

    /**
     * Gives a buffer back; the smallest spare ones are dropped when the pool grows past its limit.
     */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > mSizeLimit) {
            return;
        }
        int pos = 0;
        while (pos < mBuffers.size() && mBuffers.get(pos).length < buf.length) {
            pos++;
        }
        mBuffers.add(pos, buf);
        mCurrentSize += buf.length;
        while (mCurrentSize > mSizeLimit) {
            mCurrentSize -= mBuffers.remove(0).length;
        }
    }

}
