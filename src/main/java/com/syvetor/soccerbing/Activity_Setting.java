/*
 * Shows the app's settings screen and keeps its switches in step with the "setting"
 * SharedPreferences file. onCreate reads the token, initView binds the views and registers this
 * activity as their click listener, and setView copies the stored values into eleven int flags and
 * into the switch images. When the token is empty, a click writes the preference, redraws the
 * image and, for display options, sends a broadcast. When a token is present, a click changes one
 * flag and calls UserSetting with an operation code. That method sends all eleven flags from a
 * worker thread, and the handler then reacts on the main thread and calls setView again.
 */
package com.syvetor.soccerbing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.net.Request_Setting;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * Every clickable row and switch registers this instance as its listener, so onClick sorts the
 * clicks by view id. The nav buttons come from ActivityBase and arrive through the
 * TopLeftButtonClick and TopRightButtonClick_2 overrides.
 */
public class Activity_Setting extends ActivityBase implements View.OnClickListener{

	/**
	 * The "setting" preferences file, opened with mode 0 (private). setView takes all its state
	 * from here, and the local click paths write straight back to it.
	 */
	private SharedPreferences sp;
	/**
	 * Reused for each local write. Each write ends with commit(), which stores the value
	 * synchronously, so the value is saved before the broadcast that follows it is sent.
	 */
	private SharedPreferences.Editor editor;
	/**
	 * An empty or null token marks the logged-out state, and every click handler picks its path by
	 * this test. It is read again in onRestart, so a login made on another screen takes effect on
	 * return.
	 */
	private String token;
	
	private RelativeLayout layout_choise_language, layout_share, layout_bangzhu;
	private TextView tv_language;
	private LinearLayout layout_sort_time,layout_sort_leagueName;
    private ImageView img_sort_time,img_sort_leagueName;
    private LinearLayout layout_tishi_shengyin,layout_tishi_zhendong,layout_tishi_tanchuang;
    private ImageView img_tishi_shengyin,img_tishi_zhendong,img_tishi_tanchuang,img_tishi_woguanzhu;
    private ImageView img_tuisong,img_xianshi_siheyi,img_xianshi_yejian,img_xianshi_jiaoqiu,img_tuisong_jiaoqiu,img_tuisong_qiangdui_lose;
    private ImageView img_pingbilaba;
    
