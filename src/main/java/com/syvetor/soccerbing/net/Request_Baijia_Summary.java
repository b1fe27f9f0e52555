/*
 * Requests the per-entry summary for one race and fills two public lists, baijiaVec_jishi from the
 * ji_pankou array and baijiaVec_chupan from the start_pankou array. DoBeforeSendData sends the
 * token and the race id. DoResponseData parses ji_pankou first and start_pankou second. That order
 * matters because a start_pankou entry is kept only if its id already appears in baijiaVec_jishi.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Baijia_Summary extends RequsetBase {
	/**
	 * Filled from ji_pankou and rebuilt on each DoResponseData call; it holds only entries that
	 * carry at least one of the rangfen, daxiao or bet objects.
	 */
	public Vector<BaiJiaInfo> baijiaVec_jishi;
	/**
	 * Filled from start_pankou, rebuilt on each call, and filtered against baijiaVec_jishi by id.
	 */
	public Vector<BaiJiaInfo> baijiaVec_chupan;
	private String _token;
	private int _race_id;

	public Request_Baijia_Summary(Context context, String token, int race_id) {
		super(context);
		this._token = token;
		this._race_id = race_id;
		this._url = this._url + "v3/race/baijia/summary";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("token", this._token);
			this._requestJson.put("race_id", this._race_id);
		} catch (Exception ex) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// Both lists are recreated before parsing, so after a failure they hold only what was
		// parsed before it. For example, a missing start_pankou array leaves baijiaVec_jishi
		// filled and baijiaVec_chupan empty, while the packet reports an error.
		baijiaVec_jishi = new Vector<BaiJiaInfo>();
		baijiaVec_chupan = new Vector<BaiJiaInfo>();

		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int jstatus = jsonObject.getInt("status");
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
			}

			JSONObject baiJiaJsonObject = jsonObject.getJSONObject("baijia");

			// ji_pankou and start_pankou are both required: getJSONArray throws when either is
			// absent, and the outer catch reports ConnectException.
			JSONArray ji_pankouJsonArray = baiJiaJsonObject.getJSONArray("ji_pankou");
			for (int i = 0; i < ji_pankouJsonArray.length(); i++) {
				JSONObject itemJsonObject = ji_pankouJsonArray.getJSONObject(i);
				BaiJiaInfo baiJiaInfo = new BaiJiaInfo();
				baiJiaInfo.id = AndroidUtils.getJsonInt(itemJsonObject, "id", 0);
				baiJiaInfo.name = AndroidUtils.getJsonString(itemJsonObject, "en_name", "");
				baiJiaInfo.sort = AndroidUtils.getJsonInt(itemJsonObject, "sort", 0);

				// Fields are filled with defaults even when the section is absent
				boolean b_rangfen = itemJsonObject.has("rangfen");
				JSONObject rangfenJsonObject = AndroidUtils.getJsonObject(itemJsonObject, "rangfen");
				baiJiaInfo.rangfen_host_sp = AndroidUtils.getJsonDouble(rangfenJsonObject, "host_sp", 0);
				baiJiaInfo.rangfen_guest_sp = AndroidUtils.getJsonDouble(rangfenJsonObject, "guest_sp", 0);
				// Handicaps default to "-" while odds default to 0 and times to an empty string,
				// so a missing handicap reads as a dash rather than blank.
				baiJiaInfo.rangfen_handicap = AndroidUtils.getJsonString(rangfenJsonObject, "handicap", "-");
				baiJiaInfo.rangfen_update_time = AndroidUtils.getJsonString(rangfenJsonObject, "update_time", "");

				boolean b_daxiao = itemJsonObject.has("daxiao");
				JSONObject daxiaoJsonObject = AndroidUtils.getJsonObject(itemJsonObject, "daxiao");
				baiJiaInfo.daxiao_up_sp = AndroidUtils.getJsonDouble(daxiaoJsonObject, "up_sp", 0);
				baiJiaInfo.daxiao_low_sp = AndroidUtils.getJsonDouble(daxiaoJsonObject, "low_sp", 0);
				baiJiaInfo.daxiao_handicap = AndroidUtils.getJsonString(daxiaoJsonObject, "handicap", "-");
				baiJiaInfo.daxiao_update_time = AndroidUtils.getJsonString(daxiaoJsonObject, "update_time", "");

				boolean b_spf = itemJsonObject.has("bet");
				JSONObject betJsonObject = AndroidUtils.getJsonObject(itemJsonObject, "bet");
				baiJiaInfo.spf_host_sp = AndroidUtils.getJsonDouble(betJsonObject, "host_sp", 0);
				baiJiaInfo.spf_tie_sp = AndroidUtils.getJsonDouble(betJsonObject, "tie_sp", 0);
				baiJiaInfo.spf_guest_sp = AndroidUtils.getJsonDouble(betJsonObject, "guest_sp", 0);
				baiJiaInfo.spf_update_time = AndroidUtils.getJsonString(betJsonObject, "update_time", "");

				// An entry with none of the rangfen, daxiao or bet keys is dropped. One key is
				// enough, even if the other two are missing and defaulted.
				if (b_rangfen || b_daxiao || b_spf)
					baijiaVec_jishi.add(baiJiaInfo);
			}

			JSONArray start_pankouJsonArray = baiJiaJsonObject.getJSONArray("start_pankou");
			for (int i = 0; i < start_pankouJsonArray.length(); i++) {
				JSONObject itemJsonObject = start_pankouJsonArray.getJSONObject(i);
				BaiJiaInfo baiJiaInfo = new BaiJiaInfo();
				baiJiaInfo.id = AndroidUtils.getJsonInt(itemJsonObject, "id", 0);
				baiJiaInfo.name = AndroidUtils.getJsonString(itemJsonObject, "en_name", "");
				baiJiaInfo.sort = AndroidUtils.getJsonInt(itemJsonObject, "sort", 0);

				// Linear search over baijiaVec_jishi by id. A start_pankou entry is added only
				// when its id matches: with ji_pankou ids 3 and 7 and start_pankou ids 3 and 5,
				// baijiaVec_chupan holds only id 3.
				for (int j = 0; j < baijiaVec_jishi.size(); j++) {
					if (baijiaVec_jishi.get(j).id == baiJiaInfo.id) {
						// start_pankou values sit in a nested pankou object with prefixed keys
						// such as rangfen_handicap and daxiao_up_sp, while the bet values use the
						// unprefixed host_sp, tie_sp and guest_sp.
						JSONObject start_pankouJsonObject = AndroidUtils.getJsonObject(itemJsonObject, "pankou");
						baiJiaInfo.rangfen_handicap = AndroidUtils.getJsonString(start_pankouJsonObject, "rangfen_handicap", "-");
						baiJiaInfo.rangfen_host_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "rangfen_host_sp", 0);
						baiJiaInfo.rangfen_guest_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "rangfen_guest_sp", 0);
						// The single update_time from pankou is copied into all three time fields,
						// unlike ji_pankou, where each section carries its own.
						baiJiaInfo.rangfen_update_time = AndroidUtils.getJsonString(start_pankouJsonObject, "update_time", "");

						baiJiaInfo.daxiao_up_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "daxiao_up_sp", 0);
						baiJiaInfo.daxiao_low_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "daxiao_low_sp", 0);
						baiJiaInfo.daxiao_handicap = AndroidUtils.getJsonString(start_pankouJsonObject, "daxiao_handicap", "-");
						baiJiaInfo.daxiao_update_time = AndroidUtils.getJsonString(start_pankouJsonObject, "update_time", "");

						baiJiaInfo.spf_host_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "host_sp", 0);
						baiJiaInfo.spf_guest_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "guest_sp", 0);
						baiJiaInfo.spf_tie_sp = AndroidUtils.getJsonDouble(start_pankouJsonObject, "tie_sp", 0);
						baiJiaInfo.spf_update_time = AndroidUtils.getJsonString(start_pankouJsonObject, "update_time", "");
						baijiaVec_chupan.add(baiJiaInfo);
					}
				}
			}

		} catch (Exception ex) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
