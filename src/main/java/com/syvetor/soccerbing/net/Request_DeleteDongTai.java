/*
 * Asks the server to delete one dongtai, identified by dongtai_id, for the user with the given
 * token. DoResponseData only sets the ResultPacket's error state; no data comes back to the
 * caller.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DeleteDongTai extends RequsetBase {
	private String _token;
	private int _dongtai_id;
	public Request_DeleteDongTai(Context rootVie, String token, int dongtai_id) {
		super(rootVie);
		_token = token;
		_dongtai_id = dongtai_id;
		_url = _url +"v3/dongtai/delete";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// dongtai_id is sent as a JSON number.
			_requestJson.put("dongtai_id", _dongtai_id);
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
	       // On status 200 the packet is returned without being changed.
	       if(status == 200){
	         
	       }else{
	    	   // Other statuses give code "99", with the reply's "error" field as the description.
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
			// Any exception, such as a malformed reply or a missing "status", also yields code
			// "99", labelled "ConnectException".
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
