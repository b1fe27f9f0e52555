/*
 * Reports a dongtai entry to the server by sending the token and the entry id to the report path.
 * The reply is turned into a ResultPacket that either carries no fields set here, on status 200,
 * or is marked as an error with code 99 and a description.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTai_Report  extends RequsetBase{
    private String _token;
    private int _dongtai_id;
    
    public Request_DongTai_Report(Context context,String token,int dongtai_id){
        super(context);
        _token = token;
        _dongtai_id = dongtai_id;
        // This path belongs to the v3 group, while closing and deleting a comment use v6; the
        // group prefix sits in the string appended here.
        _url +="v3/dongtai/report";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            _requestJson.put("dongtai_id", _dongtai_id);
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
            // A non-200 status takes its description from the reply's "error" key, or is empty
            // when that key is absent.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // A reply that cannot be parsed, or that has no integer status, ends here with the
            // fixed description "ConnectException".
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
