/*
 * Links a third-party sign-in to an existing account that the user logs into on this screen; the
 * provider, access_token and openid extras describe the third-party sign-in. A tap on the bind
 * button validates and hashes the credentials, then UserLogin sends the login request on a worker
 * thread. The login success message makes the handler call BindOtherAccount with the returned
 * token. On bind success the user is saved and a login broadcast is sent. The next screen is then
 * picked from the stored email fields and the "from" extra.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_CheckUserConnect;
import com.syvetor.soccerbing.net.Request_UserLogin;
import com.syvetor.soccerbing.utils.MD5;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Calendar;
import java.util.Date;

public class Activity_BindAccount extends Activity implements OnClickListener{

	private SharedPreferences sp;
	private Editor editor;
	private EditText et_loginname;
	private EditText et_loginpwd;
	private TextView tv_bind;
	private ImageView img_yejian;
	
	private String loginname;
	private String loginpwd;
	/**
	 * Seconds since the epoch, taken when the button is tapped; it is both mixed into the password
	 * hash and passed to the login request.
	 */
	private long nonce;
	private Dialog_Loading_1.Builder dialog_load;	//正在加载......的
	private String from;
	/**
	 * Set by the handler from the login result and then replaced by the bind result;
	 * BindOtherAccount reads its token, so the bind can only start after message 100.
	 */
	private UserInfo userInfo;
	private String provider;
	private String access_token;
	private String openid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindaccount);
		
		sp = getSharedPreferences("setting", 0);
		
		initParam();
		
		initView();
		
		// The stored flag sets both the overlay image's visibility and the status bar colour; a
		// missing key counts as false.
		if(sp.getBoolean("xianshi_yejian", false) == true){	//是否显示夜间模式
			img_yejian.setVisibility(View.VISIBLE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
        }else{
    		img_yejian.setVisibility(View.GONE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
        }

		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);	//按后退键不可以取消
		
	}
	
	/**
	 * 初始化参数
	 */
	private void initParam(){
		from = this.getIntent().getStringExtra("from");
		// These three extras go unchanged into the bind request.
		provider = this.getIntent().getStringExtra("provider");
		access_token = this.getIntent().getStringExtra("access_token");
		openid = this.getIntent().getStringExtra("openid");
	} 
	
	private void initView(){
		et_loginname = (EditText)this.findViewById(R.id.et_loginname);
		et_loginpwd = (EditText)this.findViewById(R.id.et_loginpwd);
		tv_bind = (TextView)this.findViewById(R.id.tv_bind);
		img_yejian = (ImageView)this.findViewById(R.id.img_yejian);
		
		tv_bind.setOnClickListener(this);
	}
	
	/**
	 * 用户登陆
	 */
	private void UserLogin(){
		if(dialog_load!=null){
			dialog_load.create().show();
		}	
		
		// DealProcess runs on this worker thread, and its outcome is posted as message 100 with
		// the user info or as 999 with the error description, because views may only be touched on
		// the main thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				final Request_UserLogin request = new Request_UserLogin(Activity_BindAccount.this, loginname, loginpwd, nonce);
				result = request.DealProcess();
				if(!result.getIsError()){			//无错误
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					msg.obj = request.userInfo;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				} 
			} 
		}).start();
		
	}	
	
	/**
	 * 连接第三方账号
	 */
	private void BindOtherAccount(){
		if(dialog_load!=null){
			dialog_load.create().show();
		}	
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				// userInfo.token comes from the login step; this method is called only from
				// handler case 100.
				final Request_CheckUserConnect request = new Request_CheckUserConnect(Activity_BindAccount.this, userInfo.token, provider, access_token, openid);
				result = request.DealProcess();
				
				if(!result.getIsError()){			//无错误
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					msg.obj = request.userInfo;
					handler.sendMessage(msg);
				}else{
					// A result code of "98" is posted as message 201 and every other failure as
					// 999; the handler treats the two the same way.
					if(result.getResultCode().equals("98")){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 201;
						msg.obj = result.getDescription();
						handler.sendMessage(msg);
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = result.getDescription();
						handler.sendMessage(msg);
					}
				} 
			}
		}).start();
		
	}
	
	/**
	 * Built during field initialisation on the main thread, this Handler is bound to the main
	 * looper, so messages from both worker threads are handled on the UI thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:{	//登录完成，然后连接第三方账号
				// The dialog is stopped here, and BindOtherAccount then creates and shows a fresh
				// one for the second request.
				if(dialog_load!=null){dialog_load.DialogStop();}
				userInfo = (UserInfo) msg.obj;
				
				BindOtherAccount();
				
			} 
			break;
			case 200:{	//连接第三方账号完成
				if(dialog_load!=null){dialog_load.DialogStop();}
				userInfo = (UserInfo) msg.obj;
				// The checks below read email and email_verified back from the preferences, so
				// they see whatever SaveUserInfo_Login has just stored.
				MarketUtils.SaveUserInfo_Login(sp, userInfo);
				
				Toast.makeText(Activity_BindAccount.this, Activity_BindAccount.this.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				
				Intent intent = new Intent();
				intent.setAction("com.syvetor.soccerbing.userlogin");
				sendBroadcast(intent);
				
				// indexOf >= 0 matches either domain anywhere in the stored email; a missing email
				// reads as "" and never matches. Matching accounts are sent to
				// Activity_BindAccount_1 with type 2.
				if(sp.getString("email", "").indexOf("@footsite.example") >= 0 || sp.getString("email", "").indexOf("@sportsite.example") >= 0){	//需要完善用户信息
					Intent intent1 = new Intent();
					intent1.setClass(Activity_BindAccount.this, Activity_BindAccount_1.class);
					intent1.putExtra("type", 2);
					startActivity(intent1);
					Activity_BindAccount.this.finish();
				}else{
					// A missing email_verified key reads as 0, so that case also goes to the
					// verification screen.
					if(sp.getInt("email_verified", 0) == 0){	//邮箱需要激活
						Intent intent1 = new Intent(); 
						intent1.setClass(Activity_BindAccount.this, Activity_VerifyEmail.class);
						startActivity(intent1);
						Activity_BindAccount.this.finish();
					}else{
						TurnActvity();
					}
				}
				
			} 
			break;
			case 201:	//连接第三方账号失败
			// Case 201 falls through into this branch. An empty description shows no toast;
			// otherwise the description is treated as an error code and turned into text by
			// GetErrorMessageByErrorCode.
			case 999:{
				if(dialog_load!=null){dialog_load.DialogStop();}
				if(!msg.obj.toString().equals("")){
					Toast.makeText(Activity_BindAccount.this, MarketUtils.GetErrorMessageByErrorCode(Activity_BindAccount.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				
			} 
			break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_bind){
			// Both fields are trimmed, so input made only of spaces counts as empty and is
			// rejected before any request is sent.
			this.loginname = et_loginname.getEditableText().toString().trim();
			if(loginname.equals("")){
				Toast.makeText(this, this.getResources().getString(R.string.username_empty_tip), Toast.LENGTH_SHORT).show();
				return;
			}
			this.loginpwd = et_loginpwd.getEditableText().toString().trim();
			if(loginpwd.equals("")){
				Toast.makeText(this, this.getResources().getString(R.string.password_empty_tip), Toast.LENGTH_SHORT).show();
				return;
			}
			
			Calendar calendar = Calendar.getInstance();
			Date date = new Date();
			calendar.setTime(date);
			// Integer division drops the milliseconds: for example, 12345678 ms from the calendar
			// gives a nonce of 12345.
			nonce = calendar.getTimeInMillis()/1000;
			
			try {
				// The value sent is MD5(MD5(SHA(password)) + nonce as decimal text), so it changes
				// on each tap that lands in a new second.
				String ss = MD5.encryptToSHA(loginpwd); // 第一次加密
				String sss = MD5.getMD5(ss); // 第二次加密

				loginpwd = MD5.getMD5(sss + String.valueOf(nonce));
			} catch (Exception e) {
			}
			
			// The worker thread reads loginname, loginpwd and nonce from the fields, so all three
			// must be set before this call.
			this.UserLogin();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Each matched "from" value reopens that activity with CLEAR_TOP and SINGLE_TOP. If an
	 * instance is already in the task, this clears the activities above it and hands the intent to
	 * it rather than creating a new one. "Activity_RaceInfo", "Activity_RaceList" and any
	 * unmatched value start nothing, and every path ends by finishing this screen.
	 */
	private void TurnActvity(){
		
		if (from.equals("Activity_Main")) {
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_Main_1.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		} else if (from.equals("Activity_RaceInfo")) {

		} else if (from.equals("Activity_DongTaiDetail")) {
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_DongTaiDetail.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		}else if(from.equals("Activity_YongHuDongTai")){
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_YongHuDongTai.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		} else if (from.equals("Activity_RaceList")) {

		}else if (from.equals("Activity_RaceList_Team")) {
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_RaceList_Team.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		} else if(from.equals("Activity_Setting")){
			Intent intent = new Intent();
			intent.setClass(Activity_BindAccount.this,	Activity_Setting.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}else if(from.equals("Activity_HuoYueYongHu")){
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_HuoYueYongHu.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		}else if(from.equals("Activity_RaceInfo_New_1")){
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_RaceInfo_New_1.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		}else if(from.equals("Activity_UserInfo")){
			Intent intent0 = new Intent();
			intent0.setClass(Activity_BindAccount.this,	Activity_UserInfo.class);
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent0);
		}
		
		Activity_BindAccount.this.finish();
	}
	
}
