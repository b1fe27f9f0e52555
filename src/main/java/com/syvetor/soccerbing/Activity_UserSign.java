/*
 * Lets a signed-in user edit a short profile signature. The saved value is shown in the text box,
 * and a tap on the submit view trims and length-checks the text. A background thread then sends it
 * with the saved token, and the handler on the main thread reacts to code 100 (success) or 999
 * (failure). On success the signature is written to the "setting" preferences, a
 * "com.syvetor.soccerbing.usersign" broadcast goes out and the screen closes; on failure only a
 * toast is shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_UserSign;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_UserSign extends ActivityBase implements View.OnClickListener  {

	private TextView tv_tijiao;
	private EditText et_content;
	private SharedPreferences sp;
    private SharedPreferences.Editor editor;
	/**
	 * Read once in onCreate; stays empty when no token has been saved.
	 */
	private String token = "";
	/**
	 * Set by onClick before UserSign starts, so the worker thread sends the same text that the
	 * success branch later stores.
	 */
	private String content = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_usersign);
		
		SetContentLayout((LinearLayout) findViewById(R.id.layout));
		super.SetNavTitle(this.getResources().getString(R.string.user_description));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
        sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        
        super.set_currentActivity(Activity_UserSign.this);
		
		initView();
		
		setView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView(){
		et_content = (EditText)findViewById(R.id.et_content);
		tv_tijiao = (TextView)findViewById(R.id.tv_tijiao);
		
		tv_tijiao.setOnClickListener(this);
	}
	
	private void setView(){
		
		// A missing or empty stored signature leaves the box blank; otherwise the box is prefilled
		// so the user edits the current text.
		String signature = sp.getString("signature", "");
		if (signature.equals("")) {
			et_content.setHint("");
		}else {
			et_content.setText(signature+"");
		}
		
	}
	
	/**
	 * Shows the loading dialog, then sends token and content off the main thread; the result only
	 * reaches the UI through a message to the handler.
	 */
	private void UserSign(){
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				ResultPacket ret = new ResultPacket();
				Request_UserSign reg = new Request_UserSign(Activity_UserSign.this, token, content);
				ret = reg.DealProcess();
				if (ret.getIsError() != true) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					handler.sendMessage(msg);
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
     * Created during activity construction on the main thread, so its messages run there and may
     * touch views, toasts and preferences.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				Toast.makeText(Activity_UserSign.this, Activity_UserSign.this.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
				
				//更新全局变量
				editor = sp.edit();
				// Only stored after the server accepted it, so the local copy matches what was
				// sent; commit writes synchronously before the broadcast tells listeners to reread
				// it.
				editor.putString("signature", content);
		        editor.commit();
		        
		        Intent broadIntent = new Intent();
				broadIntent.setAction("com.syvetor.soccerbing.usersign");
				Activity_UserSign.this.sendBroadcast(broadIntent);
		        
				//回到前一页面
				Activity_UserSign.this.finish();
				
				super.handleMessage(msg);
				break;
			case 999:
				if (dialog_load_1 != null) { dialog_load_1.DialogStop(); }
				
				// An empty description shows no toast; otherwise the error code is turned into
				// readable text by MarketUtils.
				if (!msg.obj.toString().equals("")) {
					Toast.makeText(Activity_UserSign.this, MarketUtils.GetErrorMessageByErrorCode(Activity_UserSign.this , msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				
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
        // Back closes the screen and consumes the key, so unsaved edits are dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tv_tijiao:
			content = et_content.getEditableText().toString().trim();
			// The limit applies after trimming: 151 characters are rejected with a toast, 150 are
			// sent, and an empty text is also sent.
			if (content.length()>150){
				Toast.makeText(Activity_UserSign.this, "Please make it no more than 150 characters.", Toast.LENGTH_SHORT).show();
				return;
			}else{
				UserSign();
			}
			break;
		}
	}
}
