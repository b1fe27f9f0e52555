/*
 * Requests a VIP purchase by posting token, set and days, all as strings, to v3/app/buy_vip/. A
 * successful reply carries no data: DoResponseData only marks an error when status is not 200, so
 * a status-200 reply returns the packet as constructed.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_BuyVIP extends RequsetBase{
	private String _token;
	private String _set;
	private String _days;
	public Request_BuyVIP(Context _context, String token, String set, String days) {
		super(_context);
		this._token = token;
		this._set = set;
		this._days = days;
		_url = _url + "v3/app/buy_vip/";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("set", _set);
			// days is put as a String, so the JSON value is quoted, e.g. "30" rather than 30.
			_requestJson.put("days", _days);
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
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
