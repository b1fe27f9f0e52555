/*
 * One search history entry holding an int type, the owning user_id and the searched text.
 */
package com.syvetor.soccerbing.model;

public class SearchHistoryInfo {
    public int type;
    public int user_id;
    public String content;
}
