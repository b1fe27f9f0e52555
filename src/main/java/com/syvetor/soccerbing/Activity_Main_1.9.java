package com.syvetor.soccerbing;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Activity holding the in-progress match list, its mode, filter and sort state, and the views that
 * show it.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener  {
    /**
     * The full unfiltered match list. Filtering only reads it and builds new vectors from it.
     */
    private Vector<ScoreInfo> scoreInfoVec;//赛程信息

    /**
     * The rows currently displayed. It is set to an empty vector when a mode filter leaves
     * nothing.
     */
    private Vector<ScoreInfo_1> scoreInfoVec_show;//赛程信息
    /**
     * Only the one filter string chosen by this value is consulted. The others are ignored until
     * it changes.
     */
    private int filter_type;//正在进行界面过滤类型 1：按赛事过滤 2：让分 3：大小 4：角球 5：国家 6：时间
    /**
     * League names, each followed by "#". Leagues found here are hidden, not shown.
     */
    private String filter_content_saishi_zzjx;//存储赛事过滤的内容
    private String filter_content_rangfeng_zzjx;
    private String filter_content_daxiao_zzjx;
    private String filter_content_corner_zzjx;
    private String filter_content_guojia_zzjx;
    private String filter_content_shijian_zzjx;
    /**
     * 0 selects the time sort and 1 the league sort, and only when no mode flag below is set.
     */
    private int sorttype;//排序类型

    /**
     * When several of these flags are 1, only the first in the order hot, followed, corner, zhanyi
     * takes effect.
     */
    private int is_hot;//是否是编辑推荐状态，为1是选择编辑推荐，0为不是
    private int is_fav;//是否是关注赛事状态，为1是，0为不是
    private int is_corner;//是否是角球状态，为1是，0为不是
    private int is_zhanyi;

    private TextView tv_zzjx_msg;
    private SwipeRecyclerView list_race_zzjx;//正在进行赛事列表
    private ZhengzaiJinxingAdapter adapter_zzjx;
    private WrapContentLinearLayoutManager mLayoutManager_zzjx;

    private RelativeLayout layout_zzjx_tag;//当前页悬浮框
    private DSApplication application;

    private SwipeRefreshLayout mSwipeRefreshWidget_zzjx;

    /**
     * Set back to 0 when the first visible row no longer exists after filtering.
     */
    private int currentIndex_zzjx;//记录分页标识

    /**
     * 正在进行过滤排序
     */
    private void filtersort_zzjx() {
        // Builds the visible match list from scoreInfoVec in this order: a mode filter, then the
        // single filter chosen by filter_type, then either setData_zzjx or a sort. The full
        // unfiltered list is handed to the application first, so it is shared even when nothing
        // passes.
        application.set_scoreInfoVec(scoreInfoVec);

        Vector<ScoreInfo> tmpVec = new Vector<ScoreInfo>();

        // With no matches at all, only the message view is hidden. The list keeps its current
        // visibility and the floating bar is not updated.
        if(scoreInfoVec.size()>0) {//当前有赛事走过滤
            tv_zzjx_msg.setVisibility(View.GONE);
            list_race_zzjx.setVisibility(View.VISIBLE);


            // The modes are checked in the order hot, followed, corner, zhanyi, so only the first
            // flag set to 1 applies. The sort type is used only when none of them is set. Every
            // mode then applies the same filter_type rule. A filter_type outside 1 to 6 adds
            // nothing, which leaves the result empty.
            if(is_hot==1){//编辑推荐状态下
                for (int i = 0; i < scoreInfoVec.size(); i++) {
                    ScoreInfo scoreInfo =  scoreInfoVec.get(i);
                    // Hot mode keeps only matches whose focus is above 0.
                    if(scoreInfo.focus>0){
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                // Every filter string is an exclusion list: a match is kept only
                                // when its key is not found in it. Leagues are stored as "name#"
                                // with no leading "@", so a listed name that ends in this league's
                                // name also excludes it. For example, with "XA#" in the list,
                                // league "A" is dropped too.
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    tmpVec.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                tmpVec.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals(""))//判断是否包含搜索
                            {
                                // Keys other than leagues are wrapped as "@value#" so one value
                                // cannot match inside another. With "@x#@yx#" in the list, value
                                // "x" is excluded and value "y" is kept. startPanKouInfo_full must
                                // be non-null for filter types 2 to 4.
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                        if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                tmpVec.add(scoreInfo);
                        }
                        else
                            tmpVec.add(scoreInfo);

                         }
                        else if (filter_type == 6) {//时间过滤
                        if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                        {
                            String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                            // The computed time string is searched as plain text with no "@" or
                            // "#" around it, so any listed text that contains it excludes the
                            // match.
                            if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                tmpVec.add(scoreInfo);
                        }
                        else
                            tmpVec.add(scoreInfo);
                         }
                        }
                    }

                if(tmpVec.size()>0) {
                    mSwipeRefreshWidget_zzjx.setEnabled(true);
                    tv_zzjx_msg.setVisibility(View.GONE);
                    list_race_zzjx.setVisibility(View.VISIBLE);
                    setData_zzjx(tmpVec);
                }
                else{//未搜索到符合结果的赛事信息
                    // An empty vector, not null, is stored so later reads of scoreInfoVec_show see
                    // zero rows. While the message replaces the list, pull-to-refresh is disabled
                    // and the floating tag is hidden.
                    scoreInfoVec_show=new Vector<ScoreInfo_1>();//默认给予空数据
                    layout_zzjx_tag.setVisibility(View.GONE);
                    mSwipeRefreshWidget_zzjx.setEnabled(false);
                    tv_zzjx_msg.setVisibility(View.VISIBLE);
                    list_race_zzjx.setVisibility(View.GONE);
                    // Each mode shows its own empty-result text. This one is for hot matches.
                    tv_zzjx_msg.setText(getResources().getString(R.string.race_no_xingji_race));
                }
            }
            else if(is_fav==1){//关注赛事状态下
                for (int i = 0; i < scoreInfoVec.size(); i++) {
                    ScoreInfo scoreInfo =  scoreInfoVec.get(i);
                    // Followed mode keeps only matches whose is_faved equals 1.
                    if(scoreInfo.is_faved==1){
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    tmpVec.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                tmpVec.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                        if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                tmpVec.add(scoreInfo);
                        } else
                            tmpVec.add(scoreInfo);
                         }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 6) {//时间过滤
                            if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                            {
                                String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                                if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                    }
                }
                if(tmpVec.size()>0) {
                    mSwipeRefreshWidget_zzjx.setEnabled(true);
                    tv_zzjx_msg.setVisibility(View.GONE);
                    list_race_zzjx.setVisibility(View.VISIBLE);
                    setData_zzjx(tmpVec);
                }
                else{//未搜索到符合结果的赛事信息
                    scoreInfoVec_show=new Vector<ScoreInfo_1>();//默认给予空数据
                    layout_zzjx_tag.setVisibility(View.GONE);
                    mSwipeRefreshWidget_zzjx.setEnabled(false);
                    tv_zzjx_msg.setVisibility(View.VISIBLE);
                    list_race_zzjx.setVisibility(View.GONE);
                    // Same empty handling as the hot mode, with the followed-match text.
                    tv_zzjx_msg.setText(getResources().getString(R.string.race_no_fav_race));
                }
            }
            else if(is_corner==1) {//角球分状态下
                for (int i = 0; i < scoreInfoVec.size(); i++) {
                    ScoreInfo scoreInfo =  scoreInfoVec.get(i);
                    // This mode lists only matches whose corner value is neither "" nor "-". hcb
                    // must be non-null, because equals is called on it before any filter runs.
                    if((scoreInfo.startPanKouInfo_full.hcb.equals("")
                            || scoreInfo.startPanKouInfo_full.hcb.equals("-"))){
                    }
                    else{
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    tmpVec.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                tmpVec.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 6) {//时间过滤
                            if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                            {
                                String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                                if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                    }
                }
                if(tmpVec.size()>0) {
                    mSwipeRefreshWidget_zzjx.setEnabled(true);
                    tv_zzjx_msg.setVisibility(View.GONE);
                    list_race_zzjx.setVisibility(View.VISIBLE);
                    setData_zzjx(tmpVec);
                }
                else{//未搜索到符合结果的赛事信息
                    scoreInfoVec_show=new Vector<ScoreInfo_1>();//默认给予空数据
                    layout_zzjx_tag.setVisibility(View.GONE);
                    mSwipeRefreshWidget_zzjx.setEnabled(false);
                    tv_zzjx_msg.setVisibility(View.VISIBLE);
                    list_race_zzjx.setVisibility(View.GONE);
                    // Same empty handling, with the corner text.
                    tv_zzjx_msg.setText(getResources().getString(R.string.race_no_corner_race));
                }
            }
            else if(is_zhanyi==1) {//战意赛事状态下
                for (int i = 0; i < scoreInfoVec.size(); i++) {
                    ScoreInfo scoreInfo =  scoreInfoVec.get(i);
                    // Zhanyi mode keeps only matches whose is_zhanyi equals 1.
                    if(scoreInfo.is_zhanyi==1){
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    tmpVec.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                tmpVec.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                        if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                tmpVec.add(scoreInfo);
                        } else
                            tmpVec.add(scoreInfo);
                         }
                        else if (filter_type == 5) {//国家过滤
                        if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                tmpVec.add(scoreInfo);
                        }
                        else
                            tmpVec.add(scoreInfo);
                         }
                    else if (filter_type == 6) {//时间过滤
                        if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                        {
                            String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                            if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                tmpVec.add(scoreInfo);
                        }
                        else
                            tmpVec.add(scoreInfo);
                    }
                        }
                    }

                if(tmpVec.size()>0) {
                    mSwipeRefreshWidget_zzjx.setEnabled(true);
                    tv_zzjx_msg.setVisibility(View.GONE);
                    list_race_zzjx.setVisibility(View.VISIBLE);
                    setData_zzjx(tmpVec);
                }
                else{//未搜索到符合结果的赛事信息
                    scoreInfoVec_show=new Vector<ScoreInfo_1>();//默认给予空数据
                    layout_zzjx_tag.setVisibility(View.GONE);
                    mSwipeRefreshWidget_zzjx.setEnabled(false);
                    tv_zzjx_msg.setVisibility(View.VISIBLE);
                    list_race_zzjx.setVisibility(View.GONE);
                    // Same empty handling, with the zhanyi text.
                    tv_zzjx_msg.setText(getResources().getString(R.string.race_no_zhanyi_race));
                }
            }
            else {
                if (sorttype == 0) {//时间排序
                    for (int i = 0; i < scoreInfoVec.size(); i++) {
                        ScoreInfo scoreInfo = scoreInfoVec.get(i);
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    tmpVec.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                tmpVec.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                 tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                     tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                 tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 6) {//时间过滤
                            if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                            {
                                String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                                if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                    }
                    // Time sort (0) and league sort (1) rebuild the display through different
                    // helpers. Any other sorttype leaves the list as it was, and only the floating
                    // bar is refreshed.
                    initScoreInfos_shijian(tmpVec);
                    //目前正在展示数据丢失则重新加载，从充分展开数据单元索引位置或者0索引位置开始加载
                    int firstPosition = mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, and in that case the adapter is kept. If the old position now lies
                    // past the end of the list, paging restarts at 0 and a fresh adapter is
                    // attached instead of notifying the old one. For example, item 40 with only 25
                    // rows left triggers the reset. A position equal to the size does not reset.
                    // scoreInfoVec_show must already be non-null here, because size() is read on
                    // it.
                    if (firstPosition > scoreInfoVec_show.size())
                    {
                        currentIndex_zzjx = 0;//第一页第一个索引
                        adapter_zzjx =null;//重新加载一个
                    }
                    //为填充列表做准备
                    if (adapter_zzjx == null) {
                        adapter_zzjx = new ZhengzaiJinxingAdapter();
                        list_race_zzjx.setAdapter(adapter_zzjx);
                    } else
                        adapter_zzjx.notifyDataSetChanged();

                    // Only the floating tag reacts to an empty sorted result here. Unlike the mode
                    // branches, this branch does not show the message view and does not change
                    // whether pull-to-refresh is enabled, so it keeps the state the last mode
                    // branch left.
                    if(scoreInfoVec_show==null||scoreInfoVec_show.size()==0){
                        layout_zzjx_tag.setVisibility(View.GONE);
                    }
                }
                else
                if (sorttype == 1) {//联赛排序
                    // League sort collects matches into its own vector, so tmpVec stays empty on
                    // this path.
                    Vector<ScoreInfo> filter_data = new Vector<ScoreInfo>();
                    for (int i = 0; i < scoreInfoVec.size(); i++) {
                        ScoreInfo scoreInfo = scoreInfoVec.get(i);
                        if(filter_type==1)////按赛事过滤
                        {
                            if (filter_content_saishi_zzjx != null && !filter_content_saishi_zzjx.equals("")) //判断是否需要按赛事打开过滤
                            {
                                if (filter_content_saishi_zzjx.indexOf(((ScoreInfo) scoreInfo).leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
                                {
                                    filter_data.add(scoreInfo);
                                }
                            }
                            else //未设置过滤内容
                            {
                                filter_data.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==2) {//让分走过滤
                            if (filter_content_rangfeng_zzjx != null && !filter_content_rangfeng_zzjx.equals("")) {
                                if (filter_content_rangfeng_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hrf + "#") < 0)
                                {
                                    filter_data.add(scoreInfo);
                                }
                            }
                            else
                            {
                                filter_data.add(scoreInfo);
                            }
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hdx + "#") < 0)
                                    filter_data.add(scoreInfo);
                            }
                            else
                                filter_data.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).startPanKouInfo_full.hcb + "#") < 0)
                                    filter_data.add(scoreInfo);
                            } else
                                filter_data.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + ((ScoreInfo) scoreInfo).country_name + "#") < 0)
                                    filter_data.add(scoreInfo);
                            }
                            else
                                filter_data.add(scoreInfo);
                        }
                        else if (filter_type == 6) {//时间过滤
                            if (filter_content_shijian_zzjx != null && !filter_content_shijian_zzjx.equals(""))//判断是否包含搜索
                            {
                                String shijian_str=MarketUtils.JiSuanShiJian(scoreInfo.status, scoreInfo.ss);
                                if (filter_content_shijian_zzjx.indexOf(shijian_str) < 0)
                                    filter_data.add(scoreInfo);
                            }
                            else
                                filter_data.add(scoreInfo);
                        }

                    }
                    initScoreInfos(filter_data);
                    //目前正在展示数据丢失则重新加载，从充分展开数据单元索引位置或者0索引位置开始加载
                    int firstPosition = mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition();
                    // Same reset rule as the time sort: a first visible position past the rebuilt
                    // list restarts paging at 0 with a new adapter.
                    if (firstPosition > scoreInfoVec_show.size())
                    {
                        currentIndex_zzjx = 0;//第一页第一个索引
                        adapter_zzjx =null;//重新加载一个
                    }

                    //为填充列表做准备
                    if (adapter_zzjx == null) {
                        adapter_zzjx = new ZhengzaiJinxingAdapter();
                        list_race_zzjx.setAdapter(adapter_zzjx);
                    } else
                        adapter_zzjx.notifyDataSetChanged();

                    if (scoreInfoVec_show == null || scoreInfoVec_show.size() == 0) {
                        layout_zzjx_tag.setVisibility(View.GONE);
                    }
                }
            }
            // Runs after every branch above, including a mode branch whose result was empty.
            updateSuspensionBar_zzjx();//更新悬浮标题栏
        }
        else {
            tv_zzjx_msg.setVisibility(View.GONE);
        }
    }
}
