/*
 * Nine doubles, the juesha, da and xiao rates for the league, the host and the guest, with no link
 * enforced between them.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 大小球/绝杀概率model
 */
public class RaceTagRate implements Serializable {
    public double league_juesha_rate;
    public double league_da_rate;
    public double league_xiao_rate;
    public double host_juesha_rate;
    public double host_da_rate;
    public double host_xiao_rate;
    public double guest_juesha_rate;
    public double guest_da_rate;
    public double guest_xiao_rate;
}
