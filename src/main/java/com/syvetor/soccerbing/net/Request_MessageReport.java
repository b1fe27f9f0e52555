/*
 * Reports a private message by sending the token, msg_to, plid and a free-text reason.
 * DoResponseData checks only the reply status and returns success or an error packet.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_MessageReport extends RequsetBase{
	private String _token;
	private int _msg_to;
	private int _plid;
	private String _reason;
	
	public Request_MessageReport(Context context,String token,int msg_to,int plid,String reason){
		super(context);
		_token = token;
		_msg_to = msg_to;
		_plid = plid;
		_reason = reason;
		// Among the requests here, only this one sets _method; the others keep the value inherited
		// from RequsetBase.
		this._method = "POST";
		this._url += "v3/pm/report";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
			_requestJson.put("msg_to", this._msg_to);
			_requestJson.put("plid", this._plid);
			// The reason string is put as given; if a put fails, the empty catch below hides it.
			_requestJson.put("reason", this._reason);
		}catch(Exception e){}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		JSONObject json = null; 
        try {  
            json = new JSONObject(response);   
            int status = json.getInt("status");  
            // A non-200 status gives code "99" with the server's "error" message; a malformed
            // reply gives code "99" with "ConnectException".
            if (status != 200){
            	resultPacket.setIsError(true);
        		resultPacket.setResultCode("99");
        		resultPacket.setDescription(AndroidUtils.getJsonString(json, "error",""));	
        		return resultPacket;
            }
	    } catch (Exception e) {
	    	resultPacket.setIsError(true);
		    resultPacket.setResultCode("99");
		    resultPacket.setDescription("ConnectException");
	    }  
        return resultPacket;
	}

}
