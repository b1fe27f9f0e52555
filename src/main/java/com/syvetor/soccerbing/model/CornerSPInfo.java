/*
 * One snapshot with handicap, two odds doubles, trend and elapsed seconds; host_corner and
 * guest_corner are Strings, so they must be parsed before any arithmetic.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 角球盘口赔率model
 */
public class CornerSPInfo implements Serializable {
    public String handicap;
    public double up_sp;
    public double low_sp;
    public int trend;
    public int passed_sec;
    public String add_time;
    public String host_corner;
    public String guest_corner;
    public int time_slot;
    public boolean cornerTag;
}
