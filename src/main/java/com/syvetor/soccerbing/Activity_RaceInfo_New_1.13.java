package com.syvetor.soccerbing;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvetor.soccerbing.chart.ChartView;
import com.syvetor.soccerbing.chart.ChartView_2nd;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TrendInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Match detail screen. The methods here fill the trend tab with up to four charts, each comparing
 * a host-side and a guest-side vector of TrendInfo.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase
        implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * 数据源
     */
    private RaceViewInfo raceViewInfo;
    private LinearLayout layout_zhibo_zoushi_noinfo;
    private ScrollView scrollview_zhibo_zoushi;



    /**趋势图片**/
    private TextView tv_title_shoton,tv_title_shotoff,tv_title_danger,tv_title_attack;//各种图表的文字
    private TextView tv_zoushi_shoton_hn,tv_zoushi_shoton_gn;
    private TextView tv_zoushi_shotoff_hn,tv_zoushi_shotoff_gn;
    private TextView tv_zoushi_danger_hn,tv_zoushi_danger_gn;
    private TextView tv_zoushi_attack_hn,tv_zoushi_attack_gn;
    private LinearLayout layout_zoushi_shoton;
    private LinearLayout layout_zoushi_shotoff;
    private LinearLayout layout_zoushi_danger;
    private LinearLayout layout_zoushi_attack;
    private LinearLayout layout_zoushi_shoton_chart;
    private LinearLayout layout_zoushi_shotoff_chart;
    private LinearLayout layout_zoushi_danger_chart;
    private LinearLayout layout_zoushi_attack_chart;
    /**
     * Vectors ending in _h are drawn and labelled with the host team, and those ending in _g with
     * the guest team. Each pair feeds one chart section.
     */
    private Vector<TrendInfo> trendVec_shotongoal_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotongoal_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotoffgoal_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotoffgoal_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_danger_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_danger_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_attack_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_attack_g = new Vector<TrendInfo>();
    /**
     * Compared with raceViewInfo.status to pick a fixed chart length in setView_zhibo_zoushi.
     */
    private String ban;
    private String quan;
    /**
     * Used for the dip-to-pixel conversion, so it must be set before either trend method runs.
     */
    private Context _context;

        /*趋势图*/
    private void setView_zhibo_zoushi(){
        // A null or empty trendVec falls back to the no-info layout. The scroll view and the
        // no-info view are always switched as a pair, so exactly one of them shows.
        if(raceViewInfo.trendVec!=null){
            if(raceViewInfo.trendVec.size()>0) {
                layout_zhibo_zoushi_noinfo.setVisibility(View.GONE);
                scrollview_zhibo_zoushi.setVisibility(View.VISIBLE);
                // Status equal to quan gives 90 and equal to ban gives 45. Any other status must
                // be a numeric string, or Integer.parseInt throws NumberFormatException. A null
                // status fails at the equals call.
                int i_status;
                if(raceViewInfo.status.equals(this.quan))
                    i_status=90;
                else if(raceViewInfo.status.equals(this.ban))
                    i_status=45;
                else
                    i_status=Integer.parseInt(raceViewInfo.status);
                // Chart width is the default display width in pixels minus 35dp. For example, a
                // 1080 px screen where 35dp converts to 105 px gives 975.
                int i_width_value= (((WindowManager) getSystemService(getApplication().WINDOW_SERVICE)).getDefaultDisplay().getWidth())- MarketUtils.dip2px(_context,35);
                int i_height_value=MarketUtils.dip2px(_context,165);
                // A section shows when either side has entries and is hidden only when both are
                // empty. The check above looks only at trendVec, so all four sections can be
                // hidden while the scroll view is still visible.
                if (this.trendVec_shotongoal_h.size() > 0 || this.trendVec_shotongoal_g.size() > 0) {
                    // The title uses the count of the last entry on each side, and 0 for an empty
                    // side. For example, a host last count of 4 with no guest entries shows the
                    // label followed by " 4:0".
                    int count_home = (this.trendVec_shotongoal_h.size() > 0) ? this.trendVec_shotongoal_h.get(this.trendVec_shotongoal_h.size() - 1).count : 0;
                    int count_guest = (this.trendVec_shotongoal_g.size() > 0) ? this.trendVec_shotongoal_g.get(this.trendVec_shotongoal_g.size() - 1).count : 0;
                    tv_title_shoton.setText(getResources().getString(R.string.race_detail_attact_shoton) + " " + count_home + ":" + count_guest);
                    tv_zoushi_shoton_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_shoton_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_shoton.setVisibility(View.VISIBLE);
                    // The old chart is cleared first, so calling this again replaces the chart
                    // instead of stacking a second one. The addView below requests layout for the
                    // new one.
                    layout_zoushi_shoton_chart.removeAllViewsInLayout();
                    ChartView cv = new ChartView(this);
                    // Apart from the data, the trailing 1 to 4 is the only argument that differs
                    // between sections. Each section uses the same number in
                    // setView_zhibo_zoushi_2nd.
                    cv.SetInfo(this.trendVec_shotongoal_h, this.trendVec_shotongoal_g, i_width_value, i_height_value, i_status, 1);
                    layout_zoushi_shoton_chart.addView(cv);
                } else
                    layout_zoushi_shoton.setVisibility(View.GONE);
                if (this.trendVec_shotoffgoal_h.size() > 0 || this.trendVec_shotoffgoal_g.size() > 0) {
                    int count_home = (this.trendVec_shotoffgoal_h.size() > 0) ? this.trendVec_shotoffgoal_h.get(this.trendVec_shotoffgoal_h.size() - 1).count : 0;
                    int count_guest = (this.trendVec_shotoffgoal_g.size() > 0) ? this.trendVec_shotoffgoal_g.get(this.trendVec_shotoffgoal_g.size() - 1).count : 0;
                    tv_title_shotoff.setText(getResources().getString(R.string.race_detail_attact_shotoff) + " " + count_home + ":" + count_guest);
                    tv_zoushi_shotoff_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_shotoff_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_shotoff.setVisibility(View.VISIBLE);
                    layout_zoushi_shotoff_chart.removeAllViewsInLayout();
                    ChartView cv = new ChartView(this);
                    cv.SetInfo(this.trendVec_shotoffgoal_h, this.trendVec_shotoffgoal_g, i_width_value, i_height_value, i_status, 2);
                    layout_zoushi_shotoff_chart.addView(cv);
                } else
                    layout_zoushi_shotoff.setVisibility(View.GONE);
                if (this.trendVec_danger_h.size() > 0 || this.trendVec_danger_g.size() > 0) {
                    int count_home = (this.trendVec_danger_h.size() > 0) ? this.trendVec_danger_h.get(this.trendVec_danger_h.size() - 1).count : 0;
                    int count_guest = (this.trendVec_danger_g.size() > 0) ? this.trendVec_danger_g.get(this.trendVec_danger_g.size() - 1).count : 0;
                    tv_title_danger.setText(getResources().getString(R.string.race_detail_attact_dattack) + " " + count_home + ":" + count_guest);
                    tv_zoushi_danger_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_danger_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_danger.setVisibility(View.VISIBLE);
                    layout_zoushi_danger_chart.removeAllViewsInLayout();
                    ChartView cv = new ChartView(this);
                    cv.SetInfo(this.trendVec_danger_h, this.trendVec_danger_g, i_width_value, i_height_value, i_status, 3);
                    layout_zoushi_danger_chart.addView(cv);
                } else
                    layout_zoushi_danger.setVisibility(View.GONE);
                if (this.trendVec_attack_h.size() > 0 || this.trendVec_attack_g.size() > 0) {
                    int count_home = (this.trendVec_attack_h.size() > 0) ? this.trendVec_attack_h.get(this.trendVec_attack_h.size() - 1).count : 0;
                    int count_guest = (this.trendVec_attack_g.size() > 0) ? this.trendVec_attack_g.get(this.trendVec_attack_g.size() - 1).count : 0;
                    tv_title_attack.setText(getResources().getString(R.string.race_detail_attact_attack) + " " + count_home + ":" + count_guest);
                    tv_zoushi_attack_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_attack_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_attack.setVisibility(View.VISIBLE);
                    layout_zoushi_attack_chart.removeAllViewsInLayout();
                    ChartView cv = new ChartView(this);
                    cv.SetInfo(this.trendVec_attack_h, this.trendVec_attack_g, i_width_value, i_height_value, i_status, 4);
                    layout_zoushi_attack_chart.addView(cv);
                } else
                    layout_zoushi_attack.setVisibility(View.GONE);
            }
            else{
                layout_zhibo_zoushi_noinfo.setVisibility(View.VISIBLE);
                scrollview_zhibo_zoushi.setVisibility(View.GONE);
            }
        }else{
            layout_zhibo_zoushi_noinfo.setVisibility(View.VISIBLE);
            scrollview_zhibo_zoushi.setVisibility(View.GONE);
        }
    }


    /*趋势图(2nd half)*/
    private void setView_zhibo_zoushi_2nd(){
        if(raceViewInfo.trendVec!=null){
            if(raceViewInfo.trendVec.size()>0){
                layout_zhibo_zoushi_noinfo.setVisibility(View.GONE);
                scrollview_zhibo_zoushi.setVisibility(View.VISIBLE);
                int i_status=raceViewInfo.eventsgraphInfo.ml;
                // This is integer division, so an ml of 95 gives 47 and an ml of 90 gives 45.
                int _half=raceViewInfo.eventsgraphInfo.ml/2;
                int i_width_value= (((WindowManager) getSystemService(getApplication().WINDOW_SERVICE)).getDefaultDisplay().getWidth())- MarketUtils.dip2px(_context,35);
                int i_height_value=MarketUtils.dip2px(_context,165);
                if(this.trendVec_shotongoal_h.size()>0||this.trendVec_shotongoal_g.size()>0){
                    int count_home=(this.trendVec_shotongoal_h.size()>0)?this.trendVec_shotongoal_h.get(this.trendVec_shotongoal_h.size()-1).count:0;
                    int count_guest=(this.trendVec_shotongoal_g.size()>0)?this.trendVec_shotongoal_g.get(this.trendVec_shotongoal_g.size()-1).count:0;
                    // Same title as in setView_zhibo_zoushi, with the xia_ban_chang string in
                    // parentheses before the counts.
                    tv_title_shoton.setText(getResources().getString(R.string.race_detail_attact_shoton)+"("+
                            getResources().getString(R.string.xia_ban_chang)+
                            ") "+count_home+":"+count_guest);
                    tv_zoushi_shoton_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_shoton_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_shoton.setVisibility(View.VISIBLE);
                    layout_zoushi_shoton_chart.removeAllViewsInLayout();
                    ChartView_2nd second_cv=new ChartView_2nd(this);
                    // _half is passed together with the full ml, which goes in as i_status.
                    second_cv.SetInfo(this.trendVec_shotongoal_h, this.trendVec_shotongoal_g, i_width_value, i_height_value,i_status,1,_half);
                    layout_zoushi_shoton_chart.addView(second_cv);
                }else{
                    layout_zoushi_shoton.setVisibility(View.GONE);
                }
                if(this.trendVec_shotoffgoal_h.size()>0||this.trendVec_shotoffgoal_g.size()>0){
                    int count_home=(this.trendVec_shotoffgoal_h.size()>0)?this.trendVec_shotoffgoal_h.get(this.trendVec_shotoffgoal_h.size()-1).count:0;
                    int count_guest=(this.trendVec_shotoffgoal_g.size()>0)?this.trendVec_shotoffgoal_g.get(this.trendVec_shotoffgoal_g.size()-1).count:0;
                    tv_title_shotoff.setText(getResources().getString(R.string.race_detail_attact_shotoff)+"("+
                            getResources().getString(R.string.xia_ban_chang)+
                            ") "+count_home+":"+count_guest);
                    tv_zoushi_shotoff_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_shotoff_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_shotoff.setVisibility(View.VISIBLE);
                    layout_zoushi_shotoff_chart.removeAllViewsInLayout();
                    ChartView_2nd second_cv=new ChartView_2nd(this);
                    second_cv.SetInfo(this.trendVec_shotoffgoal_h, this.trendVec_shotoffgoal_g, i_width_value, i_height_value,i_status,2,_half);
                    layout_zoushi_shotoff_chart.addView(second_cv);
                }else{
                    layout_zoushi_shotoff.setVisibility(View.GONE);
                }
                if(this.trendVec_danger_h.size()>0||this.trendVec_danger_g.size()>0){
                    int count_home=(this.trendVec_danger_h.size()>0)?this.trendVec_danger_h.get(this.trendVec_danger_h.size()-1).count:0;
                    int count_guest=(this.trendVec_danger_g.size()>0)?this.trendVec_danger_g.get(this.trendVec_danger_g.size()-1).count:0;
                    tv_title_danger.setText(getResources().getString(R.string.race_detail_attact_dattack)+"("+
                            getResources().getString(R.string.xia_ban_chang)+
                            ") "+count_home+":"+count_guest);
                    tv_zoushi_danger_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_danger_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_danger.setVisibility(View.VISIBLE);
                    layout_zoushi_danger_chart.removeAllViewsInLayout();
                    ChartView_2nd second_cv=new ChartView_2nd(this);
                    second_cv.SetInfo(this.trendVec_danger_h, this.trendVec_danger_g, i_width_value, i_height_value,i_status,3,_half);
                    layout_zoushi_danger_chart.addView(second_cv);
                }else{
                    layout_zoushi_danger.setVisibility(View.GONE);
                }
                if(this.trendVec_attack_h.size()>0||this.trendVec_attack_g.size()>0){
                    int count_home=(this.trendVec_attack_h.size()>0)?this.trendVec_attack_h.get(this.trendVec_attack_h.size()-1).count:0;
                    int count_guest=(this.trendVec_attack_g.size()>0)?this.trendVec_attack_g.get(this.trendVec_attack_g.size()-1).count:0;
                    tv_title_attack.setText(getResources().getString(R.string.race_detail_attact_attack)+"("+
                            getResources().getString(R.string.xia_ban_chang)+
                            ") "+count_home+":"+count_guest);
                    tv_zoushi_attack_hn.setText(raceViewInfo.hostTeamInfo.name);
                    tv_zoushi_attack_gn.setText(raceViewInfo.guestTeamInfo.name);
                    layout_zoushi_attack.setVisibility(View.VISIBLE);
                    layout_zoushi_attack_chart.removeAllViewsInLayout();
                    ChartView_2nd second_cv=new ChartView_2nd(this);
                    second_cv.SetInfo(this.trendVec_attack_h, this.trendVec_attack_g, i_width_value, i_height_value,i_status,4,_half);
                    layout_zoushi_attack_chart.addView(second_cv);
                }else{
                    layout_zoushi_attack.setVisibility(View.GONE);
                }
            }
            else{
                layout_zhibo_zoushi_noinfo.setVisibility(View.VISIBLE);
                scrollview_zhibo_zoushi.setVisibility(View.GONE);
            }
        }else{
            layout_zhibo_zoushi_noinfo.setVisibility(View.VISIBLE);
            scrollview_zhibo_zoushi.setVisibility(View.GONE);
        }
    }


}
