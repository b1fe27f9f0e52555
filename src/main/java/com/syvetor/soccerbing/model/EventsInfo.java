/*
 * One event made of an int status, a type String, content and an int cn, with no derived values.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 赛事事件model
 */
public class EventsInfo implements Serializable {
    public int status;
    public String type;
    public String content;
    public int cn;
}
