package com.syvetor.soccerbing;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TrendInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.HashMap;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {
    private String quan;
    private RaceViewInfo raceViewInfo;
    private View view_guest_shotoffgoal;
    private View view_guest_shotoffgoal_lishi;
    private View view_guest_shoton_rate;
    private View view_guest_shotongoal;
    private View view_guest_shotongoal_lishi;
    private View view_host_attack;
    private View view_host_attack_lishi;
    private View view_host_danger;
    private View view_host_danger_lishi;
    private View view_host_defend_rate;
    private View view_host_goal_rate;
    private View view_host_qiuquan;
    private View view_host_shotoffgoal;
    private View view_host_shotoffgoal_lishi;
    private View view_host_shoton_rate;
    private View view_host_shotongoal;
    private View view_host_shotongoal_lishi;
    private WebView webview_donghua;
    private String wei;
    private Vector<ZhiBoEventInfo> zhiboEventInfoVec;
    // 关注按钮状态
    private int favState = 1;
    /**
     * This flag gates the 8-second refresh in timerHandler. While it is false, ticks continue but
     * send nothing.
     */
    private boolean isInActivity = false;
    private boolean is_load_refresh = false;
    private boolean is_first = true;
    private int index = 1;
    private boolean is_load_raceinfo = false;
    private int index_zhibo = 1;
    private boolean isLoadZhiBo_events = false;
    private boolean isLoadZhiBo_zhenrong = false;
    private boolean isLoadZhiBo_zoushi = false;
    private boolean isLoadZhiBo_shipin = false;
    private ZhiBoAdapter zhiboAdapter = null;
    private int index_zhenrong_tm = 1;
    private int index_zoushi_banquan = 1;
    /**
     * The trend vectors are created up front, so they are never null and start out empty.
     */
    private Vector<TrendInfo> trendVec_shotongoal_h = new Vector<>();
    private Vector<TrendInfo> trendVec_shotongoal_g = new Vector<>();
    private Vector<TrendInfo> trendVec_shotoffgoal_h = new Vector<>();
    private Vector<TrendInfo> trendVec_shotoffgoal_g = new Vector<>();
    private Vector<TrendInfo> trendVec_danger_h = new Vector<>();
    private Vector<TrendInfo> trendVec_danger_g = new Vector<>();
    private Vector<TrendInfo> trendVec_attack_h = new Vector<>();
    private Vector<TrendInfo> trendVec_attack_g = new Vector<>();
    private int index_shuju = 1;
    private boolean isLoadShuJu_jibenmian = false;
    private boolean isLoadShuJu_panmian = false;
    private boolean isLoadShuJu_shujumian = false;
    private boolean isLoadShuJu_lishi = false;
    private int groupIndex = 0;
    private HashMap<Integer, View> lishiHashMap = new HashMap<>();
    private int host_count = 0;
    private double host_shenglv = 0.0;
    private double host_daqiulv = 0.0;
    private double host_rangqiushenglv = 0.0;
    private double host_danlv = 0.0;
    private int guest_count = 0;
    private double guest_shenglv = 0.0;
    private double guest_daqiulv = 0.0;
    private double guest_rangqiushenglv = 0.0;
    private double guest_danlv = 0.0;
    private int index_zhishu = 1;
    private boolean isZhiShuDetail = false;
    private int choise_companyid = 0;
    private int index_siheyi = 1;
    private int siheyi_banquan = 1;
    private int index_jingcai = 1;
    private int page_shoufei = 1;
    private int per_page_shoufei = 30;
    private int flash_type_shoufei = 1;
    private int page_guanzhu = 1;
    private int per_page_guanzhu = 30;
    private int flash_type_guanzhu = 1;
    private int flash_type_jingcaiStat = 1;
    private int page_comment = 1;
    private int per_page_comment = 20;
    private int total_comment = 0;
    private int flash_type_comment = 1;
    private boolean mIsRefreshing_comment = false;
    private int min_comment_id = 0;
    private boolean is_comment_login = false;
    private int is_comment_type = 0;
    private int is_comment_following = 0;
    private int comment_view_user_id = 0;
    private boolean is_load_comment = false;
    private int panlu_race_type = 1;
    private int panlu_type = 2;
    private int panlu_race_count = 6;
    private int lishishuju_index = 0;
    private HashMap<Integer, View> panlu_hashmap = new HashMap<>();
    private HashMap<Integer, View> panlu_hashmap_host = new HashMap<>();
    private HashMap<Integer, View> panlu_hashmap_guest = new HashMap<>();
    private int is_donghua = 0;
    private int is_load_donghua = 0;
    private int laba_hangshu = 0;
    private int is_laba_zhankai = 0;
    private String temp_race_status = "";
    private String temp_race_score = "";
    private int laba_comment_index = 0;

    // 定时轮询：比赛进行中且界面可见时，每8秒通知handler刷新一次
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the Integer.MAX_VALUE tick is handled and other codes are ignored. Once
            // isDestroyed is set, no new tick is posted, so the loop ends by itself.
            if (msg.what == Integer.MAX_VALUE && !isDestroyed) {
                // raceViewInfo must be non-null before the first tick arrives. A refresh is
                // requested only while the status equals neither wei nor quan and the screen is
                // flagged as shown.
                if (!raceViewInfo.status.equals(wei)
                        && !raceViewInfo.status.equals(quan)
                        && isInActivity) {
                    // A fresh Message is built on every tick because a Message must not be sent
                    // again once it has been queued.
                    Message message = new Message();
                    message.what = 2000;
                    handler.sendMessage(message);
                }
                // The next tick is posted even when no refresh was sent. Polling therefore keeps
                // running while the status matches wei or quan or the screen is hidden, and
                // refreshes resume as soon as the conditions hold again.
                this.sendEmptyMessageDelayed(Integer.MAX_VALUE, 8000L);
            }
        }
    };
}
