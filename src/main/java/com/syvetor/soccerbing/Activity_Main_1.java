package com.syvetor.soccerbing;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Important;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.common.Dialog_VIP;
import com.syvetor.soccerbing.common.Dialog_YongHuYinDao;
import com.syvetor.soccerbing.common.GetAppVersionTask;
import com.syvetor.soccerbing.common.ImageService;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.common.PopWindow_Calendar;
import com.syvetor.soccerbing.common.PopWindow_JiFenTiShi;
import com.syvetor.soccerbing.common.PopWindow_JingXingZhong_TiShi;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbNotification;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.NotificationInfo_1;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.net.Request_BannersPush;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_ClearFav;
import com.syvetor.soccerbing.net.Request_Country;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_Diary_New;
import com.syvetor.soccerbing.net.Request_DongTai_Block;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_Report;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_DongTai_me;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_ImgCarousel;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.net.Request_League_Hot;
import com.syvetor.soccerbing.net.Request_LoginOut;
import com.syvetor.soccerbing.net.Request_MyFav;
import com.syvetor.soccerbing.net.Request_Paihang_caifu;
import com.syvetor.soccerbing.net.Request_Paihang_mingdeng;
import com.syvetor.soccerbing.net.Request_Paihang_zhuanjia;
import com.syvetor.soccerbing.net.Request_QiaoDao;
import com.syvetor.soccerbing.net.Request_QueryAdData;
import com.syvetor.soccerbing.net.Request_RevokeToken;
import com.syvetor.soccerbing.net.Request_Score_New;
import com.syvetor.soccerbing.net.Request_ShareSNS;
import com.syvetor.soccerbing.net.Request_ShouFeiJingCaiList;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_UploadHead;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.net.Request_VerifyPayPal;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.MySwipeRefreshLayout;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.GlideEngine;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_ad;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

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

	private Vector<ScoreInfo_1> scoreInfoVec_show = new Vector<>();
	private Vector<Integer> showScoreVec = new Vector<>();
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

    public Activity_Main_1() {
        REQUEST_CODE_ASK_PERMISSIONS = 123;
        REQUEST_LIST_CODE = 1234;
        advertHashMap = new HashMap<>();
        leagueId_shijiebei = 190;
        post_type = "";
        post_user_id = 0;
        post_is_inplay = 0;
        post_race_id = 0;
        post_league_name = "";
        jifen_added = 0;
        push_index = 0;
        is_show_yindao = false;
        // Resets the "press back again to exit" flag
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Activity_Main_1.this.isExit = false;
            }
        };
        mdowncancel = false;
        VersionName = "";
        bannerInfo_first_screen = null;
        bannerInfo_window = null;
        bannerInfo_live_top = null;
        // Page sizes are 20 for match lists and the hall of fame, 50 for the three rankings, and
        // 10 for both post feeds.
        per_page = 20;
        // index_first 1, the default, is the live sub-tab; 2 is upcoming, 3 finished and 4
        // favourites, as cases 200 and 201 read them.
        index_first = 1;
        sorttype = 1;
        isShowLoad = true;
        pushdataVec = new Vector<>();
        mt_zzjx = 0L;
        // Flash type 1 is a replacing load. The load handlers treat 1, 2 and 4 as replace and
        // anything else as append.
        flashtype_zzjx = 1;
        is_hot = 0;
        is_fav = 0;
        is_corner = 0;
        is_zhanyi = 0;
        mIsRefreshing_zzjx = false;
        currentIndex_zzjx = 0;
        // Page counters start at 1 for every paged list.
        page_jjks = 1;
        flashtype_jjks = 1;
        mIsRefreshing_jjks = false;
        only_need_jjks = 0;
        choise_day_jjks = "";
        currentIndex_jjks = 0;
        index_jjks = 0;
        page_yjjs = 1;
        flashtype_yjjs = 1;
        yjjsHashMap = new HashMap<>();
        mIsRefreshing_yjjs = false;
        only_need_yjjs = 0;
        choise_day_yjjs = "";
        currentIndex_yjjs = 0;
        index_yjjs = 0;
        flashtype_shoucang = 1;
        shoucangHashMap = new HashMap<>();
        mIsRefreshing_shoucang = false;
        currentIndex_shoucang = 0;
        filter_type = 1;
        filter_index = 1;
        filter_content_saishi_zzjx = "";
        filter_content_rangfeng_zzjx = "";
        filter_content_daxiao_zzjx = "";
        filter_content_corner_zzjx = "";
        filter_content_guojia_zzjx = "";
        filter_content_shijian_zzjx = "";
        filter_type_jjks = 1;
        filter_index_jjks = 1;
        filter_content_jjks = "";
        choise_content_jjks = "";
        filter_type_yjjs = 1;
        filter_index_yjjs = 1;
        filter_content_yjjs = "";
        choise_content_yjjs = "";
        filter_type_shoucang = 1;
        filter_index_shoucang = 1;
        filter_content_saishi_shoucang = "";
        filter_content_rangfeng_shoucang = "";
        filter_content_daxiao_shoucang = "";
        filter_content_corner_shoucang = "";
        filter_content_guojia_shoucang = "";
        currentItem = 0;
        isStartAD = false;
        third_index = 1;
        index_second = 0;
        index_second_paihang = 1;
        paihangsort = 1;
        paihang_is_inplay = 0;
        type_zhuanjiabang = 1;
        page_zhuanjia = 1;
        per_page_zhuanjia = 50;
        flash_type_zhuanjia = 1;
        mIsRefreshing_zhuanjia = false;
        type_mingdengbang = 1;
        page_mingdeng = 1;
        per_page_mingdeng = 50;
        flash_type_mingdeng = 1;
        mIsRefreshing_mingdeng = false;
        page_caifu = 1;
        per_page_caifu = 50;
        flash_type_caifu = 1;
        mIsRefreshing_caifu = false;
        page_mingrentang = 1;
        per_page_mingrentang = 20;
        flash_type_mingrentang = 1;
        mIsRefreshing_mingrentang = false;
        have_ad_me = false;
        sign_is_show_all = true;
        index_fifth = 1;
        page_wgzd = 1;
        per_page_wgzd = 10;
        flash_type_wgzd = 1;
        dongtaiHashMap_me = new HashMap<>();
        dongtai_goto_login = false;
        mIsRefreshing_wgzd = false;
        page_guanfang = 1;
        per_page_guanfang = 10;
        flash_type_guanfang = 1;
        dongtaiHashMap_guanfang = new HashMap<>();
        mIsRefreshing_guanfang = false;
        currentItem_lunbo = 0;
        timer = new Timer();
        is_lunbo = false;
        Adhandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // The banner pager shows page currentItem. Whatever advances currentItem must post
                // a message here to move the pager.
                Activity_Main_1.this.viewpager_banner.setCurrentItem(Activity_Main_1.this.currentItem);
            }
        };
        // Progress of the new version download
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 100:
                        Activity_Main_1.this.fileSize = (Integer) message.obj;
                        // Progress is counted in kilobytes. A 5,242,880-byte file gives a max of
                        // 5120, and 1,048,576 bytes received shows 1024. Integer division drops
                        // the remainder, so anything under 1024 bytes shows 0.
                        Activity_Main_1.this.pBar.setMax(Activity_Main_1.this.fileSize / 1024);
                        break;
                    case 101:
                        {
                            int progress = (Integer) message.obj;
                            Activity_Main_1.this.pBar.setProgress(progress / 1024);
                            break;
                        }
                    case 102:
                        Toast.makeText(Activity_Main_1.this, "Complete", Toast.LENGTH_LONG).show();
                        // The dialog is hidden, not dismissed, before update() runs.
                        Activity_Main_1.this.pBar.hide();
                        Activity_Main_1.this.update();
                        break;
                    case 103:
                        Toast.makeText(Activity_Main_1.this, "Cancel", Toast.LENGTH_LONG).show();
                        Activity_Main_1.this.pBar.hide();
                        // With versionCanUse 2, cancelling the download also closes this activity,
                        // so appVersion must be set before the download starts.
                        if (Activity_Main_1.this.appVersion.versionCanUse == 2) {
                            Activity_Main_1.this.finish();
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(message);
            }
        };
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                // The counter i is declared once for the whole switch, and several cases loop with
                // "for (; i < ...)" without resetting it. This works only because a message runs
                // exactly one case and each case enters at most one such loop. A second loop over
                // i in the same case would start where the first one stopped.
                int i = 0;
                switch (what) {
                    case 101:
                        {
                            // Live matches loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            // The refresh icon animation is cleared here only for loads started
                            // without the loading dialog, that is when isShowLoad is false.
                            if (!Activity_Main_1.this.isShowLoad) {
                                Activity_Main_1.this.img_zzjx_refresh.clearAnimation();
                            }
                            Activity_Main_1.this.mIsRefreshing_zzjx = false;
                            Activity_Main_1.this.flashtype_zzjx = 1;
                            Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setRefreshing(false);
                            Vector scoreList = (Vector) message.obj;
                            // An empty scoreInfoVec is treated as the first load. The incoming
                            // list is filtered and taken as it is, with no goal or corner
                            // comparison and no notices. Every later update goes through the merge
                            // in the else branch.
                            if (Activity_Main_1.this.scoreInfoVec.size() <= 0) {
                                for (int i1 = 0; i1 < scoreList.size(); i1++) {
                                    ScoreInfo info = (ScoreInfo) scoreList.get(i1);
                                    // On the first load, statuses equal to quan or "-1" are left
                                    // out, so scoreInfoVec only ever holds matches without those
                                    // statuses.
                                    if (!info.status.equals("-1") && !info.status.equals(Activity_Main_1.this.quan)) {
                                        Activity_Main_1.this.scoreInfoVec.add(info);
                                    }
                                }
                                if (Activity_Main_1.this.scoreInfoVec.size() <= 0) {
                                    Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setVisibility(View.GONE);
                                    Activity_Main_1.this.tv_zzjx_msg.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_zzjx_noinfo.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_zzjx_tag.setVisibility(View.GONE);
                                    // With no live matches the banner is requested, but only while
                                    // isStartAD is false. Case 3100 sets it once the ad has
                                    // started.
                                    if (!Activity_Main_1.this.isStartAD) {
                                        Activity_Main_1.this.QueryBannerImage();
                                    }
                                } else {
                                    Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_zzjx_noinfo.setVisibility(View.GONE);
                                    // Once live matches exist, the scheduled executor is shut
                                    // down. A shut-down executor accepts no new tasks, and a task
                                    // already running is allowed to finish.
                                    if (Activity_Main_1.this.scheduledExecutorService != null) {
                                        Activity_Main_1.this.scheduledExecutorService.shutdown();
                                    }
                                    Activity_Main_1.this.filtersort_zzjx();
                                }
                            } else {
                                // Merge the update into the shown list and collect goal/corner notices
                                Activity_Main_1.this.showPushMsgVec = new Vector<>();
                                int i1 = 0;
                                try {
                                    for (; i1 < scoreList.size(); i1++) {
                                        ScoreInfo info = (ScoreInfo) scoreList.get(i1);
                                        int j = 0;
                                        boolean found;
                                        // This is a linear search of scoreInfoVec by match id for
                                        // every incoming match. With 80 shown matches and 80
                                        // updated ones, one tick can cost up to 6,400 id
                                        // comparisons.
                                        while (true) {
                                            if (j >= Activity_Main_1.this.scoreInfoVec.size()) {
                                                found = false;
                                                break;
                                            }
                                            ScoreInfo oldInfo = Activity_Main_1.this.scoreInfoVec.get(j);
                                            if (oldInfo.id != info.id) {
                                                j++;
                                                continue;
                                            }
                                            // An existing match that is still live gets its goal
                                            // and corner flags recomputed against the previous
                                            // snapshot and takes over the old slot. One whose
                                            // status has changed to quan or "-1" is dropped from
                                            // the list instead.
                                            if (!info.status.equals(Activity_Main_1.this.quan)
                                                    && !info.status.equals("-1")) {
                                                if (info.realLiveInfo != null) {
                                                    // A goal flag is true only when the count rose since
                                                    // the last update, so it lasts for one tick. For
                                                    // example, hg going from 1 to 2 sets hostgoal, and 2
                                                    // followed by 2 clears it again.
                                                    if (info.realLiveInfo.hg > oldInfo.realLiveInfo.hg) {
                                                        info.hostgoal = true;
                                                    } else {
                                                        info.hostgoal = false;
                                                    }
                                                }
                                                if (info.realLiveInfo != null) {
                                                    if (info.realLiveInfo.gg > oldInfo.realLiveInfo.gg) {
                                                        info.guestgoal = true;
                                                    } else {
                                                        info.guestgoal = false;
                                                    }
                                                }
                                                // Corner flags are recomputed only when
                                                // startPanKouInfo_full.hcb is not "-". Otherwise
                                                // they stay as they came in the new object.
                                                if (info.realLiveInfo != null
                                                        && !info.startPanKouInfo_full.hcb.equals("-")) {
                                                    if (info.realLiveInfo.hc > oldInfo.realLiveInfo.hc) {
                                                        info.hostcorner = true;
                                                    } else {
                                                        info.hostcorner = false;
                                                    }
                                                }
                                                if (info.realLiveInfo != null
                                                        && !info.startPanKouInfo_full.hcb.equals("-")) {
                                                    if (info.realLiveInfo.gc > oldInfo.realLiveInfo.gc) {
                                                        info.guestcorner = true;
                                                    } else {
                                                        info.guestcorner = false;
                                                    }
                                                }
                                                // Removing and re-inserting at index j keeps the
                                                // updated match in its previous row instead of
                                                // moving it to the end.
                                                Activity_Main_1.this.scoreInfoVec.remove(j);
                                                Activity_Main_1.this.scoreInfoVec.add(j, info);
                                                // Goal notices follow these rules. With an empty
                                                // token every goal is collected. A user with
                                                // "tishi_woguanzhu" set gets only favourited
                                                // matches. Any other user gets every goal.
                                                if (info.hostgoal || info.guestgoal) {
                                                    if (TextUtils.isEmpty(Activity_Main_1.this.token)) {
                                                        Activity_Main_1.this.showPushMsgVec.add(info);
                                                    } else if (Activity_Main_1.this.sp.getBoolean("tishi_woguanzhu",
                                                            false)) {
                                                        if (info.is_faved == 1) {
                                                            Activity_Main_1.this.showPushMsgVec.add(info);
                                                        }
                                                    } else {
                                                        Activity_Main_1.this.showPushMsgVec.add(info);
                                                    }
                                                }
                                                // Corner notices need both the "tuisong_corner"
                                                // setting and a favourited match, whether or not a
                                                // token is present. A match with a goal and a corner
                                                // in the same tick is added to showPushMsgVec twice.
                                                if ((info.hostcorner || info.guestcorner)
                                                        && Activity_Main_1.this.sp.getBoolean("tuisong_corner", false)
                                                        && info.is_faved == 1) {
                                                    Activity_Main_1.this.showPushMsgVec.add(info);
                                                }
                                            } else {
                                                // Removing here shifts later entries up by one. The
                                                // search restarts from 0 for the next incoming
                                                // match, so no stale index is carried over.
                                                Activity_Main_1.this.scoreInfoVec.remove(j);
                                            }
                                            found = true;
                                            break;
                                        }
                                        if (!found && !info.status.equals("\u5168") && !info.status.equals("-1")) {
                                            Activity_Main_1.this.scoreInfoVec.add(info);
                                        }
                                    }
                                } catch (Exception e) {}
                                if (Activity_Main_1.this.scoreInfoVec.size() <= 0) {
                                    Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_zzjx_noinfo.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_zzjx_tag.setVisibility(View.GONE);
                                } else {
                                    Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_zzjx_noinfo.setVisibility(View.GONE);
                                    Activity_Main_1.this.filtersort_zzjx();
                                }
                                if (Activity_Main_1.this.showPushMsgVec != null
                                        && Activity_Main_1.this.showPushMsgVec.size() > 0) {
                                    Activity_Main_1 activity = Activity_Main_1.this;
                                    activity.ShowPushMsg(activity.showPushMsgVec);
                                }
                            }
                            // A TimerTask that was already scheduled or cancelled cannot be
                            // scheduled again, because Timer throws IllegalStateException. So
                            // every live update cancels the previous task and creates a fresh one.
                            if (Activity_Main_1.this.myTask == null) {
                                Activity_Main_1.this.myTask = new MyTimerTask();
                            } else {
                                Activity_Main_1.this.myTask.cancel();
                                Activity_Main_1.this.myTask = new MyTimerTask();
                            }
                            // The fresh task first runs 10 s after this update and then every 10
                            // s. Timer(true) uses a daemon thread, which does not by itself keep
                            // the process alive.
                            new Timer(true).schedule(Activity_Main_1.this.myTask, 10000L, 10000L);
                            super.handleMessage(message);
                            break;
                        }
                    case 109:
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        Activity_Main_1.this.img_zzjx_refresh.clearAnimation();
                        Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setRefreshing(false);
                        if (Activity_Main_1.this.scoreInfoVec.size() <= 0) {
                            Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setVisibility(View.GONE);
                            Activity_Main_1.this.layout_zzjx_noinfo.setVisibility(View.VISIBLE);
                            // With nothing shown, the error text goes into the empty view. With
                            // matches already shown it appears as a toast, and the list stays on
                            // screen.
                            if (message.obj != null) {
                                Activity_Main_1.this.tv_zzjx_noinfo.setText(MarketUtils.GetErrorMessageByErrorCode(Activity_Main_1.this,
                                        message.obj.toString()));
                            }
                        } else if (message.obj != null) {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, MarketUtils.GetErrorMessageByErrorCode(activity, message.obj.toString()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        super.handleMessage(message);
                        break;
                    case 200:
                        {
                            // A match was added to the favourites
                            int matchId = Integer.parseInt(String.valueOf(message.obj));
                            if (Activity_Main_1.this.index == 1) {
                                // Only the list of the visible tab is updated. With index 1,
                                // index_first 1 to 4 picks the live, upcoming, finished or
                                // favourites list; with index 5, index_fifth 1 picks the followed
                                // posts. Lists of other tabs keep their old is_faved.
                                if (Activity_Main_1.this.index_first == 1) {
                                    for (; i < Activity_Main_1.this.scoreInfoVec.size(); i++) {
                                        ScoreInfo info = Activity_Main_1.this.scoreInfoVec.get(i);
                                        if (info.id == matchId) {
                                            info.is_faved = 1;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_zzjx != null) {
                                        Activity_Main_1.this.adapter_zzjx.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 2) {
                                    for (; i < Activity_Main_1.this.diaryInfoVec.size(); i++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec.get(i);
                                        if (info.id == matchId) {
                                            info.is_faved = 1;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_jjks != null) {
                                        Activity_Main_1.this.adapter_jjks.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 3) {
                                    for (; i < Activity_Main_1.this.diaryInfoVec_end.size(); i++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec_end.get(i);
                                        if (info.id == matchId) {
                                            info.is_faved = 1;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_yjjs != null) {
                                        Activity_Main_1.this.adapter_yjjs.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 4) {
                                    for (; i < Activity_Main_1.this.diaryInfoVec_shoucang.size(); i++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec_shoucang.get(i);
                                        if (info.id == matchId) {
                                            info.is_faved = 1;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_shoucang != null) {
                                        Activity_Main_1.this.adapter_shoucang.notifyDataSetChanged();
                                    }
                                }
                            } else if (Activity_Main_1.this.index == 5 && Activity_Main_1.this.index_fifth == 1) {
                                for (; i < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i);
                                    // A post can hold both diaryInfo and diaryInfo_tongbu_race,
                                    // and both are checked against the match id. Only a diaryInfo
                                    // hit removes the post's entry from dongtaiHashMap_me.
                                    if (info.diaryInfo != null && info.diaryInfo.id == matchId) {
                                        info.diaryInfo.is_faved = 1;
                                        Activity_Main_1.this.dongtaiHashMap_me.remove(Integer.valueOf(info.id));
                                    }
                                    if (info.diaryInfo_tongbu_race != null && info.diaryInfo_tongbu_race.id == matchId) {
                                        info.diaryInfo_tongbu_race.is_faved = 1;
                                    }
                                }
                                if (Activity_Main_1.this.dongtaiAdapter_wgzd != null) {
                                    Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 201:
                        {
                            // A match was removed from the favourites
                            int matchId = Integer.parseInt(String.valueOf(message.obj));
                            if (Activity_Main_1.this.index == 1) {
                                if (Activity_Main_1.this.index_first == 1) {
                                    for (int i1 = 0; i1 < Activity_Main_1.this.scoreInfoVec.size(); i1++) {
                                        ScoreInfo info = Activity_Main_1.this.scoreInfoVec.get(i1);
                                        if (info.id == matchId) {
                                            info.is_faved = 0;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_zzjx != null) {
                                        Activity_Main_1.this.adapter_zzjx.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 2) {
                                    for (int i1 = 0; i1 < Activity_Main_1.this.diaryInfoVec.size(); i1++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec.get(i1);
                                        if (info.id == matchId) {
                                            info.is_faved = 0;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_jjks != null) {
                                        Activity_Main_1.this.adapter_jjks.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 3) {
                                    for (int i1 = 0; i1 < Activity_Main_1.this.diaryInfoVec_end.size(); i1++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec_end.get(i1);
                                        if (info.id == matchId) {
                                            info.is_faved = 0;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_yjjs != null) {
                                        Activity_Main_1.this.adapter_yjjs.notifyDataSetChanged();
                                    }
                                } else if (Activity_Main_1.this.index_first == 4) {
                                    for (int i1 = 0; i1 < Activity_Main_1.this.diaryInfoVec_shoucang.size(); i1++) {
                                        DiaryInfo info = Activity_Main_1.this.diaryInfoVec_shoucang.get(i1);
                                        if (info.id == matchId) {
                                            info.is_faved = 0;
                                        }
                                    }
                                    if (Activity_Main_1.this.adapter_shoucang != null) {
                                        Activity_Main_1.this.adapter_shoucang.notifyDataSetChanged();
                                    }
                                }
                            } else if (Activity_Main_1.this.index == 5 && Activity_Main_1.this.index_fifth == 1) {
                                for (int i1 = 0; i1 < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i1++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i1);
                                    if (info.diaryInfo != null && info.diaryInfo.id == matchId) {
                                        info.diaryInfo.is_faved = 0;
                                        Activity_Main_1.this.dongtaiHashMap_me.remove(Integer.valueOf(info.id));
                                    }
                                    if (info.diaryInfo_tongbu_race != null && info.diaryInfo_tongbu_race.id == matchId) {
                                        info.diaryInfo_tongbu_race.is_faved = 0;
                                    }
                                }
                                if (Activity_Main_1.this.dongtaiAdapter_wgzd != null) {
                                    Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 301:
                        {
                            // Upcoming matches loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_jjks = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_jjks.setRefreshing(false);
                            Vector diaryList = (Vector) message.obj;
                            // flashtype values 1, 2 and 4 replace the whole list and build a new
                            // adapter. Any other value appends a page to the existing list, so
                            // adapter_jjks must already exist from a replacing load. Case 600 uses
                            // 4 to force a replacing reload after logout.
                            if (Activity_Main_1.this.flashtype_jjks != 1 && Activity_Main_1.this.flashtype_jjks != 2
                                    && Activity_Main_1.this.flashtype_jjks != 4) {
                                // An empty or null page while appending ends paging with the "see
                                // more" tip; the list itself stays visible.
                                if (diaryList != null && diaryList.size() != 0) {
                                    Activity_Main_1.this.list_diary_jjks.completeLoad();
                                    // With sorttype 0 the page joins the flat list, and
                                    // initDiaryInfos_shijian regroups the whole vector. With
                                    // sorttype 1 the page becomes DiaryInfo_Total rows, and
                                    // diaryInfoVec gets the same matches in the same order as
                                    // diaryInfoVec_show. Any other sorttype leaves the page
                                    // unused.
                                    if (Activity_Main_1.this.sorttype == 0) {
                                        for (; i < diaryList.size(); i++) {
                                            Activity_Main_1.this.diaryInfoVec.add((DiaryInfo) diaryList.get(i));
                                        }
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.initDiaryInfos_shijian(activity.diaryInfoVec);
                                        Activity_Main_1.this.adapter_jjks.notifyDataSetChanged();
                                    } else if (Activity_Main_1.this.sorttype == 1) {
                                        Vector<DiaryInfo_Total> vector = Activity_Main_1.this.initDiaryInfos(diaryList, false);
                                        for (; i < vector.size(); i++) {
                                            Activity_Main_1.this.diaryInfoVec_show.add(vector.get(i));
                                            Activity_Main_1.this.diaryInfoVec.add(vector.get(i).diaryInfo);
                                        }
                                        Activity_Main_1.this.adapter_jjks.notifyDataSetChanged();
                                    }
                                } else {
                                    Activity_Main_1.this.list_diary_jjks.completeAllLoad(Activity_Main_1.this.getResources()
                                            .getString(R.string.begin_soon_see_more_tips));
                                }
                            } else {
                                // The incoming vector itself becomes diaryInfoVec and may be null.
                                // The null check below then leads to the empty view.
                                Activity_Main_1.this.diaryInfoVec = diaryList;
                                if (Activity_Main_1.this.diaryInfoVec != null
                                        && Activity_Main_1.this.diaryInfoVec.size() > 0) {
                                    Activity_Main_1.this.layout_jjks_data.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_jjks_noinfo.setVisibility(View.GONE);
                                    if (Activity_Main_1.this.sorttype == 0) {
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.initDiaryInfos_shijian(activity.diaryInfoVec);
                                        Activity_Main_1.this.updateSuspensionBar_jjks();
                                        Activity_Main_1.this.adapter_jjks = new JiJiangKaiShiAdapter();
                                        Activity_Main_1.this.list_diary_jjks.setAdapter(Activity_Main_1.this.adapter_jjks);
                                    } else if (Activity_Main_1.this.sorttype == 1) {
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.diaryInfoVec_show = activity.initDiaryInfos(activity.diaryInfoVec, true);
                                        Activity_Main_1.this.updateSuspensionBar_jjks();
                                        Activity_Main_1.this.adapter_jjks = new JiJiangKaiShiAdapter();
                                        Activity_Main_1.this.list_diary_jjks.setAdapter(Activity_Main_1.this.adapter_jjks);
                                    }
                                } else {
                                    Activity_Main_1.this.layout_jjks_data.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_jjks_noinfo.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_jjks_tag.setVisibility(View.GONE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 302:
                        {
                            // Finished matches loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_yjjs = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_yjjs.setRefreshing(false);
                            Vector diaryList = (Vector) message.obj;
                            // The finished list follows the same rules as case 301: flashtype 1, 2
                            // and 4 replace, and other values append to diaryInfoVec_end and
                            // adapter_yjjs.
                            if (Activity_Main_1.this.flashtype_yjjs != 1 && Activity_Main_1.this.flashtype_yjjs != 2
                                    && Activity_Main_1.this.flashtype_yjjs != 4) {
                                if (diaryList != null && diaryList.size() != 0) {
                                    Activity_Main_1.this.list_diary_yjjs.completeLoad();
                                    if (Activity_Main_1.this.sorttype == 0) {
                                        for (; i < diaryList.size(); i++) {
                                            Activity_Main_1.this.diaryInfoVec_end.add((DiaryInfo) diaryList.get(i));
                                        }
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.initDiaryInfos_end_shijian(activity.diaryInfoVec_end);
                                        Activity_Main_1.this.adapter_yjjs.notifyDataSetChanged();
                                    } else if (Activity_Main_1.this.sorttype == 1) {
                                        Vector<DiaryInfo_Total> vector = Activity_Main_1.this.initDiaryInfos_end(diaryList,
                                                false);
                                        for (; i < vector.size(); i++) {
                                            Activity_Main_1.this.diaryInfoVec_end_show.add(vector.get(i));
                                            Activity_Main_1.this.diaryInfoVec_end.add(vector.get(i).diaryInfo);
                                        }
                                        Activity_Main_1.this.adapter_yjjs.notifyDataSetChanged();
                                    }
                                } else {
                                    Activity_Main_1.this.list_diary_yjjs.completeAllLoad(Activity_Main_1.this.getResources()
                                            .getString(R.string.begin_soon_see_more_tips));
                                }
                            } else {
                                // diaryInfoVec_end is replaced by the incoming vector, which may
                                // be null; a null or empty result shows the empty view and hides
                                // the tag bar.
                                Activity_Main_1.this.diaryInfoVec_end = diaryList;
                                if (Activity_Main_1.this.diaryInfoVec_end != null
                                        && Activity_Main_1.this.diaryInfoVec_end.size() > 0) {
                                    Activity_Main_1.this.layout_yjjs_data.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_yjjs_noinfo.setVisibility(View.GONE);
                                    if (Activity_Main_1.this.sorttype == 0) {
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.initDiaryInfos_end_shijian(activity.diaryInfoVec_end);
                                        Activity_Main_1.this.updateSuspensionBar_yjjs();
                                        Activity_Main_1.this.adapter_yjjs = new YiJingJieShuAdapter();
                                        Activity_Main_1.this.list_diary_yjjs.setAdapter(Activity_Main_1.this.adapter_yjjs);
                                    } else if (Activity_Main_1.this.sorttype == 1) {
                                        Activity_Main_1 activity = Activity_Main_1.this;
                                        activity.diaryInfoVec_end_show = activity.initDiaryInfos_end(activity.diaryInfoVec_end,
                                                true);
                                        Activity_Main_1.this.updateSuspensionBar_yjjs();
                                        Activity_Main_1.this.adapter_yjjs = new YiJingJieShuAdapter();
                                        Activity_Main_1.this.list_diary_yjjs.setAdapter(Activity_Main_1.this.adapter_yjjs);
                                    }
                                } else {
                                    Activity_Main_1.this.layout_yjjs_data.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_yjjs_noinfo.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_yjjs_tag.setVisibility(View.GONE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 303:
                        {
                            // Favourite matches loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_shoucang = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_shoucangjia.setRefreshing(false);
                            Vector favList = (Vector) message.obj;
                            if (favList != null && favList.size() > 0) {
                                Activity_Main_1.this.mSwipeRefreshWidget_shoucangjia.setVisibility(View.VISIBLE);
                                Activity_Main_1.this.layout_nofav.setVisibility(View.GONE);
                                Activity_Main_1.this.img_del_fav.setVisibility(View.VISIBLE);
                                // The same vector is stored here and passed to the application
                                // object before filtersort_shoucang runs.
                                Activity_Main_1.this.diaryInfoVec_shoucang = favList;
                                Activity_Main_1.this.application.set_diaryInfoVec_shoucang(Activity_Main_1.this.diaryInfoVec_shoucang);
                                Activity_Main_1.this.filtersort_shoucang();
                            } else {
                                // An empty result still leaves diaryInfoVec_shoucang non-null, so
                                // the loops in cases 200 and 201 can walk it.
                                Activity_Main_1.this.diaryInfoVec_shoucang = new Vector<>();
                                Activity_Main_1.this.mSwipeRefreshWidget_shoucangjia.setVisibility(View.GONE);
                                Activity_Main_1.this.layout_nofav.setVisibility(View.VISIBLE);
                                Activity_Main_1.this.img_del_fav.setVisibility(View.GONE);
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 600:
                        {
                            // Logged out
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            // The token is read back after clearing, so it holds whatever
                            // ClearUserInfo left, or "" if the key is gone. An empty token is what
                            // case 101 treats as no user.
                            MarketUtils.ClearUserInfo(Activity_Main_1.this.sp);
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.token = activity.sp.getString("token", "");
                            Activity_Main_1.this.dongtaiInfoVec_wgzd = new Vector<>();
                            Activity_Main_1.this.leaguesInfoVec_Hot = new Vector<>();
                            Activity_Main_1.this.page_wgzd = 1;
                            Activity_Main_1.this.flash_type_wgzd = 1;
                            Activity_Main_1.this.flashtype_shoucang = 1;
                            Activity_Main_1.this.diaryInfoVec_shoucang = new Vector<>();
                            // The favourites sub-tab, index_first 4, has just been emptied, so the
                            // live sub-tab is selected instead.
                            if (Activity_Main_1.this.index_first == 4) {
                                Activity_Main_1.this.index_first = 1;
                            }
                            // Only lists that were built before, meaning their adapter is not
                            // null, are reloaded. flashtype 4 sends the result through the
                            // replacing branch of cases 301 and 302, so favourite marks from the
                            // old session are replaced.
                            if (Activity_Main_1.this.adapter_jjks != null) {
                                Activity_Main_1.this.currentIndex_jjks = 0;
                                Activity_Main_1.this.mIsRefreshing_jjks = true;
                                Activity_Main_1.this.page_jjks = 1;
                                Activity_Main_1.this.flashtype_jjks = 4;
                                Activity_Main_1.this.QueryDiary();
                            }
                            if (Activity_Main_1.this.adapter_yjjs != null) {
                                Activity_Main_1.this.currentIndex_yjjs = 0;
                                Activity_Main_1.this.mIsRefreshing_yjjs = true;
                                Activity_Main_1.this.page_yjjs = 1;
                                Activity_Main_1.this.flashtype_yjjs = 4;
                                Activity_Main_1.this.QueryDiary_End();
                            }
                            // onRestart is called directly to rerun its refresh work; no lifecycle
                            // transition takes place.
                            Activity_Main_1.this.onRestart();
                            super.handleMessage(message);
                            break;
                        }
                    case 700:
                        {
                            // Profile photo uploaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            String photo = (String) message.obj;
                            int oldJifen = Activity_Main_1.this.sp.getInt("jifen", 0);
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            Activity_Main_1.this.editor.putString("photo", photo);
                            // Points are added to the stored value rather than replacing it: a
                            // stored 120 with jifen_added 10 becomes 130. The broadcast goes out
                            // only for a positive award.
                            Activity_Main_1.this.editor.putInt("jifen", Activity_Main_1.this.jifen_added + oldJifen);
                            Activity_Main_1.this.editor.commit();
                            Activity_Main_1.this.setView_me();
                            if (Activity_Main_1.this.jifen_added > 0) {
                                Intent intent = new Intent();
                                intent.setAction("com.syvetor.soccerbing.jifen_added");
                                intent.putExtra("type", "profile_photo");
                                intent.putExtra("jifen", Activity_Main_1.this.jifen_added);
                                Activity_Main_1.this.sendBroadcast(intent);
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 900:
                        {
                            // Signed in for today
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            // Unlike case 700, this message carries the new total, and it
                            // overwrites "jifen". A non-numeric obj makes parseInt throw.
                            Activity_Main_1.this.jifen = Integer.parseInt(String.valueOf(message.obj));
                            // qiandao_time is stored as yyyy/MM/dd, formatted in the device's
                            // default time zone.
                            String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            Activity_Main_1.this.editor.putInt("is_qiandao", 1);
                            Activity_Main_1.this.editor.putInt("jifen", Activity_Main_1.this.jifen);
                            Activity_Main_1.this.editor.putString("qiandao_time", today);
                            Activity_Main_1.this.editor.commit();
                            Activity_Main_1.this.setView_me();
                            // The broadcast amount is jifen_added, which this case does not
                            // change.
                            if (Activity_Main_1.this.jifen_added > 0) {
                                Intent intent = new Intent();
                                intent.setAction("com.syvetor.soccerbing.jifen_added");
                                intent.putExtra("type", "qiandao");
                                intent.putExtra("jifen", Activity_Main_1.this.jifen_added);
                                Activity_Main_1.this.sendBroadcast(intent);
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 999:
                        // Request failed
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        // The generic failure stops the spinners and clears the busy flags of the
                        // eight lists listed below. The hall of fame list has its own failure
                        // case, 3702.
                        Activity_Main_1.this.mSwipeRefreshWidget_zzjx.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_jjks.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_yjjs.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_shoucangjia.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_woguanzhude.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_zhuanjia.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_caifu.setRefreshing(false);
                        Activity_Main_1.this.mSwipeRefreshWidget_mingdeng.setRefreshing(false);
                        Activity_Main_1.this.mIsRefreshing_zzjx = false;
                        Activity_Main_1.this.mIsRefreshing_jjks = false;
                        Activity_Main_1.this.mIsRefreshing_yjjs = false;
                        Activity_Main_1.this.mIsRefreshing_shoucang = false;
                        Activity_Main_1.this.mIsRefreshing_wgzd = false;
                        Activity_Main_1.this.mIsRefreshing_zhuanjia = false;
                        Activity_Main_1.this.mIsRefreshing_caifu = false;
                        Activity_Main_1.this.mIsRefreshing_mingdeng = false;
                        if (message.obj != null) {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, MarketUtils.GetErrorMessageByErrorCode(activity, message.obj.toString()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        super.handleMessage(message);
                        break;
                    case 1000:
                        Activity_Main_1.this.AutoRefresh_New();
                        super.handleMessage(message);
                        break;
                    case 1100:
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        super.handleMessage(message);
                        break;
                    case 1200:
                        {
                            UserInfo userInfo = (UserInfo) message.obj;
                            // The saved user info redraws the me view only while it is the current
                            // tab (index 4). The notice indicator is refreshed every time.
                            MarketUtils.SaveUserInfo(Activity_Main_1.this.sp, userInfo);
                            if (Activity_Main_1.this.index == 4) {
                                Activity_Main_1.this.setView_me();
                            }
                            Activity_Main_1.this.setView_notice_tishi();
                            super.handleMessage(message);
                            break;
                        }
                    case 1201:
                        Activity_Main_1.this.Revoke_token();
                        super.handleMessage(message);
                        break;
                    case 1204:
                        // The toast appears only when obj carries a non-empty code, but the stored
                        // user info is cleared either way.
                        if (message.obj != null && !String.valueOf(message.obj).equals("")) {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, MarketUtils.GetErrorMessageByErrorCode(activity, message.obj.toString()),
                                    Toast.LENGTH_LONG).show();
                        }
                        MarketUtils.ClearUserInfo(Activity_Main_1.this.sp);
                        super.handleMessage(message);
                        break;
                    case 1300:
                        {
                            // Token refreshed
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            // The token and secret fields must already hold the refreshed values
                            // when 1300 arrives. They are written to preferences before
                            // GetUserInfo is started.
                            Activity_Main_1.this.editor.putString("token", Activity_Main_1.this.token);
                            Activity_Main_1.this.editor.putString("secret", Activity_Main_1.this.secret);
                            Activity_Main_1.this.editor.commit();
                            Activity_Main_1.this.GetUserInfo();
                            super.handleMessage(message);
                            break;
                        }
                    case 1301:
                        super.handleMessage(message);
                        break;
                    case 2000:
                        {
                            // Expert ranking loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_zhuanjia = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_zhuanjia.setRefreshing(false);
                            Vector userList = (Vector) message.obj;
                            // The rankings follow the same rule as the match lists: flash type 1,
                            // 2 or 4 replaces the list and adapter, and any other value appends.
                            // The append path expects a non-null page.
                            if (Activity_Main_1.this.flash_type_zhuanjia != 1
                                    && Activity_Main_1.this.flash_type_zhuanjia != 2
                                    && Activity_Main_1.this.flash_type_zhuanjia != 4) {
                                for (; i < userList.size(); i++) {
                                    Activity_Main_1.this.userinfoVec_zhuanjia.add((UserInfo_PaiHang) userList.get(i));
                                }
                                Activity_Main_1.this.listview_zhuanjia.completeLoad();
                                // Paging ends once the loaded count reaches the server total. With
                                // total_zhuanjia 120 and 50 per page, pages of 50, 50 and 20 bring
                                // the count to 120, and completeAllLoad fires.
                                if (Activity_Main_1.this.userinfoVec_zhuanjia.size()
                                        >= Activity_Main_1.this.total_zhuanjia) {
                                    Activity_Main_1.this.listview_zhuanjia.completeAllLoad("");
                                }
                                Activity_Main_1.this.paihangAdapter_zhuanjia.notifyDataSetChanged();
                            } else {
                                Activity_Main_1.this.userinfoVec_zhuanjia = userList;
                                if (Activity_Main_1.this.userinfoVec_zhuanjia != null
                                        && Activity_Main_1.this.userinfoVec_zhuanjia.size() > 0) {
                                    Activity_Main_1.this.listview_zhuanjia.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.paihangAdapter_zhuanjia = new ZhuanJiaBangAdapter();
                                    Activity_Main_1.this.listview_zhuanjia.setAdapter(Activity_Main_1.this.paihangAdapter_zhuanjia);
                                } else {
                                    Activity_Main_1.this.listview_zhuanjia.setVisibility(View.GONE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 2100:
                        {
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_mingdeng = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_mingdeng.setRefreshing(false);
                            Vector userList = (Vector) message.obj;
                            if (Activity_Main_1.this.flash_type_mingdeng != 1
                                    && Activity_Main_1.this.flash_type_mingdeng != 2
                                    && Activity_Main_1.this.flash_type_mingdeng != 4) {
                                for (; i < userList.size(); i++) {
                                    Activity_Main_1.this.userinfoVec_mingdeng.add((UserInfo_PaiHang) userList.get(i));
                                }
                                Activity_Main_1.this.listview_mingdeng.completeLoad();
                                if (Activity_Main_1.this.userinfoVec_mingdeng.size()
                                        >= Activity_Main_1.this.total_mingdeng) {
                                    Activity_Main_1.this.listview_mingdeng.completeAllLoad("");
                                }
                                Activity_Main_1.this.paihangAdapter_mingdeng.notifyDataSetChanged();
                            } else {
                                Activity_Main_1.this.userinfoVec_mingdeng = userList;
                                if (Activity_Main_1.this.userinfoVec_mingdeng != null
                                        && Activity_Main_1.this.userinfoVec_mingdeng.size() > 0) {
                                    Activity_Main_1.this.listview_mingdeng.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.paihangAdapter_mingdeng = new MingdengBangAdapter();
                                    Activity_Main_1.this.listview_mingdeng.setAdapter(Activity_Main_1.this.paihangAdapter_mingdeng);
                                } else {
                                    Activity_Main_1.this.listview_mingdeng.setVisibility(View.GONE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 2200:
                        {
                            // Wealth ranking loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_caifu = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_caifu.setRefreshing(false);
                            Vector userList = (Vector) message.obj;
                            if (Activity_Main_1.this.flash_type_caifu != 1 && Activity_Main_1.this.flash_type_caifu != 2
                                    && Activity_Main_1.this.flash_type_caifu != 4) {
                                for (; i < userList.size(); i++) {
                                    Activity_Main_1.this.userinfoVec_caifu.add((UserInfo_PaiHang) userList.get(i));
                                }
                                Activity_Main_1.this.listview_caifu.completeLoad();
                                // For the wealth ranking, a total_caifu of 0 ends paging after the
                                // first appended page, because any size is at least 0.
                                if (Activity_Main_1.this.userinfoVec_caifu.size() >= Activity_Main_1.this.total_caifu) {
                                    Activity_Main_1.this.listview_caifu.completeAllLoad("");
                                }
                                Activity_Main_1.this.paihangAdapter_caifu.notifyDataSetChanged();
                            } else {
                                Activity_Main_1.this.userinfoVec_caifu = userList;
                                if (Activity_Main_1.this.userinfoVec_caifu != null
                                        && Activity_Main_1.this.userinfoVec_caifu.size() > 0) {
                                    Activity_Main_1.this.listview_caifu.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.paihangAdapter_caifu = new CaifuBangAdapter();
                                    Activity_Main_1.this.listview_caifu.setAdapter(Activity_Main_1.this.paihangAdapter_caifu);
                                } else {
                                    Activity_Main_1.this.listview_caifu.setVisibility(View.GONE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 2300:
                        {
                            // Followed a user
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                            int userId = Integer.parseInt(String.valueOf(message.obj));
                            Intent intent = new Intent();
                            intent.setAction("com.syvetor.soccerbing.followuser");
                            intent.putExtra("user_id", userId);
                            Activity_Main_1.this.sendBroadcast(intent);
                            super.handleMessage(message);
                            break;
                        }
                    case 2400:
                        {
                            // Unfollowed a user
                            int userId = Integer.parseInt(String.valueOf(message.obj));
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction("com.syvetor.soccerbing.unfollowuser");
                            intent.putExtra("user_id", userId);
                            Activity_Main_1.this.sendBroadcast(intent);
                            super.handleMessage(message);
                            break;
                        }
                    case 2700:
                        {
                            // Posts of followed users loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_wgzd = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_woguanzhude.setRefreshing(false);
                            Vector postList = (Vector) message.obj;
                            // The append path wraps each post as a DongTaiInfo_1 of type "dongtai"
                            // in the shown list and keeps the raw post in dongtaiInfoVec_wgzd. The
                            // end-of-list check counts raw posts against total_wgzd.
                            if (Activity_Main_1.this.flash_type_wgzd != 1 && Activity_Main_1.this.flash_type_wgzd != 2
                                    && Activity_Main_1.this.flash_type_wgzd != 4) {
                                for (; i < postList.size(); i++) {
                                    DongTaiInfo_1 showInfo = new DongTaiInfo_1();
                                    showInfo.type = "dongtai";
                                    showInfo.dongtaiInfo = (DongTaiInfo) postList.get(i);
                                    Activity_Main_1.this.dongtaiInfoVec_wgzd_show.add(showInfo);
                                    Activity_Main_1.this.dongtaiInfoVec_wgzd.add((DongTaiInfo) postList.get(i));
                                }
                                Activity_Main_1.this.listview_woguanzhude.completeLoad();
                                if (Activity_Main_1.this.dongtaiInfoVec_wgzd.size() >= Activity_Main_1.this.total_wgzd) {
                                    Activity_Main_1.this.listview_woguanzhude.completeAllLoad("");
                                }
                                Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            } else {
                                Activity_Main_1.this.dongtaiInfoVec_wgzd = postList;
                                if (Activity_Main_1.this.dongtaiInfoVec_wgzd != null
                                        && Activity_Main_1.this.dongtaiInfoVec_wgzd.size() > 0) {
                                    Activity_Main_1.this.layout_dongtai_woguanzhude_unlogin.setVisibility(View.GONE);
                                    Activity_Main_1.this.mSwipeRefreshWidget_woguanzhude.setVisibility(View.VISIBLE);
                                    // A replacing load rebuilds the shown list through
                                    // initDongTaiVec before the new adapter is created.
                                    Activity_Main_1.this.initDongTaiVec();
                                    Activity_Main_1.this.dongtaiAdapter_wgzd = new DongTaiMeAdapter();
                                    Activity_Main_1.this.listview_woguanzhude.setAdapter(Activity_Main_1.this.dongtaiAdapter_wgzd);
                                } else {
                                    // An empty feed reuses the logged-out layout, with the login
                                    // and sign-up links hidden and the text set to "No Post".
                                    Activity_Main_1.this.mSwipeRefreshWidget_woguanzhude.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_dongtai_woguanzhude_unlogin.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.tv_dongtai_woguanzhude_login.setVisibility(View.GONE);
                                    Activity_Main_1.this.tv_dongtai_woguanzhude_signup.setVisibility(View.GONE);
                                    Activity_Main_1.this.tv_dongtai_msg.setText("No Post");
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 2800:
                        {
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                            int postId = Integer.parseInt(String.valueOf(message.obj));
                            // Only the first post with this id is removed. The loop stops right
                            // after the removal, so the shifted indices are never read.
                            for (; i < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i++) {
                                DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i);
                                if (info.id == postId) {
                                    Activity_Main_1.this.dongtaiInfoVec_wgzd.remove(info);
                                    break;
                                }
                            }
                            // The list shows dongtaiInfoVec_wgzd_show, so it is built again without the post.
                            Activity_Main_1.this.initDongTaiVec();
                            Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            super.handleMessage(message);
                            break;
                        }
                    case 2900:
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        Activity_Main_1.this.hotLeagueAdapter = new HotLeagueAdapter();
                        Activity_Main_1.this.gridview_hot.setAdapter(Activity_Main_1.this.hotLeagueAdapter);
                        // The hot league grid gets a new adapter, and the scroll view jumps back
                        // to the top.
                        Activity_Main_1.this.scrollview_data.scrollTo(0, 0);
                        super.handleMessage(message);
                        break;
                    case 3000:
                        {
                            // Paid tip unlocked from a post
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            DongTaiInfo boughtPost = (DongTaiInfo) message.obj;
                            // The tip may be bought from either feed, and a feed that has shown no
                            // posts has no adapter yet.
                            if (Activity_Main_1.this.dongtaiAdapter_wgzd != null) {
                                for (int i1 = 0; i1 < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i1++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i1);
                                    // Only the first post carrying this tip is unlocked, and
                                    // boughtPost.jingcaiInfo must be non-null. That post's entry is
                                    // also dropped from dongtaiHashMap_me, which is keyed by post id.
                                    if (info.jingcaiInfo != null && info.jingcaiInfo.id == boughtPost.jingcaiInfo.id) {
                                        info.jingcaiInfo.can_view_jingcai = 1;
                                        Activity_Main_1.this.dongtaiHashMap_me.remove(Integer.valueOf(info.id));
                                        break;
                                    }
                                }
                                Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            }
                            // The official feed the same way, with its own view cache.
                            if (Activity_Main_1.this.dongtaiAdapter_guanfang != null) {
                                for (int i1 = 0; i1 < Activity_Main_1.this.dongtaiInfoVec_guanfang.size(); i1++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_guanfang.get(i1);
                                    if (info.jingcaiInfo != null && info.jingcaiInfo.id == boughtPost.jingcaiInfo.id) {
                                        info.jingcaiInfo.can_view_jingcai = 1;
                                        Activity_Main_1.this.dongtaiHashMap_guanfang.remove(Integer.valueOf(info.id));
                                        break;
                                    }
                                }
                                Activity_Main_1.this.dongtaiAdapter_guanfang.notifyDataSetChanged();
                            }
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
                            intent.putExtra("leagueName", boughtPost.jingcaiInfo.leagueName);
                            intent.putExtra("hostName", boughtPost.jingcaiInfo.hostName);
                            intent.putExtra("guestName", boughtPost.jingcaiInfo.guestName);
                            // raceTime must have at least 16 characters, or substring throws
                            // StringIndexOutOfBoundsException. For a "yyyy-MM-dd HH:mm:ss" value,
                            // the first 16 characters keep everything up to the minutes and drop
                            // the seconds.
                            intent.putExtra("racetime", boughtPost.jingcaiInfo.raceTime.substring(0, 16));
                            intent.putExtra("from", "canturn");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jingcaiInfo", boughtPost.jingcaiInfo);
                            intent.putExtras(bundle);
                            Activity_Main_1.this.startActivity(intent);
                            super.handleMessage(message);
                            break;
                        }
                    case 3001:
                        {
                            // Not enough coins
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                            builder.setCannel(true);
                            builder.setMessage(Activity_Main_1.this.getResources()
                                    .getString(R.string.qiubi_not_enough_tips));
                            builder.setNegativeButton(Activity_Main_1.this.getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton(Activity_Main_1.this.getResources().getString(R.string.done),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Activity_BuyCoins opens only where Google Play is supported;
                                    // otherwise the payment tip dialog is shown. The first dialog
                                    // is dismissed in both cases.
                                    if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
                                        Intent buyIntent = new Intent();
                                        buyIntent.setClass(Activity_Main_1.this, Activity_BuyCoins.class);
                                        Activity_Main_1.this.startActivity(buyIntent);
                                    } else {
                                        Dialog_Model.Builder tipBuilder = new Dialog_Model.Builder(Activity_Main_1.this);
                                        tipBuilder.setCannel(true);
                                        tipBuilder.setMessage(Activity_Main_1.this.getResources()
                                                .getString(R.string.zhifu_tip));
                                        tipBuilder.setPositiveButton(Activity_Main_1.this.getResources()
                                                .getString(R.string.done), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface tipDialog, int tipWhich) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                        tipBuilder.create().show();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            super.handleMessage(message);
                            break;
                        }
                    case 3100:
                        // After the ad starts, isStartAD stays true, so a later empty live list
                        // does not request the banner again.
                        Activity_Main_1.this.initAdData();
                        Activity_Main_1.this.startAd();
                        Activity_Main_1.this.isStartAD = true;
                        super.handleMessage(message);
                        break;
                    case 3200:
                        Activity_Main_1.this.OperateBannerPush((Vector) message.obj);
                        super.handleMessage(message);
                        break;
                    case 3201:
                        {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            // Message 3201 acts like a tap on the fifth bottom tab by calling
                            // onClick with its layout.
                            activity.onClick(activity.layout_bottom_item5);
                            super.handleMessage(message);
                            break;
                        }
                    case 3300:
                        {
                            int newJifen = Integer.parseInt(message.obj.toString());
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            // The stored "jifen" is overwritten with the value in the message. The
                            // me view is redrawn only if it is the current tab.
                            Activity_Main_1.this.editor.putInt("jifen", newJifen);
                            Activity_Main_1.this.editor.commit();
                            if (Activity_Main_1.this.index == 4) {
                                Activity_Main_1.this.setView_me();
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 3400:
                        {
                            // Image of the pop-up window downloaded
                            byte[] imageBytes = (byte[]) message.obj;
                            Activity_Main_1 activity = Activity_Main_1.this;
                            new BitmapFactory();
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, and that null is passed on to SetPushWindow. A null obj fails
                            // earlier, on imageBytes.length.
                            activity.bitmap_tanchuang = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            Activity_Main_1 windowOwner = Activity_Main_1.this;
                            windowOwner.SetPushWindow(windowOwner.bitmap_tanchuang);
                            super.handleMessage(message);
                            break;
                        }
                    case 3500:
                        Activity_Main_1.this.GetUserInfo();
                        super.handleMessage(message);
                        break;
                    case 3502:
                        {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            // Both payment ids are stored as empty strings rather than removed.
                            Activity_Main_1.this.editor.putString("trx_id", "");
                            Activity_Main_1.this.editor.putString("paypal_id", "");
                            Activity_Main_1.this.editor.commit();
                            super.handleMessage(message);
                            break;
                        }
                    case 3600:
                        {
                            // Paid tip unlocked from the hall of fame
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            // The balances are doubles but are stored as floats, which keep about
                            // seven significant digits. For example, 12345678.9 is saved as
                            // 12345679.
                            Activity_Main_1.this.editor.putFloat("chongzhi_qiubi",
                                    (float) Activity_Main_1.this.chongzhi_qiubi);
                            Activity_Main_1.this.editor.putFloat("shouru_qiubi",
                                    (float) Activity_Main_1.this.shouru_qiubi);
                            Activity_Main_1.this.editor.commit();
                            JingCaiInfo boughtInfo = (JingCaiInfo) message.obj;
                            // If the shown list is empty, no tip is marked, but the detail screen
                            // still opens.
                            if (Activity_Main_1.this.mingrentang_jingcaiVec_show != null
                                    && Activity_Main_1.this.mingrentang_jingcaiVec_show.size() > 0) {
                                for (int i1 = 0; i1 < Activity_Main_1.this.mingrentang_jingcaiVec_show.size(); i1++) {
                                    JingCaiInfo info = Activity_Main_1.this.mingrentang_jingcaiVec_show.get(i1);
                                    if (info.id == boughtInfo.id) {
                                        info.can_view_jingcai = 1;
                                        break;
                                    }
                                }
                                // shouFeiJingCaiAdapter must exist whenever
                                // mingrentang_jingcaiVec_show holds entries.
                                Activity_Main_1.this.shouFeiJingCaiAdapter.notifyDataSetChanged();
                            }
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
                            intent.putExtra("leagueName", boughtInfo.leagueName);
                            intent.putExtra("hostName", boughtInfo.hostName);
                            intent.putExtra("guestName", boughtInfo.guestName);
                            // The same 16-character minimum on raceTime applies here.
                            intent.putExtra("racetime", boughtInfo.raceTime.substring(0, 16));
                            intent.putExtra("from", "canturn");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jingcaiInfo", boughtInfo);
                            intent.putExtras(bundle);
                            Activity_Main_1.this.startActivity(intent);
                            super.handleMessage(message);
                            break;
                        }
                    case 3601:
                        {
                            // Not enough coins
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                            builder.setCannel(true);
                            builder.setMessage(Activity_Main_1.this.getResources()
                                    .getString(R.string.qiubi_not_enough_tips));
                            builder.setNegativeButton(Activity_Main_1.this.getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton(Activity_Main_1.this.getResources().getString(R.string.done),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This is the same choice as in case 3001: buy coins where
                                    // Google Play is supported, otherwise show the payment tip.
                                    if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
                                        Intent buyIntent = new Intent();
                                        buyIntent.setClass(Activity_Main_1.this, Activity_BuyCoins.class);
                                        Activity_Main_1.this.startActivity(buyIntent);
                                    } else {
                                        Dialog_Model.Builder tipBuilder = new Dialog_Model.Builder(Activity_Main_1.this);
                                        tipBuilder.setCannel(true);
                                        tipBuilder.setMessage(Activity_Main_1.this.getResources()
                                                .getString(R.string.zhifu_tip));
                                        tipBuilder.setPositiveButton(Activity_Main_1.this.getResources()
                                                .getString(R.string.done), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface tipDialog, int tipWhich) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                        tipBuilder.create().show();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            super.handleMessage(message);
                            break;
                        }
                    case 3700:
                        {
                            // Hall of fame tips loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1.this.mIsRefreshing_mingrentang = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_mingrentang.setRefreshing(false);
                            Vector tipList = (Vector) message.obj;
                            if (Activity_Main_1.this.flash_type_mingrentang != 1
                                    && Activity_Main_1.this.flash_type_mingrentang != 2
                                    && Activity_Main_1.this.flash_type_mingrentang != 4) {
                                // A page that arrives while mingrentang_jingcaiVec is null is
                                // ignored, and the footer is left as it was.
                                if (Activity_Main_1.this.mingrentang_jingcaiVec != null) {
                                    for (; i < tipList.size(); i++) {
                                        Activity_Main_1.this.mingrentang_jingcaiVec.add((JingCaiInfo) tipList.get(i));
                                    }
                                    Activity_Main_1.this.listview_mingrentang.completeLoad();
                                    if (Activity_Main_1.this.mingrentang_jingcaiVec.size()
                                            >= Activity_Main_1.this.total_mingrentang) {
                                        Activity_Main_1.this.listview_mingrentang.completeAllLoad("");
                                    }
                                    Activity_Main_1 activity = Activity_Main_1.this;
                                    activity.initData_shoufeijingcai(activity.mingrentang_jingcaiVec);
                                    Activity_Main_1.this.shouFeiJingCaiAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Activity_Main_1.this.mingrentang_jingcaiVec = tipList;
                                // mingrenVec and the incoming tips must both be non-null here. The
                                // empty view appears only when both lists are empty.
                                if (Activity_Main_1.this.mingrenVec.size() <= 0
                                        && Activity_Main_1.this.mingrentang_jingcaiVec.size() <= 0) {
                                    Activity_Main_1.this.mSwipeRefreshWidget_mingrentang.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_mingrentang_noinfo.setVisibility(View.VISIBLE);
                                } else {
                                    Activity_Main_1.this.mSwipeRefreshWidget_mingrentang.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.layout_mingrentang_noinfo.setVisibility(View.GONE);
                                }
                                Activity_Main_1 activity = Activity_Main_1.this;
                                // initData_shoufeijingcai fills mingrentang_jingcaiVec_show, which
                                // case 3600 searches when a tip is unlocked.
                                activity.initData_shoufeijingcai(activity.mingrentang_jingcaiVec);
                                Activity_Main_1.this.shouFeiJingCaiAdapter = new ShouFeiJingCaiAdapter();
                                Activity_Main_1.this.listview_mingrentang.setAdapter(Activity_Main_1.this.shouFeiJingCaiAdapter);
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 3702:
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        Activity_Main_1.this.mIsRefreshing_mingrentang = false;
                        Activity_Main_1.this.mSwipeRefreshWidget_mingrentang.setRefreshing(false);
                        if (message.obj != null) {
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, MarketUtils.GetErrorMessageByErrorCode(activity, message.obj.toString()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        super.handleMessage(message);
                        break;
                    case 4000:
                        {
                            // Comments of a post closed
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.close_comments), Toast.LENGTH_SHORT).show();
                            int postId = Integer.parseInt(String.valueOf(message.obj));
                            if (Activity_Main_1.this.dongtaiInfoVec_wgzd != null
                                    && Activity_Main_1.this.dongtaiInfoVec_wgzd.size() > 0) {
                                // Only the first post with this id is marked closed. The adapter
                                // is refreshed only when the feed holds posts.
                                for (; i < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i);
                                    if (info.id == postId) {
                                        info.is_closed = 1;
                                        break;
                                    }
                                }
                                Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 4100:
                        {
                            // Comments of a post opened
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.open_comments), Toast.LENGTH_SHORT).show();
                            int postId = Integer.parseInt(String.valueOf(message.obj));
                            if (Activity_Main_1.this.dongtaiInfoVec_wgzd != null
                                    && Activity_Main_1.this.dongtaiInfoVec_wgzd.size() > 0) {
                                for (int i1 = 0; i1 < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i1++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i1);
                                    if (info.id == postId) {
                                        info.is_closed = 0;
                                        break;
                                    }
                                }
                                Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 4200:
                        {
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                            super.handleMessage(message);
                            break;
                        }
                    case 4300:
                        {
                            // Post deleted
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            Toast.makeText(activity, activity.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                            int postId = Integer.parseInt(String.valueOf(message.obj));
                            if (Activity_Main_1.this.dongtaiInfoVec_wgzd != null
                                    && Activity_Main_1.this.dongtaiInfoVec_wgzd.size() > 0) {
                                for (; i < Activity_Main_1.this.dongtaiInfoVec_wgzd.size(); i++) {
                                    DongTaiInfo info = Activity_Main_1.this.dongtaiInfoVec_wgzd.get(i);
                                    if (info.id == postId) {
                                        Activity_Main_1.this.dongtaiInfoVec_wgzd.remove(info);
                                        // total_wgzd goes down with the post, so the size >= total
                                        // end check in case 2700 still matches the server count.
                                        Activity_Main_1.this.total_wgzd--;
                                        break;
                                    }
                                }
                                Activity_Main_1.this.initDongTaiVec();
                                Activity_Main_1.this.dongtaiAdapter_wgzd.notifyDataSetChanged();
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 4400:
                        {
                            // Official posts loaded
                            if (Activity_Main_1.this.dialog_load_1 != null) {
                                Activity_Main_1.this.dialog_load_1.DialogStop();
                            }
                            Activity_Main_1 activity = Activity_Main_1.this;
                            activity.editor = activity.sp.edit();
                            // Every load, including appended pages, sets has_new_top_dongtai to 0
                            // and hides the indicator.
                            Activity_Main_1.this.editor.putInt("has_new_top_dongtai", 0);
                            Activity_Main_1.this.editor.commit();
                            Activity_Main_1.this.img_penyouquan_tishi.setVisibility(View.GONE);
                            Activity_Main_1.this.mIsRefreshing_guanfang = false;
                            Activity_Main_1.this.mSwipeRefreshWidget_guanfang.setRefreshing(false);
                            Vector postList = (Vector) message.obj;
                            if (Activity_Main_1.this.flash_type_guanfang != 1
                                    && Activity_Main_1.this.flash_type_guanfang != 2
                                    && Activity_Main_1.this.flash_type_guanfang != 4) {
                                for (; i < postList.size(); i++) {
                                    Activity_Main_1.this.dongtaiInfoVec_guanfang.add((DongTaiInfo) postList.get(i));
                                }
                                Activity_Main_1.this.listview_guanfang.completeLoad();
                                if (Activity_Main_1.this.dongtaiInfoVec_guanfang.size()
                                        >= Activity_Main_1.this.total_guanfang) {
                                    Activity_Main_1.this.listview_guanfang.completeAllLoad("");
                                }
                                Activity_Main_1.this.dongtaiAdapter_guanfang.notifyDataSetChanged();
                            } else {
                                Activity_Main_1.this.dongtaiInfoVec_guanfang = postList;
                                if (Activity_Main_1.this.dongtaiInfoVec_guanfang != null
                                        && Activity_Main_1.this.dongtaiInfoVec_guanfang.size() > 0) {
                                    Activity_Main_1.this.layout_faxian_guanfang_noinfo.setVisibility(View.GONE);
                                    Activity_Main_1.this.mSwipeRefreshWidget_guanfang.setVisibility(View.VISIBLE);
                                    Activity_Main_1.this.dongtaiAdapter_guanfang = new DongTaiGuanFangAdapter();
                                    Activity_Main_1.this.listview_guanfang.setAdapter(Activity_Main_1.this.dongtaiAdapter_guanfang);
                                } else {
                                    Activity_Main_1.this.mSwipeRefreshWidget_guanfang.setVisibility(View.GONE);
                                    Activity_Main_1.this.layout_faxian_guanfang_noinfo.setVisibility(View.VISIBLE);
                                }
                            }
                            super.handleMessage(message);
                            break;
                        }
                    case 4500:
                        // All favourites cleared
                        if (Activity_Main_1.this.dialog_load_1 != null) {
                            Activity_Main_1.this.dialog_load_1.DialogStop();
                        }
                        // Only the local favourites list and its views are reset here.
                        Activity_Main_1.this.diaryInfoVec_shoucang = new Vector<>();
                        Activity_Main_1.this.mSwipeRefreshWidget_shoucangjia.setVisibility(View.GONE);
                        Activity_Main_1.this.layout_nofav.setVisibility(View.VISIBLE);
                        Activity_Main_1.this.img_del_fav.setVisibility(View.GONE);
                        super.handleMessage(message);
                        break;
                    default:
                        break;
                }
            }
        };
        lunboHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == UPTATE_VIEWPAGER) {
                    // arg1 carries the page index for the rotating pager; other what values are
                    // ignored.
                    Activity_Main_1.this.viewpager_lunbo.setCurrentItem(message.arg1);
                }
            }
        };
    }


	@Override
	protected void onCreate(Bundle savedInstanceState)

	{

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keep-screen-on lasts only while this window is visible. The no-title request must come
		// before setContentView, or Android throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_1);

		// attachBaseContext has already opened these preferences; this fetches the same "setting"
		// file again.
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		secret = sp.getString("secret", "");
		// Defaults to sort type 1 when the user has never chosen one.
		sorttype = sp.getInt("sorttype", 1);//赛事排序默认进行中
		application = DSApplication.getInstance();

		mContext = this;

		quan = getResources().getString(R.string.quan);
		ban = getResources().getString(R.string.ban);
		wei = getResources().getString(R.string.wei);
		chu = getResources().getString(R.string.chu);
		ji = getResources().getString(R.string.ji);

		//保存数据

		scoreInfoVec = new Vector<ScoreInfo>();


		diaryInfoVec = new Vector<DiaryInfo>();
		diaryInfoVec_end = new Vector<DiaryInfo>();
		diaryInfoVec_shoucang = new Vector<DiaryInfo>();

		dongtaiInfoVec_wgzd = new Vector<DongTaiInfo>();

		//显示用


		showScoreVec = new Vector<Integer>();


		dialog_load_1 = new Dialog_Loading_1.Builder(this);
		dialog_load_1.setCannel(false);

		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Raw pixel size of the default display, read once at creation, so it is not updated on
		// rotation.
		ScreenWidth = wm.getDefaultDisplay().getWidth();
		ScreenHeight = wm.getDefaultDisplay().getHeight();


		dbNotification = new DbNotification(this);

		// 注册自定义动态广播消息
		myReceiver = new MyBroadcastReciver();
		// Registered at runtime so it lives only as long as this activity; ACTION_SCREEN_OFF
		// cannot be received through a manifest receiver at all. Every action added here must also
		// be handled in MyBroadcastReciver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.sorttype");
		filter.addAction("com.syvetor.soccerbing.pushclientid");
		filter.addAction("com.syvetor.soccerbing.pushmsg");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction("com.syvetor.soccerbing.xianshi_siheyi");
		filter.addAction("com.syvetor.soccerbing.jinbichongzhi");
		filter.addAction("com.syvetor.soccerbing.myfav");
		filter.addAction("com.syvetor.soccerbing.filter");
		filter.addAction("com.syvetor.soccerbing.zhuanjiatype");
		filter.addAction("com.syvetor.soccerbing.mingdengtype");

		filter.addAction("com.syvetor.soccerbing.followuser");
		filter.addAction("com.syvetor.soccerbing.unfollowuser");
		filter.addAction("com.syvetor.soccerbing.gerenzhuye");

		filter.addAction("com.syvetor.soccerbing.dongtai_guanzhu");
		filter.addAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu");
		filter.addAction("com.syvetor.soccerbing.dongtai_shanchu");
		filter.addAction("com.syvetor.soccerbing.fabudongtai");
		filter.addAction("com.syvetor.soccerbing.xianshi_yejian");


		//赛事筛选 排行
		filter.addAction("com.syvetor.soccerbing.filter_jjks");
		filter.addAction("com.syvetor.soccerbing.filter_yjjs");
		filter.addAction("com.syvetor.soccerbing.paihangsort");

		filter.addAction("com.syvetor.soccerbing.share_sns");

		filter.addAction("com.syvetor.soccerbing.getcoins");
		filter.addAction("com.syvetor.soccerbing.buyvip");
		filter.addAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
		filter.addAction("com.syvetor.soccerbing.dingyue");
		filter.addAction("com.syvetor.soccerbing.jifen_added");

		filter.addAction("com.syvetor.soccerbing.flashuserinfo");
		filter.addAction("com.syvetor.soccerbing.dingyue_league");
		filter.addAction("com.syvetor.soccerbing.usersign");

		filter.addAction("com.syvetor.soccerbing.dongtai_close_pinglun");
		filter.addAction("com.syvetor.soccerbing.dongtai_unclose_pinglun");

		filter.addAction("com.syvetor.soccerbing.dongtai_sixin");

		filter.addAction("com.syvetor.soccerbing.dongtai_jubao");
		filter.addAction("com.syvetor.soccerbing.dongtai_pingbi");
		filter.addAction("com.syvetor.soccerbing.dongtai_refresh");

		filter.addAction("com.syvetor.soccerbing.sixin");

		filter.addAction("com.syvetor.soccerbing.choisedate_jjks");
		filter.addAction("com.syvetor.soccerbing.choisedate_yjjs");

		filter.addAction("com.syvetor.soccerbing.operatebanner");

		filter.addAction("com.syvetor.soccerbing.userlogin");


		filter.addAction("com.syvetor.soccerbing.race_fav");

		filter.addAction("com.syvetor.soccerbing.background");
		// Paired with unregisterReceiver in onDestroy; registering twice or skipping that call
		// leaks the receiver. From API 33 it is not exported, so other apps' broadcasts don't reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myReceiver, filter);
		}


		initView();

		InitSound();


		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(Task<InstanceIdResult> task) {
						// On failure the previously saved device_token is kept unchanged.
						if (!task.isSuccessful()) {
							return;
						}

						// Get new Instance ID token
						String token_pro = task.getResult().getToken();
						// apply() writes asynchronously, which is fine off the UI path.
						editor = sp.edit();
						editor.putString("device_token", token_pro);
						editor.apply();

					}
				});



		// The no-argument Handler binds to the looper of the creating thread, here the main
		// thread, so ShowPushView runs on the UI thread. Only a message carrying a PushMsgInfo
		// shows a push; the worker's out-of-service text shows nothing.
		mMainHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				if (msg.obj instanceof PushMsgInfo) {
					PushMsgInfo model = (PushMsgInfo) msg.obj;
					ShowPushView(model);
				}

			}
		};

		mWorkerThread = new WorkerThread();
		setView_yejian();

		ShowLayout();

		setView_top();
		setView_top_mid();
		setView_zhibo();
		QueryBannerPush();
		QueryAdData();
		// A PayPal payment whose check has not ended keeps its ids in the settings (case 3502 clears them).
		if (!token.equals("") && !sp.getString("trx_id", "").equals(""))
			VerifyPaypal(sp.getString("paypal_id", ""), sp.getString("trx_id", ""));
		setView_notice_tishi();
		// a tapped notification's no_id also comes with the first start, not only with onNewIntent
		processExtraData();
		// the version check: showDialog offers the update that the answer's can_use asks for
		final GetAppVersionTask versionTask = new GetAppVersionTask(this);
		versionTask.setListener(new GetAppVersionTask.OnPostExecuteListener() {
			@Override
			public void onEnd(ResultPacket resultPacket) {
				if (resultPacket != null && !resultPacket.getIsError()) {
					appVersion = versionTask.getAppVersion();
					showDialog(appVersion);
				}
			}
		});
		versionTask.execute();

	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Notification taps are handed over through preferences. Each branch clears its own keys
		// and click_notification with commit() before starting the target, so the next focus gain
		// does not open the same screen again. If the id check fails, the flag stays set and is
		// checked again on every focus gain.
		if (hasFocus) {

			boolean click_notification = sp.getBoolean("click_notification", false);
			if (click_notification) {
				post_type = sp.getString("post_type", "");
				if (post_type.equals("jingcai")) {
					post_user_id = sp.getInt("jingcai_user_id", 0);
					post_is_inplay = sp.getInt("is_inplay", 0);
					// This deep link is only followed while a login token exists.
					if (post_user_id > 0 && !token.equals("")) {

						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("jingcai_user_id", 0);
						editor.putInt("is_inplay", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("userid", post_user_id);
						// is_inplay 0 opens tab 2 of the profile; any other value opens tab 3.
						if (post_is_inplay == 0) {
							intent.putExtra("index", 2);
						} else {
							intent.putExtra("index", 3);
						}
						startActivity(intent);
					}
				} else if (post_type.equals("post_dongtai")) {
					int user_id = sp.getInt("dongtai_user_id", 0);
					if (user_id > 0) {

						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("dongtai_user_id", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("userid", user_id);
						intent.putExtra("index", 1);
						startActivity(intent);

					}
				} else if (post_type.equals("get_reward")) {
					int jingcai_id = sp.getInt("reward_jingcai_id", 0);
					int dongtai_id = sp.getInt("reward_dongtai_id", 0);
					// Both ids may be set, in which case two detail screens are started, the
					// dynamic one on top.
					if (jingcai_id > 0) {

						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("reward_jingcai_id", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
						intent.putExtra("jingcai_id", jingcai_id);
						intent.putExtra("from", "canturn");
						startActivity(intent);

					}
					if (dongtai_id > 0) {

						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("reward_dongtai_id", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
						intent.putExtra("dongtai_id", dongtai_id);
						startActivity(intent);

					}
				} else if (post_type.equals("sell_jingcai")) {
					int jingcai_id = sp.getInt("sell_jingcai_id", 0);

					if (jingcai_id > 0) {

						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("sell_jingcai_id", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
						intent.putExtra("jingcai_id", jingcai_id);
						intent.putExtra("from", "canturn");
						startActivity(intent);

					}
				} else if (post_type.equals("dongtai")) {
					int dongtai_id = sp.getInt("dongtai_id", 0);
					int is_zhuanti = sp.getInt("is_zhuanti", 0);
					if (dongtai_id > 0) {
						editor = sp.edit();
						editor.putString("post_type", "");
						editor.putInt("dongtai_id", 0);
						editor.putInt("is_zhuanti", 0);
						editor.putBoolean("click_notification", false);
						editor.commit();
						// is_zhuanti picks the detail screen: 0 gives the plain dynamic view,
						// anything else the topic view.
						if (is_zhuanti == 0) {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", dongtai_id);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", dongtai_id);
							startActivity(intent);
						}

					}
				} else if (post_type.equals("race")) {
					post_race_id = sp.getInt("race_id", 0);
					post_league_name = sp.getString("league_name", "");
					if (post_race_id > 0) {

						editor = sp.edit();
						editor.putInt("race_id", 0);
						editor.putString("league_name", "");
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", post_race_id);
						intent.putExtra("leagueName", post_league_name);
						startActivity(intent);
					}
				} else if (post_type.equals("new_pm")) {
					int plid = sp.getInt("sixin_plid", 0);
					int user_id = sp.getInt("sixin_user_id", 0);
					String user_name = sp.getString("sixin_user_name", "");
					// A message needs both a user id and a non-empty name; plid may be 0.
					if (user_id > 0 && !user_name.equals("")) {

						editor = sp.edit();
						editor.putInt("sixin_plid", 0);
						editor.putInt("sixin_user_id", 0);
						editor.putString("sixin_user_name", "");
						editor.putBoolean("click_notification", false);
						editor.commit();

						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_Message.class);
						intent.putExtra("plid", plid);
						intent.putExtra("user_id", user_id);
						intent.putExtra("user_name", user_name);
						startActivity(intent);
					}
				}

			}
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent() in processExtraData sees the new extras rather
		// than the launch intent.
		setIntent(intent);
		processExtraData();
	}

	private void processExtraData() {
		int no_id = getIntent().getIntExtra("no_id", 0);

		// no_id identifies a stored notification; only the first matching row is used.
		if (no_id > 0) {
			Vector<NotificationInfo_1> notificationInfoVec = dbNotification.selectNotificationInfoById(no_id);
			if (notificationInfoVec != null && notificationInfoVec.size() > 0) {

				OperatePush(notificationInfoVec.get(0));

			}
		}

	}

	/**
	 * Maps the stored notification's generic params to targets: param_1 is the main id, param_2 a
	 * second id or flag, and param_4 a name.
	 */
	private void OperatePush(NotificationInfo_1 notificationInfo) {
		String push_type = notificationInfo.push_type;
		if (push_type.equals("jingcai")) {

			Intent intent = new Intent();
			intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("userid", notificationInfo.param_1);
			if (notificationInfo.param_2 == 0) {
				intent.putExtra("index", 2);
			} else {
				intent.putExtra("index", 3);
			}
			startActivity(intent);

		} else if (push_type.equals("get_reward")) {


			int jingcai_id = notificationInfo.param_1;
			int dongtai_id = notificationInfo.param_2;
			if (jingcai_id > 0) {

				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
				intent.putExtra("jingcai_id", jingcai_id);
				intent.putExtra("from", "canturn");
				startActivity(intent);

			}
			if (dongtai_id > 0) {

				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
				intent.putExtra("dongtai_id", dongtai_id);
				startActivity(intent);

			}
		} else if (push_type.equals("sell_jingcai")) {
			int jingcai_id = notificationInfo.param_1;

			if (jingcai_id > 0) {

				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
				intent.putExtra("jingcai_id", jingcai_id);
				intent.putExtra("from", "canturn");
				startActivity(intent);

			}
		} else if (push_type.equals("race")) {
			post_race_id = notificationInfo.param_1;
			post_league_name = notificationInfo.param_4;
			if (post_race_id > 0) {

				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
				intent.putExtra("raceid", post_race_id);
				intent.putExtra("leagueName", post_league_name);
				startActivity(intent);
			}
		} else if (push_type.equals("new_pm")) {
			int plid = notificationInfo.param_1;
			int user_id = notificationInfo.param_2;
			String user_name = notificationInfo.param_4;
			if (user_id > 0 && !user_name.equals("")) {

				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_Message.class);
				intent.putExtra("plid", plid);
				intent.putExtra("user_id", user_id);
				intent.putExtra("user_name", user_name);
				startActivity(intent);
			}

		}

		// The record is deleted in every case, even for an unknown type or ids that opened
		// nothing, so a notification is acted on at most once.
		dbNotification.delNotification(notificationInfo.no_id);
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Login may have changed in another activity, so the token is reloaded before the tab
		// checks below.
		token = sp.getString("token", "");
		boolean isInApp = sp.getBoolean("isInApp", true);
		if (!isInApp)
			GetUserInfo();


		if (isStartAD)
			startAd();


		// Refresh type 2 is used when there is already data on screen, otherwise 1. The cached
		// list and mt_zzjx are reset so the next query starts over.
		if (scoreInfoVec_show != null && scoreInfoVec_show.size() > 0) {
			flashtype_zzjx = 2;

		} else {
			flashtype_zzjx = 1;

		}
		scoreInfoVec = new Vector<ScoreInfo>();
		mt_zzjx = 0;

		setView_notice_tishi();


		if (index == 1) {
			if (index_first == 1) {
				index = 4;
				flashtype_zzjx = 2;
				onClick(layout_bottom_item1);
			}
		} else if (index == 4) {
			onClick(layout_bottom_item4);
		} else if (index == 5) {
			// Reloads this tab only once, after the user went to log in from it and came back with
			// a token. Clearing dongtai_goto_login prevents repeats, and paging restarts at page 1
			// with an empty list.
			if (index_fifth == 1 && dongtai_goto_login) {
				if (!token.equals("")) {
					dongtai_goto_login = false;
					flash_type_wgzd = 1;
					page_wgzd = 1;
					dongtaiInfoVec_wgzd = new Vector<DongTaiInfo>();
					QueryDongTai_Me();
				}
			}

		}


	}


	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		unregisterReceiver(myReceiver);
		super.onDestroy();
		if (dialog_load_1 != null) {
			dialog_load_1.DialogStop();
			dialog_load_1 = null;

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// shutdown() lets submitted tasks finish but accepts no new ones; resuming needs a new
		// executor.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// isInMain is true only between onResume and onPause. commit() writes synchronously so
		// other components read the current value.
		editor = sp.edit();
		editor.putBoolean("isInMain", true);
		editor.commit();

	}

	@Override
	public void onPause() {
		super.onPause();

		editor = sp.edit();
		editor.putBoolean("isInMain", false);
		editor.commit();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		sp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);

		// Any stored code other than en, pt, es or it yields a null locale passed to the wrapper.
		Locale mLocale = sp.getString("choise_language", "en").equals("en") ? Locale.ENGLISH :
				sp.getString("choise_language", "en").equals("pt") ? new Locale("pt") :
						sp.getString("choise_language", "en").equals("es") ? new Locale("es") :
								sp.getString("choise_language", "en").equals("it") ? Locale.ITALIAN
										: null;
		super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocale));
	}


	// 初始化SoundPool
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void InitSound() {
		// SoundPool.Builder exists from API 21; older devices use the constructor. Both allow at
		// most 10 simultaneous streams on the music stream.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			SoundPool.Builder builder = new SoundPool.Builder();
			builder.setMaxStreams(10);
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			builder.setAudioAttributes(attrBuilder.build());
			soundPool = builder.build();
		} else
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// 使用HashMap来管理音频文件
		spMap = new HashMap<Integer, Integer>();

		// Keys 1 to 5 map to loaded sound ids. load() is asynchronous, so playing right after
		// startup may be silent until loading completes.
		spMap.put(1, soundPool.load(this, R.raw.sound, 1));
		spMap.put(2, soundPool.load(this, R.raw.sound_g, 1));
		spMap.put(3, soundPool.load(this, R.raw.sound_qiangdui_lose, 1));
		spMap.put(4, soundPool.load(this, R.raw.sound_corner_h, 1));
		spMap.put(5, soundPool.load(this, R.raw.sound_corner_g, 1));
	}

	// 定义播放音频的方法
	public void playSound(int sound, int loop) {
		// Volume is the music stream's current level over its maximum, for example 6 of 15 giving
		// 0.4 for both channels. The sound key must be 1 to 5, since an unknown key gives null and
		// unboxing it throws. loop is passed through: 0 plays once, -1 repeats forever, and the
		// rate 1f is normal speed.
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		// 获取AudioManager的最大音量值
		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 当前音量与最大音量之比
		float volumnRatio = am.getStreamVolume(AudioManager.STREAM_MUSIC) / audioMaxVolumn;
		// 播放音效
		soundPool.play(spMap.get(sound), volumnRatio, volumnRatio,
				1, loop, 1f);
	}


	/**
	 * Binds every view and attaches its listeners. It must run after the content view holding all
	 * these ids is set. A missing id gives null from findViewById, and the setOnClickListener or
	 * configuration call that follows then throws. The casts must match the element types in the
	 * layout or a ClassCastException is raised here.
	 */
	private void initView() {
		layout = (RelativeLayout) findViewById(R.id.layout);

		img_yejian = (ImageView) findViewById(R.id.img_yejian);

		layout_first = (RelativeLayout) findViewById(R.id.layout_first);
		layout_second = (LinearLayout) findViewById(R.id.layout_second);
		layout_third = (LinearLayout) findViewById(R.id.layout_third);
		layout_forth = (LinearLayout) findViewById(R.id.layout_forth);
		layout_fifth = (LinearLayout) findViewById(R.id.layout_fifth);

		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);

		layout_bottom_item1 = (RelativeLayout) findViewById(R.id.layout_bottom_item1);
		layout_bottom_item2 = (RelativeLayout) findViewById(R.id.layout_bottom_item2);
		layout_bottom_item3 = (RelativeLayout) findViewById(R.id.layout_bottom_item3);
		layout_bottom_item4 = (RelativeLayout) findViewById(R.id.layout_bottom_item4);
		layout_bottom_item5 = (RelativeLayout) findViewById(R.id.layout_bottom_item5);

		img_bottom_1 = (ImageView) findViewById(R.id.img_bottom_1);
		img_bottom_2 = (ImageView) findViewById(R.id.img_bottom_2);
		img_bottom_3 = (ImageView) findViewById(R.id.img_bottom_3);
		img_bottom_4 = (ImageView) findViewById(R.id.img_bottom_4);
		img_bottom_5 = (ImageView) findViewById(R.id.img_bottom_5);

		tv_bottom_1 = (TextView) findViewById(R.id.tv_bottom_1);
		tv_bottom_2 = (TextView) findViewById(R.id.tv_bottom_2);
		tv_bottom_3 = (TextView) findViewById(R.id.tv_bottom_3);
		tv_bottom_4 = (TextView) findViewById(R.id.tv_bottom_4);
		tv_bottom_5 = (TextView) findViewById(R.id.tv_bottom_5);

		img_notice_tishi = (ImageView) findViewById(R.id.img_notice_tishi);

		img_penyouquan_tishi = (ImageView) findViewById(R.id.img_penyouquan_tishi);

		img_renwu_tishi = (ImageView) findViewById(R.id.img_renwu_tishi);

		// All five bottom tabs share this activity's onClick, so each tab needs a distinct id to
		// be told apart there.
		layout_bottom_item1.setOnClickListener(this);
		layout_bottom_item2.setOnClickListener(this);
		layout_bottom_item3.setOnClickListener(this);
		layout_bottom_item4.setOnClickListener(this);
		layout_bottom_item5.setOnClickListener(this);

		layout_top = (RelativeLayout) findViewById(R.id.layout_top);

		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		img_top_left = (ImageView) findViewById(R.id.img_top_left);
		img_top_right = (ImageView) findViewById(R.id.img_top_right);

		img_top_right_1 = (ImageView) findViewById(R.id.img_top_right_1);

		tv_top_mid = (TextView) findViewById(R.id.tv_top_mid);
		img_top_mid = (ImageView) findViewById(R.id.img_top_mid);

		layout_top_mid = (LinearLayout) findViewById(R.id.layout_top_mid);
		layout_top_mid_left = (LinearLayout) findViewById(R.id.layout_top_mid_left);
		tv_top_mid_left = (TextView) findViewById(R.id.tv_top_mid_left);
		layout_top_mid_mid = (LinearLayout) findViewById(R.id.layout_top_mid_mid);
		tv_top_mid_mid = (TextView) findViewById(R.id.tv_top_mid_mid);
		layout_top_mid_right = (LinearLayout) findViewById(R.id.layout_top_mid_right);
		tv_top_mid_right = (TextView) findViewById(R.id.tv_top_mid_right);

		layout_top_mid_right_1 = (LinearLayout) findViewById(R.id.layout_top_mid_right_1);
		tv_top_mid_right_1 = (TextView) findViewById(R.id.tv_top_mid_right_1);

		view_line = findViewById(R.id.view_line);

		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);

		layout_top_mid_left.setOnClickListener(this);
		layout_top_mid_mid.setOnClickListener(this);
		layout_top_mid_right.setOnClickListener(this);
		layout_top_mid_right_1.setOnClickListener(this);

		layout_zzjx_xingji = (LinearLayout) findViewById(R.id.layout_zzjx_xingji);
		layout_zzjx_guanzhu = (LinearLayout) findViewById(R.id.layout_zzjx_guanzhu);
		layout_zzjx_corner = (LinearLayout) findViewById(R.id.layout_zzjx_corner);
		layout_zzjx_share = (LinearLayout) findViewById(R.id.layout_zzjx_share);
		layout_zzjx_zhanyi = (LinearLayout) findViewById(R.id.layout_zzjx_zhanyi);

		layout_zzjx_xingji.setOnClickListener(this);
		layout_zzjx_guanzhu.setOnClickListener(this);
		layout_zzjx_corner.setOnClickListener(this);
		layout_zzjx_share.setOnClickListener(this);
		layout_zzjx_zhanyi.setOnClickListener(this);

		layout_zzjx = (RelativeLayout) findViewById(R.id.layout_zzjx);
		layout_jjks = (LinearLayout) findViewById(R.id.layout_jjks);
		layout_yjjs = (LinearLayout) findViewById(R.id.layout_yjjs);

		layout_shoucangjia = (RelativeLayout) findViewById(R.id.layout_shoucangjia);

		layout_pushwindow = (RelativeLayout) findViewById(R.id.layout_pushwindow);
		// Setting a click listener makes the push window clickable, so taps on it are consumed
		// instead of reaching the views underneath.
		layout_pushwindow.setOnClickListener(this);

		img_push = (ImageView) findViewById(R.id.img_push);
		img_push.setOnClickListener(this);

		layout_zzjx_noinfo = (RelativeLayout) findViewById(R.id.layout_zzjx_noinfo);
		tv_zzjx_noinfo = (TextView) findViewById(R.id.tv_zzjx_noinfo);
		img_zzjx_refresh = (ImageView) findViewById(R.id.img_zzjx_refresh);

		// Taps on the empty-state panel are delivered to onClick like any other button.
		layout_zzjx_noinfo.setOnClickListener(this);

		tv_zzjx_msg = (TextView) findViewById(R.id.tv_zzjx_msg);

		img_zhibo_tishi = (ImageView) findViewById(R.id.img_zhibo_tishi);

		img_zhibo_tishi.setOnClickListener(this);

		layout_push = (LinearLayout) findViewById(R.id.layout_push);
		layout_push_content = (LinearLayout) findViewById(R.id.layout_push_content);

		tv_leagueName = (TextView) findViewById(R.id.tv_leagueName);
		tv_status = (TextView) findViewById(R.id.tv_status);
		img_push_type = (ImageView) findViewById(R.id.img_push_type);
		img_push_host = (ImageView) findViewById(R.id.img_push_host);

		tv_hostName = (TextView) findViewById(R.id.tv_hostName);
		tv_hostgoal = (TextView) findViewById(R.id.tv_hostgoal);
		img_push_guest = (ImageView) findViewById(R.id.img_push_guest);

		tv_guestName = (TextView) findViewById(R.id.tv_guestName);
		tv_guestgoal = (TextView) findViewById(R.id.tv_guestgoal);
		// Each list below repeats the same SwipeRefreshLayout and SwipeRecyclerView setup. A
		// change to colours, offset or layout manager has to be made in every block to keep the
		// lists consistent.
		mSwipeRefreshWidget_zzjx = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zzjx);
		list_race_zzjx = (SwipeRecyclerView) findViewById(R.id.list_race_zzjx);
		// The spinner cycles through these four colours in order.
		mSwipeRefreshWidget_zzjx.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		// The start offset of -50 is in raw pixels, while the end offset is 50dp converted to
		// pixels for the current screen. At density 2.0 the end is 100px, at density 1.5 it is
		// 75px. The cast truncates any fraction.
		mSwipeRefreshWidget_zzjx.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_zzjx.setSize(SwipeRefreshLayout.DEFAULT);
		// Refresh and load-more events from this list arrive at this activity's
		// OnRefreshAndLoadListener callbacks, shared with every other list.
		list_race_zzjx.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zzjx, this);

		// The list's own size is declared independent of adapter contents, so item changes do not
		// force a relayout of the list itself.
		list_race_zzjx.setHasFixedSize(true);
		mLayoutManager_zzjx = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_race_zzjx.setLayoutManager(mLayoutManager_zzjx);
		list_race_zzjx.setItemAnimator(new DefaultItemAnimator());
		// While mIsRefreshing_zzjx is set, returning true consumes every touch, so the list cannot
		// be scrolled or tapped mid-refresh. Returning false hands the event on to normal
		// handling.
		list_race_zzjx.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_zzjx) {
					return true;
				} else {
					return false;
				}
			}
		});
		// This listener drives a sticky group header. layout_zzjx_tag is only assigned further
		// down, which works because these callbacks first run after initView has returned.
		list_race_zzjx.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// The header height is captured on each scroll state change, once layout has
				// measured it. onScrolled then compares against this cached value instead of
				// measuring on every frame.
				mSuspensionHeight_zzjx = layout_zzjx_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// At least two rows are needed because the row after the first visible one is
				// read.
				if (scoreInfoVec_show != null && scoreInfoVec_show.size() > 1){
					try {
						// currentIndex_zzjx + 1 can fall outside the vector, and type or scoreInfo
						// may be null. Both cases throw, and the empty catch below swallows them,
						// leaving the header where it was for this frame.
						ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(currentIndex_zzjx + 1);
						// Only a "score" row flagged isTag starts a new group. Only such a row may
						// push the current header off the top.
						if (scoreInfo_1.type.equals("score")&&scoreInfo_1.scoreInfo.isTag) {
							View view = mLayoutManager_zzjx.findViewByPosition(currentIndex_zzjx + 1);
							if (view != null) {
								// When the next group's row reaches the header's bottom edge, the
								// header is shifted up by the overlap. For example, with a header
								// 40px high and the next tag row at top 25px, setY(-15) is
								// applied. At top 0 it becomes -40, fully hidden.
								if (view.getTop() <= mSuspensionHeight_zzjx) {
									layout_zzjx_tag.setY( -(mSuspensionHeight_zzjx - view.getTop()));
								} else {
									// The next group is still below the header, so the header
									// stays in its resting place.
									layout_zzjx_tag.setY(0);
								}
							}
						}
						// Unlike the jjks, yjjs and shoucang lists, this index update sits inside
						// the size check and the try. With fewer than two rows the zzjx header is
						// therefore never updated, and an exception above skips this step for that
						// frame.
						if (currentIndex_zzjx != mLayoutManager_zzjx.findFirstVisibleItemPosition()) {
							currentIndex_zzjx = mLayoutManager_zzjx.findFirstVisibleItemPosition();
							// A new first row means the header now describes a different group. It
							// is put back at rest before updateSuspensionBar_zzjx refills its
							// content.
							layout_zzjx_tag.setY(0);
							updateSuspensionBar_zzjx();
						}
					}catch (Exception e){
					}
				}
			}
		});
		layout_zzjx_tag = (RelativeLayout) findViewById(R.id.layout_zzjx_tag);
		img_country_zzjx_tag = (ImageView) findViewById(R.id.img_country_zzjx_tag);
		tv_leaguename_zzjx_tag = (TextView) findViewById(R.id.tv_leaguename_zzjx_tag);
		layout_isShow_zzjx_tag = (LinearLayout) findViewById(R.id.layout_isShow_zzjx_tag);
		img_isShow_zzjx_tag = (ImageView) findViewById(R.id.img_isShow_zzjx_tag);
		mSwipeRefreshWidget_jjks = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jjks);
		list_diary_jjks = (SwipeRecyclerView) findViewById(R.id.list_diary_jjks);
		mSwipeRefreshWidget_jjks.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jjks.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_jjks.setSize(SwipeRefreshLayout.DEFAULT);
		list_diary_jjks.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jjks, this);

		list_diary_jjks.setHasFixedSize(true);
		mLayoutManager_jjks = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_diary_jjks.setLayoutManager(mLayoutManager_jjks);
		list_diary_jjks.setItemAnimator(new DefaultItemAnimator());
		// Same touch blocking as the zzjx list, keyed on mIsRefreshing_jjks.
		list_diary_jjks.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_jjks) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme as the zzjx list, applied to layout_jjks_tag and
		// diaryInfoVec_show.
		list_diary_jjks.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_jjks = layout_jjks_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are needed since index currentIndex_jjks + 1 is read. An out-of-range
				// index or null fields throw and are ignored by the empty catch.
				if (diaryInfoVec_show != null && diaryInfoVec_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(currentIndex_jjks + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_jjks.findViewByPosition(currentIndex_jjks + 1);
							if (view != null) {
								// For example, a 40px header with the next tag row at top 10px
								// gives setY(-30).
								if (view.getTop() <= mSuspensionHeight_jjks) {
									layout_jjks_tag.setY(-(mSuspensionHeight_jjks - view.getTop()));
								} else {
									layout_jjks_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// This runs even when diaryInfoVec_show is null or empty.
				// findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
				// is shown, so updateSuspensionBar_jjks can be called with an index of -1 or an
				// empty list.
				if (currentIndex_jjks != mLayoutManager_jjks.findFirstVisibleItemPosition()) {
					currentIndex_jjks = mLayoutManager_jjks.findFirstVisibleItemPosition();
					layout_jjks_tag.setY(0);
					updateSuspensionBar_jjks();
				}
			}
		});
		layout_jjks_data = (FrameLayout) findViewById(R.id.layout_jjks_data);
		layout_jjks_tag = (RelativeLayout) findViewById(R.id.layout_jjks_tag);
		img_country_jjks_tag = (ImageView) findViewById(R.id.img_country_jjks_tag);
		tv_leaguename_jjks_tag = (TextView) findViewById(R.id.tv_leaguename_jjks_tag);
		layout_jjks_filter = (RelativeLayout) findViewById(R.id.layout_jjks_filter);

		layout_jjks_zuijin = (LinearLayout) findViewById(R.id.layout_jjks_zuijin);
		layout_jjks_jintian = (LinearLayout) findViewById(R.id.layout_jjks_jintian);
		layout_jjks_mingtian = (LinearLayout) findViewById(R.id.layout_jjks_mingtian);
		layout_jjks_xuanzeriqi = (LinearLayout) findViewById(R.id.layout_jjks_xuanzeriqi);

		layout_jjks_noinfo = (LinearLayout) findViewById(R.id.layout_jjks_noinfo);

		tv_jjks_zuijin = (TextView) findViewById(R.id.tv_jjks_zuijin);
		tv_jjks_jintian = (TextView) findViewById(R.id.tv_jjks_jintian);
		tv_jjks_mingtian = (TextView) findViewById(R.id.tv_jjks_mingtian);

		layout_jjks_zuijin.setOnClickListener(this);
		layout_jjks_jintian.setOnClickListener(this);
		layout_jjks_mingtian.setOnClickListener(this);
		layout_jjks_xuanzeriqi.setOnClickListener(this);
		mSwipeRefreshWidget_yjjs = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_yjjs);
		list_diary_yjjs = (SwipeRecyclerView) findViewById(R.id.list_diary_yjjs);
		mSwipeRefreshWidget_yjjs.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_yjjs.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_yjjs.setSize(SwipeRefreshLayout.DEFAULT);
		list_diary_yjjs.setOnRefreshAndLoadListener(mSwipeRefreshWidget_yjjs, this);

		list_diary_yjjs.setHasFixedSize(true);
		mLayoutManager_yjjs = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_diary_yjjs.setLayoutManager(mLayoutManager_yjjs);
		list_diary_yjjs.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_yjjs is set.
		list_diary_yjjs.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_yjjs) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme, applied to layout_yjjs_tag and diaryInfoVec_end_show.
		list_diary_yjjs.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_yjjs = layout_yjjs_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are required because index currentIndex_yjjs + 1 is read. Lookup
				// failures are swallowed by the catch.
				if (diaryInfoVec_end_show != null && diaryInfoVec_end_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_end_show.get(currentIndex_yjjs + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_yjjs.findViewByPosition(currentIndex_yjjs + 1);
							if (view != null) {
								if (view.getTop() <= mSuspensionHeight_yjjs) {
									layout_yjjs_tag.setY(-(mSuspensionHeight_yjjs - view.getTop()));
								} else {
									layout_yjjs_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// Runs outside the size check as well, so updateSuspensionBar_yjjs can see an
				// index of -1 and a null or empty vector.
				if (currentIndex_yjjs != mLayoutManager_yjjs.findFirstVisibleItemPosition()) {
					currentIndex_yjjs = mLayoutManager_yjjs.findFirstVisibleItemPosition();
					layout_yjjs_tag.setY(0);
					updateSuspensionBar_yjjs();
				}
			}
		});
		layout_yjjs_data = (FrameLayout) findViewById(R.id.layout_yjjs_data);
		layout_yjjs_tag = (RelativeLayout) findViewById(R.id.layout_yjjs_tag);
		img_country_yjjs_tag = (ImageView) findViewById(R.id.img_country_yjjs_tag);
		tv_leaguename_yjjs_tag = (TextView) findViewById(R.id.tv_leaguename_yjjs_tag);
		layout_yjjs_filter = (RelativeLayout) findViewById(R.id.layout_yjjs_filter);
		layout_yjjs_zuijin = (LinearLayout) findViewById(R.id.layout_yjjs_zuijin);
		layout_yjjs_jintian = (LinearLayout) findViewById(R.id.layout_yjjs_jintian);
		layout_yjjs_zuotian = (LinearLayout) findViewById(R.id.layout_yjjs_zuotian);
		layout_yjjs_xuanzeriqi = (LinearLayout) findViewById(R.id.layout_yjjs_xuanzeriqi);

		layout_yjjs_noinfo = (LinearLayout) findViewById(R.id.layout_yjjs_noinfo);

		tv_yjjs_zuijin = (TextView) findViewById(R.id.tv_yjjs_zuijin);
		tv_yjjs_jintian = (TextView) findViewById(R.id.tv_yjjs_jintian);
		tv_yjjs_zuotian = (TextView) findViewById(R.id.tv_yjjs_zuotian);

		layout_yjjs_zuijin.setOnClickListener(this);
		layout_yjjs_jintian.setOnClickListener(this);
		layout_yjjs_zuotian.setOnClickListener(this);
		layout_yjjs_xuanzeriqi.setOnClickListener(this);

		img_del_fav = (ImageView) findViewById(R.id.img_del_fav);

		layout_nofav = (LinearLayout) findViewById(R.id.layout_nofav);

		mSwipeRefreshWidget_shoucangjia = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_shoucangjia);
		list_shoucangjia = (SwipeRecyclerView) findViewById(R.id.list_shoucangjia);
		mSwipeRefreshWidget_shoucangjia.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_shoucangjia.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_shoucangjia.setSize(SwipeRefreshLayout.DEFAULT);
		list_shoucangjia.setOnRefreshAndLoadListener(mSwipeRefreshWidget_shoucangjia, this);

		list_shoucangjia.setHasFixedSize(true);
		mLayoutManager_shoucangjia = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_shoucangjia.setLayoutManager(mLayoutManager_shoucangjia);
		list_shoucangjia.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_shoucang is set.
		list_shoucangjia.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_shoucang) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme, applied to layout_shoucang_tag and
		// diaryInfoVec_shoucang_show.
		list_shoucangjia.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_shoucang = layout_shoucang_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are needed since index currentIndex_shoucang + 1 is read. Lookup
				// failures are swallowed by the catch.
				if (diaryInfoVec_shoucang_show != null && diaryInfoVec_shoucang_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_shoucang_show.get(currentIndex_shoucang + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_shoucangjia.findViewByPosition(currentIndex_shoucang + 1);
							if (view != null) {
								if (view.getTop() <= mSuspensionHeight_shoucang) {
									layout_shoucang_tag.setY(-(mSuspensionHeight_shoucang - view.getTop()));
								} else {
									layout_shoucang_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// Runs outside the size check as well, so updateSuspensionBar_shoucang can see an
				// index of -1 and a null or empty vector.
				if (currentIndex_shoucang != mLayoutManager_shoucangjia.findFirstVisibleItemPosition()) {
					currentIndex_shoucang = mLayoutManager_shoucangjia.findFirstVisibleItemPosition();
					layout_shoucang_tag.setY(0);
					updateSuspensionBar_shoucang();
				}
			}
		});
		layout_shoucang_data = (FrameLayout) findViewById(R.id.layout_shoucang_data);
		layout_shoucang_tag = (RelativeLayout) findViewById(R.id.layout_shoucang_tag);
		img_country_shoucang_tag = (ImageView) findViewById(R.id.img_country_shoucang_tag);
		tv_leaguename_shoucang_tag = (TextView) findViewById(R.id.tv_leaguename_shoucang_tag);
		img_del_fav.setOnClickListener(this);
		viewpager_banner = (ViewPager) findViewById(R.id.viewpager_banner);
		scrollview_data = (ScrollView) findViewById(R.id.scrollview_data);

		tv_shuju_ouzhou = (TextView) findViewById(R.id.tv_shuju_ouzhou);
		tv_shuju_meizhou = (TextView) findViewById(R.id.tv_shuju_meizhou);
		tv_shuju_yazhou = (TextView) findViewById(R.id.tv_shuju_yazhou);
		tv_shuju_dayangzhou = (TextView) findViewById(R.id.tv_shuju_dayangzhou);
		tv_shuju_feizhou = (TextView) findViewById(R.id.tv_shuju_feizhou);
		tv_shuju_guoji = (TextView) findViewById(R.id.tv_shuju_guoji);

		gridview_hot = (MyGridView) findViewById(R.id.gridview_hot);
		img_ad_shuju = (ImageView) findViewById(R.id.img_ad_shuju);
		img_ad_shuju_close = (ImageView) findViewById(R.id.img_ad_shuju_close);

		tv_shuju_ouzhou.setOnClickListener(this);
		tv_shuju_meizhou.setOnClickListener(this);
		tv_shuju_yazhou.setOnClickListener(this);
		tv_shuju_dayangzhou.setOnClickListener(this);
		tv_shuju_feizhou.setOnClickListener(this);
		tv_shuju_guoji.setOnClickListener(this);


		// position indexes leaguesInfoVec_Hot directly, so the grid's adapter must show exactly
		// that vector in the same order. If the vector is shrunk or replaced without notifying the
		// adapter, a tap can throw ArrayIndexOutOfBoundsException.
		gridview_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView,
					View itemView, int position, long id) {
				LeaguesInfo leaguesInfo = leaguesInfoVec_Hot.get(position);
				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);

				// Extras are looked up by these exact key strings on the receiving side. Renaming
				// one here needs the same change in Activity_LeagueZhuYe.
				intent.putExtra("league_name", leaguesInfo.name);
				intent.putExtra("league_id", leaguesInfo.id);

				Activity_Main_1.this.startActivity(intent);
			}

		});

		layout_zhuanjia_paihang = (LinearLayout) findViewById(R.id.layout_zhuanjia_paihang);
		layout_zhuanjia_mingrentang = (LinearLayout) findViewById(R.id.layout_zhuanjia_mingrentang);

		layout_paihang_type = (LinearLayout) findViewById(R.id.layout_paihang_type);

		img_ad_paihangbang = (ImageView) findViewById(R.id.img_ad_paihangbang);
		img_ad_paihangbang_close = (ImageView) findViewById(R.id.img_ad_paihangbang_close);

		layout_zhuanjiabang = (LinearLayout) findViewById(R.id.layout_zhuanjiabang);
		tv_zhuanjiabang = (TextView) findViewById(R.id.tv_zhuanjiabang);
		// These indicator views are bound as plain View without a cast, so the layout may use any
		// view type for them.
		img_zhuanjiabang = findViewById(R.id.img_zhuanjiabang);
		layout_caifubang = (LinearLayout) findViewById(R.id.layout_caifubang);
		tv_caifubang = (TextView) findViewById(R.id.tv_caifubang);
		img_caifubang = findViewById(R.id.img_caifubang);
		layout_mingdengbang = (LinearLayout) findViewById(R.id.layout_mingdengbang);
		tv_mingdengbang = (TextView) findViewById(R.id.tv_mingdengbang);
		img_mingdengbang = findViewById(R.id.img_mingdengbang);

		img_arrow_zhuanjiabang = (ImageView) findViewById(R.id.img_arrow_zhuanjiabang);
		img_arrow_mingdengbang = (ImageView) findViewById(R.id.img_arrow_mingdengbang);

		layout_paihang_zhuanjia = (LinearLayout) findViewById(R.id.layout_paihang_zhuanjia);
		layout_paihang_caifu = (LinearLayout) findViewById(R.id.layout_paihang_caifu);
		layout_paihang_mingdeng = (LinearLayout) findViewById(R.id.layout_paihang_mingdeng);

		layout_zhuanjia_week = (LinearLayout) findViewById(R.id.layout_zhuanjia_week);
		tv_zhuanjia_week = (TextView) findViewById(R.id.tv_zhuanjia_week);
		img_zhuanjia_week = findViewById(R.id.img_zhuanjia_week);
		layout_zhuanjia_month = (LinearLayout) findViewById(R.id.layout_zhuanjia_month);
		tv_zhuanjia_month = (TextView) findViewById(R.id.tv_zhuanjia_month);
		img_zhuanjia_month = findViewById(R.id.img_zhuanjia_month);
		layout_zhuanjia_quarter = (LinearLayout) findViewById(R.id.layout_zhuanjia_quarter);
		tv_zhuanjia_quarter = (TextView) findViewById(R.id.tv_zhuanjia_quarter);
		img_zhuanjia_quarter = findViewById(R.id.img_zhuanjia_quarter);

		layout_zhuanjia_week.setOnClickListener(this);
		layout_zhuanjia_month.setOnClickListener(this);
		layout_zhuanjia_quarter.setOnClickListener(this);


		mSwipeRefreshWidget_zhuanjia = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zhuanjia);
		listview_zhuanjia = (SwipeRecyclerView) findViewById(R.id.listview_zhuanjia);
		mSwipeRefreshWidget_zhuanjia.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_zhuanjia.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_zhuanjia.setSize(SwipeRefreshLayout.DEFAULT);
		listview_zhuanjia.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zhuanjia, this);

		listview_zhuanjia.setHasFixedSize(true);
		mLayoutManager_zhuanjia = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_zhuanjia.setLayoutManager(mLayoutManager_zhuanjia);
		listview_zhuanjia.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_zhuanjia is set. This list has no sticky
		// header, so only touch blocking is added.
		listview_zhuanjia.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_zhuanjia) {
					return true;
				} else {
					return false;
				}
			}
		});

		mSwipeRefreshWidget_mingdeng = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_mingdeng);
		listview_mingdeng = (SwipeRecyclerView) findViewById(R.id.listview_mingdeng);
		mSwipeRefreshWidget_mingdeng.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_mingdeng.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_mingdeng.setSize(SwipeRefreshLayout.DEFAULT);
		listview_mingdeng.setOnRefreshAndLoadListener(mSwipeRefreshWidget_mingdeng, this);

		listview_mingdeng.setHasFixedSize(true);
		mLayoutManager_mingdeng = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_mingdeng.setLayoutManager(mLayoutManager_mingdeng);
		listview_mingdeng.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_mingdeng is set.
		listview_mingdeng.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_mingdeng) {
					return true;
				} else {
					return false;
				}
			}
		});


		mSwipeRefreshWidget_caifu = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_caifu);
		listview_caifu = (SwipeRecyclerView) findViewById(R.id.listview_caifu);
		mSwipeRefreshWidget_caifu.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_caifu.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_caifu.setSize(SwipeRefreshLayout.DEFAULT);
		listview_caifu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_caifu, this);

		listview_caifu.setHasFixedSize(true);
		mLayoutManager_caifu = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_caifu.setLayoutManager(mLayoutManager_caifu);
		listview_caifu.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_caifu is set.
		listview_caifu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_caifu) {
					return true;
				} else {
					return false;
				}
			}
		});


		mSwipeRefreshWidget_mingrentang = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_mingrentang);
		listview_mingrentang = (SwipeRecyclerView) findViewById(R.id.listview_mingrentang);
		mSwipeRefreshWidget_mingrentang.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_mingrentang.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_mingrentang.setOnRefreshAndLoadListener(mSwipeRefreshWidget_mingrentang, this);

		listview_mingrentang.setHasFixedSize(true);
		mLayoutManager_mingrentang = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_mingrentang.setLayoutManager(mLayoutManager_mingrentang);
		listview_mingrentang.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_mingrentang is set.
		listview_mingrentang.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_mingrentang) {
					return true;
				} else {
					return false;
				}
			}
		});


		layout_mingrentang_noinfo = (LinearLayout) findViewById(R.id.layout_mingrentang_noinfo);

		layout_zhuanjiabang.setOnClickListener(this);
		layout_caifubang.setOnClickListener(this);
		layout_mingdengbang.setOnClickListener(this);


		img_user_head = (ImageView) findViewById(R.id.img_user_head);
		img_vip = (ImageView) findViewById(R.id.img_vip);

		tv_user_name = (TextView) findViewById(R.id.tv_user_name);
		tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);

		img_qiaodao = (ImageView) findViewById(R.id.img_qiaodao);
		img_signup = (ImageView) findViewById(R.id.img_signup);
		layout_user_level = (LinearLayout) findViewById(R.id.layout_user_level);
		tv_user_level = (TextView) findViewById(R.id.tv_user_level);
		img_level_max = (ImageView) findViewById(R.id.img_level_max);

		layout_user_level.setOnClickListener(this);

		view_fenge = findViewById(R.id.view_fenge);

		img_ad_me = (ImageView) findViewById(R.id.img_ad_me);
		img_ad_me_close = (ImageView) findViewById(R.id.img_ad_me_close);

		layout_sign = (RelativeLayout) findViewById(R.id.layout_sign);

		img_sign_arrow = (ImageView) findViewById(R.id.img_sign_arrow);

		tv_sign = (TextView) findViewById(R.id.tv_sign);

		layout_sign.setOnClickListener(this);
		img_sign_arrow.setOnClickListener(this);
		// The user name text is clickable too and goes to the same onClick as the head image and
		// the sign row.
		tv_user_name.setOnClickListener(this);

		layout_me_jifen = (LinearLayout) findViewById(R.id.layout_me_jifen);

		tv_jifen_count = (TextView) findViewById(R.id.tv_jifen_count);
		tv_qiubi_count = (TextView) findViewById(R.id.tv_qiubi_count);
		tv_guanzhu_count = (TextView) findViewById(R.id.tv_guanzhu_count);
		tv_fensi_count = (TextView) findViewById(R.id.tv_fensi_count);

		layout_jifen = (LinearLayout) findViewById(R.id.layout_jifen);
		layout_qiubi = (LinearLayout) findViewById(R.id.layout_qiubi);
		layout_guanzhu = (LinearLayout) findViewById(R.id.layout_guanzhu);
		layout_fensi = (LinearLayout) findViewById(R.id.layout_fensi);

		layout_jifen.setOnClickListener(this);
		layout_qiubi.setOnClickListener(this);
		layout_guanzhu.setOnClickListener(this);
		layout_fensi.setOnClickListener(this);

		tv_zhou_shenglv = (TextView) findViewById(R.id.tv_zhou_shenglv);
		tv_zhou_yinglilv = (TextView) findViewById(R.id.tv_zhou_yinglilv);
		tv_yue_shenglv = (TextView) findViewById(R.id.tv_yue_shenglv);
		tv_yue_yinglilv = (TextView) findViewById(R.id.tv_yue_yinglilv);
		tv_ji_shenglv = (TextView) findViewById(R.id.tv_ji_shenglv);
		tv_ji_yinglilv = (TextView) findViewById(R.id.tv_ji_yinglilv);

		layout_userinfo = (RelativeLayout) findViewById(R.id.layout_userinfo);
		layout_myjingcai = (RelativeLayout) findViewById(R.id.layout_myjingcai);
		layout_vip = (RelativeLayout) findViewById(R.id.layout_vip);
		layout_crown = (RelativeLayout) findViewById(R.id.layout_crown);
		layout_wodedongtai = (RelativeLayout) findViewById(R.id.layout_wodedongtai);
		layout_renwu = (RelativeLayout) findViewById(R.id.layout_renwu);
		layout_yonghufankui = (RelativeLayout) findViewById(R.id.layout_yonghufankui);
		layout_guanyuwom = (RelativeLayout) findViewById(R.id.layout_guanyuwom);
		layout_setting = (RelativeLayout) findViewById(R.id.layout_setting);

		layout_exit = (LinearLayout) findViewById(R.id.layout_exit);

		tv_exit = (TextView) findViewById(R.id.tv_exit);

		img_user_head.setOnClickListener(this);
		img_qiaodao.setOnClickListener(this);
		img_signup.setOnClickListener(this);

		layout_userinfo.setOnClickListener(this);
		layout_vip.setOnClickListener(this);
		layout_myjingcai.setOnClickListener(this);
		layout_crown.setOnClickListener(this);
		layout_setting.setOnClickListener(this);
		layout_wodedongtai.setOnClickListener(this);
		layout_yonghufankui.setOnClickListener(this);
		layout_guanyuwom.setOnClickListener(this);

		tv_exit.setOnClickListener(this);
		layout_renwu.setOnClickListener(this);

		layout_faxian_guanfang = (LinearLayout) findViewById(R.id.layout_faxian_guanfang);
		layout_faxian_dongtai = (RelativeLayout) findViewById(R.id.layout_faxian_dongtai);

		layout_fifth_guanfang = (LinearLayout) findViewById(R.id.layout_fifth_guanfang);
		tv_fifth_guanfang = (TextView) findViewById(R.id.tv_fifth_guanfang);
		img_fifth_guanfang = findViewById(R.id.img_fifth_guanfang);

		layout_fifth_pyq = (LinearLayout) findViewById(R.id.layout_fifth_pyq);
		tv_fifth_pyq = (TextView) findViewById(R.id.tv_fifth_pyq);
		img_fifth_pyq = findViewById(R.id.img_fifth_pyq);

		layout_fifth_guanfang.setOnClickListener(this);
		layout_fifth_pyq.setOnClickListener(this);

		img_dongtai_add = (ImageView) findViewById(R.id.img_dongtai_add);
		layout_dongtai_woguanzhude_unlogin = (LinearLayout) findViewById(R.id.layout_dongtai_woguanzhude_unlogin);
		tv_dongtai_woguanzhude_login = (TextView) findViewById(R.id.tv_dongtai_woguanzhude_login);
		tv_dongtai_woguanzhude_signup = (TextView) findViewById(R.id.tv_dongtai_woguanzhude_signup);

		tv_dongtai_msg = (TextView) findViewById(R.id.tv_dongtai_msg);

		img_dongtai_add.setOnClickListener(this);
		tv_dongtai_woguanzhude_login.setOnClickListener(this);
		tv_dongtai_woguanzhude_signup.setOnClickListener(this);

		// This element must be a MySwipeRefreshLayout in the layout, or the cast throws.
		mSwipeRefreshWidget_woguanzhude = (MySwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_woguanzhude);
		listview_woguanzhude = (SwipeRecyclerView) findViewById(R.id.listview_woguanzhude);
		mSwipeRefreshWidget_woguanzhude.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_woguanzhude.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_woguanzhude.setSize(SwipeRefreshLayout.DEFAULT);
		listview_woguanzhude.setOnRefreshAndLoadListener(mSwipeRefreshWidget_woguanzhude, this);

		listview_woguanzhude.setHasFixedSize(true);
		mLayoutManager_woguanzhude = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_woguanzhude.setLayoutManager(mLayoutManager_woguanzhude);
		listview_woguanzhude.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_wgzd is set.
		listview_woguanzhude.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_wgzd) {
					return true;
				} else {
					return false;
				}
			}
		});

		mSwipeRefreshWidget_guanfang = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_guanfang);
		listview_guanfang = (SwipeRecyclerView) findViewById(R.id.listview_guanfang);
		mSwipeRefreshWidget_guanfang.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_guanfang.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_guanfang.setSize(SwipeRefreshLayout.DEFAULT);
		listview_guanfang.setOnRefreshAndLoadListener(mSwipeRefreshWidget_guanfang, this);

		listview_guanfang.setHasFixedSize(true);
		mLayoutManager_guanfang = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_guanfang.setLayoutManager(mLayoutManager_guanfang);
		listview_guanfang.setItemAnimator(new DefaultItemAnimator());

		layout_faxian_guanfang_noinfo = (LinearLayout) findViewById(R.id.layout_faxian_guanfang_noinfo);

		listview_guanfang.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_wgzd) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

    /**
     * Refreshes the floating league header for the in-progress list from the item at
     * currentIndex_zzjx. The header is hidden when the list is null or empty.
     */
    private void updateSuspensionBar_zzjx() {

        if(scoreInfoVec_show == null || scoreInfoVec_show.size() ==0 ){
            layout_zzjx_tag.setVisibility(View.GONE);
            return;
        }
        try{

            // The whole update runs inside a catch-all. A currentIndex_zzjx past the end of the
            // list, a null type or a null scoreInfo ends it silently, and the bar keeps whatever
            // it showed before.
            if (scoreInfoVec_show.get(currentIndex_zzjx).type.equals("score")) {
                layout_zzjx_tag.setVisibility(View.VISIBLE);
                final ScoreInfo model = scoreInfoVec_show.get(currentIndex_zzjx).scoreInfo;
                tv_leaguename_zzjx_tag.setText(model.leagueFullName);

                // The flag image is chosen only by country_id. For example, an id of 12 loads
                // ".../country/m/12.png", and guoqi_default is shown until that loads.
                String url = "http://s.flags.example/country/m/" + model.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_zzjx_tag);

                // isShow true gives a transparent background with img_jianhao. False gives
                // shousuo_bg with img_jiahao. The same mapping is repeated in both listeners and
                // must be kept in step.
                if(model.isShow ){
                    layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                    img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                }else{
                    layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                    img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                }

                // Listeners are replaced on every update and capture this call's model. A later
                // tap acts on the item that was current when the bar was last refreshed.
                layout_isShow_zzjx_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon below is read back from model.isShow only after this call and
                        // the adapter refresh, so it shows the state the call left behind.
                        setScoreInfoIsShow(model.leagueId, model.id);
                        if(adapter_zzjx != null){
                            adapter_zzjx.notifyDataSetChanged();
                        }

                        if(model.isShow ){
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                        }else{
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                        }
                    }
                });


                layout_isShow_zzjx_tag.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The current model.isShow is passed as the value for every item. The icon
                        // is then re-read from the same model afterwards.
                        setScoreInfoIsShowAll(model.isShow);
                        if(adapter_zzjx != null){
                            adapter_zzjx.notifyDataSetChanged();
                        }
                        if(model.isShow ){
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                        }else{
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                        }
                        // Returning true consumes the long press, so the click listener above does
                        // not also fire for the same gesture.
                        return true;
                    }
                });
                // All four bars open Activity_LeagueZhuYe with the same two extra keys,
                // "league_name" and "league_id".
                layout_zzjx_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leagueFullName);
                        intent.putExtra("league_id", model.leagueId);
                        startActivity(intent);
                    }
                });
            }

        }catch(Exception e){

        }
    }


    /**
     * Same header logic as the in-progress list, but the league name, id and country come from
     * DiaryInfo.leaguesInfo.
     */
    private void updateSuspensionBar_jjks() {

        if(diaryInfoVec_show == null || diaryInfoVec_show.size() ==0 ){
            layout_jjks_tag.setVisibility(View.GONE);
            return;
        }
        try {
            // If the item at currentIndex_jjks is not of type "score", nothing is changed, so the
            // bar keeps its previous visibility, text and click target.
            if (diaryInfoVec_show.get(currentIndex_jjks).type.equals("score")) {
                layout_jjks_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_show.get(currentIndex_jjks).diaryInfo;
                tv_leaguename_jjks_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_jjks_tag);

                layout_jjks_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Same as updateSuspensionBar_jjks, but for diaryInfoVec_end_show and currentIndex_yjjs.
     */
    private void updateSuspensionBar_yjjs() {

        if(diaryInfoVec_end_show == null || diaryInfoVec_end_show.size() ==0 ){
            layout_yjjs_tag.setVisibility(View.GONE);
            return;
        }
        try {
            if (diaryInfoVec_end_show.get(currentIndex_yjjs).type.equals("score")) {
                layout_yjjs_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_end_show.get(currentIndex_yjjs).diaryInfo;
                tv_leaguename_yjjs_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_yjjs_tag);

                layout_yjjs_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Same as updateSuspensionBar_jjks, but for diaryInfoVec_shoucang_show and
     * currentIndex_shoucang.
     */
    private void updateSuspensionBar_shoucang() {

        if(diaryInfoVec_shoucang_show == null || diaryInfoVec_shoucang_show.size() ==0 ){
            layout_shoucang_tag.setVisibility(View.GONE);
            return;
        }
        try {
            if (diaryInfoVec_shoucang_show.get(currentIndex_shoucang).type.equals("score")) {
                layout_shoucang_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_shoucang_show.get(currentIndex_shoucang).diaryInfo;
                tv_leaguename_shoucang_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_shoucang_tag);

                layout_shoucang_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Shows the page for index 1 to 5 and highlights its bottom tab. Any other value changes
     * nothing.
     */
    private void ShowLayout() {

        if (index == 1) {
            layout_first.setVisibility(View.VISIBLE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            // In each branch exactly one icon uses the "1" suffix and the rest use "2". For
            // example, index 3 sets main_bottom_31, with 12, 22, 42 and 52 for the others.
            img_bottom_1.setImageResource(R.drawable.main_bottom_11);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            // Only the tab matching index gets bottom_color_on. The other four are reset every
            // time, so switching tabs leaves no stale highlight.
            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));

        } else if (index == 2) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.VISIBLE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_21);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));
        } else if (index == 3) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.VISIBLE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_31);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));

        } else if (index == 4) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.VISIBLE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_41);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));
        } else if (index == 5) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.VISIBLE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_51);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_on));
        }
    }


    /**
     * Reads the "xianshi_yejian" preference, which defaults to false when it is absent. It toggles
     * the overlay image and the status bar colour together.
     */
    private void setView_yejian() {
        boolean isYejian = sp.getBoolean("xianshi_yejian", false);
        if (isYejian) {
            img_yejian.setVisibility(View.VISIBLE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
        } else {
            img_yejian.setVisibility(View.GONE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
        }
    }

    /**
     * Sets the top bar for the current index. Views a branch does not touch keep the state left by
     * the previously shown tab.
     */
    private void setView_top() {
        // Only index 1 shows the four-label switcher with its labels set. Indexes 3 and 4 use the
        // single title tv_top_mid instead, and index 5 shows img_top_mid in its place.
        if (index == 1) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.VISIBLE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            layout_top_mid_right_1.setVisibility(View.VISIBLE);
            tv_top_mid_left.setText(getResources().getString(R.string.race_broadcasting2));
            tv_top_mid_mid.setText(getResources().getString(R.string.race_begin_soon2));
            tv_top_mid_right.setText(getResources().getString(R.string.race_ended2));
            tv_top_mid_right_1.setText(getResources().getString(R.string.my_faved2));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_user_top);

        } else if (index == 2) {
            // This branch does not set layout_top_mid_right_1 or the middle and right texts.
            // Coming from index 1, they stay visible with index 1's labels.
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.VISIBLE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid_left.setText(getResources().getString(R.string.predictions));
            tv_top_mid_right_1.setText(getResources().getString(R.string.fame_hall));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_schedule_top);
        } else if (index == 3) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.VISIBLE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid.setText(getResources().getString(R.string.master_datas));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
        } else if (index == 4) {
            // img_top_right is made visible here, but its image is not set, so it shows whichever
            // image the previous tab assigned.
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.VISIBLE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid.setText(getResources().getString(R.string.master_myprofile));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);

        } else if (index == 5) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.VISIBLE);
            layout_top_right.setVisibility(View.VISIBLE);
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
        }
    }
	/**
	 * Restyles the top tab strip. index 1 shows four tabs with index_first 1 to 4 selecting one.
	 * index 2 shows only the left and right_1 tabs, with index_second 0 or 2 selecting one. Any
	 * other value leaves the views as they were.
	 */
	private void setView_top_mid(){
		
		if (index==1) {
			layout_top_mid_left.setVisibility(View.VISIBLE);
			layout_top_mid_mid.setVisibility(View.VISIBLE);
			layout_top_mid_right.setVisibility(View.VISIBLE);
			layout_top_mid_right_1.setVisibility(View.VISIBLE);
			if (index_first==1) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==2){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==3){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==4) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_on);
				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			}
		}else if (index==2) {
			layout_top_mid_left.setVisibility(View.VISIBLE);
			layout_top_mid_mid.setVisibility(View.GONE);
			layout_top_mid_right.setVisibility(View.GONE);
			layout_top_mid_right_1.setVisibility(View.VISIBLE);
			if (index_second==0) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_second==2){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_on);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			}
		}
	}
	/**
	 * Shows exactly one of the four lists for index_first 1 to 4, matching the tab highlighted by
	 * setView_top_mid. Other values change nothing.
	 */
	private void setView_zhibo(){
		if (index_first==1) {
			layout_zzjx.setVisibility(View.VISIBLE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.GONE);
		} else if (index_first==2){
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.VISIBLE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.GONE);
		
		} else if (index_first==3) {
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.VISIBLE);
			layout_shoucangjia.setVisibility(View.GONE);
		} else if (index_first==4) {
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * index_fifth 0 or 1 picks which of the two panels, its text color and its indicator are
	 * shown. Other values change nothing.
	 */
	private void setView_faxian(){
		if (index_fifth==0) {
			tv_fifth_guanfang.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_fifth_pyq.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_fifth_guanfang.setVisibility(View.VISIBLE);
			img_fifth_pyq.setVisibility(View.GONE);
			layout_faxian_guanfang.setVisibility(View.VISIBLE);
			layout_faxian_dongtai.setVisibility(View.GONE);
		}else if (index_fifth==1) {
			tv_fifth_guanfang.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_fifth_pyq.setTextColor(getResources().getColor(R.color.bottom_color_on));
			img_fifth_guanfang.setVisibility(View.GONE);
			img_fifth_pyq.setVisibility(View.VISIBLE);
			layout_faxian_guanfang.setVisibility(View.GONE);
			layout_faxian_dongtai.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Uses the same index_second values, 0 and 2, as the two-tab strip in setView_top_mid, so both
	 * must change together.
	 */
	private void setView_zhuanjia(){
		if (index_second==0) {
			layout_zhuanjia_mingrentang.setVisibility(View.VISIBLE);
			layout_zhuanjia_paihang.setVisibility(View.GONE);
		}else if (index_second==2){
			layout_zhuanjia_mingrentang.setVisibility(View.GONE);
			layout_zhuanjia_paihang.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 专家榜单显示
	 */
	private void setView_paihang_zhuanjia(){
		// type_zhuanjiabang 1, 2 and 3 select week, month and quarter. Other values leave the
		// previous highlight.
		if (type_zhuanjiabang==1) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.text_color_race));
			img_zhuanjia_week.setVisibility(View.VISIBLE);
			img_zhuanjia_month.setVisibility(View.GONE);
			img_zhuanjia_quarter.setVisibility(View.GONE);
		}else if (type_zhuanjiabang==2) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.text_color_race));
			img_zhuanjia_week.setVisibility(View.GONE);
			img_zhuanjia_month.setVisibility(View.VISIBLE);
			img_zhuanjia_quarter.setVisibility(View.GONE);
		}else if (type_zhuanjiabang==3) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			img_zhuanjia_week.setVisibility(View.GONE);
			img_zhuanjia_month.setVisibility(View.GONE);
			img_zhuanjia_quarter.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 主页我的页面
	 */
	private void setView_me(){
		// A null or empty token is treated as logged out, and every member-only view is hidden.
		if (token==null||token.equals("")) {
			img_vip.setVisibility(View.GONE);
			tv_vip_time.setVisibility(View.GONE);
			tv_user_name.setText("");
			layout_user_level.setVisibility(View.GONE);
			img_qiaodao.setImageResource(R.drawable.qiandao_login);
			img_signup.setVisibility(View.VISIBLE);
			layout_me_jifen.setVisibility(View.GONE);
			layout_sign.setVisibility(View.GONE);
			
			img_top_right.setImageResource(R.drawable.btn_notice_no);
			layout_exit.setVisibility(View.GONE);
			view_fenge.setVisibility(View.GONE);
			img_user_head.setImageResource(R.drawable.me_userhead);
			img_renwu_tishi.setVisibility(View.GONE);
			
		}else {
			// Both VIP views are hidden first, so they stay hidden when neither VIP flag below
			// matches.
			img_vip.setVisibility(View.GONE);
			tv_vip_time.setVisibility(View.GONE);
			img_signup.setVisibility(View.GONE);
			if (sp.getInt("is_junior_vip", 0)==1){
				img_vip.setVisibility(View.VISIBLE);
				img_vip.setImageResource(R.drawable.vip1);
				tv_vip_time.setVisibility(View.VISIBLE);
				// The stored expiry string must hold at least 16 characters. substring(0, 16)
				// throws on anything shorter, including the empty default.
				tv_vip_time.setText("Plus Service expires at："+"\n"+sp.getString("junior_vip_expire_time", "").substring(0, 16));
			}
			// This check runs after the junior one, so when both flags are set this badge and
			// expiry text replace the junior ones.
			if (sp.getInt("is_vip", 0)==2){
				img_vip.setVisibility(View.VISIBLE);
				img_vip.setImageResource(R.drawable.vip2);
				tv_vip_time.setVisibility(View.VISIBLE);
				tv_vip_time.setText(getResources().getString(R.string.vip_expire_tips1)+" "+sp.getString("vip_expire_time", "").substring(0, 16));
			}
			tv_user_name.setText(sp.getString("username", ""));
			layout_user_level.setVisibility(View.VISIBLE);
			int level=sp.getInt("level", 0);
			layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(level));
			// Level 30 is the only level that shows the max marker.
			if (level==30) {
				img_level_max.setVisibility(View.VISIBLE);
			}else {
				img_level_max.setVisibility(View.GONE);
			}
			tv_user_level.setText("Lv."+level);
	        // The typeface is loaded from assets again on every call.
	        Typeface typeface  = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
	        tv_user_level.setTypeface(typeface);
			String photo_url=sp.getString("photo", "");
			// With no photo URL the head image is not reset, so it keeps whatever was shown
			// before.
			if (!photo_url.equals("")) {
				Picasso.with(Activity_Main_1.this).load(photo_url).placeholder(R.drawable.me_userhead).transform(new CircleTransform()).into(img_user_head);
			}
			if (sp.getInt("is_qiandao", 0)==1) {
				img_qiaodao.setImageResource(R.drawable.qiandao_yes);
			}else {
				img_qiaodao.setImageResource(R.drawable.qiandao_no);
			}
			// The divider is hidden when the ad is shown.
			if (have_ad_me) {
				view_fenge.setVisibility(View.GONE);
			}else {
				view_fenge.setVisibility(View.VISIBLE);
			}
			layout_sign.setVisibility(View.VISIBLE);
			layout_exit.setVisibility(View.VISIBLE);
			setView_me_sign();
			// The same five counters are summed in setView_notice_tishi. Both sums must list the
			// same keys for the icons to agree.
			int unreadCount=sp.getInt("has_unread_comment", 0)+sp.getInt("has_unread_notification", 0)+sp.getInt("has_unread_site_notification", 0)+sp.getInt("has_unread_comment_at", 0)+sp.getInt("has_unread_pm_message", 0);
			if (unreadCount>0) {
				img_top_right.setImageResource(R.drawable.notice_yes_normal);
			}else {
				img_top_right.setImageResource(R.drawable.btn_notice_no);
			}
			layout_me_jifen.setVisibility(View.VISIBLE);
			tv_jifen_count.setText(sp.getInt("jifen", 0)+"");
			DecimalFormat df = new DecimalFormat("0.0");
			// DecimalFormat rounds half-even to one decimal, e.g. 3.0 + 0.25 = 3.25 is shown as
			// "3.2".
			double count=sp.getFloat("chongzhi_qiubi", 0)+sp.getFloat("shouru_qiubi", 0);
			tv_qiubi_count.setText(df.format(count)+"");
			tv_guanzhu_count.setText(sp.getInt("following_count", 0)+"");
			tv_fensi_count.setText(sp.getInt("followers_count", 0)+"");
			if (sp.getInt("has_undo_task", 0)==0) {
				img_renwu_tishi.setVisibility(View.GONE);
			}else {
				img_renwu_tishi.setVisibility(View.VISIBLE);
			}
		}
		
	}
	private void setView_me_sign(){
		String sign_str=sp.getString("signature", "");
		if (sign_str.equals("")) {
			img_sign_arrow.setVisibility(View.INVISIBLE);
			tv_sign.setText(getResources().getString(R.string.empty_description));
			tv_sign.setTextColor(getResources().getColor(R.color.sign_text_color));
		}else {
			// This visibility is overridden right below by the length check.
			img_sign_arrow.setVisibility(View.VISIBLE);
			tv_sign.setText(sign_str);
			tv_sign.setTextColor(getResources().getColor(R.color.white));
			// the expand arrow is only needed for long signatures
			if (MarketUtils.GetStringLength(sign_str)>50) {
				img_sign_arrow.setVisibility(View.VISIBLE);
			}else {
				img_sign_arrow.setVisibility(View.GONE);
			}
		}
		// The arrow icon follows sign_is_show_all even while the arrow is hidden, so it is already
		// correct when it shows again.
		if (sign_is_show_all) {
			img_sign_arrow.setImageResource(R.drawable.sign_arrow_up);
		}else {
			img_sign_arrow.setImageResource(R.drawable.sign_arrow_down);
		}
	}
	/**
	 * Drives the two badges shown outside the me page. Both are always hidden when logged out.
	 */
	private void setView_notice_tishi(){
		if (token==null||token.equals("")) {
			img_notice_tishi.setVisibility(View.GONE);
			img_penyouquan_tishi.setVisibility(View.GONE);
		}else {
			int unreadCount=sp.getInt("has_unread_comment", 0)+sp.getInt("has_unread_notification", 0)+sp.getInt("has_unread_site_notification", 0)+sp.getInt("has_unread_comment_at", 0)+sp.getInt("has_unread_pm_message", 0);
			// An unfinished task also lights this badge, unlike the notice icon in setView_me,
			// which counts unread items only.
			if (unreadCount>0||sp.getInt("has_undo_task", 0)>0) {
				img_notice_tishi.setVisibility(View.VISIBLE);
			}else {
				img_notice_tishi.setVisibility(View.GONE);
			}
			if (sp.getInt("has_new_top_dongtai", 0)==0) {
				img_penyouquan_tishi.setVisibility(View.GONE);
			}else {
				img_penyouquan_tishi.setVisibility(View.VISIBLE);
			}
		}
	}
	private void setView_paihang(){
		// Values other than 0 and 1 keep the current icon.
		if (paihang_is_inplay==0) {
			img_top_left.setImageResource(R.drawable.paihang_chu);
		}else if (paihang_is_inplay==1){
			img_top_left.setImageResource(R.drawable.paihang_gun);
		}
	}
	/**
	 * Shows the first "rank" entry as a banner with a close button. With no map loaded nothing is
	 * touched, so the banner keeps its previous state.
	 */
	private void setView_AD_PaiHangBang(){
		if (advertHashMap!=null) {
			String pic="";
			String url="";
			int open_in_app=0;
			String title="";
			Vector<PictureInfo> fenlei_AD=advertHashMap.get("rank");
			if (fenlei_AD!=null&&fenlei_AD.size()>0) {
				PictureInfo info=fenlei_AD.get(0);
				pic=info.pic;
				url=info.url;
				open_in_app=info.open_in_app;
				title=info.title;
			}
			// VIP users never see the banner
			if (pic.equals("")||sp.getInt("is_vip", 0)>0) {
				img_ad_paihangbang.setVisibility(View.GONE);
				img_ad_paihangbang_close.setVisibility(View.GONE);
			}else {
				img_ad_paihangbang.setVisibility(View.VISIBLE);
				img_ad_paihangbang_close.setVisibility(View.VISIBLE);
				// No disk caching, so the banner image is fetched again on each load.
				RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
				Glide.with(mContext).load(pic).apply(options).into(img_ad_paihangbang);
				// Copies are needed because the locals above are reassigned and so cannot be
				// captured by the anonymous listeners.
				final int open_in_app0=open_in_app;
				final String paihangbang_url=url;
				final String ad_title=title;
				img_ad_paihangbang.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app0, paihangbang_url, ad_title);
					}
				});
				// Closing does not hide the banner. It only offers the VIP purchase.
				img_ad_paihangbang_close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						
						builder.setNegativeButton(getResources().getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton(getResources().getString(R.string.buy_imiditely),
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Without Google Play support, a payment tip is shown in place of
								// the purchase screen.
								if (!MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.create().show();
								} else {
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									startActivity(intent);
								}
								// The first dialog is dismissed on both paths, so the tip dialog
								// is left on its own.
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
			}
		}
	}
	
	
	/**
	 * Shows the first entry under "data" as a banner. Clicking it opens the ad through MarketUtils
	 * using its open_in_app, url and title.
	 */
	private void setView_AD_ShuJu(){
		if(advertHashMap!=null){
			String pic = "", url = "", title = "";
			int open_in_app = 0;
			Vector<PictureInfo> tong_Vec = advertHashMap.get("data");
			if(tong_Vec!=null && tong_Vec.size()>0){
				PictureInfo pictureInfo = tong_Vec.get(0);
				pic = pictureInfo.pic;
				url = pictureInfo.url;
				open_in_app = pictureInfo.open_in_app;
				title = pictureInfo.title;
			}
			// These final copies are captured by the click listeners below. The originals are
			// reassigned, so they cannot be captured directly.
			final int shuju_open_in_app = open_in_app;
			final String shuju_url = url;
			final String ad_title = title;

			// The ad stays hidden when the list is missing or empty, because pic then keeps its ""
			// default, or when any VIP level above 0 is stored.
			if(pic.equals("") || sp.getInt("is_vip", 0)>0){
				img_ad_shuju.setVisibility(View.GONE);
				img_ad_shuju_close.setVisibility(View.GONE);
			}else{
				img_ad_shuju.setVisibility(View.VISIBLE);
				img_ad_shuju_close.setVisibility(View.VISIBLE);
				// With no disk cache the image is fetched again each time this view is set, and
				// the placeholder shows until it arrives.
				RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
				Glide.with(mContext).load(pic).apply(options).into(img_ad_shuju);//显示图片
				
				img_ad_shuju.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, shuju_open_in_app, shuju_url, ad_title);
					}
				});
				
				// The close button never hides the ad. It only offers the VIP page, and Cancel
				// just dismisses the dialog.
				img_ad_shuju_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								startActivity(intent);
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
			}
		}
	}
	/**
	 * Same as the "data" banner but for the "me" entry. It also records in have_ad_me whether the
	 * ad is visible.
	 */
	private void setView_AD_Me(){
		if(advertHashMap!=null){
			String pic = "", url = "", title = "";
			int open_in_app = 0;
			Vector<PictureInfo> zhudong_Vec = advertHashMap.get("me");
			if(zhudong_Vec!=null && zhudong_Vec.size()>0){
				PictureInfo pictureInfo = zhudong_Vec.get(0);
				pic = pictureInfo.pic;
				url = pictureInfo.url;
				open_in_app = pictureInfo.open_in_app;
				title = pictureInfo.title;
			}
			final int me_open_in_app = open_in_app;
			final String me_url = url;
			final String ad_title = title;
			
			if(pic.equals("") || sp.getInt("is_vip", 0)>0){
				img_ad_me.setVisibility(View.GONE);
				img_ad_me_close.setVisibility(View.GONE);
				// have_ad_me is true only while this ad is actually shown.
				have_ad_me = false;
			}else{
				img_ad_me.setVisibility(View.VISIBLE);
				img_ad_me_close.setVisibility(View.VISIBLE);
				have_ad_me = true;
				Glide.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(img_ad_me);//显示图片
				
				img_ad_me.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, me_open_in_app, me_url, ad_title);
					}
				});
				
				
				img_ad_me_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The VIP page opens only where Google Play is supported.
								// Elsewhere a notice is shown instead, and the outer dialog is
								// dismissed in both cases.
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)){
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									startActivity(intent);
								}else{
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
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
	}

	
	/**
	 * index_jjks runs 0 to 3. Mode 0 clears the date filter, and 1 and 2 pick today and tomorrow.
	 * Any other value changes nothing.
	 */
	private void setView_jjks(){
		if(index_jjks==0){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 0;
			choise_day_jjks = "";
		}else if(index_jjks==1){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 1;
			// yyyyMMdd yields eight digits, four for the year and two each for month and day, zero
			// padded. It uses the device's default time zone.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			choise_day_jjks = simpleDateFormat.format((new Date()));
		}else if(index_jjks==2){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			only_need_jjks = 1;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date tomorrow = new Date();
			Calendar c = Calendar.getInstance(); 
			c.setTime(tomorrow); 
			// Calendar.add carries across month and year ends, so the last day of a month moves to
			// the first of the next.
			c.add(Calendar.DAY_OF_YEAR, 1);
			choise_day_jjks = simpleDateFormat.format(c.getTime());
		}else if(index_jjks==3){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_on);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 1;
		}
	}
	/**
	 * index_yjjs runs 0 to 3. Mode 0 clears the date filter, and 1 and 2 pick today and yesterday.
	 */
	private void setView_yjjs(){
		if(index_yjjs==0){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_yjjs = 0;
			choise_day_yjjs = "";
		}else if(index_yjjs==1){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			// Date modes here set only_need_yjjs to 2, while the upcoming-match filter uses 1.
			// Keep the two values distinct when reading them elsewhere.
			only_need_yjjs = 2;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			choise_day_yjjs = simpleDateFormat.format((new Date()));
		}else if(index_yjjs==2){//前一天
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			only_need_yjjs = 2;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date tomorrow = new Date();
			Calendar c = Calendar.getInstance();  
			c.setTime(tomorrow); 
			// Moving back one day carries across month and year starts in the same way.
			c.add(Calendar.DAY_OF_YEAR, -1); 
			choise_day_yjjs = simpleDateFormat.format(c.getTime());
		}else if(index_yjjs==3){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_on);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			only_need_yjjs = 2;
		}
	}
	
	/**
	 * The icon is updated only when index is 1. index_first picks the list, and btn_filter_1 marks
	 * a non-empty filter for the current type. A type of 7 or more, or one with no branch, leaves
	 * the icon as it was.
	 */
	private void setView_top_filter(){
		if(index==1){
			if(index_first==1){
				if(filter_type<7){
					if(filter_type==1){//赛事
						if(filter_content_saishi_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==2){//让分
						if(filter_content_rangfeng_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==3){//大小
						if(filter_content_daxiao_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==4){//角球
						if(filter_content_corner_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==5){//国家
						if(filter_content_guojia_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==6){//时间
						if(filter_content_shijian_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}
				}
			}else if(index_first==2){
				// This list has one filter string, so any type below 7 is judged by it alone.
				if(filter_type_jjks<7){
					if(filter_content_jjks.equals("")){
						img_top_left.setImageResource(R.drawable.btn_filter);
					}else{
						img_top_left.setImageResource(R.drawable.btn_filter_1);
					}
				}
			}else if(index_first==3){
				if(filter_type_yjjs<7){
					if(filter_content_yjjs.equals("")){
						img_top_left.setImageResource(R.drawable.btn_filter);
					}else{
						img_top_left.setImageResource(R.drawable.btn_filter_1);
					}
				}
			}else if(index_first==4){//收藏
				// Only types 1 to 5 are handled here. Type 6 has no branch, unlike the first list.
				if(filter_type_shoucang<7){
					if(filter_type_shoucang==1){//赛事
						if(filter_content_saishi_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==2){//让分
						if(filter_content_rangfeng_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==3){//大小
						if(filter_content_daxiao_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==4){//角球
						if(filter_content_corner_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==5){//国家
						if(filter_content_guojia_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * A true argument collapses every entry: each "score" item gets isShow = false and its id is
	 * recorded in showScoreVec. A false argument expands them all and leaves showScoreVec empty.
	 * Items of any other type are never touched.
	 */
	private void setScoreInfoIsShowAll(boolean show){
		if(show){
			// A new vector is made on each call, so ids from an earlier collapse never survive
			// into the next state.
			showScoreVec = new Vector<>();
			for (int i = 0; i < scoreInfoVec_show.size(); i++) {
				ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
				if(scoreInfo_1.type.equals("score")){
					scoreInfo_1.scoreInfo.isShow = false;
					showScoreVec.add(scoreInfo_1.scoreInfo.id);
				}
			}
		}else{
			showScoreVec = new Vector<>();
			for (int i = 0; i < scoreInfoVec_show.size(); i++) {
				ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
				if(scoreInfo_1.type.equals("score")){
					scoreInfo_1.scoreInfo.isShow = true;
				}
			}
		}
		
		// The plus icon on a shaded background marks the collapsed state, and the minus icon on a
		// transparent background marks the expanded one.
		if(show){
			layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
			img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
		}else{
			layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
			img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
		}
	}

	// 联赛是否显示选中标识
	private void setScoreInfoIsShow(int leagueId, int stationId) {

		// If no score row has id stationId, position stays 0 and toggling starts from the first
		// row.
		int position = 0;
		for (int i = 0; i < scoreInfoVec_show.size(); i++) {

			ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
			if (scoreInfo_1.type.equals("score")) {
				if (scoreInfo_1.scoreInfo.id == stationId) {
					position = i;
					break;
				}
			}

		}

		// Toggles the run of score rows from position until a row of another league or a later
		// isTag row; non-score rows are passed over without ending the run.
		for (int i = 0; i < scoreInfoVec_show.size(); i++) {

			if (i < position) {
				continue;
			}
			ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
			if (scoreInfo_1.type.equals("score")) {
				if (scoreInfo_1.scoreInfo.leagueId != leagueId) {
					break;
				} else {
					if ((i > position) && (scoreInfo_1.scoreInfo.isTag)) {
						break;
					}

					// Hiding adds the id to showScoreVec; showing removes one copy of it.
					if (scoreInfo_1.scoreInfo.isShow) {
						scoreInfo_1.scoreInfo.isShow = false;
						showScoreVec.add(scoreInfo_1.scoreInfo.id);
					} else {
						scoreInfo_1.scoreInfo.isShow = true;
						showScoreVec.removeElement(scoreInfo_1.scoreInfo.id);
					}
				}
			}
		}

	}

	// 正在进行
	private void setData_zzjx(Vector<ScoreInfo> scoreInfoVec) {
		// A sorttype other than 0 or 1 leaves the list unchanged.
		if (sorttype == 0) {
			initScoreInfos_shijian(scoreInfoVec);
			// When the first fully visible row lies beyond the new list size, the adapter is
			// rebuilt instead of notified.
			if (mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition() > scoreInfoVec_show
					.size()) {
				currentIndex_zzjx = 0;
				adapter_zzjx = null;
			}
			if (adapter_zzjx == null) {
				adapter_zzjx = new ZhengzaiJinxingAdapter();
				list_race_zzjx.setAdapter(adapter_zzjx);
			} else {
				adapter_zzjx.notifyDataSetChanged();
			}
		} else if (sorttype == 1) {
			initScoreInfos(scoreInfoVec);
			if (mLayoutManager_zzjx.findFirstCompletelyVisibleItemPosition() > scoreInfoVec_show
					.size()) {
				currentIndex_zzjx = 0;
				adapter_zzjx = null;
			}

			if (adapter_zzjx == null) {
				adapter_zzjx = new ZhengzaiJinxingAdapter();
				list_race_zzjx.setAdapter(adapter_zzjx);
			} else {
				adapter_zzjx.notifyDataSetChanged();
			}
		}

	}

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
                                // with no leading "@", so the name is looked for between "#"s,
                                // with one put before the list: "XA#" in the list doesn't drop "A".
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                        if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                        if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                tmpVec.add(scoreInfo);
                        } else
                            tmpVec.add(scoreInfo);
                         }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                        if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                tmpVec.add(scoreInfo);
                        } else
                            tmpVec.add(scoreInfo);
                         }
                        else if (filter_type == 5) {//国家过滤
                        if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                        {
                            if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                tmpVec.add(scoreInfo);
                        }
                        else
                        if(filter_type==3){//大小分过滤
                            if (filter_content_daxiao_zzjx != null && !filter_content_daxiao_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    tmpVec.add(scoreInfo);
                            }
                            else
                                 tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                     tmpVec.add(scoreInfo);
                            } else
                                tmpVec.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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
                                if (("#" + filter_content_saishi_zzjx).indexOf("#" + scoreInfo.leagueFullName + "#") < 0)//赛事名不包含在过滤搜索字符串中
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
                                if (filter_content_rangfeng_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hrf + "#") < 0)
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
                                if (filter_content_daxiao_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hdx + "#") < 0)
                                    filter_data.add(scoreInfo);
                            }
                            else
                                filter_data.add(scoreInfo);
                        }
                        else if (filter_type == 4) {//角球分过滤
                            if (filter_content_corner_zzjx != null && !filter_content_corner_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_corner_zzjx.indexOf("@" + scoreInfo.startPanKouInfo_full.hcb + "#") < 0)
                                    filter_data.add(scoreInfo);
                            } else
                                filter_data.add(scoreInfo);
                        }
                        else if (filter_type == 5) {//国家过滤
                            if (filter_content_guojia_zzjx != null && !filter_content_guojia_zzjx.equals(""))//判断是否包含搜索
                            {
                                if (filter_content_guojia_zzjx.indexOf("@" + scoreInfo.country_name + "#") < 0)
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

    /**
     * Rebuilds the favourites list from diaryInfoVec_shoucang by filtering on the active filter
     * type and then ordering by sorttype. The raw vector is never changed; only the filtered copy
     * is passed on.
     */
    private void filtersort_shoucang() {
        //先筛选，再排序
        //先筛选
        Vector<DiaryInfo> diaryInfoVec = new Vector<>();
        int i = 0;
        for (i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            // Only filter types 1 to 5 add anything. With any other value every favourite is
            // dropped and the empty page is shown. A null or empty string for the active type
            // keeps all favourites.
            if (filter_type_shoucang == 1) {
                if (filter_content_saishi_shoucang == null || filter_content_saishi_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    // The filter string lists values to hide, so a favourite is kept only when its
                    // league name between "#"s is not found in it. This filter is matched
                    // without the leading "@" that the other four filters use, so its entries are
                    // written differently.
                    int index = ("#" + filter_content_saishi_shoucang).indexOf("#" + diaryInfo.leaguesInfo.name + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 2) {
                if (filter_content_rangfeng_shoucang == null || filter_content_rangfeng_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    // This uses the same hide-list rule as the league filter, but each entry is
                    // written as "@value#". For example, a handicap of 0.5 is hidden when "@0.5#"
                    // appears in the string.
                    int index = filter_content_rangfeng_shoucang.indexOf("@" + diaryInfo.rangfen_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 3) {
                if (filter_content_daxiao_shoucang == null || filter_content_daxiao_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_daxiao_shoucang.indexOf("@" + diaryInfo.daxiao_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 4) {
                if (filter_content_corner_shoucang == null || filter_content_corner_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_corner_shoucang.indexOf("@" + diaryInfo.corner_handicap + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            } else if (filter_type_shoucang == 5) {
                if (filter_content_guojia_shoucang == null || filter_content_guojia_shoucang.equals("")) {
                    diaryInfoVec.add(diaryInfo);
                } else {
                    int index = filter_content_guojia_shoucang.indexOf("@" + diaryInfo.leaguesInfo.country_name + "#");
                    if (index < 0) {
                        diaryInfoVec.add(diaryInfo);
                    }
                }
            }
        }
        //再排序
        if (diaryInfoVec.size() == 0) {
            //无数据，显示空数据页面
            //列表数据页面隐藏，删除按钮隐藏
            layout_shoucang_tag.setVisibility(View.GONE);
            // An empty result after filtering, including an empty favourites list, hides the data
            // pages and the delete button and shows the no-favourites page.
            layout_shoucang_data.setVisibility(View.GONE);
            layout_nofav.setVisibility(View.VISIBLE);
            img_del_fav.setVisibility(View.GONE);
        } else {
            //有数据
            //列表数据页面显示，空数据页面隐藏，删除按钮显示
            layout_shoucang_tag.setVisibility(View.VISIBLE);
            layout_shoucang_data.setVisibility(View.VISIBLE);
            layout_nofav.setVisibility(View.GONE);
            img_del_fav.setVisibility(View.VISIBLE);
            // sorttype 0 orders by time and 1 by league. With any other value the data pages are
            // shown, but the adapter and list data stay as they were.
            if (sorttype == 0) {
                //按时间排序
                initDiaryInfos_shoucang_shijian(diaryInfoVec);
                updateSuspensionBar_shoucang();
                adapter_shoucang = new MyFavAdapter();
                list_shoucangjia.setAdapter(adapter_shoucang);
            } else if (sorttype == 1) {
                //按赛事排序
                diaryInfoVec_shoucang_show = initDiaryInfos_shoucang(diaryInfoVec, true);
                updateSuspensionBar_shoucang();
                adapter_shoucang = new MyFavAdapter();
                list_shoucangjia.setAdapter(adapter_shoucang);
            }
        }
    }

    /**
     * Replaces scoreInfoVec_show with the league-grouped score list: four buckets, each grouped by
     * league, then the top banner, then the "live" ads.
     */
    private void initScoreInfos(Vector<ScoreInfo> scoreInfoVec) {
        scoreInfoVec_show = new Vector<>();//包含广告的比分集合清空
        //分为未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        Vector<ScoreInfo> scoreInfoVec_notstarted_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_notstarted_others = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_others = new Vector<>();
        Vector<ScoreInfo> scoreInfos_1 = new Vector<>();//按联赛分组后的比分集合
        int i = 0;
        //分出未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        for (i = 0; i < scoreInfoVec.size(); i++) {
            ScoreInfo scoreInfo = scoreInfoVec.get(i);
            // Every score must have a non-null status. Any value other than wei counts as started.
            if (scoreInfo.status.equals(wei)) {
                //未开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    //未开场的世界杯比分
                    scoreInfoVec_notstarted_space.add(scoreInfo);
                } else {
                    //其他的未开场比分
                    scoreInfoVec_notstarted_others.add(scoreInfo);
                }
            } else {
                //已开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    //已开场的世界杯比分
                    scoreInfoVec_started_space.add(scoreInfo);
                } else {
                    //已开场的其他比分
                    scoreInfoVec_started_others.add(scoreInfo);
                }
            }
        }
        // Buckets are appended in a fixed order: started World Cup, unstarted World Cup, started
        // others, then unstarted others.
        int j = 0;
        //依次处理已开场的世界杯比分，未开场的世界杯比分，已开场的其他比分，未开场的其他比分，各自按联赛全称分组
        if (scoreInfoVec_started_space.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_started_space = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_started_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_space.get(i);
                // Leagues keep their order of first appearance through leagueNameVec, not HashMap
                // order, and matches inside a league keep their input order. Only the first match
                // of each league gets isTag true, which marks a header row. For input A1, B1, A2
                // the output is A1 (tag), A2, B1 (tag).
                if (map_started_space.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_started_space.get(scoreInfo.leagueFullName);
                    // isTag is written onto the caller's ScoreInfo objects, so the input vector's
                    // items are changed as a side effect.
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_started_space.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_started_space.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_started_space.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        // Each of the other three buckets uses the same grouping by leagueFullName, and tagging
        // restarts for each bucket.
        if (scoreInfoVec_notstarted_space.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_notstarted_space = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_notstarted_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_space.get(i);
                if (map_notstarted_space.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_notstarted_space.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_space.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_space.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_notstarted_space.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        if (scoreInfoVec_started_others.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_started_others = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_started_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_others.get(i);
                if (map_started_others.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_started_others.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_started_others.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_started_others.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_started_others.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        if (scoreInfoVec_notstarted_others.size() > 0) {
            HashMap<String, Vector<ScoreInfo>> map_notstarted_others = new HashMap<>();
            Vector<String> leagueNameVec = new Vector<>();
            for (i = 0; i < scoreInfoVec_notstarted_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_others.get(i);
                if (map_notstarted_others.containsKey(scoreInfo.leagueFullName)) {
                    Vector<ScoreInfo> scoreInfos = map_notstarted_others.get(scoreInfo.leagueFullName);
                    scoreInfo.isTag = false;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_others.put(scoreInfo.leagueFullName, scoreInfos);
                } else {
                    Vector<ScoreInfo> scoreInfos = new Vector<>();
                    scoreInfo.isTag = true;
                    scoreInfos.add(scoreInfo);
                    map_notstarted_others.put(scoreInfo.leagueFullName, scoreInfos);
                    leagueNameVec.add(scoreInfo.leagueFullName);
                }
            }
            for (i = 0; i < leagueNameVec.size(); i++) {
                Vector<ScoreInfo> scoreInfos = map_notstarted_others.get(leagueNameVec.get(i));
                for (j = 0; j < scoreInfos.size(); j++) {
                    ScoreInfo scoreInfo = scoreInfos.get(j);
                    scoreInfos_1.add(scoreInfo);
                }
            }
        }
        //把比分加入列表数据
        ScoreInfo_1 scoreInfo_1 = null;
        for (i = 0; i < scoreInfos_1.size(); i++) {
            scoreInfo_1 = new ScoreInfo_1();
            // The row kind is carried in type as "score", "banner" or "picture", and only the
            // matching field is filled.
            scoreInfo_1.type = "score";
            scoreInfo_1.scoreInfo = scoreInfos_1.get(i);
            scoreInfoVec_show.add(scoreInfo_1);
        }
        //将顶部横幅加到比分第一行
        if (bannerInfo_live_top != null) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "banner";
            scoreInfo_1.bannerInfo_live_top = bannerInfo_live_top;
            // The banner is added after the score rows and before the ads, so it always ends up at
            // row 0 and moves every score row down by one.
            scoreInfoVec_show.add(0, scoreInfo_1);
        }
        //将比分外的广告加入到指定位置
        Vector<PictureInfo> pictureInfos = advertHashMap.get("live");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        // The count passed here covers score rows only. The banner row already sits at index 0,
        // and order_id positions are applied after it.
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, scoreInfos_1.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                scoreInfo_1 = new ScoreInfo_1();
                scoreInfo_1.type = "picture";
                scoreInfo_1.pictureInfo = pictureInfo;
                // Ads are inserted one at a time at order_id, so each position counts the banner
                // row and every ad inserted before it. Vector.add throws
                // ArrayIndexOutOfBoundsException when order_id is larger than the list size at
                // that moment, so GetRealityShowAd must return positions that fit.
                scoreInfoVec_show.add(pictureInfo.order_id, scoreInfo_1);
            }
        }
    }

    /**
     * This time-ordered variant keeps input order inside each bucket and tags a row only when its
     * leagueName differs from the row before. It compares leagueName, whereas initScoreInfos
     * groups by leagueFullName.
     */
    private void initScoreInfos_shijian(Vector<ScoreInfo> scoreInfoVec) {
        scoreInfoVec_show = new Vector<>();//包含广告的比分集合清空
        //分为未开场的世界杯比分，其他的未开场比分，已开场的世界杯比分，其他已开场状态的比分
        Vector<ScoreInfo> scoreInfoVec_notstarted_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_notstarted_others = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_space = new Vector<>();
        Vector<ScoreInfo> scoreInfoVec_started_others = new Vector<>();
        Vector<ScoreInfo> scoreInfos_1 = new Vector<>();//按顺序合并后的比分集合
        int i = 0;
        for (i = 0; i < scoreInfoVec.size(); i++) {
            ScoreInfo scoreInfo = scoreInfoVec.get(i);
            if (scoreInfo.status.equals(wei)) {
                //未开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    scoreInfoVec_notstarted_space.add(scoreInfo);
                } else {
                    scoreInfoVec_notstarted_others.add(scoreInfo);
                }
            } else {
                //已开场的比分
                if (scoreInfo.leagueId == leagueId_shijiebei) {
                    scoreInfoVec_started_space.add(scoreInfo);
                } else {
                    scoreInfoVec_started_others.add(scoreInfo);
                }
            }
        }
        //按时间排序，保持原顺序，联赛名与上一场不同时标记
        if (scoreInfoVec_started_space.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_started_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_space.get(i);
                // Leagues A, A, B, A give tags true, false, true, true, so a league whose matches
                // are not adjacent gets more than one header. The previous name is reset for each
                // bucket.
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_notstarted_space.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_notstarted_space.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_space.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_started_others.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_started_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_started_others.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        if (scoreInfoVec_notstarted_others.size() > 0) {
            String leagueName = "";
            for (i = 0; i < scoreInfoVec_notstarted_others.size(); i++) {
                ScoreInfo scoreInfo = scoreInfoVec_notstarted_others.get(i);
                if (scoreInfo.leagueName.equals(leagueName)) {
                    scoreInfo.isTag = false;
                } else {
                    scoreInfo.isTag = true;
                }
                leagueName = scoreInfo.leagueName;
                scoreInfos_1.add(scoreInfo);
            }
        }
        //把比分加入列表数据
        ScoreInfo_1 scoreInfo_1 = null;
        for (i = 0; i < scoreInfos_1.size(); i++) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "score";
            scoreInfo_1.scoreInfo = scoreInfos_1.get(i);
            scoreInfoVec_show.add(scoreInfo_1);
        }
        //将顶部横幅加到比分第一行
        if (bannerInfo_live_top != null) {
            scoreInfo_1 = new ScoreInfo_1();
            scoreInfo_1.type = "banner";
            scoreInfo_1.bannerInfo_live_top = bannerInfo_live_top;
            scoreInfoVec_show.add(0, scoreInfo_1);
        }
        //将比分外的广告加入到指定位置
        Vector<PictureInfo> pictureInfos = advertHashMap.get("live");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, scoreInfos_1.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                scoreInfo_1 = new ScoreInfo_1();
                scoreInfo_1.type = "picture";
                scoreInfo_1.pictureInfo = pictureInfo;
                scoreInfoVec_show.add(pictureInfo.order_id, scoreInfo_1);
            }
        }
    }

    /**
     * Fills the diaryInfoVec_show field in input order, tagging a row when leaguesInfo.name
     * changes from the row before. Ads come from the "upcoming" slot.
     */
    private void initDiaryInfos_shijian(Vector<DiaryInfo> diaryInfos) {
        //添加广告
        diaryInfoVec_show = new Vector<>();
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        int i = 0;
        String leagueName = "";
        //默认按时间排序，只要标记league_name即可
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo_total = new DiaryInfo_Total();
            diaryInfo = diaryInfos.get(i);
            if (diaryInfo.leaguesInfo.name.equals(leagueName)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            leagueName = diaryInfo.leaguesInfo.name;
            diaryInfoVec_show.add(diaryInfo_total);
        }
        Vector<PictureInfo> pictureInfos = advertHashMap.get("upcoming");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        // This list has no banner, so the count passed equals the list size, and order_id
        // positions count only match rows and earlier ads.
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                diaryInfo_total.pictureInfo = pictureInfo;
                diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * Returns a new list. The local diaryInfoVec_show hides the field of the same name, and this
     * method does not touch the field. Matches are grouped by leaguesInfo.name in order of first
     * appearance, and the first match of each league is tagged. With isAddPicture false no ads are
     * inserted.
     */
    private Vector<DiaryInfo_Total> initDiaryInfos(Vector<DiaryInfo> diaryInfos, boolean isAddPicture) {
        Vector<DiaryInfo_Total> diaryInfoVec_show = new Vector<>();
        //添加广告
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> leagueVec = new Vector<>();
        int i = 0, j = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo = diaryInfos.get(i);
            // Every entry needs a non-null leaguesInfo, since its name is the grouping key.
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                Vector<DiaryInfo> oldDiaryInfos = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                oldDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, oldDiaryInfos);
            } else {
                Vector<DiaryInfo> addDiaryInfos = new Vector<>();
                diaryInfo.isTag = true;
                addDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, addDiaryInfos);
                leagueVec.add(diaryInfo.leaguesInfo.name);
            }
        }
        for (i = 0; i < leagueVec.size(); i++) {
            String key = leagueVec.get(i);
            Vector<DiaryInfo> addDiaryInfos = hashMap.get(key);
            for (j = 0; j < addDiaryInfos.size(); j++) {
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = addDiaryInfos.get(j);
                diaryInfoVec_show.add(diaryInfo_total);
            }
        }
        if (isAddPicture) {
            Vector<PictureInfo> pictureInfos = advertHashMap.get("upcoming");
            if (pictureInfos == null) {
                pictureInfos = new Vector<>();
            }
            Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
            if (ads != null && ads.size() > 0) {
                for (i = 0; i < ads.size(); i++) {
                    PictureInfo pictureInfo = ads.get(i);
                    diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    diaryInfo_total.pictureInfo = pictureInfo;
                    diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }
        return diaryInfoVec_show;
    }

    /**
     * Works like initDiaryInfos_shijian but for finished matches: it fills diaryInfoVec_end_show
     * and uses the "finished" ad slot.
     */
    private void initDiaryInfos_end_shijian(Vector<DiaryInfo> diaryInfos) {
        //添加广告
        diaryInfoVec_end_show = new Vector<>();
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        String leagueName = "";
        int i = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo_total = new DiaryInfo_Total();
            diaryInfo = diaryInfos.get(i);
            if (diaryInfo.leaguesInfo.name.equals(leagueName)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            leagueName = diaryInfo.leaguesInfo.name;
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            diaryInfoVec_end_show.add(diaryInfo_total);
        }
        Vector<PictureInfo> pictureInfos = advertHashMap.get("finished");
        if (pictureInfos == null) {
            pictureInfos = new Vector<>();
        }
        Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_end_show.size());
        if (ads != null && ads.size() > 0) {
            for (i = 0; i < ads.size(); i++) {
                PictureInfo pictureInfo = ads.get(i);
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                diaryInfo_total.pictureInfo = pictureInfo;
                diaryInfoVec_end_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * Works like initDiaryInfos but takes ads from the "finished" slot.
     */
    private Vector<DiaryInfo_Total> initDiaryInfos_end(Vector<DiaryInfo> diaryInfos, boolean isAddPicture) {
        Vector<DiaryInfo_Total> diaryInfoVec_show = new Vector<>();
        //添加广告
        DiaryInfo_Total diaryInfo_total = null;
        DiaryInfo diaryInfo = null;
        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> leagueVec = new Vector<>();
        int i = 0, j = 0;
        for (i = 0; i < diaryInfos.size(); i++) {
            diaryInfo = diaryInfos.get(i);
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                Vector<DiaryInfo> oldDiaryInfos = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                oldDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, oldDiaryInfos);
            } else {
                Vector<DiaryInfo> addDiaryInfos = new Vector<>();
                diaryInfo.isTag = true;
                addDiaryInfos.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, addDiaryInfos);
                leagueVec.add(diaryInfo.leaguesInfo.name);
            }
        }
        for (i = 0; i < leagueVec.size(); i++) {
            String key = leagueVec.get(i);
            Vector<DiaryInfo> addDiaryInfos = hashMap.get(key);
            for (j = 0; j < addDiaryInfos.size(); j++) {
                diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = addDiaryInfos.get(j);
                diaryInfoVec_show.add(diaryInfo_total);
            }
        }
        if (isAddPicture) {
            Vector<PictureInfo> pictureInfos = advertHashMap.get("finished");
            if (pictureInfos == null) {
                pictureInfos = new Vector<>();
            }
            Vector<PictureInfo> ads = MarketUtils.GetRealityShowAd(pictureInfos, diaryInfoVec_show.size());
            if (ads != null && ads.size() > 0) {
                for (i = 0; i < ads.size(); i++) {
                    PictureInfo pictureInfo = ads.get(i);
                    diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    diaryInfo_total.pictureInfo = pictureInfo;
                    diaryInfoVec_show.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }
        return diaryInfoVec_show;
    }

    private class ScrollTask implements Runnable{
        @Override
        public void run() {
            synchronized (viewpager_banner) {
                // Wraps back to the first banner after the last. imageViews_banner must be
                // non-empty here, since the modulo divides by its size.
                currentItem = (currentItem + 1) % imageViews_banner.size();
                // This runs on the executor thread, so the page change is handed to the handler
                // rather than done here.
                Adhandler.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }
        }
    }

    // 初始化当前【收藏】界面显示的数据
    private void initDiaryInfos_shoucang_shijian(Vector<DiaryInfo> diaryInfoVec_shoucang){

        diaryInfoVec_shoucang_show = new Vector<>();

        String league_temp = "";
        for (int i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            // Tags only where the league name changes from the previous item, so leagues are not
            // merged. For example A, B, A gives three tagged items. The isTag values here and in
            // initDiaryInfos_shoucang are written onto the same DiaryInfo objects, so whichever
            // method ran last decides the flags.
            if (diaryInfo.leaguesInfo.name.equals(league_temp)) {
                diaryInfo.isTag = false;
            } else {
                diaryInfo.isTag = true;
            }
            // 重置联赛名称
            league_temp = diaryInfo.leaguesInfo.name;
            diaryInfo_total.type = "score";
            diaryInfo_total.diaryInfo = diaryInfo;
            diaryInfoVec_shoucang_show.add(diaryInfo_total);
        }

        // ------------将广告数据添加到原始的diaryInfoVec_shoucang_show当中
        Vector<PictureInfo> pictureInfoVec = advertHashMap.get("favourite");
        if (pictureInfoVec == null) {
            pictureInfoVec = new Vector<>();
        }
        // 将真正要显示的广告信息筛选出来
        Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                pictureInfoVec,
                diaryInfoVec_shoucang_show.size()
        );
        if(vec_show != null && vec_show.size()>0){
            for (int i = 0; i < vec_show.size(); i++) {
                PictureInfo pictureInfo = vec_show.get(i);
                DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "picture";
                // 设置广告对象
                diaryInfo_total.pictureInfo = pictureInfo;
                // Each ad is inserted at its order_id, which must lie between 0 and the list's
                // current size or Vector.add throws. Ads go in one by one in vec_show order, so a
                // later order_id counts the ads already inserted before it.
                diaryInfoVec_shoucang_show.add(pictureInfo.order_id, diaryInfo_total);
            }
        }
    }

    /**
     * 初始化【收藏】数据，用于【更多】列表界面使用
     * pictureUse：是否需要将广告添加进去一起显示
     */
    private Vector<DiaryInfo_Total> initDiaryInfos_shoucang(Vector<DiaryInfo> diaryInfoVec_shoucang, boolean pictureUse){
        Vector<DiaryInfo_Total> diaryInfo_totals = new Vector<>();

        HashMap<String, Vector<DiaryInfo>> hashMap = new HashMap<>();
        Vector<String> group_key_vec = new Vector<>();
        // Groups by league across the whole input. Groups keep the order in which each league
        // first appears, and items keep their input order within a group. For example A1, B1, A2
        // becomes A1, A2, B1, with isTag set on A1 and B1.
        for (int i = 0; i < diaryInfoVec_shoucang.size(); i++) {
            DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
            if (hashMap.containsKey(diaryInfo.leaguesInfo.name)) {
                // 已经包含该联赛，那么其对应的值要增加
                Vector<DiaryInfo> vec = hashMap.get(diaryInfo.leaguesInfo.name);
                diaryInfo.isTag = false;
                vec.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, vec);
            } else {
                // 不包含该联赛
                Vector<DiaryInfo> vec = new Vector<>();
                diaryInfo.isTag = true;
                vec.add(diaryInfo);
                hashMap.put(diaryInfo.leaguesInfo.name, vec);
                group_key_vec.add(diaryInfo.leaguesInfo.name);
            }
        }

        for (int i = 0; i < group_key_vec.size(); i++) {
            String league_name = group_key_vec.get(i);
            Vector<DiaryInfo> diaryInfos = hashMap.get(league_name);
            for (int j = 0; j < diaryInfos.size(); j++) {
                DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                diaryInfo_total.type = "score";
                diaryInfo_total.diaryInfo = diaryInfos.get(j);
                diaryInfo_totals.add(diaryInfo_total);
            }
        }

        // When pictureUse is false, only score rows are returned.
        if(pictureUse){
            // ------------将广告数据添加到diaryInfo_totals当中
            Vector<PictureInfo> pictureInfoVec = advertHashMap.get("favourite");
            if (pictureInfoVec == null) {
                pictureInfoVec = new Vector<>();
            }
            // 将真正要显示的广告信息筛选出来
            Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                    pictureInfoVec,
                    diaryInfo_totals.size()
            );
            if(vec_show != null && vec_show.size()>0){
                for (int i = 0; i < vec_show.size(); i++) {
                    PictureInfo pictureInfo = vec_show.get(i);
                    DiaryInfo_Total diaryInfo_total = new DiaryInfo_Total();
                    diaryInfo_total.type = "picture";
                    // 设置广告对象
                    diaryInfo_total.pictureInfo = pictureInfo;
                    // Same rule as in the plain favourites list: order_id is an index into the
                    // merged list, counted after earlier ads have been inserted.
                    diaryInfo_totals.add(pictureInfo.order_id, diaryInfo_total);
                }
            }
        }

        return diaryInfo_totals;
    }

    /**
     * 初始化【名人堂】精彩数据，按赛事分组
     * @param jingCaiInfoVec
     */
    private void initData_shoufeijingcai(Vector<JingCaiInfo> jingCaiInfoVec){
        mingrentang_jingcaiVec_show = new Vector<>();

        HashMap<Integer, Vector<JingCaiInfo>> hashMap = new HashMap<>();
        Vector<Integer> race_id = new Vector<>();
        // Groups by race_id in order of first appearance. The first item of each race is tagged,
        // and input order is kept inside each race.
        for (int i = 0; i < jingCaiInfoVec.size(); i++) {
            JingCaiInfo jingCaiInfo = jingCaiInfoVec.get(i);
            if (hashMap.containsKey(jingCaiInfo.race_id)) {
                // 已经包含该赛事，那么其对应的值要增加
                Vector<JingCaiInfo> vec = hashMap.get(jingCaiInfo.race_id);
                jingCaiInfo.isTag = false;
                vec.add(jingCaiInfo);
                hashMap.put(jingCaiInfo.race_id, vec);
            } else {
                // 不包含该赛事
                Vector<JingCaiInfo> vec = new Vector<>();
                jingCaiInfo.isTag = true;
                vec.add(jingCaiInfo);
                hashMap.put(jingCaiInfo.race_id, vec);
                race_id.add(jingCaiInfo.race_id);
            }
        }
        for (int i = 0; i < race_id.size(); i++) {
            Vector<JingCaiInfo> vec = hashMap.get(race_id.get(i));
            for (int j = 0; j < vec.size(); j++) {
                mingrentang_jingcaiVec_show.add(vec.get(j));
            }
        }
    }

    private void TurnStart(){
        Animation operating = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the refresh icon spinning at a constant speed.
        operating.setInterpolator(lin);
        img_zzjx_refresh.startAnimation(operating);
    }

    /**
     * 初始化动态信息
     */
    private void initDongTaiVec(){
        dongtaiInfoVec_wgzd_show = new Vector<>();
        // A null or empty source leaves the list empty and inserts no ads. The favourites lists,
        // by contrast, still ask for ads when they are empty.
        if(dongtaiInfoVec_wgzd != null && dongtaiInfoVec_wgzd.size()>0){
            for (int i = 0; i < dongtaiInfoVec_wgzd.size(); i++) {
                // 设置内容
                DongTaiInfo_1 dongTaiInfo_1 = new DongTaiInfo_1();
                dongTaiInfo_1.type = "dongtai";
                dongTaiInfo_1.dongtaiInfo = dongtaiInfoVec_wgzd.get(i);
                dongtaiInfoVec_wgzd_show.add(dongTaiInfo_1);
            }

            // ------------将广告数据添加到dongtaiInfoVec_wgzd_show中
            Vector<PictureInfo> pictureInfoVec = advertHashMap.get("moments");
            if (pictureInfoVec == null) {
                pictureInfoVec = new Vector<>();
            }
            // 将真正要显示的广告信息筛选出来
            Vector<PictureInfo> vec_show = MarketUtils.GetRealityShowAd(
                    pictureInfoVec,
                    dongtaiInfoVec_wgzd.size()
            );
            if(vec_show != null && vec_show.size()>0){
                for (int i = 0; i < vec_show.size(); i++) {
                    PictureInfo pictureInfo = vec_show.get(i);
                    DongTaiInfo_1 dongTaiInfo_1 = new DongTaiInfo_1();
                    dongTaiInfo_1.type = "guanggao";
                    // 设置广告对象
                    dongTaiInfo_1.pictureInfo = pictureInfo;
                    // order_id indexes the merged list and must not exceed its current size at the
                    // moment of insertion.
                    dongtaiInfoVec_wgzd_show.add(pictureInfo.order_id, dongTaiInfo_1);
                }
            }
        }
    }

    private void initAdData(){

        // 设置ViewPager尺寸，按360:60的比例计算高度
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                - MarketUtils.dip2px(this, 12F);
        // Height is kept at 60/360 of the width. For example, a width of 720 gives a height of
        // 120.
        int height = (int) (60 * DoubleUtils.div(width, 360.0));
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(width, height);
        layoutparams.setMargins(MarketUtils.dip2px(this, 6F), MarketUtils.dip2px(this, 5F), MarketUtils.dip2px(this, 6F), 0);
        viewpager_banner.setLayoutParams(layoutparams);

        // 网络取图片，并设置banner页面
        imageViews_banner = new ArrayList<>();
        for (int i = 0; i < bannerInfoVec.size(); i++) {
            String path = bannerInfoVec.get(i).bannerPath;
            ImageView imageview = new ImageView(this);
            // Picasso loads asynchronously, so banners show empty until their image arrives.
            // Images are resized to the banner's pixel size.
            Picasso.with(this).load(path).resize(width, height).into(imageview);

            imageViews_banner.add(imageview);
        }

        viewpager_banner.setAdapter(new MyBannerAdapter());
    }

    private void startAd(){
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔5秒钟切换一张图片
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 5, 5,
                TimeUnit.SECONDS);
    }

    private void OperateBannerPush(Vector<BannerInfo> bannerInfoVec){
        boolean isExist_first_screen = false;
        boolean isExist_window = false;
        // If several entries share a type, the last one wins. live_top is only stored here.
        for (int i = 0; i < bannerInfoVec.size(); i++) {
            BannerInfo bannerInfo = bannerInfoVec.get(i);
            if(bannerInfo.type.equals("first_screen")){
                bannerInfo_first_screen = bannerInfo;
                isExist_first_screen = true;
            }
            if(bannerInfo.type.equals("window")){
                bannerInfo_window = bannerInfo;
                isExist_window = true;
            }
            if(bannerInfo.type.equals("live_top")){
                bannerInfo_live_top = bannerInfo;
            }
        }

        if(isExist_first_screen){
            int first_id = sp.getInt("first_screen_id", 0);
            // The saved id defaults to 0. The new id and image are written only after a non-empty
            // download, so a failed download is tried again on the next call.
            if(first_id !=  bannerInfo_first_screen.id){
                // 首页即将要显示的图片和已经保存的不同，需要重设图片，并将ID也更改
                new Thread(new Runnable() {
                    public void run() {
                        byte[] data = null;
                        try {
                            data = ImageService.getImage(bannerInfo_first_screen.bannerPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (data != null && data.length != 0) {
                            //要考虑到，此APP进入的界面可能是其他的界面
                            String imagestr = Base64.encodeToString(data, Base64.DEFAULT);
                            editor = sp.edit();
                            editor.putInt("first_screen_id", bannerInfo_first_screen.id);
                            editor.putString("first_screen",imagestr);
                            editor.putString("first_screen_url", bannerInfo_first_screen.url);
                            editor.putString("first_screen_click_operation", bannerInfo_first_screen.click_operation);
                            editor.putLong("first_screen_start_time", bannerInfo_first_screen.start_time);
                            editor.putLong("first_screen_end_time", bannerInfo_first_screen.end_time);
                            editor.putInt("first_screen_skip_vip", bannerInfo_first_screen.skip_vip);
                            editor.commit();
                        }
                    }
                }).start();
            }
        } else {
            // When there is no first_screen entry, the saved id, image and url are cleared.
            editor = sp.edit();
            editor.putInt("first_screen_id", 0);
            editor.putString("first_screen","");
            editor.putString("first_screen_url", "");
            editor.commit();
        }

        if(isExist_window){
            int window_id = sp.getInt("window_id", 0);
            if(window_id == bannerInfo_window.id){
                layout_pushwindow.setVisibility(View.GONE);
            } else {
                // Unlike first_screen, the window id is saved before the download. If the download
                // fails, the same window is not tried again, and a later call with the same id
                // hides the layout.
                editor = sp.edit();
                editor.putInt("window_id", bannerInfo_window.id);
                editor.commit();
                new Thread(new Runnable() {
                    public void run() {
                        byte[] data = null;
                        try {
                            data = ImageService.getImage(bannerInfo_window.bannerPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (data != null && data.length != 0) {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            // 3400 carries the raw image bytes to the handler, which shows the
                            // push window.
                            m.what = 3400;
                            m.obj = data;
                            handler.sendMessage(m);
                        }
                    }
                }).start();
            }
        } else {
            layout_pushwindow.setVisibility(View.GONE);
        }
    }

    private void SetPushWindow(Bitmap bitmap){
        layout_pushwindow.setVisibility(View.VISIBLE);

        // The margins taken off the screen leave room around the push window.
        int screenWidth_real = ScreenWidth - MarketUtils.dip2px(this, 40F);
        int screenHeight_real = ScreenHeight - MarketUtils.dip2px(this, 200F);
        double bitmap_ratio = DoubleUtils.div(screenWidth_real, screenHeight_real);

        int bitmap_width = bitmap.getWidth();
        int bitmap_height = bitmap.getHeight();
        double image_ratio = DoubleUtils.div(bitmap_width, bitmap_height);

        // Fits the image inside the screen less 40dp of width and 200dp of height, keeping its
        // aspect ratio, and scales it up as well as down. For an area of 1000x1600 (ratio 0.625):
        // a 500x400 image (1.25) becomes 1000x800, and a 300x900 image (0.33) becomes 533x1600.
        if(image_ratio >= bitmap_ratio){
            // 图片更宽，则需要将图片宽度设定成屏幕宽度

            // 根据比例计算图片高度
            double ttt = DoubleUtils.div(screenWidth_real, bitmap_width);
            int img_height =(int) (bitmap_height * ttt);
            RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(screenWidth_real, img_height);
            relativeparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_push.setLayoutParams(relativeparams);
            img_push.setImageBitmap(bitmap);
		} else {
			// 将图片高度设定成屏幕高度
			// 根据比例计算图片宽度
			double ttt = DoubleUtils.div(screenHeight_real, bitmap_height);
			int img_width =(int) (bitmap_width * ttt);
			RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(img_width, screenHeight_real);
			relativeparams.addRule(RelativeLayout.CENTER_IN_PARENT);
			img_push.setLayoutParams(relativeparams);
			img_push.setImageBitmap(bitmap);
		}
	}

    /**
     * 查询最新的赛事信息
     */
    private void QueryScore_New() {
        // Type 2 always fetches from the server starting at mt_zzjx. The result goes to the
        // handler, and scoreInfoVec is replaced by an empty vector for the next request.
        if (flashtype_zzjx == 2) {
            new Thread(new Runnable() {
                public void run() {
                    ResultPacket packet = new ResultPacket();
                    Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, mt_zzjx, token, scoreInfoVec);
                    packet = rsn.DealProcess();
                    if (packet.getIsError() == false) {
                        Thread.currentThread().interrupt();
                        Message m = new Message();
                        // 101 carries the score list and 109 carries the error description to the
                        // handler.
                        m.what = 101;
                        m.obj = rsn.scoreInfoVec;
                        if (rsn.scoreInfoVec.size() > 0) {
                            // 返回的结果>0 的时候才更新
                            mt_zzjx = rsn.newmt;
                        }
                        scoreInfoVec = new Vector<>();
                        handler.sendMessage(m);
                    } else {
                        Thread.currentThread().interrupt();
                        Message m = new Message();
                        m.what = 109;
                        m.obj = packet.getDescription();
                        handler.sendMessage(m);
                    }
                }
            }).start();
        } else {
            // Other types reuse the cached scores when there are any and fetch only when the cache
            // is empty.
            if (scoreInfoVec.size() > 0) {
                filtersort_zzjx();
            } else {
                // The loading dialog is shown only for the first load of a view, and only if the
                // builder exists.
                if (isShowLoad) {
                    if (flashtype_zzjx != 2 && dialog_load_1 != null) {
                        dialog_load_1.create().show();
                    }
                }
                new Thread(new Runnable() {
                    public void run() {
                        ResultPacket packet = new ResultPacket();
                        Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, mt_zzjx, token, scoreInfoVec);
                        packet = rsn.DealProcess();
                        if (packet.getIsError() == false) {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            m.what = 101;
                            m.obj = rsn.scoreInfoVec;
                            if (rsn.scoreInfoVec.size() > 0) {
                                // 返回的结果>0 的时候才更新
                                mt_zzjx = rsn.newmt;
                            }
                            handler.sendMessage(m);
                        } else {
                            Thread.currentThread().interrupt();
                            Message m = new Message();
                            m.what = 109;
                            m.obj = packet.getDescription();
                            handler.sendMessage(m);
                        }
                    }
                }).start();
            }
        }
    }

    private void Fav(final int raceid){
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();

                Request_Fav request_fav = new Request_Fav(Activity_Main_1.this, token, raceid);
                // 获取返回
                resultPacket = request_fav.DealProcess();
                if (resultPacket.getIsError() == false) {
                    // 请求数据成功
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    // 200 carries the race id back on success. A failure sends 999 with the
                    // server's description.
                    m.what = 200;
                    m.obj = raceid;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = resultPacket.getDescription();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }

    private void UnFav(final int raceid){
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();

                Request_UnFav request_unfav = new Request_UnFav(Activity_Main_1.this, token, raceid);
                // 获取返回
                resultPacket = request_unfav.DealProcess();
                if (resultPacket.getIsError() == false) {
                    // 请求数据成功
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    // 201 carries the race id of the removed favourite. A failure sends 999, like
                    // Fav.
                    m.what = 201;
                    m.obj = raceid;
                    handler.sendMessage(m);
                } else {
                    Thread.currentThread().interrupt();
                    Message m = new Message();
                    m.what = 999;
                    m.obj = resultPacket.getDescription();
                    handler.sendMessage(m);
                }
            }
        }).start();
    }
	
	/**
	 * Loads the diary list for the _jjks filters, passing "" as the second request argument. Flash
	 * type 1 or 2 returns early when diaryInfoVec already holds rows; any other type always sends
	 * the request. Only type 1 shows the loading dialog.
	 */
	private void QueryDiary(){
		// flash types 1 and 2 skip the request when data is already loaded
		if((this.flashtype_jjks == 1||this.flashtype_jjks == 2)&&
				diaryInfoVec != null && diaryInfoVec.size()>0){
			return;
		}
		//show dialog
		if(this.flashtype_jjks == 1){
			if(dialog_load_1 != null)dialog_load_1.create().show();
		}
		// The network call runs off the UI thread. Every value the handler reads for 301
		// (total_jjks and the filter vectors stored in application) is written before sendMessage,
		// so it is already set when the message arrives.
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_Diary_New rdn = new Request_Diary_New(Activity_Main_1.this, 
						token, "",choise_day_jjks, page_jjks, per_page, filter_type_jjks,
						choise_content_jjks, only_need_jjks);
				resultPacket  = rdn.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 301;
					message.obj = rdn.diaryInfoVec;
					total_jjks = rdn.total;
					//save the filter info
					application.set_diaryFilterInfoVec_jjks_league(rdn.diaryFilterInfoVec_league);
					application.set_diaryFilterInfoVec_jjks_country(rdn.diaryFilterInfoVec_country);
					application.set_diaryFilterInfoVec_jjks_rangfen(rdn.diaryFilterInfoVec_rangfen);
					application.set_diaryFilterInfoVec_jjks_daxiao(rdn.diaryFilterInfoVec_daxiao);
					application.set_diaryFilterInfoVec_jjks_corner(rdn.diaryFilterInfoVec_corner);
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	/**
	 * Same rules as QueryDiary, but for the _yjjs filters, with "1" as the second argument and
	 * reply 302.
	 */
	private void QueryDiary_End(){
		// flash types 1 and 2 skip the request when data is already loaded
		if((this.flashtype_yjjs == 1 || 
				this.flashtype_yjjs == 2)&&
				diaryInfoVec_end != null && diaryInfoVec_end.size()>0){
			return;
		}
		//show dialog
		if(this.flashtype_yjjs == 1){
			if(dialog_load_1!=null)dialog_load_1.create().show();
		}
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_Diary_New rdn = new Request_Diary_New(Activity_Main_1.this, 
						token, "1",choise_day_yjjs, page_yjjs, per_page, filter_type_yjjs,
						choise_content_yjjs, only_need_yjjs);
				resultPacket  = rdn.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 302;
					message.obj = rdn.diaryInfoVec;
					total_yjjs = rdn.total;
					//save the filter info
					application.set_diaryFilterInfoVec_yjjs_league(rdn.diaryFilterInfoVec_league);
					application.set_diaryFilterInfoVec_yjjs_country(rdn.diaryFilterInfoVec_country);
					application.set_diaryFilterInfoVec_yjjs_rangfen(rdn.diaryFilterInfoVec_rangfen);
					application.set_diaryFilterInfoVec_yjjs_daxiao(rdn.diaryFilterInfoVec_daxiao);
					application.set_diaryFilterInfoVec_yjjs_corner(rdn.diaryFilterInfoVec_corner);
					
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
		
	}
	
	/**
	 * Only flash type 1 is skipped when favourites are already loaded; unlike the diary queries,
	 * type 2 always refetches.
	 */
	private void QueryMyFav(){
		//该方法只用于刷新收藏界面
		if(flashtype_shoucang == 1&&
				diaryInfoVec_shoucang != null && diaryInfoVec_shoucang.size()>0){
			return;
		}
		//显示加载对话框
		if(flashtype_shoucang == 1)
			if(dialog_load_1!=null)dialog_load_1.create().show();
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				// Always asks for page 1 with 200 rows, so nothing beyond that page is ever
				// requested here.
				Request_MyFav rmf = new Request_MyFav(Activity_Main_1.this, 
						token, 1, 200);
				resultPacket = rmf.DealProcess();
				if(resultPacket.getIsError() == false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 303;
					message.obj = rmf.diaryInfoVec;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	/**
	 * No cached-data check here, so the dialog is shown and the request is sent on every call; the
	 * result arrives as 400.
	 */
	private void QueryLeague(final int important, final int continent_id,
			final int country_id, final String search){
		
		//显示对话框
		if(dialog_load_1!=null)dialog_load_1.create().show();
		
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_League rl = new Request_League(Activity_Main_1.this, token, important,
						continent_id, country_id, search);
				resultPacket = rl.DealProcess();
				if(resultPacket.getIsError()==false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 400;
					message.obj = rl.leaguesVec;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what =999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
		
	}
	
	 //Get country infos of the continent
		private void QueryCountry(final int continent_id){
			//show dialog
			if(dialog_load_1!=null)dialog_load_1.create().show();
			
			// The country list for continent_id arrives as 800; as with leagues, there is no cache
			// check and the dialog is always shown.
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_Country rc = new Request_Country(Activity_Main_1.this, token, 
							continent_id);
					resultPacket = rc.DealProcess();
					if(resultPacket.getIsError() ==false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 800;
						message.obj = rc.countryVec;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		/**
		 * Shows no dialog, so this can run without a visible load.
		 */
		private void GetUserInfo(){
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_UserInfo ru = new Request_UserInfo(Activity_Main_1.this, token);
					resultPacket = ru.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1200;
						message.obj = ru.userInfo;
						handler.sendMessage(message);
					}else{
						// Errors map by result code: 98 to 1201, 99 to 1202, 97 to 1203, and 96 to
						// 1204 with its description. Any other error code sends no message at all.
						if(resultPacket.getResultCode().equals("98")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1201;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("99")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1202;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("97")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1203;
							handler.sendMessage(message);
						}else if(resultPacket.getResultCode().equals("96")){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 1204;
							message.obj = resultPacket.getDescription();
							handler.sendMessage(message);
						}
					}
				}
			}).start();
		}
		
		private void Revoke_token(){
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_RevokeToken rrt = new Request_RevokeToken(Activity_Main_1.this, 
							token, secret);
					resultPacket = rrt.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1300;
						// token and secret are replaced before 1300 is sent, so the handler and
						// any later request see the new pair. On failure (1301), the old pair
						// stays.
						token = rrt.newToken;
						secret = rrt.newSecret;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 1301;
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		private void UpLoadHead(){
			if(dialog_load_1!=null)dialog_load_1.create().show();
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_UploadHead ruh = new Request_UploadHead(Activity_Main_1.this,
							token,headphoto, "");
					resultPacket = ruh.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 700;
						message.obj = ruh.newPhoto;
						// jifen_added is stored before 700 goes out, so the handler can read it
						// together with the new photo.
						jifen_added = ruh.jifen_added;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
				
			}).start();
		}
		
		//用户签到
		private void  UserQiaoDao(){
			if(dialog_load_1!=null)dialog_load_1.create().show();
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_QiaoDao rqd = new Request_QiaoDao(Activity_Main_1.this, token);
					resultPacket = rqd.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what  = 900;
						message.obj = rqd.jifen;
						// 900 carries rqd.jifen; jifen_added is stored first, so both are ready
						// when the handler runs.
						jifen_added = rqd.jifen_added;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what =999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		//**********************************************************************************//
		//Section 3: Auto Refresh Score
		//**********************************************************************************//
		private void  AutoRefresh_New(){
			// Polls scores from mt_zzjx, passing the current scoreInfoVec. A failed poll posts
			// nothing, not even 999, so the state is left untouched.
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_Score_New rsn = new Request_Score_New(Activity_Main_1.this, 
							mt_zzjx, token, scoreInfoVec);
					resultPacket = rsn.DealProcess();
					if(resultPacket.getIsError() == false){
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 101;
						message.obj = rsn.scoreInfoVec;
						// An empty result keeps mt_zzjx, so the next poll asks again from the same
						// mark.
						if(rsn.scoreInfoVec.size()>0){
							mt_zzjx = rsn.newmt;
						}
						handler.sendMessage(message);
					}
				}
			}).start();
		}


    /**
     * Fetches one page of the expert ranking and posts 2000 with the rows as obj.
     */
    private void QueryZhuanJiaBang(){
        // Flash types 1 and 2 fetch only while the list is empty; if it already holds rows the
        // call returns with no request. Any other flash type skips this guard and always fetches.
        if(flash_type_zhuanjia==1||flash_type_zhuanjia==2){
            if(userinfoVec_zhuanjia==null||userinfoVec_zhuanjia.size()<=0){
                // Each call builds a new dialog from the builder before showing it.
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                // page, per_page, sort and in-play are read when the thread runs, not when the
                // query is started, so changes made in between go into the request.
                final Request_Paihang_zhuanjia request_paihangzhuanjia=new Request_Paihang_zhuanjia(Activity_Main_1.this, token, type_zhuanjiabang, page_zhuanjia, per_page_zhuanjia,paihangsort,paihang_is_inplay);
                final ResultPacket result=request_paihangzhuanjia.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2000;
                    msg.obj=request_paihangzhuanjia.userInfoVec;
                    // The total is stored before sendMessage, so the handler reads the new total
                    // together with the page it receives.
                    total_zhuanjia=request_paihangzhuanjia.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    // Every failed request posts 999 with the server description as obj, so the
                    // handler treats all failures alike.
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * Fetches one page of the mingdeng ranking and posts 2100.
     */
    private void QueryMingdengBang(){
        if(flash_type_mingdeng==1||flash_type_mingdeng==2){
            if(userinfoVec_mingdeng==null||userinfoVec_mingdeng.size()<=0){
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Paihang_mingdeng request_paihangmingdeng=new Request_Paihang_mingdeng(Activity_Main_1.this, token, type_mingdengbang, page_mingdeng, per_page_mingdeng,paihangsort,paihang_is_inplay);
                final ResultPacket result=request_paihangmingdeng.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2100;
                    msg.obj=request_paihangmingdeng.userInfoVec;
                    total_mingdeng=request_paihangmingdeng.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * Fetches one page of the caifu ranking and posts 2200; it sends only page and page size.
     */
    private void QueryCaifuBang(){
        if(flash_type_caifu==1||flash_type_caifu==2){
            if(userinfoVec_caifu==null||userinfoVec_caifu.size()<=0){
                if (dialog_load_1!=null) dialog_load_1.create().show();
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Paihang_caifu request_paihangcaifu=new Request_Paihang_caifu(Activity_Main_1.this, token, page_caifu, per_page_caifu);
                final ResultPacket result=request_paihangcaifu.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2200;
                    msg.obj=request_paihangcaifu.userInfoVec;
                    total_caifu=request_paihangcaifu.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void FollowUser(final int userid){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_Follow request_follow=new Request_Follow(Activity_Main_1.this, token, String.valueOf(userid));
                final ResultPacket result=request_follow.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2300;
                    // The handler gets the user id back as obj, to find which row to mark as
                    // followed.
                    msg.obj=userid;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void UnFollowUser(final int userid){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_UnFollow request_follow=new Request_UnFollow(Activity_Main_1.this, token, userid);
                final ResultPacket result=request_follow.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2400;
                    // Same as for follow: the user id comes back so the handler can find the row.
                    msg.obj=userid;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void QueryDongTai_GuanFang(){
        // Unlike the ranking lists, the loading dialog appears only for flash type 1; type 2 with
        // an empty list fetches without it.
        if(flash_type_guanfang==1||flash_type_guanfang==2){
            if(dongtaiInfoVec_guanfang==null||dongtaiInfoVec_guanfang.size()<=0){
                if(flash_type_guanfang==1){
                    if (dialog_load_1!=null) dialog_load_1.create().show();
                }
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_YongHuDongTai request_yonghudongtai=new Request_YongHuDongTai(Activity_Main_1.this, token, 35439, page_guanfang, per_page_guanfang);
                final ResultPacket result=request_yonghudongtai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=4400;
                    msg.obj=request_yonghudongtai.dongtaiInfoVec;
                    total_guanfang=request_yonghudongtai.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Fetches the wgzd posts and posts 2700; it can also replace the topics in zhuantiVec.
     */
    private void QueryDongTai_Me(){
        // An initial or pull-down load always takes over the topics
        final boolean firstLoad=flash_type_wgzd==1||flash_type_wgzd==2;
        if(firstLoad){
            if(dongtaiInfoVec_wgzd==null||dongtaiInfoVec_wgzd.size()<=0){
                if(flash_type_wgzd==1){
                    if (dialog_load_1!=null) dialog_load_1.create().show();
                }
            }else{
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_DongTai_me request_dongtai_me=new Request_DongTai_me(Activity_Main_1.this, token, page_wgzd, per_page_wgzd);
                final ResultPacket result=request_dongtai_me.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2700;
                    msg.obj=request_dongtai_me.dongtaiInfoVec;
                    // The flash type is read again here, on the worker thread, so a value of 4 set
                    // after the call still replaces the topics; firstLoad keeps the value from
                    // call time.
                    if(firstLoad||flash_type_wgzd==4){
                        zhuantiVec=request_dongtai_me.zhuantiVec;
                    }
                    total_wgzd=request_dongtai_me.total;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void DeleteDongTai(final int dongtai_id){
        // Deletion always shows the loading dialog, whatever the list holds.
        if (dialog_load_1!=null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_DeleteDongTai request_deletedongtai=new Request_DeleteDongTai(Activity_Main_1.this, token, dongtai_id);
                final ResultPacket result=request_deletedongtai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2800;
                    // The deleted id comes back to the handler so it can remove that item from the
                    // list.
                    msg.obj=dongtai_id;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void QueryHotLeague(){
        // The hot leagues are fetched once: while the list holds any entry, the call returns
        // without a request or a dialog.
        if(leaguesInfoVec_Hot==null||leaguesInfoVec_Hot.size()<=0){
            if (dialog_load_1!=null) dialog_load_1.create().show();
        }else{
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                final Request_League_Hot request_league_home=new Request_League_Hot(Activity_Main_1.this, token);
                final ResultPacket result=request_league_home.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=2900;
                    // The league list travels in this field rather than in msg.obj, so the handler
                    // has to read it from here.
                    leaguesInfoVec_Hot=request_league_home.leaguesVec;
                    handler.sendMessage(msg);
                }else{
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=999;
                    msg.obj=result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void BuyJingCai(final DongTaiInfo model){
        // A purchase always shows the loading dialog.
        if(dialog_load_1!=null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResultPacket resultPacket=new ResultPacket();
                // The model must carry a non-null jingcaiInfo; its id is read on the worker
                // thread.
                final Request_BuyJingCai request_buyjingcai=new Request_BuyJingCai(Activity_Main_1.this, token, model.jingcaiInfo.id);
                final ResultPacket result=request_buyjingcai.DealProcess();
                if(!result.getIsError()){
                    Thread.currentThread().interrupt();
                    Message msg=new Message();
                    msg.what=3000;
                    // The whole model goes back to the handler so it can update the item that was
                    // bought.
                    msg.obj=model;
                    handler.sendMessage(msg);
                }else{
                    // A result code of "100" gets its own message, 3001, with the server
                    // description; every other failure goes to the shared 999 path.
                    if(result.getResultCode().equals("100")){
                        Thread.currentThread().interrupt();
                        Message msg=new Message();
                        msg.what=3001;
                        msg.obj=result.getDescription();
                        handler.sendMessage(msg);
                    }else{
                        Thread.currentThread().interrupt();
                        Message msg=new Message();
                        msg.what=999;
                        msg.obj=result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }
	
	/** 600: UserLoginOut */
	private void UserLoginOut() {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}

		new Thread(new Runnable() {// do in different threads
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();

				// 600 is sent whether or not the logout request succeeds, and the result is not
				// inspected.
				Request_LoginOut request = new Request_LoginOut(Activity_Main_1.this , token);

				resultPacket = request.DealProcess();

				Thread.currentThread().interrupt();

				Message msg = new Message();
				msg.what = 600;

				handler.sendMessage(msg);
			}
		}).start();		
	}
	
	/** 3100: QueryBannerImage */
	private void QueryBannerImage() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ImgCarousel request = new Request_ImgCarousel(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				// On failure no message is sent, so the screen simply keeps its current banners.
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3100;
					// For 3100, msg.obj stays empty and the banner list is left in bannerInfoVec
					// instead. It is assigned before sendMessage so the list is in place when the
					// message arrives.
					bannerInfoVec = request.bannerInfoVec;
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	/** 3200: QueryBannerPush */
	private void QueryBannerPush() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_BannersPush request = new Request_BannersPush(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3200;
					// Unlike 3100, this list travels in msg.obj and no field is written.
					msg.obj = request.bannerInfoVec;
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	/** 3700: QueryShouFeiJingCai, 3702: error */
	private void QueryShouFeiJingCai() {
		// For modes 1 and 2, a fetch happens only while the list is empty. Any other mode value
		// fetches on every call.
		if(flash_type_mingrentang != 1 && flash_type_mingrentang != 2){
			new Thread(new Runnable() {
				public void run() { 
					ResultPacket resultPacket = new ResultPacket();
	
					Request_ShouFeiJingCaiList request = new Request_ShouFeiJingCaiList(Activity_Main_1.this , 
							token, page_mingrentang , per_page_mingrentang, 0);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){// success	
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3700;
						msg.obj = request.jingcaiVec;
						// The total is stored before sendMessage so it is already set when 3700 is
						// handled.
						total_mingrentang = request.total;
						handler.sendMessage(msg);
						
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3702;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();	
		}else if(mingrentang_jingcaiVec == null || mingrentang_jingcaiVec.size() <= 0){
			// only load when there is no data yet
			if(flash_type_mingrentang == 1){
				if(dialog_load_1 != null){
					dialog_load_1.create().show();
				}
			}
			new Thread(new Runnable() {
				public void run() { 
					ResultPacket resultPacket = new ResultPacket();
	
					Request_ShouFeiJingCaiList request = new Request_ShouFeiJingCaiList(Activity_Main_1.this , 
							token, page_mingrentang , per_page_mingrentang, 0);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){// success	
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3700;
						msg.obj = request.jingcaiVec;
						// Only this branch updates mingrenVec, so the other branch keeps whatever
						// list it held before.
						mingrenVec = request.mingrenVec;
						total_mingrentang = request.total;
						handler.sendMessage(msg);
						
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3702;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();	
		}	
	}
	
	/** 3600: BuyJingCai, 付费竞猜的购买 */
	private void BuyJingCai(final JingCaiInfo model) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				
				Request_BuyJingCai request = new Request_BuyJingCai(Activity_Main_1.this , 
						token, model.id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3600;
					msg.obj = model;
					// Both balances are stored before sendMessage. msg.obj carries the purchased
					// model.
					chongzhi_qiubi = request.chongzhi_qiubi;
					shouru_qiubi = request.shouru_qiubi;
					handler.sendMessage(msg);
				}else{
					// Result code "100" gets its own message, 3601, with the server text. Every
					// other failure goes to the generic 999.
					if(resultPacket.getResultCode().equals("100")){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 3601;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);					
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}					
			}
		}).start();		
	}
	
	/** 3300: ShareSNS */
	private void ShareSNS() {

		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ShareSNS request = new Request_ShareSNS(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				// On failure nothing is sent. On success the points go in msg.obj, and the jifen
				// field is not written here.
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3300;
					msg.obj = request.jifen;
					handler.sendMessage(msg);
					
				}
					
			}
		}).start();		
	}
	
	/** 3500: VerifyPaypal */
	private void VerifyPaypal(final String paypal_id, final String trxid) {

		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				// The request takes trxid before paypal_id, which is the reverse of this method's
				// parameter order.
				Request_VerifyPayPal request = new Request_VerifyPayPal(Activity_Main_1.this , token, 
						trxid, paypal_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3500;
					handler.sendMessage(msg);
				}else if(resultPacket.getResultCode().equals("100")){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3502;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3501;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/** 3201: QueryAdData 直播顶部广告 */
	private void QueryAdData() {
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_QueryAdData request = new Request_QueryAdData(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3201;
					advertHashMap = request.advertHashMap;
					// This is null when the map has no "live" key.
					ad_vector_zzjx = advertHashMap.get("live");
					// set to application
					application.set_advertHashMap(advertHashMap);
					handler.sendMessage(msg);
					
					
				}else{
					// no data, set empty ads
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 3201;
					advertHashMap = new HashMap<String, Vector<PictureInfo>>();
					ad_vector_zzjx = new Vector<PictureInfo>();
					application.set_advertHashMap(advertHashMap);
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 关闭动态评论  4000 */
	private void DongTai_Close_PingLun(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Closed request = new Request_DongTai_Closed(Activity_Main_1.this , 
							token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				

					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4000;
					// The id is sent back so the handler knows which item changed.
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 开启动态评论  4100 */
	private void DongTai_UnClose_PingLun(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}		
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_UnClosed request = new Request_DongTai_UnClosed(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4100;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 举报动态  4200 */
	private void DongTai_Report(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Report request = new Request_DongTai_Report(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// Only the success code is sent here, with no id attached.
					msg.what = 4200;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
					
			}
		}).start();		
	}
	
	/** 屏蔽动态 4300 */
	private void DongTai_Block(final int dongtai_id) {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}		
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_DongTai_Block request = new Request_DongTai_Block(Activity_Main_1.this , token, dongtai_id);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				

					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4300;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}			
			}
		}).start();		
	}

	/** 清除所有收藏 4500 */
	private void ClearFav() {
		if(dialog_load_1 != null){
			 dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() { 
				ResultPacket resultPacket = new ResultPacket();
				Request_ClearFav request = new Request_ClearFav(Activity_Main_1.this , token);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){// success				
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// Success carries no payload.
					msg.what = 4500;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();		
	}

	@Override
	public void onClick(View v) {
		
		// Single click handler for the whole screen. The bottom tabs set index to 1 to 5, and each
		// tab keeps its own sub-tab selector: index_first for tab 1, index_second for tab 2,
		// index_fifth for tab 5. Most other cases branch on those values.
		switch(v.getId()) {
		
			case R.id.layout_bottom_item1:
				// Tapping the tab that is already showing does not rebuild it. The else branch
				// below only refreshes the visible list.
				if(index != 1) {
					
					// The guide dialog shows at most once per instance of this screen, because of
					// is_show_yindao. It never shows once the stored is_show_yindao_zzjx flag is
					// true. It is built with setCannel(false), while every other dialog here
					// passes true.
					if(!is_show_yindao && !sp.getBoolean("is_show_yindao_zzjx", false)) {
						is_show_yindao = true;
						Dialog_YongHuYinDao.Builder builder = new Dialog_YongHuYinDao.Builder(Activity_Main_1.this, 1);
						builder.setCannel(false);
						builder.create().show();
					}

					// index is set before ShowLayout() and the setView_ calls, so they run against
					// the new tab rather than the old one.
					index = 1;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_zhibo();
					
					if(index_first == 1) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_user_top);
						setView_top_filter();
						
						isShowLoad = true;
						// flashtype_zzjx becomes 2 only when rows are already on screen. Otherwise
						// it keeps whatever value it had. mt_zzjx goes back to 0 before every
						// query made from here.
						if(scoreInfoVec_show != null && scoreInfoVec_show.size() > 0) {
							flashtype_zzjx = 2;
						}
						mt_zzjx = 0;
						QueryScore_New();
					} else if(index_first == 2) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
						
						flashtype_jjks = 1;
						QueryDiary();
					} else if(index_first == 3) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
						
						flashtype_yjjs = 1;
						QueryDiary_End();
					} else if(index_first == 4) {
						layout_top_left.setVisibility(View.VISIBLE);
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						setView_top_filter();
					}
					
				} else {

					if(index_first == 1) {
						// A re-tap on this sub-tab drops the stored rows and the adapter, so the
						// refresh rebuilds the list from an empty state instead of merging into
						// the old one.
						scoreInfoVec = new Vector<ScoreInfo>();
						adapter_zzjx = null;
						mSwipeRefreshWidget_zzjx.setRefreshing(true);
					} else if(index_first == 2) {
						mSwipeRefreshWidget_jjks.setRefreshing(true);
					} else if(index_first == 3) {
						mSwipeRefreshWidget_yjjs.setRefreshing(true);
					} else if(index_first == 4) {
						mSwipeRefreshWidget_shoucangjia.setRefreshing(true);
					}
					
					// The spinner is switched on by hand first, because
					// SwipeRefreshLayout.setRefreshing(true) does not call the refresh listener.
					// onRefresh() then has to be invoked directly.
					onRefresh();
				}
				break;
				
			case R.id.layout_bottom_item2:
				if(index != 2) {

					index = 2;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_zhuanjia();
					
					// Only index_second 0 and 2 have handling here. In the ranking branch,
					// index_second_paihang 1 to 3 picks which list is queried.
					if(index_second == 0) {
						img_top_left.setVisibility(View.GONE);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_rule);
						
						flash_type_mingrentang = 1;
						QueryShouFeiJingCai();
					} else if(index_second == 2) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_rule);
						
						setView_paihang();
						setView_AD_PaiHangBang();

						if(index_second_paihang == 1) {
							flash_type_zhuanjia = 1;
							QueryZhuanJiaBang();
						} else if(index_second_paihang == 2) {
							flash_type_caifu = 1;
							QueryCaifuBang();
						} else if(index_second_paihang == 3) {
							flash_type_mingdeng = 1;
							QueryMingdengBang();
						}
					}
					
				} else {
					
					if(index_second == 0) {
						mSwipeRefreshWidget_mingrentang.setRefreshing(true);
					} else if(index_second == 2) {
						if(index_second_paihang == 1) {
							mSwipeRefreshWidget_zhuanjia.setRefreshing(true);
						} else if(index_second_paihang == 2) {
							mSwipeRefreshWidget_caifu.setRefreshing(true);
						} else if(index_second_paihang == 3) {
							mSwipeRefreshWidget_mingdeng.setRefreshing(true);
						}
					}
					
					onRefresh();
				}
				break;
				
			case R.id.layout_bottom_item3:
				if(index != 3) {
					index = 3;
					
					ShowLayout();
					
					setView_top();
					setView_AD_ShuJu();
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_dingyueguanli);
						
					QueryHotLeague();
				}
				break;
				
			// Unlike the other tabs, this one has no index guard. Every tap re-runs the setup and,
			// when logged in, calls GetUserInfo() again. The top-left icon is set before
			// ShowLayout() here.
			case R.id.layout_bottom_item4:

				index = 4;
				
				img_top_left.setVisibility(View.VISIBLE);
				img_top_left.setImageResource(R.drawable.btn_dingyueguanli);
				
				ShowLayout();
				
				setView_top();
				setView_AD_Me();
				setView_me();
				setView_notice_tishi();
				
				// "Logged in" throughout this handler means the token is non-null and not empty.
				if(token != null && !token.equals("")) {
					GetUserInfo();
				}
				
				break;
				
			case R.id.layout_bottom_item5:
				if(index != 5) {
					
					index = 5;
					
					ShowLayout();
					
					setView_top();
					setView_top_mid();
					setView_faxian();
					
					if(index_fifth == 0) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
						img_top_right.setVisibility(View.VISIBLE);
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
						
						QueryDongTai_GuanFang();
					} else if(index_fifth == 1) {
						img_top_left.setVisibility(View.VISIBLE);
						img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
						img_top_right.setVisibility(View.VISIBLE);
						// The top-right image follows the stored choise_language, which defaults
						// to "en". A value other than en, pt, es or it leaves the image unchanged.
						// The preference is read again for each comparison.
						if(sp.getString("choise_language", "en").equals("en")) {
							img_top_right.setImageResource(R.drawable.main_top_en);
						} else if(sp.getString("choise_language", "en").equals("pt")) {
							img_top_right.setImageResource(R.drawable.main_top_pt);
						} else if(sp.getString("choise_language", "en").equals("es")) {
							img_top_right.setImageResource(R.drawable.main_top_es);
						} else if(sp.getString("choise_language", "en").equals("it")) {
							img_top_right.setImageResource(R.drawable.main_top_it);
						}
						
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.GONE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.VISIBLE);
						flash_type_wgzd = 1;
						QueryDongTai_Me();
					}
				} else {
					if(index_fifth == 0) {
						mSwipeRefreshWidget_guanfang.setRefreshing(true);
						onRefresh();
					} else if(index_fifth == 1) {
						mSwipeRefreshWidget_woguanzhude.setRefreshing(true);
						onRefresh();
					}
				}
				break;
				
			case R.id.layout_top_left:
				
				// The top-left button does something different on each tab and sub-tab.
				if(index == 1) {
					
					if(index_first == 1) {
						// The race filter opens only when there are rows to filter. filter_type 1
						// to 6 chooses which stored content string goes along, and filter_index is
						// sent only for type 1. The "type" extra is 1 to 4, matching index_first.
						if(scoreInfoVec != null && scoreInfoVec.size() > 0) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_RaceFilter.class);
							in.putExtra("filter_type", filter_type);
							if(filter_type == 1) {
								in.putExtra("filter_index", filter_index);
								in.putExtra("filter_content", filter_content_saishi_zzjx);
							} else if(filter_type == 2) {
								in.putExtra("filter_content", filter_content_rangfeng_zzjx);
							} else if(filter_type == 3) {
								in.putExtra("filter_content", filter_content_daxiao_zzjx);
							} else if(filter_type == 4) {
								in.putExtra("filter_content", filter_content_corner_zzjx);
							} else if(filter_type == 5) {
								in.putExtra("filter_content", filter_content_guojia_zzjx);
							} else if(filter_type == 6) {
								in.putExtra("filter_content", filter_content_shijian_zzjx);
							}
							in.putExtra("type", 1);
							startActivity(in);
						}
					} else if(index_first == 2) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_RaceFilter_SaiCheng.class);
						in.putExtra("type", 2);
						in.putExtra("filter_type", filter_type_jjks);
						in.putExtra("filter_content", filter_content_jjks);
						startActivity(in);
					} else if(index_first == 3) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_RaceFilter_SaiCheng.class);
						in.putExtra("type", 3);
						in.putExtra("filter_type", filter_type_yjjs);
						in.putExtra("filter_content", filter_content_yjjs);
						startActivity(in);
					} else if(index_first == 4) {
						if(diaryInfoVec_shoucang != null && diaryInfoVec_shoucang.size() > 0) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_RaceFilter.class);
							in.putExtra("filter_type", filter_type_shoucang);
							// The favourites filter handles filter_type_shoucang 1 to 5. There is
							// no type 6 here, so for any other value only the type extras are
							// sent.
							if(filter_type_shoucang == 1) {
								in.putExtra("filter_index", filter_index_shoucang);
								in.putExtra("filter_content", filter_content_saishi_shoucang);
							} else if(filter_type_shoucang == 2) {
								in.putExtra("filter_content", filter_content_rangfeng_shoucang);
							} else if(filter_type_shoucang == 3) {
								in.putExtra("filter_content", filter_content_daxiao_shoucang);
							} else if(filter_type_shoucang == 4) {
								in.putExtra("filter_content", filter_content_corner_shoucang);
							} else if(filter_type_shoucang == 5) {
								in.putExtra("filter_content", filter_content_guojia_shoucang);
							}
							in.putExtra("type", 4);
							startActivity(in);
						}
					}
					
				} else if(index == 2) {
					
					if(index_second == 0) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_HuoYueYongHu.class);
						startActivity(in);
					} else if(index_second == 2) {
						// This flips paihang_is_inplay between 0 and 1. Any other value is left as
						// it is.
						if(paihang_is_inplay == 0) {
							paihang_is_inplay = 1;
						} else if(paihang_is_inplay == 1) {
							paihang_is_inplay = 0;
						}
						
						setView_paihang();
						
						// Both the zhuanjia and mingdeng lists restart at page 1 with flash type
						// 4. Only the list that is showing is queried now. Nothing is re-queried
						// when index_second_paihang is 2.
						page_zhuanjia = 1;
						flash_type_zhuanjia = 4;
						page_mingdeng = 1;
						flash_type_mingdeng = 4;
						
						if(index_second_paihang == 1) {
							QueryZhuanJiaBang();
						} else if(index_second_paihang == 3) {
							QueryMingdengBang();
						}
					}
					
				} else if(index == 5) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_HuoYueYongHu.class);
					startActivity(in);
				} else if(index == 4 || index == 3) {
					if(token != null && !token.equals("")) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_DingYueGuanLi.class);
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				}
				
				break;
				
			case R.id.layout_top_mid_left:
				
				// On tab 1 this selects the first sub-tab and turns the loading display on. On tab
				// 2 it selects the hall-of-fame view, which has no top-left icon.
				if(index == 1) {

					index_first = 1;
					isShowLoad = true;
					setView_zhibo();
					QueryScore_New();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_user_top);
				} else if(index == 2) {

					index_second = 0;
					img_top_left.setVisibility(View.GONE);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_rule);
					
					setView_zhuanjia();
				}

				// This runs on every tab, even where no branch matched, so the top-middle
				// highlight is always redrawn.
				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_mid:
				if(index == 1) {

					// flashtype_jjks is set to 1 before QueryDiary() reads it. The same order
					// applies to flashtype_yjjs below.
					index_first = 2;
					flashtype_jjks = 1;
					setView_zhibo();
					setView_jjks();
					QueryDiary();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
				}

				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_right:
				if(index == 1) {

					index_first = 3;
					flashtype_yjjs = 1;
					setView_zhibo();
					setView_yjjs();
					QueryDiary_End();
					layout_top_left.setVisibility(View.VISIBLE);
					setView_top_filter();
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
				}

				setView_top_mid();
				break;
				
			case R.id.layout_top_mid_right_1:
				if(index == 1) {
					
					// The favourites sub-tab needs login. When logged out, index_first stays as it
					// was, so the previous sub-tab remains selected behind the login screen.
					if(token != null && !token.equals("")) {
						index_first = 4;
						flashtype_shoucang = 1;
						setView_zhibo();
						QueryMyFav();
						layout_top_left.setVisibility(View.VISIBLE);
						setView_top_filter();
						img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				} else if(index == 2) {
					
					index_second = 2;
					img_top_left.setVisibility(View.VISIBLE);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_rule);
					
					setView_paihang();
					setView_zhuanjia();
					setView_paihang_zhuanjia();
					setView_AD_PaiHangBang();
					
					// Entering the ranking view from here queries only when index_second_paihang
					// is 1. The tab-2 entry above picks by all three values.
					if(index_second_paihang == 1) {

						flash_type_zhuanjia = 1;
						QueryZhuanJiaBang();
					}
				}

				setView_top_mid();
				break;
				
			case R.id.layout_zhuanjia_month:
				// type_zhuanjiabang is 1 for week, 2 for month and 3 for quarter. Tapping the
				// active period does nothing. The rows are replaced with an empty vector so that
				// results for the new period do not add onto the old period's rows.
				if(type_zhuanjiabang != 2) {
					type_zhuanjiabang = 2;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
				
			case R.id.layout_zhuanjia_quarter:
				if(type_zhuanjiabang != 3) {
					type_zhuanjiabang = 3;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
				
			case R.id.layout_zhuanjia_week:
				if(type_zhuanjiabang != 1) {
					type_zhuanjiabang = 1;
					
					setView_paihang_zhuanjia();
					
					flash_type_zhuanjia = 1;
					userinfoVec_zhuanjia = new Vector<UserInfo_PaiHang>();
					QueryZhuanJiaBang();
				}
				
				break;
			
			// The three ranking tabs pick index_second_paihang 1 (experts), 2 (wealth) or 3
			// (tipsters), show that list and load it as a pull on it does.
			case R.id.layout_zhuanjiabang:
			case R.id.layout_caifubang:
			case R.id.layout_mingdengbang:
				index_second_paihang = v.getId() == R.id.layout_zhuanjiabang ? 1 : v.getId() == R.id.layout_caifubang ? 2 : 3;
				layout_paihang_zhuanjia.setVisibility(index_second_paihang == 1 ? View.VISIBLE : View.GONE);
				layout_paihang_caifu.setVisibility(index_second_paihang == 2 ? View.VISIBLE : View.GONE);
				layout_paihang_mingdeng.setVisibility(index_second_paihang == 3 ? View.VISIBLE : View.GONE);
				img_zhuanjiabang.setVisibility(index_second_paihang == 1 ? View.VISIBLE : View.INVISIBLE);
				img_caifubang.setVisibility(index_second_paihang == 2 ? View.VISIBLE : View.INVISIBLE);
				img_mingdengbang.setVisibility(index_second_paihang == 3 ? View.VISIBLE : View.INVISIBLE);
				onRefresh();
				break;
			
			case R.id.layout_top_right:
				
				if(index == 1) {

					// On tab 1, the top-right button opens settings on sub-tab 1. Every other
					// sub-tab opens search with type 2.
					if(index_first == 1) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Setting.class);
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Search.class);
						in.putExtra("type", 2);
						startActivity(in);
					}
					
				} else if(index == 2) {

					if(index_second == 0) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.fame_hall_tips));
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.create().show();
					} else if(index_second == 2) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_JingCaiRule.class);
						in.putExtra("type", "jingcai_rule");
						startActivity(in);
					}
					
				} else if(index == 3) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Search.class);
					startActivity(in);
				} else if(index == 5) {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Choise_Language.class);
					startActivity(in);
				} else if(index == 4) {

					if(token != null && !token.equals("")) {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Notification.class);
						// Unread counts are passed from preferences and default to 0.
						in.putExtra("has_unread_comment", sp.getInt("has_unread_comment", 0));
						in.putExtra("has_unread_notification", sp.getInt("has_unread_notification", 0));
						startActivity(in);
					} else {
						Intent in = new Intent();
						in.setClass(Activity_Main_1.this, Activity_Login.class);
						in.putExtra("from", "Activity_Main");
						startActivity(in);
					}
				}

				break;
				
			case R.id.layout_zzjx_noinfo:
				TurnStart();
				// This path clears isShowLoad, while the tab and sub-tab switches set it.
				// TurnStart() runs before the query.
				isShowLoad = false; 
				QueryScore_New();
				break;
				
			case R.id.img_zhibo_tishi:
				PopWindow_JingXingZhong_TiShi popWindow_JingXingZhong_TiShi = new PopWindow_JingXingZhong_TiShi(Activity_Main_1.this);
				popWindow_JingXingZhong_TiShi.showPopupWindow(layout);
				break;
				
			// The four filters xingji, guanzhu, corner and zhanyi are exclusive. Turning one on
			// turns the others off and drops the adapter. Turning it off clears only that filter.
			// Either way, the position and tag offset go back to 0 before filtersort_zzjx() runs.
			case R.id.layout_zzjx_xingji:
				if(token != null && !token.equals("")) {

					// The xingji filter needs is_vip > 0. zhanyi also accepts level >= 20, while
					// guanzhu and corner need only a login.
					if(sp.getInt("is_vip", 0) > 0) {
						if(is_hot == 0) {
							is_hot = 1;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
							
							if(is_fav == 1) {
								is_fav = 0;
								layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
							}
							if(is_corner == 1) {
								is_corner = 0;
								layout_zzjx_corner.setBackgroundColor(Color.WHITE);
							}
							if(is_zhanyi == 1) {
								is_zhanyi = 0;
								layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
							}

							adapter_zzjx = null;
						} else if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}

						currentIndex_zzjx = 0;
						layout_zzjx_tag.setY(0);
						filtersort_zzjx();
					} else {
						Dialog_VIP.Builder builder = new Dialog_VIP.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setPositiveButton(new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								// Payment opens only when Google Play support is reported.
								// Otherwise the zhifu_tip message is shown. The outer dialog is
								// dismissed in both cases.
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Intent in = new Intent();
									in.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									in.putExtra("from", "Activity_Main");
									startActivity(in);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di, int which) {
											di.dismiss();
										}
									});
									builder.create().show();
								}
								di.dismiss();
							}
						});
						builder.create().show();
					}
				} else {
					// When logged out, xingji offers both login and sign-up in one dialog. The
					// other filters go straight to the login screen.
					Dialog_Important.Builder builder = new Dialog_Important.Builder(Activity_Main_1.this);
					builder.setCannel(true);
					builder.setPositiveButton(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_Login.class);
							in.putExtra("from", "Activity_Main");
							startActivity(in);
							di.dismiss();
						}
					});
					builder.setSignupButton(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							Intent in = new Intent();
							in.setClass(Activity_Main_1.this, Activity_UserReg.class);
							startActivity(in);
							di.dismiss();
						}
					});
					builder.create().show();
				}
				
				break;
				
			case R.id.layout_zzjx_guanzhu:
				if(token != null && !token.equals("")) {
					
					if(is_fav == 0) {
						is_fav = 1;
						layout_zzjx_guanzhu.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
						
						if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}
						if(is_corner == 1) {
							is_corner = 0;
							layout_zzjx_corner.setBackgroundColor(Color.WHITE);
						}
						if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						adapter_zzjx = null;
					} else if(is_fav == 1) {
						is_fav = 0;
						layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
					}
					
					currentIndex_zzjx = 0;
					layout_zzjx_tag.setY(0);
					filtersort_zzjx();
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			case R.id.layout_zzjx_corner:
				if(token != null && !token.equals("")) {
					
					if(is_corner == 0) {
						is_corner = 1;
						layout_zzjx_corner.setBackgroundColor(getResources().getColor(R.color.main_zzjx_corner_bg));
						
						if(is_hot == 1) {
							is_hot = 0;
							layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
						}
						if(is_fav == 1) {
							is_fav = 0;
							layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
						}
						if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						adapter_zzjx = null;
					} else if(is_corner == 1) {
						is_corner = 0;
						layout_zzjx_corner.setBackgroundColor(Color.WHITE);
					}
					
					currentIndex_zzjx = 0;
					layout_zzjx_tag.setY(0);
					filtersort_zzjx();
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			case R.id.layout_zzjx_zhanyi:
				if(token != null && !token.equals("")) {
					
					if(sp.getInt("is_vip", 0) > 0 || sp.getInt("level", 0) >= 20) {
						if(is_zhanyi == 0) {
							is_zhanyi = 1;
							layout_zzjx_zhanyi.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
							
							if(is_hot == 1) {
								is_hot = 0;
								layout_zzjx_xingji.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
							}
							if(is_corner == 1) {
								is_corner = 0;
								layout_zzjx_corner.setBackgroundColor(Color.WHITE);
							}
							if(is_fav == 1) {
								is_fav = 0;
								layout_zzjx_guanzhu.setBackgroundColor(Color.WHITE);
							}

							adapter_zzjx = null;
						} else if(is_zhanyi == 1) {
							is_zhanyi = 0;
							layout_zzjx_zhanyi.setBackgroundColor(Color.WHITE);
						}

						currentIndex_zzjx = 0;
						layout_zzjx_tag.setY(0);
						filtersort_zzjx();
					} else {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.only_open_to_vip_1));
						builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Intent in = new Intent();
									in.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									in.putExtra("from", "Activity_Main");
									startActivity(in);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di, int which) {
											di.dismiss();
										}
									});
									builder.create().show();
								}
								di.dismiss();
							}
						});
						builder.create().show();
					}
				} else {
					Intent in = new Intent();
					in.setClass(Activity_Main_1.this, Activity_Login.class);
					in.putExtra("from", "Activity_Main");
					startActivity(in);
				}
				
				break;
				
			// Date chips: index_jjks 0 is zuijin, 1 is jintian and 2 is mingtian. A repeat tap
			// does nothing. The chosen and filter content are cleared so an earlier filter is not
			// applied to the new range. The header is redrawn before the reload.
			case R.id.layout_jjks_zuijin:
				if(index_jjks != 0 ) {
					index_jjks = 0;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					// The list is stopped before onRefresh() reloads it, and before the calendar
					// popup opens below.
					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_jintian:
				if(index_jjks != 1) {
					index_jjks = 1;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_mingtian:
				if(index_jjks != 2) {
					index_jjks = 2;
					setView_jjks();

					choise_content_jjks = "";
					filter_content_jjks = "";
					setView_top_filter();

					mSwipeRefreshWidget_jjks.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_jjks);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_jjks_xuanzeriqi:

				MarketUtils.StopRecyclerView(list_diary_jjks);
				
				// This activity is passed twice, and the last argument is 1 for this list and 2
				// for the yjjs list. The popup is anchored on the matching filter row.
				PopWindow_Calendar popWindow_Calendar1 = new PopWindow_Calendar(Activity_Main_1.this, Activity_Main_1.this, 1);
				popWindow_Calendar1.showPopupWindow(layout_jjks_filter);
				break;
				
			// The yjjs chips follow the same pattern: 0 is zuijin, 1 is jintian and 2 is zuotian.
			case R.id.layout_yjjs_zuijin:
				if(index_yjjs != 0 ) {
					index_yjjs = 0;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_jintian:
				if(index_yjjs != 1) {
					index_yjjs = 1;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_zuotian:
				if(index_yjjs != 2) {
					index_yjjs = 2;
					setView_yjjs();

					choise_content_yjjs = "";
					filter_content_yjjs = "";
					setView_top_filter();

					mSwipeRefreshWidget_yjjs.setRefreshing(true);

					MarketUtils.StopRecyclerView(list_diary_yjjs);
					onRefresh();
				}
				
				break;
				
			case R.id.layout_yjjs_xuanzeriqi:

				MarketUtils.StopRecyclerView(list_diary_yjjs);
				
				PopWindow_Calendar popWindow_Calendar2 = new PopWindow_Calendar(Activity_Main_1.this, Activity_Main_1.this, 2);
				popWindow_Calendar2.showPopupWindow(layout_yjjs_filter);
				break;
				
			case R.id.layout_fifth_guanfang:
				if(index_fifth != 0) {
					index_fifth = 0;
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					
					setView_faxian();
					
					QueryDongTai_GuanFang();
				}
			
				break;
				
			case R.id.layout_fifth_pyq:
				if(index_fifth != 1) {
					index_fifth = 1;
					
					img_top_left.setVisibility(View.VISIBLE);
					img_top_left.setImageResource(R.drawable.btn_main_guanzhu_top);
					img_top_right.setVisibility(View.VISIBLE);
					img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
					
					setView_faxian();
					
					// Logged out, the list stays hidden and the login panel shows instead, with no
					// query. Logged in, flash_type_wgzd is set to 1 before the query.
					if(token != null && !token.equals("")) {
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.GONE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.VISIBLE);
						flash_type_wgzd = 1;
						QueryDongTai_Me();
					} else {
						layout_dongtai_woguanzhude_unlogin.setVisibility(View.VISIBLE);
						mSwipeRefreshWidget_woguanzhude.setVisibility(View.GONE);
					}
				}
				
				break;
			
			case R.id.tv_dongtai_woguanzhude_login: {
				// dongtai_goto_login is set before leaving for login or sign-up. It is left for
				// other code to read.
				dongtai_goto_login = true;
				Intent in = new Intent();
				in.setClass(Activity_Main_1.this, Activity_Login.class);
				in.putExtra("from", "Activity_Main");
				startActivity(in);
				break;
			}
				
			case R.id.tv_dongtai_woguanzhude_signup: {
				dongtai_goto_login = true;
				Intent in1 = new Intent();
				in1.setClass(Activity_Main_1.this, Activity_UserReg.class);
				startActivity(in1);
				break;
			}
				
			case R.id.img_dongtai_add:
				if(token == null || token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					// Before posting, accounts whose stored email contains either listed domain
					// are sent to bind an email. After that, email_verified must be non-zero. The
					// same gate guards sign-in and feedback below. An unset email passes the first
					// test, and an unset email_verified (0) fails the second.
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {
							Intent in3 = new Intent();
							in3.setClass(Activity_Main_1.this, Activity_FaBuDongTai.class);
							startActivity(in3);
						}
					}
				}
				
				break;

			case R.id.layout_pushwindow: //HuoDong Hide
				layout_pushwindow.setVisibility(View.GONE);
				// The bitmap is recycled as soon as the popup is hidden. A recycled bitmap cannot
				// be drawn, so the popup needs a new bitmap before it is shown again.
				bitmap_tanchuang.recycle();
				break;
				
			case R.id.img_push: //HuoDong
				layout_pushwindow.setVisibility(View.GONE);
				bitmap_tanchuang.recycle();

				// Inside targets reuse this handler with the bottom-tab views, so the normal
				// tab-switch path runs. index_fifth is set first so that tab 5 opens on the chosen
				// sub-tab. If tab 5 is already showing, its refresh branch runs instead, and that
				// branch handles index_fifth 0 and 1 only.
				if(bannerInfo_window != null) {
					if(bannerInfo_window.click_operation.equals("inside")) {
						if(bannerInfo_window.click_value.equals("peng_you_quan")) {

							index_fifth = 1;
							onClick(layout_bottom_item5);

						} else if(bannerInfo_window.click_value.equals("pai_hang_bang")) {

							index_fifth = 3;
							onClick(layout_bottom_item5);
							
						} else if(bannerInfo_window.click_value.equals("sai_cheng")) {

							onClick(layout_bottom_item2);

						} else if(bannerInfo_window.click_value.equals("user")) {

							onClick(layout_bottom_item4);

						} else if(bannerInfo_window.click_value.equals("vip")) {
							if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
								Intent in11 = new Intent();
								in11.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								in11.putExtra("from", "Activity_Main");
								startActivity(in11);
							} else {
								Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
								builder.setCannel(true);
								builder.setMessage(getResources().getString(R.string.zhifu_tip));
								builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int which) {
										di.dismiss();
									}
								});
								builder.create().show();
							}
						} else if(bannerInfo_window.click_value.equals("renwu")) {

							Intent in1 = new Intent();
							in1.setClass(Activity_Main_1.this, Activity_Task.class);
							startActivity(in1);

						} else if(bannerInfo_window.click_value.equals("hongbao")) {}

					} else if(bannerInfo_window.click_operation.equals("out")) {
						// Outside targets open the banner url with ACTION_VIEW, leaving the
						// handler to the system.
						Intent in = new Intent();
						in.setAction("android.intent.action.VIEW");
						in.setData(Uri.parse(bannerInfo_window.url));
						startActivity(in);
					}
				}

				break;
				
			// Both entries open the same wealth screen, with no login check.
			case R.id.layout_qiubi:
			case R.id.layout_jifen:

				Intent in_qiubi = new Intent();
				in_qiubi.setClass(Activity_Main_1.this, Activity_MyWealth.class);
				startActivity(in_qiubi);

				break;
				
			case R.id.layout_myjingcai:

				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_MyJingCai.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			case R.id.layout_crown:
				if(token == null || token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
						Intent in1 = new Intent();
						in1.setClass(Activity_Main_1.this, Activity_BuyCoins.class);
						startActivity(in1);
					} else {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.zhifu_tip));
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
						builder.create().show();
					}
				}
				break;
			
			case R.id.layout_renwu:
				
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Task.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
				
			case R.id.img_sign_arrow:
				// This toggles whether the signature shows on one line, then redraws that part of
				// the page.
				if(sign_is_show_all) {
					sign_is_show_all = false;
					tv_sign.setSingleLine(true);
				} else {
					sign_is_show_all = true;
					tv_sign.setSingleLine(false);
				}

				setView_me_sign();
				break;
			
			// The name sits in the user row and takes its tap, so it opens what the row opens.
			case R.id.tv_user_name:
			case R.id.layout_userinfo:
				
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_UserInfo.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			// Followers and following share one screen. index is 2 for followers and 1 for
			// following. userid comes from the stored user_id and defaults to 0.
			case R.id.layout_fensi:
				Intent in_fensi = new Intent();
				in_fensi.setClass(Activity_Main_1.this, Activity_YongHuQuanZi.class);
				in_fensi.putExtra("userid", sp.getInt("user_id", 0));
				in_fensi.putExtra("index", 2);
				startActivity(in_fensi);
				break;
				
			case R.id.layout_guanzhu:
				Intent in_guanzhu = new Intent();
				in_guanzhu.setClass(Activity_Main_1.this, Activity_YongHuQuanZi.class);
				in_guanzhu.putExtra("userid", sp.getInt("user_id", 0));
				in_guanzhu.putExtra("index", 1);
				startActivity(in_guanzhu);
				break;
				
			case R.id.img_qiaodao:
				if(token != null && !token.equals("")) {
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {

							// The sign-in request is sent only while is_qiandao is 0. Once it is
							// marked, further taps do nothing.
							if(sp.getInt("is_qiandao", 0) == 0) {
								UserQiaoDao(); 
							}
						}
					}
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				break;
				
			case R.id.layout_yonghufankui:
				if(token != null && !token.equals("")) {
					if(sp.getString("email", "").indexOf("@site-one.example") >= 0 || sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						MarketUtils.BindEmailTiShi(Activity_Main_1.this);
					} else {
						if(sp.getInt("email_verified", 0) == 0) {
							MarketUtils.VerifyEmailTiShi(Activity_Main_1.this);
						} else {
							Intent in2 = new Intent();
							in2.setClass(Activity_Main_1.this, Activity_Feedback.class);
							startActivity(in2);
						}
					}
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
			
			// This entry opens Activity_GetFreeVIP for logged-in users.
			case R.id.layout_setting:
				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_GetFreeVIP.class);
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}
				
				break;
				
			case R.id.layout_wodedongtai:

				if(token != null && !token.equals("")) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_YongHuDongTai.class);
					in2.putExtra("userid", sp.getInt("user_id", 0));
					startActivity(in2);
				} else {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_Login.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				}

				break;
				
			case R.id.img_signup: {
				Intent in_signup = new Intent();
				in_signup.setClass(Activity_Main_1.this, Activity_UserReg.class);
				startActivity(in_signup);
				break;
			}
				
			// Tapping the head does nothing when logged out. When logged in, the permission check
			// runs first.
			case R.id.img_user_head:
				if(token != null && !token.equals("")) {
					checkAndRequestPermission();
				}
				break;
				
			case R.id.layout_guanyuwom: {
				Intent in_guanyuwom = new Intent();
				in_guanyuwom.setClass(Activity_Main_1.this, Activity_Other.class);
				startActivity(in_guanyuwom);
				break;
			}
				
			case R.id.layout_sign: {
				Intent in_sign = new Intent();
				in_sign.setClass(Activity_Main_1.this, Activity_UserSign.class);
				startActivity(in_sign);
				break;
			}
				
			case R.id.layout_user_level: {
				Intent in_level = new Intent();
				in_level.setClass(Activity_Main_1.this, Activity_MyLevel.class);
				startActivity(in_level);
				break;
			}
				
			case R.id.layout_vip:
				if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
					Intent in2 = new Intent();
					in2.setClass(Activity_Main_1.this, Activity_PayVIP.class);
					in2.putExtra("from", "Activity_Main");
					startActivity(in2);
				} else {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.zhifu_tip));
					builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int which) {
							di.dismiss();
						}
					});
					builder.create().show();
				}
				break;
				
			case R.id.tv_exit: {
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
				builder.setCannel(true);
				// UserLoginOut() runs only on the positive button, before the dialog closes.
				builder.setMessage(getResources().getString(R.string.sign_out) + "?");
				builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
					}
				});
				builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						UserLoginOut();
						di.dismiss();
					}
				});
				builder.create().show();
				break;
			}

			// The data entries pass either a fixed country_id (International) or a continent_id,
			// plus the display name. The ids are sent exactly as written here.
			case R.id.tv_shuju_guoji:
				Intent in_guoji = new Intent();
				in_guoji.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_guoji.putExtra("country_id", 4);
				in_guoji.putExtra("name", "International");
				startActivity(in_guoji);
				break;
				
			case R.id.tv_shuju_ouzhou:
				Intent in_ouzhou = new Intent();
				in_ouzhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_ouzhou.putExtra("continent_id", 3);
				in_ouzhou.putExtra("name", "Europe");
				startActivity(in_ouzhou);
				break;
			
			case R.id.tv_shuju_yazhou:
				Intent in_yazhou = new Intent();
				in_yazhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_yazhou.putExtra("continent_id", 2);
				in_yazhou.putExtra("name", "Asia");
				startActivity(in_yazhou);
				break;
			
			case R.id.tv_shuju_dayangzhou:
				Intent in_dayangzhou = new Intent();
				in_dayangzhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_dayangzhou.putExtra("continent_id", 10);
				in_dayangzhou.putExtra("name", "Oceania");
				startActivity(in_dayangzhou);
				break;
			
			case R.id.tv_shuju_meizhou:
				Intent in_meizhou = new Intent();
				in_meizhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_meizhou.putExtra("continent_id", 6);
				in_meizhou.putExtra("name", "America");
				startActivity(in_meizhou);
				break;
			
			case R.id.tv_shuju_feizhou:
				Intent in_feizhou = new Intent();
				in_feizhou.setClass(Activity_Main_1.this, Activity_ShuJuList.class);
				in_feizhou.putExtra("continent_id", 4);
				in_feizhou.putExtra("name", "Africa");
				startActivity(in_feizhou);
				break;

			case R.id.img_del_fav:
				// ClearFav() runs only after the positive button. Cancel just closes the dialog.
				final Dialog_Model.Builder builder_del = new Dialog_Model.Builder(Activity_Main_1.this);
				builder_del.setCannel(true);
				builder_del.setMessage(getResources().getString(R.string.clear_fav_tips));
				builder_del.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						di.dismiss();
					}
				});
				builder_del.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int which) {
						ClearFav();
						di.dismiss();
					}
				});
				builder_del.create().show();
				break;

			default:
				break;
		}
		
	}
	/**
	 * Back key: cancels the refresh timer task and sends the app to the home screen
	 * instead of finishing the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not call super, so the default back handling never runs and the activity is
		// not finished; returning false only reports the event as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stop the periodic refresh while the app is in the background.
			if (myTask != null) 
				myTask.cancel();
			
			Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
	}

	public void exit() {
		// First call only sets isExit and schedules message 0 on mHandler after 2000 ms; a second
		// call while isExit is still true exits the whole app through DSApplication.
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "Press again to exit the app",
					Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			DSApplication.getInstance().exit();
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts the list on the visible tab: paged lists go back to page 1 with
		// flash type 4, the others use flash type 2. Tab combinations not listed here do nothing.
		if (index == 1) {
			if (index_first == 1) {
				mIsRefreshing_zzjx = true;
				mt_zzjx = 0;
				flashtype_zzjx = 2;
				isShowLoad = true;
				QueryScore_New();
			}else if(index_first == 2){
				currentIndex_jjks = 0;
				mIsRefreshing_jjks = true;
				page_jjks = 1; 
				flashtype_jjks = 4;
				QueryDiary();
			}else if(index_first == 3){
				currentIndex_yjjs = 0;
				mIsRefreshing_yjjs = true;
				page_yjjs = 1;
				flashtype_yjjs = 4;
				QueryDiary_End();
			}else if(index_first == 4){//收藏
				currentIndex_shoucang = 0;
				mIsRefreshing_shoucang = true;
				flashtype_shoucang = 2;
				// A fresh map drops views cached for the old favourites list.
				shoucangHashMap = new HashMap<Integer, View>();
				QueryMyFav();
			}
		} else if (index == 2) {
			if (index_second == 2) {
				if(index_second_paihang == 1){
					mIsRefreshing_zhuanjia = true;
					flash_type_zhuanjia = 4;
					page_zhuanjia = 1;
					QueryZhuanJiaBang();
				}else if(index_second_paihang == 3){
					mIsRefreshing_mingdeng = true;
					flash_type_mingdeng = 4;
					page_mingdeng = 1;
					QueryMingdengBang();
				}else if(index_second_paihang == 2){
					mIsRefreshing_caifu = true;
					flash_type_caifu = 4;
					page_caifu = 1;
					QueryCaifuBang();
				}
			}else if(index_second == 0){//收费精彩
				mIsRefreshing_mingrentang = true;
				flash_type_mingrentang = 4;
				page_mingrentang = 1;
				QueryShouFeiJingCai();
			}
		} else if (index == 5) {
			if(index_fifth == 1){
				mIsRefreshing_wgzd = true;
				dongtaiHashMap_me = new HashMap<Integer, View>();
				flash_type_wgzd = 4;
				page_wgzd = 1;
				QueryDongTai_Me();
			}else if(index_fifth == 0){
				mIsRefreshing_guanfang = true;
				dongtaiHashMap_guanfang = new HashMap<Integer, View>();
				flash_type_guanfang = 4;
				page_guanfang = 1;
				QueryDongTai_GuanFang();
			}
	      }
	}

	@Override
	public void onUpLoad() {
		// Load-more uses flash type 3 and the next page. Tab 1 sub-tabs 1 and 4 have no paging, so
		// load-more does nothing there.
		if (index == 1) {
			if (index_first == 2) {
				flashtype_jjks = 3;
				page_jjks++;
				QueryDiary();
			}else if(index_first == 3){
				flashtype_yjjs = 3;
				page_yjjs++;
				QueryDiary_End();
			}
		} else if (index == 2) {
			if (index_second == 2) {
				if(index_second_paihang == 1){
					flash_type_zhuanjia = 3;
					page_zhuanjia++;
					QueryZhuanJiaBang();
				}else if(index_second_paihang == 3){
					flash_type_mingdeng = 3;
					page_mingdeng++;
					QueryMingdengBang();
				}else if(index_second_paihang == 2){
					flash_type_caifu = 3;
					page_caifu++;
					QueryCaifuBang();
				}
			}else if(index_second == 0){//收费精彩
				flash_type_mingrentang = 3;
				page_mingrentang++;
				QueryShouFeiJingCai();
			}
		}  else if (index == 5) {
			if(index_fifth == 1){
				flash_type_wgzd = 3;
				page_wgzd++;
				QueryDongTai_Me();
			}else if(index_fifth == 0){
				flash_type_guanfang = 3;
				page_guanfang++;
				QueryDongTai_GuanFang();
			}
	      }
		
	}
	private void checkAndRequestPermission() {
		// From API 33 gallery access needs READ_MEDIA_IMAGES in place of the storage permissions.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)){
			List<String> list = new ArrayList<>();
			if ((checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.READ_MEDIA_IMAGES);
			}
			if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.CAMERA);
			}
			if (list.size() == 0) {
				choisePicture();
			}else{
				String[] permissions = new String[list.size()];
				list.toArray(permissions);
				// Request code 123 must match the case in onRequestPermissionsResult, or the
				// picker never opens after the grant.
				requestPermissions(permissions, 123);
			}
		}else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
			List<String> list = new ArrayList<String>();
			if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
				list.add(Manifest.permission.CAMERA);
			}
			if (list.size() == 0) {
				choisePicture();
			} else {
				String[] permissions = new String[list.size()];
				list.toArray(permissions);
				requestPermissions(permissions, 123);
			}
		}else{
			// Below API 23 permissions are granted at install, so the picker opens directly.
			choisePicture();
		}
		
	}
	private void choisePicture(){
		PictureSelector.create(Activity_Main_1.this)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())
				.setMaxSelectNum(1)
				.setImageSpanCount(4)
				.forResult(new OnResultCallbackListener<LocalMedia>() {
					public void onResult(ArrayList<LocalMedia> result) {
						// Only one image can be chosen; the result is sent as Base64 through
						// UpLoadHead. An empty result or a cancel changes nothing.
						if(result!=null&&result.size()>0){
							LocalMedia localMedia = result.get(0);
							String picPath = localMedia.getRealPath();
							headphoto = MarketUtils.imageToBase64(picPath);
							UpLoadHead();
						}
					}
					public void onCancel() {
					}
				});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case 123:
			boolean isAllGranted = true;
	        // 判断是否所有的权限都已经授予了
			if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				for (int grant : grantResults) {
		            if (grant != PackageManager.PERMISSION_GRANTED) {
		                isAllGranted = false;
		                break;
		            }
		        }
				if (isAllGranted) {
					choisePicture();
		        }
			}
			break;
		}
	}

	// 动态类型的图片
	private void SetPicture_DongTai(final DongTaiInfo model, Context context,
			Vector<PictureInfo> pictures, LinearLayout layout) {

		// Only counts 1 to 6 are handled. An empty list or more than six pictures adds nothing to
		// the container. The parameter named layout hides the field of the same name, so views go
		// into the container that was passed in.
		if (pictures.size() == 1) {
			// A single picture is shown as a square half the screen wide after a 25 dp margin. For
			// example, if ScreenWidth is 1080 and dip2px returns 75, the side is (1080 - 75) / 2 =
			// 502 px.
			int width = (ScreenWidth - MarketUtils.dip2px(context, 25)) / 2;

			// Inflating with a null root drops the layout_* attributes on the item's root view.
			// Its size then comes from the container it is added to.
			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_1, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);

			String url_1 = pictures.get(0).picture_f;
			// Picasso only allows centerCrop after resize. The placeholder stays up until the
			// download finishes or fails.
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);

			layout.addView(moreView);
			// Every tile opens the viewer with the whole model. The "index" extra is the picture's
			// position in pictures, so the viewer can start at the tapped picture.
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 2) {
			// Grid tiles are a third of the screen after a 30 dp margin. For example, if
			// ScreenWidth is 1080 and dip2px returns 90, the side is (1080 - 90) / 3 = 330 px.
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_3, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			// The unused third cell gets the same square size as the others. This keeps the two
			// visible tiles lined up like a full row of three.
			image_3.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			// The cell is INVISIBLE rather than GONE so it still takes up its space and the row
			// keeps its spacing.
			image_3.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					// The index must match the position read from pictures above, or the viewer
					// opens on the wrong picture.
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 3) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_3, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 4) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);
			// The blank cells get the tile size so the second row matches the first row in height
			// and spacing.
			image_5.setLayoutParams(params2);
			image_6.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			// These cells stay INVISIBLE, not GONE, for the same reason as in the two-picture
			// case.
			image_5.setVisibility(View.INVISIBLE);
			image_6.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 5) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);
			// Only the last cell is padded out when there are five pictures.
			image_6.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			String url_5 = pictures.get(4).picture_f;
			Picasso.with(context).load(url_5).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_5);
			image_6.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 6) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			String url_5 = pictures.get(4).picture_f;
			Picasso.with(context).load(url_5).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_5);
			String url_6 = pictures.get(5).picture_f;
			Picasso.with(context).load(url_6).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_6);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 5);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Builds one push message per match from itemlist, then hands off to the worker thread. If no
	 * item is flagged, the task is still queued with an empty vector.
	 */
	private void ShowPushMsg(Vector<ScoreInfo> itemlist) {

		// A missing isInMain key counts as true, so it does not block pushing. A missing isInApp
		// key counts as false, so it does.
		if (!sp.getBoolean("isInMain", true))
			return;
		if (!sp.getBoolean("isInApp", false))
			return;

		// Each call replaces the vector, so messages from an earlier call that were not pushed yet
		// are dropped. The vector is filled completely before the task is queued.
		this.pushdataVec = new Vector<PushMsgInfo>();

		for (int idx = 0; idx < itemlist.size(); idx++) {

			ScoreInfo module = itemlist.get(idx);
			PushMsgInfo pushinfo = new PushMsgInfo();
			// A goal takes precedence over a corner, so a match flagged for both yields only the
			// goal message.
			if (module.hostgoal || module.guestgoal) // 进球
			{
				// 1 means the host side and 2 means the guest side. If both sides are flagged, the
				// host wins.
				if (module.hostgoal)
					pushinfo.is_goal = 1;
				else if (module.guestgoal)
					pushinfo.is_goal = 2;
				pushinfo.race_id = module.id;
				pushinfo.push_type = "goal";
				pushinfo.leagueName = module.leagueFullName;
				pushinfo.hostName = module.host_name;
				pushinfo.guestName = module.guest_name;
				// realLiveInfo must be non-null for any flagged item, or this line throws.
				pushinfo.host_goal = module.realLiveInfo.hg;
				pushinfo.guest_goal = module.realLiveInfo.gg;
				pushinfo.status = module.status;
				pushdataVec.add(pushinfo);
			} else if (module.hostcorner || module.guestcorner) // 角球
			{
				if (module.hostcorner)
					pushinfo.is_goal = 1;
				else if (module.guestcorner)
					pushinfo.is_goal = 2;
				pushinfo.race_id = module.id;
				pushinfo.push_type = "corner";
				pushinfo.leagueName = module.leagueFullName;
				pushinfo.hostName = module.host_name;
				pushinfo.guestName = module.guest_name;
				// For corners, the host_goal and guest_goal fields carry corner counts, not goals.
				pushinfo.host_goal = module.realLiveInfo.hc;
				pushinfo.guest_goal = module.realLiveInfo.gc;
				pushinfo.status = module.status;
				pushdataVec.add(pushinfo);
			}
		}

		// 交给工作线程处理
		mWorkerThread.executeTask("");
	}
	
	private void showDialog(final AppVersion aVersion) {
		pBar = new ProgressDialog(this);
		pBar.setTitle("DownLoading");
		pBar.setMessage("please wait...");
		pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pBar.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mdowncancel = true;
			}
		});
		if (aVersion.versionCanUse == 0) {
			Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
			builder.setCannel(false);
			builder.setMessageGravity(Gravity.LEFT);
			builder.setMessage("There is a critical update, Please update your App");
			builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					pBar.hide();
					dialog.dismiss();
					System.exit(0);
				}
			});
			builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						String url = aVersion.downloadURL;
						pBar.show();
						downFile(url);
					} catch (Exception e) {
						pBar.hide();
						dialog.dismiss();
						finish();
					}
				}
			});
			builder.create().show();
		} else if (aVersion.versionCanUse == 1) {
			Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
			builder.setMessage(aVersion.verMessage);
			builder.setMessageGravity(Gravity.LEFT);
			builder.setNegativeButton("Update", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (null != pBar) {
						pBar.dismiss();
						pBar.hide();
						pBar = null;
					}
					dialog.dismiss();
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						String url = aVersion.downloadURL;
						dialog.dismiss();
						pBar.show();
						downFile(url);
					} catch (Exception e) {

					}
				}
			});
			Dialog_Model dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {

				}
			});
			dialog.show();
		}

	}

	void down() {
		Message m = new Message();
		m.what = 102;

		myHandler.sendMessage(m);
	}

	void updatePbar(int value) {
		Message m = new Message();
		m.what = 101;
		m.obj = value;
		myHandler.sendMessage(m);
	}

	void setPbarSize(int size) {
		Message m = new Message();
		m.what = 100;
		m.obj = size;
		myHandler.sendMessage(m);
	}

	void setDownCancel() {
		Message m = new Message();
		m.what = 103;

		myHandler.sendMessage(m);
	}

	void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// From Android 7 a file: address may not leave the app: PictureSelector's FileProvider gives the installer the file
		intent.setDataAndType(PictureFileUtils.parUri(this, new File(Environment.getExternalStorageDirectory() + "/syvetor/" + VersionName)),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
		if (android.os.Build.VERSION.SDK.equals("1") || android.os.Build.VERSION.SDK.equals("2")
				|| android.os.Build.VERSION.SDK.equals("3") || android.os.Build.VERSION.SDK.equals("4")
				|| android.os.Build.VERSION.SDK.equals("5") || android.os.Build.VERSION.SDK.equals("6")
				|| android.os.Build.VERSION.SDK.equals("7")) {
			ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(getPackageName());
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	public void downFile(final String _url) {
		pBar = new ProgressDialog(this);
		pBar.setTitle("正在下载");
		pBar.setMessage("请稍候...");
		pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pBar.setCancelable(false);
		pBar.show();

		new Thread() {
			public void run() {
				String houzui = _url.substring(_url.lastIndexOf(".") + 1, _url.length()).toLowerCase();
				String savePath = _url.substring(_url.lastIndexOf("/") + 1, _url.lastIndexOf("."));
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(_url);
				HttpResponse response;
				try {

					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();

					setPbarSize((int) length);
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {
						VersionName = savePath + "." + houzui;
						File file = new File(Environment.getExternalStorageDirectory() + "/syvetor");
						if (!file.exists()) {
							file.mkdirs();
						}
						File file1 = new File(Environment.getExternalStorageDirectory() + "/syvetor/"
								+ VersionName);
						if (file1.exists() && file1.isFile()) {
							file1.delete();
						}
						fileOutputStream = new FileOutputStream(file1);
						byte[] buf = new byte[1024];
						int cc = 0;
						int index = 0;
						while ((index = is.read(buf)) != -1) {
							if (mdowncancel) {
								setDownCancel();
								return;
							}
							fileOutputStream.write(buf, 0, index);
							cc += index;
							if (length > 0) {
								updatePbar(cc);
							}
						}
					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	private void ShowPushView(final PushMsgInfo model){
		if(sp.getBoolean("tishi_zhendong", true)){
			MarketUtils.LocalVibrate(Activity_Main_1.this);
		}
		if(sp.getBoolean("tishi_shengyin", true)){
			if(model.push_type.equals("goal")){
				if(model.is_goal==1){
					playSound(1,0);
				}else if(model.is_goal==2){
					playSound(2,0);
				}
			}else if(model.push_type.equals("qiangdui_lose")){
				playSound(3,0);
			}else if(model.push_type.equals("corner")){
				playSound(4,0);
			}
		}
		
		if(sp.getBoolean("tishi_hengfu", true)){
			tv_leagueName.setText(model.leagueName);
			tv_hostName.setText(model.hostName);
			tv_guestName.setText(model.guestName);
			tv_hostgoal.setText(""+model.host_goal);
			tv_guestgoal.setText(""+model.guest_goal);
			if(model.push_type.equals("qiangdui_lose")){
				layout_push_content.setBackgroundResource(R.drawable.push_bg_1);
			}else if(model.push_type.equals("corner")){
				layout_push_content.setBackgroundResource(R.drawable.push_bg_2);
			}else{
				layout_push_content.setBackgroundResource(R.drawable.push_bg);
			}
			if(model.push_type.equals("goal")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_soccer_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_soccer_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_soccer_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_soccer_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_soccer_h);
				}
			}else if(model.push_type.equals("corner")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_corner_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_corner_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_corner_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_corner_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_corner_h);
				}
			}else if(model.push_type.equals("qiangdui_lose")){
				tv_status.setText(model.status+"'");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_zhanyi_d);
				if(model.is_goal==1){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_h));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					img_push_host.setVisibility(View.VISIBLE);
					img_push_host.setImageResource(R.drawable.push_zhanyi_h);
					img_push_guest.setVisibility(View.INVISIBLE);
					img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
				}else if(model.is_goal==2){
					tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
					tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_g));
					img_push_guest.setVisibility(View.VISIBLE);
					img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
					img_push_host.setVisibility(View.INVISIBLE);
					img_push_host.setImageResource(R.drawable.push_zhanyi_h);
				}
			}else if(model.push_type.equals("race_begin")){
				tv_status.setText("Match Started");
				tv_hostgoal.setVisibility(View.GONE);
				tv_guestgoal.setVisibility(View.GONE);
				img_push_type.setVisibility(View.GONE);
				img_push_host.setVisibility(View.GONE);
				img_push_guest.setVisibility(View.GONE);
			}else if(model.push_type.equals("race_end")){
				tv_status.setText("Match Finished");
				tv_hostgoal.setVisibility(View.VISIBLE);
				tv_guestgoal.setVisibility(View.VISIBLE);
				img_push_type.setVisibility(View.VISIBLE);
				img_push_type.setImageResource(R.drawable.push_soccer_d);
				img_push_host.setVisibility(View.GONE);
				img_push_guest.setVisibility(View.GONE);
				tv_hostName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_guestName.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_hostgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
				tv_guestgoal.setTextColor(getResources().getColor(R.color.pushmsg_text_color_d));
			}
			
			layout_push.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
					intent.putExtra("raceid", model.race_id);
					intent.putExtra("leagueName", model.leagueName);
					startActivity(intent);
				}
			});
			
			layout_push.setVisibility(View.VISIBLE);
			
			AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
			aa.setDuration(1000);
			aa.setRepeatCount(0);
			aa.setFillAfter(true);
			layout_push.setAnimation(aa);
			aa.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					AlphaAnimation aa_1 = new AlphaAnimation(1.0f, 0.0f);
					aa_1.setDuration(1000);
					aa_1.setRepeatCount(0);
					aa_1.setFillAfter(true);
					aa_1.setStartOffset(4*1000);
					layout_push.startAnimation(aa_1);
					aa_1.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							layout_push.setClickable(false);
							layout_push.setVisibility(View.GONE);
						}
					});
				}
			});
		}
	}

    /**
     * Ranking list adapter. Every position except the last is a user row, and the last is the
     * footer or an empty view.
     */
    public class ZhuanJiaBangAdapter extends SwipeRecyclerViewAdapter {
        protected static final int TYPE_ITEM = 10;

        private static final int TYPE_FOOTER = 1; // Footer

        private static final int TYPE_NULL = -1; // 空

        private Context context = Activity_Main_1.this;

        @Override
        public int getItemViewType(int position) {

            // last position: footer when full screen, empty view otherwise
            if (isFullScreen == false && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen == true && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int GetItemCount() {
            // Counts data rows only, while getItemViewType compares positions against
            // getItemCount.
            return userinfoVec_zhuanjia.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_FOOTER) {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                // The view is inflated with a null parent, which drops the root layout params from
                // the XML, so full width and wrapped height are set here by hand.
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Kept in the inherited footerHolder field as well as returned.
                footerHolder = new FooterViewHolder(layoutFooter);
                viewHolder = footerHolder;
            } else if (viewType == TYPE_NULL) {
                // An empty TextView fills the last slot when the list does not fill the screen.
                viewHolder = new NullViewHolder(new TextView(
                        parent.getContext()));
            } else {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_zhuanjiabang, null);
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder(layoutFooter);
            }

            return viewHolder;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
                                         int position) {

            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer's footerRiv is hidden on every bind.
                footerHolder.footerRiv.setVisibility(View.GONE);

            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder_new = null;

                // Only positions below the last one reach here, because the last position is
                // always the footer or the empty view, so get(position) stays inside the list.
                final UserInfo_PaiHang model = userinfoVec_zhuanjia
                        .get(position);

                // Alternates row shading: odd positions (the 2nd, 4th, ... rows) get
                // item_paihang_bg and even positions get white. Both branches set a colour, so
                // recycled rows never keep a stale one.
                if (position % 2 == 1) {
                    ((ItemViewHolder) holder).layout_item
                            .setBackgroundColor(getResources().getColor(
                                    R.color.item_paihang_bg));
                } else {
                    ((ItemViewHolder) holder).layout_item
                            .setBackgroundColor(getResources().getColor(
                                    R.color.white));
                }

                // Loads the user photo cropped to a circle, showing defaulthead until it arrives.
                RequestCreator rc = Picasso.with(context).load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform());

                itemHolder_new = (ItemViewHolder) holder;
                rc.into(itemHolder_new.img_userhead);

                // The listener is rebuilt on every bind and captures this row's model, so a
                // recycled holder never acts on the user from its previous row.
                itemHolder_new.img_userhead
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Without a token, the login screen opens, tagged with where it
                                // came from.
                                if (token == null || token.equals("")) {
                                    Intent iLogin = new Intent();
                                    iLogin.setClass(Activity_Main_1.this, Activity_Login.class);
                                    iLogin.putExtra("from", "Activity_Main");
                                    startActivity(iLogin);
                                } else {
                                    // When no user_id is stored, the comparison is made against 0.
                                    // Tapping your own head sends a broadcast instead of opening a
                                    // profile page.
                                    if (model.user_id == sp.getInt("user_id", 0)) {
                                        Intent iYongHuZhuYe = new Intent();
                                        iYongHuZhuYe.setAction("com.syvetor.soccerbing.gerenzhuye");
                                        sendBroadcast(iYongHuZhuYe);

                                    } else {
                                        Intent iYongHuZhuYe = new Intent();
                                        iYongHuZhuYe.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
                                        iYongHuZhuYe.putExtra("userid", model.user_id);
                                        startActivity(iYongHuZhuYe);
                                    }
                                }
                            }
                        });

                // The VIP badge is hidden on every row.
                itemHolder_new.img_uservip.setVisibility(View.GONE);
                // Ranks are shown one-based, so position 0 shows "1".
                itemHolder_new.tv_no.setText((position + 1) + "");

                // The first three ranks get their own colours, and every later rank shares
                // paihang_no_4.
                if (position == 0) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_1));
                } else if (position == 1) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_2));
                } else if (position == 2) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_3));
                } else {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_4));
                }
                itemHolder_new.tv_username.setText(model.username);

                // For a type_zhuanjiabang outside 1 to 3, these three text views keep whatever a
                // recycled holder last showed.
                if (type_zhuanjiabang == 1) {
                    itemHolder_new.tv_jingcai_count.setText(model.week_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.week_shenglv + "%");
                    itemHolder_new.tv_yinglilv.setText(model.week_yinglilv
                            + "%");
                } else if (type_zhuanjiabang == 2) {
                    itemHolder_new.tv_jingcai_count.setText(model.month_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.month_shenglv + "%");
                    itemHolder_new.tv_yinglilv.setText(model.month_yinglilv
                            + "%");
                } else if (type_zhuanjiabang == 3) {
                    itemHolder_new.tv_jingcai_count.setText(model.quarter_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.quarter_shenglv
                            + "%");
                    itemHolder_new.tv_yinglilv.setText(model.quarter_yinglilv
                            + "%");
                }

                // Your own row has no follow button.
                if (model.user_id == sp.getInt("user_id", 0)) {
                    itemHolder_new.img_guanzhu.setVisibility(View.GONE);
                } else {
                    itemHolder_new.img_guanzhu.setVisibility(View.VISIBLE);
                    // Values of isFollow other than 1 and 0 leave the image as the holder's
                    // previous bind set it.
                    if (model.isFollow == 1) {
                        itemHolder_new.img_guanzhu
                                .setImageResource(R.drawable.followed_1);
                    } else if (model.isFollow == 0) {
                        itemHolder_new.img_guanzhu
                                .setImageResource(R.drawable.follow);
                    }
                }
                itemHolder_new.img_guanzhu
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (token == null || token.equals("")) {
                                    Intent iLogin = new Intent();
                                    iLogin.setClass(Activity_Main_1.this, Activity_Login.class);
                                    iLogin.putExtra("from", "Activity_Main");
                                    startActivity(iLogin);
                                } else {
                                    // Only isFollow == 1 unfollows. Every other value, including
                                    // ones outside 0 and 1, follows.
                                    if (model.isFollow == 1) {
                                        UnFollowUser(model.user_id);
                                    } else {
                                        FollowUser(model.user_id);
                                    }
                                }

                            }
                        });
            }
        }

        /**
         * Looks up the row's views once per holder so binding does not search the layout again.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout layout_item;

            public ImageView img_userhead;

            public ImageView img_uservip;

            public TextView tv_no;

            public TextView tv_username;

            public TextView tv_jingcai_count;

            public TextView tv_shenglv;

            public TextView tv_yinglilv;

            public ImageView img_guanzhu;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (LinearLayout) itemView
                        .findViewById(R.id.layout_item);
                img_userhead = (ImageView) itemView
                        .findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView
                        .findViewById(R.id.img_uservip);
                tv_no = (TextView) itemView
                        .findViewById(R.id.tv_no);
                tv_username = (TextView) itemView
                        .findViewById(R.id.tv_username);
                tv_jingcai_count = (TextView) itemView
                        .findViewById(R.id.tv_jingcai_count);
                tv_shenglv = (TextView) itemView
                        .findViewById(R.id.tv_shenglv);
                tv_yinglilv = (TextView) itemView
                        .findViewById(R.id.tv_yinglilv);
                img_guanzhu = (ImageView) itemView
                        .findViewById(R.id.img_guanzhu);
            }
        }
    }

    /**
     * Binds four row kinds from scoreInfoVec_show by position: the footer, two match row types,
     * and two ad row types. Each row kind reads a different field of the ScoreInfo_1 entry, and
     * instanceof on the holder picks the branch.
     */
    public class ZhengzaiJinxingAdapter extends SwipeRecyclerViewAdapter {
        /**
         * The outer activity, used for Picasso and for resource lookups while binding.
         */
        private Context context = Activity_Main_1.this;
        /**
         * Base maximum width for a team name: 39% of the screen minus a 5 dp inset. It is computed
         * once when the adapter is built, so ScreenWidth and mContext must already be set then.
         * Example: ScreenWidth 1080 gives 421.2; if dip2px turns 5 dp into 15 px, the int cast
         * gives 406.
         */
        private int tempWidth = (int) ((ScreenWidth * 0.39)
                - MarketUtils.dip2px(mContext, 5));

        /**
         * Holder for "banner" rows (TYPE_ITEM_4), with the ad image and its close button.
         */
        public class ItemViewHolder_ad_1 extends RecyclerView.ViewHolder {

            public RelativeLayout layout_item;

            public ImageView img_ad;
            public ImageView img_ad_close;

            public ItemViewHolder_ad_1(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView
                        .findViewById(R.id.layout_item);
                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
                img_ad_close = (ImageView) itemView
                        .findViewById(R.id.img_ad_close);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer spinner is always hidden here, whatever the load state.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);
            } else if (holder instanceof ItemViewHolder_zzjx) {
                // The holder type decides which field of the ScoreInfo_1 entry is read. A match
                // row reads scoreInfo, so an entry whose scoreInfo is null would throw here.
                final ScoreInfo tempModel = scoreInfoVec_show.get(position).scoreInfo;
                // Only the first row of a league (isTag) shows the league header with its flag and
                // the expand or collapse handlers. Other rows hide the header, so their
                // layout_isShow gets no listeners set here.
                if (!tempModel.isTag) {
                    ((ItemViewHolder_zzjx) holder).layout_leagueName.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_zzjx) holder).layout_leagueName.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_zzjx) holder).tv_leagueName.setText(tempModel.leagueFullName);
                    // The flag image URL is built from country_id. The placeholder stays in place
                    // until Picasso finishes loading, and also if the load fails.
                    String tempUrl = "http://s.scores.example/country/m/" + tempModel.country_id + ".png";
                    Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default)
                            .into(((ItemViewHolder_zzjx) holder).img_country);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Header rows only (isTag). After the shown state changes, the
                                    // whole list is redrawn with notifyDataSetChanged, because the
                                    // change can affect more than this row.
                                    setScoreInfoIsShow(tempModel.leagueId,
                                            tempModel.id);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                }
                            });
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // Returning false leaves the long press unconsumed. Android
                                    // may then also deliver the click listener above when the
                                    // finger lifts.
                                    setScoreInfoIsShowAll(tempModel.isShow);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                    return false;
                                }
                            });
                }
                ((ItemViewHolder_zzjx) holder).layout_leagueName
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this,
                                        Activity_LeagueZhuYe.class);
                                // This row type passes leagueName under "league_name". The
                                // ItemViewHolder_jjks branch passes leagueFullName under the same
                                // key.
                                intent.putExtra("league_name", tempModel.leagueName);
                                intent.putExtra("league_id", tempModel.leagueId);
                                startActivity(intent);
                            }
                        });
                // isShow decides whether the match body is expanded. Every view touched in one
                // branch is reset in the other because holders are reused across rows.
                if (tempModel.isShow) {
                    ((ItemViewHolder_zzjx) holder).layout_info
                            .setVisibility(View.VISIBLE);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.touming));
                    ((ItemViewHolder_zzjx) holder).img_isShow.setImageResource(R.drawable.img_jianhao);
                    ((ItemViewHolder_zzjx) holder).view_line.setVisibility(View.GONE);

                    ((ItemViewHolder_zzjx) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View maiView) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", tempModel.id);
                            intent.putExtra("leagueName", tempModel.leagueFullName);
                            startActivity(intent);
                        }
                    });

                    //设置评论数
                    if (tempModel.rcn > 9999) {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setText("9999+");
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setText("" + tempModel.rcn);
                    }
                    //设置评论数显示背景图片
                    if (tempModel.rcn > 200) {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.gray_1));
                    }

                    // heh 0 hides the analysis icon; any other value shows it.
                    if (tempModel.heh == 0) {
                        ((ItemViewHolder_zzjx) holder).img_fenxi.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_fenxi.setVisibility(View.VISIBLE);
                    }
                    // 设置比赛状态文字，进行中的比赛显示分钟数
                    if (tempModel.status.equals(ban)
                            || tempModel.status.equals(quan) || tempModel.status.equals(wei)) {
                        ((ItemViewHolder_zzjx) holder).tv_time.setText(tempModel.status);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_time.setText(tempModel.status + "'");
                    }

                    ((ItemViewHolder_zzjx) holder).tv_jingcai_type.setVisibility(View.GONE);
                    ((ItemViewHolder_zzjx) holder).tv_hg
                            .setText(tempModel.realLiveInfo.hg + "");
                    ((ItemViewHolder_zzjx) holder).tv_gg
                            .setText(tempModel.realLiveInfo.gg + "");
                    ((ItemViewHolder_zzjx) holder).tv_hc
                            .setText(tempModel.realLiveInfo.hc + "");
                    ((ItemViewHolder_zzjx) holder).tv_gc
                            .setText(tempModel.realLiveInfo.gc + "");
                    ((ItemViewHolder_zzjx) holder).tv_hn
                            .setText(tempModel.host_name);
                    ((ItemViewHolder_zzjx) holder).tv_gn
                            .setText(tempModel.guest_name);

                    // Copy the field into a local so the per-row deductions below never change the
                    // adapter-wide base width shared by all rows.
                    int tempWidth = this.tempWidth;
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        // When both ranks are shown, the name gives up the rank label's measured
                        // width plus 2 dp. Example at 3 px per dp: 406 − 60 − 6 = 340, and with
                        // one yellow and one red badge 340 − 33 − 33 = 274.
                        tempWidth = tempWidth
                                - ((ItemViewHolder_zzjx) holder).tv_hp
                                .getMeasuredWidth()
                                - MarketUtils.dip2px(mContext, 2);
                    }
                    // Each card badge (hy, then hr) that will be visible takes another 11 dp from
                    // the name. This matches the visibility rules for tv_hy and tv_hr further
                    // down.
                    if (tempModel.realLiveInfo.hy > 0) {
                        tempWidth = tempWidth
                                - MarketUtils.dip2px(mContext, 11);
                    }

                    if (tempModel.realLiveInfo.hr > 0) {
                        tempWidth = tempWidth
                                - MarketUtils.dip2px(mContext, 11);
                    }
                    ((ItemViewHolder_zzjx) holder).tv_hn.setMaxWidth(tempWidth);

                    // Guest side mirrors the host calculation. It uses tv_gp for the rank width
                    // and gy and gr for the badges, again from a fresh copy of the base width.
                    int tempWidth2 = this.tempWidth;
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        tempWidth2 = tempWidth2
                                - ((ItemViewHolder_zzjx) holder).tv_gp
                                .getMeasuredWidth()
                                - MarketUtils.dip2px(mContext, 2);
                    }
                    if (tempModel.realLiveInfo.gy > 0) {
                        tempWidth2 = tempWidth2
                                - MarketUtils.dip2px(mContext,
                                11);
                    }
                    if (tempModel.realLiveInfo.gr > 0) {
                        tempWidth2 = tempWidth2
                                - MarketUtils.dip2px(mContext,
                                11);
                    }
                    ((ItemViewHolder_zzjx) holder).tv_gn
                            .setMaxWidth(tempWidth2);

                    // Ranks are shown only as a pair. If either side's rank is 0 or less, both
                    // labels are hidden, so one side never shows a rank without the other.
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setText("[" + tempModel.host_paiming + "]");
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setText("[" + tempModel.guest_paiming + "]");
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setVisibility(View.GONE);
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setVisibility(View.GONE);
                    }

                    //设置直播的显示
                    if (tempModel.live == 0) {
                        ((ItemViewHolder_zzjx) holder).img_live_video.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_live_video.setVisibility(View.VISIBLE);
                    }

                    // Holders are recycled, so the white background must be set whenever there is
                    // no goal. Otherwise a reused row keeps the goal colour of the match it showed
                    // before. The goal branch below runs after this and overrides it.
                    if (!tempModel.hostgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_hn.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    if (!tempModel.guestgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_gn.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    if (tempModel.hostgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_hn.setBackgroundColor(getResources().getColor(R.color.goal_shan));
                        // Both alpha ends are 1.0, so the view stays fully opaque. The animation
                        // acts as a timer for the goal colour: 1 run plus 15 repeats of 2000 ms is
                        // 16 × 2000 = 32000 ms, about 32 seconds. Then onAnimationEnd clears
                        // hostgoal, and later binds draw the name white again.
                        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
                        aa.setDuration(2000);// 设置播放时长
                        aa.setRepeatCount(15);// 设置重复次数
                        aa.setRepeatMode(Animation.REVERSE);
                        ((ItemViewHolder_zzjx) holder).tv_hn.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                // Clearing the flag on the shared ScoreInfo is what ends the
                                // highlight. The next bind of this row takes the white branch
                                // above instead of restarting the 32-second run.
                                tempModel.hostgoal = false;
                                ((ItemViewHolder_zzjx) holder).tv_hn.clearAnimation();
                            }
                        });
                    }
                    if (tempModel.guestgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_gn.setBackgroundColor(getResources().getColor(R.color.goal_shan));
                        // Same 32-second timer as the host side (16 runs of 2000 ms). Its end
                        // resets guestgoal on the model.
                        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
                        aa.setDuration(2000);// 设置播放时长
                        aa.setRepeatCount(15);// 设置重复次数
                        aa.setRepeatMode(Animation.REVERSE);
                        ((ItemViewHolder_zzjx) holder).tv_gn.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                tempModel.guestgoal = false;
                                ((ItemViewHolder_zzjx) holder).tv_gn.clearAnimation();
                            }
                        });
                    }

                    if (tempModel.realLiveInfo.hr > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setText("" + tempModel.realLiveInfo.hr);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.hy > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setText("" + tempModel.realLiveInfo.hy);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.gr > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setText("" + tempModel.realLiveInfo.gr);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.gy > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setText("" + tempModel.realLiveInfo.gy);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setVisibility(View.GONE);
                    }
                    // When ss is "S", the full-match lines are always shown, whatever the
                    // xianshi_siheyi setting says.
                    if (tempModel.ss.equals("S")) {
                        ((ItemViewHolder_zzjx) holder).tv_chupan
                                .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                        + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                        + tempModel.startPanKouInfo_full.hcb);
                        ((ItemViewHolder_zzjx) holder).tv_live.setText(ji + "：" + tempModel.livePanKouInfo_full.hrf
                                + "/" + tempModel.livePanKouInfo_full.hdx + "/" + tempModel.livePanKouInfo_full.hcb);
                    } else {
                        // Half-match lines are used only when the setting is on and at least one
                        // of the three live half values is not "-". If all three are "-", the
                        // full-match lines are shown instead. The hrf, hdx and hcb strings must
                        // not be null, since equals is called on them.
                        if (sp.getBoolean("xianshi_siheyi", false)) {
                            // 选中显示四合一
                            if (tempModel.livePanKouInfo_half.hrf.equals("-")
                                    && tempModel.livePanKouInfo_half.hdx
                                    .equals("-")
                                    && tempModel.livePanKouInfo_half.hcb
                                    .equals("-")) {
                                ((ItemViewHolder_zzjx) holder).tv_chupan
                                        .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                                + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                                + tempModel.startPanKouInfo_full.hcb);
                                ((ItemViewHolder_zzjx) holder).tv_live
                                        .setText(ji + "：" + tempModel.livePanKouInfo_full.hrf + "/"
                                                + tempModel.livePanKouInfo_full.hdx + "/"
                                                + tempModel.livePanKouInfo_full.hcb);
                            } else {
                                ((ItemViewHolder_zzjx) holder).tv_chupan
                                        .setText(chu + "：" + tempModel.startPanKouInfo_half.hrf
                                                + "/" + tempModel.startPanKouInfo_half.hdx + "/"
                                                + tempModel.startPanKouInfo_half.hcb);
                                ((ItemViewHolder_zzjx) holder).tv_live.setText(ji + "："
                                        + tempModel.livePanKouInfo_half.hrf + "/"
                                        + tempModel.livePanKouInfo_half.hdx + "/"
                                        + tempModel.livePanKouInfo_half.hcb);
                            }
                        } else { // 全场盘口：
                            ((ItemViewHolder_zzjx) holder).tv_chupan
                                    .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                            + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                            + tempModel.startPanKouInfo_full.hcb);
                            ((ItemViewHolder_zzjx) holder).tv_live
                                    .setText(ji + "：" + tempModel.livePanKouInfo_full.hrf + "/"
                                            + tempModel.livePanKouInfo_full.hdx + "/"
                                            + tempModel.livePanKouInfo_full.hcb);
                        }
                    }

                    // Stars reflect favourites only for a logged-in user, meaning a non-null,
                    // non-empty token. Otherwise the plain star is always shown.
                    if (token != null && !token.equals("")) {
                        // focus 1 to 5 picks a numbered small star, and is_faved picks the filled
                        // or outline set. A focus above 5, or an is_faved other than 0 or 1,
                        // matches no branch. The image is then left as it was, which on a recycled
                        // holder is the previous row's star.
                        if (tempModel.focus > 0 && tempModel.is_faved == 1) {
                            //show activity star.
                            if (tempModel.focus == 1) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
                            } else if (tempModel.focus == 2) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
                            } else if (tempModel.focus == 3) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
                            } else if (tempModel.focus == 4) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
                            } else if (tempModel.focus == 5) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
                            }
                        } else if (tempModel.focus > 0 && tempModel.is_faved == 0) {
                            //show not activity star.
                            if (tempModel.focus == 1) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
                            } else if (tempModel.focus == 2) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
                            } else if (tempModel.focus == 3) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
                            } else if (tempModel.focus == 4) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
                            } else if (tempModel.focus == 5) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
                            }
                        } else if (tempModel.focus == 0 && tempModel.is_faved == 1) {
                            //show star activity.
                            ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_activity);
                        } else if (tempModel.focus == 0 && tempModel.is_faved == 0) {
                            //show star not activity.
                            ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_normal);
                        }
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_normal);
                    }
                    // 设置星的点击触发事件
                    ((ItemViewHolder_zzjx) holder).layout_stat.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // is_faved 0 adds the favourite and 1 removes it; any other value does
                            // nothing. Without a token the tap opens the login screen instead,
                            // tagged with "Activity_Main" as its origin.
                            if (token != null && !token.equals("")) {
                                if (tempModel.is_faved == 0) {
                                    //add to fav.
                                    Fav(tempModel.id);
                                } else if (tempModel.is_faved == 1) {
                                    //delete fav.
                                    UnFav(tempModel.id);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_Main");
                                startActivity(intent);
                            }
                        }
                    });
                    // 绘制比赛进程
                    MarketUtils.DrawTimeBase_QuanPing(context, ((ItemViewHolder_zzjx) holder).layout_shijianzhou, tempModel.eventsgraphInfo, ScreenWidth);
                } else {
                    ((ItemViewHolder_zzjx) holder).layout_info
                            .setVisibility(View.GONE);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.shousuo_bg));
                    ((ItemViewHolder_zzjx) holder).img_isShow.setImageResource(R.drawable.img_jiahao);
                    ((ItemViewHolder_zzjx) holder).view_line.setVisibility(View.VISIBLE);
                }

            } else if (holder instanceof ItemViewHolder_jjks) {
                // The position indexes scoreInfoVec_show directly, and this row type also reads
                // the scoreInfo field of the entry.
                final ScoreInfo model = scoreInfoVec_show.get(position).scoreInfo;
                if (!model.isTag) {
                    ((ItemViewHolder_jjks) holder).layout_leagueName.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jjks) holder).layout_leagueName.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jjks) holder).tv_leagueName.setText(model.leagueFullName);
                    String tempUrl = "http://s.scores.example/country/m/" + model.country_id + ".png";
                    Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default)
                            .into(((ItemViewHolder_jjks) holder).img_country);
                    ((ItemViewHolder_jjks) holder).layout_isShow
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same header behaviour as the other row type. The redraw goes
                                    // through adapter_zzjx, the adapter that binds both row types.
                                    setScoreInfoIsShow(model.leagueId, model.id);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                }
                            });
                    ((ItemViewHolder_jjks) holder).layout_isShow
                            .setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // Returning false leaves the long press unconsumed, as in the
                                    // other row type.
                                    setScoreInfoIsShowAll(model.isShow);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                    return false;
                                }
                            });
                }
                ((ItemViewHolder_jjks) holder).layout_leagueName
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this,
                                        Activity_LeagueZhuYe.class);
                                // Here the full league name is passed under "league_name", unlike
                                // the ItemViewHolder_zzjx branch, which passes leagueName.
                                intent.putExtra("league_name", model.leagueFullName);
                                intent.putExtra("league_id", model.leagueId);
                                startActivity(intent);
                            }
                        });
                if (model.isShow) {
                    ((ItemViewHolder_jjks) holder).layout_info.
                            setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jjks) holder).layout_isShow.
                            setBackgroundColor(context.getResources().getColor(R.color.touming));
                    ((ItemViewHolder_jjks) holder).img_isShow.setImageResource(R.drawable.img_jianhao);
                    ((ItemViewHolder_jjks) holder).view_line.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View maiView) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", model.id);
                            intent.putExtra("leagueName", model.leagueFullName);
                            startActivity(intent);
                        }
                    });
                    //设置评论数
                    if (model.rcn != 0) {
                        if (model.rcn > 9999) {
                            ((ItemViewHolder_jjks) holder).tv_comment_count.setText("9999+");
                        } else {
                            ((ItemViewHolder_jjks) holder).tv_comment_count.setText("" + model.rcn);
                        }
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setText("0");
                    }
                    //设置评论数显示背景图片
                    if (model.rcn > 200) {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.gray_1));
                    }
                    if (model.heh == 0) {
                        ((ItemViewHolder_jjks) holder).img_fenxi.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_jjks) holder).img_fenxi.setVisibility(View.VISIBLE);
                    }
                    ((ItemViewHolder_jjks) holder).tv_jingcai_type.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).tv_hn.setText(model.host_name);
                    ((ItemViewHolder_jjks) holder).tv_gn.setText(model.guest_name);
                    if (model.host_paiming > 0 && model.guest_paiming > 0) {
                        ((ItemViewHolder_jjks) holder).tv_hp.setVisibility(View.VISIBLE);
                        ((ItemViewHolder_jjks) holder).tv_gp.setVisibility(View.VISIBLE);
                        ((ItemViewHolder_jjks) holder).tv_hp.setText("[" + model.host_paiming + "]");
                        ((ItemViewHolder_jjks) holder).tv_gp.setText("[" + model.guest_paiming + "]");
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_hp.setVisibility(View.GONE);
                        ((ItemViewHolder_jjks) holder).tv_gp.setVisibility(View.GONE);
                    }

                    //设置直播的显示
                    if (model.live == 0) {
                        ((ItemViewHolder_jjks) holder).img_live_video.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_jjks) holder).img_live_video.setVisibility(View.VISIBLE);
                    }

                    // Same rule as the other row type, but only the opening line (tv_chupan) is
                    // filled here; this row type has no live line.
                    if (sp.getBoolean("xianshi_siheyi", false)) {
                        // 选中显示四合一
                        if (model.livePanKouInfo_half.hrf.equals("-")
                                && model.livePanKouInfo_half.hdx.equals("-")
                                && model.livePanKouInfo_half.hcb.equals("-")) {
                            ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                    chu + "： " + model.startPanKouInfo_full.hrf + "/" + model.startPanKouInfo_full.hdx
                                            + "/" + model.startPanKouInfo_full.hcb);
                        } else {
                            ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                    chu + "： " + model.startPanKouInfo_half.hrf + "/" + model.startPanKouInfo_half.hdx
                                            + "/" + model.startPanKouInfo_half.hcb);
                        }
                    } else { // 全场盘口：
                        ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                chu + "： " + model.startPanKouInfo_full.hrf + "/" + model.startPanKouInfo_full.hdx
                                        + "/" + model.startPanKouInfo_full.hcb);
                    }
                    ((ItemViewHolder_jjks) holder).tv_time.setText(model.race_time.substring(0, 16));

                    // Same star rules as the other row type: login required, focus 1 to 5 for
                    // numbered stars, and other values leave the image unchanged.
                    if (token != null && !token.equals("")) {
                        if (model.focus > 0 && model.is_faved == 1) {
                            //show activity star.
                            if (model.focus == 1) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
                            } else if (model.focus == 2) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
                            } else if (model.focus == 3) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
                            } else if (model.focus == 4) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
                            } else if (model.focus == 5) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
                            }
                        } else if (model.focus > 0 && model.is_faved == 0) {
                            //show not activity star.
                            if (model.focus == 1) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
                            } else if (model.focus == 2) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
                            } else if (model.focus == 3) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
                            } else if (model.focus == 4) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
                            } else if (model.focus == 5) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
                            }
                        } else if (model.focus == 0 && model.is_faved == 1) {
                            //show star activity.
                            ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_activity);
                        } else if (model.focus == 0 && model.is_faved == 0) {
                            //show star not activity.
                            ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_normal);
                        }
                    } else {
                        ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_normal);
                    }
                    // 设置星的点击触发事件
                    ((ItemViewHolder_jjks) holder).layout_stat.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Same favourite toggle as the other row type, keyed by model.id.
                            if (token != null && !token.equals("")) {
                                if (model.is_faved == 0) {
                                    //add to fav.
                                    Fav(model.id);
                                } else if (model.is_faved == 1) {
                                    //delete fav.
                                    UnFav(model.id);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_Main");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    ((ItemViewHolder_jjks) holder).layout_info.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).layout_isShow.setBackgroundColor(context.getResources().getColor(R.color.shousuo_bg));
                    ((ItemViewHolder_jjks) holder).img_isShow.setImageResource(R.drawable.img_jiahao);
                    ((ItemViewHolder_jjks) holder).view_line.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read the pictureInfo field of the entry instead of scoreInfo.
                PictureInfo pictureInfo = scoreInfoVec_show.get(position).pictureInfo;
                final String pic = pictureInfo.pic;
                final String zhibo_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;
                // The ad shows only when a picture URL is set and is_vip is 0 or below. A VIP
                // user, or an empty pic, hides the image. pic must not be null.
                if (!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.VISIBLE);
                    Picasso.with(Activity_Main_1.this).load(pic)
                            .placeholder(R.drawable.ad_default)
                            .into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad);
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty target URL makes the ad tap do nothing; otherwise
                            // open_in_app is passed on to decide how the URL is opened.
                            if (!zhibo_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, zhibo_url, ad_title);
                            }
                        }
                    });
                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
                }
            } else if (holder instanceof ItemViewHolder_ad_1) {
                // Banner rows read bannerInfo_live_top from the entry. An empty bannerPath
                // collapses the whole item.
                final BannerInfo bannerInfo = scoreInfoVec_show.get(position).bannerInfo_live_top;
                if (!bannerInfo.bannerPath.equals("")) {
                    ((ItemViewHolder_ad_1) holder).layout_item.setVisibility(View.VISIBLE);
                    Picasso.with(Activity_Main_1.this).load(bannerInfo.bannerPath)
                            .placeholder(R.drawable.ad_default)
                            .into(((ItemViewHolder_ad_1) holder).img_ad);
                    ((ItemViewHolder_ad_1) holder).layout_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // click_operation "inside" routes within the app by click_value, and
                            // "outside" hands the URL to the system viewer. Any other operation,
                            // or an unknown click_value, makes the tap do nothing.
                            if (bannerInfo.click_operation.equals("inside")) {
                                if (bannerInfo.click_value.equals("peng_you_quan")) {
                                    //发现  分享
                                    index_fifth = 1;
                                    Activity_Main_1.this.onClick(layout_bottom_item5);
                                } else if (bannerInfo.click_value.equals("pai_hang_bang")) {
                                    // 排行榜
                                    index_fifth = 3;
                                    Activity_Main_1.this.onClick(layout_bottom_item5);
                                } else if (bannerInfo.click_value.equals("sai_cheng")) {
                                    // 赛程
                                    Activity_Main_1.this.onClick(layout_bottom_item2);
                                } else if (bannerInfo.click_value.equals("user")) {
                                    // 个人中心
                                    Activity_Main_1.this.onClick(layout_bottom_item4);
                                } else if (bannerInfo.click_value.equals("vip")) {
                                    // 打开vip页面
                                    if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this,
                                                Activity_PayVIP.class);
                                        intent.putExtra("from", "Activity_Main");
                                        startActivity(intent);
                                    } else {
                                        Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                                        builder.setCannel(true);
                                        builder.setMessage(getResources().getString(R.string.zhifu_tip));
                                        builder.setPositiveButton(getResources().getString(R.string.done),new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,int which) {
                                                    dialog.dismiss();}
                                            });
                                        builder.create().show();
                                    }
                                } else if (bannerInfo.click_value.equals("renwu")) {
                                    // 任务中心
                                    if (token != null && !token.equals("")) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Task.class);
                                        startActivity(intent);
                                    } else {
                                        // 未登录，去登录。
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                        intent.putExtra("from", "Activity_Main");
                                        startActivity(intent);
                                    }
                                } else if (bannerInfo.click_value.equals("url")) {
                                    // 通过网址打开
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                    intent.putExtra("title", bannerInfo.title);
                                    intent.putExtra("url", bannerInfo.url);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("race")) {
                                    //  比赛id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", bannerInfo.race_id);
                                    intent.putExtra("leagueName", bannerInfo.league_name);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("dongtai")) {
                                    // 动态id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
                                    intent.putExtra("dongtai_id", bannerInfo.dongtai_id);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("jingcai")) {
                                    // 竞猜专题id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                                    // The topic screen also receives its id under the "dongtai_id"
                                    // key, read from bannerInfo.dongtai_id.
                                    intent.putExtra("dongtai_id", bannerInfo.dongtai_id);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("shared")) {
                                    // Without a token the login screen opens tagged with
                                    // "Activity_GetFreeVIP" rather than "Activity_Main".
                                    if (token != null && !token.equals("")) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_GetFreeVIP.class);
                                        startActivity(intent);
                                    } else {
                                        // 未登录，去登录。
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                        intent.putExtra("from", "Activity_GetFreeVIP");
                                        startActivity(intent);
                                    }
                                }

                            } else if (bannerInfo.click_operation.equals("outside")) {
                                Intent intent = new Intent();
                                // An implicit VIEW intent lets the system choose an app for
                                // bannerInfo.url.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bannerInfo.url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    });
                    ((ItemViewHolder_ad_1) holder).img_ad_close.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_ad_1) holder).layout_item.setVisibility(View.GONE);
                }
            }
        }
        /**
         * These values must stay distinct from TYPE_FOOTER (1) and TYPE_NULL (-1), because
         * onCreateItemViewHolder branches on them.
         */
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;
        protected static final int TYPE_ITEM_4 = 13;

        private static final int TYPE_FOOTER = 1; // Footer

        private static final int TYPE_NULL = -1; // 空

        public ZhengzaiJinxingAdapter() {
            // Sets the width to 39% of ScreenWidth minus 5 dp converted by MarketUtils.dip2px. For
            // example, with ScreenWidth 1080 and 5 dp converting to 15 px, 0.39 * 1080 = 421.2,
            // minus 15 gives 406.2, which the cast cuts to 406. ScreenWidth and mContext are read
            // here, so both must be set before this adapter is built.
            tempWidth = (int) (0.39 * ScreenWidth - MarketUtils
                    .dip2px(mContext, 5.0F));
        }

        @Override
        public int getItemViewType(int position) {

            // last position: footer when full screen, empty view otherwise
            if (isFullScreen == false && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen == true && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            int type = TYPE_ITEM_1;

            // Maps each row to a layout. A "score" row whose status equals wei (not started) uses
            // TYPE_ITEM_3, and any other score uses TYPE_ITEM_1. "banner" uses TYPE_ITEM_4,
            // "picture" uses TYPE_ITEM_2, and any other type keeps TYPE_ITEM_1. If wei is null,
            // equals returns false, so every score row gets TYPE_ITEM_1.
            ScoreInfo_1 model = scoreInfoVec_show.get(position);
            if (model.type.equals("score")) {
                if (model.scoreInfo.status.equals(wei)) {
                    type = TYPE_ITEM_3;
                } else {
                    type = TYPE_ITEM_1;
                }
            } else {
                if (model.type.equals("banner")) {
                    type = TYPE_ITEM_4;
                } else if (model.type.equals("picture")) {
                    type = TYPE_ITEM_2;
                }
            }

            return type;

        }

        @Override
        public int GetItemCount() {
            return scoreInfoVec_show.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // Stays null only for a type this adapter never returns from getItemViewType.
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_FOOTER) {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(layoutFooter);
                viewHolder = footerHolder;
            } else if (viewType == TYPE_NULL) {
                viewHolder = new NullViewHolder(new TextView(
                        parent.getContext()));
            } else if (viewType == TYPE_ITEM_1) {
                View layout_zzjx = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_race_zzjx_new_1, null);
                layout_zzjx.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_zzjx(layout_zzjx);
            } else if (viewType == TYPE_ITEM_3) {
                View layout_jjks = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_jjks_new_1, null);
                layout_jjks.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_jjks(layout_jjks);
            } else if (viewType == TYPE_ITEM_2) {
                View layout_ad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad, null);
                layout_ad.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(layout_ad);
            } else if (viewType == TYPE_ITEM_4) {
                View layout_ad_1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_1, null);
                layout_ad_1.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_ad_1(layout_ad_1);
            }
            return viewHolder;
        }
    }
	public class YiJingJieShuAdapter extends SwipeRecyclerViewAdapter {

		private int tempWidth;
		private Context context;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;

		public YiJingJieShuAdapter(){
			super();
			context=Activity_Main_1.this;
			// Name labels may take up to 39% of the screen width minus 5dp. For example,
			// ScreenWidth 1080 and a 5dp value of 15px gives (int)(421.2 - 15) = 406.
			tempWidth=(int) ((ScreenWidth*0.39)-MarketUtils.dip2px(mContext, 5));
		}

		@Override
		public int getItemViewType(int position) {
			// 最后一个item设置为footerView
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				DiaryInfo_Total diaryInfo_Total=diaryInfoVec_end_show.get(position);
				if(diaryInfo_Total.type.equals("score")){
					return TYPE_ITEM_1;
				}else if(diaryInfo_Total.type.equals("picture")){
					return TYPE_ITEM_2;
				}
				// Any type other than "picture", including "score", is drawn as a match row.
				return TYPE_ITEM_1;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			// 进行判断显示类型，来创建返回不同的View
			if(viewType == TYPE_FOOTER){
				// Inflating with a null parent drops the root's XML layout params, so full-width
				// params are set explicitly.
				View foot_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(foot_view);
				return footerHolder;
			}else if(viewType == TYPE_NULL){
				TextView t=new TextView(parent.getContext());
				return new NullViewHolder(t);
			}else if(viewType == TYPE_ITEM_1){
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
				layout.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				ItemViewHolder_yjjs holder = new ItemViewHolder_yjjs(layout);
				return holder;
			}else if(viewType == TYPE_ITEM_2){
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
				layout.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				com.syvetor.soccerbing.viewholder.ItemViewHolder_ad holder = new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(layout);
				return holder;
			}
			return null;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Once every expected row is loaded, the footer shows the completion text.
				// Otherwise the spinner keeps turning while visible and loading is not complete.
				if(diaryInfoVec_end_show.size() >= total_yjjs){
					list_diary_yjjs.completeAllLoad(getResources().getString(R.string.begin_soon_see_more_tips));
				} else{
					if(footerHolder.footerRiv.getVisibility()== View.VISIBLE){
						if(!isComplete){
							footerHolder.footerRiv.startRotate();
						}
					}
				}
			}else if(holder instanceof ItemViewHolder_yjjs){
				final DiaryInfo tempModel=diaryInfoVec_end_show.get(position).diaryInfo;
				if(sorttype==0){
					// Only rows flagged isTag show the league header with its country flag. Other
					// rows hide it, because the holder may be recycled from a header row.
					if(tempModel.isTag==true){
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_leagueName.setText(tempModel.leaguesInfo.name);
						String temp_url="http://s.flags.example/country/m/"+tempModel.leaguesInfo.country_id+".png";
						Picasso.with(context).load(temp_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_yjjs) holder).img_country);
					}else{
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.GONE);
					}
				}else if(sorttype==1){
					if(tempModel.isTag==true){
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_leagueName.setText(tempModel.leaguesInfo.name);
						String temp_url="http://s.flags.example/country/m/"+tempModel.leaguesInfo.country_id+".png";
						Picasso.with(context).load(temp_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_yjjs) holder).img_country);
					}else{
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.GONE);
					}
				}

				((ItemViewHolder_yjjs) holder).layout_leagueName.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent=new Intent();
						intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", tempModel.leaguesInfo.name);
						intent.putExtra("league_id", tempModel.leaguesInfo.id);
						startActivity(intent);
					}
				});

				((ItemViewHolder_yjjs) holder).layout_sub.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent_start=new Intent();
						intent_start.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
						intent_start.putExtra("raceid", tempModel.id);
						intent_start.putExtra("leagueName", tempModel.leaguesInfo.name);
						startActivity(intent_start);
					}
				});

				// Comment counts above 9999 are capped as "9999+".
				if(tempModel.rcn>9999){
					((ItemViewHolder_yjjs) holder).tv_comment_count.setText("9999+");
				}else{
					((ItemViewHolder_yjjs) holder).tv_comment_count.setText(""+tempModel.rcn);
				}

				((ItemViewHolder_yjjs) holder).tv_jingcai_type.setVisibility(View.GONE);
				// Any exception in this block, such as a null race_end or a race_time shorter than
				// 16 characters, silently skips the remaining text and star updates for this row.
				try {
					((ItemViewHolder_yjjs) holder).tv_status.setText(tempModel.status);
					((ItemViewHolder_yjjs) holder).tv_hg.setText(""+tempModel.race_end.host_goal);
					((ItemViewHolder_yjjs) holder).tv_gg.setText(""+tempModel.race_end.guest_goal);
					((ItemViewHolder_yjjs) holder).tv_hc.setText(""+tempModel.race_end.host_corner);
					((ItemViewHolder_yjjs) holder).tv_gc.setText(""+tempModel.race_end.guest_corner);
					((ItemViewHolder_yjjs) holder).tv_hn.setText(tempModel.hostTeam.name);
					((ItemViewHolder_yjjs) holder).tv_gn.setText(tempModel.guestTeam.name);
					// The host name width shrinks by the rank label width plus 2dp when both ranks
					// exist, and by 11dp for each card badge. For example, 406 - (60 + 6) - 33 =
					// 307 with a 60px rank, a 6px gap and one 33px badge. getMeasuredWidth is 0
					// until the label has been measured.
					int temp_width=this.tempWidth;
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						temp_width=temp_width-((ItemViewHolder_yjjs) holder).tv_hp.getMeasuredWidth()-MarketUtils.dip2px(mContext, 2);
					}
					if(tempModel.race_end.host_yellowcard>0){
						temp_width=temp_width-MarketUtils.dip2px(mContext, 11);
					}
					if(tempModel.race_end.host_redcard>0){
						temp_width=temp_width-MarketUtils.dip2px(mContext, 11);
					}
					((ItemViewHolder_yjjs) holder).tv_hn.setMaxWidth(temp_width);

					// The guest name uses the same budget, based on the guest rank label and the
					// guest cards.
					int temp_width_2=this.tempWidth;
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						temp_width_2=temp_width_2-((ItemViewHolder_yjjs) holder).tv_gp.getMeasuredWidth()-MarketUtils.dip2px(mContext, 2);
					}
					if(tempModel.race_end.guest_yellowcard>0){
						temp_width_2=temp_width_2-MarketUtils.dip2px(mContext, 11);
					}
					if(tempModel.race_end.guest_redcard>0){
						temp_width_2=temp_width_2-MarketUtils.dip2px(mContext, 11);
					}
					((ItemViewHolder_yjjs) holder).tv_gn.setMaxWidth(temp_width_2);

					//排名
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						((ItemViewHolder_yjjs) holder).tv_hp.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gp.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hp.setText("["+tempModel.host_pm+"]");
						((ItemViewHolder_yjjs) holder).tv_gp.setText("["+tempModel.guest_pm+"]");
					}else{
						((ItemViewHolder_yjjs) holder).tv_hp.setVisibility(View.GONE);
						((ItemViewHolder_yjjs) holder).tv_gp.setVisibility(View.GONE);
					}
					//黄牌
					if(tempModel.race_end.host_yellowcard>0){
						((ItemViewHolder_yjjs) holder).tv_hy.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hy.setText(""+tempModel.race_end.host_yellowcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_hy.setVisibility(View.GONE);
					}
					if(tempModel.race_end.host_redcard>0){
						((ItemViewHolder_yjjs) holder).tv_hr.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hr.setText(""+tempModel.race_end.host_redcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_hr.setVisibility(View.GONE);
					}
					//黄牌
					if(tempModel.race_end.guest_yellowcard>0){
						((ItemViewHolder_yjjs) holder).tv_gy.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gy.setText(""+tempModel.race_end.guest_yellowcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_gy.setVisibility(View.GONE);
					}
					if(tempModel.race_end.guest_redcard>0){
						((ItemViewHolder_yjjs) holder).tv_gr.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gr.setText(""+tempModel.race_end.guest_redcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_gr.setVisibility(View.GONE);
					}


					((ItemViewHolder_yjjs) holder).tv_time.setText(tempModel.race_time.substring(0, 16));
					((ItemViewHolder_yjjs) holder).tv_chupan.setText(chu+"\uff1a "+MarketUtils.JiSuanPankou_1(tempModel.rangfen_handicap)+"/"+MarketUtils.JiSuanPankou(tempModel.daxiao_handicap)+"/"+MarketUtils.JiSuanPankou(tempModel.corner_handicap));



					// The star icon is filled only when is_faved is 1.
					if(tempModel.is_faved==1){
						((ItemViewHolder_yjjs) holder).img_stat.setImageResource(R.drawable.star_activity);
					}else{
						((ItemViewHolder_yjjs) holder).img_stat.setImageResource(R.drawable.star_normal);
					}
				} catch (Exception e) {
				}


				((ItemViewHolder_yjjs) holder).layout_stat.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null or empty token means no session, so the tap opens login instead
						// of changing the favourite.
						if(token==null || token.equals("")){
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else{
							// Only 0 and 1 are acted on; any other is_faved value ignores the tap.
							if(tempModel.is_faved==0){
								Fav(tempModel.id);
							}else if(tempModel.is_faved==1){
								UnFav(tempModel.id);
							}
						}
					}
				});

				((ItemViewHolder_yjjs) holder).layout_shijianzhou.removeAllViewsInLayout();
				// Timeline views are cached per race id and reused across bindings. A view can
				// have only one parent, so it is detached from the container that held it before
				// being added here, or addView would throw.
				if(yjjsHashMap.containsKey(tempModel.id)){
					View temp_v=yjjsHashMap.get(tempModel.id);
					ViewGroup parent = (ViewGroup) temp_v.getParent();
					if (parent != null) {
						parent.removeAllViews();
					}
					((ItemViewHolder_yjjs) holder).layout_shijianzhou.addView(temp_v);
				}else{
					// A race id seen for the first time builds its timeline once and caches it.
					RelativeLayout temp_layout_1=MarketUtils.DrawTimeBase_2(context, tempModel.eventsgraphInfo,ScreenWidth);
					((ItemViewHolder_yjjs) holder).layout_shijianzhou.addView(temp_layout_1);
					yjjsHashMap.put(tempModel.id, temp_layout_1);
				}

			}else if(holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad){
				DiaryInfo_Total pictureInfo_t=diaryInfoVec_end_show.get(position);
				PictureInfo pictureInfo=pictureInfo_t.pictureInfo;
				String pic=pictureInfo.pic;
				String yijieshu_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;

				// The ad image is hidden when there is no picture or the user has is_vip above 0.
				if(pic.equals("") || sp.getInt("is_vip", 0)>0){
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
				}else{
					// a recycled holder may have been hidden by an earlier binding
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.VISIBLE);
					Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad);
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// An empty target url makes the ad image a no-op on tap.
							if(!yijieshu_url.equals("")){
								MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, yijieshu_url, ad_title);
							}
						}
					});
				}
			}
		}

		@Override
		public int GetItemCount() {
			return diaryInfoVec_end_show.size();
		}
	}

	/**
	 * The thread starts itself in the constructor. mLooper and mHandler are set later on the
	 * worker thread, so executeTask called right away can find them null.
	 */
	public class WorkerThread extends  Thread{
		private Handler mHandler;
		private Looper mLooper;

		public WorkerThread() {
			start();
		}

		@Override
		public void run() {
			Looper.prepare();

			mLooper = Looper.myLooper();
			mHandler = new Handler(mLooper){
				@Override
				public void handleMessage(Message msg) {
					// Each message replays every entry of pushdataVec to the main handler, spaced
					// 6 seconds apart. Messages arriving meanwhile wait until the whole pass ends.
					for(int i=0;i<pushdataVec.size();i++){
						PushMsgInfo pushMsgInfo=pushdataVec.get(i);
						Message message= Message.obtain();
						message.obj=pushMsgInfo;
						mMainHandler.sendMessage(message);

						try {
							Thread.sleep(6000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			Looper.loop();
		}

		public void exit() {
			if (mLooper != null) {
				// quit() discards pending messages but lets a pass already in progress run to
				// completion.
				mLooper.quit();
				mLooper = null;
			}
		}

		public void executeTask(String task) {
			if (mLooper != null && mHandler != null) {
				Message msg=Message.obtain();
				msg.obj="";
				mHandler.sendMessage(msg);
			} else {
				Message msg=Message.obtain();
				msg.obj="Sorry man, it is out of service";
				mMainHandler.sendMessage(msg);
				return;
			}
		}
	}

    /**
     * Adapter for the list_shoucangjia rows. It binds by holder type: the footer, the yjjs, jjks
     * and zzjx match rows, and ad rows. Any other holder type is left unbound.
     */
    public class MyFavAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_Main_1.this;
        /**
         * Field initializers run when the adapter is constructed, so ScreenWidth and mContext must
         * already be set by then. If ScreenWidth is still 0, the base width is just minus
         * dip2px(5). Example: ScreenWidth 1080 gives 1080 * 0.39 = 421.2, and if dip2px(5) returns
         * 15, the int cast yields 406.
         */
        private int tempWidth = (int) (ScreenWidth * 0.39 - MarketUtils.dip2px(mContext, 5));
        /**
         * Wider base used by ItemViewHolder_jjks rows, which carry no card badges. Example:
         * ScreenWidth 1080 gives 540, and if dip2px(10) returns 30, the result is 510.
         */
        private int tempWidth_1 = (int) (ScreenWidth * 0.5 - MarketUtils.dip2px(mContext, 10));

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

            // When the footer row is bound, loading is marked complete and the footer shows the
            // see-more tip text. No list entry is read for this row.
            if (viewHolder instanceof FooterViewHolder) { //加载更多到底部
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                String footerText = context.getResources().getString(R.string.user_faved_list_see_more_tips);
                list_shoucangjia.completeAllLoad(footerText);
            } else if (viewHolder instanceof ItemViewHolder_yjjs) {
                // Adapter position i indexes diaryInfoVec_shoucang_show directly. Item positions
                // must line up with the vector, and the footer row must never reach this lookup.
                final DiaryInfo tempModel_yjjs = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    // The league header appears only on rows whose isTag is true. Both sorttype
                    // branches do the same work. For any other sorttype, the header's visibility
                    // is not set here and stays as the recycled holder left it.
                    if (tempModel_yjjs.isTag == false) {
                        ((ItemViewHolder_yjjs) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;
                        tempViewHolder_yjjs.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_yjjs.tv_leagueName.setText(tempModel_yjjs.leaguesInfo.name);
                        // The flag image URL is built from the league's country_id, and the
                        // placeholder is shown while Picasso loads it.
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_yjjs.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_yjjs.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_yjjs.isTag == false) {
                        ((ItemViewHolder_yjjs) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;
                        tempViewHolder_yjjs.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_yjjs.tv_leagueName.setText(tempModel_yjjs.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_yjjs.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_yjjs.img_country);
                    }
                }

                final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;

                // lianshai
                tempViewHolder_yjjs.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        // Opens the league page with the league's name and id. The layout_sub tap
                        // below opens the race page keyed by race id.
                        tempIntent.putExtra("league_name", tempModel_yjjs.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_yjjs.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_yjjs.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_yjjs.id);
                        tempIntent.putExtra("leagueName", tempModel_yjjs.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment
                if (tempModel_yjjs.rcn > 9999) {
                    // Counts above 9999 are capped, so 12000 shows "9999+" while 9999 still shows
                    // in full.
                    tempViewHolder_yjjs.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_yjjs.tv_comment_count.setText("" + tempModel_yjjs.rcn);
                }

                // tv_type
                tempViewHolder_yjjs.tv_jingcai_type.setVisibility(View.GONE);

                // status
                tempViewHolder_yjjs.tv_status.setText(tempModel_yjjs.status);

                // tv_hg, tv_gg
                tempViewHolder_yjjs.tv_hg.setText("" + tempModel_yjjs.race_end.host_goal);
                tempViewHolder_yjjs.tv_gg.setText("" + tempModel_yjjs.race_end.guest_goal);

                // tv_hc, tv_gc
                tempViewHolder_yjjs.tv_hc.setText("" + tempModel_yjjs.race_end.host_corner);
                tempViewHolder_yjjs.tv_gc.setText("" + tempModel_yjjs.race_end.guest_corner);

                tempViewHolder_yjjs.tv_hn.setText(tempModel_yjjs.hostTeam.name);
                tempViewHolder_yjjs.tv_gn.setText(tempModel_yjjs.guestTeam.name);


                // Team name max width starts from the base and gives up room for what sits beside
                // the name. That is the rank label plus 2dp when both ranks are positive, and 11dp
                // for each yellow and red card badge. Example: base 406, tv_hp measured at 60,
                // with dip2px giving 6 for 2dp and 33 for 11dp. A host with both cards gets 406 -
                // 66 - 33 - 33 = 274.
                int hn = tempWidth;
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    // getMeasuredWidth returns the size from the last layout pass, taken before
                    // the rank text is set below. So it reflects what this holder last displayed,
                    // or 0 if the holder has never been measured.
                    hn -= tempViewHolder_yjjs.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_yjjs.race_end.host_yellowcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_yjjs.race_end.host_redcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_yjjs.tv_hn.setMaxWidth(hn);

                // Guest side mirrors the host computation, using tv_gp and the guest card counts.
                int gn = tempWidth;
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    gn -= tempViewHolder_yjjs.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_yjjs.race_end.guest_yellowcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_yjjs.race_end.guest_redcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_yjjs.tv_gn.setMaxWidth(gn);

                //tempViewHolder_yjjs.tv_hp,tv_gp
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    // Rank labels use the same both-ranks-positive test as the width reduction
                    // above. Room is reserved only when the labels are visible.
                    tempViewHolder_yjjs.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hp.setText("[" + tempModel_yjjs.host_pm + "]");
                    tempViewHolder_yjjs.tv_gp.setText("[" + tempModel_yjjs.guest_pm + "]");
                } else {
                    tempViewHolder_yjjs.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_yjjs.tv_gp.setVisibility(View.GONE);
                }

                // tv_hy,tv_gy
                if (tempModel_yjjs.race_end.host_yellowcard > 0) {
                    // Each card badge shows only for a positive count, matching the 11dp taken
                    // from the name width above.
                    tempViewHolder_yjjs.tv_hy.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hy.setText("" + tempModel_yjjs.race_end.host_yellowcard);
                } else {
                    tempViewHolder_yjjs.tv_hy.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.host_redcard > 0) {
                    tempViewHolder_yjjs.tv_hr.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hr.setText("" + tempModel_yjjs.race_end.host_redcard);
                } else {
                    tempViewHolder_yjjs.tv_hr.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.guest_yellowcard > 0) {
                    tempViewHolder_yjjs.tv_gy.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gy.setText("" + tempModel_yjjs.race_end.guest_yellowcard);
                } else {
                    tempViewHolder_yjjs.tv_gy.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.guest_redcard > 0) {
                    tempViewHolder_yjjs.tv_gr.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gr.setText("" + tempModel_yjjs.race_end.guest_redcard);
                } else {
                    tempViewHolder_yjjs.tv_gr.setVisibility(View.GONE);
                }


                // Keeps the first 16 characters of race_time. A null race_time, or one shorter
                // than 16 characters, throws here.
                tempViewHolder_yjjs.tv_time.setText(tempModel_yjjs.race_time.substring(0, 16));


                // Handicap line format: chu, a full-width colon, then three handicaps joined by
                // "/". The zzjx row uses the same format with a space after the colon.
                tempViewHolder_yjjs.tv_chupan.setText(chu + "："
                        + MarketUtils.JiSuanPankou_1(tempModel_yjjs.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_yjjs.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_yjjs.corner_handicap));


                // This row type picks the star from is_faved alone. Unlike the other two row
                // types, it ignores focus and the login token.
                if (tempModel_yjjs.is_faved == 1) {
                    tempViewHolder_yjjs.img_stat.setImageResource(R.drawable.star_activity);
                } else {
                    tempViewHolder_yjjs.img_stat.setImageResource(R.drawable.star_normal);
                }

                tempViewHolder_yjjs.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // is_faved is read from the model when tapped, not when bound, so any
                        // later change to the model decides between Fav and UnFav. Values other
                        // than 0 and 1 do nothing.
                        if (tempModel_yjjs.is_faved == 0) {
                            Fav(tempModel_yjjs.id);
                        } else if (tempModel_yjjs.is_faved == 1) {
                            UnFav(tempModel_yjjs.id);
                        }
                    }
                });

                // time_shequ 时间轴
                tempViewHolder_yjjs.layout_shijianzhou.removeAllViewsInLayout();
                // Timeline views are cached per race id so each is drawn only once. A View can
                // have only one parent, and addView throws IllegalStateException if the cached
                // view is still attached to another recycled holder's container, so that old
                // parent is emptied first. This removes every child of that parent, not only the
                // cached view.
                if (shoucangHashMap.containsKey(tempModel_yjjs.id)) {
                    View tempView = shoucangHashMap.get(tempModel_yjjs.id);
                    ViewGroup tempParent = (ViewGroup) tempView.getParent();
                    if (tempParent != null) {
                        tempParent.removeAllViews();
                    }
                    tempViewHolder_yjjs.layout_shijianzhou.addView(tempView);
                } else {
                    RelativeLayout tempLayout = MarketUtils.DrawTimeBase_2(context, tempModel_yjjs.eventsgraphInfo,
                            ScreenWidth);
                    tempViewHolder_yjjs.layout_shijianzhou.addView(tempLayout);

                    shoucangHashMap.put(tempModel_yjjs.id, tempLayout);
                }
            } else if (viewHolder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) {
                final DiaryInfo tempModel_jjks = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    if (tempModel_jjks.isTag == false) {
                        ((com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;
                        tempViewHolder_jjks.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_jjks.tv_leagueName.setText(tempModel_jjks.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_jjks.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_jjks.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_jjks.isTag == false) {
                        ((com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;
                        tempViewHolder_jjks.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_jjks.tv_leagueName.setText(tempModel_jjks.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_jjks.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_jjks.img_country);
                    }
                }

                final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;

                // lianshai
                tempViewHolder_jjks.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        tempIntent.putExtra("league_name", tempModel_jjks.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_jjks.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_jjks.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_jjks.id);
                        tempIntent.putExtra("leagueName", tempModel_jjks.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment_count
                if (tempModel_jjks.rcn > 9999) {
                    tempViewHolder_jjks.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_jjks.tv_comment_count.setText("" + tempModel_jjks.rcn);
                }

                // img_fenxi
                if (tempModel_jjks.have_enough_history == 0) {
                    // The analysis icon is hidden only when have_enough_history is exactly 0. Any
                    // other value shows it.
                    tempViewHolder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    tempViewHolder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }

                // tv_type
                tempViewHolder_jjks.tv_jingcai_type.setVisibility(View.GONE);

                tempViewHolder_jjks.tv_hn.setText(tempModel_jjks.hostTeam.name);
                tempViewHolder_jjks.tv_gn.setText(tempModel_jjks.guestTeam.name);

                tempViewHolder_jjks.tv_gn.setTag(tempModel_jjks.leaguesInfo.name);

                // This holder type subtracts only the rank label from tempWidth_1, since it shows
                // no card badges.
                int hn = tempWidth_1;
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    hn -= tempViewHolder_jjks.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                tempViewHolder_jjks.tv_hn.setMaxWidth(hn);

                int gn = tempWidth_1;
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    gn -= tempViewHolder_jjks.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                tempViewHolder_jjks.tv_gn.setMaxWidth(gn);

                tempViewHolder_jjks.tv_hn.setTag(tempModel_jjks.id);

                // tv_hp,tv_gp
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    tempViewHolder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_jjks.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_jjks.tv_hp.setText("[" + tempModel_jjks.host_pm + "]");
                    tempViewHolder_jjks.tv_gp.setText("[" + tempModel_jjks.guest_pm + "]");
                } else {
                    tempViewHolder_jjks.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_jjks.tv_gp.setVisibility(View.GONE);
                }

                // img_live_video
                if (tempModel_jjks.live == 0) {
                    // A live value of 0 hides the video icon. Any other value shows it.
                    tempViewHolder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    tempViewHolder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                tempViewHolder_jjks.tv_chupan.setText(chu + "："
                        + MarketUtils.JiSuanPankou_1(tempModel_jjks.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_jjks.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_jjks.corner_handicap));
                tempViewHolder_jjks.tv_time.setText(tempModel_jjks.race_time.substring(0, 16));


                // Star icon rules. Without a token, the plain star is always shown. With a token,
                // focus 1 to 5 picks a numbered small star: active when is_faved is 1, normal when
                // it is 0. Focus 0 uses the plain active or normal star. Any other combination
                // sets no image, so the recycled holder keeps its previous one.
                if (token == null || token.equals("")) {
                    tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                } else {
                    if (tempModel_jjks.focus > 0 && tempModel_jjks.is_faved == 1) {
                        if (tempModel_jjks.focus == 1) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel_jjks.focus == 2) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel_jjks.focus == 3) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel_jjks.focus == 4) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel_jjks.focus == 5) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }
                    } else if (tempModel_jjks.focus > 0 && tempModel_jjks.is_faved == 0) {
                        if (tempModel_jjks.focus == 1) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel_jjks.focus == 2) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel_jjks.focus == 3) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel_jjks.focus == 4) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel_jjks.focus == 5) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }
                    } else if (tempModel_jjks.focus == 0 && tempModel_jjks.is_faved == 1) {
                        tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_activity);
                    } else if (tempModel_jjks.focus == 0 && tempModel_jjks.is_faved == 0) {
                        tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                    }
                }


                tempViewHolder_jjks.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Without a token, the tap opens the login screen with from set to
                        // "Activity_Main" instead of changing the favourite state.
                        if (token == null || token.equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_Main");
                            startActivity(intent);
                        } else {
                            if (tempModel_jjks.is_faved == 0) {
                                Fav(tempModel_jjks.id);
                            } else if (tempModel_jjks.is_faved == 1) {
                                UnFav(tempModel_jjks.id);
                            }
                        }
                    }
                });
            } else if (viewHolder instanceof ItemViewHolder_zzjx) {
                final DiaryInfo tempModel_zzjx = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    if (tempModel_zzjx.isTag == false) {
                        ((ItemViewHolder_zzjx) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;
                        tempViewHolder_zzjx.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_zzjx.tv_leagueName.setText(tempModel_zzjx.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_zzjx.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_zzjx.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_zzjx.isTag == false) {
                        ((ItemViewHolder_zzjx) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;
                        tempViewHolder_zzjx.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_zzjx.tv_leagueName.setText(tempModel_zzjx.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_zzjx.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_zzjx.img_country);
                    }
                }

                final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;

                // lianshai
                tempViewHolder_zzjx.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        tempIntent.putExtra("league_name", tempModel_zzjx.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_zzjx.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_zzjx.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_zzjx.id);
                        tempIntent.putExtra("leagueName", tempModel_zzjx.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment_count
                if (tempModel_zzjx.rcn > 9999) {
                    tempViewHolder_zzjx.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_zzjx.tv_comment_count.setText("" + tempModel_zzjx.rcn);
                }

                // img_fenxi
                if (tempModel_zzjx.have_enough_history == 0) {
                    tempViewHolder_zzjx.img_fenxi.setVisibility(View.GONE);
                } else {
                    tempViewHolder_zzjx.img_fenxi.setVisibility(View.VISIBLE);
                }

                // tv_time,tv_status
                if (tempModel_zzjx.status.equals(ban)) {
                    // A status equal to ban is shown unchanged. Any other status gets an
                    // apostrophe appended, so "67" becomes "67'". A null status throws at the
                    // equals call.
                    tempViewHolder_zzjx.tv_time.setText(tempModel_zzjx.status);
                } else {
                    tempViewHolder_zzjx.tv_time.setText(tempModel_zzjx.status + "'");
                }

                // tv_type
                tempViewHolder_zzjx.tv_jingcai_type.setVisibility(View.GONE);
                tempViewHolder_zzjx.tv_hn.setText(tempModel_zzjx.hostTeam.name);
                tempViewHolder_zzjx.tv_gn.setText(tempModel_zzjx.guestTeam.name);

                int hn = tempWidth;
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    hn -= tempViewHolder_zzjx.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                // This row type reads cards, goals and corners from race_data, where the yjjs row
                // reads them from race_end.
                if (tempModel_zzjx.race_data.host_yellowcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_zzjx.race_data.host_redcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_zzjx.tv_hn.setMaxWidth(hn);

                int gn = tempWidth;
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    gn -= tempViewHolder_zzjx.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_zzjx.race_data.guest_yellowcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_zzjx.race_data.guest_redcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_zzjx.tv_gn.setMaxWidth(gn);

                //tempViewHolder_zzjx.tv_hp,tv_gp
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    tempViewHolder_zzjx.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hp.setText("[" + tempModel_zzjx.host_pm + "]");
                    tempViewHolder_zzjx.tv_gp.setText("[" + tempModel_zzjx.guest_pm + "]");
                } else {
                    tempViewHolder_zzjx.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_zzjx.tv_gp.setVisibility(View.GONE);
                }

                // img_live_video
                if (tempModel_zzjx.live == 0) {
                    tempViewHolder_zzjx.img_live_video.setVisibility(View.GONE);
                } else {
                    tempViewHolder_zzjx.img_live_video.setVisibility(View.VISIBLE);
                }

                // tv_hg, tv_gg
                tempViewHolder_zzjx.tv_hg.setText("" + tempModel_zzjx.race_data.host_goal);
                tempViewHolder_zzjx.tv_gg.setText("" + tempModel_zzjx.race_data.guest_goal);

                // tv_hc, tv_gc
                tempViewHolder_zzjx.tv_hc.setText("" + tempModel_zzjx.race_data.host_corner);
                tempViewHolder_zzjx.tv_gc.setText("" + tempModel_zzjx.race_data.guest_corner);

                // tv_hr,tv_gr,tv_hy,tv_gy
                if (tempModel_zzjx.race_data.host_redcard > 0) {
                    tempViewHolder_zzjx.tv_hr.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hr.setText("" + tempModel_zzjx.race_data.host_redcard);
                } else {
                    tempViewHolder_zzjx.tv_hr.setVisibility(View.GONE);
                }
                if (tempModel_zzjx.race_data.host_yellowcard > 0) {
                    tempViewHolder_zzjx.tv_hy.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hy.setText("" + tempModel_zzjx.race_data.host_yellowcard);
                } else {
                    tempViewHolder_zzjx.tv_hy.setVisibility(View.GONE);
                }

                if (tempModel_zzjx.race_data.guest_redcard > 0) {
                    tempViewHolder_zzjx.tv_gr.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gr.setText("" + tempModel_zzjx.race_data.guest_redcard);
                } else {
                    tempViewHolder_zzjx.tv_gr.setVisibility(View.GONE);
                }
                if (tempModel_zzjx.race_data.guest_yellowcard > 0) {
                    tempViewHolder_zzjx.tv_gy.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gy.setText("" + tempModel_zzjx.race_data.guest_yellowcard);
                } else {
                    tempViewHolder_zzjx.tv_gy.setVisibility(View.GONE);
                }

                tempViewHolder_zzjx.tv_chupan.setText(chu + "： "
                        + MarketUtils.JiSuanPankou_1(tempModel_zzjx.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_zzjx.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_zzjx.corner_handicap));


                // In this row tv_time carries the status, so the race time goes into tv_live,
                // drawn in gray_1.
                tempViewHolder_zzjx.tv_live.setText(tempModel_zzjx.race_time.substring(0, 16));

                tempViewHolder_zzjx.tv_live.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.gray_1));


                if (token == null || token.equals("")) {
                    tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                } else {
                    if (tempModel_zzjx.focus > 0 && tempModel_zzjx.is_faved == 1) {
                        if (tempModel_zzjx.focus == 1) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel_zzjx.focus == 2) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel_zzjx.focus == 3) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel_zzjx.focus == 4) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel_zzjx.focus == 5) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }
                    } else if (tempModel_zzjx.focus > 0 && tempModel_zzjx.is_faved == 0) {
                        if (tempModel_zzjx.focus == 1) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel_zzjx.focus == 2) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel_zzjx.focus == 3) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel_zzjx.focus == 4) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel_zzjx.focus == 5) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }
                    } else if (tempModel_zzjx.focus == 0 && tempModel_zzjx.is_faved == 1) {
                        tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_activity);
                    } else if (tempModel_zzjx.focus == 0 && tempModel_zzjx.is_faved == 0) {
                        tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                    }
                }

                tempViewHolder_zzjx.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Unlike the jjks row, this tap calls Fav or UnFav without checking for a
                        // token.
                        if (tempModel_zzjx.is_faved == 0) {
                            Fav(tempModel_zzjx.id);
                        } else if (tempModel_zzjx.is_faved == 1) {
                            UnFav(tempModel_zzjx.id);
                        }
                    }
                });


                // time_shequ 时间轴
                tempViewHolder_zzjx.layout_shijianzhou.removeAllViewsInLayout();
                // Same cached timeline reuse as in the yjjs row: detach the cached view from its
                // old parent before adding it, or build and cache a new one.
                if (shoucangHashMap.containsKey(tempModel_zzjx.id)) {
                    View tempView = shoucangHashMap.get(tempModel_zzjx.id);
                    ViewGroup tempParent = (ViewGroup) tempView.getParent();
                    if (tempParent != null) {
                        tempParent.removeAllViews();
                    }
                    tempViewHolder_zzjx.layout_shijianzhou.addView(tempView);
                } else {
                    RelativeLayout tempLayout = MarketUtils.DrawTimeBase_2(context, tempModel_zzjx.eventsgraphInfo,
                            ScreenWidth);
                    tempViewHolder_zzjx.layout_shijianzhou.addView(tempLayout);

                    shoucangHashMap.put(tempModel_zzjx.id, tempLayout);
                }
            } else if (viewHolder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read pictureInfo, not diaryInfo, from the same list entry.
                PictureInfo pictureInfo = diaryInfoVec_shoucang_show.get(i).pictureInfo;
                String pic = pictureInfo.pic;
                final String shoucangjia_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;

                // The ad shows only when pic is non-empty and the is_vip preference is 0 or less.
                // A missing preference counts as 0. Otherwise the image view is hidden. A null pic
                // throws here.
                if (pic.equals("") == false && sp.getInt("is_vip", 0) <= 0) {
                    Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad);
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap with an empty url does nothing. Otherwise open_in_app and the
                            // title are passed to OpenAdByType with the url.
                            if (!shoucangjia_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, shoucangjia_url, ad_title);
                            }
                        }
                    });
                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int GetItemCount() {
            return diaryInfoVec_shoucang_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer slot. It returns -1 (an empty placeholder) when not
            // full screen, or 1 (the refresh footer) when full screen.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return -1;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return 1;
            } else {
                DiaryInfo_Total diaryInfo_total = diaryInfoVec_shoucang_show.get(position);
                int viewType;
                // type and status are both called with equals, so neither may be null.
                if (diaryInfo_total.type.equals("score")) {
                    DiaryInfo diaryInfo = diaryInfo_total.diaryInfo;

                    if (diaryInfo.status.equals(quan)) {
                        viewType = 10;
                    } else if (diaryInfo.status.equals(wei)) {
                        viewType = 11;
                    } else {
                        viewType = 12;
                    }
                } else if (diaryInfo_total.type.equals("picture")) {
                    //广告
                    viewType = 13;
                } else {
                    // Any type other than "score" or "picture" reuses view type 10.
                    viewType = 10;
                }
                return viewType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // The view is inflated without a parent, so the XML root's layout params are not
                // applied. The next line sets full width and wrap-content height instead.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The new footer holder is stored in footerHolder, replacing any earlier one.
                footerHolder = new SwipeRecyclerViewAdapter.FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == -1) {
                return new SwipeRecyclerViewAdapter.NullViewHolder(new TextView(parent.getContext()));
            } else if (viewType == 10) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_yjjs(view);
            } else if (viewType == 11) {
                //即将开赛
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(view);
            } else if (viewType == 12) {
                //正在进行
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_zzjx(view);
            } else if (viewType == 13) {
                //广告
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_ad(view);
            } else {
                // A view type not produced by getItemViewType yields null.
                return null;
            }
        }
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;
        protected static final int TYPE_ITEM_4 = 13;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
    }

    /**
     * Plain list adapter for league rows with optional section tags.
     */
    public class SaiShiShuJuAdapter extends BaseAdapter {
        private Vector vector;
        private LayoutInflater _mInflater;
        private myHolder holder = new myHolder();

        public SaiShiShuJuAdapter(Vector v) {
            this.vector = v;
            _mInflater = LayoutInflater.from(Activity_Main_1.this);
        }

        @Override
        public int getCount() {
            return vector.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the list element; callers read elements from the vector.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused; the holder in the tag avoids repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = _mInflater.inflate(R.layout.item_saishi, null);
                holder = new myHolder();
                holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (myHolder) convertView.getTag();
            }
            // Every element in the vector must be a LeaguesInfo, or this cast throws.
            LeaguesInfo model = (LeaguesInfo) vector.get(position);
            // isTag 1 marks the first row of a group, which shows the group's initial above the
            // name.
            if (model.isTag == 1) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(model.initial);
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            holder.tv_name.setText(model.name);

            return convertView;
        }

        public class myHolder {
            public TextView tv_tag;
            public TextView tv_name;
        }

    }

    /**
     * Paid recommendations adapter
     */
    public class ShouFeiJingCaiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Type codes returned by getItemViewType and dispatched in onCreateItemViewHolder.
         */
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;

        private Context context = Activity_Main_1.this;

        @Override
        public int GetItemCount() {
            // One slot more than the list size, for the header row at position 0.
            return mingrentang_jingcaiVec_show.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last-position checks run before the position 0 check, so when position 0 is also
            // the last position it gets the footer or the empty view instead of the header.
            if (!isFullScreen && position + 1 == getItemCount()) {//Non-fullscreen and last
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {//Full screen and last
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_ITEM_1;
            } else {
                return TYPE_ITEM_2;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // The footer stretches to the parent's width because a view inflated with a null
            // parent gets no layout params.
            if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.refresh_footer, null);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(footerView);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // A bare TextView fills the last slot when not in full-screen mode, so it shows
                // nothing.
                View nullView = new TextView(parent.getContext());
                return new NullViewHolder(nullView);
            } else if (viewType == TYPE_ITEM_1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_shoufeijingcai_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_tx(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_shoufeijingcai_2, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jc(view);
            }
        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder,
                                         int position) {
            // The footer's refresh indicator is kept hidden in this list.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);

            } else if (holder instanceof ItemViewHolder_tx) {
                ItemViewHolder_tx h = (ItemViewHolder_tx) holder;
                h.gridview_mingren.setVisibility(View.GONE);

                // The "no recommendations" notice shows only when the list is empty.
                if (mingrentang_jingcaiVec_show.size() <= 0) {
                    h.layout_nojingcai.setVisibility(View.VISIBLE);
                } else {
                    h.layout_nojingcai.setVisibility(View.GONE);
                }

                h.layout_yijieshu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_ShouFeiJingCaiHistory.class);
                        startActivity(intent);

                    }
                });

            } else if (holder instanceof ItemViewHolder_jc) {
                // Position 0 is the header row, so list elements start at position 1; position 1
                // shows element 0.
                final JingCaiInfo model = mingrentang_jingcaiVec_show.get(position - 1);

                // Only tagged rows show the match banner; the race line keeps raceTime up to the
                // minute, so raceTime needs at least 16 characters.
                if (model.isTag) {
                    ((ItemViewHolder_jc) holder).layout_tag.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jc) holder).tv_tag.setText(model.hostName + " v "
                            + model.guestName + " - "
                            + model.raceTime.subSequence(0, 16));
                    // The flag image is picked by country_id; the placeholder shows until it loads
                    // or if it fails.
                    String c_url = "http://static.sportsdata.example/country/m/" + model.country_id + ".png";
                    Picasso.with(context).load(c_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_jc) holder).img_country);

                    ((ItemViewHolder_jc) holder).layout_tag
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", model.race_id);
                                    intent.putExtra("leagueName", model.leagueName);
                                    startActivity(intent);
                                }
                            });

                } else {
                    ((ItemViewHolder_jc) holder).layout_tag.setVisibility(View.GONE);
                }

                // User photos are cropped to a circle; the default head shows until the photo
                // loads.
                RequestCreator c_info = Picasso
                        .with(context)
                        .load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform());
                c_info.into(((ItemViewHolder_jc) holder).img_userhead);

                ((ItemViewHolder_jc) holder).img_uservip.setVisibility(View.GONE);
                ((ItemViewHolder_jc) holder).tv_username.setText(model.username);
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy/MM/dd HH:mm:ss");//Set the date format
                String date = df.format(new Date());// current system time
                String today = date.substring(0, 10);

                // add_time must have at least 16 characters. Characters 0-9 are the date and 11-15
                // the hour and minute. The comparison only matches when add_time uses the same
                // slash pattern as df. Same day shows the time; any other day shows month/day
                // (characters 5-9).
                String add_time = model.add_time.substring(0, 10);
                if (today.equals(add_time)) {
                    ((ItemViewHolder_jc) holder).tv_time.setText(model.add_time.substring(11,
                            16));
                } else {
                    ((ItemViewHolder_jc) holder).tv_time
                            .setText(model.add_time.substring(5, 10));
                }
                // Full-time and half-time markets share icons but use separate labels.
                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.rangfen));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.daxiao));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.corner));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.win_lose));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_corner));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder_jc) holder).tv_point.setText(model.yazhu_coin + "");
                ((ItemViewHolder_jc) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((ItemViewHolder_jc) holder).tv_jieguo
                        .setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                ((ItemViewHolder_jc) holder).tv_jieguo.setText(MarketUtils
                        .GetUserBangDan(Activity_Main_1.this, model.bangdan_type,
                                model.bangdan_order));
                // A fee of 0 means a free recommendation, so the charge area is hidden.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder_jc) holder).layout_charge.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jc) holder).layout_charge.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jc) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + "</font>"));

                }
                ((ItemViewHolder_jc) holder).layout_gunqiu.setVisibility(View.GONE);

                // An empty reason hides the analysis icon; reason must be non-null for this check.
                if (model.reason.equals("")) {
                    ((ItemViewHolder_jc) holder).img_fenxi.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jc) holder).img_fenxi.setVisibility(View.VISIBLE);
                }


                boolean isCanView = false;

                // A recommendation is readable when it is free (shoufei_coin 0) or the user
                // already has access (can_view_jingcai 1).
                if (model.shoufei_coin == 0 || model.can_view_jingcai == 1) {
                    isCanView = true;
                } else {
                    isCanView = false;
                }

                if (isCanView) {
                    // The bar is escaped because split takes a regular expression. For two-way
                    // markets index 0 holds the "gt" odds and index 1 the "lt" odds; for example
                    // "1.85|2.05" shows 1.85 for "gt".
                    String[] peilvStrings = model.peilv_all.split("\\|");
                    // Cleared first so that an unmatched pick shows nothing
                    ((ItemViewHolder_jc) holder).tv_neirong.setText("");
                    // Handicap and half handicap use the same pick format; the away side shows the
                    // line through CheckPankou.
                    if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away " + MarketUtils.CheckPankou(model.pankou) + " (" + peilvStrings[1] + ")");
                        }
                    } else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Over " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Under " + model.pankou + " (" + peilvStrings[1] + ")");
                        }
                    } else if (model.type.equals("corner") || model.type.equals("half_corner")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Over " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Under " + model.pankou + " (" + peilvStrings[1] + ")");
                        }

                    } else if (model.type.equals("win_lose")) {
                        // Win/draw/loss uses three odds in order: index 0 home, index 1 draw,
                        // index 2 away, so peilv_all needs all three here.
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home Win" + "(" + peilvStrings[0]
                                    + ")");
                        } else if (model.yazhu.equals("eq")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Draw" + "(" + peilvStrings[1]
                                    + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away Win" + "(" + peilvStrings[2]
                                    + ")");
                        }
                    } else if (model.type.equals("half_win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home Win" + "(" + peilvStrings[0]
                                    + ")");
                        } else if (model.yazhu.equals("eq")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Draw" + "(" + peilvStrings[1]
                                    + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away Win" + "(" + peilvStrings[2]
                                    + ")");
                        }
                    }
                } else {

                    // With is_hide_type 1 the market type is masked too, not just the pick.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder_jc) holder).tv_type.setText("Fee required to view");
                        ((ItemViewHolder_jc) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);

                    }
                    ((ItemViewHolder_jc) holder).tv_neirong.setText("Fee required to view");
                }

                ((ItemViewHolder_jc) holder).layout_shoufei
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A null or empty token sends the user to login first, tagged with
                                // "from" so the login screen knows the caller.
                                if (token == null || token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                    intent.putExtra("from", "Activity_Main");
                                    startActivity(intent);
                                } else {
                                    //Determine if it may be viewed already
                                    if (model.can_view_jingcai == 1) {
                                        //Go directly
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this,
                                                Activity_JingCaiDetail.class);
                                        intent.putExtra("leagueName", model.leagueName);
                                        intent.putExtra("hostName", model.hostName);
                                        intent.putExtra("guestName", model.guestName);
                                        intent.putExtra("racetime", model.raceTime.substring(0, 16));
                                        intent.putExtra("from", "canturn");
                                        Bundle b_jingcaiinfo = new Bundle();
                                        b_jingcaiinfo.putSerializable("jingcaiInfo", model);
                                        intent.putExtras(b_jingcaiinfo);
                                        startActivity(intent);

                                    } else {
                                        // Otherwise the user confirms the price before BuyJingCai
                                        // runs; cancelling only closes the dialog.
                                        Dialog_Model.Builder builder = new Dialog_Model.Builder(
                                                Activity_Main_1.this);

                                        builder.setCannel(true);
                                        builder.setMessage(String.format(context.getResources()
                                                .getString(R.string.recommend_buy_tips), model.shoufei_coin));

                                        builder.setNegativeButton(context.getResources()
                                                .getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();

                                                    }
                                                });
                                        // The dialog closes after BuyJingCai has been called.
                                        builder.setPositiveButton(context.getResources()
                                                        .getString(R.string.done),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        BuyJingCai(model);

                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                }

                            }
                        });

            }

        }

        /**
         * Holds the views of one recommendation row.
         */
        public class ItemViewHolder_jc extends RecyclerView.ViewHolder {

            public RelativeLayout layout_tag;
            public ImageView img_country;
            public TextView tv_tag;
            public RelativeLayout layout_shoufei;
            public ImageView img_type;
            public ImageView img_userhead;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;

            public ImageView img_uservip;
            public LinearLayout layout_charge;
            public LinearLayout layout_gunqiu;
            public TextView tv_point;
            public ImageView img_fenxi;

            public ItemViewHolder_jc(View itemView) {
                super(itemView);

                layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
                img_country = (ImageView) itemView.findViewById(R.id.img_country);
                tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
                layout_shoufei = (RelativeLayout) itemView.findViewById(R.id.layout_shoufei);
                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
                tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
                tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);

                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
                layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);


            }

        }

        /**
         * Holds the views of the header row at position 0.
         */
        public class ItemViewHolder_tx extends RecyclerView.ViewHolder {
            public LinearLayout layout_item;
            public MyGridView gridview_mingren;
            public RelativeLayout layout_yijieshu;
            public LinearLayout layout_nojingcai;

            public ItemViewHolder_tx(View itemView) {
                super(itemView);

                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                gridview_mingren = (MyGridView) itemView.findViewById(R.id.gridview_mingren);
                layout_yijieshu = (RelativeLayout) itemView.findViewById(R.id.layout_yijieshu);
                layout_nojingcai = (LinearLayout) itemView.findViewById(R.id.layout_nojingcai);


            }

        }
    }

    /**
     * Pages are the given banner image views, one per page.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<ImageView> mListViews;

        public MyViewPagerAdapter(List<ImageView> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));

        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inserted at index 0; ViewPager places pages by its own layout, not by
            // child order.
            container.addView(mListViews.get(position), 0);

            mListViews.get(position).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Banner views and zhuantiVec are matched by position, so both lists must hold
                    // the same banners in the same order.
                    BannerInfo model = zhuantiVec.get(position);
                    Intent intent = new Intent();
                    intent.setAction("com.syvetor.soccerbing.operatebanner");
                    Bundle b = new Bundle();
                    b.putSerializable("model", model);
                    intent.putExtras(b);
                    // The click is handled by whatever receiver listens for this action, with the
                    // banner model attached.
                    sendBroadcast(intent);

                }
            });

            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches because instantiateItem returns the page view itself.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

    }

    public class MyBroadcastReciver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action=intent.getAction();
            if(action.equals("com.syvetor.soccerbing.sorttype"))
            {
                sorttype=intent.getIntExtra("sorttype", 1);
                if(index_first==1)
                {
                    isShowLoad=true;
                    QueryScore_New();
                }
                else if(index_first==2)
                {
                    if(diaryInfoVec!=null&&diaryInfoVec.size()>0)
                    {
                        currentIndex_jjks=0;
                        page_jjks=1;
                        flashtype_jjks=4;
                        QueryDiary();
                    }
                }
                else if(index_first==3)
                {
                    if(diaryInfoVec_end!=null&&diaryInfoVec_end.size()>0)
                    {
                        currentIndex_yjjs=0;
                        page_yjjs=1;
                        flashtype_yjjs=4;
                        QueryDiary_End();
                    }
                }
                else if(index_first==4)
                {
                    if(diaryInfoVec_shoucang!=null&&diaryInfoVec_shoucang.size()>0)
                    {
                        flashtype_shoucang=2;
                        QueryMyFav();
                    }
                }
            }
            else if(action.equals("com.syvetor.soccerbing.race_fav"))
            {
                if(adapter_shoucang!=null)
                {
                    currentIndex_shoucang=0;
                    mIsRefreshing_shoucang=true;
                    flashtype_shoucang=2;
                    shoucangHashMap=new HashMap<Integer,View>();
                    QueryMyFav();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_jiaoqiu"))
            {
                if(adapter_zzjx!=null)
                    adapter_zzjx.notifyDataSetChanged();
                yjjsHashMap=new HashMap<Integer,View>();
                shoucangHashMap=new HashMap<Integer,View>();
                if(index==1)
                {
                    if(index_first==3)
                        QueryDiary_End();
                    else if(index_first==4)
                        QueryMyFav();
                }
                else if(index==5)
                {
                    QueryDongTai_Me();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.pushclientid"))
            {
                String cid=intent.getStringExtra("cid");
                editor=sp.edit();
                editor.putString("device_token", cid);
                editor.commit();
            }
            else if(action.equals("com.syvetor.soccerbing.pushmsg"))
            {
                try
                {
                    PushMsgInfo info=MarketUtils.GetpushmsgInfo(intent.getStringExtra("data"));
                    if(info!=null&&sp.getBoolean("isInMain", true)) {
                        if(index==1&&index_first==1&&!info.push_type.equals("goal")&&!info.push_type.equals("corner"))
                        {
                            pushdataVec=new Vector<PushMsgInfo>();
                            pushdataVec.add(info);
                            mWorkerThread.executeTask("");
                        }
                    }
                }
                catch (Exception e){}
            }
            else if(Intent.ACTION_SCREEN_OFF.equals(action))
            {
                if(myTask!=null)
                    myTask.cancel();
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_siheyi"))
            {
                if(adapter_zzjx!=null)
                    adapter_zzjx.notifyDataSetChanged();
            }
            else if(action.equals("com.syvetor.soccerbing.jinbichongzhi"))
            {
                DecimalFormat myformat1 = new DecimalFormat("0.0");
                double lastBalance=sp.getFloat("chongzhi_qiubi", 0.0F)+sp.getFloat("shouru_qiubi", 0.0F);
                tv_qiubi_count.setText(""+myformat1.format(lastBalance));
            }
            else if(action.equals("com.syvetor.soccerbing.myfav"))
            {
                int race_id=intent.getIntExtra("race_id", 0);
                int is_faved=intent.getIntExtra("is_faved", 0);
                if(diaryInfoVec!=null&&diaryInfoVec.size()>0)
                {
                    for(int i=0;i<diaryInfoVec.size();i++)
                    {
                        DiaryInfo info=diaryInfoVec.get(i);
                        if(info.id==race_id)
                        {
                            info.is_faved=is_faved;
                            break;
                        }
                    }
                    adapter_jjks.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.filter_jjks"))
            {
                filter_type_jjks=intent.getIntExtra("filter_type", 1);
                choise_content_jjks=intent.getStringExtra("choise_content");
                filter_content_jjks=intent.getStringExtra("filter_content");
                setView_top_filter();
                currentIndex_jjks=0;
                layout_jjks_tag.setY(0);
                page_jjks=1;
                flashtype_jjks=2;
                diaryInfoVec=new Vector<DiaryInfo>();
                QueryDiary();
            }
            else if(action.equals("com.syvetor.soccerbing.filter_yjjs"))
            {
                filter_type_yjjs=intent.getIntExtra("filter_type", 1);
                choise_content_yjjs=intent.getStringExtra("choise_content");
                filter_content_yjjs=intent.getStringExtra("filter_content");
                setView_top_filter();
                currentIndex_yjjs=0;
                layout_yjjs_tag.setY(0);
                page_yjjs=1;
                flashtype_yjjs=2;
                diaryInfoVec_end=new Vector<DiaryInfo>();
                QueryDiary_End();
            }
            else if(action.equals("com.syvetor.soccerbing.filter"))
            {
                if(index_first==1)
                {
                    filter_type=intent.getIntExtra("filter_type", 1);
                    if(filter_type==1)
                    {
                        filter_index=intent.getIntExtra("filter_index", 1);
                        filter_content_saishi_zzjx=intent.getStringExtra("filter_content_saishi");
                    }
                    else if(filter_type==2)
                        filter_content_rangfeng_zzjx=intent.getStringExtra("filter_content_pankou_rangfeng");
                    else if(filter_type==3)
                        filter_content_daxiao_zzjx=intent.getStringExtra("filter_content_pankou_daxiao");
                    else if(filter_type==4)
                        filter_content_corner_zzjx=intent.getStringExtra("filter_content_pankou_corner");
                    else if(filter_type==5)
                        filter_content_guojia_zzjx=intent.getStringExtra("filter_content_guojia");
                    else if(filter_type==6)
                        filter_content_shijian_zzjx=intent.getStringExtra("filter_content_shijian");
                    adapter_zzjx=null;
                    currentIndex_zzjx=0;
                    layout_zzjx_tag.setY(0);
                    setView_top_filter();
                }
                else if(index_first==4)
                {
                    filter_type_shoucang=intent.getIntExtra("filter_type", 1);
                    if(filter_type_shoucang==1)
                    {
                        filter_index_shoucang=intent.getIntExtra("filter_index", 1);
                        filter_content_saishi_shoucang=intent.getStringExtra("filter_content_saishi");
                    }
                    else if(filter_type_shoucang==2)
                        filter_content_rangfeng_shoucang=intent.getStringExtra("filter_content_pankou_rangfeng");
                    else if(filter_type_shoucang==3)
                        filter_content_daxiao_shoucang=intent.getStringExtra("filter_content_pankou_daxiao");
                    else if(filter_type_shoucang==4)
                        filter_content_corner_shoucang=intent.getStringExtra("filter_content_pankou_corner");
                    else if(filter_type_shoucang==5)
                        filter_content_guojia_shoucang=intent.getStringExtra("filter_content_guojia");
                    currentIndex_shoucang=0;
                    layout_shoucang_tag.setY(0);
                    setView_top_filter();
                    filtersort_shoucang();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.userlogin"))
            {
                leaguesInfoVec_Hot=new Vector<LeaguesInfo>();
                editor=sp.edit();
                editor.putString("refresh_ad_time", "");
                editor.apply();

                token=sp.getString("token", "");
                if(adapter_jjks!=null)
                {
                    currentIndex_jjks=0;
                    mIsRefreshing_jjks=true;
                    page_jjks=1;
                    flashtype_jjks=4;
                    QueryDiary();
                }
                if(adapter_yjjs!=null)
                {
                    currentIndex_yjjs=0;
                    mIsRefreshing_yjjs=true;
                    page_yjjs=1;
                    flashtype_yjjs=4;
                    QueryDiary_End();
                }
                if(hotLeagueAdapter!=null)
                {
                    leaguesInfoVec_Hot=null;
                    QueryHotLeague();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.zhuanjiatype")||action.equals("com.syvetor.soccerbing.mingdengtype"))
            {
                // nothing to do for these actions here
            }
            else if(action.equals("com.syvetor.soccerbing.gerenzhuye"))
            {
                onClick(layout_bottom_item4);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_guanzhu"))
            {
                int user_id=intent.getIntExtra("user_id", 0);
                FollowUser(user_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu"))
            {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_unfollow));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        int user_id=intent.getIntExtra("user_id", 0);
                        UnFollowUser(user_id);

                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_shanchu"))
            {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_delete_news));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        int dongtai_id=intent.getIntExtra("dongtai_id", 0);
                        DeleteDongTai(dongtai_id);

                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.followuser"))
            {
                int user_id=intent.getIntExtra("user_id", 0);

                if(userinfoVec_zhuanjia!=null&&userinfoVec_zhuanjia.size()>0)
                {
                    for(int i=0;i<userinfoVec_zhuanjia.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_zhuanjia.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_zhuanjia.notifyDataSetChanged();
                }

                if(userinfoVec_mingdeng!=null&&userinfoVec_mingdeng.size()>0)
                {
                    for(int i=0;i<userinfoVec_mingdeng.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_mingdeng.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_mingdeng.notifyDataSetChanged();
                }

                if(userinfoVec_caifu!=null&&userinfoVec_caifu.size()>0)
                {
                    for(int i=0;i<userinfoVec_caifu.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_caifu.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=1;
                            break;
                        }
                    }
                    paihangAdapter_caifu.notifyDataSetChanged();
                }

                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                    {
                        DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                        if(info.user_id==user_id)
                            info.is_followed=1;
                    }
                    dongtaiAdapter_wgzd.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.unfollowuser"))
            {
                int user_id=intent.getIntExtra("user_id", 0);

                if(userinfoVec_zhuanjia!=null&&userinfoVec_zhuanjia.size()>0)
                {
                    for(int i=0;i<userinfoVec_zhuanjia.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_zhuanjia.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_zhuanjia.notifyDataSetChanged();
                }

                if(userinfoVec_mingdeng!=null&&userinfoVec_mingdeng.size()>0)
                {
                    for(int i=0;i<userinfoVec_mingdeng.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_mingdeng.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_mingdeng.notifyDataSetChanged();
                }

                if(userinfoVec_caifu!=null&&userinfoVec_caifu.size()>0)
                {
                    for(int i=0;i<userinfoVec_caifu.size();i++)
                    {
                        UserInfo_PaiHang info=userinfoVec_caifu.get(i);
                        if(info.user_id==user_id)
                        {
                            info.isFollow=0;
                            break;
                        }
                    }
                    paihangAdapter_caifu.notifyDataSetChanged();
                }

                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                    {
                        DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                        if(info.user_id==user_id)
                            info.is_followed=0;
                    }
                    dongtaiAdapter_wgzd.notifyDataSetChanged();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.fabudongtai"))
            {
                dongtaiHashMap_me=new HashMap<Integer,View>();
                flash_type_wgzd=4;
                page_wgzd=1;
                QueryDongTai_Me();
            }
            else if(action.equals("com.syvetor.soccerbing.xianshi_yejian"))
            {
                setView_yejian();
            }
            else if(action.equals("com.syvetor.soccerbing.paihangsort"))
            {
                paihangsort=intent.getIntExtra("paihangsort", 0);

                if(index_second_paihang==1)
                {
                    userinfoVec_zhuanjia=new Vector<UserInfo_PaiHang>();
                    page_zhuanjia=1;
                    flash_type_zhuanjia=1;

                    QueryZhuanJiaBang();
                }
                else if(index_second_paihang==3)
                {
                    userinfoVec_mingdeng=new Vector<UserInfo_PaiHang>();
                    page_mingdeng=1;
                    flash_type_mingdeng=1;
                    QueryMingdengBang();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.share_sns"))
            {
                ShareSNS();
            }
            else if(action.equals("com.syvetor.soccerbing.getcoins")||action.equals("com.syvetor.soccerbing.buyvip"))
            {
                GetUserInfo();
            }
            else if(action.equals("com.syvetor.soccerbing.dingyue"))
            {
                int has_msg_count=sp.getInt("has_unread_notification", 0)+1;

                editor=sp.edit();
                editor.putInt("has_unread_notification", has_msg_count);
                editor.commit();

                if(index==4)
                    setView_me();

                setView_notice_tishi();
            }
            else if(action.equals("com.syvetor.soccerbing.jifen_added"))
            {
                if(sp.getBoolean("isInMain", true))
                {
                    String activity_name=intent.getStringExtra("type");
                    int jifen=intent.getIntExtra("jifen", 0);

                    PopWindow_JiFenTiShi pop = new PopWindow_JiFenTiShi(Activity_Main_1.this, activity_name, jifen);
                    pop.showPopupWindow(layout_bottom);
                }
            }
            else if(action.equals("com.syvetor.soccerbing.flashuserinfo"))
            {
                GetUserInfo();
            }
            else if(action.equals("com.syvetor.soccerbing.dingyue_league"))
            {
                leaguesInfoVec_Hot=new Vector<LeaguesInfo>();
                QueryHotLeague();
            }
            else if(action.equals("com.syvetor.soccerbing.usersign"))
            {
                sign_is_show_all=true;
                setView_me_sign();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_close_pinglun"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_Close_PingLun(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_UnClose_PingLun(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_jubao"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                DongTai_Report(dongtai_id);
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_pingbi"))
            {
                final int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                if(token==null||token.equals(""))
                {
                    Intent intent1=new Intent();
                    intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                    intent1.putExtra("from", "Activity_Main");
                    startActivity(intent1);
                    return;
                }

                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.block_confirm_tips));
                builder.setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        DongTai_Block(dongtai_id);

                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_refresh"))
            {
                if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                {
                    mIsRefreshing_wgzd=true;
                    dongtaiHashMap_me=new HashMap<Integer,View>();
                    flash_type_wgzd=4;
                    page_wgzd=1;
                    QueryDongTai_Me();
                }
            }
            else if(action.equals("com.syvetor.soccerbing.dongtai_sixin"))
            {
                int dongtai_id=intent.getIntExtra("dongtai_id", 0);

                if(index_fifth==1)
                {
                    if(dongtaiInfoVec_wgzd!=null&&dongtaiInfoVec_wgzd.size()>0)
                    {
                        for(int i=0;i<dongtaiInfoVec_wgzd.size();i++)
                        {
                            DongTaiInfo info=dongtaiInfoVec_wgzd.get(i);
                            if(info.id==dongtai_id)
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Message.class);
                                intent1.putExtra("user_id", info.user_id);
                                intent1.putExtra("user_name", info.username);
                                startActivity(intent1);
                                break;
                            }
                        }
                    }
                }
            }
            else if(action.equals("com.syvetor.soccerbing.sixin"))
            {
                String data=intent.getStringExtra("data");

                int has_msg_count=sp.getInt("has_unread_pm_message", 0)+1;

                editor=sp.edit();
                editor.putInt("has_unread_pm_message", has_msg_count);
                editor.commit();

                if(index==4)
                    setView_me();

                setView_notice_tishi();

                Intent intent2=new Intent();
                intent2.setAction("com.syvetor.soccerbing.sixin_refresh");
                intent2.putExtra("data", data);
                sendBroadcast(intent2);
            }
            else if(action.equals("com.syvetor.soccerbing.choisedate_jjks"))
            {
                choise_day_jjks=intent.getStringExtra("date");
                index_jjks=3;
                setView_jjks();

                choise_content_jjks="";
                filter_content_jjks="";
                setView_top_filter();

                mSwipeRefreshWidget_jjks.setRefreshing(true);
                onRefresh();
            }
            else if(action.equals("com.syvetor.soccerbing.choisedate_yjjs"))
            {
                choise_day_yjjs=intent.getStringExtra("date");
                index_yjjs=3;
                setView_yjjs();

                choise_content_yjjs="";
                filter_content_yjjs="";
                setView_top_filter();

                mSwipeRefreshWidget_yjjs.setRefreshing(true);
                onRefresh();
            }
            else if(action.equals("com.syvetor.soccerbing.operatebanner"))
            {
                BannerInfo model=(BannerInfo) intent.getSerializableExtra("model");

                if(model.type.equals("normal"))
                {
                    if(model.click_operation.equals("inside"))
                    {
                        if(model.click_value.equals("peng_you_quan"))
                        {

                        }
                        else if(model.click_value.equals("pai_hang_bang"))
                        {
                            index_second=2;
                            onClick(layout_bottom_item2);
                        }
                        else if(model.click_value.equals("zhuanjiatuan"))
                        {
                            index_second=1;
                            onClick(layout_bottom_item2);
                        }
                        else if(model.click_value.equals("user"))
                        {
                            onClick(layout_bottom_item4);
                        }
                        else if(model.click_value.equals("vip"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_PayVIP.class);
                            intent1.putExtra("from", "Activity_Main");
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("renwu"))
                        {
                            if(token==null||token.equals(""))
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent1.putExtra("from", "Activity_Main");
                                startActivity(intent1);
                            }
                            else
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_Task.class);
                                startActivity(intent1);
                            }
                        }
                        else if(model.click_value.equals("race"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent1.putExtra("raceid", model.diaryInfo.id);
                            intent1.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("dongtai"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
                            intent1.putExtra("dongtai_id", model.dongtaiInfo.id);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("new_dongtai"))
                        {
                            Intent intent1=new Intent();
                            intent1.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                            intent1.putExtra("dongtai_id", model.dongtaiInfo.id);
                            startActivity(intent1);
                        }
                        else if(model.click_value.equals("url"))
                        {
                            if(model.guest_can_view==0)
                            {
                                if(token==null||token.equals(""))
                                {
                                    Intent intent1=new Intent();
                                    intent1.setClass(Activity_Main_1.this, Activity_Login.class);
                                    intent1.putExtra("from", "Activity_Main");
                                    startActivity(intent1);
                                }
                                else
                                {
                                    Intent intent1=new Intent();
                                    intent1.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                    intent1.putExtra("title", model.title);
                                    intent1.putExtra("url", model.url);
                                    startActivity(intent1);
                                }
                            }
                            else
                            {
                                Intent intent1=new Intent();
                                intent1.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                intent1.putExtra("title", model.title);
                                intent1.putExtra("url", model.url);
                                startActivity(intent1);
                            }
                        }
                    }
                    else if(model.click_operation.equals("out"))
                    {
                        Intent intent1 = new Intent();
                        intent1.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(model.url);
                        intent1.setData(content_url);
                        startActivity(intent1);
                    }
                }
                else if(model.type.equals("zhuanti"))
                {

                }
                else if(model.type.equals("quiz"))
                {
                    Intent intent1=new Intent();
                    intent1.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("model", model.dongtaiInfo);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
            }
            else if(action.equals("com.syvetor.soccerbing.background"))
            {
                if(myTask!=null)
                    myTask.cancel();
            }
        }
    }

	//banner
	public class MyBannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return bannerInfoVec.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by their view, because instantiateItem returns the ImageView itself.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			final BannerInfo model = bannerInfoVec.get(position);
			// Views come from imageViews_banner by position, so it must hold exactly one ImageView
			// per entry of bannerInfoVec, in the same order. The same ImageView is added again
			// each time the page is instantiated.
			ImageView image=imageViews_banner.get(position);
			((ViewPager) container).addView(image);
			imageViews_banner.get(position).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only "inside" and "out" do anything, and an unknown click_value also does
					// nothing. Both fields have to be non-null, because equals is called on them.
					if (model.click_operation.equals("inside")) {//应用内
						if (model.click_value.equals("peng_you_quan")) {//朋友圈
							// index_fifth has to be set before the tab click below, so the handler
							// reads the new value, 1 here and 3 for the ranking banner.
							index_fifth=1;
							Activity_Main_1.this.onClick(layout_bottom_item5);
						}else if(model.click_value.equals("pai_hang_bang")){
							//横幅活动：排行榜
							index_fifth=3;
							Activity_Main_1.this.onClick(layout_bottom_item5);
						}else if (model.click_value.equals("sai_cheng")) {//赛程
							Activity_Main_1.this.onClick(layout_bottom_item2);
						}else if (model.click_value.equals("user")) {  //个人
							Activity_Main_1.this.onClick(layout_bottom_item4);
						}else if (model.click_value.equals("vip")) {  //VIP
							// Devices without Google Play see a notice instead of the VIP payment
							// screen.
							if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								intent.putExtra("from", "Activity_Main");
								startActivity(intent);
							}else {
								Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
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
						}else if(model.click_value.equals("renwu")){
							//任务
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Task.class);
							startActivity(intent);
                        }else if(model.click_value.equals("hongbao")){
							//红包

                        }
					}else if(model.click_operation.equals("out")){//应用外
						Intent intent=new Intent();
						// "out" banners hand model.url to whatever app handles ACTION_VIEW.
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(model.url));
						startActivity(intent);
					}
				}
			});
			return image;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	}

	//明灯榜
	public class MingdengBangAdapter extends SwipeRecyclerViewAdapter {
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
		private static final int TYPE_NULL = -1;
		private Context context=Activity_Main_1.this;

		@Override
		public int GetItemCount() {
			return userinfoVec_mingdeng.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is a footer only while isFullScreen. Otherwise it gets an empty
			// TextView, so no footer row shows.
			if(!isFullScreen&& position+1 == getItemCount()){
				return TYPE_NULL;
			}else if (isFullScreen && position+1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(
				ViewGroup parent, int viewType) {

			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType== TYPE_NULL){
				View view= new TextView(parent.getContext());
				return new NullViewHolder(view);
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingdengbang, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			ItemViewHolder holder = new ItemViewHolder(view);
			return holder;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				footerViewHolder.footerRiv.setVisibility(View.GONE);

			} else if (holder instanceof ItemViewHolder) {

				// Item rows index the ranking list directly, so position must stay below its size.
				final UserInfo_PaiHang model=userinfoVec_mingdeng.get(position);
				// Odd rows get the stripe colour. The else branch is needed because recycled
				// holders keep the colour from their last bind.
				if (position%2==1) {
					((ItemViewHolder)holder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
				}else {
					((ItemViewHolder)holder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));
				}

				// The default head shows until the photo loads and is cropped to a circle.
				Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder)holder).img_userhead);

				((ItemViewHolder)holder).img_userhead.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A null or empty token counts as logged out and opens login, with "from"
						// telling it where the request came from.
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							// A missing stored user_id reads as 0, so a row only counts as the
							// current user when both ids match. Your own avatar sends a broadcast
							// instead of opening a profile page.
							if (model.user_id==sp.getInt("user_id", 0)) {
								//我的用户
								Intent intent=new Intent();
								intent.setAction("com.syvetor.soccerbing.gerenzhuye");
								sendBroadcast(intent);
							}else {
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
							}
						}
					}
				});

				((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);  //VIP状态


				((ItemViewHolder)holder).tv_no.setText((position+1)+"");
				// The first three ranks get their own colours. Later ranks are reset to the fourth
				// colour so a recycled row does not keep a podium colour.
				if (position==0) {//第一名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_1));
				}else if (position==1) {//第二名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_2));
				}else if (position==2) {//第三名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_3));
				}else {
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_4));
				}
				((ItemViewHolder)holder).tv_username.setText(model.username);

				// Types 1, 2 and 3 select the week, month and quarter stats. Any other value
				// leaves these texts as they were last bound.
				if (type_mingdengbang==1) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.week_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.week_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.week_yinglilv+"%");
				}else if (type_mingdengbang==2) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.month_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.month_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.month_yinglilv+"%");
				}else if (type_mingdengbang==3) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.quarter_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.quarter_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.quarter_yinglilv+"%");
				}

				// The follow button is hidden on your own row and shown again on the others, since
				// holders are reused.
				if (model.user_id==sp.getInt("user_id", 0)) {//本人
					((ItemViewHolder)holder).img_guanzhu.setVisibility(View.GONE);
				}else {
					((ItemViewHolder)holder).img_guanzhu.setVisibility(View.VISIBLE);
					if (model.isFollow==1) {//已关注
						((ItemViewHolder)holder).img_guanzhu.setImageResource(R.drawable.followed_1);
					}else if (model.isFollow==0) {//未关注
						((ItemViewHolder)holder).img_guanzhu.setImageResource(R.drawable.follow);
					}
				}

				((ItemViewHolder)holder).img_guanzhu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							// Only isFollow == 1 unfollows. Every other value follows.
							if (model.isFollow==1) {//已经关注
								//取消关注
								UnFollowUser(model.user_id);
							}else {//未关注
								//关注
								FollowUser(model.user_id);
							}
						}
					}
				});
			}

		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_no;
			public TextView tv_username;
			public TextView tv_jingcai_count;
			public TextView tv_shenglv;
			public TextView tv_yinglilv;
			public ImageView img_guanzhu;


			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item=(LinearLayout) itemView.findViewById(R.id.layout_item);
				img_userhead=(ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip=(ImageView) itemView.findViewById(R.id.img_uservip);
				tv_no=(TextView) itemView.findViewById(R.id.tv_no);
				tv_username=(TextView) itemView.findViewById(R.id.tv_username);
				tv_jingcai_count=(TextView) itemView.findViewById(R.id.tv_jingcai_count);
				tv_shenglv=(TextView) itemView.findViewById(R.id.tv_shenglv);
				tv_yinglilv=(TextView) itemView.findViewById(R.id.tv_yinglilv);
				img_guanzhu=(ImageView) itemView.findViewById(R.id.img_guanzhu);
			}
		}
	}

	//名人
	public class MingRenAdapter extends BaseAdapter{
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
		private Context context=Activity_Main_1.this;

		@Override
		public int getCount() {
			// There is one extra slot after the people. For example, 3 entries give positions 0–2
			// as people and position 3 as the hall-of-fame tile.
			return mingrenVec.size()+1;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call, and convertView is not reused.
			View v = null;
			// This is the extra trailing slot, so it does not index mingrenVec.
			if (position==mingrenVec.size()) {
				v = _mInflater.inflate(R.layout.item_mingren_1, null);
				RelativeLayout layout=(RelativeLayout) v.findViewById(R.id.layout_head);
				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_MingRenTang.class);
							startActivity(intent);
						}
					}
				});

			}else {
				// UserInfo uses photo and userid, not the photo_url and user_id of the ranking
				// model.
				final UserInfo model=mingrenVec.get(position);
				v = _mInflater.inflate(R.layout.item_mingren, null);
				RelativeLayout layout=(RelativeLayout) v.findViewById(R.id.layout_head);
				ImageView img_userhead=(ImageView) v.findViewById(R.id.img_userhead);
				TextView tv_name=(TextView) v.findViewById(R.id.tv_name);
				layout.setBackgroundResource(R.drawable.mingren_bg_2);

				Picasso.with(Activity_Main_1.this).load(model.photo).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(img_userhead);
				tv_name.setText(model.username);

				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.userid);
							startActivity(intent);
						}
					}
				});
			}
			return v;
		}
	}

    //即将开始 列表
    public class JiJiangKaiShiAdapter extends SwipeRecyclerViewAdapter {

        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;

        private Context context = Activity_Main_1.this;
        /**
         * Width limit for a team name: half the screen minus 10dp. For example, on a 1080 px
         * screen where dip2px gives 30 for 10dp, the limit is 540 - 30 = 510 px.
         */
        private int tempWidth = (int) (ScreenWidth * 0.5 - MarketUtils.dip2px(mContext, 10f));

        @Override
        public int GetItemCount() {
            return diaryInfoVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last adapter position never maps to a data row. It becomes the loading footer
            // when isFullScreen is set, and an empty placeholder otherwise.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(position);
            // Only rows of type "picture" use the ad layout. Every other type, including "score",
            // uses the match row layout.
            if (!diaryInfo_total.type.equals("score") && diaryInfo_total.type.equals("picture")) {
                return TYPE_ITEM_2;
            }

            return TYPE_ITEM_1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The footer holder is kept in footerHolder as well as returned, so the footer can
                // be reached outside this bind.
                footerHolder = new FooterViewHolder(v);
                return footerHolder;

            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));

            } else if (viewType == TYPE_ITEM_1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(v);
            } else if (viewType == TYPE_ITEM_2) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // This is the ad holder from the viewholder package, not
                // DongTaiMeAdapter.ItemViewHolder_ad. The ad branch of onBindItemViewHolder checks
                // for this class, so the two must stay the same.
                return new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(v);
            }

            return null;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;

                // Once the rows shown reach total_jjks, the footer switches to the end-of-list
                // message instead of the spinner.
                if (diaryInfoVec_show.size() >= total_jjks) {
                    //隐藏加载更多，并显示已经到最底部
                    list_diary_jjks.completeAllLoad(Activity_Main_1.this.getResources().getString(R.string.begin_soon_see_more_tips));
                } else {
                    // The spinner rotates only while it is visible and loading is not complete.
                    if (footerHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
                        footerHolder.footerRiv.startRotate();
                    }
                }
            } else if (holder instanceof ItemViewHolder_jjks) {
                final DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(position);
                final DiaryInfo tempModel = diaryInfo_total.diaryInfo;
                ItemViewHolder_jjks holder_jjks = (ItemViewHolder_jjks) holder;

                // Only rows with isTag set show the league header, so each league's name and flag
                // appear once above its group of matches. Both sort types behave the same here.
                // For any other sorttype, the header visibility is not set at all.
                if (sorttype == 0) {
                    if (tempModel.isTag == false) {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.GONE);

                    } else {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.VISIBLE);

                        holder_jjks.tv_leagueName.setText(tempModel.leaguesInfo.name);
                        // The flag image URL is built from the league's country_id. The
                        // placeholder shows until the image loads, or if it fails.
                        String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(holder_jjks.img_country);
                    }

                } else if (sorttype == 1) {
                    if (tempModel.isTag == false) {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.GONE);

                    } else {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.VISIBLE);

                        holder_jjks.tv_leagueName.setText(tempModel.leaguesInfo.name);
                        String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(holder_jjks.img_country);
                    }

                }

                // A listener is attached on every bind and captures the final tempModel. A
                // recycled holder therefore always opens the row it currently shows.
                holder_jjks.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", tempModel.leaguesInfo.name);
                        intent.putExtra("league_id", tempModel.leaguesInfo.id);
                        startActivity(intent);

                    }
                });

                holder_jjks.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", tempModel.id);
                        intent.putExtra("leagueName", tempModel.leaguesInfo.name);
                        startActivity(intent);
                    }
                });


                // The comment count is capped for display. For example, 12000 shows as "9999+",
                // 150 shows as "150", and 0 shows as "0".
                if (tempModel.rcn != 0) {
                    if (tempModel.rcn > 9999) {
                        holder_jjks.tv_comment_count.setText("9999+");
                    } else {
                        holder_jjks.tv_comment_count.setText("" + tempModel.rcn);
                    }

                } else {
                    holder_jjks.tv_comment_count.setText("0");
                }

                // Counts above 200 get the highlighted background and text colour. Exactly 200
                // stays gray.
                if (tempModel.rcn > 200) {
                    holder_jjks.tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                    holder_jjks.tv_comment_count.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.yinglilv_zheng));
                } else {
                    holder_jjks.tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                    holder_jjks.tv_comment_count.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.gray_1));
                }

                // The analysis icon shows unless have_enough_history is 0, so any non-zero value
                // counts as enough.
                if (tempModel.have_enough_history == 0) {
                    holder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }

                holder_jjks.tv_jingcai_type.setVisibility(View.GONE);

                holder_jjks.tv_hn.setText(tempModel.hostTeam.name);
                holder_jjks.tv_gn.setText(tempModel.guestTeam.name);

                //设置主队和客队的名字宽度
                int tempWidth1 = tempWidth;
                // The bracketed rank labels appear only when both ranks are positive. In that
                // case, each name gives up the rank label's measured width plus 2dp. For example,
                // 510 - 60 - 6 = 444 px.
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    tempWidth1 = tempWidth - holder_jjks.tv_hp.getMeasuredWidth() - MarketUtils.dip2px(mContext, 2f);
                }
                holder_jjks.tv_hn.setMaxWidth(tempWidth1);

                int tempWidth2 = tempWidth;
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    tempWidth2 = tempWidth - holder_jjks.tv_gp.getMeasuredWidth() - MarketUtils.dip2px(mContext, 2f);
                }
                holder_jjks.tv_gn.setMaxWidth(tempWidth2);

                // The same both-positive test as the width step. A single missing rank hides both
                // labels.
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    holder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_gp.setVisibility(View.VISIBLE);

                    holder_jjks.tv_hp.setText("[" + tempModel.host_pm + "]");
                    holder_jjks.tv_gp.setText("[" + tempModel.guest_pm + "]");

                } else {
                    holder_jjks.tv_hp.setVisibility(View.GONE);
                    holder_jjks.tv_gp.setVisibility(View.GONE);
                }

                if (tempModel.live == 0) {
                    holder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                // The opening-odds line reads as the label in chu, then the handicap, over/under
                // and corner values joined by "/".
                String tempShow1 = MarketUtils.JiSuanPankou_1(tempModel.rangfen_handicap);
                String tempShow2 = MarketUtils.JiSuanPankou(tempModel.daxiao_handicap);
                String tempShow3 = MarketUtils.JiSuanPankou(tempModel.corner_handicap);
                String tempShow = chu + "： " + tempShow1 + "/" + tempShow2 + "/" + tempShow3;
                holder_jjks.tv_chupan.setText(tempShow);

                // Only the first 16 characters of race_time are shown. A string shorter than 16
                // characters throws StringIndexOutOfBoundsException.
                holder_jjks.tv_time.setText(tempModel.race_time.substring(0, 16));

                // Without a login token, the plain star always shows. With a token, focus 1 to 5
                // picks a numbered star, and is_faved chooses between the active and normal
                // variants. Focus 0 uses the unnumbered star. Other combinations set no image in
                // this step.
                if (token != null && !token.equals("")) {
                    if (tempModel.focus > 0 && tempModel.is_faved == 1) {
                        if (tempModel.focus == 1) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel.focus == 2) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel.focus == 3) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel.focus == 4) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel.focus == 5) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }

                    } else if (tempModel.focus > 0 && tempModel.is_faved == 0) {
                        if (tempModel.focus == 1) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel.focus == 2) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel.focus == 3) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel.focus == 4) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel.focus == 5) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }

                    } else if (tempModel.focus == 0 && tempModel.is_faved == 1) {
                        holder_jjks.img_stat.setImageResource(R.drawable.star_activity);

                    } else if (tempModel.focus == 0 && tempModel.is_faved == 0) {
                        holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                    }

                } else {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_jjks.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A user who is not logged in is sent to the login screen with from =
                        // "Activity_Main", and no favourite call is made.
                        if (token == null || token.equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_Main");
                            startActivity(intent);
                            return;
                        }

                        // is_faved 0 adds the favourite and 1 removes it. Any other value does
                        // nothing.
                        if (tempModel.is_faved == 0) {
                            Fav(tempModel.id);
                        } else if (tempModel.is_faved == 1) {
                            UnFav(tempModel.id);
                        }
                    }
                });


            } else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read pic, url, open_in_app and title from pictureInfo, so pictureInfo
                // and its pic and url strings must be non-null here.
                final PictureInfo pictureInfo = diaryInfoVec_show.get(position).pictureInfo;
                final String pic = pictureInfo.pic;
                final String weikaishi_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;

                //设置广告
                if (!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
                    // The ad image loads only when pic is non-empty and is_vip is 0 or less.
                    // Otherwise the image is hidden.
                    com.syvetor.soccerbing.viewholder.ItemViewHolder_ad holder_ad = (com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder;
                    Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(holder_ad.img_ad);

                    holder_ad.img_ad.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the ad opens it only if a target URL is present. open_in_app
                            // is passed on to choose how it opens.
                            if (!weikaishi_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, weikaishi_url, ad_title);
                            }
                        }
                    });

                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
                }

            }
        }

    }

    //热门联赛
    public class HotLeagueAdapter extends BaseAdapter {

        private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
        private Context context = Activity_Main_1.this;
        private int tempW = 0;

        public HotLeagueAdapter() {

            tempW = (ScreenWidth - MarketUtils.dip2px(context, 40)) / 3;
        }

        @Override
        public int getCount() {
            // Only an even number of leagues is shown. With 7 leagues, the count is 6 and the last
            // one is dropped, so the grid rows stay complete.
            if (leaguesInfoVec_Hot.size() % 2 == 0) {
                return leaguesInfoVec_Hot.size();
            } else {
                return leaguesInfoVec_Hot.size() - 1;
            }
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final LeaguesInfo tempModel = leaguesInfoVec_Hot.get(position);
            convertView = _mInflater.inflate(R.layout.item_hotleagues, null);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            ImageView img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView img_dingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);

            // Fills the cell width and lets the content set the height.
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.country_id + ".png";
            Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(img_logo);

            tv_name.setText(tempModel.name);

            // The subscribed badge shows only when is_league_subscribed is exactly 1.
            if (tempModel.is_league_subscribed == 1) {
                img_dingyue.setVisibility(View.VISIBLE);
            } else {
                img_dingyue.setVisibility(View.GONE);
            }

            return convertView;
        }


    }
	
	/**
	 * Feed adapter that binds the banner, topic, ad, post and footer rows by holder type. Every
	 * branch resets the visibility of the views it owns, because holders are recycled across posts
	 * of different kinds.
	 */
	public class DongTaiMeAdapter extends SwipeRecyclerViewAdapter
	{

        private Context context = Activity_Main_1.this;
        private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
		
		public DongTaiMeAdapter()
		{
			context=Activity_Main_1.this;
			_mInflater=LayoutInflater.from(Activity_Main_1.this);
		}
		
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position)
		{
			if (holder instanceof FooterViewHolder)
			{
				FooterViewHolder footHolder = (FooterViewHolder) holder;
                // The spinner is hidden once the loaded count reaches total_wgzd. With total_wgzd
                // still at its initial 0, the footer is hidden on the very first bind. It only
                // rotates when visible and loading is not complete.
                if (dongtaiInfoVec_wgzd.size() >= total_wgzd)
                {
						footHolder.footerRiv.setVisibility(View.GONE);
				}
                else 
                {
            		if (footHolder.footerRiv.getVisibility()==View.VISIBLE && !isComplete)
                	{
            			footHolder.footerRiv.startRotate();
                	}
				}
			}
			else if (holder instanceof ItemViewHolder_lunbo)
			{
				if (zhuantiVec!=null && zhuantiVec.size()>0)
				{
					viewpager_lunbo.setVisibility(View.VISIBLE);
					
					// This local ScreenWidth shadows the field of the same name. The banner is
					// sized from the live display width, while the race and picture views further
					// down use the field.
					int ScreenWidth=((WindowManager) Activity_Main_1.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
					// The height is three elevenths of the width, giving an 11:3 banner. For a
					// 1080-pixel display the quotient is 98.18 and the int cast truncates 294.54
					// to a height of 294.
					double h=DoubleUtils.div(ScreenWidth, 11);
					
					int height=(int)(3*h);
					LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenWidth, height);
					viewpager_lunbo.setLayoutParams(layoutParams);
					viewpager_lunbo.setPadding(0,0,0,0);
					
					List listimg = new ArrayList<ImageView>();
					for (int i = 0; i < zhuantiVec.size(); i++)
					{
						BannerInfo tempModel=zhuantiVec.get(i);
						String image=tempModel.image;
						
						ImageView lunboImageView = new ImageView(Activity_Main_1.this);
						
						// Each image is resized to exactly the pager's width and height and
						// center-cropped, so banners of other proportions fill the 11:3 area
						// without distortion.
						Picasso.with(Activity_Main_1.this).load(image)
						.resize(ScreenWidth,height).centerCrop()
						.into(lunboImageView);
				    	listimg.add(lunboImageView);
					}
					MyViewPagerAdapter adapter = new MyViewPagerAdapter(listimg);
					viewpager_lunbo.setAdapter(adapter);
					// The page limit equals the banner count, so the ViewPager keeps every banner
					// page alive and does not destroy and reload images while it cycles.
					viewpager_lunbo.setOffscreenPageLimit(zhuantiVec.size());
					
					// The banner row is bound again each time it scrolls back into view or the
					// list is refreshed. is_lunbo lets only one repeating task be scheduled.
					// Without it, every rebind would add another task and the banner would advance
					// several times per period. Nothing in this adapter clears the flag again.
					if (!is_lunbo)
					{
						is_lunbo=true;
						
						// advance the banner every 5 seconds, wrapping back to the start
						timer.schedule(new TimerTask()
						{
							@Override
							public void run()
							{
								Message msg=new Message();
							    msg.what=UPTATE_VIEWPAGER;
							    // After the last banner the index wraps to -1, not 0. With three
							    // banners the values sent are 1, 2, -1, 0, 1 and so on, so
							    // lunboHandler receives -1 on the tick after the last page and 0
							    // on the tick after that. The wrap point is read from
							    // zhuantiVec.size() on every tick.
							    if (currentItem==zhuantiVec.size()-1)
							    {
							    	currentItem=-1;
								}
							    else 
							    {
							    	currentItem++;
								}
								msg.arg1=currentItem;
								lunboHandler.sendMessage(msg);
							}
						},5000,5000);
					}
				} 
				else 
				{
					viewpager_lunbo.setVisibility(View.GONE);
				}
			}
			else if (holder instanceof ItemViewHolder_zt)//专题
			{
				// The topic row indexes dongtaiInfoVec_wgzd_show by adapter position, so that
				// vector must hold an entry at every content position, and the entry's dongtaiInfo
				// must be non-null.
				final DongTaiInfo tempModel_zhuanti=dongtaiInfoVec_wgzd_show.get(position).dongtaiInfo;
				ItemViewHolder_zt itemViewHolder_zt=(ItemViewHolder_zt) holder;
				
				itemViewHolder_zt.layout_item.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						Intent intent=new Intent();
						intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
						
						Bundle bundle=new Bundle();
						// The whole topic model is passed as a Serializable extra, so DongTaiInfo
						// and everything it references must stay serializable.
						bundle.putSerializable("model", tempModel_zhuanti);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				
				// Only the first picture is used as the topic cover. With no pictures the
				// ImageView keeps whatever the recycled holder showed before.
				if (tempModel_zhuanti.pictureVec!=null && tempModel_zhuanti.pictureVec.size()>0)
				{
					PictureInfo tempModel_img=tempModel_zhuanti.pictureVec.get(0);
					String pic_t=tempModel_img.picture_t;
					Picasso.with(context).load(pic_t).fit().placeholder(R.drawable.zhuanti_default).into(itemViewHolder_zt.img_pic);
				}
				
				itemViewHolder_zt.tv_title.setText(tempModel_zhuanti.title);
				itemViewHolder_zt.tv_summary.setText(tempModel_zhuanti.summary);
				itemViewHolder_zt.tv_username.setText(tempModel_zhuanti.username);
				
				// Today is formatted in the device's default time zone and compared by its first
				// 10 characters, "yyyy/MM/dd". add_time must use the same slash layout and be at
				// least 16 characters long, or substring throws. A post from today shows
				// characters 11 to 16 ("HH:mm"); older posts show characters 5 to 10 ("MM/dd").
				String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				String addTime_day=dateNow.substring(0, 10);
				String day=tempModel_zhuanti.add_time.substring(0, 10);
				String time="";
				if (addTime_day.equals(day)) 
				{
					time=tempModel_zhuanti.add_time.substring(11, 16);
				}
				else 
				{
					time=tempModel_zhuanti.add_time.substring(5, 10);
				}
				itemViewHolder_zt.tv_time.setText(time);
				
				itemViewHolder_zt.tv_commont_cnt.setText(""+tempModel_zhuanti.comment_cnt);
				
				// Posts by user_id 35439 get no operation menu and the yinglilv_zheng name color.
				// Every other author gets the menu and yinglilv_fu. Both branches set both
				// properties because holders are recycled between rows.
				if (tempModel_zhuanti.user_id==35439) 
				{
					itemViewHolder_zt.img_operation.setVisibility(View.GONE);
					itemViewHolder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else 
				{
					itemViewHolder_zt.img_operation.setVisibility(View.VISIBLE);
					itemViewHolder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				itemViewHolder_zt.img_operation.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Every action in these rows goes through the same gate: a null or empty
						// token redirects to Activity_Login and the tap is otherwise ignored.
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						if (tempModel_zhuanti.is_followed==1)
						{
							// The third builder argument is 2 when the viewer already follows the
							// author and 1 otherwise. The sixth argument is always 1 here.
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 2, tempModel_zhuanti.user_id, tempModel_zhuanti.id,1,tempModel_zhuanti.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						else 
						{
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 1, tempModel_zhuanti.user_id, tempModel_zhuanti.id,1,tempModel_zhuanti.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						
					}
				});
			}
			else if (holder instanceof ItemViewHolder_ad)//广告
			{
				PictureInfo pictureInfo=dongtaiInfoVec_wgzd_show.get(position).pictureInfo;
				final String pic=pictureInfo.pic;
				final String pengyouquan_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;
				
				// Ads show only for a non-empty image URL and a user whose is_vip is 0 or lower. A
				// missing preference reads as 0, so users without that key see ads. pic must not
				// be null, since equals is called on it.
				if (!pic.equals("") && sp.getInt("is_vip", 0)<=0)
				{
					ItemViewHolder_ad itemViewHolder_ad=(ItemViewHolder_ad) holder;
					
					itemViewHolder_ad.img_ad.setVisibility(View.VISIBLE);
					itemViewHolder_ad.img_ad_close.setVisibility(View.VISIBLE);
					
					// DiskCacheStrategy.NONE keeps ad images out of Glide's disk cache, so every
					// new session loads the current creative from the network.
					RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
					Glide.with(mContext).load(pic).apply(options).into(itemViewHolder_ad.img_ad);
	       	        
					itemViewHolder_ad.img_ad.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							// An empty URL makes the ad image a dead tap instead of passing an
							// empty link to OpenAdByType.
							if (!pengyouquan_url.equals(""))
							{
								MarketUtils.OpenAdByType(context, open_in_app, pengyouquan_url,ad_title);
							}
						}
					});
					
					// The close button never hides the ad. It only offers the VIP purchase screen,
					// and Cancel just dismisses the dialog.
					itemViewHolder_ad.img_ad_close.setOnClickListener(new OnClickListener() 
					{
						@Override
						public void onClick(View v)
						{
							Dialog_Model.Builder builder=new Dialog_Model.Builder(context);
							builder.setCannel(true);
							builder.setMessage("VIP can close it");
							builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface arg0, int arg1)
								{
									arg0.dismiss();
								}
							});
							builder.setPositiveButton("Become an VIP", new android.content.DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									Intent intent=new Intent();
									intent.setClass(context, Activity_PayVIP.class);
									startActivity(intent);
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
					});
					
				}
				else 
				{
					ItemViewHolder_ad itemViewHolder_ad=(ItemViewHolder_ad) holder;
					itemViewHolder_ad.img_ad.setVisibility(View.GONE);
					itemViewHolder_ad.img_ad_close.setVisibility(View.GONE);
				}
			}
			else if (holder instanceof ItemViewHolder)
			{
				final DongTaiInfo model=dongtaiInfoVec_wgzd_show.get(position).dongtaiInfo;
				
				// 用户头像
				RequestCreator requestCreator=Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead)
						.transform(new CircleTransform());
				ItemViewHolder item=(ItemViewHolder) holder;
				requestCreator.into(item.img_userhead);
				item.img_uservip.setVisibility(View.GONE);
				
				item.img_userhead.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						// Tapping one's own avatar sends the "com.syvetor.soccerbing.gerenzhuye"
						// broadcast instead of opening a profile screen. A missing stored user_id
						// reads as 0.
						if (model.user_id==sp.getInt("user_id", 0)) 
						{
							Intent intent=new Intent();
							intent.setAction("com.syvetor.soccerbing.gerenzhuye");
							sendBroadcast(intent);
						}
						else 
						{
							// Author 35439 opens Activity_ZhuanTi_GuanFang instead of the normal
							// user page.
							if (model.user_id==35439)
							{
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_GuanFang.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
								return;
							}
							else 
							{
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
							}
						}
					}
				});
				
				item.layout_item.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Posts with new_editor equal to 1 open the topic detail screen; all
						// others open the plain post detail. Both receive only the post id.
						if (model.new_editor==1)
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
						else 
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});
				
				if (model.user_id==35439) 
				{
					item.img_operation.setVisibility(View.GONE);
					item.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else 
				{
					item.img_operation.setVisibility(View.VISIBLE);
					item.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				// 操作img
				item.img_operation.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						if (model.user_id==sp.getInt("user_id", 0))
						{
							// The viewer's own post passes 3. Other authors pass 2 or 1 depending
							// on is_followed, as in the topic row.
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 3, model.user_id, model.id,1,model.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						else 
						{
							if (model.is_followed==1)
							{
								Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 2, model.user_id, model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
							else 
							{
								Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 1, model.user_id, model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
						}
					}
				});
				
				item.tv_username.setText(model.username);
				
				
				//榜单类型
				if (model.is_liansaizixun==1)
				{
					item.tv_bangdan.setVisibility(View.VISIBLE);
					item.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					item.tv_bangdan.setText("#"+model.leagueInfo.name);
					
					item.tv_bangdan.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
							intent.putExtra("league_name", model.leagueInfo.name);
							intent.putExtra("league_id", model.leagueInfo.id);
							startActivity(intent);
						}
					});
				}
				else 
				{
					// Other posts show the ranking label from MarketUtils, colored yinglilv_zheng
					// when GetUserBangDanType returns true and raceview_lishi_blue otherwise.
					String bangdanType=MarketUtils.GetUserBangDan_All(Activity_Main_1.this, model.bangdan_type, model.bangdan_order,model.bangdan_is_inplay);
					item.tv_bangdan.setText(bangdanType);
					if (MarketUtils.GetUserBangDanType(model.bangdan_type)) 
					{
						item.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					}
					else 
					{
						item.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}
					
				// 置顶img
				if (model.is_user_top==1 || model.is_top==1)
				{
					item.img_is_top.setVisibility(View.VISIBLE);
				}
				else 
				{
					item.img_is_top.setVisibility(View.GONE);
				}
				
				String time="";
				if (model.sync_type.equals("race_comment"))
				{
					String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					String addTime_day=dateNow.substring(0, 10);
					String day=model.add_time.substring(0, 10);
				
					if (addTime_day.equals(day)) 
					{
						time=model.add_time.substring(11, 16);
					}
					else 
					{
						time=model.add_time.substring(5, 10);
					}
					
					String race_status="";
					String race_start="";
					// race_status is expected as two '#'-separated parts. When the second part
					// equals wei, ban or quan, a fixed label is used. Otherwise a first part of
					// "F" or "S" picks the half label, with the second part appended as a minute
					// mark. Any other first part, or a split that does not give exactly two parts,
					// leaves race_status empty.
					String[] temp_1=model.commentInfo.race_status.split("#");
					if (temp_1.length==2)
					{
						if (temp_1[1].trim().equals(wei))
						{
							race_status=context.getResources().getString(R.string.sai_qian);
						}
						else if (temp_1[1].trim().equals(ban))
						{
							race_status=context.getResources().getString(R.string.zhong_chang);
						}
						else if (temp_1[1].trim().equals(quan))
						{
							race_status=context.getResources().getString(R.string.sai_hou);
						}
						else 
						{
							if (temp_1[0].trim().equals("F"))
							{
								race_status=context.getResources().getString(R.string.shang_ban_chang)+" "+temp_1[1].trim()+"'";
							}
							else if (temp_1[0].trim().equals("S"))
							{
								race_status=context.getResources().getString(R.string.xia_ban_chang)+" "+temp_1[1].trim()+"'";
							}
						}
					}
					
					// race_score is expected as "goals,corners". A split into any count other than
					// two leaves race_start empty, and the score is dropped from the line.
					String[] temp_2=model.commentInfo.race_score.split(",");
					if (temp_2.length==2)
					{
						race_start=context.getResources().getString(R.string.bi_fen)+temp_2[0]+", "+context.getResources().getString(R.string.jiaoqiu)+temp_2[1];
					}
					
					// The time line has five shapes. It is the bare time when both parts are
					// empty, or the score alone in brackets. A status equal to the literal
					// "After", or a status with no score, shows the status alone. Otherwise both
					// appear, separated by a comma.
					if (race_status.equals("") && race_start.equals(""))
					{
						item.tv_time.setText(time);
					}
					else if (race_status.equals(""))
					{
						item.tv_time.setText(time+" ("+race_start+")");
					}
					else if (race_status.equals("After"))
					{
						item.tv_time.setText(time+" ("+race_status+")");
					}
					else if (race_start.equals(""))
					{
						item.tv_time.setText(time+" ("+race_status+")");
					}
					else 
					{
						item.tv_time.setText(time+" ("+race_status+", "+race_start+")");
					}
				}
				else 
				{
					// Plain posts from an earlier day show characters 5 to 16, "MM/dd HH:mm", so
					// they keep the time of day, unlike the race-comment and topic rows, which
					// show only "MM/dd".
					String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					String addTime_day=dateNow.substring(0, 10);
					String day=model.add_time.substring(0, 10);
				
					if (addTime_day.equals(day)) 
					{
						time=model.add_time.substring(11, 16);
					}
					else 
					{
						time=model.add_time.substring(5, 16);
					}
					item.tv_time.setText(time);
				}
				
				item.tv_commont_cnt.setText(""+model.comment_cnt);
				
				if (model.is_have_tongbu_race)
				{
					// A synced match with status_num -1 is hidden entirely. Any other value
					// redraws the match view from scratch.
					if (model.diaryInfo_tongbu_race.status_num==-1) 
					{
						item.layout_tongbu_race.setVisibility(View.GONE);
					}
					else 
					{
						item.layout_tongbu_race.setVisibility(View.VISIBLE);
						
						// The container is emptied before the freshly drawn view is added, so a
						// recycled holder never stacks match views from earlier rows.
						item.layout_tongbu_race.removeAllViewsInLayout();
						View view=MarketUtils.DrawRaceView(Activity_Main_1.this, model.diaryInfo_tongbu_race,ScreenWidth);
						item.layout_tongbu_race.addView(view);
						
						if (model.diaryInfo_tongbu_race.status_num!=-1)
						{
							ImageView img_stat=(ImageView) view.findViewById(R.id.img_stat);
							img_stat.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									if (token==null || token.equals(""))
									{
										Intent intent=new Intent();
										intent.setClass(Activity_Main_1.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
										return;
									}
									
									if (model.diaryInfo_tongbu_race.is_faved==0)
									{
										Fav(model.diaryInfo_tongbu_race.id);
									}
									else if (model.diaryInfo_tongbu_race.is_faved==1)
									{
										UnFav(model.diaryInfo_tongbu_race.id);
									}
								}
							});
						}
					}
				}
				else 
				{
					item.layout_tongbu_race.setVisibility(View.GONE);
				}
				
				
				
				// Each content type sets the visibility of all four media areas and the title.
				// Holders are recycled across types, so leaving one out would show stale content
				// from another post.
				if (model.sync_type.equals("race_comment")) //评论
				{
					item.layout_zhuanfajingcai.setVisibility(View.GONE);
					item.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					item.img_tupian.setVisibility(View.GONE);
					item.layout_tupian.setVisibility(View.GONE);
					
					item.layout_zhuanfapinglun.removeAllViewsInLayout();
					
					item.tv_title.setVisibility(View.GONE);
					item.tv_content.setVisibility(View.VISIBLE);
					
					String comment_1=model.commentInfo.comment;
					item.tv_content.setText(Html.fromHtml(comment_1));
					
					// Race views are built once per post and cached by model.id. A View can have
					// only one parent, so the cached view is detached from the row that last held
					// it before addView; otherwise addView throws IllegalStateException.
					// removeAllViews empties that whole old container, not just this view, which
					// holds because the container was cleared before the view was added.
					if (dongtaiHashMap_me.containsKey(model.id)) 
					{
						View view=dongtaiHashMap_me.get(model.id);
						ViewGroup parent=(ViewGroup) view.getParent();
						if (parent!=null) 
						{
							parent.removeAllViews();
						}
						item.layout_zhuanfapinglun.addView(view);
					}
					else 
					{
						View raceview=null;
						
						
						// status_num -1 marks a match that is no longer valid. It gets a one-line
						// summary, "short_name  host VS guest  MM/dd", and that check comes before
						// any status comparison.
						if (model.diaryInfo.status_num==-1) //无效比赛
						{
							raceview=_mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							
							TextView tv_content=(TextView) raceview.findViewById(R.id.tv_content);
							
							String leagueName=model.diaryInfo.leaguesInfo.short_name;
							String hostName=model.diaryInfo.hostTeam.name;
							String guestName=model.diaryInfo.guestTeam.name;
							String race_data=model.diaryInfo.race_time.substring(5, 10);
							
							String content=leagueName+"  "+hostName+" VS "+guestName+"  "+race_data;
							tv_content.setText(content);
							
							item.layout_zhuanfapinglun.addView(raceview);
						}
						else 
						{
							// Among valid matches the layout is chosen by the status text alone:
							// equal to quan picks the finished layout, equal to wei the upcoming
							// one, and anything else the live one.
							if (model.diaryInfo.status.equals(quan)) //已结束
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_status);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(""+model.diaryInfo.race_end.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_end.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_end.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_end.guest_corner);
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								// The bracketed table positions appear only when both teams have a
								// position above 0. One missing position hides both.
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								
								// Card counts are shown only when above 0, so a team with no cards
								// shows no empty badge.
								if (model.diaryInfo.race_end.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								// The finished-match layout ignores focus and chooses only between
								// the plain active and normal star.
								if (model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else 
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										// Without a token the star opens the login screen, tagged
										// with the "Activity_Main" source, and no fav request is
										// sent.
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										// Only is_faved values 0 and 1 send a request. Any other
										// value makes the star tap do nothing after the login
										// check.
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								// The handicap line has three parts joined by " / ": chu with a
								// full-width colon and the handicap from JiSuanPankou_1, then the
								// totals line, then the corner line.
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								tv_chupan.setText(pankou);
								
								// The timeline is drawn 20dp narrower than the field ScreenWidth.
								// If dip2px scales by a density of 3.0, a 1080-pixel width leaves
								// 1020 pixels.
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								item.layout_zhuanfapinglun.addView(raceview);
							}
							else if (model.diaryInfo.status.equals(wei)) //即将开始
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_stat);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								tv_hn.setText(model.diaryInfo.hostTeam.name);
								tv_gn.setText(model.diaryInfo.guestTeam.name);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								// The live-video icon shows for any live value other than 0.
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								// focus 1 to 5 picks the numbered small star, active when is_faved
								// is 1 and normal when it is 0. focus 0 picks the plain star. A
								// focus above 5 or below 0, or an is_faved other than 0 or 1,
								// matches no branch and leaves whatever image the inflated layout
								// had.
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								item.layout_zhuanfapinglun.addView(raceview);
							}
							else //直播
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_live=(TextView) raceview.findViewById(R.id.tv_live);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								
								// Live status text gets a minute mark appended unless it equals
								// ban, which is shown as is.
								if (model.diaryInfo.status.equals(ban)) 
								{
									tv_time.setText(model.diaryInfo.status);
								}
								else 
								{
									tv_time.setText(model.diaryInfo.status+"'");
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hn.setTag(model.diaryInfo.id);
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hg.setText(""+model.diaryInfo.race_data.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_data.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_data.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_data.guest_corner);
								
								if (model.diaryInfo.race_data.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								
								// In the live layout tv_live holds the kickoff time, the first 16
								// characters of race_time, in gray_1.
								tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_live.setTextColor(getResources().getColor(R.color.gray_1));
								// Same star rule as the upcoming layout: focus 1 to 5 picks a
								// numbered icon, 0 the plain one, and any other focus or is_faved
								// value leaves the image unchanged.
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								item.layout_zhuanfapinglun.addView(raceview);
							}
						}
						
						// Tapping the match view of an invalid match only shows a toast. Other
						// matches open the race page with the race id and league name.
						raceview.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								if (model.diaryInfo.status_num==-1)
								{
									Toast.makeText(Activity_Main_1.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						
						// After the first build every later bind of this post reuses this exact
						// view. A change to scores, status or the fav icon appears only after the
						// entry for model.id is removed from dongtaiHashMap_me.
						dongtaiHashMap_me.put(model.id, raceview);
					}
				}
				else if (model.sync_type.equals("jingcai")) //竞猜比赛
				{
					item.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					item.layout_zhuanfapinglun.setVisibility(View.GONE);
					item.img_tupian.setVisibility(View.GONE);
					item.layout_tupian.setVisibility(View.GONE);
					item.layout_zhuanfajingcai.removeAllViews();
					
					item.tv_title.setVisibility(View.GONE);
					
					// The pick's reason text shows only when it is non-empty and can_view_jingcai
					// is exactly 1; locked or empty reasons hide the content line.
					if (model.jingcaiInfo.reason.equals("")) 
					{
						item.tv_content.setVisibility(View.GONE);
					}
					else 
					{
						if (model.jingcaiInfo.can_view_jingcai==1) 
						{
							item.tv_content.setVisibility(View.VISIBLE);
							item.tv_content.setText(Html.fromHtml(model.jingcaiInfo.reason));
						}
						else 
						{
							item.tv_content.setVisibility(View.GONE);
						}
					}
					
					
					// Same reuse rule as the race-comment branch. Here the cached view is the
					// whole layout_jingcai wrapper, which holds both the pick view and the race
					// view.
					if (dongtaiHashMap_me.containsKey(model.id)) 
					{
						View view=dongtaiHashMap_me.get(model.id);
						ViewGroup parent=(ViewGroup) view.getParent();
						if (parent!=null) 
						{
							parent.removeAllViews();
						}
						item.layout_zhuanfajingcai.addView(view);
					}
					else 
					{
						LinearLayout layout_jingcai=new LinearLayout(Activity_Main_1.this);
						LinearLayout.LayoutParams layoutParams_jingcai=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layout_jingcai.setLayoutParams(layoutParams_jingcai);
						layout_jingcai.setOrientation(LinearLayout.VERTICAL);
						
						View view_jingcai=MarketUtils.DrawJingCaiView(Activity_Main_1.this, model.jingcaiInfo);
						view_jingcai.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// Free picks and picks already viewable open the detail screen
								// without any login check. Only a paid, locked pick requires a
								// token and then offers the purchase dialog.
								if (model.jingcaiInfo.shoufei_coin==0) 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
									// The detail screen receives the first 16 characters of
									// race_time, so race_time must be at least that long.
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									intent.putExtra("from", "canturn");
									
									Bundle bundle=new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									intent.putExtras(bundle);
									startActivity(intent);
								}
								else 
								{
									if (model.jingcaiInfo.can_view_jingcai==1) 
									{
										Intent intent=new Intent();
										intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										intent.putExtra("from", "canturn");
										
										Bundle bundle=new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										intent.putExtras(bundle);
										startActivity(intent);
									}
									else 
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_Main_1.this);
										builder.setCannel(true);
										
										// The coin price from shoufei_coin is formatted into the
										// recommend_buy_tips string, so that resource must hold a
										// placeholder that matches an int.
										String message=String.format(context.getResources().getString(R.string.recommend_buy_tips), model.jingcaiInfo.shoufei_coin);
										builder.setMessage(message);
										builder.setNegativeButton(context.getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface arg0, int arg1)
											{
												arg0.dismiss();
											}
										});
										builder.setPositiveButton(context.getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface arg0, int arg1)
											{
												// The purchase starts before the dialog closes, so
												// BuyJingCai runs whichever button path dismissed
												// nothing else first.
												BuyJingCai(model);
												
												arg0.dismiss();
											}
										});
										builder.create().show();
									}
								}
							}
						});
						
						layout_jingcai.addView(view_jingcai);
						
						View raceview=null;
						// In a pick post the invalid-match view shows only the league short name
						// and uses the dongtai_bg_1 background, unlike the race-comment version.
						if (model.diaryInfo.status_num==-1) //无效比赛
						{
							raceview=_mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							
							TextView tv_content=(TextView) raceview.findViewById(R.id.tv_content);
							
							String leagueName=model.diaryInfo.leaguesInfo.short_name;
							String hostName=model.diaryInfo.hostTeam.name;
							String guestName=model.diaryInfo.guestTeam.name;
							String race_data=model.diaryInfo.race_time.substring(5, 10);
							
							String content=leagueName;
							tv_content.setText(content);
							
							layout_jingcai.addView(raceview);
							
							item.layout_zhuanfajingcai.addView(layout_jingcai);
						}
						else 
						{
							if (model.diaryInfo.status.equals(quan)) //已结束
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_status);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								// Pick posts hide the league row and switch to the dongtai_bg_1
								// background, because the pick view above already identifies the
								// match.
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(""+model.diaryInfo.race_end.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_end.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_end.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_end.guest_corner);
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else 
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								tv_chupan.setText(pankou);
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
							else if (model.diaryInfo.status.equals(wei)) //即将开始
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_stat);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								
								tv_hn.setText(model.diaryInfo.hostTeam.name);
								tv_gn.setText(model.diaryInfo.guestTeam.name);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
							else //直播
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_live=(TextView) raceview.findViewById(R.id.tv_live);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								if (model.diaryInfo.status.equals(ban)) 
								{
									tv_time.setText(model.diaryInfo.status);
								}
								else 
								{
									tv_time.setText(model.diaryInfo.status+"'");
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hn.setTag(model.diaryInfo.id);
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hg.setText(""+model.diaryInfo.race_data.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_data.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_data.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_data.guest_corner);
								
								if (model.diaryInfo.race_data.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								
								tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_live.setTextColor(getResources().getColor(R.color.gray_1));
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
						}
						
						raceview.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								if (model.diaryInfo.status_num==-1)
								{
									Toast.makeText(Activity_Main_1.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						
						// The wrapper is stored, not raceview, so a cache hit restores the pick
						// view and the race view together.
						dongtaiHashMap_me.put(model.id, layout_jingcai);
					}
				}
				else //常规动态
				{
					// For plain posts the title is rendered as HTML and hidden when empty.
					if (model.title.equals("")) 
					{
						item.tv_title.setVisibility(View.GONE);
					}
					else 
					{
						item.tv_title.setVisibility(View.VISIBLE);
						item.tv_title.setText(Html.fromHtml(model.title));
					}
					
					// Posts from the new editor show the summary. Older posts show the dongtai
					// text, and hide the content line when it is empty.
					if (model.new_editor==1)
					{
						item.tv_content.setVisibility(View.VISIBLE);
						
						String content_1=model.summary;
						String content=MarketUtils.FormatString(content_1);
						item.tv_content.setText(Html.fromHtml(content));
					}
					else 
					{
						if (model.dongtai.equals("")) 
						{
							item.tv_content.setVisibility(View.GONE);
						}
						else 
						{
							item.tv_content.setVisibility(View.VISIBLE);
							
							String content_1=model.dongtai;
							
							// highlight mentioned users
							if (model.at_userVec!=null && model.at_userVec.size()>0)
							{
								for (int i = 0; i < model.at_userVec.size(); i++)
								{
									FollowerInfo tempModel=model.at_userVec.get(i);
									int index=content_1.indexOf("@"+tempModel.username);
									if (index>=0) 
									{
										// String.replace wraps every occurrence of "@name",
										// including where that name is the start of a longer
										// mention, and each listed user is processed in turn on
										// the already-wrapped text.
										content_1=content_1.replace("@"+tempModel.username, "<font color='#1B91EA'>@"+tempModel.username+"</font>");
									}
								}
							}
							
							String content=MarketUtils.FormatString(content_1);
							
							item.tv_content.setText(Html.fromHtml(content));
						}
					}
					
					item.layout_zhuanfajingcai.setVisibility(View.GONE);
					item.layout_zhuanfapinglun.setVisibility(View.GONE);
					
					
					// A post with pictures and no text gets the full grid from SetPicture_DongTai.
					// A post with text shows only the first picture as a 100 by 70 dp thumbnail
					// beside it. This choice checks dongtai even for new-editor posts.
					if (model.pictureVec!=null && model.pictureVec.size()>0)
					{
						if (model.dongtai.equals("")) 
						{
							item.img_tupian.setVisibility(View.GONE);
							item.layout_tupian.setVisibility(View.VISIBLE);
							item.layout_tupian.removeAllViewsInLayout();
							
							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_Main_1.this, Activity_Main_1.this,model.pictureVec,item.layout_tupian);
						}
						else 
						{
							item.img_tupian.setVisibility(View.VISIBLE);
							item.layout_tupian.setVisibility(View.GONE);
							
							String pic=model.pictureVec.get(0).picture_f;
							// Picasso resizes to the thumbnail's pixel size and center-crops, so
							// any picture ratio fills the 100 by 70 dp box.
							int w=MarketUtils.dip2px(context, 100);
							int h=MarketUtils.dip2px(context, 70);
							
							Picasso.with(context).load(pic).placeholder(R.drawable.zhuanti_default).resize(w, h).centerCrop().into(item.img_tupian);
						}
					}
					else 
					{
						item.img_tupian.setVisibility(View.GONE);
						item.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}

        //广告
        public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
            public ImageView img_ad;
            public ImageView img_ad_close;

            public ItemViewHolder_ad(View itemView) {
                super(itemView);
                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
                img_ad_close = (ImageView) itemView.findViewById(R.id.img_ad_close);
            }
        }

        //轮播图
        public class ItemViewHolder_lunbo extends RecyclerView.ViewHolder {
            public ItemViewHolder_lunbo(View itemView) {
                super(itemView);

                // The pager is written to viewpager_lunbo, not to a field of this holder. Each new
                // carousel holder replaces the value held there.
                viewpager_lunbo = (ViewPager) itemView.findViewById(R.id.viewpager);
            }
        }

        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM = 10;
        protected static final int TYPE_ITEM_1 = 11;
        protected static final int TYPE_ITEM_2 = 12;
        protected static final int TYPE_ITEM_3 = 13;

        @Override
        public int GetItemCount() {
            return dongtaiInfoVec_wgzd_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            DongTaiInfo_1 dongtaiInfo_1 = dongtaiInfoVec_wgzd_show.get(position);

            // For "dongtai" rows, new_editor == 1 wins over is_zhuanti. A post that is both uses
            // the regular layout, not the topic layout.
            if (dongtaiInfo_1.type.equals("dongtai")) {
                if (dongtaiInfo_1.dongtaiInfo.new_editor == 1) {
                    return TYPE_ITEM;
                } else if (dongtaiInfo_1.dongtaiInfo.is_zhuanti == 1) {
                    return TYPE_ITEM_1;
                } else {
                    return TYPE_ITEM;
                }

            } else if (dongtaiInfo_1.type.equals("guanggao")) {
                return TYPE_ITEM_3;
            }

            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                footerHolder = new FooterViewHolder(v);

                return footerHolder;

            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));

            } else if (viewType == TYPE_ITEM_1) { //专题
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_zt(v);

            } else if (viewType == TYPE_ITEM_2) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lunbotu, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_lunbo(v);

            } else if (viewType == TYPE_ITEM_3) { //广告
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_ad(v);

            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder(v);
            }

        }

		public class ItemViewHolder extends ViewHolder {
			public ImageView img_toutiao;
			public RelativeLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_username;
			public ImageView img_is_top;
			public TextView tv_time;
			public TextView tv_title;
			public TextView tv_content;
			public ImageView img_tupian;
			public TextView tv_commont_cnt;
			public ImageView img_operation;

			public LinearLayout layout_zhuanfapinglun;
			public LinearLayout layout_zhuanfajingcai;
			public TextView tv_bangdan;
			
			public LinearLayout layout_tongbu_race;
			public LinearLayout layout_tupian;


			public ItemViewHolder(View itemView) {
				super(itemView);

				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);

				layout_zhuanfapinglun = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);

			}
		}

		public class ItemViewHolder_zt extends ViewHolder {
			 public RelativeLayout layout_item;
			 public ImageView img_pic;
			 public TextView tv_title;
			 public TextView tv_summary;
			 public TextView tv_username;
			 public TextView tv_time;
			 public TextView tv_commont_cnt;
			 public ImageView img_operation;

			 public ItemViewHolder_zt(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
	            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
			 }
		}
	}
	
	/**
	 * This adapter binds zt rows, regular post rows and the loading footer from
	 * dongtaiInfoVec_guanfang.
	 */
	public class DongTaiGuanFangAdapter extends SwipeRecyclerViewAdapter {

		/**
		 * Both are taken from the enclosing activity when the adapter is built, so the adapter
		 * lives only as long as that activity.
		 */
		private Context context = Activity_Main_1.this;
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
		
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			// Row kinds are told apart by holder class. For item rows, position is used as the
			// index into dongtaiInfoVec_guanfang with no offset.
			if(holder instanceof FooterViewHolder) {
				FooterViewHolder fvh = (FooterViewHolder) holder;
				// The footer spinner is hidden once the loaded count reaches total_guanfang. This
				// method only hides it and never makes it visible again.
				if(dongtaiInfoVec_guanfang.size() >= total_guanfang) {
					fvh.footerRiv.setVisibility(View.GONE);
				} else {
					// Rotation starts only while the spinner is still visible and isComplete is
					// false.
					if(fvh.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
						fvh.footerRiv.startRotate();
					}
				}
			} else if(holder instanceof ItemViewHolder_zt) {
				final DongTaiInfo tempModel_zhuanti = dongtaiInfoVec_guanfang.get(position);
				ItemViewHolder_zt holder_zt = (ItemViewHolder_zt) holder;
				holder_zt.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", tempModel_zhuanti);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				// Only the first picture's picture_t is loaded, fitted to img_pic with
				// zhuanti_default as the placeholder.
				if(tempModel_zhuanti.pictureVec != null && tempModel_zhuanti.pictureVec.size() > 0) {
					Picasso.with(context).load(tempModel_zhuanti.pictureVec.get(0).picture_t).fit().placeholder(R.drawable.zhuanti_default).into(holder_zt.img_pic);
				} 
				holder_zt.tv_title.setText(tempModel_zhuanti.title);
				holder_zt.tv_summary.setText(tempModel_zhuanti.summary);
				holder_zt.tv_username.setText(tempModel_zhuanti.username);
				@SuppressWarnings("static-access")
				String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
				String add_time = "";
				// A post from today shows "HH:mm" (characters 11 to 16), and one from any other
				// day shows "MM/dd" (characters 5 to 10). An add_time shorter than 16 characters
				// throws StringIndexOutOfBoundsException.
				if(sdf.equals(tempModel_zhuanti.add_time.substring(0, 10))) {
					add_time = tempModel_zhuanti.add_time.substring(11, 16);
				} else {
					add_time = tempModel_zhuanti.add_time.substring(5, 10);
				}
				holder_zt.tv_time.setText(add_time);
				holder_zt.tv_commont_cnt.setText(tempModel_zhuanti.comment_cnt+"");
				// Posts by user_id 35439 hide the operation menu and use the yinglilv_zheng name
				// color. Every other author gets the menu and yinglilv_fu.
				if(tempModel_zhuanti.user_id == 35439) {
					holder_zt.img_operation.setVisibility(View.GONE);
					holder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					holder_zt.img_operation.setVisibility(View.VISIBLE);
					holder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				holder_zt.img_operation.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null or empty token means no login. The tap then opens Activity_Login
						// with from=Activity_Main instead of the menu. The same guard appears on
						// every action that needs an account.
						if(token != null && !token.equals("")) {
							if(tempModel_zhuanti.is_followed == 1) {
								// The third Builder argument is 2 for a followed author and 1
								// otherwise. The regular item uses 3 for the user's own post.
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 2, 
										tempModel_zhuanti.user_id,tempModel_zhuanti.id, 1,tempModel_zhuanti.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 1,
										tempModel_zhuanti.user_id,tempModel_zhuanti.id, 1, tempModel_zhuanti.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});
			} else if(holder instanceof ItemViewHolder) {
				final DongTaiInfo model = dongtaiInfoVec_guanfang.get(position);

				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				ItemViewHolder holder1 = (ItemViewHolder) holder;
				creator.into(holder1.img_userhead);
				holder1.img_uservip.setVisibility(View.GONE);
				holder1.img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(token != null && !token.equals("")) {
							// Tapping the user's own avatar sends the
							// com.syvetor.soccerbing.gerenzhuye broadcast instead of starting an
							// activity. The stored user_id defaults to 0 when absent.
							if(model.user_id == sp.getInt("user_id", 0)) {
								Intent intent = new Intent();
								intent.setAction("com.syvetor.soccerbing.gerenzhuye");
								sendBroadcast(intent);
							} else {
								// Author 35439 opens Activity_ZhuanTi_GuanFang, and any other
								// author opens Activity_YongHuZhuYe. Both receive the author id as
								// "userid".
								if(model.user_id == 35439) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_GuanFang.class);
									intent.putExtra("userid", model.user_id); 
									startActivity(intent);
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
									intent.putExtra("userid", model.user_id);
									startActivity(intent);
								}
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});

				holder1.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts with new_editor == 1 open Activity_ZhuanTi_Detail, and others open
						// Activity_DongTaiDetail. Both get only the post id, whereas the zt row
						// passes the whole model as a serializable "model" extra.
						if(model.new_editor == 1) {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});
				// The same 35439 rule as the zt row decides the menu and name color.
				if(model.user_id == 35439) {
					holder1.img_operation.setVisibility(View.GONE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					holder1.img_operation.setVisibility(View.VISIBLE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				holder1.img_operation.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(token != null && !token.equals("")) {
							// The own-post check compares against the stored user_id. Own posts
							// get mode 3, whatever is_followed says.
							if(model.user_id == sp.getInt("user_id", 0)) {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 3, model.user_id, model.id, 1, model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								if(model.is_followed == 1) {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
											Activity_Main_1.this, Activity_Main_1.this, 2, 
											model.user_id,model.id, 1,model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
											Activity_Main_1.this, Activity_Main_1.this, 1,
											model.user_id,model.id, 1, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});
				holder1.tv_username.setText(model.username);

				// League posts need leagueInfo to be non-null. The tag reads "#" plus the league
				// name, and a tap opens that league's page with its name and id.
				if(model.is_liansaizixun == 1) {
					holder1.tv_bangdan.setVisibility(View.VISIBLE);
					holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					holder1.tv_bangdan.setText("#"+model.leagueInfo.name);
					holder1.tv_bangdan.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
							intent.putExtra("league_name", model.leagueInfo.name);
							intent.putExtra("league_id", model.leagueInfo.id);
							startActivity(intent);
						}
					});
				} else {
					// Other posts show the author's ranking text. GetUserBangDanType chooses
					// between yinglilv_zheng and raceview_lishi_blue.
					holder1.tv_bangdan.setText(MarketUtils.GetUserBangDan_All(
							Activity_Main_1.this, model.bangdan_type, model.bangdan_order, model.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(model.bangdan_type)) {
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}

				// is top
				if(model.is_user_top == 1) {
					 holder1.img_is_top.setVisibility(View.VISIBLE);
				} else if(model.is_top == 1) {
					holder1.img_is_top.setVisibility(View.VISIBLE);
				} else {
					holder1.img_is_top.setVisibility(View.GONE);
				}
				// race_comment rows add the live race status and score from commentInfo to the
				// time label.
				if(model.sync_type.equals("race_comment")) {
					@SuppressWarnings("static-access")
					String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
					String add_time = "";
					if(sdf.equals(model.add_time.substring(0, 10))) {
						add_time = model.add_time.substring(11, 16);
					} else {
						add_time = model.add_time.substring(5, 10);
					}

					String race_status = "";
					// race_status is read as "<prefix>#<value>". If the value equals wei, ban or
					// quan, it maps to a fixed label whatever the prefix. Otherwise prefix F gives
					// the shang_ban_chang string plus the minute, and S gives the xia_ban_chang
					// string plus the minute. For example, "F#23" gives that string + " 23'". Any
					// other split length or prefix leaves race_status empty.
					String[] tttarray = model.commentInfo.race_status.split("#");
					if(tttarray.length == 2) {
						if(tttarray[1].trim().equals(wei)) {
							race_status = context.getResources().getString(R.string.sai_qian);
						} else if(tttarray[1].trim().equals(ban)) {
							race_status = context.getResources().getString(R.string.zhong_chang);
						} else if(tttarray[1].trim().equals(quan)) {
							race_status = context.getResources().getString(R.string.sai_hou);
						} else {
							if(tttarray[0].trim().equals("F")) {
								race_status = context.getResources().getString(R.string.shang_ban_chang) + " "
										+ tttarray[1].trim()
										+ "'";
							} else if(tttarray[0].trim().equals("S")) {
								race_status = context.getResources().getString(R.string.xia_ban_chang) + " "
										+ tttarray[1].trim()
										+ "'";
							}
						}
					}

					String race_score = "";
					// The score string is split on ",". Exactly two parts "a,b" give bi_fen + a +
					// ", " + jiaoqiu + b. Any other count gives no score text.
					String[] scorearray = model.commentInfo.race_score.split(",");
					if(scorearray.length == 2) {
						race_score = context.getResources().getString(R.string.bi_fen) 
								+ scorearray[0] + ", " 
								+ context.getResources().getString(R.string.jiaoqiu) 
								+ scorearray[1];
					}

					// Each non-empty part is appended to add_time inside parentheses. When both
					// are present they are joined as "(status, score)". When both are empty, only
					// the bare time shows.
					if(race_status.equals("") && race_score.equals("")) {
						holder1.tv_time.setText(add_time);
					} else if(race_status.equals("")) {
						holder1.tv_time.setText(add_time + " (" + race_score + ")");
					} else if(race_status.equals("After")){
						holder1.tv_time.setText(add_time + " (" + race_status + ")");
					} else if(race_score.equals("")) {
						holder1.tv_time.setText(add_time + " (" + race_status + ")");
					} else {
						holder1.tv_time.setText(add_time + " (" + race_status + ", " + race_score + ")");
					}

				} else {
					@SuppressWarnings("static-access")
					String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
					String add_time = "";
					if(sdf.equals(model.add_time.substring(0, 10))) {
						add_time = model.add_time.substring(11, 16);
					} else {
						// Here an earlier day shows "MM/dd HH:mm" (characters 5 to 16). The
						// race_comment and zt rows show only "MM/dd" in that case.
						add_time = model.add_time.substring(5, 16);
					}
					holder1.tv_time.setText(add_time);
				}
				holder1.tv_commont_cnt.setText(model.comment_cnt+"");

				// 同步赛事  
				if(model.is_have_tongbu_race) {
					// status_num == -1 hides the synced race. Otherwise the race view is cleared
					// and drawn again on every bind, unlike the cached blocks further down.
					if(model.diaryInfo_tongbu_race.status_num == -1) {
						holder1.layout_tongbu_race.setVisibility(View.GONE);
					} else {
						holder1.layout_tongbu_race.setVisibility(View.VISIBLE);
						holder1.layout_tongbu_race.removeAllViewsInLayout();
						View view = MarketUtils.DrawRaceView(Activity_Main_1.this, model.diaryInfo_tongbu_race, ScreenWidth);
						holder1.layout_tongbu_race.addView(view);
					}
				} else {
					holder1.layout_tongbu_race.setVisibility(View.GONE);
				}

				// 显示赛事点评 或者 竞猜
				if(model.sync_type.equals("race_comment")) {
					holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.removeAllViewsInLayout();
					holder1.tv_title.setVisibility(View.GONE);
					holder1.tv_content.setVisibility(View.VISIBLE);	
					holder1.tv_content.setText(Html.fromHtml(model.commentInfo.comment));
					// The race block of a race_comment post is built only on the first bind of
					// each model.id. Later binds reattach the view stored in dongtaiHashMap_guanfang
					// without running any of the setup below, so fields read here are not re-read
					// then.
					if(!dongtaiHashMap_guanfang.containsKey(model.id)) {
						View view; 
						// status_num == -1 uses the short wuxiao layout, showing the short league
						// name, both team names and the "MM/dd" part of race_time.
						if(model.diaryInfo.status_num==-1){
							view = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
							tv_content.setText(model.diaryInfo.leaguesInfo.short_name+"  "+
									model.diaryInfo.hostTeam.name+" VS "+model.diaryInfo.guestTeam.name+"  "+
									model.diaryInfo.race_time.substring(5, 10));
							holder1.layout_zhuanfapinglun.addView(view);
						}else{
							// The layout depends on status. A status equal to quan gets the yjjs_1
							// layout filled from race_end. One equal to wei gets the jjks layout
							// with no score. Anything else gets the zzjx_1 layout filled from
							// race_data.
							if(model.diaryInfo.status.equals(quan)) {
								view = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								// These locals hide the activity fields tv_leagueName and
								// tv_status, which are not touched here.
								TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
								TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
								TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
								TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
								TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
								TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
								ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
								TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
								TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
								TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
								TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
								TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
								TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
								TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
								TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
								RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
								TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
								tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
								tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
								tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
										model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
								tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
										model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);

								// The rank brackets show only when both host_pm and guest_pm are
								// positive. For example, 3 and 12 give "[3]" and "[12]". If either
								// is 0, both are hidden.
								if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								} else {
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								// Each card counter shows only when it is above zero. At zero it
								// is hidden rather than showing "0".
								if(model.diaryInfo.race_end.host_yellowcard > 0) {
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
								} else {
									tv_hy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_redcard > 0) {
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
								} else {
									tv_hr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_yellowcard > 0) {
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
								} else {
									tv_gy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_redcard > 0) {
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
								} else {
									tv_gr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.is_faved == 1) {
									img_stat.setImageResource(R.drawable.star_activity);
								} else {
									img_stat.setImageResource(R.drawable.star_normal);
								}
								// is_faved is read when the star is tapped, not when the row was
								// bound. A value other than 0 or 1 does nothing.
								img_stat.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals("")) {
											if(model.diaryInfo.is_faved == 0) {
												Fav(model.diaryInfo.id);
											} else if(model.diaryInfo.is_faved == 1) {
												UnFav(model.diaryInfo.id);
											}
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								});

								// race_time must have at least 16 characters, and only the first
								// 16 are shown.
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								// The odds line is chu, a full-width colon, then three handicaps
								// joined by " / ". The first is formatted by JiSuanPankou_1 and
								// the other two by JiSuanPankou.
								tv_chupan.setText(chu+"： "+
										MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
								// The timeline width is the screen width minus 20 dp, converted to
								// pixels before the subtraction.
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
								holder1.layout_zhuanfapinglun.addView(view);
							} else {
								if(model.diaryInfo.status.equals(wei)) {
									view = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
									TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
									TextView tv_stat = (TextView) view.findViewById(R.id.tv_stat);
									ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
									TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
									TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
									TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
									ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

									tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
									tv_hn.setText(model.diaryInfo.hostTeam.name);
									tv_gn.setText(model.diaryInfo.guestTeam.name);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);

									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}

									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
									// focus 1 to 5 picks the numbered small star, in the active or
									// normal set according to is_faved. focus 0 picks the plain
									// star. Any other focus value, or an is_faved outside 0 and 1,
									// leaves the image the layout was inflated with.
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									holder1.layout_zhuanfapinglun.addView(view);
								} else {
									view = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
									TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
									TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
									TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
									TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
									TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
									TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
									ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
									TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
									TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
									TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
									TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
									TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
									TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
									TextView tv_status = (TextView) view.findViewById(R.id.tv_live);
									ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);
									RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);

									// A minute mark is appended to every status except ban. For
									// example, "67" shows as "67'".
									if(model.diaryInfo.status.equals(ban)) {
										tv_time.setText(model.diaryInfo.status);
									} else {
										tv_time.setText(model.diaryInfo.status + "'");
									}

									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
									tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
											model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
									tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
											model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);

									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									tv_hn.setTag(model.diaryInfo.id);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
									tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
									tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
									tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
									if(model.diaryInfo.race_data.host_redcard > 0) {
										tv_hr.setVisibility(View.VISIBLE);
										tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
									} else {
										tv_hr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.host_yellowcard > 0) {
										tv_hy.setVisibility(View.VISIBLE);
										tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
									} else {
										tv_hy.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_redcard > 0) {
										tv_gr.setVisibility(View.VISIBLE);
										tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
									} else {
										tv_gr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_yellowcard > 0) {
										tv_gy.setVisibility(View.VISIBLE);
										tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
									} else {
										tv_gy.setVisibility(View.GONE);
									}

									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									// In this layout tv_live shows the first 16 characters of
									// race_time in gray_1.
									tv_status.setText(model.diaryInfo.race_time.substring(0, 16));
									tv_status.setTextColor(getResources().getColor(R.color.gray_1));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}

									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
									holder1.layout_zhuanfapinglun.addView(view);
								}
							}
						}
						// A tap on a race with status_num -1 only shows a toast. Otherwise it
						// opens Activity_RaceInfo_New_1 with the race id and league name.
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(model.diaryInfo.status_num==-1){
									Toast.makeText(Activity_Main_1.this,"Match has been deleted", Toast.LENGTH_SHORT).show();
								}else{
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// The key is the post id, not the adapter position, so moving a post in
						// the list keeps its cached view.
						dongtaiHashMap_guanfang.put(model.id, view);
					} else {
						View view = dongtaiHashMap_guanfang.get(model.id);
						// A cached view may still be attached to the container of the holder that
						// showed it before. Android throws IllegalStateException when adding a
						// view that already has a parent, so it is detached first. Note that
						// removeAllViews clears every child of that old container, not only this
						// view.
						ViewGroup parent = (ViewGroup) view.getParent();
						if(parent!=null) {
							parent.removeAllViews();
						}
						holder1.layout_zhuanfapinglun.addView(view);
					}
				} else if(model.sync_type.equals("jingcai")) {
					holder1.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					holder1.layout_zhuanfapinglun.setVisibility(View.GONE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfajingcai.removeAllViews();
					holder1.tv_title.setVisibility(View.GONE);
					// The reason text shows only when it is non-empty and can_view_jingcai == 1.
					if(model.jingcaiInfo.reason.equals("")) {
						holder1.tv_content.setVisibility(View.GONE);
					} else {
						if(model.jingcaiInfo.can_view_jingcai == 1) {
							holder1.tv_content.setVisibility(View.VISIBLE);
							holder1.tv_content.setText(Html.fromHtml(model.jingcaiInfo.reason));
						} else {
							holder1.tv_content.setVisibility(View.GONE);
						}
					}
					// The jingcai wrapper follows the same rule as the race_comment block: it is
					// built once per model.id and then reused.
					if(!dongtaiHashMap_guanfang.containsKey(model.id)) {
						// This local layout is a fresh container for each post and hides the
						// activity field of the same name.
						LinearLayout layout = new LinearLayout(Activity_Main_1.this);
						layout.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						layout.setOrientation(LinearLayout.VERTICAL);
						View view = MarketUtils.DrawJingCaiView(Activity_Main_1.this, model.jingcaiInfo);
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A free tip (shoufei_coin 0) or one already viewable opens the
								// detail directly. A paid tip that is not viewable asks a
								// logged-in user to confirm the purchase, with the price formatted
								// into recommend_buy_tips. A guest is sent to login instead.
								if(model.jingcaiInfo.shoufei_coin == 0) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									// These extras need diaryInfo with a league, both teams and a
									// race_time of at least 16 characters.
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									intent.putExtras(bundle);
									startActivity(intent);
								} else {
									if(model.jingcaiInfo.can_view_jingcai == 1) {
										Intent intent = new Intent();
										intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										intent.putExtras(bundle);
										startActivity(intent);
									} else {
										if(token != null && !token.equals("")) {
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
											builder.setCannel(true);
											builder.setMessage(String.format(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.recommend_buy_tips), 
													model.jingcaiInfo.shoufei_coin));
											builder.setNegativeButton(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.cancel),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
														}
													});
											builder.setPositiveButton(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.done),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// The purchase starts only from the positive button.
															// Cancel just closes the dialog.
															BuyJingCai(model);
															dialog.dismiss();
														}
													});
											builder.create().show();
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								}
							}
						});
						layout.addView(view);
						View raceView;
						// In this case tv_content shows only the short league name.
						if(model.diaryInfo.status_num==-1){
							raceView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							TextView tv_content = (TextView) raceView.findViewById(R.id.tv_content);
							String leagueName = model.diaryInfo.leaguesInfo.short_name;
							String hostName = model.diaryInfo.hostTeam.name;
							String guestName = model.diaryInfo.guestTeam.name;
							String racetime = model.diaryInfo.race_time.substring(5, 10);
							
							tv_content.setText(leagueName);
							layout.addView(raceView);
							holder1.layout_zhuanfajingcai.addView(layout);
						}else{
							if(model.diaryInfo.status.equals(quan)) {
								raceView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
								TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
								TextView tv_status = (TextView) raceView.findViewById(R.id.tv_status);
								TextView tv_hg = (TextView) raceView.findViewById(R.id.tv_hg);
								TextView tv_gg = (TextView) raceView.findViewById(R.id.tv_gg);
								TextView tv_hc = (TextView) raceView.findViewById(R.id.tv_hc);
								TextView tv_gc = (TextView) raceView.findViewById(R.id.tv_gc);
								ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
								TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
								TextView tv_hr = (TextView) raceView.findViewById(R.id.tv_hr);
								TextView tv_hy = (TextView) raceView.findViewById(R.id.tv_hy);
								TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
								TextView tv_gr = (TextView) raceView.findViewById(R.id.tv_gr);
								TextView tv_gy = (TextView) raceView.findViewById(R.id.tv_gy);
								TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
								TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou = (RelativeLayout) raceView.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
								TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_gp);

								// Inside a jingcai wrapper the race card uses dongtai_bg_1 and
								// hides its own league row.
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
								tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
								tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
								tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
								tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
										model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
								tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
										model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								} else {
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_yellowcard > 0) {
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
								} else {
									tv_hy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_redcard > 0) {
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
								} else {
									tv_hr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_yellowcard > 0) {
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
								} else {
									tv_gy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_redcard > 0) {
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
								} else {
									tv_gr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.is_faved == 1) {
									img_stat.setImageResource(R.drawable.star_activity);
								} else {
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals("")) {
											if(model.diaryInfo.is_faved == 0) {
												Fav(model.diaryInfo.id);
											} else if(model.diaryInfo.is_faved == 1) {
												UnFav(model.diaryInfo.id);
											}
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								});
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_chupan.setText(chu+"： "+
										MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
								layout.addView(raceView);
								holder1.layout_zhuanfajingcai.addView(layout);
							} else {
								if(model.diaryInfo.status.equals(wei)) {
									raceView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
									LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
									LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
									TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
									TextView tv_stat = (TextView) raceView.findViewById(R.id.tv_stat);
									ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
									TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
									TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
									TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
									ImageView img_live_video = (ImageView) raceView.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_gp);

									layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
									layout_leagueName.setVisibility(View.GONE);
									tv_hn.setText(model.diaryInfo.hostTeam.name);
									tv_gn.setText(model.diaryInfo.guestTeam.name);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}
									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									layout.addView(raceView);
									holder1.layout_zhuanfajingcai.addView(layout);
								} else {
									raceView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
									LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
									LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
									TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
									TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
									TextView tv_hg = (TextView) raceView.findViewById(R.id.tv_hg);
									TextView tv_gg = (TextView) raceView.findViewById(R.id.tv_gg);
									TextView tv_hc = (TextView) raceView.findViewById(R.id.tv_hc);
									TextView tv_gc = (TextView) raceView.findViewById(R.id.tv_gc);
									ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
									TextView tv_hr = (TextView) raceView.findViewById(R.id.tv_hr);
									TextView tv_hy = (TextView) raceView.findViewById(R.id.tv_hy);
									TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
									TextView tv_gr = (TextView) raceView.findViewById(R.id.tv_gr);
									TextView tv_gy = (TextView) raceView.findViewById(R.id.tv_gy);
									TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
									TextView tv_status = (TextView) raceView.findViewById(R.id.tv_live);
									ImageView img_live_video = (ImageView) raceView.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_gp);
									RelativeLayout layout_shijianzhou = (RelativeLayout) raceView.findViewById(R.id.layout_shijianzhou);

									layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
									layout_leagueName.setVisibility(View.GONE);
									if(model.diaryInfo.status.equals(ban)) {
										tv_time.setText(model.diaryInfo.status);
									} else {
										tv_time.setText(model.diaryInfo.status + "'");
									}
									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
											model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
									tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
											model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}
									tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
									tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
									tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
									tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
									if(model.diaryInfo.race_data.host_redcard > 0) {
										tv_hr.setVisibility(View.VISIBLE);
										tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
									} else {
										tv_hr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.host_yellowcard > 0) {
										tv_hy.setVisibility(View.VISIBLE);
										tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
									} else {
										tv_hy.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_redcard > 0) {
										tv_gr.setVisibility(View.VISIBLE);
										tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
									} else {
										tv_gr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_yellowcard > 0) {
										tv_gy.setVisibility(View.VISIBLE);
										tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
									} else {
										tv_gy.setVisibility(View.GONE);
									}
									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_status.setText(model.diaryInfo.race_time.substring(0, 16));
									tv_status.setTextColor(getResources().getColor(R.color.gray_1));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
									layout.addView(raceView);
									holder1.layout_zhuanfajingcai.addView(layout);
								}
							}
						}
						// This is the same tap rule for the race card inside the jingcai wrapper.
						// The wrapper's jingcai view keeps its own listener.
						raceView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(model.diaryInfo.status_num==-1){
									Toast.makeText(Activity_Main_1.this,"Match has been deleted", Toast.LENGTH_SHORT).show();
								}else{
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// The whole wrapper is cached, so one entry restores both the jingcai view
						// and the race card below it.
						dongtaiHashMap_guanfang.put(model.id, layout);
					} else {
						View view = dongtaiHashMap_guanfang.get(model.id);
						// The cached wrapper may still belong to another holder's container and
						// must be detached before addView. removeAllViews empties that whole old
						// container.
						ViewGroup parent = (ViewGroup) view.getParent();
						if(parent!=null) {
							parent.removeAllViews();
						}
						holder1.layout_zhuanfajingcai.addView(view);
					}
				} else {
					/* 设置显示内容   */
					if(model.title.equals("")) {
						holder1.tv_title.setVisibility(View.GONE);
					} else {
						holder1.tv_title.setVisibility(View.VISIBLE);
						holder1.tv_title.setText(Html.fromHtml(model.title));
					}

					// new_editor posts always show summary through FormatString. The at_userVec
					// highlighting applies only to the dongtai text.
					if(model.new_editor == 1) {
						holder1.tv_content.setVisibility(View.VISIBLE);
						String dongtai = model.summary;
						holder1.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
					} else {
						if(model.dongtai.equals("")) {
							holder1.tv_content.setVisibility(View.GONE);
						} else {
							holder1.tv_content.setVisibility(View.VISIBLE);
							String dongtai = model.dongtai;
							if(model.at_userVec != null && model.at_userVec.size() > 0) {
								for(int i=0; i<model.at_userVec.size(); i++) {
									FollowerInfo followerInfo = model.at_userVec.get(i);
									// Each @mention of a listed user is wrapped in a colored font
									// tag before HTML parsing. String.replace changes every
									// occurrence, so "hi @abc" becomes "hi <font
									// color='#1B91EA'>@abc</font>".
									if(dongtai.indexOf("@"+followerInfo.username) >= 0) {
										dongtai = dongtai.replace("@"+followerInfo.username, "<font color='#1B91EA'>@"+followerInfo.username+"</font>");
									}
								}
							}
							holder1.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
						}
					}

					// Plain posts hide both embedded blocks that a recycled holder may have shown.
					holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.setVisibility(View.GONE);

					if(model.pictureVec != null && model.pictureVec.size() > 0) {
						// dongtai being empty decides between the picture grid and a single
						// thumbnail. This holds for new_editor posts too, even though their text
						// comes from summary.
						if(model.dongtai.equals("")) {
							holder1.img_tupian.setVisibility(View.GONE);
							holder1.layout_tupian.setVisibility(View.VISIBLE);
							// The grid is cleared before SetPicture_DongTai draws into it, so a
							// rebound holder does not stack pictures.
							holder1.layout_tupian.removeAllViewsInLayout();
							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_Main_1.this, Activity_Main_1.this, model.pictureVec, holder1.layout_tupian);
						} else {
							holder1.img_tupian.setVisibility(View.VISIBLE);
							holder1.layout_tupian.setVisibility(View.GONE);
							String f = model.pictureVec.get(0).picture_f;
							// The thumbnail is the first picture's picture_f, resized to 100 by 70
							// dp in pixels and center-cropped.
							int width = MarketUtils.dip2px(context, 100);
							int height = MarketUtils.dip2px(context, 70);
							Picasso.with(context).load(f).placeholder(R.drawable.zhuanti_default).resize(width, height).centerCrop().into(holder1.img_tupian);
						}
					} else {
						holder1.img_tupian.setVisibility(View.GONE);
						holder1.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_toutiao,img_userhead;
			public ImageView img_operation,img_uservip;
			public TextView tv_username, tv_time, tv_content,tv_commont_cnt;
			public TextView tv_title, tv_bangdan;
			public ImageView img_tupian,img_is_top;
			public LinearLayout layout_zhuanfapinglun, layout_zhuanfajingcai,
					layout_tongbu_race;
			public RelativeLayout layout_item;
			public LinearLayout layout_tupian;

			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView
						.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView
						.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView
						.findViewById(R.id.img_uservip);
				
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView
						.findViewById(R.id.img_is_top);
				
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				
				tv_commont_cnt = (TextView) itemView
						.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView
						.findViewById(R.id.img_operation);
				layout_zhuanfapinglun = (LinearLayout) itemView
						.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView
						.findViewById(R.id.layout_zhuanfajingcai);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				layout_tongbu_race = (LinearLayout) itemView
						.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView
						.findViewById(R.id.layout_tupian);
			}
		}

		public class ItemViewHolder_zt extends RecyclerView.ViewHolder {

			public ImageView img_pic;
			public TextView tv_title, tv_summary, tv_username, tv_time,
					tv_commont_cnt;
			public ImageView img_operation;
			public RelativeLayout layout_item;

			public ItemViewHolder_zt(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView
						.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView
						.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView
						.findViewById(R.id.img_operation);
			}
		}
        /**
         * Item types 10 and 11 stay distinct from the footer (1) and placeholder (-1) values so
         * the type checks cannot collide.
         */
        protected final static int TYPE_ITEM = 10;
		protected final static int TYPE_ITEM_1 = 11;
		private final static int TYPE_NULL = -1;
		private final static int TYPE_FOOTER=1;

		public DongTaiGuanFangAdapter(){
			context = Activity_Main_1.this;
			_mInflater = LayoutInflater.from(Activity_Main_1.this);
		}

		@Override
		public int GetItemCount() {
			// Counts only the stored entries; the list must be non-null before the adapter is
			// asked for its size.
			return dongtaiInfoVec_guanfang.size();
		}

		// The last position is the footer in full-screen mode, otherwise an empty placeholder
		@Override
		public int getItemViewType(int position) {
			int type = TYPE_ITEM;
			// Both branches test the same last-position condition, so exactly one adapter slot is
			// reserved at the end and every earlier position is read from dongtaiInfoVec_guanfang
			// by the same index.
			if (!isFullScreen && position + 1 == getItemCount()) {
				type = TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				type = TYPE_FOOTER;
			}else{
				DongTaiInfo dongtaiInfo = dongtaiInfoVec_guanfang.get(position);
				// new_editor == 1 wins over is_zhuanti, so an entry with both flags set still gets
				// the plain item layout.
				if (dongtaiInfo.new_editor == 1) {
					type = TYPE_ITEM;
				} else if (dongtaiInfo.is_zhuanti==1) {
					type = TYPE_ITEM_1;
				} else {
					type = TYPE_ITEM;
				}
			}
			return type;
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if(viewType==TYPE_FOOTER){
				// Inflating with a null parent drops the root's layout_ attributes, so full width
				// and wrapped height are set explicitly here and in the item branches below.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// The footer holder is kept in footerHolder as well as returned.
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if(viewType==TYPE_NULL){
				// The placeholder is a bare TextView with no text, so the last slot shows nothing
				// when not in full-screen mode.
				return new NullViewHolder(new TextView(parent.getContext()));
			}else if(viewType==TYPE_ITEM_1){
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_zt(view);
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}
	}

	public class CaifuBangAdapter extends SwipeRecyclerViewAdapter {
		private Context context;
		protected static final int TYPE_ITEM = 10;// ITEM是正常显示信息的类型
		private static final int TYPE_FOOTER = 1;// 有上拉加载功能时，FOOTER是上拉加载的类型
		private static final int TYPE_NULL=-1;

		public CaifuBangAdapter() {
			super();
			// Resources, preferences and startActivity all go through the enclosing activity.
			context = Activity_Main_1.this;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
				int position) {
			// The footer row is bound with its footerRiv hidden. Only the list rows read from
			// userinfoVec_caifu, so the footer position never indexes the vector.
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder fHolder = (FooterViewHolder) holder;
				fHolder.footerRiv.setVisibility(View.GONE);

			} else if (holder instanceof ItemViewHolder) {

				final UserInfo_PaiHang model = userinfoVec_caifu.get(position);
				// Odd positions get the tinted background and even ones get white. Both branches
				// are needed because recycled holders keep their previous color.
				if (position % 2 == 1) {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.item_paihang_bg));
				}
				else{
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.white));
				}
				Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead)
						.transform(new CircleTransform())
						.into(((ItemViewHolder) holder).img_userhead);
				((ItemViewHolder) holder).img_userhead
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// A null or empty token means nobody is logged in, so the tap goes
								// to the login screen tagged with where it came from.
								if (token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this,
											Activity_Login.class);
									intent.putExtra("from", "Activity_Main");
									startActivity(intent);
								} else {
									// Tapping your own avatar sends the gerenzhuye broadcast. Any
									// other user's avatar opens their profile by user_id.
									if (model.user_id == sp.getInt("user_id",
											0)) {
										Intent intent = new Intent();
										intent.setAction("com.syvetor.soccerbing.gerenzhuye");
										sendBroadcast(intent);
									} else {

										Intent intent = new Intent();
										intent.setClass(Activity_Main_1.this,
												Activity_YongHuZhuYe.class);
										intent.putExtra("userid",
												model.user_id);
										startActivity(intent);
									}
								}
							}
						});
				((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
				((ItemViewHolder) holder).tv_no.setText(position + 1 + "");
				// The first three ranks (positions 0, 1 and 2) each get their own number color,
				// and every later rank shares paihang_no_4. The label shows position + 1, so
				// position 0 displays "1".
				if (position == 0) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									 R.color.paihang_no_1));
				} else if (position == 1) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									  R.color.paihang_no_2));
				} else if (position == 2) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
								 R.color.paihang_no_3));
				} else {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									  R.color.paihang_no_4));
				}
				((ItemViewHolder) holder).tv_username.setText(model.username);
				((ItemViewHolder) holder).tv_caifuzhi.setText(model.jifen + "");
				// The follow button is hidden on the row for the stored user_id. When no id is
				// stored, 0 is compared instead.
				if (model.user_id == sp.getInt("user_id", 0))
					((ItemViewHolder) holder).img_guanzhu
							.setVisibility(View.GONE);
				else {
					((ItemViewHolder) holder).img_guanzhu
							.setVisibility(View.VISIBLE);
					if (model.isFollow == 1) {
						((ItemViewHolder) holder).img_guanzhu
								.setImageResource(R.drawable.followed_1);
					} else if (model.isFollow == 0) {
						((ItemViewHolder) holder).img_guanzhu
								.setImageResource(R.drawable.follow);
					}
				}
				((ItemViewHolder) holder).img_guanzhu
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this,
											Activity_Login.class);
									intent.putExtra("from", "Activity_Main");
									startActivity(intent);
								} else {
									// Only isFollow == 1 unfollows; any other value follows. model
									// is the row captured at bind time, not looked up again on
									// click.
									if (model.isFollow == 1) {
										UnFollowUser(model.user_id);
									} else {// 关注
										FollowUser(model.user_id);
									}
								}
							}
						});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
				int viewType) {
			if (viewType == TYPE_FOOTER) {
				// The view is inflated without a parent, so explicit layout params are set to make
				// the row span the full width.
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				FooterViewHolder holder = new FooterViewHolder(view);
				// The footer holder is kept in footerHolder so it can be reached outside binding.
				footerHolder = holder;
				return holder;
			}
			else if (viewType == TYPE_NULL) {
				// A bare, empty TextView fills the last row when the list does not fill the
				// screen.
				TextView tv = new TextView(parent.getContext());
				
				return new NullViewHolder(tv);
			}
			// Every view type other than footer and null gets a list row.
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_caifubang, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			ItemViewHolder holder = new ItemViewHolder(view);
			return holder;
		}

		@Override
		public int GetItemCount() {
			return userinfoVec_caifu.size();
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;

			public ImageView img_userhead, img_uservip, img_guanzhu;
			public TextView tv_no, tv_username, tv_caifuzhi;

			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (LinearLayout) itemView
						.findViewById(R.id.layout_item);

				img_userhead = (ImageView) itemView
						.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView
						.findViewById(R.id.img_uservip);
				img_guanzhu = (ImageView) itemView
						.findViewById(R.id.img_guanzhu);

				tv_no = (TextView) itemView.findViewById(R.id.tv_no);
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				tv_caifuzhi = (TextView) itemView
						.findViewById(R.id.tv_caifuzhi);
			}
		}

		 // The main condition is to return the correct type to the onCreateItemViewHolder 
	    @Override
	    public int getItemViewType(int position) {
	        // The last position is never a data row. In full screen it is the load-more footer;
	        // otherwise it is an empty placeholder row.
	        if (!isFullScreen && position + 1 == getItemCount()) {
	            return TYPE_NULL;
	        } 
	        if(isFullScreen && position + 1 == getItemCount()) {
	            return TYPE_FOOTER;
	        }
	        return TYPE_ITEM;
	    }

	}


}
