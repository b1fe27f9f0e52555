package com.syvetor.soccerbing;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_YongHuYinDao;
import com.syvetor.soccerbing.dbutils.DbLabaComment;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {

    private LinearLayout layout_jingcai,layout_comment;
    private Context _context;
    private boolean isInActivity = false;//当前Activity是否正在前台显示
    private SharedPreferences sp;
    private String token;

    private DSApplication application;

    private int index = 1;
    private int siheyi_banquan = 1;
    private HashMap<String, Vector<PictureInfo>> advertHashMap;//广告图片

    private int ScreenWidth;

    private LinearLayout container;

    private MyBroadcastReciver myReceiver;
    private String quan;
    private String ban;
    private String wei;
    private String chu;
    private String ji;

    private int page_shoufei = 1;
    private int flash_type_shoufei = 1;
    private int page_guanzhu = 1;
    private int flash_type_guanzhu = 1;
    private int flash_type_jingcaiStat = 1;

    //评论
    private int page_comment = 1;
    private int flash_type_comment = 1;
    private int min_comment_id = 0;
    private DbLabaComment dbLabaComment;
    private boolean is_comment_login = false;
    private String leagueName;
    private int race_id;

    private Handler mLabaHandler;
    private ShowLaBaThread mLabaThread;
    private WebView webview_donghua;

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

}
