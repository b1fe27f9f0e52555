/*
 * DoBeforeSendData sends the token as the request body, and DoResponseData turns the reply's
 * products array into PayInfo entries in purchaseVec_qiubi. A non-200 status or any parse failure
 * yields an error packet with code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PayInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The coin packs on sale, in server order; the last one is the reference pack of the price list.
 */
public class Request_VIPProducts extends RequsetBase {
	private String _token;
	public Vector<PayInfo> purchaseVec_qiubi = new Vector<PayInfo>();

	public Request_VIPProducts(Context context, String token) {
		super(context);
		_token = token;
		// The path is appended to the _url that the base class prepared, so the full address
		// depends on RequsetBase.
		_url += "v3/app/products";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket result = new ResultPacket();
		try {
			JSONObject jb = new JSONObject(json);
			// getInt throws when status is missing, and the catch below then reports
			// ConnectException rather than a server error.
			if (jb.getInt("status") != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jb, "error", ""));
				return result;
			}
			JSONArray products = jb.getJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				JSONObject item = products.getJSONObject(i);
				PayInfo payInfo = new PayInfo();
				payInfo.id = AndroidUtils.getJsonString(item, "id", "");
				payInfo.title = AndroidUtils.getJsonString(item, "title", "");
				// Amounts stay Strings with a "0" fallback; only cnt is parsed, defaulting to 0.
				payInfo.amount = AndroidUtils.getJsonString(item, "usd", "0");
				payInfo.jifen = AndroidUtils.getJsonString(item, "jifen", "0");
				payInfo.cnt = AndroidUtils.getJsonInt(item, "cnt", 0);
				// Entries append in array order, so a failure midway keeps the earlier ones while
				// the packet reports an error.
				purchaseVec_qiubi.add(payInfo);
			}
		} catch (Exception ex) {
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}
}
