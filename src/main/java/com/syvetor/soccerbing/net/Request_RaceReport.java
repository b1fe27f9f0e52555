/*
 * Sends a report about one race, with a reason text, to "v3/race/report" and checks only the
 * reply's status. A status of 200 leaves the returned packet untouched. Any other status copies
 * the server's "error" text into the packet, and a parse failure marks it "ConnectException"; both
 * cases use code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_RaceReport extends RequsetBase {

	private String _token;
	private int _race_id;
	private String _reason;
	public Request_RaceReport(Context context,String _token,int _race_id,String _reason) {
		super(context);
		this._token=_token;
		this._race_id = _race_id;
		this._reason = _reason;
		_url+="v3/race/report";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();

				try {
					_requestJson.put("token", _token);
					_requestJson.put("race_id", _race_id);
					_requestJson.put("reason", _reason);
				} catch (Exception e) {
					
				}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String succReturn) {
		ResultPacket resultPacket = new ResultPacket();

		try {
			JSONObject response = new JSONObject(succReturn);
			int statu = response.getInt("status");
			// Nothing is read from a successful reply; this empty branch falls through to the
			// final return.
			if (statu == 200) {

			} else {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				String error=AndroidUtils.getJsonString(response, "error", "");
				resultPacket.setDescription(error);
				return resultPacket;

			}

		} catch (Exception ex) {
			// This branch is also reached when "status" is missing or not numeric, because getInt
			// throws in that case.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}
		return resultPacket;
	}

}
