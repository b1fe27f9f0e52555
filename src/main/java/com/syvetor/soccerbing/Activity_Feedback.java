/*
 * Collects free-text feedback, sends it on a background thread and reports the result back on the
 * main thread through a Handler. onClick checks the trimmed text, then Feedback shows the loading
 * dialog and starts the worker. The worker calls Request_Feedback.DealProcess and posts message
 * 100 or 999, and the handler stops the dialog and either thanks the user and closes or shows the
 * error. The content, token and email fields are set on the UI thread before the worker starts,
 * and the worker reads them from there.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_Feedback;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_Feedback extends ActivityBase implements View.OnClickListener {
	
	private TextView tv_tijiao;
	private String content;
	private EditText et_email,et_content;
	
	private String token;
	private String email;
	private boolean have_email=false;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features before any content is added, so this must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feedback);
		LinearLayout layout=(LinearLayout)findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(R.string.setting_feedback));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		// Preferences file "setting" in mode 0 (private); a missing token reads as an empty
		// string.
		sp=getSharedPreferences("setting", 0);
		token=sp.getString("token", "");
		super.set_currentActivity(this);
		initView();
		setView();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	private void initView(){
		et_email=(EditText)findViewById(R.id.et_email);
		et_content=(EditText)findViewById(R.id.et_content);
		tv_tijiao=(TextView)findViewById(R.id.tv_tijiao);
		tv_tijiao.setOnClickListener(this);
		et_content.setFocusable(true);
		et_content.setFocusableInTouchMode(true);
		// The editor takes focus first so that the soft keyboard request below targets it.
		et_content.requestFocus();
		showSoftInput(Activity_Feedback.this, et_content);
	}
	
	/**
	 * Does nothing if either the view or the input method service is null.
	 */
	public void showSoftInput(Context mContext, View view) {
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (view !=null && imm !=null) {
			imm.showSoftInput(view, 0);
		}
	}
	
	private void setView(){
		email=sp.getString("email", "");
		// The hint ends with the stored email; with none saved it ends in " .".
		et_content.setHint(getResources().getString(R.string.feedback_tips)+" "+email+".");
		
	}
	
	private void Feedback(){
		// The dialog is shown here on the UI thread, and only the handler dismisses it.
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(runnable).start();
	}
	
	// 100: feedback sent, 999: request failed (obj holds the error code)
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case 100:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// On success the screen closes itself after the toast.
				Toast.makeText(Activity_Feedback.this, "Thank you for your advice", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case 999:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// An empty description shows no toast; otherwise the code is mapped to a readable
				// message.
				if(!msg.obj.toString().equals("")){
					Toast toast=Toast.makeText(Activity_Feedback.this, MarketUtils.GetErrorMessageByErrorCode(Activity_Feedback.this, msg.obj.toString()), Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
				
			}
			super.handleMessage(msg);
		}
	};
	
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			new ResultPacket();
			// DealProcess runs blocking on this worker thread, so results go through the handler
			// because views may only be touched on the main thread.
			ResultPacket packet=new Request_Feedback(Activity_Feedback.this, token, content,email).DealProcess();
			if(!packet.getIsError()){
				Thread.currentThread().interrupt();
				Message message=new Message();
				message.what=100;
				handler.sendMessage(message);
			}
			else{
				Thread.currentThread().interrupt();
				Message message=new Message();
				// The error description travels as obj, and case 999 reads it.
				message.obj=packet.getDescription();
				message.what=999;
				handler.sendMessage(message);
			}
		}
	};

	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // The back key closes the screen directly and returns true to consume the event.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            finish();
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_tijiao:
			// Trimmed, so text made only of whitespace counts as empty and is rejected.
			content=et_content.getEditableText().toString().trim();
			if(content.equals("")){
				Toast.makeText(Activity_Feedback.this, getResources().getString(R.string.content_empty_tip), Toast.LENGTH_SHORT).show();
				return;
			}
			Feedback();
			break;
		}
	}

}
