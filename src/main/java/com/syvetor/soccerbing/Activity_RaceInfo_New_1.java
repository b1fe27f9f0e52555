package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.syvetor.soccerbing.chart.ChartView;
import com.syvetor.soccerbing.chart.ChartView_2nd;
import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_ChoisePanLuCount;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateComment;
import com.syvetor.soccerbing.common.Dialog_YongHuYinDao;
import com.syvetor.soccerbing.common.JSInvokeClass;
import com.syvetor.soccerbing.common.JingCaiComparator;
import com.syvetor.soccerbing.common.PopWindow_RaceView_ZhiBo_TiShi;
import com.syvetor.soccerbing.common.RaceStatsComparator;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbLabaComment;
import com.syvetor.soccerbing.model.BaiJiaDetailInfo;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CoachInfo;
import com.syvetor.soccerbing.model.Coach_Record_Against;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.CornerSPInfo;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JiFenBangInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.LineupsInfo;
import com.syvetor.soccerbing.model.PanLuInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PlayerInfo;
import com.syvetor.soccerbing.model.RacePlus;
import com.syvetor.soccerbing.model.RaceStatsInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.model.ShiJianFenXiInfo;
import com.syvetor.soccerbing.model.TMSubsInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.model.TrendInfo;
import com.syvetor.soccerbing.model.VideoInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.net.Request_Baijia_Details;
import com.syvetor.soccerbing.net.Request_Baijia_Summary;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_BuyRace;
import com.syvetor.soccerbing.net.Request_CommentReport_Race;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_JingCaiList;
import com.syvetor.soccerbing.net.Request_Jingcai_Follow;
import com.syvetor.soccerbing.net.Request_LeagueJifen;
import com.syvetor.soccerbing.net.Request_QueryComment;
import com.syvetor.soccerbing.net.Request_QueryJingCaiStats;
import com.syvetor.soccerbing.net.Request_RaceView;
import com.syvetor.soccerbing.net.Request_RaceViewHistory;
import com.syvetor.soccerbing.net.Request_RaceView_PanLuHistory;
import com.syvetor.soccerbing.net.Request_RaceView_Update;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_UserBlock;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.refreshview.XRefreshContentViewBase;
import com.syvetor.soccerbing.refreshview.XRefreshView;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This activity is its own click listener and its own refresh/load-more listener for the
 * SwipeRecyclerView lists. All state below is per-instance, so it lives only as long as this
 * activity object.
 *
 * Race detail screen. Network replies arrive as messages on handler, each msg.what code naming one
 * result. The visible tab is tracked in index and its sub-tab fields.
 *
 * Match detail screen whose top-level tabs are selected by index 1 to 6 (zhibo, shuju, zhishu,
 * siheyi, jingcai, comment, going by the views isTop checks). Most tappable views in initView
 * register this activity as their click listener, so onClick must handle every one of those ids.
 *
 * Match detail screen. It is driven by a single RaceViewInfo, and every field in the main header
 * is mirrored into a *_donghua twin.
 *
 * Fills in the odds panel views (handicap, over/under, corners, win/draw/lose and the baijia data),
 * coloring each row according to its trend.
 *
 * Match detail screen. The methods here fill the trend tab with up to four charts, each comparing
 * a host-side and a guest-side vector of TrendInfo.
 *
 * Match detail screen. The part shown here builds the lineup tab either as a formation pitch with
 * player positions, or as a two-column list of names split into starters and bench.
 *
 * Builds the lineup and bench views for the match screen. The team shown is picked by
 * index_zhenrong_tm, and every helper below reads that same field, so it must be set before any of
 * them runs.
 *
 * Holds one trend series per stat and side. The h vectors are filled from host_ fields and the g
 * vectors from guest_ fields.
 *
 * Screen showing one race's detail. The panlu fields choose which past matches of each team are
 * listed.
 *
 * Race detail screen; it handles clicks and the swipe list's refresh and load callbacks.
 *
 * Race detail screen. It switches between the data view and the animation view, and loads league
 * standings, pan-road history and other race data on background threads. Results go to the handler
 * as message codes.
 *
 * Match detail screen. The top-level tab is held in index, and each tab keeps its own sub-tab
 * index. Sub-tab indexes are never reset on a tab switch, so going back to a tab restores the
 * sub-tab last used there.
 *
 * Race detail screen. Its list is driven by ZhiBoAdapter and the data held below.
 *
 * Race-info screen: holds the screen's state fields and the adapter that binds odds rows
 * to their views for each selected odds category.
 *
 * Race detail screen. Broadcasts from other screens reset paging state and reload comments or
 * handicap-record data here. Comment actions that need an account first send a user without a
 * token to the login screen.
 *
 * Shows a race's pick lists. jingcaiVec_shoufei backs JingcaiAdapter and jingcaiVec_guanzhu backs
 * JingcaiGuanZhuAdapter.
 *
 * Race detail screen; its nested adapter renders the jingcai statistics rows for the race in
 * raceViewInfo.
 *
 * Match screen whose comment list binds comments, betting tips and ad rows, and supports
 * pull-to-refresh and load-more through SwipeRecyclerView.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * Compared with raceViewInfo.status to pick a fixed chart length in setView_zhibo_zoushi.
     */
    private String quan, chu, ji, ban;
	/**
	 * Null or empty means no logged-in user.
	 */
	// 保存token
    private String token, leagueName;
    private String trx_id;
	// 赛事id
    private int race_id, round_num;
    private int has_jingshengqiu_data;
	// 最近一次更新的时间
    private long update_time;

    private int total_jingcai_guanzhu, total_jingcai_shoufei, has_jinqiu_data;
	/**
	 * Must be set before the siheyi view or data tabs 2 to 4 are shown with a token, because those
	 * branches read it without a null check.
	 */
    /**
     * Must be set before setView_shuju_panmian runs, which reads its panKouInfo and baijia fields
     * with no null checks.
     */
    /**
     * 数据源
     */
	/**
	 * Must hold hostTeamInfo and guestTeamInfo whenever either history list has records, since
	 * every record is matched against their ids.
	 */
	// 赛事实体
	/**
	 * Source for the comparison, MVP, missing-player and coach rows.
	 */
    /**
     * Read by GetItemCount on every count request, so it must be assigned before the adapter is
     * queried with in-range selectors.
     */
    /**
     * The adapter reads its rows from this object's eight odds lists, four full-match and four
     * half-time, using the bound position as the index.
     */
    private RaceViewInfo raceViewInfo;
    private PanLuInfo panluInfo_host, panluInfo_guest, panluInfo_duibi;

    /**
     * 8000 ms is 8 seconds between timer ticks. The unit is part of the name, so a new value must
     * also be in milliseconds, for example 5000 for 5 seconds.
     */
    private static final long TIMER_INTERVAL_MS = 8000;
    /**
     * 0x7fffffff equals Integer.MAX_VALUE, the largest int. A Handler tells messages apart only by
     * this what code, so no other message sent to the same Handler may reuse it.
     */
    private static final int WHAT_TIMER = 0x7fffffff;
	// 保存shareperferences
	/**
	 * Read for "is_vip" to decide whether ad rows show their image.
	 */
    private SharedPreferences sp;
    /**
     * Pixel width of the screen, used as the base for the pitch size. It must be set before the
     * pitch view is built.
     */
	/**
	 * Width passed to DrawTimeBase_2 to size each row's timeline.
	 */
	/**
	 * Full width in pixels used to size the win, draw and lose bars; while it is 0, every bar gets
	 * width 0.
	 */
    private int ScreenWidth;

    private ImageView img_donghua_loading, img_gunqiu;


    private DbLabaComment dbLabaComment;

    private RelativeLayout layout_all;
    /**
     * zhibo_zoushi ---------------------------------------------------
     **/
    private XRefreshView layout_refresh;
    private LinearLayout layout_refresh_1;
	// 动画布局
    private LinearLayout layout_donghua;

    private View img_siheyi, img_shuju, img_jingcai, img_zhibo, img_comment;
//走势面
    private ImageView img_zoushi_banquan, img_race_siheyi;

    /**
     * Each Vector method is synchronized on its own. A compound step such as checking size() and
     * then calling get() is not atomic, so it needs an outer lock if another thread can change the
     * Vector in between.
     */
	// 竞猜统计信息
	/**
	 * Rows of the statistics list; adapter position n binds element n.
	 */
    private Vector<JingCaiStatInfo> jingcaiStatVec;

    private TextView tv_chupan, tv_fadongtai, tv_jishipan, tv_caibisai, tv_bifen, tv_bifen_donghua, tv_gc, tv_hc, tv_gc_donghua, tv_hc_donghua, tv_guestteam, tv_hostteam, tv_guestteam_donghua, tv_hostteam_donghua, tv_gr, tv_gy, tv_hr, tv_hy;
    private TextView tv_shijian, tv_guest_p, tv_host_p, tv_shijian_donghua, tv_guest_p_donghua, tv_host_p_donghua, tv_guest_attack_lishi, tv_host_attack_lishi;
    private TextView tv_guest_danger_lishi, tv_host_danger_lishi, tv_guest_shotongoal_lishi, tv_guest_shotoffgoal_lishi, tv_host_shotongoal_lishi, tv_host_shotoffgoal_lishi;
    private TextView tv_league_focus_rate, tv_league_da_rate, tv_guest_da_rate, tv_host_da_rate, tv_league_xiao_rate, tv_guest_xiao_rate, tv_host_xiao_rate, tv_guest_focus_rate, tv_host_focus_rate;
//球队实力数据面
    private TextView tv_goal_inplay_shiji, tv_goal_inplay, tv_goal_inplay_title, tv_goal_initial_shiji, tv_goal_initial;
    private TextView tv_guest_attack, tv_guest_danger, tv_guest_shotongoal, tv_guest_shotoffgoal, tv_host_attack, tv_host_danger, tv_host_shotongoal, tv_host_shotoffgoal;
    private TextView tv_guest_goal_rate, tv_guest_defend_rate, tv_guest_shoton_rate, tv_host_goal_rate, tv_host_defend_rate, tv_host_shoton_rate;

    private View view_guest_attack, view_guest_attack_lishi, view_guest_danger, view_guest_danger_lishi, view_guest_defend_rate, view_guest_goal_rate, view_guest_qiuquan;

    private TextView tv_guest_qiuquan, tv_host_qiuquan;
//	    主队阵型文字
//	    客队阵型文字
    private TextView tv_zhenxing_guest, tv_zhenxing_host;
    private TextView tv_zoushi_attack_gn, tv_zoushi_danger_gn, tv_zoushi_shoton_gn, tv_zoushi_shotoff_gn, tv_zoushi_attack_hn, tv_zoushi_danger_hn, tv_zoushi_shoton_hn, tv_zoushi_shotoff_hn;
    //各种图表的文字
    /**趋势图片**/
    private TextView tv_title_attack, tv_title_danger, tv_title_shoton, tv_title_shotoff;

    private TextView tv_message, tv_spf_kaipan_win, tv_spf_kaipan_level, tv_spf_kaipan_lose;

    private LinearLayout layout_zhibo_events, layout_zhibo_zoushi;
    /**
     * Baijia maximum host, tie and guest values. They are shown only when has_baijia is 1.
     */
    /**
     * Baijia minimum host, tie and guest values, under the same condition as the maximums.
     */
    private TextView tv_spf_baijia_win_max, tv_spf_baijia_win_min, tv_spf_baijia_lose_max, tv_spf_baijia_lose_min, tv_spf_baijia_level_max, tv_spf_baijia_level_min;
    /**
     * Win, level and lose odds. Both rows come only from the full infos, never from the half ones.
     */
    private TextView tv_spf_linchang_win, tv_spf_linchang_lose, tv_spf_linchang_level;

    private ImageView img_zhibo_tishi, btn_siheyi_banquan;

    private ImageView img_ad_fenxi, img_ad_jingcai, img_ad_zhibo, img_ad_zhishu, img_ad_siheyi;
    private ImageView img_ad_fenxi_close, img_ad_jingcai_close, img_ad_zhibo_close, img_ad_zhishu_close, img_ad_siheyi_close;
    /**
     * There is one adapter per siheyi market, and only one at a time is attached to
     * listview_siheyi.
     */
    private SiHeYiAdapter siheyiAdapter_corner, siheyiAdapter_daxiao, siheyiAdapter_rangqiu, siheyiAdapter_spf;

    private LinearLayout layout_zoushi_shoton, layout_zoushi_shotoff;

    private ListView listview_baijia_all, listview_baijia_detail, listview_baijia_company;
    private BaiJiaZhiShuAllAdapter baijiaallAdapter;
    private BaiJiaZhiShuDetailAdapter baijiadetailAdapter;
    private BaiJiaCompanyAdapter baijiacompanyAdapter;

    private LinearLayout layout_host_jiaozhanlishi, layout_host_jinqi, layout_host_corner, layout_host_1, layout_host;
    private LinearLayout layout_guest_jiaozhanlishi, layout_guest_jinqi, layout_guest_corner, layout_guest_1, layout_guest;
	// 数据-指数-细节页面的布局
    /**
     * 指数 --------------------------------------
     **/
    private LinearLayout layout_zhishu, layout_zhishu_detail, layout_zhishu_all;

    private LinearLayout layout_zhishu_data_info, layout_zhishu_data, layout_zhishu_data_noinfo, layout_zhishu_data_userlogin, layout_zhishu_rangqiu, layout_zhishu_spf, layout_zhishu_daxiaoqiu, layout_zhishu_userunlogin, layout_zhishu_vip;

    private LinearLayout layout_zoushi_attack_chart, layout_zoushi_danger_chart, layout_zoushi_shoton_chart, layout_zoushi_shotoff_chart;
    //布局
    /**
     * Section containers. The method below toggles each one between VISIBLE and GONE on every
     * call.
     */
    private LinearLayout container, layout_panmian_daxiao, layout_panmian_spf, layout_panmian_rangqiu, layout_panmian_corner, layout_panmian_baijia_data;

    private TextView tv_zhishu_rangqiu, tv_zhishu_spf, tv_zhishu_daxiaoqiu;

    private RelativeLayout layout_siheyi_info, layout_shijianzhou;

    private LinearLayout layout_zhibo_zhenrong, layout_zhibo_shipin, layout_zhibo_noinfo, layout_zhibo_jifenbang_noinfo, layout_zhibo_zhenrong_noinfo, layout_zhibo_zoushi_noinfo;

    private LinearLayout layout_comment_noinfo, layout_jingcai_noinfo, layout_panlu_noinfo, layout_siheyi_noinfo, layout_shuju_noinfo, layout_duizhen_noinfo, layout_shuju_lishi_noinfo;
	// 评论列表
    private SwipeRecyclerView listview_zhibo, listview_siheyi, listview_comment, listview_jingcai_guanzhu, listview_jingcai_mianfei, listview_jingcai_shoufei;
    private ListView listview_panlu;
    private ExpandableListView listview_shuju_lishi;
    //	阵容
    private ScrollView scrollview_jifen, scrollview_zhibo_zhenrong, scrollview_zhibo_zoushi, scrollview_shuju_jibenmian, scrollview_shuju_shujumian, scrollview_shuju_panmian;

    private WrapContentLinearLayoutManager mLayoutManager_zhibo, mLayoutManager_siheyi, mLayoutManager_jingcai_mianfei, mLayoutManager_jingcai_guanzhu, mLayoutManager_jingcai_shoufei;
    private LinearLayoutManager mLayoutManager_comment;

    private SwipeRefreshLayout mSwipeRefreshWidget_zhibo, mSwipeRefreshWidget_siheyi, mSwipeRefreshWidget_comment, mSwipeRefreshWidget_jingcai_mianfei, mSwipeRefreshWidget_jingcai_guanzhu, mSwipeRefreshWidget_jingcai_shoufei;
    /**
     * zhibo --------------------------------------------------
     **/
    /**
     * shuju -------------------------------------------------
     **/
    /**
     * siheyi --------------------------------------------------------
     **/
    /**
     * jingcai -----------------------------------------
     **/
    private LinearLayout layout_zhibo, layout_siheyi, layout_shuju, layout_jingcai, layout_qiuquan, layout_hr, layout_gy;
	// 赛事信息放置数据的布局
    private LinearLayout layout_zhibo_data, layout_teaminfo, layout_zoushi_attack, layout_zoushi_danger;
    private LinearLayout layout_zhenrong_tm_host, layout_zhenrong_tm_guest;
    private RelativeLayout layout_zhenrong_tm_host_start, layout_zhenrong_tm_guest_start, layout_zhibo_zoushi_data;
    private LinearLayout layout_siheyi_data, layout_jifen_content, layout_shuju_lishi;
	//数据
    private LinearLayout layout_shuju_userunlogin, layout_shuju_vip, layout_siheyi_userlogin, layout_siheyi_userunlogin, layout_siheyi_vip;
    private LinearLayout layout_jingcai_userlogin, layout_jingcai_userunlogin, layout_jingcai_guanzhu_data, layout_jingcai_shoufei_data, layout_jingcai_mianfei_data;

    private LinearLayout layout_comment_bottom, layout_comment, layout_fabiaopinglun;
    private RelativeLayout layout_comment_laba, layout_comment_data;
    private LinearLayout layout_siheyi_rangfen, layout_siheyi_daxiao, layout_siheyi_corner, layout_siheyi_spf, layout_siheyi_bodong;
	//竞猜
    private LinearLayout layout_zhibo_zhenrong_tm, layout_zhibo_zhenrong_data, layout_zhenrong_tm_host_subs, layout_zhenrong_tm_host_subs_info, layout_zhenrong_shoufa, layout_zhenrong_tibu, layout_zhenrong_tm_guest_subs, layout_zhenrong_tm_guest_subs_info, layout_jingcai_data, layout_jingcai_guanzhu, layout_jingcai_mianfei, layout_jingcai_shoufei;
    /**
     * Half-time handicap views. Each row is host odds (hrfsp), line (hrf) and guest odds (grfsp).
     * The linchang row reads panKouInfo_half and the kaipan row reads panKouInfo_half_first.
     */
    private TextView tv_rangqiu_half_kaipan_pankou, tv_rangqiu_half_kaipan_host, tv_rangqiu_half_kaipan_guest, tv_rangqiu_half_linchang_pankou, tv_rangqiu_half_linchang_host, tv_rangqiu_half_linchang_guest, tv_zhibo_zhenrong;
    /**
     * Half-time over/under views. Each row is dayu odds (hdxsp), line (hdx) and xiaoyu odds
     * (gdxsp).
     */
    private TextView tv_daxiao_half_kaipan_pankou, tv_daxiao_half_kaipan_dayu, tv_daxiao_half_kaipan_xiaoyu, tv_daxiao_half_linchang_pankou, tv_daxiao_half_linchang_dayu, tv_daxiao_half_linchang_xiaoyu;
    /**
     * Half-time corner views. Each row is dayu odds (hcbsp), line (hcb) and xiaoyu odds (gcbsp).
     */
    private TextView tv_corner_half_kaipan_pankou, tv_corner_half_kaipan_dayu, tv_corner_half_kaipan_xiaoyu, tv_corner_half_linchang_pankou, tv_corner_half_linchang_dayu, tv_corner_half_linchang_xiaoyu;
    /**
     * Full-time handicap views, with the same row layout filled from panKouInfo_full and
     * panKouInfo_full_first.
     */
    private TextView tv_rangqiu_full_kaipan_pankou, tv_rangqiu_full_kaipan_host, tv_rangqiu_full_kaipan_guest, tv_rangqiu_full_linchang_pankou, tv_rangqiu_full_linchang_host, tv_rangqiu_full_linchang_guest, tv_zhishu;
    /**
     * Full-time over/under views, with the same layout filled from the full infos.
     */
    private TextView tv_daxiao_full_kaipan_pankou, tv_daxiao_full_kaipan_dayu, tv_daxiao_full_kaipan_xiaoyu, tv_daxiao_full_linchang_pankou, tv_daxiao_full_linchang_dayu, tv_daxiao_full_linchang_xiaoyu, tv_zhishu_title_1, tv_zhishu_title_2, tv_zhishu_title_3;
    /**
     * Full-time corner views, with the same layout filled from the full infos.
     */
    private TextView tv_corner_full_kaipan_pankou, tv_corner_full_kaipan_dayu, tv_corner_full_kaipan_xiaoyu, tv_corner_full_linchang_pankou, tv_corner_full_linchang_dayu, tv_corner_full_linchang_xiaoyu;
    private TextView tv_fabiaopinglun, tv_comment, tv_shuju_shujumian, tv_shuju_jibenmian, tv_zhibo, tv_zhishu_signup, tv_zhishu_login, tv_shuju_login, tv_shuju_signup;
    private TextView tv_siheyi, tv_comment_msg, tv_siheyi_rangfen, tv_siheyi_daxiao, tv_siheyi_corner, tv_siheyi_spf, tv_siheyi_bodong;
    private TextView tv_shuju_lishishuju, tv_pay_vip, tv_pay_vip_siheyi, tv_pay_danchang, tv_pay_danchang_siheyi, tv_pay_vip_zhishu, tv_pay_danchang_zhishu, tv_jingcai;
    private TextView tv_jingcai_guanzhu, tv_jingcai_mianfei, tv_jingcai_shoufei, tv_shuju_lishi;
    private TextView tv_laba_name, tv_laba_time, tv_laba_content, tv_laba_zhankai;
    /**
     * zhenrong_tm ----------------------------------------------------
     **/
    private TextView tv_race_siheyi_1, tv_race_siheyi_2, tv_race_siheyi_3, tv_zhibo_zhenrong_tm_host, tv_zhibo_zhenrong_tm_guest;

    private ImageView img_round, img_refresh_comment;

    private TextView tv_zhishu_detail_title_1, tv_zhishu_detail_title_2, tv_zhishu_detail_title_3;

    private RelativeLayout layout_zhibo_events_data;
    private LinearLayout layout_zhibo_shipin_data;

    private ImageView img_comment_jingcai, img_comment_follow, img_comment_report;

    private TextView tv_zhibo_zoushi, tv_shuju, tv_zhibo_shipin, tv_zhibo_events, tv_corner_initial_shiji, tv_corner_initial, tv_corner_inplay_shiji, tv_corner_inplay_title;
    private TextView tv_corner_inplay;

    private TextView tv_duizheng_noinfo_msg, tv_jingcai_msg, tv_shuju_noinfo;

    private TextView tv_jingcai_login, tv_jingcai_signup, tv_siheyi_login, tv_siheyi_signup;

    private LinearLayout layout_shuju_lishishuju_data, layout_shuju_jibenmian_data, layout_shuju_lishi_data, layout_shuju_data;
    private LinearLayout layout_shuju_jibenmian, layout_shuju_shujumian, layout_shuju_shujumian_data, layout_shuju_lishishuju, layout_shuju_lishi_info, layout_shuju_jiaozhanlishi, layout_shuju_shujuduibi;
    private LinearLayout layout_shujumian_rate, layout_shujumian_shijianfenxi, layout_shujumian_shijianfenxi_content;

    private View img_zhishu;
	// 积分排行
    private Vector<TeamInfo> jifenVec;
    /**
     * HashMap is not synchronized. If more than one thread reads and writes it, that access needs
     * outside locking. It accepts a null key and null values.
     */
	/**
	 * This map is keyed by group name, and each value is that group's teams in display order.
	 */
	private HashMap<String, Vector<TeamInfo>> hashMap_jifen;	// Title  TeamInfo

    private LinearLayout layout_duizhen;

    /**
     * A Handler delivers messages and posted Runnables on the Looper thread it was bound to when
     * created. Work that touches views from another thread has to go through such a Handler,
     * because Android views may only be changed on the main thread.
     */
	/**
	 * Receives either a CommentInfo to display or a String status from ShowLaBaThread.
	 */
    private Handler mLabaHandler;
    private ShowLaBaThread mLabaThread;
    /**
     * The map is keyed by boxed Integer. Lookups compare with equals(), so an int key of the same
     * value finds the entry.
     */
	/**
	 * This map is keyed by round order. Each value is a list of ties, and each tie holds one or
	 * two leg matches.
	 */
	private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai; // 轮次 -> 对阵组
    /**
     * labaDataVec and commentInfoVec both hold CommentInfo but are separate fields, so clearing or
     * refilling one does not change the other.
     */
    private Vector<CommentInfo> labaDataVec;
	// 广告信息（按位置分组）
    private HashMap<String, Vector<PictureInfo>> advertHashMap;//广告图片
	/**
	 * These are 0/1 switches. Only the value 1 turns on the multi-group headers and the two
	 * optional columns.
	 */
    private int is_multiview;
    /**
     * childVec is a Vector of Vectors. Each inner Vector can have its own length, and an empty
     * inner Vector is allowed.
     */
	private Vector<Vector<DiaryInfo>> childVec;// 子分类
//数据面－历史统计面
	private Vector<String> groupVec;// 组标题
    private ExpandableAdapter lishiAdapter;

    private CommentAdapter commentAdapter;
    private Vector<CommentInfo> commentInfoVec;//评论

    private JingCaiStatAdapter jingcaistatAdapter;
    private JingcaiAdapter myjingcaiAdapter_shoufei;
    private JingcaiGuanZhuAdapter myjingcaiAdapter_guanzhu;
	// 盘路数据列表
    private PanLuDataAdapter panluAdapter;
    /**
     * Vector<CuptreeInfo> here holds a single level. The map on hashMap_taotaisai holds
     * Vector<Vector<CuptreeInfo>>, which is a different shape.
     */
	private Vector<CuptreeInfo> cuptreeVec;						// 杯赛树数据
    private DSApplication application;
	//竞猜关注
    private Vector<JingCaiInfo> jingcaiVec_guanzhu;
    private Vector<JingCaiInfo> jingcaiVec_shoufei;

    /**
     * The four panlu history vectors are separate fields of the same element type. Filling
     * panluHistoryVec_show does not change the other three unless code copies between them.
     */
	// 赛事pan路历史
    private Vector<DiaryInfo> panluHistoryVec;
	// 盘路历史记录
    private Vector<DiaryInfo> panluHistoryVec_guest;//客队


    private Vector<DiaryInfo> panluHistoryVec_host;//主队
    private Vector<DiaryInfo> panluHistoryVec_show;
    /**
     * These stay null until the summary is fetched. The zhishu tab queries again while either one
     * is null and reuses both once both are set.
     */
	// 百家指数：初盘、即时
    private Vector<BaiJiaInfo> baijiaVec_jishi, baijiaVec_chupan;

    /**
     * Changes made through a SharedPreferences.Editor are not stored until commit() or apply() is
     * called. commit() writes synchronously and returns a boolean; apply() writes in the
     * background and returns nothing.
     */
    private SharedPreferences.Editor editor;

    /**
     * Both values are double, so arithmetic follows binary floating point. For example, 0.1 + 0.2
     * yields 0.30000000000000004, not 0.3, so an exact == comparison with a decimal literal can
     * fail.
     */
    /**
     * Coin balance, mirrored into preferences as a float under chongzhi_qiubi.
     */
    private double buyMoney, chongzhi_qiubi;
    private MyBroadcastReciver myReceiver;
    /**
     * Any Context stored in a field stays reachable as long as this activity object is reachable.
     */
    /**
     * Used for the dip-to-pixel conversion, so it must be set before either trend method runs.
     */
	/**
	 * Glide loads are bound to this context.
	 */
	// 保存上下文
    private Context _context;
    private View view_guest_shotoffgoal;
    private View view_guest_shotoffgoal_lishi;
    private View view_guest_shoton_rate;
    private View view_guest_shotongoal;
    private View view_guest_shotongoal_lishi;
    private View view_host_attack;
    private View view_host_attack_lishi;
    private View view_host_danger;
    private View view_host_danger_lishi;
    private View view_host_defend_rate;
    private View view_host_goal_rate;
    private View view_host_qiuquan;
    private View view_host_shotoffgoal;
    private View view_host_shotoffgoal_lishi;
    private View view_host_shoton_rate;
    private View view_host_shotongoal;
    private View view_host_shotongoal_lishi;
    private WebView webview_donghua;
	// status value of a race that has not started yet
	/**
	 * Status values compared against raceViewInfo.status. wei puts dashes in every in-play figure,
	 * quan reads the half and end results, and any other value counts as in progress.
	 */
	// status value of a match that has not started yet
    private String wei;
	// 直播赛况
	/**
	 * Backing list for the adapter. An entry carries eventsInfo or pictureInfo depending on its
	 * row type.
	 */
    private Vector<ZhiBoEventInfo> zhiboEventInfoVec;
    // 关注按钮状态
    /**
     * 1 targets the race and 2 targets a diary entry. Read by cases 200 and 201.
     */
	// 关注赛事的状态
    private int favState = 1;
    /**
     * This flag gates the 8-second refresh in timerHandler. While it is false, ticks continue but
     * send nothing.
     */
	// 是否在当前页面
    private boolean isInActivity = false;//当前Activity是否正在前台显示
    /**
     * is_first allows the one-time tab switch in case 100.
     */
    /**
     * Starts false and is set true only in the cases that leave for login, signup or payment
     * screens.
     */
    private boolean is_load_refresh = false;
    private boolean is_first = true;
    /**
     * Selected tab. Tabs 1 and 2 have sub-tabs in index_zhibo and index_shuju, tabs 3 and 4 are
     * single views, tab 5 holds recommendations and tab 6 comments.
     */
    // NOTE: 1直播 2数据 3指数 4四合一 5竞彩 6话题
    /**
     * Top-level tab set in onClick: 1 zhibo, 2 shuju, 3 zhishu, 4 siheyi, 5 jingcai, 6 comment.
     */
    private int index = 1;
    private boolean is_load_raceinfo = false;
    /**
     * Zhibo sub-tab: 1 events, 2 zhenrong, 3 zoushi, 4 shipin. The layout_zhibo case replays this
     * value.
     */
    private int index_zhibo = 1;
    private boolean isLoadZhiBo_events = false;
    private boolean isLoadZhiBo_zhenrong = false;
    private boolean isLoadZhiBo_zoushi = false;
    private boolean isLoadZhiBo_shipin = false;
    private ZhiBoAdapter zhiboAdapter = null;
    /**
     * Starts at 1, so the host tab is shown first.
     */
    // 1 = 主队, 2 = 客队
    /**
     * 1 shows the host side and 2 the guest side. It is changed only by the two tm taps.
     */
    private int index_zhenrong_tm = 1;
    /**
     * 1 shows the trend built by initTrendData, 2 the one built by initTrendData_2nd.
     */
	private int index_zoushi_banquan = 1; //1 全场，2 半场  默认全场
    /**
     * The trend vectors are created up front, so they are never null and start out empty.
     */
    /**
     * Vectors ending in _h are drawn and labelled with the host team, and those ending in _g with
     * the guest team. Each pair feeds one chart section.
     */
    private Vector<TrendInfo> trendVec_shotongoal_h = new Vector<>();
    private Vector<TrendInfo> trendVec_shotongoal_g = new Vector<>();
    private Vector<TrendInfo> trendVec_shotoffgoal_h = new Vector<>();
    private Vector<TrendInfo> trendVec_shotoffgoal_g = new Vector<>();
    private Vector<TrendInfo> trendVec_danger_h = new Vector<>();
    private Vector<TrendInfo> trendVec_danger_g = new Vector<>();
    private Vector<TrendInfo> trendVec_attack_h = new Vector<>();
    private Vector<TrendInfo> trendVec_attack_g = new Vector<>();
    /**
     * The numbers do not follow layout order: lishi 1, jibenmian 2, lishishuju 3, shujumian 4.
     */
	private int index_shuju = 1;  //1:历史 2:基本面 3:历史数据 4:数据面
	/**
	 * Set once tab 2's panel has been built, so it is not built again.
	 */
    private boolean isLoadShuJu_jibenmian = false;
    private boolean isLoadShuJu_panmian = false;
    private boolean isLoadShuJu_shujumian = false;
	/**
	 * setView_shuju only reads this flag, before the tab 1 history query.
	 */
    private boolean isLoadShuJu_lishi = false;
    private int groupIndex = 0;
    private HashMap<Integer, View> lishiHashMap = new HashMap<>();
	// 历史统计
	/**
	 * The host and guest summary figures start at zero and are shown in the first row of their
	 * history group.
	 */
    private int host_count = 0;
	private double host_shenglv = 0;		// 主队胜率
	private double host_daqiulv = 0;		// 主队大球率
	private double host_rangqiushenglv = 0;	// 主队让球胜率
	private double host_danlv  = 0;			// 主队单数率
    private int guest_count = 0;
    private double guest_shenglv = 0.0;
    private double guest_daqiulv = 0.0;
    private double guest_rangqiushenglv = 0.0;
    private double guest_danlv = 0.0;

//赔率指数(监控面)
	// 指数类型：1 胜平负，2 让分，3 大小
    /**
     * 1 spf, 2 rangqiu, 3 daxiaoqiu.
     */
	// 当前指数类型：1 胜平负，2 让分，3 大小
	// 1:胜平负  2:让分  3:大小
	private int index_zhishu = 1; //默认 赔率指数 1 胜负， 2 让球，3 大小
	// 是否在指数细节页面
    private boolean isZhiShuDetail = false;
	// 选择的厂商ID
    private int choise_companyid = 0;
	
	//1 2 3 4
	//SIHEYI
    /**
     * Both selectors start at 1, so until they change, initData tags spfBetSPVec.
     */
    /**
     * 1 spf, 2 rangfen, 3 daxiao, 4 corner.
     */
    /**
     * Valid values are 1 to 4. Any other value makes the list count 0.
     */
	//1胜平负 2让球 3大小球 4角球 半场或全场
    /**
     * Together with siheyi_banquan this picks the one list every row is read from, so change both
     * before refreshing the list, or rows from two lists can be mixed.
     */
	private int index_siheyi = 1;  //1:胜平负 2:让分 3:大小 4:角球
	/**
	 * Only the 胜平负 tab (index_siheyi 1) reads this value.
	 */
	//默认全场 1 半场 2
	//1为全，2为半
    /**
     * Valid values are 1 and 2. Any other value makes the list count 0.
     */
	//1全场  2 半场
	private int siheyi_banquan = 1; //1:全场 2:半场
    /**
     * 1 mianfei, 2 shoufei, 3 guanzhu. Entering the jingcai tab while logged in reruns the query
     * for this sub-tab.
     */
    /**
     * Read only by the ranking badge, where 2 selects MarketUtils.GetUserBangDan_All.
     */
	private int index_jingcai = 1;  //1:免费 2:收费 3:关注
    /**
     * Pages start at 1. Each paid-list request asks for per_page_shoufei items (30).
     */
    private int page_shoufei = 1;
    private int per_page_shoufei = 30;
    /**
     * When a reply arrives, 1, 2 and 4 mean replace the list, and other values mean append.
     */
    /**
     * Reset to 1 each time the shoufei sub-tab is tapped, before its list is queried.
     */
    private int flash_type_shoufei = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制首次加载
    private int page_guanzhu = 1;
    private int per_page_guanzhu = 30;
    private int flash_type_guanzhu = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制首次加载
    private int flash_type_jingcaiStat = 1; // 1正常加载 其他值强制重新加载
    /**
     * Reset to 1 by case 1100 before the list is reloaded.
     */
    //评论
    /**
     * Comment pages start at 1 with 20 per request. min_comment_id, is_comment_type,
     * is_comment_following and comment_view_user_id are sent unchanged with every comment request.
     */
    private int page_comment = 1;
    private int per_page_comment = 20;
	/**
	 * Number of comments the list can hold in total; the footer compares it with
	 * commentInfoVec.size() to decide whether more can be loaded.
	 */
    private int total_comment = 0;
    private int flash_type_comment = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制加载首页
    private boolean mIsRefreshing_comment = false;
    /**
     * Id of the last comment held, or 0 after a reset.
     */
    private int min_comment_id = 0;
    private boolean is_comment_login = false;
    private int is_comment_type = 0;
    private int is_comment_following = 0;
    private int comment_view_user_id = 0; // 查看指定用户的评论
    private boolean is_load_comment = false;


    //比赛数据统计--全部、本赛事
	//盘路数据选择
    private int panlu_race_type = 1;//赛事范围  1表示 全部杯赛联赛 2表示同赛事
	/**
	 * Starts at 2, the value that enables the comparison step in GetDataByPanLuHistory.
	 */
    //盘路类型--全部、主客 1,2
    /**
     * Selects the count-label suffix and whether the duibi row is used. The adapter handles values
     * 1 to 5, and the default 2 is the only value that shows the duibi row.
     */
    private int panlu_type = 2;//主客队条件  1表示主客场不限 2表示主队主场、客队客场 3表示主队客场、客队主场 4表示两队均在主场 5表示两队均在客场
    /**
     * This limit applies to each side, not to the total. With 6, at most 6 host and 6 guest
     * records are listed, 12 rows in all.
     */
    private int panlu_race_count = 6;//胜负盘路线次数
    private int lishishuju_index = 0;
    private HashMap<Integer, View> panlu_hashmap = new HashMap<>();
    private HashMap<Integer, View> panlu_hashmap_host = new HashMap<>();
    private HashMap<Integer, View> panlu_hashmap_guest = new HashMap<>();
	// 动画/数据切换状态：0为数据，1为动画
    private int is_donghua = 0;
    private int is_load_donghua = 0;
    private int laba_hangshu = 0;
    private int is_laba_zhankai = 0;
	/**
	 * Scratch values read by the adapter right after each GetRaceInfo call, so each comment's time
	 * line uses the values for that comment.
	 */
    private String temp_race_status = "";
    private String temp_race_score = "";
    private int laba_comment_index = 0;

    // 定时轮询：比赛进行中且界面可见时，每8秒通知handler刷新一次
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the WHAT_TIMER tick is handled and other codes are ignored. Once
            // isDestroyed is set, no new tick is posted, so the loop ends by itself.
            if (msg.what == WHAT_TIMER && !isDestroyed) {
                // raceViewInfo must be non-null before the first tick arrives. A refresh is
                // requested only while the status equals neither wei nor quan and the screen is
                // flagged as shown.
                if (!raceViewInfo.status.equals(wei)
                        && !raceViewInfo.status.equals(quan)
                        && isInActivity) {
                    // A fresh Message is built on every tick because a Message must not be sent
                    // again once it has been queued.
                    Message message = new Message();
                    message.what = 2000;
                    handler.sendMessage(message);
                }
                // The next tick is posted even when no refresh was sent. Polling therefore keeps
                // running while the status matches wei or quan or the screen is hidden, and
                // refreshes resume as soon as the conditions hold again.
                this.sendEmptyMessageDelayed(WHAT_TIMER, TIMER_INTERVAL_MS);
            }
        }
    };

    /**
     * Replies land here by msg.what. A Handler built without a Looper binds to the looper of the
     * thread that constructs it, here the one creating the activity, so the view calls below run
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    // race info loaded for the first time (or after a full reload)
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    raceViewInfo = (RaceViewInfo) msg.obj;
                    update_time = GetUpdateTime(raceViewInfo.timeVec);
                    is_load_refresh = false;
                    layout_refresh.stopRefresh();
                    layout_refresh.setVisibility(View.VISIBLE);
                    CloseRound();
                    layout_refresh_1.setVisibility(View.GONE);
                    setView();
                    // This tab switch runs once per activity. is_first is cleared here, so later
                    // reloads keep whatever tab the user picked. When status equals wei and
                    // MarketUtils reports no pre-race info, the screen opens on tab 2 instead of
                    // tab 1.
                    if (raceViewInfo.status.equals(wei) && is_first) {
                        is_first = false;
                        if (!MarketUtils.CheckHaveRaceBeforeInfo(raceViewInfo)) {
                            index = 2;
                        }
                    }
                    setLayoutView();
                    if (raceViewInfo.ss.equals("S")) {
                        siheyi_banquan = 1;
                    }
                    // Re-clicking the view of the current tab redraws it with the new data. Tabs 1
                    // and 2 use a sub-tab from 1 to 4, tabs 3 and 4 are single views, and tab 6 is
                    // comments. For 5 or any other value the tab area is left untouched here.
                    if (index == 1) {
                        if (index_zhibo == 1) {
                            onClick(layout_zhibo_events);
                        } else if (index_zhibo == 2) {
                            onClick(layout_zhibo_zhenrong);
                        } else if (index_zhibo == 3) {
                            onClick(layout_zhibo_zoushi);
                        } else if (index_zhibo == 4) {
                            onClick(layout_zhibo_shipin);
                        }
                    } else if (index == 2) {
                        if (index_shuju == 1) {
                            onClick(layout_shuju_lishi);
                        } else if (index_shuju == 2) {
                            onClick(layout_shuju_jibenmian);
                        } else if (index_shuju == 3) {
                            onClick(layout_shuju_lishishuju);
                        } else if (index_shuju == 4) {
                            onClick(layout_shuju_shujumian);
                        }
                    } else if (index == 3) {
                        onClick(layout_zhishu);
                    } else if (index == 4) {
                        onClick(layout_siheyi);
                    } else if (index == 6) {
                        operateLabaComment();
                    }
                    // Clear any pending tick before queuing a new one, so repeated full loads keep
                    // a single 8000 ms (8 s) refresh timer instead of stacking several.
                    timerHandler.removeMessages(WHAT_TIMER);
                    timerHandler.sendEmptyMessageDelayed(WHAT_TIMER, TIMER_INTERVAL_MS);
                    super.handleMessage(msg);
                    break;
                }
                case 101: {
                    // periodic refresh of the race info
                    RaceViewInfo info = (RaceViewInfo) msg.obj;
                    update_time = GetUpdateTime(info.timeVec);
                    // raceViewInfo is not reassigned here. The refreshed info is handed to
                    // DisposeData instead.
                    DisposeData(info);
                    setView();
                    setLayoutView();
                    // Unlike case 100, a periodic refresh redraws only tab 1, sub-tab 4 of tab 2,
                    // and tab 4. Tabs 3, 5 and 6 keep their current content.
                    if (index == 1) {
                        if (index_zhibo == 1) {
                            onClick(layout_zhibo_events);
                        } else if (index_zhibo == 2) {
                            onClick(layout_zhibo_zhenrong);
                        } else if (index_zhibo == 3) {
                            onClick(layout_zhibo_zoushi);
                        } else if (index_zhibo == 4) {
                            onClick(layout_zhibo_shipin);
                        }
                    } else if (index == 2) {
                        if (index_shuju == 4) {
                            setView_shuju();
                        }
                    } else if (index == 4) {
                        setLayoutView_siheyi();
                        LoadData_siheyi();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 200: {
                    // added to favourites
                    if (favState == 1) {
                        raceViewInfo.is_faved = 1;
                        setTopRightView();
                        Intent intent = new Intent();
                        // Receivers of this action get race_id and the new state, so their
                        // favourite markers can match this screen.
                        intent.setAction("com.syvetor.soccerbing.myfav");
                        intent.putExtra("race_id", raceViewInfo.id);
                        intent.putExtra("is_faved", 1);
                        sendBroadcast(intent);
                    } else if (favState == 2) {
                        // msg.obj is parsed through its string form, so a non-numeric value throws
                        // NumberFormatException. Only the first entry with that id is changed, and
                        // with no match the adapter is still refreshed.
                        int diaryId = Integer.parseInt(String.valueOf(msg.obj));
                        Vector<DiaryInfo> diaryVec = childVec.get(groupIndex);
                        for (int i = 0; i < diaryVec.size(); i++) {
                            DiaryInfo info = diaryVec.get(i);
                            if (info.id == diaryId) {
                                info.is_faved = 1;
                                break;
                            }
                        }
                        lishiAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 201: {
                    // removed from favourites
                    if (favState == 1) {
                        raceViewInfo.is_faved = 0;
                        setTopRightView();
                        Intent intent = new Intent();
                        intent.setAction("com.syvetor.soccerbing.myfav");
                        intent.putExtra("race_id", raceViewInfo.id);
                        intent.putExtra("is_faved", 0);
                        sendBroadcast(intent);
                    } else if (favState == 2) {
                        // Same lookup as case 200, clearing the mark instead of setting it.
                        int diaryId = Integer.parseInt(String.valueOf(msg.obj));
                        Vector<DiaryInfo> diaryVec = childVec.get(groupIndex);
                        for (int i = 0; i < diaryVec.size(); i++) {
                            DiaryInfo info = diaryVec.get(i);
                            if (info.id == diaryId) {
                                info.is_faved = 0;
                                break;
                            }
                        }
                        lishiAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 300: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    // msg.obj carries the new coin balance as text. It is stored in preferences as
                    // a float, which keeps about seven significant digits; for example, 12345678.9
                    // reads back as 12345679.
                    chongzhi_qiubi = Double.parseDouble(String.valueOf(msg.obj));
                    editor = sp.edit();
                    editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
                    editor.commit();
                    // Race info is reloaded after the balance changes.
                    QueryRaceViewInfo();
                    super.handleMessage(msg);
                    break;
                }
                case 600: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 700: {
                    // comment list loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    RefreshBtnClose();
                    mIsRefreshing_comment = false;
                    mSwipeRefreshWidget_comment.setRefreshing(false);
                    Vector<CommentInfo> result = (Vector<CommentInfo>) msg.obj;
                    // flash_type_comment 1, 2 and 4 replace the whole list and rebuild the
                    // adapter, and 3 appends a page to the existing list. Any other value changes
                    // nothing.
                    if (flash_type_comment != 1 && flash_type_comment != 2 && flash_type_comment != 4) {
                        if (flash_type_comment == 3) {
                            for (int i = 0; i < result.size(); i++) {
                                commentInfoVec.add(result.get(i));
                            }
                            listview_comment.completeLoad();
                            // Paging ends once the held count reaches the server total. For
                            // example, total_comment 40 with 40 rows held stops further load-more.
                            if (commentInfoVec.size() >= total_comment) {
                                listview_comment.completeAllLoad("");
                            }
                            // The id of the last row held becomes min_comment_id. Case 1100 resets
                            // it to 0, together with page_comment, before reloading.
                            min_comment_id = commentInfoVec.get(commentInfoVec.size() - 1).id;
                            Vector<PictureInfo> adVec = advertHashMap.get("comments");
                            if (adVec == null) {
                                adVec = new Vector<>();
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        commentInfoVec = result;
                        if (commentInfoVec != null && commentInfoVec.size() > 0) {
                            is_load_comment = true;
                            min_comment_id = commentInfoVec.get(commentInfoVec.size() - 1).id;
                            mSwipeRefreshWidget_comment.setVisibility(View.VISIBLE);
                            layout_comment_noinfo.setVisibility(View.GONE);
                            // A missing "comments" advert entry falls back to an empty vector, so
                            // GetRealityShowAd always receives a non-null list.
                            Vector<PictureInfo> adVec = advertHashMap.get("comments");
                            if (adVec == null) {
                                adVec = new Vector<>();
                            }
                            commentAdapter = new CommentAdapter(MarketUtils.GetRealityShowAd(adVec, commentInfoVec.size()));
                            listview_comment.setAdapter(commentAdapter);
                        } else {
                            mSwipeRefreshWidget_comment.setVisibility(View.GONE);
                            layout_comment_noinfo.setVisibility(View.VISIBLE);
                            // Type 0 and type 1 without following share one message. Combinations
                            // outside 0 and 1 leave the previous text in place.
                            if (is_comment_type == 0 && is_comment_following == 0) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments));
                            } else if (is_comment_type == 1 && is_comment_following == 0) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments));
                            } else if (is_comment_type == 0 && is_comment_following == 1) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments_follow));
                            } else if (is_comment_type == 1 && is_comment_following == 1) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments_inplay_follow));
                            }
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 800: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The index view is drawn only when both lists are present; otherwise only the
                    // loading dialog is closed.
                    if (baijiaVec_chupan != null && baijiaVec_jishi != null) {
                        setView_baijiazhishu();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 900: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    BaiJiaDetailInfo detailInfo = (BaiJiaDetailInfo) msg.obj;
                    // A null detail only closes the loading dialog.
                    if (detailInfo != null) {
                        setView_baijiazhishu_detail(detailInfo);
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1100: {
                    // comment posted: reload the list from the first page
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    // Paging state is reset before the query, so the reply arrives with flash_type
                    // 1 and replaces the list rather than appending to it.
                    min_comment_id = 0;
                    flash_type_comment = 1;
                    page_comment = 1;
                    commentInfoVec = new Vector<>();
                    QueryComment();
                    super.handleMessage(msg);
                    break;
                }
                case 1200: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    super.handleMessage(msg);
                    break;
                }
                case 1400: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    panluHistoryVec = (Vector<DiaryInfo>) msg.obj;
                    // A null or empty history shows the no-info layout, and the adapter is not
                    // rebuilt.
                    if (panluHistoryVec != null && panluHistoryVec.size() > 0) {
                        listview_panlu.setVisibility(View.VISIBLE);
                        layout_panlu_noinfo.setVisibility(View.GONE);
                        GetPanLuRaceByChoiseType();
                        GetDataByPanLuHistory();
                        panluAdapter = new PanLuDataAdapter();
                        listview_panlu.setAdapter(panluAdapter);
                    } else {
                        listview_panlu.setVisibility(View.GONE);
                        layout_panlu_noinfo.setVisibility(View.VISIBLE);
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1800: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    JiFenBangInfo jifenInfo = (JiFenBangInfo) msg.obj;
                    is_multiview = jifenInfo.is_multiview;
                    jifenVec = jifenInfo.teamInfoVec;
                    round_num = jifenInfo.round_num;
                    cuptreeVec = jifenInfo.cuptreeVec;
                    has_jinqiu_data = jifenInfo.has_jinqiu_data;
                    has_jingshengqiu_data = jifenInfo.has_jingshengqiu_data;
                    initData_jifen();
                    initData_jifen_taotaisai();
                    setView_jifen();
                    super.handleMessage(msg);
                    break;
                }
                case 2000: {
                    AutoRefresh_New();
                    super.handleMessage(msg);
                    break;
                }
                case 400: {
                    // paid recommendations loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mSwipeRefreshWidget_jingcai_shoufei.setRefreshing(false);
                    Vector<JingCaiInfo> result = (Vector<JingCaiInfo>) msg.obj;
                    // Any flash_type_shoufei other than 1, 2 or 4 appends the page to the existing
                    // list and adapter. Values 1, 2 and 4 replace them.
                    if (flash_type_shoufei != 1 && flash_type_shoufei != 2 && flash_type_shoufei != 4) {
                        for (int i = 0; i < result.size(); i++) {
                            jingcaiVec_shoufei.add(result.get(i));
                        }
                        listview_jingcai_shoufei.completeLoad();
                        // As with comments, load-more is closed once the held count reaches
                        // total_jingcai_shoufei.
                        if (jingcaiVec_shoufei.size() >= total_jingcai_shoufei) {
                            listview_jingcai_shoufei.completeAllLoad("");
                        }
                        myjingcaiAdapter_shoufei.notifyDataSetChanged();
                    } else {
                        jingcaiVec_shoufei = result;
                        if (jingcaiVec_shoufei != null && jingcaiVec_shoufei.size() > 0) {
                            layout_jingcai_shoufei_data.setVisibility(View.VISIBLE);
                            layout_jingcai_noinfo.setVisibility(View.GONE);
                            myjingcaiAdapter_shoufei = new JingcaiAdapter();
                            listview_jingcai_shoufei.setAdapter(myjingcaiAdapter_shoufei);
                        } else {
                            layout_jingcai_shoufei_data.setVisibility(View.GONE);
                            layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                            tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_charge));
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 401: {
                    // followed users' recommendations loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mSwipeRefreshWidget_jingcai_guanzhu.setRefreshing(false);
                    Vector<JingCaiInfo> result = (Vector<JingCaiInfo>) msg.obj;
                    // Same replace or append rule as the paid list, using flash_type_guanzhu and
                    // total_jingcai_guanzhu.
                    if (flash_type_guanzhu != 1 && flash_type_guanzhu != 2 && flash_type_guanzhu != 4) {
                        for (int i = 0; i < result.size(); i++) {
                            jingcaiVec_guanzhu.add(result.get(i));
                        }
                        listview_jingcai_guanzhu.completeLoad();
                        if (jingcaiVec_guanzhu.size() >= total_jingcai_guanzhu) {
                            listview_jingcai_guanzhu.completeAllLoad("");
                        }
                        myjingcaiAdapter_guanzhu.notifyDataSetChanged();
                    } else {
                        jingcaiVec_guanzhu = result;
                        if (jingcaiVec_guanzhu != null && jingcaiVec_guanzhu.size() > 0) {
                            layout_jingcai_guanzhu_data.setVisibility(View.VISIBLE);
                            layout_jingcai_noinfo.setVisibility(View.GONE);
                            myjingcaiAdapter_guanzhu = new JingcaiGuanZhuAdapter();
                            listview_jingcai_guanzhu.setAdapter(myjingcaiAdapter_guanzhu);
                        } else {
                            layout_jingcai_guanzhu_data.setVisibility(View.GONE);
                            layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                            tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_follow));
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 500: {
                    // recommendation unlocked: mark it viewable and open its detail page
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The in-memory balance is written to preferences again before the unlocked
                    // item is opened.
                    editor = sp.edit();
                    editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
                    editor.commit();
                    JingCaiInfo jingcaiInfo = (JingCaiInfo) msg.obj;
                    // Only the lists of the current tab are updated. Tab 5 checks both
                    // recommendation lists, and tab 6 checks recommendations attached to comments.
                    // In each list, the first entry with a matching id is marked viewable.
                    if (index == 5) {
                        if (jingcaiVec_shoufei != null && jingcaiVec_shoufei.size() > 0) {
                            for (int i = 0; i < jingcaiVec_shoufei.size(); i++) {
                                JingCaiInfo info = jingcaiVec_shoufei.get(i);
                                if (info.id == jingcaiInfo.id) {
                                    info.can_view_jingcai = 1;
                                    break;
                                }
                            }
                            myjingcaiAdapter_shoufei.notifyDataSetChanged();
                        }
                        if (jingcaiVec_guanzhu != null && jingcaiVec_guanzhu.size() > 0) {
                            for (int i = 0; i < jingcaiVec_guanzhu.size(); i++) {
                                JingCaiInfo info = jingcaiVec_guanzhu.get(i);
                                if (info.id == jingcaiInfo.id) {
                                    info.can_view_jingcai = 1;
                                    break;
                                }
                            }
                            myjingcaiAdapter_guanzhu.notifyDataSetChanged();
                        }
                    } else if (index == 6 && commentInfoVec != null && commentInfoVec.size() > 0) {
                        for (int i = 0; i < commentInfoVec.size(); i++) {
                            JingCaiInfo info = commentInfoVec.get(i).jingcaiInfo;
                            if (info != null && info.id == jingcaiInfo.id) {
                                info.can_view_jingcai = 1;
                                break;
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                    Intent intent = new Intent();
                    intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
                    intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
                    intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
                    intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
                    // Keeps the first 16 characters of race_time. A shorter string throws
                    // StringIndexOutOfBoundsException.
                    intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                    intent.putExtra("from", "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jingcaiInfo", jingcaiInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    super.handleMessage(msg);
                    break;
                }
                case 501: {
                    // not enough coins: offer to buy more
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                    builder.setCannel(true);
                    builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }
                    });
                    builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            // Only devices that pass the Google Play check reach the coin purchase
                            // screen; others get a tip dialog instead. The first dialog is
                            // dismissed in both cases.
                            if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_RaceInfo_New_1.this, Activity_BuyCoins.class);
                                startActivity(intent);
                            } else {
                                Dialog_Model.Builder tipBuilder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                                tipBuilder.setCannel(true);
                                tipBuilder.setMessage(getResources().getString(R.string.zhifu_tip));
                                tipBuilder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface tipDialog, int tipWhich) {
                                        tipDialog.dismiss();
                                    }
                                });
                                tipBuilder.create().show();
                            }
                            di.dismiss();
                        }
                    });
                    builder.create().show();
                    super.handleMessage(msg);
                    break;
                }
                case 1300: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    RaceViewInfo info = (RaceViewInfo) msg.obj;
                    // Only the four history fields are copied into the current raceViewInfo, so
                    // everything from the main load stays as it was.
                    raceViewInfo.league_all = info.league_all;
                    raceViewInfo.host_all = info.host_all;
                    raceViewInfo.guest_all = info.guest_all;
                    raceViewInfo.team_fight_all = info.team_fight_all;
                    setView_shuju_lishi();
                    isLoadShuJu_lishi = true;
                    super.handleMessage(msg);
                    break;
                }
                case 1301: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 997: {
                    // request error
                    try {
                        // Before the race info has loaded, the error replaces the loading page
                        // text. Afterwards, pull-to-refresh is stopped and only a toast is shown.
                        // Any exception in this block, such as a null msg.obj, is swallowed by the
                        // empty catch.
                        if (!is_load_raceinfo) {
                            String errorCode = msg.obj.toString();
                            String errorMessage = MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString());
                            // A code that GetErrorMessageByErrorCode returns unchanged is treated
                            // as unknown and shown as "Request failed".
                            if (errorCode.equals(errorMessage)) {
                                tv_message.setText("Request failed");
                            } else {
                                tv_message.setText(errorMessage);
                            }
                            CloseRound();
                        } else {
                            layout_refresh.stopRefresh();
                            Toast.makeText(Activity_RaceInfo_New_1.this,
                                    MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                    super.handleMessage(msg);
                    break;
                }
                // A 998 error ends this screen: the message, if any, is shown and the activity
                // finishes.
                case 998: {
                    CloseRound();
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_RaceInfo_New_1.this,
                                MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    super.handleMessage(msg);
                    break;
                }
                // A 999 error stops every loading indicator but keeps the screen open. A null or
                // empty message shows no toast.
                case 999: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    layout_refresh.stopRefresh();
                    CloseRound();
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_RaceInfo_New_1.this,
                                MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                Toast.LENGTH_SHORT).show();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1000: {
                    // free recommendation statistics loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The empty check reads jingcaiStatVec after initData_jingcaiStat, not the raw
                    // result. flash_type_jingcaiStat returns to 1 after every load.
                    Vector result = (Vector) msg.obj;
                    initData_jingcaiStat(result);
                    if (jingcaiStatVec != null && jingcaiStatVec.size() > 0) {
                        layout_jingcai_mianfei_data.setVisibility(View.VISIBLE);
                        layout_jingcai_noinfo.setVisibility(View.GONE);
                        jingcaistatAdapter = new JingCaiStatAdapter();
                        listview_jingcai_mianfei.setAdapter(jingcaistatAdapter);
                    } else {
                        layout_jingcai_mianfei_data.setVisibility(View.GONE);
                        layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                        tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_free));
                    }
                    flash_type_jingcaiStat = 1;
                    super.handleMessage(msg);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs first so leagueName is available for the nav title below.
        initParam();

        // Must precede setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_raceinfo_new_1);
        container = (LinearLayout) findViewById(R.id.layout);
        SetContentLayout(container);
        super.SetNavTitle(leagueName);
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(true);
        super.SetIsShowRightButton_1(true);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        super.set_currentActivity(Activity_RaceInfo_New_1.this);
        _context = Activity_RaceInfo_New_1.this;

        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        token = sp.getString("token", "");

        quan = getResources().getString(R.string.quan);
        ban = getResources().getString(R.string.ban);
        wei = getResources().getString(R.string.wei);
        chu = getResources().getString(R.string.chu);
        ji=getResources().getString(R.string.ji);

        isInActivity = true;

        application = DSApplication.getInstance();
        advertHashMap = application.get_advertHashMap();
        // Falls back to an empty map so advert lookups never hit null.
        if (advertHashMap == null) {
            advertHashMap = new HashMap<String, Vector<PictureInfo>>();
        }

        //获取屏幕宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ScreenWidth = wm.getDefaultDisplay().getWidth();

        dbLabaComment = new DbLabaComment(this);

        //注册广播
        myReceiver = new MyBroadcastReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syvetor.soccerbing.fabujingcai");
        filter.addAction("com.syvetor.soccerbing.fabiaopinglun");
        filter.addAction("com.syvetor.soccerbing.fabujingcai_gunqiu");
        filter.addAction("com.syvetor.soccerbing.comment_huifu");
        filter.addAction("com.syvetor.soccerbing.comment_heimingdan");
        filter.addAction("com.syvetor.soccerbing.comment_jubao");
        filter.addAction("com.syvetor.soccerbing.comment_sixin");
        filter.addAction("com.syvetor.soccerbing.comment_view_user");
        filter.addAction("com.syvetor.soccerbing.panlu_count");
        // Paired with unregisterReceiver in onDestroy; registering twice without unregistering
        // would leak.
        registerReceiver(myReceiver, filter);

        initView();

        if (sp.getBoolean("xianshi_siheyi", false)) {
            siheyi_banquan = 2;
        } else {
            siheyi_banquan = 1;
        }

        mLabaThread = new ShowLaBaThread();
        // Created on the main thread, so handleMessage runs on the UI thread. Every message posted
        // here must carry a CommentInfo in obj or the cast fails.
        mLabaHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                CommentInfo obj = (CommentInfo)msg.obj;
                ShowLabaView(obj);
            }
        };

        StartRound();

        //重新获取赛事信息
        QueryRaceViewInfo();
    }


    //初始化传入的参数
    private void initParam() {
        // A missing "raceid" extra yields 0. leagueName is null if not passed.
        race_id = getIntent().getIntExtra("raceid", 0);
        leagueName = getIntent().getStringExtra("leagueName");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The guide dialog reappears on every focus gain until "is_show_yindao_raceview" is
            // true.
            if (!sp.getBoolean("is_show_yindao_raceview", false)) {
                Dialog_YongHuYinDao.Builder dialog = new Dialog_YongHuYinDao.Builder(Activity_RaceInfo_New_1.this, 3);
                dialog.setCannel(false);
                dialog.create().show();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-read because login state may have changed while the activity was stopped.
        token = sp.getString("token", "");
        isInActivity = true;

        // 界面每次进入时重新读取本场比赛的数据
        QueryRaceViewInfo();

        // Tab 5 reloads the jingcai lists from page 1 by re-invoking its click handler.
        if (index == 5) {
            flash_type_guanzhu = 4;
            page_guanzhu = 1;
            flash_type_shoufei = 4;
            page_shoufei = 1;
            flash_type_jingcaiStat = 2;
            onClick(layout_jingcai);
        } else if (index == 6) {
            // Comments reload only when a login happened from the comment tab. The flag is cleared
            // either way, so the reload happens once.
            if (is_comment_login) {
                min_comment_id = 0;
                flash_type_comment = 4;
                page_comment = 1;
                onClick(layout_comment);
            }
            is_comment_login = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Queued callbacks are dropped before super.onDestroy so none run against a destroyed
        // activity.
        unregisterReceiver(myReceiver);
        timerHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        mLabaHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

        if (null != mLabaThread) {
            mLabaThread.exit();
            mLabaThread = null;
        }

        if (webview_donghua != null) {
            // The WebView is detached from its parent before destroy(), which should not be called
            // while it is still attached.
            ViewParent parent = webview_donghua.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview_donghua);
            }
            webview_donghua.stopLoading();
            webview_donghua.getSettings().setJavaScriptEnabled(false);
            webview_donghua.clearHistory();
            webview_donghua.clearView();
            webview_donghua.removeAllViews();
            // A failure in destroy() is swallowed and leaves webview_donghua non-null.
            try {
                webview_donghua.destroy();
                webview_donghua = null;
            } catch (Throwable ex) {
                // 销毁失败时忽略
            }
        }
    }

	/**
	 * Binds every view and wires listeners and list setup. It must run after the content view is
	 * set, or findViewById returns null and the first call on a bound view throws. It also reads
	 * ScreenWidth, which must already hold the real width.
	 */
	private void initView() {
		layout_refresh_1 = (LinearLayout) findViewById(R.id.layout_refresh_1);
		tv_message = (TextView) findViewById(R.id.tv_message);
		img_round = (ImageView) findViewById(R.id.img_round);
		layout_refresh_1.setOnClickListener(this);

		// layout_refresh is the one pull-to-refresh container for the whole screen. Auto refresh
		// is off, so nothing refreshes until the user pulls, and pull-up loading is off as well.
		layout_refresh = (XRefreshView) findViewById(R.id.layout_refresh);
		layout_refresh.setPullLoadEnable(false);
		layout_refresh.setAutoRefresh(false);
        // isTop reads layout managers and lists that are only assigned further down in this
        // method. This is fine because it runs on touch, after initView has returned.
        layout_refresh.setRefreshBase(new XRefreshContentViewBase() {
            // pull-to-refresh is allowed only while the visible tab's content is at its top
            @Override
            public boolean isTop() {
                // The outer index picks the tab and the inner index picks its sub-tab. Each branch
                // checks whichever scrolling view that sub-tab shows.
                if(index == 1){
                    if(index_zhibo == 1){
                        // findFirstCompletelyVisibleItemPosition() is 0 only when the first row is
                        // fully on screen. A partly scrolled first row blocks the pull. An empty
                        // list reports -1 and never allows it.
                        return mLayoutManager_zhibo.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_zhibo == 2){
						// Sub-tabs 2 and 4 of this tab never start a pull-to-refresh, wherever
						// their content is scrolled.
						return false;
                    }else if(index_zhibo == 3){
                        return scrollview_zhibo_zoushi.getScrollY() == 0;
                    }else if(index_zhibo == 4){
						return false;
                    }
                }else if(index == 2){
                    if(index_shuju == 1){
                        // A ListView or ExpandableListView reports position 0 while its first row
                        // is even partly visible. These tabs are therefore looser than the
                        // RecyclerView tabs, which need the first row in full.
                        return listview_shuju_lishi.getFirstVisiblePosition() == 0;
                    }else if(index_shuju == 2){
                        return scrollview_shuju_jibenmian.getScrollY() == 0;
                    }else if(index_shuju == 3){
						// Sub-tab 3 of this tab never starts a pull-to-refresh.
						return false;
                    }else if(index_shuju == 4){
                        return scrollview_shuju_shujumian.getScrollY() == 0;
                    }
                }else if(index == 3){
                    // This tab shows either the overall list or the per-company detail list, so
                    // the check follows whichever one isZhiShuDetail says is on screen.
                    if(!isZhiShuDetail){
                        return listview_baijia_all.getFirstVisiblePosition() == 0;
                    }else{
                        return listview_baijia_detail.getFirstVisiblePosition() == 0;
                    }
                }else if(index == 4){
                    return mLayoutManager_siheyi.findFirstCompletelyVisibleItemPosition() == 0;
                }else if(index == 5){
                    if(index_jingcai == 1){
                        // An empty or not yet loaded list counts as at the top. Without this check
                        // the layout manager would report -1, and the tab could never be pulled to
                        // load its first data.
                        if(jingcaiStatVec == null || jingcaiStatVec.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_mianfei.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_jingcai == 2){
                        if(jingcaiVec_shoufei == null || jingcaiVec_shoufei.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_shoufei.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_jingcai == 3){
                        if(jingcaiVec_guanzhu == null || jingcaiVec_guanzhu.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_guanzhu.findFirstCompletelyVisibleItemPosition() == 0;
                    }
                }else if(index == 6){
                    return mLayoutManager_comment.findFirstCompletelyVisibleItemPosition() == 0;
                }
                // Any index or sub-index not listed above, including 0 before a tab is chosen,
                // blocks pull-to-refresh.
                return false;
            }

            // Always false, so the container never treats the content as scrolled to the bottom.
            // This matches setPullLoadEnable(false).
            @Override
            public boolean isBottom() {
                return false;
            }
        });
        // A pull on any tab ends in the same full reload through QueryRaceViewInfo(). There is no
        // per-tab refresh path here.
        layout_refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // All eight loaded flags are cleared before QueryRaceViewInfo() runs, so anything
                // it or its callbacks read sees them as false. Keep this order, and add any new
                // flag of this kind to the list.
                isLoadZhiBo_events = false;
                isLoadZhiBo_zhenrong = false;
                isLoadZhiBo_zoushi = false;
                isLoadZhiBo_shipin = false;
                isLoadShuJu_jibenmian = false;
                isLoadShuJu_panmian = false;
                isLoadShuJu_shujumian = false;
                isLoadShuJu_lishi = false;
                QueryRaceViewInfo();
            }

            // Left empty because pull-up loading is disabled on layout_refresh and isBottom()
            // never reports true.
            @Override
            public void onLoadMore() {

            }
        });

		layout_teaminfo = (LinearLayout) findViewById(R.id.layout_teaminfo);
		layout_host = (LinearLayout) findViewById(R.id.layout_host);
		layout_guest = (LinearLayout) findViewById(R.id.layout_guest);
		layout_host_1 = (LinearLayout) findViewById(R.id.layout_host_1);
		layout_guest_1 = (LinearLayout) findViewById(R.id.layout_guest_1);

		tv_hostteam = (TextView) findViewById(R.id.tv_hostteam);
		tv_guestteam = (TextView) findViewById(R.id.tv_guestteam);
		tv_host_p = (TextView) findViewById(R.id.tv_host_p);
		tv_guest_p = (TextView) findViewById(R.id.tv_guest_p);

		tv_bifen = (TextView) findViewById(R.id.tv_bifen);
		tv_shijian = (TextView) findViewById(R.id.tv_shijian);
		tv_hy = (TextView) findViewById(R.id.tv_hy);
		tv_hr = (TextView) findViewById(R.id.tv_hr);
		layout_hr = (LinearLayout) findViewById(R.id.layout_hr);
		layout_host_corner = (LinearLayout) findViewById(R.id.layout_host_corner);
		tv_hc = (TextView) findViewById(R.id.tv_hc);
		tv_chupan = (TextView) findViewById(R.id.tv_chupan);
		layout_gy = (LinearLayout) findViewById(R.id.layout_gy);
		tv_gy = (TextView) findViewById(R.id.tv_gy);
		tv_gr = (TextView) findViewById(R.id.tv_gr);
		layout_guest_corner = (LinearLayout) findViewById(R.id.layout_guest_corner);
		tv_gc = (TextView) findViewById(R.id.tv_gc);
		tv_jishipan = (TextView) findViewById(R.id.tv_jishipan);

		layout_shijianzhou = (RelativeLayout) findViewById(R.id.layout_shijianzhou);

		layout_all = (RelativeLayout) findViewById(R.id.layout_all);

		layout_host.setOnClickListener(this);
		layout_guest.setOnClickListener(this);
		layout_host_1.setOnClickListener(this);
		layout_guest_1.setOnClickListener(this);

		layout_duizhen = (LinearLayout) findViewById(R.id.layout_duizhen);
		layout_duizhen_noinfo = (LinearLayout) findViewById(R.id.layout_duizhen_noinfo);
		tv_duizheng_noinfo_msg = (TextView) findViewById(R.id.tv_duizheng_noinfo_msg);

		tv_caibisai = (TextView) findViewById(R.id.tv_caibisai);
		tv_fadongtai = (TextView) findViewById(R.id.tv_fadongtai);
		tv_host_shotongoal = (TextView) findViewById(R.id.tv_host_shotongoal);
		tv_guest_shotongoal = (TextView) findViewById(R.id.tv_guest_shotongoal);
		tv_host_shotoffgoal = (TextView) findViewById(R.id.tv_host_shotoffgoal);
		tv_guest_shotoffgoal = (TextView) findViewById(R.id.tv_guest_shotoffgoal);
		tv_host_danger = (TextView) findViewById(R.id.tv_host_danger);
		tv_guest_danger = (TextView) findViewById(R.id.tv_guest_danger);
		tv_host_attack = (TextView) findViewById(R.id.tv_host_attack);
		tv_guest_attack = (TextView) findViewById(R.id.tv_guest_attack);
		tv_host_qiuquan = (TextView) findViewById(R.id.tv_host_qiuquan);
		tv_guest_qiuquan = (TextView) findViewById(R.id.tv_guest_qiuquan);
		layout_qiuquan = (LinearLayout) findViewById(R.id.layout_qiuquan);

		tv_caibisai.setOnClickListener(this);
		tv_fadongtai.setOnClickListener(this);

		view_host_shotongoal = findViewById(R.id.view_host_shotongoal);
		view_guest_shotongoal = findViewById(R.id.view_guest_shotongoal);
		view_host_shotoffgoal = findViewById(R.id.view_host_shotoffgoal);
		view_guest_shotoffgoal = findViewById(R.id.view_guest_shotoffgoal);
		view_host_danger = findViewById(R.id.view_host_danger);
		view_guest_danger = findViewById(R.id.view_guest_danger);
		view_host_attack = findViewById(R.id.view_host_attack);
		view_guest_attack = findViewById(R.id.view_guest_attack);
		view_host_qiuquan = findViewById(R.id.view_host_qiuquan);
		view_guest_qiuquan = findViewById(R.id.view_guest_qiuquan);
		mSwipeRefreshWidget_zhibo = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zhibo);
		listview_zhibo = (SwipeRecyclerView) findViewById(R.id.listview_zhibo);
		mSwipeRefreshWidget_zhibo.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The start offset of -50 is taken as raw pixels, but the end of 50 is converted from dp.
		// At density 3.0 the spinner travels from -50 px to 150 px, and the int cast drops any
		// fraction. The same settings are repeated for each list below.
		mSwipeRefreshWidget_zhibo.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		// The SwipeRecyclerView gets its SwipeRefreshLayout and this activity as the refresh and
		// load callback. That is how the list drives the widget's spinner and reports back here.
		listview_zhibo.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zhibo, this);
		// Declares that adapter changes never change the RecyclerView's own size, so content
		// updates skip a full relayout of the list. The parent layout alone decides the view's
		// size.
		listview_zhibo.setHasFixedSize(true);
		mLayoutManager_zhibo = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_zhibo.setLayoutManager(mLayoutManager_zhibo);
		listview_zhibo.setItemAnimator(new DefaultItemAnimator());
		// Disabled so this inner SwipeRefreshLayout does not start its own pull gesture.
		// Pull-to-refresh on this screen goes through layout_refresh and its isTop() check. The
		// same holds for each list set up below.
		mSwipeRefreshWidget_zhibo.setEnabled(false);
		mSwipeRefreshWidget_siheyi = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_siheyi);
		listview_siheyi = (SwipeRecyclerView) findViewById(R.id.listview_siheyi);
		mSwipeRefreshWidget_siheyi.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_siheyi.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_siheyi.setOnRefreshAndLoadListener(mSwipeRefreshWidget_siheyi, this);
		listview_siheyi.setHasFixedSize(true);
		mLayoutManager_siheyi = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_siheyi.setLayoutManager(mLayoutManager_siheyi);
		listview_siheyi.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_siheyi.setEnabled(false);

		layout_zhibo = (LinearLayout) findViewById(R.id.layout_zhibo);
		layout_shuju = (LinearLayout) findViewById(R.id.layout_shuju);
		layout_zhishu = (LinearLayout) findViewById(R.id.layout_zhishu);
		layout_siheyi = (LinearLayout) findViewById(R.id.layout_siheyi);
		layout_jingcai = (LinearLayout) findViewById(R.id.layout_jingcai);
		layout_comment = (LinearLayout) findViewById(R.id.layout_comment);

		tv_zhibo = (TextView) findViewById(R.id.tv_zhibo);
		tv_shuju = (TextView) findViewById(R.id.tv_shuju);
		tv_zhishu = (TextView) findViewById(R.id.tv_zhishu);
		tv_siheyi = (TextView) findViewById(R.id.tv_siheyi);
		tv_jingcai = (TextView) findViewById(R.id.tv_jingcai);
		tv_comment = (TextView) findViewById(R.id.tv_comment);

		img_zhibo = findViewById(R.id.img_zhibo);
		img_shuju = findViewById(R.id.img_shuju);
		img_zhishu = findViewById(R.id.img_zhishu);
		img_siheyi = findViewById(R.id.img_siheyi);
		img_jingcai = findViewById(R.id.img_jingcai);
		img_comment = findViewById(R.id.img_comment);

		layout_zhibo.setOnClickListener(this);
		layout_shuju.setOnClickListener(this);
		layout_zhishu.setOnClickListener(this);
		layout_siheyi.setOnClickListener(this);
		layout_jingcai.setOnClickListener(this);
		layout_comment.setOnClickListener(this);

		layout_zhibo_data = (LinearLayout) findViewById(R.id.layout_zhibo_data);
		layout_shuju_data = (LinearLayout) findViewById(R.id.layout_shuju_data);
		layout_zhishu_data = (LinearLayout) findViewById(R.id.layout_zhishu_data);
		layout_siheyi_data = (LinearLayout) findViewById(R.id.layout_siheyi_data);
		layout_jingcai_data = (LinearLayout) findViewById(R.id.layout_jingcai_data);
		layout_comment_data = (RelativeLayout) findViewById(R.id.layout_comment_data);

		layout_zhibo_events = (LinearLayout) findViewById(R.id.layout_zhibo_events);
		layout_zhibo_zhenrong = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong);
		layout_zhibo_zoushi = (LinearLayout) findViewById(R.id.layout_zhibo_zoushi);
		layout_zhibo_shipin = (LinearLayout) findViewById(R.id.layout_zhibo_shipin);

		tv_zhibo_events = (TextView) findViewById(R.id.tv_zhibo_events);
		tv_zhibo_zhenrong = (TextView) findViewById(R.id.tv_zhibo_zhenrong);
		tv_zhibo_zoushi = (TextView) findViewById(R.id.tv_zhibo_zoushi);
		tv_zhibo_shipin = (TextView) findViewById(R.id.tv_zhibo_shipin);

		layout_zhibo_events_data = (RelativeLayout) findViewById(R.id.layout_zhibo_events_data);
		layout_zhibo_zhenrong_data = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_data);
		layout_zhibo_zoushi_data = (RelativeLayout) findViewById(R.id.layout_zhibo_zoushi_data);
		layout_zhibo_shipin_data = (LinearLayout) findViewById(R.id.layout_zhibo_shipin_data);
		layout_zhibo_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_noinfo);

		img_zhibo_tishi = (ImageView) findViewById(R.id.img_zhibo_tishi);
		img_zhibo_tishi.setOnClickListener(this);

		layout_zhibo_jifenbang_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_jifenbang_noinfo);
		scrollview_jifen = (ScrollView) findViewById(R.id.scrollview_jifen);
		layout_jifen_content = (LinearLayout) findViewById(R.id.layout_jifen_content);

		layout_zhibo_events.setOnClickListener(this);
		layout_zhibo_zhenrong.setOnClickListener(this);
		layout_zhibo_zoushi.setOnClickListener(this);
		layout_zhibo_shipin.setOnClickListener(this);

		img_zoushi_banquan = (ImageView) findViewById(R.id.img_zoushi_banquan);
		layout_zhibo_zoushi_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_zoushi_noinfo);
		scrollview_zhibo_zoushi = (ScrollView) findViewById(R.id.scrollview_zhibo_zoushi);
		layout_zoushi_shoton = (LinearLayout) findViewById(R.id.layout_zoushi_shoton);
		layout_zoushi_shoton_chart = (LinearLayout) findViewById(R.id.layout_zoushi_shoton_chart);
		tv_title_shoton = (TextView) findViewById(R.id.tv_title_shoton);
		tv_zoushi_shoton_hn = (TextView) findViewById(R.id.tv_zoushi_shoton_hn);
		tv_zoushi_shoton_gn = (TextView) findViewById(R.id.tv_zoushi_shoton_gn);
		layout_zoushi_shotoff = (LinearLayout) findViewById(R.id.layout_zoushi_shotoff);
		layout_zoushi_shotoff_chart = (LinearLayout) findViewById(R.id.layout_zoushi_shotoff_chart);
		tv_title_shotoff = (TextView) findViewById(R.id.tv_title_shotoff);
		tv_zoushi_shotoff_hn = (TextView) findViewById(R.id.tv_zoushi_shotoff_hn);
		tv_zoushi_shotoff_gn = (TextView) findViewById(R.id.tv_zoushi_shotoff_gn);
		layout_zoushi_danger = (LinearLayout) findViewById(R.id.layout_zoushi_danger);
		layout_zoushi_danger_chart = (LinearLayout) findViewById(R.id.layout_zoushi_danger_chart);
		tv_title_danger = (TextView) findViewById(R.id.tv_title_danger);
		tv_zoushi_danger_hn = (TextView) findViewById(R.id.tv_zoushi_danger_hn);
		tv_zoushi_danger_gn = (TextView) findViewById(R.id.tv_zoushi_danger_gn);
		layout_zoushi_attack = (LinearLayout) findViewById(R.id.layout_zoushi_attack);
		layout_zoushi_attack_chart = (LinearLayout) findViewById(R.id.layout_zoushi_attack_chart);
		tv_title_attack = (TextView) findViewById(R.id.tv_title_attack);
		tv_zoushi_attack_hn = (TextView) findViewById(R.id.tv_zoushi_attack_hn);
		tv_zoushi_attack_gn = (TextView) findViewById(R.id.tv_zoushi_attack_gn);

		layout_zhibo_zhenrong_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_noinfo);
		scrollview_zhibo_zhenrong = (ScrollView) findViewById(R.id.scrollview_zhibo_zhenrong);
		layout_zhenrong_shoufa = (LinearLayout) findViewById(R.id.layout_zhenrong_shoufa);
		layout_zhenrong_tibu = (LinearLayout) findViewById(R.id.layout_zhenrong_tibu);
		layout_zhibo_zhenrong_tm = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_tm);
		tv_zhibo_zhenrong_tm_host = (TextView) findViewById(R.id.tv_zhibo_zhenrong_tm_host);
		tv_zhibo_zhenrong_tm_guest = (TextView) findViewById(R.id.tv_zhibo_zhenrong_tm_guest);
		layout_zhenrong_tm_host = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host);
		layout_zhenrong_tm_host_start = (RelativeLayout) findViewById(R.id.layout_zhenrong_tm_host_start);
		layout_zhenrong_tm_host_subs = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host_subs);
		layout_zhenrong_tm_guest = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest);
		layout_zhenrong_tm_guest_start = (RelativeLayout) findViewById(R.id.layout_zhenrong_tm_guest_start);
		layout_zhenrong_tm_guest_subs = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest_subs);
		tv_zhenxing_host = (TextView) findViewById(R.id.tv_zhenxing_host);
		tv_zhenxing_guest = (TextView) findViewById(R.id.tv_zhenxing_guest);

		layout_zhenrong_tm_host_subs_info = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host_subs_info);
		layout_zhenrong_tm_guest_subs_info = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest_subs_info);

		tv_zhibo_zhenrong_tm_host.setOnClickListener(this);
		tv_zhibo_zhenrong_tm_guest.setOnClickListener(this);

		img_zoushi_banquan.setOnClickListener(this);

		layout_siheyi_rangfen = (LinearLayout) findViewById(R.id.layout_siheyi_rangfen);
		layout_siheyi_daxiao = (LinearLayout) findViewById(R.id.layout_siheyi_daxiao);
		layout_siheyi_corner = (LinearLayout) findViewById(R.id.layout_siheyi_corner);
		layout_siheyi_spf = (LinearLayout) findViewById(R.id.layout_siheyi_spf);
		tv_siheyi_rangfen = (TextView) findViewById(R.id.tv_siheyi_rangfen);
		tv_siheyi_daxiao = (TextView) findViewById(R.id.tv_siheyi_daxiao);
		tv_siheyi_corner = (TextView) findViewById(R.id.tv_siheyi_corner);
		tv_siheyi_spf = (TextView) findViewById(R.id.tv_siheyi_spf);
		layout_siheyi_userlogin = (LinearLayout) findViewById(R.id.layout_siheyi_userlogin);
		layout_siheyi_userunlogin = (LinearLayout) findViewById(R.id.layout_siheyi_userunlogin);
		tv_siheyi_login = (TextView) findViewById(R.id.tv_siheyi_login);
		tv_siheyi_signup = (TextView) findViewById(R.id.tv_siheyi_signup);
		layout_siheyi_vip = (LinearLayout) findViewById(R.id.layout_siheyi_vip);
		tv_pay_vip_siheyi = (TextView) findViewById(R.id.tv_pay_vip_siheyi);
		tv_pay_danchang_siheyi = (TextView) findViewById(R.id.tv_pay_danchang_siheyi);
		tv_siheyi_login.setOnClickListener(this);
		tv_siheyi_signup.setOnClickListener(this);
		tv_pay_vip_siheyi.setOnClickListener(this);
		tv_pay_danchang_siheyi.setOnClickListener(this);

		layout_siheyi_info = (RelativeLayout) findViewById(R.id.layout_siheyi_info);
		layout_siheyi_noinfo = (LinearLayout) findViewById(R.id.layout_siheyi_noinfo);
		btn_siheyi_banquan = (ImageView) findViewById(R.id.btn_siheyi_banquan);
		btn_siheyi_banquan.setOnClickListener(this);

		tv_siheyi_bodong = (TextView) findViewById(R.id.tv_siheyi_bodong);
		layout_siheyi_bodong = (LinearLayout) findViewById(R.id.layout_siheyi_bodong);

		img_race_siheyi = (ImageView) findViewById(R.id.img_race_siheyi);
		tv_race_siheyi_1 = (TextView) findViewById(R.id.tv_race_siheyi_1);
		tv_race_siheyi_2 = (TextView) findViewById(R.id.tv_race_siheyi_2);
		tv_race_siheyi_3 = (TextView) findViewById(R.id.tv_race_siheyi_3);

		layout_siheyi_rangfen.setOnClickListener(this);
		layout_siheyi_daxiao.setOnClickListener(this);
		layout_siheyi_corner.setOnClickListener(this);
		layout_siheyi_spf.setOnClickListener(this);

		layout_jingcai_mianfei = (LinearLayout) findViewById(R.id.layout_jingcai_mianfei);
		layout_jingcai_shoufei = (LinearLayout) findViewById(R.id.layout_jingcai_shoufei);
		layout_jingcai_guanzhu = (LinearLayout) findViewById(R.id.layout_jingcai_guanzhu);
		tv_jingcai_mianfei = (TextView) findViewById(R.id.tv_jingcai_mianfei);
		tv_jingcai_shoufei = (TextView) findViewById(R.id.tv_jingcai_shoufei);
		tv_jingcai_guanzhu = (TextView) findViewById(R.id.tv_jingcai_guanzhu);

		layout_jingcai_mianfei_data = (LinearLayout) findViewById(R.id.layout_jingcai_mianfei_data);
		layout_jingcai_shoufei_data = (LinearLayout) findViewById(R.id.layout_jingcai_shoufei_data);
		layout_jingcai_guanzhu_data = (LinearLayout) findViewById(R.id.layout_jingcai_guanzhu_data);
		mSwipeRefreshWidget_jingcai_mianfei = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai_mianfei);
		listview_jingcai_mianfei = (SwipeRecyclerView) findViewById(R.id.listview_jingcai_mianfei);
		mSwipeRefreshWidget_jingcai_mianfei.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_mianfei.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_mianfei.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_mianfei, this);
		listview_jingcai_mianfei.setHasFixedSize(true);
		mLayoutManager_jingcai_mianfei = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_mianfei.setLayoutManager(mLayoutManager_jingcai_mianfei);
		listview_jingcai_mianfei.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_mianfei.setEnabled(false);

		layout_jingcai_mianfei.setOnClickListener(this);
		layout_jingcai_shoufei.setOnClickListener(this);
		layout_jingcai_guanzhu.setOnClickListener(this);

        // The field names say shoufei, but the layout ids have no suffix
        // (swipe_refresh_widget_jingcai, listview_jingcai). A rename in the layout must follow
        // these ids.
        mSwipeRefreshWidget_jingcai_shoufei = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai);
        listview_jingcai_shoufei = (SwipeRecyclerView) findViewById(R.id.listview_jingcai);
		mSwipeRefreshWidget_jingcai_shoufei.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_shoufei.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_shoufei.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_shoufei, this);
		listview_jingcai_shoufei.setHasFixedSize(true);
		mLayoutManager_jingcai_shoufei = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_shoufei.setLayoutManager(mLayoutManager_jingcai_shoufei);
		listview_jingcai_shoufei.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_shoufei.setEnabled(false);

		layout_jingcai_noinfo = (LinearLayout) findViewById(R.id.layout_jingcai_noinfo);
		tv_jingcai_msg = (TextView) findViewById(R.id.tv_jingcai_msg);

		mSwipeRefreshWidget_jingcai_guanzhu = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai_guanzhu);
		listview_jingcai_guanzhu = (SwipeRecyclerView) findViewById(R.id.listview_jingcai_guanzhu);
		mSwipeRefreshWidget_jingcai_guanzhu.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_guanzhu.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_guanzhu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_guanzhu, this);
		listview_jingcai_guanzhu.setHasFixedSize(true);
		mLayoutManager_jingcai_guanzhu = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_guanzhu.setLayoutManager(mLayoutManager_jingcai_guanzhu);
		listview_jingcai_guanzhu.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_guanzhu.setEnabled(false);

		layout_jingcai_userlogin = (LinearLayout) findViewById(R.id.layout_jingcai_userlogin);
		layout_jingcai_userunlogin = (LinearLayout) findViewById(R.id.layout_jingcai_userunlogin);
		tv_jingcai_login = (TextView) findViewById(R.id.tv_jingcai_login);
		tv_jingcai_signup = (TextView) findViewById(R.id.tv_jingcai_signup);
		tv_jingcai_login.setOnClickListener(this);
		tv_jingcai_signup.setOnClickListener(this);

		layout_fabiaopinglun = (LinearLayout) findViewById(R.id.layout_fabiaopinglun);
		layout_comment_bottom = (LinearLayout) findViewById(R.id.layout_comment_bottom);
		layout_fabiaopinglun.setOnClickListener(this);

		layout_comment_noinfo = (LinearLayout) findViewById(R.id.layout_comment_noinfo);
		tv_comment_msg = (TextView) findViewById(R.id.tv_comment_msg);

		img_refresh_comment = (ImageView) findViewById(R.id.img_refresh_comment);

		img_comment_report = (ImageView) findViewById(R.id.img_comment_report);
		img_gunqiu = (ImageView) findViewById(R.id.img_gunqiu);
		img_comment_jingcai = (ImageView) findViewById(R.id.img_comment_jingcai);
		img_comment_follow = (ImageView) findViewById(R.id.img_comment_follow);

		img_gunqiu.setOnClickListener(this);
		img_comment_report.setOnClickListener(this);
		img_comment_jingcai.setOnClickListener(this);
		img_comment_follow.setOnClickListener(this);
		img_refresh_comment.setOnClickListener(this);

		tv_fabiaopinglun = (TextView) findViewById(R.id.tv_fabiaopinglun);
		mSwipeRefreshWidget_comment = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_comment);
		listview_comment = (SwipeRecyclerView) findViewById(R.id.listview_comment);
		mSwipeRefreshWidget_comment.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_comment.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_comment.setOnRefreshAndLoadListener(mSwipeRefreshWidget_comment, this);
		listview_comment.setHasFixedSize(true);
		// The comment list is the only one here on the plain LinearLayoutManager rather than
		// WrapContentLinearLayoutManager. isTop still relies on its
		// findFirstCompletelyVisibleItemPosition().
		mLayoutManager_comment = new LinearLayoutManager(this);
		listview_comment.setLayoutManager(mLayoutManager_comment);
		listview_comment.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_comment.setEnabled(false);
		// block touches on the comment list while it is refreshing
		listview_comment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch before the RecyclerView handles it. While
				// mIsRefreshing_comment is set, rows can be neither scrolled nor tapped.
				if(mIsRefreshing_comment){
					return true;
				}
				// Returning false hands the event on, so normal scrolling and taps resume once the
				// flag is cleared.
				return false;
			}
		});

		layout_shuju_jibenmian = (LinearLayout) findViewById(R.id.layout_shuju_jibenmian);
		layout_shuju_lishishuju = (LinearLayout) findViewById(R.id.layout_shuju_lishishuju);
		layout_shuju_shujumian = (LinearLayout) findViewById(R.id.layout_shuju_shujumian);
		layout_shuju_lishi = (LinearLayout) findViewById(R.id.layout_shuju_lishi);

		tv_shuju_jibenmian = (TextView) findViewById(R.id.tv_shuju_jibenmian);
		tv_shuju_lishishuju = (TextView) findViewById(R.id.tv_shuju_lishishuju);
		tv_shuju_shujumian = (TextView) findViewById(R.id.tv_shuju_shujumian);
		tv_shuju_lishi = (TextView) findViewById(R.id.tv_shuju_lishi);

		layout_shuju_jibenmian_data = (LinearLayout) findViewById(R.id.layout_shuju_jibenmian_data);
		layout_shuju_lishishuju_data = (LinearLayout) findViewById(R.id.layout_shuju_lishishuju_data);
		layout_shuju_shujumian_data = (LinearLayout) findViewById(R.id.layout_shuju_shujumian_data);
		layout_shuju_lishi_data = (LinearLayout) findViewById(R.id.layout_shuju_lishi_data);
		layout_shuju_jibenmian.setOnClickListener(this);
		layout_shuju_lishishuju.setOnClickListener(this);
		layout_shuju_shujumian.setOnClickListener(this);
		layout_shuju_lishi.setOnClickListener(this);

		scrollview_shuju_jibenmian = (ScrollView) findViewById(R.id.scrollview_shuju_jibenmian);
		scrollview_shuju_panmian = (ScrollView) findViewById(R.id.scrollview_shuju_panmian);
		scrollview_shuju_shujumian = (ScrollView) findViewById(R.id.scrollview_shuju_shujumian);

		layout_host_jinqi = (LinearLayout) findViewById(R.id.layout_host_jinqi);
		layout_guest_jinqi = (LinearLayout) findViewById(R.id.layout_guest_jinqi);
		layout_shuju_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_shuju_jiaozhanlishi);
		layout_host_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_host_jiaozhanlishi);
		layout_guest_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_guest_jiaozhanlishi);
		tv_league_focus_rate = (TextView) findViewById(R.id.tv_league_focus_rate);
		tv_league_da_rate = (TextView) findViewById(R.id.tv_league_da_rate);
		tv_league_xiao_rate = (TextView) findViewById(R.id.tv_league_xiao_rate);

		tv_host_focus_rate = (TextView) findViewById(R.id.tv_host_focus_rate);
		tv_host_da_rate = (TextView) findViewById(R.id.tv_host_da_rate);
		tv_host_xiao_rate = (TextView) findViewById(R.id.tv_host_xiao_rate);

		tv_guest_focus_rate = (TextView) findViewById(R.id.tv_guest_focus_rate);
		tv_guest_da_rate = (TextView) findViewById(R.id.tv_guest_da_rate);
		tv_guest_xiao_rate = (TextView) findViewById(R.id.tv_guest_xiao_rate);
		layout_shuju_shujuduibi = (LinearLayout) findViewById(R.id.layout_shuju_shujuduibi);
		tv_host_shotongoal_lishi = (TextView) findViewById(R.id.tv_host_shotongoal_lishi);
		tv_guest_shotongoal_lishi = (TextView) findViewById(R.id.tv_guest_shotongoal_lishi);
		tv_host_shotoffgoal_lishi = (TextView) findViewById(R.id.tv_host_shotoffgoal_lishi);
		tv_guest_shotoffgoal_lishi = (TextView) findViewById(R.id.tv_guest_shotoffgoal_lishi);
		tv_host_danger_lishi = (TextView) findViewById(R.id.tv_host_danger_lishi);
		tv_guest_danger_lishi = (TextView) findViewById(R.id.tv_guest_danger_lishi);
		tv_host_attack_lishi = (TextView) findViewById(R.id.tv_host_attack_lishi);
		tv_guest_attack_lishi = (TextView) findViewById(R.id.tv_guest_attack_lishi);
		view_host_shotongoal_lishi = findViewById(R.id.view_host_shotongoal_lishi);
		view_guest_shotongoal_lishi = findViewById(R.id.view_guest_shotongoal_lishi);
		view_host_shotoffgoal_lishi = findViewById(R.id.view_host_shotoffgoal_lishi);
		view_guest_shotoffgoal_lishi = findViewById(R.id.view_guest_shotoffgoal_lishi);
		view_host_danger_lishi = findViewById(R.id.view_host_danger_lishi);
		view_guest_danger_lishi = findViewById(R.id.view_guest_danger_lishi);
		view_host_attack_lishi = findViewById(R.id.view_host_attack_lishi);
		view_guest_attack_lishi = findViewById(R.id.view_guest_attack_lishi);
		layout_panmian_rangqiu = (LinearLayout) findViewById(R.id.layout_panmian_rangqiu);
		tv_rangqiu_half_linchang_host = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_host);
		tv_rangqiu_half_linchang_pankou = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_pankou);
		tv_rangqiu_half_linchang_guest = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_guest);

		tv_rangqiu_full_linchang_host = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_host);
		tv_rangqiu_full_linchang_pankou = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_pankou);
		tv_rangqiu_full_linchang_guest = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_guest);

		tv_rangqiu_half_kaipan_host = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_host);
		tv_rangqiu_half_kaipan_pankou = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_pankou);
		tv_rangqiu_half_kaipan_guest = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_guest);

		tv_rangqiu_full_kaipan_host = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_host);
		tv_rangqiu_full_kaipan_pankou = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_pankou);
		tv_rangqiu_full_kaipan_guest = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_guest);

		layout_panmian_daxiao = (LinearLayout) findViewById(R.id.layout_panmian_daxiao);
		tv_daxiao_half_linchang_dayu = (TextView) findViewById(R.id.tv_daxiao_half_linchang_dayu);
		tv_daxiao_half_linchang_pankou = (TextView) findViewById(R.id.tv_daxiao_half_linchang_pankou);
		tv_daxiao_half_linchang_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_half_linchang_xiaoyu);

		tv_daxiao_half_kaipan_dayu = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_dayu);
		tv_daxiao_half_kaipan_pankou = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_pankou);
		tv_daxiao_half_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_xiaoyu);

		tv_daxiao_full_linchang_dayu = (TextView) findViewById(R.id.tv_daxiao_full_linchang_dayu);
		tv_daxiao_full_linchang_pankou = (TextView) findViewById(R.id.tv_daxiao_full_linchang_pankou);
		tv_daxiao_full_linchang_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_full_linchang_xiaoyu);

		tv_daxiao_full_kaipan_dayu = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_dayu);
		tv_daxiao_full_kaipan_pankou = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_pankou);
		tv_daxiao_full_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_xiaoyu);

		layout_panmian_corner = (LinearLayout) findViewById(R.id.layout_panmian_corner);
		tv_corner_half_linchang_dayu = (TextView) findViewById(R.id.tv_corner_half_linchang_dayu);
		tv_corner_half_linchang_pankou = (TextView) findViewById(R.id.tv_corner_half_linchang_pankou);
		tv_corner_half_linchang_xiaoyu = (TextView) findViewById(R.id.tv_corner_half_linchang_xiaoyu);

		tv_corner_half_kaipan_dayu = (TextView) findViewById(R.id.tv_corner_half_kaipan_dayu);
		tv_corner_half_kaipan_pankou = (TextView) findViewById(R.id.tv_corner_half_kaipan_pankou);
		tv_corner_half_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_corner_half_kaipan_xiaoyu);

		tv_corner_full_linchang_dayu = (TextView) findViewById(R.id.tv_corner_full_linchang_dayu);
		tv_corner_full_linchang_pankou = (TextView) findViewById(R.id.tv_corner_full_linchang_pankou);
		tv_corner_full_linchang_xiaoyu = (TextView) findViewById(R.id.tv_corner_full_linchang_xiaoyu);

		tv_corner_full_kaipan_dayu = (TextView) findViewById(R.id.tv_corner_full_kaipan_dayu);
		tv_corner_full_kaipan_pankou = (TextView) findViewById(R.id.tv_corner_full_kaipan_pankou);
		tv_corner_full_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_corner_full_kaipan_xiaoyu);

		layout_panmian_spf = (LinearLayout) findViewById(R.id.layout_panmian_spf);
		tv_spf_linchang_win = (TextView) findViewById(R.id.tv_spf_linchang_win);
		tv_spf_linchang_level = (TextView) findViewById(R.id.tv_spf_linchang_level);
		tv_spf_linchang_lose = (TextView) findViewById(R.id.tv_spf_linchang_lose);
		tv_spf_kaipan_win = (TextView) findViewById(R.id.tv_spf_kaipan_win);
		tv_spf_kaipan_level = (TextView) findViewById(R.id.tv_spf_kaipan_level);
		tv_spf_kaipan_lose = (TextView) findViewById(R.id.tv_spf_kaipan_lose);

		layout_panmian_baijia_data = (LinearLayout) findViewById(R.id.layout_panmian_baijia_data);
		tv_spf_baijia_win_max = (TextView) findViewById(R.id.tv_spf_baijia_win_max);
		tv_spf_baijia_level_max = (TextView) findViewById(R.id.tv_spf_baijia_level_max);
		tv_spf_baijia_lose_max = (TextView) findViewById(R.id.tv_spf_baijia_lose_max);
		tv_spf_baijia_win_min = (TextView) findViewById(R.id.tv_spf_baijia_win_min);
		tv_spf_baijia_level_min = (TextView) findViewById(R.id.tv_spf_baijia_level_min);
		tv_spf_baijia_lose_min = (TextView) findViewById(R.id.tv_spf_baijia_lose_min);

		tv_goal_inplay_title = (TextView) findViewById(R.id.tv_goal_inplay_title);
		tv_goal_initial = (TextView) findViewById(R.id.tv_goal_initial);
		tv_goal_inplay = (TextView) findViewById(R.id.tv_goal_inplay);
		tv_goal_initial_shiji = (TextView) findViewById(R.id.tv_goal_initial_shiji);
		tv_goal_inplay_shiji = (TextView) findViewById(R.id.tv_goal_inplay_shiji);

		tv_corner_inplay_title = (TextView) findViewById(R.id.tv_corner_inplay_title);
		tv_corner_initial = (TextView) findViewById(R.id.tv_corner_initial);
		tv_corner_inplay = (TextView) findViewById(R.id.tv_corner_inplay);
		tv_corner_initial_shiji = (TextView) findViewById(R.id.tv_corner_initial_shiji);
		tv_corner_inplay_shiji = (TextView) findViewById(R.id.tv_corner_inplay_shiji);
		layout_shujumian_shijianfenxi = (LinearLayout) findViewById(R.id.layout_shujumian_shijianfenxi);
		layout_shujumian_shijianfenxi_content = (LinearLayout) findViewById(R.id.layout_shujumian_shijianfenxi_content);
		layout_shujumian_rate = (LinearLayout) findViewById(R.id.layout_shujumian_rate);

		tv_host_shoton_rate = (TextView) findViewById(R.id.tv_host_shoton_rate);
		tv_guest_shoton_rate = (TextView) findViewById(R.id.tv_guest_shoton_rate);
		tv_host_defend_rate = (TextView) findViewById(R.id.tv_host_defend_rate);
		tv_guest_defend_rate = (TextView) findViewById(R.id.tv_guest_defend_rate);
		tv_host_goal_rate = (TextView) findViewById(R.id.tv_host_goal_rate);
		tv_guest_goal_rate = (TextView) findViewById(R.id.tv_guest_goal_rate);

		view_host_shoton_rate = findViewById(R.id.view_host_shoton_rate);
		view_guest_shoton_rate = findViewById(R.id.view_guest_shoton_rate);
		view_host_defend_rate = findViewById(R.id.view_host_defend_rate);
		view_guest_defend_rate = findViewById(R.id.view_guest_defend_rate);
		view_host_goal_rate = findViewById(R.id.view_host_goal_rate);
		view_guest_goal_rate = findViewById(R.id.view_guest_goal_rate);

		layout_shuju_noinfo = (LinearLayout) findViewById(R.id.layout_shuju_noinfo);
		layout_shuju_vip = (LinearLayout) findViewById(R.id.layout_shuju_vip);
		layout_shuju_userunlogin = (LinearLayout) findViewById(R.id.layout_shuju_userunlogin);
		tv_pay_danchang = (TextView) findViewById(R.id.tv_pay_danchang);
		tv_pay_vip = (TextView) findViewById(R.id.tv_pay_vip);
		tv_shuju_login = (TextView) findViewById(R.id.tv_shuju_login);
		tv_shuju_noinfo = (TextView) findViewById(R.id.tv_shuju_noinfo);
		tv_shuju_signup = (TextView) findViewById(R.id.tv_shuju_signup);
		tv_pay_danchang.setOnClickListener(this);
		tv_pay_vip.setOnClickListener(this);
		tv_shuju_login.setOnClickListener(this);
		tv_shuju_signup.setOnClickListener(this);

		listview_shuju_lishi = (ExpandableListView) findViewById(R.id.listview_shuju_lishi);
		// A null indicator removes the default expand and collapse arrow drawn beside each group
		// row.
		listview_shuju_lishi.setGroupIndicator(null);

		layout_shuju_lishi_noinfo = (LinearLayout) findViewById(R.id.layout_shuju_lishi_noinfo);
		layout_shuju_lishi_info = (LinearLayout) findViewById(R.id.layout_shuju_lishi_info);

		listview_shuju_lishi.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// childVec is indexed by group and then child, so it must have the same shape as
				// the data behind the list's adapter. A shorter inner vector throws
				// ArrayIndexOutOfBoundsException here.
				DiaryInfo bean = childVec.get(groupPosition).get(childPosition);
				Intent intent = new Intent();
				// Opens another instance of this same activity for the tapped past match, stacked
				// on top of the current one. It passes the race id and league name as extras.
				intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
				intent.putExtra("raceid", bean.id);
				// bean.leaguesInfo is dereferenced without a check, so a child entry with no
				// league info throws a NullPointerException on tap.
				intent.putExtra("leagueName", bean.leaguesInfo.name);
				startActivity(intent);
				// Returning false leaves the click unconsumed, so the list's default child-click
				// handling still runs after the new screen is started.
				return false;
			}
		});

		layout_zhishu_data_userlogin = (LinearLayout) findViewById(R.id.layout_zhishu_data_userlogin);
		layout_zhishu_data_info = (LinearLayout) findViewById(R.id.layout_zhishu_data_info);
		layout_zhishu_data_noinfo = (LinearLayout) findViewById(R.id.layout_zhishu_data_noinfo);

		layout_zhishu_rangqiu = (LinearLayout) findViewById(R.id.layout_zhishu_rangqiu);
		layout_zhishu_daxiaoqiu = (LinearLayout) findViewById(R.id.layout_zhishu_daxiaoqiu);
		layout_zhishu_spf = (LinearLayout) findViewById(R.id.layout_zhishu_spf);
		tv_zhishu_rangqiu = (TextView) findViewById(R.id.tv_zhishu_rangqiu);
		tv_zhishu_daxiaoqiu = (TextView) findViewById(R.id.tv_zhishu_daxiaoqiu);
		tv_zhishu_spf = (TextView) findViewById(R.id.tv_zhishu_spf);

		layout_zhishu_all = (LinearLayout) findViewById(R.id.layout_zhishu_all);
		tv_zhishu_title_1 = (TextView) findViewById(R.id.tv_zhishu_title_1);
		tv_zhishu_title_2 = (TextView) findViewById(R.id.tv_zhishu_title_2);
		tv_zhishu_title_3 = (TextView) findViewById(R.id.tv_zhishu_title_3);

		listview_baijia_all = (ListView) findViewById(R.id.listview_baijia_all);

		layout_zhishu_detail = (LinearLayout) findViewById(R.id.layout_zhishu_detail);
		listview_baijia_company = (ListView) findViewById(R.id.listview_baijia_company);

		tv_zhishu_detail_title_1 = (TextView) findViewById(R.id.tv_zhishu_detail_title_1);
		tv_zhishu_detail_title_2 = (TextView) findViewById(R.id.tv_zhishu_detail_title_2);
		tv_zhishu_detail_title_3 = (TextView) findViewById(R.id.tv_zhishu_detail_title_3);

		listview_baijia_detail = (ListView) findViewById(R.id.listview_baijia_detail);

		layout_zhishu_vip = (LinearLayout) findViewById(R.id.layout_zhishu_vip);
		tv_pay_vip_zhishu = (TextView) findViewById(R.id.tv_pay_vip_zhishu);
		tv_pay_danchang_zhishu = (TextView) findViewById(R.id.tv_pay_danchang_zhishu);
		layout_zhishu_userunlogin = (LinearLayout) findViewById(R.id.layout_zhishu_userunlogin);
		tv_zhishu_signup = (TextView) findViewById(R.id.tv_zhishu_signup);
		tv_zhishu_login = (TextView) findViewById(R.id.tv_zhishu_login);

		layout_zhishu_rangqiu.setOnClickListener(this);
		layout_zhishu_daxiaoqiu.setOnClickListener(this);
		layout_zhishu_spf.setOnClickListener(this);
		tv_pay_vip_zhishu.setOnClickListener(this);
		tv_pay_danchang_zhishu.setOnClickListener(this);
		tv_zhishu_signup.setOnClickListener(this);
		tv_zhishu_login.setOnClickListener(this);

		listview_baijia_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// The position is used directly as an index into baijiaVec_chupan, so that vector
				// must hold the same rows, in the same order, as the adapter of
				// listview_baijia_all.
				BaiJiaInfo baijiaInfo = baijiaVec_chupan.get(position);
				// choise_companyid is set before the detail query, so whatever runs from
				// QueryBaiJiaDetail already sees the chosen company.
				choise_companyid = baijiaInfo.id;
				QueryBaiJiaDetail(baijiaInfo.id);
			}
		});
		layout_panlu_noinfo = (LinearLayout) findViewById(R.id.layout_panlu_noinfo);
		listview_panlu = (ListView) findViewById(R.id.listview_panlu);

        img_ad_zhibo = (ImageView) findViewById(R.id.img_ad_zhibo);
        img_ad_fenxi = (ImageView) findViewById(R.id.img_ad_fenxi);
        img_ad_zhishu = (ImageView) findViewById(R.id.img_ad_zhishu);
        img_ad_siheyi = (ImageView) findViewById(R.id.img_ad_siheyi);
        img_ad_jingcai = (ImageView) findViewById(R.id.img_ad_jingcai);
        img_ad_zhibo_close = (ImageView) findViewById(R.id.img_ad_zhibo_close);
        img_ad_fenxi_close = (ImageView) findViewById(R.id.img_ad_fenxi_close);
        img_ad_zhishu_close = (ImageView) findViewById(R.id.img_ad_zhishu_close);
        img_ad_siheyi_close = (ImageView) findViewById(R.id.img_ad_siheyi_close);
        img_ad_jingcai_close = (ImageView) findViewById(R.id.img_ad_jingcai_close);

		tv_hostteam_donghua = (TextView) findViewById(R.id.tv_hostteam_donghua);
		tv_guestteam_donghua = (TextView) findViewById(R.id.tv_guestteam_donghua);
		tv_host_p_donghua = (TextView) findViewById(R.id.tv_host_p_donghua);
		tv_guest_p_donghua = (TextView) findViewById(R.id.tv_guest_p_donghua);
		tv_bifen_donghua = (TextView) findViewById(R.id.tv_bifen_donghua);
		tv_shijian_donghua = (TextView) findViewById(R.id.tv_shijian_donghua);
		tv_hc_donghua = (TextView) findViewById(R.id.tv_hc_donghua);
		tv_gc_donghua = (TextView) findViewById(R.id.tv_gc_donghua);

		layout_donghua = (LinearLayout) findViewById(R.id.layout_donghua);
		webview_donghua = (WebView) findViewById(R.id.webview_donghua);
		img_donghua_loading = (ImageView) findViewById(R.id.img_donghua_loading);
		// animation area: full screen width, height 0.44 of the width
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenWidth, (int) (ScreenWidth * 0.44));
		// One LayoutParams object is shared by the loading image and the WebView, so changing its
		// width or height later resizes both. With ScreenWidth 1080 both views are 1080 by 475 px
		// (1080 × 0.44 = 475.2, truncated by the int cast). If ScreenWidth is still 0, both views
		// come out 0 by 0.
		img_donghua_loading.setLayoutParams(params);
		webview_donghua.setLayoutParams(params);
		// Consuming the long press stops the WebView's default long-press handling, such as text
		// selection, on the animation.
		webview_donghua.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		layout_comment_laba = (RelativeLayout) findViewById(R.id.layout_comment_laba);
		tv_laba_name = (TextView) findViewById(R.id.tv_laba_name);
		tv_laba_time = (TextView) findViewById(R.id.tv_laba_time);
		tv_laba_zhankai = (TextView) findViewById(R.id.tv_laba_zhankai);
		tv_laba_content = (TextView) findViewById(R.id.tv_laba_content);
		layout_comment_laba.setOnClickListener(this);
    }

	/**
	 * Fills the header, score, cards, handicaps, event axis and statistics bars from raceViewInfo.
	 * Before calling, raceViewInfo, its status, ss, leaguesInfo, both team infos and
	 * panKouInfo_full must be non-null, because they are dereferenced without checks. When status
	 * equals quan, raceInfo_end must also be non-null. The labels ji, chu, quan, wei and ban must
	 * already be assigned.
	 */
	private void setView() {
		

		// For a finished match (quan), only the favourite flag picks the star icon and focus is
		// ignored. An is_faved value other than 0 or 1 leaves the button as it was.
		if (raceViewInfo.status.equals(quan)) {
			if (raceViewInfo.is_faved == 1) {
				// 收藏
				super.ShowRightButtonSetBG(true,
						R.drawable.race_star_activity);
			} else if (raceViewInfo.is_faved == 0) {
				// 没收藏
				super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
			}

		} else {
			// Focus levels 1 to 5 each map to their own star drawable, in an active or normal
			// variant depending on is_faved. A focus above 5, a negative focus, or an is_faved
			// other than 0 or 1 leaves the button unchanged.
			if (raceViewInfo.focus > 0 && raceViewInfo.is_faved == 1) {
				// 重点关注
				if (raceViewInfo.focus == 1) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star1_activity);
				} else if (raceViewInfo.focus == 2) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star2_activity);
				} else if (raceViewInfo.focus == 3) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star3_activity);
				} else if (raceViewInfo.focus == 4) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star4_activity);
				} else if (raceViewInfo.focus == 5) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star5_activity);
				}
			} else if (raceViewInfo.focus > 0 && raceViewInfo.is_faved == 0) {
				// 重点关注，没收藏
				if (raceViewInfo.focus == 1) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star1_normal);
				} else if (raceViewInfo.focus == 2) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star2_normal);
				} else if (raceViewInfo.focus == 3) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star3_normal);
				} else if (raceViewInfo.focus == 4) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star4_normal);
				} else if (raceViewInfo.focus == 5) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star5_normal);
				}
			} else if (raceViewInfo.focus == 0 && raceViewInfo.is_faved == 1) {
				// 收藏
				super.ShowRightButtonSetBG(true,
						R.drawable.race_star_activity);
			} else if (raceViewInfo.focus == 0 && raceViewInfo.is_faved == 0) {
				// 没收藏
				super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
			}
		}

		super.SetTitle(raceViewInfo.leaguesInfo.name);
		// Only the host name passes through MarketUtils.InterceptString. The guest name is shown
		// as received.
		tv_hostteam.setText(MarketUtils.InterceptString(raceViewInfo.hostTeamInfo.name));
		tv_hostteam_donghua.setText(MarketUtils.InterceptString(raceViewInfo.hostTeamInfo.name));
		tv_guestteam.setText(raceViewInfo.guestTeamInfo.name);
		tv_guestteam_donghua.setText(raceViewInfo.guestTeamInfo.name);
		
		// Rank tags appear only when both ranks are positive, so that one side never shows a rank
		// alone.
		if(raceViewInfo.host_pm>0 && raceViewInfo.guest_pm>0){
			tv_host_p.setVisibility(View.VISIBLE);
			tv_guest_p.setVisibility(View.VISIBLE);
			tv_host_p.setText("["+raceViewInfo.host_pm+"]");
			tv_guest_p.setText("["+raceViewInfo.guest_pm+"]");
			tv_host_p_donghua.setVisibility(View.VISIBLE);
			tv_guest_p_donghua.setVisibility(View.VISIBLE);
			tv_host_p_donghua.setText("["+raceViewInfo.host_pm+"]");
			tv_guest_p_donghua.setText("["+raceViewInfo.guest_pm+"]");
		}else{
			tv_host_p.setVisibility(View.GONE);
			tv_guest_p.setVisibility(View.GONE);
			tv_host_p_donghua.setVisibility(View.GONE);
			tv_guest_p_donghua.setVisibility(View.GONE);
		}
		
		

		// A match that has not started always shows "0 - 0" in the off color. In-play scores come
		// from raceInfo_data, and if that is null the previous score text stays on screen.
		if (raceViewInfo.status.equals(wei)) {
			tv_bifen.setText("0 - 0");
			tv_bifen.setTextColor(getResources().getColor(
					R.color.bottom_color_off));
			tv_bifen_donghua.setText("0 - 0");
			tv_bifen_donghua.setTextColor(getResources().getColor(
					R.color.bottom_color_off));
		} else if (raceViewInfo.status.equals(quan)) {
			// 读取raceInfo_end的比分
			tv_bifen.setText(raceViewInfo.raceInfo_end.host_goal + " - "
					+ raceViewInfo.raceInfo_end.guest_goal);
			tv_bifen_donghua.setText(raceViewInfo.raceInfo_end.host_goal
					+ " - " + raceViewInfo.raceInfo_end.guest_goal);
		} else {
			// 读取data里面的比分
			if (raceViewInfo.raceInfo_data != null) {
				tv_bifen.setText(raceViewInfo.raceInfo_data.host_goal + " - "
						+ raceViewInfo.raceInfo_data.guest_goal);
				tv_bifen_donghua.setText(raceViewInfo.raceInfo_data.host_goal
						+ " - " + raceViewInfo.raceInfo_data.guest_goal);
			}

		}

		if (raceViewInfo.status.equals(wei)
				|| raceViewInfo.status.equals(ban)
				|| raceViewInfo.status.equals(quan)) {
			if(raceViewInfo.status.equals(wei)){
				tv_shijian.setText(getResources().getString(R.string.race_status_notbegin_new));
				tv_shijian_donghua.setText(getResources().getString(R.string.race_status_notbegin_new));
			}else{
				tv_shijian.setText(raceViewInfo.status);
				tv_shijian_donghua.setText(raceViewInfo.status);
			}
			
			if(raceViewInfo.status.equals(wei)){
				tv_shijian.setTextColor(getResources().getColor(
						R.color.yinglilv_fu));
				tv_shijian_donghua.setTextColor(getResources().getColor(
						R.color.yinglilv_fu));
			}
			
			if (raceViewInfo.status.equals(quan)) {
				tv_shijian.setTextColor(getResources().getColor(
						R.color.gray_1));
				tv_shijian_donghua.setTextColor(getResources().getColor(
						R.color.gray_1));
			}
		} else {
			// Any status other than wei, ban or quan is shown as a minute count followed by '.
			// Added time is appended only when ss_ta is positive: status "45" with ss_ta 2 gives
			// "45'+2", and with ss_ta 0 gives "45'".
			if (raceViewInfo.ss_ta > 0) {
				tv_shijian.setText(raceViewInfo.status + "'+"
						+ raceViewInfo.ss_ta);
				tv_shijian_donghua.setText(raceViewInfo.status + "'+"
						+ raceViewInfo.ss_ta);
			} else {
				tv_shijian.setText(raceViewInfo.status + "'");
				tv_shijian_donghua.setText(raceViewInfo.status + "'");
			}
		}
		// 隐藏红牌黄牌角球区域
		if (raceViewInfo.status.equals(wei)) {
			tv_hy.setVisibility(View.GONE);
			layout_hr.setVisibility(View.GONE);
			layout_host_corner.setVisibility(View.GONE);
			layout_gy.setVisibility(View.GONE);
			tv_gr.setVisibility(View.GONE);
			layout_guest_corner.setVisibility(View.GONE);
			tv_chupan.setText(chu
					+ "： "
					+ MarketUtils
							.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
					+ " / "
					+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
					+ " / "
					+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
			// Shows only the first 16 characters of race_time. A shorter string throws
			// StringIndexOutOfBoundsException.
			tv_jishipan.setText(raceViewInfo.race_time.substring(0, 16));
			tv_jishipan.setTextColor(getResources().getColor(R.color.bottom_color_on));
		} else {
			// Without live data, cards are hidden and both corner counts show "0".
			if (raceViewInfo.raceInfo_data == null) {
				tv_hy.setVisibility(View.GONE);
				layout_hr.setVisibility(View.GONE);
				tv_hc.setText("0");
				tv_hc_donghua.setText("0");
				layout_gy.setVisibility(View.GONE);
				tv_gr.setVisibility(View.GONE);
				tv_gc.setText("0");
				tv_gc_donghua.setText("0");
			} else {
				// A card count of zero hides that card, so only nonzero counts are displayed.
				if (raceViewInfo.raceInfo_data.host_yellowcard == 0) {
					tv_hy.setVisibility(View.GONE);
				} else {
					tv_hy.setVisibility(View.VISIBLE);
					tv_hy.setText(""
							+ raceViewInfo.raceInfo_data.host_yellowcard);
				}

				if (raceViewInfo.raceInfo_data.host_redcard == 0) {
					layout_hr.setVisibility(View.GONE);
				} else {
					layout_hr.setVisibility(View.VISIBLE);
					tv_hr.setText("" + raceViewInfo.raceInfo_data.host_redcard);
				}
				tv_hc.setText("" + raceViewInfo.raceInfo_data.host_corner);
				tv_hc_donghua.setText(""
						+ raceViewInfo.raceInfo_data.host_corner);

				if (raceViewInfo.raceInfo_data.guest_yellowcard == 0) {
					layout_gy.setVisibility(View.GONE);
				} else {
					layout_gy.setVisibility(View.VISIBLE);
					tv_gy.setText(""
							+ raceViewInfo.raceInfo_data.guest_yellowcard);
				}
				if (raceViewInfo.raceInfo_data.guest_redcard == 0) {
					tv_gr.setVisibility(View.GONE);
				} else {
					tv_gr.setVisibility(View.VISIBLE);
					tv_gr.setText("" + raceViewInfo.raceInfo_data.guest_redcard);
				}

				tv_gc.setText("" + raceViewInfo.raceInfo_data.guest_corner);
				tv_gc_donghua.setText(""
						+ raceViewInfo.raceInfo_data.guest_corner);

			}

			String rangfen_firstSP = "-";
			String daxiao_firstSP = "-";
			String corner_firstSP = "-";

			// In the "F" state, the xianshi_siheyi preference (default false) decides whether the
			// opening line and current line come from the half-time data or the full-time data. In
			// every other in-play state, the full-time data is always used.
			if (raceViewInfo.ss.equals("F")) {
				// 四合一
				if (sp.getBoolean("xianshi_siheyi", false)) {
					 tv_chupan.setText(chu + "： "
						 + MarketUtils.JiSuanPankou_1(raceViewInfo.panKouInfo_half.hrf)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hdx)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hcb));
					// 当前盘口

					if (raceViewInfo.half_rangfenSPVec != null
							&& raceViewInfo.half_rangfenSPVec.size() > 0) {
						// The first element of each vector is taken as the current handicap. When
						// a vector is null or empty, "-" is kept and passed to the formatter as
						// is.
						rangfen_firstSP = raceViewInfo.half_rangfenSPVec
								.get(0).handicap;
					}
					if (raceViewInfo.half_daxiaoSPVec != null
							&& raceViewInfo.half_daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.half_daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.half_cornerSPVec != null
							&& raceViewInfo.half_cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.half_cornerSPVec.get(0).handicap;
					}
				} else {
					tv_chupan.setText(chu + "： "
						 + MarketUtils.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
					// 当前盘口
					if (raceViewInfo.rangfenSPVec != null
							&& raceViewInfo.rangfenSPVec.size() > 0) {
						rangfen_firstSP = raceViewInfo.rangfenSPVec.get(0).handicap;
					}
					if (raceViewInfo.daxiaoSPVec != null
							&& raceViewInfo.daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.cornerSPVec != null
							&& raceViewInfo.cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.cornerSPVec.get(0).handicap;
					}
				}
				// The current line is built from three slots in a fixed order: rangfen (formatted
				// with JiSuanPankou_1), then daxiao, then corner.
				tv_jishipan.setText(ji
						+ "： "
						+ MarketUtils.JiSuanPankou_1(rangfen_firstSP)
						+ " / "
						+ MarketUtils.JiSuanPankou(daxiao_firstSP) + " / "
						+ MarketUtils.JiSuanPankou(corner_firstSP));
				tv_jishipan.setTextColor(getResources().getColor(R.color.bottom_color_on));
			} else {
				tv_chupan.setText(chu
						+ "： "
						+ MarketUtils
								.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
						+ " / "
						+ MarketUtils
								.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
						+ " / "
						+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
				if (raceViewInfo.status.equals(quan)) {
					// A finished match outside the "F" branch shows the trimmed race_time here
					// instead of the current handicap line. The text color is left unchanged, so
					// it keeps whatever color was last set.
					tv_jishipan.setText(raceViewInfo.race_time.substring(0, 16));
				} else {
					// 当前盘口
					if (raceViewInfo.rangfenSPVec != null
							&& raceViewInfo.rangfenSPVec.size() > 0) {
						rangfen_firstSP = raceViewInfo.rangfenSPVec.get(0).handicap;
					}
					if (raceViewInfo.daxiaoSPVec != null
							&& raceViewInfo.daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.cornerSPVec != null
							&& raceViewInfo.cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.cornerSPVec.get(0).handicap;
					}
					tv_jishipan.setText(ji
							+ "： "
							+ MarketUtils.JiSuanPankou_1(rangfen_firstSP)
							+ " / "
							+ MarketUtils.JiSuanPankou(daxiao_firstSP)
							+ " / "
							+ MarketUtils.JiSuanPankou(corner_firstSP));
					tv_jishipan.setTextColor(getResources().getColor(
							R.color.bottom_color_on));
				}
			}
		}
		
		// Runs after the header texts and colors above are set. Every *_donghua view is given the
		// same value as its plain counterpart.
		setView_donghua_top();

				// Bar height is 3.5 dp converted to pixels for this screen, about 7 px at density
				// 2.0. Every statistics bar below uses it as its height.
				int padding_base = MarketUtils.dip2px(this, 3.5f);

				// 对阵
				if (raceViewInfo.status.equals(wei)) {
					// 没开始
					layout_shijianzhou.setVisibility(View.GONE);

					layout_duizhen.setVisibility(View.GONE);
					layout_duizhen_noinfo.setVisibility(View.VISIBLE);
					tv_duizheng_noinfo_msg.setText("Not started");
					tv_caibisai.setVisibility(View.VISIBLE);
					tv_fadongtai.setVisibility(View.VISIBLE);
				} else {
					// 显示事件轴
					layout_shijianzhou.setVisibility(View.VISIBLE);
					tv_caibisai.setVisibility(View.GONE);
					tv_fadongtai.setVisibility(View.GONE);
					// 显示事件轴
					ShowRaceTimeBase(raceViewInfo.eventsgraphInfo);
					// The event axis is shown for every started match, whether or not racePlus is
					// present. Missing racePlus, or zero attacks on both sides, switches to the
					// no-data panel instead of the bars.
					if (raceViewInfo.racePlus == null) {
						layout_duizhen.setVisibility(View.GONE);
						layout_duizhen_noinfo.setVisibility(View.VISIBLE);
						tv_duizheng_noinfo_msg.setText("No Attack Data");
					} else {
						// 统计信息 shotongoal
						if (raceViewInfo.racePlus.host_attack == 0
								&& raceViewInfo.racePlus.guest_attack == 0) {
							layout_duizhen.setVisibility(View.GONE);
							layout_duizhen_noinfo.setVisibility(View.VISIBLE);
							tv_duizheng_noinfo_msg.setText("No Attack Data");
						} else {
							layout_duizhen.setVisibility(View.VISIBLE);
							layout_duizhen_noinfo.setVisibility(View.GONE);

							// 射正 文字
							tv_host_shotongoal.setText(""
									+ raceViewInfo.racePlus.host_shotongoal);
							tv_guest_shotongoal.setText(""
									+ raceViewInfo.racePlus.guest_shotongoal);
							// 射正 view
							if (raceViewInfo.racePlus.host_shotongoal != 0
									&& raceViewInfo.racePlus.guest_shotongoal != 0) {
								view_host_shotongoal.setVisibility(View.VISIBLE);
								view_guest_shotongoal.setVisibility(View.VISIBLE);
								// Each bar's weight is the other side's count, so the host bar
								// gets guest_shotongoal and the guest bar gets host_shotongoal. If
								// both bars share a horizontal LinearLayout, MATCH_PARENT width
								// plus weight hands out negative leftover space, so a larger
								// weight gives a narrower bar. Example: host 6 and guest 2 give
								// weights 2 and 6. The host bar ends at 1 - 2/8 = 3/4 of the row
								// and the guest bar at 1 - 6/8 = 1/4, so each bar tracks its own
								// count. Swapping the arguments would invert the bars.
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_shotongoal);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_shotongoal);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							} else if (raceViewInfo.racePlus.host_shotongoal != 0
									&& raceViewInfo.racePlus.guest_shotongoal == 0) {
								// When only one side is nonzero, that bar alone keeps weight 1 and
								// the other bar is set to GONE, so the single bar fills the row.
								// This branch does not set the remaining bar back to VISIBLE, so
								// it relies on that bar already being visible.
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								view_guest_shotongoal.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_shotongoal == 0
									&& raceViewInfo.racePlus.guest_shotongoal != 0) {
								view_host_shotongoal.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							} else {
								// When both counts are zero, both bars are shown with weight 1, so
								// they split the row evenly rather than disappearing.
								view_host_shotongoal.setVisibility(View.VISIBLE);
								view_guest_shotongoal.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							}

							// 射偏 文字
							tv_host_shotoffgoal.setText(""
									+ raceViewInfo.racePlus.host_shotoffgoal);
							tv_guest_shotoffgoal.setText(""
									+ raceViewInfo.racePlus.guest_shotoffgoal);
							// 射偏 view
							if (raceViewInfo.racePlus.host_shotoffgoal != 0
									&& raceViewInfo.racePlus.guest_shotoffgoal != 0) {
								view_host_shotoffgoal
										.setVisibility(View.VISIBLE);
								view_guest_shotoffgoal
										.setVisibility(View.VISIBLE);
								// Same crossed weighting as the shots-on-goal bars: the host bar's
								// weight is the guest count.
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_shotoffgoal);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_shotoffgoal);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);
							} else if (raceViewInfo.racePlus.host_shotoffgoal != 0
									&& raceViewInfo.racePlus.guest_shotoffgoal == 0) {
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								view_guest_shotoffgoal.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_shotoffgoal == 0
									&& raceViewInfo.racePlus.guest_shotoffgoal != 0) {
								view_host_shotoffgoal.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);

							} else {
								view_host_shotoffgoal.setVisibility(View.VISIBLE);
								view_guest_shotoffgoal
										.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);
							}

							// 危险 文字
							tv_host_danger.setText(""
									+ raceViewInfo.racePlus.host_danger);
							tv_guest_danger.setText(""
									+ raceViewInfo.racePlus.guest_danger);
							// 危险 view
							if (raceViewInfo.racePlus.host_danger != 0
									&& raceViewInfo.racePlus.guest_danger != 0) {
								view_host_danger.setVisibility(View.VISIBLE);
								view_guest_danger.setVisibility(View.VISIBLE);
								// Same crossed weighting: the host bar's weight is guest_danger
								// and the guest bar's weight is host_danger.
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_danger);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_danger);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);

							} else if (raceViewInfo.racePlus.host_danger != 0
									&& raceViewInfo.racePlus.guest_danger == 0) {
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								view_guest_danger.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_danger == 0
									&& raceViewInfo.racePlus.guest_danger != 0) {
								view_host_danger.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);

							} else {
								view_host_danger.setVisibility(View.VISIBLE);
								view_guest_danger.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);
							}

							// 攻击 文字
							tv_host_attack.setText(""
									+ raceViewInfo.racePlus.host_attack);
							tv_guest_attack.setText(""
									+ raceViewInfo.racePlus.guest_attack);
							// 攻击 view
							if (raceViewInfo.racePlus.host_attack != 0
									&& raceViewInfo.racePlus.guest_attack != 0) {
								view_host_attack.setVisibility(View.VISIBLE);
								view_guest_attack.setVisibility(View.VISIBLE);
								// Same crossed weighting for attacks. This branch is only reached
								// when at least one attack count is nonzero, because the both-zero
								// case was sent to the no-data panel above.
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_attack);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_attack);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);

							} else if (raceViewInfo.racePlus.host_attack != 0
									&& raceViewInfo.racePlus.guest_attack == 0) {
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								view_guest_attack.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_attack == 0
									&& raceViewInfo.racePlus.guest_attack != 0) {
								view_host_attack.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);
							} else {
								view_host_attack.setVisibility(View.VISIBLE);
								view_guest_attack.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);
							}

							// 球权
							if(raceViewInfo.racePlus.host_qiuquan == 0 && raceViewInfo.racePlus.guest_qiuquan == 0){
								layout_qiuquan.setVisibility(View.GONE);
							}else{
								tv_host_qiuquan.setText(raceViewInfo.racePlus.host_qiuquan+"%");
								tv_guest_qiuquan.setText(raceViewInfo.racePlus.guest_qiuquan+"%");
								if (raceViewInfo.racePlus.host_qiuquan != 0
										&& raceViewInfo.racePlus.guest_qiuquan != 0) {
									view_host_qiuquan.setVisibility(View.VISIBLE);
									view_guest_qiuquan.setVisibility(View.VISIBLE);
									// Same crossed weighting for the possession percentages. For
									// example, 60% and 40% give the host bar weight 40 and the
									// guest bar weight 60.
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base,
											raceViewInfo.racePlus.guest_qiuquan);
									view_host_qiuquan.setLayoutParams(layoutParams_host_qiuquan);
									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base,
											raceViewInfo.racePlus.host_qiuquan);
									view_guest_qiuquan.setLayoutParams(layoutParams_guest_qiuquan);

								} else if (raceViewInfo.racePlus.host_qiuquan != 0
										&& raceViewInfo.racePlus.guest_qiuquan == 0) {
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_host_qiuquan
											.setLayoutParams(layoutParams_host_qiuquan);
									view_guest_qiuquan.setVisibility(View.GONE);
								} else if (raceViewInfo.racePlus.host_qiuquan == 0
										&& raceViewInfo.racePlus.guest_qiuquan != 0) {
									view_host_qiuquan.setVisibility(View.GONE);

									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_guest_qiuquan
											.setLayoutParams(layoutParams_guest_qiuquan);
								} else {
									view_host_qiuquan.setVisibility(View.VISIBLE);
									view_guest_qiuquan.setVisibility(View.VISIBLE);
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_host_qiuquan
											.setLayoutParams(layoutParams_host_qiuquan);
									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_guest_qiuquan
											.setLayoutParams(layoutParams_guest_qiuquan);
								}
							}
						}
					}
				}

				// The in-play icon is hidden for matches that have not started, even when
				// has_inplay is nonzero.
				if (raceViewInfo.has_inplay == 0
						|| raceViewInfo.status.equals(wei)) {
					img_gunqiu.setVisibility(View.GONE);
				} else {
					img_gunqiu.setVisibility(View.VISIBLE);
				}

				if (raceViewInfo.has_inplay_comments > 0) {
					img_comment_jingcai.setVisibility(View.VISIBLE);
				} else {
					img_comment_jingcai.setVisibility(View.GONE);
				}
	}




    private void setView_donghua_top(){
        if(raceViewInfo.has_animate==0){
            super.ShowRightButtonSetBG_1(true, R.drawable.btn_share);
            super.ShowRightButtonSetText_2(false, "", R.drawable.btn_donghua_bg, R.color.text_donghua);
        } else {
            super.ShowRightButtonSetBG_1(false, R.drawable.btn_share);
            if(is_donghua==0){
                super.ShowRightButtonSetText_2(true,"  "+getResources().getString(R.string.donghua)+"  ", R.drawable.btn_donghua_bg, R.color.text_donghua, 0);
            } else if(is_donghua==1){
                super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju), R.drawable.btn_donghua_bg, R.color.text_donghua, 0);
            }
        }
    }

    private void setView_donghua(){

        if(is_load_donghua == 0){

            img_donghua_loading.setVisibility(View.VISIBLE);

            webview_donghua.setWebChromeClient(new WebChromeClient());
            webview_donghua.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView view, String url) {
                    is_load_donghua=1;
                    img_donghua_loading.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                // Only the animation's own host is loaded here, beside the js2client bridge; any
                // other link opens in the browser.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ("m.matchdata.example".equals(Uri.parse(url).getHost())) {
                        view.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                }
            });

            WebSettings webSettings = webview_donghua.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webview_donghua.addJavascriptInterface(new JSInvokeClass(this, this),
                    "js2client");

            webview_donghua.loadUrl("https://m.matchdata.example/race_an/"+raceViewInfo.id+"?X-APP-TYPE=2&token="+token);
        }
    }

    private void setTopRightView(){
        if(raceViewInfo.focus>0&&raceViewInfo.is_faved==1){
            if(raceViewInfo.focus==1)
                super.ShowRightButtonSetBG(true, R.drawable.race_star1_activity);
            else if(raceViewInfo.focus==2)
                super.ShowRightButtonSetBG(true, R.drawable.race_star2_activity);
            else if(raceViewInfo.focus==3)
                super.ShowRightButtonSetBG(true, R.drawable.race_star3_activity);
            else if(raceViewInfo.focus==4)
                super.ShowRightButtonSetBG(true, R.drawable.race_star4_activity);
            else if(raceViewInfo.focus==5)
                super.ShowRightButtonSetBG(true, R.drawable.race_star5_activity);
        } else if(raceViewInfo.focus>0&&raceViewInfo.is_faved==0){
            if(raceViewInfo.focus==1)
                super.ShowRightButtonSetBG(true, R.drawable.race_star1_normal);
            else if(raceViewInfo.focus==2)
                super.ShowRightButtonSetBG(true, R.drawable.race_star2_normal);
            else if(raceViewInfo.focus==3)
                super.ShowRightButtonSetBG(true, R.drawable.race_star3_normal);
            else if(raceViewInfo.focus==4)
                super.ShowRightButtonSetBG(true, R.drawable.race_star4_normal);
            else if(raceViewInfo.focus==5)
                super.ShowRightButtonSetBG(true, R.drawable.race_star5_normal);
        } else if(raceViewInfo.focus==0&&raceViewInfo.is_faved==1){
            super.ShowRightButtonSetBG(true, R.drawable.race_star_activity);
        } else if(raceViewInfo.focus==0&&raceViewInfo.is_faved==0){
            super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
        }
    }



    private void setLayoutView(){
        if (index == 1) {
            tv_zhibo.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.VISIBLE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.VISIBLE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 2) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.VISIBLE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.VISIBLE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 3) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.VISIBLE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.VISIBLE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 4) {
            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.VISIBLE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.VISIBLE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 5) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_comment.setTextColor(getResources().getColor(R.color.raceview_textcolor));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.VISIBLE);
            img_comment.setVisibility(View.GONE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.VISIBLE);
            layout_comment_data.setVisibility(View.GONE);

        } else if (index == 6) {

            tv_zhibo.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_shuju.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_zhishu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_siheyi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_jingcai.setTextColor(getResources().getColor(R.color.raceview_textcolor));
            tv_comment.setTextColor(getResources().getColor(R.color.bottom_color_on));

            img_zhibo.setVisibility(View.GONE);
            img_shuju.setVisibility(View.GONE);
            img_zhishu.setVisibility(View.GONE);
            img_siheyi.setVisibility(View.GONE);
            img_jingcai.setVisibility(View.GONE);
            img_comment.setVisibility(View.VISIBLE);

            layout_zhibo_data.setVisibility(View.GONE);
            layout_shuju_data.setVisibility(View.GONE);
            layout_zhishu_data.setVisibility(View.GONE);
            layout_siheyi_data.setVisibility(View.GONE);
            layout_jingcai_data.setVisibility(View.GONE);
            layout_comment_data.setVisibility(View.VISIBLE);

        }
    }

    private void setView_zhibo(){

        if (index_zhibo == 1) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_activity);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.VISIBLE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 2) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_activity);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.VISIBLE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 3) {
            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_activity);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_normal);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.bottom_color_on));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.VISIBLE);
            layout_zhibo_shipin_data.setVisibility(View.GONE);

        } else if (index_zhibo == 4) {

            layout_zhibo_events.setBackgroundResource(R.drawable.race_left_normal);
            layout_zhibo_zhenrong.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_zoushi.setBackgroundResource(R.drawable.race_mid_normal);
            layout_zhibo_shipin.setBackgroundResource(R.drawable.race_right_activity);

            tv_zhibo_events.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zoushi.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_shipin.setTextColor(getResources().getColor(R.color.white));

            layout_zhibo_events_data.setVisibility(View.GONE);
            layout_zhibo_zhenrong_data.setVisibility(View.GONE);
            layout_zhibo_zoushi_data.setVisibility(View.GONE);
            layout_zhibo_shipin_data.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows the data tab picked by index_shuju (1 to 4). Each branch highlights its own header,
     * then sets all three status panels and all four data panels, so no panel from the previous
     * tab stays visible. Any other index changes nothing.
     */
    private void setView_shuju(){
		
		if(index_shuju == 1){
			// The left, middle and right headers use separate drawables, and the _activity variant
			// marks the selected tab. The selected tab's text turns white; the others use
			// bottom_color_on.
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_activity);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			// A null or empty token counts as logged out. Every data panel is hidden and the
			// method returns before any raceViewInfo access in tabs 2 to 4.
			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}

			layout_shuju_userunlogin.setVisibility(View.GONE);
			layout_shuju_noinfo.setVisibility(View.GONE);
			layout_shuju_vip.setVisibility(View.GONE);
			
			layout_shuju_jibenmian_data.setVisibility(View.GONE);
			layout_shuju_lishishuju_data.setVisibility(View.GONE);
			layout_shuju_shujumian_data.setVisibility(View.GONE);
			layout_shuju_lishi_data.setVisibility(View.VISIBLE);
			
			// This method only reads the flag and never sets it. The history query repeats on each
			// visit to tab 1 while isLoadShuJu_lishi stays false.
			if(!isLoadShuJu_lishi){
				QueryRaceViewHistory();
			} 
		}else if(index_shuju == 2){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_activity);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			// From here on, raceViewInfo must be non-null. A have_enough_history of 1 leads to the
			// can_view_race check; any other value shows the no-info message.
			if(raceViewInfo.have_enough_history == 1){
				
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.VISIBLE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);

					// Tab 2 content is built once. The flag keeps later switches back to this tab
					// from rebuilding it.
					if(!isLoadShuJu_jibenmian){
						setView_shuju_jibenmian();
						isLoadShuJu_jibenmian = true;
					}
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			} else{
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.VISIBLE);
				// Tabs 2 and 4 share tv_shuju_noinfo, so its text is set again each time it is
				// shown.
				tv_shuju_noinfo.setText(getResources().getString(R.string.race_no_statistics));
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
			}
		}else if(index_shuju == 3){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_activity);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			// When is_new_user is 0 the history data shows without the can_view_race check. Only
			// other users are gated by can_view_race.
			if(raceViewInfo.is_new_user == 0){
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.VISIBLE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				
				// No load flag guards this query, so every visit to tab 3 requests the data again.
				QueryRaceViewPanLuHistory();
			}else{
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.VISIBLE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
					
					QueryRaceViewPanLuHistory();
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			}
		}else if(index_shuju == 4){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_activity);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.white));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			if(raceViewInfo.have_enough_history == 1){
				
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.VISIBLE);
					layout_shuju_lishi_data.setVisibility(View.GONE);

					// This runs on every visit to tab 4, unlike tab 2, which builds its panel only
					// once.
					setView_shuju_shujumian();
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			} else{
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.VISIBLE);
				tv_shuju_noinfo.setText(getResources().getString(R.string.race_no_prediction));
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the guess tab picked by index_jingcai (1 to 3), with no login check. Any other value
	 * changes nothing.
	 */
	private void setView_jingcai(){
		if(index_jingcai == 1){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_activity);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_normal);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.white));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			layout_jingcai_mianfei_data.setVisibility(View.VISIBLE);
			layout_jingcai_shoufei_data.setVisibility(View.GONE);
			layout_jingcai_guanzhu_data.setVisibility(View.GONE);
		}else if(index_jingcai == 2){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_normal);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_activity);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.white));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			layout_jingcai_mianfei_data.setVisibility(View.GONE);
			layout_jingcai_shoufei_data.setVisibility(View.VISIBLE);
			layout_jingcai_guanzhu_data.setVisibility(View.GONE);
		}else if(index_jingcai == 3){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_normal);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_normal);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_activity);

			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.white));

			layout_jingcai_mianfei_data.setVisibility(View.GONE);
			layout_jingcai_shoufei_data.setVisibility(View.GONE);
			layout_jingcai_guanzhu_data.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * setLayoutView runs first. Then the tab for index_siheyi is highlighted and its labels are
	 * set. The info area is shown and initData called only when that tab's list is non-null and
	 * non-empty; otherwise the no-info panel shows.
	 */
	private void setLayoutView_siheyi(){
		setLayoutView();
		
		if(index_siheyi == 1){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_activity);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.host_win));
			tv_race_siheyi_2.setText(getResources().getString(R.string.tie));
			tv_race_siheyi_3.setText(getResources().getString(R.string.guest_win));
			
			layout_siheyi_bodong.setVisibility(View.GONE);
			
			// siheyi_banquan 1 uses spfBetSPVec and 2 uses half_spfBetSPVec. Any other value
			// leaves the info and no-info panels as they were.
			if(siheyi_banquan == 1){
				if(raceViewInfo.spfBetSPVec == null || raceViewInfo.spfBetSPVec.size() <= 0){
					layout_siheyi_info.setVisibility(View.GONE);
					layout_siheyi_noinfo.setVisibility(View.VISIBLE);
				} else{
					layout_siheyi_info.setVisibility(View.VISIBLE);
					layout_siheyi_noinfo.setVisibility(View.GONE);
					// The half/full toggle is only made visible in this method, never hidden.
					btn_siheyi_banquan.setVisibility(View.VISIBLE);
					initData();
				}
			}else if(siheyi_banquan == 2){
				if(raceViewInfo.half_spfBetSPVec == null || raceViewInfo.half_spfBetSPVec.size() <= 0){
					layout_siheyi_info.setVisibility(View.GONE);
					layout_siheyi_noinfo.setVisibility(View.VISIBLE);
				}else{
					layout_siheyi_info.setVisibility(View.VISIBLE);
					layout_siheyi_noinfo.setVisibility(View.GONE);
					btn_siheyi_banquan.setVisibility(View.VISIBLE);
					initData();
				}
			}
		}else if(index_siheyi == 2){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_activity);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_host));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_guest));

			layout_siheyi_bodong.setVisibility(View.GONE);

			if(raceViewInfo.rangfenSPVec == null || raceViewInfo.rangfenSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}else if(index_siheyi == 3){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_activity);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));

			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_big));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_small));
			
			// Tabs 3 and 4 leave layout_siheyi_bodong as it is; only tabs 1 and 2 hide it.
			if(raceViewInfo.daxiaoSPVec == null || raceViewInfo.daxiaoSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}else if(index_siheyi == 4){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_activity);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.white));
			
			// The corner tab uses its own image, while the other three share raceview_soccer.
			img_race_siheyi.setImageResource(R.drawable.corner_siheyi);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_big));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_corner));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_small));
			
			if(raceViewInfo.cornerSPVec == null || raceViewInfo.cornerSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}
	}

	/**
	 * Chooses which siheyi panel to show. A user with a non-empty token loads data if is_new_user
	 * is 0 or can_view_race is 1, and otherwise sees the VIP layout. An empty or null token shows
	 * the login prompt. layout_siheyi_info is hidden on the blocked paths, but the loading paths
	 * leave its visibility unchanged.
	 */
	private void setView_siheyi() {
		if ((token!=null && ! token.equals(""))) {
			if (raceViewInfo.is_new_user == 0) {
				layout_siheyi_vip.setVisibility(View.GONE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
				LoadData_siheyi();
			} else if (raceViewInfo.can_view_race == 1) {
				layout_siheyi_vip.setVisibility(View.GONE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
				LoadData_siheyi();
			} else {
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_vip.setVisibility(View.VISIBLE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
			}
		} else {
			layout_siheyi_info.setVisibility(View.GONE);
			layout_siheyi_vip.setVisibility(View.GONE);
			layout_siheyi_userunlogin.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each index_siheyi value from 1 to 4 owns one adapter. The adapter is created and attached to
	 * listview_siheyi only on its first use; later calls just refresh it. Any other index does
	 * nothing.
	 */
	private void LoadData_siheyi() {
		// Index 1 ignores siheyi_banquan and leaves the button image as it is.
		if (index_siheyi == 1) {
			if (siheyiAdapter_spf == null) {
				siheyiAdapter_spf = new SiHeYiAdapter();
				listview_siheyi.setAdapter(siheyiAdapter_spf);
			} else {
				siheyiAdapter_spf.notifyDataSetChanged();
			}
		} else if (index_siheyi ==2) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 让球盘
				if (raceViewInfo.half_rangfenSPVec != null && raceViewInfo.half_rangfenSPVec.size() > 0) {
					if (raceViewInfo.half_rangfenSPVec.get(0).handicap.equals("-")) {
						siheyi_banquan = 1;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					} else {
						siheyi_banquan = 2;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					}
					if (siheyiAdapter_rangqiu == null) {
						siheyiAdapter_rangqiu = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
					} else {
						siheyiAdapter_rangqiu.notifyDataSetChanged();
					}
				} else {
					// With no half_rangfenSPVec entries, this falls back to 1.
					siheyi_banquan = 1;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					if (siheyiAdapter_rangqiu == null) {
						siheyiAdapter_rangqiu = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
					} else {
						siheyiAdapter_rangqiu.notifyDataSetChanged();
					}
				}
			} else {
				// Every other started state with siheyi_banquan 1 keeps 1.
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			}

		} else if (index_siheyi ==3) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 大小球盘
				if (raceViewInfo.half_daxiaoSPVec == null || raceViewInfo.half_daxiaoSPVec.size() == 0
						|| raceViewInfo.half_daxiaoSPVec.get(0).handicap.equals("-")) {
					siheyi_banquan = 1;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					siheyi_banquan = 2;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else {
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			}

		} else if (index_siheyi ==4) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 Corners
				if (raceViewInfo.half_cornerSPVec != null && raceViewInfo.half_cornerSPVec.size() > 0) {
					if ("-".equals(raceViewInfo.half_cornerSPVec.get(0).handicap)) {
						siheyi_banquan = 1;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					} else {
						siheyi_banquan = 2;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					}

					if (siheyiAdapter_corner == null) {
						siheyiAdapter_corner = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_corner);
					} else {
						siheyiAdapter_corner.notifyDataSetChanged();
					}
				} else {
					// A null or empty half_cornerSPVec keeps siheyi_banquan at 2, unlike indexes 2
					// and 3, which fall back to 1.
					siheyi_banquan = 2;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					if (siheyiAdapter_corner == null) {
						siheyiAdapter_corner = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_corner);
					} else {
						siheyiAdapter_corner.notifyDataSetChanged();
					}
				}

			} else {
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			}
		}

	}
	
	// Fills the basic data view: recent results, head-to-head icons, and the statistics bars and rates.
	private void setView_shuju_jibenmian() {
		// Clearing first keeps repeated calls from stacking new icons after the old ones.
		layout_host_jinqi.removeAllViewsInLayout();
		layout_guest_jinqi.removeAllViewsInLayout();
		if (raceViewInfo.host_all != null) {
			int host_length = 0;
			// Only the first five entries get icons. A shorter list gives fewer icons, and a null
			// list leaves the row empty.
			if(raceViewInfo.host_all.size() > 5){
				host_length = 5;
			}else{
				host_length = raceViewInfo.host_all.size();
			}
			for (int i = 0; i < host_length; i++) {
				DiaryInfo def = raceViewInfo.host_all.get(i);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageView iv_def = new ImageView(_context);
				int left = 0;
				int top = 0;
				// Host icons are spaced on their right side and guest icons on their left, so the
				// two rows mirror each other.
				int right = MarketUtils.dip2px(_context, 5);
				int bottom = 0;
				params.setMargins(left, top, right, bottom);

				// hostTeamInfo is read whenever host_all has entries, so it must be non-null then.
				// The result icon is looked up for the host's id.
				int res = GetRaceResultByDiaryInfo(raceViewInfo.hostTeamInfo.id, def);
				iv_def.setImageResource(res);
				iv_def.setLayoutParams(params);
				layout_host_jinqi.addView(iv_def);
			}
		}

		if (raceViewInfo.guest_all != null) {
			int guest_length = 0;
			if(raceViewInfo.guest_all.size() > 5){
				guest_length = 5;
			}else{
				guest_length = raceViewInfo.guest_all.size();
			}
			for (int i = 0; i < guest_length; i++) {
				DiaryInfo def = raceViewInfo.guest_all.get(i);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				ImageView iv_def = new ImageView(_context);
				int left = MarketUtils.dip2px(_context, 5);
				int top = 0;
				int right = 0;
				int bottom = 0;
				params.setMargins(left, top, right, bottom);
				// guestTeamInfo must likewise be non-null whenever guest_all has entries.
				int res = GetRaceResultByDiaryInfo(raceViewInfo.guestTeamInfo.id, def);
				iv_def.setImageResource(res);
				iv_def.setLayoutParams(params);
				layout_guest_jinqi.addView(iv_def);
			}
		}

		// A null or empty list hides the whole head-to-head block. Its rows are only cleared
		// inside this branch, so earlier icons stay in place but out of sight.
		if (raceViewInfo.team_fight_all != null && raceViewInfo.team_fight_all.size() > 0) {
			layout_shuju_jiaozhanlishi.setVisibility(View.VISIBLE);
			int jiaozhan_length = 0;
			layout_host_jiaozhanlishi.removeAllViewsInLayout();
			layout_guest_jiaozhanlishi.removeAllViewsInLayout();
			if(raceViewInfo.team_fight_all.size() > 5){
				jiaozhan_length = 5;
			}else{
				jiaozhan_length = raceViewInfo.team_fight_all.size();
			}
			for (int i = 0; i < jiaozhan_length; i++) {
				DiaryInfo def = raceViewInfo.team_fight_all.get(i);
				LinearLayout.LayoutParams host_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams guest_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageView host_iv_def = new ImageView(_context);
				ImageView guest_iv_def = new ImageView(_context);
				int host_left = 0;
				int host_top = 0;
				int host_right = MarketUtils.dip2px(_context, 5);
				int host_bottom = 0;
				host_params.setMargins(host_left, host_top, host_right, host_bottom);

				// Each head-to-head match is looked up twice, once for the host's id and once for
				// the guest's, so both rows show the same matches, each for its own team.
				int host_res = GetRaceResultByDiaryInfo(raceViewInfo.hostTeamInfo.id, def);
				host_iv_def.setImageResource(host_res);
				host_iv_def.setLayoutParams(host_params);
				layout_host_jiaozhanlishi.addView(host_iv_def);

				int guest_left = MarketUtils.dip2px(_context, 5);
				int guest_top = 0;
				int guest_right = 0;
				int guest_bottom = 0;
				guest_params.setMargins(guest_left, guest_top, guest_right, guest_bottom);
				int guest_res = GetRaceResultByDiaryInfo(raceViewInfo.guestTeamInfo.id, def);
				guest_iv_def.setImageResource(guest_res);
				guest_iv_def.setLayoutParams(guest_params);
				layout_guest_jiaozhanlishi.addView(guest_iv_def);
			}
		} else {
			layout_shuju_jiaozhanlishi.setVisibility(View.GONE);
		}
		
		if(raceViewInfo.raceCompare != null){
			layout_shujumian_rate.setVisibility(View.VISIBLE);
			tv_host_shoton_rate.setText(raceViewInfo.raceCompare.host_shoton_rate + "%");
			tv_guest_shoton_rate.setText(raceViewInfo.raceCompare.guest_shoton_rate + "%");
			tv_host_defend_rate.setText(raceViewInfo.raceCompare.host_defend_rate + "%");
			tv_guest_defend_rate.setText(raceViewInfo.raceCompare.guest_defend_rate + "%");
			tv_host_goal_rate.setText(raceViewInfo.raceCompare.host_goal_rate + "%");
			tv_guest_goal_rate.setText(raceViewInfo.raceCompare.guest_goal_rate + "%");
			// The 3.5dp value is passed as the height, so it sets the bar thickness. The labels
			// above show the raw rate with "%" appended and no scaling, unlike the fractions
			// further down.
			int width = MarketUtils.dip2px(_context, 3.5f);
			// Each bar gets the opposite side's value as its weight. With MATCH_PARENT width in
			// one horizontal row, LinearLayout gives out space inversely to weight, so each bar
			// ends up proportional to its own rate. For host 60 and guest 40, the host bar is
			// weighted 40 and fills 60% of the row.
			view_host_shoton_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shoton_rate));
			view_guest_shoton_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shoton_rate));
			
			view_host_defend_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_defend_rate));
			view_guest_defend_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_defend_rate));
			
			view_host_goal_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_goal_rate));
			view_guest_goal_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_goal_rate));
		}else{
			layout_shujumian_rate.setVisibility(View.GONE);
		}
		
		// Pattern "0" drops the fraction after scaling, so a stored rate of 0.456 becomes 45.6 and
		// shows as "46%".
		DecimalFormat decimalFormat=new DecimalFormat("0");
		// These rates are stored as fractions and scaled by 100 for display. A value of exactly 0
		// shows "-" instead of "0%". racetagrate is read with no null check, so it must be set
		// before this method runs.
		if(raceViewInfo.racetagrate.league_juesha_rate == 0){
			tv_league_focus_rate.setText("-");
		}else{
			tv_league_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.league_da_rate == 0){
			tv_league_da_rate.setText("-");
		}else{
			tv_league_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.league_xiao_rate == 0){
			tv_league_xiao_rate.setText("-");
		}else{
			tv_league_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_xiao_rate * 100) + "%");
		}
		
		
		if(raceViewInfo.racetagrate.host_juesha_rate == 0){
			tv_host_focus_rate.setText("-");
		}else{
			tv_host_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.host_da_rate == 0){
			tv_host_da_rate.setText("-");
		}else{
			tv_host_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.host_xiao_rate == 0){
			tv_host_xiao_rate.setText("-");
		}else{
			tv_host_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_xiao_rate * 100) + "%");
		}
		
		if(raceViewInfo.racetagrate.guest_juesha_rate == 0){
			tv_guest_focus_rate.setText("-");
		}else{
			tv_guest_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.guest_da_rate == 0){
			tv_guest_da_rate.setText("-");
		}else{
			tv_guest_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.guest_xiao_rate == 0){
			tv_guest_xiao_rate.setText("-");
		}else{
			tv_guest_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_xiao_rate * 100) + "%");
		}
		
		int width = MarketUtils.dip2px(_context, 3.5f);
		// The same raceCompare object drives both this block and the rate bars above, so a null
		// value hides both sections.
		if(raceViewInfo.raceCompare != null){
			layout_shuju_shujuduibi.setVisibility(View.VISIBLE);
			// Each label is that side's share of the pair total, times 100 and rounded to one
			// decimal. Counts 6 and 4 give "60.0%" and "40.0%", so the two labels of a pair add up
			// to about 100.
			tv_host_shotongoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_shoton_count ,(raceViewInfo.raceCompare.host_shoton_count + raceViewInfo.raceCompare.guest_shoton_count))*100,1) +  "%");
			tv_guest_shotongoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_shoton_count ,(raceViewInfo.raceCompare.host_shoton_count + raceViewInfo.raceCompare.guest_shoton_count))*100,1) +  "%");
			tv_host_shotoffgoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_shotoff_count ,(raceViewInfo.raceCompare.host_shotoff_count + raceViewInfo.raceCompare.guest_shotoff_count))*100,1) +  "%");
			tv_guest_shotoffgoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_shotoff_count ,(raceViewInfo.raceCompare.host_shotoff_count + raceViewInfo.raceCompare.guest_shotoff_count))*100,1) +  "%");
			tv_host_danger_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_danger_count ,(raceViewInfo.raceCompare.host_danger_count + raceViewInfo.raceCompare.guest_danger_count))*100,1) +  "%");
			tv_guest_danger_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_danger_count ,(raceViewInfo.raceCompare.host_danger_count + raceViewInfo.raceCompare.guest_danger_count))*100,1) +  "%");
			tv_host_attack_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_attack_count ,(raceViewInfo.raceCompare.host_attack_count + raceViewInfo.raceCompare.guest_attack_count))*100,1) +  "%");
			tv_guest_attack_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_attack_count ,(raceViewInfo.raceCompare.host_attack_count + raceViewInfo.raceCompare.guest_attack_count))*100,1) +  "%");
			
			if(raceViewInfo.raceCompare.host_shoton_count != 0 && raceViewInfo.raceCompare.guest_shoton_count != 0){
				// These are the same swapped weights as the rate bars, so bar length follows each
				// side's own count. Host 6 and guest 4 give the host bar 60% of the row.
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shoton_count));
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shoton_count));
			}else if(raceViewInfo.raceCompare.host_shoton_count != 0 && raceViewInfo.raceCompare.guest_shoton_count == 0){
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotongoal_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_shoton_count == 0 && raceViewInfo.raceCompare.guest_shoton_count != 0){
				view_host_shotongoal_lishi.setVisibility(View.GONE);
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_shotoff_count != 0 && raceViewInfo.raceCompare.guest_shotoff_count != 0){
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shotoff_count));
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shotoff_count));
			}else if(raceViewInfo.raceCompare.host_shotoff_count != 0 && raceViewInfo.raceCompare.guest_shotoff_count == 0){
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotoffgoal_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_shotoff_count == 0 && raceViewInfo.raceCompare.guest_shotoff_count != 0){
				view_host_shotoffgoal_lishi.setVisibility(View.GONE);
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_danger_count != 0 && raceViewInfo.raceCompare.guest_danger_count != 0){
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_danger_count));
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_danger_count));
			}else if(raceViewInfo.raceCompare.host_danger_count != 0 && raceViewInfo.raceCompare.guest_danger_count == 0){
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_danger_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_danger_count == 0 && raceViewInfo.raceCompare.guest_danger_count != 0){
				view_host_danger_lishi.setVisibility(View.GONE);
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_attack_count != 0 && raceViewInfo.raceCompare.guest_attack_count != 0){
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_attack_count));
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_attack_count));
			}else if(raceViewInfo.raceCompare.host_attack_count != 0 && raceViewInfo.raceCompare.guest_attack_count == 0){
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_attack_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_attack_count == 0 && raceViewInfo.raceCompare.guest_attack_count != 0){
				view_host_attack_lishi.setVisibility(View.GONE);
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
		}else{
			layout_shuju_shujuduibi.setVisibility(View.GONE);
		}
		
	}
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
	
	// ---------------------------------------------------------球队实力数据面---------------------------------------------------------------------------------------		
	private void setView_shuju_shujumian()
	{
		// Each range is the pre-match value minus and plus its bodong, half first then full.
		// half_goal 1.5 and end_goal 2.5, each with bodong 0.5, shows "1.0～2.0 / 2.0～3.0".
		double goal_end_bodong = DoubleUtils.add(raceViewInfo.raceBefore.half_goal,raceViewInfo.raceBefore.half_goal_bodong);
		double goal_end_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.half_goal,raceViewInfo.raceBefore.half_goal_bodong);
		double goal_full_bodong = DoubleUtils.add(raceViewInfo.raceBefore.end_goal,raceViewInfo.raceBefore.end_goal_bodong);
		double goal_full_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.end_goal,raceViewInfo.raceBefore.end_goal_bodong);
		String goal_initial_str = goal_end_bodong_2+"～"+goal_end_bodong+" / "+goal_full_bodong_2+"～"+goal_full_bodong;
		tv_goal_initial.setText(goal_initial_str);
		
		double corner_end_bodong = DoubleUtils.add(raceViewInfo.raceBefore.half_corner,raceViewInfo.raceBefore.half_corner_bodong);
		double corner_end_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.half_corner,raceViewInfo.raceBefore.half_corner_bodong);
		double corner_full_bodong = DoubleUtils.add(raceViewInfo.raceBefore.end_corner,raceViewInfo.raceBefore.end_corner_bodong);
		double corner_full_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.end_corner,raceViewInfo.raceBefore.end_corner_bodong);
		String corner_initial_str = corner_end_bodong_2+"～"+corner_end_bodong+" / "+corner_full_bodong_2+"～"+corner_full_bodong;
		tv_corner_initial.setText(corner_initial_str);
		
		// raceViewInfo.status must be non-null here and in the later comparisons.
		if(raceViewInfo.status.equals(wei))
		{
			//进球
			tv_goal_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_goal_inplay.setText("-");
			tv_goal_initial_shiji.setText("-");
			tv_goal_inplay_shiji.setText("-");
			//角球
			tv_corner_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_corner_inplay.setText("-");
			tv_corner_initial_shiji.setText("-");
			tv_corner_inplay_shiji.setText("-");	
		}
		else if(raceViewInfo.status.equals(quan))
		{
			// For status quan, raceInfo_half and raceInfo_end are read without a null check, so
			// both must be present. The view shows the half score then the full score, e.g. "1:0 /
			// 2:1".
			String goal_text_initial = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_goal+":"+raceViewInfo.raceInfo_half.guest_goal+"</font>"
					+ " / " +"<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
			tv_goal_initial_shiji.setText(Html.fromHtml(goal_text_initial));	
			String goal_text_inplay = "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
			tv_goal_inplay_shiji.setText(Html.fromHtml(goal_text_inplay));		
			
			String corner_text_initial = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_corner+":"+raceViewInfo.raceInfo_half.guest_corner+"</font>"
					+ " / " +"<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			tv_corner_initial_shiji.setText(Html.fromHtml(corner_text_initial));	
			String corner_text_inplay = "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			tv_corner_inplay_shiji.setText(Html.fromHtml(corner_text_inplay));		
		}
		else
		{
			// Placeholders for missing half or end data: half null and end 2:1 gives "-/2:1", and
			// both null gives "-/-".
			String str_goal_half = "-/";
			String str_goal_full = "-/";
			String str_corner_half = "-/";
			String str_corner_full = "-/";
			
			if(raceViewInfo.raceInfo_half !=null)
			{
				str_goal_half = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_goal+":"+raceViewInfo.raceInfo_half.guest_goal+"</font>/";
				str_corner_half = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_corner+":"+raceViewInfo.raceInfo_half.guest_corner+"</font>/";
			}

			if(raceViewInfo.raceInfo_end !=null)
			{
				str_goal_full = str_goal_half + "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
				str_corner_full = str_corner_half + "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			}
			else {
				str_goal_full = str_goal_half + "-";
				str_corner_full = str_corner_half + "-";
			}
			
			tv_goal_initial_shiji.setText(Html.fromHtml(str_goal_full));
			tv_corner_initial_shiji.setText(Html.fromHtml(str_corner_full));	
		}
		
		//in_play
		if(raceViewInfo.status.equals(wei))
		{
			tv_goal_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_corner_inplay_title.setText(getResources().getString(R.string.in_play));
		}
		else if(!raceViewInfo.status.equals(quan) && !raceViewInfo.status.equals(ban)){
			// Any status other than wei, ban or quan is shown with a trailing apostrophe, e.g.
			// status "67" appears as (67'), while ban and quan get plain parentheses.
			tv_goal_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
							+"("+raceViewInfo.status+"')"+"</font>"));	
			tv_corner_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+"')"+"</font>"));
		}
		else {
			tv_goal_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+")"+"</font>"));	
			tv_corner_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+")"+"</font>"));
		}
		
		//in_play
		if(raceViewInfo.raceRealtime == null)
		{
			tv_goal_inplay.setText("-");			
			tv_corner_inplay.setText("-");
		}
		else {
			// The in-play range is centred on the current total. Host 3 plus guest 2 corners with
			// corner_bodong 1.5 shows "3.5～6.5", lower bound first.
			double corner_end_bodong2 = DoubleUtils.add(DoubleUtils.add(raceViewInfo.raceRealtime.host_corner,raceViewInfo.raceRealtime.guest_corner), raceViewInfo.raceRealtime.corner_bodong);
			double corner_end_bodong3 = DoubleUtils.sub(DoubleUtils.add(raceViewInfo.raceRealtime.host_corner,raceViewInfo.raceRealtime.guest_corner), raceViewInfo.raceRealtime.corner_bodong);
			String inplay_corner_str = corner_end_bodong3+"～"+corner_end_bodong2;
			tv_corner_inplay.setText(inplay_corner_str);
			
			double goal_end_bodong2 = DoubleUtils.add(DoubleUtils.add(raceViewInfo.raceRealtime.host_goal,raceViewInfo.raceRealtime.guest_goal), raceViewInfo.raceRealtime.goal_bodong);
			double goal_end_bodong3 = DoubleUtils.sub(DoubleUtils.add(raceViewInfo.raceRealtime.host_goal,raceViewInfo.raceRealtime.guest_goal), raceViewInfo.raceRealtime.goal_bodong);
			String inplay_goal_str = goal_end_bodong3+"～"+goal_end_bodong2;
			tv_goal_inplay.setText(inplay_goal_str);
		}
		
		// This block runs after the status branches and sets the final text of both in-play actual
		// views, so a non-null raceInfo_data replaces the "-" written for wei. When status equals
		// quan, raceInfo_end must be non-null.
		if(raceViewInfo.status.equals(quan)){
			
			tv_corner_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>"));
			tv_goal_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>"));
		}
		else if(raceViewInfo.raceInfo_data !=null)
		{
			tv_corner_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_data.host_corner+":"+raceViewInfo.raceInfo_data.guest_corner+"</font>"));
			tv_goal_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_data.host_goal+":"+raceViewInfo.raceInfo_data.guest_goal+"</font>"));
		}
		else
		{
			tv_corner_inplay_shiji.setText("-");
			tv_goal_inplay_shiji.setText("-");
		}
				
		//时间分析
		if(raceViewInfo.shijianfenxiVec !=null && raceViewInfo.shijianfenxiVec.size() >0)
		{
			layout_shujumian_shijianfenxi.setVisibility(View.VISIBLE);
			// Rows from an earlier call are cleared first, so a refresh does not append
			// duplicates.
			layout_shujumian_shijianfenxi_content.removeAllViewsInLayout();
			for(int i=0;i<raceViewInfo.shijianfenxiVec.size();i++)
			{
				ShiJianFenXiInfo shiJianFenXiInfo = raceViewInfo.shijianfenxiVec.get(i);
				View shuju_item =LayoutInflater.from(this).inflate(R.layout.item_shijianfenxi, null);
				View view_host = shuju_item.findViewById(R.id.view_host);
				View view_guest = shuju_item.findViewById(R.id.view_guest);
				TextView tv_host_rate = (TextView)shuju_item.findViewById(R.id.tv_host_rate);
				TextView tv_host_text = (TextView)shuju_item.findViewById(R.id.tv_host_text);
				TextView tv_guest_rate = (TextView)shuju_item.findViewById(R.id.tv_guest_rate);
				TextView tv_guest_text = (TextView)shuju_item.findViewById(R.id.tv_guest_text);
				TextView tv_mid_text = (TextView)shuju_item.findViewById(R.id.tv_mid_text);
				// The weights are crossed: with MATCH_PARENT widths in a horizontal LinearLayout,
				// space is taken away in proportion to weight, so a larger weight gives a narrower
				// view. With host_rate 70 and guest_rate 30, the host bar gets weight 30 and ends
				// up at 70% of the row.
				LinearLayout.LayoutParams params_host = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,shiJianFenXiInfo.guest_rate);
				view_host.setLayoutParams(params_host);
				LinearLayout.LayoutParams params_guest = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,shiJianFenXiInfo.host_rate);
				view_guest.setLayoutParams(params_guest);
				tv_host_rate.setText((shiJianFenXiInfo.host_rate+"%"));
				tv_host_text.setText(shiJianFenXiInfo.host_text);
				tv_guest_rate.setText(shiJianFenXiInfo.guest_rate+"%");
				tv_guest_text.setText(shiJianFenXiInfo.guest_text);
				tv_mid_text.setText(shiJianFenXiInfo.mid_text);
				layout_shujumian_shijianfenxi_content.addView(shuju_item);
			}
		}
		else {
			// Hidden when shijianfenxiVec is null or empty.
			layout_shujumian_shijianfenxi.setVisibility(View.GONE);
		}
	}
	
	
	
	// ---------------------------------------------------------赔率指数监控面---------------------------------------------------------------------------------------		
	private void setView_baijiazhishu()
	{
		// Switching tab always returns to the summary list and leaves detail mode. An index_zhishu
		// outside 1 to 3 leaves the tab styling, titles and adapter unchanged.
		isZhiShuDetail = false;
		if(index_zhishu == 1)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_activity);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_normal);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_normal);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.white));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			
			tv_zhishu_title_1.setText(getResources().getString(R.string.host_win));
			tv_zhishu_title_2.setText(getResources().getString(R.string.tie));
			tv_zhishu_title_3.setText(getResources().getString(R.string.guest_win));
			// Each tab switch sets a new adapter instead of refreshing the old one.
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
		else if(index_zhishu == 2)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_activity);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_normal);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.white));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			tv_zhishu_title_1.setText(getResources().getString(R.string.race_host));
			tv_zhishu_title_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_zhishu_title_3.setText(getResources().getString(R.string.race_guest));
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
		else if(index_zhishu == 3)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_normal);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_activity);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.white));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			tv_zhishu_title_1.setText(getResources().getString(R.string.race_big));
			tv_zhishu_title_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_zhishu_title_3.setText(getResources().getString(R.string.race_small));
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
	}
	
	/**
	 * Shows the detail for the current index_zhishu from spfVec, rangfenVec or daxiaoVec.
	 * baiJiaDetailInfo must be non-null when index_zhishu is 1 to 3. The three ifs cannot overlap,
	 * because index_zhishu does not change inside the method.
	 */
	private void setView_baijiazhishu_detail(BaiJiaDetailInfo baiJiaDetailInfo)
	{
		isZhiShuDetail = true;
		layout_zhishu_all.setVisibility(View.GONE);
		layout_zhishu_detail.setVisibility(View.VISIBLE);
		
		baijiacompanyAdapter = new BaiJiaCompanyAdapter();
		listview_baijia_company.setAdapter(baijiacompanyAdapter);
		
		if(index_zhishu == 1)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.host_win));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.tie));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.guest_win));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.spfVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
		if(index_zhishu == 2)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.race_host));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.race_guest));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.rangfenVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
		if(index_zhishu == 3)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.race_big));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.race_small));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.daxiaoVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
	}
	
	
	
	
	// ---------------------------------------------------------信息面-数据面---------------------------------------------------------------------------------------		
	private void setView_shuju_lishi() {
		// All four vectors must be non-null. When all are empty, only the panels are toggled, and
		// groupVec, childVec and lishiAdapter keep their earlier values.
		if(raceViewInfo.host_all.size()<=0 && raceViewInfo.guest_all.size()<=0 && raceViewInfo.league_all.size()<=0 && raceViewInfo.team_fight_all.size()<=0)
		{
			layout_shuju_lishi_info.setVisibility(View.GONE);
			layout_shuju_lishi_noinfo.setVisibility(View.VISIBLE);
		}
		else {
			layout_shuju_lishi_info.setVisibility(View.VISIBLE);
			layout_shuju_lishi_noinfo.setVisibility(View.GONE);
		

		groupVec = new Vector<String>();
		childVec = new Vector<Vector<DiaryInfo>>();
		
		// groupVec and childVec are filled in step, so group i's title matches child list i. The
		// order is fight history, host, guest, league, and an empty list gets no group.
		if(raceViewInfo.team_fight_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_fight_history));
			childVec.add(raceViewInfo.team_fight_all);
		}
		if(raceViewInfo.host_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_host_history));
			childVec.add(raceViewInfo.host_all);
		}
		if(raceViewInfo.guest_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_guest_history));
			childVec.add(raceViewInfo.guest_all);
		}
		if(raceViewInfo.league_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_league_history));
			childVec.add(raceViewInfo.league_all);
		}
		// Runs once both vectors are complete and before the adapter is built from them.
		JiSuanLiShiTongJi();
		lishiAdapter = new ExpandableAdapter();
		listview_shuju_lishi.setAdapter(lishiAdapter);
		
		// Groups can only be expanded after the adapter is set. Every group starts open.
		for(int i = 0; i < lishiAdapter.getGroupCount(); i++)
		{
			listview_shuju_lishi.expandGroup(i);
		}
		}
	}

	
	// ---------------------------------------------------------直博面-走势面---------------------------------------------------------------------------------------		
	private void setView_zhibo_zoushi_banquan()
	{
		// Any value other than 1 or 2 keeps the current image.
		if(index_zoushi_banquan == 1){
			img_zoushi_banquan.setImageResource(R.drawable.btn_banquan_quan);
		}
		else if(index_zoushi_banquan == 2)
		{
			img_zoushi_banquan.setImageResource(R.drawable.btn_banquan_ban);
		}
	}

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

    //	阵容
    private void setView_zhibo_zhenrong(){
        try {
            // Only the host lineup is checked before the pitch view is chosen. The guest tab later
            // reads lineupsInfo_guest without a null check.
            if(raceViewInfo.lineupsInfo_host!=null && raceViewInfo.lineupsInfo_host.startList.size()>0){
                layout_zhibo_zhenrong_tm.setVisibility(View.VISIBLE);
                scrollview_zhibo_zhenrong.setVisibility(View.GONE);
                layout_zhibo_zhenrong_noinfo.setVisibility(View.GONE);
                setView_zhibo_zhenrong_tm();
            } else {
                // The plain name list is used only when both sides have entries. One empty side
                // falls through to the no-info panel.
                if(raceViewInfo.host_lineup.size()>0 && raceViewInfo.guest_lineup.size()>0){
                    layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
                    scrollview_zhibo_zhenrong.setVisibility(View.VISIBLE);
                    layout_zhibo_zhenrong_noinfo.setVisibility(View.GONE);

                    int size_h=raceViewInfo.host_lineup.size();
                    int size_g=raceViewInfo.guest_lineup.size();

                    // size is the longer of the two lists, so bench rows continue until the longer
                    // side runs out.
                    int size=size_h>=size_g?size_h:size_g;

                    // The old rows are cleared first so that calling this again rebuilds the list
                    // rather than appending a second copy.
                    layout_zhenrong_shoufa.removeAllViewsInLayout();
                    layout_zhenrong_tibu.removeAllViewsInLayout();
                    // The first 11 rows read index i from both lists without a size check. A list
                    // shorter than 11 throws IndexOutOfBoundsException, which the catch at the end
                    // turns into the no-info panel.
                    for (int i = 0; i < 11; i++) {
                        // Rows are inflated without a parent, so addView gives them default
                        // LinearLayout params.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_zhenrong, null);
                        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
                        TextView tv_name_h = (TextView) view.findViewById(R.id.tv_name_h);
                        TextView tv_name_g = (TextView) view.findViewById(R.id.tv_name_g);
                        LinearLayout layout_event_h = (LinearLayout) view.findViewById(R.id.layout_event_h);
                        LinearLayout layout_event_g = (LinearLayout) view.findViewById(R.id.layout_event_g);

                        LineupsInfo info_h = raceViewInfo.host_lineup.get(i);
                        LineupsInfo info_g = raceViewInfo.guest_lineup.get(i);

                        // Odd rows are shaded: row 0 is white, row 1 uses item_paihang_bg.
                        if (i % 2 == 1) {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                        } else {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        tv_name_h.setText(info_h.name);
                        tv_name_g.setText(info_g.name);

                        if (info_h.eventVec.size() > 0) {
                            EventsInfo eventsInfo;
                            for (int j = 0; j < info_h.eventVec.size(); j++) {
                                eventsInfo = info_h.eventVec.get(j);
                                // Event codes are matched exactly with equals. A type outside the
                                // listed codes adds no icon, and a null type throws and is caught
                                // below.
                                if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                    View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                    // A count is written only when cn is positive; otherwise the
                                    // layout's own text stays. Yellow cards show the bare number,
                                    // e.g. 2, while goals show it bracketed, e.g. [2].
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                        tv_count.setText("" + eventsInfo.cn);
                                    }
                                    layout_event_h.addView(view_yc);
                                } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                    // Red-card and substitution markers are plain images built in
                                    // code with wrap_content params. Yellow cards and goals are
                                    // inflated so they can carry a count.
                                    ImageView img_red_card = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_red_card.setLayoutParams(layoutParams);
                                    img_red_card.setImageResource(R.drawable.raceview_red_card);
                                    layout_event_h.addView(img_red_card);
                                } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("hg")) {//进球
                                    View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                    ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                    img_type.setImageResource(R.drawable.raceview_goal_h);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                        tv_count.setText("[" + eventsInfo.cn + "]");
                                    }
                                    layout_event_h.addView(view_g);
                                } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("hs")) {//换人
                                    ImageView img_huanren = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_huanren.setLayoutParams(layoutParams);
                                    img_huanren.setImageResource(R.drawable.raceview_huanren_h);
                                    layout_event_h.addView(img_huanren);
                                }
                            }
                        }

                        if (info_g.eventVec.size() > 0) {
                            EventsInfo eventsInfo;
                            for (int j = 0; j < info_g.eventVec.size(); j++) {
                                eventsInfo = info_g.eventVec.get(j);
                                if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                    View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                        tv_count.setText("" + eventsInfo.cn);
                                    }
                                    layout_event_g.addView(view_yc);
                                } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                    ImageView img_red_card = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_red_card.setLayoutParams(layoutParams);
                                    img_red_card.setImageResource(R.drawable.raceview_red_card);
                                    layout_event_g.addView(img_red_card);
                                } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("gg")) {//进球
                                    View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                    ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                    img_type.setImageResource(R.drawable.raceview_goal_g);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                        tv_count.setText("[" + eventsInfo.cn + "]");
                                    }
                                    layout_event_g.addView(view_g);
                                } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("gs")) {//换人
                                    ImageView img_huanren = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_huanren.setLayoutParams(layoutParams);
                                    img_huanren.setImageResource(R.drawable.raceview_huanren_g);
                                    layout_event_g.addView(img_huanren);
                                }
                            }
                        }
                        layout_zhenrong_shoufa.addView(view);
                    }

                    // Bench rows start at index 11. If one side has fewer entries, its name and
                    // event cells in that row keep the layout's defaults.
                    for (int i = 11; i < size; i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.item_zhenrong, null);
                        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
                        TextView tv_name_h = (TextView) view.findViewById(R.id.tv_name_h);
                        TextView tv_name_g = (TextView) view.findViewById(R.id.tv_name_g);
                        LinearLayout layout_event_h = (LinearLayout) view.findViewById(R.id.layout_event_h);
                        LinearLayout layout_event_g = (LinearLayout) view.findViewById(R.id.layout_event_g);

                        // The parity test is inverted from the starters loop, so each section
                        // begins with a white row. Index 11, the first bench row, is white and
                        // index 12 is shaded, just as index 0 is white and index 1 is shaded
                        // above.
                        if (i % 2 != 1) {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                        } else {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        // Equivalent to i < host_lineup.size(); the host cells are filled only
                        // while the host list still has an entry at i.
                        if (i <= raceViewInfo.host_lineup.size() - 1) {
                            LineupsInfo info_h = raceViewInfo.host_lineup.get(i);

                            tv_name_h.setText(info_h.name);

                            if (info_h.eventVec.size() > 0) {
                                EventsInfo eventsInfo;
                                for (int j = 0; j < info_h.eventVec.size(); j++) {
                                    eventsInfo = info_h.eventVec.get(j);
                                    if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                        View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                            tv_count.setText("" + eventsInfo.cn);
                                        }
                                        layout_event_h.addView(view_yc);
                                    } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                        ImageView img_red_card = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_red_card.setLayoutParams(layoutParams);
                                        img_red_card.setImageResource(R.drawable.raceview_red_card);
                                        layout_event_h.addView(img_red_card);
                                    } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("hg")) {//进球
                                        View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                        ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                        img_type.setImageResource(R.drawable.raceview_goal_h);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                            tv_count.setText("[" + eventsInfo.cn + "]");
                                        }
                                        layout_event_h.addView(view_g);
                                    } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("hs")) {//换人
                                        ImageView img_huanren = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_huanren.setLayoutParams(layoutParams);
                                        img_huanren.setImageResource(R.drawable.raceview_huanren_h);
                                        layout_event_h.addView(img_huanren);
                                    }
                                }
                            }
                        }

                        if (i <= raceViewInfo.guest_lineup.size() - 1) {
                            LineupsInfo info_g = raceViewInfo.guest_lineup.get(i);

                            tv_name_g.setText(info_g.name);

                            if (info_g.eventVec.size() > 0) {
                                EventsInfo eventsInfo;
                                for (int j = 0; j < info_g.eventVec.size(); j++) {
                                    eventsInfo = info_g.eventVec.get(j);
                                    if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                        View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                            tv_count.setText("" + eventsInfo.cn);
                                        }
                                        layout_event_g.addView(view_yc);
                                    } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                        ImageView img_red_card = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_red_card.setLayoutParams(layoutParams);
                                        img_red_card.setImageResource(R.drawable.raceview_red_card);
                                        layout_event_g.addView(img_red_card);
                                    } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("gg")) {//进球
                                        View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                        ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                        img_type.setImageResource(R.drawable.raceview_goal_g);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                            tv_count.setText("[" + eventsInfo.cn + "]");
                                        }
                                        layout_event_g.addView(view_g);
                                    } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("gs")) {//换人
                                        ImageView img_huanren = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_huanren.setLayoutParams(layoutParams);
                                        img_huanren.setImageResource(R.drawable.raceview_huanren_g);
                                        layout_event_g.addView(img_huanren);
                                    }
                                }
                            }
                        }

                        layout_zhenrong_tibu.addView(view);
                    }
                } else {
                    layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
                    scrollview_zhibo_zhenrong.setVisibility(View.GONE);
                    layout_zhibo_zhenrong_noinfo.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
            scrollview_zhibo_zhenrong.setVisibility(View.GONE);
            layout_zhibo_zhenrong_noinfo.setVisibility(View.VISIBLE);
        }

    }

    //	    设置阵容名单
    private void setView_zhibo_zhenrong_tm(){
        // index_zhenrong_tm selects the tab: 1 is the host and 2 is the guest. Any other value
        // leaves both tabs untouched and builds no content.
        if (index_zhenrong_tm==1) {
            tv_zhibo_zhenrong_tm_host.setBackgroundResource(R.drawable.race_left_activity);
            tv_zhibo_zhenrong_tm_guest.setBackgroundResource(R.drawable.race_right_normal);
            tv_zhibo_zhenrong_tm_host.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zhenrong_tm_guest.setTextColor(getResources().getColor(R.color.bottom_color_on));
            layout_zhenrong_tm_host.setVisibility(View.VISIBLE);
            layout_zhenrong_tm_guest.setVisibility(View.GONE);
            setView_zhibo_zhenrong_tm_content();
        } else if (index_zhenrong_tm==2) {
            tv_zhibo_zhenrong_tm_host.setBackgroundResource(R.drawable.race_left_normal);
            tv_zhibo_zhenrong_tm_guest.setBackgroundResource(R.drawable.race_right_activity);
            tv_zhibo_zhenrong_tm_host.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong_tm_guest.setTextColor(getResources().getColor(R.color.white));
            layout_zhenrong_tm_host.setVisibility(View.GONE);
            layout_zhenrong_tm_guest.setVisibility(View.VISIBLE);
            setView_zhibo_zhenrong_tm_content();
        }
    }

    //	    设置阵容明单内容
    private void setView_zhibo_zhenrong_tm_content(){
        LayoutInflater inflater=LayoutInflater.from(_context);
        if (index_zhenrong_tm==1) {
            // The starting-lineup container is cleared on every call, because each tab switch
            // rebuilds its content.
            layout_zhenrong_tm_host_start.removeAllViewsInLayout();

            // The formation label is the localised prefix, a space, then the lineup description.
            tv_zhenxing_host.setText(getResources().getString(R.string.race_detail_current_member)+" "+raceViewInfo.lineupsInfo_host.description);
            // Re-adding tv_zhenxing_host only works because removeAllViewsInLayout above has just
            // detached it; Android's addView throws if the child still has a parent.
            layout_zhenrong_tm_host_start.addView(tv_zhenxing_host);

            // The pitch is the screen width less a 14dp margin, with a height fixed at 1.44 times
            // the width. For example, ScreenWidth 1080 at 3 px per dp gives width 1038 and height
            // (int) 1494.72 = 1494.
            int width=ScreenWidth-MarketUtils.dip2px(_context, 14);
            int height=(int)(width*1.44);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, height);
            // The pitch container is resized on every refresh, so the player margins computed
            // below always match the current width and height.
            layout_zhenrong_tm_host_start.setLayoutParams(layoutParams);

            PlayerInfo info;
            View view_tm;
            TextView tv_name;
            ImageView img_head;
            int left;
            int bottom;
            TextView tv_no;
            LinearLayout layout_cards;
            LinearLayout layout_subs;
            for (int i = 0; i < raceViewInfo.lineupsInfo_host.startList.size(); i++) {
                info=raceViewInfo.lineupsInfo_host.startList.get(i);

                // With a null parent the item's root layout attributes are dropped, so the params
                // set below are what place the player on the pitch.
                view_tm=inflater.inflate(R.layout.item_zhenrong_tm_sub, null);
                tv_name=(TextView) view_tm.findViewById(R.id.tv_name);
                img_head=(ImageView) view_tm.findViewById(R.id.img_head);
                tv_no=(TextView) view_tm.findViewById(R.id.tv_no);
                layout_cards=(LinearLayout) view_tm.findViewById(R.id.layout_cards);
                layout_subs=(LinearLayout) view_tm.findViewById(R.id.layout_subs);

                // pos_left and pos_bottom are read as percentages of the pitch, with pos_bottom
                // measured from the bottom edge. Taking div as the quotient, at 3 px per dp with
                // width 1038: pos_left 50 gives 519 - 99 = 420. With height 1494, pos_bottom 20
                // gives (80/100 * 1494) - 240 = 955. No clamping is done, so a player near an edge
                // can get a negative margin.
                left=(int)(DoubleUtils.div(info.pos_left, 100)*width)-MarketUtils.dip2px(_context, 33);
                bottom=(int)(DoubleUtils.div(100-info.pos_bottom, 100)*height)-MarketUtils.dip2px(_context, 80);

                RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // bottom is passed as the top margin, since the view is placed from the top-left
                // of the RelativeLayout.
                layoutParams2.setMargins(left, bottom, 0, 0);
                view_tm.setLayoutParams(layoutParams2);

                tv_name.setText(info.name);
                // With an empty image the head keeps the layout's own drawable. The placeholder is
                // used only while Picasso loads a real URL.
                if(!TextUtils.isEmpty(info.image)){
                    Picasso.with(_context).load(info.image).placeholder(R.drawable.default_head_1).into(img_head);
                }

                tv_no.setText(String.valueOf(info.shirt));
                tv_no.setBackgroundResource(R.drawable.zhenrong_no_host_bg);

                // Each player's card and substitution markers are filled into this item's own
                // containers, keyed by info.id.
                setView_zhibo_zhenrong_tm_subs(layout_cards, layout_subs, info.id);

                layout_zhenrong_tm_host_start.addView(view_tm);
            }

            // Runs once, after every starter has been placed on the pitch.
            setView_zhibo_zhenrong_tm_subs_info();
        } else if (index_zhenrong_tm==2) {
            layout_zhenrong_tm_guest_start.removeAllViewsInLayout();

            // This branch requires raceViewInfo.lineupsInfo_guest to be non-null with a startList.
            tv_zhenxing_guest.setText(getResources().getString(R.string.race_detail_current_member)+" "+raceViewInfo.lineupsInfo_guest.description);
            layout_zhenrong_tm_guest_start.addView(tv_zhenxing_guest);

            int width=ScreenWidth-MarketUtils.dip2px(_context, 14);
            int height=(int)(width*1.44);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, height);
            layout_zhenrong_tm_guest_start.setLayoutParams(layoutParams);

            PlayerInfo info;
            View view_tm;
            TextView tv_name;
            ImageView img_head;
            int left;
            int bottom;
            TextView tv_no;
            LinearLayout layout_cards;
            LinearLayout layout_subs;
            for (int i = 0; i < raceViewInfo.lineupsInfo_guest.startList.size(); i++) {
                info=raceViewInfo.lineupsInfo_guest.startList.get(i);

                view_tm=inflater.inflate(R.layout.item_zhenrong_tm_sub, null);
                tv_name=(TextView) view_tm.findViewById(R.id.tv_name);
                img_head=(ImageView) view_tm.findViewById(R.id.img_head);
                tv_no=(TextView) view_tm.findViewById(R.id.tv_no);
                layout_cards=(LinearLayout) view_tm.findViewById(R.id.layout_cards);
                layout_subs=(LinearLayout) view_tm.findViewById(R.id.layout_subs);

                left=(int)(DoubleUtils.div(info.pos_left, 100)*width)-MarketUtils.dip2px(_context, 33);
                bottom=(int)(DoubleUtils.div(100-info.pos_bottom, 100)*height)-MarketUtils.dip2px(_context, 80);

                RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(left, bottom, 0, 0);
                view_tm.setLayoutParams(layoutParams2);

                tv_name.setText(info.name);
                if(!TextUtils.isEmpty(info.image)){
                    Picasso.with(_context).load(info.image).placeholder(R.drawable.default_head_1).into(img_head);
                }

                tv_no.setText(String.valueOf(info.shirt));
                tv_no.setBackgroundResource(R.drawable.zhenrong_no_guest_bg);

                setView_zhibo_zhenrong_tm_subs(layout_cards, layout_subs, info.id);

                layout_zhenrong_tm_guest_start.addView(view_tm);
            }

            setView_zhibo_zhenrong_tm_subs_info();
        }
    }
    // 替补人员列表画面处理
    private void setView_zhibo_zhenrong_tm_subs_info(){
        // Rebuilds the bench list for the team selected by index_zhenrong_tm (1 = host, 2 =
        // guest). Any other value leaves both sections unchanged. A null or empty subsList hides
        // the whole bench section rather than showing an empty box.
        LayoutInflater inflater = LayoutInflater.from(_context);
        if (this.index_zhenrong_tm == 1) {
            if (this.raceViewInfo.lineupsInfo_host.subsList == null || this.raceViewInfo.lineupsInfo_host.subsList.size() <= 0) {
                this.layout_zhenrong_tm_host_subs.setVisibility(View.GONE);
            } else {
                this.layout_zhenrong_tm_host_subs.setVisibility(View.VISIBLE);
                // Old rows are cleared first, so calling this again after a refresh replaces the
                // list instead of appending a second copy. The addView calls that follow request
                // the new layout.
                this.layout_zhenrong_tm_host_subs_info.removeAllViewsInLayout();
                for (int i = 0; i < this.raceViewInfo.lineupsInfo_host.subsList.size(); i++) {
                    // Inflating with a null parent means the layout_ attributes on the item's root
                    // element are not applied, and the row falls back to the container's default
                    // params.
                    View view_item_zhenrong_tm_subs = inflater.inflate(R.layout.item_zhenrong_tm_sub_info,null);
                    ImageView img_head = (ImageView) view_item_zhenrong_tm_subs.findViewById(R.id.img_head);
                    TextView tv_name = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_name);
                    TextView tv_postion = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_postion);
                    LinearLayout layout_info = (LinearLayout) view_item_zhenrong_tm_subs.findViewById(R.id.layout_info);
                    PlayerInfo playerInfo = this.raceViewInfo.lineupsInfo_host.subsList.get(i);
                    // A player with no image URL gets no load call, so the ImageView keeps
                    // whatever the item layout defines.
                    if(!TextUtils.isEmpty(playerInfo.image)){
                        Picasso.with(this._context).
                                load(playerInfo.image)
                                .placeholder(R.drawable.default_head_1)
                                .into(img_head);
                    }
                    // A positive shirt number is prefixed, for example shirt 7 and name "Li" gives
                    // "#7 Li". A shirt of 0 or below shows the name alone.
                    tv_name.setText(playerInfo.shirt > 0 ? "#"+playerInfo.shirt+" "+playerInfo.name : playerInfo.name);
                    if(!TextUtils.isEmpty(playerInfo.position)){
                        tv_postion.setVisibility(View.VISIBLE);
                        tv_postion.setText(playerInfo.position);
                    }else{
                        // INVISIBLE rather than GONE keeps the position slot's space, so rows with
                        // and without a position stay aligned.
                        tv_postion.setVisibility(View.INVISIBLE);
                    }
                    // Icons for this bench player are matched by playerInfo.id against id_on, so
                    // it gets the incoming-substitution marker.
                    setView_zhibo_zhenrong_tm_subs_1(layout_info, playerInfo.id);
                    this.layout_zhenrong_tm_host_subs_info.addView(view_item_zhenrong_tm_subs);
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            if (this.raceViewInfo.lineupsInfo_guest.subsList == null || this.raceViewInfo.lineupsInfo_guest.subsList.size() <= 0) {
                this.layout_zhenrong_tm_guest_subs.setVisibility(View.GONE);
            } else {
                this.layout_zhenrong_tm_guest_subs.setVisibility(View.VISIBLE);
                this.layout_zhenrong_tm_guest_subs_info.removeAllViewsInLayout();
                for (int i = 0; i < this.raceViewInfo.lineupsInfo_guest.subsList.size(); i++) {
                    View view_item_zhenrong_tm_subs = inflater.inflate(R.layout.item_zhenrong_tm_sub_info,null);
                    ImageView img_head = (ImageView) view_item_zhenrong_tm_subs.findViewById(R.id.img_head);
                    TextView tv_name = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_name);
                    TextView tv_postion = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_postion);
                    LinearLayout layout_info = (LinearLayout) view_item_zhenrong_tm_subs.findViewById(R.id.layout_info);
                    PlayerInfo playerInfo = this.raceViewInfo.lineupsInfo_guest.subsList.get(i);
                    if(!TextUtils.isEmpty(playerInfo.image)){
                        Picasso.with(this._context).
                                load(playerInfo.image)
                                .placeholder(R.drawable.default_head_1)
                                .into(img_head);
                    }
                    tv_name.setText(playerInfo.shirt > 0 ? "#"+playerInfo.shirt+" "+playerInfo.name : playerInfo.name);
                    if(!TextUtils.isEmpty(playerInfo.position)){
                        tv_postion.setVisibility(View.VISIBLE);
                        tv_postion.setText(playerInfo.position);
                    }else{
                        tv_postion.setVisibility(View.INVISIBLE);
                    }
                    setView_zhibo_zhenrong_tm_subs_1(layout_info, playerInfo.id);
                    this.layout_zhenrong_tm_guest_subs_info.addView(view_item_zhenrong_tm_subs);
                }
            }
        }
    }
    // 阵容人员对应的数据列表画面处理
    private void setView_zhibo_zhenrong_tm_subs(LinearLayout layout_card,LinearLayout layout_subs,int playerId){
        //清楚数据
        layout_card.removeAllViewsInLayout();
        // Marks a lineup player with their events: cards go into layout_card, then goals followed
        // by substitution markers go into layout_subs. Both containers are cleared first, so
        // repeated calls do not stack icons.
        layout_subs.removeAllViewsInLayout();
        //构建布局Item
        int width = MarketUtils.dip2px(_context,15);
        // One params object is shared by every icon added in this call, so all icons are the same
        // square size.
        LinearLayout.LayoutParams view_layoutParams = new LinearLayout.LayoutParams(width,width);
        if(this.index_zhenrong_tm == 1){
            //主队
            if(this.raceViewInfo.cardsInfos_host != null && this.raceViewInfo.cardsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_host.get(i);
                    // Ids are compared as strings, so playerId 23 matches "23" but not "023". A
                    // playerId of 0 never matches, and the player gets no icons.
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_cards.setLayoutParams(view_layoutParams);
                        // Type "301" shows a yellow card and "302" a red card. Any other type
                        // still adds an ImageView, just with no image set.
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layout_card.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_host != null && this.raceViewInfo.goalsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_host.get(i);
                    // Each matching goal adds its own icon, so two goals by the same player show
                    // two icons.
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layout_subs.addView(view_goal);
                    }
                }
            }
            if(this.raceViewInfo.subsInfos_host != null && this.raceViewInfo.subsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_host.get(i);
                    // In the lineup, a player is matched on id_off, because a starter can only
                    // leave the pitch.
                    if(playerId != 0 && tmSubsInfo.id_off.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_subs.setLayoutParams(view_layoutParams);
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layout_subs.addView(view_subs);
                    }
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            //客队
            if(this.raceViewInfo.cardsInfos_guest != null && this.raceViewInfo.cardsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_cards.setLayoutParams(view_layoutParams);
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layout_card.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_guest != null && this.raceViewInfo.goalsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layout_subs.addView(view_goal);
                    }
                }
            }
            if(this.raceViewInfo.subsInfos_guest != null && this.raceViewInfo.subsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_off.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_subs.setLayoutParams(view_layoutParams);
                        // The guest side uses the _g substitution drawable here, while the host
                        // side above uses _h.
                        view_subs.setImageResource(R.drawable.raceview_huanren_g);
                        layout_subs.addView(view_subs);
                    }
                }
            }
        }
    }
    // 替补列表画面处理
    private void setView_zhibo_zhenrong_tm_subs_1(LinearLayout layoutSub,int playerId){
        //清楚数据
        layoutSub.removeAllViewsInLayout();
        //构建布局Item
        int width = MarketUtils.dip2px(_context,15);
        // Same idea as the lineup helper, but for a bench player. Everything goes into one row in
        // a fixed order: substitution marker, then cards, then goals. Each icon has a right margin
        // so they do not touch.
        int margin = MarketUtils.dip2px(_context,10);
        LinearLayout.LayoutParams view_layoutParams = new LinearLayout.LayoutParams(width,width);
        if(this.index_zhenrong_tm == 1){
            //主队
            if(this.raceViewInfo.subsInfos_host != null && this.raceViewInfo.subsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_host.get(i);
                    // A bench player is matched on id_on, because they can only enter the pitch.
                    if(playerId != 0 && tmSubsInfo.id_on.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        // setMargins changes the shared params object. Every call uses the same
                        // values, so all icons in the row end up with the same right margin.
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_subs.setLayoutParams(view_layoutParams);
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layoutSub.addView(view_subs);
                    }
                }
            }
            if(this.raceViewInfo.cardsInfos_host != null && this.raceViewInfo.cardsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_host.get(i);
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_cards.setLayoutParams(view_layoutParams);
                        // Same mapping as the lineup: "301" is a yellow card, "302" is a red card,
                        // and any other type gives an icon with no image.
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layoutSub.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_host != null && this.raceViewInfo.goalsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_host.get(i);
                    // Goals come last, so a substitute who came on and scored shows the marker
                    // first and the ball after it.
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layoutSub.addView(view_goal);
                    }
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            //客队
            if(this.raceViewInfo.subsInfos_guest != null && this.raceViewInfo.subsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_on.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_subs.setLayoutParams(view_layoutParams);
                        // This branch uses the _h substitution drawable for the guest side as
                        // well.
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layoutSub.addView(view_subs);
                    }
                }
            }
            if(this.raceViewInfo.cardsInfos_guest != null && this.raceViewInfo.cardsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_guest.get(i);
                    // id_player and type are dereferenced directly, so each card entry must have
                    // both set for the comparison to run.
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_cards.setLayoutParams(view_layoutParams);
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layoutSub.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_guest != null && this.raceViewInfo.goalsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layoutSub.addView(view_goal);
                    }
                }
            }
        }
    }

	/**
	 * Appends the knockout rounds (when cuptreeVec has entries) and then the group standings to
	 * layout_jifen_content, in place of what an earlier call added.
	 */
	private void setView_jifen() {
		layout_jifen_content.removeAllViews();
		if (cuptreeVec != null && cuptreeVec.size() > 0) {
			// The round keys are Integers, so they sort numerically. The loop then walks them from
			// the highest key down, which puts the largest order value first on screen.
			Object[] keys = hashMap_taotaisai.keySet().toArray();
			Arrays.sort(keys);
			for (int i = keys.length - 1; i >= 0; i--) {
				// This turns the boxed key back into an int so the map lookup autoboxes to the
				// same Integer key.
				int order = Integer.parseInt(String.valueOf(keys[i]));
				Vector<Vector<CuptreeInfo>> matchVec = hashMap_taotaisai.get(order);
				
				LayoutInflater inflater = LayoutInflater.from(this);
				View convertView = inflater.inflate(R.layout.item_jifen_taotai_1, null);
				TextView tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
				LinearLayout layout_jifen_taotai_shuju = (LinearLayout) convertView.findViewById(R.id.layout_jifen_taotai_shuju);

				tv_tag.setText(MarketUtils.GetTaoTaiSaiName(order, round_num));

				for (int j = 0; j < matchVec.size(); j++) {
					final Vector<CuptreeInfo> timeMatchVec = matchVec.get(j);
					// Each entry is one tie. One match gets the single-row layout and two matches
					// get the two-leg layout with an aggregate row. Any other size is skipped and
					// nothing is drawn for it.
					if (timeMatchVec.size() == 1) {
						final CuptreeInfo od = timeMatchVec.get(0);
						View convertView2 = inflater.inflate(R.layout.item_jifen_taotai_2, null);

						LinearLayout layout_item = (LinearLayout) convertView2.findViewById(R.id.layout_item);
						TextView tv_time = (TextView) convertView2.findViewById(R.id.tv_time);
						TextView tv_bifen = (TextView) convertView2.findViewById(R.id.tv_bifen);
						TextView tv_host_name = (TextView) convertView2.findViewById(R.id.tv_host_name);
						TextView tv_guest_name = (TextView) convertView2.findViewById(R.id.tv_guest_name);
						ImageView img_host = (ImageView) convertView2.findViewById(R.id.img_host);
						ImageView img_guest = (ImageView) convertView2.findViewById(R.id.img_guest);

						// Requires race_time to be at least 16 characters, or substring throws.
						// For a value shaped like yyyy-MM-dd HH:mm:ss it keeps the MM-dd HH:mm
						// part.
						tv_time.setText(od.race_time.substring(5, 16));
						// status must be non-null. A match whose status equals wei shows VS, and
						// any other status shows host_goal:guest_goal.
						if (od.status.equals(wei)) {
							tv_bifen.setText("VS");	
						} else {
							tv_bifen.setText(od.host_goal + ":" + od.guest_goal);
						}
						tv_host_name.setText(od.host_name);
						tv_guest_name.setText(od.guest_name);
						if (od.league_id == 1681) {// 欧洲杯logo显示
							// A country id of 0 or less skips the load, so the image keeps its
							// layout default. Other leagues hide both flag views instead.
							if (od.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host);
							}
							if (od.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest);
							}
						} else {
							img_host.setVisibility(View.GONE);
							img_guest.setVisibility(View.GONE);
						}

						// Tapping a match reopens this same activity for that match, passing its
						// race id and league name.
						layout_item.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od.race_id);
								intent.putExtra("leagueName", od.league_name);
								startActivity(intent);
							}
						});
						
						layout_jifen_taotai_shuju.addView(convertView2);
						
					} else if (timeMatchVec.size() == 2) {
						final CuptreeInfo od0 = timeMatchVec.get(0);
						final CuptreeInfo od1 = timeMatchVec.get(1);
						View convertView2 = inflater.inflate(R.layout.item_jifen_taotai_3, null);

						LinearLayout layout_item_1 = (LinearLayout) convertView2.findViewById(R.id.layout_item_1);
						TextView tv_time_1 = (TextView) convertView2.findViewById(R.id.tv_time_1);
						TextView tv_bifen_1 = (TextView) convertView2.findViewById(R.id.tv_bifen_1);
						TextView tv_host_name_1 = (TextView) convertView2.findViewById(R.id.tv_host_name_1);
						TextView tv_guest_name_1 = (TextView) convertView2.findViewById(R.id.tv_guest_name_1);
						ImageView img_host_1 = (ImageView) convertView2.findViewById(R.id.img_host_1);
						ImageView img_guest_1 = (ImageView) convertView2.findViewById(R.id.img_guest_1);
						// The two-leg rows print the goals for every status. There is no VS case
						// here.
						tv_time_1.setText(od0.race_time.substring(5, 16));
						tv_bifen_1.setText(od0.host_goal + ":" + od0.guest_goal);
						tv_host_name_1.setText(od0.host_name);
						tv_guest_name_1.setText(od0.guest_name);
						if (od0.league_id == 1681) {// 欧洲杯logo显示
							if (od0.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_1);
							}
							if (od0.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_1);
							}
						} else {
							img_host_1.setVisibility(View.GONE);
							img_guest_1.setVisibility(View.GONE);
						}
						layout_item_1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od0.race_id);
								intent.putExtra("leagueName", od0.league_name);
								startActivity(intent);
							}
						});

						LinearLayout layout_item_2 = (LinearLayout) convertView2.findViewById(R.id.layout_item_2);
						TextView tv_time_2 = (TextView) convertView2.findViewById(R.id.tv_time_2);
						TextView tv_bifen_2 = (TextView) convertView2.findViewById(R.id.tv_bifen_2);
						TextView tv_host_name_2 = (TextView) convertView2.findViewById(R.id.tv_host_name_2);
						TextView tv_guest_name_2 = (TextView) convertView2.findViewById(R.id.tv_guest_name_2);
						ImageView img_host_2 = (ImageView) convertView2.findViewById(R.id.img_host_2);
						ImageView img_guest_2 = (ImageView) convertView2.findViewById(R.id.img_guest_2);
						tv_time_2.setText(od1.race_time.substring(5, 16));
						tv_bifen_2.setText(od1.host_goal + ":" + od1.guest_goal);
						tv_host_name_2.setText(od1.host_name);
						tv_guest_name_2.setText(od1.guest_name);
						if (od1.league_id == 1681) {// 欧洲杯logo显示
							if (od1.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od1.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_2);
							}
							if (od1.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od1.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_2);
							}
						} else {
							img_host_2.setVisibility(View.GONE);
							img_guest_2.setVisibility(View.GONE);
						}
						layout_item_2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od1.race_id);
								intent.putExtra("leagueName", od1.league_name);
								startActivity(intent);
							}
						});

						// aggregate score over both legs, seen from the first leg's home team
						TextView tv_bifen_total = (TextView) convertView2.findViewById(R.id.tv_bifen_total);
						TextView tv_host_name_total = (TextView) convertView2.findViewById(R.id.tv_host_name_total);
						TextView tv_guest_name_total = (TextView) convertView2.findViewById(R.id.tv_guest_name_total);
						ImageView img_host_total = (ImageView) convertView2.findViewById(R.id.img_host_total);
						ImageView img_guest_total = (ImageView) convertView2.findViewById(R.id.img_guest_total);
						// Legs are summed crosswise because the second leg swaps home and away.
						// For example, a first leg of 2:1 and a second leg of 1:1 give (2+1):(1+1)
						// = 3:2 for od0's host.
						tv_bifen_total.setText((od0.host_goal + od1.guest_goal) + ":" + (od0.guest_goal + od1.host_goal));
						tv_host_name_total.setText(od0.host_name);
						tv_guest_name_total.setText(od0.guest_name);
						if (od0.league_id == 1681) {// 欧洲杯logo显示
							if (od0.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_total);
							}
							if (od0.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_total);
							}
						} else {
							img_host_total.setVisibility(View.GONE);
							img_guest_total.setVisibility(View.GONE);
						}
						
						layout_jifen_taotai_shuju.addView(convertView2);
					}
				}
				layout_jifen_content.addView(convertView);
			}
		}

		// The standings tables are built even when cuptreeVec is empty, so hashMap_jifen must be
		// non-null. Its keys are Strings and sort lexicographically, so "10" comes before "2".
		Object[] keys = hashMap_jifen.keySet().toArray();
		Arrays.sort(keys);
		for (int i = 0; i < keys.length; i++) {
			String order = String.valueOf(keys[i]);
			Vector<TeamInfo> teamVec = hashMap_jifen.get(order);
			LayoutInflater inflater = LayoutInflater.from(this);
			View convertView = inflater.inflate(R.layout.item_jifen_1, null);

			TextView tv_group = (TextView) convertView.findViewById(R.id.tv_group);
			TextView tv_jinqiusheng = (TextView) convertView.findViewById(R.id.tv_jinshiqiu);
			TextView tv_jingshengqiu = (TextView) convertView.findViewById(R.id.tv_jingshengqiu);
			LinearLayout layout_jifen_shuju = (LinearLayout) convertView.findViewById(R.id.layout_jifen_shuju);

			// When is_multiview is 1, the header shows the map key. Otherwise it shows a fixed
			// label.
			if (is_multiview == 1) {
				tv_group.setText(order);
			} else {
				tv_group.setText(getResources().getString(R.string.number));
			}
			
			// A flag value of exactly 1 shows a column. Any other value hides it. The header and
			// every row read the same flag, so the columns stay aligned.
			if (has_jinqiu_data == 1) {
				tv_jinqiusheng.setVisibility(View.VISIBLE);
			} else {
				tv_jinqiusheng.setVisibility(View.GONE);
			}
			
			if (has_jingshengqiu_data == 1) {
				tv_jingshengqiu.setVisibility(View.VISIBLE);
			} else {
				tv_jingshengqiu.setVisibility(View.GONE);
			}

			for (int j = 0; j < teamVec.size(); j++) {
				final TeamInfo ti = teamVec.get(j);
				View convertView2 = inflater.inflate(R.layout.item_jifen_2, null);

				LinearLayout layout_item = (LinearLayout) convertView2.findViewById(R.id.layout_item);
				TextView tv_paiming = (TextView) convertView2.findViewById(R.id.tv_paiming);
				TextView tv_name = (TextView) convertView2.findViewById(R.id.tv_name);
				TextView tv_changci = (TextView) convertView2.findViewById(R.id.tv_changci);
				TextView tv_spf = (TextView) convertView2.findViewById(R.id.tv_spf);
				TextView tv_item_jinqiusheng = (TextView) convertView2.findViewById(R.id.tv_jinshiqiu);
				TextView tv_item_jingshengqiu = (TextView) convertView2.findViewById(R.id.tv_jingshengqiu);
				TextView tv_jifen = (TextView) convertView2.findViewById(R.id.tv_jifen);
				ImageView img_trend = (ImageView) convertView2.findViewById(R.id.img_trend);

				tv_paiming.setText("" + ti.pm);
				// The colour depends on the row's position in teamVec, not on ti.pm. Rows 0, 1 and
				// 2 get their own colours and all later rows share one.
				if (j == 0) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_1));
				}else if (j == 1) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_2));
				}else if (j == 2) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_3));
				} else {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_4));
				}
				tv_name.setText(ti.name);
				// Matches played is wins + draws + losses. For example, 3/1/2 shows 6.
				tv_changci.setText("" + (ti.win_count + ti.draw_count + ti.lose_count));
				tv_spf.setText(ti.win_count + "/" + ti.draw_count + "/" + ti.lose_count);
				
				if (has_jinqiu_data == 1) {
					tv_item_jinqiusheng.setVisibility(View.VISIBLE);
					tv_item_jinqiusheng.setText(ti.jinqiu + "/" + ti.shiqiu);
				} else {
					tv_item_jinqiusheng.setVisibility(View.GONE);
				}
				
				if (has_jingshengqiu_data == 1) {
					tv_item_jingshengqiu.setVisibility(View.VISIBLE);
					tv_item_jingshengqiu.setText("" + ti.jingshengqiu);
				} else {
					tv_item_jingshengqiu.setVisibility(View.GONE);
				}
				
				tv_jifen.setText("" + ti.jifen);
				// A trend of 1 shows the down icon and -1 shows the up icon. Any other value
				// leaves the layout's default image.
				if (ti.trend == 0) {
					img_trend.setImageResource(R.drawable.jifenbang_bubian);
				} else if (ti.trend == 1) {
					img_trend.setImageResource(R.drawable.jifenbang_down);
				} else if (ti.trend == -1){
					img_trend.setImageResource(R.drawable.jifenbang_up);
				}
				layout_jifen_shuju.addView(convertView2);
			}
			layout_jifen_content.addView(convertView);
		}
	}
	
	/**
	 * Shows the first "events" ad. The banner and its close button are hidden when there is no
	 * entry, when its picture is empty, or when the stored is_vip value is above 0.
	 */
	private void setView_AD_ZhiBo() {
		Vector<PictureInfo> picInfoVec = advertHashMap.get("events");
		
		String pic_url = "";
		String url = "";
		int open_in_app = 0;
		String title = "";
		if (picInfoVec != null && picInfoVec.size() > 0) {
			// Only the first picture in the list is used. pic must be non-null, because equals is
			// called on it below.
			PictureInfo pi = picInfoVec.get(0);
			pic_url = pi.pic;
			url = pi.url;
			open_in_app = pi.open_in_app;
			title = pi.title;
		}
		
		if (pic_url.equals("") || sp.getInt("is_vip", 0) > 0) {
			img_ad_zhibo.setVisibility(View.GONE);
			img_ad_zhibo_close.setVisibility(View.GONE);
		} else {
			img_ad_zhibo.setVisibility(View.VISIBLE);
			img_ad_zhibo_close.setVisibility(View.VISIBLE);
			// With the disk cache off, the ad image is fetched again on each load and the
			// placeholder shows until it arrives.
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
			Glide.with(_context).load(pic_url).apply(options).into(img_ad_zhibo);

			// These final copies exist because the anonymous listeners can only capture final
			// locals.
			final String tempurl = url;
			final int tempopen_in_app = open_in_app;
			final String temptitle = title;
			img_ad_zhibo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// An ad with an empty target url does nothing when tapped.
					if (tempurl.equals("")) {
					} else {
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, tempopen_in_app, tempurl, temptitle);
					}
				}
			});

			// The close button does not hide the banner. It opens a dialog offering the VIP
			// screen.
			img_ad_zhibo_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The VIP purchase screen opens only when Google Play is supported.
							// Otherwise a tip dialog is shown instead. In both cases the first
							// dialog is dismissed afterwards.
							if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
								startActivity(intent);
							} else {
								Dialog_Model.Builder builder_one = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder_one.setCannel(true);
								builder_one.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_one.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_one.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
		
		}
	}
	
	/**
	 * This mirrors setView_AD_ZhiBo for the "history" ad slot and its two views, with the same VIP
	 * and empty-picture rules.
	 */
	private void setView_AD_FenXi() {
		Vector<PictureInfo> picInfoVec = advertHashMap.get("history");
		
		String pic_url = "";
		String url = "";
		int open_in_app = 0;
		String title = "";
		if (picInfoVec != null && picInfoVec.size() > 0) {
			PictureInfo pi = picInfoVec.get(0);
			pic_url = pi.pic;
			url = pi.url;
			open_in_app = pi.open_in_app;
			title = pi.title;
		}
		
		// pic must be non-null here. Setting is_vip above 0 hides this banner as well.
		if (pic_url.equals("") || sp.getInt("is_vip", 0) > 0) {
			img_ad_fenxi.setVisibility(View.GONE);
			img_ad_fenxi_close.setVisibility(View.GONE);
		} else {
			img_ad_fenxi.setVisibility(View.VISIBLE);
			img_ad_fenxi_close.setVisibility(View.VISIBLE);
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
			Glide.with(_context).load(pic_url).apply(options).into(img_ad_fenxi);

			final String tempurl = url;
			final int tempopen_in_app = open_in_app;
			final String temptitle = title;
			
			img_ad_fenxi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// As above, an empty url makes a tap a no-op.
					if (tempurl.equals("")) {
					} else {
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, tempopen_in_app, tempurl, temptitle);
					}
				}
			});

			// As above, closing leads to the VIP offer rather than hiding the ad.
			img_ad_fenxi_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
								startActivity(intent);
							} else {
								Dialog_Model.Builder builder_one = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder_one.setCannel(true);
								builder_one.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_one.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_one.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
		
		}
	}


	/**
	 * Shows the "odds" ad from advertHashMap, using only the first entry of the list.
	 * setView_AD_SiheYi and setView_AD_JingCai do the same for "fourinone" and "pickandwin".
	 */
	private void setView_AD_ZhiShu()
	{

		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;

		Vector<PictureInfo> pictureInfos = advertHashMap
				.get("odds");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}
		// Both the image and its close button are hidden when there is no picture or the user is a
		// VIP. A missing "is_vip" key reads as 0, which means not a VIP.
		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_zhishu.setVisibility(View.GONE);
			img_ad_zhishu_close.setVisibility(View.GONE);
		}
		else
		{
			img_ad_zhishu.setVisibility(View.VISIBLE);
			img_ad_zhishu_close.setVisibility(View.VISIBLE);

			// Ad images are never written to Glide's disk cache, so each show loads them again
			// unless they are still in memory.
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			// These copies exist because the listener below can only capture effectively final
			// locals, and ad_url and the others are assigned twice.
			String raceinfo_zhishu_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;


			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_zhishu);

			img_ad_zhishu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// An ad with a picture but an empty url is shown but does nothing when
					// clicked.
					if (!raceinfo_zhishu_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_zhishu_url,ad_title1);
					}
				}
			});

			// The close button never hides the ad. It only offers the VIP purchase, which is what
			// removes ads on the next call.
			img_ad_zhishu_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									// Without Google Play support a tip dialog is shown instead of
									// the payment screen.
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									// The first dialog is dismissed on both paths, after the
									// payment screen or the tip has been opened.
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});

		}
	}

	/**
	 * Same rules as setView_AD_ZhiShu, for the "fourinone" entry.
	 */
	private void setView_AD_SiheYi()
	{
		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;
		Vector<PictureInfo> pictureInfos = advertHashMap
				.get("fourinone");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}
		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_siheyi.setVisibility(View.GONE);
			img_ad_siheyi_close.setVisibility(View.GONE);

		}
		else
		{
			img_ad_siheyi.setVisibility(View.VISIBLE);
			img_ad_siheyi_close.setVisibility(View.VISIBLE);

			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			String raceinfo_siheyi_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;
			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_siheyi);

			img_ad_siheyi.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!raceinfo_siheyi_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_siheyi_url,ad_title1);
					}
				}
			});

			img_ad_siheyi_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});

		}

	}

	/**
	 * Same rules as setView_AD_ZhiShu, for the "pickandwin" entry.
	 */
	private void setView_AD_JingCai()
	{

		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;
		Vector<PictureInfo> pictureInfos = advertHashMap
				.get("pickandwin");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}

		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_jingcai.setVisibility(View.GONE);
			img_ad_jingcai_close.setVisibility(View.GONE);

		}
		else
		{
			img_ad_jingcai.setVisibility(View.VISIBLE);
			img_ad_jingcai_close.setVisibility(View.VISIBLE);

			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			String raceinfo_jingcai_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;
			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_jingcai);

			img_ad_jingcai.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!raceinfo_jingcai_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_jingcai_url,ad_title1);
					}
				}
			});
			img_ad_jingcai_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});
		}

	}

	/**
	 * Compares the current line and odds with the first ones for one market; type 1-6 select the
	 * handicap, over/under or hcb market, half or full time, and 7 the full-time win odds. It
	 * returns 1 if the odds rose, -1 if they fell, 0 if the line itself moved, and 100 for no
	 * change, no data or an unknown type.
	 */
	private int GetTrend(int type)
	{
		if (type == 1)//亚盘-让球-半场
		{
			// "-" on either side means there is no line, which reads as "no change" (100) instead
			// of a comparison.
			if(raceViewInfo.panKouInfo_half.hrf.equals("-") || raceViewInfo.panKouInfo_half_first.hrf.equals("-"))
			{
				return 100;
			}
			// Lines are compared after MarketUtils.JiSuanPankou, so two strings for the same line
			// count as equal; the odds are compared only when the line is unchanged.
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hrf).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hrf)))
			{
				if(raceViewInfo.panKouInfo_half.hrfsp>raceViewInfo.panKouInfo_half_first.hrfsp)
				{

					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hrfsp==raceViewInfo.panKouInfo_half_first.hrfsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 2)//亚盘-让球-全场
		{
			if(raceViewInfo.panKouInfo_full.hrf.equals("-") || raceViewInfo.panKouInfo_full_first.hrf.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hrf).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hrf)))
			{
				if(raceViewInfo.panKouInfo_full.hrfsp>raceViewInfo.panKouInfo_full_first.hrfsp)
				{
					return 1;
				}
				else
				{

					if(raceViewInfo.panKouInfo_full.hrfsp==raceViewInfo.panKouInfo_full_first.hrfsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 3)//亚盘-大小-半场
		{
			if(raceViewInfo.panKouInfo_half.hdx.equals("-") || raceViewInfo.panKouInfo_half_first.hdx.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hdx).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hdx)))
			{
				if(raceViewInfo.panKouInfo_half.hdxsp>raceViewInfo.panKouInfo_half_first.hdxsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hdxsp==raceViewInfo.panKouInfo_half_first.hdxsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 4)//亚盘-大小-全场
		{
			if(raceViewInfo.panKouInfo_full.hdx.equals("-") || raceViewInfo.panKouInfo_full_first.hdx.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hdx)))
			{
				if(raceViewInfo.panKouInfo_full.hdxsp>raceViewInfo.panKouInfo_full_first.hdxsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_full.hdxsp==raceViewInfo.panKouInfo_full_first.hdxsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 5)//hcb-半场
		{
			if(raceViewInfo.panKouInfo_half.hcb.equals("-") || raceViewInfo.panKouInfo_half_first.hcb.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hcb).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hcb)))
			{
				if(raceViewInfo.panKouInfo_half.hcbsp>raceViewInfo.panKouInfo_half_first.hcbsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hcbsp==raceViewInfo.panKouInfo_half_first.hcbsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 6)//hcb-全场
		{
			if(raceViewInfo.panKouInfo_full.hcb.equals("-") || raceViewInfo.panKouInfo_full_first.hcb.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hcb)))
			{
				if(raceViewInfo.panKouInfo_full.hcbsp>raceViewInfo.panKouInfo_full_first.hcbsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_full.hcbsp==raceViewInfo.panKouInfo_full_first.hcbsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 7)//胜平负-胜-全场
		{
			// This type has no "-" check and compares the win odds directly, so it never returns
			// 0.
			if(raceViewInfo.panKouInfo_full.spf_win>raceViewInfo.panKouInfo_full_first.spf_win)
			{
				return 1;
			}
			else
			{
				if(raceViewInfo.panKouInfo_full.spf_win==raceViewInfo.panKouInfo_full_first.spf_win)
				{
					return 100;
				}
				else
				{
					return -1;
				}

			}

		}
		else
		{
			// Any type outside 1..7 gets the same 100 as "no change", so callers cannot tell the
			// two apart.
			return 100;
		}

	}

	/**
	 * Returns the win, draw or lose drawable for the final score, seen from team uid's side.
	 * Returns 0 when uid is neither the host nor the guest, so callers must treat 0 as "no icon".
	 */
	private int GetRaceResultByDiaryInfo(int uid,DiaryInfo diaryInfo)
	{
		int result=0;
		if(uid == diaryInfo.host_id)
		{
			if(diaryInfo.race_end.host_goal>diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.win;
			}
			else if(diaryInfo.race_end.host_goal==diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.fie;
			}
			else
			{
				if(diaryInfo.race_end.host_goal<diaryInfo.race_end.guest_goal)
				{
					result = R.drawable.lose;
				}
			}

		}
		else if(uid == diaryInfo.guest_id)
		{
			if(diaryInfo.race_end.host_goal>diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.lose;
			}
			else if(diaryInfo.race_end.host_goal==diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.fie;
			}
			else
			{
				if(diaryInfo.race_end.host_goal<diaryInfo.race_end.guest_goal)
				{
					result = R.drawable.win;
				}
			}
		}

		return result;
	}

	/**
	 * Draws the match time bar into layout_all (elapsed background, ticks, half-time marker) and
	 * the event icons into layout_shijianzhou. Each call first removes the views the last one added.
	 */
	private void ShowRaceTimeBase(EventsgraphInfo eventsgraphInfo)
	{
		layout_all.removeAllViews();
		layout_shijianzhou.removeAllViews();

		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE); 
		// The bar width is the screen width minus a 10dp margin on each side. The event icons
		// below add the same 10dp back so they line up with the bar.
		int width = wm.getDefaultDisplay().getWidth()- MarketUtils.dip2px(this, 10)*2;

		RelativeLayout.LayoutParams lllayoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams zeroParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		//时间条背景
		ImageView imageView=new ImageView(this);
		double timeDis=DoubleUtils.div(eventsgraphInfo.status, eventsgraphInfo.ml);//已经过时间距离
		// With status 45 and ml 90 the elapsed background covers half the bar width.
		RelativeLayout.LayoutParams siedbg_params=new RelativeLayout.LayoutParams((int)(width*timeDis), LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(siedbg_params);
		imageView.setBackgroundResource(R.drawable.timebase_bg);
		layout_all.addView(imageView);
		//分页点
		int pageCount=raceViewInfo.eventsgraphInfo.ml/5;
		for (int i = 1; i < pageCount; i++)
		{
			// Odd ticks start 8dp down and even ticks 5dp down, so even ticks look longer and the
			// ticks alternate short and long.
			if(i%2==1)
			{
				View view=new View(this);
				RelativeLayout.LayoutParams view_params=new RelativeLayout.LayoutParams(1, LayoutParams.FILL_PARENT);
				view_params.setMargins((int)(width*DoubleUtils.div(i, pageCount)), MarketUtils.dip2px(this, 8), 0, 0);
				view.setBackgroundColor(Color.BLACK);
				view.setLayoutParams(view_params);
				layout_all.addView(view);
			}
			else
			{
				View view=new View(this);
				RelativeLayout.LayoutParams view_params=new RelativeLayout.LayoutParams(1, LayoutParams.FILL_PARENT);
				view_params.setMargins((int)(width*DoubleUtils.div(i, pageCount)), MarketUtils.dip2px(this, 5), 0, 0);
				view.setBackgroundColor(Color.BLACK);
				view.setLayoutParams(view_params);
				layout_all.addView(view);
			}
		}

		//半场标志
		ImageView imageView0h=new ImageView(this);
		RelativeLayout.LayoutParams imageView0h_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, MarketUtils.dip2px(this, 20));
		imageView0h.setImageResource(R.drawable.half);
		imageView0h.setLayoutParams(imageView0h_params);
		// The marker is measured before layout so its own width is known here. The next line needs
		// that width to center it at half the bar.
		imageView0h.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		imageView0h_params.setMargins(width/2-imageView0h.getMeasuredWidth()/2, 0, 0, 0);
		imageView0h.setLayoutParams(imageView0h_params);
		layout_all.addView(imageView0h);

		Vector<EventsInfo> eventsInfos =eventsgraphInfo.eventsInfoVec;
		// left position of the previous event icon
		int left=0;

		// Corner events get an image only when this flag is set. Otherwise they, and any unknown
		// type, still add an empty view and still move left.
		boolean japan_show=sp.getBoolean("xianshi_jiaoqiu", false);
		for (int i = 0; i < eventsInfos.size(); i++)
		{
			EventsInfo eventsInfo=eventsInfos.get(i);

			ImageView img=new ImageView(this);

			RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(MarketUtils.dip2px(this, 14.5f), MarketUtils.dip2px(this, 14.5f));
			if(eventsInfo.type.equals("g"))
			{
				img.setImageResource(R.drawable.timebase_goal_d);
			}
			else if(eventsInfo.type.equals("hg"))
			{
				img.setImageResource(R.drawable.timebase_goal_h);
			}
			else if(eventsInfo.type.equals("gg"))
			{
				img.setImageResource(R.drawable.timebase_goal_g);
			}
			else if(eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc") || eventsInfo.type.equals("grc"))
			{
				img.setImageResource(R.drawable.timebase_red);
			}
			else if(eventsInfo.type.equals("mp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_d);
			}
			else if(eventsInfo.type.equals("hmp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_h);
			}
			else if(eventsInfo.type.equals("gmp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_g);
			}
			else if(eventsInfo.type.equals("gcgc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_d);
			}
			else if(eventsInfo.type.equals("hgc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_h);
			}
			else if(eventsInfo.type.equals("ggc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_g);
			}
			else if(eventsInfo.type.equals("p"))
			{
				img.setImageResource(R.drawable.timebase_penalty_d);
			}
			else if(eventsInfo.type.equals("hp"))
			{
				img.setImageResource(R.drawable.timebase_penalty_h);
			}
			else if(eventsInfo.type.equals("gp"))
			{
				img.setImageResource(R.drawable.timebase_penalty_g);
			}
			else if(japan_show)
			{
				if(eventsInfo.type.equals("c"))
				{
					img.setImageResource(R.drawable.timebase_corner_h);
				}
				else if(eventsInfo.type.equals("hc"))
				{
					img.setImageResource(R.drawable.timebase_corner_h);
				}
				else if(eventsInfo.type.equals("gc"))
				{
					img.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			
			img.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			
			double eventsDis=DoubleUtils.div(eventsInfo.status, eventsgraphInfo.ml);
			// The icon's center sits at status/ml of the bar, shifted by the 10dp margin. With
			// width 1000px, status 45, ml 90, 10dp = 30px and a 40px icon, left = 500 + 30 - 20 =
			// 510.
			int eventLeft=(int)(width*eventsDis+MarketUtils.dip2px(this, 10)-img.getMeasuredWidth()/2);
			// shift an icon that would sit exactly on the previous one
			if(eventLeft==left)
			{
				// The shift is 5 raw pixels, not dp, and only an exact match with the icon just
				// before is checked. Icons that only partly overlap, or clash with an earlier one,
				// stay where they are.
				eventLeft+=5;
			}
			left=eventLeft;
			// Corner icons take the top row. All other events sit 7dp lower, so a corner and a
			// goal at the same minute do not cover each other.
			if(eventsInfo.type.equals("c")||eventsInfo.type.equals("hc")||eventsInfo.type.equals("gc"))
			{
				layoutParams.setMargins(left, 0, 0, 0);
			}
			else
			{
				layoutParams.setMargins(left, MarketUtils.dip2px(this, 7), 0, 0);
			}
			img.setLayoutParams(layoutParams);
			layout_shijianzhou.addView(img);
		}
	}

    // Tags each row whose score (or corner count) differs from the row after it and is not 0:0
    private void initData() {
        // siheyi_banquan 1 tags the full lists and 2 the half_ lists. Any other value changes no
        // tag.
        if (siheyi_banquan == 1) {
            // index_siheyi picks the list: 1 spfBetSPVec, 2 rangfenSPVec, 3 daxiaoSPVec, 4
            // cornerSPVec. Any other value changes no tag.
            if (index_siheyi == 2) {
                String goalStr = "";
                // Walking from the last row to the first means goalStr holds the score of the
                // nearest non-blank row with a higher index. Blank rows are never tagged and do
                // not update goalStr, so they are skipped in the comparison. The first row visited
                // has no score to match, so it is tagged unless it reads 0:0.
                for (int gIndex = raceViewInfo.rangfenSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    RangFenSPInfo gInfo = raceViewInfo.rangfenSPVec.get(gIndex);
                    // host_goal must be non-null, since equals is called on it. Only host_goal is
                    // tested for blank, so a row with a host score but an empty guest_goal gives a
                    // string such as "2:" and is compared as it stands.
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 3) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.daxiaoSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    DaXiaoSPInfo gInfo = raceViewInfo.daxiaoSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 4) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.cornerSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    CornerSPInfo gInfo = raceViewInfo.cornerSPVec.get(gIndex);
                    // Corner lists use host_corner, guest_corner and cornerTag in place of the
                    // goal fields, under the same rules. host_corner must be non-null.
                    if (gInfo.host_corner.equals(""))
                        gInfo.cornerTag = false;
                    else {
                        String newStr = gInfo.host_corner + ":" + gInfo.guest_corner;
                        if (newStr.equals("0:0") || newStr.equals(goalStr))
                            gInfo.cornerTag = false;
                        else gInfo.cornerTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 1) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.spfBetSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    SPFBetSPInfo gInfo = raceViewInfo.spfBetSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            }
        } else if (siheyi_banquan == 2) {
            // In the half_ lists only indices 2 to 4 are handled, so index_siheyi 1 leaves every
            // tag as it was.
            if (index_siheyi == 2) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_rangfenSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    RangFenSPInfo gInfo = raceViewInfo.half_rangfenSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 3) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_daxiaoSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    DaXiaoSPInfo gInfo = raceViewInfo.half_daxiaoSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 4) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_cornerSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    CornerSPInfo gInfo = raceViewInfo.half_cornerSPVec.get(gIndex);
                    if (gInfo.host_corner.equals(""))
                        gInfo.cornerTag = false;
                    else {
                        String newStr = gInfo.host_corner + ":" + gInfo.guest_corner;
                        if (newStr.equals("0:0") || newStr.equals(goalStr))
                            gInfo.cornerTag = false;
                        else gInfo.cornerTag = true;
                        goalStr = newStr;
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the eight series (shots on goal, shots off goal, danger, attack; host and guest
     * each) from the cumulative samples in trendVec.
     */
    private void initTrendData() {
        // New vectors replace the old ones rather than clearing them, so anything still holding a
        // previous series keeps its old points.
        trendVec_shotongoal_h = new Vector<TrendInfo>();
        trendVec_shotongoal_g = new Vector<TrendInfo>();
        trendVec_shotoffgoal_h = new Vector<TrendInfo>();
        trendVec_shotoffgoal_g = new Vector<TrendInfo>();
        trendVec_danger_h = new Vector<TrendInfo>();
        trendVec_danger_g = new Vector<TrendInfo>();
        trendVec_attack_h = new Vector<TrendInfo>();
        trendVec_attack_g = new Vector<TrendInfo>();

        // With trendVec null or empty, all eight series stay empty.
        if (raceViewInfo.trendVec != null && raceViewInfo.trendVec.size() > 0)
            for (int i = 0; i < raceViewInfo.trendVec.size(); i++) {
                // New objects are made on each pass so every added point is its own instance.
                // Those not added in this pass are simply dropped.
                TrendInfo tinfo_shotongoal_h = new TrendInfo();
                TrendInfo tinfo_shotongoal_g = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_h = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_g = new TrendInfo();
                TrendInfo tinfo_danger_h = new TrendInfo();
                TrendInfo tinfo_danger_g = new TrendInfo();
                TrendInfo tinfo_attack_h = new TrendInfo();
                TrendInfo tinfo_attack_g = new TrendInfo();
                // The first sample has nothing to compare with, so it always adds a point to all
                // eight series with type 1 and the raw counts.
                if (i == 0) {
                    RacePlus racePlus = raceViewInfo.trendVec.get(i);
                    // Elapsed seconds become a 1-based minute by integer division: 0 to 59 s gives
                    // 1, 60 s gives 2, 2700 s gives 46.
                    int time = racePlus.passed_sec / 60 + 1;
                    tinfo_shotongoal_h.count = racePlus.host_shotongoal;
                    tinfo_shotongoal_h.time = time;
                    tinfo_shotongoal_h.type = 1;
                    tinfo_shotongoal_g.count = racePlus.guest_shotongoal;
                    tinfo_shotongoal_g.time = time;
                    tinfo_shotongoal_g.type = 1;
                    trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    trendVec_shotongoal_g.add(tinfo_shotongoal_g);

                    tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal;
                    tinfo_shotoffgoal_h.time = time;
                    tinfo_shotoffgoal_h.type = 1;
                    tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal;
                    tinfo_shotoffgoal_g.time = time;
                    tinfo_shotoffgoal_g.type = 1;
                    trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);

                    tinfo_danger_h.count = racePlus.host_danger;
                    tinfo_danger_h.time = time;
                    tinfo_danger_h.type = 1;
                    tinfo_danger_g.count = racePlus.guest_danger;
                    tinfo_danger_g.time = time;
                    tinfo_danger_g.type = 1;
                    trendVec_danger_h.add(tinfo_danger_h);
                    trendVec_danger_g.add(tinfo_danger_g);

                    tinfo_attack_h.count = racePlus.host_attack;
                    tinfo_attack_h.time = time;
                    tinfo_attack_h.type = 1;
                    tinfo_attack_g.count = racePlus.guest_attack;
                    tinfo_attack_g.time = time;
                    tinfo_attack_g.type = 1;
                    trendVec_attack_h.add(tinfo_attack_h);
                    trendVec_attack_g.add(tinfo_attack_g);
                } else {
                    RacePlus racePlus_pre = raceViewInfo.trendVec.get(i - 1);
                    RacePlus racePlus = raceViewInfo.trendVec.get(i);
                    // Each later sample adds a point only when this stat, corners or goals rose
                    // since the previous sample; a fall or no change adds nothing. The three tests
                    // below run in order and the last true one wins, so goal (3) beats corner (2),
                    // which beats the stat's own rise (1). For example, shots on goal and corners
                    // both up gives type 2. One of the three is always true inside this block, so
                    // type is always set before the add.
                    if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        // The count is the sample's running total, not the change since the
                        // previous sample.
                        tinfo_shotongoal_h.count = racePlus.host_shotongoal;
                        tinfo_shotongoal_h.time = time;
                        if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal)
                            tinfo_shotongoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotongoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotongoal_h.type = 3;
                        trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    }
                    if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_g.count = racePlus.guest_shotongoal;
                        tinfo_shotongoal_g.time = time;
                        if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal)
                            tinfo_shotongoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotongoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotongoal_g.type = 3;
                        trendVec_shotongoal_g.add(tinfo_shotongoal_g);
                    }
                    if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal;
                        tinfo_shotoffgoal_h.time = time;
                        if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal)
                            tinfo_shotoffgoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotoffgoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotoffgoal_h.type = 3;
                        trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    }
                    if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal;
                        tinfo_shotoffgoal_g.time = time;
                        if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal)
                            tinfo_shotoffgoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotoffgoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotoffgoal_g.type = 3;
                        trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);
                    }
                    if (racePlus.host_danger > racePlus_pre.host_danger || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_h.count = racePlus.host_danger;
                        tinfo_danger_h.time = time;
                        if (racePlus.host_danger > racePlus_pre.host_danger)
                            tinfo_danger_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_danger_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_danger_h.type = 3;
                        trendVec_danger_h.add(tinfo_danger_h);
                    }
                    if (racePlus.guest_danger > racePlus_pre.guest_danger || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_g.count = racePlus.guest_danger;
                        tinfo_danger_g.time = time;
                        if (racePlus.guest_danger > racePlus_pre.guest_danger)
                            tinfo_danger_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_danger_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_danger_g.type = 3;
                        trendVec_danger_g.add(tinfo_danger_g);
                    }
                    if (racePlus.host_attack > racePlus_pre.host_attack || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_h.count = racePlus.host_attack;
                        tinfo_attack_h.time = time;
                        if (racePlus.host_attack > racePlus_pre.host_attack)
                            tinfo_attack_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_attack_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_attack_h.type = 3;
                        trendVec_attack_h.add(tinfo_attack_h);
                    }
                    if (racePlus.guest_attack > racePlus_pre.guest_attack || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_g.count = racePlus.guest_attack;
                        tinfo_attack_g.time = time;
                        if (racePlus.guest_attack > racePlus_pre.guest_attack)
                            tinfo_attack_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_attack_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_attack_g.type = 3;
                        trendVec_attack_g.add(tinfo_attack_g);
                    }
                }
            }
    }

    /**
     * Rebuilds the same eight series from trendVec_2nd, with counts measured from the last
     * first-half sample.
     */
    private void initTrendData_2nd() {
        // Second-half counts are taken relative to the last first-half sample
        int host_shotongoal = 0, guest_shotongoal = 0, host_shotoffgoal = 0, guest_shotoffgoal = 0, host_danger = 0, guest_danger = 0, host_attack = 0, guest_attack = 0;
        // trendVec_1st must be non-null, since only its size is checked. With no first-half
        // samples, every baseline stays 0 and second-half counts equal the raw totals.
        if (raceViewInfo.trendVec_1st.size() > 0) {
            // Only the last first-half sample serves as the baseline. Corners and goals get no
            // baseline because they only choose the type, never the count.
            RacePlus racePlus_1st_last = raceViewInfo.trendVec_1st.get(raceViewInfo.trendVec_1st.size() - 1);
            host_shotongoal = racePlus_1st_last.host_shotongoal;
            guest_shotongoal = racePlus_1st_last.guest_shotongoal;
            host_shotoffgoal = racePlus_1st_last.host_shotoffgoal;
            guest_shotoffgoal = racePlus_1st_last.guest_shotoffgoal;
            host_danger = racePlus_1st_last.host_danger;
            guest_danger = racePlus_1st_last.guest_danger;
            host_attack = racePlus_1st_last.host_attack;
            guest_attack = racePlus_1st_last.guest_attack;
        }


        // Series are rebuilt after the baseline is read, and a null or empty trendVec_2nd leaves
        // them all empty.
        trendVec_shotongoal_h = new Vector<TrendInfo>();
        trendVec_shotongoal_g = new Vector<TrendInfo>();
        trendVec_shotoffgoal_h = new Vector<TrendInfo>();
        trendVec_shotoffgoal_g = new Vector<TrendInfo>();
        trendVec_danger_h = new Vector<TrendInfo>();
        trendVec_danger_g = new Vector<TrendInfo>();
        trendVec_attack_h = new Vector<TrendInfo>();
        trendVec_attack_g = new Vector<TrendInfo>();

        if (raceViewInfo.trendVec_2nd != null && raceViewInfo.trendVec_2nd.size() > 0)
            for (int i = 0; i < raceViewInfo.trendVec_2nd.size(); i++) {
                TrendInfo tinfo_shotongoal_h = new TrendInfo();
                TrendInfo tinfo_shotongoal_g = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_h = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_g = new TrendInfo();
                TrendInfo tinfo_danger_h = new TrendInfo();
                TrendInfo tinfo_danger_g = new TrendInfo();
                TrendInfo tinfo_attack_h = new TrendInfo();
                TrendInfo tinfo_attack_g = new TrendInfo();
                // The first second-half sample always adds a point to every series with type 1. A
                // rise across half-time is never marked, because the comparisons below use only
                // second-half samples.
                if (i == 0) {
                    RacePlus racePlus = raceViewInfo.trendVec_2nd.get(i);
                    // time comes from passed_sec unchanged; no half-time offset is applied here.
                    int time = racePlus.passed_sec / 60 + 1;
                    // For example, host_shotongoal 4 at the end of the first half and 6 in this
                    // sample gives a count of 2.
                    tinfo_shotongoal_h.count = racePlus.host_shotongoal - host_shotongoal;
                    tinfo_shotongoal_h.time = time;
                    tinfo_shotongoal_h.type = 1;
                    tinfo_shotongoal_g.count = racePlus.guest_shotongoal - guest_shotongoal;
                    tinfo_shotongoal_g.time = time;
                    tinfo_shotongoal_g.type = 1;
                    trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    trendVec_shotongoal_g.add(tinfo_shotongoal_g);

                    tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal - host_shotoffgoal;
                    tinfo_shotoffgoal_h.time = time;
                    tinfo_shotoffgoal_h.type = 1;
                    tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal - guest_shotoffgoal;
                    tinfo_shotoffgoal_g.time = time;
                    tinfo_shotoffgoal_g.type = 1;
                    trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);

                    tinfo_danger_h.count = racePlus.host_danger - host_danger;
                    tinfo_danger_h.time = time;
                    tinfo_danger_h.type = 1;
                    tinfo_danger_g.count = racePlus.guest_danger - guest_danger;
                    tinfo_danger_g.time = time;
                    tinfo_danger_g.type = 1;
                    trendVec_danger_h.add(tinfo_danger_h);
                    trendVec_danger_g.add(tinfo_danger_g);

                    tinfo_attack_h.count = racePlus.host_attack - host_attack;
                    tinfo_attack_h.time = time;
                    tinfo_attack_h.type = 1;
                    tinfo_attack_g.count = racePlus.guest_attack - guest_attack;
                    tinfo_attack_g.time = time;
                    tinfo_attack_g.type = 1;
                    trendVec_attack_h.add(tinfo_attack_h);
                    trendVec_attack_g.add(tinfo_attack_g);
                } else {
                    RacePlus racePlus_pre = raceViewInfo.trendVec_2nd.get(i - 1);
                    RacePlus racePlus = raceViewInfo.trendVec_2nd.get(i);
                    // Rises are judged only between consecutive second-half samples, while the
                    // count is measured from the first-half baseline. Type precedence is the same
                    // as in initTrendData: goal over corner over the stat's own rise.
                    if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_h.count = racePlus.host_shotongoal - host_shotongoal;
                        tinfo_shotongoal_h.time = time;
                        if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal)
                            tinfo_shotongoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotongoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotongoal_h.type = 3;
                        trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    }
                    if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_g.count = racePlus.guest_shotongoal - guest_shotongoal;
                        tinfo_shotongoal_g.time = time;
                        if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal)
                            tinfo_shotongoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotongoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotongoal_g.type = 3;
                        trendVec_shotongoal_g.add(tinfo_shotongoal_g);
                    }
                    if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal - host_shotoffgoal;
                        tinfo_shotoffgoal_h.time = time;
                        if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal)
                            tinfo_shotoffgoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotoffgoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotoffgoal_h.type = 3;
                        trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    }
                    if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal - guest_shotoffgoal;
                        tinfo_shotoffgoal_g.time = time;
                        if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal)
                            tinfo_shotoffgoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotoffgoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotoffgoal_g.type = 3;
                        trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);
                    }
                    if (racePlus.host_danger > racePlus_pre.host_danger || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_h.count = racePlus.host_danger - host_danger;
                        tinfo_danger_h.time = time;
                        if (racePlus.host_danger > racePlus_pre.host_danger)
                            tinfo_danger_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_danger_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_danger_h.type = 3;
                        trendVec_danger_h.add(tinfo_danger_h);
                    }
                    if (racePlus.guest_danger > racePlus_pre.guest_danger || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_g.count = racePlus.guest_danger - guest_danger;
                        tinfo_danger_g.time = time;
                        if (racePlus.guest_danger > racePlus_pre.guest_danger)
                            tinfo_danger_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_danger_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_danger_g.type = 3;
                        trendVec_danger_g.add(tinfo_danger_g);
                    }
                    if (racePlus.host_attack > racePlus_pre.host_attack || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_h.count = racePlus.host_attack - host_attack;
                        tinfo_attack_h.time = time;
                        if (racePlus.host_attack > racePlus_pre.host_attack)
                            tinfo_attack_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_attack_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_attack_h.type = 3;
                        trendVec_attack_h.add(tinfo_attack_h);
                    }
                    if (racePlus.guest_attack > racePlus_pre.guest_attack || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_g.count = racePlus.guest_attack - guest_attack;
                        tinfo_attack_g.time = time;
                        if (racePlus.guest_attack > racePlus_pre.guest_attack)
                            tinfo_attack_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_attack_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_attack_g.type = 3;
                        trendVec_attack_g.add(tinfo_attack_g);
                    }
                }
            }
    }
	
	private void initZhiShuData(BaiJiaDetailInfo baijiaDetailInfo){
		
		if (index_zhishu == 2) {
			
			for (int i=0; i<baijiaDetailInfo.rangfenVec.size(); i++) {
				// Each row is compared with the next one, which the list treats as earlier. The
				// last row has no earlier row, so its trend is left as it was.
				if (i != baijiaDetailInfo.rangfenVec.size() - 1) {
					
					RangFenSPInfo rangfen = baijiaDetailInfo.rangfenVec.get(i);
					RangFenSPInfo rangfen_1 = baijiaDetailInfo.rangfenVec.get(i + 1);
					
					// A changed handicap marks the row with 100 instead of an odds direction. Odds
					// are compared only while the line stays the same.
					if (!rangfen.handicap.equals(rangfen_1.handicap)) {
						rangfen.trend = 100;
					} else {
						if (rangfen.host_sp > rangfen_1.host_sp) {
							rangfen.trend = 1;
						} else if (rangfen.host_sp < rangfen_1.host_sp) {
							rangfen.trend = -1;
						} else {
							rangfen.trend = 0;
						}
					}
				} else {
					// 系统最早的比赛， 没有趋势箭头
				}
			}
		} else if (index_zhishu == 3) {
			
			for (int i=0; i<baijiaDetailInfo.daxiaoVec.size(); i++) {
				if (i != baijiaDetailInfo.daxiaoVec.size() - 1) {
					
					DaXiaoSPInfo daxiao = baijiaDetailInfo.daxiaoVec.get(i);
					DaXiaoSPInfo daxiao_1 = baijiaDetailInfo.daxiaoVec.get(i + 1);
					
					if (!daxiao.handicap.equals(daxiao_1.handicap)) {
						daxiao.trend = 100;
					} else {
						if (daxiao.up_sp > daxiao_1.up_sp) {
							daxiao.trend = 1;
						} else if (daxiao.up_sp < daxiao_1.up_sp) {
							daxiao.trend = -1;
						} else {
							daxiao.trend = 0;
						}
					}
					
				} else {
					// 系统最早的比赛， 没有趋势箭头
				}
			}
		} else if (index_zhishu == 1) {
			
			// 根据赔率判断箭头方向
			for (int i=0; i<baijiaDetailInfo.spfVec.size(); i++) {
				if (i != baijiaDetailInfo.spfVec.size() - 1) {
					
					SPFBetSPInfo spf = baijiaDetailInfo.spfVec.get(i);
					SPFBetSPInfo spf_1 = baijiaDetailInfo.spfVec.get(i + 1);
					
					// The 1X2 arrow uses only the home-win odds and ignores the handicap.
					if (spf.win_sp > spf_1.win_sp) {
						spf.trend = 1;
					} else if (spf.win_sp < spf_1.win_sp) {
						spf.trend = -1;
					} else {
						spf.trend = 0;
					}
					
				} else {
					// 系统最早的比赛， 没有趋势箭头
				} 
			}
		}
	}
	private void initData_jingcaiStat(Vector<JingCaiInfo> jingcaiVec){
		
		jingcaiStatVec = new Vector<JingCaiStatInfo>();
		for (int i=0; i<jingcaiVec.size(); i++) {
			JingCaiInfo jingcaiInfo = jingcaiVec.get(i);
			
			boolean isCunZai = false;
			for (int j=0; j<jingcaiStatVec.size(); j++) {
				JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(j);
				
				// Bets are grouped by (type, pankou). Each yazhu side assigns rather than adds, so
				// a later entry for the same side replaces the earlier count and result.
				if (jingcaiInfo.type.equals(jingcaiStatInfo.type) && jingcaiInfo.pankou.equals(jingcaiStatInfo.pankou)) {
					
					isCunZai = true;
					
					
					if (jingcaiInfo.yazhu.equals("gt")) {
						jingcaiStatInfo.gt_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.gt_jieguo = jingcaiInfo.jieguo;
					} else if (jingcaiInfo.yazhu.equals("eq")) {
						jingcaiStatInfo.eq_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.eq_jieguo = jingcaiInfo.jieguo;
						
					} else if (jingcaiInfo.yazhu.equals("lt")) {
						jingcaiStatInfo.lt_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.lt_jieguo = jingcaiInfo.jieguo;
						
					}
					
					
					break;
				}
				
			}
			
			if (isCunZai == false) {
				
				JingCaiStatInfo jingcaiStatInfo = new JingCaiStatInfo();
				jingcaiStatInfo.type = jingcaiInfo.type;
				jingcaiStatInfo.pankou = jingcaiInfo.pankou;
				
				if (jingcaiInfo.yazhu.equals("gt")) {
					jingcaiStatInfo.gt_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.gt_jieguo = jingcaiInfo.jieguo;
					
				} else if (jingcaiInfo.yazhu.equals("eq")) {
					jingcaiStatInfo.eq_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.eq_jieguo = jingcaiInfo.jieguo;
					
				} else if (jingcaiInfo.yazhu.equals("lt")) {
					jingcaiStatInfo.lt_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.lt_jieguo = jingcaiInfo.jieguo;
					
				}
				
				// Weight is set only when a group is created, from that entry's type. Unlisted
				// types leave weight unset.
				if (jingcaiInfo.type.equals("half_rangfen")) {
					jingcaiStatInfo.weight = "7";
					
				} else if (jingcaiInfo.type.equals("rangfen")) {
					jingcaiStatInfo.weight = "6";
					
				} else if (jingcaiInfo.type.equals("half_daxiao")) {
					jingcaiStatInfo.weight = "5";
					
				} else if (jingcaiInfo.type.equals("daxiao")) {
					jingcaiStatInfo.weight = "4";
					
				} else if (jingcaiInfo.type.equals("half_corner")) {
					jingcaiStatInfo.weight = "3";
					
				} else if (jingcaiInfo.type.equals("corner")) {
					jingcaiStatInfo.weight = "2";
					
				} else if (jingcaiInfo.type.equals("win_lose")) {
					jingcaiStatInfo.weight = "8";
					
				} else if (jingcaiInfo.type.equals("half_win_lose")) {
					jingcaiStatInfo.weight = "9";
					
				}
				
				jingcaiStatVec.add(jingcaiStatInfo);
			}
			
			
		}
		
		
		// Groups are in first-seen order until this sort reorders them.
		JingCaiComparator jc = new JingCaiComparator();
		Collections.sort(jingcaiStatVec, jc);
	}
	
	private void initData_jifen(){
		
		// 处理 积分排行
		hashMap_jifen = new HashMap<String, Vector<TeamInfo>>();
		for (int i=0; i<jifenVec.size(); i++) {
			TeamInfo jifenInfo = jifenVec.get(i);
			// Teams keep their jifenVec order within each title group. jifenVec must not be null
			// here.
			if (hashMap_jifen.containsKey(jifenInfo.title)) {
				
				Vector<TeamInfo> jifenInfoVec = hashMap_jifen.get(jifenInfo.title);
				jifenInfoVec.add(jifenInfo);
				hashMap_jifen.put(jifenInfo.title, jifenInfoVec);
				
			} else {
				Vector<TeamInfo> jifenInfoVec = new Vector<TeamInfo>();
				jifenInfoVec.add(jifenInfo);
				hashMap_jifen.put(jifenInfo.title, jifenInfoVec);
			}
		}
	}
	
	private void initData_jifen_taotaisai(){
		HashMap<Object, Vector<CuptreeInfo>> hashMap_round = new HashMap<Object, Vector<CuptreeInfo>>();
		
		// 先把各个轮次找出来，用hash
		if (cuptreeVec != null && cuptreeVec.size() > 0) {
			for (int i=0; i<cuptreeVec.size(); i++) {
				CuptreeInfo item = cuptreeVec.get(i);
				if (hashMap_round.containsKey(item.round)) {
					
					Vector<CuptreeInfo> cuptreeInfoVec = hashMap_round.get(item.round);
					cuptreeInfoVec.add(item);
					hashMap_round.put(item.round, cuptreeInfoVec);
					
				} else {
					Vector<CuptreeInfo> cuptreeInfoVec = new Vector<CuptreeInfo>();
					cuptreeInfoVec.add(item);
					hashMap_round.put(item.round, cuptreeInfoVec);
				}
			}
		}
		
		// 把同一轮次的球对找出来
		hashMap_taotaisai = new HashMap<Integer, Vector<Vector<CuptreeInfo>>>();
		
		Iterator<Map.Entry<Object, Vector<CuptreeInfo>>> iter = hashMap_round.entrySet().iterator();  
		while (iter.hasNext()) {  
		    Map.Entry<Object, Vector<CuptreeInfo>> entry = iter.next();  
		    
		    Vector<Vector<CuptreeInfo>> cuptreeInfoVec = new Vector<Vector<CuptreeInfo>>();
		    // This local list is the current round's entries and hides the cuptreeVec field inside
		    // the loop.
		    Vector<CuptreeInfo> cuptreeVec = entry.getValue();
		    
		    String bishouhuiId = ",";
		    for (int i=0; i<cuptreeVec.size(); i++) {
		    	
		    	CuptreeInfo cuptreeInfo = cuptreeVec.get(i);
		    	
		    	// 有已经比较后的ID集合中，跳出本次循环
		    	if (bishouhuiId.indexOf("," + cuptreeInfo.host_id + ",") >= 0 || 
		    			bishouhuiId.indexOf("," + cuptreeInfo.guest_id + ",") >= 0) {
		    		continue;
		    	}
		    	
		    	boolean guest_host = false;
		    	Vector<CuptreeInfo> arr = new Vector<CuptreeInfo>();
		    	// Pairs a tie's two legs: the partner is the entry whose guest is this entry's
		    	// host. The first match wins, and the pair is stored this entry first.
		    	for (int j=0; j<cuptreeVec.size(); j++) {
		    		CuptreeInfo cuptreeInfo_Guest = cuptreeVec.get(j);
		    		if (cuptreeInfo.host_id == cuptreeInfo_Guest.guest_id) {
		    			guest_host = true;
		    			
		    			arr.add(cuptreeInfo);
		    			arr.add(cuptreeInfo_Guest);
		    			
					    bishouhuiId += cuptreeInfo.host_id + "," + cuptreeInfo_Guest.guest_id + ",";
					    
					    break;
		    		}
		    	}
		    	
		    	// An entry with no reverse leg becomes a one-match group, and its host id is
		    	// marked as handled.
		    	if (guest_host == false) {
		    		arr.add(cuptreeInfo);
		    		
			    	bishouhuiId += cuptreeInfo.host_id + ",";
		    	}
		    	
		    	cuptreeInfoVec.add(arr);
		    }
		    
		    // Round keys are parsed back from their text form, so every round must print as a
		    // whole number or parseInt throws. HashMap gives no round order; callers look rounds
		    // up by number.
		    hashMap_taotaisai.put(Integer.parseInt(String.valueOf(entry.getKey())), cuptreeInfoVec);
		}  
	}
	
	// 直播赛况：事件、技术统计、教练、最佳球员、伤停及广告
	private void initZhiBoEventData(){
		
		zhiboEventInfoVec = new Vector<ZhiBoEventInfo>();
		
		Vector<EventsInfo> eventsInfoVec = raceViewInfo.eventsInfoVec;
		if (eventsInfoVec != null) {
			for (int i=0; i<raceViewInfo.eventsInfoVec.size(); i++) {
				ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
				zhiboEventInfo.type = "event";
				zhiboEventInfo.eventsInfo = raceViewInfo.eventsInfoVec.get(i);
				zhiboEventInfoVec.add(zhiboEventInfo);
			}
		}
		
		if (raceViewInfo.raceStatsInfoList != null && raceViewInfo.raceStatsInfoList.size() > 0) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "racestats";
			zhiboEventInfo.raceStatsInfoList = raceViewInfo.raceStatsInfoList;
			RaceStatsComparator rc = new RaceStatsComparator();
			// This sorts the list that raceViewInfo holds, because the row keeps the same list
			// reference, not a copy.
			Collections.sort(zhiboEventInfo.raceStatsInfoList, rc);
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.coachInfo_host != null || raceViewInfo.coachInfo_guest != null) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "coachInfo";
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.most_valuable_player_host != null || raceViewInfo.most_valuable_player_guest != null) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "most_valuable_player";
			zhiboEventInfo.most_valuable_player = Pair.create(raceViewInfo.most_valuable_player_host,
					raceViewInfo.most_valuable_player_guest);
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.missing_playerList_host != null && raceViewInfo.missing_playerList_host.size() > 0
				|| raceViewInfo.missing_playerList_guest != null && raceViewInfo.missing_playerList_guest.size() > 0) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "missing";
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		// 非会员插入广告
		Vector<PictureInfo> advertVec = advertHashMap.get("events");
		Vector<PictureInfo> showAdvertVec = MarketUtils.GetRealityShowAd(advertVec == null ? new Vector<PictureInfo>() : advertVec,
				zhiboEventInfoVec.size());
		// A missing is_vip key reads as 0, so that user is treated as non-member and sees ads.
		if (sp.getInt("is_vip", 0) <= 0 && showAdvertVec != null && showAdvertVec.size() > 0) {
			for (int i=0; i<showAdvertVec.size(); i++) {
				PictureInfo pictureInfo = showAdvertVec.get(i);
				ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
				zhiboEventInfo.type = "guanggao";
				zhiboEventInfo.pictureInfo = pictureInfo;
				// Ads go in only after every content row exists, so GetRealityShowAd sees the
				// final row count. Each order_id is an insert index into the list as it stands
				// then, and must lie between 0 and its current size. Each insert shifts later rows
				// by one.
				zhiboEventInfoVec.add(pictureInfo.order_id, zhiboEventInfo);
			}
		}
	}
	
	// 计算历史统计：胜率、大球率、让球胜率、单数率
	private void JiSuanLiShiTongJi(){
		
		if (raceViewInfo.host_all != null && raceViewInfo.host_all.size() > 0) {
			
			int win = 0;
			int daxiao_none = 0;
			double rangqiu = 0.0;
			double daqiu = 0.0;
			int dan = 0;
			int rangfen_none = 0;
			
			for (int i=0; i<raceViewInfo.host_all.size(); i++) {
				DiaryInfo diaryInfo = raceViewInfo.host_all.get(i);
				String daxiao_handicap = diaryInfo.daxiao_handicap;
				String rangfen_handicap = diaryInfo.rangfen_handicap;
				
				// A match counts as odd when the total goals are odd. Example: 2-1 gives 3.
				if ((diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal) % 2 == 1) {
					dan++;
				}
				
				if (diaryInfo.host_id == raceViewInfo.hostTeamInfo.id) {
					if (diaryInfo.race_end.host_goal > diaryInfo.race_end.guest_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						// The handicap is added from the host side. A margin of 0.5 or more is a
						// full win and exactly 0.25 a half win. A push (0) or half loss (-0.25)
						// adds nothing. Example: 1-0 at -0.75 gives 0.25, a half win. The exact ==
						// test holds because goals are whole and lines are quarters, which doubles
						// store exactly.
						if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (diaryInfo.guest_id == raceViewInfo.hostTeamInfo.id) {
					if (diaryInfo.race_end.guest_goal > diaryInfo.race_end.host_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						// For the away side the same host-side handicap is subtracted. Example:
						// the team wins 2-1 away at 0.25, so 2 - 1 - 0.25 = 0.75, a full win.
						if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (!daxiao_handicap.equals("") && !daxiao_handicap.equals("-")) {
					double diff = diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
					// Example: 3 goals on a 2.75 line gives 0.25, half a big-ball result. 3 goals
					// on a 3.5 line gives -0.5 and adds nothing.
					if (diff >= 0.5) {
						daqiu += 1.0;
					} else if (diff == 0.25) {
						daqiu += 0.5;
					}
				} else {
					daxiao_none++;
				}
			}
			
			host_count = raceViewInfo.host_all.size();
			// Draws never count as wins.
			host_shenglv = DoubleUtils.round(DoubleUtils.div(win, host_count) * 100.0, 1);
			// Matches with no line ("" or "-") leave the denominator. A match where the team is
			// neither host nor guest still counts in it. Rates are percentages rounded to one
			// decimal place.
			host_daqiulv = DoubleUtils.round(DoubleUtils.div(daqiu, host_count - daxiao_none) * 100.0, 1);
			host_rangqiushenglv = DoubleUtils.round(DoubleUtils.div(rangqiu, host_count - rangfen_none) * 100.0, 1);
			host_danlv = DoubleUtils.round(DoubleUtils.div(dan, host_count) * 100.0, 1);
		}
		
		if (raceViewInfo.guest_all != null && raceViewInfo.guest_all.size() > 0) {
			
			int win = 0;
			double daqiu = 0.0;
			double rangqiu = 0.0;
			int rangfen_none = 0;
			int dan = 0;
			int daxiao_none = 0;
			
			for (int i=0; i<raceViewInfo.guest_all.size(); i++) {
				DiaryInfo diaryInfo = raceViewInfo.guest_all.get(i);
				String daxiao_handicap = diaryInfo.daxiao_handicap;
				String rangfen_handicap = diaryInfo.rangfen_handicap;
				
				if ((diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal) % 2 == 1) {
					dan++;
				}
				
				if (diaryInfo.host_id == raceViewInfo.guestTeamInfo.id) {
					if (diaryInfo.race_end.host_goal > diaryInfo.race_end.guest_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (diaryInfo.guest_id == raceViewInfo.guestTeamInfo.id) {
					if (diaryInfo.race_end.guest_goal > diaryInfo.race_end.host_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (!daxiao_handicap.equals("") && !daxiao_handicap.equals("-")) {
					double diff = diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
					if (diff >= 0.5) {
						daqiu += 1.0;
					} else if (diff == 0.25) {
						daqiu += 0.5;
					}
				} else {
					daxiao_none++;
				}
			}
			
			guest_count = raceViewInfo.guest_all.size();
			guest_shenglv = DoubleUtils.round(DoubleUtils.div(win, guest_count) * 100.0, 1);
			guest_daqiulv = DoubleUtils.round(DoubleUtils.div(daqiu, guest_count - daxiao_none) * 100.0, 1);
			guest_rangqiushenglv = DoubleUtils.round(DoubleUtils.div(rangqiu, guest_count - rangfen_none) * 100.0, 1);
			guest_danlv = DoubleUtils.round(DoubleUtils.div(dan, guest_count) * 100.0, 1);
		}
	}
	
	// 取时间列表中的最大值，列表为空时返回上次的更新时间
	private long GetUpdateTime(Vector<Long> datetime){
		
		if (datetime.size() > 0) {
			
			long[] arr = new long[datetime.size()];
			for (int i=0; i<datetime.size(); i++) {
				arr[i] = datetime.get(i);
			}
			
			// Ascending bubble sort, so the last slot holds the maximum. Example: [5, 2, 9]
			// becomes [2, 5, 9] and returns 9.
			for (int i=0; i<arr.length; i++) {
				for (int j=0; j<arr.length-1-i; j++) {
					if (arr[j] > arr[j+1]) {
						long temp = arr[j];
						arr[j] = arr[j+1];
						arr[j+1] = temp;
					}
				}
			}
			
			return arr[datetime.size()-1];
		}
		
		// An empty list keeps the previous update_time. A null list throws on size().
		return update_time;
	}

    //合并新的比赛数据，盘口数据中已有的旧记录追加到新列表之后
    private void DisposeData(RaceViewInfo result) {
        // Scalar and whole-section fields are replaced outright, so a null in the new data clears
        // what was shown before.
        raceViewInfo.status = result.status;
        raceViewInfo.ss = result.ss;
        raceViewInfo.ss_ta = result.ss_ta;
        raceViewInfo.baijia_data = result.baijia_data;
        raceViewInfo.has_baijia = result.has_baijia;
        raceViewInfo.raceInfo_half = result.raceInfo_half;
        raceViewInfo.raceInfo_end = result.raceInfo_end;

        raceViewInfo.raceInfo_data = result.raceInfo_data;

        raceViewInfo.eventsInfoVec = result.eventsInfoVec;

        raceViewInfo.eventsgraphInfo = result.eventsgraphInfo;

        raceViewInfo.racePlus = result.racePlus;

        raceViewInfo.host_lineup = result.host_lineup;
        raceViewInfo.guest_lineup = result.guest_lineup;
        //让分盘数据
        if (raceViewInfo.rangfenSPVec != null && raceViewInfo.rangfenSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.rangfenSPVec.size(); i++) {
                // The fresh list is changed in place. Stored records are appended after the new
                // ones, so the merged list keeps the newest entries first and the received vector
                // becomes the stored one. When the stored list has entries, result.rangfenSPVec
                // must be non-null.
                result.rangfenSPVec.add(raceViewInfo.rangfenSPVec.get(i));
            }
            raceViewInfo.rangfenSPVec = result.rangfenSPVec;
        }else {
            // With nothing stored yet, the fresh list is taken as it is, even when it is null.
            raceViewInfo.rangfenSPVec = result.rangfenSPVec;
        }
        if (raceViewInfo.half_rangfenSPVec != null && raceViewInfo.half_rangfenSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_rangfenSPVec.size(); i++) {
                result.half_rangfenSPVec.add(raceViewInfo.half_rangfenSPVec.get(i));
            }
            raceViewInfo.half_rangfenSPVec = result.half_rangfenSPVec;
        }else {
            raceViewInfo.half_rangfenSPVec = result.half_rangfenSPVec;
        }
        //大小球胜负盘数据
        if (raceViewInfo.daxiaoSPVec != null && raceViewInfo.daxiaoSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.daxiaoSPVec.size(); i++) {
                result.daxiaoSPVec.add(raceViewInfo.daxiaoSPVec.get(i));
            }
            raceViewInfo.daxiaoSPVec = result.daxiaoSPVec;
        }else {
            raceViewInfo.daxiaoSPVec = result.daxiaoSPVec;
        }

        if (raceViewInfo.half_daxiaoSPVec != null && raceViewInfo.half_daxiaoSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_daxiaoSPVec.size(); i++) {
                result.half_daxiaoSPVec.add(raceViewInfo.half_daxiaoSPVec.get(i));
            }
            raceViewInfo.half_daxiaoSPVec = result.half_daxiaoSPVec;
        }else {
            raceViewInfo.half_daxiaoSPVec = result.half_daxiaoSPVec;
        }
        //角球盘数据
        if (raceViewInfo.cornerSPVec != null && raceViewInfo.cornerSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.cornerSPVec.size(); i++) {
                result.cornerSPVec.add(raceViewInfo.cornerSPVec.get(i));
            }
            raceViewInfo.cornerSPVec = result.cornerSPVec;
        }else {
            raceViewInfo.cornerSPVec = result.cornerSPVec;
        }
        if (raceViewInfo.half_cornerSPVec != null && raceViewInfo.half_cornerSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_cornerSPVec.size(); i++) {
                result.half_cornerSPVec.add(raceViewInfo.half_cornerSPVec.get(i));
            }
            raceViewInfo.half_cornerSPVec = result.half_cornerSPVec;
        }else {
            raceViewInfo.half_cornerSPVec = result.half_cornerSPVec;
        }
        //胜平负数据
        if (raceViewInfo.spfBetSPVec != null && raceViewInfo.spfBetSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.spfBetSPVec.size(); i++) {
                result.spfBetSPVec.add(raceViewInfo.spfBetSPVec.get(i));
            }
            raceViewInfo.spfBetSPVec = result.spfBetSPVec;
        }else {
            raceViewInfo.spfBetSPVec = result.spfBetSPVec;
        }

        // Realtime data is only replaced by a non-null value. A response without it keeps the last
        // known state.
        if (result.raceRealtime != null)
            raceViewInfo.raceRealtime = result.raceRealtime;

        // Trend data merges the other way round. New points are appended after the existing ones,
        // inside the stored vector itself. Example: stored [a, b] plus received [c] gives [a, b,
        // c].
        if (raceViewInfo.trendVec != null && raceViewInfo.trendVec.size() > 0){
            if (result.trendVec != null && result.trendVec.size() > 0){
                for (int i = 0; i < result.trendVec.size(); i++) {
                    raceViewInfo.trendVec.add(result.trendVec.get(i));
                }
            }
        }else{
            // A null trend list in the response keeps what was stored. A non-null one replaces a
            // stored list that is null or empty.
            if (result.trendVec != null)
                raceViewInfo.trendVec = result.trendVec;
        }
    }



    /**
     * Rebuilds the host and guest lists from panluHistoryVec on every call, so set the three panlu
     * fields before calling. Input order is kept, and only the first panlu_race_count matches per
     * side are taken. Example: 10 matching host records with a count of 6 keep the first 6.
     */
    private void GetPanLuRaceByChoiseType(){//根据选中的分类项筛选主客队盘路数据
        panluHistoryVec_host = new Vector<>();
        panluHistoryVec_guest = new Vector<>();
        // With no history, both side lists end up empty. panluHistoryVec_show is not rebuilt and
        // keeps its previous contents.
        if (panluHistoryVec != null && panluHistoryVec.size() > 0){
            String tempHostLeagueName = "";//主队上一条记录的联赛名
            String tempGuestLeagueName = "";//客队上一条记录的联赛名
            // A record that involves both teams can pass the host check and the guest check in the
            // same iteration. It is then added to both side lists.
            for (int i = 0; i < panluHistoryVec.size(); i++) {
                DiaryInfo pluInfo = panluHistoryVec.get(i);
                if (panlu_race_type == 1){
                    if (panlu_type == 1){
                        // A team matches by its id or its alias_id, in either role, when the venue
                        // is not restricted.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主客场符合、主队为别名
                            // isTag marks where a run of one league starts within this side's
                            // list. Every matching record needs a non-null leaguesInfo and name.
                            // Example: leagues A, A, B in a row give false for the second and true
                            // for the third.
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            // This is updated only for records that are kept, so skipped records
                            // do not split a run.
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 2){
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 3){
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 4){
                        // Type 4 uses the same host-side test as type 2. Only the guest side
                        // differs, since it requires the guest team at home.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 5){
                        // Type 5 uses the same host-side test as type 3. Only the guest side
                        // differs, since it requires the guest team away.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }
                }else if (panlu_race_type == 2){
                    // Same-competition mode compares league ids with the current race's league.
                    // Records from other leagues are skipped for both sides.
                    if (pluInfo.leaguesInfo.id == raceViewInfo.leaguesInfo.id){
                        if (panlu_type == 1){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 2){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 3){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 4){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 5){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }
                    }
                }
            }
            // The shown list holds the host rows first, then the guest rows.
            panluHistoryVec_show = new Vector<>();
            if (panluHistoryVec_host.size() > 0){
                // This runs on each side's list before the group flags below are set.
                initPanLuData(panluHistoryVec_host);
                for (int i = 0; i < panluHistoryVec_host.size(); i++) {
                    DiaryInfo pluInfo = panluHistoryVec_host.get(i);
                    if (i == 0){
                        // Only the first row of each side starts a group.
                        pluInfo.isGroupTag = true;
                    }else{
                        pluInfo.isGroupTag = false;
                    }
                    // is_host is only ever set to true here, never reset. A record kept in an
                    // earlier call with other filters still carries the flag.
                    pluInfo.is_host = true;
                    // A record that involves both teams is the same object in both lists. The
                    // guest pass below then overwrites its isTag and isGroupTag, and the record
                    // ends up with both is_host and is_guest set.
                    panluHistoryVec_show.add(pluInfo);
                }
            }
            if (panluHistoryVec_guest.size() > 0){
                initPanLuData(panluHistoryVec_guest);
                for (int i = 0; i < panluHistoryVec_guest.size(); i++) {
                    DiaryInfo pluInfo = panluHistoryVec_guest.get(i);
                    if (i == 0){
                        pluInfo.isGroupTag = true;
                    }else{
                        pluInfo.isGroupTag = false;
                    }
                    pluInfo.is_guest = true;
                    panluHistoryVec_show.add(pluInfo);
                }
            }
        }
    }

	// 统计信息、角球信息
	private void GetDataByPanLuHistory() {
		// All three results are replaced on every call. A side whose history is null or empty
		// keeps a freshly constructed PanLuInfo, and the comparison block below still reads it.
		panluInfo_host = new PanLuInfo();
		panluInfo_guest = new PanLuInfo();
		panluInfo_duibi = new PanLuInfo();
		// 计算客队盘路
		if (panluHistoryVec_guest != null && panluHistoryVec_guest.size() > 0) {
			int zong_guest_bendui_goal_half = 0;
			int zong_guest_bendui_goal_full = 0;
			int zong_guest_bendui_shiqiu_half = 0;
			int zong_guest_bendui_shiqiu_full = 0;
			int zong_guest_bendui_corner_half = 0;
			int zong_guest_bendui_corner_full = 0;
			int zong_guest_bendui_jingsheng_corner_half = 0;
			int zong_guest_bendui_jingsheng_corner_full = 0;

			int zong_goal_half = 0;
			int zong_goal_full = 0;

			int zong_corner_half = 0;
			int zong_corner_full = 0;

			int zong_feiqiu_half = 0;
			int zong_feiqiu_full = 0;

			int zong_feiqiu_rangqiu_half = 0;
			int zong_feiqiu_rangqiu_full = 0;

			int shegnli_zishu_half = 0;
			int shegnli_zishu_full = 0;

			double shengli_zishu_half = 0;
			double shengli_zishu_full = 0;

			double shengli_zishu_rangfen_half = 0;
			double shengli_zishu_rangfen_full = 0;

			int zong_feiqiu_corner_half = 0;
			int zong_feiqiu_corner_full = 0;

			double shengli_zishu_corner_half = 0;
			double shengli_zishu_corner_full = 0;
			// Each record needs non-null race_half and race_end, and non-null handicap strings.
			for (int i = 0; i < panluHistoryVec_guest.size(); i++) {
				DiaryInfo t = panluHistoryVec_guest.get(i);
				// A team matches by id or alias_id. The host-side and guest-side checks are
				// independent, so a record where both sides match is counted once from each side.
				if (raceViewInfo.guestTeamInfo.id == t.host_id || raceViewInfo.guestTeamInfo.alias_id == t.host_id) {
					// 本队进球半场
					zong_guest_bendui_goal_half += t.race_half.host_goal;
					// 本队进球全场
					zong_guest_bendui_goal_full += t.race_end.host_goal;
					// 本队失球半场
					zong_guest_bendui_shiqiu_half += t.race_half.guest_goal;
					// 本队失球全场
					zong_guest_bendui_shiqiu_full += t.race_end.guest_goal;
					// 本队角球半场
					zong_guest_bendui_corner_half += t.race_half.host_corner;
					// 本队角球全场
					zong_guest_bendui_corner_full += t.race_end.host_corner;
					// 本队净胜角球半场
					zong_guest_bendui_jingsheng_corner_half += (t.race_half.host_corner - t.race_half.guest_corner);
					// 本队净胜角球全场
					zong_guest_bendui_jingsheng_corner_full += (t.race_end.host_corner - t.race_end.guest_corner);
				}
				if (raceViewInfo.guestTeamInfo.id == t.guest_id || raceViewInfo.guestTeamInfo.alias_id == t.guest_id) {
					// 本队进球半场
					zong_guest_bendui_goal_half += t.race_half.guest_goal;
					// 本队进球全场
					zong_guest_bendui_goal_full += t.race_end.guest_goal;
					// 本队失球半场
					zong_guest_bendui_shiqiu_half += t.race_half.host_goal;
					// 本队失球全场
					zong_guest_bendui_shiqiu_full += t.race_end.host_goal;
					// 本队角球半场
					zong_guest_bendui_corner_half += t.race_half.guest_corner;
					// 本队角球全场
					zong_guest_bendui_corner_full += t.race_end.guest_corner;
					// 本队净胜角球半场
					zong_guest_bendui_jingsheng_corner_half += (t.race_half.guest_corner - t.race_half.host_corner);
					// 本队净胜角球全场
					zong_guest_bendui_jingsheng_corner_full += (t.race_end.guest_corner - t.race_end.host_corner);
				}

				// 双方进球半场
				zong_goal_half += (t.race_half.host_goal + t.race_half.guest_goal);

				// 双方进球全场
				zong_goal_full += (t.race_end.host_goal + t.race_end.guest_goal);

				// 双方角球半场
				zong_corner_half += (t.race_half.host_corner + t.race_half.guest_corner);

				// 双方角球全场
				zong_corner_full += (t.race_end.host_corner + t.race_end.guest_corner);

				String daxiao_pan = t.daxiao_handicap;
				String rangqiu_pan = t.rangfen_handicap;
				String corner_pan = t.corner_handicap;
				// 全场大小
				if (daxiao_pan.equals("") || daxiao_pan.equals("-")) {
					zong_feiqiu_full += 1;
				} else {
					// Over/under settles on margin = total goals minus the parsed line: 0.5 or
					// more earns a full win and exactly 0.25 earns half. Everything else earns
					// nothing but still counts in the denominator. Example: 3 goals on 2.75 gives
					// 0.25, so 0.5 is added; 3 goals on 2.5 gives 0.5, so 1 is added.
					double jieguo = t.race_end.host_goal + t.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_full += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_full += 0.5;
					}
				}
				// 全场角球
				if (corner_pan.equals("") || corner_pan.equals("-")) {
					zong_feiqiu_corner_full += 1;
				} else {
					double jieguo = t.race_end.host_corner + t.race_end.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.corner_handicap));
					// Corner lines only add a full win at a margin of 0.5 or more; no half credit
					// is given here.
					if (jieguo >= 0.5) {
						shengli_zishu_corner_full += 1;
					}
				}
				// 主队让球、主队全场赢率
				if (t.host_id == raceViewInfo.guestTeamInfo.id || t.host_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_end.host_goal > t.race_end.guest_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						// The parsed handicap is added to the host's goals. Example: host wins 2-1
						// on -0.75, so 2 - 0.75 - 1 = 0.25 and half a win is added.
						double jieguo = t.race_end.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap))
								- t.race_end.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}
				// 客队全场赢率
				if (t.guest_id == raceViewInfo.guestTeamInfo.id || t.guest_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_end.guest_goal > t.race_end.host_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						// For the guest side the same handicap is subtracted, because the line is
						// applied from the host's side. Example: guest wins 2-1 on +0.75, so 2 - 1
						// - 0.75 = 0.25 and half a win is added.
						double jieguo = t.race_end.guest_goal - t.race_end.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}

				// Half-time figures use the half_* lines against race_half scores, settled the
				// same way as full time.
				String daxiao_pan_half = t.half_daxiao_handicap;
				String rangqiu_pan_half = t.half_rangfen_handicap;
				String corner_pan_half = t.half_corner_handicap;
				// 半场大小
				if (daxiao_pan_half.equals("") || daxiao_pan_half.equals("-")) {
					zong_feiqiu_half += 1;
				} else {
					double jieguo = t.race_half.host_goal + t.race_half.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_half += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_half += 0.5;
					}
				}

				// 半场角球
				if (corner_pan_half.equals("") || corner_pan_half.equals("-")) {
					zong_feiqiu_corner_half += 1;
				} else {
					double jieguo = t.race_half.host_corner + t.race_half.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_corner_handicap));
					// As at full time, half-time corners only add a full win.
					if (jieguo >= 0.5) {
						shengli_zishu_corner_half += 1;
					}
				}
				// 主队让球、主队半场赢率
				if (t.host_id == raceViewInfo.guestTeamInfo.id || t.host_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_half.host_goal > t.race_half.guest_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap))
								- t.race_half.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
				// 客队半场赢率
				if (t.guest_id == raceViewInfo.guestTeamInfo.id || t.guest_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_half.guest_goal > t.race_half.host_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.guest_goal - t.race_half.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
			}
			// Per-team averages divide by the full record count, including records where the team
			// matched neither side. Results are rounded to one decimal. Example: 13 goals over 10
			// records gives 1.3.
			panluInfo_guest.bendui_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_goal_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_goal_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_goal_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_goal_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_shiqiu_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_shiqiu_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_shiqiu_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_shiqiu_full, panluHistoryVec_guest.size()), 1);
			// The denominator is the number of records that have a line. When every record lacks
			// one, the rate is forced to 0 to avoid dividing by zero. Example: 10 records, 2
			// without a line and 5.5 wins gives 5.5 / 8 * 100 = 68.75, stored as 69.
			if (panluHistoryVec_guest.size() - zong_feiqiu_half == 0) {
				panluInfo_guest.daqiu_half = 0;
			} else {
				panluInfo_guest.daqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_half,
						panluHistoryVec_guest.size() - zong_feiqiu_half) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_full == 0) {
				panluInfo_guest.daqiu_full = 0;
			} else {
				panluInfo_guest.daqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_full,
						panluHistoryVec_guest.size() - zong_feiqiu_full) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_half == 0) {
				panluInfo_guest.rangqiu_half = 0;
			} else {
				// The value is rounded to one decimal and then cast to int, and the cast
				// truncates. Example: 68.75 becomes 68.8 and is stored as 68.
				panluInfo_guest.rangqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_half,
						panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_half) * 100.0, 1);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_full == 0) {
				panluInfo_guest.rangqiu_full = 0;
			} else {
				panluInfo_guest.rangqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_full,
						panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_full) * 100.0, 1);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_corner_half == 0) {
				panluInfo_guest.corner_over_half = 0;
			} else {
				panluInfo_guest.corner_over_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_half,
						panluHistoryVec_guest.size() - zong_feiqiu_corner_half) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_corner_full == 0) {
				panluInfo_guest.corner_over_full = 0;
			} else {
				panluInfo_guest.corner_over_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_full,
						panluHistoryVec_guest.size() - zong_feiqiu_corner_full) * 100.0, 0);
			}

			// Win rate is wins over all records, as a whole percentage. Draws add nothing.
			panluInfo_guest.win_half = (int) DoubleUtils.round(
					DoubleUtils.div(shegnli_zishu_half, panluHistoryVec_guest.size()) * 100.0,
					0);
			panluInfo_guest.win_full = (int) DoubleUtils.round(
					DoubleUtils.div(shegnli_zishu_full, panluHistoryVec_guest.size()) * 100.0,
					0);
			// Goal difference is taken from the already rounded averages. Example: 1.26 and 0.84
			// round to 1.3 and 0.8, giving 0.5 rather than 0.42.
			panluInfo_guest.jingshengqiu_half = DoubleUtils.sub(panluInfo_guest.bendui_goal_half,
					panluInfo_guest.bendui_shiqiu_half);
			panluInfo_guest.jingshengqiu_full = DoubleUtils.sub(panluInfo_guest.bendui_goal_full,
					panluInfo_guest.bendui_shiqiu_full);
			panluInfo_guest.bendui_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_corner_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_corner_full, panluHistoryVec_guest.size()), 1);
			// Net corners are summed as signed differences, so the average can be negative.
			panluInfo_guest.jingsheng_corner_half = DoubleUtils.round(
					DoubleUtils.div(zong_guest_bendui_jingsheng_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.jingsheng_corner_full = DoubleUtils.round(
					DoubleUtils.div(zong_guest_bendui_jingsheng_corner_full, panluHistoryVec_guest.size()), 1);
		}
		// 计算主队盘路
		if (panluHistoryVec_host != null && panluHistoryVec_host.size() > 0) {
			int zong_host_bendui_goal_half = 0;
			int zong_host_bendui_goal_full = 0;
			int zong_host_bendui_shiqiu_half = 0;
			int zong_host_bendui_shiqiu_full = 0;
			int zong_host_bendui_corner_half = 0;
			int zong_host_bendui_corner_full = 0;
			int zong_host_bendui_jingsheng_corner_half = 0;
			int zong_host_bendui_jingsheng_corner_full = 0;

			int zong_goal_half = 0;
			int zong_goal_full = 0;

			int zong_corner_half = 0;
			int zong_corner_full = 0;

			int zong_feiqiu_half = 0;
			int zong_feiqiu_full = 0;

			int zong_feiqiu_rangqiu_half = 0;
			int zong_feiqiu_rangqiu_full = 0;

			int shegnli_zishu_half = 0;
			int shegnli_zishu_full = 0;

			double shengli_zishu_half = 0;
			double shengli_zishu_full = 0;

			double shengli_zishu_rangfen_half = 0;
			double shengli_zishu_rangfen_full = 0;

			int zong_feiqiu_corner_half = 0;
			int zong_feiqiu_corner_full = 0;

			double shengli_zishu_corner_half = 0;
			double shengli_zishu_corner_full = 0;
			// The same rules as the guest block, applied with hostTeamInfo ids.
			for (int i = 0; i < panluHistoryVec_host.size(); i++) {
				DiaryInfo t = panluHistoryVec_host.get(i);
				if (raceViewInfo.hostTeamInfo.id == t.host_id || raceViewInfo.hostTeamInfo.alias_id == t.host_id) {
					// 本队进球半场
					zong_host_bendui_goal_half += t.race_half.host_goal;
					// 本队进球全场
					zong_host_bendui_goal_full += t.race_end.host_goal;
					// 本队失球半场
					zong_host_bendui_shiqiu_half += t.race_half.guest_goal;
					// 本队失球全场
					zong_host_bendui_shiqiu_full += t.race_end.guest_goal;
					// 本队角球半场
					zong_host_bendui_corner_half += t.race_half.host_corner;
					// 本队角球全场
					zong_host_bendui_corner_full += t.race_end.host_corner;
					// 本队净胜角球半场
					zong_host_bendui_jingsheng_corner_half += (t.race_half.host_corner - t.race_half.guest_corner);
					// 本队净胜角球全场
					zong_host_bendui_jingsheng_corner_full += (t.race_end.host_corner - t.race_end.guest_corner);
				}
				// When the host team appears as the guest in a past match, its own goals and
				// corners come from the guest fields.
				if (raceViewInfo.hostTeamInfo.id == t.guest_id || raceViewInfo.hostTeamInfo.alias_id == t.guest_id) {
					// 客队进球半场
					zong_host_bendui_goal_half += t.race_half.guest_goal;
					// 客队进球全场
					zong_host_bendui_goal_full += t.race_end.guest_goal;
					// 客队失球半场
					zong_host_bendui_shiqiu_half += t.race_half.host_goal;
					// 客队失球全场
					zong_host_bendui_shiqiu_full += t.race_end.host_goal;
					// 客队角球半场
					zong_host_bendui_corner_half += t.race_half.guest_corner;
					// 客队角球全场
					zong_host_bendui_corner_full += t.race_end.guest_corner;
					// 客队净胜角球半场
					zong_host_bendui_jingsheng_corner_half += (t.race_half.guest_corner - t.race_half.host_corner);
					// 客队净胜角球全场
					zong_host_bendui_jingsheng_corner_full += (t.race_end.guest_corner - t.race_end.host_corner);
				}
				// 双方进球半场
				zong_goal_half += (t.race_half.host_goal + t.race_half.guest_goal);
				// 双方进球全场
				zong_goal_full += (t.race_end.host_goal + t.race_end.guest_goal);

				// 双方角球半场
				zong_corner_half += (t.race_half.host_corner + t.race_half.guest_corner);
				// 双方角球全场
				zong_corner_full += (t.race_end.host_corner + t.race_end.guest_corner);

				String daxiao_pan = t.daxiao_handicap;
				String rangqiu_pan = t.rangfen_handicap;
				String corner_pan = t.corner_handicap;
				// 全场大小
				if (daxiao_pan.equals("") || daxiao_pan.equals("-")) {
					zong_feiqiu_full += 1;
				} else {
					double jieguo = t.race_end.host_goal + t.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_full += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_full += 0.5;
					}
				}
				// 全场角球
				if (corner_pan.equals("") || corner_pan.equals("-")) {
					zong_feiqiu_corner_full += 1;
				} else {
					double jieguo = t.race_end.host_corner + t.race_end.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.corner_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_corner_full += 1;
					}
				}
				// 主队让球、主队全场赢率
				if (t.host_id == raceViewInfo.hostTeamInfo.id || t.host_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_end.host_goal > t.race_end.guest_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						double jieguo = t.race_end.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap))
								- t.race_end.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}
				// 客队全场赢率
				if (t.guest_id == raceViewInfo.hostTeamInfo.id || t.guest_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_end.guest_goal > t.race_end.host_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						double jieguo = t.race_end.guest_goal - t.race_end.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}

				String daxiao_pan_half = t.half_daxiao_handicap;
				String rangqiu_pan_half = t.half_rangfen_handicap;
				String corner_pan_half = t.half_corner_handicap;
				// 半场大小
				if (daxiao_pan_half.equals("") || daxiao_pan_half.equals("-")) {
					zong_feiqiu_half += 1;
				} else {
					double jieguo = t.race_half.host_goal + t.race_half.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_half += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_half += 0.5;
					}
				}

				// 半场角球
				if (corner_pan_half.equals("") || corner_pan_half.equals("-")) {
					zong_feiqiu_corner_half += 1;
				} else {
					double jieguo = t.race_half.host_corner + t.race_half.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_corner_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_corner_half += 1;
					}
				}
				// 主队让球、主队半场赢率
				if (t.host_id == raceViewInfo.hostTeamInfo.id || t.host_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_half.host_goal > t.race_half.guest_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap))
								- t.race_half.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
				// 客队半场赢率
				if (t.guest_id == raceViewInfo.hostTeamInfo.id || t.guest_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_half.guest_goal > t.race_half.host_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.guest_goal - t.race_half.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}

			}
			panluInfo_host.bendui_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_goal_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_goal_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_goal_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_goal_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_shiqiu_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_shiqiu_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_shiqiu_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_shiqiu_full, panluHistoryVec_host.size()), 1);

			// Same zero-denominator guard as the guest side; the rate is 0 when no record has a
			// line.
			if (panluHistoryVec_host.size() - zong_feiqiu_half == 0) {
				panluInfo_host.daqiu_half = 0;
			} else {
				panluInfo_host.daqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_half,
						panluHistoryVec_host.size() - zong_feiqiu_half) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_full == 0) {
				panluInfo_host.daqiu_full = 0;
			} else {
				panluInfo_host.daqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_full,
						panluHistoryVec_host.size() - zong_feiqiu_full) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_rangqiu_half == 0) {
				panluInfo_host.rangqiu_half = 0;
			} else {
				// Same rounding to one decimal followed by a truncating int cast as the guest
				// side.
				panluInfo_host.rangqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_half,
						panluHistoryVec_host.size() - zong_feiqiu_rangqiu_half) * 100.0, 1);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_rangqiu_full == 0) {
				panluInfo_host.rangqiu_full = 0;
			} else {
				panluInfo_host.rangqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_full,
						panluHistoryVec_host.size() - zong_feiqiu_rangqiu_full) * 100.0, 1);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_corner_half == 0) {
				panluInfo_host.corner_over_half = 0;
			} else {
				panluInfo_host.corner_over_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_half,
						panluHistoryVec_host.size() - zong_feiqiu_corner_half) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_corner_full == 0) {
				panluInfo_host.corner_over_full = 0;
			} else {
				panluInfo_host.corner_over_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_full,
						panluHistoryVec_host.size() - zong_feiqiu_corner_full) * 100.0, 0);
			}

			panluInfo_host.win_half = (int) DoubleUtils
					.round(DoubleUtils.div(shegnli_zishu_half, panluHistoryVec_host.size()) * 100.0, 0);
			panluInfo_host.win_full = (int) DoubleUtils
					.round(DoubleUtils.div(shegnli_zishu_full, panluHistoryVec_host.size()) * 100.0, 0);
			panluInfo_host.jingshengqiu_half = DoubleUtils.sub(panluInfo_host.bendui_goal_half,
					panluInfo_host.bendui_shiqiu_half);
			panluInfo_host.jingshengqiu_full = DoubleUtils.sub(panluInfo_host.bendui_goal_full,
					panluInfo_host.bendui_shiqiu_full);
			panluInfo_host.bendui_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_corner_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_corner_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.jingsheng_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_jingsheng_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.jingsheng_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_jingsheng_corner_full, panluHistoryVec_host.size()), 1);

		}
		// 计算对比盘路
		if (panlu_type == 2) {
			panluInfo_duibi.bendui_goal_half = DoubleUtils.add(panluInfo_host.bendui_goal_half,
					panluInfo_guest.bendui_goal_half);
			panluInfo_duibi.bendui_goal_full = DoubleUtils.add(panluInfo_host.bendui_goal_full,
					panluInfo_guest.bendui_goal_full);
			panluInfo_duibi.bendui_corner_half = DoubleUtils.add(panluInfo_host.bendui_corner_half,
					panluInfo_guest.bendui_corner_half);
			panluInfo_duibi.bendui_corner_full = DoubleUtils.add(panluInfo_host.bendui_corner_full,
					panluInfo_guest.bendui_corner_full);
		}
	}

    /**
     * Marks the first entry of each run of consecutive entries with the same league name as a tag
     * (header). Names A, A, B, A give true, false, true, true, so a league that reappears after
     * another gets a new header. An empty vector changes nothing. leaguesInfo.name must be
     * non-null.
     */
    private void initPanLuData(Vector<DiaryInfo> model) {
        String temp_listname = "";
        for (int i = 0; i < model.size(); i++) {
            DiaryInfo dInfo = model.get(i);
            if (dInfo.leaguesInfo.name.equals(temp_listname)) {
                dInfo.isTag = false;
            } else {
                dInfo.isTag = true;
            }
            // Compares with the previous entry only, not with every league seen so far.
            temp_listname = dInfo.leaguesInfo.name;

        }
    }

    // 胜 R.drawable.panlu_win
    // 负 R.drawable.panlu_lose
    // 平 R.drawable.panlu_draw
    private int GetRaceResultByDiaryInfo_PanLu(int team_id, DiaryInfo dInfo) {
        // If host_id equals guest_id, the host branch decides the result.
        if (team_id == dInfo.host_id) {
            if (dInfo.race_end.host_goal > dInfo.race_end.guest_goal) {
                return R.drawable.panlu_win;
            } else if (dInfo.race_end.host_goal == dInfo.race_end.guest_goal) {
                return R.drawable.panlu_draw;
            } else if (dInfo.race_end.host_goal < dInfo.race_end.guest_goal) {
                return R.drawable.panlu_lose;
            } else {
                return 0;
            }
        } else if (team_id == dInfo.guest_id) {

            // The comparisons are reversed here because team_id is the guest.
            if (dInfo.race_end.host_goal > dInfo.race_end.guest_goal) {

                return R.drawable.panlu_lose;
            } else if (dInfo.race_end.host_goal == dInfo.race_end.guest_goal) {
                return R.drawable.panlu_draw;
            } else if (dInfo.race_end.host_goal < dInfo.race_end.guest_goal) {
                return R.drawable.panlu_win;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Loads a new animation on each call. startAnimation replaces any animation already running on
     * img_round.
     */
    private void StartRound() {
        Animation operatingAnim_1 = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator gives a constant rate with no easing, so repeated turns run
        // smoothly into each other.
        operatingAnim_1.setInterpolator(lin);
        img_round.startAnimation(operatingAnim_1);
    }

    private void CloseRound() {
        img_round.clearAnimation();
    }

    /**
     * Same spin as StartRound but on img_refresh_comment, so each spinner can be stopped on its
     * own.
     */
    private void RefreshBtnStart() {
        Animation operatingAnim_1 = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim_1.setInterpolator(lin);
        img_refresh_comment.startAnimation(operatingAnim_1);
    }

    private void RefreshBtnClose() {
        img_refresh_comment.clearAnimation();
    }

    /**
     * Runs on a worker thread. Results go back only through handler messages: 100 with the
     * RaceViewInfo, or 998 or 999 with the error text.
     */
    private void QueryRaceViewInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_RaceView raceview = new Request_RaceView(Activity_RaceInfo_New_1.this, token, race_id);
                result = raceview.DealProcess();
                if (!result.getIsError()) {
                    // Set on the worker thread before message 100 is sent, so it is already true
                    // when the handler runs.
                    is_load_raceinfo = true;
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = raceview.model;
                    handler.sendMessage(msg);
                } else {
                    // Result code "100" goes out as 998 here. Every other failure goes out as 999,
                    // so the handler can treat the two cases differently.
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 998;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();

    }

    private void Fav(final int raceid) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_Fav fav = new Request_Fav(Activity_RaceInfo_New_1.this, token, raceid);
                result = fav.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 200;
                    // The race id is sent back so the handler knows which race was favourited.
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void UnFav(final int raceid) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_UnFav fav = new Request_UnFav(Activity_RaceInfo_New_1.this, token, raceid);
                result = fav.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 201;
                    // The race id is sent back with 201 so the handler can clear the favourite on
                    // the right race.
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * The loading dialog is shown on the calling thread before the request starts.
     */
    private void BuyRace() {
        // 购买赛事
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_BuyRace br = new Request_BuyRace(Activity_RaceInfo_New_1.this, token, race_id);
                result = br.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 300;
                    // The balance travels in msg.obj as a boxed double here. BuyJingCai stores it
                    // in the chongzhi_qiubi field instead.
                    msg.obj = br.chongzhi_qiubi;
                    handler.sendMessage(msg);
                } else {

                    // Result code "100" goes out as 501, the same code BuyJingCai uses, and all
                    // other failures go out as 999.
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 501;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void QueryJingCaiList_shoufei() {
        // Modes 1 and 2 return early whenever this list already holds items, so only modes 3 and 4
        // reach the request once anything is loaded. Set the flag before calling.
        if (flash_type_shoufei == 1 || flash_type_shoufei == 2) {
            if (jingcaiVec_shoufei != null) {
                if (jingcaiVec_shoufei.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        } else if (flash_type_shoufei == 4) {
            // 强制首次加载时不显示加载框
        } else {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                // raceViewInfo must be non-null before this runs. Its id is read on the worker
                // thread.
                Request_JingCaiList jingcaiList = new Request_JingCaiList(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_shoufei, per_page_shoufei, "", "", 1);
                result = jingcaiList.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 400;
                    msg.obj = jingcaiList.jingcaiVec;
                    // The total is written on the worker thread before sendMessage, so the handler
                    // sees the new value when it handles 400.
                    total_jingcai_shoufei = jingcaiList.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    private void QueryJingCaiList_guanzhu() {
        // Same gate as the paid list. Modes 1 and 2 stop here once jingcaiVec_guanzhu is
        // non-empty, so only 3 or 4 reload it.
        if (flash_type_guanzhu == 1 || flash_type_guanzhu == 2) {
            if (jingcaiVec_guanzhu != null) {
                if (jingcaiVec_guanzhu.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        } else if (flash_type_guanzhu == 4) {
            // 强制首次加载时不显示加载框
        } else {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_Jingcai_Follow jingcaiList = new Request_Jingcai_Follow(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_guanzhu, per_page_guanzhu);
                result = jingcaiList.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 401;
                    msg.obj = jingcaiList.jingcaiVec;
                    // Written before sendMessage so the handler for 401 reads this total.
                    total_jingcai_guanzhu = jingcaiList.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    private void QueryJingCaiStats() {
        // Mode 1 uses the cached stats and shows the dialog. Any other value skips both the cache
        // check and the dialog and always sends the request. Both branches send the same 1000 or
        // 999 message.
        if (flash_type_jingcaiStat == 1) {
            if (jingcaiStatVec != null) {
                if (jingcaiStatVec.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    Request_QueryJingCaiStats jingcaiStats = new Request_QueryJingCaiStats(Activity_RaceInfo_New_1.this,
                            token, raceViewInfo.id);
                    result = jingcaiStats.DealProcess();
                    if (!result.getIsError()) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = jingcaiStats.jingcaiStatVec;
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    Request_QueryJingCaiStats jingcaiStats = new Request_QueryJingCaiStats(Activity_RaceInfo_New_1.this,
                            token, raceViewInfo.id);
                    result = jingcaiStats.DealProcess();
                    if (!result.getIsError()) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = jingcaiStats.jingcaiStatVec;
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    /**
     * The dialog is shown before the thread starts. On success, message 500 carries the
     * JingCaiInfo that was bought.
     */
    private void BuyJingCai(final JingCaiInfo model) {
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_BuyJingCai bj = new Request_BuyJingCai(Activity_RaceInfo_New_1.this, token, model.id);
                result = bj.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 500;
                    msg.obj = model;
                    // Unlike BuyRace, the new balance goes into this field instead of msg.obj. It
                    // is set before sendMessage so the handler for 500 can read it, and msg.obj
                    // carries the bought item.
                    chongzhi_qiubi = bj.chongzhi_qiubi;
                    handler.sendMessage(msg);
                } else {
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 501;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void QueryComment() {
        // Modes 1 and 2 stop when comments are already loaded. Only mode 1 shows the loading
        // dialog below, so modes 2, 3 and 4 load without it.
        if (flash_type_comment == 1 || flash_type_comment == 2) {
            if (commentInfoVec != null) {
                if (commentInfoVec.size() > 0) {
                    return;
                }
            }
        }
        if (flash_type_comment == 1) {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_QueryComment comment = new Request_QueryComment(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_comment, per_page_comment, min_comment_id, is_comment_type,
                        is_comment_following, comment_view_user_id);
                result = comment.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 700;
                    msg.obj = comment.commentInfoVec;
                    // Written before sendMessage so the handler for 700 reads the new total.
                    total_comment = comment.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void QueryBaiJiaSummary() {
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                // Uses _context rather than this, so _context must be assigned before this is
                // called.
                Request_Baijia_Summary bj_summary = new Request_Baijia_Summary(_context, token, raceViewInfo.id);
                result = bj_summary.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    // Message 800 has no obj. The handler reads the two vectors assigned just
                    // below, which are set before sendMessage.
                    msg.what = 800;
                    baijiaVec_jishi = bj_summary.baijiaVec_jishi;
                    baijiaVec_chupan = bj_summary.baijiaVec_chupan;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public void TopRightButtonClick() {
		// A null or empty token means not logged in. The login screen is opened with "from" naming
		// this activity.
		if (token == null || token.equals("")) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_Login.class);
			intent.putExtra("from", "Activity_RaceInfo_New_1");
			startActivity(intent);
		} else {
			if (raceViewInfo != null) {
				// 进行关注赛事操作
				favState = 1;
				if (raceViewInfo.is_faved == 0) {
					// 未关注赛事
					Fav(race_id);
				} else if (raceViewInfo.is_faved == 1) {
					// 已关注赛事，取消关注
					UnFav(race_id);
				}
			}
		}

	}

	@Override
	public void TopRightButtonClick_2() {
		if (token == null || token.equals("")) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_Login.class);
			intent.putExtra("from", "Activity_RaceInfo_New_1");
			startActivity(intent);
		} else {
			if (is_donghua == 0) {
				// 判断用户是否具备查看动画的权限
				if (raceViewInfo.can_view_animate == 1) {
					// Set the flag first so a second tap takes the is_donghua == 1 branch and
					// switches back. The button then shows the data label.
					is_donghua = 1;
					setView_donghua();
					super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju),
							R.drawable.btn_donghua_bg,
								R.color.text_donghua);
					layout_teaminfo.setVisibility(View.GONE);
					layout_donghua.setVisibility(View.VISIBLE);
				} else {
					// A missing is_vip key counts as 0, which leads to the VIP prompt instead of
					// the animation.
					if (sp.getInt("is_vip", 0) > 0) {
						is_donghua = 1;
						setView_donghua();
						super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju),
								R.drawable.btn_donghua_bg,
									R.color.text_donghua);
						layout_teaminfo.setVisibility(View.GONE);
						layout_donghua.setVisibility(View.VISIBLE);
					} else {
						// 提示开通vip权限来观看动画
						Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
						// 设置取消按钮为可以使用
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.vip_tips_string_1));
						builder.setNegativeButton(getResources().getString(R.string.cancel),
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});

						builder.setPositiveButton(getResources().getString(R.string.vip),
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
										dialog.dismiss();
									}
								});
						builder.create().show();
					}
				}

			} else if (is_donghua == 1) {
				is_donghua = 0;
				// The animation label is padded with two spaces on each side.
				super.ShowRightButtonSetText_2(true, "  " + getResources().getString(R.string.donghua) + "  ",
						R.drawable.btn_donghua_bg, R.color.text_donghua);
				layout_teaminfo.setVisibility(View.VISIBLE);
				layout_donghua.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 查询百家详情
	 */
	private void QueryBaiJiaDetail(final int company_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}

		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				// Uses raceViewInfo.id rather than race_id, so raceViewInfo must be loaded before
				// this runs.
				Request_Baijia_Details requestBJDetails = new Request_Baijia_Details(_context, token, raceViewInfo.id, company_id);
				resp = requestBJDetails.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 900 carries the detail info. 999 is the shared failure code and carries the
					// error description string.
					message.what = 900;
					message.obj = requestBJDetails.baijiaDetailInfo;
					handler.sendMessage(message);
				} else {
					// 请求出错，提示
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();

	}

	/**
	 * 获取赛事的最新信息
	 */
	private void AutoRefresh_New() {
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				// Passes the time of the last update along with the race id.
				Request_RaceView_Update request = new Request_RaceView_Update(Activity_RaceInfo_New_1.this, token,
						race_id, update_time);
				resp = request.DealProcess();
				// A failed update posts nothing, so the screen keeps showing its current data.
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 101;
					message.obj = request.model;
					handler.sendMessage(message);

				}
			}
		}).start();
	}

	/**
	 * 屏蔽用户
	 */
	private void UserBlock(final int block_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_UserBlock request = new Request_UserBlock(_context, token, block_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 1100 signals a successful block and carries no object.
					message.what = 1100;
					handler.sendMessage(message);
				} else {
					// 推送消息进行提醒
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	/**
	 * 进行比赛分析的评论举报
	 */
	private void CommentReport(final int comment_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_CommentReport_Race request = new Request_CommentReport_Race(_context, token, comment_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 1200 signals a successful report and carries no object.
					message.what = 1200;
					handler.sendMessage(message);
				} else {
					// 推送消息进行提醒
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	/**
	 * 查询赛事历史信息
	 */
	private void QueryRaceViewHistory() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_RaceViewHistory request = new Request_RaceViewHistory(_context, token, race_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// History has its own codes: 1300 carries the race info on success, and 1301
					// carries the error description on failure.
					msg.what = 1300;
					msg.obj = request.raceViewInfo;
					handler.sendMessage(msg);
				} else {
					// 请求失败，显示失败提示
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 1301;
					msg.obj = resp.getDescription();
					handler.sendMessage(msg);
				}
			}

		}).start();
	}

	/**
	 * 请求查看赛事pan路历史，已有数据时不再请求
	 */
	private void QueryRaceViewPanLuHistory() {
		// Only fetches when no history is cached. A successful but empty result leaves the list
		// empty, so the next call requests again.
		if (panluHistoryVec == null || panluHistoryVec.size() <= 0) {
			if (dialog_load_1 != null) {
				dialog_load_1.create().show();
			}
			new Thread(new Runnable() {

				public void run() {
					ResultPacket resp = new ResultPacket();
					Request_RaceView_PanLuHistory request = new Request_RaceView_PanLuHistory(_context, token, race_id);
					resp = request.DealProcess();
					if (!resp.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						// 1400 carries the pan-road history list.
						msg.what = 1400;
						msg.obj = request.diaryInfoVec;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = resp.getDescription();
						handler.sendMessage(message);
					}
				}

			}).start();
		}
	}

	/**
	 * 联赛赛事，请求积分榜信息
	 */
	private void QueryLeagueJifen() {
		// Same cache rule as the pan-road history: the standings are requested only while jifenVec
		// is null or empty.
		if (jifenVec == null || jifenVec.size() <= 0) {
			if (dialog_load_1 != null) {
				dialog_load_1.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket resp = new ResultPacket();
					Request_LeagueJifen request = new Request_LeagueJifen(Activity_RaceInfo_New_1.this, token,
							raceViewInfo.leaguesInfo.id);
					resp = request.DealProcess();
					if (!resp.getIsError()) {
						// 请求联赛信息成功，显示出来
						Thread.currentThread().interrupt();
						Message message = new Message();
						// 1800 carries the league standings result.
						message.what = 1800;
						message.obj = request.model;
						handler.sendMessage(message);
					} else {
						// 请求失败，显示失败消息
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = resp.getDescription();
						handler.sendMessage(message);
					}
				}

			}).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the index detail page and returns to the index list. Only on the
			// list does it finish the activity. The key is consumed in both cases.
			if (isZhiShuDetail) {
				isZhiShuDetail = false;
				layout_zhishu_all.setVisibility(View.VISIBLE);
				layout_zhishu_detail.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		isInActivity = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isInActivity = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


    @Override
    public void onClick(View view) {
        // Dispatches on view id. Some cases call onClick again with a sub-tab view so that
        // sub-tab's handling runs too.
        int sender_id = view.getId();
        switch (sender_id) {
            case R.id.layout_zhibo:
                index = 1;
                setLayoutView();
                // Re-enters onClick with the remembered sub-tab view. This recurses only one
                // level, because the sub-tab cases never call onClick. Any value outside 1..4
                // leaves only the setView_zhibo state.
                if (index_zhibo == 1) {
                    onClick(layout_zhibo_events);
                } else if (index_zhibo == 2) {
                    onClick(layout_zhibo_zhenrong);
                } else if (index_zhibo == 3) {
                    onClick(layout_zhibo_zoushi);
                } else if (index_zhibo == 4) {
                    onClick(layout_zhibo_shipin);
                }
                break;
            case R.id.layout_zhibo_events:
                /**
                 * zhibo -----------------------------------------------------
                 **/
                index_zhibo = 1;
                setView_zhibo();

                // Must run before the size check below, because the check reads the vector this
                // call fills.
                initZhiBoEventData();
                if (zhiboEventInfoVec != null && zhiboEventInfoVec.size() > 0) {
                    img_ad_zhibo.setVisibility(View.GONE);

                    listview_zhibo.setVisibility(View.VISIBLE);
                    layout_zhibo_noinfo.setVisibility(View.GONE);

                    // The adapter is created and attached once. Later visits only notify it, so
                    // the list keeps the same adapter.
                    if (zhiboAdapter == null) {
                        zhiboAdapter = new ZhiBoAdapter();
                        listview_zhibo.setAdapter(zhiboAdapter);
                    } else {
                        zhiboAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A null or empty event list shows the no-info view and the zhibo ad in place
                    // of the list.
                    listview_zhibo.setVisibility(View.GONE);
                    layout_zhibo_noinfo.setVisibility(View.VISIBLE);

                    img_ad_zhibo.setVisibility(View.VISIBLE);
                    setView_AD_ZhiBo();
                }
                break;
            case R.id.layout_zhibo_zhenrong:
                index_zhibo = 2;
                setView_zhibo();
                setView_zhibo_zhenrong();
                break;
            case R.id.layout_zhibo_zoushi:
                index_zhibo = 3;
                setView_zhibo();
                // The toggle for the second trend is offered only when trendVec_2nd has entries.
                if (raceViewInfo.trendVec_2nd != null && raceViewInfo.trendVec_2nd.size() > 0) {
                    img_zoushi_banquan.setVisibility(View.VISIBLE);
                } else {
                    img_zoushi_banquan.setVisibility(View.GONE);
                }

                // Rebuilds whichever trend the toggle last selected. setView_zhibo_zoushi_banquan
                // then runs after the data is built.
                if (index_zoushi_banquan == 1) {
                    initTrendData();
                    setView_zhibo_zoushi();
                } else {
                    initTrendData_2nd();
                    setView_zhibo_zoushi_2nd();
                }
                setView_zhibo_zoushi_banquan();
                break;
            case R.id.layout_zhibo_shipin:
                index_zhibo = 4;
                setView_zhibo();
                // has_jifen 0 shows the no-standings view, and no query is made. Any other value
                // queries the standings.
                if (raceViewInfo.leaguesInfo.has_jifen == 0) {
                    scrollview_jifen.setVisibility(View.GONE);
                    layout_zhibo_jifenbang_noinfo.setVisibility(View.VISIBLE);
                } else {
                    scrollview_jifen.setVisibility(View.VISIBLE);
                    layout_zhibo_jifenbang_noinfo.setVisibility(View.GONE);

                    QueryLeagueJifen();
                }

                break;
            /**
             * shuju --------------------------------------------------------
             **/
            case R.id.layout_shuju:
                index = 2;
                setLayoutView();
                // Entering the tab and tapping the lishi sub-tab refresh the analysis ad. The
                // other shuju sub-tabs only redraw.
                setView_AD_FenXi();
                setView_shuju();
                break;
            case R.id.layout_shuju_lishi:
                index_shuju = 1;
                setView_AD_FenXi();
                setView_shuju();
                break;
            case R.id.layout_shuju_lishishuju:
                index_shuju = 3;
                setView_shuju();

                break;
            case R.id.layout_shuju_shujumian:
                index_shuju = 4;
                setView_shuju();
                break;
            case R.id.layout_shuju_jibenmian:
                index_shuju = 2;
                setView_shuju();
                break;
            /**
             * zhishu ------------------------------------
             **/
            case R.id.layout_zhishu:
                index = 3;
                setLayoutView();
                setView_AD_ZhiShu();
                // A null or empty token counts as logged out: the login prompt shows and both data
                // panes stay hidden.
                if (token == null || token.equals("")) {
                    layout_zhishu_data_userlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_data_noinfo.setVisibility(View.GONE);
                    layout_zhishu_vip.setVisibility(View.GONE);
                    layout_zhishu_userunlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_all.setVisibility(View.GONE);
                    layout_zhishu_detail.setVisibility(View.GONE);
                } else {
                    layout_zhishu_data_userlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_userunlogin.setVisibility(View.GONE);
                    if (raceViewInfo.has_baijia == 1) {
                        layout_zhishu_data_info.setVisibility(View.VISIBLE);
                        layout_zhishu_data_noinfo.setVisibility(View.GONE);
                    } else {
                        layout_zhishu_data_info.setVisibility(View.GONE);
                        layout_zhishu_data_noinfo.setVisibility(View.VISIBLE);
                        // Leaves the switch early. With no baijia data, the VIP check and the
                        // summary query are both skipped.
                        break;
                    }
                    // When is_new_user is 0 the VIP gate is skipped. Otherwise can_view_race 0
                    // shows the VIP pane and nothing is loaded.
                    if (raceViewInfo.is_new_user == 0) {
                        layout_zhishu_vip.setVisibility(View.GONE);
                        // Queries only when a cache vector is missing. If both are present, the
                        // cached data is drawn again.
                        if (baijiaVec_chupan == null || baijiaVec_jishi == null) {
                            QueryBaiJiaSummary();
                        } else {
                            setView_baijiazhishu();
                        }
                    } else {
                        if (raceViewInfo.can_view_race == 0) {
                            layout_zhishu_vip.setVisibility(View.VISIBLE);
                        } else {
                            layout_zhishu_vip.setVisibility(View.GONE);
                            if (baijiaVec_chupan == null || baijiaVec_jishi == null) {
                                QueryBaiJiaSummary();
                            } else {
                                setView_baijiazhishu();
                            }
                        }
                    }
                }
                break;
            case R.id.layout_zhishu_spf:
                index_zhishu = 1;
                // Sub-tab taps redraw from the cached vectors and do not check login or the VIP
                // gate again.
                setView_baijiazhishu();
                break;
            case R.id.layout_zhishu_rangqiu:
                index_zhishu = 2;
                setView_baijiazhishu();
                break;
            case R.id.layout_zhishu_daxiaoqiu:
                index_zhishu = 3;
                setView_baijiazhishu();
                break;
            /**
             * pinglun --------------------------------
             */
            case R.id.layout_comment_laba:
                String hang = "";
                // The expand toggle works only for more than two lines, which matches the
                // collapsed limit of 2 below. The label is padded with laba_hangshu - 1 newlines
                // so it lines up with the last text line. For example, 5 lines gives 4 newlines
                // before the fold text.
                if (laba_hangshu > 2) {
                    for (int i = 0; i < laba_hangshu - 1; i++) {
                        hang += "\n";
                    }
                    // 0 is collapsed and 1 is expanded. Each tap flips the state and the label.
                    if (is_laba_zhankai == 0) {
                        is_laba_zhankai = 1;
                        tv_laba_content.setMaxLines(Integer.MAX_VALUE);
                        tv_laba_content.setEllipsize(null);
                        tv_laba_zhankai.setText(hang + getResources().getString(R.string.fold));
                    } else if (is_laba_zhankai == 1) {
                        is_laba_zhankai = 0;
                        tv_laba_content.setMaxLines(2);
                        tv_laba_content.setEllipsize(TextUtils.TruncateAt.END);
                        tv_laba_zhankai.setText(hang + getResources().getString(R.string.expand));
                    }
                }
                break;
            case R.id.layout_comment:
                index = 6;
                setLayoutView();
                operateLabaComment();

                // When is_no_comments is 1, the list, the input bar and the refresh button are
                // hidden and no query is made.
                if (raceViewInfo.is_no_comments == 1) {
                    layout_comment_bottom.setVisibility(View.GONE);
                    img_refresh_comment.setVisibility(View.GONE);
                    layout_comment_noinfo.setVisibility(View.VISIBLE);
                    tv_comment_msg.setText(getResources().getString(R.string.comment_is_closed));
                    listview_comment.setVisibility(View.GONE);
                } else {
                    // flash_type_comment is 2 once comments have loaded and 1 for the first load.
                    // Filter changes below use 4.
                    if (is_load_comment) {
                        flash_type_comment = 2;
                    } else {
                        flash_type_comment = 1;
                    }
                    QueryComment();
                    // A closed race still loads its comments; only posting is disabled.
                    if (raceViewInfo.is_closed == 1) {
                        layout_fabiaopinglun.setClickable(false);
                        tv_fabiaopinglun.setText("Comments have been closed");
                    }
                }

                break;
            case R.id.layout_fabiaopinglun:
                // Posting goes through these checks in order: logged in, then the email domain
                // check, then email_verified. tv_caibisai, tv_fadongtai and img_gunqiu repeat the
                // same chain. A missing "email" key reads as "", which contains neither domain. A
                // missing "email_verified" reads as 0, which shows the verify prompt.
                if (token == null || token.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_Login.class);
                    intent.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_ReleaseComment.class);
                            intent.putExtra("race_id", raceViewInfo.id);
                            intent.putExtra("type", 1);
                            intent.putExtra("post_laba_qiubi", raceViewInfo.post_laba_qiubi);
                            startActivity(intent);
                        }
                    }

                }
                break;
            case R.id.img_zhibo_tishi:
                PopWindow_RaceView_ZhiBo_TiShi popup = new PopWindow_RaceView_ZhiBo_TiShi(_context);
                popup.showPopupWindow(layout_refresh);
                break;
            case R.id.img_refresh_comment:
                // only refresh while the list is idle
                if (listview_comment.getScrollState() == 0) {
                    mIsRefreshing_comment = true;
                    RefreshBtnStart();

                    // Clears the paging state so QueryComment starts again from page 1 with
                    // min_comment_id 0. A new vector replaces commentInfoVec, and isLoading and
                    // isComplete are cleared so load-more can run again.
                    listview_comment.isLoading = false;
                    if (commentAdapter != null) {
                        commentAdapter.isComplete = false;
                    }

                    min_comment_id = 0;
                    flash_type_comment = 2;
                    page_comment = 1;
                    commentInfoVec = new Vector<CommentInfo>();
                    QueryComment();
                }
                break;
            case R.id.img_comment_follow:
                // A positive comment_view_user_id means one user's comments are shown. A tap
                // clears that filter first, and this needs no login.
                if (comment_view_user_id > 0) {
                    comment_view_user_id = 0;
                    is_comment_following = 0;
                    img_comment_follow.setImageResource(R.drawable.has_comment_follow_normal);
                    min_comment_id = 0;
                    flash_type_comment = 4;
                    page_comment = 1;
                    QueryComment();
                } else {
                    if (token == null || token.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(this, Activity_Login.class);
                        intent.putExtra("from", "Activity_RaceInfo_New_1");
                        startActivity(intent);
                    } else {
                        // Flips the following filter between 0 and 1, then reloads from page 1
                        // with flash type 4.
                        if (is_comment_following == 0) {
                            is_comment_following = 1;
                            img_comment_follow.setImageResource(R.drawable.has_comment_follow_activity);

                        } else if (is_comment_following == 1) {
                            is_comment_following = 0;
                            img_comment_follow.setImageResource(R.drawable.has_comment_follow_normal);
                        }
                        min_comment_id = 0;
                        flash_type_comment = 4;
                        page_comment = 1;
                        QueryComment();
                    }
                }
                break;
            case R.id.img_comment_jingcai:
                // Flips the comment type filter between 0 and 1, then reloads from page 1 with
                // flash type 4.
                if (is_comment_type == 0) {
                    is_comment_type = 1;
                    img_comment_jingcai.setImageResource(R.drawable.has_comment_activity);

                } else if (is_comment_type == 1) {
                    is_comment_type = 0;
                    img_comment_jingcai.setImageResource(R.drawable.has_comment_normal);
                }
                min_comment_id = 0;
                flash_type_comment = 4;
                page_comment = 1;
                QueryComment();
                break;
            case R.id.img_comment_report:
                Intent intent_report = new Intent();
                intent_report.setClass(this, Activity_Race_Report.class);
                intent_report.putExtra("race_id", raceViewInfo.id);
                startActivity(intent_report);
                break;
            case R.id.img_gunqiu:
                if (token == null || token.equals("")) {
                    // Only this login path sets is_comment_login. The other login redirects leave
                    // it unchanged.
                    is_comment_login = true;
                    Intent intent_1 = new Intent();
                    intent_1.setClass(this, Activity_Login.class);
                    intent_1.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_1);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent_2 = new Intent();
                            intent_2.setClass(this, Activity_ReleaseQuiz_GunQiu.class);
                            intent_2.putExtra("raceid", raceViewInfo.id);
                            intent_2.putExtra("leagueName", raceViewInfo.leaguesInfo.short_name);
                            intent_2.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
                            intent_2.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
                            intent_2.putExtra("raceTime", raceViewInfo.race_time);
                            startActivity(intent_2);
                        }
                    }
                }
                break;
            /**
             * jingcai ---------------------------------------------
             **/
            case R.id.layout_jingcai:
                index = 5;
                setLayoutView();
                setView_jingcai();
                if (token == null || token.equals("")) {
                    layout_jingcai_userlogin.setVisibility(View.GONE);
                    layout_jingcai_userunlogin.setVisibility(View.VISIBLE);
                } else {
                    layout_jingcai_userlogin.setVisibility(View.VISIBLE);
                    layout_jingcai_userunlogin.setVisibility(View.GONE);

                    setView_AD_JingCai();

                    if (index_jingcai == 1) {
                        QueryJingCaiStats();
                    } else if (index_jingcai == 2) {
                        QueryJingCaiList_shoufei();
                    } else if (index_jingcai == 3) {
                        QueryJingCaiList_guanzhu();
                    }
                }
                break;
            case R.id.layout_jingcai_mianfei:
                index_jingcai = 1;
                setView_jingcai();
                QueryJingCaiStats();
                break;
            case R.id.layout_jingcai_shoufei:
                index_jingcai = 2;
                flash_type_shoufei = 1;
                setView_jingcai();
                QueryJingCaiList_shoufei();
                break;
            case R.id.layout_jingcai_guanzhu:
                index_jingcai = 3;
                flash_type_guanzhu = 1;
                setView_jingcai();
                QueryJingCaiList_guanzhu();
                break;
            /**
             * 四合一 -----------------------------------------------------------
             **/
            case R.id.layout_siheyi:
                index = 4;
                // The siheyi tab uses setLayoutView_siheyi, not setLayoutView, and so does every
                // siheyi sub-tab tap.
                setLayoutView_siheyi();
                setView_AD_SiheYi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_spf:
                index_siheyi = 1;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_rangfen:
                index_siheyi = 2;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_daxiao:
                index_siheyi = 3;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_corner:
                index_siheyi = 4;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.btn_siheyi_banquan:
                if (siheyi_banquan == 1) {
                    siheyi_banquan = 2;
                    btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);

                } else if (siheyi_banquan == 2) {
                    siheyi_banquan = 1;
                    btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
                }

                // After the full/half flip, only the current market's adapter is rebuilt and
                // attached again so it binds in the new mode. Adapters for the other markets are
                // left as they were.
                if (index_siheyi == 1) {
                    siheyiAdapter_spf = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_spf);

                } else if (index_siheyi == 2) {
                    siheyiAdapter_rangqiu = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_rangqiu);

                } else if (index_siheyi == 3) {
                    siheyiAdapter_daxiao = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_daxiao);

                } else if (index_siheyi == 4) {
                    siheyiAdapter_corner = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_corner);
                }

                break;
            /**
             * 进入登录，注册界面----------------------------------------------------------
             */
            case R.id.tv_jingcai_login:
            case R.id.tv_shuju_login:
            case R.id.tv_zhishu_login:
            case R.id.tv_siheyi_login:
                // The login and signup links from all four locked tabs share this handling.
                is_load_refresh = true;
                Intent intent_1 = new Intent();
                intent_1.setClass(this, Activity_Login.class);
                intent_1.putExtra("from", "Activity_RaceInfo_New_1");
                startActivity(intent_1);
                break;
            case R.id.tv_jingcai_signup:
            case R.id.tv_shuju_signup:
            case R.id.tv_zhishu_signup:
            case R.id.tv_siheyi_signup:
                is_load_refresh = true;
                Intent intent_2 = new Intent();
                intent_2.setClass(this, Activity_UserReg.class);
                startActivity(intent_2);
                break;
            /**
             * 确认购买按钮*****************************************************
             */
            case R.id.tv_pay_vip:
            case R.id.tv_pay_vip_zhishu:
            case R.id.tv_pay_vip_siheyi:
                is_load_refresh = true;
                // When CheckSupportGooglePlay is false, a notice dialog shows and the VIP screen
                // is not opened.
                if (MarketUtils.CheckSupportGooglePlay(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_PayVIP.class);
                    intent.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent);
                } else {
                    Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
                    builder.setCannel(true);
                    builder.setMessage(getResources().getString(R.string.zhifu_tip));
                    builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            /**
             * 单场购买按钮*******************************************************
             */
            case R.id.tv_pay_danchang:
            case R.id.tv_pay_danchang_zhishu:
            case R.id.tv_pay_danchang_siheyi:
                is_load_refresh = true;
                Dialog_Model.Builder builder_pay = new Dialog_Model.Builder(this);
                builder_pay.setCannel(true);
                builder_pay.setMessage(getResources().getString(R.string.race_analysis_buy_race));
                builder_pay.setNegativeButton(getResources().getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder_pay.setPositiveButton(getResources().getString(R.string.done),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // BuyRace runs only from the confirm button. Cancel just closes
                                // the dialog.
                                BuyRace();
                                dialog.dismiss();
                            }
                        });
                builder_pay.create().show();
                break;
            /**
             * 赛况进行中zhenrong
             */
            case R.id.tv_zhibo_zhenrong_tm_host:
                // Redraws only when the side actually changes, so tapping the current side does
                // nothing.
                if (index_zhenrong_tm != 1) {
                    index_zhenrong_tm = 1;
                    setView_zhibo_zhenrong_tm();
                }
                break;
            case R.id.tv_zhibo_zhenrong_tm_guest:
                if (index_zhenrong_tm != 2) {
                    index_zhenrong_tm = 2;
                    setView_zhibo_zhenrong_tm();
                }
                break;
            /**
             * 赛况进行中zoushi
             */
            case R.id.img_zoushi_banquan:
                // Flips between 1 and 2, rebuilds the matching trend, then updates the toggle
                // view.
                if (index_zoushi_banquan == 1) {
                    index_zoushi_banquan = 2;
                    initTrendData_2nd();
                    setView_zhibo_zoushi_2nd();
                } else if (index_zoushi_banquan == 2) {
                    index_zoushi_banquan = 1;
                    initTrendData();
                    setView_zhibo_zoushi();
                }
                setView_zhibo_zoushi_banquan();
                break;
            case R.id.layout_guest:
            // Both guest areas open the same team list, and the two host areas below do the same
            // for the host.
            case R.id.layout_guest_1:
                Intent intent_guest = new Intent();
                intent_guest.setClass(this, Activity_RaceList_Team.class);
                intent_guest.putExtra("teamName", raceViewInfo.guestTeamInfo.name);
                intent_guest.putExtra("teamId", raceViewInfo.guestTeamInfo.id);
                startActivity(intent_guest);
                break;
            case R.id.layout_host:
            case R.id.layout_host_1:
                Intent intent_host = new Intent();
                intent_host.setClass(this, Activity_RaceList_Team.class);
                intent_host.putExtra("teamName", raceViewInfo.hostTeamInfo.name);
                intent_host.putExtra("teamId", raceViewInfo.hostTeamInfo.id);
                startActivity(intent_host);
                break;
            case R.id.tv_caibisai:
                if (token == null || token.equals("")) {
                    Intent intent_login = new Intent();
                    intent_login.setClass(_context, Activity_Login.class);
                    intent_login.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_login);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_ReleaseQuiz.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", raceViewInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_fadongtai:
                if (token == null || token.equals("")) {
                    Intent intent_login = new Intent();
                    intent_login.setClass(_context, Activity_Login.class);
                    intent_login.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_login);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_FaBuDongTai.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", raceViewInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.layout_refresh_1:
                // StartRound is called before QueryRaceViewInfo.
                StartRound();
                QueryRaceViewInfo();
                break;
            default:
                break;
        }

    }
	/**
	 * Keeps only comments for which dbLabaComment returns true for this race id and comment id.
	 * Order follows labaCommentVec.
	 */
	private void initLabaData() {
		this.labaDataVec = new Vector<CommentInfo>();
		for (int i = 0; i < this.raceViewInfo.labaCommentVec.size(); i++) {
			CommentInfo info = this.raceViewInfo.labaCommentVec.get(i);
			boolean result=dbLabaComment.selectContactsBySql(this.raceViewInfo.id,info.id);
			if (result) {
				this.labaDataVec.add(info);
			}
		}
	}
	private void operateLabaComment(){
		// The ignore_laba_comment preference is checked again in ShowLaBaInfo and ShowLabaView, so
		// switching it off stops display at any of these steps.
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			initLabaData();
			if(this.labaDataVec.size()>0){
				// Display restarts from the first stored comment.
				this.laba_comment_index=0;
				ShowLaBaInfo(this.labaDataVec);
			}
		}
	}
	private void ShowLabaView(final CommentInfo info) {
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			// Called each time a comment is shown, before any view is touched.
			dbLabaComment.operateContactsBySql(this.raceViewInfo.id,info.id);
			this.is_laba_zhankai = 0;
			this.layout_comment_laba.setVisibility(View.VISIBLE);
			// This one user id gets the yinglilv_zheng color. Every other user gets yinglilv_fu.
			if (info.user_id == 35439) {
				this.tv_laba_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			} else {
				this.tv_laba_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			}
			this.tv_laba_name.setText(info.username);
			String time;
			String currentTime = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(new Date());
			String labaAddTime = info.add_time;
			// add_time must use the same "yyyy/MM/dd HH:mm:ss" layout as currentTime and be at
			// least 16 characters long, or substring throws. A comment from today shows only
			// "HH:mm" (chars 11-16). An older one shows "MM/dd HH:mm" (chars 5-16).
			if (currentTime.substring(0, 10).equals(labaAddTime.substring(0, 10))) {
				time = labaAddTime.substring(11, 16);
			} else {
				time = labaAddTime.substring(5, 16);
			}
			GetRaceInfo(info.race_score, info.race_status);
			// Branch order matters. The full-time status hides the score even when a score is
			// present.
			if (this.temp_race_status.equals("") && this.temp_race_score.equals("")) {
				this.tv_laba_time.setText(time);
			}else if (this.temp_race_status.equals("")) {
				this.tv_laba_time.setText(time + " (" + this.temp_race_score + ")");
			} else if(this.temp_race_status.equals(getResources().getString(R.string.sai_hou))){
				this.tv_laba_time.setText(time + " (" + this.temp_race_status + ")");				
			}else if(this.temp_race_score.equals("")){
				this.tv_laba_time.setText(time + " (" + this.temp_race_status + ")");
			}else {
				this.tv_laba_time.setText(time + " (" + this.temp_race_status +", "+ this.temp_race_score + ")");
			}
			String comment = info.comment;
			if (info.at_userVec != null) {
				if (info.at_userVec.size() > 0) {
					for (int i = 0; i < info.at_userVec.size(); i++) {
						FollowerInfo iF = info.at_userVec.get(i);
						// The guard skips the replace when the name is absent. replace wraps every
						// occurrence of the name in a font tag for Html.fromHtml. The rest of the
						// comment text is parsed as HTML too.
						if (comment.indexOf("@" + iF.username) >= 0) {
							comment = comment.replace("@" + iF.username, "<font color='#1B91EA'>@" + iF.username + "</font>");
						}
					} 				
				}
			}
			this.tv_laba_content.setText(Html.fromHtml(comment));
			// getLineCount is only meaningful after layout, so the check runs posted. Text longer
			// than two lines is cut with an ellipsis and the expand label is shown.
			this.tv_laba_content.post(new Runnable() {
				@Override
				public void run() {
					laba_hangshu = tv_laba_content.getLineCount();
					if (laba_hangshu > 2) {
						tv_laba_content.setMaxLines(2);
						tv_laba_content.setEllipsize(TextUtils.TruncateAt.END);
						tv_laba_zhankai.setVisibility(View.VISIBLE);
						// The leading newline puts the expand label on its own line.
						tv_laba_zhankai.setText("\n" + getResources().getString(R.string.expand));
					} else {
						tv_laba_content.setMaxLines(Integer.MAX_VALUE);
						tv_laba_content.setEllipsize(null);;
						tv_laba_zhankai.setVisibility(View.GONE);
					}
				}
			});
            // Timeline: fade in over 1 s, stay 5 s (the start offset below), then fade out over 1
            // s, about 7 s per comment.
            Animation animation = new AlphaAnimation(0, 1);
            // 持续时间
            animation.setDuration(1000);
            // 重复次数
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            this.layout_comment_laba.setAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener(){
                //渐显结束后，停留五秒再渐隐
                public void onAnimationEnd(Animation animation) {
                    AlphaAnimation losAnimation = new AlphaAnimation(1, 0);
                    losAnimation.setDuration(1000);
                    losAnimation.setRepeatCount(0);
                    losAnimation.setFillAfter(true);
                    losAnimation.setStartOffset(5000);
                    layout_comment_laba.startAnimation(losAnimation);
                    losAnimation.setAnimationListener(new Animation.AnimationListener(){
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        	// laba_comment_index is not advanced in this listener. The animation
                        	// is cleared only when it points at the last comment, and the panel is
                        	// hidden either way.
                        	if(laba_comment_index==labaDataVec.size()-1){
                        		layout_comment_laba.clearAnimation();
                        	}
                        	layout_comment_laba.setVisibility(View.GONE);
                        }
                    });
                }
                public void onAnimationRepeat(Animation animation) {
                }
                public void onAnimationStart(Animation animation) {
                }
            });
		}else{
			this.layout_comment_laba.setVisibility(View.GONE);
		}
	}
	private void ShowLaBaInfo(Vector<CommentInfo> labaDataVec) {
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			this.labaDataVec = labaDataVec;
			// With no thread set, nothing is shown even though labaDataVec was replaced.
			if (this.mLabaThread != null) {
				this.mLabaThread.executeTask("");
			}
		}
	}
	/**
	 * Adapter for the race detail list. Each row type has its own holder, and every row is fully
	 * rebuilt on bind.
	 */
	public class ZhiBoAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * Holds the icon, text and background container for one event row.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_type;
			public TextView tv_content;
			public LinearLayout layout_item;

			public ItemViewHolder(View view) {
				super(view);
				img_type = (ImageView) view
						.findViewById(R.id.img_type);
				tv_content = (TextView) view
						.findViewById(R.id.tv_content);
				layout_item = (LinearLayout) view
						.findViewById(R.id.layout_item);
			}
		}
		/**
		 * Holds the container that receives one inflated row per comparison stat.
		 */
        /**
         * Holds a single layout_content container. The cast fails if that id is not a
         * LinearLayout.
         */
		public class ItemViewHolder_duibi extends RecyclerView.ViewHolder {
			public LinearLayout layout_content;

			public ItemViewHolder_duibi(View view) {
				super(view);
				layout_content = (LinearLayout) view
						.findViewById(R.id.layout_content);
			}
		}
		/**
		 * Holds the host and guest containers that receive one inflated row per missing player.
		 */
        /**
         * Holds only the two side containers. The casts fail if either id is not a LinearLayout.
         */
		public class ItemViewHolder_miss extends RecyclerView.ViewHolder {
			public LinearLayout layout_host, layout_guest;

			public ItemViewHolder_miss(View view) {
				super(view);
				layout_host = (LinearLayout) view
						.findViewById(R.id.layout_host);
				layout_guest = (LinearLayout) view
						.findViewById(R.id.layout_guest);
			}
		}
		private static final int TYPE_NULL = -1;
		private static final int TYPE_FOOTER = 1;//上拉加载更多
		protected static final int TYPE_ITEM = 10;
		protected static final int TYPE_ITEM_2 = 12;
		protected static final int TYPE_ITEM_4 = 14;
		protected static final int TYPE_ITEM_5 = 15;
		protected static final int TYPE_ITEM_6 = 16;
		protected static final int TYPE_ITEM_7 = 17;
		/**
		 * These initializers read ScreenWidth and _context when the adapter is built. Both must be
		 * set before that, and later changes are not picked up.
		 */
        /**
         * Computed once per adapter from ScreenWidth. The (int) cast drops any fraction, so 540.5
         * becomes 540.
         */
		private int tempWidth = (int) DoubleUtils.div(ScreenWidth, 2.0);
		private LayoutInflater _mInflater = LayoutInflater.from(_context);
		@Override
		public int GetItemCount() {
			return zhiboEventInfoVec.size();
		}
		@Override
		public int getItemViewType(int position) {
			// The last position is always a placeholder: a loading footer in full screen, an empty
			// TextView otherwise. It never gets an event view type.
			if((isFullScreen==false) && (position+1 == getItemCount())){
				return TYPE_NULL;
			}else if((isFullScreen==true) && (position+1 == getItemCount())){
				return TYPE_FOOTER;
			}else {
				ZhiBoEventInfo info=zhiboEventInfoVec.get(position);
				// A null type throws here rather than falling through to TYPE_ITEM.
				if (info.type.equals("guanggao")) {
					return TYPE_ITEM_2;
				}else if(info.type.equals("racestats")){
					return TYPE_ITEM_4;
				}else if(info.type.equals("coachInfo")){
					return TYPE_ITEM_5;				
				}else if(info.type.equals("most_valuable_player")){
					return TYPE_ITEM_6;									
				}else if(info.type.equals("missing")){
					return TYPE_ITEM_7;									
				}else{
					return TYPE_ITEM;
				}
			}
		}
		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}else if (viewType == TYPE_ITEM_2) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(view);
			}else if (viewType == TYPE_ITEM_4) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zhibo_duibi, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_duibi(view);
			}else if (viewType == TYPE_ITEM_5) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_zhujiaolian_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_coach(view);
			}else if (viewType == TYPE_ITEM_6) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_qiuyuan_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_mvp(view);
			}else if (viewType == TYPE_ITEM_7) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_shangque_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_miss(view);
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zhibo, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));//在这里设置Cell的总体大小
		        return new ItemViewHolder(view);
			}
		}
		public ZhiBoAdapter() {
			super();
			// Captures _context when the adapter is built, so _context must already be set at that
			// point.
			_mInflater = LayoutInflater.from(_context);
		}

		/**
		 * Holds the single image used by ad rows.
		 */
        /**
         * Holds a single img_ad view.
         */
		public class ItemViewHolder_1 extends RecyclerView.ViewHolder {
			public ImageView img_ad;

			public ItemViewHolder_1(View view) {
				super(view);
				img_ad = (ImageView) view.findViewById(R.id.img_ad);
			}
		}

		/**
		 * Dispatches on the holder's class. Event and ad rows read the matching entry in
		 * zhiboEventInfoVec. The comparison, MVP, missing-player and coach rows read raceViewInfo
		 * and ignore dataposition. The footer is always hidden.
		 */
		@Override
		public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int dataposition) {
			// 加载更多
			if (holder instanceof SwipeRecyclerViewAdapter.FooterViewHolder) {
                ((SwipeRecyclerViewAdapter.FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);
			} else if (holder instanceof ItemViewHolder) {
                // dataposition indexes zhiboEventInfoVec, and this row type reads its eventsInfo.
                // The chain below matches type exactly and case-sensitively. Codes starting with
                // "h" or "g" pick the _h or _g drawable, and the bare code picks _d. "gcgc" also
                // maps to _d. Card codes share one drawable for all three variants. A bare "h" is
                // the half-time icon, not a host prefix. Any code not listed falls through to
                // raceview_ting.
                EventsInfo eventsInfo=zhiboEventInfoVec.get(dataposition).eventsInfo;
				// 黄牌
				if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")|| eventsInfo.type.equals("gyc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_yellow_card);
				}
				// 角球
				else if (eventsInfo.type.equals("c")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_d);
				} else if (eventsInfo.type.equals("hc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_h);
				} else if (eventsInfo.type.equals("gc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_g);
				}
				// 进球
				else if (eventsInfo.type.equals("g")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_d);
				} else if (eventsInfo.type.equals("hg")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_h);
				} else if (eventsInfo.type.equals("gg")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_g);
				}
				//  红牌
				else if (eventsInfo.type.equals("rc") ||
                        eventsInfo.type.equals("hrc")|| eventsInfo.type.equals("grc")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_red_card);
				}
				// 换人
				else if (eventsInfo.type.equals("s")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_d);
				} else if (eventsInfo.type.equals("hs")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_h);
				} else if (eventsInfo.type.equals("gs")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_g);
				}
				//  点球
				else if (eventsInfo.type.equals("p")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_d);
				} else if (eventsInfo.type.equals("hp")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_h);
				} else if (eventsInfo.type.equals("gp")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_g);
				}
				//  点球未进
				else if (eventsInfo.type.equals("mp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_d);
				} else if (eventsInfo.type.equals("hmp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_h);
				} else if (eventsInfo.type.equals("gmp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_g);
				}
				//  终
				else if (eventsInfo.type.equals("e")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_full);
				}
				//  半
				else if (eventsInfo.type.equals("h")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_half);
				}
				//  进球取消
				else if (eventsInfo.type.equals("hgc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_h);
				} else if (eventsInfo.type.equals("ggc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_g);
				} else if (eventsInfo.type.equals("gcgc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_d);
				}
				else if (eventsInfo.type.equals("cd")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_space);
				}
				// 天气
				else if (eventsInfo.type.equals("tq")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_weather);
				}
				// 补时
				else if (eventsInfo.type.equals("it")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_bushi);
				}
				//  乌龙球
				else if (eventsInfo.type.equals("hw")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_wulong_h);
				} else if (eventsInfo.type.equals("gw")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_wulong_g);
				} else {
                    ((ItemViewHolder) holder).img_type
                            .setBackgroundResource(R.drawable.raceview_ting);
                }

				// The same three codes that get the golacancel drawables also get the suffix
				// appended to their text.
				if(eventsInfo.type.equals("hgc")||eventsInfo.type.equals("ggc")
						||eventsInfo.type.equals("gcgc")){
					((ItemViewHolder) holder).tv_content.setText(eventsInfo.content
							+ " (Disallowed Goal)");
				}else{
					((ItemViewHolder) holder).tv_content
							.setText(eventsInfo.content);
				}



				// 交替背景色
				if (dataposition % 2 == 1) {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.white));
				} else {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									(R.color.background_gray)));
				}

			}
			// 广告
			else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
				final PictureInfo pictureInfo=zhiboEventInfoVec.get(dataposition).pictureInfo;
				// These are captured as final locals so the click listener uses this bind's
				// values.
				final String pic=pictureInfo.pic;
				final String zhibo_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;

				// A missing "is_vip" preference counts as 0, so the ad shows unless pic is empty
				// or the stored value is above zero.
				if (pic.equals("")||sp.getInt("is_vip", 0)>0) {
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad)holder).img_ad.setVisibility(View.GONE);
					// Ends the whole bind. No click listener is attached when the ad is hidden.
					return;
				}
				((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad)holder).img_ad.setVisibility(View.VISIBLE);

				Picasso.with(Activity_RaceInfo_New_1.this).load(pic)
						.placeholder(R.drawable.ad_default)
						.into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad)holder).img_ad);
				((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad)holder).img_ad.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With an empty url the tap does nothing.
						if (!zhibo_url.equals("")) {
							MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,
									open_in_app, zhibo_url, ad_title);
						}
				    }
				});
			}
			// 对比
			else if (holder instanceof ItemViewHolder_duibi) {
				((ItemViewHolder_duibi)holder).layout_content.removeAllViewsInLayout();
				// The container is cleared just before this loop, so rebinding a recycled holder
				// never duplicates rows. One sub-view is added per stats entry, in list order.
				for (int i = 0; i < raceViewInfo.raceStatsInfoList.size(); i++) {
					RaceStatsInfo raceStatsInfo=raceViewInfo.raceStatsInfoList.get(i);
					// Stays 0 when parsing fails for any reason, including a null or non-numeric
					// string, so bad data lands in the zero branches below.
					double host_v=0;
					try {
                        host_v=Double.parseDouble(raceStatsInfo.host_v);
                    }catch (Exception e){
                    }

					double guest_v=0;
					try {
                        guest_v=Double.parseDouble(raceStatsInfo.guest_v);
                    }catch (Exception e){
                    }
					// Inflated with a null parent, so layout_* attributes on the sub-layout's root
					// are not applied, and addView gives it default params.
					View view = LayoutInflater.from(_context).inflate(R.layout.item_race_zhibo_duibi_sub, null);
					View view_host=view.findViewById(R.id.view_host);
					View view_guest=view.findViewById(R.id.view_guest);
					TextView tv_host=(TextView) view.findViewById(R.id.tv_host);
					TextView tv_guest=(TextView) view.findViewById(R.id.tv_guest);
					TextView tv_mid_text=(TextView) view.findViewById(R.id.tv_mid_text);

					// 都有值
					if (host_v > 0 && guest_v > 0) {
						// Each bar's weight is the other side's value. With MATCH_PARENT on the
						// weighted axis, LinearLayout hands out negative leftover space by weight,
						// so a larger weight makes a narrower view. Swapping the weights makes
						// each bar end up proportional to its own value. For example, with host 3,
						// guest 1 and a 400px row, host gets 400 − 400·1/4 = 300px and guest gets
						// 400 − 400·3/4 = 100px.
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								(float) guest_v));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								(float) host_v));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.VISIBLE);
					} else if (host_v > 0 && guest_v == 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								0));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.GONE);
					} else if (host_v == 0 && guest_v > 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								0));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_host.setVisibility(View.GONE);
						view_guest.setVisibility(View.VISIBLE);
					} else if (host_v == 0 && guest_v == 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.VISIBLE);
					}

					// stat_key is matched exactly. An unknown key still adds a row with its bars
					// but leaves all three texts as inflated.
					if (raceStatsInfo.stat_key.equals("total_market_value")) {// 总身价
						tv_mid_text.setText(getResources().getString(R.string.zongshenjia));
						tv_host.setText("€" + MarketUtils.formatNum(
                                host_v, false));
						tv_guest.setText("€" + MarketUtils.formatNum(
                                guest_v, false));

					} else if (raceStatsInfo.stat_key.equals("avg_market_value")) {// 平均身价
						tv_mid_text.setText(getResources().getString(R.string.pingjunshenjia));
						tv_host.setText("€" + MarketUtils.formatNum(
                                host_v, false));
						tv_guest.setText("€" + MarketUtils.formatNum(
                                guest_v, false));

					} else if (raceStatsInfo.stat_key.equals("avg_age")) {// 平均年龄
						tv_mid_text.setText(getResources().getString(R.string.pingjunnianling));
						// Age and the player counts show the raw strings. Only the market values
						// go through formatNum with a "€" prefix.
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);

					} else if (raceStatsInfo.stat_key.equals("national_team_players")) {// 国家队球员
						tv_mid_text.setText(getResources().getString(R.string.guojiaduiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("youth_national_team_players")) {// 青年国家队球员
						tv_mid_text.setText(getResources().getString(R.string.qingnianguojiaduiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("foreigners")) {// 外籍球员
						tv_mid_text.setText(getResources().getString(R.string.waijiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("club_members")) {// 俱乐部会员
						tv_mid_text.setText(getResources().getString(R.string.julebuhuiyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					}

					((ItemViewHolder_duibi)holder).layout_content.addView(view);
				}
			}
			// Most Valuable Player
			else if (holder instanceof ItemViewHolder_mvp) {
				// 主 Most Valuable Player
				PlayerInfo playerInfo_host = raceViewInfo.most_valuable_player_host;
				// A null player hides the host half with INVISIBLE, so it keeps its space and the
				// guest half stays in place. Height has commas replaced by dots before display.
				if (playerInfo_host!=null) {
					((ItemViewHolder_mvp)holder).layout_host.setVisibility(View.VISIBLE);
					// With an empty image no load is started, and the view keeps whatever it
					// showed before.
					if (!TextUtils.isEmpty(playerInfo_host.image)) {
						Picasso.with(_context)
								.load(playerInfo_host.image)
								.into(((ItemViewHolder_mvp)holder).img_head_host);
					}
					((ItemViewHolder_mvp)holder).tv_name_host.setText(playerInfo_host.name);
					((ItemViewHolder_mvp)holder).tv_age_host.setText(
							"(" + playerInfo_host.age + getResources().getString(R.string.sui)+ ")");
					((ItemViewHolder_mvp)holder).tv_birthday_host.setText(getResources().getString(R.string.shengri)
							+ playerInfo_host.birth);
					((ItemViewHolder_mvp)holder).tv_guoji_host.setText(getResources().getString(R.string.guoji)
							+ playerInfo_host.nationality);
					((ItemViewHolder_mvp)holder).tv_shengao_host.setText(getResources().getString(R.string.shengao)
							+ playerInfo_host.height.replace(",", "."));
					((ItemViewHolder_mvp)holder).tv_weizhi_host.setText(getResources().getString(R.string.weizhi)
							+ playerInfo_host.position);
					((ItemViewHolder_mvp)holder).tv_guanyongjiao_host.setText(getResources().getString(R.string.guanyongjiao)
							+ playerInfo_host.foot);
					((ItemViewHolder_mvp)holder).tv_jiaruqiudui_host.setText(getResources().getString(R.string.jiaruqiudui)
							+ playerInfo_host.joined);
					((ItemViewHolder_mvp)holder).tv_hetongdaoqi_host.setText(getResources().getString(R.string.hetongdaoqi)
							+ playerInfo_host.contract_expires);
					((ItemViewHolder_mvp)holder).tv_shenjia_host.setText("€" + MarketUtils.formatNum(
							playerInfo_host.market_value, false));
					((ItemViewHolder_mvp)holder).tv_name_host.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									// The listener detaches itself after the first layout so the
									// max width is set only once. Below SDK 16 it stays registered
									// and runs again on every global layout pass.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
										((ItemViewHolder_mvp)holder).tv_name_host
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									// The cap is half the screen width minus
									// MarketUtils.dip2px(_context, 85). For example, with
									// tempWidth 540 and dip2px returning 255, the name is capped
									// at 285px.
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_mvp)holder).tv_name_host
											.setMaxWidth(maxWidth);

								}
							});
				}else {
                    ((ItemViewHolder_mvp)holder).layout_host.setVisibility(View.INVISIBLE);
                }


				// 客 Most Valuable Player
				PlayerInfo playerInfo_guest = raceViewInfo.most_valuable_player_guest;
				// Same rules as the host side: null hides the half with INVISIBLE and keeps its
				// space.
				if (playerInfo_guest!=null) {
					((ItemViewHolder_mvp)holder).layout_guest.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(playerInfo_guest.image)) {
						Picasso.with(_context)
								.load(playerInfo_guest.image)
								.into(((ItemViewHolder_mvp)holder).img_head_guest);
					}
					((ItemViewHolder_mvp)holder).tv_name_guest.setText(playerInfo_guest.name);
					((ItemViewHolder_mvp)holder).tv_age_guest.setText(
							"(" + playerInfo_guest.age + getResources().getString(R.string.sui) + ")");
					((ItemViewHolder_mvp)holder).tv_birthday_guest.setText(getResources().getString(R.string.shengri)
							+ playerInfo_guest.birth);
					((ItemViewHolder_mvp)holder).tv_guoji_guest.setText(getResources().getString(R.string.guoji)
							+ playerInfo_guest.nationality);
					((ItemViewHolder_mvp)holder).tv_shengao_guest.setText(getResources().getString(R.string.shengao)
							+ playerInfo_guest.height.replace(",", "."));
					((ItemViewHolder_mvp)holder).tv_weizhi_guest.setText(getResources().getString(R.string.weizhi)
							+ playerInfo_guest.position);
					((ItemViewHolder_mvp)holder).tv_guanyongjiao_guest.setText(getResources().getString(R.string.guanyongjiao)
							+ playerInfo_guest.foot);
					((ItemViewHolder_mvp)holder).tv_jiaruqiudui_guest.setText(getResources().getString(R.string.jiaruqiudui)
							+ playerInfo_guest.joined);
					((ItemViewHolder_mvp)holder).tv_hetongdaoqi_guest.setText(getResources().getString(R.string.hetongdaoqi)
							+ playerInfo_guest.contract_expires);
					((ItemViewHolder_mvp)holder).tv_shenjia_guest.setText("€" + MarketUtils.formatNum(
							playerInfo_guest.market_value, false));
					((ItemViewHolder_mvp)holder).tv_name_guest.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									// Same one-time detach as on the host side. Below SDK 16 it
									// keeps running on every layout pass.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
										((ItemViewHolder_mvp)holder).tv_name_guest
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_mvp)holder).tv_name_guest
											.setMaxWidth(maxWidth);

								}
							});
				}else {
                    ((ItemViewHolder_mvp)holder).layout_guest.setVisibility(View.INVISIBLE);
                }
			}
			// 阵容伤缺
			else if (holder instanceof ItemViewHolder_miss) {
				// 主
				if ((raceViewInfo.missing_playerList_host!=null)
						&&(raceViewInfo.missing_playerList_host.size()>0)) {
					((ItemViewHolder_miss)holder).layout_host.setVisibility(View.VISIBLE);
					((ItemViewHolder_miss)holder).layout_host.removeAllViewsInLayout();
					LayoutInflater mInflater = LayoutInflater.from(_context);
					for (int i = 0; i < raceViewInfo.missing_playerList_host.size(); i++) {
						View view = mInflater.inflate(R.layout.item_zhenrong_shangque, null);
						ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
						TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
						TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
						PlayerInfo playerInfo = raceViewInfo.missing_playerList_host.get(i);
						// 头像
						if (!TextUtils.isEmpty(playerInfo.image)) {
							Picasso.with(_context)
									.load(playerInfo.image).into(img_head);
						}
						// 名字
						tv_name.setText(playerInfo.name);
						// 伤缺信息
						tv_content.setText(playerInfo.reason.replace("(",
								"").replace(")", ""));

						((ItemViewHolder_miss)holder).layout_host.addView(view);
					}
				} else {
					((ItemViewHolder_miss)holder).layout_host.setVisibility(View.INVISIBLE);
				}

				// 客
				if ((raceViewInfo.missing_playerList_guest!=null)
						&&(raceViewInfo.missing_playerList_guest.size()>0)) {
					((ItemViewHolder_miss)holder).layout_guest.setVisibility(View.VISIBLE);
					((ItemViewHolder_miss)holder).layout_guest.removeAllViewsInLayout();
					LayoutInflater mInflater = LayoutInflater.from(_context);
					for (int i = 0; i < raceViewInfo.missing_playerList_guest.size(); i++) {
						View view = mInflater.inflate(R.layout.item_zhenrong_shangque, null);
						ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
						TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
						TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
						PlayerInfo playerInfo = raceViewInfo.missing_playerList_guest.get(i);
						// 头像
						if (!TextUtils.isEmpty(playerInfo.image)) {
							Picasso.with(_context)
									.load(playerInfo.image).into(img_head);
						}
						// 名字
						tv_name.setText(playerInfo.name);
						// 伤缺信息
						tv_content.setText(playerInfo.reason.replace("(",
								"").replace(")", ""));

						((ItemViewHolder_miss)holder).layout_guest.addView(view);
					}
				} else {
					((ItemViewHolder_miss)holder).layout_guest
							.setVisibility(View.INVISIBLE);
				}
			} else if (holder instanceof ItemViewHolder_coach) {
				// 主
				CoachInfo coachInfo_host = raceViewInfo.coachInfo_host;
                // A null coach leaves the host half INVISIBLE. Otherwise " Years" is removed from
                // the age, so "45 Years" becomes "45", and commas in the success rate become dots.
                if (coachInfo_host!=null) {

					((ItemViewHolder_coach)holder).layout_host.setVisibility(View.VISIBLE);

					// 主队教练信息
					if (!TextUtils.isEmpty(coachInfo_host.image)) {
						Picasso.with(_context).load(coachInfo_host.image).into(((ItemViewHolder_coach)holder).img_head_host);
					}
					((ItemViewHolder_coach)holder).tv_name_host.setText(coachInfo_host.name);
					((ItemViewHolder_coach)holder).tv_age_host.setText("(" + coachInfo_host.age.replace(" Years", "") + getResources().getString(R.string.sui)+")");
					((ItemViewHolder_coach)holder).tv_kaishizhijiao_host.setText(getResources().getString(R.string.kaishizhijiao)+ coachInfo_host.appointed);
					((ItemViewHolder_coach)holder).tv_hetongdaoqi_host.setText(getResources().getString(R.string.hetongdaoqi)+ coachInfo_host.contract_expires);
					((ItemViewHolder_coach)holder).tv_changjunjifen_host.setText(getResources().getString(R.string.changjunjifen)+ coachInfo_host.success_rate_as_coach.replace(",", "."));
					((ItemViewHolder_coach)holder).tv_name_host.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
										((ItemViewHolder_coach)holder).tv_name_host
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_coach)holder).tv_name_host
											.setMaxWidth(maxWidth);

								}
							});

					// A null or empty record list collapses the block with GONE, unlike the
					// INVISIBLE used for a missing coach.
					if (coachInfo_host.coach_record_against != null && coachInfo_host.coach_record_against.size() > 0) {
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.setVisibility(View.VISIBLE);
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.removeAllViewsInLayout();

						for (int i = 0; i < coachInfo_host.coach_record_against.size(); i++) {
							View view = _mInflater.inflate(R.layout.item_zhenrong_zhujiaolian_sub, null);
							TextView tv_duizheng = (TextView) view.findViewById(R.id.tv_duizheng);
							TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
							TextView tv_sheng = (TextView) view.findViewById(R.id.tv_sheng);
							TextView tv_ping = (TextView) view.findViewById(R.id.tv_ping);
							TextView tv_fu = (TextView) view.findViewById(R.id.tv_fu);
							TextView tv_changjunjifen = (TextView) view.findViewById(R.id.tv_changjunjifen);

							Coach_Record_Against coach_Record_Against = coachInfo_host.coach_record_against.get(i);
							tv_duizheng.setText(coach_Record_Against.title);
							// Indices 0 through 4 are read, so every record needs at least five
							// values. They fill tv_changci, tv_sheng, tv_ping, tv_fu and
							// tv_changjunjifen in that order.
							tv_changci.setText(coach_Record_Against.values.get(0));
							tv_sheng.setText(coach_Record_Against.values.get(1));
							tv_ping.setText(coach_Record_Against.values.get(2));
							tv_fu.setText(coach_Record_Against.values.get(3));
							// Commas become dots, so "1,85" is shown as "1.85".
							tv_changjunjifen.setText(coach_Record_Against.values.get(4).replace(",", "."));

							((ItemViewHolder_coach)holder).layout_duizheng_info_host.addView(view);
						}
					} else {
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_coach)holder).layout_host.setVisibility(View.INVISIBLE);
				}

				// 客
				CoachInfo coachInfo_guest = raceViewInfo.coachInfo_guest;
				// Same rules as the host coach: null leaves the guest half INVISIBLE, and the
				// record block collapses when its list is null or empty.
				if (coachInfo_guest!=null) {

					((ItemViewHolder_coach)holder).layout_guest.setVisibility(View.VISIBLE);

					// 客队教练信息
					if (!TextUtils.isEmpty(coachInfo_guest.image)) {
						Picasso.with(_context).load(coachInfo_guest.image).into(((ItemViewHolder_coach)holder).img_head_guest);
					}
					((ItemViewHolder_coach)holder).tv_name_guest.setText(coachInfo_guest.name);
					((ItemViewHolder_coach)holder).tv_age_guest.setText("(" + coachInfo_guest.age.replace(" Years", "") + getResources().getString(R.string.sui)+ ")");
					((ItemViewHolder_coach)holder).tv_kaishizhijiao_guest.setText(getResources().getString(R.string.kaishizhijiao)+ coachInfo_guest.appointed);
					((ItemViewHolder_coach)holder).tv_hetongdaoqi_guest.setText(getResources().getString(R.string.hetongdaoqi)+ coachInfo_guest.contract_expires);
					((ItemViewHolder_coach)holder).tv_changjunjifen_guest.setText(getResources().getString(R.string.changjunjifen)+ coachInfo_guest.success_rate_as_coach.replace(",", "."));
					((ItemViewHolder_coach)holder).tv_name_guest.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
										((ItemViewHolder_coach)holder).tv_name_guest
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_coach)holder).tv_name_guest
											.setMaxWidth(maxWidth);

								}
							});

					if (coachInfo_guest.coach_record_against != null && coachInfo_guest.coach_record_against.size() > 0) {
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.setVisibility(View.VISIBLE);
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.removeAllViewsInLayout();

						for (int i = 0; i < coachInfo_guest.coach_record_against.size(); i++) {
							View view = _mInflater.inflate(R.layout.item_zhenrong_zhujiaolian_sub, null);
							TextView tv_duizheng = (TextView) view.findViewById(R.id.tv_duizheng);
							TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
							TextView tv_sheng = (TextView) view.findViewById(R.id.tv_sheng);
							TextView tv_ping = (TextView) view.findViewById(R.id.tv_ping);
							TextView tv_fu = (TextView) view.findViewById(R.id.tv_fu);
							TextView tv_changjunjifen = (TextView) view.findViewById(R.id.tv_changjunjifen);

							Coach_Record_Against coach_Record_Against = coachInfo_guest.coach_record_against.get(i);
							tv_duizheng.setText(coach_Record_Against.title);
							tv_changci.setText(coach_Record_Against.values.get(0));
							tv_sheng.setText(coach_Record_Against.values.get(1));
							tv_ping.setText(coach_Record_Against.values.get(2));
							tv_fu.setText(coach_Record_Against.values.get(3));
							tv_changjunjifen.setText(coach_Record_Against.values.get(4).replace(",", "."));

							((ItemViewHolder_coach)holder).layout_duizheng_info_guest.addView(view);
						}
					} else {
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_coach)holder).layout_guest.setVisibility(View.INVISIBLE);
				}

			}
		}


        /**
         * Holder with a host block and a guest block, each filled from the same set of child ids.
         */
        public class ItemViewHolder_mvp extends RecyclerView.ViewHolder {

            public View layout_host;
            public ImageView img_head_host;
            public TextView tv_no_host;
            public TextView tv_name_host;
            public TextView tv_age_host;
            public TextView tv_birthday_host;
            public TextView tv_guoji_host;
            public TextView tv_shengao_host;
            public TextView tv_weizhi_host;
            public TextView tv_guanyongjiao_host;
            public TextView tv_jiaruqiudui_host;
            public TextView tv_hetongdaoqi_host;
            public TextView tv_shenjia_host;

            public View layout_guest;
            public ImageView img_head_guest;
            public TextView tv_no_guest;
            public TextView tv_name_guest;
            public TextView tv_age_guest;
            public TextView tv_birthday_guest;
            public TextView tv_guoji_guest;
            public TextView tv_shengao_guest;
            public TextView tv_weizhi_guest;
            public TextView tv_guanyongjiao_guest;
            public TextView tv_jiaruqiudui_guest;
            public TextView tv_hetongdaoqi_guest;
            public TextView tv_shenjia_guest;

            public ItemViewHolder_mvp(View itemView) {
                super(itemView);

                // The host and guest blocks reuse the same child ids, so each lookup is scoped to
                // its own container. Searching itemView directly would return the host's view for
                // both sides. A missing layout_host or layout_guest throws here.
                layout_host = itemView.findViewById(R.id.layout_host);
                img_head_host = (ImageView)layout_host.findViewById(R.id.img_head);
                tv_no_host = (TextView)layout_host.findViewById(R.id.tv_no);
                tv_name_host = (TextView)layout_host.findViewById(R.id.tv_name);
                tv_age_host = (TextView)layout_host.findViewById(R.id.tv_age);
                tv_birthday_host = (TextView)layout_host.findViewById(R.id.tv_birthday);
                tv_guoji_host = (TextView)layout_host.findViewById(R.id.tv_guoji);
                tv_shengao_host = (TextView)layout_host.findViewById(R.id.tv_shengao);
                tv_weizhi_host = (TextView)layout_host.findViewById(R.id.tv_weizhi);
                tv_guanyongjiao_host = (TextView)layout_host.findViewById(R.id.tv_guanyongjiao);
                tv_jiaruqiudui_host = (TextView)layout_host.findViewById(R.id.tv_jiaruqiudui);
                tv_hetongdaoqi_host = (TextView)layout_host.findViewById(R.id.tv_hetongdaoqi);
                tv_shenjia_host = (TextView)layout_host.findViewById(R.id.tv_shenjia);

                layout_guest = itemView.findViewById(R.id.layout_guest);
                img_head_guest = (ImageView)layout_guest.findViewById(R.id.img_head);
                tv_no_guest = (TextView)layout_guest.findViewById(R.id.tv_no);
                tv_name_guest = (TextView)layout_guest.findViewById(R.id.tv_name);
                tv_age_guest = (TextView)layout_guest.findViewById(R.id.tv_age);
                tv_birthday_guest = (TextView)layout_guest.findViewById(R.id.tv_birthday);
                tv_guoji_guest = (TextView)layout_guest.findViewById(R.id.tv_guoji);
                tv_shengao_guest = (TextView)layout_guest.findViewById(R.id.tv_shengao);
                tv_weizhi_guest = (TextView)layout_guest.findViewById(R.id.tv_weizhi);
                tv_guanyongjiao_guest = (TextView)layout_guest.findViewById(R.id.tv_guanyongjiao);
                tv_jiaruqiudui_guest = (TextView)layout_guest.findViewById(R.id.tv_jiaruqiudui);
                tv_hetongdaoqi_guest = (TextView)layout_guest.findViewById(R.id.tv_hetongdaoqi);
                tv_shenjia_guest = (TextView)layout_guest.findViewById(R.id.tv_shenjia);
            }
        }

        /**
         * Holder with host and guest blocks, each ending in its own layout_duizheng_info
         * container.
         */
        public class ItemViewHolder_coach extends RecyclerView.ViewHolder {

            public View layout_host;
            public ImageView img_head_host;
            public TextView tv_name_host;
            public TextView tv_age_host;
            public TextView tv_kaishizhijiao_host;
            public TextView tv_hetongdaoqi_host;
            public TextView tv_changjunjifen_host;
            public LinearLayout layout_duizheng_info_host;

            public View layout_guest;
            public ImageView img_head_guest;
            public TextView tv_name_guest;
            public TextView tv_age_guest;
            public TextView tv_kaishizhijiao_guest;
            public TextView tv_hetongdaoqi_guest;
            public TextView tv_changjunjifen_guest;
            public LinearLayout layout_duizheng_info_guest;

            public ItemViewHolder_coach(View itemView) {
                super(itemView);

                // Same scoping as the mvp holder: the shared ids only resolve to the right side
                // through layout_host and layout_guest.
                layout_host = itemView.findViewById(R.id.layout_host);
                img_head_host = (ImageView)layout_host.findViewById(R.id.img_head);
                tv_name_host = (TextView)layout_host.findViewById(R.id.tv_name);
                tv_age_host = (TextView)layout_host.findViewById(R.id.tv_age);
                tv_kaishizhijiao_host = (TextView)layout_host.findViewById(R.id.tv_kaishizhijiao);
                tv_hetongdaoqi_host = (TextView)layout_host.findViewById(R.id.tv_hetongdaoqi);
                tv_changjunjifen_host = (TextView)layout_host.findViewById(R.id.tv_changjunjifen);
                layout_duizheng_info_host = (LinearLayout)layout_host.findViewById(R.id.layout_duizheng_info);

                layout_guest = itemView.findViewById(R.id.layout_guest);
                img_head_guest = (ImageView)layout_guest.findViewById(R.id.img_head);
                tv_name_guest = (TextView)layout_guest.findViewById(R.id.tv_name);
                tv_age_guest = (TextView)layout_guest.findViewById(R.id.tv_age);
                tv_kaishizhijiao_guest = (TextView)layout_guest.findViewById(R.id.tv_kaishizhijiao);
                tv_hetongdaoqi_guest = (TextView)layout_guest.findViewById(R.id.tv_hetongdaoqi);
                tv_changjunjifen_guest = (TextView)layout_guest.findViewById(R.id.tv_changjunjifen);
                layout_duizheng_info_guest = (LinearLayout)layout_guest.findViewById(R.id.layout_duizheng_info);
            }
        }
	}
	//时间轴显示获取比赛详情
	public void GetRaceInfo(String score, String status) {
		// Both fields are reset on each call so a previous comment's status or score never carries
		// over.
		this.temp_race_status = "";
		this.temp_race_score = "";
		// status must split on "#" into exactly two parts, or it stays empty. The second part is
		// matched against wei, ban and quan first. Only when none match does the first part pick
		// the half: "F#23" gives the first-half label plus " 23'". Any other prefix leaves status
		// empty.
		String[] sStatus = status.split("#");
        if(sStatus.length==2){
			if (sStatus[1].trim().equals(this.wei)) {
				this.temp_race_status = getResources().getString(R.string.sai_qian);
			} else if(sStatus[1].trim().equals(this.ban)){
				this.temp_race_status = getResources().getString(R.string.zhong_chang);
			} else if (sStatus[1].trim().equals(this.quan)) {
				this.temp_race_status = getResources().getString(R.string.sai_hou);
			} else {
				if (sStatus[0].trim().equals("F")){
					this.temp_race_status = getResources().getString(R.string.shang_ban_chang)+" "+sStatus[1].trim() +"'";
				} else if (sStatus[0].trim().equals("S")) {
					this.temp_race_status = getResources().getString(R.string.xia_ban_chang)+" "+sStatus[1].trim() +"'";
				}
			}			
		}
		// score must be "a,b", giving the score label, a, ", ", the corner label and b. Any other
		// count of commas leaves the score empty.
		String[] sScore = score.split(",");
		if (sScore.length == 2) {
			this.temp_race_score = getResources().getString(R.string.bi_fen) + sScore[0] + ", " + getResources().getString(R.string.jiaoqiu) + sScore[1];		
		}
	}
	@Override
	public void onRefresh() {

	}

	@Override
	public void onUpLoad() {

	}

	@Override
	public void TopRightButtonClick_1() {

	}
    /**
     * Binds one odds row per position. The first three columns show time, score and one odds value
     * with its trend. The next two depend on the category: handicap then guest odds, or handicap
     * then low odds, or two more plain odds values. The sixth column shows the time the row was
     * added.
     */
    public class SiHeYiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * The three view types must stay distinct, since getItemViewType and
         * onCreateItemViewHolder branch on them.
         */
        private static final int TYPE_FOOTER = 1;
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_NULL = -1;
        /**
         * Bound to the enclosing activity, so the adapter lives no longer than it does.
         */
        private Context context = Activity_RaceInfo_New_1.this;

        @Override
        public int getItemViewType(int position) {

            // The last adapter position never shows a data item. It is a TYPE_FOOTER slot when
            // isFullScreen is set, and an empty TYPE_NULL placeholder otherwise. Every earlier
            // position is TYPE_ITEM.
            if (!isFullScreen && (position + 1) == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && (position + 1) == getItemCount()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int GetItemCount() {

            // Picks the list by index_siheyi (1 to 4) and siheyi_banquan (1 for the plain list, 2
            // for the half_ list). Any value outside those ranges falls through to 0. raceViewInfo
            // and the chosen list must be non-null whenever both values are in range, or this
            // throws.
            if (index_siheyi == 1) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.spfBetSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_spfBetSPVec.size();
                }
            } else if (index_siheyi == 2) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.rangfenSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_rangfenSPVec.size();
                }
            } else if (index_siheyi == 3) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.daxiaoSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_daxiaoSPVec.size();
                }
            } else if (index_siheyi == 4) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.cornerSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_cornerSPVec.size();
                }
            }

            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // 这里加载底部加载更多的布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                // Inflating with a null root discards the layout params declared in the XML root,
                // so full width is set here instead.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The holder is kept in footerHolder as well as returned, and each new footer
                // holder replaces the previous one.
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // A bare TextView fills the last slot when it should show nothing, so the position
                // still gets a holder.
                return new NullViewHolder(new TextView(parent.getContext()));


            } else {
                // 这里就是我们自定义的一个item的布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raceview_siheyi, null);
                // The null root drops the XML root's layout params, so width is forced to
                // MATCH_PARENT here.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // This is SiHeYiAdapter's own ItemViewHolder, not the one in ZhiBoAdapter.
                ItemViewHolder vh = new ItemViewHolder(view);
                return vh;

            }
        }


        /**
         * Child views are looked up once per holder. Any id missing from the inflated layout
         * leaves that field null.
         */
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

    }

	public class PanLuDataAdapter extends BaseAdapter{
		private Context context;
		private myHolder_1 holder_1;
		private myHolder_2 holder_2;
		private LayoutInflater _mInflater;

		private final int TYPE_1 = 1;
		private final int TYPE_2 = 2;
		public PanLuDataAdapter() {
			super();
			holder_1 = new myHolder_1();
			holder_2 = new myHolder_2();
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
			context = Activity_RaceInfo_New_1.this;
		}

		@Override
		public int getViewTypeCount() {
			// ListView needs getItemViewType to return values from 0 to count-1. TYPE_2 is 2, so
			// the count must be at least 3, or recycling throws. Value 0 is never used.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			if(position == 0){
				return TYPE_2;
			}else{
				return TYPE_1;
			}
		}

		@Override
		public int getCount() {
			// Row 0 is always the filter header and each history entry sits one row lower. With an
			// empty history the list shows just the header.
			return 1+panluHistoryVec_show.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int viewType = getItemViewType(position);
			// New views get a fresh holder stored in the tag. ListView recycles by view type, so a
			// reused convertView's tag always matches its type's holder class.
			if(convertView ==  null){
				switch (viewType) {
					case TYPE_1:
						convertView = _mInflater.inflate(R.layout.item_panlu_2, null);
						holder_1 = new myHolder_1();
						holder_1.layout_item = (LinearLayout)convertView.findViewById(R.id.layout_item);
						holder_1.tv_group = (TextView)convertView.findViewById(R.id.tv_group);
						holder_1.layout_leagueName = (RelativeLayout)convertView.findViewById(R.id.layout_leagueName);
						holder_1.tv_leagueName = (TextView)convertView.findViewById(R.id.tv_leagueName);
						holder_1.img_country = (ImageView)convertView.findViewById(R.id.img_country);
						holder_1.layout_stat = (LinearLayout)convertView.findViewById(R.id.layout_stat);
						holder_1.tv_status = (TextView)convertView.findViewById(R.id.tv_status);
						holder_1.tv_hg = (TextView)convertView.findViewById(R.id.tv_hg);
						holder_1.tv_gg = (TextView)convertView.findViewById(R.id.tv_gg);
						holder_1.tv_hc = (TextView)convertView.findViewById(R.id.tv_hc);
						holder_1.tv_gc = (TextView)convertView.findViewById(R.id.tv_gc);
						holder_1.img_stat = (ImageView)convertView.findViewById(R.id.img_stat);

						holder_1.tv_hn = (TextView)convertView.findViewById(R.id.tv_hn);
						holder_1.tv_hr = (TextView)convertView.findViewById(R.id.tv_hr);
						holder_1.tv_hy = (TextView)convertView.findViewById(R.id.tv_hy);

						holder_1.tv_gn = (TextView)convertView.findViewById(R.id.tv_gn);
						holder_1.tv_gr = (TextView)convertView.findViewById(R.id.tv_gr);
						holder_1.tv_gy = (TextView)convertView.findViewById(R.id.tv_gy);

						holder_1.tv_chupan = (TextView)convertView.findViewById(R.id.tv_chupan);
						holder_1.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
						holder_1.layout_shijianzhou = (RelativeLayout)convertView.findViewById(R.id.layout_shijianzhou);

						holder_1.tv_hp = (TextView)convertView.findViewById(R.id.tv_hp);
						holder_1.tv_gp = (TextView)convertView.findViewById(R.id.tv_gp);

						holder_1.tv_comment_count = (TextView)convertView.findViewById(R.id.tv_comment_count);
						holder_1.tv_jingcai_type = (TextView)convertView.findViewById(R.id.tv_jingcai_type);
						convertView.setTag(holder_1);
						break;
					case TYPE_2:
						convertView = _mInflater.inflate(R.layout.item_panlu_1, null);
						holder_2 = new myHolder_2();
						holder_2.tv_panlu_race_type_quanbu = (TextView)convertView.findViewById(R.id.tv_panlu_race_type_quanbu);
						holder_2.tv_panlu_race_type_bensaishi = (TextView)convertView.findViewById(R.id.tv_panlu_race_type_bensaishi);

						holder_2.tv_panlu_race_count = (TextView)convertView.findViewById(R.id.tv_panlu_race_count);

						holder_2.tv_panlu_type_quanbu = (TextView)convertView.findViewById(R.id.tv_panlu_type_quanbu);
						holder_2.tv_panlu_type_zhuke = (TextView)convertView.findViewById(R.id.tv_panlu_type_zhuke);
						holder_2.tv_panlu_type_kezhu = (TextView)convertView.findViewById(R.id.tv_panlu_type_kezhu);
						holder_2.tv_panlu_type_zhuzhu = (TextView)convertView.findViewById(R.id.tv_panlu_type_zhuzhu);
						holder_2.tv_panlu_type_keke = (TextView)convertView.findViewById(R.id.tv_panlu_type_keke);
						holder_2.viewpager_lishishuju = (ViewPager)convertView.findViewById(R.id.viewpager_lishishuju);
						convertView.setTag(holder_2);
						break;
				}
			}else{
				switch (viewType) {
				case TYPE_1:
					holder_1 = (myHolder_1)convertView.getTag();
					break;
				case TYPE_2:
					holder_2 = (myHolder_2)convertView.getTag();
					break;
				}
			}
			switch (viewType) {
				case TYPE_1:
					break;
				case TYPE_2:
					//点
					final ImageView img_panlu_dian_1 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_1);
					final ImageView img_panlu_dian_2 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_2);
					final ImageView img_panlu_dian_3 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_3);
					//提示文字
					final TextView tv_panlu_tishi = (TextView)convertView.findViewById(R.id.tv_panlu_tishi);

					if(panlu_race_type == 1){
						holder_2.tv_panlu_race_type_quanbu.setTextColor(getResources().getColor(R.color.bottom_color_on));
						holder_2.tv_panlu_race_type_bensaishi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}else if(panlu_race_type == 2){
						holder_2.tv_panlu_race_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_race_type_bensaishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
					}
					//全部主客客主主主客客
					if(panlu_type == 1){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 2){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 3){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 4){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 5){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.white));
					}

				//组数
				if(panlu_race_count == 6){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_6));
				}else if(panlu_race_count == 8){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_8));
				}else if(panlu_race_count == 10){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_10));
				}else if(panlu_race_count == 4){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_4));
				}

				//盘路历史数据
				holder_2.viewpager_lishishuju.setAdapter(new PanLuAdapter());
				// A fresh PanLuAdapter is set on every bind, which resets the pager. Restoring
				// lishishuju_index keeps the user's page across notifyDataSetChanged.
				holder_2.viewpager_lishishuju.setCurrentItem(lishishuju_index);
				// The listener writes the selected page back to lishishuju_index so the next
				// rebind can restore it. Dots and hint text change only here, when the page
				// changes.
				holder_2.viewpager_lishishuju.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int arg0) {
						if(arg0 == 0){
							lishishuju_index = 0;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_1);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_2);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_1));
						}else if(arg0 == 1){
							lishishuju_index = 1;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_1);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_2);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_2));
						}else if(arg0 == 2){
							lishishuju_index = 2;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_1);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_3));
						}
					}
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}
					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
				//设置点击事件
				holder_2.tv_panlu_race_type_quanbu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every filter click below follows the same pattern. Tapping the current
						// choice does nothing. Otherwise the filtered list and its derived data
						// are rebuilt before notifyDataSetChanged rebinds the header and rows, so
						// the order matters.
						if(panlu_race_type != 1){
							panlu_race_type = 1;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_race_type_bensaishi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_race_type != 2){
							panlu_race_type = 2;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_quanbu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 1){
							panlu_type = 1;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_zhuke.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 2){
							panlu_type = 2;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_kezhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 3){
							panlu_type = 3;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_zhuzhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 4){
							panlu_type = 4;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_keke.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 5){
							panlu_type = 5;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_race_count.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is handed the current count so it can mark the current
						// choice. The activity is passed both as context and as the second
						// argument.
						Dialog_ChoisePanLuCount.Builder customBuilder = new Dialog_ChoisePanLuCount.Builder(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, panlu_race_count);
						customBuilder.setCannel(true);
						customBuilder.create().show();
					}
				});
					break;
			}
			// This literal 1 equals TYPE_1, so only history rows reach here; the header was fully
			// bound in the switch above.
			if(viewType == 1){
				// Convert the list position to a history index by skipping the header row. For
				// example, list row 1 shows panluHistoryVec_show[0].
				position = position -1;
				final DiaryInfo model = panluHistoryVec_show.get(position);
				// A row marked as a group start shows a host or guest label. If both flags are
				// set, the guest label wins because it is applied last.
				if(model.isGroupTag){
					holder_1.tv_group.setVisibility(View.VISIBLE);
					if(model.is_host){
						holder_1.tv_group.setText(context.getResources().getString(R.string.race_host));
						holder_1.tv_group.setBackgroundColor(getResources().getColor(R.color.raceview_lishi_red));
					}
					if(model.is_guest){
						holder_1.tv_group.setText(context.getResources().getString(R.string.race_guest));
						holder_1.tv_group.setBackgroundColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}else{
					holder_1.tv_group.setVisibility(View.GONE);
				}

				// The league name row shows only on rows with isTag set. Its click listener is
				// attached either way.
				if(model.isTag == false){
					holder_1.layout_leagueName.setVisibility(View.GONE);
				}else{
					holder_1.layout_leagueName.setVisibility(View.VISIBLE);
					holder_1.tv_leagueName.setText(model.leaguesInfo.name);
					// The flag URL is built from the league's country_id. The placeholder shows
					// until Picasso finishes loading and stays if the load fails.
					String countryImgUrl = "http://s.soccerdata.example"+"/country/m/"+model.leaguesInfo.country_id+".png";
					Picasso.with(context).load(countryImgUrl).placeholder(R.drawable.guoqi_default).into(holder_1.img_country);
				}
				holder_1.layout_leagueName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);
					}
				});
				// Tapping a past match opens this same screen for that match's raceid.
				holder_1.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName",model.leaguesInfo.name);
						startActivity(intent);
					}
				});

				// Comment count and prediction type are never shown in this list.
				holder_1.tv_comment_count.setVisibility(View.GONE);
				holder_1.tv_jingcai_type.setVisibility(View.GONE);
				holder_1.tv_status.setText(model.status);
				holder_1.tv_hg.setText(model.race_end.host_goal+"");
				holder_1.tv_gg.setText(model.race_end.guest_goal+"");

				holder_1.tv_hc.setText(model.race_end.host_corner+"");
				holder_1.tv_gc.setText(model.race_end.guest_corner+"");

				holder_1.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_end.host_redcard,model.race_end.host_yellowcard));
				holder_1.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_end.guest_redcard,model.race_end.guest_yellowcard));
				holder_1.tv_gn.setTag(model.leaguesInfo.name);

				// The host name is colored by whether the host of that past match is this race's
				// host team (checked by id or alias), its guest team, or neither.
				if(model.host_id == raceViewInfo.hostTeamInfo.id || model.host_id == raceViewInfo.hostTeamInfo.alias_id){
					holder_1.tv_hn.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					if(model.host_id == raceViewInfo.guestTeamInfo.id || model.host_id == raceViewInfo.guestTeamInfo.alias_id){
						holder_1.tv_hn.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}else{
						holder_1.tv_hn.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					}
				}

				if(model.guest_id == raceViewInfo.hostTeamInfo.id){
					holder_1.tv_gn.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					if(model.guest_id == raceViewInfo.guestTeamInfo.id){
						holder_1.tv_gn.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}else{
						holder_1.tv_gn.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					}
				}

				// Rankings are shown only when both are positive. A single missing rank hides both
				// so the pair stays aligned.
				if(model.host_pm > 0 && model.guest_pm > 0){
					holder_1.tv_hp.setVisibility(View.VISIBLE);
					holder_1.tv_gp.setVisibility(View.VISIBLE);
					holder_1.tv_hp.setText("["+model.host_pm+"]");
					holder_1.tv_gp.setText("["+model.guest_pm+"]");
				}else{
					holder_1.tv_hp.setVisibility(View.GONE);
					holder_1.tv_gp.setVisibility(View.GONE);
				}

				if(model.race_end.host_yellowcard > 0){
					holder_1.tv_hy.setVisibility(View.VISIBLE);
					holder_1.tv_hy.setText(model.race_end.host_yellowcard+"");
				}else{
					holder_1.tv_hy.setVisibility(View.GONE);
				}

				if(model.race_end.host_redcard > 0){
					holder_1.tv_hr.setVisibility(View.VISIBLE);
					holder_1.tv_hr.setText(model.race_end.host_redcard+"");
				}else{
					holder_1.tv_hr.setVisibility(View.GONE);
				}
				if(model.race_end.guest_yellowcard > 0){
					holder_1.tv_gy.setVisibility(View.VISIBLE);
					holder_1.tv_gy.setText(model.race_end.guest_yellowcard+"");
				}else{
					holder_1.tv_gy.setVisibility(View.GONE);
				}
				if(model.race_end.guest_redcard > 0){
					holder_1.tv_gr.setVisibility(View.VISIBLE);
					holder_1.tv_gr.setText(model.race_end.guest_redcard+"");
				}else{
					holder_1.tv_gr.setVisibility(View.GONE);
				}
				// race_time must hold at least 16 characters, or substring throws. A 19-character
				// timestamp keeps its first 16, which drops the seconds.
				holder_1.tv_time.setText(model.race_time.substring(0, 16));

				holder_1.tv_chupan.setText(chu + "： " +MarketUtils.JiSuanPankou_1(model.rangfen_handicap)+"/"+MarketUtils.JiSuanPankou(model.daxiao_handicap)+"/"+MarketUtils.JiSuanPankou(model.corner_handicap));

				if(model.is_host){
					// The first lookup uses the team id, and a result of 0 counts as no match, so
					// the alias id is tried next. The image is set to whatever the second lookup
					// returns.
					int rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.hostTeamInfo.id,model);
					if(rst ==0)rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.hostTeamInfo.alias_id,model);
					holder_1.img_stat.setImageResource(rst);
				}else if(model.is_guest){
					int rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.guestTeamInfo.id,model);
					if(rst ==0)rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.guestTeamInfo.alias_id,model);
					holder_1.img_stat.setImageResource(rst);
				}

				//add shijianzhou info
				holder_1.layout_shijianzhou.removeAllViewsInLayout();
				RelativeLayout layout_timebase = MarketUtils.DrawTimeBase_2(context,model.eventsgraphInfo,ScreenWidth);
				holder_1.layout_shijianzhou.addView(layout_timebase);
			}
			return convertView;
		}
		public class myHolder_1{
			//主队、客队
			public TextView tv_hn;
			public TextView tv_gn;
			//排名
			public TextView tv_hp;
			public TextView tv_gp;
			//红黄卡
			public TextView tv_hr;
			public TextView tv_hy;
			public TextView tv_gr;
			public TextView tv_gy;

			public TextView tv_group;
			public LinearLayout layout_item;
			public RelativeLayout layout_leagueName;
			public TextView tv_leagueName;
			public ImageView img_country;
			public LinearLayout layout_stat;
			public TextView tv_status;
			public TextView tv_hg;
			public TextView tv_gg;
			public TextView tv_hc;
			public TextView tv_gc;
			public ImageView img_stat;
			public TextView tv_chupan;
			public TextView tv_time;
			public RelativeLayout layout_shijianzhou;
			public TextView tv_comment_count;
			public TextView tv_jingcai_type;
		}
		public class myHolder_2{
			public TextView tv_panlu_race_type_quanbu;
			public TextView tv_panlu_race_type_bensaishi;

			public TextView tv_panlu_race_count;

			public TextView tv_panlu_type_quanbu;
			public TextView tv_panlu_type_zhuke;
			public TextView tv_panlu_type_kezhu;
			public TextView tv_panlu_type_zhuzhu;
			public TextView tv_panlu_type_keke;
			public ViewPager viewpager_lishishuju;
		}

	}
    /**
     * Pager with exactly three pages built from the same layout: position 0 shows goal figures,
     * position 1 shows rangqiu, win and jingshengqiu figures, and position 2 shows corner figures.
     * Every page reads the current fields of the enclosing activity when it is instantiated.
     */
	// 盘路ViewPager
	public class PanLuAdapter extends PagerAdapter {
        /**
         * Replaced on every instantiateItem call, so it only ever refers to the views of the most
         * recently built page. It cannot be used to update another page later.
         */
		private myHolder holder = new myHolder();
        /**
         * The enclosing activity. It supplies the string resources used in every label.
         */
		private Context context = Activity_RaceInfo_New_1.this;
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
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
            holder.line_host = view.findViewById(R.id.line_host);
            holder.line_guest = view.findViewById(R.id.line_guest);
            holder.line_duibi = view.findViewById(R.id.line_duibi);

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

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		public class myHolder {
			public TextView tv_host_bendui_data_1;
			public TextView tv_host_bendui_data_2;
			public TextView tv_host_bendui_data_3;
			public TextView tv_guest_bendui_data_1;
			public TextView tv_guest_count;
		    public TextView tv_host_count;
		    public TextView tv_host_name;
		    public TextView tv_guest_bendui_data_2;
		    public TextView tv_guest_bendui_data_3;
		    public TextView tv_guest_name;
		    public TextView tv_host_shuangfang_data_1;
			public TextView tv_host_shuangfang_data_2;
			public TextView tv_guest_shuangfang_data_1;
			public TextView tv_guest_shuangfang_data_2;
			public TextView tv_title_3;
			public TextView tv_title_1;
			public TextView tv_title_2;
			public ImageView img_title_1;
			public ImageView img_title_2;
			public LinearLayout layout_duibi_data;
			public LinearLayout layout_host_data;
			public LinearLayout layout_guest_data;
			public View line_duibi;
			public View line_guest;
			public View line_host;
			public TextView tv_duibi_chupan_data_1;
			public TextView tv_duibi_junzhi_data_1;
		}
	}

	/**
	 * Worker thread with its own Looper. The constructor starts it right away, so mHandler is
	 * assigned on the new thread some time after construction returns.
	 */
	public class ShowLaBaThread extends Thread{
		private Handler mHandler;
		private Looper mLooper;
		public ShowLaBaThread() {
			super();
			start();
		}

		@Override
		public void run() {
			// The Looper must be prepared before a Handler can be bound to this thread.
			Looper.prepare();
			mLooper = Looper.myLooper();
			mHandler = new Handler(mLooper){
				@Override
				public void handleMessage(Message msg) {
					// One message walks the whole comment list. Comments found in dbLabaComment
					// are posted 6 seconds apart. The sleep blocks this Looper, so later messages
					// and quit wait until the walk ends.
					for(int i = 0;i<labaDataVec.size();i++){
						// Records how far the walk has reached, so other code can read the current
						// position.
						laba_comment_index = i;
						CommentInfo commentInfo = labaDataVec.get(i);
						// Only comments for which selectContactsBySql returns true for this race
						// are posted.
						boolean isHave =dbLabaComment.selectContactsBySql(raceViewInfo.id,commentInfo.id);
						if(isHave){
							Message newmsg = Message.obtain();
							newmsg.obj = commentInfo;
							mLabaHandler.sendMessage(newmsg);
							try {
								Thread.sleep(6000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			};
			Looper.loop();
		}

		/**
		 * quit discards pending messages but does not interrupt a walk already running. Clearing
		 * mLooper sends later executeTask calls to the fallback branch.
		 */
		public void exit() {
			if (mLooper != null) {
				mLooper.quit();
				mLooper = null;
			}
		}

		/**
		 * A call made before run has created mHandler, or after exit, falls into the else branch
		 * and reports to mLabaHandler instead.
		 */
		public void executeTask(String description) {
			if ((mLooper != null) && (mHandler != null)) {
				Message msg = Message.obtain();
				// The handler ignores the payload, so any message starts a walk.
				msg.obj = "";
				mHandler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.obj = "Sorry man, it is out of service";
				mLabaHandler.sendMessage(msg);
			}
		}
	}

	// 视频直播
	public class LiveZhiBoAdapter extends BaseAdapter {
		private LayoutInflater _mInflater;
		private Vector<VideoInfo> videoInfoVec;

		public LiveZhiBoAdapter(Vector<VideoInfo> videoInfoVec) {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
			this.videoInfoVec = videoInfoVec;
		}

		@Override
		public int getCount() {
			return videoInfoVec.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the VideoInfo at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return convertView;
		}
	}

	//-----------------------------------------jingcai list-------------------------------
	public class JingcaiGuanZhuAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * Bound to the enclosing activity, not to the RecyclerView's context.
		 */
        /**
         * Uses the enclosing activity as the context for Picasso, resources and navigation.
         */
		private Context context = Activity_RaceInfo_New_1.this;
		private static final int TYPE_NULL = -1;
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER){
				// Inflated without a parent, so the root gets no layout params of its own. Setting
				// them here keeps the row at full width and wrapping height.
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(v);
				return footerHolder;
			}else if (viewType == TYPE_NULL) {
				TextView tv = new TextView(parent.getContext());
				return new NullViewHolder(tv);
			}else {
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_shijian_1, null);
				v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(v);
			}
		}

		@Override
		public int GetItemCount() {
			// Counts only the followed guesses. The footer or placeholder row is handled through
			// getItemCount.
			return jingcaiVec_guanzhu.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is a footer only when isFullScreen is set. Otherwise it is filled
			// with an empty TextView placeholder, and every other position is a normal item.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHodler,
                                         final int position) {
            // The footer spinner rotates only while it is visible and loading is not complete.
            if (viewHodler instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) viewHodler;
                if (footerHolder.footerRiv.getVisibility() == View.VISIBLE) {
                    if (!isComplete)
                        footerHolder.footerRiv.startRotate();
                }
            } else if (viewHodler instanceof ItemViewHolder) {

                // Positions index jingcaiVec_guanzhu directly, so item positions must line up with
                // that vector.
                final JingCaiInfo model = jingcaiVec_guanzhu.get(position);

                Picasso.with(context).load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform())
                        .into(((ItemViewHolder) viewHodler).img_userhead);

                ((ItemViewHolder) viewHodler).layout_user
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null or empty token counts as logged out. The login screen is
                                // then opened with "from" set to this activity's name instead of
                                // the user page.
                                if (token != null && !token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_YongHuZhuYe.class);
                                    intent.putExtra("userid", model.user_id);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_Login.class);
                                    intent.putExtra("from",
                                            "Activity_RaceInfo_New_1");
                                    startActivity(intent);
                                }
                            }
                        });

                ((ItemViewHolder) viewHodler).img_uservip.setVisibility(View.GONE);

                ((ItemViewHolder) viewHodler).layout_item
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Copies the race's half-time and full-time values into the pick
                                // before it is serialized, so the detail screen receives them with
                                // the pick.
                                model.race_half = raceViewInfo.raceInfo_half;
                                model.race_end = raceViewInfo.raceInfo_end;

                                // The pick opens straight into the detail screen if it is free or
                                // can_view_jingcai is 1. Otherwise a logged-in user is asked to
                                // confirm spending shoufei_coin, and a user without a token is
                                // sent to login.
                                if (model.shoufei_coin == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_JingCaiDetail.class);
                                    intent.putExtra("leagueName",
                                            raceViewInfo.leaguesInfo.name);
                                    intent.putExtra("hostName",
                                            raceViewInfo.hostTeamInfo.name);
                                    intent.putExtra("guestName",
                                            raceViewInfo.guestTeamInfo.name);
                                    // Keeps the first 16 characters of race_time. It throws if
                                    // race_time is shorter.
                                    intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                                    intent.putExtra("from", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("jingcaiInfo", model);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    // Paid picks the user can already view open the same detail
                                    // screen as free ones.
                                    if (model.can_view_jingcai == 1) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_RaceInfo_New_1.this,
                                                Activity_JingCaiDetail.class);
                                        intent.putExtra("leagueName",
                                                raceViewInfo.leaguesInfo.name);
                                        intent.putExtra("hostName",
                                                raceViewInfo.hostTeamInfo.name);
                                        intent.putExtra("guestName",
                                                raceViewInfo.guestTeamInfo.name);
                                        intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                                        intent.putExtra("from", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("jingcaiInfo", model);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        // Buying needs a non-empty token. Without one, the same
                                        // login redirect as the user-header click is used.
                                        if (token != null
                                                && !token.equals("")) {

                                            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                                            builder.setCannel(true);
                                            builder.setMessage("Sure to buy the expert Pick'em with " + model.shoufei_coin + " coins?");
                                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // BuyJingCai runs only from the positive button.
                                                    // Cancel just dismisses the dialog.
                                                    BuyJingCai(model);
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_RaceInfo_New_1.this,
                                                    Activity_Login.class);
                                            intent.putExtra("from",
                                                    "Activity_RaceInfo_New_1");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });

                ((ItemViewHolder) viewHodler).tv_username.setText(model.username);

                // Only the first 10 characters, the "yyyy/MM/dd" part, are kept, in the device's
                // default time zone. add_time must use the same layout and be at least 16
                // characters long, or the substring calls below throw.
                String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                        .format(new Date()).substring(0, 10);

                // A pick added today shows characters 11–16 ("HH:mm"). Any other day shows
                // characters 5–10 ("MM/dd"). For example, "yyyy/MM/dd HH:mm:ss" yields "HH:mm" or
                // "MM/dd".
                if (now.equals(model.add_time.substring(0, 10))) {
                    ((ItemViewHolder) viewHodler).tv_time.setText(model.add_time
                            .substring(11, 16));
                } else {
                    ((ItemViewHolder) viewHodler).tv_time.setText(model.add_time
                            .substring(5, 10));
                }

                // Each type string selects its label and icon. The half-time variants reuse the
                // full-time icons.
                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.rangfen));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.daxiao));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.corner));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.win_lose));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_corner));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder) viewHodler).tv_point.setText(""
                        + model.yazhu_coin);

                // When the race status equals quan, the settled result in jieguo is shown. The
                // codes map to string resources: "-50" to invalid, "-10" to lose, "-5" to lose
                // half, "0" to zou, "5" to win half and "10" to win. "-100" shows the ranking
                // badge instead.
                if (raceViewInfo.status.equals(quan)) {
                    // tv_jieguo is cleared explicitly in the branches that show nothing, so a
                    // recycled holder does not keep the text of an earlier row.
                    if (model.jieguo.equals("-100")) {
                        if (model.shoufei_coin > 0) {
                            if (!model.bangdan_type.equals("")
                                    && model.bangdan_order != 0) {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setTextColor(getResources().getColor(
                                                R.color.siheyi_textcolor));
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order));
                            } else {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText("");
                            }
                        } else {
                            ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                        }
                    } else if (model.jieguo.equals("-50")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_invalid));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("-10")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources()
                                .getString(R.string.recommend_result_lose));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("-5")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_losehalf));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("0")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_zou));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("5")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_winhalf));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_2));
                    } else if (model.jieguo.equals("10")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_win));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_2));
                    }
                } else {
                    // Before the race reaches the quan status, only paid picks with both a ranking
                    // type and a non-zero ranking order get a badge. All others are cleared.
                    if (model.shoufei_coin > 0) {
                        if (!model.bangdan_type.equals("")
                                && model.bangdan_order != 0) {

                            ((ItemViewHolder) viewHodler).tv_jieguo
                                    .setTextColor(getResources().getColor(
                                            R.color.siheyi_textcolor));

                            // index_jingcai starts at 1, and only the value 2 switches to the
                            // variant that also takes bangdan_is_inplay.
                            if (index_jingcai == 2) {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan_All(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order,
                                                        model.bangdan_is_inplay));
                            } else {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order));
                            }
                        } else {
                            ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                        }
                    } else {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                    }
                }

                // Free picks hide the whole charge area. Paid picks show the price in red through
                // Html.fromHtml, followed by the qiubi string.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder) viewHodler).layout_charge
                            .setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) viewHodler).layout_charge
                            .setVisibility(View.VISIBLE);

                    ((ItemViewHolder) viewHodler).tv_shoufei.setText(Html
                            .fromHtml("<font color='#E45050'>"
                                    + model.shoufei_coin
                                    + " "
                                    + context.getResources().getString(
                                    R.string.qiubi) + "</font>"));
                }

                // Shared by every branch below. Once false, the pick body is replaced by the
                // charge notice.
                boolean isShow = false;

                // the pick's content is visible when the race status matches, the pick is free or already paid for
                if (raceViewInfo.status.equals(quan)
                        || model.shoufei_coin == 0
                        || model.can_view_jingcai == 1) {
                    isShow = true;
                }

                if (isShow) {

                    // Stays empty if yazhu matches none of the expected values for the pick type.
                    String content = "";

                    // split takes a regex, so the bar is escaped to split on a literal '|'.
                    // Handicap, over/under and corner picks read index 0 for "gt" and 1 for "lt",
                    // and win/draw/lose picks read 0, 1 and 2 for "gt", "eq" and "lt". So
                    // peilv_all needs at least two or three parts, or the lookup throws
                    // ArrayIndexOutOfBoundsException. For example, "a|b|c" with yazhu "eq" shows
                    // "(b)".
                    String[] peilv_arr = model.peilv_all.split("\\|");

                    if (model.type.equals("rangfen")
                            || model.type.equals("half_rangfen")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_host)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            // Only the guest side of a handicap passes pankou through
                            // MarketUtils.CheckPankou. The host side shows pankou unchanged.
                            content = context.getResources().getString(
                                    R.string.race_guest)
                                    + " "
                                    + MarketUtils.CheckPankou(model.pankou)
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("daxiao")
                            || model.type.equals("half_daxiao")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_big)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.race_small)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("corner")
                            || model.type.equals("half_corner")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_big)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.race_small)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("win_lose")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.host_win_all)
                                    + "(" + peilv_arr[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            content = context.getResources().getString(
                                    R.string.race_ping)
                                    + "(" + peilv_arr[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.guest_win_all)
                                    + "(" + peilv_arr[2] + ")";
                        }

                    } else if (model.type.equals("half_win_lose")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.host_win_all)
                                    + "(" + peilv_arr[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            content = context.getResources().getString(
                                    R.string.race_ping)
                                    + "(" + peilv_arr[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.guest_win_all)
                                    + "(" + peilv_arr[2] + ")";
                        }

                    }

                    ((ItemViewHolder) viewHodler).tv_neirong.setText(content);
                } else {

                    // When is_hide_type is 1, the type label and icon set above are overwritten
                    // with the charge label and icon, so the pick type stays hidden too.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder) viewHodler).tv_type.setText(context
                                .getResources().getString(
                                        R.string.recommend_need_charge));
                        ((ItemViewHolder) viewHodler).img_type
                                .setImageResource(R.drawable.jingcai_type_shoufei);
                    }

                    ((ItemViewHolder) viewHodler).tv_neirong.setText(context
                            .getResources().getString(
                                    R.string.recommend_need_charge));
                }

                // The analysis icon appears only when reason is non-empty.
                if (model.reason.equals("")) {
                    ((ItemViewHolder) viewHodler).img_fenxi
                            .setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) viewHodler).img_fenxi
                            .setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Looks up every row view once per holder. A missing id in the inflated layout leaves its
         * field null, and binding that field throws.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout_item;
            public ImageView img_userhead;
            public ImageView img_uservip;
            public ImageView img_type;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;
            public LinearLayout layout_user;
            public ImageView img_fenxi;
            public LinearLayout layout_charge;
            public TextView tv_point;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (LinearLayout) itemView
                        .findViewById(R.id.layout_item);
                img_userhead = (ImageView) itemView
                        .findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView
                        .findViewById(R.id.img_uservip);
                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                tv_username = (TextView) itemView
                        .findViewById(R.id.tv_username);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
                tv_shoufei = (TextView) itemView
                        .findViewById(R.id.tv_shoufei);
                tv_neirong = (TextView) itemView
                        .findViewById(R.id.tv_neirong);
                layout_user = (LinearLayout) itemView
                        .findViewById(R.id.layout_user);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
                layout_charge = (LinearLayout) itemView
                        .findViewById(R.id.layout_charge);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            }
        }
	}

	public class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.syvetor.soccerbing.fabujingcai")) {
				// Posting a guess only resets the guess counters and paging to page 1. No query is
				// started from this branch.
				index = 5;
				index_jingcai = 3;
				flash_type_guanzhu = 4;
				page_guanzhu = 1;
				flash_type_shoufei = 4;
				page_shoufei = 1;
				flash_type_jingcaiStat = 2;
			}else if (action.equals("com.syvetor.soccerbing.fabujingcai_gunqiu")) {
				// Clearing the loading and completion flags lets the list load again. Page 1 and
				// min_comment_id 0 restart paging from the first page.
				listview_comment.isLoading = false;
				if(commentAdapter!=null)
					commentAdapter.isComplete = false;
				flash_type_comment = 4;
				page_comment = 1;
				min_comment_id = 0;
				is_comment_login = true;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.fabiaopinglun")) {
				listview_comment.isLoading = false;
				if(commentAdapter!=null)
					commentAdapter.isComplete = false;
				flash_type_comment = 4;
				page_comment = 1;
				min_comment_id = 0;
				is_comment_login = true;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.comment_huifu")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				// A null or empty token counts as logged out. "from" tells the login screen which
				// screen sent the user.
				if (token == null || token.equals("")) {
					Intent intent_huifu = new Intent();
					intent_huifu.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_huifu.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_huifu);
				} else if (sp.getString("email", "").indexOf("@sitemail-a.example") >= 0 || sp.getString("email", "").indexOf("@sitemail-b.example") >= 0) {
					MarketUtils.BindEmailTiShi(Activity_RaceInfo_New_1.this);
				} else if (sp.getInt("email_verified", 0) == 0) {
					MarketUtils.VerifyEmailTiShi(Activity_RaceInfo_New_1.this);
				} else {
					Intent intent_huifu = new Intent();
					intent_huifu.setClass(Activity_RaceInfo_New_1.this,Activity_ReleaseComment.class);
					intent_huifu.putExtra("race_id", commentInfo.race_id);
					intent_huifu.putExtra("reply_to", commentInfo.id);
					intent_huifu.putExtra("reply_name", commentInfo.username);
					// The reply screen also receives the race's post_laba_qiubi value. Type 2
					// marks this launch as a reply.
					intent_huifu.putExtra("post_laba_qiubi",raceViewInfo.post_laba_qiubi);
					intent_huifu.putExtra("type", 2);
					startActivity(intent_huifu);
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_heimingdan")) {
				// Declared final because the dialog's confirm listener reads it after this method
				// returns.
				final CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_liaotian = new Intent();
					intent_liaotian.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_liaotian.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_liaotian);
				}else{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage(String.format(getResources().getString(R.string.black_list_tips),commentInfo.username));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {	
						public void onClick(DialogInterface dialog, int which) {
							// The block request goes out only when the user confirms. Cancelling
							// just closes the dialog.
							UserBlock(commentInfo.user_id);
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_jubao")) {
				final CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_liaotian = new Intent();
					intent_liaotian.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_liaotian.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_liaotian);
				}else{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.report_list_tips)+" "+commentInfo.username+"?");
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {	
						public void onClick(DialogInterface dialog, int which) {
							// The report is sent only on confirm, using the comment's id rather
							// than the author's id.
							CommentReport(commentInfo.id);
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_sixin")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_sixin  = new Intent();
					intent_sixin.setClass(Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_sixin.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_sixin);
				} else {
					Intent intent_sixin  = new Intent();
					intent_sixin.setClass(Activity_RaceInfo_New_1.this,Activity_Message.class);
					// The message screen opens for the comment's author, identified by user id and
					// name.
					intent_sixin.putExtra("user_id", commentInfo.user_id);
					intent_sixin.putExtra("user_name", commentInfo.username);
					startActivity(intent_sixin);
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_view_user")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				// Later queries are limited to this user's comments. The follow icon is switched
				// and paging restarts from page 1 before the reload.
				comment_view_user_id = commentInfo .user_id;
				img_comment_follow.setImageResource(R.drawable.has_comment_follow_activity);
				min_comment_id =0;
				flash_type_comment = 4;
				page_comment = 1;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.panlu_count")) {
				int count = intent.getIntExtra("count", 0);
				// A changed count only triggers work once the adapter exists. A missing "count"
				// extra reads as 0, which differs from the default of 6 and so also triggers a
				// reload.
				if (count!=panlu_race_count&&panluAdapter!=null) {
					// Store the new count before reloading so both queries and the adapter refresh
					// use it.
					panlu_race_count = count;
					GetPanLuRaceByChoiseType();
					GetDataByPanLuHistory();
					panluAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Adapter for the pick list. It binds each JingCaiInfo to a row and routes taps to the user
	 * page, the detail screen, login, or the purchase dialog.
	 */
    public class JingcaiAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_RaceInfo_New_1.this;

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // The layout is inflated with a null parent, so the root's XML layout size is dropped.
            // Width and height are therefore set here explicitly.
            if (viewType == TYPE_FOOTER) {
                View layout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                layout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Kept in the inherited footerHolder field so the footer can be reached after
                // creation.
                footerHolder = new FooterViewHolder(layout);
                return footerHolder;
            }

            // A bare TextView fills the last slot when the list is not full-screen, so no spinner
            // is shown.
            if (viewType == TYPE_NULL) {
                TextView tx = new TextView(parent.getContext());
                return new NullViewHolder(tx);
            }

            // Inflated with a null parent, so the explicit MATCH_PARENT/WRAP_CONTENT below is what
            // makes each row span the list width.
            View layout = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_jingcai_shijian_1, null);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(layout);
        }

        /**
         * Only the last position gets a special type, and isFullScreen decides between the empty
         * placeholder and the loading footer. Every other position is an item.
         */
        @Override
        public int getItemViewType(int position) {

            // the last position is either an empty placeholder or the loading footer
            if (!isFullScreen && position + 1 == getItemCount())
                return TYPE_NULL;

            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        /**
         * The view type constants must stay distinct from each other. Only the last position ever
         * gets TYPE_NULL or TYPE_FOOTER.
         */
        protected final static int TYPE_ITEM = 10;

        private final static int TYPE_FOOTER = 1;

        private final static int TYPE_NULL = -1;

        /**
         * Counts only the pick entries in jingcaiVec_shoufei. The placeholder or footer position
         * comes on top of this.
         */
        @Override
        public int GetItemCount() {
            return jingcaiVec_shoufei.size();
        }
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,final int position) {
			if (holder instanceof FooterViewHolder) {
				// 未加载完时显示加载动画
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				// The spinner starts only while the footer is visible and isComplete is still
				// false.
				if (footerViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
					footerViewHolder.footerRiv.startRotate();
				}
			} else if (holder instanceof ItemViewHolder) {
				// Item positions index jingcaiVec_shoufei directly, so adapter positions must line
				// up with that vector.
				final JingCaiInfo model=jingcaiVec_shoufei.get(position);
				RequestCreator creator = Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				ItemViewHolder viewHolder = (ItemViewHolder) holder;
				creator.into(viewHolder.img_userhead);
				//设置用户
				viewHolder.layout_user.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A null or empty token counts as logged out, so the login screen opens
						// instead of the user page.
						if(token!=null && !token.equals("")){
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.user_id);
							startActivity(intent);
						}else{
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from","Activity_RaceInfo_New_1");
							startActivity(intent);
						}
					}
				});
				//设置VIP
				viewHolder.img_uservip.setVisibility(View.GONE);
				//收费指令点击事件
				viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The race's half-time and full-time values are copied into the model
						// first, so they travel with it in the Bundle to the detail screen.
						model.race_half=raceViewInfo.raceInfo_half;
						model.race_end=raceViewInfo.raceInfo_end;
						//如果是免费指令
						if(model.shoufei_coin==0){
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							// This takes the first 16 characters, a date plus hours and minutes.
							// race_time must be at least that long.
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0,16));
							intent.putExtra("from", "");
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(mBundle);
							startActivity(intent);
						}else if(model.can_view_jingcai==1) {
							//如果已经买过指令
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0,16));
							intent.putExtra("from", "");
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(mBundle);
							startActivity(intent);
						}else{
							//是否收费指令
							if(token!=null && !token.equals("")){
								final Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder.setCannel(true);
								builder.setMessage("Sure to buy the expert Pick\'em with "+model.shoufei_coin+" coins?");
								builder.setNegativeButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
								builder.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The purchase runs only from the positive button.
												// Cancel just closes the dialog.
												BuyJingCai(model);
												dialog.dismiss();
											}
										});
								builder.create().show();
							}else{
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
								intent.putExtra("from","Activity_RaceInfo_New_1");
								startActivity(intent);
							}

						}
					}
				});
				viewHolder.tv_username.setText(model.username);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				// This assumes add_time uses the same "yyyy/MM/dd HH:mm:ss" layout as sdf and has
				// at least 16 characters. Characters 0-10 are the date, 11-16 are "HH:mm" and 5-10
				// are "MM/dd". A pick from today shows its time, and an older one shows its month
				// and day.
				if(sdf.format(new Date()).substring(0,10).equals(model.add_time.substring(0,10))){
					viewHolder.tv_time.setText(model.add_time.substring(11,16));
				}else{
					viewHolder.tv_time.setText(model.add_time.substring(5,10));
				}
				if(model.type.equals("rangfen") ){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.rangfen));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				}else if(model.type.equals("daxiao")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.daxiao));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				}else if(model.type.equals("corner")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.corner));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_corner);
				}else if(model.type.equals("win_lose")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.win_lose));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_spf);
				}else if(model.type.equals("half_rangfen")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_rangfen));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				}else if(model.type.equals("half_daxiao")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_daxiao));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				}else if(model.type.equals("half_corner")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_corner));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_corner);
				}else if(model.type.equals("half_win_lose")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_win_lose));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_spf);
				}
				viewHolder.tv_point.setText(""+model.yazhu_coin);
				//设置结果
				if(model.jieguo.equals("-100")) {
					if(model.shoufei_coin>0){
						if(!model.bangdan_type.equals("") && model.bangdan_order!=0){
							viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
							viewHolder.tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_RaceInfo_New_1.this,model.bangdan_type, model.bangdan_order));
						} else{//如果没有排行榜信息
							viewHolder.tv_jieguo.setText("");
						}
					}else{
						viewHolder.tv_jieguo.setText("");
					}

				}else if(model.jieguo.equals("-50")) {
					// 赛事腰斩
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(model.jieguo.equals("-10")) {
					//全输
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(model.jieguo.equals("-5")) {
					//输一半
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(model.jieguo.equals("0")) {
					//走水
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(model.jieguo.equals("5")) {
					//赢一半
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
				}else if(model.jieguo.equals("10")) {
					//赢
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
				}
				//收费指令
				if(model.shoufei_coin==0){
					viewHolder.layout_charge.setVisibility(View.GONE);
				}else{
					viewHolder.layout_charge.setVisibility(View.VISIBLE);
					viewHolder.tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin + " "+ context.getResources().getString(R.string.qiubi)+"</font>"));
				}
				//推荐指令
				boolean have_buy_need_charge_jingcai=false;
				// Content is shown when the race status equals quan, when the pick is free, or
				// when can_view_jingcai is 1. In every other case the pick is masked as a paid
				// item.
				if(raceViewInfo.status.equals(quan) || model.shoufei_coin==0 || model.can_view_jingcai==1){
					have_buy_need_charge_jingcai=true;
				}
				if(have_buy_need_charge_jingcai){
					//可查看内容的指令
					String neirong="";
					// The pipe has to be escaped because split takes a regex. Over/under picks
					// read index 0 for "gt" and 1 for "lt". Win/lose picks read 0, 1 and 2 for
					// "gt", "eq" and "lt". If peilv_all has fewer segments, this throws
					// ArrayIndexOutOfBoundsException.
					String[] peilv = model.peilv_all.split("\\|");
					if(model.type.equals("rangfen") || model.type.equals("half_rangfen") ){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_host)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							// Only the guest side passes pankou through MarketUtils.CheckPankou.
							// The host side shows it exactly as stored.
							neirong=context.getResources().getString(R.string.race_guest)+" "+MarketUtils.CheckPankou(model.pankou)+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("daxiao") || model.type.equals("half_daxiao")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("corner") || model.type.equals("half_corner")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("win_lose")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.host_win_all)+"("+peilv[0]+")";
						}else if(model.yazhu.equals("eq")){
							neirong=context.getResources().getString(R.string.race_ping)+"("+peilv[1]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.guest_win_all)+"("+peilv[2]+")";
						}
					}else if(model.type.equals("half_win_lose")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.host_win_all)+"("+peilv[0]+")";
						}else if(model.yazhu.equals("eq")){
							neirong=context.getResources().getString(R.string.race_ping)+"("+peilv[1]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.guest_win_all)+"("+peilv[2]+")";
						}
					}
					viewHolder.tv_neirong.setText(neirong);
				}else{
					//需要购买的收费指令
					if(model.is_hide_type==1){//如果隐藏类型
						viewHolder.tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
						viewHolder.img_type.setImageResource(R.drawable.jingcai_type_shoufei);
					}
					viewHolder.tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
				}
				//图标
				if(model.reason.equals("")){
					viewHolder.img_fenxi.setVisibility(View.GONE);
				}else{
					viewHolder.img_fenxi.setVisibility(View.VISIBLE);
				}
			}
		}
		public class ItemViewHolder extends RecyclerView.ViewHolder{
			public LinearLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public ImageView img_type;
			public TextView tv_username;
			public TextView tv_type;
			public TextView tv_time;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public LinearLayout layout_user;
			public ImageView img_fenxi;
			public LinearLayout layout_charge;
			public TextView tv_point;
			public ItemViewHolder(View view){
				super(view);
				layout_item=(LinearLayout)view.findViewById(R.id.layout_item);
				img_userhead=(ImageView)view.findViewById(R.id.img_userhead);
				img_uservip=(ImageView)view.findViewById(R.id.img_uservip);
				img_type=(ImageView)view.findViewById(R.id.img_type);
				tv_username=(TextView)view.findViewById(R.id.tv_username);
				tv_type=(TextView)view.findViewById(R.id.tv_type);
				tv_time=(TextView)view.findViewById(R.id.tv_time);
				tv_jieguo=(TextView)view.findViewById(R.id.tv_jieguo);
				tv_shoufei=(TextView)view.findViewById(R.id.tv_shoufei);
				tv_neirong=(TextView)view.findViewById(R.id.tv_neirong);
				layout_user=(LinearLayout)view.findViewById(R.id.layout_user);
				img_fenxi=(ImageView)view.findViewById(R.id.img_fenxi);
				layout_charge=(LinearLayout)view.findViewById(R.id.layout_charge);
				tv_point=(TextView)view.findViewById(R.id.tv_point);
			}
		}
    }

	/**
	 * Adapter for the statistics list. It picks one of two row layouts from each entry's type, and
	 * the last position is used as a footer or an empty row.
	 */
	/**
	 * Binds jingcai statistic rows to their item view holders; tapping a row
	 * opens the statistics screen for this race.
	 */
	/**
	 * Swipe-list adapter whose item holders cover a two-sided host/guest layout and a three-way
	 * win/level/lose layout.
	 */
	public class JingCaiStatAdapter extends SwipeRecyclerViewAdapter{

		//item的类型：两种普通布局，上拉刷新，没有更多数据
		protected static final int TYPE_ITEM_1 =10;
		protected static final int TYPE_ITEM_2 =11;
		private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
		private static final int TYPE_NULL = -1;   //说明是不带有header和footer的
		/**
		 * The enclosing activity, used for string lookups.
		 */
		private Context context=Activity_RaceInfo_New_1.this;


		@Override
		public int GetItemCount() {
			return jingcaiStatVec.size();
		}

		//        判断类型，是普通布局还是FooterView（上拉刷新布局）
		@Override
		public int getItemViewType(int position) {
			// The last adapter position never maps to a stat entry. It becomes the loading footer
			// when isFullScreen is true, and an empty TextView holder otherwise. Only earlier
			// positions are looked up in jingcaiStatVec.
			if (!isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_NULL;
			}
			if (isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				final JingCaiStatInfo statInfo=jingcaiStatVec.get(position);
				// Win/lose types, full or half, use the second layout. Every other type uses the
				// first.
				if(statInfo.type.equals("win_lose") || statInfo.type.equals("half_win_lose")){
					return TYPE_ITEM_2;
				}else {
					return TYPE_ITEM_1;
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			// 进行判断显示类型，来创建返回不同的View
			if (viewType == TYPE_FOOTER) {
				// Inflating with a null root drops the XML layout params. Width and height are set
				// explicitly here so the row fills the list width.
				View foot_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				// The footer holder is also kept in footerHolder, so it can be reached outside
				// this method.
				footerHolder = new FooterViewHolder(foot_view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			} else if (viewType == TYPE_ITEM_1){
				View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_mianfei_1, null);
				v1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_1(v1);
			} else if (viewType == TYPE_ITEM_2){
				View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_mianfei_2, null);
				v2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_2(v2);
			}
			// Any view type not handled above gets a null holder.
			return null;
		}
		
		/**
		 * Binds by holder type. The footer is hidden, ItemViewHolder_1 gets two-sided rows with a
		 * line value and ItemViewHolder_2 gets three-way win/draw/lose rows.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder,
				int position) {
			if(viewHolder instanceof FooterViewHolder){
				FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
				// The footer is always hidden in this list.
				footerViewHolder.footerRiv.setVisibility(View.GONE);
			}else if(viewHolder instanceof ItemViewHolder_1){
				// Adapter positions index jingcaiStatVec directly, so item rows must start at
				// position 0 and the footer must come after the last element.
				final JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(position);
				ItemViewHolder_1 itemViewHolder = (ItemViewHolder_1)viewHolder;
				
				itemViewHolder.layout_item.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiTongJi.class);
						// Activity_JingCaiTongJi gets the race id, this summary line and the
						// serialized row; the key names must match the ones it reads.
						intent.putExtra("race_id", raceViewInfo.id);
						// substring(5) drops the first five characters of race_time and throws if
						// race_time is shorter than five. The extra is built as "league - host v
						// guest - time" from the short league name and team names.
						intent.putExtra("raceinfo", raceViewInfo.leaguesInfo.short_name+" - "+raceViewInfo.hostTeamInfo.name+" v "+raceViewInfo.guestTeamInfo.name+" - "+raceViewInfo.race_time.substring(5));
						Bundle bundle = new Bundle();
						bundle.putSerializable("jingcaiStatInfo", jingcaiStatInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					
				});
				
				// type picks the captions. The rangfen types use host/guest and the daxiao and
				// corner types use big/small. The guest side shows MarketUtils.CheckPankou(pankou)
				// while the host side shows pankou as is; big/small rows print the same pankou on
				// both sides. An unmatched type leaves the three texts unchanged, and type must be
				// non-null.
				if(jingcaiStatInfo.type.equals("rangfen")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.rangfen));
	        		itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_host)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_guest)+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
				}else if(jingcaiStatInfo.type.equals("daxiao")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.daxiao));
	        		itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("corner")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.corner));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("half_rangfen")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_rangfen));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_host)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_guest)+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
				}else if(jingcaiStatInfo.type.equals("half_daxiao")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_daxiao));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("half_corner")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_corner));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}
				
				// Both counts are checked as positive before dividing, so the total is never zero.
				// For example, gt_count 3 and lt_count 1 show 75.0%(3) and 25.0%(1). When both
				// counts are zero, none of the three branches runs and the row's views keep
				// whatever they were last set to.
				if(jingcaiStatInfo.gt_count>0&&jingcaiStatInfo.lt_count>0){
					itemViewHolder.tv_host_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count)*100,1)+"%"+"("+jingcaiStatInfo.gt_count+")");
					itemViewHolder.tv_guest_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count)*100,1)+"%"+"("+jingcaiStatInfo.lt_count+")");
					itemViewHolder.view_host.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,jingcaiStatInfo.lt_count));
					itemViewHolder.view_guest.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,jingcaiStatInfo.gt_count));
					itemViewHolder.layout_host.setVisibility(View.VISIBLE);
					itemViewHolder.layout_guest.setVisibility(View.VISIBLE);
					
					// Outcome labels appear only when the race status equals quan; for any other
					// status the label is hidden. The codes map as follows: "-100" hides the
					// label, "-50" is invalid, "-10" lose, "-5" lose half, "0" zou, "5" win half
					// and "10" win. Losses use jingcai_jieguo_1, wins jingcai_jieguo_2, and
					// invalid and zou use jingcai_jieguo_3. Any other code leaves the label's text
					// and colour as they were. gt_jieguo must be non-null here, because equals is
					// called on it.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
					}
					
					// Same code-to-label mapping as the host label, read from lt_jieguo; lt_jieguo
					// must be non-null when the status equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
					}
				}else if(jingcaiStatInfo.gt_count==0&&jingcaiStatInfo.lt_count>0){
				    itemViewHolder.tv_guest_rate.setText("100%"+"("+jingcaiStatInfo.lt_count+")");
				    itemViewHolder.view_guest.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
				    itemViewHolder.layout_host.setVisibility(View.GONE);
				    itemViewHolder.layout_guest.setVisibility(View.VISIBLE);
				    // Same mapping from lt_jieguo as in the two-sided case.
				    if(raceViewInfo.status.equals(quan)){
				    	if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
				    }else{
						itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
					}
				}else if(jingcaiStatInfo.gt_count>0&&jingcaiStatInfo.lt_count==0){
				    itemViewHolder.tv_host_rate.setText("100%"+"("+jingcaiStatInfo.gt_count+")");
				    itemViewHolder.view_host.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
				    itemViewHolder.layout_host.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_guest.setVisibility(View.GONE);
				    // Same mapping from gt_jieguo as in the two-sided case.
				    if(raceViewInfo.status.equals(quan)){
				    	if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
				    }else{
						itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
					}
				}
			}else if(viewHolder instanceof ItemViewHolder_2){
				// Same position-to-element rule as the two-sided rows.
				final JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(position);
				ItemViewHolder_2 itemViewHolder = (ItemViewHolder_2)viewHolder;
				
				itemViewHolder.layout_item.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiTongJi.class);
						intent.putExtra("race_id", raceViewInfo.id);
						// Same extras as the two-sided rows; race_time must again be at least five
						// characters long.
						intent.putExtra("raceinfo", raceViewInfo.leaguesInfo.short_name+" - "+raceViewInfo.hostTeamInfo.name+" v "+raceViewInfo.guestTeamInfo.name+" - "+raceViewInfo.race_time.substring(5));
						Bundle bundle = new Bundle();
						bundle.putSerializable("jingcaiStatInfo", jingcaiStatInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					
				});

				// A zero count hides the win bar and its label entirely, so neither a zero-width
				// bar nor a 0% text is drawn.
				if(jingcaiStatInfo.gt_count==0){
				    itemViewHolder.view_win.setVisibility(View.GONE);
				    itemViewHolder.layout_win.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_win.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_win.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_win_text.setText(context.getResources().getString(R.string.jingcai_home_win_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_win_text.setText(context.getResources().getString(R.string.jingcai_home_win_half));
				    }
					// Each bar's width is its share of gt_count+eq_count+lt_count times
					// ScreenWidth, rounded to whole pixels. For example, gt 2, eq 1 and lt 1 on a
					// 1080 px screen give 540, 270 and 270 px, and the rate text reads 50.0%(2).
					// The total is never zero here because gt_count is nonzero in this branch.
					double woptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_win.setLayoutParams(new LinearLayout.LayoutParams((int)woptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_win_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.gt_count+")");

					// Same mapping from gt_jieguo as the two-sided rows, shown only when the
					// status equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_win_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_win_jieguo.setVisibility(View.GONE);
					}
				}

				// A zero draw count hides the draw bar and its label.
				if(jingcaiStatInfo.eq_count==0){
				    itemViewHolder.view_level.setVisibility(View.GONE);
				    itemViewHolder.layout_level.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_level.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_level.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_level_text.setText(context.getResources().getString(R.string.jingcai_home_draw_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_level_text.setText(context.getResources().getString(R.string.jingcai_home_draw_half));
				    }
					double doptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_level.setLayoutParams(new LinearLayout.LayoutParams((int)doptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_level_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.eq_count+")");

					// When a draw bar is shown, its label is pushed left if only losses sit beside
					// it and right if only wins do. With both or neither present, its gravity is
					// not changed here.
					if(jingcaiStatInfo.gt_count==0&&jingcaiStatInfo.lt_count!=0){
						itemViewHolder.layout_level.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					}
					if(jingcaiStatInfo.gt_count!=0&&jingcaiStatInfo.lt_count==0){
						itemViewHolder.layout_level.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					}
					
					// Same mapping from eq_jieguo; eq_jieguo must be non-null when the status
					// equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.eq_jieguo.equals("-100")){
							itemViewHolder.tv_level_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.eq_jieguo.equals("-50")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.eq_jieguo.equals("-10")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.eq_jieguo.equals("-5")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.eq_jieguo.equals("0")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.eq_jieguo.equals("5")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.eq_jieguo.equals("10")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_level_jieguo.setVisibility(View.GONE);
					}
				}
				
				// A zero lose count hides the lose bar and its label.
				if(jingcaiStatInfo.lt_count==0){
				    itemViewHolder.view_lose.setVisibility(View.GONE);
				    itemViewHolder.layout_lose.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_lose.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_lose.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_lose_text.setText(context.getResources().getString(R.string.jingcai_home_lose_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_lose_text.setText(context.getResources().getString(R.string.jingcai_home_lose_half));
				    }
					double loptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_lose.setLayoutParams(new LinearLayout.LayoutParams((int)loptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_lose_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.lt_count+")");
					
					// Same mapping from lt_jieguo as the win and draw labels.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_lose_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_lose_jieguo.setVisibility(View.GONE);
					}
				}
				
				// The middle caption is hidden whenever a draw bar is shown. It is visible only
				// when eq_count is zero, with text chosen by type.
				if(jingcaiStatInfo.eq_count>0){
					itemViewHolder.tv_mid_text.setVisibility(View.GONE);
				}else{
					itemViewHolder.tv_mid_text.setVisibility(View.VISIBLE);
					if(jingcaiStatInfo.type.equals("win_lose")){
						itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.win_lose));
					}else if(jingcaiStatInfo.type.equals("half_win_lose")){
						itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_win_lose));
					}
				}
			}
		}


		/**
		 * Holder for rows that split into host and guest sides, each with its own rate and text.
		 */
		public class ItemViewHolder_1 extends RecyclerView.ViewHolder {

			public LinearLayout layout_item;
			public View view_host;
			public View view_guest;
			public TextView tv_host_rate;
			public TextView tv_host_text;
			public TextView tv_guest_rate;
			public TextView tv_guest_text;
			public TextView tv_mid_text;
			public LinearLayout layout_host;
			public LinearLayout layout_guest;

			public TextView tv_host_jiegou;
			public TextView tv_guest_jiegou;

			public ItemViewHolder_1(View itemView) {
				super(itemView);

				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				view_host = itemView.findViewById(R.id.view_host);
				view_guest = itemView.findViewById(R.id.view_guest);
				tv_host_rate = (TextView) itemView.findViewById(R.id.tv_host_rate);
				tv_host_text = (TextView) itemView.findViewById(R.id.tv_host_text);
				tv_guest_rate = (TextView) itemView.findViewById(R.id.tv_guest_rate);
				tv_guest_text = (TextView) itemView.findViewById(R.id.tv_guest_text);
				tv_mid_text = (TextView) itemView.findViewById(R.id.tv_mid_text);
				layout_host = (LinearLayout) itemView.findViewById(R.id.layout_host);
				layout_guest = (LinearLayout) itemView.findViewById(R.id.layout_guest);

				tv_host_jiegou = (TextView) itemView.findViewById(R.id.tv_host_jiegou);
				tv_guest_jiegou = (TextView) itemView.findViewById(R.id.tv_guest_jiegou);
			}
		}

		/**
		 * Holder for rows split three ways into win, level and lose, each with a rate, a result
		 * and a text.
		 */
		public class ItemViewHolder_2 extends RecyclerView.ViewHolder {

			public LinearLayout layout_item;
			public View view_win;
			public View view_level;
			public View view_lose;
			public LinearLayout layout_win;
			public LinearLayout layout_level;
			public LinearLayout layout_lose;

			public TextView tv_win_rate;
			public TextView tv_level_rate;
			public TextView tv_lose_rate;
			public TextView tv_win_jieguo;
			public TextView tv_level_jieguo;
			public TextView tv_lose_jieguo;
			public TextView tv_mid_text;
			public TextView tv_win_text;
			public TextView tv_level_text;
			public TextView tv_lose_text;

			public ItemViewHolder_2(View itemView) {
				super(itemView);

				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				view_win = itemView.findViewById(R.id.view_win);
				view_level = itemView.findViewById(R.id.view_level);
				view_lose = itemView.findViewById(R.id.view_lose);
				layout_win = (LinearLayout) itemView.findViewById(R.id.layout_win);
				layout_level = (LinearLayout) itemView.findViewById(R.id.layout_level);
				layout_lose = (LinearLayout) itemView.findViewById(R.id.layout_lose);

				tv_win_rate = (TextView) itemView.findViewById(R.id.tv_win_rate);
				tv_level_rate = (TextView) itemView.findViewById(R.id.tv_level_rate);
				tv_lose_rate = (TextView) itemView.findViewById(R.id.tv_lose_rate);
				tv_win_jieguo = (TextView) itemView.findViewById(R.id.tv_win_jieguo);
				tv_level_jieguo = (TextView) itemView.findViewById(R.id.tv_level_jieguo);
				tv_lose_jieguo = (TextView) itemView.findViewById(R.id.tv_lose_jieguo);
				tv_mid_text = (TextView) itemView.findViewById(R.id.tv_mid_text);
				tv_win_text = (TextView) itemView.findViewById(R.id.tv_win_text);
				tv_level_text = (TextView) itemView.findViewById(R.id.tv_level_text);
				tv_lose_text = (TextView) itemView.findViewById(R.id.tv_lose_text);
			}
		}


	}

	/**
	 * Lists past matches grouped under titles from groupVec, with each group's rows taken from the
	 * same index in childVec.
	 */
	/**
	 * Group headers for the history sections; tapping one opens the matching team, league or
	 * head-to-head list.
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		public class myHolder {
			public TextView tv_time, tv_hn, tv_gn,tv_chupan,tv_comment_count;
			public TextView tv_hg, tv_gg, tv_hc, tv_gc;
			public TextView tv_hy, tv_gy, tv_hr, tv_gr;
			public TextView tv_status,
					tv_daqiulv,tv_shenglv,tv_rangqiushenglv,tv_race_count;
			public ImageView img_stat;
			public RelativeLayout layout_shijianzhou;
			public LinearLayout layout_tongji;
		}

		/**
		 * A single holder field is shared by every row and reassigned on each getChildView call.
		 * It is only valid for the row currently being bound.
		 */
		private myHolder holder = new myHolder();
		/**
		 * Context and inflater are bound to the enclosing activity when the adapter is created.
		 */
		private Context context = Activity_RaceInfo_New_1.this;
		private LayoutInflater _mInflater = LayoutInflater
				.from(Activity_RaceInfo_New_1.this);

		/**
		 * childVec is indexed in parallel with groupVec. Every group index needs a matching inner
		 * vector, or these lookups throw.
		 */
		public Object getChild(int groupPosition, int childPosition) {
			return childVec.get(groupPosition).get(childPosition);
		}

		public int getChildrenCount(int groupPosition) {
			return childVec.get(groupPosition).size();
		}

		public Object getGroup(int groupPosition) {
			return groupVec.get(groupPosition);
		}

		public int getGroupCount() {
			return groupVec.size();
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {
			final DiaryInfo model = childVec.get(groupPosition).get(
					childPosition);
			if (convertView == null) {
				// Inflated with a null parent. The holder is built once per new view and stored as
				// its tag for reuse.
				convertView = _mInflater.inflate(
						R.layout.item_raceview_lishi, null);
				holder = new myHolder();
				holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
				holder.tv_hg = (TextView) convertView.findViewById(R.id.tv_hg);
				holder.tv_gg = (TextView) convertView.findViewById(R.id.tv_gg);
				holder.tv_hc = (TextView) convertView.findViewById(R.id.tv_hc);
				holder.tv_gc = (TextView) convertView.findViewById(R.id.tv_gc);

				holder.img_stat = (ImageView) convertView
						.findViewById(R.id.img_stat);
				holder.tv_hn = (TextView) convertView.findViewById(R.id.tv_hn);
				holder.tv_hr = (TextView) convertView.findViewById(R.id.tv_hr);
				holder.tv_hy = (TextView) convertView.findViewById(R.id.tv_hy);
				holder.tv_gn = (TextView) convertView.findViewById(R.id.tv_gn);
				holder.tv_gr = (TextView) convertView.findViewById(R.id.tv_gr);
				holder.tv_gy = (TextView) convertView.findViewById(R.id.tv_gy);
				holder.tv_chupan = (TextView) convertView.findViewById(R.id.tv_chupan);

				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);
				holder.tv_comment_count = (TextView) convertView.findViewById(R.id.tv_comment_count);

				holder.layout_tongji = (LinearLayout) convertView.findViewById(R.id.layout_tongji);
				holder.tv_race_count = (TextView) convertView.findViewById(R.id.tv_race_count);
				holder.tv_shenglv = (TextView) convertView.findViewById(R.id.tv_shenglv);
				holder.tv_daqiulv = (TextView) convertView.findViewById(R.id.tv_daqiulv);
				holder.tv_rangqiushenglv = (TextView) convertView.findViewById(R.id.tv_rangqiushenglv);
				convertView.setTag(holder);
			} else {
				holder = (myHolder) convertView.getTag();
			}
			holder.tv_status.setText(quan);
			holder.tv_hg.setText(model.race_end.host_goal + "");
			holder.tv_gg.setText(model.race_end.guest_goal + "");
			holder.tv_hc.setText(model.race_end.host_corner + "");
			holder.tv_gc.setText(model.race_end.guest_corner + "");
			holder.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name));
			holder.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name));
			// The match id and league name are kept as tags on the two name views.
			holder.tv_hn.setTag(model.id);
			holder.tv_gn.setTag(model.leaguesInfo.name);
			// 设置两个球队的颜色
			if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_fight_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				}
				// These guest-team checks run after the host-team checks, so if both names match
				// the same slot, blue wins over red.
				if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				}
				if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				}
				// The head-to-head and league groups never show the summary panel.
				holder.layout_tongji.setVisibility(View.GONE);
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_league_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				holder.layout_tongji.setVisibility(View.GONE);
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_host_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				// Only the first row of the host or guest history group shows the summary panel.
				// Every other row must hide it again, because a recycled view may still have it
				// visible.
				if (childPosition == 0) {
					holder.layout_tongji.setVisibility(View.VISIBLE);
					holder.tv_race_count.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate1) + " <font color='#E45050'>"+host_count+"</font> - "));
					// The rates are doubles concatenated as is, so 55.0 shows as "55.0%" and 0.0
					// (the value before it is set) shows as "0.0%".
					holder.tv_shenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate2) + " <font color='#E45050'>"+host_shenglv+"%</font>"));
					holder.tv_daqiulv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate3) + " <font color='#E45050'>"+host_daqiulv+"%</font>"));
					holder.tv_rangqiushenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate4) + " <font color='#E45050'>"+host_rangqiushenglv+"%</font>"));
				} else {
					holder.layout_tongji.setVisibility(View.GONE);
				}
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_guest_history))) {
				if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (childPosition == 0) {
					holder.layout_tongji.setVisibility(View.VISIBLE);
					holder.tv_race_count.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate1) + " <font color='#E45050'>"+guest_count+"</font> - "));
					holder.tv_shenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate2) + " <font color='#E45050'>"+guest_shenglv+"%</font>"));
					holder.tv_daqiulv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate3) + " <font color='#E45050'>"+guest_daqiulv+"%</font>"));
					holder.tv_rangqiushenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate4) + " <font color='#E45050'>"+guest_rangqiushenglv+"%</font>"));
				} else {
					holder.layout_tongji.setVisibility(View.GONE);
				}
			}

			// Counts above 99999 are shown as 99999, so the badge never exceeds five digits.
			if (model.rcn > 99999) {
				holder.tv_comment_count.setText("99999");
			} else {
				holder.tv_comment_count.setText(model.rcn + "");
			}
			// Card counts are shown only when positive. Each branch sets visibility explicitly
			// because a recycled view may carry the other state.
			if (model.race_end.host_yellowcard > 0) {
				holder.tv_hy.setVisibility(View.VISIBLE);
				holder.tv_hy.setText(model.race_end.host_yellowcard + "");
			} else {
				holder.tv_hy.setVisibility(View.GONE);
			}
			if (model.race_end.host_redcard > 0) {
				holder.tv_hr.setVisibility(View.VISIBLE);
				holder.tv_hr.setText(model.race_end.host_redcard + "");
			} else {
				holder.tv_hr.setVisibility(View.GONE);
			}
			if (model.race_end.guest_yellowcard > 0) {
				holder.tv_gy.setVisibility(View.VISIBLE);
				holder.tv_gy.setText(model.race_end.guest_yellowcard + "");
			} else {
				holder.tv_gy.setVisibility(View.GONE);
			}
			if (model.race_end.guest_redcard > 0) {
				holder.tv_gr.setVisibility(View.VISIBLE);
				holder.tv_gr.setText(model.race_end.guest_redcard + "");
			} else {
				holder.tv_gr.setVisibility(View.GONE);
			}
			// Keeps the first 16 characters of race_time. A shorter string throws
			// StringIndexOutOfBoundsException.
			holder.tv_time.setText(model.race_time.substring(0, 16));
			holder.tv_chupan.setText(chu + "： " + MarketUtils
							.JiSuanPankou_1(model.rangfen_handicap) + " / "
							+ MarketUtils.JiSuanPankou(model.daxiao_handicap)
							+ " / " + MarketUtils.JiSuanPankou(model.corner_handicap));

			// Only is_faved == 1 shows the active star. Any other value shows the normal one.
			if (model.is_faved == 1) {
				holder.img_stat.setImageResource(R.drawable.star_activity);
			} else {
				holder.img_stat.setImageResource(R.drawable.star_normal);
			}
			holder.img_stat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null or empty token sends the user to the login screen with a "from" extra
					// naming this activity. No favourite call is made.
					if (token == null || token.equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, Activity_Login.class);
						intent.putExtra("from", "Activity_RaceInfo_New_1");
						startActivity(intent);
					} else {
						// Records which group the tapped row belongs to before the request is
						// sent. Any is_faved value other than 0 or 1 triggers neither call.
						favState = 2;
						groupIndex = groupPosition;
						if (model.is_faved == 0) {
							Fav(model.id);
						} else if (model.is_faved == 1) {
							UnFav(model.id);
						}
					}
				}
			});
			// The view may be recycled, so the old timeline is cleared first. Without this, each
			// rebind would stack another timeline into the layout.
			holder.layout_shijianzhou.removeAllViewsInLayout();
			holder.layout_shijianzhou.addView(MarketUtils.DrawTimeBase_1(
					context, model.eventsgraphInfo));
			return convertView;
		}
		public ExpandableAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A new group view is inflated on every call and convertView is not reused.
			convertView = _mInflater.inflate(R.layout.item_group_lishi, null);

			TextView tv_group=(TextView)convertView.findViewById(R.id.tv_group);
			tv_group.setText(groupVec.get(groupPosition));
			
			RelativeLayout layout=(RelativeLayout)convertView.findViewById(R.id.layout);
			layout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					// The action is chosen by comparing the group title with string resources, so
					// titles in groupVec must come from these same resources; a title matching
					// none does nothing on click.
					if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_host_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team.class);
						intent.putExtra("teamName", raceViewInfo.hostTeamInfo.name);
						intent.putExtra("teamId", raceViewInfo.hostTeamInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_guest_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team.class);
						intent.putExtra("teamName", raceViewInfo.guestTeamInfo.name);
						intent.putExtra("teamId", raceViewInfo.guestTeamInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_league_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", raceViewInfo.leaguesInfo.name);
						intent.putExtra("league_id", raceViewInfo.leaguesInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_fight_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team_Fight.class);
						intent.putExtra("host_id", raceViewInfo.hostTeamInfo.id);
						intent.putExtra("host_name", raceViewInfo.hostTeamInfo.name);
						intent.putExtra("guest_id", raceViewInfo.guestTeamInfo.id);
						intent.putExtra("guest_name", raceViewInfo.guestTeamInfo.name);
						startActivity(intent);
					}
				}
			});
			
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
		/**
		 * Lists comments from commentInfoVec with ad rows placed at the positions given by each
		 * ad's order_id.
		 */
	// Binds the rows of the comment list: comments with their replies, betting tips and ads.
	/**
	 * 评论列表适配器
	 *
	 */
		public class CommentAdapter extends SwipeRecyclerViewAdapter {


		     
			// item的type
			private static final int TYPE_FOOTER = 1; // 底部
			protected static final int TYPE_ITEM_1 = 10; // 列表
			protected static final int TYPE_ITEM_2 = 11; // 列表
			protected static final int TYPE_ITEM_3 = 12; // 广告
			private static final int TYPE_NULL = -1; // 空

		private Context context = Activity_RaceInfo_New_1.this;
			
			private Vector<PictureInfo> ad_vector;	
		/**
		 * Scratch text reused for the main comment, the quoted reply and the quoted reply's reply;
		 * it is reset before each use.
		 */
			private String show_time = "";
			public CommentAdapter( Vector<PictureInfo> ad_vector) {
				this.context = Activity_RaceInfo_New_1.this;
				
				this.ad_vector=ad_vector;
			}

			@Override
			public int GetItemCount() {
				// A null or empty ad list adds no rows, so the count is then the comment count
				// alone.
				if(ad_vector!=null && ad_vector.size()>0){
					return commentInfoVec.size() + ad_vector.size();	
				}else{
				    return commentInfoVec.size();
				}	
			}

			@Override
			public int getItemViewType(int position) {
				// The last position never holds a comment: it is the footer when isFullScreen is
				// set, otherwise an empty placeholder row.
				if (!isFullScreen && position + 1 == getItemCount()) {
					return TYPE_NULL;
				} else if (isFullScreen && position + 1 == getItemCount()) {
					return TYPE_FOOTER;
				} else {
					if(ad_vector!=null && ad_vector.size()>0){
						 boolean is_ad=false;
						 // A row is an ad when its position equals some ad's order_id, so order_id
						 // is read as an adapter position, not a comment index.
						 for(int i=0;i<ad_vector.size();i++){
							 if(position==ad_vector.get(i).order_id){
								 is_ad=true;
								 break;
							 }
						 }
						 if(is_ad){
							 return TYPE_ITEM_3; 
						 }else{
							//换一下类型 
					     int count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					     // The ad count from MarketUtils is subtracted to map the position back
					     // into commentInfoVec; for example, position 6 with a count of 2 reads
					     // comment 4.
					     CommentInfo commentInfo = commentInfoVec.get(position - count);
					     // Comments with type_id 1 or 2 use the gunqiu layout; every other type_id
					     // uses the plain comment layout.
					     if (commentInfo.type_id == 1 || commentInfo.type_id == 2) {
						 return TYPE_ITEM_2;
					     }else {
						 return TYPE_ITEM_1;
					     }
						 }
					}else{
			         //换一下类型 
					CommentInfo commentInfo = commentInfoVec.get(position);
					if (commentInfo.type_id == 1 || commentInfo.type_id == 2) {
						return TYPE_ITEM_2;
					} else {
						return TYPE_ITEM_1;
					}	
				}}
			}

			@Override
			public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
					int viewType) {

				// 底部
				if (viewType == TYPE_FOOTER) {
					View foot_view = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.refresh_footer, null);
					foot_view.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));	
					// The footer holder is kept in footerHolder as well as returned.
					footerHolder = new FooterViewHolder(foot_view);
					return footerHolder;
				} else if (viewType == TYPE_NULL) {
					return new NullViewHolder(new TextView(parent.getContext()));
				} else if (viewType == TYPE_ITEM_1) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_comment, null);
					// The view is inflated without a parent, so its layout params are set here to
					// fill the width.
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					return new ItemViewHolder(itemView);
				} else if (viewType == TYPE_ITEM_2) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_comment_gunqiu, null);
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					return new ItemViewHolder_gunqiu(itemView);
				}else if (viewType == TYPE_ITEM_3) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_ad, null);
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT)); 
					return new ItemViewHolder_ad(itemView);
				}

				// An unknown view type yields no holder.
				return null;
			}
			
			

		/**
		 * Holder for a single ad image row placed among the comment rows.
		 */
		/**
		 * 广告视图持有者
		 *
		 * @ClassName: ItemViewHolder_ad
		 *
		 */
			public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
			public ImageView img_ad; // 广告图像
               
			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
				public ItemViewHolder_ad(View itemView) {
					super(itemView);
					img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
				}
			}

		/**
		 * Dispatches on the holder type: footer, plain comment, betting tip
		 * (ItemViewHolder_gunqiu) or ad. Holders are recycled, so every branch sets each view's
		 * visibility and text again rather than relying on earlier state.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder ;
				// Once every comment counted in total_comment is loaded, the footer spinner is
				// hidden for good. Otherwise it only rotates while visible and while isComplete is
				// false.
				if(Activity_RaceInfo_New_1.this.commentInfoVec.size() >= Activity_RaceInfo_New_1.this.total_comment) {
					footerHolder.footerRiv.setVisibility(View.GONE);
				} else {
					if(footerHolder.footerRiv.getVisibility() == View.VISIBLE) {
						if(!isComplete)
							footerHolder.footerRiv.startRotate();
					}
				}
			} else if (holder instanceof ItemViewHolder) {
				CommentInfo tempModel = null;
				if(ad_vector != null && ad_vector.size() > 0) {
					// Ad rows share adapter positions with comments, so the ads before this
					// position are subtracted to get the comment index. For example, if two ad
					// rows come before position 6, the row shows commentInfoVec[4]. With no ads,
					// position is the index directly.
					int before_ad_count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position -  before_ad_count);
				} else {
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position);
				}
				// When photo_url is empty, no image is loaded, and the head view keeps whatever it
				// already shows.
				if(!TextUtils.isEmpty(tempModel.photo_url)) {
						Picasso.with(context).load(tempModel.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform())
								.into(((ItemViewHolder)holder).img_userhead);
				}
				final CommentInfo tempModel1 = tempModel;
				((ItemViewHolder)holder).img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opening another user's page requires a login; a null or empty token
						// sends the user to the login screen instead, tagged with this activity as
						// its origin.
						if(token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceInfo_New_1");
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", tempModel1.user_id);
							startActivity(intent);
						}	
					}
				});
				((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);
				((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Types 0 and 6 may open the operate dialog for any author. For one's own
						// comment, mode 2 opens only while the race is not closed. For other
						// users' comments, mode 3 opens on a closed race and mode 1 otherwise. For
						// any other type, only other users' comments open a dialog, always in mode
						// 3.
						if(tempModel1.type_id == 0 || tempModel1.type_id == 6){
							if(tempModel1.user_id == sp.getInt("user_id", 0)){
								if(Activity_RaceInfo_New_1.this.raceViewInfo.is_closed != 1) {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 2, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								}
							} else {
								if(Activity_RaceInfo_New_1.this.raceViewInfo.is_closed == 1) {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 3, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 1, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							if(tempModel1.user_id != sp.getInt("user_id", 0)){
								Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
										Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 3, tempModel1, "", 1);
								builder.setCannel(true);
								builder.create().show();
							}
						}
					}
				});

				((ItemViewHolder)holder).tv_name.setText(tempModel.username);
				((ItemViewHolder)holder).layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.level));
				// Only level 30 shows the extra max-level badge.
				if(tempModel.level == 30)
					((ItemViewHolder)holder).img_level_max.setVisibility(View.VISIBLE);
				else 
					((ItemViewHolder)holder).img_level_max.setVisibility(View.GONE);
				((ItemViewHolder)holder).tv_user_level.setText("Lv." + tempModel.level);
				// The typeface is loaded from assets on every bind of this row.
				Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
				((ItemViewHolder)holder).tv_user_level.setTypeface(font);
				// The ranking label appears only when bangdan_type is non-empty and bangdan_order
				// is non-zero. bangdan_type must be non-null, since equals is called on it.
				if(!tempModel.bangdan_type.equals("") && tempModel.bangdan_order != 0) {
					((ItemViewHolder)holder).tv_bangdan.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_bangdan.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
							tempModel.bangdan_type, tempModel.bangdan_order, tempModel.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(tempModel.bangdan_type)) 
						((ItemViewHolder)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					else 
						((ItemViewHolder)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					((ItemViewHolder)holder).tv_bangdan.setVisibility(View.GONE);
				}
				// User id 5 alone gets the yinglilv_zheng colour for the name; every other id uses
				// yinglilv_fu.
				if(tempModel.user_id == 5) {
					((ItemViewHolder)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					((ItemViewHolder)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}			
				((ItemViewHolder)holder).tv_floor.setText(context.getResources().getString(R.string.comments_count_level) + " " + tempModel.floor);
				// add_time must use this same "yyyy/MM/dd HH:mm:ss" layout, because the date part
				// (chars 0 to 10) is compared as text. On the same day only "HH:mm" (chars 11 to
				// 16) is shown; otherwise "MM/dd HH:mm" (chars 5 to 16). An add_time shorter than
				// 16 characters throws.
				String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				show_time = "";
				if(now.substring(0,10).equals(tempModel.add_time.substring(0, 10)))
					show_time = tempModel.add_time.substring(11,16);
				else 
					show_time = tempModel.add_time.substring(5,16);

				// The branches below read temp_race_status and temp_race_score immediately after
				// this call with this comment's score and status; another bind in between would
				// mix values from different comments.
				GetRaceInfo(tempModel.race_score, tempModel.race_status);
				// Possible time lines: no status and no score gives the time alone. A score with
				// no status gives "time (score)". The sai_hou status shows the status only, even
				// when a score exists. Any other status shows "(status, score)", or just
				// "(status)" when the score is empty.
				if(temp_race_status.equals("") && temp_race_score.equals("")) {
					((ItemViewHolder)holder).tv_time.setText(show_time);
				}
				else if(temp_race_status.equals("")) {
					((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_score + ")");
				}
				else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
					((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
				}
				else {
					if(temp_race_score.equals("")) 
						((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
					else
						((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
				}
				// Type 6 renders a view from GetLaBaView instead of text. The layout is emptied
				// first so a recycled holder does not stack views from an earlier row.
				if(tempModel.type_id == 6) {
					((ItemViewHolder)holder).tv_comment.setVisibility(View.GONE);
					((ItemViewHolder)holder).layout_hongbao.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).layout_hongbao.removeAllViewsInLayout();
					((ItemViewHolder)holder).layout_hongbao.addView(MarketUtils.GetLaBaView(context, tempModel));
				} else {
					((ItemViewHolder)holder).tv_comment.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).layout_hongbao.setVisibility(View.GONE);
					// The raw comment is HTML-escaped before markup is added, so only the font and
					// link tags inserted below reach Html.fromHtml as tags.
					String temp_comment = TextUtils.htmlEncode(tempModel.comment);
					if(tempModel.at_userVec != null && tempModel.at_userVec.size() > 0){
						for(int m = 0; m < tempModel.at_userVec.size(); m ++)
						{
							FollowerInfo user = tempModel.at_userVec.get(m);
							// The username is escaped the same way, so the mention matches the
							// escaped comment text even when the name holds characters such as &
							// or <.
							String mention = "@" + TextUtils.htmlEncode(user.username);
							if(temp_comment.indexOf(mention) >= 0 ) 
							{
								// replace colours every occurrence of the mention, not just the
								// first.
								temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
							}
						}
					}
					// Only the first "[url]" and the first "[/url]" positions decide whether there is a
					// link; each marked link then opens its own href. A "[/url]" at index 0 does not
					// count as a link.
					int start_index = temp_comment.indexOf("[url]");
					int end_index = temp_comment.indexOf("[/url]");
					if(start_index >= 0 && end_index > 0)
					{
						// "[url]" is 5 characters long, so start_index + 5 is where the link text
						// begins.
						String link = temp_comment.substring(start_index + 5, end_index);
						temp_comment = temp_comment.replaceAll("(?s)\\[url\\](.*?)\\[/url\\]", "<a href='$1'>$1</a>");
						((ItemViewHolder)holder).tv_comment.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
						((ItemViewHolder)holder).tv_comment.setMovementMethod(LinkMovementMethod.getInstance());
					}
					else 
						((ItemViewHolder)holder).tv_comment.setText(Html.fromHtml(temp_comment));
					// A blocked comment overrides any text set above.
					if(tempModel.is_blocked == 1) 
						((ItemViewHolder) holder).tv_comment.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
				}
				// A reply_to value above 0 shows the quoted parent comment. reply_commentInfo must
				// be non-null in that case, since its fields are read without a check.
				if(tempModel.reply_to > 0) {
					((ItemViewHolder)holder).layout_comment.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_name_reply.setText(tempModel.reply_commentInfo.username);
					((ItemViewHolder)holder).layout_user_level_reply.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.reply_commentInfo.level));
					if(tempModel.reply_commentInfo.level == 30)
						((ItemViewHolder)holder).img_level_max_reply.setVisibility(View.VISIBLE);
					else 
						((ItemViewHolder)holder).img_level_max_reply.setVisibility(View.GONE);
					((ItemViewHolder)holder).tv_user_level_reply.setText("Lv." + tempModel.reply_commentInfo.level);
					Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
					((ItemViewHolder)holder).tv_user_level_reply.setTypeface(font1);
					if(!tempModel.reply_commentInfo.bangdan_type.equals("") && tempModel.reply_commentInfo.bangdan_order != 0) {
						((ItemViewHolder)holder).tv_bangdan_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).tv_bangdan_reply.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
								tempModel.reply_commentInfo.bangdan_type, tempModel.reply_commentInfo.bangdan_order, 
								tempModel.bangdan_is_inplay));
						if(MarketUtils.GetUserBangDanType(tempModel.reply_commentInfo.bangdan_type)) 
							((ItemViewHolder)holder).tv_bangdan_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
						else 
							((ItemViewHolder)holder).tv_bangdan_reply.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					} else {
						((ItemViewHolder)holder).tv_bangdan_reply.setVisibility(View.GONE);
					}
					if(tempModel.reply_commentInfo.user_id == 5) {
						((ItemViewHolder)holder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						((ItemViewHolder)holder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
					}
					
					// The same date rule as the main comment applies: same day shows "HH:mm",
					// other days show "MM/dd HH:mm".
					show_time = "";
					if(now.substring(0,10).equals(tempModel.reply_commentInfo.add_time.substring(0, 10)))
						show_time = tempModel.reply_commentInfo.add_time.substring(11,16);
					else 
						show_time = tempModel.reply_commentInfo.add_time.substring(5,16);

					// This must come right before the checks below, because it supplies the quoted
					// comment's status and score through the shared fields.
					GetRaceInfo(tempModel.reply_commentInfo.race_score, tempModel.reply_commentInfo.race_status);
					if(temp_race_status.equals("") && temp_race_score.equals("")) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time);
					}
					else if(temp_race_status.equals("")) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_score + ")");
					}
					else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ")");
					}
					else {
						if(temp_race_score.equals(""))
							((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ")");
						else 
							((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
					}
					if(tempModel.reply_commentInfo.type_id == 6) {
						((ItemViewHolder)holder).tv_comment_reply.setVisibility(View.GONE);
						((ItemViewHolder)holder).layout_hongbao_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).layout_hongbao_reply.removeAllViewsInLayout();
						((ItemViewHolder)holder).layout_hongbao_reply.addView(MarketUtils.GetLaBaView(
								context, tempModel.reply_commentInfo));
					} else {
						((ItemViewHolder)holder).tv_comment_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).layout_hongbao_reply.setVisibility(View.GONE);
						// Deleted and blocked quoted comments both replace the body with a grey
						// notice instead of the text.
						if(tempModel.reply_commentInfo.is_deleted == 1)
							((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
						else if(tempModel.reply_commentInfo.is_blocked == 1)
							((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
						else {
							// The same escaping, mention and link steps as the main comment are
							// applied to the quoted comment.
							String temp_comment = TextUtils.htmlEncode(tempModel.reply_commentInfo.comment);
							if(tempModel.reply_commentInfo.at_userVec != null && tempModel.reply_commentInfo.at_userVec.size() > 0){
								for(int m = 0; m < tempModel.reply_commentInfo.at_userVec.size(); m ++)
								{
									FollowerInfo user = tempModel.reply_commentInfo.at_userVec.get(m);
									String mention = "@" + TextUtils.htmlEncode(user.username);
									if(temp_comment.indexOf(mention) >= 0 ) 
									{
										temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
									}
								}
							}
							int start_index = temp_comment.indexOf("[url]");
							int end_index = temp_comment.indexOf("[/url]");
							if(start_index >= 0 && end_index > 0)
							{
								String link = temp_comment.substring(start_index + 5, end_index);
								temp_comment = temp_comment.replaceAll("(?s)\\[url\\](.*?)\\[/url\\]", "<a href='$1'>$1</a>");
								((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
								((ItemViewHolder)holder).tv_comment_reply.setMovementMethod(LinkMovementMethod.getInstance());
							} else 
								((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml(temp_comment));
						}
					}
					// Quoting stops two levels deep. reply_reply_commentInfo is read only when the
					// quoted comment itself replies to another, and it must be non-null then.
					if(tempModel.reply_commentInfo.reply_to > 0) {
						((ItemViewHolder)holder).layout_comment_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).tv_name_reply_reply.setText(tempModel.reply_reply_commentInfo.username);
						((ItemViewHolder)holder).layout_user_level_reply_reply.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.reply_reply_commentInfo.level));
						if(tempModel.reply_reply_commentInfo.level == 30)
							((ItemViewHolder)holder).img_level_max_reply_reply.setVisibility(View.VISIBLE);
						else 
							((ItemViewHolder)holder).img_level_max_reply_reply.setVisibility(View.GONE);
						((ItemViewHolder)holder).tv_user_level_reply_reply.setText("Lv." + tempModel.reply_reply_commentInfo.level);
						Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
						((ItemViewHolder)holder).tv_user_level_reply_reply.setTypeface(font2);
						if(!tempModel.reply_reply_commentInfo.bangdan_type.equals("") && tempModel.reply_reply_commentInfo.bangdan_order != 0) {
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
									tempModel.reply_reply_commentInfo.bangdan_type, tempModel.reply_reply_commentInfo.bangdan_order, 
									tempModel.bangdan_is_inplay));
							if(MarketUtils.GetUserBangDanType(tempModel.reply_reply_commentInfo.bangdan_type)) 
								((ItemViewHolder)holder).tv_bangdan_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
							else 
								((ItemViewHolder)holder).tv_bangdan_reply_reply.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
						} else {
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setVisibility(View.GONE);
						}
						if(tempModel.reply_reply_commentInfo.user_id == 5) {
							((ItemViewHolder)holder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
						} else {
							((ItemViewHolder)holder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
						}

						show_time = "";
						if(now.substring(0,10).equals(tempModel.reply_reply_commentInfo.add_time.substring(0, 10)))
							show_time = tempModel.reply_reply_commentInfo.add_time.substring(11,16);
						else 
							show_time = tempModel.reply_reply_commentInfo.add_time.substring(5,16);

						GetRaceInfo(tempModel.reply_reply_commentInfo.race_score, tempModel.reply_reply_commentInfo.race_status);
						if(temp_race_status.equals("") && temp_race_score.equals("")) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time);
						}
						else if(temp_race_status.equals("")) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_score + ")");
						}
						else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ")");
						}
						else {
							if(temp_race_score.equals("")) 
								((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ")");
							else
								((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
						}
						if(tempModel.reply_reply_commentInfo.type_id == 6) {
							((ItemViewHolder)holder).tv_comment_reply_reply.setVisibility(View.GONE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.removeAllViewsInLayout();
							((ItemViewHolder)holder).layout_hongbao_reply_reply.addView(MarketUtils.GetLaBaView(
									context, tempModel.reply_reply_commentInfo));
						} else {
							((ItemViewHolder)holder).tv_comment_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.setVisibility(View.GONE);
							if(tempModel.reply_reply_commentInfo.is_deleted == 1)
								((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
							else if(tempModel.reply_reply_commentInfo.is_blocked == 1)
								((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
							else {
								String temp_comment = TextUtils.htmlEncode(tempModel.reply_reply_commentInfo.comment);
								if(tempModel.reply_reply_commentInfo.at_userVec != null && tempModel.reply_reply_commentInfo.at_userVec.size() > 0){
									for(int m = 0; m < tempModel.reply_reply_commentInfo.at_userVec.size(); m ++)
									{
										FollowerInfo user = tempModel.reply_reply_commentInfo.at_userVec.get(m);
										String mention = "@" + TextUtils.htmlEncode(user.username);
										if(temp_comment.indexOf(mention) >= 0 ) 
										{
											temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
										}
									}
								}
								int start_index = temp_comment.indexOf("[url]");
								int end_index = temp_comment.indexOf("[/url]");
								if(start_index >= 0 && end_index > 0)
								{
									String link = temp_comment.substring(start_index + 5, end_index);
									temp_comment = temp_comment.replaceAll("(?s)\\[url\\](.*?)\\[/url\\]", "<a href='$1'>$1</a>");
									((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
									((ItemViewHolder)holder).tv_comment_reply_reply.setMovementMethod(LinkMovementMethod.getInstance());
								} else 
									((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml(temp_comment));
							}
						}
					} else {
						((ItemViewHolder)holder).layout_comment_reply.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder)holder).layout_comment.setVisibility(View.GONE);
				}
				((ItemViewHolder)holder).img_reply.setVisibility(View.GONE);
			} else if(holder instanceof ItemViewHolder_gunqiu) {
				// Betting-tip rows share the comment list with plain comments, so the same ad
				// offset applies to them.
				CommentInfo tempModel = null;
				if(ad_vector != null && ad_vector.size() > 0){
					int before_ad_count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position -  before_ad_count);
				} else {
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position);
				}
				if(!TextUtils.isEmpty(tempModel.photo_url)) {
					Picasso.with(context).load(tempModel.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform())
					.into(((ItemViewHolder_gunqiu)holder).img_userhead);
				}
				final CommentInfo tempModel1 = tempModel;
				((ItemViewHolder_gunqiu)holder).img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceInfo_New_1");
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", tempModel1.user_id);
							startActivity(intent);
						}	
					}
				});
				((ItemViewHolder_gunqiu)holder).tv_name.setText(tempModel.username);
				((ItemViewHolder_gunqiu)holder).layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.level));
				if(tempModel.level == 30)
					((ItemViewHolder_gunqiu)holder).img_level_max.setVisibility(View.VISIBLE);
				else 
					((ItemViewHolder_gunqiu)holder).img_level_max.setVisibility(View.GONE);
				((ItemViewHolder_gunqiu)holder).tv_user_level.setText("Lv." + tempModel.level);
				Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
				((ItemViewHolder_gunqiu)holder).tv_user_level.setTypeface(font);
				if(!tempModel.bangdan_type.equals("") && tempModel.bangdan_order != 0) {
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setVisibility(View.VISIBLE);
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
							tempModel.bangdan_type, tempModel.bangdan_order, tempModel.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(tempModel.bangdan_type)) 
						((ItemViewHolder_gunqiu)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					else 
						((ItemViewHolder_gunqiu)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setVisibility(View.GONE);
				}
				if(tempModel.user_id == 5) {
					((ItemViewHolder_gunqiu)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					((ItemViewHolder_gunqiu)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}			
				((ItemViewHolder_gunqiu)holder).tv_floor.setText(context.getResources().getString(R.string.comments_count_level) + " " + tempModel.floor);
				String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				show_time = "";
				if(now.substring(0,10).equals(tempModel.add_time.substring(0, 10)))
					show_time = tempModel.add_time.substring(11,16);
				else 
					show_time = tempModel.add_time.substring(5,16);

				GetRaceInfo(tempModel.race_score, tempModel.race_status);
				if(temp_race_status.equals("") && temp_race_score.equals("")) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time);
				}
				else if(temp_race_status.equals("")) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_score + ")");
				}
				else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
				}
				else {
					if(temp_race_score.equals("")) 
						((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
					else
						((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
				}
				
				// The written reason shows only when the viewer may see the tip and the reason is
				// non-empty.
				if(tempModel.jingcaiInfo.can_view_jingcai == 1) {
					if(tempModel.jingcaiInfo.reason != null && !tempModel.jingcaiInfo.reason.equals("")) {
						((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.VISIBLE);
						((ItemViewHolder_gunqiu)holder).tv_comment.setText(tempModel.jingcaiInfo.reason);
					} else {
						((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.GONE);
				}
				// The half-time types reuse the full-time icons. A type not listed here leaves
				// tv_type and img_type as the recycled holder had them.
				if(tempModel.jingcaiInfo.type.equals("rangfen")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				} else if(tempModel.jingcaiInfo.type.equals("daxiao")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if(tempModel.jingcaiInfo.type.equals("corner")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.corner));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
				} else if(tempModel.jingcaiInfo.type.equals("win_lose")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
				} else if(tempModel.jingcaiInfo.type.equals("half_rangfen")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				} else if(tempModel.jingcaiInfo.type.equals("half_daxiao")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if(tempModel.jingcaiInfo.type.equals("half_corner")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
				} else if(tempModel.jingcaiInfo.type.equals("half_win_lose")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
				}
				((ItemViewHolder_gunqiu)holder).tv_point.setText("" + tempModel.jingcaiInfo.yazhu_coin);
				// jieguo is compared as text. "-100" clears the result and leaves the colour as it
				// was. "-10" and "-5" use colour 1, "5" and "10" use colour 2, and "-50" and "0"
				// use colour 3. Any other value leaves the view unchanged.
				if(tempModel.jingcaiInfo.jieguo.equals("-100")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText("");
				}else if(tempModel.jingcaiInfo.jieguo.equals("-50")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(tempModel.jingcaiInfo.jieguo.equals("-10")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(tempModel.jingcaiInfo.jieguo.equals("-5")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(tempModel.jingcaiInfo.jieguo.equals("0")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(tempModel.jingcaiInfo.jieguo.equals("5")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
				}else if(tempModel.jingcaiInfo.jieguo.equals("10")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
				}
				
				// A fee of 0 means the tip is free, so the charge line is hidden.
				if(tempModel.jingcaiInfo.shoufei_coin == 0) {
					((ItemViewHolder_gunqiu) holder).layout_charge.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_gunqiu) holder).layout_charge.setVisibility(View.VISIBLE);
					((ItemViewHolder_gunqiu) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + tempModel.jingcaiInfo.shoufei_coin + " " + context.getResources().getString(R.string.qiubi) + "</font>"));
				}
				boolean can_show = true;
				// The tip content is visible when it is free or when can_view_jingcai is 1;
				// otherwise the tip is shown as needing payment.
				if(tempModel.jingcaiInfo.shoufei_coin == 0 || tempModel.jingcaiInfo.can_view_jingcai == 1) {
					can_show = true;
				} else {
					can_show = false;
				}
				if(can_show) {
					String peilv = tempModel.jingcaiInfo.peilv_all;
					// split takes a regex, so the pipe is escaped. For "0.95|0.85", "gt" shows
					// 0.95 and "lt" shows 0.85. The win/lose types read three entries, in the
					// order gt, eq, lt.
					String peilv_array[] = peilv.split("\\|");
					String temp_str = "";
					if(tempModel.jingcaiInfo.type.equals("rangfen") || tempModel.jingcaiInfo.type.equals("half_rangfen")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str =  context.getResources().getString(R.string.race_host) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							// Only the guest side of a handicap passes pankou through CheckPankou;
							// the host side and the over/under lines show pankou as stored.
							temp_str = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(tempModel.jingcaiInfo.pankou) + " (" + peilv_array[1] + ")";
						} else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("daxiao") || tempModel.jingcaiInfo.type.equals("half_daxiao")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.race_big) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.race_small) + " " + tempModel.jingcaiInfo.pankou + " (" +peilv_array[1] + ")";
						}else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("corner") || tempModel.jingcaiInfo.type.equals("half_corner")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.race_big) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.race_small) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[1] + ")";
						} else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("win_lose")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("eq")) {
							temp_str = context.getResources().getString(R.string.race_ping) + "(" + peilv_array[1] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_array[2] + ")";
						} else {
							temp_str = "";
						}
					} else if(tempModel.jingcaiInfo.type.equals("half_win_lose")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("eq")) {
							temp_str = context.getResources().getString(R.string.race_ping) + "(" + peilv_array[1] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_array[2] + ")";
						} else {
							temp_str = "";
						}
					}
					((ItemViewHolder_gunqiu) holder).tv_neirong.setText(temp_str);
				} else {
					// With is_hide_type set to 1, even the bet type is replaced by the need-charge
					// label and icon.
					if(tempModel.jingcaiInfo.is_hide_type == 1) {
						((ItemViewHolder_gunqiu) holder).tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
						((ItemViewHolder_gunqiu) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);
					}
					((ItemViewHolder_gunqiu) holder).tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
				}
				
				((ItemViewHolder_gunqiu) holder).layout_gunqiu.setVisibility(View.GONE);
				// The analysis icon marks a tip that has a reason the viewer cannot yet see.
				if(tempModel.jingcaiInfo.can_view_jingcai == 0 && tempModel.jingcaiInfo.reason != null && !tempModel.jingcaiInfo.reason.equals("")) {
					((ItemViewHolder_gunqiu) holder).img_fenxi.setVisibility(View.VISIBLE);
				} else {
					((ItemViewHolder_gunqiu) holder).img_fenxi.setVisibility(View.GONE);
				}
				
				final CommentInfo tempModel_jc = tempModel;
				((ItemViewHolder_gunqiu) holder).layout_jingcai_content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Free tips and tips already viewable open the detail screen. Otherwise, a
						// viewer who is not logged in goes to login, and a logged-in viewer gets a
						// purchase confirmation. race_time must be at least 16 characters long for
						// the substring call.
						if(tempModel_jc.jingcaiInfo.shoufei_coin == 0) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
							intent.putExtra("from", "");
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", tempModel_jc.jingcaiInfo);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							if(tempModel_jc.jingcaiInfo.can_view_jingcai == 1) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
								intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
								intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
								intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
								intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
								intent.putExtra("from", "");
								Bundle bundle = new Bundle();
								bundle.putSerializable("jingcaiInfo", tempModel_jc.jingcaiInfo);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								if(token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(context, Activity_Login.class);
									intent.putExtra("from", "Activity_RaceInfo_New_1");
									startActivity(intent);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
									builder.setCannel(true);				
									// The format string receives shoufei_coin as its argument, so
									// the tip's price appears in the confirmation message.
									builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), tempModel_jc.jingcaiInfo.shoufei_coin));
									builder.setNegativeButton(context.getResources().getString(R.string.cancel),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
									builder.setPositiveButton(context.getResources().getString(R.string.done),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											//go to buy
											BuyJingCai(tempModel_jc.jingcaiInfo);
											// The dialog closes only after BuyJingCai has been
											// called with this tip.
											dialog.dismiss();
										}
									});
									builder.create().show();
								}			
							}
						}
					}
				});
			} else if (holder instanceof ItemViewHolder_ad) {
				String pic = "";
				String url = "";
				int open_in_app = 0;
				String title = "";
				// The ad is found by matching order_id to the adapter position; the first match
				// wins. With no match, pic stays empty and the row is hidden.
				if(ad_vector != null && ad_vector.size() > 0) {
					for(int i = 0; i < ad_vector.size(); i++) {
						PictureInfo pictureInfo = ad_vector.get(i);
						if(pictureInfo.order_id == position) {
							pic = pictureInfo.pic;
							url = pictureInfo.url;
							open_in_app = pictureInfo.open_in_app;
							title = pictureInfo.title;
							break;
						}
					}
			    }
				// Ads are shown only when a picture exists and is_vip is 0 or below; VIP users
				// never see the image.
				if(!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
					Picasso.with(Activity_RaceInfo_New_1.this).load(pic).placeholder(R.drawable.ad_default).into(((ItemViewHolder_ad)holder).img_ad);
					final String comment_url = url;
					final int comment_open_in_app = open_in_app; 
					final String comment_title = title;
					((ItemViewHolder_ad)holder).img_ad.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// An ad with an empty url shows its image but does nothing when
							// tapped.
							if(!comment_url.equals(""))
							{
								MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, comment_open_in_app, comment_url, comment_title);
							}
						}
						
					});
				} else {
					((ItemViewHolder_ad)holder).img_ad.setVisibility(View.GONE);
					
				}
			}
		}

		/**
		 * 滚球竞猜条目视图持有者
		 *
		 *
		 */
		public class ItemViewHolder_gunqiu extends RecyclerView.ViewHolder {
			public ImageView img_userhead; 		// 用户头像
			public TextView tv_name; 			// 用户名
			public TextView tv_time; 			// 时间
			public ImageView img_reply; 		// 回复图标
			public TextView tv_comment; 		// 评论内容
			public TextView tv_floor; 			// 楼号
			public TextView tv_bangdan; 		// 用户等级榜单
			public ImageView img_type; 			// 类型
			public TextView tv_type;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public TextView tv_gunqiu; 			// 滚球类型
			public RelativeLayout layout_jingcai_content; // 竞猜条目布局
			public ImageView img_fenxi; 		// 比赛分析
			public LinearLayout layout_user_level; // 用户等级布局
			public ImageView img_level_max; 	// 用户最大等级图标
			public TextView tv_user_level; 		// 用户等级显示
			public LinearLayout layout_charge; 	// 充值
			public LinearLayout layout_gunqiu; 	// 滚球布局
			public TextView tv_point; 			// 积分

			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
			public ItemViewHolder_gunqiu(final View v) {
				// Each id is looked up once here so binding code only touches the cached fields.
				// An id missing from the inflated layout leaves its field null.
				super(v);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
				tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
				tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				img_type = (ImageView) itemView.findViewById(R.id.img_type);
				tv_type = (TextView) itemView.findViewById(R.id.tv_type);
				tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
				tv_gunqiu = (TextView) itemView.findViewById(R.id.tv_gunqiu);
				layout_jingcai_content = (RelativeLayout) itemView.findViewById(R.id.layout_jingcai_content);
				img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
				layout_user_level = (LinearLayout) itemView.findViewById(R.id.layout_user_level);
				img_level_max = (ImageView) itemView.findViewById(R.id.img_level_max);
				tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
				layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
				layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
				tv_point = (TextView) itemView.findViewById(R.id.tv_point);
			}
		}

		/**
		 * 条目视图持有者
		 *
		 * @ClassName: ItemViewHolder
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item; // 条目布局
			public ImageView img_userhead; // 用户头像
			public ImageView img_uservip; // vip等级图标
			public TextView tv_name; // 用户名
			public TextView tv_time; // 发评论时间
			public ImageView img_reply; // 回复
			public TextView tv_floor; // 楼号
			public TextView tv_comment; // 评论内容
			public LinearLayout layout_comment; // 评论布局
			public TextView tv_name_reply; // 回复用户名
			public TextView tv_time_reply; // 回复时间
			public TextView tv_comment_reply; // 回复内容
			public LinearLayout layout_comment_reply; // 回复布局
			public TextView tv_name_reply_reply; // 回复的回复用户名
			public TextView tv_time_reply_reply; // 回复的回复时间
			public TextView tv_comment_reply_reply; // 回复的回复内容
			public TextView tv_bangdan; // 评论时用户等级名
			public TextView tv_bangdan_reply; // 回复时用户等级名
			public TextView tv_bangdan_reply_reply; // 回复的回复用户等级名

			public LinearLayout layout_user_level; // 用户等级布局
			public ImageView img_level_max; // 评论时用户等级图标
			public TextView tv_user_level; // 评论时用户等级

			public LinearLayout layout_user_level_reply; // 回复时用户等级布局
			public ImageView img_level_max_reply; // 回复时用户等级图标
			public TextView tv_user_level_reply; // 回复时用户等级

			public LinearLayout layout_user_level_reply_reply; // 回复的回复用户等级布局
			public ImageView img_level_max_reply_reply; // 回复的回复用户等级图标
			public TextView tv_user_level_reply_reply; // 回复的回复用户等级

			public LinearLayout layout_hongbao; // 红包
			public LinearLayout layout_hongbao_reply; // 回复红包
			public LinearLayout layout_hongbao_reply_reply; // 回复的回复红包

			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
			public ItemViewHolder(final View v) {
				// All three comment levels (comment, reply, reply to a reply) are cached up front,
				// so one holder can bind any depth without further lookups.
				super(v);
				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
				tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
				tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
				layout_comment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
				tv_name_reply = (TextView) itemView.findViewById(R.id.tv_name_reply);
				tv_time_reply = (TextView) itemView.findViewById(R.id.tv_time_reply);
				tv_comment_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply);
				layout_comment_reply = (LinearLayout) itemView.findViewById(R.id.layout_comment_reply);
				tv_name_reply_reply = (TextView) itemView.findViewById(R.id.tv_name_reply_reply);
				tv_time_reply_reply = (TextView) itemView.findViewById(R.id.tv_time_reply_reply);
				tv_comment_reply_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply_reply);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				tv_bangdan_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply);
				tv_bangdan_reply_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply_reply);
				layout_user_level = (LinearLayout) itemView.findViewById(R.id.layout_user_level);
				img_level_max = (ImageView) itemView.findViewById(R.id.img_level_max);
				tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
				layout_user_level_reply = (LinearLayout) itemView.findViewById(R.id.layout_user_level_reply);
				img_level_max_reply = (ImageView) itemView.findViewById(R.id.img_level_max_reply);
				tv_user_level_reply = (TextView) itemView.findViewById(R.id.tv_user_level_reply);
				layout_user_level_reply_reply = (LinearLayout) itemView.findViewById(R.id.layout_user_level_reply_reply);
				img_level_max_reply_reply = (ImageView) itemView.findViewById(R.id.img_level_max_reply_reply);
				tv_user_level_reply_reply = (TextView) itemView.findViewById(R.id.tv_user_level_reply_reply);
				layout_hongbao = (LinearLayout) itemView.findViewById(R.id.layout_hongbao);
				layout_hongbao_reply = (LinearLayout) itemView.findViewById(R.id.layout_hongbao_reply);
				layout_hongbao_reply_reply = (LinearLayout) itemView.findViewById(R.id.layout_hongbao_reply_reply);
			}
		}

			
		}

	// 百家指数详情适配器
	public class BaiJiaZhiShuDetailAdapter extends BaseAdapter
	{
		// ViewHolder
		public class myHolder {
			public LinearLayout layout_item;

			public TextView tv_1;

			public TextView tv_2;

			public TextView tv_3;

			public TextView tv_time;
		}

		/**
		 * This initial holder is replaced on every getView call, by a new one or by the one stored
		 * in the row's tag. Only the current row's holder is ever used.
		 */
		private myHolder holder = new myHolder();
		/**
		 * The vector holds one model type, chosen by index_zhishu: SPFBetSPInfo for 1,
		 * RangFenSPInfo for 2 and DaXiaoSPInfo for 3. It must be non-null, because getCount reads
		 * its size.
		 */
		private Vector dataVector;

		/**
		 * The inflater is tied to the enclosing activity. This is an inner class, so it also reads
		 * that activity's resources and its current index_zhishu.
		 */
		private LayoutInflater _mInflater = LayoutInflater
				.from(Activity_RaceInfo_New_1.this);

		/**
		 * The vector is stored by reference, not copied. Later changes to it appear once the list
		 * is refreshed.
		 */
		public BaiJiaZhiShuDetailAdapter(Vector alist) {
			dataVector = alist;
		}

		@Override
		public int getCount() {
			return dataVector.size();
		}

		@Override
		public Object getItem(int position) {
			// This returns the row index, not the model object. Callers that need the data must
			// index dataVector themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			View view = convertview;
			// Only new rows are inflated and have their views looked up. Recycled rows reuse the
			// holder kept in their tag, so the binding below must reset every property it changes
			// on any row.
			if (convertview == null) {
				view = _mInflater.inflate(R.layout.item_baijia_detail,
						null);
				holder = new myHolder();
				holder.layout_item = (LinearLayout) (view
						.findViewById(R.id.layout_item));
				holder.tv_1 = (TextView) (view
						.findViewById(R.id.tv_1));
				holder.tv_2 = (TextView) (view
						.findViewById(R.id.tv_2));
				holder.tv_3 = (TextView) (view
						.findViewById(R.id.tv_3));
				holder.tv_time = (TextView) (view
						.findViewById(R.id.tv_time));
				view.setTag(holder);
			} else {
				holder = (myHolder) view.getTag();
			}
			// Rows are striped: position 0 is white, 1 is tinted, 2 is white again. Both branches
			// set a color because a recycled view may still carry the other one.
			if(position % 2 ==1){
				holder.layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
			}
			else{
				holder.layout_item.setBackgroundColor(getResources().getColor(R.color.white));
			}

			// index_zhishu is read at bind time, so it must match the element type in dataVector,
			// or the cast throws ClassCastException. A value outside 1 to 3 binds nothing, and the
			// row keeps whatever a recycled view last showed.
			if(index_zhishu == 2){
				RangFenSPInfo rangFenSPInfo = (RangFenSPInfo)dataVector.get(position);
				// trend 100 leaves tv_1 plain and shows tv_2 as white text on red. 0 is plain, 1
				// adds an up arrow and -1 a down arrow. Every branch sets tv_2's colors again,
				// because a recycled row may still be red.
				if(rangFenSPInfo.trend == 100){
					// Concatenating with "" builds a string, so setText shows the value as text.
					// An int passed directly would be taken as a string resource id.
					holder.tv_1.setText(""+rangFenSPInfo.host_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.white));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
				}
				else if(rangFenSPInfo.trend == 0){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(rangFenSPInfo.trend == 1){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(rangFenSPInfo.trend == -1){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				// This is set after the trend branches, so the handicap text and the right-hand
				// value are written whatever the trend is.
				holder.tv_2.setText(rangFenSPInfo.handicap);
				holder.tv_3.setText(""+rangFenSPInfo.guest_sp);
				holder.tv_time.setText(rangFenSPInfo.add_time);
			}
			else if(index_zhishu == 3){
				DaXiaoSPInfo daXiaoSPInfo = (DaXiaoSPInfo)dataVector.get(position);
				// This uses the same trend scheme as the handicap case, with up_sp in tv_1, the
				// handicap in tv_2 and low_sp in tv_3.
				if(daXiaoSPInfo.trend == 100){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.white));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
				}
				else if(daXiaoSPInfo.trend == 0){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(daXiaoSPInfo.trend == 1){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(daXiaoSPInfo.trend == -1){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				holder.tv_2.setText(daXiaoSPInfo.handicap);
				holder.tv_3.setText(""+daXiaoSPInfo.low_sp);
				holder.tv_time.setText(daXiaoSPInfo.add_time);
			}
			else if(index_zhishu == 1){
				SPFBetSPInfo spfBetSPInfo = (SPFBetSPInfo)dataVector.get(position);
				// This type has no 100 case, and only tv_1 depends on trend. tv_2 shows level_sp,
				// and its colors are not set in this branch.
				if(spfBetSPInfo.trend == 0){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(spfBetSPInfo.trend == 1){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
				}
				else if(spfBetSPInfo.trend == -1){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
				}
				holder.tv_2.setText(""+spfBetSPInfo.level_sp);
				holder.tv_3.setText(""+spfBetSPInfo.lose_sp);
				holder.tv_time.setText(spfBetSPInfo.add_time);
			}
			return view;

		}

	}

	// 指数列表适配器内容
	public class BaiJiaZhiShuAllAdapter extends BaseAdapter {
		public class myHolder {
			public TextView tv_name;
			public TextView tv_chu_1;
			public TextView tv_chu_2;
			public TextView tv_chu_3;
			public TextView tv_chu_time;
			public TextView tv_ji_1;
			public TextView tv_ji_2;
			public TextView tv_ji_3;
			public TextView tv_ji_time;
		}

		/**
		 * One holder field is shared by all rows; getView points it at the current row's holder
		 * before use.
		 */
		private myHolder holder = new myHolder();
		private int[] colorArr = { R.color.baijia_bg1, R.color.baijia_bg2,
				R.color.baijia_bg3, R.color.baijia_bg4, R.color.baijia_bg5,
				R.color.baijia_bg6, R.color.baijia_bg7, R.color.baijia_bg8,
				R.color.baijia_bg9, R.color.baijia_bg10, R.color.baijia_bg11,
				R.color.baijia_bg12, R.color.baijia_bg13, R.color.baijia_bg14,
				R.color.baijia_bg15, R.color.baijia_bg16, R.color.baijia_bg17,
				R.color.baijia_bg18 };
		private LayoutInflater _mInflater;

		public BaiJiaZhiShuAllAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		@Override
		public int getCount() {
			if (baijiaVec_jishi == null) {
				return 0;
			} else {
				return baijiaVec_jishi.size();
			}
		}

		/**
		 * Items are identified by position only: getItem hands back the index, not a BaiJiaInfo.
		 */
		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0, so row ids cannot tell companies apart.
			return 0;
		}

		// 100: 盘口改变  1: 赔率升  -1: 赔率降  0: 不变
		private int GetChange(String str_chu_hand, String str_ji_hand,
				double ji_sp, double chu_sp) {
			// A changed handicap outranks any odds movement: it returns 100 even when the odds
			// also moved. The opening handicap must be non-null because equals is called on it.
			if (str_chu_hand.equals(str_ji_hand) == false) {
				return 100;
			}
			if (ji_sp > chu_sp) {
				return 1;
			} else if (ji_sp < chu_sp) {
				return -1;
			} else {
				return 0;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row count comes from the live list, yet each row also reads the opening list at the
			// same index, so both lists must hold the same companies in the same order, with the
			// opening list at least as long.
			final BaiJiaInfo model_chu = baijiaVec_chupan.get(position);
			final BaiJiaInfo model_ji = baijiaVec_jishi.get(position);
			View view = null;
			if (convertView == null) {
				view = _mInflater.inflate(R.layout.item_baijia_all, null);
				holder = new myHolder();
				holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
				holder.tv_chu_1 = (TextView) view.findViewById(R.id.tv_chu_1);
				holder.tv_chu_2 = (TextView) view.findViewById(R.id.tv_chu_2);
				holder.tv_chu_3 = (TextView) view.findViewById(R.id.tv_chu_3);
				holder.tv_chu_time = (TextView) view
						.findViewById(R.id.tv_chu_time);
				holder.tv_ji_1 = (TextView) view.findViewById(R.id.tv_ji_1);
				holder.tv_ji_2 = (TextView) view.findViewById(R.id.tv_ji_2);
				holder.tv_ji_3 = (TextView) view.findViewById(R.id.tv_ji_3);
				holder.tv_ji_time = (TextView) view
						.findViewById(R.id.tv_ji_time);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (myHolder) view.getTag();
			}
			holder.tv_name.setText(model_chu.name);
			// Name backgrounds cycle through the 18 colours by row, e.g. position 20 gives 20 % 18
			// = 2, the third colour.
			int index_color = position % colorArr.length;
			holder.tv_name.setBackgroundColor(getResources().getColor(
					colorArr[index_color]));
			if (index_zhishu == 2) {
				holder.tv_chu_1.setText("" + model_chu.rangfen_host_sp);
				holder.tv_chu_2.setText(model_chu.rangfen_handicap);
				holder.tv_chu_3.setText("" + model_chu.rangfen_guest_sp);
				// Every "-" in the update time is shown as "/".
				holder.tv_chu_time.setText(model_chu.rangfen_update_time
						.replace("-", "/"));

				// Only the first column (home odds) is compared; the away odds are shown without
				// an arrow or colour.
				int change = GetChange(model_chu.rangfen_handicap,
						model_ji.rangfen_handicap, model_ji.rangfen_host_sp,
						model_chu.rangfen_host_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.rangfen_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1
							.setText(model_ji.rangfen_host_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1
							.setText(model_ji.rangfen_host_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				} else if (change == 100) {
					holder.tv_ji_1.setText("" + model_ji.rangfen_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
					holder.tv_ji_2.setTextColor(getResources().getColor(
							R.color.white));
					holder.tv_ji_2.setBackgroundColor(getResources().getColor(
							R.color.siheyi_red));
				}

				holder.tv_ji_2.setText(model_ji.rangfen_handicap);
				holder.tv_ji_3.setText("" + model_ji.rangfen_guest_sp);
				holder.tv_ji_time.setText(model_ji.rangfen_update_time.replace(
						"-", "/"));
			} else if (index_zhishu == 3) {
				holder.tv_chu_1.setText("" + model_chu.daxiao_up_sp);
				holder.tv_chu_2.setText(model_chu.daxiao_handicap);
				holder.tv_chu_3.setText("" + model_chu.daxiao_low_sp);
				holder.tv_chu_time.setText(model_chu.daxiao_update_time.replace(
						"-", "/"));

				int change = GetChange(model_chu.daxiao_handicap,
						model_ji.daxiao_handicap, model_ji.daxiao_up_sp,
						model_chu.daxiao_up_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.daxiao_up_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1.setText(model_ji.daxiao_up_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1.setText(model_ji.daxiao_up_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				} else if (change == 100) {
					holder.tv_ji_1.setText("" + model_ji.daxiao_up_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
					holder.tv_ji_2.setTextColor(getResources().getColor(
							R.color.white));
					holder.tv_ji_2.setBackgroundColor(getResources().getColor(
							R.color.siheyi_red));
				}

				holder.tv_ji_2.setText(model_ji.daxiao_handicap);
				holder.tv_ji_3.setText("" + model_ji.daxiao_low_sp);
				holder.tv_ji_time.setText(model_ji.daxiao_update_time.replace(
						"-", "/"));
			} else if (index_zhishu == 1) {
				holder.tv_chu_1.setText("" + model_chu.spf_host_sp);
				holder.tv_chu_2.setText("" + model_chu.spf_tie_sp);
				holder.tv_chu_3.setText("" + model_chu.spf_guest_sp);
				holder.tv_chu_time.setText(model_chu.spf_update_time.replace(
						"-", "/"));

				// The win/draw/loss market has no handicap, so equal constants are passed and 100
				// can never come back here; that is why this branch has no 100 case.
				int change = GetChange("0", "0", model_ji.spf_host_sp,
						model_chu.spf_host_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.spf_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1.setText(model_ji.spf_host_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1.setText(model_ji.spf_host_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				}

				holder.tv_ji_2.setText("" + model_ji.spf_tie_sp);
				holder.tv_ji_3.setText("" + model_ji.spf_guest_sp);
				holder.tv_ji_time.setText(model_ji.spf_update_time.replace("-",
						"/"));
			}

			return view;
		}
	}

	// 百家厂商列表适配器
	public class BaiJiaCompanyAdapter extends BaseAdapter {

		private LayoutInflater _mInflater;

		public BaiJiaCompanyAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		@Override
		public int getCount() {
			// Unlike the odds adapter there is no null check, so the opening list must be set
			// before this adapter is attached.
			return baijiaVec_chupan.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final BaiJiaInfo model = baijiaVec_chupan.get(position);
			// A new row is inflated on every call, so the unselected branch only hides the arrow
			// and relies on the layout's default background and text colour.
			View view = _mInflater.inflate(R.layout.item_baijia_company, null);
			RelativeLayout layout_item = (RelativeLayout) view
					.findViewById(R.id.layout_item);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
			tv_name.setText(model.name);

			if (choise_companyid == model.id) {
				layout_item.setBackgroundColor(getResources().getColor(
						R.color.baijia_company_bg));
				tv_name.setTextColor(getResources().getColor(R.color.white));
				img_arrow.setVisibility(View.VISIBLE);
			} else {
				img_arrow.setVisibility(View.GONE);
			}
			layout_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The selected id is stored before the query so that this row is the
					// highlighted one the next time the list is drawn.
					choise_companyid = model.id;
					QueryBaiJiaDetail(model.id);
				}
			});

			return view;
		}
	}

    
}
