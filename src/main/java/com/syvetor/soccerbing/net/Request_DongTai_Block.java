/*
 * Asks the server to block a dongtai entry for the user behind the token. The request body holds
 * only the token and the entry id, and the reply yields nothing but success or an error packet.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTai_Block extends RequsetBase {
    
	private String _token;
	private int _dongtai_id;
	
	public Request_DongTai_Block(Context context, String token, int dongtai_id) {
		super(context);
		_token = token;
		_dongtai_id = dongtai_id;
		
		// This path has no trailing slash, unlike the vote path, and is appended to the _url value
		// left by the base constructor.
		_url += "v3/dongtai/block";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		
		try {
			_requestJson.put("token", _token);
			_requestJson.put("dongtai_id", _dongtai_id);
		} catch (Exception e) {
		}
		
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket rp = new ResultPacket();
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			
			int status = jsonObject.getInt("status");
			// Status 200 is the only success case; on success no field of the packet is set here.
			if(status != 200){
				rp.setIsError(true);
				rp.setResultCode("99");
				rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return rp;
			}
		}
		catch(Exception ex){
			rp.setIsError(true);
			rp.setResultCode("99");
			rp.setDescription("ConnectException");
			return rp;
		}
		
		return rp;
	}

}
