/*
 * Shows the match history between two teams, whose ids and names arrive as Intent extras, in a
 * pull-to-refresh RecyclerView. QueryRaceList_Fight fetches the races on a worker thread and posts
 * the result to the main-thread handler. The handler marks league header rows with initDiaryInfos
 * and installs a fresh ScheduleAdapter. The adapter picks one of three row layouts by comparing
 * each race's status with resource strings. Tapping a row's star calls Fav or UnFav, whose results
 * return through the same handler and flip is_faved on the shared DiaryInfo objects. Event
 * timeline views are cached per race id in scheduleHashMap until the next pull-to-refresh.
 */
package com.syvetor.soccerbing;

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

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Race_Fight;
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
 * Acts as its own refresh listener: SwipeRecyclerView calls onRefresh on a pull-down and onUpLoad
 * at the list end. All network work runs on plain threads, and every result reaches the UI only
 * through the handler field.
 */
public class Activity_RaceList_Team_Fight extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener{
	
	/**
	 * Read from the Intent in initParam, with 0 when the extra is absent, and sent with guest_id
	 * to Request_Race_Fight. Changing how it is read changes which races are fetched.
	 */
	private int host_id;
	private String host_name;
	private int guest_id;
	private String guest_name;
	
	private SwipeRefreshLayout mSwipeRefreshWidget;
	private WrapContentLinearLayoutManager mLayoutManager;
	private SwipeRecyclerView list_race;
	private ScheduleAdapter myAdapter;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	/**
	 * Pixel width of the default display, passed to MarketUtils.DrawTimeBase_2 so each timeline is
	 * drawn for the current screen width.
	 */
	private int ScreenWidth;
	
	/*不同类别的比赛*/
	private boolean mIsRefreshing = false;
	/**
	 * raceVec holds the list from the last successful load and is searched by race id when a Fav
	 * or UnFav result arrives. raceVec_show is what the adapter displays. Both hold the same
	 * DiaryInfo objects, so a flag changed through raceVec shows on screen after
	 * notifyDataSetChanged.
	 */
	private Vector<DiaryInfo> raceVec;
	private Vector<DiaryInfo> raceVec_show;
	/**
	 * These resource strings are compared for exact equality with DiaryInfo.status. quan and
	 * notStartedText choose the row layout, halfTimeText changes the in-play time text, and the
	 * two labels prefix the odds lines.
	 */
	private String quan;
	private String halfTimeText;
	private String notStartedText;
	private String handicapLabel;
	private String liveOddsLabel;
	
	private String token;
	
	private int flash_type = 1;//为1表示第一次进入或者是没有数据去加载，为2表示是主动下拉刷新
	/**
	 * Maps a race id to the timeline view already built for it, so rebinding a row reuses the view
	 * instead of redrawing it. onRefresh replaces the map, so timelines are rebuilt from freshly
	 * loaded data.
	 */
	private HashMap<Integer, View> scheduleHashMap = new HashMap<Integer, View>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Must run first: host_name and guest_name are concatenated into the nav title below.
		// Without it the title would read "null V null".
		initParam();
		 
		// Android requires window features to be requested before setContentView adds content,
		// otherwise an AndroidRuntimeException is thrown, so this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_racelist_team_fight);
	    LinearLayout conventLayout=(LinearLayout)findViewById(R.id.layout);
		SetContentLayout(conventLayout);
		super.SetNavTitle(host_name + " V " + guest_name);
		super.SetIsShowLeftButton(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		super.set_currentActivity(this);
		
		// token comes from the private "setting" preferences, with "" when absent. An empty token
		// makes a star tap open the login screen instead of calling Fav or UnFav.
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		
		quan = getResources().getString(R.string.quan);
		halfTimeText = getResources().getString(R.string.ban);
		notStartedText = getResources().getString(R.string.wei);
		handicapLabel = getResources().getString(R.string.chu);
		liveOddsLabel = getResources().getString(R.string.ji);
		
		// getWidth returns the raw pixel width of the default display, read once here and not
		// updated later.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		ScreenWidth = display.getWidth();
		
		// initView must come before QueryRaceList_Fight, because the handler's result cases use
		// mSwipeRefreshWidget and list_race and would throw NullPointerException if a reply
		// arrived first.
		initView();
		QueryRaceList_Fight();
	}
	
	@Override
    protected void onRestart() {
        super.onRestart();
        // Re-reading the token when the activity comes back means a login done in Activity_Login
        // takes effect for the next star tap without recreating this screen.
        token = sp.getString("token", "");
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}	

