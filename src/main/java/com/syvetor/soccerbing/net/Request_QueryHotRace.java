/*
 * Fetches a list of matches and flattens two reply sections, "ongoing" and "next", into one list
 * of HotRaceInfo. The constructor only needs a token and appends the endpoint path to the
 * inherited _url. DoBeforeSendData sends just that token. DoResponseData rebuilds hotRaceInfo:
 * entries from "ongoing" come first with type 1, then entries from "next" with type 2. The first
 * entry of each section is flagged through tag so the two groups can be told apart.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.HotRaceInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryHotRace extends RequsetBase {

	//响应数据
	public Vector<HotRaceInfo> hotRaceInfo;
	
	private String _token;
	public Request_QueryHotRace(Context context,String token) {
		super(context);
		// Only the token is stored; the request carries no paging values.
		_token = token;
		_url = _url + "v3/race/explore";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// Any exception while putting the token is swallowed and the object is returned as it
		// stands.
		_requestJson = new JSONObject();
		try{
			_requestJson.put("token", _token);
		}catch(Exception e){
			
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket rep = new ResultPacket();
		// Rebuilt on each call; it stays empty, not null, when the reply is an error.
		hotRaceInfo = new Vector<HotRaceInfo>();
		try{
			JSONObject obj = new JSONObject(responseString);
			int status = obj.getInt("status");
			if(status == 200){//请求成功
				// Each section has its own try, so a missing "ongoing" array or a broken entry
				// stops only this loop. Entries already added remain, and "next" is still parsed.
				try{
					JSONArray info = obj.getJSONArray("ongoing");
					for(int i = 0;i<info.length();i++){
						JSONObject obj_first = info.getJSONObject(i);
						HotRaceInfo model = new HotRaceInfo();
						model.type = 1;//正在进行的比赛
						// host, guest, league and race_data are fetched with getJSONObject, which
						// throws if any is absent; that entry and every later ongoing entry are
						// then skipped.
						model.id = AndroidUtils.getJsonInt(obj_first, "id", 0);
						model.is_faved = AndroidUtils.getJsonInt(obj_first, "is_faved", 0);
						model.focus = AndroidUtils.getJsonInt(obj_first, "focus", 0);
						model.status = AndroidUtils.getJsonString(obj_first, "status", "");
						//球队1
						JSONObject  host = obj_first.getJSONObject("host");
						model.hostName = AndroidUtils.getJsonString(host, "name", "");
						model.hostBadge = AndroidUtils.getJsonString(host, "betradar_id", "");
						//球队2
						JSONObject  guest = obj_first.getJSONObject("guest");
						model.guestName = AndroidUtils.getJsonString(guest, "name", "");
						model.guestBadge = AndroidUtils.getJsonString(guest, "betradar_id", "");
						//联赛
						JSONObject  league = obj_first.getJSONObject("league");
						model.leagueName = AndroidUtils.getJsonString(league, "short_name", "");
						model.leagueName_full = AndroidUtils.getJsonString(league, "name", "");
						//race_data
						JSONObject  race_data = obj_first.getJSONObject("race_data");
						model.host_goal = AndroidUtils.getJsonInt(race_data, "host_goal", 0);
						model.guest_goal = AndroidUtils.getJsonInt(race_data, "guest_goal", 0);
						//比赛时间
						long race_time = AndroidUtils.getJsonLong(obj_first, "race_time", 0);
						// A race_time of 0 or a missing race_time gives an empty string instead of
						// a formatted date.
						if(race_time == 0){
							model.raceTime = "";
						}else{
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");       
							// The value is taken as seconds, shifted back by 28800 seconds, then
							// multiplied by 1000 for milliseconds. For example, 1000000 becomes
							// (1000000 - 28800) * 1000 = 971200000 ms. It is then formatted in the
							// device's default time zone.
							Date curDate = new Date((race_time - 8*3600)*1000);
							String timeStamp = formatter.format(curDate);
							model.raceTime = timeStamp;
						}
						
						// Only the first ongoing entry gets tag 1; the rest get 0.
						if(i == 0){
							model.tag = 1;
						}else{
							model.tag = 0;
						}
						hotRaceInfo.add(model);
					}
				}catch(Exception e){
					
				}
				
				try{
					JSONArray info = obj.getJSONArray("next");
					for(int i = 0;i<info.length();i++){
						JSONObject obj_first = info.getJSONObject(i);
						HotRaceInfo model = new HotRaceInfo();
						// Unlike ongoing entries, these get no status and no goal counts, and no
						// race_data object is read.
						model.type = 2;//即将开始的火热比赛
						model.id = AndroidUtils.getJsonInt(obj_first, "id", 0);
						model.is_faved = AndroidUtils.getJsonInt(obj_first, "is_faved", 0);
						model.focus = AndroidUtils.getJsonInt(obj_first, "focus", 0);

						//球队1
						JSONObject  host = obj_first.getJSONObject("host");
						model.hostName = AndroidUtils.getJsonString(host, "name", "");
						model.hostBadge = AndroidUtils.getJsonString(host, "betradar_id", "");
						//球队2
						JSONObject  guest = obj_first.getJSONObject("guest");
						model.guestName = AndroidUtils.getJsonString(guest, "name", "");
						model.guestBadge = AndroidUtils.getJsonString(guest, "betradar_id", "");
						//联赛
						JSONObject  league = obj_first.getJSONObject("league");
						model.leagueName = AndroidUtils.getJsonString(league, "short_name", "");
						model.leagueName_full = AndroidUtils.getJsonString(league, "name", "");
						//比赛时间
						long race_time = AndroidUtils.getJsonLong(obj_first, "race_time", 0);
						if(race_time == 0){
							model.raceTime = "";
						}else{
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");       
							// Same conversion as for ongoing matches: subtract 28800 seconds, then
							// scale to milliseconds.
							Date curDate = new Date((race_time - 8*3600)*1000);
							String timeStamp = formatter.format(curDate);
							model.raceTime = timeStamp;
						}
						
						
						if(i == 0){
							// Only the first entry of "next" gets tag 2, so tag 1 and tag 2 mark
							// where each group starts in the combined list.
							model.tag = 2;
						}else{
							model.tag = 0;
						}
						hotRaceInfo.add(model);
					}
				}catch(Exception e){
					
				}
				
			}else{
				// Non-200 status: code "99" and the server's error text; hotRaceInfo keeps no
				// entries.
				rep.setIsError(true);
				rep.setResultCode("99");
				String description = AndroidUtils.getJsonString(obj, "error", "");
				rep.setDescription(description);
			}
		}catch(Exception e){
			// Only errors outside the two section blocks reach here, such as malformed JSON or a
			// missing status.
			rep.setIsError(true);
			rep.setResultCode("99");
			rep.setDescription("ConnectException");
		}
		return rep;
	}

}
