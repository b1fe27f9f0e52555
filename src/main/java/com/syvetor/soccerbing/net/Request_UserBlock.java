/*
 * Asks the server to block a user: the constructor keeps the token and the target's integer id and
 * appends the endpoint path to _url, DoBeforeSendData writes both into _requestJson, and
 * DoResponseData converts the reply's status into a ResultPacket, using code 99 for both server
 * errors and unreadable replies.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UserBlock extends RequsetBase {
	private String _token;
	private int _block_id;

	public Request_UserBlock(Context context, String token, int block_id) {
		super(context);
		_token = token;
		_block_id = block_id;
		_url += "v3/user/block";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// The id is sent as a JSON number, not a string.
			_requestJson.put("block_id", _block_id);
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
