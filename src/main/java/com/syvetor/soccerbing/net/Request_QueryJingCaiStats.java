/*
 * Queries the server for stats on one race and turns the reply into JingCaiInfo records.
 * DoBeforeSendData builds a JSON body holding the token and race id. DoResponseData parses the
 * reply string into a fresh jingcaiStatVec and reports success or failure through a ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryJingCaiStats extends RequsetBase {
	private String _token;
	private int _race_id;

	public Vector<JingCaiInfo> jingcaiStatVec;

	public Request_QueryJingCaiStats(Context context, String token, int race_id) {
		super(context);
		this._token = token;
		this._race_id = race_id;

		// Appends this endpoint path to the _url inherited from the base class, so the request
		// goes to that base URL followed by this path.
		this._url += "v4/jingcai/list/stats";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);
			this._requestJson.put("race_id", _race_id);
		} catch (Exception e) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// The vector is replaced on every parse, so after an early error it is empty rather than
		// holding items from an earlier reply.
		this.jingcaiStatVec = new Vector<JingCaiInfo>();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int status = jsonObject.getInt("status");
			// Any status other than 200 returns an error packet with code "99" and the server's
			// "error" text, or an empty description when that key is absent.
			if (status != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						jsonObject, "error", ""));
				return resultPacket;
			}
			// Failures while reading the "jingcai" array are caught here, so the items read so far
			// are kept and the packet still reports success. Only earlier failures, such as
			// unparseable JSON or a missing "status", reach the outer handler.
			try {
				JSONArray jsonArray = jsonObject.getJSONArray("jingcai");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					JingCaiInfo jingaiInfo = new JingCaiInfo();
					jingaiInfo.type = AndroidUtils.getJsonString(item, "type",
							"");
					jingaiInfo.pankou = AndroidUtils.getJsonString(item,
							"pankou", "");
					jingaiInfo.yazhu = AndroidUtils.getJsonString(item, "yazhu",
							"");
					// The reply's "count" value is stored in shoufei_coin, with 0 as the default.
					jingaiInfo.shoufei_coin = AndroidUtils.getJsonInt(item,
							"count", 0);
					jingaiInfo.jieguo = AndroidUtils.getJsonString(item,
							"jieguo", "");
					jingcaiStatVec.add(jingaiInfo);
				}
			} catch (Exception e) {
			}

		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
