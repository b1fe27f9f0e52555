/*
 * Shows a pull-to-refresh list of recommended users, each row with follow and subscribe buttons,
 * plus a fixed header row at position 0. Every network call runs on its own new thread and reports
 * back by posting a Message code to the main-thread handler: 100 for a loaded list, 2300 and 2400
 * for follow and unfollow, 900 and 901 for subscribe and unsubscribe, and 999 for any error. The
 * handler flips flags in the shared dataVec rows and tells the adapter to rebind, so the buttons
 * redraw from dataVec rather than from the server response. The login token, the refreshing flag
 * and flash_type are state shared by the click handlers, the loaders and the handler.
 */
package com.syvetor.soccerbing;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_QueryRecommendation;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Vector;

public class Activity_HuoYueYongHu extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener {
	/**
	 * Rows of the current list, replaced as a whole by each successful QueryRecommendation. The
	 * handler cases and the adapter both read it, and the adapter offsets every index by one to
	 * make room for the header.
	 */
	private Vector<FollowerInfo> dataVec;
	private SwipeRecyclerView listview_tuijianguanzhu;
	private GuanZhuAdapter guanzhuAdapter;
	private SwipeRefreshLayout mSwipeRefreshWidget;
	private WrapContentLinearLayoutManager mLayoutManager;
	/**
	 * True from onRefresh until message 100 or 999 arrives; while it is set, the list's touch
	 * listener swallows every touch.
	 */
	private boolean mIsRefreshing = false;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Read from preferences and never null here; an empty string means no one is logged in, and
	 * the follow and subscribe buttons then open the login screen instead of sending a request.
	 */
	private String token;
	/**
	 * Starts at 1, so the first load shows the loading dialog. onRefresh sets it to 2 and nothing
	 * sets it back, so after any pull-to-refresh, later reloads (including broadcast ones) show
	 * only the swipe spinner.
	 */
	private int flash_type = 1;
	private MyBroadcastReciver myReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_huoyueyonghu);

		SetContentLayout((LinearLayout) findViewById(R.id.layout));
		super.SetNavTitle(getResources().getString(R.string.user_recommend));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(true);

		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonBG(R.drawable.btn_main_shuju_top);
		

		super.onCreate(savedInstanceState);
		super.set_currentActivity(Activity_HuoYueYongHu.this);

		// Missing token defaults to an empty string, which every click handler treats as logged
		// out.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.refresh");
		// Any broadcast with this action reloads the recommendation list, until onDestroy.
		myReceiver = new MyBroadcastReciver();
		registerAppReceiver(myReceiver, filter);

		// The views must exist before the first load, because message 100 calls setRefreshing on
		// mSwipeRefreshWidget and sets the adapter on the list.
		initView();

		QueryRecommendation();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-read on return to this screen, so a login done in Activity_Login, which the buttons
		// launch, takes effect without recreating the activity.
		token = sp.getString("token", "");

	}

	@Override
	public void onDestroy() {
		// Pairs with registerAppReceiver in onCreate, so refresh broadcasts stop reaching this
		// activity once it is destroyed.
		unregisterReceiver(myReceiver);
		super.onDestroy();
	}

	public class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the refresh action triggers a reload; the reload respects flash_type like any
			// other call.
			if (intent.getAction().equals("com.syvetor.soccerbing.refresh")) {
				QueryRecommendation();
			}
		}
	}

	private void initView() {
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listview_tuijianguanzhu = (SwipeRecyclerView) findViewById(R.id.listview_tuijianguanzhu);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner starts 50 pixels above the top (scaled) and ends 50dp down; on a display
		// with density 2.0 that is 100 pixels.
		mSwipeRefreshWidget.setProgressViewOffset(true, 0 - 50,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));

		// Binds the swipe widget to the list so pull-down calls onRefresh and pull-up calls
		// onUpLoad on this activity.
		listview_tuijianguanzhu.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
		listview_tuijianguanzhu.setHasFixedSize(true);
		mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_tuijianguanzhu.setLayoutManager(mLayoutManager);
		listview_tuijianguanzhu.setItemAnimator(new DefaultItemAnimator());

		// Block touches while a refresh is in progress
		listview_tuijianguanzhu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches are consumed while mIsRefreshing is true. It is set in onRefresh and
				// cleared when message 100 or 999 arrives.
				if (mIsRefreshing) {
					return true;
				}

				return false;
			}
		});
	}

	/**
	 * 获取推荐关注列表
	 */
	private void QueryRecommendation() {
		// The dialog is shown only for loads not started by a swipe, since the swipe widget
		// already shows its own spinner.
		if (flash_type == 1 && dialog_load_1 != null)
			dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_QueryRecommendation request = new Request_QueryRecommendation(Activity_HuoYueYongHu.this,token);
				// DealProcess runs on this worker thread, and its result decides whether message
				// 100 or 999 is posted.
				result = request.DealProcess();
				if (!result.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// dataVec is assigned before the message is sent, so case 100 on the main
					// thread sees the new rows when it builds the adapter.
					dataVec = request.guanzhuVec;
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
	 * The id is a string so that the same call serves one user from a row button and several
	 * users, joined with '|', from TopRightButtonClick_2.
	 */
	private void FollowUser(String userid) {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_Follow request = new Request_Follow(Activity_HuoYueYongHu.this,token,
						userid);
				result = request.DealProcess();
				if (!result.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2300;
					// The raw id string goes back unchanged; case 2300 splits it on '|' to find
					// every row to mark.
					msg.obj = userid;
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
	 * Shows the loading dialog like FollowUser; on success, case 2400 clears is_followed on the
	 * matching row.
	 */
	private void UnFollowUser(int userid) {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_UnFollow request = new Request_UnFollow(Activity_HuoYueYongHu.this,token,
						userid);
				result = request.DealProcess();
				if (!result.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2400;
					msg.obj = userid;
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
	 * Runs without the loading dialog; on success, message 900 carries the boxed int id, which the
	 * handler parses back through String.valueOf.
	 */
	private void UserSubscribe(int userid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_User_Subscribe request = new Request_User_Subscribe(Activity_HuoYueYongHu.this, token,
						userid);
				result = request.DealProcess();
				if (!result.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 900;
					msg.obj = userid;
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
	 * Mirror of UserSubscribe: message 901 leads the handler to clear is_subscribed on the
	 * matching row.
	 */
	private void UserUnSubscribe(int userid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result = new ResultPacket();
				Request_User_UnSubscribe request = new Request_User_UnSubscribe(Activity_HuoYueYongHu.this, token,
						userid);
				result = request.DealProcess();
				if (!result.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 901;
					msg.obj = userid;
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and returns true, so the default key handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Activity_HuoYueYongHu.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on the main thread and is the only place that changes row flags or views after a
	 * request; each case that may have shown dialog_load_1 stops it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				// The adapter is only created for a non-empty result. An empty result leaves any
				// adapter already attached in place, told that its rows are gone.
				if (dataVec != null && dataVec.size() > 0) {
					// A fresh adapter replaces the old one on each non-empty load, so the list
					// redraws from the new dataVec.
					guanzhuAdapter = new GuanZhuAdapter();
					listview_tuijianguanzhu.setAdapter(guanzhuAdapter);
				} else if (guanzhuAdapter != null) {
					guanzhuAdapter.notifyDataSetChanged();
				}
				break;
			case 900:
				// Only the first row whose user_id matches is updated; the adapter is notified
				// even when no row matched.
				int user_id = Integer.parseInt(String.valueOf(msg.obj));
				if (dataVec != null && dataVec.size() > 0) {
					for (int i = 0; i < dataVec.size(); i++) {
						FollowerInfo model = dataVec.get(i);
						if (model.user_id == user_id) {
							model.is_subscribed = 1;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				break;
			case 901:
				int user_id_1 = Integer.parseInt(String.valueOf(msg.obj));
				if (dataVec != null && dataVec.size() > 0) {
					for (int i = 0; i < dataVec.size(); i++) {
						FollowerInfo model = dataVec.get(i);
						if (model.user_id == user_id_1) {
							model.is_subscribed = 0;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				break;
			case 2300:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				// user ids are joined with '|'
				String[] vectors = String.valueOf(msg.obj).split("\\|");
				if (dataVec != null && dataVec.size() > 0) {
					// Every row is checked against every id without stopping early; for ids
					// "12|34", the split gives "12" and "34", and both rows get is_followed 1.
					for (int i = 0; i < dataVec.size(); i++) {
						FollowerInfo model = dataVec.get(i);
						for (String string : vectors) {
							if (String.valueOf(model.user_id).equals(string)) {
								model.is_followed = 1;
							}
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				break;
			case 2400:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				// The int id sent by UnFollowUser comes back boxed, so it is turned to a string
				// and parsed again before matching.
				int unfollow_userid = Integer.parseInt(String.valueOf(msg.obj));
				if (dataVec != null && dataVec.size() > 0) {
					for (int i = 0; i < dataVec.size(); i++) {
						FollowerInfo model = dataVec.get(i);
						if (model.user_id == unfollow_userid) {
							model.is_followed = 0;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				break;
			case 999:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				// The description is treated as an error code and turned into a message through
				// MarketUtils; with no description, no toast is shown.
				if (msg.obj != null)
					Toast.makeText(Activity_HuoYueYongHu.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_HuoYueYongHu.this, msg.obj.toString()),
							Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onRefresh() {
		// Flag first, so touches are blocked before the reload thread starts; flash_type 2 keeps
		// the loading dialog hidden.
		mIsRefreshing = true;
		flash_type = 2;
		QueryRecommendation();

	}

	@Override
	public void onUpLoad() {
		// Nothing more is fetched: the whole list comes from one QueryRecommendation call, so each
		// load-more request is completed at once.
		listview_tuijianguanzhu.completeAllLoad("");

	}

	/**
	 * Binds a header row at position 0 and one row per dataVec entry after it; the final position
	 * is either a footer or an empty TextView, chosen by getItemViewType.
	 */
	public class GuanZhuAdapter extends SwipeRecyclerViewAdapter {
		private Context context = Activity_HuoYueYongHu.this;
		/**
		 * TYPE_ITEM_1 marks the header and TYPE_ITEM_2 a user row; any type not matched in
		 * onCreateItemViewHolder is built as a user row.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder = null;
			if (viewType == TYPE_FOOTER) {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new FooterViewHolder(itemView);
				// The base adapter's footerHolder is kept pointing at the newest footer holder.
				footerHolder = (FooterViewHolder) holder;
			} else if (viewType == TYPE_NULL) {
				View itemView = new TextView(parent.getContext());
				holder = new NullViewHolder(itemView);
			} else if (viewType == TYPE_ITEM_1) {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuijianyonghu, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new ItemViewHolder_1(itemView);
			}else {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_guanzhu, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new ItemViewHolder(itemView);
			}
			return holder;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder viewHolder = (FooterViewHolder) holder;
				// The footer spinner rotates only while it is visible and the base adapter's
				// isComplete is false.
				if (viewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
					viewHolder.footerRiv.startRotate();
				}
			} else if (holder instanceof ItemViewHolder) {

				// position 0 is the header item
				final FollowerInfo model = dataVec.get(position-1);
				// Stripes follow the adapter position, not the data index: position 1, the first
				// user, is white, and position 2 is shaded.
				if(position%2==0){
					((ItemViewHolder) holder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
				}else{
					((ItemViewHolder) holder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));
				}
				RequestCreator requestCreator = Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				requestCreator.into(((ItemViewHolder) holder).img_userhead);
				((ItemViewHolder) holder).img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Compared with the user_id stored in preferences (0 when absent), so
						// tapping your own avatar opens no profile.
						if (model.user_id != sp.getInt("user_id", 0)) {
							Intent intent = new Intent();
							intent.setClass(Activity_HuoYueYongHu.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.user_id);
							startActivity(intent);
						}
					}
				});

				((ItemViewHolder) holder).tv_username.setText(model.username);
				((ItemViewHolder) holder).tv_user_count
						.setText(model.jingcai_cnt + " " + context.getResources().getString(R.string.recommend_race_count) + " | " + model.dongtai_cnt + " " + context.getResources().getString(R.string.news));

				// Only values 1 and 0 set an image; the click handler below treats every value
				// other than 1 as not followed.
				if (model.is_followed == 1) {
					((ItemViewHolder) holder).img_guanzhu.setImageResource(R.drawable.followed_1);
				} else if (model.is_followed == 0) {
					((ItemViewHolder) holder).img_guanzhu.setImageResource(R.drawable.follow);
				}

				((ItemViewHolder) holder).img_guanzhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An empty token sends the user to login with a from extra naming this
						// screen.
						if (token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_HuoYueYongHu.this, Activity_Login.class);
							intent.putExtra("from", "Activity_HuoYueYongHu");
							startActivity(intent);
						} else {
							if (model.is_followed == 1) {
								UnFollowUser(model.user_id);
							} else {
								FollowUser(String.valueOf(model.user_id));
							}
						}
					}
				});

				// Any value other than 1 shows the not-subscribed image, matching the branch in
				// the click handler.
				if (model.is_subscribed == 1) {
					((ItemViewHolder) holder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
				} else {
					((ItemViewHolder) holder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
				}

				((ItemViewHolder) holder).img_dingyue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_HuoYueYongHu.this, Activity_Login.class);
							intent.putExtra("from", "Activity_HuoYueYongHu");
							startActivity(intent);
						} else {
							// Unsubscribing is sent straight away, while subscribing first asks
							// for confirmation in a Dialog_Model.
							if (model.is_subscribed == 1) {
								UserUnSubscribe(model.user_id);
							} else {
								Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_HuoYueYongHu.this);
								builder.setCannel(true);
								builder.setMessage(getResources().getString(R.string.subscribe_tips));
								builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});

								builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// The request starts only from the confirm button; cancel
										// just closes the dialog.
										UserSubscribe(model.user_id);
										dialog.dismiss();
									}
								});

								builder.create().show();
							}
						}
					}
				});
			}else if(holder instanceof ItemViewHolder_1){
				((ItemViewHolder_1) holder).layout_guanfang.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_HuoYueYongHu.this, Activity_ZhuanTi_GuanFang.class);
						// The header always opens the same user's page, passing a fixed id as the
						// userid extra.
						intent.putExtra("userid", 35439);
						startActivity(intent);
						
					}
				});
			}
		}

		@Override
		public int GetItemCount() {
			// One extra slot for the header at position 0, which is why rows read
			// dataVec.get(position-1).
			return dataVec.size()+1;
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_userhead, img_guanzhu, img_dingyue;
			public TextView tv_username, tv_user_count;
			public LinearLayout layout_item;

			public ItemViewHolder(View convertView) {
				super(convertView);
				img_userhead = (ImageView) convertView.findViewById(R.id.img_userhead);
				tv_username = (TextView) convertView.findViewById(R.id.tv_username);
				tv_user_count = (TextView) convertView.findViewById(R.id.tv_user_count);
				layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
				img_guanzhu = (ImageView) convertView.findViewById(R.id.img_guanzhu);
				img_dingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);
			}
		}
		
		public class ItemViewHolder_1 extends RecyclerView.ViewHolder {
			public RelativeLayout layout_guanfang;

			public ItemViewHolder_1(View convertView) {
				super(convertView);
				layout_guanfang = (RelativeLayout) convertView.findViewById(R.id.layout_guanfang);
			}
		}

		@Override
		public int getItemViewType(int position) {
			// The last position becomes TYPE_FOOTER when isFullScreen is true and TYPE_NULL
			// otherwise; among the others, position 0 is the header and the rest are user rows.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				if (position == 0)
					return TYPE_ITEM_1;
				return TYPE_ITEM_2;
			}

		}
	}

	@Override
	public void TopLeftButtonClick() {
		Activity_HuoYueYongHu.this.finish();
	}

	@Override
	public void TopRightButtonClick() {
		Intent intent = new Intent();
		// Opens the search screen, passing a type extra of 4.
		intent.setClass(Activity_HuoYueYongHu.this, Activity_Search.class);
		intent.putExtra("type", 4);
		startActivity(intent);
	}
@Override
public void TopRightButtonClick_2() {
	// Same login check as the row buttons: with no token, nothing is followed.
	if (token == null || token.equals("")) {
		Intent intent = new Intent();
		intent.setClass(Activity_HuoYueYongHu.this, Activity_Login.class);
		intent.putExtra("from", "Activity_HuoYueYongHu");
		startActivity(intent);
	} else {
		// follow every user not yet followed, ids joined with '|'
		String vector = "";
		// Collects only rows with is_followed 0; rows already followed, or with any other value,
		// are left out.
		for (int i = 0; dataVec != null && i < dataVec.size(); i++) {
			FollowerInfo model = dataVec.get(i);
			if (model.is_followed == 0) {
				vector += model.user_id + "|";
			}
		}
		
		// For unfollowed ids 5 and 9, vector is "5|9|", and the substring drops the trailing '|'
		// to send "5|9"; when every row is followed, vector stays empty and no request is made.
		if(!vector.equals(""))FollowUser(vector.substring(0, vector.length()-1));

	}
}
	@SuppressWarnings("unused")
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// OR sets only the translucent status bit and AND with its complement clears only that
		// bit, leaving the other window flags as they were.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// The changed flags apply only once the attributes are written back to the window.
		win.setAttributes(winParams);
	}

}
