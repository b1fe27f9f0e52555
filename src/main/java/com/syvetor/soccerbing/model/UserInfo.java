package com.syvetor.soccerbing.model;

import java.io.Serializable;

/**
 * 用户信息model
 */
public class UserInfo implements Serializable {
    /**
     * Serializable with no transient fields, so Java serialization of this object writes every
     * field, including token, secret and the alipay fields.
     */
    public int userid;//用户ID
    public String username;//用户名
    public String signature;//个性签名
    public String photo;//头像

    public int level;//等级
    public int is_vip;//vip 0:否 1：是
    public int jifen;//积分（果币）
    /**
     * A double here but an int in TransactionRecordsInfo, so convert with care.
     */
    public double chongzhi_qiubi;//充值赛币
    public double shouru_qiubi;//购买分成所得赛币
    public int race_sort_by;//默认赛事排序 1：时间排序，2：联赛排序
    public int email_verified;//是否已验证

    /**
     * Counts and rates below are Strings; parse them before arithmetic, and expect null when
     * absent.
     */
    public String win_cnt;//红单次数 (string)
    public String lose_cnt;//黑单次数 (string)
    public String draw_cnt;//和次数 (string)
    public String expires;//到期时间 (string) 若为null，表示未有购买记录
    public String total_cnt;//9个月内共计购买的数量 (string)
    public String month_shenglv;//本月命中率 (string)
    public String total_shenglv;//总命中率  (string)
    public String week_shenglv;//周命中率 (string)
    public String quarter_shenglv;//季命中率 (string)
    public String month_yinglilv;//月盈利率 (string)
    public String total_yinglilv;//总盈利率 (string)
    public String week_yinglilv;//周盈利率(string)
    public String quarter_yinglilv;//季盈利率(string)
    public int month_cnt;//米单方案数量
    public int week_cnt;//米单方案数量
    public int quarter_cnt;//米单方案数量
    public int mingdeng_bangdan_yue; //米单排行榜位次
    public int mingdeng_bangdan_zhou; //米单排行榜位次
    public int mingdeng_bangdan_ji; //米单排行榜位次
    public int zhuanjia_bangdan_yue; //专家排行榜位次
    public int zhuanjia_bangdan_zhou; //专家排行榜位次
    public int zhuanjia_bangdan_ji; //专家排行榜位次

    public int is_username_changed;
    public int is_junior_vip;

    public String junior_vip_expire_time;

    public int amount; //购买vip的月数
    public String secret; //购买vip专家方案
    public String token;//校验
    public int jingcai_id;//vip专家方案ID
    public int is_subscribed; //是否已订阅该场比赛
    public int is_qiandao_done;//是否已签到

    /**
     * Int flags read 0 both when off and when never set.
     */
    public int has_unread_notification; //是否有未读通知消息
    public int has_unread_site_notification;
    public int has_unread_comment; //是否有未读身边的人评论
    public int has_unread_comment_at; //是否有未读有人@我的评论
    public int has_unread_pm_message; //是否有未读私信

    public int dongtai_id; //我的动态的会员ID
    public int is_followed; //是否已被我关注

    public String month_shenglv_gunqiu;
    public String quarter_shenglv_gunqiu;
    public String week_shenglv_gunqiu;
    public String month_yinglilv_gunqiu;
    public String quarter_yinglilv_gunqiu;
    public String week_yinglilv_gunqiu;
    public int month_cnt_gunqiu;
    public int week_cnt_gunqiu;
    public int quarter_cnt_gunqiu;
    public int mingdeng_bangdan_yue_gunqiu; //米单排行榜位次
    public int mingdeng_bangdan_zhou_gunqiu; //米单排行榜位次
    public int mingdeng_bangdan_ji_gunqiu; //米单排行榜位次
    public int zhuanjia_bangdan_yue_gunqiu; //专家排行榜位次
    public int zhuanjia_bangdan_zhou_gunqiu; //专家排行榜位次
    public int zhuanjia_bangdan_ji_gunqiu;
    public int has_undo_task;

    public String total_cnt_gunqiu;//总方案
    public String win_cnt_gunqiu; //红单
    public String lose_cnt_gunqiu; //黑单
    public String total_yinglilv_gunqiu; //总盈利率
    public String total_shenglv_gunqiu; //总胜率
    public String draw_cnt_gunqiu; //走盘
    public int is_vip_give_jifen; //vip购买赠送积分
    public int has_new_app_mall; //商城是否有新商品
    public int has_new_top_dongtai; //置顶动态是有新消息
    public String alipay_name; //支付宝认证姓名
    public String alipay_account; //支付宝账号
    public String share_url; //分享链接

    public int following_count; //我关注的人的数量
    public int followers_count; //关注我的人的数量
    public int ignore_laba_comment; //是否屏蔽喇叭评论
    /**
     * Push switches use 1 for on and 0 for off, so an unset field reads as off.
     */
    public int push_on_fav; //收藏推送: 1 开, 0 关
    public int push_on_qiangdui_lose; //强队输球推送: 1 开, 0 关
    public int push_on_corner; //角球推送: 1 开, 0 关
    public String email; //邮箱
    public int name_is_right;

    //蜂鸣
    public int goal_notice_shengyin; //蜂鸣推送: 1 开, 0 关
    public int goal_notice_zhendong; //震动推送: 1 开, 0 关
    public int goal_notice_tanchuang; //弹窗推送: 1 开, 0 关
    public int goal_notice_only_faved; //只显示有关注的赛事: 1 开, 0 关

    //数据显示
    public int display_half_handicap; //半场盘口
    public int display_corner_on_timeline; //新闻首页滚动直播显示角球
    public int display_name; //显示名称: 1 昵称, 0 用户名
}
