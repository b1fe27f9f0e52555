/*
 * Lets the user report another user's message, identified by the "user_id" and "plid" intent
 * extras. Five tappable rows toggle the flags is_choise_1 to is_choise_5, and each row's image is
 * kept in step with its flag. Typing any text also checks the fifth row. The "send" button in the
 * navigation bar runs TopRightButtonClick_2, which checks the choices and builds content from
 * them, then calls MessageReport. MessageReport sends the request on a worker thread and reports
 * back through handler with what 100 or 999.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_MessageReport;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_Message_Report  extends ActivityBase  implements View.OnClickListener{

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	private int user_id;
	private int plid;
	private LinearLayout layout_1;
	private LinearLayout layout_2;
	private LinearLayout layout_3;
	private LinearLayout layout_4;
	private LinearLayout layout_5;
	private ImageView img_1;
	private ImageView img_2;
	private ImageView img_3;
	private ImageView img_4;
	private ImageView img_5;
	private EditText et_content;
	
	private String content="";
	/**
	 * Each flag is 0 for unchecked and 1 for checked. The matching image shows tongbu_click when
	 * checked and tongbu_normal when not.
	 */
	private int is_choise_1=0;
	private int is_choise_2=0;
	private int is_choise_3=0;
	private int is_choise_4=0;
	private int is_choise_5=0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message_report);

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.layout);
		super.SetContentLayout(layout);
		
		super.SetNavTitle(getResources().getString(R.string.report));
		super.SetIsShowLeftButton(true);
		// The second right-button variant is used, and its taps arrive in TopRightButtonClick_2
		// rather than onClick.
		super.SetIsShowRightButton_2(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);

		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		
		// Gives the right button its "send" label, background and text colour.
		super.ShowRightButtonSetText_2(true, getResources().getString(
				R.string.send),
				R.drawable.btn_fabu_bg,
				R.color.bottom_color_on);
		
		initParam();
		initView();
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
	
	
	private void initParam() {
		// Both ids default to 0 when the extra is absent.
		user_id=getIntent().getIntExtra("user_id", 0);
		plid=getIntent().getIntExtra("plid", 0);
	}
	
	
	private void initView() {
		layout_1=(LinearLayout)findViewById(R.id.layout_1);
		layout_2=(LinearLayout)findViewById(R.id.layout_2);
		layout_3=(LinearLayout)findViewById(R.id.layout_3);
		layout_4=(LinearLayout)findViewById(R.id.layout_4);
		layout_5=(LinearLayout)findViewById(R.id.layout_5);
		
		img_1=(ImageView)findViewById(R.id.img_1);
		img_2=(ImageView)findViewById(R.id.img_2);
		img_3=(ImageView)findViewById(R.id.img_3);
		img_4=(ImageView)findViewById(R.id.img_4);
		img_5=(ImageView)findViewById(R.id.img_5);
		
		et_content=(EditText)findViewById(R.id.et_content);
		
		layout_1.setOnClickListener(this);
		layout_2.setOnClickListener(this);
		layout_3.setOnClickListener(this);
		layout_4.setOnClickListener(this);
		layout_5.setOnClickListener(this);
		
		
		// Only afterTextChanged acts. The other two callbacks are required by TextWatcher and do
		// nothing.
		et_content.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text checks row five, but clearing the text does not uncheck it. Only
				// tapping layout_5 does that.
				if(!s.toString().equals("")){
					is_choise_5=1;
					img_5.setImageResource(R.drawable.tongbu_click);
				}
			}
		});
		
	}
	
	
	private void MessageReport(){
		if(super.dialog_load_1!=null){
			super.dialog_load_1.create().show();
    	}
    	// The request runs off the main thread, and the result goes to handler so the dialog and
    	// toasts are updated on the main thread.
    	new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket=new ResultPacket();
				// content is the string assembled in TopRightButtonClick_2 before this method was
				// called.
				Request_MessageReport request_MessageReport =new Request_MessageReport(Activity_Message_Report.this, token,user_id,plid,content);
				resultPacket=request_MessageReport.DealProcess();
				if(!resultPacket.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
        			msg.what = 100;
	            	handler.sendMessage(msg);
				}
				else{
					Thread.currentThread().interrupt();
		            Message msg = new Message();
		            msg.what = 999;
		            // The description goes to MarketUtils as an error code when handler shows the
		            // toast.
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
	public void TopRightButtonClick_2()
	{
		String content_=et_content.getEditableText().toString().trim();
		
		// Blocks only the case where row five is the sole choice and the text is empty. If row one
		// is also checked with empty text, sending goes ahead and content ends with the fifth
		// description and a colon with nothing after it.
		if(is_choise_5==1 && is_choise_1==0 && is_choise_2==0 && is_choise_3==0 && is_choise_4==0 && content_.equals("")){
			Toast.makeText(Activity_Message_Report.this, "Please input your content",  Toast.LENGTH_SHORT).show();
			return;
		}
		// rebuild the report text from the current choices on every send
		content="";
		// Options are joined in fixed order. For example, rows 2 and 5 with text "spam" give the
		// second description, ";", the fifth description, the full-width colon and "spam".
		if(is_choise_1==1){
			content=content+getResources().getString(R.string.report_pm_des_1)+";";
		}
		if(is_choise_2==1){
			content=content+getResources().getString(R.string.report_pm_des_2)+";";
		}
		if(is_choise_3==1){
			content=content+getResources().getString(R.string.report_pm_des_3)+";";
		}
		if(is_choise_4==1){
			content=content+getResources().getString(R.string.report_pm_des_4)+";";
		}
		if(is_choise_5==1){
			content=content+getResources().getString(R.string.report_pm_des_5)+"："+content_;
		}
		
		// content stays empty only when no flag is set, because every checked option adds a
		// non-empty piece.
		if(content.equals("")){
			Toast.makeText(Activity_Message_Report.this, this.getResources().getString(R.string.report_error_placeholder),  Toast.LENGTH_SHORT).show();
			return;
		}
		MessageReport();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same result handling as the error-report screen: success stops the dialog, shows a toast and
	 * closes the screen. An error shows the mapped message only when a description came back.
	 */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) 
			{
				case 100:
				{
					if (dialog_load_1 != null) {
						dialog_load_1.DialogStop();
					}
					Toast.makeText(Activity_Message_Report.this, getResources().getString(R.string.successfully),  Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
				case 999:
				{
					if (dialog_load_1 != null) {
						dialog_load_1.DialogStop();
					}
					if(!msg.obj.toString().equals("")){
						Toast.makeText(Activity_Message_Report.this, MarketUtils.GetErrorMessageByErrorCode(Activity_Message_Report.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onResume() {

		super.onResume();
	}
	@Override
	public void onPause() {

		super.onPause();

	}

	/**
	 * Each row tap flips its own flag between 0 and 1 and swaps the image to match. Other flags
	 * are left as they are.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.layout_1:
			{
				if(is_choise_1==0){
					
					is_choise_1=1;
					img_1.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_1=0;
					img_1.setImageResource(R.drawable.tongbu_normal);
				}
			}
			break;
			case R.id.layout_2:
			{
				if(is_choise_2==0){
					is_choise_2=1;
					img_2.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_2=0;
					img_2.setImageResource(R.drawable.tongbu_normal);
				}
			}
			break;
			case R.id.layout_3:{
				if(is_choise_3==0){
					is_choise_3=1;
					img_3.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_3=0;
					img_3.setImageResource(R.drawable.tongbu_normal);
				}
			}
			break;
			case R.id.layout_4:{
				if(is_choise_4==0){
					is_choise_4=1;
					img_4.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_4=0;
					img_4.setImageResource(R.drawable.tongbu_normal);
				}
			}
			break;
			case R.id.layout_5:{
				// Unchecking row five keeps the typed text in the field, and the next edit that
				// leaves it non-empty checks the row again.
				if(is_choise_5==0){
					is_choise_5=1;
					img_5.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_5=0;
					img_5.setImageResource(R.drawable.tongbu_normal);
				}
			}
			break;
		}
		
	}
	
}
