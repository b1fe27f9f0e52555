/*
 * Requests one page of jingcai purchase records for the given token and turns the JSON reply into
 * JingCaiInfo objects. DoBeforeSendData builds the request body from the token and paging values
 * passed to the constructor. DoResponseData parses the reply into the public jingcaiVec and total
 * fields, which callers read once parsing has finished. The returned ResultPacket carries only the
 * outcome, and it uses result code 99 both for a non-200 status and for any exception thrown
 * during parsing.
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

public class Request_MyBuyJingCai extends RequsetBase{
	
	/**
	 * Filled by DoResponseData and replaced with a new empty Vector at the start of every parse.
	 * After a failed parse it holds only the records added before the failure.
	 */
	public Vector<JingCaiInfo> jingcaiVec;
	/**
	 * Set from the reply's total field only when status is 200. A non-200 reply, or an exception
	 * before that read, leaves the previous value in place.
	 */
	public int total;
	
	private int _page;
	private int _per_page;
	private String _token;

	/**
	 * page and per_page are stored as given and sent unchanged, with no range check here.
	 */
	public Request_MyBuyJingCai(Context cx,String token,int page,int per_page) {
		super(cx);
		_token=token;
		_page=page;
		_per_page=per_page;
		
		// Appends the endpoint path to the base URL held by RequsetBase.
		this._url += "v4/user/jingcai/buy_list";
	}
	
	/**
	 * 在向请求里加入数据....
	 */
	@Override
	public JSONObject DoBeforeSendData() {
		try {
			// A new object is built on every call, so values from an earlier call never carry
			// over.
			_requestJson = new JSONObject();
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			
		} catch (Exception ex) {
		}
		// Any exception from put is swallowed, so the object is returned even if it is only partly
		// filled.
		return _requestJson;
	}

	/*
	 * 解析竞彩购买记录 json
	 */
	@Override
	public ResultPacket DoResponseData(String responseString) {	
		ResultPacket result = new ResultPacket();
		jingcaiVec = new Vector<JingCaiInfo>();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			// getInt throws when status is missing or not numeric. That lands in the outer catch,
			// which reports ConnectException.
			int status = jsonObject.getInt("status");
			if (status != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
			} else {
				total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
				// With a total of 0 or less, the jingcai array is never read and jingcaiVec stays
				// empty.
				if (total > 0) {
					// getJSONArray throws if the array is absent while total is positive, and that
					// fails the whole parse.
					JSONArray jsonArray = jsonObject.getJSONArray("jingcai");	
					for(int i=0; i<jsonArray.length(); i++) {
						JSONObject jsonJingCaiObject = jsonArray.getJSONObject(i);
						JingCaiInfo jingcaiInfo = new JingCaiInfo();
						jingcaiInfo.id = AndroidUtils.getJsonInt(jsonJingCaiObject, "id", 0);
						jingcaiInfo.type = AndroidUtils.getJsonString(jsonJingCaiObject, "type", "");
						jingcaiInfo.pankou = AndroidUtils.getJsonString(jsonJingCaiObject,"pankou", "");
						jingcaiInfo.peilv = AndroidUtils.getJsonDouble(jsonJingCaiObject, "peilv", 0.0);
						jingcaiInfo.peilv_all = AndroidUtils.getJsonString(jsonJingCaiObject, "all_peilv", "");
						jingcaiInfo.yazhu = AndroidUtils.getJsonString(jsonJingCaiObject, "yazhu", "");
						jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jsonJingCaiObject, "yazhu_coin", 0);
						jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jsonJingCaiObject, "shoufei_coin", 0);
						jingcaiInfo.jieguo = AndroidUtils.getJsonString(jsonJingCaiObject, "jieguo", "");
						jingcaiInfo.reason = AndroidUtils.getJsonString(jsonJingCaiObject, "reason", "");
						jingcaiInfo.use_jifen = AndroidUtils.getJsonInt(jsonJingCaiObject, "use_jifen", 0);
						jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(jsonJingCaiObject, "is_hide_type", 0);
						long add_time = AndroidUtils.getJsonLong(jsonJingCaiObject, "add_time", 0);
						// A zero timestamp is stored as an empty string instead of being
						// formatted.
						if (add_time == 0) {
							jingcaiInfo.add_time = "";
						}
						else {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							// The seconds value is moved back by 28800 seconds (8 hours), scaled
							// to milliseconds in long arithmetic, then formatted in the device's
							// default time zone. For example, add_time 1000000 gives (1000000 -
							// 28800) * 1000 = 971200000 ms.
							String dateStr = dateFormat.format(new Date(((add_time-28800) * 1000L)));
							jingcaiInfo.add_time = dateStr;
						}
						
						// The live score and corner counts come from the nested inplay_data
						// object, read through the AndroidUtils helpers with default values.
						JSONObject jsonInplayDataObject = AndroidUtils.getJsonObject(jsonJingCaiObject, "inplay_data");
						jingcaiInfo.race_status = AndroidUtils.getJsonString(jsonInplayDataObject, "race_status", "");
						jingcaiInfo.host_goal = AndroidUtils.getJsonInt(jsonInplayDataObject, "host_goal", 0);
						jingcaiInfo.guest_goal = AndroidUtils.getJsonInt(jsonInplayDataObject, "guest_goal", 0);
						jingcaiInfo.host_corner = AndroidUtils.getJsonInt(jsonInplayDataObject, "host_corner", 0);
						jingcaiInfo.guest_corner = AndroidUtils.getJsonInt(jsonInplayDataObject, "guest_corner", 0);
						
						// Race id, team names, league data and race time are all read from the
						// nested race object and its children.
						JSONObject jsonRaceObject = AndroidUtils.getJsonObject(jsonJingCaiObject, "race");
						jingcaiInfo.race_id = AndroidUtils.getJsonInt(jsonRaceObject, "id", 0);
						
						JSONObject jsonHostObject = AndroidUtils.getJsonObject(jsonRaceObject, "host");
						jingcaiInfo.hostName = AndroidUtils.getJsonString(jsonHostObject, "name", "");
						JSONObject jsonGuestObject = AndroidUtils.getJsonObject(jsonRaceObject, "guest");
						jingcaiInfo.guestName = AndroidUtils.getJsonString(jsonGuestObject, "name", "");
						
						JSONObject jsonLeagueObject = AndroidUtils.getJsonObject(jsonRaceObject, "league");
						jingcaiInfo.leagueName = AndroidUtils.getJsonString(jsonLeagueObject, "name", "");
						jingcaiInfo.leagueName_short = AndroidUtils.getJsonString(jsonLeagueObject, "short_name", "");
						jingcaiInfo.country_id = AndroidUtils.getJsonInt(jsonLeagueObject, "country_id", 0);
						
						long race_time = AndroidUtils.getJsonLong(jsonRaceObject, "race_time", 0);
						if (race_time == 0) {
							jingcaiInfo.raceTime = "";
						}
						else {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							String dateStr = dateFormat.format(new Date(((race_time-28800) * 1000L)));
							jingcaiInfo.raceTime = dateStr;
						}
						
						// Half-time and full-time statistics are copied into two separate RaceInfo
						// objects that have the same ten fields.
						JSONObject jsonHalfObject = AndroidUtils.getJsonObject(jsonRaceObject, "race_half");
						RaceInfo info1 = new RaceInfo();
						info1.host_goal = AndroidUtils.getJsonInt(jsonHalfObject, "host_goal", 0);
						info1.host_corner = AndroidUtils.getJsonInt(jsonHalfObject, "host_corner", 0);
						info1.host_yellowcard = AndroidUtils.getJsonInt(jsonHalfObject, "host_yellowcard", 0);
						info1.host_redcard = AndroidUtils.getJsonInt(jsonHalfObject, "host_redcard", 0);
						info1.host_penalty = AndroidUtils.getJsonInt(jsonHalfObject, "host_penalty", 0);
						info1.guest_goal = AndroidUtils.getJsonInt(jsonHalfObject, "guest_goal", 0);
						info1.guest_corner = AndroidUtils.getJsonInt(jsonHalfObject, "guest_corner", 0);
						info1.guest_yellowcard = AndroidUtils.getJsonInt(jsonHalfObject, "guest_yellowcard", 0);
						info1.guest_redcard = AndroidUtils.getJsonInt(jsonHalfObject, "guest_redcard", 0);
						info1.guest_penalty = AndroidUtils.getJsonInt(jsonHalfObject, "guest_penalty", 0);
						jingcaiInfo.race_half = info1;
						
						JSONObject jsonEndObject = AndroidUtils.getJsonObject(jsonRaceObject, "race_end");
						RaceInfo info2 = new RaceInfo();
						info2.host_goal = AndroidUtils.getJsonInt(jsonEndObject, "host_goal", 0);
						info2.host_corner = AndroidUtils.getJsonInt(jsonEndObject, "host_corner", 0);
						info2.host_yellowcard = AndroidUtils.getJsonInt(jsonEndObject, "host_yellowcard", 0);
						info2.host_redcard = AndroidUtils.getJsonInt(jsonEndObject, "host_redcard", 0);
						info2.host_penalty = AndroidUtils.getJsonInt(jsonEndObject, "host_penalty", 0);
						info2.guest_goal = AndroidUtils.getJsonInt(jsonEndObject, "guest_goal", 0);
						info2.guest_corner = AndroidUtils.getJsonInt(jsonEndObject, "guest_corner", 0);
						info2.guest_yellowcard = AndroidUtils.getJsonInt(jsonEndObject, "guest_yellowcard", 0);
						info2.guest_redcard = AndroidUtils.getJsonInt(jsonEndObject, "guest_redcard", 0);
						info2.guest_penalty = AndroidUtils.getJsonInt(jsonEndObject, "guest_penalty", 0);
						jingcaiInfo.race_end = info2;
						
						// Unlike the other nested objects, user is read with getJSONObject, which
						// throws when the object is absent. That aborts the loop, and the records
						// parsed so far remain in jingcaiVec.
						JSONObject userJSON = jsonJingCaiObject.getJSONObject("user");
						jingcaiInfo.photo_url = AndroidUtils.getJsonString(userJSON, "photo_url", "");
						jingcaiInfo.user_id = AndroidUtils.getJsonInt(userJSON, "user_id", 0);
						jingcaiInfo.username = AndroidUtils.getJsonString(userJSON, "username", "");
						jingcaiInfo.is_vip = AndroidUtils.getJsonInt(userJSON, "is_vip", 0);
						
						jingcaiVec.add(jingcaiInfo);
						
					}					
				}
				
			}
		}catch (Exception ex) {
			// Any exception, including a JSON syntax error, is reported with code 99 and the fixed
			// description ConnectException.
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		
		return result;
	}

}
