/*
 * Builds the paged request for a user's comment notifications and turns the server's JSON reply
 * into NotificationInfo objects. The constructor fixes the token, page and page size and extends
 * the inherited URL. DoBeforeSendData packs those three values into the request body, and
 * DoResponseData parses the reply into the public total and notificationInfoVec fields while
 * reporting the outcome in the returned ResultPacket. Each notification carries a comment plus a
 * payload chosen by its type: a short race summary, or a dongtai post. A dongtai post is further
 * split by sync_type into a jingcai entry with full race detail, a race comment with full race
 * detail, or a plain post with pictures. Both public fields are replaced on every DoResponseData
 * call, so they describe only the last reply parsed.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.NotificationInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryComment_XiaoXi extends RequsetBase{
	/**
	 * Count taken from the reply's total key, 0 when absent. It only decides whether the
	 * notifications array is read at all; how many entries get parsed follows the array's own
	 * length, not this number.
	 */
	public int total;
	/**
	 * Query parameters fixed at construction and written unchanged into every body that
	 * DoBeforeSendData builds.
	 */
	private String _token;
	private int _page;
	private int _per_page;
	/**
	 * Parsed notifications in server order. A fresh empty Vector is assigned at the start of each
	 * DoResponseData, so after a failure it holds only the entries parsed before the failing one.
	 */
	public Vector<NotificationInfo>		notificationInfoVec;
	
	/**
	 * Stores the query parameters and appends the endpoint path to the _url that super(context)
	 * prepared, so the final address is the base class's URL followed by this path.
	 */
	public  Request_QueryComment_XiaoXi(Context context,String token,int page,int perPage){
		super(context);	
		_token = token;
		_page = page;
		_per_page = perPage;
		this._url +="v3/user/notification/comment";
	}
	
	/**
	 * Rebuilds _requestJson from scratch on each call, so repeated sends carry identical token,
	 * page and per_page values. Any exception from put is swallowed and the partly filled object
	 * is still returned and kept in _requestJson.
	 */
	public JSONObject DoBeforeSendData(){
		_requestJson = new JSONObject();	
		try{
			_requestJson.put("token", _token);
			_requestJson.put("page",_page);
			_requestJson.put("per_page",_per_page);
		}catch(Exception e){
			
		}
		return _requestJson;
	}
	
	/**
	 * Parses one reply. The result lives both in the returned packet and in the total and
	 * notificationInfoVec fields. Three failure paths all set result code 99: a status other than
	 * 200 takes its description from the reply's error key; an exception inside one notification
	 * stops parsing there with description ConnectException; any other exception, such as text
	 * that is not JSON, also gives ConnectException.
	 */
	public ResultPacket DoResponseData(String responseString){
		ResultPacket packet = new ResultPacket();
		// Reset before anything is parsed so entries from an earlier reply never survive into this
		// one, even when this call fails early.
		notificationInfoVec = new Vector<NotificationInfo>();
		try{
			JSONObject jsonObject = new JSONObject(responseString);
			// getInt throws when status is missing or not numeric; that case goes to the outer
			// catch, not to this branch, and so never carries the server's error text.
			if(jsonObject.getInt("status") != 200){
				packet.setIsError(true);
				packet.setResultCode("99");
				String error = AndroidUtils.getJsonString(jsonObject, "error", "");
				packet.setDescription(error);
				return packet;
			}			
			// With total 0, negative or missing, the array is never read and the vector stays
			// empty; the packet is then returned without setIsError being called.
			total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
			if(total > 0){
				JSONArray notArray = AndroidUtils.getJsonArray(jsonObject, "notifications");
				// The loop bound is the array length, so a total that disagrees with the array
				// size does not change how many items are parsed.
				for(int i = 0 ;i < notArray.length();i ++){
					// Per-item try block, but the catch below returns, so one bad notification
					// ends parsing of the entire reply rather than skipping that item.
					try{
						NotificationInfo notificationInfo = new NotificationInfo();
						JSONObject obj = notArray.getJSONObject(i);
						notificationInfo.id = AndroidUtils.getJsonInt(obj, "id", 0);
						notificationInfo.user_id = AndroidUtils.getJsonInt(obj, "user_id", 0);
						notificationInfo.type = AndroidUtils.getJsonString(obj, "type", "");
						long add_time = AndroidUtils.getJsonLong(obj, "add_time", 0);
						// add_time is in seconds; 0 or a missing key gives an empty string. For
						// add_time 1000028800 the Date receives (1000028800 - 28800) * 1000 =
						// 1000000000000 ms, which SimpleDateFormat then renders in the device's
						// default time zone.
						if (add_time == 0)
						{
							notificationInfo.add_time ="";
						}
						else
						{
							// server timestamps are shifted back by 8 hours (28800 s) before formatting
							notificationInfo.add_time = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss").format(new Date(
							(add_time - 28800L) * 1000L));
						}
						
						// The comment object is handed to JsonUtils for every notification type,
						// including types that match neither branch below.
						JSONObject commentObj = AndroidUtils.getJsonObject(obj, "comment");
						CommentInfo commentInfo = JsonUtils.GetCommentInfoByJson(commentObj);
						notificationInfo.commentInfo = commentInfo;
						
						// type picks the extra payload. A type matching neither string keeps only
						// id, user_id, time and comment, and leaves scoreInfo and dongtaiInfo
						// unassigned.
						if (notificationInfo.type.equals("race_comment")) {
							JSONObject raceObj = AndroidUtils.getJsonObject(obj, "race");
							ScoreInfo scoreInfo = new ScoreInfo();
							scoreInfo.id = AndroidUtils.getJsonInt(raceObj, "id", 0);
							// getJSONObject, unlike the AndroidUtils helpers, throws when league,
							// host or guest is missing or not an object. That throw ends the whole
							// reply through the per-item catch. leagueFullName takes the league's
							// name key and leagueName its short_name key.
							scoreInfo.leagueFullName = AndroidUtils.getJsonString(raceObj.getJSONObject("league"), "name", "");
							scoreInfo.leagueName = AndroidUtils.getJsonString(raceObj.getJSONObject("league"), "short_name", "");
							scoreInfo.host_name = AndroidUtils.getJsonString(raceObj.getJSONObject("host"), "name", "");
							scoreInfo.guest_name = AndroidUtils.getJsonString(raceObj.getJSONObject("guest"), "name", "");
							notificationInfo.scoreInfo = scoreInfo;
						}
						else if (notificationInfo.type.equals("dongtai_comment")) {
							// A dongtai post is flattened into DongTaiInfo. Its time uses the same
							// rule as the notification time: 0 gives an empty string, and any
							// other value is shifted back by 28800 seconds before formatting.
							JSONObject dongTaiObj = AndroidUtils.getJsonObject(obj, "dongtai");							
							DongTaiInfo dongTaiInfo = new DongTaiInfo();
							dongTaiInfo.id = AndroidUtils.getJsonInt(dongTaiObj, "id", 0);
							dongTaiInfo.title = AndroidUtils.getJsonString(dongTaiObj, "title", "");
							dongTaiInfo.dongtai = AndroidUtils.getJsonString(dongTaiObj, "dongtai", "");
							dongTaiInfo.is_deleted = AndroidUtils.getJsonInt(dongTaiObj, "is_deleted", 0);
							dongTaiInfo.sync_type = AndroidUtils.getJsonString(dongTaiObj, "sync_type", "");
							dongTaiInfo.is_zhuanti = AndroidUtils.getJsonInt(dongTaiObj, "is_zhuanti", 0);
							long add_time1 = AndroidUtils.getJsonLong(dongTaiObj, "add_time", 0);
							if (add_time1 == 0)
							{
								dongTaiInfo.add_time ="";
							}
							else
							{
								dongTaiInfo.add_time = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss").format(new Date(
								(add_time1 - 28800L) * 1000L));
							}
							dongTaiInfo.comment_cnt = AndroidUtils.getJsonInt(dongTaiObj, "comment_cnt", 0);
							
							// Author details come from a nested user object and are stored flat on
							// the DongTaiInfo. The jingcai branch later copies photo_url, user_id
							// and username from here, so this block must run before it.
							JSONObject userObj = AndroidUtils.getJsonObject(dongTaiObj, "user");
							dongTaiInfo.user_id = AndroidUtils.getJsonInt(userObj, "user_id", 0);
							dongTaiInfo.username = AndroidUtils.getJsonString(userObj, "username", "");
							dongTaiInfo.photo_url = AndroidUtils.getJsonString(userObj, "photo_url", "");
							dongTaiInfo.is_followed = AndroidUtils.getJsonInt(userObj, "is_followed", 0);
							dongTaiInfo.bangdan_type = AndroidUtils.getJsonString(userObj, "bangdan_type", "");
							dongTaiInfo.bangdan_order = AndroidUtils.getJsonInt(userObj, "bangdan_order", 0);
							
							// sync_type selects the nested payload. The final else handles every
							// other value, including the empty string the helper returns when the
							// key is missing.
							if (dongTaiInfo.sync_type.equals("jingcai")) {
								// jingcai entry: the post's own fields are read first, then the
								// race nested inside it becomes a DiaryInfo. Selected race values
								// are also copied onto jingCaiInfo for display without the diary.
								JSONObject jingcaiJson = AndroidUtils.getJsonObject(dongTaiObj, "jingcai");
								JingCaiInfo jingCaiInfo = new JingCaiInfo();
								jingCaiInfo.id = AndroidUtils.getJsonInt(jingcaiJson, "id", 0);
								jingCaiInfo.race_id = AndroidUtils.getJsonInt(jingcaiJson, "race_id", 0);
								jingCaiInfo.type = AndroidUtils.getJsonString(jingcaiJson, "type", "");
								jingCaiInfo.pankou = AndroidUtils.getJsonString(jingcaiJson, "pankou", "");
								jingCaiInfo.peilv = AndroidUtils.getJsonDouble(jingcaiJson, "peilv", 0);
								// The JSON key all_peilv fills the peilv_all field.
								jingCaiInfo.peilv_all =AndroidUtils.getJsonString(jingcaiJson, "all_peilv", "");
								jingCaiInfo.yazhu = AndroidUtils.getJsonString(jingcaiJson, "yazhu", "");
								jingCaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jingcaiJson, "yazhu_coin", 0);
								jingCaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jingcaiJson, "shoufei_coin", 0);
								jingCaiInfo.jieguo = AndroidUtils.getJsonString(jingcaiJson, "jieguo", "");
								jingCaiInfo.reason = AndroidUtils.getJsonString(jingcaiJson, "reason", "");
								jingCaiInfo.is_hide_type = AndroidUtils.getJsonInt(jingcaiJson, "is_hide_type", 0);
								long add_time2 = AndroidUtils.getJsonLong(jingcaiJson, "add_time", 0);
								if (add_time2 == 0)
								{
									jingCaiInfo.add_time ="";
								}
								else
								{
									jingCaiInfo.add_time = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss").format(new Date(
									(add_time2 - 28800L) * 1000L));
								}
								jingCaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jingcaiJson, "can_view_jingcai", 0);
								// Author copied from the enclosing dongtai, because the jingcai
								// object itself carries no user block here.
								jingCaiInfo.photo_url = dongTaiInfo.photo_url;
								jingCaiInfo.user_id = dongTaiInfo.user_id;
								jingCaiInfo.username = dongTaiInfo.username;
								
								// The race is read from inside the jingcai object, not from the
								// dongtai or the notification.
								JSONObject raceObj = AndroidUtils.getJsonObject(jingcaiJson, "race");
								DiaryInfo diaryInfo = new DiaryInfo();
								diaryInfo.id = AndroidUtils.getJsonInt(raceObj, "id", 0);
								diaryInfo.league_id = AndroidUtils.getJsonInt(raceObj, "league_id", 0);
								diaryInfo.host_id = AndroidUtils.getJsonInt(raceObj, "host_id", 0);
								diaryInfo.guest_id = AndroidUtils.getJsonInt(raceObj, "guest_id", 0);
								diaryInfo.status = AndroidUtils.getJsonString(raceObj, "status", "");
								// The JSON key lvc fills the live field.
								diaryInfo.live = AndroidUtils.getJsonInt(raceObj, "lvc", 0);
								diaryInfo.status_num = AndroidUtils.getJsonInt(raceObj, "status_num", 0);
								long race_time = AndroidUtils.getJsonLong(raceObj, "race_time", 0);
								if (race_time == 0) {
									diaryInfo.race_time = "";
								} else {
									diaryInfo.race_time = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss").format(new Date(
									(race_time - 28800L) * 1000L));
								}
								// Copied only after the formatted value is set, so jingCaiInfo
								// gets the same string, or empty string, as the diary.
								jingCaiInfo.raceTime = diaryInfo.race_time;
								diaryInfo.focus = AndroidUtils.getJsonInt(raceObj, "focus", 0);
								diaryInfo.is_faved = AndroidUtils.getJsonInt(raceObj, "is_faved", 0);
								diaryInfo.important = AndroidUtils.getJsonInt(raceObj, "important", 0);
								diaryInfo.have_enough_history = AndroidUtils.getJsonInt(raceObj, "have_enough_history", 0);
								diaryInfo.is_started = AndroidUtils.getJsonInt(raceObj, "is_started", 0);
								diaryInfo.host_pm = AndroidUtils.getJsonInt(raceObj, "host_pm", 0);
								diaryInfo.guest_pm = AndroidUtils.getJsonInt(raceObj, "guest_pm", 0);
								
								JSONObject league = AndroidUtils.getJsonObject(raceObj, "league");
								LeaguesInfo leaguesInfo = new LeaguesInfo();
								leaguesInfo.id = AndroidUtils.getJsonInt(league, "id", 0);
								leaguesInfo.country_id = AndroidUtils.getJsonInt(league, "country_id", 0);
								leaguesInfo.name = AndroidUtils.getJsonString(league, "name", "");
								leaguesInfo.short_name = AndroidUtils.getJsonString(league, "short_name", "");
								// The league flags come from the keys jing_cai, zu_cai and bei_dan
								// and fill the jingcai, zucai and danchang fields.
								leaguesInfo.jingcai = AndroidUtils.getJsonInt(league, "jing_cai", 0);
								leaguesInfo.zucai = AndroidUtils.getJsonInt(league, "zu_cai", 0);
								leaguesInfo.danchang = AndroidUtils.getJsonInt(league, "bei_dan", 0);
								diaryInfo.leaguesInfo = leaguesInfo;
								jingCaiInfo.leagueName = leaguesInfo.name;
								
								JSONObject host = AndroidUtils.getJsonObject(raceObj, "host");
								TeamInfo hostTeam = new TeamInfo();
								hostTeam.id = AndroidUtils.getJsonInt(host, "id", 0);
								hostTeam.country_id = AndroidUtils.getJsonInt(host, "id", 0);
								hostTeam.name = AndroidUtils.getJsonString(host, "name", "");
								hostTeam.initial = AndroidUtils.getJsonString(host, "initial", "");
								hostTeam.focus = AndroidUtils.getJsonInt(host, "focus", 0);
								diaryInfo.hostTeam = hostTeam;
								jingCaiInfo.hostName = hostTeam.name;
								
								JSONObject guest = AndroidUtils.getJsonObject(raceObj, "guest");
								TeamInfo guestTeam = new TeamInfo();
								guestTeam.id = AndroidUtils.getJsonInt(guest, "id", 0);
								guestTeam.country_id = AndroidUtils.getJsonInt(guest, "id", 0);
								guestTeam.name = AndroidUtils.getJsonString(guest, "name", "");
								guestTeam.initial = AndroidUtils.getJsonString(guest, "initial", "");
								guestTeam.focus = AndroidUtils.getJsonInt(guest, "focus", 0);
								diaryInfo.guestTeam = guestTeam;
								jingCaiInfo.guestName = guestTeam.name;
								
								// events_graph is optional. Any exception in this block leaves
								// eventsgraphInfo unassigned on diaryInfo while the rest of the
								// race is still parsed.
								try {
									JSONObject events_graph = AndroidUtils.getJsonObject(raceObj, "events_graph");
									EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
									eventsgraphInfo.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
									eventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
									Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
									JSONArray events = AndroidUtils.getJsonArray(events_graph, "events");
									// Each event takes its type from the short key t; the order of
									// the server array is kept.
									for (int x = 0; x < events.length(); x++) {
										EventsInfo info = new EventsInfo();
										JSONObject jsonObject2 = events.getJSONObject(x);
										info.status = AndroidUtils.getJsonInt(jsonObject2, "status", 0);
										info.type = AndroidUtils.getJsonString(jsonObject2, "t", "");
										info.content = AndroidUtils.getJsonString(jsonObject2, "content", "");
										eventsInfoVec.add(info);
									}
									eventsgraphInfo.eventsInfoVec = eventsInfoVec;
									diaryInfo.eventsgraphInfo = eventsgraphInfo;
								} catch (Exception e) {
								}
								// Each of the three handicap strings falls back to a dash, both
								// when its key is absent and when reading race_start fails
								// outright.
								try {
									JSONObject race_start = AndroidUtils.getJsonObject(raceObj, "race_start");
									diaryInfo.corner_handicap = AndroidUtils.getJsonString(race_start, "corner_handicap", "-");
									diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(race_start, "rangfen_handicap", "-");
									diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(race_start, "daxiao_handicap", "-");
								} catch (Exception e) {
									diaryInfo.corner_handicap = "-";
									diaryInfo.rangfen_handicap = "-";
									diaryInfo.daxiao_handicap = "-";
								}
								
								
								// Half-time, full-time and race_data stats are read with the same
								// ten keys. The half and end RaceInfo objects are shared by
								// reference between diaryInfo and jingCaiInfo, so a change through
								// one shows in the other; race_data is kept on diaryInfo only.
								JSONObject race_half = AndroidUtils.getJsonObject(raceObj, "race_half");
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
								diaryInfo.race_half = raceInfo;
								jingCaiInfo.race_half = raceInfo;
								
								JSONObject race_end = AndroidUtils.getJsonObject(raceObj, "race_end");
								RaceInfo raceInfo2 = new RaceInfo();
								raceInfo2.host_goal = AndroidUtils.getJsonInt(race_end, "host_goal", 0);
								raceInfo2.host_corner = AndroidUtils.getJsonInt(race_end, "host_corner", 0);
								raceInfo2.host_yellowcard = AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
								raceInfo2.host_redcard = AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
								raceInfo2.host_penalty = AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
								raceInfo2.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
								raceInfo2.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
								raceInfo2.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
								raceInfo2.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
								raceInfo2.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
								diaryInfo.race_end = raceInfo2;
								jingCaiInfo.race_end = raceInfo2;
								
								
								JSONObject race_data = AndroidUtils.getJsonObject(raceObj, "race_data");
								RaceInfo raceInfo3 = new RaceInfo();
								raceInfo3.host_goal = AndroidUtils.getJsonInt(race_data, "host_goal", 0);
								raceInfo3.host_corner = AndroidUtils.getJsonInt(race_data, "host_corner", 0);
								raceInfo3.host_yellowcard = AndroidUtils.getJsonInt(race_data, "host_yellowcard", 0);
								raceInfo3.host_redcard = AndroidUtils.getJsonInt(race_data, "host_redcard", 0);
								raceInfo3.host_penalty = AndroidUtils.getJsonInt(race_data, "host_penalty", 0);
								raceInfo3.guest_goal = AndroidUtils.getJsonInt(race_data, "guest_goal", 0);
								raceInfo3.guest_corner = AndroidUtils.getJsonInt(race_data, "guest_corner", 0);
								raceInfo3.guest_yellowcard = AndroidUtils.getJsonInt(race_data, "guest_yellowcard", 0);
								raceInfo3.guest_redcard = AndroidUtils.getJsonInt(race_data, "guest_redcard", 0);
								raceInfo3.guest_penalty = AndroidUtils.getJsonInt(race_data, "guest_penalty", 0);
								diaryInfo.race_data = raceInfo3;
								
								// Both objects are attached only after the full race parse
								// succeeds. An exception above means this dongtai, and its
								// notification, is never added.
								dongTaiInfo.jingcaiInfo = jingCaiInfo;
								dongTaiInfo.diaryInfo = diaryInfo;
							}
							else if (dongTaiInfo.sync_type.equals("race_comment")) {
								// Parsed field by field here instead of through JsonUtils. It
								// fills dongTaiInfo.commentInfo, which is separate from the
								// notification's own commentInfo.
								JSONObject commentObj1 = AndroidUtils.getJsonObject(dongTaiObj, "comment");
								CommentInfo commentInfo1 = new CommentInfo();
								commentInfo1.id = AndroidUtils.getJsonInt(commentObj1, "id", 0);
								commentInfo1.is_deleted = AndroidUtils.getJsonInt(commentObj1, "is_deleted", 0);
								commentInfo1.race_id = AndroidUtils.getJsonInt(commentObj1, "race_id", 0);
								commentInfo1.reply_to = AndroidUtils.getJsonInt(commentObj1, "reply_to", 0);
								commentInfo1.comment = AndroidUtils.getJsonString(commentObj1, "comment", "");
								long add_time3 = AndroidUtils.getJsonLong(commentObj1, "add_time", 0);
								if (add_time3 == 0) {
									commentInfo1.add_time = "";
								} else {
									commentInfo1.add_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
									.format(new Date((add_time3 - 28800L) * 1000L));
								}
								commentInfo1.race_score = AndroidUtils.getJsonString(commentObj1, "race_score", "");
								commentInfo1.race_status = AndroidUtils.getJsonString(commentObj1, "race_status", "");
								dongTaiInfo.commentInfo = commentInfo1;
								
								JSONObject raceObj1 = AndroidUtils.getJsonObject(commentObj1, "race");
								DiaryInfo diaryInfo1 = new DiaryInfo();
								diaryInfo1.id = AndroidUtils.getJsonInt(raceObj1, "id", 0);
								diaryInfo1.league_id = AndroidUtils.getJsonInt(raceObj1, "league_id", 0);
								diaryInfo1.host_id = AndroidUtils.getJsonInt(raceObj1, "host_id", 0);
								diaryInfo1.guest_id = AndroidUtils.getJsonInt(raceObj1, "guest_id", 0);
								diaryInfo1.status = AndroidUtils.getJsonString(raceObj1, "status", "");
								diaryInfo1.live = AndroidUtils.getJsonInt(raceObj1, "lvc", 0);
								diaryInfo1.status_num = AndroidUtils.getJsonInt(raceObj1, "status_num", 0);
								// getLong throws when race_time is missing or not numeric. Unlike
								// the helper reads, this ends the whole reply through the per-item
								// catch. A present value of 0 still gives an empty string.
								long race_time = raceObj1.getLong("race_time");
								if (race_time == 0) {
									diaryInfo1.race_time = "";
								} else {
									diaryInfo1.race_time = new SimpleDateFormat(
									"yyyy/MM/dd HH:mm:ss").format(new Date(
									(race_time - 28800L) * 1000L));
								}
								diaryInfo1.focus = AndroidUtils.getJsonInt(raceObj1, "focus", 0);
								diaryInfo1.is_faved = AndroidUtils.getJsonInt(raceObj1, "is_faved", 0);
								diaryInfo1.important = AndroidUtils.getJsonInt(raceObj1, "important", 0);
								diaryInfo1.have_enough_history = AndroidUtils.getJsonInt(raceObj1,"have_enough_history", 0);
								diaryInfo1.is_started = AndroidUtils.getJsonInt(raceObj1, "is_started", 0);
								diaryInfo1.host_pm = AndroidUtils.getJsonInt(raceObj1, "host_pm", 0);
								diaryInfo1.guest_pm = AndroidUtils.getJsonInt(raceObj1, "guest_pm", 0);
								
								// League and team parsing mirror the jingcai branch, but the
								// results stay on diaryInfo1 only, since this sync type has no
								// JingCaiInfo.
								JSONObject league = AndroidUtils.getJsonObject(raceObj1, "league");
								LeaguesInfo leaguesInfo = new LeaguesInfo();
								leaguesInfo.id = AndroidUtils.getJsonInt(league, "id", 0);
								leaguesInfo.country_id = AndroidUtils.getJsonInt(league, "country_id", 0);
								leaguesInfo.name = AndroidUtils.getJsonString(league, "name", "");
								leaguesInfo.short_name = AndroidUtils.getJsonString(league, "short_name", "");
								leaguesInfo.jingcai = AndroidUtils.getJsonInt(league, "jing_cai", 0);
								leaguesInfo.zucai = AndroidUtils.getJsonInt(league, "zu_cai", 0);
								leaguesInfo.danchang = AndroidUtils.getJsonInt(league, "bei_dan", 0);
								diaryInfo1.leaguesInfo = leaguesInfo;
								
								JSONObject host = AndroidUtils.getJsonObject(raceObj1, "host");
								TeamInfo hostTeam = new TeamInfo();
								hostTeam.id = AndroidUtils.getJsonInt(host, "id", 0);
								hostTeam.country_id = AndroidUtils.getJsonInt(host, "id", 0);
								hostTeam.name = AndroidUtils.getJsonString(host, "name", "");
								hostTeam.initial = AndroidUtils.getJsonString(host, "initial", "");
								hostTeam.focus = AndroidUtils.getJsonInt(host, "focus", 0);
								diaryInfo1.hostTeam = hostTeam;
								
								JSONObject guest = AndroidUtils.getJsonObject(raceObj1, "guest");
								TeamInfo guestTeam = new TeamInfo();
								guestTeam.id = AndroidUtils.getJsonInt(guest, "id", 0);
								guestTeam.country_id = AndroidUtils.getJsonInt(guest, "id", 0);
								guestTeam.name = AndroidUtils.getJsonString(guest, "name", "");
								guestTeam.initial = AndroidUtils.getJsonString(guest, "initial", "");
								guestTeam.focus = AndroidUtils.getJsonInt(guest, "focus", 0);
								diaryInfo1.guestTeam = guestTeam;
								
								// The same optional events_graph handling applies: a failure
								// leaves eventsgraphInfo unassigned and parsing continues.
								try {
									JSONObject events_graph = AndroidUtils.getJsonObject(raceObj1, "events_graph");
									EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
									eventsgraphInfo.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
									eventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
									Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
									JSONArray events = AndroidUtils.getJsonArray(events_graph, "events");
									for (int x = 0; x < events.length(); x++) {
										EventsInfo info = new EventsInfo();
										JSONObject jsonObject2 = events.getJSONObject(x);
										info.status = AndroidUtils.getJsonInt(jsonObject2, "status", 0);
										info.type = AndroidUtils.getJsonString(jsonObject2, "t", "");
										info.content = AndroidUtils.getJsonString(jsonObject2, "content", "");
										eventsInfoVec.add(info);
									}
									eventsgraphInfo.eventsInfoVec = eventsInfoVec;
									diaryInfo1.eventsgraphInfo = eventsgraphInfo;
								} catch (Exception e) {
								}
								// The same dash fallback applies to the handicap strings.
								try {
									JSONObject race_start = AndroidUtils.getJsonObject(raceObj1, "race_start");
									diaryInfo1.corner_handicap = AndroidUtils.getJsonString(race_start, "corner_handicap", "-");
									diaryInfo1.rangfen_handicap = AndroidUtils.getJsonString(race_start, "rangfen_handicap", "-");
									diaryInfo1.daxiao_handicap = AndroidUtils.getJsonString(race_start, "daxiao_handicap", "-");
								} catch (Exception e) {
									diaryInfo1.corner_handicap = "-";
									diaryInfo1.rangfen_handicap = "-";
									diaryInfo1.daxiao_handicap = "-";
								}
								
								
								// These RaceInfo objects belong to diaryInfo1 alone; nothing else
								// shares them.
								JSONObject race_half = AndroidUtils.getJsonObject(raceObj1, "race_half");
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
								diaryInfo1.race_half = raceInfo;
								
								JSONObject race_end = AndroidUtils.getJsonObject(raceObj1, "race_end");
								RaceInfo raceInfo2 = new RaceInfo();
								raceInfo2.host_goal = AndroidUtils.getJsonInt(race_end, "host_goal", 0);
								raceInfo2.host_corner = AndroidUtils.getJsonInt(race_end, "host_corner", 0);
								raceInfo2.host_yellowcard = AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
								raceInfo2.host_redcard = AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
								raceInfo2.host_penalty = AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
								raceInfo2.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
								raceInfo2.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
								raceInfo2.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
								raceInfo2.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
								raceInfo2.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
								diaryInfo1.race_end = raceInfo2;
								
								
								
								JSONObject race_data = AndroidUtils.getJsonObject(raceObj1, "race_data");
								RaceInfo raceInfo3 = new RaceInfo();
								raceInfo3.host_goal = AndroidUtils.getJsonInt(race_data, "host_goal", 0);
								raceInfo3.host_corner = AndroidUtils.getJsonInt(race_data, "host_corner", 0);
								raceInfo3.host_yellowcard = AndroidUtils.getJsonInt(race_data, "host_yellowcard", 0);
								raceInfo3.host_redcard = AndroidUtils.getJsonInt(race_data, "host_redcard", 0);
								raceInfo3.host_penalty = AndroidUtils.getJsonInt(race_data, "host_penalty", 0);
								raceInfo3.guest_goal = AndroidUtils.getJsonInt(race_data, "guest_goal", 0);
								raceInfo3.guest_corner = AndroidUtils.getJsonInt(race_data, "guest_corner", 0);
								raceInfo3.guest_yellowcard = AndroidUtils.getJsonInt(race_data, "guest_yellowcard", 0);
								raceInfo3.guest_redcard = AndroidUtils.getJsonInt(race_data, "guest_redcard", 0);
								raceInfo3.guest_penalty = AndroidUtils.getJsonInt(race_data, "guest_penalty", 0);
								diaryInfo1.race_data = raceInfo3;
								
								// commentInfo was attached above. Only the diary is added here,
								// and jingcaiInfo stays unassigned for this sync type.
								dongTaiInfo.diaryInfo = diaryInfo1;
							}
							else {
								// Any other sync type is treated as a plain post with pictures.
								// pictureVec is created before the try, so the dongtai gets a
								// Vector even when photos cannot be read.
								Vector<PictureInfo> pictureVec = new Vector<PictureInfo>();
								// A missing or malformed photos array keeps whatever pictures were
								// added before the failure, possibly none, and the post is still
								// attached.
								try {
									JSONArray photos = AndroidUtils.getJsonArray(dongTaiObj, "photos");
									for (int j = 0; j < photos.length(); j++) {
										JSONObject jsonObject2 = photos.getJSONObject(j);
										PictureInfo pictureInfo = new PictureInfo();
										// The keys f and t fill picture_f and picture_t.
										pictureInfo.picture_f = AndroidUtils.getJsonString(jsonObject2, "f", "");
										pictureInfo.picture_t = AndroidUtils.getJsonString(jsonObject2, "t", "");
										pictureVec.add(pictureInfo);
									}
								} catch (Exception e) {

								}								
								dongTaiInfo.pictureVec = pictureVec;
							}
							// Set only for dongtai_comment notifications; the race_comment type
							// uses scoreInfo instead.
							notificationInfo.dongtaiInfo = dongTaiInfo;
						}
						// Reached only when the whole notification parsed without an exception, so
						// a half-built item is never added.
						notificationInfoVec.add(notificationInfo);
					}catch(Exception e){
						// Returning here drops the rest of the array. Entries already added stay
						// in notificationInfoVec and total keeps the server's count, so callers
						// must check the packet's error flag before trusting either field.
						packet.setIsError(true);
						packet.setResultCode("99");
						packet.setDescription("ConnectException");
						return packet;
					}
				}					
			}
		}
		catch (Exception e) {
			// Reached when the text is not JSON, status is missing, or reading total or the
			// notifications array fails. Unlike the per-item catch, this path falls through to the
			// shared return below.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
		}
		// On success the packet's error state is whatever a new ResultPacket starts with, because
		// nothing on the success path sets it.
		return packet;
	}

}
