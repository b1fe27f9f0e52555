/*
 * Sends one paged request for the feed items of a single league and turns the JSON reply into
 * DongTaiInfo objects that callers read from the public fields afterwards. The constructor stores
 * the query values and extends the inherited endpoint URL. DoBeforeSendData packs those values
 * into the request body, and DoResponseData parses the reply into dongtaiInfoVec and total while
 * returning a ResultPacket that flags failure. Each feed item gets its author and vote data, an
 * optional synced match, and then exactly one of three payloads chosen by its sync_type: a betting
 * entry, a match comment, or a photo list.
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
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance covers one page of one league; the query values are fixed at construction, so a
 * different page needs a new instance.
 */
public class Request_LeagueDongTai extends RequsetBase
{
	/**
	 * Filled by DoResponseData in the order the server lists the items; replaced by a fresh Vector
	 * on every call, so results from an earlier response are lost once the next one is parsed.
	 */
	public Vector<DongTaiInfo> dongtaiInfoVec;
	/**
	 * Count reported by the server, not the size of dongtaiInfoVec; it is set before the items are
	 * parsed and stays set even if parsing later fails.
	 */
	public int total;
	/**
	 * Query values captured by the constructor and only read by DoBeforeSendData.
	 */
	private String _token;
	private int _league_id;
	private int _page;
	private int _per_page;
	
	public Request_LeagueDongTai(Context context, String token, int league_id, int page, int per_page)
	{
		super(context);
		_token = token;
		_league_id = league_id;
		_page = page;
		_per_page = per_page;
		// Appends to the inherited _url, so the base constructor must have set the server root
		// first; with a root ending in a slash the result ends in "/v8/league/dongtai".
		_url = _url + "v8/league/dongtai";
	}
	
