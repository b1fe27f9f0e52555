package com.syvetor.soccerbing;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;

import java.text.DecimalFormat;

/*
 * Fills in the odds panel views (handicap, over/under, corners, win/draw/lose and the baijia data),
 * coloring each row according to its trend.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase
        implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * Half-time handicap views. Each row is host odds (hrfsp), line (hrf) and guest odds (grfsp).
     * The linchang row reads panKouInfo_half and the kaipan row reads panKouInfo_half_first.
     */
    private TextView tv_rangqiu_half_linchang_host;
    private TextView tv_rangqiu_half_linchang_pankou;
    private TextView tv_rangqiu_half_linchang_guest;
    private TextView tv_rangqiu_half_kaipan_host;
    private TextView tv_rangqiu_half_kaipan_pankou;
    private TextView tv_rangqiu_half_kaipan_guest;

    /**
     * Full-time handicap views, with the same row layout filled from panKouInfo_full and
     * panKouInfo_full_first.
     */
    private TextView tv_rangqiu_full_linchang_host;
    private TextView tv_rangqiu_full_linchang_pankou;
    private TextView tv_rangqiu_full_linchang_guest;
    private TextView tv_rangqiu_full_kaipan_host;
    private TextView tv_rangqiu_full_kaipan_pankou;
    private TextView tv_rangqiu_full_kaipan_guest;

    /**
     * Half-time over/under views. Each row is dayu odds (hdxsp), line (hdx) and xiaoyu odds
     * (gdxsp).
     */
    private TextView tv_daxiao_half_linchang_dayu;
    private TextView tv_daxiao_half_linchang_pankou;
    private TextView tv_daxiao_half_linchang_xiaoyu;
    private TextView tv_daxiao_half_kaipan_dayu;
    private TextView tv_daxiao_half_kaipan_pankou;
    private TextView tv_daxiao_half_kaipan_xiaoyu;

    /**
     * Full-time over/under views, with the same layout filled from the full infos.
     */
    private TextView tv_daxiao_full_linchang_dayu;
    private TextView tv_daxiao_full_linchang_pankou;
    private TextView tv_daxiao_full_linchang_xiaoyu;
    private TextView tv_daxiao_full_kaipan_dayu;
    private TextView tv_daxiao_full_kaipan_pankou;
    private TextView tv_daxiao_full_kaipan_xiaoyu;

    /**
     * Half-time corner views. Each row is dayu odds (hcbsp), line (hcb) and xiaoyu odds (gcbsp).
     */
    private TextView tv_corner_half_linchang_dayu;
    private TextView tv_corner_half_linchang_pankou;
    private TextView tv_corner_half_linchang_xiaoyu;
    private TextView tv_corner_half_kaipan_dayu;
    private TextView tv_corner_half_kaipan_pankou;
    private TextView tv_corner_half_kaipan_xiaoyu;

    /**
     * Full-time corner views, with the same layout filled from the full infos.
     */
    private TextView tv_corner_full_linchang_dayu;
    private TextView tv_corner_full_linchang_pankou;
    private TextView tv_corner_full_linchang_xiaoyu;
    private TextView tv_corner_full_kaipan_dayu;
    private TextView tv_corner_full_kaipan_pankou;
    private TextView tv_corner_full_kaipan_xiaoyu;

    /**
     * Win, level and lose odds. Both rows come only from the full infos, never from the half ones.
     */
    private TextView tv_spf_linchang_win;
    private TextView tv_spf_linchang_level;
    private TextView tv_spf_linchang_lose;
    private TextView tv_spf_kaipan_win;
    private TextView tv_spf_kaipan_level;
    private TextView tv_spf_kaipan_lose;

    /**
     * Baijia maximum host, tie and guest values. They are shown only when has_baijia is 1.
     */
    private TextView tv_spf_baijia_win_max;
    private TextView tv_spf_baijia_level_max;
    private TextView tv_spf_baijia_lose_max;

    /**
     * Baijia minimum host, tie and guest values, under the same condition as the maximums.
     */
    private TextView tv_spf_baijia_win_min;
    private TextView tv_spf_baijia_level_min;
    private TextView tv_spf_baijia_lose_min;

    /**
     * Section containers. The method below toggles each one between VISIBLE and GONE on every
     * call.
     */
    private LinearLayout layout_panmian_rangqiu;
    private LinearLayout layout_panmian_baijia_data;
    private LinearLayout layout_panmian_daxiao;
    private LinearLayout layout_panmian_corner;
    private LinearLayout layout_panmian_spf;

    /**
     * Must be set before setView_shuju_panmian runs, which reads its panKouInfo and baijia fields
     * with no null checks.
     */
    private RaceViewInfo raceViewInfo;
    /**
     * Fills every odds panel from raceViewInfo and sets each panel's visibility. The _first infos
     * feed the kaipan views and the plain infos feed the linchang views. A panel is hidden only
     * when none of its sources has data.
     */
    private void setView_shuju_panmian() {

        // The pattern always prints exactly three decimals and drops a zero integer part, so 1.85
        // shows as "1.850", 0.9 as ".900" and 0.0 as ".000". The decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat( "#.000");

        //让球
        if (raceViewInfo.panKouInfo_half.hrf.equals("-") && raceViewInfo.panKouInfo_full.hrf.equals("-") &&
                raceViewInfo.panKouInfo_half_first.hrf.equals("-") && raceViewInfo.panKouInfo_full_first.hrf.equals("-")){
            // Reached only when hrf is "-" in all four infos. If any one of them has a value, the
            // whole handicap section stays visible.
            layout_panmian_rangqiu.setVisibility(View.GONE);
        }else {
            // At least one of the four infos has a handicap. Rows without one are filled with
            // dashes only in the 100 branch of each switch below.
            layout_panmian_rangqiu.setVisibility(View.VISIBLE);
            //半场
            int is = GetTrend(1);
            // Only the results 100, 0, 1 and -1 have a branch. Any other value from GetTrend
            // leaves these six views with whatever text and colors they already held.
            switch (is) {
                case 100:
                    // Only the 100 branch checks each row for "-" separately, so one row can show
                    // three dashes while the other shows its odds.
                    if (raceViewInfo.panKouInfo_half.hrf.equals("-")) {
                        tv_rangqiu_half_linchang_host.setText("-");
                        tv_rangqiu_half_linchang_pankou.setText("-");
                        tv_rangqiu_half_linchang_guest.setText("-");
                    } else {
                        tv_rangqiu_half_linchang_host.setText("" + df.format(raceViewInfo.panKouInfo_half.hrfsp));
                        tv_rangqiu_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hrf);
                        tv_rangqiu_half_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_half.grfsp));
                    }
                    if (raceViewInfo.panKouInfo_half_first.hrf.equals("-")) {
                        tv_rangqiu_half_kaipan_host.setText("-");
                        tv_rangqiu_half_kaipan_pankou.setText("-");
                        tv_rangqiu_half_kaipan_guest.setText("-");
                    } else {
                        tv_rangqiu_half_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hrfsp));
                        tv_rangqiu_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hrf);
                        tv_rangqiu_half_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_half_first.grfsp));
                    }
                    break;
                // Unlike the 100 branch, this branch and the two after it format both rows with no
                // "-" check. They expect hrf to hold a value in both the linchang and kaipan
                // infos.
                case 0:
                    tv_rangqiu_half_linchang_host.setText("" + df.format(raceViewInfo.panKouInfo_half.hrfsp));
                    tv_rangqiu_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hrf);
                    tv_rangqiu_half_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_half.grfsp));
                    tv_rangqiu_half_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hrfsp));
                    tv_rangqiu_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hrf);
                    tv_rangqiu_half_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_half_first.grfsp));
                    // Trend 0 marks the linchang line cell itself with a red background and white
                    // text. It does not touch the colors of the odds cells.
                    tv_rangqiu_half_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_rangqiu_half_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    // The arrow suffix and the colored background go only on the linchang host
                    // odds. The guest odds and the whole kaipan row stay plain for every trend.
                    tv_rangqiu_half_linchang_host.setText(df.format(raceViewInfo.panKouInfo_half.hrfsp) + " ↑");
                    tv_rangqiu_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hrf);
                    tv_rangqiu_half_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_half.grfsp));
                    tv_rangqiu_half_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hrfsp));
                    tv_rangqiu_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hrf);
                    tv_rangqiu_half_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_half_first.grfsp));
                    tv_rangqiu_half_linchang_host.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_rangqiu_half_linchang_host.setText(df.format(raceViewInfo.panKouInfo_half.hrfsp) + " ↓");
                    tv_rangqiu_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hrf);
                    tv_rangqiu_half_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_half.grfsp));
                    tv_rangqiu_half_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hrfsp));
                    tv_rangqiu_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hrf);
                    tv_rangqiu_half_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_half_first.grfsp));
                    tv_rangqiu_half_linchang_host.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }
            //全场
            int is_full = GetTrend(2);
            // GetTrend(2) drives the full-match handicap rows in the same way that GetTrend(1)
            // drives the half rows.
            switch (is_full) {
                case 100:
                    if (raceViewInfo.panKouInfo_full.hrf.equals("-")) {
                        tv_rangqiu_full_linchang_host.setText("-");
                        tv_rangqiu_full_linchang_pankou.setText("-");
                        tv_rangqiu_full_linchang_guest.setText("-");
                    } else {
                        tv_rangqiu_full_linchang_host.setText("" + df.format(raceViewInfo.panKouInfo_full.hrfsp));
                        tv_rangqiu_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hrf);
                        tv_rangqiu_full_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_full.grfsp));
                    }
                    if (raceViewInfo.panKouInfo_full_first.hrf.equals("-")) {
                        tv_rangqiu_full_kaipan_host.setText("-");
                        tv_rangqiu_full_kaipan_pankou.setText("-");
                        tv_rangqiu_full_kaipan_guest.setText("-");
                    } else {
                        tv_rangqiu_full_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hrfsp));
                        tv_rangqiu_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hrf);
                        tv_rangqiu_full_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_full_first.grfsp));
                    }
                    break;
                case 0:
                    tv_rangqiu_full_linchang_host.setText("" + df.format(raceViewInfo.panKouInfo_full.hrfsp));
                    tv_rangqiu_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hrf);
                    tv_rangqiu_full_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_full.grfsp));
                    tv_rangqiu_full_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hrfsp));
                    tv_rangqiu_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hrf);
                    tv_rangqiu_full_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_full_first.grfsp));
                    tv_rangqiu_full_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_rangqiu_full_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    tv_rangqiu_full_linchang_host.setText(df.format(raceViewInfo.panKouInfo_full.hrfsp) + " ↑");
                    tv_rangqiu_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hrf);
                    tv_rangqiu_full_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_full.grfsp));
                    tv_rangqiu_full_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hrfsp));
                    tv_rangqiu_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hrf);
                    tv_rangqiu_full_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_full_first.grfsp));
                    tv_rangqiu_full_linchang_host.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_rangqiu_full_linchang_host.setText(df.format(raceViewInfo.panKouInfo_full.hrfsp) + " ↓");
                    tv_rangqiu_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hrf);
                    tv_rangqiu_full_linchang_guest.setText("" + df.format(raceViewInfo.panKouInfo_full.grfsp));
                    tv_rangqiu_full_kaipan_host.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hrfsp));
                    tv_rangqiu_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hrf);
                    tv_rangqiu_full_kaipan_guest.setText("" + df.format(raceViewInfo.panKouInfo_full_first.grfsp));
                    tv_rangqiu_full_linchang_host.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }
        }

        //大小
        if (raceViewInfo.panKouInfo_half.hdx.equals("-") && raceViewInfo.panKouInfo_full.hdx.equals("-") &&
                raceViewInfo.panKouInfo_half_first.hdx.equals("-") && raceViewInfo.panKouInfo_full_first.hdx.equals("-")) {
            // Hidden only when hdx is "-" in all four infos.
            layout_panmian_daxiao.setVisibility(View.GONE);
        } else {
            layout_panmian_daxiao.setVisibility(View.VISIBLE);

            //半场
            int is_half = GetTrend(3);
            // GetTrend(3) selects the half-time over/under layout. Its branches follow the same
            // rules as the handicap switches.
            switch (is_half) {
                case 100:
                    if (raceViewInfo.panKouInfo_half.hdx.equals("-")){
                        tv_daxiao_half_linchang_dayu.setText("-");
                        tv_daxiao_half_linchang_pankou.setText("-");
                        tv_daxiao_half_linchang_xiaoyu.setText("-");
                    }else {
                        tv_daxiao_half_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half.hdxsp));
                        tv_daxiao_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hdx);
                        tv_daxiao_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gdxsp));
                    }
                    if (raceViewInfo.panKouInfo_half_first.hdx.equals("-")){
                        tv_daxiao_half_kaipan_dayu.setText("-");
                        tv_daxiao_half_kaipan_pankou.setText("-");
                        tv_daxiao_half_kaipan_xiaoyu.setText("-");
                    }else {
                        tv_daxiao_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hdxsp));
                        tv_daxiao_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hdx);
                        tv_daxiao_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gdxsp));
                    }
                    break;
                case 0:
                    tv_daxiao_half_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half.hdxsp));
                    tv_daxiao_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hdx);
                    tv_daxiao_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gdxsp));
                    tv_daxiao_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hdxsp));
                    tv_daxiao_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hdx);
                    tv_daxiao_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gdxsp));
                    // As with the handicap, trend 0 highlights only the linchang line cell.
                    tv_daxiao_half_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_daxiao_half_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    // For over/under, the arrow and color go on the dayu cell, which shows hdxsp.
                    // The xiaoyu cell shows gdxsp and never gets an arrow.
                    tv_daxiao_half_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_half.hdxsp) + " ↑");
                    tv_daxiao_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hdx);
                    tv_daxiao_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gdxsp));
                    tv_daxiao_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hdxsp));
                    tv_daxiao_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hdx);
                    tv_daxiao_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gdxsp));
                    tv_daxiao_half_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_daxiao_half_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_half.hdxsp) + " ↓");
                    tv_daxiao_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hdx);
                    tv_daxiao_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gdxsp));
                    tv_daxiao_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hdxsp));
                    tv_daxiao_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hdx);
                    tv_daxiao_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gdxsp));
                    tv_daxiao_half_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }

            //全场
            int is_full = GetTrend(4);
            // GetTrend(4) selects the full-match over/under layout.
            switch (is_full) {
                case 100:
                    if (raceViewInfo.panKouInfo_full.hdx.equals("-")){
                        tv_daxiao_full_linchang_dayu.setText("-");
                        tv_daxiao_full_linchang_pankou.setText("-");
                        tv_daxiao_full_linchang_xiaoyu.setText("-");
                    }else {
                        tv_daxiao_full_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full.hdxsp));
                        tv_daxiao_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hdx);
                        tv_daxiao_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gdxsp));
                    }
                    if (raceViewInfo.panKouInfo_full_first.hdx.equals("-")){
                        tv_daxiao_full_kaipan_dayu.setText("-");
                        tv_daxiao_full_kaipan_pankou.setText("-");
                        tv_daxiao_full_kaipan_xiaoyu.setText("-");
                    }else {
                        tv_daxiao_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hdxsp));
                        tv_daxiao_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hdx);
                        tv_daxiao_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gdxsp));
                    }
                    break;
                case 0:
                    tv_daxiao_full_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full.hdxsp));
                    tv_daxiao_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hdx);
                    tv_daxiao_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gdxsp));
                    tv_daxiao_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hdxsp));
                    tv_daxiao_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hdx);
                    tv_daxiao_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gdxsp));
                    tv_daxiao_full_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_daxiao_full_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    tv_daxiao_full_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_full.hdxsp) + " ↑");
                    tv_daxiao_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hdx);
                    tv_daxiao_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gdxsp));
                    tv_daxiao_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hdxsp));
                    tv_daxiao_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hdx);
                    tv_daxiao_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gdxsp));
                    tv_daxiao_full_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_daxiao_full_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_full.hdxsp) + " ↓");
                    tv_daxiao_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hdx);
                    tv_daxiao_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gdxsp));
                    tv_daxiao_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hdxsp));
                    tv_daxiao_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hdx);
                    tv_daxiao_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gdxsp));
                    tv_daxiao_full_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }
        }

        //角球
        if (raceViewInfo.panKouInfo_half.hcb.equals("-") && raceViewInfo.panKouInfo_full.hcb.equals("-") &&
                raceViewInfo.panKouInfo_half_first.hcb.equals("-") && raceViewInfo.panKouInfo_full_first.hcb.equals("-")) {
            // Hidden only when hcb is "-" in all four infos.
            layout_panmian_corner.setVisibility(View.GONE);
        }else {
            layout_panmian_corner.setVisibility(View.VISIBLE);
            //半场
            int is_half = GetTrend(5);
            // GetTrend(5) selects the half-time corner layout. The odds come from hcbsp for dayu
            // and gcbsp for xiaoyu.
            switch (is_half) {
                case 100:
                    if (raceViewInfo.panKouInfo_half.hcb.equals("-")){
                        tv_corner_half_linchang_dayu.setText("-");
                        tv_corner_half_linchang_pankou.setText("-");
                        tv_corner_half_linchang_xiaoyu.setText("-");
                    }else {
                        tv_corner_half_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half.hcbsp));
                        tv_corner_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hcb);
                        tv_corner_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gcbsp));
                    }
                    if (raceViewInfo.panKouInfo_half_first.hcb.equals("-")){
                        tv_corner_half_kaipan_dayu.setText("-");
                        tv_corner_half_kaipan_pankou.setText("-");
                        tv_corner_half_kaipan_xiaoyu.setText("-");
                    }else {
                        tv_corner_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hcbsp));
                        tv_corner_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hcb);
                        tv_corner_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gcbsp));
                    }
                    break;
                case 0:
                    tv_corner_half_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half.hcbsp));
                    tv_corner_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hcb);
                    tv_corner_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gcbsp));
                    tv_corner_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hcbsp));
                    tv_corner_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hcb);
                    tv_corner_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gcbsp));
                    tv_corner_half_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_corner_half_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    // The arrow and color go only on the linchang dayu cell.
                    tv_corner_half_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_half.hcbsp) + " ↑");
                    tv_corner_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hcb);
                    tv_corner_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gcbsp));
                    tv_corner_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hcbsp));
                    tv_corner_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hcb);
                    tv_corner_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gcbsp));
                    tv_corner_half_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_corner_half_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_half.hcbsp) + " ↓");
                    tv_corner_half_linchang_pankou.setText(raceViewInfo.panKouInfo_half.hcb);
                    tv_corner_half_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half.gcbsp));
                    tv_corner_half_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.hcbsp));
                    tv_corner_half_kaipan_pankou.setText(raceViewInfo.panKouInfo_half_first.hcb);
                    tv_corner_half_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_half_first.gcbsp));
                    tv_corner_half_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }

            //全场
            int is_full = GetTrend(6);
            // GetTrend(6) selects the full-match corner layout.
            switch (is_full) {
                case 100:
                    if (raceViewInfo.panKouInfo_full.hcb.equals("-")){
                        tv_corner_full_linchang_dayu.setText("-");
                        tv_corner_full_linchang_pankou.setText("-");
                        tv_corner_full_linchang_xiaoyu.setText("-");
                    }else {
                        tv_corner_full_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full.hcbsp));
                        tv_corner_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hcb);
                        tv_corner_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gcbsp));
                    }
                    if (raceViewInfo.panKouInfo_full_first.hcb.equals("-")){
                        tv_corner_full_kaipan_dayu.setText("-");
                        tv_corner_full_kaipan_pankou.setText("-");
                        tv_corner_full_kaipan_xiaoyu.setText("-");
                    }else {
                        tv_corner_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hcbsp));
                        tv_corner_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hcb);
                        tv_corner_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gcbsp));
                    }
                    break;
                case 0:
                    tv_corner_full_linchang_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full.hcbsp));
                    tv_corner_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hcb);
                    tv_corner_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gcbsp));
                    tv_corner_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hcbsp));
                    tv_corner_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hcb);
                    tv_corner_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gcbsp));
                    tv_corner_full_linchang_pankou.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                    tv_corner_full_linchang_pankou.setTextColor(Color.WHITE);
                    break;
                case 1:
                    tv_corner_full_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_full.hcbsp) + " ↑");
                    tv_corner_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hcb);
                    tv_corner_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gcbsp));
                    tv_corner_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hcbsp));
                    tv_corner_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hcb);
                    tv_corner_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gcbsp));
                    tv_corner_full_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_corner_full_linchang_dayu.setText(df.format(raceViewInfo.panKouInfo_full.hcbsp) + " ↓");
                    tv_corner_full_linchang_pankou.setText(raceViewInfo.panKouInfo_full.hcb);
                    tv_corner_full_linchang_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full.gcbsp));
                    tv_corner_full_kaipan_dayu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.hcbsp));
                    tv_corner_full_kaipan_pankou.setText(raceViewInfo.panKouInfo_full_first.hcb);
                    tv_corner_full_kaipan_xiaoyu.setText("" + df.format(raceViewInfo.panKouInfo_full_first.gcbsp));
                    tv_corner_full_linchang_dayu.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }
        }

        //胜平负
        int is_full = GetTrend(7);
        // The check compares exactly against 0.0. The panel hides only when both the linchang and
        // kaipan win odds are zero. A zero in just one of them still shows, printed by df as
        // ".000".
        if (raceViewInfo.panKouInfo_full.spf_win == 0.0 && raceViewInfo.panKouInfo_full_first.spf_win == 0.0){
            layout_panmian_spf.setVisibility(View.GONE);
        }else {
            layout_panmian_spf.setVisibility(View.VISIBLE);
            // This switch has no case 0, so a trend of 0 leaves all six views unchanged. There is
            // no "-" check either, because these fields are plain numbers.
            switch (is_full){
                case 100:
                    // Trend 100 prints both rows without any arrow or color. A zero-valued row
                    // still prints as ".000" rather than dashes.
                    tv_spf_linchang_win.setText(df.format(raceViewInfo.panKouInfo_full.spf_win));
                    tv_spf_linchang_level.setText(df.format(raceViewInfo.panKouInfo_full.spf_level));
                    tv_spf_linchang_lose.setText(df.format(raceViewInfo.panKouInfo_full.spf_lose));
                    tv_spf_kaipan_win.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_win));
                    tv_spf_kaipan_level.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_level));
                    tv_spf_kaipan_lose.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_lose));
                    break;
                case 1:
                    // Only the linchang win odds carry the arrow and the trend color. The level
                    // and lose cells stay plain.
                    tv_spf_linchang_win.setText(df.format(raceViewInfo.panKouInfo_full.spf_win) + " ↑");
                    tv_spf_linchang_level.setText(df.format(raceViewInfo.panKouInfo_full.spf_level));
                    tv_spf_linchang_lose.setText(df.format(raceViewInfo.panKouInfo_full.spf_lose));
                    tv_spf_kaipan_win.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_win));
                    tv_spf_kaipan_level.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_level));
                    tv_spf_kaipan_lose.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_lose));
                    tv_spf_linchang_win.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                    break;
                case -1:
                    tv_spf_linchang_win.setText(df.format(raceViewInfo.panKouInfo_full.spf_win) + " ↓");
                    tv_spf_linchang_level.setText(df.format(raceViewInfo.panKouInfo_full.spf_level));
                    tv_spf_linchang_lose.setText(df.format(raceViewInfo.panKouInfo_full.spf_lose));
                    tv_spf_kaipan_win.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_win));
                    tv_spf_kaipan_level.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_level));
                    tv_spf_kaipan_lose.setText(df.format(raceViewInfo.panKouInfo_full_first.spf_lose));
                    tv_spf_linchang_win.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                    break;
            }
        }

        //百家数据
        if (raceViewInfo.has_baijia == 1){
            layout_panmian_baijia_data.setVisibility(View.VISIBLE);
            // These values are concatenated as they are rather than passed through df. They
            // therefore lack the fixed three decimals used in the panels above.
            tv_spf_baijia_win_max.setText(""+raceViewInfo.baijia_data.max_host_sp);
            tv_spf_baijia_level_max.setText(""+raceViewInfo.baijia_data.max_tie_sp);
            tv_spf_baijia_lose_max.setText(""+raceViewInfo.baijia_data.max_guest_sp);

            tv_spf_baijia_win_min.setText(""+raceViewInfo.baijia_data.min_host_sp);
            tv_spf_baijia_level_min.setText(""+raceViewInfo.baijia_data.min_tie_sp);
            tv_spf_baijia_lose_min.setText(""+raceViewInfo.baijia_data.min_guest_sp);
        }else {
            layout_panmian_baijia_data.setVisibility(View.GONE);
        }
    }



}
