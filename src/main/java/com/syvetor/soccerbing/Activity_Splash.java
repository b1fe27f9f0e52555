/*
 * Decides where the app starts and shows an optional timed full-screen ad. A first launch goes to
 * the guide after two seconds. A later launch with a stored token and secret fetches user info on
 * a worker thread, and the result code is routed through `handler` to go home, refresh the token,
 * check for an app update, or ask the user to change their name. The ad image is stored as Base64
 * in the "setting" preferences and is counted down by a background thread that posts ticks to
 * `handler`. The update path downloads a file, reports progress through `myHandler`, then opens
 * the package installer and ends the process.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_CheckVersion;
import com.syvetor.soccerbing.net.Request_RevokeToken;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Activity_Splash extends Activity implements View.OnClickListener {
    /**
     * Message codes for `mHandler`, which only performs the delayed jump to the main screen or to
     * the guide.
     */
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    /**
     * Delay used before most automatic navigations, so the splash stays visible for about two
     * seconds.
     */
    private static final long SPLASH_DELAY_MILLIS = 2000;
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Read from the "first_pref" preferences in init; a missing key counts as a first launch
     * because the default is true.
     */
    boolean isFirstIn = false;
    /**
     * The "setting" preferences opened in onCreate; they hold the token, secret, ad settings and
     * cached is_vip, and must be set before init runs.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Loaded in init; Revoke_token replaces both on its worker thread before posting 200, so the
     * handler then persists the new pair.
     */
    private String token;
    private String secret;
    private UserInfo userInfo;
    /**
     * Created only in downFile; messages to `myHandler` and the dismiss listener assume it already
     * exists.
     */
    private ProgressDialog pBar;
    /**
     * Set when the progress dialog is dismissed; the download loop checks it before writing each
     * chunk.
     */
    private boolean mdowncancel = false;
    private int fileSize;
    /**
     * File name derived from the download URL in downFile and reused by update to find the saved
     * file.
     */
    private String VersionName = "";
    private RelativeLayout layout;
    private RelativeLayout layout_guanggao;
    private TextView tv_tiaoguo;
    private ImageView img_screen;
    private byte[] data;//二进制用来存bitmap的资源；
    /**
     * Receives download progress from the worker thread so that `pBar` is only touched on the main
     * thread. Sizes are divided by 1024, so the bar counts kilobytes: a 5,242,880-byte file gives
     * a maximum of 5120. Code 102 means the download finished and starts install; code 103 means
     * it stopped.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    fileSize = (Integer) msg.obj;
                    pBar.setMax(fileSize / 1024);
                    break;
                case 101:
                    int downloadsize = (Integer) msg.obj;
                    pBar.setProgress(downloadsize / 1024);
                    break;
                case 102:
                    Toast.makeText(Activity_Splash.this, "Complete", Toast.LENGTH_LONG).show();
                    pBar.hide();
                    update();
                    break;
                case 103:
                    Toast.makeText(Activity_Splash.this, "Cancel", Toast.LENGTH_LONG).show();
                    pBar.hide();
                    break;
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Base64 ad image from preferences; an empty value means no ad is configured and the splash
     * goes straight home.
     */
    private String first_screen;
    /**
     * 0 shows the ad to everyone; 1 hides it from users whose is_vip is above zero.
     */
    private int first_screen_skip_vip;
    private String first_screen_url;
    //倒计时和跳过   -----广告页面
    private int backtime = 4;
    /**
     * Keeps the countdown loop alive; cleared by the 301 timeout, the skip label and an "inside"
     * ad click.
     */
    private boolean flag = true;
    private Thread thread;
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Optional "no_id" extra from the launching intent, forwarded to the main screen by goHome
     * only when it is above zero.
     */
    private int no_id;
    /**
     * Main-thread dispatcher for the network threads and the countdown. 100 is user info, 101 an
     * expired token, 102 error 99, 103 error 97, 104 error 96, 200/201 are token-refresh results,
     * 300 an available update, and 301/302 the ad timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    userInfo = (UserInfo) msg.obj;
                    MarketUtils.SaveUserInfo(sp, userInfo);
                    // A name_is_right of 0 continues normally; any other value shows a dialog
                    // offering a name change.
                    if (userInfo.name_is_right == 0) {
                        // Same ad decision as in init, but it uses is_vip from the freshly fetched
                        // user info instead of the cached preference.
                        if (first_screen.equals("")) {
                            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                        } else {
                            if (first_screen_skip_vip == 0) {
                                setView_guanggao();
                            } else if (first_screen_skip_vip == 1) {
                                if (userInfo.is_vip > 0) {
                                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                                } else {
                                    setView_guanggao();
                                }
                            }
                        }
                    } else {
                        // Skips the dialog when the activity is already finishing, since it could
                        // not be shown on a closing window.
                        if (!isFinishing()) {
                            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Splash.this);
                            builder.setCannel(false);
                            builder.setMessage(getResources().getString(R.string.change_name_tips));
                            builder.setNegativeButton(getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Declining clears the stored credentials, so the user
                                            // opens the main screen logged out.
                                            MarketUtils.ClearUserInfo(sp);
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_Splash.this, Activity_Main_1.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setPositiveButton(getResources().getString(R.string.done),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_Splash.this, Activity_UpdateUserName.class);
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        }
                    }
                    super.handleMessage(msg);
                    break;
                case 101:
                    Revoke_token();
                    super.handleMessage(msg);
                    break;
                case 102://获取 UserInfo 错误码：99
                    // Error 99 skips the ad: with no ad configured it goes home at once, otherwise
                    // after the usual two-second delay.
                    if (first_screen.equals("")) {
                        mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                    } else {
                        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                    }
                    super.handleMessage(msg);
                    break;
                case 200:
                    // The new token and secret are saved before retrying GetUserInfo, so the retry
                    // and later launches use the refreshed pair.
                    editor = sp.edit();
                    editor.putString("token", token);
                    editor.putString("secret", secret);
                    editor.commit();
                    GetUserInfo();
                    super.handleMessage(msg);
                    break;
                case 201:
                    // A failed refresh logs the user out and continues to the main screen.
                    MarketUtils.ClearUserInfo(sp);//清空用户token和secret
                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                    super.handleMessage(msg);
                    break;
                case 300:// 版本更新回调
                    // The update dialog cannot be dismissed with back. Cancel exits the process;
                    // Update starts the download first, because downFile creates `pBar`, and only
                    // then attaches the dismiss listener that raises the cancel flag.
                    final AppVersion appVersion = (AppVersion) msg.obj;
                    Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Splash.this);
                    builder.setCannel(false);//禁止掉返回键取消弹框
                    builder.setMessage(appVersion.verMessage);
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    downFile(appVersion.downloadURL);
                                    pBar.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mdowncancel = true;
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    super.handleMessage(msg);
                    break;
                case 103://错误码：97 检查版本更新
                    // Error 97 from the user-info call triggers a version check instead of
                    // navigation.
                    CheckAppVersion();
                    super.handleMessage(msg);
                    break;
                case 104://错误码：96 运行主程序
                    // Error 96 shows a toast with the message mapped from the server description,
                    // if there is one, then logs the user out and goes home.
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_Splash.this, MarketUtils.GetErrorMessageByErrorCode(Activity_Splash.this, msg.obj.toString()), Toast.LENGTH_LONG).show();
                    }
                    MarketUtils.ClearUserInfo(sp);//清空用户token和secret
                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                    super.handleMessage(msg);
                    break;
                case 301://广告倒计时结束
                    // Stops the countdown loop before leaving, so the thread exits its while loop.
                    flag = false;
                    goHome();
                    break;
                case 302://倒计时
                    // Shows the skip label with the seconds remaining, for example "Skip 3" after
                    // the first tick.
                    tv_tiaoguo.setText(getResources().getString(R.string.skip) + " " + backtime);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MarketUtils.setNavigationBarStatusBarTranslucent(this);
        DSApplication.getInstance().addActivity(this);

        layout = (RelativeLayout) findViewById(R.id.layout);

        //splash Api调用
        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // The ad settings are read before init, because init and setView_guanggao branch on them.
        first_screen = sp.getString("first_screen", "");
        first_screen_skip_vip = sp.getInt("first_screen_skip_vip", 0);
        first_screen_url = sp.getString("first_screen_url", "");

        // The views must exist before init, which may call setView_guanggao and use the ad views
        // directly.
        initParam();
        initView();
        init();

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start registers a fixed entry in Firebase App Indexing and starts a view action;
        // success and failure are only logged and do not affect navigation.
        Indexable noteToIndex = Indexables.noteDigitalDocumentBuilder()
                .setName("ScoreBing")
                .setUrl("https://www.splash-app.example")
                .build();
        Task<Void> task = FirebaseAppIndex.getInstance().update(noteToIndex);
        task.addOnSuccessListener(this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("splash_debug", "App Indexing API: Successfully added " + "ScoreBing" + " to index");
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("splash_debug", "App Indexing API: Failed to add " + "ScoreBing" + " to index. " + e.getMessage());
            }
        });

        Task<Void> task3 = FirebaseUserActions.getInstance().start(Actions.newView("ScoreBing", "https://www.splash-app.example"));
        task3.addOnSuccessListener(this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("splash_debug", "App Indexing API: Successfully started view action on " + "ScoreBing");
            }
        });
        task3.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("splash_debug", "App Indexing API: Failed to start view action on " + "ScoreBing" + ". " + e.getMessage());
            }
        });
    }

    private void initParam() {
        // Defaults to 0 when the extra is absent, which goHome treats as nothing to forward.
        no_id = getIntent().getIntExtra("no_id", 0);
    }

    private void initView() {
        layout_guanggao = (RelativeLayout) findViewById(R.id.layout_guanggao);
        img_screen = (ImageView) findViewById(R.id.img_screen);

        tv_tiaoguo = (TextView) findViewById(R.id.tv_tiaoguo);
        tv_tiaoguo.setOnClickListener(this);
    }

    private void init() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME,
                MODE_PRIVATE);
        // Only a first launch goes to the guide.
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        if (!isFirstIn) {//不是第一次
            token = sp.getString("token", "");
            secret = sp.getString("secret", "");
            // Without both a token and a secret the user is treated as logged out, and the ad
            // choice uses the cached is_vip. It defaults to 0, so the ad is shown when VIPs are
            // exempt.
            if (token.equals("") || secret.equals("")) {
                if (first_screen.equals("")) {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                } else {
                    if (first_screen_skip_vip == 0) {
                        setView_guanggao();
                    } else if (first_screen_skip_vip == 1) {
                        int is_vip = sp.getInt("is_vip", 0);
                        if (is_vip <= 0) {
                            setView_guanggao();
                        } else {
                            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                        }
                    }
                }
            } else {
                // With credentials, navigation waits for the server's answer, which comes back
                // through `handler`.
                GetUserInfo();
            }
        } else {//是第一次
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }
    }

    private void setView_guanggao() {
        // The ad window is stored in epoch seconds. With start 1000, end 2000 and now 1500 the ad
        // shows; if neither bound is stored both are 0, so the ad is not shown and the splash goes
        // home after two seconds.
        long current_time = System.currentTimeMillis() / 1000;
        long start_time = sp.getLong("first_screen_start_time", 0);
        long end_time = sp.getLong("first_screen_end_time", 0);
        if (current_time >= start_time && current_time <= end_time) {
            layout_guanggao.setVisibility(View.VISIBLE);

            // Empty or undecodable data leaves the image blank, but the countdown and click
            // handling still run.
            data = Base64.decode(first_screen, Base64.DEFAULT);
            if (data != null && data.length != 0) {
                img_screen.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            }

            // Fades the ad in over 1.5 seconds, once.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1500);//动画持续时间
            anim.setRepeatCount(0);
            img_screen.clearAnimation();
            img_screen.startAnimation(anim);

            // Ticks once per second on its own thread and hands every update to `handler`, because
            // views may only change on the main thread.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (flag) {
                        if (backtime > 0) {
                            try {
                                Thread.sleep(1000);
                                backtime--;
                                if (backtime == 0) {
                                    Message message = new Message();
                                    message.what = 301;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 302;
                                    handler.sendMessage(message);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            thread.start();

            // "out" opens first_screen_url in a browser through a VIEW intent, only if a URL is
            // stored, and leaves the countdown running. "inside" records the click and opens the
            // main screen. Any other value leaves the image without a click action.
            String click_operation = sp.getString("first_screen_click_operation", "");
            if (click_operation.equals("out")) {//外链  广告点击 openBrowser
                if (!first_screen_url.equals("")) {
                    img_screen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(first_screen_url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    });
                }
            } else if (click_operation.equals("inside")) {
                img_screen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Records in preferences that the user tapped the ad.
                        editor = sp.edit();
                        editor.putBoolean("first_screen_user_click", true);
                        editor.commit();

                        // Stops the countdown before leaving so it posts no further ticks for this
                        // activity.
                        if (thread != null) {
                            flag = false;
                            thread.interrupt();
                            thread = null;
                        }

                        Activity_Splash.this.startActivity(new Intent(Activity_Splash.this, Activity_Main_1.class));
                        finish();
                    }
                });
            }
        } else {
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }
    }

    private void goHome() {
        // The normal exit to the main screen, used by the timers and the handler paths; it
        // finishes the splash so back does not return here.
        Intent intent = new Intent(Activity_Splash.this, Activity_Main_1.class);
        if (no_id > 0) {
            intent.putExtra("no_id", no_id);
        }
        startActivity(intent);
        finish();
    }

    private void goGuide() {
        // Finishes the splash after starting the guide, so back from the guide does not return
        // here.
        Activity_Splash.this.startActivity(new Intent(Activity_Splash.this,
                Activity_Guide.class));
        Activity_Splash.this.finish();
    }

    private void GetUserInfo() {
        // Runs the blocking request off the main thread and reports only through `handler`
        // messages. Success posts 100 with the user info; codes 98, 99, 97 and 96 post 101, 102,
        // 103 and 104 respectively. Any other error code posts no message.
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();
                Request_UserInfo request = new Request_UserInfo(Activity_Splash.this, token);
                resultPacket = request.DealProcess();
                if (!resultPacket.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 100;
                    message.obj = request.userInfo;
                    handler.sendMessage(message);
                } else {// 处理错误
                    if (resultPacket.getResultCode().equals("98")) {//token过期
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 101;
                        handler.sendMessage(message);
                    } else if (resultPacket.getResultCode().equals("99")) {
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 102;
                        handler.sendMessage(message);
                    } else if (resultPacket.getResultCode().equals("97")) {//检查版本更新
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 103;
                        handler.sendMessage(message);
                    } else if (resultPacket.getResultCode().equals("96")) {
                        Thread.currentThread().interrupt();
                        Message message = new Message();
                        message.what = 104;
                        message.obj = resultPacket.getDescription();
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    private void Revoke_token() {
        // Exchanges the current token and secret for new ones. Success posts 200 after storing
        // them in the fields; any error posts 201.
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();
                Request_RevokeToken request = new Request_RevokeToken(
                        Activity_Splash.this, token, secret);
                resultPacket = request.DealProcess();
                if (!resultPacket.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 200;
                    token = request.newToken;
                    secret = request.newSecret;
                    handler.sendMessage(message);
                } else {// 处理错误
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 201;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    private void CheckAppVersion() {
        // Only a successful check posts 300 with the version data; an error posts nothing, so no
        // dialog appears.
        new Thread(new Runnable() {
            public void run() {
                ResultPacket resultPacket = new ResultPacket();
                Request_CheckVersion request = new Request_CheckVersion(
                        Activity_Splash.this);
                resultPacket = request.DealProcess();
                if (!resultPacket.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 300;
                    message.obj = request.appVersion;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public void downFile(final String url) {
        // The dialog cannot be cancelled with back and is shown on the main thread before the
        // worker starts.
        pBar = new ProgressDialog(Activity_Splash.this);
        pBar.setTitle("DownLoading");
        pBar.setMessage("please wait...");
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setCancelable(false);
        pBar.show();
        new Thread() {
            public void run() {
                // Splits the URL at its last "/" and last ".": a URL ending in "/pkg/game.apk"
                // gives filename "game" and extension "apk".
                String extension = url.substring(url.lastIndexOf(".") + 1, url.length()).toLowerCase();
                String filename = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                final HttpClient client = new DefaultHttpClient();
                final HttpGet get = new HttpGet(url);
                HttpResponse response;
                FileOutputStream fileOutputStream = null;
                try {
                    response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // An unknown length arrives as -1; the bar then gets no real maximum and the
                    // length check below skips the progress updates.
                    long length = entity.getContentLength();
                    setPbarSize((int) length);
                    InputStream is = entity.getContent();
                    if (is != null) {
                        VersionName = filename + "." + extension;
                        // Files go to a "syvetor" folder on external storage, created if needed;
                        // an existing file with the same name is deleted first.
                        File file = new File(
                                Environment.getExternalStorageDirectory()
                                        + "/syvetor");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File ApkFile = new File(
                                Environment.getExternalStorageDirectory()
                                        + "/syvetor/" + VersionName);
                        if (ApkFile.exists() && ApkFile.isFile()) {
                            ApkFile.delete();
                        }
                        fileOutputStream = new FileOutputStream(ApkFile);
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        int count = 0;
                        // Copies in 1 KB chunks. A raised cancel flag stops the copy before the
                        // next write, posts 103 and returns, and the finally block still closes
                        // the stream and shuts down the client.
                        while ((ch = is.read(buf)) != -1) {
                            if (mdowncancel) {
                                setDownCancel();
                                return;
                            }
                            fileOutputStream.write(buf, 0, ch);
                            count += ch;
                            if (length > 0) {
                                updatePbar(count);
                            }
                        }

                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    // Reached only after the whole body is written; posts 102 so the main thread
                    // starts the install.
                    down();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    // Protocol or I/O failures are reported to the UI the same way as a user
                    // cancel.
                    setDownCancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    setDownCancel();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    client.getConnectionManager().shutdown();
                }

            }
        }.start();
    }

    /**
     * These four helpers run on the download thread and post to `myHandler` with codes 102, 101,
     * 100 and 103, so the progress dialog is updated only on the main thread.
     */
    void down() {
        Message message = new Message();
        message.what = 102;
        myHandler.sendMessage(message);
    }

    void updatePbar(int count) {
        Message message = new Message();
        message.what = 101;
        message.obj = count;
        myHandler.sendMessage(message);
    }

    void setPbarSize(int length) {
        Message message = new Message();
        message.what = 100;
        message.obj = length;
        myHandler.sendMessage(message);
    }

    void setDownCancel() {
        Message message = new Message();
        message.what = 103;
        myHandler.sendMessage(message);
    }

    void update() {
        // Opens the downloaded file with the package-archive MIME type and grants the receiver
        // read access to the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file: address may not leave the app: PictureSelector's FileProvider gives the installer the file
        intent.setDataAndType(PictureFileUtils.parUri(this, new File(Environment
                        .getExternalStorageDirectory()
                        + "/syvetor/"
                        + VersionName)),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // Build.VERSION.SDK is compared as a string: for levels 1 to 7 the package is restarted
        // through ActivityManager; otherwise the process is killed and the VM exited right after
        // the installer is launched.
        if (Build.VERSION.SDK.equals("1") || Build.VERSION.SDK.equals("2")
                || Build.VERSION.SDK.equals("3") || Build.VERSION.SDK.equals("4")
                || Build.VERSION.SDK.equals("5") || Build.VERSION.SDK.equals("6")
                || Build.VERSION.SDK.equals("7")) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(this.getPackageName());
        } else {
            // 完全退出系统
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super consumes nothing, so back does not close the
        // splash; other keys keep the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tiaoguo:
                // Stops the countdown, then opens the main screen. Unlike goHome, this path does
                // not forward no_id.
                flag = false;
                if (thread != null) {
                    thread.interrupt();
                    thread = null;
                }
                startActivity(new Intent(Activity_Splash.this, Activity_Main_1.class));
                finish();
                break;
        }
    }
}
