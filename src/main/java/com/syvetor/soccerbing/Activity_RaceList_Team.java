/*
 * Shows one team's races as a paged, pull-to-refresh list and lets the user star single races and
 * subscribe to or unsubscribe from the team. Each network action (QueryRaceByLeagueID, Fav, UnFav,
 * TeamSubscribe, TeamUnSubscribe) runs its request on a new background thread and posts a Message
 * to the main-thread handler. The message's what code (100, 200, 201, 900, 901, 999) decides how
 * lists and views change. flash_type records why a query started (1 first load, 3 load more, 4
 * refresh), which tells the handler whether to replace or append. ScheduleAdapter draws
 * raceVec_show, which initDiaryInfos rebuilds from raceVec, and caches each race's timeline view
 * in scheduleHashMap.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Race;
import com.syvetor.soccerbing.net.Request_Team_Subscribe;
import com.syvetor.soccerbing.net.Request_Team_UnSubscribe;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Vector;

/**
 * Receives the refresh and load-more callbacks from SwipeRecyclerView; onRefresh and onUpLoad both
 * end in QueryRaceByLeagueID, differing only in the page and flash_type they set first.
 */
public class Activity_RaceList_Team extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener {

	private SwipeRefreshLayout mSwipeRefreshWidget;
	private SwipeRecyclerView list_race;
	private WrapContentLinearLayoutManager mLayoutManager;

	/**
	 * Every race fetched so far, in server order; a load-more page is appended here, while a first
	 * load or refresh replaces it with the request's own vector.
	 */
	private Vector<DiaryInfo> raceVec;
	/**
	 * What the adapter reads; rebuilt from raceVec after every load so the league-header flags
	 * match the current order. It holds the same DiaryInfo objects as raceVec, so changing
	 * is_faved on a raceVec item changes what is drawn.
	 */
	private Vector<DiaryInfo> raceVec_show;
	private ScheduleAdapter myAdapter;
	/**
	 * True while a pull-to-refresh request is running; the touch listener set in initView consumes
	 * list touches until the handler clears it.
	 */
	private boolean mIsRefreshing = false;
	/**
	 * page starts at 1 with per_page races per request; onUpLoad raises page before querying and a
	 * failed load-more lowers it again, so the same page is asked for on the next try.
	 */
	private int page = 1;
	private int per_page = 30;
	/**
	 * Race count reported by the last query; once raceVec holds at least this many, load-more is
	 * closed. Example: total 45, page 1 gives 30 and page 2 gives 15, so raceVec reaches 45 and
	 * completeAllLoad is called.
	 */
	private int total;
	/**
	 * 1 for the first load, 3 for load more, 4 for pull-to-refresh; passed to error messages as
	 * arg1 and checked by the handler to choose replace or append.
	 */
	private int flash_type = 1;
	private LinearLayout layout_noinfo;
	/**
	 * Race id to its drawn event-timeline view, so a timeline is built once and moved between
	 * recycled rows; cleared whenever the list is replaced.
	 */
	private HashMap<Integer, View> scheduleHashMap = new HashMap<Integer, View>();

	/**
	 * Status and label strings loaded from resources in onCreate; each DiaryInfo.status is
	 * compared with fullTimeText, notStartedText and halfTimeText to choose row types and time
	 * text.
	 */
	private String fullTimeText;
	private String halfTimeText;
	private String notStartedText;
	private String openingOddsLabel;
	private String liveLabel;

	/**
	 * Screen width in pixels, handed to MarketUtils.DrawTimeBase_2 to size each timeline.
	 */
	private int ScreenWidth;

	/**
	 * teamName titles the navigation bar and teamId is sent with every race and subscription
	 * request; both come from the launching intent, with teamId 0 when the extra is absent.
	 */
	private String teamName;
	private int teamId;
	
	private SharedPreferences sp;
	/**
	 * Read from the "setting" preferences; an empty or null token is treated as logged out by
	 * every click handler that needs an account.
	 */
	private String token;
	private SharedPreferences.Editor editor;
	
	/**
	 * 1 when the user follows this team; set by the race query and by subscribe or unsubscribe
	 * replies, and read by setView_dingyue and TopRightButtonClick_1.
	 */
	private int is_team_subscribed;

