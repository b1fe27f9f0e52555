package com.syvetor.soccerbing.model;

public class TransactionRecordsInfo {

    public String id;//(string)交易编号,
    /**
     * amount is an int while the balances below are Strings, so parse before combining them.
     */
    public int amount;//(int)金额,
    public String add_time;//(string)交易时间,
    public String chongzhi_qiubi_balance;//(string)赛币变更后的值,
    public String shouru_qiubi_balance;//(string)分成金变更后的值,
    public String vip_from_time;//(string)VIP开始时间,
    public String vip_to_time;//(string)VIP结束时间,
    public String tran_type;//(string)交易类型 score-vip逆推积分交易 type:情景 id：race_id ，
    public String leagueName;//(string)联赛名,
    public String productName;//(string)商品名,
    public String guestName;//(string)客队名,
    public String hostName;//(string)主队名,
    public int user_id;//(int)用户id,
    public int chongzhi_qiubi;//(int)增加的赛币金额,
    public String status;//(string)状态,
    /**
     * A double, unlike the int chongzhi_qiubi above.
     */
    public double shouru_qiubi;//(double)用户累计赛币收入,
    public String balance;//(string)赛币变更后的值,
    public String jifen_balance;//(string)积分变更后的值,
    public int jifen;//(int)增加的积分,
    public int rmb;//(int)增加的rmb,
}
