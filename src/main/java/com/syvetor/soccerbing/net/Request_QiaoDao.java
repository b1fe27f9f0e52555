/*
 * Sends a token-only request to the qiandao endpoint and reads two integer counters, jifen and
 * jifen_added, from a successful reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_QiaoDao extends RequsetBase {
    private String _token;
    /**
     * Both counters are written only on a 200 reply; after an error they keep their previous
     * value, which is 0 on a new instance.
     */
    public int jifen;
    public int jifen_added;

    public Request_QiaoDao(Context context, String token) {
        super(context);
        _token = token;
        this._url += "v6/user/qiandao";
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
    public ResultPacket DoResponseData(String result) {
        ResultPacket resultPacket = new ResultPacket();
        try {
            JSONObject j = new JSONObject(result);
            // A reply that is not JSON or lacks "status" throws here and is reported with code
            // "99" and the description "ConnectException", the same code used for server-side
            // errors.
            int status = j.getInt("status");
            if(status!=200){
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(j, "error",""));
                return resultPacket;
            }
            jifen = AndroidUtils.getJsonInt(j, "jifen",0);
            jifen_added = AndroidUtils.getJsonInt(j, "jifen_added",0);

        } catch (Exception e) {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");

        }
        return resultPacket;
    }
}
