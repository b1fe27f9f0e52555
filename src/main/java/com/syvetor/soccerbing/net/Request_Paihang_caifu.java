/*
 * Fetches one page of the v3/paihang/caifu ranking and parses each user into a UserInfo_PaiHang
 * that carries coin and jifen. DoBeforeSendData sends only token, page and per_page.
 * DoResponseData resets userInfoVec, sets total and returns a ResultPacket that flags non-200
 * replies and exceptions with code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Paihang_caifu extends RequsetBase {
	private String _token;
	private int _page;
	private int _per_page;
	
	/**
	 * Keeps its previous value when a reply fails before total is read.
	 */
	public int total;
	public Vector<UserInfo_PaiHang> userInfoVec;

	public Request_Paihang_caifu(Context context,String token, int page, int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		this._url += "v3/paihang/caifu";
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
	public com.syvetor.soccerbing.common.ResultPacket DoResponseData(String json) {
		ResultPacket packet = new ResultPacket();
		userInfoVec = new Vector<UserInfo_PaiHang>();
		try{
			JSONObject returnjsonobject = new JSONObject(json);
			if(200 == returnjsonobject.getInt("status")){
				total = AndroidUtils.getJsonInt(returnjsonobject, "total", 0);
				if(0 < total){
					// Read only when total is positive. Here the array is fetched through
					// AndroidUtils.getJsonArray, whereas Request_Paihang_mingdeng uses
					// getJSONArray, which throws when the key is absent.
					JSONArray array = AndroidUtils.getJsonArray(returnjsonobject, "users");
					for(int i =0; i<array.length(); i++){
						JSONObject jsonObject = array.getJSONObject(i);
						UserInfo_PaiHang userInfoPaiHang = new UserInfo_PaiHang();
						userInfoPaiHang.user_id = AndroidUtils.getJsonInt(jsonObject, "user_id", 0);
						userInfoPaiHang.username = AndroidUtils.getJsonString(jsonObject, "username", "");
						userInfoPaiHang.photo_url = AndroidUtils.getJsonString(jsonObject, "photo_url", "");
						userInfoPaiHang.isFollow = AndroidUtils.getJsonInt(jsonObject, "is_followed", 0);
						userInfoPaiHang.coin = AndroidUtils.getJsonInt(jsonObject, "coin", 0);
						userInfoPaiHang.jifen = AndroidUtils.getJsonInt(jsonObject, "jifen", 0);
						userInfoPaiHang.is_vip = AndroidUtils.getJsonInt(jsonObject, "is_vip", 0);
						// Records added before an exception stay in userInfoVec while the packet
						// reports an error.
						userInfoVec.add(userInfoPaiHang);
					}
				}
			}else{
				packet.setIsError(true);
				packet.setResultCode("99");
				packet.setDescription(AndroidUtils.getJsonString(returnjsonobject, "error", ""));
			}
		}catch(Exception e){
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
		}
		
		return packet;
	}

}
