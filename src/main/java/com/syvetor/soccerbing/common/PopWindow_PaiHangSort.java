/*
 * Presents a two-option sort menu dropped below an anchor view, marking the current choice and
 * announcing a different choice by broadcast. The constructor takes the current sort value,
 * highlights its row and wires the click handlers. A tap on the already selected row only closes
 * the menu, while a tap on the other row sends an intent with action
 * "com.syvetor.soccerbing.paihangsort" and extra "paihangsort" set to 1 or 2, then closes it. The
 * stored value never changes after construction, so reflecting a new selection needs a new
 * instance.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.R;

public class PopWindow_PaiHangSort {

    private Context _Context;
    private Activity _activity;
    private PopupWindow popupWindow;

    /**
     * Current sort choice: 1 for the yinglilv row, 2 for the shenglv row; fixed for the life of
     * the object.
     */
    private int paihang_sort;

    public PopWindow_PaiHangSort(Context context, Activity activity, int paihang_sort) {
        this._Context = context;
        this._activity = activity;
        this.paihang_sort = paihang_sort;

        initPopupWindows();
    }

    private void initPopupWindows() {


        View popView = LayoutInflater.from(_Context).inflate(R.layout.pop_paihangsort, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);

        RelativeLayout layoutYinglilv = (RelativeLayout) popView.findViewById(R.id.layout_yinglilv);
        TextView tvYinglilv = (TextView) popView.findViewById(R.id.tv_yinglilv);
        ImageView imgYinglilvCheck = (ImageView) popView.findViewById(R.id.img_yinglilv_check);

        RelativeLayout layoutShenglv = (RelativeLayout) popView.findViewById(R.id.layout_shenglv);
        TextView tvShenglv = (TextView) popView.findViewById(R.id.tv_shenglv);
        ImageView imgShenglvCheck = (ImageView) popView.findViewById(R.id.img_shenglv_check);

        // Covers the area outside the option rows; tapping it closes the menu without sending
        // anything.
        LinearLayout layoutZhegai = (LinearLayout) popView.findViewById(R.id.layout_zhegai);

        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Activity);
        popupWindow.setFocusable(true);
        // An empty background plus outside touchability lets a touch outside the window dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Consumes back-key down and up events, dismissing the menu instead of passing them to the
        // activity.
        popView.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Only 1 and 2 are styled here; any other value leaves both rows as the layout defines
        // them, and a tap on either row then broadcasts.
        if (paihang_sort == 1) {
            tvYinglilv.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
            imgYinglilvCheck.setVisibility(View.VISIBLE);
            tvShenglv.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgShenglvCheck.setVisibility(View.GONE);
        } else if (paihang_sort == 2) {
            tvYinglilv.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgYinglilvCheck.setVisibility(View.GONE);
            tvShenglv.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
            imgShenglvCheck.setVisibility(View.VISIBLE);
        }

        // Example: built with paihang_sort 2, tapping this row broadcasts paihangsort=1 and
        // dismisses; built with 1, it only dismisses.
        layoutYinglilv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (paihang_sort == 1) {
                    popupWindow.dismiss();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.paihangsort");
                    mIntent.putExtra("paihangsort", 1);
                    // Sent through the activity, so receivers registered for this action apply the
                    // new order; this popup's highlight is not updated.
                    _activity.sendBroadcast(mIntent);
                    popupWindow.dismiss();
                }

            }
        });

        layoutShenglv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (paihang_sort == 2) {
                    popupWindow.dismiss();
                } else {
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.syvetor.soccerbing.paihangsort");
                    mIntent.putExtra("paihangsort", 2);
                    _activity.sendBroadcast(mIntent);
                    popupWindow.dismiss();
                }

            }
        });

        layoutZhegai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Toggle: opens the menu under the anchor, or closes it if it is already showing.
     */
    public void showPopupWindow(View parent) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(parent);
        } else {
            popupWindow.dismiss();
        }
    }

}
