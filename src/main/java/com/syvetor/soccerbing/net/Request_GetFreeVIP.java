/*
 * Calls the share endpoint with the token and records two counts from the reply for the caller to
 * read after DoResponseData returns. On an error reply, both counts keep their previous values.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_GetFreeVIP extends RequsetBase {
	private String _token;
	
	/**
	 * The field names do not match the JSON keys: all_day comes from "all" and all_vip comes from
	 * "vip_days".
	 */
	public int all_day = 0;
	public int all_vip = 0;

	public Request_GetFreeVIP(Context context, String token) {
		super(context);
		_token = token;
		_url += "v3/share";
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
            
            // A non-200 status returns before either count is touched.
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // A missing key reads as 0, so a reply of status 200 with no counts resets both fields
            // to 0.
            all_day = AndroidUtils.getJsonInt(jo_returnJson, "all", 0);
            all_vip = AndroidUtils.getJsonInt(jo_returnJson, "vip_days", 0);
            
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
