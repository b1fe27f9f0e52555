/*
 * Publishes a new dongtai entry by POST. The title, text, photo count, one field per photo,
 * mentioned ids and a race id are sent. The photo values come from the caller's vector, and the
 * count passed to the constructor decides how many are read from it. The reply gives only success,
 * or an error packet with code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONObject;

public class Request_FaBuDongTai  extends RequsetBase{
    private String _token;
    private String _title;
    private String _text;
    private int _photo_cnt;
    /**
     * The first photo_cnt elements are read in order; the vector must hold at least that many.
     */
    private Vector<String> _photoArr;
    /**
     * Stored by the constructor, but DoBeforeSendData does not add it to the request body.
     */
    private int _league_id;
    private String _at_ids;
    private int _race_id;
    
    
    public Request_FaBuDongTai(Context context, String token, String title, String text, int photo_cnt, Vector<String> photoArr,int league_id, String at_ids,int race_id) {
        super(context);
        _token = token;
        _title = title;
        _text = text;
        _photo_cnt = photo_cnt;
        _photoArr = photoArr;
        _league_id =league_id;
        _at_ids = at_ids;
        _race_id = race_id;
        // POST is set after super(context), so it takes the place of the base class's method
        // value.
        _method="POST";
        _url += "v3/dongtai/post";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        
        try {
            _requestJson.put("token", _token);
            _requestJson.put("title", _title);
            _requestJson.put("text", _text);
            _requestJson.put("photo_cnt", _photo_cnt);
            
            if(_photo_cnt > 0){
                // Keys are numbered from 1 while the vector is indexed from 0; with photo_cnt 3,
                // photo_1 through photo_3 take elements 0, 1 and 2.
                for(int i = 1;i <= _photo_cnt;i++){
                    // If the vector holds fewer than photo_cnt elements, get throws, the empty
                    // catch swallows it, and at_ids and race_id are left out of the body.
                    _requestJson.put("photo_" + i, _photoArr.get(i-1));
                }
            }
            
            _requestJson.put("at_ids", _at_ids);
            _requestJson.put("race_id", _race_id);
        } catch (Exception e) {
        }
        
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String json) {
        ResultPacket rp = new ResultPacket();
        
        try{
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            // Any status other than 200 is reported with code 99 and the server's "error" text.
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
        }
        catch(Exception ex){
            // A reply that cannot be parsed is reported with code 99 and "ConnectException".
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
