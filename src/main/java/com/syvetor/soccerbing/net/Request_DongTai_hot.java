/*
 * Fetches one page of hot dongtai entries. The token, page number and page size go into the
 * request, and the reply is parsed into the public dongtaiInfoVec list and the total count. Each
 * entry's author data comes from a nested "user" object and its pictures from an optional "photos"
 * array. A non-zero Unix-seconds add_time is formatted into a display string. Callers read
 * dongtaiInfoVec and total after DoResponseData has returned.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_DongTai_hot  extends RequsetBase{
    
    private String _token;
    private int _page;
    private int _per_page;
    /**
     * Replaced with a new vector at the start of every DoResponseData call. After any response has
     * been handled it is never null, only possibly empty.
     */
    public Vector<DongTaiInfo> dongtaiInfoVec;
    /**
     * The "total" value the server reports; it decides whether the array is read at all, while the
     * array length decides how many entries are built.
     */
    public int total;
    
    public Request_DongTai_hot(Context context,String token,int page,int per_page){
        super(context);
        _token = token;
        _page = page;
        _per_page = per_page;
        _url += "v3/dongtai/hot";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try{
            _requestJson.put("token", _token);
            _requestJson.put("page", _page);
            _requestJson.put("per_page", _per_page);
        }
        catch(Exception e){
            
        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String json) {
        ResultPacket rp = new ResultPacket();
        
        // Creating the vector before parsing means an error reply still leaves an empty list
        // rather than the previous page.
        dongtaiInfoVec = new Vector<DongTaiInfo>();
        
        try{
            JSONObject jsonObject = new JSONObject(json);
            
            int status = jsonObject.getInt("status");
            if(status != 200){
                rp.setIsError(true);
                rp.setResultCode("99");
                rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
                return rp;
            }
            
            // A missing "total" reads as 0, which skips the entry array and leaves the list empty
            // even if the reply holds one.
            total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
            
            if(total > 0){
                // With total above 0 the "dongtai" array must be present; if it is not, the
                // exception falls to the outer catch and the whole reply is reported as an error.
                JSONArray jsonArray = jsonObject.getJSONArray("dongtai");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectDongtai = jsonArray.getJSONObject(i);
                    
                    DongTaiInfo dongTaiInfo = new DongTaiInfo();
                    dongTaiInfo.id = AndroidUtils.getJsonInt(jsonObjectDongtai, "id", 0);
                    dongTaiInfo.title = AndroidUtils.getJsonString(jsonObjectDongtai, "title", "");
                    dongTaiInfo.dongtai = AndroidUtils.getJsonString(jsonObjectDongtai, "dongtai", "");
                    long add_time = AndroidUtils.getJsonLong(jsonObjectDongtai, "add_time", 0);
                    String add_time_str="";
                    // An add_time of 0, including a missing key, shows as an empty string.
                    if(add_time == 0){
                        add_time_str="";
                    }
                    else{
                        // Seconds are shifted back by 8*60*60 = 28800 and then multiplied by 1000
                        // to get milliseconds. For example, 1000028800 becomes 1000000000000 ms,
                        // and the result is formatted in the device's default time zone.
                        add_time_str = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date((add_time-8*60*60)*1000));
                    }
                    dongTaiInfo.add_time = add_time_str;
                    dongTaiInfo.comment_cnt = AndroidUtils.getJsonInt(jsonObjectDongtai, "comment_cnt", 0);
                    
                    // Every entry needs a "user" object; a missing one throws to the outer catch,
                    // so the reply is reported as failed while dongtaiInfoVec keeps only the
                    // entries built before it.
                    JSONObject jsonObjectUser = jsonObjectDongtai.getJSONObject("user");
                    dongTaiInfo.user_id = AndroidUtils.getJsonInt(jsonObjectUser, "user_id", 0);
                    dongTaiInfo.username = AndroidUtils.getJsonString(jsonObjectUser, "username", "");
                    dongTaiInfo.photo_url = AndroidUtils.getJsonString(jsonObjectUser, "photo_url", "");
                    dongTaiInfo.is_followed = AndroidUtils.getJsonInt(jsonObjectUser, "is_followed", 0);
                    
                    Vector<PictureInfo> pictureVec = new Vector<PictureInfo>();
                    
                    // Pictures are optional. A missing or malformed "photos" array is swallowed
                    // here, and the entry keeps the pictures read before the failure, or none.
                    try{
                        JSONArray jsonArrayPhotos = jsonObjectDongtai.getJSONArray("photos");
                        for (int j = 0; j < jsonArrayPhotos.length(); j++) {
                            JSONObject jsonObjectPhotos = jsonArrayPhotos.getJSONObject(j);
                            
                            PictureInfo pictureInfo = new PictureInfo();
                            // The "f" and "t" keys of each photo are copied unchanged into
                            // picture_f and picture_t.
                            pictureInfo.picture_f = AndroidUtils.getJsonString(jsonObjectPhotos, "f", "");
                            pictureInfo.picture_t = AndroidUtils.getJsonString(jsonObjectPhotos, "t", "");
                            pictureVec.add(pictureInfo);
                        }
                    }
                    catch(Exception ex){}
                    
                    dongTaiInfo.pictureVec = pictureVec;
                    
                    dongtaiInfoVec.add(dongTaiInfo);
                }
            }
        }
        catch(Exception ex){
            rp.setIsError(true);
            rp.setResultCode("99");
            rp.setDescription("ConnectException");
            return rp;
        }
        
        return rp;
    }

}
