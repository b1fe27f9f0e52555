/*
 * Sends the data, signature and transaction id of a Google Play in-app purchase, along with the
 * token, to the server to be checked. Only the status of the reply is examined.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_GoogleVerify extends RequsetBase {
	private String _token;
	private String _purchase_data;
	private String _signature;
	private String _trx_id;

	public Request_GoogleVerify(Context context, String token, String purchase_data, String signature, String trx_id) {
		super(context);
		_token = token;
		_purchase_data = purchase_data;
		_signature = signature;
		_trx_id = trx_id;
		// The endpoint path is appended to the inherited _url and ends with a slash, unlike the
		// other endpoints.
		_url += "v3/app/google_in_app_phurcase/";
	}

	@Override
	public JSONObject DoBeforeSendData() {
	    this._requestJson = new JSONObject();	    
	    try {
	    	this._requestJson.put("token", this._token);
	    	this._requestJson.put("purchase_data", this._purchase_data);
	    	this._requestJson.put("signature", this._signature);
	    	// Null values are passed straight to put, and any exception is swallowed, so the JSON
	    	// object is still returned.
	    	this._requestJson.put("trx_id", this._trx_id);
	    } catch (Exception e){}
	    
	    return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseText) {
        ResultPacket rp = new ResultPacket();
        JSONObject jo_returnJson = null;
        try
        {
        	jo_returnJson = new JSONObject(responseText);
            int status = jo_returnJson.getInt("status");
            
            // A rejected purchase and a transport or parse failure both use code "99". Only the
            // description tells them apart: the server's error text versus "ConnectException".
            if(status != 200) {
            	rp.setIsError(true);
            	rp.setResultCode("99");
    		    rp.setDescription(AndroidUtils.getJsonString(jo_returnJson, "error", ""));
            	return rp;
            }
            
	    }
	    catch (Exception e) {
		    rp.setIsError(true);
		    rp.setResultCode("99");
		    rp.setDescription("ConnectException");
	    	return rp;
	    }
	    
	    return rp;
	}
}
