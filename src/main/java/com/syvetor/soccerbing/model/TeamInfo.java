/*
 * Serializable team record of ints, doubles and strings only, so it serializes with no nested
 * checks. Unset counts read 0 and unset names read null.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 球队model
 */
public class TeamInfo implements Serializable {
    public int id;
    public String initial;
    public String name; //简简体
    public String tw_name; //简繁体
    public String en_name; //英文名
    public String en_initial; //英文前缀
    public String tw_initial;
    public int jifen;
    public int focus;
    public String title;
    public String title_i; //英文全名
    public int is_subscribed; //是否订阅
    public int country_id;
    public int jingshengqiu;
    public int jinqiu;
    public int shiqiu;
    public int win_count;
    public int draw_count;
    public int lose_count;
    /**
     * Rates are doubles, and nothing in this class bounds them or derives them from the win, draw
     * and lose counts.
     */
    public double da_rate;
    public double xiao_rate;
    public double focus_rate;
    public int alias_id;
    public int trend;
    public int pm;
    /**
     * isTag is an int here, unlike the boolean isTag in ScoreInfo.
     */
    public int isTag;
}
