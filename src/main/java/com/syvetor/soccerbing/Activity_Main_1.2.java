package com.syvetor.soccerbing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.MySwipeRefreshLayout;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Main screen with five bottom tabs. Every request result arrives as a message on handler, and its
 * what code picks the list or setting to update.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {
    private JiJiangKaiShiAdapter adapter_jjks;
    private MyFavAdapter adapter_shoucang;
    private YiJingJieShuAdapter adapter_yjjs;
    private ZhengzaiJinxingAdapter adapter_zzjx;
    private AppVersion appVersion;
    private DSApplication application;
    private Bitmap bitmap_tanchuang;
    /**
     * Saved to preferences as a float in case 3600.
     */
    private double chongzhi_qiubi;
    private Dialog_Loading_1.Builder dialog_load_1;
    private Vector<DiaryInfo> diaryInfoVec;
    private Vector<DiaryInfo> diaryInfoVec_end;
    private Vector<DiaryInfo_Total> diaryInfoVec_end_show;
    private Vector<DiaryInfo> diaryInfoVec_shoucang;
    private Vector<DiaryInfo_Total> diaryInfoVec_show;
    private DongTaiGuanFangAdapter dongtaiAdapter_guanfang;
    private DongTaiMeAdapter dongtaiAdapter_wgzd;
    private Vector<DongTaiInfo> dongtaiInfoVec_guanfang;
    private Vector<DongTaiInfo> dongtaiInfoVec_wgzd;
    private Vector<DongTaiInfo_1> dongtaiInfoVec_wgzd_show;
    /**
     * Taken fresh from sp.edit() before each write. commit writes synchronously on the calling
     * thread, here the UI thread.
     */
    private SharedPreferences.Editor editor;
    /**
     * Size in bytes of the update package from message 100; the progress bar max is this divided
     * by 1024.
     */
    private int fileSize;
    private MyGridView gridview_hot;
    private HotLeagueAdapter hotLeagueAdapter;
    private ImageView img_del_fav;
    private ImageView img_penyouquan_tishi;
    private ImageView img_zzjx_refresh;
    /**
     * Current bottom tab: 1 holds the match lists, 4 is the me view, and 5 holds the post feeds,
     * as the handler cases read it.
     */
    private int index;
    private boolean isExit;
    /**
     * Total points from the sign-in reply, written to "jifen" in case 900.
     */
    private int jifen;
    private RelativeLayout layout_bottom_item5;
    private LinearLayout layout_dongtai_woguanzhude_unlogin;
    private LinearLayout layout_faxian_guanfang_noinfo;
    private FrameLayout layout_jjks_data;
    private LinearLayout layout_jjks_noinfo;
    private RelativeLayout layout_jjks_tag;
    private LinearLayout layout_mingrentang_noinfo;
    private LinearLayout layout_nofav;
    private FrameLayout layout_yjjs_data;
    private LinearLayout layout_yjjs_noinfo;
    private RelativeLayout layout_yjjs_tag;
    private RelativeLayout layout_zzjx_noinfo;
    private RelativeLayout layout_zzjx_tag;
    private Vector<LeaguesInfo> leaguesInfoVec_Hot;
    private SwipeRecyclerView list_diary_jjks;
    private SwipeRecyclerView list_diary_yjjs;
    private SwipeRecyclerView listview_caifu;
    private SwipeRecyclerView listview_guanfang;
    private SwipeRecyclerView listview_mingdeng;
    private SwipeRecyclerView listview_mingrentang;
    private SwipeRecyclerView listview_woguanzhude;
    private SwipeRecyclerView listview_zhuanjia;
    private SwipeRefreshLayout mSwipeRefreshWidget_caifu;
    private SwipeRefreshLayout mSwipeRefreshWidget_guanfang;
    private SwipeRefreshLayout mSwipeRefreshWidget_jjks;
    private SwipeRefreshLayout mSwipeRefreshWidget_mingdeng;
    private SwipeRefreshLayout mSwipeRefreshWidget_mingrentang;
    private SwipeRefreshLayout mSwipeRefreshWidget_shoucangjia;
    private MySwipeRefreshLayout mSwipeRefreshWidget_woguanzhude;
    private SwipeRefreshLayout mSwipeRefreshWidget_yjjs;
    private SwipeRefreshLayout mSwipeRefreshWidget_zhuanjia;
    private SwipeRefreshLayout mSwipeRefreshWidget_zzjx;
    private Vector<UserInfo> mingrenVec;
    private Vector<JingCaiInfo> mingrentang_jingcaiVec;
    private Vector<JingCaiInfo> mingrentang_jingcaiVec_show;
    /**
     * Replaced on every live update; a scheduled task is never reused.
     */
    private MyTimerTask myTask;
    private ProgressDialog pBar;
    private CaifuBangAdapter paihangAdapter_caifu;
    private MingdengBangAdapter paihangAdapter_mingdeng;
    private ZhuanJiaBangAdapter paihangAdapter_zhuanjia;
    /**
     * Live statuses equal to this value are kept out of scoreInfoVec.
     */
    private String quan;
    private ScheduledExecutorService scheduledExecutorService;
    private Vector<ScoreInfo> scoreInfoVec;
    private ScrollView scrollview_data;
    private String secret;
    private ShouFeiJingCaiAdapter shouFeiJingCaiAdapter;
    private double shouru_qiubi;
    /**
     * Rebuilt on every live update; it lists the matches to announce and can hold one match twice.
     */
    private Vector<ScoreInfo> showPushMsgVec;
    private SharedPreferences sp;
    /**
     * Empty means no user, both for goal notices and after logout. It is saved together with
     * secret in case 1300.
     */
    private String token;
    /**
     * Server totals; a list stops paging once its size reaches its total.
     */
    private int total_caifu;
    private int total_guanfang;
    private int total_mingdeng;
    private int total_mingrentang;
    private int total_wgzd;
    private int total_zhuanjia;
    private TextView tv_dongtai_msg;
    private TextView tv_dongtai_woguanzhude_login;
    private TextView tv_dongtai_woguanzhude_signup;
    private TextView tv_zzjx_msg;
    private TextView tv_zzjx_noinfo;
    private Vector<UserInfo_PaiHang> userinfoVec_caifu;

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
                                    Activity_Main_1.this.shouFeiJingCaiAdapter.notifyItemRangeInserted(Activity_Main_1.this.mingrentang_jingcaiVec_show.size()
                                            - tipList.size() + 1, Activity_Main_1.this.mingrentang_jingcaiVec_show.size());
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
                if (message.what == 0) {
                    // arg1 carries the page index for the rotating pager; other what values are
                    // ignored.
                    Activity_Main_1.this.viewpager_lunbo.setCurrentItem(message.arg1);
                }
            }
        };
    }
}
