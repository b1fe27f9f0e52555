/*
 * Sends a purchase request for one product and reads back the purchase outcome. DoBeforeSendData
 * builds the request, and DoResponseData sets buy_status, trx_id and amount only when the reply
 * status is 200.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_Pay extends RequsetBase {
    public String buy_status;
    public String trx_id;
    /**
     * Filled from the response key "usd", not "amount".
     */
    public String amount;
    private String _token;
    private String _product_id;
    private int _is_junior;

    public Request_Pay(Context context, String token, String product_id, int is_junior) {
        super(context);
        _token = token;
        _product_id = product_id;
        _is_junior = is_junior;
        this._url += "v14/app/alipay_phurcase/";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            _requestJson.put("product_id", _product_id);
            // The "junior" key is sent only when _is_junior is exactly 1; any other value omits
            // the key rather than sending 0.
            if(_is_junior==1){
                _requestJson.put("junior", 1);
            }
        } catch (Exception e) {

        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String result) {
        ResultPacket resultPacket = new ResultPacket();
        try {
            JSONObject j = new JSONObject(result);
            int status = j.getInt("status");
            // On a non-200 status the three result fields are not assigned, so they keep their
            // earlier values, which is null on a fresh instance.
            if(status!=200){
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(j, "error",""));
                return resultPacket;
            }
            buy_status = AndroidUtils.getJsonString(j, "buy_status","");
            trx_id = AndroidUtils.getJsonString(j, "trx_id", "");
            amount = AndroidUtils.getJsonString(j, "usd", "");
        } catch (Exception e) {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");

        }
        return resultPacket;
    }
}
