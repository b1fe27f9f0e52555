/*
 * Serializable odds entry with three double odds. The goals and add_time are strings, and goalTag
 * stays false until it is set.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 胜平负
 */
public class SPFBetSPInfo implements Serializable {
    public String guest_goal;
    public String host_goal;
    public double win_sp;
    public double level_sp;
    public double lose_sp;
    public int time_slot;
    public int passed_sec;
    public int trend; //1 主队赔率降低 -1 客队赔率降低 0 正常
    public String add_time;
    public boolean goalTag;
}
