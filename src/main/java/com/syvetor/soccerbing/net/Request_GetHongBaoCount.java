/*
 * Asks the server for the user's count of hongbao and stores the number in total. Errors are
 * reported in the ResultPacket under code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_GetHongBaoCount extends RequsetBase {
	private String _token;
	
	/**
	 * Stays at its previous value after an error reply. It is 0 before the first successful call.
	 */
	public int total = 0;
	
	public Request_GetHongBaoCount(Context context, String token) {
		super(context);
		
		_token = token;
		_url += "v3/user/hongbao";
	}

	@Override
	public JSONObject DoBeforeSendData() {
	    this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    } catch (Exception e){}
	    
	    return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseText) {
        ResultPacket rp = new ResultPacket();
        JSONObject jo_returnJson = null;
        try
        {
        	jo_returnJson = new JSONObject(responseText);
            int status = jo_returnJson.getInt("status");
            
            // The server's "error" text, or an empty string, becomes the description.
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // A successful reply without "total" sets this to 0, not to the previous value.
            total = AndroidUtils.getJsonInt(jo_returnJson, "total", 0);
            
	    }
	    catch (Exception e) {
		    rp.setIsError(true);
		    rp.setResultCode("99");
		    rp.setDescription("ConnectException");
	    	return rp;
	    }
	    
	    return rp;
	}
}
