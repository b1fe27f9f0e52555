package com.syvetor.soccerbing.model;

/**
 * 用户account model
 */
public class UserInfo_PaiHang {
    public int user_id;
    public String username;
    public String photo_url;
    public int is_vip; //0 普通用户 1 VIP
    public int week_cnt; //周总数
    public int month_cnt; //月总数
    public int quarter_cnt; //季总数

    /**
     * Rates are doubles here but Strings in UserInfo, so convert when copying between them.
     */
    public double week_shenglv; //周胜率
    public double month_shenglv; //月胜率
    public double quarter_shenglv; //季胜率

    public double week_yinglilv; //周盈利率
    public double month_yinglilv; //月盈利率
    public double quarter_yinglilv; //季盈利率
    public int jifen;
    public int coin;
    /**
     * Defaults to 0 when unset.
     */
    public int isFollow;
}
