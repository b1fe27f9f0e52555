/*
 * A LinearLayoutManager that adds no behaviour of its own; its constructor passes context,
 * orientation and the reverse-layout flag straight to the parent.
 */
package com.syvetor.soccerbing.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager of the app's lists.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
