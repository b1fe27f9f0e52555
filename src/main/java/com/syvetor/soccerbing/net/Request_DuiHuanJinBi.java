/*
 * Sends the user's token to the enable_jifen path and reports only whether the server accepted the
 * request. The request takes no other data, and no value from the reply is kept beyond the
 * ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DuiHuanJinBi  extends RequsetBase{
    private String _token;
    
    public Request_DuiHuanJinBi(Context context,String token){
        super(context);
        _token = token;
        // The path is appended to the base URL left in _url by the base constructor.
        _url +="v3/user/enable_jifen";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
        }
        catch(Exception e){
            
        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String json) {
        ResultPacket rp = new ResultPacket();
        
        try{
            JSONObject jsonObject = new JSONObject(json);
            
            int status = jsonObject.getInt("status");
            // Any non-200 status is an error with code 99, described by the server's "error" text,
            // or an empty string when none is sent.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // A reply that cannot be parsed, or has no integer status, is reported as
            // "ConnectException" with code 99.
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
