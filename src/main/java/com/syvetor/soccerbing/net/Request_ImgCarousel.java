/*
 * Loads the list of carousel banners. Each element of the reply's "img" array becomes one
 * BannerInfo in bannerInfoVec, in array order. The vector is recreated on every call, so the
 * caller always reads the result of the latest response.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_ImgCarousel extends RequsetBase {
	private String _token;
	
	/**
	 * This is null until DoResponseData runs for the first time, and non-null afterwards even if
	 * that call failed.
	 */
	public Vector<BannerInfo> bannerInfoVec;
	
	public Request_ImgCarousel(Context context, String token) {
		super(context);
		_token = token;
		_url += "v3/race/imgcarousel";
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
        // The vector is reset before parsing, so an error reply leaves it empty rather than
        // holding stale banners.
        bannerInfoVec = new Vector<BannerInfo>();
        JSONObject jo_returnJson = null;
        try
        {
        	jo_returnJson = new JSONObject(responseText);
            int status = jo_returnJson.getInt("status");
            
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
            // If "img" is missing or not an array, this throws and the result is
            // "ConnectException", even though the status was 200.
            JSONArray ja_imgArray = jo_returnJson.getJSONArray("img");
            // If an element is not an object, getJSONObject throws partway through. The banners
            // already added stay in the vector, but the packet reports an error.
            for (int i = 0; i < ja_imgArray.length(); i++) {
            	JSONObject jo_havetask = ja_imgArray.getJSONObject(i);
            	
            	BannerInfo b = new BannerInfo();
            	// The JSON key "photo" maps to bannerPath. Missing keys become empty strings, so
            	// the fields are never null.
            	b.bannerPath = AndroidUtils.getJsonString(jo_havetask, "photo", "");
            	b.click_value = AndroidUtils.getJsonString(jo_havetask, "click_value", "");
            	b.click_operation = AndroidUtils.getJsonString(jo_havetask, "click_operation", "");
            	b.url = AndroidUtils.getJsonString(jo_havetask, "url", "");
            	bannerInfoVec.add(b);
			}
            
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
