/*
 * Shows five paged lists of the logged-in user's messages in one RecyclerView and picks which list
 * by the field index. onCreate chooses the starting tab and calls QueryList, which runs that tab's
 * request on a worker thread and posts the page to handler. On the main thread, handler appends
 * the page to notificationVec or messageVec, sets a new adapter on page 1 and zeroes that tab's
 * unread counter. Pull-to-refresh, load-more and tab taps reset or advance page and flash_type
 * before calling QueryList again. The adapter keeps no rows of its own and reads index and both
 * vectors each time it counts or binds.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.MessageInfo;
import com.syvetor.soccerbing.model.NotificationInfo;
import com.syvetor.soccerbing.net.Request_DelMessage;
import com.syvetor.soccerbing.net.Request_QueryComment_AtMe;
import com.syvetor.soccerbing.net.Request_QueryComment_XiaoXi;
import com.syvetor.soccerbing.net.Request_QueryMessage;
import com.syvetor.soccerbing.net.Request_QueryTongZhi_XiTong;
import com.syvetor.soccerbing.net.Request_QueryTongZhi_XiaoXi;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

/**
 * The logged-in user's messages, one tab per kind: 1 comments on the user's races and posts, 2
 * comments that @-mention the user, 3 personal notifications, 4 site notifications, 5 private
 * message conversations. Each tab is one paged list; a row opens what it names, and a long press
 * on a conversation deletes it.
 */
public class Activity_Notification extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener {
	/**
	 * Preferences named "setting": the token comes from here and the unread counters are zeroed
	 * here.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	/**
	 * Chooses both the request QueryList sends and the vector the adapter reads; the values 1 to 5
	 * also index tv_tab and UNREAD_KEY directly.
	 */
	private int index = 1; // 1-评论，2-@我，3-通知，4-系统通知，5-私信
	/**
	 * Sized six so that slot i holds tab i; slot 0 stays null and every loop runs from 1 to 5.
	 */
	private TextView[] tv_tab = new TextView[6];
	/**
	 * One-based number of the page last asked for; onUpLoad raises it before the request and
	 * onRefresh or a tab switch sets it back to 1.
	 */
	private int page = 1;
	/**
	 * Page size sent with every request; at 20 a tab with 45 rows takes three loads.
	 */
	private int per_page = 20;
	/**
	 * Row count the server reports for the current tab; handler compares it with the adapter's
	 * count to decide whether more pages remain.
	 */
	private int total = 0;
	/**
	 * Only 1 shows the loading dialog, and only 3 moves page back after a failure.
	 */
	private int flash_type = 1; // 1-首次加载，2-下拉刷新，3-加载更多
	/**
	 * Rows for tabs 1 to 4; handler replaces it with a new Vector each time a page 1 arrives.
	 */
	private Vector<NotificationInfo> notificationVec = new Vector<NotificationInfo>();
	/**
	 * Rows for tab 5; also replaced on page 1, and a deleted conversation is taken out of it with
	 * remove(Object).
	 */
	private Vector<MessageInfo> messageVec = new Vector<MessageInfo>();
	/** The unread counter in "setting" that each tab clears once it is shown; the messages tab leaves its own to Activity_Message. */
	private static final String[] UNREAD_KEY = {"", "has_unread_comment", "has_unread_comment_at", "has_unread_notification", "has_unread_site_notification", ""};

