package com.syvetor.soccerbing;
import android.view.View;
import com.syvetor.soccerbing.model.CornerSPInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.RacePlus;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.model.TrendInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Holds one trend series per stat and side. The h vectors are filled from host_ fields and the g
 * vectors from guest_ fields.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements
        View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private RaceViewInfo raceViewInfo;
    private Vector<TrendInfo> trendVec_shotongoal_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotongoal_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotoffgoal_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_shotoffgoal_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_danger_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_danger_g = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_attack_h = new Vector<TrendInfo>();
    private Vector<TrendInfo> trendVec_attack_g = new Vector<TrendInfo>();
    /**
     * Both selectors start at 1, so until they change, initData tags spfBetSPVec.
     */
    private int index_siheyi = 1;
    private int siheyi_banquan = 1;

    // Tags each row whose score (or corner count) differs from the row after it and is not 0:0
    private void initData() {
        // siheyi_banquan 1 tags the full lists and 2 the half_ lists. Any other value changes no
        // tag.
        if (siheyi_banquan == 1) {
            // index_siheyi picks the list: 1 spfBetSPVec, 2 rangfenSPVec, 3 daxiaoSPVec, 4
            // cornerSPVec. Any other value changes no tag.
            if (index_siheyi == 2) {
                String goalStr = "";
                // Walking from the last row to the first means goalStr holds the score of the
                // nearest non-blank row with a higher index. Blank rows are never tagged and do
                // not update goalStr, so they are skipped in the comparison. The first row visited
                // has no score to match, so it is tagged unless it reads 0:0.
                for (int gIndex = raceViewInfo.rangfenSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    RangFenSPInfo gInfo = raceViewInfo.rangfenSPVec.get(gIndex);
                    // host_goal must be non-null, since equals is called on it. Only host_goal is
                    // tested for blank, so a row with a host score but an empty guest_goal gives a
                    // string such as "2:" and is compared as it stands.
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 3) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.daxiaoSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    DaXiaoSPInfo gInfo = raceViewInfo.daxiaoSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 4) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.cornerSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    CornerSPInfo gInfo = raceViewInfo.cornerSPVec.get(gIndex);
                    // Corner lists use host_corner, guest_corner and cornerTag in place of the
                    // goal fields, under the same rules. host_corner must be non-null.
                    if (gInfo.host_corner.equals(""))
                        gInfo.cornerTag = false;
                    else {
                        String newStr = gInfo.host_corner + ":" + gInfo.guest_corner;
                        if (newStr.equals("0:0") || newStr.equals(goalStr))
                            gInfo.cornerTag = false;
                        else gInfo.cornerTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 1) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.spfBetSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    SPFBetSPInfo gInfo = raceViewInfo.spfBetSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            }
        } else if (siheyi_banquan == 2) {
            // In the half_ lists only indices 2 to 4 are handled, so index_siheyi 1 leaves every
            // tag as it was.
            if (index_siheyi == 2) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_rangfenSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    RangFenSPInfo gInfo = raceViewInfo.half_rangfenSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 3) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_daxiaoSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    DaXiaoSPInfo gInfo = raceViewInfo.half_daxiaoSPVec.get(gIndex);
                    if (gInfo.host_goal.equals("")) gInfo.goalTag = false;
                    else {
                        String newStr = gInfo.host_goal + ":" + gInfo.guest_goal;
                        if (newStr.equals("0:0") || newStr.equals(goalStr)) gInfo.goalTag = false;
                        else gInfo.goalTag = true;
                        goalStr = newStr;
                    }
                }
            } else if (index_siheyi == 4) {
                String goalStr = "";
                for (int gIndex = raceViewInfo.half_cornerSPVec.size() - 1; gIndex >= 0; gIndex--) {
                    CornerSPInfo gInfo = raceViewInfo.half_cornerSPVec.get(gIndex);
                    if (gInfo.host_corner.equals(""))
                        gInfo.cornerTag = false;
                    else {
                        String newStr = gInfo.host_corner + ":" + gInfo.guest_corner;
                        if (newStr.equals("0:0") || newStr.equals(goalStr))
                            gInfo.cornerTag = false;
                        else gInfo.cornerTag = true;
                        goalStr = newStr;
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the eight series (shots on goal, shots off goal, danger, attack; host and guest
     * each) from the cumulative samples in trendVec.
     */
    private void initTrendData() {
        // New vectors replace the old ones rather than clearing them, so anything still holding a
        // previous series keeps its old points.
        trendVec_shotongoal_h = new Vector<TrendInfo>();
        trendVec_shotongoal_g = new Vector<TrendInfo>();
        trendVec_shotoffgoal_h = new Vector<TrendInfo>();
        trendVec_shotoffgoal_g = new Vector<TrendInfo>();
        trendVec_danger_h = new Vector<TrendInfo>();
        trendVec_danger_g = new Vector<TrendInfo>();
        trendVec_attack_h = new Vector<TrendInfo>();
        trendVec_attack_g = new Vector<TrendInfo>();

        // With trendVec null or empty, all eight series stay empty.
        if (raceViewInfo.trendVec != null && raceViewInfo.trendVec.size() > 0)
            for (int i = 0; i < raceViewInfo.trendVec.size(); i++) {
                // New objects are made on each pass so every added point is its own instance.
                // Those not added in this pass are simply dropped.
                TrendInfo tinfo_shotongoal_h = new TrendInfo();
                TrendInfo tinfo_shotongoal_g = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_h = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_g = new TrendInfo();
                TrendInfo tinfo_danger_h = new TrendInfo();
                TrendInfo tinfo_danger_g = new TrendInfo();
                TrendInfo tinfo_attack_h = new TrendInfo();
                TrendInfo tinfo_attack_g = new TrendInfo();
                // The first sample has nothing to compare with, so it always adds a point to all
                // eight series with type 1 and the raw counts.
                if (i == 0) {
                    RacePlus racePlus = raceViewInfo.trendVec.get(i);
                    // Elapsed seconds become a 1-based minute by integer division: 0 to 59 s gives
                    // 1, 60 s gives 2, 2700 s gives 46.
                    int time = racePlus.passed_sec / 60 + 1;
                    tinfo_shotongoal_h.count = racePlus.host_shotongoal;
                    tinfo_shotongoal_h.time = time;
                    tinfo_shotongoal_h.type = 1;
                    tinfo_shotongoal_g.count = racePlus.guest_shotongoal;
                    tinfo_shotongoal_g.time = time;
                    tinfo_shotongoal_g.type = 1;
                    trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    trendVec_shotongoal_g.add(tinfo_shotongoal_g);

                    tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal;
                    tinfo_shotoffgoal_h.time = time;
                    tinfo_shotoffgoal_h.type = 1;
                    tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal;
                    tinfo_shotoffgoal_g.time = time;
                    tinfo_shotoffgoal_g.type = 1;
                    trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);

                    tinfo_danger_h.count = racePlus.host_danger;
                    tinfo_danger_h.time = time;
                    tinfo_danger_h.type = 1;
                    tinfo_danger_g.count = racePlus.guest_danger;
                    tinfo_danger_g.time = time;
                    tinfo_danger_g.type = 1;
                    trendVec_danger_h.add(tinfo_danger_h);
                    trendVec_danger_g.add(tinfo_danger_g);

                    tinfo_attack_h.count = racePlus.host_attack;
                    tinfo_attack_h.time = time;
                    tinfo_attack_h.type = 1;
                    tinfo_attack_g.count = racePlus.guest_attack;
                    tinfo_attack_g.time = time;
                    tinfo_attack_g.type = 1;
                    trendVec_attack_h.add(tinfo_attack_h);
                    trendVec_attack_g.add(tinfo_attack_g);
                } else {
                    RacePlus racePlus_pre = raceViewInfo.trendVec.get(i - 1);
                    RacePlus racePlus = raceViewInfo.trendVec.get(i);
                    // Each later sample adds a point only when this stat, corners or goals rose
                    // since the previous sample; a fall or no change adds nothing. The three tests
                    // below run in order and the last true one wins, so goal (3) beats corner (2),
                    // which beats the stat's own rise (1). For example, shots on goal and corners
                    // both up gives type 2. One of the three is always true inside this block, so
                    // type is always set before the add.
                    if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        // The count is the sample's running total, not the change since the
                        // previous sample.
                        tinfo_shotongoal_h.count = racePlus.host_shotongoal;
                        tinfo_shotongoal_h.time = time;
                        if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal)
                            tinfo_shotongoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotongoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotongoal_h.type = 3;
                        trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    }
                    if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_g.count = racePlus.guest_shotongoal;
                        tinfo_shotongoal_g.time = time;
                        if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal)
                            tinfo_shotongoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotongoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotongoal_g.type = 3;
                        trendVec_shotongoal_g.add(tinfo_shotongoal_g);
                    }
                    if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal;
                        tinfo_shotoffgoal_h.time = time;
                        if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal)
                            tinfo_shotoffgoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotoffgoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotoffgoal_h.type = 3;
                        trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    }
                    if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal;
                        tinfo_shotoffgoal_g.time = time;
                        if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal)
                            tinfo_shotoffgoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotoffgoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotoffgoal_g.type = 3;
                        trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);
                    }
                    if (racePlus.host_danger > racePlus_pre.host_danger || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_h.count = racePlus.host_danger;
                        tinfo_danger_h.time = time;
                        if (racePlus.host_danger > racePlus_pre.host_danger)
                            tinfo_danger_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_danger_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_danger_h.type = 3;
                        trendVec_danger_h.add(tinfo_danger_h);
                    }
                    if (racePlus.guest_danger > racePlus_pre.guest_danger || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_g.count = racePlus.guest_danger;
                        tinfo_danger_g.time = time;
                        if (racePlus.guest_danger > racePlus_pre.guest_danger)
                            tinfo_danger_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_danger_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_danger_g.type = 3;
                        trendVec_danger_g.add(tinfo_danger_g);
                    }
                    if (racePlus.host_attack > racePlus_pre.host_attack || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_h.count = racePlus.host_attack;
                        tinfo_attack_h.time = time;
                        if (racePlus.host_attack > racePlus_pre.host_attack)
                            tinfo_attack_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_attack_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_attack_h.type = 3;
                        trendVec_attack_h.add(tinfo_attack_h);
                    }
                    if (racePlus.guest_attack > racePlus_pre.guest_attack || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_g.count = racePlus.guest_attack;
                        tinfo_attack_g.time = time;
                        if (racePlus.guest_attack > racePlus_pre.guest_attack)
                            tinfo_attack_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_attack_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_attack_g.type = 3;
                        trendVec_attack_g.add(tinfo_attack_g);
                    }
                }
            }
    }

    /**
     * Rebuilds the same eight series from trendVec_2nd, with counts measured from the last
     * first-half sample.
     */
    private void initTrendData_2nd() {
        // Second-half counts are taken relative to the last first-half sample
        int host_shotongoal = 0, guest_shotongoal = 0, host_shotoffgoal = 0, guest_shotoffgoal = 0, host_danger = 0, guest_danger = 0, host_attack = 0, guest_attack = 0;
        // trendVec_1st must be non-null, since only its size is checked. With no first-half
        // samples, every baseline stays 0 and second-half counts equal the raw totals.
        if (raceViewInfo.trendVec_1st.size() > 0) {
            // Only the last first-half sample serves as the baseline. Corners and goals get no
            // baseline because they only choose the type, never the count.
            RacePlus racePlus_1st_last = raceViewInfo.trendVec_1st.get(raceViewInfo.trendVec_1st.size() - 1);
            host_shotongoal = racePlus_1st_last.host_shotongoal;
            guest_shotongoal = racePlus_1st_last.guest_shotongoal;
            host_shotoffgoal = racePlus_1st_last.host_shotoffgoal;
            guest_shotoffgoal = racePlus_1st_last.guest_shotoffgoal;
            host_danger = racePlus_1st_last.host_danger;
            guest_danger = racePlus_1st_last.guest_danger;
            host_attack = racePlus_1st_last.host_attack;
            guest_attack = racePlus_1st_last.guest_attack;
        }


        // Series are rebuilt after the baseline is read, and a null or empty trendVec_2nd leaves
        // them all empty.
        trendVec_shotongoal_h = new Vector<TrendInfo>();
        trendVec_shotongoal_g = new Vector<TrendInfo>();
        trendVec_shotoffgoal_h = new Vector<TrendInfo>();
        trendVec_shotoffgoal_g = new Vector<TrendInfo>();
        trendVec_danger_h = new Vector<TrendInfo>();
        trendVec_danger_g = new Vector<TrendInfo>();
        trendVec_attack_h = new Vector<TrendInfo>();
        trendVec_attack_g = new Vector<TrendInfo>();

        if (raceViewInfo.trendVec_2nd != null && raceViewInfo.trendVec_2nd.size() > 0)
            for (int i = 0; i < raceViewInfo.trendVec_2nd.size(); i++) {
                TrendInfo tinfo_shotongoal_h = new TrendInfo();
                TrendInfo tinfo_shotongoal_g = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_h = new TrendInfo();
                TrendInfo tinfo_shotoffgoal_g = new TrendInfo();
                TrendInfo tinfo_danger_h = new TrendInfo();
                TrendInfo tinfo_danger_g = new TrendInfo();
                TrendInfo tinfo_attack_h = new TrendInfo();
                TrendInfo tinfo_attack_g = new TrendInfo();
                // The first second-half sample always adds a point to every series with type 1. A
                // rise across half-time is never marked, because the comparisons below use only
                // second-half samples.
                if (i == 0) {
                    RacePlus racePlus = raceViewInfo.trendVec_2nd.get(i);
                    // time comes from passed_sec unchanged; no half-time offset is applied here.
                    int time = racePlus.passed_sec / 60 + 1;
                    // For example, host_shotongoal 4 at the end of the first half and 6 in this
                    // sample gives a count of 2.
                    tinfo_shotongoal_h.count = racePlus.host_shotongoal - host_shotongoal;
                    tinfo_shotongoal_h.time = time;
                    tinfo_shotongoal_h.type = 1;
                    tinfo_shotongoal_g.count = racePlus.guest_shotongoal - guest_shotongoal;
                    tinfo_shotongoal_g.time = time;
                    tinfo_shotongoal_g.type = 1;
                    trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    trendVec_shotongoal_g.add(tinfo_shotongoal_g);

                    tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal - host_shotoffgoal;
                    tinfo_shotoffgoal_h.time = time;
                    tinfo_shotoffgoal_h.type = 1;
                    tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal - guest_shotoffgoal;
                    tinfo_shotoffgoal_g.time = time;
                    tinfo_shotoffgoal_g.type = 1;
                    trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);

                    tinfo_danger_h.count = racePlus.host_danger - host_danger;
                    tinfo_danger_h.time = time;
                    tinfo_danger_h.type = 1;
                    tinfo_danger_g.count = racePlus.guest_danger - guest_danger;
                    tinfo_danger_g.time = time;
                    tinfo_danger_g.type = 1;
                    trendVec_danger_h.add(tinfo_danger_h);
                    trendVec_danger_g.add(tinfo_danger_g);

                    tinfo_attack_h.count = racePlus.host_attack - host_attack;
                    tinfo_attack_h.time = time;
                    tinfo_attack_h.type = 1;
                    tinfo_attack_g.count = racePlus.guest_attack - guest_attack;
                    tinfo_attack_g.time = time;
                    tinfo_attack_g.type = 1;
                    trendVec_attack_h.add(tinfo_attack_h);
                    trendVec_attack_g.add(tinfo_attack_g);
                } else {
                    RacePlus racePlus_pre = raceViewInfo.trendVec_2nd.get(i - 1);
                    RacePlus racePlus = raceViewInfo.trendVec_2nd.get(i);
                    // Rises are judged only between consecutive second-half samples, while the
                    // count is measured from the first-half baseline. Type precedence is the same
                    // as in initTrendData: goal over corner over the stat's own rise.
                    if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_h.count = racePlus.host_shotongoal - host_shotongoal;
                        tinfo_shotongoal_h.time = time;
                        if (racePlus.host_shotongoal > racePlus_pre.host_shotongoal)
                            tinfo_shotongoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotongoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotongoal_h.type = 3;
                        trendVec_shotongoal_h.add(tinfo_shotongoal_h);
                    }
                    if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotongoal_g.count = racePlus.guest_shotongoal - guest_shotongoal;
                        tinfo_shotongoal_g.time = time;
                        if (racePlus.guest_shotongoal > racePlus_pre.guest_shotongoal)
                            tinfo_shotongoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotongoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotongoal_g.type = 3;
                        trendVec_shotongoal_g.add(tinfo_shotongoal_g);
                    }
                    if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_h.count = racePlus.host_shotoffgoal - host_shotoffgoal;
                        tinfo_shotoffgoal_h.time = time;
                        if (racePlus.host_shotoffgoal > racePlus_pre.host_shotoffgoal)
                            tinfo_shotoffgoal_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_shotoffgoal_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_shotoffgoal_h.type = 3;
                        trendVec_shotoffgoal_h.add(tinfo_shotoffgoal_h);
                    }
                    if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_shotoffgoal_g.count = racePlus.guest_shotoffgoal - guest_shotoffgoal;
                        tinfo_shotoffgoal_g.time = time;
                        if (racePlus.guest_shotoffgoal > racePlus_pre.guest_shotoffgoal)
                            tinfo_shotoffgoal_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_shotoffgoal_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_shotoffgoal_g.type = 3;
                        trendVec_shotoffgoal_g.add(tinfo_shotoffgoal_g);
                    }
                    if (racePlus.host_danger > racePlus_pre.host_danger || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_h.count = racePlus.host_danger - host_danger;
                        tinfo_danger_h.time = time;
                        if (racePlus.host_danger > racePlus_pre.host_danger)
                            tinfo_danger_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_danger_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_danger_h.type = 3;
                        trendVec_danger_h.add(tinfo_danger_h);
                    }
                    if (racePlus.guest_danger > racePlus_pre.guest_danger || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_danger_g.count = racePlus.guest_danger - guest_danger;
                        tinfo_danger_g.time = time;
                        if (racePlus.guest_danger > racePlus_pre.guest_danger)
                            tinfo_danger_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_danger_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_danger_g.type = 3;
                        trendVec_danger_g.add(tinfo_danger_g);
                    }
                    if (racePlus.host_attack > racePlus_pre.host_attack || racePlus.host_corner > racePlus_pre.host_corner || racePlus.host_goal > racePlus_pre.host_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_h.count = racePlus.host_attack - host_attack;
                        tinfo_attack_h.time = time;
                        if (racePlus.host_attack > racePlus_pre.host_attack)
                            tinfo_attack_h.type = 1;
                        if (racePlus.host_corner > racePlus_pre.host_corner)
                            tinfo_attack_h.type = 2;
                        if (racePlus.host_goal > racePlus_pre.host_goal)
                            tinfo_attack_h.type = 3;
                        trendVec_attack_h.add(tinfo_attack_h);
                    }
                    if (racePlus.guest_attack > racePlus_pre.guest_attack || racePlus.guest_corner > racePlus_pre.guest_corner || racePlus.guest_goal > racePlus_pre.guest_goal) {
                        int time = racePlus.passed_sec / 60 + 1;
                        tinfo_attack_g.count = racePlus.guest_attack - guest_attack;
                        tinfo_attack_g.time = time;
                        if (racePlus.guest_attack > racePlus_pre.guest_attack)
                            tinfo_attack_g.type = 1;
                        if (racePlus.guest_corner > racePlus_pre.guest_corner)
                            tinfo_attack_g.type = 2;
                        if (racePlus.guest_goal > racePlus_pre.guest_goal)
                            tinfo_attack_g.type = 3;
                        trendVec_attack_g.add(tinfo_attack_g);
                    }
                }
            }
    }
}
