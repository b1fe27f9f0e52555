/*
 * Deletes one comment from a dongtai entry. Both the entry id and the comment id are sent together
 * with the token, so the server receives the parent entry as well as the comment. The reply
 * carries no data beyond success, or an error packet with code 99 and a description.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTai_DeleteComment  extends RequsetBase{
    private String _token;
    private int _dongtai_id;
    private int _comment_id;
    
    public Request_DongTai_DeleteComment(Context context,String token,int dongtai_id,int comment_id){
        super(context);
        _token = token;
        _dongtai_id = dongtai_id;
        _comment_id = comment_id;
        // Appended to the base URL set up by the base constructor.
        _url +="v6/dongtai/delete_comment";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        // The body is rebuilt on every call, so calling this method again gives a new object
        // holding the same three fields.
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            _requestJson.put("dongtai_id", _dongtai_id);
            _requestJson.put("comment_id", _comment_id);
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
            // Any status other than 200 counts as failure, including other 2xx values.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // Parse failures share code 99 with server errors; the fixed description is the only
            // way to tell them apart.
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
