package com.syvetor.soccerbing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.CornerSPInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;

import java.text.DecimalFormat;

// Race-info screen: holds the screen's state fields and the adapter that binds odds rows
// to their views for each selected odds category.
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * The adapter reads its rows from this object's eight odds lists, four full-match and four
     * half-time, using the bound position as the index.
     */
    private RaceViewInfo raceViewInfo;

    /**
     * Together with siheyi_banquan this picks the one list every row is read from, so change both
     * before refreshing the list, or rows from two lists can be mixed.
     */
    private int index_siheyi = 1; //1胜平负 2让球 3大小球 4角球 半场或全场
    private int siheyi_banquan = 1;  //1全场  2 半场



    /**
     * Binds one odds row per position. The first three columns show time, score and one odds value
     * with its trend. The next two depend on the category: handicap then guest odds, or handicap
     * then low odds, or two more plain odds values. The sixth column shows the time the row was
     * added.
     */
    public class SiHeYiAdapter extends SwipeRecyclerViewAdapter {

        private Context context;

        /**
         * Resources for the row stripes come from the enclosing activity. The adapter therefore
         * lives only as long as that screen.
         */
        public SiHeYiAdapter() {
            context = Activity_RaceInfo_New_1.this;
        }


        /**
         * The four category branches follow the same layout. A change to one, such as the odds
         * format or the time rule, usually has to be repeated in the other three.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {


            // The footer is kept but hidden, so this list never shows a load-more row.
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.footerRiv.setVisibility(View.GONE);
            } else if (holder instanceof ItemViewHolder) {

                // Handicap odds: tv_3 holds host odds with the trend, tv_4 the handicap line, and
                // tv_5 guest odds.
                if (index_siheyi==2){
                    RangFenSPInfo rangFenSPInfo = null;
                    if (siheyi_banquan == 1) {
                        rangFenSPInfo = raceViewInfo.rangfenSPVec.get(position);
                    } else if (siheyi_banquan == 2) {
                        rangFenSPInfo = raceViewInfo.half_rangfenSPVec.get(position);
                    }

                    // A passed_sec of 0 marks a row with no match time. Both the minute and score
                    // columns then show a dash.
                    if (rangFenSPInfo.passed_sec == 0) {
                        ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        ((ItemViewHolder) holder).tv_2.setText("-");//比分
                    } else {
                        // time_slot 2 shows "H" whatever passed_sec holds. Past 7200 seconds (two
                        // hours) the minute shows a dash instead.
                        if (rangFenSPInfo.time_slot == 2) {
                            ((ItemViewHolder) holder).tv_1.setText("H");//进球时间
                        } else if (rangFenSPInfo.passed_sec > 2 * 60 * 60) {
                            ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        } else {
                            // Whole minutes are shown, never 0. For example, 45 seconds shows 1',
                            // 125 seconds shows 2', and 5400 seconds shows 90'.
                            if (rangFenSPInfo.passed_sec / 60 == 0) {
                                ((ItemViewHolder) holder).tv_1.setText("1'");//进球时间
                            } else {
                                ((ItemViewHolder) holder).tv_1.setText(rangFenSPInfo.passed_sec / 60 + "'");//进球时间
                            }
                        }

                        // An empty host_goal hides the score. guest_goal is not checked
                        // separately.
                        if (rangFenSPInfo.host_goal.equals("")) {
                            ((ItemViewHolder) holder).tv_2.setText("-");//比分
                        } else {
                            String goal = rangFenSPInfo.host_goal + ":" + rangFenSPInfo.guest_goal;
                            ((ItemViewHolder) holder).tv_2.setText(goal);

                            // Both branches set text and background colour. A recycled holder
                            // could otherwise keep the highlight from the row it showed before.
                            if (rangFenSPInfo.goalTag) { //进球
                                ((ItemViewHolder) holder).tv_2.setTextColor(Color.WHITE);
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                            } else {
                                ((ItemViewHolder) holder).tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            }
                        }
                    }
                    // "0.000" pads to three decimals, and substring(0, 5) then keeps five
                    // characters. So 1.8 shows 1.800, while 12.3456 formats to 12.346 and shows
                    // 12.34, which cuts rather than rounds. 100 shows 100.0. DecimalFormat's
                    // default rounding is half-even.
                    DecimalFormat decimalFormat_v = new DecimalFormat("0.000");
                    //修改升降
                    if (rangFenSPInfo.host_sp == 0) {

                        ((ItemViewHolder) holder).tv_3.setText("-");

                    } else {
                        // The arrow and colour for trend 1 or -1 go on tv_3 only. Any other trend
                        // value shows the plain number on a transparent background.
                        if (rangFenSPInfo.trend == 1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(rangFenSPInfo.host_sp).substring(0, 5) + " ↑");
                        } else if (rangFenSPInfo.trend == -1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(rangFenSPInfo.host_sp).substring(0, 5) + " ↓");
                        } else {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(rangFenSPInfo.host_sp).substring(0, 5));
                        }
                    }

                    // tv_4 is highlighted only when trend is exactly 0. A rising or falling row
                    // leaves the handicap in normal colours.
                    if (rangFenSPInfo.handicap.equals("")) {
                        ((ItemViewHolder) holder).tv_4.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_4.setText(rangFenSPInfo.handicap);
                        if (rangFenSPInfo.trend == 0) {
                            ((ItemViewHolder) holder).tv_4.setTextColor(Color.WHITE);
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                        } else {
                            ((ItemViewHolder) holder).tv_4.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                        }
                    }

                    // An odds value of 0 means no odds, shown as a dash. No trend marking is
                    // applied to this column.
                    if (rangFenSPInfo.guest_sp == 0) {
                        ((ItemViewHolder) holder).tv_5.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_5.setText(decimalFormat_v.format(rangFenSPInfo.guest_sp).substring(0, 5));
                    }

                    ((ItemViewHolder) holder).tv_6.setText(rangFenSPInfo.add_time.substring(11,16));

                    // Rows are striped by position: even rows white, odd rows raceview_bg. The
                    // colour is set on every bind, because holders are reused across positions.
                    if (position % 2 == 0) {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.raceview_bg));
                    }
                }else if (index_siheyi==3){
                    // Over/under odds: tv_3 holds up_sp with the trend, tv_4 the line, and tv_5
                    // low_sp.
                    DaXiaoSPInfo daXiaoSPInfo = null;
                    if (siheyi_banquan == 1) {
                        daXiaoSPInfo = raceViewInfo.daxiaoSPVec.get(position);
                    } else if (siheyi_banquan == 2) {
                        daXiaoSPInfo = raceViewInfo.half_daxiaoSPVec.get(position);
                    }

                    // Same time rule as the handicap branch: 0 gives dashes, time_slot 2 gives
                    // "H", and more than 7200 seconds gives a dash.
                    if (daXiaoSPInfo.passed_sec == 0) {
                        ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        ((ItemViewHolder) holder).tv_2.setText("-");//比分
                    } else {
                        if (daXiaoSPInfo.time_slot == 2) {
                            ((ItemViewHolder) holder).tv_1.setText("H");//进球时间
                        } else if (daXiaoSPInfo.passed_sec > 2 * 60 * 60) {
                            ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        } else {
                            // Under 60 seconds shows 1' rather than 0'.
                            if (daXiaoSPInfo.passed_sec / 60 == 0) {
                                ((ItemViewHolder) holder).tv_1.setText("1'");//进球时间
                            } else {
                                ((ItemViewHolder) holder).tv_1.setText(daXiaoSPInfo.passed_sec / 60 + "'");//进球时间
                            }
                        }

                        // Only host_goal decides whether a score is shown.
                        if (daXiaoSPInfo.host_goal.equals("")) {
                            ((ItemViewHolder) holder).tv_2.setText("-");//比分
                        } else {
                            String goal = daXiaoSPInfo.host_goal + ":" + daXiaoSPInfo.guest_goal;
                            ((ItemViewHolder) holder).tv_2.setText(goal);

                            if (daXiaoSPInfo.goalTag) { //进球
                                ((ItemViewHolder) holder).tv_2.setTextColor(Color.WHITE);
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                            } else {
                                ((ItemViewHolder) holder).tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            }
                        }
                    }
                    // Five characters of the three-decimal form. For example, 0.95 shows 0.950,
                    // and 10.25 shows 10.25.
                    DecimalFormat decimalFormat_v = new DecimalFormat("0.000");
                    //修改升降
                    if (daXiaoSPInfo.up_sp == 0) {

                        ((ItemViewHolder) holder).tv_3.setText("-");

                    } else {
                        // Trend 1 marks up and -1 marks down. Anything else is shown unmarked.
                        if (daXiaoSPInfo.trend == 1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(daXiaoSPInfo.up_sp).substring(0, 5) + " ↑");
                        } else if (daXiaoSPInfo.trend == -1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(daXiaoSPInfo.up_sp).substring(0, 5) + " ↓");
                        } else {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(daXiaoSPInfo.up_sp).substring(0, 5));
                        }
                    }

                    // The line is highlighted only when trend is 0.
                    if (daXiaoSPInfo.handicap.equals("")) {
                        ((ItemViewHolder) holder).tv_4.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_4.setText(daXiaoSPInfo.handicap);
                        if (daXiaoSPInfo.trend == 0) {
                            ((ItemViewHolder) holder).tv_4.setTextColor(Color.WHITE);
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                        } else {
                            ((ItemViewHolder) holder).tv_4.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                        }
                    }

                    // Zero low_sp shows a dash.
                    if (daXiaoSPInfo.low_sp == 0) {
                        ((ItemViewHolder) holder).tv_5.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_5.setText(decimalFormat_v.format(daXiaoSPInfo.low_sp).substring(0, 5));
                    }

                    ((ItemViewHolder) holder).tv_6.setText(daXiaoSPInfo.add_time.substring(11,16));

                    // Same even and odd striping as the other categories.
                    if (position % 2 == 0) {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.raceview_bg));
                    }
                }else if (index_siheyi==4){
                    // Corner odds: tv_2 shows the corner count in place of the goal score, and is
                    // highlighted by cornerTag.
                    CornerSPInfo cornerSPInfo = null;
                    if (siheyi_banquan == 1) {
                        cornerSPInfo = raceViewInfo.cornerSPVec.get(position);
                    } else if (siheyi_banquan == 2) {
                        cornerSPInfo = raceViewInfo.half_cornerSPVec.get(position);
                    }

                    // Same time rule as the goal-based categories. A zero passed_sec also blanks
                    // the corner count.
                    if (cornerSPInfo.passed_sec == 0) {
                        ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        ((ItemViewHolder) holder).tv_2.setText("-");//比分
                    } else {
                        // time_slot 2 shows "H". More than two hours shows a dash.
                        if (cornerSPInfo.time_slot == 2) {
                            ((ItemViewHolder) holder).tv_1.setText("H");//进球时间
                        } else if (cornerSPInfo.passed_sec > 2 * 60 * 60) {
                            ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        } else {
                            // Under one minute is shown as 1'.
                            if (cornerSPInfo.passed_sec / 60 == 0) {
                                ((ItemViewHolder) holder).tv_1.setText("1'");//进球时间
                            } else {
                                ((ItemViewHolder) holder).tv_1.setText(cornerSPInfo.passed_sec / 60 + "'");//进球时间
                            }
                        }

                        // An empty host_corner hides the corner count. guest_corner is not
                        // checked.
                        if (cornerSPInfo.host_corner.equals("")) {
                            ((ItemViewHolder) holder).tv_2.setText("-");//比分
                        } else {
                            String goal = cornerSPInfo.host_corner + ":" + cornerSPInfo.guest_corner;
                            ((ItemViewHolder) holder).tv_2.setText(goal);

                            // Both branches set colours, so a reused holder does not keep an
                            // earlier highlight.
                            if (cornerSPInfo.cornerTag) { //角球
                                ((ItemViewHolder) holder).tv_2.setTextColor(Color.WHITE);
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                            } else {
                                ((ItemViewHolder) holder).tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            }
                        }
                    }
                    // Five characters of the three-decimal form, so values of 10 or more lose
                    // their last decimal.
                    DecimalFormat decimalFormat_v = new DecimalFormat("0.000");
                    // Zero up_sp is treated as no odds and shows a dash.
                    if (cornerSPInfo.up_sp == 0) {

                        ((ItemViewHolder) holder).tv_3.setText("-");

                    } else {
                        // The trend marks only the tv_3 value.
                        if (cornerSPInfo.trend == 1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(cornerSPInfo.up_sp).substring(0, 5) + " ↑");
                        } else if (cornerSPInfo.trend == -1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(cornerSPInfo.up_sp).substring(0, 5) + " ↓");
                        } else {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(cornerSPInfo.up_sp).substring(0, 5));
                        }
                    }

                    // The line is highlighted only for trend 0.
                    if (cornerSPInfo.handicap.equals("")) {
                        ((ItemViewHolder) holder).tv_4.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_4.setText(cornerSPInfo.handicap);
                        if (cornerSPInfo.trend == 0) {
                            ((ItemViewHolder) holder).tv_4.setTextColor(Color.WHITE);
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                        } else {
                            ((ItemViewHolder) holder).tv_4.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                            ((ItemViewHolder) holder).tv_4.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                        }
                    }

                    // Zero low_sp shows a dash.
                    if (cornerSPInfo.low_sp == 0) {
                        ((ItemViewHolder) holder).tv_5.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_5.setText(decimalFormat_v.format(cornerSPInfo.low_sp).substring(0, 5));
                    }

                    ((ItemViewHolder) holder).tv_6.setText(cornerSPInfo.add_time.substring(11,16));

                    // Even rows white, odd rows raceview_bg.
                    if (position % 2 == 0) {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.raceview_bg));
                    }
                }else if (index_siheyi==1){
                    // Win/draw/lose odds: tv_3 holds win_sp with the trend, tv_4 level_sp, and
                    // tv_5 lose_sp. This category has no handicap column and no tv_4 highlight.
                    SPFBetSPInfo spfBetSPInfo = null;
                    if (siheyi_banquan == 1) {
                        spfBetSPInfo = raceViewInfo.spfBetSPVec.get(position);
                    } else if (siheyi_banquan == 2) {
                        spfBetSPInfo = raceViewInfo.half_spfBetSPVec.get(position);
                    }

                    // Same time rule: 0 gives dashes, time_slot 2 gives "H", and more than 7200
                    // seconds gives a dash.
                    if (spfBetSPInfo.passed_sec == 0) {
                        ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        ((ItemViewHolder) holder).tv_2.setText("-");//比分
                    } else {
                        // "H" takes precedence over the two-hour check.
                        if (spfBetSPInfo.time_slot == 2) {
                            ((ItemViewHolder) holder).tv_1.setText("H");//进球时间
                        } else if (spfBetSPInfo.passed_sec > 2 * 60 * 60) {
                            ((ItemViewHolder) holder).tv_1.setText("-");//进球时间
                        } else {
                            // Minutes are rounded down, with a minimum of 1'.
                            if (spfBetSPInfo.passed_sec / 60 == 0) {
                                ((ItemViewHolder) holder).tv_1.setText("1'");//进球时间
                            } else {
                                ((ItemViewHolder) holder).tv_1.setText(spfBetSPInfo.passed_sec / 60 + "'");//进球时间
                            }
                        }

                        // An empty host_goal hides the score.
                        if (spfBetSPInfo.host_goal.equals("")) {
                            ((ItemViewHolder) holder).tv_2.setText("-");//比分
                        } else {
                            String goal = spfBetSPInfo.host_goal + ":" + spfBetSPInfo.guest_goal;
                            ((ItemViewHolder) holder).tv_2.setText(goal);

                            // Both colour branches are needed because holders are recycled.
                            if (spfBetSPInfo.goalTag) { //进球
                                ((ItemViewHolder) holder).tv_2.setTextColor(Color.WHITE);
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
                            } else {
                                ((ItemViewHolder) holder).tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            }
                        }
                    }
                    // Five characters of the three-decimal form. For example, 2.5 shows 2.500, and
                    // 15.678 shows 15.67.
                    DecimalFormat decimalFormat_v = new DecimalFormat("0.000");
                    //修改升降
                    if (spfBetSPInfo.win_sp == 0) {

                        ((ItemViewHolder) holder).tv_3.setText("-");

                    } else {
                        // Only the win odds carry the trend arrow and colour.
                        if (spfBetSPInfo.trend == 1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(spfBetSPInfo.win_sp).substring(0, 5) + " ↑");
                        } else if (spfBetSPInfo.trend == -1) {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(spfBetSPInfo.win_sp).substring(0, 5) + " ↓");
                        } else {
                            ((ItemViewHolder) holder).tv_3.setBackgroundColor(getResources().getColor(R.color.siheyi_touming));
                            ((ItemViewHolder) holder).tv_3.setText(decimalFormat_v.format(spfBetSPInfo.win_sp).substring(0, 5));
                        }
                    }

                    // Zero level_sp shows a dash, in plain format with no trend.
                    if (spfBetSPInfo.level_sp == 0) {
                        ((ItemViewHolder) holder).tv_4.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_4.setText(decimalFormat_v.format(spfBetSPInfo.level_sp).substring(0, 5));
                    }

                    // Zero lose_sp shows a dash.
                    if (spfBetSPInfo.lose_sp == 0) {
                        ((ItemViewHolder) holder).tv_5.setText("-");
                    } else {
                        ((ItemViewHolder) holder).tv_5.setText(decimalFormat_v.format(spfBetSPInfo.lose_sp).substring(0, 5));
                    }

                    ((ItemViewHolder) holder).tv_6.setText(spfBetSPInfo.add_time.substring(11,16));

                    // Even rows white, odd rows raceview_bg.
                    if (position % 2 == 0) {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.white));
                    } else {
                        ((ItemViewHolder) holder).layout_sub.setBackgroundColor(context.getResources().getColor(R.color.raceview_bg));
                    }
                }

            }
        }


        /**
         * Holds the six columns and the row container, looked up once per holder so binds avoid
         * repeated findViewById calls.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            /**
             * This is the row background that takes the alternating stripe colour.
             */
            public LinearLayout layout_sub;

            public TextView tv_1;
            public TextView tv_2;
            public TextView tv_3;
            public TextView tv_4;
            public TextView tv_5;
            public TextView tv_6;

            public ItemViewHolder(View view) {
                super(view);

                // The row layout must contain all seven ids. Otherwise the matching field is null
                // and binding that column fails.
                layout_sub = (LinearLayout) view.findViewById(R.id.layout_sub);
                tv_1 = (TextView) view.findViewById(R.id.tv_1);
                tv_2 = (TextView) view.findViewById(R.id.tv_2);
                tv_3 = (TextView) view.findViewById(R.id.tv_3);
                tv_4 = (TextView) view.findViewById(R.id.tv_4);
                tv_5 = (TextView) view.findViewById(R.id.tv_5);
                tv_6 = (TextView) view.findViewById(R.id.tv_6);

            }
        }
    }
}
