/*
 * Runs a screen that either registers a new account (intent extra "type" 1, the default) or resets
 * a password (type 2), and also offers Facebook sign-in. onClick checks the input and copies it
 * into the string fields, then one of the request methods runs a network request on a new thread
 * and posts a Message with an integer code to handler. The handler runs on the main thread, stops
 * the loading dialog, saves user info to the "setting" preferences and opens the next screen. The
 * Facebook path chains requests: CheckUserConnect, then, when the account is unknown and the user
 * picks a new one, CreateNewAccount followed by UploadHead, which share the userInfo_new field. A
 * receiver registered in onCreate and unregistered in onDestroy closes the screen when the login
 * broadcast arrives.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.FacebookSignIn;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OtherLogin;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_CheckUserConnect;
import com.syvetor.soccerbing.net.Request_NewAccount;
import com.syvetor.soccerbing.net.Request_ResetPwd;
import com.syvetor.soccerbing.net.Request_UploadHead;
import com.syvetor.soccerbing.net.Request_UserReg;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * Handles its own view clicks through onClick; results from worker threads come back only through
 * the handler field.
 */
public class Activity_UserReg extends ActivityBase implements View.OnClickListener{

	private TextView tv_code,tv_reg,tv_login,tv_xieyi;
	private EditText et_name,et_code,et_password,et_password1,et_username;
	private RelativeLayout layout_username,layout_facebook,layout_getcode;
	private LinearLayout layout_xieyi,layout_facebook1;
	private View view_line,view_getcode;
	private MyBroadcastReciver mReceiver;
	private ImageView img_xieyi;
	/**
	 * is_click is the agreement toggle state (0 unchecked, 1 checked) and gates registration; type
	 * is the screen mode read from the intent.
	 */
	private int is_click = 0,type;
	/**
	 * These fields hold the last checked input and are read by the worker threads after onClick
	 * fills them, so they must be set before a request method starts.
	 */
	private String name = "",code = "",password = "",password1 = "",username = "",share = "";
	/**
	 * Filled from the Facebook account in onClick, then sent by CheckUserConnect,
	 * CreateNewAccount, UploadHead and the bind dialog in case 201.
	 */
	private String provider,access_token,openid,screen_name,profile_image_url;
	/**
	 * Set by the CreateNewAccount thread; UploadHead needs its token, and cases 500 and 501 save
	 * it. Case 101 uses a local variable of the same name instead.
	 */
	private UserInfo userInfo_new;
	private SharedPreferences.Editor editor;
	private SharedPreferences sp;
	/**
	 * Seconds left before the code button is enabled again; case 100 resets it to 60 before each
	 * countdown.
	 */
	private int backtime = 60;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before the type checks below, because type chooses the title and the layout
		// changes.
		initParam();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userreg);
		SetContentLayout((LinearLayout)findViewById(R.id.layout));
		if(type == 1){
			super.SetNavTitle(getResources().getString(R.string.regiter_user));
		}else{
			super.SetNavTitle(getResources().getString(R.string.reset));
		}
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		super.set_currentActivity(this);
		// media_source defaults to an empty string and is sent with both the registration and the
		// new-account requests.
		sp = this.getSharedPreferences("setting", 0);
		share = sp.getString("media_source", "");
		IntentFilter myIntentFilter = new IntentFilter();  
        myIntentFilter.addAction("com.syvetor.soccerbing.userlogin");  
        mReceiver = new MyBroadcastReciver();  
        registerAppReceiver(mReceiver, myIntentFilter);
        
        initView();
		setView_xieyi();
		// Reset mode hides the username row, agreement line, login link and Facebook block, and
		// shows the code row. Any type other than 1 or 2 gets the reset title but keeps the
		// registration layout.
		if(type == 2){
			tv_reg.setText(getResources().getString(R.string.reset));
			layout_username.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			layout_xieyi.setVisibility(View.GONE);
			tv_login.setVisibility(View.GONE);
			layout_facebook1.setVisibility(View.GONE);
			layout_getcode.setVisibility(View.VISIBLE);
			view_getcode.setVisibility(View.VISIBLE);
			
			et_password.setHint(getResources().getString(R.string.change_password_new));
			et_password1.setHint(getResources().getString(R.string.change_password_new_again));
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with registerAppReceiver in onCreate, so the receiver lives exactly as long as the
		// activity.
		unregisterReceiver(mReceiver);
		super.onDestroy();
		
	}
	
	private void initParam(){
		// Defaults to 1, registration, when the caller sets no extra.
		type = getIntent().getIntExtra("type", 1);
	}
	
	private void initView(){
		et_name = (EditText)this.findViewById(R.id.et_name);
		et_code = (EditText)this.findViewById(R.id.et_code);
		et_password = (EditText)this.findViewById(R.id.et_password);
		et_password1 = (EditText)this.findViewById(R.id.et_password1);
		et_username = (EditText)this.findViewById(R.id.et_username);
		tv_code = (TextView)this.findViewById(R.id.tv_code);
		tv_reg = (TextView)this.findViewById(R.id.tv_reg);
		layout_username = (RelativeLayout)findViewById(R.id.layout_username);
		view_line = findViewById(R.id.view_line);
		layout_xieyi = (LinearLayout)this.findViewById(R.id.layout_xieyi);
		layout_getcode = (RelativeLayout)findViewById(R.id.layout_getcode);
		view_getcode = findViewById(R.id.view_getcode);
		tv_login = (TextView)this.findViewById(R.id.tv_login);
		layout_facebook = (RelativeLayout)this.findViewById(R.id.layout_facebook);
		layout_facebook1 = (LinearLayout)this.findViewById(R.id.layout_facebook1);
		img_xieyi = (ImageView)this.findViewById(R.id.img_xieyi);
		tv_xieyi = (TextView)this.findViewById(R.id.tv_xieyi);
		
		tv_code.setOnClickListener(this);
		tv_reg.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		layout_facebook.setOnClickListener(this);
		img_xieyi.setOnClickListener(this);
	}
	
	private void setView_xieyi(){
		String str_info = getResources().getString(R.string.agreement_info);
		String str_privacy = getResources().getString(R.string.agreement_privacy);
		String str_termsofuse = getResources().getString(R.string.agreement_termsofuse);
		String str = str_info+" "+str_termsofuse+" & "+str_privacy;
		int start_1 = str.indexOf(str_termsofuse);
		int end_1 = str.indexOf(str_termsofuse)+str_termsofuse.length();
		int start_2 = str.indexOf(str_privacy);
		int end_2 = str.indexOf(str_privacy)+str_privacy.length();
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new Clickable(clickListener_1), start_1, end_1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		spannableString.setSpan(new Clickable(clickListener_2), start_2, end_2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		tv_xieyi.setText(spannableString);
		tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
    /**
     * Forwards a tap on the text span to the given listener, and draws the span in the xieyi_agree
     * colour.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
        	mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        	super.updateDrawState(ds);
        	ds.setUnderlineText(false);//去除下划线
        	ds.setColor(getResources().getColor(R.color.xieyi_agree));
        }
    }

    /**
     * Bound to the terms span, so the agreement screen opens with type 2; clickListener_2 below is
     * bound to the privacy span and passes type 1.
     */
    private View.OnClickListener clickListener_1 = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			intent.setClass(Activity_UserReg.this, Activity_Agreement.class);
			intent.putExtra("type", 2);
			startActivity(intent);
		}

	};
	
	private View.OnClickListener clickListener_2 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(Activity_UserReg.this, Activity_Agreement.class);
			intent.putExtra("type", 1);
			startActivity(intent);
		}

	};

	/**
	 * Shows the loading dialog, sends Request_UserReg with name, password, username and share on a
	 * worker thread, and posts 200 with the returned UserInfo or 999 with the error description.
	 */
	private void UserReg() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() { // 开启一个新的线程来执行返回数据
					public void run() {
						ResultPacket result = new ResultPacket();
						Request_UserReg request_userreg = new Request_UserReg(Activity_UserReg.this, name, password, username,share);
						result = request_userreg.DealProcess();
						if(!result.getIsError()){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 200;
							message.obj = request_userreg.userInfo;
							handler.sendMessage(message);
						}else{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 999;
							message.obj = result.getDescription();
							handler.sendMessage(message);
						}
					}
				}).start();
	}
	
	/**
	 * Both steps send the same Request_ResetPwd with name, code and password. Step 1, from the
	 * code button, posts 100. Step 2, from the submit button, posts 300. Failure posts 999. A step
	 * value other than 1 or 2 posts nothing on success.
	 */
	private void ResetPwd(final int step) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() { // 开启一个新的线程来执行返回数据
					public void run() {
						ResultPacket result = new ResultPacket();
						Request_ResetPwd request_resetpwd = new Request_ResetPwd(Activity_UserReg.this, name, code, password);
						result = request_resetpwd.DealProcess();
						if(!result.getIsError()){
							if(step == 1){
								Thread.currentThread().interrupt();
								Message message = new Message();
								message.what = 100;
								handler.sendMessage(message);
							}else if(step == 2){
								Thread.currentThread().interrupt();
								Message message = new Message();
								message.what = 300;
								handler.sendMessage(message);
							}
						}else{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 999;
							message.obj = result.getDescription();
							handler.sendMessage(message);
						}
					}
				}).start();
	}
	
	/**
	 * Each second it decrements backtime and posts 302, which shows the number, or 301 once it
	 * reaches zero, which restores the button. From 60 that is 59 messages showing 59 down to 1,
	 * then one 301, and the loop ends.
	 */
	private void Daojishi(){
		new Thread(new Runnable() {
			public void run() {
				while(backtime>0){
					try {
						Thread.sleep(1000);
						backtime--;
						if(backtime == 0){
							Message message = new Message();
							message.what = 301;
							handler.sendMessage(message);
						}else{
							Message message = new Message();
							message.what = 302;
							handler.sendMessage(message);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	/**
	 * Sends the Facebook provider, token and openid with an empty first argument. Success posts
	 * 101 with the server's UserInfo. Result code "98" posts 201, which offers binding or a new
	 * account. Any other error posts 999.
	 */
	private void CheckUserConnect() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() { // 开启一个新的线程来执行返回数据
					public void run() {
						ResultPacket result = new ResultPacket();
						Request_CheckUserConnect request_resetpwd = new Request_CheckUserConnect(Activity_UserReg.this, "", provider, access_token,
								openid);
						result = request_resetpwd.DealProcess();
						if(!result.getIsError()){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 101;
							message.obj = request_resetpwd.userInfo;
							handler.sendMessage(message);
						}else{							
							if(result.getResultCode().equals("98")){	//该用户从未连接过
								Thread.currentThread().interrupt();
								Message message = new Message();
								message.what = 201;
								message.obj = result.getDescription();
								handler.sendMessage(message);
							}else{
								Thread.currentThread().interrupt();
								Message message = new Message();
								message.what = 999;
								message.obj = result.getDescription();
								handler.sendMessage(message);
							}
							
						}
					}
				}).start();
	}
	
	/**
	 * On success it stores the UserInfo in the userInfo_new field rather than in msg.obj, because
	 * case 400 and UploadHead read that field.
	 */
	private void CreateNewAccount() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() { // 开启一个新的线程来执行返回数据
					public void run() {
						ResultPacket result = new ResultPacket();
						Request_NewAccount request_resetpwd = new Request_NewAccount(Activity_UserReg.this, screen_name, provider,
								access_token, openid,share);
						result = request_resetpwd.DealProcess();
						if(!result.getIsError()){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 400;
							userInfo_new = request_resetpwd.userInfo;
							handler.sendMessage(message);
						}else{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 999;
							message.obj = result.getDescription();
							handler.sendMessage(message);
						}
					}
				}).start();
	}
	
	private void UploadHead() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() { // 开启一个新的线程来执行返回数据
					public void run() {
						ResultPacket result = new ResultPacket();
						String imageString = "";
						// The encoded bytes are those of the profile URL string itself;
						// Base64.DEFAULT also inserts line breaks into long output.
						imageString = Base64.encodeToString(profile_image_url.getBytes(), Base64.DEFAULT);
						// Depends on userInfo_new having been set by a successful
						// CreateNewAccount, which case 400 ensures by calling this only after code
						// 400.
						Request_UploadHead request_uploadhead = new Request_UploadHead(Activity_UserReg.this, userInfo_new.token, "", imageString);
						result = request_uploadhead.DealProcess();
						if(!result.getIsError()){
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 500;
							message.obj = request_uploadhead.newPhoto;
							handler.sendMessage(message);
						}else{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 501;
							message.obj = result.getDescription();
							handler.sendMessage(message);
						}
					}
				}).start();
	}
	
	/**
	 * Created with no Looper argument during activity construction, so it is bound to the main
	 * thread and may touch views and start activities.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent;
			switch (msg.what) {
			case 100://重置密码获取验证码
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				Toast.makeText(Activity_UserReg.this,"Please check verification code in your email",Toast.LENGTH_SHORT).show();
				
				// The code button is disabled and greyed out until Daojishi posts 301.
				tv_code.setBackgroundColor(getResources().getColor(R.color.reg_code_unclick));
				tv_code.setEnabled(false);
				
				backtime = 60;
				Daojishi();
				
				super.handleMessage(msg);
				break;
				
			case 101: { //checkuserconnect成功，已有帐号
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				UserInfo  userInfo_new = (UserInfo)msg.obj;
				MarketUtils.SaveUserInfo_Login(sp, userInfo_new);
				
				// When name_is_right is 0, the saved email decides the next screen. If it contains
				// either of two fixed domain strings, the account-binding screen opens with type
				// 2. Otherwise an unverified email opens the verification screen. A verified one
				// simply closes this screen. Cases 500 and 501 repeat this routing.
				if (userInfo_new.name_is_right == 0) {
					if(sp.getString("email", "").indexOf("@first-maker.example")>=0 || sp.getString("email", "").indexOf("@second-maker.example")>=0){
						intent = new Intent();
						intent.setClass(Activity_UserReg.this, Activity_BindAccount_1.class);
						intent.putExtra("type", 2);
						startActivity(intent);
						finish();
					}else{
						if(sp.getInt("email_verified", 0) == 0){
							intent = new Intent();
							intent.setClass(Activity_UserReg.this, Activity_VerifyEmail.class);
							startActivity(intent);
							finish();
						}else{
							finish();
						}
							
					}
				} else {
					// When name_is_right is not 0, the user must either rename the account (done)
					// or give up the login (cancel).
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_UserReg.this);
					builder.setCannel(false);
					builder.setMessage(getResources().getString(R.string.change_name_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									// Cancel blanks the login values just saved by
									// SaveUserInfo_Login. commit writes them synchronously before
									// the main screen opens.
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
									
									Intent intent = new Intent();
									intent.setClass(Activity_UserReg.this, Activity_Main_1.class);
									// CLEAR_TOP with SINGLE_TOP brings back an existing main
									// screen and removes the activities above it, including this
									// one.
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									startActivity(intent);
									
									dialog.dismiss();
								}
							});

					builder.setPositiveButton(getResources().getString(R.string.done),new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									Intent intent = new Intent();
									intent.setClass(Activity_UserReg.this, Activity_UpdateUserName.class);
									startActivity(intent);
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
				
				super.handleMessage(msg);
				break;
			}
			case 200: //注册成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// After registration the verification screen always opens, with no domain routing
				// as in case 101.
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				UserInfo userInfo = (UserInfo)msg.obj;
				MarketUtils.SaveUserInfo_Login(sp, userInfo);
				
				intent = new Intent();
				intent.setClass(Activity_UserReg.this, Activity_VerifyEmail.class);
				startActivity(intent);
				finish();
				
				super.handleMessage(msg);
				break;
			case 201: //checkuserconnect成功，但用户不存在
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				Dialog_OtherLogin.Builder builder;
				builder = new Dialog_OtherLogin.Builder(Activity_UserReg.this);
				builder.setCannel(true);
				// Binding passes the Facebook credentials to Activity_BindAccount so the provider
				// can be linked to an existing account.
				builder.setBindButton(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(Activity_UserReg.this, Activity_BindAccount.class);
						intent.putExtra("from", "");
						intent.putExtra("provider", provider);
						intent.putExtra("access_token", access_token);
						intent.putExtra("openid", openid);
						startActivity(intent);
						dialog.dismiss();
					}
				});

				// Creating a new account starts the CreateNewAccount, 400, UploadHead chain.
				builder.setNewButton(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						CreateNewAccount();
						dialog.dismiss();
				   }
				});
				builder.create().show();
				
				super.handleMessage(msg);
				break;
			case 300: //重置密码成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_UserReg.this,getResources().getString(R.string.reset_recommend_success),Toast.LENGTH_SHORT).show();
				finish();
				
				super.handleMessage(msg);
				break;
			case 301://进入获取验证码模式
				// Restores the button background, label and enabled state that case 100 changed.
				tv_code.setBackgroundResource(R.drawable.btn_reg_code);
				tv_code.setText(getResources().getString(R.string.get_verify_code));
				tv_code.setEnabled(true);
				
				super.handleMessage(msg);
				break;
			case 302://倒计时
				// backtime is read here on the main thread; it is the value the countdown thread
				// held just before it posted.
				tv_code.setText(backtime+"");
				
				super.handleMessage(msg);
				break;
			case 400: //创建新账号注册成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				// The dialog was just stopped, and UploadHead shows a fresh one at once, so the
				// avatar upload runs as a second step.
				UploadHead();
				
				super.handleMessage(msg);
				break;
			case 500: //上传头像成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// The server's photo value replaces the photo field before the account is saved,
				// so the stored login includes the new avatar.
				userInfo_new.photo = (String)msg.obj;
				MarketUtils.SaveUserInfo_Login(sp, userInfo_new);
				
				if(sp.getString("email", "").indexOf("@first-maker.example")>=0 || sp.getString("email", "").indexOf("@second-maker.example")>=0){
					intent = new Intent();
					intent.setClass(Activity_UserReg.this, Activity_BindAccount_1.class);
					intent.putExtra("type", 2);
					startActivity(intent);
					finish();
				}else{
					if(sp.getInt("email_verified", 0) == 0){
						intent = new Intent();
						intent.setClass(Activity_UserReg.this, Activity_VerifyEmail.class);
						startActivity(intent);
						finish();
					}else{
						finish();
					}
						
				}
				
				super.handleMessage(msg);
				break;
			case 501: //上传头像失败
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// A failed avatar upload still saves the new account and follows the same routing
				// as success, so it does not block login.
				MarketUtils.SaveUserInfo_Login(sp, userInfo_new);
				
				if(sp.getString("email", "").indexOf("@first-maker.example")>=0 || sp.getString("email", "").indexOf("@second-maker.example")>=0){
					intent = new Intent();
					intent.setClass(Activity_UserReg.this, Activity_BindAccount_1.class);
					intent.putExtra("type", 2);
					startActivity(intent);
					finish();
				}else{
					if(sp.getInt("email_verified", 0) == 0){
						intent = new Intent();
						intent.setClass(Activity_UserReg.this, Activity_VerifyEmail.class);
						startActivity(intent);
						finish();
					}else{
						finish();
					}
						
				}
				
				super.handleMessage(msg);
				break;
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// An empty description shows no toast. Otherwise the code is turned into a message
				// by GetErrorMessageByErrorCode.
				if (!msg.obj.toString().equals("")) {
					Toast.makeText(Activity_UserReg.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_UserReg.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_code:
			// The code button checks only the email, then dispatches by mode. Mode 1 sends a
			// registration with whatever password and username fields were last stored.
			name = et_name.getEditableText().toString().trim();
			if(name.equals("")){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.email_empty_tip),Toast.LENGTH_SHORT).show(); 
				return;
			}
			
			if(type == 1){
				UserReg();
			}else if(type == 2){
				ResetPwd(1);
			}
			
			break;
		case R.id.img_xieyi:
			if(is_click == 0){
				is_click = 1;
				img_xieyi.setImageResource(R.drawable.reg_agree_yes);
			}else if(is_click == 1){
				is_click = 0;
				img_xieyi.setImageResource(R.drawable.reg_agree_no);
			}
			break;
		case R.id.layout_xieyi:
			Intent intent = new Intent();
			intent.setClass(this, Activity_Agreement.class);
			startActivity(intent);
			break;
		case R.id.tv_reg:
			// The agreement toggle is required only when registering; reset mode skips it.
			if(type == 1 && is_click == 0){
				Toast.makeText(this,getResources().getString(R.string.xieyi_agree_tip),Toast.LENGTH_SHORT).show();
				return;
			}
			name = et_name.getEditableText().toString().trim();
			if(name.equals("")){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.email_empty_tip),Toast.LENGTH_SHORT).show(); 
				return;
			}
			
			password = et_password.getEditableText().toString().trim();
			if(password.equals("")){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.password_empty_tip),Toast.LENGTH_SHORT).show(); 
				return;
			}
			
			password1 = et_password1.getEditableText().toString().trim();
			if(password1.equals("")){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.password_empty_tip),Toast.LENGTH_SHORT).show(); 
				return;
			}
			
			// A mismatch clears both password boxes so the user re-enters them together.
			if(!password.equals(password1)){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.password_same_tip),Toast.LENGTH_SHORT).show();
				et_password.setText("");
				et_password1.setText("");
				return;
			}
			
			// Length is checked after trimming, and the limits are inclusive: "abc12" (5) is
			// rejected, while 6 to 16 characters pass.
			if(password.length()<6||password.length()>16){
				Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.password_length_tip),Toast.LENGTH_SHORT).show();
				et_password.setText("");
				et_password1.setText("");
				return;
			}
			
			if(type == 1){
				username = et_username.getEditableText().toString().trim();
				if(username.equals("")){
					Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.username_empty_tip),Toast.LENGTH_SHORT).show(); 
					return;
				}
				
				if(!MarketUtils.CheckUserName(username)){
					Toast.makeText(Activity_UserReg.this, getResources().getString(R.string.username_length_tip),Toast.LENGTH_SHORT).show(); 
					return;
				}
				
				UserReg();
			}else if(type == 2){
				// The verification code is sent as typed, with no empty check on this side.
				code = et_code.getEditableText().toString().trim();
				ResetPwd(2);
			}
			break;
		case R.id.tv_login:
			Intent intent1 = new Intent();
			intent1.setClass(this, Activity_Login.class);
			// Opens the login screen, reusing an existing instance and dropping whatever sits
			// above it; the "from" extra names this screen.
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent1.putExtra("from", "Activity_UserReg");
			startActivity(intent1);
			break;
		case R.id.layout_facebook:
			provider = "facebook";
			// The account values are copied into fields before CheckUserConnect starts, because
			// its worker thread reads them from there.
			FacebookSignIn.Account account = FacebookSignIn.signIn();
			access_token = account.token;
			screen_name = account.name;
			openid = account.id;
			profile_image_url = account.photoUrl;
			CheckUserConnect();
			break;

		default:
			break;
		}
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and returns true so the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Closes this screen when the login broadcast arrives, which it matches by action string.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.syvetor.soccerbing.userlogin")) {
				finish();
			}
		}
	}
}
