/*
 * Serializable snapshot of seven host_ and guest_ int pairs plus passed_sec and time_slot. Every
 * field is a primitive int, so an unset value reads 0 and no referenced object needs to be
 * serializable.
 */
package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 当有比赛进球等信息的变化时，或者走势变化，result传递的model
 */
public class RacePlus implements Serializable {
    //进球数
    public int host_goal;
    public int guest_goal;
    //角球数
    public int host_corner;
    public int guest_corner;
    //进攻数
    public int host_attack;
    public int guest_attack;
    //危险进攻数
    public int host_danger;
    public int guest_danger;
    //射正数
    public int host_shotongoal;
    public int guest_shotongoal;
    //射偏数
    public int host_shotoffgoal;
    public int guest_shotoffgoal;
    //球权时间
    public int host_qiuquan;
    public int guest_qiuquan;
    //时间
    public int passed_sec;
    public int time_slot;
}
