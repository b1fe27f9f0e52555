/*
 * Builds the standings request for one league and parses the reply into the JiFenBangInfo held in
 * model. DoBeforeSendData puts the token and league id into the request JSON. DoResponseData
 * replaces model with a fresh instance, fills its flags and team table, then tries to read an
 * optional cup bracket. A bad status or a broken team section ends parsing with an error packet,
 * while any failure in the cup section is ignored and the packet stays successful. model is filled
 * only by DoResponseData, so it should be read after that call returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.JiFenBangInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_LeagueJifen extends RequsetBase {
	private String _token;
	private int _league_id;
	public JiFenBangInfo model;
	
	public Request_LeagueJifen(Context context,String token,int league_id){
		super(context);
		_token = token;
		_league_id = league_id;
		// Appends this endpoint's path to the _url inherited from RequsetBase.
		this._url += "v7/league/jifen";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", this._token);
			_requestJson.put("league_id", this._league_id);
		}catch(Exception e){}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		JSONObject json = null;
		// A new model on every call keeps data from an earlier response out of this one, even when
		// this call fails.
		this.model = new JiFenBangInfo();
		//先处理积分榜
        try {  
            json = new JSONObject(response);   
            int status = json.getInt("status");  
            // Any status other than 200 gives result code "99" with the server's "error" text as
            // the description, and the cup section is skipped.
            if (status != 200){
            	resultPacket.setIsError(true);
        		resultPacket.setResultCode("99");
        		resultPacket.setDescription(AndroidUtils.getJsonString(json, "error",""));	
        		return resultPacket;
            }
            
            model.is_multiview = AndroidUtils.getJsonInt(json, "is_multiview",0);
            model.has_jinqiu_data = AndroidUtils.getJsonInt(json, "has_jinqiu_data",0);
            model.has_jingshengqiu_data = AndroidUtils.getJsonInt(json, "has_jingshengqiu_data",0);
            
            Vector<TeamInfo> teamInfoVec = new Vector<TeamInfo>();
            // getJSONArray throws if "teams" is missing or not an array; the catch below then
            // reports the reply as a failure.
            JSONArray jsonArray = json.getJSONArray("teams");
            for(int i = 0; i< jsonArray.length(); i++){
            	JSONObject teamJson = jsonArray.getJSONObject(i);
            	TeamInfo teamInfo = new TeamInfo();
            	// The name comes from "en_name" in the nested "team" object. If "team" is absent
            	// or not an object, getJSONObject throws and the flat "betradar_team_name" key is
            	// used instead.
            	try{
            		teamInfo.name = AndroidUtils.getJsonString(teamJson.getJSONObject("team"), "en_name", "");
            	}catch(Exception e){
            		teamInfo.name = AndroidUtils.getJsonString(teamJson, "betradar_team_name", "");
            	}
            	teamInfo.pm = AndroidUtils.getJsonInt(teamJson, "position", 0);
            	teamInfo.win_count = AndroidUtils.getJsonInt(teamJson, "win_count", 0);
            	teamInfo.draw_count = AndroidUtils.getJsonInt(teamJson, "draw_count", 0);
            	teamInfo.lose_count = AndroidUtils.getJsonInt(teamJson, "lose_count", 0);
            	teamInfo.jinqiu = AndroidUtils.getJsonInt(teamJson, "jinqiu", 0);
            	teamInfo.shiqiu = AndroidUtils.getJsonInt(teamJson, "shiqiu", 0);
            	teamInfo.jingshengqiu = AndroidUtils.getJsonInt(teamJson, "jingshengqiu", 0);
            	teamInfo.jifen = AndroidUtils.getJsonInt(teamJson, "jifen", 0);
            	teamInfo.trend = AndroidUtils.getJsonInt(teamJson, "trend", 0);
            	teamInfo.title = AndroidUtils.getJsonString(teamJson, "title", "");
            	
            	teamInfoVec.add(teamInfo);
            }
            // Assigned only after the whole loop succeeds, so one bad team entry leaves
            // model.teamInfoVec unset by this call rather than half-filled.
            model.teamInfoVec = teamInfoVec;
            
	    } catch (Exception e) {
	    	resultPacket.setIsError(true);
		    resultPacket.setResultCode("99");
		    resultPacket.setDescription("ConnectException");
		    return resultPacket;
	    }   
        
        //有杯赛才处理，没杯赛不代表错误
        try{
        	//中间处理杯赛信息
            Vector<CuptreeInfo> cuptreeVec = new Vector<CuptreeInfo>();
            // A missing "cuptree" object throws here and the empty catch below swallows it, so
            // leagues without a cup bracket still succeed.
            JSONObject cuptreeJson = json.getJSONObject("cuptree");  
            model.round_num = AndroidUtils.getJsonInt(cuptreeJson, "round_num", 0); 
            
            JSONArray jsonArray = AndroidUtils.getJsonArray(cuptreeJson, "races");
            for(int i = 0; i< jsonArray.length(); i++){
            	JSONObject raceJson = jsonArray.getJSONObject(i);
            	CuptreeInfo cuptreeInfo = new CuptreeInfo();
            	cuptreeInfo.race_id = AndroidUtils.getJsonInt(raceJson, "id", 0);
            	cuptreeInfo.round = AndroidUtils.getJsonInt(raceJson, "round", 0);
            	cuptreeInfo.status = AndroidUtils.getJsonString(raceJson,"status", "");
            	// getLong throws on a missing or non-numeric "race_time", which abandons the whole
            	// cup bracket, not just this race.
            	long _time = raceJson.getLong("race_time");
            	// A zero timestamp is shown as an empty string instead of a formatted date.
            	if (_time==0)
            		cuptreeInfo.race_time = "";
            	else{
            		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            		// Subtracts 8*3600 = 28800 seconds and converts seconds to milliseconds; for
            		// example, _time 1000000 gives (1000000-28800)*1000 = 971200000 ms. The
            		// formatter renders that instant in the device's default time zone.
            		Date curDate = new Date((_time-8*3600)*1000);
            		cuptreeInfo.race_time = formatter.format(curDate);
            	}
            	JSONObject hostJson = AndroidUtils.getJsonObject(raceJson, "host");
            	cuptreeInfo.host_id = AndroidUtils.getJsonInt(hostJson, "id", 0);
            	cuptreeInfo.host_name = AndroidUtils.getJsonString(hostJson, "name","");
            	cuptreeInfo.host_country_id = AndroidUtils.getJsonInt(hostJson, "country_id",0);
            	JSONObject guestJson = AndroidUtils.getJsonObject(raceJson, "guest");
            	cuptreeInfo.guest_id = AndroidUtils.getJsonInt(guestJson, "id", 0);
            	cuptreeInfo.guest_name = AndroidUtils.getJsonString(guestJson, "name","");
            	cuptreeInfo.guest_country_id = AndroidUtils.getJsonInt(guestJson, "country_id",0);
            	JSONObject raceendJson = AndroidUtils.getJsonObject(raceJson, "race_end");
            	cuptreeInfo.host_goal = AndroidUtils.getJsonInt(raceendJson, "host_goal",0);
            	cuptreeInfo.guest_goal = AndroidUtils.getJsonInt(raceendJson, "guest_goal",0);
            	JSONObject leagueJson = AndroidUtils.getJsonObject(raceJson, "league");
            	cuptreeInfo.league_id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
            	cuptreeInfo.league_name = AndroidUtils.getJsonString(leagueJson, "name","");
            	cuptreeVec.add(cuptreeInfo);
            }
            // Like the team list, this is assigned only once every race has parsed. round_num, set
            // earlier, may already hold a value even when this assignment is skipped.
            model.cuptreeVec = cuptreeVec;
        }catch (Exception e) {}
        
        return resultPacket;
	}
}
