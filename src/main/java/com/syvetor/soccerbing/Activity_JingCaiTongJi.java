/*
 * Displays statistics for one match and market, then lists the users behind each pick. onCreate
 * reads the race id, race text and a JingCaiStatInfo from the starting intent. setView draws
 * proportion bars from the counts in that object, using one of two layouts: a three-way layout for
 * the types "win_lose" and "half_win_lose", and a two-way layout for every other type.
 * QueryJingCaiList then fetches the full entry list on a worker thread and hands it to the
 * main-thread handler. The handler calls initData, which splits the entries by their yazhu value
 * into the section vectors and gives each non-empty section a JingCaiAdapter.
 */
package com.syvetor.soccerbing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.net.Request_JingCaiList;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.util.Vector;

public class Activity_JingCaiTongJi extends ActivityBase{

	/**
	 * Filled by initData in two-way mode with entries whose yazhu is "gt"; each call replaces it
	 * with a new vector.
	 */
	private Vector<JingCaiInfo> jingcaiVec_host;
	/**
	 * Filled by initData in two-way mode with entries whose yazhu is "lt".
	 */
	private Vector<JingCaiInfo> jingcaiVec_guest;
	/**
	 * Three-way buckets built by initData from yazhu "gt", "eq" and "lt" respectively.
	 */
	private Vector<JingCaiInfo> jingcaiVec_win;
	private Vector<JingCaiInfo> jingcaiVec_level;
	private Vector<JingCaiInfo> jingcaiVec_lose;
	/**
	 * Counts, result codes, type and pankou for the chosen market; read from the intent, it drives
	 * both the chosen layout and the query parameters.
	 */
	private JingCaiStatInfo jingcaiStatInfo;
	
	/**
	 * Section containers and lists looked up by initView from the activity layout; initData shows
	 * or hides these, not the copies inside the inflated statistics item.
	 */
	private LinearLayout layout_host;
	private LinearLayout layout_guest;
	private LinearLayout layout_jingcai_tongji;
	private LinearLayout layout_type_1;
	private LinearLayout layout_type_2;
	private ListView listview_host;
	private ListView listview_guest;
	
	/**
	 * Three-way counterparts of the host/guest sections, used only when the type is "win_lose" or
	 * "half_win_lose".
	 */
	private LinearLayout layout_win;
	private LinearLayout layout_level;
	private LinearLayout layout_lose;
	private ListView listview_win;
	private ListView listview_level;
	private ListView listview_lose;
	
	private int race_id; 					//赛事id
	private String raceinfo; 				//比赛信息
	
	/**
	 * Read once in onCreate for the token and again on each list-item click for the current
	 * user_id.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	/**
	 * Display width in pixels, captured once in onCreate and used as the full length of the
	 * three-way bars.
	 */
	private int ScreenWidth;
	
