/*
 * Fetches one page of the v3/paihang/mingdeng ranking for a chosen period and sort order, then
 * parses each entry's week, month and quarter rates and user details into UserInfo_PaiHang
 * objects. DoBeforeSendData turns the numeric type and sort codes into request keys.
 * DoResponseData resets userInfoVec, sets total and returns a ResultPacket that uses code 99 for
 * both server errors and exceptions.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Paihang_mingdeng extends RequsetBase {
	private String _token;
	// 1:week; 2:month; 3:quarter; 需要放入到同的参数中
	private int _type;
	private int _page;
	private int _per_page;
	// 1:yinglilv; 2:shenglv
	private int _paihangsort;
	private int _is_inplay;	
	
	public int total;
	public Vector<UserInfo_PaiHang> userInfoVec;

	/**
	 * type and paihangsort are stored as given; DoBeforeSendData maps them to request keys, and
	 * values outside 1–3 and 1–2 add nothing.
	 */
	public Request_Paihang_mingdeng(Context context,String token, int type, int page, int per_page, int paihangsort, int isinplay){
		super(context);
		_token = token;
		_type = type;
		_page = page;
		_per_page = per_page;
		_paihangsort = paihangsort;
		_is_inplay = isinplay;
		this._url += "v3/paihang/mingdeng";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			// _type picks which period key is sent with value 1; for example, type 2 sends month:
			// 1, and any other value sends no period key at all.
			if(_type == 1){
				_requestJson.put("week", 1);
			}else if(_type == 2){
				_requestJson.put("month", 1);
			}else if(_type == 3){
				_requestJson.put("quarter", 1);
			}
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			// The sort order is sent as a string name, and any paihangsort other than 1 or 2
			// leaves the key out.
			if(_paihangsort == 1){
				_requestJson.put("sort", "yinglilv");
			}else if(_paihangsort == 2){
				_requestJson.put("sort", "shenglv");
			}
			_requestJson.put("is_inplay", _is_inplay);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public com.syvetor.soccerbing.common.ResultPacket DoResponseData(String json) {
		ResultPacket packet = new ResultPacket();
		userInfoVec = new Vector<UserInfo_PaiHang>();
		try{
			JSONObject returnjsonobject = new JSONObject(json);
			if(200 == returnjsonobject.getInt("status")){
				total = AndroidUtils.getJsonInt(returnjsonobject, "total", 0);
				if(0 < total){
					// Read only when total is positive; getJSONArray throws if users is absent,
					// which gives ConnectException.
					JSONArray array = returnjsonobject.getJSONArray("users");
					for(int i = 0; i<array.length(); i++){
						JSONObject jsonObject = array.getJSONObject(i);
						UserInfo_PaiHang userInfoPaiHang = new UserInfo_PaiHang();
						// All three periods' rates and counts are read whatever _type was, so
						// every item carries week, month and quarter values.
						userInfoPaiHang.week_yinglilv = AndroidUtils.getJsonDouble(jsonObject, "week_yinglilv", 0);
						userInfoPaiHang.week_cnt = AndroidUtils.getJsonInt(jsonObject, "week_cnt", 0);
						userInfoPaiHang.week_shenglv = AndroidUtils.getJsonDouble(jsonObject, "week_shenglv", 0);
						userInfoPaiHang.month_yinglilv = AndroidUtils.getJsonDouble(jsonObject, "month_yinglilv", 0);
						userInfoPaiHang.month_cnt = AndroidUtils.getJsonInt(jsonObject, "month_cnt", 0);
						userInfoPaiHang.month_shenglv = AndroidUtils.getJsonDouble(jsonObject, "month_shenglv", 0);
						userInfoPaiHang.quarter_yinglilv = AndroidUtils.getJsonDouble(jsonObject, "quarter_yinglilv", 0);
						userInfoPaiHang.quarter_cnt = AndroidUtils.getJsonInt(jsonObject, "quarter_cnt", 0);
						userInfoPaiHang.quarter_shenglv = AndroidUtils.getJsonDouble(jsonObject, "quarter_shenglv", 0);
						// Identity fields sit in a nested user object here, unlike the flat caifu
						// items; a missing user throws and stops parsing at that item.
						JSONObject userObject = jsonObject.getJSONObject("user");
						userInfoPaiHang.user_id = AndroidUtils.getJsonInt(userObject, "user_id", 0);
						userInfoPaiHang.username = AndroidUtils.getJsonString(userObject, "username", "");
						userInfoPaiHang.photo_url = AndroidUtils.getJsonString(userObject, "photo_url", "");
						userInfoPaiHang.isFollow = AndroidUtils.getJsonInt(userObject, "is_followed", 0);	
						userInfoPaiHang.is_vip = AndroidUtils.getJsonInt(userObject, "is_vip", 0);

						
						// Items added before an exception stay in userInfoVec while the packet is
						// marked as an error.
						userInfoVec.add(userInfoPaiHang);
					}
				}
			}else{
				packet.setIsError(true);
				packet.setResultCode("99");
				packet.setDescription(AndroidUtils.getJsonString(returnjsonobject, "error", ""));
			}
		}catch(Exception e){
			// Malformed JSON, a missing status and a missing users array or user object all end
			// here with code 99.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
		}
		return packet;
	}

}
