/*
 * Sends a qiubi_tixian request with the token and a qiubi amount. On a 200 reply it keeps the
 * returned shouru_qiubi in a public field for the caller.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_TiXian extends RequsetBase {
	/**
	 * Written only on success. After a failed call it keeps whatever value it held before, which
	 * is 0 for a new instance.
	 */
	public double shouru_qiubi;

	private String _token;
	private double _qiubi;

	public Request_TiXian(Context context, String token, double qiubi) {
		super(context);
		_token = token;
		_qiubi = qiubi;

		_url += "v3/user/qiubi_tixian";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("qiubi", _qiubi);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {

		ResultPacket resultPacket = new ResultPacket();

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				// Read as a double with default 0, so a success reply without the key also yields
				// 0.
				shouru_qiubi = AndroidUtils.getJsonDouble(jsonObject, "shouru_qiubi", 0);
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
