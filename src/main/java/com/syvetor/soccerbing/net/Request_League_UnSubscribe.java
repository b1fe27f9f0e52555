/*
 * Removes the user's subscription to one league by sending the token and subscribe_id. The reply
 * is read only for its status, and the outcome comes back solely through the ResultPacket's error
 * flag, code and description.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_League_UnSubscribe extends RequsetBase{
	private String _token;
	private int _subscribe_id;
	
	public Request_League_UnSubscribe(Context context,String token,int subscribe_id){
		super(context);
		_token = token;
		_subscribe_id = subscribe_id;
		this._url += "v3/user/unsubscribe_league";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
			_requestJson.put("subscribe_id", this._subscribe_id); 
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
            // Non-200 gives code "99" plus the server's "error" message; unparseable JSON or a
            // missing "status" ends in the catch with "ConnectException".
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
