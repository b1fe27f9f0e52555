/*
 * Scales a bitmap to a fixed width, with the height kept in proportion, and recycles the source
 * when a new bitmap replaces it; key() ties Picasso's cache entry to the width.
 */
package com.syvetor.soccerbing.common;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that scales a picture to the given width, keeping its proportions.
 */
public class MyTransformation implements Transformation {

    private final int width;

    public MyTransformation(int width) {
        this.width = width;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (width <= 0 || source.getWidth() == width) {
            return source;
        }
        // Height keeps the aspect ratio and is at least 1 px: a 400x300 source at width 200 gives
        // round(300*200/400) = 150.
        int height = Math.max(1, Math.round((float) source.getHeight() * width / source.getWidth()));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "MyTransformation" + width;
    }
}
