/*
 * Gathers one match into a single serializable object: nested team, coach, player and league
 * records, RaceInfo counters, odds histories, trend snapshots and event lists. There are no
 * methods, so callers fill the public fields and read them back. Int flags such as is_started
 * default to 0, and every List or Vector stays null until it is assigned, so readers must check
 * for null. Java serialization walks every non-null field, so each referenced object and each
 * collection element must itself be serializable.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * 独立赛事model
 */
public class RaceViewInfo implements Serializable {
    public int id;
    public int focus;
    public int important;
    public int is_new_user;
    public int has_trend;
    public int post_laba_qiubi;
    public int is_no_comments;
    public int is_faved;
    public String ss;
    public String race_time;
    public String status;
    public int is_started; //0 未开赛 1 已开赛
    public int ss_ta;
    public LeaguesInfo leaguesInfo;
    public TeamInfo hostTeamInfo;
    public TeamInfo guestTeamInfo;
    public CoachInfo coachInfo_host;
    public CoachInfo coachInfo_guest;
    public PlayerInfo most_valuable_player_guest;
    public PlayerInfo most_valuable_player_host;
    public List<RaceStatsInfo> raceStatsInfoList;
    public RaceTagRate racetagrate;
    public int host_pm;
    public int guest_pm;
    /**
     * Vector methods are synchronized one call at a time. Iterating while another thread adds
     * elements still needs an external lock on the vector.
     */
    public Vector<DiaryInfo> league_all;
    public Vector<DiaryInfo> host_all;
    public Vector<DiaryInfo> guest_all;
    public Vector<DiaryInfo> team_fight_all;
    public Vector<LineupsInfo> host_lineup;
    public Vector<LineupsInfo> guest_lineup;
    /**
     * These are three separate RaceInfo objects, each with its own host and guest counters, so
     * changing one does not change the others.
     */
    public RaceInfo raceInfo_data;
    public RaceInfo raceInfo_half;
    public RaceInfo raceInfo_end;
    public EventsgraphInfo eventsgraphInfo; //赛事图表信息
    public BaiJiaInfo baijia_data;
    public LineupsInfo_1 lineupsInfo_guest;
    public LineupsInfo_1 lineupsInfo_host;
    public Vector<EventsInfo> eventsInfoVec; //赛事事件信息
    public Vector<VideoInfo> videoInfoVec; //视频信息
    /**
     * Each odds kind appears as a pair of vectors, a half_ one and a full one, with the same
     * element type. Either vector may be null on its own.
     */
    public Vector<SPFBetSPInfo> half_spfBetSPVec; //半场胜平负
    public Vector<SPFBetSPInfo> spfBetSPVec; //胜平负
    public Vector<RangFenSPInfo> half_rangfenSPVec; //半场让分 亚盘
    public Vector<RangFenSPInfo> rangfenSPVec; //让分 亚盘
    public Vector<DaXiaoSPInfo> half_daxiaoSPVec; //半场大小
    public Vector<DaXiaoSPInfo> daxiaoSPVec; //大小
    public Vector<CornerSPInfo> half_cornerSPVec; //半场角球
    public Vector<CornerSPInfo> cornerSPVec; //角球
    public Vector<ShiJianFenXiInfo> shijianfenxiVec; //时间分析
    public Vector<Long> timeVec; //数据更新时间
    /**
     * These three RacePlus vectors and the single racePlus field below are independent, and
     * nothing here keeps them in step.
     */
    public Vector<RacePlus> trendVec_1st; //上半场走势
    public Vector<RacePlus> trendVec_2nd; //下半场走势
    public Vector<RacePlus> trendVec; //走势
    public RaceBefore raceBefore;
    /**
     * There are four PanKouInfo slots, full and half, each with a _first variant, and any of them
     * may be null.
     */
    public PanKouInfo panKouInfo_full;
    public PanKouInfo panKouInfo_half;
    public PanKouInfo panKouInfo_full_first;
    public PanKouInfo panKouInfo_half_first;
    public RaceCompare raceCompare;
    public RacePlus racePlus;
    public RaceRealtime raceRealtime;
    public Vector<CommentInfo> labaCommentVec; //热门看盘评论
    public int has_inplay_comments;
    public int can_view_animate;
    public int has_animate;
    public int can_view_race;
    public int has_inplay;
    public int is_closed;
    public int has_baijia;
    public int have_enough_history;
    /**
     * The same TMSubsInfo type backs the six lists below, which are split by the kind in their
     * names and by side.
     */
    public List<TMSubsInfo> subsInfos_guest; //更换球员信息
    public List<TMSubsInfo> subsInfos_host; //更换球员信息
	public List<TMSubsInfo> goalsInfos_guest; //进球信息
    public List<TMSubsInfo> goalsInfos_host; //进球信息
	public List<TMSubsInfo> cardsInfos_guest; //红黄牌信息
    public List<TMSubsInfo> cardsInfos_host; //红黄牌信息
    public List<PlayerInfo> missing_playerList_guest;
    public List<PlayerInfo> missing_playerList_host;
}
