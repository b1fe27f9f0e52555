/*
 * Posts a comment on a race. Text, a reply_to value, the sync flag, mentioned ids and the is_laba
 * flag are sent by POST. DoResponseData separates an insufficient-balance error, code 100, from
 * other errors, code 99. On success it keeps the returned jifen values and, when some were added,
 * broadcasts an Intent through the stored Context so other parts of the app can react.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.Intent;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_FaBiaoPingLun  extends RequsetBase{
    private String _token;
    private int _race_id;
    private String _comment;
    private int _reply_to;
    private int _sync_to_dongtai;
    /**
     * Both public jifen fields are set only on a successful reply, and default to 0 when their
     * keys are missing.
     */
    public int jifen;
    public int jifen_added;
    private String _at_ids;
    private String _is_laba;
    /**
     * Kept so that DoResponseData can send the jifen broadcast after the request has been built.
     */
    private Context context;
    
    public Request_FaBiaoPingLun(Context context,String token,int race_id,String comment,int laba_cnt,int sync_to_dongtai,String at_ids,String is_laba){
        super(context);
        this.context = context;
        _token = token;
        _race_id = race_id;
        _comment = comment;
        // The constructor's laba_cnt argument is what ends up in the "reply_to" field of the body.
        _reply_to = laba_cnt;
        _sync_to_dongtai = sync_to_dongtai;
        _at_ids = at_ids;
        _is_laba = is_laba;
        // Set to POST after super(context), so this value replaces whatever the base constructor
        // set.
        _method="POST";
        _url += "v6/race/comment";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            _requestJson.put("race_id", _race_id);
            _requestJson.put("comment", _comment);
            _requestJson.put("reply_to", _reply_to);
            _requestJson.put("sync_to_dongtai", _sync_to_dongtai);
            // at_ids and is_laba are passed through as strings without any format check here.
            _requestJson.put("at_ids", _at_ids);
            _requestJson.put("is_laba", _is_laba);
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
                String error = AndroidUtils.getJsonString(jsonObject, "error", "");
                // Only this exact error string gets code 100, so callers can tell a balance
                // shortfall apart from other failures; any other text, or an empty one, gets 99.
                if(error.equals("NOT_ENOUGH_QIUBI")){
                    rp.setIsError(true);
                    rp.setResultCode("100");
                    rp.setDescription(error);
                    return rp;
                }
                else{
                    rp.setIsError(true);
                    rp.setResultCode("99");
                    rp.setDescription(error);
                    return rp;
                }
            }
            
            jifen = AndroidUtils.getJsonInt(jsonObject, "jifen", 0);
            jifen_added = AndroidUtils.getJsonInt(jsonObject, "jifen_added", 0);

            // The broadcast fires only when the reply reports a positive jifen_added; zero or a
            // missing key sends nothing.
            if(jifen_added > 0){
                Intent intent = new Intent();
                intent.setAction("com.syvetor.soccerbing.jifen_added");
                // The type extra "comment_race" tells receivers of the shared jifen_added action
                // which kind of action earned the points.
                intent.putExtra("type", "comment_race");
                intent.putExtra("jifen", jifen_added);
                context.sendBroadcast(intent);
            }
        }
        catch(Exception ex){
            // A parse failure, or any exception thrown while broadcasting, is reported as
            // "ConnectException" with code 99.
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
