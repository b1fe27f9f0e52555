/*
 * Fetches one page of followed guess predictions for a race. It uses the same v4 list path as
 * Request_JingCaiList but sends a fixed "follow" value of 1 and no type, pankou or shoufei
 * filters. The reply is parsed in the same way, into `jingcaiVec` and `total`, with a flat
 * "race_id" per item and the user's ranking fields.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Jingcai_Follow extends RequsetBase {

	private String _token;
	private int _race_id;
	private int _page;
	private int _per_page;

	/**
	 * Output of DoResponseData. The list is new on each call, and `total` stays unchanged if the
	 * status check fails.
	 */
	public Vector<JingCaiInfo> jingcaiVec;
	public int total;

	/**
	 * 
	 * @param context
	 * @param token
	 * @param race_id
	 *            所需要的赛事id
	 * @param page
	 *            页数
	 * @param per_page
	 *            每页条数
	 */
	public Request_Jingcai_Follow(Context context, String token, int race_id, int page, int per_page) {
		super(context);
		_token = token;
		_race_id = race_id;
		_page = page;
		_per_page = per_page;
		// The path is shared with Request_JingCaiList; only the body built below sets the two
		// requests apart.
		_url += "v4/jingcai/list";
	}

	@Override
	public JSONObject DoBeforeSendData() {

		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			// The constant 1 is always sent, so this request never asks for the unfollowed list.
			_requestJson.put("follow", 1);

		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseJson) {

		ResultPacket resultPacket = new ResultPacket();
		// Reset before parsing, so an error return never exposes a previous page.
		jingcaiVec = new Vector<JingCaiInfo>();

		try {
			JSONObject json = new JSONObject(responseJson);
			// A missing "status" throws into the catch; a non-200 status uses the server's "error"
			// text.
			if (json.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				return resultPacket;
			}

			total = AndroidUtils.getJsonInt(json, "total", 0);
			// The array is read only when `total` is positive, and its length, not `total`, bounds
			// the loop.
			if (total > 0) {
				JSONArray jsonArray = json.getJSONArray("jingcai");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject temp_json = jsonArray.getJSONObject(i);
					JingCaiInfo ji = new JingCaiInfo();
					ji.id = AndroidUtils.getJsonInt(temp_json, "id", 0);
					ji.race_id = AndroidUtils.getJsonInt(temp_json, "race_id", 0);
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
					// An "add_time" of 0 gives an empty string. Otherwise the seconds are shifted
					// back 28800 and multiplied by 1000, so 28800 becomes Date(0), then formatted
					// in the default time zone.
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

					// user
					if (true) {
						// getJSONObject throws if "user" is missing, which turns the whole page
						// into an error.
						JSONObject j = temp_json.getJSONObject("user");
						ji.photo_url = AndroidUtils.getJsonString(j, "photo_url", "");
						ji.user_id = AndroidUtils.getJsonInt(j, "user_id", 0);
						ji.username = AndroidUtils.getJsonString(j, "username", "");
						ji.is_vip = AndroidUtils.getJsonInt(j, "is_vip", 0);
						ji.bangdan_type = AndroidUtils.getJsonString(j, "bangdan_type", "");
						ji.bangdan_order = AndroidUtils.getJsonInt(j, "bangdan_order", 0);
						ji.bangdan_is_inplay = AndroidUtils.getJsonInt(j, "bangdan_is_inplay", 0);
					}

					jingcaiVec.add(ji);
				}
			}

		} catch (Exception e) {

			// All exceptions become code "99" with the description "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
