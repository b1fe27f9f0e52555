/*
 * Queries the same country endpoint as the per-continent list, but filters by a search string
 * instead of a continent id, and collects up to 1000 matches into countryVec. Each LeaguesInfo
 * gets names and initials in three languages, plus an isTag flag that is 1 wherever its initial
 * differs from the record before it.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_CountrySearch extends RequsetBase {
	
	private String _token;
	private String _search;
	/**
	 * Reset to an empty vector on every parse, then filled in reply order.
	 */
	public Vector<LeaguesInfo> countryVec;
	public Request_CountrySearch(Context rootVie,String token,String search) {
		super(rootVie);
		_search = search;
		_token = token;
		_url = _url +"v3/country";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("search", _search);
			// The search text is sent as given, with one page of 1000 requested.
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
	    	   // A missing "countries" key throws, which sends control to the catch block.
	    	   JSONArray favs = jsonObject.getJSONArray("countries");
	    	   // The comparison starts from an empty initial, so the first match is tagged
	    	   // whenever its initial is non-empty.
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
        	       
        	       // Tagging compares neighbours only: matches with initials C, D, D give flags 1,
        	       // 1, 0.
        	       if(!leaguesInfo.initial.equals(initail)){
        	    	   leaguesInfo.isTag = 1;
        	       }else{
        	    	   leaguesInfo.isTag = 0;
        	       }
        	       // Carries the current initial forward to the next iteration.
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
			result.setDescription("ConnectException");
		}
		return result;
	}
}
