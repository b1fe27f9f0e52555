/*
 * Serializable video entry with a source string, two URL strings and an int flag that defaults to
 * 0.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 视频model
 */
public class VideoInfo implements Serializable{
    public String source;
    public String web_url;
    public String mobile_url;
    public int open_in_app; //是否在app中打开
}
