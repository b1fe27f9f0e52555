/*
 * Reports one race comment by comment_id for the token's user, using the race comment report
 * endpoint. The reply only decides whether the returned ResultPacket is flagged as an error.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_CommentReport_Race extends RequsetBase {
	private String _token;
	private int _comment_id;
	public Request_CommentReport_Race(Context rootVie, String token, int comment_id) {
		super(rootVie);
		_token = token;
		_comment_id = comment_id;
		_url = _url +"v3/race/comment/report";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// comment_id goes in as a JSON number alongside the token.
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
	       // No fields are read on success, and the packet comes back untouched.
	       if(status == 200){
	         
	       }else{
	    	   // Server-side failures use code "99" with the reply's "error" string.
	    	   result.setIsError(true);
	    	   result.setResultCode("99");
	           String error = AndroidUtils.getJsonString(jsonObject, "error","");
	           result.setDescription(error);
	        }
		}
		catch(Exception e)
		{
			// Exceptions while parsing, such as a missing "status", also give code "99", described
			// as "ConnectException".
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
