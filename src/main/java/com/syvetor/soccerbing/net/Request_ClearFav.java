/*
 * Sends the user's token to the clear_fav endpoint and reports only success or failure through a
 * ResultPacket. Nothing else is read from the reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ClearFav extends RequsetBase {
	
	private String _token;
	
	public Request_ClearFav(Context rootVie,String token) {
		super(rootVie);
		_token = token;
		_url = _url +"v3/race/clear_fav";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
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
	       // A 200 reply needs no further parsing, so the packet is returned without setIsError
	       // being called.
	       if(status == 200){
	         
	       }else{
	    	   // Any status other than 200 maps to code "99", with the server's "error" text as
	    	   // the description.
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
			// Parse failures and missing keys get the fixed description "ConnectException", not
			// the server's text.
			result.setDescription("ConnectException");
		}
		return result;
	}
}
