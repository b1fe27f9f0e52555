/*
 * Shows the user's task list and a VIP reward panel, and lets the user claim or exchange that
 * reward. Each network call (QueryTask, GetVIPByTasks, ExchangeVip, GetUserInfo) runs its request
 * on a new worker thread, copies any results into activity fields, then posts a coded Message to
 * the handler, which updates the views on the main thread. The fields jifen_for_vip_can,
 * jifen_for_vip_days and jifen_for_vip_per_day are written by those threads and read by
 * setView_jiangli and onClick. Loading starts with QueryTask in onCreate; a claim or exchange then
 * chains into GetUserInfo, whose result is stored in the shared preferences.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ListViewForScrollView;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TaskInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_ExchangeVip;
import com.syvetor.soccerbing.net.Request_GetVipByTasks;
import com.syvetor.soccerbing.net.Request_QueryTask;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

public class Activity_Task extends ActivityBase implements View.OnClickListener{

	/**
	 * Runs on the main thread and dispatches on msg.what: 100 task list loaded, 200 claim done,
	 * 300 or 301 user info loaded or failed, 400 exchange done, 999 a failed task query, claim or
	 * exchange. Every case first stops the loading dialog when it exists.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// The list and reward panel are filled only when the query returned at least one
				// task; with none, layout_info is not made visible here and the pending-task flag
				// is left unchanged.
				if(taskInfoVec!=null&&taskInfoVec.size()>0){
					// Writes 0 to has_undo_task in the setting preferences once tasks load; commit
					// writes synchronously.
					editor=sp.edit();
					editor.putInt("has_undo_task", 0);
					editor.commit();
					
					layout_info.setVisibility(View.VISIBLE);
					taskAdapter=new TaskAdapter();
					listview_task.setAdapter(taskAdapter);
					setView_jiangli();
				}
				super.handleMessage(msg);
				break;
				
			case 200:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// After claiming by tasks the user record is reloaded, which ends in case 300 or
				// 301.
				GetUserInfo();
				super.handleMessage(msg);
				break;
				
			case 300:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// msg.obj carries the UserInfo that GetUserInfo attached, saved to the preferences
				// through MarketUtils.
				UserInfo info = (UserInfo) msg.obj;
				MarketUtils.SaveUserInfo(sp, info);
				Toast.makeText(Activity_Task.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				super.handleMessage(msg);
				break;
				
			// A failed user-info reload only stops the dialog; no message is shown to the user.
			case 301:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				super.handleMessage(msg);
				break;
				
			case 400:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// ExchangeVip already copied the new reward counters into the fields, so the panel
				// is redrawn before the user info is reloaded.
				setView_jiangli();
				GetUserInfo();
				super.handleMessage(msg);
				break;
				
			case 999:
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// msg.obj holds the request's description, which MarketUtils maps to a readable
				// message; a null description shows no toast.
				if(msg.obj!=null){
					Toast.makeText(Activity_Task.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_Task.this, msg.obj.toString()), Toast.LENGTH_SHORT)
							.show();
				}
				super.handleMessage(msg);
				break;
			}
		}
	};
	
	private SharedPreferences sp;
	private ListViewForScrollView listview_task;
	private LinearLayout layout_info;
	private TaskAdapter taskAdapter;
	private String token;
	/**
	 * Tasks from the last successful query; null until then and read by TaskAdapter, so the
	 * adapter is only created after this is set.
	 */
	private Vector<TaskInfo> taskInfoVec;
	private SharedPreferences.Editor editor;
	
	private LinearLayout layout_status;
	private TextView tv_jiangli_content,tv_status;
	
	/**
	 * Reward state written by worker threads before they post 100 or 400 and read on the main
	 * thread; per_day fills the reward description text.
	 */
	private int jifen_for_vip_can;
	private int jifen_for_vip_days=0;
	private int jifen_for_vip_per_day=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title bar must be removed before setContentView adds content, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task);
		SetContentLayout((LinearLayout)findViewById(R.id.layout));
		
		super.SetNavTitle(getResources().getString(R.string.my_task));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		// Defaults to an empty string when no token is saved; every request below sends this
		// value.
		token=sp.getString("token", "");
		
		super.set_currentActivity(this);
		
		initView();
		
		// Starts the first load; its result arrives in handler case 100 or 999.
		QueryTask();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	private void initView(){
		layout_info=(LinearLayout)this.findViewById(R.id.layout_info);
		listview_task=(ListViewForScrollView)this.findViewById(R.id.listview_task);
		
		layout_status=(LinearLayout)this.findViewById(R.id.layout_status);
		tv_jiangli_content=(TextView)this.findViewById(R.id.tv_jiangli_content);
		tv_status=(TextView)this.findViewById(R.id.tv_status);
		
		layout_status.setOnClickListener(this);
	}
	
	/**
	 * Fills the reward description with jifen_for_vip_per_day and sets the status button. When
	 * claimable, the action text shows with the completed background if days is 0 and the
	 * unfinished background otherwise; when not claimable, the claimed text shows with the
	 * completed background.
	 */
	private void setView_jiangli(){
		String text = getResources().getString(R.string.task_superman_desc);
		text = String.format(text, jifen_for_vip_per_day);
		tv_jiangli_content.setText(Html.fromHtml(text));
		if(jifen_for_vip_can==1){
			tv_status.setText(getResources().getString(R.string.task_superman_action));
			if(jifen_for_vip_days==0){
				tv_status.setBackgroundResource(R.drawable.bg_renwu_yiwancheng); //已完成
			}else{
				tv_status.setBackgroundResource(R.drawable.bg_renwu_weiwancheng); //未完成
			}
		}else{
			tv_status.setText(getResources().getString(R.string.claimed));
			tv_status.setBackgroundResource(R.drawable.bg_renwu_yiwancheng); //已完成
		}
	}
	
	/**
	 * Queries tasks off the main thread; on success the task vector and all three reward fields
	 * are copied before message 100 is sent, so the handler reads them together.
	 */
	private void QueryTask(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket packet=new ResultPacket();
				Request_QueryTask request=new Request_QueryTask(Activity_Task.this, token, 1);
				packet=request.DealProcess();
				if(!packet.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					taskInfoVec=request.taskInfoVec;
					jifen_for_vip_per_day=request.jifen_for_vip_per_day;
					jifen_for_vip_days=request.jifen_for_vip_days;
					jifen_for_vip_can=request.jifen_for_vip_can;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj=packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Asks the server to grant the reward for finished tasks; success only sends 200, and the
	 * reward fields are not refreshed here.
	 */
	private void GetVIPByTasks(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket packet=new ResultPacket();
				Request_GetVipByTasks request=new Request_GetVipByTasks(Activity_Task.this, token);
				packet=request.DealProcess();
				if(!packet.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj=packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Unlike GetVIPByTasks, a successful exchange returns updated reward counters, copied into the
	 * fields before message 400 is sent.
	 */
	private void ExchangeVip(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket packet=new ResultPacket();
				Request_ExchangeVip request=new Request_ExchangeVip(Activity_Task.this, token);
				packet=request.DealProcess();
				if(!packet.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 400;
					jifen_for_vip_per_day=request.jifen_for_vip_per_day;
					jifen_for_vip_days=request.jifen_for_vip_days;
					jifen_for_vip_can=request.jifen_for_vip_can;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj=packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Failure here reports 301 rather than 999, so the handler shows no error toast for it.
	 */
	private void GetUserInfo(){
		if(dialog_load_1!=null){
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket packet=new ResultPacket();
				Request_UserInfo requst=new Request_UserInfo(Activity_Task.this, token);
				packet=requst.DealProcess();
				if(!packet.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 300;
					msg.obj = requst.userInfo;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 301;
					msg.obj=packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Binds taskInfoVec to the task list, one row per TaskInfo; getItem and getItemId both return
	 * the position rather than the task.
	 */
	public class TaskAdapter extends BaseAdapter{
		private myHolder holder=new myHolder();
		private String points="";
		private LayoutInflater inflater=null;
		private Context context;
		
		public TaskAdapter(){
			inflater=LayoutInflater.from(Activity_Task.this);
			context=Activity_Task.this;
			// The localized points label, loaded once and appended to each row's reward.
			points=getResources().getString(R.string.jifen);
		}
		
		@Override
		public int getCount() {
			return taskInfoVec.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TaskInfo info=taskInfoVec.get(position);

			// Rows are inflated once and then reused; the holder stored as the view's tag saves
			// repeated findViewById calls on rebinding.
			if(convertView==null){
				convertView=inflater.inflate(R.layout.item_task, null);
				holder=new myHolder();
				holder.tv_status=(TextView)convertView.findViewById(R.id.tv_status);
				holder.tv_diary=(TextView)convertView.findViewById(R.id.tv_diary);
				holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
				holder.tv_jifen=(TextView)convertView.findViewById(R.id.tv_jifen);
				holder.tv_content=(TextView)convertView.findViewById(R.id.tv_content);
				convertView.setTag(holder);
			}else{
				holder=(myHolder) convertView.getTag();
			}
			
			// is_daily 0 labels the task as one-time; any other value labels it daily.
			if(info.is_daily==0){
				holder.tv_diary.setVisibility(View.VISIBLE);
				holder.tv_diary.setText(context.getResources().getString(R.string.danci));
				holder.tv_jifen.setText("+"+info.jifen_plus+" points");
			}else{
				holder.tv_diary.setVisibility(View.VISIBLE);
				holder.tv_diary.setText(context.getResources().getString(R.string.meiri));
				holder.tv_jifen.setText("+"+info.jifen_plus+" "+""+points);
			}
			
			holder.tv_title.setText(info.title);
			// Runs after the branch, so every row ends with the localized label, for example
			// jifen_plus 10 gives +10 followed by that label.
			holder.tv_jifen.setText("+"+info.jifen_plus+" "+""+points);
			
			String content="";
			// Repeatable tasks show progress before the description: 2 done of a maximum of 5
			// gives (2/5) in dark grey, then the description in lighter grey; a task done at most
			// once shows only the description.
			if(info.max_times_finish>1){
				content="<font color='#393b3c'>("+info.user_done_count+"/"+info.max_times_finish+"</font>)"+ 
						 " <font color='#909396'>"+info.desc+"</font>";
			}else{
				content=info.desc;
			}
			holder.tv_content.setText(Html.fromHtml(content));
			
			if(info.user_finished==0){ //0全部未完成
				holder.tv_status.setText(context.getResources().getString(R.string.not_finished)); //未完成
				holder.tv_status.setBackgroundResource(R.drawable.bg_renwu_weiwancheng);
			}else if(info.user_finished==1){ //1 全部完成
				holder.tv_status.setText(context.getResources().getString(R.string.finished)); //已完成
				holder.tv_status.setBackgroundResource(R.drawable.bg_renwu_yiwancheng);
			}
			
			return convertView;
		}
		
		public class myHolder{
			public TextView tv_diary,tv_title,tv_jifen,tv_content,tv_status;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_status:
			// The exchange is offered only when the reward is claimable (can is 1) and at least
			// one VIP day is available. With no day, the claim goes by the finished tasks.
			if(jifen_for_vip_can==1){ // 1 可以领取 0 已领取
				if(jifen_for_vip_days>0){
					// Confirming runs ExchangeVip, whose result returns as message 400; cancelling
					// only dismisses the dialog.
					Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
					builder.setCannel(true);
					builder.setMessage("Sure to get 1 days free VIP\uff1fEffective immediately");
					builder.setNegativeButton(getResources().getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});

					builder.setPositiveButton(getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									ExchangeVip();
									dialog.dismiss();
								}
							});
					builder.create().show();
				}else{
					// Success arrives as message 200, which reloads the user info but not the
					// reward panel.
					GetVIPByTasks();
				}
			}
			break;
		}
	}

	@Override
	public void TopLeftButtonClick() {
		// The title-bar back button closes the screen, the same as the hardware back key below.
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The back key is consumed and finishes the activity; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
