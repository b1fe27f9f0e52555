package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.PopWindow_RaceView_ZhiBo_TiShi;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.refreshview.XRefreshView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Match detail screen. The top-level tab is held in index, and each tab keeps its own sub-tab
 * index. Sub-tab indexes are never reset on a tab switch, so going back to a tab restores the
 * sub-tab last used there.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private Context _context;
    private RaceViewInfo raceViewInfo;

    /**
     * Starts false and is set true only in the cases that leave for login, signup or payment
     * screens.
     */
    private boolean is_load_refresh = false;

    private String token;
    private SharedPreferences sp;
    /**
     * Top-level tab set in onClick: 1 zhibo, 2 shuju, 3 zhishu, 4 siheyi, 5 jingcai, 6 comment.
     */
    private int index = 1;

    private LinearLayout layout_guest;
    private LinearLayout layout_guest_1;
    private LinearLayout layout_host;
    private LinearLayout layout_host_1;

    /**
     * zhibo --------------------------------------------------
     **/
    private LinearLayout layout_zhibo;
    private LinearLayout layout_zhibo_events;
    private LinearLayout layout_zhibo_zhenrong;
    private LinearLayout layout_zhibo_zoushi;
    private LinearLayout layout_zhibo_shipin;
    private ImageView img_zhibo_tishi;
    private LinearLayout layout_refresh_1;
    private SwipeRecyclerView listview_zhibo;
    private LinearLayout layout_zhibo_noinfo;
    private ImageView img_ad_zhibo;
    private ScrollView scrollview_jifen;

    /**
     * Zhibo sub-tab: 1 events, 2 zhenrong, 3 zoushi, 4 shipin. The layout_zhibo case replays this
     * value.
     */
    private int index_zhibo = 1;
    private Vector<ZhiBoEventInfo> zhiboEventInfoVec;

    private ZhiBoAdapter zhiboAdapter = null;

    /**
     * zhenrong_tm ----------------------------------------------------
     **/
    private TextView tv_zhibo_zhenrong_tm_guest;
    private TextView tv_zhibo_zhenrong_tm_host;

    /**
     * 1 shows the host side and 2 the guest side. It is changed only by the two tm taps.
     */
    private int index_zhenrong_tm = 1;

    /**
     * zhibo_zoushi ---------------------------------------------------
     **/
    private XRefreshView layout_refresh;
    private ImageView img_zoushi_banquan;

    /**
     * 1 shows the trend built by initTrendData, 2 the one built by initTrendData_2nd.
     */
    private int index_zoushi_banquan = 1;

    /**
     * shuju -------------------------------------------------
     **/
    private LinearLayout layout_shuju;
    private LinearLayout layout_shuju_lishi;
    private LinearLayout layout_shuju_lishishuju;
    private LinearLayout layout_shuju_shujumian;
    private LinearLayout layout_shuju_jibenmian;

    private TextView tv_shuju_login;
    private TextView tv_shuju_signup;
    private TextView tv_pay_vip;
    private TextView tv_pay_danchang;

    /**
     * The numbers do not follow layout order: lishi 1, jibenmian 2, lishishuju 3, shujumian 4.
     */
    private int index_shuju = 1;

    /**
     * 指数 --------------------------------------
     **/
    private LinearLayout layout_zhishu;
    private LinearLayout layout_zhishu_spf;
    private LinearLayout layout_zhishu_rangqiu;
    private LinearLayout layout_zhishu_daxiaoqiu;

    private LinearLayout layout_zhishu_userunlogin;
    private TextView tv_zhishu_login;
    private TextView tv_zhishu_signup;
    private LinearLayout layout_zhishu_data_userlogin;
    private LinearLayout layout_zhishu_data_noinfo;
    private TextView tv_pay_vip_zhishu;
    private TextView tv_pay_danchang_zhishu;
    private LinearLayout layout_zhishu_vip;
    private LinearLayout layout_zhishu_data_info;

    private LinearLayout layout_zhishu_all;
    private LinearLayout layout_zhishu_detail;

    /**
     * These stay null until the summary is fetched. The zhishu tab queries again while either one
     * is null and reuses both once both are set.
     */
    private Vector<BaiJiaInfo> baijiaVec_chupan;
    private Vector<BaiJiaInfo> baijiaVec_jishi;

    /**
     * 1 spf, 2 rangqiu, 3 daxiaoqiu.
     */
    private int index_zhishu = 1;

    /**
     * siheyi --------------------------------------------------------
     **/
    private LinearLayout layout_siheyi;
    private LinearLayout layout_siheyi_spf;
    private LinearLayout layout_siheyi_rangfen;
    private LinearLayout layout_siheyi_daxiao;
    private LinearLayout layout_siheyi_corner;

    private TextView tv_siheyi_login;
    private TextView tv_siheyi_signup;
    private ImageView btn_siheyi_banquan;
    private SwipeRecyclerView listview_siheyi;
    private TextView tv_pay_vip_siheyi;
    private TextView tv_pay_danchang_siheyi;

    /**
     * There is one adapter per siheyi market, and only one at a time is attached to
     * listview_siheyi.
     */
    private SiHeYiAdapter siheyiAdapter_spf;
    private SiHeYiAdapter siheyiAdapter_rangqiu;
    private SiHeYiAdapter siheyiAdapter_daxiao;
    private SiHeYiAdapter siheyiAdapter_corner;

    /**
     * 1 spf, 2 rangfen, 3 daxiao, 4 corner.
     */
    private int index_siheyi = 1;
    private int siheyi_banquan = 1; //1为全，2为半

    /**
     * jingcai -----------------------------------------
     **/
    private LinearLayout layout_jingcai;
    private LinearLayout layout_jingcai_mianfei;
    private LinearLayout layout_jingcai_shoufei;
    private LinearLayout layout_jingcai_guanzhu;
    private TextView tv_jingcai_login;
    private TextView tv_jingcai_signup;
    private TextView tv_caibisai;
    private TextView tv_fadongtai;
    private LinearLayout layout_jingcai_userunlogin;
    private LinearLayout layout_jingcai_userlogin;

    /**
     * 1 mianfei, 2 shoufei, 3 guanzhu. Entering the jingcai tab while logged in reruns the query
     * for this sub-tab.
     */
    private int index_jingcai = 1;

    /**
     * Reset to 1 each time the shoufei sub-tab is tapped, before its list is queried.
     */
    private int flash_type_shoufei = 1;

    private RelativeLayout layout_comment_laba;
    private TextView tv_laba_zhankai;
    private TextView tv_laba_content;


    @Override
    public void onClick(View view) {
        // Dispatches on view id. Some cases call onClick again with a sub-tab view so that
        // sub-tab's handling runs too.
        int sender_id = view.getId();
        switch (sender_id) {
            case R.id.layout_zhibo:
                index = 1;
                setLayoutView();
                // Re-enters onClick with the remembered sub-tab view. This recurses only one
                // level, because the sub-tab cases never call onClick. Any value outside 1..4
                // leaves only the setView_zhibo state.
                if (index_zhibo == 1) {
                    onClick(layout_zhibo_events);
                } else if (index_zhibo == 2) {
                    onClick(layout_zhibo_zhenrong);
                } else if (index_zhibo == 3) {
                    onClick(layout_zhibo_zoushi);
                } else if (index_zhibo == 4) {
                    onClick(layout_zhibo_shipin);
                }
                break;
            case R.id.layout_zhibo_events:
                /**
                 * zhibo -----------------------------------------------------
                 **/
                index_zhibo = 1;
                setView_zhibo();

                // Must run before the size check below, because the check reads the vector this
                // call fills.
                initZhiBoEventData();
                if (zhiboEventInfoVec != null && zhiboEventInfoVec.size() > 0) {
                    img_ad_zhibo.setVisibility(View.GONE);

                    listview_zhibo.setVisibility(View.VISIBLE);
                    layout_zhibo_noinfo.setVisibility(View.GONE);

                    // The adapter is created and attached once. Later visits only notify it, so
                    // the list keeps the same adapter.
                    if (zhiboAdapter == null) {
                        zhiboAdapter = new ZhiBoAdapter();
                        listview_zhibo.setAdapter(zhiboAdapter);
                    } else {
                        zhiboAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A null or empty event list shows the no-info view and the zhibo ad in place
                    // of the list.
                    listview_zhibo.setVisibility(View.GONE);
                    layout_zhibo_noinfo.setVisibility(View.VISIBLE);

                    img_ad_zhibo.setVisibility(View.VISIBLE);
                    setView_AD_ZhiBo();
                }
                break;
            case R.id.layout_zhibo_zhenrong:
                index_zhibo = 2;
                setView_zhibo();
                setView_zhibo_zhenrong();
                break;
            case R.id.layout_zhibo_zoushi:
                index_zhibo = 3;
                setView_zhibo();
                // The toggle for the second trend is offered only when trendVec_2nd has entries.
                if (raceViewInfo.trendVec_2nd != null && raceViewInfo.trendVec_2nd.size() > 0) {
                    img_zoushi_banquan.setVisibility(View.VISIBLE);
                } else {
                    img_zoushi_banquan.setVisibility(View.GONE);
                }

                // Rebuilds whichever trend the toggle last selected. setView_zhibo_zoushi_banquan
                // then runs after the data is built.
                if (index_zoushi_banquan == 1) {
                    initTrendData();
                    setView_zhibo_zoushi();
                } else {
                    initTrendData_2nd();
                    setView_zhibo_zoushi_2nd();
                }
                setView_zhibo_zoushi_banquan();
                break;
            case R.id.layout_zhibo_shipin:
                index_zhibo = 4;
                setView_zhibo();
                // has_jifen 0 shows the no-standings view, and no query is made. Any other value
                // queries the standings.
                if (raceViewInfo.leaguesInfo.has_jifen == 0) {
                    scrollview_jifen.setVisibility(View.GONE);
                    layout_zhibo_jifenbang_noinfo.setVisibility(View.VISIBLE);
                } else {
                    scrollview_jifen.setVisibility(View.VISIBLE);
                    layout_zhibo_jifenbang_noinfo.setVisibility(View.GONE);

                    QueryLeagueJifen();
                }

                break;
            /**
             * shuju --------------------------------------------------------
             **/
            case R.id.layout_shuju:
                index = 2;
                setLayoutView();
                // Entering the tab and tapping the lishi sub-tab refresh the analysis ad. The
                // other shuju sub-tabs only redraw.
                setView_AD_FenXi();
                setView_shuju();
                break;
            case R.id.layout_shuju_lishi:
                index_shuju = 1;
                setView_AD_FenXi();
                setView_shuju();
                break;
            case R.id.layout_shuju_lishishuju:
                index_shuju = 3;
                setView_shuju();

                break;
            case R.id.layout_shuju_shujumian:
                index_shuju = 4;
                setView_shuju();
                break;
            case R.id.layout_shuju_jibenmian:
                index_shuju = 2;
                setView_shuju();
                break;
            /**
             * zhishu ------------------------------------
             **/
            case R.id.layout_zhishu:
                index = 3;
                setLayoutView();
                setView_AD_ZhiShu();
                // A null or empty token counts as logged out: the login prompt shows and both data
                // panes stay hidden.
                if (token == null || token.equals("")) {
                    layout_zhishu_data_userlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_data_noinfo.setVisibility(View.GONE);
                    layout_zhishu_vip.setVisibility(View.GONE);
                    layout_zhishu_userunlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_all.setVisibility(View.GONE);
                    layout_zhishu_detail.setVisibility(View.GONE);
                } else {
                    layout_zhishu_data_userlogin.setVisibility(View.VISIBLE);
                    layout_zhishu_userunlogin.setVisibility(View.GONE);
                    if (raceViewInfo.has_baijia == 1) {
                        layout_zhishu_data_info.setVisibility(View.VISIBLE);
                        layout_zhishu_data_noinfo.setVisibility(View.GONE);
                    } else {
                        layout_zhishu_data_info.setVisibility(View.GONE);
                        layout_zhishu_data_noinfo.setVisibility(View.VISIBLE);
                        // Leaves the switch early. With no baijia data, the VIP check and the
                        // summary query are both skipped.
                        break;
                    }
                    // When is_new_user is 0 the VIP gate is skipped. Otherwise can_view_race 0
                    // shows the VIP pane and nothing is loaded.
                    if (raceViewInfo.is_new_user == 0) {
                        layout_zhishu_vip.setVisibility(View.GONE);
                        // Queries only when a cache vector is missing. If both are present, the
                        // cached data is drawn again.
                        if (baijiaVec_chupan == null || baijiaVec_jishi == null) {
                            QueryBaiJiaSummary();
                        } else {
                            setView_baijiazhishu();
                        }
                    } else {
                        if (raceViewInfo.can_view_race == 0) {
                            layout_zhishu_vip.setVisibility(View.VISIBLE);
                        } else {
                            layout_zhishu_vip.setVisibility(View.GONE);
                            if (baijiaVec_chupan == null || baijiaVec_jishi == null) {
                                QueryBaiJiaSummary();
                            } else {
                                setView_baijiazhishu();
                            }
                        }
                    }
                }
                break;
            case R.id.layout_zhishu_spf:
                index_zhishu = 1;
                // Sub-tab taps redraw from the cached vectors and do not check login or the VIP
                // gate again.
                setView_baijiazhishu();
                break;
            case R.id.layout_zhishu_rangqiu:
                index_zhishu = 2;
                setView_baijiazhishu();
                break;
            case R.id.layout_zhishu_daxiaoqiu:
                index_zhishu = 3;
                setView_baijiazhishu();
                break;
            /**
             * pinglun --------------------------------
             */
            case R.id.layout_comment_laba:
                String hang = "";
                // The expand toggle works only for more than two lines, which matches the
                // collapsed limit of 2 below. The label is padded with laba_hangshu - 1 newlines
                // so it lines up with the last text line. For example, 5 lines gives 4 newlines
                // before the fold text.
                if (laba_hangshu > 2) {
                    for (int i = 0; i < laba_hangshu - 1; i++) {
                        hang += "\n";
                    }
                    // 0 is collapsed and 1 is expanded. Each tap flips the state and the label.
                    if (is_laba_zhankai == 0) {
                        is_laba_zhankai = 1;
                        tv_laba_content.setMaxLines(Integer.MAX_VALUE);
                        tv_laba_content.setEllipsize(null);
                        tv_laba_zhankai.setText(hang + getResources().getString(R.string.fold));
                    } else if (is_laba_zhankai == 1) {
                        is_laba_zhankai = 0;
                        tv_laba_content.setMaxLines(2);
                        tv_laba_content.setEllipsize(TextUtils.TruncateAt.END);
                        tv_laba_zhankai.setText(hang + getResources().getString(R.string.expand));
                    }
                }
                break;
            case R.id.layout_comment:
                index = 6;
                setLayoutView();
                operateLabaComment();

                // When is_no_comments is 1, the list, the input bar and the refresh button are
                // hidden and no query is made.
                if (raceViewInfo.is_no_comments == 1) {
                    layout_comment_bottom.setVisibility(View.GONE);
                    img_refresh_comment.setVisibility(View.GONE);
                    layout_comment_noinfo.setVisibility(View.VISIBLE);
                    tv_comment_msg.setText(getResources().getString(R.string.comment_is_closed));
                    listview_comment.setVisibility(View.GONE);
                } else {
                    // flash_type_comment is 2 once comments have loaded and 1 for the first load.
                    // Filter changes below use 4.
                    if (is_load_comment) {
                        flash_type_comment = 2;
                    } else {
                        flash_type_comment = 1;
                    }
                    QueryComment();
                    // A closed race still loads its comments; only posting is disabled.
                    if (raceViewInfo.is_closed == 1) {
                        layout_fabiaopinglun.setClickable(false);
                        tv_fabiaopinglun.setText("Comments have been closed");
                    }
                }

                break;
            case R.id.layout_fabiaopinglun:
                // Posting goes through these checks in order: logged in, then the email domain
                // check, then email_verified. tv_caibisai, tv_fadongtai and img_gunqiu repeat the
                // same chain. A missing "email" key reads as "", which contains neither domain. A
                // missing "email_verified" reads as 0, which shows the verify prompt.
                if (token == null || token.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_Login.class);
                    intent.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_ReleaseComment.class);
                            intent.putExtra("race_id", raceViewInfo.id);
                            intent.putExtra("type", 1);
                            intent.putExtra("post_laba_qiubi", raceViewInfo.post_laba_qiubi);
                            startActivity(intent);
                        }
                    }

                }
                break;
            case R.id.img_zhibo_tishi:
                PopWindow_RaceView_ZhiBo_TiShi popup = new PopWindow_RaceView_ZhiBo_TiShi(_context);
                popup.showPopupWindow(layout_refresh);
                break;
            case R.id.img_refresh_comment:
                // only refresh while the list is idle
                if (listview_comment.getScrollState() == 0) {
                    mIsRefreshing_comment = true;
                    RefreshBtnStart();

                    // Clears the paging state so QueryComment starts again from page 1 with
                    // min_comment_id 0. A new vector replaces commentInfoVec, and isLoading and
                    // isComplete are cleared so load-more can run again.
                    listview_comment.isLoading = false;
                    if (commentAdapter != null) {
                        commentAdapter.isComplete = false;
                    }

                    min_comment_id = 0;
                    flash_type_comment = 2;
                    page_comment = 1;
                    commentInfoVec = new Vector<CommentInfo>();
                    QueryComment();
                }
                break;
            case R.id.img_comment_follow:
                // A positive comment_view_user_id means one user's comments are shown. A tap
                // clears that filter first, and this needs no login.
                if (comment_view_user_id > 0) {
                    comment_view_user_id = 0;
                    is_comment_following = 0;
                    img_comment_follow.setImageResource(R.drawable.has_comment_follow_normal);
                    min_comment_id = 0;
                    flash_type_comment = 4;
                    page_comment = 1;
                    QueryComment();
                } else {
                    if (token == null || token.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(this, Activity_Login.class);
                        intent.putExtra("from", "Activity_RaceInfo_New_1");
                        startActivity(intent);
                    } else {
                        // Flips the following filter between 0 and 1, then reloads from page 1
                        // with flash type 4.
                        if (is_comment_following == 0) {
                            is_comment_following = 1;
                            img_comment_follow.setImageResource(R.drawable.has_comment_follow_activity);

                        } else if (is_comment_following == 1) {
                            is_comment_following = 0;
                            img_comment_follow.setImageResource(R.drawable.has_comment_follow_normal);
                        }
                        min_comment_id = 0;
                        flash_type_comment = 4;
                        page_comment = 1;
                        QueryComment();
                    }
                }
                break;
            case R.id.img_comment_jingcai:
                // Flips the comment type filter between 0 and 1, then reloads from page 1 with
                // flash type 4.
                if (is_comment_type == 0) {
                    is_comment_type = 1;
                    img_comment_jingcai.setImageResource(R.drawable.has_comment_activity);

                } else if (is_comment_type == 1) {
                    is_comment_type = 0;
                    img_comment_jingcai.setImageResource(R.drawable.has_comment_normal);
                }
                min_comment_id = 0;
                flash_type_comment = 4;
                page_comment = 1;
                QueryComment();
                break;
            case R.id.img_comment_report:
                Intent intent_report = new Intent();
                intent_report.setClass(this, Activity_Race_Report.class);
                intent_report.putExtra("race_id", raceViewInfo.id);
                startActivity(intent_report);
                break;
            case R.id.img_gunqiu:
                if (token == null || token.equals("")) {
                    // Only this login path sets is_comment_login. The other login redirects leave
                    // it unchanged.
                    is_comment_login = true;
                    Intent intent_1 = new Intent();
                    intent_1.setClass(this, Activity_Login.class);
                    intent_1.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_1);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent_2 = new Intent();
                            intent_2.setClass(this, Activity_ReleaseQuiz_GunQiu.class);
                            intent_2.putExtra("raceid", raceViewInfo.id);
                            intent_2.putExtra("leagueName", raceViewInfo.leaguesInfo.short_name);
                            intent_2.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
                            intent_2.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
                            intent_2.putExtra("raceTime", raceViewInfo.race_time);
                            startActivity(intent_2);
                        }
                    }
                }
                break;
            /**
             * jingcai ---------------------------------------------
             **/
            case R.id.layout_jingcai:
                index = 5;
                setLayoutView();
                setView_jingcai();
                if (token == null || token.equals("")) {
                    layout_jingcai_userlogin.setVisibility(View.GONE);
                    layout_jingcai_userunlogin.setVisibility(View.VISIBLE);
                } else {
                    layout_jingcai_userlogin.setVisibility(View.VISIBLE);
                    layout_jingcai_userunlogin.setVisibility(View.GONE);

                    setView_AD_JingCai();

                    if (index_jingcai == 1) {
                        QueryJingCaiStats();
                    } else if (index_jingcai == 2) {
                        QueryJingCaiList_shoufei();
                    } else if (index_jingcai == 3) {
                        QueryJingCaiList_guanzhu();
                    }
                }
                break;
            case R.id.layout_jingcai_mianfei:
                index_jingcai = 1;
                setView_jingcai();
                QueryJingCaiStats();
                break;
            case R.id.layout_jingcai_shoufei:
                index_jingcai = 2;
                flash_type_shoufei = 1;
                setView_jingcai();
                QueryJingCaiList_shoufei();
                break;
            case R.id.layout_jingcai_guanzhu:
                index_jingcai = 3;
                flash_type_guanzhu = 1;
                setView_jingcai();
                QueryJingCaiList_guanzhu();
                break;
            /**
             * 四合一 -----------------------------------------------------------
             **/
            case R.id.layout_siheyi:
                index = 4;
                // The siheyi tab uses setLayoutView_siheyi, not setLayoutView, and so does every
                // siheyi sub-tab tap.
                setLayoutView_siheyi();
                setView_AD_SiheYi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_spf:
                index_siheyi = 1;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_rangfen:
                index_siheyi = 2;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_daxiao:
                index_siheyi = 3;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.layout_siheyi_corner:
                index_siheyi = 4;
                setLayoutView_siheyi();
                setView_siheyi();
                break;
            case R.id.btn_siheyi_banquan:
                if (siheyi_banquan == 1) {
                    siheyi_banquan = 2;
                    btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);

                } else if (siheyi_banquan == 2) {
                    siheyi_banquan = 1;
                    btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
                }

                // After the full/half flip, only the current market's adapter is rebuilt and
                // attached again so it binds in the new mode. Adapters for the other markets are
                // left as they were.
                if (index_siheyi == 1) {
                    siheyiAdapter_spf = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_spf);

                } else if (index_siheyi == 2) {
                    siheyiAdapter_rangqiu = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_rangqiu);

                } else if (index_siheyi == 3) {
                    siheyiAdapter_daxiao = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_daxiao);

                } else if (index_siheyi == 4) {
                    siheyiAdapter_corner = new SiHeYiAdapter();
                    listview_siheyi.setAdapter(siheyiAdapter_corner);
                }

                break;
            /**
             * 进入登录，注册界面----------------------------------------------------------
             */
            case R.id.tv_jingcai_login:
            case R.id.tv_shuju_login:
            case R.id.tv_zhishu_login:
            case R.id.tv_siheyi_login:
                // The login and signup links from all four locked tabs share this handling.
                is_load_refresh = true;
                Intent intent_1 = new Intent();
                intent_1.setClass(this, Activity_Login.class);
                intent_1.putExtra("from", "Activity_RaceInfo_New_1");
                startActivity(intent_1);
                break;
            case R.id.tv_jingcai_signup:
            case R.id.tv_shuju_signup:
            case R.id.tv_zhishu_signup:
            case R.id.tv_siheyi_signup:
                is_load_refresh = true;
                Intent intent_2 = new Intent();
                intent_2.setClass(this, Activity_UserReg.class);
                startActivity(intent_2);
                break;
            /**
             * 确认购买按钮*****************************************************
             */
            case R.id.tv_pay_vip:
            case R.id.tv_pay_vip_zhishu:
            case R.id.tv_pay_vip_siheyi:
                is_load_refresh = true;
                // When CheckSupportGooglePlay is false, a notice dialog shows and the VIP screen
                // is not opened.
                if (MarketUtils.CheckSupportGooglePlay(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_PayVIP.class);
                    intent.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent);
                } else {
                    Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
                    builder.setCannel(true);
                    builder.setMessage(getResources().getString(R.string.zhifu_tip));
                    builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            /**
             * 单场购买按钮*******************************************************
             */
            case R.id.tv_pay_danchang:
            case R.id.tv_pay_danchang_zhishu:
            case R.id.tv_pay_danchang_siheyi:
                is_load_refresh = true;
                Dialog_Model.Builder builder_pay = new Dialog_Model.Builder(this);
                builder_pay.setCannel(true);
                builder_pay.setMessage(getResources().getString(R.string.race_analysis_buy_race));
                builder_pay.setNegativeButton(getResources().getString(R.string.cancel),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder_pay.setPositiveButton(getResources().getString(R.string.done),
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // BuyRace runs only from the confirm button. Cancel just closes
                                // the dialog.
                                BuyRace();
                                dialog.dismiss();
                            }
                        });
                builder_pay.create().show();
                break;
            /**
             * 赛况进行中zhenrong
             */
            case R.id.tv_zhibo_zhenrong_tm_host:
                // Redraws only when the side actually changes, so tapping the current side does
                // nothing.
                if (index_zhenrong_tm != 1) {
                    index_zhenrong_tm = 1;
                    setView_zhibo_zhenrong_tm();
                }
                break;
            case R.id.tv_zhibo_zhenrong_tm_guest:
                if (index_zhenrong_tm != 2) {
                    index_zhenrong_tm = 2;
                    setView_zhibo_zhenrong_tm();
                }
                break;
            /**
             * 赛况进行中zoushi
             */
            case R.id.img_zoushi_banquan:
                // Flips between 1 and 2, rebuilds the matching trend, then updates the toggle
                // view.
                if (index_zoushi_banquan == 1) {
                    index_zoushi_banquan = 2;
                    initTrendData_2nd();
                    setView_zhibo_zoushi_2nd();
                } else if (index_zoushi_banquan == 2) {
                    index_zoushi_banquan = 1;
                    initTrendData();
                    setView_zhibo_zoushi();
                }
                setView_zhibo_zoushi_banquan();
                break;
            case R.id.layout_guest:
            // Both guest areas open the same team list, and the two host areas below do the same
            // for the host.
            case R.id.layout_guest_1:
                Intent intent_guest = new Intent();
                intent_guest.setClass(this, Activity_RaceList_Team.class);
                intent_guest.putExtra("teamName", raceViewInfo.guestTeamInfo.name);
                intent_guest.putExtra("teamId", raceViewInfo.guestTeamInfo.id);
                startActivity(intent_guest);
                break;
            case R.id.layout_host:
            case R.id.layout_host_1:
                Intent intent_host = new Intent();
                intent_host.setClass(this, Activity_RaceList_Team.class);
                intent_host.putExtra("teamName", raceViewInfo.hostTeamInfo.name);
                intent_host.putExtra("teamId", raceViewInfo.hostTeamInfo.id);
                startActivity(intent_host);
                break;
            case R.id.tv_caibisai:
                if (token == null || token.equals("")) {
                    Intent intent_login = new Intent();
                    intent_login.setClass(_context, Activity_Login.class);
                    intent_login.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_login);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_ReleaseQuiz.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", raceViewInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_fadongtai:
                if (token == null || token.equals("")) {
                    Intent intent_login = new Intent();
                    intent_login.setClass(_context, Activity_Login.class);
                    intent_login.putExtra("from", "Activity_RaceInfo_New_1");
                    startActivity(intent_login);
                } else {
                    if (sp.getString("email", "").indexOf("@staff-one.example") >= 0 || sp.getString("email", "").indexOf("@staff-two.example") >= 0) {
                        MarketUtils.BindEmailTiShi(this);
                    } else {
                        if (sp.getInt("email_verified", 0) == 0) {
                            MarketUtils.VerifyEmailTiShi(this);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(_context, Activity_FaBuDongTai.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", raceViewInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.layout_refresh_1:
                // StartRound is called before QueryRaceViewInfo.
                StartRound();
                QueryRaceViewInfo();
                break;
            default:
                break;
        }

    }

    private ImageView img_comment_follow;
    private ImageView img_comment_jingcai;
    private ImageView img_gunqiu;
    private SwipeRecyclerView listview_comment;
    private ImageView img_refresh_comment;
    private LinearLayout layout_comment;
    private LinearLayout layout_comment_bottom;
    private LinearLayout layout_fabiaopinglun;
    private TextView tv_fabiaopinglun;
    private TextView tv_comment_msg;
    private LinearLayout layout_comment_noinfo;
    private ImageView img_comment_report;

    private LinearLayout layout_zhibo_jifenbang_noinfo;

    private CommentAdapter commentAdapter;

    private Vector<CommentInfo> commentInfoVec;

}
