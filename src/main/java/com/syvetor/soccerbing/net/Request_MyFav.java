/*
 * Requests one page of the races saved as favourites for the given token and parses the reply into
 * DiaryInfo objects with league, team, event and score details. DoBeforeSendData builds the
 * request body from the constructor's values. DoResponseData fills the public diaryInfoVec and
 * total fields and returns a ResultPacket that reports success or failure. A missing status, races
 * array or race_time fails the whole parse. The events graph, handicap and score sections each sit
 * in their own try block, so a fault in one of them only leaves that part of a record unset or
 * defaulted.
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

public class Request_MyFav extends RequsetBase {
	
	/**
	 * Rebuilt as an empty Vector at the start of each parse. On failure it keeps the races added
	 * before the exception.
	 */
	public Vector<DiaryInfo> diaryInfoVec;
	/**
	 * Set from the reply's total field only when status is 200. It does not limit how many races
	 * are read.
	 */
	public int total;
	
	private int _page;
	private int _pagenum;
	private String _token;
	
	/**
	 * pagenum is the page size and is sent under the per_page key.
	 */
	public Request_MyFav(Context cx, String token, int page, int pagenum) {
		super(cx);
		_token = token;
		_page = page;
		_pagenum = pagenum;
		// Appends the favourites endpoint path to the base URL held by RequsetBase.
		this._url += "v4/user/fav";
	}
	
	/**
	 * 在向请求里加入数据....
	 */
	@Override
	public JSONObject DoBeforeSendData() {
		try {
			// A fresh object is built on every call, so no field from an earlier call survives.
			_requestJson = new JSONObject();
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _pagenum);
			
		} catch (Exception ex) {
		}
		// Exceptions from put are swallowed, so a partly filled object can be returned.
		return _requestJson;
	}
	
	/*
	 * 解析收藏数据 json
	 */
	@Override
	public ResultPacket DoResponseData(String responseString) {	
		ResultPacket result = new ResultPacket();
		// Reset before parsing, so a reply that fails immediately leaves an empty list rather than
		// the previous page.
		diaryInfoVec = new Vector<DiaryInfo>();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			// getInt throws when status is missing or not numeric. That falls to the outer catch
			// and is reported as ConnectException.
			int status = jsonObject.getInt("status");
			// A non-200 status is reported as code 99 with the server's error text, leaving
			// diaryInfoVec empty and total unchanged.
			if (status != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				// Unlike the purchase list, the races array is read whatever total says.
				// getJSONArray throws when the array is absent, which fails the whole parse.
				JSONArray jsonRacesArray = jsonObject.getJSONArray("races");
				for (int index = 0; index < jsonRacesArray.length(); index++) {	
					JSONObject jsonObjectRaces = jsonRacesArray.getJSONObject(index);
					DiaryInfo diaryInfo = new DiaryInfo();
					
					diaryInfo.id = AndroidUtils.getJsonInt(jsonObjectRaces, "id", 0);
					diaryInfo.league_id = AndroidUtils.getJsonInt(jsonObjectRaces,"league_id", 0);
					diaryInfo.host_id = AndroidUtils.getJsonInt(jsonObjectRaces,"host_id", 0);
					diaryInfo.guest_id = AndroidUtils.getJsonInt(jsonObjectRaces,"guest_id", 0);
					diaryInfo.status = AndroidUtils.getJsonString(jsonObjectRaces,"status", "");
					// The live value comes from the reply key lvc.
					diaryInfo.live = AndroidUtils.getJsonInt(jsonObjectRaces,"lvc", 0);
					// getLong throws if race_time is missing or not numeric, unlike the defaulted
					// reads around it. That ends the loop and fails the whole parse.
					long race_time = jsonObjectRaces.getLong("race_time");
					if (race_time == 0) {
						diaryInfo.race_time = "";
					}
					else {
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						// Uses the same conversion as the purchase list: subtract 28800 seconds,
						// scale to milliseconds as a long, and format in the default time zone.
						// For example, race_time 1000000 becomes 971200000 ms.
						String dateStr = dateFormat.format(new Date(((race_time-28800) * 1000L)));
						diaryInfo.race_time = dateStr;
					}
					diaryInfo.focus = AndroidUtils.getJsonInt(jsonObjectRaces, "focus", 0);
					// Every race in this reply is marked as favourited, without reading any flag
					// from the JSON.
					diaryInfo.is_faved = 1;
					diaryInfo.important = AndroidUtils.getJsonInt(jsonObjectRaces, "important", 0);
					diaryInfo.have_enough_history = AndroidUtils.getJsonInt(jsonObjectRaces, "have_enough_history", 0);
					diaryInfo.is_started = AndroidUtils.getJsonInt(jsonObjectRaces, "is_started", 0);
					diaryInfo.host_pm = AndroidUtils.getJsonInt(jsonObjectRaces, "host_pm", 0);
					diaryInfo.guest_pm = AndroidUtils.getJsonInt(jsonObjectRaces, "guest_pm", 0);
					
					// League details come from the nested league object. The jing_cai, zu_cai and
					// bei_dan keys map to the jingcai, zucai and danchang fields.
					JSONObject jsonObjectLeague = AndroidUtils.getJsonObject(jsonObjectRaces,"league");
					LeaguesInfo leaguesInfo = new LeaguesInfo();
					leaguesInfo.id = AndroidUtils.getJsonInt(jsonObjectLeague,"id", 0);
					leaguesInfo.country_id = AndroidUtils.getJsonInt(jsonObjectLeague,"country_id", 0);
					leaguesInfo.name = AndroidUtils.getJsonString(jsonObjectLeague,"name", "");
					leaguesInfo.short_name = AndroidUtils.getJsonString(jsonObjectLeague,"short_name", "");
					leaguesInfo.initial = AndroidUtils.getJsonString(jsonObjectLeague,"initial", "");
					leaguesInfo.tw_name = AndroidUtils.getJsonString(jsonObjectLeague,"tw_name", "");
					leaguesInfo.tw_initial = AndroidUtils.getJsonString(jsonObjectLeague,"tw_initial", "");
					leaguesInfo.en_name = AndroidUtils.getJsonString(jsonObjectLeague,"en_name", "");
					leaguesInfo.en_initial = AndroidUtils.getJsonString(jsonObjectLeague,"en_initial", "");
					leaguesInfo.focus = AndroidUtils.getJsonInt(jsonObjectLeague,"focus", 0);
					leaguesInfo.important = AndroidUtils.getJsonInt(jsonObjectLeague,"important", 0);
					leaguesInfo.jingcai = AndroidUtils.getJsonInt(jsonObjectLeague,"jing_cai", 0);
					leaguesInfo.zucai = AndroidUtils.getJsonInt(jsonObjectLeague,"zu_cai", 0);
					leaguesInfo.danchang = AndroidUtils.getJsonInt(jsonObjectLeague,"bei_dan", 0);
					leaguesInfo.country_name = AndroidUtils.getJsonString(jsonObjectLeague,"country_name", "");
					leaguesInfo.country_initial = AndroidUtils.getJsonString(jsonObjectLeague,"country_initial", "");
					
					diaryInfo.leaguesInfo = leaguesInfo;
					
					// Host and guest teams are read the same way from their own nested objects
					// into separate TeamInfo instances.
					JSONObject jsonObjectHostTeam = AndroidUtils.getJsonObject(jsonObjectRaces,"host");
					TeamInfo hostTeamInfo = new TeamInfo();
					hostTeamInfo.id = AndroidUtils.getJsonInt(jsonObjectHostTeam,"id", 0);
					hostTeamInfo.country_id = AndroidUtils.getJsonInt(jsonObjectHostTeam,"id", 0);
					hostTeamInfo.name = AndroidUtils.getJsonString(jsonObjectHostTeam,"name", "");
					hostTeamInfo.initial = AndroidUtils.getJsonString(jsonObjectHostTeam,"initial", "");
					hostTeamInfo.tw_name = AndroidUtils.getJsonString(jsonObjectHostTeam,"tw_name", "");
					hostTeamInfo.tw_initial = AndroidUtils.getJsonString(jsonObjectHostTeam,"tw_initial", "");
					hostTeamInfo.en_name = AndroidUtils.getJsonString(jsonObjectHostTeam,"en_name", "");
					hostTeamInfo.en_initial = AndroidUtils.getJsonString(jsonObjectHostTeam,"en_initial", "");
					hostTeamInfo.focus = AndroidUtils.getJsonInt(jsonObjectHostTeam,"focus", 0);
					
					diaryInfo.hostTeam = hostTeamInfo;
					
					JSONObject jsonObjectGuestTeam = AndroidUtils.getJsonObject(jsonObjectRaces,"guest");
					TeamInfo guestTeamInfo = new TeamInfo();
					guestTeamInfo.id = AndroidUtils.getJsonInt(jsonObjectGuestTeam,"id", 0);
					guestTeamInfo.country_id = AndroidUtils.getJsonInt(jsonObjectGuestTeam,"id", 0);
					guestTeamInfo.name = AndroidUtils.getJsonString(jsonObjectGuestTeam,"name", "");
					guestTeamInfo.initial = AndroidUtils.getJsonString(jsonObjectGuestTeam,"initial", "");
					guestTeamInfo.tw_name = AndroidUtils.getJsonString(jsonObjectGuestTeam,"tw_name", "");
					guestTeamInfo.tw_initial = AndroidUtils.getJsonString(jsonObjectGuestTeam,"tw_initial", "");
					guestTeamInfo.en_name = AndroidUtils.getJsonString(jsonObjectGuestTeam,"en_name", "");
					guestTeamInfo.en_initial = AndroidUtils.getJsonString(jsonObjectGuestTeam,"en_initial", "");
					guestTeamInfo.focus = AndroidUtils.getJsonInt(jsonObjectGuestTeam,"focus", 0);
					
					diaryInfo.guestTeam = guestTeamInfo;
					
					// A failure anywhere in the events graph leaves diaryInfo.eventsgraphInfo
					// unassigned, because the field is set only after every event has been read.
					try {
						JSONObject jsonEventsgraphObject = AndroidUtils.getJsonObject(jsonObjectRaces,"events_graph");
						EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
						
						eventsgraphInfo.status = AndroidUtils.getJsonInt(jsonEventsgraphObject, "status", 0);
						eventsgraphInfo.ml = AndroidUtils.getJsonInt(jsonEventsgraphObject, "ml", 0);
						
						Vector<EventsInfo> vectorEventsInfo = new Vector<EventsInfo>();
						JSONArray jsonEventsInfoArray = AndroidUtils.getJsonArray(jsonEventsgraphObject,"events");
						// Events are kept in reply order, and each event's type comes from the
						// short key t.
						for (int jsonEventsInfoIndex = 0; jsonEventsInfoIndex < jsonEventsInfoArray.length(); jsonEventsInfoIndex++) {
							EventsInfo eventsInfo = new EventsInfo();
							JSONObject jsonEventsInfoObject = jsonEventsInfoArray.getJSONObject(jsonEventsInfoIndex);
							
							eventsInfo.status = AndroidUtils.getJsonInt(jsonEventsInfoObject, "status", 0);
							eventsInfo.type = AndroidUtils.getJsonString(jsonEventsInfoObject, "t", "");
							eventsInfo.content = AndroidUtils.getJsonString(jsonEventsInfoObject, "content", "");
							
							vectorEventsInfo.add(eventsInfo);
						}
						
						eventsgraphInfo.eventsInfoVec = vectorEventsInfo;
						
						diaryInfo.eventsgraphInfo = eventsgraphInfo;
						
					} catch (Exception e) {
						
					}
					
					// A failure here sets all three handicap strings to a dash, the same value
					// used as the read default.
					try {
						JSONObject jsonRaceStartObject = AndroidUtils.getJsonObject(jsonObjectRaces,"race_start");
						diaryInfo.corner_handicap = AndroidUtils.getJsonString(jsonRaceStartObject, "corner_handicap", "-");
						diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(jsonRaceStartObject, "rangfen_handicap", "-");
						diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(jsonRaceStartObject, "daxiao_handicap", "-");
						
					} catch (Exception e) {
						diaryInfo.corner_handicap = "-";
						diaryInfo.rangfen_handicap = "-";
						diaryInfo.daxiao_handicap = "-";
					}
					
					// Half-time and full-time scores share one try block. If reading race_end
					// fails after race_half succeeded, race_half is kept and race_end stays unset.
					try {
						JSONObject jsonObjectRaceHalf = AndroidUtils.getJsonObject(jsonObjectRaces,"race_half");
						RaceInfo raceInfoRaceHalf = new RaceInfo();
						raceInfoRaceHalf.host_goal = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "host_goal", 0);
						raceInfoRaceHalf.host_corner = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "host_corner", 0);
						raceInfoRaceHalf.host_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "host_yellowcard", 0);
						raceInfoRaceHalf.host_redcard = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "host_redcard", 0);
						raceInfoRaceHalf.host_penalty = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "host_penalty", 0);
						raceInfoRaceHalf.guest_goal = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "guest_goal", 0);
						raceInfoRaceHalf.guest_corner = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "guest_corner", 0);
						raceInfoRaceHalf.guest_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "guest_yellowcard", 0);
						raceInfoRaceHalf.guest_redcard = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "guest_redcard", 0);
						raceInfoRaceHalf.guest_penalty = AndroidUtils.getJsonInt(jsonObjectRaceHalf, "guest_penalty", 0);
						diaryInfo.race_half = raceInfoRaceHalf;
						
						JSONObject jsonObjectRaceEnd = AndroidUtils.getJsonObject(jsonObjectRaces,"race_end");
						RaceInfo raceInfoRaceEnd = new RaceInfo();
						raceInfoRaceEnd.host_goal = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "host_goal", 0);
						raceInfoRaceEnd.host_corner = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "host_corner", 0);
						raceInfoRaceEnd.host_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "host_yellowcard", 0);
						raceInfoRaceEnd.host_redcard = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "host_redcard", 0);
						raceInfoRaceEnd.host_penalty = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "host_penalty", 0);
						raceInfoRaceEnd.guest_goal = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "guest_goal", 0);
						raceInfoRaceEnd.guest_corner = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "guest_corner", 0);
						raceInfoRaceEnd.guest_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "guest_yellowcard", 0);
						raceInfoRaceEnd.guest_redcard = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "guest_redcard", 0);
						raceInfoRaceEnd.guest_penalty = AndroidUtils.getJsonInt(jsonObjectRaceEnd, "guest_penalty", 0);
						diaryInfo.race_end = raceInfoRaceEnd;
						
					}catch (Exception e) {
						
					}
					
					// race_data has its own try block, so a failure here leaves only race_data
					// unset.
					try {
						JSONObject jsonObjectRaceData = AndroidUtils.getJsonObject(jsonObjectRaces,"race_data");
						RaceInfo raceInfoRaceData = new RaceInfo();
						raceInfoRaceData.host_goal = AndroidUtils.getJsonInt(jsonObjectRaceData, "host_goal", 0);
						raceInfoRaceData.host_corner = AndroidUtils.getJsonInt(jsonObjectRaceData, "host_corner", 0);
						raceInfoRaceData.host_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceData, "host_yellowcard", 0);
						raceInfoRaceData.host_redcard = AndroidUtils.getJsonInt(jsonObjectRaceData, "host_redcard", 0);
						raceInfoRaceData.host_penalty = AndroidUtils.getJsonInt(jsonObjectRaceData, "host_penalty", 0);
						raceInfoRaceData.guest_goal = AndroidUtils.getJsonInt(jsonObjectRaceData, "guest_goal", 0);
						raceInfoRaceData.guest_corner = AndroidUtils.getJsonInt(jsonObjectRaceData, "guest_corner", 0);
						raceInfoRaceData.guest_yellowcard = AndroidUtils.getJsonInt(jsonObjectRaceData, "guest_yellowcard", 0);
						raceInfoRaceData.guest_redcard = AndroidUtils.getJsonInt(jsonObjectRaceData, "guest_redcard", 0);
						raceInfoRaceData.guest_penalty = AndroidUtils.getJsonInt(jsonObjectRaceData, "guest_penalty", 0);
						diaryInfo.race_data = raceInfoRaceData;
					} catch (Exception e) {
						
					}
					
					// Each race is added after all its sections have been attempted. A race that
					// reaches this line is never dropped because of a failure inside the inner try
					// blocks.
					diaryInfoVec.add(diaryInfo);
				}
			}
		}catch (Exception ex) {
			// Any exception that escapes the inner blocks is reported with code 99 and the fixed
			// description ConnectException.
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		
		// The result carries only the outcome; the parsed races are read from diaryInfoVec.
		return result;
	}
	
}
