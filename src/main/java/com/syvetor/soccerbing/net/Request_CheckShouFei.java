/*
 * Asks the server for the can_shoufei value of the token's user via v14/jingcai/can_shoufei. The
 * request body holds only the token. On status 200, DoResponseData stores the integer in
 * can_shoufei; otherwise it returns a code-99 packet with the server's error text.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_CheckShouFei extends RequsetBase{
	private String _token;
	public int can_shoufei;
	public Request_CheckShouFei(Context _context, String token) {
		super(_context);
		this._token = token;
		
		_url = _url + "v14/jingcai/can_shoufei";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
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
			else{
				// 0 is the fallback, so a 200 reply lacking the key is indistinguishable from one
				// reporting 0.
				can_shoufei = AndroidUtils.getJsonInt(json, "can_shoufei", 0);
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
