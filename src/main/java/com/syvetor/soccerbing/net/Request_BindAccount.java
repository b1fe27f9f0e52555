/*
 * Sends a user id, mobile number, code, password and username to the signup endpoint. For step 2
 * only, it also reads the returned account and access data into the public userInfo. The step
 * value is never sent; it only decides whether DoResponseData parses more than the status.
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

public class Request_BindAccount extends RequsetBase {
	public UserInfo userInfo;
	private int _user_id;
	private String _mobile;
	private String _code;
	private String _password;
	private String _username;
	private int _step;

	public Request_BindAccount(Context context, int user_id, String mobile, String code, String password, String username, int step) {
		super(context);
		this._user_id = user_id;
		this._mobile = mobile;
		this._code = code;
		this._password = password;
		this._username = username;
		this._step = step;
		this._url = this._url + "v3/user/signup";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("user_id", this._user_id);
			this._requestJson.put("mobile", this._mobile);
			this._requestJson.put("code", this._code);
			// The password is sent as the value returned by MarketUtils.encrypt, not as entered.
			// If encrypt throws, the exception is swallowed and username is not added either.
			this._requestJson.put("password", MarketUtils.encrypt(this._password));
			this._requestJson.put("username", this._username);
		} catch (Exception ex) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// A fresh UserInfo is created on every call, so for steps other than 2 callers get an
		// empty object even on success.
		userInfo = new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int jstatus = jsonObject.getInt("status");
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
			}

			// Only step 2 parses account data; any other step returns success after the status
			// check alone.
			if (this._step == 2) {
				userInfo.userid = AndroidUtils.getJsonInt(jsonObject, "user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(jsonObject, "username", "");
				userInfo.photo = AndroidUtils.getJsonString(jsonObject, "photo", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(jsonObject, "is_vip", 0);
				userInfo.is_qiandao_done = AndroidUtils.getJsonInt(jsonObject, "is_qiandao_done", 0);
				// access and its expires value are required: if either is missing, the call is
				// reported as ConnectException and userInfo is left partly filled.
				JSONObject accessJsonObject = jsonObject.getJSONObject("access");
				userInfo.token = AndroidUtils.getJsonString(accessJsonObject, "token", "");
				userInfo.secret = AndroidUtils.getJsonString(accessJsonObject, "secret", "");
				long epires = accessJsonObject.getLong("expires");
				// An expires value of zero is stored as an empty string instead of a formatted
				// time.
				if (epires == 0)
					userInfo.expires = "";
				else {
					SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					// expires is treated as seconds since the epoch. Multiplying the long by 1000
					// gives milliseconds, so 1500000000 becomes 1500000000000, and the format uses
					// the device's default time zone.
					Date date = new Date(epires * 1000);
					userInfo.expires = format.format(date);
				}
			}

		} catch (Exception ex) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
