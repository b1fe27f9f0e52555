/*
 * Serializable record of fifteen int fields with no methods. Each field defaults to 0 when not
 * assigned, so a 0 cannot tell an unset field from a real zero.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

public class UserLevelInfo implements  Serializable{
    public int level;
    public int user_id;
    public int has_email;
    public int has_share;
    public int has_other;
    public int has_following;
    public int has_follower;
    public int post_dongtai;
    public int post_jingcai;
    public int post_comment;
    public int has_connects;
    public int buy_qiubi;
    public int buy_vip;
    public int qiandao_times;
    public int qiandao_level;
}
