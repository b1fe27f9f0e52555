/*
 * A filter entry with a String id, a count, three int fields and an isCheck selection state.
 */
package com.syvetor.soccerbing.model;

/**
 * 赛程筛选项model (联赛)
 */
public class DiaryFilterInfo {
    public String id;
    public String name;
    public String initial;
    public int count;
    public int zc;
    public int jc;
    public int bd;
    public boolean isCheck;
}
