package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Vector;

// League home screen activity.
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,
        View.OnClickListener
{
    private Context mContext;
    private int league_id;                                              //联赛ID
    private String league_name;                                         //联赛名称
    /**
     * Public, so code outside this class can read or change the subscription state.
     */
    public int is_league_subscribed;                                    //是否关注赛事
    private int has_jingshengqiu_data;
    private int has_jinqiu_data;                                        //进球数据标志
    private double shouru_qiubi;

    private SharedPreferences sp;
    private String token;                        //当前用户token
    private SharedPreferences.Editor editor;

    private ScrollView scrollview_jifen;
    private LinearLayout layout_ouzhoubei_saicheng;                     //欧洲杯赛程layout_单击事件
    private LinearLayout layout_ouzhoubei_jifen;
    private LinearLayout layout_ouzhoubei_jingcai;
    private LinearLayout layout_ouzhoubei_zixun;

    //标签tab中显示列表布局
    private FrameLayout layout_saicheng;                                //列表layout_赛程
    private FrameLayout layout_jingcai;                                 //列表layout_竞彩
    private LinearLayout layout_zixun_msg;                              //【底部底】-动态加载提示信息
    private LinearLayout layout_zixun_data;                             //col底部底_动态_资讯

    //积分排名
    private String ji;
    private String quan;
    private LinearLayout layout_jifen_data;

    //动态
    private WrapContentLinearLayoutManager mLayoutManager_dongtai;      //动态_listview+上拉加载+下拉刷新
    private SwipeRecyclerView listview_dongtai;                         //动态listview
    private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;             //动态-上拉加载+下拉刷新
    private DongTaiAdapter dongtaiAdapter;                              //动态适配器

    private int total_dongtai;                                          //动态总数
    /**
     * Paging starts at 1, not 0. With 20 per page, page 3 would cover items 41 to 60, and a total
     * of 45 would need 3 pages.
     */
    private int page_dongtai = 1;                                       //动态当前页数
    private int per_page_dongtai = 20;                                  //动态每页显示条数
    /**
     * Starting at 1 means the first request is treated as a pull-up load rather than a pull-down
     * refresh.
     */
    private int flash_type_dongtai = 1;                                 //1-动态上拉,2-动态下拉刷新动作标志位

    private Vector<DongTaiInfo> dongtaiInfoVec;                         //动态数据对象集合
    //数据存储方式
    private HashMap<Integer, View> dongtaiHashMap_league =              //动态-HashMap
            new HashMap<Integer, View>();

    /**
     * Starts false so the first pull-up or pull-down is not blocked. A flag left true would stop
     * every later load on this list.
     */
    private boolean mIsRefreshing_dongtai = false;                      //上拉加载&下拉刷新动作互斥标志位
    //竞彩
    private LinearLayout layout_jingcai_msg;                            //【底部底】-竞彩加载提示信息
    private TextView tv_jingcai_tag;                                    //竞彩-浮动标签
    private LinearLayout layout_jingcai_data;                           //col底部底_动态_竞彩
    private WrapContentLinearLayoutManager mLayoutManager_jingcai;      //竞彩_listview+上拉加载+下拉刷新
    private SwipeRecyclerView listview_jingcai;                         //竞彩_listview
    private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;             //竞彩-上拉加载+下拉刷新
    private JingCaiAdapter jingcaiAdapter;                              //竞彩_适配器
    private Vector<JingCaiInfo> jingcaiVec;                             //竞彩数据对象集合
    private int total_jingcai;                                          //竞彩总数
    /**
     * Same 1-based paging and 20-item page size as the feed list, kept separately so each tab
     * pages on its own.
     */
    private int page_jingcai = 1;                                       //竞彩当前页数
    private int per_page_jingcai = 20;                                  //竞彩每页显示条数
    private int flash_type_jingcai = 1;                                 //1-上拉,2-下拉刷新动作标志位

    /**
     * Unlike jingcaiVec, which is null until assigned, this list exists from construction, so it
     * can be read or cleared before the first data arrives.
     */
    private Vector<JingCaiInfo> jingcaiVec_show = new Vector<JingCaiInfo>();        //展示的竞彩数据

    private boolean mIsRefreshing_jingcai = false;                      //上拉加载&下拉刷新动作互斥标志位

    //欧洲杯标签
    private Vector<CuptreeInfo> cuptreeVec;                             //淘汰赛数据集合
    /**
     * Each integer key maps to a list of lists of knockout entries, two levels of grouping under
     * one key.
     */
    private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai;

    private String ban;
    private String chu;
    private String wei;

    //赛程-列表
    private LinearLayout layout_saicheng_msg;                           //【底部底】-赛程加载提示信息
    private TextView tv_saicheng_tag;                                   //赛程-浮动标签
    private LinearLayout layout_saicheng_data;                          //col底部底_动态_赛程
    private SwipeRecyclerView list_race;                                //赛程-列表listview
    private WrapContentLinearLayoutManager mLayoutManager_race;         //赛程_listview+上拉加载+下拉刷新
    /**
     * No initializer, so raceVec_show and raceVec are null until assigned, and any use before the
     * first schedule load must check for null.
     */
    private Vector<DiaryInfo> raceVec_show;                             //展示的赛程数据
    private Vector<DiaryInfo> raceVec;                                  //赛程数据对象集合
    /**
     * Also null until assigned, as are jifenVec and hashMap_taotaisai. Only the dongtai and
     * schedule view maps and jingcaiVec_show are allocated up front.
     */
    private HashMap<String, Vector<TeamInfo>> hashMap_jifen;            //积分-HashMap<小组label号,积分数据集合>
    private Vector<TeamInfo> jifenVec;                                  //积分数据对象集合
    private int has_jifen;                                              //积分标志
    private ExpandableAdapter saichengAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget_race;                //赛程-上拉加载+下拉刷新
    private int total_saicheng;                    //赛程总数
    private int round_num;                         //当前轮数
    private int is_multiview = 0;
    /**
     * Schedule paging follows the same 1-based, 20-per-page pattern as the other two lists.
     */
    private int page_saicheng = 1;                 //赛程当前页数
    private int per_page_saicheng = 20;            //赛程每页显示条数

    private int flash_type_saicheng = 1;          //1-上拉,2-下拉刷新动作标志位

    private boolean mIsRefreshing_race = false;                     //上拉加载&下拉刷新动作互斥标志位

    private HashMap<Integer, View> scheduleHashMap = new HashMap<Integer, View>();                    //赛程HashMap view

    //赛程-分组
    private int currentIndex_saicheng = 0;          //当前选定赛程分组索引
    private RelativeLayout layout_saicheng_tag;
    private int mSuspensionHeight_saicheng;

    //竞彩-分组
    private int currentIndex_jingcai = 0;           //当前选定竞彩分组索引
    private RelativeLayout layout_jingcai_tag;
    private int mSuspensionHeight_jingcai;

    //专题焦点图
    private ImageView img_jingcai_country;                           //国家焦点图标
    private double chongzhi_qiubi;
    private int is_zhuanti;                        //1-专题页

    //实体类视图对象
    private LinearLayout layout_top;               //顶部固定位
    private TextView tv_ouzhoubei_saicheng;        //顶部-赛程tab
    private TextView tv_ouzhoubei_jifen;           //顶部-积分tab
    private TextView tv_ouzhoubei_jingcai;         //顶部-竞彩tab
    private TextView tv_ouzhoubei_zixun;           //顶部-资讯tab

    //广播接收器
    private MyBroadcastReciver myReceiver;

    private int ScreenWidth;

    private LinearLayout layout_jifen_content;
    private LinearLayout layout_jifen_noinfo;

    private View img_ouzhoubei_saicheng;
    private View img_ouzhoubei_jifen;
    private View img_ouzhoubei_jingcai;
    private View img_ouzhoubei_zixun;

    private int index = 1;

}
