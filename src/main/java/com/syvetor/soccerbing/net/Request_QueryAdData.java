/*
 * Fetches advertisement picture lists and groups them by a string key. DoResponseData walks the
 * "ad" array, turns each entry's "photo_array" into a Vector of PictureInfo, and stores it in
 * advertHashMap under that entry's "str" value. Errors are reported through the ResultPacket with
 * code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryAdData extends RequsetBase {
    /**
     * Replaced with a new empty map on every parse, so callers holding the old reference keep the
     * old data.
     */
    public HashMap<String,Vector<PictureInfo>> advertHashMap;
    private String _token;

    public Request_QueryAdData(Context context,String token) {
        super(context);
        _token = token;
        this._url += "v10/app/ad";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
        } catch (Exception e) {

        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String result) {
        ResultPacket resultPacket = new ResultPacket();
        // Created before the try block so the field is non-null even when the reply carries an
        // error status.
        advertHashMap = new HashMap<String,Vector<PictureInfo>>();
        try {
            JSONObject j = new JSONObject(result);
            int status = j.getInt("status");
            if(status!=200){
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(j, "error",""));
                return resultPacket;
            }
            JSONArray adArray = AndroidUtils.getJsonArray(j, "ad");
            for(int i = 0;i<adArray.length();i++){
                JSONObject singleJson = adArray.getJSONObject(i);
                // If two ad entries share a "str" value, or both lack it and fall back to "", the
                // later put replaces the earlier list.
                String key = AndroidUtils.getJsonString(singleJson, "str", "");
                JSONArray photoArray = AndroidUtils.getJsonArray(singleJson, "photo_array");
                Vector<PictureInfo> picvec = new Vector<PictureInfo>();
                // Pictures keep the order they have in photo_array; order_id is stored but not
                // used to sort them here.
                for(int j1 = 0;j1<photoArray.length();j1++){
                    JSONObject picJson = photoArray.getJSONObject(j1);
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.order_id = AndroidUtils.getJsonInt(picJson,"order_id",0);
                    pictureInfo.pic = AndroidUtils.getJsonString(picJson,"pic","");
                    pictureInfo.url = AndroidUtils.getJsonString(picJson,"url","");
                    pictureInfo.title = AndroidUtils.getJsonString(picJson,"title","");
                    pictureInfo.width = AndroidUtils.getJsonInt(picJson,"pic_width",0);
                    pictureInfo.length = AndroidUtils.getJsonInt(picJson,"pic_length",0);
                    // Unlike the other numeric fields, open_in_app falls back to 1 rather than 0.
                    pictureInfo.open_in_app = AndroidUtils.getJsonInt(picJson,"open_in_app",1);
                    picvec.add(pictureInfo);
                }
                advertHashMap.put(key,picvec);
            }
        } catch (Exception e) {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");

        }
        return resultPacket;
    }
}
