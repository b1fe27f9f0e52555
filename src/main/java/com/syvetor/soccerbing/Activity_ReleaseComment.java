/*
 * Lets the user write a comment on a race (mode 1) or on a dongtai post (mode 2) and send it to
 * the server. The intent extras read in initParam choose the mode and what setView shows. Typing
 * "@" opens a follower search screen, and the pick comes back through a broadcast that adds the
 * name to the text and to atUserVec. Pressing the top-right button builds the mentioned ids and
 * starts one of two background requests. Each request reports back through the handler, which
 * either finishes the activity or shows a dialog or toast.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_FaBiaoPingLun;
import com.syvetor.soccerbing.net.Request_FaBiaoPingLun_DongTai;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Locale;
import java.util.Vector;

public class Activity_ReleaseComment extends Activity implements View.OnClickListener {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_right;
	
	private TextView tv_title;
	
	private EditText et_comment;
	private LinearLayout layout_tongbu;
	private ImageView img_tongbu;
	private LinearLayout layout_laba;
	private ImageView img_laba;
	
	private ImageView img_yejian;
	
	private Dialog_Loading_1.Builder dialog_load;
	
	private int race_id ;
	private int type; 
	private int reply_to; 
	private String reply_name; 
	
	private int dongtai_id;
	private int type_dongtai; 
	private int reply_to_dongtai; 
	private String reply_name_dongtai;
	
	private String comment;
	
	private int commentType = 1; // 1.对竞赛评论   2.对动态评论
	
	private int sync_to_dongtai = 1; //同步到动态,是否同步到动态，1：是，0:否，默认是1，
	
	private int is_laba = 0; //0:不是，1：是
	
	private int post_laba_qiubi = 0; //发喇叭需要的球币
	
	private int pingbi_laba = 0; //是否屏蔽喇叭,1:屏蔽,0:不屏蔽
	
	private MyBroadcastReciver myReceiver;
	
	/**
	 * Mentions the user has picked, in the order they were added; the delete-key listener removes
	 * entries, and the send step reads them back into at_ids.
	 */
	private Vector<FollowerInfo> atUserVec;
	
	/**
	 * Comma-separated user ids of mentions still present in the text; it is reset and rebuilt on
	 * every send, so stale ids from an earlier attempt never carry over.
	 */
	private String at_ids = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, so this call
		// must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_releasecomment);
		
		// attachBaseContext already loaded sp from the base context; this reloads the same
		// "setting" file from the activity itself.
		sp = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		token = sp.getString("token", "");
		
		// Registered before the views exist, but a broadcast only arrives after the search screen
		// opens, which happens once et_comment is set up; onDestroy unregisters it.
		myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.atuser");
		this.registerReceiver(myReceiver,filter);
		atUserVec = new Vector<FollowerInfo>();
		
		dialog_load = new Dialog_Loading_1.Builder(Activity_ReleaseComment.this);
		// Presumably makes the loading dialog non-cancelable, so the user cannot dismiss it while
		// a request is running; the handler closes it.
		dialog_load.setCannel(false);
		
		// initParam must run before setView, because setView branches on the mode and type fields
		// it fills.
		initParam();
		
		initView();
		
		setView();
		
		boolean xianshi_yejian = sp.getBoolean("xianshi_yejian", false);
		if(xianshi_yejian){
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(Activity_ReleaseComment.this,R.color.top_bg_color_yejian);
		}
		else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(Activity_ReleaseComment.this,R.color.top_bg_color);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the token on return, so a login finished on the screen opened from the send
		// button is picked up without recreating this activity.
		token = sp.getString("token", "");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myReceiver != null) {
			unregisterReceiver(myReceiver);
			myReceiver = null;
		}
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}
	
	@Override
	protected void attachBaseContext(Context newBase) {
		// Runs before onCreate, so sp is first assigned here in order to read the language choice;
		// a missing key falls back to "en".
		sp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		String choise_language = sp.getString("choise_language", "en"); //選擇的語言
		// A code other than the four handled ones leaves locale null, and that null is passed to
		// MyContextWrapper.wrap.
		Locale locale = null;
		if (choise_language.equals("en")) {//英文
			locale = Locale.ENGLISH;
		}
		else if(choise_language.equals("pt")){//葡萄牙文
			locale = new Locale("pt");
		}
		else if(choise_language.equals("es")){//西班牙文
			locale = new Locale("es");
		}
		else if(choise_language.equals("it")){//意大利文
			locale = Locale.ITALIAN;
		}
		
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}
	
	private void initParam() {
		// Mode 1 and mode 2 read the same "type", "reply_to" and "reply_name" keys into separate
		// fields; any other mode value reads nothing and leaves every field at its default.
		commentType = this.getIntent().getIntExtra("commentType", 1);
		if(commentType == 1) {
			race_id = this.getIntent().getIntExtra("race_id", 0);
			type = this.getIntent().getIntExtra("type", 1);
			reply_to = this.getIntent().getIntExtra("reply_to", 0);
			reply_name = this.getIntent().getStringExtra("reply_name");
			post_laba_qiubi = this.getIntent().getIntExtra("post_laba_qiubi", 0);
			pingbi_laba = this.getIntent().getIntExtra("pingbi_laba",0); //是否屏蔽喇叭消息
		}
		else if(commentType == 2) {
			dongtai_id = this.getIntent().getIntExtra("dongtai_id", 0);
			type_dongtai = this.getIntent().getIntExtra("type", 1);
			reply_to_dongtai = this.getIntent().getIntExtra("reply_to", 0);
			reply_name_dongtai = this.getIntent().getStringExtra("reply_name");
		}
	}
	
	private void initView() {
		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		
		et_comment = (EditText) findViewById(R.id.et_comment);
		layout_tongbu = (LinearLayout) findViewById(R.id.layout_tongbu);
		img_tongbu = (ImageView) findViewById(R.id.img_tongbu);
		layout_laba = (LinearLayout) findViewById(R.id.layout_laba);
		img_laba = (ImageView) findViewById(R.id.img_laba);
		
		img_yejian = (ImageView)findViewById(R.id.img_yejian);
		
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		layout_tongbu.setOnClickListener(this);
		layout_laba.setOnClickListener(this);
		
        et_comment.addTextChangedListener(new TextWatcher() {
 
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
 
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
 
            @Override
            public void afterTextChanged(Editable s) {
            	// The watcher also fires on setText calls made in code, so any text the code sets
            	// whose trimmed form ends in "@" opens the search screen too.
            	if (s.toString().trim().length() > 0 && s.toString().trim().substring(s.toString().trim().length()-1).equals("@")){
            		Intent intent = new Intent();
            		intent.setClass(Activity_ReleaseComment.this, Activity_SearchFollowUser.class);
            		startActivity(intent);
            	}
            }});
        
        et_comment.setOnKeyListener(new View.OnKeyListener() {
            //监听回退按钮
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {  
                // Deletes a whole mention at once: the part of the text from the last "@" to the
                // end must equal "@" plus a stored username exactly. For "hi @bob" with stored
                // "bob", the text becomes "hi " and the event is consumed. Otherwise false lets
                // the key delete one character as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                	String currentCommentStr = et_comment.getEditableText().toString();
                	int index = currentCommentStr.lastIndexOf("@");
                	if(index < 0)
                		return false;
                	String atUserName = currentCommentStr.substring(index);
                	for (int i = 0; i < atUserVec.size(); i++) {
                		FollowerInfo info = atUserVec.get(i);
						if(atUserName.equals("@" + info.username)) {
							atUserVec.remove(info); //移除
							// replace drops every occurrence of this mention in the text, but only
							// one matching entry is removed from atUserVec because of the return.
							currentCommentStr = currentCommentStr.replace(atUserName, "");
							et_comment.setText(currentCommentStr);
							et_comment.setSelection(currentCommentStr.length());
							return true;
						}
					}
				}
                return false;
            }    
        });

        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        et_comment.requestFocus();
        showSoftInput(this, et_comment);
	}
	
	/**
     * 显示软件盘
     */
    public void showSoftInput(Context cxt, View view) {
        // A null view or a missing input service just skips the request, so the keyboard stays
        // hidden.
        final InputMethodManager imm = (InputMethodManager) cxt
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null)
            imm.showSoftInput(view, 0);
    }

	private void setView() {
		if(commentType == 1) {
			// Type 1 is a plain race comment, which may also be synced to dongtai; type 2 replies
			// to reply_name, so the sync toggle is hidden and the hint names the target.
			if(type == 1) {
				tv_title.setText(getResources().getString(R.string.post_comments));
				layout_tongbu.setVisibility(View.VISIBLE);
			}
			else if(type == 2){
				tv_title.setText(getResources().getString(R.string.post_comments));
				layout_tongbu.setVisibility(View.GONE);
				
				et_comment.setHint(getResources().getString(R.string.reply) + " @" + reply_name + "：");
			}
			
			// The speaker toggle is hidden when pingbi_laba is 1, but is_laba keeps its value, 0
			// by default.
			if(pingbi_laba == 1) {
				layout_laba.setVisibility(View.GONE);
			}
		}
		else if(commentType == 2) {
			// Both toggles are hidden in mode 2 because the dongtai request takes neither the sync
			// flag nor the speaker flag.
			layout_tongbu.setVisibility(View.GONE);
			layout_laba.setVisibility(View.GONE);
			if(type_dongtai == 1) {
				tv_title.setText(getResources().getString(R.string.post_comments));
			}
			else if(type_dongtai == 2) {
				tv_title.setText(getResources().getString(R.string.reply_comments));
				
				et_comment.setHint(getResources().getString(R.string.reply) + " @" + reply_name_dongtai + "：");
			}
		}
	}
	
	private void FaBiaoPingLun() {
		if(dialog_load != null)
			dialog_load.create().show();
		// The network call runs off the main thread. Results come back as message codes: 100 means
		// success, 101 means the server result code "100" (not enough coins), and 999 means any
		// other error, with the server description in obj.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_FaBiaoPingLun request_FaBiaoPingLun = new Request_FaBiaoPingLun(Activity_ReleaseComment.this, token, race_id, comment, reply_to,sync_to_dongtai, at_ids, String.valueOf(is_laba));
				resultPacket = request_FaBiaoPingLun.DealProcess();
				if (!resultPacket.getIsError()) {
					// This only sets the interrupt flag on this worker thread, which ends right
					// after the message is sent.
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// jifen is written before sendMessage, so the handler reads the new value when
					// it stores it in preferences.
					jifen = request_FaBiaoPingLun.jifen;
					handler.sendMessage(msg);
				} else {
					if(resultPacket.getResultCode().equals("100")) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 101;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
					else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999; // 出现错误
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}
		}).start();
	}
	
	private void FaBiaoPingLun_DongTai() {
		if(dialog_load != null)
			dialog_load.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				// Unlike the race request, this one sends no sync flag and no speaker flag;
				// success is reported as code 200, and every failure as 999.
				Request_FaBiaoPingLun_DongTai request_FaBiaoPingLun_DongTai = new Request_FaBiaoPingLun_DongTai(Activity_ReleaseComment.this, token, dongtai_id, comment, reply_to_dongtai,at_ids);
				resultPacket = request_FaBiaoPingLun_DongTai.DealProcess();
				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					jifen = request_FaBiaoPingLun_DongTai.jifen;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999; // 出现错误
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	/**
	 * Points value returned by the last successful request; the handler saves it under "jifen" in
	 * preferences.
	 */
	private int jifen;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity (the
	 * main thread), which is what lets the worker threads touch the UI safely through it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100: // 对赛事发表评论
				if (dialog_load != null)
					dialog_load.DialogStop();
				Toast.makeText(Activity_ReleaseComment.this,getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				
				Intent intent_FaBiao = new Intent();
				intent_FaBiao.setAction("com.syvetor.soccerbing.fabiaopinglun");
				Activity_ReleaseComment.this.sendBroadcast(intent_FaBiao);
				
				// The preference is saved before finish, so screens that read "jifen" afterwards
				// see the updated value.
				editor = sp.edit();
				editor.putInt("jifen", jifen);
				editor.commit();
				finish();
				break;
			case 101: // 球币不足
				if (dialog_load != null)
					dialog_load.DialogStop();
				// The dialog offers a coin purchase: "done" opens Activity_BuyCoins only when
				// MarketUtils reports Google Play support, and otherwise shows a payment tip;
				// either way the first dialog is dismissed.
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_ReleaseComment.this);
				builder.setCannel(true);
				builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
				builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//充值球币
						if(MarketUtils.CheckSupportGooglePlay(Activity_ReleaseComment.this)){
							Intent intent_BuyCoin = new Intent();
							intent_BuyCoin.setClass(Activity_ReleaseComment.this, Activity_BuyCoins.class);
							startActivity(intent_BuyCoin);
						}
						else {
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_ReleaseComment.this);
							builder.setCannel(true);
							builder.setMessage(getResources().getString(R.string.zhifu_tip));
							builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
						
						dialog.dismiss();
					}
				});
				builder.create().show();
				break;
			case 200: // 对动态评论
				if (dialog_load != null)
					dialog_load.DialogStop();
				Toast.makeText(Activity_ReleaseComment.this,getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				
				Intent intent_FaBiao_DongTai = new Intent();
				intent_FaBiao_DongTai.setAction("com.syvetor.soccerbing.fabiaopinglun_dongtai");
				Activity_ReleaseComment.this.sendBroadcast(intent_FaBiao_DongTai);
				
				editor = sp.edit();
				editor.putInt("jifen", jifen);
				editor.commit();
				finish();
				break;
			case 999: // 出现错误
				if (dialog_load != null)
					dialog_load.DialogStop();
				// The server description is passed to MarketUtils.GetErrorMessageByErrorCode as an
				// error code for mapping to display text; a null description shows no toast.
				if (msg.obj != null)
					Toast.makeText(Activity_ReleaseComment.this,MarketUtils.GetErrorMessageByErrorCode(Activity_ReleaseComment.this, msg.obj.toString()),Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		}

	};

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_top_left:
			finish();
			break;
		case R.id.layout_tongbu:
			// Flips between 1 and 0 and swaps the icon to match; the default of 1 pairs with the
			// "click" icon.
			if(sync_to_dongtai == 1) {
				sync_to_dongtai = 0;
				img_tongbu.setImageResource(R.drawable.tongbu_normal);
			}
			else if(sync_to_dongtai == 0) {
				sync_to_dongtai = 1;
				img_tongbu.setImageResource(R.drawable.tongbu_click);
			}
			break;
		case R.id.layout_laba:
			if(is_laba == 1) {
				is_laba = 0;
				img_laba.setImageResource(R.drawable.tongbu_normal);
			}
			else if(is_laba == 0) {
				is_laba = 1;
				img_laba.setImageResource(R.drawable.tongbu_click);
			}
			break;
		case R.id.layout_top_right:
			// With no token, the user goes to the login screen instead of sending, and the text
			// stays in place for when onRestart reloads the token.
			if (token == null || token.equals("")) { // 未登录跳到登录页面
				Intent intent_Login = new Intent();
				intent_Login.setClass(Activity_ReleaseComment.this, Activity_Login.class);
				intent_Login.putExtra("from","Activity_ReleaseComment");
				startActivity(intent_Login);
			} else { // 已登录
				// The comment is trimmed before the empty check, so text made only of spaces is
				// rejected.
				comment = et_comment.getEditableText().toString().trim();
				if (comment.equals("")) {
					Toast.makeText(Activity_ReleaseComment.this,getResources().getString(R.string.content_empty_tip),Toast.LENGTH_SHORT).show();
					return;
				}
				
				at_ids = "";
				// Only mentions whose "@username" still appears in the comment are sent. For
				// example, entries 7 and 12 both present give "7,12," and then "7,12" after the
				// trailing comma is cut. An entry added twice yields its id twice.
				for (int i = 0; i < atUserVec.size(); i++) { //获取@的用户id
					FollowerInfo info = atUserVec.get(i);
					if(comment.indexOf("@" + info.username) >= 0) {
						at_ids += atUserVec.get(i).user_id + ",";
					}
				}
				if(at_ids.length()>0)
					at_ids = at_ids.substring(0, at_ids.length()-1);
				
				if (commentType == 1) { //对竞赛的评论
					if(is_laba == 1) { //发送喇叭消息
						Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
						builder.setCannel(true);
						// A cost above 1 selects the plural tip text and 1 or less the singular
						// one; the cost fills the format, so with 5 the plural text receives 5.
						builder.setMessage(String.format(post_laba_qiubi > 1?getResources().getString(R.string.speaker_message_tips):getResources().getString(R.string.speaker_message_tips_1), post_laba_qiubi));
						builder.setNegativeButton(getResources().getString(R.string.cancel),new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						// In speaker mode the request starts only after the user confirms the coin
						// cost; "cancel" sends nothing.
						builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								FaBiaoPingLun();
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
					else {
						FaBiaoPingLun();
					}
				} 
				else if (commentType == 2) { //对动态的评论
					FaBiaoPingLun_DongTai();
				}
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back always finishes the activity and is consumed, so a typed comment is dropped.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Sets or clears the translucent status bar bit on the window flags, leaving the other bits as
	 * they are, then writes the attributes back.
	 */
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	public class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles the pick from the search screen: the name and a space go onto the end of the
			// trimmed text, and the cursor moves to the end. The id (0 when the extra is missing)
			// and the name are stored, so the send step can find the mention in the text.
			if(intent.getAction().equals("com.syvetor.soccerbing.atuser")){
				int at_id = intent.getIntExtra("at_id", 0);
				String at_name = intent.getStringExtra("at_name");
				String currentCommentStr = et_comment.getEditableText().toString().trim();
				currentCommentStr += at_name + " ";
				et_comment.setText(currentCommentStr);
				et_comment.setSelection(currentCommentStr.length());
				FollowerInfo info = new FollowerInfo();
				info.user_id = at_id;
				info.username = at_name;
				atUserVec.add(info);
			}
		}

	}
}
