/*
 * Shows and edits the signed-in user's account page: name, email state, linked third-party
 * account, payment account, level, rename, recommendation reset and logout. Display values come
 * from the "setting" SharedPreferences through setView, which runs in onCreate and again in
 * onRestart. Each server action runs a Request_* object's DealProcess on a new thread and posts a
 * Message whose what code picks a branch in the main-thread handler. That branch stops the loading
 * dialog, updates preferences and views, or shows an error. Some results, such as coin balances
 * and the bind flag, pass from worker to handler through fields set before the message is sent.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateReSetJingCai;
import com.syvetor.soccerbing.common.Dialog_UpdateName;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_CheckUserBind;
import com.syvetor.soccerbing.net.Request_CheckUserConnect;
import com.syvetor.soccerbing.net.Request_Disconnect;
import com.syvetor.soccerbing.net.Request_LoginOut;
import com.syvetor.soccerbing.net.Request_ReSetJingCai;
import com.syvetor.soccerbing.net.Request_UpdateUserName_1;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * Serves as the click listener for most rows, so onClick switches on the view id; the email row
 * instead gets its own listener from setView, chosen by email state.
 */
public class Activity_UserInfo extends ActivityBase implements OnClickListener{
	
	private SharedPreferences sp;
	private Editor editor;
	
	private Dialog_Loading_1.Builder dialog_load;
	
	/**
	 * Read once in onCreate and passed to every request; an empty string is the default when no
	 * token is stored.
	 */
	private String token;
	private String username;
	private String email;
	/**
	 * Zero means unverified; it is also the default when the key is absent.
	 */
	private int email_verified;
	
	/**
	 * Both balances are written by a worker thread just before it posts 400 or 500, and the
	 * handler copies them into preferences as floats.
	 */
	private double chongzhi_qiubi;
	private double shouru_qiubi;
	
	private TextView tv_username;
	private TextView tv_email;
	private ImageView img_userEmail;
	
	private TextView tv_mobile;
	private RelativeLayout layout_mobile;
	
	private RelativeLayout layout_email;
	
	private RelativeLayout layout_updatePwd;
	
	private RelativeLayout layout_records;
	
	private LinearLayout layout_exit;
	
	private LinearLayout layout_userbind;//绑定其它账号的布局
	private ImageView img_bind_facebook;//绑定facebook的按钮
	/**
	 * One means bound; other values mean not bound. It is written on the CheckUserBind worker
	 * thread and by handler cases 200 and 800.
	 */
	private int isbind_facebook;//是否绑定了facebook

	private RelativeLayout layout_updateName;//修改用户名的布局
	private TextView tv_updateName;//免费或收费
	private Dialog_UpdateName.Builder builder_updatename;
	/**
	 * Set from the rename dialog before ChangeUserName starts, then read by that worker and stored
	 * by handler case 400.
	 */
	private String update_username;//要修改的新用户名
	
	private RelativeLayout layout_resetjingcai;//重置竞彩推荐设置

	
	private MyBroadcastReciver myReceiver;
	
	/*第三方回传回来的数据*/
	private String provider;
	private String access_token;//第三方返回的access_token
	private String openid;//第三方返回的openid
	private String screen_name;//第三方返回的昵称
	private String profile_image_url;//第三方返回的头像
	
	/*支付宝绑定*/
	private LinearLayout layout_bind_alipay_no;
	private LinearLayout layout_bind_alipay_yes;//绑定好了支付宝
	private TextView tv_zhifubao_name;//支付宝姓名
	private TextView tv_zhifubao_account;//支付宝账号
	
	/*用户等级*/
	private RelativeLayout layout_userlevel;
	private LinearLayout layout_user_level;
	private ImageView img_level_max;
	private TextView tv_user_level;
	
