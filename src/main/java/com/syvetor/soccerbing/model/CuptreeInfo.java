/*
 * One race entry keyed by race_id and round, with both sides' ids, names, country ids and int
 * goals, plus its league; not Serializable.
 */
package com.syvetor.soccerbing.model;

/**
 * 杯赛对阵(淘汰赛)model
 */
public class CuptreeInfo {
    public int race_id;
    public int round;
    public String status;
    public String race_time;
    public int host_id;
    public String host_name;
    public int host_country_id;
    public int guest_id;
    public String guest_name;
    public int guest_country_id;
    public int host_goal;
    public int guest_goal;
    public int league_id;
    public String league_name;
}
