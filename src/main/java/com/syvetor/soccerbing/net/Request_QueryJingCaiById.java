/*
 * Fetches one record by its id and unpacks a nested reply into a JingCaiInfo model plus two user
 * lists, one read from "reward" and one from "buyers". The constructor stores the token and id and
 * appends the endpoint path to the inherited _url. DoBeforeSendData sends both values.
 * DoResponseData rebuilds model, rewardUserVec and buyerVec on every call. It then walks the reply
 * in a fixed order: the "jingcai" object with its race, half-time and full-time figures, and its
 * user; then the reward section; then the buyers section. It returns a ResultPacket that marks any
 * failure.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryJingCaiById extends RequsetBase{

	//响应数据
	public JingCaiInfo model;
	
	/**
	 * Read from reward.total, not counted from the list, so it can differ from
	 * rewardUserVec.size().
	 */
	public int total_reward;
	public Vector<UserInfo> rewardUserVec;//打赏过的人
	/**
	 * Read from buyers.total independently of buyerVec's length.
	 */
	public int total_buyer;
	public Vector<UserInfo> buyerVec;//购买的人
	
	
	private String _token;//token令牌
	private int _jingcai_id;//id
	/**
	 * Only the token and id are kept; there are no paging values.
	 */
	public Request_QueryJingCaiById(Context context,String token,int jingcai_id) {
		super(context);

		_token = token;
		_jingcai_id = jingcai_id;
		_url = _url + "v3/jingcai/info";
	}
	@Override
	public JSONObject DoBeforeSendData() {
		// Exceptions while filling the JSON are swallowed, so a partly filled object may be
		// returned.
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", _token);
			_requestJson.put("jingcai_id", _jingcai_id);
		}catch(Exception e){
			
		}
		return _requestJson;
	}
	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket rep = new ResultPacket();

		// All three outputs are replaced before parsing, so a failed call never leaves data from a
		// previous reply; model is non-null even on error.
		model = new JingCaiInfo();
		rewardUserVec = new Vector<UserInfo>();
		buyerVec = new Vector<UserInfo>();
		try{
			JSONObject obj = new JSONObject(responseString);
			// A missing status or malformed JSON throws here and is reported by the catch at the
			// end.
			int status = obj.getInt("status");
			if(status == 200){//请求成功
				// Every field of model below is read from this object or from objects nested
				// inside it, with defaults of 0, 0.0 or an empty string passed for absent keys.
				JSONObject jingcai = AndroidUtils.getJsonObject(obj, "jingcai");
				model.id = AndroidUtils.getJsonInt(jingcai, "id", 0);
				model.type = AndroidUtils.getJsonString(jingcai, "type", "");
				model.pankou = AndroidUtils.getJsonString(jingcai, "pankou", "");
				// peilv is read as a number, while all_peilv is kept as the raw string from the
				// reply.
				model.peilv = AndroidUtils.getJsonDouble(jingcai, "peilv", 0);
				model.peilv_all = AndroidUtils.getJsonString(jingcai, "all_peilv", "");
				model.yazhu = AndroidUtils.getJsonString(jingcai, "yazhu", "");
				
				model.yazhu_coin = AndroidUtils.getJsonInt(jingcai, "yazhu_coin", 0);
				model.shoufei_coin = AndroidUtils.getJsonInt(jingcai, "shoufei_coin", 0);
				model.jieguo = AndroidUtils.getJsonString(jingcai, "jieguo", "");
				model.reason = AndroidUtils.getJsonString(jingcai, "reason", "");
				model.is_hide_type = AndroidUtils.getJsonInt(jingcai, "is_hide_type", 0);
				//添加时间
				long add_time = AndroidUtils.getJsonLong(jingcai, "add_time", 0);
				// An add_time of 0 or an absent one yields an empty string rather than a date.
				if(add_time == 0){
					model.add_time = "";
				}else{
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");       
					// Seconds are shifted back by 28800 and then scaled to milliseconds. For
					// example, 1000000 gives (1000000 - 28800) * 1000 = 971200000 ms, formatted in
					// the device's default time zone.
					Date curDate = new Date((add_time - 8*3600)*1000);
					String timeStamp = formatter.format(curDate);
					model.add_time = timeStamp;
				}
				
				model.can_view_jingcai = AndroidUtils.getJsonInt(jingcai, "can_view_jingcai", 0);
				//race
				
				JSONObject  race = AndroidUtils.getJsonObject(jingcai, "race");
				// race_id and status come from the nested race object, not from the top level of
				// jingcai.
				model.race_id = AndroidUtils.getJsonInt(race, "id", 0);
				model.status = AndroidUtils.getJsonString(race, "status", "");
				
				JSONObject  host = AndroidUtils.getJsonObject(race, "host");
				model.hostName = AndroidUtils.getJsonString(host, "name", "");
				
				JSONObject  guest = AndroidUtils.getJsonObject(race, "guest");
				model.guestName = AndroidUtils.getJsonString(guest, "name", "");
				
				JSONObject  league = AndroidUtils.getJsonObject(race, "league");
				// League id, full name, short name and country id all come from race.league.
				model.leagueId = AndroidUtils.getJsonInt(league, "id", 0);
				model.leagueName = AndroidUtils.getJsonString(league, "name", "");
				model.leagueName_short = AndroidUtils.getJsonString(league, "short_name", "");
				model.country_id = AndroidUtils.getJsonInt(league, "country_id", 0);
				//比赛时间
				long race_time = AndroidUtils.getJsonLong(race, "race_time", 0);
				// Same rule as add_time: 0 gives an empty string, otherwise subtract 28800 seconds
				// and multiply by 1000.
				if(race_time == 0){
					model.raceTime = "";
				}else{
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");       
					Date curDate = new Date((race_time - 8*3600)*1000);
					String timeStamp = formatter.format(curDate);
					model.raceTime = timeStamp;
				}
				//race_half
				JSONObject  race_half = AndroidUtils.getJsonObject(race, "race_half");
				// race_half and race_end are read with the same ten keys into two separate
				// RaceInfo objects; a key missing from either takes the default 0.
				RaceInfo raceInfo = new RaceInfo();
				raceInfo.host_goal = AndroidUtils.getJsonInt(race_half, "host_goal", 0);
				raceInfo.host_corner = AndroidUtils.getJsonInt(race_half, "host_corner", 0);
				raceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_half, "host_yellowcard", 0);
				raceInfo.host_redcard = AndroidUtils.getJsonInt(race_half, "host_redcard", 0);
				raceInfo.host_penalty = AndroidUtils.getJsonInt(race_half, "host_penalty", 0);
				
				raceInfo.guest_goal = AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
				raceInfo.guest_corner = AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
				raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
				raceInfo.guest_redcard = AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
				raceInfo.guest_penalty = AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
				
				model.race_half = raceInfo;
				
				//race_end
				JSONObject  race_end = AndroidUtils.getJsonObject(race, "race_end");
				RaceInfo raceInfo_end = new RaceInfo();
				raceInfo_end.host_goal = AndroidUtils.getJsonInt(race_end, "host_goal", 0);
				raceInfo_end.host_corner = AndroidUtils.getJsonInt(race_end, "host_corner", 0);
				raceInfo_end.host_yellowcard = AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
				raceInfo_end.host_redcard = AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
				raceInfo_end.host_penalty = AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
				
				raceInfo_end.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
				raceInfo_end.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
				raceInfo_end.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
				raceInfo_end.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
				raceInfo_end.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
				
				model.race_end = raceInfo_end;
				
				//user
				JSONObject  user = AndroidUtils.getJsonObject(jingcai, "user");
				// The author fields come from jingcai.user, which is separate from the reward and
				// buyer users read below.
				model.photo_url = AndroidUtils.getJsonString(user, "photo_url", "");
				model.user_id = AndroidUtils.getJsonInt(user, "user_id", 0);
				model.username = AndroidUtils.getJsonString(user, "username", "");
				model.is_vip = AndroidUtils.getJsonInt(user, "is_vip", 0);
				model.bangdan_type = AndroidUtils.getJsonString(user, "bangdan_type", "");
				model.bangdan_order = AndroidUtils.getJsonInt(user, "bangdan_order", 0);
				//reward 打赏
				JSONObject  reward = AndroidUtils.getJsonObject(obj, "reward");
				// reward and buyers sit at the top level of the reply, beside jingcai, not inside
				// it.
				total_reward = AndroidUtils.getJsonInt(reward, "total", 0);
				JSONArray rewardUseInfo = AndroidUtils.getJsonArray(reward, "users");
				// An exception in this loop or the next jumps to the outer catch. The model keeps
				// the fields already set, and the lists keep the users already added, but the
				// packet is marked as an error.
				for (int j = 0; j < rewardUseInfo.length(); j++) {
					UserInfo info = new UserInfo();
					JSONObject infoObj = rewardUseInfo.getJSONObject(j);
					info.userid = AndroidUtils.getJsonInt(infoObj, "user_id", 0);
					info.username = AndroidUtils.getJsonString(infoObj, "username", "");
					info.photo = AndroidUtils.getJsonString(infoObj, "photo_url", "");
					info.is_vip = AndroidUtils.getJsonInt(infoObj, "is_vip", 0);
					// amount is stored for each listed user in both the reward and buyer lists.
					info.amount = AndroidUtils.getJsonInt(infoObj, "amount", 0);
					rewardUserVec.add(info);
				}
				//buyers 购买
				JSONObject  buyers = AndroidUtils.getJsonObject(obj, "buyers");
				total_buyer = AndroidUtils.getJsonInt(buyers, "total", 0);
				// Parsed exactly like the reward users, but appended to buyerVec.
				JSONArray buyerInfo = AndroidUtils.getJsonArray(buyers, "users");
				for (int k = 0; k < buyerInfo.length(); k++) {
					UserInfo info = new UserInfo();
					JSONObject infoObj = buyerInfo.getJSONObject(k);
					info.userid = AndroidUtils.getJsonInt(infoObj, "user_id", 0);
					info.username = AndroidUtils.getJsonString(infoObj, "username", "");
					info.photo = AndroidUtils.getJsonString(infoObj, "photo_url", "");
					info.is_vip = AndroidUtils.getJsonInt(infoObj, "is_vip", 0);
					info.amount = AndroidUtils.getJsonInt(infoObj, "amount", 0);
					buyerVec.add(info);
				}
			}else{
				// Non-200 status: code "99" and the server's error text; model and both lists stay
				// empty.
				rep.setIsError(true);
				rep.setResultCode("99");
				String description = AndroidUtils.getJsonString(obj, "error", "");
				rep.setDescription(description);
			}
		}catch(Exception e){
			// Any exception during parsing is reported with code "99" and the fixed description
			// "ConnectException", whatever its real cause.
			rep.setIsError(true);
			rep.setResultCode("99");
			rep.setDescription("ConnectException");
		}
		return rep;
	}

}
