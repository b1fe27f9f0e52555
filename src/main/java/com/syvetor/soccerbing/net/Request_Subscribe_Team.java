/*
 * Fetches one page of the teams a token's user subscribes to, as TeamInfo objects. The constructor
 * appends the list path to _url, DoBeforeSendData sends token, page and per_page, and
 * DoResponseData sets total and dingyueVec.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Subscribe_Team extends RequsetBase {
	public int total;
	public Vector<TeamInfo> dingyueVec;
	private String _token;
	private int _page;
	private int _per_page;

	public Request_Subscribe_Team(Context context, String token, int page, int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		_url += "v3/user/subscribe_team/list";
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
		dingyueVec = new Vector<TeamInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A reply whose status is missing or not an integer throws here and goes to the catch,
			// giving code 99 with description "ConnectException" instead of the server's error
			// text.
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				// Keeps its previous value on both error paths, because this is the only place it
				// is written.
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				if (total > 0) {
					JSONArray teams = jsonObject.getJSONArray("teams");
					for (int i = 0; i < teams.length(); i++) {
						JSONObject team = teams.getJSONObject(i);
						TeamInfo teaminfo = new TeamInfo();
						teaminfo.id = AndroidUtils.getJsonInt(team, "id", 0);
						teaminfo.name = AndroidUtils.getJsonString(team, "name", "");
						// Fixed at 1: the endpoint lists subscribed teams, so the flag is not read
						// from the reply.
						teaminfo.is_subscribed = 1;
						dingyueVec.add(teaminfo);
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
