/*
 * Sends the token, msg_to and plid to the private-message refresh path. The reply body is not read
 * beyond its status, so the result is only success or error in the ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_MessageRefresh extends RequsetBase{
	private String _token;
	private int _msg_to;
	private int _plid;
	
	public Request_MessageRefresh(Context context,String token,int msg_to,int plid){
		super(context);
		_token = token;
		_msg_to = msg_to;
		_plid = plid;
		this._url += "v3/pm/refresh";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
			_requestJson.put("msg_to", this._msg_to);
			_requestJson.put("plid", this._plid);
		}catch(Exception e){}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		JSONObject json = null; 
        try {  
            json = new JSONObject(response);   
            int status = json.getInt("status");  
            // Non-200 status: code "99" and the server's "error" text. Invalid JSON or no integer
            // "status": code "99" and "ConnectException".
            if (status != 200){
            	resultPacket.setIsError(true);
        		resultPacket.setResultCode("99");
        		resultPacket.setDescription(AndroidUtils.getJsonString(json, "error",""));	
        		return resultPacket;
            }
	    } catch (Exception e) {
	    	resultPacket.setIsError(true);
		    resultPacket.setResultCode("99");
		    resultPacket.setDescription("ConnectException");
	    }  
        return resultPacket;
	}

}
