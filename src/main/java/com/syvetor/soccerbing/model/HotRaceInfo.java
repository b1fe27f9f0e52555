/*
 * A flat race record that stores names, badge Strings and league names directly rather than as
 * TeamInfo or LeaguesInfo objects; goals are ints and raceTime is a String.
 */
package com.syvetor.soccerbing.model;

/**
 * 热门赛事model
 */
public class HotRaceInfo {
    public int type;
    public int id;
    public int is_faved;
    public int focus;
    public String status;
    public String hostName;
    public String hostBadge;
    public String guestName;
    public String guestBadge;
    public String leagueName;
    public String leagueName_full;
    public int host_goal;
    public int guest_goal;
    public String raceTime;
    public int tag;
}
