package com.syvetor.soccerbing.model;

public class ZhuanTiInfo {
    public String image;//图片地址
    public int user_id;
    /**
     * An unset value also reads as 0, meaning not followed.
     */
    public int is_followed; //1 已关注 0未关注
}
