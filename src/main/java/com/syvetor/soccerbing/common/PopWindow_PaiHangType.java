/*
 * Presents a three-row period menu (week, month, quarter) dropped below an anchor view, serving
 * one of two ranking lists. paihang_type picks both the row labels and which broadcast a choice
 * sends, while type picks the highlighted row; both are fixed at construction. Tapping the already
 * selected row only closes the menu, while tapping another row broadcasts that row's number and
 * then closes it. The back key, the cover area and outside touches also close the menu, and
 * showPopupWindow toggles the one window.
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

public class PopWindow_PaiHangType {

    private Context _Context;
    private Activity _activity;
    private PopupWindow popupWindow;

    /**
     * Selected period by row: 1 week, 2 month, 3 quarter; a value outside 1 to 3 highlights no
     * row, so every row tap broadcasts.
     */
    private int type;

    /**
     * Ranking list kind: 1 uses the prefessional label strings and the zhuanjiatype broadcast, 2
     * uses the loser labels and the mingdengtype broadcast.
     */
    private int paihang_type;

    public PopWindow_PaiHangType(Context context, Activity activity, int paihang_type, int type) {
        this._Context = context;
        this._activity = activity;

        this.paihang_type = paihang_type;

        this.type = type;

        initPopupWindows();
    }

    private void initPopupWindows() {


        View popView = LayoutInflater.from(_Context).inflate(R.layout.pop_paihangtype, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);

        RelativeLayout layoutWeek = (RelativeLayout) popView.findViewById(R.id.layout_week);
        TextView tvWeek = (TextView) popView.findViewById(R.id.tv_week);
        ImageView imgWeekCheck = (ImageView) popView.findViewById(R.id.img_week_check);

        RelativeLayout layoutMonth = (RelativeLayout) popView.findViewById(R.id.layout_month);
        TextView tvMonth = (TextView) popView.findViewById(R.id.tv_month);
        ImageView imgMonthCheck = (ImageView) popView.findViewById(R.id.img_month_check);

        RelativeLayout layoutQuarter = (RelativeLayout) popView.findViewById(R.id.layout_quarter);
        TextView tvQuarter = (TextView) popView.findViewById(R.id.tv_quarter);
        ImageView imgQuarterCheck = (ImageView) popView.findViewById(R.id.img_quarter_check);

        // Area outside the rows; tapping it closes the menu without sending anything.
        LinearLayout layoutZhegai = (LinearLayout) popView.findViewById(R.id.layout_zhegai);

        // Matches the parent in both directions and is focusable, so the content can receive key
        // events.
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

        // Any other paihang_type keeps the labels from the layout resource.
        if (paihang_type == 1) {
            tvWeek.setText(_Context.getResources().getString(R.string.week_prefessional_rank_list));
            tvMonth.setText(_Context.getResources().getString(R.string.month_prefessional_rank_list));
            tvQuarter.setText(_Context.getResources().getString(R.string.season_prefessional_rank_list));

        } else if (paihang_type == 2) {
            tvWeek.setText(_Context.getResources().getString(R.string.week_loser_rank_list));
            tvMonth.setText(_Context.getResources().getString(R.string.month_loser_rank_list));
            tvQuarter.setText(_Context.getResources().getString(R.string.season_loser_rank_list));
        }

        // For 1 to 3, exactly one row gets the on color and a visible check mark, while both other
        // rows are set to the off color with the mark gone.
        if (type == 1) {
            tvWeek.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
            imgWeekCheck.setVisibility(View.VISIBLE);
            tvMonth.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgMonthCheck.setVisibility(View.GONE);
            tvQuarter.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgQuarterCheck.setVisibility(View.GONE);
        } else if (type == 2) {
            tvWeek.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgWeekCheck.setVisibility(View.GONE);
            tvMonth.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
            imgMonthCheck.setVisibility(View.VISIBLE);
            tvQuarter.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgQuarterCheck.setVisibility(View.GONE);
        } else if (type == 3) {
            tvWeek.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgWeekCheck.setVisibility(View.GONE);
            tvMonth.setTextColor(_Context.getResources().getColor(R.color.bottom_color_off));
            imgMonthCheck.setVisibility(View.GONE);
            tvQuarter.setTextColor(_Context.getResources().getColor(R.color.bottom_color_on));
            imgQuarterCheck.setVisibility(View.VISIBLE);
        }

        // Example: with paihang_type 1 and type 3, tapping this row sends action
        // "com.syvetor.soccerbing.zhuanjiatype" with type_zhuanjiabang=1 and dismisses the menu.
        layoutWeek.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type == 1) {
                    popupWindow.dismiss();
                } else {

                    // With a paihang_type other than 1 or 2 neither branch runs, so nothing is
                    // sent and the menu stays open.
                    if (paihang_type == 1) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.zhuanjiatype");
                        mIntent.putExtra("type_zhuanjiabang", 1);
                        // Receivers registered for this action act on the chosen period; the type
                        // field here stays as it was built.
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();

                    } else if (paihang_type == 2) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.mingdengtype");
                        mIntent.putExtra("type_mingdengbang", 1);
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();
                    }

                }

            }
        });

        // Same pattern as the week row with value 2; for example, paihang_type 2 sends
        // mingdengtype with type_mingdengbang=2.
        layoutMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type == 2) {
                    popupWindow.dismiss();
                } else {

                    if (paihang_type == 1) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.zhuanjiatype");
                        mIntent.putExtra("type_zhuanjiabang", 2);
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();

                    } else if (paihang_type == 2) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.mingdengtype");
                        mIntent.putExtra("type_mingdengbang", 2);
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // Same pattern with value 3, sent under the action and extra key that match the list kind.
        layoutQuarter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type == 3) {
                    popupWindow.dismiss();
                } else {
                    if (paihang_type == 1) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.zhuanjiatype");
                        mIntent.putExtra("type_zhuanjiabang", 3);
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();

                    } else if (paihang_type == 2) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.syvetor.soccerbing.mingdengtype");
                        mIntent.putExtra("type_mingdengbang", 3);
                        _activity.sendBroadcast(mIntent);
                        popupWindow.dismiss();
                    }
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
     * Toggle: the first call drops the menu below the anchor, and a call while it shows closes it.
     */
    public void showPopupWindow(View parent) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(parent);
        } else {
            popupWindow.dismiss();
        }
    }

}
