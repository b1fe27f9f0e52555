/*
 * Logs the user out by sending only the token; DoResponseData turns the reply's status into a
 * ResultPacket and reads nothing else from it.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_LoginOut extends RequsetBase{
	private String _token;
	
	public Request_LoginOut(Context context,String token){
		super(context);
		_token = token;
		this._url += "v3/user/logout";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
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
            // A status other than 200 yields code "99" with the "error" text from the reply, while
            // invalid JSON yields code "99" with "ConnectException".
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
