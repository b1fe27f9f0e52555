package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbLabaComment;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.PanLuInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.refreshview.XRefreshView;
import java.util.HashMap;
import java.util.Vector;

/**
 * This activity is its own click listener and its own refresh/load-more listener for the
 * SwipeRecyclerView lists. All state below is per-instance, so it lives only as long as this
 * activity object.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private String quan, chu, ji, ban;
    private String token, leagueName;
    private String trx_id;
    private int race_id, round_num;
    private int has_jingshengqiu_data;
    private long update_time;

    private int total_jingcai_guanzhu, total_jingcai_shoufei, has_jinqiu_data;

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

    private SharedPreferences sp;
    private int ScreenWidth;

    private ImageView img_donghua_loading, img_gunqiu;


    private DbLabaComment dbLabaComment;

    private RelativeLayout layout_all;

    private XRefreshView layout_refresh;
    private LinearLayout layout_refresh_1;
    private LinearLayout layout_donghua;

    private View img_siheyi, img_shuju, img_jingcai, img_zhibo, img_comment;
    private ImageView img_zoushi_banquan, img_race_siheyi;

    /**
     * Each Vector method is synchronized on its own. A compound step such as checking size() and
     * then calling get() is not atomic, so it needs an outer lock if another thread can change the
     * Vector in between.
     */
    private Vector<JingCaiStatInfo> jingcaiStatVec;

    private TextView tv_chupan, tv_fadongtai, tv_jishipan, tv_caibisai, tv_bifen, tv_bifen_donghua, tv_gc, tv_hc, tv_gc_donghua, tv_hc_donghua, tv_guestteam, tv_hostteam, tv_guestteam_donghua, tv_hostteam_donghua, tv_gr, tv_gy, tv_hr, tv_hy;
    private TextView tv_shijian, tv_guest_p, tv_host_p, tv_shijian_donghua, tv_guest_p_donghua, tv_host_p_donghua, tv_guest_attack_lishi, tv_host_attack_lishi;
    private TextView tv_guest_danger_lishi, tv_host_danger_lishi, tv_guest_shotongoal_lishi, tv_guest_shotoffgoal_lishi, tv_host_shotongoal_lishi, tv_host_shotoffgoal_lishi;
    private TextView tv_league_focus_rate, tv_league_da_rate, tv_guest_da_rate, tv_host_da_rate, tv_league_xiao_rate, tv_guest_xiao_rate, tv_host_xiao_rate, tv_guest_focus_rate, tv_host_focus_rate;
    private TextView tv_goal_inplay_shiji, tv_goal_inplay, tv_goal_inplay_title, tv_goal_initial_shiji, tv_goal_initial;
    private TextView tv_guest_attack, tv_guest_danger, tv_guest_shotongoal, tv_guest_shotoffgoal, tv_host_attack, tv_host_danger, tv_host_shotongoal, tv_host_shotoffgoal;
    private TextView tv_guest_goal_rate, tv_guest_defend_rate, tv_guest_shoton_rate, tv_host_goal_rate, tv_host_defend_rate, tv_host_shoton_rate;

    private View view_guest_attack, view_guest_attack_lishi, view_guest_danger, view_guest_danger_lishi, view_guest_defend_rate, view_guest_goal_rate, view_guest_qiuquan;

    private TextView tv_guest_qiuquan, tv_host_qiuquan;
    private TextView tv_zhenxing_guest, tv_zhenxing_host;
    private TextView tv_zoushi_attack_gn, tv_zoushi_danger_gn, tv_zoushi_shoton_gn, tv_zoushi_shotoff_gn, tv_zoushi_attack_hn, tv_zoushi_danger_hn, tv_zoushi_shoton_hn, tv_zoushi_shotoff_hn;
    private TextView tv_title_attack, tv_title_danger, tv_title_shoton, tv_title_shotoff;

    private TextView tv_message, tv_spf_kaipan_win, tv_spf_kaipan_level, tv_spf_kaipan_lose;

    private LinearLayout layout_zhibo_events, layout_zhibo_zoushi;
    private TextView tv_spf_baijia_win_max, tv_spf_baijia_win_min, tv_spf_baijia_lose_max, tv_spf_baijia_lose_min, tv_spf_baijia_level_max, tv_spf_baijia_level_min;
    private TextView tv_spf_linchang_win, tv_spf_linchang_lose, tv_spf_linchang_level;

    private ImageView img_zhibo_tishi, btn_siheyi_banquan;

    private ImageView img_ad_fenxi, img_ad_jingcai, img_ad_zhibo, img_ad_zhishu, img_ad_siheyi;
    private ImageView img_ad_fenxi_close, img_ad_jingcai_close, img_ad_zhibo_close, img_ad_zhishu_close, img_ad_siheyi_close;

    private SiHeYiAdapter siheyiAdapter_corner, siheyiAdapter_daxiao, siheyiAdapter_rangqiu, siheyiAdapter_spf;

    private LinearLayout layout_zoushi_shoton, layout_zoushi_shotoff;

    private ListView listview_baijia_all, listview_baijia_detail, listview_baijia_company;
    private BaiJiaZhiShuAllAdapter baijiaallAdapter;
    private BaiJiaZhiShuDetailAdapter baijiadetailAdapter;
    private BaiJiaCompanyAdapter baijiacompanyAdapter;

    private LinearLayout layout_host_jiaozhanlishi, layout_host_jinqi, layout_host_corner, layout_host_1, layout_host;
    private LinearLayout layout_guest_jiaozhanlishi, layout_guest_jinqi, layout_guest_corner, layout_guest_1, layout_guest;

    private LinearLayout layout_zhishu, layout_zhishu_detail, layout_zhishu_all;

    private LinearLayout layout_zhishu_data_info, layout_zhishu_data, layout_zhishu_data_noinfo, layout_zhishu_data_userlogin, layout_zhishu_rangqiu, layout_zhishu_spf, layout_zhishu_daxiaoqiu, layout_zhishu_userunlogin, layout_zhishu_vip;

    private LinearLayout layout_zoushi_attack_chart, layout_zoushi_danger_chart, layout_zoushi_shoton_chart, layout_zoushi_shotoff_chart;
    //布局
    private LinearLayout container, layout_panmian_daxiao, layout_panmian_spf, layout_panmian_rangqiu, layout_panmian_corner, layout_panmian_baijia_data;

    private TextView tv_zhishu_rangqiu, tv_zhishu_spf, tv_zhishu_daxiaoqiu;

    private RelativeLayout layout_siheyi_info, layout_shijianzhou;

    private LinearLayout layout_zhibo_zhenrong, layout_zhibo_shipin, layout_zhibo_noinfo, layout_zhibo_jifenbang_noinfo, layout_zhibo_zhenrong_noinfo, layout_zhibo_zoushi_noinfo;

    private LinearLayout layout_comment_noinfo, layout_jingcai_noinfo, layout_panlu_noinfo, layout_siheyi_noinfo, layout_shuju_noinfo, layout_duizhen_noinfo, layout_shuju_lishi_noinfo;

    private SwipeRecyclerView listview_zhibo, listview_siheyi, listview_comment, listview_jingcai_guanzhu, listview_jingcai_mianfei, listview_jingcai_shoufei;
    private ListView listview_panlu;
    private ExpandableListView listview_shuju_lishi;

    private ScrollView scrollview_jifen, scrollview_zhibo_zhenrong, scrollview_zhibo_zoushi, scrollview_shuju_jibenmian, scrollview_shuju_shujumian, scrollview_shuju_panmian;

    private WrapContentLinearLayoutManager mLayoutManager_zhibo, mLayoutManager_siheyi, mLayoutManager_jingcai_mianfei, mLayoutManager_jingcai_guanzhu, mLayoutManager_jingcai_shoufei;
    private LinearLayoutManager mLayoutManager_comment;

    private SwipeRefreshLayout mSwipeRefreshWidget_zhibo, mSwipeRefreshWidget_siheyi, mSwipeRefreshWidget_comment, mSwipeRefreshWidget_jingcai_mianfei, mSwipeRefreshWidget_jingcai_guanzhu, mSwipeRefreshWidget_jingcai_shoufei;

    private LinearLayout layout_zhibo, layout_siheyi, layout_shuju, layout_jingcai, layout_qiuquan, layout_hr, layout_gy;
    private LinearLayout layout_zhibo_data, layout_teaminfo, layout_zoushi_attack, layout_zoushi_danger;
    private LinearLayout layout_zhenrong_tm_host, layout_zhenrong_tm_guest;
    private RelativeLayout layout_zhenrong_tm_host_start, layout_zhenrong_tm_guest_start, layout_zhibo_zoushi_data;
    private LinearLayout layout_siheyi_data, layout_jifen_content, layout_shuju_lishi;

    private LinearLayout layout_shuju_userunlogin, layout_shuju_vip, layout_siheyi_userlogin, layout_siheyi_userunlogin, layout_siheyi_vip;
    private LinearLayout layout_jingcai_userlogin, layout_jingcai_userunlogin, layout_jingcai_guanzhu_data, layout_jingcai_shoufei_data, layout_jingcai_mianfei_data;

    private LinearLayout layout_comment_bottom, layout_comment, layout_fabiaopinglun;
    private RelativeLayout layout_comment_laba, layout_comment_data;
    private LinearLayout layout_siheyi_rangfen, layout_siheyi_daxiao, layout_siheyi_corner, layout_siheyi_spf, layout_siheyi_bodong;
    private LinearLayout layout_zhibo_zhenrong_tm, layout_zhibo_zhenrong_data, layout_zhenrong_tm_host_subs, layout_zhenrong_tm_host_subs_info, layout_zhenrong_shoufa, layout_zhenrong_tibu, layout_zhenrong_tm_guest_subs, layout_zhenrong_tm_guest_subs_info, layout_jingcai_data, layout_jingcai_guanzhu, layout_jingcai_mianfei, layout_jingcai_shoufei;

    private TextView tv_rangqiu_half_kaipan_pankou, tv_rangqiu_half_kaipan_host, tv_rangqiu_half_kaipan_guest, tv_rangqiu_half_linchang_pankou, tv_rangqiu_half_linchang_host, tv_rangqiu_half_linchang_guest, tv_zhibo_zhenrong;
    private TextView tv_daxiao_half_kaipan_pankou, tv_daxiao_half_kaipan_dayu, tv_daxiao_half_kaipan_xiaoyu, tv_daxiao_half_linchang_pankou, tv_daxiao_half_linchang_dayu, tv_daxiao_half_linchang_xiaoyu;
    private TextView tv_corner_half_kaipan_pankou, tv_corner_half_kaipan_dayu, tv_corner_half_kaipan_xiaoyu, tv_corner_half_linchang_pankou, tv_corner_half_linchang_dayu, tv_corner_half_linchang_xiaoyu;

    private TextView tv_rangqiu_full_kaipan_pankou, tv_rangqiu_full_kaipan_host, tv_rangqiu_full_kaipan_guest, tv_rangqiu_full_linchang_pankou, tv_rangqiu_full_linchang_host, tv_rangqiu_full_linchang_guest, tv_zhishu;
    private TextView tv_daxiao_full_kaipan_pankou, tv_daxiao_full_kaipan_dayu, tv_daxiao_full_kaipan_xiaoyu, tv_daxiao_full_linchang_pankou, tv_daxiao_full_linchang_dayu, tv_daxiao_full_linchang_xiaoyu, tv_zhishu_title_1, tv_zhishu_title_2, tv_zhishu_title_3;
    private TextView tv_corner_full_kaipan_pankou, tv_corner_full_kaipan_dayu, tv_corner_full_kaipan_xiaoyu, tv_corner_full_linchang_pankou, tv_corner_full_linchang_dayu, tv_corner_full_linchang_xiaoyu;
    private TextView tv_fabiaopinglun, tv_comment, tv_shuju_shujumian, tv_shuju_jibenmian, tv_zhibo, tv_zhishu_signup, tv_zhishu_login, tv_shuju_login, tv_shuju_signup;
    private TextView tv_siheyi, tv_comment_msg, tv_siheyi_rangfen, tv_siheyi_daxiao, tv_siheyi_corner, tv_siheyi_spf, tv_siheyi_bodong;
    private TextView tv_shuju_lishishuju, tv_pay_vip, tv_pay_vip_siheyi, tv_pay_danchang, tv_pay_danchang_siheyi, tv_pay_vip_zhishu, tv_pay_danchang_zhishu, tv_jingcai;
    private TextView tv_jingcai_guanzhu, tv_jingcai_mianfei, tv_jingcai_shoufei, tv_shuju_lishi;
    private TextView tv_laba_name, tv_laba_time, tv_laba_content, tv_laba_zhankai;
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

    private Vector<TeamInfo> jifenVec;
    /**
     * HashMap is not synchronized. If more than one thread reads and writes it, that access needs
     * outside locking. It accepts a null key and null values.
     */
    private HashMap<String, Vector<TeamInfo>> hashMap_jifen;

    private LinearLayout layout_duizhen;

    /**
     * A Handler delivers messages and posted Runnables on the Looper thread it was bound to when
     * created. Work that touches views from another thread has to go through such a Handler,
     * because Android views may only be changed on the main thread.
     */
    private Handler mLabaHandler;
    private ShowLaBaThread mLabaThread;

    /**
     * The map is keyed by boxed Integer. Lookups compare with equals(), so an int key of the same
     * value finds the entry.
     */
    private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai;
    /**
     * labaDataVec and commentInfoVec both hold CommentInfo but are separate fields, so clearing or
     * refilling one does not change the other.
     */
    private Vector<CommentInfo> labaDataVec;
    private HashMap<String, Vector<PictureInfo>> advertHashMap;

    private int is_multiview;

    /**
     * childVec is a Vector of Vectors. Each inner Vector can have its own length, and an empty
     * inner Vector is allowed.
     */
    private Vector<Vector<DiaryInfo>> childVec;
    private Vector<String> groupVec;
    private ExpandableAdapter lishiAdapter;

    private CommentAdapter commentAdapter;
    private Vector<CommentInfo> commentInfoVec;

    private JingCaiStatAdapter jingcaistatAdapter;
    private JingcaiAdapter myjingcaiAdapter_shoufei;
    private JingcaiGuanZhuAdapter myjingcaiAdapter_guanzhu;

    private PanLuDataAdapter panluAdapter;

    /**
     * Vector<CuptreeInfo> here holds a single level. The map on hashMap_taotaisai holds
     * Vector<Vector<CuptreeInfo>>, which is a different shape.
     */
    private Vector<CuptreeInfo> cuptreeVec;
    private DSApplication application;
    private Vector<JingCaiInfo> jingcaiVec_guanzhu;
    private Vector<JingCaiInfo> jingcaiVec_shoufei;

    /**
     * The four panlu history vectors are separate fields of the same element type. Filling
     * panluHistoryVec_show does not change the other three unless code copies between them.
     */
    private Vector<DiaryInfo> panluHistoryVec;
    private Vector<DiaryInfo> panluHistoryVec_guest;
    private Vector<DiaryInfo> panluHistoryVec_host;
    private Vector<DiaryInfo> panluHistoryVec_show;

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
    private double buyMoney, chongzhi_qiubi;
    private MyBroadcastReciver myReceiver;
    /**
     * Any Context stored in a field stays reachable as long as this activity object is reachable.
     */
    private Context _context;

    
}
