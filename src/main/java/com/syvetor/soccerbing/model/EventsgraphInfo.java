/*
 * An int status, an int ml and a Vector of EventsInfo that stays null until assigned.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 赛事图表model
 */
public class EventsgraphInfo implements Serializable {
    public int status;
    public int ml;
    public Vector<EventsInfo> eventsInfoVec;
}
