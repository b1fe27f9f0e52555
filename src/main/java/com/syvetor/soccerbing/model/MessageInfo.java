/*
 * A message record with String times, plid, an int isnew, sender fields and a show_time boolean.
 */
package com.syvetor.soccerbing.model;

/**
 * 私信model
 */
public class MessageInfo {
    public String addtime;
    public boolean show_time;
    public int user_id;
    public String message;
    public int plid;
    public int isnew;
    public String lastupdate;
    public String username;
    public String photo_url;
}
