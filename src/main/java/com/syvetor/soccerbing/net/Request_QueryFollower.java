/*
 * Asks the server for one page of the users that follow a given user and turns the reply into a
 * list. The constructor stores the token, user id, page and page size and appends the endpoint
 * path to the inherited _url. DoBeforeSendData packs those four values into _requestJson.
 * DoResponseData parses the reply string into the public total and guanzhuVec fields and reports
 * success or failure through the returned ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryFollower extends RequsetBase{

	//响应数据
	public int total;
	public Vector<FollowerInfo> guanzhuVec;
	
	private String _token;
	private int _user_id;//被查询用户的id
	private int _page;
	private int _per_page;
	/**
	 * page and per_page are passed on unchanged, with no range check here.
	 */
	public Request_QueryFollower(Context context,String token,int user_id,int page,int per_page) {
		super(context);
		_token = token;
		_user_id = user_id;
		_page = page;
		_per_page = per_page;
		_url = _url + "v3/user/followers";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		// A fresh object is built on each call; an exception thrown while filling it is swallowed,
		// so whatever was put before it is still returned.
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
		// The list is rebuilt on every call, so no entries from an earlier response carry over,
		// and it is non-null even when parsing fails.
		guanzhuVec = new Vector<FollowerInfo>();
		try{
			JSONObject obj = new JSONObject(responseString);
			// getInt throws when status is absent or not numeric, as does malformed JSON; both
			// land in the catch below and are reported as code "99" with "ConnectException".
			int status = obj.getInt("status");
			if(status == 200){//请求成功
				total = AndroidUtils.getJsonInt(obj, "total", 0);
				// When total is 0 or missing, the users array is never read and guanzhuVec stays
				// empty, even if the reply holds users.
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
						guanzhuVec.add(model);
					}   
				}
			}else{
				// Any status other than 200 yields code "99" with the server's error text, or an
				// empty description when there is none.
				rep.setIsError(true);
				rep.setResultCode("99");
				String description = AndroidUtils.getJsonString(obj, "error", "");
				rep.setDescription(description);
			}
		}catch(Exception e){
			rep.setIsError(true);
			rep.setResultCode("99");
			rep.setDescription("ConnectException");
		}
		return rep;
	}

}
