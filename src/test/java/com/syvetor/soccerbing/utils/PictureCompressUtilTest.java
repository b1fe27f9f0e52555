/*
 * Checks ratio, which scales a bitmap down to fit the given width and height while keeping its
 * proportions.
 */
package com.syvetor.soccerbing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The head picture is shrunk to fit 1024 x 1024 before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class PictureCompressUtilTest {

    @Test
    public void ratioShrinksToFitKeepingProportionsAndLeavesSmallOnes() {
        PictureCompressUtil util = new PictureCompressUtil();
        // Width is the limiting side: 1024 / 3000 scales the height of 1500 to 512.
        Bitmap wide = util.ratio(Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888), 1024f, 1024f);
        assertEquals(1024, wide.getWidth());
        assertEquals(512, wide.getHeight());
        Bitmap small = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A bitmap already within bounds comes back as the same object, not a copy, and null gives
        // null.
        assertSame(small, util.ratio(small, 1024f, 1024f));
        assertNull(util.ratio(null, 1024f, 1024f));
    }
}
