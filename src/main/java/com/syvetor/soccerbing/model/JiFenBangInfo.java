/*
 * Three int flags, a round count and two Vectors, TeamInfo rows and CuptreeInfo entries, either of
 * which may be null.
 */
package com.syvetor.soccerbing.model;

import java.util.Vector;

/**
 * 积分榜model
 */
public class JiFenBangInfo {
    public int is_multiview;
    public int has_jinqiu_data;
    public int has_jingshengqiu_data;
    public Vector<TeamInfo> teamInfoVec;
    public int round_num;
    public Vector<CuptreeInfo> cuptreeVec;
}
