/*
 * Buys a race by posting token and race_id to v6/race/buy. After a status-200 reply, only
 * chongzhi_qiubi is read back. Non-200 replies become error packets, and unparsable replies become
 * code 99 with ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_BuyRace extends RequsetBase{
	private String _token;
	private int _race_id;
	public double chongzhi_qiubi;
	public Request_BuyRace(Context _context, String token, int race_id) {
		super(_context);
		this._token = token;
		this._race_id = race_id;
		
		_url = _url + "v6/race/buy";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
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
			}else{
				String error = AndroidUtils.getJsonString(json, "error", "");
				// The matched text here is NOT_ENOUGH_QIUBI, without the JINGCAI_ prefix checked
				// by the jingcai purchase. A match gives code 100, and anything else gives 99.
				if (error.equals("NOT_ENOUGH_QIUBI")){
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
