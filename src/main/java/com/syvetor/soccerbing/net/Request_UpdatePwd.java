/*
 * Builds the change-password request: the constructor stores the token and both passwords and
 * appends the endpoint path to _url, DoBeforeSendData puts them into _requestJson, and
 * DoResponseData maps the reply to a ResultPacket. Any status other than 200 becomes result code
 * 99 with the server's error text.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import org.json.JSONObject;

public class Request_UpdatePwd extends RequsetBase {
	private String _token;
	private String _oldpwd;
	private String _newpwd;

	public Request_UpdatePwd(Context context, String token, String oldpwd,
			String newpwd) {
		super(context);
		_token = token;
		_oldpwd = oldpwd;
		_newpwd = newpwd;
		_url += "v3/user/change_password";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// Both passwords go through MarketUtils.encrypt before being placed in the request
			// body.
			_requestJson.put("old_password", MarketUtils.encrypt(_oldpwd));
			_requestJson.put("new_password", MarketUtils.encrypt(_newpwd));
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
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}

		return result;
	}

}
