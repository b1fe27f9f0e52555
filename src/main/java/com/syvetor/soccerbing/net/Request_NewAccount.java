/*
 * Sends an account connection request to v3/user/connect and parses the reply into a UserInfo with
 * profile fields, the access token and secret, and ranking rates. DoBeforeSendData builds the body
 * from the constructor arguments. DoResponseData rebuilds the public userInfo on each call and
 * reports errors through the returned ResultPacket, with code 98 for ACCOUNT_NOT_CONNECTED and 99
 * otherwise.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Request_NewAccount extends RequsetBase {
	public UserInfo userInfo;
	private String _create_username;
	private String _provider;
	private String _access_token;
	private String _uniq_id;
	/**
	 * Sent under the key shared, not share.
	 */
	private String _share;	
	
	public Request_NewAccount(Context context, String createUserName, String provider, String accessToken, String uniqId, String share) {
		super(context);
		_create_username = createUserName;
		_provider = provider;
		_access_token = accessToken;
		_uniq_id = uniqId;
		_share = share;
		
		this._url += "v3/user/connect";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("create_username", _create_username);
			_requestJson.put("provider", _provider);
			_requestJson.put("access_token", _access_token);
			_requestJson.put("uniq_id", _uniq_id);
			_requestJson.put("shared", _share);

		} catch (Exception e) {
		}
		
		
		return _requestJson;
	}

	@Override
	public com.syvetor.soccerbing.common.ResultPacket DoResponseData(String json) {
		ResultPacket packet = new ResultPacket();
		// Replaced before parsing, so after a failure it holds only the fields set before the
		// error.
		userInfo = new UserInfo();
		
		try {
			JSONObject returnjsonobject = new JSONObject(json);
			if(200 == returnjsonobject.getInt("status")){
				userInfo.userid = AndroidUtils.getJsonInt(returnjsonobject, "user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(returnjsonobject, "username", "");
				userInfo.photo = AndroidUtils.getJsonString(returnjsonobject, "photo", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(returnjsonobject, "is_vip", 0);
				userInfo.is_qiandao_done = AndroidUtils.getJsonInt(returnjsonobject, "is_qiandao_done", 0);
				userInfo.email = AndroidUtils.getJsonString(returnjsonobject, "email", "");
				// name_is_right is filled from the username_not_verified key as it stands.
				userInfo.name_is_right = AndroidUtils.getJsonInt(returnjsonobject, "username_not_verified", 0);
				userInfo.has_unread_comment = AndroidUtils.getJsonInt(returnjsonobject, "has_unread_comment", 0);
				userInfo.has_unread_notification = AndroidUtils.getJsonInt(returnjsonobject, "has_unread_notification", 0);
				userInfo.followers_count = AndroidUtils.getJsonInt(returnjsonobject, "followers_count", 0);
				userInfo.following_count = AndroidUtils.getJsonInt(returnjsonobject, "following_count", 0);
				// Unlike the times in Request_MyJingCai, vip_expire_time is formatted without an
				// eight-hour shift; zero gives an empty string.
				long timestamp = AndroidUtils.getJsonLong(returnjsonobject, "vip_expire_time", 0);
				if(0 == timestamp){
					userInfo.expires = "";
				}else{
					SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date date = new Date(timestamp*1000L);
					userInfo.expires = formater.format(date);
				}
				
				// getJSONObject throws when access is missing, so a 200 reply without it is
				// reported as ConnectException even though the profile fields above are already
				// set.
				JSONObject accessObject = returnjsonobject.getJSONObject("access");
				userInfo.token = AndroidUtils.getJsonString(accessObject, "token", "");
				userInfo.secret = AndroidUtils.getJsonString(accessObject, "secret", "");
				
				// 盈利率数据
				JSONObject paihangObject = AndroidUtils.getJsonObject(returnjsonobject, "paihang");
				// The fallback passed for each rate is a dash rather than an empty string.
				userInfo.week_yinglilv = AndroidUtils.getJsonString(paihangObject, "week_yinglilv", "-");
				userInfo.month_yinglilv = AndroidUtils.getJsonString(paihangObject, "month_yinglilv", "-");
				userInfo.quarter_yinglilv = AndroidUtils.getJsonString(paihangObject, "quarter_yinglilv", "-");
				userInfo.week_shenglv = AndroidUtils.getJsonString(paihangObject, "week_shenglv", "-");
				userInfo.month_shenglv = AndroidUtils.getJsonString(paihangObject, "month_shenglv", "-");
				userInfo.quarter_shenglv = AndroidUtils.getJsonString(paihangObject, "quarter_shenglv", "-");
			}else{
				String errorstring = AndroidUtils.getJsonString(returnjsonobject, "error", "");
				// ACCOUNT_NOT_CONNECTED gets result code 98, kept apart from every other server
				// error, which gets 99.
				if(errorstring.equals("ACCOUNT_NOT_CONNECTED")){
					packet.setIsError(true);
					packet.setResultCode("98");
					packet.setDescription(AndroidUtils.getJsonString(returnjsonobject, "error", ""));
				}else{
					packet.setIsError(true);
					packet.setResultCode("99");
					packet.setDescription(AndroidUtils.getJsonString(returnjsonobject, "error", ""));
				}
			}
		} catch (Exception e) {
			// Parse errors and a missing status or access object all end here with code 99.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
		}
		return packet;
	}

}
