/*
 * A checkable filter entry holding four Vectors of races, plus tag and weight.
 */
package com.syvetor.soccerbing.model;

import java.util.Vector;

/**
 * 赛事筛选项model (联赛), 按列表分组保存赛事
 */
public class FilterInfo {
    public boolean isCheck;
    public Vector<ScoreInfo> dataVec_zzjx;
    public Vector<DiaryInfo> dataVec_jjks;
    public Vector<DiaryInfo> dataVec_yjjs;
    public Vector<DiaryInfo> dataVec_shoucang;
    public String tag;
    /**
     * weight is a String, so RaceSortComparator orders it by text: in ascending order "10" comes
     * before "9".
     */
    public String weight;
}
