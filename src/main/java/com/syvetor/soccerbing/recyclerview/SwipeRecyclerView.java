package com.syvetor.soccerbing.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView with pull-to-refresh and load-more. The SwipeRefreshLayout around it calls the
 * listener's onRefresh when pulled; reaching the footer row of its SwipeRecyclerViewAdapter calls
 * onUpLoad once, until completeLoad (more may come) or completeAllLoad (all is loaded).
 */
public class SwipeRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadListener {
        void onRefresh();

        void onUpLoad();
    }

    /** True from a load-more call until completeLoad or completeAllLoad. */
    public boolean isLoading = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OnRefreshAndLoadListener listener;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshAndLoadListener(SwipeRefreshLayout refreshLayout, final OnRefreshAndLoadListener l) {
        swipeRefreshLayout = refreshLayout;
        listener = l;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                l.onRefresh();
            }
        });
    }

    /** A page has come: the list may load more again. */
    public void completeLoad() {
        isLoading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Every page has come: no more load-more calls, and the footer's spinner stops and hides. */
    public void completeAllLoad(String text) {
        completeLoad();
        if (getAdapter() instanceof SwipeRecyclerViewAdapter) {
            SwipeRecyclerViewAdapter adapter = (SwipeRecyclerViewAdapter) getAdapter();
            adapter.isComplete = true;
            if (adapter.footerHolder != null && adapter.footerHolder.footerRiv != null) {
                adapter.footerHolder.footerRiv.clearAnimation();
                adapter.footerHolder.footerRiv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!(getAdapter() instanceof SwipeRecyclerViewAdapter) || getLayoutManager() == null) {
            return;
        }
        final SwipeRecyclerViewAdapter adapter = (SwipeRecyclerViewAdapter) getAdapter();
        // Full screen unless the first and the last data row both stand wholly inside the list.
        int lastRow = adapter.getItemCount() - 2;
        View first = getLayoutManager().findViewByPosition(0);
        View last = getLayoutManager().findViewByPosition(lastRow);
        boolean full = lastRow >= 0 && !(first != null && last != null && first.getTop() >= getPaddingTop()
                && last.getBottom() <= getHeight() - getPaddingBottom());
        if (full != adapter.isFullScreen) {
            adapter.isFullScreen = full;
            // The last row changes between footer and placeholder, after this layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getAdapter() == adapter) {
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener == null || isLoading || !(getAdapter() instanceof SwipeRecyclerViewAdapter)
                || (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())) {
            return;
        }
        SwipeRecyclerViewAdapter adapter = (SwipeRecyclerViewAdapter) getAdapter();
        if (!adapter.isFullScreen || adapter.isComplete
                || getLayoutManager().findViewByPosition(adapter.getItemCount() - 1) == null) {
            return;
        }
        // The footer is on screen: ask for the next page, outside the scroll or layout pass.
        isLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUpLoad();
            }
        });
    }
}
