package com.syvetor.soccerbing;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.refreshview.XRefreshContentViewBase;
import com.syvetor.soccerbing.refreshview.XRefreshView;
import java.util.Vector;

/**
 * Match detail screen whose top-level tabs are selected by index 1 to 6 (zhibo, shuju, zhishu,
 * siheyi, jingcai, comment, going by the views isTop checks). Most tappable views in initView
 * register this activity as their click listener, so onClick must handle every one of those ids.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private int ScreenWidth;
	private Vector<BaiJiaInfo> baijiaVec_chupan;
	private ImageView btn_siheyi_banquan;
	private Vector<Vector<DiaryInfo>> childVec;
	private ImageView img_ad_fenxi;
	private ImageView img_ad_fenxi_close;
	private ImageView img_ad_jingcai;
	private ImageView img_ad_jingcai_close;
	private ImageView img_ad_siheyi;
	private ImageView img_ad_siheyi_close;
	private ImageView img_ad_zhibo;
	private ImageView img_ad_zhibo_close;
	private ImageView img_ad_zhishu;
	private ImageView img_ad_zhishu_close;
	private View img_comment;
	private ImageView img_comment_follow;
	private ImageView img_comment_jingcai;
	private ImageView img_comment_report;
	private ImageView img_donghua_loading;
	private ImageView img_gunqiu;
	private View img_jingcai;
	private ImageView img_race_siheyi;
	private ImageView img_refresh_comment;
	private ImageView img_round;
	private View img_shuju;
	private View img_siheyi;
	private View img_zhibo;
	private ImageView img_zhibo_tishi;
	private View img_zhishu;
	private ImageView img_zoushi_banquan;
	private Vector<JingCaiStatInfo> jingcaiStatVec;
	private Vector<JingCaiInfo> jingcaiVec_guanzhu;
	private Vector<JingCaiInfo> jingcaiVec_shoufei;
	private RelativeLayout layout_all;
	private LinearLayout layout_comment;
	private LinearLayout layout_comment_bottom;
	private RelativeLayout layout_comment_data;
	private RelativeLayout layout_comment_laba;
	private LinearLayout layout_comment_noinfo;
	private LinearLayout layout_donghua;
	private LinearLayout layout_duizhen;
	private LinearLayout layout_duizhen_noinfo;
	private LinearLayout layout_fabiaopinglun;
	private LinearLayout layout_guest;
	private LinearLayout layout_guest_1;
	private LinearLayout layout_guest_corner;
	private LinearLayout layout_guest_jiaozhanlishi;
	private LinearLayout layout_guest_jinqi;
	private LinearLayout layout_gy;
	private LinearLayout layout_host;
	private LinearLayout layout_host_1;
	private LinearLayout layout_host_corner;
	private LinearLayout layout_host_jiaozhanlishi;
	private LinearLayout layout_host_jinqi;
	private LinearLayout layout_hr;
	private LinearLayout layout_jifen_content;
	private LinearLayout layout_jingcai;
	private LinearLayout layout_jingcai_data;
	private LinearLayout layout_jingcai_guanzhu;
	private LinearLayout layout_jingcai_guanzhu_data;
	private LinearLayout layout_jingcai_mianfei;
	private LinearLayout layout_jingcai_mianfei_data;
	private LinearLayout layout_jingcai_noinfo;
	private LinearLayout layout_jingcai_shoufei;
	private LinearLayout layout_jingcai_shoufei_data;
	private LinearLayout layout_jingcai_userlogin;
	private LinearLayout layout_jingcai_userunlogin;
	private LinearLayout layout_panlu_noinfo;
	private LinearLayout layout_panmian_baijia_data;
	private LinearLayout layout_panmian_corner;
	private LinearLayout layout_panmian_daxiao;
	private LinearLayout layout_panmian_rangqiu;
	private LinearLayout layout_panmian_spf;
	private LinearLayout layout_qiuquan;
	private XRefreshView layout_refresh;
	private LinearLayout layout_refresh_1;
	private RelativeLayout layout_shijianzhou;
	private LinearLayout layout_shuju;
	private LinearLayout layout_shuju_data;
	private LinearLayout layout_shuju_jiaozhanlishi;
	private LinearLayout layout_shuju_jibenmian;
	private LinearLayout layout_shuju_jibenmian_data;
	private LinearLayout layout_shuju_lishi;
	private LinearLayout layout_shuju_lishi_data;
	private LinearLayout layout_shuju_lishi_info;
	private LinearLayout layout_shuju_lishi_noinfo;
	private LinearLayout layout_shuju_lishishuju;
	private LinearLayout layout_shuju_lishishuju_data;
	private LinearLayout layout_shuju_noinfo;
	private LinearLayout layout_shuju_shujuduibi;
	private LinearLayout layout_shuju_shujumian;
	private LinearLayout layout_shuju_shujumian_data;
	private LinearLayout layout_shuju_userunlogin;
	private LinearLayout layout_shuju_vip;
	private LinearLayout layout_shujumian_rate;
	private LinearLayout layout_shujumian_shijianfenxi;
	private LinearLayout layout_shujumian_shijianfenxi_content;
	private LinearLayout layout_siheyi;
	private LinearLayout layout_siheyi_bodong;
	private LinearLayout layout_siheyi_corner;
	private LinearLayout layout_siheyi_data;
	private LinearLayout layout_siheyi_daxiao;
	private RelativeLayout layout_siheyi_info;

	/**
	 * Binds every view and wires listeners and list setup. It must run after the content view is
	 * set, or findViewById returns null and the first call on a bound view throws. It also reads
	 * ScreenWidth, which must already hold the real width.
	 */
	private void initView() {
		layout_refresh_1 = (LinearLayout) findViewById(R.id.layout_refresh_1);
		tv_message = (TextView) findViewById(R.id.tv_message);
		img_round = (ImageView) findViewById(R.id.img_round);
		layout_refresh_1.setOnClickListener(this);

		// layout_refresh is the one pull-to-refresh container for the whole screen. Auto refresh
		// is off, so nothing refreshes until the user pulls, and pull-up loading is off as well.
		layout_refresh = (XRefreshView) findViewById(R.id.layout_refresh);
		layout_refresh.setPullLoadEnable(false);
		layout_refresh.setAutoRefresh(false);
        // isTop reads layout managers and lists that are only assigned further down in this
        // method. This is fine because it runs on touch, after initView has returned.
        layout_refresh.setRefreshBase(new XRefreshContentViewBase() {
            // pull-to-refresh is allowed only while the visible tab's content is at its top
            @Override
            public boolean isTop() {
                // The outer index picks the tab and the inner index picks its sub-tab. Each branch
                // checks whichever scrolling view that sub-tab shows.
                if(index == 1){
                    if(index_zhibo == 1){
                        // findFirstCompletelyVisibleItemPosition() is 0 only when the first row is
                        // fully on screen. A partly scrolled first row blocks the pull. An empty
                        // list reports -1 and never allows it.
                        return mLayoutManager_zhibo.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_zhibo == 2){
						// Sub-tabs 2 and 4 of this tab never start a pull-to-refresh, wherever
						// their content is scrolled.
						return false;
                    }else if(index_zhibo == 3){
                        return scrollview_zhibo_zoushi.getScrollY() == 0;
                    }else if(index_zhibo == 4){
						return false;
                    }
                }else if(index == 2){
                    if(index_shuju == 1){
                        // A ListView or ExpandableListView reports position 0 while its first row
                        // is even partly visible. These tabs are therefore looser than the
                        // RecyclerView tabs, which need the first row in full.
                        return listview_shuju_lishi.getFirstVisiblePosition() == 0;
                    }else if(index_shuju == 2){
                        return scrollview_shuju_jibenmian.getScrollY() == 0;
                    }else if(index_shuju == 3){
						// Sub-tab 3 of this tab never starts a pull-to-refresh.
						return false;
                    }else if(index_shuju == 4){
                        return scrollview_shuju_shujumian.getScrollY() == 0;
                    }
                }else if(index == 3){
                    // This tab shows either the overall list or the per-company detail list, so
                    // the check follows whichever one isZhiShuDetail says is on screen.
                    if(!isZhiShuDetail){
                        return listview_baijia_all.getFirstVisiblePosition() == 0;
                    }else{
                        return listview_baijia_detail.getFirstVisiblePosition() == 0;
                    }
                }else if(index == 4){
                    return mLayoutManager_siheyi.findFirstCompletelyVisibleItemPosition() == 0;
                }else if(index == 5){
                    if(index_jingcai == 1){
                        // An empty or not yet loaded list counts as at the top. Without this check
                        // the layout manager would report -1, and the tab could never be pulled to
                        // load its first data.
                        if(jingcaiStatVec == null || jingcaiStatVec.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_mianfei.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_jingcai == 2){
                        if(jingcaiVec_shoufei == null || jingcaiVec_shoufei.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_shoufei.findFirstCompletelyVisibleItemPosition() == 0;
                    }else if(index_jingcai == 3){
                        if(jingcaiVec_guanzhu == null || jingcaiVec_guanzhu.size() <= 0){
                            return true;
                        }
                        return mLayoutManager_jingcai_guanzhu.findFirstCompletelyVisibleItemPosition() == 0;
                    }
                }else if(index == 6){
                    return mLayoutManager_comment.findFirstCompletelyVisibleItemPosition() == 0;
                }
                // Any index or sub-index not listed above, including 0 before a tab is chosen,
                // blocks pull-to-refresh.
                return false;
            }

            // Always false, so the container never treats the content as scrolled to the bottom.
            // This matches setPullLoadEnable(false).
            @Override
            public boolean isBottom() {
                return false;
            }
        });
        // A pull on any tab ends in the same full reload through QueryRaceViewInfo(). There is no
        // per-tab refresh path here.
        layout_refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // All eight loaded flags are cleared before QueryRaceViewInfo() runs, so anything
                // it or its callbacks read sees them as false. Keep this order, and add any new
                // flag of this kind to the list.
                isLoadZhiBo_events = false;
                isLoadZhiBo_zhenrong = false;
                isLoadZhiBo_zoushi = false;
                isLoadZhiBo_shipin = false;
                isLoadShuJu_jibenmian = false;
                isLoadShuJu_panmian = false;
                isLoadShuJu_shujumian = false;
                isLoadShuJu_lishi = false;
                QueryRaceViewInfo();
            }

            // Left empty because pull-up loading is disabled on layout_refresh and isBottom()
            // never reports true.
            @Override
            public void onLoadMore() {

            }
        });

		layout_teaminfo = (LinearLayout) findViewById(R.id.layout_teaminfo);
		layout_host = (LinearLayout) findViewById(R.id.layout_host);
		layout_guest = (LinearLayout) findViewById(R.id.layout_guest);
		layout_host_1 = (LinearLayout) findViewById(R.id.layout_host_1);
		layout_guest_1 = (LinearLayout) findViewById(R.id.layout_guest_1);

		tv_hostteam = (TextView) findViewById(R.id.tv_hostteam);
		tv_guestteam = (TextView) findViewById(R.id.tv_guestteam);
		tv_host_p = (TextView) findViewById(R.id.tv_host_p);
		tv_guest_p = (TextView) findViewById(R.id.tv_guest_p);

		tv_bifen = (TextView) findViewById(R.id.tv_bifen);
		tv_shijian = (TextView) findViewById(R.id.tv_shijian);
		tv_hy = (TextView) findViewById(R.id.tv_hy);
		tv_hr = (TextView) findViewById(R.id.tv_hr);
		layout_hr = (LinearLayout) findViewById(R.id.layout_hr);
		layout_host_corner = (LinearLayout) findViewById(R.id.layout_host_corner);
		tv_hc = (TextView) findViewById(R.id.tv_hc);
		tv_chupan = (TextView) findViewById(R.id.tv_chupan);
		layout_gy = (LinearLayout) findViewById(R.id.layout_gy);
		tv_gy = (TextView) findViewById(R.id.tv_gy);
		tv_gr = (TextView) findViewById(R.id.tv_gr);
		layout_guest_corner = (LinearLayout) findViewById(R.id.layout_guest_corner);
		tv_gc = (TextView) findViewById(R.id.tv_gc);
		tv_jishipan = (TextView) findViewById(R.id.tv_jishipan);

		layout_shijianzhou = (RelativeLayout) findViewById(R.id.layout_shijianzhou);

		layout_all = (RelativeLayout) findViewById(R.id.layout_all);

		layout_host.setOnClickListener(this);
		layout_guest.setOnClickListener(this);
		layout_host_1.setOnClickListener(this);
		layout_guest_1.setOnClickListener(this);

		layout_duizhen = (LinearLayout) findViewById(R.id.layout_duizhen);
		layout_duizhen_noinfo = (LinearLayout) findViewById(R.id.layout_duizhen_noinfo);
		tv_duizheng_noinfo_msg = (TextView) findViewById(R.id.tv_duizheng_noinfo_msg);

		tv_caibisai = (TextView) findViewById(R.id.tv_caibisai);
		tv_fadongtai = (TextView) findViewById(R.id.tv_fadongtai);
		tv_host_shotongoal = (TextView) findViewById(R.id.tv_host_shotongoal);
		tv_guest_shotongoal = (TextView) findViewById(R.id.tv_guest_shotongoal);
		tv_host_shotoffgoal = (TextView) findViewById(R.id.tv_host_shotoffgoal);
		tv_guest_shotoffgoal = (TextView) findViewById(R.id.tv_guest_shotoffgoal);
		tv_host_danger = (TextView) findViewById(R.id.tv_host_danger);
		tv_guest_danger = (TextView) findViewById(R.id.tv_guest_danger);
		tv_host_attack = (TextView) findViewById(R.id.tv_host_attack);
		tv_guest_attack = (TextView) findViewById(R.id.tv_guest_attack);
		tv_host_qiuquan = (TextView) findViewById(R.id.tv_host_qiuquan);
		tv_guest_qiuquan = (TextView) findViewById(R.id.tv_guest_qiuquan);
		layout_qiuquan = (LinearLayout) findViewById(R.id.layout_qiuquan);

		tv_caibisai.setOnClickListener(this);
		tv_fadongtai.setOnClickListener(this);

		view_host_shotongoal = findViewById(R.id.view_host_shotongoal);
		view_guest_shotongoal = findViewById(R.id.view_guest_shotongoal);
		view_host_shotoffgoal = findViewById(R.id.view_host_shotoffgoal);
		view_guest_shotoffgoal = findViewById(R.id.view_guest_shotoffgoal);
		view_host_danger = findViewById(R.id.view_host_danger);
		view_guest_danger = findViewById(R.id.view_guest_danger);
		view_host_attack = findViewById(R.id.view_host_attack);
		view_guest_attack = findViewById(R.id.view_guest_attack);
		view_host_qiuquan = findViewById(R.id.view_host_qiuquan);
		view_guest_qiuquan = findViewById(R.id.view_guest_qiuquan);
		mSwipeRefreshWidget_zhibo = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_zhibo);
		listview_zhibo = (SwipeRecyclerView) findViewById(R.id.listview_zhibo);
		mSwipeRefreshWidget_zhibo.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The start offset of -50 is taken as raw pixels, but the end of 50 is converted from dp.
		// At density 3.0 the spinner travels from -50 px to 150 px, and the int cast drops any
		// fraction. The same settings are repeated for each list below.
		mSwipeRefreshWidget_zhibo.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		// The SwipeRecyclerView gets its SwipeRefreshLayout and this activity as the refresh and
		// load callback. That is how the list drives the widget's spinner and reports back here.
		listview_zhibo.setOnRefreshAndLoadListener(mSwipeRefreshWidget_zhibo, this);
		// Declares that adapter changes never change the RecyclerView's own size, so content
		// updates skip a full relayout of the list. The parent layout alone decides the view's
		// size.
		listview_zhibo.setHasFixedSize(true);
		mLayoutManager_zhibo = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_zhibo.setLayoutManager(mLayoutManager_zhibo);
		listview_zhibo.setItemAnimator(new DefaultItemAnimator());
		// Disabled so this inner SwipeRefreshLayout does not start its own pull gesture.
		// Pull-to-refresh on this screen goes through layout_refresh and its isTop() check. The
		// same holds for each list set up below.
		mSwipeRefreshWidget_zhibo.setEnabled(false);
		mSwipeRefreshWidget_siheyi = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_siheyi);
		listview_siheyi = (SwipeRecyclerView) findViewById(R.id.listview_siheyi);
		mSwipeRefreshWidget_siheyi.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_siheyi.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_siheyi.setOnRefreshAndLoadListener(mSwipeRefreshWidget_siheyi, this);
		listview_siheyi.setHasFixedSize(true);
		mLayoutManager_siheyi = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_siheyi.setLayoutManager(mLayoutManager_siheyi);
		listview_siheyi.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_siheyi.setEnabled(false);

		layout_zhibo = (LinearLayout) findViewById(R.id.layout_zhibo);
		layout_shuju = (LinearLayout) findViewById(R.id.layout_shuju);
		layout_zhishu = (LinearLayout) findViewById(R.id.layout_zhishu);
		layout_siheyi = (LinearLayout) findViewById(R.id.layout_siheyi);
		layout_jingcai = (LinearLayout) findViewById(R.id.layout_jingcai);
		layout_comment = (LinearLayout) findViewById(R.id.layout_comment);

		tv_zhibo = (TextView) findViewById(R.id.tv_zhibo);
		tv_shuju = (TextView) findViewById(R.id.tv_shuju);
		tv_zhishu = (TextView) findViewById(R.id.tv_zhishu);
		tv_siheyi = (TextView) findViewById(R.id.tv_siheyi);
		tv_jingcai = (TextView) findViewById(R.id.tv_jingcai);
		tv_comment = (TextView) findViewById(R.id.tv_comment);

		img_zhibo = findViewById(R.id.img_zhibo);
		img_shuju = findViewById(R.id.img_shuju);
		img_zhishu = findViewById(R.id.img_zhishu);
		img_siheyi = findViewById(R.id.img_siheyi);
		img_jingcai = findViewById(R.id.img_jingcai);
		img_comment = findViewById(R.id.img_comment);

		layout_zhibo.setOnClickListener(this);
		layout_shuju.setOnClickListener(this);
		layout_zhishu.setOnClickListener(this);
		layout_siheyi.setOnClickListener(this);
		layout_jingcai.setOnClickListener(this);
		layout_comment.setOnClickListener(this);

		layout_zhibo_data = (LinearLayout) findViewById(R.id.layout_zhibo_data);
		layout_shuju_data = (LinearLayout) findViewById(R.id.layout_shuju_data);
		layout_zhishu_data = (LinearLayout) findViewById(R.id.layout_zhishu_data);
		layout_siheyi_data = (LinearLayout) findViewById(R.id.layout_siheyi_data);
		layout_jingcai_data = (LinearLayout) findViewById(R.id.layout_jingcai_data);
		layout_comment_data = (RelativeLayout) findViewById(R.id.layout_comment_data);

		layout_zhibo_events = (LinearLayout) findViewById(R.id.layout_zhibo_events);
		layout_zhibo_zhenrong = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong);
		layout_zhibo_zoushi = (LinearLayout) findViewById(R.id.layout_zhibo_zoushi);
		layout_zhibo_shipin = (LinearLayout) findViewById(R.id.layout_zhibo_shipin);

		tv_zhibo_events = (TextView) findViewById(R.id.tv_zhibo_events);
		tv_zhibo_zhenrong = (TextView) findViewById(R.id.tv_zhibo_zhenrong);
		tv_zhibo_zoushi = (TextView) findViewById(R.id.tv_zhibo_zoushi);
		tv_zhibo_shipin = (TextView) findViewById(R.id.tv_zhibo_shipin);

		layout_zhibo_events_data = (RelativeLayout) findViewById(R.id.layout_zhibo_events_data);
		layout_zhibo_zhenrong_data = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_data);
		layout_zhibo_zoushi_data = (RelativeLayout) findViewById(R.id.layout_zhibo_zoushi_data);
		layout_zhibo_shipin_data = (LinearLayout) findViewById(R.id.layout_zhibo_shipin_data);
		layout_zhibo_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_noinfo);

		img_zhibo_tishi = (ImageView) findViewById(R.id.img_zhibo_tishi);
		img_zhibo_tishi.setOnClickListener(this);

		layout_zhibo_jifenbang_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_jifenbang_noinfo);
		scrollview_jifen = (ScrollView) findViewById(R.id.scrollview_jifen);
		layout_jifen_content = (LinearLayout) findViewById(R.id.layout_jifen_content);

		layout_zhibo_events.setOnClickListener(this);
		layout_zhibo_zhenrong.setOnClickListener(this);
		layout_zhibo_zoushi.setOnClickListener(this);
		layout_zhibo_shipin.setOnClickListener(this);

		img_zoushi_banquan = (ImageView) findViewById(R.id.img_zoushi_banquan);
		layout_zhibo_zoushi_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_zoushi_noinfo);
		scrollview_zhibo_zoushi = (ScrollView) findViewById(R.id.scrollview_zhibo_zoushi);
		layout_zoushi_shoton = (LinearLayout) findViewById(R.id.layout_zoushi_shoton);
		layout_zoushi_shoton_chart = (LinearLayout) findViewById(R.id.layout_zoushi_shoton_chart);
		tv_title_shoton = (TextView) findViewById(R.id.tv_title_shoton);
		tv_zoushi_shoton_hn = (TextView) findViewById(R.id.tv_zoushi_shoton_hn);
		tv_zoushi_shoton_gn = (TextView) findViewById(R.id.tv_zoushi_shoton_gn);
		layout_zoushi_shotoff = (LinearLayout) findViewById(R.id.layout_zoushi_shotoff);
		layout_zoushi_shotoff_chart = (LinearLayout) findViewById(R.id.layout_zoushi_shotoff_chart);
		tv_title_shotoff = (TextView) findViewById(R.id.tv_title_shotoff);
		tv_zoushi_shotoff_hn = (TextView) findViewById(R.id.tv_zoushi_shotoff_hn);
		tv_zoushi_shotoff_gn = (TextView) findViewById(R.id.tv_zoushi_shotoff_gn);
		layout_zoushi_danger = (LinearLayout) findViewById(R.id.layout_zoushi_danger);
		layout_zoushi_danger_chart = (LinearLayout) findViewById(R.id.layout_zoushi_danger_chart);
		tv_title_danger = (TextView) findViewById(R.id.tv_title_danger);
		tv_zoushi_danger_hn = (TextView) findViewById(R.id.tv_zoushi_danger_hn);
		tv_zoushi_danger_gn = (TextView) findViewById(R.id.tv_zoushi_danger_gn);
		layout_zoushi_attack = (LinearLayout) findViewById(R.id.layout_zoushi_attack);
		layout_zoushi_attack_chart = (LinearLayout) findViewById(R.id.layout_zoushi_attack_chart);
		tv_title_attack = (TextView) findViewById(R.id.tv_title_attack);
		tv_zoushi_attack_hn = (TextView) findViewById(R.id.tv_zoushi_attack_hn);
		tv_zoushi_attack_gn = (TextView) findViewById(R.id.tv_zoushi_attack_gn);

		layout_zhibo_zhenrong_noinfo = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_noinfo);
		scrollview_zhibo_zhenrong = (ScrollView) findViewById(R.id.scrollview_zhibo_zhenrong);
		layout_zhenrong_shoufa = (LinearLayout) findViewById(R.id.layout_zhenrong_shoufa);
		layout_zhenrong_tibu = (LinearLayout) findViewById(R.id.layout_zhenrong_tibu);
		layout_zhibo_zhenrong_tm = (LinearLayout) findViewById(R.id.layout_zhibo_zhenrong_tm);
		tv_zhibo_zhenrong_tm_host = (TextView) findViewById(R.id.tv_zhibo_zhenrong_tm_host);
		tv_zhibo_zhenrong_tm_guest = (TextView) findViewById(R.id.tv_zhibo_zhenrong_tm_guest);
		layout_zhenrong_tm_host = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host);
		layout_zhenrong_tm_host_start = (RelativeLayout) findViewById(R.id.layout_zhenrong_tm_host_start);
		layout_zhenrong_tm_host_subs = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host_subs);
		layout_zhenrong_tm_guest = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest);
		layout_zhenrong_tm_guest_start = (RelativeLayout) findViewById(R.id.layout_zhenrong_tm_guest_start);
		layout_zhenrong_tm_guest_subs = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest_subs);
		tv_zhenxing_host = (TextView) findViewById(R.id.tv_zhenxing_host);
		tv_zhenxing_guest = (TextView) findViewById(R.id.tv_zhenxing_guest);

		layout_zhenrong_tm_host_subs_info = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_host_subs_info);
		layout_zhenrong_tm_guest_subs_info = (LinearLayout) findViewById(R.id.layout_zhenrong_tm_guest_subs_info);

		tv_zhibo_zhenrong_tm_host.setOnClickListener(this);
		tv_zhibo_zhenrong_tm_guest.setOnClickListener(this);

		img_zoushi_banquan.setOnClickListener(this);

		layout_siheyi_rangfen = (LinearLayout) findViewById(R.id.layout_siheyi_rangfen);
		layout_siheyi_daxiao = (LinearLayout) findViewById(R.id.layout_siheyi_daxiao);
		layout_siheyi_corner = (LinearLayout) findViewById(R.id.layout_siheyi_corner);
		layout_siheyi_spf = (LinearLayout) findViewById(R.id.layout_siheyi_spf);
		tv_siheyi_rangfen = (TextView) findViewById(R.id.tv_siheyi_rangfen);
		tv_siheyi_daxiao = (TextView) findViewById(R.id.tv_siheyi_daxiao);
		tv_siheyi_corner = (TextView) findViewById(R.id.tv_siheyi_corner);
		tv_siheyi_spf = (TextView) findViewById(R.id.tv_siheyi_spf);
		layout_siheyi_userlogin = (LinearLayout) findViewById(R.id.layout_siheyi_userlogin);
		layout_siheyi_userunlogin = (LinearLayout) findViewById(R.id.layout_siheyi_userunlogin);
		tv_siheyi_login = (TextView) findViewById(R.id.tv_siheyi_login);
		tv_siheyi_signup = (TextView) findViewById(R.id.tv_siheyi_signup);
		layout_siheyi_vip = (LinearLayout) findViewById(R.id.layout_siheyi_vip);
		tv_pay_vip_siheyi = (TextView) findViewById(R.id.tv_pay_vip_siheyi);
		tv_pay_danchang_siheyi = (TextView) findViewById(R.id.tv_pay_danchang_siheyi);
		tv_siheyi_login.setOnClickListener(this);
		tv_siheyi_signup.setOnClickListener(this);
		tv_pay_vip_siheyi.setOnClickListener(this);
		tv_pay_danchang_siheyi.setOnClickListener(this);

		layout_siheyi_info = (RelativeLayout) findViewById(R.id.layout_siheyi_info);
		layout_siheyi_noinfo = (LinearLayout) findViewById(R.id.layout_siheyi_noinfo);
		btn_siheyi_banquan = (ImageView) findViewById(R.id.btn_siheyi_banquan);
		btn_siheyi_banquan.setOnClickListener(this);

		tv_siheyi_bodong = (TextView) findViewById(R.id.tv_siheyi_bodong);
		layout_siheyi_bodong = (LinearLayout) findViewById(R.id.layout_siheyi_bodong);

		img_race_siheyi = (ImageView) findViewById(R.id.img_race_siheyi);
		tv_race_siheyi_1 = (TextView) findViewById(R.id.tv_race_siheyi_1);
		tv_race_siheyi_2 = (TextView) findViewById(R.id.tv_race_siheyi_2);
		tv_race_siheyi_3 = (TextView) findViewById(R.id.tv_race_siheyi_3);

		layout_siheyi_rangfen.setOnClickListener(this);
		layout_siheyi_daxiao.setOnClickListener(this);
		layout_siheyi_corner.setOnClickListener(this);
		layout_siheyi_spf.setOnClickListener(this);

		layout_jingcai_mianfei = (LinearLayout) findViewById(R.id.layout_jingcai_mianfei);
		layout_jingcai_shoufei = (LinearLayout) findViewById(R.id.layout_jingcai_shoufei);
		layout_jingcai_guanzhu = (LinearLayout) findViewById(R.id.layout_jingcai_guanzhu);
		tv_jingcai_mianfei = (TextView) findViewById(R.id.tv_jingcai_mianfei);
		tv_jingcai_shoufei = (TextView) findViewById(R.id.tv_jingcai_shoufei);
		tv_jingcai_guanzhu = (TextView) findViewById(R.id.tv_jingcai_guanzhu);

		layout_jingcai_mianfei_data = (LinearLayout) findViewById(R.id.layout_jingcai_mianfei_data);
		layout_jingcai_shoufei_data = (LinearLayout) findViewById(R.id.layout_jingcai_shoufei_data);
		layout_jingcai_guanzhu_data = (LinearLayout) findViewById(R.id.layout_jingcai_guanzhu_data);
		mSwipeRefreshWidget_jingcai_mianfei = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai_mianfei);
		listview_jingcai_mianfei = (SwipeRecyclerView) findViewById(R.id.listview_jingcai_mianfei);
		mSwipeRefreshWidget_jingcai_mianfei.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_mianfei.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_mianfei.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_mianfei, this);
		listview_jingcai_mianfei.setHasFixedSize(true);
		mLayoutManager_jingcai_mianfei = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_mianfei.setLayoutManager(mLayoutManager_jingcai_mianfei);
		listview_jingcai_mianfei.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_mianfei.setEnabled(false);

		layout_jingcai_mianfei.setOnClickListener(this);
		layout_jingcai_shoufei.setOnClickListener(this);
		layout_jingcai_guanzhu.setOnClickListener(this);

        // The field names say shoufei, but the layout ids have no suffix
        // (swipe_refresh_widget_jingcai, listview_jingcai). A rename in the layout must follow
        // these ids.
        mSwipeRefreshWidget_jingcai_shoufei = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai);
        listview_jingcai_shoufei = (SwipeRecyclerView) findViewById(R.id.listview_jingcai);
		mSwipeRefreshWidget_jingcai_shoufei.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_shoufei.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_shoufei.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_shoufei, this);
		listview_jingcai_shoufei.setHasFixedSize(true);
		mLayoutManager_jingcai_shoufei = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_shoufei.setLayoutManager(mLayoutManager_jingcai_shoufei);
		listview_jingcai_shoufei.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_shoufei.setEnabled(false);

		layout_jingcai_noinfo = (LinearLayout) findViewById(R.id.layout_jingcai_noinfo);
		tv_jingcai_msg = (TextView) findViewById(R.id.tv_jingcai_msg);

		mSwipeRefreshWidget_jingcai_guanzhu = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_jingcai_guanzhu);
		listview_jingcai_guanzhu = (SwipeRecyclerView) findViewById(R.id.listview_jingcai_guanzhu);
		mSwipeRefreshWidget_jingcai_guanzhu.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_jingcai_guanzhu.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_jingcai_guanzhu.setOnRefreshAndLoadListener(mSwipeRefreshWidget_jingcai_guanzhu, this);
		listview_jingcai_guanzhu.setHasFixedSize(true);
		mLayoutManager_jingcai_guanzhu = new WrapContentLinearLayoutManager(this, LinearLayout.VERTICAL, false);
		listview_jingcai_guanzhu.setLayoutManager(mLayoutManager_jingcai_guanzhu);
		listview_jingcai_guanzhu.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_jingcai_guanzhu.setEnabled(false);

		layout_jingcai_userlogin = (LinearLayout) findViewById(R.id.layout_jingcai_userlogin);
		layout_jingcai_userunlogin = (LinearLayout) findViewById(R.id.layout_jingcai_userunlogin);
		tv_jingcai_login = (TextView) findViewById(R.id.tv_jingcai_login);
		tv_jingcai_signup = (TextView) findViewById(R.id.tv_jingcai_signup);
		tv_jingcai_login.setOnClickListener(this);
		tv_jingcai_signup.setOnClickListener(this);

		layout_fabiaopinglun = (LinearLayout) findViewById(R.id.layout_fabiaopinglun);
		layout_comment_bottom = (LinearLayout) findViewById(R.id.layout_comment_bottom);
		layout_fabiaopinglun.setOnClickListener(this);

		layout_comment_noinfo = (LinearLayout) findViewById(R.id.layout_comment_noinfo);
		tv_comment_msg = (TextView) findViewById(R.id.tv_comment_msg);

		img_refresh_comment = (ImageView) findViewById(R.id.img_refresh_comment);

		img_comment_report = (ImageView) findViewById(R.id.img_comment_report);
		img_gunqiu = (ImageView) findViewById(R.id.img_gunqiu);
		img_comment_jingcai = (ImageView) findViewById(R.id.img_comment_jingcai);
		img_comment_follow = (ImageView) findViewById(R.id.img_comment_follow);

		img_gunqiu.setOnClickListener(this);
		img_comment_report.setOnClickListener(this);
		img_comment_jingcai.setOnClickListener(this);
		img_comment_follow.setOnClickListener(this);
		img_refresh_comment.setOnClickListener(this);

		tv_fabiaopinglun = (TextView) findViewById(R.id.tv_fabiaopinglun);
		mSwipeRefreshWidget_comment = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_comment);
		listview_comment = (SwipeRecyclerView) findViewById(R.id.listview_comment);
		mSwipeRefreshWidget_comment.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_comment.setProgressViewOffset(true,-50,(int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_comment.setOnRefreshAndLoadListener(mSwipeRefreshWidget_comment, this);
		listview_comment.setHasFixedSize(true);
		// The comment list is the only one here on the plain LinearLayoutManager rather than
		// WrapContentLinearLayoutManager. isTop still relies on its
		// findFirstCompletelyVisibleItemPosition().
		mLayoutManager_comment = new LinearLayoutManager(this);
		listview_comment.setLayoutManager(mLayoutManager_comment);
		listview_comment.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshWidget_comment.setEnabled(false);
		// block touches on the comment list while it is refreshing
		listview_comment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch before the RecyclerView handles it. While
				// mIsRefreshing_comment is set, rows can be neither scrolled nor tapped.
				if(mIsRefreshing_comment){
					return true;
				}
				// Returning false hands the event on, so normal scrolling and taps resume once the
				// flag is cleared.
				return false;
			}
		});

		layout_shuju_jibenmian = (LinearLayout) findViewById(R.id.layout_shuju_jibenmian);
		layout_shuju_lishishuju = (LinearLayout) findViewById(R.id.layout_shuju_lishishuju);
		layout_shuju_shujumian = (LinearLayout) findViewById(R.id.layout_shuju_shujumian);
		layout_shuju_lishi = (LinearLayout) findViewById(R.id.layout_shuju_lishi);

		tv_shuju_jibenmian = (TextView) findViewById(R.id.tv_shuju_jibenmian);
		tv_shuju_lishishuju = (TextView) findViewById(R.id.tv_shuju_lishishuju);
		tv_shuju_shujumian = (TextView) findViewById(R.id.tv_shuju_shujumian);
		tv_shuju_lishi = (TextView) findViewById(R.id.tv_shuju_lishi);

		layout_shuju_jibenmian_data = (LinearLayout) findViewById(R.id.layout_shuju_jibenmian_data);
		layout_shuju_lishishuju_data = (LinearLayout) findViewById(R.id.layout_shuju_lishishuju_data);
		layout_shuju_shujumian_data = (LinearLayout) findViewById(R.id.layout_shuju_shujumian_data);
		layout_shuju_lishi_data = (LinearLayout) findViewById(R.id.layout_shuju_lishi_data);
		layout_shuju_jibenmian.setOnClickListener(this);
		layout_shuju_lishishuju.setOnClickListener(this);
		layout_shuju_shujumian.setOnClickListener(this);
		layout_shuju_lishi.setOnClickListener(this);

		scrollview_shuju_jibenmian = (ScrollView) findViewById(R.id.scrollview_shuju_jibenmian);
		scrollview_shuju_panmian = (ScrollView) findViewById(R.id.scrollview_shuju_panmian);
		scrollview_shuju_shujumian = (ScrollView) findViewById(R.id.scrollview_shuju_shujumian);

		layout_host_jinqi = (LinearLayout) findViewById(R.id.layout_host_jinqi);
		layout_guest_jinqi = (LinearLayout) findViewById(R.id.layout_guest_jinqi);
		layout_shuju_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_shuju_jiaozhanlishi);
		layout_host_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_host_jiaozhanlishi);
		layout_guest_jiaozhanlishi = (LinearLayout) findViewById(R.id.layout_guest_jiaozhanlishi);
		tv_league_focus_rate = (TextView) findViewById(R.id.tv_league_focus_rate);
		tv_league_da_rate = (TextView) findViewById(R.id.tv_league_da_rate);
		tv_league_xiao_rate = (TextView) findViewById(R.id.tv_league_xiao_rate);

		tv_host_focus_rate = (TextView) findViewById(R.id.tv_host_focus_rate);
		tv_host_da_rate = (TextView) findViewById(R.id.tv_host_da_rate);
		tv_host_xiao_rate = (TextView) findViewById(R.id.tv_host_xiao_rate);

		tv_guest_focus_rate = (TextView) findViewById(R.id.tv_guest_focus_rate);
		tv_guest_da_rate = (TextView) findViewById(R.id.tv_guest_da_rate);
		tv_guest_xiao_rate = (TextView) findViewById(R.id.tv_guest_xiao_rate);
		layout_shuju_shujuduibi = (LinearLayout) findViewById(R.id.layout_shuju_shujuduibi);
		tv_host_shotongoal_lishi = (TextView) findViewById(R.id.tv_host_shotongoal_lishi);
		tv_guest_shotongoal_lishi = (TextView) findViewById(R.id.tv_guest_shotongoal_lishi);
		tv_host_shotoffgoal_lishi = (TextView) findViewById(R.id.tv_host_shotoffgoal_lishi);
		tv_guest_shotoffgoal_lishi = (TextView) findViewById(R.id.tv_guest_shotoffgoal_lishi);
		tv_host_danger_lishi = (TextView) findViewById(R.id.tv_host_danger_lishi);
		tv_guest_danger_lishi = (TextView) findViewById(R.id.tv_guest_danger_lishi);
		tv_host_attack_lishi = (TextView) findViewById(R.id.tv_host_attack_lishi);
		tv_guest_attack_lishi = (TextView) findViewById(R.id.tv_guest_attack_lishi);
		view_host_shotongoal_lishi = findViewById(R.id.view_host_shotongoal_lishi);
		view_guest_shotongoal_lishi = findViewById(R.id.view_guest_shotongoal_lishi);
		view_host_shotoffgoal_lishi = findViewById(R.id.view_host_shotoffgoal_lishi);
		view_guest_shotoffgoal_lishi = findViewById(R.id.view_guest_shotoffgoal_lishi);
		view_host_danger_lishi = findViewById(R.id.view_host_danger_lishi);
		view_guest_danger_lishi = findViewById(R.id.view_guest_danger_lishi);
		view_host_attack_lishi = findViewById(R.id.view_host_attack_lishi);
		view_guest_attack_lishi = findViewById(R.id.view_guest_attack_lishi);
		layout_panmian_rangqiu = (LinearLayout) findViewById(R.id.layout_panmian_rangqiu);
		tv_rangqiu_half_linchang_host = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_host);
		tv_rangqiu_half_linchang_pankou = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_pankou);
		tv_rangqiu_half_linchang_guest = (TextView) findViewById(R.id.tv_rangqiu_half_linchang_guest);

		tv_rangqiu_full_linchang_host = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_host);
		tv_rangqiu_full_linchang_pankou = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_pankou);
		tv_rangqiu_full_linchang_guest = (TextView) findViewById(R.id.tv_rangqiu_full_linchang_guest);

		tv_rangqiu_half_kaipan_host = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_host);
		tv_rangqiu_half_kaipan_pankou = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_pankou);
		tv_rangqiu_half_kaipan_guest = (TextView) findViewById(R.id.tv_rangqiu_half_kaipan_guest);

		tv_rangqiu_full_kaipan_host = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_host);
		tv_rangqiu_full_kaipan_pankou = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_pankou);
		tv_rangqiu_full_kaipan_guest = (TextView) findViewById(R.id.tv_rangqiu_full_kaipan_guest);

		layout_panmian_daxiao = (LinearLayout) findViewById(R.id.layout_panmian_daxiao);
		tv_daxiao_half_linchang_dayu = (TextView) findViewById(R.id.tv_daxiao_half_linchang_dayu);
		tv_daxiao_half_linchang_pankou = (TextView) findViewById(R.id.tv_daxiao_half_linchang_pankou);
		tv_daxiao_half_linchang_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_half_linchang_xiaoyu);

		tv_daxiao_half_kaipan_dayu = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_dayu);
		tv_daxiao_half_kaipan_pankou = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_pankou);
		tv_daxiao_half_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_half_kaipan_xiaoyu);

		tv_daxiao_full_linchang_dayu = (TextView) findViewById(R.id.tv_daxiao_full_linchang_dayu);
		tv_daxiao_full_linchang_pankou = (TextView) findViewById(R.id.tv_daxiao_full_linchang_pankou);
		tv_daxiao_full_linchang_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_full_linchang_xiaoyu);

		tv_daxiao_full_kaipan_dayu = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_dayu);
		tv_daxiao_full_kaipan_pankou = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_pankou);
		tv_daxiao_full_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_daxiao_full_kaipan_xiaoyu);

		layout_panmian_corner = (LinearLayout) findViewById(R.id.layout_panmian_corner);
		tv_corner_half_linchang_dayu = (TextView) findViewById(R.id.tv_corner_half_linchang_dayu);
		tv_corner_half_linchang_pankou = (TextView) findViewById(R.id.tv_corner_half_linchang_pankou);
		tv_corner_half_linchang_xiaoyu = (TextView) findViewById(R.id.tv_corner_half_linchang_xiaoyu);

		tv_corner_half_kaipan_dayu = (TextView) findViewById(R.id.tv_corner_half_kaipan_dayu);
		tv_corner_half_kaipan_pankou = (TextView) findViewById(R.id.tv_corner_half_kaipan_pankou);
		tv_corner_half_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_corner_half_kaipan_xiaoyu);

		tv_corner_full_linchang_dayu = (TextView) findViewById(R.id.tv_corner_full_linchang_dayu);
		tv_corner_full_linchang_pankou = (TextView) findViewById(R.id.tv_corner_full_linchang_pankou);
		tv_corner_full_linchang_xiaoyu = (TextView) findViewById(R.id.tv_corner_full_linchang_xiaoyu);

		tv_corner_full_kaipan_dayu = (TextView) findViewById(R.id.tv_corner_full_kaipan_dayu);
		tv_corner_full_kaipan_pankou = (TextView) findViewById(R.id.tv_corner_full_kaipan_pankou);
		tv_corner_full_kaipan_xiaoyu = (TextView) findViewById(R.id.tv_corner_full_kaipan_xiaoyu);

		layout_panmian_spf = (LinearLayout) findViewById(R.id.layout_panmian_spf);
		tv_spf_linchang_win = (TextView) findViewById(R.id.tv_spf_linchang_win);
		tv_spf_linchang_level = (TextView) findViewById(R.id.tv_spf_linchang_level);
		tv_spf_linchang_lose = (TextView) findViewById(R.id.tv_spf_linchang_lose);
		tv_spf_kaipan_win = (TextView) findViewById(R.id.tv_spf_kaipan_win);
		tv_spf_kaipan_level = (TextView) findViewById(R.id.tv_spf_kaipan_level);
		tv_spf_kaipan_lose = (TextView) findViewById(R.id.tv_spf_kaipan_lose);

		layout_panmian_baijia_data = (LinearLayout) findViewById(R.id.layout_panmian_baijia_data);
		tv_spf_baijia_win_max = (TextView) findViewById(R.id.tv_spf_baijia_win_max);
		tv_spf_baijia_level_max = (TextView) findViewById(R.id.tv_spf_baijia_level_max);
		tv_spf_baijia_lose_max = (TextView) findViewById(R.id.tv_spf_baijia_lose_max);
		tv_spf_baijia_win_min = (TextView) findViewById(R.id.tv_spf_baijia_win_min);
		tv_spf_baijia_level_min = (TextView) findViewById(R.id.tv_spf_baijia_level_min);
		tv_spf_baijia_lose_min = (TextView) findViewById(R.id.tv_spf_baijia_lose_min);

		tv_goal_inplay_title = (TextView) findViewById(R.id.tv_goal_inplay_title);
		tv_goal_initial = (TextView) findViewById(R.id.tv_goal_initial);
		tv_goal_inplay = (TextView) findViewById(R.id.tv_goal_inplay);
		tv_goal_initial_shiji = (TextView) findViewById(R.id.tv_goal_initial_shiji);
		tv_goal_inplay_shiji = (TextView) findViewById(R.id.tv_goal_inplay_shiji);

		tv_corner_inplay_title = (TextView) findViewById(R.id.tv_corner_inplay_title);
		tv_corner_initial = (TextView) findViewById(R.id.tv_corner_initial);
		tv_corner_inplay = (TextView) findViewById(R.id.tv_corner_inplay);
		tv_corner_initial_shiji = (TextView) findViewById(R.id.tv_corner_initial_shiji);
		tv_corner_inplay_shiji = (TextView) findViewById(R.id.tv_corner_inplay_shiji);
		layout_shujumian_shijianfenxi = (LinearLayout) findViewById(R.id.layout_shujumian_shijianfenxi);
		layout_shujumian_shijianfenxi_content = (LinearLayout) findViewById(R.id.layout_shujumian_shijianfenxi_content);
		layout_shujumian_rate = (LinearLayout) findViewById(R.id.layout_shujumian_rate);

		tv_host_shoton_rate = (TextView) findViewById(R.id.tv_host_shoton_rate);
		tv_guest_shoton_rate = (TextView) findViewById(R.id.tv_guest_shoton_rate);
		tv_host_defend_rate = (TextView) findViewById(R.id.tv_host_defend_rate);
		tv_guest_defend_rate = (TextView) findViewById(R.id.tv_guest_defend_rate);
		tv_host_goal_rate = (TextView) findViewById(R.id.tv_host_goal_rate);
		tv_guest_goal_rate = (TextView) findViewById(R.id.tv_guest_goal_rate);

		view_host_shoton_rate = findViewById(R.id.view_host_shoton_rate);
		view_guest_shoton_rate = findViewById(R.id.view_guest_shoton_rate);
		view_host_defend_rate = findViewById(R.id.view_host_defend_rate);
		view_guest_defend_rate = findViewById(R.id.view_guest_defend_rate);
		view_host_goal_rate = findViewById(R.id.view_host_goal_rate);
		view_guest_goal_rate = findViewById(R.id.view_guest_goal_rate);

		layout_shuju_noinfo = (LinearLayout) findViewById(R.id.layout_shuju_noinfo);
		layout_shuju_vip = (LinearLayout) findViewById(R.id.layout_shuju_vip);
		layout_shuju_userunlogin = (LinearLayout) findViewById(R.id.layout_shuju_userunlogin);
		tv_pay_danchang = (TextView) findViewById(R.id.tv_pay_danchang);
		tv_pay_vip = (TextView) findViewById(R.id.tv_pay_vip);
		tv_shuju_login = (TextView) findViewById(R.id.tv_shuju_login);
		tv_shuju_noinfo = (TextView) findViewById(R.id.tv_shuju_noinfo);
		tv_shuju_signup = (TextView) findViewById(R.id.tv_shuju_signup);
		tv_pay_danchang.setOnClickListener(this);
		tv_pay_vip.setOnClickListener(this);
		tv_shuju_login.setOnClickListener(this);
		tv_shuju_signup.setOnClickListener(this);

		listview_shuju_lishi = (ExpandableListView) findViewById(R.id.listview_shuju_lishi);
		// A null indicator removes the default expand and collapse arrow drawn beside each group
		// row.
		listview_shuju_lishi.setGroupIndicator(null);

		layout_shuju_lishi_noinfo = (LinearLayout) findViewById(R.id.layout_shuju_lishi_noinfo);
		layout_shuju_lishi_info = (LinearLayout) findViewById(R.id.layout_shuju_lishi_info);

		listview_shuju_lishi.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// childVec is indexed by group and then child, so it must have the same shape as
				// the data behind the list's adapter. A shorter inner vector throws
				// ArrayIndexOutOfBoundsException here.
				DiaryInfo bean = childVec.get(groupPosition).get(childPosition);
				Intent intent = new Intent();
				// Opens another instance of this same activity for the tapped past match, stacked
				// on top of the current one. It passes the race id and league name as extras.
				intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
				intent.putExtra("raceid", bean.id);
				// bean.leaguesInfo is dereferenced without a check, so a child entry with no
				// league info throws a NullPointerException on tap.
				intent.putExtra("leagueName", bean.leaguesInfo.name);
				startActivity(intent);
				// Returning false leaves the click unconsumed, so the list's default child-click
				// handling still runs after the new screen is started.
				return false;
			}
		});

		layout_zhishu_data_userlogin = (LinearLayout) findViewById(R.id.layout_zhishu_data_userlogin);
		layout_zhishu_data_info = (LinearLayout) findViewById(R.id.layout_zhishu_data_info);
		layout_zhishu_data_noinfo = (LinearLayout) findViewById(R.id.layout_zhishu_data_noinfo);

		layout_zhishu_rangqiu = (LinearLayout) findViewById(R.id.layout_zhishu_rangqiu);
		layout_zhishu_daxiaoqiu = (LinearLayout) findViewById(R.id.layout_zhishu_daxiaoqiu);
		layout_zhishu_spf = (LinearLayout) findViewById(R.id.layout_zhishu_spf);
		tv_zhishu_rangqiu = (TextView) findViewById(R.id.tv_zhishu_rangqiu);
		tv_zhishu_daxiaoqiu = (TextView) findViewById(R.id.tv_zhishu_daxiaoqiu);
		tv_zhishu_spf = (TextView) findViewById(R.id.tv_zhishu_spf);

		layout_zhishu_all = (LinearLayout) findViewById(R.id.layout_zhishu_all);
		tv_zhishu_title_1 = (TextView) findViewById(R.id.tv_zhishu_title_1);
		tv_zhishu_title_2 = (TextView) findViewById(R.id.tv_zhishu_title_2);
		tv_zhishu_title_3 = (TextView) findViewById(R.id.tv_zhishu_title_3);

		listview_baijia_all = (ListView) findViewById(R.id.listview_baijia_all);

		layout_zhishu_detail = (LinearLayout) findViewById(R.id.layout_zhishu_detail);
		listview_baijia_company = (ListView) findViewById(R.id.listview_baijia_company);

		tv_zhishu_detail_title_1 = (TextView) findViewById(R.id.tv_zhishu_detail_title_1);
		tv_zhishu_detail_title_2 = (TextView) findViewById(R.id.tv_zhishu_detail_title_2);
		tv_zhishu_detail_title_3 = (TextView) findViewById(R.id.tv_zhishu_detail_title_3);

		listview_baijia_detail = (ListView) findViewById(R.id.listview_baijia_detail);

		layout_zhishu_vip = (LinearLayout) findViewById(R.id.layout_zhishu_vip);
		tv_pay_vip_zhishu = (TextView) findViewById(R.id.tv_pay_vip_zhishu);
		tv_pay_danchang_zhishu = (TextView) findViewById(R.id.tv_pay_danchang_zhishu);
		layout_zhishu_userunlogin = (LinearLayout) findViewById(R.id.layout_zhishu_userunlogin);
		tv_zhishu_signup = (TextView) findViewById(R.id.tv_zhishu_signup);
		tv_zhishu_login = (TextView) findViewById(R.id.tv_zhishu_login);

		layout_zhishu_rangqiu.setOnClickListener(this);
		layout_zhishu_daxiaoqiu.setOnClickListener(this);
		layout_zhishu_spf.setOnClickListener(this);
		tv_pay_vip_zhishu.setOnClickListener(this);
		tv_pay_danchang_zhishu.setOnClickListener(this);
		tv_zhishu_signup.setOnClickListener(this);
		tv_zhishu_login.setOnClickListener(this);

		listview_baijia_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// The position is used directly as an index into baijiaVec_chupan, so that vector
				// must hold the same rows, in the same order, as the adapter of
				// listview_baijia_all.
				BaiJiaInfo baijiaInfo = baijiaVec_chupan.get(position);
				// choise_companyid is set before the detail query, so whatever runs from
				// QueryBaiJiaDetail already sees the chosen company.
				choise_companyid = baijiaInfo.id;
				QueryBaiJiaDetail(baijiaInfo.id);
			}
		});
		layout_panlu_noinfo = (LinearLayout) findViewById(R.id.layout_panlu_noinfo);
		listview_panlu = (ListView) findViewById(R.id.listview_panlu);

        img_ad_zhibo = (ImageView) findViewById(R.id.img_ad_zhibo);
        img_ad_fenxi = (ImageView) findViewById(R.id.img_ad_fenxi);
        img_ad_zhishu = (ImageView) findViewById(R.id.img_ad_zhishu);
        img_ad_siheyi = (ImageView) findViewById(R.id.img_ad_siheyi);
        img_ad_jingcai = (ImageView) findViewById(R.id.img_ad_jingcai);
        img_ad_zhibo_close = (ImageView) findViewById(R.id.img_ad_zhibo_close);
        img_ad_fenxi_close = (ImageView) findViewById(R.id.img_ad_fenxi_close);
        img_ad_zhishu_close = (ImageView) findViewById(R.id.img_ad_zhishu_close);
        img_ad_siheyi_close = (ImageView) findViewById(R.id.img_ad_siheyi_close);
        img_ad_jingcai_close = (ImageView) findViewById(R.id.img_ad_jingcai_close);

		tv_hostteam_donghua = (TextView) findViewById(R.id.tv_hostteam_donghua);
		tv_guestteam_donghua = (TextView) findViewById(R.id.tv_guestteam_donghua);
		tv_host_p_donghua = (TextView) findViewById(R.id.tv_host_p_donghua);
		tv_guest_p_donghua = (TextView) findViewById(R.id.tv_guest_p_donghua);
		tv_bifen_donghua = (TextView) findViewById(R.id.tv_bifen_donghua);
		tv_shijian_donghua = (TextView) findViewById(R.id.tv_shijian_donghua);
		tv_hc_donghua = (TextView) findViewById(R.id.tv_hc_donghua);
		tv_gc_donghua = (TextView) findViewById(R.id.tv_gc_donghua);

		layout_donghua = (LinearLayout) findViewById(R.id.layout_donghua);
		webview_donghua = (WebView) findViewById(R.id.webview_donghua);
		img_donghua_loading = (ImageView) findViewById(R.id.img_donghua_loading);
		// animation area: full screen width, height 0.44 of the width
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenWidth, (int) (ScreenWidth * 0.44));
		// One LayoutParams object is shared by the loading image and the WebView, so changing its
		// width or height later resizes both. With ScreenWidth 1080 both views are 1080 by 475 px
		// (1080 × 0.44 = 475.2, truncated by the int cast). If ScreenWidth is still 0, both views
		// come out 0 by 0.
		img_donghua_loading.setLayoutParams(params);
		webview_donghua.setLayoutParams(params);
		// Consuming the long press stops the WebView's default long-press handling, such as text
		// selection, on the animation.
		webview_donghua.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		layout_comment_laba = (RelativeLayout) findViewById(R.id.layout_comment_laba);
		tv_laba_name = (TextView) findViewById(R.id.tv_laba_name);
		tv_laba_time = (TextView) findViewById(R.id.tv_laba_time);
		tv_laba_zhankai = (TextView) findViewById(R.id.tv_laba_zhankai);
		tv_laba_content = (TextView) findViewById(R.id.tv_laba_content);
		layout_comment_laba.setOnClickListener(this);
    }

}
