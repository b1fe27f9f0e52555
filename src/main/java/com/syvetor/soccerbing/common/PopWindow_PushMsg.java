/*
 * Shows a transient match notice for one PushMsgInfo, with league, team names, scores and a status
 * line styled by the push type. showPopupWindow measures the content and places the window just
 * above the anchor view, centered horizontally. It then slides the notice up into place over one
 * second, holds it for five seconds, slides it back down over one second and dismisses it. Tapping
 * the notice opens the race info screen for that race and closes the window. The model is read
 * during construction and again on click.
 */
package com.syvetor.soccerbing.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvetor.soccerbing.Activity_RaceInfo_New_1;
import com.syvetor.soccerbing.R;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

public class PopWindow_PushMsg {

    private Context _Context;
    private Activity _activity;
    private PopupWindow popupWindow;
    /**
     * Display width in pixels, read once in the constructor and used to center the window
     * horizontally.
     */
    private int ScreenWidth;

    /**
     * Root content view, kept as a field because showPopupWindow measures and animates it.
     */
    private LinearLayout layout;

    /**
     * Needs a non-null push_type, since the code calls equals on it directly.
     */
    private PushMsgInfo model;

    public PopWindow_PushMsg(Context context, Activity activity, PushMsgInfo model) {
        this._Context = context;
        this._activity = activity;
        this.model = model;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ScreenWidth = wm.getDefaultDisplay().getWidth();
        initPopupWindows();
    }

