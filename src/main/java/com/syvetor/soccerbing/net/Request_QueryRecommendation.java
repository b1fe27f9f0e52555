/*
 * Fetches the users the server recommends for the given token and turns each one into a
 * FollowerInfo. DoBeforeSendData sends only the token. DoResponseData rebuilds guanzhuVec from the
 * reply's "users" array.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryRecommendation extends RequsetBase {
	private String _token;

	public Vector<FollowerInfo> guanzhuVec;

	public Request_QueryRecommendation(Context context, String token) {
		super(context);
		this._token = token;

		this._url += "v3/user/recommendation";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);
		} catch (Exception e) {
		}
		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// Recreated on each parse, so an error leaves it empty.
		this.guanzhuVec = new Vector<FollowerInfo>();

		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int status = jsonObject.getInt("status");
			if (status != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						jsonObject, "error", ""));
				return resultPacket;
			}

			// Unlike the paged queries, nothing checks a total first. A missing "users" key makes
			// getJSONArray throw, and the outer handler turns that into an error packet.
			JSONArray jsonArray = jsonObject.getJSONArray("users");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);

				FollowerInfo followerInfo = new FollowerInfo();
				followerInfo.user_id = AndroidUtils.getJsonInt(item, "user_id",
						0);
				followerInfo.username = AndroidUtils.getJsonString(item,
						"username", "");
				followerInfo.photo_url = AndroidUtils.getJsonString(item,
						"photo_url", "");
				followerInfo.dongtai_cnt = AndroidUtils.getJsonInt(item,
						"dongtai_cnt", 0);
				followerInfo.jingcai_cnt = AndroidUtils.getJsonInt(item,
						"jingcai_cnt", 0);
				// is_followed is always set to 0 here rather than read from the reply, while
				// is_subscribed is read from the reply with 0 as its default.
				followerInfo.is_followed=0;
				followerInfo.is_subscribed = AndroidUtils.getJsonInt(item, "is_subscribed", 0);

				guanzhuVec.add(followerInfo);
			}
		} catch (Exception e) {
			// Malformed JSON, a missing "status" or a bad array entry all end here as code "99"
			// with "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
