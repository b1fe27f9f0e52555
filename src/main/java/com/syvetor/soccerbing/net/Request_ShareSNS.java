/*
 * Reports a social share to the server and, when the reply says jifen was added, broadcasts that
 * amount to the rest of the app. DoResponseData fills the public jifen and jifen_added fields from
 * the reply before it decides whether to broadcast.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ShareSNS extends RequsetBase{
	private Context context;
	public int jifen;
	public int jifen_added;
    private String    _token;	
    public Request_ShareSNS(Context context,String token)
    {
        super(context);
        // Held so DoResponseData can send the broadcast.
        this.context = context;
        _token = token;
        _url +="v6/user/get_jifen_by_task_share_sns";
    }
	
    @Override
    public JSONObject DoBeforeSendData(){   
		_requestJson = new JSONObject();   
		try
		{
			_requestJson.put("token", _token);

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
    		if (status != 200) {
    			result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
    			return result;
    		}
    		jifen = AndroidUtils.getJsonInt(jsonObject, "jifen", 0);
    		jifen_added = AndroidUtils.getJsonInt(jsonObject, "jifen_added", 0);
    		// A zero or negative jifen_added sends nothing; otherwise the broadcast carries type
    		// share_sns and the added amount rather than the total jifen, so receivers of this
    		// action see only the increment.
    		if (jifen_added > 0)
    		{
    			Intent intent = new Intent();
    	        intent.setAction("com.syvetor.soccerbing.jifen_added");
    	        intent.putExtra("type", "share_sns");
    	        intent.putExtra("jifen",jifen_added);
    	        context.sendBroadcast(intent);	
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