	private SwipeRefreshLayout mSwipeRefreshWidget;
	private SwipeRecyclerView listview_notification;
	/**
	 * Null between a tab switch and that tab's first page; handler creates a new one for each page
	 * 1.
	 */
	private NotificationAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android needs the window feature requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notification);
		SetContentLayout((LinearLayout) findViewById(R.id.layout));
		super.SetNavTitle(getResources().getString(R.string.ns2_title));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		super.set_currentActivity(this);

		sp = getSharedPreferences("setting", MODE_PRIVATE);
		// Read once here and passed to every request this screen sends.
		token = sp.getString("token", "");

		// Opens on the notifications tab when only notifications are unread, else on comments.
		if (getIntent().getIntExtra("has_unread_comment", 0) == 0 && getIntent().getIntExtra("has_unread_notification", 0) > 0) {
			index = 3;
		}

		// initView must run first because setView_tab colours the TextViews it finds; QueryList
		// then loads page 1 with flash_type 1, so the dialog shows.
		initView();
		setView_tab();
		QueryList();
	}

	private void initView() {
		// Layout ids in tab order; tabs[i - 1] belongs to tab i.
		int[] tabs = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5};
		for (int i = 1; i <= 5; i++) {
			// A copy of the loop counter, so each listener keeps its own tab number.
			final int tab = i;
			tv_tab[i] = (TextView) findViewById(tabs[i - 1]);
			tv_tab[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the tab already shown does nothing, so paging is neither reset nor
					// reloaded.
					if (index != tab) {
						index = tab;
						setView_tab();
						// The other tab's rows go at once, so that a failed load shows none of them.
						adapter = null;
						listview_notification.setAdapter(null);
						// Treated as a first load, so the loading dialog shows for the new tab.
						flash_type = 1;
						page = 1;
						QueryList();
					}
				}
			});
		}
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listview_notification = (SwipeRecyclerView) findViewById(R.id.listview_notification);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner starts 50 px above the top and rests 50 dp below it, with scaling on; at a
		// density of 3 that is 150 px.
		mSwipeRefreshWidget.setProgressViewOffset(true, 0 - 50,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		// Pulls and scrolls to the end reach this activity's onRefresh and onUpLoad.
		listview_notification.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
		listview_notification.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		listview_notification.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Gives the selected tab bottom_color_on and the other four gray_1.
	 */
	private void setView_tab() {
		for (int i = 1; i <= 5; i++) {
			tv_tab[i].setTextColor(getResources().getColor(i == index ? R.color.bottom_color_on : R.color.gray_1));
		}
	}

	/**
	 * Loads page `page` of the current tab. The result carries the tab it was asked for, so a
	 * result that comes after the user switched tabs is dropped.
	 */
	private void QueryList() {
		// Only a first load or a tab switch shows the modal dialog.
		if (flash_type == 1 && dialog_load_1 != null)
			dialog_load_1.create().show();
		// Both values are copied on the UI thread, so the worker asks for what was current at the
		// call even if a tap changes the fields meanwhile.
		final int tab = index;
		final int now_page = page;
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket result;
				// arg1 carries the tab and the Bundle carries the page, for handler's check on
				// arrival.
				Message msg = new Message();
				msg.arg1 = tab;
				Bundle data = new Bundle();
				data.putInt("page", now_page);
				msg.setData(data);
				// Tabs 1 to 4 return NotificationInfo vectors and any other value returns
				// MessageInfo; handler casts by the same test on index.
				if (tab == 1) {
					Request_QueryComment_XiaoXi request = new Request_QueryComment_XiaoXi(Activity_Notification.this, token, now_page, per_page);
					result = request.DealProcess();
					msg.obj = request.notificationInfoVec;
					msg.arg2 = request.total;
				} else if (tab == 2) {
					Request_QueryComment_AtMe request = new Request_QueryComment_AtMe(Activity_Notification.this, token, now_page, per_page);
					result = request.DealProcess();
					msg.obj = request.notificationInfoVec;
					msg.arg2 = request.total;
				} else if (tab == 3) {
					Request_QueryTongZhi_XiaoXi request = new Request_QueryTongZhi_XiaoXi(Activity_Notification.this, token, now_page, per_page);
					result = request.DealProcess();
					msg.obj = request.notificationInfoVec;
					msg.arg2 = request.total;
				} else if (tab == 4) {
					Request_QueryTongZhi_XiTong request = new Request_QueryTongZhi_XiTong(Activity_Notification.this, token, now_page, per_page);
					result = request.DealProcess();
					msg.obj = request.notificationInfoVec;
					msg.arg2 = request.total;
				} else {
					Request_QueryMessage request = new Request_QueryMessage(Activity_Notification.this, token, now_page, per_page);
					result = request.DealProcess();
					msg.obj = request.messageVec;
					msg.arg2 = request.total;
				}
				// On error obj is replaced by the description, so the 999 branch never receives an
				// item vector.
				if (!result.getIsError()) {
					msg.what = 100;
				} else {
					msg.what = 999;
					msg.obj = result.getDescription();
				}
				// handler was built on the main thread, so handleMessage runs there and may touch
				// views and the vectors.
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Deletes conversation model.plid on a worker thread; on success handler removes that same
	 * object from messageVec and lowers total by one.
	 */
	private void DelMessage(final MessageInfo model) {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Request_DelMessage request = new Request_DelMessage(Activity_Notification.this, token, model.plid);
				ResultPacket result = request.DealProcess();
				Message msg = new Message();
				if (!result.getIsError()) {
					msg.what = 200;
					// The same instance is sent back so that remove can find it in messageVec.
					msg.obj = model;
				} else {
					msg.what = 999;
					msg.obj = result.getDescription();
				}
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Codes: 100 a page of tab arg1 (items in obj, total in arg2), 200 a conversation deleted
	 * (its MessageInfo in obj), 999 error description in obj.
	 */
	private Handler handler = new Handler() {
		// The unchecked casts are the ones from msg.obj to the two Vector types.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// Drops a page meant for another tab or another page number: if tab 1 page 2 is
				// loading when the user switches to tab 3, the result has arg1 1 against index 3
				// and is ignored, as is a page 2 that arrives after a refresh has set page back to
				// 1.
				if (msg.arg1 != index || msg.getData().getInt("page") != page)
					break;
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				// Page 1 starts both vectors over, so a refresh or tab switch replaces rows
				// instead of adding to them.
				if (page == 1) {
					notificationVec = new Vector<NotificationInfo>();
					messageVec = new Vector<MessageInfo>();
				}
				if (index == 5) {
					messageVec.addAll((Vector<MessageInfo>) msg.obj);
				} else {
					notificationVec.addAll((Vector<NotificationInfo>) msg.obj);
				}
				total = msg.arg2;
				// A new adapter is set for page 1; later pages only notify the current one, which
				// reads the same vector fields.
				if (page == 1) {
					adapter = new NotificationAdapter();
					listview_notification.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				// With total 45 and 20 per page, after page 3 the count is 45, so completeAllLoad
				// ends paging; after page 2 it is 40 and completeLoad keeps load-more open.
				if (adapter.GetItemCount() >= total) {
					listview_notification.completeAllLoad("");
				} else {
					listview_notification.completeLoad();
				}
				// Runs after every accepted page, not only the first; tab 5 has an empty key and
				// writes nothing.
				if (!UNREAD_KEY[index].equals("")) {
					editor = sp.edit();
					editor.putInt(UNREAD_KEY[index], 0);
					editor.commit();
				}
				break;
			case 200:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				// total goes down with the list, so the count test on the next page still lines
				// up.
				messageVec.remove(msg.obj);
				total--;
				if (adapter != null)
					adapter.notifyDataSetChanged();
				break;
			case 999:
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();
				// Stops both the refresh spinner and the load indicator, so the user can pull or
				// scroll again to retry.
				mSwipeRefreshWidget.setRefreshing(false);
				listview_notification.completeLoad();
				// A failed load-more asks for the same page again next time.
				if (flash_type == 3 && page > 1)
					page--;
				if (msg.obj != null)
					Toast.makeText(Activity_Notification.this,
							MarketUtils.GetErrorMessageByErrorCode(Activity_Notification.this, msg.obj.toString()),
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
		// Pull-down reloads page 1 of the current tab; handler then rebuilds the vectors and the
		// adapter.
		flash_type = 2;
		page = 1;
		QueryList();
	}

	@Override
	public void onUpLoad() {
		flash_type = 3;
		// Raised before the request: after page 2 this asks for page 3, and handler accepts only a
		// result for page 3.
		page++;
		QueryList();
	}

	//==================================================================================================================

	// 打开比赛
	private void OpenRace(int race_id, String leagueName) {
		Intent intent = new Intent();
		intent.setClass(this, Activity_RaceInfo_New_1.class);
		intent.putExtra("raceid", race_id);
		intent.putExtra("leagueName", leagueName);
		startActivity(intent);
	}

	// 打开动态：is_zhuanti 为 0 是普通动态，否则为专题
	private void OpenDongTai(int dongtai_id, int is_zhuanti) {
		Intent intent = new Intent();
		intent.setClass(this, is_zhuanti == 0 ? Activity_DongTaiDetail.class : Activity_ZhuanTi_Detail.class);
		intent.putExtra("dongtai_id", dongtai_id);
		startActivity(intent);
	}

	// 打开竞猜
	private void OpenJingCai(int jingcai_id) {
		Intent intent = new Intent();
		intent.setClass(this, Activity_JingCaiDetail.class);
		intent.putExtra("jingcai_id", jingcai_id);
		intent.putExtra("from", "canturn");
		startActivity(intent);
	}

	// 打开用户主页，index 为主页的页签
	private void OpenUser(int user_id, int tab) {
		Intent intent = new Intent();
		intent.setClass(this, Activity_YongHuZhuYe.class);
		intent.putExtra("userid", user_id);
		intent.putExtra("index", tab);
		startActivity(intent);
	}

	/** Opens what the notification names: a prediction, a post, a race or a user. A plain site text opens nothing. */
	private void OpenNotification(NotificationInfo model) {
		// The first non-null part wins, in this order: a row holding both a prediction and a race
		// opens the prediction.
		if (model.jingCaiInfo != null) {
			OpenJingCai(model.jingCaiInfo.id);
		} else if (model.rewardUser != null) {
			// A reward with neither id above zero opens nothing.
			if (model.rewardUser.jingcai_id > 0) {
				OpenJingCai(model.rewardUser.jingcai_id);
			} else if (model.rewardUser.dongtai_id > 0) {
				OpenDongTai(model.rewardUser.dongtai_id, 0);
			}
		} else if (model.dongtaiInfo != null) {
			OpenDongTai(model.dongtaiInfo.id, model.dongtaiInfo.is_zhuanti);
		} else if (model.scoreInfo != null) {
			OpenRace(model.scoreInfo.id, model.scoreInfo.leagueFullName);
		} else if (model.followerInfo != null) {
			// A follower opens that user's home page on tab 1.
			OpenUser(model.followerInfo.user_id, 1);
		} else if (model.dingyueInfo != null) {
			// A new post opens the user's posts; a new prediction tab 2, or tab 3 when in play.
			OpenUser(model.dingyueInfo.user_id, model.type.equals("post_dongtai") ? 1 : model.dingyueInfo.is_inplay == 0 ? 2 : 3);
		}
	}

	// 比赛名称：主队 v 客队
	private String RaceName(String host, String guest) {
		return host + " v " + guest;
	}

	/** The row's title and text for a notification: {photo url, title, content}. */
	private String[] GetNotificationText(NotificationInfo model) {
		// Comment rows come before every other part; the title is the commenter's name, two
		// spaces, then the race name or post title, or only the name when neither is set.
		if (model.commentInfo != null) {
			String where = "";
			if (model.scoreInfo != null) {
				where = RaceName(model.scoreInfo.host_name, model.scoreInfo.guest_name);
			} else if (model.dongtaiInfo != null) {
				where = model.dongtaiInfo.title;
			}
			return new String[] {model.commentInfo.photo_url, model.commentInfo.username + "  " + where, model.commentInfo.comment};
		}
		if (model.xitongxiaoxi != null) {
			// The null photo makes the adapter show the default head.
			return new String[] {null, getResources().getString(R.string.ns2_tab_site), model.xitongxiaoxi.content};
		}
		if (model.dongtaiInfo != null) { // @我的动态
			return new String[] {model.dongtaiInfo.photo_url, model.dongtaiInfo.username, model.dongtaiInfo.title + " " + model.dongtaiInfo.dongtai};
		}
		if (model.followerInfo != null) {
			return new String[] {model.followerInfo.photo_url, model.followerInfo.username, getResources().getString(R.string.ns2_follow)};
		}
		if (model.dingyueInfo != null) {
			return new String[] {model.dingyueInfo.photo_url, model.dingyueInfo.username,
					getResources().getString(model.type.equals("post_dongtai") ? R.string.ns2_post_dongtai : R.string.ns2_post_jingcai)};
		}
		if (model.rewardUser != null) {
			return new String[] {null, model.rewardUser.username, String.format(getResources().getString(R.string.ns2_get_reward), model.rewardUser.amount)};
		}
		// sell_jingcai puts from_user into ns2_sell_jingcai; any other type with a prediction puts
		// jieguo_coin into ns2_jingcai_end.
		if (model.jingCaiInfo != null) {
			String race = RaceName(model.jingCaiInfo.hostName, model.jingCaiInfo.guestName);
			if (model.type.equals("sell_jingcai")) {
				return new String[] {null, race, String.format(getResources().getString(R.string.ns2_sell_jingcai), model.from_user)};
			}
			return new String[] {null, race, String.format(getResources().getString(R.string.ns2_jingcai_end), model.jingCaiInfo.jieguo_coin)};
		}
		if (model.scoreInfo != null) {
			String race = RaceName(model.scoreInfo.host_name, model.scoreInfo.guest_name);
			if (model.type.equals("race_begin")) {
				return new String[] {null, race, getResources().getString(R.string.race_begin)};
			}
			// The score reads hg:gg, for example 2:1, and is empty without live data; goal uses
			// ns2_goal and every other type ns2_race_end.
			String score = model.scoreInfo.realLiveInfo != null ? model.scoreInfo.realLiveInfo.hg + ":" + model.scoreInfo.realLiveInfo.gg : "";
			return new String[] {null, race, getResources().getString(model.type.equals("goal") ? R.string.ns2_goal : R.string.ns2_race_end) + " " + score};
		}
		// A model with none of these parts gives an empty row with the default head.
		return new String[] {null, "", ""};
	}

	/**
	 * Holds no rows itself: count and bind read index and the activity's vectors at the moment
	 * they run.
	 */
	public class NotificationAdapter extends SwipeRecyclerViewAdapter {
		private Context context = Activity_Notification.this;
		/**
		 * getItemViewType gives the last position TYPE_FOOTER or TYPE_NULL, and every other
		 * position TYPE_ITEM.
		 */
		private static final int TYPE_ITEM = 10;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			View itemView;
			if (viewType == TYPE_FOOTER) {
				// Inflated without a parent, so the full-width, wrap-height params are set here
				// instead.
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new FooterViewHolder(itemView);
			} else if (viewType == TYPE_NULL) {
				// A bare TextView fills the last position when isFullScreen is false.
				return new NullViewHolder(new TextView(parent.getContext()));
			}
			itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, null);
			itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(itemView);
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder viewHolder = (FooterViewHolder) holder;
				// The spinner turns only while it is visible and paging is not complete.
				if (viewHolder.footerRiv != null && viewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
					viewHolder.footerRiv.startRotate();
				}
				return;
			}
			if (!(holder instanceof ItemViewHolder))
				return;
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			String photo_url;
			if (index == 5) {
				final MessageInfo model = messageVec.get(position);
				photo_url = model.photo_url;
				itemHolder.tv_username.setText(model.username);
				itemHolder.tv_content.setText(model.message);
				itemHolder.tv_time.setText(model.lastupdate);
				// An unread conversation shows its name in the accent colour.
				itemHolder.tv_username.setTextColor(getResources().getColor(model.isnew > 0 ? R.color.bottom_color_on : R.color.jingcai_peilv_color));
				itemHolder.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Marks the row read in memory only; the accent colour goes the next time
						// the row is bound.
						model.isnew = 0;
						Intent intent = new Intent();
						intent.setClass(Activity_Notification.this, Activity_Message.class);
						intent.putExtra("plid", model.plid);
						intent.putExtra("user_id", model.user_id);
						intent.putExtra("user_name", model.username);
						startActivity(intent);
					}
				});
				itemHolder.layout_item.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Notification.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.sure_delete));
						builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The delete request is sent only after the user confirms.
								DelMessage(model);
								dialog.dismiss();
							}
						});
						builder.create().show();
						// Returning true consumes the long press, so the click listener does not
						// also fire.
						return true;
					}
				});
			} else {
				final NotificationInfo model = notificationVec.get(position);
				String[] text = GetNotificationText(model);
				photo_url = text[0];
				itemHolder.tv_username.setText(text[1]);
				itemHolder.tv_content.setText(text[2]);
				itemHolder.tv_time.setText(model.add_time);
				// Notification rows always reset the colour, because a recycled holder may last
				// have shown an unread conversation.
				itemHolder.tv_username.setTextColor(getResources().getColor(R.color.jingcai_peilv_color));
				itemHolder.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OpenNotification(model);
					}
				});
				// Clears a delete listener a recycled conversation row may have left, so a
				// notification row cannot start a deletion.
				itemHolder.layout_item.setOnLongClickListener(null);
			}
			// A null or empty url shows the default head, which also replaces the picture a
			// recycled row last showed.
			if (photo_url != null && !photo_url.equals("")) {
				Picasso.with(context).load(photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(itemHolder.img_userhead);
			} else {
				itemHolder.img_userhead.setImageResource(R.drawable.defaulthead);
			}
		}

		@Override
		public int GetItemCount() {
			// handler compares this count with total to decide whether paging is done.
			return index == 5 ? messageVec.size() : notificationVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position becomes the footer when isFullScreen is set, and an empty TextView
			// otherwise.
			if (position + 1 == getItemCount()) {
				return isFullScreen ? TYPE_FOOTER : TYPE_NULL;
			}
			return TYPE_ITEM;
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public ImageView img_userhead;
			public TextView tv_username, tv_content, tv_time;

			public ItemViewHolder(View convertView) {
				super(convertView);
				layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) convertView.findViewById(R.id.img_userhead);
				tv_username = (TextView) convertView.findViewById(R.id.tv_username);
				tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			}
		}
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key leaves the screen in the same way as the nav bar's back button.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
