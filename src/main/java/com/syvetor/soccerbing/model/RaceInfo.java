/*
 * Serializable record of ten int counters, five each in matching host_ and guest_ pairs, and each
 * starts at 0.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 比赛信息model
 */
public class RaceInfo implements Serializable {
    public int host_yellowcard;
    public int host_redcard;
    public int host_goal;
    public int host_corner;
    public int host_penalty;
    public int guest_yellowcard;
    public int guest_redcard;
    public int guest_goal;
    public int guest_corner;
    public int guest_penalty;
}
