/*
 * Fetches one page of the user's subscribed races from the server and turns the reply into
 * DiaryInfo objects. The constructor stores the token and paging values and appends the endpoint
 * path to the inherited _url. DoBeforeSendData packs those values into _requestJson, and
 * DoResponseData parses the reply into raceVec and total, reporting failure through the returned
 * ResultPacket. Each race entry is expanded into its league, host and guest teams, opening
 * handicaps, half-time, full-time and live stats, and an optional event timeline.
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

public class Request_QuerySubscribeRace extends RequsetBase {
	/**
	 * Rebuilt on every DoResponseData call; holds the parsed races in the order of the reply's
	 * races array.
	 */
	public Vector<DiaryInfo> raceVec;
	/**
	 * Taken as-is from the reply's total field, 0 when absent, and not checked against the size of
	 * raceVec.
	 */
	public int total;
	private String _token;
	private int _page;
	private int _per_page;

	/**
	 * page and per_page are passed through unchanged; no range check is made here.
	 */
	public Request_QuerySubscribeRace(Context context, String token,
			int page,int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		// Appends to whatever base address the superclass left in _url, so it has to run after
		// super(context).
		_url += "v3/user/subscribe_race/list";
	}

	/**
	 * Builds a fresh request body on each call. A failure in put is swallowed, and the object is
	 * returned with whatever keys were set before the failure.
	 */
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	/**
	 * Results go into raceVec and total rather than into the packet, which only carries error
	 * state. Any status other than 200 gives result code 99 with the server's error text. Any
	 * exception, such as bad JSON or a missing status or race_time, gives code 99 with
	 * "ConnectException". Because raceVec is replaced at the start and filled as parsing goes, a
	 * failure part way keeps the races already added.
	 */
	public ResultPacket DoResponseData(String responseData) {
		ResultPacket resultPacket = new ResultPacket();
		raceVec = new Vector<DiaryInfo>();

		try {
			JSONObject resultObj = new JSONObject(responseData);
			// getInt throws when status is missing or not numeric, which lands in the outer catch.
			int statusStr = resultObj.getInt("status");
			if (statusStr == 200) {// success
				total = AndroidUtils.getJsonInt(resultObj, "total", 0);
				JSONArray jsonArr = AndroidUtils
						.getJsonArray(resultObj, "races");

				// One failing race ends the whole loop through the outer catch, except where an
				// inner try below absorbs the error.
				for (int m = 0; m < jsonArr.length(); m++) {
					JSONObject race = jsonArr.getJSONObject(m);
					DiaryInfo info = new DiaryInfo();
					info.id = AndroidUtils.getJsonInt(race, "id", 0);
					info.league_id = AndroidUtils.getJsonInt(race, "league_id",
							0);
					info.host_id = AndroidUtils.getJsonInt(race, "host_id", 0);
					info.guest_id = AndroidUtils.getJsonInt(race, "guest_id", 0);
					info.status = AndroidUtils.getJsonString(race, "status", "");
					info.live = AndroidUtils.getJsonInt(race, "lvc", 0);
					info.rcn = AndroidUtils.getJsonInt(race, "rcn", 0);

					// 8小时修改
					long race_time = race.getLong("race_time");
					// race_time is read with getLong rather than a defaulting helper, so a missing
					// key aborts the whole parse. Zero becomes an empty string. Other values are
					// taken as seconds, reduced by 28800 (8 x 3600) and multiplied by 1000 for
					// Date, then formatted in the device's default time zone; for example,
					// 1000028800 becomes Date(1000000000000).
					if (race_time == 0) {
						info.race_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						info.race_time = sdf.format(new Date(
								(race_time - 28800L) * 1000L));
					}

					info.focus = AndroidUtils.getJsonInt(race, "focus", 0);
					info.is_faved = AndroidUtils.getJsonInt(race, "is_faved", 0);
					info.important = AndroidUtils.getJsonInt(race, "important",
							0);
					info.have_enough_history = AndroidUtils.getJsonInt(race,
							"have_enough_history", 0);

					info.is_started = AndroidUtils.getJsonInt(race,
							"is_started", 0);
					info.host_pm = AndroidUtils.getJsonInt(race, "host_pm", 0);
					info.guest_pm = AndroidUtils.getJsonInt(race, "guest_pm", 0);

					// League, host and guest are each read into fresh model objects, so no
					// instance is shared between races.
					JSONObject league = AndroidUtils.getJsonObject(race,
							"league");
					LeaguesInfo leagueInfo = new LeaguesInfo();
					leagueInfo.id = AndroidUtils.getJsonInt(league, "id", 0);
					leagueInfo.country_id = AndroidUtils.getJsonInt(league,
							"country_id", 0);
					leagueInfo.name = AndroidUtils.getJsonString(league, "name",
							"");
					leagueInfo.short_name = AndroidUtils.getJsonString(league,
							"short_name", "");
					leagueInfo.initial = AndroidUtils.getJsonString(league,
							"initial", "");
					leagueInfo.tw_name = AndroidUtils.getJsonString(league,
							"tw_name", "");
					leagueInfo.tw_initial = AndroidUtils.getJsonString(league,
							"tw_initial", "");
					leagueInfo.en_name = AndroidUtils.getJsonString(league,
							"en_name", "");
					leagueInfo.en_initial = AndroidUtils.getJsonString(league,
							"en_initial", "");
					leagueInfo.focus = AndroidUtils
							.getJsonInt(league, "focus", 0);
					leagueInfo.important = AndroidUtils.getJsonInt(league,
							"important", 0);
					info.leaguesInfo = leagueInfo;

					JSONObject host = AndroidUtils.getJsonObject(race, "host");
					TeamInfo hostInfo = new TeamInfo();
					hostInfo.id = AndroidUtils.getJsonInt(host, "id", 0);
					hostInfo.country_id = AndroidUtils.getJsonInt(host, "id", 0);
					hostInfo.name = AndroidUtils.getJsonString(host, "name", "");
					hostInfo.initial = AndroidUtils.getJsonString(host,
							"initial", "");
					hostInfo.tw_name = AndroidUtils.getJsonString(host,
							"tw_name", "");
					hostInfo.tw_initial = AndroidUtils.getJsonString(host,
							"tw_initial", "");
					hostInfo.en_name = AndroidUtils.getJsonString(host,
							"en_name", "");
					hostInfo.en_initial = AndroidUtils.getJsonString(host,
							"en_initial", "");
					hostInfo.focus = AndroidUtils.getJsonInt(host, "focus", 0);
					info.hostTeam = hostInfo;

					JSONObject guest = AndroidUtils.getJsonObject(race, "guest");
					TeamInfo guestInfo = new TeamInfo();
					guestInfo.id = AndroidUtils.getJsonInt(guest, "id", 0);
					guestInfo.country_id = AndroidUtils.getJsonInt(guest, "id",
							0);
					guestInfo.name = AndroidUtils
							.getJsonString(guest, "name", "");
					guestInfo.initial = AndroidUtils.getJsonString(guest,
							"initial", "");
					guestInfo.tw_name = AndroidUtils.getJsonString(guest,
							"tw_name", "");
					guestInfo.tw_initial = AndroidUtils.getJsonString(guest,
							"tw_initial", "");
					guestInfo.en_name = AndroidUtils.getJsonString(guest,
							"en_name", "");
					guestInfo.en_initial = AndroidUtils.getJsonString(guest,
							"en_initial", "");
					guestInfo.focus = AndroidUtils.getJsonInt(guest, "focus", 0);
					info.guestTeam = guestInfo;

					// The outer and inner catch both fall back to "-" for all three handicaps, so
					// a bad race_start block never drops the race. "-" is also the value used when
					// a key is absent.
					try {
						JSONObject race_start = AndroidUtils.getJsonObject(
								race, "race_start");
						try {
							info.corner_handicap = AndroidUtils.getJsonString(
									race_start, "corner_handicap", "-");
							info.rangfen_handicap = AndroidUtils.getJsonString(
									race_start, "rangfen_handicap", "-");
							info.daxiao_handicap = AndroidUtils.getJsonString(
									race_start, "daxiao_handicap", "-");
						} catch (Exception e) {
							info.corner_handicap = "-";
							info.rangfen_handicap = "-";
							info.daxiao_handicap = "-";
						}
					} catch (Exception e) {
						info.corner_handicap = "-";
						info.rangfen_handicap = "-";
						info.daxiao_handicap = "-";
					}

					// race_half, race_end and race_data are each mapped to a RaceInfo with the
					// same ten host and guest counters, each defaulting to 0.
					JSONObject race_half = AndroidUtils.getJsonObject(race,
							"race_half");
					RaceInfo race_halfInfo = new RaceInfo();
					race_halfInfo.host_goal = AndroidUtils.getJsonInt(
							race_half, "host_goal", 0);
					race_halfInfo.host_corner = AndroidUtils.getJsonInt(
							race_half, "host_corner", 0);
					race_halfInfo.host_yellowcard = AndroidUtils.getJsonInt(
							race_half, "host_yellowcard", 0);
					race_halfInfo.host_redcard = AndroidUtils.getJsonInt(
							race_half, "host_redcard", 0);
					race_halfInfo.host_penalty = AndroidUtils.getJsonInt(
							race_half, "host_penalty", 0);
					race_halfInfo.guest_goal = AndroidUtils.getJsonInt(
							race_half, "guest_goal", 0);
					race_halfInfo.guest_corner = AndroidUtils.getJsonInt(
							race_half, "guest_corner", 0);
					race_halfInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							race_half, "guest_yellowcard", 0);
					race_halfInfo.guest_redcard = AndroidUtils.getJsonInt(
							race_half, "guest_redcard", 0);
					race_halfInfo.guest_penalty = AndroidUtils.getJsonInt(
							race_half, "guest_penalty", 0);
					info.race_half = race_halfInfo;

					JSONObject race_end = AndroidUtils.getJsonObject(race,
							"race_end");
					RaceInfo race_endInfo = new RaceInfo();
					race_endInfo.host_goal = AndroidUtils.getJsonInt(race_end,
							"host_goal", 0);
					race_endInfo.host_corner = AndroidUtils.getJsonInt(
							race_end, "host_corner", 0);
					race_endInfo.host_yellowcard = AndroidUtils.getJsonInt(
							race_end, "host_yellowcard", 0);
					race_endInfo.host_redcard = AndroidUtils.getJsonInt(
							race_end, "host_redcard", 0);
					race_endInfo.host_penalty = AndroidUtils.getJsonInt(
							race_end, "host_penalty", 0);
					race_endInfo.guest_goal = AndroidUtils.getJsonInt(race_end,
							"guest_goal", 0);
					race_endInfo.guest_corner = AndroidUtils.getJsonInt(
							race_end, "guest_corner", 0);
					race_endInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							race_end, "guest_yellowcard", 0);
					race_endInfo.guest_redcard = AndroidUtils.getJsonInt(
							race_end, "guest_redcard", 0);
					race_endInfo.guest_penalty = AndroidUtils.getJsonInt(
							race_end, "guest_penalty", 0);
					info.race_end = race_endInfo;

					JSONObject race_data = AndroidUtils.getJsonObject(race,
							"race_data");
					RaceInfo race_dataInfo = new RaceInfo();
					race_dataInfo.host_goal = AndroidUtils.getJsonInt(
							race_data, "host_goal", 0);
					race_dataInfo.host_corner = AndroidUtils.getJsonInt(
							race_data, "host_corner", 0);
					race_dataInfo.host_yellowcard = AndroidUtils.getJsonInt(
							race_data, "host_yellowcard", 0);
					race_dataInfo.host_redcard = AndroidUtils.getJsonInt(
							race_data, "host_redcard", 0);
					race_dataInfo.host_penalty = AndroidUtils.getJsonInt(
							race_data, "host_penalty", 0);
					race_dataInfo.guest_goal = AndroidUtils.getJsonInt(
							race_data, "guest_goal", 0);
					race_dataInfo.guest_corner = AndroidUtils.getJsonInt(
							race_data, "guest_corner", 0);
					race_dataInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							race_data, "guest_yellowcard", 0);
					race_dataInfo.guest_redcard = AndroidUtils.getJsonInt(
							race_data, "guest_redcard", 0);
					race_dataInfo.guest_penalty = AndroidUtils.getJsonInt(
							race_data, "guest_penalty", 0);
					info.race_data = race_dataInfo;

					// The event timeline is optional. If events_graph or its events array cannot
					// be read, the catch is silent and info.eventsgraphInfo is left unassigned,
					// but the race is still added below.
					try {
						JSONObject events_graph = AndroidUtils.getJsonObject(
								race, "events_graph");
						EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
						eventsgraphInfo.status = AndroidUtils.getJsonInt(
								events_graph, "status", 0);
						eventsgraphInfo.ml = AndroidUtils.getJsonInt(
								events_graph, "ml", 0);

						Vector<EventsInfo> events = new Vector<EventsInfo>();
						// Read with getJSONArray directly, so a missing events key throws into the
						// silent catch instead of giving an empty list.
						JSONArray eventsArr = events_graph
								.getJSONArray("events");
						for (int k = 0; k < eventsArr.length(); k++) {
							EventsInfo eventsInfo = new EventsInfo();
							JSONObject events_data = eventsArr.getJSONObject(k);
							eventsInfo.status = AndroidUtils.getJsonInt(
									events_data, "status", 0);
							// The event type comes from the short key "t".
							eventsInfo.type = AndroidUtils.getJsonString(
									events_data, "t", "");
							eventsInfo.content = AndroidUtils.getJsonString(
									events_data, "content", "");
							events.add(eventsInfo);
						}
						eventsgraphInfo.eventsInfoVec = events;
						info.eventsgraphInfo = eventsgraphInfo;
					} catch (Exception e) {
					
					}
					raceVec.add(info);
				}
			} else {
				// Non-200 status: the packet is marked as an error with code 99 and the server's
				// error message, or an empty string if there is none; raceVec stays empty.
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						resultObj, "error", ""));
			}
		} catch (Exception e) {
			// Uses the same code 99 as a server error; only the fixed "ConnectException"
			// description tells the two apart, whatever the actual exception was.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
