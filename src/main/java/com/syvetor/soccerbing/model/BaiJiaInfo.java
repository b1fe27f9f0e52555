/*
 * One company's id, name and sort order, with three sets of odds fields, each set carrying its own
 * update-time String; it holds only primitives and Strings, so it serializes without nested
 * objects.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 百家赔率汇总model (一家公司)
 */
public class BaiJiaInfo implements Serializable {
    public int id;
    public String name;
    public int sort;
    public double rangfen_host_sp;
    public double rangfen_guest_sp;
    public String rangfen_handicap;
    public String rangfen_update_time;
    public double daxiao_up_sp;
    public double daxiao_low_sp;
    public String daxiao_handicap;
    public String daxiao_update_time;
    public double spf_host_sp;
    public double spf_tie_sp;
    public double spf_guest_sp;
    public String spf_update_time;
    /**
     * Nothing here keeps each max/min pair ordered or consistent with the single values above.
     */
    public double max_host_sp;
    public double min_host_sp;
    public double max_tie_sp;
    public double min_tie_sp;
    public double max_guest_sp;
    public double min_guest_sp;
}