	/**
	 * Builds the request body from the stored query values: token, league_id, page and per_page,
	 * all under the same key names.
	 */
	@Override
	public JSONObject DoBeforeSendData()
	{
		// A new object is assigned to the inherited _requestJson on each call, so repeated calls
		// never carry stale keys.
		_requestJson = new JSONObject();
		
		// Any exception from put is swallowed, so the method still returns the object, possibly
		// without some keys, instead of failing the send.
		try
		{
			_requestJson.put("token", _token);
			_requestJson.put("league_id", _league_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		}catch (Exception e) {
			
		}
		
		return _requestJson;
	}

	/**
	 * Parses the server reply, filling dongtaiInfoVec and total as side effects, and returns a
	 * packet whose error flag tells the caller whether those fields are usable. Success returns an
	 * untouched packet; a non-200 status and any exception both return result code "99".
	 */
	@Override
	public ResultPacket DoResponseData(String response)
	{
		// A fresh packet with no values set stands for success; only the error paths below write
		// to it.
		ResultPacket resultPacket = new ResultPacket();

		// Reset before parsing, so a failed response still leaves an empty or partly filled list
		// rather than the previous page.
		dongtaiInfoVec = new Vector<DongTaiInfo>();
		
		try 
		{
			// A reply that is not a JSON object, or lacks a numeric "status", throws here and ends
			// in the outer catch.
			JSONObject obj = new JSONObject(response);

			int status = obj.getInt("status");
			// Any status other than 200 is a server-side failure: the server's "error" text
			// becomes the description and nothing else is parsed, so total keeps its earlier
			// value.
			if(status != 200)
			{
				
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(obj, "error", ""));
				return resultPacket;
			}
			
			// Missing total reads as 0 through the supplied default.
			total = AndroidUtils.getJsonInt(obj,"total",0);
			
			// Items are only read when total is positive; with total 0 the "dongtai" array is
			// ignored even if the reply contains one, and the list stays empty.
			if(total > 0)
			{
		        // getJSONArray throws when total is positive but "dongtai" is missing, sending the
		        // whole response to the outer catch.
		        JSONArray array = obj.getJSONArray("dongtai");
		        
		        for(int i = 0; i < array.length(); i++)
		        {			        	
		        	// Each element must be a JSON object; a non-object element throws and stops
		        	// the loop, so later items are never added.
		        	JSONObject obj_player = array.getJSONObject(i);
		
		        	DongTaiInfo dongtaiInfo = new DongTaiInfo();
		        	
					dongtaiInfo.id = AndroidUtils.getJsonInt(obj_player, "id",0);
					
					dongtaiInfo.title = AndroidUtils.getJsonString(obj_player, "title","");
					dongtaiInfo.dongtai = AndroidUtils.getJsonString(obj_player, "dongtai","");
					dongtaiInfo.summary = AndroidUtils.getJsonString(obj_player, "summary","");
					// Timestamps arrive as whole seconds; 0, the default when the key is missing,
					// is turned into an empty string instead of a date.
					long add_time = AndroidUtils.getJsonLong(obj_player, "add_time",0);
					if(add_time == 0)
					{
						dongtaiInfo.add_time = "";
					}
					else
					{	
						// A new formatter per item; SimpleDateFormat formats in the device's
						// default time zone.
						SimpleDateFormat myFmt=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
						// Subtracts 28800 seconds (eight hours) before converting seconds to
						// milliseconds. Example: 1000000 becomes 971200, and Date receives
						// 971200000 ms.
						add_time = add_time - 8*3600;
						dongtaiInfo.add_time = myFmt.format(new Date(add_time*1000)); 
						
					}
					
					dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(obj_player, "comment_cnt",0);
					
					// sync_type later selects which payload block is parsed for this item, so it
					// must be read before the branch below.
					dongtaiInfo.sync_type = AndroidUtils.getJsonString(obj_player, "sync_type","");
					dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(obj_player, "is_zhuanti",0);
					dongtaiInfo.is_top = AndroidUtils.getJsonInt(obj_player, "is_top",0);
					dongtaiInfo.is_user_top = AndroidUtils.getJsonInt(obj_player, "is_user_top",0);
					dongtaiInfo.is_closed = AndroidUtils.getJsonInt(obj_player, "is_closed",0);
					dongtaiInfo.new_editor = AndroidUtils.getJsonInt(obj_player, "new_editor",0);
					
					// Author fields come from the nested "user" object; they must be filled before
					// the betting branch, which copies them into the JingCaiInfo.
					JSONObject obj_user = AndroidUtils.getJsonObject(obj_player, "user");
					dongtaiInfo.user_id = AndroidUtils.getJsonInt(obj_user, "user_id",0);
					dongtaiInfo.username = AndroidUtils.getJsonString(obj_user, "username","");
					dongtaiInfo.photo_url = AndroidUtils.getJsonString(obj_user, "photo_url","");
					dongtaiInfo.is_followed = AndroidUtils.getJsonInt(obj_user, "is_followed",0);
					dongtaiInfo.is_vip = AndroidUtils.getJsonInt(obj_user, "is_vip",0);
					dongtaiInfo.bangdan_type = AndroidUtils.getJsonString(obj_user, "bangdan_type","");
					dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(obj_user, "bangdan_order",0);
						
					// Vote counts come from a nested "vote" object; status here is the vote
					// status, separate from the match status stored in DiaryInfo.
					JSONObject obj_vote = AndroidUtils.getJsonObject(obj_player, "vote");
					dongtaiInfo.status = AndroidUtils.getJsonInt(obj_vote, "status",0);
					dongtaiInfo.zan_num = AndroidUtils.getJsonInt(obj_vote, "zan_num",0);
					dongtaiInfo.cai_num = AndroidUtils.getJsonInt(obj_vote, "cai_num",0);
					
					// The flag only records whether the "race" key exists; its content is parsed
					// by the block below.
					if (obj_player.has("race"))
					{
					    dongtaiInfo.is_have_tongbu_race = true;
					}
					else
					{
					    dongtaiInfo.is_have_tongbu_race = false;
					}
					
					// Parses the synced match into diaryInfo_tongbu_race. Unlike the betting and
					// comment branches, none of its sub-objects is wrapped in its own try, so any
					// exception inside drops this item and ends all parsing in the outer catch.
					if(dongtaiInfo.is_have_tongbu_race == true)
					{
						JSONObject obj_tongbu_race = AndroidUtils.getJsonObject(obj_player, "race");
						DiaryInfo diaryInfo = new DiaryInfo();
						
						diaryInfo.id = AndroidUtils.getJsonInt(obj_tongbu_race, "id", 0);
						diaryInfo.league_id = AndroidUtils.getJsonInt(obj_tongbu_race, "league_id", 0);
						diaryInfo.host_id = AndroidUtils.getJsonInt(obj_tongbu_race, "host_id", 0);
						diaryInfo.guest_id = AndroidUtils.getJsonInt(obj_tongbu_race, "guest_id", 0);
						diaryInfo.status = AndroidUtils.getJsonString(obj_tongbu_race, "status", "");
						diaryInfo.live = AndroidUtils.getJsonInt(obj_tongbu_race, "lvc", 0);
						diaryInfo.status_num = AndroidUtils.getJsonInt(obj_tongbu_race, "status_num", 0);
						diaryInfo.host_pm = AndroidUtils.getJsonInt(obj_tongbu_race, "host_pm", 0);
						diaryInfo.guest_pm = AndroidUtils.getJsonInt(obj_tongbu_race, "guest_pm", 0);
						// getLong throws if race_time is missing or not numeric; that aborts the
						// whole response, and no empty default applies.
						long l_race_time =  obj_tongbu_race.getLong("race_time");
						
						if(l_race_time == 0)
						{
							diaryInfo.race_time = "";
						}
						else
						{	

							SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
							// Same eight-hour shift and seconds-to-milliseconds conversion as
							// add_time above.
							l_race_time = l_race_time - 8*3600;
							diaryInfo.race_time = myFmt2.format(new Date(l_race_time*1000)); 
							
						}
							
						
						
						//leagueinfo open "league"
						JSONObject obj_diary_league = AndroidUtils.getJsonObject(obj_tongbu_race, "league");
						
						LeaguesInfo leaguesInfo = new LeaguesInfo();
						
						// League flags are read from the keys jing_cai, zu_cai and bei_dan into
						// the fields jingcai, zucai and danchang.
						leaguesInfo.id = AndroidUtils.getJsonInt(obj_diary_league, "id",0);
						leaguesInfo.country_id = AndroidUtils.getJsonInt(obj_diary_league, "country_id",0);
						
						leaguesInfo.name = AndroidUtils.getJsonString(obj_diary_league, "name","");
						leaguesInfo.short_name = AndroidUtils.getJsonString(obj_diary_league, "short_name","");
						
						leaguesInfo.jingcai = AndroidUtils.getJsonInt(obj_diary_league, "jing_cai",0);
						leaguesInfo.zucai = AndroidUtils.getJsonInt(obj_diary_league, "zu_cai",0);
						leaguesInfo.danchang = AndroidUtils.getJsonInt(obj_diary_league, "bei_dan",0);
						
						diaryInfo.leaguesInfo = leaguesInfo;
						
						
						//hostTeamInfo open "host" 
						JSONObject obj_diary_hostTeam = AndroidUtils.getJsonObject(obj_tongbu_race, "host");
						
						TeamInfo hostTeamInfo = new TeamInfo();
						
						// Host and guest team objects are read the same way: id, name, initial and
						// focus, plus country_id, which is filled from the key "id".
						hostTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.name = AndroidUtils.getJsonString(obj_diary_hostTeam, "name","");
						hostTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_hostTeam, "initial","");
						hostTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_hostTeam, "focus",0);
						
						diaryInfo.hostTeam = hostTeamInfo;
						
						
						//guestTeamInfo open "guest" 
						JSONObject obj_diary_guestTeam = AndroidUtils.getJsonObject(obj_tongbu_race, "guest");
						
						TeamInfo guestTeamInfo = new TeamInfo();
						
						guestTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.name = AndroidUtils.getJsonString(obj_diary_guestTeam, "name","");
						guestTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_guestTeam, "initial","");
						guestTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_guestTeam, "focus",0);
						
						diaryInfo.guestTeam = guestTeamInfo;
						
						//events_graph OPEN
						JSONObject obj_diary_eventsgraph=AndroidUtils.getJsonObject(obj_tongbu_race, "events_graph");
						// The events graph carries a status, an ml value and a list of events,
						// each holding status, the key "t" as its type, and content.
						EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
						eventsgraphInfo.status = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "status", 0);
						eventsgraphInfo.ml = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "ml", 0);
						
						Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
						
						JSONArray eventsArray = AndroidUtils.getJsonArray(obj_diary_eventsgraph, "events");
						// Events keep the server's order; an element that is not an object throws
						// and ends parsing for the whole response.
						for(int index = 0; index < eventsArray.length(); index++)
						{
							EventsInfo eventsInfo = new EventsInfo();
							
							JSONObject obj_events = eventsArray.getJSONObject(index);
							
							eventsInfo.status = AndroidUtils.getJsonInt(obj_events, "status", 0);
							eventsInfo.type = AndroidUtils.getJsonString(obj_events, "t", "");
							eventsInfo.content = AndroidUtils.getJsonString(obj_events, "content", "");
							
							eventsInfoVec.add(eventsInfo);
						}
						
						eventsgraphInfo.eventsInfoVec = eventsInfoVec;
						diaryInfo.eventsgraphInfo = eventsgraphInfo;
						
						//race_start
						JSONObject obj_diary_race_start=AndroidUtils.getJsonObject(obj_tongbu_race, "race_start");
						// Handicap strings default to "-" rather than an empty string, so a
						// missing value shows as a dash.
						diaryInfo.corner_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "corner_handicap", "-");
						diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "rangfen_handicap", "-");
						diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "daxiao_handicap", "-");
						
						//race_half
						JSONObject obj_diary_race_half=AndroidUtils.getJsonObject(obj_tongbu_race, "race_half");
						// race_half, race_end and race_data use the same ten counters (goals,
						// corners, yellow cards, red cards, penalties for host and guest) and each
						// gets its own RaceInfo.
						RaceInfo raceHalfInfo = new RaceInfo();
						
						raceHalfInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "host_goal", 0);
						raceHalfInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "host_corner", 0);
						raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_yellowcard", 0);
						raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_redcard", 0);
						raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "host_penalty", 0);
						
						raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_goal", 0);
						raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_corner", 0);
						raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_yellowcard", 0);
						raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_redcard", 0);
						raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_penalty", 0);
						
						diaryInfo.race_half = raceHalfInfo;
						
						//race_end
						JSONObject obj_diary_race_end=AndroidUtils.getJsonObject(obj_tongbu_race, "race_end");
						RaceInfo raceEndInfo = new RaceInfo();
						
						raceEndInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "host_goal", 0);
						raceEndInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "host_corner", 0);
						raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_yellowcard", 0);
						raceEndInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_redcard", 0);
						raceEndInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "host_penalty", 0);
						
						raceEndInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_goal", 0);
						raceEndInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_corner", 0);
						raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_yellowcard", 0);
						raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_redcard", 0);
						raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_penalty", 0);
						
						diaryInfo.race_end = raceEndInfo;
						
						//race_data
						JSONObject obj_diary_race_data=AndroidUtils.getJsonObject(obj_tongbu_race, "race_data");
						RaceInfo raceDataInfo = new RaceInfo();
						
						raceDataInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "host_goal", 0);
						raceDataInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "host_corner", 0);
						raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_yellowcard", 0);
						raceDataInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_redcard", 0);
						raceDataInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "host_penalty", 0);
						
						raceDataInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_goal", 0);
						raceDataInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_corner", 0);
						raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_yellowcard", 0);
						raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_redcard", 0);
						raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_penalty", 0);
						
						diaryInfo.race_data = raceDataInfo;
						
						// Stored separately from diaryInfo, so an item can hold both a synced
						// match and the match of a betting entry or comment.
						dongtaiInfo.diaryInfo_tongbu_race = diaryInfo;
						
					}
					
					// Exactly one payload is parsed per item: "jingcai" builds a betting entry,
					// "race_comment" builds a comment, and every other value, including an empty
					// one, reads a photo list.
					if(dongtaiInfo.sync_type.equals("jingcai"))
					{
						//jingcaiInfo open "jingcai"
						JSONObject obj_jingcai = obj_player.getJSONObject("jingcai");
						
						JingCaiInfo jingcaiInfo = new JingCaiInfo();
						
						jingcaiInfo.id = AndroidUtils.getJsonInt(obj_jingcai, "id",0);
						jingcaiInfo.race_id = AndroidUtils.getJsonInt(obj_jingcai, "race_id",0);
						jingcaiInfo.type = AndroidUtils.getJsonString(obj_jingcai, "type","");
						jingcaiInfo.pankou = AndroidUtils.getJsonString(obj_jingcai, "pankou","");
						// peilv is parsed as a double, while all_peilv is kept as the raw string
						// under the field peilv_all.
						jingcaiInfo.peilv = AndroidUtils.getJsonDouble(obj_jingcai, "peilv",0.0);
						jingcaiInfo.peilv_all = AndroidUtils.getJsonString(obj_jingcai, "all_peilv","");
						jingcaiInfo.yazhu = AndroidUtils.getJsonString(obj_jingcai, "yazhu","");
						jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(obj_jingcai, "yazhu_coin",0);
						jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(obj_jingcai, "shoufei_coin",0);
						jingcaiInfo.jieguo = AndroidUtils.getJsonString(obj_jingcai, "jieguo","");
						jingcaiInfo.reason = AndroidUtils.getJsonString(obj_jingcai, "reason","");
						jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(obj_jingcai, "is_hide_type",0);
						
						// The betting entry's own add_time uses the same zero-to-empty rule and
						// eight-hour shift as the item's add_time.
						long add_time_jingcai = AndroidUtils.getJsonLong(obj_jingcai, "add_time",0);
						if(add_time_jingcai == 0)
						{
							jingcaiInfo.add_time = "";
						}
						else
						{
							SimpleDateFormat myFmt0=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
							add_time_jingcai = add_time_jingcai - 8*3600;
							jingcaiInfo.add_time = myFmt0.format(new Date(add_time_jingcai*1000)); 
							
						}
						
						jingcaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(obj_jingcai, "can_view_jingcai",0);
						
						// Author fields are copied from the already parsed item, so the betting
						// entry can be shown without reaching back to its DongTaiInfo.
						jingcaiInfo.photo_url = dongtaiInfo.photo_url;
						jingcaiInfo.user_id = dongtaiInfo.user_id;
						jingcaiInfo.username = dongtaiInfo.username;
						jingcaiInfo.is_vip = dongtaiInfo.is_vip;
						
						
						//race open "race"
						JSONObject obj_race = obj_jingcai.getJSONObject("race");
						
						DiaryInfo diaryInfo = new DiaryInfo();
						
						diaryInfo.id = AndroidUtils.getJsonInt(obj_race, "id",0);
						diaryInfo.league_id = AndroidUtils.getJsonInt(obj_race, "league_id",0);
						diaryInfo.host_id = AndroidUtils.getJsonInt(obj_race, "host_id",0);
						diaryInfo.guest_id = AndroidUtils.getJsonInt(obj_race, "guest_id",0);
						diaryInfo.status = AndroidUtils.getJsonString(obj_race, "status","");
						diaryInfo.live = AndroidUtils.getJsonInt(obj_race, "lvc",0);
						diaryInfo.status_num = AndroidUtils.getJsonInt(obj_race, "status_num",0);
						
						// As with the synced match, a missing race_time aborts the whole response
						// rather than leaving an empty string.
						long l_race_time = obj_race.getLong("race_time");
						
						if(l_race_time == 0)
						{
							diaryInfo.race_time = "";
						}
						else
						{	
							SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
							l_race_time = l_race_time - 8*3600;
							diaryInfo.race_time = myFmt2.format(new Date(l_race_time*1000)); 
							
						}
							
						// Copied only after race_time is formatted; moving this above the
						// formatting would copy a stale or empty value.
						jingcaiInfo.raceTime = diaryInfo.race_time;
						
						// These five flags and the two pm values are read here but not in the
						// synced match block.
						diaryInfo.focus = AndroidUtils.getJsonInt(obj_race, "focus",0);
						diaryInfo.is_faved = AndroidUtils.getJsonInt(obj_race, "is_faved",0);
						diaryInfo.important = AndroidUtils.getJsonInt(obj_race, "important",0);
						diaryInfo.have_enough_history = AndroidUtils.getJsonInt(obj_race, "have_enough_history",0);
						diaryInfo.is_started = AndroidUtils.getJsonInt(obj_race, "is_started",0);
						diaryInfo.host_pm = AndroidUtils.getJsonInt(obj_race, "host_pm",0);
						diaryInfo.guest_pm = AndroidUtils.getJsonInt(obj_race, "guest_pm",0);
						
						//leageueInfo open "league"
						JSONObject obj_diary_league = obj_race.getJSONObject("league");
						
						LeaguesInfo leaguesInfo = new LeaguesInfo();
						
						leaguesInfo.id = AndroidUtils.getJsonInt(obj_diary_league, "id",0);
						leaguesInfo.country_id = AndroidUtils.getJsonInt(obj_diary_league, "country_id",0);
						
						leaguesInfo.name = AndroidUtils.getJsonString(obj_diary_league, "name","");
						leaguesInfo.short_name = AndroidUtils.getJsonString(obj_diary_league, "short_name","");
						
						leaguesInfo.jingcai = AndroidUtils.getJsonInt(obj_diary_league, "jing_cai",0);
						leaguesInfo.zucai = AndroidUtils.getJsonInt(obj_diary_league, "zu_cai",0);
						leaguesInfo.danchang = AndroidUtils.getJsonInt(obj_diary_league, "bei_dan",0);
						
						diaryInfo.leaguesInfo = leaguesInfo;
						// League, host and guest names are copied into flat fields on the betting
						// entry right after each object is assigned.
						jingcaiInfo.leagueName = diaryInfo.leaguesInfo.name;
						
						
						//hostTeamInfo open "host" 
						JSONObject obj_diary_hostTeam = obj_race.getJSONObject("host");
						
						TeamInfo hostTeamInfo = new TeamInfo();
						
						hostTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.name = AndroidUtils.getJsonString(obj_diary_hostTeam, "name","");
						hostTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_hostTeam, "initial","");
						hostTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_hostTeam, "focus",0);
						
						diaryInfo.hostTeam = hostTeamInfo;
						
						jingcaiInfo.hostName = diaryInfo.hostTeam.name;
						
						
						//guestTeamInfo open "guest" 
						JSONObject obj_diary_guestTeam = obj_race.getJSONObject("guest");
						
						TeamInfo guestTeamInfo = new TeamInfo();
						
						guestTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.name = AndroidUtils.getJsonString(obj_diary_guestTeam, "name","");
						guestTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_guestTeam, "initial","");
						guestTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_guestTeam, "focus",0);
						
						diaryInfo.guestTeam = guestTeamInfo;
						
						jingcaiInfo.guestName = diaryInfo.guestTeam.name;
						
						//events_graph OPEN
						try
						{
							JSONObject obj_diary_eventsgraph=AndroidUtils.getJsonObject(obj_race, "events_graph");
							EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
							eventsgraphInfo.status = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "status", 0);
							eventsgraphInfo.ml = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "ml", 0);
							
							Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
							JSONArray eventsArray = AndroidUtils.getJsonArray(obj_diary_eventsgraph, "events");
							
							for(int index = 0; index < eventsArray.length(); index++)
							{
								EventsInfo eventsInfo = new EventsInfo();
								JSONObject obj_events = eventsArray.getJSONObject(index);
								eventsInfo.status = AndroidUtils.getJsonInt(obj_events, "status", 0);
								eventsInfo.type = AndroidUtils.getJsonString(obj_events, "t", "");
								eventsInfo.content = AndroidUtils.getJsonString(obj_events, "content", "");
								
								eventsInfoVec.add(eventsInfo);
							}
							
							eventsgraphInfo.eventsInfoVec = eventsInfoVec;
							diaryInfo.eventsgraphInfo = eventsgraphInfo;	
						}
						catch(Exception e)
						{
							
						}
						
						
						// getJSONObject throws if race_start is missing; the catch then puts "-"
						// in all three handicaps, matching the defaults used when individual keys
						// are missing.
						try
						{
							//race_start
							JSONObject obj_diary_race_start=obj_race.getJSONObject("race_start");
							diaryInfo.corner_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "corner_handicap", "-");
							diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "rangfen_handicap", "-");
							diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "daxiao_handicap", "-");
						}
						catch(Exception e)
						{
							diaryInfo.corner_handicap = "-";
							diaryInfo.rangfen_handicap = "-";
							diaryInfo.daxiao_handicap = "-";
						}
						
						// race_end is only read when race_half was read without error
						try
						{
							//race_half
							JSONObject obj_diary_race_half=AndroidUtils.getJsonObject(obj_race, "race_half");
							// If anything in this block throws, race_half and race_end on both the
							// DiaryInfo and the betting entry stay unassigned.
							RaceInfo raceInfo = new RaceInfo();
							
							raceInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "host_goal", 0);
							raceInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "host_corner", 0);
							raceInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_yellowcard", 0);
							raceInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_redcard", 0);
							raceInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "host_penalty", 0);
							
							raceInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_goal", 0);
							raceInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_corner", 0);
							raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_yellowcard", 0);
							raceInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_redcard", 0);
							raceInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_penalty", 0);
							
							diaryInfo.race_half = raceInfo;
							
							// The same RaceInfo instance is shared by diaryInfo and jingcaiInfo,
							// so a change through one is seen through the other.
							jingcaiInfo.race_half = diaryInfo.race_half;
							
							//race_end
							JSONObject obj_diary_race_end=AndroidUtils.getJsonObject(obj_race, "race_end");
							RaceInfo raceEndInfo = new RaceInfo();
							
							raceEndInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "host_goal", 0);
							raceEndInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "host_corner", 0);
							raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_yellowcard", 0);
							raceEndInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_redcard", 0);
							raceEndInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "host_penalty", 0);
							
							raceEndInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_goal", 0);
							raceEndInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_corner", 0);
							raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_yellowcard", 0);
							raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_redcard", 0);
							raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_penalty", 0);
							
							diaryInfo.race_end = raceEndInfo;
							// race_end is shared between both objects the same way as race_half.
							jingcaiInfo.race_end = diaryInfo.race_end;
							
						}
						catch(Exception e) {}
						
						
						// race_data is kept only on the DiaryInfo; a failure here leaves it
						// unassigned and is silently ignored.
						try
						{
							//race_data
							JSONObject obj_diary_race_data=AndroidUtils.getJsonObject(obj_race, "race_data");
							RaceInfo raceInfo = new RaceInfo();
							
							raceInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "host_goal", 0);
							raceInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "host_corner", 0);
							raceInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_yellowcard", 0);
							raceInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_redcard", 0);
							raceInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "host_penalty", 0);
							
							raceInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_goal", 0);
							raceInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_corner", 0);
							raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_yellowcard", 0);
							raceInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_redcard", 0);
							raceInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_penalty", 0);
							
							diaryInfo.race_data = raceInfo;
						}
						catch(Exception e) {}
						
						// Both objects are attached only after every optional part has been tried,
						// so the item always carries a DiaryInfo once this branch finishes.
						dongtaiInfo.jingcaiInfo = jingcaiInfo;
						dongtaiInfo.diaryInfo = diaryInfo;
						
					}
					else if(dongtaiInfo.sync_type.equals("race_comment"))
					{
						// A missing "comment" object throws and ends the response in the outer
						// catch, like the betting branch.
						JSONObject obj_comment = obj_player.getJSONObject("comment");
						
						CommentInfo commentInfo = new CommentInfo();
						
						commentInfo.id = AndroidUtils.getJsonInt(obj_comment, "id",0);
						commentInfo.is_deleted = AndroidUtils.getJsonInt(obj_comment, "is_deleted",0);
						commentInfo.race_id = AndroidUtils.getJsonInt(obj_comment, "race_id",0);
						commentInfo.reply_to = AndroidUtils.getJsonInt(obj_comment, "reply_to",0);
						commentInfo.comment = AndroidUtils.getJsonString(obj_comment, "comment","");
						commentInfo.race_status = AndroidUtils.getJsonString(obj_comment, "race_status","");
						commentInfo.race_score = AndroidUtils.getJsonString(obj_comment, "race_score","");
						
						// The comment's add_time follows the same zero-to-empty rule and
						// eight-hour shift.
						long add_time_comment = AndroidUtils.getJsonLong(obj_comment, "add_time",0);
						if(add_time_comment == 0)
						{
							commentInfo.add_time = "";
						}
						else
						{

							SimpleDateFormat myFmt0=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
							add_time_comment = add_time_comment - 8*3600;
							commentInfo.add_time = myFmt0.format(new Date(add_time_comment*1000)); 
							
						}
						
						// Attached before the race is parsed, so a later exception still leaves
						// commentInfo set on an item that is then never added to the list.
						dongtaiInfo.commentInfo = commentInfo;
											
											
						//race open "race"
						JSONObject obj_race = obj_comment.getJSONObject("race");
						
						DiaryInfo diaryInfo = new DiaryInfo();
						
						diaryInfo.id = AndroidUtils.getJsonInt(obj_race, "id",0);
						diaryInfo.league_id = AndroidUtils.getJsonInt(obj_race, "league_id",0);
						diaryInfo.host_id = AndroidUtils.getJsonInt(obj_race, "host_id",0);
						diaryInfo.guest_id = AndroidUtils.getJsonInt(obj_race, "guest_id",0);
						diaryInfo.status = AndroidUtils.getJsonString(obj_race, "status","");
						diaryInfo.live = AndroidUtils.getJsonInt(obj_race, "lvc",0);
						diaryInfo.status_num = AndroidUtils.getJsonInt(obj_race, "status_num",0);
						
						// A missing or non-numeric race_time throws and aborts the whole response.
						long l_race_time = obj_race.getLong("race_time");
						
						if(l_race_time == 0)
						{
							diaryInfo.race_time = "";
						}
						else
						{	
							SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
							l_race_time = l_race_time - 8*3600;
							diaryInfo.race_time = myFmt2.format(new Date(l_race_time*1000)); 
							
						}
						
						diaryInfo.focus = AndroidUtils.getJsonInt(obj_race, "focus",0);
						diaryInfo.is_faved = AndroidUtils.getJsonInt(obj_race, "is_faved",0);
						diaryInfo.important = AndroidUtils.getJsonInt(obj_race, "important",0);
						diaryInfo.have_enough_history = AndroidUtils.getJsonInt(obj_race, "have_enough_history",0);
						diaryInfo.is_started = AndroidUtils.getJsonInt(obj_race, "is_started",0);
						diaryInfo.host_pm = AndroidUtils.getJsonInt(obj_race, "host_pm",0);
						diaryInfo.guest_pm = AndroidUtils.getJsonInt(obj_race, "guest_pm",0);
						
						//leageueInfo open "league"
						JSONObject obj_diary_league = obj_race.getJSONObject("league");
						
						LeaguesInfo leaguesInfo = new LeaguesInfo();
						
						leaguesInfo.id = AndroidUtils.getJsonInt(obj_diary_league, "id",0);
						leaguesInfo.country_id = AndroidUtils.getJsonInt(obj_diary_league, "country_id",0);
						
						leaguesInfo.name = AndroidUtils.getJsonString(obj_diary_league, "name","");
						leaguesInfo.short_name = AndroidUtils.getJsonString(obj_diary_league, "short_name","");
						
						leaguesInfo.jingcai = AndroidUtils.getJsonInt(obj_diary_league, "jing_cai",0);
						leaguesInfo.zucai = AndroidUtils.getJsonInt(obj_diary_league, "zu_cai",0);
						leaguesInfo.danchang = AndroidUtils.getJsonInt(obj_diary_league, "bei_dan",0);
						
						diaryInfo.leaguesInfo = leaguesInfo;
						
						
						//hostTeamInfo open "host" 
						JSONObject obj_diary_hostTeam = obj_race.getJSONObject("host");
						
						TeamInfo hostTeamInfo = new TeamInfo();
						
						hostTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_hostTeam, "id",0);
						hostTeamInfo.name = AndroidUtils.getJsonString(obj_diary_hostTeam, "name","");
						hostTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_hostTeam, "initial","");
						hostTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_hostTeam, "focus",0);
						
						diaryInfo.hostTeam = hostTeamInfo;
						
						
						//guestTeamInfo open "guest" 
						JSONObject obj_diary_guestTeam = obj_race.getJSONObject("guest");
						
						TeamInfo guestTeamInfo = new TeamInfo();
						
						guestTeamInfo.id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.country_id = AndroidUtils.getJsonInt(obj_diary_guestTeam, "id",0);
						guestTeamInfo.name = AndroidUtils.getJsonString(obj_diary_guestTeam, "name","");
						guestTeamInfo.initial = AndroidUtils.getJsonString(obj_diary_guestTeam, "initial","");
						guestTeamInfo.focus = AndroidUtils.getJsonInt(obj_diary_guestTeam, "focus",0);
						
						diaryInfo.guestTeam = guestTeamInfo;
						
						//events_graph OPEN
						try
						{
							JSONObject obj_diary_eventsgraph=AndroidUtils.getJsonObject(obj_race, "events_graph");
							EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
							eventsgraphInfo.status = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "status", 0);
							eventsgraphInfo.ml = AndroidUtils.getJsonInt(obj_diary_eventsgraph, "ml", 0);
							
							Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
							JSONArray eventsArray = AndroidUtils.getJsonArray(obj_diary_eventsgraph, "events");
							
							for(int index = 0; index < eventsArray.length(); index++)
							{
								EventsInfo eventsInfo = new EventsInfo();
								JSONObject obj_events = eventsArray.getJSONObject(index);
								eventsInfo.status = AndroidUtils.getJsonInt(obj_events, "status", 0);
								eventsInfo.type = AndroidUtils.getJsonString(obj_events, "t", "");
								eventsInfo.content = AndroidUtils.getJsonString(obj_events, "content", "");
								
								eventsInfoVec.add(eventsInfo);
							}
							
							eventsgraphInfo.eventsInfoVec = eventsInfoVec;
							diaryInfo.eventsgraphInfo = eventsgraphInfo;	
						}
						catch(Exception e)
						{
							
						}
						
						
						// When race_start is missing, the catch puts "-" in all three handicap
						// strings.
						try
						{
							//race_start
							JSONObject obj_diary_race_start=obj_race.getJSONObject("race_start");
							diaryInfo.corner_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "corner_handicap", "-");
							diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "rangfen_handicap", "-");
							diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(obj_diary_race_start, "daxiao_handicap", "-");
						}
						catch(Exception e)
						{
							diaryInfo.corner_handicap = "-";
							diaryInfo.rangfen_handicap = "-";
							diaryInfo.daxiao_handicap = "-";
						}
						
						// race_end is only read when race_half was read without error
						try
						{
							//race_half
							JSONObject obj_diary_race_half=AndroidUtils.getJsonObject(obj_race, "race_half");
							// A failure anywhere in this block leaves race_half and race_end
							// unassigned on the DiaryInfo.
							RaceInfo raceInfo = new RaceInfo();
							
							raceInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "host_goal", 0);
							raceInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "host_corner", 0);
							raceInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_yellowcard", 0);
							raceInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "host_redcard", 0);
							raceInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "host_penalty", 0);
							
							raceInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_goal", 0);
							raceInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_corner", 0);
							raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_yellowcard", 0);
							raceInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_redcard", 0);
							raceInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_half, "guest_penalty", 0);
							
							diaryInfo.race_half = raceInfo;
							
							//race_end
							JSONObject obj_diary_race_end=AndroidUtils.getJsonObject(obj_race, "race_end");
							RaceInfo raceEndInfo = new RaceInfo();
							
							raceEndInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "host_goal", 0);
							raceEndInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "host_corner", 0);
							raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_yellowcard", 0);
							raceEndInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "host_redcard", 0);
							raceEndInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "host_penalty", 0);
							
							raceEndInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_goal", 0);
							raceEndInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_corner", 0);
							raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_yellowcard", 0);
							raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_redcard", 0);
							raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_end, "guest_penalty", 0);
							
							diaryInfo.race_end = raceEndInfo;
							
						}
						catch(Exception e) {}
						
						
						// Optional race_data; errors are ignored and the field stays unassigned.
						try
						{
							//race_data
							JSONObject obj_diary_race_data=AndroidUtils.getJsonObject(obj_race, "race_data");
							RaceInfo raceInfo = new RaceInfo();
							
							raceInfo.host_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "host_goal", 0);
							raceInfo.host_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "host_corner", 0);
							raceInfo.host_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_yellowcard", 0);
							raceInfo.host_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "host_redcard", 0);
							raceInfo.host_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "host_penalty", 0);
							
							raceInfo.guest_goal = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_goal", 0);
							raceInfo.guest_corner = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_corner", 0);
							raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_yellowcard", 0);
							raceInfo.guest_redcard = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_redcard", 0);
							raceInfo.guest_penalty = AndroidUtils.getJsonInt(obj_diary_race_data, "guest_penalty", 0);
							
							diaryInfo.race_data = raceInfo;
						}
						catch(Exception e) {}
						
						// Only the race is attached in this branch; jingcaiInfo stays unset for
						// comment items.
						dongtaiInfo.diaryInfo = diaryInfo;
					}
					
					else
					{  
						// Created outside the try, so an item without photos still gets an empty
						// list rather than no list.
						Vector<PictureInfo> pictureVec = new Vector<PictureInfo>();
						try
						{
							// A missing "photos" key throws into the empty catch; pictures added
							// before a bad element are kept.
							JSONArray photo_array = obj_player.getJSONArray("photos");
							for(int photoIndex = 0; photoIndex<photo_array.length(); photoIndex++)
							{
								JSONObject obj_photo = photo_array.getJSONObject(photoIndex);
								PictureInfo pictureInfo = new PictureInfo();
								
								// Each photo holds two strings, read from the keys "f" and "t".
								pictureInfo.picture_f = AndroidUtils.getJsonString(obj_photo, "f","");
								pictureInfo.picture_t = AndroidUtils.getJsonString(obj_photo, "t","");
								
								pictureVec.add(pictureInfo);
								
							}
						}
						catch(Exception e)
						{
							
						}
						
						// Assigned after the try, so the list is attached whether or not reading
						// the photos failed.
						dongtaiInfo.pictureVec = pictureVec;				
					}
					
		        	// An item is added only after all its required parts parsed; an exception
		        	// earlier skips this line and ends the loop, so the list holds only the items
		        	// before the failing one.
		        	dongtaiInfoVec.add(dongtaiInfo);
			        	
		        }
			}
			
			// Success path: the packet still has its defaults, and the parsed data lives in
			// dongtaiInfoVec and total.
			return resultPacket;
		}
		catch(Exception e) 
		{
			// Every exception, whether malformed JSON or a missing required key, ends here with
			// code "99" and the fixed description "ConnectException"; dongtaiInfoVec keeps
			// whatever items were added before the failure.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;	
		}
			
	}

}
