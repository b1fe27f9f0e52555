package com.syvetor.soccerbing;
import android.view.View;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Screen showing one race's detail. The panlu fields choose which past matches of each team are
 * listed.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private int panlu_race_type = 1;//赛事范围  1表示 全部杯赛联赛 2表示同赛事
    private int panlu_type = 2;//主客队条件  1表示主客场不限 2表示主队主场、客队客场 3表示主队客场、客队主场 4表示两队均在主场 5表示两队均在客场
    /**
     * This limit applies to each side, not to the total. With 6, at most 6 host and 6 guest
     * records are listed, 12 rows in all.
     */
    private int panlu_race_count = 6;//胜负盘路线次数

    private Vector<DiaryInfo> panluHistoryVec;
    private Vector<DiaryInfo> panluHistoryVec_host;
    private Vector<DiaryInfo> panluHistoryVec_guest;
    private Vector<DiaryInfo> panluHistoryVec_show;
    private RaceViewInfo raceViewInfo;

    //合并新的比赛数据，盘口数据中已有的旧记录追加到新列表之后
    private void DisposeData(RaceViewInfo result) {
        // Scalar and whole-section fields are replaced outright, so a null in the new data clears
        // what was shown before.
        raceViewInfo.status = result.status;
        raceViewInfo.ss = result.ss;
        raceViewInfo.ss_ta = result.ss_ta;
        raceViewInfo.baijia_data = result.baijia_data;
        raceViewInfo.has_baijia = result.has_baijia;
        raceViewInfo.raceInfo_half = result.raceInfo_half;
        raceViewInfo.raceInfo_end = result.raceInfo_end;

        raceViewInfo.raceInfo_data = result.raceInfo_data;

        raceViewInfo.eventsInfoVec = result.eventsInfoVec;

        raceViewInfo.eventsgraphInfo = result.eventsgraphInfo;

        raceViewInfo.racePlus = result.racePlus;

        raceViewInfo.host_lineup = result.host_lineup;
        raceViewInfo.guest_lineup = result.guest_lineup;
        //让分盘数据
        if (raceViewInfo.rangfenSPVec != null && raceViewInfo.rangfenSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.rangfenSPVec.size(); i++) {
                // The fresh list is changed in place. Stored records are appended after the new
                // ones, so the merged list keeps the newest entries first and the received vector
                // becomes the stored one. When the stored list has entries, result.rangfenSPVec
                // must be non-null.
                result.rangfenSPVec.add(raceViewInfo.rangfenSPVec.get(i));
            }
            raceViewInfo.rangfenSPVec = result.rangfenSPVec;
        }else {
            // With nothing stored yet, the fresh list is taken as it is, even when it is null.
            raceViewInfo.rangfenSPVec = result.rangfenSPVec;
        }
        if (raceViewInfo.half_rangfenSPVec != null && raceViewInfo.half_rangfenSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_rangfenSPVec.size(); i++) {
                result.half_rangfenSPVec.add(raceViewInfo.half_rangfenSPVec.get(i));
            }
            raceViewInfo.half_rangfenSPVec = result.half_rangfenSPVec;
        }else {
            raceViewInfo.half_rangfenSPVec = result.half_rangfenSPVec;
        }
        //大小球胜负盘数据
        if (raceViewInfo.daxiaoSPVec != null && raceViewInfo.daxiaoSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.daxiaoSPVec.size(); i++) {
                result.daxiaoSPVec.add(raceViewInfo.daxiaoSPVec.get(i));
            }
            raceViewInfo.daxiaoSPVec = result.daxiaoSPVec;
        }else {
            raceViewInfo.daxiaoSPVec = result.daxiaoSPVec;
        }

        if (raceViewInfo.half_daxiaoSPVec != null && raceViewInfo.half_daxiaoSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_daxiaoSPVec.size(); i++) {
                result.half_daxiaoSPVec.add(raceViewInfo.half_daxiaoSPVec.get(i));
            }
            raceViewInfo.half_daxiaoSPVec = result.half_daxiaoSPVec;
        }else {
            raceViewInfo.half_daxiaoSPVec = result.half_daxiaoSPVec;
        }
        //角球盘数据
        if (raceViewInfo.cornerSPVec != null && raceViewInfo.cornerSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.cornerSPVec.size(); i++) {
                result.cornerSPVec.add(raceViewInfo.cornerSPVec.get(i));
            }
            raceViewInfo.cornerSPVec = result.cornerSPVec;
        }else {
            raceViewInfo.cornerSPVec = result.cornerSPVec;
        }
        if (raceViewInfo.half_cornerSPVec != null && raceViewInfo.half_cornerSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.half_cornerSPVec.size(); i++) {
                result.half_cornerSPVec.add(raceViewInfo.half_cornerSPVec.get(i));
            }
            raceViewInfo.half_cornerSPVec = result.half_cornerSPVec;
        }else {
            raceViewInfo.half_cornerSPVec = result.half_cornerSPVec;
        }
        //胜平负数据
        if (raceViewInfo.spfBetSPVec != null && raceViewInfo.spfBetSPVec.size() > 0){
            for (int i = 0; i < raceViewInfo.spfBetSPVec.size(); i++) {
                result.spfBetSPVec.add(raceViewInfo.spfBetSPVec.get(i));
            }
            raceViewInfo.spfBetSPVec = result.spfBetSPVec;
        }else {
            raceViewInfo.spfBetSPVec = result.spfBetSPVec;
        }

        // Realtime data is only replaced by a non-null value. A response without it keeps the last
        // known state.
        if (result.raceRealtime != null)
            raceViewInfo.raceRealtime = result.raceRealtime;

        // Trend data merges the other way round. New points are appended after the existing ones,
        // inside the stored vector itself. Example: stored [a, b] plus received [c] gives [a, b,
        // c].
        if (raceViewInfo.trendVec != null && raceViewInfo.trendVec.size() > 0){
            if (result.trendVec != null && result.trendVec.size() > 0){
                for (int i = 0; i < result.trendVec.size(); i++) {
                    raceViewInfo.trendVec.add(result.trendVec.get(i));
                }
            }
        }else{
            // A null trend list in the response keeps what was stored. A non-null one replaces a
            // stored list that is null or empty.
            if (result.trendVec != null)
                raceViewInfo.trendVec = result.trendVec;
        }
    }



    /**
     * Rebuilds the host and guest lists from panluHistoryVec on every call, so set the three panlu
     * fields before calling. Input order is kept, and only the first panlu_race_count matches per
     * side are taken. Example: 10 matching host records with a count of 6 keep the first 6.
     */
    private void GetPanLuRaceByChoiseType(){//根据选中的分类项筛选主客队盘路数据
        panluHistoryVec_host = new Vector<>();
        panluHistoryVec_guest = new Vector<>();
        // With no history, both side lists end up empty. panluHistoryVec_show is not rebuilt and
        // keeps its previous contents.
        if (panluHistoryVec != null && panluHistoryVec.size() > 0){
            String tempHostLeagueName = "";//主队上一条记录的联赛名
            String tempGuestLeagueName = "";//客队上一条记录的联赛名
            // A record that involves both teams can pass the host check and the guest check in the
            // same iteration. It is then added to both side lists.
            for (int i = 0; i < panluHistoryVec.size(); i++) {
                DiaryInfo pluInfo = panluHistoryVec.get(i);
                if (panlu_race_type == 1){
                    if (panlu_type == 1){
                        // A team matches by its id or its alias_id, in either role, when the venue
                        // is not restricted.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主客场符合、主队为别名
                            // isTag marks where a run of one league starts within this side's
                            // list. Every matching record needs a non-null leaguesInfo and name.
                            // Example: leagues A, A, B in a row give false for the second and true
                            // for the third.
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            // This is updated only for records that are kept, so skipped records
                            // do not split a run.
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 2){
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 3){
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 4){
                        // Type 4 uses the same host-side test as type 2. Only the guest side
                        // differs, since it requires the guest team at home.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }else if (panlu_type == 5){
                        // Type 5 uses the same host-side test as type 3. Only the guest side
                        // differs, since it requires the guest team away.
                        if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempHostLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_host.add(pluInfo);
                        }
                        if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                            if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                pluInfo.isTag = false;
                            }else {//联赛名称不一致
                                pluInfo.isTag = true;
                            }
                            tempGuestLeagueName = pluInfo.leaguesInfo.name;
                            panluHistoryVec_guest.add(pluInfo);
                        }
                    }
                }else if (panlu_race_type == 2){
                    // Same-competition mode compares league ids with the current race's league.
                    // Records from other leagues are skipped for both sides.
                    if (pluInfo.leaguesInfo.id == raceViewInfo.leaguesInfo.id){
                        if (panlu_type == 1){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 2){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 3){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 4){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.hostTeamInfo.id || pluInfo.host_id == raceViewInfo.hostTeamInfo.alias_id)){//主队主场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.host_id == raceViewInfo.guestTeamInfo.id || pluInfo.host_id == raceViewInfo.guestTeamInfo.alias_id)){//客队主场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }else if (panlu_type == 5){
                            if (panluHistoryVec_host.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.hostTeamInfo.id || pluInfo.guest_id == raceViewInfo.hostTeamInfo.alias_id)){//主队客场符合、主队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempHostLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempHostLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_host.add(pluInfo);
                            }
                            if (panluHistoryVec_guest.size() < panlu_race_count && (pluInfo.guest_id == raceViewInfo.guestTeamInfo.id || pluInfo.guest_id == raceViewInfo.guestTeamInfo.alias_id)){//客队客场符合、客队为别名
                                if (pluInfo.leaguesInfo.name.equals(tempGuestLeagueName)){//联赛名称一致
                                    pluInfo.isTag = false;
                                }else {//联赛名称不一致
                                    pluInfo.isTag = true;
                                }
                                tempGuestLeagueName = pluInfo.leaguesInfo.name;
                                panluHistoryVec_guest.add(pluInfo);
                            }
                        }
                    }
                }
            }
            // The shown list holds the host rows first, then the guest rows.
            panluHistoryVec_show = new Vector<>();
            if (panluHistoryVec_host.size() > 0){
                // This runs on each side's list before the group flags below are set.
                initPanLuData(panluHistoryVec_host);
                for (int i = 0; i < panluHistoryVec_host.size(); i++) {
                    DiaryInfo pluInfo = panluHistoryVec_host.get(i);
                    if (i == 0){
                        // Only the first row of each side starts a group.
                        pluInfo.isGroupTag = true;
                    }else{
                        pluInfo.isGroupTag = false;
                    }
                    // is_host is only ever set to true here, never reset. A record kept in an
                    // earlier call with other filters still carries the flag.
                    pluInfo.is_host = true;
                    // A record that involves both teams is the same object in both lists. The
                    // guest pass below then overwrites its isTag and isGroupTag, and the record
                    // ends up with both is_host and is_guest set.
                    panluHistoryVec_show.add(pluInfo);
                }
            }
            if (panluHistoryVec_guest.size() > 0){
                initPanLuData(panluHistoryVec_guest);
                for (int i = 0; i < panluHistoryVec_guest.size(); i++) {
                    DiaryInfo pluInfo = panluHistoryVec_guest.get(i);
                    if (i == 0){
                        pluInfo.isGroupTag = true;
                    }else{
                        pluInfo.isGroupTag = false;
                    }
                    pluInfo.is_guest = true;
                    panluHistoryVec_show.add(pluInfo);
                }
            }
        }
    }
}
