/*
 * Shows a small popup whose text combines the task_get_points_info string, a task label and a
 * points number. It slides the popup in above an anchor view, holds it, slides it out and
 * dismisses it. The constructor records the type and points, reads the screen width, and builds
 * the window with its text. showPopupWindow measures the content to place it just above the
 * anchor, centred horizontally, and then chains two animations, the second of which ends by
 * dismissing the window.
 */
package com.syvetor.soccerbing.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.utils.MarketUtils;

public class PopWindow_JiFenTiShi
{
    private Context _Context;
    private PopupWindow popupWindow;
    private String type;
    private LinearLayout layout;
    /**
     * Display width in pixels at construction time, used to centre the popup horizontally.
     */
    private int ScreenWidth;
    private int jifen_added;

    public PopWindow_JiFenTiShi(Context context, String t, int jf)
    {
        _Context = context;
        type = t;
        jifen_added = jf;

        WindowManager wm = (WindowManager) _Context.getSystemService(Context.WINDOW_SERVICE);
        ScreenWidth = wm.getDefaultDisplay().getWidth();

        initPopupWindows();
    }

    private void initPopupWindows()
    {
        final View moreView = LayoutInflater.from(_Context).inflate(R.layout.pop_jifen_added, null);
        moreView.setFocusable(true);
        moreView.setFocusableInTouchMode(true);

        layout = (LinearLayout) moreView.findViewById(R.id.layout);
        TextView tv_content = (TextView) moreView.findViewById(R.id.tv_content);

        // Width is fixed at 250 dp; showPopupWindow uses the same value when centring.
        popupWindow = new PopupWindow(moreView, MarketUtils.dip2px(_Context, 250), LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Activity);    //设置PopupWindow进入和退出动画
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        moreView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The format string takes a task label and the points number; an unrecognised type leaves
        // the string unformatted.
        String s = _Context.getResources().getString(R.string.task_get_points_info);
        // type must be non-null, since equals is called on it.
        if(type.equals("qiandao"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.qiandao), jifen_added);
        }
        else if(type.equals("share_sns"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.share_to_social), jifen_added);
        }
        else if(type.equals("profile_photo"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.task_profile), jifen_added);
        }
        else if(type.equals("following_reach"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.follow), jifen_added);
        }
        else if(type.equals("bind_email"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.task_bind_email), jifen_added);
        }
        else if(type.equals("fabujingcai"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.race_cai), jifen_added);
        }
        else if(type.equals("comment_race"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.task_comment_race), jifen_added);
        }
        else if(type.equals("comment_dongtai"))
        {
            s = String.format(s,_Context.getResources().getString(R.string.task_comment_news), jifen_added);
        }

        tv_content.setText(s);
    }

    public boolean isShowing()
    {
        return popupWindow.isShowing();
    }

    public void showPopupWindow(View parent)
    {
        if (!popupWindow.isShowing())
        {
            // Measuring with UNSPECIFIED specs gives the content's natural height before it is
            // shown, and both the placement and the two slide distances need that height.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            layout.measure(w, h);

            final int height = layout.getMeasuredHeight();
            layout.getMeasuredWidth();

            int[] location = new int[2];

            parent.getLocationOnScreen(location);

            // Example: a 1080-pixel screen with the 250 dp width converted to 750 pixels gives x =
            // 165. y places the popup's top height pixels above the anchor's top, so it sits
            // directly above the anchor.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, (ScreenWidth - MarketUtils.dip2px(_Context, 250)) / 2, location[1] - height);

            // Slides the content up from height pixels below into place over one second;
            // fill-after keeps the end position.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
            translateAnimation.setDuration(1000);
            translateAnimation.setRepeatCount(0);
            translateAnimation.setFillAfter(true);
            layout.startAnimation(translateAnimation);

            translateAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Reverse slide that waits 5 seconds, then moves down by height over one
                    // second; its end dismisses the popup, about seven seconds after it was shown.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setStartOffset(5000);
                    layout.startAnimation(translateAnimation);

                    translateAnimation.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
        }
        else
        {
            // A call while the popup is showing dismisses it at once.
            popupWindow.dismiss();
        }
    }
}
