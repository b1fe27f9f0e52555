/*
 * Resets a password from an email address and a code by posting both with the new password to the
 * reset endpoint. The password goes through MarketUtils.encrypt before it enters the body. The
 * reply is reduced to a ResultPacket with no other data.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import org.json.JSONObject;

public class Request_ResetPwd extends RequsetBase {

    private String _email;
    private String _code;
    private String _password;


    public Request_ResetPwd(Context context , String email ,String code , String password) {
        super(context);
        _email=email;
        _code = code;
        _password = password;
        _url+="v3/user/reset_password_by_email";
    }

    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("email", _email);
            _requestJson.put("code",_code);
            // Only the password is passed through MarketUtils.encrypt; email and code are sent as
            // given.
            _requestJson.put("password", MarketUtils.encrypt(_password));
        } catch (Exception ex) {
        }
        return _requestJson;
    }
    public ResultPacket DoResponseData(String rtnData) {

        ResultPacket _resultPacket = new ResultPacket();
        JSONObject _json = null;

        try {

            _json = new JSONObject(rtnData);
            // A 200 reply needs no parsing, so the packet is returned as constructed. Other
            // statuses give code "99" with the server's "error" text, and parse failures give
            // "ConnectException".
            if (_json.getInt("status") == 200) {


            } else {
                _resultPacket.setIsError(true);
                _resultPacket.setResultCode("99");
                _resultPacket.setDescription(AndroidUtils.getJsonString(_json,"error",""));
            }
        } catch (Exception e) {
            _resultPacket.setIsError(true);
            _resultPacket.setResultCode("99");
            _resultPacket.setDescription("ConnectException");
        }
        return _resultPacket;
    }
}
