/*
 * Fetches the detail view of one race. The constructor stores a token, race id and get_updates
 * value, and appends the v5/race/view path to the inherited URL. DoBeforeSendData packs those
 * three values into the JSON request body. DoResponseData turns the JSON reply into a new
 * RaceViewInfo kept in the public model field, reading top to bottom: the race header, the baijia
 * odds, the full-match and half-time handicap snapshots, the score, lineup and event blocks, seven
 * odds-change lists, history-gated comparison data, trend rows and comments. Optional blocks are
 * left unset when they fail, while failures in the required blocks end the parse with result code
 * 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.CornerSPInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.LineupsInfo;
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.model.RaceBefore;
import com.syvetor.soccerbing.model.RaceCompare;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.RacePlus;
import com.syvetor.soccerbing.model.RaceRealtime;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.model.ShiJianFenXiInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

// 比赛详情
public class Request_RaceView_Update extends RequsetBase{

	/**
	 * Session token, sent unchanged under the "token" key of the request body.
	 */
	private String _token;
	/**
	 * Race identifier, sent as "race_id"; the reply is not checked against it while parsing.
	 */
	private int _race_id;
	/**
	 * Sent as "get_updates"; it is held as a long, so it goes into the JSON body as a number
	 * without narrowing.
	 */
	private long _get_updates;
	
	/**
	 * Only stores the arguments and extends the URL; nothing is sent here. The path is appended to
	 * whatever _url the base constructor set up, and the request body is built later by
	 * DoBeforeSendData.
	 */
	public Request_RaceView_Update(Context context, String token, int race_id, long get_updates) {
		super(context);
		_token = token;
		_race_id = race_id ;
		_get_updates =get_updates;
		_url += "v5/race/view";
	}

	/**
	 * Result of the latest DoResponseData call. It is replaced by a new RaceViewInfo at the start
	 * of each parse, so after an error return it may be only partly filled, with the blocks parsed
	 * before the failure.
	 */
	public RaceViewInfo model;
	
	@Override
	public JSONObject DoBeforeSendData() {
		// Builds a new body on each call and also stores it in the inherited _requestJson, so the
		// returned object and that field are the same instance. An exception from put is swallowed
		// here, so the body could be returned without all three keys.
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
			_requestJson.put("get_updates", _get_updates);
		} catch (Exception ex) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String response) {
		// The packet is only changed on error paths. Reaching the final return with it untouched
		// is what marks success for the caller.
		ResultPacket resultPacket = new ResultPacket();
		// Reset before anything is read, so data from an earlier reply never survives into this
		// one.
		model = new RaceViewInfo();
		// Collects raw timestamps in seconds, not formatted strings. The first add_time of each
		// non-empty odds list is added in list order: rangfen, half_rangfen, daxiao, half_daxiao,
		// corner, half_corner, bet. The last trend row's add_time comes after them. Empty lists
		// add nothing, so an entry's position depends on which lists had rows.
		Vector<Long> timeVec = new Vector<Long>(); // 各变盘首条记录及走势末条记录的时间
		try {
			JSONObject jsonobject = new JSONObject(response);
			// getInt throws if status is missing or not numeric. That throw reaches the outermost
			// catch and gives code 99 with the description ConnectException.
			int status = jsonobject.getInt("status");
			if (status != 200) {
				String error = AndroidUtils.getJsonString(jsonobject,"error","");
				// Only the literal RACE_DELETED error maps to code 100; any other non-200 reply
				// gets 99. Both carry the server's error text as the description, and no part of
				// the body is parsed.
				if (error.equals("RACE_DELETED")) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("100");
					resultPacket.setDescription(error);
				} else {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription(error);
				}
				return resultPacket;
			}
			// race is required: getJSONObject throws when it is missing, which ends in the
			// outermost catch with code 99.
			JSONObject race = jsonobject.getJSONObject("race");
			try {
				// Any failure in the header, including a missing race_time, returns code 99 before
				// the odds are looked at.
				model.id = AndroidUtils.getJsonInt(race, "id", 0);
				model.status = AndroidUtils.getJsonString(race, "status", "");
				model.ss = AndroidUtils.getJsonString(race, "ss", "");
				model.ss_ta = AndroidUtils.getJsonInt(race, "ss_ta", 0);
				
				// race_time is read with getLong rather than a defaulting helper, so its absence
				// fails the header block.
				long ts = race.getLong("race_time");
				// A time of zero means no time and yields an empty string instead of a formatted
				// date.
				if (ts == 0) {
					model.race_time = "";
				} else {
					SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					// The seconds value is shifted back 28800 seconds (eight hours) and converted
					// to milliseconds. SimpleDateFormat then formats it in the device's default
					// time zone. For example, ts = 28800 becomes Date(0), the epoch instant, shown
					// in local time.
					Date d = new Date((ts-28800)*1000L);
					model.race_time = sf.format(d);
				}
				
				model.focus = AndroidUtils.getJsonInt(race, "focus", 0);
				model.important = AndroidUtils.getJsonInt(race, "important", 0);
				model.is_started = AndroidUtils.getJsonInt(race, "is_started", 0);
			
			} catch (Exception ex) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription("ConnectException");
				return resultPacket;
			}
			
			//百家SP
			try {
				// The baijia block is optional. has_baijia becomes 1 only after all six odds are
				// read and baijia_data is assigned. Any failure, such as a missing baijia_data
				// object, only sets has_baijia to 0.
				BaiJiaInfo info = new BaiJiaInfo();
				JSONObject bj = jsonobject.getJSONObject("baijia_data");	
				info.max_host_sp = AndroidUtils.getJsonDouble(bj, "max_host_sp", 0);
				info.min_host_sp = AndroidUtils.getJsonDouble(bj, "min_host_sp", 0);
				info.max_tie_sp = AndroidUtils.getJsonDouble(bj, "max_tie_sp", 0);
				info.min_tie_sp = AndroidUtils.getJsonDouble(bj, "min_tie_sp", 0);
				info.max_guest_sp = AndroidUtils.getJsonDouble(bj, "max_guest_sp", 0);
				info.min_guest_sp = AndroidUtils.getJsonDouble(bj, "min_guest_sp", 0);
				model.baijia_data = info;
				model.has_baijia = 1;
			} catch (Exception ex) {
				try {
					model.has_baijia =0;
				} catch (Exception ex2) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription("ConnectException");
					return resultPacket;
				}
			}
			
			//全场盘口
			JSONObject race_start;
			try {
				// race_start is required, and this catch returns. The return also ensures the
				// variable is definitely assigned before both handicap blocks below use it.
				race_start = AndroidUtils.getJsonObject(race,"race_start");	
			} catch (Exception ex) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription("ConnectException");
				return resultPacket;
			}	
			try {
				// Handicap strings default to "-" and odds to 0. On any failure a placeholder with
				// "-" handicaps and spf_win 0 is stored instead, so panKouInfo_full is set on
				// every path that continues past this block.
				PanKouInfo fullPanKouInfo = new PanKouInfo();
				fullPanKouInfo.hrf = AndroidUtils.getJsonString(race_start, "rangfen_handicap", "-");
				fullPanKouInfo.hrfsp = AndroidUtils.getJsonDouble(race_start, "rangfen_host_sp", 0);
				fullPanKouInfo.grfsp = AndroidUtils.getJsonDouble(race_start, "rangfen_guest_sp", 0);

				fullPanKouInfo.hdx = AndroidUtils.getJsonString(race_start, "daxiao_handicap", "-");
				fullPanKouInfo.hdxsp = AndroidUtils.getJsonDouble(race_start, "daxiao_up_sp", 0); // 大
				fullPanKouInfo.gdxsp = AndroidUtils.getJsonDouble(race_start, "daxiao_low_sp", 0); // 小

				fullPanKouInfo.hcb = AndroidUtils.getJsonString(race_start, "corner_handicap", "-");
				fullPanKouInfo.hcbsp = AndroidUtils.getJsonDouble(race_start, "corner_up_sp", 0);
				fullPanKouInfo.gcbsp = AndroidUtils.getJsonDouble(race_start, "corner_low_sp", 0);

				// host_sp, tie_sp and guest_sp fill spf_win, spf_level and spf_lose. Only the
				// full-match snapshot reads these three prices.
				fullPanKouInfo.spf_win = AndroidUtils.getJsonDouble(race_start, "host_sp", 0);
				fullPanKouInfo.spf_level = AndroidUtils.getJsonDouble(race_start, "tie_sp", 0);
				fullPanKouInfo.spf_lose = AndroidUtils.getJsonDouble(race_start, "guest_sp", 0);
				model.panKouInfo_full = fullPanKouInfo;

			} catch (Exception ex) {
				try {
					PanKouInfo fullPanKouInfo = new PanKouInfo();
					fullPanKouInfo.hrf = "-";
					fullPanKouInfo.hdx = "-";
					fullPanKouInfo.hcb = "-";
					fullPanKouInfo.spf_win = 0;
					model.panKouInfo_full = fullPanKouInfo;
				} catch (Exception ex1) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription("ConnectException");
					return resultPacket;
				}
			}
			
			//半场盘口
			try {
				// Reads the same keys with a half_ prefix but no win/draw/lose prices. The
				// fallback fills only the three handicap strings with "-", so panKouInfo_half is
				// also set whenever parsing continues.
				PanKouInfo halfPanKouInfo = new PanKouInfo();
				halfPanKouInfo.hrf = AndroidUtils.getJsonString(race_start, "half_rangfen_handicap", "-");
				halfPanKouInfo.hrfsp = AndroidUtils.getJsonDouble(race_start, "half_rangfen_host_sp", 0);
				halfPanKouInfo.grfsp = AndroidUtils.getJsonDouble(race_start, "half_rangfen_guest_sp", 0);

				halfPanKouInfo.hdx = AndroidUtils.getJsonString(race_start, "half_daxiao_handicap", "-");
				halfPanKouInfo.hdxsp = AndroidUtils.getJsonDouble(race_start, "half_daxiao_up_sp", 0);
				halfPanKouInfo.gdxsp = AndroidUtils.getJsonDouble(race_start, "half_daxiao_low_sp", 0);

				halfPanKouInfo.hcb = AndroidUtils.getJsonString(race_start, "half_corner_handicap", "-");
				halfPanKouInfo.hcbsp = AndroidUtils.getJsonDouble(race_start, "half_corner_up_sp", 0);
				halfPanKouInfo.gcbsp = AndroidUtils.getJsonDouble(race_start, "half_corner_low_sp", 0);
				model.panKouInfo_half = halfPanKouInfo;

			} catch (Exception ex) {
				try {
					PanKouInfo halfPanKouInfo = new PanKouInfo();
					halfPanKouInfo.hrf = "-";
					halfPanKouInfo.hdx = "-";
					halfPanKouInfo.hcb = "-";
					model.panKouInfo_half = halfPanKouInfo;
				} catch (Exception ex1) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription("ConnectException");
					return resultPacket;
				}
			}
			
			// A status of "-" skips everything up to the odds lists. For such a race, the
			// half-time, full-time and live counts, the lineups, both event lists, the events
			// graph and racePlus all stay unset.
			if (!model.status.equals("-")) {
				//半场比分
				try {
					// The half-time, full-time and live count blocks are each optional. A missing
					// object leaves only that RaceInfo unset, and parsing continues with the next
					// block.
					JSONObject race_half = race.getJSONObject("race_half");
					RaceInfo halfRaceInfo = new RaceInfo();
					halfRaceInfo.host_goal = AndroidUtils.getJsonInt(race_half,"host_goal",0);
					halfRaceInfo.host_corner = AndroidUtils.getJsonInt(race_half,"host_corner",0);
					halfRaceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_half,"host_yellowcard",0);
					halfRaceInfo.host_redcard = AndroidUtils.getJsonInt(race_half,"host_redcard",0);
					halfRaceInfo.host_penalty = AndroidUtils.getJsonInt(race_half,"host_penalty",0);
					halfRaceInfo.guest_goal = AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
					halfRaceInfo.guest_corner = AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
					halfRaceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
					halfRaceInfo.guest_redcard = AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
					halfRaceInfo.guest_penalty = AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
					model.raceInfo_half = halfRaceInfo;
				} catch (Exception ex) {
					//不影响其他数据 需要继续执行
				}
	
				//结束比分
				try {
					JSONObject race_end = race.getJSONObject("race_end");
					RaceInfo halfRaceInfo = new RaceInfo();
					halfRaceInfo.host_goal = AndroidUtils.getJsonInt(race_end,"host_goal",0);
					halfRaceInfo.host_corner = AndroidUtils.getJsonInt(race_end,"host_corner",0);
					halfRaceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_end,"host_yellowcard",0);
					halfRaceInfo.host_redcard = AndroidUtils.getJsonInt(race_end,"host_redcard",0);
					halfRaceInfo.host_penalty = AndroidUtils.getJsonInt(race_end,"host_penalty",0);
					halfRaceInfo.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
					halfRaceInfo.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
					halfRaceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
					halfRaceInfo.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
					halfRaceInfo.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
					model.raceInfo_end = halfRaceInfo;
				} catch (Exception ex) {
					//不影响其他数据 需要继续执行
				}
	
				//实时比分
				try {
					// The live counts come from the top level of the reply, not from the race
					// object like the two blocks above.
					JSONObject race_data = jsonobject.getJSONObject("race_data");
					RaceInfo halfRaceInfo = new RaceInfo();
					halfRaceInfo.host_goal = AndroidUtils.getJsonInt(race_data,"host_goal",0);
					halfRaceInfo.host_corner = AndroidUtils.getJsonInt(race_data,"host_corner",0);
					halfRaceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_data,"host_yellowcard",0);
					halfRaceInfo.host_redcard = AndroidUtils.getJsonInt(race_data,"host_redcard",0);
					halfRaceInfo.host_penalty = AndroidUtils.getJsonInt(race_data,"host_penalty",0);
					halfRaceInfo.guest_goal = AndroidUtils.getJsonInt(race_data, "guest_goal", 0);
					halfRaceInfo.guest_corner = AndroidUtils.getJsonInt(race_data, "guest_corner", 0);
					halfRaceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_data, "guest_yellowcard", 0);
					halfRaceInfo.guest_redcard = AndroidUtils.getJsonInt(race_data, "guest_redcard", 0);
					halfRaceInfo.guest_penalty = AndroidUtils.getJsonInt(race_data, "guest_penalty", 0);
					model.raceInfo_data = halfRaceInfo;
				} catch (Exception ex) {
					//不影响其他数据 需要继续执行
				}	
	
				//首发
				try {
					// Unlike the count blocks, this try covers the lineups, the race event history
					// and events_graph together. Any failure among them ends the whole parse with
					// code 99. Only race_plus inside has its own optional try.
					JSONObject lineups = AndroidUtils.getJsonObject(jsonobject, "lineups");
					JSONArray host = AndroidUtils.getJsonArray(lineups, "host");
					Vector<LineupsInfo> lineupsInfoVec_host = new Vector<LineupsInfo>();
					// Each player gets its own event list built from the short keys s, t and c,
					// stored as status, type and content. The guest loop below repeats the same
					// steps into a separate vector.
					for (int i = 0; i < host.length(); i++) {
						JSONObject player = host.getJSONObject(i);
						LineupsInfo player_info = new LineupsInfo();
						player_info.name = AndroidUtils.getJsonString(player, "name", "");
						JSONArray events = AndroidUtils.getJsonArray(player, "events");
						Vector<EventsInfo> eventInfoVec = new Vector<EventsInfo>();
						for (int j = 0; j < events.length(); j++) {
							JSONObject event = events.getJSONObject(j);
							EventsInfo eventInfo = new EventsInfo();
							eventInfo.status = AndroidUtils.getJsonInt(event, "s", 0);
							eventInfo.type = AndroidUtils.getJsonString(event, "t", "");
							eventInfo.content = AndroidUtils.getJsonString(event, "c", "");
							eventInfoVec.add(eventInfo);
						}
						player_info.eventVec = eventInfoVec;
						lineupsInfoVec_host.add(player_info);
					}
					model.host_lineup = lineupsInfoVec_host;
					
					JSONArray guest = AndroidUtils.getJsonArray(lineups, "guest");
					Vector<LineupsInfo> lineupsInfoVec_guest = new Vector<LineupsInfo>();
					for (int i = 0; i < guest.length(); i++) {
						JSONObject player = guest.getJSONObject(i);
						LineupsInfo player_info = new LineupsInfo();
						player_info.name = AndroidUtils.getJsonString(player, "name", "");
						JSONArray events = AndroidUtils.getJsonArray(player, "events");
						Vector<EventsInfo> eventInfoVec = new Vector<EventsInfo>();
						for (int j = 0; j < events.length(); j++) {
							JSONObject event = events.getJSONObject(j);
							EventsInfo eventInfo = new EventsInfo();
							eventInfo.status = AndroidUtils.getJsonInt(event, "s", 0);
							eventInfo.type = AndroidUtils.getJsonString(event, "t", "");
							eventInfo.content = AndroidUtils.getJsonString(event, "c", "");
							eventInfoVec.add(eventInfo);
						}
						player_info.eventVec = eventInfoVec;
						lineupsInfoVec_guest.add(player_info);
					}
					model.guest_lineup = lineupsInfoVec_guest;
	
					//历史记录
					JSONArray record = race.getJSONArray("events");
					Vector<EventsInfo> eventInfoVec = new Vector<EventsInfo>();
					for (int j = 0; j < record.length(); j++) {
						EventsInfo eventInfo = new EventsInfo();
						JSONObject recordLine = record.getJSONObject(j);
						eventInfo.content = AndroidUtils.getJsonString(recordLine, "content", "");
						eventInfo.type = AndroidUtils.getJsonString(recordLine, "t", "");
						eventInfoVec.add(eventInfo);
					}
					model.eventsInfoVec = eventInfoVec;
					
					//装活动分析
					JSONObject events_graph = jsonobject.getJSONObject("events_graph");
					EventsgraphInfo eventsgraph = new EventsgraphInfo();
					eventsgraph.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
					eventsgraph.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
					JSONArray current_events = events_graph.getJSONArray("events");
					Vector<EventsInfo> eventInfoVec1 = new Vector<EventsInfo>();
					for (int j = 0; j < current_events.length(); j++) {
						EventsInfo eventInfo = new EventsInfo();
						JSONObject recordLine = current_events.getJSONObject(j);
						eventInfo.content = AndroidUtils.getJsonString(recordLine, "content", "");
						eventInfo.type = AndroidUtils.getJsonString(recordLine, "t", "");
						eventInfo.status = AndroidUtils.getJsonInt(recordLine, "status", 0);
						eventInfoVec1.add(eventInfo);
					}
					eventsgraph.eventsInfoVec = eventInfoVec1;
					model.eventsgraphInfo = eventsgraph;
					
					//比赛统计
					try {
						// Match statistics are optional. A missing race_plus leaves model.racePlus
						// unset without affecting the lineup data already stored.
						JSONObject race_plus_obj = jsonobject.getJSONObject("race_plus");
						RacePlus racePlus = new RacePlus();
						racePlus.host_attack = AndroidUtils.getJsonInt(race_plus_obj, "host_attack", 0);
						racePlus.guest_attack = AndroidUtils.getJsonInt(race_plus_obj, "guest_attack", 0);
						racePlus.host_danger = AndroidUtils.getJsonInt(race_plus_obj, "host_danger", 0);
						racePlus.guest_danger = AndroidUtils.getJsonInt(race_plus_obj, "guest_danger", 0);
						racePlus.host_shotongoal = AndroidUtils.getJsonInt(race_plus_obj, "host_shotongoal", 0);
						racePlus.guest_shotongoal = AndroidUtils.getJsonInt(race_plus_obj, "guest_shotongoal", 0);
						racePlus.host_shotoffgoal = AndroidUtils.getJsonInt(race_plus_obj, "host_shotoffgoal", 0);
						racePlus.guest_shotoffgoal = AndroidUtils.getJsonInt(race_plus_obj, "guest_shotoffgoal", 0);
						racePlus.host_qiuquan = AndroidUtils.getJsonInt(race_plus_obj, "host_qiuquan", 0);
						racePlus.guest_qiuquan = AndroidUtils.getJsonInt(race_plus_obj, "guest_qiuquan", 0);
						model.racePlus = racePlus;
					} catch (Exception ex) {
						//不影响正常流程
					}
					
				} catch (Exception ex) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription("ConnectException");
					return resultPacket;
				}
			}
			
			//变盘
			JSONObject sp;
			try {
				// The sp container is required, and its absence returns 99. The seven lists inside
				// it are each optional.
				sp = AndroidUtils.getJsonObject(jsonobject, "sp");
			} catch (Exception ex) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription("ConnectException");
				return resultPacket;
			}
			try {
				//让分
				JSONArray rangfen = sp.getJSONArray("rangfen");
				Vector<RangFenSPInfo> rangfenSPInfoVec = new Vector<RangFenSPInfo>();
				for (int j = 0; j < rangfen.length(); j++) {
					RangFenSPInfo rangfenSPInfo = new RangFenSPInfo();
					JSONObject rangfenLine = rangfen.getJSONObject(j);
					rangfenSPInfo.handicap = AndroidUtils.getJsonString(rangfenLine, "handicap", "-");
					rangfenSPInfo.host_sp = AndroidUtils.getJsonDouble(rangfenLine, "host_sp", 0);
					rangfenSPInfo.guest_sp = AndroidUtils.getJsonDouble(rangfenLine, "guest_sp", 0);
					rangfenSPInfo.trend = AndroidUtils.getJsonInt(rangfenLine, "trend", 0);
					rangfenSPInfo.passed_sec = AndroidUtils.getJsonInt(rangfenLine, "passed_sec", 0);

					// add_time is read with getLong, so a row without it throws and drops the
					// list. The raw value is pushed before formatting, and the displayed time uses
					// the same 28800-second shift as race_time.
					long time = rangfenLine.getLong("add_time");
					// Only row 0 contributes to timeVec. With two rows timed 100 and 200, only 100
					// is added.
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						rangfenSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						rangfenSPInfo.add_time = sdf.format(d);
					}					
					rangfenSPInfo.host_goal = AndroidUtils.getJsonString(rangfenLine, "host_goal", "");
					rangfenSPInfo.guest_goal = AndroidUtils.getJsonString(rangfenLine, "guest_goal", "");
					// time_slot is read only for the four full-match lists: rangfen, daxiao,
					// corner and bet. The half-time lists leave it unset.
					rangfenSPInfo.time_slot = AndroidUtils.getJsonInt(rangfenLine, "time_slot", 0);
					rangfenSPInfoVec.add(rangfenSPInfo);
				}
				model.rangfenSPVec = rangfenSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}
		
			try {
				//半场让分变盘
				JSONArray half_rangfen = sp.getJSONArray("half_rangfen");
				Vector<RangFenSPInfo> half_rangfenSPInfoVec = new Vector<RangFenSPInfo>();
				for (int j = 0; j < half_rangfen.length(); j++) {
					RangFenSPInfo rangfenSPInfo = new RangFenSPInfo();
					JSONObject rangfenLine = half_rangfen.getJSONObject(j);
					rangfenSPInfo.handicap = AndroidUtils.getJsonString(rangfenLine, "handicap", "-");
					rangfenSPInfo.host_sp = AndroidUtils.getJsonDouble(rangfenLine, "host_sp", 0);
					rangfenSPInfo.guest_sp = AndroidUtils.getJsonDouble(rangfenLine, "guest_sp", 0);
					rangfenSPInfo.trend = AndroidUtils.getJsonInt(rangfenLine, "trend", 0);
					rangfenSPInfo.passed_sec = AndroidUtils.getJsonInt(rangfenLine, "passed_sec", 0);
					
					long time = rangfenLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						rangfenSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						rangfenSPInfo.add_time = sdf.format(d);
					}					
					rangfenSPInfo.host_goal = AndroidUtils.getJsonString(rangfenLine, "host_goal", "");
					rangfenSPInfo.guest_goal = AndroidUtils.getJsonString(rangfenLine, "guest_goal", "");
					half_rangfenSPInfoVec.add(rangfenSPInfo);
				}
				model.half_rangfenSPVec = half_rangfenSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}
			
			try {
				//大小变盘
				JSONArray daxiao = sp.getJSONArray("daxiao");
				Vector<DaXiaoSPInfo> daxiaoSPInfoVec = new Vector<DaXiaoSPInfo>();
				for (int j = 0; j < daxiao.length(); j++) {
					DaXiaoSPInfo daxiaoSPInfo = new DaXiaoSPInfo();
					JSONObject daxiaoLine = daxiao.getJSONObject(j);
					daxiaoSPInfo.handicap = AndroidUtils.getJsonString(daxiaoLine, "handicap", "-");
					daxiaoSPInfo.up_sp = AndroidUtils.getJsonDouble(daxiaoLine, "up_sp", 0);
					daxiaoSPInfo.low_sp = AndroidUtils.getJsonDouble(daxiaoLine, "low_sp", 0);
					daxiaoSPInfo.trend = AndroidUtils.getJsonInt(daxiaoLine, "trend", 0);
					daxiaoSPInfo.passed_sec = AndroidUtils.getJsonInt(daxiaoLine, "passed_sec", 0);
					
					long time = daxiaoLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						daxiaoSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						daxiaoSPInfo.add_time = sdf.format(d);
					}							
					daxiaoSPInfo.host_goal = AndroidUtils.getJsonString(daxiaoLine, "host_goal", "");
					daxiaoSPInfo.guest_goal = AndroidUtils.getJsonString(daxiaoLine, "guest_goal", "");
					daxiaoSPInfo.time_slot = AndroidUtils.getJsonInt(daxiaoLine, "time_slot", 0);
					daxiaoSPInfoVec.add(daxiaoSPInfo);
				}
				model.daxiaoSPVec = daxiaoSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}	

			try {
				//半场大小变盘
				JSONArray half_daxiao = sp.getJSONArray("half_daxiao");
				Vector<DaXiaoSPInfo> half_daxiaoSPInfoVec = new Vector<DaXiaoSPInfo>();
				for (int j = 0; j < half_daxiao.length(); j++) {
					DaXiaoSPInfo daxiaoSPInfo = new DaXiaoSPInfo();
					JSONObject daxiaoLine = half_daxiao.getJSONObject(j);
					daxiaoSPInfo.handicap = AndroidUtils.getJsonString(daxiaoLine, "handicap", "-");
					daxiaoSPInfo.up_sp = AndroidUtils.getJsonDouble(daxiaoLine, "up_sp", 0);
					daxiaoSPInfo.low_sp = AndroidUtils.getJsonDouble(daxiaoLine, "low_sp", 0);
					daxiaoSPInfo.trend = AndroidUtils.getJsonInt(daxiaoLine, "trend", 0);
					daxiaoSPInfo.passed_sec = AndroidUtils.getJsonInt(daxiaoLine, "passed_sec", 0);
					
					long time = daxiaoLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						daxiaoSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						daxiaoSPInfo.add_time = sdf.format(d);
					}
					daxiaoSPInfo.host_goal = AndroidUtils.getJsonString(daxiaoLine, "host_goal", "");
					daxiaoSPInfo.guest_goal = AndroidUtils.getJsonString(daxiaoLine, "guest_goal", "");
					half_daxiaoSPInfoVec.add(daxiaoSPInfo);
				}
				model.half_daxiaoSPVec = half_daxiaoSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}

			try {
				//角盘变盘
				JSONArray corner = sp.getJSONArray("corner");
				Vector<CornerSPInfo> cornerSPInfoVec = new Vector<CornerSPInfo>();
				for (int j = 0; j < corner.length(); j++) {
					CornerSPInfo cornerSPInfo = new CornerSPInfo();
					JSONObject cornerLine = corner.getJSONObject(j);
					cornerSPInfo.handicap = AndroidUtils.getJsonString(cornerLine, "handicap", "-");
					cornerSPInfo.up_sp = AndroidUtils.getJsonDouble(cornerLine, "up_sp", 0);
					cornerSPInfo.low_sp = AndroidUtils.getJsonDouble(cornerLine, "low_sp", 0);
					cornerSPInfo.trend = AndroidUtils.getJsonInt(cornerLine, "trend", 0);
					cornerSPInfo.passed_sec = AndroidUtils.getJsonInt(cornerLine, "passed_sec", 0);
					
					long time = cornerLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						cornerSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						cornerSPInfo.add_time = sdf.format(d);
					}
					cornerSPInfo.host_corner = AndroidUtils.getJsonString(cornerLine, "host_corner", "");
					cornerSPInfo.guest_corner = AndroidUtils.getJsonString(cornerLine, "guest_corner", "");
					cornerSPInfo.time_slot = AndroidUtils.getJsonInt(cornerLine, "time_slot", 0);
					cornerSPInfoVec.add(cornerSPInfo);
				}
				model.cornerSPVec = cornerSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}

			try {
				//半场角盘变盘
				JSONArray half_corner = sp.getJSONArray("half_corner");
				Vector<CornerSPInfo> half_cornerSPInfoVec = new Vector<CornerSPInfo>();
				for (int j = 0; j < half_corner.length(); j++) {
					CornerSPInfo cornerSPInfo = new CornerSPInfo();
					JSONObject cornerLine = half_corner.getJSONObject(j);
					cornerSPInfo.handicap = AndroidUtils.getJsonString(cornerLine, "handicap", "-");
					cornerSPInfo.up_sp = AndroidUtils.getJsonDouble(cornerLine, "up_sp", 0);
					cornerSPInfo.low_sp = AndroidUtils.getJsonDouble(cornerLine, "low_sp", 0);
					cornerSPInfo.trend = AndroidUtils.getJsonInt(cornerLine, "trend", 0);
					cornerSPInfo.passed_sec = AndroidUtils.getJsonInt(cornerLine, "passed_sec", 0);
					
					long time = cornerLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						cornerSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						cornerSPInfo.add_time = sdf.format(d);
					}
					cornerSPInfo.host_corner = AndroidUtils.getJsonString(cornerLine, "host_corner", "");
					cornerSPInfo.guest_corner = AndroidUtils.getJsonString(cornerLine, "guest_corner", "");
					half_cornerSPInfoVec.add(cornerSPInfo);
				}
				model.half_cornerSPVec = half_cornerSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}
			
			try {
				//胜平负变盘
				JSONArray bet = sp.getJSONArray("bet");
				Vector<SPFBetSPInfo> spfBetSPInfoVec = new Vector<SPFBetSPInfo>();
				for (int j = 0; j < bet.length(); j++) {
					SPFBetSPInfo spfBetSPInfo = new SPFBetSPInfo();
					JSONObject cornerLine = bet.getJSONObject(j);
					spfBetSPInfo.win_sp = AndroidUtils.getJsonDouble(cornerLine, "host_sp", 0);
					spfBetSPInfo.level_sp = AndroidUtils.getJsonDouble(cornerLine, "tie_sp", 0);
					spfBetSPInfo.lose_sp = AndroidUtils.getJsonDouble(cornerLine, "guest_sp", 0);
					spfBetSPInfo.trend = AndroidUtils.getJsonInt(cornerLine, "trend", 0);
					spfBetSPInfo.passed_sec = AndroidUtils.getJsonInt(cornerLine, "passed_sec", 0);
					
					long time = cornerLine.getLong("add_time");
					if ((j==0)) {
						timeVec.add(time);
					}
					if (time == 0) {
						spfBetSPInfo.add_time = "";
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d=new Date((time-28800)*1000L);
						spfBetSPInfo.add_time = sdf.format(d);
					}
					spfBetSPInfo.host_goal = AndroidUtils.getJsonString(cornerLine, "host_goal", "");
					spfBetSPInfo.guest_goal = AndroidUtils.getJsonString(cornerLine, "guest_goal", "");
					spfBetSPInfo.time_slot = AndroidUtils.getJsonInt(cornerLine, "time_slot", 0);
					spfBetSPInfoVec.add(spfBetSPInfo);
				}
				model.spfBetSPVec = spfBetSPInfoVec;
			} catch (Exception ex) {
				//不影响其他数据 需要继续执行
			}
			try {
				// before, realtime and compare are read only when have_enough_history and
				// can_view_race are both 1. When history is not enough, can_view_race is not read
				// at all, and all three model fields stay unset.
				model.have_enough_history  = AndroidUtils.getJsonInt(jsonobject,"have_enough_history",0);
				if (model.have_enough_history == 1) {
					model.can_view_race = AndroidUtils.getJsonInt(jsonobject,"can_view_race",0);
					if (model.can_view_race == 1) {
						// Once the gate is open, before is required. Its read has no local try, so
						// a missing before object falls to the catch below and returns 99.
						JSONObject before = jsonobject.getJSONObject("before");
						RaceBefore raceBefore = new RaceBefore();
						raceBefore.half_corner = AndroidUtils.getJsonDouble(before, "half_corner", 0);
						raceBefore.end_corner = AndroidUtils.getJsonDouble(before, "end_corner", 0);
						raceBefore.half_corner_bodong = AndroidUtils.getJsonDouble(before,"half_corner_bodong", 0);
						raceBefore.end_corner_bodong = AndroidUtils.getJsonDouble(before,"end_corner_bodong", 0);
						raceBefore.half_goal = AndroidUtils.getJsonDouble(before, "half_goal", 0);
						raceBefore.end_goal = AndroidUtils.getJsonDouble(before, "end_goal", 0);
						raceBefore.half_goal_bodong = AndroidUtils.getJsonDouble(before,"half_goal_bodong", 0);
						raceBefore.end_goal_bodong = AndroidUtils.getJsonDouble(before,"end_goal_bodong", 0);
						model.raceBefore = raceBefore;
						
						try {
							// Realtime averages are optional. A failure leaves raceRealtime unset
							// while compare is still attempted.
							JSONObject realtime = jsonobject.getJSONObject("realtime");
							RaceRealtime raceRealtime = new RaceRealtime();
							raceRealtime.host_corner = AndroidUtils.getJsonDouble(realtime,"host_corner",0);
							raceRealtime.guest_corner = AndroidUtils.getJsonDouble(realtime,"guest_corner",0);
							raceRealtime.league_corner = AndroidUtils.getJsonDouble(realtime,"league_corner",0);
							raceRealtime.corner_bodong = AndroidUtils.getJsonDouble(realtime,"corner_bodong",0);
							raceRealtime.host_goal = AndroidUtils.getJsonDouble(realtime,"host_goal",0);
							raceRealtime.guest_goal = AndroidUtils.getJsonDouble(realtime,"guest_goal",0);
							raceRealtime.league_goal = AndroidUtils.getJsonDouble(realtime,"league_goal",0);
							raceRealtime.goal_bodong = AndroidUtils.getJsonDouble(realtime,"goal_bodong",0);
							model.raceRealtime = raceRealtime;
						} catch(Exception ex) {
							//不影响其他数据 需要继续执行
						}
						
						try {
							// Comparison counts and rates are read as ints and are optional like
							// realtime.
							JSONObject compare = jsonobject.getJSONObject("compare");
							RaceCompare raceCompare = new RaceCompare();
							raceCompare.host_attack_count = AndroidUtils.getJsonInt(compare,"host_attack_count",0);
							raceCompare.guest_attack_count = AndroidUtils.getJsonInt(compare,"guest_attack_count",0);
							raceCompare.host_danger_count = AndroidUtils.getJsonInt(compare,"host_danger_count",0);
							raceCompare.guest_danger_count = AndroidUtils.getJsonInt(compare,"guest_danger_count",0);
							raceCompare.host_shoton_count = AndroidUtils.getJsonInt(compare,"host_shoton_count",0);
							raceCompare.guest_shoton_count = AndroidUtils.getJsonInt(compare,"guest_shoton_count",0);
							raceCompare.host_shotoff_count = AndroidUtils.getJsonInt(compare,"host_shotoff_count",0);
							raceCompare.guest_shotoff_count = AndroidUtils.getJsonInt(compare,"guest_shotoff_count",0);
							raceCompare.host_defend_rate = AndroidUtils.getJsonInt(compare,"host_defend_rate",0);
							raceCompare.guest_defend_rate = AndroidUtils.getJsonInt(compare,"guest_defend_rate",0);
							raceCompare.host_shoton_rate = AndroidUtils.getJsonInt(compare,"host_shoton_rate",0);
							raceCompare.guest_shoton_rate = AndroidUtils.getJsonInt(compare,"guest_shoton_rate",0);
							raceCompare.host_goal_rate = AndroidUtils.getJsonInt(compare,"host_goal_rate",0);
							raceCompare.guest_goal_rate = AndroidUtils.getJsonInt(compare,"guest_goal_rate",0);
							model.raceCompare = raceCompare;
						} catch(Exception ex) {
							//不影响其他数据 需要继续执行
						}
						
					}
				}
				
				//事件分析
				try {
					// This block and the trend block run whatever the history gate decided, and
					// each is optional.
					Vector<ShiJianFenXiInfo> shijianfenxiVec = new Vector<ShiJianFenXiInfo>();
					JSONArray shuju_array = jsonobject.getJSONArray("shuju_compare");
					for(int i=0; i<shuju_array.length(); i++) {
						JSONObject line = shuju_array.getJSONObject(i);
						ShiJianFenXiInfo info = new ShiJianFenXiInfo();
						info.host_rate = AndroidUtils.getJsonInt(line, "host_rate", 0);
						info.guest_rate = AndroidUtils.getJsonInt(line, "guest_rate", 0);
						info.host_text = AndroidUtils.getJsonString(line, "host_text", "");
						info.guest_text = AndroidUtils.getJsonString(line, "guest_text", "");
						info.mid_text = AndroidUtils.getJsonString(line, "mid_text", "");
						shijianfenxiVec.add(info);
					}
					model.shijianfenxiVec = shijianfenxiVec;
				} catch(Exception ex) {
					//不影响其他数据 需要继续执行
				}
				
				//比赛走势
				try {
					// Trend rows reuse RacePlus and add corners, goals and passed_sec. None of the
					// rows carries a formatted time.
					Vector<RacePlus> trendVec = new Vector<RacePlus>();
					JSONArray trend_array = jsonobject.getJSONArray("trend");
					for(int i=0; i<trend_array.length(); i++) {
						JSONObject line = trend_array.getJSONObject(i);
						RacePlus racePlus = new RacePlus();
						racePlus.host_attack = AndroidUtils.getJsonInt(line, "host_attack", 0);
						racePlus.guest_attack = AndroidUtils.getJsonInt(line, "guest_attack", 0);
						racePlus.host_danger = AndroidUtils.getJsonInt(line, "host_danger", 0);
						racePlus.guest_danger = AndroidUtils.getJsonInt(line, "guest_danger", 0);
						racePlus.host_shotongoal = AndroidUtils.getJsonInt(line, "host_shotongoal", 0);
						racePlus.guest_shotongoal = AndroidUtils.getJsonInt(line, "guest_shotongoal", 0);
						racePlus.host_shotoffgoal = AndroidUtils.getJsonInt(line, "host_shotoffgoal", 0);
						racePlus.guest_shotoffgoal = AndroidUtils.getJsonInt(line, "guest_shotoffgoal", 0);
						racePlus.host_corner = AndroidUtils.getJsonInt(line, "host_corner", 0);
						racePlus.guest_corner = AndroidUtils.getJsonInt(line, "guest_corner", 0);
						racePlus.host_goal = AndroidUtils.getJsonInt(line, "host_goal", 0);
						racePlus.guest_goal = AndroidUtils.getJsonInt(line, "guest_goal", 0);
						racePlus.passed_sec = AndroidUtils.getJsonInt(line, "passed_sec", 0);
						// Only the last trend row's add_time is appended, making it the final
						// timeVec entry. It is read through the helper with default 0 rather than
						// getLong, and is stored raw.
						if (i == (trend_array.length() -1)) {
							timeVec.add(AndroidUtils.getJsonLong(line, "add_time", 0));
						}
						trendVec.add(racePlus);
					}
					model.trendVec = trendVec;
				} catch(Exception ex) {
					//不影响其他数据 需要继续执行
				}
				
				try {
					// timeVec is stored before the comments are parsed, so it is set even when the
					// comment list then fails. Example: if only rangfen and bet have rows and
					// trend has five rows, timeVec holds rangfen row 0, bet row 0, then trend row
					// 4.
					model.timeVec = timeVec;
					Vector<CommentInfo> commentInfoVec = new Vector<CommentInfo>();
					// Each comment object is converted by JsonUtils.GetCommentInfoByJson. Any
					// failure in this list returns code 99, even though all the other data has
					// already been parsed into model.
					JSONArray laba_comments = AndroidUtils.getJsonArray(jsonobject, "laba_comments");
					for (int i=0; i<laba_comments.length(); i++) {
						JSONObject line = laba_comments.getJSONObject(i);
						CommentInfo commentInfo = JsonUtils.GetCommentInfoByJson(line);
						commentInfoVec.add(commentInfo);
					}
					model.labaCommentVec = commentInfoVec;
				} catch (Exception ex) {
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription("ConnectException");
					return resultPacket;
				}
			} catch (Exception ex) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription("ConnectException");
				return resultPacket;
			}
		} catch (Exception ex) {
			// Outermost catch: a response that is not JSON, a missing status or race object, or
			// any other uncaught error ends here with code 99.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}
		// Success path: the packet is returned unchanged, with model filled as far as the optional
		// blocks allowed.
		return resultPacket;
	}

}
