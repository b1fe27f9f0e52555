/*
 * Shows four paged lists loaded with the stored token: followed users, teams, leagues and races,
 * each with a toggle that subscribes, unsubscribes or favourites a row. Every network call runs on
 * a new worker thread and posts a Message to the shared handler, which picks the work by msg.what
 * and updates the matching Vector, adapter and refresh widgets on the main thread. Each tab keeps
 * its own page, page size, flash_type, total and data Vector. onRefresh, onUpLoad and the tab
 * clicks set flash_type before calling that tab's Query method, and the handler reads flash_type
 * to decide between replacing the list and appending to it. Race rows are regrouped by initData
 * before display, and their timeline views are cached by race id.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_League_Subscribe;
import com.syvetor.soccerbing.net.Request_League_UnSubscribe;
import com.syvetor.soccerbing.net.Request_QuerySubscribeRace;
import com.syvetor.soccerbing.net.Request_Subscribe_League;
import com.syvetor.soccerbing.net.Request_Subscribe_Team;
import com.syvetor.soccerbing.net.Request_Subscribe_User;
import com.syvetor.soccerbing.net.Request_Team_Subscribe;
import com.syvetor.soccerbing.net.Request_Team_UnSubscribe;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

/**
 * Implements OnClickListener for the header views and SwipeRecyclerView.OnRefreshAndLoadListener
 * for all four lists. Refresh and load-more events from every list arrive at the same two methods,
 * which route them by index_top.
 */
public class Activity_DingYueGuanLi extends Activity implements OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{

	
	/**
	 * Read in onCreate, with an empty string when no token is stored. Every request carries it,
	 * and the star tap in finished-race rows checks it before sending a favourite request.
	 */
	private String token =null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Shared loading dialog. Each request that shows it depends on a handler case to call
	 * DialogStop. onDestroy sets it to null, so every use checks for null first.
	 */
	private Dialog_Loading_1.Builder dialog_load=null;
	
	/**
	 * Display width in pixels, set once in onCreate and passed to DrawTimeBase_2 whenever a race
	 * timeline is drawn.
	 */
	private int ScreenWidth;
	
	/**
	 * Header views: a back button, a right button that opens search, and four tab segments whose
	 * backgrounds and text colours setView_top swaps.
	 */
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_right;
	private RelativeLayout layout_top_mid_left;
	private TextView tv_top_mid_left;
	private RelativeLayout layout_top_mid_right;
	private TextView tv_top_mid_right;
	private RelativeLayout layout_top_mid_right_1;
	private TextView tv_top_mid_right_1;
	private RelativeLayout layout_top_mid_right_2;
	private TextView tv_top_mid_right_2;
	
	/**
	 * Containers of the four lists. setView_top leaves exactly one of them visible, and a result
	 * handler hides its own container when the returned list is empty.
	 */
	private LinearLayout layout_dingyue_user;
	private LinearLayout layout_dingyue_team;
	private LinearLayout layout_dingyue_league;
	private LinearLayout layout_dingyue_race;
	
	/**
	 * Each adapter stays null until its tab first returns a non-empty list. The handler creates a
	 * new one whenever that tab's list is replaced (flash_type 1, 2 or 4) and only notifies it
	 * when a page is appended.
	 */
	private DingYueUserAdapter dingyueuserAdapter;
	private DingYueTeamAdapter dingyueteamAdapter;
	private DingYueLuagueAdapter dingyueleagueAdapter;
	private ScheduleAdapter dingyueraceAdapter;
	
	/**
	 * One layout manager per list, because a RecyclerView cannot share a LayoutManager instance
	 * with another one.
	 */
	private WrapContentLinearLayoutManager mLayoutManager_user ;
	private WrapContentLinearLayoutManager mLayoutManager_team ;
	private WrapContentLinearLayoutManager mLayoutManager_league ;
	private WrapContentLinearLayoutManager mLayoutManager_race ;
	
	/**
	 * Each list sits inside its own SwipeRefreshLayout. The pair is wired together in initView so
	 * that pull and load-more events reach this activity.
	 */
	private SwipeRefreshLayout mSwipeRefreshWidget_user;
	private SwipeRecyclerView listview_dingyue_user;
	private SwipeRefreshLayout mSwipeRefreshWidget_team;
	private SwipeRecyclerView listview_dingyue_team;
	private SwipeRefreshLayout mSwipeRefreshWidget_league;
	private SwipeRecyclerView listview_dingyue_league;
	private SwipeRefreshLayout mSwipeRefreshWidget_race;
	private SwipeRecyclerView listview_dingyue_race;
	
	/**
	 * Single message panel shared by all tabs. Its text is set by whichever tab last returned an
	 * empty list.
	 */
	private LinearLayout layout_msg;
	private TextView tv_msg;
	
	/**
	 * Shown or hidden in onCreate according to a stored boolean preference.
	 */
	private ImageView img_yejian;
	
	
	/**
	 * Also routes onRefresh, onUpLoad, the search button and the error handler's completeLoad call
	 * to the right list.
	 */
	private int index_top=1;//1:订阅用户  2：订阅球队   3：订阅联赛  4：订阅比赛
	
	
	/**
	 * Paging state for the users tab. page starts at 1 and is sent with per_page. flash_type
	 * records why the last query ran: 1 means the tab was chosen (dialog shown), 3 means load
	 * more, 4 means pull refresh, and 2 acts like 1 without the dialog. total is the server's
	 * count, compared with the Vector size to stop further loading.
	 */
	private int page_dingyue_user=1;
	private int per_page_dingyue_user=20;
	private int flash_type_dingyue_user=1;
	private int total_dingyue_user;
	private Vector<FollowerInfo> dingyue_userVec;
	
	
	/**
	 * Same paging scheme as the users tab, applied to teams.
	 */
	private int page_dingyue_team=1;
	private int per_page_dingyue_team=20;
	private int flash_type_dingyue_team=1;
	private int total_dingyue_team;
	private Vector<TeamInfo> dingyue_teamVec;
	
	
	/**
	 * Same scheme again for leagues, except that QueryDingYueLeague reuses cached data only when
	 * flash_type is exactly 1.
	 */
	private int page_dingyue_league=1;
	private int per_page_dingyue_league=20;
	private int flash_type_dingyue_league=1;
	private int total_dingyue_league;
	private Vector<LeaguesInfo> dingyue_leagueVec;
	
	/**
	 * Localized strings loaded in onCreate. ScheduleAdapter compares a race status with quan and
	 * wei to pick the row layout, shows ban unchanged, and uses chu and ji as prefixes on the
	 * handicap and live lines.
	 */
	private String quan;
	private String ban;
	private String wei;
	private String chu;
	private String ji;

	
	
	//订阅的比赛
	private int page_dingyue_race=1;
	/**
	 * Race pages request 40 items, not the 20 used by the other tabs.
	 */
	private int per_page_dingyue_race=40;
	private int flash_type_dingyue_race=1;
	private int total_dingyue_race;
	/**
	 * Races in the order the server sent them, appended across pages. Favourite flags are updated
	 * on these objects.
	 */
	private Vector<DiaryInfo> dingyue_raceVec;
	
