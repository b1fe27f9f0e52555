/*
 * Builds a paged, sorted ranking request and parses the ranked user list from the reply. The
 * constructor stores the query parameters and appends the endpoint path to _url. DoBeforeSendData
 * turns those parameters into the request JSON. DoResponseData fills userInfoVec and total and
 * reports failure through the returned ResultPacket, so the public fields mean something only
 * after it has run.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Paihang_zhuanjia extends RequsetBase {
    /**
     * Recreated empty at the start of every DoResponseData call, so it is never null after a
     * parse, even on error; entries follow the order of the response array.
     */
    public Vector<UserInfo_PaiHang> userInfoVec;
    /**
     * Server-reported count, kept separately from the size of userInfoVec.
     */
    public int total;
    private String _token;
    private int _type;
    private int _page;
    private int _per_page;
    private int _paihangsort;
    private int _is_inplay;

    public Request_Paihang_zhuanjia(Context context, String token, int type, int page, int per_page, int paihangsort, int is_inplay) {
        super(context);
        _token = token;
        _type = type;
        _page = page;
        _per_page = per_page;
        _paihangsort = paihangsort;
        _is_inplay = is_inplay;
        this._url += "v3/paihang/zhuanjia";
    }

    @Override
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            // A _type other than 1, 2 or 3 adds none of the week, month or quarter keys, so the
            // request carries no period flag.
            if (_type == 1) {   // 一周榜
                _requestJson.put("week", 1);
            } else if (_type == 2) {  // 一月榜
                _requestJson.put("month", 1);
            } else if (_type == 3) {   // 单季榜
                _requestJson.put("quarter", 1);
            }
            _requestJson.put("page", _page);
            _requestJson.put("per_page", _per_page);
            // Likewise, any _paihangsort other than 1 or 2 leaves "sort" out entirely.
            if (_paihangsort == 1) {
                _requestJson.put("sort", "yinglilv");
            } else if (_paihangsort == 2) {
                _requestJson.put("sort", "shenglv");
            }
            _requestJson.put("is_inplay", _is_inplay);
        } catch (Exception e) {

        }
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String result) {
        ResultPacket resultPacket = new ResultPacket();
        userInfoVec = new Vector<UserInfo_PaiHang>();
        try {
            JSONObject j = new JSONObject(result);
            // getInt throws if "status" is missing or not numeric, which lands in the catch below
            // and is reported as a ConnectException error.
            int status = j.getInt("status");
            if (status != 200) {
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(j, "error", ""));
                return resultPacket;
            }
            total = AndroidUtils.getJsonInt(j, "total", 0);
            // A zero or negative total ends the parse with a non-error packet and an empty
            // userInfoVec; the "users" array is not read at all.
            if (total <= 0) {
                return resultPacket;
            }
            JSONArray jsonArray = j.getJSONArray("users");
            // The loop runs over the array's own length, not over total, so total=50 with a
            // 20-element array yields 20 entries.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject singleJson = jsonArray.getJSONObject(i);
                UserInfo_PaiHang userInfo = new UserInfo_PaiHang();
                userInfo.week_yinglilv = AndroidUtils.getJsonDouble(singleJson, "week_yinglilv", 0);
                userInfo.week_cnt = AndroidUtils.getJsonInt(singleJson, "week_cnt", 0);
                userInfo.week_shenglv = AndroidUtils.getJsonDouble(singleJson, "week_shenglv", 0);
                userInfo.month_yinglilv = AndroidUtils.getJsonDouble(singleJson, "month_yinglilv", 0);
                userInfo.month_cnt = AndroidUtils.getJsonInt(singleJson, "month_cnt", 0);
                userInfo.month_shenglv = AndroidUtils.getJsonDouble(singleJson, "month_shenglv", 0);
                userInfo.quarter_yinglilv = AndroidUtils.getJsonDouble(singleJson, "quarter_yinglilv", 0);
                userInfo.quarter_cnt = AndroidUtils.getJsonInt(singleJson, "quarter_cnt", 0);
                userInfo.quarter_shenglv = AndroidUtils.getJsonDouble(singleJson, "quarter_shenglv", 0);
                // getJSONObject throws when "user" is absent, which aborts the whole parse; users
                // added by earlier iterations stay in userInfoVec even though the packet is marked
                // as an error.
                JSONObject userObject = singleJson.getJSONObject("user");
                userInfo.user_id = AndroidUtils.getJsonInt(userObject, "user_id", 0);
                userInfo.username = AndroidUtils.getJsonString(userObject, "username", "");
                userInfo.photo_url = AndroidUtils.getJsonString(userObject, "photo_url", "");
                userInfo.isFollow = AndroidUtils.getJsonInt(userObject, "is_followed", 0);
                userInfo.is_vip = AndroidUtils.getJsonInt(userObject, "is_vip", 0);
                userInfoVec.add(userInfo);
            }
        } catch (Exception e) {
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");
        }
        return resultPacket;
    }
}
