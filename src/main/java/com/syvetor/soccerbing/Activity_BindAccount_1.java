/*
 * Lets a signed-in user attach an email address and password to the account, with a username that
 * falls back to the one stored in the "setting" preferences. A click on the bind button validates
 * the form on the UI thread. BindEmail then sends the request on a worker thread, and results come
 * back as numbered messages to a handler that runs on the main thread. A successful bind triggers
 * GetUserInfo, whose result is saved to preferences before the email verification screen opens and
 * this one closes. Worker threads and the handler share the form values, the token and the
 * countdown value.
 */
package com.syvetor.soccerbing;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_BindAccount;
import com.syvetor.soccerbing.net.Request_BindEmail;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * 新手机（邮箱）绑定
 */
public class Activity_BindAccount_1 extends ActivityBase implements OnClickListener {
	
	/**
	 * Preferences named "setting"; read for the token, user id and username, and written through
	 * MarketUtils when account data comes back.
	 */
	private SharedPreferences sp;
	private Editor editor;
	/**
	 * Session token loaded once in onCreate and sent with the email bind and user info requests.
	 */
	private String token;
	private ImageView img_1;
	/**
	 * 输入框
	 */
	private EditText et_name;
	private EditText et_code;
	
	private EditText et_password;
	private EditText et_password1;
	private EditText et_username;
	
	/**
	 * 提交绑定
	 */
	private TextView tv_bind;
	private TextView tv_code;
	private TextView tv_dolater;
	/**
	 * 类型 1：手机 2：邮箱
	 */
	private int type;
	
	/**
	 * Last values read from the form; the worker threads read these fields, so they must be set
	 * before a request starts.
	 */
	private String name = "";
	private String code = "";
	private String password = "";
	private String password1 = "";
	private String username = "";
	
