/*
 * Sends the token and dongtai_id as JSON to v6/dongtai/set_top and reads nothing from the reply
 * except its status. A status of 200 returns a ResultPacket with nothing set on it. Any other
 * status gives code 99 with the server's error text. Unparseable JSON or a missing status gives
 * code 99 with ConnectException.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTaiSetTop extends RequsetBase {
    private String _token;
    private int _dongtai_id;
    
    public Request_DongTaiSetTop(Context context, String token, int dongtai_id)
    {
        super(context);
        
        _token          = token;
        _dongtai_id     = dongtai_id;
        
        // _method is not set here, so the verb is whatever RequsetBase leaves in it.
        _url = _url + "v6/dongtai/set_top";
    }
    
    @Override
    public JSONObject DoBeforeSendData()
    {
        _requestJson = new JSONObject();
        
        try
        {
            _requestJson.put("token", _token);
            _requestJson.put("dongtai_id", _dongtai_id);
        }
        catch (Exception ex)
        {
            
        }
        
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String strJson) 
    {
        ResultPacket resultPacket = new ResultPacket();
        
        try
        {
            JSONObject jObj = new JSONObject(strJson);    //整个json数据转化为jobject(包含所有属性信息)
            
            //判断状态码
            int status = jObj.getInt("status");
            // getInt throws on a missing status, so that case reaches the catch as
            // ConnectException instead of this branch.
            if (status != 200)
            {
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(jObj, "error", ""));
            }
        }
        catch (Exception ex)
        {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");
        }

        return resultPacket;
    }

}
