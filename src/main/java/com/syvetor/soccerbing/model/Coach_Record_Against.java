/*
 * A title paired with a List of String values, with no further structure.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.List;

/**
 * 教练交战记录model: 一个标题及其数值
 */
public class Coach_Record_Against implements Serializable {
    public String title;
    public List<String> values;
}
