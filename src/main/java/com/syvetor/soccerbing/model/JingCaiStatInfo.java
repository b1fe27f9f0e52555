/*
 * Counts and a result String for each of gt, eq and lt under one type and pankou; weight is a
 * String, like FilterInfo.weight.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 竞猜统计model: 一种玩法和盘口下 gt/eq/lt 各选项的数量与结果
 */
public class JingCaiStatInfo implements Serializable {
    public String type;
    public int eq_count;
    public int gt_count;
    public int lt_count;
    public String gt_jieguo;
    public String eq_jieguo;
    public String lt_jieguo;
    public String pankou;
    public String weight;
}
