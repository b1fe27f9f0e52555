/*
 * Puts a SwipeRecyclerView inside a SwipeRefreshLayout in a 400 px tall activity and counts the
 * refresh and load-more calls it passes on. RowsAdapter makes each row 100 px, so 2 rows fit and
 * 10 do not, which decides whether the adapter's extra last item is an empty placeholder or a
 * footer with a spinner. Tests drive layout by idling the main looper and scrolling, then read
 * isFullScreen, isLoading and isComplete from the adapter and the list.
 */
package com.syvetor.soccerbing.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;


/** The list's last row (placeholder or footer) and its refresh and load-more calls. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerViewTest {

    private Activity activity;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRecyclerView list;
    /**
     * Bumped by the listener set in setUp; JUnit makes a new instance for each test, so both start
     * at zero.
     */
    private int refreshes;
    private int loads;

    /** A subclass as the screens write them: the last row is a footer when full, else empty. */
    class RowsAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Reported through GetItemCount; getItemCount adds the last item, so 2 rows give 3 items.
         * Tests change it and notify to imitate a loaded page.
         */
        int rows;

        RowsAdapter(int rows) {
            this.rows = rows;
        }

        @Override
        public int GetItemCount() {
            return rows;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position gets a special type: -1 for the placeholder while rows fit, 1
            // for the footer once they overflow; every other row is type 10.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return -1;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return 1;
            }
            return 10;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                FrameLayout footer = new FrameLayout(parent.getContext());
                // This spinner is the footerRiv that the test later expects completeAllLoad to
                // hide.
                footer.addView(new RotateImageView(parent.getContext()), 40, 40);
                footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new FooterViewHolder(footer);
            } else if (viewType == -1) {
                return new NullViewHolder(new TextView(parent.getContext()));
            }
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The spinner turns only while more pages may come; once isComplete is set, a newly
            // bound footer stays still.
            if (holder instanceof FooterViewHolder && !isComplete) {
                ((FooterViewHolder) holder).footerRiv.startRotate();
            }
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new SwipeRefreshLayout(activity);
        list = new SwipeRecyclerView(activity);
        refreshLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Row heights are measured against this 400 px height to set isFullScreen.
        activity.setContentView(refreshLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // The list is handed the refresh layout along with the listener, and the last test expects
        // completeLoad to end that layout's refreshing.
        list.setOnRefreshAndLoadListener(refreshLayout, new SwipeRecyclerView.OnRefreshAndLoadListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onUpLoad() {
                loads++;
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void idle() {
        // One run of the looper can post further tasks, such as a layout pass after an adapter
        // change; three rounds let those run too.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RecyclerView.ViewHolder lastRow() {
        // Scrolling lays out the last item, since findViewHolderForAdapterPosition gives null for
        // positions not on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void lastRowIsPlaceholderWhileRowsFitAndFooterOnceTheyDont() {
        RowsAdapter few = new RowsAdapter(2);
        list.setAdapter(few);
        idle();
        // 2 rows of 100 px fill 200 of the 400 px, so isFullScreen stays false and the last item
        // is the placeholder.
        assertEquals(3, few.getItemCount());
        assertFalse(few.isFullScreen);
        assertTrue(lastRow() instanceof SwipeRecyclerViewAdapter.NullViewHolder);

        RowsAdapter many = new RowsAdapter(10);
        list.setAdapter(many);
        idle();
        // 10 rows take 1000 px, more than 400, so the last item becomes the footer.
        assertTrue(many.isFullScreen);
        RecyclerView.ViewHolder footer = lastRow();
        assertTrue(footer instanceof SwipeRecyclerViewAdapter.FooterViewHolder);
        assertNotNull(((SwipeRecyclerViewAdapter.FooterViewHolder) footer).footerRiv);
    }

    @Test
    public void reachingTheFooterLoadsOncePerPageUntilAllIsLoaded() {
        RowsAdapter adapter = new RowsAdapter(10);
        list.setAdapter(adapter);
        idle();
        // Setting the adapter alone loads nothing; only reaching the footer does.
        assertEquals(0, loads);

        lastRow();
        // One visit to the footer asks for one page and sets isLoading.
        assertEquals(1, loads);
        assertTrue(list.isLoading);
        // Leaving and coming back while isLoading is still true must not ask again.
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        idle();
        assertEquals(1, loads);

        // The page came: the next footer visit asks again.
        list.completeLoad();
        // 15 rows still overflow the screen, so the footer is again the last item to scroll to.
        adapter.rows = 15;
        adapter.notifyDataSetChanged();
        idle();
        lastRow();
        assertEquals(2, loads);

        // Everything came: the spinner hides and no more calls are made.
        list.completeAllLoad("");
        assertTrue(adapter.isComplete);
        assertFalse(list.isLoading);
        // footerHolder is the adapter's footer, whose spinner is hidden once everything is loaded.
        assertEquals(View.GONE, adapter.footerHolder.footerRiv.getVisibility());
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        idle();
        // With isComplete set, later visits to the footer leave loads at 2.
        assertEquals(2, loads);
    }

    @Test
    public void theLayoutsRefreshCallsOnRefreshAndCompleteLoadEndsIt() throws Exception {
        list.setAdapter(new RowsAdapter(10));
        idle();
        // What a finished pull calls: the layout's listener (a view animation the host draws
        // comes between the gesture and it).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so completeLoad has a running refresh to end.
        refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        assertEquals(1, refreshes);
        // A refresh must not count as a load.
        assertEquals(0, loads);

        list.completeLoad();
        assertFalse(refreshLayout.isRefreshing());
    }
}
