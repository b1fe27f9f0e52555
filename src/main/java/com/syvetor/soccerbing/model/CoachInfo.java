/*
 * A coach's profile in which every field but the id is a String, plus a List of
 * Coach_Record_Against; whether that list serializes depends on the List implementation assigned.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;
import java.util.List;

/**
 * 教练model
 */
public class CoachInfo implements Serializable {
    public int id;
    public String name;
    public String image;
    public String birth;
    public String age;
    public String appointed;
    public String contract_expires;
    public String success_rate_as_coach;
    public List<Coach_Record_Against> coach_record_against;
}
