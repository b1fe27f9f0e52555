/*
 * Builds a paged notification query for a signed-in user and turns the server's JSON reply into
 * NotificationInfo objects. The constructor stores the token, page and page size, appends the
 * endpoint path to the inherited _url, and opens the "setting" preferences. DoBeforeSendData packs
 * those three values into _requestJson. DoResponseData fills the public total and
 * notificationInfoVec fields and returns a ResultPacket, flagged as an error with code "99" on a
 * non-200 status or any exception. Each notification's "type" string decides which nested object
 * is read and which NotificationInfo field receives it.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.GoalInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.NotificationInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.RealLiveInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryTongZhi_XiaoXi extends RequsetBase {

	/**
	 * Request parameters kept from the constructor and sent unchanged by DoBeforeSendData.
	 */
	private int _page;
	private int _per_page;
	private String _token;
	/**
	 * Set from the reply's "total" key, or 0 when absent; only a value above zero makes
	 * DoResponseData read the notifications array.
	 */
	public int total;
	/**
	 * Replaced with a new empty Vector at the start of every DoResponseData call, so callers must
	 * read it after that call returns.
	 */
	public Vector<NotificationInfo> notificationInfoVec;
	/**
	 * Read only by the jingcai_end and sell_jingcai branch, which copies the locally stored user
	 * profile into each JingCaiInfo.
	 */
	private SharedPreferences sp;

	public Request_QueryTongZhi_XiaoXi(Context context,String token,int page,int per_page) {
		super(context);
		_token=token;
		_page=page;
		_per_page=per_page;
		sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Appends the endpoint path to the base URL held by RequsetBase, so the final address
		// depends on what the superclass put in _url.
		_url=_url + "v11/user/notification";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A fresh object per call keeps keys from a previous call from carrying over.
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
		ResultPacket packet = new ResultPacket();
		// Reset before parsing so entries from an earlier response never mix with this one.
		notificationInfoVec=new Vector<NotificationInfo>();
        try {
        	JSONObject jsonobject = new JSONObject(result);
           	// getInt throws when "status" is missing, which sends control to the catch block and
           	// its "ConnectException" description rather than this branch.
           	if (jsonobject.getInt("status") != 200) {
        		//获取信息失败
        		packet.setIsError(true);
        		packet.setResultCode("99");
        		// The server's "error" text, or an empty string when the key is absent.
        		packet.setDescription( AndroidUtils.getJsonString(jsonobject, "error", "") );
        		return packet;
        	}
        	
			total = AndroidUtils.getJsonInt(jsonobject, "total", 0);

        	// The loop runs over the array's own length, not over total, so total only decides
        	// whether the array is read at all.
        	if(total> 0){ 
        		JSONArray races = jsonobject.getJSONArray("notifications");
            	for (int i = 0; i < races.length(); i++) {
            		NotificationInfo info=new NotificationInfo();
	        		JSONObject raceObj=races.getJSONObject(i);
	        		info.id=AndroidUtils.getJsonInt(raceObj, "id", 0);
	        		info.user_id=AndroidUtils.getJsonInt(raceObj, "user_id", 0);
	        		info.type=AndroidUtils.getJsonString(raceObj, "type", "");
	        		
					// The timestamp is read as seconds, shifted back by 8 * 3600 = 28800 seconds
					// and multiplied by 1000 for Date's milliseconds. For example, 1000000 becomes
					// (1000000 - 28800) * 1000 = 971200000 ms. The arithmetic stays in long
					// because addtime is long, so the multiply does not overflow int.
					// SimpleDateFormat then renders it in the device's default time zone, and 0
					// yields an empty string.
					long addtime = AndroidUtils.getJsonLong(raceObj,
							"add_time", 0);
					if (addtime == 0) {
						info.add_time = "";
					} else {
						SimpleDateFormat fmt = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date beijingtime = new Date((addtime - 8 * 3600) * 1000);
						String time = fmt.format(beijingtime);
						info.add_time = time;
					}
					
					// The type string selects a branch. A type matching none of them still gets
					// added, carrying only id, user_id, type and add_time.
					if(info.type.equals("follow")){
						// For "follow", the follower's profile goes into followerInfo.
						JSONObject follower=AndroidUtils.getJsonObject(raceObj, "follower");
						FollowerInfo follower_info=new FollowerInfo();
						follower_info.user_id=AndroidUtils.getJsonInt(follower, "user_id", 0);
						follower_info.username=AndroidUtils.getJsonString(follower, "username", "");
						follower_info.photo_url=AndroidUtils.getJsonString(follower, "photo_url", "");
						follower_info.is_vip=AndroidUtils.getJsonInt(follower, "is_vip", 0);
						info.followerInfo=follower_info;
					}else if(info.type.equals("post_jingcai")){
						JSONObject user=AndroidUtils.getJsonObject(raceObj, "user");
						FollowerInfo follower_info=new FollowerInfo();
						// is_inplay is taken from the notification object itself, while the other
						// fields come from its nested "user" object.
						follower_info.is_inplay = AndroidUtils.getJsonInt(raceObj, "is_inplay", 0);
						follower_info.user_id=AndroidUtils.getJsonInt(user, "user_id", 0);
						follower_info.username=AndroidUtils.getJsonString(user, "username", "");
						follower_info.photo_url=AndroidUtils.getJsonString(user, "photo_url", "");
						follower_info.is_vip=AndroidUtils.getJsonInt(user, "is_vip", 0);
						info.dingyueInfo=follower_info;
					}else if(info.type.equals("post_dongtai")){
						JSONObject user=AndroidUtils.getJsonObject(raceObj, "user");
						FollowerInfo follower_info=new FollowerInfo();
						follower_info.user_id=AndroidUtils.getJsonInt(user, "user_id", 0);
						follower_info.username=AndroidUtils.getJsonString(user, "username", "");
						follower_info.photo_url=AndroidUtils.getJsonString(user, "photo_url", "");
						follower_info.is_vip=AndroidUtils.getJsonInt(user, "is_vip", 0);
						info.dingyueInfo=follower_info;
					}else if(info.type.equals("get_reward")){
						// For "get_reward", the sender, amount and the jingcai or dongtai id go
						// into a UserInfo stored as rewardUser.
						JSONObject reward=AndroidUtils.getJsonObject(raceObj, "reward");
						UserInfo reward_user_info=new UserInfo();
						reward_user_info.userid=AndroidUtils.getJsonInt(reward, "from_user_id", 0);
						reward_user_info.username=AndroidUtils.getJsonString(reward, "username", "");
						reward_user_info.amount=AndroidUtils.getJsonInt(reward, "amount", 0);
						reward_user_info.jingcai_id=AndroidUtils.getJsonInt(reward, "jingcai_id", 0);
						reward_user_info.dongtai_id=AndroidUtils.getJsonInt(reward, "dongtai_id", 0);
						info.rewardUser=reward_user_info;
					}else if(info.type.equals("site_notification")){
						// Only the "content" text is kept, placed in a FollowerInfo under
						// xitongxiaoxi.
						JSONObject site_notificationObj=AndroidUtils.getJsonObject(raceObj, "site_notification");
						FollowerInfo follwer=new FollowerInfo();
						follwer.content=AndroidUtils.getJsonString(site_notificationObj, "content", "");
						info.xitongxiaoxi=follwer;
					}else if(info.type.equals("jingcai_end")||info.type.equals("sell_jingcai")){
						JSONObject jingcaiObj=AndroidUtils.getJsonObject(raceObj, "jingcai");
						JingCaiInfo jingCaiInfo = new JingCaiInfo();
						jingCaiInfo.id=AndroidUtils.getJsonInt(jingcaiObj, "id", 0);
						jingCaiInfo.type=AndroidUtils.getJsonString(jingcaiObj, "type", "");
						jingCaiInfo.pankou=AndroidUtils.getJsonString(jingcaiObj, "pankou", "");
						jingCaiInfo.peilv=AndroidUtils.getJsonDouble(jingcaiObj, "peilv", 0);
						jingCaiInfo.peilv_all=AndroidUtils.getJsonString(jingcaiObj, "all_peilv", "");
						jingCaiInfo.yazhu=AndroidUtils.getJsonString(jingcaiObj, "yazhu", "");
						jingCaiInfo.yazhu_coin=AndroidUtils.getJsonInt(jingcaiObj, "yazhu_coin", 0);
						jingCaiInfo.shoufei_coin=AndroidUtils.getJsonInt(jingcaiObj, "shoufei_coin", 0);
						jingCaiInfo.jieguo_coin=AndroidUtils.getJsonInt(jingcaiObj, "jieguo_coin", 0);
						jingCaiInfo.jieguo=AndroidUtils.getJsonString(jingcaiObj, "jieguo", "");
						jingCaiInfo.reason=AndroidUtils.getJsonString(jingcaiObj, "reason", "");
						jingCaiInfo.is_hide_type=AndroidUtils.getJsonInt(jingcaiObj, "is_hide_type", 0);
						
						// The same 28800-second shift and formatting as the notification's own
						// add_time; 0 yields an empty string.
						long add_time = AndroidUtils.getJsonLong(jingcaiObj,
								"add_time", 0);
						if (add_time == 0) {
							jingCaiInfo.add_time = "";
						} else {
							SimpleDateFormat fmt = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss");
							Date beijingtime = new Date((add_time - 8 * 3600) * 1000);
							String add_time2 = fmt.format(beijingtime);
							jingCaiInfo.add_time = add_time2;
						}
						// The nested "race" object supplies the race id, status, the host, guest
						// and league names, and the two statistics blocks below.
						JSONObject raceObj1 = AndroidUtils.getJsonObject(
								jingcaiObj, "race");
						jingCaiInfo.race_id = AndroidUtils.getJsonInt(raceObj1,
								"id", 0);
						jingCaiInfo.status = AndroidUtils.getJsonString(raceObj1,
								"status", "");
						JSONObject host = AndroidUtils.getJsonObject(
								raceObj1, "host");
						jingCaiInfo.hostName = AndroidUtils.getJsonString(host,
								"name", "");
						JSONObject guest = AndroidUtils.getJsonObject(
								raceObj1, "guest");
						jingCaiInfo.guestName = AndroidUtils.getJsonString(guest,
								"name", "");
						JSONObject league = AndroidUtils.getJsonObject(
								raceObj1, "league");
						jingCaiInfo.leagueName = AndroidUtils.getJsonString(
								league, "name", "");
						
						long race_time = AndroidUtils.getJsonLong(raceObj1,
								"race_time", 0);

						// race_time goes through the same conversion, for example 28800 becomes
						// (28800 - 28800) * 1000 = 0 ms, the epoch instant.
						if (race_time == 0) {
							jingCaiInfo.raceTime = "";
						} else {
							SimpleDateFormat fmt = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss");
							Date beijingtime = new Date(
									(race_time - 8 * 3600) * 1000);
							String time = fmt.format(beijingtime);
							jingCaiInfo.raceTime = time;
						}
						
						// Half-time statistics from "race_half"; each missing count reads as 0.
						JSONObject raceHalf = AndroidUtils.getJsonObject(
								raceObj1, "race_half");
						RaceInfo raceHalfInfo = new RaceInfo();
						raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalf,
								"host_goal", 0);
						raceHalfInfo.host_corner = AndroidUtils.getJsonInt(
								raceHalf, "host_corner", 0);
						raceHalfInfo.host_yellowcard = AndroidUtils
								.getJsonInt(raceHalf, "host_yellowcard", 0);
						raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(
								raceHalf, "host_redcard", 0);
						raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(
								raceHalf, "host_penalty", 0);
						raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(
								raceHalf, "guest_goal", 0);
						raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(
								raceHalf, "guest_corner", 0);
						raceHalfInfo.guest_yellowcard = AndroidUtils
								.getJsonInt(raceHalf, "guest_yellowcard", 0);
						raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(
								raceHalf, "guest_redcard", 0);
						raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(
								raceHalf, "guest_penalty", 0);
						jingCaiInfo.race_half = raceHalfInfo;
						// Full-time statistics from "race_end", stored separately from the
						// half-time block.
						JSONObject raceEnd = AndroidUtils
								.getJsonObject(raceObj1, "race_end");
						RaceInfo raceEndInfo = new RaceInfo();
						raceEndInfo.host_goal = AndroidUtils.getJsonInt(raceEnd,
								"host_goal", 0);
						raceEndInfo.host_corner = AndroidUtils.getJsonInt(
								raceEnd, "host_corner", 0);
						raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(
								raceEnd, "host_yellowcard", 0);
						raceEndInfo.host_redcard = AndroidUtils.getJsonInt(
								raceEnd, "host_redcard", 0);
						raceEndInfo.host_penalty = AndroidUtils.getJsonInt(
								raceEnd, "host_penalty", 0);
						raceEndInfo.guest_goal = AndroidUtils.getJsonInt(
								raceEnd, "guest_goal", 0);
						raceEndInfo.guest_corner = AndroidUtils.getJsonInt(
								raceEnd, "guest_corner", 0);
						raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(
								raceEnd, "guest_yellowcard", 0);
						raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(
								raceEnd, "guest_redcard", 0);
						raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(
								raceEnd, "guest_penalty", 0);
						jingCaiInfo.race_end = raceEndInfo;
						// These four fields come from the stored preferences, not from the reply,
						// so every jingcai notification shows the locally saved user.
						jingCaiInfo.photo_url = sp.getString("photo", "");
						jingCaiInfo.user_id = sp.getInt("user_id", 0);
						jingCaiInfo.username = sp.getString("username", "");
						jingCaiInfo.is_vip = sp.getInt("is_vip", 0);
						info.jingCaiInfo = jingCaiInfo;
						// from_user is read from the notification level, not from the jingcai
						// object.
						info.from_user=AndroidUtils.getJsonString(raceObj, "from_user", "");
					}else if(info.type.equals("race_end")){
						// org.json getJSONObject throws when the key is missing or not an object.
						// That exception ends the whole parse in the catch block, dropping the
						// remaining notifications.
						JSONObject race = raceObj.getJSONObject("race");
						ScoreInfo scoreinfo = new ScoreInfo();
						scoreinfo.id=AndroidUtils.getJsonInt(race, "id", 0);
						JSONObject league = race.getJSONObject("league");
						scoreinfo.leagueFullName = AndroidUtils.getJsonString(league,
								"name", "");
						scoreinfo.leagueName = AndroidUtils.getJsonString(league,
								"short_name", "");
						JSONObject host = race.getJSONObject("host");
						scoreinfo.host_name = AndroidUtils.getJsonString(host,
								"name", "");
						JSONObject guest = race.getJSONObject("guest");					
						scoreinfo.guest_name = AndroidUtils.getJsonString(guest,
								"name", "");
						// The final score comes from the race's "race_end" object, stored in hg
						// and gg.
						RealLiveInfo real = new RealLiveInfo();
						JSONObject raceEndInfo=AndroidUtils.getJsonObject(race, "race_end");
						real.hg = AndroidUtils.getJsonInt(raceEndInfo, "host_goal", 0);
						real.gg = AndroidUtils.getJsonInt(raceEndInfo, "guest_goal", 0);
						scoreinfo.realLiveInfo = real;
						info.scoreInfo=scoreinfo;
					}else if(info.type.equals("race_begin")){
						JSONObject race = AndroidUtils.getJsonObject(raceObj, "race");
						ScoreInfo scoreinfo = new ScoreInfo();
						scoreinfo.id=AndroidUtils.getJsonInt(race, "id", 0);
						JSONObject league = race.getJSONObject("league");
						scoreinfo.leagueFullName = AndroidUtils.getJsonString(league,
								"name", "");
						scoreinfo.leagueName = AndroidUtils.getJsonString(league,
								"short_name", "");
						JSONObject host = race.getJSONObject("host");
						scoreinfo.host_name = AndroidUtils.getJsonString(host,
								"name", "");
						JSONObject guest = race.getJSONObject("guest");					
						scoreinfo.guest_name = AndroidUtils.getJsonString(guest,
								"name", "");
						info.scoreInfo=scoreinfo;
					}else if(info.type.equals("goal")){
						JSONObject race = AndroidUtils.getJsonObject(raceObj, "race");
						ScoreInfo scoreinfo = new ScoreInfo();
						scoreinfo.id=AndroidUtils.getJsonInt(race, "id", 0);
						JSONObject league = race.getJSONObject("league");
						scoreinfo.leagueFullName = AndroidUtils.getJsonString(league,
								"name", "");
						scoreinfo.leagueName = AndroidUtils.getJsonString(league,
								"short_name", "");
						JSONObject host = race.getJSONObject("host");
						scoreinfo.host_name = AndroidUtils.getJsonString(host,
								"name", "");
						JSONObject guest = race.getJSONObject("guest");					
						scoreinfo.guest_name = AndroidUtils.getJsonString(guest,
								"name", "");
						// The host and guest objects are fetched again here to read their ids,
						// with the same throwing lookup as above.
						scoreinfo.host_id = AndroidUtils.getJsonInt( race.getJSONObject("host"), "id", 0);
						scoreinfo.guest_id = AndroidUtils.getJsonInt( race.getJSONObject("guest"), "id", 0);
						
						JSONObject raceData=AndroidUtils.getJsonObject(race, "race_data");
						RealLiveInfo real=new RealLiveInfo();
						real.hg=AndroidUtils.getJsonInt(raceData, "host_goal", 0);
						real.gg=AndroidUtils.getJsonInt(raceData, "guest_goal", 0);
						scoreinfo.realLiveInfo=real;
						info.scoreInfo=scoreinfo;
						
						JSONObject data=AndroidUtils.getJsonObject(raceObj, "data");
						GoalInfo goalInfo=new GoalInfo();
						goalInfo.team_id=AndroidUtils.getJsonInt(data, "team_id", 0);
						goalInfo.race_id=AndroidUtils.getJsonInt(data, "race_id", 0);
						info.goalInfo = goalInfo;
					}else if(info.type.equals("corner")){
						
					}
					// Entries are appended in the same order as the server's array.
					notificationInfoVec.add(info);
				}
        	}
        	

			// The success path returns the packet without setting any field on it.
			return packet;
		} catch (Exception e) {
			// Any exception, including unparseable result text, is reported as "ConnectException".
			// notificationInfoVec keeps whatever entries were added before the failure.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
			return packet;
		}
	}

}