    private void initPopupWindows() {

        View popView = LayoutInflater.from(_Context).inflate(R.layout.pop_pushmsg, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        layout = (LinearLayout) popView.findViewById(R.id.layout);

        TextView tvLeagueName = (TextView) popView.findViewById(R.id.tv_leagueName);
        TextView tvStatus = (TextView) popView.findViewById(R.id.tv_status);
        TextView tvHostName = (TextView) popView.findViewById(R.id.tv_hostName);
        TextView tvHostGoal = (TextView) popView.findViewById(R.id.tv_hostgoal);
        TextView tvGuestName = (TextView) popView.findViewById(R.id.tv_guestName);
        TextView tvGuestGoal = (TextView) popView.findViewById(R.id.tv_guestgoal);
        TextView tvQiangduiLose = (TextView) popView.findViewById(R.id.tv_qiangdui_lose);

        // This width must equal the one used for the x offset in showPopupWindow, or the notice
        // will not be centered.
        popupWindow = new PopupWindow(popView, MarketUtils.dip2px(_Context, 200), LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Activity);
        // The window takes no focus, so the activity beneath keeps receiving input outside the
        // notice while it is up; taps on the notice itself reach its click listener.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popView.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Appending "" turns the goal values into strings, so setText shows the number rather than
        // looking it up as a string resource.
        tvLeagueName.setText(model.leagueName);
        tvHostName.setText(model.hostName);
        tvGuestName.setText(model.guestName);
        tvHostGoal.setText(model.host_goal + "");
        tvGuestGoal.setText(model.guest_goal + "");

        // "qiangdui_lose" gets the alternate background, white text and the extra label; every
        // other type gets the standard background and pushmsg_text_color, with the label gone.
        if (model.push_type.equals("qiangdui_lose")) {
            layout.setBackgroundResource(R.drawable.push_bg_1);
            tvLeagueName.setTextColor(_Context.getResources().getColor(R.color.white));
            tvHostName.setTextColor(_Context.getResources().getColor(R.color.white));
            tvGuestName.setTextColor(_Context.getResources().getColor(R.color.white));
            tvHostGoal.setTextColor(_Context.getResources().getColor(R.color.white));
            tvGuestGoal.setTextColor(_Context.getResources().getColor(R.color.white));
            tvQiangduiLose.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.push_bg);
            tvLeagueName.setTextColor(_Context.getResources().getColor(R.color.pushmsg_text_color));
            tvHostName.setTextColor(_Context.getResources().getColor(R.color.pushmsg_text_color));
            tvGuestName.setTextColor(_Context.getResources().getColor(R.color.pushmsg_text_color));
            tvHostGoal.setTextColor(_Context.getResources().getColor(R.color.pushmsg_text_color));
            tvGuestGoal.setTextColor(_Context.getResources().getColor(R.color.pushmsg_text_color));
            tvQiangduiLose.setVisibility(View.GONE);
        }

        // Example: push_type "goal", status 67, is_goal 2 shows "67'" and colors only the guest
        // score; an is_goal other than 1 or 2 colors neither. Unknown types leave the status text
        // and score visibility as inflated.
        if (model.push_type.equals("goal")) {
            tvStatus.setText(model.status + "'");
            tvHostGoal.setVisibility(View.VISIBLE);
            tvGuestGoal.setVisibility(View.VISIBLE);
            if (model.is_goal == 1) {
                tvHostGoal.setTextColor(_Context.getResources().getColor(R.color.yinglilv_zheng));
            } else if (model.is_goal == 2) {
                tvGuestGoal.setTextColor(_Context.getResources().getColor(R.color.yinglilv_zheng));
            }
        } else if (model.push_type.equals("qiangdui_lose")) {
            tvStatus.setText(model.status + "'");
            tvHostGoal.setVisibility(View.VISIBLE);
            tvGuestGoal.setVisibility(View.VISIBLE);
            if (model.is_goal == 1) {
                tvHostGoal.setTextColor(_Context.getResources().getColor(R.color.yinglilv_zheng));
            } else if (model.is_goal == 2) {
                tvGuestGoal.setTextColor(_Context.getResources().getColor(R.color.yinglilv_zheng));
            }
        } else if (model.push_type.equals("race_begin")) {
            // Start notices show a fixed string and hide both scores.
            tvStatus.setText(_Context.getResources().getString(R.string.race_begin));
            tvHostGoal.setVisibility(View.GONE);
            tvGuestGoal.setVisibility(View.GONE);
        } else if (model.push_type.equals("race_end")) {
            tvStatus.setText(_Context.getResources().getString(R.string.race_end));
            tvHostGoal.setVisibility(View.VISIBLE);
            tvGuestGoal.setVisibility(View.VISIBLE);
        }

        // Starts the race info screen with the race id and league name as extras, then closes the
        // notice.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(_Context, Activity_RaceInfo_New_1.class);
                mIntent.putExtra("raceid", model.race_id);
                mIntent.putExtra("leagueName", model.leagueName);
                _activity.startActivity(mIntent);
                popupWindow.dismiss();
            }
        });

    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow(View parent) {
        if (!popupWindow.isShowing()) {
            // A zero size with UNSPECIFIED lets the layout report its natural size before it has
            // ever been laid out; that height drives both the y offset and the slide distance.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            layout.measure(w, h);
            final int height = layout.getMeasuredHeight();
            layout.getMeasuredWidth();
            final int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // y is the anchor's top minus the notice height, so the notice's bottom edge sits on
            // the anchor's top: anchor top 1800 and height 240 give y 1560. For x, ScreenWidth
            // 1080 and a window width of 600 give 240.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    (ScreenWidth - MarketUtils.dip2px(_Context, 200)) / 2, location[1] - height);

            // slide in, stay for a while, then slide out and close
            TranslateAnimation aa = new TranslateAnimation(0, 0, height, 0);
            // The content starts shifted down by its full measured height and moves to rest over
            // one second.
            aa.setDuration(1000);
            aa.setRepeatCount(0);
            // Fill after keeps the final offset once the animation ends instead of snapping back.
            aa.setFillAfter(true);
            layout.startAnimation(aa);

            aa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The exit runs from rest down by the same height; the 5000 ms start offset is
                    // the hold time, so the notice stays up about seven seconds in all.
                    TranslateAnimation aa = new TranslateAnimation(0, 0, 0, height);
                    aa.setDuration(1000);
                    aa.setRepeatCount(0);
                    // Fill after holds the slid-out position until the dismiss below runs.
                    aa.setFillAfter(true);
                    aa.setStartOffset(5000);
                    layout.startAnimation(aa);
                    aa.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // Closing only after the exit animation ends keeps the window from
                            // vanishing mid-slide.
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // A call while the notice is visible closes it at once, skipping the exit animation.
            popupWindow.dismiss();
        }
    }

}
