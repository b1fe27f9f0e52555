/*
 * Joins the pick fields (type, pankou, peilv, yazhu, coin amounts, jieguo) with its author's
 * fields and a copy of its race's teams, league, score and corners, so one object renders without
 * a separate race lookup.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 竞猜(方案)model
 */
public class JingCaiInfo implements Serializable {
    public int id;
    public int race_id;
    public String type;
    public String pankou;
    /**
     * peilv is a double while peilv_all is a String, and nothing in this class keeps the two in
     * step.
     */
    public double peilv;
    public String peilv_all;
    public String yazhu;
    public int yazhu_coin;
    public int shoufei_coin;
    public String jieguo;
    public String reason;
    public int is_hide_type;
    public String add_time;
    public int can_view_jingcai;
    public String photo_url;
    public int user_id;
    public String username;
    public int is_vip;
    public String raceTime;
    public String leagueName;
    public String hostName;
    public String guestName;
    public RaceInfo race_half;
    public RaceInfo race_end;
    public int jieguo_coin;
    public String race_status;
    public int host_goal;
    public int guest_goal;
    public int host_corner;
    public int guest_corner;
    public String status;
    public String leagueName_short;
    public int country_id;
    public String bangdan_type;
    public int bangdan_order;
    public int bangdan_is_inplay;
    public int leagueId;
    public int is_inplay;
    public int use_jifen;
    /**
     * isTag is the only boolean field; the other yes/no-looking fields are ints.
     */
    public boolean isTag;
}
