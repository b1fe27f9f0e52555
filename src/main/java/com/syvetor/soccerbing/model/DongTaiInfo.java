/*
 * A post record with author fields, counters, int flags, Vectors of FollowerInfo and PictureInfo,
 * and nested JingCaiInfo, DiaryInfo, CommentInfo and LeaguesInfo objects.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 动态model
 */
public class DongTaiInfo implements Serializable {
    public int id;
    public String title;
    public String dongtai;
    public String summary;
    public String add_time;
    public int comment_cnt;
    public String sync_type;
    public int is_zhuanti;
    public int is_top;
    public int is_user_top;
    public int is_closed;
    public int new_editor;
    public int user_id;
    public String username;
    public String photo_url;
    public int is_followed;
    public int is_vip;
    public String bangdan_type;
    public int bangdan_order;
    public Vector<FollowerInfo> at_userVec;
    /**
     * The class does not keep this boolean in step with diaryInfo_tongbu_race, so a true value
     * does not ensure a non-null race.
     */
    public boolean is_have_tongbu_race;
    public DiaryInfo diaryInfo_tongbu_race;
    public JingCaiInfo jingcaiInfo;
    public DiaryInfo diaryInfo;
    public CommentInfo commentInfo;
    public Vector<PictureInfo> pictureVec;
    public LeaguesInfo leagueInfo;
    public int is_liansaizixun;
    public int is_deleted;
    public int bangdan_is_inplay;
    public int status;
    public int zan_num;
    public int cai_num;
    public int is_toutiao;
}
