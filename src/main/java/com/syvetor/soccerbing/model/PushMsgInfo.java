/*
 * A push payload with names, int goals, push_type, status, an int is_goal and race_id.
 */
package com.syvetor.soccerbing.model;

/**
 * 推送消息model
 */
public class PushMsgInfo {
    public String leagueName;
    public String hostName;
    public String guestName;
    public int host_goal;
    public int guest_goal;
    public String push_type;
    public String status;
    public int is_goal;
    public int race_id;
}
