/*
 * Shows one user's feed of posts in a pull-to-refresh list, and lets the signed-in user act on
 * their own posts when the feed is theirs. The feed owner's id comes from the launching intent.
 * Every server call works the same way: a worker thread runs a request object's DealProcess, then
 * posts a coded Message to the handler, which updates dongtaiInfoVec and the adapter on the UI
 * thread. A receiver registered in onCreate turns in-app broadcasts into those calls.
 * DongTaiAdapter draws each post and caches built match and jingcai views by post id in
 * dongtaiHashMap. flash_type and page are set before each fetch and decide whether the handler
 * replaces the list or appends to it.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateSelfDongTai;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_DongTaiSetTop;
import com.syvetor.soccerbing.net.Request_DongTaiUnSetTop;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Implements OnRefreshAndLoadListener so the SwipeRecyclerView can call onRefresh on pull-down and
 * onUpLoad when it asks for more. The nav-bar hooks called through super in onCreate, and
 * TopLeftButtonClick, come from ActivityBase.
 */
public class Activity_YongHuDongTai extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener {
    /**
     * Session token read once in onCreate from the "setting" preferences, defaulting to "". It is
     * passed to every request. On the not-started and live match cards, an empty token makes the
     * star button open the login screen instead of favouriting.
     */
    private String token;
    /**
     * quan, ban and wei hold localized resource strings. The adapter compares them with a match's
     * status text to pick the finished, not-started or in-play card, and with the second part of a
     * comment's race_status to pick a phase label. chu is the prefix of the handicap line on match
     * cards.
     */
    private String quan;
    private String ban;
    private String wei;
    private String chu;
    private String ji;
    /**
     * Preferences shared by the whole activity. Its user_id entry is compared with userid and with
     * each post's user_id to decide whether the viewer owns the feed or the post.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Display width in pixels, read once in onCreate. It sizes the embedded race view, the event
     * timeline and the picture grid.
     */
    private int ScreenWidth;
    /**
     * Total post count reported by the last successful fetch. The handler and the footer binder
     * compare the list size with it to stop loading more and to hide the footer spinner.
     */
    private int total;
    /**
     * Shared loading dialog. It is shown by the first-load, delete, pin and comment-toggle paths,
     * and stopped by the handler on their result or on any error. It is nulled in onDestroy, and
     * every use checks for null, so results that arrive after destruction skip it.
     */
    private Dialog_Loading_1.Builder dialog_load;
    //当前页面
    private int page = 1;
    // 每一页显示的个数
    private int per_page = 20;
    //加载类型：1、2、4=重新加载整个列表；其他值=追加到列表
    private int flash_type = 1;
    //标识是否正在刷新
    private boolean mIsRefreshing = false;
    //Swipe动画支持类
    private SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * The list view. initView ties it to mSwipeRefreshWidget so pull-down calls onRefresh and
     * loading more calls onUpLoad.
     */
    private SwipeRecyclerView listview_yonghudongtai;
    private WrapContentLinearLayoutManager mLayoutManager;
    /**
     * A new adapter is created and attached on every full reload that returns posts. It reads
     * dongtaiInfoVec directly, so changes to the vector show only after notifyDataSetChanged.
     */
    private DongTaiAdapter myAdapter;
    //存储动态列表的视图 key:动态ID value:view
    private HashMap<Integer, View> dongtaiHashMap = new HashMap<Integer, View>();
    /**
     * Id of the user whose feed is shown, taken from the "userid" intent extra; it is 0 when the
     * extra is missing. Comparing it with the stored user_id decides the nav title, the add button
     * and whether a publish broadcast reloads the list.
     */
    private int userid;
    //动态对象列表
    private Vector<DongTaiInfo> dongtaiInfoVec;
    /**
     * Registered in onCreate with the actions listed there, and unregistered in onDestroy.
     */
    private MyBroadcastReciver myReceiver;
    /**
     * Placeholder shown in place of the refresh widget when a full reload returns no posts.
     */
    private LinearLayout layout_msg;
    /**
     * Button that opens the publish screen. onCreate shows it only when the feed belongs to the
     * signed-in user.
     */
    private ImageView img_dongtai_add;

