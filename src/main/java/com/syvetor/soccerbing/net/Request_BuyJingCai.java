/*
 * Buys the item identified by jingcai_id for the token's user by posting both values to
 * v3/jingcai/buy. On a status-200 reply, DoResponseData stores chongzhi_qiubi and shouru_qiubi as
 * doubles. Other statuses become error packets, and parse failures become code 99 with
 * ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_BuyJingCai extends RequsetBase{
	private String _token;
	private int _jingcai_id;
	/**
	 * Passing 0 as the fallback means a 200 reply without this key reads the same as a reply of 0.
	 */
	public double chongzhi_qiubi;
	public double shouru_qiubi;
	public Request_BuyJingCai(Context _context, String token, int jingcai_id) {
		super(_context);
		this._token = token;
		this._jingcai_id = jingcai_id;
		
		_url = _url + "v3/jingcai/buy";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("jingcai_id", _jingcai_id);
		} catch (Exception e) {

		}
		return _requestJson;
	}
	
	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("status") == 200){
				chongzhi_qiubi = AndroidUtils.getJsonDouble(json, "chongzhi_qiubi", 0);
				shouru_qiubi = AndroidUtils.getJsonDouble(json, "shouru_qiubi", 0);
			}else{
				String error = AndroidUtils.getJsonString(json, "error", "");
				// Splits failures so callers can single out one case. JINGCAI_NOT_ENOUGH_QIUBI
				// becomes result code 100. Any other server error, including a missing error key
				// (which gives the "" fallback), becomes 99. Both keep the server text as the
				// description.
				if (error.equals("JINGCAI_NOT_ENOUGH_QIUBI")){
					resultPacket.setIsError(true);
					resultPacket.setResultCode("100");
					resultPacket.setDescription(error);
				}else{
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription(error);
				}
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
