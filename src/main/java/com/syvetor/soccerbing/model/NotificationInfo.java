/*
 * Plain notification record with public fields and no methods. An unset int reads 0 and an unset
 * reference reads null.
 */
package com.syvetor.soccerbing.model;

/**
 *
 * 消息通知model
 */
public class NotificationInfo {
    public int id;
    public int user_id;
    /**
     * type is a free string, and nothing in this class ties it to which nested field is filled.
     */
    public String type;
    public GoalInfo goalInfo;
    public CommentInfo commentInfo;
    public FollowerInfo dingyueInfo;
    public FollowerInfo followerInfo;
    public FollowerInfo xitongxiaoxi;

    public ScoreInfo scoreInfo;
    public String add_time;
    public String from_user;
    public JingCaiInfo jingCaiInfo;
    public DongTaiInfo dongtaiInfo;
    public UserInfo rewardUser;
}
