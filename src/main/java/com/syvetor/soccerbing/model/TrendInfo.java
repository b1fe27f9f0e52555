package com.syvetor.soccerbing.model;

/**
 * 趋势信息model
 */
public class TrendInfo {
    public int time; //发生趋势变化的时间
    /**
     * Any other value, including an unset 0, matches none of the listed cases.
     */
    public int type; //1 联赛排名 2 主队趋势 3 客队趋势
    public int count; //趋势值
}