	private TextView tv_race_info;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because a window feature cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_jingcaitongji);
		LinearLayout layout_container = (LinearLayout) findViewById(R.id.layout);

		// 初始化标题
		SetContentLayout(layout_container);
		// The base-class setup calls sit between setContentView and super.onCreate, and this order
		// is kept here.
		super.SetNavTitle(getResources().getString(R.string.race_recommend_statictis));
	
		super.SetIsShowLeftButton(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		
		super.onCreate(savedInstanceState);
	
		// 共享读取用户信息
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		// An empty string is used when no token has been stored; it is passed to the request as
		// is.
		this.token = sp.getString("token", "");
		super.set_currentActivity(Activity_JingCaiTongJi.this);
	
		//获取屏幕宽度
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display.getWidth is deprecated but still returns the width in pixels, which the
		// bar-width arithmetic in setView multiplies against.
		ScreenWidth = wm.getDefaultDisplay().getWidth();
		
		// Order matters: setView needs jingcaiStatInfo from initParam and the views from initView,
		// and the query reads token, race_id and jingcaiStatInfo.
		this.initParam();
		this.initView();
		this.setView();
		this.QueryJingCaiList();
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Copies the launch extras into fields; the caller must supply jingcaiStatInfo, because
	 * setView and the query dereference it straight away.
	 */
	private void initParam(){
		// Falls back to 0 when the extra is absent, and the request is still sent with that id.
		race_id = getIntent().getIntExtra("race_id", 0);
		raceinfo = getIntent().getStringExtra("raceinfo");
		jingcaiStatInfo = (JingCaiStatInfo)getIntent().getSerializableExtra("jingcaiStatInfo");
	}
	
	/**
	 * Resolves the section views before setView appends the inflated statistics item, so these
	 * fields point at the activity's own sections.
	 */
	private void initView(){
		tv_race_info = (TextView) findViewById(R.id.tv_race_info);
		layout_jingcai_tongji = (LinearLayout) findViewById(R.id.layout_jingcai_tongji);
		layout_type_1 = (LinearLayout) findViewById(R.id.layout_type_1);
		layout_host = (LinearLayout) findViewById(R.id.layout_host);
		layout_guest = (LinearLayout) findViewById(R.id.layout_guest);
		listview_host = (ListView) findViewById(R.id.listview_host);
		listview_guest = (ListView) findViewById(R.id.listview_guest);
		
		layout_type_2 = (LinearLayout) findViewById(R.id.layout_type_2);
		layout_win = (LinearLayout) findViewById(R.id.layout_win);
		layout_level = (LinearLayout) findViewById(R.id.layout_level);
		layout_lose = (LinearLayout) findViewById(R.id.layout_lose);
		listview_win = (ListView) findViewById(R.id.listview_win);
		listview_level = (ListView) findViewById(R.id.listview_level);
		listview_lose = (ListView) findViewById(R.id.listview_lose);
	}
	
	/**
	 * Builds the statistics header: it picks a layout by type, fills labels, bar sizes,
	 * percentages and result tags from jingcaiStatInfo, and appends the inflated view to
	 * layout_jingcai_tongji.
	 */
	private void setView(){
		tv_race_info.setText(raceinfo);
		LayoutInflater inflater = LayoutInflater.from(Activity_JingCaiTongJi.this);
		// The two market types with a draw outcome use the three-way layout_type_2; every other
		// type falls to the two-way branch below.
		if(jingcaiStatInfo.type.equals("win_lose") || jingcaiStatInfo.type.equals("half_win_lose")){
			layout_type_1.setVisibility(View.GONE);
			layout_type_2.setVisibility(View.VISIBLE);
			
			@SuppressLint("InflateParams")
			View view = inflater.inflate(R.layout.item_jingcai_mianfei_2, null);
			
			View view_win = view.findViewById(R.id.view_win);
			View view_level = view.findViewById(R.id.view_level);
			View view_lose = view.findViewById(R.id.view_lose);
			// These locals shadow the fields of the same names; they are rows inside the freshly
			// inflated item, separate from the list sections that initData toggles.
			LinearLayout layout_win = (LinearLayout) view.findViewById(R.id.layout_win);
			LinearLayout layout_level = (LinearLayout) view.findViewById(R.id.layout_level);
			LinearLayout layout_lose = (LinearLayout) view.findViewById(R.id.layout_lose);
			TextView tv_win_rate = (TextView) view.findViewById(R.id.tv_win_rate);
			TextView tv_level_rate = (TextView) view.findViewById(R.id.tv_level_rate);
			TextView tv_lose_rate = (TextView) view.findViewById(R.id.tv_lose_rate);
			TextView tv_win_jieguo = (TextView) view.findViewById(R.id.tv_win_jieguo);
			TextView tv_level_jieguo = (TextView) view.findViewById(R.id.tv_level_jieguo);
			TextView tv_lose_jieguo = (TextView) view.findViewById(R.id.tv_lose_jieguo);
			TextView tv_mid_text = (TextView) view.findViewById(R.id.tv_mid_text);
			TextView tv_win_text = (TextView) view.findViewById(R.id.tv_win_text);
			TextView tv_level_text = (TextView) view.findViewById(R.id.tv_level_text);
			TextView tv_lose_text = (TextView) view.findViewById(R.id.tv_lose_text);
			
			// Reused for each bar in turn: first the rounded ratio, then that ratio scaled to
			// pixels.
			double num = 0.0;
			// The mid label appears only when no one picked the draw, which means the draw column
			// is hidden.
			if(jingcaiStatInfo.eq_count > 0){
				tv_mid_text.setVisibility(View.GONE);
			}else{
				tv_mid_text.setVisibility(View.VISIBLE);
				if(jingcaiStatInfo.type.equals("win_lose")){
					tv_mid_text.setText(getResources().getString(R.string.win_lose));
				}else if(jingcaiStatInfo.type.equals("half_win_lose")){
					tv_mid_text.setText(getResources().getString(R.string.half_win_lose));
				}
			}
			// A zero count hides both the bar and its label row. In the else branch the count is
			// positive, so the divisor gt + lt + eq can never be zero.
			if(jingcaiStatInfo.gt_count == 0){
				view_win.setVisibility(View.GONE);
				layout_win.setVisibility(View.GONE);
			}else{
				view_win.setVisibility(View.VISIBLE);
				layout_win.setVisibility(View.VISIBLE);
				if(jingcaiStatInfo.type.equals("win_lose")){
					tv_win_text.setText(getResources().getString(R.string.jingcai_home_win_full));
				}else if(jingcaiStatInfo.type.equals("half_win_lose")){
					tv_win_text.setText(getResources().getString(R.string.jingcai_home_win_half));
				}
				// The ratio goes through DoubleUtils.round with scale 1 and is then scaled by the
				// screen width. For example, counts gt=3, lt=1 and eq=1 give 3/5 = 0.6, which on a
				// 1080-pixel screen gives a 648-pixel bar.
				num = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count), 1);
				// The cast to int truncates any fraction of a pixel.
				num = num * (double)ScreenWidth;
				view_win.setLayoutParams(new LinearLayout.LayoutParams((int)num,LayoutParams.MATCH_PARENT));
				// The label shows the percentage and then the raw count. With the same counts, 3/5
				// × 100 gives 60 before rounding, so the text reads as 60 followed by "%(3)".
				tv_win_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count) * 100.0, 1)+"%" + "("+jingcaiStatInfo.gt_count+")");
				// "-100" hides the result tag. The remaining codes choose a text and a colour:
				// jingcai_jieguo_1 for the two losing codes, jingcai_jieguo_2 for the two winning
				// codes, and jingcai_jieguo_3 for "-50" and "0". Any other value leaves the
				// inflated default text.
				if(jingcaiStatInfo.gt_jieguo.equals("-100")){
					tv_win_jieguo.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.gt_jieguo.equals("-50")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_lose));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_zou));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
						tv_win_jieguo.setText(getResources().getString(R.string.recommend_result_win));
						tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}
			// Mirrors the win block for the draw count eq_count, using the same bar maths and
			// result-code table.
			if(jingcaiStatInfo.eq_count == 0){
				view_level.setVisibility(View.GONE);
				layout_level.setVisibility(View.GONE);
			}else{
				view_level.setVisibility(View.VISIBLE);
				layout_level.setVisibility(View.VISIBLE);
				if(jingcaiStatInfo.type.equals("win_lose")){
					tv_level_text.setText(getResources().getString(R.string.jingcai_home_draw_full));
				}else if(jingcaiStatInfo.type.equals("half_win_lose")){
					tv_level_text.setText(getResources().getString(R.string.jingcai_home_draw_half));
				}
				num = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count), 1);
				num = num * (double)ScreenWidth;
				view_level.setLayoutParams(new LinearLayout.LayoutParams((int)num,LayoutParams.MATCH_PARENT));
				tv_level_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count) * 100.0, 1)+"%" + "("+jingcaiStatInfo.eq_count+")");
				// When only the lose side has picks, the draw label is pushed left; when only the
				// win side has picks, it is pushed right. When both or neither have picks, the
				// gravity from the layout is kept.
				if(jingcaiStatInfo.gt_count == 0 && jingcaiStatInfo.lt_count != 0){
					layout_level.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				}
				if(jingcaiStatInfo.gt_count != 0 && jingcaiStatInfo.lt_count == 0){
					layout_level.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				}
				if(jingcaiStatInfo.eq_jieguo.equals("-100")){
					tv_level_jieguo.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.eq_jieguo.equals("-50")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.eq_jieguo.equals("-10")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_lose));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.eq_jieguo.equals("-5")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.eq_jieguo.equals("0")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_zou));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.eq_jieguo.equals("5")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.eq_jieguo.equals("10")){
						tv_level_jieguo.setText(getResources().getString(R.string.recommend_result_win));
						tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}
			// Mirrors the win block for lt_count, so it also runs only with a positive count and a
			// non-zero divisor.
			if(jingcaiStatInfo.lt_count == 0){
				view_lose.setVisibility(View.GONE);
				layout_lose.setVisibility(View.GONE);
			}else{
				view_lose.setVisibility(View.VISIBLE);
				layout_lose.setVisibility(View.VISIBLE);
				if(jingcaiStatInfo.type.equals("win_lose")){
					tv_lose_text.setText(getResources().getString(R.string.jingcai_home_lose_full));
				}else if(jingcaiStatInfo.type.equals("half_win_lose")){
					tv_lose_text.setText(getResources().getString(R.string.jingcai_home_lose_half));
				}
				num = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count), 1);
				num = num * (double)ScreenWidth;
				view_lose.setLayoutParams(new LinearLayout.LayoutParams((int)num,LayoutParams.MATCH_PARENT));
				tv_lose_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count + jingcaiStatInfo.eq_count) * 100.0, 1)+"%"+"("+jingcaiStatInfo.lt_count+")");
				if(jingcaiStatInfo.lt_jieguo.equals("-100")){
					tv_lose_jieguo.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.lt_jieguo.equals("-50")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_lose));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_zou));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
						tv_lose_jieguo.setText(getResources().getString(R.string.recommend_result_win));
						tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}
			// Appended rather than replaced, so each call to setView adds another header item.
			layout_jingcai_tongji.addView(view);
		}else{
			// Two-way branch: the host/gt side and the guest/lt side, with no draw column.
			layout_type_1.setVisibility(View.VISIBLE);
			layout_type_2.setVisibility(View.GONE);
			
			@SuppressLint("InflateParams")
			View view = inflater.inflate(R.layout.item_jingcai_mianfei_1, null);
			View view_host = view.findViewById(R.id.view_host);
			View view_guest = view.findViewById(R.id.view_guest);
			TextView tv_host_rate = (TextView) view.findViewById(R.id.tv_host_rate);
			TextView tv_host_text = (TextView) view.findViewById(R.id.tv_host_text);
			TextView tv_guest_rate = (TextView) view.findViewById(R.id.tv_guest_rate);
			TextView tv_guest_text = (TextView) view.findViewById(R.id.tv_guest_text);
			TextView tv_mid_text = (TextView) view.findViewById(R.id.tv_mid_text);
			LinearLayout layout_host = (LinearLayout) view.findViewById(R.id.layout_host);
			LinearLayout layout_guest = (LinearLayout) view.findViewById(R.id.layout_guest);
			TextView tv_host_jiegou = (TextView) view.findViewById(R.id.tv_host_jiegou);
			TextView tv_guest_jiegou = (TextView) view.findViewById(R.id.tv_guest_jiegou);
			
			// The type string sets the mid label and the two side captions. The handicap types
			// pass pankou through MarketUtils.CheckPankou for the guest caption, while the
			// over/under and corner types show pankou unchanged on both sides. A type that matches
			// none of the six keeps the inflated text.
			if(jingcaiStatInfo.type.equals("rangfen")){ 				//让分胜负
				tv_mid_text.setText(getResources().getString(R.string.rangfen));
				tv_host_text.setText(getResources().getString(R.string.race_host)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_guest)+" "+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
			}else if(jingcaiStatInfo.type.equals("daxiao")){			//大小
				tv_mid_text.setText(getResources().getString(R.string.daxiao));
				tv_host_text.setText(getResources().getString(R.string.race_big)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_small)+" "+jingcaiStatInfo.pankou);
			}else if(jingcaiStatInfo.type.equals("corner")){			//角
				tv_mid_text.setText(getResources().getString(R.string.corner));
				tv_host_text.setText(getResources().getString(R.string.race_big)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_small)+" "+jingcaiStatInfo.pankou);
			}else if(jingcaiStatInfo.type.equals("half_rangfen")){ 		//让分胜负
				tv_mid_text.setText(getResources().getString(R.string.half_rangfen));
				tv_host_text.setText(getResources().getString(R.string.race_host)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_guest)+" "+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
			}else if(jingcaiStatInfo.type.equals("half_daxiao")){		//大小
				tv_mid_text.setText(getResources().getString(R.string.half_daxiao));
				tv_host_text.setText(getResources().getString(R.string.race_big)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_small)+" "+jingcaiStatInfo.pankou);
			}else if(jingcaiStatInfo.type.equals("half_corner")){		//角
				tv_mid_text.setText(getResources().getString(R.string.half_corner));
				tv_host_text.setText(getResources().getString(R.string.race_big)+" "+jingcaiStatInfo.pankou);
				tv_guest_text.setText(getResources().getString(R.string.race_small)+" "+jingcaiStatInfo.pankou);
			}
			
			// With both counts positive, the percentages are taken over gt + lt only. For example,
			// gt=3 and lt=1 give 75% for the host and 25% for the guest.
			if(jingcaiStatInfo.gt_count > 0 && jingcaiStatInfo.lt_count > 0){
				tv_host_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count) * 100.0, 1)+"%"+"("+jingcaiStatInfo.gt_count+")");
				tv_guest_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count, jingcaiStatInfo.gt_count + jingcaiStatInfo.lt_count) * 100.0, 1)+"%"+"("+jingcaiStatInfo.lt_count+")");
				// The weights are crossed: the host bar gets lt_count and the guest bar gets
				// gt_count. In a horizontal LinearLayout, match_parent children split the negative
				// leftover space by weight, so a larger weight means a narrower bar. With 3 and 1,
				// the host gets W − W × 1/4 = 0.75W and the guest gets 0.25W.
				view_host.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,jingcaiStatInfo.lt_count));
				view_guest.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,jingcaiStatInfo.gt_count));
				layout_host.setVisibility(View.VISIBLE);
				layout_guest.setVisibility(View.VISIBLE);
				
				//host
				if(jingcaiStatInfo.gt_jieguo.equals("-100")){
					tv_host_jiegou.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.gt_jieguo.equals("-50")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_lose));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_zou));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_win));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
				
				//guest
				if(jingcaiStatInfo.lt_jieguo.equals("-100")){
					tv_guest_jiegou.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.lt_jieguo.equals("-50")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_lose));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_zou));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_win));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}else if(jingcaiStatInfo.gt_count == 0 && jingcaiStatInfo.lt_count > 0){
				tv_guest_rate.setText("100%"+"("+jingcaiStatInfo.lt_count+")");
				view_guest.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1.0f));
				layout_host.setVisibility(View.GONE);
				layout_guest.setVisibility(View.VISIBLE);
				
				//guest
				if(jingcaiStatInfo.lt_jieguo.equals("-100")){
					tv_guest_jiegou.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.lt_jieguo.equals("-50")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_lose));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_zou));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
						tv_guest_jiegou.setText(getResources().getString(R.string.recommend_result_win));
						tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}else if(jingcaiStatInfo.gt_count > 0 && jingcaiStatInfo.lt_count == 0){
				tv_host_rate.setText("100%"+"("+jingcaiStatInfo.gt_count+")");
				view_host.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1.0f));
				layout_host.setVisibility(View.VISIBLE);
				layout_guest.setVisibility(View.GONE);
				
				//host
				if(jingcaiStatInfo.gt_jieguo.equals("-100")){
					tv_host_jiegou.setVisibility(View.GONE);
				}else{
					if(jingcaiStatInfo.gt_jieguo.equals("-50")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_invalid));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_lose));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_losehalf));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
					}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_zou));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
					}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_winhalf));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
						tv_host_jiegou.setText(getResources().getString(R.string.recommend_result_win));
						tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
					}
				}
			}
			layout_jingcai_tongji.addView(view);
		}
	}
	
	/**
	 * Splits the fetched entries into per-outcome vectors by yazhu, then shows each section with a
	 * new adapter or hides it when empty. Entries with any other yazhu are dropped, and in two-way
	 * mode that includes "eq".
	 */
	private void initData(Vector<JingCaiInfo> jingcaiVec){
		if(jingcaiStatInfo.type.equals("win_lose") || jingcaiStatInfo.type.equals("half_win_lose")){
			jingcaiVec_win = new Vector<JingCaiInfo>();
			jingcaiVec_level = new Vector<JingCaiInfo>();
			jingcaiVec_lose = new Vector<JingCaiInfo>();
			for(int i=0;i<jingcaiVec.size();i++){
				JingCaiInfo jingcaiInfo = jingcaiVec.get(i);
				if(jingcaiInfo.yazhu.equals("gt")){
					jingcaiVec_win.add(jingcaiInfo);
				}else if(jingcaiInfo.yazhu.equals("eq")){
					jingcaiVec_level.add(jingcaiInfo);
				}else if(jingcaiInfo.yazhu.equals("lt")){
					jingcaiVec_lose.add(jingcaiInfo);
				}
			}
			
			// The check works on the activity-level section fields, so an empty bucket hides its
			// whole list section.
			if(jingcaiVec_win.size() <= 0){
				layout_win.setVisibility(View.GONE);
			}else{
				layout_win.setVisibility(View.VISIBLE);
				JingCaiAdapter adapter = new JingCaiAdapter(jingcaiVec_win);
				listview_win.setAdapter(adapter);
			}
			
			if(jingcaiVec_level.size() <= 0){
				layout_level.setVisibility(View.GONE);
			}else{
				layout_level.setVisibility(View.VISIBLE);
				JingCaiAdapter adapter = new JingCaiAdapter(jingcaiVec_level);
				listview_level.setAdapter(adapter);
			}
			
			if(jingcaiVec_lose.size() <= 0){
				layout_lose.setVisibility(View.GONE);
			}else{
				layout_lose.setVisibility(View.VISIBLE);
				JingCaiAdapter adapter = new JingCaiAdapter(jingcaiVec_lose);
				listview_lose.setAdapter(adapter);
			}
		}else{
			// Two-way mode keeps only "gt" entries for the host list and "lt" entries for the
			// guest list.
			jingcaiVec_host = new Vector<JingCaiInfo>();
			jingcaiVec_guest = new Vector<JingCaiInfo>();
			for(int i=0;i<jingcaiVec.size();i++){
				JingCaiInfo jingcaiInfo = jingcaiVec.get(i);
				if(jingcaiInfo.yazhu.equals("gt")){
					jingcaiVec_host.add(jingcaiInfo);
				}else if(jingcaiInfo.yazhu.equals("lt")){
					jingcaiVec_guest.add(jingcaiInfo);
				}
			}
			
			if(jingcaiVec_host.size() <= 0){
				layout_host.setVisibility(View.GONE);
			}else{
				layout_host.setVisibility(View.VISIBLE);
				JingCaiAdapter adapter_host = new JingCaiAdapter(jingcaiVec_host);
				listview_host.setAdapter(adapter_host);
			}
			
			if(jingcaiVec_guest.size() <= 0){
				layout_guest.setVisibility(View.GONE);
			}else{
				layout_guest.setVisibility(View.VISIBLE);
				JingCaiAdapter adapter_guest = new JingCaiAdapter(jingcaiVec_guest);
				listview_guest.setAdapter(adapter_guest);
			}
		}
	}

	/**
	 * Created on the thread that builds the activity, so messages sent from the worker thread are
	 * handled on the main thread, where views may be changed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Success: stops the loading dialog and fills the lists. A null or empty result skips
			// initData, and the sections keep whatever visibility they already had.
			case 100:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				@SuppressWarnings("unchecked")
				Vector<JingCaiInfo> QueryVec = (Vector<JingCaiInfo>) msg.obj;
				if(QueryVec != null && QueryVec.size() > 0){
					initData(QueryVec);
				}
				super.handleMessage(msg);
				break;
			// Failure: obj holds the request's description, which is shown as a toast after
			// MarketUtils.GetErrorMessageByErrorCode maps it. A null or empty description shows
			// nothing.
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
					Toast.makeText(
							Activity_JingCaiTongJi.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_JingCaiTongJi.this,
									msg.obj.toString()), Toast.LENGTH_SHORT)
							.show();
				}
				super.handleMessage(msg);
				break;
			}
		}

	};

	/**
	 * Adapter for one section's user list; each row shows an avatar and a username, and a tap
	 * opens that user's page.
	 */
	public class JingCaiAdapter extends BaseAdapter {
		private Vector<JingCaiInfo> vector;
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_JingCaiTongJi.this);
		private Context context = Activity_JingCaiTongJi.this;
		
		public JingCaiAdapter(Vector<JingCaiInfo> vo) {
			vector = vo;
		}

		public int getCount() {
			return vector.size();
		}

		/**
		 * Returns the position rather than the JingCaiInfo; getView reads the element from the
		 * vector directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on every call and ignores convertView, so no row is reused while
		 * scrolling.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JingCaiInfo model = vector.get(position);
			View view = this._mInflater.inflate(R.layout.item_jingcaitongji, null);
			LinearLayout layout = (LinearLayout)view.findViewById(R.id.layout_item);
			ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			ImageView img_uservip = (ImageView) view.findViewById(R.id.img_uservip);
			
			// The avatar is loaded only for a non-empty URL, shown through a circular transform
			// with defaulthead as the placeholder. An empty URL leaves the image from the row
			// layout.
			if(!model.photo_url.equals("")){
				Picasso.with(context)
					   .load(model.photo_url)
					   .placeholder(R.drawable.defaulthead)
					   .transform(new CircleTransform())
					   .into(img_head);
			}
			img_uservip.setVisibility(View.GONE);
			tv_name.setText(model.username);
			// Alternates row backgrounds: odd positions use item_paihang_bg and even positions use
			// white.
			if (position % 2 == 1) {
				layout.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
			} else {
				layout.setBackgroundColor(getResources().getColor(R.color.white));
			}
			layout.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Tapping your own row does nothing. When no user_id is stored, 0 is used for
					// the comparison.
					if(model.user_id != sp.getInt("user_id", 0)){
						Intent intent = new Intent();
						intent.setClass(Activity_JingCaiTongJi.this, Activity_YongHuZhuYe.class);
						intent.putExtra("userid", model.user_id);
						startActivity(intent);
					}
				}
			});
			return view;
		}
	}

	/**
	 * Shows the loading dialog and then runs Request_JingCaiList off the main thread. It passes
	 * the type and pankou from jingcaiStatInfo and leaves the result for the handler.
	 */
	private void QueryJingCaiList() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_JingCaiList request = new Request_JingCaiList(Activity_JingCaiTongJi.this,
						token,race_id,1,1000,jingcaiStatInfo.type,jingcaiStatInfo.pankou,0);
				// DealProcess runs on this worker thread. It returns a ResultPacket whose error
				// flag selects which message is sent.
				rp = request.DealProcess();

				if (rp.getIsError() == false) {
					// Sets this worker's interrupt flag just before posting, and run returns right
					// after.
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// On success the list is taken from the request object itself, not from the
					// ResultPacket.
					msg.obj = request.jingcaiVec;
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

	public void TopLeftButtonClick() {
		finish();
	}

	/**
	 * Back closes the screen and consumes the key; every other key goes to the base class.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
