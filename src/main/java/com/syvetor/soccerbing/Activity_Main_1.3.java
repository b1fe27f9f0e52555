package com.syvetor.soccerbing;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.dbutils.DbNotification;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.NotificationInfo_1;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;

public class Activity_Main_1 extends Activity implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	private String secret;
	private int sorttype;// 赛事排序方式
	private DSApplication application;
	private DbNotification dbNotification;
	private Dialog_Loading_1.Builder dialog_load_1;
	private Context mContext;
	private Handler mMainHandler;
	public WorkerThread mWorkerThread;
	private int ScreenWidth;// 屏幕宽度px
	private int ScreenHeight;// 屏幕高度px
	private String quan;// 全
	private String ban;// 半
	private String wei;// 未
	private String chu;// 初
	private String ji;// 即

	private String post_type;// 推送通知消息操作类型
	private int post_user_id;// 推送通知消息操作 参数userid
	private int post_is_inplay;// 0赛前推荐，1滚球推荐
	private int post_race_id;
	private String post_league_name;

	private Vector<DiaryInfo> diaryInfoVec;
	private Vector<DiaryInfo> diaryInfoVec_end;
	private Vector<DiaryInfo> diaryInfoVec_shoucang;
	private Vector<DongTaiInfo> dongtaiInfoVec_wgzd;

	private MyBroadcastReciver myReceiver;

	private RelativeLayout layout;

	// *****************************中奖喜报
	private ScheduledExecutorService scheduledExecutorService;
	private int index_first;
	private int flashtype_zzjx;
	private long mt_zzjx;
	private Vector<ScoreInfo> scoreInfoVec;
	private Vector<ScoreInfo_1> scoreInfoVec_show;

	private Vector<Integer> showScoreVec;

	private int index_fifth;
	private boolean isStartAD;
	private int index;

	private int page_wgzd;
	private int flash_type_wgzd;

	private RelativeLayout layout_bottom_item1;
	private RelativeLayout layout_bottom_item4;

	private boolean dongtai_goto_login;

	private SoundPool soundPool;
	private HashMap<Integer, Integer> spMap;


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
		// leaks the receiver.
		registerReceiver(myReceiver, filter);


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
		// thread, so ShowPushView runs on the UI thread. Every message posted here must carry a
		// PushMsgInfo in obj, or the cast throws.
		mMainHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				PushMsgInfo model = (PushMsgInfo) msg.obj;
				ShowPushView(model);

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
		setView_notice_tishi();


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
				sp.getString("choise_language", "en").equals("pt") ? Locale.FRANCE :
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
		if (Build.VERSION.SDK_INT >= 21) {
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


}
