package com.syvetor.soccerbing;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Screen for one league, with four tabs whose content panes and highlight bars are switched by
 * setView according to index.
 */
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener, View.OnClickListener{
	private Context mContext;
	private String quan;
	private String ban;
	private String wei;
	private String chu;
	private String ji;
	private SharedPreferences sp;
	private String token;
	private String league_name;
	private int league_id;

	private int ScreenWidth;

	private LinearLayout layout_top; //顶部导航栏
	private LinearLayout layout_ouzhoubei_zixun;
	private LinearLayout layout_ouzhoubei_jingcai;
	private LinearLayout layout_ouzhoubei_saicheng;
	private LinearLayout layout_ouzhoubei_jifen;
	private TextView tv_ouzhoubei_zixun;
	private TextView tv_ouzhoubei_jingcai;
	private TextView tv_ouzhoubei_saicheng;
	private TextView tv_ouzhoubei_jifen;
	private View img_ouzhoubei_zixun;
	private View img_ouzhoubei_jingcai;
	private View img_ouzhoubei_saicheng;
	private View img_ouzhoubei_jifen;
    private int index = 1; //顶部导航标签序号，1:资讯 2:竞猜 3:赛程 4:积分
	private LinearLayout layout_zixun_data;
	private LinearLayout layout_jingcai_data;
	private LinearLayout layout_saicheng_data;
	private LinearLayout layout_jifen_data;

	private LinearLayout layout_zixun_msg; //动态数据加载提示信息
	private SwipeRefreshLayout mSwipeRefreshWidget_dongtai; //动态SwipeRefreshLayout
	private SwipeRecyclerView listview_dongtai; //动态列表
	private WrapContentLinearLayoutManager mLayoutManager_dongtai;
	private boolean mIsRefreshing_dongtai = false;

	private LinearLayout layout_jingcai_msg; //竞猜数据加载提示信息
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai; //竞猜SwipeRefreshLayout
	private SwipeRecyclerView listview_jingcai; //竞猜列表
	private WrapContentLinearLayoutManager mLayoutManager_jingcai; //竞猜列表的布局
	/**
	 * Starts empty rather than null, so the scroll listener can read it before any data arrives.
	 */
	private Vector<JingCaiInfo> jingcaiVec_show = new Vector<JingCaiInfo>(); //竞猜展示信息
	private FrameLayout layout_jingcai; //竞猜list的layout
	private boolean mIsRefreshing_jingcai = false; //是否在刷新
	private RelativeLayout layout_jingcai_tag; //国家头部信息
	private ImageView img_jingcai_country; //头部国家信息
	private TextView tv_jingcai_tag; //头部比赛信息
	/**
	 * Height of layout_jingcai_tag in pixels, refreshed on each scroll state change and 0 until
	 * the first one.
	 */
	private int mSuspensionHeight_jingcai; 
	/**
	 * Adapter position of the first visible row; the floating header shows this row's group.
	 */
	private int currentIndex_jingcai = 0; 

	private LinearLayout layout_saicheng_msg; //赛程数据加载提示信息
	private SwipeRefreshLayout mSwipeRefreshWidget_race; //赛程SwipeRefreshLayout
	private SwipeRecyclerView list_race; //赛程列表
	private WrapContentLinearLayoutManager mLayoutManager_race;  //赛程listview的layout
	private Vector<DiaryInfo> raceVec_show; //赛程展示信息
	private FrameLayout layout_saicheng; //赛程list的layout
	private boolean mIsRefreshing_race = false; //是否在刷新
	private RelativeLayout layout_saicheng_tag; //赛程头部信息
	private TextView tv_saicheng_tag; //赛程头部信息
	/**
	 * Height of layout_saicheng_tag in pixels, 0 until the first scroll state change of the race
	 * list.
	 */
	private int mSuspensionHeight_saicheng; 
	private int currentIndex_saicheng = 0; 

	private LinearLayout layout_jifen_content;
	private ScrollView scrollview_jifen;
	private LinearLayout layout_jifen_noinfo;

	private MyBroadcastReciver myReceiver;
	

	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		// This must run before SetNavTitle, which reads league_name.
		initParam();
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.activity_leaguezhuye);  
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        SetContentLayout(layout);
        super.SetNavTitle(league_name); //设置导航标题
		super.SetIsShowLeftButton(true); //设置是否显示导航左键
		super.SetIsShowRightButton(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
    	// An empty string means no token is stored.
    	token = sp.getString("token", "");
        super.set_currentActivity(this);
        mContext = this;
        quan = getResources().getString(R.string.quan);
        ban = getResources().getString(R.string.ban);
        wei = getResources().getString(R.string.wei);
        chu = getResources().getString(R.string.chu);
        ji = getResources().getString(R.string.ji);
        myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.dongtai_shanchu_2");
		filter.addAction("com.syvetor.soccerbing.dongtai_close_pinglun");
		filter.addAction("com.syvetor.soccerbing.dongtai_unclose_pinglun");
		filter.addAction("com.syvetor.soccerbing.userlogin");
		// Registered in onCreate and unregistered in onDestroy. Keep the two paired, or the
		// receiver leaks or unregister throws.
		registerReceiver(myReceiver, filter);
		
		// Width of the default display in pixels.
		ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		
        // Views are null until initView runs, so it comes before QueryLeagueInfo.
        initView();
        QueryLeagueInfo();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-read on return so that a login done in another screen is used here.
		token = sp.getString("token", "");
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(myReceiver);
		super.onDestroy();
	}
	
	//初始化外来参数
	private void initParam(){
		league_name = getIntent().getStringExtra("league_name");
		// league_id is 0 and league_name is null when the caller does not pass them.
		league_id = getIntent().getIntExtra("league_id", 0);
	}
	
	//初始化组件
	private void initView(){
		//顶部选择栏
		layout_top = (LinearLayout) findViewById(R.id.layout_index_choise);
		//顶部选择栏组件
		layout_ouzhoubei_zixun = (LinearLayout) findViewById(R.id.layout_ouzhoubei_zixun);
		layout_ouzhoubei_jingcai = (LinearLayout) findViewById(R.id.layout_ouzhoubei_jingcai);
		layout_ouzhoubei_saicheng = (LinearLayout) findViewById(R.id.layout_ouzhoubei_saicheng);
		layout_ouzhoubei_jifen = (LinearLayout) findViewById(R.id.layout_ouzhoubei_jifen);
		tv_ouzhoubei_zixun = (TextView) findViewById(R.id.tv_ouzhoubei_zixun);
		tv_ouzhoubei_jingcai = (TextView) findViewById(R.id.tv_ouzhoubei_jingcai);
		tv_ouzhoubei_saicheng = (TextView) findViewById(R.id.tv_ouzhoubei_saicheng);
		tv_ouzhoubei_jifen = (TextView) findViewById(R.id.tv_ouzhoubei_jifen);
		img_ouzhoubei_zixun = (View) findViewById(R.id.img_ouzhoubei_zixun);
		img_ouzhoubei_jingcai = (View) findViewById(R.id.img_ouzhoubei_jingcai);
		img_ouzhoubei_saicheng = (View) findViewById(R.id.img_ouzhoubei_saicheng);
		img_ouzhoubei_jifen = (View) findViewById(R.id.img_ouzhoubei_jifen);
		
		//顶部切换栏的点击事件
		layout_ouzhoubei_zixun.setOnClickListener(this);
		layout_ouzhoubei_jingcai.setOnClickListener(this);
		layout_ouzhoubei_saicheng.setOnClickListener(this);
		layout_ouzhoubei_jifen.setOnClickListener(this);
		
		//具体内容数据layout
		layout_zixun_data = (LinearLayout) findViewById(R.id.layout_zixun_data);
		layout_jingcai_data = (LinearLayout) findViewById(R.id.layout_jingcai_data);
		layout_saicheng_data = (LinearLayout) findViewById(R.id.layout_saicheng_data);
		layout_jifen_data = (LinearLayout) findViewById(R.id.layout_jifen_data);
		
		//动态
		//动态数据加载提示信息
		layout_zixun_msg = (LinearLayout) findViewById(R.id.layout_zixun_msg);
		//动态SwipeRefreshLayout
		mSwipeRefreshWidget_dongtai = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_dongtai);
		//动态列表
		listview_dongtai = (SwipeRecyclerView) findViewById(R.id.listview_dongtai);
		//下拉刷新控件颜色值
		mSwipeRefreshWidget_dongtai.setColorSchemeResources(R.color.color1, R.color.color2,
				R.color.color3, R.color.color4);
		// The indicator starts 50px above its rest spot and ends 50dp down, converted to pixels
		// for the device. At density 3.0 that is 150px.
		mSwipeRefreshWidget_dongtai.setProgressViewOffset(true, -50, (int) TypedValue
		        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		//下拉刷新监听
		listview_dongtai.setOnRefreshAndLoadListener(mSwipeRefreshWidget_dongtai, this);
		//设置item的布局大小是否调整
		listview_dongtai.setHasFixedSize(true);
        //创建一个布局管理器
        mLayoutManager_dongtai = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        listview_dongtai.setLayoutManager(mLayoutManager_dongtai);
        //设置item的动画
        listview_dongtai.setItemAnimator(new DefaultItemAnimator());
        //刷新时屏蔽列表的触摸事件
        listview_dongtai.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning true consumes every touch while a refresh runs, so the list cannot be
				// scrolled or tapped mid-reload.
				if(mIsRefreshing_dongtai){
					return true;
				}else{
					return false;
				}
			}
        });
		
		//竞猜
        //竞猜数据提示加载信息
    	layout_jingcai_msg = (LinearLayout) findViewById(R.id.layout_jingcai_msg);
    	//竞猜SwipeRefreshLayout
		mSwipeRefreshWidget_jingcai = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai);
		//竞猜列表
		listview_jingcai = (SwipeRecyclerView) findViewById(R.id.listview_jingcai);
		//下拉刷新控件颜色值
		mSwipeRefreshWidget_jingcai.setColorSchemeResources(R.color.color1, R.color.color2,
				R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai.setProgressViewOffset(true, -50, (int) TypedValue
		        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		//下拉刷新监听
		listview_jingcai.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai, this);
		//设置item的布局大小是否调整
		listview_jingcai.setHasFixedSize(true);
        //创建一个布局管理器
        mLayoutManager_jingcai = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        listview_jingcai.setLayoutManager(mLayoutManager_jingcai);
        //设置item的动画
        listview_jingcai.setItemAnimator(new DefaultItemAnimator());
        //刷新时屏蔽列表的触摸事件
        listview_jingcai.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Touches are blocked during a guess refresh, as in the news list.
				if(mIsRefreshing_jingcai){
					return true;
				}else{
					return false;
				}
			}
        });
        //设置竞猜listview的滑动事件监听
        listview_jingcai.addOnScrollListener(new RecyclerView.OnScrollListener() {
        	@Override
        	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        		super.onScrollStateChanged(recyclerView, newState);
        		//竞猜悬浮控件的高度
        		mSuspensionHeight_jingcai = layout_jingcai_tag.getHeight();
        	}

        	@Override
        	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        		super.onScrolled(recyclerView, dx, dy);
        		// Reading currentIndex_jingcai + 1 needs at least two items, hence the size check.
        		if(jingcaiVec_show!=null && jingcaiVec_show.size()>1){
            		if (jingcaiVec_show.get(currentIndex_jingcai + 1).isTag) {  
        				View view = mLayoutManager_jingcai.findViewByPosition(currentIndex_jingcai	+ 1);
        				if (view != null) {
        					if (view.getTop() <= mSuspensionHeight_jingcai) {
        						// The next group header is pushing the floating header up. With a
        						// header 60px tall and the next header's top at 40px, setY(-20)
        						// slides it 20px off the top, so the two never overlap.
        						layout_jingcai_tag.setY(- (mSuspensionHeight_jingcai - view.getTop()));
        					} else {
        						layout_jingcai_tag.setY(0);
        					}
        				}
        			}
        			// When the first visible row changes, the header goes back to its resting
        			// position and is rebound to that row's group. Resetting Y first clears any
        			// leftover push-up offset.
        			if (currentIndex_jingcai != mLayoutManager_jingcai.findFirstVisibleItemPosition()) {  
        				currentIndex_jingcai = mLayoutManager_jingcai.findFirstVisibleItemPosition();  
        				layout_jingcai_tag.setY(0);
            			updateSuspensionBar_jingcai();
        			} 
        		}
        	}
        });
        //竞猜FrameLayout
        layout_jingcai = (FrameLayout) findViewById(R.id.layout_jingcai);
        //竞猜悬浮控件
        layout_jingcai_tag = (RelativeLayout) findViewById(R.id.layout_jingcai_tag);
        img_jingcai_country = (ImageView) findViewById(R.id.img_jingcai_country);
        tv_jingcai_tag = (TextView) findViewById(R.id.tv_jingcai_tag);
        
        //赛程
        //赛程数据加载提示信息
        layout_saicheng_msg = (LinearLayout) findViewById(R.id.layout_saicheng_msg);
		//赛程SwipeRefreshLayout的控制
		mSwipeRefreshWidget_race = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_race);
		//赛程list
		list_race = (SwipeRecyclerView) findViewById(R.id.list_race);
		//下拉刷新控件颜色值
		mSwipeRefreshWidget_race.setColorSchemeResources(R.color.color1, R.color.color2,
				R.color.color3, R.color.color4);
		mSwipeRefreshWidget_race.setProgressViewOffset(true, -50, (int) TypedValue
		        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		//下拉刷新监听
		list_race.setOnRefreshAndLoadListener(mSwipeRefreshWidget_race, this);
		//设置item的布局大小是否调整
		list_race.setHasFixedSize(true);
        //创建一个布局管理器
        mLayoutManager_race = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        list_race.setLayoutManager(mLayoutManager_race);
        //设置item的动画
        list_race.setItemAnimator(new DefaultItemAnimator());
        //刷新时屏蔽列表的触摸事件
        list_race.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Touches are blocked during a schedule refresh, as in the news list.
				if(mIsRefreshing_race){
					return true;
				}else{
					return false;
				}
			}
        });
        //设置赛程列表的滑动事件监听
        list_race.addOnScrollListener(new RecyclerView.OnScrollListener() {
        	@Override
        	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        		super.onScrollStateChanged(recyclerView, newState);
        		//赛程悬浮控件的高度
        		mSuspensionHeight_saicheng = layout_saicheng_tag.getHeight();
        	}

        	@Override
        	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        		super.onScrolled(recyclerView, dx, dy);
        		// raceVec_show starts null and is not set in this screen's setup, so the null
        		// check keeps early scroll events from failing.
        		if(raceVec_show!=null && raceVec_show.size()>1){
        			if (raceVec_show.get(currentIndex_saicheng + 1).isGroupTag) {  
        				View view = mLayoutManager_race.findViewByPosition(currentIndex_saicheng	+ 1);
        				if (view != null) {
        					if (view.getTop() <= mSuspensionHeight_saicheng) {
        						// This is the same push-up as in the guess list: the header height
        						// minus the next group header's top, negated.
        						layout_saicheng_tag.setY(- (mSuspensionHeight_saicheng - view.getTop()));
        					} else {
        						layout_saicheng_tag.setY(0);
        					}
        				}
        			}
        			if (currentIndex_saicheng != mLayoutManager_race.findFirstVisibleItemPosition()) {  
        				currentIndex_saicheng = mLayoutManager_race.findFirstVisibleItemPosition();  
        				layout_saicheng_tag.setY(0);
        				updateSuspensionBar_saicheng();
        			} 
        		}
        	}
        });
        //赛程FrameLayout
        layout_saicheng = (FrameLayout) findViewById(R.id.layout_saicheng);
        //赛程悬浮控件
        layout_saicheng_tag = (RelativeLayout) findViewById(R.id.layout_saicheng_tag);
        tv_saicheng_tag = (TextView) findViewById(R.id.tv_saicheng_tag);
		
		//积分
		layout_jifen_content = (LinearLayout) findViewById(R.id.layout_jifen_content);
		scrollview_jifen = (ScrollView) findViewById(R.id.scrollview_jifen);
		layout_jifen_noinfo = (LinearLayout) findViewById(R.id.layout_jifen_noinfo);
	}
	
	//设置各界面组件内容
	private void setView(){
		// index is 1 to 4; any other value leaves every tab as it was.
		if(index==1){ //资讯
			layout_zixun_data.setVisibility(LinearLayout.VISIBLE);
			layout_jingcai_data.setVisibility(LinearLayout.GONE);
			layout_saicheng_data.setVisibility(LinearLayout.GONE);
			layout_jifen_data.setVisibility(LinearLayout.GONE);
			tv_ouzhoubei_zixun.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_ouzhoubei_jingcai.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_saicheng.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jifen.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_ouzhoubei_zixun.setVisibility(View.VISIBLE);
			img_ouzhoubei_jingcai.setVisibility(View.GONE);
			img_ouzhoubei_saicheng.setVisibility(View.GONE);
			img_ouzhoubei_jifen.setVisibility(View.GONE);
		}else if(index==2){ //竞猜
			layout_zixun_data.setVisibility(LinearLayout.GONE);
			layout_jingcai_data.setVisibility(LinearLayout.VISIBLE);
			layout_saicheng_data.setVisibility(LinearLayout.GONE);
			layout_jifen_data.setVisibility(LinearLayout.GONE);
			tv_ouzhoubei_zixun.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jingcai.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_ouzhoubei_saicheng.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jifen.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_ouzhoubei_zixun.setVisibility(View.GONE);
			img_ouzhoubei_jingcai.setVisibility(View.VISIBLE);
			img_ouzhoubei_saicheng.setVisibility(View.GONE);
			img_ouzhoubei_jifen.setVisibility(View.GONE);
		}else if(index==3){ //赛程
			layout_zixun_data.setVisibility(LinearLayout.GONE);
			layout_jingcai_data.setVisibility(LinearLayout.GONE);
			layout_saicheng_data.setVisibility(LinearLayout.VISIBLE);
			layout_jifen_data.setVisibility(LinearLayout.GONE);
			tv_ouzhoubei_zixun.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jingcai.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_saicheng.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_ouzhoubei_jifen.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_ouzhoubei_zixun.setVisibility(View.GONE);
			img_ouzhoubei_jingcai.setVisibility(View.GONE);
			img_ouzhoubei_saicheng.setVisibility(View.VISIBLE);
			img_ouzhoubei_jifen.setVisibility(View.GONE);
		}else if(index==4){ //积分
			layout_zixun_data.setVisibility(LinearLayout.GONE);
			layout_jingcai_data.setVisibility(LinearLayout.GONE);
			layout_saicheng_data.setVisibility(LinearLayout.GONE);
			layout_jifen_data.setVisibility(LinearLayout.VISIBLE);
			tv_ouzhoubei_zixun.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jingcai.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_saicheng.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_ouzhoubei_jifen.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			img_ouzhoubei_zixun.setVisibility(View.GONE);
			img_ouzhoubei_jingcai.setVisibility(View.GONE);
			img_ouzhoubei_saicheng.setVisibility(View.GONE);
			img_ouzhoubei_jifen.setVisibility(View.VISIBLE);
		}
		
	}
	
	//按比赛分组竞猜数据，每组第一条标记为头部
	private Vector<JingCaiInfo> initData_jingcai(Vector<JingCaiInfo> JingCaiVec){
		Vector<JingCaiInfo> jingcaiVec = new Vector<JingCaiInfo>();
		Map<Integer, Vector<JingCaiInfo>> tempMap = new HashMap<Integer, Vector<JingCaiInfo>>();
		// HashMap iteration order is unspecified, so the first-seen order of race ids is recorded
		// here and used to rebuild the list.
		Vector<Integer> lenIndex = new Vector<Integer>();
		for (int i = 0; i < JingCaiVec.size(); i++) {
			JingCaiInfo hy = JingCaiVec.get(i);
			if (tempMap.containsKey(hy.race_id)) {
				Vector<JingCaiInfo> vec = tempMap.get(hy.race_id);
				hy.isTag = false;
				vec.add(hy);
				tempMap.put(hy.race_id, vec);
			} else {
				Vector<JingCaiInfo> vec = new Vector<JingCaiInfo>();
				hy.isTag = true;
				vec.add(hy);
				tempMap.put(hy.race_id, vec);
				lenIndex.add(hy.race_id);
			}
		}
		for (int i = 0; i < lenIndex.size(); i++) {
			Vector<JingCaiInfo> vec = tempMap.get(lenIndex.get(i));
			for (int j = 0; j < vec.size(); j++) {
				jingcaiVec.add(vec.get(j));
			}
		}
		return jingcaiVec;
	}
	
}
