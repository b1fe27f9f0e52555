package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

/**
 * Asks the server to check a PayPal payment against the order trx_id. An order that was already
 * settled gets code "100", so the caller can drop the ids it keeps.
 */
public class Request_VerifyPayPal extends RequsetBase {
	private String _token;
	private String _trx_id;
	private String _paypal_id;

	public Request_VerifyPayPal(Context context, String token, String trx_id, String paypal_id) {
		super(context);
		_token = token;
		_trx_id = trx_id;
		_paypal_id = paypal_id;
		_url += "v3/app/paypal_verify";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("trx_id", _trx_id);
			_requestJson.put("paypal_id", _paypal_id);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket result = new ResultPacket();
		try {
			JSONObject jb = new JSONObject(json);
			if (jb.getInt("status") != 200) {
				String error = AndroidUtils.getJsonString(jb, "error", "");
				result.setIsError(true);
				result.setResultCode(error.equals("TRX_ALREADY_VERIFIED") ? "100" : "99");
				result.setDescription(error);
			}
		} catch (Exception ex) {
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}
}
