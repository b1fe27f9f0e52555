/*
 * A stat_key with host and guest values as Strings; tag sets the order in RaceStatsComparator,
 * where a null tag comes last.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 赛事技术统计model
 */
public class RaceStatsInfo implements Serializable {
    public String stat_key;
    public String host_v;
    public String guest_v;
    public String tag;
}
