/*
 * Posts the token and a plid to the pm delete endpoint and maps the reply to a ResultPacket. The
 * packet is marked as an error with code "99" for a status other than 200 or for any exception,
 * and is returned untouched on 200.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DelMessage extends RequsetBase {
	private String _token;
	private int _plid;
	public Request_DelMessage(Context rootVie, String token, int plid) {
		super(rootVie);
		_token = token;
		_plid = plid;
		_url = _url +"v3/pm/delete";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// plid is sent as a JSON number next to the token.
			_requestJson.put("plid", _plid);
		}catch(Exception e) {
			
		}
       return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String retString) {
		ResultPacket result = new ResultPacket();
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       // Nothing is read from a successful reply.
	       if(status == 200){
	         
	       }else{
	    	   // The server's "error" text becomes the description for a non-200 status.
	    	   result.setIsError(true);
	    	   result.setResultCode("99");
	           String error = AndroidUtils.getJsonString(jsonObject, "error","");
	           result.setDescription(error);
	        }
		}
		catch(Exception e)
		{
			result.setIsError(true);
			result.setResultCode("99");
			// A reply that cannot be parsed is described as "ConnectException" rather than with
			// server text.
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
