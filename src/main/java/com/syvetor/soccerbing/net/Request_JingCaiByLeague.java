/*
 * Fetches one page of guess predictions for a league from the v6 by_league endpoint and turns the
 * reply into JingCaiInfo objects. The constructor stores the query values and appends the path to
 * `_url`. DoBeforeSendData copies those values into `_requestJson`. DoResponseData parses the
 * reply text into the public `jingcaiVec` and `total` fields, which callers read after parsing.
 * Each item carries its own fields plus a nested race (teams, league, kick-off time, half-time and
 * full-time stats) and the posting user.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据联赛获取竞猜预测
 */
public class Request_JingCaiByLeague extends RequsetBase {

	/**
	 * Query values kept until DoBeforeSendData puts them under the keys "token", "league_id",
	 * "page" and "per_page".
	 */
	private String _token;
	private int _league_id;
	private int _page;
	private int _per_page;

	/**
	 * Filled only by DoResponseData, which gives `jingcaiVec` a new Vector on every call; `total`
	 * keeps its earlier value when the status check fails.
	 */
	public Vector<JingCaiInfo> jingcaiVec;
	public int total;

	/**
	 * 
	 * @param context
	 * @param token
	 * @param league_id
	 *            所需要的联赛id
	 * @param page
	 *            页数
	 * @param per_page
	 *            每页条数
	 */
	public Request_JingCaiByLeague(Context context, String token, int league_id, int page, int per_page) {
		super(context);
		_token = token;
		_league_id = league_id;
		_page = page;
		_per_page = per_page;
		// Appends the endpoint path to the base value of `_url` held by RequsetBase.
		_url += "v6/jingcai/list/by_league";
	}

