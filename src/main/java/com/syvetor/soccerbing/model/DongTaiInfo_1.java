/*
 * A type String beside a DongTaiInfo and a PictureInfo, shaped like DiaryInfo_Total; nothing here
 * enforces which one is set.
 */
package com.syvetor.soccerbing.model;

/**
 * 动态列表项包装model, 可能为动态或图片广告
 */
public class DongTaiInfo_1 {
    public String type;
    public DongTaiInfo dongtaiInfo;
    public PictureInfo pictureInfo;
}
