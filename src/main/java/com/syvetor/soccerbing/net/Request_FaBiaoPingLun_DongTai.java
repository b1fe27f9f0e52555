/*
 * Posts a comment on a dongtai entry with POST, sending the token, entry id, text, reply_to value
 * and mentioned ids. On success it stores the returned jifen totals and, when points were added,
 * broadcasts the same jifen_added action as the race comment request, tagged "comment_dongtai".
 * Unlike the race comment request, every server error here maps to code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_FaBiaoPingLun_DongTai  extends RequsetBase{
    private String _token;
    private int _dongtai_id;
    private String _comment;
    private int _reply_to;
    public int jifen;
    public int jifen_added;
    private String _at_ids;
    /**
     * Stored so the broadcast in DoResponseData can be sent through the caller's Context.
     */
    private Context context;
    
    public Request_FaBiaoPingLun_DongTai(Context context,String token,int dongtai_id,String comment,int laba_cnt,String at_ids){
        super(context);
        this.context = context;
        _token = token;
        _dongtai_id = dongtai_id;
        _comment = comment;
        // As in the race comment request, the laba_cnt argument is sent under the "reply_to" key.
        _reply_to = laba_cnt;
        _at_ids = at_ids;
        // Overrides the base method with POST, after the base constructor has run.
        _method="POST";
        _url += "v6/dongtai/comment";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            _requestJson.put("dongtai_id", _dongtai_id);
            _requestJson.put("comment", _comment);
            _requestJson.put("reply_to", _reply_to);
            _requestJson.put("at_ids", _at_ids);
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
            if(status != 200){
                // There is no special code for a balance error here; every non-200 status gives
                // code 99 with the server's text.
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
            
            jifen = AndroidUtils.getJsonInt(jsonObject, "jifen", 0);
            jifen_added = AndroidUtils.getJsonInt(jsonObject, "jifen_added", 0);
            
            // For example, a reply with jifen_added 5 broadcasts an Intent whose "jifen" extra is
            // 5; a value of 0 broadcasts nothing.
            if(jifen_added > 0){
                Intent intent = new Intent();
                intent.setAction("com.syvetor.soccerbing.jifen_added");
                intent.putExtra("type", "comment_dongtai");
                intent.putExtra("jifen", jifen_added);
                context.sendBroadcast(intent);
            }
        }
        catch(Exception ex){
            // Exceptions from parsing or from sendBroadcast end here as code 99
            // "ConnectException".
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
