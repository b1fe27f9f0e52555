/*
 * Two List<PlayerInfo> fields and a description; the lists serialize only if their implementations
 * and PlayerInfo do.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.List;

/**
 * 阵容model: 首发、替补及说明
 */
public class LineupsInfo_1 implements Serializable {
    public List<PlayerInfo> startList;
    public List<PlayerInfo> subsList;
    public String description;
}
