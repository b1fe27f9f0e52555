/*
 * Plain statistics record. It holds shenglv and yinglilv doubles for each of day, week, month and
 * quarter, plus an int count for each of those four periods.
 */
package com.syvetor.soccerbing.model;

public class ShouFeiJingCaiStatInfo {
    public double month_shenglv;
    public double quarter_shenglv;
    public double week_shenglv;
    public double day_shenglv;
    public int week_all_count;
    public int day_all_count;
    public double month_yinglilv;
    public double quarter_yinglilv;
    public double week_yinglilv;
    public double day_yinglilv;
    public int month_all_count;
    public int quarter_all_count;
}
