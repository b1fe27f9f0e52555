/*
 * Serializable image record made only of strings and ints, so serializing it needs nothing more.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 图片model
 */
public class PictureInfo implements Serializable{
    public String pic;
    public String title;
    public String url; //点击banner时跳转的url
    public String picture_f; //竖屏时替代图片
    public String picture_t; //横屏时替代图片
    public int order_id;
    public int width;
    public int length;
    /**
     * Int flag that reads 0 when unset. No other values are defined in this class.
     */
    public int open_in_app; //是否在app中打开
}
