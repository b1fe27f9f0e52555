/*
 * Starts a top-up purchase by posting the session token and a product id to the
 * v3/app/alipay_topup path appended to the base URL. DoBeforeSendData builds the request body from
 * the constructor's values. DoResponseData parses the reply and, only for status 200, fills trx_id
 * and money, which callers read after it returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_BuyCoin extends RequsetBase{
	private String _token;
	private String _product_id;
	/**
	 * Stays null until a status-200 reply is parsed; an empty string is passed as the fallback for
	 * a missing trx_id key.
	 */
	public String trx_id;
	/**
	 * Filled from the reply's usd key, not from a key named money.
	 */
	public String money;
	public Request_BuyCoin(Context _context, String token, String product_id) {
		super(_context);
		this._token = token;
		this._product_id = product_id;
		
		_url = _url + "v3/app/alipay_topup";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("product_id", _product_id);
		} catch (Exception e) {

		}
		return _requestJson;
	}
	
	@Override
	public ResultPacket DoResponseData(String response) {
		ResultPacket resultPacket = new ResultPacket();
		try {
			JSONObject json = new JSONObject(response);
			// Unparsable text or a missing status key throws here, and the catch reports code 99
			// with the fixed text ConnectException.
			if (json.getInt("status") == 200){
				trx_id = AndroidUtils.getJsonString(json, "trx_id", "");
				money = AndroidUtils.getJsonString(json, "usd", "");
			}else{
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
			}
		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