	/**
	 * Seconds left on the verification code countdown; reset to 60 before each run, lowered by the
	 * worker in Daojishi and read by the handler to label the button.
	 */
	private int backtime = 60;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bindaccount_1);
		RelativeLayout layout = (RelativeLayout)this.findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle("Add Email");
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		super.set_currentActivity(this);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		// Empty string when no token has been stored; requests then carry an empty token.
		token = sp.getString("token", "");
		
		// initParam must run before the type check below, and initView before the icon and hint
		// are set, or img_1 and et_name would still be null.
		initParam();
		initView();
		
		// Any type other than 1 or 2 keeps the layout's default icon and hint.
		if(type==1){
			//绑定手机
			img_1.setImageResource(R.drawable.me_name);
			et_name.setHint("");
		}else if(type==2){
			//绑定邮箱
			img_1.setImageResource(R.drawable.me_msg);
			et_name.setHint("Email");
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initParam(){
		// A missing "type" extra defaults to 1.
		type = getIntent().getIntExtra("type", 1);
	}
	
	private void initView(){
		img_1 = (ImageView) this.findViewById(R.id.img_1);
		et_name = (EditText) this.findViewById(R.id.et_name);
		et_code = (EditText) this.findViewById(R.id.et_code);
		et_password = (EditText) this.findViewById(R.id.et_password);
		et_password1 = (EditText) this.findViewById(R.id.et_password1);
		et_username = (EditText) this.findViewById(R.id.et_username);
		
		tv_code = (TextView) this.findViewById(R.id.tv_code);
		tv_bind = (TextView) this.findViewById(R.id.tv_bind);
		tv_dolater = (TextView) this.findViewById(R.id.tv_dolater);
		
		tv_code.setOnClickListener(this);
		tv_bind.setOnClickListener(this);
		tv_dolater.setOnClickListener(this);
		
	}
	
	/**
	 * Shows the loading dialog, then runs Request_BindAccount off the UI thread with the stored
	 * user id (0 when absent). On success, step 1 posts 100, which starts the code countdown, and
	 * step 2 posts 200 with the returned user info, which is saved as the login and closes the
	 * screen; any other step posts nothing on success. Failure posts 999 with the server
	 * description.
	 */
	private void BindPhone(final int step){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_BindAccount rec = new Request_BindAccount(Activity_BindAccount_1.this, sp.getInt("user_id", 0), name, code, password, username, step);
				rp = rec.DealProcess();
				if (rp.getIsError() == false) 
				{
					//获取授权码
					if(step==1){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						handler.sendMessage(msg);
					}else if(step==2){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						msg.obj = rec.userInfo;
						handler.sendMessage(msg);
					}
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	
	/**
	 * Sends the email, password and username captured in onClick along with the token; success
	 * posts 400, and failure posts 999 carrying the error description for the handler to
	 * translate.
	 */
	private void BindEmail(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_BindEmail rec = new Request_BindEmail(Activity_BindAccount_1.this, token, name, password, username);
				rp = rec.DealProcess();
				if (rp.getIsError() == false) 
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 400;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * 验证码倒计时
	 */
	private void Daojishi(){
    	// Each second the worker lowers backtime and posts 302 to show the number, or 301 once it
    	// reaches 0 to restore the button; starting at 60, the label reads 59, 58 ... 1 and then
    	// returns to the get-code text after about 60 seconds.
    	new Thread(new Runnable() {
			@Override
			public void run() {
				while(backtime>0){
					try {
						Thread.sleep(1000);
						backtime = backtime-1;
						if(backtime==0){
							Message msg = new Message();
							msg.what = 301;
							handler.sendMessage(msg);
						}else{
							Message msg = new Message();
							msg.what = 302;
							handler.sendMessage(msg);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
    }
	
	
	/**
	 * Fetches the account with the token; success posts 300 with the UserInfo, while failure posts
	 * 999 with no description, so the handler only closes the dialog and shows no toast.
	 */
	private void GetUserInfo(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_UserInfo rui = new Request_UserInfo(Activity_BindAccount_1.this, token);
				rp = rui.DealProcess();
				if (rp.getIsError() == false) 
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 300;
					msg.obj = rui.userInfo;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bind:
				// Checks run in order and stop at the first failure: email present, password
				// present, confirmation present, both equal, then a length of 6 to 16 characters
				// after trimming, so a 5-character password is rejected and a 16-character one
				// passes.
				name = et_name.getEditableText().toString().trim();
				if(name.equals(""))
				{
					Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.email_empty_tip), Toast.LENGTH_SHORT).show();
					return;
				}
				password = et_password.getEditableText().toString().trim();
				if(password.equals(""))
				{
					Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.password_empty_tip), Toast.LENGTH_SHORT).show();
					return;
				}
				password1 = et_password1.getEditableText().toString().trim();
				if(password1.equals(""))
				{
					Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.confirm_password_empty_tip), Toast.LENGTH_SHORT).show();
					return;
				}
				// A mismatch or bad length clears both password fields so the user enters them
				// again together.
				if(!password.equals(password1)){
					Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.password_same_tip), Toast.LENGTH_SHORT).show();
					et_password.setText("");
					et_password1.setText("");
					return;
				}
				if(password.length()<6||password.length()>16){
					Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.password_length_tip), Toast.LENGTH_SHORT).show();
					et_password.setText("");
					et_password1.setText("");
					return;
				}
				username = et_username.getEditableText().toString().trim();
				// A blank username falls back to the stored one, or to an empty string when none
				// is stored.
				if(username.equals("")){
					username = sp.getString("username", "");
				}
				BindEmail();
			break;
		// Leaves the screen without binding.
		case R.id.tv_dolater:
				finish();
			break;
		}
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed here and finishes the activity directly.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
        return super.onKeyDown(keyCode, event);   
    }
	
	/**
	 * Created on the main thread with the default Looper, so every case below runs on the UI
	 * thread and may touch views; the 'what' values match those posted by the workers.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Greys out and disables the code button for the countdown; message 301 enables it
				// again.
				tv_code.setBackgroundColor(getResources().getColor(R.color.reg_code_unclick));
				tv_code.setEnabled(false);
				backtime = 60;
				Daojishi();
				Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.check_verify_code), Toast.LENGTH_SHORT).show();
				super.handleMessage(msg);
				break;
			case 200:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				UserInfo info = (UserInfo) msg.obj;
				// Stores the returned user as the logged-in user before the screen closes.
				MarketUtils.SaveUserInfo_Login(sp, info);
				finish();
				super.handleMessage(msg);
				break;
			case 999:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Only a non-empty description is mapped through MarketUtils to a readable
				// message; otherwise the dialog just closes.
				if(msg.obj!=null && !msg.obj.toString().equals("")){
					Toast.makeText(Activity_BindAccount_1.this, MarketUtils.GetErrorMessageByErrorCode(Activity_BindAccount_1.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			case 300:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				UserInfo userInfo = (UserInfo) msg.obj;
				// The profile is saved to preferences, then the verification screen replaces this
				// one.
				MarketUtils.SaveUserInfo(sp, userInfo);
				Intent it = new Intent();
				it.setClass(Activity_BindAccount_1.this, Activity_VerifyEmail.class);
				startActivity(it);
				finish();
				super.handleMessage(msg);
				break;
			case 400:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_BindAccount_1.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				// The email bind alone does not close the screen; the follow-up user info request
				// drives the next step through message 300.
				GetUserInfo();
				super.handleMessage(msg);
				break;
			case 301:
				tv_code.setBackgroundResource(R.drawable.btn_reg_code);
				tv_code.setText(getResources().getString(R.string.get_verify_code));
				tv_code.setEnabled(true);
				super.handleMessage(msg);
				break;
			case 302:
				// Shows the seconds left as the button text.
				tv_code.setText(""+backtime);
				super.handleMessage(msg);
				break;
			}
		}
	};
}
