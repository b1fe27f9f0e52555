/*
 * Fetches one page of the users the token's user subscribes to and maps each into a FollowerInfo.
 * The constructor appends the list path to _url, DoBeforeSendData sends token, page and per_page,
 * and DoResponseData sets total and rebuilds dingyueVec; callers read both fields after it returns
 * and check the ResultPacket for errors.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Subscribe_User extends RequsetBase {
	public int total;
	public Vector<FollowerInfo> dingyueVec;
	private String _token;
	private int _page;
	private int _per_page;

	public Request_Subscribe_User(Context context, String token, int page, int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		_url += "v3/user/subscribe/list";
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
		dingyueVec = new Vector<FollowerInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				// Entries are parsed only when total is positive; for example, total 0 with a
				// non-empty "users" array still gives an empty dingyueVec.
				if (total > 0) {
					JSONArray teams = jsonObject.getJSONArray("users");
					for (int i = 0; i < teams.length(); i++) {
						JSONObject team = teams.getJSONObject(i);
						FollowerInfo followerinfo = new FollowerInfo();
						// Missing keys fall back to the defaults given: 0 for the numeric fields
						// and an empty string for username and photo_url.
						followerinfo.user_id = AndroidUtils.getJsonInt(team, "user_id", 0);
						followerinfo.username = AndroidUtils.getJsonString(team, "username", "");
						followerinfo.photo_url = AndroidUtils.getJsonString(team, "photo_url", "");
						followerinfo.dongtai_cnt = AndroidUtils.getJsonInt(team, "dongtai_cnt", 0);
						followerinfo.jingcai_cnt = AndroidUtils.getJsonInt(team, "jingcai_cnt", 0);
						// is_subscribed is forced to 1 for every entry, while is_vip below is read
						// from the reply.
						followerinfo.is_subscribed = 1;
						followerinfo.is_vip = AndroidUtils.getJsonInt(team, "is_vip", 0);
						dingyueVec.add(followerinfo);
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
