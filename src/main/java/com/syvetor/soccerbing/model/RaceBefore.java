/*
 * Eight doubles: a value and a _bodong for corners and for goals, each in a half_ and an end_
 * variant.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 赛前进球/角球预估model
 */
public class RaceBefore implements Serializable {
    public double half_corner;
    public double end_corner;
    public double half_corner_bodong;
    public double end_corner_bodong;
    public double half_goal;
    public double end_goal;
    public double half_goal_bodong;
    public double end_goal_bodong;
}
