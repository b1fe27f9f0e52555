/*
 * Requests one page of a user's jingcai records from v4/user/jingcai and turns each response item
 * into a JingCaiInfo. The constructor stores the query values and the user's display details, then
 * appends the path to the inherited _url. DoBeforeSendData builds the request body. DoResponseData
 * parses the reply into the public total and jingcaiVec fields and reports failures through the
 * ResultPacket it returns. Only token, page, per_page, user_id and is_inplay are sent; the
 * username, photo URL and VIP flag stay local and are stamped onto every parsed record.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_MyJingCai extends RequsetBase {
	private String _token;
	private int _page;
	private int _per_page;
	private int _user_id;
	/**
	 * _username, _photo_url and _is_vip are never put into the request; DoResponseData only copies
	 * them onto each parsed record.
	 */
	private String _username;
	private String _photo_url;
	private int _is_vip;
	private int _is_inplay;
	
	/**
	 * Not reset at the start of DoResponseData, so it keeps its previous value when a reply fails
	 * before total is read.
	 */
	public int total;
	/**
	 * Replaced with a fresh Vector on every DoResponseData call, so earlier results are dropped
	 * even when the new reply fails.
	 */
	public Vector<JingCaiInfo> jingcaiVec;

	public Request_MyJingCai(Context context, String token, int page, int perpage, int user_id, String username, String photo_url, int is_vip, int is_inplay) {
		super(context);
		_token = token;
		_page = page;
		_per_page = perpage;
		_user_id = user_id;
		_username = username;
		_photo_url = photo_url;
		_is_vip = is_vip;
		_is_inplay = is_inplay;
		// Appends the endpoint path to the inherited _url value.
		this._url += "v4/user/jingcai";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A new JSONObject is built on each call, kept in the inherited _requestJson and also
		// returned; a put that throws is swallowed, leaving only the keys added before it.
		_requestJson = new JSONObject();
		
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			_requestJson.put("user_id", _user_id);
			_requestJson.put("is_inplay", _is_inplay);
		} catch (Exception e) {
		}
		
		return _requestJson;
	}

	@Override
	public com.syvetor.soccerbing.common.ResultPacket DoResponseData(String json) {
		ResultPacket packet = new ResultPacket();
		jingcaiVec = new Vector<JingCaiInfo>();
		try{
			JSONObject returnjsonobject = new JSONObject(json);
			// A missing or non-numeric status makes getInt throw, which falls into the catch below
			// and is reported as ConnectException rather than as the server's error.
			if(200 == returnjsonobject.getInt("status")){
				total = AndroidUtils.getJsonInt(returnjsonobject, "total", 0);
				// The jingcai array is read only when total is positive, so with total 0 the list
				// stays empty and a missing array is no error; with a positive total and no array,
				// getJSONArray throws and the packet reports ConnectException.
				if(0 < total){
					JSONArray array = returnjsonobject.getJSONArray("jingcai");
					for(int i =0; i<array.length(); i++){
						JSONObject jsonJingcai = array.getJSONObject(i);
						JingCaiInfo jingcailInfo = new JingCaiInfo();
						jingcailInfo.id = AndroidUtils.getJsonInt(jsonJingcai, "id", 0);
						jingcailInfo.can_view_jingcai = AndroidUtils.getJsonInt(jsonJingcai, "can_view_jingcai", 0);
						jingcailInfo.type = AndroidUtils.getJsonString(jsonJingcai, "type", "");
						jingcailInfo.pankou = AndroidUtils.getJsonString(jsonJingcai, "pankou", "");
						jingcailInfo.peilv = AndroidUtils.getJsonDouble(jsonJingcai, "peilv", 0);
						jingcailInfo.peilv_all = AndroidUtils.getJsonString(jsonJingcai, "all_peilv", "");
						jingcailInfo.yazhu = AndroidUtils.getJsonString(jsonJingcai, "yazhu", "");
						jingcailInfo.yazhu_coin = AndroidUtils.getJsonInt(jsonJingcai, "yazhu_coin", 0);
						jingcailInfo.shoufei_coin = AndroidUtils.getJsonInt(jsonJingcai, "shoufei_coin", 0);
						jingcailInfo.jieguo_coin = AndroidUtils.getJsonInt(jsonJingcai, "jieguo_coin", 0);
						jingcailInfo.jieguo = AndroidUtils.getJsonString(jsonJingcai, "jieguo", "");
						jingcailInfo.reason = AndroidUtils.getJsonString(jsonJingcai, "reason", "");
						jingcailInfo.is_hide_type = AndroidUtils.getJsonInt(jsonJingcai, "is_hide_type", 0);
						// timestamps are shifted back eight hours before formatting
						long timestamp = AndroidUtils.getJsonLong(jsonJingcai, "add_time", 0);
						// Zero means no time and gives an empty string. Example: add_time
						// 1500028800 becomes (1500028800 - 28800) * 1000 = 1500000000000 ms, then
						// is formatted in the default time zone.
						if(0 == timestamp){
							jingcailInfo.add_time = "";
						}else{
							SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Date date = new Date((timestamp - 8*3600)*1000L);
							jingcailInfo.add_time = formater.format(date);
						}

						// Live scores come from inplay_data and are kept apart from the race_half
						// and race_end totals parsed further down.
						JSONObject jsonInplayData = AndroidUtils.getJsonObject(jsonJingcai, "inplay_data");
						jingcailInfo.race_status = AndroidUtils.getJsonString(jsonInplayData, "race_status", "");
						jingcailInfo.host_goal = AndroidUtils.getJsonInt(jsonInplayData, "host_goal", 0);
						jingcailInfo.guest_goal = AndroidUtils.getJsonInt(jsonInplayData, "guest_goal", 0);
						jingcailInfo.host_corner = AndroidUtils.getJsonInt(jsonInplayData, "host_corner", 0);
						jingcailInfo.guest_corner = AndroidUtils.getJsonInt(jsonInplayData, "guest_corner", 0);
						JSONObject jsonRace = AndroidUtils.getJsonObject(jsonJingcai, "race");
						jingcailInfo.race_id = AndroidUtils.getJsonInt(jsonRace, "id", 0);
						jingcailInfo.status = AndroidUtils.getJsonString(jsonRace, "status", "");
						JSONObject jsonHost = AndroidUtils.getJsonObject(jsonRace, "host");
						jingcailInfo.hostName = AndroidUtils.getJsonString(jsonHost, "name", "");
						// guest
						JSONObject jsonGuest = AndroidUtils.getJsonObject(jsonRace, "guest");
						jingcailInfo.guestName = AndroidUtils.getJsonString(jsonGuest, "name", "");
						// league
						JSONObject jsonLeague = AndroidUtils.getJsonObject(jsonRace, "league");
						jingcailInfo.leagueName = AndroidUtils.getJsonString(jsonLeague, "name", "");
						jingcailInfo.leagueName_short = AndroidUtils.getJsonString(jsonLeague, "short_name", "");
						jingcailInfo.country_id = AndroidUtils.getJsonInt(jsonLeague, "country_id", 0);
						// Race time gets the same eight-hour shift and the same zero-means-empty
						// rule as add_time.
						timestamp = AndroidUtils.getJsonLong(jsonRace, "race_time", 0);
						if(0 == timestamp){
							jingcailInfo.raceTime = "";
						}else{
							SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Date date = new Date((timestamp - 8*3600)*1000L);
							jingcailInfo.raceTime = formater.format(date);
						} 
						// 上半场
						JSONObject json_half = AndroidUtils.getJsonObject(jsonRace, "race_half");
						// race_half and race_end are filled from the same ten keys into separate
						// RaceInfo objects.
						RaceInfo race_half = new RaceInfo();
						race_half.host_goal = AndroidUtils.getJsonInt(json_half, "host_goal", 0);
						race_half.host_corner = AndroidUtils.getJsonInt(json_half, "host_corner", 0);
						race_half.host_yellowcard = AndroidUtils.getJsonInt(json_half, "host_yellowcard", 0);
						race_half.host_redcard = AndroidUtils.getJsonInt(json_half, "host_redcard", 0);
						race_half.host_penalty = AndroidUtils.getJsonInt(json_half, "host_penalty", 0);
						race_half.guest_goal = AndroidUtils.getJsonInt(json_half, "guest_goal", 0);
						race_half.guest_corner = AndroidUtils.getJsonInt(json_half, "guest_corner", 0);
						race_half.guest_yellowcard = AndroidUtils.getJsonInt(json_half, "guest_yellowcard", 0);
						race_half.guest_redcard = AndroidUtils.getJsonInt(json_half, "guest_redcard", 0);
						race_half.guest_penalty = AndroidUtils.getJsonInt(json_half, "guest_penalty", 0);
						jingcailInfo.race_half = race_half;
						// 全场
						JSONObject json_end = AndroidUtils.getJsonObject(jsonRace, "race_end");
						RaceInfo race_end = new RaceInfo();
						race_end.host_goal = AndroidUtils.getJsonInt(json_end, "host_goal", 0);
						race_end.host_corner = AndroidUtils.getJsonInt(json_end, "host_corner", 0);
						race_end.host_yellowcard = AndroidUtils.getJsonInt(json_end, "host_yellowcard", 0);
						race_end.host_redcard = AndroidUtils.getJsonInt(json_end, "host_redcard", 0);
						race_end.host_penalty = AndroidUtils.getJsonInt(json_end, "host_penalty", 0);
						race_end.guest_goal = AndroidUtils.getJsonInt(json_end, "guest_goal", 0);
						race_end.guest_corner = AndroidUtils.getJsonInt(json_end, "guest_corner", 0);
						race_end.guest_yellowcard = AndroidUtils.getJsonInt(json_end, "guest_yellowcard", 0);
						race_end.guest_redcard = AndroidUtils.getJsonInt(json_end, "guest_redcard", 0);
						race_end.guest_penalty = AndroidUtils.getJsonInt(json_end, "guest_penalty", 0);
						jingcailInfo.race_end = race_end;
						
						// Every record gets the user details passed to the constructor, not values
						// from the response.
						jingcailInfo.photo_url = _photo_url;
						jingcailInfo.user_id = _user_id;
						jingcailInfo.username = _username;
						jingcailInfo.is_vip = _is_vip;
						
						// If a later item throws, the records already added stay in jingcaiVec
						// while the packet is marked as an error.
						jingcaiVec.add(jingcailInfo);
						
					}
				}
			}else{
				// A non-200 reply leaves jingcaiVec empty and passes the server's error text
				// through with code 99.
				packet.setIsError(true);
				packet.setResultCode("99");
				packet.setDescription(AndroidUtils.getJsonString(returnjsonobject, "error", ""));
			}
		}catch(Exception e){
			// Any exception, malformed JSON included, gets the same code 99 as a server error;
			// only the description ConnectException tells the two apart.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
		}
		return packet;
	}

}
