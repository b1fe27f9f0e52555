/*
 * Asks the server for one page of the users a given user follows, and turns the reply into a list
 * that also carries an upper-cased initial for each username. The constructor stores the request
 * values and extends the inherited _url. DoBeforeSendData packs them into _requestJson.
 * DoResponseData fills the public total and guanzhuVec fields and returns a ResultPacket
 * describing success or failure.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.PinyinUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryFollowing extends RequsetBase{

	//响应数据
	public int total;
	public Vector<FollowerInfo> guanzhuVec;
	
	private String _token;
	private int _user_id;//被查询用户的id
	private int _page;
	private int _per_page;
	/**
	 * page and per_page are sent as given, with no range check here.
	 */
	public Request_QueryFollowing(Context context,String token,int user_id,int page,int per_page) {
		super(context);
		_token = token;
		_user_id = user_id;
		_page = page;
		_per_page = per_page;
		
		_url = _url + "v3/user/following";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		// Exceptions while filling the JSON are swallowed, so a partly filled object can be
		// returned.
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", _token);
			_requestJson.put("user_id", _user_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		}catch(Exception e){
			
		}
		return _requestJson;
	}
	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket rep = new ResultPacket();
		// Reset on every call, so old entries never mix with a new reply.
		guanzhuVec = new Vector<FollowerInfo>();
		try{
			JSONObject obj = new JSONObject(responseString);
			int status = obj.getInt("status");
			if(status == 200){//请求成功
				total = AndroidUtils.getJsonInt(obj, "total", 0);
				// A total of 0 or a missing total skips the users array entirely, leaving the list
				// empty.
				if(total>0){
					JSONArray userinfo = obj.getJSONArray("users");
					for (int i = 0; i < userinfo.length(); i++) {
						JSONObject info_first = userinfo.getJSONObject(i);
						FollowerInfo model = new FollowerInfo();
						model.user_id = AndroidUtils.getJsonInt(info_first, "user_id", 0);
						model.username = AndroidUtils.getJsonString(info_first, "username", "");
						model.photo_url = AndroidUtils.getJsonString(info_first, "photo_url", "");
						model.dongtai_cnt = AndroidUtils.getJsonInt(info_first, "dongtai_cnt", 0);
						model.jingcai_cnt = AndroidUtils.getJsonInt(info_first, "jingcai_cnt", 0);
						model.is_followed = AndroidUtils.getJsonInt(info_first, "is_followed", 0);
						model.is_vip = AndroidUtils.getJsonInt(info_first, "is_vip", 0);
						model.is_subscribed = AndroidUtils.getJsonInt(info_first, "is_subscribed", 0);
						// The initial comes from the username's first character passed through
						// PinyinUtils.getFirstSpell and upper-cased. An empty username makes
						// substring(0,1) throw, which ends the loop in the outer catch. The whole
						// reply is then marked as an error, while entries added before it stay in
						// guanzhuVec.
						String initial = PinyinUtils.getFirstSpell(model.username.substring(0,1)).toUpperCase();
						model.initial = initial;
						guanzhuVec.add(model);
					}   
				}
			}else{
				// Non-200 status gives code "99" and the server's error text as description.
				rep.setIsError(true);
				rep.setResultCode("99");
				String description = AndroidUtils.getJsonString(obj, "error", "");
				rep.setDescription(description);
			}
		}catch(Exception e){
			// Malformed JSON, a missing status or any failure inside the loop ends up here with
			// the fixed description "ConnectException".
			rep.setIsError(true);
			rep.setResultCode("99");
			rep.setDescription("ConnectException");
		}
		return rep;
	}

}
