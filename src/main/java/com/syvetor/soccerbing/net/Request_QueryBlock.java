/*
 * Requests one page of the user's block list and parses it into FollowerInfo entries. The
 * constructor fixes the token and paging values, and DoBeforeSendData sends them as token, page
 * and per_page. DoResponseData fills heimingdanVec and total, returning early with an empty list
 * when total is zero or less.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryBlock extends RequsetBase {
    /**
     * Reset to an empty Vector at the start of each DoResponseData call, so it is empty rather
     * than null after an error reply.
     */
    public Vector<FollowerInfo> heimingdanVec;
    public int total;
    private String _token;
    private int _page;
    private int _per_page;
    /**
     * page and per_page are passed through unchanged; no range check happens here.
     */
    public Request_QueryBlock(Context context,String token,int page,int per_page) {
        super(context);
        _token = token;
        _page = page;
        _per_page = per_page;
        this._url += "v3/user/block_list";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            _requestJson.put("page", _page);
            _requestJson.put("per_page", _per_page);
        } catch (Exception e) {

        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String result) {
        ResultPacket resultPacket = new ResultPacket();
        heimingdanVec = new Vector<FollowerInfo>();
        try {
            JSONObject j = new JSONObject(result);
            int status = j.getInt("status");
            if(status!=200){
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(j, "error",""));
                return resultPacket;
            }
            // total comes from the reply and is not compared with the length of "users"; the loop
            // below follows the array.
            total = AndroidUtils.getJsonInt(j,"total",0);
            if(total<=0){
                return resultPacket;
            }
            // Unlike the helper reads, getJSONArray throws if "users" is missing, which turns the
            // whole response into a ConnectException error.
            JSONArray jsonArray = j.getJSONArray("users");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject singleJson = jsonArray.getJSONObject(i);
                FollowerInfo followerInfo = new FollowerInfo();
                followerInfo.user_id = AndroidUtils.getJsonInt(singleJson,"user_id",0);
                followerInfo.username = AndroidUtils.getJsonString(singleJson,"username","");
                followerInfo.photo_url = AndroidUtils.getJsonString(singleJson,"photo_url","");
                followerInfo.dongtai_cnt = AndroidUtils.getJsonInt(singleJson,"dongtai_cnt",0);
                followerInfo.jingcai_cnt = AndroidUtils.getJsonInt(singleJson,"jingcai_cnt",0);
                // Set to 1 for every entry instead of being read from the reply.
                followerInfo.is_followed = 1;
                followerInfo.is_vip = AndroidUtils.getJsonInt(singleJson,"is_vip",0);
                heimingdanVec.add(followerInfo);
            }
        } catch (Exception e) {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");
        }
        return resultPacket;
    }
}
