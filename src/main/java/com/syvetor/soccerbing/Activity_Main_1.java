package com.syvetor.soccerbing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbNotification;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.MySwipeRefreshLayout;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every view and list that registers this activity as its listener lands in the same onClick and
 * refresh/load callbacks, so those callbacks must tell the sources apart themselves.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {

    // Sends message 1000 while the first tab's first page is shown and the main screen is in front
    private class MyTimerTask extends TimerTask {
        /**
         * This runs on the Timer's own background thread, not the UI thread, so it only posts a
         * message and leaves any view work to the thread of handler.
         */
        @Override
        public void run() {
            // The index fields are read here on the timer thread while other code writes them. A
            // missing isInMain key counts as being on the main screen because the default is true,
            // so the message keeps being sent until the flag is stored as false.
            if (Activity_Main_1.this.index == 1 && Activity_Main_1.this.index_first == 1
                    && Activity_Main_1.this.sp.getBoolean("isInMain", true)) {
                Message message = new Message();
                message.what = 1000;
                // If handler is still null here, the NullPointerException escapes run. An uncaught
                // exception in a TimerTask ends the Timer's thread, and every task on that Timer
                // stops.
                Activity_Main_1.this.handler.sendMessage(message);
            }
        }
    }

    private static final int UPTATE_VIEWPAGER = 0;
    /**
     * These are blank finals, so every constructor has to assign both. Android creates activities
     * through the no-argument constructor, so that is where the values must be set.
     */
    private final int REQUEST_LIST_CODE;
    private final int REQUEST_CODE_ASK_PERMISSIONS;

    private DSApplication application;
    public WorkerThread mWorkerThread; // 工作线程

    private ScheduledExecutorService scheduledExecutorService;
    private int currentItem;

    private Context mContext;
    private int fileSize;

    private Dialog_Loading_1.Builder dialog_load_1;

    private ImageView img_notice_tishi, img_level_max, img_vip,
            img_penyouquan_tishi, img_renwu_tishi, img_zhibo_tishi, img_ad_shuju_close, img_ad_me_close, img_del_fav, img_ad_paihangbang_close,
            img_user_head;
    private ImageView img_ad_me, img_ad_shuju, img_bottom_1, img_bottom_2, img_bottom_3, img_bottom_4, img_bottom_5,
            img_push, img_push_guest, img_push_host, img_push_type, img_qiaodao,
            img_top_left, img_top_mid, img_top_right, img_top_right_1, img_yejian;
    private ImageView img_dongtai_add, img_signup;
    private View img_caifubang;
    private TextView tv_shuju_dayangzhou, tv_shuju_feizhou, tv_shuju_meizhou, tv_shuju_yazhou, tv_shuju_ouzhou, tv_shuju_guoji;
    private TextView tv_user_name, tv_user_level, tv_jifen_count, tv_qiubi_count, tv_guanzhu_count, tv_fensi_count,
            tv_vip_time, tv_sign, tv_dongtai_msg, tv_yue_shenglv, tv_yue_yinglilv, tv_zhou_shenglv, tv_zhou_yinglilv, tv_ji_shenglv, tv_ji_yinglilv, tv_mingdengbang,
            tv_zhuanjia_month, tv_zhuanjia_quarter, tv_zhuanjia_week, tv_guestgoal, tv_hostgoal, tv_guestName, tv_hostName, tv_leagueName,
            tv_leaguename_zzjx_tag, tv_leaguename_shoucang_tag, tv_leaguename_yjjs_tag, tv_leaguename_jjks_tag, tv_caifubang,
            tv_zhuanjiabang, tv_status, tv_zzjx_noinfo, tv_fifth_pyq,
            tv_fifth_guanfang, tv_dongtai_woguanzhude_login, tv_dongtai_woguanzhude_signup, tv_zzjx_msg,
            tv_yjjs_zuotian, tv_yjjs_jintian, tv_yjjs_zuijin, tv_top_mid_left, tv_top_mid_mid, tv_top_mid_right, tv_jjks_jintian, tv_jjks_mingtian, tv_jjks_zuijin, tv_top_mid_right_1;
    private TextView tv_bottom_1, tv_bottom_2, tv_bottom_3, tv_bottom_4, tv_bottom_5, tv_exit, tv_top_mid;
    private LinearLayout layout_mingrentang_noinfo, layout_jjks_noinfo, layout_yjjs_noinfo, layout_nofav, layout_zzjx_guanzhu, layout_zzjx_zhanyi, layout_zzjx_corner, layout_zzjx_share, layout_zzjx_xingji, layout_user_level;
    private ImageView img_isShow_zzjx_tag,img_zzjx_refresh, img_sign_arrow, img_country_zzjx_tag, img_arrow_zhuanjiabang, img_arrow_mingdengbang;
    private LinearLayout layout_jifen, layout_qiubi, layout_forth,
            layout_guanzhu, layout_fensi, layout_me_jifen, layout_isShow_zzjx_tag,
            layout_third, layout_zhuanjia_month, layout_zhuanjia_quarter, layout_zhuanjia_week, layout_paihang_zhuanjia,
            layout_zhuanjiabang, layout_mingdengbang, layout_zhuanjia_mingrentang, layout_paihang_mingdeng,
            layout_caifubang, layout_paihang_caifu,
            layout_fifth, layout_fifth_guanfang, layout_fifth_pyq,
            layout_top_left, layout_top_right, layout_top_mid,
            layout_bottom, layout_exit;
    private LinearLayout layout_top_mid_left, layout_top_mid_mid, layout_top_mid_right, layout_top_mid_right_1, layout_zhuanjia_paihang;
    private LinearLayout layout_paihang_type, layout_dongtai_woguanzhude_unlogin,
            layout_yjjs_zuijin, layout_yjjs_jintian, layout_yjjs_zuotian;
    private LinearLayout layout_jjks_zuijin, layout_jjks_jintian, layout_jjks_mingtian;
    private View img_zhuanjiabang, img_mingdengbang, img_zhuanjia_week, img_zhuanjia_quarter, img_zhuanjia_month, img_fifth_pyq, img_fifth_guanfang;
    private View view_fenge, view_line;
    private LinearLayout layout_second;
    private RelativeLayout layout_bottom_item1, layout_bottom_item2, layout_bottom_item3,
            layout_bottom_item4, layout_bottom_item5, layout_first, layout_crown,
            layout_renwu, layout_userinfo, layout_pushwindow,
            layout_vip, layout_sign, layout_top, layout_guanyuwom, layout_yonghufankui, layout_wodedongtai,
            layout_faxian_dongtai, layout_zzjx_tag, layout_setting, layout_myjingcai;
    private RelativeLayout layout;
    private RelativeLayout layout_jjks_tag;
    private RelativeLayout layout_zzjx, layout_yjjs_filter, layout_jjks_filter, layout_zzjx_noinfo;
    private LinearLayout layout_jjks, layout_yjjs;
    private FrameLayout layout_yjjs_data, layout_jjks_data;
    private LinearLayout layout_faxian_guanfang, layout_faxian_guanfang_noinfo,
            layout_push_content, layout_push;
    private RelativeLayout layout_yjjs_tag, layout_shoucangjia, layout_shoucang_tag;

    private FrameLayout layout_shoucang_data;

    private ImageView img_country_yjjs_tag, img_country_jjks_tag, img_country_shoucang_tag;


    /**
     * Vector locks around each single call, but a size check followed by get or remove is two
     * calls, and another thread can act between them.
     */
    private Vector<UserInfo> mingrenVec;
    private Vector<DongTaiInfo> dongtaiInfoVec_guanfang, dongtaiInfoVec_wgzd;
    private Vector<DongTaiInfo_1> dongtaiInfoVec_wgzd_show;
    private Vector<JingCaiInfo> mingrentang_jingcaiVec, mingrentang_jingcaiVec_show;
    private Vector<ScoreInfo> scoreInfoVec, showPushMsgVec;
    private Vector<ScoreInfo_1> scoreInfoVec_show;
    private Vector<Integer> showScoreVec;
    private Vector<DiaryInfo> diaryInfoVec, diaryInfoVec_end, diaryInfoVec_shoucang;
    private Vector<DiaryInfo_Total> diaryInfoVec_show, diaryInfoVec_end_show, diaryInfoVec_shoucang_show;
    private Vector<PushMsgInfo> pushdataVec;

    private SwipeRecyclerView list_race_zzjx, listview_woguanzhude, listview_mingrentang, list_shoucangjia,
            listview_zhuanjia, listview_caifu, listview_mingdeng, listview_guanfang, list_diary_yjjs, list_diary_jjks;

    private MySwipeRefreshLayout mSwipeRefreshWidget_woguanzhude;
    private SwipeRefreshLayout mSwipeRefreshWidget_caifu, mSwipeRefreshWidget_zzjx, mSwipeRefreshWidget_mingrentang,
            mSwipeRefreshWidget_zhuanjia, mSwipeRefreshWidget_mingdeng, mSwipeRefreshWidget_guanfang,
            mSwipeRefreshWidget_jjks, mSwipeRefreshWidget_yjjs, mSwipeRefreshWidget_shoucangjia;

    private WrapContentLinearLayoutManager mLayoutManager_zzjx, mLayoutManager_mingrentang, mLayoutManager_zhuanjia,
            mLayoutManager_mingdeng, mLayoutManager_caifu, mLayoutManager_guanfang, mLayoutManager_yjjs, mLayoutManager_jjks, mLayoutManager_woguanzhude, mLayoutManager_shoucangjia;
    private MyFavAdapter adapter_shoucang;
    private ZhengzaiJinxingAdapter adapter_zzjx;
    private YiJingJieShuAdapter adapter_yjjs;
    private JiJiangKaiShiAdapter adapter_jjks;
    private ZhuanJiaBangAdapter paihangAdapter_zhuanjia;
    private MingdengBangAdapter paihangAdapter_mingdeng;
    private CaifuBangAdapter paihangAdapter_caifu;
    private DongTaiGuanFangAdapter dongtaiAdapter_guanfang;
    private DongTaiMeAdapter dongtaiAdapter_wgzd;
    private ShouFeiJingCaiAdapter shouFeiJingCaiAdapter;
    private LinearLayout layout_yjjs_xuanzeriqi, layout_jjks_xuanzeriqi;


    private ScrollView scrollview_data;
    private String VersionName;
    private int ScreenWidth, ScreenHeight;
    private SharedPreferences sp;
    /**
     * Edits made through this editor are not visible through sp until apply or commit is called.
     * The timer task reads isInMain through sp, so it sees a change only after that.
     */
    private SharedPreferences.Editor editor;
    private String token, headphoto;
    private HotLeagueAdapter hotLeagueAdapter;

    private Vector<BannerInfo> bannerInfoVec;

    /**
     * This is public, so code outside this class can read and replace the ad lists. HashMap does
     * no locking of its own, so access from different threads needs outside ordering.
     */
    public HashMap<String, Vector<PictureInfo>> advertHashMap;
    private Vector<PictureInfo> ad_vector_zzjx;

    private AppVersion appVersion;
    private boolean mdowncancel;
    private DbNotification dbNotification;
    private int jifen;

    private double chongzhi_qiubi, shouru_qiubi, buyMoney;

    private boolean isExit;

    private boolean sign_is_show_all, have_ad_me;

    private SoundPool soundPool;
    private HashMap<Integer, Integer> spMap;
    Handler myHandler;

    private String quan;
    private String ban, chu, ji, wei;
    private String trx_id;

    private String post_type, secret, post_league_name;
    private int post_user_id, post_is_inplay, post_race_id, push_index;
    private int jifen_added;
    private Bitmap bitmap_tanchuang;

    private Vector<BannerInfo> zhuantiVec;
    private BannerInfo bannerInfo_window, bannerInfo_live_top, bannerInfo_first_screen;
    private Vector<UserInfo_PaiHang> userinfoVec_zhuanjia, userinfoVec_mingdeng, userinfoVec_caifu;

    private ViewPager viewpager_banner;   //banner滚动的
    public ViewPager viewpager_lunbo;
    private List<ImageView> imageViews_banner;
    private int currentIndex_zzjx, currentIndex_yjjs, currentIndex_jjks, currentIndex_shoucang, filter_index, filter_type, filter_index_jjks, filter_index_shoucang, filter_type_shoucang, filter_index_yjjs, filter_type_yjjs, filter_type_jjks, currentItem_lunbo;
    private String choise_day_yjjs, choise_day_jjks, choise_content_jjks, choise_content_yjjs, filter_content_jjks, filter_content_saishi_zzjx,
            filter_content_daxiao_zzjx, filter_content_rangfeng_zzjx, filter_content_corner_zzjx, filter_content_yjjs, filter_content_shijian_zzjx, filter_content_guojia_zzjx;

    private String filter_content_saishi_shoucang, filter_content_rangfeng_shoucang,
            filter_content_daxiao_shoucang, filter_content_corner_shoucang, filter_content_guojia_shoucang;
    private boolean isShowLoad;
    private int index;
    private int index_second, index_first, index_yjjs, index_jjks;
    private int mSuspensionHeight_jjks, mSuspensionHeight_shoucang, mSuspensionHeight_yjjs, mSuspensionHeight_zzjx;
    private int total_caifu, total_guanfang, total_jjks, total_mingdeng, total_mingrentang, total_wgzd, total_yjjs, total_zhuanjia;

    /**
     * A Timer runs all its tasks one after another on a single background thread, so a slow task
     * delays the next tick.
     */
    private Timer timer;
    /**
     * A TimerTask can be scheduled only once. Scheduling one that is already scheduled or
     * cancelled throws IllegalStateException, so restarting the timer needs a new MyTimerTask.
     */
    private MyTimerTask myTask;

    public boolean is_lunbo;
    private int per_page;
    private long mt_zzjx;
    private boolean dongtai_goto_login, mIsRefreshing_zzjx, mIsRefreshing_jjks, mIsRefreshing_yjjs, mIsRefreshing_shoucang, mIsRefreshing_zhuanjia, mIsRefreshing_mingdeng, mIsRefreshing_guanfang, mIsRefreshing_wgzd, mIsRefreshing_caifu, mIsRefreshing_mingrentang;

    private int sorttype, flashtype_zzjx, flashtype_shoucang, flashtype_jjks, flashtype_yjjs, page_jjks, page_yjjs,
            index_second_paihang, paihangsort, paihang_is_inplay, is_hot, is_fav, is_corner, is_zhanyi, third_index;
    private int page_zhuanjia, per_page_zhuanjia, page_mingdeng, per_page_mingdeng,
            page_caifu, per_page_caifu, flash_type_zhuanjia, flash_type_mingdeng, flash_type_caifu,
            only_need_jjks, only_need_yjjs, index_fifth, page_wgzd, per_page_wgzd, flash_type_wgzd,
            page_guanfang, per_page_guanfang, flash_type_guanfang, page_mingrentang, per_page_mingrentang, flash_type_mingrentang;
    private int type_zhuanjiabang, type_mingdengbang, leagueId_shijiebei;
    private boolean is_show_yindao, isStartAD;

    /**
     * These maps hold strong references to Views, so each view stays in memory for as long as its
     * map keeps the entry.
     */
    private HashMap<Integer, View> yjjsHashMap, dongtaiHashMap_me, dongtaiHashMap_guanfang, shoucangHashMap;

    private ProgressDialog pBar;

    private MyGridView gridview_hot;

    private Vector<LeaguesInfo> leaguesInfoVec_Hot;

    /**
     * Each Handler delivers its messages on the looper it was bound to when it was created.
     * Message 1000 from MyTimerTask goes to handler.
     */
    private Handler Adhandler, handler, mMainHandler, lunboHandler;
    Handler mHandler;

    private MyBroadcastReciver myReceiver;

    private ImageView img_ad_paihangbang;


}
