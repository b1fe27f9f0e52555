/*
 * A team_id and race_id pair, with no other fields or logic.
 */
package com.syvetor.soccerbing.model;

/**
 * 进球通知model
 */
public class GoalInfo {
    public int team_id;
    public int race_id;
}
