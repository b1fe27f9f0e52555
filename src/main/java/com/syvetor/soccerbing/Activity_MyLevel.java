/*
 * Shows the signed-in user's level screen: a header with a level icon and label, and a list of
 * tasks marked as done or not yet done. onCreate reads the saved token, binds the views, then
 * calls GetUserLevel, which runs Request_GetUserLevel on a background thread. That thread stores
 * the result in userLevelInfo and posts message 100 on success or 999 on failure to the
 * main-thread handler. On 100 the handler stops the loading dialog and shows the container, then
 * calls setView, initData and the adapter in that order. The order matters because each step reads
 * userLevelInfo and the adapter reads dataVec.
 */
package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ListViewForScrollView;
import com.syvetor.soccerbing.common.RaceSortComparator_level;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TaskInfo;
import com.syvetor.soccerbing.model.UserLevelInfo;
import com.syvetor.soccerbing.net.Request_GetUserLevel;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Collections;
import java.util.Vector;

public class Activity_MyLevel extends ActivityBase {
	
	/**
	 * Root layout passed to the base class; the success branch of the handler sets it visible once
	 * the data has arrived.
	 */
	private LinearLayout container;
	private ListViewForScrollView listview_level;//我的等级
	/**
	 * Rows for the task list, built only by initData after a successful fetch; stays null until
	 * then and is read by MyLevelAdapter.
	 */
	private Vector<TaskInfo> dataVec;

	private ImageView img_user_level;//等级ICON
	private TextView tv_user_level;//等级数字
	private TextView tv_user_level_1;
	
	private String token;
	/**
	 * Written on the background thread just before message 100 is sent, then read on the main
	 * thread by setView, initData and getView.
	 */
	private UserLevelInfo userLevelInfo;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is added, so this must
		// stay above setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mylevel);
		container = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(container);
		super.SetNavTitle(getResources().getString(R.string.my_level));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		// Falls back to an empty string when no token was ever saved; the request receives it
		// unchanged.
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		
		// Views are bound before the fetch starts so the handler never finds them null when the
		// response arrives.
		initView();
		
