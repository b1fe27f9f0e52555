/*
 * Binds a phone number or an email address to the account in two steps, with the mode taken from
 * the "type" intent extra (1 phone, 2 email, default 1). The get-code button sends the address
 * with step 1 and, on success, locks itself for a 60-second countdown. The bind button then checks
 * that the code and password are non-empty and sends step 2. Network calls run on worker threads
 * and report through numbered messages to a main-thread handler; after a successful bind, the
 * handler fetches the user info, saves it to the "setting" preferences and closes the screen. The
 * UI and these threads share phone, code, password and backtime.
 */
package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_BindEmail;
import com.syvetor.soccerbing.net.Request_BindPhone;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_BindPhone extends ActivityBase implements OnClickListener {
	
	private SharedPreferences sp;
	private Editor editor;
	/**
	 * Session token read once in onCreate and sent with every request here.
	 */
	private String token;
	/**
	 * 输入框
	 */
	private EditText et_phone;
	private EditText et_code;
	private EditText et_password;
	/**
	 * 获取验证码
	 */
	private TextView tv_code;
	/**
	 * 提交绑定
	 */
	private TextView tv_bangding;
	
	/**
	 * Values captured in onClick and read by the worker threads; each stays null until the click
	 * that reads it.
	 */
	private String phone;
    private String code;
    private String password;
	
	/**
	 * 1 selects phone mode and 2 email mode; set from the intent before the layout is built.
	 */
	private int type = 1;
	
	/**
	 * Seconds left on the code countdown; reset to 60 by message 100, lowered by the Daojishi
	 * worker and shown by message 302.
	 */
	private int backtime = 60;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initParam runs first so the navigation title below can depend on type; reading the
		// intent needs no views.
		initParam();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bindphone);
		LinearLayout layout = (LinearLayout)this.findViewById(R.id.layout);
		SetContentLayout(layout);
		if(type==1){
			super.SetNavTitle("Bind Phone");
		}else if(type==2){
			super.SetNavTitle("Bind Email");
		}
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		
		token = sp.getString("token", "");
		
		super.set_currentActivity(this);
		
		initView();
		if(type==1){
			tv_bangding.setText("Bind Phone");
			et_phone.setHint("Phone");
			// Phone mode switches the keyboard to a phone pad; email mode uses the email-address
			// input variation.
			et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
		}else if(type==2){
			tv_bangding.setText("Bind Email");
			et_phone.setHint("Email");
			et_phone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initParam(){
		type = getIntent().getIntExtra("type", 1);
	}
	
	private void initView(){
		et_phone = (EditText) this.findViewById(R.id.et_phone);
		et_code = (EditText) this.findViewById(R.id.et_code);
		tv_code = (TextView) this.findViewById(R.id.tv_code);
		et_password = (EditText) this.findViewById(R.id.et_password);
		tv_bangding = (TextView) this.findViewById(R.id.tv_bangding);
		
		tv_code.setOnClickListener(this);
		tv_bangding.setOnClickListener(this);
	}
	
	/**
	 * 验证码倒计时
	 */
	private void Daojishi(){
    	// Every second, lowers backtime and posts 302 to show it, or 301 when it hits 0; from 60
    	// the label shows 59 down to 1, then "Get Code" again.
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
	 * The same Request_BindPhone is built for both steps from the token and the current phone,
	 * code and password; step only decides the success message: 100 starts the countdown and 200
	 * leads to fetching user info.
	 */
	private void BindPhone(final int step){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_BindPhone rec = new Request_BindPhone(Activity_BindPhone.this, token, phone, code, password);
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
	 * Uses Request_BindEmail with the address held in phone and an empty username for both steps;
	 * step 1 success posts 100 for the countdown, and step 2 success posts 400.
	 */
	private void BindEmail(final int step){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_BindEmail rec = new Request_BindEmail(Activity_BindPhone.this, token, phone, password, "");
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
						msg.what = 400;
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
	 * Success posts 300 with the fetched UserInfo; failure posts 999 without an object, so only
	 * the dialog is closed.
	 */
	private void GetUserInfo(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_UserInfo rui = new Request_UserInfo(Activity_BindPhone.this, token);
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
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
        return super.onKeyDown(keyCode, event);   
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_code:
				// The same field holds a phone number or an email depending on type; a blank value
				// stops before any request.
				phone = et_phone.getEditableText().toString().trim();
				if(type==1){
					if(phone.equals(""))
					{
						Toast.makeText(Activity_BindPhone.this, "", Toast.LENGTH_SHORT).show();
						return;
					}
					BindPhone(1);
				}else if(type==2){
					if(phone.equals(""))
					{
						Toast.makeText(Activity_BindPhone.this, "Email can not be empty", Toast.LENGTH_SHORT).show();
						return;
					}
					BindEmail(1);
				}
			break;
		case R.id.tv_bangding:
				// The code is checked before the password; both must be non-empty after trimming,
				// with no length or format rules.
				code = et_code.getEditableText().toString().trim();
				if(code.equals(""))
				{
					Toast.makeText(Activity_BindPhone.this, "Verification Code can not be empty", Toast.LENGTH_SHORT).show();
					return;
				}
				password = et_password.getEditableText().toString().trim();
				if(password.equals(""))
				{
					Toast.makeText(Activity_BindPhone.this, "Password can not be empty", Toast.LENGTH_SHORT).show();
					return;
				}
				// Step 2 is sent in whichever mode the screen was opened with.
				if(type==1){
					BindPhone(2);
				}else if(type==2){
					BindEmail(2);
				}
				
			break;
		}
	}
	
	/**
	 * Built on the main thread, so its cases run on the UI thread and can update views posted from
	 * the workers.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Disables the code button until the countdown sends 301.
				tv_code.setBackgroundColor(getResources().getColor(R.color.reg_code_unclick));
				tv_code.setEnabled(false);
				backtime = 60;
				Daojishi();
				super.handleMessage(msg);
				break;
			case 200:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_BindPhone.this, "Successfully", Toast.LENGTH_SHORT).show();
				// A bind success does not close the screen; message 300 from GetUserInfo does.
				GetUserInfo();
				super.handleMessage(msg);
				break;
			case 999:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Any non-null description is translated through MarketUtils; a null one only
				// closes the dialog.
				if(msg.obj!=null){
					Toast.makeText(Activity_BindPhone.this, MarketUtils.GetErrorMessageByErrorCode(Activity_BindPhone.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			case 300:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				UserInfo userInfo = (UserInfo) msg.obj;
				// Saves the refreshed profile to the preferences before finishing.
				MarketUtils.SaveUserInfo(sp, userInfo);
				finish();
				super.handleMessage(msg);
				break;
			case 400:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_BindPhone.this, "Successfully", Toast.LENGTH_SHORT).show();
				GetUserInfo();
				super.handleMessage(msg);
				break;
			case 301:
				// Countdown finished: restores the button's background, label and click.
				tv_code.setBackgroundResource(R.drawable.btn_reg_code);
				tv_code.setText("Get Code");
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
