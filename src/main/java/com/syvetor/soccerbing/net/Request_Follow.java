/*
 * Follows another user by POSTing the token and the target's id. If the reply grants points, it
 * broadcasts the gain with the type "following_reach". Errors come back as code "99", either with
 * the server's error text or with "ConnectException" when the reply cannot be parsed.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Follow extends RequsetBase {
	private String _token;
	private String _follow_id;
	/**
	 * Kept because the point broadcast is sent through the context passed to the constructor.
	 */
	private Context context;

	public Request_Follow(Context context, String token, String follow_id) {
		super(context);
		
		this.context = context;
		_token = token;
		_follow_id = follow_id;
		_method = "POST";
		_url += "v6/user/follow";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    	this._requestJson.put("follow_id", this._follow_id);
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
            
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // The gain is read into a local variable and not exposed to the caller. Only listeners
            // of the broadcast learn its value.
            int jifen_added = AndroidUtils.getJsonInt(jo_returnJson, "jifen_added", 0);
            
            // Zero or a missing key sends no broadcast. For example, a reply of
            // {"status":200,"jifen_added":5} sends one intent with jifen=5.
            if(jifen_added > 0) {
                Intent intent = new Intent();
                intent.setAction("com.syvetor.soccerbing.jifen_added");
                intent.putExtra("type", "following_reach");
                intent.putExtra("jifen", jifen_added);
                context.sendBroadcast(intent);
            }
            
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
