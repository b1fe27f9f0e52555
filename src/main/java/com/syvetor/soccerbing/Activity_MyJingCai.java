/*
 * Shows three tabbed lists of betting recommendations for the signed-in user, plus win-rate
 * statistics read from the "setting" preferences. Index 2 and index 1 both list rows from
 * Request_MyJingCai, with a final flag of 0 or 1. Index 3 lists rows from Request_MyBuyJingCai. A
 * tab click sets index, redraws the header through setView, and calls one of the Query methods.
 * Each Query method runs its request on a worker thread and posts a Message to handler. On the
 * main thread, handler replaces or appends the raw vector and regroups it by race through initData
 * into a _show vector, which the matching adapter reads. Pull-to-refresh resets the page to 1,
 * load-more raises it, and the reset button calls ReSetJingCai and then reloads the active tab.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.net.Request_MyBuyJingCai;
import com.syvetor.soccerbing.net.Request_MyJingCai;
import com.syvetor.soccerbing.net.Request_ReSetJingCai;
import com.syvetor.soccerbing.net.Request_UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Acts as the refresh-and-load listener for all three SwipeRecyclerViews (onRefresh, onUpLoad) and
 * as the click listener for the three tab headers, so every callback branches on index rather than
 * on which view fired.
 */
public class Activity_MyJingCai extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,View.OnClickListener{

	/**
	 * The "setting" preferences supply the token, the user fields sent with each list request and
	 * the cached statistics strings. The reset handler writes to them, and so does
	 * MarketUtils.SaveUserInfo.
	 */
	private SharedPreferences sp;
	/**
	 * Read once in onCreate and passed to every request; when the key is absent an empty string is
	 * sent.
	 */
	private String token;
	
	/**
	 * Header for tab index 2: the layout is the click target, the label turns white while selected
	 * and the indicator view is visible only while selected.
	 */
	private LinearLayout layout_wodejingcai;
	private TextView tv_wodejingcai;
	private View img_wodejingcai;
	
	/**
	 * Header for tab index 3, styled by setView the same way as the other two.
	 */
	private LinearLayout layout_wogoumaide;
	private TextView tv_wogoumaide;
	private View img_wogoumaide;
	
	/**
	 * Header for tab index 1.
	 */
	private LinearLayout layout_wodejingcai_gunqiu;
	private TextView tv_wodejingcai_gunqiu;
	private View img_wodejingcai_gunqiu;
	
	/**
	 * setView makes exactly one of these three containers visible for the current index; handler
	 * hides the active one again when a fresh load comes back empty.
	 */
	private LinearLayout layout_jingcai_data;
	private LinearLayout layout_jingcai_data_gunqiu;
	private LinearLayout layout_jingcai_data_wogoumaide;
	/**
	 * One message area is shared by all tabs: setView hides it on every tab switch, and handler
	 * shows it with tab-specific text when a first load or refresh returns no rows.
	 */
	private LinearLayout layout_msg;
	private TextView tv_msg;

	/**
	 * One list per tab; all three use the same listener (this activity), so onRefresh and onUpLoad
	 * must pick the list by index.
	 */
	private SwipeRecyclerView listview_wofabude;
	private SwipeRecyclerView listview_wofabude_gunqiu;
	private SwipeRecyclerView listview_wogoumaide;
	
	/**
	 * Adapters are recreated by handler each time a first load or refresh returns rows, and are
	 * only notified after load-more appends rows.
	 */
	private WoFaBudeAdapter wofabudeAdapter;
	private WoFaBudeAdapter_gunqiu wofabudeAdapter_gunqiu;
	private WoGouMaideAdapter wogoumaideAdapter;
	
	private WrapContentLinearLayoutManager mLayoutManager_wofabude;
	private WrapContentLinearLayoutManager mLayoutManager_wofabude_gunqiu;
	private WrapContentLinearLayoutManager mLayoutManager_wogoumaide;
	
	/**
	 * The _show vectors are what the adapters count and bind: the raw rows regrouped by race
	 * through initData, with the first row of each race flagged isTag so it draws a match header.
	 */
	private Vector<JingCaiInfo> wofabudeVec_show;
	private Vector<JingCaiInfo> wofabudeVec_gunqiu_show;
	private Vector<JingCaiInfo> wogoumaideVec_show;
	/**
	 * Raw vectors hold the rows returned by the server; a first load or refresh replaces them, and
	 * load-more appends a page. Their size is compared with the total_ fields to decide whether
	 * another page exists. They stay null until the first successful response for that tab.
	 */
	private Vector<JingCaiInfo> wofabudeVec;
	private Vector<JingCaiInfo> wofabudeVec_gunqiu;
	private Vector<JingCaiInfo> wogoumaideVec;
	
	
	/**
	 * Statistics panel for tab 2, filled by setView_tongji from the preference keys without a
	 * suffix.
	 */
	private LinearLayout layout_user_yinglilv;
	private TextView tv_yinglilv_zhou;
	private TextView tv_yinglilv_yue;
	private TextView tv_yinglilv_ji;
	private TextView tv_shenglv_zhou;
	private TextView tv_shenglv_yue;
	private TextView tv_shenglv_ji;
	private TextView tv_cnt_zhou;
	private TextView tv_cnt_yue;
	private TextView tv_cnt_ji;
	
	/**
	 * Statistics panel for tab 1, filled by setView_tongji_gunqiu from the keys ending in _gunqiu.
	 */
	private LinearLayout layout_user_yinglilv_gunqiu;
	private TextView tv_yinglilv_zhou_gunqiu;
	private TextView tv_yinglilv_yue_gunqiu; 
	private TextView tv_yinglilv_ji_gunqiu;
	private TextView tv_shenglv_zhou_gunqiu;
	private TextView tv_shenglv_yue_gunqiu;
	private TextView tv_shenglv_ji_gunqiu;
	private TextView tv_cnt_zhou_gunqiu;
	private TextView tv_cnt_yue_gunqiu;
	private TextView tv_cnt_ji_gunqiu;
	
	/**
	 * Set by onRefresh and cleared when handler receives that list's result or any 999 error;
	 * while true, the list's touch listener swallows every touch so the list cannot be scrolled
	 * mid-refresh.
	 */
	private boolean mIsRefreshing_wofabude = false;
	private boolean mIsRefreshing_wofabude_gunqiu = false;
	private boolean mIsRefreshing_wogoumaide = false; 
	
	/**
	 * Selected tab: 1, 2 or 3. It starts at 2, and onCreate's simulated click on
	 * layout_wodejingcai also sets 2. setView, setView_top, onRefresh, onUpLoad,
	 * TopRightButtonClick_2 and the reset handler all branch on it, and initData uses it to choose
	 * which _show vector to fill.
	 */
	private int index = 2;
	private SwipeRefreshLayout mSwipeRefreshWidget_wofabude;
	private SwipeRefreshLayout mSwipeRefreshWidget_wofabude_gunqiu;
	private SwipeRefreshLayout mSwipeRefreshWidget_wogoumaide;
	
	/**
	 * Pages are 1-based. onRefresh resets the page to 1, and onUpLoad raises it by one before
	 * requesting.
	 */
	private int page_wofabude = 1;
	/**
	 * All three requests ask for 20 rows per page.
	 */
	private int per_page =20;
	/**
	 * Query methods treat 1 (and 2) as a cached load that makes no request when the raw vector
	 * already has rows; handler replaces the list for 1, 2 and 4 and appends for 3.
	 */
	private int flash_wofabude = 1; //1：默认加载 3：上拉加载更多 4：下拉刷新
	/**
	 * Row count reported by the server. The worker thread sets it before posting its message, so
	 * handler and onUpLoad compare the new count with the raw vector size.
	 */
	private int total_wofabude;
	
	private int page_wogoumaide = 1;
	private int flash_wogoumaide = 1; //1：默认加载 3：上拉加载更多 4：下拉刷新
	private int total_wogoumaide;
	
	private int page_wofabude_gunqiu = 1;
	private int flash_wofabude_gunqiu = 1; //1：默认加载 3：上拉加载更多 4：下拉刷新
	private int total_wofabude_gunqiu;
	
	/**
	 * Coin balances returned by a successful reset. The worker thread sets them before posting
	 * message 500, and handler stores them in preferences as floats.
	 */
	private double chongzhi_qiubi;
	private double shouru_qiubi;
	
	/**
	 * Reassigned from sp.edit() before each batch of writes; commit() writes synchronously on the
	 * main thread.
	 */
	private SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView adds the content,
		// so this line must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myjingcai);
		LinearLayout superlayout = (LinearLayout) findViewById(R.id.layout);
		// The title, the back button and two right buttons are configured on ActivityBase before
		// its onCreate runs.
		this.SetContentLayout(superlayout);
		super.SetNavTitle(this.getResources().getString(R.string.race_detail_recommend));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(true);
		super.SetIsShowRightButton_1(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonBG(R.drawable.btn_rule);
		super.onCreate(savedInstanceState);
		sp=getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Taken once here, so a token saved to preferences later is used only after the activity
		// is recreated.
		token = sp.getString("token", "");
		super.set_currentActivity(this);
		// initView must run before the simulated click below, because onClick, setView and the
		// Query methods all touch the views it looks up.
		this.initView();
		// Simulates tapping the tab for index 2, so the screen opens on that tab and loads its
		// first page with the loading dialog.
		onClick(layout_wodejingcai);
	}

