package com.syvetor.soccerbing;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.net.Request_Baijia_Summary;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_BuyRace;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_JingCaiList;
import com.syvetor.soccerbing.net.Request_Jingcai_Follow;
import com.syvetor.soccerbing.net.Request_QueryComment;
import com.syvetor.soccerbing.net.Request_QueryJingCaiStats;
import com.syvetor.soccerbing.net.Request_RaceView;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private RaceViewInfo raceViewInfo;

    /**
     * Marks the first entry of each run of consecutive entries with the same league name as a tag
     * (header). Names A, A, B, A give true, false, true, true, so a league that reappears after
     * another gets a new header. An empty vector changes nothing. leaguesInfo.name must be
     * non-null.
     */
    private void initPanLuData(Vector<DiaryInfo> model) {
        String temp_listname = "";
        for (int i = 0; i < model.size(); i++) {
            DiaryInfo dInfo = model.get(i);
            if (dInfo.leaguesInfo.name.equals(temp_listname)) {
                dInfo.isTag = false;
            } else {
                dInfo.isTag = true;
            }
            // Compares with the previous entry only, not with every league seen so far.
            temp_listname = dInfo.leaguesInfo.name;

        }
    }

    // 胜 R.drawable.panlu_win
    // 负 R.drawable.panlu_lose
    // 平 R.drawable.panlu_draw
    private int GetRaceResultByDiaryInfo_PanLu(int team_id, DiaryInfo dInfo) {
        // If host_id equals guest_id, the host branch decides the result.
        if (team_id == dInfo.host_id) {
            if (dInfo.race_end.host_goal > dInfo.race_end.guest_goal) {
                return R.drawable.panlu_win;
            } else if (dInfo.race_end.host_goal == dInfo.race_end.guest_goal) {
                return R.drawable.panlu_draw;
            } else if (dInfo.race_end.host_goal < dInfo.race_end.guest_goal) {
                return R.drawable.panlu_lose;
            } else {
                return 0;
            }
        } else if (team_id == dInfo.guest_id) {

            // The comparisons are reversed here because team_id is the guest.
            if (dInfo.race_end.host_goal > dInfo.race_end.guest_goal) {

                return R.drawable.panlu_lose;
            } else if (dInfo.race_end.host_goal == dInfo.race_end.guest_goal) {
                return R.drawable.panlu_draw;
            } else if (dInfo.race_end.host_goal < dInfo.race_end.guest_goal) {
                return R.drawable.panlu_win;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    private Vector<JingCaiStatInfo> jingcaiStatVec;
    private Vector<BaiJiaInfo> baijiaVec_jishi;
    private Vector<BaiJiaInfo> baijiaVec_chupan;
    private ImageView img_round;
    private ImageView img_refresh_comment;

    /**
     * Loads a new animation on each call. startAnimation replaces any animation already running on
     * img_round.
     */
    private void StartRound() {
        Animation operatingAnim_1 = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator gives a constant rate with no easing, so repeated turns run
        // smoothly into each other.
        operatingAnim_1.setInterpolator(lin);
        img_round.startAnimation(operatingAnim_1);
    }

    private void CloseRound() {
        img_round.clearAnimation();
    }

    private String token;
    private int race_id;
    private double chongzhi_qiubi;

    /**
     * Pages start at 1. Each paid-list request asks for per_page_shoufei items (30).
     */
    private int page_shoufei = 1;
    private int per_page_shoufei = 30;
    private Vector<JingCaiInfo> jingcaiVec_shoufei;
    private int flash_type_shoufei = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制首次加载
    private int total_jingcai_shoufei;

    private int page_guanzhu = 1;
    private int per_page_guanzhu = 30;
    private Vector<JingCaiInfo> jingcaiVec_guanzhu;
    private int flash_type_guanzhu = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制首次加载
    private int total_jingcai_guanzhu;
    private int flash_type_jingcaiStat = 1; // 1正常加载 其他值强制重新加载
    /**
     * Comment pages start at 1 with 20 per request. min_comment_id, is_comment_type,
     * is_comment_following and comment_view_user_id are sent unchanged with every comment request.
     */
    private int page_comment = 1;
    private int per_page_comment = 20;
    private Vector<CommentInfo> commentInfoVec;
    private int total_comment = 0;
    private int flash_type_comment = 1; // 1正常加载 2加载下一页 3下拉刷新 4强制加载首页
    private int min_comment_id = 0;
    private int is_comment_type = 0;
    private int is_comment_following = 0;
    private int comment_view_user_id = 0; // 查看指定用户的评论

    private boolean is_load_raceinfo = false;

    /**
     * Same spin as StartRound but on img_refresh_comment, so each spinner can be stopped on its
     * own.
     */
    private void RefreshBtnStart() {
        Animation operatingAnim_1 = AnimationUtils.loadAnimation(this, R.anim.turnaround);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim_1.setInterpolator(lin);
        img_refresh_comment.startAnimation(operatingAnim_1);
    }

    private void RefreshBtnClose() {
        img_refresh_comment.clearAnimation();
    }

    /**
     * Runs on a worker thread. Results go back only through handler messages: 100 with the
     * RaceViewInfo, or 998 or 999 with the error text.
     */
    private void QueryRaceViewInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_RaceView raceview = new Request_RaceView(Activity_RaceInfo_New_1.this, token, race_id);
                result = raceview.DealProcess();
                if (!result.getIsError()) {
                    // Set on the worker thread before message 100 is sent, so it is already true
                    // when the handler runs.
                    is_load_raceinfo = true;
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = raceview.model;
                    handler.sendMessage(msg);
                } else {
                    // Result code "100" goes out as 998 here. Every other failure goes out as 999,
                    // so the handler can treat the two cases differently.
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 998;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();

    }

    private void Fav(final int raceid) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_Fav fav = new Request_Fav(Activity_RaceInfo_New_1.this, token, raceid);
                result = fav.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 200;
                    // The race id is sent back so the handler knows which race was favourited.
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void UnFav(final int raceid) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_UnFav fav = new Request_UnFav(Activity_RaceInfo_New_1.this, token, raceid);
                result = fav.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 201;
                    // The race id is sent back with 201 so the handler can clear the favourite on
                    // the right race.
                    msg.obj = raceid;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * The loading dialog is shown on the calling thread before the request starts.
     */
    private void BuyRace() {
        // 购买赛事
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }

        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_BuyRace br = new Request_BuyRace(Activity_RaceInfo_New_1.this, token, race_id);
                result = br.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 300;
                    // The balance travels in msg.obj as a boxed double here. BuyJingCai stores it
                    // in the chongzhi_qiubi field instead.
                    msg.obj = br.chongzhi_qiubi;
                    handler.sendMessage(msg);
                } else {

                    // Result code "100" goes out as 501, the same code BuyJingCai uses, and all
                    // other failures go out as 999.
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 501;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void QueryJingCaiList_shoufei() {
        // Modes 1 and 2 return early whenever this list already holds items, so only modes 3 and 4
        // reach the request once anything is loaded. Set the flag before calling.
        if (flash_type_shoufei == 1 || flash_type_shoufei == 2) {
            if (jingcaiVec_shoufei != null) {
                if (jingcaiVec_shoufei.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        } else if (flash_type_shoufei == 4) {
            // 强制首次加载时不显示加载框
        } else {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                // raceViewInfo must be non-null before this runs. Its id is read on the worker
                // thread.
                Request_JingCaiList jingcaiList = new Request_JingCaiList(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_shoufei, per_page_shoufei, "", "", 1);
                result = jingcaiList.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 400;
                    msg.obj = jingcaiList.jingcaiVec;
                    // The total is written on the worker thread before sendMessage, so the handler
                    // sees the new value when it handles 400.
                    total_jingcai_shoufei = jingcaiList.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    private void QueryJingCaiList_guanzhu() {
        // Same gate as the paid list. Modes 1 and 2 stop here once jingcaiVec_guanzhu is
        // non-empty, so only 3 or 4 reload it.
        if (flash_type_guanzhu == 1 || flash_type_guanzhu == 2) {
            if (jingcaiVec_guanzhu != null) {
                if (jingcaiVec_guanzhu.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        } else if (flash_type_guanzhu == 4) {
            // 强制首次加载时不显示加载框
        } else {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_Jingcai_Follow jingcaiList = new Request_Jingcai_Follow(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_guanzhu, per_page_guanzhu);
                result = jingcaiList.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 401;
                    msg.obj = jingcaiList.jingcaiVec;
                    // Written before sendMessage so the handler for 401 reads this total.
                    total_jingcai_guanzhu = jingcaiList.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }

    private void QueryJingCaiStats() {
        // Mode 1 uses the cached stats and shows the dialog. Any other value skips both the cache
        // check and the dialog and always sends the request. Both branches send the same 1000 or
        // 999 message.
        if (flash_type_jingcaiStat == 1) {
            if (jingcaiStatVec != null) {
                if (jingcaiStatVec.size() > 0) {
                    return;
                }
            }
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    Request_QueryJingCaiStats jingcaiStats = new Request_QueryJingCaiStats(Activity_RaceInfo_New_1.this,
                            token, raceViewInfo.id);
                    result = jingcaiStats.DealProcess();
                    if (!result.getIsError()) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = jingcaiStats.jingcaiStatVec;
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    Request_QueryJingCaiStats jingcaiStats = new Request_QueryJingCaiStats(Activity_RaceInfo_New_1.this,
                            token, raceViewInfo.id);
                    result = jingcaiStats.DealProcess();
                    if (!result.getIsError()) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 1000;
                        msg.obj = jingcaiStats.jingcaiStatVec;
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    /**
     * The dialog is shown before the thread starts. On success, message 500 carries the
     * JingCaiInfo that was bought.
     */
    private void BuyJingCai(final JingCaiInfo model) {
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_BuyJingCai bj = new Request_BuyJingCai(Activity_RaceInfo_New_1.this, token, model.id);
                result = bj.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 500;
                    msg.obj = model;
                    // Unlike BuyRace, the new balance goes into this field instead of msg.obj. It
                    // is set before sendMessage so the handler for 500 can read it, and msg.obj
                    // carries the bought item.
                    chongzhi_qiubi = bj.chongzhi_qiubi;
                    handler.sendMessage(msg);
                } else {
                    if (result.getResultCode().equals("100")) {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 501;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void QueryComment() {
        // Modes 1 and 2 stop when comments are already loaded. Only mode 1 shows the loading
        // dialog below, so modes 2, 3 and 4 load without it.
        if (flash_type_comment == 1 || flash_type_comment == 2) {
            if (commentInfoVec != null) {
                if (commentInfoVec.size() > 0) {
                    return;
                }
            }
        }
        if (flash_type_comment == 1) {
            if (dialog_load_1 != null) {
                dialog_load_1.create().show();
            }
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                Request_QueryComment comment = new Request_QueryComment(Activity_RaceInfo_New_1.this, token,
                        raceViewInfo.id, page_comment, per_page_comment, min_comment_id, is_comment_type,
                        is_comment_following, comment_view_user_id);
                result = comment.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 700;
                    msg.obj = comment.commentInfoVec;
                    // Written before sendMessage so the handler for 700 reads the new total.
                    total_comment = comment.total;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private Context _context;

    private void QueryBaiJiaSummary() {
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                ResultPacket result = new ResultPacket();
                // Uses _context rather than this, so _context must be assigned before this is
                // called.
                Request_Baijia_Summary bj_summary = new Request_Baijia_Summary(_context, token, raceViewInfo.id);
                result = bj_summary.DealProcess();
                if (!result.getIsError()) {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    // Message 800 has no obj. The handler reads the two vectors assigned just
                    // below, which are set before sendMessage.
                    msg.what = 800;
                    baijiaVec_jishi = bj_summary.baijiaVec_jishi;
                    baijiaVec_chupan = bj_summary.baijiaVec_chupan;
                    handler.sendMessage(msg);
                } else {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 999;
                    msg.obj = result.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

}