	/**
	 * Created on the main thread as an activity field, so it runs on the main looper; every
	 * background thread hands its result here, and only here are views touched.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// dialog_load_1 comes from ActivityBase and may be null, so each case checks
				// before stopping it.
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				// The worker stored is_team_subscribed before sending this message, so the right
				// button is redrawn from the fresh value.
				setView_dingyue();

				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				
				Vector<DiaryInfo> tempVec;
				tempVec = (Vector<DiaryInfo>) msg.obj;

				// first load or refresh replaces the list, loading more appends the next page
				if (flash_type == 1 || flash_type == 2 || flash_type == 4) {
					// Rows are about to be rebuilt from new data, so cached timelines of the old
					// list are dropped.
					scheduleHashMap.clear();
					if (tempVec.size() > 0) {
						mSwipeRefreshWidget.setVisibility(View.VISIBLE);
						layout_noinfo.setVisibility(View.GONE);

						// raceVec now is the request's vector itself, so later load-more pages are
						// appended to it.
						raceVec = tempVec;
						
						raceVec_show = initDiaryInfos(raceVec);

						// A replaced list gets a brand-new adapter rather than a notify call on
						// the old one.
						myAdapter = new ScheduleAdapter();
						list_race.setAdapter(myAdapter);

					} else {

						// An empty result hides the list and shows the no-data layout instead.
						mSwipeRefreshWidget.setVisibility(View.GONE);
						layout_noinfo.setVisibility(View.VISIBLE);

					}

				} else {
					// Load-more path; it relies on raceVec and myAdapter having been created by an
					// earlier replacing load.
					for (int k = 0; k < tempVec.size(); k++) {
						raceVec.add(tempVec.get(k));
					}
					
					// Ends the loading state of the footer; completeAllLoad then closes paging
					// once all races reported by total are present.
					list_race.completeLoad();
					
					if (raceVec.size() >= total) {
						list_race.completeAllLoad("");
					}
					
					// The whole display list is rebuilt, not just the new page, so headers across
					// the page boundary are recomputed; if page 1 ends and page 2 starts in the
					// same league, the first page-2 race gets isTag false.
					raceVec_show = initDiaryInfos(raceVec);

					myAdapter.notifyDataSetChanged();

				}

				super.handleMessage(msg);
				break;
			case 200:

				// Fav puts the race id in msg.obj as a boxed int; it is read back through its
				// string form.
				int raceId_fav = Integer.parseInt(String.valueOf(msg.obj));

				// Only the first race with that id is marked; the loop stops at the match.
				for (int i = 0; i < raceVec.size(); i++) {
					DiaryInfo item = raceVec.get(i);

					if (item.id == raceId_fav) {
						item.is_faved = 1;
						break;

					}

				}

				// Rebinds all rows so the star image follows the new is_faved value through the
				// shared DiaryInfo objects.
				myAdapter.notifyDataSetChanged();

				super.handleMessage(msg);
				break;
			case 201:

				int raceId_unfav = Integer.parseInt(String.valueOf(msg.obj));

				for (int i = 0; i < raceVec.size(); i++) {

					DiaryInfo item = raceVec.get(i);

					if (item.id == raceId_unfav) {

						item.is_faved = 0;
						break;
					}
				}

				myAdapter.notifyDataSetChanged();

				super.handleMessage(msg);
				break;
			case 900:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				Toast.makeText(Activity_RaceList_Team.this, getResources().getString(R.string.subscribe_success), Toast.LENGTH_SHORT).show();
				
				// The flag is set locally from the success reply instead of querying the server
				// again.
				is_team_subscribed = 1;
				setView_dingyue();

				super.handleMessage(msg);
				break;
				
			case 901:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				Toast.makeText(Activity_RaceList_Team.this, getResources().getString(R.string.unsubscribe_success), Toast.LENGTH_SHORT).show();
				
				is_team_subscribed = 0;
				setView_dingyue();
				
				super.handleMessage(msg);
				break;
				
			// Shared failure code for the race query and for subscribe or unsubscribe; only the
			// query sets arg1 to flash_type, so subscribe failures leave arg1 at 0 and skip both
			// branches below.
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				if (msg.arg1 == 3) {
					// Undoes the page raise done in onUpLoad so the next load-more asks for the
					// same page again.
					page = page - 1;
					list_race.completeLoad();
				} else if (msg.arg1 == 4) {
					mIsRefreshing = false;
					mSwipeRefreshWidget.setRefreshing(false);
				}

				// A blank description shows no toast; otherwise the text is turned into a message
				// by MarketUtils.GetErrorMessageByErrorCode.
				if (!msg.obj.toString().equals("")) {
					Toast.makeText(Activity_RaceList_Team.this, MarketUtils.GetErrorMessageByErrorCode(Activity_RaceList_Team.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}

				super.handleMessage(msg);
				break;
			// Any other code, including 202 from failed Fav and UnFav requests, changes nothing.
			default:
				break;
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Reads the extras first because SetNavTitle below needs teamName.
		initParam();
		
		Boolean isShowLeftButton = true;
		Boolean isShowRightButton = true;
		int leftButtonBGID = R.drawable.btn_back;

		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_racelist);

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		// The content layout and navigation bar options are handed to ActivityBase before
		// super.onCreate runs.
		SetContentLayout(layout);

		super.SetNavTitle(teamName);
		super.SetIsShowLeftButton(isShowLeftButton);
		super.SetIsShowRightButton_1(isShowRightButton);
		super.SetLeftButtonBG(leftButtonBGID);


		super.onCreate(savedInstanceState);
		super.set_currentActivity(Activity_RaceList_Team.this);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");

		fullTimeText = getResources().getString(R.string.quan);
		halfTimeText = getResources().getString(R.string.ban);
		notStartedText = getResources().getString(R.string.wei);
		openingOddsLabel = getResources().getString(R.string.chu);
		liveLabel = getResources().getString(R.string.ji);
		
		// Raw display width in pixels from the default display.
		ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

		// Views must exist before the first query, because the handler writes to them when the
		// result arrives.
		initView();
		QueryRaceByLeagueID();
	}

	@Override
	protected void onRestart() {

		super.onRestart();

		// Reads the token again so a login done on Activity_Login counts when the user comes back.
		token = sp.getString("token", "");		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initParam() {
		teamName = getIntent().getStringExtra("teamName");
		teamId = getIntent().getIntExtra("teamId", 0);
	}

	private void initView() {

		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		list_race = (SwipeRecyclerView) findViewById(R.id.list_race);

		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// Spinner starts 50 pixels above the top and stops 50 dp below it, converted to pixels for
		// this screen.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));

		// Connects the refresh widget to the list and routes pull-to-refresh and load-more to this
		// activity's onRefresh and onUpLoad.
		list_race.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);

		list_race.setHasFixedSize(true);

		mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		list_race.setLayoutManager(mLayoutManager);
		list_race.setItemAnimator(new DefaultItemAnimator());

		layout_noinfo = (LinearLayout) findViewById(R.id.layout_noinfo);

		list_race.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes the touch, so the list cannot be scrolled or tapped
				// while a refresh is running.
				if (mIsRefreshing) {

					return true;
				}

				return false;
			}
		});

	}
	
	/**
	 * Splits races into three groups by status: finished when it equals fullTimeText, not started
	 * when it equals notStartedText, and live for any other status. The result lists live races
	 * first, then not-started races in reverse order, then finished ones. Example: statuses [full,
	 * not, 60, not2] give [60, not2, not, full], with each group's league headers marked by
	 * initDiaryInfos on its own.
	 */
	private Vector<DiaryInfo> initData(Vector<DiaryInfo> tempVec) {

		Vector<DiaryInfo> resultVec = new Vector<DiaryInfo>();
		Vector<DiaryInfo> liveVec = new Vector<DiaryInfo>();
		Vector<DiaryInfo> notStartVec = new Vector<DiaryInfo>();
		Vector<DiaryInfo> allFinishVec = new Vector<DiaryInfo>();

		for (int i = 0; i < tempVec.size(); i++) {

			DiaryInfo item = tempVec.get(i);

			if (item.status.equals(fullTimeText)) {
				allFinishVec.add(item);

			} else if (item.status.equals(notStartedText)) {

				notStartVec.add(item);

			} else {
				liveVec.add(item);

			}

		}

		if (liveVec.size() > 0) {
			Vector<DiaryInfo> tempVec_new = initDiaryInfos(liveVec);

			for (int i = 0; i < tempVec_new.size(); i++) {
				resultVec.add(tempVec_new.get(i));
			}

		}

		if (notStartVec.size() > 0) {
			Vector<DiaryInfo> tempVec_new = initDiaryInfos(notStartVec);

			// Walks the not-started group backwards; its isTag flags were set by initDiaryInfos in
			// forward order before this reversal.
			for (int i = tempVec_new.size() - 1; i >= 0; i--) {
				resultVec.add(tempVec_new.get(i));
			}

		}

		if (allFinishVec.size() > 0) {
			Vector<DiaryInfo> tempVec_new = initDiaryInfos(allFinishVec);

			for (int i = 0; i < tempVec_new.size(); i++) {
				resultVec.add(tempVec_new.get(i));
			}
		}

		return resultVec;
	}

