/*
 * Fetches the user's level details and fills a UserLevelInfo that the caller reads from model. The
 * fields fall into three groups: action counters, flags for completed profile tasks, and the
 * levels themselves. Each one defaults to 0 when its key is missing.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserLevelInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_GetUserLevel extends RequsetBase {
	private String _token;
	
	/**
	 * A new object replaces this at the start of each DoResponseData call, before the reply is
	 * parsed.
	 */
	public UserLevelInfo model;
	
	public Request_GetUserLevel(Context context, String token) {
		super(context);		
		_token = token;
		_url += "v7/user/level";
	}

	@Override
	public JSONObject DoBeforeSendData() {
	    this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    } catch (Exception e){}
	    
	    return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseText) {
        ResultPacket rp = new ResultPacket();
        // Because this happens before parsing, an error or unparsable reply still leaves model
        // non-null, holding a fresh UserLevelInfo that this code never fills.
        model = new UserLevelInfo();
        JSONObject jo_returnJson = null;
        try
        {
        	jo_returnJson = new JSONObject(responseText);
            int status = jo_returnJson.getInt("status");
            
            // This returns early, so none of the fields below are assigned on an error.
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // Counters of the user's actions: check-ins, purchases and posts.
            model.qiandao_times = AndroidUtils.getJsonInt(jo_returnJson, "qiandao_times", 0);
            model.buy_vip = AndroidUtils.getJsonInt(jo_returnJson, "buy_vip", 0);
            model.buy_qiubi = AndroidUtils.getJsonInt(jo_returnJson, "buy_qiubi", 0);
            model.post_comment = AndroidUtils.getJsonInt(jo_returnJson, "post_comment", 0);
            model.post_jingcai = AndroidUtils.getJsonInt(jo_returnJson, "post_jingcai", 0);
            model.post_dongtai = AndroidUtils.getJsonInt(jo_returnJson, "post_dongtai", 0);
            
            // Task flags, copied as integers without any check of their range.
            model.has_email = AndroidUtils.getJsonInt(jo_returnJson, "has_email", 0);
            model.has_connects = AndroidUtils.getJsonInt(jo_returnJson, "has_connects", 0);
            model.has_following = AndroidUtils.getJsonInt(jo_returnJson, "has_following", 0);
            model.has_follower = AndroidUtils.getJsonInt(jo_returnJson, "has_follower", 0);
            model.has_share = AndroidUtils.getJsonInt(jo_returnJson, "has_share", 0);
            model.has_other = AndroidUtils.getJsonInt(jo_returnJson, "has_other", 0);
            
            // The check-in level and the overall level are read last. A throw from an earlier read
            // is not possible here, because getJsonInt takes a default value.
            model.qiandao_level = AndroidUtils.getJsonInt(jo_returnJson, "qiandao_level", 0);
            model.level = AndroidUtils.getJsonInt(jo_returnJson, "level", 0);
            
	    }
	    catch (Exception e) {
		    rp.setIsError(true);
		    rp.setResultCode("99");
		    rp.setDescription("ConnectException");
	    	return rp;
	    }
	    
	    return rp;
	}
}
