/*
 * Builds the paged race-list request and turns its JSON reply into DiaryInfo objects. The
 * constructor stores the filter and paging arguments and appends the endpoint path to the
 * inherited _url. DoBeforeSendData copies those arguments into _requestJson. DoResponseData fills
 * the public fields total, has_jifen, the two subscription flags and raceVec, expanding each race
 * entry into nested league, host team, guest team, handicap, half-time, full-time, live-score and
 * event-graph objects. A status other than 200, or any exception while parsing, is reported
 * through the returned ResultPacket with result code "99".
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

/**
 * Results travel in public fields rather than in the packet, so callers read them only after
 * DoResponseData returns a packet it has not marked as an error.
 */
public class Request_Race extends RequsetBase {

	/**
	 * This field and the three int flags below are assigned only on a 200 reply. Before that they
	 * keep their previous values, which are 0 on a fresh instance.
	 */
	public int total;//总记录数
	/**
	 * Replaced by a new empty Vector at the start of every DoResponseData call and filled in the
	 * order of the "races" array. If parsing fails part way, it still holds the races added before
	 * the failing one.
	 */
	public Vector<DiaryInfo> raceVec;
	public int has_jifen;//是否有积分
	public int is_team_subscribed;//是否收藏该球队
	public int is_league_subscribed;//是否收藏该联赛
	/**
	 * The constructor arguments are kept here until DoBeforeSendData copies them into the request
	 * body.
	 */
	private String _token;
	private int _league_id;
	private int _team_id;
	private int _page;
	private int _pagenum;
	private int _is_not_started;
	
