/*
 * Removes the token's user's subscription to the team identified by subscribe_id, posting token
 * and subscribe_id to the unsubscribe_team path. Nothing from a successful reply is stored;
 * success is a ResultPacket that DoResponseData left untouched.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Team_UnSubscribe extends RequsetBase {
	private String _token;
	private int _subscribe_id;

	public Request_Team_UnSubscribe(Context context, String token, int subscribe_id) {
		super(context);
		_token = token;
		_subscribe_id = subscribe_id;

		_url += "v3/user/unsubscribe_team";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("subscribe_id", _subscribe_id);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any status other than 200 marks an error with the server's "error" text, or an empty
			// string when that key is absent. An unparsable reply ends in the catch instead.
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
