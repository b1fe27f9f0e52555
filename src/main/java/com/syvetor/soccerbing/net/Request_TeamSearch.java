/*
 * Searches teams by name and returns them in teamInfoVec, marking where each run of a new initial
 * starts. DoBeforeSendData sends the token, the name and a fixed per_page of 10000 with no page
 * field. DoResponseData rebuilds the list in the order the reply gives.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_TeamSearch extends RequsetBase {
	public Vector<TeamInfo> teamInfoVec;
	private String _token;
	private String _name;

	public Request_TeamSearch(Context context, String token, String name) {
		super(context);
		_token = token;
		_name = name;

		_url += "v3/team/search";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("name", _name);
			_requestJson.put("per_page", 10000);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		teamInfoVec = new Vector<TeamInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				// Read without any total check, so a reply lacking a "teams" array throws and is
				// reported as "ConnectException".
				JSONArray teams = jsonObject.getJSONArray("teams");
				// Holds the previous entry's initial. Each entry whose initial differs from it
				// gets isTag 1, so initials A, A, B give isTag 1, 0, 1.
				String initial = "";
				for (int i = 0; i < teams.length(); i++) {
					JSONObject team = teams.getJSONObject(i);
					TeamInfo teaminfo = new TeamInfo();
					teaminfo.id = AndroidUtils.getJsonInt(team, "id", 0);
					teaminfo.name = AndroidUtils.getJsonString(team, "name", "");
					teaminfo.initial = AndroidUtils.getJsonString(team, "initial", "");
					if (!teaminfo.initial.equals(initial)) {
						teaminfo.isTag = 1;
					} else {
						teaminfo.isTag = 0;
					}
					initial = teaminfo.initial;
					teamInfoVec.add(teaminfo);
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