		GetUserLevel();
	}

	protected void onDestroy() {
		super.onDestroy();
		}
	
	
	private void initView() {
		img_user_level=(ImageView)findViewById(R.id.img_user_level);
		tv_user_level=(TextView)findViewById(R.id.tv_user_level);
		tv_user_level_1=(TextView)findViewById(R.id.tv_user_level_1);
		listview_level=(ListViewForScrollView)findViewById(R.id.listview_level);

	}
	
	private void initData() {
		// A fresh Vector is made on each call, so running this again replaces the rows instead of
		// appending duplicates.
		dataVec = new Vector<TaskInfo>();
		
		dataVec.add(new TaskInfo("buy_vip",userLevelInfo.buy_vip));
		dataVec.add(new TaskInfo("buy_qiubi",userLevelInfo.buy_qiubi));
		dataVec.add(new TaskInfo("post_comment",userLevelInfo.post_comment));
		dataVec.add(new TaskInfo("post_jingcai",userLevelInfo.post_jingcai));

		dataVec.add(new TaskInfo("post_dongtai",userLevelInfo.post_dongtai));
		dataVec.add(new TaskInfo("has_email",userLevelInfo.has_email));
		dataVec.add(new TaskInfo("has_connects",userLevelInfo.has_connects));
		dataVec.add(new TaskInfo("has_following",userLevelInfo.has_following));
		
		dataVec.add(new TaskInfo("has_follower",userLevelInfo.has_follower));
		dataVec.add(new TaskInfo("has_share",userLevelInfo.has_share));
		
		// The ten task rows are ordered by RaceSortComparator_level, and only then is the
		// qiandao_level row inserted at index 0, so it stays first whatever the comparator
		// decides.
		RaceSortComparator_level sortComparator=new RaceSortComparator_level();  
		Collections.sort(dataVec,sortComparator); 
		
		//最后添加签到数据
		dataVec.add(0,new TaskInfo("qiandao_level",userLevelInfo.qiandao_level));
	}
	
	/**
	 * Binds one list row per dataVec entry: rows with is_daily 0 show only the status text, others
	 * show a level bonus.
	 */
	public class MyLevelAdapter extends BaseAdapter
	{
		private LayoutInflater _mInflater;
		private Typeface tf;
		/**
		 * This first holder is only a placeholder, because getView replaces it on every call with
		 * a new or recycled one.
		 */
		private myHolder holder = new myHolder();
		public class myHolder {
			public TextView tv_des;//积分说明
			public TextView tv_level;//等级积分
			public TextView tv_is_done;//是否完成
		}

		public MyLevelAdapter() {
			_mInflater = LayoutInflater.from(Activity_MyLevel.this);
			// The typeface is read from assets once per adapter and reused for every row.
			tf = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
		}
		public int getCount() {
			return dataVec.size();
		}
		public Object getItem(int position) {
			// Returns the position itself rather than the TaskInfo at that position.
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// Relies on initData having filled dataVec; the adapter is only created after that
			// call.
			TaskInfo data=dataVec.get(position);
			
			// New rows are inflated once and their holder is cached in the view tag; recycled rows
			// get their holder back from getTag.
			if (convertView == null) {
				convertView = _mInflater.inflate(R.layout.item_mylevel, null);
				holder= new myHolder();
				holder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
				holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
				holder.tv_is_done = (TextView) convertView.findViewById(R.id.tv_is_done);
				convertView.setTag(holder);
			} else {
				holder=(myHolder)convertView.getTag();
			}
			// The first row adds qiandao_times in grey via Html.fromHtml, so 5 check-ins show the
			// description followed by "(5)". If done, it shows "+Lv." plus qiandao_level, e.g.
			// "+Lv.3", and hides the status text.
			if(data.title.equals("qiandao_level")){
				holder.tv_des.setText(Html.fromHtml(MarketUtils.GetLevelDesByENName(Activity_MyLevel.this,data.title)+"<font color='#909396' size='5'> ("+userLevelInfo.qiandao_times+")</font>"));
				if(data.is_daily==0){
					holder.tv_level.setVisibility(View.GONE);
					holder.tv_is_done.setVisibility(View.VISIBLE);
					holder.tv_is_done.setText(getResources().getString(R.string.weishengji));
				}else{
					holder.tv_level.setVisibility(View.VISIBLE);
					holder.tv_is_done.setVisibility(View.GONE);
					holder.tv_level.setText("+Lv."+userLevelInfo.qiandao_level);
					holder.tv_level.setTypeface(tf);
				}
			}else{
				holder.tv_des.setText(MarketUtils.GetLevelDesByENName(Activity_MyLevel.this,data.title));
				// Every branch sets both visibilities explicitly, because a recycled row may still
				// show the other state. Finished tasks show "+Lv.1" together with their status
				// string.
				if(data.is_daily==0){
					holder.tv_level.setVisibility(View.GONE);
					holder.tv_is_done.setVisibility(View.VISIBLE);
					holder.tv_is_done.setText(getResources().getString(R.string.weishengji));
				}else{
					holder.tv_level.setVisibility(View.VISIBLE);
					holder.tv_is_done.setVisibility(View.VISIBLE);
					holder.tv_is_done.setText(getResources().getString(R.string.yishengji));
					holder.tv_level.setText("+Lv.1");
					holder.tv_level.setTypeface(tf);
				}
			}
			return convertView;
		}
	}
	
	
	
	private void setView(){
		// Picks the icon by band: 9 or less uses user_level_1, 10–19 user_level_2 and 20–29
		// user_level_3. For example, level 25 uses user_level_3 and both labels read "Lv.25". A
		// negative level also falls into the first band.
		if(userLevelInfo.level<=9){
			img_user_level.setImageResource(R.drawable.user_level_1);
			tv_user_level.setVisibility(View.VISIBLE);
			tv_user_level.setText("Lv."+userLevelInfo.level);
			tv_user_level_1.setText("Lv."+userLevelInfo.level);
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
			tv_user_level.setTypeface(tf);
			tv_user_level_1.setTypeface(tf);
			
		}else if(userLevelInfo.level>=10 && userLevelInfo.level<=19){
			img_user_level.setImageResource(R.drawable.user_level_2);
			tv_user_level.setVisibility(View.VISIBLE);
			tv_user_level.setText("Lv."+userLevelInfo.level);
			tv_user_level_1.setText("Lv."+userLevelInfo.level);
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
			tv_user_level.setTypeface(tf);
			tv_user_level_1.setTypeface(tf);
		}else if(userLevelInfo.level>=20 && userLevelInfo.level<=29){
			img_user_level.setImageResource(R.drawable.user_level_3);
			tv_user_level.setVisibility(View.VISIBLE);
			tv_user_level.setText("Lv."+userLevelInfo.level);
			tv_user_level_1.setText("Lv."+userLevelInfo.level);
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
			tv_user_level.setTypeface(tf);
			tv_user_level_1.setTypeface(tf);
		}else if(userLevelInfo.level>=30){
			img_user_level.setImageResource(R.drawable.user_level_4);
			tv_user_level.setVisibility(View.GONE);
			tv_user_level_1.setText("Lv."+userLevelInfo.level);
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
			tv_user_level_1.setTypeface(tf);
		}
	}
	
	private void GetUserLevel() {
		// The loading dialog is shown before the thread starts; both handler branches stop it.
		if(dialog_load_1!=null)
		{
			dialog_load_1.create().show();
		}
		
		// The request runs off the main thread, and all view updates travel back through the
		// handler.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				ResultPacket packet=new ResultPacket();
				Request_GetUserLevel request_UserLevel=new Request_GetUserLevel(Activity_MyLevel.this, token);
				packet = request_UserLevel.DealProcess();
				// userLevelInfo is assigned before sendMessage, so the value is already in place
				// when the handler handles message 100. Failures send 999 with the packet
				// description as obj.
				if (!packet.getIsError()) { //没有错误
					Thread.currentThread().interrupt();
					Message msg=new Message();
					msg.what=100;
					userLevelInfo=request_UserLevel.model;
					handler.sendMessage(msg);
				} else{
					Thread.currentThread().interrupt();
					Message msg=new Message();
					msg.what=999;
					msg.obj=packet.getDescription();
					handler.sendMessage(msg);
				}
				
			}
		}).start();
	}

	
	/**
	 * Created with the no-argument constructor during activity construction, so it is bound to the
	 * main thread's looper and handleMessage runs there.
	 */
	private Handler handler=new Handler(){

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if(dialog_load_1!=null)
				{
					dialog_load_1.DialogStop();
				}
				container.setVisibility(View.VISIBLE);
				setView();
				
				// initData must run before the adapter is made, since getCount reads dataVec.
				initData();
				MyLevelAdapter myLevelAdapter=new MyLevelAdapter();
				listview_level.setAdapter(myLevelAdapter);
				super.handleMessage(msg);
				break;
			case 999:
				if(dialog_load_1!=null)
				{
					dialog_load_1.DialogStop();
				}
				// With no description there is no toast; otherwise the code is turned into a
				// message by GetErrorMessageByErrorCode.
				if (msg.obj!=null) {
					Toast.makeText(Activity_MyLevel.this,MarketUtils.GetErrorMessageByErrorCode(Activity_MyLevel.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;

			default:
				break;
			}
		};
	
	};
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key finishes the screen just like the top-left button and returns true, so the
		// event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	public void onResume(){
		super.onResume();
	}
	
	
	public void onPause(){
		super.onPause();
		
	}

}
