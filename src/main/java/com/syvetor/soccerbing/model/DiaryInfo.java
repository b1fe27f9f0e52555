/*
 * The central race record: status as a String plus status_num, both teams as TeamInfo with their
 * ids repeated in host_id and guest_id, three RaceInfo snapshots (race_data, race_half, race_end),
 * and handicap Strings with half_ variants.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 赛事(赛程)model
 */
public class DiaryInfo implements Serializable {
    public String status;
    public LeaguesInfo leaguesInfo;
    public boolean isTag;
    public int id;
    public int is_faved;
    public int rcn;
    public RaceInfo race_end;
    public TeamInfo hostTeam;
    public int host_pm;
    public TeamInfo guestTeam;
    public int guest_pm;
    public String race_time;
    public String rangfen_handicap;
    public String daxiao_handicap;
    public String corner_handicap;
    public EventsgraphInfo eventsgraphInfo;
    public int have_enough_history;
    public int focus;
    public int live;
    public RaceInfo race_data;
    public int league_id;
    public int host_id;
    public int guest_id;
    public int important;
    public int is_started;
    public RaceInfo race_half;
    public int status_num;
    public String half_corner_handicap;
    public String half_rangfen_handicap;
    public String half_daxiao_handicap;
    /**
     * isTag, isGroupTag, is_host and is_guest are booleans, while yes/no-looking fields such as
     * is_faved and is_started are ints.
     */
    public boolean isGroupTag;
    public boolean is_host;
    public boolean is_guest;
}
