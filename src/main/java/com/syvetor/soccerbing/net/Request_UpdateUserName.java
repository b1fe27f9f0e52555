/*
 * Sends a username change: the constructor keeps the token and new name and appends the endpoint
 * path to _url, DoBeforeSendData puts both into _requestJson unchanged, and DoResponseData turns
 * the reply into a ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UpdateUserName extends RequsetBase {
	private String _token;
	private String _username;

	public Request_UpdateUserName(Context context, String token, String username) {
		super(context);
		_token = token;
		_username = username;
		_url += "v3/user/change_username";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("username", _username);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket result = new ResultPacket();
		try {
			JSONObject jb = new JSONObject(json);

			int status = jb.getInt("status");
			if (status != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				String msg = AndroidUtils.getJsonString(jb, "error", "");
				result.setDescription(msg);
			}
		} catch (Exception ex) {
			// Unparseable JSON or a missing or non-integer status lands here, so the caller sees
			// code 99 described as ConnectException rather than a server message.
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}

		return result;
	}

}
