/*
 * Fetches the detail view of one match and turns the reply into a RaceViewInfo. DoBeforeSendData
 * builds the request body from the token and race id given to the constructor. DoResponseData
 * parses the server reply into a fresh RaceViewInfo in the public model field and returns a
 * ResultPacket that marks failure. Parsing runs top to bottom: match header, league and teams,
 * opening odds panels, scores and live events, lineups, odds histories, history averages, videos,
 * trend samples, question comments and the optional "tm" statistics block. Some sections sit in
 * their own try blocks and are simply left unset when they fail. Any other missing required key
 * aborts the whole parse into a generic error packet, leaving model partly filled, so model is
 * only complete when the packet has no error flag.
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
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.LineupsInfo;
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.model.RaceBefore;
import com.syvetor.soccerbing.model.RaceCompare;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.RacePlus;
import com.syvetor.soccerbing.model.RaceRealtime;
import com.syvetor.soccerbing.model.RaceStatsInfo;
import com.syvetor.soccerbing.model.RaceTagRate;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.model.ShiJianFenXiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.model.VideoInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclass of RequsetBase that supplies the endpoint path, the request body and the response
 * parser; the inherited _url and _requestJson fields are the state it shares with the superclass.
 */
public class Request_RaceView extends RequsetBase {

	/**
	 * Replaced by a new RaceViewInfo at the start of every DoResponseData call, so a reference
	 * kept from an earlier response still points at that earlier response's data and is never
	 * updated in place.
	 */
	public RaceViewInfo model;

	/**
	 * Race id and token are captured once by the constructor and copied into every request body
	 * that DoBeforeSendData builds.
	 */
	private int _race_id;
	private String _token;

