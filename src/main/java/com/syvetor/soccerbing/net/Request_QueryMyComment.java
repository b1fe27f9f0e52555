/*
 * Fetches one page of the user's race comments and attaches to each a ScoreInfo describing its
 * race. DoBeforeSendData sends the token and paging values. DoResponseData builds each CommentInfo
 * with JsonUtils.GetCommentInfoByJson, fills a new ScoreInfo from the comment's nested race
 * object, and stores the result in raceCommentVec. The total comes from the reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryMyComment extends RequsetBase {
	private String _token;
	private int _page;
	private int _per_page;

	public Vector<CommentInfo> raceCommentVec;
	public int total;

	public Request_QueryMyComment(Context context, String token, int page,
			int per_page) {
		super(context);
		this._token = token;
		this._page = page;
		this._per_page = per_page;

		this._url += "v8/user/race/comment";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);
			this._requestJson.put("page", _page);
			this._requestJson.put("per_page", _per_page);
		} catch (Exception e) {
		}
		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();

		// Recreated on each parse, so an error leaves it empty.
		this.raceCommentVec = new Vector<CommentInfo>();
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
			this.total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
			if (this.total > 0) {
				// Uses getJSONArray, which throws when the key is absent. So when total is
				// positive and "comments" is missing, the whole result becomes an error packet
				// rather than an empty list.
				JSONArray jsonArray = jsonObject.getJSONArray("comments");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemJsonObject = jsonArray.getJSONObject(i);

					CommentInfo commentInfo = JsonUtils
							.GetCommentInfoByJson(itemJsonObject);

					// 战报Info
					JSONObject raceJsonObject = AndroidUtils.getJsonObject(
							itemJsonObject, "race");
					// Only the league names and the team names are copied into this ScoreInfo; its
					// other fields keep their defaults.
					ScoreInfo scoreInfo = new ScoreInfo();

					// The league's short_name goes to leagueName and its name to leagueFullName.
					// The host and guest names come from the race's host and guest objects.
					JSONObject leagueJsonObject = AndroidUtils.getJsonObject(
							raceJsonObject, "league");
					scoreInfo.leagueName = AndroidUtils.getJsonString(
							leagueJsonObject, "short_name", "");
					scoreInfo.leagueFullName = AndroidUtils.getJsonString(
							leagueJsonObject, "name", "");
					scoreInfo.host_name = AndroidUtils.getJsonString(
							AndroidUtils
									.getJsonObject(raceJsonObject, "host"),
							"name", "");
					scoreInfo.guest_name = AndroidUtils.getJsonString(
							AndroidUtils.getJsonObject(raceJsonObject, "guest"),
							"name", "");

					// Assigned after GetCommentInfoByJson has run, so it replaces any scoreInfo
					// that helper may have set.
					commentInfo.scoreInfo = scoreInfo;
					this.raceCommentVec.add(commentInfo);
				}
			}
		} catch (Exception e) {
			// Any exception in the loop, including one from GetCommentInfoByJson, becomes error
			// code "99" with the description "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
