/*
 * Shows a full-screen filter page where the user picks which leagues, handicap lines or countries
 * to keep in a match list, then reports the choice by broadcast and closes. Launch extras choose
 * the data set (type) and the starting tab (filter_type). onCreate loads five DiaryFilterInfo
 * vectors from DSApplication and then simulates a tap on the starting top tab. Each tab switch
 * rebuilds the isCheck flags, puts a new FilterAdapter in the shared filterAdapter field and
 * refreshes the footer. Grid taps and the select-all footer change isCheck, yincang_count and
 * isAll in place, and the top-right button turns the checks into id strings for the broadcast.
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
import com.syvetor.soccerbing.common.RaceSortComparator_1;
import com.syvetor.soccerbing.model.DiaryFilterInfo;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

/**
 * The top bar holds a left button that closes the page, a right button that confirms, and three
 * top tabs. The first top tab has five sub-tabs sharing one grid, the second has three sub-tabs
 * with a grid each, and the third has a single grid. Only the grid of the visible tab has
 * filterAdapter as its adapter, and every handler that calls notifyDataSetChanged relies on that.
 */
public class Activity_RaceFilter_SaiCheng extends Activity implements
		View.OnClickListener {

	/**
	 * Left and right buttons of the header; onClick tells them apart by view id.
	 */
	private LinearLayout layout_top_left, layout_top_right;
	/**
	 * Header tab buttons; setView_top restyles their text views and swaps the content panels below
	 * them.
	 */
	private LinearLayout layout_top_mid_saishi, layout_top_mid_pankou,
			layout_top_mid_guojia;
	private TextView tv_top_mid_saishi, tv_top_mid_pankou, tv_top_mid_guojia;

	private LinearLayout layout_content_saishi;
	/**
	 * Single grid shared by all five league sub-tabs; each sub-tab switch gives it a new adapter
	 * over the same league vector.
	 */
	private GridView gridview_saishi;
	/**
	 * Selected league sub-tab, 1 to 5, in the order of the tab comment below. initData_saishi
	 * reads it to decide which leagues start checked, and the confirm button sends it as
	 * filter_index.
	 */
	private int index_saishi = 1;
	// 选项卡：全部、精简、足彩、竞彩、单场
	private LinearLayout layout_quanbu, layout_jingjian, layout_zucai,
			layout_jingcai, layout_danchang;
	private TextView tv_quanbu, tv_jingjian, tv_zucai, tv_jingcai, tv_danchang;
	/**
	 * Marker views under the sub-tab labels; only the selected sub-tab's marker is visible.
	 */
	private View img_quanbu, img_jingjian, img_zucai, img_jingcai,
			img_danchang;

	/**
	 * Footer row that toggles select-all; img_quanxuan shows the state, tv_yincang the
	 * hidden-match count and tv_total the match total of the visible list.
	 */
	private LinearLayout layout_bottom;
	private ImageView img_quanxuan;
	private TextView tv_yincang, tv_total;

	/**
	 * Panel of the second top tab, holding three sub-tab headers and three grids, of which one is
	 * visible at a time.
	 */
	private LinearLayout layout_content_pankou;
	// 选项卡：让球、大小、角球盘
	private LinearLayout layout_rangqiu, layout_daxiao, layout_corner;
	private TextView tv_rangqiu, tv_daxiao, tv_corner;
	private View img_rangqiu, img_daxiao, img_corner;
	private GridView gridview_pankou_rangqiu, gridview_pankou_daxiao,
			gridview_pankou_corner;

	/**
	 * Adapter of whichever grid is showing. It is replaced on every tab switch, so the grid and
	 * footer handlers always refresh the visible list.
	 */
	private FilterAdapter filterAdapter;

	/**
	 * Panel of the third top tab with its single country grid.
	 */
	private LinearLayout layout_content_guojia;
	private GridView gridview_pankou_guojia;

	/**
	 * Launch extra: 1 is the first top tab, 2 to 4 the second top tab with handicap sub-tab 1 to
	 * 3, and 5 the third top tab. The confirm broadcast uses the same codes, so a caller that
	 * passes them back reopens the page where the user left it.
	 */
	private int filtertype = 1;
	/**
	 * Visible top tab, 1 to 3; it decides which vector setView_bottom, the footer toggle and the
	 * confirm button work on.
	 */
	private int index_top = 1;
	/**
	 * Selected handicap sub-tab, 1 to 3; it is only read when index_top is 2.
	 */
	private int index_pankou = 1;

	// 是否全选
	private boolean isAll = true;
	/**
	 * Sum of count over the vector of the visible tab, set by the last initData_ call or by the
	 * footer toggle; setView_bottom compares the checked sum against it. yincang_count below holds
	 * the sum of count over unchecked items of that same vector.
	 */
	private int all_total = 0;
	// 已隐藏的场次
	private int yincang_count = 0;
	private String filter_content = "";

	private DSApplication application;
	/**
	 * Settings store, opened under the name "setting" both in attachBaseContext and again in
	 * onCreate.
	 */
	private SharedPreferences sp;

	/**
	 * League and country lists. Both are sorted with RaceSortComparator_1 when their tab opens, so
	 * grid positions index the sorted order.
	 */
	private Vector<DiaryFilterInfo> diaryFilterInfoVec_league;
	private Vector<DiaryFilterInfo> diaryFilterInfoVec_country;

	/**
	 * Lists for the three handicap sub-tabs; they are never sorted here and keep the order the
	 * application supplied.
	 */
	private Vector<DiaryFilterInfo> diaryFilterInfoVec_rangfen;
	private Vector<DiaryFilterInfo> diaryFilterInfoVec_daxiao;
	private Vector<DiaryFilterInfo> diaryFilterInfoVec_corner;

	/**
	 * Shown only when the xianshi_yejian setting is true, together with the matching status-bar
	 * colour.
	 */
	private ImageView img_yejian;
	private SharedPreferences.Editor editor;

	// 1:赛程 2:jjks 3:yjjs
	private int type;

	/**
	 * Label read from R.string.filter_total and put before the number in every tv_total text.
	 */
	private String total = "";

	@Override
	protected void onCreate(Bundle arg0) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.onCreate(arg0);
		setContentView(R.layout.activity_racefilter_saicheng);

		sp = getSharedPreferences("setting", MODE_PRIVATE);

		// Source of every DiaryFilterInfo vector below; the isCheck flags are written on the
		// objects its getters return.
		application = DSApplication.getInstance();
		// initParam must run first: it sets type, which picks the vectors below, and index_top,
		// which picks the starting tab.
		initParam();
		initView();

		// Loaded before the simulated tab tap at the end of onCreate, which already writes it into
		// tv_total.
		total = getResources().getString(R.string.filter_total);

		// Defaults to false, so without the setting the overlay stays hidden and the normal
		// status-bar colour is used.
		if (sp.getBoolean("xianshi_yejian", false)) {
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
		} else {
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
		}

		// Picks the vector set for the data set named by type; a type outside 1 to 3 matches no
		// branch and leaves every vector null.
		if (type == 1) {
			diaryFilterInfoVec_league = application
					.get_diaryFilterInfoVec_league();
			diaryFilterInfoVec_country = application
					.get_diaryFilterInfoVec_country();

			diaryFilterInfoVec_rangfen = application
					.get_diaryFilterInfoVec_rangfen();
			diaryFilterInfoVec_daxiao = application
					.get_diaryFilterInfoVec_daxiao();
			diaryFilterInfoVec_corner = application
					.get_diaryFilterInfoVec_corner();
		} else if (type == 2) {
			diaryFilterInfoVec_league = application
					.get_diaryFilterInfoVec_jjks_league();
			diaryFilterInfoVec_country = application
					.get_diaryFilterInfoVec_jjks_country();

			diaryFilterInfoVec_rangfen = application
					.get_diaryFilterInfoVec_jjks_rangfen();
			diaryFilterInfoVec_daxiao = application
					.get_diaryFilterInfoVec_jjks_daxiao();
			diaryFilterInfoVec_corner = application
					.get_diaryFilterInfoVec_jjks_corner();
		} else if (type == 3) {
			diaryFilterInfoVec_league = application
					.get_diaryFilterInfoVec_yjjs_league();
			diaryFilterInfoVec_country = application
					.get_diaryFilterInfoVec_yjjs_country();

			diaryFilterInfoVec_rangfen = application
					.get_diaryFilterInfoVec_yjjs_rangfen();
			diaryFilterInfoVec_daxiao = application
					.get_diaryFilterInfoVec_yjjs_daxiao();
			diaryFilterInfoVec_corner = application
					.get_diaryFilterInfoVec_yjjs_corner();
		}

		// Null vectors become empty ones so that the loops, JiSuanTotal and getCount can call
		// size() without a null check. An empty tab then shows no items and a total of 0.
		if (diaryFilterInfoVec_league == null)
			diaryFilterInfoVec_league = new Vector<DiaryFilterInfo>();
		if (diaryFilterInfoVec_country == null)
			diaryFilterInfoVec_country = new Vector<DiaryFilterInfo>();

		if (diaryFilterInfoVec_rangfen == null)
			diaryFilterInfoVec_rangfen = new Vector<DiaryFilterInfo>();
		if (diaryFilterInfoVec_daxiao == null)
			diaryFilterInfoVec_daxiao = new Vector<DiaryFilterInfo>();
		if (diaryFilterInfoVec_corner == null)
			diaryFilterInfoVec_corner = new Vector<DiaryFilterInfo>();

		// Opens the starting tab through onClick, so it runs the same view, data and adapter setup
		// as a user tap. This runs before the window has focus, so filter_content still holds the
		// caller's exclusions.
		if (index_top == 1) {
			onClick(layout_top_mid_saishi);
		} else if (index_top == 2) {
			onClick(layout_top_mid_pankou);
		} else if (index_top == 3) {
			onClick(layout_top_mid_guojia);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Clears the launch exclusions once the page has focus, after the starting tab has used
		// them. Any later tab or sub-tab switch rebuilds the checks as if nothing were excluded.
		if (hasFocus) {
			filter_content = "";
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		sp = newBase.getSharedPreferences("setting", MODE_PRIVATE);
		String string_language = sp.getString("choise_language", "en");
		if (string_language.equals("en")) {
			super.attachBaseContext(MyContextWrapper.wrap(newBase, Locale.ENGLISH));
		} else if (string_language.equals("pt")) {
			super.attachBaseContext(MyContextWrapper.wrap(newBase, new Locale("pt")));
		} else if (string_language.equals("es")) {
			super.attachBaseContext(MyContextWrapper.wrap(newBase, new Locale("es")));
		} else if (string_language.equals("it")) {
			super.attachBaseContext(MyContextWrapper.wrap(newBase, Locale.ITALIAN));
		} else {
			super.attachBaseContext(MyContextWrapper.wrap(newBase, null));
		}
	}

	/**
	 * Reads the launch extras. Example: filter_type 3 gives index_top 2 and index_pankou 2, so the
	 * page opens on the second handicap sub-tab. An unknown filter_type keeps the field defaults,
	 * index_top 1 and index_saishi 1.
	 */
	private void initParam() {
		type = getIntent().getIntExtra("type", 1);

		filtertype = getIntent().getIntExtra("filter_type", 1);

		if (filtertype == 1) {
			index_top = 1;
			// The launch can only open the first league sub-tab; sub-tabs 2 to 5 are reached by
			// tapping.
			index_saishi = 1;
		} else if (filtertype == 2) {
			index_top = 2;
			index_pankou = 1;
		} else if (filtertype == 3) {
			index_top = 2;
			index_pankou = 2;
		} else if (filtertype == 4) {
			index_top = 2;
			index_pankou = 3;
		} else if (filtertype == 5) {
			index_top = 3;
		}

		// Read as given; every initData_ method searches this string with indexOf.
		filter_content = getIntent().getStringExtra("filter_content");
	}

	/**
	 * Binds views and listeners. Every header button, sub-tab and the footer route to onClick,
	 * while each of the five grids gets its own item listener tied to one vector.
	 */
	private void initView() {
		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		layout_top_mid_saishi = (LinearLayout) findViewById(R.id.layout_top_mid_saishi);
		layout_top_mid_pankou = (LinearLayout) findViewById(R.id.layout_top_mid_pankou);
		layout_top_mid_guojia = (LinearLayout) findViewById(R.id.layout_top_mid_guojia);
		tv_top_mid_saishi = (TextView) findViewById(R.id.tv_top_mid_saishi);
		tv_top_mid_pankou = (TextView) findViewById(R.id.tv_top_mid_pankou);
		tv_top_mid_guojia = (TextView) findViewById(R.id.tv_top_mid_guojia);

		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);
		layout_top_mid_saishi.setOnClickListener(this);
		layout_top_mid_pankou.setOnClickListener(this);
		layout_top_mid_guojia.setOnClickListener(this);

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

		layout_content_guojia = (LinearLayout) findViewById(R.id.layout_content_guojia);
		gridview_pankou_guojia = (GridView) findViewById(R.id.gridview_pankou_guojia);

		img_yejian = (ImageView) findViewById(R.id.img_yejian);

		gridview_saishi = (GridView) findViewById(R.id.gridview_saishi);
		// A tap toggles one league. Unchecking adds its count to yincang_count and checking
		// subtracts it; for example, with counts 5, 3 and 2 all checked, unchecking the 3 gives 3
		// hidden and rechecking it returns to 0.
		gridview_saishi
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The position indexes the league vector as sorted by initData_saishi,
						// which is the same order the adapter draws.
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league
								.get(arg2);
						if (diaryFilterInfo.isCheck) {
							diaryFilterInfo.isCheck = false;
							yincang_count = yincang_count
									+ diaryFilterInfo.count;
						} else {
							diaryFilterInfo.isCheck = true;
							yincang_count = yincang_count
									- diaryFilterInfo.count;
						}

						// filterAdapter is this grid's adapter whenever the grid is visible and
						// can be tapped, so this redraws the tapped cell's colours.
						filterAdapter.notifyDataSetChanged();

						tv_yincang.setText(Html.fromHtml(BackHideMatch()));

						// isAll is rebuilt by scanning for any unchecked item, and the footer icon
						// then follows it.
						isAll = true;
						for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
							DiaryFilterInfo diaryFilterInfo1 = diaryFilterInfoVec_league
									.get(i);
							if (!diaryFilterInfo1.isCheck) {
								isAll = false;
								break;
							}
						}
						if (isAll) {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_click);
						} else {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_normal);
						}
					}
				});

		// Looking up the same id returns the grid already found above. Its listener follows the
		// league one but works on diaryFilterInfoVec_rangfen, whose positions match the adapter
		// because this list is never sorted.
		gridview_pankou_rangqiu = (GridView) findViewById(R.id.gridview_pankou_rangqiu);
		gridview_pankou_rangqiu
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen
								.get(arg2);
						if (diaryFilterInfo.isCheck) {
							diaryFilterInfo.isCheck = false;
							yincang_count = yincang_count
									+ diaryFilterInfo.count;
						} else {
							diaryFilterInfo.isCheck = true;
							yincang_count = yincang_count
									- diaryFilterInfo.count;
						}

						filterAdapter.notifyDataSetChanged();

						tv_yincang.setText(Html.fromHtml(BackHideMatch()));

						isAll = true;
						for (int i = 0; i < diaryFilterInfoVec_rangfen.size(); i++) {
							DiaryFilterInfo diaryFilterInfo1 = diaryFilterInfoVec_rangfen
									.get(i);
							if (!diaryFilterInfo1.isCheck) {
								isAll = false;
								break;
							}
						}
						if (isAll) {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_click);
						} else {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_normal);
						}
					}
				});
		// Listener for the second handicap grid, adjusting yincang_count and isAll from
		// diaryFilterInfoVec_daxiao.
		gridview_pankou_daxiao = (GridView) findViewById(R.id.gridview_pankou_daxiao);
		gridview_pankou_daxiao
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao
								.get(arg2);
						if (diaryFilterInfo.isCheck) {
							diaryFilterInfo.isCheck = false;
							yincang_count = yincang_count
									+ diaryFilterInfo.count;
						} else {
							diaryFilterInfo.isCheck = true;
							yincang_count = yincang_count
									- diaryFilterInfo.count;
						}

						filterAdapter.notifyDataSetChanged();

						tv_yincang.setText(Html.fromHtml(BackHideMatch()));

						isAll = true;
						for (int i = 0; i < diaryFilterInfoVec_daxiao.size(); i++) {
							DiaryFilterInfo diaryFilterInfo1 = diaryFilterInfoVec_daxiao
									.get(i);
							if (!diaryFilterInfo1.isCheck) {
								isAll = false;
								break;
							}
						}
						if (isAll) {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_click);
						} else {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_normal);
						}
					}
				});
		// Listener for the third handicap grid, working on diaryFilterInfoVec_corner.
		gridview_pankou_corner = (GridView) findViewById(R.id.gridview_pankou_corner);
		gridview_pankou_corner
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner
								.get(arg2);
						if (diaryFilterInfo.isCheck) {
							diaryFilterInfo.isCheck = false;
							yincang_count = yincang_count
									+ diaryFilterInfo.count;
						} else {
							diaryFilterInfo.isCheck = true;
							yincang_count = yincang_count
									- diaryFilterInfo.count;
						}

						filterAdapter.notifyDataSetChanged();

						tv_yincang.setText(Html.fromHtml(BackHideMatch()));

						isAll = true;
						for (int i = 0; i < diaryFilterInfoVec_corner.size(); i++) {
							DiaryFilterInfo diaryFilterInfo1 = diaryFilterInfoVec_corner
									.get(i);
							if (!diaryFilterInfo1.isCheck) {
								isAll = false;
								break;
							}
						}
						if (isAll) {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_click);
						} else {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_normal);
						}
					}
				});

		// Country grid listener. Its positions index diaryFilterInfoVec_country as sorted by
		// initData_guojia.
		gridview_pankou_guojia = (GridView) findViewById(R.id.gridview_pankou_guojia);
		gridview_pankou_guojia
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country
								.get(arg2);
						if (diaryFilterInfo.isCheck) {
							diaryFilterInfo.isCheck = false;
							yincang_count = yincang_count
									+ diaryFilterInfo.count;
						} else {
							diaryFilterInfo.isCheck = true;
							yincang_count = yincang_count
									- diaryFilterInfo.count;
						}

						filterAdapter.notifyDataSetChanged();

						tv_yincang.setText(Html.fromHtml(BackHideMatch()));

						isAll = true;
						for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
							DiaryFilterInfo diaryFilterInfo1 = diaryFilterInfoVec_country
									.get(i);
							if (!diaryFilterInfo1.isCheck) {
								isAll = false;
								break;
							}
						}
						if (isAll) {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_click);
						} else {
							img_quanxuan
									.setImageResource(R.drawable.quanxuan_normal);
						}
					}
				});
	}

	/**
	 * Highlights the chosen top tab and shows only its content panel; a value of index_top other
	 * than 1 to 3 changes nothing.
	 */
	private void setView_top() {
		if (index_top == 1) {
			tv_top_mid_saishi
					.setBackgroundResource(R.drawable.bg_main_top_left_on);
			tv_top_mid_pankou
					.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_guojia
					.setBackgroundResource(R.drawable.bg_main_top_right_off);
			tv_top_mid_saishi.setTextColor(getResources().getColor(
					R.color.main_top_textcolor));
			tv_top_mid_pankou.setTextColor(getResources().getColor(
					R.color.white));
			tv_top_mid_guojia.setTextColor(getResources().getColor(
					R.color.white));
			layout_content_saishi.setVisibility(View.VISIBLE);
			layout_content_pankou.setVisibility(View.GONE);
			layout_content_guojia.setVisibility(View.GONE);
		} else if (index_top == 2) {
			tv_top_mid_saishi
					.setBackgroundResource(R.drawable.bg_main_top_left_off);
			tv_top_mid_pankou
					.setBackgroundResource(R.drawable.bg_main_top_mid_on);
			tv_top_mid_guojia
					.setBackgroundResource(R.drawable.bg_main_top_right_off);
			tv_top_mid_saishi.setTextColor(getResources().getColor(
					R.color.white));
			tv_top_mid_pankou.setTextColor(getResources().getColor(
					R.color.main_top_textcolor));
			tv_top_mid_guojia.setTextColor(getResources().getColor(
					R.color.white));
			layout_content_saishi.setVisibility(View.GONE);
			layout_content_pankou.setVisibility(View.VISIBLE);
			layout_content_guojia.setVisibility(View.GONE);
		} else if (index_top == 3) {
			tv_top_mid_saishi
					.setBackgroundResource(R.drawable.bg_main_top_left_off);
			tv_top_mid_pankou
					.setBackgroundResource(R.drawable.bg_main_top_mid_off);
			tv_top_mid_guojia
					.setBackgroundResource(R.drawable.bg_main_top_right_on);
			tv_top_mid_saishi.setTextColor(getResources().getColor(
					R.color.white));
			tv_top_mid_pankou.setTextColor(getResources().getColor(
					R.color.white));
			tv_top_mid_guojia.setTextColor(getResources().getColor(
					R.color.main_top_textcolor));
			layout_content_saishi.setVisibility(View.GONE);
			layout_content_pankou.setVisibility(View.GONE);
			layout_content_guojia.setVisibility(View.VISIBLE);
		}
	}

	// 赛事选项卡
	private void setView_type() {
		// Highlights one of the five league sub-tabs by text colour and marker. All five share
		// gridview_saishi, so no grid visibility changes here.
		if (index_saishi == 1) {
			tv_quanbu.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_jingjian.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_zucai.setTextColor(getResources()
					.getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(
					R.color.text_color_race));
			img_quanbu.setVisibility(View.VISIBLE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		} else if (index_saishi == 2) {
			tv_quanbu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_zucai.setTextColor(getResources()
					.getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(
					R.color.text_color_race));
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.VISIBLE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		} else if (index_saishi == 3) {
			tv_quanbu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_zucai.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_jingcai.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(
					R.color.text_color_race));
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.VISIBLE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.GONE);
		} else if (index_saishi == 4) {
			tv_quanbu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_zucai.setTextColor(getResources()
					.getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_danchang.setTextColor(getResources().getColor(
					R.color.text_color_race));
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.VISIBLE);
			img_danchang.setVisibility(View.GONE);
		} else if (index_saishi == 5) {
			tv_quanbu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_jingjian.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_zucai.setTextColor(getResources()
					.getColor(R.color.text_color_race));
			tv_jingcai.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_danchang.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			img_quanbu.setVisibility(View.GONE);
			img_jingjian.setVisibility(View.GONE);
			img_zucai.setVisibility(View.GONE);
			img_jingcai.setVisibility(View.GONE);
			img_danchang.setVisibility(View.VISIBLE);
		}
	}

	// 盘口选项卡
	private void setView_type_pankou() {
		// Unlike the league sub-tabs, each handicap sub-tab owns a grid, so the chosen grid is
		// shown and the other two are hidden.
		if (index_pankou == 1) {
			tv_rangqiu.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_daxiao.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_corner
					.setTextColor(getResources().getColor(R.color.text_color_race));
			img_rangqiu.setVisibility(View.VISIBLE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.GONE);

			gridview_pankou_rangqiu.setVisibility(View.VISIBLE);
			gridview_pankou_daxiao.setVisibility(View.GONE);
			gridview_pankou_corner.setVisibility(View.GONE);
		} else if (index_pankou == 2) {
			tv_rangqiu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_daxiao.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			tv_corner
					.setTextColor(getResources().getColor(R.color.text_color_race));
			img_rangqiu.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.VISIBLE);
			img_corner.setVisibility(View.GONE);

			gridview_pankou_rangqiu.setVisibility(View.GONE);
			gridview_pankou_daxiao.setVisibility(View.VISIBLE);
			gridview_pankou_corner.setVisibility(View.GONE);
		} else if (index_pankou == 3) {
			tv_rangqiu.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_daxiao.setTextColor(getResources().getColor(
					R.color.text_color_race));
			tv_corner.setTextColor(getResources().getColor(
					R.color.filter_type_textcolor));
			img_rangqiu.setVisibility(View.GONE);
			img_daxiao.setVisibility(View.GONE);
			img_corner.setVisibility(View.VISIBLE);

			gridview_pankou_rangqiu.setVisibility(View.GONE);
			gridview_pankou_daxiao.setVisibility(View.GONE);
			gridview_pankou_corner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sums the counts of checked items in the visible list and compares them with all_total, which
	 * must already hold the full sum of that list. Example: with counts 5, 3 and 2 and the 2
	 * unchecked, choise_total is 8, so isAll is false, the footer shows 2 hidden and yincang_count
	 * becomes 2. With all checked, 10 equals 10 and the footer shows 0.
	 */
	private void setView_bottom() {
		// 判断全选状态
		int choise_total = 0;
		if (index_top == 1) {
			for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
				DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league
						.get(i);
				if (diaryFilterInfo.isCheck) {
					choise_total = choise_total + diaryFilterInfo.count;
				}
			}
		} else if (index_top == 2) {
			if (index_pankou == 1) {
				for (int i = 0; i < diaryFilterInfoVec_rangfen.size(); i++) {
					DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen
							.get(i);
					if (diaryFilterInfo.isCheck) {
						choise_total = choise_total + diaryFilterInfo.count;
					}
				}
			}
			if (index_pankou == 2) {
				for (int i = 0; i < diaryFilterInfoVec_daxiao.size(); i++) {
					DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao
							.get(i);
					if (diaryFilterInfo.isCheck) {
						choise_total = choise_total + diaryFilterInfo.count;
					}
				}
			}
			if (index_pankou == 3) {
				for (int i = 0; i < diaryFilterInfoVec_corner.size(); i++) {
					DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner
							.get(i);
					if (diaryFilterInfo.isCheck) {
						choise_total = choise_total + diaryFilterInfo.count;
					}
				}
			}
		} else if (index_top == 3) {
			for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
				DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country
						.get(i);
				if (diaryFilterInfo.isCheck) {
					choise_total = choise_total + diaryFilterInfo.count;
				}
			}
		}

		// Equality of sums, not a scan of the flags, decides isAll here, so an unchecked item
		// whose count is 0 still leaves the list counted as all selected.
		if (choise_total == all_total) {
			isAll = true;
			img_quanxuan.setImageResource(R.drawable.quanxuan_click);
			tv_yincang.setText(Html.fromHtml(BackHideMatch_1()));
		} else {
			isAll = false;
			img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
			// Passes the number directly because yincang_count is only updated below.
			tv_yincang.setText(Html.fromHtml(BackHideMatch(all_total
					- choise_total)));
		}
		// Resets the running hidden count so that later grid taps adjust from the recomputed
		// value.
		yincang_count = all_total - choise_total;
	}

	private void initData_saishi() {
		all_total = 0;
		for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league.get(i);
			all_total = all_total + diaryFilterInfo.count;

			if (index_saishi == 1) {
				// The @ and # around the id stop partial matches: "@12#" is not found in "@112#"
				// or "@123#". On an empty filter_content the search fails, so the sub-tab rule
				// alone decides.
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					diaryFilterInfo.isCheck = true;
				}
			} else if (index_saishi == 2) {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					if (diaryFilterInfo.zc == 1 || diaryFilterInfo.jc == 1
							|| diaryFilterInfo.bd == 1) {
						diaryFilterInfo.isCheck = true;
					} else {
						diaryFilterInfo.isCheck = false;
					}
				}
			} else if (index_saishi == 3) {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					if (diaryFilterInfo.zc == 1) {
						diaryFilterInfo.isCheck = true;
					} else {
						diaryFilterInfo.isCheck = false;
					}
				}
			} else if (index_saishi == 4) {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					if (diaryFilterInfo.jc == 1) {
						diaryFilterInfo.isCheck = true;
					} else {
						diaryFilterInfo.isCheck = false;
					}
				}
			} else if (index_saishi == 5) {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					if (diaryFilterInfo.bd == 1) {
						diaryFilterInfo.isCheck = true;
					} else {
						diaryFilterInfo.isCheck = false;
					}
				}
			}

		}
		// Sorting happens after the checks are set; grid taps and the adapter both use positions
		// in the sorted vector.
		RaceSortComparator_1 fc = new RaceSortComparator_1();
		Collections.sort(diaryFilterInfoVec_league, fc);
	}

	// 让球
	private void initData_pankou_rangqiu() {
		// Every handicap line starts checked unless its "@id#" token is in filter_content. The
		// empty-string branch gives the same result as a failed search and only skips the lookup.
		all_total = 0;
		for (int i = 0; i < diaryFilterInfoVec_rangfen.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen.get(i);
			all_total = all_total + diaryFilterInfo.count;

			if (filter_content.equals("")) {
				diaryFilterInfo.isCheck = true;
			} else {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					diaryFilterInfo.isCheck = true;
				}
			}
		}
	}

	// 大小
	private void initData_pankou_daxiao() {
		// Same exclusion rule applied to diaryFilterInfoVec_daxiao, also recomputing all_total
		// from scratch.
		all_total = 0;
		for (int i = 0; i < diaryFilterInfoVec_daxiao.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao.get(i);
			all_total = all_total + diaryFilterInfo.count;

			if (filter_content.equals("")) {
				diaryFilterInfo.isCheck = true;
			} else {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					diaryFilterInfo.isCheck = true;
				}
			}
		}
	}

	// 角球
	private void initData_pankou_corner() {
		// Same exclusion rule applied to diaryFilterInfoVec_corner.
		all_total = 0;
		for (int i = 0; i < diaryFilterInfoVec_corner.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner.get(i);
			all_total = all_total + diaryFilterInfo.count;

			if (filter_content.equals("")) {
				diaryFilterInfo.isCheck = true;
			} else {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					diaryFilterInfo.isCheck = true;
				}
			}
		}
	}

	/**
	 * Same exclusion rule for countries, followed by sorting with RaceSortComparator_1 as for
	 * leagues, so country grid positions follow the sorted order.
	 */
	private void initData_guojia() {
		all_total = 0;
		for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country.get(i);
			all_total = all_total + diaryFilterInfo.count;

			if (filter_content.equals("")) {
				diaryFilterInfo.isCheck = true;
			} else {
				if (filter_content.indexOf("@" + diaryFilterInfo.id + "#") >= 0) {
					diaryFilterInfo.isCheck = false;
				} else {
					diaryFilterInfo.isCheck = true;
				}
			}
		}
		RaceSortComparator_1 fc = new RaceSortComparator_1();
		Collections.sort(diaryFilterInfoVec_country, fc);
	}

	/**
	 * Sums count over every item, checked or not, for the total label; an empty vector gives 0.
	 * Right after the matching initData_ call it equals all_total.
	 */
	private int JiSuanTotal(Vector<DiaryFilterInfo> diaryFilterInfoVec) {
		int total = 0;
		for (int i = 0; i < diaryFilterInfoVec.size(); i++) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec.get(i);
			total = total + diaryFilterInfo.count;
		}
		return total;
	}

	/**
	 * Dispatches every tap by view id. The tab cases always rebuild the checks before calling
	 * setView_bottom, because that method needs the fresh all_total, and they set isAll to true as
	 * a starting value that setView_bottom then corrects.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.layout_top_left:
				// Closes without broadcasting, so any flags changed on this page are not reported.
				finish();
				break;
			case R.id.layout_top_mid_saishi:
				// Switching back to the league tab keeps index_saishi, so it reopens on the last
				// league sub-tab used.
				index_top = 1;
				setView_top();

				isAll = true;

				setView_type();
				initData_saishi();
				setView_bottom();

				tv_total.setText(Html.fromHtml(total
						+ " <font color='#E45050'>"
						+ JiSuanTotal(diaryFilterInfoVec_league) + "</font>"));

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);
				break;
			case R.id.layout_top_mid_pankou:
				index_top = 2;
				setView_top();

				isAll = true;

				setView_type_pankou();
				// Only the sub-tab in index_pankou is rebuilt; the other two handicap lists keep
				// their flags from before.
				if (index_pankou == 1) {
					initData_pankou_rangqiu();
					tv_total.setText(Html.fromHtml(total
							+ " <font color='#E45050'>"
							+ JiSuanTotal(diaryFilterInfoVec_rangfen)
							+ "</font>"));

					filterAdapter = new FilterAdapter(
							diaryFilterInfoVec_rangfen);
					gridview_pankou_rangqiu.setAdapter(filterAdapter);
				} else if (index_pankou == 2) {
					initData_pankou_daxiao();
					tv_total.setText(Html.fromHtml(total
							+ " <font color='#E45050'>"
							+ JiSuanTotal(diaryFilterInfoVec_daxiao)
							+ "</font> 场"));

					filterAdapter = new FilterAdapter(
							diaryFilterInfoVec_daxiao);
					gridview_pankou_daxiao.setAdapter(filterAdapter);
				} else if (index_pankou == 3) {
					initData_pankou_corner();
					tv_total.setText(Html.fromHtml(total
							+ " <font color='#E45050'>"
							+ JiSuanTotal(diaryFilterInfoVec_corner)
							+ "</font>"));

					filterAdapter = new FilterAdapter(
							diaryFilterInfoVec_corner);
					gridview_pankou_corner.setAdapter(filterAdapter);
				}

				setView_bottom();

				break;
			case R.id.layout_top_mid_guojia:
				// The country tab has no sub-tabs, so it goes straight to the data rebuild and its
				// single grid.
				index_top = 3;
				setView_top();

				isAll = true;

				initData_guojia();
				tv_total.setText(Html.fromHtml(total
						+ " <font color='#E45050'>"
						+ JiSuanTotal(diaryFilterInfoVec_country) + "</font>"));

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_country);
				gridview_pankou_guojia.setAdapter(filterAdapter);

				setView_bottom();

				break;
			case R.id.layout_top_right:
				// Confirm builds two strings from the visible list. Checked ids join with | into
				// choise_content and unchecked ids become "@id#" tokens in filter_content; for
				// example, ids 7 and 12 checked and 9 unchecked give "7|12" and "@9#". With
				// nothing checked a toast is shown and the page stays open.
				if (index_top == 1) {
					// This local shadows the field, so the field keeps its value.
					String filter_content = "";
					String choise_content = "";
					for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league
								.get(i);
						if (diaryFilterInfo.isCheck) {
							choise_content = choise_content
									+ diaryFilterInfo.id + "|";
						} else {
							filter_content = filter_content + "@"
									+ diaryFilterInfo.id + "#";
						}
					}
					if (choise_content.equals("")) {
						Toast.makeText(
								this,
								getResources().getString(
										R.string.filter_no_league_tips),
								Toast.LENGTH_SHORT).show();
						return;
					}

					// Drops the trailing | left by the loop; the empty check above guarantees at
					// least one id and separator.
					choise_content = choise_content.substring(0,
							choise_content.length() - 1);

					// The action names the data set given by type; a type outside 1 to 3 leaves
					// the action unset.
					Intent intent = new Intent();
					if (type == 1) {
						intent.setAction("com.syvetor.soccerbing.filter_saicheng");
					} else if (type == 2) {
						intent.setAction("com.syvetor.soccerbing.filter_jjks");
					} else if (type == 3) {
						intent.setAction("com.syvetor.soccerbing.filter_yjjs");
					}

					// filter_type 1 together with filter_index tells the receiver which league
					// sub-tab produced the choice; no other branch sends filter_index.
					intent.putExtra("filter_type", 1);
					intent.putExtra("filter_index", index_saishi);
					intent.putExtra("filter_content", filter_content);
					intent.putExtra("choise_content", choise_content);
					sendBroadcast(intent);
					finish();
				} else if (index_top == 2) {
					// Each handicap sub-tab sends its own filter_type, 2 to 4, the same codes
					// initParam reads.
					if (index_pankou == 1) {
						String filter_content = "";
						String choise_content = "";
						for (int i = 0; i < diaryFilterInfoVec_rangfen.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen
									.get(i);
							if (diaryFilterInfo.isCheck) {
								choise_content = choise_content
										+ diaryFilterInfo.id + "|";
							} else {
								filter_content = filter_content + "@"
										+ diaryFilterInfo.id + "#";
							}
						}
						// An empty choice shows the handicap tip instead of the league one.
						if (choise_content.equals("")) {
							Toast.makeText(
									this,
									getResources().getString(
											R.string.filter_no_pankou_tips),
									Toast.LENGTH_SHORT).show();
							return;
						}

						choise_content = choise_content.substring(0,
								choise_content.length() - 1);

						Intent intent = new Intent();
						if (type == 1) {
							intent.setAction("com.syvetor.soccerbing.filter_saicheng");
						} else if (type == 2) {
							intent.setAction("com.syvetor.soccerbing.filter_jjks");
						} else if (type == 3) {
							intent.setAction("com.syvetor.soccerbing.filter_yjjs");
						}

						intent.putExtra("filter_type", 2);
						intent.putExtra("filter_content", filter_content);
						intent.putExtra("choise_content", choise_content);
						sendBroadcast(intent);
						finish();
					} else if (index_pankou == 2) {
						String filter_content = "";
						String choise_content = "";
						for (int i = 0; i < diaryFilterInfoVec_daxiao.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao
									.get(i);
							if (diaryFilterInfo.isCheck) {
								choise_content = choise_content
										+ diaryFilterInfo.id + "|";
							} else {
								filter_content = filter_content + "@"
										+ diaryFilterInfo.id + "#";
							}
						}
						if (choise_content.equals("")) {
							Toast.makeText(
									this,
									getResources().getString(
											R.string.filter_no_pankou_tips),
									Toast.LENGTH_SHORT).show();
							return;
						}

						choise_content = choise_content.substring(0,
								choise_content.length() - 1);

						Intent intent = new Intent();
						if (type == 1) {
							intent.setAction("com.syvetor.soccerbing.filter_saicheng");
						} else if (type == 2) {
							intent.setAction("com.syvetor.soccerbing.filter_jjks");
						} else if (type == 3) {
							intent.setAction("com.syvetor.soccerbing.filter_yjjs");
						}

						intent.putExtra("filter_type", 3);
						intent.putExtra("filter_content", filter_content);
						intent.putExtra("choise_content", choise_content);
						sendBroadcast(intent);
						finish();
					} else if (index_pankou == 3) {
						String filter_content = "";
						String choise_content = "";
						for (int i = 0; i < diaryFilterInfoVec_corner.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner
									.get(i);
							if (diaryFilterInfo.isCheck) {
								choise_content = choise_content
										+ diaryFilterInfo.id + "|";
							} else {
								filter_content = filter_content + "@"
										+ diaryFilterInfo.id + "#";
							}
						}
						if (choise_content.equals("")) {
							Toast.makeText(
									this,
									getResources().getString(
											R.string.filter_no_pankou_tips),
									Toast.LENGTH_SHORT).show();
							return;
						}

						choise_content = choise_content.substring(0,
								choise_content.length() - 1);

						Intent intent = new Intent();
						if (type == 1) {
							intent.setAction("com.syvetor.soccerbing.filter_saicheng");
						} else if (type == 2) {
							intent.setAction("com.syvetor.soccerbing.filter_jjks");
						} else if (type == 3) {
							intent.setAction("com.syvetor.soccerbing.filter_yjjs");
						}

						intent.putExtra("filter_type", 4);
						intent.putExtra("filter_content", filter_content);
						intent.putExtra("choise_content", choise_content);
						sendBroadcast(intent);
						finish();
					}
				} else if (index_top == 3) {
					// Country confirm sends filter_type 5 and uses the country tip when nothing is
					// checked.
					String filter_content = "";
					String choise_content = "";
					for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
						DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country
								.get(i);
						if (diaryFilterInfo.isCheck) {
							choise_content = choise_content
									+ diaryFilterInfo.id + "|";
						} else {
							filter_content = filter_content + "@"
									+ diaryFilterInfo.id + "#";
						}
					}
					if (choise_content.equals("")) {
						Toast.makeText(
								this,
								getResources().getString(
										R.string.filter_no_country_tips),
								Toast.LENGTH_SHORT).show();
						return;
					}

					choise_content = choise_content.substring(0,
							choise_content.length() - 1);

					Intent intent = new Intent();
					if (type == 1) {
						intent.setAction("com.syvetor.soccerbing.filter_saicheng");
					} else if (type == 2) {
						intent.setAction("com.syvetor.soccerbing.filter_jjks");
					} else if (type == 3) {
						intent.setAction("com.syvetor.soccerbing.filter_yjjs");
					}

					intent.putExtra("filter_type", 5);
					intent.putExtra("filter_content", filter_content);
					intent.putExtra("choise_content", choise_content);
					sendBroadcast(intent);
					finish();
				}
				break;
			case R.id.layout_quanbu:
				// The league sub-tabs each set index_saishi, rebuild the checks by that sub-tab's
				// rule and put a new adapter on the shared grid. The total label is left as it is,
				// since the league list and its total do not change between sub-tabs.
				index_saishi = 1;
				isAll = true;
				setView_type();
				initData_saishi();

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_jingjian:
				index_saishi = 2;
				isAll = true;
				setView_type();
				initData_saishi();

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_zucai:
				index_saishi = 3;
				isAll = true;
				setView_type();

				initData_saishi();

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_jingcai:
				index_saishi = 4;
				isAll = true;
				setView_type();

				initData_saishi();

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_danchang:
				index_saishi = 5;
				isAll = true;
				setView_type();

				initData_saishi();

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_league);
				gridview_saishi.setAdapter(filterAdapter);

				setView_bottom();
				break;

			case R.id.layout_rangqiu:
				// The handicap sub-tabs switch the visible grid first, then rebuild that list's
				// checks, total label and adapter, and finally the footer.
				index_pankou = 1;

				setView_type_pankou();

				isAll = true;
				initData_pankou_rangqiu();

				tv_total.setText(Html.fromHtml(total
						+ " <font color='#E45050'>"
						+ JiSuanTotal(diaryFilterInfoVec_rangfen) + "</font>"));

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_rangfen);
				gridview_pankou_rangqiu.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_daxiao:
				index_pankou = 2;

				setView_type_pankou();

				isAll = true;
				initData_pankou_daxiao();

				tv_total.setText(Html.fromHtml(total
						+ " <font color='#E45050'>"
						+ JiSuanTotal(diaryFilterInfoVec_daxiao) + "</font>"));

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_daxiao);
				gridview_pankou_daxiao.setAdapter(filterAdapter);

				setView_bottom();
				break;
			case R.id.layout_corner:
				index_pankou = 3;

				setView_type_pankou();

				isAll = true;
				initData_pankou_corner();

				tv_total.setText(Html.fromHtml(total
						+ " <font color='#E45050'>"
						+ JiSuanTotal(diaryFilterInfoVec_corner) + "</font>"));

				filterAdapter = new FilterAdapter(diaryFilterInfoVec_corner);
				gridview_pankou_corner.setAdapter(filterAdapter);

				setView_bottom();
				break;

			case R.id.layout_bottom:
				// Select-all toggle driven by isAll. From the all-selected state it unchecks every
				// item of the visible list and hides everything; otherwise it checks every item
				// and sets the hidden count to zero.
				if (isAll) {
					isAll = false;
					img_quanxuan.setImageResource(R.drawable.quanxuan_normal);
					// all_total is rebuilt from the visible list, so the hidden count equals the
					// sum of all counts in that list; for example, counts 5, 3 and 2 give 10
					// hidden.
					all_total = 0;
					if (index_top == 1) {
						for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league
									.get(i);
							diaryFilterInfo.isCheck = false;
							all_total = all_total + diaryFilterInfo.count;
						}
						yincang_count = all_total;
					} else if (index_top == 2) {
						if (index_pankou == 1) {
							for (int i = 0; i < diaryFilterInfoVec_rangfen
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen
										.get(i);
								diaryFilterInfo.isCheck = false;
								all_total = all_total + diaryFilterInfo.count;
							}
							yincang_count = all_total;
						}
						if (index_pankou == 2) {
							for (int i = 0; i < diaryFilterInfoVec_daxiao
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao
										.get(i);
								diaryFilterInfo.isCheck = false;
								all_total = all_total + diaryFilterInfo.count;
							}
							yincang_count = all_total;
						}
						if (index_pankou == 3) {
							for (int i = 0; i < diaryFilterInfoVec_corner
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner
										.get(i);
								diaryFilterInfo.isCheck = false;
								all_total = all_total + diaryFilterInfo.count;
							}
							yincang_count = all_total;
						}
					} else if (index_top == 3) {
						for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country
									.get(i);
							diaryFilterInfo.isCheck = false;
							all_total = all_total + diaryFilterInfo.count;
						}
						yincang_count = all_total;
					}
					// One notify covers the whole list because every flag of the visible vector
					// changed.
					filterAdapter.notifyDataSetChanged();

					tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				} else {
					isAll = true;
					img_quanxuan.setImageResource(R.drawable.quanxuan_click);

					if (index_top == 1) {
						for (int i = 0; i < diaryFilterInfoVec_league.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_league
									.get(i);
							diaryFilterInfo.isCheck = true;
						}
					} else if (index_top == 2) {
						if (index_pankou == 1) {
							for (int i = 0; i < diaryFilterInfoVec_rangfen
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_rangfen
										.get(i);
								diaryFilterInfo.isCheck = true;
							}
						}
						if (index_pankou == 2) {
							for (int i = 0; i < diaryFilterInfoVec_daxiao
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_daxiao
										.get(i);
								diaryFilterInfo.isCheck = true;
							}
						}
						if (index_pankou == 3) {
							for (int i = 0; i < diaryFilterInfoVec_corner
									.size(); i++) {
								DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_corner
										.get(i);
								diaryFilterInfo.isCheck = true;
							}
						}
					} else if (index_top == 3) {
						for (int i = 0; i < diaryFilterInfoVec_country.size(); i++) {
							DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec_country
									.get(i);
							diaryFilterInfo.isCheck = true;
						}
					}

					// Nothing is hidden once every item is checked; all_total is left as it was.
					yincang_count = 0;
					filterAdapter.notifyDataSetChanged();

					tv_yincang.setText(Html.fromHtml(BackHideMatch()));
				}
				break;
		}
	}

	/**
	 * Draws one cell per DiaryFilterInfo as "name(count)" with checked or unchecked styling. It
	 * keeps a reference to the vector it is given, so flag changes made by the activity show after
	 * notifyDataSetChanged.
	 */
	public class FilterAdapter extends BaseAdapter {
		private Vector<DiaryFilterInfo> diaryFilterInfoVec;
		private LayoutInflater mInflater = LayoutInflater
				.from(Activity_RaceFilter_SaiCheng.this);
		/**
		 * Reassigned on every getView call, either to a new holder or to the tag of the recycled
		 * cell.
		 */
		private myHolder holder = new myHolder();

		public FilterAdapter(Vector<DiaryFilterInfo> diaryFilterInfoVec) {
			this.diaryFilterInfoVec = diaryFilterInfoVec;
		}

		@Override
		public int getCount() {
			return diaryFilterInfoVec.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position, not the DiaryFilterInfo; the handlers in this class read the
			// vector by position instead.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			DiaryFilterInfo diaryFilterInfo = diaryFilterInfoVec.get(arg0);

			// Inflates a cell only when the grid has none to recycle and stores its views in a
			// myHolder tag; recycled cells reuse that tag.
			if (arg1 == null) {
				arg1 = mInflater.inflate(R.layout.item_filter, null);
				holder = new myHolder();

				holder.layout_item = (RelativeLayout) arg1
						.findViewById(R.id.layout_item);
				holder.tv_content = (TextView) arg1
						.findViewById(R.id.tv_content);
				holder.img_check = (ImageView) arg1
						.findViewById(R.id.img_check);

				arg1.setTag(holder);
			} else {
				holder = (myHolder) arg1.getTag();
			}

			// Padding is set after the background in both branches, because setting a background
			// drawable can replace the view's padding with the drawable's own.
			int padding = MarketUtils.dip2px(
					Activity_RaceFilter_SaiCheng.this, 10);
			if (diaryFilterInfo.isCheck) {
				holder.layout_item
						.setBackgroundResource(R.drawable.filter_item_bg_click);
				holder.tv_content.setTextColor(getResources().getColor(
						R.color.white));
				holder.img_check
						.setImageResource(R.drawable.filter_item_check_activity);
				holder.layout_item.setPadding(padding, padding, padding,
						padding);
			} else {
				holder.layout_item
						.setBackgroundResource(R.drawable.filter_item_bg_normal);
				holder.tv_content.setTextColor(getResources().getColor(
						R.color.filter_item_textcolor));
				holder.img_check
						.setImageResource(R.drawable.filter_item_check_normal);
				holder.layout_item.setPadding(padding, padding, padding,
						padding);
			}

			// The count shown is the item's own count, the same value the hidden and total
			// counters add up.
			holder.tv_content.setText(diaryFilterInfo.name + "("
					+ diaryFilterInfo.count + ")");

			return arg1;
		}

		/**
		 * Caches the three views of a cell so that recycled cells skip findViewById.
		 */
		public class myHolder {
			public RelativeLayout layout_item;
			public TextView tv_content;
			public ImageView img_check;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back closes the page like the left header button, without broadcasting;
		// returning true stops further handling of the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sets or clears only the translucent-status bit in the window flags, leaving the other flags
	 * as they were, and applies the attributes back to the window.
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
	 * Footer text as HTML: the localized filter_hide label followed by yincang_count in a coloured
	 * font tag; callers pass it through Html.fromHtml.
	 */
	private String BackHideMatch() {
		String string = getResources().getString(R.string.filter_hide) + " "
				+ "<font color='#E45050'>" + yincang_count + "</font>";
		return string;
	}

	/**
	 * Same text for an explicit number; setView_bottom uses it before yincang_count has been
	 * updated.
	 */
	private String BackHideMatch(int total) {
		String string = getResources().getString(R.string.filter_hide) + " "
				+ "<font color='#E45050'>" + total + "</font>";
		return string;
	}

	/**
	 * Same text with a fixed zero, used when every item counts as selected.
	 */
	private String BackHideMatch_1() {
		String string = getResources().getString(R.string.filter_hide) + " "
				+ "<font color='#E45050'>" + 0 + "</font>";
		return string;
	}
}
