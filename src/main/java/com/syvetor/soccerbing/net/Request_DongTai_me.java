/*
 * Fetches one page of the signed-in user's followed feed and turns the JSON reply into model
 * objects for the caller to read. The constructor stores the token and paging values and appends
 * the endpoint path to the inherited base URL. DoBeforeSendData builds the request body from those
 * values, and DoResponseData parses the reply into the public fields dongtaiInfoVec, zhuantiVec
 * and total. Each feed item picks one of three layouts from its sync_type: a prediction with its
 * match, a match comment with its match, or a photo post. Banners are parsed after the feed, into
 * a list that mixes several banner types.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request for the followed feed built on RequsetBase; the public result fields hold data only
 * after DoResponseData has run on a reply.
 */
public class Request_DongTai_me extends RequsetBase
{
	/**
	 * Login token copied into the request body on each DoBeforeSendData call; it is fixed at
	 * construction and has no setter here.
	 */
	private String	_token;
	/**
	 * Page number sent as-is; the code does not check it, so any value the caller gives reaches
	 * the server.
	 */
	private int		_page;
	/**
	 * Page size sent as-is next to page; nothing here limits it or compares it with total.
	 */
	private int		_per_page;
	
	/**
	 * Parsed feed items in reply order; a new Vector is made at the start of every DoResponseData
	 * call, so items from an earlier reply are dropped rather than added to.
	 */
	public Vector<DongTaiInfo>	dongtaiInfoVec;
	/**
	 * Every banner in the reply goes here whatever its type field says ("normal", "zhuanti",
	 * "quiz" or anything else), in reply order.
	 */
	public Vector<BannerInfo>	zhuantiVec;
	/**
	 * Total count from the reply; it is assigned only when status is 200, so after an error reply
	 * it still holds the value from the previous successful parse.
	 */
	public int					total;

	/**
	 * Rebuilds the body from scratch on every call and stores it in the inherited _requestJson as
	 * well as returning it, so both refer to the same object.
	 */
	@Override
	public JSONObject DoBeforeSendData()
	{
		_requestJson = new JSONObject();
		try
		{
			// A JSONException from any put is swallowed by the empty catch, leaving a body that
			// holds only the keys written before the failure.
			_requestJson.put("token", this._token);
			// set_as_read is always sent as 1; no constructor argument or field changes it.
			_requestJson.put("set_as_read", 1);
			_requestJson.put("page",this._page);
			_requestJson.put("per_page",this._per_page);
			
		}
		catch (Exception e)
		{
		}
		
		// Returned even when a put failed, since the catch above does nothing.
		return _requestJson;
	}

