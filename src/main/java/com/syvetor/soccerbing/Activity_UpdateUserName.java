/*
 * Lets the user set a new username after local checks, sending it with the stored token through
 * Request_UpdateUserName on a worker thread. On success the handler saves the name in the
 * "setting" preferences and returns to Activity_Main_1. Leaving by the back key or the top-left
 * button instead resets token, secret, username, email, photo, coin, is_vip and is_qiandao before
 * returning to Activity_Main_1, so those two exit blocks clear the same keys and must be changed
 * together.
 */
package com.syvetor.soccerbing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_UpdateUserName;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_UpdateUserName extends ActivityBase {

	private EditText et_username;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * username is set on the main thread in TopRightButtonClick_2 and read by the worker and by
	 * the success handler. token is read once, in onCreate.
	 */
	private String username,token;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Boolean isShowLeftButton=true;
		Boolean isShowRightButton_2=true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_updateusername);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(
				R.string.modify_username));
		super.SetIsShowLeftButton(isShowLeftButton);
		super.SetIsShowRightButton_2(isShowRightButton_2);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonText_2(getResources().getString(R.string.done));
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token=sp.getString("token", "");
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 初始化UI
	 */
	private void initView(){
		et_username=(EditText)this.findViewById(R.id.et_username);
	}
	
	/**
	 * 修改昵称
	 */
	private void UpdateUaerName() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		// Runs the blocking DealProcess off the main thread and reports only through messages: 100
		// on success, or 999 with the description on failure.
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_UpdateUserName request = new Request_UpdateUserName(Activity_UpdateUserName.this,token,username);
				resultPacket = request.DealProcess();
				if(resultPacket.getIsError()==false){
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 100;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_UpdateUserName.this, getResources().getString(
						R.string.successfully), Toast.LENGTH_SHORT).show();
				// The new name is saved only after the request succeeds, and this saved value is
				// what the same-name check in TopRightButtonClick_2 compares against next time.
				editor = sp.edit();
				editor.putString("username", username);
				editor.commit();
				Intent intent = new Intent();
				intent.setClass(Activity_UpdateUserName.this, Activity_Main_1.class);
				// With CLEAR_TOP and SINGLE_TOP, any activities above an existing Activity_Main_1
				// are finished, and that instance receives the intent through onNewIntent instead
				// of being created again.
				intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				super.handleMessage(msg);
				break;
			case 999:// 错误
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				if(!msg.obj.toString().equals("")){
					Toast.makeText(
							Activity_UpdateUserName.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_UpdateUserName.this,
									msg.obj.toString()), Toast.LENGTH_SHORT)
									.show();
				}
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key resets every session key to an empty string or 0 and commits the change
			// before the main screen is shown.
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
			intent.setClass(Activity_UpdateUserName.this, Activity_Main_1.class);
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void TopLeftButtonClick() {
		// commit finishes before startActivity runs, so the main screen reads the cleared values.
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
		intent.setClass(Activity_UpdateUserName.this, Activity_Main_1.class);
		intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void TopRightButtonClick_2() {
		// The checks run in order: empty after trimming, equal to the saved username, then
		// MarketUtils.CheckUserName. Only a false result from CheckUserName shows the length tip.
		username=et_username.getEditableText().toString().trim();
		if (username.equals("")) {
			Toast.makeText(this, getResources().getString(
					R.string.username_empty_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Comparing with the saved name skips a request that would leave the name unchanged.
		if (username.equals(sp.getString("username", ""))) {
			Toast.makeText(this, getResources().getString(
					R.string.username_same_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!MarketUtils.CheckUserName(username)) {
			Toast.makeText(this, getResources().getString(
					R.string.username_length_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		UpdateUaerName();
	}

}
