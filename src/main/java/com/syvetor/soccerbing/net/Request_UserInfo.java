/*
 * Fetches a user's profile with a token: it builds a request body holding the token, then turns
 * the server's JSON reply into a UserInfo object and a ResultPacket. The constructor points the
 * inherited URL at the user endpoint, DoBeforeSendData produces the body, and DoResponseData
 * parses the reply and maps its status field to result codes. On a 200 reply it fills UserInfo
 * from the top-level object and from the ranking, in-play ranking, payment and settings
 * sub-objects, then passes the settings to MarketUtils.UserSettings. The parsed profile stays in
 * the public userInfo field, where callers read it after DoResponseData returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * One instance carries one token, and every DoResponseData call overwrites its userInfo field.
 */
public class Request_UserInfo extends RequsetBase {
    /**
     * Fixed at construction and sent unchanged as the "token" body field.
     */
    private String _token;
    /**
     * Holds the result of the last DoResponseData call. It is replaced with a new UserInfo at the
     * start of every call, so after an error reply it holds a fresh object rather than the
     * previous profile.
     */
    public UserInfo userInfo;
    /**
     * Kept so that a successful parse can pass it to MarketUtils.UserSettings.
     */
    private Context _context;

    public Request_UserInfo(Context context, String token) {
        super(context);
        this._token = token;
        // Appends the endpoint path to the base URL that the superclass constructor left in _url,
        // so the request goes to base + "v3/user".
        this._url = this._url + "v3/user";
        _context = context;
    }

