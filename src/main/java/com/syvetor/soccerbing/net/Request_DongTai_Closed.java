/*
 * Marks a dongtai entry as closed by sending the token and the entry id to the set_closed path.
 * Its counterpart for reopening an entry is Request_DongTai_UnClosed, which has the same body and
 * reply handling. The reply gives only success, or an error packet carrying code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTai_Closed  extends RequsetBase{
    private String _token;
    private int _dongtai_id;
    
    public Request_DongTai_Closed(Context context,String token,int dongtai_id){
        super(context);
        _token = token;
        _dongtai_id = dongtai_id;
        // Appends the closing path to the URL prefix that the base constructor leaves in _url.
        _url +="v6/dongtai/set_closed";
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
            // A non-200 status takes the server's "error" string as the description; the default
            // is empty when the key is missing.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // Bad JSON or a missing status key is reported as "ConnectException" with code 99, so
            // callers cannot tell it apart from a network failure by this packet.
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