    /**
     * The order of steps matters. userid must be read before the title check. The window feature
     * must be requested before setContentView. The ActivityBase layout, title and back-button
     * settings are passed in before super.onCreate. The first fetch runs last, after the views and
     * strings it depends on exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the title check and the add-button visibility both compare userid with
        // the stored user_id.
        initParam();
        this.sp = getSharedPreferences("setting", MODE_PRIVATE);
        this.token = sp.getString("token", "");
        // Android requires window features to be requested before content is added, so this call
        // has to precede setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_yonghudongtai);
        SetContentLayout((RelativeLayout) findViewById(R.id.layout));
        // The "my news" title is set only when the viewed feed is the signed-in user's. Otherwise
        // the title is left as ActivityBase sets it.
        if (userid == sp.getInt("user_id", 0)) {
            super.SetNavTitle(getResources().getString(R.string.my_news));
        }
        super.SetIsShowLeftButton(true);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);

        // Each action maps to a branch in MyBroadcastReciver: follow, unfollow with a confirm,
        // delete with a confirm, reload after publishing, pin, unpin, and close or reopen
        // comments. followuser and unfollowuser are registered, but onReceive has no branch for
        // them.
        myReceiver = new MyBroadcastReciver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.syvetor.soccerbing.dongtai_guanzhu");
        myIntentFilter.addAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu");
        myIntentFilter.addAction("com.syvetor.soccerbing.dongtai_shanchu_1");
        myIntentFilter.addAction("com.syvetor.soccerbing.followuser");
        myIntentFilter.addAction("com.syvetor.soccerbing.unfollowuser");
        myIntentFilter.addAction("com.syvetor.soccerbing.fabudongtai");
        myIntentFilter.addAction("com.syvetor.soccerbing.zhiding");
        myIntentFilter.addAction("com.syvetor.soccerbing.quxiaozhiding");
        myIntentFilter.addAction("com.syvetor.soccerbing.dongtai_close_pinglun_self");
        myIntentFilter.addAction("com.syvetor.soccerbing.dongtai_unclose_pinglun_self");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from within this app reach the
        // receiver.
        registerReceiver(myReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);//注册监听

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The width is in pixels. For example, 1080 on a 1080-pixel-wide display. The race and
        // timeline drawing code receives it as is, or minus a margin.
        ScreenWidth = wm.getDefaultDisplay().getWidth();
        dialog_load = new Dialog_Loading_1.Builder(this);
        dialog_load.setCannel(true);
        super.set_currentActivity(this);

        // These strings must be loaded before the adapter binds any row. That happens only after
        // the first fetch returns, so loading them here is early enough.
        quan = getResources().getString(R.string.quan);
        ban = getResources().getString(R.string.ban);
        wei = getResources().getString(R.string.wei);
        chu = getResources().getString(R.string.chu);
        ji = getResources().getString(R.string.ji);
        initView();

        // The add button matches the title rule: visible on the user's own feed, gone on anyone
        // else's.
        if (userid == sp.getInt("user_id", 0)) {
            img_dongtai_add.setVisibility(View.VISIBLE);
        } else {
            img_dongtai_add.setVisibility(View.GONE);
        }

        // First load uses the defaults flash_type 1 and page 1. The list is still null, so the
        // fetch runs and the loading dialog is shown.
        QueryYongHuDongTai();
    }

    //销毁
    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy so no broadcast can reach a
        // destroyed activity. The dialog is then stopped and nulled so late handler messages skip
        // it.
        this.unregisterReceiver(myReceiver);//注销监听
        super.onDestroy();
        if (dialog_load != null) {
            dialog_load.DialogStop();
            dialog_load = null;
        }
    }

    private void initParam() {
        // A missing extra gives 0, which matches the stored user_id only when that preference is
        // also missing.
        this.userid = getIntent().getIntExtra("userid", 0);
    }

    private void initView() {
        this.mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        this.listview_yonghudongtai = (SwipeRecyclerView) findViewById(R.id.listview_yonghudongtai);

        //设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // The refresh circle starts 50 pixels above the top and settles 50 dp below it.
        // applyDimension multiplies dp by the display density, so on a density-2.0 screen the end
        // offset is 100 pixels.
        mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        // Hands the refresh widget and this activity to the list, so the list drives both
        // pull-to-refresh and loading more.
        listview_yonghudongtai.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        listview_yonghudongtai.setHasFixedSize(true);
        // Vertical layout with no reversed order.
        mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview_yonghudongtai.setLayoutManager(mLayoutManager);
        listview_yonghudongtai.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while
        // mIsRefreshing is set. The handler clears the flag when a fetch result arrives.
        listview_yonghudongtai.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //正在刷新时禁止触摸操作
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        this.layout_msg = (LinearLayout) findViewById(R.id.layout_msg);
        img_dongtai_add = (ImageView) findViewById(R.id.img_dongtai_add);
        img_dongtai_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is read from preferences and defaults to "". If it contains neither of
                // two fixed domain markers, the account's verification flag is checked. If it
                // contains either marker, the user is prompted to bind an email instead. A missing
                // email therefore takes the verification branch.
                if (sp.getString("email", "").indexOf("@mail-one.example") < 0 && sp.getString("email", "").indexOf("@mail-two.example") < 0) {
                    // An email_verified value of 0, or a missing value, shows the verify prompt.
                    // Any other value opens the publish screen.
                    if (sp.getInt("email_verified", 0) == 0) {
                        MarketUtils.VerifyEmailTiShi(Activity_YongHuDongTai.this);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(Activity_YongHuDongTai.this, Activity_FaBuDongTai.class);
                        startActivity(intent);
                    }
                } else {
                    MarketUtils.BindEmailTiShi(Activity_YongHuDongTai.this);
                }
            }
        });
    }

    /**
     * Fetches one page of the feed owner's posts on a worker thread. The handler receives code 100
     * with the page's vector, or code 999 with the error description. flash_type selects the path:
     * 1 and 2 fetch only when no posts are held yet, and every other value fetches
     * unconditionally.
     */
    private void QueryYongHuDongTai() {
        // For types 1 and 2, the fetch is skipped when posts are already held. For that reason,
        // the publish branch of the receiver replaces the vector with an empty one before calling
        // this method.
        if (flash_type == 1 || flash_type == 2) {
            if (dongtaiInfoVec == null || dongtaiInfoVec.size() <= 0) {
                // Only type 1 shows the blocking loading dialog. Type 2 fetches silently.
                if (flash_type == 1) {
                    if (dialog_load != null) {
                        dialog_load.create().show();
                    }
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ResultPacket dsResult = new ResultPacket();
                        // The request carries token, userid, page and per_page. With the defaults,
                        // the first call asks for page 1 of 20 posts.
                        Request_YongHuDongTai request_yonghudongtai = new Request_YongHuDongTai(Activity_YongHuDongTai.this, token, userid, page, per_page);
                        // DealProcess blocks this worker thread until the request finishes; its
                        // result decides between code 100 and code 999.
                        dsResult = request_yonghudongtai.DealProcess();
                        if (!dsResult.getIsError()) {
                            Thread.currentThread().interrupt();
                            Message msg = new Message();
                            msg.what = 100;
                            msg.obj = request_yonghudongtai.dongtaiInfoVec;
                            // total is written before sendMessage, so the handler reads the count
                            // that belongs to the page it receives.
                            total = request_yonghudongtai.total;
                            handler.sendMessage(msg);
                        } else {
                            Thread.currentThread().interrupt();
                            Message msg = new Message();
                            msg.what = 999;
                            msg.obj = dsResult.getDescription();
                            handler.sendMessage(msg);
                        }
                    }
                }).start();
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultPacket dsResult = new ResultPacket();
                    Request_YongHuDongTai request_yonghudongtai = new Request_YongHuDongTai(Activity_YongHuDongTai.this, token, userid, page, per_page);
                    dsResult = request_yonghudongtai.DealProcess();
                    if (!dsResult.getIsError()) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = request_yonghudongtai.dongtaiInfoVec;
                        total = request_yonghudongtai.total;
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = dsResult.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    //删除动态
    private void DeleteDongTai(final int dongtai_id) {
        // The dialog is shown before the worker starts and is stopped by the handler on either
        // code 200 or code 999.
        if (dialog_load != null) {
            dialog_load.create().show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                // On success the handler receives code 200 with the post id, and removes that post
                // from the local list.
                Request_DeleteDongTai request_DeleteDongTai = new Request_DeleteDongTai(Activity_YongHuDongTai.this, token, dongtai_id);
                dsResult = request_DeleteDongTai.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = dongtai_id;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //关注用户
    private void FollowUser(final int userid) {
        // The parameter shadows the field userid, so the request and the reply carry the followed
        // user's id, not the feed owner's. No dialog is shown, so code 300 does not stop one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                // Request_Follow takes the id as a String, while Request_UnFollow takes an int.
                Request_Follow request_Follow = new Request_Follow(Activity_YongHuDongTai.this, token, String.valueOf(userid));
                dsResult = request_Follow.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 300;
                    msg.obj = userid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //取消关注用户
    private void UnFollowUser(final int userid) {
        // Also shadows the field userid. On success, code 400 carries the unfollowed id, and the
        // handler turns it into an unfollowuser broadcast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_UnFollow request_unfollow = new Request_UnFollow(Activity_YongHuDongTai.this, token, userid);
                dsResult = request_unfollow.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 400;
                    msg.obj = userid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //收藏
    private void Fav(final int raceid) {
        // raceid is the match id (diaryInfo.id) from a star button, not a post id. On success,
        // code 500 makes the handler set is_faved to 1 on the matching post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_Fav request_fav = new Request_Fav(Activity_YongHuDongTai.this, token, raceid);
                dsResult = request_fav.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 500;
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //取消收藏
    private void UnFav(final int raceid) {
        // Mirror of Fav. Code 501 makes the handler set is_faved back to 0 and rebuild the cached
        // match views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_UnFav request_UnFav = new Request_UnFav(Activity_YongHuDongTai.this, token, raceid);
                dsResult = request_UnFav.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 501;
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //动态置顶
    private void DongTai_SetTop(final int dongtai_id) {
        // Pins the post on the server. On success, code 600 makes the handler reload the whole
        // list through onRefresh rather than editing it locally.
        if (dialog_load != null) {
            dialog_load.create().show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_DongTaiSetTop request_setTop = new Request_DongTaiSetTop(Activity_YongHuDongTai.this, token, dongtai_id);
                dsResult = request_setTop.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 600;
                    msg.obj = dongtai_id;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //取消动态置顶
    private void DongTai_UnSetTop(final int dongtai_id) {
        // Unpins the post. Code 601 is handled the same way as 600: the dialog is stopped and the
        // list is reloaded.
        if (dialog_load != null) {
            dialog_load.create().show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_DongTaiUnSetTop request_unsetTop = new Request_DongTaiUnSetTop(Activity_YongHuDongTai.this, token, dongtai_id);
                dsResult = request_unsetTop.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 601;
                    msg.obj = dongtai_id;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //关闭动态评论
    private void DongTai_Close_PingLun(final int dongtai_id) {
        // Closes comments on the post. On success, code 4000 makes the handler set is_closed to 1
        // on the local copy. The operation dialog later reads that flag.
        if (dialog_load != null) {
            dialog_load.create().show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_DongTai_Closed request_closed = new Request_DongTai_Closed(Activity_YongHuDongTai.this, token, dongtai_id);
                dsResult = request_closed.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 4000;
                    msg.obj = dongtai_id;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    //开启动态评论
    private void DongTai_UnClose_PingLun(final int dongtai_id) {
        // Reopens comments. Code 4100 makes the handler set is_closed back to 0.
        if (dialog_load != null) {
            dialog_load.create().show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket dsResult = new ResultPacket();
                Request_DongTai_UnClosed request_unclosed = new Request_DongTai_UnClosed(Activity_YongHuDongTai.this, token, dongtai_id);
                dsResult = request_unclosed.DealProcess();
                if (!dsResult.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 4100;
                    msg.obj = dongtai_id;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = dsResult.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the UI thread's
     * looper. Every worker result lands here, which makes this the only place that mutates
     * dongtaiInfoVec and the adapter after a request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 100 feed page; 200 deleted; 300 and 400 follow and unfollow; 500 and 501 fav
            // and unfav; 600 and 601 pin and unpin; 4000 and 4100 close and reopen comments; 999
            // any failure.
            switch (msg.what) {
                case 100:
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    // Clearing the flag re-enables touches on the list, and setRefreshing(false)
                    // stops the pull-down spinner whichever path started the fetch.
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);
                    Vector<DongTaiInfo> v = (Vector<DongTaiInfo>) msg.obj;
                    // Types 1, 2 and 4 replace the list. The view cache is cleared because its
                    // views were built from the old objects. A new adapter is attached so
                    // positions start fresh.
                    if (flash_type == 1 || flash_type == 2 || flash_type == 4) {
                        dongtaiInfoVec = v;
                        dongtaiHashMap.clear();
                        // A null or empty result hides the list and shows layout_msg. A non-empty
                        // one does the reverse.
                        if (dongtaiInfoVec != null && dongtaiInfoVec.size() > 0) {
                            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                            layout_msg.setVisibility(View.GONE);
                            myAdapter = new DongTaiAdapter();
                            listview_yonghudongtai.setAdapter(myAdapter);
                        } else {
                            mSwipeRefreshWidget.setVisibility(View.GONE);
                            layout_msg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other type appends the page. When the list reaches total, the list
                        // is told everything is loaded. For example, with total 45 and 20 per
                        // page, after the third page 45 >= 45 and the footer stops.
                        for (int i = 0; i < v.size(); i++) {
                            dongtaiInfoVec.add(v.get(i));
                        }
                        listview_yonghudongtai.completeLoad();
                        if (dongtaiInfoVec.size() >= total) {
                            listview_yonghudongtai.completeAllLoad("");
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                case 200:
                    //删除成功
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    Toast.makeText(Activity_YongHuDongTai.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                    // msg.obj holds the boxed post id. It is a post id, not a list position, and
                    // String.valueOf plus parseInt turns it back into an int.
                    int index = Integer.parseInt(String.valueOf(msg.obj));
                    //删除本地的这条动态消息
                    for (int i = 0; i < dongtaiInfoVec.size(); i++) {
                        DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
                        if (dongtaiInfo.id == index) {
                            dongtaiInfoVec.remove(dongtaiInfo);
                            break;
                        }
                    }
                    myAdapter.notifyDataSetChanged();
                    super.handleMessage(msg);
                    break;
                case 300:
                    //关注用户成功
                    int user_id = Integer.parseInt(String.valueOf(msg.obj));
                    Intent follow_intent = new Intent();
                    follow_intent.setAction("com.syvetor.soccerbing.followuser");
                    follow_intent.putExtra("user_id", user_id);
                    Activity_YongHuDongTai.this.sendBroadcast(follow_intent);
                    super.handleMessage(msg);
                    break;
                case 400:
                    //取消关注用户成功
                    int user_id_1 = Integer.parseInt(String.valueOf(msg.obj));
                    Intent unfollow_intent = new Intent();
                    unfollow_intent.setAction("com.syvetor.soccerbing.unfollowuser");
                    unfollow_intent.putExtra("user_id", user_id_1);
                    Activity_YongHuDongTai.this.sendBroadcast(unfollow_intent);
                    super.handleMessage(msg);
                    break;
                case 500:
                    //收藏成功
                    int raceid = Integer.parseInt(String.valueOf(msg.obj));
                    // Only the first post whose match id equals raceid is updated, because the
                    // loop breaks on the first hit. Posts without a match (diaryInfo null) are
                    // skipped.
                    for (int i = 0; i < dongtaiInfoVec.size(); i++) {
                        DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
                        if (dongtaiInfo.diaryInfo != null) {
                            if (dongtaiInfo.diaryInfo.id == raceid) {
                                dongtaiInfo.diaryInfo.is_faved = 1;
                                break;
                            }
                        }
                    }
                    // The cache is cleared so the race_comment and jingcai views are rebuilt with
                    // the new star icon. Without this, a rebind would reuse the cached view with
                    // the old icon.
                    dongtaiHashMap.clear();
                    myAdapter.notifyDataSetChanged();
                    super.handleMessage(msg);
                    break;
                case 501:
                    //取消收藏成功
                    int raceid_1 = Integer.parseInt(String.valueOf(msg.obj));
                    for (int i = 0; i < dongtaiInfoVec.size(); i++) {
                        DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
                        if (dongtaiInfo.diaryInfo != null) {
                            if (dongtaiInfo.diaryInfo.id == raceid_1) {
                                dongtaiInfo.diaryInfo.is_faved = 0;
                                break;
                            }
                        }
                    }
                    dongtaiHashMap.clear();
                    myAdapter.notifyDataSetChanged();
                    super.handleMessage(msg);
                    break;
                case 600:
                    //动态置顶成功
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    // Pinning changes which posts carry the pinned flag and where they sit.
                    // onRefresh reloads page 1 with flash_type 4, and the result replaces the
                    // list.
                    onRefresh();
                    super.handleMessage(msg);
                    break;
                case 601:
                    //取消动态置顶成功
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    onRefresh();
                    super.handleMessage(msg);
                    break;
                case 4000:
                    //关闭动态评论
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    Toast.makeText(Activity_YongHuDongTai.this, getResources().getString(R.string.close_comments), Toast.LENGTH_SHORT).show();
                    // The id is a post id. The loop runs only when posts are held, and it sets
                    // is_closed on the first matching post.
                    int close_id = Integer.parseInt(String.valueOf(msg.obj));
                    if (dongtaiInfoVec != null && dongtaiInfoVec.size() > 0) {
                        for (int i = 0; i < dongtaiInfoVec.size(); i++) {
                            DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
                            if (dongtaiInfo.id == close_id) {
                                dongtaiInfo.is_closed = 1;
                                break;
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                case 4100:
                    //开启动态评论
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    Toast.makeText(Activity_YongHuDongTai.this, getResources().getString(R.string.open_comments), Toast.LENGTH_SHORT).show();
                    int unclose_id = Integer.parseInt(String.valueOf(msg.obj));
                    if (dongtaiInfoVec != null && dongtaiInfoVec.size() > 0) {
                        for (int i = 0; i < dongtaiInfoVec.size(); i++) {
                            DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
                            if (dongtaiInfo.id == unclose_id) {
                                dongtaiInfo.is_closed = 0;
                                break;
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                case 999:
                    if (dialog_load != null) {
                        dialog_load.DialogStop();
                    }
                    // A null description shows no toast. Otherwise the description is mapped to a
                    // user-facing message by GetErrorMessageByErrorCode before being shown.
                    if (msg.obj != null) {
                        String description = msg.obj.toString();
                        Toast.makeText(Activity_YongHuDongTai.this, MarketUtils.GetErrorMessageByErrorCode(Activity_YongHuDongTai.this, description), Toast.LENGTH_SHORT).show();
                    }
                    super.handleMessage(msg);
                    break;
            }
        }
    };


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Type 4 with page 1 takes the unconditional branch of QueryYongHuDongTai, so a pull-down
        // always refetches. The handler then replaces the list and clears the view cache.
        flash_type = 4;
        page = 1;
        QueryYongHuDongTai();
    }

    @Override
    public void onUpLoad() {

    }

    /**
     * The nav bar's back button closes the screen.
     */
    @Override
    public void TopLeftButtonClick() {
        this.finish();
    }

    /*
     * 监听Android系统的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes the activity and returns true to consume the key. Every other key
        // falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Binds dongtaiInfoVec into rows. Each row shows the avatar, name, time and comment count,
     * then one attachment chosen by sync_type: race_comment shows a match card, jingcai shows a
     * prediction view above a match card, and anything else is a plain post with text and
     * pictures. The match and jingcai views are built once per post id and kept in dongtaiHashMap.
     */
    public class DongTaiAdapter extends SwipeRecyclerViewAdapter {

        private Context context;
        private LayoutInflater _mInflater;

        public DongTaiAdapter() {
            // Both context and the inflater come from the enclosing activity, so images and
            // resources load against it.
            context = Activity_YongHuDongTai.this;
            this._mInflater = LayoutInflater.from(Activity_YongHuDongTai.this);
        }

        @Override
        public int GetItemCount() {
            // Item count is the vector's size. The adapter is only created after a non-empty
            // vector arrives, and later reloads replace the vector rather than nulling it.
            return dongtaiInfoVec.size();
        }

        /**
         * 不同的viewType对应不同的布局
         *
         * @param position
         * @return
         */
        @Override
        public int getItemViewType(int position) {
            // The last position reported by getItemCount becomes a footer when isFullScreen is
            // set, and an empty placeholder when it is not. For example, with getItemCount() at
            // 21, position 20 is that last row and every lower position is a post.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        /**
         * TYPE_FOOTER and TYPE_NULL select the footer and the placeholder holders in
         * onCreateItemViewHolder. TYPE_ITEM selects a post row.
         */
        private static final int TYPE_FOOTER = 1;
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_NULL = -1;

        /**
         * Holds the views of one item_dongtai row so each bind skips the findViewById lookups.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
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
            public LinearLayout layout_tongbu_race;
            public LinearLayout layout_tupian;//图片集

            //ItemHolder
            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);

                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                //用户等级标识
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                // 是否置顶
                img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                //标题
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
                tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
                img_operation = (ImageView) itemView.findViewById(R.id.img_operation);

                layout_zhuanfapinglun = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
                layout_zhuanfajingcai = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
                //比赛相互引用
                layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
                layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);
            }
        }

        /**
         * 此方法用于创建不同类型的ViewHolder
         *
         * @param parent
         * @param viewType
         * @return
         */
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The footer holder is also stored in footerHolder, so the base adapter can reach it.
            // The null type gets a bare TextView as a zero-content row.
            if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(params);
                footerHolder = new FooterViewHolder(footerView);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));
            }
            // Inflating with a null parent ignores the root's layout attributes from XML.
            // MATCH_PARENT width and WRAP_CONTENT height are therefore set explicitly so the row
            // spans the list.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            return new ItemViewHolder(convertView);
        }

        /**
         * 绑定每个Item布局
         *
         * @param holder
         * @param position
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                // Once all posts are loaded, the footer spinner is hidden. Otherwise it starts
                // rotating only if it is visible and the base adapter has not marked loading
                // complete.
                if (dongtaiInfoVec.size() >= total) {
                    viewHolder.footerRiv.setVisibility(View.GONE);
                } else {
                    if (viewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
                        viewHolder.footerRiv.startRotate();
                    }
                }
            } else if (holder instanceof ItemViewHolder) {
                // Post rows use the adapter position directly as the index into dongtaiInfoVec.
                final DongTaiInfo model = dongtaiInfoVec.get(position);
                // Loads the avatar as a circle, showing the default head until the image arrives
                // or when it fails.
                Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder) holder).img_userhead);
                //用户等级标识
                ((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).layout_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.new_editor == 1) {
                            //富文本编辑
                            Intent intent = new Intent();
                            intent.setClass(Activity_YongHuDongTai.this, Activity_ZhuanTi_Detail.class);
                            intent.putExtra("dongtai_id", model.id);
                            startActivity(intent);
                        } else {
                            //普通动态
                            Intent intent = new Intent();
                            intent.setClass(Activity_YongHuDongTai.this, Activity_DongTaiDetail.class);
                            intent.putExtra("dongtai_id", model.id);
                            startActivity(intent);
                        }
                    }
                });
                // The operation button appears only on posts the signed-in user wrote. The click
                // handler below checks ownership again.
                if (model.user_id == sp.getInt("user_id", 0)) {
                    ((ItemViewHolder) holder).img_operation.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).img_operation.setVisibility(View.GONE);
                }
                ((ItemViewHolder) holder).tv_username.setText(model.username);
                if (model.is_user_top == 1) {
                    ((ItemViewHolder) holder).img_is_top.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).img_is_top.setVisibility(View.GONE);
                }
                // race_comment posts show the post time followed by the match phase and score that
                // the comment was made at.
                if (model.sync_type.equals("race_comment")) {
                    //转发评论
                    String str_date = "";
                    // Today's date is formatted as "yyyy/MM/dd HH:mm:ss". Its first 10 characters
                    // are compared with add_time's, so the same-day check matches only when
                    // add_time uses the same layout.
                    String date_format = "yyyy/MM/dd HH:mm:ss";
                    SimpleDateFormat simple = new SimpleDateFormat(date_format);
                    Date d = new Date();
                    String d_str = simple.format(d);
                    // For "YYYY/MM/DD hh:mm:ss", a post from today shows substring(11,16),
                    // "hh:mm". An older post shows substring(5,10), "MM/DD", with no time.
                    if (d_str.substring(0, 10).equals(model.add_time.substring(0, 10))) {
                        str_date = model.add_time.substring(11, 16);
                    } else {
                        str_date = model.add_time.substring(5, 10);
                    }
                    String using_time = "";
                    // race_status must split on "#" into exactly two parts, or no phase is shown.
                    // A second part equal to wei, ban or quan maps to before, during or after.
                    // Otherwise "F" or "S" in the first part gives a half label plus the minute:
                    // "F#30" becomes the first-half label, " 30" and an apostrophe.
                    String[] race_status = model.commentInfo.race_status.split("#");
                    if (race_status.length == 2) {
                        if (race_status[1].trim().equals(wei)) {
                            using_time = context.getResources().getString(R.string.sai_qian);
                        } else if (race_status[1].trim().equals(ban)) {
                            using_time = context.getResources().getString(R.string.zhong_chang);
                        } else if (race_status[1].trim().equals(quan)) {
                            using_time = context.getResources().getString(R.string.sai_hou);
                        } else {
                            // A first part other than "F" or "S" leaves using_time empty, so only
                            // the score, if any, is shown.
                            if (race_status[0].trim().equals("F")) {
                                using_time = context.getResources().getString(R.string.shang_ban_chang) + " " + race_status[1].trim() + "'";
                            } else if (race_status[0].trim().equals("S")) {
                                using_time = context.getResources().getString(R.string.xia_ban_chang) + " " + race_status[1].trim() + "'";
                            }
                        }
                    }
                    String bifen = "";
                    // race_score must split on "," into exactly two parts. The result is the
                    // bi_fen label plus the first part, then ", ", then the jiaoqiu label plus the
                    // second part. Any other shape leaves bifen empty.
                    String[] race_score = model.commentInfo.race_score.split(",");
                    if (race_score.length == 2) {
                        bifen = context.getResources().getString(R.string.bi_fen) + race_score[0] + ", " + context.getResources().getString(R.string.jiaoqiu) + race_score[1];
                    }
                    // Four shapes: date alone; date (score); date (phase); date (phase, score). A
                    // using_time of exactly "After" drops the score even when one exists.
                    if (using_time.equals("") && bifen.equals("")) {
                        ((ItemViewHolder) holder).tv_time.setText(str_date);
                    } else if (using_time.equals("")) {
                        ((ItemViewHolder) holder).tv_time.setText(str_date + " (" + bifen + ")");
                    } else {
                        if (using_time.equals("After")) {
                            ((ItemViewHolder) holder).tv_time.setText(str_date + " (" + using_time + ")");
                        } else {
                            if (bifen.equals("")) {
                                ((ItemViewHolder) holder).tv_time.setText(str_date + " (" + using_time + ")");
                            } else {
                                ((ItemViewHolder) holder).tv_time.setText(str_date + " (" + using_time + ", " + bifen + ")");
                            }
                        }
                    }
                } else {
                    //普通动态
                    String str_date = "";
                    String date_format = "yyyy/MM/dd HH:mm:ss";
                    SimpleDateFormat simple = new SimpleDateFormat(date_format);
                    Date d = new Date();
                    String d_str = simple.format(d);
                    if (d_str.substring(0, 10).equals(model.add_time.substring(0, 10))) {
                        str_date = model.add_time.substring(11, 16);
                    } else {
                        // Plain posts from earlier days show "MM/DD hh:mm" (substring 5 to 16)
                        // rather than the month and day alone.
                        str_date = model.add_time.substring(5, 16);
                    }
                    ((ItemViewHolder) holder).tv_time.setText(str_date);
                }
                ((ItemViewHolder) holder).tv_commont_cnt.setText(model.comment_cnt + "");
                ((ItemViewHolder) holder).img_operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.user_id == sp.getInt("user_id", 0)) {
                            if (model.is_user_top == 0) {
                                Dialog_OperateSelfDongTai.Builder builder_order = new Dialog_OperateSelfDongTai.Builder(Activity_YongHuDongTai.this, Activity_YongHuDongTai.this, 1, model.user_id, model.id, model.is_closed);
                                builder_order.setCannel(true);
                                Dialog_OperateSelfDongTai make_order_dialog = builder_order.create();
                                make_order_dialog.show();
                            } else {
                                Dialog_OperateSelfDongTai.Builder builder_order = new Dialog_OperateSelfDongTai.Builder(Activity_YongHuDongTai.this, Activity_YongHuDongTai.this, 2, model.user_id, model.id, model.is_closed);
                                builder_order.setCannel(true);
                                Dialog_OperateSelfDongTai make_order_dialog = builder_order.create();
                                make_order_dialog.show();
                            }
                        }
                    }
                });
                // When the post carries a synced race, it is redrawn on every bind by DrawRaceView
                // and is not cached. A status_num of -1 hides it.
                if (model.is_have_tongbu_race) {
                    //包含比赛
                    if (model.diaryInfo_tongbu_race.status_num == -1) {
                        //比赛已被删除
                        ((ItemViewHolder) holder).layout_tongbu_race.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder) holder).layout_tongbu_race.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).layout_tongbu_race.removeAllViewsInLayout();
                        View view_race = MarketUtils.DrawRaceView(Activity_YongHuDongTai.this, model.diaryInfo_tongbu_race, ScreenWidth);
                        ((ItemViewHolder) holder).layout_tongbu_race.addView(view_race);
                    }
                } else {
                    //不包含比赛
                    ((ItemViewHolder) holder).layout_tongbu_race.setVisibility(View.GONE);
                }
                // Shows only the comment container and the comment text. The title, the pictures
                // and the jingcai container are hidden so a recycled row shows nothing from its
                // previous post.
                if (model.sync_type.equals("race_comment")) {
                    //转发评论
                    ((ItemViewHolder) holder).layout_zhuanfajingcai.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_zhuanfapinglun.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).img_tupian.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_tupian.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_zhuanfapinglun.removeAllViewsInLayout();
                    ((ItemViewHolder) holder).tv_title.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_content.setText(model.commentInfo.comment);
                    // A View can have only one parent, and addView throws if it already has one.
                    // The cached view is therefore detached from the container of whichever row
                    // last held it before being added here.
                    if (dongtaiHashMap.containsKey(model.id)) {
                        View view = dongtaiHashMap.get(model.id);
                        //首先判断view有没有父对象，如果有，则先把它从父对象中删除，再添加到当前布局中
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            // removeAllViews empties that old container entirely. The old
                            // container held only this cached view, since every bind clears it
                            // before adding one.
                            parent.removeAllViews();
                        }
                        ((ItemViewHolder) holder).layout_zhuanfapinglun.addView(view);
                    } else {
                        // No cached view yet: one of four cards is built from diaryInfo. A deleted
                        // match (status_num -1) gets the short card. Otherwise the status text
                        // equal to quan, equal to wei, or anything else selects the finished,
                        // not-started or in-play card.
                        View view = null;
                        //比赛动态评论
                        if (model.diaryInfo.status_num == -1) {
                            //比赛已被删除
                            view = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
                            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                            // The short card reads league short name, host "VS" guest, and
                            // race_time characters 5 to 9. That is "MM/DD" when race_time follows
                            // the "YYYY/MM/DD" layout.
                            tv_content.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5, 10));
                            ((ItemViewHolder) holder).layout_zhuanfapinglun.addView(view);
                        } else {
                            // Finished matches read their final numbers from race_end. The in-play
                            // card reads race_data instead.
                            if (model.diaryInfo.status.equals(quan)) {
                                //结束
                                view = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
                                TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
                                TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
                                TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
                                TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
                                TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
                                TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
                                ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) view.findViewById(R.id.tv_hn);
                                TextView tv_home_red_card = (TextView) view.findViewById(R.id.tv_hr);
                                TextView tv_home_yellow_card = (TextView) view.findViewById(R.id.tv_hy);
                                TextView tv_guest = (TextView) view.findViewById(R.id.tv_gn);
                                TextView tv_guest_red_card = (TextView) view.findViewById(R.id.tv_gr);
                                TextView tv_guest_yellow_card = (TextView) view.findViewById(R.id.tv_gy);
                                TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
                                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                                RelativeLayout layout_shijianzhou = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);
                                TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);
                                tv_status.setText(model.diaryInfo.status);
                                tv_hg.setText(model.diaryInfo.race_end.host_goal + "");
                                tv_gg.setText(model.diaryInfo.race_end.guest_goal + "");
                                tv_hc.setText(model.diaryInfo.race_end.host_corner + "");
                                tv_gc.setText(model.diaryInfo.race_end.guest_corner + "");
                                tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
                                //主队信息
                                tv_home.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
                                //客队信息
                                tv_guest.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                // Bracketed league ranks are shown only when both teams have a
                                // positive rank. If either is 0 or below, both are hidden.
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                // Each card count is shown only when above zero, so a team with no
                                // cards shows no badge.
                                if (model.diaryInfo.race_end.host_yellowcard > 0) {
                                    tv_home_yellow_card.setVisibility(View.VISIBLE);
                                    tv_home_yellow_card.setText(model.diaryInfo.race_end.host_yellowcard + "");
                                } else {
                                    tv_home_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.host_redcard > 0) {
                                    tv_home_red_card.setVisibility(View.VISIBLE);
                                    tv_home_red_card.setText(model.diaryInfo.race_end.host_redcard + "");
                                } else {
                                    tv_home_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.guest_yellowcard > 0) {
                                    tv_guest_yellow_card.setVisibility(View.VISIBLE);
                                    tv_guest_yellow_card.setText(model.diaryInfo.race_end.guest_yellowcard + "");
                                } else {
                                    tv_guest_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.guest_redcard > 0) {
                                    tv_guest_red_card.setVisibility(View.VISIBLE);
                                    tv_guest_red_card.setText(model.diaryInfo.race_end.guest_redcard + "");
                                } else {
                                    tv_guest_red_card.setVisibility(View.GONE);
                                }
                                // Kickoff time is cut to race_time's first 16 characters, which
                                // drops the seconds when race_time uses the same layout as
                                // add_time.
                                tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
                                //初盘
                                tv_chupan.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                // Finished matches use only the plain star pair, with no focus
                                // level.
                                if (model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                // The tap toggles by the current is_faved. The handler flips the
                                // flag only after the server confirms, and then clears the cache
                                // so this card is rebuilt.
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (model.diaryInfo.is_faved == 0) {
                                            Fav(model.diaryInfo.id);
                                        } else if (model.diaryInfo.is_faved == 1) {
                                            UnFav(model.diaryInfo.id);
                                        }
                                    }
                                });
                                // The event timeline is drawn full width minus a 20 dp margin, as
                                // converted by dip2px. For example, 1080 pixels less 60 pixels on
                                // a density-3 screen.
                                MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuDongTai.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
                                ((ItemViewHolder) holder).layout_zhuanfapinglun.addView(view);
                            } else if (model.diaryInfo.status.equals(wei)) {
                                //未开赛
                                view = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
                                TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
                                TextView tv_stat = (TextView) view.findViewById(R.id.tv_stat);
                                ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) view.findViewById(R.id.tv_hn);
                                TextView tv_guest = (TextView) view.findViewById(R.id.tv_gn);
                                TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
                                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                                ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
                                TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);
                                tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
                                //主队信息
                                tv_home.setText(model.diaryInfo.hostTeam.name);
                                //客队信息
                                tv_guest.setText(model.diaryInfo.guestTeam.name);
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                // The live-video icon shows for any live value other than 0.
                                if (model.diaryInfo.live == 0) {
                                    img_live_video.setVisibility(View.GONE);
                                } else {
                                    img_live_video.setVisibility(View.VISIBLE);
                                }
                                //初盘
                                tv_chupan.setText(chu + ": " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
                                // focus 1 to 5 picks a numbered small star, in the active set when
                                // faved and the normal set when not. focus 0 uses the plain star.
                                // Any other focus or is_faved value leaves the layout's own image.
                                if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_5);
                                    }
                                } else if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_5);
                                    }
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Signed-out users, whose token is null or empty, are sent
                                        // to the login screen instead of calling Fav or UnFav.
                                        if (token != null && !token.equals("")) {
                                            if (model.diaryInfo.is_faved == 0) {
                                                Fav(model.diaryInfo.id);
                                            } else if (model.diaryInfo.is_faved == 1) {
                                                UnFav(model.diaryInfo.id);
                                            }
                                        } else {
                                            //未登录
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_YongHuDongTai.this, Activity_Login.class);
                                            intent.putExtra("from", "Activity_Main");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                ((ItemViewHolder) holder).layout_zhuanfapinglun.addView(view);
                            } else {
                                //滚球中
                                view = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
                                TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
                                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                                TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
                                TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
                                TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
                                TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
                                ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) view.findViewById(R.id.tv_hn);
                                TextView tv_home_red_card = (TextView) view.findViewById(R.id.tv_hr);
                                TextView tv_home_yellow_card = (TextView) view.findViewById(R.id.tv_hy);
                                TextView tv_guest = (TextView) view.findViewById(R.id.tv_gn);
                                TextView tv_guest_red_card = (TextView) view.findViewById(R.id.tv_gr);
                                TextView tv_guest_yellow_card = (TextView) view.findViewById(R.id.tv_gy);
                                TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
                                TextView tv_live = (TextView) view.findViewById(R.id.tv_live);
                                ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
                                TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);
                                RelativeLayout layout_shijianzhou = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);
                                // During play the status text is shown as a minute with an
                                // apostrophe, for example "67" becomes "67'". When it equals ban,
                                // it is shown bare.
                                if (model.diaryInfo.status.equals(ban)) {
                                    tv_time.setText(model.diaryInfo.status);
                                } else {
                                    tv_time.setText(model.diaryInfo.status + "'");
                                }
                                if (model.diaryInfo.live == 0) {
                                    img_live_video.setVisibility(View.GONE);
                                } else {
                                    img_live_video.setVisibility(View.VISIBLE);
                                }
                                tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
                                //主队信息
                                tv_home.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
                                //客队信息
                                tv_guest.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                tv_home.setTag(model.diaryInfo.id);
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                //比分
                                tv_hg.setText(model.diaryInfo.race_data.host_goal + "");
                                tv_gg.setText(model.diaryInfo.race_data.guest_goal + "");
                                tv_hc.setText(model.diaryInfo.race_data.host_corner + "");
                                tv_gc.setText(model.diaryInfo.race_data.guest_corner + "");
                                if (model.diaryInfo.race_data.host_redcard > 0) {
                                    tv_home_red_card.setVisibility(View.VISIBLE);
                                    tv_home_red_card.setText(model.diaryInfo.race_data.host_redcard + "");
                                } else {
                                    tv_home_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.host_yellowcard > 0) {
                                    tv_home_yellow_card.setVisibility(View.VISIBLE);
                                    tv_home_yellow_card.setText(model.diaryInfo.race_data.host_yellowcard + "");
                                } else {
                                    tv_home_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.guest_redcard > 0) {
                                    tv_guest_red_card.setVisibility(View.VISIBLE);
                                    tv_guest_red_card.setText(model.diaryInfo.race_data.guest_redcard + "");
                                } else {
                                    tv_guest_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.guest_yellowcard > 0) {
                                    tv_guest_yellow_card.setVisibility(View.VISIBLE);
                                    tv_guest_yellow_card.setText(model.diaryInfo.race_data.guest_yellowcard + "");
                                } else {
                                    tv_guest_yellow_card.setVisibility(View.GONE);
                                }
                                //初盘
                                tv_chupan.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                // tv_live shows the kickoff time in grey on the in-play card.
                                tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
                                tv_live.setTextColor(getResources().getColor(R.color.gray_1));
                                if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_5);
                                    }
                                } else if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_5);
                                    }
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (token != null && !token.equals("")) {
                                            if (model.diaryInfo.is_faved == 0) {
                                                Fav(model.diaryInfo.id);
                                            } else if (model.diaryInfo.is_faved == 1) {
                                                UnFav(model.diaryInfo.id);
                                            }
                                        } else {
                                            //未登录
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_YongHuDongTai.this, Activity_Login.class);
                                            intent.putExtra("from", "Activity_YongHuDongTai");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuDongTai.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
                                ((ItemViewHolder) holder).layout_zhuanfapinglun.addView(view);
                            }
                        }
                        // Tapping the card opens the match screen with its id and league name. A
                        // deleted match shows a toast instead.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (model.diaryInfo.status_num == -1) {
                                    //比赛已被删除
                                    Toast.makeText(Activity_YongHuDongTai.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_YongHuDongTai.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", model.diaryInfo.id);
                                    intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Cached under the post id, so later binds reuse this view until the
                        // handler clears the cache on a full reload or a star change.
                        dongtaiHashMap.put(model.id, view);
                    }
                } else if (model.sync_type.equals("jingcai")) {
                    //竞彩
                    ((ItemViewHolder) holder).layout_zhuanfajingcai.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).layout_zhuanfapinglun.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).img_tupian.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_tupian.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_zhuanfajingcai.removeAllViews();
                    ((ItemViewHolder) holder).tv_title.setVisibility(View.GONE);
                    // An empty reason hides the text line. Any other reason is shown as plain
                    // text.
                    if (model.jingcaiInfo.reason.equals("")) {
                        ((ItemViewHolder) holder).tv_content.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tv_content.setText(model.jingcaiInfo.reason);
                    }
                    // A cached jingcai entry is the vertical wrapper holding both the prediction
                    // view and the match card. It is moved into this row the same way as the
                    // race_comment view.
                    if (dongtaiHashMap.containsKey(model.id)) {
                        View view = dongtaiHashMap.get(model.id);
                        //首先判断view有没有父对象，如果有，则先把它从父对象中删除，再添加到当前布局中
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeAllViews();
                        }
                        ((ItemViewHolder) holder).layout_zhuanfajingcai.addView(view);
                    } else {
                        // A fresh vertical wrapper stacks the prediction view on top and the match
                        // card below. The wrapper itself is what gets cached.
                        LinearLayout layout = new LinearLayout(Activity_YongHuDongTai.this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layout.setLayoutParams(params);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        View view = MarketUtils.DrawJingCaiView(Activity_YongHuDongTai.this, model.jingcaiInfo);
                        // Opens the jingcai detail screen with league, team names and the
                        // 16-character kickoff time. The whole jingcaiInfo object is carried in a
                        // Bundle through putSerializable.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_YongHuDongTai.this, Activity_JingCaiDetail.class);
                                intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
                                intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
                                intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
                                intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
                                intent.putExtra("from", "canturn");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        layout.addView(view);

                        View race_view = null;
                        if (model.diaryInfo.status_num == -1) {
                            //比赛已被删除
                            race_view = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
                            LinearLayout layout_item = (LinearLayout) race_view.findViewById(R.id.layout_item);
                            layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
                            TextView tv_content = (TextView) race_view.findViewById(R.id.tv_content);
                            tv_content.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5, 10));
                            layout.addView(race_view);
                            ((ItemViewHolder) holder).layout_zhuanfajingcai.addView(layout);
                        } else {
                            if (model.diaryInfo.status.equals(quan)) {
                                //结束
                                race_view = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
                                // The finished card here matches the race_comment one, except the
                                // league row is hidden and the dongtai_bg_1 background is applied.
                                LinearLayout layout_item = (LinearLayout) race_view.findViewById(R.id.layout_item);
                                LinearLayout layout_leagueName = (LinearLayout) race_view.findViewById(R.id.layout_leagueName);
                                TextView tv_leagueName = (TextView) race_view.findViewById(R.id.tv_leagueName);
                                TextView tv_status = (TextView) race_view.findViewById(R.id.tv_status);
                                TextView tv_hg = (TextView) race_view.findViewById(R.id.tv_hg);
                                TextView tv_gg = (TextView) race_view.findViewById(R.id.tv_gg);
                                TextView tv_hc = (TextView) race_view.findViewById(R.id.tv_hc);
                                TextView tv_gc = (TextView) race_view.findViewById(R.id.tv_gc);
                                ImageView img_stat = (ImageView) race_view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) race_view.findViewById(R.id.tv_hn);
                                TextView tv_home_red_card = (TextView) race_view.findViewById(R.id.tv_hr);
                                TextView tv_home_yellow_card = (TextView) race_view.findViewById(R.id.tv_hy);
                                TextView tv_guest = (TextView) race_view.findViewById(R.id.tv_gn);
                                TextView tv_guest_red_card = (TextView) race_view.findViewById(R.id.tv_gr);
                                TextView tv_guest_yellow_card = (TextView) race_view.findViewById(R.id.tv_gy);
                                TextView tv_chupan = (TextView) race_view.findViewById(R.id.tv_chupan);
                                TextView tv_time = (TextView) race_view.findViewById(R.id.tv_time);
                                RelativeLayout layout_shijianzhou = (RelativeLayout) race_view.findViewById(R.id.layout_shijianzhou);
                                TextView tv_hp = (TextView) race_view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) race_view.findViewById(R.id.tv_gp);
                                layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
                                layout_leagueName.setVisibility(View.GONE);
                                tv_status.setText(model.diaryInfo.status);
                                tv_hg.setText(model.diaryInfo.race_end.host_goal + "");
                                tv_gg.setText(model.diaryInfo.race_end.guest_goal + "");
                                tv_hc.setText(model.diaryInfo.race_end.host_corner + "");
                                tv_gc.setText(model.diaryInfo.race_end.guest_corner + "");
                                //主队信息
                                tv_home.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
                                //客队信息
                                tv_guest.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.host_yellowcard > 0) {
                                    tv_home_yellow_card.setVisibility(View.VISIBLE);
                                    tv_home_yellow_card.setText(model.diaryInfo.race_end.host_yellowcard + "");
                                } else {
                                    tv_home_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.host_redcard > 0) {
                                    tv_home_red_card.setVisibility(View.VISIBLE);
                                    tv_home_red_card.setText(model.diaryInfo.race_end.host_redcard + "");
                                } else {
                                    tv_home_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.guest_yellowcard > 0) {
                                    tv_guest_yellow_card.setVisibility(View.VISIBLE);
                                    tv_guest_yellow_card.setText(model.diaryInfo.race_end.guest_yellowcard + "");
                                } else {
                                    tv_guest_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_end.guest_redcard > 0) {
                                    tv_guest_red_card.setVisibility(View.VISIBLE);
                                    tv_guest_red_card.setText(model.diaryInfo.race_end.guest_redcard + "");
                                } else {
                                    tv_guest_red_card.setVisibility(View.GONE);
                                }
                                tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
                                //初盘
                                tv_chupan.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                if (model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (model.diaryInfo.is_faved == 0) {
                                            Fav(model.diaryInfo.id);
                                        } else if (model.diaryInfo.is_faved == 1) {
                                            UnFav(model.diaryInfo.id);
                                        }
                                    }
                                });
                                MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuDongTai.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
                                layout.addView(race_view);
                                ((ItemViewHolder) holder).layout_zhuanfajingcai.addView(layout);
                            } else if (model.diaryInfo.status.equals(wei)) {
                                //未开赛
                                race_view = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
                                // The not-started card likewise hides the league row and takes the
                                // dongtai_bg_1 background. The name, rank, live-icon and star
                                // rules are those of the race_comment card.
                                LinearLayout layout_item = (LinearLayout) race_view.findViewById(R.id.layout_item);
                                LinearLayout layout_leagueName = (LinearLayout) race_view.findViewById(R.id.layout_leagueName);
                                TextView tv_leagueName = (TextView) race_view.findViewById(R.id.tv_leagueName);
                                TextView tv_stat = (TextView) race_view.findViewById(R.id.tv_stat);
                                ImageView img_stat = (ImageView) race_view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) race_view.findViewById(R.id.tv_hn);
                                TextView tv_guest = (TextView) race_view.findViewById(R.id.tv_gn);
                                TextView tv_chupan = (TextView) race_view.findViewById(R.id.tv_chupan);
                                TextView tv_time = (TextView) race_view.findViewById(R.id.tv_time);
                                ImageView img_live_video = (ImageView) race_view.findViewById(R.id.img_live_video);
                                TextView tv_hp = (TextView) race_view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) race_view.findViewById(R.id.tv_gp);
                                layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
                                layout_leagueName.setVisibility(View.GONE);
                                //主队信息
                                tv_home.setText(model.diaryInfo.hostTeam.name);
                                //客队信息
                                tv_guest.setText(model.diaryInfo.guestTeam.name);
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.live == 0) {
                                    img_live_video.setVisibility(View.GONE);
                                } else {
                                    img_live_video.setVisibility(View.VISIBLE);
                                }
                                //初盘
                                tv_chupan.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
                                if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_5);
                                    }
                                } else if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_5);
                                    }
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (token != null && !token.equals("")) {
                                            if (model.diaryInfo.is_faved == 0) {
                                                Fav(model.diaryInfo.id);
                                            } else if (model.diaryInfo.is_faved == 1) {
                                                UnFav(model.diaryInfo.id);
                                            }
                                        } else {
                                            //未登录
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_YongHuDongTai.this, Activity_Login.class);
                                            intent.putExtra("from", "Activity_YongHuDongTai");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                layout.addView(race_view);
                                ((ItemViewHolder) holder).layout_zhuanfajingcai.addView(layout);
                            } else {
                                // The in-play card in its jingcai form: league row hidden,
                                // dongtai_bg_1 background, and the same race_data numbers as the
                                // race_comment version.
                                race_view = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
                                LinearLayout layout_item = (LinearLayout) race_view.findViewById(R.id.layout_item);
                                LinearLayout layout_leagueName = (LinearLayout) race_view.findViewById(R.id.layout_leagueName);
                                TextView tv_leagueName = (TextView) race_view.findViewById(R.id.tv_leagueName);
                                TextView tv_time = (TextView) race_view.findViewById(R.id.tv_time);
                                TextView tv_hg = (TextView) race_view.findViewById(R.id.tv_hg);
                                TextView tv_gg = (TextView) race_view.findViewById(R.id.tv_gg);
                                TextView tv_hc = (TextView) race_view.findViewById(R.id.tv_hc);
                                TextView tv_gc = (TextView) race_view.findViewById(R.id.tv_gc);
                                ImageView img_stat = (ImageView) race_view.findViewById(R.id.img_stat);
                                TextView tv_home = (TextView) race_view.findViewById(R.id.tv_hn);
                                TextView tv_home_red_card = (TextView) race_view.findViewById(R.id.tv_hr);
                                TextView tv_home_yellow_card = (TextView) race_view.findViewById(R.id.tv_hy);
                                TextView tv_guest = (TextView) race_view.findViewById(R.id.tv_gn);
                                TextView tv_guest_red_card = (TextView) race_view.findViewById(R.id.tv_gr);
                                TextView tv_guest_yellow_card = (TextView) race_view.findViewById(R.id.tv_gy);
                                TextView tv_chupan = (TextView) race_view.findViewById(R.id.tv_chupan);
                                TextView tv_live = (TextView) race_view.findViewById(R.id.tv_live);
                                ImageView img_live_video = (ImageView) race_view.findViewById(R.id.img_live_video);
                                TextView tv_hp = (TextView) race_view.findViewById(R.id.tv_hp);
                                TextView tv_gp = (TextView) race_view.findViewById(R.id.tv_gp);
                                RelativeLayout layout_shijianzhou = (RelativeLayout) race_view.findViewById(R.id.layout_shijianzhou);
                                layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
                                layout_leagueName.setVisibility(View.GONE);
                                if (model.diaryInfo.status.equals(ban)) {
                                    tv_time.setText(model.diaryInfo.status);
                                } else {
                                    tv_time.setText(model.diaryInfo.status + "'");
                                }
                                if (model.diaryInfo.live == 0) {
                                    img_live_video.setVisibility(View.GONE);
                                } else {
                                    img_live_video.setVisibility(View.VISIBLE);
                                }
                                //主队信息
                                tv_home.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
                                //客队信息
                                tv_guest.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
                                tv_guest.setTag(model.diaryInfo.leaguesInfo.name);
                                tv_home.setTag(model.diaryInfo.id);
                                if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
                                    //显示主客队排名
                                    tv_hp.setVisibility(View.VISIBLE);
                                    tv_gp.setVisibility(View.VISIBLE);
                                    tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
                                    tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
                                } else {
                                    //不显示主客队排名
                                    tv_hp.setVisibility(View.GONE);
                                    tv_gp.setVisibility(View.GONE);
                                }
                                //比分
                                tv_hg.setText(model.diaryInfo.race_data.host_goal + "");
                                tv_gg.setText(model.diaryInfo.race_data.guest_goal + "");
                                tv_hc.setText(model.diaryInfo.race_data.host_corner + "");
                                tv_gc.setText(model.diaryInfo.race_data.guest_corner + "");
                                if (model.diaryInfo.race_data.host_redcard > 0) {
                                    tv_home_red_card.setVisibility(View.VISIBLE);
                                    tv_home_red_card.setText(model.diaryInfo.race_data.host_redcard + "");
                                } else {
                                    tv_home_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.host_yellowcard > 0) {
                                    tv_home_yellow_card.setVisibility(View.VISIBLE);
                                    tv_home_yellow_card.setText(model.diaryInfo.race_data.host_yellowcard + "");
                                } else {
                                    tv_home_yellow_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.guest_redcard > 0) {
                                    tv_guest_red_card.setVisibility(View.VISIBLE);
                                    tv_guest_red_card.setText(model.diaryInfo.race_data.guest_redcard + "");
                                } else {
                                    tv_guest_red_card.setVisibility(View.GONE);
                                }
                                if (model.diaryInfo.race_data.guest_yellowcard > 0) {
                                    tv_guest_yellow_card.setVisibility(View.VISIBLE);
                                    tv_guest_yellow_card.setText(model.diaryInfo.race_data.guest_yellowcard + "");
                                } else {
                                    tv_guest_yellow_card.setVisibility(View.GONE);
                                }
                                //初盘
                                tv_chupan.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
                                tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
                                tv_live.setTextColor(getResources().getColor(R.color.gray_1));
                                if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_activity_5);
                                    }
                                } else if (model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
                                    if (model.diaryInfo.focus == 1) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_1);
                                    } else if (model.diaryInfo.focus == 2) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_2);
                                    } else if (model.diaryInfo.focus == 3) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_3);
                                    } else if (model.diaryInfo.focus == 4) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_4);
                                    } else if (model.diaryInfo.focus == 5) {
                                        img_stat.setImageResource(R.drawable.star_small_normal_5);
                                    }
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
                                    img_stat.setImageResource(R.drawable.star_activity);
                                } else if (model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
                                    img_stat.setImageResource(R.drawable.star_normal);
                                }
                                img_stat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (token != null && !token.equals("")) {
                                            if (model.diaryInfo.is_faved == 0) {
                                                Fav(model.diaryInfo.id);
                                            } else if (model.diaryInfo.is_faved == 1) {
                                                UnFav(model.diaryInfo.id);
                                            }
                                        } else {
                                            //未登录
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_YongHuDongTai.this, Activity_Login.class);
                                            intent.putExtra("from", "Activity_YongHuDongTai");
                                            startActivity(intent);
                                        }
                                    }
                                });
                                MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuDongTai.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
                                layout.addView(race_view);
                                ((ItemViewHolder) holder).layout_zhuanfajingcai.addView(layout);
                            }
                        }
                        // The click goes on the match card alone, so tapping the prediction view
                        // above it opens the jingcai detail instead.
                        race_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (model.diaryInfo.status_num == -1) {
                                    //比赛已被删除
                                    Toast.makeText(Activity_YongHuDongTai.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_YongHuDongTai.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", model.diaryInfo.id);
                                    intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
                                    startActivity(intent);
                                }
                            }
                        });
                        // The wrapper is cached, not race_view, so a rebind restores both parts
                        // together.
                        dongtaiHashMap.put(model.id, layout);
                    }
                } else {
                    //普通动态
                    if (model.title.equals("")) {
                        ((ItemViewHolder) holder).tv_title.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder) holder).tv_title.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tv_title.setText(Html.fromHtml(model.title));
                    }
                    // Posts with new_editor 1 show their summary, passed through FormatString,
                    // whatever dongtai holds. Other posts show dongtai, hidden when empty.
                    if (model.new_editor == 1) {
                        ((ItemViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                        String summary = model.summary;
                        ((ItemViewHolder) holder).tv_content.setText(Html.fromHtml(MarketUtils.FormatString(summary)));
                    } else {
                        if (model.dongtai.equals("")) {
                            ((ItemViewHolder) holder).tv_content.setVisibility(View.GONE);
                        } else {
                            ((ItemViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                            String dongtai = model.dongtai;
                            // Each mentioned user's "@name" is wrapped in a blue font tag before
                            // HTML parsing. For example, "hi @abc" becomes "hi <font
                            // color='#1B91EA'>@abc</font>", and replace changes every occurrence.
                            if (model.at_userVec != null
                                    && model.at_userVec.size() > 0) {
                                for (int i = 0; i < model.at_userVec.size(); i++) {
                                    FollowerInfo followerInfo = model.at_userVec.get(i);
                                    int character = dongtai.indexOf("@" + followerInfo.username);
                                    if (character >= 0) {
                                        dongtai = dongtai.replace("@" + followerInfo.username, "<font color='#1B91EA'>@" + followerInfo.username + "</font>");
                                    }
                                }
                            }
                            ((ItemViewHolder) holder).tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
                        }
                    }
                    ((ItemViewHolder) holder).layout_zhuanfajingcai.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).layout_zhuanfapinglun.setVisibility(View.GONE);
                    // With pictures and empty dongtai text, the full picture grid is drawn by
                    // SetPicture_DongTai. With text as well, only the first picture's picture_f is
                    // shown as a thumbnail.
                    if (model.pictureVec != null && model.pictureVec.size() > 0) {
                        if (model.dongtai.equals("")) {
                            ((ItemViewHolder) holder).img_tupian.setVisibility(View.GONE);
                            ((ItemViewHolder) holder).layout_tupian.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).layout_tupian.removeAllViewsInLayout();
                            MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_YongHuDongTai.this, Activity_YongHuDongTai.this, model.pictureVec, ((ItemViewHolder) holder).layout_tupian);
                        } else {
                            ((ItemViewHolder) holder).img_tupian.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).layout_tupian.setVisibility(View.GONE);
                            String tupian_url = model.pictureVec.get(0).picture_f;
                            // The thumbnail is resized to 100 by 70 dp, converted to pixels, and
                            // center-cropped, so it fills the box without distortion.
                            int width = MarketUtils.dip2px(context, 100);
                            int height = MarketUtils.dip2px(context, 70);
                            Picasso.with(context).load(tupian_url).placeholder(R.drawable.zhuanti_default).resize(width, height).centerCrop().into(((ItemViewHolder) holder).img_tupian);
                        }
                    } else {
                        ((ItemViewHolder) holder).img_tupian.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).layout_tupian.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Turns in-app broadcasts into the activity's request methods. Follow, pin, unpin and the
     * comment toggles run at once. Unfollow and delete first ask for confirmation, and a publish
     * reloads the feed.
     */
    public class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String broadcast_action = intent.getAction();
            // The filter registered in onCreate admits only intents with one of its actions, so
            // getAction is non-null here.
            if (broadcast_action.equals("com.syvetor.soccerbing.dongtai_guanzhu")) {
                //关注用户
                int user_id = intent.getIntExtra("user_id", 0);
                // Follows without a confirmation dialog. A missing user_id extra sends 0.
                FollowUser(user_id);
            } else if (broadcast_action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu")) {
                //取消关注用户
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuDongTai.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_unfollow));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int user_id = intent.getIntExtra("user_id", 0);
                        UnFollowUser(user_id);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (broadcast_action.equals("com.syvetor.soccerbing.dongtai_shanchu_1")) {
                //删除自己的动态
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuDongTai.this);
                builder.setCannel(true);
                builder.setMessage(getResources().getString(R.string.confirm_delete_news));
                builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                        DeleteDongTai(dongtai_id);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (broadcast_action.equals("com.syvetor.soccerbing.fabudongtai")) {
                //发布了动态
                if (userid == sp.getInt("user_id", 0)) {
                    flash_type = 1;
                    page = 1;
                    dongtaiInfoVec = new Vector<DongTaiInfo>();
                    QueryYongHuDongTai();
                }
            } else if (broadcast_action.equals("com.syvetor.soccerbing.zhiding")) {
                //置顶
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_SetTop(dongtai_id);
            } else if (broadcast_action.equals("com.syvetor.soccerbing.quxiaozhiding")) {
                //取消置顶
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_UnSetTop(dongtai_id);
            } else if (broadcast_action.equals("com.syvetor.soccerbing.dongtai_close_pinglun_self")) {
                //关闭动态评论
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_Close_PingLun(dongtai_id);
            } else if (broadcast_action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun_self")) {
                //开启动态评论
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_UnClose_PingLun(dongtai_id);
            }
        }
    }
}
