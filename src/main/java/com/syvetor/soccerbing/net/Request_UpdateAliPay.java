/*
 * Sends a change_alipay request carrying the token, a code, and the alipay_username and
 * alipay_account values. It reports only success or failure through the returned ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UpdateAliPay extends RequsetBase{
	private String _token;
	private String _code;
	private String _alipay_username;
	private String _alipay_account;
	
	/**
	 * Sets only the token. _code, _alipay_username and _alipay_account stay null, while
	 * DoBeforeSendData still passes them to put.
	 */
	public Request_UpdateAliPay(Context context, String token) {
		super(context);
		_token = token;
		
		_url += "v3/user/change_alipay";
	}
	
	public Request_UpdateAliPay(Context context, String token, String code,
			String alipay_username, String alipay_account) {
		super(context);
		_token = token;
		_code = code;
		_alipay_username = alipay_username;
		_alipay_account = alipay_account;
		
		_url += "v3/user/change_alipay";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// Exceptions from put are swallowed, so any keys already added stay in _requestJson,
			// and it is returned as is.
			_requestJson.put("code", _code);
			_requestJson.put("alipay_username", _alipay_username);
			_requestJson.put("alipay_account", _alipay_account);
		} catch (Exception ex) {
			
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// No field is read from a successful reply. The error text comes from the "error" key,
			// with an empty default.
			if (jsonObject.getInt("status") != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			}

		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
