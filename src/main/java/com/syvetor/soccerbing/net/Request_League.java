/*
 * Fetches the full list of leagues, filtered by importance, continent, country and a search
 * string, and turns the reply into LeaguesInfo objects in `leaguesVec`. DoBeforeSendData always
 * asks for up to 10000 entries per page, so one call is meant to return the whole list. While
 * parsing, each league gets an `isTag` flag that marks where a new initial starts compared with
 * the league before it.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取赛事联赛列表(可搜索)
 */
public class Request_League extends RequsetBase {

	private String _token;
	private int _important;
	private int _continent_id;
	private int _country_id;
	private String _search;

	/**
	 * Rebuilt on every DoResponseData call and left empty when the status is not 200 or parsing
	 * fails.
	 */
	public Vector<LeaguesInfo> leaguesVec;

	public Request_League(Context context, String token, int important, int continent_id, int country_id, String search) {
		super(context);
		_token = token;
		_important = important;
		_continent_id = continent_id;
		_country_id = country_id;
		_search = search;
		_url += "v3/league";
	}

	@Override
	public JSONObject DoBeforeSendData() {

		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("important", _important);
			_requestJson.put("continent_id", _continent_id);
			_requestJson.put("country_id", _country_id);
			_requestJson.put("search", _search);
			// The page size is fixed here and is not a constructor argument.
			_requestJson.put("per_page", 10000);

		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseJson) {

		ResultPacket resultPacket = new ResultPacket();
		leaguesVec = new Vector<LeaguesInfo>();

		try {
			JSONObject json = new JSONObject(responseJson);
			if (json.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				return resultPacket;
			}

			// "leagues" is required, so a reply without it throws and is reported as
			// "ConnectException".
			JSONArray jsonArray = json.getJSONArray("leagues");
			// Holds the initial of the previous league so each entry can be compared with its
			// neighbour.
			String first_initial = "";
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject temp_json = jsonArray.getJSONObject(i);
				LeaguesInfo li = new LeaguesInfo();
				li.id = AndroidUtils.getJsonInt(temp_json, "id", 0);
				li.country_id = AndroidUtils.getJsonInt(temp_json, "country_id", 0);
				li.name = AndroidUtils.getJsonString(temp_json, "name", "");
				li.short_name = AndroidUtils.getJsonString(temp_json, "short_name", "");
				li.initial = AndroidUtils.getJsonString(temp_json, "initial", "");
				li.tw_name = AndroidUtils.getJsonString(temp_json, "tw_name", "");
				li.tw_initial = AndroidUtils.getJsonString(temp_json, "tw_initial", "");
				li.en_name = AndroidUtils.getJsonString(temp_json, "en_name", "");
				li.en_initial = AndroidUtils.getJsonString(temp_json, "en_initial", "");
				li.focus = AndroidUtils.getJsonInt(temp_json, "focus", 0);
				li.important = AndroidUtils.getJsonInt(temp_json, "important", 0);
				li.has_jifen = AndroidUtils.getJsonInt(temp_json, "has_jifen", 0);

				// `isTag` is 1 when the initial differs from the previous entry's. For example,
				// initials A, A, B give tags 1, 0, 1. The comparison only sees adjacent entries,
				// so non-adjacent repeats of an initial are each tagged again.
				if (!li.initial.equals(first_initial)) {
					li.isTag = 1;
				} else {
					li.isTag = 0;
				}
				first_initial = li.initial;

				leaguesVec.add(li);

			}

		} catch (Exception e) {

			// Any exception leaves `leaguesVec` holding the leagues parsed before the failure and
			// returns code "99".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
