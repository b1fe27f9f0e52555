/*
 * Sends a paid username change to its own endpoint, with the same token and username body as the
 * plain change. On success DoResponseData copies two balance figures from the reply into public
 * fields for the caller to read afterwards. On failure it sets result code 100 for
 * NOT_ENOUGH_QIUBI and 99 for anything else.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UpdateUserName_1 extends RequsetBase {
	private String _token;
	private String _username;

	/**
	 * These stay 0 until a status-200 reply is parsed, and getJsonDouble is given 0 as its
	 * fallback for an absent key.
	 */
	public double chongzhi_qiubi = 0;
	public double shouru_qiubi = 0;

	public Request_UpdateUserName_1(Context context, String token,
			String username) {
		super(context);
		_token = token;
		_username = username;
		_url += "v3/user/pay_change_username";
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
				// The check below is an exact, case-sensitive match, and any other error text
				// yields code 99.
				String msg = AndroidUtils.getJsonString(jb, "error", "");
				// a separate result code lets the caller tell a low balance from other failures
				if (msg.equals("NOT_ENOUGH_QIUBI")) {
					result.setIsError(true);
					result.setResultCode("100");
					result.setDescription(msg);
				} else {
					result.setIsError(true);
					result.setResultCode("99");
					result.setDescription(msg);
				}
			} else {
				chongzhi_qiubi = AndroidUtils.getJsonDouble(jb,
						"chongzhi_qiubi", 0);
				shouru_qiubi = AndroidUtils.getJsonDouble(jb, "shouru_qiubi", 0);
			}
		} catch (Exception ex) {
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}

		return result;
	}

}