	@Override
	public JSONObject DoBeforeSendData() {

		// A fresh object is built on each call, so repeated calls never carry keys over from a
		// previous body.
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("league_id", _league_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);

		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseJson) {

		ResultPacket resultPacket = new ResultPacket();
		// The list is replaced before any parsing, so an error return leaves it empty rather than
		// holding an earlier page.
		jingcaiVec = new Vector<JingCaiInfo>();

		try {
			JSONObject json = new JSONObject(responseJson);
			// A missing or non-integer "status" makes getInt throw, which lands in the catch below
			// and is reported as "ConnectException". Any other non-200 value uses the server's
			// "error" text.
			if (json.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				return resultPacket;
			}

			// `total` only decides whether the "jingcai" array is read at all. The loop runs over
			// the array's own length, so a page holds at most per_page items even when `total` is
			// larger.
			total = AndroidUtils.getJsonInt(json, "total", 0);
			if (total > 0) {
				JSONArray jsonArray = json.getJSONArray("jingcai");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject temp_json = jsonArray.getJSONObject(i);
					JingCaiInfo ji = new JingCaiInfo();
					ji.id = AndroidUtils.getJsonInt(temp_json, "id", 0);
					ji.type = AndroidUtils.getJsonString(temp_json, "type", "");
					ji.pankou = AndroidUtils.getJsonString(temp_json, "pankou", "");
					ji.peilv = AndroidUtils.getJsonDouble(temp_json, "peilv", 0);
					ji.peilv_all = AndroidUtils.getJsonString(temp_json, "all_peilv", "");
					ji.yazhu = AndroidUtils.getJsonString(temp_json, "yazhu", "");
					ji.yazhu_coin = AndroidUtils.getJsonInt(temp_json, "yazhu_coin", 0);
					ji.shoufei_coin = AndroidUtils.getJsonInt(temp_json, "shoufei_coin", 0);
					ji.jieguo = AndroidUtils.getJsonString(temp_json, "jieguo", "");
					ji.reason = AndroidUtils.getJsonString(temp_json, "reason", "");
					ji.is_hide_type = AndroidUtils.getJsonInt(temp_json, "is_hide_type", 0);
					// An "add_time" of 0 gives an empty string. Otherwise the value is taken as
					// seconds, moved back 8 × 3600 = 28800 seconds and turned into milliseconds;
					// for example, 28800 becomes Date(0). The result is formatted in the device's
					// default time zone.
					long t = AndroidUtils.getJsonLong(temp_json, "add_time", 0);
					if (t == 0) {
						ji.add_time = "";
					} else {
						SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date d = new Date((t - 8 * 3600) * 1000L);
						String date_str = format.format(d);
						ji.add_time = date_str;
					}
					ji.can_view_jingcai = AndroidUtils.getJsonInt(temp_json, "can_view_jingcai", 0);

					// race
					if (true) {
						// The race, its teams and its league are read through
						// AndroidUtils.getJsonObject and the default-taking getters, not through
						// JSONObject.getJSONObject as "user" is below.
						JSONObject j = AndroidUtils.getJsonObject(temp_json, "race");
						ji.race_id = AndroidUtils.getJsonInt(j, "id", 0);
						ji.status = AndroidUtils.getJsonString(j, "status", "");
						if (true) {
							JSONObject j1 = AndroidUtils.getJsonObject(j, "host");
							ji.hostName = AndroidUtils.getJsonString(j1, "name", "");
						}
						if (true) {
							JSONObject j1 = AndroidUtils.getJsonObject(j, "guest");
							ji.guestName = AndroidUtils.getJsonString(j1, "name", "");
						}
						if (true) {
							JSONObject j1 = AndroidUtils.getJsonObject(j, "league");
							ji.leagueId = AndroidUtils.getJsonInt(j1, "id", 0);
							ji.leagueName = AndroidUtils.getJsonString(j1, "name", "");
							ji.leagueName_short = AndroidUtils.getJsonString(j1, "short_name", "");
							ji.country_id = AndroidUtils.getJsonInt(j1, "country_id", 0);
						}
						if (true) {
							// The same zero check and 28800-second shift as for add_time are
							// applied to the race's kick-off time.
							long time = AndroidUtils.getJsonLong(j, "race_time", 0);
							if (time == 0) {
								ji.raceTime = "";
							} else {
								SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								Date d = new Date((time - 8 * 3600) * 1000L);
								String date_str = format.format(d);
								ji.raceTime = date_str;
							}
						}
						// Half-time and full-time stats are read into two separate RaceInfo
						// objects using the same ten host/guest keys; any missing key defaults to
						// 0.
						if (true) {
							JSONObject t1 = AndroidUtils.getJsonObject(j, "race_half");
							RaceInfo r = new RaceInfo();
							r.host_goal = AndroidUtils.getJsonInt(t1, "host_goal", 0);
							r.host_corner = AndroidUtils.getJsonInt(t1, "host_corner", 0);
							r.host_yellowcard = AndroidUtils.getJsonInt(t1, "host_yellowcard", 0);
							r.host_redcard = AndroidUtils.getJsonInt(t1, "host_redcard", 0);
							r.host_penalty = AndroidUtils.getJsonInt(t1, "host_penalty", 0);
							r.guest_goal = AndroidUtils.getJsonInt(t1, "guest_goal", 0);
							r.guest_corner = AndroidUtils.getJsonInt(t1, "guest_corner", 0);
							r.guest_yellowcard = AndroidUtils.getJsonInt(t1, "guest_yellowcard", 0);
							r.guest_redcard = AndroidUtils.getJsonInt(t1, "guest_redcard", 0);
							r.guest_penalty = AndroidUtils.getJsonInt(t1, "guest_penalty", 0);
							ji.race_half = r;
						}
						if (true) {
							JSONObject t1 = AndroidUtils.getJsonObject(j, "race_end");
							RaceInfo r = new RaceInfo();
							r.host_goal = AndroidUtils.getJsonInt(t1, "host_goal", 0);
							r.host_corner = AndroidUtils.getJsonInt(t1, "host_corner", 0);
							r.host_yellowcard = AndroidUtils.getJsonInt(t1, "host_yellowcard", 0);
							r.host_redcard = AndroidUtils.getJsonInt(t1, "host_redcard", 0);
							r.host_penalty = AndroidUtils.getJsonInt(t1, "host_penalty", 0);
							r.guest_goal = AndroidUtils.getJsonInt(t1, "guest_goal", 0);
							r.guest_corner = AndroidUtils.getJsonInt(t1, "guest_corner", 0);
							r.guest_yellowcard = AndroidUtils.getJsonInt(t1, "guest_yellowcard", 0);
							r.guest_redcard = AndroidUtils.getJsonInt(t1, "guest_redcard", 0);
							r.guest_penalty = AndroidUtils.getJsonInt(t1, "guest_penalty", 0);
							ji.race_end = r;
						}

					}
					// user
					if (true) {
						// getJSONObject throws when "user" is absent, which ends the whole page in
						// the catch block and returns an error with an empty list.
						JSONObject j = temp_json.getJSONObject("user");
						ji.photo_url = AndroidUtils.getJsonString(j, "photo_url", "");
						ji.user_id = AndroidUtils.getJsonInt(j, "user_id", 0);
						ji.username = AndroidUtils.getJsonString(j, "username", "");
						ji.is_vip = AndroidUtils.getJsonInt(j, "is_vip", 0);
						ji.bangdan_type = AndroidUtils.getJsonString(j, "bangdan_type", "");
						ji.bangdan_order = AndroidUtils.getJsonInt(j, "bangdan_order", 0);
					}

					// Items are appended in the order of the server array.
					jingcaiVec.add(ji);
				}
			}

		} catch (Exception e) {

			// Every exception, whether a JSON parse failure or a missing required key, is reported
			// with result code "99" and the fixed description "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
