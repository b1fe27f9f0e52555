/*
 * Reads the linked-account flags of the token's user from v3/user/connects. On status 200,
 * DoResponseData takes the nested connects object and stores its facebook value in
 * isbind_facebook. Other statuses give code 99 with the server's error text.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_CheckUserBind extends RequsetBase{
	private String _token;
	public int isbind_facebook;
	public Request_CheckUserBind(Context _context, String token) {
		super(_context);
		this._token = token;
		
		_url = _url + "v3/user/connects";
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
				// The flag sits one level down: {"status":200,"connects":{"facebook":1}} sets
				// isbind_facebook to 1, and 0 is the fallback.
				JSONObject connectjson = AndroidUtils.getJsonObject(json, "connects");
				isbind_facebook = AndroidUtils.getJsonInt(connectjson, "facebook", 0);
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