	/**
	 * Parses the reply string into the public fields and returns a ResultPacket. On status 200 the
	 * packet is returned without any setter being called; a non-200 status, or any exception
	 * thrown while parsing, yields an error packet with code "99".
	 */
	@Override
	public ResultPacket DoResponseData(String response)
	{
		// Made before parsing so every path, success or failure, returns an object and never null.
		ResultPacket resultPacket = new ResultPacket();
		
		// Both result lists are reset here, before the try, so a parse that fails halfway leaves
		// them holding only the entries added before the exception.
		dongtaiInfoVec = new Vector<DongTaiInfo>();
		zhuantiVec = new Vector<BannerInfo>();
		// Declared once and reused: first for each feed item, later for each banner object.
		JSONObject json;
		
		try
		{
			// A body that is not a JSON object throws here and lands in the outer catch, which
			// reports "ConnectException" just as it does for other parse failures.
			JSONObject response_json = new JSONObject(response);
			
			// getInt throws when status is missing or not numeric, so a reply without a status
			// also ends in the outer catch and not in the else branch below.
			if (response_json.getInt("status") == 200)
			{
				
				// Read through the helper with 0 as the default passed in; the feed array is read
				// only when this comes out above zero.
				total = AndroidUtils.getJsonInt(response_json, "total", 0);
					
				// With total zero or negative, the dongtai array is not touched and dongtaiInfoVec
				// stays empty, yet banners are still parsed below.
				if (total > 0)
				{
					// Each element is read with getJSONObject, which throws for an element that is
					// not an object; that aborts the whole parse, not just the one item.
					JSONArray dongtaiArray = AndroidUtils.getJsonArray(response_json, "dongtai");
					for (int i = 0; i < dongtaiArray.length(); ++i)
					{
						json = dongtaiArray.getJSONObject(i);
						DongTaiInfo dongtaiInfo = new DongTaiInfo();
						
						// Plain scalar fields are read through the helper with a type default (0
						// or ""), so the caller sees the default when the helper does not supply a
						// value.
						dongtaiInfo.id = AndroidUtils.getJsonInt(json, "id", 0);// 动态编号
						dongtaiInfo.title = AndroidUtils.getJsonString(json, "title", "");// 显示标题
						dongtaiInfo.dongtai = AndroidUtils.getJsonString(json, "dongtai", "");// 显示内容
						dongtaiInfo.summary = AndroidUtils.getJsonString(json, "summary", "");
						
						// 时间戳减去8小时后再格式化
						long add_time = AndroidUtils.getJsonLong(json, "add_time", 0);
						// A timestamp of 0 is treated as absent and stored as an empty string
						// instead of being formatted.
						if (add_time != 0)
						{
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							// Seconds become milliseconds after the 28800-second shift. Example:
							// add_time 1000000 gives (1000000 - 28800) * 1000 = 971200000 ms.
							// SimpleDateFormat then prints this in the device's default time zone,
							// so on a device set to UTC+8 the printed clock matches the UTC
							// reading of the original timestamp.
							Date date_add_time = new Date((add_time-28800) * 1000);
							dongtaiInfo.add_time = formatter.format(date_add_time);// 动态发布时间
						}
						else
						{
							dongtaiInfo.add_time = "";
						}
						
						// Counters and flags are stored as the raw integers from the reply;
						// nothing here checks that they are 0 or 1.
						dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(json, "comment_cnt", 0);// 动态评论数
						dongtaiInfo.is_top = AndroidUtils.getJsonInt(json, "is_top", 0);// 动态置顶标记
						// sync_type decides which payload branch runs further down; "" is the
						// default passed in, and it falls through to the photo branch.
						dongtaiInfo.sync_type = AndroidUtils.getJsonString(json, "sync_type", "");
						dongtaiInfo.is_closed = AndroidUtils.getJsonInt(json, "is_closed", 0);
						dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(json, "is_zhuanti", 0);
						
						// Author fields come from the nested user object and are copied onto the
						// feed item itself; the prediction branch later copies four of them into
						// JingCaiInfo, so this block has to run before that branch.
						JSONObject userJson = AndroidUtils.getJsonObject(json, "user");
						dongtaiInfo.user_id = AndroidUtils.getJsonInt(userJson, "user_id", 0);
						dongtaiInfo.username = AndroidUtils.getJsonString(userJson, "username", "");
						dongtaiInfo.photo_url = AndroidUtils.getJsonString(userJson, "photo_url", "");
						dongtaiInfo.is_vip = AndroidUtils.getJsonInt(userJson, "is_vip", 0);
						dongtaiInfo.is_followed = AndroidUtils.getJsonInt(userJson, "is_followed", 0);
						dongtaiInfo.bangdan_type = AndroidUtils.getJsonString(userJson, "bangdan_type", "");
						dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(userJson, "bangdan_order", 0);
						dongtaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(userJson, "bangdan_is_inplay", 0);
						
						// Mentioned users are copied into a new list of FollowerInfo holding only
						// user_id and username; their order follows the array.
						JSONArray at_userArray = AndroidUtils.getJsonArray(json, "at_users");
						Vector<FollowerInfo> at_userVec = new Vector<FollowerInfo>();
						for (int j = 0; j < at_userArray.length(); ++j)
						{
							JSONObject at_userJson = at_userArray.getJSONObject(j);
							FollowerInfo at_user = new FollowerInfo();
							at_user.user_id = AndroidUtils.getJsonInt(at_userJson, "user_id", 0);
							at_user.username = AndroidUtils.getJsonString(at_userJson, "username", "");
							at_userVec.add(at_user);
						}
						dongtaiInfo.at_userVec = at_userVec;
						
						// Vote totals and the viewer's vote status come from the nested vote
						// object and are stored flat on the feed item.
						JSONObject voteInfo = AndroidUtils.getJsonObject(json, "vote");
						dongtaiInfo.status = AndroidUtils.getJsonInt(voteInfo, "status", 0);
						dongtaiInfo.zan_num = AndroidUtils.getJsonInt(voteInfo, "zan_num", 0);
						dongtaiInfo.cai_num = AndroidUtils.getJsonInt(voteInfo, "cai_num", 0);
						
						// has() is the only thing deciding whether a linked match is parsed, so a
						// "race" key present with a null value still takes the parsing branch.
						if (!json.has("race")) {
							dongtaiInfo.is_have_tongbu_race = false;
						} else {
							dongtaiInfo.is_have_tongbu_race = true;
							
							JSONObject raceJson = AndroidUtils.getJsonObject(json, "race");
							
							// Builds the linked match in full: ids, state, league, both teams,
							// event graph, opening handicaps and three score sets.
							DiaryInfo raceDiaryInfo = new DiaryInfo();
							raceDiaryInfo.id = AndroidUtils.getJsonInt(raceJson, "id", 0);
							raceDiaryInfo.is_faved  = AndroidUtils.getJsonInt(raceJson, "is_faved", 0);
							raceDiaryInfo.league_id = AndroidUtils.getJsonInt(raceJson, "league_id", 0);
							raceDiaryInfo.host_id = AndroidUtils.getJsonInt(raceJson, "host_id", 0);
							raceDiaryInfo.guest_id = AndroidUtils.getJsonInt(raceJson, "guest_id", 0);
							raceDiaryInfo.status = AndroidUtils.getJsonString(raceJson, "status", "");
							// The reply key lvc fills the live field.
							raceDiaryInfo.live = AndroidUtils.getJsonInt(raceJson, "lvc", 0);
							raceDiaryInfo.status_num = AndroidUtils.getJsonInt(raceJson, "status_num", 0);
							
							raceDiaryInfo.host_pm = AndroidUtils.getJsonInt(raceJson, "host_pm", 0);
							raceDiaryInfo.guest_pm = AndroidUtils.getJsonInt(raceJson, "guest_pm", 0);
							
							// Unlike the helper calls, getLong throws when race_time is missing or
							// not numeric, which ends the whole parse in the outer catch with an
							// error packet.
							long race_time = raceJson.getLong("race_time");
							if (race_time == 0)
								raceDiaryInfo.race_time = "";
							else 
							{
								SimpleDateFormat race_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								// Same conversion as for add_time: subtract 28800 seconds, then
								// multiply by 1000 to get milliseconds; a race_time of 28800
								// becomes epoch millisecond 0.
								Date date_race_time = new java.util.Date((race_time-28800) * 1000);
								raceDiaryInfo.race_time = race_time_formatter.format(date_race_time);
							}
							
							// League fields are read from jing_cai, zu_cai and bei_dan into the
							// fields jingcai, zucai and danchang.
							JSONObject leagueJson = AndroidUtils.getJsonObject(raceJson, "league");
							
							LeaguesInfo league = new LeaguesInfo();
							league.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
							league.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id", 0);
							league.name = AndroidUtils.getJsonString(leagueJson, "name", "");
							league.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
							league.jingcai = AndroidUtils.getJsonInt(leagueJson, "jing_cai", 0);
							league.zucai = AndroidUtils.getJsonInt(leagueJson, "zu_cai", 0);
							league.danchang = AndroidUtils.getJsonInt(leagueJson, "bei_dan", 0);
							raceDiaryInfo.leaguesInfo = league;
							
							// Host and guest teams are built the same way from the host and guest
							// objects.
							JSONObject hostJson = AndroidUtils.getJsonObject(raceJson, "host");
							TeamInfo host = new TeamInfo();
							host.id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.country_id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.name = AndroidUtils.getJsonString(hostJson, "name", "");
							host.initial = AndroidUtils.getJsonString(hostJson, "initial", "");
							host.focus = AndroidUtils.getJsonInt(hostJson, "focus", 0);
							raceDiaryInfo.hostTeam = host;
							
							JSONObject guestJson = AndroidUtils.getJsonObject(raceJson, "guest");
							TeamInfo guest = new TeamInfo();
							guest.id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.country_id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.name = AndroidUtils.getJsonString(guestJson, "name", "");
							guest.initial = AndroidUtils.getJsonString(guestJson, "initial", "");
							guest.focus = AndroidUtils.getJsonInt(guestJson, "focus", 0);
							raceDiaryInfo.guestTeam = guest;
							
							// Event graph: status and ml come from the graph object, and each
							// element of its events array becomes one EventsInfo with status, type
							// (key "t") and content.
							JSONObject eventsGraphJson = AndroidUtils.getJsonObject(raceJson, "events_graph");
							EventsgraphInfo eventsGraphInfo = new EventsgraphInfo();
							
							eventsGraphInfo.status = AndroidUtils.getJsonInt(eventsGraphJson, "status", 0);
							eventsGraphInfo.ml = AndroidUtils.getJsonInt(eventsGraphJson, "ml", 0);
							Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
							
							// Loop index k avoids shadowing the at_users index j still in scope
							// inside this item's loop.
							JSONArray eventArray = AndroidUtils.getJsonArray(eventsGraphJson, "events");
							for (int k = 0; k < eventArray.length(); ++k)
							{
								EventsInfo eventsInfo = new EventsInfo();
								JSONObject eventJson = eventArray.getJSONObject(k);

								eventsInfo.status = AndroidUtils.getJsonInt(eventJson, "status", 0);
								eventsInfo.type = AndroidUtils.getJsonString(eventJson, "t", "");
								eventsInfo.content = AndroidUtils.getJsonString(eventJson, "content", "");

								eventsInfoVec.add(eventsInfo);
							}
							eventsGraphInfo.eventsInfoVec = eventsInfoVec;
							raceDiaryInfo.eventsgraphInfo = eventsGraphInfo;
							
							// Opening handicaps default to "-" instead of "", so a missing value
							// displays as a dash.
							JSONObject raceStartJson = AndroidUtils.getJsonObject(raceJson, "race_start");
							raceDiaryInfo.corner_handicap=AndroidUtils.getJsonString(raceStartJson, "corner_handicap", "-");
							raceDiaryInfo.rangfen_handicap=AndroidUtils.getJsonString(raceStartJson, "rangfen_handicap", "-");
							raceDiaryInfo.daxiao_handicap=AndroidUtils.getJsonString(raceStartJson, "daxiao_handicap", "-");
							
							// race_half, race_end and race_data share the same ten counters
							// (goals, corners, yellow and red cards, penalties for each side) and
							// are parsed the same way into separate RaceInfo objects.
							JSONObject raceHalfJson = AndroidUtils.getJsonObject(raceJson, "race_half");
							RaceInfo raceHalfInfo = new RaceInfo();
							raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalfJson, "host_goal", 0);
							raceHalfInfo.host_corner = AndroidUtils.getJsonInt(raceHalfJson, "host_corner", 0);
							raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "host_yellowcard", 0);
							raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(raceHalfJson, "host_redcard", 0);
							raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(raceHalfJson, "host_penalty", 0);
							raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(raceHalfJson, "guest_goal", 0);
							raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(raceHalfJson, "guest_corner", 0);
							raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_yellowcard", 0);
							raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_redcard", 0);
							raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(raceHalfJson, "guest_penalty", 0);
							raceDiaryInfo.race_half = raceHalfInfo;
							
							// Full-time counters, same layout as the half-time block above.
							JSONObject raceEndJson = AndroidUtils.getJsonObject(raceJson, "race_end");
							RaceInfo raceEndtInfo = new RaceInfo();
							raceEndtInfo.host_goal = AndroidUtils.getJsonInt(raceEndJson, "host_goal", 0);
							raceEndtInfo.host_corner = AndroidUtils.getJsonInt(raceEndJson, "host_corner", 0);
							raceEndtInfo.host_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "host_yellowcard", 0);
							raceEndtInfo.host_redcard = AndroidUtils.getJsonInt(raceEndJson, "host_redcard", 0);
							raceEndtInfo.host_penalty = AndroidUtils.getJsonInt(raceEndJson, "host_penalty", 0);
							raceEndtInfo.guest_goal = AndroidUtils.getJsonInt(raceEndJson, "guest_goal", 0);
							raceEndtInfo.guest_corner = AndroidUtils.getJsonInt(raceEndJson, "guest_corner", 0);
							raceEndtInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "guest_yellowcard", 0);
							raceEndtInfo.guest_redcard = AndroidUtils.getJsonInt(raceEndJson, "guest_redcard", 0);
							raceEndtInfo.guest_penalty = AndroidUtils.getJsonInt(raceEndJson, "guest_penalty", 0);
							raceDiaryInfo.race_end = raceEndtInfo;
							
							// race_data uses the same ten-counter layout as the two blocks above.
							JSONObject raceDataJson = AndroidUtils.getJsonObject(raceJson, "race_data");
							RaceInfo raceDataInfo = new RaceInfo();
							raceDataInfo.host_goal = AndroidUtils.getJsonInt(raceDataJson, "host_goal", 0);
							raceDataInfo.host_corner = AndroidUtils.getJsonInt(raceDataJson, "host_corner", 0);
							raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "host_yellowcard", 0);
							raceDataInfo.host_redcard = AndroidUtils.getJsonInt(raceDataJson, "host_redcard", 0);
							raceDataInfo.host_penalty = AndroidUtils.getJsonInt(raceDataJson, "host_penalty", 0);
							raceDataInfo.guest_goal = AndroidUtils.getJsonInt(raceDataJson, "guest_goal", 0);
							raceDataInfo.guest_corner = AndroidUtils.getJsonInt(raceDataJson, "guest_corner", 0);
							raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "guest_yellowcard", 0);
							raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(raceDataJson, "guest_redcard", 0);
							raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(raceDataJson, "guest_penalty", 0);
							raceDiaryInfo.race_data = raceDataInfo;
							
