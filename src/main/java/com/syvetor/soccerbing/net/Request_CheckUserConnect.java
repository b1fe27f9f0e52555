/*
 * Posts the session token, a provider name, its access_token and a uniq_id to v3/user/connect, and
 * on success rebuilds the whole user profile from the reply. DoResponseData copies the top-level
 * user fields, the access token and secret, and two sets of ranking data into a new UserInfo. The
 * plain set comes from paihang, and the _inplay set goes into the _gunqiu fields. Payment-account
 * details and settings are copied too, and the settings are then handed to
 * MarketUtils.UserSettings with the context kept by the constructor. Error replies map to code 98
 * for ACCOUNT_NOT_CONNECTED and to 99 otherwise.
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

public class Request_CheckUserConnect extends RequsetBase{
	private String _token;
	private String _provider;
	private String _access_token;
	private String _uniq_id;
	/**
	 * Kept here because DoResponseData needs a Context for MarketUtils.UserSettings. It is the
	 * same Context the constructor passes to the base.
	 */
	private Context _context;
	public UserInfo userInfo;
	public Request_CheckUserConnect(Context _context, String token, String provider, String access_token, String uniq_id) {
		super(_context);
		this._token = token;
		this._provider = provider;
		this._access_token = access_token;
		this._uniq_id = uniq_id;
		this._context = _context;
		_url = _url + "v3/user/connect";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("provider", _provider);
			_requestJson.put("access_token", _access_token);
			_requestJson.put("uniq_id", _uniq_id);
		} catch (Exception e) {

		}
		return _requestJson;
	}
	
	@Override
	public ResultPacket DoResponseData(String response) {
		
		ResultPacket resultPacket = new ResultPacket();
		// Created before the try, so after any call the field is non-null even when parsing failed
		// part way. Callers should check the packet's error flag before trusting its contents.
		userInfo = new UserInfo();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("status") == 200){
				// Each getJson call takes a fallback as its last argument. Most fields fall back
				// to 0 or "", but level falls back to 1.
				userInfo.userid = AndroidUtils.getJsonInt(json, "user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(json, "username", "");
				userInfo.photo = AndroidUtils.getJsonString(json, "photo", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(json, "is_vip", 0);
				userInfo.is_junior_vip = AndroidUtils.getJsonInt(json, "is_junior_vip", 0);
				userInfo.is_qiandao_done = AndroidUtils.getJsonInt(json, "is_qiandao_done", 0);
				userInfo.email = AndroidUtils.getJsonString(json, "email", "");
				userInfo.email_verified = AndroidUtils.getJsonInt(json, "email_verified", 0);
				// name_is_right takes the username_not_verified value unchanged, with no
				// inversion.
				userInfo.name_is_right = AndroidUtils.getJsonInt(json, "username_not_verified", 0);
				userInfo.has_unread_comment = AndroidUtils.getJsonInt(json, "has_unread_comment", 0);
				userInfo.has_unread_notification = AndroidUtils.getJsonInt(json, "has_unread_notification", 0);
				userInfo.has_unread_site_notification = AndroidUtils.getJsonInt(json, "has_unread_site_notification", 0);
				userInfo.has_unread_comment_at = AndroidUtils.getJsonInt(json, "has_unread_comment_at", 0);
				userInfo.has_unread_pm_message = AndroidUtils.getJsonInt(json, "has_unread_pm_message", 0);
				userInfo.followers_count = AndroidUtils.getJsonInt(json, "followers_count", 0);
				userInfo.following_count = AndroidUtils.getJsonInt(json, "following_count", 0);
				userInfo.is_username_changed = AndroidUtils.getJsonInt(json, "is_username_changed", 0);
				userInfo.signature = AndroidUtils.getJsonString(json, "signature", "");
				userInfo.level = AndroidUtils.getJsonInt(json, "level", 1);
				userInfo.share_url = AndroidUtils.getJsonString(json, "share_url", "");
				
				// A 0 value, or a missing key via the 0 fallback, yields an empty expiry string
				// instead of a date.
				long expires = AndroidUtils.getJsonLong(json, "vip_expire_time", 0);
				if(expires == 0) userInfo.expires = "";
				else {
					SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
					// The value is treated as seconds. 28800 seconds (eight hours) is subtracted
					// before converting to milliseconds: 1000000 gives (1000000 - 28800) * 1000 =
					// 971200000 ms. The result is formatted as yyyy/MM/dd HH:mm:ss in the device's
					// default time zone.
					Date datearr = new Date((expires - 28800)*1000);		
					userInfo.expires = sdf.format(datearr);
				}
				
				long junior_vip_expire_time = AndroidUtils.getJsonLong(json, "junior_vip_expire_time", 0);
				if(junior_vip_expire_time == 0) 
					userInfo.junior_vip_expire_time = "";
				else {
					// Same conversion as for vip_expire_time, with its own formatter instance.
					SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
					Date datearr = new Date((junior_vip_expire_time - 28800)*1000);		
					userInfo.junior_vip_expire_time = sdf.format(datearr);
				}
				
				// Unlike the other nested objects, this uses JSONObject.getJSONObject, which
				// throws if access is missing or not an object. The catch then reports code 99
				// ConnectException, the settings below are never applied, and userInfo keeps only
				// the fields set above this line.
				JSONObject access_json = json.getJSONObject("access");
				userInfo.token = AndroidUtils.getJsonString(access_json, "token", "");
				userInfo.secret = AndroidUtils.getJsonString(access_json, "secret", "");
				
				JSONObject paihang_json = AndroidUtils.getJsonObject(json, "paihang");
				// Rates fall back to "-", while the counts and totals below fall back to "0", so a
				// missing rate stays distinguishable from a zero count.
				userInfo.week_yinglilv = AndroidUtils.getJsonString(paihang_json, "week_yinglilv", "-");
				userInfo.month_yinglilv = AndroidUtils.getJsonString(paihang_json, "month_yinglilv", "-");
				userInfo.quarter_yinglilv = AndroidUtils.getJsonString(paihang_json, "quarter_yinglilv", "-");
				userInfo.week_shenglv = AndroidUtils.getJsonString(paihang_json, "week_shenglv", "-");
				userInfo.month_shenglv = AndroidUtils.getJsonString(paihang_json, "month_shenglv", "-");
				userInfo.quarter_shenglv = AndroidUtils.getJsonString(paihang_json, "quarter_shenglv", "-");
				
				userInfo.total_cnt = AndroidUtils.getJsonString(paihang_json, "total_cnt", "0");
				userInfo.win_cnt = AndroidUtils.getJsonString(paihang_json, "win_cnt", "0");
				userInfo.draw_cnt = AndroidUtils.getJsonString(paihang_json, "draw_cnt", "0");
				userInfo.lose_cnt = AndroidUtils.getJsonString(paihang_json, "lose_cnt", "0");
				userInfo.total_yinglilv = AndroidUtils.getJsonString(paihang_json, "total_yinglilv", "0");
				userInfo.total_shenglv = AndroidUtils.getJsonString(paihang_json, "total_shenglv", "0");
				
				JSONObject all_paihang_json = AndroidUtils.getJsonObject(json, "all_paihang");
				// The six bangdan fields are ints read from keys ending in _yinglilv, one each for
				// week, month and quarter of the zhuanjia and mingdeng groups.
				userInfo.zhuanjia_bangdan_zhou = AndroidUtils.getJsonInt(all_paihang_json, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue = AndroidUtils.getJsonInt(all_paihang_json, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji = AndroidUtils.getJsonInt(all_paihang_json, "zhuanjia_quarter_yinglilv", 0);
				userInfo.mingdeng_bangdan_zhou = AndroidUtils.getJsonInt(all_paihang_json, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue = AndroidUtils.getJsonInt(all_paihang_json, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji = AndroidUtils.getJsonInt(all_paihang_json, "mingdeng_quarter_yinglilv", 0);
				
				
				// Repeats the paihang layout into the _gunqiu fields from paihang_inplay, adding
				// three integer counts for week, month and quarter.
				JSONObject paihang_json_gunqiu = AndroidUtils.getJsonObject(json, "paihang_inplay");
				userInfo.week_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "week_yinglilv", "-");
				userInfo.month_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "month_yinglilv", "-");
				userInfo.quarter_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "quarter_yinglilv", "-");
				userInfo.week_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "week_shenglv", "-");
				userInfo.month_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "month_shenglv", "-");
				userInfo.quarter_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "quarter_shenglv", "-");
				
				userInfo.week_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_json_gunqiu, "week_cnt", 0);
				userInfo.month_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_json_gunqiu, "month_cnt", 0);
				userInfo.quarter_cnt_gunqiu = AndroidUtils.getJsonInt(paihang_json_gunqiu, "quarter_cnt", 0);
				
				userInfo.total_cnt_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "total_cnt", "0");
				userInfo.win_cnt_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "win_cnt", "0");
				userInfo.draw_cnt_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "draw_cnt", "0");
				userInfo.lose_cnt_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "lose_cnt", "0");
				userInfo.total_yinglilv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "total_yinglilv", "0");
				userInfo.total_shenglv_gunqiu = AndroidUtils.getJsonString(paihang_json_gunqiu, "total_shenglv", "0");
				
				JSONObject all_paihang_json_gunqiu = AndroidUtils.getJsonObject(json, "all_paihang_inplay");
				userInfo.zhuanjia_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "zhuanjia_quarter_yinglilv", 0);
				userInfo.mingdeng_bangdan_zhou_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji_gunqiu = AndroidUtils.getJsonInt(all_paihang_json_gunqiu, "mingdeng_quarter_yinglilv", 0);
				
				JSONObject al = AndroidUtils.getJsonObject(json, "alipay_info");
				userInfo.alipay_account = AndroidUtils.getJsonString(al, "account", "");
				userInfo.alipay_name = AndroidUtils.getJsonString(al, "username", "");
				
				JSONObject set = AndroidUtils.getJsonObject(json, "settings");
				// Five flags fall back to 1 when missing: the four goal_notice keys and
				// push_on_fav. The rest fall back to 0.
				userInfo.race_sort_by = AndroidUtils.getJsonInt(set, "race_sort_by", 0);
				userInfo.goal_notice_shengyin = AndroidUtils.getJsonInt(set, "goal_notice_shengyin", 1);
				userInfo.goal_notice_zhendong = AndroidUtils.getJsonInt(set, "goal_notice_zhendong", 1);
				userInfo.goal_notice_tanchuang = AndroidUtils.getJsonInt(set, "goal_notice_tanchuang", 1);
				userInfo.goal_notice_only_faved = AndroidUtils.getJsonInt(set, "goal_notice_only_faved", 1);
				userInfo.push_on_fav = AndroidUtils.getJsonInt(set, "push_on_fav", 1);
				userInfo.display_half_handicap = AndroidUtils.getJsonInt(set, "display_half_handicap", 0);
				userInfo.display_corner_on_timeline = AndroidUtils.getJsonInt(set, "display_corner_on_timeline", 0);
				// Stored one higher than the server value: 0 becomes 1, 1 becomes 2, and a missing
				// key gives 0 + 1 = 1.
				userInfo.display_name = AndroidUtils.getJsonInt(set, "display_name", 0) + 1;
				userInfo.push_on_qiangdui_lose = AndroidUtils.getJsonInt(set, "push_on_qiangdui_lose", 0);
				userInfo.push_on_corner = AndroidUtils.getJsonInt(set, "push_on_corner", 0);
				userInfo.ignore_laba_comment = AndroidUtils.getJsonInt(set, "ignore_laba_comment", 0);
				
				// Runs only if every field above parsed without throwing. It passes eleven setting
				// values positionally, all except display_name, so adding a setting means changing
				// both this call and its parameter list.
				MarketUtils.UserSettings(_context, userInfo.race_sort_by, userInfo.goal_notice_shengyin, userInfo.goal_notice_zhendong, 
						userInfo.goal_notice_tanchuang, userInfo.goal_notice_only_faved, userInfo.push_on_fav, userInfo.display_half_handicap, 
						userInfo.display_corner_on_timeline, userInfo.push_on_qiangdui_lose, userInfo.push_on_corner, userInfo.ignore_laba_comment);
				
			}else{
				// ACCOUNT_NOT_CONNECTED gets its own code 98 so callers can tell it apart from the
				// generic 99. Both branches keep the server's error text as the description.
				boolean isNerror = AndroidUtils.getJsonString(json, "error", "").equals("ACCOUNT_NOT_CONNECTED");
				if(isNerror){
					resultPacket.setIsError(true);
					resultPacket.setResultCode("98");
					resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				}
				else{
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				}
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
