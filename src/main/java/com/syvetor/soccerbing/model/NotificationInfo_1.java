/*
 * Flat push-notification record. Unset numeric params read 0 and unset strings read null.
 */
package com.syvetor.soccerbing.model;

/**
 * 推送通知消息model
 */
public class NotificationInfo_1 {
    public String push_type;
    public int no_id;
    public int param_1;
    public int param_2;
    public int param_3;
    public String param_4;
    public String param_5;
}