	@Override
	public void onDestroy() {
		// Only delegates; worker threads that are still running will still post to handler after
		// this.
		super.onDestroy();
	}
	
	/**
	 * Looks up every view, routes the three tab headers to onClick and configures the three swipe
	 * lists identically, each with its own refresh flag.
	 */
	private void initView(){
		layout_wodejingcai = (LinearLayout) findViewById(R.id.layout_wodejingcai);
		tv_wodejingcai = (TextView) findViewById(R.id.tv_wodejingcai);
		img_wodejingcai = findViewById(R.id.img_wodejingcai);
		
		layout_wogoumaide = (LinearLayout) findViewById(R.id.layout_wogoumaide);
		tv_wogoumaide = (TextView) findViewById(R.id.tv_wogoumaide);
		img_wogoumaide = findViewById(R.id.img_wogoumaide);
		
		layout_wodejingcai_gunqiu = (LinearLayout) findViewById(R.id.layout_wodejingcai_gunqiu);
		tv_wodejingcai_gunqiu = (TextView) findViewById(R.id.tv_wodejingcai_gunqiu);
		img_wodejingcai_gunqiu = findViewById(R.id.img_wodejingcai_gunqiu);
		
		layout_jingcai_data = (LinearLayout) findViewById(R.id.layout_jingcai_data);
		layout_jingcai_data_gunqiu = (LinearLayout) findViewById(R.id.layout_jingcai_data_gunqiu);
		layout_jingcai_data_wogoumaide = (LinearLayout) findViewById(R.id.layout_jingcai_data_wogoumaide);
		layout_msg = (LinearLayout) findViewById(R.id.layout_msg);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		
		layout_user_yinglilv = (LinearLayout) findViewById(R.id.layout_user_yinglilv);
		tv_yinglilv_zhou = (TextView) findViewById(R.id.tv_yinglilv_zhou);
		tv_yinglilv_yue = (TextView) findViewById(R.id.tv_yinglilv_yue);
		tv_yinglilv_ji = (TextView) findViewById(R.id.tv_yinglilv_ji);
		tv_shenglv_zhou = (TextView) findViewById(R.id.tv_shenglv_zhou);
		tv_shenglv_yue = (TextView) findViewById(R.id.tv_shenglv_yue); 
		tv_shenglv_ji = (TextView) findViewById(R.id.tv_shenglv_ji);
		tv_cnt_zhou = (TextView) findViewById(R.id.tv_cnt_zhou);
		tv_cnt_yue = (TextView) findViewById(R.id.tv_cnt_yue);
		tv_cnt_ji = (TextView) findViewById(R.id.tv_cnt_ji);
		
		layout_user_yinglilv_gunqiu = (LinearLayout) findViewById(R.id.layout_user_yinglilv_gunqiu);
		tv_yinglilv_zhou_gunqiu = (TextView) findViewById(R.id.tv_yinglilv_zhou_gunqiu);
		tv_yinglilv_yue_gunqiu = (TextView) findViewById(R.id.tv_yinglilv_yue_gunqiu);
		tv_yinglilv_ji_gunqiu = (TextView) findViewById(R.id.tv_yinglilv_ji_gunqiu);
		tv_shenglv_zhou_gunqiu = (TextView) findViewById(R.id.tv_shenglv_zhou_gunqiu);
		tv_shenglv_yue_gunqiu = (TextView) findViewById(R.id.tv_shenglv_yue_gunqiu);
		tv_shenglv_ji_gunqiu = (TextView) findViewById(R.id.tv_shenglv_ji_gunqiu);
		tv_cnt_zhou_gunqiu = (TextView) findViewById(R.id.tv_cnt_zhou_gunqiu);
		tv_cnt_yue_gunqiu = (TextView) findViewById(R.id.tv_cnt_yue_gunqiu);
		tv_cnt_ji_gunqiu = (TextView) findViewById(R.id.tv_cnt_ji_gunqiu);
		
		// All three headers go to onClick, which dispatches by view id.
		layout_wodejingcai.setOnClickListener(this);
		layout_wodejingcai_gunqiu.setOnClickListener(this);
		layout_wogoumaide.setOnClickListener(this);
		
		mSwipeRefreshWidget_wofabude = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_wofabude);
		listview_wofabude = (SwipeRecyclerView) findViewById(R.id.listview_wofabude);
		// The spinner cycles through four colour resources. setProgressViewOffset takes pixels:
		// the start is -50 px, and the end is 50dp converted to pixels by applyDimension, so at a
		// density of 2.0 it rests 100 px from the top.
		mSwipeRefreshWidget_wofabude.setColorSchemeResources(R.color.color1, R.color.color2,  R.color.color3, R.color.color4);  
		mSwipeRefreshWidget_wofabude.setProgressViewOffset(true, -50, (int) TypedValue  
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		// The same activity handles refresh and load-more for every list; onRefresh and onUpLoad
		// act on whichever list the current index selects.
		listview_wofabude.setOnRefreshAndLoadListener(mSwipeRefreshWidget_wofabude, this);
		listview_wofabude.setHasFixedSize(true);
		mLayoutManager_wofabude = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_wofabude.setLayoutManager(mLayoutManager_wofabude);
		listview_wofabude.setItemAnimator(new DefaultItemAnimator());
		// Returning true consumes the event, so while mIsRefreshing_wofabude is set the list
		// ignores touches; once handler clears the flag, touches pass through again.
		listview_wofabude.setOnTouchListener(new View.OnTouchListener() {
			@Override
            public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_wofabude)
               	return true;
                return false;
            }
        });
		
		// The in-play list (tab 1) gets the same setup, gated by mIsRefreshing_wofabude_gunqiu.
		mSwipeRefreshWidget_wofabude_gunqiu = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_wofabude_gunqiu);
		listview_wofabude_gunqiu = (SwipeRecyclerView) findViewById(R.id.listview_wofabude_gunqiu);
		mSwipeRefreshWidget_wofabude_gunqiu.setColorSchemeResources(R.color.color1, R.color.color2,  R.color.color3, R.color.color4);  
		mSwipeRefreshWidget_wofabude_gunqiu.setProgressViewOffset(true, -50, (int) TypedValue  
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_wofabude_gunqiu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_wofabude_gunqiu, this);
		listview_wofabude_gunqiu.setHasFixedSize(true);
		mLayoutManager_wofabude_gunqiu = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_wofabude_gunqiu.setLayoutManager(mLayoutManager_wofabude_gunqiu);
		listview_wofabude_gunqiu.setItemAnimator(new DefaultItemAnimator());
		listview_wofabude_gunqiu.setOnTouchListener(new View.OnTouchListener() {
			@Override
            public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_wofabude_gunqiu)
               	return true;
                return false;
            }
        });
		
		// The bought list (tab 3) gets the same setup, gated by mIsRefreshing_wogoumaide.
		mSwipeRefreshWidget_wogoumaide = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_wogoumaide);
		listview_wogoumaide = (SwipeRecyclerView) findViewById(R.id.listview_wogoumaide);
		mSwipeRefreshWidget_wogoumaide.setColorSchemeResources(R.color.color1, R.color.color2,  R.color.color3, R.color.color4);  
		mSwipeRefreshWidget_wogoumaide.setProgressViewOffset(true, -50, (int) TypedValue  
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_wogoumaide.setOnRefreshAndLoadListener(mSwipeRefreshWidget_wogoumaide, this);
		listview_wogoumaide.setHasFixedSize(true);
		mLayoutManager_wogoumaide = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_wogoumaide.setLayoutManager(mLayoutManager_wogoumaide);
		listview_wogoumaide.setItemAnimator(new DefaultItemAnimator());
		listview_wogoumaide.setOnTouchListener(new View.OnTouchListener() {
			@Override
            public boolean onTouch(View v, MotionEvent event) {
				if(mIsRefreshing_wogoumaide)
               	return true;
                return false;
            }
        });
	}
	
	/**
	 * Redraws the header for the current index. It sets the top-right button, hides the shared
	 * message, turns the selected label white and the others text_color_race, and shows only the
	 * selected indicator and data container. Tabs 1 and 2 also refill their statistics panels from
	 * preferences; tab 3 has none.
	 */
	private void setView(){
		setView_top();
		layout_msg.setVisibility(View.GONE);
		// Tab 1: its header is highlighted and its in-play statistics and list container are
		// shown.
		if(index == 1){
			tv_wodejingcai_gunqiu.setTextColor(getResources().getColor(R.color.white));
			tv_wodejingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_wogoumaide.setTextColor(getResources().getColor(R.color.text_color_race));
			img_wodejingcai_gunqiu.setVisibility(View.VISIBLE);
			img_wodejingcai.setVisibility(View.GONE);
			img_wogoumaide.setVisibility(View.GONE);
			setView_tongji_gunqiu();
			layout_jingcai_data_gunqiu.setVisibility(View.VISIBLE);
			layout_jingcai_data.setVisibility(View.GONE);
			layout_jingcai_data_wogoumaide.setVisibility(View.GONE);
		}else if(index == 2){
			tv_wodejingcai_gunqiu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_wodejingcai.setTextColor(getResources().getColor(R.color.white));
			tv_wogoumaide.setTextColor(getResources().getColor(R.color.text_color_race));
			img_wodejingcai_gunqiu.setVisibility(View.GONE);
			img_wodejingcai.setVisibility(View.VISIBLE);
			img_wogoumaide.setVisibility(View.GONE);
			setView_tongji();
			layout_jingcai_data_gunqiu.setVisibility(View.GONE);
			layout_jingcai_data.setVisibility(View.VISIBLE);
			layout_jingcai_data_wogoumaide.setVisibility(View.GONE);
		}else if(index == 3){
			tv_wodejingcai_gunqiu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_wodejingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_wogoumaide.setTextColor(getResources().getColor(R.color.white));
			img_wodejingcai_gunqiu.setVisibility(View.GONE);
			img_wodejingcai.setVisibility(View.GONE);
			img_wogoumaide.setVisibility(View.VISIBLE);
			layout_jingcai_data_gunqiu.setVisibility(View.GONE);
			layout_jingcai_data.setVisibility(View.GONE);
			layout_jingcai_data_wogoumaide.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Fills the tab 2 statistics from preferences. A total_cnt of "0" (the default) hides the
	 * whole panel; the reset handler writes "0" to hide it at once. The value must be an integer
	 * string for parseInt.
	 */
	private void setView_tongji(){
		if(Integer.parseInt(sp.getString("total_cnt", "0")) == 0){
			layout_user_yinglilv.setVisibility(View.GONE);
		}else{
			layout_user_yinglilv.setVisibility(View.VISIBLE);
			// Rates of "-" or "" show a dash. Any other value is parsed as a double and shown with
			// "%": "12" becomes "12.0%" in yinglilv_zheng, and "-3.5" becomes "-3.5%" in
			// yinglilv_fu, since zero and above count as positive.
			if (sp.getString("week_yinglilv", "-").equals("-")||sp.getString("week_yinglilv", "-").equals("")) {
				tv_yinglilv_zhou.setText("-");
			} else {
				double week_yinglilv = Double.parseDouble(sp.getString("week_yinglilv", "-"));
				tv_yinglilv_zhou.setText(week_yinglilv + "%");
				if (week_yinglilv >= 0) {
					tv_yinglilv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			// Win rates are not parsed: any value other than "-" is shown as stored plus "%" in
			// yinglilv_zheng, so "60" becomes "60%"; "-" is shown as is.
			if (!sp.getString("week_shenglv", "-").equals("-")) {
				tv_shenglv_zhou.setText(sp.getString("week_shenglv", "-")+ "%");
				tv_shenglv_zhou.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_zhou.setText(sp.getString("week_shenglv", "-"));
			}
			// The month rate follows the same dash, parse and colour rules as the week rate.
			if (sp.getString("month_yinglilv", "-").equals("-")||sp.getString("month_yinglilv", "-").equals("")) {
				tv_yinglilv_yue.setText("-");
			} else {
				double month_yinglilv = Double.parseDouble(sp.getString("month_yinglilv", "-"));
				tv_yinglilv_yue.setText(month_yinglilv + "%");
				if (month_yinglilv >= 0) {
					tv_yinglilv_yue.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_yue.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if (!sp.getString("month_shenglv", "-").equals("-")) {
				tv_shenglv_yue.setText(sp.getString("month_shenglv", "-")+ "%");
				tv_shenglv_yue.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_yue.setText(sp.getString("month_shenglv", "-"));
			}
			// The quarter rate follows the same rules, under the quarter_ keys.
			if (sp.getString("quarter_yinglilv", "-").equals("-")||sp.getString("quarter_yinglilv", "-").equals("")) {
				tv_yinglilv_ji.setText("-");
			} else {
				double quarter_yinglilv = Double.parseDouble(sp.getString("quarter_yinglilv", "-"));
				tv_yinglilv_ji.setText(quarter_yinglilv + "%");
				if (quarter_yinglilv >= 0) {
					tv_yinglilv_ji.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_ji.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if (!sp.getString("quarter_shenglv", "-").equals("-")) {
				tv_shenglv_ji.setText(sp.getString("quarter_shenglv", "-")+ "%");
				tv_shenglv_ji.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_ji.setText(sp.getString("quarter_shenglv", "-"));
			}
			// The counts are stored as ints, unlike the string rates, and appear after the last_7,
			// last_30 and last_90 labels, e.g. the last_7 text followed by ": 5".
			tv_cnt_zhou.setText(getResources().getString(R.string.last_7) + ": "+sp.getInt("week_cnt", 0));
			tv_cnt_yue.setText(getResources().getString(R.string.last_30) + ": "+sp.getInt("month_cnt", 0));
			tv_cnt_ji.setText(getResources().getString(R.string.last_90) + ": "+sp.getInt("quarter_cnt", 0));
		}
	}
	
	/**
	 * The in-play version reads the _gunqiu keys under the same rules; after an in-play reset,
	 * handler writes total_cnt_gunqiu "0", which takes the hidden branch here.
	 */
	private void setView_tongji_gunqiu(){
		if(Integer.parseInt(sp.getString("total_cnt_gunqiu", "0")) == 0){
			layout_user_yinglilv_gunqiu.setVisibility(View.GONE);
		}else{
			layout_user_yinglilv_gunqiu.setVisibility(View.VISIBLE);
			// Here the counts are filled before the rates; the order has no effect because each
			// view is set independently.
			tv_cnt_zhou_gunqiu.setText(getResources().getString(R.string.last_7) + ": "+sp.getInt("week_cnt_gunqiu", 0));
			tv_cnt_yue_gunqiu.setText(getResources().getString(R.string.last_30) + ": "+sp.getInt("month_cnt_gunqiu", 0));
			tv_cnt_ji_gunqiu.setText(getResources().getString(R.string.last_90) + ": "+sp.getInt("quarter_cnt_gunqiu", 0));
			if (sp.getString("week_yinglilv_gunqiu", "-").equals("-")||sp.getString("week_yinglilv_gunqiu", "-").equals("")) {
				tv_yinglilv_zhou_gunqiu.setText("-");
			} else {
				double week_yinglilv = Double.parseDouble(sp.getString("week_yinglilv_gunqiu", "-"));
				tv_yinglilv_zhou_gunqiu.setText(week_yinglilv + "%");
				if (week_yinglilv >= 0) {
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if (!sp.getString("week_shenglv_gunqiu", "-").equals("-")) {
				tv_shenglv_zhou_gunqiu.setText(sp.getString("week_shenglv_gunqiu", "-")+ "%");
				tv_shenglv_zhou_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_zhou_gunqiu.setText(sp.getString("week_shenglv_gunqiu", "-"));
			}
			if (sp.getString("month_yinglilv_gunqiu", "-").equals("-")||sp.getString("month_yinglilv_gunqiu", "-").equals("")) {
				tv_yinglilv_yue_gunqiu.setText("-");
			} else {
				double month_yinglilv = Double.parseDouble(sp.getString("month_yinglilv_gunqiu", "-"));
				tv_yinglilv_yue_gunqiu.setText(month_yinglilv + "%");
				if (month_yinglilv >= 0) {
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			if (!sp.getString("month_shenglv_gunqiu", "-").equals("-")) {
				tv_shenglv_yue_gunqiu.setText(sp.getString("month_shenglv_gunqiu", "-")+ "%");
				tv_shenglv_yue_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_yue_gunqiu.setText(sp.getString("month_shenglv_gunqiu", "-"));
			}
			if (sp.getString("quarter_yinglilv_gunqiu", "-").equals("-")||sp.getString("quarter_yinglilv_gunqiu", "-").equals("")) {
				tv_yinglilv_ji_gunqiu.setText("-");
			} else {
				double quarter_yinglilv = Double.parseDouble(sp.getString("quarter_yinglilv_gunqiu", "-"));
				tv_yinglilv_ji_gunqiu.setText(quarter_yinglilv + "%");
				if (quarter_yinglilv >= 0) {
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					tv_yinglilv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
			}
			
			if (!sp.getString("quarter_shenglv_gunqiu", "-").equals("-")) {
				tv_shenglv_ji_gunqiu.setText(sp.getString("quarter_shenglv_gunqiu", "-")+ "%");
				tv_shenglv_ji_gunqiu.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			}else{
				tv_shenglv_ji_gunqiu.setText(sp.getString("quarter_shenglv_gunqiu", "-"));
			}
		}
	}
	
	/**
	 * Tabs 1 and 2 show the second right button with the reset text, and tab 3 hides it, so
	 * TopRightButtonClick_2 is only reachable on the two published tabs.
	 */
	private void setView_top(){
		if(index == 1 || index == 2){
			super.ShowRightButtonSetText_2(true, this.getResources().getString(R.string.reset), R.drawable.btn_fabu_bg, R.color.bottom_color_on,0);
		}else{
			super.ShowRightButtonSetText_2(false, "", R.drawable.btn_fabu_bg, R.color.bottom_color_on);
		}
	}
	
	/**
	 * Loads a page of tab 2 rows. With flash 1 or 2 and rows already held, it does nothing, so
	 * returning to the tab reuses the current list and adapter. Otherwise a worker thread runs
	 * Request_MyJingCai and posts 100 with the row vector on success, or 999 with the error
	 * description on failure.
	 */
	private void QueryWofabude(){
		if(flash_wofabude == 1 || flash_wofabude == 2){
			// Cached path: the existing rows and adapter stay as they are, and setView has already
			// made the container visible.
			if(wofabudeVec != null && wofabudeVec.size() > 0){
				
			}else{
				// The blocking loading dialog appears only for a first load; refresh and load-more
				// rely on the swipe spinner and the list footer instead.
				if(flash_wofabude == 1){
					if(dialog_load_1 != null){
						dialog_load_1.create().show();		
					}
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						ResultPacket resultPacket = new ResultPacket();
						// DealProcess runs on this worker thread. The final argument 0 separates
						// this list from the in-play query, which passes 1; the user fields fall
						// back to 0 or "" when absent.
						Request_MyJingCai request = new Request_MyJingCai(Activity_MyJingCai.this, token, page_wofabude, per_page,sp.getInt("user_id", 0),sp.getString("username", ""),sp.getString("photo", ""),sp.getInt("is_vip", 0),0);
						resultPacket = request.DealProcess();
						if(!resultPacket.getIsError()){
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 100;
							// handler casts msg.obj back to Vector<JingCaiInfo>; total_wofabude is
							// set next, before the send, so the handler compares against the new
							// count.
							msg.obj = request.jingcaiVec;
							total_wofabude = request.total;
							handler.sendMessage(msg);
						}else{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							// The description becomes a toast through
							// MarketUtils.GetErrorMessageByErrorCode unless it is empty.
							msg.obj = resultPacket.getDescription();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
		}else{
			// Refresh (4) and load-more (3) always fetch, using the page number onRefresh or
			// onUpLoad just set, and show no dialog.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket resultPacket = new ResultPacket();
					Request_MyJingCai request = new Request_MyJingCai(Activity_MyJingCai.this, token, page_wofabude, per_page,sp.getInt("user_id", 0),sp.getString("username", ""),sp.getString("photo", ""),sp.getInt("is_vip", 0),0);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						msg.obj = request.jingcaiVec;
						total_wofabude = request.total;
						handler.sendMessage(msg);
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Same flow as QueryWofabude for tab 1, using the page_ and total_ fields with the _gunqiu
	 * suffix, a final request argument of 1 and message code 300.
	 */
	private void QueryWofabude_gunqiu(){
		if(flash_wofabude_gunqiu == 1 || flash_wofabude_gunqiu == 2){
			if(wofabudeVec_gunqiu != null && wofabudeVec_gunqiu.size() > 0){
				
			}else{
				if(flash_wofabude_gunqiu == 1){
					if(dialog_load_1 != null){
						dialog_load_1.create().show();		
					}
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						ResultPacket resultPacket = new ResultPacket();
						// The final argument 1 is the only request difference from the tab 2
						// query.
						Request_MyJingCai request = new Request_MyJingCai(Activity_MyJingCai.this, token, page_wofabude_gunqiu, per_page,sp.getInt("user_id", 0),sp.getString("username", ""),sp.getString("photo", ""),sp.getInt("is_vip", 0),1);
						resultPacket = request.DealProcess();
						if(!resultPacket.getIsError()){
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 300;
							msg.obj = request.jingcaiVec;
							total_wofabude_gunqiu = request.total;
							handler.sendMessage(msg);
						}else{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = resultPacket.getDescription();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket resultPacket = new ResultPacket();
					Request_MyJingCai request = new Request_MyJingCai(Activity_MyJingCai.this, token, page_wofabude_gunqiu, per_page,sp.getInt("user_id", 0),sp.getString("username", ""),sp.getString("photo", ""),sp.getInt("is_vip", 0),1);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 300;
						msg.obj = request.jingcaiVec;
						total_wofabude_gunqiu = request.total;
						handler.sendMessage(msg);
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Same flow for tab 3. Request_MyBuyJingCai takes only the token and paging, and success posts
	 * 200.
	 */
	private void QueryWoGouMaide(){
		if(flash_wogoumaide == 1 || flash_wogoumaide == 2){
			if(wogoumaideVec != null && wogoumaideVec.size() > 0){
				
			}else{
				if(flash_wogoumaide == 1){
					if(dialog_load_1 != null){
						dialog_load_1.create().show();		
					}
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						ResultPacket resultPacket = new ResultPacket();
						// Unlike the published lists, no user fields are sent, only the token,
						// page and page size.
						Request_MyBuyJingCai request = new Request_MyBuyJingCai(Activity_MyJingCai.this, token, page_wogoumaide, per_page);
						resultPacket = request.DealProcess();
						if(!resultPacket.getIsError()){
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 200;
							msg.obj = request.jingcaiVec;
							total_wogoumaide = request.total;
							handler.sendMessage(msg);
						}else{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = resultPacket.getDescription();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket resultPacket = new ResultPacket();
					Request_MyBuyJingCai request = new Request_MyBuyJingCai(Activity_MyJingCai.this, token, page_wogoumaide, per_page);
					resultPacket = request.DealProcess();
					if(!resultPacket.getIsError()){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 200;
						msg.obj = request.jingcaiVec;
						total_wogoumaide = request.total;
						handler.sendMessage(msg);
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Asks the server to reset the statistics for one tab: TopRightButtonClick_2 passes 1 from tab
	 * 1 and 0 from tab 2. Success posts 500 after storing the returned balances. A failure whose
	 * result code is the string "100" posts 501, which shows the qiubi_not_enough_tips dialog;
	 * every other failure posts 999.
	 */
	private void ReSetJingCai(final int is_play){
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_ReSetJingCai request = new Request_ReSetJingCai(Activity_MyJingCai.this, token,is_play);
				resultPacket = request.DealProcess();
				if(!resultPacket.getIsError()){
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 500;
					// The balances are written to fields, not to the message, so handler reads
					// them from chongzhi_qiubi and shouru_qiubi.
					chongzhi_qiubi = request.chongzhi_qiubi;
					shouru_qiubi = request.shouru_qiubi;
					handler.sendMessage(msg);
				}else{
					if(resultPacket.getResultCode().equals("100")){
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 501;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Refetches the user profile after a successful reset. Success posts 700 with the UserInfo,
	 * and failure posts 701, which handler ignores.
	 */
	private void GetUserInfo(){
		new Thread(new Runnable() {
		@Override
		public void run() {
			ResultPacket resultPacket = new ResultPacket();
			Request_UserInfo request = new Request_UserInfo(Activity_MyJingCai.this,token);
			resultPacket = request.DealProcess();
			if(!resultPacket.getIsError()){
				Thread.currentThread().interrupt();
				Message msg = new Message();
				msg.what = 700;
				msg.obj = request.userInfo;
				handler.sendMessage(msg);
			}else{
				Thread.currentThread().interrupt();
				Message msg = new Message();
				msg.what = 701;
				handler.sendMessage(msg);
			}
		}
	}).start();
	}
	
	/**
	 * A Handler built without a Looper binds to the thread that constructs it; this field is set
	 * while the activity is constructed on the main thread, so every case below may touch views.
	 */
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			// Tab 2 result. Stops the dialog and the spinner, and clears the touch block. Flash 1,
			// 2 or 4 replaces the rows and builds a new adapter, or shows recommend_no_post when
			// there are none. Flash 3 appends the page and regroups.
			case 100:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				mIsRefreshing_wofabude = false;
				mSwipeRefreshWidget_wofabude.setRefreshing(false);
				Vector<JingCaiInfo> result = (Vector<JingCaiInfo>) msg.obj;
				if(flash_wofabude == 1 || flash_wofabude == 2 || flash_wofabude == 4){
					wofabudeVec = result;
					if(wofabudeVec != null && wofabudeVec.size() > 0){
						layout_jingcai_data.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						// The rows are sorted by MarketUtils.SortJingCaiVec, then grouped with
						// initData(2, …) so the result lands in wofabudeVec_show even if another
						// tab is selected by now; the field is set before the adapter is created
						// because the adapter reads it when counting.
						wofabudeVec_show = initData(2, MarketUtils.SortJingCaiVec(wofabudeVec));
						wofabudeAdapter = new WoFaBudeAdapter();
						listview_wofabude.setAdapter(wofabudeAdapter);
					}else{
						layout_jingcai_data.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_MyJingCai.this.getResources().getString(R.string.recommend_no_post));
					}
				}else if(flash_wofabude == 3){
					// Example with total 45 and 20 rows per page: the first load holds 20;
					// load-more brings 40, then 45, and at 45 ≥ 45 the list is told everything is
					// loaded.
					for(int i=0;i<result.size();i++){
						wofabudeVec.add(result.get(i));
					}
					// completeLoad ends the footer's loading state for this page before any
					// all-loaded check.
					listview_wofabude.completeLoad();
					if(wofabudeVec.size() >= total_wofabude){
						listview_wofabude.completeAllLoad("");
					}
					wofabudeVec_show = initData(2, MarketUtils.SortJingCaiVec(wofabudeVec));
					wofabudeAdapter.notifyDataSetChanged();
				}
				break;
			// Tab 3 result. Same replace-or-append logic, but the rows keep server order (no
			// sort), and any flash value other than 1, 2 or 4 appends. An empty first load shows
			// recommend_no_buy.
			case 200:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				mIsRefreshing_wogoumaide = false;
				mSwipeRefreshWidget_wogoumaide.setRefreshing(false);
				Vector<JingCaiInfo> result1 = (Vector<JingCaiInfo>) msg.obj;
				if(flash_wogoumaide == 1 || flash_wogoumaide == 2 || flash_wogoumaide == 4){
					wogoumaideVec = result1;
					if(wogoumaideVec != null && wogoumaideVec.size() > 0){
						layout_jingcai_data_wogoumaide.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						wogoumaideVec_show = initData(3, wogoumaideVec);
						wogoumaideAdapter = new WoGouMaideAdapter();
						listview_wogoumaide.setAdapter(wogoumaideAdapter);
					}else{
						layout_jingcai_data_wogoumaide.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_MyJingCai.this.getResources().getString(R.string.recommend_no_buy));
					}
				}else{
					for(int i=0;i<result1.size();i++){
						wogoumaideVec.add(result1.get(i));
					}
					listview_wogoumaide.completeLoad();
					if(wogoumaideVec.size() >= total_wogoumaide){
						listview_wogoumaide.completeAllLoad("");
					}
					wogoumaideVec_show = initData(3, wogoumaideVec);
					wogoumaideAdapter.notifyDataSetChanged();
				}
				break;
			// Tab 1 result, handled like case 100 but with the _gunqiu fields and initData(1, …).
			case 300:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				mIsRefreshing_wofabude_gunqiu = false;
				mSwipeRefreshWidget_wofabude_gunqiu.setRefreshing(false);
				Vector<JingCaiInfo> result2 = (Vector<JingCaiInfo>) msg.obj;
				if(flash_wofabude_gunqiu == 1 || flash_wofabude_gunqiu == 2 || flash_wofabude_gunqiu == 4){
					wofabudeVec_gunqiu = result2;
					if(wofabudeVec_gunqiu != null && wofabudeVec_gunqiu.size() > 0){
						layout_jingcai_data_gunqiu.setVisibility(View.VISIBLE);
						layout_msg.setVisibility(View.GONE);
						wofabudeVec_gunqiu_show = initData(1, MarketUtils.SortJingCaiVec(wofabudeVec_gunqiu));
						wofabudeAdapter_gunqiu = new WoFaBudeAdapter_gunqiu();
						listview_wofabude_gunqiu.setAdapter(wofabudeAdapter_gunqiu);
					}else{
						layout_jingcai_data_gunqiu.setVisibility(View.GONE);
						layout_msg.setVisibility(View.VISIBLE);
						tv_msg.setText(Activity_MyJingCai.this.getResources().getString(R.string.recommend_no_post));
					}
				}else if(flash_wofabude_gunqiu == 3){
					for(int i=0;i<result2.size();i++){
						wofabudeVec_gunqiu.add(result2.get(i));
					}
					listview_wofabude_gunqiu.completeLoad();
					if(wofabudeVec_gunqiu.size() >= total_wofabude_gunqiu){
						listview_wofabude_gunqiu.completeAllLoad("");
					}
					wofabudeVec_gunqiu_show = initData(1, MarketUtils.SortJingCaiVec(wofabudeVec_gunqiu));
					wofabudeAdapter_gunqiu.notifyDataSetChanged();
				}
				break;
			// Reset succeeded. The balances are narrowed to floats and saved, the profile is
			// refetched in the background and a success toast is shown.
			case 500:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				editor = sp.edit();
				editor.putFloat("chongzhi_qiubi", (float)chongzhi_qiubi);
				editor.putFloat("shouru_qiubi", (float)shouru_qiubi);
				editor.commit();
				GetUserInfo();
				Toast.makeText(Activity_MyJingCai.this, Activity_MyJingCai.this.getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
				// For the tab being reset, its total count is set to "0" so setView hides the
				// statistics panel. The shown vector is emptied and the adapter notified so the
				// old rows vanish at once, then onRefresh reloads page 1 with flash 4.
				if(index == 1){
					editor = sp.edit();
					editor.putString("total_cnt_gunqiu", "0");
					editor.commit();
					setView();
					wofabudeVec_gunqiu_show = new Vector<JingCaiInfo>();
					if(wofabudeAdapter_gunqiu != null){
						wofabudeAdapter_gunqiu.notifyDataSetChanged();
					}
					onRefresh();
				}else if(index == 2){
					editor = sp.edit();
					editor.putString("total_cnt", "0");
					editor.commit();
					setView();
					wofabudeVec_show = new Vector<JingCaiInfo>();
					if(wofabudeAdapter != null){
						wofabudeAdapter.notifyDataSetChanged();
					}
					onRefresh();
				}
				break;
			// Shown for result code "100" from the reset. Cancel just dismisses. Done opens
			// Activity_BuyCoins when MarketUtils.CheckSupportGooglePlay passes, and otherwise
			// shows a second dialog with the zhifu_tip message; the first dialog is dismissed
			// either way.
			case 501:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_MyJingCai.this);
				builder.setCannel(true);
				builder.setMessage(Activity_MyJingCai.this.getResources().getString(R.string.qiubi_not_enough_tips));
				builder.setNegativeButton(Activity_MyJingCai.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton(Activity_MyJingCai.this.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(MarketUtils.CheckSupportGooglePlay(Activity_MyJingCai.this)){
							Intent intent = new Intent();
							intent.setClass(Activity_MyJingCai.this, Activity_BuyCoins.class);
							startActivity(intent);
						}else{
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_MyJingCai.this);
							builder.setCannel(true);
							builder.setMessage(Activity_MyJingCai.this.getResources().getString(R.string.zhifu_tip));
							builder.setPositiveButton(Activity_MyJingCai.this.getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
						dialog.dismiss();
					}
				});
				builder.create().show();
				break;
			case 700://获取用户基本信息
				// MarketUtils.SaveUserInfo writes the refreshed profile back into the same
				// preferences that setView_tongji reads.
				UserInfo userInfo = (UserInfo) msg.obj;
				MarketUtils.SaveUserInfo(sp, userInfo);
				break;
			case 701:
				
				break;
			// Shared failure path. The message does not say which request failed, so all three
			// refresh flags and spinners are cleared, and completeLoad runs on every list whose
			// flash is 3. msg.obj must be non-null because toString is called on it.
			case 999:
				if(dialog_load_1 != null){
					dialog_load_1.DialogStop();
				}
				mIsRefreshing_wofabude = false;
				mIsRefreshing_wofabude_gunqiu = false;
				mIsRefreshing_wogoumaide = false;
				mSwipeRefreshWidget_wofabude.setRefreshing(false);
				mSwipeRefreshWidget_wofabude_gunqiu.setRefreshing(false);
				mSwipeRefreshWidget_wogoumaide.setRefreshing(false);
				if(flash_wofabude == 3){
					listview_wofabude.completeLoad();
				}
				if(flash_wofabude_gunqiu == 3){
					listview_wofabude_gunqiu.completeLoad();
				}
				if(flash_wogoumaide == 3){
					listview_wogoumaide.completeLoad();
				}
				if(!msg.obj.toString().equals("")){
					Toast.makeText(Activity_MyJingCai.this, MarketUtils.GetErrorMessageByErrorCode(Activity_MyJingCai.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();		
				}
				break;
			}
			// Handler's own handleMessage does nothing, so this call adds no behaviour.
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Groups rows by race while keeping the order in which races first appear. The first row of
	 * each race gets isTag true and later rows false, changing the shared JingCaiInfo objects. The
	 * result goes into the _show vector chosen by index and is also returned. For example, [A1,
	 * B1, A2, C1, B2] becomes [A1*, A2, B1*, B2, C1*], where * marks a tag row.
	 */
	private Vector<JingCaiInfo> initData(Vector<JingCaiInfo> vec) {
		// The target vector is replaced, not cleared, so an adapter holding the old reference
		// keeps it; the adapters read the field itself, which avoids this.
		if(index == 1){
			wofabudeVec_gunqiu_show = new Vector<JingCaiInfo>();
		}else if(index == 2){
			wofabudeVec_show = new Vector<JingCaiInfo>();
		}else if(index == 3){
			wogoumaideVec_show = new Vector<JingCaiInfo>();
		}
		// The map keeps each race's rows in input order, and ids records each race_id the first
		// time it is seen, so races keep their first-appearance order.
		HashMap<Integer, Vector<JingCaiInfo>> map = new HashMap<Integer, Vector<JingCaiInfo>>();
		Vector<Integer> ids = new Vector<Integer>();
		for (int i = 0; i < vec.size(); i++) {
			JingCaiInfo jingcaiInfo = vec.get(i);
			if (map.containsKey(jingcaiInfo.race_id)) {
				Vector<JingCaiInfo> vec1 = map.get(jingcaiInfo.race_id);
				jingcaiInfo.isTag = false;
				vec1.add(jingcaiInfo);
				map.put(jingcaiInfo.race_id, vec1);
			} else {
				Vector<JingCaiInfo> vec1 = new Vector<JingCaiInfo>();
				jingcaiInfo.isTag = true;
				vec1.add(jingcaiInfo);
				map.put(jingcaiInfo.race_id, vec1);
				ids.add(jingcaiInfo.race_id);
			}
		}
		// Reassembles the groups in ids order; any index outside 1–3 falls through to an empty
		// vector and leaves every _show field untouched.
		if(index == 1){
			for (int i = 0; i < ids.size(); i++) {
				Vector<JingCaiInfo> vec1 = map.get(ids.get(i));
				for (int j = 0; j < vec1.size(); j++) {
					JingCaiInfo jingcaiInfo = vec1.get(j);
					wofabudeVec_gunqiu_show.add(jingcaiInfo);
				}
			}
			return wofabudeVec_gunqiu_show;
		}else if(index == 2){
			for (int i = 0; i < ids.size(); i++) {
				Vector<JingCaiInfo> vec1 = map.get(ids.get(i));
				for (int j = 0; j < vec1.size(); j++) {
					JingCaiInfo jingcaiInfo = vec1.get(j);
					wofabudeVec_show.add(jingcaiInfo);
				}
			}
			return wofabudeVec_show;
		}else if(index == 3){
			for (int i = 0; i < ids.size(); i++) {
				Vector<JingCaiInfo> vec1 = map.get(ids.get(i));
				for (int j = 0; j < vec1.size(); j++) {
					JingCaiInfo jingcaiInfo = vec1.get(j);
					wogoumaideVec_show.add(jingcaiInfo);
				}
			}
			return wogoumaideVec_show;
		}
		
		return new Vector<JingCaiInfo>();
	}
	
	/**
	 * Sets index to tab for the duration of the grouping and then restores it. handler uses this
	 * so a response lands in the list that asked for it even after the user has switched tabs; it
	 * runs on the main thread, so nothing else sees the temporary value.
	 */
	private Vector<JingCaiInfo> initData(int tab, Vector<JingCaiInfo> vec) {
		int current = index;
		index = tab;
		Vector<JingCaiInfo> show = initData(vec);
		index = current;
		return show;
	}
	
	@Override
	public void TopLeftButtonClick() {
		// The back arrow in the title bar closes the screen, as the hardware back key does.
		this.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {				
		// Back finishes the activity and returns true so no other back handling runs.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Asks for confirmation before a reset on tabs 1 and 2, with a different message for each;
	 * Done calls ReSetJingCai with 1 or 0, and tab 3 has no branch.
	 */
	@Override
	public void TopRightButtonClick_2() {
		if(index == 1){
			Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_MyJingCai.this);
			builder.setCannel(true);
			builder.setMessage(getResources().getString(R.string.reset_inplay_recommend_tips));
			builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();	
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ReSetJingCai(1);
					dialog.dismiss();	
				}
			});
			builder.create().show();
		}else if(index == 2){
			Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_MyJingCai.this);
			builder.setCannel(true);
			builder.setMessage(getResources().getString(R.string.reset_start_recommend_tips));
			builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();	
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ReSetJingCai(0);
					dialog.dismiss();	
				}
			});
			builder.create().show();
		}
	}

	@Override
	public void TopRightButtonClick() {
		// The first right button opens Activity_JingCaiRule.
		Intent intent = new Intent();
		intent.setClass(Activity_MyJingCai.this, Activity_JingCaiRule.class);
		startActivity(intent);
	}
	@Override
	public void onResume() {
		// Only delegates; lists are not reloaded on resume.
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Pull-to-refresh for the current tab. It blocks touches, sets flash to 4 so the Query method
	 * skips its cache check and handler replaces the rows, and restarts from page 1. The reset
	 * handler also calls it directly.
	 */
	@Override
	public void onRefresh() {
		if(index == 1){
			mIsRefreshing_wofabude_gunqiu = true;
			flash_wofabude_gunqiu = 4;
			page_wofabude_gunqiu = 1;
			this.QueryWofabude_gunqiu();
		}else if(index == 2){
			mIsRefreshing_wofabude = true;
			flash_wofabude = 4;
			page_wofabude = 1;
			this.QueryWofabude();
		}else if(index == 3){
			mIsRefreshing_wogoumaide = true;
			flash_wogoumaide = 4;
			page_wogoumaide = 1;
			this.QueryWoGouMaide();
		}
	}

	/**
	 * Load-more for the current tab. When the rows already held reach the server total, the list
	 * is only told everything is loaded. Otherwise flash becomes 3, the page goes up by one and
	 * the Query method fetches it for handler to append.
	 */
	@Override
	public void onUpLoad() {
		if(index == 1){
			if(wofabudeVec_gunqiu.size() >= total_wofabude_gunqiu){
				listview_wofabude_gunqiu.completeAllLoad("");
			}else{
				flash_wofabude_gunqiu = 3;
				page_wofabude_gunqiu = page_wofabude_gunqiu + 1;
				this.QueryWofabude_gunqiu();
			}
		}else if(index == 2){
			if(wofabudeVec.size() >= total_wofabude){
				listview_wofabude.completeAllLoad("");
			}else{
				flash_wofabude = 3;
				page_wofabude = page_wofabude + 1;
				this.QueryWofabude();
			}
		}else if(index == 3){
			if(wogoumaideVec.size() >= total_wogoumaide){
				listview_wogoumaide.completeAllLoad("");
			}else{
				flash_wogoumaide = 3;
				page_wogoumaide = page_wogoumaide + 1;
				this.QueryWoGouMaide();
			}
		}
	}
	/**
	 * Tab switch. It sets index first, because setView and the Query methods read it, then sets
	 * flash to 1 so the Query method either reuses rows already loaded or fetches with the loading
	 * dialog.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.layout_wodejingcai:
			index = 2;
			setView();
			flash_wofabude = 1;
			QueryWofabude();
			break;
		case R.id.layout_wodejingcai_gunqiu:
			index = 1;
			setView();
			flash_wofabude_gunqiu = 1;
			QueryWofabude_gunqiu();
			break;
		case R.id.layout_wogoumaide:
			index = 3;
			setView();
			flash_wogoumaide = 1;
			QueryWoGouMaide();
			break;
		}
	}
	
	/**
	 * Binds wofabudeVec_show (tab 2) into item_wofabude rows. Counts and rows are read from the
	 * activity fields at call time, so a vector swapped by handler or the reset path shows up on
	 * the next notify.
	 */
	public class WoFaBudeAdapter extends SwipeRecyclerViewAdapter{

		/**
		 * View-type codes returned by getItemViewType and checked in onCreateItemViewHolder; the
		 * values just need to differ.
		 */
		protected static final int TYPE_ITEM = 10;

		private static final int TYPE_FOOTER = 1;

		private static final int TYPE_NULL = -1;

		/**
		 * Resources and Picasso loads use the enclosing activity as context.
		 */
		private Context context = Activity_MyJingCai.this;

		/**
		 * Caches the views of one item_wofabude row so binding does no lookups.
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
			
			public ItemViewHolder(View itemView) {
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

		/**
		 * Reports the number of data rows; getItemViewType compares positions with the base
		 * class's getItemCount instead.
		 */
		@Override
		public int GetItemCount() {
			return wofabudeVec_show.size();
		}

		/**
		 * The last position becomes a footer when the inherited isFullScreen is true, or an empty
		 * placeholder when it is false; every other position is an item. If getItemCount returns
		 * 21, position 20 is the footer or the placeholder.
		 */
		@Override
		public int getItemViewType(int position) {
			
			if(!isFullScreen && position + 1 == getItemCount()){
				return TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				return TYPE_ITEM;
			}
		}

		/**
		 * Views inflated with a null parent lose their root layout parameters, so width and height
		 * are set here to match the parent and wrap the content. The footer holder is also stored
		 * in the inherited footerHolder.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if (viewType == TYPE_NULL){
				return new NullViewHolder(new TextView(parent.getContext()));
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wofabude, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		/**
		 * For the footer, the spinner is hidden once the raw rows reach total_wofabude; otherwise
		 * it starts rotating if visible and the inherited isComplete is false. Item rows are
		 * filled from the matching row in wofabudeVec_show.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				if(wofabudeVec.size() >= total_wofabude){
					footerViewHolder.footerRiv.setVisibility(View.GONE);
				}else{
					if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE){
						if(this.isComplete == false){
							footerViewHolder.footerRiv.startRotate();
						}
					}
				}
				
			}else if (holder instanceof ItemViewHolder) {
				final JingCaiInfo model = wofabudeVec_show.get(position);
				// Only the first row of each race shows the match header: short league name, host
				// v guest, and the first 16 characters of raceTime, which must be at least that
				// long.
				if(model.isTag) {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + model.raceTime.subSequence(0, 16));
					// The flag URL is built from country_id; Picasso shows guoqi_default until the
					// image arrives. Tapping the header opens Activity_RaceInfo_New_1 with raceid
					// and leagueName.
					String imgurl = "http://s.soccerapp.example/country/m/"+model.country_id+".png";
					Picasso.with(context).load(imgurl).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder) holder).img_country);	
					((ItemViewHolder) holder).layout_tag.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_MyJingCai.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);
							intent.putExtra("leagueName", model.leagueName);
							startActivity(intent);
						}
					});
				}else {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
				}

	            // Each type string picks a label and an icon; the half_ types reuse the full-match
	            // icons with their own labels.
	            if(model.type.equals("rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}else if(model.type.equals("half_rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("half_daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("half_corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("half_win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}
	            
	            ((ItemViewHolder)holder).tv_point.setText(""+model.yazhu_coin);
	            // The jieguo codes map to result text and colours: "-100" blank; "-50" invalid and
	            // "0" zou in jingcai_jieguo_3; "-10" lose and "-5" losehalf in jingcai_jieguo_1;
	            // "5" winhalf and "10" win in jingcai_jieguo_2.
	            if(model.jieguo.equals("-100")){
	            	((ItemViewHolder)holder).tv_jieguo.setText("");
	            }else if(model.jieguo.equals("-50")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("-10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("-5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("0")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_2));
	            }else if(model.jieguo.equals("10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(Activity_MyJingCai.this.getResources().getColor(R.color.jingcai_jieguo_2));
	            }
	            // A shoufei_coin of 0 hides the charge row; otherwise the amount and the qiubi
	            // label are shown in red HTML.
	            if(model.shoufei_coin == 0){
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.VISIBLE);
	            	((ItemViewHolder)holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin+" "+context.getResources().getString(R.string.qiubi)+"</font>"));
	            }
	            String peilv_all = model.peilv_all;
	            // split takes a regex, so the bar is escaped. Two-way types use index 0 for "gt"
	            // and 1 for "lt"; the win_lose types use 0, 1 and 2 for "gt", "eq" and "lt". With
	            // "1.90|1.95", daxiao and "lt", the text is race_small, a space, the pankou, then
	            // " (1.95)".
	            String[] peilv_all_1 = peilv_all.split("\\|");
	            String neirong = "";
	            if(model.type.equals("rangfen")||model.type.equals("half_rangfen")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						// The guest side shows its handicap after MarketUtils.CheckPankou; the
						// host side shows pankou unchanged.
						neirong = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("daxiao")||model.type.equals("half_daxiao")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("corner")||model.type.equals("half_corner")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }else if(model.type.equals("half_win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }
				((ItemViewHolder)holder).tv_neirong.setText(neirong);
				// An empty race_status hides the live-score line; otherwise
				// MarketUtils.GetGunQiuInfo formats it from the status, goals and corners.
				if (model.race_status.equals("")){
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.GONE);
				}else{
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_gunqiu.setText(MarketUtils.GetGunQiuInfo(Activity_MyJingCai.this, model.race_status, model.host_goal, model.guest_goal, model.host_corner, model.guest_corner));
				}
	            // The analysis icon appears only when the row has non-empty reason text.
	            if(model.reason.equals("")){
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.VISIBLE);
	            }
	            ((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
	        		// Opens Activity_JingCaiDetail with the match names, the first 16 characters
	        		// of raceTime, from "canturn" and the whole row as a Serializable extra.
	        		@Override
	        		public void onClick(View v) {
	        			Intent intent = new Intent();
	        			intent.setClass(Activity_MyJingCai.this, Activity_JingCaiDetail.class);
	        			intent.putExtra("leagueName", model.leagueName);
	    				intent.putExtra("hostName", model.hostName);
	    				intent.putExtra("guestName", model.guestName);
	    				intent.putExtra("racetime", model.raceTime.substring(0, 16));
	    				intent.putExtra("from", "canturn");
	    				Bundle bundle = new Bundle();
	    				bundle.putSerializable("jingcaiInfo", model);
	    				intent.putExtras(bundle);
	    				startActivity(intent);
	        		}
	        	});
			}
		}

	}
	
	/**
	 * Same layout and binding as WoFaBudeAdapter, but for tab 1: it reads wofabudeVec_gunqiu_show
	 * for rows, and wofabudeVec_gunqiu against total_wofabude_gunqiu for the footer.
	 */
	public class WoFaBudeAdapter_gunqiu extends SwipeRecyclerViewAdapter{

		protected static final int TYPE_ITEM = 10;

		private static final int TYPE_FOOTER = 1;

		private static final int TYPE_NULL = -1;

		/**
		 * Uses the enclosing activity for resources, colours and Picasso.
		 */
		private Context context = Activity_MyJingCai.this;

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
			
			public ItemViewHolder(View itemView) {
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

		/**
		 * Counts the in-play rows; handler or the reset path may swap the field before a notify.
		 */
		@Override
		public int GetItemCount() {
			return wofabudeVec_gunqiu_show.size();
		}

		/**
		 * Same last-position rule: footer when the inherited isFullScreen is true, empty
		 * placeholder when it is false.
		 */
		@Override
		public int getItemViewType(int position) {
			
			if(!isFullScreen && position + 1 == getItemCount()){
				return TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				return TYPE_ITEM;
			}
		}

		/**
		 * Inflates the same item_wofabude row as tab 2, with explicit layout parameters because
		 * the parent passed to inflate is null.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if (viewType == TYPE_NULL){
				return new NullViewHolder(new TextView(parent.getContext()));
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wofabude, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		/**
		 * The footer spinner stops once the in-play rows reach total_wofabude_gunqiu.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				if(wofabudeVec_gunqiu.size() >= total_wofabude_gunqiu){
					footerViewHolder.footerRiv.setVisibility(View.GONE);
				}else{
					if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE){
						if(this.isComplete == false){
							footerViewHolder.footerRiv.startRotate();
						}
					}
				}
				
			}else if (holder instanceof ItemViewHolder) {
				final JingCaiInfo model = wofabudeVec_gunqiu_show.get(position);
				// The match header again appears only on rows initData flagged as the first of
				// their race.
				if(model.isTag) {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + model.raceTime.subSequence(0, 16));
					// Flag image from country_id with the guoqi_default placeholder; the header
					// click opens Activity_RaceInfo_New_1 with raceid and leagueName.
					String imgurl = "http://s.soccerapp.example/country/m/"+model.country_id+".png";
					Picasso.with(context).load(imgurl).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder) holder).img_country);
					((ItemViewHolder) holder).layout_tag.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_MyJingCai.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);
							intent.putExtra("leagueName", model.leagueName);
							startActivity(intent);
						}
					});
				}else {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
				}
				
				// Type label and icon follow the same mapping as the tab 2 adapter.
				if(model.type.equals("rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}else if(model.type.equals("half_rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("half_daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("half_corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("half_win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}
	            
	            ((ItemViewHolder)holder).tv_point.setText(""+model.yazhu_coin);
	            // Result codes map to the same texts and colours as in WoFaBudeAdapter, read
	            // through context here.
	            if(model.jieguo.equals("-100")){
	            	((ItemViewHolder)holder).tv_jieguo.setText("");
	            }else if(model.jieguo.equals("-50")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("-10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("-5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("0")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
	            }else if(model.jieguo.equals("10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
	            }
	            if(model.shoufei_coin == 0){
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.VISIBLE);
	            	((ItemViewHolder)holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin+" "+context.getResources().getString(R.string.qiubi)+"</font>"));
	            }
	            // Odds are picked by position in the bar-separated peilv_all, exactly as for tab
	            // 2.
	            String peilv_all = model.peilv_all;
	            String[] peilv_all_1 = peilv_all.split("\\|");
	            String neirong = "";
	            if(model.type.equals("rangfen")||model.type.equals("half_rangfen")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("daxiao")||model.type.equals("half_daxiao")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("corner")||model.type.equals("half_corner")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }else if(model.type.equals("half_win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }
				((ItemViewHolder)holder).tv_neirong.setText(neirong);
				// Live info appears only when race_status is non-empty.
				if (model.race_status.equals("")){
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.GONE);
				}else{
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_gunqiu.setText(MarketUtils.GetGunQiuInfo(Activity_MyJingCai.this, model.race_status, model.host_goal, model.guest_goal, model.host_corner, model.guest_corner));
				}
	            if(model.reason.equals("")){
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.VISIBLE);
	            }
	            ((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
	        		// The detail screen receives the same extras as from the tab 2 list.
	        		@Override
	        		public void onClick(View v) {
	        			Intent intent = new Intent();
	        			intent.setClass(Activity_MyJingCai.this, Activity_JingCaiDetail.class);
	        			intent.putExtra("leagueName", model.leagueName);
	    				intent.putExtra("hostName", model.hostName);
	    				intent.putExtra("guestName", model.guestName);
	    				intent.putExtra("racetime", model.raceTime.substring(0, 16));
	    				intent.putExtra("from", "canturn");
	    				Bundle bundle = new Bundle();
	    				bundle.putSerializable("jingcaiInfo", model);
	    				intent.putExtras(bundle);
	    				startActivity(intent);
	        		}
	        	});
			}
		}

	}
	
	/**
	 * Binds wogoumaideVec_show (tab 3) into item_wogoumaide rows. Each row adds the author's
	 * avatar, name and post time, and the click target is layout_sub.
	 */
	public class WoGouMaideAdapter extends SwipeRecyclerViewAdapter{

		protected static final int TYPE_ITEM = 10;

		private static final int TYPE_FOOTER = 1;

		private static final int TYPE_NULL = -1;

		/**
		 * Uses the enclosing activity for resources and Picasso loads.
		 */
		private Context context = Activity_MyJingCai.this;

		/**
		 * Caches the views of one item_wogoumaide row, including the avatar, username, time and
		 * vip badge.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_sub;
			public RelativeLayout layout_tag;
			public ImageView img_country;
			public TextView tv_tag;
			
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_username;
			public TextView tv_time;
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
			
			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_sub = (LinearLayout) itemView.findViewById(R.id.layout_sub);
				layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
				img_country = (ImageView) itemView.findViewById(R.id.img_country);
				tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
				img_type = (ImageView) itemView.findViewById(R.id.img_type);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_type = (TextView) itemView.findViewById(R.id.tv_type);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_gunqiu = (TextView) itemView.findViewById(R.id.tv_gunqiu);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
				layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
				layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
				tv_point = (TextView) itemView.findViewById(R.id.tv_point);
			}

		}
		
		/**
		 * Counts the bought rows currently grouped for display.
		 */
		@Override
		public int GetItemCount() {
			return wogoumaideVec_show.size();
		}

		/**
		 * Same footer or placeholder choice for the last position as in the other two adapters.
		 */
		@Override
		public int getItemViewType(int position) {
			
			if(!isFullScreen && position + 1 == getItemCount()){
				return TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				return TYPE_ITEM;
			}
		}

		/**
		 * The lint suppression covers inflating with a null parent; the explicit layout parameters
		 * below stand in for the ones dropped.
		 */
		@SuppressLint("InflateParams") @Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if (viewType == TYPE_NULL){
				return new NullViewHolder(new TextView(parent.getContext()));
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wogoumaide, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		/**
		 * The footer spinner stops once wogoumaideVec reaches total_wogoumaide.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				if(wogoumaideVec.size() >= total_wogoumaide){
					footerViewHolder.footerRiv.setVisibility(View.GONE);
				}else{
					if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE){
						if(this.isComplete == false){
							footerViewHolder.footerRiv.startRotate();
						}
					}
				}
				
			}else if (holder instanceof ItemViewHolder) {
				// Rows come from the grouped bought list, so the first row per race again carries
				// the match header.
				final JingCaiInfo model = wogoumaideVec_show.get(position);
				if(model.isTag) {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + model.raceTime.subSequence(0, 16));
					String imgurl = "http://s.soccerapp.example/country/m/"+model.country_id+".png";
					Picasso.with(context).load(imgurl).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder) holder).img_country);
					((ItemViewHolder) holder).layout_tag.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_MyJingCai.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);
							intent.putExtra("leagueName", model.leagueName);
							startActivity(intent);
						}
					});
				}else {
					((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
				}


				// The avatar loads from photo_url, cropped by CircleTransform, with defaulthead
				// shown until it arrives; the vip badge is always hidden here.
				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				creator.into(((ItemViewHolder) holder).img_userhead);
	            ((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
	            ((ItemViewHolder) holder).tv_username.setText(model.username);
	            //时间显示判断
	            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				// Today's date is formatted as "yyyy/MM/dd HH:mm:ss" and its first 10 characters
				// are compared with add_time's. A post time of "…14:05:33" from today shows
				// "14:05" (characters 11–16); an older one shows the "MM/dd" part (characters
				// 5–10). add_time must use the same layout for this to work.
				Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				String str_curDate = formatter.format(curDate);
				String str_addTime = model.add_time;
				if (str_curDate.substring(0, 10).equals(str_addTime.substring(0, 10))) {
					((ItemViewHolder) holder).tv_time.setText(str_addTime.substring(11, 16));
				}else {
					((ItemViewHolder) holder).tv_time.setText(str_addTime.substring(5, 10));
				}

				// Same type-to-label-and-icon mapping as the published lists.
				if(model.type.equals("rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}else if(model.type.equals("half_rangfen")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
    			}else if(model.type.equals("half_daxiao")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
    			}else if(model.type.equals("half_corner")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
    			}else if(model.type.equals("half_win_lose")){
    				((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
    				((ItemViewHolder)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
    			}
	            
	            ((ItemViewHolder)holder).tv_point.setText(""+model.yazhu_coin);
	            // Same result-code mapping as the other adapters.
	            if(model.jieguo.equals("-100")){
	            	((ItemViewHolder)holder).tv_jieguo.setText("");
	            }else if(model.jieguo.equals("-50")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("-10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("-5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
	            }else if(model.jieguo.equals("0")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
	            }else if(model.jieguo.equals("5")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
	            }else if(model.jieguo.equals("10")){
	            	((ItemViewHolder)holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
	            	((ItemViewHolder)holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
	            }
	            // The charge shows only the red amount here, without the qiubi label used by the
	            // published lists.
	            if(model.shoufei_coin == 0){
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).layout_charge.setVisibility(View.VISIBLE);
	            	((ItemViewHolder)holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin+"</font>"));
	            }
	            // Odds are picked from peilv_all by side with the same index rules.
	            String peilv_all = model.peilv_all;
	            String[] peilv_all_1 = peilv_all.split("\\|");
	            String neirong = "";
	            if(model.type.equals("rangfen")||model.type.equals("half_rangfen")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("daxiao")||model.type.equals("half_daxiao")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("corner")||model.type.equals("half_corner")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv_all_1[1] + ")";
					}
	            }else if(model.type.equals("win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }else if(model.type.equals("half_win_lose")){
	            	if (model.yazhu.equals("gt")) {
						neirong = context.getResources().getString(R.string.host_win_all)+"(" + peilv_all_1[0] + ")";
					} else if (model.yazhu.equals("eq")) {
						neirong = context.getResources().getString(R.string.race_ping)+"(" + peilv_all_1[1] + ")";
					} else if (model.yazhu.equals("lt")) {
						neirong = context.getResources().getString(R.string.guest_win_all)+"(" + peilv_all_1[2] + ")";
					}
	            }
				((ItemViewHolder)holder).tv_neirong.setText(neirong);
				// race_status is checked for null before the empty test here; a non-empty status
				// shows the live line.
				if (model.race_status != null && !model.race_status.equals("")){
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_gunqiu.setText(MarketUtils.GetGunQiuInfo(Activity_MyJingCai.this, model.race_status, model.host_goal, model.guest_goal, model.host_corner, model.guest_corner));
				}else{
					((ItemViewHolder)holder).layout_gunqiu.setVisibility(View.GONE);
				}
	            // The analysis icon follows whether reason is empty.
	            if(model.reason.equals("")){
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.GONE);
	            }else{
	            	((ItemViewHolder)holder).img_fenxi.setVisibility(View.VISIBLE);
	            }
	            ((ItemViewHolder)holder).layout_sub.setOnClickListener(new View.OnClickListener() {
	        		// Opens Activity_JingCaiDetail with the same extras as the published lists.
	        		@Override
	        		public void onClick(View v) {
	        			Intent intent = new Intent();
	        			intent.setClass(Activity_MyJingCai.this, Activity_JingCaiDetail.class);
	        			intent.putExtra("leagueName", model.leagueName);
	    				intent.putExtra("hostName", model.hostName);
	    				intent.putExtra("guestName", model.guestName);
	    				intent.putExtra("racetime", model.raceTime.substring(0, 16));
	    				intent.putExtra("from", "canturn");
	    				Bundle bundle = new Bundle();
	    				bundle.putSerializable("jingcaiInfo", model);
	    				intent.putExtras(bundle);
	    				startActivity(intent);
	        		}
	        	});
			}
		}

	}
	
	/**
	 * Only delegates to the base class; no request code is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
