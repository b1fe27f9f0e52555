/*
 * Shows a scrolling, paged feed of posts for the user id passed in the launching intent, loaded 30
 * at a time on a plain background thread and handed back to the UI thread through the handler
 * field. QueryYongHuDongTai, Fav and UnFav each run one request and post a message code: 100 for a
 * feed page, 200 for follow, 201 for unfollow, 999 for failure. The handler then replaces or
 * extends dongtaiInfoVec, flips is_faved flags and redraws the list. Pull-to-refresh and load-more
 * set page_dongtai and flash_type_dongtai before calling QueryYongHuDongTai, and handler case 100
 * reads flash_type_dongtai to choose between replace and append, so both fields must be set before
 * the call. The inner adapter picks a row layout per post and, for posts whose sync_type is
 * race_comment or jingcai, builds embedded match cards that it caches in dongtaiHashMap_me by post
 * id; the follow handlers and full reloads drop those entries so the cards get rebuilt.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_YongHuDongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class Activity_ZhuanTi_GuanFang extends Activity implements SwipeRecyclerView.OnRefreshAndLoadListener, OnClickListener{

	/**
	 * Raw display width in pixels, read once in onCreate. It is passed to the race and picture
	 * drawing helpers, and, minus 20dp, used as the width of each match timeline.
	 */
	private int ScreenWidth;
	/**
	 * Login token from the setting preferences, sent with every request. Tap handlers treat null
	 * or empty as logged out and open Activity_Login instead of acting. It is read only in
	 * onCreate, so a login made on another screen is not picked up by this instance.
	 */
	private String token;

	private LinearLayout layout_top_left,layout_top_right;
	private LinearLayout layout_msg;
	/**
	 * Shown or hidden once in onCreate from the xianshi_yejian preference, which defaults to
	 * false.
	 */
	private ImageView img_yejian;
	/**
	 * Spacer whose height initView sets to the status bar height.
	 */
	private View view_zanwei;

	private SwipeRefreshLayout mSwipeRefreshWidget;
	private SwipeRecyclerView listview_dongtai;

	private WrapContentLinearLayoutManager mLayoutManager;

	/**
	 * Current feed rows. Null until the first successful load; handler case 100 replaces it for
	 * first and pull-down loads and appends to it for load-more. The adapter and the follow
	 * handlers index into it directly, and onUpLoad calls size() on it, so those paths rely on a
	 * load having already succeeded.
	 */
	private Vector<DongTaiInfo>dongtaiInfoVec;
	/**
	 * Created anew each time a first or pull-down load returns rows; the append and follow paths
	 * call notifyDataSetChanged on whichever instance is current.
	 */
	private DongTaiAdapter dongtaiAdapter;
	/**
	 * Opened first in attachBaseContext and again in onCreate; also read at tap time for the
	 * signed-in user_id.
	 */
	private SharedPreferences sp;
	private Editor editor;

	/**
	 * Localised match-status words. The adapter compares the server's status strings against these
	 * by equality, so the branch it takes (finished, not started, in play) depends on the server
	 * text matching the app's current language. openingOddsLabel prefixes the odds line on every
	 * match card.
	 */
	private String fullTimeText;
	private String halfTimeText;
	private String notStartedText;
	private String openingOddsLabel;
	private String liveOddsLabel;

	/**
	 * Loading dialog builder, shown only for the first load. Handler cases 100 and 999 stop it,
	 * and onDestroy stops it and sets the field to null, so replies that arrive after destroy skip
	 * the dialog.
	 */
	private Dialog_Loading_1.Builder dialog_load;

	/**
	 * Page number of the last request; starts at 1, is reset to 1 by onRefresh, raised by onUpLoad
	 * and lowered again by handler case 999 when a load-more fails.
	 */
	private int page_dongtai = 1;
	private int per_page = 30;
	private int flash_type_dongtai = 1;//1为第一次刷新  2,代表下拉刷新 3,代表刷新更多
	/**
	 * Total row count reported by the server, written from the worker thread just before the
	 * success message is sent. Example with per_page 30 and a total of 75: after pages 1 and 2
	 * there are 60 rows, so onUpLoad asks for page 3; after it arrives there are 75, and 75 >= 75
	 * marks the list fully loaded.
	 */
	private int total_dongtai;

	/**
	 * True from onRefresh until handler case 100 or 999 runs; while it is set, the list's touch
	 * listener swallows every touch, so the user cannot scroll during a pull-down reload.
	 */
	private boolean mIsRefreshing = false;

	/**
	 * Built match-card views by post id, so rebinding a forwarded comment or pick reuses the card
	 * instead of inflating and filling it again. Only read and written on the UI thread, from the
	 * adapter and the handler.
	 */
	private HashMap<Integer, View>dongtaiHashMap_me = new HashMap<Integer, View>();
	/**
	 * Whose feed to show; taken from the userid intent extra, 0 when the extra is missing, and
	 * sent with every feed request.
	 */
	private int user_id;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to run before any content is set, otherwise the framework
		// throws; dropping the title bar leaves the layout's own top bar as the only header.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanti_guanfang);
		MarketUtils.setNavigationBarStatusBarTranslucent_1(this);
		// Reopens the same setting file attachBaseContext used; the token is captured here once
		// for the screen's lifetime.
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		// These strings are read after attachBaseContext applied the chosen locale, so they are in
		// the app's selected language and match what the server sends for that language.
		fullTimeText = getResources().getString(R.string.quan);
		halfTimeText = getResources().getString(R.string.ban);
		notStartedText = getResources().getString(R.string.wei);
		openingOddsLabel = getResources().getString(R.string.chu);
		liveOddsLabel = getResources().getString(R.string.ji);
		// Width in raw pixels of the default display, used later when drawing match views,
		// timelines and picture grids.
		WindowManager manage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = manage.getDefaultDisplay();
		ScreenWidth = display.getWidth();

		// One builder is kept for the screen's lifetime; QueryYongHuDongTai calls create().show()
		// on it for the first load, and the handler stops it.
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(true);
	
		// initParam has to run before the query so user_id is set, and initView before it so every
		// view the handler touches already exists.
		initParam();
		initView();
		if(sp.getBoolean("xianshi_yejian", false))
		{
			img_yejian.setVisibility(View.VISIBLE);
		}
		else
		{
			img_yejian.setVisibility(View.GONE);
		}
	
		// Starts the first load while flash_type_dongtai is still 1, which shows the loading
		// dialog and later makes case 100 replace the list.
		QueryYongHuDongTai();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stopping the dialog keeps it from outliving the activity; nulling the field makes the
		// handler's null checks skip dialog calls for replies that arrive later.
		if(dialog_load != null)
		{
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}

	/**
	 * Runs before onCreate, so it reads the language choice itself and wraps the base context with
	 * that locale; every resource read later, including the status words, follows it.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		sp=newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		Locale locale = null;
		// Maps the choise_language value, en by default: en to English, pt and es to their
		// locales, it to Italian. Any other stored value leaves locale null, which is handed as is
		// to MyContextWrapper.wrap.
		if(sp.getString("choise_language", "en").equals("en"))
		{
			locale = Locale.ENGLISH;
		}
		else if(sp.getString("choise_language", "en").equals("pt"))
		{
			locale = new Locale("pt");
		}
		else if(sp.getString("choise_language", "en").equals("es"))
		{
			locale = new Locale("es");
		}
		else if(sp.getString("choise_language", "en").equals("it"))
		{
			locale = Locale.ITALIAN;
		}
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}

	private void initParam()
	{
		Intent intent = getIntent();
		user_id = intent.getIntExtra("userid", 0);
	}

	@SuppressLint("InlinedApi")
	private void initView()
	{
		layout_top_left = (LinearLayout)findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout)findViewById(R.id.layout_top_right);
		layout_msg = (LinearLayout)findViewById(R.id.layout_msg);
		img_yejian = (ImageView)findViewById(R.id.img_yejian);
		view_zanwei = findViewById(R.id.view_zanwei);
		// Both top-bar layouts route to this activity's onClick, where only the left one has a
		// branch.
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listview_dongtai = (SwipeRecyclerView)findViewById(R.id.listview_dongtai);
		// The refresh spinner cycles through these four colours while a pull-down reload runs.
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner starts 50px above the top and comes to rest 50dp below it; at density 2.0
		// the resting offset is 100px.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50,
				(int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
						.getDisplayMetrics()));
		// Registers the swipe layout with the list and this activity as the
		// OnRefreshAndLoadListener, whose onRefresh and onUpLoad drive reloading and paging.
		listview_dongtai.setOnRefreshAndLoadListener(mSwipeRefreshWidget,this);
		listview_dongtai.setHasFixedSize(true);
		mLayoutManager = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
		listview_dongtai.setLayoutManager(mLayoutManager);
		listview_dongtai.setItemAnimator(new DefaultItemAnimator());
		// Returning true consumes the event, so while mIsRefreshing is set the list ignores
		// touches; returning false lets normal scrolling go on.
		listview_dongtai.setOnTouchListener(new OnTouchListener() {   

			@Override  
			public boolean onTouch(View arg0, MotionEvent ev) {   
				if(mIsRefreshing){
					return true;
				}else{
					return false;
				}
			}   
		});   
		// Sizes the spacer to the status bar height so the top bar sits below the status bar area.
		int statusbarHeight = MarketUtils.getStatusBarHeight(this);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, statusbarHeight);
		view_zanwei.setLayoutParams(params2);
	}

	//查询用户动态===========================================================================
	private void QueryYongHuDongTai()
	{
		// A first-load request is dropped when rows are already held, so repeat calls with
		// flash_type_dongtai 1 do not reload. Pull-down (2) and load-more (3) always go through.
		if(flash_type_dongtai == 1 && (dongtaiInfoVec != null && dongtaiInfoVec.size() > 0))
		{
			return;
		}
		// Only the first load shows the blocking dialog; a pull-down has the swipe spinner and a
		// load-more has the list footer instead.
		if(flash_type_dongtai == 1 && dialog_load != null)
		{
			dialog_load.create().show();
		}
		// The network call runs on a new thread each time; results reach the views only through
		// handler messages.
		new Thread(){
			public void run()
			{
				ResultPacket resultPacket = new ResultPacket();
				// page_dongtai and per_page are read when the request is built on the worker
				// thread, so the caller must set the wanted page before calling this method.
				Request_YongHuDongTai request = new Request_YongHuDongTai(Activity_ZhuanTi_GuanFang.this,token,user_id,page_dongtai,per_page);
				resultPacket = request.DealProcess();
				if(resultPacket.getIsError() == false)
				{
					// Sets the interrupt flag of this worker thread itself; nothing after it
					// checks the flag, so the message is still sent.
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 100;
					// Success: what 100 carries the page's rows. total_dongtai is written before
					// sendMessage so the handler sees the new total when it compares counts.
					message.obj = request.dongtaiInfoVec;
					total_dongtai = request.total;
					handler.sendMessage(message);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					// arg1 1 marks the failure as a feed load, which lets handler case 999 roll
					// back page_dongtai for a failed load-more; Fav and UnFav leave arg1 at its
					// default 0.
					message.arg1 = 1;
					handler.sendMessage(message);
				}
			}
		}.start();
	}

	//关注比赛===========================================================================
	private void Fav(final int raceid)
	{
		// Follows one race on the server. On success, what 200 carries the race id so the handler
		// can set is_faved on every post that shows that race.
		new Thread(){
			public void run()
			{
				ResultPacket resultPacket = new ResultPacket();
				Request_Fav request = new Request_Fav(Activity_ZhuanTi_GuanFang.this,token,raceid);
				resultPacket = request.DealProcess();
				if(resultPacket.getIsError() == false)
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 200;
					// raceid is boxed to an Integer here; the handler turns it back with
					// Integer.parseInt(String.valueOf(obj)).
					message.obj = raceid;
					handler.sendMessage(message);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					// Failure carries only the description; arg1 stays 0, so case 999 leaves the
					// page counter alone.
					handler.sendMessage(message);
				}
			}
		}.start();
	}

	//取消关注比赛===========================================================================
	private void UnFav(final int raceid)
	{
		// Mirror of Fav: on success, what 201 makes the handler clear is_faved for the race.
		new Thread(){
			public void run()
			{
				ResultPacket resultPacket = new ResultPacket();
				Request_UnFav request = new Request_UnFav(Activity_ZhuanTi_GuanFang.this,token,raceid);
				resultPacket = request.DealProcess();
				if(resultPacket.getIsError() == false)
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 201;
					message.obj = raceid;
					handler.sendMessage(message);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}.start();
	}

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and handleMessage runs on the UI thread; that is why the worker threads only send
	 * messages and never touch views.
	 */
	private  Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			
			case 100:
				if(dialog_load != null)
				{
					dialog_load.DialogStop();
				}

				// Clears the refresh state for every load type, ending the touch block that
				// onRefresh set.
				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				Vector<DongTaiInfo>dongtaiInfo_tempVec = (Vector<DongTaiInfo>)msg.obj;

				// First and pull-down loads replace the whole list. The view cache is cleared
				// first because its cards were built from the old row objects.
				if(flash_type_dongtai == 1 || flash_type_dongtai == 2)
				{
					dongtaiHashMap_me.clear();
					dongtaiInfoVec = dongtaiInfo_tempVec;
					// An empty or null page shows layout_msg instead of the list; otherwise a new
					// adapter is set, so the list binds from scratch on the new data.
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0 )
					{
						listview_dongtai.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						dongtaiAdapter = new DongTaiAdapter();
						listview_dongtai.setAdapter(dongtaiAdapter);
					}
					else{
						listview_dongtai.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
					}
				}
				else{
					// Load-more: new rows are appended in order, completeLoad ends the footer's
					// loading state, and once the row count reaches total_dongtai the footer
					// switches to all-loaded. For example, 60 rows plus a page of 15 gives 75,
					// which equals a total of 75.
					for(int i=0;i<dongtaiInfo_tempVec.size();i++)
					{
						dongtaiInfoVec.add(dongtaiInfo_tempVec.get(i));
					}
					listview_dongtai.completeLoad();
					if(dongtaiInfoVec.size() >= total_dongtai)
					{
						listview_dongtai.completeAllLoad("");
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				break;
				
			case 200:
				// obj is the Integer id that Fav sent; String.valueOf then parseInt gives it back
				// as an int, for example 1234.
				int fav_raceid = Integer.parseInt(String.valueOf(msg.obj));
				// Every post is checked, since the same race can appear in several posts, either
				// as the forwarded race or as the synced race.
				for(int i=0;i<dongtaiInfoVec.size();i++)
				{
					DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
					if(dongtaiInfo.diaryInfo != null && (dongtaiInfo.diaryInfo.id == fav_raceid))
					{
						dongtaiInfo.diaryInfo.is_faved = 1;
						// The cached card for this post still shows the old star, so its entry is
						// removed and the next bind builds a new card with the updated is_faved.
						dongtaiHashMap_me.remove(dongtaiInfo.id);
					}
					// Synced-race views are redrawn on every bind, so only the flag needs changing
					// here.
					if(dongtaiInfo.diaryInfo_tongbu_race != null && (dongtaiInfo.diaryInfo_tongbu_race.id == fav_raceid))
					{
						dongtaiInfo.diaryInfo_tongbu_race.is_faved = 1;
					}
				}
				// Rebinds all rows so every star shows the new state.
				dongtaiAdapter.notifyDataSetChanged();
				break;
				
			case 201:
				// Same steps as case 200, with is_faved cleared to 0.
				int unfav_raceid = Integer.parseInt(String.valueOf(msg.obj));
				for(int i=0;i<dongtaiInfoVec.size();i++)
				{
					DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(i);
					if( dongtaiInfo.diaryInfo != null && (dongtaiInfo.diaryInfo.id == unfav_raceid))
					{
						dongtaiInfo.diaryInfo.is_faved = 0;
						dongtaiHashMap_me.remove(dongtaiInfo.id);
					}
					if(dongtaiInfo.diaryInfo_tongbu_race != null && (dongtaiInfo.diaryInfo_tongbu_race.id == unfav_raceid))
					{
						dongtaiInfo.diaryInfo_tongbu_race.is_faved = 0;
					}
				}
				dongtaiAdapter.notifyDataSetChanged();
				break;
				
			case 999:
				if(dialog_load != null)
				{
					dialog_load.DialogStop();
				}

				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);

				// Only a failed load-more undoes the page step taken in onUpLoad, so the next
				// attempt asks for the same page again: page 3 failing drops back to 2, and the
				// next onUpLoad requests 3 again. Follow and unfollow failures carry arg1 0 and
				// skip this.
				if(msg.arg1 == 1 && flash_type_dongtai == 3)
				{
					page_dongtai--;
					listview_dongtai.completeLoad();
				}

				// The description is treated as an error code and mapped to a user message by
				// MarketUtils before it is shown as a toast.
				if(msg.obj != null)
				{
					Toast.makeText(Activity_ZhuanTi_GuanFang.this,MarketUtils.GetErrorMessageByErrorCode(Activity_ZhuanTi_GuanFang.this,msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Pull-down reload: page back to 1 and type 2, so handler case 100 replaces the list, and both
	 * the first-load guard and the dialog are skipped.
	 */
	@Override
	public void onRefresh() {
		mIsRefreshing = true;
		page_dongtai = 1;
		flash_type_dongtai = 2;
		QueryYongHuDongTai();
	}

	/**
	 * Reaching the end either marks the list complete, when every row the server counted is
	 * already held, or asks for the next page as type 3. Example: 30 rows of 75 moves page_dongtai
	 * to 2; handler case 999 lowers it again if that request fails.
	 */
	@Override
	public void onUpLoad() {
		if(dongtaiInfoVec.size() >= total_dongtai)
		{
			listview_dongtai.completeAllLoad("");
		}
		else{
			page_dongtai++;
			flash_type_dongtai = 3;
			QueryYongHuDongTai();
		}
	}

	/**
	 * Adapter over dongtaiInfoVec, working through the SwipeRecyclerViewAdapter hooks:
	 * GetItemCount gives the number of data rows, and the last position reported by getItemCount
	 * is used for the footer row.
	 */
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter {

		private Context context;

		@Override
		public int GetItemCount() {
			return dongtaiInfoVec.size();
		}

		public DongTaiAdapter() {
			this.context = Activity_ZhuanTi_GuanFang.this;
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is the footer row: a loading footer when isFullScreen is set, an
			// empty placeholder otherwise. Other positions pick a layout from the post: new_editor
			// 1 wins even when is_zhuanti is also 1, so such a post uses the regular row;
			// is_zhuanti 1 alone uses the topic card; anything else uses the regular row.
			if(!isFullScreen&&position + 1 == getItemCount()){
				return TYPE_NULL;
			}else if(isFullScreen&&position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				DongTaiInfo dongtaiInfo = dongtaiInfoVec.get(position);
				if(dongtaiInfo.new_editor == 1)
				{
					return TYPE_ITEM_1;
				}
				else if(dongtaiInfo.is_zhuanti == 1)
				{
					return TYPE_ITEM_2;
				}
				else
				{
					return TYPE_ITEM_1;
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

			if (viewType == TYPE_FOOTER) {// 最后一个item设置为footerView
				// Inflated without a parent, so full-width, wrap-height params are set by hand;
				// the holder is kept in the base class's footerHolder field.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}
			else if (viewType == TYPE_NULL) {
				// Empty placeholder row: a bare TextView with no content.
				TextView textView = new TextView(parent.getContext());
				return new NullViewHolder(textView);
			}
			if (viewType == TYPE_ITEM_2) {
				// Inflating with a null root drops the layout's own root params, so they are set
				// by hand here, as for the regular row below.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder_zt holder = new ItemViewHolder_zt(view);
				return holder;
			}
			else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder holder = new ItemViewHolder(view);
				return holder;
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			// The footer spinner starts only when the footer is visible and the base adapter has
			// not flagged all data as loaded.
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder baseHolder = ((FooterViewHolder) holder);
				if (baseHolder.footerRiv.getVisibility() == View.VISIBLE&&!isComplete) {
					baseHolder.footerRiv.startRotate();
				}
			}
			else if(holder instanceof ItemViewHolder)
			{
				// Regular row. Visibility is set explicitly in each branch below because holders
				// are reused, and a view left alone would keep the state from the post it last
				// showed.
				final DongTaiInfo model = dongtaiInfoVec.get(position);
				// The avatar loads asynchronously with a placeholder and is cropped to a circle by
				// CircleTransform.
				RequestCreator requestCreator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				final ItemViewHolder holder1 = (ItemViewHolder) holder;
				requestCreator.into(holder1.img_userhead);
				
				holder1.img_uservip.setVisibility(View.GONE);

				// Tapping the row opens the editor-style detail for new_editor 1 posts and the
				// regular post detail, with from 1, otherwise; both screens receive only the post
				// id.
				holder1.layout_item.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if(model.new_editor == 1)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
						else{
							Intent intent = new Intent();
							intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							intent.putExtra("from", 1);
							startActivity(intent);
						}
					}
				});
				// Posts whose author id equals 35439 hide the operation menu and colour the name
				// with yinglilv_zheng; other authors get the menu and the yinglilv_fu colour.
				if(model.user_id == 35439)
				{
					holder1.img_operation.setVisibility(View.GONE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else{
					holder1.img_operation.setVisibility(View.VISIBLE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				// Operation menu: logged-out users go to login. Otherwise the dialog mode is 3 for
				// the signed-in user's own post, matched against user_id in preferences, 2 when
				// the author is already followed, and 1 for anyone else; the post's is_closed flag
				// is passed along.
				holder1.img_operation.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if(token == null || token.equals(""))
						{
							Intent intent = new Intent();
							intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
						else{
							if(model.user_id == sp.getInt("user_id", 0))
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_GuanFang.this,3,model.user_id,model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
							else if(model.is_followed == 1)
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_GuanFang.this,2,model.user_id,model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}else{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_GuanFang.this,1,model.user_id,model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
						}
					}
				});
				holder1.tv_username.setText(model.username);
				// League-news posts show a clickable #league tag that opens that league's page
				// with its name and id.
				if(model.is_liansaizixun == 1)
				{
					holder1.tv_bangdan.setVisibility(View.VISIBLE);
					holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					holder1.tv_bangdan.setText("#" + model.leagueInfo.name);
					holder1.tv_bangdan.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent();
							intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_LeagueZhuYe.class);
							intent.putExtra("league_name", model.leagueInfo.name);
							intent.putExtra("league_id", model.leagueInfo.id);
							startActivity(intent);
						}
					});
				}
				else{
					// The listener is cleared because a reused holder may still carry the
					// league-tag click from an earlier league-news post; the text becomes the
					// author's ranking label, coloured by its type.
					holder1.tv_bangdan.setOnClickListener(null);
					holder1.tv_bangdan.setText(MarketUtils.GetUserBangDan_All(Activity_ZhuanTi_GuanFang.this, model.bangdan_type, model.bangdan_order, model.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(model.bangdan_type))
					{
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					}
					else{
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}
				// The pin icon shows when either the user-level or the global top flag is 1.
				if(model.is_user_top == 1 || model.is_top == 1)
				{
					holder1.img_is_top.setVisibility(View.VISIBLE);
				}
				else{
					holder1.img_is_top.setVisibility(View.GONE);
				}
				// Time label: add_time is read in yyyy/MM/dd HH:mm:ss form, the same pattern used
				// for today, so the first ten characters compare calendar days in the device's
				// default time zone. Same day shows characters 11–16 (HH:mm); older posts show
				// characters 5–10 (MM/dd).
				if(model.sync_type.equals("race_comment"))
				{
					String addTime_substring = "";
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String current_millionSeconds = simpleDateFormat.format(new Date());
					String current_date_substring = current_millionSeconds.substring(0, 10);
					String ticket_time_substring = model.add_time.substring(0, 10);
					if(current_date_substring.equals(ticket_time_substring))
					{
						String addTime = model.add_time.substring(11, 16);
						addTime_substring = addTime;
					}
					else{
						String addTime = model.add_time.substring(5, 10);
						addTime_substring = addTime;
					}
					String UpToDate = "";
					String scoreText = "";
					// race_status must split on # into exactly two parts to give a status label. A
					// second part equal to the not-started, half-time or full-time word gives the
					// sai_qian, zhong_chang or sai_hou string; otherwise a first part of F or S
					// adds the minute, so F#23 gives the shang_ban_chang text followed by 23'.
					String[] race_status_split = model.commentInfo.race_status.split("#");
					if(race_status_split.length == 2)
					{
						if(race_status_split[1].trim().equals(notStartedText))
						{
							UpToDate = context.getResources().getString(R.string.sai_qian);
						}
						else if (race_status_split[1].trim().equals(halfTimeText))
						{
							UpToDate = context.getResources().getString(R.string.zhong_chang);
						}
						else if (race_status_split[1].trim().equals(fullTimeText))
						{
							UpToDate = context.getResources().getString(R.string.sai_hou);
						}
						else if(race_status_split[0].trim().equals("F"))
						{
							UpToDate = context.getResources().getString(R.string.shang_ban_chang) +" "+ race_status_split[1].trim()+"'";
						}
						else if(race_status_split[0].trim().equals("S"))
						{
							UpToDate = context.getResources().getString(R.string.xia_ban_chang) +" "+ race_status_split[1].trim()+"'";
						}
					}
					// race_score must split on a comma into exactly two parts; 2-1,5 gives the
					// bi_fen text then 2-1, a comma, then the jiaoqiu text then 5.
					String[] race_score_split = model.commentInfo.race_score.split(",");
					if(race_score_split.length == 2)
					{
						scoreText = context.getResources().getString(R.string.bi_fen) + race_score_split[0]+", "+context.getResources().getString(R.string.jiaoqiu)+race_score_split[1];
					}

					// Combines the parts: neither gives the time alone; score only gives time
					// (score); a status equal to the literal After is shown without the score;
					// status only gives time (status); both give time (status, score).
					if(UpToDate.equals("") && scoreText.equals(""))
					{
						holder1.tv_time.setText(addTime_substring);
					}
					else if(UpToDate.equals(""))
					{
						holder1.tv_time.setText(addTime_substring+" ("+ scoreText +")");
					}
					else if(UpToDate.equals("After"))
					{
						holder1.tv_time.setText(addTime_substring+" ("+ UpToDate +")");
					}
					else if(scoreText.equals(""))
					{
						holder1.tv_time.setText(addTime_substring+" ("+ UpToDate +")");
					}
					else{
						holder1.tv_time.setText(addTime_substring+" ("+ UpToDate +", " + scoreText +")");
					}
				}
				else{
					// Other posts use the same same-day test but show characters 5–16 (MM/dd
					// HH:mm) for older posts.
					String addTime_substring = "";
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String current_millionSeconds = simpleDateFormat.format(new Date());
					String current_date_substring = current_millionSeconds.substring(0, 10);
					String ticket_time_substring = model.add_time.substring(0, 10);
					if(current_date_substring.equals(ticket_time_substring))
					{
						addTime_substring = model.add_time.substring(11, 16);
					}
					else{
						addTime_substring = model.add_time.substring(5, 16);
					}
					holder1.tv_time.setText(addTime_substring);
				}
				holder1.tv_commont_cnt.setText(""+model.comment_cnt);

				//同步比赛==================================================================================================
				if(model.is_have_tongbu_race == true)
				{
					// Synced race: hidden when its status_num is -1; otherwise a fresh race view
					// is drawn on every bind, which is why the follow handlers only change
					// is_faved for it and leave the cache alone.
					if(model.diaryInfo_tongbu_race.status_num == -1)
					{
						holder1.layout_tongbu_race.setVisibility(View.GONE);
					}
					else{
						holder1.layout_tongbu_race.setVisibility(View.VISIBLE);
						// The container is emptied before the new race view is added, so a reused
						// holder does not end up showing two race views.
						holder1.layout_tongbu_race.removeAllViewsInLayout();
						View view = MarketUtils.DrawRaceView(Activity_ZhuanTi_GuanFang.this, model.diaryInfo_tongbu_race, ScreenWidth);
						holder1.layout_tongbu_race.addView(view);
						if(model.diaryInfo_tongbu_race.status_num != -1)
						{
							// The star inside the drawn race view follows or unfollows depending
							// on the race's is_faved at tap time; values other than 0 and 1 do
							// nothing. The login screen is told it came from this activity.
							ImageView img_stat = (ImageView)view.findViewById(R.id.img_stat);
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_ZhuanTi_GuanFang");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo_tongbu_race.is_faved == 0)
										{
											Fav(model.diaryInfo_tongbu_race.id);
										}
										else if(model.diaryInfo_tongbu_race.is_faved == 1)
										{
											UnFav(model.diaryInfo_tongbu_race.id);
										}
									}
								}
							});
						}
					}
				}
				else{
					holder1.layout_tongbu_race.setVisibility(View.GONE);
				}

				//转发评论和竞猜单==================================================================================================
				if(model.sync_type.equals("race_comment"))
				{
					// Forwarded match comment: only the comment container is shown, the comment
					// text is rendered as HTML, and the match card comes from the cache when one
					// exists.
					holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.removeAllViewsInLayout();
					holder1.tv_title.setVisibility(View.GONE);
					holder1.tv_content.setVisibility(View.VISIBLE);
					holder1.tv_content.setText(Html.fromHtml(model.commentInfo.comment));
					if(dongtaiHashMap_me.containsKey(model.id))
					{
						View view = dongtaiHashMap_me.get(model.id);
						ViewGroup parent = (ViewGroup) view.getParent();//先把缓存View从原父View中移除,否则无法再次添加
						if(parent != null)
						{  
							parent.removeAllViews();
						}
						holder1.layout_zhuanfapinglun.addView(view);
					}
					else{
						// Cache miss: the card layout is chosen in this order: status_num -1
						// first, giving a one-line summary; then the status text against the
						// full-time word, giving a finished card with race_end numbers; then the
						// not-started word; anything else gives an in-play card with race_data
						// numbers.
						View itemView;
						if(model.diaryInfo.status_num == -1)
						{
							itemView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							TextView tv_content = (TextView)itemView.findViewById(R.id.tv_content);
							String liansai = model.diaryInfo.leaguesInfo.short_name;
							String hostTeam = model.diaryInfo.hostTeam.name;
							String guestTeam = model.diaryInfo.guestTeam.name;
							// race_time characters 5–10 are the MM/dd part, read in the same slash
							// format as add_time.
							String time = model.diaryInfo.race_time.substring(5,10);
							tv_content.setText(liansai + "  " + hostTeam + " VS " + guestTeam + "  " + time);
							holder1.layout_zhuanfapinglun.addView(itemView);
						}
						else if(model.diaryInfo.status.equals(fullTimeText))
						{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_status = (TextView)itemView.findViewById(R.id.tv_status);
							TextView tv_hg = (TextView)itemView.findViewById(R.id.tv_hg);
							TextView tv_gg = (TextView)itemView.findViewById(R.id.tv_gg);
							TextView tv_hc = (TextView)itemView.findViewById(R.id.tv_hc);
							TextView tv_gc = (TextView)itemView.findViewById(R.id.tv_gc);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_hr = (TextView)itemView.findViewById(R.id.tv_hr);
							TextView tv_hy = (TextView)itemView.findViewById(R.id.tv_hy);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_gr = (TextView)itemView.findViewById(R.id.tv_gr);
							TextView tv_gy = (TextView)itemView.findViewById(R.id.tv_gy);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_time = (TextView)itemView.findViewById(R.id.tv_time);
							RelativeLayout layout_shijianzhou = (RelativeLayout)itemView.findViewById(R.id.layout_shijianzhou);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_gp = (TextView)itemView.findViewById(R.id.tv_gp);

							tv_status.setText(model.diaryInfo.status);
							tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
							tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
							tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
							tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
							tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
							// Team names go through InterceptString_1 with the team's rank and
							// card counts; tv_hn is tagged with the race id and tv_gn with the
							// league name.
							tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard));
							tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard));
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							// Ranks in brackets appear only when both teams have a rank above 0,
							// for example [3] and [12]; otherwise both labels are hidden.
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_gp.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_gp.setVisibility(View.GONE);
							}
							
							// Each card count is shown only when it is above 0, so a match without
							// cards shows no card badges.
							if(model.diaryInfo.race_end.host_yellowcard > 0)
							{
								tv_hy.setVisibility(View.VISIBLE);
								tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
							}
							else{
								tv_hy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.host_redcard > 0)
							{
								tv_hr.setVisibility(View.VISIBLE);
								tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
							}
							else{
								tv_hr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.guest_yellowcard > 0)
							{
								tv_gy.setVisibility(View.VISIBLE);
								tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
							}
							else{
								tv_gy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.guest_redcard > 0)
							{
								tv_gr.setVisibility(View.VISIBLE);
								tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
							}
							else{
								tv_gr.setVisibility(View.GONE);
							}

							// The star image is fixed when the card is built; after a tap, handler
							// case 200 or 201 removes this card from the cache so the next bind
							// builds one with the new image.
							if(model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							// The tap follows or unfollows based on the model's flag at tap time,
							// not on the image currently shown.
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});

							// The first 16 characters of race_time give the kickoff day and
							// minute, yyyy/MM/dd HH:mm.
							tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
							// Odds line: the opening label, then rangfen_handicap formatted by
							// JiSuanPankou_1, then daxiao_handicap and corner_handicap formatted
							// by JiSuanPankou, joined by slashes.
							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
							// Timeline width is the screen width less 20dp; 1080px at density 3.0
							// gives 1080 - 60 = 1020px.
							MarketUtils.DrawTimeBase_QuanPing(Activity_ZhuanTi_GuanFang.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
							holder1.layout_zhuanfapinglun.addView(itemView);
						}
						else if(model.diaryInfo.status.equals(notStartedText))
						{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_stat = (TextView)itemView.findViewById(R.id.tv_stat);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_time = (TextView)itemView.findViewById(R.id.tv_time);
							ImageView img_live_video = (ImageView)itemView.findViewById(R.id.img_live_video);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_gp = (TextView)itemView.findViewById(R.id.tv_gp);
							//赛况
							tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
							tv_hn.setText(model.diaryInfo.hostTeam.name);
							tv_gn.setText(model.diaryInfo.guestTeam.name);
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_gp.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_gp.setVisibility(View.GONE);
							}

							// The live-video icon shows for any nonzero live value.
							if(model.diaryInfo.live == 0)
							{
								img_live_video.setVisibility(View.GONE);
							}
							else{
								img_live_video.setVisibility(View.VISIBLE);
							}

							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
							tv_time.setText(model.diaryInfo.race_time.substring(0, 16));

							// Star image for matches not yet started: focus 1–5 picks a numbered
							// star, active or normal by is_faved; focus 0 picks the plain star.
							// Other combinations, such as focus 6 or is_faved 2, set nothing and
							// keep the inflated image.
							if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_activity_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_activity_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_activity_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_activity_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_activity_5);
								}
							}
							else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_normal_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_normal_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_normal_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_normal_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_normal_5);
								}
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
							{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});
							holder1.layout_zhuanfapinglun.addView(itemView);
						}
						else{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_Time = (TextView)itemView.findViewById(R.id.tv_time);
							TextView tv_hg = (TextView)itemView.findViewById(R.id.tv_hg);
							TextView tv_gg = (TextView)itemView.findViewById(R.id.tv_gg);
							TextView tv_hc = (TextView)itemView.findViewById(R.id.tv_hc);
							TextView tv_gc = (TextView)itemView.findViewById(R.id.tv_gc);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_hr = (TextView)itemView.findViewById(R.id.tv_hr);
							TextView tv_hy = (TextView)itemView.findViewById(R.id.tv_hy);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_gr = (TextView)itemView.findViewById(R.id.tv_gr);
							TextView tv_gy = (TextView)itemView.findViewById(R.id.tv_gy);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_live = (TextView)itemView.findViewById(R.id.tv_live);
							ImageView img_live_video = (ImageView)itemView.findViewById(R.id.img_live_video);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_hp1 = (TextView)itemView.findViewById(R.id.tv_gp);
							RelativeLayout layout_shijianzhou = (RelativeLayout)itemView.findViewById(R.id.layout_shijianzhou);
							//赛况
							if(model.diaryInfo.status.equals(halfTimeText))
							{
								// The half-time word is shown as is; any other status gets a
								// minute mark, so 67 becomes 67'.
								tv_Time.setText(model.diaryInfo.status);
							}
							else{
								tv_Time.setText(model.diaryInfo.status + "'");
							}

							if(model.diaryInfo.live == 0)
							{
								img_live_video.setVisibility(View.GONE);
							}
							else{
								img_live_video.setVisibility(View.VISIBLE);
							}

							tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
							// In-play cards take goals, corners and cards from race_data, while
							// finished cards take them from race_end.
							tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard));
							tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard));
							
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_hp1.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_hp1.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_hp1.setVisibility(View.GONE);
							}
							
							tv_hn.setTag(model.diaryInfo.id);
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);

							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_hp1.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_hp1.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_hp1.setVisibility(View.GONE);
							}

							tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
							tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
							tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
							tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");

							if(model.diaryInfo.race_data.host_redcard > 0)
							{
								tv_hr.setVisibility(View.VISIBLE);
								tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
							}
							else{
								tv_hr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.host_yellowcard > 0)
							{
								tv_hy.setVisibility(View.VISIBLE);
								tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
							}
							else{
								tv_hy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.guest_redcard > 0)
							{
								tv_gr.setVisibility(View.VISIBLE);
								tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
							}
							else{
								tv_gr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.guest_yellowcard > 0)
							{
								tv_gy.setVisibility(View.VISIBLE);
								tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);

							}
							else{
								tv_gy.setVisibility(View.GONE);
							}
							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
							// tv_live holds the kickoff time in gray on this card, not a live
							// status.
							tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
							tv_live.setTextColor(getResources().getColor(R.color.gray_1));

							// Same star rules as the not-started card.
							if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_activity_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_activity_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_activity_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_activity_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_activity_5);
								}
							}
							else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_normal_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_normal_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_normal_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_normal_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_normal_5);
								}
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
							{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_ZhuanTi_GuanFang.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
							holder1.layout_zhuanfapinglun.addView(itemView);
						}
						// Tapping the card opens match details with the race id and league name,
						// or only shows a toast when the match has status_num -1.
						itemView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if(model.diaryInfo.status_num == -1)
								{
									Toast.makeText(Activity_ZhuanTi_GuanFang.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else{
									Intent intent = new Intent();
									intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// This entry is dropped in the 200 and 201 handler cases and when a new
						// list replaces the old one. Until then,
						// later binds reuse this view as built, whatever the post's current data.
						dongtaiHashMap_me.put(model.id, itemView);
					}
				}
				else if(model.sync_type.equals("jingcai")){
					// Forwarded pick: only the pick container is shown, and its content shows the
					// forwarded item's own views.
					holder1.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					holder1.layout_zhuanfapinglun.setVisibility(View.GONE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfajingcai.removeAllViews();
					holder1.tv_title.setVisibility(View.GONE);

					// The reason text appears only when it is non-empty and the viewer may see it,
					// meaning can_view_jingcai is 1.
					if(model.jingcaiInfo.reason.equals(""))
					{
						holder1.tv_content.setVisibility(View.GONE);
					}
					else if(model.jingcaiInfo.can_view_jingcai == 1){
						holder1.tv_content.setVisibility(View.VISIBLE);
						holder1.tv_content.setText(Html.fromHtml(model.jingcaiInfo.reason));
					}
					else{
						holder1.tv_content.setVisibility(View.GONE);
					}

					// For these posts the cache holds the whole wrapper, pick view plus match
					// card, so a hit re-adds both together.
					if(dongtaiHashMap_me.containsKey(model.id))
					{
						View view = dongtaiHashMap_me.get(model.id);
						ViewGroup parent = (ViewGroup) view.getParent();//先把缓存View从原父View中移除,否则无法再次添加
						if(parent != null)
						{  
							parent.removeAllViews();
						}
						holder1.layout_zhuanfajingcai.addView(view);
					}
					else
					{
						// Vertical wrapper: the pick view goes on top and the match card below it.
						LinearLayout linearLayout = new LinearLayout(Activity_ZhuanTi_GuanFang.this);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						linearLayout.setLayoutParams(layoutParams);
						linearLayout.setOrientation(LinearLayout.VERTICAL);
						View jingcai1 = MarketUtils.DrawJingCaiView(Activity_ZhuanTi_GuanFang.this, model.jingcaiInfo);
						jingcai1.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Free picks (shoufei_coin 0) and picks the viewer can already see
								// open the detail screen with the match names, the first 16
								// characters of race_time and the serialised jingcaiInfo.
								// Otherwise a signed-in user gets a dialog quoting the coin price,
								// whose two buttons only dismiss it, and a signed-out user goes to
								// login.
								if(model.jingcaiInfo.shoufei_coin == 0)
								{
									Intent intent = new Intent();
									intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_JingCaiDetail.class);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									intent.putExtras(bundle);
									startActivity(intent);
								}else{
									if(model.jingcaiInfo.can_view_jingcai == 1)
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										intent.putExtras(bundle);
										startActivity(intent);
									}else{
										if(token != null && !token.equals(""))
										{
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_ZhuanTi_GuanFang.this);
											builder.setCannel(true);
											// String.format fills the recommend_buy_tips text with
											// the shoufei_coin price.
											builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips), model.jingcaiInfo.shoufei_coin));
											builder.setNegativeButton(context.getResources().getString(R.string.cancel),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,int which)
														{
															dialog.dismiss();
														}
													});
											builder.setPositiveButton(context.getResources().getString(R.string.done),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,int which)
														{
															dialog.dismiss();
														}
													});
											builder.create().show();
										}else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								}
							}
						});
						linearLayout.addView(jingcai1);

						View itemView;
						// Same layout choice as the comment card, but each card gets the
						// dongtai_bg_1 background and its league header row is hidden.
						if(model.diaryInfo.status_num == -1)
						{
							itemView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							TextView tv_content = (TextView)itemView.findViewById(R.id.tv_content);
							String liansai = model.diaryInfo.leaguesInfo.short_name;
							String hostTeam = model.diaryInfo.hostTeam.name;
							String guestTeam = model.diaryInfo.guestTeam.name;
							String time =  model.diaryInfo.race_time.substring(5,10);
							tv_content.setText(liansai + "  " + hostTeam + " VS " + guestTeam + "  " + time);
							linearLayout.addView(itemView);

							holder1.layout_zhuanfajingcai.addView(linearLayout);
						}
						else if(model.diaryInfo.status.equals(fullTimeText))
						{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
							LinearLayout layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout)itemView.findViewById(R.id.layout_leagueName);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_status = (TextView)itemView.findViewById(R.id.tv_status);
							TextView tv_hg = (TextView)itemView.findViewById(R.id.tv_hg);
							TextView tv_gg = (TextView)itemView.findViewById(R.id.tv_gg);
							TextView tv_hc = (TextView)itemView.findViewById(R.id.tv_hc);
							TextView tv_gc = (TextView)itemView.findViewById(R.id.tv_gc);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_hr = (TextView)itemView.findViewById(R.id.tv_hr);
							TextView tv_hy = (TextView)itemView.findViewById(R.id.tv_hy);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_gr = (TextView)itemView.findViewById(R.id.tv_gr);
							TextView tv_gy = (TextView)itemView.findViewById(R.id.tv_gy);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_time = (TextView)itemView.findViewById(R.id.tv_time);
							RelativeLayout layout_shijianzhou = (RelativeLayout)itemView.findViewById(R.id.layout_shijianzhou);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_gp = (TextView)itemView.findViewById(R.id.tv_gp);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);
							//赛况
							tv_status.setText(model.diaryInfo.status);
							tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
							tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
							tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
							tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
							tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard));
							tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard));
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_gp.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_gp.setVisibility(View.GONE);
							}
							
							if(model.diaryInfo.race_end.host_yellowcard > 0)
							{
								tv_hy.setVisibility(View.VISIBLE);
								tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
							}
							else{
								tv_hy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.host_redcard > 0)
							{
								tv_hr.setVisibility(View.VISIBLE);
								tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
							}
							else{
								tv_hr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.guest_yellowcard > 0)
							{
								tv_gy.setVisibility(View.VISIBLE);
								tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
							}
							else{
								tv_gy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_end.guest_redcard > 0)
							{
								tv_gr.setVisibility(View.VISIBLE);
								tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
							}
							else{
								tv_gr.setVisibility(View.GONE);
							}

							if(model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});

							tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							MarketUtils.DrawTimeBase_QuanPing(Activity_ZhuanTi_GuanFang.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
							linearLayout.addView(itemView);

							holder1.layout_zhuanfajingcai.addView(linearLayout);
						}
						else if(model.diaryInfo.status.equals(notStartedText))
						{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
							LinearLayout layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout)itemView.findViewById(R.id.layout_leagueName);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_stat = (TextView)itemView.findViewById(R.id.tv_stat);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_time = (TextView)itemView.findViewById(R.id.tv_time);
							ImageView img_live_video = (ImageView)itemView.findViewById(R.id.img_live_video);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_gp = (TextView)itemView.findViewById(R.id.tv_gp);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);
							//赛况
							tv_hn.setText(model.diaryInfo.hostTeam.name);
							tv_gn.setText(model.diaryInfo.guestTeam.name);
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_gp.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_gp.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_gp.setVisibility(View.GONE);
							}

							if(model.diaryInfo.live == 0)
							{
								img_live_video.setVisibility(View.GONE);
							}
							else{
								img_live_video.setVisibility(View.VISIBLE);
							}

							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
							tv_time.setText(model.diaryInfo.race_time.substring(0, 16));

							if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_activity_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_activity_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_activity_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_activity_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_activity_5);
								}
							}
							else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_normal_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_normal_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_normal_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_normal_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_normal_5);
								}
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
							{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});

							linearLayout.addView(itemView);
							holder1.layout_zhuanfajingcai.addView(linearLayout);
						}
						else{
							itemView=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
							LinearLayout layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout)itemView.findViewById(R.id.layout_leagueName);
							TextView tv_leagueName = (TextView)itemView.findViewById(R.id.tv_leagueName);
							TextView tv_Time = (TextView)itemView.findViewById(R.id.tv_time);
							TextView tv_hg = (TextView)itemView.findViewById(R.id.tv_hg);
							TextView tv_gg = (TextView)itemView.findViewById(R.id.tv_gg);
							TextView tv_hc = (TextView)itemView.findViewById(R.id.tv_hc);
							TextView tv_gc = (TextView)itemView.findViewById(R.id.tv_gc);
							ImageView img_stat = (ImageView)itemView.findViewById(R.id.img_stat);
							TextView tv_hn = (TextView)itemView.findViewById(R.id.tv_hn);
							TextView tv_hr = (TextView)itemView.findViewById(R.id.tv_hr);
							TextView tv_hy = (TextView)itemView.findViewById(R.id.tv_hy);
							TextView tv_gn = (TextView)itemView.findViewById(R.id.tv_gn);
							TextView tv_gr = (TextView)itemView.findViewById(R.id.tv_gr);
							TextView tv_gy = (TextView)itemView.findViewById(R.id.tv_gy);
							TextView tv_chupan = (TextView)itemView.findViewById(R.id.tv_chupan);
							TextView tv_live = (TextView)itemView.findViewById(R.id.tv_live);
							ImageView img_live_video = (ImageView)itemView.findViewById(R.id.img_live_video);
							TextView tv_hp = (TextView)itemView.findViewById(R.id.tv_hp);
							TextView tv_hp1 = (TextView)itemView.findViewById(R.id.tv_gp);
							RelativeLayout layout_shijianzhou = (RelativeLayout)itemView.findViewById(R.id.layout_shijianzhou);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);
							//赛况
							if(model.diaryInfo.status.equals(halfTimeText))
							{
								tv_Time.setText(model.diaryInfo.status);
							}
							else{
								tv_Time.setText(model.diaryInfo.status + "'");
							}

							if(model.diaryInfo.live == 0)
							{
								img_live_video.setVisibility(View.GONE);
							}
							else{
								img_live_video.setVisibility(View.VISIBLE);
							}

							tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard));
							tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard));
							
							tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
							tv_hn.setTag(model.diaryInfo.id);
							
							if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
							{
								tv_hp.setVisibility(View.VISIBLE);
								tv_hp1.setVisibility(View.VISIBLE);
								tv_hp.setText("[" + model.diaryInfo.host_pm + "]");
								tv_hp1.setText("[" + model.diaryInfo.guest_pm + "]");
							}
							else{
								tv_hp.setVisibility(View.GONE);
								tv_hp1.setVisibility(View.GONE);
							}

							tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
							tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
							tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
							tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");

							if(model.diaryInfo.race_data.host_redcard > 0)
							{
								tv_hr.setVisibility(View.VISIBLE);
								tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
							}
							else{
								tv_hr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.host_yellowcard > 0)
							{
								tv_hy.setVisibility(View.VISIBLE);
								tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
							}
							else{
								tv_hy.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.guest_redcard > 0)
							{
								tv_gr.setVisibility(View.VISIBLE);
								tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
							}
							else{
								tv_gr.setVisibility(View.GONE);
							}
							if(model.diaryInfo.race_data.guest_yellowcard > 0)
							{
								tv_gy.setVisibility(View.VISIBLE);
								tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);

							}
							else{
								tv_gy.setVisibility(View.GONE);
							}
							tv_chupan.setText(openingOddsLabel+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
							tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
							tv_live.setTextColor(getResources().getColor(R.color.gray_1));

							if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_activity_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_activity_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_activity_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_activity_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_activity_5);
								}
							}
							else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
							{
								if(model.diaryInfo.focus == 1)
								{
									img_stat.setImageResource(R.drawable.star_small_normal_1);
								}
								else if(model.diaryInfo.focus == 2){
									img_stat.setImageResource(R.drawable.star_small_normal_2);
								}
								else if(model.diaryInfo.focus == 3){
									img_stat.setImageResource(R.drawable.star_small_normal_3);
								}
								else if(model.diaryInfo.focus == 4){
									img_stat.setImageResource(R.drawable.star_small_normal_4);
								}
								else if(model.diaryInfo.focus == 5){
									img_stat.setImageResource(R.drawable.star_small_normal_5);
								}
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
							{
								img_stat.setImageResource(R.drawable.star_activity);
							}
							else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
							{
								img_stat.setImageResource(R.drawable.star_normal);
							}
							img_stat.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if(token == null || token.equals(""))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
									}
									else
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_ZhuanTi_GuanFang.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth - MarketUtils.dip2px(context, 20));
							linearLayout.addView(itemView);
							holder1.layout_zhuanfajingcai.addView(linearLayout);
						}
						// Tapping the match part of the wrapper behaves like the comment card: a
						// toast for status_num -1, match details otherwise.
						itemView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if(model.diaryInfo.status_num == -1)
								{
									Toast.makeText(Activity_ZhuanTi_GuanFang.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else{
									Intent intent = new Intent();
									intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// The wrapper, not the match card, is cached, and it is dropped under the
						// same conditions as the comment cards.
						dongtaiHashMap_me.put(model.id, linearLayout);
					}
				}
				else{
						// Plain post: title and body are rendered as HTML, with no forwarded
						// content; an empty title hides the title line.
						if(model.title.equals(""))
						{
							holder1.tv_title.setVisibility(View.GONE);
						}
						else{
							holder1.tv_title.setVisibility(View.VISIBLE);
							holder1.tv_title.setText(Html.fromHtml(model.title));
						}
						//内容
						if(model.new_editor == 1)
						{
								// Editor-made posts show their summary after
								// MarketUtils.FormatString; other posts show the dongtai text,
								// hidden when it is empty.
								String summary = model.summary;
								summary = MarketUtils.FormatString(summary);
								holder1.tv_content.setVisibility(View.VISIBLE);
								holder1.tv_content.setText(Html.fromHtml(summary));
						}
						else{
								if(model.dongtai.equals(""))
								{
									holder1.tv_content.setVisibility(View.GONE);
								}
								else{
									holder1.tv_content.setVisibility(View.VISIBLE);

									String dongtai = model.dongtai;
									// Each mentioned user whose @name appears in the text is
									// wrapped in a blue font tag before HTML rendering, so hi @abc
									// becomes hi <font color='#1B91EA'>@abc</font>. String.replace
									// changes every occurrence at once.
									if(model.at_userVec != null && model.at_userVec.size() > 0)
									{
										for(int m=0;m<model.at_userVec.size();m++)
										{
											FollowerInfo followInfo = model.at_userVec.get(m);
											if(dongtai.indexOf("@"+followInfo.username) >= 0)
											{
												dongtai = dongtai.replace("@"+followInfo.username, "<font color='#1B91EA'>@"+followInfo.username+"</font>");
											}
										}
									}

									dongtai = MarketUtils.FormatString(dongtai);
									holder1.tv_content.setText(Html.fromHtml(dongtai));
								}
						}
						holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
						holder1.layout_zhuanfapinglun.setVisibility(View.GONE);

						// Pictures: a post with empty dongtai text shows the full picture grid
						// from SetPicture_DongTai; a post with text shows only the first picture
						// as a 100x70dp center-cropped thumbnail. The test reads dongtai even for
						// new_editor posts.
						if(model.pictureVec != null && model.pictureVec.size() > 0)
						{
							if(model.dongtai.equals(""))
							{
								holder1.img_tupian.setVisibility(View.GONE);
								holder1.layout_tupian.setVisibility(View.VISIBLE);
								holder1.layout_tupian.removeAllViewsInLayout();
								MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_GuanFang.this, model.pictureVec, holder1.layout_tupian);
							}
							else{
								holder1.img_tupian.setVisibility(View.VISIBLE);
								holder1.layout_tupian.setVisibility(View.GONE);
								String picture_f = model.pictureVec.get(0).picture_f;
								int width_temp = MarketUtils.dip2px(context, 100);
								int height_temp = MarketUtils.dip2px(context, 70);
								Picasso.with(context)
								.load(picture_f)
								.placeholder(R.drawable.zhuanti_default)
								.resize(width_temp, height_temp)
								.centerCrop()
								.into(holder1.img_tupian);
							}
						}
						else{
							holder1.img_tupian.setVisibility(View.GONE);
							holder1.layout_tupian.setVisibility(View.GONE);
						}
				}

			}
			else if(holder instanceof ItemViewHolder_zt)
			{
				// Topic card: shows the first picture's picture_t scaled to fit the view, followed
				// by title, summary, author and time.
				final DongTaiInfo model = dongtaiInfoVec.get(position);
				if(model.pictureVec != null && model.pictureVec.size()>0)
				{
					Picasso.with(context)
					.load(model.pictureVec.get(0).picture_t)
					.fit()
					.placeholder(R.drawable.zhuanti_default)
					.into(((ItemViewHolder_zt) holder).img_pic);
				}
				ItemViewHolder_zt holder_zt = (ItemViewHolder_zt) holder;
				holder_zt.tv_title.setText(model.title);
				holder_zt.tv_summary.setText(model.summary);
				holder_zt.tv_username.setText(model.username);
				String addTime_substring = "";
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				String current_millionSeconds = simpleDateFormat.format(new Date());
				String current_date_substring = current_millionSeconds.substring(0, 10);
				String ticket_time_substring = model.add_time.substring(0, 10);
				// Same-day posts show HH:mm and older ones MM/dd, as in the regular row.
				if(current_date_substring.equals(ticket_time_substring))
				{
					String addTime = model.add_time.substring(11, 16);
					addTime_substring = addTime;
				}
				else{
					String addTime = model.add_time.substring(5, 10);
					addTime_substring = addTime;
				}
				holder_zt.tv_time.setText(addTime_substring);
				holder_zt.tv_commont_cnt.setText(""+model.comment_cnt);
				// On topic cards the operation menu is hidden and the author name uses the
				// yinglilv_zheng colour, whoever the author is.
				holder_zt.img_operation.setVisibility(View.GONE);
				holder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				// Opens the topic detail with the whole post object serialised in the bundle,
				// while the regular row passes only the post id.
				holder_zt.layout_item.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(Activity_ZhuanTi_GuanFang.this, Activity_ZhuanTi_Detail.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", model);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});

			}
		}

		/**
		 * View-type codes returned by getItemViewType and matched in onCreateItemViewHolder; each
		 * must differ from the others for the switch to pick the right layout.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;
		protected static final int TYPE_ITEM_2 = 11;
		/**
		 * Inflater for the match cards, bound to the activity context.
		 */
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_ZhuanTi_GuanFang.this);

		/**
		 * Holds the regular row's child views, looked up once per holder so binding does not
		 * search the view tree again.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder
		{
			public ImageView img_toutiao;
			public RelativeLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_username;
			public ImageView img_is_top;
			public TextView tv_time;
			public TextView tv_title;
			public TextView tv_content;
			public ImageView img_tupian;
			public TextView tv_commont_cnt;
			public ImageView img_operation;
			public LinearLayout layout_zhuanfapinglun;
			public LinearLayout layout_zhuanfajingcai;
			public TextView tv_bangdan;
			public LinearLayout layout_tongbu_race;
			public LinearLayout layout_tupian;

			public ItemViewHolder(View view)
			{
				super(view);
				this.layout_item=(RelativeLayout)view.findViewById(R.id.layout_item);
				this.img_userhead=(ImageView)view.findViewById(R.id.img_userhead);
				this.img_uservip=(ImageView)view.findViewById(R.id.img_uservip);
				this.tv_username=(TextView)view.findViewById(R.id.tv_username);
				this.img_is_top=(ImageView)view.findViewById(R.id.img_is_top);
				this.tv_time=(TextView)view.findViewById(R.id.tv_time);
				this.tv_title = (TextView)view.findViewById(R.id.tv_title);
				this.tv_content = (TextView)view.findViewById(R.id.tv_content);
				this.img_tupian = (ImageView)view.findViewById(R.id.img_tupian);
				this.tv_commont_cnt = (TextView)view.findViewById(R.id.tv_commont_cnt);
				this.img_operation = (ImageView)view.findViewById(R.id.img_operation);
				this.layout_zhuanfapinglun = (LinearLayout)view.findViewById(R.id.layout_zhuanfapinglun);
				this.layout_zhuanfajingcai = (LinearLayout)view.findViewById(R.id.layout_zhuanfajingcai);
				this.tv_bangdan = (TextView)view.findViewById(R.id.tv_bangdan);
				this.layout_tongbu_race = (LinearLayout)view.findViewById(R.id.layout_tongbu_race);
				this.layout_tupian = (LinearLayout)view.findViewById(R.id.layout_tupian);
			}

		} 

		/**
		 * Holds the topic card's child views, looked up once per holder.
		 */
		public class ItemViewHolder_zt extends RecyclerView.ViewHolder
		{
			public RelativeLayout layout_item;
			public ImageView img_pic;
			public TextView tv_title;
			public TextView tv_summary;
			public TextView tv_username;
			public TextView tv_time;
			public TextView tv_commont_cnt;
			public ImageView img_operation;
			
			
			public ItemViewHolder_zt(View view)
			{
				super(view);
				this.layout_item = (RelativeLayout)view.findViewById(R.id.layout_item);
				this.img_pic = (ImageView)view.findViewById(R.id.img_pic);
				this.tv_title = (TextView)view.findViewById(R.id.tv_title);
				this.tv_summary = (TextView)view.findViewById(R.id.tv_summary);
				this.tv_username = (TextView)view.findViewById(R.id.tv_username);
				this.tv_time = (TextView)view.findViewById(R.id.tv_time);
				this.tv_commont_cnt = (TextView)view.findViewById(R.id.tv_commont_cnt);
				this.img_operation = (ImageView)view.findViewById(R.id.img_operation);
			}

		} 
	}

	
	/**
	 * Sets or clears the translucent status bar flag: on ORs in FLAG_TRANSLUCENT_STATUS, off ANDs
	 * with its complement, and the change takes effect when the attributes are written back to the
	 * window.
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
	 * Back finishes the screen and reports the key as handled; other keys go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) {   
			finish();
			return true;   
		}  
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only the top-left bar reacts here; it closes the screen.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.layout_top_left)
		{
			finish();
		}
	}	


}