	/**
	 * Display order built by initData from dingyue_raceVec. It holds the very same DiaryInfo
	 * objects, so a flag changed through one Vector shows through the other. ScheduleAdapter reads
	 * only this Vector.
	 */
	private Vector<DiaryInfo> dingyue_raceVec_show=new Vector<DiaryInfo>();
	/**
	 * Timeline views keyed by race id. A rebound row reuses the view drawn the first time instead
	 * of calling DrawTimeBase_2 again. Entries are only ever added here.
	 */
	private HashMap<Integer,View> scheduleHashMap = new HashMap<Integer,View>();
	
	
	
	
	/**
	 * requestWindowFeature must run before setContentView, which would otherwise throw. After the
	 * views are found, the users tab is highlighted and its first page is loaded with flash_type
	 * 1, so the loading dialog appears.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_dingyueguanli);
		// Same preferences file that attachBaseContext already read. The token defaults to an
		// empty string when the key is missing.
		sp =this.getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
		
		dialog_load=new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(true);
		

		WindowManager windowManager=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display displaymetrics=windowManager.getDefaultDisplay();
		ScreenWidth=displaymetrics.getWidth();
		
		initView();
		
		// One stored boolean, defaulting to false, chooses both the img_yejian visibility and the
		// status bar colour resource.
		if(sp.getBoolean("xianshi_yejian", false)){
			img_yejian.setVisibility(View.VISIBLE);
			int statusBarColor = R.color.top_bg_color_yejian;
            MarketUtils.setStatusBarColor(this, statusBarColor);
		}else{
			img_yejian.setVisibility(View.GONE);
			int statusBarColor = R.color.top_bg_color;
            MarketUtils.setStatusBarColor(this, statusBarColor);
		}
		
		// Read after attachBaseContext applied the chosen locale, so these hold the localized
		// texts that the race rows compare against.
		quan=this.getResources().getString(R.string.quan);
		ban=this.getResources().getString(R.string.ban);
		wei=this.getResources().getString(R.string.wei);
		chu=this.getResources().getString(R.string.chu);
		ji=this.getResources().getString(R.string.ji);
		
		// index_top still has its initial value 1 here, so the users tab is shown and then
		// queried.
		setView_top();
		QueryDingYueUser();
	}
	
	/**
	 * Stops and drops the dialog. A handler message that arrives later checks for null and skips
	 * DialogStop.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(dialog_load!=null){
			dialog_load.DialogStop();
			dialog_load=null;
		}
	}
	
	
	/**
	 * Runs before onCreate, which is why sp is first assigned here. The language key defaults to
	 * en. The values en, pt, es and it map to a Locale; any other stored value passes a null
	 * Locale to MyContextWrapper.wrap.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		sp =newBase.getSharedPreferences("setting", MODE_PRIVATE);
		String language = sp.getString("choise_language", "en");
		Locale l = null;
		if(language.equals("en")){
			l = Locale.ENGLISH;
	    }else if(language.equals("pt")){
	    	l = new Locale("pt");
	    }else if(language.equals("es")){
	    	l = new Locale("es");
	    }else if(language.equals("it")){
	    	l = Locale.ITALIAN;
		}
		
		super.attachBaseContext(MyContextWrapper.wrap(newBase, l));
	}
	
	//查询组件
		private void initView(){
			// Looks up every view and attaches listeners. It must run before setView_top or any
			// handler case, because those use these fields without null checks.
			layout_top_left=(LinearLayout)this.findViewById(R.id.layout_top_left);
			layout_top_right=(LinearLayout)this.findViewById(R.id.layout_top_right);
			layout_top_mid_left=(RelativeLayout)this.findViewById(R.id.layout_top_mid_left);
			layout_top_mid_right=(RelativeLayout)this.findViewById(R.id.layout_top_mid_right);
			layout_top_mid_right_1=(RelativeLayout)this.findViewById(R.id.layout_top_mid_right_1);
			layout_top_mid_right_2=(RelativeLayout)this.findViewById(R.id.layout_top_mid_right_2);
			tv_top_mid_left=(TextView)this.findViewById(R.id.tv_top_mid_left);
			tv_top_mid_right=(TextView)this.findViewById(R.id.tv_top_mid_right);
			tv_top_mid_right_1=(TextView)this.findViewById(R.id.tv_top_mid_right_1);
			tv_top_mid_right_2=(TextView)this.findViewById(R.id.tv_top_mid_right_2);
			// All six header views share onClick, which switches on the view id.
			layout_top_left.setOnClickListener(this);
			layout_top_right.setOnClickListener(this);
			layout_top_mid_left.setOnClickListener(this);
			layout_top_mid_right.setOnClickListener(this);
			layout_top_mid_right_1.setOnClickListener(this);
			layout_top_mid_right_2.setOnClickListener(this);
			
			layout_dingyue_user=(LinearLayout)this.findViewById(R.id.layout_dingyue_user);
			layout_dingyue_team=(LinearLayout)this.findViewById(R.id.layout_dingyue_team);
			layout_dingyue_league=(LinearLayout)this.findViewById(R.id.layout_dingyue_league);
			layout_dingyue_race=(LinearLayout)this.findViewById(R.id.layout_dingyue_race);
			
			// SwipeRefreshWidget with recyclerview
	        mSwipeRefreshWidget_user = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget_user);
	        listview_dingyue_user = (SwipeRecyclerView) findViewById(R.id.listview_dingyue_user);
	        //set colors of loading animation
	        mSwipeRefreshWidget_user.setColorSchemeResources(R.color.color1,
	                R.color.color2, R.color.color3, R.color.color4);
	        // Moves the loader up while it is not visible. When visible, the loader comes down to app bar.
	        int start = -50;
	        // The spinner moves from -50 px, above the top edge, to 50 dp converted to pixels. At
	        // a density of 2.0 that end offset is 100 px. The other three lists repeat the same
	        // offsets.
	        float tmp = 50;
	        int end = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, tmp,
	                getResources().getDisplayMetrics());
	        mSwipeRefreshWidget_user.setProgressViewOffset(true, start, end);

	        // define this listener to pull down to refresh
	        listview_dingyue_user.setOnRefreshAndLoadListener(mSwipeRefreshWidget_user,this);
	        // The line above routes this list's pull-to-refresh and load-more events to onRefresh
	        // and onUpLoad. A fixed size lets RecyclerView skip resizing itself when the items
	        // change.
	        listview_dingyue_user.setHasFixedSize(true);
	        mLayoutManager_user = new WrapContentLinearLayoutManager(this,
	                LinearLayoutManager.VERTICAL, false);
	        listview_dingyue_user.setLayoutManager(mLayoutManager_user);
	        listview_dingyue_user.setItemAnimator(new DefaultItemAnimator());
	        // Returning true consumes every touch while mIsRefreshing_user is set. The list cannot
	        // be scrolled or tapped until a 300 or 999 message clears the flag.
	        listview_dingyue_user.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(mIsRefreshing_user)
					{
						return true;
					} 
					return false;
				}
			});
	        
	        mSwipeRefreshWidget_team = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget_team);
	        listview_dingyue_team = (SwipeRecyclerView) findViewById(R.id.listview_dingyue_team);
	        //set colors of loading animation
	        mSwipeRefreshWidget_team.setColorSchemeResources(R.color.color1,
	                R.color.color2, R.color.color3, R.color.color4);
	        // Moves the loader up while it is not visible. When visible, the loader comes down to app bar.
	        int start2 = -50;
	        float tmp2 = 50;
	        int end2 = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, tmp2,
	                getResources().getDisplayMetrics());
	        mSwipeRefreshWidget_team.setProgressViewOffset(true, start2, end2);

	        // define this listener to pull down to refresh
	        listview_dingyue_team.setOnRefreshAndLoadListener(mSwipeRefreshWidget_team,this);
	        listview_dingyue_team.setHasFixedSize(true);
	        mLayoutManager_team = new WrapContentLinearLayoutManager(this,
	                LinearLayoutManager.VERTICAL, false);
	        listview_dingyue_team.setLayoutManager(mLayoutManager_team);
	        listview_dingyue_team.setItemAnimator(new DefaultItemAnimator());
	        // Same touch block for the teams list, tied to mIsRefreshing_team.
	        listview_dingyue_team.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(mIsRefreshing_team)
					{
						return true;
					} 
					return false;
				}
			});
	        
	        mSwipeRefreshWidget_league = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget_league);
	        listview_dingyue_league = (SwipeRecyclerView) findViewById(R.id.listview_dingyue_league);
	        //set colors of loading animation
	        mSwipeRefreshWidget_league.setColorSchemeResources(R.color.color1,
	                R.color.color2, R.color.color3, R.color.color4);
	        // Moves the loader up while it is not visible. When visible, the loader comes down to app bar.
	        int start3 = -50;
	        float tmp3 = 50;
	        int end3 = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, tmp3,
	                getResources().getDisplayMetrics());
	        mSwipeRefreshWidget_league.setProgressViewOffset(true, start3, end3);

	        // define this listener to pull down to refresh
	        listview_dingyue_league.setOnRefreshAndLoadListener(mSwipeRefreshWidget_league,this);
	        listview_dingyue_league.setHasFixedSize(true);
	        mLayoutManager_league = new WrapContentLinearLayoutManager(this,
	                LinearLayoutManager.VERTICAL, false);
	        listview_dingyue_league.setLayoutManager(mLayoutManager_league);
	        listview_dingyue_league.setItemAnimator(new DefaultItemAnimator());
	        // Same touch block for the leagues list, tied to mIsRefreshing_league.
	        listview_dingyue_league.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(mIsRefreshing_league)
					{
						return true;
					} 
					return false;
				}
			});
	        
	        mSwipeRefreshWidget_race = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget_race);
	        listview_dingyue_race = (SwipeRecyclerView) findViewById(R.id.listview_dingyue_race);
	        //set colors of loading animation
	        mSwipeRefreshWidget_race.setColorSchemeResources(R.color.color1,
	                R.color.color2, R.color.color3, R.color.color4);
	        // Moves the loader up while it is not visible. When visible, the loader comes down to app bar.
	        int start4 = -50;
	        float tmp4 = 50;
	        int end4 = (int) TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_DIP, tmp4,
	                getResources().getDisplayMetrics());
	        mSwipeRefreshWidget_race.setProgressViewOffset(true, start4, end4);

	        // define this listener to pull down to refresh
	        listview_dingyue_race.setOnRefreshAndLoadListener(mSwipeRefreshWidget_race,this);
	        listview_dingyue_race.setHasFixedSize(true);
	        mLayoutManager_race = new WrapContentLinearLayoutManager(this,
	                LinearLayoutManager.VERTICAL, false);
	        listview_dingyue_race.setLayoutManager(mLayoutManager_race);
	        listview_dingyue_race.setItemAnimator(new DefaultItemAnimator());
	        // Same touch block for the races list, tied to mIsRefreshing_race.
	        listview_dingyue_race.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(mIsRefreshing_race)
					{
						return true;
					} 
					return false;
				}
			});
	        
	        // The empty-list panel and its text view, shared by all four tabs.
	        layout_msg=(LinearLayout)this.findViewById(R.id.layout_msg);
	        tv_msg=(TextView)this.findViewById(R.id.tv_msg);
	        
	        img_yejian=(ImageView)this.findViewById(R.id.img_yejian);
		}
		
		/**
		 * Applies index_top. The selected segment gets its on drawable and main_top_textcolor; the
		 * other three get off drawables and white text. Only the matching list container is made
		 * visible. A value outside 1 to 4 changes nothing. This method loads no data, so callers
		 * pair it with a Query call.
		 */
		private void setView_top(){
			switch (index_top) {
			case 1:
				layout_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_on);
				layout_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_2.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_2.setTextColor(this.getResources().getColor(R.color.white));
				layout_dingyue_user.setVisibility(View.VISIBLE);
				layout_dingyue_team.setVisibility(View.GONE);
				layout_dingyue_league.setVisibility(View.GONE);
				layout_dingyue_race.setVisibility(View.GONE);
				break;
			case 2:
				layout_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				layout_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				layout_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_2.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_2.setTextColor(this.getResources().getColor(R.color.white));
				layout_dingyue_user.setVisibility(View.GONE);
				layout_dingyue_team.setVisibility(View.VISIBLE);
				layout_dingyue_league.setVisibility(View.GONE);
				layout_dingyue_race.setVisibility(View.GONE);
				break;
			case 3:
				layout_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				layout_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				layout_top_mid_right_2.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_2.setTextColor(this.getResources().getColor(R.color.white));
				layout_dingyue_user.setVisibility(View.GONE);
				layout_dingyue_team.setVisibility(View.GONE);
				layout_dingyue_league.setVisibility(View.VISIBLE);
				layout_dingyue_race.setVisibility(View.GONE);
				break;
			case 4:
				layout_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				layout_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				layout_top_mid_right_2.setBackgroundResource(R.drawable.bg_main_top_right_on);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_2.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				layout_dingyue_user.setVisibility(View.GONE);
				layout_dingyue_team.setVisibility(View.GONE);
				layout_dingyue_league.setVisibility(View.GONE);
				layout_dingyue_race.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		
		/**
		 * Reorders races into three groups, keeping the received order inside each group. Statuses
		 * other than FT and - come first, then -, then FT. For statuses 35, FT, -, 60 the result
		 * is 35, 60, -, FT. Each group passes through initDiaryInfos, so league headers restart at
		 * group boundaries. Items are not copied, and every status must be non-null or equals
		 * throws.
		 */
		private Vector<DiaryInfo> initData(Vector<DiaryInfo> oldVec) {
			Vector<DiaryInfo> backVec = new Vector<DiaryInfo>();
			Vector<DiaryInfo> timeVec = new Vector<DiaryInfo>();// 进行中
			Vector<DiaryInfo> nopltVec = new Vector<DiaryInfo>();// 未开始
			Vector<DiaryInfo> pltVec = new Vector<DiaryInfo>();// 完场
			for (int jk = 0; jk < oldVec.size(); jk++) {
				DiaryInfo Infoall = oldVec.get(jk);
				if (Infoall.status.equals("FT")) {
					pltVec.add(Infoall);
				} else {
					if (Infoall.status.equals("-")) {
						nopltVec.add(Infoall);
					} else {
						timeVec.add(Infoall);
					}
				}
			}
			// 进行中
			if (timeVec.size() > 0) {
				// Groups are appended in the fixed order in-progress, not started, finished. An
				// empty group is skipped.
				Vector<DiaryInfo> newVec = initDiaryInfos(timeVec);
				for (int tt = 0; tt < newVec.size(); tt++) {
					DiaryInfo dinfo = newVec.get(tt);
					backVec.add(dinfo);
				}
			}
			// 未开始
			if (nopltVec.size() > 0) {
				Vector<DiaryInfo> newVec = initDiaryInfos(nopltVec);
				for (int tt = 0; tt < newVec.size(); tt++) {
					DiaryInfo dinfo = newVec.get(tt);
					backVec.add(dinfo);
				}
			}
			// 完场
			if (pltVec.size() > 0) {
				Vector<DiaryInfo> newVec = initDiaryInfos(pltVec);
				for (int tt = 0; tt < newVec.size(); tt++) {
					DiaryInfo dinfo = newVec.get(tt);
					backVec.add(dinfo);
				}
			}
			return backVec;
		}
		
		/**
		 * Sets isTag on an item when its league name differs from the item just before it in the
		 * same group, so consecutive rows of one league share a single header. Names A, A, B, A
		 * give true, false, true, true: a league that reappears after another one gets a second
		 * header. The flag is set on the original objects, which are returned in the same order.
		 */
		private Vector<DiaryInfo> initDiaryInfos(Vector<DiaryInfo> dd) {
			Vector<DiaryInfo> vec = new Vector<DiaryInfo>();
			String tempename = "";
			for (int mm = 0; mm < dd.size(); mm++) {
				DiaryInfo dinfo = dd.get(mm);
				if (dinfo.leaguesInfo.name.equals(tempename)) {
					dinfo.isTag = false;
				} else {
					dinfo.isTag = true;
				}
				tempename = dinfo.leaguesInfo.name;
				vec.add(dinfo);
			}
			return vec;
		}
		
		//订阅用户
		private void UserSubscribe(final int user_id) {
			// Shows the dialog, then sends the request on a worker thread because DealProcess
			// blocks on the network. Success posts 100 carrying the user id; failure posts 999
			// carrying the error description. Both handler cases stop the dialog.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_User_Subscribe baseMsg = new Request_User_Subscribe(
							Activity_DingYueGuanLi.this,token,user_id);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						// Sets only this worker's own interrupt flag. The message below is still
						// built and sent, and the thread ends when run returns.
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 100;
						message.obj = user_id;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		//取消订阅用户
		private void UserUnSubscribe(final int user_id) {
			// Same flow as UserSubscribe, but it posts 101 on success so the handler clears the
			// subscribed flag.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_User_UnSubscribe baseMsg = new Request_User_UnSubscribe(
							Activity_DingYueGuanLi.this,token,user_id);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 101;
						message.obj = user_id;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		//订阅球队
		private void TeamSubscribe(final int teamId) {
			// Same flow for a team id; success posts 200.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_Team_Subscribe baseMsg = new Request_Team_Subscribe(
							Activity_DingYueGuanLi.this,token,teamId);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 200;
						message.obj = teamId;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		//取消订阅球队
		private void TeamUnSubscribe(final int teamId) {
			// Same flow for a team id; success posts 201.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_Team_UnSubscribe baseMsg = new Request_Team_UnSubscribe(
							Activity_DingYueGuanLi.this,token,teamId);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 201;
						message.obj = teamId;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		
		//订阅联赛
		private void LeagueSubscribe(final int leagueId) {
			// Same flow for a league id; success posts 500, which also triggers a broadcast.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_League_Subscribe baseMsg = new Request_League_Subscribe(
							Activity_DingYueGuanLi.this,token,leagueId);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 500;
						message.obj = leagueId;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
		
		//取消订阅联赛
		private void LeagueUnSubscribe(final int leagueId) {
			// Same flow for a league id; success posts 501, which also triggers a broadcast.
			if (dialog_load != null) {
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket res = new ResultPacket();
					Request_League_UnSubscribe baseMsg = new Request_League_UnSubscribe(
							Activity_DingYueGuanLi.this,token,leagueId);
					res = baseMsg.DealProcess();
					if (!res.getIsError()) {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 501;
						message.obj = leagueId;
						handler.sendMessage(message);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = res.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
				
				
		//查询订阅的用户
		private void QueryDingYueUser(){
			// For flash_type 1 or 2, a non-empty cached list is kept and nothing is requested, so
			// returning to the tab reuses the data already bound. A null or empty list is fetched,
			// with the dialog shown only for type 1. Types 3 and 4 always fetch the current page.
			// Either path posts 300 with the page and the server total, or 999 on failure.
			if(flash_type_dingyue_user==1||flash_type_dingyue_user==2){
				// Nothing to do here: the cached list is already bound to its adapter, and
				// setView_top has made its container visible.
				if(dingyue_userVec!=null&&dingyue_userVec.size()>0){
					
				}else{
					if(flash_type_dingyue_user==1){
						if(dialog_load!=null){
			            	dialog_load.create().show();
			            }
					}
					new Thread(new Runnable() {
	   					 public void run() {
	   						 ResultPacket res=new ResultPacket();
	   						 Request_Subscribe_User music=new Request_Subscribe_User(Activity_DingYueGuanLi.this,token,page_dingyue_user,per_page_dingyue_user);
	   						 res=music.DealProcess();
	   						 if (!res.getIsError()){
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=300;
	   				   			message.obj=music.dingyueVec;
	   				   			// Written on the worker thread before the message is sent. The
	   				   			// handler compares it with the list size to end load-more.
	   				   			total_dingyue_user=music.total;
	   				   			handler.sendMessage(message);
	   						 }else{
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=999;
	   				   			message.obj =res.getDescription();
	   				   			handler.sendMessage(message);
	   						 }
	   					 }
	   				}).start();
				}
			}else{
				// Load more (3) or pull refresh (4). onUpLoad or onRefresh has already set
				// page_dingyue_user before this call.
				new Thread(new Runnable() {
					 public void run() {
						 ResultPacket res=new ResultPacket();
						 Request_Subscribe_User music=new Request_Subscribe_User(Activity_DingYueGuanLi.this,token,page_dingyue_user,per_page_dingyue_user);
						 res=music.DealProcess();
						 if (!res.getIsError()){
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=300;
				   			message.obj=music.dingyueVec;
				   			total_dingyue_user=music.total;
				   			handler.sendMessage(message);
						 }else{
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=999;
				   			message.obj =res.getDescription();
				   			handler.sendMessage(message);
						 }
					 }
				}).start();
			}
		}
		
		
		//查询订阅的球队
		private void QueryDingYueTeam(){
			// Same cache rule and flow as QueryDingYueUser, for teams; results post 400.
			if(flash_type_dingyue_team==1||flash_type_dingyue_team==2){
				if(dingyue_teamVec!=null&&dingyue_teamVec.size()>0){
					
				}else{
					if(flash_type_dingyue_team==1){
						if(dialog_load!=null){
			            	dialog_load.create().show();
			            }
					}
					new Thread(new Runnable() {
	   					 public void run() {
	   						 ResultPacket res=new ResultPacket();
	   						 Request_Subscribe_Team music=new Request_Subscribe_Team(Activity_DingYueGuanLi.this,token,page_dingyue_team,per_page_dingyue_team);
	   						 res=music.DealProcess();
	   						 if (!res.getIsError()){
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=400;
	   				   			message.obj=music.dingyueVec;
	   				   			total_dingyue_team=music.total;
	   				   			handler.sendMessage(message);
	   						 }else{
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=999;
	   				   			message.obj =res.getDescription();
	   				   			handler.sendMessage(message);
	   						 }
	   					 }
	   				}).start();
				}
			}else{
				new Thread(new Runnable() {
					 public void run() {
						 ResultPacket res=new ResultPacket();
						 Request_Subscribe_Team music=new Request_Subscribe_Team(Activity_DingYueGuanLi.this,token,page_dingyue_team,per_page_dingyue_team);
						 res=music.DealProcess();
						 if (!res.getIsError()){
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=400;
				   			message.obj=music.dingyueVec;
				   			total_dingyue_team=music.total;
				   			handler.sendMessage(message);
						 }else{
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=999;
				   			message.obj =res.getDescription();
				   			handler.sendMessage(message);
						 }
					 }
				}).start();
			}
		}
		
		//查询订阅的联赛
		private void QueryDingYueLeague(){
			// Unlike the other tabs, only flash_type 1 checks the cache. Any other value,
			// including 2, goes to the fetch branch. Results post 600.
			if(flash_type_dingyue_league==1){
				if(dingyue_leagueVec!=null&&dingyue_leagueVec.size()>0){
					
				}else{
					// Always true inside this branch, so the dialog is shown whenever it exists.
					if(flash_type_dingyue_league==1){
						if(dialog_load!=null){
			            	dialog_load.create().show();
			            }
					}
					new Thread(new Runnable() {
	   					 public void run() {
	   						 ResultPacket res=new ResultPacket();
	   						 Request_Subscribe_League music=new Request_Subscribe_League(Activity_DingYueGuanLi.this,token,page_dingyue_league,per_page_dingyue_league);
	   						 res=music.DealProcess();
	   						 if (!res.getIsError()){
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=600;
	   				   			message.obj=music.dingyueVec;
	   				   			total_dingyue_league=music.total;
	   				   			handler.sendMessage(message);
	   						 }else{
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=999;
	   				   			message.obj =res.getDescription();
	   				   			handler.sendMessage(message);
	   						 }
	   					 }
	   				}).start();
				}
			}else{
				new Thread(new Runnable() {
					 public void run() {
						 ResultPacket res=new ResultPacket();
						 Request_Subscribe_League music=new Request_Subscribe_League(Activity_DingYueGuanLi.this,token,page_dingyue_league,per_page_dingyue_league);
						 res=music.DealProcess();
						 if (!res.getIsError()){
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=600;
				   			message.obj=music.dingyueVec;
				   			total_dingyue_league=music.total;
				   			handler.sendMessage(message);
						 }else{
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=999;
				   			message.obj =res.getDescription();
				   			handler.sendMessage(message);
						 }
					 }
				}).start();
			}
		}
		
		
		//查询订阅的比赛
		private void QueryDingYueRace(){
			// Same cache rule as the users tab, applied to races. It requests 40 per page, and the
			// handler receives the raceVec of the request under code 700.
			if(flash_type_dingyue_race==1||flash_type_dingyue_race==2){
				if(dingyue_raceVec!=null&&dingyue_raceVec.size()>0){
					
				}else{
					if(flash_type_dingyue_race==1){
						if(dialog_load!=null){
			            	dialog_load.create().show();
			            }
					}
					new Thread(new Runnable() {
	   					 public void run() {
	   						 ResultPacket res=new ResultPacket();
	   						 Request_QuerySubscribeRace music1=new Request_QuerySubscribeRace(
	   								Activity_DingYueGuanLi.this, token, page_dingyue_race, per_page_dingyue_race);
	   						 res=music1.DealProcess();
	   						 if (!res.getIsError()){
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=700;
	   				   			message.obj=music1.raceVec;
	   				   			total_dingyue_race=music1.total;
	   				   			handler.sendMessage(message);
	   						 }else{
	   							Thread.currentThread().interrupt();
	   				   			Message message=new Message();
	   				   			message.what=999;
	   				   			message.obj =res.getDescription();
	   				   			handler.sendMessage(message);
	   						 }
	   					 }
	   				}).start();
				}
			}else{
				new Thread(new Runnable() {
					 public void run() {
						 ResultPacket res=new ResultPacket();
						 Request_QuerySubscribeRace music1=new Request_QuerySubscribeRace(
	   								Activity_DingYueGuanLi.this, token, page_dingyue_race, per_page_dingyue_race);
						 res=music1.DealProcess();
						 if (!res.getIsError()){
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=700;
				   			message.obj=music1.raceVec;
				   			total_dingyue_race=music1.total;
				   			handler.sendMessage(message);
						 }else{
							Thread.currentThread().interrupt();
				   			Message message=new Message();
				   			message.what=999;
				   			message.obj =res.getDescription();
				   			handler.sendMessage(message);
						 }
					 }
				}).start();
			}
		}
		
		
		//关注
		private void Fav(final int raceid){
			// Shows no dialog. Success posts 800 with the race id. Failure posts 802, which has no
			// handler case, so a failed toggle leaves the star unchanged and shows no message.
			new Thread(new Runnable() {
				public void run() {
					 ResultPacket res=new ResultPacket();
					 Request_Fav baseMsg=new Request_Fav(Activity_DingYueGuanLi.this,token,raceid);
					 res=baseMsg.DealProcess();
					 if(!res.getIsError()){
						Thread.currentThread().interrupt();
						Message message=new Message();
		   				message.what=800;
		   				message.obj=raceid;
		   				handler.sendMessage(message);
					 }else{
						Thread.currentThread().interrupt();
						Message message=new Message();
		   				message.what=802;
		   				handler.sendMessage(message);
					 }
				}
			}).start();
		}
		
		//取消收藏
		private void UnFav(final int raceid){
			// Same as Fav, but success posts 801 so the handler clears is_faved.
			new Thread(new Runnable() {
				public void run() {
					 ResultPacket res=new ResultPacket();
					 Request_UnFav baseMsg=new Request_UnFav(Activity_DingYueGuanLi.this,token,raceid);
					 res=baseMsg.DealProcess();
					 if(!res.getIsError()){
						Thread.currentThread().interrupt();
						Message message=new Message();
		   				message.what=801;
		   				message.obj=raceid;
		   				handler.sendMessage(message);
					 }else{
						Thread.currentThread().interrupt();
						Message message=new Message();
		   				message.what=802;
		   				handler.sendMessage(message);
					 }
				}
			}).start();
		}
	
	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and may
	 * touch views. Every worker result comes back through this handler, keyed by msg.what.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			// A failed request arrives here without saying which tab sent it, so all four refresh
			// flags and spinners are reset. A null description skips the toast. Any other
			// description is mapped through GetErrorMessageByErrorCode before it is shown.
			case 999:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			if(msg.obj!=null){
	   				Toast.makeText(Activity_DingYueGuanLi.this, MarketUtils.GetErrorMessageByErrorCode(Activity_DingYueGuanLi.this,msg.obj.toString()), Toast.LENGTH_SHORT).show();
	   			}
	   			mIsRefreshing_user=false;
	   			mIsRefreshing_team=false;
	   			mIsRefreshing_league=false;
	   			mIsRefreshing_race=false;
	   			mSwipeRefreshWidget_user.setRefreshing(false);
	   			mSwipeRefreshWidget_team.setRefreshing(false);
	   			mSwipeRefreshWidget_league.setRefreshing(false);
	   			mSwipeRefreshWidget_race.setRefreshing(false);
	   			// Only the visible tab's load-more footer is released, and only when that tab's
	   			// last query was a load more (flash_type 3).
	   			if(index_top==1&&flash_type_dingyue_user==3){
	   				listview_dingyue_user.completeLoad();
	   			}else if(index_top==2&&flash_type_dingyue_team==3){
	   				listview_dingyue_team.completeLoad();
	   			}else if(index_top==3&&flash_type_dingyue_league==3){
	   				listview_dingyue_league.completeLoad();
	   			}else if(index_top==4&&flash_type_dingyue_race==3){
	   				listview_dingyue_race.completeLoad();
	   			}
	   			super.handleMessage(msg);
			}
			break;
			// Finds the first row with this user id, marks it subscribed, and redraws so the
			// toggle image flips. The toggle can only be tapped on a bound row, so the Vector and
			// the adapter already exist.
			case 100:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			// obj is the boxed id set by the worker; toString followed by parseInt turns it
	   			// back into an int.
	   			int user_id=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_userVec.size();kl++){
	   				FollowerInfo uinfo=dingyue_userVec.get(kl);
	   				if(uinfo.user_id==user_id){
	   					uinfo.is_subscribed=1;
	   					break;
	   				}
	   			}
	   			dingyueuserAdapter.notifyDataSetChanged();
	   			super.handleMessage(msg);
			}
			break;
			// Mirror of 100 that clears the subscribed flag after a successful unsubscribe.
			case 101:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			int user_id=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_userVec.size();kl++){
	   				FollowerInfo uinfo=dingyue_userVec.get(kl);
	   				if(uinfo.user_id==user_id){
	   					uinfo.is_subscribed=0;
	   					break;
	   				}
	   			}
	   			dingyueuserAdapter.notifyDataSetChanged();
	   			super.handleMessage(msg);
			}
			break;
			
			// Same lookup as for users, matching the team by id and setting is_subscribed to 1.
			case 200:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			int teamId=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_teamVec.size();kl++){
	   				TeamInfo uinfo=dingyue_teamVec.get(kl);
	   				if(uinfo.id==teamId){
	   					uinfo.is_subscribed=1;
	   					break;
	   				}
	   			}
	   			dingyueteamAdapter.notifyDataSetChanged();
	   			super.handleMessage(msg);
			}
			break;
			// Clears is_subscribed on the first team whose id matches.
			case 201:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			int teamId=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_teamVec.size();kl++){
	   				TeamInfo uinfo=dingyue_teamVec.get(kl);
	   				if(uinfo.id==teamId){
	   					uinfo.is_subscribed=0;
	   					break;
	   				}
	   			}
	   			dingyueteamAdapter.notifyDataSetChanged();
	   			super.handleMessage(msg);
			}
			break;
			
			// Marks the league subscribed and redraws the list. It then sends a broadcast with
			// this action, so any receiver registered for it can react. Case 501 sends the same
			// action.
			case 500:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			int teamId=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_leagueVec.size();kl++){
	   				LeaguesInfo uinfo=dingyue_leagueVec.get(kl);
	   				if(uinfo.id==teamId){
	   					uinfo.is_league_subscribed=1;
	   					break;
	   				}
	   			}
	   			dingyueleagueAdapter.notifyDataSetChanged();
	   			Intent intent=new Intent();
				intent.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent);
	   			super.handleMessage(msg);
			}
			break;
			// Clears is_league_subscribed on the matching league, then sends the same broadcast as
			// case 500.
			case 501:
			{
	   			if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
	   			int teamId=Integer.parseInt(msg.obj.toString());
	   			for(int kl=0;kl<dingyue_leagueVec.size();kl++){
	   				LeaguesInfo uinfo=dingyue_leagueVec.get(kl);
	   				if(uinfo.id==teamId){
	   					uinfo.is_league_subscribed=0;
	   					break;
	   				}
	   			}
	   			dingyueleagueAdapter.notifyDataSetChanged();
	   			Intent intent=new Intent();
				intent.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent);
	   			super.handleMessage(msg);
			}
			break;
			
			// Page result for the users tab. Types 1, 2 and 4 replace the list and bind a new
			// adapter, or show the shared empty message; type 3 appends the page to the list.
			case 300:
			{
				if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
				// Releases the touch block set in onRefresh and stops the spinner. Case 999
				// resets these as well.
				mIsRefreshing_user=false;
				mSwipeRefreshWidget_user.setRefreshing(false);
				Vector<FollowerInfo> vec=(Vector<FollowerInfo>)msg.obj;
				// Example: a refresh (4) that returns 20 rows out of a total of 35 replaces the
				// list. The next load more (3) appends 15 rows, and 35 >= 35 makes completeAllLoad
				// stop further loading.
				if (flash_type_dingyue_user == 1||flash_type_dingyue_user == 2||flash_type_dingyue_user == 4) {
					dingyue_userVec=vec;
					if(dingyue_userVec.size()>0){
						layout_dingyue_user.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						dingyueuserAdapter = new DingYueUserAdapter();
						listview_dingyue_user.setAdapter(dingyueuserAdapter);
					}else{
						layout_dingyue_user.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_DingYueGuanLi.this.getResources().getString(R.string.no_subscribe_user));
					}
				}else{
					for(int ll=0;ll<vec.size();ll++){
						dingyue_userVec.add(vec.get(ll));
					}	
					// Ends the footer's loading state before the total check decides whether more
					// pages may follow.
					listview_dingyue_user.completeLoad();
					//判断是否全部加载完毕
					if(dingyue_userVec.size()>=total_dingyue_user){
						listview_dingyue_user.completeAllLoad("");
					}
					dingyueuserAdapter.notifyDataSetChanged();
				}		
				super.handleMessage(msg);
			}
			break;
			// Page result for the teams tab, following the same replace-or-append rule as case 300
			// with the team fields and empty text.
			case 400:
			{
				if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
				mIsRefreshing_team=false;
				mSwipeRefreshWidget_team.setRefreshing(false);
				Vector<TeamInfo> vec=(Vector<TeamInfo>)msg.obj;
				if (flash_type_dingyue_team == 1||flash_type_dingyue_team == 2||flash_type_dingyue_team == 4) {
					dingyue_teamVec=vec;
					if(dingyue_teamVec.size()>0){
						layout_dingyue_team.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						dingyueteamAdapter = new DingYueTeamAdapter();
						listview_dingyue_team.setAdapter(dingyueteamAdapter);
					}else{
						layout_dingyue_team.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_DingYueGuanLi.this.getResources().getString(R.string.no_subscribe_team));
					}
				}else{
					for(int ll=0;ll<vec.size();ll++){
						dingyue_teamVec.add(vec.get(ll));
					}	
					listview_dingyue_team.completeLoad();
					//判断是否全部加载完毕
					if(dingyue_teamVec.size()>=total_dingyue_team){
						listview_dingyue_team.completeAllLoad("");
					}
					dingyueteamAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
			}
			break;
			// Page result for the leagues tab, following the same replace-or-append rule with the
			// league fields and empty text.
			case 600:
			{
				if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
				if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
				mIsRefreshing_league=false;
				mSwipeRefreshWidget_league.setRefreshing(false);
				Vector<LeaguesInfo> vec=(Vector<LeaguesInfo>)msg.obj;
				if (flash_type_dingyue_league == 1||flash_type_dingyue_league == 2||flash_type_dingyue_league == 4) {
					dingyue_leagueVec=vec;
					if(dingyue_leagueVec.size()>0){
						layout_dingyue_league.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						dingyueleagueAdapter = new DingYueLuagueAdapter();
						listview_dingyue_league.setAdapter(dingyueleagueAdapter);
					}else{
						layout_dingyue_league.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_DingYueGuanLi.this.getResources().getString(R.string.no_subscribe_league));
					}
				}else{
					for(int ll=0;ll<vec.size();ll++){
						dingyue_leagueVec.add(vec.get(ll));
					}	
					listview_dingyue_league.completeLoad();
					//判断是否全部加载完毕
					if(dingyue_leagueVec.size()>=total_dingyue_league){
						listview_dingyue_league.completeAllLoad("");
					}
					dingyueleagueAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
			}
			break;
			// Page result for the races tab. Both replacing and appending rebuild
			// dingyue_raceVec_show through initData, because a new page can change group order and
			// league headers across the whole list.
			case 700:
			{
				if(dialog_load!=null){
	   				dialog_load.DialogStop();
	   			}
				mIsRefreshing_race=false;
				mSwipeRefreshWidget_race.setRefreshing(false);
				Vector<DiaryInfo> vec=(Vector<DiaryInfo>)msg.obj;
				if (flash_type_dingyue_race== 1||flash_type_dingyue_race == 2||flash_type_dingyue_race == 4) {
					dingyue_raceVec=vec;
					if(dingyue_raceVec.size()>0){
						layout_dingyue_race.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						dingyue_raceVec_show=initData(dingyue_raceVec);
						dingyueraceAdapter = new ScheduleAdapter();
						listview_dingyue_race.setAdapter(dingyueraceAdapter);
					}else{
						layout_dingyue_race.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_DingYueGuanLi.this.getResources().getString(R.string.race_no_race));
					}
				}else{
					for(int ll=0;ll<vec.size();ll++){
						dingyue_raceVec.add(vec.get(ll));
					}	
					listview_dingyue_race.completeLoad();
					//判断是否全部加载完毕
					if(dingyue_raceVec.size()>=total_dingyue_race){
						listview_dingyue_race.completeAllLoad("");
					}
					// Regroups the full list after appending, since rows from the new page can
					// land in any of the three groups.
					dingyue_raceVec_show=initData(dingyue_raceVec);
					dingyueraceAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
			}
			break;
			// Sets is_faved on the matching race in dingyue_raceVec. The same object is in
			// dingyue_raceVec_show, so the redraw shows the filled star without regrouping.
			case 800:
			{
				int raceid=Integer.parseInt(String.valueOf(msg.obj));
				for(int ii=0;ii<dingyue_raceVec.size();ii++){
					DiaryInfo item=dingyue_raceVec.get(ii);
					if(item.id==raceid){
						item.is_faved=1;
						break;
					}
				}
				dingyueraceAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
			}
			break;
			// Clears is_faved on the matching race, which works the same way as case 800.
			case 801:
			{
				int raceid=Integer.parseInt(String.valueOf(msg.obj));
				for(int ii=0;ii<dingyue_raceVec.size();ii++){
					DiaryInfo item=dingyue_raceVec.get(ii);
					if(item.id==raceid){
						item.is_faved=0;
						break;
					}
				}
				dingyueraceAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
			}
			break;
			}
		}
	};
	
	
	//------------------------------------订阅的用户-----------------------------------------------------
	private boolean mIsRefreshing_user = false;
	/**
	 * Binds dingyue_userVec to the users list through SwipeRecyclerViewAdapter, which supplies
	 * footerHolder, isFullScreen and isComplete. It reads the activity's Vector directly, so the
	 * handler must replace or extend that Vector before notifying.
	 */
	public class DingYueUserAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * View type codes. Only their distinctness matters to getItemViewType and
		 * onCreateItemViewHolder.
		 */
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context;

		public DingYueUserAdapter() {
			context = Activity_DingYueGuanLi.this;
		}

		/**
		 * Number of user rows. The adapter is created only after a non-empty result, so the Vector
		 * is set by then.
		 */
		@Override
		public int GetItemCount() {
			return dingyue_userVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last adapter position is never a user row. It becomes the spinning footer when
			// the list fills the screen, and an empty TextView holder when it does not. Every
			// other position is a user row.
			if(!isFullScreen&&position + 1 == getItemCount()){
				//没有铺满全屏
				return TYPE_NULL;
			}
			if (isFullScreen&&position + 1 == getItemCount()) {
	        	//铺满屏幕的情况下，FooterView
	            return TYPE_FOOTER;
	        } else {
	            return TYPE_ITEM;
	        }
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
			// The footer holder is stored in the inherited footerHolder field before it is
			// returned.
			if (viewType == TYPE_FOOTER) {
	            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT));
	            FooterViewHolder holder = new FooterViewHolder(view);
	            return footerHolder = holder;
	        } else if (viewType == TYPE_NULL) {
	        	TextView textView = new TextView(viewGroup.getContext());
	        	NullViewHolder holder = new NullViewHolder(textView);
	        	return holder;	
			} else {
				// Inflating with a null parent drops the layout's own parameters, so MATCH_PARENT
				// width and WRAP_CONTENT height are set by hand.
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(
						R.layout.item_dingyue_user, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder holder = new ItemViewHolder(view);
				return holder;
			}
		}

		@Override
		public void onBindItemViewHolder(ViewHolder viewHolder, int pos) {
			// When every row has loaded, the list is told there is nothing more to load. Otherwise
			// the footer spinner starts rotating if the footer is shown and loading is not
			// complete.
			if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                if(dingyue_userVec.size()>=total_dingyue_user){
      			  listview_dingyue_user.completeAllLoad("");
      		    }else{
                	if(holder.footerRiv.getVisibility()==View.VISIBLE&&!isComplete){
                		holder.footerRiv.startRotate();
                	}
                }
            }else if(viewHolder instanceof ItemViewHolder){
            	final FollowerInfo model = dingyue_userVec.get(pos);   	            
                // Odd positions get item_paihang_bg and even ones get white, so rows alternate.
                // Both cases are set because holders are recycled.
                if(pos%2==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.item_paihang_bg));
                }else{
            	   ((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.white));
                }
                
                // Picasso loads photo_url into the head view with a round crop and shows
                // defaulthead until the image arrives.
                RequestCreator ccc=Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
                ccc.into(((ItemViewHolder) viewHolder).img_userhead);
                
                ((ItemViewHolder) viewHolder).img_userhead.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens the user page for anyone except the stored user_id, which defaults
						// to 0. Tapping one's own head does nothing.
						if(model.user_id!=sp.getInt("user_id", 0)){
			    			   Intent intent=new Intent();
			    			   intent.setClass(Activity_DingYueGuanLi.this, Activity_YongHuZhuYe.class);
			    			   intent.putExtra("userid", model.user_id);
			    			   startActivity(intent);
						   }
					}
				});
                
                ((ItemViewHolder) viewHolder).tv_username.setText(model.username);
                ((ItemViewHolder) viewHolder).tv_user_count.setText(model.jingcai_cnt+" Pick'em | "+model.dongtai_cnt+" Post");
                // Count line example: jingcai_cnt 12 and dongtai_cnt 3 give 12 Pick'em | 3 Post.
                // The toggle image reflects is_subscribed, and a tap sends the opposite request.
                // The flag changes only after the handler confirms success.
                if(model.is_subscribed==1){
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
                }else{
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
                }
                ((ItemViewHolder) viewHolder).img_dingyue.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(model.is_subscribed==1){
		            		UserUnSubscribe(model.user_id);
		            	}else{
		            		UserSubscribe(model.user_id);
		            	}
					}
				});
                
            }
		}
		/**
		 * Finds the five row views once per inflated row, so binding does no lookups.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_userhead;
			public TextView tv_username;
			public TextView tv_user_count;
			public LinearLayout layout_item;
			public ImageView img_dingyue;
			public ItemViewHolder(View itemView) {
				super(itemView);
				img_userhead = (ImageView) itemView
						.findViewById(R.id.img_userhead);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_user_count=(TextView)itemView.findViewById(R.id.tv_user_count);
				layout_item=(LinearLayout)itemView.findViewById(R.id.layout_item);
				img_dingyue=(ImageView)itemView.findViewById(R.id.img_dingyue);
			}
		}
	}
	//------------------------------------订阅的用户-----------------------------------------------------
		
	//------------------------------------订阅的球队-----------------------------------------------------
	private boolean mIsRefreshing_team = false;
	/**
	 * Same footer and paging rules as the users adapter, applied to dingyue_teamVec. A row tap
	 * opens the team's race list, and the toggle calls TeamSubscribe or TeamUnSubscribe.
	 */
	public class DingYueTeamAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context;

		public DingYueTeamAdapter() {
			context = Activity_DingYueGuanLi.this;
		}

		@Override
		public int GetItemCount() {
			return dingyue_teamVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			if(!isFullScreen&&position + 1 == getItemCount()){
				//没有铺满全屏
				return TYPE_NULL;
			}
			if (isFullScreen&&position + 1 == getItemCount()) {
	        	//铺满屏幕的情况下，FooterView
	            return TYPE_FOOTER;
	        } else {
	            return TYPE_ITEM;
	        }
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
			if (viewType == TYPE_FOOTER) {
	            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT));
	            FooterViewHolder holder = new FooterViewHolder(view);
	            return footerHolder = holder;
	        } else if (viewType == TYPE_NULL) {
	        	TextView textView = new TextView(viewGroup.getContext());
	        	NullViewHolder holder = new NullViewHolder(textView);
	        	return holder;	
			} else {
				View view = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.item_dingyue_team, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder holder = new ItemViewHolder(view);
				return holder;
			}
		}

		@Override
		public void onBindItemViewHolder(ViewHolder viewHolder, int pos) {
			if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                if(dingyue_teamVec.size()>=total_dingyue_team){
      			  listview_dingyue_team.completeAllLoad("");
      		    }else{
                	if(holder.footerRiv.getVisibility()==View.VISIBLE&&!isComplete){
                		holder.footerRiv.startRotate();
                	}
                }
            }else if(viewHolder instanceof ItemViewHolder){
            	final TeamInfo model = dingyue_teamVec.get(pos);   	            
                // Alternating row colour, with both cases set because holders are recycled.
                if(pos%2==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.item_paihang_bg));
                }else{
            	   ((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.white));
                }
                
                ((ItemViewHolder) viewHolder).tv_teamname.setText(model.name);
                // Subscribed teams show btn_dingyue_yes_2. The request sent on tap depends on the
                // flag at the moment of the tap.
                if(model.is_subscribed==1){
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
                }else{
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
                }
                ((ItemViewHolder) viewHolder).img_dingyue.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(model.is_subscribed==1){
		            		TeamUnSubscribe(model.id);
		            	}else{
		            		TeamSubscribe(model.id);
		            	}
					}
				});
                
                ((ItemViewHolder) viewHolder).layout_item.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this, Activity_RaceList_Team.class);
		   				intent.putExtra("teamName", model.name);
		   				intent.putExtra("teamId", model.id);
		   				startActivity(intent);
					}
				});
                
            }
		}
		/**
		 * Holder for the team row layout: a name, a clickable row and a toggle image.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public TextView tv_teamname;
			public RelativeLayout layout_item;
			public ImageView img_dingyue;
			public ItemViewHolder(View itemView) {
				super(itemView);
				tv_teamname = (TextView) itemView.findViewById(R.id.tv_teamname);
				layout_item=(RelativeLayout)itemView.findViewById(R.id.layout_item);
				img_dingyue=(ImageView)itemView.findViewById(R.id.img_dingyue);
			}
		}
	}
	//------------------------------------订阅的球队-----------------------------------------------------
	
	//------------------------------------订阅的联赛-----------------------------------------------------
	private boolean mIsRefreshing_league = false;
	/**
	 * Reuses the team row layout and holder fields for leagues. Its toggle reads
	 * is_league_subscribed, and a row tap opens the league page with league_name and league_id.
	 */
	public class DingYueLuagueAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context;

		public DingYueLuagueAdapter() {
			context = Activity_DingYueGuanLi.this;
		}

		@Override
		public int GetItemCount() {
			return dingyue_leagueVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			if(!isFullScreen&&position + 1 == getItemCount()){
				//没有铺满全屏
				return TYPE_NULL;
			}
			if (isFullScreen&&position + 1 == getItemCount()) {
	        	//铺满屏幕的情况下，FooterView
	            return TYPE_FOOTER;
	        } else {
	            return TYPE_ITEM;
	        }
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
			if (viewType == TYPE_FOOTER) {
	            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT));
	            FooterViewHolder holder = new FooterViewHolder(view);
	            return footerHolder = holder;
	        } else if (viewType == TYPE_NULL) {
	        	TextView textView = new TextView(viewGroup.getContext());
	        	NullViewHolder holder = new NullViewHolder(textView);
	        	return holder;	
			} else {
				View view = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.item_dingyue_team, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder holder = new ItemViewHolder(view);
				return holder;
			}
		}

		@Override
		public void onBindItemViewHolder(ViewHolder viewHolder, int pos) {
			if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                if(dingyue_leagueVec.size()>=total_dingyue_league){
      			  listview_dingyue_league.completeAllLoad("");
      		    }else{
                	if(holder.footerRiv.getVisibility()==View.VISIBLE&&!isComplete){
                		holder.footerRiv.startRotate();
                	}
                }
            }else if(viewHolder instanceof ItemViewHolder){
            	final LeaguesInfo model = dingyue_leagueVec.get(pos);   	            
                if(pos%2==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.item_paihang_bg));
                }else{
            	   ((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(Activity_DingYueGuanLi.this.getResources().getColor(R.color.white));
                }
                
                ((ItemViewHolder) viewHolder).tv_teamname.setText(model.name);
                // Uses is_league_subscribed, which the handler changes in cases 500 and 501.
                if(model.is_league_subscribed==1){
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
                }else{
                	((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
                }
                ((ItemViewHolder) viewHolder).img_dingyue.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(model.is_league_subscribed==1){
		            		LeagueUnSubscribe(model.id);
		            	}else{
		            		LeagueSubscribe(model.id);
		            	}
					}
				});
                
                ((ItemViewHolder) viewHolder).layout_item.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this, Activity_LeagueZhuYe.class);
		   				intent.putExtra("league_name", model.name);
		   				intent.putExtra("league_id", model.id);
		   				startActivity(intent);
					}
				});
                
            }
		}
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public TextView tv_teamname;
			public RelativeLayout layout_item;
			public ImageView img_dingyue;
			public ItemViewHolder(View itemView) {
				super(itemView);
				tv_teamname = (TextView) itemView.findViewById(R.id.tv_teamname);
				layout_item=(RelativeLayout)itemView.findViewById(R.id.layout_item);
				img_dingyue=(ImageView)itemView.findViewById(R.id.img_dingyue);
			}
		}
	}
	//------------------------------------订阅的联赛-----------------------------------------------------
		
	private boolean mIsRefreshing_race = false;
	
	//------------------------------时间轴------------------------------------------
	public class ScheduleAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * Race adapter over dingyue_raceVec_show, with three row layouts chosen by status plus the
		 * footer or empty slot at the end. Rows share league headers through isTag, open the race
		 * page from layout_sub and the league page from the header, and toggle favourites through
		 * Fav and UnFav.
		 */
		private static final int TYPE_FOOTER = 1;
		/**
		 * TYPE_ITEM_1 uses ItemViewHolder_yjjs, TYPE_ITEM_2 uses ItemViewHolder_jjks, and
		 * TYPE_ITEM_3 uses ItemViewHolder_zzjx.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;
		protected static final int TYPE_ITEM_3 = 12;
		private static final int TYPE_NULL = -1;
		private Context context;

		public ScheduleAdapter() {
			context = Activity_DingYueGuanLi.this;
		}
		@Override
		public int GetItemCount() {
			// Counts the regrouped list, which always has as many items as dingyue_raceVec.
			return dingyue_raceVec_show.size();
		}

		@Override
		public int getItemViewType(int position) {
			// As in the other adapters, the last position is the footer or the empty slot. Other
			// rows compare status with the localized quan and wei strings; anything else falls
			// through to the third layout.
			if(!isFullScreen&&position + 1 == getItemCount()){
				//没有铺满全屏
				return TYPE_NULL;
			}
			if (isFullScreen&&position + 1 == getItemCount()) {
	        	//铺满屏幕的情况下，FooterView
	            return TYPE_FOOTER;
	        } else {
	        	DiaryInfo model = dingyue_raceVec_show.get(position);
				if (model.status.equals(quan)) {
					return TYPE_ITEM_1;
				} else if (model.status.equals(wei)) {
					return TYPE_ITEM_2;
				} else {
					return TYPE_ITEM_3;
				}
	        }
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup,
				int viewType) {
			// Each status layout is inflated with a null parent, so its width and height
			// parameters are set by hand as in the other adapters.
			if (viewType == TYPE_FOOTER) {
	            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(
	                    ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT));
	            FooterViewHolder holder = new FooterViewHolder(view);
	            return footerHolder = holder;
	        } else if (viewType == TYPE_NULL) {
	        	TextView textView = new TextView(viewGroup.getContext());
	        	NullViewHolder holder = new NullViewHolder(textView);
	        	return holder;	
			} else{
				if (viewType == TYPE_ITEM_1) {
					View view = LayoutInflater.from(viewGroup.getContext())
							.inflate(R.layout.item_diary_yjjs_new_1, null);
					view.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					ItemViewHolder_yjjs holder = new ItemViewHolder_yjjs(view);
					return holder;
				} else if (viewType == TYPE_ITEM_2) {
					View view = LayoutInflater.from(viewGroup.getContext())
							.inflate(R.layout.item_diary_jjks_new_1, null);
					view.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					ItemViewHolder_jjks holder = new ItemViewHolder_jjks(view);
					return holder;
				} else{
					View view = LayoutInflater.from(viewGroup.getContext())
							.inflate(R.layout.item_race_zzjx_new_1, null);
					view.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					ItemViewHolder_zzjx holder = new ItemViewHolder_zzjx(view);
					return holder;
				}
			}
		}

		@Override
		public void onBindItemViewHolder(ViewHolder viewHolder, int pos) {
			// Compares the display Vector with the race total, which works because it has the same
			// length as dingyue_raceVec.
			if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                if(dingyue_raceVec_show.size()>=total_dingyue_race){
      			  listview_dingyue_race.completeAllLoad("");
      		    }else{
                	if(holder.footerRiv.getVisibility()==View.VISIBLE&&!isComplete){
                		holder.footerRiv.startRotate();
                	}
                }
            }else if (viewHolder instanceof ItemViewHolder_yjjs) {	
				// The league header is shown only on tagged rows and hidden on the rest, since
				// holders are recycled.
				final DiaryInfo model = dingyue_raceVec_show.get(pos);
				if (!model.isTag) {
					((ItemViewHolder_yjjs) viewHolder).layout_leagueName
							.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_yjjs) viewHolder).layout_leagueName
							.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_yjjs) viewHolder).tv_leagueName
							.setText(model.leaguesInfo.name);
					
					// Builds the flag image address from the league's country_id. Picasso shows
					// guoqi_default while the image loads.
					String aa = "http://s.scoreapp.example/country/m/"
							+ model.leaguesInfo.country_id + ".png";
					 Picasso.with(context).load(aa).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_yjjs) viewHolder).img_country);
				}
				((ItemViewHolder_yjjs) viewHolder).layout_leagueName.setOnClickListener(new OnClickListener() {
					
					// Set on every bind, even when the header is hidden, so a recycled holder
					// always opens the league of its current row.
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_LeagueZhuYe.class);
		   				intent.putExtra("league_name",model.leaguesInfo.name);
		   				intent.putExtra("league_id", model.leaguesInfo.id);
		   				startActivity(intent);
					}
				});
				((ItemViewHolder_yjjs) viewHolder).layout_sub.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_RaceInfo_New_1.class);
		   				intent.putExtra("raceid",model.id);
		   				intent.putExtra("leagueName",model.leaguesInfo.name);
		   				startActivity(intent);
					}
				});
				// Comment counts above 9999 are capped: 12000 shows 9999+, and 9999 shows 9999.
				if(model.rcn>9999){
					((ItemViewHolder_yjjs) viewHolder).tv_comment_count.setText("9999+");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_comment_count.setText(model.rcn+"");
				}
				((ItemViewHolder_yjjs) viewHolder).tv_status.setText(model.status);
				((ItemViewHolder_yjjs) viewHolder).tv_hg.setText(model.race_end.host_goal+"");
				((ItemViewHolder_yjjs) viewHolder).tv_gg.setText(model.race_end.guest_goal+"");
				((ItemViewHolder_yjjs) viewHolder).tv_hc.setText(model.race_end.host_corner+"");
				((ItemViewHolder_yjjs) viewHolder).tv_gc.setText(model.race_end.guest_corner+"");
				((ItemViewHolder_yjjs) viewHolder).tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_end.host_redcard, model.race_end.host_yellowcard));
				((ItemViewHolder_yjjs) viewHolder).tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_end.guest_redcard, model.race_end.guest_yellowcard));
				// Rankings show only when both are positive. With host 3 and guest 0, both are
				// hidden.
				if(model.host_pm>0&&model.guest_pm>0){
					((ItemViewHolder_yjjs) viewHolder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_gp.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_hp.setText("["+model.host_pm+"]");
					((ItemViewHolder_yjjs) viewHolder).tv_gp.setText("["+model.guest_pm+"]");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_yjjs) viewHolder).tv_gp.setVisibility(View.GONE);
				}
				// Each card count from race_end shows only when it is above zero, and is hidden
				// otherwise because holders are recycled.
				if(model.race_end.host_yellowcard>0){
					((ItemViewHolder_yjjs) viewHolder).tv_hy.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_hy .setText(model.race_end.host_yellowcard+"");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_hy.setVisibility(View.GONE);
				}
				if(model.race_end.host_redcard>0){
					((ItemViewHolder_yjjs) viewHolder).tv_hr.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_hr.setText(model.race_end.host_redcard+"");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_hr.setVisibility(View.GONE);
				}
				if(model.race_end.guest_yellowcard>0){
					((ItemViewHolder_yjjs) viewHolder).tv_gy.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_gy.setText(model.race_end.guest_yellowcard+"");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_gy.setVisibility(View.GONE);
				}
				// The time line after these checks keeps the first 16 characters of race_time, so
				// that string must be at least 16 characters long or substring throws.
				if(model.race_end.guest_redcard>0){
					((ItemViewHolder_yjjs) viewHolder).tv_gr.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs) viewHolder).tv_gr.setText(model.race_end.guest_redcard+"");
				}else{
					((ItemViewHolder_yjjs) viewHolder).tv_gr.setVisibility(View.GONE);
				}
				((ItemViewHolder_yjjs) viewHolder).tv_time.setText(model.race_time.substring(0, 16));
				
				((ItemViewHolder_yjjs) viewHolder).tv_chupan.setText(
						chu
								+ "： "
								+ MarketUtils.JiSuanPankou(model.rangfen_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.daxiao_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.corner_handicap));
				
				 // The star is filled when is_faved is 1 and empty otherwise.
				 if(model.is_faved==1){
			    		((ItemViewHolder_yjjs) viewHolder).img_stat.setImageResource(R.drawable.star_activity);
			    	}else{
			    		((ItemViewHolder_yjjs) viewHolder).img_stat.setImageResource(R.drawable.star_normal);
			    	}
				 
				 ((ItemViewHolder_yjjs) viewHolder).img_stat.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Without a stored token, the tap opens the login screen with from
							// set, instead of sending a request. An is_faved value other than 0 or
							// 1 sends nothing.
							if(token!=null&&!token.equals("")){
				    			 if(model.is_faved==0){
					    			 Fav(model.id);
					    		 }else if(model.is_faved==1){
					    			 UnFav(model.id);
					    		 }
			    			}else{
			    				Intent intent = new Intent();
								intent.setClass(Activity_DingYueGuanLi.this, Activity_Login.class);
								intent.putExtra("from", "Activity_DingYueGuanLi");
			    				startActivity(intent);
			    			}
						}
					});
				 
				 ((ItemViewHolder_yjjs) viewHolder).layout_shijianzhou.removeAllViewsInLayout();
				// The container was emptied just above. A cached timeline may still sit in another
				// row's container, and addView throws for a view that already has a parent, so
				// that parent is emptied first. Otherwise the timeline is drawn once from
				// eventsgraphInfo and the screen width, then cached by race id.
				if(scheduleHashMap.containsKey(model.id)){
					View view = scheduleHashMap.get(model.id);
					ViewGroup vp = (ViewGroup) view.getParent(); 
					if (vp != null) { 
						vp.removeAllViews(); 
					} 

					((ItemViewHolder_yjjs) viewHolder).layout_shijianzhou
							.addView(view);
				}else{
					RelativeLayout layout =MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo,ScreenWidth);
	  				((ItemViewHolder_yjjs) viewHolder).layout_shijianzhou
							.addView(layout);
	  				scheduleHashMap.put(model.id, layout);				
				}
			}else if (viewHolder instanceof ItemViewHolder_jjks) {
				// Layout for TYPE_ITEM_2 rows. It shows plain team names with no score or cards,
				// and its star reflects focus as well as is_faved.
				final DiaryInfo model = dingyue_raceVec_show.get(pos);
				if (!model.isTag) {
					((ItemViewHolder_jjks) viewHolder).layout_leagueName
							.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_jjks) viewHolder).layout_leagueName
							.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_jjks) viewHolder).tv_leagueName
							.setText(model.leaguesInfo.name);
					
					String aa = "http://s.scoreapp.example/country/m/"
							+ model.leaguesInfo.country_id + ".png";
					 Picasso.with(context).load(aa).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_jjks) viewHolder).img_country);
				}
				((ItemViewHolder_jjks) viewHolder).layout_leagueName.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_LeagueZhuYe.class);
		   				intent.putExtra("league_name",model.leaguesInfo.name);
		   				intent.putExtra("league_id", model.leaguesInfo.id);
		   				startActivity(intent);
					}
				});
				((ItemViewHolder_jjks) viewHolder).layout_sub.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_RaceInfo_New_1.class);
		   				intent.putExtra("raceid",model.id);
		   				intent.putExtra("leagueName",model.leaguesInfo.name);
		   				startActivity(intent);
					}
				});
				if(model.rcn>9999){
					((ItemViewHolder_jjks) viewHolder).tv_comment_count.setText("9999+");
				}else{
					((ItemViewHolder_jjks) viewHolder).tv_comment_count.setText(model.rcn+"");
				}
				// img_fenxi is shown unless have_enough_history is 0.
				if(model.have_enough_history==0){
					((ItemViewHolder_jjks) viewHolder).img_fenxi.setVisibility(View.GONE);
				}else{
					((ItemViewHolder_jjks) viewHolder).img_fenxi.setVisibility(View.VISIBLE);
				}
				((ItemViewHolder_jjks) viewHolder).tv_hn.setText(model.hostTeam.name);
				((ItemViewHolder_jjks) viewHolder).tv_gn.setText(model.guestTeam.name);
				// Rankings show only when both are positive, using the same rule as the finished
				// rows.
				if(model.host_pm>0&&model.guest_pm>0){
					((ItemViewHolder_jjks) viewHolder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_jjks) viewHolder).tv_gp.setVisibility(View.VISIBLE);
					((ItemViewHolder_jjks) viewHolder).tv_hp.setText("["+model.host_pm+"]");
					((ItemViewHolder_jjks) viewHolder).tv_gp.setText("["+model.guest_pm+"]");
				}else{
					((ItemViewHolder_jjks) viewHolder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_jjks) viewHolder).tv_gp.setVisibility(View.GONE);
				}
				((ItemViewHolder_jjks) viewHolder).tv_chupan.setText(
						chu
								+ "： "
								+ MarketUtils.JiSuanPankou(model.rangfen_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.daxiao_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.corner_handicap));
				((ItemViewHolder_jjks) viewHolder).tv_time.setText(model.race_time.substring(0, 16));
				// focus 1 to 5 picks a numbered small star, filled when favourited; focus 0 uses
				// the plain star. Example: focus 3 with is_faved 0 gives star_small_normal_3. Any
				// other combination sets no image, so a recycled holder keeps its previous one.
				if (model.focus > 0 && model.is_faved == 1) {
					if (model.focus == 1) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				} else if (model.focus == 0 && model.is_faved == 1) {
					((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					((ItemViewHolder_jjks) viewHolder).img_stat.setImageResource(R.drawable.star_normal);
				}
				
				// The live icon shows for any live value other than 0.
				if (model.live == 0) {
					((ItemViewHolder_jjks) viewHolder).img_live_video.setVisibility(View.GONE);
				}else{
					((ItemViewHolder_jjks) viewHolder).img_live_video.setVisibility(View.VISIBLE);
				}
				
				((ItemViewHolder_jjks) viewHolder).img_stat.setOnClickListener(new OnClickListener() {					
					// Sends Fav or UnFav based on the current flag. The star changes only when 800
					// or 801 arrives.
					@Override
					public void onClick(View v) {
		    			 if(model.is_faved==0){
			    			 Fav(model.id);
			    		 }else if(model.is_faved==1){
			    			 UnFav(model.id);
			    		 }
					}
				});
			}else if (viewHolder instanceof ItemViewHolder_zzjx) {
				// Layout for TYPE_ITEM_3 rows. Score, corners and cards come from race_data rather
				// than race_end. It shares the timeline cache with TYPE_ITEM_1 rows, since both
				// key it by race id.
				final DiaryInfo model = dingyue_raceVec_show.get(pos);
				if (!model.isTag) {
					((ItemViewHolder_zzjx) viewHolder).layout_leagueName
							.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_zzjx) viewHolder).layout_leagueName
							.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_zzjx) viewHolder).tv_leagueName
							.setText(model.leaguesInfo.name);
					
					String aa = "http://s.scoreapp.example/country/m/"
							+ model.leaguesInfo.country_id + ".png";
					 Picasso.with(context).load(aa).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_zzjx) viewHolder).img_country);
				}
				((ItemViewHolder_zzjx) viewHolder).layout_leagueName.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_LeagueZhuYe.class);
		   				intent.putExtra("league_name",model.leaguesInfo.name);
		   				intent.putExtra("league_id", model.leaguesInfo.id);
		   				startActivity(intent);
					}
				});
				((ItemViewHolder_zzjx) viewHolder).layout_sub.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
		   				intent.setClass(Activity_DingYueGuanLi.this,Activity_RaceInfo_New_1.class);
		   				intent.putExtra("raceid",model.id);
		   				intent.putExtra("leagueName",model.leaguesInfo.name);
		   				startActivity(intent);
					}
				});
				if(model.rcn>9999){
					((ItemViewHolder_zzjx) viewHolder).tv_comment_count.setText("9999+");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_comment_count.setText(model.rcn+"");
				}
				// img_fenxi is shown unless have_enough_history is 0.
				if(model.have_enough_history==0){
					((ItemViewHolder_zzjx) viewHolder).img_fenxi.setVisibility(View.GONE);
				}else{
					((ItemViewHolder_zzjx) viewHolder).img_fenxi.setVisibility(View.VISIBLE);
				}
				// Exactly "半" or the localized ban string is shown as is. Every other status is
				// shown as a minute count with an apostrophe appended.
				if(model.status.equals("半")||model.status.equals(ban)){
					((ItemViewHolder_zzjx) viewHolder).tv_time.setText(model.status);
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_time.setText(model.status+"'");
				}
				((ItemViewHolder_zzjx) viewHolder).tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_data.host_redcard, model.race_data.host_yellowcard));
				((ItemViewHolder_zzjx) viewHolder).tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_data.guest_redcard, model.race_data.guest_yellowcard));
				// Rankings show only when both are positive.
				if(model.host_pm>0&&model.guest_pm>0){
					((ItemViewHolder_zzjx) viewHolder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_gp.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_hp.setText("["+model.host_pm+"]");
					((ItemViewHolder_zzjx) viewHolder).tv_gp.setText("["+model.guest_pm+"]");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_zzjx) viewHolder).tv_gp.setVisibility(View.GONE);
				}
				((ItemViewHolder_zzjx) viewHolder).tv_hg.setText(model.race_data.host_goal+"");
				((ItemViewHolder_zzjx) viewHolder).tv_gg.setText(model.race_data.guest_goal+"");
				((ItemViewHolder_zzjx) viewHolder).tv_hc.setText(model.race_data.host_corner+"");
				((ItemViewHolder_zzjx) viewHolder).tv_gc.setText(model.race_data.guest_corner+"");
				
				// Each card count from race_data shows only when it is above zero, and is hidden
				// otherwise.
				if(model.race_data.host_redcard>0){
					((ItemViewHolder_zzjx) viewHolder).tv_hr.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_hr.setText(model.race_data.host_redcard+"");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_hr.setVisibility(View.GONE);
				}
				if(model.race_data.host_yellowcard>0){
					((ItemViewHolder_zzjx) viewHolder).tv_hy.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_hy .setText(model.race_data.host_yellowcard+"");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_hy.setVisibility(View.GONE);
				}
				if(model.race_data.guest_redcard>0){
					((ItemViewHolder_zzjx) viewHolder).tv_gr.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_gr.setText(model.race_data.guest_redcard+"");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_gr.setVisibility(View.GONE);
				}
				if(model.race_data.guest_yellowcard>0){
					((ItemViewHolder_zzjx) viewHolder).tv_gy.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx) viewHolder).tv_gy.setText(model.race_data.guest_yellowcard+"");
				}else{
					((ItemViewHolder_zzjx) viewHolder).tv_gy.setVisibility(View.GONE);
				}
				
				((ItemViewHolder_zzjx) viewHolder).tv_chupan.setText(
						chu
								+ "： "
								+ MarketUtils.JiSuanPankou(model.rangfen_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.daxiao_handicap)
								+ " / "
								+ MarketUtils.JiSuanPankou(model.corner_handicap));
				((ItemViewHolder_zzjx) viewHolder).tv_live.setText(ji+"： -/-/-");
				
				// Same focus and is_faved star rules as the TYPE_ITEM_2 rows.
				if (model.focus > 0 && model.is_faved == 1) {
					if (model.focus == 1) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_1);
					} else if (model.focus == 2) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_2);
					} else if (model.focus == 3) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_3);
					} else if (model.focus == 4) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_4);
					} else if (model.focus == 5) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				} else if (model.focus > 0 && model.is_faved == 0) {
					if (model.focus == 1) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_1);
					} else if (model.focus == 2) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_2);
					} else if (model.focus == 3) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_3);
					} else if (model.focus == 4) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_4);
					} else if (model.focus == 5) {
						((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				} else if (model.focus == 0 && model.is_faved == 1) {
					((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_activity);
				} else if (model.focus == 0 && model.is_faved == 0) {
					((ItemViewHolder_zzjx) viewHolder).img_stat.setImageResource(R.drawable.star_normal);
				}
				
				// The live icon shows for any live value other than 0.
				if (model.live == 0) {
					((ItemViewHolder_zzjx) viewHolder).img_live_video.setVisibility(View.GONE);
				}else{
					((ItemViewHolder_zzjx) viewHolder).img_live_video.setVisibility(View.VISIBLE);
				}
				
				((ItemViewHolder_zzjx) viewHolder).img_stat.setOnClickListener(new OnClickListener() {					
					// Sends Fav or UnFav based on the current flag; the handler updates the star.
					@Override
					public void onClick(View v) {
		    			 if(model.is_faved==0){
			    			 Fav(model.id);
			    		 }else if(model.is_faved==1){
			    			 UnFav(model.id);
			    		 }
					}
				});
				((ItemViewHolder_zzjx) viewHolder).layout_shijianzhou.removeAllViewsInLayout();
				// Same reuse-or-draw rule for the timeline as the TYPE_ITEM_1 rows, sharing the
				// same cache.
				if(scheduleHashMap.containsKey(model.id)){
					View view = scheduleHashMap.get(model.id);
					ViewGroup vp = (ViewGroup) view.getParent(); 
					if (vp != null) { 
						vp.removeAllViews(); 
					} 

					((ItemViewHolder_zzjx) viewHolder).layout_shijianzhou
							.addView(view);
				}else{
					RelativeLayout layout =MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo,ScreenWidth);
	  				((ItemViewHolder_zzjx) viewHolder).layout_shijianzhou
							.addView(layout);
	  				scheduleHashMap.put(model.id, layout);
				}
			}
		}
	}
	
	/**
	 * Pull-to-refresh on the visible tab. It blocks touches, goes back to page 1 and sets
	 * flash_type 4, which both skips the cache check and makes the handler replace the list.
	 */
	@Override
	public void onRefresh() {
		if(index_top==1){
			mIsRefreshing_user = true;
			page_dingyue_user=1;
			flash_type_dingyue_user=4;
			QueryDingYueUser();
		}else if(index_top==2){
			mIsRefreshing_team = true;
			page_dingyue_team=1;
			flash_type_dingyue_team=4;
			QueryDingYueTeam();
		}else if(index_top==3){
			mIsRefreshing_league = true;
			page_dingyue_league=1;
			flash_type_dingyue_league=4;
			QueryDingYueLeague();
		}else if(index_top==4){
			mIsRefreshing_race = true;
			page_dingyue_race=1;
			flash_type_dingyue_race=4;
			QueryDingYueRace();
		}
	}

	/**
	 * Load more on the visible tab. It advances the page and sets flash_type 3 so the handler
	 * appends. With 20 per page, the first call after a fresh load asks for page 2, items 21 to
	 * 40.
	 */
	@Override
	public void onUpLoad() {
		if(index_top==1){
			page_dingyue_user++;
			flash_type_dingyue_user=3;
			QueryDingYueUser();
		}else if(index_top==2){
			page_dingyue_team++;
			flash_type_dingyue_team=3;
			QueryDingYueTeam();
		}else if(index_top==3){
			page_dingyue_league++;
			flash_type_dingyue_league=3;
			QueryDingYueLeague();
		}else if(index_top==4){
			page_dingyue_race++;
			flash_type_dingyue_race=3;
			QueryDingYueRace();
		}

	}
	
	/**
	 * Back finishes the activity directly and reports the key as handled. Other keys go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//透明状态栏
	private void setTranslucentStatus(boolean on) {
	    // Sets or clears FLAG_TRANSLUCENT_STATUS with a bitwise OR or AND-NOT, leaving the other
	    // window flags untouched. It then writes the attributes back so the window applies them.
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
	 * A tab segment acts only when a different tab is chosen. It sets that tab's flash_type to 1,
	 * switches index_top, redraws the header and queries, and the query reuses a non-empty cached
	 * list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_left:
			finish();
			break;
		case R.id.layout_top_mid_left:
			if (index_top != 1) {
				flash_type_dingyue_user=1;
				index_top = 1;
				setView_top();
				QueryDingYueUser();
			}
			break;
		case R.id.layout_top_mid_right:
			if (index_top != 2) {
				flash_type_dingyue_team=1;
				index_top = 2;
				setView_top();
				QueryDingYueTeam();
			}
			break;
		case R.id.layout_top_mid_right_1:
			if (index_top != 3) {
				flash_type_dingyue_league=1;
				index_top = 3;
				setView_top();
				QueryDingYueLeague();
			}
			break;
		case R.id.layout_top_mid_right_2:
			if (index_top != 4) {
				flash_type_dingyue_race=1;
				index_top = 4;
				setView_top();
				QueryDingYueRace();
			}
			break;
		// Opens the search screen with type 4 on the users tab, 2 on the teams tab, and 1 on the
		// leagues and races tabs.
		case R.id.layout_top_right:
			if(index_top==1){
				Intent intent = new Intent();
				intent.setClass(Activity_DingYueGuanLi.this,
						Activity_Search.class);
				intent.putExtra("type", 4);
				startActivity(intent);
			}else if(index_top==2){
				Intent intent = new Intent();
				intent.setClass(Activity_DingYueGuanLi.this,
						Activity_Search.class);
				intent.putExtra("type", 2);
				startActivity(intent);
			}else if(index_top==3||index_top==4){
				Intent intent = new Intent();
				intent.setClass(Activity_DingYueGuanLi.this,
						Activity_Search.class);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
			break;
		}
	}
}
