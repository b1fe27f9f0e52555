package com.syvetor.soccerbing.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh container (a SwipeRefreshLayout, so it holds one child) whose content tells
 * through XRefreshContentViewBase whether it stands at its top or bottom. A pull down at the top
 * calls onRefresh until stopRefresh; with pull-load enabled, a pull up at the bottom calls
 * onLoadMore; with auto refresh, a refresh starts when the view is attached.
 */
public class XRefreshView extends SwipeRefreshLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XRefreshContentViewBase refreshBase;
    private XRefreshViewListener listener;
    private boolean pullLoadEnable = true;
    private boolean autoRefresh = false;
    private final int touchSlop;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, android.view.View child) {
                return refreshBase != null ? !refreshBase.isTop() : child != null && child.canScrollVertically(-1);
            }
        });
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoRefresh(boolean auto) {
        autoRefresh = auto;
    }

    public void setRefreshBase(XRefreshContentViewBase base) {
        refreshBase = base;
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh && listener != null) {
            setRefreshing(true);
            listener.onRefresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullLoadEnable && listener != null
                && refreshBase != null && downY - ev.getY() > touchSlop && refreshBase.isBottom()) {
            listener.onLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }
}
