/*
 * Sends a reset request for the user's jingcai state, flagged by is_inplay, and reads back two
 * qiubi values. DoBeforeSendData builds the body from the constructor's token and flag.
 * DoResponseData fills chongzhi_qiubi and shouru_qiubi on success or sets an error packet
 * otherwise.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ReSetJingCai extends RequsetBase {

    /**
     * Both are set only on a 200 reply, with 0 passed as the helper fallback. On any other outcome
     * they keep whatever they held before.
     */
    public double chongzhi_qiubi;
    public double shouru_qiubi;

    private String _token;
    private int _is_inplay;


    public Request_ReSetJingCai(Context context , String token ,int is_inplay) {
        super(context);
        _token=token;
        _is_inplay = is_inplay;
        _url+="v8/user/reset_jingcai";
    }

    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            _requestJson.put("is_inplay",_is_inplay);
        } catch (Exception ex) {
        }
        return _requestJson;
    }
    public ResultPacket DoResponseData(String rtnData) {

        ResultPacket _resultPacket = new ResultPacket();
        JSONObject _json = null;

        try {

            _json = new JSONObject(rtnData);
            if (_json.getInt("status") == 200) {


                chongzhi_qiubi = AndroidUtils.getJsonDouble(_json, "chongzhi_qiubi", 0);
                shouru_qiubi = AndroidUtils.getJsonDouble(_json, "shouru_qiubi", 0);


            } else {

                String error = AndroidUtils.getJsonString(_json, "error", "");

                // NOT_ENOUGH_QIUBI gets code "100" so callers can tell it apart from the generic
                // "99". Both cases keep the raw error text as the description.
                if(error.equals("NOT_ENOUGH_QIUBI")){
                    _resultPacket.setIsError(true);
                    _resultPacket.setResultCode("100");
                    _resultPacket.setDescription(error);
                }else{
                    _resultPacket.setIsError(true);
                    _resultPacket.setResultCode("99");
                    _resultPacket.setDescription(error);
                }
            }
        } catch (Exception e) {
            _resultPacket.setIsError(true);
            _resultPacket.setResultCode("99");
            _resultPacket.setDescription("ConnectException");
        }
        return _resultPacket;
    }
}