	public Request_RaceView(Context context, String token, int race_id) {
		super(context);
		_token = token;
		_race_id = race_id;
		// Appends the endpoint path to whatever base URL the superclass put in _url; it runs once
		// per instance, so the path is added a single time.
		_url += "v9/race/view";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A new body is built on every call rather than added to an old one; it is stored in the
		// inherited _requestJson and also returned.
		_requestJson = new JSONObject();
		// Any exception thrown by put is swallowed, so the body comes back holding whatever keys
		// were added before the failure.
		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
			// Asks the server for the extra statistics; DoResponseData reads them from the
			// top-level "tm" object, and only when the reply actually contains that key.
			_requestJson.put("get_tm", "1");//获取统计数据
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String jsonstring) {

		// On success the packet is returned without any setter having been called on it, so
		// success is signalled only by the absence of the error flag and result code.
		ResultPacket rp = new ResultPacket();
		model = new RaceViewInfo();
		// 服务器返回数据
		JSONObject jsonData;
		SimpleDateFormat sdf;
    	// Collects raw add_time values in server seconds, without the 8-hour shift. It gets the
    	// first entry of each non-empty odds history, in the order rangfen, half_rangfen, daxiao,
    	// half_daxiao, corner, half_corner, bet, half_bet, then the last trend sample when
    	// has_trend is 1. Empty arrays add nothing, so positions are not fixed: with only rangfen
    	// and bet non-empty and no trend, index 0 holds rangfen's time and index 1 holds bet's.
    	Vector<Long> vecTimes = new Vector<Long>();
		try {
			jsonData = new JSONObject(jsonstring);
			// getInt throws when status is missing or not a number; that lands in the outer catch
			// and yields code 99 rather than the server-error path below.
			int status = jsonData.getInt("status");
			// Any status other than 200 ends parsing here, so model is returned as an empty
			// RaceViewInfo with none of the fields below assigned.
			if (status != 200) {
				String error = AndroidUtils.getJsonString(jsonData, "error", "");
				// Code 100 is kept for a deleted race so a caller can tell it apart from every
				// other server error, which gets 99; both paths put the server's error text in the
				// description.
				if (error.equals("RACE_DELETED")) {
					rp.setIsError(true);
					rp.setResultCode("100");
					rp.setDescription(error);
				}
				else {
					// 出错
					rp.setIsError(true);
					rp.setResultCode("99");
					rp.setDescription(error);
				}
				return rp;
			}

			// The race object is required: without it getJSONObject throws, and the outer catch
			// reports code 99 with description "ConnectException".
			JSONObject json_race = jsonData.getJSONObject("race");

			model.id = AndroidUtils.getJsonInt(json_race, "id",0);
			model.status = AndroidUtils.getJsonString(json_race, "status","");
			model.ss = AndroidUtils.getJsonString(json_race, "ss","");
			model.ss_ta = AndroidUtils.getJsonInt(json_race, "ss_ta",0);

			// 开赛日时间
			long tt = json_race.getLong("race_time");
			// race_time is required (getLong throws if it is absent) and is read as seconds; 0
			// means no start time and gives an empty string instead of a formatted date.
			if (tt == 0) {
				model.race_time = "";
			} else {
				// 减去8小时
				sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				// Subtracts 8 × 3600 = 28800 seconds, then converts to milliseconds; tt is long,
				// so the product stays in long range. For example, tt = 1000000 gives 971200 s,
				// which is Date(971200000). The result is formatted in the device's default time
				// zone.
				Date d = new Date((tt - 8 * 3600) * 1000);
				model.race_time = sdf.format(d);
			}
			model.focus = AndroidUtils.getJsonInt(json_race, "focus",0);
			// is_faved, has_inplay and the flags after it are read from the top level of the
			// reply, not from the race object like the neighbouring fields.
			model.is_faved = AndroidUtils.getJsonInt(jsonData, "is_faved",0);
			model.important = AndroidUtils.getJsonInt(json_race, "important",0);
			model.is_started = AndroidUtils.getJsonInt(json_race, "is_started",0);
			model.host_pm = AndroidUtils.getJsonInt(json_race, "host_pm",0);
			model.guest_pm = AndroidUtils.getJsonInt(json_race, "guest_pm",0);
			model.is_closed = AndroidUtils.getJsonInt(json_race, "is_closed",0);
			model.has_inplay = AndroidUtils.getJsonInt(jsonData, "has_inplay",0);

			model.has_inplay_comments = AndroidUtils.getJsonInt(jsonData,
					"has_inplay_comments",0);
			model.is_no_comments = AndroidUtils
					.getJsonInt(jsonData, "is_no_comments",0);
			model.is_new_user = AndroidUtils.getJsonInt(jsonData, "is_new_user",0);
			// 能否查看比分
			model.can_view_race = AndroidUtils.getJsonInt(jsonData,
					"can_view_race",0);
			model.has_animate = AndroidUtils
					.getJsonInt(jsonData, "has_animate",0);
			model.can_view_animate = AndroidUtils.getJsonInt(jsonData,
					"can_view_animate",0);
			model.post_laba_qiubi = AndroidUtils.getJsonInt(jsonData,
					"post_laba_qiubi",0);
			// baijia_data is optional. If it is missing or is not an object, getJSONObject throws,
			// has_baijia is set to 0 and baijia_data is never assigned, so has_baijia must be
			// checked before baijia_data is used.
			try {
				// 如果有百家数据
				BaiJiaInfo baiJiaInfo = new BaiJiaInfo();
				JSONObject json_baijia = jsonData.getJSONObject("baijia_data");
				baiJiaInfo.max_host_sp = AndroidUtils.getJsonDouble(json_baijia,
						"max_host_sp",0);
				baiJiaInfo.min_host_sp = AndroidUtils.getJsonDouble(json_baijia,
						"min_host_sp",0);
				baiJiaInfo.max_tie_sp = AndroidUtils.getJsonDouble(json_baijia,
						"max_tie_sp",0);
				baiJiaInfo.min_tie_sp = AndroidUtils.getJsonDouble(json_baijia,
						"min_tie_sp",0);
				baiJiaInfo.max_guest_sp = AndroidUtils.getJsonDouble(
						json_baijia, "max_guest_sp",0);
				baiJiaInfo.min_guest_sp = AndroidUtils.getJsonDouble(
						json_baijia, "min_guest_sp",0);

				model.baijia_data = baiJiaInfo;
				// has_baijia becomes 1 only after all six values have been read and the object has
				// been stored on model.
				model.has_baijia = 1;
			} catch (Exception e) {
				model.has_baijia = 0;
			}

			// 联赛信息
			JSONObject json_league = AndroidUtils.getJsonObject(json_race,
					"league");
			// League, host, guest, tag rates and race_start are fetched through
			// AndroidUtils.getJsonObject rather than getJSONObject, so what happens when one is
			// missing depends on that helper and not on the outer catch.
			LeaguesInfo leaguesInfo = new LeaguesInfo();
			leaguesInfo.id = AndroidUtils.getJsonInt(json_league, "id",0);
			leaguesInfo.country_id = AndroidUtils.getJsonInt(json_league,
					"country_id",0);
			leaguesInfo.name = AndroidUtils.getJsonString(json_league, "name","");
			leaguesInfo.short_name = AndroidUtils.getJsonString(json_league,
					"short_name","");
			leaguesInfo.initial = AndroidUtils.getJsonString(json_league,
					"initial","");

			leaguesInfo.tw_name = AndroidUtils.getJsonString(json_league,
					"tw_name","");
			leaguesInfo.tw_initial = AndroidUtils.getJsonString(json_league,
					"tw_initial","");
			leaguesInfo.en_name = AndroidUtils.getJsonString(json_league,
					"en_name","");
			leaguesInfo.en_initial = AndroidUtils.getJsonString(json_league,
					"en_initial","");
			leaguesInfo.focus = AndroidUtils
					.getJsonInt(json_league, "focus",0);
			leaguesInfo.important = AndroidUtils.getJsonInt(json_league,
					"important",0);
			leaguesInfo.focus_rate = AndroidUtils.getJsonDouble(json_league,
					"focus_rate",0);
			leaguesInfo.da_rate = AndroidUtils.getJsonDouble(json_league,
					"da_rate",0);
			leaguesInfo.xiao_rate = AndroidUtils.getJsonDouble(json_league,
					"xiao_rate",0);
			leaguesInfo.has_jifen = AndroidUtils
					.getJsonInt(json_league, "has_jifen",0);
			model.leaguesInfo = leaguesInfo;

			// 主队
			JSONObject json_host = AndroidUtils.getJsonObject(json_race,
					"host");
			// Host and guest are parsed by two copies of the same field list; a field added to one
			// copy must be added to the other, or the two TeamInfo objects will differ in what
			// they carry.
			TeamInfo teamInfo_host = new TeamInfo();
			teamInfo_host.id = AndroidUtils.getJsonInt(json_host, "id",0);
			teamInfo_host.country_id = AndroidUtils.getJsonInt(json_host,
					"id",0);
			teamInfo_host.name = AndroidUtils.getJsonString(json_host, "name","");
			teamInfo_host.initial = AndroidUtils.getJsonString(json_host,
					"initial","");
			teamInfo_host.tw_name = AndroidUtils.getJsonString(json_host,
					"tw_name","");
			teamInfo_host.tw_initial = AndroidUtils.getJsonString(json_host,
					"tw_initial","");
			teamInfo_host.en_name = AndroidUtils.getJsonString(json_host,
					"en_name","");
			teamInfo_host.en_initial = AndroidUtils.getJsonString(json_host,
					"en_initial","");
			teamInfo_host.focus = AndroidUtils.getJsonInt(json_host, "focus",0);
			teamInfo_host.focus_rate = AndroidUtils.getJsonDouble(json_host,
					"focus_rate",0);
			teamInfo_host.da_rate = AndroidUtils.getJsonDouble(json_host,
					"da_rate",0);
			teamInfo_host.xiao_rate = AndroidUtils.getJsonDouble(json_host,
					"xiao_rate",0);
			model.hostTeamInfo = teamInfo_host;

			// 客队
			JSONObject json_guest = AndroidUtils.getJsonObject(json_race,
					"guest");
			TeamInfo teamInfo_guest = new TeamInfo();
			teamInfo_guest.id = AndroidUtils.getJsonInt(json_guest, "id",0);
			teamInfo_guest.country_id = AndroidUtils.getJsonInt(json_guest,
					"id",0);
			teamInfo_guest.name = AndroidUtils.getJsonString(json_guest,
					"name","");
			teamInfo_guest.initial = AndroidUtils.getJsonString(json_guest,
					"initial","");
			teamInfo_guest.tw_name = AndroidUtils.getJsonString(json_guest,
					"tw_name","");
			teamInfo_guest.tw_initial = AndroidUtils.getJsonString(json_guest,
					"tw_initial","");
			teamInfo_guest.en_name = AndroidUtils.getJsonString(json_guest,
					"en_name","");
			teamInfo_guest.en_initial = AndroidUtils.getJsonString(json_guest,
					"en_initial","");
			teamInfo_guest.focus = AndroidUtils.getJsonInt(json_guest, "focus",0);
			teamInfo_guest.focus_rate = AndroidUtils.getJsonDouble(json_guest,
					"focus_rate",0);
			teamInfo_guest.da_rate = AndroidUtils.getJsonDouble(json_guest,
					"da_rate",0);
			teamInfo_guest.xiao_rate = AndroidUtils.getJsonDouble(json_guest,
					"xiao_rate",0);
			model.guestTeamInfo = teamInfo_guest;

			// 获得比赛标签标签
			JSONObject json_requestInfo = AndroidUtils.getJsonObject(json_race,
					"race_tag_rate");
			// Nine rates laid out 3 × 3: league, host and guest, each with a juesha, da and xiao
			// value.
			RaceTagRate raceTagRate = new RaceTagRate();
			raceTagRate.league_juesha_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "league_juesha_rate",0);
			raceTagRate.league_da_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "league_da_rate",0);
			raceTagRate.league_xiao_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "league_xiao_rate",0);
			raceTagRate.host_juesha_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "host_juesha_rate",0);
			raceTagRate.host_da_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "host_da_rate",0);
			raceTagRate.host_xiao_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "host_xiao_rate",0);
			raceTagRate.guest_juesha_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "guest_juesha_rate",0);
			raceTagRate.guest_da_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "guest_da_rate",0);
			raceTagRate.guest_xiao_rate = AndroidUtils.getJsonDouble(
					json_requestInfo, "guest_xiao_rate",0);
			model.racetagrate = raceTagRate;

			// 主盘盘口信息
			JSONObject json_race_start = AndroidUtils.getJsonObject(json_race,
					"race_start");
			// Four PanKouInfo panels are built in turn by reusing one variable: full and half from
			// race_start, then full and half from race_start_first. Each panel is stored on model
			// before the variable is pointed at a new object, so no two panels share an instance.
			PanKouInfo panKouInfo = new PanKouInfo();
			// Handicap strings pass "-" as the last argument while odds pass 0, so handicaps and
			// odds come through with different fallback values.
			panKouInfo.hrf = AndroidUtils.getJsonString(json_race_start,
					"rangfen_handicap","-");
			panKouInfo.hrfsp = AndroidUtils.getJsonDouble(json_race_start,
					"rangfen_host_sp",0);
			panKouInfo.grfsp = AndroidUtils.getJsonDouble(json_race_start,
					"rangfen_guest_sp",0);
			panKouInfo.hdx = AndroidUtils.getJsonString(json_race_start,
					"daxiao_handicap","-");
			panKouInfo.hdxsp = AndroidUtils.getJsonDouble(json_race_start,
					"daxiao_up_sp",0);
			panKouInfo.gdxsp = AndroidUtils.getJsonDouble(json_race_start,
					"daxiao_low_sp",0);
			panKouInfo.hcb = AndroidUtils.getJsonString(json_race_start,
					"corner_handicap","-");
			panKouInfo.hcbsp = AndroidUtils.getJsonDouble(json_race_start,
					"corner_up_sp",0);
			panKouInfo.gcbsp = AndroidUtils.getJsonDouble(json_race_start,
					"corner_low_sp",0);
			panKouInfo.spf_win = AndroidUtils.getJsonDouble(json_race_start,
					"host_sp",0);
			panKouInfo.spf_level = AndroidUtils.getJsonDouble(json_race_start,
					"tie_sp",0);
			panKouInfo.spf_lose = AndroidUtils.getJsonDouble(json_race_start,
					"guest_sp",0);

			model.panKouInfo_full = panKouInfo;

			// Half-time panel: the same PanKouInfo fields as the full-time one, read from the same
			// keys with a half_ prefix.
			panKouInfo = new PanKouInfo();
			panKouInfo.hrf = AndroidUtils.getJsonString(json_race_start,
					"half_rangfen_handicap","-");
			panKouInfo.hrfsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_rangfen_host_sp",0);
			panKouInfo.grfsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_rangfen_guest_sp",0);
			panKouInfo.hdx = AndroidUtils.getJsonString(json_race_start,
					"half_daxiao_handicap","-");
			panKouInfo.hdxsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_daxiao_up_sp",0);
			panKouInfo.gdxsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_daxiao_low_sp",0);
			panKouInfo.hcb = AndroidUtils.getJsonString(json_race_start,
					"half_corner_handicap","-");
			panKouInfo.hcbsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_corner_up_sp",0);
			panKouInfo.gcbsp = AndroidUtils.getJsonDouble(json_race_start,
					"half_corner_low_sp",0);
			panKouInfo.spf_win = AndroidUtils.getJsonDouble(json_race_start,
					"half_host_sp",0);
			panKouInfo.spf_level = AndroidUtils.getJsonDouble(json_race_start,
					"half_tie_sp",0);
			panKouInfo.spf_lose = AndroidUtils.getJsonDouble(json_race_start,
					"half_guest_sp",0);

			model.panKouInfo_half = panKouInfo;

			// 首发盘口信息
			JSONObject json_race_start_first = json_race
					.getJSONObject("race_start_first");

			// race_start_first was read with getJSONObject, so unlike race_start it is required:
			// if it is absent the whole parse fails with code 99, even though the earlier sections
			// are already on model.
			panKouInfo = new PanKouInfo();
			panKouInfo.hrf = AndroidUtils.getJsonString(json_race_start_first,
					"rangfen_handicap","-");
			panKouInfo.hrfsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"rangfen_host_sp",0);
			panKouInfo.grfsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"rangfen_guest_sp",0);
			panKouInfo.hdx = AndroidUtils.getJsonString(json_race_start_first,
					"daxiao_handicap","-");
			panKouInfo.hdxsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"daxiao_up_sp",0);
			panKouInfo.gdxsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"daxiao_low_sp",0);
			panKouInfo.hcb = AndroidUtils.getJsonString(json_race_start_first,
					"corner_handicap","-");
			panKouInfo.hcbsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"corner_up_sp",0);
			panKouInfo.gcbsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"corner_low_sp",0);
			panKouInfo.spf_win = AndroidUtils.getJsonDouble(json_race_start_first,
					"host_sp",0);
			panKouInfo.spf_level = AndroidUtils.getJsonDouble(
					json_race_start_first, "tie_sp",0);
			panKouInfo.spf_lose = AndroidUtils.getJsonDouble(
					json_race_start_first, "guest_sp",0);

			model.panKouInfo_full_first = panKouInfo;

			panKouInfo = new PanKouInfo();
			panKouInfo.hrf = AndroidUtils.getJsonString(json_race_start_first,
					"half_rangfen_handicap","-");
			panKouInfo.hrfsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_rangfen_host_sp",0);
			panKouInfo.grfsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_rangfen_guest_sp",0);
			panKouInfo.hdx = AndroidUtils.getJsonString(json_race_start_first,
					"half_daxiao_handicap","-");
			panKouInfo.hdxsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_daxiao_up_sp",0);
			panKouInfo.gdxsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_daxiao_low_sp",0);
			panKouInfo.hcb = AndroidUtils.getJsonString(json_race_start_first,
					"half_corner_handicap","-");
			panKouInfo.hcbsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_corner_up_sp",0);
			panKouInfo.gcbsp = AndroidUtils.getJsonDouble(json_race_start_first,
					"half_corner_low_sp",0);

			model.panKouInfo_half_first = panKouInfo;

			// 状态为"-"时不解析比分和事件
			if (!model.status.equals("-")) {
				// 上半场比分
				try {
					// This block runs only when status is not exactly "-"; otherwise the half, end
					// and live scores, events, the event graph and racePlus all stay unset. Each
					// of the three score objects has its own try, so a missing one leaves just
					// that field unset and parsing goes on.
					JSONObject json_raceinfo = json_race
							.getJSONObject("race_half");
					RaceInfo raceInfo = new RaceInfo();
					raceInfo.host_goal = AndroidUtils.getJsonInt(
							json_raceinfo, "host_goal",0);
					raceInfo.host_corner = AndroidUtils.getJsonInt(
							json_raceinfo, "host_corner",0);
					raceInfo.host_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "host_yellowcard",0);
					raceInfo.host_redcard = AndroidUtils.getJsonInt(
							json_raceinfo, "host_redcard",0);
					raceInfo.host_penalty = AndroidUtils.getJsonInt(
							json_raceinfo, "host_penalty",0);

					raceInfo.guest_goal = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_goal",0);
					raceInfo.guest_corner = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_corner",0);
					raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_yellowcard",0);
					raceInfo.guest_redcard = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_redcard",0);
					raceInfo.guest_penalty = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_penalty",0);

					model.raceInfo_half = raceInfo;
				} catch (Exception e) {
				}

				// 全场比分
				try {
					// Full-time totals come from the race object, while the live totals below come
					// from race_data at the top level of the reply.
					JSONObject json_raceinfo = json_race.getJSONObject("race_end");
					RaceInfo raceInfo = new RaceInfo();
					raceInfo.host_goal = AndroidUtils.getJsonInt(json_raceinfo,
							"host_goal",0);
					raceInfo.host_corner = AndroidUtils.getJsonInt(json_raceinfo,
							"host_corner",0);
					raceInfo.host_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "host_yellowcard",0);
					raceInfo.host_redcard = AndroidUtils.getJsonInt(json_raceinfo,
							"host_redcard",0);
					raceInfo.host_penalty = AndroidUtils.getJsonInt(json_raceinfo,
							"host_penalty",0);

					raceInfo.guest_goal = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_goal",0);
					raceInfo.guest_corner = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_corner",0);
					raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_yellowcard",0);
					raceInfo.guest_redcard = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_redcard",0);
					raceInfo.guest_penalty = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_penalty",0);

					model.raceInfo_end = raceInfo;
				} catch (Exception e) {
				}

				// 实时数据
				try {
					// If race_data is absent, raceInfo_data stays unset, but the half and end
					// scores already parsed above are kept.
					JSONObject json_raceinfo = jsonData.getJSONObject("race_data");
					RaceInfo raceInfo = new RaceInfo();
					raceInfo.host_goal = AndroidUtils.getJsonInt(json_raceinfo,
							"host_goal",0);
					raceInfo.host_corner = AndroidUtils.getJsonInt(json_raceinfo,
							"host_corner",0);
					raceInfo.host_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "host_yellowcard",0);
					raceInfo.host_redcard = AndroidUtils.getJsonInt(json_raceinfo,
							"host_redcard",0);
					raceInfo.host_penalty = AndroidUtils.getJsonInt(json_raceinfo,
							"host_penalty",0);

					raceInfo.guest_goal = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_goal",0);
					raceInfo.guest_corner = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_corner",0);
					raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(
							json_raceinfo, "guest_yellowcard",0);
					raceInfo.guest_redcard = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_redcard",0);
					raceInfo.guest_penalty = AndroidUtils.getJsonInt(json_raceinfo,
							"guest_penalty",0);

					model.raceInfo_data = raceInfo;
				} catch (Exception e) {
				}

				// 滚球事件
				JSONArray jsona_events = AndroidUtils
						.getJsonArray(json_race, "events");
				// Events keep the server's order; only content and the short key "t", stored as
				// type, are read for each entry.
				Vector<EventsInfo> events = new Vector<EventsInfo>();
				for (int i = 0; i < jsona_events.length(); i++) {
					EventsInfo eventsInfo = new EventsInfo();
					JSONObject json_events = jsona_events.getJSONObject(i);
					eventsInfo.content = AndroidUtils.getJsonString(
							json_events, "content","");
					eventsInfo.type = AndroidUtils.getJsonString(json_events, "t","");
					events.add(eventsInfo);
				}
				model.eventsInfoVec = events;

				// 获取事件分析
				JSONObject json_events_graph = AndroidUtils.getJsonObject(jsonData,
						"events_graph");
				// Event graph: two ints, ml and status, plus a list of events that, unlike the
				// list above, also carry a per-event status.
				EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();

				eventsgraphInfo.ml = AndroidUtils.getJsonInt(json_events_graph, "ml",0);
				eventsgraphInfo.status = AndroidUtils.getJsonInt(json_events_graph,
						"status",0);

				// 时间事件
				JSONArray jsona_graph_events = AndroidUtils
						.getJsonArray(json_events_graph, "events");
				Vector<EventsInfo> graph_events = new Vector<EventsInfo>();
				for (int i = 0; i < jsona_graph_events.length(); i++) {

					EventsInfo eventsInfo = new EventsInfo();
					JSONObject json_events = jsona_graph_events.getJSONObject(i);

					eventsInfo.content = AndroidUtils.getJsonString(json_events,
							"content","");
					eventsInfo.type = AndroidUtils.getJsonString(json_events, "t","");
					eventsInfo.status = AndroidUtils.getJsonInt(json_events, "status",0);
					graph_events.add(eventsInfo);
				}
				eventsgraphInfo.eventsInfoVec = graph_events;

				model.eventsgraphInfo = eventsgraphInfo;

				// 实时比较
				JSONObject json_race_plus = AndroidUtils.getJsonObject(jsonData,
						"race_plus");
				// Holds the current attack, danger, on-target, off-target and qiuquan counts for
				// each side. The trend loop further down fills the same type once per sample and
				// also sets corner, goal and timing fields that are not read here.
				RacePlus racePlus = new RacePlus();
				racePlus.host_attack = AndroidUtils.getJsonInt(json_race_plus,
						"host_attack",0);
				racePlus.guest_attack = AndroidUtils.getJsonInt(json_race_plus,
						"guest_attack",0);
				racePlus.host_danger = AndroidUtils.getJsonInt(json_race_plus,
						"host_danger",0);
				racePlus.guest_danger = AndroidUtils.getJsonInt(json_race_plus,
						"guest_danger",0);
				racePlus.host_shotongoal = AndroidUtils.getJsonInt(json_race_plus,
						"host_shotongoal",0);
				racePlus.guest_shotongoal = AndroidUtils.getJsonInt(
						json_race_plus, "guest_shotongoal",0);
				racePlus.host_shotoffgoal = AndroidUtils.getJsonInt(
						json_race_plus, "host_shotoffgoal",0);
				racePlus.guest_shotoffgoal = AndroidUtils.getJsonInt(
						json_race_plus, "guest_shotoffgoal",0);
				racePlus.host_qiuquan = AndroidUtils.getJsonInt(json_race_plus,
						"host_qiuquan",0);
				racePlus.guest_qiuquan = AndroidUtils.getJsonInt(json_race_plus,
						"guest_qiuquan",0);
				model.racePlus = racePlus;
			}

			// 主客场阵容和事件
			JSONObject json_lineups = AndroidUtils
					.getJsonObject(jsonData, "lineups");
			// Lineups are parsed whatever the race status is. Each player has a name and an events
			// array with compact keys: s goes to status, t to type, c to content, and cn to cn.
			JSONArray jsona_lineup_host = AndroidUtils.getJsonArray(json_lineups, "host");
			Vector<LineupsInfo> lineups_host = new Vector<LineupsInfo>();
			for (int i = 0; i < jsona_lineup_host.length(); i++) {
				JSONObject json_player = jsona_lineup_host.getJSONObject(i);
				LineupsInfo lineupsinfo = new LineupsInfo();
				lineupsinfo.name = AndroidUtils.getJsonString(json_player,
						"name","");
				JSONArray events_list = AndroidUtils
						.getJsonArray(json_player, "events");
				// A fresh event vector is made for each player, so no two players share one list.
				Vector<EventsInfo> events_e = new Vector<EventsInfo>();
				for (int j = 0; j < events_list.length(); j++) {
					JSONObject event_list = events_list.getJSONObject(j);
					EventsInfo eventsInfo = new EventsInfo();
					eventsInfo.status = AndroidUtils.getJsonInt(event_list,
							"s",0);
					eventsInfo.type = AndroidUtils.getJsonString(event_list,
							"t","");

					eventsInfo.content = AndroidUtils.getJsonString(
							event_list, "c","");

					eventsInfo.cn = AndroidUtils.getJsonInt(event_list, "cn",0);

					events_e.add(eventsInfo);
				}
				lineupsinfo.eventVec = events_e;
				lineups_host.add(lineupsinfo);
			}
			model.host_lineup = lineups_host;
			// 客队
			JSONArray jsona_lineup_guest = AndroidUtils.getJsonArray(json_lineups,
					"guest");
			// The guest loop repeats the host loop field for field; keep the two in step when
			// changing either.
			Vector<LineupsInfo> lineups_guest = new Vector<LineupsInfo>();
			for (int i = 0; i < jsona_lineup_guest.length(); i++) {
				JSONObject json_player = jsona_lineup_guest.getJSONObject(i);
				LineupsInfo lineupsinfo = new LineupsInfo();
				lineupsinfo.name = AndroidUtils.getJsonString(json_player,
						"name","");
				JSONArray events_list = AndroidUtils
						.getJsonArray(json_player, "events");
				Vector<EventsInfo> events_e = new Vector<EventsInfo>();
				for (int j = 0; j < events_list.length(); j++) {
					JSONObject event_list = events_list.getJSONObject(j);
					EventsInfo eventsInfo = new EventsInfo();
					eventsInfo.status = AndroidUtils.getJsonInt(event_list,
							"s",0);
					eventsInfo.type = AndroidUtils.getJsonString(event_list,
							"t","");
					eventsInfo.content = AndroidUtils.getJsonString(
							event_list, "c","");
					eventsInfo.cn = AndroidUtils.getJsonInt(event_list, "cn",0);
					events_e.add(eventsInfo);
				}
				lineupsinfo.eventVec = events_e;
				lineups_guest.add(lineupsinfo);
			}
			model.guest_lineup = lineups_guest;

			// 赔率
			JSONObject json_sp = AndroidUtils.getJsonObject(jsonData, "sp");
			// 让分
			JSONArray jsona_rangfen = json_sp.getJSONArray("rangfen");
			// rangfen was read with getJSONArray on sp, so it is required, while the other seven
			// odds lists go through AndroidUtils.getJsonArray.
			Vector<RangFenSPInfo> rangfenVec = new Vector<RangFenSPInfo>();
			for (int i = 0; i < jsona_rangfen.length(); i++) {
				RangFenSPInfo rangFenSPInfo = new RangFenSPInfo();
				JSONObject json_rangfen = jsona_rangfen.getJSONObject(i);
				rangFenSPInfo.handicap = AndroidUtils.getJsonString(
						json_rangfen, "handicap","-");
				rangFenSPInfo.host_sp = AndroidUtils.getJsonDouble(
						json_rangfen, "host_sp",0);
				rangFenSPInfo.guest_sp = AndroidUtils.getJsonDouble(
						json_rangfen, "guest_sp",0);
				rangFenSPInfo.trend = AndroidUtils.getJsonInt(json_rangfen, "trend",0);
				rangFenSPInfo.passed_sec = AndroidUtils.getJsonInt(json_rangfen,
						"passed_sec",0);
				// add_time is required in every odds entry: getLong throws when it is missing, and
				// the whole parse fails with code 99.
				long tm0 = json_rangfen.getLong("add_time");
				// Only the first entry's raw add_time goes into vecTimes, before any shift, so
				// vecTimes keeps server seconds while the add_time strings are shifted by 28800 s.
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					rangFenSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					// Same shift as race_time: tm0 = 28800 becomes Date(0), the epoch instant,
					// shown in the device's default time zone.
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					rangFenSPInfo.add_time = sdf.format(d0);
				}
				// Goal counts are kept as strings with an empty string as the last argument, not
				// parsed into ints.
				rangFenSPInfo.host_goal = AndroidUtils.getJsonString(json_rangfen,
						"host_goal","");
				rangFenSPInfo.guest_goal = AndroidUtils
						.getJsonString(json_rangfen, "guest_goal","");
				rangFenSPInfo.time_slot = AndroidUtils.getJsonInt(json_rangfen,
						"time_slot",0);
				rangfenVec.add(rangFenSPInfo);
			}

			model.rangfenSPVec = rangfenVec;

			// 半场让分
			JSONArray jsona_half_rangfen = AndroidUtils.getJsonArray(
					json_sp, "half_rangfen");
			// Half-time handicap history: the same fields as the full-time list except time_slot,
			// which is not read for these entries.
			Vector<RangFenSPInfo> half_rangfenVec = new Vector<RangFenSPInfo>();
			for (int i = 0; i < jsona_half_rangfen.length(); i++) {
				RangFenSPInfo rangFenSPInfo = new RangFenSPInfo();
				JSONObject json_half_rangfen = jsona_half_rangfen
						.getJSONObject(i);
				rangFenSPInfo.handicap = AndroidUtils.getJsonString(
						json_half_rangfen, "handicap","-");
				rangFenSPInfo.host_sp = AndroidUtils.getJsonDouble(
						json_half_rangfen, "host_sp",0);
				rangFenSPInfo.guest_sp = AndroidUtils.getJsonDouble(
						json_half_rangfen, "guest_sp",0);
				rangFenSPInfo.trend = AndroidUtils.getJsonInt(json_half_rangfen,
						"trend",0);
				rangFenSPInfo.passed_sec = AndroidUtils.getJsonInt(
						json_half_rangfen, "passed_sec",0);

				long tm0 = json_half_rangfen.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					rangFenSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					rangFenSPInfo.add_time = sdf.format(d0);
				}
				rangFenSPInfo.host_goal = AndroidUtils.getJsonString(
						json_half_rangfen, "host_goal","");
				rangFenSPInfo.guest_goal = AndroidUtils.getJsonString(
						json_half_rangfen, "guest_goal","");
				half_rangfenVec.add(rangFenSPInfo);
			}

			model.half_rangfenSPVec = half_rangfenVec;

			// 大小
			JSONArray jsona_daxiao = AndroidUtils.getJsonArray(json_sp,
					"daxiao");
			// Over/under history: up_sp and low_sp per entry, plus the same trend, passed_sec,
			// add_time, goal and time_slot fields as the handicap list.
			Vector<DaXiaoSPInfo> daxiaoVec = new Vector<DaXiaoSPInfo>();
			for (int i = 0; i < jsona_daxiao.length(); i++) {
				DaXiaoSPInfo daxiaoSPInfo = new DaXiaoSPInfo();
				JSONObject json_daxiao = jsona_daxiao.getJSONObject(i);
				daxiaoSPInfo.handicap = AndroidUtils.getJsonString(
						json_daxiao, "handicap","-");
				daxiaoSPInfo.up_sp = AndroidUtils.getJsonDouble(json_daxiao,
						"up_sp",0);
				daxiaoSPInfo.low_sp = AndroidUtils.getJsonDouble(json_daxiao,
						"low_sp",0);
				daxiaoSPInfo.trend = AndroidUtils.getJsonInt(json_daxiao, "trend",0);
				daxiaoSPInfo.passed_sec = AndroidUtils.getJsonInt(json_daxiao,
						"passed_sec",0);

				long tm0 = json_daxiao.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					daxiaoSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					daxiaoSPInfo.add_time = sdf.format(d0);
				}
				daxiaoSPInfo.host_goal = AndroidUtils.getJsonString(json_daxiao,
						"host_goal","");
				daxiaoSPInfo.guest_goal = AndroidUtils.getJsonString(
						json_daxiao, "guest_goal","");
				daxiaoSPInfo.time_slot = AndroidUtils.getJsonInt(json_daxiao,
						"time_slot",0);
				daxiaoVec.add(daxiaoSPInfo);
			}

			model.daxiaoSPVec = daxiaoVec;

			// 半场大小
			JSONArray jsona_half_daxiao = AndroidUtils.getJsonArray(json_sp,
					"half_daxiao");
			// Half-time over/under: the same fields as the full-time list except time_slot, which
			// is not read here.
			Vector<DaXiaoSPInfo> half_daxiaoVec = new Vector<DaXiaoSPInfo>();
			for (int i = 0; i < jsona_half_daxiao.length(); i++) {
				DaXiaoSPInfo daxiaoSPInfo = new DaXiaoSPInfo();
				JSONObject json_half_daxiao = jsona_half_daxiao
						.getJSONObject(i);
				daxiaoSPInfo.handicap = AndroidUtils.getJsonString(
						json_half_daxiao, "handicap","-");
				daxiaoSPInfo.up_sp = AndroidUtils.getJsonDouble(
						json_half_daxiao, "up_sp",0);
				daxiaoSPInfo.low_sp = AndroidUtils.getJsonDouble(
						json_half_daxiao, "low_sp",0);
				daxiaoSPInfo.trend = AndroidUtils.getJsonInt(json_half_daxiao,
						"trend",0);
				daxiaoSPInfo.passed_sec = AndroidUtils.getJsonInt(
						json_half_daxiao, "passed_sec",0);

				long tm0 = json_half_daxiao.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					daxiaoSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					daxiaoSPInfo.add_time = sdf.format(d0);
				}
				daxiaoSPInfo.host_goal = AndroidUtils.getJsonString(
						json_half_daxiao, "host_goal","");
				daxiaoSPInfo.guest_goal = AndroidUtils.getJsonString(
						json_half_daxiao, "guest_goal","");
				half_daxiaoVec.add(daxiaoSPInfo);
			}
			model.half_daxiaoSPVec = half_daxiaoVec;

			// 角球
			JSONArray jsona_corner = AndroidUtils.getJsonArray(json_sp,
					"corner");
			// The corner history stores corner counts (host_corner, guest_corner) as strings where
			// the other odds histories store goals.
			Vector<CornerSPInfo> cornerSPVec = new Vector<CornerSPInfo>();
			for (int i = 0; i < jsona_corner.length(); i++) {
				CornerSPInfo cornerSPInfo = new CornerSPInfo();
				JSONObject json_corner = jsona_corner.getJSONObject(i);
				cornerSPInfo.handicap = AndroidUtils.getJsonString(json_corner,
						"handicap","-");
				cornerSPInfo.up_sp = AndroidUtils.getJsonDouble(json_corner,
						"up_sp",0);
				cornerSPInfo.low_sp = AndroidUtils.getJsonDouble(json_corner,
						"low_sp",0);
				cornerSPInfo.trend = AndroidUtils.getJsonInt(json_corner, "trend",0);
				cornerSPInfo.passed_sec = AndroidUtils.getJsonInt(json_corner,
						"passed_sec",0);

				long tm0 = json_corner.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					cornerSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					cornerSPInfo.add_time = sdf.format(d0);
				}
				cornerSPInfo.host_corner = AndroidUtils.getJsonString(
						json_corner, "host_corner","");
				cornerSPInfo.guest_corner = AndroidUtils.getJsonString(
						json_corner, "guest_corner","");
				cornerSPInfo.time_slot = AndroidUtils.getJsonInt(json_corner,
						"time_slot",0);
				cornerSPVec.add(cornerSPInfo);
			}
			model.cornerSPVec = cornerSPVec;

			// 半场角球
			JSONArray jsona_half_corner = AndroidUtils.getJsonArray(json_sp,
					"half_corner");
			// Half-time corners: the same as the full-time list except time_slot, which is not
			// read here.
			Vector<CornerSPInfo> half_cornerSPVec = new Vector<CornerSPInfo>();
			for (int i = 0; i < jsona_half_corner.length(); i++) {
				CornerSPInfo cornerSPInfo = new CornerSPInfo();
				JSONObject json_half_corner = jsona_half_corner
						.getJSONObject(i);
				cornerSPInfo.handicap = AndroidUtils.getJsonString(
						json_half_corner, "handicap","-");
				cornerSPInfo.up_sp = AndroidUtils.getJsonDouble(json_half_corner,
						"up_sp",0);
				cornerSPInfo.low_sp = AndroidUtils.getJsonDouble(
						json_half_corner, "low_sp",0);
				cornerSPInfo.trend = AndroidUtils.getJsonInt(json_half_corner,
						"trend",0);
				cornerSPInfo.passed_sec = AndroidUtils.getJsonInt(
						json_half_corner, "passed_sec",0);

				long tm0 = json_half_corner.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					cornerSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					cornerSPInfo.add_time = sdf.format(d0);
				}
				cornerSPInfo.host_corner = AndroidUtils.getJsonString(
						json_half_corner, "host_corner","");
				cornerSPInfo.guest_corner = AndroidUtils.getJsonString(
						json_half_corner, "guest_corner","");
				half_cornerSPVec.add(cornerSPInfo);
			}
			model.half_cornerSPVec = half_cornerSPVec;

			// 胜平负
			JSONArray jsona_bet = AndroidUtils.getJsonArray(json_sp, "bet");
			// Win/draw/loss history maps host_sp to win_sp, tie_sp to level_sp and guest_sp to
			// lose_sp, the same mapping the opening panels use for spf_win, spf_level and
			// spf_lose.
			Vector<SPFBetSPInfo> spfBetSPVec = new Vector<SPFBetSPInfo>();
			for (int i = 0; i < jsona_bet.length(); i++) {
				SPFBetSPInfo spfBetSPInfo = new SPFBetSPInfo();
				JSONObject json_spfbet = jsona_bet.getJSONObject(i);
				spfBetSPInfo.win_sp = AndroidUtils.getJsonDouble(json_spfbet,
						"host_sp",0);
				spfBetSPInfo.level_sp = AndroidUtils.getJsonDouble(json_spfbet,
						"tie_sp",0);
				spfBetSPInfo.lose_sp = AndroidUtils.getJsonDouble(json_spfbet,
						"guest_sp",0);
				spfBetSPInfo.trend = AndroidUtils.getJsonInt(json_spfbet, "trend",0);
				spfBetSPInfo.passed_sec = AndroidUtils.getJsonInt(json_spfbet,
						"passed_sec",0);
				long tm0 = json_spfbet.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					spfBetSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					spfBetSPInfo.add_time = sdf.format(d0);
				}
				spfBetSPInfo.host_goal = AndroidUtils.getJsonString(json_spfbet,
						"host_goal","");
				spfBetSPInfo.guest_goal = AndroidUtils.getJsonString(json_spfbet,
						"guest_goal","");
				spfBetSPInfo.time_slot = AndroidUtils.getJsonInt(json_spfbet,
						"time_slot",0);
				spfBetSPVec.add(spfBetSPInfo);
			}
			model.spfBetSPVec = spfBetSPVec;

			// 半场胜平负
			JSONArray jsona_half_bet = AndroidUtils.getJsonArray(json_sp,
					"half_bet");
			// Unlike the other half-time lists, half_bet entries also read time_slot.
			Vector<SPFBetSPInfo> half_spfBetSPVec = new Vector<SPFBetSPInfo>();
			for (int i = 0; i < jsona_half_bet.length(); i++) {
				SPFBetSPInfo spfBetSPInfo = new SPFBetSPInfo();
				JSONObject json_half_spfbet = jsona_half_bet.getJSONObject(i);
				spfBetSPInfo.win_sp = AndroidUtils.getJsonDouble(
						json_half_spfbet, "host_sp",0);
				spfBetSPInfo.level_sp = AndroidUtils.getJsonDouble(
						json_half_spfbet, "tie_sp",0);
				spfBetSPInfo.lose_sp = AndroidUtils.getJsonDouble(
						json_half_spfbet, "guest_sp",0);
				spfBetSPInfo.trend = AndroidUtils.getJsonInt(json_half_spfbet,
						"trend",0);
				spfBetSPInfo.passed_sec = AndroidUtils.getJsonInt(json_half_spfbet,
						"passed_sec",0);
				long tm0 = json_half_spfbet.getLong("add_time");
				if(i == 0)
					vecTimes.add(tm0);
				if (tm0 == 0) {
					spfBetSPInfo.add_time = "";
				} else {
					// 减去8小时
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date d0 = new Date((tm0 - 8 * 3600) * 1000);
					spfBetSPInfo.add_time = sdf.format(d0);
				}
				spfBetSPInfo.host_goal = AndroidUtils.getJsonString(json_half_spfbet,
						"host_goal","");
				spfBetSPInfo.guest_goal = AndroidUtils.getJsonString(json_half_spfbet,
						"guest_goal","");
				spfBetSPInfo.time_slot = AndroidUtils.getJsonInt(json_half_spfbet,
						"time_slot",0);
				half_spfBetSPVec.add(spfBetSPInfo);
			}
			model.half_spfBetSPVec = half_spfBetSPVec;

			// 是否有足够多的历史老盘
			model.have_enough_history = AndroidUtils.getJsonInt(jsonData,
					"have_enough_history",0);

			// 如果有 再获取历史老盘
			if (model.have_enough_history == 1) {
				// History averages are read only when have_enough_history and can_view_race are
				// both 1. Inside, "before" is required: if it is missing, the parse fails with 99
				// while everything set so far stays on model. realtime and compare are each
				// optional and are simply left unset.
				if (model.can_view_race == 1) {
					// 赛前
					// 历史平均
					JSONObject jsona_before = jsonData
							.getJSONObject("before");
					RaceBefore raceBefore = new RaceBefore();
					raceBefore.half_corner = AndroidUtils.getJsonDouble(
							jsona_before, "half_corner",0);
					raceBefore.end_corner = AndroidUtils.getJsonDouble(
							jsona_before, "end_corner",0);
					raceBefore.half_corner_bodong = AndroidUtils
							.getJsonDouble(jsona_before,
									"half_corner_bodong",0);
					raceBefore.end_corner_bodong = AndroidUtils.getJsonDouble(
							jsona_before, "end_corner_bodong",0);
					raceBefore.half_goal = AndroidUtils.getJsonDouble(
							jsona_before, "half_goal",0);
					raceBefore.end_goal = AndroidUtils.getJsonDouble(
							jsona_before, "end_goal",0);
					raceBefore.half_goal_bodong = AndroidUtils
							.getJsonDouble(jsona_before, "half_goal_bodong",0);
					raceBefore.end_goal_bodong = AndroidUtils.getJsonDouble(
							jsona_before, "end_goal_bodong",0);
					// raceBefore is stored before the two optional sections, so it is kept even
					// when either of them fails.
					model.raceBefore = raceBefore;
					try {
						// 实时数据平均
						JSONObject json_realtime = jsonData
								.getJSONObject("realtime");
						RaceRealtime raceRealtime = new RaceRealtime();

						raceRealtime.host_corner = AndroidUtils.getJsonDouble(
								json_realtime, "host_corner",0);
						raceRealtime.guest_corner = AndroidUtils
								.getJsonDouble(json_realtime, "guest_corner",0);
						raceRealtime.league_corner = AndroidUtils
								.getJsonDouble(json_realtime, "league_corner",0);
						raceRealtime.corner_bodong = AndroidUtils
								.getJsonDouble(json_realtime, "corner_bodong",0);
						raceRealtime.host_goal = AndroidUtils.getJsonDouble(
								json_realtime, "host_goal",0);
						raceRealtime.guest_goal = AndroidUtils.getJsonDouble(
								json_realtime, "guest_goal",0);
						raceRealtime.league_goal = AndroidUtils.getJsonDouble(
								json_realtime, "league_goal",0);
						raceRealtime.goal_bodong = AndroidUtils.getJsonDouble(
								json_realtime, "goal_bodong",0);
						model.raceRealtime = raceRealtime;
					} catch (Exception e) {
					}

					try {
						// 数据对比
						JSONObject json_compare = jsonData
								.getJSONObject("compare");
						RaceCompare raceCompare = new RaceCompare();
						raceCompare.host_attack_count = AndroidUtils
								.getJsonInt(json_compare, "host_attack_count",0);
						raceCompare.guest_attack_count = AndroidUtils
								.getJsonInt(json_compare, "guest_attack_count",0);
						raceCompare.host_danger_count = AndroidUtils
								.getJsonInt(json_compare, "host_danger_count",0);
						raceCompare.guest_danger_count = AndroidUtils
								.getJsonInt(json_compare, "guest_danger_count",0);
						raceCompare.host_shoton_count = AndroidUtils
								.getJsonInt(json_compare, "host_shoton_count",0);
						raceCompare.guest_shoton_count = AndroidUtils
								.getJsonInt(json_compare, "guest_shoton_count",0);
						raceCompare.host_shotoff_count = AndroidUtils
								.getJsonInt(json_compare, "host_shotoff_count",0);
						raceCompare.guest_shotoff_count = AndroidUtils
								.getJsonInt(json_compare, "guest_shotoff_count",0);
						raceCompare.host_defend_rate = AndroidUtils.getJsonInt(
								json_compare, "host_defend_rate",0);
						raceCompare.guest_defend_rate = AndroidUtils
								.getJsonInt(json_compare, "guest_defend_rate",0);
						raceCompare.host_shoton_rate = AndroidUtils.getJsonInt(
								json_compare, "host_shoton_rate",0);
						raceCompare.guest_shoton_rate = AndroidUtils
								.getJsonInt(json_compare, "guest_shoton_rate",0);
						raceCompare.host_goal_rate = AndroidUtils.getJsonInt(
								json_compare, "host_goal_rate",0);
						raceCompare.guest_goal_rate = AndroidUtils
								.getJsonInt(json_compare, "guest_goal_rate",0);
						model.raceCompare = raceCompare;
					} catch (Exception e) {
					}
				}
			}

			try {
				// shuju_compare is optional. Any failure, including a bad element partway through,
				// leaves shijianfenxiVec unassigned, because the list is stored only after the
				// loop finishes.
				Vector<ShiJianFenXiInfo> shijianfenxiVec = new Vector<ShiJianFenXiInfo>();
				JSONArray jsona_shijianfenxi = jsonData.getJSONArray("shuju_compare");
				for (int i = 0; i < jsona_shijianfenxi.length(); i++) {
					JSONObject json_shijianfenxi = jsona_shijianfenxi.getJSONObject(i);
					// This local named model shadows the field only inside the loop body; after
					// the loop, model again means the RaceViewInfo field, which is what the
					// assignment below targets.
					ShiJianFenXiInfo model = new ShiJianFenXiInfo();
					model.host_rate = AndroidUtils.getJsonInt(json_shijianfenxi, "host_rate",0);
					model.guest_rate = AndroidUtils.getJsonInt(json_shijianfenxi, "guest_rate",0);
					model.host_text = AndroidUtils.getJsonString(json_shijianfenxi, "host_text","");
					model.guest_text = AndroidUtils.getJsonString(json_shijianfenxi, "guest_text","");
					model.mid_text = AndroidUtils.getJsonString(json_shijianfenxi, "mid_text","");
					shijianfenxiVec.add(model);
				}
				model.shijianfenxiVec = shijianfenxiVec;	
			} catch (Exception e) {
			}

			//获取视频地址列表
			JSONArray jsona_videos = jsonData.getJSONArray("videos");
			// videos is required through getJSONArray; a reply without it fails with code 99 even
			// though every section above has already been parsed into model.
			Vector<VideoInfo> videos = new Vector<VideoInfo>();
			for (int i = 0; i < jsona_videos.length(); i++) {
				JSONObject json_videos = jsona_videos.getJSONObject(i);
				// As above, this loop-local model shadows the field only within the loop, so the
				// assignment after the loop stores the list on the RaceViewInfo field.
				VideoInfo model = new VideoInfo();
				model.source = AndroidUtils.getJsonString(json_videos, "source","");
				model.web_url = AndroidUtils.getJsonString(json_videos, "web_url","");
				model.mobile_url = AndroidUtils.getJsonString(json_videos, "mobile_url","");
				model.open_in_app = AndroidUtils.getJsonInt(json_videos, "open_in_app",1);
				model.open_in_app = 1;

				videos.add(model);
			}
			model.videoInfoVec = videos;

			//是否获得实时数据
			model.has_trend = AndroidUtils.getJsonInt(jsonData, "has_trend",0);
			// Trend samples are parsed only when has_trend is 1; otherwise trendVec and both of
			// its subsets stay unset.
			if(model.has_trend == 1) {

				Vector<RacePlus> vec = new Vector<RacePlus>();
				Vector<RacePlus> vec_2 = new Vector<RacePlus>();
				// Samples are split by time_slot: 1 goes to trendVec_1st, 3 to trendVec_2nd, and
				// every sample, including other slot values, goes to trendVec. The split vectors
				// hold the same RacePlus objects as trendVec, not copies, so changing one changes
				// what the others see.
				Vector<RacePlus> vec_1 = new Vector<RacePlus>();
				JSONArray jsona_race_plus = AndroidUtils.getJsonArray(jsonData, "trend");
				for (int i = 0; i < jsona_race_plus.length(); i++) {

					JSONObject json_race_plus =jsona_race_plus.getJSONObject(i);
					RacePlus racePlus = new RacePlus();
					racePlus.host_attack = AndroidUtils.getJsonInt(json_race_plus, "host_attack",0);
					racePlus.guest_attack = AndroidUtils.getJsonInt(json_race_plus, "guest_attack",0);
					racePlus.host_danger = AndroidUtils.getJsonInt(json_race_plus, "host_danger",0);
					racePlus.guest_danger = AndroidUtils.getJsonInt(json_race_plus, "guest_danger",0);
					racePlus.host_shotongoal = AndroidUtils.getJsonInt(json_race_plus, "host_shotongoal",0);
					racePlus.guest_shotongoal = AndroidUtils.getJsonInt(json_race_plus, "guest_shotongoal",0);
					racePlus.host_shotoffgoal = AndroidUtils.getJsonInt(json_race_plus, "host_shotoffgoal",0);
					racePlus.guest_shotoffgoal = AndroidUtils.getJsonInt(json_race_plus, "guest_shotoffgoal",0);
					racePlus.host_corner = AndroidUtils.getJsonInt(json_race_plus, "host_corner",0);
					racePlus.guest_corner = AndroidUtils.getJsonInt(json_race_plus, "guest_corner",0);
					racePlus.host_goal = AndroidUtils.getJsonInt(json_race_plus, "host_goal",0);
					racePlus.guest_goal = AndroidUtils.getJsonInt(json_race_plus, "guest_goal",0);
					racePlus.passed_sec = AndroidUtils.getJsonInt(json_race_plus, "passed_sec",0);
					racePlus.time_slot = AndroidUtils.getJsonInt(json_race_plus, "time_slot",0);

					// Only the final sample adds a time, so the last trend add_time becomes the
					// final entry of vecTimes; with three samples, only the one at index 2 is
					// added. getJsonLong is used here, where the odds loops use getLong.
					if(i == jsona_race_plus.length() - 1)
						vecTimes.add(AndroidUtils.getJsonLong(json_race_plus, "add_time",0L));

					vec.add(racePlus);
					if(racePlus.time_slot == 1)
						vec_1.add(racePlus);
					if(racePlus.time_slot == 3)
						vec_2.add(racePlus);
				}
				model.trendVec = vec;
				model.trendVec_2nd = vec_2;
				model.trendVec_1st = vec_1;
			}

			// Assigned only after every producer has run, so it holds from zero to nine values, in
			// the order set out where vecTimes is declared.
			model.timeVec = vecTimes;

			//喇叭提问列表
			Vector<CommentInfo> vecLabaComment = new Vector<CommentInfo>();
			// Each question comment is built by JsonUtils.GetCommentInfoByJson and added in the
			// server's order, exactly as that method returns it.
			JSONArray jsona_laba_comments = AndroidUtils.getJsonArray(jsonData, "laba_comments");
			for (int i = 0; i < jsona_laba_comments.length(); i++) {
				JSONObject json_laba_comment =jsona_laba_comments.getJSONObject(i);
				CommentInfo commentInfo = JsonUtils.GetCommentInfoByJson(json_laba_comment);
				vecLabaComment.add(commentInfo);
			}
			model.labaCommentVec = vecLabaComment;

			// The tm block is parsed only when present, which the get_tm flag in the request asks
			// for. Each section inside is guarded by its own has check, so any one of them can be
			// missing without affecting the others.
			if(jsonData.has("tm"))  
			{
		        // 取出对应的统计数据
				JSONObject json_tm = AndroidUtils.getJsonObject(jsonData, "tm");

				//统计数据
				if(json_tm.has("stats")) {
		    		JSONArray jsona_stats = AndroidUtils.getJsonArray(json_tm, "stats");
		    		List<RaceStatsInfo> vec_stats = new ArrayList<RaceStatsInfo>();
		        	for (int i = 0; i < jsona_stats.length(); i++) {
		        		JSONObject json_stats =jsona_stats.getJSONObject(i);
		        		RaceStatsInfo stats = new RaceStatsInfo();
		        		stats.stat_key = AndroidUtils.getJsonString(json_stats, "stat_key","");
		        		stats.host_v = AndroidUtils.getJsonString(json_stats, "host_v","");
		        		stats.guest_v = AndroidUtils.getJsonString(json_stats, "guest_v","");
						// Rows with "?" on either side are dropped entirely. Other rows are kept
						// even when stat_key is none of the seven known keys, in which case tag is
						// not set here.
						if(!stats.host_v.equals("?") && !stats.guest_v.equals("?")) {
							// stat_key is mapped to a tag code: total_market_value 1,
							// avg_market_value 2, avg_age 3, national_team_players 4,
							// youth_national_team_players 5, foreigners 6, club_members 7.
							if(stats.stat_key.equals("total_market_value")) {
								stats.tag = "1";
							}
						
							else if(stats.stat_key.equals("avg_market_value")) {
								stats.tag = "2";
							}
			        		
							else if(stats.stat_key.equals("avg_age")) {
								stats.tag = "3";

								// Ages may arrive with a decimal comma; replace turns every comma
								// into a dot, so "27,4" becomes "27.4". It applies only to avg_age
								// rows.
								stats.host_v = stats.host_v.replace(",", ".");
								stats.guest_v = stats.guest_v.replace(",", ".");
							}
			
							else if(stats.stat_key.equals("national_team_players")) {
								stats.tag = "4";
							}
						
							else if(stats.stat_key.equals("youth_national_team_players")) {
								stats.tag = "5";
							}
						
							else if(stats.stat_key.equals("foreigners")) {
								stats.tag = "6";
							}
						
							else if(stats.stat_key.equals("club_members")) {
								stats.tag = "7";
							}
						
							vec_stats.add(stats);
						}
		        	}
		        	
		        	// Stored as an ArrayList, unlike the Vector fields used elsewhere in the
		        	// model; it is assigned only when tm contains stats.
		        	model.raceStatsInfoList = vec_stats;
		    	}

				//教练情况---历史对决--战绩

				JSONObject json_home_coach = null;
				// The coach inputs start as null and are filled only from the sections present.
				// GetCoachInfoByjson is then called for each side regardless, and receives null
				// for any part that was absent.
				JSONObject json_away_coach = null;
				JSONArray jsona_home_record = null;
				JSONArray jsona_away_record = null;
				JSONObject json_home_current_coach = null;
				JSONObject json_away_current_coach = null;
				if(json_tm.has("coach_info")) {
					JSONObject json_coach = AndroidUtils.getJsonObject(json_tm, "coach_info");
					json_home_coach = AndroidUtils.getJsonObject(json_coach, "host");
					json_away_coach = AndroidUtils.getJsonObject(json_coach, "guest");
				}
				if(json_tm.has("current_coach")) {

					JSONObject json_coach = AndroidUtils.getJsonObject(json_tm, "current_coach");
					json_home_current_coach = AndroidUtils.getJsonObject(json_coach, "host");
					json_away_current_coach = AndroidUtils.getJsonObject(json_coach, "guest");
				}

				if(json_tm.has("coach_record_against")) {
					JSONObject json_coach = AndroidUtils.getJsonObject(json_tm, "coach_record_against");
					jsona_home_record = AndroidUtils.getJsonArray(json_coach, "host");
					jsona_away_record = AndroidUtils.getJsonArray(json_coach, "guest");
				}
				model.coachInfo_host = JsonUtils.GetCoachInfoByjson(json_home_coach, jsona_home_record, json_home_current_coach);
				model.coachInfo_guest = JsonUtils.GetCoachInfoByjson(json_away_coach, jsona_away_record, json_away_current_coach);

				//领军人物
				if(json_tm.has("most_valuable_player_info")) {
					// The player and missing-player sections use host and guest keys, like the
					// coach sections; lineup, subs, goals and cards below use home and away.
					JSONObject json_vec_player_info = AndroidUtils.getJsonObject(json_tm, "most_valuable_player_info");
			    	
					JSONObject json_home_vec_player_info = AndroidUtils.getJsonObject(json_vec_player_info, "host");
					model.most_valuable_player_host = JsonUtils.GetPlayerInfoByjson(json_home_vec_player_info);
					
					JSONObject json_away_vec_player_info = AndroidUtils.getJsonObject(json_vec_player_info, "guest");
					model.most_valuable_player_guest = JsonUtils.GetPlayerInfoByjson(json_away_vec_player_info);
				}

				//伤停
				if(json_tm.has("missing_players")) {
					JSONObject json_missing_players = AndroidUtils.getJsonObject(json_tm, "missing_players");
			    	JSONArray jsona_home_missing_players = AndroidUtils.getJsonArray(json_missing_players, "host");
			    	model.missing_playerList_host = JsonUtils.GetPlayerInfoListByjson(jsona_home_missing_players);
				
			    	JSONArray jsona_away_missing_players = AndroidUtils.getJsonArray(json_missing_players, "guest");
			    	model.missing_playerList_guest = JsonUtils.GetPlayerInfoListByjson(jsona_away_missing_players);
				}

				//首发
				if(json_tm.has("lineup")) {
					JSONObject json_lineup = AndroidUtils.getJsonObject(json_tm, "lineup");
					// The starting lineup for each side comes from home and away objects and is
					// converted by JsonUtils.GetLineupsInfoByJson into lineupsInfo_host and
					// lineupsInfo_guest, separate from the host_lineup and guest_lineup vectors
					// parsed earlier.
					JSONObject json_home_lineup = AndroidUtils.getJsonObject(json_lineup, "home");
					model.lineupsInfo_host = JsonUtils.GetLineupsInfoByJson(json_home_lineup);

					JSONObject json_away_lineup = AndroidUtils.getJsonObject(json_lineup, "away");
					model.lineupsInfo_guest = JsonUtils.GetLineupsInfoByJson(json_away_lineup);
				}

				//替补
				if(json_tm.has("subs")) {
					JSONObject json_subs = AndroidUtils.getJsonObject(json_tm, "subs");
					JSONArray jsona_home_subs = AndroidUtils.getJsonArray(json_subs, "home");
					model.subsInfos_host = JsonUtils.GetSubsInfoListByjson(jsona_home_subs);

					JSONArray jsona_away_subs = AndroidUtils.getJsonArray(json_subs, "away");
					model.subsInfos_guest = JsonUtils.GetSubsInfoListByjson(jsona_away_subs);
				}

				//进球
				if(json_tm.has("goals")) {
					JSONObject json_goals = AndroidUtils.getJsonObject(json_tm, "goals");
					JSONArray jsona_home_goals = AndroidUtils.getJsonArray(json_goals, "home");
					model.goalsInfos_host = JsonUtils.GetGoalsInfoListByjson(jsona_home_goals);

					JSONArray jsona_away_goals = AndroidUtils.getJsonArray(json_goals, "away");
					model.goalsInfos_guest = JsonUtils.GetGoalsInfoListByjson(jsona_away_goals);
				}

				//红黄牌
				if(json_tm.has("cards")) {
					JSONObject json_cards = AndroidUtils.getJsonObject(json_tm, "cards");
					JSONArray jsona_home_cards = AndroidUtils.getJsonArray(json_cards, "home");
					model.cardsInfos_host = JsonUtils.GetCardsInfoListByjson(jsona_home_cards);

					JSONArray jsona_away_cards = AndroidUtils.getJsonArray(json_cards, "away");
					model.cardsInfos_guest = JsonUtils.GetCardsInfoListByjson(jsona_away_cards);
				}	

			}

		} catch (Exception e) {
			// 出错
			rp.setIsError(true);
			// Any uncaught exception, including a missing required key, ends here with code 99 and
			// the fixed description "ConnectException", although this method makes no network
			// call. Fields assigned before the failure remain on model.
			rp.setResultCode("99");
			rp.setDescription("ConnectException");
		}

		// Reached on success with the untouched packet, or after the catch with the error packet;
		// the early return for a non-200 status never gets here.
		return rp;
	}

}
