/*
 * Binds and verifies an email address in two steps that share one request type. Step 1 (tv_code)
 * asks the server to send a code, and step 2 (tv_verify) submits the entered code; each runs on a
 * background thread that posts a result code to the handler. When step 1 succeeds, the code button
 * is disabled and a countdown thread posts 302 every second and 301 at zero to re-enable it. When
 * step 2 succeeds, the user info is fetched and saved to preferences, a
 * "com.syvetor.soccerbing.userreg" broadcast goes out and the screen closes. "Do later" sends the
 * same broadcast and closes without verifying.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.net.Request_VerifyEmail;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_VerifyEmail extends ActivityBase implements View.OnClickListener  {

	private TextView tv_code;
	private TextView tv_verify;
	private TextView tv_dolater;
	private EditText et_email;
	private EditText et_code;
	
	private SharedPreferences sp;
    private SharedPreferences.Editor editor;
	private String token = "";
	private String email = "";
	private String code = "";
	/**
	 * Shared by the countdown thread, which decrements it, and the handler, which displays it and
	 * resets it to 60 before each new countdown.
	 */
	private int backtime = 60;              //倒计时60秒
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_verifyemail);
		
		SetContentLayout((RelativeLayout) findViewById(R.id.layout));
		super.SetNavTitle(this.getResources().getString(R.string.task_bind_email));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
        sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
		
		initView();
		
		setView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView(){
		et_email = (EditText)findViewById(R.id.et_email);
		et_code = (EditText)findViewById(R.id.et_code);
		tv_code = (TextView)findViewById(R.id.tv_code);
		tv_verify = (TextView)findViewById(R.id.tv_verify);
		tv_dolater = (TextView)findViewById(R.id.tv_dolater);
		
		tv_code.setOnClickListener(this);
		tv_verify.setOnClickListener(this);
		tv_dolater.setOnClickListener(this);
	}
	
	private void setView(){
		
		String semail = sp.getString("email", "");
		// Seeds email with the saved address so a code can be verified without first pressing the
		// code button.
		email = semail;
		
		et_email.setText(semail + "");
	}
	
	/**
	 * Both steps build the same request from the current token, email and code fields; step only
	 * chooses whether success posts 100 (code sent) or 400 (verified), so it must be 1 or 2.
	 */
	private void VerifyEmail(final int step){
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				ResultPacket ret = new ResultPacket();
				Request_VerifyEmail vemail = new Request_VerifyEmail(Activity_VerifyEmail.this, token, email, code);
				ret = vemail.DealProcess();
				if (ret.getIsError() != true) {
					if (step == 1){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						handler.sendMessage(msg);
					}else if (step == 2){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 400;
						handler.sendMessage(msg);
					}
					
				}else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = ret.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Sleeps a second, then decrements backtime. Starting from 60, the first tick posts 302 and
	 * shows "59", and the sixtieth tick reaches 0 and posts 301. An interruption is only printed
	 * and the loop keeps going.
	 */
	private void Daojishi(){
		
		new Thread(new Runnable() {
			@Override
			public void run() {
					while (backtime > 0) {
						try {
							Thread.sleep(1000);
							backtime = backtime - 1;
							if (backtime == 0){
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
	 * On success posts 300 with the parsed user info; on failure posts 999 with no obj, so the
	 * handler skips the error toast.
	 */
	private void GetUserInfo(){
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				
				ResultPacket ret = new ResultPacket();
				Request_UserInfo uinfo = new Request_UserInfo(Activity_VerifyEmail.this, token);
				ret = uinfo.DealProcess();
				if (ret.getIsError() != true) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 300;
					msg.obj = uinfo.userInfo;
					handler.sendMessage(msg);
				}else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				//禁止按钮
				tv_code.setBackgroundColor(Activity_VerifyEmail.this.getResources().getColor(R.color.reg_code_unclick));
				tv_code.setEnabled(false);
				// Reset here, before the thread starts, so every successful request restarts a
				// full 60-second countdown.
				backtime = 60;
				
			    Daojishi();
			    
			    Toast.makeText(Activity_VerifyEmail.this, Activity_VerifyEmail.this.getResources().getString(R.string.check_verify_code), Toast.LENGTH_SHORT).show();
			    
				super.handleMessage(msg);
				break;
			case 300:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				
				// Saving via MarketUtils updates the shared preferences before the broadcast, so
				// receivers see the verified account data.
				UserInfo uinfo = (UserInfo)msg.obj;
				MarketUtils.SaveUserInfo(sp, uinfo);
				
				Intent broadIntent = new Intent();
				broadIntent.setAction("com.syvetor.soccerbing.userreg");
				Activity_VerifyEmail.this.sendBroadcast(broadIntent);
				
				Activity_VerifyEmail.this.finish();
				
				super.handleMessage(msg);
				break;
			case 400:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				
				Toast.makeText(Activity_VerifyEmail.this, Activity_VerifyEmail.this.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				
			    // The loading dialog was just stopped and GetUserInfo shows it again for the
			    // second request.
			    GetUserInfo();
			    
				super.handleMessage(msg);
				break;
			case 999:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				
				// A null obj comes from a failed GetUserInfo and an empty one from a request
				// without a description; neither shows a toast.
				if ((msg.obj != null) && (!msg.obj.toString().equals(""))) {
					Toast.makeText(Activity_VerifyEmail.this, MarketUtils.GetErrorMessageByErrorCode(Activity_VerifyEmail.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				
				super.handleMessage(msg);
				break;
			case 301:
				//可点击，且显示发送验证码
                tv_code.setBackgroundResource(R.drawable.btn_reg_code);
                tv_code.setText(Activity_VerifyEmail.this.getResources().getString(R.string.get_verify_code));
                tv_code.setEnabled(true);
				super.handleMessage(msg);
				break;
			case 302:
	            // Shows backtime as read when the message is handled, which may already be lower
	            // than when it was posted.
	            tv_code.setText(backtime + "");             //变更显示内容
				super.handleMessage(msg);
				break;
			}
        }
    };

    //顶部导航栏的左按钮事件
	@Override
	public void TopLeftButtonClick(){
		this.finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tv_code:
			email = et_email.getEditableText().toString().trim();
			if (email.equals("")) {
				Toast.makeText(Activity_VerifyEmail.this, Activity_VerifyEmail.this.getResources().getString(R.string.email_empty_tip), Toast.LENGTH_SHORT).show();
				return;
			}else {
				VerifyEmail(1);
			}
			break;
		case R.id.tv_verify:
			// The email box isn't reread here, so verification sends the address from the last
			// code request or the saved one loaded in setView.
			code  = et_code.getEditableText().toString().trim();
			if (code.equals("")) {
				Toast.makeText(Activity_VerifyEmail.this, Activity_VerifyEmail.this.getResources().getString(R.string.code_empty_tip), Toast.LENGTH_SHORT).show();
				return;
			}else {
				VerifyEmail(2);
			}
			break;
		case R.id.tv_dolater:
			// Skipping still sends the registration broadcast, so listeners carry on exactly as
			// after a verified email.
			Intent broadIntent = new Intent();
			broadIntent.setAction("com.syvetor.soccerbing.userreg");
			Activity_VerifyEmail.this.sendBroadcast(broadIntent);
			
			Activity_VerifyEmail.this.finish();
			break;
		}
	}
}
