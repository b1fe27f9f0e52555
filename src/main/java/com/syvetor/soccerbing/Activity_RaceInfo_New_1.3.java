package com.syvetor.soccerbing;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.BaiJiaDetailInfo;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.JiFenBangInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.refreshview.XRefreshView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.HashMap;
import java.util.Vector;

/**
 * Race detail screen. Network replies arrive as messages on handler, each msg.what code naming one
 * result. The visible tab is tracked in index and its sub-tab fields.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private XRefreshView layout_refresh;
    private LinearLayout layout_refresh_1;

    private RaceViewInfo raceViewInfo;
    private Vector<CuptreeInfo> cuptreeVec;
    private HashMap<String, Vector<PictureInfo>> advertHashMap;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Coin balance, mirrored into preferences as a float under chongzhi_qiubi.
     */
    private double chongzhi_qiubi;
    private String wei;

    private long update_time;
    private Vector<TeamInfo> jifenVec;
    private Vector<JingCaiStatInfo> jingcaiStatVec;
    private Vector<JingCaiInfo> jingcaiVec_shoufei, jingcaiVec_guanzhu;
    private int is_multiview, round_num, has_jinqiu_data, has_jingshengqiu_data;
    private int total_jingcai_shoufei, total_jingcai_guanzhu;
    private Vector<DiaryInfo> panluHistoryVec;
    private Vector<BaiJiaInfo> baijiaVec_chupan, baijiaVec_jishi;

    private LinearLayout layout_jingcai_mianfei_data, layout_jingcai_shoufei_data, layout_jingcai_guanzhu_data, layout_jingcai_noinfo, layout_panlu_noinfo;
    private TextView tv_message, tv_jingcai_msg;
    private SwipeRecyclerView listview_jingcai_mianfei, listview_jingcai_shoufei, listview_jingcai_guanzhu;
    private ListView listview_panlu;
    private LinearLayout layout_siheyi, layout_zhishu;

    private LinearLayout layout_shuju_lishi, layout_shuju_jibenmian, layout_shuju_lishishuju, layout_shuju_shujumian;
    private LinearLayout layout_zhibo_events, layout_zhibo_zhenrong, layout_zhibo_zoushi, layout_zhibo_shipin;
    private JingCaiStatAdapter jingcaistatAdapter;
    private JingcaiAdapter myjingcaiAdapter_shoufei;
    private PanLuDataAdapter panluAdapter;
    private JingcaiGuanZhuAdapter myjingcaiAdapter_guanzhu;
    /**
     * 1 targets the race and 2 targets a diary entry. Read by cases 200 and 201.
     */
    private int favState = 1;
    private Vector<Vector<DiaryInfo>> childVec;
    private ExpandableAdapter lishiAdapter;
    /**
     * is_first allows the one-time tab switch in case 100.
     */
    private boolean is_load_refresh = false, is_first = true;
    /**
     * Selected tab. Tabs 1 and 2 have sub-tabs in index_zhibo and index_shuju, tabs 3 and 4 are
     * single views, tab 5 holds recommendations and tab 6 comments.
     */
    private int index = 1;
    private boolean is_load_raceinfo = false;
    private int index_zhibo = 1, index_shuju = 1;
    private boolean isLoadShuJu_lishi = false;
    private int groupIndex = 0;
    private int siheyi_banquan = 1;
    /**
     * When a reply arrives, 1, 2 and 4 mean replace the list, and other values mean append.
     */
    private int flash_type_shoufei = 1, flash_type_guanzhu = 1;
    private int flash_type_jingcaiStat = 1;

    private SwipeRefreshLayout mSwipeRefreshWidget_jingcai_shoufei, mSwipeRefreshWidget_jingcai_guanzhu;
    private Vector<CommentInfo> commentInfoVec;//评论

    private SwipeRecyclerView listview_comment;
    private SwipeRefreshLayout mSwipeRefreshWidget_comment;
    private CommentAdapter commentAdapter;

    private LinearLayout layout_comment_noinfo;
    private TextView tv_comment_msg;
    /**
     * Reset to 1 by case 1100 before the list is reloaded.
     */
    private int page_comment = 1;
    private int total_comment = 0;
    private int flash_type_comment = 1;

    private boolean mIsRefreshing_comment = false;
    /**
     * Id of the last comment held, or 0 after a reset.
     */
    private int min_comment_id = 0;
    private int is_comment_type = 0;
    private int is_comment_following = 0;

    private boolean is_load_comment = false;

    /**
     * Replies land here by msg.what. A Handler built without a Looper binds to the looper of the
     * thread that constructs it, here the one creating the activity, so the view calls below run
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    // race info loaded for the first time (or after a full reload)
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    raceViewInfo = (RaceViewInfo) msg.obj;
                    update_time = GetUpdateTime(raceViewInfo.timeVec);
                    is_load_refresh = false;
                    layout_refresh.stopRefresh();
                    layout_refresh.setVisibility(View.VISIBLE);
                    CloseRound();
                    layout_refresh_1.setVisibility(View.GONE);
                    setView();
                    // This tab switch runs once per activity. is_first is cleared here, so later
                    // reloads keep whatever tab the user picked. When status equals wei and
                    // MarketUtils reports no pre-race info, the screen opens on tab 2 instead of
                    // tab 1.
                    if (raceViewInfo.status.equals(wei) && is_first) {
                        is_first = false;
                        if (!MarketUtils.CheckHaveRaceBeforeInfo(raceViewInfo)) {
                            index = 2;
                        }
                    }
                    setLayoutView();
                    if (raceViewInfo.ss.equals("S")) {
                        siheyi_banquan = 1;
                    }
                    // Re-clicking the view of the current tab redraws it with the new data. Tabs 1
                    // and 2 use a sub-tab from 1 to 4, tabs 3 and 4 are single views, and tab 6 is
                    // comments. For 5 or any other value the tab area is left untouched here.
                    if (index == 1) {
                        if (index_zhibo == 1) {
                            onClick(layout_zhibo_events);
                        } else if (index_zhibo == 2) {
                            onClick(layout_zhibo_zhenrong);
                        } else if (index_zhibo == 3) {
                            onClick(layout_zhibo_zoushi);
                        } else if (index_zhibo == 4) {
                            onClick(layout_zhibo_shipin);
                        }
                    } else if (index == 2) {
                        if (index_shuju == 1) {
                            onClick(layout_shuju_lishi);
                        } else if (index_shuju == 2) {
                            onClick(layout_shuju_jibenmian);
                        } else if (index_shuju == 3) {
                            onClick(layout_shuju_lishishuju);
                        } else if (index_shuju == 4) {
                            onClick(layout_shuju_shujumian);
                        }
                    } else if (index == 3) {
                        onClick(layout_zhishu);
                    } else if (index == 4) {
                        onClick(layout_siheyi);
                    } else if (index == 6) {
                        operateLabaComment();
                    }
                    // Clear any pending tick before queuing a new one, so repeated full loads keep
                    // a single 8000 ms (8 s) refresh timer instead of stacking several.
                    timerHandler.removeMessages(Integer.MAX_VALUE);
                    timerHandler.sendEmptyMessageDelayed(Integer.MAX_VALUE, 8000L);
                    super.handleMessage(msg);
                    break;
                }
                case 101: {
                    // periodic refresh of the race info
                    RaceViewInfo info = (RaceViewInfo) msg.obj;
                    update_time = GetUpdateTime(info.timeVec);
                    // raceViewInfo is not reassigned here. The refreshed info is handed to
                    // DisposeData instead.
                    DisposeData(info);
                    setView();
                    setLayoutView();
                    // Unlike case 100, a periodic refresh redraws only tab 1, sub-tab 4 of tab 2,
                    // and tab 4. Tabs 3, 5 and 6 keep their current content.
                    if (index == 1) {
                        if (index_zhibo == 1) {
                            onClick(layout_zhibo_events);
                        } else if (index_zhibo == 2) {
                            onClick(layout_zhibo_zhenrong);
                        } else if (index_zhibo == 3) {
                            onClick(layout_zhibo_zoushi);
                        } else if (index_zhibo == 4) {
                            onClick(layout_zhibo_shipin);
                        }
                    } else if (index == 2) {
                        if (index_shuju == 4) {
                            setView_shuju();
                        }
                    } else if (index == 4) {
                        setLayoutView_siheyi();
                        LoadData_siheyi();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 200: {
                    // added to favourites
                    if (favState == 1) {
                        raceViewInfo.is_faved = 1;
                        setTopRightView();
                        Intent intent = new Intent();
                        // Receivers of this action get race_id and the new state, so their
                        // favourite markers can match this screen.
                        intent.setAction("com.syvetor.soccerbing.myfav");
                        intent.putExtra("race_id", raceViewInfo.id);
                        intent.putExtra("is_faved", 1);
                        sendBroadcast(intent);
                    } else if (favState == 2) {
                        // msg.obj is parsed through its string form, so a non-numeric value throws
                        // NumberFormatException. Only the first entry with that id is changed, and
                        // with no match the adapter is still refreshed.
                        int diaryId = Integer.parseInt(String.valueOf(msg.obj));
                        Vector<DiaryInfo> diaryVec = childVec.get(groupIndex);
                        for (int i = 0; i < diaryVec.size(); i++) {
                            DiaryInfo info = diaryVec.get(i);
                            if (info.id == diaryId) {
                                info.is_faved = 1;
                                break;
                            }
                        }
                        lishiAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 201: {
                    // removed from favourites
                    if (favState == 1) {
                        raceViewInfo.is_faved = 0;
                        setTopRightView();
                        Intent intent = new Intent();
                        intent.setAction("com.syvetor.soccerbing.myfav");
                        intent.putExtra("race_id", raceViewInfo.id);
                        intent.putExtra("is_faved", 0);
                        sendBroadcast(intent);
                    } else if (favState == 2) {
                        // Same lookup as case 200, clearing the mark instead of setting it.
                        int diaryId = Integer.parseInt(String.valueOf(msg.obj));
                        Vector<DiaryInfo> diaryVec = childVec.get(groupIndex);
                        for (int i = 0; i < diaryVec.size(); i++) {
                            DiaryInfo info = diaryVec.get(i);
                            if (info.id == diaryId) {
                                info.is_faved = 0;
                                break;
                            }
                        }
                        lishiAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 300: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    // msg.obj carries the new coin balance as text. It is stored in preferences as
                    // a float, which keeps about seven significant digits; for example, 12345678.9
                    // reads back as 12345679.
                    chongzhi_qiubi = Double.parseDouble(String.valueOf(msg.obj));
                    editor = sp.edit();
                    editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
                    editor.commit();
                    // Race info is reloaded after the balance changes.
                    QueryRaceViewInfo();
                    super.handleMessage(msg);
                    break;
                }
                case 600: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 700: {
                    // comment list loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    RefreshBtnClose();
                    mIsRefreshing_comment = false;
                    mSwipeRefreshWidget_comment.setRefreshing(false);
                    Vector<CommentInfo> result = (Vector<CommentInfo>) msg.obj;
                    // flash_type_comment 1, 2 and 4 replace the whole list and rebuild the
                    // adapter, and 3 appends a page to the existing list. Any other value changes
                    // nothing.
                    if (flash_type_comment != 1 && flash_type_comment != 2 && flash_type_comment != 4) {
                        if (flash_type_comment == 3) {
                            for (int i = 0; i < result.size(); i++) {
                                commentInfoVec.add(result.get(i));
                            }
                            listview_comment.completeLoad();
                            // Paging ends once the held count reaches the server total. For
                            // example, total_comment 40 with 40 rows held stops further load-more.
                            if (commentInfoVec.size() >= total_comment) {
                                listview_comment.completeAllLoad("");
                            }
                            // The id of the last row held becomes min_comment_id. Case 1100 resets
                            // it to 0, together with page_comment, before reloading.
                            min_comment_id = commentInfoVec.get(commentInfoVec.size() - 1).id;
                            Vector<PictureInfo> adVec = advertHashMap.get("comments");
                            if (adVec == null) {
                                adVec = new Vector<>();
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        commentInfoVec = result;
                        if (commentInfoVec != null && commentInfoVec.size() > 0) {
                            is_load_comment = true;
                            min_comment_id = commentInfoVec.get(commentInfoVec.size() - 1).id;
                            mSwipeRefreshWidget_comment.setVisibility(View.VISIBLE);
                            layout_comment_noinfo.setVisibility(View.GONE);
                            // A missing "comments" advert entry falls back to an empty vector, so
                            // GetRealityShowAd always receives a non-null list.
                            Vector<PictureInfo> adVec = advertHashMap.get("comments");
                            if (adVec == null) {
                                adVec = new Vector<>();
                            }
                            commentAdapter = new CommentAdapter(MarketUtils.GetRealityShowAd(adVec, commentInfoVec.size()));
                            listview_comment.setAdapter(commentAdapter);
                        } else {
                            mSwipeRefreshWidget_comment.setVisibility(View.GONE);
                            layout_comment_noinfo.setVisibility(View.VISIBLE);
                            // Type 0 and type 1 without following share one message. Combinations
                            // outside 0 and 1 leave the previous text in place.
                            if (is_comment_type == 0 && is_comment_following == 0) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments));
                            } else if (is_comment_type == 1 && is_comment_following == 0) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments));
                            } else if (is_comment_type == 0 && is_comment_following == 1) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments_follow));
                            } else if (is_comment_type == 1 && is_comment_following == 1) {
                                tv_comment_msg.setText(getResources().getString(R.string.race_no_comments_inplay_follow));
                            }
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 800: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The index view is drawn only when both lists are present; otherwise only the
                    // loading dialog is closed.
                    if (baijiaVec_chupan != null && baijiaVec_jishi != null) {
                        setView_baijiazhishu();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 900: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    BaiJiaDetailInfo detailInfo = (BaiJiaDetailInfo) msg.obj;
                    // A null detail only closes the loading dialog.
                    if (detailInfo != null) {
                        setView_baijiazhishu_detail(detailInfo);
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1100: {
                    // comment posted: reload the list from the first page
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    // Paging state is reset before the query, so the reply arrives with flash_type
                    // 1 and replaces the list rather than appending to it.
                    min_comment_id = 0;
                    flash_type_comment = 1;
                    page_comment = 1;
                    commentInfoVec = new Vector<>();
                    QueryComment();
                    super.handleMessage(msg);
                    break;
                }
                case 1200: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Toast.makeText(Activity_RaceInfo_New_1.this, "Successfully", Toast.LENGTH_SHORT).show();
                    super.handleMessage(msg);
                    break;
                }
                case 1400: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    panluHistoryVec = (Vector<DiaryInfo>) msg.obj;
                    // A null or empty history shows the no-info layout, and the adapter is not
                    // rebuilt.
                    if (panluHistoryVec != null && panluHistoryVec.size() > 0) {
                        listview_panlu.setVisibility(View.VISIBLE);
                        layout_panlu_noinfo.setVisibility(View.GONE);
                        GetPanLuRaceByChoiseType();
                        GetDataByPanLuHistory();
                        panluAdapter = new PanLuDataAdapter();
                        listview_panlu.setAdapter(panluAdapter);
                    } else {
                        listview_panlu.setVisibility(View.GONE);
                        layout_panlu_noinfo.setVisibility(View.VISIBLE);
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1800: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    JiFenBangInfo jifenInfo = (JiFenBangInfo) msg.obj;
                    is_multiview = jifenInfo.is_multiview;
                    jifenVec = jifenInfo.teamInfoVec;
                    round_num = jifenInfo.round_num;
                    cuptreeVec = jifenInfo.cuptreeVec;
                    has_jinqiu_data = jifenInfo.has_jinqiu_data;
                    has_jingshengqiu_data = jifenInfo.has_jingshengqiu_data;
                    initData_jifen();
                    initData_jifen_taotaisai();
                    setView_jifen();
                    super.handleMessage(msg);
                    break;
                }
                case 2000: {
                    AutoRefresh_New();
                    super.handleMessage(msg);
                    break;
                }
                case 400: {
                    // paid recommendations loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mSwipeRefreshWidget_jingcai_shoufei.setRefreshing(false);
                    Vector<JingCaiInfo> result = (Vector<JingCaiInfo>) msg.obj;
                    // Any flash_type_shoufei other than 1, 2 or 4 appends the page to the existing
                    // list and adapter. Values 1, 2 and 4 replace them.
                    if (flash_type_shoufei != 1 && flash_type_shoufei != 2 && flash_type_shoufei != 4) {
                        for (int i = 0; i < result.size(); i++) {
                            jingcaiVec_shoufei.add(result.get(i));
                        }
                        listview_jingcai_shoufei.completeLoad();
                        // As with comments, load-more is closed once the held count reaches
                        // total_jingcai_shoufei.
                        if (jingcaiVec_shoufei.size() >= total_jingcai_shoufei) {
                            listview_jingcai_shoufei.completeAllLoad("");
                        }
                        myjingcaiAdapter_shoufei.notifyDataSetChanged();
                    } else {
                        jingcaiVec_shoufei = result;
                        if (jingcaiVec_shoufei != null && jingcaiVec_shoufei.size() > 0) {
                            layout_jingcai_shoufei_data.setVisibility(View.VISIBLE);
                            layout_jingcai_noinfo.setVisibility(View.GONE);
                            myjingcaiAdapter_shoufei = new JingcaiAdapter();
                            listview_jingcai_shoufei.setAdapter(myjingcaiAdapter_shoufei);
                        } else {
                            layout_jingcai_shoufei_data.setVisibility(View.GONE);
                            layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                            tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_charge));
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 401: {
                    // followed users' recommendations loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mSwipeRefreshWidget_jingcai_guanzhu.setRefreshing(false);
                    Vector<JingCaiInfo> result = (Vector<JingCaiInfo>) msg.obj;
                    // Same replace or append rule as the paid list, using flash_type_guanzhu and
                    // total_jingcai_guanzhu.
                    if (flash_type_guanzhu != 1 && flash_type_guanzhu != 2 && flash_type_guanzhu != 4) {
                        for (int i = 0; i < result.size(); i++) {
                            jingcaiVec_guanzhu.add(result.get(i));
                        }
                        listview_jingcai_guanzhu.completeLoad();
                        if (jingcaiVec_guanzhu.size() >= total_jingcai_guanzhu) {
                            listview_jingcai_guanzhu.completeAllLoad("");
                        }
                        myjingcaiAdapter_guanzhu.notifyDataSetChanged();
                    } else {
                        jingcaiVec_guanzhu = result;
                        if (jingcaiVec_guanzhu != null && jingcaiVec_guanzhu.size() > 0) {
                            layout_jingcai_guanzhu_data.setVisibility(View.VISIBLE);
                            layout_jingcai_noinfo.setVisibility(View.GONE);
                            myjingcaiAdapter_guanzhu = new JingcaiGuanZhuAdapter();
                            listview_jingcai_guanzhu.setAdapter(myjingcaiAdapter_guanzhu);
                        } else {
                            layout_jingcai_guanzhu_data.setVisibility(View.GONE);
                            layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                            tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_follow));
                        }
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 500: {
                    // recommendation unlocked: mark it viewable and open its detail page
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The in-memory balance is written to preferences again before the unlocked
                    // item is opened.
                    editor = sp.edit();
                    editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
                    editor.commit();
                    JingCaiInfo jingcaiInfo = (JingCaiInfo) msg.obj;
                    // Only the lists of the current tab are updated. Tab 5 checks both
                    // recommendation lists, and tab 6 checks recommendations attached to comments.
                    // In each list, the first entry with a matching id is marked viewable.
                    if (index == 5) {
                        if (jingcaiVec_shoufei != null && jingcaiVec_shoufei.size() > 0) {
                            for (int i = 0; i < jingcaiVec_shoufei.size(); i++) {
                                JingCaiInfo info = jingcaiVec_shoufei.get(i);
                                if (info.id == jingcaiInfo.id) {
                                    info.can_view_jingcai = 1;
                                    break;
                                }
                            }
                            myjingcaiAdapter_shoufei.notifyDataSetChanged();
                        }
                        if (jingcaiVec_guanzhu != null && jingcaiVec_guanzhu.size() > 0) {
                            for (int i = 0; i < jingcaiVec_guanzhu.size(); i++) {
                                JingCaiInfo info = jingcaiVec_guanzhu.get(i);
                                if (info.id == jingcaiInfo.id) {
                                    info.can_view_jingcai = 1;
                                    break;
                                }
                            }
                            myjingcaiAdapter_guanzhu.notifyDataSetChanged();
                        }
                    } else if (index == 6 && commentInfoVec != null && commentInfoVec.size() > 0) {
                        for (int i = 0; i < commentInfoVec.size(); i++) {
                            JingCaiInfo info = commentInfoVec.get(i).jingcaiInfo;
                            if (info != null && info.id == jingcaiInfo.id) {
                                info.can_view_jingcai = 1;
                                break;
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                    Intent intent = new Intent();
                    intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
                    intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
                    intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
                    intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
                    // Keeps the first 16 characters of race_time. A shorter string throws
                    // StringIndexOutOfBoundsException.
                    intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                    intent.putExtra("from", "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jingcaiInfo", jingcaiInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    super.handleMessage(msg);
                    break;
                }
                case 501: {
                    // not enough coins: offer to buy more
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                    builder.setCannel(true);
                    builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }
                    });
                    builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            // Only devices that pass the Google Play check reach the coin purchase
                            // screen; others get a tip dialog instead. The first dialog is
                            // dismissed in both cases.
                            if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_RaceInfo_New_1.this, Activity_BuyCoins.class);
                                startActivity(intent);
                            } else {
                                Dialog_Model.Builder tipBuilder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                                tipBuilder.setCannel(true);
                                tipBuilder.setMessage(getResources().getString(R.string.zhifu_tip));
                                tipBuilder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface tipDialog, int tipWhich) {
                                        tipDialog.dismiss();
                                    }
                                });
                                tipBuilder.create().show();
                            }
                            di.dismiss();
                        }
                    });
                    builder.create().show();
                    super.handleMessage(msg);
                    break;
                }
                case 1300: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    RaceViewInfo info = (RaceViewInfo) msg.obj;
                    // Only the four history fields are copied into the current raceViewInfo, so
                    // everything from the main load stays as it was.
                    raceViewInfo.league_all = info.league_all;
                    raceViewInfo.host_all = info.host_all;
                    raceViewInfo.guest_all = info.guest_all;
                    raceViewInfo.team_fight_all = info.team_fight_all;
                    setView_shuju_lishi();
                    isLoadShuJu_lishi = true;
                    super.handleMessage(msg);
                    break;
                }
                case 1301: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 997: {
                    // request error
                    try {
                        // Before the race info has loaded, the error replaces the loading page
                        // text. Afterwards, pull-to-refresh is stopped and only a toast is shown.
                        // Any exception in this block, such as a null msg.obj, is swallowed by the
                        // empty catch.
                        if (!is_load_raceinfo) {
                            String errorCode = msg.obj.toString();
                            String errorMessage = MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString());
                            // A code that GetErrorMessageByErrorCode returns unchanged is treated
                            // as unknown and shown as "Request failed".
                            if (errorCode.equals(errorMessage)) {
                                tv_message.setText("Request failed");
                            } else {
                                tv_message.setText(errorMessage);
                            }
                            CloseRound();
                        } else {
                            layout_refresh.stopRefresh();
                            Toast.makeText(Activity_RaceInfo_New_1.this,
                                    MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                    super.handleMessage(msg);
                    break;
                }
                // A 998 error ends this screen: the message, if any, is shown and the activity
                // finishes.
                case 998: {
                    CloseRound();
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_RaceInfo_New_1.this,
                                MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    super.handleMessage(msg);
                    break;
                }
                // A 999 error stops every loading indicator but keeps the screen open. A null or
                // empty message shows no toast.
                case 999: {
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    layout_refresh.stopRefresh();
                    CloseRound();
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_RaceInfo_New_1.this,
                                MarketUtils.GetErrorMessageByErrorCode(Activity_RaceInfo_New_1.this, msg.obj.toString()),
                                Toast.LENGTH_SHORT).show();
                    }
                    super.handleMessage(msg);
                    break;
                }
                case 1000: {
                    // free recommendation statistics loaded
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    // The empty check reads jingcaiStatVec after initData_jingcaiStat, not the raw
                    // result. flash_type_jingcaiStat returns to 1 after every load.
                    Vector result = (Vector) msg.obj;
                    initData_jingcaiStat(result);
                    if (jingcaiStatVec != null && jingcaiStatVec.size() > 0) {
                        layout_jingcai_mianfei_data.setVisibility(View.VISIBLE);
                        layout_jingcai_noinfo.setVisibility(View.GONE);
                        jingcaistatAdapter = new JingCaiStatAdapter();
                        listview_jingcai_mianfei.setAdapter(jingcaistatAdapter);
                    } else {
                        layout_jingcai_mianfei_data.setVisibility(View.GONE);
                        layout_jingcai_noinfo.setVisibility(View.VISIBLE);
                        tv_jingcai_msg.setText(getResources().getString(R.string.recommend_empty_title_free));
                    }
                    flash_type_jingcaiStat = 1;
                    super.handleMessage(msg);
                    break;
                }
                default:
                    break;
            }
        }
    };

}
