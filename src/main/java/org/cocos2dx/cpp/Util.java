/*
 * Turns a bitmap into PNG bytes, optionally freeing the bitmap.
 */
package org.cocos2dx.cpp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {
    /**
     * The bitmap's PNG bytes. With needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality of 100; the stream holds the bytes, so
        // reading it after recycle is fine.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // After this the caller must not use bmp again.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
