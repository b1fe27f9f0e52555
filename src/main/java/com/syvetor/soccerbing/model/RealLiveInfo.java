package com.syvetor.soccerbing.model;

/**
 * 实时直播model
 */
public class RealLiveInfo {
    /**
     * Not Serializable, unlike RaceInfo; all counts default to 0 when absent.
     */
    public int hg;  //主队进球
    public int gg;  //客队进球
    public int ha;  //主队进攻
    public int ga;  //客队进攻
    public int hr;  //主队红卡
    public int gr;  //客队红卡
    public int hy;  //主队黄卡
    public int gy;  //客队黄卡
    public int hc;  //主队角球
    public int gc;  //客队角球
    public int hso;  //主队射正
    public int gso;  //客队射正
    public int hsf;  //主队射偏
    public int gsf;  //客队射偏
    public int hd;  //主队危险
    public int gd;  //客队危险
}
