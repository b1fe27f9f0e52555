/*
 * Fetches the leagues flagged as hot and parses each entry into a LeaguesInfo. DoBeforeSendData
 * sends the token with a fixed hot flag of 1. DoResponseData rebuilds leaguesVec from the
 * "leagues" array and reports problems through the returned ResultPacket, so leaguesVec is
 * meaningful only after that call.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_League_Hot extends RequsetBase{
	private String _token;
	public Vector<LeaguesInfo> leaguesVec;
	
	public Request_League_Hot(Context context,String token){
		super(context);
		_token = token;
		this._url += "v6/league";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
			// Always sends 1 for this key; no other value is put here.
			_requestJson.put("hot", 1); 
		}catch(Exception e){}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		// Reset before parsing, so callers never see the previous response's entries, even when
		// this call fails.
		this.leaguesVec = new Vector<LeaguesInfo>();
		JSONObject json = null; 
        try {  
            json = new JSONObject(response);   
            int status = json.getInt("status");  
            if (status != 200){
            	resultPacket.setIsError(true);
        		resultPacket.setResultCode("99");
        		resultPacket.setDescription(AndroidUtils.getJsonString(json, "error",""));	
        		return resultPacket;
            }
            JSONArray jsonArray = json.getJSONArray("leagues");
            // Entries go straight into leaguesVec. If one entry throws, the entries already parsed
            // stay in the list while the packet is marked as an error.
            for(int i = 0; i < jsonArray.length(); i++){
            	JSONObject leagueJson = jsonArray.getJSONObject(i);
            	LeaguesInfo league = new LeaguesInfo();
            	league.id = AndroidUtils.getJsonInt(leagueJson, "id",0);
            	league.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id",0);
            	league.name = AndroidUtils.getJsonString(leagueJson, "name", "");
            	league.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
            	league.initial = AndroidUtils.getJsonString(leagueJson, "initial", "");
            	league.tw_name = AndroidUtils.getJsonString(leagueJson, "tw_name", "");
            	league.tw_initial = AndroidUtils.getJsonString(leagueJson, "tw_initial", "");
            	league.en_name = AndroidUtils.getJsonString(leagueJson, "en_name", "");
            	league.en_initial = AndroidUtils.getJsonString(leagueJson, "en_initial", "");
            	league.focus = AndroidUtils.getJsonInt(leagueJson, "focus",0);
            	league.important = AndroidUtils.getJsonInt(leagueJson, "important",0);
            	league.has_jifen = AndroidUtils.getJsonInt(leagueJson, "has_jifen",0);
            	league.is_league_subscribed = AndroidUtils.getJsonInt(leagueJson, "is_league_subscribed",0);
            	this.leaguesVec.add(league);
            }
	    } catch (Exception e) {
	    	resultPacket.setIsError(true);
		    resultPacket.setResultCode("99");
		    resultPacket.setDescription("ConnectException");
	    }  
        return resultPacket;
	}

}
