/*
 * Sends the token and provider to v3/user/disconnect as a JSON body. The reply is checked only for
 * its status. A non-200 status becomes code 99 with the server's error text. Unparseable JSON or a
 * missing status becomes code 99 with ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Disconnect extends RequsetBase{
	private String _token;
	private String _provider;
	
	public Request_Disconnect(Context context, String token, String provider)
	{
		super(context);
		
		_token = token;
		_provider = provider;
		
		// _method is not set here, so the HTTP verb is whatever RequsetBase leaves in it.
		_url = _url + "v3/user/disconnect";
	}

	@Override
	public JSONObject DoBeforeSendData()
	{
		_requestJson = new JSONObject();
		
		try
		{
			_requestJson.put("token", _token);
			_requestJson.put("provider", _provider);
		}
		catch (Exception ex)
		{
			
		}
		
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String strJson) 
	{
		ResultPacket resultPacket = new ResultPacket();
		
		try
		{
			JSONObject jObj = new JSONObject(strJson);
			
			int status = jObj.getInt("status");
			
			if (status != 200)
			{
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jObj, "error", ""));
			}
		}
		catch (Exception ex)
		{
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		
		return resultPacket;
	}
}
