// Stand-in for ImageSelector's ImageUtil: scales a bitmap down to fit a box, keeping its ratio.
package com.donkingliang.imageselector.utils;

import android.graphics.Bitmap;

public class ImageUtil {
    public static Bitmap zoomBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(Math.min(maxWidth * 1f / bitmap.getWidth(), maxHeight * 1f / bitmap.getHeight()), 1f);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
