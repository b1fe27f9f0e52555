/*
 * Every figure comes in a _half and a _full variant; the goal, shiqiu, corner and jingsheng
 * figures are doubles, while daqiu, rangqiu, corner_over and win are ints. Unlike RaceBefore and
 * RaceRealtime, it is not Serializable.
 */
package com.syvetor.soccerbing.model;

/**
 * 盘路统计model (全场/半场)
 */
public class PanLuInfo {
    public double bendui_goal_half;
    public double bendui_goal_full;
    public double shuangfang_goal_half;
    public double shuangfang_goal_full;
    public double bendui_shiqiu_half;
    public double bendui_shiqiu_full;
    public int daqiu_half;
    public int daqiu_full;
    public int rangqiu_half;
    public int rangqiu_full;
    public int corner_over_half;
    public int corner_over_full;
    public int win_half;
    public int win_full;
    public double jingshengqiu_half;
    public double jingshengqiu_full;
    public double bendui_corner_half;
    public double bendui_corner_full;
    public double shuangfang_corner_half;
    public double shuangfang_corner_full;
    public double jingsheng_corner_half;
    public double jingsheng_corner_full;
}
