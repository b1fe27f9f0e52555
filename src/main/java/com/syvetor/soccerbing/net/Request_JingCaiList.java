/*
 * Fetches one page of guess predictions for a single race from the v4 list endpoint, filtered by
 * type, pankou and shoufei. The constructor stores the filters, DoBeforeSendData puts them into
 * the request body, and DoResponseData turns the reply into JingCaiInfo objects in `jingcaiVec`
 * and sets `total`. Unlike the league request, each item has a flat "race_id" instead of a nested
 * race object, and the user part also carries "bangdan_is_inplay".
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

public class Request_JingCaiList extends RequsetBase {

	/**
	 * Filter values sent unchanged as "type", "pankou" and "shoufei" along with the paging values.
	 */
	private String _token;
	private int _race_id;
	private int _page;
	private int _per_page;
	private String _type;
	private String _pankou;
	private int _shoufei;

	/**
	 * Replaced on each parse; `total` is only assigned after a 200 status.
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
	 * @param type
	 *            搜索类型
	 * @param pankou
	 *            搜索盘口
	 * @param shoufei
	 *            是否收费
	 */
	public Request_JingCaiList(Context context, String token, int race_id, int page, int per_page, String type, String pankou,
			int shoufei) {
		super(context);
		_token = token;
		_race_id = race_id;
		_page = page;
		_per_page = per_page;
		_type = type;
		_pankou = pankou;
		_shoufei = shoufei;
		// Path appended to the base `_url`; Request_Jingcai_Follow uses the same path.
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
			_requestJson.put("type", _type);
			_requestJson.put("pankou", _pankou);
			_requestJson.put("shoufei", _shoufei);

		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseJson) {

		ResultPacket resultPacket = new ResultPacket();
		// A new list is created first, so a failed parse leaves callers with an empty list.
		jingcaiVec = new Vector<JingCaiInfo>();

		try {
			JSONObject json = new JSONObject(responseJson);
			// A missing "status" throws and goes to the catch; a non-200 status returns the
			// server's "error" message with code "99".
			if (json.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
				return resultPacket;
			}

			total = AndroidUtils.getJsonInt(json, "total", 0);
			// When `total` is 0 or absent, the "jingcai" array is not read and the list stays
			// empty; otherwise the loop follows the array length.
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
					// An "add_time" of 0 gives an empty string. Any other value is taken as
					// seconds minus 28800 and converted to milliseconds, so 28800 becomes the
					// epoch, then formatted in the default time zone.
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
						// A missing "user" object makes getJSONObject throw, which discards the
						// items already parsed on this page.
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

			// Every exception is folded into code "99" with the fixed text "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
