/*
 * Builds and reads the v6/user/verify_email call: the constructor keeps token, email and code and
 * appends the path to the base URL, RequsetBase.DealProcess sends what DoBeforeSendData builds,
 * and DoResponseData turns the reply into a ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

/**
 * Email verification in two steps: with an empty code the server sends a code to email; with the
 * code it marks the email as verified.
 */
public class Request_VerifyEmail extends RequsetBase {
	private String _token;
	private String _email;
	private String _code;

	public Request_VerifyEmail(Context context, String token, String email, String code) {
		super(context);
		_token = token;
		_email = email;
		_code = code;
		_url += "v6/user/verify_email";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("email", _email);
			// An empty code leaves "code" out of the request; a null code throws here, the catch
			// below swallows it, and the JSON goes out with token and email only.
			if (!_code.equals(""))
				_requestJson.put("code", _code);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket result = new ResultPacket();
		try {
			JSONObject jb = new JSONObject(json);
			// Any status but 200 becomes error "99" with the server's "error" text, or "" when
			// there is none; a reply that isn't JSON or has no "status" ends in the catch instead.
			if (jb.getInt("status") != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jb, "error", ""));
			}
		} catch (Exception ex) {
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}
}
