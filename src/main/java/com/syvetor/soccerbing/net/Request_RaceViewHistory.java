/*
 * Requests the race-view history for one race and turns the reply into a RaceViewInfo holding four
 * lists of DiaryInfo. The constructor appends the endpoint path to the inherited _url,
 * DoBeforeSendData builds a body of token and race_id, and DoResponseData fills the public
 * raceViewInfo field and reports success or failure through the returned ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_RaceViewHistory extends RequsetBase
{
	private String _token;
	private int _race_id;
	
	/**
	 * Replaced by a new RaceViewInfo at the start of every DoResponseData call, before any
	 * parsing, so a failed reply still leaves a fresh object here rather than the previous result.
	 */
	public RaceViewInfo raceViewInfo;
	
	public Request_RaceViewHistory(Context context, String token, int race_id)
	{
		super(context);
		_token = token;
		_race_id = race_id;
		
		_url += "v3/race/view/history";
	}
	
	@Override
	public JSONObject DoBeforeSendData()
	{
		_requestJson = new JSONObject();
		
		// The keys are fixed literals; any exception from put is swallowed and the body built so
		// far is still returned.
		try
		{
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
		}
		catch(Exception exc){}
		
		return _requestJson;
	}
	
	@Override
	public ResultPacket DoResponseData(String responseString)
	{
		ResultPacket resultPacket = new ResultPacket();
		
		raceViewInfo = new RaceViewInfo();

		try
		{
    		JSONObject respondObject = new  JSONObject(responseString);
			
	    	int infostatus = respondObject.getInt("status");
	    	// Only status 200 fills the lists; any other status sets code "99" and copies the
	    	// reply's "error" text, or an empty string when it is absent.
	    	if(infostatus==200)
	    	{
	    		// Each of the four arrays is parsed the same way into its own new Vector, one
	    		// DiaryInfo per element through JsonUtils.GetDiaryInfoByJson.
	    		JSONArray jsonArray = AndroidUtils.getJsonArray(respondObject, "team_fight_all");
	    		Vector<DiaryInfo> diaryInfoVec = new Vector<DiaryInfo>();
	    		for(int i=0; i<jsonArray.length(); i++)
	    		{
	    			diaryInfoVec.add(JsonUtils.GetDiaryInfoByJson(jsonArray.getJSONObject(i)));
	    		}
	    		raceViewInfo.team_fight_all = diaryInfoVec;
	    		
	    		jsonArray = AndroidUtils.getJsonArray(respondObject, "host_all");
	    		diaryInfoVec = new Vector<DiaryInfo>();
	    		for(int i=0; i<jsonArray.length(); i++)
	    		{
	    			diaryInfoVec.add(JsonUtils.GetDiaryInfoByJson(jsonArray.getJSONObject(i)));
	    		}
	    		raceViewInfo.host_all = diaryInfoVec;
	    		
	    		jsonArray =AndroidUtils.getJsonArray(respondObject, "guest_all");
	    		diaryInfoVec = new Vector<DiaryInfo>();
	    		for(int i=0; i<jsonArray.length(); i++)
	    		{
	    			diaryInfoVec.add(JsonUtils.GetDiaryInfoByJson(jsonArray.getJSONObject(i)));
	    		}
	    		raceViewInfo.guest_all = diaryInfoVec;
	    		
	    		jsonArray = AndroidUtils.getJsonArray(respondObject, "league_all");
	    		diaryInfoVec = new Vector<DiaryInfo>();
	    		for(int i=0; i<jsonArray.length(); i++)
	    		{
	    			diaryInfoVec.add(JsonUtils.GetDiaryInfoByJson(jsonArray.getJSONObject(i)));
	    		}
	    		raceViewInfo.league_all = diaryInfoVec;
	    	}
	    	else
	    	{
		    	resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(respondObject , "error", ""));
	    	}
		}
		catch (Exception ex)
		{
			// Any exception, such as malformed JSON or a missing "status", ends here with code
			// "99"; lists assigned before the failure stay on raceViewInfo.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		
		return resultPacket;
	}

}
