/*
 * Sends the token, an Alipay account and an account username to the bind_alipay endpoint. It
 * reports only whether the server answered with status 200, and nothing else from the reply is
 * kept.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_BindAlipay extends RequsetBase {
	private String _token;
	private String _alipay_account;
	private String _alipay_username;

	public Request_BindAlipay(Context context, String token, String alipay_account, String alipay_username) {
		super(context);
		this._token = token;
		this._alipay_account = alipay_account;
		this._alipay_username = alipay_username;
		this._url = this._url + "v3/user/bind_alipay";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			// Every field is sent as given: none is encrypted, and there is no client-side check
			// here.
			this._requestJson.put("token", this._token);
			this._requestJson.put("alipay_account", this._alipay_account);
			this._requestJson.put("alipay_username", this._alipay_username);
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
			// A non-200 status becomes code 99 with the server's error text. A reply that isn't
			// JSON or lacks status becomes code 99 with ConnectException.
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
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
