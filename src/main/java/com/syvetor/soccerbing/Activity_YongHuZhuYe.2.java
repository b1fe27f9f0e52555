package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Locale;

public class Activity_YongHuZhuYe extends Activity
		implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {

	private SharedPreferences sp;
	private String token;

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
	private LinearLayout layout_user_yinglilv_gunqiu;
	private TextView tv_yinglilv_zhou_gunqiu, tv_yinglilv_yue_gunqiu, tv_yinglilv_ji_gunqiu;
	private TextView tv_shenglv_zhou_gunqiu, tv_shenglv_yue_gunqiu, tv_shenglv_ji_gunqiu;
	private TextView tv_cnt_zhou, tv_cnt_yue, tv_cnt_ji;
	private TextView tv_cnt_zhou_gunqiu, tv_cnt_yue_gunqiu, tv_cnt_ji_gunqiu;

	private LinearLayout layout_tadedongtai, layout_tadejingcai, layout_tadejingcai_gunqiu;
	private TextView tv_tadedongtai, tv_tadejingcai, tv_tadejingcai_gunqiu;
	private View img_tadedongtai, img_tadejingcai, img_tadejingcai_gunqiu;
	private LinearLayout layout_dongtai, layout_jingcai, layout_jingcai_gunqiu;

	//动态
	private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;
	private SwipeRecyclerView listview_dongtai;
	private WrapContentLinearLayoutManager mLayoutManager_dongtai;
	private boolean mIsRefreshing_dongtai = false;
	//竞猜
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;
	private SwipeRecyclerView listview_jingcai;
	private WrapContentLinearLayoutManager mLayoutManager_jingcai;
	private boolean mIsRefreshing_jingcai = false;
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai_gunqiu;
	private SwipeRecyclerView listview_jingcai_gunqiu;
	private WrapContentLinearLayoutManager mLayoutManager_jingcai_gunqiu;
	private boolean mIsRefreshing_jingcai_gunqiu = false;
	private TextView tv_msg;
	private LinearLayout layout_msg;
	private ImageView img_sign_arrow;
	private TextView tv_sign;
	private LinearLayout layout_usersign;
	private String ji;

	private String ban, wei, chu;

	private String quan;

	private int user_id;
	private int ScreenWidth;
	//功能：1.动态 2.竞猜 3.滚球
	private int index = 1;
	private String more = "";
	private int is_inplay = 0;

	private UserInfo userInfo;

	private Dialog_Loading_1.Builder dialog_load;

	private MyBroadcastReciver myReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features can't be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	//隐藏标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yonghuzhuye);
		// The same "setting" file read in attachBaseContext. Reassigning it here keeps one
		// instance for the rest of the activity.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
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
		// Registered for the activity's whole lifetime, including while stopped. It is paired with
		// unregisterReceiver in onDestroy.
		registerReceiver(myReceiver, filter);

		// Localized strings are read once here, after attachBaseContext has applied the chosen
		// locale.
		ban = getResources().getString(R.string.ban);

		wei = getResources().getString(R.string.wei);

		chu = getResources().getString(R.string.chu);

		ji = getResources().getString(R.string.ji);

		quan = getResources().getString(R.string.quan);

		dialog_load = new Dialog_Loading_1.Builder(this);
		// The loading dialog is built once and reused. Cancelling is allowed.
		dialog_load.setCannel(true);

		initParam();
		initView();
		// Night mode shows the overlay image and switches the status bar colour. It defaults to
		// off.
		if (sp.getBoolean("xianshi_yejian", false)) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(Activity_YongHuZhuYe.this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(Activity_YongHuZhuYe.this, R.color.top_bg_color);
		}

		// This has to come after initView, since setOnClickListener makes a view clickable again.
		// Disabling the tabs any earlier would be undone by those calls.
		layout_tadedongtai.setClickable(false);
		layout_tadejingcai.setClickable(false);
		layout_tadejingcai_gunqiu.setClickable(false);
		//获取用户信息
		GetUserInfoById();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-read on restart so a token changed in "setting" while this screen was stopped is used
		// by later requests.
		token = sp.getString("token", "");
	}
	@Override
	protected void onDestroy() {
		// Unregistering happens first so no broadcast reaches the receiver after teardown starts.
		// The loading dialog is stopped and dropped after super.onDestroy.
		unregisterReceiver(myReceiver);
		super.onDestroy();
		if (dialog_load != null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}
	/**
	 * Runs before onCreate, so preferences are read through newBase rather than this activity. A
	 * missing language value counts as "en". Any value other than the four checked leaves locale
	 * null, and that null is passed to MyContextWrapper.wrap.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		sp = newBase.getSharedPreferences("setting", Context.MODE_PRIVATE);
		Locale locale = null;
		if (sp.getString("choise_language", "en").equals("en")) {
			locale = Locale.ENGLISH;
		} else if (sp.getString("choise_language", "en").equals("pt")) {
			locale = Locale.FRANCE;
		} else if (sp.getString("choise_language", "en").equals("es")) {
			locale = new Locale("es");
		} else if (sp.getString("choise_language", "en").equals("it")) {
			locale = Locale.ITALIAN;
		}
		super.attachBaseContext(MyContextWrapper.wrap(newBase, locale));
	}
	/**
	 * Reads the target user and the starting tab from the intent. A missing userid gives 0. Index
	 * 1 selects "dongtai", 2 selects "jingcai" with is_inplay 0, and 3 selects "jingcai" with
	 * is_inplay 1. Any other index leaves more as "" and is_inplay as 0.
	 */
	private void initParam(){
		user_id = getIntent().getIntExtra("userid", 0);
		//功能：1.动态 2.竞猜 3.滚球
		index = getIntent().getIntExtra("index", 1);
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
	private void initView(){
		layout_bottom = (View)findViewById(R.id.layout_bottom);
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
		img_tadedongtai = (View)findViewById(R.id.img_tadedongtai);
		img_tadejingcai =  (View)findViewById(R.id.img_tadejingcai);
		img_tadejingcai_gunqiu = (View)findViewById(R.id.img_tadejingcai_gunqiu);
		layout_tadedongtai.setOnClickListener(this);
		layout_tadejingcai.setOnClickListener(this);
		layout_tadejingcai_gunqiu.setOnClickListener(this);

		layout_dongtai = (LinearLayout)findViewById(R.id.layout_dongtai);
		layout_jingcai = (LinearLayout)findViewById(R.id.layout_jingcai);
		layout_jingcai_gunqiu = (LinearLayout)findViewById(R.id.layout_jingcai_gunqiu);

		mSwipeRefreshWidget_dongtai = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget_dongtai);
		listview_dongtai = (SwipeRecyclerView)findViewById(R.id.listview_dongtai);
		mSwipeRefreshWidget_dongtai.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner scales in and moves from -50 raw pixels to 50 dp. For example, at density
		// 3.0 it ends at 150 px.
		mSwipeRefreshWidget_dongtai.setProgressViewOffset(true, -50,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				50, this.getResources().getDisplayMetrics()));
		listview_dongtai.setOnRefreshAndLoadListener(mSwipeRefreshWidget_dongtai, this);//设置刷新和加载更多监听器
		// The list's own size doesn't depend on its adapter contents, so item changes skip a full
		// relayout of the RecyclerView.
		listview_dongtai.setHasFixedSize(true);
		mLayoutManager_dongtai = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_dongtai.setLayoutManager(mLayoutManager_dongtai);
		listview_dongtai.setItemAnimator(new DefaultItemAnimator());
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
	 * Fills the header from userInfo, which must already be set before this is called.
	 */
	private void setView(){
		Picasso.with(this)
				.load(userInfo.photo)
				.placeholder(R.drawable.defaulthead)	//设置占位图
				.transform(new CircleTransform())
				.into(img_user_head);
		img_vip.setVisibility(View.GONE);

		tv_user_name.setText(userInfo.username);
		// Produces "<following> N | <follower> M" from the localized labels and the two counts.
		tv_user_followcount.setText(getResources().getString(R.string.following)+" " +
				userInfo.following_count+ " | " +
				getResources().getString(R.string.follower)+" " +
				userInfo.followers_count);

		layout_userlevel.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(userInfo.level));
		// Only level 30 exactly shows the max-level badge. The background comes from the level
		// through MarketUtils.
		if(userInfo.level==30){
			img_level_max.setVisibility(View.VISIBLE);
		}else{
			img_level_max.setVisibility(View.GONE);
		}
		tv_user_level.setText("Lv."+userInfo.level);
		// The font file is loaded from assets on every call, and the path is case-sensitive.
		Typeface fontFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/ChaparralPro_Italic.TTF");
		tv_user_level.setTypeface(fontFace);
		MarketUtils.dip2px(this, 10.0F);
		MarketUtils.dip2px(this, 5.0F);
		// Only 1 counts as followed.
		if(userInfo.is_followed== 1){
			tv_guanzhu.setBackgroundResource(R.drawable.followed_user);
		}else{
			tv_guanzhu.setBackgroundResource(R.drawable.follow_user);
		}


		//自己
		if(user_id==sp.getInt("user_id", 0)){
			img_dingyue.setVisibility(View.GONE);
		}
		//他人
		else{
			img_dingyue.setVisibility(View.VISIBLE);
			// Only the value 1 shows the subscribed image. Any other value shows the unsubscribed
			// one.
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
		// A total_cnt of exactly "0" hides the whole rate block. Every other value shows it, and
		// then all week, month and quarter fields are read, so they must be non-null.
		if(userInfo.total_cnt.equals("0")){
			layout_user_yinglilv.setVisibility(View.GONE);
		}else{
			layout_user_yinglilv.setVisibility(View.VISIBLE);
			// "-" means no figure. Any other value must parse as a double or parseDouble throws.
			// The text comes from the double, so "10" shows as "10.0%". Zero and above take the
			// yinglilv_zheng colour and negatives take yinglilv_fu.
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
			// Win rate is shown as the raw string plus "%" without parsing, and it always takes
			// the yinglilv_zheng colour.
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
			// Sample counts for the last 7, 30 and 90 days, each after its localized label, e.g.
			// "<last_7>: 12".
			tv_cnt_zhou.setText(getResources().getString(R.string.last_7)+": "+userInfo.week_cnt);
			tv_cnt_yue.setText(getResources().getString(R.string.last_30)+": "+userInfo.month_cnt);
			tv_cnt_ji.setText(getResources().getString(R.string.last_90)+": "+userInfo.quarter_cnt);
		}
	}
}