    public JSONObject DoBeforeSendData() {
        // A new object is built on each call, so no fields from an earlier send carry over.
        this._requestJson = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null token gives an empty
            // body. Any exception is swallowed and the object is returned as built so far.
            this._requestJson.put("token", this._token);
        } catch (Exception e) {
        }
        return this._requestJson;
    }

    public ResultPacket DoResponseData(String response) {
        ResultPacket requestResult = new ResultPacket();
        userInfo = new UserInfo();
        JSONObject json = null;
        SimpleDateFormat sdf = null;
        Date date = null;
        JSONObject paihangInfo;
        JSONObject paihang_now_Info;
        JSONObject paihang_all_Info;
        JSONObject alipayInfo;
        JSONObject settingsInfo;
        try {
            // A parse failure here, or a missing or non-integer status, jumps to the catch block
            // and is reported as code 99 with "ConnectException".
            json = new JSONObject(response);
            int status = json.getInt("status");
            // Status mapping: 401 gives code 98, 403 gives 96, 777 gives 97, and any other status
            // except 200 gives 99. Each error case copies the reply's "error" text into the
            // description.
            if (status == 401) {
                requestResult.setIsError(true);
                requestResult.setResultCode("98");
                requestResult.setDescription(AndroidUtils.getJsonString(json, "error", ""));
            } else if (status == 403) {
                requestResult.setIsError(true);
                requestResult.setResultCode("96");
                requestResult.setDescription(AndroidUtils.getJsonString(json, "error", ""));
            } else if (status == 777) {
                requestResult.setIsError(true);
                requestResult.setResultCode("97");
                requestResult.setDescription(AndroidUtils.getJsonString(json, "error", ""));
            } else if (status == 200) {
                // Each field is read with a per-key fallback passed as the last argument. Most
                // counters and flags use 0 and strings use "", while level below uses 1.
                userInfo.userid = AndroidUtils.getJsonInt(json, "user_id", 0);
                userInfo.username = (AndroidUtils.getJsonString(json, "username", ""));
                userInfo.photo = (AndroidUtils.getJsonString(json, "photo", ""));
                userInfo.is_vip = (AndroidUtils.getJsonInt(json, "is_vip", 0));
                userInfo.is_junior_vip = (AndroidUtils.getJsonInt(json, "is_junior_vip", 0));
                userInfo.is_qiandao_done = (AndroidUtils.getJsonInt(json, "is_qiandao_done", 0));
                userInfo.email = (AndroidUtils.getJsonString(json, "email", ""));
                userInfo.email_verified = (AndroidUtils.getJsonInt(json, "email_verified", 0));
                // name_is_right receives the "username_not_verified" value as is, with no
                // inversion.
                userInfo.name_is_right = AndroidUtils.getJsonInt(json, "username_not_verified", 0);
                userInfo.has_unread_comment = (AndroidUtils.getJsonInt(json, "has_unread_comment", 0));
                userInfo.has_unread_notification = (AndroidUtils.getJsonInt(json, "has_unread_notification", 0));
                userInfo.has_unread_site_notification = (AndroidUtils.getJsonInt(json, "has_unread_site_notification", 0));
                userInfo.has_unread_comment_at = (AndroidUtils.getJsonInt(json, "has_unread_comment_at", 0));
                userInfo.has_unread_pm_message = (AndroidUtils.getJsonInt(json, "has_unread_pm_message", 0));
                userInfo.followers_count = (AndroidUtils.getJsonInt(json, "followers_count", 0));
                userInfo.following_count = (AndroidUtils.getJsonInt(json, "following_count", 0));
                userInfo.jifen = (AndroidUtils.getJsonInt(json, "jifen", 0));
                // Both balances are read as doubles, unlike the integer jifen above.
                userInfo.chongzhi_qiubi = (AndroidUtils.getJsonDouble(json, "chongzhi_qiubi", 0.0));
                userInfo.shouru_qiubi = (AndroidUtils.getJsonDouble(json, "shouru_qiubi", 0.0));
                userInfo.has_undo_task = (AndroidUtils.getJsonInt(json, "has_undo_task", 0));
                userInfo.has_new_app_mall = (AndroidUtils.getJsonInt(json, "has_new_app_mall", 0));
                userInfo.has_new_top_dongtai = (AndroidUtils.getJsonInt(json, "has_new_top_dongtai", 0));
                userInfo.is_username_changed = (AndroidUtils.getJsonInt(json, "is_username_changed", 0));
                userInfo.signature = (AndroidUtils.getJsonString(json, "signature", ""));

                userInfo.level = (AndroidUtils.getJsonInt(json, "level", 1));
                userInfo.share_url = (AndroidUtils.getJsonString(json, "share_url", ""));
                // A value of zero means no expiry and gives an empty string. Any other value is
                // treated as seconds: 28800 is subtracted and the result is multiplied by 1000 to
                // get epoch milliseconds. For example, 100000 becomes (100000 - 28800) * 1000 =
                // 71200000 ms, which is then formatted in the device's default time zone.
                long vip_tt = AndroidUtils.getJsonLong(json, "vip_expire_time", 0);
                if (vip_tt == 0) {
                    userInfo.expires = "";
                } else {
                    // HH in the pattern gives a 24-hour clock. A new formatter is built for each
                    // conversion.
                    sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    date = new Date(((long) vip_tt - 28800) * 1000);
                    userInfo.expires = sdf.format(date);
                }
                // Uses the same empty-string rule and the same conversion as the VIP expiry above.
                long junior_vip_tt = AndroidUtils.getJsonLong(json, "junior_vip_expire_time", 0);
                if (junior_vip_tt == 0) {
                    userInfo.junior_vip_expire_time = "";
                } else {
                    sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    date = new Date(((long) junior_vip_tt - 28800) * 1000);
                    userInfo.junior_vip_expire_time = sdf.format(date);
                }

                // In the ranking block, rates default to "-". The total, win, draw and lose counts
                // are kept as strings that default to "0", while the week, month and quarter
                // counts are ints.
                paihangInfo = AndroidUtils.getJsonObject(json, "paihang");
                userInfo.week_yinglilv = AndroidUtils.getJsonString(paihangInfo, "week_yinglilv", "-");
                userInfo.month_yinglilv = AndroidUtils.getJsonString(paihangInfo, "month_yinglilv", "-");
                userInfo.quarter_yinglilv = AndroidUtils.getJsonString(paihangInfo, "quarter_yinglilv", "-");
                userInfo.week_shenglv = AndroidUtils.getJsonString(paihangInfo, "week_shenglv", "-");
                userInfo.month_shenglv = AndroidUtils.getJsonString(paihangInfo, "month_shenglv", "-");
                userInfo.quarter_shenglv = AndroidUtils.getJsonString(paihangInfo, "quarter_shenglv", "-");
                userInfo.week_cnt = AndroidUtils.getJsonInt(paihangInfo, "week_cnt", 0);
                userInfo.month_cnt = AndroidUtils.getJsonInt(paihangInfo, "month_cnt", 0);
                userInfo.quarter_cnt = AndroidUtils.getJsonInt(paihangInfo, "quarter_cnt", 0);
                userInfo.total_cnt = AndroidUtils.getJsonString(paihangInfo, "total_cnt", "0");
                userInfo.win_cnt = AndroidUtils.getJsonString(paihangInfo, "win_cnt", "0");
                userInfo.draw_cnt = AndroidUtils.getJsonString(paihangInfo, "draw_cnt", "0");
                userInfo.lose_cnt = AndroidUtils.getJsonString(paihangInfo, "lose_cnt", "0");

                // These totals default to "0", not to "-" like the period rates above.
                userInfo.total_yinglilv = AndroidUtils.getJsonString(paihangInfo, "total_yinglilv", "0");
                userInfo.total_shenglv = AndroidUtils.getJsonString(paihangInfo, "total_shenglv", "0");

                // paihang_all_Info is reassigned below for "all_paihang_inplay", so these six
                // reads must stay before that reassignment.
                paihang_all_Info = AndroidUtils.getJsonObject(json, "all_paihang");

                // These yinglilv keys are read as ints here, while the same-named rate keys under
                // paihang are read as strings.
                userInfo.zhuanjia_bangdan_zhou = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_week_yinglilv", 0);
                userInfo.zhuanjia_bangdan_yue = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_month_yinglilv", 0);
                userInfo.zhuanjia_bangdan_ji = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_quarter_yinglilv", 0);
                userInfo.mingdeng_bangdan_zhou = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_week_yinglilv", 0);
                userInfo.mingdeng_bangdan_yue = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_month_yinglilv", 0);
                userInfo.mingdeng_bangdan_ji = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_quarter_yinglilv", 0);

                // The in-play block mirrors paihang key for key and writes to the _gunqiu fields
                // with the same defaults.
                paihang_now_Info = AndroidUtils.getJsonObject(json, "paihang_inplay");
                userInfo.week_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "week_yinglilv", "-");
                userInfo.month_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "month_yinglilv", "-");
                userInfo.quarter_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "quarter_yinglilv", "-");
                userInfo.week_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "week_shenglv", "-");
                userInfo.month_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "month_shenglv", "-");
                userInfo.quarter_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "quarter_shenglv", "-");
                userInfo.week_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_now_Info, "week_cnt", 0);
                userInfo.month_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_now_Info, "month_cnt", 0);
                userInfo.quarter_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_now_Info, "quarter_cnt", 0);
                userInfo.total_cnt_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "total_cnt", "0");
                userInfo.win_cnt_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "win_cnt", "0");
                userInfo.draw_cnt_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "draw_cnt", "0");
                userInfo.lose_cnt_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "lose_cnt", "0");
                userInfo.total_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "total_yinglilv", "0");
                userInfo.total_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_now_Info, "total_shenglv", "0");

                // Reassigned to the in-play variant; the six reads below mirror the six above.
                paihang_all_Info = AndroidUtils.getJsonObject(json, "all_paihang_inplay");
                userInfo.zhuanjia_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_week_yinglilv", 0);
                userInfo.zhuanjia_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_month_yinglilv", 0);
                userInfo.zhuanjia_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "zhuanjia_quarter_yinglilv", 0);
                userInfo.mingdeng_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_week_yinglilv", 0);
                userInfo.mingdeng_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_month_yinglilv", 0);
                userInfo.mingdeng_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(paihang_all_Info, "mingdeng_quarter_yinglilv", 0);

                // Payment account details; both values default to an empty string.
                alipayInfo = AndroidUtils.getJsonObject(json, "alipay_info");
                userInfo.alipay_account = AndroidUtils.getJsonString(alipayInfo, "alipay_account", "");
                userInfo.alipay_name = AndroidUtils.getJsonString(alipayInfo, "alipay_username", "");

                // In the settings, the goal notice flags and push_on_fav default to 1, while the
                // display flags and the other push flags default to 0.
                settingsInfo = AndroidUtils.getJsonObject(json, "settings");
                userInfo.race_sort_by = AndroidUtils.getJsonInt(settingsInfo, "race_sort_by", 0);
                userInfo.goal_notice_shengyin = AndroidUtils.getJsonInt(settingsInfo, "goal_notice_shengyin", 1);
                userInfo.goal_notice_zhendong = AndroidUtils.getJsonInt(settingsInfo, "goal_notice_zhendong", 1);
                userInfo.goal_notice_tanchuang = AndroidUtils.getJsonInt(settingsInfo, "goal_notice_tanchuang", 1);
                userInfo.goal_notice_only_faved = AndroidUtils.getJsonInt(settingsInfo, "goal_notice_only_faved", 1);
                userInfo.push_on_fav = AndroidUtils.getJsonInt(settingsInfo, "push_on_fav", 1);
                userInfo.display_half_handicap = AndroidUtils.getJsonInt(settingsInfo, "display_half_handicap", 0);
                userInfo.display_corner_on_timeline = AndroidUtils.getJsonInt(settingsInfo, "display_corner_on_timeline", 0);
                // display_name is shifted up by one, so a server value of 0 becomes 1, and a
                // missing key also gives 1. It is not among the values passed to
                // MarketUtils.UserSettings below.
                userInfo.display_name = AndroidUtils.getJsonInt(settingsInfo, "display_name", 0) + 1;
                userInfo.push_on_qiangdui_lose = AndroidUtils.getJsonInt(settingsInfo, "push_on_qiangdui_lose", 0);
                userInfo.push_on_corner = AndroidUtils.getJsonInt(settingsInfo, "push_on_corner", 0);
                userInfo.ignore_laba_comment = AndroidUtils.getJsonInt(settingsInfo, "ignore_laba_comment", 0);

                // Runs only on a 200 reply, after every field is read. The eleven arguments are
                // positional, so their order must match the UserSettings parameter list. If any
                // read above throws, this call is skipped and the result becomes code 99, even
                // though userInfo may be partly filled.
                MarketUtils.UserSettings(_context, userInfo.race_sort_by, userInfo.goal_notice_shengyin,
                        userInfo.goal_notice_zhendong, userInfo.goal_notice_tanchuang, userInfo.goal_notice_only_faved,
                        userInfo.push_on_fav, userInfo.display_half_handicap, userInfo.display_corner_on_timeline,
                        userInfo.push_on_qiangdui_lose, userInfo.push_on_corner, userInfo.ignore_laba_comment);

            } else {
                // Unlisted statuses share code 99 with the exception path, but they keep the
                // server's error text.
                requestResult.setIsError(true);
                requestResult.setResultCode("99");
                requestResult.setDescription(AndroidUtils.getJsonString(json, "error", ""));
            }
        } catch (Exception e) {
            // Covers malformed JSON and any exception thrown while reading fields. The description
            // is the fixed text "ConnectException" whatever the real cause.
            requestResult.setIsError(true);
            requestResult.setResultCode("99");
            requestResult.setDescription("ConnectException");
        }
        // The 200 branch never calls setIsError, so on success the packet's error state is
        // whatever a new ResultPacket holds.
        return requestResult;
    }
}
