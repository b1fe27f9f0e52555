/*
 * Sends the token, email, password and username to the change_email endpoint and, on success,
 * announces any awarded jifen with a broadcast. It keeps its own reference to the Context because
 * the broadcast is sent later, from DoResponseData.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import org.json.JSONObject;

public class Request_BindEmail extends RequsetBase {
	/**
	 * Stored here so that DoResponseData can call sendBroadcast after construction.
	 */
	private Context context;
	private String _token;
	private String _email;
	private String _password;
	private String _username;

	public Request_BindEmail(Context context, String token, String email, String password, String username) {
		super(context);
		this.context = context;
		this._token = token;
		this._email = email;
		this._password = password;
		this._username = username;

		this._url = this._url + "v6/user/change_email";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("token", this._token);
			this._requestJson.put("email", this._email);
			// The password is sent through MarketUtils.encrypt; if that throws, username is left
			// out of the body.
			this._requestJson.put("password", MarketUtils.encrypt(this._password));
			this._requestJson.put("username", this._username);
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
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				// A non-200 status returns before the jifen check, so no broadcast is sent on a
				// server error.
				return resultPacket;
			}

			// 更新积分信息
			int jifen_added = AndroidUtils.getJsonInt(jsonObject, "jifen_added", 0);
			// A broadcast is sent only for a positive jifen_added; a missing value defaults to 0,
			// so nothing is sent.
			if (jifen_added > 0) {
				Intent broadcastIntent = new Intent();
				// Receivers match on this action string and read two extras: type, here
				// bind_email, and the jifen amount.
				broadcastIntent.setAction("com.syvetor.soccerbing.jifen_added");
				broadcastIntent.putExtra("type", "bind_email");
				broadcastIntent.putExtra("jifen", jifen_added);
				this.context.sendBroadcast(broadcastIntent);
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
