/*
 * Exchanges the current token and secret for a new pair. DoBeforeSendData sends both.
 * DoResponseData reads the "access" object into newToken, newSecret and a formatted expiry string,
 * which the caller reads from the public fields after a successful reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Request_RevokeToken extends RequsetBase {

    private String _token;
    private String _secret;

    public String newToken;
    public String newSecret;
    public String expires;


    public Request_RevokeToken(Context context ,String token,String secret) {
        super(context);
        _token=token;
        _secret=secret;
        _url+="v3/user/revoke_token";
    }

    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            _requestJson.put("secret",_secret);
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

                // getJSONObject and the later getLong throw if "access" or "expires" is missing,
                // sending the reply to the outer catch. By then newToken and newSecret may already
                // be set.
                JSONObject accessJsonObject = _json.getJSONObject("access");
                newToken = AndroidUtils.getJsonString(accessJsonObject,"token","");
                newSecret =AndroidUtils.getJsonString(accessJsonObject,"secret","");

                // expires

                long expires_date = accessJsonObject.getLong("expires");
                // An expiry of 0 becomes an empty string. Otherwise the seconds are turned into
                // milliseconds in long arithmetic and formatted in the device's default time zone
                // with no offset, unlike the race time in Request_Race_Fight. For example, 1000000
                // becomes 1000000000 ms.
                if (expires_date == 0) {
                    expires = "";
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(expires_date * 1000);
                    String str = formatter.format(curDate);
                    expires = str;

                }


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
