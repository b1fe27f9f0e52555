/*
 * Fetches the banner list for the token's user and turns each element of the reply's banners array
 * into a BannerInfo in the public bannerInfoVec. DoBeforeSendData sends only the token.
 * DoResponseData rebuilds the vector, checks for status 200 and fills the vector in reply order.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_BannersPush extends RequsetBase {
	public Vector<BannerInfo> bannerInfoVec;
	private String _token;

	public Request_BannersPush(Context context, String token) {
		super(context);
		this._token = token;
		this._url = this._url + "v6/app/banners_push";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("token", this._token);
		} catch (Exception ex) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// Recreated on every call, so after an error it holds only the banners parsed before the
		// failure. An empty banners array gives an empty vector with no error.
		bannerInfoVec = new Vector<BannerInfo>();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int jstatus = jsonObject.getInt("status");
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
			}

			// 解析 Banner 内容
			JSONArray bannersJsonArray = jsonObject.getJSONArray("banners");
			for (int i = 0; i < bannersJsonArray.length(); i++) {
				JSONObject itemJsonObject = bannersJsonArray.getJSONObject(i);
				BannerInfo bannerInfo = new BannerInfo();
				bannerInfo.id = AndroidUtils.getJsonInt(itemJsonObject, "id", 0);
				bannerInfo.type = AndroidUtils.getJsonString(itemJsonObject, "type", "");
				// The photo key is stored in bannerPath.
				bannerInfo.bannerPath = AndroidUtils.getJsonString(itemJsonObject, "photo", "");
				bannerInfo.click_value = AndroidUtils.getJsonString(itemJsonObject, "click_value", "");
				bannerInfo.click_operation = AndroidUtils.getJsonString(itemJsonObject, "click_operation", "");
				bannerInfo.url = AndroidUtils.getJsonString(itemJsonObject, "url", "");
				bannerInfo.dongtai_id = AndroidUtils.getJsonInt(itemJsonObject, "dongtai_id", 0);
				// start_time and end_time are read as longs with a default of 0, and no range
				// check is done here.
				bannerInfo.start_time = AndroidUtils.getJsonLong(itemJsonObject, "start_time", 0);
				bannerInfo.end_time = AndroidUtils.getJsonLong(itemJsonObject, "end_time", 0);
				bannerInfo.skip_vip = AndroidUtils.getJsonInt(itemJsonObject, "skip_vip", 0);
				bannerInfoVec.add(bannerInfo);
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
