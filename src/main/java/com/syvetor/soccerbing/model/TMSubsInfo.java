/*
 * Serializable record whose player ids are strings, not ints. type is a free string.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 换人/进球/红黄牌信息
 */
public class TMSubsInfo implements Serializable {
    public String id_on;
    public String id_off;
    public String id_player;
    public String id_scorer;
    public String type;
}
