/*
 * Sends a token and signature text, with _method set to POST, to the v6/user/signature path and
 * reports only success or failure. DoResponseData reads nothing more on status 200. Any other
 * status copies the server's error text into an error packet with code 99, and an unparsable reply
 * gives the description ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UserSign extends RequsetBase {

	private String _token;
	private String _text;

	public Request_UserSign(Context context, String token, String text) {
		super(context);
		this._token = token;
		this._text = text;		
		// Of the requests here, only this one sets _method; the others keep the value the base
		// class leaves.
		this._method = "POST";
		this._url += "v6/user/signature";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("text", _text);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseData) {
		
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			int result = jsonObject.getInt("status");
			if (result == 200) {
				//OK
			} else {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			}
		} catch (Exception exception) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");

		}
		return resultPacket;
	}
}
