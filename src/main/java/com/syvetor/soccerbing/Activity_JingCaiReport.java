/*
 * Lets the signed-in user send a free-text error report about the item whose id arrives in the
 * launching intent as "jingcai_id". onCreate sets up the navigation bar, reads the stored token
 * and wires the submit button. A tap on the button trims the text and rejects empty input, or
 * starts JingCaiReport. That method shows the shared loading dialog and runs Request_JingCaiReport
 * on a worker thread. The outcome comes back through handler as what 100 (success) or 999 (error
 * with a description), so all widget work happens on the main thread.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_JingCaiReport;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_JingCaiReport  extends ActivityBase  implements View.OnClickListener{
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	private Button btn_tijiao;
	private EditText et_content;
	private String content;
	private int jingcai_id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView adds content, so this call has
		// to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jingcaireport);
		
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.layout);
		super.SetContentLayout(layout);

		super.SetNavTitle(getResources().getString(
				R.string.report_error));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);

		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// A missing token yields the empty string, which is still sent with the request unchanged.
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		
		initParam();
		initView();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	private void initParam() {
		// If the intent carries no "jingcai_id", the report is sent for id 0.
		jingcai_id=getIntent().getIntExtra("jingcai_id", 0);
	}
	
	private void initView(){
		et_content=(EditText) findViewById(R.id.et_content);
		
		btn_tijiao=(Button)findViewById(R.id.btn_tijiao);
		btn_tijiao.setOnClickListener(this);
	}
	
	private void JingCaiReport(){
		if(super.dialog_load_1!=null){
			super.dialog_load_1.create().show();
    	}
    	// The network call runs off the main thread, and its result is posted to handler rather
    	// than touching views here.
    	new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket=new ResultPacket();
				// content is read when the thread runs, so it holds the trimmed text that onClick
				// stored just before starting the thread.
				Request_JingCaiReport request_JingCaiReport=new Request_JingCaiReport(Activity_JingCaiReport.this, token,jingcai_id,content);
				resultPacket=request_JingCaiReport.DealProcess();
				if(!resultPacket.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
        			// 100 and 999 are the only codes handler acts on; any other value would leave
        			// the loading dialog open.
        			msg.what = 100;
	            	handler.sendMessage(msg);
				}
				else{
					Thread.currentThread().interrupt();
		            Message msg = new Message();
		            msg.what = 999;
		            // The description is passed on as an error code for MarketUtils to turn into a
		            // readable message.
		            msg.obj=resultPacket.getDescription();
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();

	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_tijiao:
			{
				// Because of trim, input made only of spaces counts as empty and gets the tip
				// instead of a request.
				content=et_content.getEditableText().toString().trim();
				if(content.equals("")){
					Toast.makeText(Activity_JingCaiReport.this, this.getResources().getString(R.string.content_empty_tip), Toast.LENGTH_SHORT).show();
					return;
				}
				else{
					JingCaiReport();
				}
			}
		}
		
	}


	/**
	 * Built in a field initializer on the main thread, so the handler delivers messages on the
	 * main looper.
	 */
	private android.os.Handler handler=new android.os.Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) 
			{
				case 100:
				{
					if (dialog_load_1 != null) {
						dialog_load_1.DialogStop();
					}
					Toast.makeText(Activity_JingCaiReport.this, getResources().getString(R.string.successfully),  Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
				case 999:
				{
					if (dialog_load_1 != null) {
						dialog_load_1.DialogStop();
					}
					// An empty description closes the dialog silently, with no toast.
					if(!msg.obj.toString().equals("")){
						Toast.makeText(Activity_JingCaiReport.this, MarketUtils.GetErrorMessageByErrorCode(Activity_JingCaiReport.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
}
