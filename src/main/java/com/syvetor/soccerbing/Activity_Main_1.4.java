package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.MySwipeRefreshLayout;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Main screen activity. It is the single click handler and the single refresh/load listener for
 * every list and button bound in initView, so those callbacks have to tell their sources apart by
 * the view or list they receive.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
	/**
	 * Rows behind list_diary_yjjs. Its scroll listener reads the row after the first visible one
	 * to move the yjjs sticky header.
	 */
	private Vector<DiaryInfo_Total> diaryInfoVec_end_show;
	/**
	 * Rows behind list_shoucangjia. They are read the same way to move layout_shoucang_tag.
	 */
	private Vector<DiaryInfo_Total> diaryInfoVec_shoucang_show;
	/**
	 * Rows behind list_diary_jjks. They are read the same way to move layout_jjks_tag.
	 */
	private Vector<DiaryInfo_Total> diaryInfoVec_show;
	private MyGridView gridview_hot;
	private ImageView img_ad_me;
	private ImageView img_ad_me_close;
	private ImageView img_ad_paihangbang;
	private ImageView img_ad_paihangbang_close;
	private ImageView img_ad_shuju;
	private ImageView img_ad_shuju_close;
	private ImageView img_arrow_mingdengbang;
	private ImageView img_arrow_zhuanjiabang;
	private ImageView img_bottom_1;
	private ImageView img_bottom_2;
	private ImageView img_bottom_3;
	private ImageView img_bottom_4;
	private ImageView img_bottom_5;
	private View img_caifubang;
	private ImageView img_country_jjks_tag;
	private ImageView img_country_shoucang_tag;
	private ImageView img_country_yjjs_tag;
	private ImageView img_country_zzjx_tag;
	private ImageView img_del_fav;
	private ImageView img_dongtai_add;
	private View img_fifth_guanfang;
	private View img_fifth_pyq;
	private ImageView img_isShow_zzjx_tag;
	private ImageView img_level_max;
	private View img_mingdengbang;
	private ImageView img_notice_tishi;
	private ImageView img_penyouquan_tishi;
	private ImageView img_push;
	private ImageView img_push_guest;
	private ImageView img_push_host;
	private ImageView img_push_type;
	private ImageView img_qiaodao;
	private ImageView img_renwu_tishi;
	private ImageView img_sign_arrow;
	private ImageView img_signup;
	private ImageView img_top_left;
	private ImageView img_top_mid;
	private ImageView img_top_right;
	private ImageView img_top_right_1;
	private ImageView img_user_head;
	private ImageView img_vip;
	private ImageView img_yejian;
	private ImageView img_zhibo_tishi;
	private View img_zhuanjia_month;
	private View img_zhuanjia_quarter;
	private View img_zhuanjia_week;
	private View img_zhuanjiabang;
	private ImageView img_zzjx_refresh;
	private RelativeLayout layout;
	private LinearLayout layout_bottom;
	private RelativeLayout layout_bottom_item1;
	private RelativeLayout layout_bottom_item2;
	private RelativeLayout layout_bottom_item3;
	private RelativeLayout layout_bottom_item4;
	private RelativeLayout layout_bottom_item5;
	private LinearLayout layout_caifubang;
	private RelativeLayout layout_crown;
	private LinearLayout layout_dongtai_woguanzhude_unlogin;
	private LinearLayout layout_exit;
	private RelativeLayout layout_faxian_dongtai;
	private LinearLayout layout_faxian_guanfang;
	private LinearLayout layout_faxian_guanfang_noinfo;
	private LinearLayout layout_fensi;
	private LinearLayout layout_fifth;
	private LinearLayout layout_fifth_guanfang;
	private LinearLayout layout_fifth_pyq;
	private RelativeLayout layout_first;
	private LinearLayout layout_forth;
	private RelativeLayout layout_guanyuwom;
	private LinearLayout layout_guanzhu;
	private LinearLayout layout_isShow_zzjx_tag;
	private LinearLayout layout_jifen;
	private LinearLayout layout_jjks;
	private FrameLayout layout_jjks_data;
	private RelativeLayout layout_jjks_filter;
	private LinearLayout layout_jjks_jintian;
	private LinearLayout layout_jjks_mingtian;
	private LinearLayout layout_jjks_noinfo;
	private RelativeLayout layout_jjks_tag;
	private LinearLayout layout_jjks_xuanzeriqi;
	private LinearLayout layout_jjks_zuijin;
	private LinearLayout layout_me_jifen;
	private LinearLayout layout_mingdengbang;
	private LinearLayout layout_mingrentang_noinfo;
	private RelativeLayout layout_myjingcai;
	private LinearLayout layout_nofav;
	private LinearLayout layout_paihang_caifu;
	private LinearLayout layout_paihang_mingdeng;
	private LinearLayout layout_paihang_type;
	private LinearLayout layout_paihang_zhuanjia;
	private LinearLayout layout_push;
	private LinearLayout layout_push_content;
	private RelativeLayout layout_pushwindow;
	private LinearLayout layout_qiubi;
	private RelativeLayout layout_renwu;
	private LinearLayout layout_second;
	private RelativeLayout layout_setting;
	private FrameLayout layout_shoucang_data;
	private RelativeLayout layout_shoucang_tag;
	private RelativeLayout layout_shoucangjia;
	private RelativeLayout layout_sign;
	private LinearLayout layout_third;
	private RelativeLayout layout_top;
	private LinearLayout layout_top_left;
	private LinearLayout layout_top_mid;
	private LinearLayout layout_top_mid_left;
	private LinearLayout layout_top_mid_mid;
	private LinearLayout layout_top_mid_right;
	private View view_fenge;


	/**
	 * Binds every view and attaches its listeners. It must run after the content view holding all
	 * these ids is set. A missing id gives null from findViewById, and the setOnClickListener or
	 * configuration call that follows then throws. The casts must match the element types in the
	 * layout or a ClassCastException is raised here.
	 */
	private void initView() {
		layout = (RelativeLayout) findViewById(R.id.layout);

		img_yejian = (ImageView) findViewById(R.id.img_yejian);

		layout_first = (RelativeLayout) findViewById(R.id.layout_first);
		layout_second = (LinearLayout) findViewById(R.id.layout_second);
		layout_third = (LinearLayout) findViewById(R.id.layout_third);
		layout_forth = (LinearLayout) findViewById(R.id.layout_forth);
		layout_fifth = (LinearLayout) findViewById(R.id.layout_fifth);

		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);

		layout_bottom_item1 = (RelativeLayout) findViewById(R.id.layout_bottom_item1);
		layout_bottom_item2 = (RelativeLayout) findViewById(R.id.layout_bottom_item2);
		layout_bottom_item3 = (RelativeLayout) findViewById(R.id.layout_bottom_item3);
		layout_bottom_item4 = (RelativeLayout) findViewById(R.id.layout_bottom_item4);
		layout_bottom_item5 = (RelativeLayout) findViewById(R.id.layout_bottom_item5);

		img_bottom_1 = (ImageView) findViewById(R.id.img_bottom_1);
		img_bottom_2 = (ImageView) findViewById(R.id.img_bottom_2);
		img_bottom_3 = (ImageView) findViewById(R.id.img_bottom_3);
		img_bottom_4 = (ImageView) findViewById(R.id.img_bottom_4);
		img_bottom_5 = (ImageView) findViewById(R.id.img_bottom_5);

		tv_bottom_1 = (TextView) findViewById(R.id.tv_bottom_1);
		tv_bottom_2 = (TextView) findViewById(R.id.tv_bottom_2);
		tv_bottom_3 = (TextView) findViewById(R.id.tv_bottom_3);
		tv_bottom_4 = (TextView) findViewById(R.id.tv_bottom_4);
		tv_bottom_5 = (TextView) findViewById(R.id.tv_bottom_5);

		img_notice_tishi = (ImageView) findViewById(R.id.img_notice_tishi);

		img_penyouquan_tishi = (ImageView) findViewById(R.id.img_penyouquan_tishi);

		img_renwu_tishi = (ImageView) findViewById(R.id.img_renwu_tishi);

		// All five bottom tabs share this activity's onClick, so each tab needs a distinct id to
		// be told apart there.
		layout_bottom_item1.setOnClickListener(this);
		layout_bottom_item2.setOnClickListener(this);
		layout_bottom_item3.setOnClickListener(this);
		layout_bottom_item4.setOnClickListener(this);
		layout_bottom_item5.setOnClickListener(this);

		layout_top = (RelativeLayout) findViewById(R.id.layout_top);

		layout_top_left = (LinearLayout) findViewById(R.id.layout_top_left);
		layout_top_right = (LinearLayout) findViewById(R.id.layout_top_right);
		img_top_left = (ImageView) findViewById(R.id.img_top_left);
		img_top_right = (ImageView) findViewById(R.id.img_top_right);

		img_top_right_1 = (ImageView) findViewById(R.id.img_top_right_1);

		tv_top_mid = (TextView) findViewById(R.id.tv_top_mid);
		img_top_mid = (ImageView) findViewById(R.id.img_top_mid);

		layout_top_mid = (LinearLayout) findViewById(R.id.layout_top_mid);
		layout_top_mid_left = (LinearLayout) findViewById(R.id.layout_top_mid_left);
		tv_top_mid_left = (TextView) findViewById(R.id.tv_top_mid_left);
		layout_top_mid_mid = (LinearLayout) findViewById(R.id.layout_top_mid_mid);
		tv_top_mid_mid = (TextView) findViewById(R.id.tv_top_mid_mid);
		layout_top_mid_right = (LinearLayout) findViewById(R.id.layout_top_mid_right);
		tv_top_mid_right = (TextView) findViewById(R.id.tv_top_mid_right);

		layout_top_mid_right_1 = (LinearLayout) findViewById(R.id.layout_top_mid_right_1);
		tv_top_mid_right_1 = (TextView) findViewById(R.id.tv_top_mid_right_1);

		view_line = findViewById(R.id.view_line);

		layout_top_left.setOnClickListener(this);
		layout_top_right.setOnClickListener(this);

		layout_top_mid_left.setOnClickListener(this);
		layout_top_mid_mid.setOnClickListener(this);
		layout_top_mid_right.setOnClickListener(this);
		layout_top_mid_right_1.setOnClickListener(this);

		layout_zzjx_xingji = (LinearLayout) findViewById(R.id.layout_zzjx_xingji);
		layout_zzjx_guanzhu = (LinearLayout) findViewById(R.id.layout_zzjx_guanzhu);
		layout_zzjx_corner = (LinearLayout) findViewById(R.id.layout_zzjx_corner);
		layout_zzjx_share = (LinearLayout) findViewById(R.id.layout_zzjx_share);
		layout_zzjx_zhanyi = (LinearLayout) findViewById(R.id.layout_zzjx_zhanyi);

		layout_zzjx_xingji.setOnClickListener(this);
		layout_zzjx_guanzhu.setOnClickListener(this);
		layout_zzjx_corner.setOnClickListener(this);
		layout_zzjx_share.setOnClickListener(this);
		layout_zzjx_zhanyi.setOnClickListener(this);

		layout_zzjx = (RelativeLayout) findViewById(R.id.layout_zzjx);
		layout_jjks = (LinearLayout) findViewById(R.id.layout_jjks);
		layout_yjjs = (LinearLayout) findViewById(R.id.layout_yjjs);

		layout_shoucangjia = (RelativeLayout) findViewById(R.id.layout_shoucangjia);

		layout_pushwindow = (RelativeLayout) findViewById(R.id.layout_pushwindow);
		// Setting a click listener makes the push window clickable, so taps on it are consumed
		// instead of reaching the views underneath.
		layout_pushwindow.setOnClickListener(this);

		img_push = (ImageView) findViewById(R.id.img_push);
		img_push.setOnClickListener(this);

		layout_zzjx_noinfo = (RelativeLayout) findViewById(R.id.layout_zzjx_noinfo);
		tv_zzjx_noinfo = (TextView) findViewById(R.id.tv_zzjx_noinfo);
		img_zzjx_refresh = (ImageView) findViewById(R.id.img_zzjx_refresh);

		// Taps on the empty-state panel are delivered to onClick like any other button.
		layout_zzjx_noinfo.setOnClickListener(this);

		tv_zzjx_msg = (TextView) findViewById(R.id.tv_zzjx_msg);

		img_zhibo_tishi = (ImageView) findViewById(R.id.img_zhibo_tishi);

		img_zhibo_tishi.setOnClickListener(this);

		layout_push = (LinearLayout) findViewById(R.id.layout_push);
		layout_push_content = (LinearLayout) findViewById(R.id.layout_push_content);

		tv_leagueName = (TextView) findViewById(R.id.tv_leagueName);
		tv_status = (TextView) findViewById(R.id.tv_status);
		img_push_type = (ImageView) findViewById(R.id.img_push_type);
		img_push_host = (ImageView) findViewById(R.id.img_push_host);

		tv_hostName = (TextView) findViewById(R.id.tv_hostName);
		tv_hostgoal = (TextView) findViewById(R.id.tv_hostgoal);
		img_push_guest = (ImageView) findViewById(R.id.img_push_guest);

		tv_guestName = (TextView) findViewById(R.id.tv_guestName);
		tv_guestgoal = (TextView) findViewById(R.id.tv_guestgoal);
		// Each list below repeats the same SwipeRefreshLayout and SwipeRecyclerView setup. A
		// change to colours, offset or layout manager has to be made in every block to keep the
		// lists consistent.
		mSwipeRefreshWidget_zzjx = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zzjx);
		list_race_zzjx = (SwipeRecyclerView) findViewById(R.id.list_race_zzjx);
		// The spinner cycles through these four colours in order.
		mSwipeRefreshWidget_zzjx.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		// The start offset of -50 is in raw pixels, while the end offset is 50dp converted to
		// pixels for the current screen. At density 2.0 the end is 100px, at density 1.5 it is
		// 75px. The cast truncates any fraction.
		mSwipeRefreshWidget_zzjx.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_zzjx.setSize(SwipeRefreshLayout.DEFAULT);
		// Refresh and load-more events from this list arrive at this activity's
		// OnRefreshAndLoadListener callbacks, shared with every other list.
		list_race_zzjx.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zzjx, this);

		// The list's own size is declared independent of adapter contents, so item changes do not
		// force a relayout of the list itself.
		list_race_zzjx.setHasFixedSize(true);
		mLayoutManager_zzjx = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_race_zzjx.setLayoutManager(mLayoutManager_zzjx);
		list_race_zzjx.setItemAnimator(new DefaultItemAnimator());
		// While mIsRefreshing_zzjx is set, returning true consumes every touch, so the list cannot
		// be scrolled or tapped mid-refresh. Returning false hands the event on to normal
		// handling.
		list_race_zzjx.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_zzjx) {
					return true;
				} else {
					return false;
				}
			}
		});
		// This listener drives a sticky group header. layout_zzjx_tag is only assigned further
		// down, which works because these callbacks first run after initView has returned.
		list_race_zzjx.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// The header height is captured on each scroll state change, once layout has
				// measured it. onScrolled then compares against this cached value instead of
				// measuring on every frame.
				mSuspensionHeight_zzjx = layout_zzjx_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// At least two rows are needed because the row after the first visible one is
				// read.
				if (scoreInfoVec_show != null && scoreInfoVec_show.size() > 1){
					try {
						// currentIndex_zzjx + 1 can fall outside the vector, and type or scoreInfo
						// may be null. Both cases throw, and the empty catch below swallows them,
						// leaving the header where it was for this frame.
						ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(currentIndex_zzjx + 1);
						// Only a "score" row flagged isTag starts a new group. Only such a row may
						// push the current header off the top.
						if (scoreInfo_1.type.equals("score")&&scoreInfo_1.scoreInfo.isTag) {
							View view = mLayoutManager_zzjx.findViewByPosition(currentIndex_zzjx + 1);
							if (view != null) {
								// When the next group's row reaches the header's bottom edge, the
								// header is shifted up by the overlap. For example, with a header
								// 40px high and the next tag row at top 25px, setY(-15) is
								// applied. At top 0 it becomes -40, fully hidden.
								if (view.getTop() <= mSuspensionHeight_zzjx) {
									layout_zzjx_tag.setY( -(mSuspensionHeight_zzjx - view.getTop()));
								} else {
									// The next group is still below the header, so the header
									// stays in its resting place.
									layout_zzjx_tag.setY(0);
								}
							}
						}
						// Unlike the jjks, yjjs and shoucang lists, this index update sits inside
						// the size check and the try. With fewer than two rows the zzjx header is
						// therefore never updated, and an exception above skips this step for that
						// frame.
						if (currentIndex_zzjx != mLayoutManager_zzjx.findFirstVisibleItemPosition()) {
							currentIndex_zzjx = mLayoutManager_zzjx.findFirstVisibleItemPosition();
							// A new first row means the header now describes a different group. It
							// is put back at rest before updateSuspensionBar_zzjx refills its
							// content.
							layout_zzjx_tag.setY(0);
							updateSuspensionBar_zzjx();
						}
					}catch (Exception e){
					}
				}
			}
		});
		layout_zzjx_tag = (RelativeLayout) findViewById(R.id.layout_zzjx_tag);
		img_country_zzjx_tag = (ImageView) findViewById(R.id.img_country_zzjx_tag);
		tv_leaguename_zzjx_tag = (TextView) findViewById(R.id.tv_leaguename_zzjx_tag);
		layout_isShow_zzjx_tag = (LinearLayout) findViewById(R.id.layout_isShow_zzjx_tag);
		img_isShow_zzjx_tag = (ImageView) findViewById(R.id.img_isShow_zzjx_tag);
		mSwipeRefreshWidget_jjks = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jjks);
		list_diary_jjks = (SwipeRecyclerView) findViewById(R.id.list_diary_jjks);
		mSwipeRefreshWidget_jjks.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jjks.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_jjks.setSize(SwipeRefreshLayout.DEFAULT);
		list_diary_jjks.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jjks, this);

		list_diary_jjks.setHasFixedSize(true);
		mLayoutManager_jjks = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_diary_jjks.setLayoutManager(mLayoutManager_jjks);
		list_diary_jjks.setItemAnimator(new DefaultItemAnimator());
		// Same touch blocking as the zzjx list, keyed on mIsRefreshing_jjks.
		list_diary_jjks.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_jjks) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme as the zzjx list, applied to layout_jjks_tag and
		// diaryInfoVec_show.
		list_diary_jjks.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_jjks = layout_jjks_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are needed since index currentIndex_jjks + 1 is read. An out-of-range
				// index or null fields throw and are ignored by the empty catch.
				if (diaryInfoVec_show != null && diaryInfoVec_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(currentIndex_jjks + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_jjks.findViewByPosition(currentIndex_jjks + 1);
							if (view != null) {
								// For example, a 40px header with the next tag row at top 10px
								// gives setY(-30).
								if (view.getTop() <= mSuspensionHeight_jjks) {
									layout_jjks_tag.setY(-(mSuspensionHeight_jjks - view.getTop()));
								} else {
									layout_jjks_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// This runs even when diaryInfoVec_show is null or empty.
				// findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
				// is shown, so updateSuspensionBar_jjks can be called with an index of -1 or an
				// empty list.
				if (currentIndex_jjks != mLayoutManager_jjks.findFirstVisibleItemPosition()) {
					currentIndex_jjks = mLayoutManager_jjks.findFirstVisibleItemPosition();
					layout_jjks_tag.setY(0);
					updateSuspensionBar_jjks();
				}
			}
		});
		layout_jjks_data = (FrameLayout) findViewById(R.id.layout_jjks_data);
		layout_jjks_tag = (RelativeLayout) findViewById(R.id.layout_jjks_tag);
		img_country_jjks_tag = (ImageView) findViewById(R.id.img_country_jjks_tag);
		tv_leaguename_jjks_tag = (TextView) findViewById(R.id.tv_leaguename_jjks_tag);
		layout_jjks_filter = (RelativeLayout) findViewById(R.id.layout_jjks_filter);

		layout_jjks_zuijin = (LinearLayout) findViewById(R.id.layout_jjks_zuijin);
		layout_jjks_jintian = (LinearLayout) findViewById(R.id.layout_jjks_jintian);
		layout_jjks_mingtian = (LinearLayout) findViewById(R.id.layout_jjks_mingtian);
		layout_jjks_xuanzeriqi = (LinearLayout) findViewById(R.id.layout_jjks_xuanzeriqi);

		layout_jjks_noinfo = (LinearLayout) findViewById(R.id.layout_jjks_noinfo);

		tv_jjks_zuijin = (TextView) findViewById(R.id.tv_jjks_zuijin);
		tv_jjks_jintian = (TextView) findViewById(R.id.tv_jjks_jintian);
		tv_jjks_mingtian = (TextView) findViewById(R.id.tv_jjks_mingtian);

		layout_jjks_zuijin.setOnClickListener(this);
		layout_jjks_jintian.setOnClickListener(this);
		layout_jjks_mingtian.setOnClickListener(this);
		layout_jjks_xuanzeriqi.setOnClickListener(this);
		mSwipeRefreshWidget_yjjs = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_yjjs);
		list_diary_yjjs = (SwipeRecyclerView) findViewById(R.id.list_diary_yjjs);
		mSwipeRefreshWidget_yjjs.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_yjjs.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_yjjs.setSize(SwipeRefreshLayout.DEFAULT);
		list_diary_yjjs.setOnRefreshAndLoadListener(mSwipeRefreshWidget_yjjs, this);

		list_diary_yjjs.setHasFixedSize(true);
		mLayoutManager_yjjs = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_diary_yjjs.setLayoutManager(mLayoutManager_yjjs);
		list_diary_yjjs.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_yjjs is set.
		list_diary_yjjs.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_yjjs) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme, applied to layout_yjjs_tag and diaryInfoVec_end_show.
		list_diary_yjjs.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_yjjs = layout_yjjs_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are required because index currentIndex_yjjs + 1 is read. Lookup
				// failures are swallowed by the catch.
				if (diaryInfoVec_end_show != null && diaryInfoVec_end_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_end_show.get(currentIndex_yjjs + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_yjjs.findViewByPosition(currentIndex_yjjs + 1);
							if (view != null) {
								if (view.getTop() <= mSuspensionHeight_yjjs) {
									layout_yjjs_tag.setY(-(mSuspensionHeight_yjjs - view.getTop()));
								} else {
									layout_yjjs_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// Runs outside the size check as well, so updateSuspensionBar_yjjs can see an
				// index of -1 and a null or empty vector.
				if (currentIndex_yjjs != mLayoutManager_yjjs.findFirstVisibleItemPosition()) {
					currentIndex_yjjs = mLayoutManager_yjjs.findFirstVisibleItemPosition();
					layout_yjjs_tag.setY(0);
					updateSuspensionBar_yjjs();
				}
			}
		});
		layout_yjjs_data = (FrameLayout) findViewById(R.id.layout_yjjs_data);
		layout_yjjs_tag = (RelativeLayout) findViewById(R.id.layout_yjjs_tag);
		img_country_yjjs_tag = (ImageView) findViewById(R.id.img_country_yjjs_tag);
		tv_leaguename_yjjs_tag = (TextView) findViewById(R.id.tv_leaguename_yjjs_tag);
		layout_yjjs_filter = (RelativeLayout) findViewById(R.id.layout_yjjs_filter);
		layout_yjjs_zuijin = (LinearLayout) findViewById(R.id.layout_yjjs_zuijin);
		layout_yjjs_jintian = (LinearLayout) findViewById(R.id.layout_yjjs_jintian);
		layout_yjjs_zuotian = (LinearLayout) findViewById(R.id.layout_yjjs_zuotian);
		layout_yjjs_xuanzeriqi = (LinearLayout) findViewById(R.id.layout_yjjs_xuanzeriqi);

		layout_yjjs_noinfo = (LinearLayout) findViewById(R.id.layout_yjjs_noinfo);

		tv_yjjs_zuijin = (TextView) findViewById(R.id.tv_yjjs_zuijin);
		tv_yjjs_jintian = (TextView) findViewById(R.id.tv_yjjs_jintian);
		tv_yjjs_zuotian = (TextView) findViewById(R.id.tv_yjjs_zuotian);

		layout_yjjs_zuijin.setOnClickListener(this);
		layout_yjjs_jintian.setOnClickListener(this);
		layout_yjjs_zuotian.setOnClickListener(this);
		layout_yjjs_xuanzeriqi.setOnClickListener(this);

		img_del_fav = (ImageView) findViewById(R.id.img_del_fav);

		layout_nofav = (LinearLayout) findViewById(R.id.layout_nofav);

		mSwipeRefreshWidget_shoucangjia = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_shoucangjia);
		list_shoucangjia = (SwipeRecyclerView) findViewById(R.id.list_shoucangjia);
		mSwipeRefreshWidget_shoucangjia.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_shoucangjia.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_shoucangjia.setSize(SwipeRefreshLayout.DEFAULT);
		list_shoucangjia.setOnRefreshAndLoadListener(mSwipeRefreshWidget_shoucangjia, this);

		list_shoucangjia.setHasFixedSize(true);
		mLayoutManager_shoucangjia = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		list_shoucangjia.setLayoutManager(mLayoutManager_shoucangjia);
		list_shoucangjia.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_shoucang is set.
		list_shoucangjia.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_shoucang) {
					return true;
				} else {
					return false;
				}
			}
		});
		// Same sticky-header scheme, applied to layout_shoucang_tag and
		// diaryInfoVec_shoucang_show.
		list_shoucangjia.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				mSuspensionHeight_shoucang = layout_shoucang_tag.getHeight();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Two rows are needed since index currentIndex_shoucang + 1 is read. Lookup
				// failures are swallowed by the catch.
				if (diaryInfoVec_shoucang_show != null && diaryInfoVec_shoucang_show.size() > 1){
					try {
						DiaryInfo_Total diaryInfo_total = diaryInfoVec_shoucang_show.get(currentIndex_shoucang + 1);
						if (diaryInfo_total.type.equals("score")&&diaryInfo_total.diaryInfo.isTag) {
							View view = mLayoutManager_shoucangjia.findViewByPosition(currentIndex_shoucang + 1);
							if (view != null) {
								if (view.getTop() <= mSuspensionHeight_shoucang) {
									layout_shoucang_tag.setY(-(mSuspensionHeight_shoucang - view.getTop()));
								} else {
									layout_shoucang_tag.setY(0);
								}
							}
						}
					}catch (Exception e){
					}
				}
				// Runs outside the size check as well, so updateSuspensionBar_shoucang can see an
				// index of -1 and a null or empty vector.
				if (currentIndex_shoucang != mLayoutManager_shoucangjia.findFirstVisibleItemPosition()) {
					currentIndex_shoucang = mLayoutManager_shoucangjia.findFirstVisibleItemPosition();
					layout_shoucang_tag.setY(0);
					updateSuspensionBar_shoucang();
				}
			}
		});
		layout_shoucang_data = (FrameLayout) findViewById(R.id.layout_shoucang_data);
		layout_shoucang_tag = (RelativeLayout) findViewById(R.id.layout_shoucang_tag);
		img_country_shoucang_tag = (ImageView) findViewById(R.id.img_country_shoucang_tag);
		tv_leaguename_shoucang_tag = (TextView) findViewById(R.id.tv_leaguename_shoucang_tag);
		img_del_fav.setOnClickListener(this);
		viewpager_banner = (ViewPager) findViewById(R.id.viewpager_banner);
		scrollview_data = (ScrollView) findViewById(R.id.scrollview_data);

		tv_shuju_ouzhou = (TextView) findViewById(R.id.tv_shuju_ouzhou);
		tv_shuju_meizhou = (TextView) findViewById(R.id.tv_shuju_meizhou);
		tv_shuju_yazhou = (TextView) findViewById(R.id.tv_shuju_yazhou);
		tv_shuju_dayangzhou = (TextView) findViewById(R.id.tv_shuju_dayangzhou);
		tv_shuju_feizhou = (TextView) findViewById(R.id.tv_shuju_feizhou);
		tv_shuju_guoji = (TextView) findViewById(R.id.tv_shuju_guoji);

		gridview_hot = (MyGridView) findViewById(R.id.gridview_hot);
		img_ad_shuju = (ImageView) findViewById(R.id.img_ad_shuju);
		img_ad_shuju_close = (ImageView) findViewById(R.id.img_ad_shuju_close);

		tv_shuju_ouzhou.setOnClickListener(this);
		tv_shuju_meizhou.setOnClickListener(this);
		tv_shuju_yazhou.setOnClickListener(this);
		tv_shuju_dayangzhou.setOnClickListener(this);
		tv_shuju_feizhou.setOnClickListener(this);
		tv_shuju_guoji.setOnClickListener(this);


		// position indexes leaguesInfoVec_Hot directly, so the grid's adapter must show exactly
		// that vector in the same order. If the vector is shrunk or replaced without notifying the
		// adapter, a tap can throw ArrayIndexOutOfBoundsException.
		gridview_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView,
					View itemView, int position, long id) {
				LeaguesInfo leaguesInfo = leaguesInfoVec_Hot.get(position);
				Intent intent = new Intent();
				intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);

				// Extras are looked up by these exact key strings on the receiving side. Renaming
				// one here needs the same change in Activity_LeagueZhuYe.
				intent.putExtra("league_name", leaguesInfo.name);
				intent.putExtra("league_id", leaguesInfo.id);

				Activity_Main_1.this.startActivity(intent);
			}

		});

		layout_zhuanjia_paihang = (LinearLayout) findViewById(R.id.layout_zhuanjia_paihang);
		layout_zhuanjia_mingrentang = (LinearLayout) findViewById(R.id.layout_zhuanjia_mingrentang);

		layout_paihang_type = (LinearLayout) findViewById(R.id.layout_paihang_type);

		img_ad_paihangbang = (ImageView) findViewById(R.id.img_ad_paihangbang);
		img_ad_paihangbang_close = (ImageView) findViewById(R.id.img_ad_paihangbang_close);

		layout_zhuanjiabang = (LinearLayout) findViewById(R.id.layout_zhuanjiabang);
		tv_zhuanjiabang = (TextView) findViewById(R.id.tv_zhuanjiabang);
		// These indicator views are bound as plain View without a cast, so the layout may use any
		// view type for them.
		img_zhuanjiabang = findViewById(R.id.img_zhuanjiabang);
		layout_caifubang = (LinearLayout) findViewById(R.id.layout_caifubang);
		tv_caifubang = (TextView) findViewById(R.id.tv_caifubang);
		img_caifubang = findViewById(R.id.img_caifubang);
		layout_mingdengbang = (LinearLayout) findViewById(R.id.layout_mingdengbang);
		tv_mingdengbang = (TextView) findViewById(R.id.tv_mingdengbang);
		img_mingdengbang = findViewById(R.id.img_mingdengbang);

		img_arrow_zhuanjiabang = (ImageView) findViewById(R.id.img_arrow_zhuanjiabang);
		img_arrow_mingdengbang = (ImageView) findViewById(R.id.img_arrow_mingdengbang);

		layout_paihang_zhuanjia = (LinearLayout) findViewById(R.id.layout_paihang_zhuanjia);
		layout_paihang_caifu = (LinearLayout) findViewById(R.id.layout_paihang_caifu);
		layout_paihang_mingdeng = (LinearLayout) findViewById(R.id.layout_paihang_mingdeng);

		layout_zhuanjia_week = (LinearLayout) findViewById(R.id.layout_zhuanjia_week);
		tv_zhuanjia_week = (TextView) findViewById(R.id.tv_zhuanjia_week);
		img_zhuanjia_week = findViewById(R.id.img_zhuanjia_week);
		layout_zhuanjia_month = (LinearLayout) findViewById(R.id.layout_zhuanjia_month);
		tv_zhuanjia_month = (TextView) findViewById(R.id.tv_zhuanjia_month);
		img_zhuanjia_month = findViewById(R.id.img_zhuanjia_month);
		layout_zhuanjia_quarter = (LinearLayout) findViewById(R.id.layout_zhuanjia_quarter);
		tv_zhuanjia_quarter = (TextView) findViewById(R.id.tv_zhuanjia_quarter);
		img_zhuanjia_quarter = findViewById(R.id.img_zhuanjia_quarter);

		layout_zhuanjia_week.setOnClickListener(this);
		layout_zhuanjia_month.setOnClickListener(this);
		layout_zhuanjia_quarter.setOnClickListener(this);


		mSwipeRefreshWidget_zhuanjia = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zhuanjia);
		listview_zhuanjia = (SwipeRecyclerView) findViewById(R.id.listview_zhuanjia);
		mSwipeRefreshWidget_zhuanjia.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_zhuanjia.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_zhuanjia.setSize(SwipeRefreshLayout.DEFAULT);
		listview_zhuanjia.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zhuanjia, this);

		listview_zhuanjia.setHasFixedSize(true);
		mLayoutManager_zhuanjia = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_zhuanjia.setLayoutManager(mLayoutManager_zhuanjia);
		listview_zhuanjia.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_zhuanjia is set. This list has no sticky
		// header, so only touch blocking is added.
		listview_zhuanjia.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_zhuanjia) {
					return true;
				} else {
					return false;
				}
			}
		});

		mSwipeRefreshWidget_mingdeng = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_mingdeng);
		listview_mingdeng = (SwipeRecyclerView) findViewById(R.id.listview_mingdeng);
		mSwipeRefreshWidget_mingdeng.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_mingdeng.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_mingdeng.setSize(SwipeRefreshLayout.DEFAULT);
		listview_mingdeng.setOnRefreshAndLoadListener(mSwipeRefreshWidget_mingdeng, this);

		listview_mingdeng.setHasFixedSize(true);
		mLayoutManager_mingdeng = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_mingdeng.setLayoutManager(mLayoutManager_mingdeng);
		listview_mingdeng.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_mingdeng is set.
		listview_mingdeng.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_mingdeng) {
					return true;
				} else {
					return false;
				}
			}
		});


		mSwipeRefreshWidget_caifu = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_caifu);
		listview_caifu = (SwipeRecyclerView) findViewById(R.id.listview_caifu);
		mSwipeRefreshWidget_caifu.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_caifu.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_caifu.setSize(SwipeRefreshLayout.DEFAULT);
		listview_caifu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_caifu, this);

		listview_caifu.setHasFixedSize(true);
		mLayoutManager_caifu = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_caifu.setLayoutManager(mLayoutManager_caifu);
		listview_caifu.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_caifu is set.
		listview_caifu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_caifu) {
					return true;
				} else {
					return false;
				}
			}
		});


		mSwipeRefreshWidget_mingrentang = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_mingrentang);
		listview_mingrentang = (SwipeRecyclerView) findViewById(R.id.listview_mingrentang);
		mSwipeRefreshWidget_mingrentang.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_mingrentang.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_mingrentang.setOnRefreshAndLoadListener(mSwipeRefreshWidget_mingrentang, this);

		listview_mingrentang.setHasFixedSize(true);
		mLayoutManager_mingrentang = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_mingrentang.setLayoutManager(mLayoutManager_mingrentang);
		listview_mingrentang.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_mingrentang is set.
		listview_mingrentang.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_mingrentang) {
					return true;
				} else {
					return false;
				}
			}
		});


		layout_mingrentang_noinfo = (LinearLayout) findViewById(R.id.layout_mingrentang_noinfo);

		layout_zhuanjiabang.setOnClickListener(this);
		layout_caifubang.setOnClickListener(this);
		layout_mingdengbang.setOnClickListener(this);


		img_user_head = (ImageView) findViewById(R.id.img_user_head);
		img_vip = (ImageView) findViewById(R.id.img_vip);

		tv_user_name = (TextView) findViewById(R.id.tv_user_name);
		tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);

		img_qiaodao = (ImageView) findViewById(R.id.img_qiaodao);
		img_signup = (ImageView) findViewById(R.id.img_signup);
		layout_user_level = (LinearLayout) findViewById(R.id.layout_user_level);
		tv_user_level = (TextView) findViewById(R.id.tv_user_level);
		img_level_max = (ImageView) findViewById(R.id.img_level_max);

		layout_user_level.setOnClickListener(this);

		view_fenge = findViewById(R.id.view_fenge);

		img_ad_me = (ImageView) findViewById(R.id.img_ad_me);
		img_ad_me_close = (ImageView) findViewById(R.id.img_ad_me_close);

		layout_sign = (RelativeLayout) findViewById(R.id.layout_sign);

		img_sign_arrow = (ImageView) findViewById(R.id.img_sign_arrow);

		tv_sign = (TextView) findViewById(R.id.tv_sign);

		layout_sign.setOnClickListener(this);
		img_sign_arrow.setOnClickListener(this);
		// The user name text is clickable too and goes to the same onClick as the head image and
		// the sign row.
		tv_user_name.setOnClickListener(this);

		layout_me_jifen = (LinearLayout) findViewById(R.id.layout_me_jifen);

		tv_jifen_count = (TextView) findViewById(R.id.tv_jifen_count);
		tv_qiubi_count = (TextView) findViewById(R.id.tv_qiubi_count);
		tv_guanzhu_count = (TextView) findViewById(R.id.tv_guanzhu_count);
		tv_fensi_count = (TextView) findViewById(R.id.tv_fensi_count);

		layout_jifen = (LinearLayout) findViewById(R.id.layout_jifen);
		layout_qiubi = (LinearLayout) findViewById(R.id.layout_qiubi);
		layout_guanzhu = (LinearLayout) findViewById(R.id.layout_guanzhu);
		layout_fensi = (LinearLayout) findViewById(R.id.layout_fensi);

		layout_jifen.setOnClickListener(this);
		layout_qiubi.setOnClickListener(this);
		layout_guanzhu.setOnClickListener(this);
		layout_fensi.setOnClickListener(this);

		tv_zhou_shenglv = (TextView) findViewById(R.id.tv_zhou_shenglv);
		tv_zhou_yinglilv = (TextView) findViewById(R.id.tv_zhou_yinglilv);
		tv_yue_shenglv = (TextView) findViewById(R.id.tv_yue_shenglv);
		tv_yue_yinglilv = (TextView) findViewById(R.id.tv_yue_yinglilv);
		tv_ji_shenglv = (TextView) findViewById(R.id.tv_ji_shenglv);
		tv_ji_yinglilv = (TextView) findViewById(R.id.tv_ji_yinglilv);

		layout_userinfo = (RelativeLayout) findViewById(R.id.layout_userinfo);
		layout_myjingcai = (RelativeLayout) findViewById(R.id.layout_myjingcai);
		layout_vip = (RelativeLayout) findViewById(R.id.layout_vip);
		layout_crown = (RelativeLayout) findViewById(R.id.layout_crown);
		layout_wodedongtai = (RelativeLayout) findViewById(R.id.layout_wodedongtai);
		layout_renwu = (RelativeLayout) findViewById(R.id.layout_renwu);
		layout_yonghufankui = (RelativeLayout) findViewById(R.id.layout_yonghufankui);
		layout_guanyuwom = (RelativeLayout) findViewById(R.id.layout_guanyuwom);
		layout_setting = (RelativeLayout) findViewById(R.id.layout_setting);

		layout_exit = (LinearLayout) findViewById(R.id.layout_exit);

		tv_exit = (TextView) findViewById(R.id.tv_exit);

		img_user_head.setOnClickListener(this);
		img_qiaodao.setOnClickListener(this);
		img_signup.setOnClickListener(this);

		layout_userinfo.setOnClickListener(this);
		layout_vip.setOnClickListener(this);
		layout_myjingcai.setOnClickListener(this);
		layout_crown.setOnClickListener(this);
		layout_setting.setOnClickListener(this);
		layout_wodedongtai.setOnClickListener(this);
		layout_yonghufankui.setOnClickListener(this);
		layout_guanyuwom.setOnClickListener(this);

		tv_exit.setOnClickListener(this);
		layout_renwu.setOnClickListener(this);

		layout_faxian_guanfang = (LinearLayout) findViewById(R.id.layout_faxian_guanfang);
		layout_faxian_dongtai = (RelativeLayout) findViewById(R.id.layout_faxian_dongtai);

		layout_fifth_guanfang = (LinearLayout) findViewById(R.id.layout_fifth_guanfang);
		tv_fifth_guanfang = (TextView) findViewById(R.id.tv_fifth_guanfang);
		img_fifth_guanfang = findViewById(R.id.img_fifth_guanfang);

		layout_fifth_pyq = (LinearLayout) findViewById(R.id.layout_fifth_pyq);
		tv_fifth_pyq = (TextView) findViewById(R.id.tv_fifth_pyq);
		img_fifth_pyq = findViewById(R.id.img_fifth_pyq);

		layout_fifth_guanfang.setOnClickListener(this);
		layout_fifth_pyq.setOnClickListener(this);

		img_dongtai_add = (ImageView) findViewById(R.id.img_dongtai_add);
		layout_dongtai_woguanzhude_unlogin = (LinearLayout) findViewById(R.id.layout_dongtai_woguanzhude_unlogin);
		tv_dongtai_woguanzhude_login = (TextView) findViewById(R.id.tv_dongtai_woguanzhude_login);
		tv_dongtai_woguanzhude_signup = (TextView) findViewById(R.id.tv_dongtai_woguanzhude_signup);

		tv_dongtai_msg = (TextView) findViewById(R.id.tv_dongtai_msg);

		img_dongtai_add.setOnClickListener(this);
		tv_dongtai_woguanzhude_login.setOnClickListener(this);
		tv_dongtai_woguanzhude_signup.setOnClickListener(this);

		// This element must be a MySwipeRefreshLayout in the layout, or the cast throws.
		mSwipeRefreshWidget_woguanzhude = (MySwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_woguanzhude);
		listview_woguanzhude = (SwipeRecyclerView) findViewById(R.id.listview_woguanzhude);
		mSwipeRefreshWidget_woguanzhude.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_woguanzhude.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_woguanzhude.setSize(SwipeRefreshLayout.DEFAULT);
		listview_woguanzhude.setOnRefreshAndLoadListener(mSwipeRefreshWidget_woguanzhude, this);

		listview_woguanzhude.setHasFixedSize(true);
		mLayoutManager_woguanzhude = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_woguanzhude.setLayoutManager(mLayoutManager_woguanzhude);
		listview_woguanzhude.setItemAnimator(new DefaultItemAnimator());
		// Touches are consumed while mIsRefreshing_wgzd is set.
		listview_woguanzhude.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_wgzd) {
					return true;
				} else {
					return false;
				}
			}
		});

		mSwipeRefreshWidget_guanfang = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_guanfang);
		listview_guanfang = (SwipeRecyclerView) findViewById(R.id.listview_guanfang);
		mSwipeRefreshWidget_guanfang.setColorSchemeResources(R.color.color1,R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_guanfang.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		mSwipeRefreshWidget_guanfang.setSize(SwipeRefreshLayout.DEFAULT);
		listview_guanfang.setOnRefreshAndLoadListener(mSwipeRefreshWidget_guanfang, this);

		listview_guanfang.setHasFixedSize(true);
		mLayoutManager_guanfang = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		listview_guanfang.setLayoutManager(mLayoutManager_guanfang);
		listview_guanfang.setItemAnimator(new DefaultItemAnimator());

		layout_faxian_guanfang_noinfo = (LinearLayout) findViewById(R.id.layout_faxian_guanfang_noinfo);

		listview_guanfang.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing_wgzd) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

}