    /**
     * Absent int extras default to 0 and absent string extras give null. Nothing here rejects such
     * input, so the request is sent with whatever ids arrive.
     */
    private void initParam(){
    	host_id = this.getIntent().getIntExtra("host_id", 0);
    	host_name = this.getIntent().getStringExtra("host_name");
    	guest_id = this.getIntent().getIntExtra("guest_id", 0);
    	guest_name = this.getIntent().getStringExtra("guest_name");
    }
    
	/**
	 * Wires the swipe layout and the list together and installs a vertical
	 * WrapContentLinearLayoutManager. It must run before any adapter is set on list_race.
	 */
	private void initView() {
		
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		list_race = (SwipeRecyclerView) findViewById(R.id.list_race);
		
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// Spinner travels from -50 px to 50 dp converted to pixels for this screen. For example,
		// at a density of 2.0 the end offset is 100 px.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		list_race.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
		
		list_race.setHasFixedSize(true);
		mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		list_race.setLayoutManager(mLayoutManager);
		list_race.setItemAnimator(new DefaultItemAnimator());
		
		// While mIsRefreshing is true, returning true consumes every touch, so the list cannot be
		// scrolled or tapped mid-refresh. It goes back to false in the handler's 100 and 999
		// cases.
		list_race.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing)
					return true;// 当处于刷新状态时，顶层布局不能响应触屏事件！！！
				return false;
			}
		});
	}
	
	/*按比赛状态分组：进行中、未开始（倒序）、完场*/
	private Vector<DiaryInfo> initData(Vector<DiaryInfo> raceVec){
			
			// Splits races into three buckets by status. The order is: statuses other than quan
			// and notStartedText first, then notStartedText races in reverse, then quan races.
			// Example: statuses [x, N1, Q, y, N2], where N is notStartedText and Q is quan,
			// produce [x, y, N2, N1, Q]. Each bucket gets its own league header flags from
			// initDiaryInfos before being appended.
			Vector<DiaryInfo> temp_raceVec = new Vector<DiaryInfo>();
			
			Vector<DiaryInfo> raceVec_other = new Vector<DiaryInfo>();
			Vector<DiaryInfo> raceVec_wei = new Vector<DiaryInfo>();
			Vector<DiaryInfo> raceVec_quan = new Vector<DiaryInfo>();
			
			for(int j = 0; j < raceVec.size(); j++){
				DiaryInfo model = raceVec.get(j);
				if(model.status.equals(quan)){
					raceVec_quan.add(model);
				}
				else if(model.status.equals(notStartedText)){
					raceVec_wei.add(model);
				}
				else{
					 raceVec_other.add(model);
				}
			}
				
			if(raceVec_other.size() > 0){
				Vector<DiaryInfo> temp_raceVec_other = initDiaryInfos(raceVec_other);
				for(int i = 0; i < temp_raceVec_other.size(); i++){
					temp_raceVec.add(temp_raceVec_other.get(i));
				}
			}
			
			if(raceVec_wei.size() > 0){
				Vector<DiaryInfo> temp_raceVec_wei = initDiaryInfos(raceVec_wei);
				// Walks the not-started bucket from its last element to its first, which reverses
				// that group's order in the output.
				for(int i = temp_raceVec_wei.size() - 1; i >= 0; i--){
					temp_raceVec.add(temp_raceVec_wei.get(i));
				}
			}
			
			if(raceVec_quan.size() > 0){
				Vector<DiaryInfo> temp_raceVec_quan = initDiaryInfos(raceVec_quan);
				for(int i = 0; i < temp_raceVec_quan.size(); i++){
					temp_raceVec.add(temp_raceVec_quan.get(i));
				}
			}
			
			return temp_raceVec;
	}
	
	/**
	 * Sets isTag on each model in place and returns a new Vector holding the same object
	 * references in the same order. Callers therefore share the DiaryInfo instances with the input
	 * list.
	 */
	private Vector<DiaryInfo> initDiaryInfos(Vector<DiaryInfo> raceVec){
		
		Vector<DiaryInfo> new_vec = new Vector<DiaryInfo>();
		
		String leagueName = "";
		
		for(int i = 0; i < raceVec.size(); i++){
			DiaryInfo model = raceVec.get(i);
			// A header is shown only when the league name differs from the previous race's name.
			// Example: leagues A, A, B, A give isTag true, false, true, true, so a league that
			// reappears later gets a second header.
			if(model.leaguesInfo.name.equals(leagueName)){
				model.isTag = false;
			}
			else{
				model.isTag = true;
			}
			leagueName = model.leaguesInfo.name;
			new_vec.add(model);
		}
		return new_vec;
	}
	
	/**
	 * Loads the race list off the main thread and reports back to the handler. It sends what 100
	 * with the race vector on success, or what 999 with the error description on failure.
	 */
	private void QueryRaceList_Fight(){
		
		// Only the first load, with flash_type 1, shows the loading dialog. A pull-to-refresh sets
		// flash_type to 2 and relies on the swipe spinner instead.
		if(flash_type == 1 && dialog_load_1 != null){
			dialog_load_1.create().show();
		}
		
		new Thread(new Runnable(){
			public void run() {
				
				ResultPacket resultPacket = new ResultPacket();
				
				Request_Race_Fight request_Race_Fight = new Request_Race_Fight(Activity_RaceList_Team_Fight.this, token, host_id, guest_id);
				
				// DealProcess runs the request synchronously on this worker thread. Its
				// ResultPacket's getIsError decides which message is sent.
				resultPacket = request_Race_Fight.DealProcess();
				
				if(!resultPacket.getIsError()){

					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// The parsed list is read from the request object's raceVec field after
					// DealProcess returns, and is handed to the main thread as msg.obj.
					msg.obj = request_Race_Fight.raceVec;
					handler.sendMessage(msg);
				}
				else{
					/*提示错误*/
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
					
				}
				
			}
		}).start();
	}
	
	/**
	 * Marks a race as favourite on a worker thread. On success it posts what 200 with the race id
	 * so the handler can set is_faved to 1; on failure it posts what 202 with no payload.
	 */
	private void Fav(final int raceid){
		
		new Thread(new Runnable(){
			public void run() {
				
				ResultPacket resultPacket = new ResultPacket();
				
				Request_Fav request_Fav = new Request_Fav(Activity_RaceList_Team_Fight.this, token, raceid);
				
				resultPacket = request_Fav.DealProcess();
				
				if(!resultPacket.getIsError()){
					
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// raceid is boxed into msg.obj. The handler turns it back into an int through
					// String.valueOf and Integer.parseInt.
					msg.what = 200;
					msg.obj = raceid;
					handler.sendMessage(msg);
					
				}
				else{
					
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 202;
					handler.sendMessage(msg);
				}
				
			}
		}).start();
	
	}
	
	/**
	 * Mirror of Fav: on success it posts what 201 so the handler sets is_faved to 0, and on
	 * failure it posts what 202.
	 */
	private void UnFav(final int raceid){
		
		new Thread(new Runnable(){
			public void run() {
				
				ResultPacket resultPacket = new ResultPacket();
				
				Request_UnFav request_UnFav = new Request_UnFav(Activity_RaceList_Team_Fight.this, token, raceid);
				
				resultPacket = request_UnFav.DealProcess();
				
				if(!resultPacket.getIsError()){
					
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 201;
					msg.obj = raceid;
					handler.sendMessage(msg);
					
				}
				else{
					
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 202;
					handler.sendMessage(msg);
				}
				
			}
		}).start();
	}
	
	@Override
	public void onRefresh() {
		
		/*主动刷新，舍弃所有时间轴缓存*/
		mIsRefreshing = true;
		// Replacing the map drops every cached timeline view, so rows rebound after this load are
		// drawn again from the new eventsgraphInfo.
		scheduleHashMap = new HashMap<Integer, View>();
		// Once set to 2, flash_type is never set back to 1 here, so the loading dialog appears
		// only for the initial load.
		flash_type = 2;
		QueryRaceList_Fight();

	}

	@Override
	public void onUpLoad() {
		
	}
	
	@Override
	public void TopLeftButtonClick(){
		
		this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and returns true to consume the key. Every other key goes to
		// the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Created as a field while the activity is built on the main thread, so the no-argument
	 * Handler binds to the main looper. That lets these cases touch views even though the messages
	 * are sent from worker threads.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 100:
				
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				mIsRefreshing = false;
				mSwipeRefreshWidget.setRefreshing(false);
				
				// raceVec_show gets server order with league header flags from initDiaryInfos. A
				// new ScheduleAdapter is then installed, so every load rebinds all rows from
				// scratch.
				raceVec = (Vector<DiaryInfo>)msg.obj;
				raceVec_show = initDiaryInfos(raceVec);
				myAdapter = new ScheduleAdapter();
				list_race.setAdapter(myAdapter);
				
				break;
				
			case 200:
				// Finds the first race in raceVec with the returned id and sets it as favourite.
				// Because raceVec_show holds the same objects, notifyDataSetChanged redraws the
				// star; if no id matches, nothing changes except the rebind.
				int raceid = Integer.parseInt(String.valueOf(msg.obj));
				for(int j = 0; j < raceVec.size(); j++){
					DiaryInfo model = raceVec.get(j);
					if(model.id == raceid){
						model.is_faved = 1;
						break;
					}
				}
				myAdapter.notifyDataSetChanged();
				break;
				
			case 201:
				int raceid_2 = Integer.parseInt(String.valueOf(msg.obj));
				for(int j = 0; j < raceVec.size(); j++){
					DiaryInfo model = raceVec.get(j);
					if(model.id == raceid_2){
						model.is_faved = 0;
						break;
					}
				}
				myAdapter.notifyDataSetChanged();
				break;
				
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				
				mSwipeRefreshWidget.setRefreshing(false);// 加载完成
				mIsRefreshing = false;
				
				// An empty description shows no toast. Otherwise the text passed to Toast is the
				// result of running the description through
				// MarketUtils.GetErrorMessageByErrorCode.
				if(!msg.obj.toString().equals(""))
				  Toast.makeText(Activity_RaceList_Team_Fight.this, MarketUtils.GetErrorMessageByErrorCode(Activity_RaceList_Team_Fight.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				break;
			}

			// Called for every message, including the cases handled above.
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Binds raceVec_show to three row layouts chosen by status, plus the base adapter's footer
	 * slot. It reads the outer activity's fields directly, so it is valid only after a successful
	 * load has set raceVec_show.
	 */
	public class ScheduleAdapter extends SwipeRecyclerViewAdapter {

		/**
		 * TYPE_NULL and TYPE_FOOTER are used only for the last position. TYPE_ITEM_1, _2 and _3
		 * select the quan, notStartedText and other-status layouts.
		 */
		private final static int TYPE_NULL = -1;
		private final static int TYPE_FOOTER = 1;
		protected final static int TYPE_ITEM_1 = 10;
		protected final static int TYPE_ITEM_2 = 11;
		protected final static int TYPE_ITEM_3 = 12;
		
		private Context context;

		public ScheduleAdapter() {
			context = Activity_RaceList_Team_Fight.this;
		}

		@Override
		public int GetItemCount() {
			return raceVec_show.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position counted by getItemCount becomes either an empty placeholder or the
			// footer, depending on the base adapter's isFullScreen flag. Every earlier position
			// maps to raceVec_show by index.
			if (!isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				
				DiaryInfo model = raceVec_show.get(position);
				if(model.status.equals(quan)){
					return TYPE_ITEM_1;
				}
				else if(model.status.equals(notStartedText)){
					return TYPE_ITEM_2;
				}
				else{
					return TYPE_ITEM_3;
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			
			// Builds one view holder per view type. The footer holder is stored in footerHolder,
			// which the base adapter keeps.
			if (viewType == TYPE_FOOTER) {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(itemView);
				return footerHolder;
			} 
			else if (viewType == TYPE_NULL) {
				TextView mNullView = new TextView(parent.getContext());
				return new NullViewHolder(mNullView);
			}
			else if (viewType == TYPE_ITEM_1) {
				
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
				// Inflating with a null parent drops the layout's root LayoutParams, so full width
				// and wrap-content height are set explicitly. Without this the row would not
				// stretch to the list width.
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_yjjs(itemView);
			}
			else if (viewType == TYPE_ITEM_2) {
				
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_jjks(itemView);
			}
			else {
				
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
				itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_zzjx(itemView);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			
			// Binding the footer calls completeAllLoad on the list, because no further pages are
			// fetched here (onUpLoad has an empty body).
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder mFootHolder = (FooterViewHolder) holder;
				
				list_race.completeAllLoad("");
			} 
			
			else if (holder instanceof ItemViewHolder_yjjs) {
				
				// Row for races whose status equals quan, filled from race_end. Comment counts
				// above 9999 show as "9999+": 12345 shows "9999+", while 9999 shows "9999".
				// race_time must have at least 16 characters, or substring throws
				// StringIndexOutOfBoundsException.
				final DiaryInfo model = raceVec_show.get(position);
				
				if(!model.isTag){
					((ItemViewHolder_yjjs)holder).layout_leagueName.setVisibility(View.GONE);
				}
				else{
				
					ItemViewHolder_yjjs holder_1 = (ItemViewHolder_yjjs)holder;
					holder_1.layout_leagueName.setVisibility(View.VISIBLE);
					holder_1.tv_leagueName.setText(model.leaguesInfo.name);
					
					String url = "http://s.scores.example/country/m/" + model.leaguesInfo.country_id + ".png";
					// Loads an image built from the league's country_id into img_country through
					// Picasso, showing guoqi_default until it arrives or if it fails.
					Picasso.with(context).load(url).placeholder(R.drawable.guoqi_default).into(holder_1.img_country);
				}
				
				((ItemViewHolder_yjjs)holder).layout_leagueName.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);
					}
				});
				
				
				((ItemViewHolder_yjjs)holder).layout_sub.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});
				
				/*-----------------数据初始化------------------------*/
				if(model.rcn > 9999){
					((ItemViewHolder_yjjs)holder).tv_comment_count.setText("9999+");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_comment_count.setText(model.rcn + "");
				}
				
				((ItemViewHolder_yjjs)holder).tv_jingcai_type.setVisibility(View.GONE);
				
				((ItemViewHolder_yjjs)holder).tv_status.setText(model.status);
				
				/*数据赋值*/
				((ItemViewHolder_yjjs)holder).tv_hg.setText(model.race_end.host_goal + "");
				((ItemViewHolder_yjjs)holder).tv_gg.setText(model.race_end.guest_goal + "");
				
				((ItemViewHolder_yjjs)holder).tv_hc.setText(model.race_end.host_corner + "");
				((ItemViewHolder_yjjs)holder).tv_gc.setText(model.race_end.guest_corner + "");
				
				((ItemViewHolder_yjjs)holder).tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name, model.host_pm, model.race_end.host_redcard, model.race_end.host_yellowcard));
				((ItemViewHolder_yjjs)holder).tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name, model.guest_pm, model.race_end.guest_redcard, model.race_end.guest_yellowcard));
				
				// Rank brackets appear only when both host_pm and guest_pm are positive. For
				// example, 3 and 0 hide both, keeping the two sides symmetric.
				if(model.host_pm > 0 && model.guest_pm > 0){
					((ItemViewHolder_yjjs)holder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs)holder).tv_gp.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_yjjs)holder).tv_hp.setText("[" + model.host_pm + "]");
					((ItemViewHolder_yjjs)holder).tv_gp.setText("[" + model.guest_pm + "]");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_yjjs)holder).tv_gp.setVisibility(View.GONE);
				}
				
				// Each card count is shown only when it is above zero. Every branch sets
				// visibility explicitly, because a recycled holder may still show the previous
				// race's value.
				if(model.race_end.host_yellowcard > 0 ){
					((ItemViewHolder_yjjs)holder).tv_hy.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs)holder).tv_hy.setText(model.race_end.host_yellowcard + "");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_hy.setVisibility(View.GONE);
				}
				
				if(model.race_end.host_redcard > 0 ){
					((ItemViewHolder_yjjs)holder).tv_hr.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs)holder).tv_hr.setText(model.race_end.host_redcard + "");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_hr.setVisibility(View.GONE);
				}
				
				if(model.race_end.guest_yellowcard > 0 ){
					((ItemViewHolder_yjjs)holder).tv_gy.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs)holder).tv_gy.setText(model.race_end.guest_yellowcard + "");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_gy.setVisibility(View.GONE);
				}
				
				if(model.race_end.guest_redcard > 0 ){
					((ItemViewHolder_yjjs)holder).tv_gr.setVisibility(View.VISIBLE);
					((ItemViewHolder_yjjs)holder).tv_gr.setText(model.race_end.guest_redcard + "");
				}
				else{
					((ItemViewHolder_yjjs)holder).tv_gr.setVisibility(View.GONE);
				}
				
				((ItemViewHolder_yjjs)holder).tv_time.setText(model.race_time.substring(0,16));
				((ItemViewHolder_yjjs)holder).tv_chupan.setText(handicapLabel + "： " +MarketUtils.JiSuanPankou(model.rangfen_handicap)+ " / " + MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.corner_handicap));
				
				// Star icon reflects is_faved only: 1 gives the active star and any other value
				// gives the normal star.
				if(model.is_faved == 1){
					((ItemViewHolder_yjjs)holder).img_stat.setImageResource(R.drawable.star_activity);
				}
				else{
					((ItemViewHolder_yjjs)holder).img_stat.setImageResource(R.drawable.star_normal);
				}
				
				((ItemViewHolder_yjjs)holder).img_stat.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						// Without a token the tap opens Activity_Login with a "from" extra. With a
						// token it calls Fav when is_faved is 0 and UnFav when it is 1; any other
						// value does nothing.
						if (token != null && !token.equals("")) {
							
							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}

						} else {
							
							Intent intent = new Intent();
                	        intent.setClass(Activity_RaceList_Team_Fight.this, Activity_Login.class);
                	        intent.putExtra("from", "Activity_RaceList_Team_Fight");
            				startActivity(intent);
							
						}

					}
				});
				
				((ItemViewHolder_yjjs)holder).layout_shijianzhou.removeAllViewsInLayout();
			    
				/*使用缓存，提升性能*/
	            if(scheduleHashMap.containsKey(model.id)){
	            	
	            	// A View can have only one parent, and addView throws IllegalStateException
	            	// otherwise. If the cached timeline is still attached to another row's
	            	// container, that container is emptied first so the view can move here.
	            	View view = scheduleHashMap.get(model.id);
	                ViewGroup vp = (ViewGroup)view.getParent();
	                if (vp != null) {
	                   vp.removeAllViews();
	                }
	            	
	                ((ItemViewHolder_yjjs)holder).layout_shijianzhou.addView(view);
	            }
	            else{
	            	
	            	// First bind for this race id draws the timeline and caches it under model.id,
	            	// so later binds reuse it until onRefresh clears the map.
	            	RelativeLayout rel = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
	            	((ItemViewHolder_yjjs)holder).layout_shijianzhou.addView(rel);
	            	
	            	/*保存初始状态的时间轴*/
	            	scheduleHashMap.put(model.id, rel);
	            }
	            
			}
			
			else if (holder instanceof ItemViewHolder_jjks) {
				
				// Row for races whose status equals notStartedText, showing plain team names,
				// ranks, odds and kick-off time. race_time must have at least 16 characters for
				// the substring below to succeed.
				final DiaryInfo model = raceVec_show.get(position);
				
				if(!model.isTag){
					((ItemViewHolder_jjks)holder).layout_leagueName.setVisibility(View.GONE);
				}
				else{
				
					ItemViewHolder_jjks holder_1 = (ItemViewHolder_jjks)holder;
					holder_1.layout_leagueName.setVisibility(View.VISIBLE);
					holder_1.tv_leagueName.setText(model.leaguesInfo.name);
					
					String url = "http://s.scores.example/country/m/" + model.leaguesInfo.country_id + ".png";
					Picasso.with(context).load(url).placeholder(R.drawable.guoqi_default).into(holder_1.img_country);
				}
				
				((ItemViewHolder_jjks)holder).layout_leagueName.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);
					}
				});

				
				((ItemViewHolder_jjks)holder).layout_sub.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});
				
				/*-----------------数据初始化------------------------*/
				if(model.rcn > 9999){
					((ItemViewHolder_jjks)holder).tv_comment_count.setText("9999+");
				}
				else{
					((ItemViewHolder_jjks)holder).tv_comment_count.setText(model.rcn + "");
				}
				
				// The img_fenxi icon is hidden only when have_enough_history is 0; any other value
				// shows it.
				if(model.have_enough_history == 0){
					((ItemViewHolder_jjks)holder).img_fenxi.setVisibility(View.GONE);
				}
				else{
					((ItemViewHolder_jjks)holder).img_fenxi.setVisibility(View.VISIBLE);
				}
				
				((ItemViewHolder_jjks)holder).tv_jingcai_type.setVisibility(View.GONE);
				((ItemViewHolder_jjks)holder).tv_hn.setText(model.hostTeam.name);
				((ItemViewHolder_jjks)holder).tv_gn.setText(model.guestTeam.name);
				
				if(model.host_pm > 0 && model.guest_pm > 0){
					((ItemViewHolder_jjks)holder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_jjks)holder).tv_gp.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_jjks)holder).tv_hp.setText("[" + model.host_pm + "]");
					((ItemViewHolder_jjks)holder).tv_gp.setText("[" + model.guest_pm + "]");
				}
				else{
					((ItemViewHolder_jjks)holder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_jjks)holder).tv_gp.setVisibility(View.GONE);
				}
				
				((ItemViewHolder_jjks)holder).tv_chupan.setText(handicapLabel + "： " +MarketUtils.JiSuanPankou(model.rangfen_handicap)+ " / " + MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.corner_handicap));
				((ItemViewHolder_jjks)holder).tv_time.setText(model.race_time.substring(0,16));
				
				// focus from 1 to 5 picks a numbered star from the active set when is_faved is 1,
				// or from the normal set when it is 0. focus 0 uses the plain stars. Any other
				// combination leaves the image as it was set earlier.
				if(model.focus>0 && model.is_faved == 1){
					if(model.focus == 1){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
					}
					else if(model.focus == 2){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
					}
					else if(model.focus == 3){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
					}
					else if(model.focus == 4){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
					}
					else if(model.focus == 5){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				}
				else if(model.focus>0 && model.is_faved == 0){
					if(model.focus == 1){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
					}
					else if(model.focus == 2){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
					}
					else if(model.focus == 3){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
					}
					else if(model.focus == 4){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
					}
					else if(model.focus == 5){
						((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				}
				else if(model.focus == 0 && model.is_faved == 1){
					((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_activity);
				}
				else if(model.focus == 0 && model.is_faved == 0){
					((ItemViewHolder_jjks)holder).img_stat.setImageResource(R.drawable.star_normal);
				}
				
				// The img_live_video icon is hidden only when live is 0; any non-zero value shows
				// it.
				if (model.live==0) {
					((ItemViewHolder_jjks)holder).img_live_video.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_jjks)holder).img_live_video.setVisibility(View.VISIBLE);
				}
				
				((ItemViewHolder_jjks)holder).img_stat.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						// Same login and toggle rule as the other row types. The model is captured
						// final, so the tap acts on the race bound at that moment.
						if (token != null && !token.equals("")) {
							
							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}

						} else {
							
							Intent intent = new Intent();
                	        intent.setClass(Activity_RaceList_Team_Fight.this, Activity_Login.class);
                	        intent.putExtra("from", "Activity_RaceList_Team_Fight");
            				startActivity(intent);
						}
					}
				});
				
			}
			
			else if (holder instanceof ItemViewHolder_zzjx) {
				
				// Row for any status other than quan and notStartedText. Unlike the quan row, it
				// takes goals, corners and cards from race_data instead of race_end.
				final DiaryInfo model = raceVec_show.get(position);
				
				if(!model.isTag){
					((ItemViewHolder_zzjx)holder).layout_leagueName.setVisibility(View.GONE);
				}
				else{
				
					ItemViewHolder_zzjx holder_1 = (ItemViewHolder_zzjx)holder;
					holder_1.layout_leagueName.setVisibility(View.VISIBLE);
					holder_1.tv_leagueName.setText(model.leaguesInfo.name);
					
					String url = "http://s.scores.example/country/m/" + model.leaguesInfo.country_id + ".png";
					Picasso.with(context).load(url).placeholder(R.drawable.guoqi_default).into(holder_1.img_country);
				}
				
				((ItemViewHolder_zzjx)holder).layout_leagueName.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);
					}
				});
				
				((ItemViewHolder_zzjx)holder).layout_sub.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		
						Intent intent = new Intent();
						intent.setClass(Activity_RaceList_Team_Fight.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName", model.leaguesInfo.name);
						startActivity(intent);
					}
				});
				
				/*-----------------数据初始化------------------------*/
				if(model.rcn > 9999){
					((ItemViewHolder_zzjx)holder).tv_comment_count.setText("9999+");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_comment_count.setText(model.rcn + "");
				}
				
				if(model.have_enough_history == 0){
					((ItemViewHolder_zzjx)holder).img_fenxi.setVisibility(View.GONE);
				}
				else{
					((ItemViewHolder_zzjx)holder).img_fenxi.setVisibility(View.VISIBLE);
				}
				
				((ItemViewHolder_zzjx)holder).tv_jingcai_type.setVisibility(View.GONE);
				
				// The status is shown in the time field. If it equals halfTimeText it is shown as
				// is; otherwise an apostrophe is appended, so a status of 67 shows as 67'.
				if(model.status.equals(halfTimeText)){
					((ItemViewHolder_zzjx)holder).tv_time.setText(model.status);
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_time.setText(model.status+"'");
				}
				
				((ItemViewHolder_zzjx)holder).tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name, model.host_pm, model.race_data.host_redcard, model.race_data.host_yellowcard));
				((ItemViewHolder_zzjx)holder).tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name, model.guest_pm, model.race_data.guest_redcard, model.race_data.guest_yellowcard));
				
				if(model.host_pm > 0 && model.guest_pm > 0){
					((ItemViewHolder_zzjx)holder).tv_hp.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx)holder).tv_gp.setVisibility(View.VISIBLE);
					
					((ItemViewHolder_zzjx)holder).tv_hp.setText("[" + model.host_pm + "]");
					((ItemViewHolder_zzjx)holder).tv_gp.setText("[" + model.guest_pm + "]");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_hp.setVisibility(View.GONE);
					((ItemViewHolder_zzjx)holder).tv_gp.setVisibility(View.GONE);
				}
				
				((ItemViewHolder_zzjx)holder).tv_hg.setText(model.race_data.host_goal + "");
				((ItemViewHolder_zzjx)holder).tv_gg.setText(model.race_data.guest_goal + "");
				
				((ItemViewHolder_zzjx)holder).tv_hc.setText(model.race_data.host_corner + "");
				((ItemViewHolder_zzjx)holder).tv_gc.setText(model.race_data.guest_corner + "");
			
				// Red and yellow counts come from race_data and show only when above zero, with
				// visibility set in both branches because holders are recycled.
				if(model.race_data.host_redcard > 0 ){
					((ItemViewHolder_zzjx)holder).tv_hr.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx)holder).tv_hr.setText(model.race_data.host_redcard + "");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_hr.setVisibility(View.GONE);
				}
				
				if(model.race_data.host_yellowcard > 0 ){
					((ItemViewHolder_zzjx)holder).tv_hy.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx)holder).tv_hy.setText(model.race_data.host_yellowcard + "");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_hy.setVisibility(View.GONE);
				}
				
				if(model.race_data.guest_redcard > 0 ){
					((ItemViewHolder_zzjx)holder).tv_gr.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx)holder).tv_gr.setText(model.race_data.guest_redcard + "");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_gr.setVisibility(View.GONE);
				}
				
				if(model.race_data.guest_yellowcard > 0 ){
					((ItemViewHolder_zzjx)holder).tv_gy.setVisibility(View.VISIBLE);
					((ItemViewHolder_zzjx)holder).tv_gy.setText(model.race_data.guest_yellowcard + "");
				}
				else{
					((ItemViewHolder_zzjx)holder).tv_gy.setVisibility(View.GONE);
				}
			
				((ItemViewHolder_zzjx)holder).tv_chupan.setText(handicapLabel + "： " + MarketUtils.JiSuanPankou(model.rangfen_handicap)+ " / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.corner_handicap));
				((ItemViewHolder_zzjx)holder).tv_live.setText(liveOddsLabel + "： -/-/-");
				
				// Same focus and is_faved star selection as the not-started row. Combinations
				// outside focus 0 to 5 and is_faved 0 or 1 leave the previous image.
				if(model.focus>0 && model.is_faved == 1){
					if(model.focus == 1){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
					}
					else if(model.focus == 2){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
					}
					else if(model.focus == 3){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
					}
					else if(model.focus == 4){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
					}
					else if(model.focus == 5){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
					}
				}
				else if(model.focus>0 && model.is_faved == 0){
					if(model.focus == 1){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
					}
					else if(model.focus == 2){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
					}
					else if(model.focus == 3){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
					}
					else if(model.focus == 4){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
					}
					else if(model.focus == 5){
						((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
					}
				}
				else if(model.focus == 0 && model.is_faved == 1){
					((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_activity);
				}
				else if(model.focus == 0 && model.is_faved == 0){
					((ItemViewHolder_zzjx)holder).img_stat.setImageResource(R.drawable.star_normal);
				}
				
				if (model.live==0) {
					((ItemViewHolder_zzjx)holder).img_live_video.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_zzjx)holder).img_live_video.setVisibility(View.VISIBLE);
				}
				
				
				((ItemViewHolder_zzjx)holder).img_stat.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						if (token != null && !token.equals("")) {
							
							if (model.is_faved == 0) {
								Fav(model.id);
							} else if (model.is_faved == 1) {
								UnFav(model.id);
							}

						} else {
							
							Intent intent = new Intent();
                	        intent.setClass(Activity_RaceList_Team_Fight.this, Activity_Login.class);
                	        intent.putExtra("from", "Activity_RaceList_Team_Fight");
            				startActivity(intent);
						}
					}
				});
				
				((ItemViewHolder_zzjx)holder).layout_shijianzhou.removeAllViewsInLayout();
			    
				// Shares scheduleHashMap with the quan rows and uses the same detach-then-add
				// step, since a cached view may still sit in another row's container.
				if(scheduleHashMap.containsKey(model.id)){
	            	
	            	View view = scheduleHashMap.get(model.id);
	                ViewGroup vp = (ViewGroup)view.getParent();
	                if (vp != null) {
	                   vp.removeAllViews();
	                }
	            	
	                ((ItemViewHolder_zzjx)holder).layout_shijianzhou.addView(view);
	            }
	            else{
	            	
	            	// Draws and caches the timeline for this race id on first bind. Later binds
	            	// reuse the cached view, even for live races, until a pull-to-refresh replaces
	            	// the map.
	            	RelativeLayout rel = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
	            	((ItemViewHolder_zzjx)holder).layout_shijianzhou.addView(rel);
	            	
	            	/*保存初始状态的时间轴*/
	            	scheduleHashMap.put(model.id, rel);
	            }
				
			}

		}

	}

}
