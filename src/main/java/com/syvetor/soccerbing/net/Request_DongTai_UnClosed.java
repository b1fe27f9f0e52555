/*
 * Reopens a dongtai entry that was closed, by posting the token and the entry id to the
 * unset_closed path. It mirrors Request_DongTai_Closed field for field, so the two differ only in
 * the URL. The reply gives only success, or an error packet with code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTai_UnClosed  extends RequsetBase{
    private String _token;
    private int _dongtai_id;
    
    public Request_DongTai_UnClosed(Context context,String token,int dongtai_id){
        super(context);
        _token = token;
        _dongtai_id = dongtai_id;
        // Only the path differs from the closing request.
        _url +="v6/dongtai/unset_closed";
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
            // A status other than 200 becomes code 99, with the server's "error" text or an empty
            // string.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // Malformed JSON or a missing status key is reported with code 99 and the fixed text
            // "ConnectException".
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
