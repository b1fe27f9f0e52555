/*
 * Sends one vote on a dongtai entry. The constructor stores the token, entry id and vote value and
 * appends the vote path to the base URL. DoBeforeSendData packs those three values into the JSON
 * body, and DoResponseData turns the server reply into a ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_DongTaiVote extends RequsetBase {
	private String _token;
	private int _dongtai_id;
	private int _vote;
	
	public Request_DongTaiVote(Context context, String token, int dongtai_id, int vote) {
		super(context);
		_token = token;
		_dongtai_id = dongtai_id;
		_vote = vote;
		
		// The path is added to the value _url holds after the base constructor has run.
		_url += "v6/dongtai/vote/";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		
		try {
			_requestJson.put("token", _token);
			_requestJson.put("dongtai_id", _dongtai_id);
			_requestJson.put("vote", _vote);
		} catch (Exception e) {
		}
		
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket rp = new ResultPacket();
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			
			int status = jsonObject.getInt("status");
			// A parsed reply whose status is not 200 becomes result code 99, with the server's
			// "error" text as the description, or an empty string when that key is absent.
			if(status != 200){
				rp.setIsError(true);
				rp.setResultCode("99");
				rp.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return rp;
			}
		}
		catch(Exception ex){
			// Reached when the reply is not valid JSON or has no integer "status". It reports the
			// same code 99 with a fixed description.
			rp.setIsError(true);
			rp.setResultCode("99");
			rp.setDescription("ConnectException");
			return rp;
		}
		
		return rp;
	}

}
