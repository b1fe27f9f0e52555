/*
 * Wrapper whose type string sits beside three payload references, each of which is null unless
 * assigned.
 */
package com.syvetor.soccerbing.model;

/**
 * ScoreInfo包装model，有可能为图片/倍杯banner
 */
public class ScoreInfo_1 {
    public String type;
    public PictureInfo pictureInfo;
    public ScoreInfo scoreInfo;
    public BannerInfo bannerInfo_live_top;
}
