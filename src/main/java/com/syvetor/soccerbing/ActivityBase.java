package com.syvetor.soccerbing;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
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
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.PopWindow_JiFenTiShi;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class ActivityBase extends Activity {
	/**
	 * One receiver serves all three filters registered in onCreate, so the single
	 * unregisterReceiver call in onDestroy removes every registration.
	 */
	private MyBroadcastReciver myReceiver;
	/**
	 * Set through SetContentLayout before onCreate; it must be non-null, because ViewGroup.addView
	 * throws on a null child.
	 */
	private ViewGroup _contentLayout;
	/**
	 * These flags, texts and drawable ids are read only once, in onCreate; changing them later has
	 * no effect, so use the Show*SetBG/SetText methods instead.
	 */
	private boolean _isShowLeftButton = false;
	private boolean _isShowRightButton = false;
	private boolean _isShowRightButton_1 = false;
	private boolean _isShowRightButton_2 = false;
	private String _navTitle;
	private String _rightButtonText_2;
	private int _leftButtonBG;
	private int _rightButtonBG;
	private int _rightButtonBG_1;
	/**
	 * Loaded first in attachBaseContext, which runs before onCreate, and loaded again in onCreate;
	 * both reads use the "setting" file.
	 */
	private SharedPreferences sp;

	public TextView tv_title;
	private TextView tv_top_right_2;
	private ImageView img_top_right_1;
	private ImageView img_top_left;
	public ImageView img_top_right;
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_right;
	public View layout_bottom;
	public RelativeLayout layout_top;
	public ImageView img_yejian;
	public Dialog_Loading_1.Builder dialog_load_1;

	private LinearLayout layout_push;
	private LinearLayout layout_push_content;
	private TextView tv_leagueName;
	private TextView tv_status;
	private ImageView img_push_type;
	private ImageView img_push_host;
	private ImageView img_push_guest;
	private TextView tv_hostName;
	private TextView tv_hostgoal;
	private TextView tv_guestName;
	private TextView tv_guestgoal;
	/**
	 * Replaced with a fresh one-element Vector for each push and read by the worker thread, so
	 * only the latest parsed message is queued for display.
	 */
	private Vector<PushMsgInfo> pushdataVec = new Vector<PushMsgInfo>();
	/**
	 * Built in onCreate on the main thread, so it runs ShowPushView on the UI thread even though
	 * the messages come from WorkerThread.
	 */
	private Handler mMainHandler;
	public WorkerThread mWorkerThread;
	private SoundPool soundPool;
	/**
	 * Maps the sound codes 1 to 5 used by playSound to the sample ids that SoundPool.load returns.
	 */
	private HashMap<Integer, Integer> spMap;
	/**
	 * When null, onReceive skips both push messages and points popups.
	 */
	private Activity _currentActivity;

	/**
	 * Set to true in onDestroy so subclasses can check it before touching views from late
	 * callbacks.
	 */
	protected boolean isDestroyed;

	public void set_currentActivity(Activity _currentActivity) {
		this._currentActivity = _currentActivity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The shell layout must exist before the subclass content can be added to its
		// layout_content container.
		setContentView(R.layout.activity_base);
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		contentLayout.addView(_contentLayout);

		super.onCreate(savedInstanceState);

		dialog_load_1 = new Dialog_Loading_1.Builder(this);
		dialog_load_1.setCannel(false);

		myReceiver = new MyBroadcastReciver();

		// Three separate filters register the same receiver; Android merges them, so one instance
		// handles all three actions.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.syvetor.soccerbing.pushmsg");
		registerAppReceiver(myReceiver, myIntentFilter);

		IntentFilter myIntentFilter_yejian = new IntentFilter();
		myIntentFilter_yejian
				.addAction("com.syvetor.soccerbing.xianshi_yejian");
		registerAppReceiver(myReceiver, myIntentFilter_yejian);
		
		IntentFilter myIntentFilter_jifen = new IntentFilter();
		myIntentFilter_jifen
				.addAction("com.syvetor.soccerbing.jifen_added");
		registerAppReceiver(myReceiver, myIntentFilter_jifen);

		sp = getSharedPreferences("setting", Activity.MODE_PRIVATE);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(_navTitle);

		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		img_top_left = (ImageView) findViewById(R.id.img_top_left);

		// INVISIBLE rather than GONE keeps the left slot's space in the bar when the button is
		// hidden.
		if (_isShowLeftButton == true) {
			layout_top_left.setVisibility(View.VISIBLE);

			img_top_left.setImageResource(_leftButtonBG);

		} else {
			layout_top_left.setVisibility(View.INVISIBLE);
		}

		layout_top_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TopLeftButtonClick();
			}
		});

		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		// The right container is shown if any of the three right controls is enabled; each control
		// is then shown or set to GONE on its own below.
		if (_isShowRightButton == true || _isShowRightButton_1 == true
				|| _isShowRightButton_2 == true) {
			layout_top_right.setVisibility(View.VISIBLE);
		} else {
			layout_top_right.setVisibility(View.INVISIBLE);
		}

		img_top_right = (ImageView) findViewById(R.id.img_top_right);
		if (_isShowRightButton == true) {
			layout_top_right.setVisibility(View.VISIBLE);
			img_top_right.setImageResource(_rightButtonBG);
		} else {
			img_top_right.setVisibility(View.GONE);
		}

		img_top_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TopRightButtonClick();
			}
		});

		img_top_right_1 = (ImageView) findViewById(R.id.img_top_right_1);
		if (_isShowRightButton_1 == true) {
			img_top_right_1.setVisibility(View.VISIBLE);
			img_top_right_1.setImageResource(_rightButtonBG_1);
		} else {
			img_top_right_1.setVisibility(View.GONE);
		}

		img_top_right_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TopRightButtonClick_1();
			}
		});

		tv_top_right_2 = (TextView) findViewById(R.id.tv_top_right_2);
		if (_isShowRightButton_2 == true) {
			tv_top_right_2.setVisibility(View.VISIBLE);
			tv_top_right_2.setText(_rightButtonText_2);
		} else {
			tv_top_right_2.setVisibility(View.GONE);
		}

		tv_top_right_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TopRightButtonClick_2();
			}
		});

		layout_top = (RelativeLayout) findViewById(R.id.layout_top);
		layout_bottom = findViewById(R.id.layout_bottom);
		img_yejian = (ImageView) findViewById(R.id.img_yejian);
		// The same night-mode check runs again in onReceive when the xianshi_yejian broadcast
		// arrives, so both paths must stay in step.
		if (sp.getBoolean("xianshi_yejian", false) == true) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
		}

		// 得分点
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

		// Messages that do not carry a PushMsgInfo, such as the String that executeTask sends as a
		// fallback, are ignored here.
		mMainHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.obj instanceof PushMsgInfo) {
					PushMsgInfo model = (PushMsgInfo) msg.obj;
					ShowPushView(model);
				}
			}
		};

		// The constructor starts the thread at once, but its looper and handler are created later
		// inside run(). Until then, executeTask takes its fallback branch.
		mWorkerThread = new WorkerThread();

		InitSound();
	}

	/**
	 * On API 33 and above, the receiver is registered as not exported, so only broadcasts from
	 * this app reach it. Older versions use the plain two-argument call.
	 */
	protected void registerAppReceiver(BroadcastReceiver receiver,
			IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered first, because onReceive calls mWorkerThread.executeTask,
		// and that field is set to null a few lines below.
		unregisterReceiver(myReceiver);
		// Dropping queued main-thread messages stops a pending banner from being shown on a
		// destroyed activity.
		mMainHandler.removeCallbacksAndMessages(null);
		if (soundPool != null) {
			soundPool.release();
		}
		// Quitting the worker looper drops its queued requests and lets run() return, which ends
		// the thread.
		mWorkerThread.exit();
		mWorkerThread = null;
		isDestroyed = true;
		if (dialog_load_1 != null) {
			dialog_load_1.DialogStop();
			dialog_load_1 = null;
		}
		super.onDestroy();
	}

	/**
	 * Both branches build a pool of up to 10 concurrent streams on the music stream. API 21 and
	 * above use the builder; older versions use the legacy constructor.
	 */
	public void InitSound() {
		// 参数初始化
		// 5.0以上// API>=21
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			SoundPool.Builder builder = new SoundPool.Builder();
			// 传入音频数量
			builder.setMaxStreams(10);
			// AudioAttributes是一个封装音频各种属性的方法
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			// 设置音频流的合适的属性
			attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			// 加载一个AudioAttributes
			builder.setAudioAttributes(attrBuilder.build());
			soundPool = builder.build();
		} else {
			// 5.0以下// API<21
			/**
			 * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
			 * 第二个参数：int streamType：AudioManager中描述的音频流类型 第三个参数：int
			 * srcQuality：采样率转换器的质量。 做不了任何影响。
			 * */
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
		// onReceive plays these keys as follows: 1 for a goal with is_goal 1, 2 for is_goal 2, 3
		// for qiangdui_lose and 4 for corner.
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, soundPool.load(this, R.raw.sound, 1));
		spMap.put(2, soundPool.load(this, R.raw.sound_g, 1));
		spMap.put(3, soundPool.load(this, R.raw.sound_qiangdui_lose, 1));
		spMap.put(4, soundPool.load(this, R.raw.sound_corner_h, 1));
		spMap.put(5, soundPool.load(this, R.raw.sound_corner_g, 1));
	}

	/**
	 * @param number
	 *            播放音效的代码
	 * @param loop
	 *            循环次数，0为不循环，-1为永远循环
	 */
	public void playSound(int number, int loop) {
		// 获取AudioManager引用
		AudioManager am = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// 获取当前音量
		float audioMaxVolumn = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The music stream's current volume over its maximum gives the playback level; for
		// example, 9 out of 15 plays both channels at 0.6.
		float volumnCurrent = am
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 返回当前AudioManager对象的音量值
		float volumnRatio = volumnCurrent / audioMaxVolumn;

		// number must be a key in spMap. Any other value makes get return null, and unboxing it
		// throws a NullPointerException.
		soundPool.play(spMap.get(number), volumnRatio, // 左声道音量
				volumnRatio, // 右声道音量
				1, // 优先级，0为最低
				loop, // 循环次数，0无不循环，-1无永远循环
				1 // 回放速度，0.5-2.0之间。1为正常速度
		);
	}

	/**
	 * This setter and the Set* setters below only store values that onCreate applies, so a
	 * subclass must call them before super.onCreate.
	 */
	public void SetContentLayout(ViewGroup top) {
		_contentLayout = top;
	}

	public void SetNavTitle(String _navTitle) {
		this._navTitle = _navTitle;
	}

	/**
	 * The Boolean argument is unboxed into a primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void SetIsShowLeftButton(Boolean _isShowLeftButton) {
		this._isShowLeftButton = _isShowLeftButton;
	}

	public void SetIsShowRightButton(Boolean _isShowRightButton) {
		this._isShowRightButton = _isShowRightButton;
	}

	public void SetIsShowRightButton_1(Boolean _isShowRightButton_1) {
		this._isShowRightButton_1 = _isShowRightButton_1;
	}

	public void SetIsShowRightButton_2(Boolean _isShowRightButton_2) {
		this._isShowRightButton_2 = _isShowRightButton_2;
	}

	public void SetLeftButtonBG(int _leftButtonBG) {
		this._leftButtonBG = _leftButtonBG;
	}

	public void SetRightButtonBG(int _rightButtonBG) {
		this._rightButtonBG = _rightButtonBG;
	}

	public void SetRightButtonBG_1(int _rightButtonBG_1) {
		this._rightButtonBG_1 = _rightButtonBG_1;
	}

	public void SetRightButtonText_2(String _rightButtonText_2) {
		this._rightButtonText_2 = _rightButtonText_2;
	}

	/**
	 * This toggles the whole right container, so hiding it also hides img_top_right_1 and
	 * tv_top_right_2. ShowRightButtonSetBG_3 changes only the image.
	 */
	public void ShowRightButtonSetBG(Boolean isshow, int bg) {
		img_top_right = (ImageView) findViewById(R.id.img_top_right);
		if (isshow == true) {
			layout_top_right.setVisibility(View.VISIBLE);
			img_top_right.setImageResource(bg);
		} else {
			layout_top_right.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * This changes only img_top_right's own visibility, with GONE, and leaves the container and
	 * the other right controls as they are.
	 */
	public void ShowRightButtonSetBG_3(Boolean isshow, int bg) {
		img_top_right = (ImageView) findViewById(R.id.img_top_right);
		if (isshow == true) {
			img_top_right.setVisibility(View.VISIBLE);
			img_top_right.setImageResource(bg);
		} else {
			img_top_right.setVisibility(View.GONE);
		}
	}

	/**
	 * This shows or hides only the second right image. It relies on layout_top_right already being
	 * visible, as onCreate leaves it when any right control was enabled.
	 */
	public void ShowRightButtonSetBG_1(Boolean isshow, int bg) {
		img_top_right_1 = (ImageView) findViewById(R.id.img_top_right_1);
		if (isshow == true) {
			img_top_right_1.setVisibility(View.VISIBLE);
			img_top_right_1.setImageResource(bg);
		} else {
			img_top_right_1.setVisibility(View.GONE);
		}
	}

	/**
	 * This sets only the text and visibility; the overloads below also restyle the view.
	 */
	public void ShowRightButtonSetText_2(Boolean isshow, String str) {
		tv_top_right_2 = (TextView) findViewById(R.id.tv_top_right_2);
		if (isshow == true) {
			tv_top_right_2.setVisibility(View.VISIBLE);
			tv_top_right_2.setText(str);
		} else {
			tv_top_right_2.setVisibility(View.GONE);
		}
	}

	/**
	 * The padding is 5dp left and right and 4dp top and bottom. New LinearLayout params with a
	 * fixed 10dp right margin replace the view's layout params.
	 */
	public void ShowRightButtonSetText_2(Boolean isshow, String str, int bg,
			int textcolor) {
		tv_top_right_2 = (TextView) findViewById(R.id.tv_top_right_2);
		if (isshow == true) {
			tv_top_right_2.setVisibility(View.VISIBLE);
			tv_top_right_2.setText(str);
			tv_top_right_2.setBackgroundResource(bg);
			tv_top_right_2.setTextColor(getResources().getColor(textcolor));

			int topAndBottom = MarketUtils.dip2px(this, 4);
			int leftAndRight = MarketUtils.dip2px(this, 5);
			tv_top_right_2.setPadding(leftAndRight, topAndBottom, leftAndRight,
					topAndBottom);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, MarketUtils.dip2px(this, 10), 0);
			tv_top_right_2.setLayoutParams(params);
		} else {
			tv_top_right_2.setVisibility(View.GONE);
		}
	}

	/**
	 * This is the same as the four-argument overload, except the right margin is the caller's dp
	 * value instead of 10dp.
	 */
	public void ShowRightButtonSetText_2(Boolean isshow, String str, int bg,
			int textcolor, int margins) {
		tv_top_right_2 = (TextView) findViewById(R.id.tv_top_right_2);
		if (isshow == true) {
			tv_top_right_2.setVisibility(View.VISIBLE);
			tv_top_right_2.setText(str);
			tv_top_right_2.setBackgroundResource(bg);
			tv_top_right_2.setTextColor(getResources().getColor(textcolor));

			int topAndBottom = MarketUtils.dip2px(this, 4);
			int leftAndRight = MarketUtils.dip2px(this, 5);
			tv_top_right_2.setPadding(leftAndRight, topAndBottom, leftAndRight,
					topAndBottom);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, MarketUtils.dip2px(this, margins), 0);
			tv_top_right_2.setLayoutParams(params);
		} else {
			tv_top_right_2.setVisibility(View.GONE);
		}
	}

	/**
	 * Like ShowRightButtonSetBG, this toggles the container with INVISIBLE, so the slot keeps its
	 * space.
	 */
	public void ShowLeftButtonSetBG(Boolean isshow, int bg) {
		img_top_left = (ImageView) findViewById(R.id.img_top_left);
		if (isshow == true) {
			layout_top_left.setVisibility(View.VISIBLE);
			img_top_left.setImageResource(bg);
		} else {
			layout_top_left.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * These click hooks are empty; subclasses override them to react to the top-bar views wired in
	 * onCreate.
	 */
	public void TopLeftButtonClick() {
	}

	public void TopRightButtonClick() {
	}

	public void TopRightButtonClick_1() {
	}

	public void TopRightButtonClick_2() {
	}

	/**
	 * This works after onCreate, unlike SetNavTitle, because it looks the title view up and sets
	 * it directly.
	 */
	public void SetTitle(String title) {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(title);
	}

	@TargetApi(19)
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

	/**
	 * A push_type outside the five handled values still updates the names, scores and default
	 * background, but the status, icons and colors keep whatever the previous banner set.
	 */
	private void ShowPushView(final PushMsgInfo model) {
		tv_leagueName.setText(model.leagueName);
		tv_hostName.setText(model.hostName);
		tv_guestName.setText(model.guestName);
		tv_hostgoal.setText(model.host_goal + "");
		tv_guestgoal.setText(model.guest_goal + "");

		// qiangdui_lose and corner get their own backgrounds; every other type, including goal,
		// race_begin and race_end, uses push_bg.
		if (model.push_type.equals("qiangdui_lose")) {
			layout_push_content.setBackgroundResource(R.drawable.push_bg_1);
		} else if (model.push_type.equals("corner")) {
			layout_push_content.setBackgroundResource(R.drawable.push_bg_2);
		} else {
			layout_push_content.setBackgroundResource(R.drawable.push_bg);
		}

		// The status shows the match minute: for example, status 67 is shown as "67'".
		if (model.push_type.equals("goal")) {
			tv_status.setText(model.status + "'");
			tv_hostgoal.setVisibility(View.VISIBLE);
			tv_guestgoal.setVisibility(View.VISIBLE);

			img_push_type.setVisibility(View.VISIBLE);
			img_push_type.setImageResource(R.drawable.push_soccer_d);
			// is_goal 1 highlights the host side and 2 the guest side; any other value leaves the
			// colors and side icons from the previous banner.
			if (model.is_goal == 1) {// 主队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				img_push_host.setVisibility(View.VISIBLE);
				img_push_host.setImageResource(R.drawable.push_soccer_h);
				img_push_guest.setVisibility(View.INVISIBLE);
				img_push_guest.setImageResource(R.drawable.push_soccer_g);
			} else if (model.is_goal == 2) {// 客队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				img_push_guest.setVisibility(View.VISIBLE);
				img_push_guest.setImageResource(R.drawable.push_soccer_g);
				img_push_host.setVisibility(View.INVISIBLE);
				img_push_host.setImageResource(R.drawable.push_soccer_h);
			}
		} else if (model.push_type.equals("corner")) {
			tv_status.setText(model.status + "'");
			tv_hostgoal.setVisibility(View.VISIBLE);
			tv_guestgoal.setVisibility(View.VISIBLE);
			img_push_type.setVisibility(View.VISIBLE);
			img_push_type.setImageResource(R.drawable.push_corner_d);

			if (model.is_goal == 1) {// 主队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				img_push_host.setVisibility(View.VISIBLE);
				img_push_host.setImageResource(R.drawable.push_corner_h);
				img_push_guest.setVisibility(View.INVISIBLE);
				img_push_guest.setImageResource(R.drawable.push_corner_g);
			} else if (model.is_goal == 2) {// 客队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				img_push_guest.setVisibility(View.VISIBLE);
				img_push_guest.setImageResource(R.drawable.push_corner_g);
				img_push_host.setVisibility(View.INVISIBLE);
				img_push_host.setImageResource(R.drawable.push_corner_h);
			}
		} else if (model.push_type.equals("qiangdui_lose")) {
			tv_status.setText(model.status + "'");
			tv_hostgoal.setVisibility(View.VISIBLE);
			tv_guestgoal.setVisibility(View.VISIBLE);
			img_push_type.setVisibility(View.VISIBLE);
			img_push_type.setImageResource(R.drawable.push_zhanyi_d);

			if (model.is_goal == 1) {// 主队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_h));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				img_push_host.setVisibility(View.VISIBLE);
				img_push_host.setImageResource(R.drawable.push_zhanyi_h);
				img_push_guest.setVisibility(View.INVISIBLE);
				img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
			} else if (model.is_goal == 2) {// 客队
				tv_hostName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestName.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				tv_hostgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_d));
				tv_guestgoal.setTextColor(getResources().getColor(
						R.color.pushmsg_text_color_g));
				img_push_guest.setVisibility(View.VISIBLE);
				img_push_guest.setImageResource(R.drawable.push_zhanyi_g);
				img_push_host.setVisibility(View.INVISIBLE);
				img_push_host.setImageResource(R.drawable.push_zhanyi_h);
			}
		} else if (model.push_type.equals("race_begin")) {
			tv_status.setText("Match Started");
			tv_hostgoal.setVisibility(View.GONE);
			tv_guestgoal.setVisibility(View.GONE);
			img_push_type.setVisibility(View.GONE);
			img_push_host.setVisibility(View.GONE);
			img_push_guest.setVisibility(View.GONE);
		} else if (model.push_type.equals("race_end")) {
			tv_status.setText("Match Finished");
			tv_hostgoal.setVisibility(View.VISIBLE);
			tv_guestgoal.setVisibility(View.VISIBLE);
			img_push_type.setVisibility(View.VISIBLE);
			img_push_type.setImageResource(R.drawable.push_soccer_d);

			img_push_host.setVisibility(View.GONE);
			img_push_guest.setVisibility(View.GONE);
			tv_hostName.setTextColor(getResources().getColor(
					R.color.pushmsg_text_color_d));
			tv_guestName.setTextColor(getResources().getColor(
					R.color.pushmsg_text_color_d));
			tv_hostgoal.setTextColor(getResources().getColor(
					R.color.pushmsg_text_color_d));
			tv_guestgoal.setTextColor(getResources().getColor(
					R.color.pushmsg_text_color_d));
		}

		// The listener captures this model, and each new banner replaces it, so a tap always opens
		// the race shown last.
		layout_push.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent it = new Intent();
				it.setClass(ActivityBase.this, Activity_RaceInfo_New_1.class);
				it.putExtra("raceid", model.race_id);
				it.putExtra("leagueName", model.leagueName);
				startActivity(it);
			}
		});

		// The banner fades in over 1 s. When that animation ends, the fade-out below is started.
		layout_push.setVisibility(View.VISIBLE);
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1000);
		animation.setRepeatCount(0);
		animation.setFillAfter(true);
		layout_push.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation1) {
				// The fade-out waits 4 s and then runs for 1 s, so a banner is visible for about 6
				// s in total. This matches the 6000 ms sleep in WorkerThread.
				AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
				animation.setDuration(1000);
				animation.setRepeatCount(0);
				animation.setFillAfter(true);
				animation.setStartOffset(4000);
				layout_push.startAnimation(animation);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The banner is made unclickable once hidden; the next ShowPushView's
						// setOnClickListener makes it clickable again.
						layout_push.setClickable(false);
						layout_push.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	public class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The parsing and alert steps are inside a try block, so a malformed payload only
			// prints a stack trace and shows nothing.
			if (action.equals("com.syvetor.soccerbing.pushmsg")) {
				String pushdata = intent.getStringExtra("data");
				try {
					// The isInMain preference defaults to true, so pushes are handled here only
					// when it is explicitly false and a current activity has been set.
					if (!sp.getBoolean("isInMain", true)
							&& _currentActivity != null) {
						PushMsgInfo pushmsgInfo = MarketUtils
								.GetpushmsgInfo(pushdata);

						// The vibration, sound and banner preferences each default to true, so a
						// missing key enables that alert.
						if (sp.getBoolean("tishi_zhendong", true)) {
							MarketUtils.LocalVibrate(ActivityBase.this);
						}

						if (sp.getBoolean("tishi_shengyin", true)) {
							if (pushmsgInfo.push_type.equals("goal")) {
								if (pushmsgInfo.is_goal == 1) {
									playSound(1, 0);
								} else if (pushmsgInfo.is_goal == 2) {
									playSound(2, 0);
								}
							} else if (pushmsgInfo.push_type
									.equals("qiangdui_lose")) {
								playSound(3, 0);
							} else if (pushmsgInfo.push_type.equals("corner")) {
								playSound(4, 0);
							}
						}

						if (sp.getBoolean("tishi_hengfu", true)) {
							// Replacing the vector, instead of appending to it, means the worker
							// posts only the newest message.
							pushdataVec = new Vector<PushMsgInfo>();
							pushdataVec.add(pushmsgInfo);
							mWorkerThread.executeTask("");
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else if (action.equals("com.syvetor.soccerbing.xianshi_yejian")) {
				// This re-reads the stored flag instead of using the intent, so whoever sends the
				// broadcast must write the preference first.
				if (sp.getBoolean("xianshi_yejian", false) == true) {
					img_yejian.setVisibility(View.VISIBLE);
					MarketUtils.setStatusBarColor(ActivityBase.this,
							R.color.top_bg_color_yejian);
				} else {
					img_yejian.setVisibility(View.GONE);
					MarketUtils.setStatusBarColor(ActivityBase.this,
							R.color.top_bg_color);
				}
			}else if (action.equals("com.syvetor.soccerbing.jifen_added")){
				// The points popup uses the same gate as pushes. It shows the type text and the
				// jifen amount, which defaults to 0, anchored to the bottom bar.
				if (!sp.getBoolean("isInMain", true)
						&& _currentActivity != null) {
				String info = intent.getStringExtra("type");
				int num_1 = intent.getIntExtra("jifen", 0);

				new PopWindow_JiFenTiShi(_currentActivity, info, num_1)
						.showPopupWindow(layout_bottom);}
			}
		}
	}

	/**
	 * 后台开启新线程执行任务 并返回主线程
	 */
	public class WorkerThread extends Thread {
		/**
		 * Both fields stay null until run() has prepared the looper on this thread; executeTask
		 * and exit check for that.
		 */
		private Looper mLooper;
		private Handler mHandler;

		/**
		 * The thread starts as soon as it is constructed, so no separate start call is needed.
		 */
		public WorkerThread() {
			start();
		}

		@Override
		public void run() {
			Looper.prepare();
			mLooper = Looper.myLooper();
			// Each request posts every entry in pushdataVec to the main thread and sleeps 6 s
			// after each one. Because this blocks only the worker, later requests queue up and
			// banners appear at least 6 s apart.
			mHandler = new Handler(mLooper) {
				public void handleMessage(Message msg) {
					for (int i = 0; i < pushdataVec.size(); i++) {
						PushMsgInfo model = pushdataVec.get(i);
						Message mMessage = Message.obtain();
						mMessage.obj = model;
						mMainHandler.sendMessage(mMessage);
						try {
							Thread.sleep(6000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			// This blocks, processing requests until exit() quits the looper.
			Looper.loop();
		}

		/**
		 * 退出方法
		 */
		public void exit() {
			if (mLooper != null) {
				// Quitting discards messages still queued, so requests waiting for their 6 s turn
				// are dropped.
				mLooper.quit();
				mLooper = null;
			}
		}

		/**
		 * 暴露出去的方法，最终执行task
		 */
		public void executeTask(String task) {
			// The task argument and msg.obj are not used by the worker handler; the message only
			// triggers a pass over pushdataVec.
			if ((mLooper != null) && (mHandler != null)) {
				Message msg = Message.obtain();
				msg.obj = "";
				mHandler.sendMessage(msg);
			} else {
				// When the looper is not ready yet or has quit, a String is sent instead, and
				// mMainHandler ignores it.
				Message mMessage = Message.obtain();
				mMessage.obj = "Sorry man, it is out of service";
				mMainHandler.sendMessage(mMessage);
			}
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// This runs before onCreate, so the preferences are read from newBase rather than from
		// this not-yet-attached activity.
		sp = newBase.getSharedPreferences("setting", Activity.MODE_PRIVATE);
		String choise_language = sp.getString("choise_language", "en");
		Locale locale = null;
		// The recognized codes are en, pt, es and it; for example, "es" becomes new Locale("es").
		// Any other stored value leaves locale null when it is passed to MyContextWrapper.wrap.
		if (choise_language.equals("en")) {
			locale = Locale.ENGLISH;
		} else if (sp.getString("choise_language", "en").equals("pt")) {
			locale = new Locale("pt");
		} else if (sp.getString("choise_language", "en").equals("es")) {
			locale = new Locale("es");
		} else if (sp.getString("choise_language", "en").equals("it")) {
			locale = Locale.ITALIAN;
		}
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}
}
