/*
 * Shaped like CornerSPInfo, with host_goal, guest_goal and goalTag in place of the corner fields;
 * the goal Strings must be parsed before arithmetic.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 大小球盘口赔率model
 */
public class DaXiaoSPInfo implements Serializable {
    public String handicap;
    public double up_sp;
    public double low_sp;
    public int trend;
    public int passed_sec;
    public String add_time;
    public String host_goal;
    public String guest_goal;
    public int time_slot;
    public boolean goalTag;
}
