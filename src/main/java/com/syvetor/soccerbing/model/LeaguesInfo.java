/*
 * A league record with names and initials in several variants, country and continent data, int
 * flags and three double rates.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 联赛model
 */
public class LeaguesInfo implements Serializable {
    public int isTag;
    public String initial;
    public String name;
    public int id;
    public int is_league_subscribed;
    public int country_id;
    public String short_name;
    public String tw_name;
    public String tw_initial;
    public String en_name;
    public String en_initial;
    public int focus;
    public int important;
    public int jingcai;
    public int zucai;
    public int danchang;
    public int continent_id;
    public String country_name;
    public String country_initial;
    public int has_jifen;
    /**
     * These three rates are doubles, and nothing here fixes their scale, for example 0-1 or 0-100.
     */
    public double focus_rate;
    public double da_rate;
    public double xiao_rate;
}
