/*
 * Posts a private message from the token's owner to the numeric recipient msg_to and reports only
 * whether the server accepted it. DoBeforeSendData packs token, msg_to and message into the body,
 * and DoResponseData checks just the status field, returning an untouched ResultPacket on success.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_SendMessage extends RequsetBase{
	private  	String	_token;
    	private   int		_msg_to;
    	private	String	_message;
   	
        public Request_SendMessage(Context context,String token,int msg_to,String message)
        {
            super(context);
            
            _token = token;
            _msg_to = msg_to;
            _message = message;
            	
            // Overrides the method left by the superclass constructor, so this assignment must
            // come after super(context).
            _method = "POST";
            _url +="v3/pm/send";
        }
    	
        @Override
        public JSONObject DoBeforeSendData(){   
        	_requestJson = new JSONObject();   
        	try
        	{
        		_requestJson.put("token", _token);
        		_requestJson.put("msg_to", _msg_to);
        		_requestJson.put("message", _message);	
        	}catch(Exception ex)
        	{
        		
        	}
               
        	return _requestJson;
        }
        
        @Override
        public ResultPacket DoResponseData(String stringJson) {
            ResultPacket result = new ResultPacket();                  
            try { 
            	JSONObject jsonObject = new JSONObject(stringJson);
            	int status = jsonObject.getInt("status");
        		// Any status other than 200 gives code 99 with the server's error text; a body
        		// that is not JSON or has no status key goes to the catch and gets code 99 with
        		// the fixed text ConnectException.
        		if (status != 200) {
        			result.setIsError(true);
        			result.setResultCode("99");
        			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
        			return result;
        		}
            } catch (Exception e) {
            	result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription("ConnectException");
    			return result;
            }    
            return result;
        } 
}
