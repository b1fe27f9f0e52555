/*
 * Loads one of four match vectors from DSApplication, picked by the intent's "type", then opens
 * the tab chosen by the intent's "filter_type" by calling onClick on that tab's header. Each tab
 * click regroups that vector into FilterInfo entries keyed by league, handicap line, country or
 * time bucket. It marks each group checked or unchecked from the incoming filter string and the
 * league category flags, sorts the groups and binds them to a new FilterAdapter on the grid now
 * shown. Grid taps and the bottom select-all toggle flip isCheck and keep a running count of
 * hidden matches. Confirming joins the groups into '#'-separated strings and broadcasts them with
 * a filter_type code that uses the same numbering as the intent extra, so the receiver can send it
 * straight back on the next visit.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.MyContextWrapper;
import com.syvetor.soccerbing.common.RaceSortComparator;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.FilterInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

/**
 * Filter screen over one of four match lists. It groups matches by league, handicap, country or
 * time. The user checks the groups to keep. Confirming broadcasts the hidden tags with the action
 * "com.syvetor.soccerbing.filter" and closes the screen.
 */
public class Activity_RaceFilter extends Activity implements View.OnClickListener{
	/**
	 * Source list for type 1, read from DSApplication in onCreate. Only the vector that matches
	 * type is ever assigned; the other three stay null, so every branch on type must read the same
	 * vector.
	 */
	private Vector<ScoreInfo> scoreInfoVec;
	/**
	 * Source lists for types 2, 3 and 4, filled from three different DSApplication getters; the
	 * grouping and counting code reads the matching per-group vector (dataVec_jjks, dataVec_yjjs
	 * or dataVec_shoucang) for each.
	 */
	private Vector<DiaryInfo> diaryInfoVec_jjks;
	private Vector<DiaryInfo> diaryInfoVec_yjjs;
	private Vector<DiaryInfo> diaryInfoVec_shoucang;
	/**
	 * Groups shown on the visible grid. Each initData_* method and each sort replace this vector
	 * outright. The adapter, the grid click handlers, setView_bottom and the confirm button all
	 * read this one field, so only the tab on screen has its groups here.
	 */
	private Vector<FilterInfo> filterInfoVec;
	
	/**
	 * Application singleton that holds the shared match lists; this screen reads them and changes
	 * only the isCheck flags of groups it creates itself, not the lists.
	 */
	private DSApplication application;
	
	/**
	 * 数据来源：1 scoreInfoVec 2 diaryInfoVec_jjks 3 diaryInfoVec_yjjs 4 diaryInfoVec_shoucang
	 */
	private int type = 1;
	/**
	 * 1 赛事筛选（顶部标签 ，分为 赛事、盘口、国家、时间）
	 * 2 让球盘筛选 3 大小盘筛选 4 角球盘筛选
	 */
	private int filtertype = 1;
	
	private LinearLayout layout_top_left,layout_top_right;
	private LinearLayout layout_top_mid_saishi,layout_top_mid_pankou,layout_top_mid_guojia,layout_top_mid_shijian;
	private TextView tv_top_mid_saishi,tv_top_mid_pankou,tv_top_mid_guojia,tv_top_mid_shijian;
	/**
	 * Set from filtertype in initParam and then by each top-tab click. The adapter reads it to
	 * pick label formats, and the confirm button reads it to decide which broadcast to build.
	 */
	private int index_top = 1;//1 赛事筛选  2 盘口筛选 3 国家筛选 4 时间筛选
	
	private LinearLayout layout_content_saishi;
	private LinearLayout layout_quanbu,layout_jingjian,layout_zucai,layout_jingcai,layout_danchang;
	private TextView tv_quanbu,tv_jingjian,tv_zucai,tv_jingcai,tv_danchang;
	private View img_quanbu,img_jingjian,img_zucai,img_jingcai,img_danchang;
	private int index_saishi = 1;// 1 全部  2经典赛事 3足彩赛事 4竞彩赛事 5胆场赛事
	
	private LinearLayout layout_bottom;
	private ImageView img_quanxuan;
	private TextView tv_yincang,tv_total;
	private GridView gridview_saishi;
	
	private LinearLayout layout_content_pankou;
	private LinearLayout layout_rangqiu,layout_daxiao,layout_corner;
	private TextView tv_rangqiu,tv_daxiao,tv_corner;
	private View img_rangqiu,img_daxiao,img_corner;
	private int index_pankou = 1;//1 让球盘 2 大小盘 3 角球盘
	
	private LinearLayout layout_content_guojia;
	private GridView gridview_pankou_guojia;
	
	private LinearLayout layout_content_shijian;
	private GridView gridview_pankou_shijian;
	
	private GridView gridview_pankou_rangqiu,gridview_pankou_daxiao,gridview_pankou_corner;
	
	private ImageView img_yejian;
	
	/**
	 * Preferences file "setting", opened first in attachBaseContext for the language and again in
	 * onCreate for the night-mode flag.
	 */
	private SharedPreferences sp;
	
	/**
	 * True while every group in filterInfoVec is checked. The bottom toggle reads it to decide
	 * whether the next press unchecks all or checks all, so it must be recomputed after every
	 * change to isCheck.
	 */
	private boolean isAll = true;
	/**
	 * Running count of matches in unchecked groups. setView_bottom sets it from scratch as list
	 * size minus the matches in checked groups; single grid taps then add or subtract one group's
	 * size, which stays exact because every match sits in exactly one group.
	 */
	private int yincang_count = 0;
	private String filter_content = "";
	
	/**
	 * Localised label for the total line, loaded once in onCreate and prefixed to the red match
	 * count.
	 */
	private String total = "";
	
