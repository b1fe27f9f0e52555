/*
 * Fetches one page of the leagues a token's user subscribes to and turns the reply into
 * LeaguesInfo objects. The constructor appends the list path to _url, DoBeforeSendData sends
 * token, page and per_page, and DoResponseData fills total and dingyueVec, reporting failure in
 * the returned ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Subscribe_League extends RequsetBase {
	public int total;
	public Vector<LeaguesInfo> dingyueVec;
	private String _token;
	private int _page;
	private int _per_page;

	public Request_Subscribe_League(Context context, String token, int page, int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		_url += "v3/user/subscribe_league/list";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		// Rebuilt on each parse, so a non-200 reply leaves it empty; an exception partway through
		// the loop keeps the entries added before it.
		dingyueVec = new Vector<LeaguesInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				// With total 0 the "leagues" array is not read at all, so the list stays empty.
				if (total > 0) {
					JSONArray teams = jsonObject.getJSONArray("leagues");
					for (int i = 0; i < teams.length(); i++) {
						JSONObject team = teams.getJSONObject(i);
						LeaguesInfo leagueinfo = new LeaguesInfo();
						leagueinfo.id = AndroidUtils.getJsonInt(team, "id", 0);
						leagueinfo.name = AndroidUtils.getJsonString(team, "name", "");
						// Set to 1 without reading the reply, since every entry comes from the
						// subscribed list.
						leagueinfo.is_league_subscribed = 1;
						dingyueVec.add(leagueinfo);
					}
				}
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}

}
