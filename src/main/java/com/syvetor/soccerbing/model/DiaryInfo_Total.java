/*
 * Holds a type String beside a DiaryInfo and a PictureInfo; nothing here ties type to which one is
 * set.
 */
package com.syvetor.soccerbing.model;

/**
 * 赛程列表项包装model, 可能为赛事或图片广告
 */
public class DiaryInfo_Total {
    public String type;
    public DiaryInfo diaryInfo;
    public PictureInfo pictureInfo;
}