    /**
     * These flags hold 0 or 1, except race_sort_by, which holds 0 for time and 1 for league name.
     * Every Request_Setting carries all eleven, so one click changes one flag and resends the
     * others as setView last loaded them.
     */
    private int race_sort_by,goal_notice_shengyin,goal_notice_zhendong,goal_notice_tanchuang,goal_notice_only_faved,
	    	push_on_fav,display_half_handicap,display_corner_on_timeline,push_on_qiangdui_lose,push_on_corner,ignore_laba_comment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView; Android rejects a window feature
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);
        
        LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
        SetContentLayout(layout);
        SetNavTitle(getResources().getString(R.string.settings));
        SetIsShowLeftButton(true);
        SetIsShowRightButton_2(true);
        SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        super.set_currentActivity(Activity_Setting.this);
        
        // Mode 0 is MODE_PRIVATE. When no token has been saved, the default "" puts the screen on
        // the local-only path.
        sp = getSharedPreferences("setting", 0);
        token = sp.getString("token", "");
        // The right nav button becomes the reset button, and its click leads to
        // TopRightButtonClick_2 and then operateSetting.
        ShowRightButtonSetText_2(true, getResources().getString(R.string.setting_reset), R.drawable.btn_fabu_bg, R.color.bottom_color_on);
        
        // initView must come first, because setView calls setImageResource on the views that
        // initView looks up and would fail on null fields otherwise.
        initView();
        setView();
	}
	
	//重新启动时调用
	protected void onRestart() {  
		// onRestart runs when the activity comes back from being stopped, for example after
		// Activity_Login, Activity_PayVIP or Activity_Choise_Language. The re-read token and
		// setView then redraw the login-only switches and the language label.
		super.onRestart();
		token = sp.getString("token", "");
		setView();
    }
	
	//关闭时调用
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//初始化控件
    private void initView(){
    	// Finds every view that setView draws. Of the rows and switches that onClick handles, only
    	// the ones registered below can deliver clicks.
    	layout_sort_time = (LinearLayout)findViewById(R.id.layout_sort_time);
    	img_sort_time = (ImageView)findViewById(R.id.img_sort_time);
    	layout_sort_leagueName = (LinearLayout)findViewById(R.id.layout_sort_leagueName);
    	img_sort_leagueName = (ImageView)findViewById(R.id.img_sort_leagueName);
    	
    	layout_tishi_shengyin = (LinearLayout)findViewById(R.id.layout_tishi_shengyin);
    	layout_tishi_zhendong = (LinearLayout)findViewById(R.id.layout_tishi_zhendong);
    	layout_tishi_tanchuang = (LinearLayout)findViewById(R.id.layout_tishi_tanchuang);
    	img_tishi_shengyin = (ImageView)findViewById(R.id.img_tishi_shengyin);
    	img_tishi_zhendong = (ImageView)findViewById(R.id.img_tishi_zhendong);
    	img_tishi_tanchuang = (ImageView)findViewById(R.id.img_tishi_tanchuang);
    	img_tishi_woguanzhu = (ImageView)findViewById(R.id.img_tishi_woguanzhu);
    	
    	img_tuisong = (ImageView)findViewById(R.id.img_tuisong);
    	
    	img_xianshi_siheyi = (ImageView)findViewById(R.id.img_xianshi_siheyi);
    	img_xianshi_yejian = (ImageView)findViewById(R.id.img_xianshi_yejian);
    	img_xianshi_jiaoqiu = (ImageView)findViewById(R.id.img_xianshi_jiaoqiu);
    	
    	img_tuisong_qiangdui_lose = (ImageView)findViewById(R.id.img_tuisong_qiangdui_lose);
    	img_tuisong_jiaoqiu = (ImageView)findViewById(R.id.img_tuisong_jiaoqiu);
    	img_pingbilaba = (ImageView)findViewById(R.id.img_pingbilaba);
    	
    	layout_share = (RelativeLayout)findViewById(R.id.layout_share);
    	layout_bangzhu= (RelativeLayout)findViewById(R.id.layout_bangzhu);
    	layout_choise_language= (RelativeLayout)findViewById(R.id.layout_choise_language);
    	tv_language= (TextView)findViewById(R.id.tv_language);
    	
    	// Registering the whole row layout for the sort and notice options makes the full row
    	// clickable. The other switches register the ImageView itself.
    	layout_sort_time.setOnClickListener(this);
    	layout_sort_leagueName.setOnClickListener(this);
    	
        layout_tishi_shengyin.setOnClickListener(this);
        layout_tishi_zhendong.setOnClickListener(this);
        layout_tishi_tanchuang.setOnClickListener(this);
        img_tishi_woguanzhu.setOnClickListener(this);
        
        img_tuisong.setOnClickListener(this);
        
        img_xianshi_siheyi.setOnClickListener(this);
        img_xianshi_yejian.setOnClickListener(this);
        layout_share.setOnClickListener(this);
        img_xianshi_jiaoqiu.setOnClickListener(this);
        img_tuisong_qiangdui_lose.setOnClickListener(this);
        layout_bangzhu.setOnClickListener(this);
        img_tuisong_jiaoqiu.setOnClickListener(this);
        layout_choise_language.setOnClickListener(this);
        img_pingbilaba.setOnClickListener(this);
    }
    
    //根据保存的设置值，设置相应的imageview样式
    private void setView(){
    	// Defaulting to 1 sorts by league name on a fresh install. For example, with no stored
    	// value, getInt returns 1, race_sort_by becomes 1 and the league image gets the selected
    	// drawable.
    	if(sp.getInt("sorttype", 1) == 0){//比赛排序（0：按时间；1：按联赛名）
    		race_sort_by = 0;
        	img_sort_time.setImageResource(R.drawable.quanxuan_click);
        	img_sort_leagueName.setImageResource(R.drawable.quanxuan_normal);
        }else{
        	race_sort_by = 1;
        	img_sort_time.setImageResource(R.drawable.quanxuan_normal);
        	img_sort_leagueName.setImageResource(R.drawable.quanxuan_click);
        }
    	
    	// The defaults here (sound on, vibration off, banner on) are the same values
    	// operateSetting restores on reset.
    	if(sp.getBoolean("tishi_shengyin", true)){//进球提示——声音
    		goal_notice_shengyin = 1;
    	    img_tishi_shengyin.setImageResource(R.drawable.quanxuan_click);
    	}else{
    		goal_notice_shengyin = 0;
    	    img_tishi_shengyin.setImageResource(R.drawable.quanxuan_normal);
    	} 
    	
    	if(sp.getBoolean("tishi_zhendong", false)){//进球提示——手机震动
    		goal_notice_zhendong = 1;
    	    img_tishi_zhendong.setImageResource(R.drawable.quanxuan_click);
    	}else{
    		goal_notice_zhendong = 0;
    	    img_tishi_zhendong.setImageResource(R.drawable.quanxuan_normal);
    	} 
    	
    	if(sp.getBoolean("tishi_hengfu", true)){//进球提示——弹出横幅
    		goal_notice_tanchuang = 1;
    	    img_tishi_tanchuang.setImageResource(R.drawable.quanxuan_click);
    	}else{
    		goal_notice_tanchuang = 0;
    	    img_tishi_tanchuang.setImageResource(R.drawable.quanxuan_normal);
    	}
    	
    	// When logged out, this switch is always drawn off, whatever is stored, and
    	// goal_notice_only_faved keeps whatever value it already had.
    	if(token == null || token.equals("")){//进球提示——仅提示我关注的
    		img_tishi_woguanzhu.setImageResource(R.drawable.btn_switch_off);
    	}else{
    		if(sp.getBoolean("tishi_woguanzhu", false)){
        		goal_notice_only_faved = 1;
        	    img_tishi_woguanzhu.setImageResource(R.drawable.btn_switch_on);
        	}else{
        		goal_notice_only_faved = 0;
        	    img_tishi_woguanzhu.setImageResource(R.drawable.btn_switch_off);
        	}
    	} 

    	if(token == null || token.equals("")){//推送
    		img_tuisong.setImageResource(R.drawable.btn_switch_off);
    	}else{
    		// tuisong defaults to true, unlike the other login-only keys, so a logged-in user with
    		// no stored value sees this switch on.
    		if(sp.getBoolean("tuisong", true)){
        		push_on_fav = 1;
        	    img_tuisong.setImageResource(R.drawable.btn_switch_on);
        	}else{
        		push_on_fav = 0;
        	    img_tuisong.setImageResource(R.drawable.btn_switch_off);
        	}
    	} 
    	
    	
    	if(token == null || token.equals("")){//推送——队伍转败
    		img_tuisong_qiangdui_lose.setImageResource(R.drawable.btn_switch_off);
    	}else{
    		// The gate that also guards the click handlers: the stored flag is shown only when
    		// is_vip is above 0 or level is at least 20. For example, is_vip 0 and level 19 force
    		// the switch off and the flag to 0; level 20 lets the stored tuisong_qiangdui_lose
    		// decide.
    		if(sp.getInt("is_vip", 0) <= 0 && sp.getInt("level", 0) < 20){
    			push_on_qiangdui_lose = 0;
        		img_tuisong_qiangdui_lose.setImageResource(R.drawable.btn_switch_off);
    		}else{
    			if(sp.getBoolean("tuisong_qiangdui_lose", false)){//推送——队伍转败
    	    		push_on_qiangdui_lose = 1;
    	    		img_tuisong_qiangdui_lose.setImageResource(R.drawable.btn_switch_on);
    	    	}else{
    	    		push_on_qiangdui_lose = 0;
    	    		img_tuisong_qiangdui_lose.setImageResource(R.drawable.btn_switch_off);
    	    	}
    		}
    	}
    	
    	if(token == null || token.equals("")){//推送——角球提示
    		img_tuisong_jiaoqiu.setImageResource(R.drawable.btn_switch_off);
    	}else{
    		// The same VIP-or-level gate as above, here applied to tuisong_corner and
    		// push_on_corner.
    		if(sp.getInt("is_vip", 0) <= 0 && sp.getInt("level", 0) < 20){
    			push_on_corner = 0;
        		img_tuisong_jiaoqiu.setImageResource(R.drawable.btn_switch_off);
    		}else{
    			if(sp.getBoolean("tuisong_corner", false)){//推送——角球提示
    	    		push_on_corner = 1;
    	    		img_tuisong_jiaoqiu.setImageResource(R.drawable.btn_switch_on);
    	    	}else{
    	    		push_on_corner = 0;
    	    		img_tuisong_jiaoqiu.setImageResource(R.drawable.btn_switch_off);
    	    	}
    		}
    	}
    	
    	if(sp.getBoolean("xianshi_siheyi", false)){//显示四合一
    		display_half_handicap = 1;
    	    img_xianshi_siheyi.setImageResource(R.drawable.btn_switch_on);
    	}else{
    		display_half_handicap = 0;
    	    img_xianshi_siheyi.setImageResource(R.drawable.btn_switch_off);
    	}
    	
    	// xianshi_yejian has no matching flag, so it never goes into a Request_Setting. Its click
    	// handler writes it locally whether or not a token exists.
    	if(sp.getBoolean("xianshi_yejian", false)){//显示夜间
    	    img_xianshi_yejian.setImageResource(R.drawable.btn_switch_on);
    	}else{
    	    img_xianshi_yejian.setImageResource(R.drawable.btn_switch_off);
    	}
    	
    	if(sp.getBoolean("xianshi_jiaoqiu", false)){//显示即时角球
    		display_corner_on_timeline = 1;
    	    img_xianshi_jiaoqiu.setImageResource(R.drawable.btn_switch_on);
    	}else{
    		display_corner_on_timeline = 0;
    	    img_xianshi_jiaoqiu.setImageResource(R.drawable.btn_switch_off);
    	}
    	
    	// The stored language code defaults to "en". A code other than en, pt, es or it matches no
    	// branch, and the label keeps its current text.
    	if(sp.getString("choise_language", "en").equals("en")){
    		tv_language.setText(getResources().getString(R.string.language_en));
    	}else if(sp.getString("choise_language", "en").equals("pt")){
    		tv_language.setText(getResources().getString(R.string.language_pt));
    	}else if(sp.getString("choise_language", "en").equals("es")){
    		tv_language.setText(getResources().getString(R.string.language_es));
    	}else if(sp.getString("choise_language", "en").equals("it")){
    		tv_language.setText(getResources().getString(R.string.language_it));
    	}
    	
    	// ignore_laba_comment is not behind the token check here, unlike its click handler, which
    	// requires a token and the VIP-or-level gate.
    	if(sp.getBoolean("ignore_laba_comment", false)){//屏蔽喇叭
    		ignore_laba_comment = 1;
    		img_pingbilaba.setImageResource(R.drawable.btn_switch_on);
    	    
    	}else{
    		ignore_laba_comment = 0;
    		img_pingbilaba.setImageResource(R.drawable.btn_switch_off);
    	}
    }
    
    //所有条件都处理完之后，向服务器发送设置请求
    private void UserSetting(final int operat_type){
		// The loading dialog comes from ActivityBase and may be absent. Each handler case stops it
		// with DialogStop.
		if (dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		// DealProcess runs on a new thread rather than the main one. The result comes back only
		// through handler messages, because views and toasts must be touched on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp_CommonReturn = new ResultPacket();
                // The flags are read when run() executes, not when UserSetting is called. In
                // practice these are the values the click set just before.
                Request_Setting request_Setting = new Request_Setting(Activity_Setting.this, token,
                		race_sort_by,
                		goal_notice_shengyin,
                		goal_notice_zhendong,
                		goal_notice_tanchuang,
                		goal_notice_only_faved,
                		push_on_fav,
                		display_half_handicap,
                		display_corner_on_timeline,
                    	push_on_qiangdui_lose,
                    	push_on_corner,
                    	ignore_laba_comment);
                rp_CommonReturn = request_Setting.DealProcess();
				if(rp_CommonReturn.getIsError() == false){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// The int is autoboxed to an Integer in msg.obj, and case 100 turns it back
					// into an int.
					msg.obj = operat_type;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					// The description is handed to MarketUtils.GetErrorMessageByErrorCode in case
					// 999, which treats it as an error code. An empty description shows no toast.
					msg.obj = rp_CommonReturn.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
    
    /**
     * Does the same request as UserSetting but reports success with code 200 and no operation
     * code, so the handler sends all three display broadcasts. operateSetting calls it only after
     * setting every flag to its default.
     */
    private void UserSetting_default(){
		if (dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rp_CommonReturn = new ResultPacket();
                Request_Setting request_Setting = new Request_Setting(Activity_Setting.this, token,
                		race_sort_by,
                		goal_notice_shengyin,
                		goal_notice_zhendong,
                		goal_notice_tanchuang,
                		goal_notice_only_faved,
                		push_on_fav,
                		display_half_handicap,
                		display_corner_on_timeline,
                    	push_on_qiangdui_lose,
                    	push_on_corner,
                    	ignore_laba_comment);
                rp_CommonReturn = request_Setting.DealProcess();
				if(rp_CommonReturn.getIsError() == false){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp_CommonReturn.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
    
    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates it. That is the main thread here, since the field is set up while the activity is
     * being constructed.
     */
    private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 100:
					if (dialog_load_1 != null){
						dialog_load_1.DialogStop();
					}

					// msg.obj holds a boxed Integer, so String.valueOf and parseInt give back the
					// code. For example, 7 becomes "7" and then 7, which selects the
					// xianshi_siheyi broadcast.
					int operat_type = Integer.parseInt(String.valueOf(msg.obj));
					if(operat_type == 1){
						Intent intent = new Intent();
		        		intent.setAction("com.syvetor.soccerbing.sorttype");
		        		// This carries the flag set by the click, not the stored sorttype. The
		        		// logged-out path puts the literal 0 or 1 in the same extra.
		        		intent.putExtra("sorttype", race_sort_by);
		        		sendBroadcast(intent); 
					
					}else if(operat_type == 2){
						
						// The toast reflects the flag the click just set: goal_notice_shengyin 0
						// shows the close message, 1 the open message.
						if(goal_notice_shengyin == 0){
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.sound_close), Toast.LENGTH_SHORT).show();;
						}else{
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.sound_open), Toast.LENGTH_SHORT).show();;
						}
						
					}else if(operat_type == 3){
						
						if(goal_notice_zhendong == 0){
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.vibration_close), Toast.LENGTH_SHORT).show();;
						}else{
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.vibration_open), Toast.LENGTH_SHORT).show();;
						}
						
					}else if(operat_type == 4){
						
						if(goal_notice_tanchuang == 0){
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.pop_up_close), Toast.LENGTH_SHORT).show();;
						}else{
							Toast.makeText(Activity_Setting.this, getResources().getString(R.string.pop_up_open), Toast.LENGTH_SHORT).show();;
						}
						
					}else if(operat_type == 7){
						Intent intent = new Intent();
		        		// Unlike sorttype, the siheyi and jiaoqiu broadcasts carry no extra.
		        		intent.setAction("com.syvetor.soccerbing.xianshi_siheyi");
		        		sendBroadcast(intent); 
					
					}else if(operat_type == 8){
						Intent intent = new Intent();
		        		intent.setAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
		        		sendBroadcast(intent); 
					}
					
					// setView reloads every flag and switch from sp, so what the screen shows
					// after this is whatever the preferences hold at this point.
					setView();
					super.handleMessage(msg);
					break;

				case 200:
					if (dialog_load_1 != null){
						dialog_load_1.DialogStop();
					}

					// A reset changes the sort order, siheyi and jiaoqiu together, so all three
					// broadcasts are sent, and the sorttype extra is race_sort_by, which
					// operateSetting set to 1.
					Intent intent1 = new Intent();
	        		intent1.setAction("com.syvetor.soccerbing.sorttype");
	        		intent1.putExtra("sorttype", race_sort_by);
	        		sendBroadcast(intent1); 
					
	        		Intent intent2 = new Intent();
	        		intent2.setAction("com.syvetor.soccerbing.xianshi_siheyi");
	        		sendBroadcast(intent2); 
					
	        		Intent intent3 = new Intent();
	        		intent3.setAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
	        		sendBroadcast(intent3); 
	        		
	        		setView();
					super.handleMessage(msg);
					break;

				// Failure path: the dialog is closed and setView reloads the fields and switches
				// from the saved state.
				case 999:
					if (dialog_load_1 != null){
						dialog_load_1.DialogStop();
					}
					if (!msg.obj.toString().equals("")) {
						Toast.makeText(Activity_Setting.this,MarketUtils.GetErrorMessageByErrorCode(Activity_Setting.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					setView();
					super.handleMessage(msg);
					break;
			}
		}
    };
    
	@Override
	public void onClick(View v) {
		Intent intent; 
		switch (v.getId()) {
		case R.id.layout_sort_time://按时间排列
			// Clicking the order that is already stored does nothing. For example, with sorttype
			// 0, a click on the time row sends no request and no broadcast.
			if(sp.getInt("sorttype", 1) != 0){
				if(token == null || token.equals("")){
					img_sort_time.setImageResource(R.drawable.quanxuan_click);
					img_sort_leagueName.setImageResource(R.drawable.quanxuan_normal);
					
					editor = sp.edit();
					editor.putInt("sorttype", 0);
					editor.commit();
					
					intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.sorttype");
	        		intent.putExtra("sorttype", 0);
	        		sendBroadcast(intent); 
				}else{
					// On the logged-in path nothing is written or redrawn here. The image changes
					// only when the handler calls setView after the request ends.
					race_sort_by = 0;
					UserSetting(1);
				}
			}
			break;
			
		case R.id.layout_sort_leagueName://按联赛排列
			if(sp.getInt("sorttype", 1) != 1){
				if(token == null || token.equals("")){
					img_sort_time.setImageResource(R.drawable.quanxuan_normal);
					img_sort_leagueName.setImageResource(R.drawable.quanxuan_click);
					
					editor = sp.edit();
					editor.putInt("sorttype", 1);
					editor.commit();
					
					intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.sorttype");
	        		intent.putExtra("sorttype", 1);
	        		sendBroadcast(intent); 
				}else{
					race_sort_by = 1;
					UserSetting(1);
				}
			}
			break;
			
		case R.id.layout_tishi_shengyin://声音
			// The toggle direction comes from the stored preference, not from
			// goal_notice_shengyin, so the flag is set to the opposite of what is saved.
			if(sp.getBoolean("tishi_shengyin", true)){
				if(token == null || token.equals("")){
					img_tishi_shengyin.setImageResource(R.drawable.quanxuan_normal);
					editor = sp.edit();
					editor.putBoolean("tishi_shengyin", false);
					editor.commit();
				}else{
					goal_notice_shengyin = 0;
					UserSetting(2);
				}
			}else{
				if(token == null || token.equals("")){
					img_tishi_shengyin.setImageResource(R.drawable.quanxuan_click);
					editor = sp.edit();
					editor.putBoolean("tishi_shengyin", true);
					editor.commit();
				}else{
					goal_notice_shengyin = 1;
					UserSetting(2);
				}
			}
			break;
			
		case R.id.layout_tishi_zhendong://手机震动
			// Vibration defaults to false, while sound defaults to true; each default must match
			// the one in setView so that a click flips the state the user sees.
			if(sp.getBoolean("tishi_zhendong", false)){
				if(token == null || token.equals("")){
					img_tishi_zhendong.setImageResource(R.drawable.quanxuan_normal);
					editor = sp.edit();
					editor.putBoolean("tishi_zhendong", false);
					editor.commit();
				}else{
					goal_notice_zhendong = 0;
					UserSetting(3);
				}
			}else{
				if(token == null || token.equals("")){
					img_tishi_zhendong.setImageResource(R.drawable.quanxuan_click);
					editor = sp.edit();
					editor.putBoolean("tishi_zhendong", true);
					editor.commit();
				}else{
					goal_notice_zhendong = 1;
					UserSetting(3);
				}
			}
			break;
			
		case R.id.layout_tishi_tanchuang://弹出横幅
			if(sp.getBoolean("tishi_hengfu", true)){
				if(token == null || token.equals("")){
					img_tishi_tanchuang.setImageResource(R.drawable.quanxuan_normal);
					editor = sp.edit();
					editor.putBoolean("tishi_hengfu", false);
					editor.commit();
				}else{
					goal_notice_tanchuang = 0;
					UserSetting(4);
				}
			}else{
				if(token == null || token.equals("")){
					img_tishi_tanchuang.setImageResource(R.drawable.quanxuan_click);
					editor = sp.edit();
					editor.putBoolean("tishi_hengfu", true);
					editor.commit();
				}else{
					goal_notice_tanchuang = 1;
					UserSetting(4);
				}
			}
			break;
			
		case R.id.img_tishi_woguanzhu://仅比赛进球提示我关注的
			// Switches that need a login open Activity_Login with a "from" extra when no token
			// exists, and change nothing locally.
			if(token == null || token.equals("")){
				intent = new Intent();
			    intent.setClass(this, Activity_Login.class);
			    intent.putExtra("from", "Activity_Setting");
			    startActivity(intent);
			}else{
				if(sp.getBoolean("tishi_woguanzhu", false)){
					goal_notice_only_faved = 0;
					UserSetting(5);
				}else{
					goal_notice_only_faved = 1;
					UserSetting(5);
				}
			}
			break;
			
		case R.id.img_tuisong://比赛关注推送
			if(token == null || token.equals("")){
				intent = new Intent();
			    intent.setClass(this, Activity_Login.class);
			    intent.putExtra("from", "Activity_Setting");
			    startActivity(intent);
			}else{
				if(sp.getBoolean("tuisong", true)){
					push_on_fav = 0;
					UserSetting(6);
				}else{
					push_on_fav = 1;
					UserSetting(6);
				}
			}
			break;
			
		case R.id.img_tuisong_qiangdui_lose://队伍转败推送
			if(token == null || token.equals("")){
				intent = new Intent();
			    intent.setClass(this, Activity_Login.class);
			    intent.putExtra("from", "Activity_Setting");
			    startActivity(intent);
			}else{
				
				// The same VIP-or-level gate as setView. Below it, a dialog offers the pay screen
				// when MarketUtils.CheckSupportGooglePlay passes, and a tip dialog otherwise, and
				// no request is sent.
				if(sp.getInt("is_vip", 0) <= 0 && sp.getInt("level", 0) < 20){
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.only_open_to_vip_1));
					
					builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_Setting.this)){
										Intent intent = new Intent();
										intent.setClass(Activity_Setting.this, Activity_PayVIP.class);
								        intent.putExtra("from", "Activity_Setting");
								        startActivity(intent);
									}else{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										
										builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									}
									// The first dialog is dismissed after either branch, so the
									// tip dialog shown inside it stands alone.
									dialog.dismiss();
								}
							});
					builder.create().show();
					
				}else{
					// Above the gate, the toggle follows the stored flag and sends code 10, which
					// gets no broadcast or toast in the handler, only setView.
					if(sp.getBoolean("tuisong_qiangdui_lose", false)){
						push_on_qiangdui_lose = 0;
						UserSetting(10);
					}else{
						push_on_qiangdui_lose = 1;
						UserSetting(10);
					}
				}
				
				
			}
			break;
			
		case R.id.img_tuisong_jiaoqiu://角球提示推送
			if(token == null || token.equals("")){
				intent = new Intent();
			    intent.setClass(this, Activity_Login.class);
			    intent.putExtra("from", "Activity_Setting");
			    startActivity(intent);
			}else{
				
				// The same gate and dialog flow as the qiangdui_lose switch, but for
				// tuisong_corner with code 11.
				if(sp.getInt("is_vip", 0) <= 0 && sp.getInt("level", 0) < 20){
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.only_open_to_vip_1));
					
					builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_Setting.this)){
										Intent intent = new Intent();
										intent.setClass(Activity_Setting.this, Activity_PayVIP.class);
								        intent.putExtra("from", "Activity_Setting");
								        startActivity(intent);
									}else{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										
										builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									}
									dialog.dismiss();
								}
							});
					builder.create().show();
					
				}else{
					if(sp.getBoolean("tuisong_corner", false)){
						push_on_corner = 0;
						UserSetting(11);
					}else{
						push_on_corner = 1;
						UserSetting(11);
					}
				}
			}
			break;
			
		case R.id.img_xianshi_siheyi://让球数据显示四合一
			// Without a token the change is local and broadcast right away. With a token the same
			// broadcast is sent by the handler under code 7, and only if the request succeeds.
			if(sp.getBoolean("xianshi_siheyi", false)){
				if(token == null || token.equals("")){
					img_xianshi_siheyi.setImageResource(R.drawable.btn_switch_off);
					editor = sp.edit();
				    editor.putBoolean("xianshi_siheyi", false);
				    editor.commit();
				    
				    intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.xianshi_siheyi");
	        		sendBroadcast(intent); 
				}else{
					display_half_handicap = 0;
					UserSetting(7);
				}
			}else{
				if(token == null || token.equals("")){
					img_xianshi_siheyi.setImageResource(R.drawable.btn_switch_on);
					editor = sp.edit();
				    editor.putBoolean("xianshi_siheyi", true);
				    editor.commit();
				    
				    intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.xianshi_siheyi");
	        		sendBroadcast(intent); 
				}else{
					display_half_handicap = 1;
					UserSetting(7);
				}
			}
			break;
			
		case R.id.img_xianshi_yejian://夜间模式
			// Night mode never checks the token and sends the same action whether it is turning on
			// or off, with no extra. Receivers must read xianshi_yejian to learn the new state.
			if(sp.getBoolean("xianshi_yejian", false)){
				img_xianshi_yejian.setImageResource(R.drawable.btn_switch_off);
				editor = sp.edit();
			    editor.putBoolean("xianshi_yejian", false);
			    editor.commit();
				    
			    intent = new Intent();
        		intent.setAction("com.syvetor.soccerbing.xianshi_yejian");
        		sendBroadcast(intent); 
			}else{
				img_xianshi_yejian.setImageResource(R.drawable.btn_switch_on);
				editor = sp.edit();
			    editor.putBoolean("xianshi_yejian", true);
			    editor.commit();
				    
			    intent = new Intent();
        		intent.setAction("com.syvetor.soccerbing.xianshi_yejian");
        		sendBroadcast(intent); 
			}
			break;
			
		case R.id.img_xianshi_jiaoqiu://显示即时角球
			// This follows the same pattern as siheyi, with the broadcast for the logged-in path
			// sent under handler code 8.
			if(sp.getBoolean("xianshi_jiaoqiu", false)){
				if(token == null || token.equals("")){
					img_xianshi_jiaoqiu.setImageResource(R.drawable.btn_switch_off);
					editor = sp.edit();
				    editor.putBoolean("xianshi_jiaoqiu", false);
				    editor.commit();
				    
				    intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
	        		sendBroadcast(intent); 
				}else{
					display_corner_on_timeline = 0;
					UserSetting(8);
				}
			}else{
				if(token == null || token.equals("")){
					img_xianshi_jiaoqiu.setImageResource(R.drawable.btn_switch_on);
					editor = sp.edit();
				    editor.putBoolean("xianshi_jiaoqiu", true);
				    editor.commit();
				    
				    intent = new Intent();
	        		intent.setAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
	        		sendBroadcast(intent); 
				}else{
					display_corner_on_timeline = 1;
					UserSetting(8);
				}
			}
			break;
			
		case R.id.layout_fankui://提交反馈意见给我们
			// This and the next two cases only open other screens and change no settings.
			intent = new Intent();
		    intent.setClass(this, Activity_Feedback.class);
		    startActivity(intent);
			break;
			
		case R.id.layout_about://关于我们
			intent = new Intent();
		    intent.setClass(this, Activity_About.class);
		    startActivity(intent);
			break;
			
		case R.id.layout_xieyi://使用协议
			intent = new Intent();
		    intent.setClass(this, Activity_Agreement.class);
		    startActivity(intent);
			break;
			
		case R.id.layout_choise_language://选择语言
			// The choice is made on another screen. When the user comes back, onRestart calls
			// setView, which refreshes tv_language.
			intent = new Intent();
		    intent.setClass(this, Activity_Choise_Language.class);
		    startActivity(intent);
			break;
			
		case R.id.img_pingbilaba://屏蔽喇叭用户的所有言论
			if(token == null || token.equals("")){
				intent = new Intent();
			    intent.setClass(this, Activity_Login.class);
			    intent.putExtra("from", "Activity_Setting");
			    startActivity(intent);
			}else{
				// Same gate as the push switches. Above it, code 12 is sent, and the handler
				// answers it with setView alone.
				if(sp.getInt("is_vip", 0) <= 0 && sp.getInt("level", 0) < 20){
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
			    	builder.setCannel(true);
			    	builder.setMessage(getResources().getString(R.string.only_open_to_vip_1));
					
					builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_Setting.this)){
										Intent intent = new Intent();
										intent.setClass(Activity_Setting.this, Activity_PayVIP.class);
								        intent.putExtra("from", "Activity_Setting");
								        startActivity(intent);
									}else{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										
										builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														dialog.dismiss();
													}
												});
										builder.create().show();
									}
									dialog.dismiss();
								}
							});
					builder.create().show();
					
				}else{
					if(sp.getBoolean("ignore_laba_comment", false)){
						ignore_laba_comment = 0;
						
						UserSetting(12);
					}else{
						ignore_laba_comment = 1;
						
						UserSetting(12);
					}
				}
			}
			break;
			
		default:
			break;
		}
	}

	@Override
	public void TopLeftButtonClick() {
		// The nav back button and the hardware back key both just finish the activity.
		finish();
	}
	
	@Override
	public void TopRightButtonClick_2() {
		// Asks for confirmation first. Only the positive button calls operateSetting, and cancel
		// leaves everything unchanged.
		Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Setting.this);
		builder.setCannel(true);
		builder.setMessage(getResources().getString(R.string.setting_reset_tip));
		
		builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				});
		
		builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						operateSetting();
						dialog.dismiss();
					}
				});
		builder.create().show();
		
	}
	
	//恢复默认设置
	private void operateSetting()
	{
		// When logged out, the reset writes only sorttype, the three notice keys, siheyi and
		// jiaoqiu, each followed by its broadcast where one exists, then redraws. Night mode,
		// language and the login-only keys keep their stored values.
		if(token == null || token.equals("")){
			Intent intent;
			editor = sp.edit();
			editor.putInt("sorttype", 1);
			editor.commit();
			
			intent = new Intent();
    		intent.setAction("com.syvetor.soccerbing.sorttype");
    		intent.putExtra("sorttype", 1);
    		sendBroadcast(intent); 
			
			editor = sp.edit();
			editor.putBoolean("tishi_shengyin", true);
			editor.commit();
			
			editor = sp.edit();
			editor.putBoolean("tishi_zhendong", false);
			editor.commit();
			
			editor = sp.edit();
			editor.putBoolean("tishi_hengfu", true);
			editor.commit();
			
			editor = sp.edit();
			editor.putBoolean("xianshi_siheyi", false);
			editor.commit();
			
			intent = new Intent();
    		intent.setAction("com.syvetor.soccerbing.xianshi_siheyi");
    		sendBroadcast(intent); 
			
			editor = sp.edit();
			editor.putBoolean("xianshi_jiaoqiu", false);
			editor.commit();
			
			intent = new Intent();
    		intent.setAction("com.syvetor.soccerbing.xianshi_jiaoqiu");
    		sendBroadcast(intent); 
			
			setView();
		}else{
			// When logged in, nothing is written locally. All eleven flags are set to the same
			// defaults setView uses for missing keys (for example, push_on_fav 1 matches tuisong's
			// true) and sent in one request.
			race_sort_by = 1;
			display_corner_on_timeline = 0;
			display_half_handicap = 0;
			ignore_laba_comment = 0;
			
			goal_notice_shengyin = 1;
			goal_notice_tanchuang = 1;
			goal_notice_zhendong = 0;
			goal_notice_only_faved = 0;
			
			push_on_fav = 1;
			push_on_qiangdui_lose = 0;
			push_on_corner = 0;
			
			UserSetting_default();
		}	
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here by finishing, so it does the same as TopLeftButtonClick,
		// and every other key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
            return true;
		}
          
        return super.onKeyDown(keyCode, event);
	}
	
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);  
    }
}
