/*
 * Host, guest and league values plus a bodong for corners, and the same four for goals, all
 * doubles.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 实时进球/角球预估model
 */
public class RaceRealtime implements Serializable {
    public double host_corner;
    public double guest_corner;
    public double league_corner;
    public double corner_bodong;
    public double host_goal;
    public double guest_goal;
    public double league_goal;
    public double goal_bodong;
}
