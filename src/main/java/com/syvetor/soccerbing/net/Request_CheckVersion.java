/*
 * Asks the server for the app's version status and, when the reply has status 200, fills the
 * public appVersion with the usable flag, newest version, upgrade message and download URL.
 * DoBeforeSendData supplies an empty body, and DoResponseData parses the reply into appVersion and
 * a ResultPacket that the caller checks before reading the fields.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.AppVersion;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_CheckVersion extends RequsetBase {
	
	/**
	 * Replaced by a new AppVersion on every parse, so after an error reply it holds an object
	 * whose fields were not filled from that reply.
	 */
	public AppVersion appVersion; //app版本信息
	
	public Request_CheckVersion(Context rootVie) {
		super(rootVie);
		// Appends the endpoint path to the inherited _url.
		_url = _url +"v3/app/check_version";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// The request carries no parameters.
		_requestJson = new JSONObject();
       return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String retString) {
		ResultPacket result = new ResultPacket();
		appVersion = new AppVersion();
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       if(status == 200){

	  	         //Version info.
	  	         appVersion.versionCanUse = AndroidUtils.getJsonInt(jsonObject, "can_use",0);//是否可用
	  	         appVersion.newVersion = AndroidUtils.getJsonString(jsonObject, "new_version","");//当前最新版本
	  	         appVersion.verMessage = AndroidUtils.getJsonString(jsonObject, "version_message","");//升级信息
	  	         appVersion.downloadURL = AndroidUtils.getJsonString(jsonObject, "download_url","");//新版本下载url
	  	         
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
			// Any exception, including a malformed reply or a missing "status" key, ends here with
			// the same code "99" as a server error, and only the description tells the two cases
			// apart.
			result.setDescription("ConnectException");
		}
		return result;
	}
	

}
