/*
 * Sends the token, mobile number, verification code and password to the bind_mobile endpoint. It
 * reports only whether the server answered with status 200, and keeps no data from the reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import org.json.JSONObject;

public class Request_BindPhone extends RequsetBase {
	private String _token;
	private String _mobile;
	private String _code;
	private String _password;

	public Request_BindPhone(Context context, String token, String mobile, String code, String password) {
		super(context);
		this._token = token;
		this._mobile = mobile;
		this._code = code;
		this._password = password;

		this._url = this._url + "v3/user/bind_mobile";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("token", this._token);
			this._requestJson.put("mobile", this._mobile);
			this._requestJson.put("code", this._code);
			// The password goes through MarketUtils.encrypt before sending. If that throws, the
			// body has no password but keeps the other three fields.
			this._requestJson.put("password", MarketUtils.encrypt(this._password));
		} catch (Exception ex) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int jstatus = jsonObject.getInt("status");
			// A non-200 status maps to code 99 with the server's error text, which defaults to an
			// empty string.
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
			}
		} catch (Exception ex) {
			// Unparseable JSON or a missing status ends here as code 99 with ConnectException.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
