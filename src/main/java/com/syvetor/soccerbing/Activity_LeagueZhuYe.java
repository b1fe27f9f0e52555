/*
 * Shows one league, picked by the league_id and league_name intent extras, across four tab panes
 * that setView switches by index. Every server call runs on a new Thread that builds a Request_
 * object, calls DealProcess, copies totals or flags into fields, and posts a Message whose what
 * code selects a branch of handler on the main thread. Those branches replace or extend
 * dongtaiInfoVec, jingcaiVec or raceVec and then create or notify DongTaiAdapter, JingCaiAdapter
 * or ExpandableAdapter. The per-list page, total, flash_type and mIsRefreshing fields are shared
 * by onRefresh, onUpLoad, the Query methods and handler, and MyBroadcastReciver feeds delete,
 * comment and login events into the same request methods.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JiFenBangInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_JingCaiByLeague;
import com.syvetor.soccerbing.net.Request_LeagueDongTai;
import com.syvetor.soccerbing.net.Request_LeagueInfo;
import com.syvetor.soccerbing.net.Request_LeagueJifen;
import com.syvetor.soccerbing.net.Request_League_Subscribe;
import com.syvetor.soccerbing.net.Request_League_UnSubscribe;
import com.syvetor.soccerbing.net.Request_Race;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

// League home screen activity.
/**
 * Screen for one league. Network results arrive as Messages on the handler below, and each branch
 * updates the dongtai, jingcai, saicheng or jifen views.
 *
 * Screen for one league, with four tabs whose content panes and highlight bars are switched by
 * setView according to index.
 *
 * League home screen with four tabs chosen by index: 1 news (dongtai), 2 picks (jingcai), 3
 * schedule (saicheng), 4 standings (jifen). Each list tab pages with its own page, per_page and
 * total, and stops loading more once its list size reaches total.
 *
 * This screen lists a league's races. It receives pull-to-refresh and load-more events from the
 * SwipeRecyclerView and handles view clicks.
 *
 * This activity is the listener for the SwipeRecyclerView's refresh and load callbacks and for
 * click events.
 */
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,
        View.OnClickListener
{
    /**
     * Assigned to this activity in onCreate. updateSuspensionBar_jingcai uses it for Picasso and
     * for the floating header's click intent, so it must not be read before onCreate has run.
     */
    private Context mContext;
    /**
     * Read from the league_id extra in initParam, falling back to 0 when the extra is absent. The
     * info, dongtai, jingcai, race, standings, subscribe and unsubscribe requests all send this
     * value, so it has to be set before QueryLeagueInfo starts the first request.
     */
    private int league_id;                                              //联赛ID
    /**
     * Taken from the league_name extra in initParam. Its only use in this class is as the
     * navigation title set in onCreate, which is why initParam is the first call there.
     */
    private String league_name;                                         //联赛名称
    /**
     * Public, so code outside this class can read or change the subscription state.
     *
     * 1 after a subscribe succeeds (800), 0 after an unsubscribe succeeds (801); setView_dingyue
     * reads it.
     */
    //是否已订阅
    // 判断联赛是否订阅
    public int is_league_subscribed;                                    //是否关注赛事
    /**
     * Copied from the standings reply in the 1000 branch. setView_jifen shows the jingshengqiu
     * header cell and each team's jingshengqiu value only when this equals 1; any other value,
     * including the initial 0, hides both.
     */
    private int has_jingshengqiu_data;
    /**
     * Same rule as has_jingshengqiu_data, for the jinshiqiu column: 1 shows the header cell and
     * each team's jinqiu/shiqiu pair, anything else hides them.
     */
    private int has_jinqiu_data;                                        //进球数据标志
    /**
     * Written on the BuyJingCai worker thread from the purchase reply just before code 600 is
     * posted. The 600 branch stores it, narrowed from double to float, under the shouru_qiubi key
     * of the setting preferences.
     */
    private double shouru_qiubi;

    /**
     * The setting preferences opened in onCreate. token is read from it in onCreate, onRestart and
     * on the login broadcast, DongTaiAdapter reads user_id from it to decide which posts show the
     * operation button, and the 600 branch writes both coin balances into it.
     */
    private SharedPreferences sp;
    // 购买竞彩相关
    private String token;                        //当前用户token
    /**
     * Recreated from sp at the start of the 600 branch and committed there, so it carries nothing
     * from one purchase to the next.
     */
    private SharedPreferences.Editor editor;

    /**
     * Standings scroll area. Choosing the jifen tab shows it and hides layout_jifen_noinfo when
     * has_jifen is nonzero, and does the reverse when has_jifen is 0.
     */
    private ScrollView scrollview_jifen;
    /**
     * The four tab buttons. initView registers this activity as the click listener of each, and
     * onClick tells them apart by view id, setting index to 1 for zixun, 2 for jingcai, 3 for
     * saicheng and 4 for jifen.
     */
    private LinearLayout layout_ouzhoubei_saicheng;                     //欧洲杯赛程layout_单击事件
    private LinearLayout layout_ouzhoubei_jifen;
    private LinearLayout layout_ouzhoubei_jingcai;
    /**
     * The zixun button is the only tab whose own visibility changes: the 2000 branch shows it for
     * leagues whose is_zhuanti is 1 and hides it for every other league.
     */
    private LinearLayout layout_ouzhoubei_zixun;

    //标签tab中显示列表布局
    //赛程控件
    //赛程list的layout
    private FrameLayout layout_saicheng;                                //列表layout_赛程
    //竞猜控件
    //竞猜list的layout
    private FrameLayout layout_jingcai;                                 //列表layout_竞彩
    //动态数据加载提示信息
    private LinearLayout layout_zixun_msg;                              //【底部底】-动态加载提示信息
    /**
     * One of the four tab content roots. setView makes the root matching index visible and hides
     * the other three; index is only ever assigned values from 1 to 4.
     */
    private LinearLayout layout_zixun_data;                             //col底部底_动态_资讯

    //积分排名
    private String ji;
    /**
     * initData_saicheng and the bars compare each status against quan and wei. A status that
     * matches neither is treated as live.
     */
    // 已结算的标志
    private String quan;
    /**
     * Standings content root, visible only while index is 4.
     */
    private LinearLayout layout_jifen_data;

    //动态
    private WrapContentLinearLayoutManager mLayoutManager_dongtai;      //动态_listview+上拉加载+下拉刷新
    //动态列表
    // 联赛动态列表 相关
    private SwipeRecyclerView listview_dongtai;                         //动态listview
    //动态SwipeRefreshLayout
    private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;             //动态-上拉加载+下拉刷新
    /**
     * A new instance replaces this adapter on every replacing dongtai load that has items, that is
     * the 100 branch with flash type 1, 2 or 4 and the zhuanti path of 2000. Appends, deletions
     * and comment open or close only call notifyDataSetChanged, so they depend on a replacing load
     * having created it first.
     */
    private DongTaiAdapter dongtaiAdapter;                              //动态适配器

    /**
     * Count of all dongtai items reported by the server, assigned on the worker thread before the
     * message is posted. onUpLoad, the append path of the 100 branch and the footer bind compare
     * the held list size with it. Example: a total of 45 at 20 per page loads pages 1, 2 and 3,
     * and after the third append 45 >= 45, so completeAllLoad stops any further loading.
     */
    private int total_dongtai;                                          //动态总数
    /**
     * 1-based page index. onRefresh resets it to 1 and onUpLoad increments it before querying, so
     * each request asks for the page directly after those already held.
     */
    private int page_dongtai = 1;                                       //动态当前页数
    /**
     * Also passed by QueryLeagueInfo as the page size of its first request, so for zhuanti leagues
     * the initial list and every later dongtai page use the same size.
     */
    private int per_page_dongtai = 20;                                  //动态每页显示条数
    /**
     * Starting at 1 means the first request is treated as a pull-up load rather than a pull-down
     * refresh.
     */
    //3表示追加加载，其余表示重新加载
    // flash_type = 1/2 第一次加载，刷新， 一种逻辑
    // flash_type = 为3 上拉
    // flash_type = 4 下拉
    private int flash_type_dongtai = 1;                                 //1-动态上拉,2-动态下拉刷新动作标志位

    /***动态***/
    private Vector<DongTaiInfo> dongtaiInfoVec;                         //动态数据对象集合
    //数据存储方式
    private HashMap<Integer, View> dongtaiHashMap_league =              //动态-HashMap
            new HashMap<Integer, View>();

    /**
     * Set true in onRefresh and cleared in the 100 and 999 branches. The list's touch listener
     * returns true while it is set, consuming every touch, so the rows can be neither scrolled nor
     * tapped during a pull-down refresh.
     */
    private boolean mIsRefreshing_dongtai = false;                      //上拉加载&下拉刷新动作互斥标志位
    //竞彩
    //竞猜数据加载提示信息
    private LinearLayout layout_jingcai_msg;                            //【底部底】-竞彩加载提示信息
    //头部比赛信息
    private TextView tv_jingcai_tag;                                    //竞彩-浮动标签
    /**
     * Jingcai tab content root, made visible by setView while index is 2.
     */
    private LinearLayout layout_jingcai_data;                           //col底部底_动态_竞彩
    //竞猜列表的布局
    private WrapContentLinearLayoutManager mLayoutManager_jingcai;      //竞彩_listview+上拉加载+下拉刷新
    //竞猜列表
    // 精彩竞猜列表
    private SwipeRecyclerView listview_jingcai;                         //竞彩_listview
    //竞猜SwipeRefreshLayout
    private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;             //竞彩-上拉加载+下拉刷新
    /**
     * Rebuilt on each replacing 200 reply that carries picks; appends only notify it. It binds
     * rows from jingcaiVec_show rather than from jingcaiVec.
     */
    private JingCaiAdapter jingcaiAdapter;                              //竞彩_适配器
    /**
     * Picks in server order. Appended pages land here first, and initData_jingcai is then rerun
     * over the whole vector to produce jingcaiVec_show, which the adapter, the footer check and
     * the floating header all read.
     */
    private Vector<JingCaiInfo> jingcaiVec;                             //竞彩数据对象集合
    /**
     * Assigned from the Request_JingCaiByLeague reply on the worker thread before code 200 is
     * posted. onUpLoad compares jingcaiVec with it and the footer compares jingcaiVec_show, which
     * always holds the same number of picks because grouping only reorders them.
     */
    private int total_jingcai;                                          //竞彩总数
    /**
     * 1-based; onRefresh resets it to 1 and onUpLoad increments it before each load-more request.
     */
    private int page_jingcai = 1;                                       //竞彩当前页数
    private int per_page_jingcai = 20;                                  //竞彩每页显示条数
    /**
     * Same convention as flash_type_dongtai: 3, set by onUpLoad, makes the 200 branch append,
     * while 1, 2 and 4 replace the list. onClick sets 2 and onRefresh sets 4.
     */
    private int flash_type_jingcai = 1;                                 //1-上拉,2-下拉刷新动作标志位

    /**
     * Unlike jingcaiVec, which is null until assigned, this list exists from construction, so it
     * can be read or cleared before the first data arrives.
     *
     * Starts empty rather than null, so the scroll listener can read it before any data arrives.
     */
    //竞猜展示信息
    private Vector<JingCaiInfo> jingcaiVec_show = new Vector<JingCaiInfo>();        //展示的竞彩数据

    //是否在刷新
    private boolean mIsRefreshing_jingcai = false;                      //上拉加载&下拉刷新动作互斥标志位

    //欧洲杯标签
    /***积分表***/
    private Vector<CuptreeInfo> cuptreeVec;                             //淘汰赛数据集合
    /**
     * Built by initData_jifen_taotaisai: maps each knockout round number to its pairings, where a
     * pairing is either a one-race vector or a two-race vector whose second race has the first
     * race's host as its guest. setView_jifen renders it round by round.
     */
    private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai;

    /**
     * Resource text compared with the status of races outside the quan and wei groups. When the
     * status equals it, the status is shown as it is; otherwise a minute mark (') is appended
     * after it.
     */
    private String ban;
    /**
     * Resource text used as the prefix of every handicap text, joined as chu, a full-width colon,
     * then the rangfen, daxiao and corner handicaps separated by slashes.
     */
    private String chu;
    // 未开始的标志
    private String wei;

    //赛程-列表
    //赛程数据加载提示信息
    private LinearLayout layout_saicheng_msg;                           //【底部底】-赛程加载提示信息
    //赛程头部信息
    private TextView tv_saicheng_tag;                                   //赛程-浮动标签
    /**
     * Saicheng tab content root, made visible by setView while index is 3.
     */
    private LinearLayout layout_saicheng_data;                          //col底部底_动态_赛程
    //赛程列表
    // 赛程列表
    private SwipeRecyclerView list_race;                                //赛程-列表listview
    //赛程listview的layout
    private WrapContentLinearLayoutManager mLayoutManager_race;         //赛程_listview+上拉加载+下拉刷新
    /**
     * No initializer, so raceVec_show and raceVec are null until assigned, and any use before the
     * first schedule load must check for null.
     */
    //赛程展示信息
    private Vector<DiaryInfo> raceVec_show;                             //展示的赛程数据
    /***赛程***/
    private Vector<DiaryInfo> raceVec;                                  //赛程数据对象集合
    /**
     * Rebuilt by initData_jifen from jifenVec, keyed by TeamInfo.title with teams kept in server
     * order. setView_jifen sorts the keys as strings, so titles B and A render A first.
     */
    private HashMap<String, Vector<TeamInfo>> hashMap_jifen;            //积分-HashMap<小组label号,积分数据集合>
    //积分榜数据
    // 积分版
    private Vector<TeamInfo> jifenVec;                                  //积分数据对象集合
    /**
     * Set from the Request_LeagueInfo reply. When it is 0, choosing the jifen tab only shows
     * layout_jifen_noinfo and sends no standings request.
     */
    private int has_jifen;                                              //积分标志
    /**
     * Created only when a race reply with at least one race replaces the list. The login broadcast
     * reloads races only when it is non-null, that is after a non-empty race list has been shown.
     */
    private ExpandableAdapter saichengAdapter;
    //赛程SwipeRefreshLayout
    private SwipeRefreshLayout mSwipeRefreshWidget_race;                //赛程-上拉加载+下拉刷新
    /**
     * Set by QueryLeagueInfo for leagues whose is_zhuanti is not 1 and by every Request_Race
     * reply. onUpLoad and the 300 append path compare raceVec with it, and the footer compares
     * raceVec_show.
     */
    private int total_saicheng;                    //赛程总数
    //淘汰赛的轮数
    private int round_num;                         //当前轮数
    //是否是多赛区
    private int is_multiview = 0;
    /**
     * Schedule paging follows the same 1-based, 20-per-page pattern as the other two lists.
     *
     * Paging state for the race list. The login broadcast resets it to page 1 with flash type 4.
     */
    private int page_saicheng = 1;                 //赛程当前页数
    /**
     * Page size of every Request_Race call. The first race page comes from QueryLeagueInfo, which
     * sends per_page_dongtai instead; both start at 20.
     */
    private int per_page_saicheng = 20;            //赛程每页显示条数

    /**
     * Selects what the 300 branch does: 1, 2 and 4 replace raceVec and 3 appends. Any other value
     * leaves the list untouched, so the branch would only clear the refresh state and repaint the
     * subscribe button.
     */
    private int flash_type_saicheng = 1;          //1-上拉,2-下拉刷新动作标志位

    //是否在刷新
    private boolean mIsRefreshing_race = false;                     //上拉加载&下拉刷新动作互斥标志位

    /**
     * Caches each quan race's timeline view by race id so that rebinding reattaches it instead of
     * drawing it again. Entries are only ever added, so a race keeps the timeline first drawn for
     * it even across refreshes.
     */
    private HashMap<Integer, View> scheduleHashMap = new HashMap<Integer, View>();                    //赛程HashMap view

    //赛程-分组
    //可见的第一个赛程
    private int currentIndex_saicheng = 0;          //当前选定赛程分组索引
    //赛程头部信息
    private RelativeLayout layout_saicheng_tag;
    /**
     * Read from layout_saicheng_tag on every scroll-state change and used by onScrolled as the
     * distance over which the next group row pushes the header up; it is 0 until the first state
     * change.
     */
    private int mSuspensionHeight_saicheng;

    //竞彩-分组
    /**
     * Adapter position of the first visible row; the floating header shows this row's group.
     */
    // 可见的第一个竞猜
    private int currentIndex_jingcai = 0;           //当前选定竞彩分组索引
    //国家头部信息
    private RelativeLayout layout_jingcai_tag;
    /**
     * Same role as mSuspensionHeight_saicheng, for the jingcai floating header.
     */
    private int mSuspensionHeight_jingcai;

    //专题焦点图
    //头部国家信息
    private ImageView img_jingcai_country;                           //国家焦点图标
    /**
     * Paired with shouru_qiubi: assigned from the purchase reply on the worker thread, then saved
     * under chongzhi_qiubi in the setting preferences by the 600 branch.
     */
    private double chongzhi_qiubi;
    /**
     * Set from the Request_LeagueInfo reply on the worker thread. A value of 1 makes
     * QueryLeagueInfo hand dongtai items to the 2000 branch, which opens the zixun tab; any other
     * value hands over races and opens saicheng.
     */
    private int is_zhuanti;                        //1-专题页

    //实体类视图对象
    //动态控件
    //顶部导航栏
    private LinearLayout layout_top;               //顶部固定位
    /**
     * Tab labels: setView colours the selected one yinglilv_fu and the other three
     * siheyi_textcolor.
     */
    private TextView tv_ouzhoubei_saicheng;        //顶部-赛程tab
    private TextView tv_ouzhoubei_jifen;           //顶部-积分tab
    private TextView tv_ouzhoubei_jingcai;         //顶部-竞彩tab
    private TextView tv_ouzhoubei_zixun;           //顶部-资讯tab

    //广播接收器
    private MyBroadcastReciver myReceiver;

    /**
     * Display width in pixels, read once in onCreate. List timelines and synced race views are
     * drawn at this width, and the race cards embedded in pick posts use it minus 20dp.
     */
    private int ScreenWidth;

    /**
     * setView_jifen appends knockout and table views here and nothing in this class removes them,
     * which is why QueryLeagueJifen fetches standings only while jifenVec is still empty.
     */
    private LinearLayout layout_jifen_content;
    /**
     * Shown in place of the standings scroll area when has_jifen is 0.
     */
    private LinearLayout layout_jifen_noinfo;

    /**
     * Underline bars for the tabs; setView shows only the bar belonging to the selected index.
     */
    private View img_ouzhoubei_saicheng;
    private View img_ouzhoubei_jifen;
    private View img_ouzhoubei_jingcai;
    private View img_ouzhoubei_zixun;

    //1表示动态，3表示赛程
    //顶部导航标签序号，1:资讯 2:竞猜 3:赛程 4:积分
    private int index = 1;
	
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and every branch may touch views. Worker threads pass results through msg.obj and
	 * through fields, such as totals and flags, that they assign before calling sendMessage.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Codes handled: 100 dongtai page, 200 jingcai page, 300 race page, 500 and 501 star
			// toggled, 600 pick bought, 601 coins short, 800 and 801 subscription toggled, 999
			// failure, 1000 standings, 2000 first load, 2800 post deleted, 4000 and 4100 comments
			// closed and opened. Any other code, including the 502 that Fav and UnFav post on
			// failure, reaches default and does nothing.
			switch (msg.what) {
			case 100://动态获取数据
				// The request methods show dialog_load_1 before starting their thread when it is
				// non-null; each reply branch stops it first under the same check.
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				// The lock and spinner are cleared before the reply is examined, so the list takes
				// touches again whether the page turns out empty, full or appended.
				mIsRefreshing_dongtai = false;
				mSwipeRefreshWidget_dongtai.setRefreshing(false);
				Vector<DongTaiInfo> dongtaiVec = (Vector<DongTaiInfo>) msg.obj;
				// Types 1, 2 and 4 replace the list with the reply and build a fresh adapter; an
				// empty or null reply hides the list and shows layout_zixun_msg instead. Type 3,
				// set only by onUpLoad, takes the else branch and appends.
				if(flash_type_dongtai == 1 || flash_type_dongtai == 2 || flash_type_dongtai == 4){
					dongtaiInfoVec = dongtaiVec;
					
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() >0){
						mSwipeRefreshWidget_dongtai.setVisibility(View.VISIBLE);
						layout_zixun_msg.setVisibility(View.GONE);
						dongtaiAdapter = new DongTaiAdapter();
						listview_dongtai.setAdapter(dongtaiAdapter);
						
					}else{
						mSwipeRefreshWidget_dongtai.setVisibility(View.GONE);
						layout_zixun_msg.setVisibility(View.VISIBLE);
					}
				}else {
					// Appends each received item after those already held, so positions already
					// bound stay valid. completeLoad ends the footer spinner, and completeAllLoad
					// follows once the held count reaches total_dongtai. Example: 40 held plus 5
					// received against a total of 45 gives 45, so loading stops.
					for(int j =0 ;j < dongtaiVec.size();j++){
						dongtaiInfoVec.add(dongtaiVec.get(j));
					}
					
					listview_dongtai.completeLoad();
					if(dongtaiInfoVec.size() >= total_dongtai){
						listview_dongtai.completeAllLoad("");
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 200://竞猜数据刷新
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mIsRefreshing_jingcai = false;
				mSwipeRefreshWidget_jingcai.setRefreshing(false);
				Vector<JingCaiInfo> tempVec = (Vector<JingCaiInfo>) msg.obj;
				
				// Same replace or append split as the dongtai branch. On a replace with picks,
				// jingcaiVec_show is rebuilt before updateSuspensionBar_jingcai and the new
				// adapter read it, because both index the grouped list rather than jingcaiVec.
				if(flash_type_jingcai == 1 || flash_type_jingcai == 2 || flash_type_jingcai == 4){
					jingcaiVec = tempVec;
					
					if(jingcaiVec!=null && jingcaiVec.size()>0){
						layout_jingcai.setVisibility(View.VISIBLE);
						layout_jingcai_msg.setVisibility(View.GONE);
						jingcaiVec_show = initData_jingcai(jingcaiVec);
						updateSuspensionBar_jingcai();
						jingcaiAdapter = new JingCaiAdapter();
						listview_jingcai.setAdapter(jingcaiAdapter);
						
					}else{
						layout_jingcai.setVisibility(View.GONE);
						layout_jingcai_msg.setVisibility(View.VISIBLE);
						// The floating header is hidden as well, so no label from an earlier list
						// stays above the empty message.
						layout_jingcai_tag.setVisibility(View.GONE);
					}
					
				}
				else {
					for(int j=0; j<tempVec.size(); j++){
						jingcaiVec.add(tempVec.get(j));
					}
					
					listview_jingcai.completeLoad();
					if(jingcaiVec.size()>=total_jingcai){
						listview_jingcai.completeAllLoad("");
					}
					// After appending, initData_jingcai regroups the whole vector. A newly
					// received pick for a race already shown is placed next to that race's earlier
					// picks instead of at the end, and isTag is recomputed for every pick.
					jingcaiVec_show = initData_jingcai(jingcaiVec);
					jingcaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 300://赛程数据请求
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mIsRefreshing_race = false;
				mSwipeRefreshWidget_race.setRefreshing(false);
				// Request_Race sets is_league_subscribed on the worker thread before posting 300,
				// so the subscribe button is repainted from the latest race reply.
				setView_dingyue();
				Vector<DiaryInfo> raceVec_temp = (Vector<DiaryInfo>) msg.obj;

				// Replace path: initData_saicheng regroups raceVec into raceVec_show before
				// updateSuspensionBar_saicheng and the new ExpandableAdapter read it. With no
				// races the pane is swapped for layout_saicheng_msg and no adapter is set.
				if(flash_type_saicheng == 1 || flash_type_saicheng == 2 || flash_type_saicheng == 4){
					raceVec = raceVec_temp;

					if(raceVec.size() > 0){
						layout_saicheng.setVisibility(View.VISIBLE);
						layout_saicheng_msg.setVisibility(View.GONE);
						initData_saicheng();
						updateSuspensionBar_saicheng();
						saichengAdapter = new ExpandableAdapter();
						list_race.setAdapter(saichengAdapter);

					}else {
						layout_saicheng.setVisibility(View.GONE);
						layout_saicheng_msg.setVisibility(View.VISIBLE);
					}

				}
				else if(flash_type_saicheng == 3){
					// Appends, then rebuilds raceVec_show from scratch. Because initData_saicheng
					// sorts races into three status groups, a newly loaded race moves into its
					// status group instead of staying at the bottom of the list.
					for(int j =0 ; j < raceVec_temp.size(); j++){
						raceVec.add(raceVec_temp.get(j));
					}
					list_race.completeLoad();
					if(raceVec.size()>=total_saicheng){
						list_race.completeAllLoad("");
					}

					initData_saicheng();

					saichengAdapter.notifyDataSetChanged();

				}


				super.handleMessage(msg);
				break;
			case 500://赛程内播报加入收藏
				// msg.obj is the int race id boxed by Fav; String.valueOf followed by parseInt
				// turns it back into an int. Only the first race with that id is marked faved
				// before the adapter redraws its star.
				int MessageID = Integer.parseInt(String.valueOf(msg.obj));
				for(int j =0 ; j < raceVec.size(); j++){
					DiaryInfo diaryTemp = raceVec.get(j);
					if(diaryTemp.id == MessageID){
						diaryTemp.is_faved = 1;
						break;
					}
				}
				saichengAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 501://赛程内播报取消收藏
				// Mirror of the 500 branch for UnFav: the first race with the id gets is_faved 0.
				int MessageID_cancelfav = Integer.parseInt(String.valueOf(msg.obj));
				for(int j =0 ; j < raceVec.size(); j++){
					DiaryInfo diaryTemp = raceVec.get(j);
					if(diaryTemp.id == MessageID_cancelfav){
						diaryTemp.is_faved = 0;
						break;
					}
				}
				saichengAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 600:// 竞猜查看权限兑换成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// Stores the balances taken from the purchase reply; commit writes them
				// synchronously on the main thread before the detail screen opens.
				editor = sp.edit();
				editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
				editor.putFloat("shouru_qiubi", (float) shouru_qiubi);
				editor.commit();

				// msg.obj is the JingCaiInfo passed to BuyJingCai. If jingcaiVec holds a pick with
				// its id, that pick is marked viewable so its row stops asking for payment; the
				// detail screen then opens with raceTime cut to its first 16 characters.
				JingCaiInfo jingcaiInfo_AllTransNoCoins = (JingCaiInfo) msg.obj;
				if (jingcaiVec != null && jingcaiVec.size() > 0) {
					for (int j = 0; j < jingcaiVec.size(); j++) {
						JingCaiInfo jingcai_temp = jingcaiVec.get(j);
						if (jingcai_temp.id == jingcaiInfo_AllTransNoCoins.id) {
							jingcai_temp.can_view_jingcai = 1;
							break;
						}
					}
					jingcaiAdapter.notifyDataSetChanged();
				}

				Intent intent = new Intent();
				intent.setClass(Activity_LeagueZhuYe.this,
						Activity_JingCaiDetail.class);
				intent.putExtra("leagueName",
						jingcaiInfo_AllTransNoCoins.leagueName);
				intent.putExtra("hostName",
						jingcaiInfo_AllTransNoCoins.hostName);
				intent.putExtra("guestName",
						jingcaiInfo_AllTransNoCoins.guestName);
				intent.putExtra("racetime", jingcaiInfo_AllTransNoCoins.raceTime
						.substring(0, 16));
				intent.putExtra("from", "canturn");

				Bundle mBundle = new Bundle();
				mBundle.putSerializable("jingcaiInfo",
						jingcaiInfo_AllTransNoCoins);
				intent.putExtras(mBundle);
				Activity_LeagueZhuYe.this.startActivity(intent);

				super.handleMessage(msg);
				break;
			case 601:// 球币不足
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// Posted when the failed purchase reply carries result code 100. Confirming opens
				// Activity_BuyCoins when MarketUtils.CheckSupportGooglePlay returns true and
				// otherwise shows a second dialog with R.string.zhifu_tip; the first dialog is
				// dismissed in both cases.
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
				builder.setCannel(true);
				builder.setMessage("Insufficient coins. Buy now!");
				builder.setNegativeButton("Cancel",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

				builder.setPositiveButton("OK",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if(MarketUtils.CheckSupportGooglePlay(Activity_LeagueZhuYe.this)){
									Intent intent = new Intent();
									intent.setClass(Activity_LeagueZhuYe.this, Activity_BuyCoins.class);
									Activity_LeagueZhuYe.this.startActivity(intent);
								}else {
									Dialog_Model.Builder builder_zhifu = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
									builder_zhifu.setCannel(true);
									builder_zhifu.setMessage(getResources().getString(R.string.zhifu_tip));
									builder_zhifu.setPositiveButton(getResources().getString(R.string.done),
											new android.content.DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();

												}
											});
									builder_zhifu.create().show();
								}

								dialog.dismiss();

							}
						});
				builder.create().show();
				super.handleMessage(msg);
				break;
			case 800://订阅当前赛事成功
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				// The flag is set before setView_dingyue repaints the button. The dingyue_league
				// broadcast carries no extras, so subscribe and unsubscribe send the same intent
				// and receivers learn only that the state changed.
				is_league_subscribed = 1;
				setView_dingyue();
				Intent intent_dingyue_true = new Intent();
				intent_dingyue_true.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent_dingyue_true);
				
				super.handleMessage(msg);
				break;
			case 801://取消订阅当前赛事成功
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				// Mirror of the 800 branch with the flag cleared to 0.
				is_league_subscribed = 0;
				setView_dingyue();
				Intent intent_dingyue_false = new Intent();
				intent_dingyue_false.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent_dingyue_false);
				
				
				super.handleMessage(msg);
				break;
			// Shared failure path for every request, so it clears all three spinners and all three
			// touch locks whichever list asked. The toast text comes from
			// MarketUtils.GetErrorMessageByErrorCode applied to the reply's description; a null
			// obj shows no toast.
			case 999://请求失败
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mSwipeRefreshWidget_dongtai.setRefreshing(false);
				mSwipeRefreshWidget_jingcai.setRefreshing(false);
				mSwipeRefreshWidget_race.setRefreshing(false);
				mIsRefreshing_dongtai = false;
				mIsRefreshing_jingcai = false;
				mIsRefreshing_race = false;
				if(msg.obj!=null){
					Toast.makeText(Activity_LeagueZhuYe.this, MarketUtils.GetErrorMessageByErrorCode(Activity_LeagueZhuYe.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				
				super.handleMessage(msg);
				break;
			case 1000://积分榜请求
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();

				}
				// Copies the standings reply into fields, then builds hashMap_jifen and
				// hashMap_taotaisai before setView_jifen runs, since setView_jifen reads both maps
				// and the knockout fields set here.
				JiFenBangInfo jiFenBangRsq = (JiFenBangInfo) msg.obj;
				is_multiview = jiFenBangRsq.is_multiview;
				jifenVec = jiFenBangRsq.teamInfoVec;
				round_num = jiFenBangRsq.round_num;
				cuptreeVec = jiFenBangRsq.cuptreeVec;
				has_jinqiu_data = jiFenBangRsq.has_jinqiu_data;
				has_jingshengqiu_data = jiFenBangRsq.has_jingshengqiu_data;

				initData_jifen();
				initData_jifen_taotaisai();
				setView_jifen();

				super.handleMessage(msg);
				break;
			// First reply after onCreate. The worker set is_zhuanti before posting, and msg.obj
			// holds dongtai items when it is 1 and races otherwise, so the branch picks both the
			// start tab and the list to fill from that flag.
			case 2000://首次加载数据
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();

				}
				setView_dingyue();
				layout_top.setVisibility(View.VISIBLE);
				// index is set before setView so the zixun pane and bar become the visible ones;
				// the list then fills the same way a replacing 100 reply fills it.
				if (is_zhuanti == 1) {//专题赛
					index = 1;
					setView();
					layout_ouzhoubei_zixun.setVisibility(View.VISIBLE);
					dongtaiInfoVec = (Vector<DongTaiInfo>) msg.obj;
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
						mSwipeRefreshWidget_dongtai.setVisibility(View.VISIBLE);
						layout_zixun_msg.setVisibility(View.GONE);
						dongtaiAdapter = new DongTaiAdapter();
						listview_dongtai.setAdapter(dongtaiAdapter);

					}else{
						mSwipeRefreshWidget_dongtai.setVisibility(View.GONE);
						layout_zixun_msg.setVisibility(View.VISIBLE);
					}

				} else {//普通赛事
					// Other leagues open on saicheng and fill the race list the same way a
					// replacing 300 reply does.
					index = 3;
					setView();
					layout_ouzhoubei_zixun.setVisibility(View.GONE);
					raceVec = (Vector<DiaryInfo>) msg.obj;

					if(raceVec.size() <= 0){
						layout_saicheng.setVisibility(View.GONE);
						layout_saicheng_msg.setVisibility(View.VISIBLE);
					}else {
						layout_saicheng.setVisibility(View.VISIBLE);
						layout_saicheng_msg.setVisibility(View.GONE);
						initData_saicheng();
						updateSuspensionBar_saicheng();
						saichengAdapter = new ExpandableAdapter();
						list_race.setAdapter(saichengAdapter);
					}
				}
				super.handleMessage(msg);
				break;
			case 2800://删除动态
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Removes the first post whose id matches, then redraws. The post's cached view in
				// dongtaiHashMap_league stays in the map.
				int MessageID_delete = Integer.parseInt(String.valueOf(msg.obj));
				for(int j =0 ; j < dongtaiInfoVec.size(); j++){
					DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
					if(dongtaiTemp.id == MessageID_delete){
						dongtaiInfoVec.remove(dongtaiTemp);
						break;
					}
				}
				dongtaiAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 4000://关闭评论
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Marks the matching post closed, so an operate dialog opened later from its row
				// receives is_closed 1. The size check skips the adapter when no dongtai list has
				// been loaded.
				Toast.makeText(Activity_LeagueZhuYe.this, "Close Comment", Toast.LENGTH_SHORT).show();
				int MessageID_close = Integer.parseInt(String.valueOf(msg.obj));
				if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
					for(int j =0 ; j < dongtaiInfoVec.size(); j++){
						DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
						if(dongtaiTemp.id == MessageID_close){
							dongtaiTemp.is_closed = 1;
							break;
						}
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 4100://开启评论
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				// Mirror of the 4000 branch: the matching post gets is_closed 0.
				Toast.makeText(Activity_LeagueZhuYe.this, "Open Comment", Toast.LENGTH_SHORT).show();
				int MessageID_open = Integer.parseInt(String.valueOf(msg.obj));
				if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
					for(int j =0 ; j < dongtaiInfoVec.size(); j++){
						DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
						if(dongtaiTemp.id == MessageID_open){
							dongtaiTemp.is_closed = 0;
							break;
						}
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};
	

	/**
	 * Order matters here: initParam fills league_name before SetNavTitle uses it, the base-class
	 * settings are applied before super.onCreate, and sp, the status strings, the receiver and
	 * every view exist before QueryLeagueInfo starts a request whose reply reads them.
	 */
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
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
    	// An empty token means no logged-in user. Requests still send it, while several click
    	// paths, such as the subscribe button and the tap on a locked paid pick, redirect to
    	// Activity_Login when it is empty.
    	token = sp.getString("token", "");
        super.set_currentActivity(this);
        mContext = this;
        // Status texts are loaded once here. Race and pick statuses are compared with them by
        // equals, so a server status must match one of these resources exactly to be grouped as
        // quan, wei or ban.
        quan = getResources().getString(R.string.quan);
        ban = getResources().getString(R.string.ban);
        wei = getResources().getString(R.string.wei);
        chu = getResources().getString(R.string.chu);
        ji = getResources().getString(R.string.ji);
        // The receiver listens for post deletion, comment closing, comment reopening and login
        // broadcasts; it is registered through registerAppReceiver here and passed to
        // unregisterReceiver in onDestroy.
        myReceiver = new MyBroadcastReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.dongtai_shanchu_2");
		filter.addAction("com.syvetor.soccerbing.dongtai_close_pinglun");
		filter.addAction("com.syvetor.soccerbing.dongtai_unclose_pinglun");
		filter.addAction("com.syvetor.soccerbing.userlogin");
		registerAppReceiver(myReceiver, filter);
		
		ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		
        // initView must come before QueryLeagueInfo because the reply branch writes to the views
        // it looks up.
        initView();
        QueryLeagueInfo();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads the token when the activity comes back from being stopped, so a login finished
		// on another screen applies to later requests and click checks.
		token = sp.getString("token", "");
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with registerAppReceiver in onCreate, so broadcasts stop reaching this activity
		// once it is destroyed.
		unregisterReceiver(myReceiver);
		super.onDestroy();
	}
	
	//初始化外来参数
	private void initParam(){
		league_name = getIntent().getStringExtra("league_name");
		// An absent extra yields 0, which is still sent to the server as the league id.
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
		img_ouzhoubei_zixun = findViewById(R.id.img_ouzhoubei_zixun);
		img_ouzhoubei_jingcai = findViewById(R.id.img_ouzhoubei_jingcai);
		img_ouzhoubei_saicheng = findViewById(R.id.img_ouzhoubei_saicheng);
		img_ouzhoubei_jifen = findViewById(R.id.img_ouzhoubei_jifen);
		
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
		// Progress offsets are in pixels: the spinner starts 50 pixels above the top and stops at
		// 50dp converted by applyDimension, for example 150 pixels on a display with density 3.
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
			// Returning true consumes every touch while mIsRefreshing_dongtai is set; returning
			// false lets the list handle touches normally once the handler clears the flag.
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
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
			// Same touch lock as the dongtai list, driven by mIsRefreshing_jingcai.
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(mIsRefreshing_jingcai){
					return true;
				}else{
					return false;
				}
			}
        });
        //设置竞猜listview的滑动事件监听
        listview_jingcai.addOnScrollListener(new RecyclerView.OnScrollListener() {
        	// The floating header behaves like a sticky section header: its height is cached on
        	// scroll-state changes and used in onScrolled to push it up as the next group's first
        	// row approaches.
        	@Override
        	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        		super.onScrollStateChanged(recyclerView, newState);
        		//竞猜悬浮控件的高度
        		mSuspensionHeight_jingcai = layout_jingcai_tag.getHeight();
        	}

        	@Override
        	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        		super.onScrolled(recyclerView, dx, dy);
        		// At least two grouped rows are needed because the row after currentIndex_jingcai
        		// is read.
        		if(jingcaiVec_show!=null && jingcaiVec_show.size()>1){
            		// If the next row starts a new race group, the header is shifted up by how far
            		// that row has entered it. Example: header height 60 and next row top 40 give
            		// setY(-20); at a top of 60 or more the header sits at 0.
            		if (jingcaiVec_show.get(currentIndex_jingcai + 1).isTag) {  
        				View view = mLayoutManager_jingcai.findViewByPosition(currentIndex_jingcai	+ 1);
        				if (view != null) {
        					if (view.getTop() <= mSuspensionHeight_jingcai) {
        						layout_jingcai_tag.setY(- (mSuspensionHeight_jingcai - view.getTop()));
        					} else {
        						layout_jingcai_tag.setY(0);
        					}
        				}
        			}
        			// When the first visible row changes, the header snaps back to 0 and relabels
        			// from that row's pick, so it always names the race of the topmost row, even
        			// in the middle of a group.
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
			// Same touch lock as the other two lists, driven by mIsRefreshing_race.
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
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
        		// Same sticky-header logic as the jingcai list, keyed on isGroupTag, so the header
        		// follows the three status groups built by initData_saicheng.
        		if(raceVec_show!=null && raceVec_show.size()>1){
        			if (raceVec_show.get(currentIndex_saicheng + 1).isGroupTag) {  
        				View view = mLayoutManager_race.findViewByPosition(currentIndex_saicheng	+ 1);
        				if (view != null) {
        					if (view.getTop() <= mSuspensionHeight_saicheng) {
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
		// Switches on index alone; a value outside 1 to 4 would change nothing, though the code
		// only assigns 1 to 4.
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
		// Groups picks by race_id, keeping races in first-seen order through lenIndex because the
		// HashMap has no order. Example: picks for races A, B, A, C, B come out A, A, B, B, C,
		// with isTag true on the first pick of each race. isTag is written on the input objects,
		// so jingcaiVec and the returned vector share the flags.
		Vector<JingCaiInfo> jingcaiVec = new Vector<JingCaiInfo>();
		Map<Integer, Vector<JingCaiInfo>> tempMap = new HashMap<Integer, Vector<JingCaiInfo>>();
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
		// Flattens the buckets in the order their races first appeared.
		for (int i = 0; i < lenIndex.size(); i++) {
			Vector<JingCaiInfo> vec = tempMap.get(lenIndex.get(i));
			for (int j = 0; j < vec.size(); j++) {
				jingcaiVec.add(vec.get(j));
			}
		}
		return jingcaiVec;
	}
	
	/**
	 * Splits raceVec by status into three buckets and concatenates them: rows matching neither
	 * quan nor wei first, then wei rows, then quan rows. The first row added from each non-empty
	 * bucket gets isGroupTag so the adapter draws a group divider there.
	 */
	private void initData_saicheng(){
		raceVec_show = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> zhibo_raceVec = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> naRaceVec = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> jiesuanRaceVec = new Vector<DiaryInfo> ();
		
		for(int i=0;i<raceVec.size();i++){
			DiaryInfo info = raceVec.get(i);
			if(info.status.equals(quan)){  //已结算
				jiesuanRaceVec.add(info);
			}else if(info.status.equals(wei)){ //未开始
				naRaceVec.add(info);
			}else{
				zhibo_raceVec.add(info); // 直播中
			}
		}
		
		//①加入直播中的赛程
		if(zhibo_raceVec.size()>0){
			for(int i=0;i<zhibo_raceVec.size();i++){
				if(i == 0)
					zhibo_raceVec.get(i).isGroupTag = true;
				raceVec_show.add(zhibo_raceVec.get(i));
			}
		}
		//②加入未开始的赛程
		if(naRaceVec.size()>0){
			// wei races are added in reverse server order, so the tag goes on the last element,
			// which is the first one added. Example: server order N1, N2, N3 is shown as N3, N2,
			// N1 with the tag on N3.
			for(int i=naRaceVec.size()-1;i>=0;i--){ //对未开始的赛程做一个倒序排列
				if(i == naRaceVec.size()-1 )
					naRaceVec.get(i).isGroupTag = true;
				raceVec_show.add(naRaceVec.get(i));
			}
		}
		
		//③加入已结算的赛程
		if(jiesuanRaceVec.size()>0){
			for(int i=0;i<jiesuanRaceVec.size();i++){
				if(i==0)
					jiesuanRaceVec.get(i).isGroupTag = true;
				
				raceVec_show.add(jiesuanRaceVec.get(i));
			}
		}
	}
	/**
	 * Starts from a new map on every call, so repeated standings replies do not mix; teams keep
	 * their server order within each title.
	 */
	private void initData_jifen(){
		hashMap_jifen = new HashMap<String, Vector<TeamInfo>>();
		for(int i=0;i<jifenVec.size();i++){
			TeamInfo info = jifenVec.get(i);
			if(hashMap_jifen.containsKey(info.title)){
				Vector<TeamInfo> vec = hashMap_jifen.get(info.title);
				vec.add(info);
				hashMap_jifen.put(info.title, vec);
			}else{
				Vector<TeamInfo> vec = new Vector<TeamInfo>();
				vec.add(info);
				hashMap_jifen.put(info.title, vec);
			}
		}
	}
	
	/**
	 * Works in two passes. First cuptreeVec is bucketed by round. Then each round's races are
	 * paired: a race is joined with the first race in the same round whose guest_id equals its
	 * host_id, and a race without such a partner stands alone.
	 */
	private void initData_jifen_taotaisai(){
		HashMap<Integer, Vector<CuptreeInfo>> hashMap = new HashMap<Integer, Vector<CuptreeInfo>>();
		
		if (cuptreeVec != null && cuptreeVec.size() > 0) 
		{
			for (int i = 0; i < cuptreeVec.size(); i++) 
			{
				CuptreeInfo info = cuptreeVec.get(i);
				if (hashMap.containsKey(info.round)) 
				{
					Vector<CuptreeInfo> vec = hashMap.get(info.round);
					vec.add(info);
					hashMap.put(info.round, vec);
				} 
				else 
				{
					Vector<CuptreeInfo> vec = new Vector<CuptreeInfo>();
					vec.add(info);
					hashMap.put(info.round, vec);
				}
			}
		}
		
		// Rebuilt from scratch on each standings reply, so the map holds only the latest rounds.
		hashMap_taotaisai = new HashMap<Integer, Vector<Vector<CuptreeInfo>>>();
		// begin 把数据全部重写一遍
		for (Map.Entry<Integer, Vector<CuptreeInfo>> entry : hashMap.entrySet()) 
		{
			int key = Integer.parseInt(String.valueOf(entry.getKey()));
			Vector<CuptreeInfo> vec = entry.getValue();
			Vector<Vector<CuptreeInfo>> v2 = new Vector<Vector<CuptreeInfo>>();
			
			// Comma-separated list of team ids already placed in this round, checked with indexOf;
			// a race whose host or guest id is found in it is not placed again.
			String team_duizhan = ""; // 存放已经比赛的队
			for (int j = 0; j < vec.size(); j++) 
			{
				CuptreeInfo info = vec.get(j);
				if(team_duizhan.indexOf(String.valueOf(info.host_id)) < 0 && team_duizhan.indexOf(String.valueOf(info.guest_id)) < 0  ) 
				{
					int jueding = 0; // 该变量决定是否把这两场比赛加到对阵中
					Vector<CuptreeInfo> v1 = new Vector<CuptreeInfo>();
					// Example: R1 has host 5 and guest 9, R2 has host 9 and guest 5. R1's host 5
					// equals R2's guest, so the pair [R1, R2] is added and 5 is recorded; R2 is
					// later skipped because its guest 5 is found.
					for (int k = 0; k < vec.size(); k++) 
					{
						CuptreeInfo info2 = vec.get(k);
						if (info.host_id == (info2.guest_id)) {
							jueding = 1;
							v1.add(info);
							v1.add(info2);
							
							team_duizhan = team_duizhan + info.host_id + ","+ info2.guest_id + ",";
							
							break;
						}
					}
					// No partner was found, so the race forms a one-race pairing and only its host
					// id is recorded.
					if (jueding == 0) {
						v1.add(info);
						team_duizhan = team_duizhan + info.host_id + ",";
					}
					
					v2.add(v1);
				}
			}
			
			hashMap_taotaisai.put(key, v2);
		}
	}
	
	/**
	 * Shows the header only when raceVec_show has rows and labels it from the row at
	 * currentIndex_saicheng: R.string.yijiesaun for quan, R.string.race_begin_soon2 for wei and
	 * R.string.race_broadcasting2 for any other status, the same three-way split initData_saicheng
	 * uses.
	 */
	private void updateSuspensionBar_saicheng(){
		if(raceVec_show!=null && raceVec_show.size()!=0){
			layout_saicheng_tag.setVisibility(View.VISIBLE);
			DiaryInfo model = raceVec_show.get(currentIndex_saicheng);
			if(model.status.equals(quan)){
				tv_saicheng_tag.setText(getResources().getString(R.string.yijiesaun));
			}else if(model.status.equals(wei)){
				tv_saicheng_tag.setText(getResources().getString(R.string.race_begin_soon2));
			}else{
				tv_saicheng_tag.setText(getResources().getString(R.string.race_broadcasting2));
			}
		}else{
			layout_saicheng_tag.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hides the header for an empty grouped list; otherwise it reads the pick at
	 * currentIndex_jingcai, which onRefresh resets to 0 before a new list arrives and the scroll
	 * listener moves to the first visible row.
	 */
	private void updateSuspensionBar_jingcai(){
		if (jingcaiVec_show != null && jingcaiVec_show.size() != 0) 
		{
			final JingCaiInfo model = jingcaiVec_show.get(currentIndex_jingcai);
			layout_jingcai_tag.setVisibility(View.VISIBLE);
			
			String raceTime_txt="";
			if(!TextUtils.isEmpty(model.raceTime)){
				raceTime_txt = MarketUtils.CompareDate_2(model.raceTime);
			}
			// Joins leagueName_short, both team names and the MarketUtils.CompareDate_2 result;
			// when raceTime is empty the last part stays blank.
			tv_jingcai_tag.setText(model.leagueName_short + " - "+ model.hostName + " v " + model.guestName + " - "+ raceTime_txt);
			
			// The flag image is requested by country_id, with guoqi_default shown until Picasso
			// delivers it.
			String str3 = "http://static.soccer-images.example/country/m/"+ model.country_id + ".png";
			Picasso.with(mContext)
					.load(str3)
					.placeholder(
							R.drawable.guoqi_default)
					.into(img_jingcai_country);
			
			// A new listener replaces the old one on every refresh and captures this row's pick,
			// so a tap opens Activity_RaceInfo_New_1 for the race currently named in the header.
			layout_jingcai_tag.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, Activity_RaceInfo_New_1.class);
					intent.putExtra("raceid", model.race_id);
					intent.putExtra("leagueName", model.leagueName);
					startActivity(intent);
				}
			});
		} else {
			layout_jingcai_tag.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Knockout rounds are rendered first, largest round key first, then one table per title in
	 * ascending key order; every view is appended to layout_jifen_content.
	 */
	private void setView_jifen(){
		
		if(cuptreeVec!=null && cuptreeVec.size()>0){
			// Keys are Integers, so Arrays.sort orders them numerically and the reverse loop
			// begins with the largest round. Example: rounds 1, 2 and 3 render as 3, 2, 1.
			Object[] sortedKeys = hashMap_taotaisai.keySet().toArray();
			Arrays.sort(sortedKeys);
			for(int j=sortedKeys.length-1;j>=0;j--){
				int key = Integer.parseInt(String.valueOf(sortedKeys[j]));
				Vector<Vector<CuptreeInfo>> vec = hashMap_taotaisai.get(key);
				
				LayoutInflater inflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
				View item_group = inflater.inflate(R.layout.item_jifen_taotai_1, null);
				TextView tv_tag = (TextView) item_group.findViewById(R.id.tv_tag);
				LinearLayout layout_jifen_taotai_shuju = (LinearLayout) item_group.findViewById(R.id.layout_jifen_taotai_shuju);
			
				// The round label comes from MarketUtils.GetTaoTaiSaiName, given this round key
				// and round_num from the reply.
				tv_tag.setText(MarketUtils.GetTaoTaiSaiName(key, round_num));
				
				for(int a=0;a<vec.size();a++){
					
					Vector<CuptreeInfo> vec_sub = vec.get(a);
					
					// A one-race pairing uses item_jifen_taotai_2; a two-race pairing uses
					// item_jifen_taotai_3 with an aggregate row. The pairing step only produces
					// vectors of size 1 or 2.
					if(vec_sub.size() == 1){  //单回合比赛
						final CuptreeInfo info = vec_sub.get(0);
						View item_4 = inflater.inflate(R.layout.item_jifen_taotai_2, null);
						LinearLayout layout_item = (LinearLayout) item_4.findViewById(R.id.layout_item);
						TextView tv_time = (TextView) item_4.findViewById(R.id.tv_time);
						TextView tv_bifen = (TextView) item_4.findViewById(R.id.tv_bifen);
						TextView tv_host_name = (TextView) item_4.findViewById(R.id.tv_host_name);
						TextView tv_guest_name = (TextView) item_4.findViewById(R.id.tv_guest_name);
						
						ImageView img_host = (ImageView) item_4.findViewById(R.id.img_host);
						ImageView img_guest = (ImageView) item_4.findViewById(R.id.img_guest);
						
						// Shows race_time from character 5 up to character 16, dropping the first
						// five characters and anything past the sixteenth.
						tv_time.setText(info.race_time.substring(5, 16));
						// Only wei races show VS; every other status shows host_goal:guest_goal.
						if(info.status.equals(wei)){
							tv_bifen.setText("VS");
						}else{
							tv_bifen.setText(info.host_goal + ":" + info.guest_goal);
						}
						tv_host_name.setText(info.host_name);
						tv_guest_name.setText(info.guest_name);
						
						// Flags are fetched only when league_id is 1681 and the country id is
						// positive. For any other league both flag views are hidden, while a
						// non-positive id just leaves the layout's default image.
						if (info.league_id == 1681) 
						{
							if (info.host_country_id > 0) 
							{
								String str1 = "http://static.soccer-images.example/country/euro/"
										+ info.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this)
										.load(str1)
										.placeholder(
												R.drawable.guoqi_default_1)
										.into(img_host);
							}
							if (info.guest_country_id > 0) 
							{
								String str2 = "http://static.soccer-images.example/country/euro/"
										+ info.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this)
										.load(str2)
										.placeholder(
												R.drawable.guoqi_default_1)
										.into(img_guest);
							}
						} 
						else 
						{
							img_host.setVisibility(View.GONE);
							img_guest.setVisibility(View.GONE);
						}
						
						//点击监听
						layout_item.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this,
										Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info.race_id);
								intent.putExtra("leagueName",info.league_name);
								startActivity(intent);
							}
						});
						
						layout_jifen_taotai_shuju.addView(item_4);
						
					}else if(vec_sub.size() == 2){ //双回合比赛
						
						// Both races of the pairing get their own row with their own click target,
						// followed by an aggregate row.
						final CuptreeInfo info_1 = vec_sub.get(0);
						final CuptreeInfo info_2 = vec_sub.get(1);
						
						
						View item_3 = inflater.inflate(R.layout.item_jifen_taotai_3, null);
						LinearLayout layout_item_1 = (LinearLayout) item_3.findViewById(R.id.layout_item_1);
						TextView tv_time_1 = (TextView) item_3.findViewById(R.id.tv_time_1);
						TextView tv_bifen_1 = (TextView) item_3.findViewById(R.id.tv_bifen_1);
						TextView tv_host_name_1 = (TextView) item_3.findViewById(R.id.tv_host_name_1);
						TextView tv_guest_name_1 = (TextView) item_3.findViewById(R.id.tv_guest_name_1);
						
						ImageView img_host_1 = (ImageView) item_3.findViewById(R.id.img_host_1);
						ImageView img_guest_1 = (ImageView) item_3.findViewById(R.id.img_guest_1);
						
						// These rows always print goals, without the wei check the one-race row
						// makes.
						tv_time_1.setText(info_1.race_time.substring(5, 16));
						tv_bifen_1.setText(info_1.host_goal + ":"+ info_1.guest_goal);
						tv_host_name_1.setText(info_1.host_name);
						tv_guest_name_1.setText(info_1.guest_name);
						
						if (info_1.league_id == 1681) 
						{
							if (info_1.host_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_1);
							}
							if (info_1.guest_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_1);
							}
						} else {
							img_host_1.setVisibility(View.GONE);
							img_guest_1.setVisibility(View.GONE);
						}
						
						layout_item_1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info_1.race_id);
								intent.putExtra("leagueName", info_1.league_name);
								startActivity(intent);
							}
						});
						
						LinearLayout layout_item_2 = (LinearLayout) item_3.findViewById(R.id.layout_item_2);
						TextView tv_time_2 = (TextView) item_3.findViewById(R.id.tv_time_2);
						TextView tv_bifen_2 = (TextView) item_3.findViewById(R.id.tv_bifen_2);
						TextView tv_host_name_2 = (TextView) item_3.findViewById(R.id.tv_host_name_2);
						TextView tv_guest_name_2 = (TextView) item_3.findViewById(R.id.tv_guest_name_2);
						
						ImageView img_host_2 = (ImageView) item_3.findViewById(R.id.img_host_2);
						ImageView img_guest_2 = (ImageView) item_3.findViewById(R.id.img_guest_2);
						
						tv_time_2.setText(info_2.race_time.substring(5, 16));
						tv_bifen_2.setText(info_2.host_goal + ":"+ info_2.guest_goal);
						tv_host_name_2.setText(info_2.host_name);
						tv_guest_name_2.setText(info_2.guest_name);
						
						if (info_2.league_id == 1681) 
						{
							if (info_2.host_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_2.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_2);
							}
							if (info_2.guest_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_2.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_2);
							}
						} else {
							img_host_2.setVisibility(View.GONE);
							img_guest_2.setVisibility(View.GONE);
						}
						
						layout_item_2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info_2.race_id);
								intent.putExtra("leagueName", info_2.league_name);
								startActivity(intent);
							}
						});
						
						//总比分
						TextView tv_bifen_total = (TextView) item_3.findViewById(R.id.tv_bifen_total);
						TextView tv_host_name_total = (TextView) item_3.findViewById(R.id.tv_host_name_total);
						TextView tv_guest_name_total = (TextView) item_3.findViewById(R.id.tv_guest_name_total);
						
						ImageView img_host_total = (ImageView) item_3.findViewById(R.id.img_host_total);
						ImageView img_guest_total = (ImageView) item_3.findViewById(R.id.img_guest_total);
						
						// 总比分的计算
						int host_goal_total = info_1.host_goal+ info_2.guest_goal;
						int guest_goal_total = info_1.guest_goal+ info_2.host_goal;
						
						tv_bifen_total.setText(host_goal_total + ":"+ guest_goal_total);
						// The aggregate row names info_1's host and guest, matching the order of
						// the sums above.
						tv_host_name_total.setText(info_1.host_name);
						tv_guest_name_total.setText(info_1.guest_name);
						
						if (info_1.league_id == 1681) {
							if (info_1.host_country_id > 0) {
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_total);
							}
							if (info_1.guest_country_id > 0) {
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_total);
							}
						} else {
							img_host_total.setVisibility(View.GONE);
							img_guest_total.setVisibility(View.GONE);
						}
						
						layout_jifen_taotai_shuju.addView(item_3);
					}
					
				}
				
				layout_jifen_content.addView(item_group);
			}
			
		}
		
		
		 // Table keys are title Strings, so they sort lexically rather than numerically.
		 Object[] sortedKeys = hashMap_jifen.keySet().toArray();
		 Arrays.sort(sortedKeys);
		 for (int j = 0; j < sortedKeys.length; j ++) {
			 String key = String.valueOf(sortedKeys[j]);
			 Vector<TeamInfo> vec = hashMap_jifen.get(key);
			 
			 LayoutInflater inflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
			 View item_3 = inflater.inflate(R.layout.item_jifen_1, null);
			 TextView tv_group = (TextView) item_3.findViewById(R.id.tv_group);
			 TextView tv_jinshiqiu = (TextView) item_3.findViewById(R.id.tv_jinshiqiu);
			 TextView tv_jingshengqiu = (TextView) item_3.findViewById(R.id.tv_jingshengqiu);
			 LinearLayout layout_jifen_shuju = (LinearLayout) item_3.findViewById(R.id.layout_jifen_shuju);
			 
				// When is_multiview is 1 each table is headed by its title key; otherwise every
				// table gets R.string.number.
				if (is_multiview == 1) { // 多赛区
					tv_group.setText(key);
				} else {
					tv_group.setText(getResources().getString(R.string.number));
				}
				
				if (has_jinqiu_data == 1) {
					tv_jinshiqiu.setVisibility(View.VISIBLE);
				} else {
					tv_jinshiqiu.setVisibility(View.GONE);
				}

				if (has_jingshengqiu_data == 1) {
					tv_jingshengqiu.setVisibility(View.VISIBLE);
				} else {
					tv_jingshengqiu.setVisibility(View.GONE);
				}
			 
			 for(int a=0;a<vec.size();a++){
				 TeamInfo info = vec.get(a);
				 View item_4 = inflater.inflate(R.layout.item_jifen_2, null);
				 LinearLayout layout_item = (LinearLayout) item_4.findViewById(R.id.layout_item);
				 TextView tv_paiming = (TextView) item_4.findViewById(R.id.tv_paiming);
				 TextView tv_name = (TextView) item_4.findViewById(R.id.tv_name);
				 TextView tv_changci = (TextView) item_4.findViewById(R.id.tv_changci);
				 TextView tv_spf = (TextView) item_4.findViewById(R.id.tv_spf);
				 TextView tv_jinshiqiu_chaili = (TextView) item_4.findViewById(R.id.tv_jinshiqiu);
				 TextView tv_jingshengqiu1 = (TextView) item_4.findViewById(R.id.tv_jingshengqiu);
				 
				 TextView tv_jifen = (TextView) item_4.findViewById(R.id.tv_jifen);
				 ImageView img_trend = (ImageView) item_4.findViewById(R.id.img_trend);
				 
				 tv_paiming.setText(info.pm + "");
				 tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_4));

				tv_name.setText(info.name);

				// Matches played is win_count + draw_count + lose_count. Example: 10, 5 and 3 give
				// 18, shown next to the triple 10/5/3.
				tv_changci.setText((info.win_count + info.draw_count + info.lose_count) + "");

				tv_spf.setText(info.win_count + "/" + info.draw_count + "/"
						+ info.lose_count);

				if (has_jinqiu_data == 1) {
					tv_jinshiqiu_chaili.setVisibility(View.VISIBLE);
					tv_jinshiqiu_chaili.setText(info.jinqiu + "/"
							+ info.shiqiu);
				} else {
					tv_jinshiqiu_chaili.setVisibility(View.GONE);
				}

				if (has_jingshengqiu_data == 1) {
					tv_jingshengqiu1.setVisibility(View.VISIBLE);
					tv_jingshengqiu1.setText(info.jingshengqiu + "");
				} else {
					tv_jingshengqiu1.setVisibility(View.GONE);
				}

				tv_jifen.setText(info.jifen + "");

				// trend 0 shows jifenbang_bubian, 1 shows jifenbang_down and -1 shows
				// jifenbang_up; any other value sets no image.
				if (info.trend == 0) {
					img_trend.setImageResource(R.drawable.jifenbang_bubian);
				} else if (info.trend == 1) {
					img_trend.setImageResource(R.drawable.jifenbang_down);
				} else if (info.trend == -1) {
					img_trend.setImageResource(R.drawable.jifenbang_up);
				}
				
				
				layout_jifen_shuju.addView(item_4);
			 }
			 
			 layout_jifen_content.addView(item_3);
		 }
		
		
		
		
	}

	/**设置订阅按钮的背景**/
    private void setView_dingyue(){
    	// Repaints the right navigation button from is_league_subscribed alone: 1 shows
    	// btn_dingyue_team_yes, any other value btn_dingyue_team_no.
    	if(is_league_subscribed == 1)
    		super.ShowRightButtonSetBG(true,R.drawable.btn_dingyue_team_yes); //已订阅
    	else
    		super.ShowRightButtonSetBG(true,R.drawable.btn_dingyue_team_no); //未订阅
    }
	
	
	/**
	 * Shows the loading dialog, then on a worker thread requests page 1 of the league info with
	 * per_page_dongtai. is_zhuanti, has_jifen, is_league_subscribed and the total are written from
	 * the worker, and the handler reads them only after the 2000 message arrives.
	 */
	private void QueryLeagueInfo(){
		if (dialog_load_1 != null)
			dialog_load_1.create().show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rsp = new ResultPacket();
				Request_LeagueInfo r = new Request_LeagueInfo(Activity_LeagueZhuYe.this, token, league_id,1,per_page_dongtai); 
				rsp = r.DealProcess();
				if (!rsp.getIsError()) {
					// Sets the worker's own interrupt flag; the thread ends right after posting,
					// and sendMessage is still called.
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2000;
					is_zhuanti = r.is_zhuanti;
					has_jifen = r.has_jifen;
					is_league_subscribed = r.is_league_subscribed;
					// The reply's total goes to total_dongtai or total_saicheng according to
					// is_zhuanti, matching the list placed in msg.obj, so the paging limit of the
					// first page is known before the handler runs.
					if(is_zhuanti ==1){
						total_dongtai = r.total;
						msg.obj = r.dongtaiInfoVec;
					}else{
						total_saicheng = r.total;
						msg.obj = r.raceVec;
					}
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rsp.getDescription();
					handler.sendMessage(msg);
				}

			}
		}).start();
	}

	/************************************************** 联赛动态 /赛程 查询 **************************************************/
	private void QueryLeagueDongTai()
	{
		// Types 1 and 2, first visit and tab click, request only while the list is empty, so
		// returning to a filled tab reuses it. Types 3 and 4, load-more and pull-down, fall to
		// default and always request.
		switch (flash_type_dongtai)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				if (dongtaiInfoVec == null || dongtaiInfoVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							// Requests page_dongtai at per_page_dongtai; both were set on the main
							// thread before the thread started.
							Request_LeagueDongTai rq = new Request_LeagueDongTai(Activity_LeagueZhuYe.this, token, league_id, page_dongtai, per_page_dongtai);
							rp = rq.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 100;
								msg.obj = rq.dongtaiInfoVec;
								// total_dongtai is assigned on the worker thread before the
								// message is sent, so the handler compares against the new total.
								total_dongtai = rq.total;
								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			default:
				// Types 3 and 4 skip the empty check and the loading dialog; the list's own
				// refresh or footer spinner shows progress instead.
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_LeagueDongTai rq = new Request_LeagueDongTai(Activity_LeagueZhuYe.this, token, league_id, page_dongtai, per_page_dongtai);
						rp = rq.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 100;
							msg.obj = rq.dongtaiInfoVec;
							total_dongtai = rq.total;
							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	private void QueryJingCaiByLeague()
	{
		// Same gating as QueryLeagueDongTai, tested on jingcaiVec and reporting through code 200.
		switch (flash_type_jingcai)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				if (jingcaiVec == null || jingcaiVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							Request_JingCaiByLeague rq = new Request_JingCaiByLeague(Activity_LeagueZhuYe.this, token, league_id, page_jingcai, per_page_jingcai);
							rp = rq.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 200;
								msg.obj = rq.jingcaiVec;
								// total_jingcai is assigned before posting, so the 200 append path
								// and onUpLoad see the latest total.
								total_jingcai = rq.total;
								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			default:
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_JingCaiByLeague rq = new Request_JingCaiByLeague(Activity_LeagueZhuYe.this, token, league_id, page_jingcai, per_page_jingcai);
						rp = rq.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 200;
							msg.obj = rq.jingcaiVec;
							total_jingcai = rq.total;
							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	private void QueryRaceByLeagueID()
	{
		// Same gating as QueryLeagueDongTai, tested on raceVec and reporting through code 300.
		switch (flash_type_saicheng)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				if (raceVec == null || raceVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							// Sends league_id, page_saicheng and per_page_saicheng; the two
							// remaining arguments are fixed at 0 here.
							Request_Race race = new Request_Race(Activity_LeagueZhuYe.this, token, league_id, 0, page_saicheng, per_page_saicheng, 0);
							rp = race.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 300;
								msg.obj = race.raceVec;
								total_saicheng = race.total;

								// The race reply also refreshes is_league_subscribed, which the
								// 300 branch repaints through setView_dingyue.
								is_league_subscribed = race.is_league_subscribed;

								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			default:
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_Race race = new Request_Race(Activity_LeagueZhuYe.this, token, league_id, 0, page_saicheng, per_page_saicheng, 0);
						rp = race.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 300;
							msg.obj = race.raceVec;
							total_saicheng = race.total;

							is_league_subscribed = race.is_league_subscribed;

							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	/************************************************** 购买精彩竞猜 **************************************************/
	private void BuyJingCai(final JingCaiInfo model)
	{
		// Purchase of one pick by its id; the dialog stays up until 600, 601 or 999 stops it.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_BuyJingCai rq = new Request_BuyJingCai(Activity_LeagueZhuYe.this, token, model.id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					// An error reply with result code 100 becomes 601, which offers to buy coins;
					// any other error goes to the generic 999 path.
					if (rp.getResultCode().equals("100"))
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 601;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
					else
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 600;
					msg.obj = model;
					// Balances are stored in fields before posting 600, whose branch then writes
					// them to the preferences.
					chongzhi_qiubi = rq.chongzhi_qiubi;
					shouru_qiubi = rq.shouru_qiubi;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 收藏赛程 **************************************************/
	private void Fav(final int raceid)
	{
		// No loading dialog is shown; the star changes only when 500 arrives. A failure posts 502
		// without an obj.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_Fav fav = new Request_Fav(Activity_LeagueZhuYe.this, token, raceid);
				rp = fav.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 502;
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 500;
					msg.obj = raceid;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	private void UnFav(final int raceid)
	{
		// Mirror of Fav: success posts 501 with the race id, failure 502.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_UnFav unfav = new Request_UnFav(Activity_LeagueZhuYe.this, token, raceid);
				rp = unfav.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 502;
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 501;
					msg.obj = raceid;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	// 订阅联赛
	private void LeagueSubscribe()
	{
		// Success posts 800 without an obj; the handler then sets the flag, repaints the button
		// and broadcasts the change.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_League_Subscribe sub = new Request_League_Subscribe(Activity_LeagueZhuYe.this, token, league_id);
				rp = sub.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 800;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	// 取消订阅联赛
	private void LeagueUnSubscribe()
	{
		// Success posts 801, after which the handler clears the flag, repaints and broadcasts.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_League_UnSubscribe sub = new Request_League_UnSubscribe(Activity_LeagueZhuYe.this, token, league_id);
				rp = sub.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 801;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 积分查询 **************************************************/
	// 联赛积分
	private void QueryLeagueJifen()
	{
		// Requests only while jifenVec is empty, so standings load once per screen; setView_jifen
		// only appends views, and this guard keeps a later tab visit from adding a second copy.
		if (jifenVec == null || jifenVec.size() <= 0)
		{
			if (dialog_load_1 != null)
			{
				dialog_load_1.create().show();
			}
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					ResultPacket rp = new ResultPacket();
					Request_LeagueJifen tai = new Request_LeagueJifen(Activity_LeagueZhuYe.this, token, league_id);
					rp = tai.DealProcess();
					if (rp.getIsError())
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
					else
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 1000;
						// tai.model carries the JiFenBangInfo that the 1000 branch unpacks into
						// fields.
						msg.obj = tai.model;
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}

	/************************************************** 删除动态 **************************************************/
	private void DeleteDongTai(final int dongtai_id)
	{
		// Posts 2800 with the deleted id, so the handler drops the post locally without reloading
		// the list.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_DeleteDongTai rq = new Request_DeleteDongTai(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2800;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 关闭动态评论 **************************************************/
	private void DongTai_Close_PingLun(final int dongtai_id)
	{
		// On success 4000 carries the id, so only that post's is_closed changes.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_DongTai_Closed rq = new Request_DongTai_Closed(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4000;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 打开动态评论 **************************************************/
	private void DongTai_UnClose_PingLun(final int dongtai_id)
	{
		// On success 4100 carries the id, so only that post's is_closed returns to 0.
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_DongTai_UnClosed rq = new Request_DongTai_UnClosed(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4100;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v)
	{
		// Tab clicks switch the pane at once with setView and then query; the reply, if any,
		// arrives later through handler.
		switch (v.getId())
		{
			case R.id.layout_ouzhoubei_zixun:
				index = 1;
				// Flash type 2 makes the query do nothing when the tab's list already holds items,
				// so switching tabs back and forth does not reload.
				flash_type_dongtai = 2;
				setView();
				QueryLeagueDongTai();
				break;
			case R.id.layout_ouzhoubei_jingcai:
				index = 2;
				flash_type_jingcai = 2;
				setView();
				QueryJingCaiByLeague();
				break;
			case R.id.layout_ouzhoubei_saicheng:
				index = 3;
				flash_type_saicheng = 2;
				setView();
				QueryRaceByLeagueID();
				break;
			case R.id.layout_ouzhoubei_jifen:
				index = 4;
				setView();
				// has_jifen comes from the first info reply; standings are requested only when it
				// is nonzero.
				if (has_jifen == 0)
				{
					scrollview_jifen.setVisibility(View.GONE);
					layout_jifen_noinfo.setVisibility(View.VISIBLE);
				}
				else
				{
					scrollview_jifen.setVisibility(View.VISIBLE);
					layout_jifen_noinfo.setVisibility(View.GONE);
					QueryLeagueJifen();
				}
				break;
		}
	}

	@Override
	public void TopLeftButtonClick()
	{
		this.finish();
	}

	@Override
	public void TopRightButtonClick()
	{
		// Logged-out users are sent to login. An existing subscription is cancelled without
		// confirmation, while a new one is confirmed through a dialog first.
		if (TextUtils.isEmpty(token))
		{
			Intent intent = new Intent();
			intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
			intent.putExtra("from", "Activity_LeagueZhuYe");
			startActivity(intent);
		}
		else
		{
			if (is_league_subscribed == 1)
			{
				// 已经订阅,则取消订阅
				LeagueUnSubscribe();
			}
			else
			{
				// 未订阅,则先提示是否订阅

				Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
				builder.setCannel(true);
				builder.setMessage(getResources().getString(R.string.subscribe_league_tips));

				builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface di, int i)
					{
						di.dismiss();
					}
				});

				builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface di, int i)
					{
						LeagueSubscribe();
						di.dismiss();
					}
				});
				builder.create().show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back is consumed here: the activity finishes and true is returned so the default
				// key handling does not also run.
				this.finish();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onRefresh()
	{
		// Only the three list tabs refresh; with index 4 a pull-down does nothing.
		if (index == 1)
		{
			mIsRefreshing_dongtai = true;
			page_dongtai = 1;
			flash_type_dongtai = 4;

			QueryLeagueDongTai();
		}
		else if (index == 2)
		{
			// Resetting the header index makes the header relabel from the top row when the new
			// list arrives.
			currentIndex_jingcai = 0;

			mIsRefreshing_jingcai = true;
			page_jingcai = 1;
			flash_type_jingcai = 4;

			QueryJingCaiByLeague();
		}
		else if (index == 3)
		{
			currentIndex_saicheng = 0;

			mIsRefreshing_race = true;
			page_saicheng = 1;
			flash_type_saicheng = 4;

			QueryRaceByLeagueID();
		}
	}

	@Override
	public void onUpLoad()
	{
		// Checks the held count against the total before asking; otherwise it advances the page
		// and sets flash type 3 so the handler appends. Example: 20 held of 45 requests page 2.
		if (index == 1)
		{
			if (dongtaiInfoVec.size() >= total_dongtai)
			{
				listview_dongtai.completeAllLoad("");
			}
			else
			{
				page_dongtai++;
				flash_type_dongtai = 3;
				QueryLeagueDongTai();
			}
		}
		else if (index == 2)
		{
			// jingcaiVec is compared here, not the grouped copy; both hold the same number of
			// picks.
			if (jingcaiVec.size() >= total_jingcai)
			{
				listview_jingcai.completeAllLoad("");
			}
			else
			{
				page_jingcai++;
				flash_type_jingcai = 3;
				QueryJingCaiByLeague();
			}
		}
		else if (index == 3)
		{
			if (raceVec.size() >= total_saicheng)
			{
				list_race.completeAllLoad("");
			}
			else
			{
				page_saicheng++;
				flash_type_saicheng = 3;
				QueryRaceByLeagueID();
			}
		}
	}


    /**
     * Dispatches on the action string: deletion asks for confirmation first, closing and reopening
     * comments act at once, and login re-reads the token and reloads the race list.
     */
    public class MyBroadcastReciver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.syvetor.soccerbing.dongtai_shanchu_2")) {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
                builder.setCannel(true);
                builder.setMessage("Sure to delete this post?");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The id is read when OK is pressed, from the intent that raised
                                // this dialog; an absent extra gives 0.
                                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                                DeleteDongTai(dongtai_id);
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else if (action.equals("com.syvetor.soccerbing.dongtai_close_pinglun")) {
                // Closing and reopening comments run without confirmation.
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_Close_PingLun(dongtai_id);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun")) {
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_UnClose_PingLun(dongtai_id);
            } else if (action.equals("com.syvetor.soccerbing.userlogin")) {
                //用户登陆成功
                token = sp.getString("token", "");

                // Reloads only after a race adapter exists, and shows the race spinner only when
                // the race tab is visible; the reload is a type 4 refresh from page 1.
                if (null != saichengAdapter) {
                    if (index == 3) {
                        mSwipeRefreshWidget_race.setRefreshing(true);
                    }
                    currentIndex_saicheng = 0;
                    mIsRefreshing_race = true;
                    page_saicheng = 1;
                    flash_type_saicheng = 4;
                    QueryRaceByLeagueID();
                }
            }
        }
    }

    /**
     * Binds jingcaiVec_show rows from item_wogoumaide, plus a trailing placeholder or footer row.
     * Each row can show a race header, the pick's type, result or ranking, fee, and either its
     * content or a pay prompt; tapping opens details, login, or a purchase dialog that calls
     * BuyJingCai.
     */
    public class JingCaiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * 不显示任何
         */
        private static final int TYPE_NULL = -1;
        /**
         * 显示正常item
         */
        protected static final int TYPE_ITEM = 10;
        /**
         * 显示加载更多
         */
        private static final int TYPE_FOOTER = 1;

        /**
         * The outer activity, used for resources and for Picasso during binding.
         */
        private Context context = Activity_LeagueZhuYe.this;

        /**
         * Counts the grouped list, whose size always equals jingcaiVec's.
         */
        public int GetItemCount() {
            return jingcaiVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is a placeholder when isFullScreen, inherited from
            // SwipeRecyclerViewAdapter, is false, and the load-more footer when it is true; every
            // other position is a pick.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The footer holder is stored in the base-class field footerHolder as well as
            // returned.
            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                // 必须设置layoutParams宽和高,防止或item的时候高度不够.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            }
            if (viewType == TYPE_NULL) {
                // A bare TextView serves as the placeholder row.
                return new NullViewHolder(new TextView(parent.getContext()));
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wogoumaide, null);
            // 必须设置layoutParams宽和高,防止或item的时候高度不够.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footer = (FooterViewHolder) holder;
                // When every pick is held the footer ends loading; otherwise its spinner rotates
                // only while it is visible and isComplete is false.
                if (jingcaiVec_show.size() >= total_jingcai) {
                    listview_jingcai.completeAllLoad("");
                } else {
                    if (footer.footerRiv.getVisibility() == View.VISIBLE) {
                        if (!isComplete) {
                            footer.footerRiv.startRotate();
                        }
                    }
                }
                return;
            } else if (holder instanceof ItemViewHolder) {
                final JingCaiInfo model = jingcaiVec_show.get(position);
                // Rows with isTag show a race header above the pick, with the same text format as
                // the floating header; other rows hide it, which resets recycled holders.
                if (model.isTag) {
                    ((ItemViewHolder) holder).layout_tag.setVisibility(View.VISIBLE);
                    String delta = "";
                    if (!TextUtils.isEmpty(model.raceTime)) {
                        delta = MarketUtils.CompareDate_2(model.raceTime);
                    }
                    ((ItemViewHolder) holder).tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + delta);
                    // The header flag is loaded by country_id with guoqi_default as placeholder.
                    String image_url = "http://s.scoresite.example/country/m/" + model.country_id + ".png";
                    Picasso.with(Activity_LeagueZhuYe.this).load(image_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder) holder).img_country);
                    ((ItemViewHolder) holder).layout_tag.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", model.race_id);
                            intent.putExtra("leagueName", model.leagueName);
                            startActivity(intent);
                        }
                    });
                } else {
                    ((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
                }

                //ảnh đại diện
                Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder) holder).img_userhead);

                ((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_username.setText(model.username);
                // Today's picks show characters 11 to 15 of add_time, older ones characters 5 to
                // 9. Comparing the first 10 characters compares calendar days when add_time
                // follows the formatter's yyyy/MM/dd HH:mm:ss layout.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String date = format.format(new Date());
                if (date.substring(0, 10).equals(model.add_time.substring(0, 10))) {
                    ((ItemViewHolder) holder).tv_time.setText(model.add_time.substring(11, 16));
                } else {
                    ((ItemViewHolder) holder).tv_time.setText(model.add_time.substring(5, 10));
                }

                // type selects the label and icon; the half_ types reuse the icons of their
                // full-match counterparts. Unlisted types set neither.
                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.corner));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder) holder).tv_point.setText("" + model.yazhu_coin);

                // For quan picks, -100 shows the MarketUtils.GetUserBangDan text for paid picks
                // with a bangdan_type and nonzero bangdan_order, else nothing. -50, -10, -5, 0, 5
                // and 10 map to recommend_result_invalid, _lose, _losehalf, _zou, _winhalf and
                // _win at 14sp, coloured jingcai_jieguo_3 for -50 and 0, _1 for -10 and -5, _2 for
                // 5 and 10.
                if (model.status.equals(quan)) {
                    if (model.jieguo.equals("-100")) {
                        if (model.shoufei_coin > 0) {
                            if (model.bangdan_type.equals("") || model.bangdan_order == 0) {
                                ((ItemViewHolder) holder).tv_jieguo.setText("");
                            } else {
                                ((ItemViewHolder) holder).tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_LeagueZhuYe.this, model.bangdan_type, model.bangdan_order));
                            }
                        } else {
                            ((ItemViewHolder) holder).tv_jieguo.setText("");
                        }
                    } else if (model.jieguo.equals("-50")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("-10")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("-5")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("0")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("5")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
                    } else if (model.jieguo.equals("10")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
                    }
                } else {

                    // Picks that are not quan show only the ranking, in 10sp text, and only for
                    // paid picks with a bangdan; everything else clears the result text.
                    if (model.shoufei_coin > 0) {
                        if (model.bangdan_type.equals("") || model.bangdan_order == 0) {
                            ((ItemViewHolder) holder).tv_jieguo.setText("");
                        } else {
                            ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            ((ItemViewHolder) holder).tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                            ((ItemViewHolder) holder).tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_LeagueZhuYe.this, model.bangdan_type, model.bangdan_order));
                        }
                    } else {
                        ((ItemViewHolder) holder).tv_jieguo.setText("");
                    }
                }

                // The fee block is hidden for free picks; paid picks show shoufei_coin in the
                // #E45050 colour through an HTML font tag.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder) holder).layout_charge.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).layout_charge.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + "</font>"));
                }

                // The layout_gunqiu badge shows whenever race_status is non-null and non-empty.
                if (model.race_status == null || model.race_status.equals("")) {
                    ((ItemViewHolder) holder).layout_gunqiu.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).layout_gunqiu.setVisibility(View.VISIBLE);
                }

                // Content is revealed when the pick is quan, free or already bought; otherwise a
                // charge prompt takes its place.
                boolean ful = model.status.equals(quan) || model.shoufei_coin == 0 || model.can_view_jingcai == 1 ? true : false;
                if (ful) {
                    String temp = "";
                    // peilv_all is split on |. For two-way types gt reads part 0 and lt part 1;
                    // win_lose types read gt 0, eq 1, lt 2. Example: 1.90|2.05 with yazhu lt on a
                    // daxiao pick gives the race_small text, pankou and (2.05).
                    String[] array_temp = (model.peilv_all).split("\\|");
                    if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("corner") || model.type.equals("half_corner")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.host_win_all) + "(" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            temp = context.getResources().getString(R.string.race_ping) + "(" + array_temp[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.guest_win_all) + "(" + array_temp[2] + ")";
                        }
                    } else if (model.type.equals("half_win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.host_win_all) + "(" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            temp = context.getResources().getString(R.string.race_ping) + "(" + array_temp[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.guest_win_all) + "(" + array_temp[2] + ")";
                        }
                    }
                    ((ItemViewHolder) holder).tv_neirong.setText(temp);
                } else {
                    // Locked picks show R.string.recommend_need_charge as content; when
                    // is_hide_type is 1 the type label and icon are replaced by the charge label
                    // and jingcai_type_shoufei too.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
                        ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);
                    }
                    ((ItemViewHolder) holder).tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
                }

                // The img_fenxi icon shows only when reason is non-empty.
                if (model.reason.equals("")) {
                    ((ItemViewHolder) holder).img_fenxi.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).img_fenxi.setVisibility(View.VISIBLE);
                }

                ((ItemViewHolder) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                    // Free picks and picks with can_view_jingcai 1 open Activity_JingCaiDetail
                    // directly. Other taps send logged-out users to login and ask logged-in users
                    // to confirm a purchase.
                    public void onClick(View v) {
                        if (model.shoufei_coin == 0) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
                            intent.putExtra("leagueName", model.leagueName);
                            intent.putExtra("hostName", model.hostName);
                            intent.putExtra("guestName", model.guestName);
                            intent.putExtra("racetime", model.raceTime.substring(0, 16));
                            intent.putExtra("from", "canturn");

                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("jingcaiInfo", model);
                            intent.putExtras(mBundle);

                            startActivity(intent);
                        } else {
                            if (model.can_view_jingcai == 1) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
                                intent.putExtra("leagueName", model.leagueName);
                                intent.putExtra("hostName", model.hostName);
                                intent.putExtra("guestName", model.guestName);
                                intent.putExtra("racetime", model.raceTime.substring(0, 16));
                                intent.putExtra("from", "canturn");

                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("jingcaiInfo", model);
                                intent.putExtras(mBundle);

                                startActivity(intent);
                            } else {
                                if (token == null || token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                                    intent.putExtra("from", "Activity_LeagueZhuYe");
                                    startActivity(intent);
                                } else {
                                    Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
                                    builder.setCannel(true);
                                    // The confirmation formats recommend_buy_tips_qiubi with
                                    // shoufei_coin; OK starts BuyJingCai, whose reply arrives as
                                    // 600, 601 or 999.
                                    builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), model.shoufei_coin));
                                    builder.setNegativeButton(context.getResources().getString(R.string.cancel),
                                            new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder.setPositiveButton(context.getResources().getString(R.string.done),
                                            new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    BuyJingCai(model);
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * Looks up every view of item_wogoumaide once per holder, so binding avoids repeated
         * findViewById calls.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout_sub;
            public RelativeLayout layout_tag;
            public ImageView img_country;
            public TextView tv_tag;
            public ImageView img_type;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;
            public ImageView img_uservip;
            public ImageView img_userhead;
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
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
                layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
                layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            }
        }
    }
    /**
     * This adapter picks one of three race layouts by status, plus a trailing placeholder or
     * load-more footer row.
     *
     * Declares a footer type, a placeholder type and three item types, 10, 11 and 12. TYPE_ITEM_1
     * shares the value 10 with JingCaiAdapter.TYPE_ITEM.
     */
    public class ExpandableAdapter extends SwipeRecyclerViewAdapter {
        /**
         * 不显示任何
         */
        private static final int TYPE_NULL = -1;
        /**
         * 显示正常item
         */
        protected static final int TYPE_ITEM_1 = 10;
        /**
         * 显示加载更多
         */
        private static final int TYPE_FOOTER = 1;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;

        private Context context = Activity_LeagueZhuYe.this;

        /**
         * raceVec_show is rebuilt by initData_saicheng before every notify, so positions always
         * index the grouped list.
         */
        @Override
        public int GetItemCount() {
            return raceVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // last position: empty placeholder when not full screen, load-more footer when full screen
            if (!isFullScreen && position + 1 == getItemCount())
                return -1;
            else if (isFullScreen && position + 1 == getItemCount())
                return 1;
            else {
                // Uses the same status test as initData_saicheng: quan gives 10, wei gives 11 and
                // any other status 12.
                DiaryInfo info = raceVec_show.get(position);
                if(info.status.equals(quan)) {
                    return 10;
                }
                else if(info.status.equals(wei)) {
                    return 11;
                } else
                    return 12;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if(viewType == 1){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new SwipeRecyclerViewAdapter.FooterViewHolder(view);
                return footerHolder;
            } else if(viewType == -1){
                TextView tv = new TextView(parent.getContext());
                return new SwipeRecyclerViewAdapter.NullViewHolder(tv);
            } else if(viewType == 10){
                // Each status type has its own layout and holder class; onBindItemViewHolder
                // dispatches on the holder class, so the view type and the holder must stay in
                // step.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_yjjs(view);
            } else if(viewType == 11){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_zzjx(view);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SwipeRecyclerViewAdapter.FooterViewHolder) {
                SwipeRecyclerViewAdapter.FooterViewHolder footHolder = (SwipeRecyclerViewAdapter.FooterViewHolder) holder;
                // Compares the grouped list with total_saicheng; raceVec_show and raceVec hold the
                // same races.
                if(raceVec_show.size() >= total_saicheng){
                    list_race.completeAllLoad("");
                } else {
                    if(footHolder.footerRiv.getVisibility()==View.VISIBLE) {
                        if(!isComplete) footHolder.footerRiv.startRotate();
                    }
                }
            } else if (holder instanceof ItemViewHolder_yjjs) {
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_yjjs holder_yjjs = (ItemViewHolder_yjjs) holder;
                holder_yjjs.layout_leagueName.setVisibility(View.GONE);

                // isGroupTag rows show the group divider and other rows hide it, which also resets
                // recycled holders.
                if(model.isGroupTag){
                    holder_yjjs.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_yjjs.layout_group_tap.setVisibility(View.GONE);
                }

                holder_yjjs.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                // Comment counts above 9999 are capped, so 12000 shows as 9999+.
                if(model.rcn > 9999){
                    holder_yjjs.tv_comment_count.setText(9999+"+");
                } else {
                    holder_yjjs.tv_comment_count.setText(model.rcn+"");
                }

                holder_yjjs.tv_status.setText(model.status);
                holder_yjjs.tv_hg.setText(model.race_end.host_goal+"");
                holder_yjjs.tv_gg.setText(model.race_end.guest_goal+"");
                holder_yjjs.tv_hc.setText(model.race_end.host_corner+"");
                holder_yjjs.tv_gc.setText(model.race_end.guest_corner+"");
                // Team names go through MarketUtils.InterceptString together with the host_pm or
                // guest_pm value and the card counts.
                holder_yjjs.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_end.host_redcard,model.race_end.host_yellowcard));
                holder_yjjs.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_end.guest_redcard,model.race_end.guest_yellowcard));
                holder_yjjs.tv_jingcai_type.setVisibility(View.GONE);

                // Bracketed values show only when both host_pm and guest_pm are positive, so one
                // non-positive value hides both.
                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_yjjs.tv_hp.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gp.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hp.setText("["+model.host_pm+"]");
                    holder_yjjs.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_yjjs.tv_hp.setVisibility(View.GONE);
                    holder_yjjs.tv_gp.setVisibility(View.GONE);
                }

                if(model.race_end.host_yellowcard > 0) {
                    holder_yjjs.tv_hy.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hy.setText(model.race_end.host_yellowcard+"");
                } else
                    holder_yjjs.tv_hy.setVisibility(View.GONE);

                if(model.race_end.host_redcard > 0) {
                    holder_yjjs.tv_hr.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hr.setText(model.race_end.host_redcard+"");
                }else
                    holder_yjjs.tv_hr.setVisibility(View.GONE);

                if(model.race_end.guest_yellowcard > 0) {
                    holder_yjjs.tv_gy.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gy.setText(model.race_end.guest_yellowcard+"");
                }else
                    holder_yjjs.tv_gy.setVisibility(View.GONE);

                if(model.race_end.guest_redcard > 0) {
                    holder_yjjs.tv_gr.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gr.setText(model.race_end.guest_redcard+"");
                } else
                    holder_yjjs.tv_gr.setVisibility(View.GONE);
                holder_yjjs.tv_time.setText(model.race_time.substring(0,16));
                holder_yjjs.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+MarketUtils.JiSuanPankou(model.corner_handicap));

                if(model.is_faved == 1) {
                    holder_yjjs.img_stat.setImageResource(R.drawable.star_activity);
                }
                else holder_yjjs.img_stat.setImageResource(R.drawable.star_normal);

                // Logged-in taps call Fav or UnFav according to the current is_faved, and the row
                // updates once 500 or 501 arrives. Logged-out taps open Activity_Login with from
                // set to Activity_LeagueZhuYe.
                holder_yjjs.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

                // reuse the cached timeline view for this race, detaching it from its previous parent first
                holder_yjjs.layout_shijianzhou.removeAllViewsInLayout();
                // A cached view may still sit in the holder it was last bound to, so that parent
                // is emptied before the view is added here.
                if(scheduleHashMap.containsKey(model.id)){
                    View t = scheduleHashMap.get(model.id);
                    ViewGroup vg = (ViewGroup)t.getParent();
                    if(vg!=null) {
                        vg.removeAllViews();
                    }
                    holder_yjjs.layout_shijianzhou.addView(t);
                } else{
                    // The first bind of a quan race draws its timeline from eventsgraphInfo at
                    // ScreenWidth and caches it under the race id.
                    RelativeLayout layout_shijianzhou = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
                    holder_yjjs.layout_shijianzhou.addView(layout_shijianzhou);
                    scheduleHashMap.put(model.id,layout_shijianzhou);
                }

            } else if (holder instanceof ItemViewHolder_jjks) {
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_jjks holder_jjks = (ItemViewHolder_jjks) holder;
                holder_jjks.layout_leagueName.setVisibility(View.GONE);

                if(model.isGroupTag){
                    holder_jjks.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_jjks.layout_group_tap.setVisibility(View.GONE);
                }

                holder_jjks.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                if(model.rcn > 9999){
                    holder_jjks.tv_comment_count.setText(9999+"+");
                } else {
                    holder_jjks.tv_comment_count.setText(model.rcn+"");
                }
                // The img_fenxi icon shows unless have_enough_history is 0.
                if(model.have_enough_history == 0){
                    holder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }
                holder_jjks.tv_jingcai_type.setVisibility(View.GONE);
                holder_jjks.tv_hn.setText(model.hostTeam.name);
                holder_jjks.tv_gn.setText(model.guestTeam.name);
                holder_jjks.tv_hn.setTag(model.id);

                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_gp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_hp.setText("["+model.host_pm+"]");
                    holder_jjks.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_jjks.tv_hp.setVisibility(View.GONE);
                    holder_jjks.tv_gp.setVisibility(View.GONE);
                }

                // The live video icon shows unless live is 0.
                if(model.live == 0){
                    holder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                holder_jjks.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+ MarketUtils.JiSuanPankou(model.corner_handicap));
                holder_jjks.tv_time.setText(model.race_time.substring(0,16));

                // focus 1 to 5 picks a numbered small star, the activity variant when faved and
                // the normal one otherwise; focus 0 uses the plain star pair. Other focus values
                // set no image.
                if(model.focus>0 && model.is_faved == 1){
                    if(model.focus==1) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                    else if(model.focus==2) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                    else if(model.focus==3) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                    else if(model.focus==4) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                    else if(model.focus==5) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                } else if(model.focus>0 && model.is_faved == 0){
                    if(model.focus==1) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                    else if(model.focus==2) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                    else if(model.focus==3) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                    else if(model.focus==4) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                    else if(model.focus==5) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                } else if(model.focus==0 && model.is_faved == 1) {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_activity);
                } else if(model.focus==0 && model.is_faved == 0) {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_jjks.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

            } else if (holder instanceof ItemViewHolder_zzjx) {
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_zzjx holder_zzjx = (ItemViewHolder_zzjx) holder;
                holder_zzjx.layout_leagueName.setVisibility(View.GONE);

                if(model.isGroupTag){
                    holder_zzjx.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_zzjx.layout_group_tap.setVisibility(View.GONE);
                }

                holder_zzjx.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                if(model.rcn > 9999){
                    holder_zzjx.tv_comment_count.setText(9999+"+");
                } else {
                    holder_zzjx.tv_comment_count.setText(model.rcn+"");
                }

                if(model.have_enough_history == 0){
                    holder_zzjx.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_zzjx.img_fenxi.setVisibility(View.VISIBLE);
                }

                holder_zzjx.tv_jingcai_type.setVisibility(View.GONE);
                // A status equal to ban is shown as it is; other statuses get a minute mark.
                if(model.status.equals(ban)){
                    holder_zzjx.tv_time.setText(model.status);
                } else {
                    holder_zzjx.tv_time.setText(model.status+"'");
                }

                if(model.live == 0){
                    holder_zzjx.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_zzjx.img_live_video.setVisibility(View.VISIBLE);
                }

                holder_zzjx.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_data.host_redcard,model.race_data.host_yellowcard));
                holder_zzjx.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_data.guest_redcard,model.race_data.guest_yellowcard));

                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_zzjx.tv_hp.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gp.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hp.setText("["+model.host_pm+"]");
                    holder_zzjx.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_zzjx.tv_hp.setVisibility(View.GONE);
                    holder_zzjx.tv_gp.setVisibility(View.GONE);
                }

                holder_zzjx.tv_hg.setText(model.race_data.host_goal+"");
                holder_zzjx.tv_gg.setText(model.race_data.guest_goal+"");
                holder_zzjx.tv_hc.setText(model.race_data.host_corner+"");
                holder_zzjx.tv_gc.setText(model.race_data.guest_corner+"");

                if(model.race_data.host_redcard > 0){
                    holder_zzjx.tv_hr.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hr.setText(model.race_data.host_redcard+"");
                } else {
                    holder_zzjx.tv_hr.setVisibility(View.GONE);
                }

                if(model.race_data.host_yellowcard > 0){
                    holder_zzjx.tv_hy.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hy.setText(model.race_data.host_yellowcard+"");
                } else {
                    holder_zzjx.tv_hy.setVisibility(View.GONE);
                }

                if(model.race_data.guest_redcard > 0){
                    holder_zzjx.tv_gr.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gr.setText(model.race_data.guest_redcard+"");
                } else{
                    holder_zzjx.tv_gr.setVisibility(View.GONE);
                }

                if(model.race_data.guest_yellowcard > 0){
                    holder_zzjx.tv_gy.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gy.setText(model.race_data.guest_yellowcard+"");
                } else {
                    holder_zzjx.tv_gy.setVisibility(View.GONE);
                }
                holder_zzjx.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+MarketUtils.JiSuanPankou(model.corner_handicap));
                holder_zzjx.tv_live.setText(model.race_time.substring(0,16));
                // The start time goes into tv_live in grey, because tv_time holds the status in
                // these rows.
                holder_zzjx.tv_live.setTextColor(getResources().getColor(R.color.gray_1));

                if(model.focus>0 && model.is_faved == 1){
                    if(model.focus==1) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_1);
                    else if(model.focus==2) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_2);
                    else if(model.focus==3) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_3);
                    else if(model.focus==4) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_4);
                    else if(model.focus==5) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_5);
                } else if(model.focus>0 && model.is_faved == 0){
                    if(model.focus==1) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_1);
                    else if(model.focus==2) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_2);
                    else if(model.focus==3) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_3);
                    else if(model.focus==4) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_4);
                    else if(model.focus==5) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_5);
                } else if(model.focus==0 && model.is_faved == 1) {
                    holder_zzjx.img_stat.setImageResource(R.drawable.star_activity);
                } else if(model.focus==0 && model.is_faved == 0) {
                    holder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_zzjx.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

                // These timelines are drawn into the holder on every bind and are not cached,
                // unlike those of quan rows.
                MarketUtils.DrawTimeBase_QuanPing(context, holder_zzjx.layout_shijianzhou, model.eventsgraphInfo, ScreenWidth);
            }
        }
    }
    // Adapter for the dynamic feed; its view holders bind the item layout views.

    public class DongTaiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * The outer activity, used for Picasso and for dp conversions during binding.
         */
        private Context context = Activity_LeagueZhuYe.this;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
		/**
		 * Holder for item_dongtai_zhuanti rows, view type 11; it looks up the picture, title,
		 * author, time, comment count and operation button once.
		 */
		public class ItemViewHolder_zt extends RecyclerView.ViewHolder
	    {

			public ItemViewHolder_zt(View itemView) 
	        {
	            super(itemView);
	            layout_item = (RelativeLayout)itemView.findViewById(R.id.layout_item);

	            img_pic = (ImageView)itemView.findViewById(R.id.img_pic);
	            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
	    		tv_username = (TextView)itemView.findViewById(R.id.tv_username);
	            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
	            tv_commont_cnt = (TextView)itemView.findViewById(R.id.tv_commont_cnt);
	            img_operation = (ImageView)itemView.findViewById(R.id.img_operation);
	        }

	        public RelativeLayout layout_item;

	        public ImageView img_pic;
        	public TextView tv_title;
        	public TextView tv_username;
        	public TextView tv_time;
        	public TextView tv_commont_cnt;
        	public ImageView img_operation;
	    }
		/**
		 * Inflater for the race cards embedded in pick posts, created with the activity as context
		 * when the adapter is constructed.
		 */
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
		@Override
	    public int GetItemCount() 
		{
	        // Counts dongtaiInfoVec directly; this list has no separate display copy.
	        return dongtaiInfoVec.size();
	    }
		
		@Override
	    public int getItemViewType(int position) 
		{
			// The last position is a placeholder or footer, as in the other adapters. Otherwise
			// new_editor 1 gives type 10, and among the rest is_zhuanti 1 gives 11 and any other
			// value 10.
			if(isFullScreen == false && position+1 == getItemCount())
        	{
        		return -1;
        	}
        	else if(isFullScreen == true && position+1 == getItemCount())
        	{
        		return 1;
        	}
        	else
        	{
		        DongTaiInfo model = dongtaiInfoVec.get(position);
		        if(model.new_editor == 1)
		        {//创建专题
		        	return 10;
		        }
		        else
		        {
		        	if(model.is_zhuanti == 1)
		        	{//转载得专题
		        		return 11;
		        	}
		        	else
		        	{
		        		return 10;
		        	}
		        }
        	}
			
		}
		
		@Override
	    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) 
		{
			if(viewType == 1)
	        {
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
		        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		        FooterViewHolder holder = new FooterViewHolder(layout);
		        this.footerHolder = holder;
		        return holder;
	        }
			else if(viewType == -1)
	        {//未满全屏时不需要脚布局，这里添加一个空的itemViewHolder占位
	        	return new NullViewHolder(new TextView(parent.getContext()));
	        }
		    else if(viewType == 10)
		    {
		    	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
		    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
		    }
			else if(viewType == 11)
		    {
		    	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
		    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    	return new ItemViewHolder_zt(view);
		    }
	        
			// getItemViewType only produces -1, 1, 10 and 11, all handled above.
			return null;
		}
		
		@Override
		public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) 
		{
			if(holder instanceof FooterViewHolder)
			{
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				if(dongtaiInfoVec.size() >= total_dongtai)
                {
					listview_dongtai.completeAllLoad("");
                }
                else
                {
                	if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE)
                	{
                		if(isComplete == false)
                		{
                			footerViewHolder.footerRiv.startRotate();
                		}
                	}
                }
			}
			else if (holder instanceof ItemViewHolder)
	        {
				// Binds a regular post: avatar, author, time and comment count, then either a
				// synced pick card or the post text and first picture.
				final DongTaiInfo model = dongtaiInfoVec.get(position);
				RequestCreator creator_userhead = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
		    	creator_userhead.into(((ItemViewHolder)holder).img_userhead);
		    	((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);
	        	((ItemViewHolder)holder).img_toutiao.setVisibility(View.GONE);
	        	// The operation button shows only on the viewer's own posts, compared against
	        	// user_id from the setting preferences, which defaults to 0 when absent.
	        	if(model.user_id == sp.getInt("user_id", 0))
	        	{
	        		((ItemViewHolder)holder).img_operation.setVisibility(View.VISIBLE);
	        	}
	        	else
	        	{
	        		((ItemViewHolder)holder).img_operation.setVisibility(View.GONE);
	        	}
	        	((ItemViewHolder)holder).img_operation.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// Opens the operate dialog with this post's author id, post id and
						// is_closed value.
						Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 3, model.user_id, model.id, 3,model.is_closed);
				    	builder.setCannel(true);
				    	builder.create().show();
					}
				});
	        	//点击整个动态详情
	        	((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// new_editor 1 posts open Activity_ZhuanTi_Detail and others
						// Activity_DongTaiDetail, both with the post id as dongtai_id.
						if(model.new_editor == 1)
	                	{
	                		Intent intent = new Intent();
	        		    	intent.setClass(Activity_LeagueZhuYe.this, Activity_ZhuanTi_Detail.class);
	        		    	intent.putExtra("dongtai_id", model.id);
	        		    	startActivity(intent);
	                	}
	                	else
	                	{
	                		Intent intent = new Intent();
	                		intent.setClass(Activity_LeagueZhuYe.this, Activity_DongTaiDetail.class);
	                		intent.putExtra("dongtai_id", model.id);
	                		startActivity(intent);
	                	}
					}
				});
		    	// One fixed user_id gets the yinglilv_zheng name colour; every other author gets
		    	// yinglilv_fu.
		    	if(model.user_id == 35439)
		    	{
		    		((ItemViewHolder)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
		    	}
		    	else
		    	{
		    		((ItemViewHolder)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
		    	}
		    	((ItemViewHolder)holder).tv_username.setText(model.username);
		    	((ItemViewHolder)holder).tv_bangdan.setVisibility(View.GONE);
		    	// Same date rule as the pick list: a same-day post shows its hour and minute,
		    	// older posts their month and day.
		    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		    	String currentTime = sdf.format(new Date());
				String add_date = currentTime.substring(0, 10);
				String date = model.add_time.substring(0,10);
				if(add_date.equals(date))
				{//当天
					date = model.add_time.substring(11,16);
				}
				else
				{
					date = model.add_time.substring(5,10);
				}
				((ItemViewHolder)holder).tv_time.setText(date);
				((ItemViewHolder)holder).img_is_top.setVisibility(View.GONE);
				((ItemViewHolder)holder).tv_commont_cnt.setText(model.comment_cnt+"");
				// Posts with a synced race show its card unless the race's status_num is -1. The
				// card is cached in dongtaiHashMap_league under the post id, the same map that
				// holds pick wrappers.
				if(model.is_have_tongbu_race == true)
				{
					if(model.diaryInfo_tongbu_race.status_num == -1)
				   {
				  		((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.GONE);
				  }
				  else
				  {
					  ((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.VISIBLE);
					  ((ItemViewHolder)holder).layout_tongbu_race.removeAllViewsInLayout();
					  // A cached card may still be attached to a recycled holder, so that parent
					  // is emptied before the card is added here.
					  if(dongtaiHashMap_league.containsKey(model.id))
					  {
						  View view = dongtaiHashMap_league.get(model.id);
						  ViewGroup parent = (ViewGroup)view.getParent();
						  if(parent != null)
						  {
							  parent.removeAllViews();
						  }
						  ((ItemViewHolder)holder).layout_tongbu_race.addView(view);
					  }
					  else
					  {
			        		View view = MarketUtils.DrawRaceView(Activity_LeagueZhuYe.this, model.diaryInfo_tongbu_race,ScreenWidth);
				            dongtaiHashMap_league.put(model.id, view);
							((ItemViewHolder)holder).layout_tongbu_race.addView(view);
					  }
				  }
				}
				else
				{
					((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.GONE);
				}
		        // jingcai posts show a pick card plus its race card, and hide the title, picture
		        // and comment area.
		        if(model.sync_type.equals("jingcai"))
		        {
		        	((ItemViewHolder)holder).layout_zhuanfajingcai.setVisibility(View.VISIBLE);
		        	((ItemViewHolder)holder).layout_zhuanfapinglun.setVisibility(View.GONE);
			        ((ItemViewHolder)holder).img_tupian.setVisibility(View.GONE);
			        ((ItemViewHolder)holder).layout_zhuanfajingcai.removeAllViewsInLayout();
	        		((ItemViewHolder)holder).tv_title.setVisibility(View.GONE);
	        		// The reason is shown only when it is non-empty and the pick is viewable;
	        		// otherwise the content view is hidden.
	        		if(model.jingcaiInfo.reason.equals(""))
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
	        		}
	        		else if(model.jingcaiInfo.can_view_jingcai == 1)
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
	        			((ItemViewHolder)holder).tv_content.setText(model.jingcaiInfo.reason);
	        		}
	        		else
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
	        		}
	        		
	        		// The wrapper is built once per post id and reattached on later binds, after
	        		// being detached from its previous holder.
	        		if(dongtaiHashMap_league.containsKey(model.id))
		        	{
		        		View view = dongtaiHashMap_league.get(model.id);
		        		ViewGroup parent = (ViewGroup)view.getParent();
		   		        if(parent != null)
		   		        {
		   		        	parent.removeAllViews();
		   		        }
		        		((ItemViewHolder)holder).layout_zhuanfajingcai.addView(view);
		        	}
		        	else
		        	{
				        // The wrapper stacks the pick view from MarketUtils.DrawJingCaiView above
				        // a race card inflated below according to the race's state.
				        LinearLayout layout = new LinearLayout(Activity_LeagueZhuYe.this);
				        layout.setLayoutParams(new LinearLayout.LayoutParams(
			        			LinearLayout.LayoutParams.MATCH_PARENT, 
			        			LinearLayout.LayoutParams.WRAP_CONTENT));
				        layout.setOrientation(LinearLayout.VERTICAL);
		        		View view = MarketUtils.DrawJingCaiView(Activity_LeagueZhuYe.this, model.jingcaiInfo);
			        	view.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Same purchase flow as the pick list: free or viewable picks open
								// details, logged-in users confirm a purchase of shoufei_coin
								// coins, and others go to login.
								if(model.jingcaiInfo.shoufei_coin == 0)
								{//免费交易
									Intent intent = new Intent();
									intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0,16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
					    			bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
					    			intent.putExtras(bundle);
									startActivity(intent);
								}
								else
								{//收费交易
									if(model.jingcaiInfo.can_view_jingcai == 1)
									{
										Intent intent = new Intent();
										intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0,16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
						    			bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
						    			intent.putExtras(bundle);
										startActivity(intent);
									}
									else
									{
										if(token != null && !token.equals(""))
										{
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
											builder.setCannel(true);
											builder.setMessage("Sure to buy the expert Pick'em with "+model.jingcaiInfo.shoufei_coin+" coins?");
											builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
											{
												@Override
												public void onClick(DialogInterface dialog, int which) 
												{
													dialog.dismiss();
												}
											});
											builder.setPositiveButton("OK", new DialogInterface.OnClickListener() 
											{
												@Override
												public void onClick(DialogInterface dialog, int which) {
													BuyJingCai(model.jingcaiInfo);
													dialog.dismiss();
												}
											});
											builder.create().show();
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
								    	}
									}
								}
							}
						});
			        	layout.addView(view);
			        	View v_race;
			        	// status_num -1 gets the item_dongtai_race_wuxiao card with only the short
			        	// league name, both team names and characters 5 to 9 of race_time.
			        	if(model.diaryInfo.status_num == -1)
			        	{//赛事已删除
			        		v_race = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
			        		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
			        		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			        		TextView tv_content = (TextView)v_race.findViewById(R.id.tv_content);
			        		tv_content.setText(model.diaryInfo.leaguesInfo.short_name+"  "+model.diaryInfo.hostTeam.name+" VS "+model.diaryInfo.guestTeam.name+"  "+model.diaryInfo.race_time.substring(5,10));
			        		layout.addView(v_race);
			        		((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			        	}
			        	else
			        	{
			        		// quan races get the item_dongtai_race_yjjs_1 card with final goals,
			        		// corners and cards from race_end.
			        		if(model.diaryInfo.status.equals(quan))
			            	{//完
			            		v_race = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_status = (TextView)v_race.findViewById(R.id.tv_status);
					            TextView tv_hg = (TextView)v_race.findViewById(R.id.tv_hg);
					            TextView tv_gg = (TextView)v_race.findViewById(R.id.tv_gg);
					            TextView tv_hc = (TextView)v_race.findViewById(R.id.tv_hc);
					            TextView tv_gc = (TextView)v_race.findViewById(R.id.tv_gc);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_hr = (TextView)v_race.findViewById(R.id.tv_hr);
					            TextView tv_hy = (TextView)v_race.findViewById(R.id.tv_hy);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_gr = (TextView)v_race.findViewById(R.id.tv_gr);
					            TextView tv_gy = (TextView)v_race.findViewById(R.id.tv_gy);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					        	RelativeLayout layout_shijianzhou = (RelativeLayout)v_race.findViewById(R.id.layout_shijianzhou);
					        	TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		tv_status.setText(model.diaryInfo.status);
			            		tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
			            		tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
			            		tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
			            		tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
			            		
			     				// Embedded cards use the one-argument InterceptString, unlike list
			     				// rows that also pass the pm values and card counts.
			     				tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				
			     				if(model.diaryInfo.race_end.host_yellowcard > 0)
			    				{
			    					tv_hy.setVisibility(View.VISIBLE);
			    					tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_hy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_end.host_redcard > 0)
			    				{
			    					tv_hr.setVisibility(View.VISIBLE);
			    					tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
			    				}
			    				else
			    				{
			    					tv_hr.setVisibility(View.GONE);
			    				}
			    				
			    				if(model.diaryInfo.race_end.guest_yellowcard > 0)
			    				{
			    					tv_gy.setVisibility(View.VISIBLE);
			    					tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_gy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_end.guest_redcard > 0)
			    				{
			    					tv_gr.setVisibility(View.VISIBLE);
			    					tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
			    				}
			    				else
			    				{
			    					tv_gr.setVisibility(View.GONE);
			    				}
			    				
			    				tv_time.setText(model.diaryInfo.race_time.substring(0,16));
			    				
			    				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			    						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			    						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			    				if(model.diaryInfo.is_faved == 1)
			    				{
			    					img_stat.setImageResource(R.drawable.star_activity);
			    				}
			    				else
			    				{
			    					img_stat.setImageResource(R.drawable.star_normal);
			    				}
			    				
			    				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) 
									{
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
			    				
			    				// Embedded timelines are drawn 20dp narrower than ScreenWidth.
			    				MarketUtils.DrawTimeBase_QuanPing(Activity_LeagueZhuYe.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
			    				layout.addView(v_race);
			    				((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			    			
			            	}
			            	else if(model.diaryInfo.status.equals(wei))
			            	{//未
			            		// wei races get the item_dongtai_race_jjks card with names,
			            		// handicaps, start time and a focus star.
			            		v_race = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_stat = (TextView)v_race.findViewById(R.id.tv_stat);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					            ImageView img_live_video = (ImageView)v_race.findViewById(R.id.img_live_video);
					            TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				if(model.diaryInfo.live == 0)
				            	{//不直播
				            		img_live_video.setVisibility(View.GONE);
				            	}
				            	else
				            	{//直播
				            		img_live_video.setVisibility(View.VISIBLE);
				            	}
			     				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			     				tv_time.setText(model.diaryInfo.race_time.substring(0,16));
			     				
			     				
			     				
			     				// Same focus and is_faved star mapping as the wei rows of the race
			     				// list.
			     				if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					img_stat.setImageResource(R.drawable.star_activity);
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					img_stat.setImageResource(R.drawable.star_normal);
			     				}
			     				
			     				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
										if(token != null && !token.equals(""))
										{
											if(model.diaryInfo.is_faved == 0)
											{
												Fav(model.diaryInfo.id);
											}
											else if(model.diaryInfo.is_faved == 1)
											{
												UnFav(model.diaryInfo.id);
											}
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
										}
									}
								});
			     				layout.addView(v_race);
				    			((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			            	}
			            	else
			            	{//正在进行
			            		// Other statuses get the item_dongtai_race_zzjx_1 card with goals,
			            		// corners and cards from race_data.
			            		v_race = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					            TextView tv_hg = (TextView)v_race.findViewById(R.id.tv_hg);
					            TextView tv_gg = (TextView)v_race.findViewById(R.id.tv_gg);
					            TextView tv_hc = (TextView)v_race.findViewById(R.id.tv_hc);
					            TextView tv_gc = (TextView)v_race.findViewById(R.id.tv_gc);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_hr = (TextView)v_race.findViewById(R.id.tv_hr);
					            TextView tv_hy = (TextView)v_race.findViewById(R.id.tv_hy);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_gr = (TextView)v_race.findViewById(R.id.tv_gr);
					            TextView tv_gy = (TextView)v_race.findViewById(R.id.tv_gy);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_live = (TextView)v_race.findViewById(R.id.tv_live);
					            ImageView img_live_video = (ImageView)v_race.findViewById(R.id.img_live_video);
					            TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
					        	RelativeLayout layout_shijianzhou = (RelativeLayout)v_race.findViewById(R.id.layout_shijianzhou);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		// A status equal to ban is shown as it is; others get a minute
			            		// mark, as in the race list.
			            		if(model.diaryInfo.status.equals(ban))
			            		{//半场
			            			tv_time.setText(model.diaryInfo.status);
			            		}
			            		else
			            		{
			            			tv_time.setText(model.diaryInfo.status+"'");
			            		}
			            		if(model.diaryInfo.live == 0)
				            	{//不直播
				            		img_live_video.setVisibility(View.GONE);
				            	}
				            	else
				            	{//直播
				            		img_live_video.setVisibility(View.VISIBLE);
				            	}
			            		tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				
			     				tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
			     				tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
			     				tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
			     				tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
			     				if(model.diaryInfo.race_data.host_redcard > 0)
			    				{
			    					tv_hr.setVisibility(View.VISIBLE);
			    					tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
			    				}
			    				else
			    				{
			    					tv_hr.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.host_yellowcard > 0)
			    				{
			    					tv_hy.setVisibility(View.VISIBLE);
			    					tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_hy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.guest_redcard > 0)
			    				{
			    					tv_gr.setVisibility(View.VISIBLE);
			    					tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
			    				}
			    				else
			    				{
			    					tv_gr.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.guest_yellowcard > 0)
			    				{
			    					tv_gy.setVisibility(View.VISIBLE);
			    					tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_gy.setVisibility(View.GONE);
			    				}
			     				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			     				tv_live.setText(model.diaryInfo.race_time.substring(0,16));
			     				tv_live.setTextColor(getResources().getColor(R.color.gray_1));
			     				if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					img_stat.setImageResource(R.drawable.star_activity);
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					img_stat.setImageResource(R.drawable.star_normal);
			     				}
			     				
			     				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals(""))
										{
											if(model.diaryInfo.is_faved == 0)
											{
												Fav(model.diaryInfo.id);
											}
											else if(model.diaryInfo.is_faved == 1)
											{
												UnFav(model.diaryInfo.id);
											}
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
										}
									}
								});
			     				
			     				MarketUtils.DrawTimeBase_QuanPing(Activity_LeagueZhuYe.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
			     				layout.addView(v_race);
				    			((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			            	}
			        	}
			        	
			        	// Tapping the race card toasts when the race's status_num is -1 and
			        	// otherwise opens Activity_RaceInfo_New_1 for it.
			        	v_race.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								if(model.diaryInfo.status_num == -1)
					    		{
					    			Toast.makeText(Activity_LeagueZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
					    		}
					    		else
					    		{
					    			Intent intent = new Intent();
					    			intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName",model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
					    		}
							}
						});
			        	
		        		// The whole wrapper, pick view plus race card, is cached by post id; later
		        		// binds reattach it, so its listeners keep the model captured at first
		        		// bind.
		        		dongtaiHashMap_league.put(model.id, layout);
		        	}
		        }
		        else
		        {
		        	// A non-empty title is rendered as HTML; an empty one hides the title view.
		        	if(model.title.equals(""))
				    {
				    	((ItemViewHolder)holder).tv_title.setVisibility(View.GONE);
				    }
				    else
				    {
				    	((ItemViewHolder)holder).tv_title.setVisibility(View.VISIBLE);
				    	((ItemViewHolder)holder).tv_title.setText(Html.fromHtml(model.title));
				    }
		        	// new_editor 1 posts show their summary; others show the dongtai text, hidden
		        	// when empty.
		        	if(model.new_editor == 1)
		    		{
		    			((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
						String content = model.summary;
				    	String text = MarketUtils.FormatString(content);
				    	((ItemViewHolder)holder).tv_content.setText(Html.fromHtml(text));
		    		}
		    		else
		    		{
			    		if(model.dongtai.equals(""))
					    {
			    			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
					    }
					    else
					    {
					    	((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
					    	String dongtai_content = model.dongtai;
					    	// Each mentioned username found as @name in the text is wrapped in a
					    	// #1B91EA font tag; replace covers every occurrence. Example: text "@x
					    	// hi @x" with x in at_userVec colours both mentions.
					    	if(model.at_userVec != null && model.at_userVec.size() > 0)
					    	{
					    		for(int i = 0;i < model.at_userVec.size(); i++)
					    		{
					    			FollowerInfo followerInfo = model.at_userVec.get(i);
					    			int pos = dongtai_content.indexOf("@" + followerInfo.username);
					    			if(pos >= 0)
					    			{
					    				dongtai_content = dongtai_content.replace("@"+followerInfo.username, "<font color='#1B91EA'>"+"@"+followerInfo.username+"</font>");
					    			}
					    		}
					    	}
					    	
					    	// MarketUtils.FormatString runs on the text before Html.fromHtml
					    	// renders it.
					    	String text = MarketUtils.FormatString(dongtai_content);
					    	((ItemViewHolder)holder).tv_content.setText(Html.fromHtml(text));
					    }
		    		}
				    ((ItemViewHolder)holder).layout_zhuanfajingcai.setVisibility(View.GONE);
				    ((ItemViewHolder)holder).layout_zhuanfapinglun.setVisibility(View.GONE);
				    // Only the first picture is shown, resized to 100 by 70dp and center-cropped.
				    if(model.pictureVec != null && model.pictureVec.size() > 0)
				    {
				    	((ItemViewHolder)holder).img_tupian.setVisibility(View.VISIBLE);
				    	
				    	String url = model.pictureVec.get(0).picture_f;
				    	int width = MarketUtils.dip2px(context, 100);
				    	int height = MarketUtils.dip2px(context, 70);
				    	
				     	Picasso.with(context).load(url).placeholder(R.drawable.zhuanti_default).resize(width,height).centerCrop().into(((ItemViewHolder)holder).img_tupian);
				    }
				    else
				    {
				    	((ItemViewHolder)holder).img_tupian.setVisibility(View.GONE);
				    }
		        }
		    }
			else if (holder instanceof ItemViewHolder_zt)
	        {
		    	// Binds a type 11 row: picture_t of the first picture, title, author, time and
		    	// comment count.
		    	DongTaiInfo model = dongtaiInfoVec.get(position);
		        //给item中的内容赋值
		        if(model.pictureVec != null && model.pictureVec.size() > 0)
		        {
			         Picasso.with(context).load(model.pictureVec.get(0).picture_t).fit().placeholder(R.drawable.zhuanti_default).into(((ItemViewHolder_zt)holder).img_pic); 
		        }
		        ((ItemViewHolder_zt)holder).tv_title.setText(model.title);
		        ((ItemViewHolder_zt)holder).tv_username.setText(model.username);
		        
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		    	String currentTime = sdf.format(new Date());
				String add_date = currentTime.substring(0, 10);
				String date = model.add_time.substring(0,10);
				if(add_date.equals(date))
				{//当天
					date = model.add_time.substring(11,16);
				}
				else
				{
					date = model.add_time.substring(5,10);
				}
				((ItemViewHolder_zt)holder).tv_time.setText(date);
				((ItemViewHolder_zt)holder).tv_commont_cnt.setText(model.comment_cnt+"");
				// The same fixed user_id hides the operation button and gets the yinglilv_zheng
				// name colour; others show the button.
				if(model.user_id == 35439)
				{
					((ItemViewHolder_zt)holder).img_operation.setVisibility(View.GONE);
			    	((ItemViewHolder_zt)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					((ItemViewHolder_zt)holder).img_operation.setVisibility(View.VISIBLE);
			    	((ItemViewHolder_zt)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				((ItemViewHolder_zt)holder).img_operation.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// Logged-in users get the operate dialog, whose first integer argument is
						// 2 when is_followed is 1 and 1 otherwise; logged-out users go to login.
						if(token != null && !token.equals(""))
						{
							if(model.is_followed == 1)
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 2, model.user_id, model.id, 1,model.is_closed);
						    	builder.setCannel(true);
						    	builder.create().show();
							}
							else
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 1, model.user_id, model.id, 1,model.is_closed);
						    	builder.setCannel(true);
						    	builder.create().show();
							}
						}
						else
						{
							Intent intent = new Intent();
							intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
							intent.putExtra("from", "Activity_LeagueZhuYe");
							startActivity(intent);
						}
					}
				});
				
				((ItemViewHolder_zt)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The whole DongTaiInfo is passed as the serializable extra model, not
						// just its id.
						Intent intent = new Intent();
						intent.setClass(Activity_LeagueZhuYe.this, Activity_ZhuanTi_Detail.class);
						Bundle b = new Bundle();
						b.putSerializable("model", model);
						intent.putExtras(b);
						startActivity(intent);
					}
				}); 
	        }
		}





        /**
         * Holder for item_dongtai rows, view type 10; it looks up every view once.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout_item;
            public ImageView img_userhead;
            public TextView tv_username;
            public ImageView img_is_top;
            public TextView tv_time;
            public TextView tv_title;

            public TextView tv_content;
            public ImageView img_tupian;
            public TextView tv_commont_cnt;
            public ImageView img_operation;
            public ImageView img_uservip;
            public ImageView img_toutiao;
            public TextView tv_bangdan;
            /**
             * layout_tongbu_race hosts cached synced-race cards and layout_zhuanfajingcai cached
             * pick wrappers; layout_zhuanfapinglun is only ever hidden in this class.
             */
            public LinearLayout layout_tongbu_race,layout_zhuanfapinglun,layout_zhuanfajingcai;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);

                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);

                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
                tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
                img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);

                img_toutiao = (ImageView) itemView.findViewById(R.id.img_toutiao);
                tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);

                layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
                layout_zhuanfapinglun=(LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
                layout_zhuanfajingcai=(LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
            }
        }



    }

}
