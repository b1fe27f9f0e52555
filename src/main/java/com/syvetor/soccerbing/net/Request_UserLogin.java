/*
 * Builds the login request and turns the server's reply into a UserInfo. DoBeforeSendData packs
 * the constructor's user, pass and nonce into _requestJson. DoResponseData parses the reply: on
 * status 200 it fills the public userInfo field from the top-level keys, the access token pair,
 * the ranking, payment and settings sub-objects, then hands the settings to
 * MarketUtils.UserSettings with the stored context. Any other status, or any exception while
 * parsing, leaves an error packet with code 99. userInfo only holds parsed data after
 * DoResponseData has run.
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

public class Request_UserLogin extends RequsetBase {
	
	private String _user;
	private String _pass;
	private long  _nonce;
	/**
	 * Kept in its own field, besides being passed to super, so DoResponseData can give it to
	 * MarketUtils.UserSettings.
	 */
	private Context _context;

	public Request_UserLogin(Context context,String user, String pass, long nonce) {
		super(context);
		this._user = user;
		this._pass = pass;
		this._nonce = nonce;	
		this._context = context;
		// Appends the login path to the inherited _url, so whatever super(context) left in _url is
		// the prefix.
		this._url += "v3/user/login";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("user", _user);
			_requestJson.put("pass", _pass);
			_requestJson.put("nonce", _nonce);
			// app_type is the constant 2 on every login; no constructor argument changes it.
			_requestJson.put("app_type", 2);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	/**
	 * Replaced by a new UserInfo on every DoResponseData call, so callers must read it after that
	 * call; on failure it holds only the fields set before the throw, or none.
	 */
	public UserInfo userInfo;
	@Override
	public ResultPacket DoResponseData(String responseData) {
		
		ResultPacket resultPacket = new ResultPacket();
		userInfo = new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			// getInt throws when status is missing or not numeric, which lands in the catch and
			// reports ConnectException rather than a server error.
			int result = jsonObject.getInt("status");
			// Only status 200 counts as success; a 401 or 500, for example, goes to the else
			// branch, where the server's error text, or "" when absent, becomes the description.
			if (result == 200) {
				//OK
				userInfo.userid = AndroidUtils.getJsonInt(jsonObject, "user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(jsonObject, "username", "");
				userInfo.photo = AndroidUtils.getJsonString(jsonObject, "photo", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(jsonObject, "is_vip", 0);
				userInfo.is_junior_vip = AndroidUtils.getJsonInt(jsonObject, "is_junior_vip", 0);
				userInfo.is_qiandao_done = AndroidUtils.getJsonInt(jsonObject, "is_qiandao_done", 0);
				userInfo.email = AndroidUtils.getJsonString(jsonObject, "email", "");
				userInfo.email_verified = AndroidUtils.getJsonInt(jsonObject, "email_verified", 0);
				// name_is_right is filled from the key username_not_verified, not from a key of
				// its own name.
				userInfo.name_is_right = AndroidUtils.getJsonInt(jsonObject,"username_not_verified", 0);
				userInfo.has_unread_comment = AndroidUtils.getJsonInt(jsonObject, "has_unread_comment", 0);
				userInfo.has_unread_notification = AndroidUtils.getJsonInt(jsonObject, "has_unread_notification", 0);
				userInfo.has_unread_site_notification = AndroidUtils.getJsonInt(jsonObject, "has_unread_site_notification", 0);
				userInfo.has_unread_comment_at = AndroidUtils.getJsonInt(jsonObject, "has_unread_comment_at", 0);
				userInfo.has_unread_pm_message = AndroidUtils.getJsonInt(jsonObject, "has_unread_pm_message", 0);
				userInfo.followers_count = AndroidUtils.getJsonInt(jsonObject, "followers_count", 0);
				userInfo.following_count = AndroidUtils.getJsonInt(jsonObject, "following_count", 0);
				userInfo.jifen = AndroidUtils.getJsonInt(jsonObject, "jifen", 0);
				userInfo.chongzhi_qiubi = AndroidUtils.getJsonDouble(jsonObject, "chongzhi_qiubi", 0);
				userInfo.shouru_qiubi = AndroidUtils.getJsonDouble(jsonObject, "shouru_qiubi", 0);
				userInfo.has_undo_task = AndroidUtils.getJsonInt(jsonObject, "has_undo_task", 0);
				userInfo.has_new_app_mall = AndroidUtils.getJsonInt(jsonObject, "has_new_app_mall", 0);
				userInfo.has_new_top_dongtai = AndroidUtils.getJsonInt(jsonObject, "has_new_top_dongtai", 0);
				userInfo.is_username_changed = AndroidUtils.getJsonInt(jsonObject, "is_username_changed", 0);
				userInfo.signature = AndroidUtils.getJsonString(jsonObject, "signature", "");
				// level defaults to 1 when missing, unlike the other integer fields here, which
				// default to 0.
				userInfo.level = AndroidUtils.getJsonInt(jsonObject, "level", 1);

				userInfo.share_url = AndroidUtils.getJsonString(jsonObject, "share_url", "");
				// A zero or absent vip_expire_time gives an empty expires string; otherwise the
				// seconds value is moved 28800 seconds (eight hours) earlier, turned into
				// milliseconds and formatted in the device's default time zone, e.g. 1000028800
				// becomes Date(1000000000000L).
				long vip = AndroidUtils.getJsonLong(jsonObject, "vip_expire_time", 0);
				if (vip == 0) {
					userInfo.expires = "";
				} else {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d2 = new Date((vip - 28800) * 1000L);
					userInfo.expires = sdf.format(d2);
				}
				
				// Same conversion as the VIP expiry above, including the 28800-second shift,
				// stored in junior_vip_expire_time.
				long junior_vip = AndroidUtils.getJsonLong(jsonObject, "junior_vip_expire_time", 0);
				if (junior_vip == 0) {
					userInfo.junior_vip_expire_time = "";
				} else {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d2 = new Date((junior_vip - 28800) * 1000L);
					userInfo.junior_vip_expire_time = sdf.format(d2);
				}				

				//access
				JSONObject access = jsonObject.getJSONObject("access");
				// The access object is fetched with getJSONObject, which throws when it is absent;
				// the catch then reports ConnectException, and userInfo keeps only the fields
				// already set above.
				userInfo.token = AndroidUtils.getJsonString(access, "token", "");
				userInfo.secret = AndroidUtils.getJsonString(access, "secret", "");
				
				//paihang
				JSONObject paihang = AndroidUtils.getJsonObject(jsonObject, "paihang");
				// The period rates default to "-" while the totals default to "0"; the period
				// counts are ints but the total, win, draw and lose counts are kept as strings.
				userInfo.week_yinglilv = AndroidUtils.getJsonString(paihang, "week_yinglilv", "-");
				userInfo.month_yinglilv = AndroidUtils.getJsonString(paihang, "month_yinglilv", "-");
				userInfo.quarter_yinglilv = AndroidUtils.getJsonString(paihang, "quarter_yinglilv", "-");
				userInfo.week_shenglv = AndroidUtils.getJsonString(paihang, "week_shenglv", "-");
				userInfo.month_shenglv = AndroidUtils.getJsonString(paihang, "month_shenglv", "-");
				userInfo.quarter_shenglv = AndroidUtils.getJsonString(paihang, "quarter_shenglv", "-");
				userInfo.week_cnt = AndroidUtils.getJsonInt(paihang, "week_cnt", 0);
				userInfo.month_cnt = AndroidUtils.getJsonInt(paihang, "month_cnt", 0);
				userInfo.quarter_cnt = AndroidUtils.getJsonInt(paihang, "quarter_cnt", 0);
				userInfo.total_cnt = AndroidUtils.getJsonString(paihang, "total_cnt", "0");
				userInfo.win_cnt = AndroidUtils.getJsonString(paihang, "win_cnt", "0");
				userInfo.draw_cnt = AndroidUtils.getJsonString(paihang, "draw_cnt", "0");
				userInfo.lose_cnt = AndroidUtils.getJsonString(paihang, "lose_cnt", "0");
				userInfo.total_yinglilv = AndroidUtils.getJsonString(paihang, "total_yinglilv", "0");
				userInfo.total_shenglv = AndroidUtils.getJsonString(paihang, "total_shenglv", "0");
				
				// Every all_paihang value is read as an int with 0 when missing; its *_yinglilv
				// keys land in the *_bangdan_* fields.
				JSONObject all_paihang = AndroidUtils.getJsonObject(jsonObject, "all_paihang");
				userInfo.zhuanjia_bangdan_zhou = AndroidUtils.getJsonInt(all_paihang, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue = AndroidUtils.getJsonInt(all_paihang, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji = AndroidUtils.getJsonInt(all_paihang, "zhuanjia_quarter_yinglilv", 0);
				userInfo.mingdeng_bangdan_zhou = AndroidUtils.getJsonInt(all_paihang, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue = AndroidUtils.getJsonInt(all_paihang, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji = AndroidUtils.getJsonInt(all_paihang, "mingdeng_quarter_yinglilv", 0);
				
				//paihang_inplay
				JSONObject paihang_inplay = AndroidUtils.getJsonObject(jsonObject, "paihang_inplay");
				// paihang_inplay uses the same key names as paihang, so the two sets are told
				// apart only by the _gunqiu suffix on the target fields.
				userInfo.week_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "week_yinglilv", "-");
				userInfo.month_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "month_yinglilv", "-");
				userInfo.quarter_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "quarter_yinglilv", "-");
				userInfo.week_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "week_shenglv", "-");
				userInfo.month_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "month_shenglv", "-");
				userInfo.quarter_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "quarter_shenglv", "-");
				userInfo.week_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_inplay, "week_cnt", 0);
				userInfo.month_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_inplay, "month_cnt", 0);
				userInfo.quarter_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_inplay, "quarter_cnt", 0);
				userInfo.total_cnt_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "total_cnt", "0");
				userInfo.win_cnt_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "win_cnt", "0");
				userInfo.draw_cnt_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "draw_cnt", "0");
				userInfo.lose_cnt_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "lose_cnt", "0");
				userInfo.total_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "total_yinglilv", "0");
				userInfo.total_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_inplay, "total_shenglv", "0");
				
				// Mirrors all_paihang key for key, written to the _gunqiu fields.
				JSONObject all_paihang_inplay = AndroidUtils.getJsonObject(jsonObject, "all_paihang_inplay");
				userInfo.zhuanjia_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_quarter_yinglilv", 0);
				userInfo.mingdeng_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_quarter_yinglilv", 0);
				
				//alipay
				JSONObject alipay_info = AndroidUtils.getJsonObject(jsonObject, "alipay_info");
				userInfo.alipay_account = AndroidUtils.getJsonString(alipay_info, "alipay_account", "");
				// alipay_name comes from the alipay_username key.
				userInfo.alipay_name = AndroidUtils.getJsonString(alipay_info, "alipay_username", "");
				
				//setting
				JSONObject settins_info = AndroidUtils.getJsonObject(jsonObject, "settings");
				// The four goal_notice_* values and push_on_fav default to 1 when missing; every
				// other setting read here defaults to 0.
				userInfo.race_sort_by 			= AndroidUtils.getJsonInt(settins_info, "race_sort_by", 0);
				userInfo.goal_notice_shengyin 	= AndroidUtils.getJsonInt(settins_info, "goal_notice_shengyin", 1);
				userInfo.goal_notice_zhendong 	= AndroidUtils.getJsonInt(settins_info, "goal_notice_zhendong", 1);
				userInfo.goal_notice_tanchuang 	= AndroidUtils.getJsonInt(settins_info, "goal_notice_tanchuang", 1);
				userInfo.goal_notice_only_faved = AndroidUtils.getJsonInt(settins_info, "goal_notice_only_faved", 1);
				userInfo.push_on_fav 			= AndroidUtils.getJsonInt(settins_info, "push_on_fav", 1);
				userInfo.display_half_handicap 	= AndroidUtils.getJsonInt(settins_info, "display_half_handicap", 0);
				userInfo.display_corner_on_timeline 	= AndroidUtils.getJsonInt(settins_info, "display_corner_on_timeline", 0);
				//stored one higher than the server value
				userInfo.display_name = AndroidUtils.getJsonInt(settins_info, "display_name", 0)+1;
				userInfo.push_on_qiangdui_lose = AndroidUtils.getJsonInt(settins_info, "push_on_qiangdui_lose", 0);
				userInfo.push_on_corner =AndroidUtils.getJsonInt(settins_info, "push_on_corner", 0);
				userInfo.ignore_laba_comment =AndroidUtils.getJsonInt(settins_info, "ignore_laba_comment", 0);
				
				// Passes the eleven settings read above, in this argument order, with the saved
				// context; display_name is not among them. It runs last on the success path, so
				// any earlier throw skips it.
				MarketUtils.UserSettings(_context, userInfo.race_sort_by, userInfo.goal_notice_shengyin,
						userInfo.goal_notice_zhendong, userInfo.goal_notice_tanchuang, userInfo.goal_notice_only_faved, 
						userInfo.push_on_fav, userInfo.display_half_handicap, userInfo.display_corner_on_timeline,userInfo.push_on_qiangdui_lose,
						userInfo.push_on_corner,userInfo.ignore_laba_comment);
				
			} else {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			}

		} catch (Exception exception) {
			// Any exception in the try, whether a bad body, a missing status or access, or a throw
			// from MarketUtils.UserSettings, is reported with code 99 and the fixed description
			// ConnectException.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");

		}
		// setIsError(true) is called on both failure paths and never on the success path.
		return resultPacket;
	}
}