							// Stored apart from diaryInfo, which the prediction and comment
							// branches fill with their own match, so an item can hold two match
							// objects.
							dongtaiInfo.diaryInfo_tongbu_race = raceDiaryInfo;
						}
						
						// equals is called on sync_type; it comes from the helper with "" passed
						// as the default, and the three branches that follow are mutually
						// exclusive.
						if (dongtaiInfo.sync_type.equals("jingcai"))
						{
							// The prediction payload comes from the item's jingcai object; its own
							// race object is parsed below into diaryInfo.
							JSONObject jingcaiJson = AndroidUtils.getJsonObject(json, "jingcai");
							
							JingCaiInfo jingcaiInfo = new JingCaiInfo();
							// Prediction fields are copied with type defaults; peilv is the only
							// double, the other odds stay as text in peilv_all.
							jingcaiInfo.id = AndroidUtils.getJsonInt(jingcaiJson, "id", 0);// 竞猜编号
							jingcaiInfo.race_id = AndroidUtils.getJsonInt(jingcaiJson, "race_id", 0);// 比赛编号
							jingcaiInfo.type = AndroidUtils.getJsonString(jingcaiJson, "type", "");// 竞猜类型
							jingcaiInfo.pankou = AndroidUtils.getJsonString(jingcaiJson, "pankou", "");// 竞猜盘口
							// getJsonDouble is given 0 as the default, so a missing peilv comes
							// out as 0.0.
							jingcaiInfo.peilv = AndroidUtils.getJsonDouble(jingcaiJson, "peilv", 0);// 竞猜赔率
							jingcaiInfo.peilv_all = AndroidUtils.getJsonString(jingcaiJson, "all_peilv", "");// 竞猜所有赔率
							jingcaiInfo.yazhu = AndroidUtils.getJsonString(jingcaiJson, "yazhu", "");
							jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jingcaiJson, "yazhu_coin", 0);
							jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jingcaiJson, "shoufei_coin", 0);
							jingcaiInfo.jieguo = AndroidUtils.getJsonString(jingcaiJson, "jieguo", "");// 竞猜结果
							jingcaiInfo.reason = AndroidUtils.getJsonString(jingcaiJson, "reason", "");
							jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(jingcaiJson, "is_hide_type", 0);
							
							// The prediction's own add_time is converted the same way as the
							// item's: 0 gives "", anything else is shifted by 28800 seconds and
							// formatted.
							long add_time_jingcai = AndroidUtils.getJsonLong(jingcaiJson, "add_time", 0);
							if (add_time_jingcai == 0) {
								jingcaiInfo.add_time = "";
							} else {
								SimpleDateFormat jingcai_add_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								Date jingcai_add_time_date = new Date((add_time_jingcai-28800) * 1000);
								jingcaiInfo.add_time = jingcai_add_time_formatter.format(jingcai_add_time_date);
							}
							
							// can_view_jingcai is stored as given; no branch in this method acts
							// on it.
							jingcaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jingcaiJson, "can_view_jingcai", 0);
							// Author data is copied from the feed item rather than read again, so
							// these four fields depend on the user block having been parsed above.
							jingcaiInfo.photo_url = dongtaiInfo.photo_url;
							jingcaiInfo.user_id = dongtaiInfo.user_id;
							jingcaiInfo.username = dongtaiInfo.username;
							jingcaiInfo.is_vip = dongtaiInfo.is_vip;
							
							// In-play score fields are filled only when is_inplay equals exactly
							// 1; any other value leaves them at whatever JingCaiInfo starts with.
							jingcaiInfo.is_inplay = AndroidUtils.getJsonInt(jingcaiJson, "is_inplay", 0);
							if (jingcaiInfo.is_inplay == 1)
							{
								JSONObject inplayJson = AndroidUtils.getJsonObject(jingcaiJson, "inplay_data");
								jingcaiInfo.race_status = AndroidUtils.getJsonString(inplayJson, "race_status", "");
								jingcaiInfo.host_goal = AndroidUtils.getJsonInt(inplayJson, "host_goal", 0);
								jingcaiInfo.guest_goal = AndroidUtils.getJsonInt(inplayJson, "guest_goal", 0);
								jingcaiInfo.host_corner = AndroidUtils.getJsonInt(inplayJson, "host_corner", 0);
								jingcaiInfo.guest_corner = AndroidUtils.getJsonInt(inplayJson, "guest_corner", 0);
							}

							// The prediction's match is parsed in full here, and parts of it
							// (time, names, score sets) are also copied onto jingcaiInfo for
							// display.
							JSONObject raceJson = AndroidUtils.getJsonObject(jingcaiJson, "race");
							DiaryInfo raceInfo = new DiaryInfo();
							raceInfo.id = AndroidUtils.getJsonInt(raceJson, "id", 0);
							raceInfo.league_id = AndroidUtils.getJsonInt(raceJson, "league_id", 0);
							raceInfo.host_id = AndroidUtils.getJsonInt(raceJson, "host_id", 0);
							raceInfo.guest_id = AndroidUtils.getJsonInt(raceJson, "guest_id", 0);
							raceInfo.status = AndroidUtils.getJsonString(raceJson, "status", "");
							raceInfo.live = AndroidUtils.getJsonInt(raceJson, "lvc", 0);
							raceInfo.status_num = AndroidUtils.getJsonInt(raceJson, "status_num", 0);
							raceInfo.host_pm = AndroidUtils.getJsonInt(raceJson, "host_pm", 0);
							raceInfo.guest_pm = AndroidUtils.getJsonInt(raceJson, "guest_pm", 0);
							
							// As in the linked match, getLong throws if race_time is missing,
							// which aborts the whole parse.
							long race_time = raceJson.getLong("race_time");
							if (race_time == 0)
								raceInfo.race_time = "";
							else 
							{
								SimpleDateFormat race_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								Date date_race_time = new java.util.Date((race_time-28800) * 1000);
								raceInfo.race_time = race_time_formatter.format(date_race_time);
							}
							// Copied after the formatting above, so raceTime holds the same
							// formatted string (or "") as raceInfo.race_time.
							jingcaiInfo.raceTime = raceInfo.race_time;

							// Extra match flags that the linked match block above does not read:
							// focus, important, have_enough_history and is_started.
							raceInfo.focus = AndroidUtils.getJsonInt(raceJson, "focus", 0);
							raceInfo.is_faved = AndroidUtils.getJsonInt(raceJson, "is_faved", 0);
							raceInfo.important = AndroidUtils.getJsonInt(raceJson, "important", 0);
							raceInfo.have_enough_history = AndroidUtils.getJsonInt(raceJson, "have_enough_history", 0);
							raceInfo.is_started = AndroidUtils.getJsonInt(raceJson, "is_started", 0);

							// The league name read here is also copied to jingcaiInfo.leagueName
							// just below, and the host and guest names are copied the same way
							// after their blocks.
							JSONObject leagueJson = AndroidUtils.getJsonObject(raceJson, "league");
							LeaguesInfo leagueInfo = new LeaguesInfo();
							leagueInfo.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
							leagueInfo.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id", 0);
							leagueInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
							leagueInfo.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
							leagueInfo.jingcai = AndroidUtils.getJsonInt(leagueJson, "jing_cai", 0);
							leagueInfo.zucai = AndroidUtils.getJsonInt(leagueJson, "zu_cai", 0);
							leagueInfo.danchang = AndroidUtils.getJsonInt(leagueJson, "bei_dan", 0);
							raceInfo.leaguesInfo = leagueInfo;
							// ---------------比赛所属联赛---------------
							jingcaiInfo.leagueName = leagueInfo.name;

							// Host and guest are built as in the linked match block; only their
							// names reach jingcaiInfo.
							JSONObject hostJson = AndroidUtils.getJsonObject(raceJson, "host");
							TeamInfo host = new TeamInfo();
							host.id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.country_id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.name = AndroidUtils.getJsonString(hostJson, "name", "");
							host.initial = AndroidUtils.getJsonString(hostJson, "initial", "");
							host.focus = AndroidUtils.getJsonInt(hostJson, "focus", 0);
							raceInfo.hostTeam = host;
							// ---------------比赛主队---------------
							jingcaiInfo.hostName = host.name;

							JSONObject guestJson = AndroidUtils.getJsonObject(raceJson, "guest");
							TeamInfo guest = new TeamInfo();
							guest.id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.country_id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.name = AndroidUtils.getJsonString(guestJson, "name", "");
							guest.initial = AndroidUtils.getJsonString(guestJson, "initial", "");
							guest.focus = AndroidUtils.getJsonInt(guestJson, "focus", 0);
							raceInfo.guestTeam = guest;
							// ---------------比赛客队---------------
							jingcaiInfo.guestName = guest.name;

							// Event graph parsed as before, with its own index j, since the
							// at_users loop has already finished.
							JSONObject eventsGraphJson = AndroidUtils.getJsonObject(raceJson, "events_graph");
							EventsgraphInfo eventsGraphInfo = new EventsgraphInfo();

							eventsGraphInfo.status = AndroidUtils.getJsonInt(eventsGraphJson, "status", 0);
							eventsGraphInfo.ml = AndroidUtils.getJsonInt(eventsGraphJson, "ml", 0);
							Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();

							JSONArray eventArray = AndroidUtils.getJsonArray(eventsGraphJson, "events");
							for (int j = 0; j < eventArray.length(); ++j)
							{
								EventsInfo eventsInfo = new EventsInfo();
								JSONObject eventJson = eventArray.getJSONObject(j);

								eventsInfo.status = AndroidUtils.getJsonInt(eventJson, "status", 0);
								eventsInfo.type = AndroidUtils.getJsonString(eventJson, "t", "");
								eventsInfo.content = AndroidUtils.getJsonString(eventJson, "content", "");

								eventsInfoVec.add(eventsInfo);
							}
							eventsGraphInfo.eventsInfoVec = eventsInfoVec;
							raceInfo.eventsgraphInfo = eventsGraphInfo;

							// Opening handicaps again default to "-".
							JSONObject raceStartJson = AndroidUtils.getJsonObject(raceJson, "race_start");
							raceInfo.corner_handicap = AndroidUtils.getJsonString(raceStartJson, "corner_handicap", "-");
							raceInfo.rangfen_handicap = AndroidUtils.getJsonString(raceStartJson, "rangfen_handicap", "-");
							raceInfo.daxiao_handicap = AndroidUtils.getJsonString(raceStartJson, "daxiao_handicap", "-");

							// Half-time counters for the prediction's match.
							JSONObject raceHalfJson = AndroidUtils.getJsonObject(raceJson, "race_half");
							RaceInfo raceHalfInfo = new RaceInfo();
							raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalfJson, "host_goal", 0);
							raceHalfInfo.host_corner = AndroidUtils.getJsonInt(raceHalfJson, "host_corner", 0);
							raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "host_yellowcard", 0);
							raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(raceHalfJson, "host_redcard", 0);
							raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(raceHalfJson, "host_penalty", 0);
							raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(raceHalfJson, "guest_goal", 0);
							raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(raceHalfJson, "guest_corner", 0);
							raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_yellowcard", 0);
							raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_redcard", 0);
							raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(raceHalfJson, "guest_penalty", 0);
							// The same RaceInfo object is also assigned to jingcaiInfo.race_half
							// just below, so raceInfo and jingcaiInfo share it and a change
							// through one shows through the other.
							raceInfo.race_half = raceHalfInfo;
							
							// ---------------半场状态比分等---------------
							jingcaiInfo.race_half = raceHalfInfo;

							JSONObject raceEndJson = AndroidUtils.getJsonObject(raceJson, "race_end");
							RaceInfo raceEndtInfo = new RaceInfo();
							raceEndtInfo.host_goal = AndroidUtils.getJsonInt(raceEndJson, "host_goal", 0);
							raceEndtInfo.host_corner = AndroidUtils.getJsonInt(raceEndJson, "host_corner", 0);
							raceEndtInfo.host_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "host_yellowcard", 0);
							raceEndtInfo.host_redcard = AndroidUtils.getJsonInt(raceEndJson, "host_redcard", 0);
							raceEndtInfo.host_penalty = AndroidUtils.getJsonInt(raceEndJson, "host_penalty", 0);
							raceEndtInfo.guest_goal = AndroidUtils.getJsonInt(raceEndJson, "guest_goal", 0);
							raceEndtInfo.guest_corner = AndroidUtils.getJsonInt(raceEndJson, "guest_corner", 0);
							raceEndtInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "guest_yellowcard", 0);
							raceEndtInfo.guest_redcard = AndroidUtils.getJsonInt(raceEndJson, "guest_redcard", 0);
							raceEndtInfo.guest_penalty = AndroidUtils.getJsonInt(raceEndJson, "guest_penalty", 0);
							// Also handed to jingcaiInfo.race_end as the same reference, as with
							// race_half.
							raceInfo.race_end = raceEndtInfo;
							
							// ---------------全场状态比分等---------------
							jingcaiInfo.race_end = raceEndtInfo;

							// race_data is kept on raceInfo only; jingcaiInfo gets no copy of it.
							JSONObject raceDataJson = AndroidUtils.getJsonObject(raceJson, "race_data");
							RaceInfo raceDataInfo = new RaceInfo();
							raceDataInfo.host_goal = AndroidUtils.getJsonInt(raceDataJson, "host_goal", 0);
							raceDataInfo.host_corner = AndroidUtils.getJsonInt(raceDataJson, "host_corner", 0);
							raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "host_yellowcard", 0);
							raceDataInfo.host_redcard = AndroidUtils.getJsonInt(raceDataJson, "host_redcard", 0);
							raceDataInfo.host_penalty = AndroidUtils.getJsonInt(raceDataJson, "host_penalty", 0);
							raceDataInfo.guest_goal = AndroidUtils.getJsonInt(raceDataJson, "guest_goal", 0);
							raceDataInfo.guest_corner = AndroidUtils.getJsonInt(raceDataJson, "guest_corner", 0);
							raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "guest_yellowcard", 0);
							raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(raceDataJson, "guest_redcard", 0);
							raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(raceDataJson, "guest_penalty", 0);
							raceInfo.race_data = raceDataInfo;

							// Both objects are attached only after every nested read has
							// succeeded; an exception before this point leaves the item out of the
							// list because the whole parse stops.
							dongtaiInfo.jingcaiInfo = jingcaiInfo;
							dongtaiInfo.diaryInfo = raceInfo;
						}
						else if (dongtaiInfo.sync_type.equals("race_comment"))
						{
							// getJSONObject throws when comment is missing, aborting the whole
							// parse rather than producing an item without a comment.
							JSONObject commentJson = json.getJSONObject("comment");
							
							CommentInfo commentInfo = new CommentInfo();

							// Comment fields are read with type defaults; race_status and
							// race_score stay as text.
							commentInfo.id = AndroidUtils.getJsonInt(commentJson, "id", 0);
							commentInfo.is_deleted = AndroidUtils.getJsonInt(commentJson, "is_deleted", 0);
							commentInfo.race_id = AndroidUtils.getJsonInt(commentJson, "race_id", 0);
							commentInfo.reply_to = AndroidUtils.getJsonInt(commentJson, "reply_to", 0);
							commentInfo.comment = AndroidUtils.getJsonString(commentJson, "comment", "");
							commentInfo.race_status = AndroidUtils.getJsonString(commentJson, "race_status", "");
							commentInfo.race_score = AndroidUtils.getJsonString(commentJson, "race_score", "");
							
							// Same 0-means-empty rule and 28800-second shift as the other
							// timestamps.
							long add_time_comment = AndroidUtils.getJsonLong(commentJson, "add_time", 0);
							if (add_time_comment == 0) {
								commentInfo.add_time = "";
							} else {
								SimpleDateFormat comment_add_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								Date comment_add_time_date = new Date((add_time_comment-28800) * 1000);
								commentInfo.add_time = comment_add_time_formatter.format(comment_add_time_date);
							}
							
							dongtaiInfo.commentInfo = commentInfo;

							// The comment's match is required too: a missing race key throws here.
							JSONObject raceJson = commentJson.getJSONObject("race");
							DiaryInfo raceDiaryInfo = new DiaryInfo();
							raceDiaryInfo.id = AndroidUtils.getJsonInt(raceJson, "id", 0);
							raceDiaryInfo.league_id = AndroidUtils.getJsonInt(raceJson, "league_id", 0);
							raceDiaryInfo.host_id = AndroidUtils.getJsonInt(raceJson, "host_id", 0);
							raceDiaryInfo.guest_id = AndroidUtils.getJsonInt(raceJson, "guest_id", 0);
							raceDiaryInfo.status = AndroidUtils.getJsonString(raceJson, "status", "");
							raceDiaryInfo.live = AndroidUtils.getJsonInt(raceJson, "lvc", 0);
							raceDiaryInfo.status_num = AndroidUtils.getJsonInt(raceJson, "status_num", 0);

							// getLong again, so this match also needs race_time.
							long race_time = raceJson.getLong("race_time");
							if (race_time == 0)
								raceDiaryInfo.race_time = "";
							else 
							{
								SimpleDateFormat race_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								Date date_race_time = new java.util.Date((race_time-28800) * 1000);
								raceDiaryInfo.race_time = race_time_formatter.format(date_race_time);
							}

							raceDiaryInfo.focus = AndroidUtils.getJsonInt(raceJson, "focus", 0);
							raceDiaryInfo.is_faved = AndroidUtils.getJsonInt(raceJson, "is_faved", 0);
							raceDiaryInfo.important = AndroidUtils.getJsonInt(raceJson, "important", 0);
							raceDiaryInfo.have_enough_history = AndroidUtils.getJsonInt(raceJson, "have_enough_history", 0);
							raceDiaryInfo.is_started = AndroidUtils.getJsonInt(raceJson, "is_started", 0);
							raceDiaryInfo.host_pm = AndroidUtils.getJsonInt(raceJson, "host_pm", 0);// 主队排名
							raceDiaryInfo.guest_pm = AndroidUtils.getJsonInt(raceJson, "guest_pm", 0);// 客队排名
							
							// League, teams, event graph, handicaps and score sets are built as in
							// the prediction branch, but nothing is copied onto the comment
							// object.
							JSONObject leagueJson = AndroidUtils.getJsonObject(raceJson, "league");
							LeaguesInfo leagueInfo = new LeaguesInfo();
							leagueInfo.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
							leagueInfo.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id", 0);
							leagueInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
							leagueInfo.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
							leagueInfo.jingcai = AndroidUtils.getJsonInt(leagueJson, "jing_cai", 0);
							leagueInfo.zucai = AndroidUtils.getJsonInt(leagueJson, "zu_cai", 0);
							leagueInfo.danchang = AndroidUtils.getJsonInt(leagueJson, "bei_dan", 0);
							raceDiaryInfo.leaguesInfo = leagueInfo;

							JSONObject hostJson = AndroidUtils.getJsonObject(raceJson, "host");
							TeamInfo host = new TeamInfo();
							host.id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.country_id = AndroidUtils.getJsonInt(hostJson, "id", 0);
							host.name = AndroidUtils.getJsonString(hostJson, "name", "");
							host.initial = AndroidUtils.getJsonString(hostJson, "initial", "");
							host.focus = AndroidUtils.getJsonInt(hostJson, "focus", 0);
							raceDiaryInfo.hostTeam = host;

							JSONObject guestJson = AndroidUtils.getJsonObject(raceJson, "guest");
							TeamInfo guest = new TeamInfo();
							guest.id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.country_id = AndroidUtils.getJsonInt(guestJson, "id", 0);
							guest.name = AndroidUtils.getJsonString(guestJson, "name", "");
							guest.initial = AndroidUtils.getJsonString(guestJson, "initial", "");
							guest.focus = AndroidUtils.getJsonInt(guestJson, "focus", 0);
							raceDiaryInfo.guestTeam = guest;

							// Event graph for the commented match, one EventsInfo per events
							// element.
							JSONObject eventsGraphJson = AndroidUtils.getJsonObject(raceJson, "events_graph");
							EventsgraphInfo eventsGraphInfo = new EventsgraphInfo();

							eventsGraphInfo.status = AndroidUtils.getJsonInt(eventsGraphJson, "status", 0);
							eventsGraphInfo.ml = AndroidUtils.getJsonInt(eventsGraphJson, "ml", 0);
							Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();

							JSONArray eventArray = AndroidUtils.getJsonArray(eventsGraphJson, "events");
							for (int j = 0; j < eventArray.length(); ++j)
							{
								EventsInfo eventsInfo = new EventsInfo();
								JSONObject eventJson = eventArray.getJSONObject(j);

								eventsInfo.status = AndroidUtils.getJsonInt(eventJson, "status", 0);
								eventsInfo.type = AndroidUtils.getJsonString(eventJson, "t", "");
								eventsInfo.content = AndroidUtils.getJsonString(eventJson, "content", "");

								eventsInfoVec.add(eventsInfo);
							}
							eventsGraphInfo.eventsInfoVec = eventsInfoVec;
							raceDiaryInfo.eventsgraphInfo = eventsGraphInfo;

							// Missing handicaps display as "-".
							JSONObject raceStartJson = AndroidUtils.getJsonObject(raceJson, "race_start");
							raceDiaryInfo.corner_handicap = AndroidUtils.getJsonString(raceStartJson, "corner_handicap", "-");
							raceDiaryInfo.rangfen_handicap = AndroidUtils.getJsonString(raceStartJson, "rangfen_handicap", "-");
							raceDiaryInfo.daxiao_handicap = AndroidUtils.getJsonString(raceStartJson, "daxiao_handicap", "-");

							JSONObject raceHalfJson = AndroidUtils.getJsonObject(raceJson, "race_half");
							RaceInfo raceHalfInfo = new RaceInfo();
							raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalfJson, "host_goal", 0);
							raceHalfInfo.host_corner = AndroidUtils.getJsonInt(raceHalfJson, "host_corner", 0);
							raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "host_yellowcard", 0);
							raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(raceHalfJson, "host_redcard", 0);
							raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(raceHalfJson, "host_penalty", 0);
							raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(raceHalfJson, "guest_goal", 0);
							raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(raceHalfJson, "guest_corner", 0);
							raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_yellowcard", 0);
							raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(raceHalfJson, "guest_redcard", 0);
							raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(raceHalfJson, "guest_penalty", 0);
							raceDiaryInfo.race_half = raceHalfInfo;

							JSONObject raceEndJson = AndroidUtils.getJsonObject(raceJson, "race_end");
							RaceInfo raceEndtInfo = new RaceInfo();
							raceEndtInfo.host_goal = AndroidUtils.getJsonInt(raceEndJson, "host_goal", 0);
							raceEndtInfo.host_corner = AndroidUtils.getJsonInt(raceEndJson, "host_corner", 0);
							raceEndtInfo.host_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "host_yellowcard", 0);
							raceEndtInfo.host_redcard = AndroidUtils.getJsonInt(raceEndJson, "host_redcard", 0);
							raceEndtInfo.host_penalty = AndroidUtils.getJsonInt(raceEndJson, "host_penalty", 0);
							raceEndtInfo.guest_goal = AndroidUtils.getJsonInt(raceEndJson, "guest_goal", 0);
							raceEndtInfo.guest_corner = AndroidUtils.getJsonInt(raceEndJson, "guest_corner", 0);
							raceEndtInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceEndJson, "guest_yellowcard", 0);
							raceEndtInfo.guest_redcard = AndroidUtils.getJsonInt(raceEndJson, "guest_redcard", 0);
							raceEndtInfo.guest_penalty = AndroidUtils.getJsonInt(raceEndJson, "guest_penalty", 0);
							raceDiaryInfo.race_end = raceEndtInfo;

							JSONObject raceDataJson = AndroidUtils.getJsonObject(raceJson, "race_data");
							RaceInfo raceDataInfo = new RaceInfo();
							raceDataInfo.host_goal = AndroidUtils.getJsonInt(raceDataJson, "host_goal", 0);
							raceDataInfo.host_corner = AndroidUtils.getJsonInt(raceDataJson, "host_corner", 0);
							raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "host_yellowcard", 0);
							raceDataInfo.host_redcard = AndroidUtils.getJsonInt(raceDataJson, "host_redcard", 0);
							raceDataInfo.host_penalty = AndroidUtils.getJsonInt(raceDataJson, "host_penalty", 0);
							raceDataInfo.guest_goal = AndroidUtils.getJsonInt(raceDataJson, "guest_goal", 0);
							raceDataInfo.guest_corner = AndroidUtils.getJsonInt(raceDataJson, "guest_corner", 0);
							raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceDataJson, "guest_yellowcard", 0);
							raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(raceDataJson, "guest_redcard", 0);
							raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(raceDataJson, "guest_penalty", 0);
							raceDiaryInfo.race_data = raceDataInfo;
							
							// The match goes to diaryInfo; the comment branch leaves jingcaiInfo
							// unset.
							dongtaiInfo.diaryInfo = raceDiaryInfo;
						}
						else // 动态图片
						{
							// Reached for any sync_type other than "jingcai" or "race_comment",
							// including "" and unknown values.
							Vector<PictureInfo> pictureInfoVec = new Vector<PictureInfo>();
							// An exception while reading photos is swallowed, so the item is still
							// added, with only the pictures read before the failure.
							try
							{
								// Each photo object holds the keys f and t, stored as picture_f
								// and picture_t.
								JSONArray pictureArray = AndroidUtils.getJsonArray(json, "photos");
								
								for (int j = 0; j < pictureArray.length(); ++j)
								{
									JSONObject pictureJson = pictureArray.getJSONObject(j);
									PictureInfo pictureInfo = new PictureInfo();
									pictureInfo.picture_f = AndroidUtils.getJsonString(pictureJson, "f", "");
									pictureInfo.picture_t = AndroidUtils.getJsonString(pictureJson, "t", "");
									pictureInfoVec.add(pictureInfo);
								}
							}
							catch (Exception e)
							{
							}
							
							// The list is assigned even when empty or cut short.
							dongtaiInfo.pictureVec = pictureInfoVec;
						}
						
						// Items are added only after their branch finishes, so dongtaiInfoVec
						// order matches the array order for every item that parsed.
						dongtaiInfoVec.add(dongtaiInfo);
					}
				}	
				
					// Sits outside the total check, so banners are parsed even when the feed is
					// empty; a throw here still sends the whole reply to the error packet.
					JSONArray bannerArray = AndroidUtils.getJsonArray(response_json, "banner");
					// Every banner object becomes one BannerInfo, whichever type branch runs.
					for (int i = 0; i < bannerArray.length(); ++i)
					{
						json = bannerArray.getJSONObject(i);
						BannerInfo bannerInfo = new BannerInfo();
						// type picks the layout; a type matching none of the three branches leaves
						// only type set.
						bannerInfo.type = AndroidUtils.getJsonString(json, "type", "");
						// A "normal" banner reads image, url and the click fields, then
						// click_value picks which extra object to parse.
						if (bannerInfo.type.equals("normal"))
						{
							bannerInfo.image = AndroidUtils.getJsonString(json, "image", "");
							bannerInfo.click_value = AndroidUtils.getJsonString(json, "click_value", "");
							bannerInfo.click_operation = AndroidUtils.getJsonString(json, "click_operation", "");
							bannerInfo.url = AndroidUtils.getJsonString(json, "url", "");
							// For a match banner only the match id and the league name are read;
							// the other DiaryInfo and LeaguesInfo fields are left as built.
							if (bannerInfo.click_value.equals("race"))
							{
								// The race object is read through the helper, not getJSONObject,
								// so this step does not throw on its own.
								JSONObject raceJson = AndroidUtils.getJsonObject(json, "race");
								DiaryInfo diaryInfo = new DiaryInfo();
								diaryInfo.id = AndroidUtils.getJsonInt(raceJson, "id", 0);

								JSONObject leagueJson = AndroidUtils.getJsonObject(raceJson, "league");
								LeaguesInfo leagueInfo = new LeaguesInfo();
								leagueInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
								diaryInfo.leaguesInfo = leagueInfo;

								bannerInfo.diaryInfo = diaryInfo;
							}
							else if (bannerInfo.click_value.equals("dongtai") || bannerInfo.click_value.equals("new_dongtai"))
							{
								// Handles click_value "dongtai" and "new_dongtai" the same way;
								// the post is built much like a feed item but also reads
								// is_toutiao and new_editor and leaves out vote data and the
								// linked match.
								JSONObject dongtaiJson = AndroidUtils.getJsonObject(json, "dongtai");
								DongTaiInfo dongtaiInfo = new DongTaiInfo();

								dongtaiInfo.id = AndroidUtils.getJsonInt(dongtaiJson, "id", 0);
								dongtaiInfo.title = AndroidUtils.getJsonString(dongtaiJson, "title", "");
								dongtaiInfo.dongtai = AndroidUtils.getJsonString(dongtaiJson, "dongtai", "");
								dongtaiInfo.summary = AndroidUtils.getJsonString(dongtaiJson, "summary", "");

								// Same timestamp rule: 0 gives "", otherwise subtract 28800
								// seconds and multiply by 1000.
								long add_time = AndroidUtils.getJsonLong(dongtaiJson, "add_time", 0);
								if (add_time == 0)
								{
									dongtaiInfo.add_time = "";
								} else
								{
									SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
									Date date_add_time = new Date((add_time-28800) * 1000);
									dongtaiInfo.add_time = formatter.format(date_add_time);
								}

								dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(dongtaiJson, "comment_cnt", 0);
								dongtaiInfo.is_top = AndroidUtils.getJsonInt(dongtaiJson, "is_top", 0);
								// is_toutiao is read only for banner posts; feed items above never
								// set it.
								dongtaiInfo.is_toutiao = AndroidUtils.getJsonInt(dongtaiJson, "is_toutiao", 0);
								dongtaiInfo.sync_type = AndroidUtils.getJsonString(dongtaiJson, "sync_type", "");
								dongtaiInfo.is_closed = AndroidUtils.getJsonInt(dongtaiJson, "is_closed", 0);
								dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(dongtaiJson, "is_zhuanti", 0);
								// new_editor is stored as the raw integer from the reply.
								dongtaiInfo.new_editor = AndroidUtils.getJsonInt(dongtaiJson, "new_editor", 0);

								JSONObject userJson = AndroidUtils.getJsonObject(dongtaiJson, "user");
								dongtaiInfo.user_id = AndroidUtils.getJsonInt(userJson, "user_id", 0);
								dongtaiInfo.username = AndroidUtils.getJsonString(userJson, "username", "");
								dongtaiInfo.photo_url = AndroidUtils.getJsonString(userJson, "photo_url", "");
								dongtaiInfo.is_vip = AndroidUtils.getJsonInt(userJson, "is_vip", 0);
								dongtaiInfo.is_followed = AndroidUtils.getJsonInt(userJson, "is_followed", 0);
								dongtaiInfo.bangdan_type = AndroidUtils.getJsonString(userJson, "bangdan_type", "");
								dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(userJson, "bangdan_order", 0);
								dongtaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(userJson, "bangdan_is_inplay", 0);
								
								// Mentioned users are parsed exactly as for feed items.
								JSONArray at_userArray = AndroidUtils.getJsonArray(dongtaiJson, "at_users");
								Vector<FollowerInfo> at_userVec = new Vector<FollowerInfo>();
								for (int j = 0; j < at_userArray.length(); ++j)
								{
									JSONObject at_userJson = at_userArray.getJSONObject(j);
									FollowerInfo at_user = new FollowerInfo();
									at_user.user_id = AndroidUtils.getJsonInt(at_userJson, "user_id", 0);
									at_user.username = AndroidUtils.getJsonString(at_userJson, "username", "");
									at_userVec.add(at_user);
								}
								dongtaiInfo.at_userVec = at_userVec;

								// The banner post's own sync_type chooses among prediction,
								// comment and photo layouts, as in the feed loop.
								if (dongtaiInfo.sync_type.equals("jingcai"))
								{
									// getJSONObject throws when jingcai is missing, aborting the
									// whole parse.
									JSONObject jingcaiJson = dongtaiJson.getJSONObject("jingcai");
									// Parsing of the prediction and its match is delegated to
									// JsonUtils, with the author fields passed in because they
									// were read from the post's user object above.
									dongtaiInfo.jingcaiInfo = JsonUtils.GetJingCaiInfoByJson(jingcaiJson, dongtaiInfo.photo_url, dongtaiInfo.user_id, dongtaiInfo.username, dongtaiInfo.is_vip);
									// getJSONObject throws when the prediction has no race object.
									dongtaiInfo.diaryInfo = JsonUtils.GetDiaryInfoByJson(jingcaiJson.getJSONObject("race"));
									// These copies read diaryInfo's nested leaguesInfo, hostTeam
									// and guestTeam, so the lines depend on what
									// JsonUtils.GetDiaryInfoByJson fills in. As in the feed loop,
									// race_half and race_end become shared references.
									dongtaiInfo.jingcaiInfo.raceTime = dongtaiInfo.diaryInfo.race_time;
									dongtaiInfo.jingcaiInfo.leagueName = dongtaiInfo.diaryInfo.leaguesInfo.name;
									dongtaiInfo.jingcaiInfo.hostName = dongtaiInfo.diaryInfo.hostTeam.name;
									dongtaiInfo.jingcaiInfo.guestName = dongtaiInfo.diaryInfo.guestTeam.name;
									dongtaiInfo.jingcaiInfo.race_half = dongtaiInfo.diaryInfo.race_half;
									dongtaiInfo.jingcaiInfo.race_end = dongtaiInfo.diaryInfo.race_end;
								}
								else if (dongtaiInfo.sync_type.equals("race_comment"))
								{
									// The comment object is required; its absence throws.
									JSONObject commentJson = dongtaiJson.getJSONObject("comment");
									CommentInfo commentInfo = new CommentInfo();

									commentInfo.id = AndroidUtils.getJsonInt(commentJson, "id", 0);
									commentInfo.is_deleted = AndroidUtils.getJsonInt(commentJson, "is_deleted", 0);
									commentInfo.race_id = AndroidUtils.getJsonInt(commentJson, "race_id", 0);
									commentInfo.reply_to = AndroidUtils.getJsonInt(commentJson, "reply_to", 0);
									commentInfo.comment = AndroidUtils.getJsonString(commentJson, "comment", "");
									commentInfo.race_status = AndroidUtils.getJsonString(commentJson, "race_status", "");
									commentInfo.race_score = AndroidUtils.getJsonString(commentJson, "race_score", "");

									long add_time_comment = AndroidUtils.getJsonLong(commentJson, "add_time", 0);
									if (add_time_comment == 0) {
										commentInfo.add_time = "";
									} else {
										SimpleDateFormat comment_add_time_formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
										Date comment_add_time_date = new Date((add_time_comment-28800) * 1000);
										commentInfo.add_time = comment_add_time_formatter.format(comment_add_time_date);
									}

									dongtaiInfo.commentInfo = commentInfo;
									// The match from the comment is stored on the banner object,
									// not on the post, so dongtaiInfo.diaryInfo stays unset on
									// this path.
									bannerInfo.diaryInfo = JsonUtils.GetDiaryInfoByJson(commentJson.getJSONObject("race"));
								}
								else // 动态图片
								{
									// Photo reading is wrapped so a failure only cuts the picture
									// list short instead of failing the banner.
									Vector<PictureInfo> pictureInfoVec = new Vector<PictureInfo>();
									try
									{
										JSONArray pictureArray = AndroidUtils.getJsonArray(dongtaiJson, "photos");

										for (int j = 0; j < pictureArray.length(); ++j)
										{
											JSONObject pictureJson = pictureArray.getJSONObject(j);
											PictureInfo pictureInfo = new PictureInfo();
											pictureInfo.picture_f = AndroidUtils.getJsonString(pictureJson, "f", "");
											pictureInfo.picture_t = AndroidUtils.getJsonString(pictureJson, "t", "");
											pictureInfoVec.add(pictureInfo);
										}
									} catch (Exception e)
									{
									}

									dongtaiInfo.pictureVec = pictureInfoVec;
									
									// The league check runs only in the photo layout; when
									// present, only id and name are kept and is_liansaizixun is
									// set to 1, otherwise it is set to 0.
									if (dongtaiJson.has("league"))
									{
										JSONObject leagueJson = AndroidUtils.getJsonObject(dongtaiJson, "league");
										LeaguesInfo leagueInfo = new LeaguesInfo();
										leagueInfo.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
										leagueInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
										dongtaiInfo.leagueInfo = leagueInfo;
										dongtaiInfo.is_liansaizixun = 1;
									}
									else {
										dongtaiInfo.is_liansaizixun = 0;
									}
								}

								// Attached whichever layout ran, so a "dongtai" or "new_dongtai"
								// banner always carries a post object.
								bannerInfo.dongtaiInfo = dongtaiInfo;
							}
							else if (bannerInfo.click_value.equals("url"))
							{
								// For click_value "url" the banner's title comes from the data
								// key, not from a title key.
								bannerInfo.title = AndroidUtils.getJsonString(json, "data", "");
								bannerInfo.guest_can_view = AndroidUtils.getJsonInt(json, "guest_can_view", 0);
							}
						}
						else if (bannerInfo.type.equals("zhuanti"))
						{
							// A "zhuanti" banner keeps only image, user_id and is_followed.
							bannerInfo.image = AndroidUtils.getJsonString(json, "image", "");
							bannerInfo.user_id = AndroidUtils.getJsonInt(json, "user_id", 0);
							bannerInfo.is_followed = AndroidUtils.getJsonInt(json, "is_followed", 0);
						}
						else if (bannerInfo.type.equals("quiz")) {
							// A "quiz" banner builds a small post holding only id, is_closed,
							// comment_cnt, title and summary.
							DongTaiInfo dongtaiInfo = new DongTaiInfo();
							
							// Read through the helper, so a missing dongtai object is not caught
							// here by a throw as it would be with getJSONObject.
							JSONObject jsonDongtai = AndroidUtils.getJsonObject(json, "dongtai");
							
							dongtaiInfo.id = AndroidUtils.getJsonInt(jsonDongtai, "id", 0);
							dongtaiInfo.is_closed =  AndroidUtils.getJsonInt(jsonDongtai,"is_closed",0);
							dongtaiInfo.comment_cnt=  AndroidUtils.getJsonInt(jsonDongtai,"comment_cnt",0);
							dongtaiInfo.title = AndroidUtils.getJsonString(jsonDongtai, "title", "");
							dongtaiInfo.summary = AndroidUtils.getJsonString(jsonDongtai, "summary", "");
							// The image is read from the banner object itself, not from its nested
							// dongtai.
							bannerInfo.image = AndroidUtils.getJsonString(json, "image", "");
							bannerInfo.dongtaiInfo = dongtaiInfo;
						}

						// Added after the type branches whatever the type, so unknown types still
						// appear in the list with only type set.
						zhuantiVec.add(bannerInfo);
					}
			}
			else
			{
				// Non-200 reply: the packet is flagged as an error with code "99" and returned
				// early; total keeps its previous value.
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				// The description is the server's error text, with "" passed as the default when
				// the reply does not carry one.
				resultPacket.setDescription(AndroidUtils.getJsonString(response_json, "error", ""));
				return resultPacket;
			}
		}
		catch (Exception ex)
		{
			// Any exception reaches here: bad JSON, a missing status, a missing key read with
			// get*, or an element that is not an object.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			// The description is "ConnectException" for every parse failure, and the code "99" is
			// the same as for a server error, so the description is the only thing that tells the
			// two apart.
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}
		// Reached only on status 200 after feed and banners have parsed.
		return resultPacket;
	}

	/**
	 * Stores the arguments for DoBeforeSendData; nothing is sent here.
	 */
	public Request_DongTai_me(Context context, String token, int page,
			int per_page) {
		// Must run first so the inherited _url exists before the path is appended below.
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;

		// Appended to the inherited _url, so the final address depends on what RequsetBase has
		// already put there.
		this._url += "v10/dongtai/follows";
	}
}
