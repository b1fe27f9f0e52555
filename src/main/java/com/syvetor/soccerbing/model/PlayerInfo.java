/*
 * Serializable player record of strings, ints and one double. Because age and height are strings,
 * they must be parsed before any numeric comparison.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 球员model
 */
public class PlayerInfo implements Serializable {
    public String name;
    public String image;
    public int id;
    public int shirt;
    public String nationality;
    /**
     * pos_bottom and pos_left are plain ints and read 0 when not supplied.
     */
    public int pos_bottom;
    public int pos_left;
    public String age;
    public String birth;
    public String birth_place;
    public String height;
    public String foot; //惯用脚 left, right
    public String reason;
    public double market_value;
    public String joined;
    public String contract_expires;
    public String position;
}
