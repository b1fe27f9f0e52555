package com.syvetor.soccerbing;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.PanLuInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private Vector<DiaryInfo> panluHistoryVec_host;//主队
    private Vector<DiaryInfo> panluHistoryVec_guest;//客队

    private RaceViewInfo raceViewInfo;

    /**
     * Selects the count-label suffix and whether the duibi row is used. The adapter handles values
     * 1 to 5, and the default 2 is the only value that shows the duibi row.
     */
    private int panlu_type = 2;
    private PanLuInfo panluInfo_host;
    private PanLuInfo panluInfo_guest;
    private PanLuInfo panluInfo_duibi;

    /**
     * Pager with exactly three pages built from the same layout: position 0 shows goal figures,
     * position 1 shows rangqiu, win and jingshengqiu figures, and position 2 shows corner figures.
     * Every page reads the current fields of the enclosing activity when it is instantiated.
     */
    public class PanLuAdapter extends PagerAdapter {
        private LayoutInflater _mInflater;
        /**
         * Replaced on every instantiateItem call, so it only ever refers to the views of the most
         * recently built page. It cannot be used to update another page later.
         */
        private myHolder holder = new myHolder();
        /**
         * The enclosing activity. It supplies the string resources used in every label.
         */
        private Context context = Activity_RaceInfo_New_1.this;
        public PanLuAdapter() {
            _mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
        }

        @Override
        public int getCount() {
            // Must match the three position branches in instantiateItem. A page at any other
            // position would be inflated with its titles and figures left at the layout defaults.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check is enough.
            return (view == o);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no parent, so the layout_* attributes on the root of item_panlu_data
            // are not applied. The view is attached to the pager at the end of this method.
            View view = _mInflater.inflate(R.layout.item_panlu_data, null);
            holder = new myHolder();
            holder.img_title_1 = (ImageView) view.findViewById(R.id.img_title_1);
            holder.tv_title_1 = (TextView) view.findViewById(R.id.tv_title_1);
            holder.tv_title_2 = (TextView) view.findViewById(R.id.tv_title_2);
            holder.tv_title_3 = (TextView) view.findViewById(R.id.tv_title_3);
            holder.img_title_2 = (ImageView) view.findViewById(R.id.img_title_2);
            holder.layout_host_data = (LinearLayout) view.findViewById(R.id.layout_host_data);
            holder.tv_host_name = (TextView) view.findViewById(R.id.tv_host_name);
            holder.tv_host_count = (TextView) view.findViewById(R.id.tv_host_count);
            holder.tv_host_bendui_data_1 = (TextView) view.findViewById(R.id.tv_host_bendui_data_1);
            holder.tv_host_shuangfang_data_1 = (TextView) view.findViewById(R.id.tv_host_shuangfang_data_1);
            holder.tv_host_bendui_data_2 = (TextView) view.findViewById(R.id.tv_host_bendui_data_2);
            holder.tv_host_shuangfang_data_2 = (TextView) view.findViewById(R.id.tv_host_shuangfang_data_2);
            holder.tv_host_bendui_data_3 = (TextView) view.findViewById(R.id.tv_host_bendui_data_3);
            holder.layout_guest_data = (LinearLayout) view.findViewById(R.id.layout_guest_data);
            holder.tv_guest_name = (TextView) view.findViewById(R.id.tv_guest_name);
            holder.tv_guest_count = (TextView) view.findViewById(R.id.tv_guest_count);
            holder.tv_guest_bendui_data_1 = (TextView) view.findViewById(R.id.tv_guest_bendui_data_1);
            holder.tv_guest_shuangfang_data_1 = (TextView) view.findViewById(R.id.tv_guest_shuangfang_data_1);
            holder.tv_guest_bendui_data_2 = (TextView) view.findViewById(R.id.tv_guest_bendui_data_2);
            holder.tv_guest_shuangfang_data_2 = (TextView) view.findViewById(R.id.tv_guest_shuangfang_data_2);
            holder.tv_guest_bendui_data_3 = (TextView) view.findViewById(R.id.tv_guest_bendui_data_3);
            holder.layout_duibi_data = (LinearLayout) view.findViewById(R.id.layout_duibi_data);
            holder.tv_duibi_junzhi_data_1 = (TextView) view.findViewById(R.id.tv_duibi_junzhi_data_1);
            holder.tv_duibi_chupan_data_1 = (TextView) view.findViewById(R.id.tv_duibi_chupan_data_1);
            holder.line_host = (View) view.findViewById(R.id.line_host);
            holder.line_guest = (View) view.findViewById(R.id.line_guest);
            holder.line_duibi = (View) view.findViewById(R.id.line_duibi);

            // The comparison (duibi) row is only shown for panlu_type 2. The two checks below also
            // hide it when either team has no history, so it needs both lists to be non-empty. The
            // conditions guarding the duibi fill on pages 0 and 2 repeat these rules.
            if (panlu_type != 2) {
                holder.layout_duibi_data.setVisibility(View.GONE);
                holder.line_duibi.setVisibility(View.GONE);
            }

            if (panluHistoryVec_host == null || panluHistoryVec_host.size() <= 0) {
                holder.layout_host_data.setVisibility(View.GONE);
                holder.line_host.setVisibility(View.GONE);
                holder.layout_duibi_data.setVisibility(View.GONE);
                holder.line_duibi.setVisibility(View.GONE);
            }
            if (panluHistoryVec_guest == null || panluHistoryVec_guest.size() <= 0) {
                holder.layout_guest_data.setVisibility(View.GONE);
                holder.line_guest.setVisibility(View.GONE);
                holder.layout_duibi_data.setVisibility(View.GONE);
                holder.line_duibi.setVisibility(View.GONE);
            }

            // raceViewInfo and both team infos must be set before the pager builds any page.
            holder.tv_host_name.setText(raceViewInfo.hostTeamInfo.name);
            holder.tv_guest_name.setText(raceViewInfo.guestTeamInfo.name);
            // The label reads "<race_history_rate1> N <suffix>", where N is the number of history
            // entries. The suffix depends on panlu_type: 1 uses panlu_all for both teams, 2 gives
            // the host race_host and the guest race_guest, 3 swaps them, 4 uses race_host for
            // both, and 5 uses race_guest for both. For example, type 3 with 6 host entries gives
            // "<race_history_rate1> 6 <race_guest>". Any other panlu_type leaves the label as the
            // layout sets it.
            if (panluHistoryVec_host.size() > 0) {
                if (panlu_type == 1)
                    holder.tv_host_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_host.size() + " " + context.getResources().getString(R.string.panlu_all));
                else if (panlu_type == 2)
                    holder.tv_host_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_host.size() + " " + context.getResources().getString(R.string.race_host));
                else if (panlu_type == 3)
                    holder.tv_host_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_host.size() + " " + context.getResources().getString(R.string.race_guest));
                else if (panlu_type == 4)
                    holder.tv_host_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_host.size() + " " + context.getResources().getString(R.string.race_host));
                else if (panlu_type == 5)
                    holder.tv_host_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_host.size() + " " + context.getResources().getString(R.string.race_guest));
            }
            if (panluHistoryVec_guest.size() > 0) {
                if (panlu_type == 1)
                    holder.tv_guest_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_guest.size() + " " + context.getResources().getString(R.string.panlu_all));
                else if (panlu_type == 2)
                    holder.tv_guest_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_guest.size() + " " + context.getResources().getString(R.string.race_guest));
                else if (panlu_type == 3)
                    holder.tv_guest_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_guest.size() + " " + context.getResources().getString(R.string.race_host));
                else if (panlu_type == 4)
                    holder.tv_guest_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_guest.size() + " " + context.getResources().getString(R.string.race_host));
                else if (panlu_type == 5)
                    holder.tv_guest_count.setText(context.getResources().getString(R.string.race_history_rate1) + " " + panluHistoryVec_guest.size() + " " + context.getResources().getString(R.string.race_guest));
            }
            if (position == 0) {
                holder.img_title_1.setVisibility(View.VISIBLE);
                holder.img_title_1.setImageResource(R.drawable.soccer);
                holder.tv_title_1.setText(context.getResources().getString(R.string.panlu_title_20));
                holder.tv_title_2.setText(context.getResources().getString(R.string.panlu_title_6));
                holder.tv_title_3.setText(context.getResources().getString(R.string.panlu_title_7));
                holder.img_title_2.setVisibility(View.GONE);

                holder.tv_host_bendui_data_1.setText(panluInfo_host.bendui_goal_half + "/" + panluInfo_host.bendui_goal_full);
                holder.tv_host_shuangfang_data_1.setText(panluInfo_host.shuangfang_goal_half + "/" + panluInfo_host.shuangfang_goal_full);
                // Pages 0 and 1 set this view VISIBLE and page 2 sets it GONE. Each page is a
                // fresh inflation, so every branch sets it explicitly.
                holder.tv_host_shuangfang_data_2.setVisibility(View.VISIBLE);

                holder.tv_host_bendui_data_2.setText(panluInfo_host.bendui_shiqiu_half + "/" + panluInfo_host.bendui_shiqiu_full);
                String s1, s2;
                // A percentage of 70 or more is wrapped in a colored font tag and rendered through
                // Html.fromHtml. For example, half 75 and full 60 give "<font…>75%</font>/60%",
                // with only 75% colored. Exactly 70 is colored.
                if (panluInfo_host.daqiu_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_host.daqiu_half + "%</font>";
                else
                    s1 = "" + panluInfo_host.daqiu_half + "%";
                if (panluInfo_host.daqiu_full >= 70)
                    s2 = s1 + "/<font color='#E45050'>" + panluInfo_host.daqiu_full + "%</font>";
                else
                    s2 = s1 + "/" + panluInfo_host.daqiu_full + "%";
                holder.tv_host_bendui_data_3.setText(Html.fromHtml(s2));

                holder.tv_guest_bendui_data_1.setText(panluInfo_guest.bendui_goal_half + "/" + panluInfo_guest.bendui_goal_full);
                holder.tv_guest_shuangfang_data_1.setText(panluInfo_guest.shuangfang_goal_half + "/" + panluInfo_guest.shuangfang_goal_full);
                holder.tv_guest_shuangfang_data_2.setVisibility(View.VISIBLE);
                holder.tv_guest_bendui_data_2.setText(panluInfo_guest.bendui_shiqiu_half + "/" + panluInfo_guest.bendui_shiqiu_full);
                if (panluInfo_guest.daqiu_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_guest.daqiu_half + "%</font>";
                else
                    s1 = "" + panluInfo_guest.daqiu_half + "%";
                if (panluInfo_guest.daqiu_full >= 70)
                    s2 = s1 + "/<font color='#E45050'>" + panluInfo_guest.daqiu_full + "%</font>";
                else
                    s2 = s1 + "/" + panluInfo_guest.daqiu_full + "%";
                holder.tv_guest_bendui_data_3.setText(Html.fromHtml(s2));

                // Fills the duibi row only in the same case where it stays visible: type 2 with
                // history for both teams.
                if (panlu_type == 2 && panluHistoryVec_host.size() > 0 && panluHistoryVec_guest.size() > 0) {
                    String s3 = "", s4 = "", s5 = "", s6 = "";
                    // A line of "-" means there is no value. In that case the average is printed
                    // uncolored and the line cell shows "-". Otherwise the JiSuanPankou result is
                    // passed to Double.parseDouble for the comparison, so it has to be numeric
                    // text.
                    if (!raceViewInfo.panKouInfo_half.hdx.equals("-")) {
                        s3 = MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hdx);
                        // Colored only when the average is strictly above the line. An equal value
                        // is printed plain.
                        if (panluInfo_duibi.bendui_goal_half > Double.parseDouble(s3))
                            s4 = "<font color='#E45050'>" + panluInfo_duibi.bendui_goal_half + "</font>";
                        else
                            s4 = "" + panluInfo_duibi.bendui_goal_half;
                    } else {
                        s3 = "-";
                        s4 = "" + panluInfo_duibi.bendui_goal_half;
                    }
                    if (!raceViewInfo.panKouInfo_full.hdx.equals("-")) {
                        s5 = MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx);
                        if (panluInfo_duibi.bendui_goal_full > Double.parseDouble(s5))
                            s6 = s4 + "/<font color='#E45050'>" + panluInfo_duibi.bendui_goal_full + "</font>";
                        else
                            s6 = s4 + "/" + panluInfo_duibi.bendui_goal_full;
                    } else {
                        s5 = "-";
                        s6 = s4 + "/" + panluInfo_duibi.bendui_goal_full;
                    }
                    holder.tv_duibi_junzhi_data_1.setText(Html.fromHtml(s6));
                    // Shows the half line and the full line as "half/full", using "-" for any side
                    // without a value.
                    holder.tv_duibi_chupan_data_1.setText(s3 + "/" + s5);
                }
            } else if (position == 1) {
                holder.img_title_1.setVisibility(View.GONE);
                holder.tv_title_1.setText(context.getResources().getString(R.string.panlu_title_8));
                holder.tv_title_2.setText(context.getResources().getString(R.string.panlu_title_21));
                holder.tv_title_3.setText(context.getResources().getString(R.string.panlu_title_9));
                holder.img_title_2.setVisibility(View.VISIBLE);

                String s1 = "";
                // Same 70-or-more coloring as the goal page, applied to the half and full rangqiu
                // percentages.
                if (panluInfo_host.rangqiu_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_host.rangqiu_half + "%</font>";
                else
                    s1 = panluInfo_host.rangqiu_half + "%";
                if (panluInfo_host.rangqiu_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_host.rangqiu_full + "%</font>";
                else
                    s1 += "/" + panluInfo_host.rangqiu_full + "%";
                holder.tv_host_bendui_data_1.setText(Html.fromHtml(s1));

                if (panluInfo_host.win_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_host.win_half + "%</font>";
                else
                    s1 = panluInfo_host.win_half + "%";
                if (panluInfo_host.win_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_host.win_full + "%</font>";
                else
                    s1 += "/" + panluInfo_host.win_full + "%";
                holder.tv_host_bendui_data_2.setText(Html.fromHtml(s1));

                // Positive values get an explicit "+" and are colored. Zero and negative values
                // are printed as they are, with a negative value carrying its own minus sign. For
                // example, 1.5 gives a colored "+1.5" and -0.5 gives "-0.5".
                if (panluInfo_host.jingshengqiu_half > 0)
                    s1 = "<font color='#E45050'>+" + panluInfo_host.jingshengqiu_half + "</font>";
                else
                    s1 =  "" + panluInfo_host.jingshengqiu_half;
                if (panluInfo_host.jingshengqiu_full > 0)
                    s1 += "/<font color='#E45050'>+" + panluInfo_host.jingshengqiu_full + "</font>";
                else
                    s1 += "/" + panluInfo_host.jingshengqiu_full;
                holder.tv_host_bendui_data_3.setText(Html.fromHtml(s1));

                // This page has no shuangfang figure, so the cell shows "-".
                holder.tv_host_shuangfang_data_1.setText("-");
                holder.tv_host_shuangfang_data_2.setVisibility(View.VISIBLE);

                if (panluInfo_guest.rangqiu_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_guest.rangqiu_half + "%</font>";
                else
                    s1 = panluInfo_guest.rangqiu_half + "%";
                if (panluInfo_guest.rangqiu_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_guest.rangqiu_full + "%</font>";
                else
                    s1 += "/" + panluInfo_guest.rangqiu_full + "%";
                holder.tv_guest_bendui_data_1.setText(Html.fromHtml(s1));

                if (panluInfo_guest.win_half >= 70)
                    s1 = "<font color='#E45050'>" +panluInfo_guest.win_half + "%</font>";
                else
                    s1 = panluInfo_guest.win_half + "%";
                if (panluInfo_guest.win_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_guest.win_full + "%</font>";
                else
                    s1 += "/" + panluInfo_guest.win_full + "%";
                holder.tv_guest_bendui_data_2.setText(Html.fromHtml(s1));

                if (panluInfo_guest.jingshengqiu_half > 0)
                    s1 = "<font color='#E45050'>+" + panluInfo_guest.jingshengqiu_half + "</font>";
                else
                    s1 =  "" + panluInfo_guest.jingshengqiu_half;
                if (panluInfo_guest.jingshengqiu_full > 0)
                    s1 += "/<font color='#E45050'>+" + panluInfo_guest.jingshengqiu_full + "</font>";
                else
                    s1 += "/" + panluInfo_guest.jingshengqiu_full;
                holder.tv_guest_bendui_data_3.setText(Html.fromHtml(s1));

                holder.tv_guest_shuangfang_data_1.setText("-");
                holder.tv_guest_shuangfang_data_2.setVisibility(View.VISIBLE);

                // On this page the duibi cells show "-" whatever the panlu_type. Whether the row
                // is visible at all still follows the checks above.
                holder.tv_duibi_chupan_data_1.setText("-");
                holder.tv_duibi_junzhi_data_1.setText("-");

            } else if (position == 2) {
                holder.img_title_1.setVisibility(View.VISIBLE);
                // Corner page. Its bendui and shuangfang cells show corner averages as
                // "half/full".
                holder.img_title_1.setImageResource(R.drawable.corner_siheyi);
                holder.tv_title_1.setText(context.getResources().getString(R.string.race_pankou_corner));
                holder.tv_title_2.setText(context.getResources().getString(R.string.panlu_title_10));
                holder.tv_title_3.setText(context.getResources().getString(R.string.panlu_title_11));
                holder.img_title_2.setVisibility(View.VISIBLE);

                holder.tv_host_bendui_data_1.setText(panluInfo_host.bendui_corner_half + "/" + panluInfo_host.bendui_corner_full);
                holder.tv_host_shuangfang_data_1.setText(panluInfo_host.shuangfang_corner_half + "/" + panluInfo_host.shuangfang_corner_full);
                // The second shuangfang view stays hidden on the corner page only.
                holder.tv_host_shuangfang_data_2.setVisibility(View.GONE);

                String s1 = "";
                // Same 70-or-more coloring, applied to corner_over percentages.
                if (panluInfo_host.corner_over_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_host.corner_over_half + "%</font>";
                else
                    s1 = panluInfo_host.corner_over_half + "%";
                if (panluInfo_host.corner_over_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_host.corner_over_full + "%</font>";
                else
                    s1 += "/" + panluInfo_host.corner_over_full + "%";
                holder.tv_host_bendui_data_2.setText(Html.fromHtml(s1));

                // Same "+" and color rule as page 1, applied to corner differences. Zero and
                // negative values are left plain.
                if (panluInfo_host.jingsheng_corner_half > 0)
                    s1 = "<font color='#E45050'>+" + panluInfo_host.jingsheng_corner_half + "</font>";
                else
                    s1 =  "" + panluInfo_host.jingsheng_corner_half;
                if (panluInfo_host.jingsheng_corner_full > 0)
                    s1 += "/<font color='#E45050'>+" + panluInfo_host.jingsheng_corner_full + "</font>";
                else
                    s1 += "/" + panluInfo_host.jingsheng_corner_full;
                holder.tv_host_bendui_data_3.setText(Html.fromHtml(s1));

                holder.tv_guest_bendui_data_1.setText(panluInfo_guest.bendui_corner_half + "/" + panluInfo_guest.bendui_corner_full);
                holder.tv_guest_shuangfang_data_1.setText(panluInfo_guest.shuangfang_corner_half + "/" + panluInfo_guest.shuangfang_corner_full);
                holder.tv_guest_shuangfang_data_2.setVisibility(View.GONE);

                if (panluInfo_guest.corner_over_half >= 70)
                    s1 = "<font color='#E45050'>" + panluInfo_guest.corner_over_half + "%</font>";
                else
                    s1 = panluInfo_guest.corner_over_half + "%";
                if (panluInfo_guest.corner_over_full >= 70)
                    s1 += "/<font color='#E45050'>" + panluInfo_guest.corner_over_full + "%</font>";
                else
                    s1 += "/" + panluInfo_guest.corner_over_full + "%";
                holder.tv_guest_bendui_data_2.setText(Html.fromHtml(s1));

                if (panluInfo_guest.jingsheng_corner_half > 0)
                    s1 = "<font color='#E45050'>+" + panluInfo_guest.jingsheng_corner_half + "</font>";
                else
                    s1 =  "" + panluInfo_guest.jingsheng_corner_half;
                if (panluInfo_guest.jingsheng_corner_full > 0)
                    s1 += "/<font color='#E45050'>+" + panluInfo_guest.jingsheng_corner_full + "</font>";
                else
                    s1 += "/" + panluInfo_guest.jingsheng_corner_full;
                holder.tv_guest_bendui_data_3.setText(Html.fromHtml(s1));

                // Same guard as the goal page, so duibi corner values are only written when the
                // row is shown.
                if (panlu_type == 2 && panluHistoryVec_host.size() > 0 && panluHistoryVec_guest.size() > 0) {
                    String s3 = "", s4 = "", s5 = "", s6 = "";
                    // Uses the hcb lines with the same rules as the hdx lines on page 0: "-" means
                    // no line and is never parsed, and a value is colored only when strictly above
                    // the parsed line.
                    if (!raceViewInfo.panKouInfo_half.hcb.equals("-")) {
                        s3 = MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hcb);
                        if (panluInfo_duibi.bendui_corner_half > Double.parseDouble(s3))
                            s4 = "<font color='#E45050'>" + panluInfo_duibi.bendui_corner_half + "</font>";
                        else
                            s4 = "" + panluInfo_duibi.bendui_corner_half;
                    } else {
                        s3 = "-";
                        s4 = "" + panluInfo_duibi.bendui_corner_half;
                    }
                    if (!raceViewInfo.panKouInfo_full.hcb.equals("-")) {
                        s5 = MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb);
                        if (panluInfo_duibi.bendui_corner_full > Double.parseDouble(s5))
                            s6 = s4 + "/<font color='#E45050'>" + panluInfo_duibi.bendui_corner_full + "</font>";
                        else
                            s6 = s4 + "/" + panluInfo_duibi.bendui_corner_full;
                    } else {
                        s5 = "-";
                        s6 = s4 + "/" + panluInfo_duibi.bendui_corner_full;
                    }
                    holder.tv_duibi_junzhi_data_1.setText(Html.fromHtml(s6));
                    holder.tv_duibi_chupan_data_1.setText(s3 + "/" + s5);
                }
            }

            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

}
