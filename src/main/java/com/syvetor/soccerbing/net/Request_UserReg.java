/*
 * Builds the email sign-up request and parses the reply into a UserInfo. DoBeforeSendData sends
 * the email, username and share value as given and the password after MarketUtils.encrypt. On
 * status 200, DoResponseData fills a smaller set of user fields than the login parser, plus the
 * access token, secret and expiry. A non-200 status or any exception gives an error packet with
 * code 99.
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

public class Request_UserReg extends RequsetBase {

	private String _email;
	private String _password;
	private String _username;
	private String _share;

	public Request_UserReg(Context context, String email, String password,
			String username, String share) {
		super(context);
		this._email = email;
		this._password = password;
		this._username = username;
		this._share = share;
		this._url += "v9/user/signup_by_email";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("email", _email);
			// Only the password goes through MarketUtils.encrypt; _password itself keeps the
			// caller's value.
			_requestJson.put("password", MarketUtils.encrypt(_password));
			_requestJson.put("username", _username);
			// The _share value is sent under the key shared.
			_requestJson.put("shared", _share);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	public UserInfo userInfo;

	@Override
	public ResultPacket DoResponseData(String responseData) {

		ResultPacket resultPacket = new ResultPacket();
		// A new UserInfo on every call, so the field reflects only the latest response.
		userInfo=new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			int result = jsonObject.getInt("status");
			if (result == 200) {
				userInfo.userid = AndroidUtils.getJsonInt(jsonObject, "user_id",
						0);
				userInfo.username = AndroidUtils.getJsonString(jsonObject,
						"username", "");
				userInfo.email = AndroidUtils.getJsonString(jsonObject, "email",
						"");
				userInfo.photo = AndroidUtils.getJsonString(jsonObject, "photo",
						"");
				userInfo.is_vip = AndroidUtils.getJsonInt(jsonObject, "is_vip",
						0);
				userInfo.is_qiandao_done = AndroidUtils.getJsonInt(jsonObject,
						"is_qiandao_done", 0);
				userInfo.email_verified = AndroidUtils.getJsonInt(jsonObject,
						"email_verified", 0);

				// access
				JSONObject access = jsonObject.getJSONObject("access");
				userInfo.token = AndroidUtils.getJsonString(access, "token", "");
				userInfo.secret = AndroidUtils
						.getJsonString(access, "secret", "");
				// expires is read from the access object with getLong, so a missing or non-numeric
				// value throws into the catch; unlike login, the seconds are only multiplied by
				// 1000 with no 28800 offset, e.g. 1000000000 becomes Date(1000000000000L).
				long vip = access.getLong("expires");
				if (vip == 0) {
					userInfo.expires = "";
				} else {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					Date d2 = new Date(vip * 1000L);
					userInfo.expires = sdf.format(d2);
				}
			}else{
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			}

		} catch (Exception exception) {
			// Parse failures, a missing status or a missing access object all end here with code
			// 99 and ConnectException.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");

		}
		return resultPacket;
	}
}
