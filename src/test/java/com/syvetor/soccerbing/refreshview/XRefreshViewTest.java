/*
 * Checks XRefreshView, a SwipeRefreshLayout whose canChildScrollUp answers from the
 * XRefreshContentViewBase it is given instead of its child view. The content's isTop reads the
 * field top, so the test flips it to see both answers. It then fires the layout's refresh listener
 * through reflection and checks that stopRefresh ends the refresh.
 */
package com.syvetor.soccerbing.refreshview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The race screen's pull-to-refresh: allowed only where its content says it is at the top. */
@RunWith(RobolectricTestRunner.class)
public class XRefreshViewTest {

    /**
     * Read by the anonymous content base on each isTop call, so setting it changes the view's next
     * answer.
     */
    private boolean top;
    private int refreshes;

    @Test
    public void pullStartsOnlyAtTheTopAndEndsWithStopRefresh() throws Exception {
        XRefreshView view = new XRefreshView(RuntimeEnvironment.getApplication());
        view.addView(new ScrollView(RuntimeEnvironment.getApplication()));
        // Load-more and the automatic first refresh are off, so the only refresh is the one the
        // test fires.
        view.setPullLoadEnable(false);
        view.setAutoRefresh(false);
        view.setRefreshBase(new XRefreshContentViewBase() {
            @Override
            public boolean isTop() {
                return top;
            }

            @Override
            public boolean isBottom() {
                return false;
            }
        });
        view.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
            }
        });
        // SwipeRefreshLayout starts a pull only while its child cannot scroll up.
        top = false;
        // canChildScrollUp is the inverse of isTop: when the content is not at the top the child
        // can still scroll up, so no pull may start.
        assertTrue(view.canChildScrollUp());
        top = true;
        assertFalse(view.canChildScrollUp());

        // The same private field as in SwipeRefreshLayout, which XRefreshView extends; its
        // listener must reach onRefresh of the XRefreshViewListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        assertEquals(1, refreshes);
        view.stopRefresh();
        // stopRefresh must clear the layout's refreshing state.
        assertFalse(view.isRefreshing());
    }
}
