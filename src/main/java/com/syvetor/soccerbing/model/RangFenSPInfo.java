/*
 * Serializable odds entry in which handicap and goals are strings and the two odds are doubles.
 * Until assigned, trend reads 0 and goalTag reads false.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 让分sp model
 */
public class RangFenSPInfo implements Serializable {
    public double host_sp;
    public double guest_sp;
    public String handicap;
    public String host_goal;
    public String guest_goal;
    public int time_slot;
    public int passed_sec;
    public int trend; //1 主队赔率降低 -1 客队赔率降低 0 正常
    public String add_time;
    public boolean goalTag;
}
