/*
 * Sends a token and a block_id to the v3/user/unblock path and turns the reply into a
 * ResultPacket. Status 200 is success with nothing else read. Another status yields code 99 with
 * the server's error text, and an unparsable reply or missing status yields code 99 with
 * ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UserUnBlock extends RequsetBase {

	private String _token;
	private int _block_id;

	public Request_UserUnBlock(Context context, String token, int block_id) {
		super(context);
		this._token = token;
		this._block_id = block_id;
		this._url += "v3/user/unblock";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("block_id", _block_id);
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
			// On 200 the packet is returned as constructed; nothing from the body is kept.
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
