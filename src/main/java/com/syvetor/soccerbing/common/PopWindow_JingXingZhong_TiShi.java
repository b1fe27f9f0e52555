/*
 * Shows a full-screen hint overlay centered over a given view; it closes on a tap on its root
 * layout, on the back key, or on a touch outside the content. The constructor builds the single
 * window once, so isShowing and showPopupWindow only query or toggle that instance.
 */
package com.syvetor.soccerbing.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syvetor.soccerbing.R;

public class PopWindow_JingXingZhong_TiShi {

    private Context _Context;
    private PopupWindow popupWindow;

    public PopWindow_JingXingZhong_TiShi(Context context) {
        this._Context = context;
        initPopupWindows();
    }

    private void initPopupWindows() {

        View popView = LayoutInflater.from(_Context).inflate(R.layout.pop_jingxingzhong_tishi, null);
        // Focusable in touch mode so the view can receive the back-key events handled by the
        // listener below.
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        RelativeLayout layout = (RelativeLayout) popView.findViewById(R.id.layout);
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Activity);
        popupWindow.setFocusable(true);
        // An empty background drawable together with outside touchability lets a touch outside the
        // content dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Consumes the back key for both its down and up events, dismissing the overlay instead of
        // passing the key on.
        popView.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        layout.setOnClickListener(new OnClickListener() {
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
     * Acts as a toggle: a call while the overlay is visible closes it rather than showing it
     * again.
     */
    public void showPopupWindow(View parent) {
        if (!popupWindow.isShowing()) {

            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
        }

    }

}
