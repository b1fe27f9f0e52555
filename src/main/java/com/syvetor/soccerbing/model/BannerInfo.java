/*
 * Image path, click fields and URL, plus an optional nested DiaryInfo and DongTaiInfo; both nested
 * types are Serializable, so the whole object can be serialized.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 广告/轮播banner model
 */
public class BannerInfo implements Serializable {
    public String bannerPath;
    public String click_value;
    public String click_operation;
    public String url;
    public int id;
    public String type;
    public int dongtai_id;
    public String image;
    public DiaryInfo diaryInfo;
    public DongTaiInfo dongtaiInfo;
    public String title;
    public int guest_can_view;
    public int user_id;
    public int is_followed;
    public int race_id;
    public String league_name;
    public long start_time;
    public long end_time;
    public int skip_vip;
}
