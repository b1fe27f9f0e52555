/*
 * Runs a one-to-one private message screen with the user given by the launching intent's plid,
 * user_name and user_id extras. Each server call runs on a new background thread and reports back
 * to the main-thread handler through a message code. The handler merges the results into
 * messageVec and redraws the list through MyMessageAdapter. messageVec is held oldest first: older
 * pages are put in front of it, and sent or pushed messages are added at the end. Broadcasts drive
 * blocking, reporting and the arrival of new messages, and the stored unread count is kept in
 * step.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateMessage;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.MessageInfo;
import com.syvetor.soccerbing.net.Request_MessageRefresh;
import com.syvetor.soccerbing.net.Request_QueryMessageByUser;
import com.syvetor.soccerbing.net.Request_SendMessage;
import com.syvetor.soccerbing.net.Request_UserBlock;
import com.syvetor.soccerbing.net.Request_UserUnBlock;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.json.JSONObject;

/**
 * Handles the pull gesture through onRefresh, which loads the next older page, and the send button
 * through onClick.
 */
public class Activity_Message extends ActivityBase implements
		SwipeRecyclerView.OnRefreshAndLoadListener, OnClickListener {
	private EditText et_content;
	private TextView tv_send;
	/**
	 * Read from the "setting" preferences in onCreate and read again in onRestart; each request is
	 * built with this value.
	 */
	private String token;
	private Dialog_Loading_1.Builder dialog_load;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Conversation id from the intent, 0 when absent; it is sent with every page query and with
	 * the report screen's extras.
	 */
	private int plid;
	/**
	 * Set to 1 by handler case 300 and to 0 by case 400, and overwritten by each successful page
	 * query; the receiver uses it to choose between blocking and unblocking.
	 */
	private int is_blocked;
	/**
	 * Trimmed text captured in onClick; both the send thread and handler case 100 read it, so it
	 * must be set before SendMessage runs.
	 */
	private String content;
	private int user_id;
	private String user_name;
	private String photo_url = "";
	/**
	 * Makes sure the stored unread count is reduced only once, on the first successful page load.
	 */
	private boolean is_clear_unread = false;
	private MyBroadcastReciver myReceiver;
	/**
	 * Only the first-page branch of QueryMessageByUser sets this, so it holds that load's unread
	 * figure.
	 */
	private int pm_unread;
	private SwipeRefreshLayout mSwipeRefreshWidget;
	/**
	 * One-based page number; onRefresh raises it before querying, and a failed older-page query
	 * lowers it again.
	 */
	private int page_sixin = 1;
	private int per_page_sixin = 30;
	/**
	 * Values 1 and 2 take the first-page branch of QueryMessageByUser, and only 1 shows the
	 * loading dialog; onRefresh sets 3, which takes the other branch.
	 */
	private int flash_type_sixin = 1;
	/**
	 * Server total of messages, raised by one for each message added locally; pull-to-refresh is
	 * turned off once messageVec reaches it.
	 */
	private int total_sixin;
	private SwipeRecyclerView listview_message;
	/**
	 * Null until the first page or message arrives; index 0 is the oldest message loaded.
	 */
	private Vector<MessageInfo> messageVec;
	private MyMessageAdapter messageAdapter;
	private WrapContentLinearLayoutManager mLayoutManager;
	/**
	 * While true, the list's touch listener swallows every touch; handler cases 200 and 999 set it
	 * back to false.
	 */
	private boolean mIsRefreshing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Must run before SetNavTitle, which shows the user_name read from the intent.
		initParam();
		// Android requires the window feature to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_message);
		super.SetContentLayout((LinearLayout)findViewById(R.id.layout));
		super.SetNavTitle(user_name);
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonBG(R.drawable.btn_message_more);
		super.onCreate(savedInstanceState);

		sp = getSharedPreferences("setting", 0);
		token = sp.getString("token", "");
		super.set_currentActivity(Activity_Message.this);
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
		myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.message_heimingdan");
		filter.addAction("com.syvetor.soccerbing.message_jubao");
		filter.addAction("com.syvetor.soccerbing.sixin_refresh");
		// Registered as not exported, so broadcasts from other apps are not delivered; onDestroy
		// unregisters it.
		registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		initView();
		// flash_type_sixin starts at 1, so this first page load shows the loading dialog.
		QueryMessageByUser();
	}

	@Override
	protected void onRestart() {
        super.onRestart();
        // Picks up a token that may have been stored while another screen was in front.
        token = sp.getString("token", "");
	}
	
    @Override  
    protected void onDestroy() {
        unregisterReceiver(myReceiver);
        super.onDestroy();  
        // Nulling the builder makes handler messages that arrive late skip their dialog calls,
        // because each handler case checks it for null first.
        if (dialog_load != null) {
        	dialog_load.DialogStop();
        	dialog_load = null;
        }
    } 
    
    private void initParam() {
    	// Missing extras give 0 for the ids and null for user_name.
    	plid = getIntent().getIntExtra("plid", 0);
    	user_name = getIntent().getStringExtra("user_name");
    	user_id = getIntent().getIntExtra("user_id", 0);
    }
    
	private void initView() {
		et_content = (EditText) findViewById(R.id.et_content);
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_send.setOnClickListener(this);
        // Giving the title focus keeps et_content from taking focus at start, so the VIP check in
        // its focus listener does not fire on open.
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();
        mSwipeRefreshWidget  = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        listview_message = (SwipeRecyclerView) findViewById(R.id.listview_message);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2,
                R.color.color3, R.color.color4);
        // The spinner starts 50 pixels above the top and stops 50 dp below it, converted to pixels
        // for the current screen density.
        mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension
        (TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        // Links the refresh layout's pull gesture to this activity's onRefresh.
        listview_message.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        listview_message.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview_message.setLayoutManager(mLayoutManager);
        listview_message.setItemAnimator(new DefaultItemAnimator());
        
        listview_message.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if (mIsRefreshing) {
            		return true;
            	}
            	return false;
            }
        });
        
		// Checks VIP status as soon as the input field gains focus, so users who may not send are
		// stopped before they type.
		et_content.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					int is_vip = sp.getInt("is_vip", 0);
					int vip_level = sp.getInt("level", 1);
					// The dialog appears only when is_vip is 0 or less and the level is below 30.
					// For example, is_vip 0 with level 29 shows it, while level 30 or is_vip 1
					// does not. With both keys missing, the defaults 0 and 1 also show it.
					if (is_vip <= 0 && vip_level < 30) {
		    				final Dialog_Model.Builder builder = new Dialog_Model.Builder(
		    						Activity_Message.this);
		    				builder.setCannel(false);
		    				builder.setMessage(getResources()
		    						.getString(R.string.only_open_to_vip_2));
		    				builder.setNegativeButton(
		    						getResources().getString(R.string.cancel),
		    						new android.content.DialogInterface.OnClickListener() {
		    							@Override
		    							public void onClick(DialogInterface dialog,
		    									int which) 
		    							{
		    								// Moving focus back to the title means the next tap on
		    								// the input field triggers this check again.
		    								tv_title.setFocusable(true);
		    								tv_title.setFocusableInTouchMode(true);
		    								tv_title.requestFocus();
		    								dialog.dismiss();
		    							}
		    						});
		    				builder.setPositiveButton(
		    						getResources().getString(R.string.done),
		    						new android.content.DialogInterface.OnClickListener() {
		    							@Override
		    							public void onClick(DialogInterface dialog,
		    									int which) 
		    							{
		    								
		    								// Opens the VIP payment screen only when
		    								// CheckSupportGooglePlay returns true; otherwise it
		    								// shows the zhifu_tip message.
		    								if(MarketUtils.CheckSupportGooglePlay(Activity_Message.this)){
		    									tv_title.setFocusable(true);
		    									tv_title.setFocusableInTouchMode(true);
		    									tv_title.requestFocus();
		    									Intent intent = new Intent();
		    									intent.setClass(
		    											Activity_Message.this,
		    											Activity_PayVIP.class);
		    									intent.putExtra("from",
		    											"Activity_Message");
		    									startActivity(intent);
		    									dialog.dismiss();
		    								}
		    								else{
		    									final Dialog_Model.Builder builder = new Dialog_Model.Builder(
		    											Activity_Message.this);
		    									builder.setCannel(true);
		    									builder.setMessage(
		    											getResources().getString(R.string.zhifu_tip));
		    									builder.setPositiveButton(getResources().getString(R.string.done),
		    											new android.content.DialogInterface.OnClickListener() {
		    												@Override
		    												public void onClick(DialogInterface dialog,int which) 
		    												{
		    													dialog.dismiss();
		    												}
		    											});
		    									builder.create().show();
		    								}
		    							}
		    						});
		    				builder.create().show();
					}
				}
			}
		});
	}

	
	/**
	 * Sets show_time so that a timestamp appears on the first message and then only after a gap.
	 * The gap is measured from the last message that showed a time, not from the message just
	 * before. For example, if dateDiff with "mi" gives 5 and then 11 from the anchor, the first is
	 * hidden and the second is shown and becomes the new anchor.
	 */
	private void initData() {
		String last_sendtime = "";
		for (int i = 0; i < messageVec.size(); i++) {
			MessageInfo info = messageVec.get(i);
			// An empty addtime on the first message leaves the anchor empty, so the next message
			// is also treated as the first one.
			if (last_sendtime.equals("")) {
				last_sendtime = info.addtime;
				info.show_time = true;
			} else {
				// Times from the server, from case 100 and from the receiver all use this pattern;
				// a string that fails to parse lands in the catch and leaves that message's
				// show_time unchanged.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				try {
					Date _last = simpleDateFormat.parse(last_sendtime);
					Calendar last_calendar = Calendar.getInstance();
					last_calendar.setTime(_last);
					
					Date _current = simpleDateFormat.parse(info.addtime);
					Calendar current_calendar = Calendar.getInstance();
					current_calendar.setTime(_current);
					
					long diff = MarketUtils.dateDiff("mi",
							last_calendar, current_calendar);
					if (diff > 10) {
						last_sendtime = info.addtime;
						info.show_time = true;
					}
					else {
						info.show_time = false;
					}
				}
				catch (Exception e) {
					
				}
			}
		}
	}
	
	/**
	 * Shows the loading dialog and sends content on a new thread. Views are never touched from
	 * that thread: it posts 100 on success or 999 with the error description, and the handler does
	 * the UI work.
	 */
	private void SendMessage() {
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		  new Thread(new Runnable(){
	            public void run(){
	    	    	ResultPacket result = new ResultPacket();
	    	    	Request_SendMessage request_SendMessage = new Request_SendMessage(Activity_Message.this, token, user_id, content);
	    	    	result = request_SendMessage.DealProcess();
	    	    	if (result.getIsError() == false) {
	        	        Thread.currentThread().interrupt();
	        	        Message msg = new Message();
	        	        msg.what = 100;
	        	        handler.sendMessage(msg);
	    	    	}
	    	    	else {
	        	        Thread.currentThread().interrupt();
	        	        Message msg=new Message();
	        	        msg.what = 999;
	        	        msg.obj = result.getDescription();
	        	        handler.sendMessage(msg);
	    	    	}
	            }
	        }).start();
	}
	
	/**
	 * Both branches run the same query for page_sixin on a new thread. The first-page branch also
	 * records pm_unread and photo_url. Only the other branch flags its failure with arg1, so an
	 * older page that fails to load gives its page number back.
	 */
	private void QueryMessageByUser() {
		if (flash_type_sixin == 1 || flash_type_sixin == 2) {
			if (flash_type_sixin == 1 && dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket result = new ResultPacket();
					final Request_QueryMessageByUser request_QueryMessageByUser = new Request_QueryMessageByUser(Activity_Message.this, token, plid, user_id, page_sixin, per_page_sixin);
					result = request_QueryMessageByUser.DealProcess();
					if (result.getIsError() == false) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						msg.obj = request_QueryMessageByUser.messageVec;
						// These fields are written on the worker thread before the message is
						// posted, so the handler reads the new values.
						is_blocked = request_QueryMessageByUser.is_blocked;
						pm_unread = request_QueryMessageByUser.pm_unread;
						total_sixin = request_QueryMessageByUser.total;
						photo_url = request_QueryMessageByUser.photo_url;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = result.getDescription();
						handler.sendMessage(msg);
			        }
				}
			}).start();
		}
		else {
			new Thread(new Runnable() {
				public void run() {
					ResultPacket result = new ResultPacket();
					final Request_QueryMessageByUser request_QueryMessageByUser = new Request_QueryMessageByUser(Activity_Message.this, token, plid, user_id, page_sixin, per_page_sixin);
					result = request_QueryMessageByUser.DealProcess();
					if (result.getIsError() == false) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						msg.obj = request_QueryMessageByUser.messageVec;
						is_blocked = request_QueryMessageByUser.is_blocked;
						total_sixin = request_QueryMessageByUser.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						// Tells case 999 to undo the page increment made by onRefresh.
						msg.arg1 = 1;
						msg.obj = result.getDescription();
						handler.sendMessage(msg);
			        }
				}
			}).start();
		}
	}
	
	
	/**
	 * On success, case 300 sets is_blocked to 1 and shows a toast.
	 */
	private void UserBlock(final int block_id) {
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_UserBlock request_UserBlock = new Request_UserBlock(Activity_Message.this, token, block_id);
				result = request_UserBlock.DealProcess();
				if (result.getIsError() == false) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 300;
					handler.sendMessage(msg);
				} else {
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
	 * On success, case 400 sets is_blocked to 0 and shows a toast.
	 */
	private void UserUnBlock(final int block_id) {
		if (dialog_load != null) {
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_UserUnBlock request_UserUnBlock = new Request_UserUnBlock(Activity_Message.this, token, block_id);
				result = request_UserUnBlock.DealProcess();
				if (result.getIsError() == false) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 400;
					handler.sendMessage(msg);
				} else {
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
	 * Sends the request for this sender and conversation and ignores the result; it shows no
	 * dialog and posts no handler message.
	 */
	private void MessageRefresh(final int this_user_id, final int this_plid) {
		new Thread(new Runnable() {
			public void run() {
				Request_MessageRefresh request_MessageRefresh = new Request_MessageRefresh(Activity_Message.this, token, this_user_id, this_plid);
				request_MessageRefresh.DealProcess();
			}
		}).start();
	}
	
	/**
	 * Created while the activity is built, so it handles messages on the main thread. The codes
	 * are 100 for sent, 200 for a page loaded, 300 for blocked, 400 for unblocked and 999 for a
	 * failure.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				tv_send.setClickable(true);
				// Adds a local copy of the sent message, using the user's own id and the current
				// time in the pattern that initData parses.
				final MessageInfo info = new MessageInfo();
				info.user_id = sp.getInt("user_id", 0);
				info.message = content;
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				info.addtime = sDateFormat.format(new Date());
				// Keeping the total in step with the appended message stops it from making
				// pull-to-refresh look finished too early.
				total_sixin ++;
				if (messageVec == null || messageVec.size() <= 0) {
					messageVec = new Vector<MessageInfo>();
				}
				messageVec.add(info);
				initData();
				if (messageAdapter != null) {
					messageAdapter.notifyDataSetChanged();
				} else {
					messageAdapter = new MyMessageAdapter();
					listview_message.setAdapter(messageAdapter);
				}
				// Scrolls to the end of the list so the new message is visible.
				listview_message.scrollToPosition(messageVec.size()); 
				et_content.setText("");
				Intent intent = new Intent();
				// Announces the change with the sendmessage action; case 200 and the receiver send
				// the same broadcast after they change the unread count.
				intent.setAction("com.syvetor.soccerbing.sendmessage");
				sendBroadcast(intent);
				super.handleMessage(msg);
				break;
			case 200:
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// Runs only once per screen. For example, a stored count of 7 with pm_unread 3
				// stores 4.
				if (!is_clear_unread) {
					int totalpm_num = sp.getInt("has_unread_pm_message", 0) - pm_unread;
					editor = sp.edit();  
					editor.putInt("has_unread_pm_message", totalpm_num);
					editor.commit();
					is_clear_unread = true;
					Intent intent_pm = new Intent();
					intent_pm.setAction("com.syvetor.soccerbing.sendmessage");
					sendBroadcast(intent_pm);
				}
				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				Vector<MessageInfo> _messageVec = (Vector<MessageInfo>) msg.obj;
				// A fetched page holds older messages, so it goes in front of those already
				// loaded. For example, 15 fetched and 30 loaded give 45, with the fetched ones at
				// indices 0 to 14.
				if (messageVec != null && messageVec.size() > 0) {
					Vector<MessageInfo> new_messageVec = new Vector<MessageInfo>();
					for (int i = 0; i < _messageVec.size(); i++) {
						new_messageVec.add(_messageVec.get(i));
					}
					for (int i = 0; i < messageVec.size(); i++) {
						new_messageVec.add(messageVec.get(i));
					}
					messageVec = new_messageVec;
					// For example, with total 45 and 30 per page, the first page (30) keeps
					// refreshing on, and the second page brings the list to 45 and turns it off.
					if (messageVec.size() >= total_sixin) {
						mSwipeRefreshWidget.setEnabled(false);
					}
					initData();
					messageAdapter.notifyDataSetChanged();
					// With 45 messages on page 2 this gives 45 - 30 = 15, the index of the oldest
					// message that was shown before the load.
					listview_message.scrollToPosition(messageVec.size() - (page_sixin - 1) * per_page_sixin);
				} else if (_messageVec.size() > 0) {
					messageVec = _messageVec;
					messageAdapter = new MyMessageAdapter();
					initData();
					listview_message.setAdapter(messageAdapter);
					listview_message.scrollToPosition(messageVec.size()); 
					if (messageVec.size() >= total_sixin) {
						mSwipeRefreshWidget.setEnabled(false);
					}
				} 
				super.handleMessage(msg);
				break;
			case 300:
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// Only the local flag changes; the next page query overwrites it with the server
				// value.
				is_blocked = 1;
				Toast.makeText(
						Activity_Message.this,
						getResources().getString(R.string.add_black_list_success),
						Toast.LENGTH_SHORT).show();
				super.handleMessage(msg);
				break;
			case 400:
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				is_blocked = 0;
				Toast.makeText(
						Activity_Message.this,
						getResources().getString(R.string.delete_black_list_success),
						Toast.LENGTH_SHORT).show();
				super.handleMessage(msg);
				break;
			case 999:
				if (dialog_load != null) {
					dialog_load.DialogStop();
				}
				// Resets the send button and the refresh state whichever request failed.
				tv_send.setClickable(true);
				mSwipeRefreshWidget.setRefreshing(false);
				mIsRefreshing = false;
				// Undoes the page increment so the next pull asks for the same page again.
				if (msg.arg1 == 1) {
					page_sixin --;
				}
				// Shows a toast only for a non-empty description, turned into text through
				// GetErrorMessageByErrorCode.
				if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
					Toast.makeText(
							Activity_Message.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_Message.this, msg.obj.toString()),
							Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			}
		}
	};
	
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public void TopRightButtonClick() {
		// Hands the dialog the current block state.
		Dialog_OperateMessage.Builder builder = new Dialog_OperateMessage.Builder(
				Activity_Message.this, is_blocked);
		builder.setCannel(true);
		builder.create().show();
	}
	
	/**
	 * 
	 * 监听后退键
	 * 
	 */
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Closes the screen on back and consumes the key, so the base class never sees it.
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
	
	/**
	 * Builds rows from messageVec. Messages whose sender id matches the stored user_id use the
	 * right-hand layout, and all others use the left-hand one. isFullScreen and footerHolder come
	 * from the base adapter.
	 */
	public class MyMessageAdapter extends SwipeRecyclerViewAdapter {
		
		public MyMessageAdapter() {
			
		}
		
		public class ItemViewHolder_1 extends ViewHolder {
			public TextView tv_time;
			public TextView tv_content;
			public ImageView img_head;
			
			public ItemViewHolder_1(View view) {
				super(view);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
				tv_content = (TextView) view.findViewById(R.id.tv_content);
				img_head = (ImageView) view.findViewById(R.id.img_head);
			}
		}
		
		public class ItemViewHolder_2 extends ViewHolder {
			public TextView tv_time;
			public TextView tv_content;
			public ImageView img_head;
			
			public ItemViewHolder_2(View view) {
				super(view);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
				tv_content = (TextView) view.findViewById(R.id.tv_content);
				img_head = (ImageView) view.findViewById(R.id.img_head);
			}
		}
		
		/**
		 * View type codes used by getItemViewType and onCreateItemViewHolder.
		 */
		private static final int TYPE_FOOTER = 1;// 底部布局
		private static final int TYPE_NULL = -1;// 空白布局
		protected static final int TYPE_ITEM_1 = 10;// 普通布局
		protected static final int TYPE_ITEM_2 = 11;// 普通布局

		@Override
		public int GetItemCount() {
			// Depends on messageVec being non-null, which holds because an adapter is attached
			// only after the list has been assigned.
			return messageVec.size();
		}
		
		@Override
		public int getItemViewType(int position) {
			// The last adapter position becomes a blank row or a footer row, depending on
			// isFullScreen.
			if (isFullScreen == false && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}
			if (isFullScreen && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			}
			else {
				if (messageVec.get(position).user_id == sp.getInt("user_id", 0))
					return TYPE_ITEM_2;
				else
					return TYPE_ITEM_1;
			}
		}
		
		

		@SuppressWarnings("deprecation")
		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			View view = null;
			if (viewType == TYPE_FOOTER) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				TextView textView = new TextView(parent.getContext());
				return new NullViewHolder(textView);
			} else if (viewType == TYPE_ITEM_1) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_left, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_1(view);
			} else if (viewType == TYPE_ITEM_2) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_right, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_2(view);
			}
			// Any other view type gets no holder.
			return null;
		}

		@Override
		public void onBindItemViewHolder(ViewHolder viewHolder, int position) {
			if (viewHolder instanceof FooterViewHolder) {
				((FooterViewHolder) viewHolder).footerRiv.setVisibility(View.GONE);
			} else if (viewHolder instanceof ItemViewHolder_1) {
				final MessageInfo info = messageVec.get(position);
				String message = info.message;
				// Both markers must be present. The regex then turns each [url]abc[/url] pair into
				// <a href='abc'>abc</a>; it matches lazily and across line breaks.
				int start = message.indexOf("[url]");
				int end = message.indexOf("[/url]");
				if (start >= 0 && end > 0) {
					String matchContent = message.substring(start + 5, end);
					message = message.replaceAll("(?s)\\[url\\](.*?)\\[/url\\]",
							"<a href='$1'>$1</a>");
				}
				((ItemViewHolder_1) viewHolder).tv_content.setText(Html
						.fromHtml(message));
				((ItemViewHolder_1) viewHolder).tv_content
						.setMovementMethod(LinkMovementMethod.getInstance());
				// Shows a relative time from CompareDate only on the messages that initData
				// marked.
				if (info.show_time) {
					((ItemViewHolder_1) viewHolder).tv_time.setVisibility(View.VISIBLE);
					((ItemViewHolder_1) viewHolder).tv_time.setText(MarketUtils
							.CompareDate(info.addtime));
				} else {
					((ItemViewHolder_1) viewHolder).tv_time.setVisibility(View.GONE);
				}
				// The other user's avatar comes from photo_url, which only the first-page query
				// sets; when it is empty no image is loaded.
				if (photo_url != null && !photo_url.equals("")) {
					Picasso.with(Activity_Message.this)
							.load(photo_url)
							.placeholder(R.drawable.message_head)
							.transform(new CircleTransform())
							.into(((ItemViewHolder_1) viewHolder).img_head);
				}
				((ItemViewHolder_1) viewHolder).img_head.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the other user's avatar opens their page, passing the intent's
						// user_id under the key "userid".
						Intent intent = new Intent();
						intent.setClass(Activity_Message.this, Activity_YongHuZhuYe.class);
						intent.putExtra("userid", user_id);
						startActivity(intent);
					}
				});
			} else if (viewHolder instanceof ItemViewHolder_2) {
				final MessageInfo info = messageVec.get(position);
				String message = info.message;
				int start = message.indexOf("[url]");
				int end = message.indexOf("[/url]");
				if (start >= 0 && end > 0) {
					String matchContent = message.substring(start + 5, end);
					message = message.replaceAll("(?s)\\[url\\](.*?)\\[/url\\]",
							"<a href='$1'>$1</a>");
					((ItemViewHolder_2) viewHolder).tv_content.setLinkTextColor(getResources().getColor(R.color.white));
				}
				((ItemViewHolder_2) viewHolder).tv_content.setText(Html
						.fromHtml(message));
				((ItemViewHolder_2) viewHolder).tv_content
						.setMovementMethod(LinkMovementMethod.getInstance());
				if (info.show_time) {
					((ItemViewHolder_2) viewHolder).tv_time.setVisibility(View.VISIBLE);
					((ItemViewHolder_2) viewHolder).tv_time.setText(MarketUtils
							.CompareDate(info.addtime));
				} else {
					((ItemViewHolder_2) viewHolder).tv_time.setVisibility(View.GONE);
				}
				// The user's own avatar comes from the "photo" preference.
				String photo = sp.getString("photo", "");
				if (!photo.equals("")) {
					Picasso.with(Activity_Message.this)
							.load(photo)
							.placeholder(R.drawable.message_head)
							.transform(new CircleTransform())
							.into(((ItemViewHolder_2) viewHolder).img_head);
				}
			}
		}
	}

	
	/**
	 * Handles three actions: message_heimingdan toggles blocking, message_jubao opens the report
	 * screen, and sixin_refresh adds a pushed message.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver{  
	    @Override  
	    public void onReceive(Context context, Intent intent) {  
	        String action = intent.getAction();  
	        if(action.equals("com.syvetor.soccerbing.message_heimingdan")){  
	        	// Blocking asks for confirmation first; unblocking starts at once.
	        	if (is_blocked == 0) {
				    final Dialog_Model.Builder builder = new Dialog_Model.Builder(
					Activity_Message.this);
					builder.setCannel(true);
					builder.setMessage(String
							.format(getResources().getString(
									R.string.black_list_tips), user_name));
					builder.setNegativeButton(
							getResources().getString(R.string.cancel),
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) 
								{
									dialog.dismiss();
								}
							});
					builder.setPositiveButton(
							getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) 
								{
									UserBlock(user_id);
									dialog.dismiss();
								}
							});
					builder.create().show();
	        	}
	        	else {
	        		UserUnBlock(user_id);
	        	}
	        }  
	        else if(action.equals("com.syvetor.soccerbing.message_jubao")){  
	            // Gives the report screen this conversation's user_id and plid.
	            Intent intent_report = new Intent();
	            intent_report.setClass(Activity_Message.this, Activity_Message_Report.class);
	            intent_report.putExtra("user_id", user_id);
	            intent_report.putExtra("plid", plid);
	            startActivity(intent_report);
	        } 
	        else if(action.equals("com.syvetor.soccerbing.sixin_refresh")){  
	            // Any exception in this block, including a missing or unparseable "data" extra,
	            // drops the message without notice.
	            String jsonString = intent.getStringExtra("data");
	            try {
	            	JSONObject jsonObject = new JSONObject(jsonString);
	            	MessageInfo info = new MessageInfo();
					long sendTime = AndroidUtils.getJsonLong(jsonObject, "addtime", 0L);

	            	// A zero time gives an empty addtime, which initData cannot parse.
	            	if (sendTime == 0)
	            		info.addtime = "";
	            	else {
	            		// Subtracts 28800 from the seconds value and multiplies by 1000 to get
	            		// milliseconds for Date, then formats the result in initData's pattern.
	            		info.addtime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date((sendTime - 28800) * 1000));
					}
	            	info.user_id = AndroidUtils.getJsonInt(jsonObject, "from_user_id", 0);
	            	info.message = AndroidUtils.getJsonString(jsonObject, "message", "");
	            	info.plid = AndroidUtils.getJsonInt(jsonObject, "plid", 0);
	            	
	            	// Sent on its own thread with the sender and plid from the payload.
	            	MessageRefresh(info.user_id, info.plid);
	            	// Each pushed message lowers the stored unread count by one.
	            	int totalpm_num = sp.getInt("has_unread_pm_message", 0) - 1;
					editor = sp.edit();  
					editor.putInt("has_unread_pm_message", totalpm_num);
					editor.commit();
					
					total_sixin ++;
					if (messageVec == null || messageVec.size() <= 0) {
						messageVec = new Vector<MessageInfo>();
					}
					messageVec.add(info);
					initData();
					if (messageAdapter != null) {
						messageAdapter.notifyDataSetChanged();
					} else {
						messageAdapter = new MyMessageAdapter();
						listview_message.setAdapter(messageAdapter);
					}
					listview_message.scrollToPosition(messageVec.size()); 

					Intent intent_message = new Intent();
					intent_message.setAction("com.syvetor.soccerbing.sendmessage");
					sendBroadcast(intent_message);
	            	
	            } catch (Exception e) {
	                
	            }
	        }
	    }
	}

	/**
	 * Loads the next older page without the loading dialog: type 3 takes the second query branch,
	 * and the page is raised before the request.
	 */
	@Override
	public void onRefresh() {
		flash_type_sixin = 3;
		page_sixin ++;
		QueryMessageByUser();
	}

	@Override
	public void onUpLoad() {
		
	}

	/**
	 * An empty trimmed text shows a toast and stops. Users who fail the VIP check get the same
	 * dialog as the focus check. Otherwise the send button is disabled until case 100 or 999
	 * enables it again.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_send) {
	        	Activity_Message.this.content = et_content.getEditableText()
						.toString().trim();
				if (Activity_Message.this.content.equals("")) {
					Toast.makeText(
							Activity_Message.this,
							getResources().getString(
									R.string.content_empty_tip),
							Toast.LENGTH_SHORT).show();
					return;
				}
				int is_vip = sp.getInt("is_vip", 0);
				int vip_level = sp.getInt("level", 1);
				if (is_vip <= 0 && vip_level < 30) {
    				final Dialog_Model.Builder builder = new Dialog_Model.Builder(
    						Activity_Message.this);
    				builder.setCannel(true);
    				builder.setMessage(getResources()
    						.getString(R.string.only_open_to_vip_2));
    				builder.setNegativeButton(
    						getResources().getString(R.string.cancel),
    						new android.content.DialogInterface.OnClickListener() {
    							@Override
    							public void onClick(DialogInterface dialog,
    									int which) 
    							{
    								dialog.dismiss();
    							}
    						});
    				builder.setPositiveButton(
    						getResources().getString(R.string.done),
    						new android.content.DialogInterface.OnClickListener() {
    							@Override
    							public void onClick(DialogInterface dialog,
    									int which) 
    							{
    								
    								if(MarketUtils.CheckSupportGooglePlay(Activity_Message.this)){
    									Intent intent = new Intent();
    									intent.setClass(
    											Activity_Message.this,
    											Activity_PayVIP.class);
    									intent.putExtra("from",
    											"Activity_Message");
    									startActivity(intent);
    									dialog.dismiss();
    								}
    								else{
    									final Dialog_Model.Builder builder = new Dialog_Model.Builder(
    											Activity_Message.this);
    									builder.setCannel(true);
    									builder.setMessage(
    											getResources().getString(R.string.zhifu_tip));
    									builder.setPositiveButton(getResources().getString(R.string.done),
    											new android.content.DialogInterface.OnClickListener() {
    												@Override
    												public void onClick(DialogInterface dialog,int which) 
    												{
    													dialog.dismiss();
    												}
    											});
    									builder.create().show();
    								}
    							}
    						});
    				builder.create().show();
				}
				else {
					tv_send.setClickable(false);
					SendMessage();
				}
	    }
	}
	
   
}
