/*
 * Changes the password by posting token, old_password and new_password to v3/user/change_password.
 * The reply is checked only for status. A 200 leaves the packet as constructed, other statuses
 * give code 99 with the server's error text, and unparsable replies give 99 with ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ChangePwd extends RequsetBase{
	private String _token;
	private String _old_password;
	private String _new_password;

	public Request_ChangePwd(Context _context, String token,
			String old_password, String new_password) {
		super(_context);
		this._token = token;
		this._old_password = old_password;
		this._new_password = new_password;
		_url = _url + "v3/user/change_password";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			// All three puts share one try, so if one throws, the later keys are left out and the
			// partial object is still returned.
			_requestJson.put("token", _token);
			_requestJson.put("old_password", _old_password);
			_requestJson.put("new_password", _new_password);
		} catch (Exception e) {

		}
		return _requestJson;
	}
	
	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("status") != 200){
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
