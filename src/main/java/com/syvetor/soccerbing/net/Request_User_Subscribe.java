/*
 * Sends a token and a subscribe_id to the v3/user/subscribe path and reduces the reply to a
 * ResultPacket. Status 200 is success with nothing else read. Any other status gives code 99 with
 * the server's error text, and an unparsable reply or missing status gives code 99 with
 * ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_User_Subscribe extends RequsetBase {

	private String _token;
	/**
	 * Sent unchanged as subscribe_id; the unsubscribe request uses the same field and key and
	 * differs only in its path.
	 */
	private int _subscribe_id;

	public Request_User_Subscribe(Context context, String token, int subscribe_id) {
		super(context);
		this._token = token;
		this._subscribe_id = subscribe_id;
		this._url += "v3/user/subscribe";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("subscribe_id", _subscribe_id);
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