	private SharedPreferences.Editor editor;
	/**
	 * Adapter of the grid now on screen. Every grid click handler calls notifyDataSetChanged on
	 * this field, which works because every tab switch creates a new adapter and puts it on the
	 * grid it makes visible.
	 */
	private FilterAdapter filterAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView; Android refuses window features once content has been
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_racefilter);
		// Opened again here because attachBaseContext stores its own handle before the Activity is
		// fully set up.
		sp=getSharedPreferences("setting", Context.MODE_PRIVATE);
		application = DSApplication.getInstance();
		
		// initParam must run first: it sets type, index_top, index_pankou and filter_content,
		// which the tab click at the end of onCreate reads to build the first group list.
		initParam();
		
		// Views must be bound before the night-mode overlay, the total text and the simulated tab
		// click below touch them.
		initView();
		
		total = getResources().getString(R.string.filter_total);
		
		// Night-mode flag: shows the img_yejian overlay and picks the matching status-bar colour
		// from MarketUtils.
		boolean xianshi_yejian = sp.getBoolean("xianshi_yejian", false);
		if(xianshi_yejian){
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(Activity_RaceFilter.this, R.color.top_bg_color_yejian);
		}else{
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(Activity_RaceFilter.this, R.color.top_bg_color);
		}
		
		// Loads only the list for the current type and shows its size in red through
		// Html.fromHtml. For example, with 12 matches and a label "Total", the text is "Total "
		// followed by a red "12".
		if(type==1){
			scoreInfoVec = application.get_scoreInfoVec();
			
			tv_total.setText(Html.fromHtml(total+" <font color='#E45050'>"+scoreInfoVec.size()+"</font>"));
		}else if(type==2){
			// The time tab is hidden for types 2 to 4 because initData_ShiJian builds groups only
			// for type 1 and the adapter writes time labels only for type 1.
			layout_top_mid_shijian.setVisibility(View.GONE);
			
			diaryInfoVec_jjks = application.get_diaryInfoVec();
			
			tv_total.setText(Html.fromHtml(total+" <font color='#E45050'>"+diaryInfoVec_jjks.size()+"</font>"));
		}else if(type==3){
			layout_top_mid_shijian.setVisibility(View.GONE);
			
			diaryInfoVec_yjjs = application.get_diaryInfoVec_end();
			
			tv_total.setText(Html.fromHtml(total+" <font color='#E45050'>"+diaryInfoVec_yjjs.size()+"</font>"));
		}else if(type==4){
			layout_top_mid_shijian.setVisibility(View.GONE);
			
			diaryInfoVec_shoucang = application.get_diaryInfoVec_shoucang();

			tv_total.setText(Html.fromHtml(total+" <font color='#E45050'>"+diaryInfoVec_shoucang.size()+"</font>"));
		}
		
		// Calls onClick with the tab's own header view, so the first build takes the same path as
		// a user tap: set the tab look, build groups, attach the adapter and fill the bottom bar.
		// An index_top outside 1 to 4 builds nothing here.
		if(index_top==1){
			onClick(layout_top_mid_saishi);
		}else if(index_top==2){
			onClick(layout_top_mid_pankou);
		}else if(index_top==3){
			onClick(layout_top_mid_guojia);
		}else if(index_top==4){
			onClick(layout_top_mid_shijian);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			filter_content = "";
		}
	}

	@Override
	protected void attachBaseContext(Context context) {
		sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		Locale locale = null;
		
		// The preference is read again in each branch; the default "en" means a fresh install gets
		// English.
		if(sp.getString("choise_language", "en").equals("en")){
			locale = Locale.ENGLISH;
		}else if(sp.getString("choise_language", "en").equals("pt")){
			locale = new Locale("pt");
		}else if(sp.getString("choise_language", "en").equals("es")){
			locale = new Locale("es");
		}else if(sp.getString("choise_language", "en").equals("it")){
			locale = Locale.ITALIAN;
		}
		
		// The wrapped context, not the raw one, becomes the base context, so every resource string
		// on this screen comes from the chosen locale.
		Context context2 = MyContextWrapper.wrap(context, locale);
		super.attachBaseContext(context2);
	}
	
	private void initParam() {
		// Both extras default to 1 when absent: the type 1 list and the league tab.
		type = getIntent().getIntExtra("type", 1);
		
		filtertype = getIntent().getIntExtra("filter_type", 1);
		
		// filtertype uses the same codes the confirm button broadcasts: 1 league, 2 to 4 the three
		// handicap sub-tabs (index_pankou 1 to 3), 5 country, 6 time. For example filtertype 3
		// opens the handicap tab on its second sub-tab. A value outside 1 to 6 leaves index_top at
		// 1.
		if(filtertype==1){//顶部标签是赛事
			index_top = 1;
			
			index_saishi = 1;
		}else if(filtertype==2){//顶部标签是盘口+2
			index_top = 2;
			
			index_pankou = 1;
		}else if(filtertype==3){//顶部标签是盘口+3
			index_top = 2;
			
			index_pankou = 2;
		}else if(filtertype==4){//顶部标签是盘口+4
			index_top = 2;
			
			index_pankou = 3;
		}else if(filtertype==5){//顶部标签是国家
			index_top = 3;
		}else if(filtertype==6){//顶部标签是时间
			index_top = 4;
		}
	
		// getStringExtra returns null when the extra is missing; the country, handicap and time
		// builders call equals on this value, so the caller passes a string, empty when nothing
		// was hidden.
		filter_content = getIntent().getStringExtra("filter_content");
	}

	private void initView() {
		// Binds all four tab headers, the league category row, the handicap sub-tab row, the
		// bottom bar and the five grids once. The Activity is the click listener for every header,
		// and the clicks are routed by view id in onClick.
		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		layout_top_mid_saishi = (LinearLayout) findViewById(R.id.layout_top_mid_saishi);
		layout_top_mid_pankou = (LinearLayout) findViewById(R.id.layout_top_mid_pankou);
		layout_top_mid_guojia = (LinearLayout) findViewById(R.id.layout_top_mid_guojia);
		layout_top_mid_shijian = (LinearLayout) findViewById(R.id.layout_top_mid_shijian);
		
		tv_top_mid_saishi = (TextView) findViewById(R.id.tv_top_mid_saishi);
		tv_top_mid_pankou = (TextView) findViewById(R.id.tv_top_mid_pankou);
		tv_top_mid_guojia = (TextView) findViewById(R.id.tv_top_mid_guojia);
		tv_top_mid_shijian = (TextView) findViewById(R.id.tv_top_mid_shijian);
		
		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		layout_top_mid_saishi.setOnClickListener(this);
		layout_top_mid_pankou.setOnClickListener(this);
		layout_top_mid_guojia.setOnClickListener(this);
		layout_top_mid_shijian.setOnClickListener(this);
		
		layout_content_saishi = (LinearLayout) findViewById(R.id.layout_content_saishi);
		layout_quanbu = (LinearLayout) findViewById(R.id.layout_quanbu);
		tv_quanbu = (TextView) findViewById(R.id.tv_quanbu);
		img_quanbu = findViewById(R.id.img_quanbu);
		layout_jingjian = (LinearLayout) findViewById(R.id.layout_jingjian);
		tv_jingjian = (TextView) findViewById(R.id.tv_jingjian);
		img_jingjian = findViewById(R.id.img_jingjian);
		layout_zucai = (LinearLayout) findViewById(R.id.layout_zucai);
		tv_zucai = (TextView) findViewById(R.id.tv_zucai);
		img_zucai = findViewById(R.id.img_zucai);
		layout_jingcai = (LinearLayout) findViewById(R.id.layout_jingcai);
		tv_jingcai = (TextView) findViewById(R.id.tv_jingcai);
		img_jingcai = findViewById(R.id.img_jingcai);
		layout_danchang = (LinearLayout) findViewById(R.id.layout_danchang);
		tv_danchang = (TextView) findViewById(R.id.tv_danchang);
		img_danchang = findViewById(R.id.img_danchang);
		gridview_saishi = (GridView) findViewById(R.id.gridview_saishi);
		// League grid tap. It flips the tapped group's isCheck, moves that group's match count
		// into or out of yincang_count, redraws the grid, updates the hidden label and rechecks
		// whether all groups are now checked.
		gridview_saishi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes filterInfoVec directly because the adapter's rows are built
				// from the same vector in the same order.
				FilterInfo filterInfo = filterInfoVec.get(position);
				// Unchecking hides the group's matches, so their count is added. For example, with
				// 3 hidden and a group of 5 unchecked, the count becomes 8; checking it again
				// returns it to 3.
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				// Redraw so the tapped cell shows its new checked or unchecked background and
				// icon.
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				// Scans for the first unchecked group; one is enough to clear isAll and stop. An
				// empty list leaves isAll true.
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				// The select-all icon follows isAll so the bottom toggle and its image stay in
				// step.
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
		layout_quanbu.setOnClickListener(this);
		layout_jingjian.setOnClickListener(this);
		layout_zucai.setOnClickListener(this);
		layout_jingcai.setOnClickListener(this);
		layout_danchang.setOnClickListener(this);
		
		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		img_quanxuan = (ImageView) findViewById(R.id.img_quanxuan);
		tv_yincang = (TextView) findViewById(R.id.tv_yincang);
		tv_total = (TextView) findViewById(R.id.tv_total);
		layout_bottom.setOnClickListener(this);
		
		layout_content_pankou = (LinearLayout) findViewById(R.id.layout_content_pankou);
		layout_rangqiu = (LinearLayout) findViewById(R.id.layout_rangqiu);
		tv_rangqiu = (TextView) findViewById(R.id.tv_rangqiu);
		img_rangqiu = findViewById(R.id.img_rangqiu);
		layout_daxiao = (LinearLayout) findViewById(R.id.layout_daxiao);
		tv_daxiao = (TextView) findViewById(R.id.tv_daxiao);
		img_daxiao = findViewById(R.id.img_daxiao);
		layout_corner = (LinearLayout) findViewById(R.id.layout_corner);
		tv_corner = (TextView) findViewById(R.id.tv_corner);
		img_corner = findViewById(R.id.img_corner);
		gridview_pankou_rangqiu = (GridView) findViewById(R.id.gridview_pankou_rangqiu);
		gridview_pankou_daxiao = (GridView) findViewById(R.id.gridview_pankou_daxiao);
		gridview_pankou_corner = (GridView) findViewById(R.id.gridview_pankou_corner);
		layout_rangqiu.setOnClickListener(this);
		layout_daxiao.setOnClickListener(this);
		layout_corner.setOnClickListener(this);
		
		img_yejian = (ImageView) findViewById(R.id.img_yejian);
		layout_content_guojia = (LinearLayout) findViewById(R.id.layout_content_guojia);
		gridview_pankou_guojia = (GridView) findViewById(R.id.gridview_pankou_guojia);
		layout_content_shijian = (LinearLayout) findViewById(R.id.layout_content_shijian);
		gridview_pankou_shijian = (GridView) findViewById(R.id.gridview_pankou_shijian);
		
		// Same toggle and count logic as the league grid. All grids read the shared filterInfoVec,
		// so each one works correctly only while its own tab's groups are the ones loaded there.
		gridview_pankou_rangqiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FilterInfo filterInfo = filterInfoVec.get(position);
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
		// Over-under handicap grid; same toggle, count and select-all update as the other grids.
		gridview_pankou_daxiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FilterInfo filterInfo = filterInfoVec.get(position);
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
		// Corner handicap grid; same toggle, count and select-all update as the other grids.
		gridview_pankou_corner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FilterInfo filterInfo = filterInfoVec.get(position);
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
		// Country grid; same toggle, count and select-all update as the other grids.
		gridview_pankou_guojia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FilterInfo filterInfo = filterInfoVec.get(position);
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
		// Time grid; only type 1 builds groups for it, so the dataVec_zzjx branch is the one that
		// runs here.
		gridview_pankou_shijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FilterInfo filterInfo = filterInfoVec.get(position);
				if(filterInfo.isCheck){
					filterInfo.isCheck = false;
					
					if(type==1){
						yincang_count = yincang_count + filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count + filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count + filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count + filterInfo.dataVec_shoucang.size();
					}
				}else{
					filterInfo.isCheck = true;
					
					if(type==1){
						yincang_count = yincang_count - filterInfo.dataVec_zzjx.size();
					}else if(type==2){
						yincang_count = yincang_count - filterInfo.dataVec_jjks.size();
					}else if(type==3){
						yincang_count = yincang_count - filterInfo.dataVec_yjjs.size();
					}else if(type==4){
						yincang_count = yincang_count - filterInfo.dataVec_shoucang.size();
					}
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				
				isAll = true;
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo1 = filterInfoVec.get(i);
					
					if(!filterInfo1.isCheck){
						isAll = false;
						
						break;
					}
				}
				if(isAll){
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				}else{
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				}
			}
		});
	}
	
	/******************
	 * 
	 * 顶部标签背景一行
	 * 
	 ******************/
	private void setView_top() {
		// Each tab uses a different end-cap background (left, middle, middle, right) in its on or
		// off state. The active tab gets the highlight text colour and the others white, and only
		// the matching content layout stays visible.
		if(index_top==1){//赛事
			tv_top_mid_saishi.setBackgroundResource(R.drawable.bg_main_top_left_on);
			tv_top_mid_pankou.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_guojia.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_shijian.setBackgroundResource(R.drawable.bg_main_top_right_off);
			
			tv_top_mid_saishi.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			tv_top_mid_pankou.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_guojia.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_shijian.setTextColor(getResources().getColor(R.color.white));
			
			// The content layouts are switched with GONE rather than INVISIBLE, so a hidden tab
			// takes no space.
			layout_content_saishi.setVisibility(View.VISIBLE);
			layout_content_pankou.setVisibility(View.GONE);
			layout_content_guojia.setVisibility(View.GONE);
			layout_content_shijian.setVisibility(View.GONE);
			
			
		}else if(index_top==2){//盘口
			tv_top_mid_saishi.setBackgroundResource(R.drawable.bg_main_top_left_off);
			tv_top_mid_pankou.setBackgroundResource(R.drawable.bg_main_top_mid_on);
			tv_top_mid_guojia.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_shijian.setBackgroundResource(R.drawable.bg_main_top_right_off);
			
			tv_top_mid_saishi.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_pankou.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			tv_top_mid_guojia.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_shijian.setTextColor(getResources().getColor(R.color.white));
			
			layout_content_saishi.setVisibility(View.GONE);
			layout_content_pankou.setVisibility(View.VISIBLE);
			layout_content_guojia.setVisibility(View.GONE);
			layout_content_shijian.setVisibility(View.GONE);
			
			
		}else if(index_top==3){//国家
			tv_top_mid_saishi.setBackgroundResource(R.drawable.bg_main_top_left_off);
			tv_top_mid_pankou.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_guojia.setBackgroundResource(R.drawable.bg_main_top_mid_on);
			tv_top_mid_shijian.setBackgroundResource(R.drawable.bg_main_top_right_off);
			
			tv_top_mid_saishi.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_pankou.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_guojia.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			tv_top_mid_shijian.setTextColor(getResources().getColor(R.color.white));
			
			layout_content_saishi.setVisibility(View.GONE);
			layout_content_pankou.setVisibility(View.GONE);
			layout_content_guojia.setVisibility(View.VISIBLE);
			layout_content_shijian.setVisibility(View.GONE);
			
			
		}else if(index_top==4){//时间
			tv_top_mid_saishi.setBackgroundResource(R.drawable.bg_main_top_left_off);
			tv_top_mid_pankou.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_guojia.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_shijian.setBackgroundResource(R.drawable.bg_main_top_right_on);
			
			tv_top_mid_saishi.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_pankou.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_guojia.setTextColor(getResources().getColor(R.color.white));
			tv_top_mid_shijian.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			
			layout_content_saishi.setVisibility(View.GONE);
			layout_content_pankou.setVisibility(View.GONE);
			layout_content_guojia.setVisibility(View.GONE);
			layout_content_shijian.setVisibility(View.VISIBLE);
		}
	}
	
	/******************
	 * 
	 * 赛事标签行
	 * 
	 ******************/
	private void setView_type() {
		// Highlights one of the five league category labels and shows only its underline view;
		// index_saishi 1 to 5 maps to all, classic, the three lottery-flag categories in order.
		if(index_saishi==1){//全部
			tv_quanbu.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_jingjian.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zucai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_quanbu.setVisibility(View.VISIBLE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		}else if(index_saishi==2){//经典赛事
			tv_quanbu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_zucai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.VISIBLE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		}else if(index_saishi==3){//足彩赛事
			tv_quanbu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zucai.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_jingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.VISIBLE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		}else if(index_saishi==4){//竞彩赛事
			tv_quanbu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zucai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_danchang.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.VISIBLE);
			img_danchang.setVisibility(View.GONE);
		}else if(index_saishi==5){//胆场赛事
			tv_quanbu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zucai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.VISIBLE);
		}
	}
	
	/******************
	 * 
	 * 盘口标签行
	 * 
	 ******************/
	private void setView_type_pankou() {
		// Like setView_type, but for the handicap sub-tabs it also switches which of the three
		// handicap grids is visible, because each sub-tab owns its own grid.
		if(index_pankou==1){//让球盘
			tv_rangqiu.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_daxiao.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_corner.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_rangqiu.setVisibility(View.VISIBLE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.GONE);
			
			// Only the grid shown here gets an adapter from onClick, so the hidden handicap grids
			// keep whatever adapter they had before.
			gridview_pankou_rangqiu.setVisibility(View.VISIBLE);
			gridview_pankou_daxiao.setVisibility(View.GONE);
			gridview_pankou_corner.setVisibility(View.GONE);
		}else if(index_pankou==2){//大小盘
			tv_rangqiu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_daxiao.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_corner.setTextColor(getResources().getColor(R.color.text_color_race));
			
			img_rangqiu.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.VISIBLE);
			img_corner.setVisibility(View.GONE);
			
			gridview_pankou_rangqiu.setVisibility(View.GONE);
			gridview_pankou_daxiao.setVisibility(View.VISIBLE);
			gridview_pankou_corner.setVisibility(View.GONE);
		}else if(index_pankou==3){//角球盘
			tv_rangqiu.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_daxiao.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_corner.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			
			img_rangqiu.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.VISIBLE);
			
			gridview_pankou_rangqiu.setVisibility(View.GONE);
			gridview_pankou_daxiao.setVisibility(View.GONE);
			gridview_pankou_corner.setVisibility(View.VISIBLE);
		}
	}
	
	/******************
	 * 
	 * 底部一行设置全选按钮文字
	 * 
	 ******************/
	private void setView_bottom() {
		// Rebuilds the bottom bar from scratch after a new group list is loaded. It sums the match
		// counts of checked groups, compares that sum with the source list size, sets isAll and
		// the select-all icon, and resets yincang_count to the difference.
		if(type==1){
			int index = 0;
			// For example, with 10 matches in groups of 4 checked and 6 unchecked, index is 4,
			// which is not 10, so isAll is false and the label shows 6 hidden.
			for(int i=0;i<filterInfoVec.size();i++){
				FilterInfo filterInfo = filterInfoVec.get(i);
				
				if(filterInfo.isCheck){
					index = index +filterInfo.dataVec_zzjx.size();
				}
			}
			
			// Equality holds when every group is checked, because the groups split the list with
			// no overlap. An empty list gives 0 == 0, so it also counts as all checked with 0
			// hidden.
			if(index==scoreInfoVec.size()){
				isAll = true;
				img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
			}else{
				isAll = false;
				img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch(scoreInfoVec.size()-index)));
			}
			
			// yincang_count is reset here, so the single-step additions and subtractions in the
			// grid handlers start from an exact value.
			yincang_count = scoreInfoVec.size() - index;
		}else if(type==2){
			int index = 0;
			for(int i=0;i<filterInfoVec.size();i++){
				FilterInfo filterInfo = filterInfoVec.get(i);
				
				if(filterInfo.isCheck){
					index = index +filterInfo.dataVec_jjks.size();
				}
			}
			
			if(index==diaryInfoVec_jjks.size()){
				isAll = true;
				img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
			}else{
				isAll = false;
				img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch(diaryInfoVec_jjks.size()-index)));
			}
			
			yincang_count = diaryInfoVec_jjks.size() - index;
		}else if(type==3){
			int index = 0;
			for(int i=0;i<filterInfoVec.size();i++){
				FilterInfo filterInfo = filterInfoVec.get(i);
				
				if(filterInfo.isCheck){
					index = index +filterInfo.dataVec_yjjs.size();
				}
			}
			
			if(index==diaryInfoVec_yjjs.size()){
				isAll = true;
				img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
			}else{
				isAll = false;
				img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch(diaryInfoVec_yjjs.size()-index)));
			}
			
			yincang_count = diaryInfoVec_yjjs.size() - index;
		}else if(type==4){
			int index = 0;
			for(int i=0;i<filterInfoVec.size();i++){
				FilterInfo filterInfo = filterInfoVec.get(i);
				
				if(filterInfo.isCheck){
					index = index +filterInfo.dataVec_shoucang.size();
				}
			}
			
			if(index==diaryInfoVec_shoucang.size()){
				isAll = true;
				img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
			}else{
				isAll = false;
				img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch(diaryInfoVec_shoucang.size()-index)));
			}
			
			yincang_count = diaryInfoVec_shoucang.size() - index;
		}
	}
	
	/**
	 * Groups the current list by league name, keeping the list's order within each group, and sets
	 * each new group's isCheck from both the incoming filter and index_saishi before sorting. Each
	 * match is compared with every existing group, so the cost grows with matches times groups.
	 */
	private void initData_saishi_1() {
		if(type==1){
			// A new vector each time, so groups from the last tab or category never leak in; the
			// adapter must be replaced afterwards so it draws the new list.
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				// Linear search for a group with the same tag. On a match, filterInfo is left
				// pointing at that group when the loop breaks, and the match is added to it.
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(scoreInfo.leagueFullName)){
						isExist = true;
						
						break;
					}
				}
				
				// A match joins an existing group only; weight and isCheck come from the first
				// match that created the group.
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = scoreInfo.leagueFullName;
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					// weight is the sort key read by RaceSortComparator in SortSaiShi; type 1
					// takes it straight from the match's league_first.
					filterInfo.weight = scoreInfo.league_first;
					
					// Category 1 checks every league unless the incoming filter names it.
					// Categories 2 to 5 uncheck a league that the filter names, and otherwise
					// check it only when the first match's lottery flags fit the category.
					if(index_saishi==1){
						// The filter gets a leading "#" so that its first tag is also delimited on
						// both sides. For example, with filter "Serie A#Liga#" the tag "Liga"
						// finds "#Liga#" at index 8 and is unchecked, while a tag "Serie" looks
						// for "#Serie#", does not match "#Serie A#", and stays checked.
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}else if(index_saishi==2){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							// Category 2 keeps a league if any of the three flags is 1; categories
							// 3, 4 and 5 each test a single flag.
							if(scoreInfo.zucai == 1 || scoreInfo.jingcai == 1  || scoreInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==3){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(scoreInfo.zucai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==4){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(scoreInfo.jingcai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==5){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(scoreInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			// Sorted only after all matches are placed, so each group's weight is final before the
			// comparator runs.
			SortSaiShi();
		}else if(type==2){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_jjks.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_jjks.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Types 2 and 3 group by the league's short name, and type 4 groups by its
					// full name; the confirm button and the adapter labels read the same field for
					// each type.
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.short_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_jjks.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.short_name;
					
					Vector<DiaryInfo> dataVec_jjks = new Vector<DiaryInfo>();
					dataVec_jjks.add(diaryInfo);
					filterInfo.dataVec_jjks = dataVec_jjks;
					
					// Weight is built from the league's flags: zucai adds 3, jingcai 2, danchang
					// 1. For example, a league with zucai and danchang set gets 4, and one with
					// all three gets 6; it is stored as a string because FilterInfo.weight is a
					// string.
					int weight = 0;
					if(diaryInfo.leaguesInfo.zucai==1){
						weight = 3;
					}
					if(diaryInfo.leaguesInfo.jingcai==1){
						weight = weight + 2;
					}
					if(diaryInfo.leaguesInfo.danchang==1){
						weight = weight + 1;
					}
					// String.valueOf gives a single digit from 0 to 6, so string order and numeric
					// order agree for these values.
					filterInfo.weight = String.valueOf(weight);
					
					if(index_saishi==1){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}else if(index_saishi==2){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1 || diaryInfo.leaguesInfo.jingcai == 1  || diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==3){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==4){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.jingcai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==5){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortSaiShi();
		}else if(type==3){
			// Same grouping, weight and check rules as type 2, applied to the type 3 list and its
			// own per-group vector.
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_yjjs.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_yjjs.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.short_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_yjjs.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.short_name;
					
					Vector<DiaryInfo> dataVec_yjjs = new Vector<DiaryInfo>();
					dataVec_yjjs.add(diaryInfo);
					filterInfo.dataVec_yjjs = dataVec_yjjs;
					
					int weight = 0;
					if(diaryInfo.leaguesInfo.zucai==1){
						weight = 3;
					}
					if(diaryInfo.leaguesInfo.jingcai==1){
						weight = weight + 2;
					}
					if(diaryInfo.leaguesInfo.danchang==1){
						weight = weight + 1;
					}
					filterInfo.weight = String.valueOf(weight);
					
					if(index_saishi==1){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}else if(index_saishi==2){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1 || diaryInfo.leaguesInfo.jingcai == 1  || diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==3){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==4){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.jingcai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==5){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortSaiShi();
		}else if(type==4){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_shoucang.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Type 4 keys by leaguesInfo.name rather than short_name, so its tags match
					// the names the confirm button writes for type 4.
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_shoucang.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.name;
					
					Vector<DiaryInfo> dataVec_shoucang = new Vector<DiaryInfo>();
					dataVec_shoucang.add(diaryInfo);
					filterInfo.dataVec_shoucang = dataVec_shoucang;
					
					// Type 4 uses the league's initial as its weight instead of the flag sum.
					filterInfo.weight = diaryInfo.leaguesInfo.initial;
					
					if(index_saishi==1){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}else if(index_saishi==2){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1 || diaryInfo.leaguesInfo.jingcai == 1  || diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==3){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.zucai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==4){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.jingcai == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}else if(index_saishi==5){
						if(("#"+filter_content).indexOf("#"+filterInfo.tag+"#")>=0){
							filterInfo.isCheck = false;
						}else{
							if(diaryInfo.leaguesInfo.danchang == 1){
								filterInfo.isCheck = true;
							}else{
								filterInfo.isCheck = false;
							}
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortSaiShi();
		}
	}
	
	public void initData_guojia() {
		if(type==1){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(scoreInfo.country_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = scoreInfo.country_name;
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					filterInfo.weight = scoreInfo.country_first;
					
					// The empty-string test runs first so the indexOf below only runs on a filter
					// that has entries.
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						// The "@" prefix and "#" suffix delimit the tag on both sides. For
						// example, filter "@Spain#@Italy#" unchecks "Italy" but leaves "Spai"
						// checked, since "@Spai#" does not occur.
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			// Countries use the same comparator mode as leagues, so both are ordered by their
			// string weight.
			SortGuoJia();
		}else if(type==2){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_jjks.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_jjks.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.country_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_jjks.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.country_name;
					
					Vector<DiaryInfo> dataVec_jjks = new Vector<DiaryInfo>();
					dataVec_jjks.add(diaryInfo);
					filterInfo.dataVec_jjks = dataVec_jjks;
					
					filterInfo.weight = diaryInfo.leaguesInfo.country_initial;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortGuoJia();
		}else if(type==3){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_yjjs.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_yjjs.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.country_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_yjjs.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.country_name;
					
					Vector<DiaryInfo> dataVec_yjjs = new Vector<DiaryInfo>();
					dataVec_yjjs.add(diaryInfo);
					filterInfo.dataVec_yjjs = dataVec_yjjs;
					
					filterInfo.weight = diaryInfo.leaguesInfo.country_initial;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortGuoJia();
		}else if(type==4){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_shoucang.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.leaguesInfo.country_name)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_shoucang.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.leaguesInfo.country_name;
					
					Vector<DiaryInfo> dataVec_shoucang = new Vector<DiaryInfo>();
					dataVec_shoucang.add(diaryInfo);
					filterInfo.dataVec_shoucang = dataVec_shoucang;
					
					filterInfo.weight = diaryInfo.leaguesInfo.country_initial;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortGuoJia();
		}
	}

	/**
	 * Groups by the handicap string (startPanKouInfo_full.hrf for type 1, rangfen_handicap for the
	 * others) using exact string equality, then orders the groups by their numeric value.
	 */
	private void initData_pankou_rangqiu() {
		if(type==1){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Grouping is by exact text, so two strings that compute to the same number
					// stay separate groups here, unlike the over-under builder.
					if(filterInfo.tag.equals(scoreInfo.startPanKouInfo_full.hrf)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = scoreInfo.startPanKouInfo_full.hrf;
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					// Uses the same "@tag#" filter test as the country builder, so the broadcast
					// format from the confirm button can be fed straight back in.
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==2){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_jjks.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_jjks.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Types 2 to 4 read rangfen_handicap from the diary entry itself, not from its
					// league info.
					if(filterInfo.tag.equals(diaryInfo.rangfen_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_jjks.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.rangfen_handicap;
					
					Vector<DiaryInfo> dataVec_jjks = new Vector<DiaryInfo>();
					dataVec_jjks.add(diaryInfo);
					filterInfo.dataVec_jjks = dataVec_jjks;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==3){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_yjjs.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_yjjs.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.rangfen_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_yjjs.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.rangfen_handicap;
					
					Vector<DiaryInfo> dataVec_yjjs = new Vector<DiaryInfo>();
					dataVec_yjjs.add(diaryInfo);
					filterInfo.dataVec_yjjs = dataVec_yjjs;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==4){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_shoucang.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.rangfen_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_shoucang.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.rangfen_handicap;
					
					Vector<DiaryInfo> dataVec_shoucang = new Vector<DiaryInfo>();
					dataVec_shoucang.add(diaryInfo);
					filterInfo.dataVec_shoucang = dataVec_shoucang;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}
	}
	
	/**
	 * Groups over-under lines by numeric value: two tags join the same group when
	 * MarketUtils.JiSuanPankou gives equal floats for them. The group keeps the text of the first
	 * match that created it.
	 */
	private void initData_pankou_daxiao() {
		if(type==1){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// "-" is never parsed; it is compared only as text, so every match without a
					// line falls into one "-" group and is never merged with a numbered one.
					if(!filterInfo.tag.equals("-") && !scoreInfo.startPanKouInfo_full.hdx.equals("-")){
						// Float.parseFloat throws NumberFormatException if JiSuanPankou returns
						// text that is not a number, so every tag other than "-" must compute to a
						// parsable value.
						float a = Float.parseFloat(MarketUtils.JiSuanPankou(filterInfo.tag));
						float b = Float.parseFloat(MarketUtils.JiSuanPankou(scoreInfo.startPanKouInfo_full.hdx));
						
						if(a == b){
							isExist = true;
							
							break;
						}
					}else{
						// Reached when either side is "-": the two join only if both are "-",
						// since a "-" never equals a numbered tag.
						if(filterInfo.tag.equals(scoreInfo.startPanKouInfo_full.hdx)){
							isExist = true;
							
							break;
						}
					}
				}
				
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					// The tag is the raw string of the first match, so later matches with a
					// different spelling of the same value show under that first spelling and its
					// count.
					filterInfo.tag = scoreInfo.startPanKouInfo_full.hdx;
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==2){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_jjks.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_jjks.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Types 2 to 4 apply the same numeric merge to daxiao_handicap.
					if(!filterInfo.tag.equals("-") && !diaryInfo.daxiao_handicap.equals("-")){
						float a = Float.parseFloat(MarketUtils.JiSuanPankou(filterInfo.tag));
						float b = Float.parseFloat(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
						
						if(a == b){
							isExist = true;
							
							break;
						}
					}else{
						if(filterInfo.tag.equals(diaryInfo.daxiao_handicap)){
							isExist = true;
							
							break;
						}
					}
				}
				
				if(isExist){
					filterInfo.dataVec_jjks.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.daxiao_handicap;
					
					Vector<DiaryInfo> dataVec_jjks = new Vector<DiaryInfo>();
					dataVec_jjks.add(diaryInfo);
					filterInfo.dataVec_jjks = dataVec_jjks;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==3){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_yjjs.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_yjjs.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(!filterInfo.tag.equals("-") && !diaryInfo.daxiao_handicap.equals("-")){
						float a = Float.parseFloat(MarketUtils.JiSuanPankou(filterInfo.tag));
						float b = Float.parseFloat(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
						
						if(a == b){
							isExist = true;
							
							break;
						}
					}else{
						if(filterInfo.tag.equals(diaryInfo.daxiao_handicap)){
							isExist = true;
							
							break;
						}
					}
				}
				
				if(isExist){
					filterInfo.dataVec_yjjs.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.daxiao_handicap;
					
					Vector<DiaryInfo> dataVec_yjjs = new Vector<DiaryInfo>();
					dataVec_yjjs.add(diaryInfo);
					filterInfo.dataVec_yjjs = dataVec_yjjs;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==4){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_shoucang.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(!filterInfo.tag.equals("-") && !diaryInfo.daxiao_handicap.equals("-")){
						float a = Float.parseFloat(MarketUtils.JiSuanPankou(filterInfo.tag));
						float b = Float.parseFloat(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
						
						if(a == b){
							isExist = true;
							
							break;
						}
					}else{
						if(filterInfo.tag.equals(diaryInfo.daxiao_handicap)){
							isExist = true;
							
							break;
						}
					}
				}
				
				if(isExist){
					filterInfo.dataVec_shoucang.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.daxiao_handicap;
					
					Vector<DiaryInfo> dataVec_shoucang = new Vector<DiaryInfo>();
					dataVec_shoucang.add(diaryInfo);
					filterInfo.dataVec_shoucang = dataVec_shoucang;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}
	}
	
	/**
	 * Groups corner lines by exact text of startPanKouInfo_full.hcb or corner_handicap, then sorts
	 * them numerically with "-" last, like the other handicap tabs.
	 */
	private void initData_pankou_corner() {
		if(type==1){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// Exact text match, as in the handicap builder; no numeric merging here.
					if(filterInfo.tag.equals(scoreInfo.startPanKouInfo_full.hcb)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = scoreInfo.startPanKouInfo_full.hcb;
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==2){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_jjks.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_jjks.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.corner_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_jjks.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.corner_handicap;
					
					Vector<DiaryInfo> dataVec_jjks = new Vector<DiaryInfo>();
					dataVec_jjks.add(diaryInfo);
					filterInfo.dataVec_jjks = dataVec_jjks;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==3){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_yjjs.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_yjjs.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.corner_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_yjjs.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.corner_handicap;
					
					Vector<DiaryInfo> dataVec_yjjs = new Vector<DiaryInfo>();
					dataVec_yjjs.add(diaryInfo);
					filterInfo.dataVec_yjjs = dataVec_yjjs;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}else if(type==4){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<diaryInfoVec_shoucang.size();i++){
				DiaryInfo diaryInfo = diaryInfoVec_shoucang.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					if(filterInfo.tag.equals(diaryInfo.corner_handicap)){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_shoucang.add(diaryInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = diaryInfo.corner_handicap;
					
					Vector<DiaryInfo> dataVec_shoucang = new Vector<DiaryInfo>();
					dataVec_shoucang.add(diaryInfo);
					filterInfo.dataVec_shoucang = dataVec_shoucang;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						String tag = "@"+filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			SortPankou();// (对filterInfoVec进行比较排序)
		}
	}
	
	/**
	 * 初始化数据（按照比赛时间段来分组）
	 */
	private void initData_ShiJian() {
		// Builds time groups for type 1 only; for other types filterInfoVec is left as it was,
		// which is why the time tab is hidden for them.
		if(type==1){
			filterInfoVec = new Vector<FilterInfo>();
			for(int i=0;i<scoreInfoVec.size();i++){
				ScoreInfo scoreInfo = scoreInfoVec.get(i);
				
				boolean isExist = false;
				
				FilterInfo filterInfo = null;
				for(int j=0;j<filterInfoVec.size();j++){
					filterInfo = filterInfoVec.get(j);
					
					// MarketUtils.JiSuanShiJian maps the match status and ss value to a bucket
					// tag. It is called for each existing group in the search and once more when a
					// group is created, so it must return the same tag for the same input.
					if(filterInfo.tag.equals( MarketUtils.JiSuanShiJian(Activity_RaceFilter.this, scoreInfo.status, scoreInfo.ss))){
						isExist = true;
						
						break;
					}
				}
				
				if(isExist){
					filterInfo.dataVec_zzjx.add(scoreInfo);
				}else{
					filterInfo = new FilterInfo();
					filterInfo.tag = MarketUtils.JiSuanShiJian(Activity_RaceFilter.this, scoreInfo.status, scoreInfo.ss);
					
					Vector<ScoreInfo> dataVec_zzjx = new Vector<ScoreInfo>();
					dataVec_zzjx.add(scoreInfo);
					filterInfo.dataVec_zzjx = dataVec_zzjx;
					
					if(filter_content.equals("")){
						filterInfo.isCheck = true;
					}else{
						// Time tags have no "@" prefix, so the filter is searched for "tag#"
						// alone, matching the format the confirm button writes for this tab.
						String tag = filterInfo.tag+"#";
						if(filter_content.indexOf(tag)>=0){
							filterInfo.isCheck = false;
						}else{
							filterInfo.isCheck = true;
						}
					}
					
					filterInfoVec.add(filterInfo);
				}
			}
			
			// SortShiJian parses every tag with Integer.parseInt, so the bucket tags must be
			// integer strings.
			SortShiJian();// (对filterInfoVec进行比较排序)
		}
	}

	/**
	 * 按照赛事排序
	 */
	private void SortSaiShi() {
		// Sorts in place with RaceSortComparator in mode 2; Collections.sort is stable, so groups
		// with equal weight keep their first-appearance order.
		RaceSortComparator comparator = new RaceSortComparator(2);
		Collections.sort(filterInfoVec, comparator);
	}
	
	/**
	 * 按照国家排序
	 */
	private void SortGuoJia() {
		// Same comparator and mode as SortSaiShi.
		RaceSortComparator comparator = new RaceSortComparator(2);
		Collections.sort(filterInfoVec, comparator);
	}
	
	/**
	 * 按照盘口数值排序，无盘口（"-"）排在最后
	 */
	private void SortPankou() {
		// Orders handicap groups by numeric value with no line last. It builds an array of values,
		// bubble-sorts it, then walks the sorted values and, for each distinct value, appends
		// every group whose value equals it.
		int length = filterInfoVec.size();
		float[] dx = new float[length];// 保存盘口数值
		
		for(int i=0;i<filterInfoVec.size();i++){
			if(filterInfoVec.get(i).tag.equals("-")){
				// 10000 stands for "-" so it sorts after the numbered lines, and it lets the
				// second pass recognise those groups.
				dx[i] = 10000;
			}else{
				// Each non-"-" tag must give a parsable number from JiSuanPankou, or parseFloat
				// throws.
				float panzhong = Float.parseFloat(MarketUtils.JiSuanPankou(filterInfoVec.get(i).tag));
				dx[i] = panzhong;// 保存盘口
			}
		}
		
		// Plain bubble sort on the values only; the groups are matched back to values afterwards.
		// For example, values 1.5, 10000 and 0.5 sort to 0.5, 1.5, 10000, giving the order 0.5
		// group, 1.5 group, then "-".
		for (int i = 0; i < length; i++) {
			for (int j = 0; j < length - 1 - i; j++) {
				if (dx[j] > dx[j + 1]) {
					float a = dx[j];
					dx[j] = dx[j + 1];
					dx[j + 1] = a;
				}
			}
		}
		
		Vector<FilterInfo> temp_filterInfoVec = new Vector<FilterInfo>();
		for (int i = 0; i < length; i++) {
			float c = dx[i];
			// Skips a value equal to the one before it. Without this, several groups sharing a
			// value would each be appended once per copy of that value in the array.
			if (i > 0 && dx[i - 1] == c) {
				continue;
			}
			
			for(int j=0;j<filterInfoVec.size();j++){
				FilterInfo filterInfo = filterInfoVec.get(j);
				// The "-" test comes before any parsing, so "-" is never passed to parseFloat.
				if(filterInfo.tag.equals("-") && c==10000){
					temp_filterInfoVec.add(filterInfo);
				}else{
					if(!filterInfo.tag.equals("-") && Float.parseFloat(MarketUtils.JiSuanPankou(filterInfo.tag))==c){
						temp_filterInfoVec.add(filterInfo);
					}
				}
			}
		}
		
		// Replaces the field rather than sorting in place, so the adapter must be created after
		// this call to read the new vector.
		filterInfoVec = temp_filterInfoVec;
	}
	
	/**
	 * Orders time groups by the integer value of their tags using the same sort-then-collect
	 * method as SortPankou, but without skipping repeated values.
	 */
	private void SortShiJian() {
		int length = filterInfoVec.size();
		int[] shijian = new int[length];
		
		for(int i=0;i<filterInfoVec.size();i++){
			// Each tag must parse as an int; a non-numeric bucket tag would throw
			// NumberFormatException here.
			shijian[i] = Integer.parseInt(filterInfoVec.get(i).tag);
		}
		
		for (int i = 0; i < length; i++) {
			for (int j = 0; j < length - 1 - i; j++) {
				if (shijian[j] > shijian[j + 1]) {
					int a = shijian[j];
					shijian[j] = shijian[j + 1];
					shijian[j + 1] = a;
				}
			}
		}
		
		Vector<FilterInfo> temp_filterInfoVec = new Vector<FilterInfo>();
		// For each sorted value, appends the group whose tag parses to it; with one group per
		// distinct tag this copies the groups in ascending bucket order.
		for (int i = 0; i < length; i++) {
			int c = shijian[i];
			
			for(int j=0;j<filterInfoVec.size();j++){
				FilterInfo filterInfo = filterInfoVec.get(j);
				if(Integer.parseInt(filterInfo.tag)==c){
					temp_filterInfoVec.add(filterInfo);
				}
			}
		}
		
		filterInfoVec = temp_filterInfoVec;
	}
	
	@Override
	public void onClick(View v) {
		// Handles every header and button click: back, confirm, the three handicap sub-tabs, the
		// four top tabs, the five league categories and the bottom select-all toggle. Each tab
		// click follows the same order: set isAll, redraw tab state, rebuild groups, attach a new
		// adapter, then refresh the bottom bar.
		switch (v.getId()) {
		case R.id.layout_top_left:
			// Closes without broadcasting, so the caller's filter stays as it was.
			finish();
			
			break;
		case R.id.layout_top_right:
			// League confirm: checked groups go into temp1 and unchecked ones into yincang, each
			// as "name#". At least one league must stay checked, or a toast is shown and the
			// screen stays open.
			if(index_top==1){//赛事筛选
				String temp1 = "";
				String yincang = "";
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo = filterInfoVec.get(i);

					// The first match's league name is used; it always equals the group tag
					// because the group was created from that match.
					if(filterInfo.isCheck){//剩下赛事
						if(type==1){
							temp1 = temp1 + filterInfo.dataVec_zzjx.get(0).leagueFullName+"#";
						}else if(type==2){
							temp1 = temp1 + filterInfo.dataVec_jjks.get(0).leaguesInfo.short_name+"#";
						}else if(type==3){
							temp1 = temp1 + filterInfo.dataVec_yjjs.get(0).leaguesInfo.short_name+"#";
						}else if(type==4){
							temp1 = temp1 + filterInfo.dataVec_shoucang.get(0).leaguesInfo.name+"#";
						}
					}else{//隐藏赛事
						if(type==1){
							yincang = yincang + filterInfo.dataVec_zzjx.get(0).leagueFullName+"#";
						}else if(type==2){
							yincang = yincang + filterInfo.dataVec_jjks.get(0).leaguesInfo.short_name+"#";
						}else if(type==3){
							yincang = yincang + filterInfo.dataVec_yjjs.get(0).leaguesInfo.short_name+"#";
						}else if(type==4){
							yincang = yincang + filterInfo.dataVec_shoucang.get(0).leaguesInfo.name+"#";
						}
					}
				}
				// An empty temp1 means every league is unchecked, which also covers an empty
				// source list.
				if(temp1.equals("")){
					Toast.makeText(Activity_RaceFilter.this, getResources().getString(R.string.filter_no_league_tips), Toast.LENGTH_SHORT).show();
				}else{
					// Sends filter_type 1, the chosen category and the hidden leagues, for example
					// "Liga#Serie A#"; this is the same "#"-delimited format the league builder
					// checks with its leading "#".
					Intent testBroadCast=new Intent();
					testBroadCast.setAction("com.syvetor.soccerbing.filter");
					testBroadCast.putExtra("filter_type", 1);
					testBroadCast.putExtra("filter_index", index_saishi);
					testBroadCast.putExtra("filter_content_saishi", yincang);
					sendBroadcast(testBroadCast); 
					
					finish();
					
					
				}
			}else if(index_top==2){//盘口筛选
				// Handicap confirm: in this block, yincang collects the checked groups as "tag#"
				// and is only used to make sure one group is left, while temp3 collects the
				// unchecked groups as "@tag#" and is the string broadcast.
				String temp3 = "";
				String yincang = "";
				if(index_pankou==1){
					temp3 = "";
					yincang = "";
					for(int i=0;i<filterInfoVec.size();i++){
						FilterInfo filterInfo = filterInfoVec.get(i);
						// The sub-tab index picks the source field: 1 the handicap (hrf or
						// rangfen_handicap), 2 over-under (hdx or daxiao_handicap), 3 corners (hcb
						// or corner_handicap).
						if(filterInfo.isCheck){//剩下盘口
							if(type==1){
								yincang = yincang + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hrf+"#";
							}else if(type==2){
								yincang = yincang + filterInfo.dataVec_jjks.get(0).rangfen_handicap+"#";
							}else if(type==3){
								yincang = yincang + filterInfo.dataVec_yjjs.get(0).rangfen_handicap+"#";
							}else if(type==4){
								yincang = yincang + filterInfo.dataVec_shoucang.get(0).rangfen_handicap+"#";
							}
						}else{//隐藏盘口
							// For example, hiding the "0.5" and "-" groups gives temp3 "@0.5#@-#",
							// which the handicap builders match with "@tag#".
							if(type==1){
								temp3 = temp3 + "@" + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hrf +"#";
							}else if(type==2){
								temp3 = temp3 + "@" + filterInfo.dataVec_jjks.get(0).rangfen_handicap+"#";
							}else if(type==3){
								temp3 = temp3 + "@" + filterInfo.dataVec_yjjs.get(0).rangfen_handicap+"#";
							}else if(type==4){
								temp3 = temp3 + "@" + filterInfo.dataVec_shoucang.get(0).rangfen_handicap+"#";
							}
						}
					}
				}else if(index_pankou==2){
					temp3 = "";
					yincang = "";
					for(int i=0;i<filterInfoVec.size();i++){
						FilterInfo filterInfo = filterInfoVec.get(i);
						if(filterInfo.isCheck){//剩下盘口
							if(type==1){
								yincang = yincang + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hdx+"#";
							}else if(type==2){
								yincang = yincang + filterInfo.dataVec_jjks.get(0).daxiao_handicap+"#";
							}else if(type==3){
								yincang = yincang + filterInfo.dataVec_yjjs.get(0).daxiao_handicap+"#";
							}else if(type==4){
								yincang = yincang + filterInfo.dataVec_shoucang.get(0).daxiao_handicap+"#";
							}
						}else{//隐藏盘口
							if(type==1){
								// For over-under groups merged by value, the first match's text is
								// used, which is also the group tag.
								temp3 = temp3 + "@" + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hdx+"#";
							}else if(type==2){
								temp3 = temp3 + "@" + filterInfo.dataVec_jjks.get(0).daxiao_handicap+"#";
							}else if(type==3){
								temp3 = temp3 + "@" + filterInfo.dataVec_yjjs.get(0).daxiao_handicap+"#";
							}else if(type==4){
								temp3 = temp3 + "@" + filterInfo.dataVec_shoucang.get(0).daxiao_handicap+"#";
							}
						}
					}
				}else if(index_pankou==3){
					temp3 = "";
					yincang = "";
					for(int i=0;i<filterInfoVec.size();i++){
						FilterInfo filterInfo = filterInfoVec.get(i);
						if(filterInfo.isCheck){//剩下盘口
							if(type==1){
								yincang = yincang + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hcb+"#";
							}else if(type==2){
								yincang = yincang + filterInfo.dataVec_jjks.get(0).corner_handicap+"#";
							}else if(type==3){
								yincang = yincang + filterInfo.dataVec_yjjs.get(0).corner_handicap+"#";
							}else if(type==4){
								yincang = yincang + filterInfo.dataVec_shoucang.get(0).corner_handicap+"#";
							}
						}else{//隐藏盘口
							if(type==1){
								temp3 = temp3 + "@" + filterInfo.dataVec_zzjx.get(0).startPanKouInfo_full.hcb+"#";
							}else if(type==2){
								temp3 = temp3 + "@" + filterInfo.dataVec_jjks.get(0).corner_handicap+"#";
							}else if(type==3){
								temp3 = temp3 + "@" + filterInfo.dataVec_yjjs.get(0).corner_handicap+"#";
							}else if(type==4){
								temp3 = temp3 + "@" + filterInfo.dataVec_shoucang.get(0).corner_handicap+"#";
							}
						}
					}
				}
				
				// Blocks the broadcast when every handicap group is unchecked.
				if(yincang.equals("")){
					Toast.makeText(Activity_RaceFilter.this, getResources().getString(R.string.filter_no_pankou_tips), Toast.LENGTH_SHORT).show();
				}else{
					// Each sub-tab broadcasts under its own extra key and filter_type 2, 3 or 4,
					// matching the codes initParam maps back to index_pankou 1, 2 and 3.
					if(index_pankou==1){
						Intent testBroadCast=new Intent();
						testBroadCast.setAction("com.syvetor.soccerbing.filter");
						testBroadCast.putExtra("filter_type", 2);
						testBroadCast.putExtra("filter_content_pankou_rangfeng", temp3);
						sendBroadcast(testBroadCast); 
						
						finish();
						
						
					}else if(index_pankou==2){
						Intent testBroadCast=new Intent();
						testBroadCast.setAction("com.syvetor.soccerbing.filter");
						testBroadCast.putExtra("filter_type", 3);
						testBroadCast.putExtra("filter_content_pankou_daxiao", temp3);
						sendBroadcast(testBroadCast); 
						
						finish();
						
						
					}else if(index_pankou==3){
						Intent testBroadCast=new Intent();
						testBroadCast.setAction("com.syvetor.soccerbing.filter");
						testBroadCast.putExtra("filter_type", 4);
						testBroadCast.putExtra("filter_content_pankou_corner", temp3);
						sendBroadcast(testBroadCast); 
						
						finish();
						
					}
				}
			}else if(index_top==3){//国家筛选
				// Country confirm: temp5 collects checked countries only for the empty test, and
				// yincang collects hidden ones as "@country#", the format initData_guojia reads
				// back.
				String temp5 = "";
				String yincang = "";
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo = filterInfoVec.get(i);
					
					if(filterInfo.isCheck){//剩下国家
						if(type==1){
							temp5 = temp5 + filterInfo.dataVec_zzjx.get(0).country_name+"#";
						}else if(type==2){
							temp5 = temp5 + filterInfo.dataVec_jjks.get(0).leaguesInfo.country_name+"#";
						}else if(type==3){
							temp5 = temp5 + filterInfo.dataVec_yjjs.get(0).leaguesInfo.country_name+"#";
						}else if(type==4){
							temp5 = temp5 + filterInfo.dataVec_shoucang.get(0).leaguesInfo.country_name+"#";
						}
					}else{//隐藏国家
						if(type==1){
							yincang = yincang + "@"+filterInfo.dataVec_zzjx.get(0).country_name+"#";
						}else if(type==2){
							yincang = yincang + "@"+filterInfo.dataVec_jjks.get(0).leaguesInfo.country_name+"#";
						}else if(type==3){
							yincang = yincang + "@"+filterInfo.dataVec_yjjs.get(0).leaguesInfo.country_name+"#";
						}else if(type==4){
							yincang = yincang + "@"+filterInfo.dataVec_shoucang.get(0).leaguesInfo.country_name+"#";
						}
					}
				}
				// At least one country must remain checked, or a toast is shown.
				if(temp5.equals("")){
					Toast.makeText(Activity_RaceFilter.this, getResources().getString(R.string.filter_no_country_tips), Toast.LENGTH_SHORT).show();
				}else{
					Intent testBroadCast=new Intent();
					testBroadCast.setAction("com.syvetor.soccerbing.filter");
					testBroadCast.putExtra("filter_type", 5);
					testBroadCast.putExtra("filter_content_guojia", yincang);
					sendBroadcast(testBroadCast); 
					
					finish();
					
					
				}
			}else if(index_top==4){//时间筛选
				// Time confirm: checked buckets go into xianshi and hidden ones into yincang as
				// "tag#". xianshi is filled only for type 1, the only type that builds time
				// groups.
				String yincang = "";
				String xianshi = "";
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo = filterInfoVec.get(i);
					
					if(filterInfo.isCheck){//剩下时间
						if(type==1){
							xianshi = xianshi + filterInfo.tag+"#";
						}
					}else{//隐藏时间
						yincang = yincang + filterInfo.tag+"#";
					}
				}
				
				// If no bucket is checked, a toast is shown; otherwise the hidden buckets go out
				// as filter_type 6.
				if(xianshi.equals("")){
					Toast.makeText(Activity_RaceFilter.this, getResources().getString(R.string.filter_no_timezone_tips), Toast.LENGTH_SHORT).show();
				}else{
					Intent testBroadCast=new Intent();
					testBroadCast.setAction("com.syvetor.soccerbing.filter");
					testBroadCast.putExtra("filter_type", 6);
					testBroadCast.putExtra("filter_content_shijian", yincang);
					sendBroadcast(testBroadCast); 
					
					finish();
					
				}
			}
			
			break;
		case R.id.layout_rangqiu:
			// Sub-tab switch inside the handicap tab: sets the index before setView_type_pankou so
			// the right grid becomes visible, then rebuilds that grid's groups and attaches a new
			// adapter to it.
			index_pankou = 1;
			isAll = true;
			
			setView_type_pankou();
			
			initData_pankou_rangqiu();
			
			// A new adapter per rebuild keeps filterAdapter pointing at the adapter on the visible
			// grid, which the grid click handlers notify.
			filterAdapter = new FilterAdapter();
			gridview_pankou_rangqiu.setAdapter(filterAdapter);
			
			// Must come after the rebuild because it counts checked groups in the new
			// filterInfoVec and resets yincang_count.
			setView_bottom();
			
			break;
		case R.id.layout_daxiao:
			index_pankou = 2;
			isAll = true;
			
			setView_type_pankou();
			
			initData_pankou_daxiao();
			
			filterAdapter = new FilterAdapter();
			gridview_pankou_daxiao.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_corner:
			index_pankou = 3;
			isAll = true;
			
			setView_type_pankou();
			
			initData_pankou_corner();
			
			filterAdapter = new FilterAdapter();
			gridview_pankou_corner.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		// League tab: rebuilds with the current index_saishi, so switching back to this tab keeps
		// the last chosen category.
		case R.id.layout_top_mid_saishi:
			index_top = 1;
			isAll = true;
			
			setView_top();
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_top_mid_pankou:
			// Handicap tab: keeps the last chosen sub-tab and rebuilds only that sub-tab's grid.
			index_top = 2;
			isAll = true;
			
			setView_top();
			
			setView_type_pankou();
			if(index_pankou==1){
				initData_pankou_rangqiu();
				
				filterAdapter = new FilterAdapter();
				gridview_pankou_rangqiu.setAdapter(filterAdapter);
			}else if(index_pankou==2){
				initData_pankou_daxiao();
				
				filterAdapter = new FilterAdapter();
				gridview_pankou_daxiao.setAdapter(filterAdapter);
			}else if(index_pankou==3){
				initData_pankou_corner();
				
				filterAdapter = new FilterAdapter();
				gridview_pankou_corner.setAdapter(filterAdapter);
			}
			
			setView_bottom();
			
			break;
		case R.id.layout_top_mid_guojia:
			// Country tab: by the time a user taps it, onWindowFocusChanged has usually cleared
			// filter_content, so all countries start checked.
			index_top = 3;
			isAll = true;
			
			setView_top();
			
			initData_guojia();
			
			filterAdapter = new FilterAdapter();
			gridview_pankou_guojia.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_top_mid_shijian:
			// Time tab: initData_ShiJian fills groups for type 1 only.
			index_top = 4;
			isAll = true;
			
			setView_top();
			
			initData_ShiJian();
			
			filterAdapter = new FilterAdapter();
			gridview_pankou_shijian.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		// Category 1 (all): every league is checked unless the incoming filter hides it.
		case R.id.layout_quanbu:
			index_saishi = 1;
			isAll = true;
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		// Categories 2 to 5 rebuild the whole league list, so any manual checks made before the
		// switch are lost.
		case R.id.layout_jingjian:
			index_saishi = 2;
			isAll = true;
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_zucai:
			index_saishi = 3;
			isAll = true;
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_jingcai:
			index_saishi = 4;
			isAll = true;
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		case R.id.layout_danchang:
			index_saishi = 5;
			isAll = true;
			
			setView_type();
			
			initData_saishi_1();
			
			filterAdapter = new FilterAdapter();
			gridview_saishi.setAdapter(filterAdapter);
			
			setView_bottom();
			
			break;
		// Select-all toggle. If all groups are checked, it unchecks every one and sets the hidden
		// count to the full list size; otherwise it checks every one and sets the count to 0. The
		// label and icon are updated directly, without setView_bottom.
		case R.id.layout_bottom:
			if(isAll){
				isAll = false;
				img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
				
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo = filterInfoVec.get(i);
					filterInfo.isCheck = false;
				}
				// The full list size is right because the groups cover the whole list; for
				// example, 10 matches in any number of groups gives 10 hidden.
				if(type==1){
					yincang_count = scoreInfoVec.size();
				}else if(type==2){
					yincang_count = diaryInfoVec_jjks.size();
				}else if(type==3){
					yincang_count = diaryInfoVec_yjjs.size();
				}else if(type==4){
					yincang_count = diaryInfoVec_shoucang.size();
				}
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch()));
			}else{
				// Checking all also shows the fixed "0" label through BackHideMatch_1.
				isAll = true;
				img_quanxuan.setImageResource(R.drawable.quanxuan_click);
				
				for(int i=0;i<filterInfoVec.size();i++){
					FilterInfo filterInfo = filterInfoVec.get(i);
					filterInfo.isCheck = true;
				}
				yincang_count = 0;
				filterAdapter.notifyDataSetChanged();
				
				tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only closes the screen, like the top-left button, and returns true so the
		// default back handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Sets or clears the translucent status-bar bit in the window flags with OR or AND-NOT,
	 * leaving the other flags as they were, then writes the attributes back to the window.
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
	 * Builds the HTML hidden label from the running yincang_count, with the number in red for
	 * Html.fromHtml.
	 */
	private String BackHideMatch() {
		String BackHideMatch = getResources().getString(R.string.filter_hide) + " " +"<font color='#E45050'>"+yincang_count+"</font>";
		
		return BackHideMatch;
	}

	/**
	 * Same label, but with a count passed in by setView_bottom before it resets yincang_count.
	 */
	private String BackHideMatch(int count) {
		String BackHideMatch = getResources().getString(R.string.filter_hide)+ " "+"<font color='#E45050'>"+count+"</font>";
		
		return BackHideMatch;
	}
	
	/**
	 * Same label with a fixed 0, used whenever every group is checked.
	 */
	private String BackHideMatch_1() {
		String BackHideMatch = getResources().getString(R.string.filter_hide)+ " "+"<font color='#E45050'>0</font>";
		
		return BackHideMatch;
	}
	
	/***********************
	 * 
	 * 适配器
	 * 
	 **********************/
	public class FilterAdapter extends BaseAdapter {
		
		/**
		 * Caches the three child views of one grid cell so a reused cell does not repeat
		 * findViewById.
		 */
		public class myHolder{
			public RelativeLayout layout_item;
			public TextView tv_content;
			public ImageView img_check;
		}
		
		/**
		 * A single holder shared by the adapter; getView replaces it with the new or cached holder
		 * of the cell being drawn before any use.
		 */
		private myHolder holder = new myHolder();
		private LayoutInflater _mInflater ;
		private Context context;
		
		/**
		 * Uses the outer Activity for inflating and resources, so text comes from the locale set
		 * in attachBaseContext.
		 */
		public FilterAdapter(){
			this._mInflater = LayoutInflater.from(Activity_RaceFilter.this);
			this.context = Activity_RaceFilter.this;
		}
		
		@Override
		public int getCount() {
			// Reads the outer field on every call, so the count follows filterInfoVec even after
			// the field is replaced.
			return filterInfoVec.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the group; the click handlers read filterInfoVec
			// themselves and do not use getItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Draws one group: checked or unchecked styling from isCheck, then a label that
			// depends on the current tab and type, ending with the group's match count in
			// brackets.
			FilterInfo filterInfo = filterInfoVec.get(position);
			
			// A new cell is inflated and its holder stored as the view tag; a recycled cell gets
			// its holder back from the tag.
			if(convertView == null){
				convertView = _mInflater.inflate(R.layout.item_filter, null);
				holder = new myHolder();
				holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
				
				convertView.setTag(holder);
			}else{
				holder = (myHolder) convertView.getTag();
			}
			
			// 10dp converted to pixels once per call. Setting a background resource can replace a
			// view's padding with the drawable's own padding, so the padding is set again after
			// each background change.
			int a = MarketUtils.dip2px(Activity_RaceFilter.this, 10);
			if(filterInfo.isCheck){
				holder.layout_item.setBackgroundResource(R.drawable.filter_item_bg_click);
				holder.tv_content.setTextColor(getResources().getColor(R.color.white));
				holder.img_check.setImageResource(R.drawable.filter_item_check_activity);
				
				holder.layout_item.setPadding(a, a, a, a);
			}else{
				holder.layout_item.setBackgroundResource(R.drawable.filter_item_bg_normal);
				holder.tv_content.setTextColor(getResources().getColor(R.color.filter_item_textcolor));
				holder.img_check.setImageResource(R.drawable.filter_item_check_normal);
				
				holder.layout_item.setPadding(a, a, a, a);
			}
			
			// League and country labels are the tag plus the count, for example "Liga (4)".
			if(index_top==1){//赛事筛选
				if(type==1){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_zzjx.size()+")");
				}else if(type==2){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_jjks.size()+")");
				}else if(type==3){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_yjjs.size()+")");
				}else if(type==4){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_shoucang.size()+")");
				}
			}else if(index_top==2){//盘口筛选
				// The "-" group gets a localised no-line label instead of the bare dash, still
				// followed by its match count.
				if(filterInfo.tag.equals("-")){
					if(type==1){
						holder.tv_content.setText(context.getResources().getString(R.string.filter_no_pankou)+" ("+filterInfo.dataVec_zzjx.size()+")");
					}else if(type==2){
						holder.tv_content.setText(context.getResources().getString(R.string.filter_no_pankou)+" ("+filterInfo.dataVec_jjks.size()+")");
					}else if(type==3){
						holder.tv_content.setText(context.getResources().getString(R.string.filter_no_pankou)+" ("+filterInfo.dataVec_yjjs.size()+")");
					}else if(type==4){
						holder.tv_content.setText(context.getResources().getString(R.string.filter_no_pankou)+" ("+filterInfo.dataVec_shoucang.size()+")");
					}
				}else{
					if(type==1){
						holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_zzjx.size()+")");
					}else if(type==2){
						holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_jjks.size()+")");
					}else if(type==3){
						holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_yjjs.size()+")");
					}else if(type==4){
						holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_shoucang.size()+")");
					}
				}
			}else if(index_top==3){//国家筛选
				if(type==1){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_zzjx.size()+")");
				}else if(type==2){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_jjks.size()+")");
				}else if(type==3){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_yjjs.size()+")");
				}else if(type==4){
					holder.tv_content.setText(filterInfo.tag + " ("+filterInfo.dataVec_shoucang.size()+")");
				}
			}else if(index_top==4){//时间筛选
				// Time labels are drawn only for type 1. Tags "1" to "7" map to seven localised
				// bucket names in ascending order; any other tag shows an empty name followed by
				// its count.
				if(type==1){
					String text = "";
					if(filterInfo.tag.equals("1")){
						text = context.getResources().getString(R.string.race_timezone_before_15);
					}else if(filterInfo.tag.equals("2")){
						text = context.getResources().getString(R.string.race_timezone_15_30);
					}else if(filterInfo.tag.equals("3")){
						text = context.getResources().getString(R.string.race_timezone_30_half);
					}else if(filterInfo.tag.equals("4")){
						text = context.getResources().getString(R.string.race_timezone_half);
					}else if(filterInfo.tag.equals("5")){
						text = context.getResources().getString(R.string.race_timezone_half_60);
					}else if(filterInfo.tag.equals("6")){
						text = context.getResources().getString(R.string.race_timezone_60_75);
					}else if(filterInfo.tag.equals("7")){
						text = context.getResources().getString(R.string.race_timezone_after_75);
					}
					holder.tv_content.setText(text + " ("+filterInfo.dataVec_zzjx.size()+")");
				}
			}
			
			// The same view is returned whether it was new or recycled, so the grid can recycle it
			// again.
			return convertView;
		}
	}
	
}
