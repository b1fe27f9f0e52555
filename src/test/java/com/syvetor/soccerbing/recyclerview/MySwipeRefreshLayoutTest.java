/*
 * Checks that MySwipeRefreshLayout decides on interception by the drag's direction: a mostly
 * sideways move goes through to its child, a mostly downward one is taken by the layout to start a
 * pull.
 */
package com.syvetor.soccerbing.recyclerview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The posts tab's refresh layout leaves sideways drags (its carousel) to the list. */
@RunWith(RobolectricTestRunner.class)
public class MySwipeRefreshLayoutTest {

    /**
     * Feeds a down at (100, 100) and then one move; the answer to the down is ignored and only the
     * move decides.
     */
    private static boolean intercepts(MySwipeRefreshLayout layout, float toX, float toY) {
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        return layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
    }

    @Test
    public void sidewaysDragIsLeftToTheContentAndADownwardOneStartsThePull() {
        MySwipeRefreshLayout layout = new MySwipeRefreshLayout(RuntimeEnvironment.getApplication());
        // The layout needs a child as the target it checks for scrolling.
        layout.addView(new FrameLayout(RuntimeEnvironment.getApplication()));
        // To (300, 130) is 200 sideways and 30 down, so it is not taken; to (110, 300) is 10
        // sideways and 200 down.
        assertFalse(intercepts(layout, 300, 130));
        assertTrue(intercepts(layout, 110, 300));
    }
}