	private TextView tv_updateAliPay;
	private double buyMoney;// 交易的金额
	private String trx_id;//用户购买流水号
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo);
			
		LinearLayout layout=(LinearLayout) findViewById(R.id.layout);
		SetContentLayout(layout);
		
		SetNavTitle(getResources().getString(R.string.account_info));
		SetIsShowLeftButton(true);
		SetIsShowRightButton(false);
		SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
		
		set_currentActivity(this);
		
		// The same preference file holds the token, profile fields, balances and flags that this
		// screen reads and writes.
		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		token=sp.getString("token", "");
		
		
		dialog_load = new Dialog_Loading_1.Builder(Activity_UserInfo.this);
		// The loading dialog is built once and reused: each action calls create().show(), and
		// handler branches stop it.
		dialog_load.setCannel(true);	
		
		// The receiver stays registered for the activity's whole life and is unregistered in
		// onDestroy; without that, the activity would leak it.
		myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.resetjingcai");
		registerReceiver(myReceiver, filter);
		
		// initView must run before setView, because setView writes to the views that initView
		// looks up.
		initView();
		setView();
		// Bind status is fetched from the server on each create; the answer arrives as handler
		// message 100 or 101.
		CheckUserBind();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads preferences when the user comes back from a screen this activity started, so
		// changed name, email or payment data show up.
		setView();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(myReceiver);
		super.onDestroy();
		
		if(dialog_load!=null){
			dialog_load.DialogStop();
			dialog_load=null;
		}
	}
	
	/**
	 * Renders all stored profile fields. Missing keys give empty strings or zero, except level,
	 * which defaults to 1.
	 */
	private void setView() {
		username=sp.getString("username", "");
		email=sp.getString("email", "");
		email_verified=sp.getInt("email_verified", 0);
		tv_username.setText(username);
		
		// An address containing this marker domain counts as not yet a real bound mailbox, so the
		// row reads as the bind label and opens the bind screen.
		if(email.indexOf("@alpha-mail.example") >= 0){
			tv_email.setText(getResources().getString(R.string.band));
			img_userEmail.setVisibility(View.VISIBLE);
			layout_email.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(Activity_UserInfo.this, Activity_BindAccount_1.class);
					intent.putExtra("type", 2);//提示用户绑定邮箱类型
					
					startActivity(intent);
				}
			});
		}else if(email_verified==0){
			// A real but unverified address shows with the verify label appended, and tapping
			// opens the verification screen.
			tv_email.setText(email+"  "+getResources().getString(R.string.verify));
			img_userEmail.setVisibility(View.VISIBLE);
			layout_email.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					intent.setClass(Activity_UserInfo.this, Activity_VerifyEmail.class);
					startActivity(intent);
				}
			});
		}else{
			// Verified addresses show plainly; the click listener is cleared so the row no longer
			// reacts after a state change seen in onRestart.
			img_userEmail.setVisibility(View.GONE);
			layout_email.setOnClickListener(null);
			tv_email.setText(email);
		}
		
		int is_username_changed = sp.getInt("is_username_changed", 0);
		// Zero means the free first rename is still available, so the row reads free; otherwise it
		// shows the six-coin charge label.
		if(is_username_changed == 0){
			tv_updateName.setText(getResources().getString(R.string.free));
		}else{
			tv_updateName.setText(getResources().getString(R.string.coins_6));
		}
		
		/*设置支付宝信息*/
		if(sp.getString("alipay_account", "").equals("") || sp.getString("alipay_username", "").equals("")){
			// If either the payment account or the payment name is empty, both layouts are hidden.
			// For example, account "x" with an empty name still hides everything.
			layout_bind_alipay_no.setVisibility(View.GONE);
			layout_bind_alipay_yes.setVisibility(View.GONE);
		}else{
			layout_bind_alipay_no.setVisibility(View.GONE);
			layout_bind_alipay_yes.setVisibility(View.VISIBLE);
			tv_zhifubao_account.setText(sp.getString("alipay_account", ""));
			tv_zhifubao_name.setText(sp.getString("alipay_username", ""));
		}
		
		int level = sp.getInt("level", 1);
		layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(level));
		// Only level 30 shows the max badge. For example, level 12 shows "Lv.12" on the background
		// MarketUtils picks for 12, and the badge is hidden.
		if(level == 30){
			img_level_max.setVisibility(View.VISIBLE);
		}else{
			img_level_max.setVisibility(View.GONE);
		}
		tv_user_level.setText("Lv."+level);
		// The italic font is loaded from the assets folder each time setView runs.
		Typeface scoreResFace = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
		tv_user_level.setTypeface(scoreResFace);
	}
	
	/**
	 * Maps isbind_facebook to the bound or unbound icon; any value other than 1 shows unbound.
	 */
	private void setView_userbind(){
		if(isbind_facebook == 1){
			img_bind_facebook.setImageResource(R.drawable.userinfo_bind_yes);
		}else{
			img_bind_facebook.setImageResource(R.drawable.userinfo_bind_no);
		}
		
	}

	/**
	 * Looks up every view and wires the rows to this activity's onClick. The email row is left out
	 * because setView attaches its listener.
	 */
	private void initView() {
		tv_username=(TextView) findViewById(R.id.tv_username);
		tv_email=(TextView) findViewById(R.id.tv_email);
		img_userEmail = (ImageView) findViewById(R.id.img_userEmail);
		
		tv_mobile=(TextView) findViewById(R.id.tv_mobile);
		layout_mobile=(RelativeLayout) findViewById(R.id.layout_mobile);
		
		layout_email=(RelativeLayout) findViewById(R.id.layout_email);
		
		layout_updatePwd=(RelativeLayout) findViewById(R.id.layout_updatePwd);
		
		layout_records=(RelativeLayout) findViewById(R.id.layout_records);
		
		layout_exit=(LinearLayout) findViewById(R.id.layout_exit);
		
		layout_resetjingcai = (RelativeLayout) findViewById(R.id.layout_resetjingcai);
	
		layout_updatePwd.setOnClickListener(this);
		layout_exit.setOnClickListener(this);
		layout_records.setOnClickListener(this);
		layout_resetjingcai.setOnClickListener(this);
		
		layout_userbind = (LinearLayout) findViewById(R.id.layout_userbind);
		img_bind_facebook = (ImageView) findViewById(R.id.img_bind_facebook);
		img_bind_facebook.setOnClickListener(this);
		
		layout_updateName = (RelativeLayout) findViewById(R.id.layout_updateName);
		tv_updateName = (TextView) findViewById(R.id.tv_updateName);
		layout_updateName.setOnClickListener(this);
		
		layout_bind_alipay_no = (LinearLayout) findViewById(R.id.layout_bind_alipay_no);
		layout_bind_alipay_yes = (LinearLayout) findViewById(R.id.layout_bind_alipay_yes);
		tv_zhifubao_name = (TextView) findViewById(R.id.tv_zhifubao_name);
		tv_zhifubao_account = (TextView) findViewById(R.id.tv_zhifubao_account);
		layout_bind_alipay_no.setOnClickListener(this);
		
		layout_userlevel = (RelativeLayout) findViewById(R.id.layout_userlevel);
		layout_user_level = (LinearLayout) findViewById(R.id.layout_user_level);
		img_level_max = (ImageView) findViewById(R.id.img_level_max);
		tv_user_level = (TextView) findViewById(R.id.tv_user_level);
		layout_userlevel.setOnClickListener(this);
		
		tv_updateAliPay = (TextView) findViewById(R.id.tv_updateAliPay);
		tv_updateAliPay.setOnClickListener(this);
	}
	
	
	/**
	 * 退出用户
	 */
	private void UserLoginOut(){
		// The loading dialog is shown before the thread starts and stays up until the handler
		// leaves this screen.
		if(dialog_load != null){
			dialog_load.create().show();
		}
		new Thread(new Runnable() {			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				// The logout result is not examined; message 600 is posted whether the request
				// succeeded or not, so local data is always cleared.
				Request_LoginOut userloginout = new Request_LoginOut(Activity_UserInfo.this,token);
				result=userloginout.DealProcess();
				Thread.currentThread().interrupt();
				Message msg = new Message();	
				msg.what = 600;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 600:
				// Stored user data is wiped first, so Activity_Main_1 sees the logged-out state.
				MarketUtils.ClearUserInfo(sp);
				
				Intent intent_to_home = new Intent();
				intent_to_home.setClass(Activity_UserInfo.this, Activity_Main_1.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and
				// removes activities above it, instead of adding a new one on top.
				intent_to_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent_to_home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent_to_home);
				finish();//关闭个人信息页面
				break;
			case 200:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				// Only the matching provider's flag is cleared; then the icon is redrawn from the
				// flag.
				if(provider.equals("facebook")){
					isbind_facebook = 0;
				}
				setView_userbind();
				break;
			case 101:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				// A failed bind-status check hides the whole third-party section instead of
				// showing a stale state.
				layout_userbind.setVisibility(View.GONE);
				break;
			case 100:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				// On success the section is shown and the icon reflects the isbind_facebook value
				// the worker stored before posting.
				layout_userbind.setVisibility(View.VISIBLE);
				setView_userbind();
				break;
			case 800:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				if(provider.equals("facebook")){
					isbind_facebook = 1;
					Toast.makeText(Activity_UserInfo.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				}
				setView_userbind();
				break;
			case 401:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				/*提示用户没有足够的球币*/
				Dialog_Model.Builder needcoins_builder=new Dialog_Model.Builder(Activity_UserInfo.this);
				needcoins_builder.setCannel(true);
				needcoins_builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
				needcoins_builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				needcoins_builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// If buying is supported, the coin purchase screen opens; otherwise a
						// second dialog only explains that payment is unavailable. Either way the
						// first dialog is dismissed.
						if(MarketUtils.CheckSupportGooglePlay(Activity_UserInfo.this)){
							Intent intent_to_buy = new Intent();
							intent_to_buy.setClass(Activity_UserInfo.this, Activity_BuyCoins.class);
							startActivity(intent_to_buy);																
						}else{
							/*提示用户暂不支持付款*/
							Dialog_Model.Builder needcoins_builder=new Dialog_Model.Builder(Activity_UserInfo.this);
							needcoins_builder.setCannel(true);
							needcoins_builder.setMessage(getResources().getString(R.string.zhifu_tip));
							needcoins_builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});	
							Dialog model=needcoins_builder.create();
							model.show();
						}
						dialog.dismiss();
					}
				});	
				Dialog model=needcoins_builder.create();
				model.show();
				break;
			case 400:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				
				editor = sp.edit();
				editor.putString("username", update_username);
				// Setting the flag to 1 makes the next rename show the charge label and message.
				editor.putInt("is_username_changed", 1);
				editor.putFloat("chongzhi_qiubi", (float)chongzhi_qiubi);
				editor.putFloat("shouru_qiubi", (float)shouru_qiubi);
				editor.commit();
				// Redraws the name and rename label from the values just committed.
				setView();
				Toast.makeText(Activity_UserInfo.this, getResources().getString(R.string.change_username_success), Toast.LENGTH_SHORT).show();
				break;
			case 500:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				editor = sp.edit();
				editor.putFloat("chongzhi_qiubi", (float)chongzhi_qiubi);
				editor.putFloat("shouru_qiubi", (float)shouru_qiubi);
				editor.commit();
				
				// After a reset, full user info is fetched again; on success it arrives as message
				// 700 and is stored.
				GetUserInfo();
				Toast.makeText(Activity_UserInfo.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				break;
			case 700:
				UserInfo userInfo = (UserInfo)msg.obj;
				// Only saves to preferences; the views are not redrawn until setView runs again.
				MarketUtils.SaveUserInfo(sp, userInfo);
				break;
			case 999:
				if(dialog_load != null){
					dialog_load.DialogStop();
				}
				// An empty description shows no toast; otherwise the code is mapped to a localized
				// message by MarketUtils.
				if((!msg.obj.toString().equals(""))){
					Toast.makeText(Activity_UserInfo.this, MarketUtils.GetErrorMessageByErrorCode(Activity_UserInfo.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Needs provider, access_token and openid set before the call, since all three are captured
	 * into the request. Success posts 800 with the returned user info.
	 */
	private void BindOtherAccount(){
		if(dialog_load != null){
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				// Posts 800 on success, which sets the bind flag and shows a success toast. Errors
				// post 999 with the server description.
				Request_CheckUserConnect checkusercommect = new Request_CheckUserConnect(Activity_UserInfo.this,token,provider,access_token,openid);
				result=checkusercommect.DealProcess();
				if(!result.getIsError()){
					Thread.currentThread().interrupt();
						
					Message msg = new Message();	
					msg.what = 800;
					msg.obj = checkusercommect.userInfo;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 999;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Unlinks the provider stored in the field; success posts 200 and errors post 999.
	 */
	private void Disconnect(){
		if(dialog_load != null){
			dialog_load.create().show();
		}
		new Thread(new Runnable() {			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				Request_Disconnect discon = new Request_Disconnect(Activity_UserInfo.this,token,provider);
				result=discon.DealProcess();
				if(!result.getIsError()){
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 200;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 999;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Has three outcomes: success posts 400 with new balances, result code "100" posts 401 (not
	 * enough coins), and any other error posts 999.
	 */
	private void ChangeUserName(){
		if(dialog_load != null){
			dialog_load.create().show();
		}

		new Thread(new Runnable() {			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				Request_UpdateUserName_1 updateusername = new Request_UpdateUserName_1(Activity_UserInfo.this,token,update_username);
				result=updateusername.DealProcess();
				if(!result.getIsError()){
					Thread.currentThread().interrupt();
						
					Message msg = new Message();	
					msg.what = 400;
					// Balances are copied into fields before sendMessage, so case 400 reads the
					// new values.
					chongzhi_qiubi = updateusername.chongzhi_qiubi;
					shouru_qiubi = updateusername.shouru_qiubi;
					handler.sendMessage(msg);
				}else if(result.getResultCode().equals("100")){
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 401;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 999;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * 修改竞彩推荐设置
	 */
	private void ReSetJingCai(final int is_play){
		new Thread(new Runnable() {			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				Request_ReSetJingCai resetJingCai = new Request_ReSetJingCai(Activity_UserInfo.this,token,is_play);
				result=resetJingCai.DealProcess();
				if(!result.getIsError()){
					Thread.currentThread().interrupt();
						
					Message msg = new Message();	
					msg.what = 500;
					chongzhi_qiubi = resetJingCai.chongzhi_qiubi;
					shouru_qiubi = resetJingCai.shouru_qiubi;
					handler.sendMessage(msg);
				}else if(result.getResultCode().equals("100")){
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 401;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					
					Message msg = new Message();	
					msg.what = 999;
					msg.obj = result.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * 查询绑定的第三方账号
	 */
	private void CheckUserBind(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Request_CheckUserBind checkuserbind = new Request_CheckUserBind(Activity_UserInfo.this, token);
				ResultPacket result = checkuserbind.DealProcess();
				Message msg = new Message();
				// The flag is copied even when the request fails, but on failure case 101 hides
				// the section that would display it.
				msg.what = result.getIsError() ? 101 : 100;
				isbind_facebook = checkuserbind.isbind_facebook;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	/**
	 * 获取用户个人信息
	 */
	private void GetUserInfo(){
		new Thread(new Runnable() {			
			@Override
			public void run() {
				ResultPacket result=new ResultPacket();
				Request_UserInfo userinfo = new Request_UserInfo(Activity_UserInfo.this, token);
				result=userinfo.DealProcess();
				if(!result.getIsError()){
					Thread.currentThread().interrupt();
						
					Message msg = new Message();	
					msg.what = 700;
					msg.obj = userinfo.userInfo;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();		
					Message msg = new Message();	
					msg.what = 701;
					handler.sendMessage(msg);
				}				
			}
		}).start();
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	/**
	 * 返回键关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page directly and consumes the event, the same as the top-left button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
			finish();
			return true;
        }
		return super.onKeyDown(keyCode, event);		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_bind_alipay_no:
			Intent intent_to_bind_alipay = new Intent();
			intent_to_bind_alipay.setClass(Activity_UserInfo.this, Activity_Bind_AliPay.class);
			startActivity(intent_to_bind_alipay);
			break;
		case R.id.layout_resetjingcai:
			// The reset row only opens the option dialog; this activity sends the reset request
			// only from the broadcast receiver below.
			Dialog_OperateReSetJingCai.Builder repay_builder=new Dialog_OperateReSetJingCai.Builder(Activity_UserInfo.this);
			repay_builder.setCannel(true);	
			Dialog repay_dialog=repay_builder.create();
			repay_dialog.show();
			break;
		case R.id.layout_updateName:
			String message_name = "";
			// The message is HTML text, and its price note follows the same is_username_changed
			// flag that setView uses.
			if(sp.getInt("is_username_changed", 0) == 0){
				message_name = "Please enter the user name that you want to modify，<font color='#E45050'>the first time is free</font>";				
			}else{
				message_name = "Please enter the user name that you want to modify，<font color='#E45050'>charge 6 Coins</font>";
			}
			builder_updatename = new Dialog_UpdateName.Builder(Activity_UserInfo.this);
			builder_updatename.setMessage(message_name);
			builder_updatename.setMessageColor(0);
			builder_updatename.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder_updatename.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog closes only when the name is non-empty; an empty entry shows a
					// toast and keeps the dialog open for another try.
					update_username = builder_updatename.et_name.getEditableText().toString();
					if(!update_username.equals("")){
						ChangeUserName();
						dialog.dismiss();
					}else{
						Toast.makeText(Activity_UserInfo.this, "Content cannot be empty", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			Dialog enterDialog = builder_updatename.create();
			enterDialog.show();			
			break;
		case R.id.layout_userlevel:
			Intent intent_user_level = new Intent();
			intent_user_level.setClass(Activity_UserInfo.this, Activity_MyLevel.class);
			startActivity(intent_user_level);
			break;
		case R.id.tv_updateAliPay:
			if(!(sp.getString("email", "").indexOf("@alpha-mail.example") >= 0 || sp.getString("email", "").indexOf("@beta-mail.example") >= 0) && !sp.getString("email", "").equals("")){
				if(sp.getInt("email_verified", 0) == 0){
					MarketUtils.VerifyEmailTiShi(Activity_UserInfo.this);
				}else{
					Intent intent = new Intent();
					intent.setClass(Activity_UserInfo.this, Activity_UpdateAliPay.class);
					startActivity(intent);
				}
			}else{
				//绑定邮箱提示用户
				MarketUtils.BindEmailTiShi(Activity_UserInfo.this);
			}
			
			break;
		case R.id.layout_updatePwd:
			Intent intent_to_update_pwd = new Intent();
			intent_to_update_pwd.setClass(Activity_UserInfo.this, Activity_UpdatePwd.class);
			startActivity(intent_to_update_pwd);
			break;
		case R.id.layout_exit:
			UserLoginOut();
			break;
		case R.id.img_bind_facebook:
			// Tapping only unlinks; when the account is not bound, the tap does nothing.
			if(isbind_facebook == 1){
				// The provider must be set before Disconnect, because the worker reads it and case
				// 200 compares against it.
				provider = "facebook";
				Disconnect();
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Handles only the reset action. The "type" extra defaults to 0, and values other than 0 and 1
	 * show nothing.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.syvetor.soccerbing.resetjingcai")){
				int jincai_tui_type = intent.getIntExtra("type", 0);
				if(jincai_tui_type == 0){
					Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_UserInfo.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.reset_start_recommend_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The reset request starts only after the user confirms; cancelling
							// just closes the dialog.
							ReSetJingCai(0);
							dialog.dismiss();
						}
					});	
					Dialog model=builder.create();
					model.show();
				}else if(jincai_tui_type == 1){
					Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_UserInfo.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.reset_inplay_recommend_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ReSetJingCai(1);
							dialog.dismiss();
						}
					});	
					Dialog model=builder.create();
					model.show();
				}
			}
		}
		
	}
}
