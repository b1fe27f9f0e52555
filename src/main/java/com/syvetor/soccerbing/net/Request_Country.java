/*
 * Loads the countries of one continent into countryVec as LeaguesInfo records, with names and
 * initials in three languages, asking for 1000 per page in a single request. While parsing, each
 * record gets an isTag flag that is set when its initial differs from the previous record's, which
 * marks where a new initial group begins in the server's order.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Country extends RequsetBase {
	
	private String _token;
	private int _continent_id;
	/**
	 * Rebuilt on every parse, with entries in the order of the "countries" array.
	 */
	public Vector<LeaguesInfo> countryVec;
	public Request_Country(Context rootVie,String token,int continent_id) {
		super(rootVie);
		_continent_id = continent_id;
		_token = token;
		_url = _url +"v3/country";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("continent_id", _continent_id);
			// A fixed page size of 1000 is requested, and no page number is sent.
			_requestJson.put("per_page", 1000);
		}catch(Exception e) {
			
		}
       return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String retString) {
		ResultPacket result = new ResultPacket();
		countryVec = new Vector<LeaguesInfo>();
		LeaguesInfo leaguesInfo;
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       if(status == 200){
	    	   // getJSONArray throws when "countries" is missing, which ends in the catch block
	    	   // with code "99".
	    	   JSONArray favs = jsonObject.getJSONArray("countries");
	    	   // Starts empty, so the first record is tagged unless its own initial is empty.
	    	   String initail = "";
	    	   for(int i=0; i<favs.length(); i++){
        	       JSONObject favObject = favs.getJSONObject(i);
        	       leaguesInfo = new LeaguesInfo();
        	 
        	       leaguesInfo.id =  AndroidUtils.getJsonInt(favObject, "id",0);
        	       leaguesInfo.continent_id =  AndroidUtils.getJsonInt(favObject, "continent_id",0);
        	       leaguesInfo.name =  AndroidUtils.getJsonString(favObject, "name","");
        	       leaguesInfo.initial =  AndroidUtils.getJsonString(favObject, "initial","");
        	       leaguesInfo.tw_name =  AndroidUtils.getJsonString(favObject, "tw_name","");
        	       leaguesInfo.tw_initial =  AndroidUtils.getJsonString(favObject, "tw_initial","");
        	       leaguesInfo.en_name =  AndroidUtils.getJsonString(favObject, "en_name","");
        	       leaguesInfo.en_initial =  AndroidUtils.getJsonString(favObject, "en_initial","");
        	       
        	       // Only adjacent records are compared, so for initials A, A, B, A the flags come
        	       // out 1, 0, 1, 1.
        	       if(!leaguesInfo.initial.equals(initail)){
        	    	   leaguesInfo.isTag = 1;
        	       }else{
        	    	   leaguesInfo.isTag = 0;
        	       }
        	       // Keeps this initial for the comparison with the next record.
        	       initail = leaguesInfo.initial;
	    	       countryVec.add(leaguesInfo);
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
			// On an exception, records parsed before the failure remain in countryVec.
			result.setDescription("ConnectException");
		}
		return result;
	}
}
