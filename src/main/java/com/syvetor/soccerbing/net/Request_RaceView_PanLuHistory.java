/*
 * Requests the handicap ("panlu") history for one race and parses each race in the reply into a
 * DiaryInfo with nested league, team, event-graph and score objects. The constructor appends the
 * endpoint path to the inherited _url, DoBeforeSendData builds a body of token and race_id, and
 * DoResponseData rebuilds the public diaryInfoVec and returns a ResultPacket marking success or
 * error. Field reads mostly go through AndroidUtils helpers that take a default value, while
 * "status" and "race_time" are read with the strict JSONObject getters, so their absence throws
 * and is reported as an error.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_RaceView_PanLuHistory extends RequsetBase
{
	private String _token;
	private int _race_id;
	
	/**
	 * Filled in reply order by DoResponseData; callers read it after that call.
	 */
	public Vector<DiaryInfo> diaryInfoVec;
	
	public Request_RaceView_PanLuHistory(Context context, String token, int race_id)
	{
		super(context);
		_token = token;
		_race_id = race_id;
		
		_url += "v3/race/view/panlu_history";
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
		// Reset before parsing so entries from an earlier call never mix with this one; on failure
		// it holds only the races parsed before the exception.
		diaryInfoVec = new Vector<DiaryInfo>();
		
		try
		{
    		JSONObject respondObject = new  JSONObject(responseString);
			
	    	int infostatus = respondObject.getInt("status");
	    	// Only status 200 is parsed; any other status sets code "99" and copies the reply's
	    	// "error" text, defaulting to an empty string.
	    	if(infostatus==200)
	    	{
	    		JSONArray races = AndroidUtils.getJsonArray(respondObject,"races");
				
				for(int i=0;i<races.length();i++)
				{
					//---------------------
					// Fetch Result
					//---------------------
					JSONObject raceObject = races.getJSONObject(i);
					
					// Each race becomes one DiaryInfo; scalar fields fall back to 0 or an empty
					// string when the key is absent, and the reply key "lvc" fills the live field.
					DiaryInfo diaryInfo = new DiaryInfo();
					diaryInfo.id = AndroidUtils.getJsonInt(raceObject, "id",0);
					diaryInfo.league_id = AndroidUtils.getJsonInt(raceObject, "league_id",0);
					diaryInfo.host_id = AndroidUtils.getJsonInt(raceObject, "host_id",0);
					diaryInfo.guest_id = AndroidUtils.getJsonInt(raceObject, "guest_id",0);
					diaryInfo.status = AndroidUtils.getJsonString(raceObject, "status","");
					diaryInfo.live = AndroidUtils.getJsonInt(raceObject, "lvc",0);
					diaryInfo.rcn = AndroidUtils.getJsonInt(raceObject, "rcn",0);
					// Read with getLong, not a defaulting helper, so a race without "race_time"
					// throws, stops the loop and turns the whole reply into the "ConnectException"
					// error.
					long raceTime = raceObject.getLong("race_time");
					// Zero is the only value shown as an empty string; every other value is
					// formatted.
					if(raceTime==0)
					{
						diaryInfo.race_time = "";
					}
					else
					{
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						// The value is taken as seconds, moved back by 28800 seconds (eight hours)
						// and multiplied by 1000 for Date; for example 1500028800 becomes
						// 1500000000 seconds, that is 1500000000000 ms, then formatted in the
						// device's default time zone as "yyyy/MM/dd HH:mm:ss".
						diaryInfo.race_time = sdf.format(new Date((raceTime-28800)*1000));
					}
					diaryInfo.focus = AndroidUtils.getJsonInt(raceObject, "focus",0);
					diaryInfo.is_faved = AndroidUtils.getJsonInt(raceObject, "is_faved",0);
					diaryInfo.important = AndroidUtils.getJsonInt(raceObject, "important",0);
					diaryInfo.have_enough_history = AndroidUtils.getJsonInt(raceObject, "have_enough_history",0);
					diaryInfo.is_started = AndroidUtils.getJsonInt(raceObject, "is_started",0);
					diaryInfo.host_pm = AndroidUtils.getJsonInt(raceObject, "host_pm",0);
					diaryInfo.guest_pm = AndroidUtils.getJsonInt(raceObject, "guest_pm",0);
					
					//Leagues
					JSONObject leagueObject = AndroidUtils.getJsonObject(raceObject, "league");
					// Built from the nested "league" object, each field falling back to 0 or an
					// empty string.
					LeaguesInfo leaguesInfo = new LeaguesInfo();
					leaguesInfo.id = AndroidUtils.getJsonInt(leagueObject,"id",0);
					leaguesInfo.country_id = AndroidUtils.getJsonInt(leagueObject,"country_id",0);
					leaguesInfo.name = AndroidUtils.getJsonString(leagueObject,"name","");
					leaguesInfo.short_name = AndroidUtils.getJsonString(leagueObject,"short_name","");
					leaguesInfo.initial = AndroidUtils.getJsonString(leagueObject,"initial","");
					leaguesInfo.tw_name = AndroidUtils.getJsonString(leagueObject,"tw_name","");
					leaguesInfo.tw_initial = AndroidUtils.getJsonString(leagueObject,"tw_initial","");
					leaguesInfo.en_name = AndroidUtils.getJsonString(leagueObject,"en_name","");
					leaguesInfo.en_initial = AndroidUtils.getJsonString(leagueObject,"en_initial","");
					leaguesInfo.focus = AndroidUtils.getJsonInt(leagueObject,"focus",0);
					leaguesInfo.important = AndroidUtils.getJsonInt(leagueObject,"important",0);
					diaryInfo.leaguesInfo = leaguesInfo;
					
					//Host Team
					JSONObject hostObject = AndroidUtils.getJsonObject(raceObject, "host");
					// Host and guest teams are built the same way from the nested "host" and
					// "guest" objects.
					TeamInfo hostTeamInfo = new TeamInfo();
					hostTeamInfo.id = AndroidUtils.getJsonInt(hostObject,"id",0);
					hostTeamInfo.country_id = AndroidUtils.getJsonInt(hostObject,"id",0);
					hostTeamInfo.name = AndroidUtils.getJsonString(hostObject,"name","");
					hostTeamInfo.initial = AndroidUtils.getJsonString(hostObject,"initial","");
					hostTeamInfo.focus = AndroidUtils.getJsonInt(hostObject,"focus",0);
					diaryInfo.hostTeam = hostTeamInfo;
					
					//Guest Team
					JSONObject guestObject = AndroidUtils.getJsonObject(raceObject, "guest");
					TeamInfo guestTeamInfo = new TeamInfo();
					guestTeamInfo.id = AndroidUtils.getJsonInt(guestObject,"id",0);
					guestTeamInfo.country_id = AndroidUtils.getJsonInt(guestObject,"id",0);
					guestTeamInfo.name = AndroidUtils.getJsonString(guestObject,"name","");
					guestTeamInfo.initial = AndroidUtils.getJsonString(guestObject,"initial","");
					guestTeamInfo.focus = AndroidUtils.getJsonInt(guestObject,"focus",0);
					diaryInfo.guestTeam = guestTeamInfo;
					
					//EventsGraph
					JSONObject eventsGraphObject = AndroidUtils.getJsonObject(raceObject,"events_graph");
					// The event graph keeps its own status and "ml" value plus a list of events in
					// reply order.
					EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
					eventsgraphInfo.status = AndroidUtils.getJsonInt(eventsGraphObject,"status",0);
					eventsgraphInfo.ml = AndroidUtils.getJsonInt(eventsGraphObject,"ml",0);
					
					Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
					JSONArray events = AndroidUtils.getJsonArray(eventsGraphObject,"events");
					// One EventsInfo per array element; the reply key "t" supplies the type, and
					// status and content fall back to 0 and an empty string.
					for(int j=0; j<events.length(); j++)
					{
						EventsInfo eventsInfo = new EventsInfo();
						JSONObject eventsObject = events.getJSONObject(j);
						eventsInfo.status = AndroidUtils.getJsonInt(eventsObject,"status",0);
						eventsInfo.type = AndroidUtils.getJsonString(eventsObject,"t","");
						eventsInfo.content = AndroidUtils.getJsonString(eventsObject,"content","");
						eventsInfoVec.add(eventsInfo);
					}
					eventsgraphInfo.eventsInfoVec = eventsInfoVec;
					diaryInfo.eventsgraphInfo = eventsgraphInfo;
					
					//Race Start
					JSONObject raceStartObject = AndroidUtils.getJsonObject(raceObject,"race_start");
					// Handicap strings from "race_start" default to "-" rather than an empty
					// string when a key is absent.
					diaryInfo.corner_handicap = AndroidUtils.getJsonString(raceStartObject,"corner_handicap","-");
					diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(raceStartObject,"rangfen_handicap","-");
					diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(raceStartObject,"daxiao_handicap","-");
					diaryInfo.half_corner_handicap = AndroidUtils.getJsonString(raceStartObject,"half_corner_handicap","-");
					diaryInfo.half_rangfen_handicap = AndroidUtils.getJsonString(raceStartObject,"half_rangfen_handicap","-");
					diaryInfo.half_daxiao_handicap = AndroidUtils.getJsonString(raceStartObject,"half_daxiao_handicap","-");
					
					//Race Half
					JSONObject raceHalfObject = AndroidUtils.getJsonObject(raceObject,"race_half");
					// Half-time, full-time and "race_data" figures use the same ten host and guest
					// counters, each defaulting to 0, so the three RaceInfo objects can be read
					// alike.
					RaceInfo raceHalfInfo = new RaceInfo();
					raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalfObject,"host_goal",0);
					raceHalfInfo.host_corner = AndroidUtils.getJsonInt(raceHalfObject,"host_corner",0);
					raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(raceHalfObject,"host_yellowcard",0);
					raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(raceHalfObject,"host_redcard",0);
					raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(raceHalfObject,"host_penalty",0);
					raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(raceHalfObject,"guest_goal",0);
					raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(raceHalfObject,"guest_corner",0);
					raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceHalfObject,"guest_yellowcard",0);
					raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(raceHalfObject,"guest_redcard",0);
					raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(raceHalfObject,"guest_penalty",0);
					diaryInfo.race_half = raceHalfInfo;
					
					//Race End
					JSONObject raceEndObject = AndroidUtils.getJsonObject(raceObject,"race_end");
					RaceInfo raceEndInfo = new RaceInfo();
					raceEndInfo.host_goal = AndroidUtils.getJsonInt(raceEndObject,"host_goal",0);
					raceEndInfo.host_corner = AndroidUtils.getJsonInt(raceEndObject,"host_corner",0);
					raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(raceEndObject,"host_yellowcard",0);
					raceEndInfo.host_redcard = AndroidUtils.getJsonInt(raceEndObject,"host_redcard",0);
					raceEndInfo.host_penalty = AndroidUtils.getJsonInt(raceEndObject,"host_penalty",0);
					raceEndInfo.guest_goal = AndroidUtils.getJsonInt(raceEndObject,"guest_goal",0);
					raceEndInfo.guest_corner = AndroidUtils.getJsonInt(raceEndObject,"guest_corner",0);
					raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceEndObject,"guest_yellowcard",0);
					raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(raceEndObject,"guest_redcard",0);
					raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(raceEndObject,"guest_penalty",0);
					diaryInfo.race_end = raceEndInfo;
					
					//Race Data
					JSONObject raceDataObject = AndroidUtils.getJsonObject(raceObject,"race_data");
					RaceInfo raceDataInfo = new RaceInfo();
					raceDataInfo.host_goal = AndroidUtils.getJsonInt(raceDataObject,"host_goal",0);
					raceDataInfo.host_corner = AndroidUtils.getJsonInt(raceDataObject,"host_corner",0);
					raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(raceDataObject,"host_yellowcard",0);
					raceDataInfo.host_redcard = AndroidUtils.getJsonInt(raceDataObject,"host_redcard",0);
					raceDataInfo.host_penalty = AndroidUtils.getJsonInt(raceDataObject,"host_penalty",0);
					raceDataInfo.guest_goal = AndroidUtils.getJsonInt(raceDataObject,"guest_goal",0);
					raceDataInfo.guest_corner = AndroidUtils.getJsonInt(raceDataObject,"guest_corner",0);
					raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceDataObject,"guest_yellowcard",0);
					raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(raceDataObject,"guest_redcard",0);
					raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(raceDataObject,"guest_penalty",0);
					diaryInfo.race_data = raceDataInfo;
					
					// Added only after every section is built, so a race whose parsing throws is
					// never appended.
					diaryInfoVec.add(diaryInfo);
				}
	    	}
	    	else
	    	{
		    	// A non-200 status leaves diaryInfoVec empty, because it was reset before parsing.
		    	resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(respondObject , "error", ""));
	    	}
		}
		catch (Exception ex)
		{
			// Any exception, whether malformed JSON, a missing "status" or "race_time", or a
			// non-object array element, is reported with code "99" and the fixed description
			// "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		
		return resultPacket;
	}

}
