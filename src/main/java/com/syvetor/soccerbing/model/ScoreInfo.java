package com.syvetor.soccerbing.model;

import java.util.Vector;

/**
 * 状态,主队名,客队名,进球比分11,全场盘口-亚盘,全场盘口-大小,半场盘口-亚盘,半场盘口-大小,收藏
 */
public class ScoreInfo {
    public String country_first; //国家拼音首字母
    public int country_id;//国家id
    public String country_name; //国家名
    public int id;//场次id
    public String leagueFullName;//"欧洲- 欧冠联赛"
    public String league_first ;//联赛拼音首字母
    public String leagueName; //联赛名
    public int leagueId;
    public int host_paiming;
    public int guest_paiming;
    /**
     * These int flags read 0 both when off and when never set.
     */
    public int live; //直
    public int jingcai; //竞
    public int zucai; //足
    public int xiaoqiu; //小球
    public int daqiu;
    public int heh; //和
    public int danchang; //单场
    public int juesha; //绝
    public int rcn;
    public int focus;//是否球队置顶
    public int is_faved;//收藏，1-收藏，0-没收藏
    public int is_zhanyi; //战意提示 0/1
    public int host_id; //主队id
    public String host_name; //主队名
    public String ss; //进销比分
    public String guest_name; //客队名
    public int guest_id; //客队id
    public String race_time; //开赛时间
    public String status; //赛事状态 （开赛后为状态，其它为时间，如40：13）
    /**
     * These booleans default to false for each new instance.
     */
    public boolean hostgoal; //主队是否进球
    public boolean guestgoal; //客队是否进球
    public boolean hostcorner; //主队是否有角球
    public boolean guestcorner; //客队是否有角球
    /**
     * Pankou objects stay null until assigned, so check them before reading odds.
     */
    public PanKouInfo livePanKouInfo_full; //进行中盘口全场
    public PanKouInfo livePanKouInfo_half; //进行中盘口半场
    public PanKouInfo startPanKouInfo_full; //开赛时全场盘口
    public PanKouInfo startPanKouInfo_half; ////开赛时半场盘口
    public RealLiveInfo realLiveInfo; //实时直播信息
    public EventsgraphInfo eventsgraphInfo; //赛事图表信息
    public Vector<EventsInfo> eventsInfoVec; //赛事事件信息
    public boolean isTag;
    /**
     * The only field here that defaults to true, so a new instance is shown unless it is cleared.
     */
    public boolean isShow = true;
}
