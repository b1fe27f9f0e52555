/*
 * Asks the server to grant VIP based on the user's tasks, sending only the token. The caller
 * learns only whether the request succeeded, through the ResultPacket. No data from the reply is
 * kept.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_GetVipByTasks extends RequsetBase {
	private String _token;

	public Request_GetVipByTasks(Context context, String token) {
		super(context);
		_token = token;
		// No _method is assigned, so the base class default applies.
		_url += "v3/user/get_vip_by_tasks";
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
            
            // A refusal from the server comes back as code "99" with its error text, the same code
            // used for a reply that cannot be parsed.
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
	    }
	    catch (Exception e) {
		    rp.setIsError(true);
		    rp.setResultCode("99");
		    rp.setDescription("ConnectException");
	    	return rp;
	    }
	    
	    // On success nothing beyond the status is read.
	    return rp;
	}
}
