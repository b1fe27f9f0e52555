/*
 * Fetches a page of the user's site notifications and converts each one into a NotificationInfo.
 * The constructor keeps the token and paging values and appends the endpoint to _url, and
 * DoBeforeSendData sends them. DoResponseData fills notificationInfoVec and total, attaching the
 * message content and, when present, a linked race summary or dongtai reference.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.NotificationInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryTongZhi_XiTong extends RequsetBase {
	public Vector<NotificationInfo> notificationInfoVec;
	public int total;
	private String _token;
	private int _page;
	private int _per_page;
	private SharedPreferences sp;

	public Request_QueryTongZhi_XiTong(Context context, String token, int page,
			int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		sp = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		_url += "v3/user/notification/site";
	}

	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	public ResultPacket DoResponseData(String responseData) {
		ResultPacket resultPacket = new ResultPacket();
		// Replaced on each call; if parsing fails part way, notifications read before the error
		// stay in it.
		notificationInfoVec = new Vector<NotificationInfo>();
		try {
			JSONObject resultObj = new JSONObject(responseData);
			int statusStr = resultObj.getInt("status");
			if (statusStr == 200) {// success
				total = AndroidUtils.getJsonInt(resultObj, "total", 0);
				// The notifications array is only read when total is positive, so a reply with
				// total 0 or no total yields an empty vector even if it carries notifications.
				if(total > 0){
					JSONArray jArr = resultObj.getJSONArray("notifications");
					for (int i = 0; i < jArr.length(); i++) {
						NotificationInfo info = new NotificationInfo();
						JSONObject jsonObject = jArr.getJSONObject(i);
						info.id = AndroidUtils.getJsonInt(jsonObject, "id", 0);
						info.user_id = AndroidUtils.getJsonInt(jsonObject, "user_id", 0);
						info.type = AndroidUtils.getJsonString(jsonObject, "type", "");
						// Uses the defaulting helper, so a missing add_time gives an empty string
						// instead of aborting the parse. Other values are seconds; for example,
						// 28860 becomes Date(60000).
						long add_time = AndroidUtils.getJsonLong(jsonObject, "add_time", 0);
						if (add_time == 0) {
							info.add_time = "";
						} else {
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss");
							// shift the server time back by 8 hours
							info.add_time = sdf.format(new Date(
									(add_time - 28800L) * 1000L));
						}
						
						FollowerInfo followerInfo = new FollowerInfo();
						// getJSONObject throws when site_notification is missing, which ends the
						// whole loop through the outer catch with "ConnectException".
						JSONObject site_notification = jsonObject.getJSONObject("site_notification");
						followerInfo.content = AndroidUtils.getJsonString(site_notification, "content", "");
						
						// race and dongtai are optional; when either is absent, the matching
						// scoreInfo or dongtaiInfo is not set on this entry.
						if(jsonObject.has("race")){
							JSONObject race = AndroidUtils.getJsonObject(jsonObject, "race");
							ScoreInfo scoreInfo = new ScoreInfo();
							// Only the race id and the league's full and short names are filled
							// here.
							scoreInfo.id = AndroidUtils.getJsonInt(race, "id", 0);
							
							JSONObject league = AndroidUtils.getJsonObject(race, "league");
							scoreInfo.leagueFullName = AndroidUtils.getJsonString(league, "name", "");
							scoreInfo.leagueName = AndroidUtils.getJsonString(league, "short_name", "");
					
							info.scoreInfo = scoreInfo;
						}
						
						if(jsonObject.has("dongtai")){
							JSONObject dongtai = AndroidUtils.getJsonObject(jsonObject, "dongtai");
							DongTaiInfo dongtaiInfo = new DongTaiInfo();
							dongtaiInfo.id = AndroidUtils.getJsonInt(dongtai, "id", 0);
							dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(dongtai, "is_zhuanti", 0);
							info.dongtaiInfo = dongtaiInfo;
						}
						
						// The message content is stored as xitongxiaoxi, a FollowerInfo whose only
						// field set here is content.
						info.xitongxiaoxi = followerInfo;
						notificationInfoVec.add(info);
					}
				}
			} else {
				// Non-200 status gives code 99 with the server's error text; a parse exception
				// gives code 99 with "ConnectException".
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						resultObj, "error", ""));
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
