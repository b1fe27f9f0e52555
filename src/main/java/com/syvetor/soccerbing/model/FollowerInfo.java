/*
 * A user entry of ids, counters, int flags, initial and an int isTag; every field is a primitive
 * or a String, so it serializes without nested objects.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 关注/粉丝用户model
 */
public class FollowerInfo implements Serializable {
    public int user_id;
    public int is_followed;
    public int is_subscribed;
    public String photo_url;
    public String username;
    public int jingcai_cnt;
    public int dongtai_cnt;
    public int is_vip;
    public String initial;
    public int is_inplay;
    public String content;
    public int isTag;
}
