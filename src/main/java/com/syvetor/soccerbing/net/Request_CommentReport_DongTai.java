/*
 * Reports one dongtai comment, chosen by comment_id, on behalf of the user with the given token.
 * The reply is reduced to a ResultPacket, which is marked as an error for a status other than 200
 * or for any exception while parsing.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_CommentReport_DongTai extends RequsetBase {
	private String _token;
	private int _comment_id;
	public Request_CommentReport_DongTai(Context rootVie, String token, int comment_id) {
		super(rootVie);
		_token = token;
		_comment_id = comment_id;
		_url = _url +"v3/dongtai/comment/report";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// comment_id is sent as a JSON number, not a string.
			_requestJson.put("comment_id", _comment_id);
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
	       // Success carries no data, so the packet is left with setIsError never called.
	       if(status == 200){
	         
	       }else{
	    	   // Non-200 replies get code "99" and the server's "error" text.
	    	   result.setIsError(true);
	    	   result.setResultCode("99");
	           String error = AndroidUtils.getJsonString(jsonObject, "error","");
	           result.setDescription(error);
	        }
		}
		catch(Exception e)
		{
			// Unparsable replies share code "99" but get "ConnectException" as the description.
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
