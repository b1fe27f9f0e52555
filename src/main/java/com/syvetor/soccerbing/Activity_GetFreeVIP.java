/*
 * Loads the user's free-VIP referral totals when opened, shows them in two highlighted text lines
 * and links to sharing screens. onCreate reads the token and share link from preferences, binds
 * views, then GetFreeVIPInfo shows a loading dialog and starts a worker thread. The worker calls
 * Request_GetFreeVIP.DealProcess, copies all_day and all_vip into total_count and total_vip, and
 * posts message 100 or 999. On 100 the handler reveals layout_info and calls setView, which
 * formats those two fields, so setView relies on the worker having written them first.
 */
package com.syvetor.soccerbing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_GetFreeVIP;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_GetFreeVIP extends ActivityBase implements
		View.OnClickListener {

	private RelativeLayout layout_share, layout_email, layout_postblog;
	private TextView tv_count,tv_days;
	private LinearLayout layout_info;
	
	private String share_url;

	private String token;
	
	/**
	 * Written on the worker thread and read by setView on the main thread after message 100.
	 */
	private int total_count,total_vip;

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_getfreevip);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		SetContentLayout(layout);
		super.SetNavTitle(getResources().getString(R.string.get_free_vip_1));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("setting", 0);
		token = sp.getString("token", "");
		share_url=sp.getString("share_url", "");
		super.set_currentActivity(this);
		initView();
		GetFreeVIPInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		layout_info=(LinearLayout)findViewById(R.id.layout_info);
		layout_share = (RelativeLayout) findViewById(R.id.layout_share);
		layout_email = (RelativeLayout) findViewById(R.id.layout_email);
		layout_postblog = (RelativeLayout) findViewById(R.id.layout_postblog);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_days = (TextView) findViewById(R.id.tv_days);
		layout_share.setOnClickListener(this);
		layout_email.setOnClickListener(this);
		layout_postblog.setOnClickListener(this);
	}
	
	private void setView(){
		// Html.fromHtml renders the font tag, so a total_count of 3 shows the label followed by a
		// red "3".
		String temp=getResources().getString(R.string.share_get_prize_row_4)+"<font color='#E45050'>"+total_count+"</font>";
		tv_count.setText(Html.fromHtml(temp));
		String day_tips=getResources().getString(R.string.share_get_prize_row_5);
		String day=getResources().getString(R.string.share_get_prize_row_6);
		// With total_vip 7, the text reads the row-5 label, then a red "7" plus a space and the
		// row-6 unit word.
		String days=day_tips+"<font color='#E45050'>"+total_vip+" "+day+"</font>";
		tv_days.setText(Html.fromHtml(days));
	}
	
	private void GetFreeVIPInfo(){
		if (dialog_load_1 != null) {
			// The dialog stays up until the handler receives either result.
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The request object is kept in get so that its all_day and all_vip values can be
				// read after DealProcess returns.
				new ResultPacket();
				Request_GetFreeVIP get=new Request_GetFreeVIP(Activity_GetFreeVIP.this, token);
				ResultPacket packet=get.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 100;
					// Both totals are assigned before sendMessage, so the handler's setView sees
					// the new values.
					total_count=get.all_day;
					total_vip=get.all_vip;
					handler.sendMessage(message);
				} else {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// The error description travels as obj for case 999.
					message.obj = packet.getDescription();
					message.what = 999;
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	// 100: info loaded, 999: request failed (obj holds the error code)
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// The info block is shown only after a successful load.
				layout_info.setVisibility(View.VISIBLE);
				setView();
				break;
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// An empty description shows no toast; otherwise the code is mapped to a readable
				// message.
				if (!msg.obj.toString().equals("")) {
					Toast toast = Toast.makeText(
							Activity_GetFreeVIP.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_GetFreeVIP.this,
									msg.obj.toString()),
							Toast.LENGTH_SHORT);
					toast.show();
				}
				break;

			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	/**
	 * Overrides the base key handling without the annotation; back closes the screen and consumes
	 * the event.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both options open Activity_ShareUrl and differ only in the "type" extra, "email" or
		// "blog".
		case R.id.layout_email:
			Intent intent_email = new Intent();
			intent_email.setClass(Activity_GetFreeVIP.this,
					Activity_ShareUrl.class);
			intent_email.putExtra("type", "email");
			startActivity(intent_email);
			break;
		case R.id.layout_postblog:
			Intent intent_blog = new Intent();
			intent_blog.setClass(Activity_GetFreeVIP.this,
					Activity_ShareUrl.class);
			intent_blog.putExtra("type", "blog");
			startActivity(intent_blog);
			break;
			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