	/**
	 * Marks each race whose league name differs from the one before it with isTag true and the
	 * rest false, starting from an empty previous name. Example: leagues A, A, B, A give true,
	 * false, true, true. It changes the passed items in place and returns a new Vector holding the
	 * same objects.
	 */
	private Vector<DiaryInfo> initDiaryInfos(Vector<DiaryInfo> tempVec) {

		Vector<DiaryInfo> raceVec = new Vector<DiaryInfo>();

		String lasLeagueName_temp = "";

		for (int i = 0; i < tempVec.size(); i++) {

			DiaryInfo item = tempVec.get(i);

			if (item.leaguesInfo.name.equals(lasLeagueName_temp)) {

				item.isTag = false;

			} else {

				item.isTag = true;
			}

			lasLeagueName_temp = item.leaguesInfo.name;

			raceVec.add(item);
		}

		return raceVec;
	}
	
	/**
	 * Picks the filled or empty subscribe drawable for the right navigation button from
	 * is_team_subscribed.
	 */
	private void setView_dingyue() {
		if (is_team_subscribed == 1) {
			super.ShowRightButtonSetBG_1(true, R.drawable.btn_dingyue_team_yes);
		} else {
			super.ShowRightButtonSetBG_1(true, R.drawable.btn_dingyue_team_no);
		}
	}

