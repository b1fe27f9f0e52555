/*
 * Fetches, for the given token, the list of coin amounts the reward screen offers, copying the
 * integers in "qiubi_count" in order into qiubiVec. DoBeforeSendData sends only the token.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

//准备数据获取
public class Request_DaShangLevel extends RequsetBase {
	private String _token;
	/**
	 * A new empty vector on every parse, so it is empty after an error reply.
	 */
	public Vector<Integer> qiubiVec;
	public Request_DaShangLevel(Context rootVie, String token) {
		super(rootVie);
		_token = token;
		_url = _url +"v9/user/reward/prepare";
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
		qiubiVec = new Vector<Integer>();
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       if(status == 200){
	    	   // The array under "qiubi_count" is walked index by index, keeping the server's
	    	   // order.
	    	   JSONArray qiubi_counts = AndroidUtils.getJsonArray(jsonObject, "qiubi_count");
	    	   for(int i=0; i<qiubi_counts.length(); i++){
	    		   // getInt also accepts numeric strings; a non-numeric element throws and lands
	    		   // in the catch block, leaving earlier values in qiubiVec.
	    		   int qiubi_count = qiubi_counts.getInt(i);
	    		   qiubiVec.add(qiubi_count);
	    	   }
	       }else{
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
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
