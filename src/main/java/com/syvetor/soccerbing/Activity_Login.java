/*
 * Runs the sign-in screen, which offers a name and password login and a Facebook login. Each
 * network request runs on a worker thread and posts a numbered message to the shared handler on
 * the main thread. The password path hashes the password with a seconds nonce; on success it
 * stores the user and the name, then TurnActvity routes by the from extra. The Facebook path
 * broadcasts the account to this activity's own receiver, which asks the server whether the
 * account is linked. If it is not, the user binds an existing account or creates one, and the
 * profile photo is then uploaded. Request values pass between the click handler, the receiver and
 * the worker threads through instance fields, so each step reads what the step before it stored.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.FacebookSignIn;
import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OtherLogin;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_CheckUserConnect;
import com.syvetor.soccerbing.net.Request_NewAccount;
import com.syvetor.soccerbing.net.Request_UploadHead;
import com.syvetor.soccerbing.net.Request_UserLogin;
import com.syvetor.soccerbing.utils.MD5;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Activity_Login extends Activity implements View.OnClickListener {

	private EditText et_loginname;
	private EditText et_loginpwd;
	private LinearLayout layout_login;
	private TextView tv_login;
	private ImageView img_login_loading;
	private TextView tv_reg;
	private TextView tv_forgetpwd;
	private RelativeLayout layout_facebook;
	// 数据定义
	private Context mContext;
	/**
	 * Name of the screen that opened this one, read from the from extra; TurnActvity matches it
	 * against each known caller to pick where to go after login.
	 */
	private String from;
	/**
	 * Seconds since the epoch taken at click time; it is mixed into the password hash and also
	 * passed with it to the login request.
	 */
	private long nonce;
	private String loginname;
	/**
	 * After a login click this holds the hashed password, not the typed text; loginpwd_1 keeps the
	 * trimmed typed text.
	 */
	private String loginpwd;
	private String loginpwd_1;
	/**
	 * Third-party login values: provider is set by the button click, and the next four are set by
	 * the receiver from the broadcast extras; the worker threads read all of them.
	 */
	private String provider;
	private String access_token;
	private String openid;
	private String screen_name;
	private String profile_image_url;
	/**
	 * Account returned by account creation; it is set on the worker thread before message 300 is
	 * sent, then used by UploadHead and by cases 400 and 401.
	 */
	private UserInfo userInfo_new;
	private SharedPreferences sp;
	/**
	 * Value of the media_source preference, forwarded to account creation; empty when the
	 * preference is missing.
	 */
	private String share = "";
	private SharedPreferences.Editor editor;
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private MyBroadcastReciver myReceiver;
	// 夜间模式
	private ImageView img_yejian;
	// loading
	private Dialog_Loading_1.Builder dialog_load;
	// -----------------------------------------------------------------------------------------------
	// 消息机制
	private Handler handler = new Handler() {
		// Runs on the main thread, so every case may touch views. The codes are: 100 password
		// login ok, 101 linked third-party account ok, 201 account not linked, 300 account
		// created, 400 and 401 photo upload ok or failed, and 999 for any error, carrying the
		// server description.
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 100:

				// Re-enables the button that the click disabled and stops the spinner.
				layout_login.setClickable(true);
				CloseRound();
				UserInfo userinfo = (UserInfo) msg.obj;
				MarketUtils.SaveUserInfo_Login(sp, userinfo);
				// Both values are non-empty after a valid click, and loginpwd is the hash here;
				// the name is remembered so onCreate can prefill it next time.
				if (!loginname.equals("") && !loginpwd.equals("")) {
					editor = sp.edit();
					editor.putString("loginname", loginname);
					// Only the name is kept; a password kept before is dropped.
					editor.remove("loginpwd");
					editor.commit();
				}
				// 判断用户名是否违规
				if (userinfo.name_is_right == 0) {
					// 发送广播
					Intent intent0 = new Intent();
					// Tells screens listening for this action that a user has signed in, then
					// routes on.
					intent0.setAction("com.syvetor.soccerbing.userlogin");
					sendBroadcast(intent0);
					// 下一步
					TurnActvity();
				} else {
					// A flagged name stops the normal route: cancel wipes the stored session and
					// returns to the main screen, and done opens the rename screen.
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Login.this);
					builder.setCannel(false);
					builder.setMessage(getResources().getString(R.string.change_name_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// 清除用户信息
									editor = sp.edit();
									// Blanks the stored token, secret and profile keys and zeroes
									// three counters before leaving, so the login just saved does
									// not stay in the preferences.
									editor.putString("token", "");
									editor.putString("secret", "");
									editor.putString("username", "");
									editor.putString("email", "");
									editor.putString("photo", "");
									editor.putInt("coin", 0);
									editor.putInt("is_vip", 0);
									editor.putInt("is_qiandao", 0);
									editor.commit();
									// 跳转
									Intent intent3 = new Intent();
									intent3.setClass(Activity_Login.this, Activity_Main_1.class);
									// CLEAR_TOP with SINGLE_TOP brings back an existing main
									// screen and closes the screens above it, instead of stacking
									// a new one.
									intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(intent3);
									dialog.dismiss();
								}
							});
					builder.setPositiveButton(getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// 改名
									Intent intent0 = new Intent();
									intent0.setClass(Activity_Login.this, Activity_UpdateUserName.class);
									startActivity(intent0);
									dialog.dismiss();
								}
							});
					builder.create().show();
				}

				super.handleMessage(msg);
				break;
			case 101:

				// Closes the loading dialog that CheckUserConnect opened.
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				UserInfo userInfo = (UserInfo) msg.obj;
				MarketUtils.SaveUserInfo_Login(sp, userInfo);
				// 判断用户名是否违规
				if (userInfo.name_is_right == 0) {
					// Accounts whose stored email contains either domain go to the binding screen
					// with type 2. Others need a non-zero email_verified flag to reach
					// TurnActvity; with 0 they go to email verification.
					if (sp.getString("email", "").indexOf("@site-one.example") >= 0
							|| sp.getString("email", "").indexOf("@site-two.example") >= 0) {
						// 跳转到绑定
						Intent intent0 = new Intent();
						intent0.setClass(Activity_Login.this, Activity_BindAccount_1.class);
						intent0.putExtra("type", 2);
						startActivity(intent0);
						finish();
					} else {
						// 判断用户是否邮箱
						if (sp.getInt("email_verified", 0) == 0) {
							Intent intent0 = new Intent();
							intent0.setClass(Activity_Login.this, Activity_VerifyEmail.class);
							startActivity(intent0);
							finish();
						} else {
							// 下一步
							TurnActvity();
						}
					}
				} else {
					// Same rename prompt as in case 100.
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Login.this);
					builder.setCannel(false);
					builder.setMessage(getResources().getString(R.string.change_name_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// 清除用户信息
									editor = sp.edit();
									editor.putString("token", "");
									editor.putString("secret", "");
									editor.putString("username", "");
									editor.putString("email", "");
									editor.putString("photo", "");
									editor.putInt("coin", 0);
									editor.putInt("is_vip", 0);
									editor.putInt("is_qiandao", 0);
									editor.commit();
									// 跳转
									Intent intent3 = new Intent();
									intent3.setClass(Activity_Login.this, Activity_Main_1.class);
									intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(intent3);
									dialog.dismiss();
								}
							});
					builder.setPositiveButton(getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// 改名
									Intent intent0 = new Intent();
									intent0.setClass(Activity_Login.this, Activity_UpdateUserName.class);
									startActivity(intent0);
									dialog.dismiss();
								}
							});
					builder.create().show();
				}

				super.handleMessage(msg);
				break;
			case 201:

				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// Reached when the connect check returns code 98. The dialog offers two choices:
				// bind to an existing account, passing from and the provider values, or create a
				// new account.
				Dialog_OtherLogin.Builder builder = new Dialog_OtherLogin.Builder(Activity_Login.this);
				builder.setCannel(true);
				builder.setBindButton(new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 现有账号
						Intent intent0 = new Intent();
						intent0.setClass(Activity_Login.this, Activity_BindAccount.class);
						intent0.putExtra("from", from);
						intent0.putExtra("provider", provider);
						intent0.putExtra("access_token", access_token);
						intent0.putExtra("openid", openid);
						startActivity(intent0);
						dialog.dismiss();
					}
				});
				builder.setNewButton(new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 自动注册
						CreateNewAccount();
						dialog.dismiss();
					}
				});
				builder.create().show();
				super.handleMessage(msg);
				break;
			case 300:

				// Account creation has succeeded and userInfo_new is set; the photo upload that
				// follows opens its own loading dialog.
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// 上传头像
				UploadHead();
				super.handleMessage(msg);
				break;
			case 400:

				// Photo upload succeeded and msg.obj carries the new photo value.
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// 保存用户信息
				userInfo_new.photo = (String) msg.obj;
				// The uploaded photo replaces the one in the created account before it is saved;
				// routing then follows the same domain and verification checks as case 101.
				MarketUtils.SaveUserInfo_Login(sp, userInfo_new);
				// 判断用户邮箱域名
				if (sp.getString("email", "").indexOf("@site-one.example") >= 0
						|| sp.getString("email", "").indexOf("@site-two.example") >= 0) {
					// 跳转到绑定
					Intent intent0 = new Intent();
					intent0.setClass(Activity_Login.this, Activity_BindAccount_1.class);
					intent0.putExtra("type", 2);
					startActivity(intent0);
					finish();
				} else {
					// 判断用户是否邮箱
					if (sp.getInt("email_verified", 0) == 0) {
						Intent intent0 = new Intent();
						intent0.setClass(Activity_Login.this, Activity_VerifyEmail.class);
						startActivity(intent0);
						finish();
					} else {
						// 下一步
						TurnActvity();
					}
				}
				super.handleMessage(msg);
				break;
			case 401:

				// A failed upload does not stop the login: the account is saved with the photo it
				// was created with and routed the same way as case 400.
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// 保存用户信息
				MarketUtils.SaveUserInfo_Login(sp, userInfo_new);
				// 判断用户邮箱域名
				if (sp.getString("email", "").indexOf("@site-one.example") >= 0
						|| sp.getString("email", "").indexOf("@site-two.example") >= 0) {
					// 跳转到绑定
					Intent intent0 = new Intent();
					intent0.setClass(Activity_Login.this, Activity_BindAccount_1.class);
					intent0.putExtra("type", 2);
					startActivity(intent0);
					finish();
				} else {
					// 判断用户是否邮箱
					if (sp.getInt("email_verified", 0) == 0) {
						Intent intent0 = new Intent();
						intent0.setClass(Activity_Login.this, Activity_VerifyEmail.class);
						startActivity(intent0);
						finish();
					} else {
						// 下一步
						TurnActvity();
					}
				}
				super.handleMessage(msg);
				break;
			case 999:

				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// Every failure resets the button and the spinner, whichever request failed.
				layout_login.setClickable(true);
				CloseRound();
				// An empty description shows no toast; otherwise it is passed to
				// GetErrorMessageByErrorCode and the result is shown.
				if (!msg.obj.toString().equals("")) {
					Toast.makeText(Activity_Login.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_Login.this, msg.obj.toString()),
							Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}

	};

	// 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flags and the no-title request come before super.onCreate and setContentView,
		// because a window feature must be requested before content is added.
		final Window window = getWindow();
		final WindowManager.LayoutParams attrs = window.getAttributes();
		attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
		window.setAttributes(attrs);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// attachBaseContext already loaded this file; the same preferences are read again here.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		share = sp.getString("media_source", "");
		mContext = this;
		myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.otherlogin");
		filter.addAction("com.syvetor.soccerbing.userreg");
		// From Android 13 a runtime receiver must declare whether it is exported.
		// RECEIVER_NOT_EXPORTED limits it to this app, which is where the Facebook click sends its
		// broadcast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myReceiver, filter);
		}
		// initParam and initView must run before the night-mode and prefill steps, which use the
		// views they find.
		initParam();
		initView();
		// 判断夜间模式
		if (sp.getBoolean("xianshi_yejian", false)) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
		}
		// Loading
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
		// Prefills the login name remembered by case 100, if there is one.
		loginname = sp.getString("loginname", "");
		// 读取内存账号
		if (!loginname.equals("")) {
			et_loginname.setText(loginname);
		}
	}

	// 注销
	@Override
	protected void onDestroy() {

		// Undoes the registration made in onCreate. The loading dialog is then stopped and
		// dropped, so later handler cases skip it through their null checks.
		unregisterReceiver(myReceiver);
		super.onDestroy();
		// 注销
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Runs before onCreate, so it opens the preferences itself. choise_language picks the
		// locale: for example pt gives new Locale("pt"), a missing key counts as en, and any other
		// value passes null to the wrapper.
		sp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		Locale locale;
		if (sp.getString("choise_language", "en").equals("en")) {
			locale = Locale.ENGLISH;
		} else if (sp.getString("choise_language", "en").equals("pt")) {
			locale = new Locale("pt");
		} else if (sp.getString("choise_language", "en").equals("es")) {
			locale = new Locale("es");
		} else if (sp.getString("choise_language", "en").equals("it")) {
			locale = Locale.ITALIAN;
		} else {
			locale = null;
		}

		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}

	// 初始化参数
	private void initParam() {
		Intent intent0 = getIntent();
		from = intent0.getStringExtra("from");
	}

	// 初始化布局
	private void initView() {
		et_loginname = (EditText) findViewById(R.id.et_loginname);
		et_loginpwd = (EditText) findViewById(R.id.et_loginpwd);
		layout_login = (LinearLayout) findViewById(R.id.layout_login);
		tv_login = (TextView) findViewById(R.id.tv_login);
		img_login_loading = (ImageView) findViewById(R.id.img_login_loading);
		tv_reg = (TextView) findViewById(R.id.tv_reg);
		tv_forgetpwd = (TextView) findViewById(R.id.tv_forgetpwd);
		img_yejian = (ImageView) findViewById(R.id.img_yejian);

		layout_login.setOnClickListener(this);
		tv_reg.setOnClickListener(this);
		tv_forgetpwd.setOnClickListener(this);
		layout_facebook = (RelativeLayout) findViewById(R.id.layout_facebook);
		layout_facebook.setOnClickListener(this);
		et_loginpwd.setTypeface(Typeface.DEFAULT);
		et_loginpwd.setTransformationMethod(new PasswordTransformationMethod());
	}

	// 停止转圈
	private void CloseRound() {
		// Reverses RefreshBtnStart: shows the label again and stops and hides the spinning image.
		tv_login.setVisibility(View.VISIBLE);
		img_login_loading.setVisibility(View.GONE);
		img_login_loading.clearAnimation();
	}

	// 开始转圈
	private void RefreshBtnStart() {
		tv_login.setVisibility(View.GONE);
		img_login_loading.setVisibility(View.VISIBLE);
		// Loads the turnaround animation with a linear interpolator, so the spinner turns at an
		// even speed.
		Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.turnaround);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		img_login_loading.startAnimation(operatingAnim);
	}

	// 用户登录
	private void UserLogin() {
		// Reads loginname, the hashed loginpwd and nonce from the fields the click set. Posts 100
		// with the returned user, or 999 with the description.
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket res_packet = new ResultPacket();
				Request_UserLogin request_UserLogin = new Request_UserLogin(Activity_Login.this, loginname, loginpwd,
						nonce);
				res_packet = request_UserLogin.DealProcess();

				if (!res_packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 100;
					m.obj = request_UserLogin.userInfo;
					handler.sendMessage(m);
				} else {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 999;
					m.obj = res_packet.getDescription();
					handler.sendMessage(m);
				}

			}
		}).start();
	}

	// 第三方登录验证
	private void CheckUserConnect() {
		// loading
		if (dialog_load != null) {
			// Shown on the main thread before the worker starts; the handler closes it in case
			// 101, 201 or 999.
			dialog_load.create().show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket res_packet = new ResultPacket();
				// Sends the provider values the receiver stored. A failure with result code 98 is
				// posted as 201; any other failure is posted as 999.
				Request_CheckUserConnect request_CheckUserConnect = new Request_CheckUserConnect(Activity_Login.this, "",
						provider, access_token, openid);
				res_packet = request_CheckUserConnect.DealProcess();

				if (!res_packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 101;
					m.obj = request_CheckUserConnect.userInfo;
					handler.sendMessage(m);
				} else if (res_packet.getResultCode().equals("98")) {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 201;
					m.obj = res_packet.getDescription();
					handler.sendMessage(m);
				} else {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 999;
					m.obj = res_packet.getDescription();
					handler.sendMessage(m);
				}

			}
		}).start();
	}

	// 创建新用户
	private void CreateNewAccount() {
		// loading
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket res_packet = new ResultPacket();
				// Creates an account from the screen name and provider values, with share taken
				// from the media_source preference.
				Request_NewAccount request_NewAccount = new Request_NewAccount(Activity_Login.this, screen_name,
						provider, access_token, openid, share);
				res_packet = request_NewAccount.DealProcess();

				if (!res_packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 300;
					// The account is stored in the field rather than in the message, so case 300
					// and UploadHead read it from there.
					userInfo_new = request_NewAccount.userInfo;
					handler.sendMessage(m);
				} else {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 999;
					m.obj = res_packet.getDescription();
					handler.sendMessage(m);
				}

			}
		}).start();
	}

	// 上传头像
	private void UploadHead() {
		// loading
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket res_packet = new ResultPacket();
				// Sends the photo address itself, Base64 encoded with the DEFAULT flag, which ends
				// the text with a newline; for example the bytes of ab become YWI= followed by a
				// newline.
				Request_UploadHead request_UploadHead = new Request_UploadHead(Activity_Login.this, userInfo_new.token,
						"", Base64.encodeToString(profile_image_url.getBytes(), Base64.DEFAULT));
				res_packet = request_UploadHead.DealProcess();

				// Success posts 400 with the new photo value; failure posts 401.
				if (!res_packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 400;
					m.obj = request_UploadHead.newPhoto;
					handler.sendMessage(m);
				} else {
					Thread.currentThread().interrupt();
					Message m = new Message();
					m.what = 401;
					m.obj = res_packet.getDescription();
					handler.sendMessage(m);
				}

			}
		}).start();
	}

	// 单击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_login:
			// 账号
			loginname = et_loginname.getEditableText().toString().trim();
			if (loginname.equals("")) {
				Toast.makeText(Activity_Login.this, getResources().getString(R.string.username_empty_tip),
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 密码
			loginpwd = et_loginpwd.getEditableText().toString().trim();
			// Keeps the trimmed typed password before loginpwd is replaced by its hash.
			loginpwd_1 = loginpwd;
			if (loginpwd.equals("")) {
				Toast.makeText(Activity_Login.this, getResources().getString(R.string.password_empty_tip),
						Toast.LENGTH_SHORT).show();
				break;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Whole seconds since the epoch; for example 12345678 ms gives 12345.
			nonce = calendar.getTimeInMillis() / 1000;
			try {
				// The password becomes MD5(MD5(encryptToSHA(password)) + nonce), so the same
				// password gives a different hash each second; if hashing throws, loginpwd keeps
				// the trimmed text.
				loginpwd = MD5.getMD5(MD5.getMD5(MD5.encryptToSHA(loginpwd)) + String.valueOf(nonce));
			} catch (Exception e) {

			}
			// The button stays disabled until case 100 or 999 re-enables it, which blocks a second
			// login while one is running.
			layout_login.setClickable(false);
			RefreshBtnStart();
			// 延时
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					UserLogin();
				}
			}, 500);
			break;
		case R.id.tv_reg:
			// Type 1 opens the registration screen; the forgot-password link below opens the same
			// screen with type 2.
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_UserReg.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.tv_forgetpwd:
			Intent intent2 = new Intent();
			intent2.setClass(Activity_Login.this, Activity_UserReg.class);
			intent2.putExtra("type", 2);
			startActivity(intent2);
			break;
		case R.id.layout_facebook:
			// Set here because the broadcast does not carry the provider, and CheckUserConnect
			// reads it from this field.
			provider = "facebook";
			// The signed-in account's token, name, id and photo address are sent as a broadcast to
			// this package only; the receiver turns it into a connect check.
			FacebookSignIn.Account account = FacebookSignIn.signIn();
			Intent intent3 = new Intent("com.syvetor.soccerbing.otherlogin");
			intent3.setPackage(getPackageName());
			intent3.putExtra("access_token", account.token);
			intent3.putExtra("screen_name", account.name);
			intent3.putExtra("openid", account.id);
			intent3.putExtra("profile_image_url", account.photoUrl);
			sendBroadcast(intent3);
			break;

		default:
			break;
		}
	}

	// 生命周期
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	// 按钮事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen and consumes the key, whatever state the login is in.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	// 根据页面跳转
	private void TurnActvity() {
		// Most known callers are reopened with CLEAR_TOP and SINGLE_TOP and this screen closes.
		// Two callers get a broadcast instead, the payment caller may keep this screen open, and
		// any unknown name just closes it.
		if (from.equals("Activity_Main")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_Main_1.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_DongTaiDetail")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_DongTaiDetail.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_YongHuDongTai")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_YongHuDongTai.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_RaceList_Team")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_RaceList_Team.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_Setting")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_Setting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_HuoYueYongHu")) {
			Intent intent = new Intent();
			// Instead of opening a screen, asks listeners of the refresh action to reload, then
			// closes.
			intent.setAction("com.syvetor.soccerbing.refresh");
			sendBroadcast(intent);
			finish();
		} else if (from.equals("Activity_RaceInfo_New_1")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_RaceInfo_New_1.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_ReleaseComment")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_ReleaseComment.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_Setting")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_Setting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_PayVIP")) {
			// Without Google Play support the payment screen is not opened; a notice is shown and
			// this screen stays open.
			if (MarketUtils.CheckSupportGooglePlay(this)) {
				Intent intent = new Intent();
				intent.setClass(Activity_Login.this, Activity_PayVIP.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Login.this);
				builder.setCannel(true);
				builder.setMessage(getResources().getString(R.string.zhifu_tip));
				builder.setPositiveButton(getResources().getString(R.string.done),
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		} else if (from.equals("Activity_YongHuZhuYe")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_YongHuZhuYe.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_TongBu_Race")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_TongBu_Race.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_GetFreeVIP")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_GetFreeVIP.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_ZhuanTi_GuanFang")) {
			Intent intent = new Intent();
			intent.setClass(Activity_Login.this, Activity_ZhuanTi_GuanFang.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if (from.equals("Activity_UserReg")) {
			Intent intent = new Intent();
			// Sends the same userlogin broadcast used by case 100, then closes.
			intent.setAction("com.syvetor.soccerbing.userlogin");
			sendBroadcast(intent);
			finish();
		} else {
			// Any other caller name, including an empty one, simply closes this screen.
			finish();
		}
	}

	// 自定义广播
	public class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// otherlogin carries the third-party account and starts the connect check; userreg
			// closes this screen.
			String action_rec = intent.getAction();
			if (action_rec.equals("com.syvetor.soccerbing.otherlogin")) {
				access_token = intent.getStringExtra("access_token");
				screen_name = intent.getStringExtra("screen_name");
				openid = intent.getStringExtra("openid");
				profile_image_url = intent.getStringExtra("profile_image_url");
				// onReceive runs on the main thread, so CheckUserConnect can show its loading
				// dialog before the worker starts.
				CheckUserConnect();
			} else if (action_rec.equals("com.syvetor.soccerbing.userreg")) {
				finish();
			}
		}

	}
}
