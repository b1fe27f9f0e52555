/*
 * Reports problems with the race whose id arrives in the "race_id" intent extra. Six rows each
 * switch a flag, is_choise_1 to is_choise_6, between 0 and 1 and swap their check image. Typing
 * into et_content also switches row 6 on. The second right nav button builds a content string from
 * the chosen rows' texts and the typed text. It sends that string, the token and race_id through
 * Request_RaceReport on a worker thread. The handler then either shows success and finishes, or
 * shows the error mapped from the response description.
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
import com.syvetor.soccerbing.net.Request_RaceReport;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_Race_Report extends ActivityBase  implements View.OnClickListener {
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	private String token;
	/**
	 * Defaults to 0 when the starting intent carries no "race_id" extra.
	 */
	private int race_id;
	
	/**
	 * Rebuilt from scratch on each submit and read by the worker thread when it builds the
	 * request.
	 */
	private String content = "";
	
	private LinearLayout layout_1;
	private LinearLayout layout_2;
	private LinearLayout layout_3;
	private LinearLayout layout_4;
	private LinearLayout layout_5;
	private LinearLayout layout_6;
	
	private ImageView img_1;
	private ImageView img_2;
	private ImageView img_3;
	private ImageView img_4;
	private ImageView img_5;
	private ImageView img_6;
	private EditText et_content;
	
	/**
	 * Each flag is 0 or 1 and matches the image of its row; row 6 stands for the free-text entry.
	 */
	private int is_choise_1 = 0;
	private int is_choise_2 = 0;
	private int is_choise_3 = 0;
	private int is_choise_4 = 0;
	private int is_choise_5 = 0;
	private int is_choise_6 = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_race_report);
		super.SetContentLayout((LinearLayout) this.findViewById(R.id.layout));
		super.SetNavTitle(this.getResources().getString(R.string.report_error));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton_2(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(Activity_Race_Report.this);
		// Gives the second right button its label, background and text color; tapping it calls
		// TopRightButtonClick_2.
		super.ShowRightButtonSetText_2(true, this.getResources().getString(R.string.report), R.drawable.btn_fabu_bg, R.color.bottom_color_on);
		this.initParam();
		this.initView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initParam(){
		race_id = this.getIntent().getIntExtra("race_id", 0);
	}
	
	private void initView(){
		layout_1 = (LinearLayout) this.findViewById(R.id.layout_1);
		layout_2 = (LinearLayout) this.findViewById(R.id.layout_2);
		layout_3 = (LinearLayout) this.findViewById(R.id.layout_3);
		layout_4 = (LinearLayout) this.findViewById(R.id.layout_4);
		layout_5 = (LinearLayout) this.findViewById(R.id.layout_5);
		layout_6 = (LinearLayout) this.findViewById(R.id.layout_6);
		img_1 = (ImageView) this.findViewById(R.id.img_1);
		img_2 = (ImageView) this.findViewById(R.id.img_2);
		img_3 = (ImageView) this.findViewById(R.id.img_3);
		img_4 = (ImageView) this.findViewById(R.id.img_4);
		img_5 = (ImageView) this.findViewById(R.id.img_5);
		img_6 = (ImageView) this.findViewById(R.id.img_6);
		et_content = (EditText) this.findViewById(R.id.et_content);
		layout_1.setOnClickListener(this);
		layout_2.setOnClickListener(this);
		layout_3.setOnClickListener(this);
		layout_4.setOnClickListener(this);
		layout_5.setOnClickListener(this);
		layout_6.setOnClickListener(this);
		// Only non-empty text sets row 6; deleting the text afterwards leaves the row selected.
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if(!s.toString().equals("")){
					is_choise_6 = 1;
					img_6.setImageResource(R.drawable.tongbu_click);
				}
			}
		});
	}
	
	// 请求服务器 举报比赛
	private void RaceReport(){
		if(dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resp = new ResultPacket();
				// token, race_id and content are read from the fields when the thread runs, after
				// content has been built.
				Request_RaceReport request = new Request_RaceReport(Activity_Race_Report.this, token, race_id, content); 
				resp = request.DealProcess();
				if(!resp.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resp.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case 100:
					// 关闭等待dialog
					if(dialog_load_1 != null){
						dialog_load_1.DialogStop();
					}
					Toast.makeText(Activity_Race_Report.this, Activity_Race_Report.this.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
					Activity_Race_Report.this.finish();
					super.handleMessage(msg);
					break;
				case 999:
					if(dialog_load_1 != null){
			 				dialog_load_1.DialogStop();
		 			}
					// A toast appears only when the description is non-empty; its text is looked
					// up from the description as an error code.
					if(!msg.obj.toString().equals("")){
						// 回执错误
						Toast.makeText(Activity_Race_Report.this, MarketUtils.GetErrorMessageByErrorCode(Activity_Race_Report.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(msg);
					break;
			}
		};
	};
	
	// 左上角按钮处理，及其他控件功能处理事件
	@Override
	public void TopLeftButtonClick() {
		Activity_Race_Report.this.finish();
	}
	
	/**
	 * 右上角第二按钮处理事件
	 */
	@Override
	public void TopRightButtonClick_2() {
		String tips = et_content.getEditableText().toString().trim();
		// Rejects a report where row 6 is the only choice and no text was typed. For example,
		// checking row 6 alone with an empty box shows the placeholder hint instead of sending
		// "des_6：".
		if(is_choise_6 == 1 && is_choise_1 == 0 && is_choise_2 == 0 && is_choise_3 == 0 && is_choise_4 == 0 && is_choise_5 == 0 && tips.equals("")){
			Toast.makeText(Activity_Race_Report.this, Activity_Race_Report.this.getResources().getString(R.string.report_error_placeholder), Toast.LENGTH_SHORT).show();
			return;
		}
		// 每次提交重新拼接内容
		content = "";
		// Rows 1 to 5 each append their description followed by ";", in row order.
		if(is_choise_1 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_1);
			content = content + s +";";
		}
		if(is_choise_2 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_2);
			content = content + s +";";
		}
		if(is_choise_3 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_3);
			content = content + s +";";
		}
		if(is_choise_4 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_4);
			content = content + s +";";
		}
		if(is_choise_5 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_5);
			content = content + s +";";
		}
		if(is_choise_6 == 1){
			String s = Activity_Race_Report.this.getResources().getString(R.string.report_error_des_6);
			// Row 6 appends its label, a full-width colon and the typed text with no trailing
			// separator. For example, rows 1 and 6 with text "x" give "des_1;des_6：x".
			content = content + s +"："+tips;
		}
		
		// Content stays empty only when no flag is 1, since every chosen row appends a non-empty
		// resource string.
		if(content.equals("")){
			// 提示语
			Toast.makeText(Activity_Race_Report.this, Activity_Race_Report.this.getResources().getString(R.string.report_error_placeholder), Toast.LENGTH_SHORT).show();
			return;
		}else{
			RaceReport();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back finishes the screen directly and returns true, so the base class never sees the
			// key.
			case KeyEvent.KEYCODE_BACK:
				Activity_Race_Report.this.finish();
				return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			// Each row toggles its flag and image together. For example, tapping layout_1 twice
			// goes 0 to 1 to 0, and its text is left out of content again.
			case R.id.layout_1:
				if(is_choise_1 == 0){
					is_choise_1 = 1;
					img_1.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_1 = 0;
					img_1.setImageResource(R.drawable.tongbu_normal);
				}
				break;
			case R.id.layout_2:
				if(is_choise_2 == 0){
					is_choise_2 = 1;
					img_2.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_2 = 0;
					img_2.setImageResource(R.drawable.tongbu_normal);
				}
				break;
			case R.id.layout_3:
				if(is_choise_3 == 0){
					is_choise_3 = 1;
					img_3.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_3 = 0;
					img_3.setImageResource(R.drawable.tongbu_normal);
				}
				break;
			case R.id.layout_4:
				if(is_choise_4 == 0){
					is_choise_4 = 1;
					img_4.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_4 = 0;
					img_4.setImageResource(R.drawable.tongbu_normal);
				}
				break;
			case R.id.layout_5:
				if(is_choise_5 == 0){
					is_choise_5 = 1;
					img_5.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_5 = 0;
					img_5.setImageResource(R.drawable.tongbu_normal);
				}
				break;
			case R.id.layout_6:
				if(is_choise_6 == 0){
					is_choise_6 = 1;
					img_6.setImageResource(R.drawable.tongbu_click);
				}else{
					is_choise_6 = 0;
					img_6.setImageResource(R.drawable.tongbu_normal);
				}
				break;
		}
	}
	
}
