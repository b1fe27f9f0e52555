/*
 * Changes the account password. The top-right done button checks the three fields, then UpdatePwd
 * sends the stored token with the old and new password through Request_UpdatePwd on a worker
 * thread. The result returns through the handler, which closes the screen on success or shows a
 * mapped error message otherwise.
 */
package com.syvetor.soccerbing;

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
import com.syvetor.soccerbing.net.Request_UpdatePwd;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_UpdatePwd extends ActivityBase{

	private EditText et_oldpwd,et_newpwd,et_newpwd1;
	private SharedPreferences sp;
	private String token;
	/**
	 * Set by TopRightButtonClick_2 on the main thread before UpdatePwd's worker reads oldpwd and
	 * newpwd; newpwd1 is used only for the match check.
	 */
	private String oldpwd,newpwd,newpwd1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Boolean isShowLeftButton=true;
		Boolean isShowRightButton_2=true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_updatepwd);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(
				R.string.change_password));
		super.SetIsShowLeftButton(isShowLeftButton);
		super.SetIsShowRightButton_2(isShowRightButton_2);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token=sp.getString("token", "");
		// The spaces padded around the done label make the button's text wider.
		super.ShowRightButtonSetText_2(true, "    "
				+ getResources().getString(R.string.done) + "    ",R.drawable.btn_fabu_bg,R.color.bottom_color_on);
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
		et_oldpwd=(EditText)this.findViewById(R.id.et_oldpwd);
		et_newpwd=(EditText)this.findViewById(R.id.et_newpwd);
		et_newpwd1=(EditText)this.findViewById(R.id.et_newpwd1);
	}
	
	/**
	 * 修改密码
	 */
	private void UpdatePwd() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		// DealProcess runs off the main thread. Success posts 100, and failure posts 999 carrying
		// the description.
		new Thread(new Runnable() {
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_UpdatePwd request = new Request_UpdatePwd(Activity_UpdatePwd.this,token,oldpwd,newpwd);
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
	
	/**
	 * Bound to the main looper, so the dialog, toast and finish calls here run on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_UpdatePwd.this, getResources().getString(
						R.string.change_password_success), Toast.LENGTH_SHORT).show();
				finish();
				super.handleMessage(msg);
				break;
			case 999:// 错误
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// An empty description shows no toast; any other description is turned into a
				// message by MarketUtils.
				if(!msg.obj.toString().equals("")){
					Toast.makeText(
							Activity_UpdatePwd.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_UpdatePwd.this,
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
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public void TopRightButtonClick_2() {
		// The checks run in this order: empty old password, empty new password, empty
		// confirmation, mismatch, then length. Every value is trimmed first, so "  " counts as
		// empty.
		oldpwd=et_oldpwd.getEditableText().toString().trim();
		if (oldpwd.equals("")) {
			Toast.makeText(this, getResources().getString(
					R.string.password_empty_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		newpwd=et_newpwd.getEditableText().toString().trim();
		if (newpwd.equals("")) {
			Toast.makeText(this, getResources().getString(
					R.string.password_empty_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		newpwd1=et_newpwd1.getEditableText().toString().trim();
		if (newpwd1.equals("")) {
			Toast.makeText(this, getResources().getString(
					R.string.password_empty_tip),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!newpwd.equals(newpwd1)) {
			Toast.makeText(this, getResources().getString(
					R.string.password_same_tip),
					Toast.LENGTH_SHORT).show();
			// On a mismatch both new-password fields are cleared so they are typed again together;
			// the old password field is kept.
			et_newpwd.setText("");
			et_newpwd1.setText("");
			return;
		}
		// The length bound is 6 to 16 inclusive, measured after trimming. For example, "abc12" (5
		// characters) is rejected, "abcdef" (6) and a 16-character value pass, and 17 characters
		// fail.
		if (newpwd.length()<6||newpwd.length()>16) {
			Toast.makeText(this, getResources().getString(
					R.string.password_length_tip),
					Toast.LENGTH_SHORT).show();
			et_newpwd.setText("");
			et_newpwd1.setText("");
			return;
		}
		UpdatePwd();
	}
	
}
