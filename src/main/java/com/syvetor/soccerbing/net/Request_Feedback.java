/*
 * Posts the user's feedback text and email address along with the token. The reply gives only
 * success or failure, so the caller gets a ResultPacket and no data fields.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Feedback extends RequsetBase {
	private String _token;
	private String _content;
	private String _email;
	
	public Request_Feedback(Context context, String token, String content, String email) {
		super(context);
		
		_token = token;
		_content = content;
		_email = email;
		_method = "POST";
		// The endpoint path is appended to the inherited _url, and the request is sent as POST.
		_url += "v3/user/feedback";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    	this._requestJson.put("content", this._content);
	    	this._requestJson.put("email", this._email);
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
            
            // On any non-200 status, the server's "error" string, or an empty string if it is
            // absent, becomes the description under code "99".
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
	    
	    // On success nothing is read from the reply beyond the status.
	    return rp;
	}
}
