/*
 * Serializable record holding only doubles, ints and strings, with no references to other model
 * types, so it serializes as it stands.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 盘口
 */
public class PanKouInfo implements Serializable {
    public double spf_win;
    public double spf_lose;
    public double spf_level;
    public int rangfen_su;
    public int daxiao_su;
    public int corner_su;
    public int bet_su;
    /**
     * Each half_ counter mirrors the counter above it whose name is the same without the prefix,
     * and each defaults to 0.
     */
    public int half_rangfen_su;
    public int half_daxiao_su;
    public int half_corner_su;
    public int half_bet_su;

    //进盘口
    public double gdxsp;
    public double grfsp;
    public String hrf;
    public double gcbsp;
    public double hcbsp;
    public double hrfsp;
    public String hdx;
    public String hcb;
    public double hdxsp;
}
