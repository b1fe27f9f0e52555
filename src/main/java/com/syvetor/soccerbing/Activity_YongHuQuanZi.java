/*
 * Shows three paged lists of users on one screen, switched by top tabs: tab 1 is loaded by
 * Request_QueryFollowing, tab 2 by Request_QueryFollower and tab 3 by Request_QueryBlock, and type
 * 2 hides the third tab. Each list query runs a blocking request on a new thread and posts a
 * Message to the main-thread handler, which replaces or appends rows according to that tab's
 * flash_type, clears refresh state and reports errors. SwipeRecyclerView's pull-refresh and
 * load-more callbacks go to onRefresh and onUpLoad, which pick the tab from index_top and set page
 * and flash_type before querying. Row buttons in the three adapters send follow, subscribe and
 * block requests; their replies change the shared FollowerInfo objects in place and notify the
 * adapters. The page, total and flag fields are shared between the worker threads and the handler.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_QueryBlock;
import com.syvetor.soccerbing.net.Request_QueryFollower;
import com.syvetor.soccerbing.net.Request_QueryFollowing;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_UserBlock;
import com.syvetor.soccerbing.net.Request_UserUnBlock;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;
import java.util.Vector;

//----------------------用户圈子-关注  粉丝  黑名单--------
public class Activity_YongHuQuanZi extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	/**
	 * Settings store named "setting"; assigned first in attachBaseContext, which runs before
	 * onCreate, and again in onCreate, then read for the token, the night-mode flag, the language
	 * and the logged-in user's "user_id".
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Loading dialog shown before blocking loads and stopped by the handler on list replies, block
	 * replies and errors; onDestroy sets it to null, so every use checks for null first and late
	 * replies skip it.
	 */
	private Dialog_Loading_1.Builder dialog_load;
	
	/**
	 * Id taken from the "userid" extra and sent with the tab 1 and tab 2 queries; it is 0 when the
	 * extra is absent. The block query does not send it.
	 */
	private int user_id;
	/**
	 * Selected tab, 1 to 3; onClick sets it before styling and loading, and onRefresh, onUpLoad
	 * and the top-right button read it to decide which list they act on.
	 */
	private int index_top =1;     //默认是选定了“关注”
	/**
	 * Token read from settings; it is the empty string when none is stored, and every request
	 * below sends it as it is.
	 */
	private String token;
	/**
	 * Comes from the "type" extra; a value other than 1 or 2 makes setView_top change nothing.
	 */
	private int type =1;         //1表示显示关注、粉丝、黑名单    2表示只显示关注、粉丝
	
	private LinearLayout layout_top_left, layout_top_right,
	layout_top_mid_left, layout_top_mid_right,layout_top_mid_right_1;
	private TextView tv_top_mid_left, tv_top_mid_right,tv_top_mid_right_1;
	private ImageView img_top_right, img_yejian;
	
	private LinearLayout layout_guanzhu,layout_fensi,layout_heimingdan;
	private SwipeRefreshLayout mSwipeRefreshWidget_guanzhu,mSwipeRefreshWidget_fensi,mSwipeRefreshWidget_heimingdan;
	
	private SwipeRecyclerView listview_quanzi_guanzhu,listview_quanzi_fensi,listview_quanzi_heimingdan;
    private WrapContentLinearLayoutManager mLayoutManager_guanzhu,mLayoutManager_fensi,mLayoutManager_heimingdan;
	
	
    /**
     * Last requested page for tab 1: reset to 1 by pull refresh, raised by onUpLoad, and lowered
     * again by the handler when a load-more request fails.
     */
    private int page_guanzhu = 1;
    /**
     * Page size sent with each request; with 20 per page and a server total of 45, pages 1, 2 and
     * 3 bring the list to 20, 40 and 45 rows.
     */
    private int per_page_guanzhu =20;
    /**
     * The handler replaces the list for types 1, 2 and 4 and appends for type 3, then sets the
     * type back to 2 after an append.
     */
    private int flash_type_guanzhu =1;  //1代表初始化进入界面时数据加载, 2代表菜单键刷新数据,3代表上拉加载更多, 4代表下拉刷新
	private GuanZhuAdapter guanzhuAdapter;
	private Vector<FollowerInfo> guanzhuVec;
	/**
	 * Total row count reported with each page; written on the worker thread before the message is
	 * sent, and compared with the list size to stop load-more and hide the footer spinner.
	 */
	private int total_guanzhu;
	
	
    /**
     * True from onRefresh until the handler receives the reply or an error; while true, the list's
     * touch listener consumes every touch.
     */
    private boolean mIsRefreshing_guanzhu = false;
    
    /**
     * Tab 2 fields, used in the same way as the tab 1 fields above.
     */
    private int page_fensi = 1;
    private int per_page_fensi =20;
    private int flash_type_fensi =1;  //1代表初始化进入界面时数据加载, 2代表菜单键刷新数据,3代表上拉加载更多, 4代表下拉刷新
	private FenSiAdapter fensiAdapter;
	private Vector<FollowerInfo> fensiVec;
	private int total_fensi;
	
	
    private boolean mIsRefreshing_fensi = false;
    
    /**
     * Tab 3 fields, used in the same way as the tab 1 fields above.
     */
    private int page_heimingdan = 1;
    private int per_page_heimingdan =20;
    private int flash_type_heimingdan =1;  //1代表初始化进入界面时数据加载, 2代表菜单键刷新数据,3代表上拉加载更多, 4代表下拉刷新
	private HeiMingDanAdapter heimingdanAdapter;
	private Vector<FollowerInfo> heimingdanVec;
	private int total_heimingdan;
    private boolean mIsRefreshing_heimingdan = false;	
	
	/**
	 * One empty-state panel shared by all three tabs; whichever list reply arrives last decides
	 * whether it is shown.
	 */
	private LinearLayout layout_noinfo;
	private TextView tv_message;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, so this call
		// comes first, ahead of super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yonghuquanzi);
		
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token =sp.getString("token", "");
		dialog_load = new Dialog_Loading_1.Builder(Activity_YongHuQuanZi.this);
		dialog_load.setCannel(true);
		
		// initParam fills type and index_top from the intent, and initView fills every view field;
		// both must finish before the tab and night-mode code below reads them.
		initParam();    
	    initView();	    
	    
		// In two-tab mode the third tab button is removed from the layout, so the user cannot
		// reach tab 3 through onClick.
		if(type ==2){
			layout_top_mid_right_1.setVisibility(View.GONE);
		}
		//判断是否是夜间模式
		if(sp.getBoolean("xianshi_yejian", false)){
			// The night-mode overlay image and the status bar color follow the stored
			// "xianshi_yejian" flag, which defaults to false.
			img_yejian.setVisibility(View.VISIBLE);
			//状态栏设置为夜间模式颜色
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
		}else{
			img_yejian.setVisibility(View.GONE);
			//状态栏设置为日间模式颜色
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
		}
			
		// The starting tab is chosen through onClick, so styling and the first load follow the
		// same path as a user tap; an index extra of 3 matches neither branch, and no tab is
		// styled or loaded until the user taps one.
		if(index_top ==1){
			this.onClick(layout_top_mid_left);
		}else if(index_top ==2){
			this.onClick(layout_top_mid_right);
		}
	}
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the loading dialog and clears the field, so the handler's null checks skip the
		// dialog for replies that arrive after the activity is gone.
		if(dialog_load!=null){
			dialog_load.DialogStop();
			dialog_load =null;
		}
	}
	
	//按所选语言设置界面的语言环境
	@Override  
    protected void attachBaseContext(Context newBase) {

		// Runs before onCreate, so the store is read from newBase rather than from this activity.
		sp = newBase.getSharedPreferences("setting",MODE_PRIVATE);
		String language = sp.getString("choise_language", "en");
		// Maps the stored code to a Locale: "en" and "it" use the predefined constants, and "pt"
		// and "es" are built from the code. Any other code leaves locale_select null, and that
		// null is what reaches MyContextWrapper.wrap.
		Locale locale_select = null;
		if (language.equals("en")) {
			locale_select = Locale.ENGLISH;
		} else if (language.equals("pt")) {
			locale_select = new Locale("pt");
		} else if (language.equals("es")) {
			locale_select = new Locale("es");
		}else if (language.equals("it")) {
			locale_select = Locale.ITALIAN;
		} 
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale_select));
    }
	
	//得到传递过来的用户id
	private void initParam() {
		Intent intent = getIntent();
		// Missing extras fall back to user 0, tab 1 and type 1.
		user_id = intent.getIntExtra("userid", 0);
		index_top = intent.getIntExtra("index", 1);
		type = intent.getIntExtra("type", 1);
	}
	
	//找到页面视图控件
	private void initView(){
		// The five top buttons all route to this activity's onClick, which tells them apart by
		// view id.
		layout_top_left = (LinearLayout) this.findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) this.findViewById(R.id.layout_top_right);
		layout_top_mid_left = (LinearLayout) this.findViewById(R.id.layout_top_mid_left);
		layout_top_mid_right = (LinearLayout) this.findViewById(R.id.layout_top_mid_right);
		layout_top_mid_right_1 = (LinearLayout) this.findViewById(R.id.layout_top_mid_right_1);
		tv_top_mid_left = (TextView) this.findViewById(R.id.tv_top_mid_left);
		tv_top_mid_right = (TextView) this.findViewById(R.id.tv_top_mid_right);
		tv_top_mid_right_1 = (TextView) this.findViewById(R.id.tv_top_mid_right_1);
		img_top_right = (ImageView) this.findViewById(R.id.img_top_right);
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		layout_top_mid_left.setOnClickListener(this);
		layout_top_mid_right.setOnClickListener(this);
		layout_top_mid_right_1.setOnClickListener(this);
		
		layout_guanzhu = (LinearLayout) this.findViewById(R.id.layout_guanzhu);
		layout_fensi = (LinearLayout) this.findViewById(R.id.layout_fensi);
		layout_heimingdan = (LinearLayout) this.findViewById(R.id.layout_heimingdan);
		mSwipeRefreshWidget_guanzhu =(SwipeRefreshLayout)this
				.findViewById(R.id.swipe_refresh_widget_guanzhu);
		// The activity registers itself as refresh and load listener for all three lists, so
		// onRefresh and onUpLoad pick the list by index_top rather than by which view called them.
		listview_quanzi_guanzhu = (SwipeRecyclerView) this.findViewById(R.id.listview_quanzi_guanzhu);
				
		mSwipeRefreshWidget_guanzhu.setColorSchemeResources(R.color.color1,R.color.color2,R.color.color3, R.color.color4);
		// The spinner starts 50 pixels above the top and stops 50 dp below it; applyDimension
		// turns dp into pixels, so 50 dp on a density of 2.0 gives 100 pixels, and the int cast
		// drops any fraction.
		mSwipeRefreshWidget_guanzhu.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		
		//设置监听以及要用到的SwipeRefreshLayout view
		listview_quanzi_guanzhu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_guanzhu, this);
		//设置数据adapter内容项元素个数固定，提高RecyclerView解析效率
		listview_quanzi_guanzhu.setHasFixedSize(true);//防止数据量小时候，上拉导致recyclerview错乱
		mLayoutManager_guanzhu = new WrapContentLinearLayoutManager(Activity_YongHuQuanZi.this,LinearLayoutManager.VERTICAL, false);
		listview_quanzi_guanzhu.setLayoutManager(mLayoutManager_guanzhu);
		listview_quanzi_guanzhu.setItemAnimator(new DefaultItemAnimator()); // 设置RecyclerView的默认动画	
		// Returning true consumes the event, so while a pull refresh for this list is in flight
		// the list ignores scrolls and taps until the handler clears mIsRefreshing_guanzhu.
		listview_quanzi_guanzhu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_guanzhu){
					return true;    //不分发这个事件,也就是不加载item项
				}
				return false;
			}
		});
		
		// Same setup as tab 1, for the tab 2 list and its refresh widget.
		mSwipeRefreshWidget_fensi =(SwipeRefreshLayout)this
				.findViewById(R.id.swipe_refresh_widget_fensi);
		listview_quanzi_fensi = (SwipeRecyclerView) this.findViewById(R.id.listview_quanzi_fensi);
				
		mSwipeRefreshWidget_fensi.setColorSchemeResources(R.color.color1,R.color.color2,R.color.color3, R.color.color4);
		mSwipeRefreshWidget_fensi.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		
		//设置监听以及要用到的SwipeRefreshLayout view
		listview_quanzi_fensi.setOnRefreshAndLoadListener(mSwipeRefreshWidget_fensi, this);
		//设置数据adapter内容项元素个数固定，提高RecyclerView解析效率
		listview_quanzi_fensi.setHasFixedSize(true);//防止数据量小时候，上拉导致recyclerview错乱
		mLayoutManager_fensi = new WrapContentLinearLayoutManager(Activity_YongHuQuanZi.this,LinearLayoutManager.VERTICAL, false);
		listview_quanzi_fensi.setLayoutManager(mLayoutManager_fensi);
		listview_quanzi_fensi.setItemAnimator(new DefaultItemAnimator()); // 设置RecyclerView的默认动画	
		listview_quanzi_fensi.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_fensi){
					return true;    //不分发这个事件,也就是不加载item项
				}
				return false;
			}
		});
		
		// Same setup as tab 1, for the tab 3 list and its refresh widget.
		mSwipeRefreshWidget_heimingdan =(SwipeRefreshLayout)this
				.findViewById(R.id.swipe_refresh_widget_heimingdan);
		listview_quanzi_heimingdan = (SwipeRecyclerView) this.findViewById(R.id.listview_quanzi_heimingdan);
				
		mSwipeRefreshWidget_heimingdan.setColorSchemeResources(R.color.color1,R.color.color2,R.color.color3, R.color.color4);
		mSwipeRefreshWidget_heimingdan.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		
		//设置监听以及要用到的SwipeRefreshLayout view
		listview_quanzi_heimingdan.setOnRefreshAndLoadListener(mSwipeRefreshWidget_heimingdan, this);
		//设置数据adapter内容项元素个数固定，提高RecyclerView解析效率
		listview_quanzi_heimingdan.setHasFixedSize(true);//防止数据量小时候，上拉导致recyclerview错乱
		mLayoutManager_heimingdan = new WrapContentLinearLayoutManager(Activity_YongHuQuanZi.this,LinearLayoutManager.VERTICAL, false);
		listview_quanzi_heimingdan.setLayoutManager(mLayoutManager_heimingdan);
		listview_quanzi_heimingdan.setItemAnimator(new DefaultItemAnimator()); // 设置RecyclerView的默认动画	
		listview_quanzi_heimingdan.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_heimingdan){
					return true;    //不分发这个事件,也就是不加载item项
				}
				return false;
			}
		});

		img_yejian = (ImageView) this.findViewById(R.id.img_yejian);
		
		layout_noinfo = (LinearLayout) this.findViewById(R.id.layout_noinfo);
		tv_message = (TextView) this.findViewById(R.id.tv_message);
	}
    
	//设置最上方导航栏文字颜色
	@SuppressWarnings("deprecation")
	private void setView_top() {
		// Three-tab mode: the selected tab gets its _on background and main_top_textcolor, the
		// other two get _off backgrounds and white text, and only the matching content layout
		// stays visible.
		if(type ==1){
			if (index_top == 1) {
				tv_top_mid_left
						.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_right
						.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1
				.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.white));
				
				layout_guanzhu.setVisibility(View.VISIBLE);
				layout_fensi.setVisibility(View.GONE);
				layout_heimingdan.setVisibility(View.GONE);
				
				// The top-right button is visible only on tab 1, which matches onClick acting on
				// it only when index_top is 1.
				img_top_right.setVisibility(View.VISIBLE);
			} else if (index_top == 2) {
				tv_top_mid_left
						.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_right
						.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				tv_top_mid_right_1
				.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.white));
				layout_guanzhu.setVisibility(View.GONE);
				layout_fensi.setVisibility(View.VISIBLE);
				layout_heimingdan.setVisibility(View.GONE);
				
				img_top_right.setVisibility(View.GONE);
			}else if (index_top == 3) {
				tv_top_mid_left
				.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_right
						.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1
				.setBackgroundResource(R.drawable.bg_main_top_right_on);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				layout_guanzhu.setVisibility(View.GONE);
				layout_fensi.setVisibility(View.GONE);
				layout_heimingdan.setVisibility(View.VISIBLE);
				
				img_top_right.setVisibility(View.GONE);
			}
		}else if(type ==2){
			if (index_top == 1) {
				tv_top_mid_left
						.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_right
						.setBackgroundResource(R.drawable.bg_main_top_right_off);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.white));
				layout_guanzhu.setVisibility(View.VISIBLE);
				layout_fensi.setVisibility(View.GONE);
			} else if (index_top == 2) {
				tv_top_mid_left
						.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_right
						.setBackgroundResource(R.drawable.bg_main_top_right_on);
				tv_top_mid_left.setTextColor(this.getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(this.getResources().getColor(R.color.main_top_textcolor));
				layout_guanzhu.setVisibility(View.GONE);
				layout_fensi.setVisibility(View.VISIBLE);
			}
		}
	}	
	
	//查询用户--关注
	private void QueryGuanZhu(){
		//如果是初始化进入或者是菜单键刷新
		if(flash_type_guanzhu ==1 || flash_type_guanzhu ==2){
			// Initial and menu loads reuse a list that already has rows and send no request, which
			// is what happens when the user switches back to a loaded tab. Types 3 and 4 skip this
			// check, and because a replace leaves type 1 or 4 as it is, a tab left after a pull
			// refresh fetches its current page again when revisited.
			if(guanzhuVec!=null && guanzhuVec.size()>0){
				layout_noinfo.setVisibility(View.GONE);
				return;
			}
			// Only the initial load shows the blocking dialog; a menu refresh (type 2) with an
			// empty list loads without it.
			if(flash_type_guanzhu ==1){
				if(dialog_load!=null){
					dialog_load.create().show();
				}
			}
			// DealProcess blocks, so it runs on a new thread; results go back through handler
			// because views may only be touched on the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryFollowing mRequest 
					= new Request_QueryFollowing(Activity_YongHuQuanZi.this,token,user_id,page_guanzhu,per_page_guanzhu);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						msg.obj = mRequest.guanzhuVec;
						// total_guanzhu is written here, before sendMessage, and the handler reads
						// it only after the message is delivered.
						total_guanzhu = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						// This path leaves arg1 at 0, so the handler rolls back no page for an
						// initial-load failure.
						msg.what = 999;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
			
		}else{//下拉刷新或加载更多,分页加载数据
			// Pull refresh and load more always fetch page_guanzhu; the handler decides from
			// flash_type whether to replace the list or append to it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryFollowing mRequest 
					= new Request_QueryFollowing(Activity_YongHuQuanZi.this,token,user_id,page_guanzhu,per_page_guanzhu);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						msg.obj = mRequest.guanzhuVec;
						total_guanzhu = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						// arg1 1 marks this as a tab 1 paged failure, so the handler can undo a
						// load-more page increment.
						msg.arg1 = 1;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	//查询用户--粉丝
	private void QueryFenSi(){
		//如果是初始化进入或者是菜单键刷新
		if(flash_type_fensi ==1 || flash_type_fensi ==2){
			// Same flow as QueryGuanZhu for tab 2, with success code 200 and error arg1 2.
			if(fensiVec!=null && fensiVec.size()>0){
				layout_noinfo.setVisibility(View.GONE);
				return;
			}
			if(flash_type_fensi ==1){
				if(dialog_load!=null){
					dialog_load.create().show();
				}
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryFollower mRequest 
					= new Request_QueryFollower(Activity_YongHuQuanZi.this,token,user_id,page_fensi,per_page_fensi);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						// The page is read from the request's guanzhuVec field, and the handler
						// treats it as the tab 2 page.
						msg.obj = mRequest.guanzhuVec;
						total_fensi = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}else{//下拉刷新或加载更多,分页加载数据
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryFollower mRequest 
					= new Request_QueryFollower(Activity_YongHuQuanZi.this,token,user_id,page_fensi,per_page_fensi);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						msg.obj = mRequest.guanzhuVec;
						total_fensi = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.arg1 = 2;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	//用户---黑名单
	private void QueryBlock(){
		//如果是初始化进入或者是菜单键刷新
		if(flash_type_heimingdan ==1 || flash_type_heimingdan ==2){
			// Same cache check as the other tabs, but the block list shows the loading dialog on
			// every path, including pull refresh and load more.
			if(heimingdanVec!=null && heimingdanVec.size()>0){
				layout_noinfo.setVisibility(View.GONE);
				return;
			}
			if(dialog_load!=null){
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryBlock mRequest 
					= new Request_QueryBlock(Activity_YongHuQuanZi.this,token,page_heimingdan,per_page_heimingdan);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 300;
						msg.obj = mRequest.heimingdanVec;
						total_heimingdan = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}else{//下拉刷新或加载更多,分页加载数据
			if(dialog_load!=null){
				dialog_load.create().show();
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket m_ResultPacket = new ResultPacket();
					Request_QueryBlock mRequest 
					= new Request_QueryBlock(Activity_YongHuQuanZi.this,token,page_heimingdan,per_page_heimingdan);
					m_ResultPacket = mRequest.DealProcess();
					if (!m_ResultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 300;
						msg.obj = mRequest.heimingdanVec;
						total_heimingdan = mRequest.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						// arg1 3 marks this as a tab 3 paged failure for the handler's rollback.
						msg.arg1 = 3;
						msg.obj = m_ResultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	//涵数：关注对应的userid用户   1---对应的userid是目标用户user_id
	private void FollowUser(int userid){
		// Shows no dialog; the success code 2300 carries the user id, boxed as an Integer, so the
		// handler can find the matching rows in both lists.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_Follow mRequest 
				= new Request_Follow(Activity_YongHuQuanZi.this,token,String.valueOf(userid));
				m_ResultPacket = mRequest.DealProcess();
				if (!m_ResultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2300;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	//涵数：取消关注对应的userid用户   1---对应的userid是目标用户user_id
	private void UnFollowUser(int userid){
		// Counterpart of FollowUser; success code 2400 carries the user id so the handler can
		// clear is_followed on matching rows.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_UnFollow mRequest 
				= new Request_UnFollow(Activity_YongHuQuanZi.this,token,userid);
				m_ResultPacket = mRequest.DealProcess();
				if (!m_ResultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2400;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	//将对应id的目标用户加入黑名单
	private void UserBlock(int block_id, int index){
		// Shows the loading dialog; the success message carries the row position rather than the
		// user id, and the handler uses it to index heimingdanVec.
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_UserBlock mRequest 
				= new Request_UserBlock(Activity_YongHuQuanZi.this,token,block_id);
				m_ResultPacket = mRequest.DealProcess();
				if (!m_ResultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 1100;
					msg.obj = index;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	//将对应id的目标用户取消黑名单
	private void UserUnBlock(int block_id, int index){
		// Counterpart of UserBlock; success code 1200 carries the same row position back to the
		// handler.
		if(dialog_load!=null){
			dialog_load.create().show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_UserUnBlock mRequest 
				= new Request_UserUnBlock(Activity_YongHuQuanZi.this,token,block_id);
				m_ResultPacket = mRequest.DealProcess();
				if (!m_ResultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 1200;
					msg.obj = index;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	//订阅某人的赛事，和取消订阅某人的赛事
	private void UserSubscribe(int userid){
		// Shows no dialog; success code 900 carries the user id so the handler can set
		// is_subscribed on matching rows in both lists.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_User_Subscribe mRequest = new Request_User_Subscribe(Activity_YongHuQuanZi.this, token, userid);
				m_ResultPacket = mRequest.DealProcess();
				if(!m_ResultPacket.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 900;
					msg.obj = userid;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
    /**
     * Counterpart of UserSubscribe; success code 901 carries the user id so the handler can clear
     * is_subscribed on matching rows.
     */
    private void UserUnSubscribe(int userid){
    	new Thread(new Runnable() {
			
			@Override
			public void run() {
				ResultPacket m_ResultPacket = new ResultPacket();
				Request_User_UnSubscribe mRequest = new Request_User_UnSubscribe(Activity_YongHuQuanZi.this, token, userid);
				m_ResultPacket = mRequest.DealProcess();
				if(!m_ResultPacket.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 901;
					msg.obj = userid;
					handler.sendMessage(msg);
				}else{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = m_ResultPacket.getDescription();
					handler.sendMessage(msg);
				}
				
			}
		}).start();
    }
	
	@Override
	public void onRefresh() {
		// Pull refresh restarts the current tab at page 1 with type 4, which takes the paged
		// branch of the query (no cache reuse) and makes the handler replace the list. The
		// refreshing flag is set first so the list consumes touches until the reply.
		if(index_top ==1){
			mIsRefreshing_guanzhu = true;
			page_guanzhu =1;
			flash_type_guanzhu =4;
			QueryGuanZhu();
		}else if(index_top ==2){
			mIsRefreshing_fensi = true;
			page_fensi =1;
			flash_type_fensi =4;
			QueryFenSi();
		}else if(index_top ==3){
			mIsRefreshing_heimingdan = true;
			page_heimingdan =1;
			flash_type_heimingdan =4;
			QueryBlock();
		}
	}
	
    //上拉加载更多
	@Override
	public void onUpLoad() {
		if(index_top ==1){
			// Load-more stops once loaded rows reach the server total: with a total of 45, 40
			// loaded rows request page 3, while 45 loaded rows call completeAllLoad instead. Type
			// 3 makes the handler append the new page.
			if(guanzhuVec.size()>=total_guanzhu){
				listview_quanzi_guanzhu.completeAllLoad("");
			}else{
				page_guanzhu++;
				flash_type_guanzhu =3;
				QueryGuanZhu();
			}
		}else if(index_top ==2){
			if(fensiVec.size()>=total_fensi){
				listview_quanzi_fensi.completeAllLoad("");
			}else{
				page_fensi++;
				flash_type_fensi =3;
				QueryFenSi();
			}
		}else if(index_top ==3){
			if(heimingdanVec.size()>=total_heimingdan){
				listview_quanzi_heimingdan.completeAllLoad("");
			}else{
				page_heimingdan++;
				flash_type_heimingdan =3;
				QueryBlock();
			}
		}		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_left:
			this.finish();
			break;
		case R.id.layout_top_mid_left:
			// index_top must be set before setView_top and the query, because both read it.
			index_top = 1;
			setView_top();
			QueryGuanZhu();
			break;
		case R.id.layout_top_mid_right:
			index_top = 2;
			setView_top();
			QueryFenSi();
			break;
		case R.id.layout_top_mid_right_1:
			index_top = 3;
			setView_top();
			QueryBlock();
			break;
		// The top-right action opens Activity_HuoYueYongHu only on tab 1; on other tabs a tap does
		// nothing.
		case R.id.layout_top_right:
			if(index_top ==1){
				Intent intent_3 = new Intent();
				intent_3.setClass(Activity_YongHuQuanZi.this,Activity_HuoYueYongHu.class);
				startActivity(intent_3);
			}
			break;
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and returns true, so the default key handling is not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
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
	 * The field initializer runs on the main thread, so this no-argument Handler is bound to the
	 * main looper and every handleMessage runs there. Codes: 100, 200 and 300 are list pages, 900
	 * and 901 subscribe, 999 any failure, 1100 and 1200 block, 2300 and 2400 follow.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int id = msg.what;
			switch (id) {
			case 100://查询关注列表成功
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				// Refresh state is cleared before the data check, so the spinner stops even when
				// the page is empty.
				mIsRefreshing_guanzhu = false;
				mSwipeRefreshWidget_guanzhu.setRefreshing(false);
				Vector<FollowerInfo> result_1 = (Vector<FollowerInfo>)msg.obj;
				// Types 1, 2 and 4 replace the list and build a new adapter; only type 3 appends.
				// A null or empty result hides the tab layout and shows the shared empty panel
				// with the no_data text.
				if(flash_type_guanzhu ==1||flash_type_guanzhu ==2||flash_type_guanzhu ==4){
					//初始加载或下拉刷新时,用新数据替换列表数据
					guanzhuVec = result_1;
					if(guanzhuVec!=null && guanzhuVec.size()>0){
						layout_guanzhu.setVisibility(View.VISIBLE);
						layout_noinfo.setVisibility(View.GONE);
						// guanzhuVec is assigned only here, together with the adapter whenever it
						// has rows, so a non-empty guanzhuVec always has guanzhuAdapter set; the
						// cases from 900 on rely on that.
						guanzhuAdapter = new GuanZhuAdapter();
						listview_quanzi_guanzhu.setAdapter(guanzhuAdapter);
					}else{
						layout_guanzhu.setVisibility(View.GONE);
						layout_noinfo.setVisibility(View.VISIBLE);
						tv_message.setText(getResources().getString(R.string.no_data));
					}
				}else{
					// Append path: rows are added to the existing vector, completeLoad ends the
					// footer's loading state, and completeAllLoad marks the end once the total is
					// reached, as when 40 plus 5 rows meet a total of 45.
					for (int i = 0; i < result_1.size(); i++) {
						FollowerInfo model = result_1.get(i);
						guanzhuVec.add(model);
					}
					listview_quanzi_guanzhu.completeLoad();
					if(guanzhuVec.size() >= total_guanzhu){
						listview_quanzi_guanzhu.completeAllLoad("");
					}
					guanzhuAdapter.notifyDataSetChanged();
					// After an append the type drops to 2, so a later switch back to this tab
					// reuses the list instead of requesting it again.
					flash_type_guanzhu =2;
				}
				super.handleMessage(msg);
				break;
				
			// Tab 2 page reply, handled in the same way as case 100.
			case 200://查询粉丝列表成功
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				mIsRefreshing_fensi = false;
				mSwipeRefreshWidget_fensi.setRefreshing(false);
				Vector<FollowerInfo> result_2 = (Vector<FollowerInfo>)msg.obj;
				if(flash_type_fensi ==1||flash_type_fensi ==2||flash_type_fensi ==4){
					//初始加载或下拉刷新时,用新数据替换列表数据
					fensiVec = result_2;
					if(fensiVec!=null && fensiVec.size()>0){
						layout_fensi.setVisibility(View.VISIBLE);
						layout_noinfo.setVisibility(View.GONE);
						fensiAdapter = new FenSiAdapter();
						listview_quanzi_fensi.setAdapter(fensiAdapter);
					}else{
						layout_fensi.setVisibility(View.GONE);
						layout_noinfo.setVisibility(View.VISIBLE);
						tv_message.setText(getResources().getString(R.string.no_data));
					}
				}else{
					for (int i = 0; i < result_2.size(); i++) {
						FollowerInfo model = result_2.get(i);
						fensiVec.add(model);
					}
					listview_quanzi_fensi.completeLoad();
					if(fensiVec.size() >= total_fensi){
						listview_quanzi_fensi.completeAllLoad("");
					}
					fensiAdapter.notifyDataSetChanged();
					flash_type_fensi =2;
				}
				super.handleMessage(msg);
				break;
				
			// Tab 3 page reply, handled in the same way as case 100.
			case 300://查询黑名单列表成功
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				mIsRefreshing_heimingdan = false;
				mSwipeRefreshWidget_heimingdan.setRefreshing(false);
				Vector<FollowerInfo> result_3 = (Vector<FollowerInfo>)msg.obj;
				if(flash_type_heimingdan ==1||flash_type_heimingdan ==2||flash_type_heimingdan ==4){
					//初始加载或下拉刷新时,用新数据替换列表数据
					heimingdanVec = result_3;
					if(heimingdanVec!=null && heimingdanVec.size()>0){
						layout_heimingdan.setVisibility(View.VISIBLE);
						layout_noinfo.setVisibility(View.GONE);
						heimingdanAdapter = new HeiMingDanAdapter();
						listview_quanzi_heimingdan.setAdapter(heimingdanAdapter);
					}else{
						layout_heimingdan.setVisibility(View.GONE);
						layout_noinfo.setVisibility(View.VISIBLE);
						tv_message.setText(getResources().getString(R.string.no_data));
					}
				}else{
					for (int i = 0; i < result_3.size(); i++) {
						FollowerInfo model = result_3.get(i);
						heimingdanVec.add(model);
					}
					listview_quanzi_heimingdan.completeLoad();
					if(heimingdanVec.size() >= total_heimingdan){
						listview_quanzi_heimingdan.completeAllLoad("");
					}
					heimingdanAdapter.notifyDataSetChanged();
					flash_type_heimingdan =2;
				}
				super.handleMessage(msg);
				break;	
				
			case 900://订阅某用户赛事成功
				// msg.obj holds a boxed Integer, read back through its string form. The user can
				// appear in both lists, so both are searched; each search stops at its first
				// match, and the adapter of each non-empty list is notified.
				int user_id = Integer.parseInt(String.valueOf(msg.obj));
				if(guanzhuVec!=null && guanzhuVec.size()>0){
					for(int i=0; i<guanzhuVec.size(); i++){
						FollowerInfo model = guanzhuVec.get(i);
						if(model.user_id == user_id){
							model.is_subscribed = 1;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				if(fensiVec!=null && fensiVec.size()>0){
					for(int i=0; i<fensiVec.size(); i++){
						FollowerInfo model = fensiVec.get(i);
						if(model.user_id == user_id){
							model.is_subscribed = 1;
							break;
						}
					}
					fensiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
				
			case 901://取消订阅某用户赛事成功
				// Same search as case 900, clearing is_subscribed so the row shows
				// btn_dingyue_no_1 and its next tap asks to subscribe.
				int user_id_1 = Integer.parseInt(String.valueOf(msg.obj));
				if(guanzhuVec!=null && guanzhuVec.size()>0){
					for(int i=0; i<guanzhuVec.size(); i++){
						FollowerInfo model = guanzhuVec.get(i);
						if(model.user_id == user_id_1){
							model.is_subscribed = 0;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				if(fensiVec!=null && fensiVec.size()>0){
					for(int i=0; i<fensiVec.size(); i++){
						FollowerInfo model = fensiVec.get(i);
						if(model.user_id == user_id_1){
							model.is_subscribed = 0;
							break;
						}
					}
					fensiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;	
				
			case 999:
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				// A failure message does not name its tab, so all three spinners and refresh flags
				// are reset.
				mSwipeRefreshWidget_guanzhu.setRefreshing(false);//失败之后,取消顶部动态
				mSwipeRefreshWidget_fensi.setRefreshing(false);
				mSwipeRefreshWidget_heimingdan.setRefreshing(false);
				mIsRefreshing_guanzhu = false;
				mIsRefreshing_fensi = false;
				mIsRefreshing_heimingdan = false;
				// Only a failed load-more (type 3 with the matching arg1) is rolled back: the page
				// drops back, for example from 3 to 2, so the next pull-up asks for the same page
				// again, and the type becomes 2.
				if(msg.arg1 ==1 && flash_type_guanzhu ==3){
					page_guanzhu--;
					flash_type_guanzhu =2;
					listview_quanzi_guanzhu.completeLoad();
				}
				if(msg.arg1 ==2 && flash_type_fensi ==3){
					page_fensi--;
					flash_type_fensi =2;
					listview_quanzi_fensi.completeLoad();
				}
				if(msg.arg1 ==3 && flash_type_heimingdan ==3){
					page_heimingdan--;
					flash_type_heimingdan =2;
					listview_quanzi_heimingdan.completeLoad();
				}
				// msg.obj is the description from ResultPacket;
				// MarketUtils.GetErrorMessageByErrorCode turns it into the toast text.
				if(msg.obj!=null){
					Toast.makeText(Activity_YongHuQuanZi.this,MarketUtils.GetErrorMessageByErrorCode(Activity_YongHuQuanZi.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
				
			case 1100://将userid加入黑名单成功
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				// msg.obj holds the row index sent by UserBlock. In block-list rows is_followed
				// acts as the blocked flag: setting it to 1 switches the button to
				// heimingdan_quxiao and makes the next tap call UserUnBlock.
				int position_1 = Integer.parseInt(msg.obj.toString());
				FollowerInfo model_1 = heimingdanVec.get(position_1);
				model_1.is_followed = 1;
				heimingdanAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
				
			case 1200://将userid取消黑名单成功
				if(dialog_load!=null){
					dialog_load.DialogStop();
				}
				// Clears the blocked flag on the row at the sent index, so the button shows
				// heimingdan_add and the next tap calls UserBlock.
				int position_2 = Integer.parseInt(msg.obj.toString());
				FollowerInfo model_2 = heimingdanVec.get(position_2);
				model_2.is_followed = 0;
				heimingdanAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
				
			case 2300://成功关注userid用户	
				// Marks the matching row in each list as followed, using the same first-match
				// search as the subscribe cases.
				int userid_follow = Integer.parseInt(String.valueOf(msg.obj));
				if(guanzhuVec!=null && guanzhuVec.size()>0){
					for(int i=0; i<guanzhuVec.size(); i++){
						FollowerInfo model = guanzhuVec.get(i);
						if(model.user_id == userid_follow){
							model.is_followed = 1;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				if(fensiVec!=null && fensiVec.size()>0){
					for(int i=0; i<fensiVec.size(); i++){
						FollowerInfo model = fensiVec.get(i);
						if(model.user_id == userid_follow){
							model.is_followed = 1;
							break;
						}
					}
					fensiAdapter.notifyDataSetChanged();
				}
				//发送通知广播
				Intent intent = new Intent();
				// Broadcasts the follow with the user id as the "user_id" extra to any receiver
				// registered for this action.
				intent.setAction("com.syvetor.soccerbing.followuser");
				intent.putExtra("user_id", userid_follow);
				sendBroadcast(intent);
				super.handleMessage(msg);
				break;
				
			case 2400://成功取消关注userid用户
				//is_followed --- 标识自己是否关注其他某用户
				int userid_unfollow = Integer.parseInt(String.valueOf(msg.obj));
				if(guanzhuVec!=null && guanzhuVec.size()>0){
					for(int i=0; i<guanzhuVec.size(); i++){
						FollowerInfo model = guanzhuVec.get(i);
						if(model.user_id == userid_unfollow){
							model.is_followed = 0;
							break;
						}
					}
					guanzhuAdapter.notifyDataSetChanged();
				}
				if(fensiVec!=null && fensiVec.size()>0){
					for(int i=0; i<fensiVec.size(); i++){
						FollowerInfo model = fensiVec.get(i);
						if(model.user_id == userid_unfollow){
							model.is_followed = 0;
							break;
						}
					}
					fensiAdapter.notifyDataSetChanged();
				}
				//发送取消通知广播
				Intent intent_unfollow = new Intent();
				// Broadcasts the unfollow with the user id as the "user_id" extra to any receiver
				// registered for this action.
				intent_unfollow.setAction("com.syvetor.soccerbing.unfollowuser");
				intent_unfollow.putExtra("user_id", userid_unfollow);
				sendBroadcast(intent_unfollow);
				super.handleMessage(msg);
				break;
			}
		}
	};
	
	/**
	 * Adapter over guanzhuVec; it reads the activity's fields directly, so the handler changes
	 * guanzhuVec or its rows before calling notifyDataSetChanged.
	 */
	public class GuanZhuAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Three distinct view-type codes: 10 for data rows, 1 for the load-more footer and -1 for
         * the blank last row.
         */
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_FOOTER = 1;  //加载更多
        private static final int TYPE_NULL = -1;   //无数据
        
        private Context context = Activity_YongHuQuanZi.this;
        
        @Override
        public int GetItemCount() {
            // Reports only the data rows; getItemViewType treats the last adapter position as the
            // footer or the blank row.
            return guanzhuVec.size();
        }
        @Override
        public int getItemViewType(int position) {
            // The last position becomes a blank row while isFullScreen is false and the load-more
            // footer once it is true; every other position is a data row.
            if(!isFullScreen && position + 1 == getItemCount()){
                // 如果isFullScreen是false且Adapter有数据，则最后一项显示"无数据"
                return TYPE_NULL;
            }
            if (isFullScreen && (position + 1 == getItemCount())){
                return TYPE_FOOTER ;  // 显示加载更多
            }else{
                // 普通item view进行数据绑定
                return TYPE_ITEM;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // A layout inflated with a null root loses its root layout params, so full width and
            // wrap-content height are set here by hand.
            if (viewType == TYPE_FOOTER) {
                // 加载更多
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null); // 这个布局显示一个滚动进度条和一个加载更多文字
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The footer holder is also kept in the base class's footerHolder field.
                footerHolder = new FooterViewHolder(view);
                return  footerHolder;
            }else if(viewType == TYPE_NULL){
                // The blank last row is an empty TextView.
                TextView tv_null = new TextView(parent.getContext());
                return new NullViewHolder(tv_null);
            } else {
                // 普通列表项
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_guanzhu, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(view);
            }
        }
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // When every row is loaded the footer spinner is hidden; otherwise it starts rotating
            // only if it is visible and the base class's isComplete is false.
            if (viewHolder instanceof FooterViewHolder) {
            	FooterViewHolder mFooterViewHolder = (FooterViewHolder) viewHolder;
                // 数据已全部加载时隐藏加载进度
                if (guanzhuVec.size() >= total_guanzhu) {
                	mFooterViewHolder.footerRiv.setVisibility(View.GONE);
                } else {
                    // isFullScreen为true时才会显示FooterView
                	if(mFooterViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete){
                		mFooterViewHolder.footerRiv.startRotate();
                	}
                }
            } else if (viewHolder instanceof ItemViewHolder) {
                // 绑定我们自己的数据
                final FollowerInfo model = guanzhuVec.get(position);
                
                // Rows alternate colors: odd positions (1, 3, ...) get item_paihang_bg and even
                // ones white; both branches set a color because a recycled view keeps its old one.
                if(position%2 ==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                }else{
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));	
                }
                
				// The avatar loads from photo_url with defaulthead as placeholder and is cropped
				// by CircleTransform. The count line below reads "12 <recommend_race_count> | 5
				// <news>" for jingcai_cnt 12 and dongtai_cnt 5.
				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				creator.into(((ItemViewHolder) viewHolder).img_userhead);
                
                ((ItemViewHolder) viewHolder).img_userhead.setOnClickListener(new View.OnClickListener() {
                	 @Override
    				public void onClick(View arg0) {
                		 // Tapping an avatar opens Activity_YongHuZhuYe with that user in the
                		 // "userid" extra, except on the logged-in user's own row (stored
                		 // "user_id", default 0).
                		 if(model.user_id != sp.getInt("user_id", 0)){
     						Intent intent = new Intent();
     						intent.setClass(Activity_YongHuQuanZi.this, Activity_YongHuZhuYe.class);
     						intent.putExtra("userid", model.user_id);
     						startActivity(intent);
     					 }
    				}
                });
                
                ((ItemViewHolder) viewHolder).img_uservip.setVisibility(View.GONE);
                
                ((ItemViewHolder) viewHolder).tv_username.setText(model.username);
				((ItemViewHolder) viewHolder).tv_user_count.setText(model.jingcai_cnt+" "+context.getResources().getString(R.string.recommend_race_count)+" | "+model.dongtai_cnt+" "+(context.getResources().getString(R.string.news)));
				if(model.user_id == 35439){
    				((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.GONE);
    			}else{
    				((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.VISIBLE);
    			}
				
				// The follow button is hidden on the user's own row; otherwise its icon follows
				// is_followed, and a value other than 0 or 1 leaves whatever image the recycled
				// view last showed.
				if(model.user_id == sp.getInt("user_id", 0)){
					((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.GONE);
				}else{
					((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.VISIBLE);
					if(model.is_followed ==1){
						((ItemViewHolder) viewHolder).img_guanzhu.setImageResource(R.drawable.followed_1);
					}else if(model.is_followed ==0){
						((ItemViewHolder) viewHolder).img_guanzhu.setImageResource(R.drawable.follow);
					}
				}
				
				((ItemViewHolder) viewHolder).img_guanzhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// model is the same FollowerInfo the handler changes, so is_followed is
						// read at tap time: a followed row unfollows, and any other value follows.
						if(model.is_followed ==1){
							UnFollowUser(model.user_id);
						}else{
							FollowUser(model.user_id);
						}
					}
				});
								
				//订阅某人单独的
				if(model.user_id == sp.getInt("user_id", 0)){
					((ItemViewHolder) viewHolder).img_dingyue.setVisibility(View.GONE);
				}else{
					((ItemViewHolder) viewHolder).img_dingyue.setVisibility(View.VISIBLE);
					// The subscribe button is hidden on the user's own row; otherwise
					// is_subscribed 1 shows btn_dingyue_yes_2 and any other value shows
					// btn_dingyue_no_1.
					if(model.is_subscribed ==1){
						((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
					}else{
						((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
					}
				}
				((ItemViewHolder) viewHolder).img_dingyue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {	
						// Unsubscribing is sent at once; subscribing first asks for confirmation
						// with subscribe_tips, and only the positive button calls UserSubscribe.
						if(model.is_subscribed ==1){
							UserUnSubscribe(model.user_id);
						}else{
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuQuanZi.this);
							builder.setCannel(true);
							builder.setMessage(context.getResources().getString(R.string.subscribe_tips));
							builder.setNegativeButton(context.getResources().getString(R.string.cancel),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.setPositiveButton(context.getResources().getString(R.string.done),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											UserSubscribe(model.user_id);
											dialog.dismiss();
										}
									});
							builder.create().show();
						}
					}
				});
            }
        }
        
        /**
         * Looks up the row's views once per holder, so binding does not search the view tree each
         * time.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);

                tv_user_count = (TextView) itemView.findViewById(R.id.tv_user_count);
                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                img_guanzhu = (ImageView) itemView.findViewById(R.id.img_guanzhu);
                img_dingyue = (ImageView) itemView.findViewById(R.id.img_dingyue);
            }
           
            public ImageView img_userhead;
            public ImageView img_uservip;
            public TextView tv_username;
            public TextView tv_user_count;
            public LinearLayout layout_item;
            public ImageView img_guanzhu;
            public ImageView img_dingyue;
        }
    }
	
	/**
	 * Same structure as GuanZhuAdapter, over fensiVec and total_fensi and with the same row
	 * layout; its follow button depends only on the own-row check and is_followed.
	 */
	public class FenSiAdapter extends SwipeRecyclerViewAdapter {
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_FOOTER = 1;  //加载更多
        private static final int TYPE_NULL = -1;   //无数据
        
        private Context context = Activity_YongHuQuanZi.this;
        
        @Override
        public int GetItemCount() {
            return fensiVec.size();
        }
        @Override
        public int getItemViewType(int position) {
            // Same last-position rule as GuanZhuAdapter: blank row before isFullScreen, load-more
            // footer after.
            if(!isFullScreen && position + 1 == getItemCount()){
                // 如果isFullScreen是false且Adapter有数据，则最后一项显示"无数据"
                return TYPE_NULL;
            }
            if (isFullScreen && (position + 1 == getItemCount())){
                return TYPE_FOOTER ;  // 显示加载更多
            }else{
                // 普通item view进行数据绑定
                return TYPE_ITEM;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // 加载更多
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null); // 这个布局显示一个滚动进度条和一个加载更多文字
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return  footerHolder;
            }else if(viewType == TYPE_NULL){
                TextView tv_null = new TextView(parent.getContext());
                return new NullViewHolder(tv_null);
            } else {
                // 普通列表项
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_guanzhu, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(view);
            }
        }
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Footer spinner is hidden once fensiVec reaches total_fensi, and otherwise rotates
            // while visible and incomplete.
            if (viewHolder instanceof FooterViewHolder) {
            	FooterViewHolder mFooterViewHolder = (FooterViewHolder) viewHolder;
                // 数据已全部加载时隐藏加载进度
                if (fensiVec.size() >= total_fensi) {
                	mFooterViewHolder.footerRiv.setVisibility(View.GONE);
                } else {
                    // isFullScreen为true时才会显示FooterView
                	if(mFooterViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete){
                		mFooterViewHolder.footerRiv.startRotate();
                	}
                }
            } else if (viewHolder instanceof ItemViewHolder) {
                // 绑定我们自己的数据
                final FollowerInfo model = fensiVec.get(position);
                
                if(position%2 ==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                }else{
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));	
                }
                
				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				creator.into(((ItemViewHolder) viewHolder).img_userhead);
                
                ((ItemViewHolder) viewHolder).img_userhead.setOnClickListener(new View.OnClickListener() {
                	 @Override
    				public void onClick(View arg0) {
                		 if(model.user_id != sp.getInt("user_id", 0)){
     						Intent intent = new Intent();
     						intent.setClass(Activity_YongHuQuanZi.this, Activity_YongHuZhuYe.class);
     						intent.putExtra("userid", model.user_id);
     						startActivity(intent);
     					 }
    				}
                });
                
                ((ItemViewHolder) viewHolder).img_uservip.setVisibility(View.GONE);
                
                ((ItemViewHolder) viewHolder).tv_username.setText(model.username);
				((ItemViewHolder) viewHolder).tv_user_count.setText(model.jingcai_cnt+" "+context.getResources().getString(R.string.recommend_race_count)+" | "+model.dongtai_cnt+" "+(context.getResources().getString(R.string.news)));
				
				// The follow button is hidden on the user's own row; otherwise its icon follows
				// is_followed, with values other than 0 or 1 leaving the recycled image.
				if(model.user_id == sp.getInt("user_id", 0)){
					((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.GONE);
				}else{
					((ItemViewHolder) viewHolder).img_guanzhu.setVisibility(View.VISIBLE);
					if(model.is_followed ==1){
						((ItemViewHolder) viewHolder).img_guanzhu.setImageResource(R.drawable.followed_1);
					}else if(model.is_followed ==0){
						((ItemViewHolder) viewHolder).img_guanzhu.setImageResource(R.drawable.follow);
					}
				}
				
				((ItemViewHolder) viewHolder).img_guanzhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(model.is_followed ==1){
							UnFollowUser(model.user_id);
						}else{
							FollowUser(model.user_id);
						}
					}
				});
								
				//订阅某人单独的
				if(model.user_id == sp.getInt("user_id", 0)){
					((ItemViewHolder) viewHolder).img_dingyue.setVisibility(View.GONE);
				}else{
					((ItemViewHolder) viewHolder).img_dingyue.setVisibility(View.VISIBLE);
					if(model.is_subscribed ==1){
						((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
					}else{
						((ItemViewHolder) viewHolder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
					}
				}
				((ItemViewHolder) viewHolder).img_dingyue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {	
						// Unsubscribing is sent at once; subscribing asks for confirmation first,
						// as in GuanZhuAdapter.
						if(model.is_subscribed ==1){
							UserUnSubscribe(model.user_id);
						}else{
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuQuanZi.this);
							builder.setCannel(true);
							builder.setMessage(context.getResources().getString(R.string.subscribe_tips));
							builder.setNegativeButton(context.getResources().getString(R.string.cancel),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builder.setPositiveButton(context.getResources().getString(R.string.done),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											UserSubscribe(model.user_id);
											dialog.dismiss();
										}
									});
							builder.create().show();
						}
					}
				});
            }
        }
        
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);

                tv_user_count = (TextView) itemView.findViewById(R.id.tv_user_count);
                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                img_guanzhu = (ImageView) itemView.findViewById(R.id.img_guanzhu);
                img_dingyue = (ImageView) itemView.findViewById(R.id.img_dingyue);
            }
           
            public ImageView img_userhead;
            public ImageView img_uservip;
            public TextView tv_username;
            public TextView tv_user_count;
            public LinearLayout layout_item;
            public ImageView img_guanzhu;
            public ImageView img_dingyue;
        }
    }
	
	/**
	 * Adapter over heimingdanVec with its own row layout; instead of follow and subscribe buttons,
	 * each row has one tv_operate button that blocks or unblocks.
	 */
	public class HeiMingDanAdapter extends SwipeRecyclerViewAdapter {
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_FOOTER = 1;  //加载更多
        private static final int TYPE_NULL = -1;   //无数据
        
        private Context context = Activity_YongHuQuanZi.this;
        
        @Override
        public int GetItemCount() {
            return heimingdanVec.size();
        }
        @Override
        public int getItemViewType(int position) {
            // Same last-position rule as the other adapters: blank row before isFullScreen,
            // load-more footer after.
            if(!isFullScreen && position + 1 == getItemCount()){
                // 如果isFullScreen是false且Adapter有数据，则最后一项显示"无数据"
                return TYPE_NULL;
            }
            if (isFullScreen && (position + 1 == getItemCount())){
                return TYPE_FOOTER ;  // 显示加载更多
            }else{
                // 普通item view进行数据绑定
                return TYPE_ITEM;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // 加载更多
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null); // 这个布局显示一个滚动进度条和一个加载更多文字
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return  footerHolder;
            }else if(viewType == TYPE_NULL){
                TextView tv_null = new TextView(parent.getContext());
                return new NullViewHolder(tv_null);
            } else {
                // 普通列表项
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_heimingdan, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(view);
            }
        }
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Footer spinner is hidden once heimingdanVec reaches total_heimingdan, and otherwise
            // rotates while visible and incomplete.
            if (viewHolder instanceof FooterViewHolder) {
            	FooterViewHolder mFooterViewHolder = (FooterViewHolder) viewHolder;
                // 数据已全部加载时隐藏加载进度
                if (heimingdanVec.size() >= total_heimingdan) {
                	mFooterViewHolder.footerRiv.setVisibility(View.GONE);
                } else {
                    // isFullScreen为true时才会显示FooterView
                	if(mFooterViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete){
                		mFooterViewHolder.footerRiv.startRotate();
                	}
                }
            } else if (viewHolder instanceof ItemViewHolder) {
                // 绑定我们自己的数据
                final FollowerInfo model = heimingdanVec.get(position);
                
                // Same alternating row colors as the other adapters, by position parity.
                if(position%2 ==1){
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                }else{
                	((ItemViewHolder) viewHolder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));	
                }
                
				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				creator.into(((ItemViewHolder) viewHolder).img_userhead);
                
                ((ItemViewHolder) viewHolder).img_userhead.setOnClickListener(new View.OnClickListener() {
                	 @Override
    				public void onClick(View arg0) {
                		 // Avatar taps open the user's page except on the logged-in user's own
                		 // row, as in the other adapters.
                		 if(model.user_id != sp.getInt("user_id", 0)){
     						Intent intent = new Intent();
     						intent.setClass(Activity_YongHuQuanZi.this, Activity_YongHuZhuYe.class);
     						intent.putExtra("userid", model.user_id);
     						startActivity(intent);
     					 }
    				}
                });
                
                ((ItemViewHolder) viewHolder).img_uservip.setVisibility(View.GONE);
                
                ((ItemViewHolder) viewHolder).tv_username.setText(model.username);
				((ItemViewHolder) viewHolder).tv_user_count.setText(model.jingcai_cnt+" "+context.getResources().getString(R.string.recommend_race_count)+" | "+model.dongtai_cnt+" "+(context.getResources().getString(R.string.news)));
				
				//移除黑名单
				if(model.is_followed == 1){
					((ItemViewHolder) viewHolder).tv_operate.setBackgroundResource(R.drawable.heimingdan_quxiao);
				}else{
					((ItemViewHolder) viewHolder).tv_operate.setBackgroundResource(R.drawable.heimingdan_add);
				}
				((ItemViewHolder) viewHolder).tv_operate.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {				
						// position is the adapter position at bind time; it goes through UserBlock
						// or UserUnBlock and comes back in the handler's 1100 or 1200 message to
						// pick the row whose blocked flag flips.
						if(model.is_followed ==1){
							UserUnBlock(model.user_id, position);
						}else{
							UserBlock(model.user_id, position);
						}
					}
				});
            }
        }
        
        /**
         * Like the other holders, but it keeps tv_operate in place of the follow and subscribe
         * images.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);

                tv_user_count = (TextView) itemView.findViewById(R.id.tv_user_count);
                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                tv_operate = (TextView) itemView.findViewById(R.id.tv_operate);
            }
           
            public ImageView img_userhead;
            public ImageView img_uservip;
            public TextView tv_username;
            public TextView tv_user_count;
            public LinearLayout layout_item;
            public TextView tv_operate;
        }
    }	
}
