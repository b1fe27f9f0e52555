/*
 * Host and guest rates as ints, a text for each side and a middle text.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 时间分析model
 */
public class ShiJianFenXiInfo implements Serializable {
    public int host_rate;
    public int guest_rate;
    public String host_text;
    public String guest_text;
    public String mid_text;
}
