/*
 * Requests a VIP exchange for exactly one day. Only the token is supplied by the caller, and the
 * day count is fixed in the body. On success three integer values from the reply are copied into
 * public fields that callers read after DoResponseData returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_ExchangeVip extends RequsetBase {
    private String _token;
    
    /**
     * This field and the next two are filled only on a status-200 reply; each defaults to 0 when
     * its key is missing.
     */
    public int jifen_for_vip_per_day;
    public int jifen_for_vip_days;
    public int jifen_for_vip_can;
    
    public Request_ExchangeVip(Context context,String token){
        super(context);
        _token = token;
        _url +="v3/app/exchange_vip";
    }
    
    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            // The day count is fixed at 1; the constructor offers no way to request more.
            _requestJson.put("days", 1);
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
            // An error status returns before the three public fields are assigned, so they keep
            // earlier values, 0 on a new object.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
            
            // Read in order from the top-level reply object, not from a nested one.
            jifen_for_vip_per_day = AndroidUtils.getJsonInt(jsonObject, "jifen_for_vip_per_day", 0);
            jifen_for_vip_days = AndroidUtils.getJsonInt(jsonObject, "jifen_for_vip_days", 0);
            jifen_for_vip_can = AndroidUtils.getJsonInt(jsonObject, "jifen_for_vip_can", 0);
        }
        catch(Exception ex){
            // Invalid JSON or a missing status is reported with code 99 and "ConnectException".
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }
}
