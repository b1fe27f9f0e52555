package com.syvetor.soccerbing.utils;

import android.graphics.Bitmap;

/**
 * Shrinks pictures before they are sent (e.g. a new head as Base64).
 */
public class PictureCompressUtil {

    /**
     * The picture scaled down, proportions kept, to fit within pixelW x pixelH; a picture that
     * already fits, or none (null), is returned as it is.
     */
    public Bitmap ratio(Bitmap image, float pixelW, float pixelH) {
        if (image == null) {
            return null;
        }
        float scale = Math.min(pixelW / image.getWidth(), pixelH / image.getHeight());
        if (scale >= 1) {
            return image;
        }
        int w = Math.max(1, Math.round(image.getWidth() * scale));
        int h = Math.max(1, Math.round(image.getHeight() * scale));
        return Bitmap.createScaledBitmap(image, w, h, true);
    }
}
