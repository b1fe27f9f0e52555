/*
 * Fetches a list of users and turns each entry of the reply's "users" array into a FollowerInfo
 * stored in mingrenVec. DoBeforeSendData sends only the token. DoResponseData clears mingrenVec,
 * checks the status, then fills the list, so the list should be read after that call returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_MingRenTang extends RequsetBase{
	private String _token;
	public Vector<FollowerInfo> mingrenVec;
	
	public Request_MingRenTang(Context context,String token){
		super(context);
		_token = token;
		this._url += "v3/user/mingrentang";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
		}catch(Exception e){}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		// Replaced before parsing, so a failed call never exposes the previous response's users.
		this.mingrenVec = new Vector<FollowerInfo>();
		JSONObject json = null; 
        try {  
            json = new JSONObject(response);   
            int status = json.getInt("status");  
            // A non-200 status returns code "99" with the server's "error" text and leaves
            // mingrenVec empty.
            if (status != 200){
            	resultPacket.setIsError(true);
        		resultPacket.setResultCode("99");
        		resultPacket.setDescription(AndroidUtils.getJsonString(json, "error",""));	
        		return resultPacket;
            }
            JSONArray users = AndroidUtils.getJsonArray(json, "users");
            // Each user is added as soon as it is built, so if a later entry throws, earlier users
            // remain in mingrenVec while the packet is marked as an error.
            for(int i = 0; i<users.length(); i++){
            	JSONObject userInfo = users.getJSONObject(i);
            	FollowerInfo userModel = new FollowerInfo();
            	userModel.photo_url = AndroidUtils.getJsonString(userInfo, "photo_url", "");
            	userModel.user_id = AndroidUtils.getJsonInt(userInfo, "user_id", 0);
            	userModel.username = AndroidUtils.getJsonString(userInfo, "username", "");
            	userModel.is_vip = AndroidUtils.getJsonInt(userInfo, "is_vip", 0);
            	userModel.dongtai_cnt = AndroidUtils.getJsonInt(userInfo, "dongtai_cnt", 0);
            	userModel.jingcai_cnt = AndroidUtils.getJsonInt(userInfo, "jingcai_cnt", 0);
            	userModel.is_followed = AndroidUtils.getJsonInt(userInfo, "is_followed", 0);
            	userModel.is_subscribed = AndroidUtils.getJsonInt(userInfo, "is_subscribed", 0);
            	
            	this.mingrenVec.add(userModel);
            }
            
	    } catch (Exception e) {
	    	resultPacket.setIsError(true);
		    resultPacket.setResultCode("99");
		    resultPacket.setDescription("ConnectException");
	    }  
        return resultPacket;
	}

}
