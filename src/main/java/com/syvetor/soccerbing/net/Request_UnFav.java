package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.DSApplication;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

/**
 * Removes race_id from the user's favourites and, on success, tells the app that favourites
 * changed.
 */
public class Request_UnFav extends RequsetBase {
	private String _token;
	private int _race_id;

	public Request_UnFav(Context context, String token, int race_id) {
		super(context);
		_token = token;
		_race_id = race_id;

		_url += "v3/race/unfav";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
		} catch (Exception ex) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {

		ResultPacket resultPacket = new ResultPacket();

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				// Only on status 200, a broadcast with action com.syvetor.soccerbing.race_fav and
				// no extras goes out through the application context. Listeners learn that
				// favourites changed but not which race. It runs inside the try, so a failure
				// there is reported as "ConnectException".
				Intent intent = new Intent();
				intent.setAction("com.syvetor.soccerbing.race_fav");
				DSApplication.getGlobalContext().sendBroadcast(intent);
			}

		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
