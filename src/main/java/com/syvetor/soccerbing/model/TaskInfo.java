/*
 * Task record with public fields and two constructors.
 */
package com.syvetor.soccerbing.model;

/**
 * 升级任务model
 */
public class TaskInfo {
    public String title;
    public String id_code;
    public String desc;
    public int jifen_plus; //完成任务的积分
    public int max_times_finish; //最大完成次数
    public int user_done_count; //用户完成任务的次数
    public int user_finished;
    public int is_daily; //是否是日常任务

    public TaskInfo() {
        super();
    }

    /**
     * Sets only title and is_daily. The other ints stay 0 and the other strings stay null.
     */
    public TaskInfo(String title, int is_daily) {
        this.title = title;
        this.is_daily = is_daily;
    }
}