	private void QueryRaceByLeagueID() {
		
		// The blocking load dialog is shown only for the first load; refresh and load-more rely on
		// the list's own indicators.
		if (flash_type == 1 && dialog_load_1 != null) {
			dialog_load_1.create().show();
		}

		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();

				Request_Race request = new Request_Race(Activity_RaceList_Team.this, token, 0, teamId, page, per_page, 0);
				rp = request.DealProcess();

				if (!rp.getIsError()) {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 100;
					msg.obj = request.raceVec;

					// total and is_team_subscribed are written on this worker before sendMessage,
					// so the handler sees them when it handles code 100.
					total = request.total;
					
					is_team_subscribed = request.is_team_subscribed;
					
					handler.sendMessage(msg);

				} else {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					// arg1 tells the handler which request failed, so it can undo the page raise
					// or stop the refresh spinner.
					msg.arg1 = flash_type;
					handler.sendMessage(msg);

				}

			}
		}).start();

	}

	/**
	 * Stars a race in the background without a dialog; success posts code 200 with the race id,
	 * and failure posts 202.
	 */
	private void Fav(final int raceid) {

		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();

				Request_Fav request = new Request_Fav(Activity_RaceList_Team.this, token, raceid);
				rp = request.DealProcess();

				if (!rp.getIsError()) {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 200;
					msg.obj = raceid;
					handler.sendMessage(msg);

				} else {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 202;
					handler.sendMessage(msg);

				}

			}
		}).start();

	}

	/**
	 * Unstars a race in the background; success posts code 201 with the race id, and failure posts
	 * 202.
	 */
	private void UnFav(final int raceid) {

		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();

				Request_UnFav request = new Request_UnFav(Activity_RaceList_Team.this, token, raceid);
				rp = request.DealProcess();

				if (!rp.getIsError()) {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 201;
					msg.obj = raceid;
					handler.sendMessage(msg);

				} else {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 202;
					handler.sendMessage(msg);

				}

			}
		}).start();

	}
	
	/**
	 * Subscribes the user to teamId behind the load dialog; success posts 900, and failure posts
	 * 999 with the server description.
	 */
	private void TeamSubscribe() {
		
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();

				Request_Team_Subscribe request = new Request_Team_Subscribe(Activity_RaceList_Team.this, token, teamId);
				rp = request.DealProcess();

				if (!rp.getIsError()) {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 900;
					handler.sendMessage(msg);

				} else {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);

				}

			}
		}).start();
		
	}
	
	/**
	 * Unsubscribes the user from teamId behind the load dialog; success posts 901, and failure
	 * posts 999 with the description.
	 */
	private void TeamUnSubscribe() {
		
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();

				Request_Team_UnSubscribe request = new Request_Team_UnSubscribe(Activity_RaceList_Team.this, token, teamId);
				rp = request.DealProcess();

				if (!rp.getIsError()) {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 901;
					handler.sendMessage(msg);

				} else {

					Thread.currentThread().interrupt();

					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);

				}

			}
		}).start();
		
	}

	@Override
	public void onRefresh() {
		// Sets the refresh flag and restarts at page 1 with flash_type 4, so the handler replaces
		// the list with the result.
		mIsRefreshing = true;
		page = 1;
		flash_type = 4;
		QueryRaceByLeagueID();
	}

	@Override
	public void onUpLoad() {
		// Asks for the next page with flash_type 3 so the handler appends; a failure is rolled
		// back by the 999 case.
		page = page + 1;
		flash_type = 3;
		QueryRaceByLeagueID();
	}
	
	/**
	 * Renders raceVec_show with three row layouts chosen by status (finished, not started, live),
	 * plus a footer or a blank row in the last position; isFullScreen, isComplete and footerHolder
	 * come from SwipeRecyclerViewAdapter.
	 */
	public class ScheduleAdapter extends SwipeRecyclerViewAdapter {

		/**
		 * Row view types, kept distinct from TYPE_FOOTER and TYPE_NULL so getItemViewType and
		 * onCreateItemViewHolder can tell them apart.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;
		protected static final int TYPE_ITEM_3 = 12;

		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;

		private Context context = Activity_RaceList_Team.this;

		@Override
		public int GetItemCount() {
			// Number of data rows; the last adapter position checked against getItemCount in
			// getItemViewType is given to the footer or the blank row.
			return raceVec_show.size();
		}

		public int getItemViewType(int position) {

			// When the rows don't fill the screen, the last position is a blank TextView instead
			// of the loading footer.
			if (isFullScreen == false && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}

			if (isFullScreen == true && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			}

			DiaryInfo item = raceVec_show.get(position);

			// Same status test as initData: fullTimeText gives the finished row, notStartedText
			// the upcoming row, and every other status, half time included, the live row.
			if (item.status.equals(fullTimeText)) {
				return TYPE_ITEM_1;

			} else if (item.status.equals(notStartedText)) {
				return TYPE_ITEM_2;

			} else {
				return TYPE_ITEM_3;

			}

		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
			View view;

			if (viewType == TYPE_FOOTER) {

				// Inflated with no parent, so full-width layout params are set by hand; the holder
				// is kept in footerHolder so the base adapter can reach it.
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);

				return footerHolder;

			} else if (viewType == TYPE_NULL) {

				TextView tv = new TextView(viewGroup.getContext());

				return new NullViewHolder(tv);

			} else if (viewType == TYPE_ITEM_1) {

				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder_yjjs holder1 = new ItemViewHolder_yjjs(view);

				return holder1;

			} else if (viewType == TYPE_ITEM_2) {

				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder_jjks holder2 = new ItemViewHolder_jjks(view);

				return holder2;
				
			} else {
				view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder_zzjx holder3 = new ItemViewHolder_zzjx(view);

				return holder3;

			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder foot = (FooterViewHolder) holder;
				// Hides the spinner once every race reported by total is shown; otherwise it spins
				// only while visible and loading isn't complete.
				if (raceVec_show.size() >= total) {
					foot.footerRiv.setVisibility(View.GONE);
				} else {
					if (foot.footerRiv.getVisibility() == View.VISIBLE) {
						if (!isComplete) {
							foot.footerRiv.startRotate();// 对刷新的小图标进行动画处理
						}
					}
				}
			} else if (holder instanceof ItemViewHolder_yjjs) {

				final DiaryInfo model = raceVec_show.get(position);

				// Header rows and plain rows share recycled holders, so both branches set the
				// league header's visibility.
				if (!model.isTag) {

					((ItemViewHolder_yjjs) holder).layout_leagueName
							.setVisibility(View.GONE);

				} else {
					ItemViewHolder_yjjs holder1 = (ItemViewHolder_yjjs) holder;

					holder1.layout_leagueName.setVisibility(View.VISIBLE);
					holder1.tv_leagueName.setText(model.leaguesInfo.name);

					// Country flag URL is built from the league's country_id; Picasso shows the
					// default flag until the image loads.
					String imgUrl = "http://img.sportsdata.example/country/m/"
							+ model.leaguesInfo.country_id + ".png";

					Picasso.with(context).load(imgUrl).placeholder(R.drawable.guoqi_default)
							.into(holder1.img_country);

				}

				ItemViewHolder_yjjs holder1 = (ItemViewHolder_yjjs) holder;

				// Tapping the league header opens the league page with the league's name and id.
				holder1.layout_leagueName
						.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceList_Team.this, Activity_LeagueZhuYe.class);
								intent.putExtra("league_name", model.leaguesInfo.name);
								intent.putExtra("league_id", model.leaguesInfo.id);
								startActivity(intent);

							}
						});

				// Tapping the row body opens the race detail page for this race id.
				holder1.layout_sub.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});

				// Comment counts above 9999 are capped: 12000 shows "9999+", and 9999 shows
				// "9999".
				if (model.rcn > 9999) {
					holder1.tv_comment_count.setText("9999+");
				} else {
					holder1.tv_comment_count.setText(model.rcn + "");
				}
				
				holder1.tv_jingcai_type.setVisibility(View.GONE);
				
				holder1.tv_status.setText(model.status);
				// Finished rows take goals, corners and cards from race_end; live rows take them
				// from race_data.
				holder1.tv_hg.setText(model.race_end.host_goal + "");
				holder1.tv_gg.setText(model.race_end.guest_goal + "");

				holder1.tv_hc.setText(model.race_end.host_corner + "");
				holder1.tv_gc.setText(model.race_end.guest_corner + "");

				// Team name text is built by MarketUtils.InterceptString from the name, rank and
				// that team's red and yellow card counts.
				holder1.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name, model.host_pm, model.race_end.host_redcard,
						model.race_end.host_yellowcard));
				holder1.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name, model.guest_pm, model.race_end.guest_redcard,
						model.race_end.guest_yellowcard));

				// Ranks appear only when both teams have one above zero, so both show or neither
				// does.
				if (model.host_pm > 0 && model.guest_pm > 0) {
					holder1.tv_hp.setVisibility(View.VISIBLE);
					holder1.tv_gp.setVisibility(View.VISIBLE);

					holder1.tv_hp.setText("[" + model.host_pm + "]");
					holder1.tv_gp.setText("[" + model.guest_pm + "]");

				} else {
					holder1.tv_hp.setVisibility(View.GONE);
					holder1.tv_gp.setVisibility(View.GONE);

				}

				// Each card counter is hidden when its count is zero.
				if (model.race_end.host_yellowcard > 0) {
					holder1.tv_hy.setVisibility(View.VISIBLE);
					holder1.tv_hy.setText(model.race_end.host_yellowcard + "");
				} else {
					holder1.tv_hy.setVisibility(View.GONE);
				}

				if (model.race_end.host_redcard > 0) {
					holder1.tv_hr.setVisibility(View.VISIBLE);
					holder1.tv_hr.setText(model.race_end.host_redcard + "");
				} else {
					holder1.tv_hr.setVisibility(View.GONE);
				}

				if (model.race_end.guest_yellowcard > 0) {
					holder1.tv_gy.setVisibility(View.VISIBLE);
					holder1.tv_gy.setText(model.race_end.guest_yellowcard + "");
				} else {
					holder1.tv_gy.setVisibility(View.GONE);
				}

				if (model.race_end.guest_redcard > 0) {
					holder1.tv_gr.setVisibility(View.VISIBLE);
					holder1.tv_gr.setText(model.race_end.guest_redcard + "");
				} else {
					holder1.tv_gr.setVisibility(View.GONE);
				}

				// Keeps the first 16 characters of race_time; the string must be at least that
				// long for substring to succeed.
				holder1.tv_time.setText(model.race_time.substring(0, 16));

				// Opening odds line: the handicap, over/under and corner values, each formatted by
				// MarketUtils.JiSuanPankou and joined with " / ".
				holder1.tv_chupan.setText(openingOddsLabel +"： "
						+ MarketUtils.JiSuanPankou(model.rangfen_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.corner_handicap));

				// Finished rows show only the plain or filled star, ignoring focus.
				if (model.is_faved == 1) {
					holder1.img_stat.setImageResource(R.drawable.star_activity);
				} else {
					holder1.img_stat.setImageResource(R.drawable.star_normal);
				}

				holder1.img_stat.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// Without a token the tap opens the login screen instead; with one it
						// stars or unstars by is_faved, and any value other than 0 or 1 does
						// nothing.
						if (token == null || token.equals("")) {

							Intent intent = new Intent();
							intent.setClass(Activity_RaceList_Team.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceList_Team");
							startActivity(intent);

						} else {

							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}
						}

					}

				});
				
				// Empties the recycled timeline container before adding this race's timeline.
				holder1.layout_shijianzhou.removeAllViewsInLayout();

				// the event timeline of each race is drawn once and reused
				if (scheduleHashMap.containsKey(model.id)) {
					
					// A cached timeline may still sit in another row's container; a view can have
					// only one parent, so it is detached from that container before being added
					// here.
					View schedule = scheduleHashMap.get(model.id);
					ViewGroup parent = (ViewGroup) schedule.getParent();

					if (parent != null) {
						parent.removeAllViews();
					}
					
					holder1.layout_shijianzhou.addView(schedule);

				} else {
					// First bind for this race draws its timeline at screen width and caches it by
					// race id.
					RelativeLayout layout_shijianzhou = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
					holder1.layout_shijianzhou.addView(layout_shijianzhou);
					
					scheduleHashMap.put(model.id, layout_shijianzhou);
				}
				
			} else if (holder instanceof ItemViewHolder_jjks) {
				final DiaryInfo model = raceVec_show.get(position);

				if (!model.isTag) {

					((ItemViewHolder_jjks) holder).layout_leagueName.setVisibility(View.GONE);

				} else {
					ItemViewHolder_jjks holder1 = (ItemViewHolder_jjks) holder;

					holder1.layout_leagueName.setVisibility(View.VISIBLE);
					holder1.tv_leagueName.setText(model.leaguesInfo.name);

					String imgUrl = "http://img.sportsdata.example/country/m/" + model.leaguesInfo.country_id + ".png";

					Picasso.with(context).load(imgUrl).placeholder(R.drawable.guoqi_default).into(holder1.img_country);

				}

				ItemViewHolder_jjks holder1 = (ItemViewHolder_jjks) holder;

				holder1.layout_leagueName.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);

					}
				});

				holder1.layout_sub.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});


				if (model.rcn > 9999) {
					holder1.tv_comment_count.setText("9999+");
				} else {
					holder1.tv_comment_count.setText(model.rcn + "");
				}

				// Analysis icon shows only when have_enough_history is nonzero.
				if (model.have_enough_history == 0) {
					holder1.img_fenxi.setVisibility(View.GONE);
				} else {
					holder1.img_fenxi.setVisibility(View.VISIBLE);
				}
				
				holder1.tv_jingcai_type.setVisibility(View.GONE);

				holder1.tv_hn.setText(model.hostTeam.name);
				holder1.tv_gn.setText(model.guestTeam.name);

				if (model.host_pm > 0 && model.guest_pm > 0) {
					holder1.tv_hp.setVisibility(View.VISIBLE);
					holder1.tv_gp.setVisibility(View.VISIBLE);

					holder1.tv_hp.setText("[" + model.host_pm + "]");
					holder1.tv_gp.setText("[" + model.guest_pm + "]");

				} else {
					holder1.tv_hp.setVisibility(View.GONE);
					holder1.tv_gp.setVisibility(View.GONE);
				}

				holder1.tv_chupan.setText(openingOddsLabel + "： "
						+ MarketUtils.JiSuanPankou(model.rangfen_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.corner_handicap));

				holder1.tv_time.setText(model.race_time.substring(0, 16));

				// focus 1 to 5 picks a numbered small star, filled when faved and hollow when not;
				// focus 0 uses the plain star. Any other focus value leaves the image from the
				// holder's previous bind.
				if (model.focus > 0 && model.is_faved == 1) {

					if (model.focus == 1) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_5);
					}

				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_5);
					}

				} else if (model.focus == 0 && model.is_faved == 1) {
					holder1.img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					holder1.img_stat.setImageResource(R.drawable.star_normal);
				}

				// Live-video icon shows only when live is nonzero.
				if (model.live == 0) {
					holder1.img_live_video.setVisibility(View.GONE);
				} else {
					holder1.img_live_video.setVisibility(View.VISIBLE);
				}

				holder1.img_stat.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						if (token == null || token.equals("")) {

							Intent intent = new Intent();
							intent.setClass(Activity_RaceList_Team.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceList_Team");
							startActivity(intent);

						} else {

							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}
						}

					}

				});

			} else if (holder instanceof ItemViewHolder_zzjx) {

				final DiaryInfo model = raceVec_show.get(position);

				if (!model.isTag) {

					((ItemViewHolder_zzjx) holder).layout_leagueName.setVisibility(View.GONE);

				} else {
					ItemViewHolder_zzjx holder1 = (ItemViewHolder_zzjx) holder;

					holder1.layout_leagueName.setVisibility(View.VISIBLE);
					holder1.tv_leagueName.setText(model.leaguesInfo.name);

					String imgUrl = "http://img.sportsdata.example/country/m/" + model.leaguesInfo.country_id + ".png";

					Picasso.with(context).load(imgUrl).placeholder(R.drawable.guoqi_default).into(holder1.img_country);

				}

				ItemViewHolder_zzjx holder1 = (ItemViewHolder_zzjx) holder;

				holder1.layout_leagueName.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);

					}
				});

				holder1.layout_sub.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});

				if (model.rcn > 9999) {
					holder1.tv_comment_count.setText("9999+");
				} else {
					holder1.tv_comment_count.setText(model.rcn + "");
				}

				if (model.have_enough_history == 0) {
					holder1.img_fenxi.setVisibility(View.GONE);
				} else {
					holder1.img_fenxi.setVisibility(View.VISIBLE);
				}
				
				holder1.tv_jingcai_type.setVisibility(View.GONE);

				// Live rows show half-time status as it is and any other status with a minute
				// mark, e.g. "67" becomes "67'".
				if (model.status.equals(halfTimeText)) {
					holder1.tv_time.setText(model.status);
				} else {
					holder1.tv_time.setText(model.status + "'");
				}

				holder1.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name, model.host_pm, model.race_data.host_redcard,
						model.race_data.host_yellowcard));
				holder1.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name, model.guest_pm, model.race_data.guest_redcard,
						model.race_data.guest_yellowcard));

				if (model.host_pm > 0 && model.guest_pm > 0) {
					holder1.tv_hp.setVisibility(View.VISIBLE);
					holder1.tv_gp.setVisibility(View.VISIBLE);

					holder1.tv_hp.setText("[" + model.host_pm + "]");
					holder1.tv_gp.setText("[" + model.guest_pm + "]");

				} else {
					holder1.tv_hp.setVisibility(View.GONE);
					holder1.tv_gp.setVisibility(View.GONE);

				}

				holder1.tv_hg.setText(model.race_data.host_goal + "");
				holder1.tv_gg.setText(model.race_data.guest_goal + "");

				holder1.tv_hc.setText(model.race_data.host_corner + "");
				holder1.tv_gc.setText(model.race_data.guest_corner + "");

				if (model.race_data.host_redcard > 0) {
					holder1.tv_hr.setVisibility(View.VISIBLE);
					holder1.tv_hr.setText(model.race_data.host_redcard + "");
				} else {
					holder1.tv_hr.setVisibility(View.GONE);
				}

				if (model.race_data.host_yellowcard > 0) {
					holder1.tv_hy.setVisibility(View.VISIBLE);
					holder1.tv_hy.setText(model.race_data.host_yellowcard + "");
				} else {
					holder1.tv_hy.setVisibility(View.GONE);
				}

				if (model.race_data.guest_redcard > 0) {
					holder1.tv_gr.setVisibility(View.VISIBLE);
					holder1.tv_gr.setText(model.race_data.guest_redcard + "");
				} else {
					holder1.tv_gr.setVisibility(View.GONE);
				}

				if (model.race_data.guest_yellowcard > 0) {
					holder1.tv_gy.setVisibility(View.VISIBLE);
					holder1.tv_gy.setText(model.race_data.guest_yellowcard + "");
				} else {
					holder1.tv_gy.setVisibility(View.GONE);
				}

				holder1.tv_chupan.setText(openingOddsLabel + "： "
						+ MarketUtils.JiSuanPankou(model.rangfen_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / "
						+ MarketUtils.JiSuanPankou(model.corner_handicap));

				// Live odds line always shows liveLabel followed by fixed dashes.
				holder1.tv_live.setText(liveLabel +"： -/-/-");

				if (model.focus > 0 && model.is_faved == 1) {

					if (model.focus == 1) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						holder1.img_stat.setImageResource(R.drawable.star_small_activity_5);
					}

				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						holder1.img_stat.setImageResource(R.drawable.star_small_normal_5);
					}

				} else if (model.focus == 0 && model.is_faved == 1) {
					holder1.img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					holder1.img_stat.setImageResource(R.drawable.star_normal);
				}

				if (model.live == 0) {
					holder1.img_live_video.setVisibility(View.GONE);
				} else {
					holder1.img_live_video.setVisibility(View.VISIBLE);
				}

				holder1.img_stat.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						if (token == null || token.equals("")) {

							Intent intent = new Intent();
							intent.setClass(Activity_RaceList_Team.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceList_Team");
							startActivity(intent);

						} else {

							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}
						}

					}

				});
				
				// Same timeline reuse as in finished rows; see the cache handling above.
				holder1.layout_shijianzhou.removeAllViewsInLayout();

				// the event timeline of each race is drawn once and reused
				if (scheduleHashMap.containsKey(model.id)) {
					
					View schedule = scheduleHashMap.get(model.id);
					ViewGroup parent = (ViewGroup) schedule.getParent();

					if (parent != null) {
						parent.removeAllViews();
					}
					
					holder1.layout_shijianzhou.addView(schedule);

				} else {
					RelativeLayout layout_shijianzhou = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
					holder1.layout_shijianzhou.addView(layout_shijianzhou);
					
					scheduleHashMap.put(model.id, layout_shijianzhou);
				}

			}

		}
	}

	@Override
	public void TopLeftButtonClick() {
		// Top-left button closes this screen.
		finish();
	}

	@Override
	public void TopRightButtonClick_1() {
		// Without a token, opens the login screen; a subscribed user is unsubscribed at once,
		// while subscribing first asks for confirmation in a dialog.
		if (token == null || token.equals("")) {

			Intent intent = new Intent();
			intent.setClass(Activity_RaceList_Team.this, Activity_Login.class);
			intent.putExtra("from", "Activity_RaceList_Team");
			startActivity(intent);

		} else {

			if (is_team_subscribed == 1) {
				TeamUnSubscribe();
			} else {
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceList_Team.this);
				builder.setCannel(true);
				builder.setMessage("Auto subscribe to matches of this team and receive notification");
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Starts the subscribe request, then closes the dialog; the result comes
						// back through handler codes 900 or 999.
						TeamSubscribe();
						dialog.dismiss();
					}
				});

				builder.create().show();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back key closes the screen and consumes the event, so it never reaches the base
		// handling.
		case KeyEvent.KEYCODE_BACK:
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

}
