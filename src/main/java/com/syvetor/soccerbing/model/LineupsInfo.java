/*
 * A name with a Vector of EventsInfo for that entry.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 阵容球员model
 */
public class LineupsInfo implements Serializable {
    public String name;
    public Vector<EventsInfo> eventVec;
}