	/**
	 * Only stores its arguments; "v7/race" is appended to whatever _url holds once super(context)
	 * has run.
	 */
	public Request_Race(Context context, String token, int league_id, 
		int team_id, int page, int pagenum, int is_not_started) {
		super(context);

		_token = token;
		_league_id = league_id;
		_team_id = team_id;
		_page = page;
		_pagenum = pagenum;
		_is_not_started = is_not_started;

		_url += "v7/race";

	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A fresh object on every call, so keys from an earlier call never carry over.
		_requestJson = new JSONObject();

		try {

			_requestJson.put("token", _token);
			_requestJson.put("league_id", _league_id);
			_requestJson.put("team_id", _team_id);
			_requestJson.put("page", _page);
			// The page size held in _pagenum is sent under the key "per_page", not "pagenum".
			_requestJson.put("per_page", _pagenum);
			_requestJson.put("is_not_started", _is_not_started);

		} catch (Exception e) {

		}

		// Exceptions from put are swallowed above, so the object is returned even if a key could
		// not be added.
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String succReturn) {
		ResultPacket resultPacket = new ResultPacket();
		// 处理返回的结果
		raceVec = new Vector<DiaryInfo>();

		// There are two catch levels: the inner one covers a single race and the outer one covers
		// the top-level parse. Both stop parsing at once and return an error packet described as
		// "ConnectException".
		try {
			JSONObject response = new JSONObject(succReturn);
			// getInt throws when "status" is absent or not numeric, which ends in the outer catch
			// rather than the non-200 branch.
			int statu = response.getInt("status");
			if (statu == 200) {
				total = AndroidUtils.getJsonInt(response, "total", 0);
				has_jifen = AndroidUtils.getJsonInt(response, "has_jifen", 0);
				is_team_subscribed = AndroidUtils.getJsonInt(response, "is_team_subscribed", 0);
				is_league_subscribed = AndroidUtils.getJsonInt(response, "is_league_subscribed", 0);
				// getJSONArray throws when "races" is missing or not an array, which goes to the
				// outer catch. An empty array leaves raceVec empty while total and the flags are
				// still set.
				JSONArray jArray = response.getJSONArray("races");
				for (int i = 0; i < jArray.length(); i++) 
				{
					JSONObject jsonRace = jArray.getJSONObject(i);
					DiaryInfo raceInfo = new DiaryInfo();
					// An exception while reading any one race aborts the whole response, not just
					// this entry. The error packet is returned and the failing race is not added.
					try 
					{
						raceInfo.id = AndroidUtils.getJsonInt(jsonRace, "id", 0);
						raceInfo.league_id = AndroidUtils.getJsonInt(jsonRace, "league_id", 0);
						raceInfo.host_id = AndroidUtils.getJsonInt(jsonRace, "host_id", 0);
						raceInfo.guest_id = AndroidUtils.getJsonInt(jsonRace, "guest_id", 0);
						raceInfo.status = AndroidUtils.getJsonString(jsonRace, "status", "");
                        //是否直播
                        //1：表示直播中，0表示未直播
                        raceInfo.live = AndroidUtils.getJsonInt(jsonRace, "lvc", 0);
                        //红卡数量
                        raceInfo.rcn = AndroidUtils.getJsonInt(jsonRace, "rcn", 0);
						// Unlike the other fields, race_time is read with getLong, which throws
						// when the key is absent or not numeric. That sends control to the
						// per-race catch and fails the whole response.
						long racetime = jsonRace.getLong("race_time");
						// A zero time is stored as an empty string rather than being formatted.
						if(racetime == 0) {
							raceInfo.race_time = "";
						} else {
							// The value is treated as seconds, moved back by 28800 seconds (8
							// hours), converted to milliseconds and formatted in the device's
							// default time zone. For example, 1000000 becomes (1000000 - 28800) *
							// 1000 = 971200000 ms.
							raceInfo.race_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date((racetime - 28800) * 1000));
						}						
						raceInfo.focus = AndroidUtils.getJsonInt(jsonRace, "focus", 0);
						raceInfo.is_faved = AndroidUtils.getJsonInt(jsonRace, "is_faved", 0);
						raceInfo.important = AndroidUtils.getJsonInt(jsonRace, "important", 0);	
						raceInfo.have_enough_history = AndroidUtils.getJsonInt(jsonRace, "have_enough_history", 0);					
						raceInfo.is_started = AndroidUtils.getJsonInt(jsonRace, "is_started", 0);
						raceInfo.host_pm = AndroidUtils.getJsonInt(jsonRace, "host_pm", 0);
						raceInfo.guest_pm = AndroidUtils.getJsonInt(jsonRace, "guest_pm", 0);
						// 解析联赛信息
						JSONObject jsonLeagues = AndroidUtils.getJsonObject(jsonRace, "league");
						// League, host and guest details come from the nested objects "league",
						// "host" and "guest". Ints fall back to 0 and strings to "".
						LeaguesInfo league = new LeaguesInfo();
						league.id = AndroidUtils.getJsonInt(jsonLeagues, "id", 0);
						league.country_id = AndroidUtils.getJsonInt(jsonLeagues, "country_id", 0);
						league.name = AndroidUtils.getJsonString(jsonLeagues, "name", "");
						league.short_name = AndroidUtils.getJsonString(jsonLeagues, "short_name", "");
						league.initial = AndroidUtils.getJsonString(jsonLeagues, "initial", "");

						league.tw_name = AndroidUtils.getJsonString(jsonLeagues, "tw_name", "");
						league.tw_initial = AndroidUtils.getJsonString(jsonLeagues, "tw_initial", "");
						league.en_name = AndroidUtils.getJsonString(jsonLeagues, "en_name", "");
						league.en_initial = AndroidUtils.getJsonString(jsonLeagues, "en_initial", "");
						


						league.focus = AndroidUtils.getJsonInt(jsonLeagues, "focus", 0);
						league.important = AndroidUtils.getJsonInt(jsonLeagues, "important", 0);

						raceInfo.leaguesInfo = league;

						// 主队信息
						JSONObject jsonHost = AndroidUtils.getJsonObject(jsonRace, "host");
						TeamInfo hostteam = new TeamInfo();
						hostteam.id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
						hostteam.country_id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
						hostteam.name = AndroidUtils.getJsonString(jsonHost, "name", "");
						hostteam.initial = AndroidUtils.getJsonString(jsonHost, "initial", "");
						
						hostteam.tw_name = AndroidUtils.getJsonString(jsonHost, "tw_name", "");
						hostteam.tw_initial = AndroidUtils.getJsonString(jsonHost, "tw_initial", "");
						hostteam.en_name = AndroidUtils.getJsonString(jsonHost, "en_name", "");
						hostteam.en_initial = AndroidUtils.getJsonString(jsonHost, "en_initial", "");
						hostteam.focus = AndroidUtils.getJsonInt(jsonHost, "focus", 0);
						raceInfo.hostTeam = hostteam;

						// 客队信息
						JSONObject jsonGuest = AndroidUtils.getJsonObject(jsonRace, "guest");
						TeamInfo guestteam = new TeamInfo();
						guestteam.id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
						guestteam.country_id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
						guestteam.name = AndroidUtils.getJsonString(jsonGuest, "name", "");
						guestteam.initial = AndroidUtils.getJsonString(jsonGuest, "initial", "");
						
						guestteam.tw_name = AndroidUtils.getJsonString(jsonGuest, "tw_name", "");
						guestteam.tw_initial = AndroidUtils.getJsonString(jsonGuest, "tw_initial", "");
						guestteam.en_name = AndroidUtils.getJsonString(jsonGuest, "en_name", "");
						guestteam.en_initial = AndroidUtils.getJsonString(jsonGuest, "en_initial", "");
						guestteam.focus = AndroidUtils.getJsonInt(jsonGuest, "focus", 0);
						raceInfo.guestTeam = guestteam;

						// Unlike the other strings, the three handicap texts fall back to "-". Any
						// exception while reading race_start sets all three to "-" instead of
						// failing the race.
						try {												
							// 角球让分、获胜盘、大小盘							
							JSONObject jsonRaceStart = AndroidUtils.getJsonObject(jsonRace, "race_start");							 
							try {
								raceInfo.corner_handicap = AndroidUtils.getJsonString(jsonRaceStart, "corner_handicap", "-");
								raceInfo.rangfen_handicap = AndroidUtils.getJsonString(jsonRaceStart, "rangfen_handicap", "-");
								raceInfo.daxiao_handicap = AndroidUtils.getJsonString(jsonRaceStart, "daxiao_handicap", "-");
							} catch (Exception e) {
								raceInfo.corner_handicap = "-";
								raceInfo.rangfen_handicap = "-";
								raceInfo.daxiao_handicap = "-";
							}
						} catch (Exception e) {
							raceInfo.corner_handicap = "-";
							raceInfo.rangfen_handicap = "-";
							raceInfo.daxiao_handicap = "-";
						}						
						
						// 半场数据
						JSONObject jsonRaceHalf = AndroidUtils.getJsonObject(jsonRace, "race_half");
						// race_half, race_end and race_data are read with the same ten host and
						// guest counters, each into its own RaceInfo.
						RaceInfo race_half = new RaceInfo();
						race_half.host_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "host_goal", 0);
						race_half.host_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "host_corner", 0);
						race_half.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_yellowcard", 0);
						race_half.host_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_redcard", 0);
						race_half.host_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "host_penalty", 0);
						race_half.guest_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_goal", 0);
						race_half.guest_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_corner", 0);
						race_half.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_yellowcard", 0);
						race_half.guest_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_redcard", 0);
						race_half.guest_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_penalty", 0);
						raceInfo.race_half = race_half;

						// 全场数据
						JSONObject jsonRaceEnd = AndroidUtils.getJsonObject(jsonRace, "race_end");
						RaceInfo race_end = new RaceInfo();
						race_end.host_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "host_goal", 0);
						race_end.host_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "host_corner", 0);
						race_end.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_yellowcard", 0);
						race_end.host_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_redcard", 0);
						race_end.host_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "host_penalty", 0);
						race_end.guest_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_goal", 0);
						race_end.guest_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_corner", 0);
						race_end.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_yellowcard", 0);
						race_end.guest_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_redcard", 0);
						race_end.guest_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_penalty", 0);
						raceInfo.race_end = race_end;

						// 赛程实时数据
						JSONObject jsonRaceData = AndroidUtils.getJsonObject(jsonRace, "race_data");
						RaceInfo race_data = new RaceInfo();
						race_data.host_goal = AndroidUtils.getJsonInt(jsonRaceData, "host_goal", 0);
						race_data.host_corner = AndroidUtils.getJsonInt(jsonRaceData, "host_corner", 0);
						race_data.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "host_yellowcard", 0);
						race_data.host_redcard = AndroidUtils.getJsonInt(jsonRaceData, "host_redcard", 0);
						race_data.host_penalty = AndroidUtils.getJsonInt(jsonRaceData, "host_penalty", 0);
						race_data.guest_goal = AndroidUtils.getJsonInt(jsonRaceData, "guest_goal", 0);
						race_data.guest_corner = AndroidUtils.getJsonInt(jsonRaceData, "guest_corner", 0);
						race_data.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_yellowcard", 0);
						race_data.guest_redcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_redcard", 0);
						race_data.guest_penalty = AndroidUtils.getJsonInt(jsonRaceData, "guest_penalty", 0);
						raceInfo.race_data = race_data;
						
						// 赛程实时事件数据解析
						JSONObject jsonEventsGraph = AndroidUtils.getJsonObject(jsonRace, "events_graph");
						EventsgraphInfo eventsGraphData = new EventsgraphInfo();
						// Besides its own status and ml numbers, events_graph carries an "events"
						// array. Each entry of that array becomes one EventsInfo, and its short
						// key "t" supplies the type.
						eventsGraphData.status = AndroidUtils.getJsonInt(jsonEventsGraph, "status", 0);
						eventsGraphData.ml = AndroidUtils.getJsonInt(jsonEventsGraph, "ml", 0);	
						
						Vector<EventsInfo> eventsInfoVector = new Vector<EventsInfo>();
						JSONArray jsoneventsinfo = AndroidUtils.getJsonArray(jsonEventsGraph, "events");
						// The events keep the order of the JSON array.
						for (int k = 0; k < jsoneventsinfo.length(); k++) {
							EventsInfo eventsinfo = new EventsInfo();
							JSONObject jsoneventsitem = jsoneventsinfo.getJSONObject(k);
							eventsinfo.status = AndroidUtils.getJsonInt(jsoneventsitem, "status", 0);
							eventsinfo.type = AndroidUtils.getJsonString(jsoneventsitem, "t", "");
							eventsinfo.content = AndroidUtils.getJsonString(jsoneventsitem, "content", "");
							eventsInfoVector.add(eventsinfo);
						}	
						eventsGraphData.eventsInfoVec = eventsInfoVector;
						raceInfo.eventsgraphInfo = eventsGraphData;						
						
					} catch (Exception ex) {

						resultPacket.setIsError(true);
						resultPacket.setResultCode("99");
						resultPacket.setDescription("ConnectException");
						return resultPacket;
					}

					// Reached only when every field of this race parsed, so raceVec never gets a
					// partly filled entry.
					raceVec.add(raceInfo);

				}

			} else {
				// For a non-200 status, the server's "error" text becomes the description, with ""
				// as the fallback, and parsing stops before any race is read.
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				String error = AndroidUtils.getJsonString(response, "error", "");
				resultPacket.setDescription(error);
				return resultPacket;

			}

		} catch (Exception ex) {

			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		// On success the packet is returned as created, with no error fields set here; the results
		// are in the public fields.
		return resultPacket;
	}
}
