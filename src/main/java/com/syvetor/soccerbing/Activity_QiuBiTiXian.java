/*
 * Lets the user withdraw an amount of qiubi. It shows the stored shouru_qiubi balance and checks
 * the amount typed into et_money when tv_ok is tapped. It then sends the amount with the token
 * through Request_TiXian on a worker thread. That thread posts message 100 on success, or 999 with
 * the error description, to the handler, which runs on the main thread. On success, the balance
 * returned by the request replaces "shouru_qiubi" in the "setting" preferences and the screen
 * closes. No request is sent until both "alipay_account" and "alipay_username" are stored.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_TiXian;
import com.syvetor.soccerbing.utils.MarketUtils;

public class Activity_QiuBiTiXian extends ActivityBase  implements View.OnClickListener {
	
	/**
	 * The "setting" preferences supply the token, the balance and the bound account fields checked
	 * in onClick.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	/**
	 * Set from et_money in onClick before QiuBiTiXian starts, and read by the worker thread when
	 * it builds the request.
	 */
	private double qiubi;
	/**
	 * Loaded as a float in setView, overwritten by the worker thread after a successful request,
	 * and saved back by the handler.
	 */
	private double shouru_qiubi;
	
	private TextView tv_money;
	private EditText et_money;
	private TextView tv_ok;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_qiubitixian);
		super.SetContentLayout((LinearLayout) this.findViewById(R.id.layout));
		super.SetNavTitle(this.getResources().getString(R.string.withdraw_coin));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		super.set_currentActivity(Activity_QiuBiTiXian.this);
		this.initView();
		this.setView();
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
	public void onDestroy() {
		super.onDestroy();
	}
	
	private void initView(){
		tv_money = (TextView) this.findViewById(R.id.tv_money);
		et_money = (EditText) this.findViewById(R.id.et_money);
		tv_ok = (TextView) this.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
	}
	
	private void setView(){
		// With no stored value this is 0, so any amount of 100 or more fails the balance check in
		// onClick.
		shouru_qiubi = sp.getFloat("shouru_qiubi", 0);
		String s0 = this.getResources().getString(R.string.withdraw_tips_4);
		// Concatenating a double gives text such as "250.0"; Html.fromHtml renders the font tag so
		// only the balance is colored.
		String s1 = " <font color='#E45050'>"+shouru_qiubi+"</font>";
		String s2 = this.getResources().getString(R.string.withdraw_tips_5);
		String tip = s0+s1+s2;
		tv_money.setText(Html.fromHtml(tip));
	}
	
	// 请求 服务器 提现
	private void QiuBiTiXian(){
		if(dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resp = new ResultPacket();
				// The request blocks, so it runs off the UI thread; token and qiubi are read from
				// the fields when the thread runs.
				Request_TiXian request = new Request_TiXian(Activity_QiuBiTiXian.this, token, qiubi);
				resp = request.DealProcess();
				if(!resp.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// The new balance is stored before message 100 is posted, so the handler saves
					// the updated value.
					shouru_qiubi = request.shouru_qiubi;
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
					Toast.makeText(Activity_QiuBiTiXian.this, Activity_QiuBiTiXian.this.getResources().getString(R.string.withdraw_success), Toast.LENGTH_LONG).show();
					editor = sp.edit();
					// Narrowed to float because the balance is kept with putFloat/getFloat; commit
					// writes synchronously before finish.
					editor.putFloat("shouru_qiubi", (float) shouru_qiubi);
					editor.commit();
					Activity_QiuBiTiXian.this.finish();
					super.handleMessage(msg);
					break;
				case 999:
					if(dialog_load_1 != null){
						dialog_load_1.DialogStop();
					}
					// The description is treated as an error code and mapped to readable text by
					// MarketUtils.
					if(msg.obj != null){
				 		Toast.makeText(Activity_QiuBiTiXian.this, MarketUtils.GetErrorMessageByErrorCode(Activity_QiuBiTiXian.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(msg);
					break;
			}
		};
	};
	
	// 左上角按钮处理，及其他控件功能处理事件
	@Override
	public void TopLeftButtonClick() {
		Activity_QiuBiTiXian.this.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_ok: 
				// If either account field is empty, a dialog offers to open Activity_Bind_AliPay
				// instead of sending anything.
				if(sp.getString("alipay_account", "").equals("") || sp.getString("alipay_username", "").equals("")){
					Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
					builder.setCannel(true);
					builder.setMessage(this.getResources().getString(R.string.withdraw_bind_paypal));
					builder.setNegativeButton(this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(this.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(Activity_QiuBiTiXian.this, Activity_Bind_AliPay.class);
							Activity_QiuBiTiXian.this.startActivity(intent);
							dialog.dismiss();
						}
					});
					builder.create().show();
				}else{
					String tixian_qiubi = et_money.getEditableText().toString().trim();
					// Empty input, non-numeric input and amounts below 100 all show
					// withdraw_tips_1; for example "abc" fails parsing and "99.5" fails the
					// minimum.
					if(tixian_qiubi.equals("")){
						Toast.makeText(this, this.getResources().getString(R.string.withdraw_tips_1), Toast.LENGTH_SHORT).show();
						return;
					}
					try {
						qiubi = Double.parseDouble(tixian_qiubi);
					} catch (NumberFormatException e) {
						Toast.makeText(this, this.getResources().getString(R.string.withdraw_tips_1), Toast.LENGTH_SHORT).show();
						return;
					}
					if(qiubi < 100){
						// 提现金额小于100
						Toast.makeText(this, this.getResources().getString(R.string.withdraw_tips_1), Toast.LENGTH_SHORT).show();
						return;
					}
					// Example: with a balance of 150, entering 200 shows withdraw_tips_2, while
					// 120 passes and starts the request.
					if(qiubi > shouru_qiubi){
						// 提现金额大于剩余球币
						Toast.makeText(this, this.getResources().getString(R.string.withdraw_tips_2), Toast.LENGTH_SHORT).show();
						return;
					}
					this.QiuBiTiXian();
				}
				break;
		}
			 
	}
	
}
