/*
 * Marks a race as a favourite by sending the token and race id, then tells the rest of the app
 * through a broadcast. Any non-200 status returns the server's error text with code "99", and a
 * reply that cannot be parsed gives "ConnectException".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Fav extends RequsetBase {
	private String _token;
	private int _race_id;
	
	public Request_Fav(Context context, String token, int race_id) {
		super(context);
		
		_token = token;
		_race_id = race_id;
		// No _method is set, so the request uses whatever method RequsetBase starts with.
		_url += "v3/race/fav";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    	this._requestJson.put("race_id", this._race_id);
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
            
            // An error reply returns before the broadcast, so listeners hear only of successful
            // favourites.
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // The broadcast has no extras and is sent through the application's global context,
            // not the context passed to the constructor.
            Intent intent = new Intent();
            intent.setAction("com.syvetor.soccerbing.race_fav");
            DSApplication.getGlobalContext().sendBroadcast(intent);
            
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
