/*
 * Builds one user's profile screen: a header with avatar, level, follow and subscribe buttons,
 * signature and profit and win-rate blocks, above three swipe lists for posts, picks and in-play
 * picks. Every network call starts a new thread that sends the main-thread handler a Message; its
 * what code (100 to 4300, or 999 on failure) says which fields and views to update. Worker threads
 * write userInfo, list totals and chongzhi_qiubi before sending, so the handler reads this reply's
 * values. Tab taps, onRefresh and onUpLoad set a tab's refresh type and page, the Query methods
 * fetch, and the handler replaces or appends. The inner adapters read the activity's display
 * vectors directly and start purchases, favourites and menus through its methods. A broadcast
 * receiver, registered in onCreate and removed in onDestroy, triggers follow, chat, report and
 * block actions here.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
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

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.PopWindow_JiFenTiShi;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_DongTai_Block;
import com.syvetor.soccerbing.net.Request_DongTai_Report;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_GetUserInfoById;
import com.syvetor.soccerbing.net.Request_MyJingCai;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/**
 * Profile screen with three tabs: dongtai (index 1), jingcai (index 2) and gunqiu (index 3). Each
 * tab keeps its own list, adapter, refresh flag and total, and the handler below fills them.
 *
 * Profile screen for one user with three tabs (index 1, 2 and 3). Each tab keeps its own page,
 * total, refresh type and refreshing flag. All network work runs on plain threads and reports back
 * through the handler using message codes.
 *
 * This screen hosts a list of JingCaiInfo picks. It reacts to app broadcasts for the points popup,
 * follow toggling, messaging, reporting and blocking.
 *
 * Profile screen with two lists, one for picks and one for posts; token and quan are read by the
 * pick adapter to decide what a tap does and what is shown.
 *
 * Screen that lists posts in a swipe list. The activity itself is passed as both of the first two
 * arguments to the post-operation dialog built in the adapter.
 *
 * The activity itself handles view clicks and the list's refresh and load-more callbacks, so it
 * must implement both interfaces' methods.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Coin balance returned by the last successful purchase. The worker thread sets it before
	 * sending 601 or 610, and the handler then saves it as a float under the "chongzhi_qiubi"
	 * preference.
	 */
	private double chongzhi_qiubi;
	//正在加载的dialog
	private Dialog_Loading_1.Builder dialog_load;
	/**
	 * Preferences file "setting". attachBaseContext opens it before onCreate and onCreate opens it
	 * again. It supplies the token, the viewer's own user_id, night mode and language.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	//用户信息
	private UserInfo userInfo;
	//参赛竞猜
	private LinearLayout layout_dongtai,layout_jingcai,layout_jingcai_gunqiu,layout_msg;
	/**
	 * Tab bars. onCreate makes them unclickable, and they stay so until a list reply (100, 400,
	 * 500 or 501) turns them back on.
	 */
	private LinearLayout layout_tadedongtai,layout_tadejingcai,layout_tadejingcai_gunqiu;
	//动态
	//竞猜
	//滚球竞猜
	private SwipeRecyclerView listview_dongtai,listview_jingcai,listview_jingcai_gunqiu;
	/**
	 * One empty-state message shared by all tabs. Whichever list reply comes back empty sets its
	 * text.
	 */
	private TextView tv_msg;
	/**
	 * Selects which tab's list a 100, 601 or 610 message updates. Only 1, 2 and 3 are handled; any
	 * other value leaves the lists untouched.
	 */
	//功能：1.动态 2.竞猜 3.滚球
	/**
	 * Selected tab: 1 feed, 2 bets, 3 in-play bets.
	 */
	//选项卡类型，1:动态，2:竞猜，3:滚球竞猜
	private int index = 1;
	/**
	 * A flash type of 1, 2 or 4 replaces the list. Any other value appends a page to the existing
	 * list, which must already hold a vector and adapter.
	 */
	//1:刷新   2:加载更多
	//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private int flash_type_dongtai = 1;
	/**
	 * Set by onRefresh and cleared by reply 400 or 999. While it is true, the post list's touch
	 * listener swallows every touch.
	 */
	private boolean mIsRefreshing_dongtai = false;
	//动态
	private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;
	/**
	 * Total post count reported by the server. Load-more stops once dongtaiInfoVec holds this
	 * many, and a block reply (4300) lowers it by one.
	 */
	private int total_dongtai;
	//动态
	private Vector<DongTaiInfo> dongtaiInfoVec;
	/**
	 * Display list the post adapter binds: one DongTaiInfo_1 wrapper of type "dongtai" per entry
	 * of dongtaiInfoVec. initDongTaiVec rebuilds it, and load-more extends it in place.
	 */
	private Vector<DongTaiInfo_1> dongtaiVec_show;
	/**
	 * Recreated on every full reload (code 100, or 400 with type 1, 2 or 4). Load-more and item
	 * changes only notify it.
	 */
	private DongTaiAdapter myAdapter_dongtai;
	//1:刷新   2:加载更多
	//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private int flash_type_jingcai = 1;
	/**
	 * Same role as mIsRefreshing_dongtai for the picks list; cleared by reply 500 or 999.
	 */
	private boolean mIsRefreshing_jingcai = false;
	//竞猜
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;
	/**
	 * Server total for picks. It is compared with the size of jingcaiInfoVec, the raw list, not
	 * with the grouped display list.
	 */
	private int total_jingcai;
	//参赛竞猜
	//展示的list
	private Vector<JingCaiInfo> jingcaiInfoVec,jingcaiInfoVec_show;
	/**
	 * Pick adapter. It reads jingcaiInfoVec_show, which is rebuilt from the sorted raw list on
	 * every reply, including load-more.
	 */
	private JingCaiAdapter myAdapter_jingcai;
	//刷新类型，1:正常加载，2：切换选项卡重新加载，3：加载更多，4：下拉刷新
	private int flash_type_jingcai_gunqiu = 1;
	/**
	 * Refresh flag for the in-play list; cleared by reply 501 or 999.
	 */
	private boolean mIsRefreshing_jingcai_gunqiu = false;
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai_gunqiu;
	//参赛竞猜--滚球
	private int total_jingcai_gunqiu;
	/**
	 * Raw in-play picks as received, and the grouped list that initData_gunqiu builds from them
	 * for display.
	 */
	private Vector<JingCaiInfo> jingcaiInfoVec_gunqiu,jingcaiInfoVec_gunqiu_show;
	/**
	 * In-play adapter. It is recreated on full reloads and only notified after load-more or a
	 * purchase.
	 */
	private JingCaiGunQiuAdapter myAdapter_jingcai_gunqiu;

	/**
	 * Keyed by dongtai id. An entry is removed whenever that item's state changes, so its row is
	 * built again instead of reusing the old view.
	 *
	 * Maps a post id to the race card or pick wrapper built for it. A hit skips all inflation and
	 * data binding for that card.
	 */
	private HashMap<Integer, View> dongtaiHashMap = new HashMap<Integer, View>();

	/**
	 * Created with the activity, so it runs on the main thread; every worker thread reports here.
	 * Codes: 100 first load, 200/300 follow and unfollow, 400/500/501 list pages, 600 too few
	 * coins, 601/610 purchases, 800/801 favourite toggles, 900/901 subscribe toggles, 4200 report,
	 * 4300 block, 999 failure. Most cases begin by closing the loading dialog.
	 */
	@SuppressWarnings("unchecked")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				// First reply of GetUserInfoById. message.obj holds the list for the tab chosen in
				// initParam, and userInfo was assigned on the worker thread just before sending.
				case 100: {
					//first load of the selected tab
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// setView reads userInfo, so it may only run after that assignment.
					// setView_type shows the chosen tab's container first; the empty check below
					// may hide it again.
					setView_type();
					setView();
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					// Only the current tab's list is stored. The other tabs stay null until they
					// are first opened, which is why their Query methods fetch on a tab switch.
					if(index == 1){
						dongtaiInfoVec = (Vector<DongTaiInfo>) message.obj;
						if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
							layout_dongtai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							initDongTaiVec();
							myAdapter_dongtai = new DongTaiAdapter();
							listview_dongtai.setAdapter(myAdapter_dongtai);
						}else{
							layout_dongtai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_news));
						}
					}else if(index == 2){
						jingcaiInfoVec = (Vector<JingCaiInfo>) message.obj;
						if(jingcaiInfoVec != null && jingcaiInfoVec.size() > 0){
							layout_jingcai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							// Picks are sorted by MarketUtils.SortJingCaiVec and then grouped by
							// match, so each match gets one header row.
							jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
							myAdapter_jingcai = new JingCaiAdapter();
							listview_jingcai.setAdapter(myAdapter_jingcai);
						}else{
							layout_jingcai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}else if(index == 3){
						jingcaiInfoVec_gunqiu = (Vector<JingCaiInfo>) message.obj;
						if(jingcaiInfoVec_gunqiu != null && jingcaiInfoVec_gunqiu.size() > 0){
							layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
							myAdapter_jingcai_gunqiu = new JingCaiGunQiuAdapter();
							listview_jingcai_gunqiu.setAdapter(myAdapter_jingcai_gunqiu);
						}else{
							layout_jingcai_gunqiu.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				// Follow succeeded. obj is the followed user's id and is broadcast for other
				// screens. The local flag then flips and setView redraws the follow button.
				case 200: {
					//followed the user
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// obj arrives as a boxed Integer; String.valueOf followed by parseInt turns it
					// back into an int.
					int user_id = Integer.parseInt(String.valueOf(message.obj));
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.followuser");
					intent.putExtra("user_id", user_id);
					sendBroadcast(intent);
					userInfo.is_followed = 1;
					setView();
					super.handleMessage(message);
					break;
				}
				// Mirror of 200 for unfollow: it broadcasts the id with the unfollow action and
				// clears is_followed.
				case 300: {
					//unfollowed the user
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					int user_id = Integer.parseInt(String.valueOf(message.obj));
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.unfollowuser");
					intent.putExtra("user_id", user_id);
					sendBroadcast(intent);
					userInfo.is_followed = 0;
					setView();
					super.handleMessage(message);
					break;
				}
				// Reply of QueryYongHuDongTai. flash_type_dongtai still holds the type set before
				// the request, and that type decides between replacing and appending.
				case 400: {
					//dongtai list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_dongtai = false;
					mSwipeRefreshWidget_dongtai.setRefreshing(false);
					Vector<DongTaiInfo> vec = (Vector<DongTaiInfo>) message.obj;
					// Type 3 (load more) appends each new post to both the raw list and the
					// display list, so the existing adapter only needs a notify.
					if(flash_type_dongtai != 1 && flash_type_dongtai != 2 && flash_type_dongtai != 4){
						for(int i = 0; i < vec.size(); i++){
							dongtaiInfoVec.add(vec.get(i));
							DongTaiInfo_1 dongtaiInfo_1 = new DongTaiInfo_1();
							dongtaiInfo_1.type = "dongtai";
							dongtaiInfo_1.dongtaiInfo = vec.get(i);
							dongtaiVec_show.add(dongtaiInfo_1);
						}
						listview_dongtai.completeLoad();
						// Example: 30 posts are held and a page of 15 arrives with total 45. The
						// size is 45 >= 45, so completeAllLoad ends further load-more.
						if(dongtaiInfoVec.size() >= total_dongtai){
							listview_dongtai.completeAllLoad("");
						}
						myAdapter_dongtai.notifyDataSetChanged();
					}else{
						// Types 1, 2 and 4 replace the list and build a new adapter. An empty or
						// null reply shows the no-news message instead.
						dongtaiInfoVec = vec;
						if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
							layout_dongtai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							initDongTaiVec();
							myAdapter_dongtai = new DongTaiAdapter();
							listview_dongtai.setAdapter(myAdapter_dongtai);
						}else{
							layout_dongtai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_news));
						}
					}
					super.handleMessage(message);
					break;
				}
				// Purchase of a pick attached to a post succeeded; this comes from the DongTaiInfo
				// overload of BuyJingCai, and obj is that post.
				case 610: {
					//paid jingcai of a dongtai unlocked, open its detail
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// Saves the balance the worker thread put into chongzhi_qiubi before sending.
					// commit writes synchronously.
					editor = sp.edit();
					editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
					editor.commit();
					DongTaiInfo dongtaiInfo = (DongTaiInfo) message.obj;
					if(index == 1){
						for(int i = 0; i < dongtaiInfoVec.size(); i++){
							DongTaiInfo info = dongtaiInfoVec.get(i);
							// Matches on the pick id, not the post id, and stops at the first
							// match. Posts without a pick are skipped.
							if(info.jingcaiInfo != null && info.jingcaiInfo.id == dongtaiInfo.jingcaiInfo.id){
								info.jingcaiInfo.can_view_jingcai = 1;
								// Dropping the cached card forces the adapter to redraw the pick
								// view in its unlocked state.
								dongtaiHashMap.remove(Integer.valueOf(info.id));
								break;
							}
						}
						myAdapter_dongtai.notifyDataSetChanged();
					}
					Intent intent = new Intent();
					intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
					intent.putExtra("leagueName", dongtaiInfo.jingcaiInfo.leagueName);
					intent.putExtra("hostName", dongtaiInfo.jingcaiInfo.hostName);
					intent.putExtra("guestName", dongtaiInfo.jingcaiInfo.guestName);
					// The detail screen gets the first 16 characters of raceTime, so the string
					// must be at least that long.
					intent.putExtra("racetime", dongtaiInfo.jingcaiInfo.raceTime.substring(0, 16));
					intent.putExtra("from", "canturn");
					Bundle bundle = new Bundle();
					bundle.putSerializable("jingcaiInfo", dongtaiInfo.jingcaiInfo);
					intent.putExtras(bundle);
					startActivity(intent);
					super.handleMessage(message);
					break;
				}
				// Only closes the loading dialog; no other state changes.
				case 700: {
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					super.handleMessage(message);
					break;
				}
				// Failure of any request. obj is the result description, which is passed on as an
				// error code to look up the toast text.
				case 999: {
					//request failed with an error code
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// All three refresh flags and spinners are reset, because the failed request's
					// tab is not recorded.
					mIsRefreshing_dongtai = false;
					mIsRefreshing_jingcai = false;
					mIsRefreshing_jingcai_gunqiu = false;
					mSwipeRefreshWidget_dongtai.setRefreshing(false);
					mSwipeRefreshWidget_jingcai.setRefreshing(false);
					mSwipeRefreshWidget_jingcai_gunqiu.setRefreshing(false);
					// A list still in load-more had already advanced its page in onUpLoad.
					// Stepping the page back makes the next attempt ask for the same page.
					// Example: page_dongtai 1 becomes 2 in onUpLoad; after the failure it is 1
					// again.
					if(listview_dongtai.isLoading){
						page_dongtai--;
						listview_dongtai.completeLoad();
					}
					if(listview_jingcai.isLoading){
						page_jingcai--;
						listview_jingcai.completeLoad();
					}
					if(listview_jingcai_gunqiu.isLoading){
						page_jingcai_gunqiu--;
						listview_jingcai_gunqiu.completeLoad();
					}
					// Without an error code, no toast is shown.
					if(message.obj != null){
						Toast.makeText(Activity_YongHuZhuYe.this, MarketUtils.GetErrorMessageByErrorCode(Activity_YongHuZhuYe.this, message.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(message);
					break;
				}
				// Report succeeded (DongTai_Report). Only a toast is shown; the post stays in the
				// list.
				case 4200: {
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
					super.handleMessage(message);
					break;
				}
				// Block succeeded (DongTai_Block). obj is the post id, and that post leaves the
				// list.
				case 4300: {
					//dongtai deleted
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
					int dongtai_id = Integer.parseInt(String.valueOf(message.obj));
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
						for(int i = 0; i < dongtaiInfoVec.size(); i++){
							DongTaiInfo info = dongtaiInfoVec.get(i);
							if(info.id == dongtai_id){
								dongtaiInfoVec.remove(info);
								// Lowering the total keeps the load-more check consistent. With a
								// total of 31 and one post removed, 30 loaded posts already count
								// as all.
								total_dongtai--;
								break;
							}
						}
						// The display list is rebuilt from the raw list. The adapter reads
						// dongtaiVec_show on every call, so a notify is enough.
						initDongTaiVec();
						myAdapter_dongtai.notifyDataSetChanged();
					}
					super.handleMessage(message);
					break;
				}
				// Reply of QueryJingCai, handled like 400 but on the pick fields.
				case 500: {
					//jingcai list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_jingcai = false;
					mSwipeRefreshWidget_jingcai.setRefreshing(false);
					Vector<JingCaiInfo> vec = (Vector<JingCaiInfo>) message.obj;
					// On load-more the page joins the raw list and the whole display list is
					// regrouped, because a new pick may belong to a match that is already shown.
					if(flash_type_jingcai != 1 && flash_type_jingcai != 2 && flash_type_jingcai != 4){
						for(int i = 0; i < vec.size(); i++){
							jingcaiInfoVec.add(vec.get(i));
						}
						listview_jingcai.completeLoad();
						if(jingcaiInfoVec.size() >= total_jingcai){
							listview_jingcai.completeAllLoad("");
						}
						jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
						myAdapter_jingcai.notifyDataSetChanged();
					}else{
						jingcaiInfoVec = vec;
						if(jingcaiInfoVec != null && jingcaiInfoVec.size() > 0){
							layout_jingcai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
							myAdapter_jingcai = new JingCaiAdapter();
							listview_jingcai.setAdapter(myAdapter_jingcai);
						}else{
							layout_jingcai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				// Reply of QueryJingCai_gunqiu. It uses the same replace-or-append logic as 500,
				// applied to the in-play fields.
				case 501: {
					//gunqiu list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_jingcai_gunqiu = false;
					mSwipeRefreshWidget_jingcai_gunqiu.setRefreshing(false);
					Vector<JingCaiInfo> vec = (Vector<JingCaiInfo>) message.obj;
					if(flash_type_jingcai_gunqiu != 1 && flash_type_jingcai_gunqiu != 2 && flash_type_jingcai_gunqiu != 4){
						for(int i = 0; i < vec.size(); i++){
							jingcaiInfoVec_gunqiu.add(vec.get(i));
						}
						listview_jingcai_gunqiu.completeLoad();
						if(jingcaiInfoVec_gunqiu.size() >= total_jingcai_gunqiu){
							listview_jingcai_gunqiu.completeAllLoad("");
						}
						jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
						myAdapter_jingcai_gunqiu.notifyDataSetChanged();
					}else{
						jingcaiInfoVec_gunqiu = vec;
						if(jingcaiInfoVec_gunqiu != null && jingcaiInfoVec_gunqiu.size() > 0){
							layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
							myAdapter_jingcai_gunqiu = new JingCaiGunQiuAdapter();
							listview_jingcai_gunqiu.setAdapter(myAdapter_jingcai_gunqiu);
						}else{
							layout_jingcai_gunqiu.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				// Purchase refused with result code "100"; a dialog offers to open the coin shop.
				case 600: {
					//not enough qiubi, offer to buy coins
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// When the MarketUtils check fails, a notice dialog appears instead of
							// the shop. The first dialog is dismissed either way.
							if(MarketUtils.CheckSupportGooglePlay(Activity_YongHuZhuYe.this)){
								Intent intent = new Intent();
								intent.setClass(Activity_YongHuZhuYe.this, Activity_BuyCoins.class);
								startActivity(intent);
							}else{
								Dialog_Model.Builder builder_tip = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
								builder_tip.setCannel(true);
								builder_tip.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_tip.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_tip.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
					super.handleMessage(message);
					break;
				}
				// Purchase from the picks or in-play tab succeeded; obj is the JingCaiInfo that
				// was bought.
				case 601: {
					//paid jingcai unlocked, open its detail
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					editor = sp.edit();
					editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
					editor.commit();
					JingCaiInfo jingCaiInfo = (JingCaiInfo) message.obj;
					if(index == 2){
						// index picks which display list is searched. The matching pick is marked
						// viewable so its row redraws with content. Other index values update no
						// list.
						for(int i = 0; i < jingcaiInfoVec_show.size(); i++){
							JingCaiInfo info = jingcaiInfoVec_show.get(i);
							if(info.id == jingCaiInfo.id){
								info.can_view_jingcai = 1;
								break;
							}
						}
						myAdapter_jingcai.notifyDataSetChanged();
					}else if(index == 3){
						for(int i = 0; i < jingcaiInfoVec_gunqiu_show.size(); i++){
							JingCaiInfo info = jingcaiInfoVec_gunqiu_show.get(i);
							if(info.id == jingCaiInfo.id){
								info.can_view_jingcai = 1;
								break;
							}
						}
						myAdapter_jingcai_gunqiu.notifyDataSetChanged();
					}
					Intent intent = new Intent();
					intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
					intent.putExtra("leagueName", jingCaiInfo.leagueName);
					intent.putExtra("hostName", jingCaiInfo.hostName);
					intent.putExtra("guestName", jingCaiInfo.guestName);
					intent.putExtra("racetime", jingCaiInfo.raceTime.substring(0, 16));
					intent.putExtra("from", "canturn");
					Bundle bundle = new Bundle();
					bundle.putSerializable("jingcaiInfo", jingCaiInfo);
					intent.putExtras(bundle);
					startActivity(intent);
					super.handleMessage(message);
					break;
				}
				// Favourite succeeded. obj is the id passed to Fav, and it is matched against
				// diaryInfo.id of each post.
				case 800: {
					//diary faved
					int diary_id = Integer.parseInt(String.valueOf(message.obj));
					for(int i = 0; i < dongtaiInfoVec.size(); i++){
						DongTaiInfo info = dongtaiInfoVec.get(i);
						if(info.diaryInfo != null && info.diaryInfo.id == diary_id){
							info.diaryInfo.is_faved = 1;
							// Only the first matching post is updated. Its cached card is dropped
							// so the card is redrawn with the filled star.
							dongtaiHashMap.remove(Integer.valueOf(info.id));
							break;
						}
					}
					myAdapter_dongtai.notifyDataSetChanged();
					super.handleMessage(message);
					break;
				}
				// Reverse of 800: clears is_faved on the first post whose diaryInfo id matches and
				// drops that post's cached card.
				case 801: {
					//diary unfaved
					int diary_id = Integer.parseInt(String.valueOf(message.obj));
					for(int i = 0; i < dongtaiInfoVec.size(); i++){
						DongTaiInfo info = dongtaiInfoVec.get(i);
						if(info.diaryInfo != null && info.diaryInfo.id == diary_id){
							info.diaryInfo.is_faved = 0;
							dongtaiHashMap.remove(Integer.valueOf(info.id));
							break;
						}
					}
					myAdapter_dongtai.notifyDataSetChanged();
					super.handleMessage(message);
					break;
				}
				// Subscribe succeeded. The local flag flips so setView swaps the subscribe icon.
				case 900: {
					//subscribed
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.subscribe_success), Toast.LENGTH_SHORT).show();
					userInfo.is_subscribed = 1;
					setView();
					super.handleMessage(message);
					break;
				}
				// Unsubscribe succeeded; the flag is cleared and the header redrawn.
				case 901: {
					//unsubscribed
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.unsubscribe_success), Toast.LENGTH_SHORT).show();
					userInfo.is_subscribed = 0;
					setView();
					super.handleMessage(message);
					break;
				}
				default:
					break;
			}
		}
	};
	/**
	 * Login token from preferences. When it is empty, follow, subscribe, chat, menu and purchase
	 * taps go to the login screen.
	 */
	private String token;

	/**
	 * Anchor view for the points popup shown on the jifen_added broadcast.
	 */
	private View layout_bottom;
	private LinearLayout layout_top_left, layout_top_right;
	private ImageView img_user_head, img_vip;
	private ImageView img_level_max;
	private ImageView img_dingyue, img_yejian;
	private TextView tv_user_name, tv_user_followcount, tv_guanzhu, tv_user_level;
	private LinearLayout layout_userlevel;
	private LinearLayout layout_user_yinglilv;
	private TextView tv_yinglilv_zhou, tv_yinglilv_yue, tv_yinglilv_ji;
	private TextView tv_shenglv_zhou, tv_shenglv_yue, tv_shenglv_ji;
	//滚球
	private LinearLayout layout_user_yinglilv_gunqiu;
	//滚球-周近期的单
	//滚球-月近期的单
	//滚球-季近期的单
	private TextView tv_yinglilv_zhou_gunqiu, tv_yinglilv_yue_gunqiu, tv_yinglilv_ji_gunqiu;
	private TextView tv_shenglv_zhou_gunqiu, tv_shenglv_yue_gunqiu, tv_shenglv_ji_gunqiu;
	private TextView tv_cnt_zhou, tv_cnt_yue, tv_cnt_ji;
	private TextView tv_cnt_zhou_gunqiu, tv_cnt_yue_gunqiu, tv_cnt_ji_gunqiu;
	//各item控件
	private TextView tv_tadedongtai, tv_tadejingcai, tv_tadejingcai_gunqiu;
	private View img_tadedongtai, img_tadejingcai, img_tadejingcai_gunqiu;
	private WrapContentLinearLayoutManager mLayoutManager_dongtai;
	private WrapContentLinearLayoutManager mLayoutManager_jingcai;
	private WrapContentLinearLayoutManager mLayoutManager_jingcai_gunqiu;
	private ImageView img_sign_arrow;
	private TextView tv_sign;
	//用户签名
	private LinearLayout layout_usersign;
	/**
	 * Loaded from resources in onCreate, together with the strings on the next lines.
	 */
	private String ji;

	/**
	 * ban, wei and quan are compared with match status text from the server to choose a card
	 * layout or a status label; chu prefixes the odds line.
	 */
	private String ban, wei, chu;

	/**
	 * quan also unlocks a pick's content when the pick's status equals it, whatever the price.
	 */
	private String quan;

	//用户id
	private int user_id;
	/**
	 * Display width in pixels. It sizes the synced race view, the picture grid and the event
	 * timeline.
	 */
	private int ScreenWidth;
	/**
	 * Tab name sent with the first request, "dongtai" or "jingcai"; set in initParam.
	 */
	private String more = "";
	/**
	 * 1 makes the first request return in-play picks; 0 returns regular ones.
	 */
	private int is_inplay = 0;

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private MyBroadcastReciver myReceiver;

	/**
	 * Sets up preferences, the receiver, strings and views, then starts GetUserInfoById. The
	 * chosen tab's list arrives with that first reply.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	//隐藏标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yonghuzhuye);
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		// The token is read here and read again in onRestart.
		token = sp.getString("token", "");
		// getDefaultDisplay().getWidth() returns the display width in pixels.
		ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		//广播接收
		myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.jifen_added");
		filter.addAction("com.syvetor.soccerbing.dongtai_guanzhu");
		filter.addAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_gerenzhuye");
		filter.addAction("com.syvetor.soccerbing.dongtai_sixin_gerenzhuye");
		filter.addAction("com.syvetor.soccerbing.dongtai_jubao_gerenzhuye");
		filter.addAction("com.syvetor.soccerbing.dongtai_pingbi_gerenzhuye");
		// From API 33 on, the receiver is registered as not exported, so only broadcasts from this
		// app reach it. Older versions use the plain call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myReceiver, filter);
		}

		ban = getResources().getString(R.string.ban);

		wei = getResources().getString(R.string.wei);

		chu = getResources().getString(R.string.chu);

		ji = getResources().getString(R.string.ji);

		quan = getResources().getString(R.string.quan);

		// Every request reuses this one loading dialog builder. onDestroy stops it and sets it to
		// null, which is why the handler checks for null.
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(true);

		// initParam sets user_id, index, more and is_inplay, which GetUserInfoById sends. initView
		// must run before the night-mode check reads img_yejian.
		initParam();
		initView();
		// Night mode shows an overlay image and switches the status bar colour.
		if (sp.getBoolean("xianshi_yejian", false)) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(Activity_YongHuZhuYe.this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(Activity_YongHuZhuYe.this, R.color.top_bg_color);
		}

		// The tabs stay locked until a list reply arrives. The pick queries read userInfo, and
		// only the first reply sets it.
		layout_tadedongtai.setClickable(false);
		layout_tadejingcai.setClickable(false);
		layout_tadejingcai_gunqiu.setClickable(false);
		//获取用户信息
		GetUserInfoById();
	}
	/**
	 * Re-reads the token when the activity comes back to the front, so a login made on another
	 * screen applies to later taps.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		token = sp.getString("token", "");
	}
	/**
	 * The receiver is removed before destruction, and the loading dialog is stopped and cleared.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(myReceiver);
		super.onDestroy();
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}
	/**
	 * Runs before onCreate, so preferences come from newBase. The stored choise_language (default
	 * "en") picks the locale of the wrapped context. Codes other than en, pt, es and it leave
	 * locale null, and that null is passed to MyContextWrapper.wrap.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		sp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		Locale locale = null;
		if (sp.getString("choise_language", "en").equals("en")) {
			locale = Locale.ENGLISH;
		} else if (sp.getString("choise_language", "en").equals("pt")) {
			locale = new Locale("pt");
		} else if (sp.getString("choise_language", "en").equals("es")) {
			locale = new Locale("es");
		} else if (sp.getString("choise_language", "en").equals("it")) {
			locale = Locale.ITALIAN;
		}
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}
	/**
	 * Reads the target user and the starting tab from the intent. A missing userid gives 0 and a
	 * missing index gives 1.
	 */
	private void initParam(){
		user_id = getIntent().getIntExtra("userid", 0);
		//功能：1.动态 2.竞猜 3.滚球
		index = getIntent().getIntExtra("index", 1);
		// Index 2 and 3 both ask for "jingcai" and differ only in is_inplay. Any other value
		// leaves more empty.
		if(index==1){
			more = "dongtai";
		}else if(index==2){
			more = "jingcai";
			is_inplay = 0;
		}else if(index==3){
			more = "jingcai";
			is_inplay = 1;
		}

	}
	/**
	 * Binds every header and tab view and wires the three lists the same way. It must run before
	 * any handler message touches these fields.
	 */
	private void initView(){
		layout_bottom = findViewById(R.id.layout_bottom);
		layout_top_left = (LinearLayout)findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout)findViewById(R.id.layout_top_right);
		img_user_head = (ImageView)findViewById(R.id.img_user_head);
		img_vip = (ImageView)findViewById(R.id.img_vip);
		tv_user_name = (TextView)findViewById(R.id.tv_user_name);
		tv_user_followcount = (TextView)findViewById(R.id.tv_user_followcount);
		tv_guanzhu = (TextView)findViewById(R.id.tv_guanzhu);
		img_dingyue = (ImageView)findViewById(R.id.img_dingyue);
		layout_userlevel = (LinearLayout)findViewById(R.id.layout_userlevel);
		tv_user_level = (TextView)findViewById(R.id.tv_user_level);
		img_level_max = (ImageView)findViewById(R.id.img_level_max);
		layout_user_yinglilv = (LinearLayout)findViewById(R.id.layout_user_yinglilv);
		tv_yinglilv_zhou = (TextView)findViewById(R.id.tv_yinglilv_zhou);
		tv_yinglilv_yue = (TextView)findViewById(R.id.tv_yinglilv_yue);
		tv_yinglilv_ji = (TextView)findViewById(R.id.tv_yinglilv_ji);
		tv_shenglv_zhou = (TextView)findViewById(R.id.tv_shenglv_zhou);
		tv_shenglv_yue = (TextView)findViewById(R.id.tv_shenglv_yue);
		tv_shenglv_ji = (TextView)findViewById(R.id.tv_shenglv_ji);
		layout_user_yinglilv_gunqiu = (LinearLayout)findViewById(R.id.layout_user_yinglilv_gunqiu);
		tv_yinglilv_zhou_gunqiu = (TextView)findViewById(R.id.tv_yinglilv_zhou_gunqiu);
		tv_yinglilv_yue_gunqiu = (TextView)findViewById(R.id.tv_yinglilv_yue_gunqiu);
		tv_yinglilv_ji_gunqiu = (TextView)findViewById(R.id.tv_yinglilv_ji_gunqiu);
		tv_shenglv_zhou_gunqiu = (TextView)findViewById(R.id.tv_shenglv_zhou_gunqiu);
		tv_shenglv_yue_gunqiu = (TextView)findViewById(R.id.tv_shenglv_yue_gunqiu);
		tv_shenglv_ji_gunqiu = (TextView)findViewById(R.id.tv_shenglv_ji_gunqiu);

		tv_cnt_zhou = (TextView)findViewById(R.id.tv_cnt_zhou);
		tv_cnt_yue = (TextView)findViewById(R.id.tv_cnt_yue);
		tv_cnt_ji = (TextView)findViewById(R.id.tv_cnt_ji);
		tv_cnt_zhou_gunqiu = (TextView)findViewById(R.id.tv_cnt_zhou_gunqiu);
		tv_cnt_yue_gunqiu = (TextView)findViewById(R.id.tv_cnt_yue_gunqiu);
		tv_cnt_ji_gunqiu = (TextView)findViewById(R.id.tv_cnt_ji_gunqiu);

		tv_user_followcount.setOnClickListener(this);
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		tv_guanzhu.setOnClickListener(this);
		img_dingyue.setOnClickListener(this);

		layout_tadedongtai = (LinearLayout)findViewById(R.id.layout_tadedongtai);
		layout_tadejingcai = (LinearLayout)findViewById(R.id.layout_tadejingcai);
		layout_tadejingcai_gunqiu = (LinearLayout)findViewById(R.id.layout_tadejingcai_gunqiu);
		layout_msg = (LinearLayout)findViewById(R.id.layout_msg);
		tv_msg = (TextView)findViewById(R.id.tv_msg);
		tv_tadedongtai = (TextView)findViewById(R.id.tv_tadedongtai);
		tv_tadejingcai = (TextView)findViewById(R.id.tv_tadejingcai);
		tv_tadejingcai_gunqiu = (TextView)findViewById(R.id.tv_tadejingcai_gunqiu);
		img_tadedongtai = findViewById(R.id.img_tadedongtai);
		img_tadejingcai =  findViewById(R.id.img_tadejingcai);
		img_tadejingcai_gunqiu = findViewById(R.id.img_tadejingcai_gunqiu);
		layout_tadedongtai.setOnClickListener(this);
		layout_tadejingcai.setOnClickListener(this);
		layout_tadejingcai_gunqiu.setOnClickListener(this);

		layout_dongtai = (LinearLayout)findViewById(R.id.layout_dongtai);
		layout_jingcai = (LinearLayout)findViewById(R.id.layout_jingcai);
		layout_jingcai_gunqiu = (LinearLayout)findViewById(R.id.layout_jingcai_gunqiu);

		mSwipeRefreshWidget_dongtai = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget_dongtai);
		listview_dongtai = (SwipeRecyclerView)findViewById(R.id.listview_dongtai);
		mSwipeRefreshWidget_dongtai.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// Offset of the progress circle: it starts at -50 px and ends at 50 dp converted to pixels
		// for this screen's density.
		mSwipeRefreshWidget_dongtai.setProgressViewOffset(true, -50,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				50, this.getResources().getDisplayMetrics()));
		// Routes this list's pull-to-refresh and load-more to onRefresh and onUpLoad, which use
		// index to tell which tab triggered them.
		listview_dongtai.setOnRefreshAndLoadListener(mSwipeRefreshWidget_dongtai, this);//设置刷新和加载更多监听器
		listview_dongtai.setHasFixedSize(true);
		mLayoutManager_dongtai = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_dongtai.setLayoutManager(mLayoutManager_dongtai);
		listview_dongtai.setItemAnimator(new DefaultItemAnimator());
		// Returning true consumes the touch, so the list cannot be scrolled or tapped while its
		// refresh runs.
		listview_dongtai.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// 当处于刷新状态时拦截事件
				if (mIsRefreshing_dongtai) {
					return true;
				}
				return false;
			}
		});
		mSwipeRefreshWidget_jingcai = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget_jingcai);
		listview_jingcai = (SwipeRecyclerView)findViewById(R.id.listview_jingcai);
		mSwipeRefreshWidget_jingcai.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai.setProgressViewOffset(true, -50,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				50, this.getResources().getDisplayMetrics()));
		listview_jingcai.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai, this);//设置刷新和加载更多监听器
		listview_jingcai.setHasFixedSize(true);
		mLayoutManager_jingcai = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_jingcai.setLayoutManager(mLayoutManager_jingcai);
		listview_jingcai.setItemAnimator(new DefaultItemAnimator());
		listview_jingcai.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// 当处于刷新状态时拦截事件
				if (mIsRefreshing_jingcai) {
					return true;
				}
				return false;
			}
		});
		mSwipeRefreshWidget_jingcai_gunqiu = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget_jingcai_gunqiu);
		listview_jingcai_gunqiu = (SwipeRecyclerView)findViewById(R.id.listview_jingcai_gunqiu);
		mSwipeRefreshWidget_jingcai_gunqiu.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_gunqiu.setProgressViewOffset(true, -50,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				50, this.getResources().getDisplayMetrics()));
		listview_jingcai_gunqiu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_gunqiu, this);//设置刷新和加载更多监听器
		listview_jingcai_gunqiu.setHasFixedSize(true);
		mLayoutManager_jingcai_gunqiu = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_jingcai_gunqiu.setLayoutManager(mLayoutManager_jingcai_gunqiu);
		listview_jingcai_gunqiu.setItemAnimator(new DefaultItemAnimator());
		listview_jingcai_gunqiu.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// 当处于刷新状态时拦截事件
				if (mIsRefreshing_jingcai_gunqiu) {
					return true;
				}
				return false;
			}
		});
		img_yejian = (ImageView)findViewById(R.id.img_yejian);

		layout_usersign = (LinearLayout)findViewById(R.id.layout_usersign);
		img_sign_arrow = (ImageView)findViewById(R.id.img_sign_arrow);
		tv_sign = (TextView)findViewById(R.id.tv_sign);
		img_sign_arrow.setOnClickListener(this);

	}

	/**
	 * Redraws the whole header from userInfo. It runs on the first reply and after follow or
	 * subscribe changes, so userInfo must be set.
	 */
	private void setView(){
		Picasso.with(this)
				.load(userInfo.photo)
				.placeholder(R.drawable.defaulthead)	//设置占位图
				.transform(new CircleTransform())
				.into(img_user_head);
		// The VIP badge is hidden here whatever userInfo holds.
		img_vip.setVisibility(View.GONE);

		tv_user_name.setText(userInfo.username);
		tv_user_followcount.setText(getResources().getString(R.string.following)+" " +
				userInfo.following_count+ " | " +
				getResources().getString(R.string.follower)+" " +
				userInfo.followers_count);

		layout_userlevel.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(userInfo.level));
		// Level 30 shows the max-level badge; MarketUtils picks the level background by level.
		if(userInfo.level==30){
			img_level_max.setVisibility(View.VISIBLE);
		}else{
			img_level_max.setVisibility(View.GONE);
		}
		tv_user_level.setText("Lv."+userInfo.level);
		// The italic font is loaded from assets on every call.
		Typeface fontFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/ChaparralPro_Italic.TTF");
		tv_user_level.setTypeface(fontFace);
		MarketUtils.dip2px(this, 10.0F);
		MarketUtils.dip2px(this, 5.0F);
		// is_followed 1 shows the followed style; any other value shows the follow style.
		if(userInfo.is_followed== 1){
			tv_guanzhu.setBackgroundResource(R.drawable.followed_user);
		}else{
			tv_guanzhu.setBackgroundResource(R.drawable.follow_user);
		}


		//自己
		if(user_id==sp.getInt("user_id", 0)){
			// On the viewer's own profile (intent user_id equals the stored user_id) the subscribe
			// button is hidden. Otherwise its icon follows is_subscribed.
			img_dingyue.setVisibility(View.GONE);
		}
		//他人
		else{
			img_dingyue.setVisibility(View.VISIBLE);
			if(userInfo.is_subscribed==1){
				img_dingyue.setImageResource(R.drawable.btn_dingyue_yes);
			}else{
				img_dingyue.setImageResource(R.drawable.btn_dingyue_no);
			}
		}
		//签名
		setView_sign();
		//设置盈利率
		setView_yinglilv();
		//设置滚球盈利率
		setView_yinglilv_gunqiu();

	}

	/**
	 * 设置盈利率
	 */
	private void setView_yinglilv(){
		// A total_cnt of "0" hides the block. Each rate is either "-", shown as is, or a number.
		// Profit rates are parsed as double, so "12" prints as "12.0%" and "-3.5" as "-3.5%",
		// coloured by sign with zero counted as positive. Win rates keep the server text plus "%"
		// and use the positive colour.
		if(userInfo.total_cnt.equals("0")){
			layout_user_yinglilv.setVisibility(View.GONE);
		}else{
			layout_user_yinglilv.setVisibility(View.VISIBLE);
			if(userInfo.week_yinglilv.equals("-")){
				tv_yinglilv_zhou.setText("-");
			}else{
				double yinglilv_zhou = Double.parseDouble(userInfo.week_yinglilv);
				tv_yinglilv_zhou.setText(yinglilv_zhou+"%");
				if(yinglilv_zhou>=0){
					tv_yinglilv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					tv_yinglilv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if(!userInfo.week_shenglv.equals("-")){
				tv_shenglv_zhou.setText(userInfo.week_shenglv+"%");
				tv_shenglv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_zhou.setText("-");
			}
			if(userInfo.month_yinglilv.equals("-")){
				tv_yinglilv_yue.setText("-");
			}else{
				double yinglilv_yue = Double.parseDouble(userInfo.month_yinglilv);
				tv_yinglilv_yue.setText(yinglilv_yue+"%");
				if(yinglilv_yue>=0){
					tv_yinglilv_yue.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					tv_yinglilv_yue.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if(!userInfo.month_shenglv.equals("-")){
				tv_shenglv_yue.setText(userInfo.month_shenglv+"%");
				tv_shenglv_yue.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_yue.setText("-");
			}
			if(userInfo.quarter_yinglilv.equals("-")){
				tv_yinglilv_ji.setText("-");
			}else{
				double yinglilv_ji = Double.parseDouble(userInfo.quarter_yinglilv);
				tv_yinglilv_ji.setText(yinglilv_ji+"%");
				if(yinglilv_ji>=0){
					tv_yinglilv_ji.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					tv_yinglilv_ji.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if(!userInfo.quarter_shenglv.equals("-")){
				tv_shenglv_ji.setText(userInfo.quarter_shenglv+"%");
				tv_shenglv_ji.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_ji.setText("-");
			}
			// Pick counts for the last 7, 30 and 90 days, each after its label.
			tv_cnt_zhou.setText(getResources().getString(R.string.last_7)+": "+userInfo.week_cnt);
			tv_cnt_yue.setText(getResources().getString(R.string.last_30)+": "+userInfo.month_cnt);
			tv_cnt_ji.setText(getResources().getString(R.string.last_90)+": "+userInfo.quarter_cnt);
		}
	}
	/**
	 * Current page of the post list. onRefresh resets it to 1, onUpLoad raises it, and 999 lowers
	 * it again after a failed load-more.
	 */
	private int page_dongtai = 1;
	/**
	 * Page size for every list request, including the first GetUserInfoById call.
	 */
	private int per_page     = 30;
	/**
	 * Picks page, handled like page_dongtai.
	 */
	private int page_jingcai  = 1;
	
	//个人签名是否全部显示
	/**
	 * Starts true, meaning the signature shows on multiple lines; each tap on the arrow switches
	 * it.
	 */
	//个性签名是否显示全部
	private boolean sign_is_show_all = true;
	
    /**
	 * 初始化滚球指数
	 */
	private void setView_yinglilv_gunqiu()
	{
		// Same rules as setView_yinglilv, applied to the in-play fields and views.
		if(userInfo.total_cnt_gunqiu.equals("0"))
    	{
    		layout_user_yinglilv_gunqiu.setVisibility(View.GONE);
    	}
    	else
    	{
    		layout_user_yinglilv_gunqiu.setVisibility(View.VISIBLE);
			
			//周
			if(userInfo.week_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_zhou_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_zhou = Double.parseDouble(userInfo.week_yinglilv_gunqiu);
				tv_yinglilv_zhou_gunqiu.setText(yinglilv_zhou+"%");
				if(yinglilv_zhou>=0)
				{
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.week_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_zhou_gunqiu.setText(userInfo.week_shenglv_gunqiu+"%");
				tv_shenglv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_zhou_gunqiu.setText("-");
	    	}
			
			//月
			if(userInfo.month_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_yue_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_yue = Double.parseDouble(userInfo.month_yinglilv_gunqiu);
				tv_yinglilv_yue_gunqiu.setText(yinglilv_yue+"%");
				if(yinglilv_yue>=0)
				{
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.month_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_yue_gunqiu.setText(userInfo.month_shenglv_gunqiu+"%");
				tv_shenglv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_yue_gunqiu.setText("-");
	    	}
			
			//季
			if(userInfo.quarter_yinglilv_gunqiu.equals("-"))
	    	{
				tv_yinglilv_ji_gunqiu.setText("-");
	    	}
			else
			{
				double yinglilv_ji = Double.parseDouble(userInfo.quarter_yinglilv_gunqiu);
				tv_yinglilv_ji_gunqiu.setText(yinglilv_ji+"%");
				if(yinglilv_ji>=0)
				{
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if(!userInfo.quarter_shenglv_gunqiu.equals("-"))
			{
				tv_shenglv_ji_gunqiu.setText(userInfo.quarter_shenglv_gunqiu+"%");
				tv_shenglv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}
	    	else
	    	{
	    		tv_shenglv_ji_gunqiu.setText("-");
	    	}
			
			tv_cnt_zhou_gunqiu.setText(this.getResources().getString(R.string.last_7)+": "+userInfo.week_cnt_gunqiu);
			tv_cnt_yue_gunqiu.setText(this.getResources().getString(R.string.last_30)+": "+userInfo.month_cnt_gunqiu);
			tv_cnt_ji_gunqiu.setText(this.getResources().getString(R.string.last_90)+": "+userInfo.quarter_cnt_gunqiu);
    	}
	}
	
	/**
	 * 初始化选择的类型
	 */
	private void setView_type()
	{
		// Shows only the chosen tab's container and gives its title the highlight colour and its
		// indicator. An index outside 1 to 3 changes nothing.
		if(index==1)
		{
			layout_dongtai.setVisibility(View.VISIBLE);
			layout_jingcai.setVisibility(View.GONE);
			layout_jingcai_gunqiu.setVisibility(View.GONE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			
			img_tadedongtai.setVisibility(View.VISIBLE);
			img_tadejingcai.setVisibility(View.GONE);
			img_tadejingcai_gunqiu.setVisibility(View.GONE);
		}
		else if(index==2)
		{
			layout_dongtai.setVisibility(View.GONE);
			layout_jingcai.setVisibility(View.VISIBLE);
			layout_jingcai_gunqiu.setVisibility(View.GONE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			
			img_tadedongtai.setVisibility(View.GONE);
			img_tadejingcai.setVisibility(View.VISIBLE);
			img_tadejingcai_gunqiu.setVisibility(View.GONE);
		}
		else if(index==3)
		{
			layout_dongtai.setVisibility(View.GONE);
			layout_jingcai.setVisibility(View.GONE);
			layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
			
			tv_tadedongtai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai.setTextColor(this.getResources().getColor(R.color.siheyi_textcolor));
			tv_tadejingcai_gunqiu.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
			
			img_tadedongtai.setVisibility(View.GONE);
			img_tadejingcai.setVisibility(View.GONE);
			img_tadejingcai_gunqiu.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * 初始化签名
	 */
	private void setView_sign()
	{
		// An empty signature hides the block; otherwise it shows with a "Profile：" prefix. The
		// arrow appears only when MarketUtils.GetStringLength gives more than 50. It points up
		// while the full text shows and down while the text is collapsed.
		layout_usersign.setVisibility(View.VISIBLE);
		
		String sign_temp = userInfo.signature; 
    	// userInfo.signature must be non-null, since equals is called on it.
    	if(sign_temp.equals(""))
    	{
    		layout_usersign.setVisibility(View.GONE);
    	}
    	else
    	{
    		layout_usersign.setVisibility(View.VISIBLE);
    		img_sign_arrow.setVisibility(View.VISIBLE);
    		tv_sign.setText("Profile："+sign_temp);
    		tv_sign.setTextColor(this.getResources().getColor(R.color.white));
    		
    		if(MarketUtils.GetStringLength(sign_temp)>50)
    		{
    			img_sign_arrow.setVisibility(View.VISIBLE);
    		}
    		else
    		{
    			img_sign_arrow.setVisibility(View.GONE);
    		}
    	}
		
    	//设置箭头方向
    	if(sign_is_show_all==true)
    	{
    		img_sign_arrow.setImageResource(R.drawable.sign_arrow_up);
    	}
    	else
    	{
    		img_sign_arrow.setImageResource(R.drawable.sign_arrow_down);
    	}
	}
	
	/** 
	 * 初始化数据
	 */
	private Vector<JingCaiInfo> initData(Vector<JingCaiInfo> vecInfos)
	{
		// Groups the sorted picks by race_id. Races keep the order of their first appearance and
		// picks keep input order. The first pick of each race gets isTag true, so the adapter
		// draws a match header above it. Example: race ids 7, 9, 7, 5 on picks a, b, c, d give a
		// (tag), c, b (tag), d (tag). The result is stored in jingcaiInfoVec_show and also
		// returned.
		jingcaiInfoVec_show = new Vector<JingCaiInfo>();
		
		HashMap<Integer, Vector<JingCaiInfo>> map = new HashMap<Integer,Vector<JingCaiInfo>>();//数据  
			    
	    Vector<Integer> vec = new Vector<Integer>();
	    for(int i=0;i<vecInfos.size();i++)
	    {
	    	JingCaiInfo info = vecInfos.get(i);
	        // isTag is set on the pick objects themselves, so each regrouping after load-more
	        // reassigns every flag.
	        if(map.containsKey(info.race_id))
	        {
	        	Vector<JingCaiInfo> infos = map.get(info.race_id);
	        	info.isTag = false;
	        	infos.add(info);
	                   
	            //再放回去  
	            map.put(info.race_id, infos);
	        }
	        else
	        {
	        	Vector<JingCaiInfo> infos = new Vector<JingCaiInfo>();
	        	info.isTag = true;
	        	infos.add(info);
	                 
	            //放入到map中  
	            map.put(info.race_id, infos);
	                 
	            // vec remembers the race order, since HashMap iteration order is not insertion
	            // order.
	            vec.add(info.race_id);
	        }
	    }
	    
	    //现将map按照vec的顺序存入新的list中
	    for(int i=0;i<vec.size();i++)
	    {
	    	Vector<JingCaiInfo> tempInfos = map.get(vec.get(i));
	    	for(int j=0;j<tempInfos.size();j++)
	    	{
	    		jingcaiInfoVec_show.add(tempInfos.get(j));
	    	}
	    }
	    
        return jingcaiInfoVec_show;
	}
	
	/** 
	 * 初始化滚球数据
	 */
	private Vector<JingCaiInfo> initData_gunqiu(Vector<JingCaiInfo> vecInfos)
	{
		// Same grouping as initData, for in-play picks; the result goes into
		// jingcaiInfoVec_gunqiu_show.
		jingcaiInfoVec_gunqiu_show = new Vector<JingCaiInfo>();
		
		HashMap<Integer, Vector<JingCaiInfo>> map = new HashMap<Integer,Vector<JingCaiInfo>>();//数据  
			    
	    Vector<Integer> vec = new Vector<Integer>();
	    for(int i=0;i<vecInfos.size();i++)
	    {
	    	JingCaiInfo info = vecInfos.get(i);
	        if(map.containsKey(info.race_id))
	        {
	        	Vector<JingCaiInfo> infos = map.get(info.race_id);
	        	info.isTag = false;
	        	infos.add(info);
	                   
	            //再放回去  
	            map.put(info.race_id, infos);
	        }
	        else
	        {
	        	Vector<JingCaiInfo> infos = new Vector<JingCaiInfo>();
	        	info.isTag = true;
	        	infos.add(info);
	                 
	            //放入到map中  
	            map.put(info.race_id, infos);
	                 
	            vec.add(info.race_id);
	        }
	    }
	    
	    //现将map按照vec的顺序存入新的list中
	    for(int i=0;i<vec.size();i++)
	    {
	    	Vector<JingCaiInfo> tempInfos = map.get(vec.get(i));
	    	for(int j=0;j<tempInfos.size();j++)
	    	{
	    		jingcaiInfoVec_gunqiu_show.add(tempInfos.get(j));
	    	}
	    }
	    
        return jingcaiInfoVec_gunqiu_show;
	}
	
	/**
	 * 初始化动态列表
	 */
	private void initDongTaiVec()
	{
		// Rebuilds the display list from dongtaiInfoVec, one wrapper per post in order. A null or
		// empty source leaves an empty list rather than null, so the adapter can still count it.
		dongtaiVec_show = new Vector<DongTaiInfo_1>();
		
		if(dongtaiInfoVec==null||dongtaiInfoVec.size()<=0)
		{
			return;
		}
		else
		{
			for(int i=0;i<dongtaiInfoVec.size();i++)
			{
				DongTaiInfo_1 oneInfo = new DongTaiInfo_1();
				oneInfo.type = "dongtai";
				oneInfo.dongtaiInfo = dongtaiInfoVec.get(i);
				
				dongtaiVec_show.add(oneInfo);
			}
		}
	}
	
	/**
	 * 查询指定用户的数据
	 */
	private void GetUserInfoById()
	{
		// First request of the screen. It fetches the profile and page 1 of the tab named by more
		// and is_inplay, and reports with 100 or 999.
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
            	// Asks for page 1 with per_page items, whatever the page fields hold.
            	Request_GetUserInfoById request = new Request_GetUserInfoById(Activity_YongHuZhuYe.this,token,user_id,more,1,per_page,is_inplay);
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    message.what = 100;
                    
                    // userInfo and the matching total are written on the worker thread before the
                    // message is sent, so the handler sees them when it runs.
                    userInfo = request.userInfo;
                    
                    // Only the chosen tab's total is set, and obj carries the list the handler
                    // stores for that tab.
                    if(index==1)
                    {
                    	total_dongtai = request.total;
                    	message.obj = request.dongtaiInfoVec;
                    }
                    else if(index==2)
                    {
                    	total_jingcai = request.total;
                    	message.obj = request.jingcaiVec;
                    }
                    else if(index==3)
                    {
                    	total_jingcai_gunqiu = request.total;
                    	message.obj = request.jingcaiVec;
                    }
                    
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 关注用户
	 */
	private void FollowUser(final int userid)
	{
		// Follows a user. It reports 200 with the id, or 999 with the error description.
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
                Request_Follow request = new Request_Follow(Activity_YongHuZhuYe.this,token,String.valueOf(userid));
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    message.what = 200;
                    // The id travels boxed as the message object, and the handler parses it back.
                    message.obj = userid;
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 取消关注用户
	 */
	private void UnFollowUser(final int userid)
	{
		// Unfollow counterpart of FollowUser; it reports 300 or 999.
		if(dialog_load!=null)
		{
			dialog_load.create().show();
		}
    	
		Thread childThread;
        childThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
            	ResultPacket result = new ResultPacket();
            	Request_UnFollow request = new Request_UnFollow(Activity_YongHuZhuYe.this,token,userid);
                result = request.DealProcess();
                
                if (result.getIsError() == false)
                {
                    Thread
                            .currentThread()
                            .interrupt();

                    Message message = new Message();
                    message.what = 300;
                    message.obj = userid;
                    handler.sendMessage(message);
                }
                else
                {
                    Thread.currentThread().interrupt();

                    Message message = new Message();
                    message.what = 999;
                    message.obj = result.getDescription();
                    handler.sendMessage(message);
                }
            }
        });
        childThread.start();
	}
	
	/**
	 * 查询某个用户的动态
	 */
	private void QueryYongHuDongTai()
	{
		// Types 1 (first load) and 2 (tab switch) fetch only when no posts are held. Types 3 and 4
		// always fetch page_dongtai. Replies come as 400 or 999.
		if((flash_type_dongtai==1)||(flash_type_dongtai==2))
		{
			if(dongtaiInfoVec!=null&&dongtaiInfoVec.size()>0)
			{
				return;
			}
			else
			{
				// Only a first load shows the loading dialog; a tab switch fetches without one.
				if(flash_type_dongtai==1)
		    	{
					if(dialog_load!=null)
					{
						dialog_load.create().show();
					}
		    	}
				
				Thread childThread;
		        childThread = new Thread(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		            	ResultPacket result = new ResultPacket();
		            	Request_YongHuDongTai request = new Request_YongHuDongTai(Activity_YongHuZhuYe.this,token,user_id,page_dongtai,per_page);
		                result = request.DealProcess();
		                
		                if (result.getIsError() == false)
		                {
		                    Thread
		                            .currentThread()
		                            .interrupt();

		                    Message message = new Message();
		                    message.what = 400;
		                    message.obj = request.dongtaiInfoVec;
		                    total_dongtai = request.total;
		                    handler.sendMessage(message);
		                }
		                else
		                {
		                    Thread.currentThread().interrupt();

		                    Message message = new Message();
		                    message.what = 999;
		                    message.obj = result.getDescription();
		                    handler.sendMessage(message);
		                }
		            }
		        });
		        childThread.start();
			}
		}
		else
		{
			// For load-more and pull-to-refresh, progress shows in the footer or the refresh
			// spinner, so no dialog is opened.
			Thread childThread;
	        childThread = new Thread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	            	ResultPacket result = new ResultPacket();
	            	Request_YongHuDongTai request = new Request_YongHuDongTai(Activity_YongHuZhuYe.this,token,user_id,page_dongtai,per_page);
	                result = request.DealProcess();
	                
	                if (result.getIsError() == false)
	                {
	                    Thread
	                            .currentThread()
	                            .interrupt();

	                    Message message = new Message();
	                    message.what = 400;
	                    message.obj = request.dongtaiInfoVec;
	                    total_dongtai = request.total;
	                    handler.sendMessage(message);
	                }
	                else
	                {
	                    Thread.currentThread().interrupt();

	                    Message message = new Message();
	                    message.what = 999;
	                    message.obj = result.getDescription();
	                    handler.sendMessage(message);
	                }
	            }
	        });
	        childThread.start();
		}
	}
			
	/**
	 * 查询某个用户的竞猜记录
	 */
	private void QueryJingCai()
	{
		// Picks counterpart of QueryYongHuDongTai, reporting 500 or 999. The request also carries
		// the profile's username, photo and VIP flag, so userInfo must be set.
		if((flash_type_jingcai==1)||(flash_type_jingcai==2))
		{
			if(jingcaiInfoVec!=null&&jingcaiInfoVec.size()>0)
			{
				return;
			}
			else
			{
				if(flash_type_jingcai==1)
		    	{
					if(dialog_load!=null)
					{
						dialog_load.create().show();
					}
		    	}
				
				Thread childThread;
		        childThread = new Thread(new Runnable()
		        {
		            @Override
		            public void run()
		            {
		            	ResultPacket result = new ResultPacket();
		            	// The final argument 0 asks for regular picks; QueryJingCai_gunqiu passes
		            	// 1.
		            	Request_MyJingCai request = new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai,per_page,
		            			                                          user_id,userInfo.username,userInfo.photo,userInfo.is_vip,0);
		                result = request.DealProcess();
		                
		                if (result.getIsError() == false)
		                {
		                    Thread
		                            .currentThread()
		                            .interrupt();

		                    Message message = new Message();
		                    message.what = 500;
		                    message.obj = request.jingcaiVec;
		                    total_jingcai = request.total;
		                    handler.sendMessage(message);
		                }
		                else
		                {
		                    Thread.currentThread().interrupt();

		                    Message message = new Message();
		                    message.what = 999;
		                    message.obj = result.getDescription();
		                    handler.sendMessage(message);
		                }
		            }
		        });
		        childThread.start();
			}
		}
		else
		{
			Thread childThread;
	        childThread = new Thread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	            	ResultPacket result = new ResultPacket();
	            	Request_MyJingCai request = new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai,per_page,
	            			                                          user_id,userInfo.username,userInfo.photo,userInfo.is_vip,0);
	                result = request.DealProcess();
	                
	                if (result.getIsError() == false)
	                {
	                    Thread
	                            .currentThread()
	                            .interrupt();

	                    Message message = new Message();
	                    message.what = 500;
	                    message.obj = request.jingcaiVec;
	                    total_jingcai = request.total;
	                    handler.sendMessage(message);
	                }
	                else
	                {
	                    Thread.currentThread().interrupt();

	                    Message message = new Message();
	                    message.what = 999;
	                    message.obj = result.getDescription();
	                    handler.sendMessage(message);
	                }
	            }
	        });
	        childThread.start();
		}
	}
	/**
	 * In-play page, handled like page_dongtai.
	 */
	private int page_jingcai_gunqiu=1;
	
	/**
	 * In-play picks query, reporting 501 or 999. Only type 1 or 2 with data already held returns
	 * early; every other case runs the one request path below.
	 */
	private void QueryJingCai_gunqiu(){
		
		//正常加载或切换选项卡时，已有数据则不重新加载
		if(flash_type_jingcai_gunqiu==1||flash_type_jingcai_gunqiu==2){
			if(jingcaiInfoVec_gunqiu!=null&&jingcaiInfoVec_gunqiu.size()>0){
				return;
			}
		}
		// The dialog shows only on a first load.
		if(flash_type_jingcai_gunqiu==1){				
			if(dialog_load!=null){
				dialog_load.create().show();
			}		
		}
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_MyJingCai retPacket=new Request_MyJingCai(Activity_YongHuZhuYe.this,token,page_jingcai_gunqiu,per_page,user_id,userInfo.username,userInfo.photo,userInfo.is_vip,1);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=501;//成功
					msg.obj=retPacket.jingcaiVec;		
					total_jingcai_gunqiu=retPacket.total;
					handler.sendMessage(msg);		
	    		}else{
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Buys a paid pick from the picks or in-play list. On success it posts 601 with the same model
	 * object, so the handler can mark it and open it.
	 */
	private void BuyJingCai(final JingCaiInfo model){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_BuyJingCai retPacket=new Request_BuyJingCai(Activity_YongHuZhuYe.this,token,model.id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=601;//成功
					msg.obj=model;
					// The balance is stored before the message is sent, so the handler of 601
					// reads the value from this purchase.
					chongzhi_qiubi=retPacket.chongzhi_qiubi;
					handler.sendMessage(msg);		
	    		}else{
	    			// Result code "100" gets its own message, 600, so the handler can treat it
	    			// apart from the generic failure 999.
	    			if(packet.getResultCode().equals("100")){
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=600;
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}else{
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=999;//失败
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Buys the guess attached to a post. Success is sent as 610 rather than 601, so the handler
	 * knows msg.obj is a DongTaiInfo; failures share 600 and 999 with the other overload.
	 */
	private void BuyJingCai(final DongTaiInfo model){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		// The pick id comes from the post's attached jingcaiInfo, which must be non-null.
	    		Request_BuyJingCai retPacket=new Request_BuyJingCai(Activity_YongHuZhuYe.this,token,model.jingcaiInfo.id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=610;//成功
					msg.obj=model;
					chongzhi_qiubi=retPacket.chongzhi_qiubi;
					handler.sendMessage(msg);		
	    		}else{
	    			if(packet.getResultCode().equals("100")){
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=600;
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}else{
	    				Thread.currentThread().interrupt();			
						Message msg=new Message();
						msg.what=999;//失败
						msg.obj=packet.getDescription();			
						handler.sendMessage(msg);
	    			}	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Marks a match as favourite without a loading dialog. Success reports 800 with the id, which
	 * the handler matches against diaryInfo.id.
	 */
	private void Fav(final int raceid){
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_Fav retPacket=new Request_Fav(Activity_YongHuZhuYe.this,token,raceid);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=800;//成功
					msg.obj=raceid;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Removes the favourite; success reports 801 with the id.
	 */
	private void UnFav(final int raceid){
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_UnFav retPacket=new Request_UnFav(Activity_YongHuZhuYe.this,token,raceid);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=801;//成功
					msg.obj=raceid;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Subscribes to the profile's user (the user_id field), reporting 900 or 999. onClick shows
	 * the confirm dialog before this runs.
	 */
	private void UserSubscribe(){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_User_Subscribe retPacket=new Request_User_Subscribe(Activity_YongHuZhuYe.this,token,user_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=900;//成功				
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Unsubscribes from the profile's user, reporting 901 or 999. It runs without a confirmation.
	 */
	private void UserUnSubscribe(){
		
		if(dialog_load!=null){
			dialog_load.create().show();
		}
	
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_User_UnSubscribe retPacket=new Request_User_UnSubscribe(Activity_YongHuZhuYe.this,token,user_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=901;//成功			
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Reports a post by id. Success only shows a toast (4200).
	 */
	private void DongTai_Report(final int dongtai_id){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_DongTai_Report retPacket=new Request_DongTai_Report(Activity_YongHuZhuYe.this,token,dongtai_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=4200;//成功				
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
	
	/**
	 * Blocks a post by id. Success (4300) carries the id so the handler can remove the post.
	 */
	private void DongTai_Block(final int dongtai_id){
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		
		new Thread(new Runnable(){  
	        @Override  
	        public void run() { 	        	
	    		ResultPacket packet=new ResultPacket();
	    		Request_DongTai_Block retPacket=new Request_DongTai_Block(Activity_YongHuZhuYe.this,token,dongtai_id);
	    		packet=retPacket.DealProcess();
	    		if(!packet.getIsError()){
	    			Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=4300;//成功				
					msg.obj=dongtai_id;
					handler.sendMessage(msg);		
	    		}else{
    				Thread.currentThread().interrupt();			
					Message msg=new Message();
					msg.what=999;//失败
					msg.obj=packet.getDescription();			
					handler.sendMessage(msg);	    			
	    		}
	        }        
	    }).start();
	}
		
	/**
	 * Handles header and tab taps; ids not listed here do nothing.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {  		
			case R.id.layout_top_left:
				finish();
				break;
			case R.id.layout_top_right:
				// Header taps are ignored until the first reply has set userInfo.
				if(userInfo!=null){
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
					}else{
						// Chat opens only on another user's profile; on the viewer's own profile
						// the tap does nothing.
						if(userInfo.userid!=sp.getInt("user_id", 0)){
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this,
									Activity_Message.class);
							intent.putExtra("user_id", userInfo.userid);
							intent.putExtra("user_name", userInfo.username);							
							startActivity(intent);						
						}					
					}
				}
				break;
			// index is set before setView_type and the query, so both act on the new tab. A tab
			// that already holds data is not fetched again until a pull-to-refresh.
			case R.id.layout_tadedongtai:
				index=1;
				if(flash_type_dongtai==3){
					flash_type_dongtai=2;
				}
				setView_type();
				QueryYongHuDongTai();					
				// The type is changed only after the query call, so that call still sees the
				// previous value (1 on the first tap, which shows the loading dialog; a leftover
				// load-more type is turned into a tab switch above); later taps
				// on this tab count as a tab switch. The same order holds for the other two tabs.
				flash_type_dongtai=2;
				break;
			case R.id.layout_tadejingcai:
				index=2;
				if(flash_type_jingcai==3){
					flash_type_jingcai=2;
				}
				setView_type();
				QueryJingCai();		
				flash_type_jingcai=2;
				break;
			case R.id.layout_tadejingcai_gunqiu:
				index=3;
				if(flash_type_jingcai_gunqiu==3){
					flash_type_jingcai_gunqiu=2;
				}
				setView_type();
				QueryJingCai_gunqiu();
				flash_type_jingcai_gunqiu=2;
				break;	
			case R.id.tv_guanzhu:
				// Follow taps are ignored until userInfo is set; without a token they go to login.
				if(userInfo!=null){
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
						
					}else{
						// is_followed 1 unfollows and 0 follows; other values do nothing.
						if(userInfo.is_followed==1){
							UnFollowUser(userInfo.userid);
						}else if(userInfo.is_followed==0){
							FollowUser(userInfo.userid);
						}						
					}
				}
				break;
			case R.id.tv_user_followcount:
				if(userInfo!=null){
					Intent yonghuquanzi_intent = new Intent();
					yonghuquanzi_intent.setClass(Activity_YongHuZhuYe.this, Activity_YongHuQuanZi.class);
					yonghuquanzi_intent.putExtra("userid", userInfo.userid);
					yonghuquanzi_intent.putExtra("type", 2);
					startActivity(yonghuquanzi_intent);
				}				
				break;
			case R.id.img_dingyue:
				if(userInfo!=null){
					if(token==null||token.equals("")){
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this,
								Activity_Login.class);
						intent.putExtra("from", "Activity_YongHuZhuYe");
						startActivity(intent);
						
					}else{
						// Unsubscribing happens at once; subscribing needs a confirm tap first.
						if(userInfo.is_subscribed==1){
							UserUnSubscribe();
						}else{						
							                         
				            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);   
				            builder.setCannel(true);
				            builder.setMessage(getResources().getString(R.string.subscribe_tips));   
		                    builder.setNegativeButton(getResources().getString(R.string.cancel),   
		                            new android.content.DialogInterface.OnClickListener() {   
		                                public void onClick(DialogInterface dialog, int which) {                                    
		                                    dialog.dismiss();                                                      
		                                }   
		                            });   
			              
			                 	builder.setPositiveButton(getResources().getString(R.string.done),   
			                        new android.content.DialogInterface.OnClickListener() {   
			                            public void onClick(DialogInterface dialog, int which) {                              
			                            	UserSubscribe();
			                                dialog.dismiss();    		                                
			                            }   
			                        });   
			                 	builder.create().show();   
						}	
					}
				}
				break;
			case R.id.img_sign_arrow:
				// Toggles between one line and the full text, then setView_sign turns the arrow.
				if(sign_is_show_all){
					sign_is_show_all=false;	
					tv_sign.setSingleLine(true);
				}else{
					sign_is_show_all=true;
					tv_sign.setSingleLine(false);
				}			
				setView_sign();				
				break;
				
		}
				 
	}	
	
	/**
	 * Pull-to-refresh for the current tab. It sets the flag that blocks touches, type 4 and page
	 * 1, then queries, so the reply replaces the list.
	 */
	@Override
	public void onRefresh() {
		if(index==1){			
			mIsRefreshing_dongtai=true;
			// Only the post tab caches card views. A fresh map makes every card rebuild from the
			// new data.
			dongtaiHashMap=new HashMap<Integer, View>();
			flash_type_dongtai=4;
			page_dongtai=1;				
			QueryYongHuDongTai();
		}else if(index==2){			
			mIsRefreshing_jingcai=true;
			flash_type_jingcai=4;
			page_jingcai=1;
			QueryJingCai();
		}else if(index==3){			
			mIsRefreshing_jingcai_gunqiu=true;
			flash_type_jingcai_gunqiu=4;
			page_jingcai_gunqiu=1;				
			QueryJingCai_gunqiu();
		}				
	}
	
	/**
	 * Load-more for the current tab. When the raw list already holds the server total, the footer
	 * switches to all-loaded and nothing is requested. Otherwise type 3 and the next page are set
	 * before the query. Example with per_page 30 and total 75: pages 2 and 3 are fetched (30, 60,
	 * 75), and the next call stops.
	 */
	@Override
	public void onUpLoad() {
		
		if(index==1){
			// The list must already exist, since size() is called on it.
			if(dongtaiInfoVec.size()>=total_dongtai){				

				listview_dongtai.completeAllLoad("");
			}else{	
				flash_type_dongtai=3;
				page_dongtai++;
				QueryYongHuDongTai();
			}
			
		}else if(index==2){
			if(jingcaiInfoVec.size()>=total_jingcai){				

				listview_jingcai.completeAllLoad("");
			}else{
				flash_type_jingcai=3;
				page_jingcai++;
				QueryJingCai();
			}	
			
		}else if(index==3){
			if(jingcaiInfoVec_gunqiu.size()>=total_jingcai_gunqiu){				

				listview_jingcai_gunqiu.completeAllLoad("");
			}else{
				flash_type_jingcai_gunqiu=3;
				page_jingcai_gunqiu++;
				QueryJingCai_gunqiu();
			}	
			
		}						
	}		
		
	/**
	 * Only passes the result on to the superclass.
	 */
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  
    {  		
		super.onActivityResult(requestCode, resultCode, data);  

    }
	
	/**
	 * Sets or clears the translucent status bar flag. OR adds the bit, AND with its complement
	 * removes it, and other flags stay as they were.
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
	
	/**
	 * Adapter for the in-play list, bound to jingcaiInfoVec_gunqiu_show. Each row shows an
	 * optional match header, the pick type, stake, result, price and, when unlocked, the pick
	 * content.
	 */
	public class JingCaiGunQiuAdapter extends SwipeRecyclerViewAdapter {

		private Context context;
		private static final int TYPE_NULL = -1;
		// 上拉加载更多
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;

		public JingCaiGunQiuAdapter() {
			context = Activity_YongHuZhuYe.this;
		}

		@Override
		public int GetItemCount() {

			return jingcaiInfoVec_gunqiu_show.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is never bound as a pick. It is an empty placeholder when
			// isFullScreen is false and the loading footer when it is true.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}
			// 最后一个，应该加载Footer

			else if (isFullScreen && position + 1 == getItemCount()) {

				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
				int viewType) {
			// The footer holder is stored in the inherited footerHolder field.
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.refresh_footer, null);
				// 必须要设置布局，宽高
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				TextView textView = new TextView(parent.getContext());
				return new NullViewHolder(textView);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_wofabude, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
				final int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

				// The footer spinner rotates only while it is visible and loading is not complete.
				if ((footerViewHolder.footerRiv.getVisibility() == View.VISIBLE)
						&& !isComplete) {
					footerViewHolder.footerRiv.startRotate();
				}

			} else if (holder instanceof ItemViewHolder) {
				final JingCaiInfo model = jingcaiInfoVec_gunqiu_show
						.get(position);

				// Only the first pick of each match (isTag from initData_gunqiu) shows the header
				// with league, teams and the first 16 characters of raceTime. Tapping the header
				// opens the match screen.
				if (model.isTag) {

					((ItemViewHolder) holder).layout_tag
							.setVisibility(View.VISIBLE);

					((ItemViewHolder) holder).tv_tag
							.setText(model.leagueName_short + " - "
									+ model.hostName + " v " + model.guestName
									+ " - "
									+ model.raceTime.subSequence(0, 16));

					String str2 = "http://s.flag-images.example/country/m/"
							+ model.country_id + ".png";

					// The country flag loads through Picasso with a default flag as placeholder.
					Picasso.with(Activity_YongHuZhuYe.this)
							.load(str2)
							.placeholder(R.drawable.guoqi_default)
							.into(((ItemViewHolder) holder).img_country);

					((ItemViewHolder) holder).layout_tag
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.setClass(
											Activity_YongHuZhuYe.this,
											Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.race_id);
									intent.putExtra("leagueName",
											model.leagueName);
									startActivity(intent);

								}
							});

				} else {
					((ItemViewHolder) holder).layout_tag
							.setVisibility(View.GONE);
				}

				((ItemViewHolder) holder).layout_item
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								// Tap rules: a free pick (shoufei_coin 0) or a bought one
								// (can_view_jingcai 1) opens the detail. Otherwise a logged-out
								// viewer goes to login, and a logged-in viewer gets a purchase
								// confirm showing the price.
								if (model.shoufei_coin == 0) {
									Intent intent = new Intent();
									intent.setClass(
											Activity_YongHuZhuYe.this,
											Activity_JingCaiDetail.class);
									intent.putExtra("leagueName",
											model.leagueName);
									intent.putExtra("hostName", model.hostName);
									intent.putExtra("guestName", model.guestName);
									intent.putExtra("racetime", model.raceTime.substring(0, 16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo",
											model);
									intent.putExtras(bundle);
									startActivity(intent);

								} else {

									if (model.can_view_jingcai == 1) {
										// 已经购买该推荐
										Intent intent = new Intent();
										intent.setClass(
												Activity_YongHuZhuYe.this,
												Activity_JingCaiDetail.class);

										intent.putExtra("leagueName",
												model.leagueName);
										intent.putExtra("hostName",
												model.hostName);
										intent.putExtra("guestName",
												model.guestName);
										intent.putExtra("racetime", model.raceTime.substring(0, 16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model);
										intent.putExtras(bundle);
										startActivity(intent);

									} else {

										if (token == null || token.equals("")) {

											// 没有登陆，那么到登陆界面去登陆
											Intent intent = new Intent();
											intent.setClass(
													Activity_YongHuZhuYe.this,
													Activity_Login.class);

											intent.putExtra("from",
													"Activity_YongHuZhuYe");
											startActivity(intent);

										} else {
											// The message is the recommend_buy_tips_qiubi format
											// string filled with the price.
											final Dialog_Model.Builder builder = new Dialog_Model.Builder(
													Activity_YongHuZhuYe.this);

											builder.setCannel(true);

											builder.setMessage(String.format(
													context.getResources()
															.getString(
																	R.string.recommend_buy_tips_qiubi),
													model.shoufei_coin));
											builder.setNegativeButton(
													getResources()
															.getString(
																	R.string.cancel),
													new android.content.DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															dialog.dismiss();
														}
													});
											builder.setPositiveButton(
													getResources()
															.getString(
																	R.string.done),
													new android.content.DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {

															// Starts the purchase. Reply 601 marks the pick
															// viewable and opens the detail; 600 offers coins.
															BuyJingCai(model);

															dialog.dismiss();
														}
													});

											builder.create().show();

										}

									}

								}
							}
						});

				// 推荐信息

				if (model.type.equals("rangfen")) {
					// 让球
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.rangfen));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_rangfen);

				} else if (model.type.equals("daxiao")) {
					// 大小
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.daxiao));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if (model.type.equals("corner")) {

					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.corner));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_corner);
				} else if (model.type.equals("win_lose")) {
					// 胜负
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.win_lose));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_spf);
				}
				 else if (model.type.equals("half_rangfen")) {
						// 让球
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_rangfen));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_rangfen);

					} else if (model.type.equals("half_daxiao")) {
						// 大小
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_daxiao));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_daxiao);
					} else if (model.type.equals("half_corner")) {

						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_corner));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_corner);
					} else if (model.type.equals("half_win_lose")) {
						// 胜负
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_win_lose));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_spf);
					}

				((ItemViewHolder) holder).tv_point
						.setText(model.yazhu_coin + "");
				
				// 结果
				if (model.jieguo.equals("-100") ) {
					((ItemViewHolder) holder).tv_jieguo
							.setText("");
					
				} else if (model.jieguo.equals("-50")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_invalid));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_3));
				
				}  else if (model.jieguo.equals("-10")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_lose));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_1));
				} else if (model.jieguo.equals("-5")) {
					((ItemViewHolder) holder).tv_jieguo
					.setText(context.getString(R.string.recommend_result_losehalf));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_1));
				} else if (model.jieguo.equals("0")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_zou));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_3));
				} else if (model.jieguo.equals("5")) {
					((ItemViewHolder) holder).tv_jieguo
					.setText(context.getString(R.string.recommend_result_winhalf));
				((ItemViewHolder) holder).tv_jieguo
						.setTextColor(context.getResources().getColor(
								R.color.jingcai_jieguo_2));
				}

				else if (model.jieguo.equals("10")) {

					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_win));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_2));
				}

				// 收费
				if (model.shoufei_coin == 0) {
					((ItemViewHolder) holder).layout_charge
							.setVisibility(View.GONE);

				} else {
					((ItemViewHolder) holder).layout_charge
							.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_shoufei.setText(Html
							.fromHtml("<font color='#E45050'>"
									+ model.shoufei_coin
									+ " "
									+ context.getResources().getString(
											R.string.qiubi) + "</font>"));
				}

				// 显示情况一：大局已定

				Boolean flag_juedingjingcai = false;

				// Content shows when the status equals the quan string, the pick is free, or the
				// pick was bought. Otherwise it stays behind the charge label.
				if (model.status.equals(quan)) {

					flag_juedingjingcai = true;

				} else {

					// 免费推荐
					if (model.shoufei_coin == 0) {
						flag_juedingjingcai = true;

					} else {
						// 已经购买过
						if (model.can_view_jingcai == 1) {

							flag_juedingjingcai = true;

						} else {
							// 显示情况三：大局未定，内容隐藏
							flag_juedingjingcai = false;

						}

					}

				}

				if (flag_juedingjingcai) {

					// peilv_all holds the odds joined by '|'. Handicap, over/under and corner
					// picks use entry 0 for "gt" and 1 for "lt"; win/lose uses 0, 1 and 2 for
					// "gt", "eq" and "lt". Example: "0.95|0.85" with yazhu "lt" on a handicap pick
					// shows the guest side with (0.85).
					String peilvStr = model.peilv_all;

					String peilvArr1[] = peilvStr
							.split("\\|");

					String neirong = "";

					if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {

						// 让球
						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_host)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							// The guest side's handicap passes through MarketUtils.CheckPankou
							// before display.
							neirong = context.getResources().getString(
									R.string.race_guest)
									+ " "
									+ MarketUtils.CheckPankou(model.pankou)
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
						// 大小

						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_big)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							neirong = context.getResources().getString(
									R.string.race_small)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("corner") || model.type.equals("half_corner")) {
						// 角球

						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_big)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							neirong = context.getResources().getString(
									R.string.race_small)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("win_lose") || model.type.equals("half_win_lose")) {
						// 胜负：胜 平 负

						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.host_win_all)
									+ "("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("eq")) {

							neirong = context.getResources().getString(
									R.string.race_ping)
									+ "("
									+ peilvArr1[1] + ")";

						} else if (model.yazhu.equals("lt")) {
							neirong = context.getResources().getString(
									R.string.guest_win_all)
									+ "("
									+ peilvArr1[2] + ")";
						}

					}

					((ItemViewHolder) holder).tv_neirong.setText(neirong);

				} else {

					// 隐藏推荐分类
					if (model.is_hide_type == 1) {
						((ItemViewHolder) holder).tv_type.setText(context
								.getResources().getString(
										R.string.recommend_need_charge));
						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_shoufei);
					}

					// 情况三：大局未定，内容隐藏
					((ItemViewHolder) holder).tv_neirong.setText(context
							.getResources().getString(
									R.string.recommend_need_charge));

				}

				// 显示比分
				if (model.race_status.equals("")) {

					((ItemViewHolder) holder).layout_gunqiu
							.setVisibility(View.GONE);
				} else {

					((ItemViewHolder) holder).layout_gunqiu
							.setVisibility(View.VISIBLE);

					((ItemViewHolder) holder).tv_gunqiu.setText(MarketUtils
							.GetGunQiuInfo(Activity_YongHuZhuYe.this,
									model.race_status, model.host_goal,
									model.guest_goal, model.host_corner,
									model.guest_corner));
				}

				// The analysis icon shows only when the pick has a reason text.
				if (model.reason.equals("")) {
					((ItemViewHolder) holder).img_fenxi.setVisibility(View.GONE);
				} else {
					((ItemViewHolder) holder).img_fenxi
							.setVisibility(View.VISIBLE);
				}

			}

		}

		/**
		 * Widgets of one item_wofabude pick row, looked up once when the holder is created.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public RelativeLayout layout_tag;
			public ImageView img_country;
			public TextView tv_tag;
			public ImageView img_type;
			public TextView tv_type;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public TextView tv_gunqiu;
			public ImageView img_fenxi;
			public LinearLayout layout_charge;
			public LinearLayout layout_gunqiu;
			public TextView tv_point;

			public ItemViewHolder(View view) {
				super(view);
				layout_item = (LinearLayout) view
						.findViewById(R.id.layout_item);
				layout_tag = (RelativeLayout) view
						.findViewById(R.id.layout_tag);
				img_country = (ImageView) view.findViewById(R.id.img_country);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				img_type = (ImageView) view.findViewById(R.id.img_type);
				tv_type = (TextView) view.findViewById(R.id.tv_type);
				tv_jieguo = (TextView) view.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) view.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
				tv_gunqiu = (TextView) view.findViewById(R.id.tv_gunqiu);
				img_fenxi = (ImageView) view.findViewById(R.id.img_fenxi);
				layout_charge = (LinearLayout) view
						.findViewById(R.id.layout_charge);

				layout_gunqiu = (LinearLayout) view
						.findViewById(R.id.layout_gunqiu);
				tv_point = (TextView) view.findViewById(R.id.tv_point);
			}
		}
	}
	
	/**
	 * Lets broadcasts trigger actions on this screen: the points popup, follow toggles, opening a
	 * chat, and reporting or blocking a post.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver{  
		  
        @Override  
        public void onReceive(Context context, Intent intent) {  
        	
        	String action = intent.getAction();  

				// Shows the points popup with the type and amount from the extras, anchored to the
				// bottom view.
				if (action.equals("com.syvetor.soccerbing.jifen_added")) {
					
					String jifen_type = intent.getStringExtra("type");
					int jifen_num = intent.getIntExtra("jifen", 0);

					new PopWindow_JiFenTiShi(Activity_YongHuZhuYe.this,jifen_type,jifen_num).showPopupWindow(layout_bottom);

				}else if(action.equals("com.syvetor.soccerbing.dongtai_guanzhu")){  
					// Both follow actions toggle by the current flag rather than forcing a state,
					// so userInfo must already be set.
					if (userInfo.is_followed == 1) {

						UnFollowUser(userInfo.userid);

					} else if (userInfo.is_followed == 0) {

						FollowUser(userInfo.userid);
					}
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_gerenzhuye"))
				{
					
					// Same toggle as the dongtai_guanzhu action.
					if (userInfo.is_followed == 1) {

						UnFollowUser(userInfo.userid);

					} else if (userInfo.is_followed == 0) {

						FollowUser(userInfo.userid);
					}
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_sixin_gerenzhuye"))
				{
					
					// Chat opens only for another user, as with the header button.
					if(userInfo.userid != sp.getInt("user_id", 0))
					{
					       Intent intent2 = new Intent();

						   intent2.setClass(Activity_YongHuZhuYe.this, Activity_Message.class);

						   intent2.putExtra("user_id", userInfo.userid);
						   intent2.putExtra("user_name", userInfo.username);

						   startActivity(intent2);
					}
					
				}
				else if(action.equals("com.syvetor.soccerbing.dongtai_jubao_gerenzhuye"))
				{
					// Reports at once, using the post id from the extras, or 0 when it is missing.
					int dongtai_id = intent.getIntExtra("dongtai_id", 0);
					
					DongTai_Report(dongtai_id);
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_pingbi_gerenzhuye"))
				{
					// Blocking asks for confirmation first. The id is final so the dialog's
					// listener can use it.
					final int dongtai_id = intent.getIntExtra("dongtai_id", 0);
	
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);

					builder.setCannel(true);

					builder.setMessage(getResources().getString(R.string.block_confirm_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.dismiss();
								}
							});
					builder.setPositiveButton(getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									DongTai_Block(dongtai_id);
									dialog.dismiss();
								}
							});

					builder.create().show();
				}
        }  
  
    } 
	
	/**
	 * Adapter for the regular picks list, bound to jingcaiInfoVec_show. It uses the same row
	 * layout and rules as the in-play adapter.
	 */
	public class JingCaiAdapter extends SwipeRecyclerViewAdapter
	{
		protected static final int TYPE_ITEM = 10;
	    private static final int TYPE_FOOTER = 1;
	    private static final int TYPE_NULL = -1;
	    private Context context = Activity_YongHuZhuYe.this;

	    @Override
	    public int GetItemCount()
	    {
	        return jingcaiInfoVec_show.size();
	    }
	    
	  	@Override
	  	public int getItemViewType(int position)
	  	{
	  		// The last position is either an empty placeholder or the loading footer
	  		if (!isFullScreen && (position + 1) == getItemCount())
	          {
	              return TYPE_NULL;
	          }
	          if (isFullScreen && (position + 1) == getItemCount())
	          {
	              return TYPE_FOOTER;
	          }
	          return TYPE_ITEM;
	  	}
	  	
	    @Override
	  	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	  	{
	    	if (viewType == TYPE_FOOTER)
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            footerHolder = new FooterViewHolder(view);
	            return footerHolder;
	        }
	        else if (viewType == TYPE_NULL)
	        {
	            return new NullViewHolder(new TextView(parent.getContext()));
	        }
	        else
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wofabude,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder(view);
	        }
	  	}

	    @Override
	  	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
	  	{
	    	if(holder instanceof FooterViewHolder)
	    	{
	    		FooterViewHolder _holder = (FooterViewHolder) holder;
	            if (_holder.footerRiv.getVisibility() == View.VISIBLE && !isComplete)
	            {
	            	_holder.footerRiv.startRotate();
	            }
	    	}
	    	else if(holder instanceof ItemViewHolder)
	    	{
	    		// Row model. The header, tap and content rules match JingCaiGunQiuAdapter.
	    		final JingCaiInfo model = jingcaiInfoVec_show.get(position);
	    		
	    		if(model.isTag)
	    		{
	    			ItemViewHolder _holder = (ItemViewHolder) holder; 
	    			_holder.layout_tag.setVisibility(View.VISIBLE);
	    			_holder.tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + model.raceTime.subSequence(0, 16));
	    			String url = "http://static.example/country/m/" + model.country_id + ".png";
					// The flag image loads through Picasso with a default flag placeholder.
					Picasso.with(Activity_YongHuZhuYe.this).load(url).placeholder(R.drawable.guoqi_default).into(_holder.img_country);
					
					_holder.layout_tag.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);
							intent.putExtra("leagueName", model.leagueName);
							startActivity(intent);
						}
					});
	    		}
	    		else
	    		{
	    			((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
	    		}
	    		
	    		ItemViewHolder _holder = (ItemViewHolder) holder; 
				// The tap checks run in order: free, already bought, logged out, and otherwise a
				// purchase confirm.
				_holder.layout_item.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if(model.shoufei_coin == 0)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", model.leagueName);
							intent.putExtra("hostName", model.hostName);
							intent.putExtra("guestName", model.guestName);
							intent.putExtra("racetime", model.raceTime.substring(0,16));
							intent.putExtra("from", "canturn");
							
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(bundle);
							
							startActivity(intent);
						}
						else if(model.can_view_jingcai == 1)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", model.leagueName);
							intent.putExtra("hostName", model.hostName);
							intent.putExtra("guestName", model.guestName);
							intent.putExtra("racetime", model.raceTime.substring(0,16));
							intent.putExtra("from", "canturn");
							
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(bundle);
							
							startActivity(intent);
						}
						else if(token == null || token.equals(""))
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
							intent.putExtra("from", "Activity_YongHuZhuYe");
							startActivity(intent);
						}
						else
						{
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
							builder.setCannel(true);
							builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), model.shoufei_coin));
							
							builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							});
							builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// This calls the JingCaiInfo overload, so success comes back
									// as 601.
									BuyJingCai(model);
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
					}
				});
				
				{
					if(model.type.equals("rangfen"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.rangfen));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
					}
					else if(model.type.equals("daxiao"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.daxiao));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
					}
					else if(model.type.equals("corner"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.corner));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
					}
					else if(model.type.equals("win_lose"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.win_lose));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
					}
					else if(model.type.equals("half_rangfen"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_rangfen));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
					}
					else if(model.type.equals("half_daxiao"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_daxiao));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
					}
					else if(model.type.equals("half_corner"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_corner));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
					}
					else if(model.type.equals("half_win_lose"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_win_lose));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
					}
					
					_holder.tv_point.setText("" + model.yazhu_coin);
					
					// Result codes: "-100" blank, "-50" invalid, "-10" lose, "-5" half lose, "0"
					// the zou label, "5" half win, "10" win. Any other value keeps the text and
					// colour the recycled row already had, and "-100" keeps the old colour.
					if(model.jieguo.equals("-100"))
					{
						_holder.tv_jieguo.setText("");
					}
					else if(model.jieguo.equals("-50"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
					}
					else if(model.jieguo.equals("-10"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
					}
					else if(model.jieguo.equals("-5"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
					}
					else if(model.jieguo.equals("0"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
					}
					else if(model.jieguo.equals("5"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
					}
					else if(model.jieguo.equals("10"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
					}
					
					// Free picks hide the price. Paid ones show it as red HTML text followed by
					// the qiubi label.
					if(model.shoufei_coin == 0)
					{
						_holder.layout_charge.setVisibility(View.GONE);
					}
					else
					{
						_holder.layout_charge.setVisibility(View.VISIBLE);
						_holder.tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + " " + context.getResources().getString(R.string.qiubi) + "</font>"));
					}
					
					// Any one of three conditions unlocks the content: the status equals quan, the
					// pick is free, or it was bought.
					boolean canlook = false;
					
					if(model.status.equals(quan)) canlook = true;
					if(model.shoufei_coin == 0) canlook = true;
					if(model.can_view_jingcai == 1) canlook = true;
					
					if(canlook)
					{
						// Odds are stored as a '|'-separated list
						String[] peilv = model.peilv_all.split("\\|");
						String str_show = "";
						// The odds entry follows the side: "gt" uses entry 0 and "lt" entry 1. For
						// a handicap pick with "0.95|0.85" and "lt", the row shows the guest
						// label, the checked handicap and (0.85).
						if(model.type.equals("rangfen") || model.type.equals("half_rangfen"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("daxiao") || model.type.equals("half_daxiao"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("corner") || model.type.equals("half_corner"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("win_lose"))
						{
							// Three-way picks use entries 0, 1 and 2 for "gt", "eq" and "lt". With
							// "2.10|3.20|3.50" and "eq", the draw label with (3.20) is shown.
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.host_win_all) + "(" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("eq"))
							{
								str_show = context.getResources().getString(R.string.race_ping) + "(" + peilv[1] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.guest_win_all) + "(" + peilv[2] + ")";
							}
						}
						else if(model.type.equals("half_win_lose"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.host_win_all) + "(" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("eq"))
							{
								str_show = context.getResources().getString(R.string.race_ping) + "(" + peilv[1] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.guest_win_all) + "(" + peilv[2] + ")";
							}
						}
						_holder.tv_neirong.setText(str_show);
					}
					else
					{
						// When the pick is locked and is_hide_type is 1, the type label and icon
						// are replaced by the charge marker as well.
						if(model.is_hide_type == 1)
						{
							_holder.tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
							_holder.img_type.setImageResource(R.drawable.jingcai_type_shoufei);
						}
						_holder.tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
					}
					
					// An empty race_status hides the live-score line. Otherwise
					// MarketUtils.GetGunQiuInfo builds the line from status, goals and corners.
					if(model.race_status.equals(""))
					{
						_holder.layout_gunqiu.setVisibility(View.GONE);
					}
					else
					{
						_holder.layout_gunqiu.setVisibility(View.VISIBLE);
						_holder.tv_gunqiu.setText(MarketUtils.GetGunQiuInfo(Activity_YongHuZhuYe.this, model.race_status, model.host_goal, model.guest_goal,model.host_corner, model.guest_corner));
					}
					
					if(model.reason.equals(""))
					{
						_holder.img_fenxi.setVisibility(View.GONE);
					}
					else
					{
						_holder.img_fenxi.setVisibility(View.VISIBLE);
					}
				}
	    	}
		}
	    
	    /**
	     * Widgets of one pick row, looked up once when the holder is created.
	     */
	    public class ItemViewHolder extends RecyclerView.ViewHolder 
	    {
	    	public LinearLayout layout_item,layout_charge,layout_gunqiu;
	    	public RelativeLayout layout_tag;
			public ImageView img_country,img_type,img_fenxi;
			public TextView tv_type,tv_point,tv_jieguo,tv_neirong,tv_gunqiu,tv_tag,tv_shoufei;
			
			public ItemViewHolder(View itemView) 
	        {
	            super(itemView);
	            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
	            layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
				img_country = (ImageView) itemView.findViewById(R.id.img_country);
				tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
	            
	            img_type = (ImageView) itemView.findViewById(R.id.img_type);
	            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
	            tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
	            tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
	            tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
	            tv_gunqiu = (TextView) itemView.findViewById(R.id.tv_gunqiu);
	            img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
	            layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
	            layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);

	            tv_point = (TextView) itemView.findViewById(R.id.tv_point);
	        }
	    }
	}
	// Feed adapter; its two view holders look up the widgets of an item row.
	/**
	 * Binds the footer spinner and the post rows. Race cards for match comments and the pick
	 * wrappers are built once per post id and reused from dongtaiHashMap.
	 *
	 * Adapter for the post list backed by dongtaiVec_show, with the same last-position placeholder
	 * and footer scheme as the pick adapter.
	 */
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter
	{
		/**
		 * Regular post layout. It is also used for posts from the new editor, even when they are
		 * topics.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		/**
		 * Topic layout, for posts with is_zhuanti 1 whose new_editor is not 1.
		 */
		protected static final int TYPE_ITEM_2 = 11;
	    private static final int TYPE_FOOTER = 1;
	    private static final int TYPE_NULL = -1;
	    private Context context = Activity_YongHuZhuYe.this;
	    private LayoutInflater _mInflater = LayoutInflater.from(Activity_YongHuZhuYe.this);

	    @Override
	    public int GetItemCount()
	    {
	        return dongtaiVec_show.size();
	    }
	    
	    @Override
	  	public int getItemViewType(int position)
	  	{
	    	// As in the pick adapters, the last position is the placeholder or the footer, never a
	    	// post.
	    	if(!isFullScreen &&(position+1) == getItemCount())
	    	{
	        	return TYPE_NULL;
	        }
	    	if(isFullScreen &&(position+1) == getItemCount())
	    	{
	        	return TYPE_FOOTER;
	        }
	    	
	    	// Wrappers are built with type "dongtai" in initDongTaiVec and in reply 400, so the
	    	// new_editor and is_zhuanti checks decide the view type.
	    	DongTaiInfo_1 model = dongtaiVec_show.get(position);
	    	if(model.type.equals("dongtai"))
	    	{
	    		if(model.dongtaiInfo.new_editor == 1)
	    		{
	    			return TYPE_ITEM_1;
	    		}
	    		else if(model.dongtaiInfo.is_zhuanti == 1)
	    		{
	    			return TYPE_ITEM_2;
	    		}
	    		else
	    		{
	    			return TYPE_ITEM_1;
	    		}
	    	}
	    	return TYPE_ITEM_1;
	  	}

	    @Override
	  	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	  	{
	    	if (viewType == TYPE_FOOTER)
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            footerHolder = new FooterViewHolder(view);
	            return footerHolder;
	        }
	        else if (viewType == TYPE_NULL)
	        {
	            return new NullViewHolder(new TextView(parent.getContext()));
	        }
	        else if(viewType == TYPE_ITEM_2)
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder_zt(view);
	        }
	        else
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder(view);
	        }
	  	}

		/**
		 * Three holder kinds: footer spinner, topic row and regular row. Regular rows then split
		 * on sync_type into race comment, shared pick and plain post.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder fHolder = (FooterViewHolder) holder;
				if (fHolder.footerRiv.getVisibility() == View.VISIBLE) {
					if (!isComplete) {
						fHolder.footerRiv.startRotate();
					}
				}
			} else if (holder instanceof ItemViewHolder_zt) {
				// Topic posts show their first picture, title, author, time and comment count, and
				// open the topic detail screen; the menu is the one of the regular rows.
				final DongTaiInfo model = dongtaiVec_show.get(position).dongtaiInfo;
				final ItemViewHolder_zt h = (ItemViewHolder_zt) holder;
				// The cover loads only when the topic has pictures; it is fitted to the view with
				// a placeholder.
				if (model.pictureVec != null && model.pictureVec.size() > 0) {
					Picasso.with(this.context).load(model.pictureVec.get(0).picture_t).fit().placeholder(R.drawable.zhuanti_default).into(h.img_pic);
				}
				h.tv_title.setText(model.title);
				h.tv_username.setText(model.username);
				// Compares the first 10 characters of add_time with today formatted as
				// "yyyy/MM/dd". A post from today shows characters 11 to 16 (HH:mm); any other
				// shows characters 5 to 10 (MM/dd).
				if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10).equals(model.add_time.substring(0, 10))) {
					h.tv_time.setText(model.add_time.substring(11, 16));
				} else {
					h.tv_time.setText(model.add_time.substring(5, 10));
				}
				h.tv_commont_cnt.setText("" + model.comment_cnt);
				h.layout_item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(Activity_YongHuZhuYe.this, Activity_ZhuanTi_Detail.class);
						intent.putExtra("dongtai_id", model.id);
						startActivity(intent);
					}
				});
				h.img_operation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (token != null && !token.equals("")) {
							// Menu type: 3 for the viewer's own post, 2 when the profile's user is
							// followed, 1 otherwise.
							int type = model.user_id == sp.getInt("user_id", 0) ? 3 : (userInfo.is_followed == 1 ? 2 : 1);
							Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, type, model.user_id, model.id, 5, model.is_closed);
							builder.setCannel(true);
							builder.create().show();
						} else {
							Intent it = new Intent();
							it.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
							it.putExtra("from", "Activity_Main");
							startActivity(it);
						}
					}
				});
			} else if (holder instanceof ItemViewHolder) {

				final DongTaiInfo model = dongtaiVec_show.get(position).dongtaiInfo;
				final ItemViewHolder h = (ItemViewHolder) holder;

				// Posts from the new editor open the topic detail; all others open the post
				// detail. Both are keyed by the post id.
				h.layout_item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (model.new_editor == 1) {
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});

				// The author avatar is cropped to a circle.
				Picasso.with(this.context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(h.img_userhead);

				h.img_uservip.setVisibility(View.GONE);

				h.tv_username.setText(model.username);

				// Pinned posts show the top marker.
				if (model.is_user_top == 1) {
					h.img_is_top.setVisibility(View.VISIBLE);
				} else {
					h.img_is_top.setVisibility(View.GONE);
				}

				// League news shows "#" plus the league name and links to the league screen. Other
				// posts show a ranking text from MarketUtils, coloured by GetUserBangDanType.
				if (model.is_liansaizixun == 1) {
					h.tv_bangdan.setVisibility(View.VISIBLE);
					h.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					h.tv_bangdan.setText("#" + model.leagueInfo.name);
					h.tv_bangdan.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent in = new Intent();
							in.setClass(Activity_YongHuZhuYe.this, Activity_LeagueZhuYe.class);
							in.putExtra("league_name", model.leagueInfo.name);
							in.putExtra("league_id", model.leagueInfo.id);
							startActivity(in);
						}
					});
				} else {
					h.tv_bangdan.setText(MarketUtils.GetUserBangDan_All(this.context, model.bangdan_type, model.bangdan_order, model.bangdan_is_inplay));

					if (MarketUtils.GetUserBangDanType(model.bangdan_type)) {
						h.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						h.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}
				String originalTime;

				// Race comments format the time first, then add match status and score from
				// commentInfo.
				if (model.sync_type.equals("race_comment")) {

					if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10).equals(model.add_time.substring(0, 10))) {
						originalTime = model.add_time.substring(11, 16);
					} else {
						originalTime = model.add_time.substring(5, 10);
					}

					String status = "";

					// race_status is split on "-". With exactly two parts, a second part equal to
					// wei, ban or quan picks the before, half-time or after label. Otherwise "F"
					// or "S" in the first part marks a half, followed by the minute. Example: "S -
					// 67" gives the second-half label plus " 67'".
					String[] timearray = model.commentInfo.race_status.split("-");
					if (timearray.length == 2) {
						if (timearray[1].trim().equals(wei)) {
							status = this.context.getResources().getString(R.string.sai_qian);
						} else if (timearray[1].trim().equals(ban)) {
							status = this.context.getResources().getString(R.string.zhong_chang);
						} else if (timearray[1].trim().equals(quan)) {
							status = this.context.getResources().getString(R.string.sai_hou);
						} else {
							if (timearray[0].trim().equals("F")) {
								status = this.context.getResources().getString(R.string.shang_ban_chang) + " " + timearray[1].trim() + "'";
							} else if (timearray[0].trim().equals("S")) {
								status = this.context.getResources().getString(R.string.xia_ban_chang) + " " + timearray[1].trim() + "'";
							}
						}
					}

					String res = "";
					// race_score must split on "," into score and corners. "2-1,5-3" gives the
					// score label with 2-1, then the corner label with 5-3.
					String[] temp = model.commentInfo.race_score.split(",");

					if (temp.length == 2) {
						res = this.context.getResources().getString(R.string.bi_fen) + temp[0] + ", " + this.context.getResources().getString(R.string.jiaoqiu) + temp[1];
					}

					// Joins what was found. Neither part adds no brackets; score only gives
					// "(score)"; status only gives "(status)"; both give "(status, score)". A
					// status equal to "After" drops the score.
					if (status.equals("") && res.equals("")) {
						h.tv_time.setText(originalTime);
					} else if (status.equals("")) {
						h.tv_time.setText(originalTime + " (" + res + ")");
					} else if (status.equals("After")) {
						h.tv_time.setText(originalTime + " (" + status + ")");
					} else {
						if (res.equals("")) {
							h.tv_time.setText(originalTime + " (" + status + ")");
						} else {
							h.tv_time.setText(originalTime + " (" + status + ", " + res + ")");
						}
					}
				} else {
					// Other posts show HH:mm for today and MM/dd HH:mm (characters 5 to 16) for
					// any other day.
					if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10).equals(model.add_time.substring(0, 10))) {
						originalTime = model.add_time.substring(11, 16);
					} else {
						originalTime = model.add_time.substring(5, 16);
					}

					h.tv_time.setText(originalTime);
				}

				h.tv_commont_cnt.setText("" + model.comment_cnt);

				// The menu needs a login and follows the same 3, 2, 1 rule as topic rows;
				// logged-out taps go to login.
				h.img_operation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (token != null && !token.equals("")) {
							if (model.user_id == sp.getInt("user_id", 0)) {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 3, model.user_id, model.id, 5, model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								if (userInfo.is_followed == 1) {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 2, model.user_id, model.id, 5, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 1, model.user_id, model.id, 5, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							Intent it = new Intent();
							it.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
							it.putExtra("from", "Activity_Main");
							startActivity(it);
						}
					}
				});

				// A synced race is drawn by MarketUtils.DrawRaceView at screen width, unless its
				// status_num is -1, which hides the block.
				if (model.is_have_tongbu_race) {
					if (model.diaryInfo_tongbu_race.status_num == -1) {
						h.layout_tongbu_race.setVisibility(View.GONE);
					} else {
						h.layout_tongbu_race.setVisibility(View.VISIBLE);
						// A recycled row may still hold the previous post's race view, so the
						// container is cleared first.
						h.layout_tongbu_race.removeAllViewsInLayout();
						View view = MarketUtils.DrawRaceView(Activity_YongHuZhuYe.this, model.diaryInfo_tongbu_race, ScreenWidth);
						h.layout_tongbu_race.addView(view);
					}
				} else {
					h.layout_tongbu_race.setVisibility(View.GONE);
				}

				// Race comment: only the comment container and text show, and the match card under
				// them is cached per post id.
				if (model.sync_type.equals("race_comment")) {

					h.layout_zhuanfajingcai.setVisibility(View.GONE);
					h.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					h.img_tupian.setVisibility(View.GONE);
					h.layout_tupian.setVisibility(View.GONE);

					// Empties the recycled row's container before this post's card goes in.
					h.layout_zhuanfapinglun.removeAllViewsInLayout();

					h.tv_title.setVisibility(View.GONE);
					h.tv_content.setVisibility(View.VISIBLE);

					h.tv_content.setText(model.commentInfo.comment);

					if (dongtaiHashMap.containsKey(model.id)) {

						// Reuse the cached race view, detaching it from its previous parent first
						View convertView = dongtaiHashMap.get(model.id);

						// A view can have only one parent, and addView throws if it still has one.
						// The cached card's old container is therefore emptied before the card
						// moves here.
						final ViewGroup parent = (ViewGroup) convertView.getParent();

						if (parent != null) {
							parent.removeAllViews();
						}

						h.layout_zhuanfapinglun.addView(convertView);
					} else {

						View convertView;

						// Card kinds: status_num -1 is a deleted match; status equal to quan a
						// finished match with race_end numbers; equal to wei a match not yet
						// started; anything else a live match with race_data.
						if (model.diaryInfo.status_num == -1) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);

							TextView tv = (TextView) convertView.findViewById(R.id.tv_content);
							// A deleted match gets one line: league short name, teams and
							// characters 5 to 10 of race_time.
							tv.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5, 10));

							h.layout_zhuanfapinglun.addView(convertView);

						} else if (model.diaryInfo.status.equals(quan)) {

							convertView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_status);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							status.setText(model.diaryInfo.status);

							host_qiu.setText("" + model.diaryInfo.race_end.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_end.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_end.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_end.guest_corner);

							league.setText(model.diaryInfo.leaguesInfo.name);

							// Team labels come from MarketUtils.InterceptString_1 with the name,
							// host_pm or guest_pm, and the final card counts.
							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							// Each card-count badge shows only when its count is above zero.
							if (model.diaryInfo.race_end.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_end.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_end.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_end.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_end.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							// The star calls Fav or UnFav by is_faved. Reply 800 or 801 flips the
							// flag and drops this card from the cache, so the next bind redraws
							// the star.
							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (model.diaryInfo.is_faved == 0) {
										Fav(model.diaryInfo.id);
									} else if (model.diaryInfo.is_faved == 1) {
										UnFav(model.diaryInfo.id);
									}
								}
							});

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							// Odds line: the chu label, then the handicap via JiSuanPankou_1 and
							// the over/under and corner lines via JiSuanPankou, separated by " /
							// ".
							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							// The event timeline is drawn 20 dp narrower than the screen.
							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							h.layout_zhuanfapinglun.addView(convertView);

						} else if (model.diaryInfo.status.equals(wei)) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);
							TextView status = (TextView) convertView.findViewById(R.id.tv_stat);
							ImageView trend = (ImageView) convertView.findViewById(R.id.img_stat);
							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);
							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);
							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							league.setText(model.diaryInfo.leaguesInfo.name);
							host_team.setText(model.diaryInfo.hostTeam.name);
							guest_team.setText(model.diaryInfo.guestTeam.name);

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							// Team ranks in brackets show only when both are positive, for example
							// "[3]" and "[12]".
							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							// live 0 hides the video icon.
							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							if (model.diaryInfo.is_faved == 1) {
								trend.setImageResource(R.drawable.star_activity);
							} else {
								trend.setImageResource(R.drawable.star_normal);
							}

							// On this card the star asks for a login first when no token is held.
							trend.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							h.layout_zhuanfapinglun.addView(convertView);

						} else {
							// Live match card, filled from race_data instead of race_end.
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_time);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_live);

							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							// The minute gets a "'" mark, so "67" becomes "67'", except when the
							// status equals ban, which is shown bare.
							if (model.diaryInfo.status.equals(ban)) {
								status.setText(model.diaryInfo.status);
							} else {
								status.setText(model.diaryInfo.status + "'");
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							league.setText(model.diaryInfo.leaguesInfo.name);

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							host_qiu.setText("" + model.diaryInfo.race_data.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_data.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_data.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_data.guest_corner);

							if (model.diaryInfo.race_data.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_data.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_data.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_data.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_data.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));
							racetime.setTextColor(getResources().getColor(R.color.gray_1));

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							h.layout_zhuanfapinglun.addView(convertView);
						}

						// The card opens the match screen by race id; a deleted match (status_num
						// -1) only shows a toast.
						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (model.diaryInfo.status_num == -1) {
									Toast.makeText(Activity_YongHuZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});

						// Cached so the next bind of this post reuses the card without inflating.
						// Entries go when onRefresh replaces the map or a 610, 800 or 801 reply
						// drops them.
						dongtaiHashMap.put(model.id, convertView);
					}
				}

				else if (model.sync_type.equals("jingcai")) {
					// Shared pick: the pick view and its match card sit in one vertical wrapper,
					// cached per post id.
					h.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					h.layout_zhuanfapinglun.setVisibility(View.GONE);
					h.img_tupian.setVisibility(View.GONE);
					h.layout_tupian.setVisibility(View.GONE);

					h.layout_zhuanfajingcai.removeAllViews();

					h.tv_title.setVisibility(View.GONE);

					// The reason text shows only when it is not empty and can_view_jingcai is 1. A
					// free pick with can_view_jingcai 0 keeps it hidden.
					if (model.jingcaiInfo.reason.equals("")) {
						h.tv_content.setVisibility(View.GONE);
					} else {
						if (model.jingcaiInfo.can_view_jingcai == 1) {
							h.tv_content.setVisibility(View.VISIBLE);
							h.tv_content.setText(model.jingcaiInfo.reason);
						} else {
							h.tv_content.setVisibility(View.GONE);
						}
					}

					if (dongtaiHashMap.containsKey(model.id)) {
						View convertView = dongtaiHashMap.get(model.id);

						final ViewGroup parent = (ViewGroup) convertView.getParent();

						if (parent != null) {
							parent.removeAllViews();
						}

						h.layout_zhuanfajingcai.addView(convertView);
					} else {

						View convertView;

						// The wrapper holds the pick view first and the match card below it, and
						// the wrapper is what gets cached.
						LinearLayout parentView = new LinearLayout(Activity_YongHuZhuYe.this);
						parentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						parentView.setOrientation(LinearLayout.VERTICAL);

						// MarketUtils.DrawJingCaiView draws the pick from jingcaiInfo.
						convertView = MarketUtils.DrawJingCaiView(Activity_YongHuZhuYe.this, model.jingcaiInfo);

						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// Same order of checks as in the pick lists, but team names and
								// time come from diaryInfo and the confirm text is fixed English.
								if (model.jingcaiInfo.shoufei_coin == 0) {

									Intent it = new Intent();
									it.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
									it.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									it.putExtra("hostName", model.diaryInfo.hostTeam.name);
									it.putExtra("guestName", model.diaryInfo.guestTeam.name);
									it.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									it.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									it.putExtras(bundle);
									startActivity(it);
								} else {

									if (model.jingcaiInfo.can_view_jingcai == 1) {

										Intent it = new Intent();
										it.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
										it.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										it.putExtra("hostName", model.diaryInfo.hostTeam.name);
										it.putExtra("guestName", model.diaryInfo.guestTeam.name);
										it.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										it.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										it.putExtras(bundle);
										startActivity(it);
									} else {
										if (token != null && !token.equals("")) {
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
											builder.setCannel(true);
											builder.setMessage("Sure to buy the expert Pick'em with " + model.jingcaiInfo.shoufei_coin + " coins?");
											builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											});
											builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {
													// This calls the DongTaiInfo overload, so success
													// comes back as 610, which unlocks this post's pick.
													BuyJingCai(model);
													dialog.dismiss();
												}
											});
											builder.create().show();
										} else {
											Intent it = new Intent();
											it.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
											it.putExtra("from", "Activity_YongHuZhuYe");
											startActivity(it);
										}
									}
								}
							}
						});

						parentView.addView(convertView);

						// Match cards under a pick use the dongtai_bg_1 background, and the three
						// kinds that have a league row hide it.
						if (model.diaryInfo.status_num == -1) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							TextView tv = (TextView) convertView.findViewById(R.id.tv_content);
							tv.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5,
									10));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else if (model.diaryInfo.status.equals(quan)) {

							convertView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);
							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_status);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							status.setText(model.diaryInfo.status);

							host_qiu.setText("" + model.diaryInfo.race_end.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_end.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_end.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_end.guest_corner);

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard,
									model.diaryInfo.race_end.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.race_end.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_end.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_end.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_end.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_end.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (model.diaryInfo.is_faved == 0) {
										Fav(model.diaryInfo.id);
									} else if (model.diaryInfo.is_faved == 1) {
										UnFav(model.diaryInfo.id);
									}
								}
							});

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
									+ " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else if (model.diaryInfo.status.equals(wei)) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);
							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);
							TextView status = (TextView) convertView.findViewById(R.id.tv_stat);
							ImageView trend = (ImageView) convertView.findViewById(R.id.img_stat);
							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);
							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);
							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							host_team.setText(model.diaryInfo.hostTeam.name);
							guest_team.setText(model.diaryInfo.guestTeam.name);

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / "
									+ MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							if (model.diaryInfo.is_faved == 1) {
								trend.setImageResource(R.drawable.star_activity);
							} else {
								trend.setImageResource(R.drawable.star_normal);
							}

							trend.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_time);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_live);

							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							if (model.diaryInfo.status.equals(ban)) {
								status.setText(model.diaryInfo.status);
							} else {
								status.setText(model.diaryInfo.status + "'");
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard,
									model.diaryInfo.race_data.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							host_qiu.setText("" + model.diaryInfo.race_data.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_data.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_data.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_data.guest_corner);

							if (model.diaryInfo.race_data.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_data.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_data.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_data.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_data.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
									+ " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));
							racetime.setTextColor(getResources().getColor(R.color.gray_1));

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {

									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);
						}

						// convertView now refers to the match card, not the pick view. This
						// listener opens the match, while the pick view keeps its purchase
						// listener.
						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (model.diaryInfo.status_num == -1) {
									Toast.makeText(Activity_YongHuZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});

						// The wrapper is cached rather than either card, so a cache hit restores
						// both.
						dongtaiHashMap.put(model.id, parentView);
					}
				} else {

					// Plain post: title, text and pictures, with no cached views.
					if (model.title.equals("")) {
						h.tv_title.setVisibility(View.GONE);
					} else {
						h.tv_title.setVisibility(View.VISIBLE);
						h.tv_title.setText(Html.fromHtml(model.title));
					}
					// New-editor posts show their summary; other posts show their text, which is
					// hidden when empty.
					if (model.new_editor == 1) {
						h.tv_content.setVisibility(View.VISIBLE);

						String summary = model.summary;

						h.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(summary)));
					} else {
						if (model.dongtai.equals("")) {
							h.tv_content.setVisibility(View.GONE);
						} else {
							h.tv_content.setVisibility(View.VISIBLE);

							String dongtai = model.dongtai;

							// Highlight mentioned users
							if (model.at_userVec != null && model.at_userVec.size() > 0) {
								for (int m = 0; m < model.at_userVec.size(); m++) {
									FollowerInfo atModel = model.at_userVec.get(m);
									// Each mentioned user's "@name" is wrapped in a blue font tag,
									// all occurrences at once; names not found in the text are
									// skipped. Example: "hi @user1" becomes "hi <font
									// color='#1B91EA'>@user1</font>".
									int index = dongtai.indexOf("@" + atModel.username);
									if (index >= 0) {
										dongtai = dongtai.replace("@" + atModel.username, "<font color='#1B91EA'>" + "@" + atModel.username + "</font>");
									}
								}
							}

							// MarketUtils.FormatString runs on the text before Html.fromHtml
							// renders the markup.
							h.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
						}
					}

					h.layout_zhuanfajingcai.setVisibility(View.GONE);
					h.layout_zhuanfapinglun.setVisibility(View.GONE);

					// With pictures and no text, MarketUtils.SetPicture_DongTai lays out the full
					// set. With text, only the first picture shows, as a centre-cropped 100 by 70
					// dp thumbnail.
					if (model.pictureVec != null && model.pictureVec.size() > 0) {
						if (model.dongtai.equals("")) {
							h.img_tupian.setVisibility(View.GONE);
							h.layout_tupian.setVisibility(View.VISIBLE);
							h.layout_tupian.removeAllViewsInLayout();

							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, model.pictureVec, h.layout_tupian);
						} else {
							h.img_tupian.setVisibility(View.VISIBLE);
							h.layout_tupian.setVisibility(View.GONE);

							String photo_urlString = model.pictureVec.get(0).picture_f;

							int stageWidth = MarketUtils.dip2px(this.context, 100.0F);
							int stageHeight = MarketUtils.dip2px(this.context, 70.0F);
							Picasso.with(this.context).load(photo_urlString).placeholder(R.drawable.zhuanti_default).resize(stageWidth, stageHeight).centerCrop().into(h.img_tupian);
						}
					} else {
						h.img_tupian.setVisibility(View.GONE);
						h.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}
		//专题的ViewHolder
	    
	    public class ItemViewHolder_zt extends RecyclerView.ViewHolder
	    {
	    	/**
	    	 * Widgets of a topic row, looked up once per created holder.
	    	 */
	    	public RelativeLayout layout_item;
			public ImageView img_pic,img_operation;
			public TextView tv_title,tv_username,tv_time,tv_commont_cnt;

			public ItemViewHolder_zt(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
			}
	    }

		public DongTaiAdapter() {
			context = Activity_YongHuZhuYe.this;
			this._mInflater = LayoutInflater.from(Activity_YongHuZhuYe.this);
		}

		/**
		 * Widgets of a regular post row, including the containers that receive the synced race
		 * view, cached cards and pictures.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {

			public RelativeLayout layout_item;
			public ImageView img_userhead;
			public TextView tv_username,tv_time,tv_title,tv_content,tv_commont_cnt;
			public ImageView img_is_top,img_uservip,img_tupian;
			public ImageView img_operation;
			public TextView tv_bangdan;
			public LinearLayout layout_zhuanfapinglun,layout_zhuanfajingcai,layout_tongbu_race,layout_tupian;

			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				layout_zhuanfapinglun = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
				layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);
			}
		}
	}

}
