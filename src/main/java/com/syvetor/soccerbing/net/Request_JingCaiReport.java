/*
 * Sends a report against one guess prediction (the id and a reason text) to the v3 report
 * endpoint. Its reply carries no payload beyond "status", so DoResponseData only converts the
 * status into a ResultPacket and fills no public fields.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

/**
 * 竞猜预测举报
 */
public class Request_JingCaiReport extends RequsetBase {

	private String _token;
	private int _jingcai_id;
	private String _reason;

	/**
	 * The reason string is sent as given under "reason", alongside "jingcai_id".
	 */
	public Request_JingCaiReport(Context context, String token, int jingcai_id, String reason) {
		super(context);
		_token = token;
		_jingcai_id = jingcai_id;
		_reason = reason;
		_url += "v3/jingcai/report";
	}

	@Override
	public JSONObject DoBeforeSendData() {

		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("jingcai_id", _jingcai_id);
			_requestJson.put("reason", _reason);

		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseJson) {

		ResultPacket resultPacket = new ResultPacket();

		try {
			JSONObject json = new JSONObject(responseJson);
			// Success is just the absence of an error flag on the returned packet; a non-200
			// status carries the server's "error" text.
			if (json.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				return resultPacket;
			}

		} catch (Exception e) {

			// A reply that is not JSON or has no integer "status" ends here with code "99".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
