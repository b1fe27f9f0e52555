/*
 * A comment that can nest two levels of replied-to comments through reply_commentInfo and
 * reply_reply_commentInfo, each itself a CommentInfo.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 评论model
 */
public class CommentInfo implements Serializable {
    public int id;
    public int is_deleted;
    public int race_id;
    public int reply_to;
    public String comment;
    public String race_status;
    public String race_score;
    public String add_time;
    public int floor;
    public String photo_url;
    public int user_id;
    public String username;
    public int is_vip;
    public int is_blocked;
    public String bangdan_type;
    public int bangdan_order;
    public int bangdan_is_inplay;
    public int level;
    public int type_id;
    public Vector<FollowerInfo> at_userVec;
    public JingCaiInfo jingcaiInfo;
    /**
     * Serializing a comment also serializes this nested chain, so every object it reaches,
     * ScoreInfo included, must be serializable.
     */
    public CommentInfo reply_commentInfo;
    public CommentInfo reply_reply_commentInfo;
    public ScoreInfo scoreInfo;
    public int dongtai_id;
}
