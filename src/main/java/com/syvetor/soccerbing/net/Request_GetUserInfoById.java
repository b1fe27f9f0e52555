/*
 * Fetches one user's profile from the v9/user/info endpoint and turns the JSON reply into model
 * objects, along with either that user's posts or their betting records, depending on the "more"
 * parameter. The constructor stores the request parameters and DoBeforeSendData serializes them
 * into the request body. DoResponseData parses the reply into the public fields userInfo,
 * dongtaiInfoVec, jingcaiVec and total. On a status of 200 the profile block is parsed first, and
 * the "jingcai" branch then copies the user's name, photo and VIP flag from it into each record.
 * Failures are reported through the returned ResultPacket instead of being thrown.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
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
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers read results from the public fields once DoResponseData has run on the server reply. The
 * three result objects are recreated on each parse, so results from an earlier call never carry
 * over into the vectors or userInfo.
 */
public class Request_GetUserInfoById extends RequsetBase {
	/**
	 * Session token, sent unchanged under the key "token"; the private fields below are copied the
	 * same way, each to the key of the same name.
	 */
	private String _token;
	/**
	 * Id of the user being looked up. In the "jingcai" branch it is also written onto every parsed
	 * betting record, in place of the user_id the server returns.
	 */
	private int _user_id;
	/**
	 * Selects which section DoResponseData parses: "dongtai" for posts, "jingcai" for bets, and
	 * any other value parses only the profile. It must be non-null, because equals is called on
	 * it; a NullPointerException there would be caught as a general error after the profile had
	 * already been filled.
	 */
	private String _more;
	/**
	 * Paging values passed through to the server as they are; this class does no paging of its own
	 * and only reports the server's total.
	 */
	private int _page;
	private int _per_page;
	/**
	 * Sent as "is_inplay". The response parser reads both the normal and the inplay ranking blocks
	 * whatever this value is.
	 */
	private int _is_inplay;
	
	/**
	 * Posts parsed in the "dongtai" branch, in array order. A fresh empty Vector is created at the
	 * start of each parse, so it stays empty in other modes and on an early error.
	 */
	public Vector<DongTaiInfo> dongtaiInfoVec;
	/**
	 * Betting records from the "jingcai" branch only. A bet embedded in a post is attached to that
	 * DongTaiInfo and is not added here.
	 */
	public Vector<JingCaiInfo> jingcaiVec;
	/**
	 * Profile and ranking data. It is replaced by a new UserInfo at the start of every parse, so
	 * after a failure it holds only the fields filled before the exception.
	 */
	public UserInfo userInfo;
	/**
	 * Item count reported by the server for the chosen section, not the size of the parsed vector.
	 * It is not reset per parse, so with a "more" value other than the two handled ones it keeps
	 * its earlier value, which is 0 on a fresh instance.
	 */
	public int total;
	/**
	 * Only stores the parameters for later serialization and appends the endpoint path to the _url
	 * inherited from RequsetBase; nothing is sent here.
	 */
	public Request_GetUserInfoById(Context context,String token,int user_id,String more,int page,int per_page,int is_inplay)
	{
		super(context);
		_token=token;
		_user_id=user_id;
		_more=more;
		_page=page;
		_per_page=per_page;
		_is_inplay=is_inplay;
		_url += "v9/user/info";
	}

	/**
	 * Builds a new JSON body from the stored fields on every call and also keeps it in
	 * _requestJson. JSONObject.put is declared to throw JSONException, and because the catch is
	 * empty, a failing put would return a partly filled body instead of stopping.
	 */
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("user_id", _user_id);
			_requestJson.put("more", _more);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			_requestJson.put("is_inplay", _is_inplay);
		} catch (Exception e) {
		}
		return _requestJson;
	}

	/**
	 * Parses the reply in three stages: the status check, the profile and ranking blocks, then the
	 * section chosen by _more. A non-200 status gives code "99" with the server's "error" text.
	 * Any exception that escapes the inner handlers gives code "99" with the description
	 * "ConnectException"; this covers JSON syntax errors, required keys that are missing and null
	 * pointers.
	 */
	@Override
	public ResultPacket DoResponseData(String result) {
		ResultPacket resultPacket = new ResultPacket();
		// Reset before any parsing so that stale results from a previous call cannot mix with this
		// response.
		dongtaiInfoVec=new Vector<DongTaiInfo>();
		jingcaiVec=new Vector<JingCaiInfo>();
		userInfo=new UserInfo();
		
		try {
			JSONObject jsonObj=new JSONObject(result);
			
			// getInt throws when "status" is missing or not numeric. That exception lands in the
			// outer catch and is reported as "ConnectException", not as a server error.
			int response=jsonObj.getInt("status");
			if (response!=200)
			{
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObj, "error", ""));
				return resultPacket;
			}
				// Profile fields sit directly on the root object, next to "status", not in a
				// nested user object. The third argument of each AndroidUtils getter is the
				// default value passed in for that field.
				userInfo.userid=AndroidUtils.getJsonInt(jsonObj, "user_id", 0);
				userInfo.username=AndroidUtils.getJsonString(jsonObj, "username", "");
				userInfo.photo=AndroidUtils.getJsonString(jsonObj, "photo", "");
				userInfo.is_vip=AndroidUtils.getJsonInt(jsonObj, "is_vip", 0);
				userInfo.is_followed=AndroidUtils.getJsonInt(jsonObj, "is_followed", 0);
				userInfo.following_count=AndroidUtils.getJsonInt(jsonObj, "following_count", 0);
				userInfo.followers_count=AndroidUtils.getJsonInt(jsonObj, "followers_count", 0);
				userInfo.is_subscribed=AndroidUtils.getJsonInt(jsonObj, "is_subscribed", 0);
				userInfo.signature=AndroidUtils.getJsonString(jsonObj, "signature", "");
				userInfo.level=AndroidUtils.getJsonInt(jsonObj, "level", 0);
				
				// Ranking block. Rates are kept as strings with "-" passed as the default, and
				// counts as ints; total_cnt is also a string, with "0" as its default.
				JSONObject paihangObj=AndroidUtils.getJsonObject(jsonObj, "paihang");
				userInfo.total_cnt=AndroidUtils.getJsonString(paihangObj, "total_cnt", "0");
				userInfo.week_yinglilv=AndroidUtils.getJsonString(paihangObj, "week_yinglilv", "-");
				userInfo.month_yinglilv=AndroidUtils.getJsonString(paihangObj, "month_yinglilv", "-");
				userInfo.quarter_yinglilv=AndroidUtils.getJsonString(paihangObj, "quarter_yinglilv", "-");
				userInfo.week_shenglv=AndroidUtils.getJsonString(paihangObj, "week_shenglv", "-");
				userInfo.month_shenglv=AndroidUtils.getJsonString(paihangObj, "month_shenglv", "-");
				userInfo.quarter_shenglv=AndroidUtils.getJsonString(paihangObj, "quarter_shenglv", "-");
				userInfo.week_cnt=AndroidUtils.getJsonInt(paihangObj, "week_cnt", 0);
				userInfo.month_cnt=AndroidUtils.getJsonInt(paihangObj, "month_cnt", 0);
				userInfo.quarter_cnt=AndroidUtils.getJsonInt(paihangObj, "quarter_cnt", 0);
				
				// all_paihang holds board positions read as ints. Each key combines a board
				// (zhuanjia or mingdeng) with a period, and week, month and quarter map to the
				// zhou, yue and ji fields in that order.
				JSONObject all_paihangObj=AndroidUtils.getJsonObject(jsonObj, "all_paihang");
				userInfo.zhuanjia_bangdan_zhou=AndroidUtils.getJsonInt(all_paihangObj, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue=AndroidUtils.getJsonInt(all_paihangObj, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji=AndroidUtils.getJsonInt(all_paihangObj, "zhuanjia_quarter_yinglilv", 0);
				
				userInfo.mingdeng_bangdan_zhou=AndroidUtils.getJsonInt(all_paihangObj, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue=AndroidUtils.getJsonInt(all_paihangObj, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji=AndroidUtils.getJsonInt(all_paihangObj, "mingdeng_quarter_yinglilv", 0);
				
				// Same key layout as paihang, stored in the _gunqiu twin fields. Both the normal
				// and the inplay blocks are read on every reply that passes the status check.
				JSONObject paihangObj_inplay=AndroidUtils.getJsonObject(jsonObj, "paihang_inplay");
				userInfo.total_cnt_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "total_cnt", "0");
				userInfo.week_yinglilv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "week_yinglilv", "-");
				userInfo.month_yinglilv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "month_yinglilv", "-");
				userInfo.quarter_yinglilv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "quarter_yinglilv", "-");
				userInfo.week_shenglv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "week_shenglv", "-");
				userInfo.month_shenglv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "month_shenglv", "-");
				userInfo.quarter_shenglv_gunqiu=AndroidUtils.getJsonString(paihangObj_inplay, "quarter_shenglv", "-");
				userInfo.week_cnt_gunqiu=AndroidUtils.getJsonInt(paihangObj_inplay, "week_cnt", 0);
				userInfo.month_cnt_gunqiu=AndroidUtils.getJsonInt(paihangObj_inplay, "month_cnt", 0);
				userInfo.quarter_cnt_gunqiu=AndroidUtils.getJsonInt(paihangObj_inplay, "quarter_cnt", 0);
				
				// Inplay counterpart of all_paihang, again mapping week, month and quarter to
				// zhou, yue and ji.
				JSONObject all_paihangObj_inplay=AndroidUtils.getJsonObject(jsonObj, "all_paihang_inplay");
				userInfo.zhuanjia_bangdan_zhou_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "zhuanjia_week_yinglilv", 0);
				userInfo.zhuanjia_bangdan_yue_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "zhuanjia_month_yinglilv", 0);
				userInfo.zhuanjia_bangdan_ji_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "zhuanjia_quarter_yinglilv", 0);
				
				userInfo.mingdeng_bangdan_zhou_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "mingdeng_week_yinglilv", 0);
				userInfo.mingdeng_bangdan_yue_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "mingdeng_month_yinglilv", 0);
				userInfo.mingdeng_bangdan_ji_gunqiu=AndroidUtils.getJsonInt(all_paihangObj_inplay, "mingdeng_quarter_yinglilv", 0);
				
			
			// Section dispatch: at most one branch runs, and the vector belonging to the other
			// branch stays empty.
			if (_more.equals("dongtai"))
			{
					JSONObject dongtaiobj=AndroidUtils.getJsonObject(jsonObj, "dongtai");
					// The array is read only when total is positive, so a reply with total 0
					// yields an empty list even if an array is present.
					total=AndroidUtils.getJsonInt(dongtaiobj, "total", 0);			
					if (total>0)
					{
						// getJSONArray throws if the inner "dongtai" array is missing, whereas the
						// AndroidUtils lookups are given defaults. A missing array therefore
						// aborts the whole parse through the outer catch.
						JSONArray dongtaijsonarray=dongtaiobj.getJSONArray("dongtai");	
						for( int i= 0;i<dongtaijsonarray.length();i++) {  
							JSONObject dongtaijsonobj = dongtaijsonarray.getJSONObject(i);  
							
							DongTaiInfo dongtaiInfo=new DongTaiInfo();
							dongtaiInfo.id=AndroidUtils.getJsonInt(dongtaijsonobj, "id", 0);
							dongtaiInfo.title=AndroidUtils.getJsonString(dongtaijsonobj, "title", "");	
							dongtaiInfo.dongtai=AndroidUtils.getJsonString(dongtaijsonobj, "dongtai", "");	
							dongtaiInfo.summary=AndroidUtils.getJsonString(dongtaijsonobj, "summary", "");	
							
							// Timestamps arrive in seconds, and 0 is treated as absent and gives
							// an empty string. Otherwise 28800 is subtracted and the result is
							// multiplied by 1000 for Date. For example, add_time 1000000 becomes
							// (1000000 - 28800) * 1000 = 971200000 ms, which is then formatted in
							// the device's default time zone.
							Long add_time=AndroidUtils.getJsonLong(dongtaijsonobj, "add_time", 0);
							if (add_time==0)
							{
								dongtaiInfo.add_time="";
							}
							else
							{
								// A new formatter is built for each value. SimpleDateFormat keeps
								// mutable state, so no instance is shared between values here.
								SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
								dongtaiInfo.add_time= sdf.format(new Date((add_time-28800) * 1000L));
							}
							dongtaiInfo.comment_cnt=AndroidUtils.getJsonInt(dongtaijsonobj, "comment_cnt", 0);	
							dongtaiInfo.sync_type=AndroidUtils.getJsonString(dongtaijsonobj, "sync_type", "");	
							dongtaiInfo.is_zhuanti=AndroidUtils.getJsonInt(dongtaijsonobj, "is_zhuanti", 0);	
							dongtaiInfo.is_top=AndroidUtils.getJsonInt(dongtaijsonobj, "is_top", 0);	
							dongtaiInfo.is_user_top=AndroidUtils.getJsonInt(dongtaijsonobj, "is_user_top", 0);	
							dongtaiInfo.is_closed=AndroidUtils.getJsonInt(dongtaijsonobj, "is_closed", 0);	
							dongtaiInfo.new_editor=AndroidUtils.getJsonInt(dongtaijsonobj, "new_editor", 0);	
							
							// Author details come from the post's own nested "user" object,
							// separate from the profile fields above. If the post carries a bet,
							// they are copied into that bet later.
							JSONObject userjsonobj=AndroidUtils.getJsonObject(dongtaijsonobj, "user");
							dongtaiInfo.user_id=AndroidUtils.getJsonInt(userjsonobj, "user_id", 0);	
							dongtaiInfo.username=AndroidUtils.getJsonString(userjsonobj, "username", "");	
							dongtaiInfo.photo_url=AndroidUtils.getJsonString(userjsonobj, "photo_url", "");	
							dongtaiInfo.is_followed=AndroidUtils.getJsonInt(userjsonobj, "is_followed", 0);	
							dongtaiInfo.is_vip=AndroidUtils.getJsonInt(userjsonobj, "is_vip", 0);	
							dongtaiInfo.bangdan_type=AndroidUtils.getJsonString(userjsonobj, "bangdan_type", "");	
							dongtaiInfo.bangdan_order=AndroidUtils.getJsonInt(userjsonobj, "bangdan_order", 0);	

							
							// Mentioned users. Each one becomes a FollowerInfo holding only an id
							// and a name, and an empty array gives an empty vector.
							JSONArray at_usersjsonarray=AndroidUtils.getJsonArray(dongtaijsonobj, "at_users");
							Vector<FollowerInfo> at_userVec=new Vector<FollowerInfo>();
							for( int h= 0;h<at_usersjsonarray.length();h++) {  
								JSONObject at_usersjsonobj = at_usersjsonarray.getJSONObject(h);  
								FollowerInfo followerInfo=new FollowerInfo();
								followerInfo.user_id=AndroidUtils.getJsonInt(at_usersjsonobj, "user_id", 0);
								followerInfo.username=AndroidUtils.getJsonString(at_usersjsonobj, "username", "");
								at_userVec.add(followerInfo);
							}
							dongtaiInfo.at_userVec=at_userVec;
							
							// The optional "race" key marks a post linked to a match.
							// is_have_tongbu_race lets callers tell whether diaryInfo_tongbu_race
							// was set for this post.
							if (dongtaijsonobj.has("race"))
							{
								dongtaiInfo.is_have_tongbu_race=true;
								
								JSONObject racejsonobj=AndroidUtils.getJsonObject(dongtaijsonobj, "race");
								// This DiaryInfo reads fewer keys than the one built for a bet
								// post; focus, is_faved, important, have_enough_history and
								// is_started are left unset.
								DiaryInfo diaryInfo=new DiaryInfo();
								diaryInfo.id=AndroidUtils.getJsonInt(racejsonobj, "id", 0);
								diaryInfo.league_id=AndroidUtils.getJsonInt(racejsonobj, "league_id", 0);
								diaryInfo.host_id=AndroidUtils.getJsonInt(racejsonobj, "host_id", 0);
								diaryInfo.guest_id=AndroidUtils.getJsonInt(racejsonobj, "guest_id", 0);
								diaryInfo.status=AndroidUtils.getJsonString(racejsonobj, "status", "");
								diaryInfo.live=AndroidUtils.getJsonInt(racejsonobj, "lvc", 0);
								diaryInfo.status_num=AndroidUtils.getJsonInt(racejsonobj, "status_num", 0);
								diaryInfo.host_pm=AndroidUtils.getJsonInt(racejsonobj, "host_pm", 0);
								diaryInfo.guest_pm=AndroidUtils.getJsonInt(racejsonobj, "guest_pm", 0);
								
								// getLong throws when race_time is absent. This block has no inner
								// try, so such a reply fails the whole parse through the outer
								// catch.
								Long racetime=racejsonobj.getLong("race_time");
								if (racetime==0)
								{
									diaryInfo.race_time="";
								}
								else
								{
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
									diaryInfo.race_time= sdf.format(new Date((racetime-28800) * 1000L));
								}
								
								
								// The league, host and guest sub-objects each become their own
								// model attached to the DiaryInfo. The league keys jing_cai,
								// zu_cai and bei_dan map to jingcai, zucai and danchang.
								JSONObject leagueJsObj=AndroidUtils.getJsonObject(racejsonobj, "league");
								LeaguesInfo leagueInfo=new LeaguesInfo();
								leagueInfo.id=AndroidUtils.getJsonInt(leagueJsObj, "id", 0);
								leagueInfo.country_id=AndroidUtils.getJsonInt(leagueJsObj, "country_id", 0);
								leagueInfo.name=AndroidUtils.getJsonString(leagueJsObj, "name", "");
								leagueInfo.short_name=AndroidUtils.getJsonString(leagueJsObj, "short_name", "");
								leagueInfo.jingcai=AndroidUtils.getJsonInt(leagueJsObj, "jing_cai", 0);
								leagueInfo.zucai=AndroidUtils.getJsonInt(leagueJsObj, "zu_cai", 0);
								leagueInfo.danchang=AndroidUtils.getJsonInt(leagueJsObj, "bei_dan", 0);
								diaryInfo.leaguesInfo=leagueInfo;
								
								JSONObject hostJsObj=AndroidUtils.getJsonObject(racejsonobj, "host");
								TeamInfo hostInfo=new TeamInfo();
								hostInfo.id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.country_id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.name=AndroidUtils.getJsonString(hostJsObj, "name", "");
								hostInfo.initial=AndroidUtils.getJsonString(hostJsObj, "initial", "");
								hostInfo.focus=AndroidUtils.getJsonInt(hostJsObj, "focus", 0);
								diaryInfo.hostTeam=hostInfo;
								
								JSONObject guestJsObj=AndroidUtils.getJsonObject(racejsonobj, "guest");
								TeamInfo guestInfo=new TeamInfo();
								guestInfo.id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.country_id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.name=AndroidUtils.getJsonString(guestJsObj, "name", "");
								guestInfo.initial=AndroidUtils.getJsonString(guestJsObj, "initial", "");
								guestInfo.focus=AndroidUtils.getJsonInt(guestJsObj, "focus", 0);
								diaryInfo.guestTeam=guestInfo;
								
								// Match events are kept in array order, and each entry's "t" key
								// is stored as type.
								JSONObject eventsgraphObj=AndroidUtils.getJsonObject(racejsonobj, "events_graph");
								EventsgraphInfo eventsgraphInfo=new EventsgraphInfo();
								eventsgraphInfo.status=AndroidUtils.getJsonInt(eventsgraphObj, "status", 0);
								eventsgraphInfo.ml=AndroidUtils.getJsonInt(eventsgraphObj, "ml", 0);
								Vector<EventsInfo> eventsInfoVec=new Vector<EventsInfo>();
								JSONArray eventsjsarray=AndroidUtils.getJsonArray(eventsgraphObj, "events");
								for( int k= 0;k<eventsjsarray.length();k++) {  
									EventsInfo eventInfo=new EventsInfo();
									JSONObject eventsjs = eventsjsarray.getJSONObject(k);  
									eventInfo.status=AndroidUtils.getJsonInt(eventsjs, "status", 0);
									eventInfo.type=AndroidUtils.getJsonString(eventsjs, "t", "");
									eventInfo.content=AndroidUtils.getJsonString(eventsjs, "content", "");
									eventsInfoVec.add(eventInfo);
								}
								eventsgraphInfo.eventsInfoVec=eventsInfoVec;
								diaryInfo.eventsgraphInfo=eventsgraphInfo;
								
								// Opening handicap lines are kept as strings, with "-" passed as
								// the default.
								JSONObject race_startObj=AndroidUtils.getJsonObject(racejsonobj, "race_start");
								diaryInfo.corner_handicap=AndroidUtils.getJsonString(race_startObj, "corner_handicap", "-");
								diaryInfo.rangfen_handicap=AndroidUtils.getJsonString(race_startObj, "rangfen_handicap", "-");
								diaryInfo.daxiao_handicap=AndroidUtils.getJsonString(race_startObj, "daxiao_handicap", "-");
								
								// race_half, race_end and race_data share one RaceInfo layout of
								// host and guest goals, corners, cards and penalties. Each is read
								// from its own sub-object; here none of them has its own try.
								JSONObject race_halfObj=AndroidUtils.getJsonObject(racejsonobj, "race_half");
								RaceInfo raceInfo_half=new RaceInfo();
								raceInfo_half.host_goal=AndroidUtils.getJsonInt(race_halfObj, "host_goal", 0);
								raceInfo_half.host_corner=AndroidUtils.getJsonInt(race_halfObj, "host_corner", 0);
								raceInfo_half.host_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "host_yellowcard", 0);
								raceInfo_half.host_redcard=AndroidUtils.getJsonInt(race_halfObj, "host_redcard", 0);
								raceInfo_half.host_penalty=AndroidUtils.getJsonInt(race_halfObj, "host_penalty", 0);
								
								raceInfo_half.guest_goal=AndroidUtils.getJsonInt(race_halfObj, "guest_goal", 0);
								raceInfo_half.guest_corner=AndroidUtils.getJsonInt(race_halfObj, "guest_corner", 0);
								raceInfo_half.guest_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "guest_yellowcard", 0);
								raceInfo_half.guest_redcard=AndroidUtils.getJsonInt(race_halfObj, "guest_redcard", 0);
								raceInfo_half.guest_penalty=AndroidUtils.getJsonInt(race_halfObj, "guest_penalty", 0);
								diaryInfo.race_half=raceInfo_half;
								
								JSONObject race_endObj=AndroidUtils.getJsonObject(racejsonobj, "race_end");
								RaceInfo raceInfo_end=new RaceInfo();
								raceInfo_end.host_goal=AndroidUtils.getJsonInt(race_endObj, "host_goal", 0);
								raceInfo_end.host_corner=AndroidUtils.getJsonInt(race_endObj, "host_corner", 0);
								raceInfo_end.host_yellowcard=AndroidUtils.getJsonInt(race_endObj, "host_yellowcard", 0);
								raceInfo_end.host_redcard=AndroidUtils.getJsonInt(race_endObj, "host_redcard", 0);
								raceInfo_end.host_penalty=AndroidUtils.getJsonInt(race_endObj, "host_penalty", 0);
								
								raceInfo_end.guest_goal=AndroidUtils.getJsonInt(race_endObj, "guest_goal", 0);
								raceInfo_end.guest_corner=AndroidUtils.getJsonInt(race_endObj, "guest_corner", 0);
								raceInfo_end.guest_yellowcard=AndroidUtils.getJsonInt(race_endObj, "guest_yellowcard", 0);
								raceInfo_end.guest_redcard=AndroidUtils.getJsonInt(race_endObj, "guest_redcard", 0);
								raceInfo_end.guest_penalty=AndroidUtils.getJsonInt(race_endObj, "guest_penalty", 0);
								diaryInfo.race_end=raceInfo_end;
								
								JSONObject race_dataObj=AndroidUtils.getJsonObject(racejsonobj, "race_data");
								RaceInfo raceInfo_data=new RaceInfo();
								raceInfo_data.host_goal=AndroidUtils.getJsonInt(race_dataObj, "host_goal", 0);
								raceInfo_data.host_corner=AndroidUtils.getJsonInt(race_dataObj, "host_corner", 0);
								raceInfo_data.host_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "host_yellowcard", 0);
								raceInfo_data.host_redcard=AndroidUtils.getJsonInt(race_dataObj, "host_redcard", 0);
								raceInfo_data.host_penalty=AndroidUtils.getJsonInt(race_dataObj, "host_penalty", 0);
								
								raceInfo_data.guest_goal=AndroidUtils.getJsonInt(race_dataObj, "guest_goal", 0);
								raceInfo_data.guest_corner=AndroidUtils.getJsonInt(race_dataObj, "guest_corner", 0);
								raceInfo_data.guest_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "guest_yellowcard", 0);
								raceInfo_data.guest_redcard=AndroidUtils.getJsonInt(race_dataObj, "guest_redcard", 0);
								raceInfo_data.guest_penalty=AndroidUtils.getJsonInt(race_dataObj, "guest_penalty", 0);
								diaryInfo.race_data=raceInfo_data;
								
								
								dongtaiInfo.diaryInfo_tongbu_race=diaryInfo;
								
							}
							else
							{
								dongtaiInfo.is_have_tongbu_race=false;
							}
							
							// sync_type decides how the post's attachment is read. "jingcai"
							// embeds a bet and "race_comment" embeds a match comment; any other
							// value, including the empty default, is handled as a picture post.
							if (dongtaiInfo.sync_type.equals("jingcai"))
							{
								// getJSONObject throws when a "jingcai" post has no "jingcai"
								// object, which fails the whole parse.
								JSONObject synobj=dongtaijsonobj.getJSONObject("jingcai");
								
								JingCaiInfo jingCaiInfo=new JingCaiInfo();
								jingCaiInfo.id=AndroidUtils.getJsonInt(synobj, "id", 0);
								jingCaiInfo.race_id=AndroidUtils.getJsonInt(synobj, "race_id", 0);		
								jingCaiInfo.type=AndroidUtils.getJsonString(synobj, "type", "");	
								jingCaiInfo.pankou=AndroidUtils.getJsonString(synobj, "pankou", "");	
								// The odds are read as a double, while the full odds list under
								// "all_peilv" is kept as a raw string.
								jingCaiInfo.peilv=AndroidUtils.getJsonDouble(synobj, "peilv", 0);
								jingCaiInfo.peilv_all=AndroidUtils.getJsonString(synobj, "all_peilv", "");
								jingCaiInfo.yazhu=AndroidUtils.getJsonString(synobj, "yazhu", "");	
								jingCaiInfo.yazhu_coin=AndroidUtils.getJsonInt(synobj, "yazhu_coin", 0);	
								jingCaiInfo.shoufei_coin=AndroidUtils.getJsonInt(synobj, "shoufei_coin", 0);						
								jingCaiInfo.jieguo=AndroidUtils.getJsonString(synobj, "jieguo", "");
								jingCaiInfo.reason=AndroidUtils.getJsonString(synobj, "reason", "");	
								jingCaiInfo.is_hide_type=AndroidUtils.getJsonInt(synobj, "is_hide_type", 0);									
								
								// Reuses the post's Long variable. The post's own time has already
								// been formatted above, so only the bet's time is affected.
								add_time=AndroidUtils.getJsonLong(synobj, "add_time", 0);
								if (add_time==0)
								{
									jingCaiInfo.add_time="";
								}
								else
								{
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
									jingCaiInfo.add_time= sdf.format(new Date((add_time-28800) * 1000L));
								}
								
								jingCaiInfo.can_view_jingcai=AndroidUtils.getJsonInt(synobj, "can_view_jingcai", 0);	
								// The bet carries the identity of the post's author, copied from
								// dongtaiInfo, so the "user" block above has to be parsed before
								// this point.
								jingCaiInfo.photo_url=dongtaiInfo.photo_url;									
								jingCaiInfo.user_id=dongtaiInfo.user_id;	
								jingCaiInfo.username=dongtaiInfo.username;	
								jingCaiInfo.is_vip=dongtaiInfo.is_vip;	
								
								JSONObject racejsobj=synobj.getJSONObject("race");
								DiaryInfo diaryInfo=new DiaryInfo();
								diaryInfo.id=AndroidUtils.getJsonInt(racejsobj, "id", 0);	
								diaryInfo.league_id=AndroidUtils.getJsonInt(racejsobj, "league_id", 0);	
								diaryInfo.host_id=AndroidUtils.getJsonInt(racejsobj, "host_id", 0);	
								diaryInfo.guest_id=AndroidUtils.getJsonInt(racejsobj, "guest_id", 0);	
								diaryInfo.status=AndroidUtils.getJsonString(racejsobj, "status", "");		
								diaryInfo.live=AndroidUtils.getJsonInt(racejsobj, "lvc", 0);									
								diaryInfo.status_num=AndroidUtils.getJsonInt(racejsobj, "status_num", 0);		
								
								// Same seconds-based conversion as add_time. The formatted string
								// is also copied into jingCaiInfo.raceTime.
								Long racetime=racejsobj.getLong("race_time");
								if (racetime==0)
								{
									diaryInfo.race_time="";
								}
								else
								{
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
									diaryInfo.race_time= sdf.format(new Date((racetime-28800) * 1000L));
								}
								jingCaiInfo.raceTime=diaryInfo.race_time;
											
								// These match flags are read for bet and comment posts but not in
								// the linked-race block.
								diaryInfo.focus=AndroidUtils.getJsonInt(racejsobj, "focus", 0);		
								diaryInfo.is_faved=AndroidUtils.getJsonInt(racejsobj, "is_faved", 0);		
								diaryInfo.important=AndroidUtils.getJsonInt(racejsobj, "important", 0);		
								diaryInfo.have_enough_history=AndroidUtils.getJsonInt(racejsobj, "have_enough_history", 0);		
								diaryInfo.is_started=AndroidUtils.getJsonInt(racejsobj, "is_started", 0);		
								
								diaryInfo.host_pm=AndroidUtils.getJsonInt(racejsobj, "host_pm", 0);		
								diaryInfo.guest_pm=AndroidUtils.getJsonInt(racejsobj, "guest_pm", 0);		
								
								
								
								// league, host and guest are required here because getJSONObject
								// throws if they are absent. Their names are also copied onto the
								// bet so it can be shown without the DiaryInfo.
								JSONObject leagueJsObj=racejsobj.getJSONObject("league");
								LeaguesInfo leagueInfo=new LeaguesInfo();
								leagueInfo.id=AndroidUtils.getJsonInt(leagueJsObj, "id", 0);
								leagueInfo.country_id=AndroidUtils.getJsonInt(leagueJsObj, "country_id", 0);
								leagueInfo.name=AndroidUtils.getJsonString(leagueJsObj, "name", "");
								leagueInfo.short_name=AndroidUtils.getJsonString(leagueJsObj, "short_name", "");
								leagueInfo.jingcai=AndroidUtils.getJsonInt(leagueJsObj, "jing_cai", 0);
								leagueInfo.zucai=AndroidUtils.getJsonInt(leagueJsObj, "zu_cai", 0);
								leagueInfo.danchang=AndroidUtils.getJsonInt(leagueJsObj, "bei_dan", 0);
								diaryInfo.leaguesInfo=leagueInfo;
								jingCaiInfo.leagueName=leagueInfo.name;
								
								JSONObject hostJsObj=racejsobj.getJSONObject("host");
								TeamInfo hostInfo=new TeamInfo();
								hostInfo.id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.country_id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.name=AndroidUtils.getJsonString(hostJsObj, "name", "");
								hostInfo.initial=AndroidUtils.getJsonString(hostJsObj, "initial", "");
								hostInfo.focus=AndroidUtils.getJsonInt(hostJsObj, "focus", 0);
								diaryInfo.hostTeam=hostInfo;
								jingCaiInfo.hostName=hostInfo.name;
								
								JSONObject guestJsObj=racejsobj.getJSONObject("guest");
								TeamInfo guestInfo=new TeamInfo();
								guestInfo.id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.country_id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.name=AndroidUtils.getJsonString(guestJsObj, "name", "");
								guestInfo.initial=AndroidUtils.getJsonString(guestJsObj, "initial", "");
								guestInfo.focus=AndroidUtils.getJsonInt(guestJsObj, "focus", 0);
								diaryInfo.guestTeam=guestInfo;
								jingCaiInfo.guestName=guestInfo.name;
								
								// Optional parts of the match are parsed in their own try blocks,
								// so a malformed part leaves its field unset instead of discarding
								// the post.
								try {
									JSONObject eventsgraphObj=AndroidUtils.getJsonObject(racejsobj, "events_graph");
									EventsgraphInfo eventsgraphInfo=new EventsgraphInfo();
									eventsgraphInfo.status=AndroidUtils.getJsonInt(eventsgraphObj, "status", 0);
									eventsgraphInfo.ml=AndroidUtils.getJsonInt(eventsgraphObj, "ml", 0);
									Vector<EventsInfo> eventsInfoVec=new Vector<EventsInfo>();
									JSONArray eventsjsarray=AndroidUtils.getJsonArray(eventsgraphObj, "events");
									for( int k= 0;k<eventsjsarray.length();k++) {  
										EventsInfo eventInfo=new EventsInfo();
										JSONObject eventsjs = eventsjsarray.getJSONObject(k);  
										eventInfo.status=AndroidUtils.getJsonInt(eventsjs, "status", 0);
										eventInfo.type=AndroidUtils.getJsonString(eventsjs, "t", "");
										eventInfo.content=AndroidUtils.getJsonString(eventsjs, "content", "");
										eventsInfoVec.add(eventInfo);
									}
									eventsgraphInfo.eventsInfoVec=eventsInfoVec;
									diaryInfo.eventsgraphInfo=eventsgraphInfo;
									
								} catch (Exception e) {
								}
								
								
								
								// If race_start cannot be read, all three handicap strings are set
								// to "-", the same value passed as the default for each missing
								// key.
								try {
									JSONObject race_startObj=racejsobj.getJSONObject("race_start");
									diaryInfo.corner_handicap=AndroidUtils.getJsonString(race_startObj, "corner_handicap", "-");
									diaryInfo.rangfen_handicap=AndroidUtils.getJsonString(race_startObj, "rangfen_handicap", "-");
									diaryInfo.daxiao_handicap=AndroidUtils.getJsonString(race_startObj, "daxiao_handicap", "-");
								} catch (Exception e) {
									diaryInfo.corner_handicap="-";
									diaryInfo.rangfen_handicap="-";
									diaryInfo.daxiao_handicap="-";
								}
								
								
								// race_half and race_end share one try. If race_end fails, the
								// half-time data stays assigned on both the DiaryInfo and the bet,
								// while race_end stays unset on both.
								try {
									JSONObject race_halfObj=AndroidUtils.getJsonObject(racejsobj, "race_half");
									RaceInfo raceInfo_half=new RaceInfo();
									raceInfo_half.host_goal=AndroidUtils.getJsonInt(race_halfObj, "host_goal", 0);
									raceInfo_half.host_corner=AndroidUtils.getJsonInt(race_halfObj, "host_corner", 0);
									raceInfo_half.host_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "host_yellowcard", 0);
									raceInfo_half.host_redcard=AndroidUtils.getJsonInt(race_halfObj, "host_redcard", 0);
									raceInfo_half.host_penalty=AndroidUtils.getJsonInt(race_halfObj, "host_penalty", 0);
									
									raceInfo_half.guest_goal=AndroidUtils.getJsonInt(race_halfObj, "guest_goal", 0);
									raceInfo_half.guest_corner=AndroidUtils.getJsonInt(race_halfObj, "guest_corner", 0);
									raceInfo_half.guest_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "guest_yellowcard", 0);
									raceInfo_half.guest_redcard=AndroidUtils.getJsonInt(race_halfObj, "guest_redcard", 0);
									raceInfo_half.guest_penalty=AndroidUtils.getJsonInt(race_halfObj, "guest_penalty", 0);
									diaryInfo.race_half=raceInfo_half;
									jingCaiInfo.race_half=raceInfo_half;
									JSONObject race_endObj=AndroidUtils.getJsonObject(racejsobj, "race_end");
									RaceInfo raceInfo_end=new RaceInfo();
									raceInfo_end.host_goal=AndroidUtils.getJsonInt(race_endObj, "host_goal", 0);
									raceInfo_end.host_corner=AndroidUtils.getJsonInt(race_endObj, "host_corner", 0);
									raceInfo_end.host_yellowcard=AndroidUtils.getJsonInt(race_endObj, "host_yellowcard", 0);
									raceInfo_end.host_redcard=AndroidUtils.getJsonInt(race_endObj, "host_redcard", 0);
									raceInfo_end.host_penalty=AndroidUtils.getJsonInt(race_endObj, "host_penalty", 0);
									
									raceInfo_end.guest_goal=AndroidUtils.getJsonInt(race_endObj, "guest_goal", 0);
									raceInfo_end.guest_corner=AndroidUtils.getJsonInt(race_endObj, "guest_corner", 0);
									raceInfo_end.guest_yellowcard=AndroidUtils.getJsonInt(race_endObj, "guest_yellowcard", 0);
									raceInfo_end.guest_redcard=AndroidUtils.getJsonInt(race_endObj, "guest_redcard", 0);
									raceInfo_end.guest_penalty=AndroidUtils.getJsonInt(race_endObj, "guest_penalty", 0);
									diaryInfo.race_end=raceInfo_end;
									jingCaiInfo.race_end=raceInfo_end;
								} catch (Exception e) {
								}
								
								
								
								// race_data is stored only on the DiaryInfo, never on the bet.
								try {
									JSONObject race_dataObj=AndroidUtils.getJsonObject(racejsobj, "race_data");
									RaceInfo raceInfo_data=new RaceInfo();
									raceInfo_data.host_goal=AndroidUtils.getJsonInt(race_dataObj, "host_goal", 0);
									raceInfo_data.host_corner=AndroidUtils.getJsonInt(race_dataObj, "host_corner", 0);
									raceInfo_data.host_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "host_yellowcard", 0);
									raceInfo_data.host_redcard=AndroidUtils.getJsonInt(race_dataObj, "host_redcard", 0);
									raceInfo_data.host_penalty=AndroidUtils.getJsonInt(race_dataObj, "host_penalty", 0);
									
									raceInfo_data.guest_goal=AndroidUtils.getJsonInt(race_dataObj, "guest_goal", 0);
									raceInfo_data.guest_corner=AndroidUtils.getJsonInt(race_dataObj, "guest_corner", 0);
									raceInfo_data.guest_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "guest_yellowcard", 0);
									raceInfo_data.guest_redcard=AndroidUtils.getJsonInt(race_dataObj, "guest_redcard", 0);
									raceInfo_data.guest_penalty=AndroidUtils.getJsonInt(race_dataObj, "guest_penalty", 0);
									diaryInfo.race_data=raceInfo_data;
									
								} catch (Exception e) {
								}
								
								// The bet and its match are both attached to the post; the bet is
								// not added to jingcaiVec.
								dongtaiInfo.jingcaiInfo=jingCaiInfo;
								dongtaiInfo.diaryInfo=diaryInfo;
							}
							else if (dongtaiInfo.sync_type.equals("race_comment"))
							{
								// Comment posts require the "comment" object and its nested
								// "race", and getJSONObject throws if either is missing.
								// race_status and race_score are kept as plain strings.
								JSONObject commentobj=dongtaijsonobj.getJSONObject("comment");
								CommentInfo commentInfo=new CommentInfo();
								commentInfo.id=AndroidUtils.getJsonInt(commentobj, "id", 0);
								commentInfo.is_deleted=AndroidUtils.getJsonInt(commentobj, "is_deleted", 0);
								commentInfo.race_id=AndroidUtils.getJsonInt(commentobj, "race_id", 0);
								commentInfo.reply_to=AndroidUtils.getJsonInt(commentobj, "reply_to", 0);
								commentInfo.comment=AndroidUtils.getJsonString(commentobj, "comment", "");
								commentInfo.race_status=AndroidUtils.getJsonString(commentobj, "race_status", "");
								commentInfo.race_score=AndroidUtils.getJsonString(commentobj, "race_score", "");
								// Reuses the post's Long variable, as in the bet branch, and
								// applies the same 0-means-empty conversion.
								add_time=AndroidUtils.getJsonLong(commentobj, "add_time", 0);
								if (add_time==0)
								{
									commentInfo.add_time="";
								}
								else
								{
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
									commentInfo.add_time= sdf.format(new Date((add_time-28800) * 1000L));
								}
								dongtaiInfo.commentInfo=commentInfo;
								
								// Match parsing mirrors the bet branch, but nothing is copied into
								// a JingCaiInfo here.
								JSONObject racejsonobj=commentobj.getJSONObject("race");
								DiaryInfo diaryInfo=new DiaryInfo();
								diaryInfo.id=AndroidUtils.getJsonInt(racejsonobj, "id", 0);	
								diaryInfo.league_id=AndroidUtils.getJsonInt(racejsonobj, "league_id", 0);	
								diaryInfo.host_id=AndroidUtils.getJsonInt(racejsonobj, "host_id", 0);	
								diaryInfo.guest_id=AndroidUtils.getJsonInt(racejsonobj, "guest_id", 0);	
								diaryInfo.status=AndroidUtils.getJsonString(racejsonobj, "status", "");		
								diaryInfo.live=AndroidUtils.getJsonInt(racejsonobj, "lvc", 0);									
								diaryInfo.status_num=AndroidUtils.getJsonInt(racejsonobj, "status_num", 0);		
								
								
								// getLong throws if race_time is missing, and this line is outside
								// any inner try, so such a comment post fails the whole parse.
								Long racetime=racejsonobj.getLong("race_time");
								if (racetime==0)
								{
									diaryInfo.race_time="";
								}
								else
								{
									SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
									diaryInfo.race_time= sdf.format(new Date((racetime-28800) * 1000L));
								}
											
								diaryInfo.focus=AndroidUtils.getJsonInt(racejsonobj, "focus", 0);		
								diaryInfo.is_faved=AndroidUtils.getJsonInt(racejsonobj, "is_faved", 0);		
								diaryInfo.important=AndroidUtils.getJsonInt(racejsonobj, "important", 0);		
								diaryInfo.have_enough_history=AndroidUtils.getJsonInt(racejsonobj, "have_enough_history", 0);		
								diaryInfo.is_started=AndroidUtils.getJsonInt(racejsonobj, "is_started", 0);		
								
								diaryInfo.host_pm=AndroidUtils.getJsonInt(racejsonobj, "host_pm", 0);		
								diaryInfo.guest_pm=AndroidUtils.getJsonInt(racejsonobj, "guest_pm", 0);		
								
								
								
								JSONObject leagueJsObj=racejsonobj.getJSONObject("league");
								LeaguesInfo leagueInfo=new LeaguesInfo();
								leagueInfo.id=AndroidUtils.getJsonInt(leagueJsObj, "id", 0);
								leagueInfo.country_id=AndroidUtils.getJsonInt(leagueJsObj, "country_id", 0);
								leagueInfo.name=AndroidUtils.getJsonString(leagueJsObj, "name", "");
								leagueInfo.short_name=AndroidUtils.getJsonString(leagueJsObj, "short_name", "");
								leagueInfo.jingcai=AndroidUtils.getJsonInt(leagueJsObj, "jing_cai", 0);
								leagueInfo.zucai=AndroidUtils.getJsonInt(leagueJsObj, "zu_cai", 0);
								leagueInfo.danchang=AndroidUtils.getJsonInt(leagueJsObj, "bei_dan", 0);
								diaryInfo.leaguesInfo=leagueInfo;
								
								JSONObject hostJsObj=racejsonobj.getJSONObject("host");
								TeamInfo hostInfo=new TeamInfo();
								hostInfo.id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.country_id=AndroidUtils.getJsonInt(hostJsObj, "id", 0);
								hostInfo.name=AndroidUtils.getJsonString(hostJsObj, "name", "");
								hostInfo.initial=AndroidUtils.getJsonString(hostJsObj, "initial", "");
								hostInfo.focus=AndroidUtils.getJsonInt(hostJsObj, "focus", 0);
								diaryInfo.hostTeam=hostInfo;
								
								JSONObject guestJsObj=racejsonobj.getJSONObject("guest");
								TeamInfo guestInfo=new TeamInfo();
								guestInfo.id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.country_id=AndroidUtils.getJsonInt(guestJsObj, "id", 0);
								guestInfo.name=AndroidUtils.getJsonString(guestJsObj, "name", "");
								guestInfo.initial=AndroidUtils.getJsonString(guestJsObj, "initial", "");
								guestInfo.focus=AndroidUtils.getJsonInt(guestJsObj, "focus", 0);
								diaryInfo.guestTeam=guestInfo;
								
								// Optional blocks are again isolated in their own try blocks, so a
								// failure skips only the block concerned.
								try {
									JSONObject eventsgraphObj=AndroidUtils.getJsonObject(racejsonobj, "events_graph");
									EventsgraphInfo eventsgraphInfo=new EventsgraphInfo();
									eventsgraphInfo.status=AndroidUtils.getJsonInt(eventsgraphObj, "status", 0);
									eventsgraphInfo.ml=AndroidUtils.getJsonInt(eventsgraphObj, "ml", 0);
									Vector<EventsInfo> eventsInfoVec=new Vector<EventsInfo>();
									JSONArray eventsjsarray=AndroidUtils.getJsonArray(eventsgraphObj, "events");
									for( int k= 0;k<eventsjsarray.length();k++) {  
										EventsInfo eventInfo=new EventsInfo();
										JSONObject eventsjs = eventsjsarray.getJSONObject(k);  
										eventInfo.status=AndroidUtils.getJsonInt(eventsjs, "status", 0);
										eventInfo.type=AndroidUtils.getJsonString(eventsjs, "t", "");
										eventInfo.content=AndroidUtils.getJsonString(eventsjs, "content", "");
										eventsInfoVec.add(eventInfo);
									}
									eventsgraphInfo.eventsInfoVec=eventsInfoVec;
									diaryInfo.eventsgraphInfo=eventsgraphInfo;
									
								} catch (Exception e) {
								}
								

								
								// On failure the three handicap strings fall back to "-", as in
								// the bet branch.
								try {
									JSONObject race_startObj=AndroidUtils.getJsonObject(racejsonobj, "race_start");
									diaryInfo.corner_handicap=AndroidUtils.getJsonString(race_startObj, "corner_handicap", "-");
									diaryInfo.rangfen_handicap=AndroidUtils.getJsonString(race_startObj, "rangfen_handicap", "-");
									diaryInfo.daxiao_handicap=AndroidUtils.getJsonString(race_startObj, "daxiao_handicap", "-");
								} catch (Exception e) {
									diaryInfo.corner_handicap="-";
									diaryInfo.rangfen_handicap="-";
									diaryInfo.daxiao_handicap="-";
								}
								
								// As in the bet branch, race_half and race_end share a try, so a
								// failed race_end leaves race_half set.
								try {
									JSONObject race_halfObj=AndroidUtils.getJsonObject(racejsonobj, "race_half");
									RaceInfo raceInfo_half=new RaceInfo();
									raceInfo_half.host_goal=AndroidUtils.getJsonInt(race_halfObj, "host_goal", 0);
									raceInfo_half.host_corner=AndroidUtils.getJsonInt(race_halfObj, "host_corner", 0);
									raceInfo_half.host_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "host_yellowcard", 0);
									raceInfo_half.host_redcard=AndroidUtils.getJsonInt(race_halfObj, "host_redcard", 0);
									raceInfo_half.host_penalty=AndroidUtils.getJsonInt(race_halfObj, "host_penalty", 0);
									
									raceInfo_half.guest_goal=AndroidUtils.getJsonInt(race_halfObj, "guest_goal", 0);
									raceInfo_half.guest_corner=AndroidUtils.getJsonInt(race_halfObj, "guest_corner", 0);
									raceInfo_half.guest_yellowcard=AndroidUtils.getJsonInt(race_halfObj, "guest_yellowcard", 0);
									raceInfo_half.guest_redcard=AndroidUtils.getJsonInt(race_halfObj, "guest_redcard", 0);
									raceInfo_half.guest_penalty=AndroidUtils.getJsonInt(race_halfObj, "guest_penalty", 0);
									diaryInfo.race_half=raceInfo_half;
									
									JSONObject race_endObj=AndroidUtils.getJsonObject(racejsonobj, "race_end");
									RaceInfo raceInfo_end=new RaceInfo();
									raceInfo_end.host_goal=AndroidUtils.getJsonInt(race_endObj, "host_goal", 0);
									raceInfo_end.host_corner=AndroidUtils.getJsonInt(race_endObj, "host_corner", 0);
									raceInfo_end.host_yellowcard=AndroidUtils.getJsonInt(race_endObj, "host_yellowcard", 0);
									raceInfo_end.host_redcard=AndroidUtils.getJsonInt(race_endObj, "host_redcard", 0);
									raceInfo_end.host_penalty=AndroidUtils.getJsonInt(race_endObj, "host_penalty", 0);
									
									raceInfo_end.guest_goal=AndroidUtils.getJsonInt(race_endObj, "guest_goal", 0);
									raceInfo_end.guest_corner=AndroidUtils.getJsonInt(race_endObj, "guest_corner", 0);
									raceInfo_end.guest_yellowcard=AndroidUtils.getJsonInt(race_endObj, "guest_yellowcard", 0);
									raceInfo_end.guest_redcard=AndroidUtils.getJsonInt(race_endObj, "guest_redcard", 0);
									raceInfo_end.guest_penalty=AndroidUtils.getJsonInt(race_endObj, "guest_penalty", 0);
									diaryInfo.race_end=raceInfo_end;
								} catch (Exception e) {
								}
								
								
								try {
									JSONObject race_dataObj=AndroidUtils.getJsonObject(racejsonobj, "race_data");
									RaceInfo raceInfo_data=new RaceInfo();
									raceInfo_data.host_goal=AndroidUtils.getJsonInt(race_dataObj, "host_goal", 0);
									raceInfo_data.host_corner=AndroidUtils.getJsonInt(race_dataObj, "host_corner", 0);
									raceInfo_data.host_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "host_yellowcard", 0);
									raceInfo_data.host_redcard=AndroidUtils.getJsonInt(race_dataObj, "host_redcard", 0);
									raceInfo_data.host_penalty=AndroidUtils.getJsonInt(race_dataObj, "host_penalty", 0);
									
									raceInfo_data.guest_goal=AndroidUtils.getJsonInt(race_dataObj, "guest_goal", 0);
									raceInfo_data.guest_corner=AndroidUtils.getJsonInt(race_dataObj, "guest_corner", 0);
									raceInfo_data.guest_yellowcard=AndroidUtils.getJsonInt(race_dataObj, "guest_yellowcard", 0);
									raceInfo_data.guest_redcard=AndroidUtils.getJsonInt(race_dataObj, "guest_redcard", 0);
									raceInfo_data.guest_penalty=AndroidUtils.getJsonInt(race_dataObj, "guest_penalty", 0);
									diaryInfo.race_data=raceInfo_data;
								} catch (Exception e) {
								}
								
								dongtaiInfo.diaryInfo=diaryInfo;
							}
							else
							{
							
								// Picture posts. A missing or malformed "photos" array is
								// swallowed and leaves the vector empty or holding the entries
								// read before the failure, so pictureVec is set for every such
								// post. Each photo's "f" and "t" keys map to picture_f and
								// picture_t.
								Vector<PictureInfo> pictureVec_tongbu=new Vector<PictureInfo>();
								try {
									JSONArray photoarray=dongtaijsonobj.getJSONArray("photos");	
									for( int j= 0;j<photoarray.length();j++) {  
										JSONObject photojsonobj = photoarray.getJSONObject(j);  
										PictureInfo pictureInfo=new PictureInfo();
										pictureInfo.picture_f=AndroidUtils.getJsonString(photojsonobj, "f", "");	
										pictureInfo.picture_t=AndroidUtils.getJsonString(photojsonobj, "t", "");	
										pictureVec_tongbu.add(pictureInfo);
									}
								} catch (Exception e) {
								}
								dongtaiInfo.pictureVec=pictureVec_tongbu;
								
								// A "league" key marks league news. is_liansaizixun is set to 1
								// and only the league id and name are read; otherwise it is 0.
								if (dongtaijsonobj.has("league"))
								{
									JSONObject leaguejsonobj=AndroidUtils.getJsonObject(dongtaijsonobj, "league");
									LeaguesInfo leagueInfo=new LeaguesInfo();
									leagueInfo.id=AndroidUtils.getJsonInt(leaguejsonobj, "id", 0);	
									leagueInfo.name=AndroidUtils.getJsonString(leaguejsonobj, "name", "");	
									
									dongtaiInfo.leagueInfo=leagueInfo;
									
									dongtaiInfo.is_liansaizixun=1;
								}
								else
								{
									dongtaiInfo.is_liansaizixun=0;
								}
							}
							
							
							// Every post is appended, whatever its sync_type, in array order.
							dongtaiInfoVec.add(dongtaiInfo);
						}  
					}  
			}
			else if (_more.equals("jingcai"))
			{
					// Bet list mode. Unlike the dongtai branch, the array is fetched through
					// AndroidUtils instead of getJSONArray.
					JSONObject jingcaijsobj=AndroidUtils.getJsonObject(jsonObj, "jingcai");
					
					total=AndroidUtils.getJsonInt(jingcaijsobj, "total", 0);
					
					if (total>0)
					{
						JSONArray jingcaijsarray=AndroidUtils.getJsonArray(jingcaijsobj, "jingcai");
						
						// Each record is rebuilt into a JingCaiInfo; jieguo_coin is read here but
						// not for bets embedded in posts.
						for (int m = 0; m < jingcaijsarray.length(); m++) {
							JSONObject jingcaijsobj1 = jingcaijsarray.getJSONObject(m);
							JingCaiInfo jingCaiInfo=new JingCaiInfo();
							
							jingCaiInfo.id=AndroidUtils.getJsonInt(jingcaijsobj1, "id", 0);
							jingCaiInfo.can_view_jingcai=AndroidUtils.getJsonInt(jingcaijsobj1, "can_view_jingcai", 0);	
							jingCaiInfo.type=AndroidUtils.getJsonString(jingcaijsobj1, "type", "");	
							jingCaiInfo.pankou=AndroidUtils.getJsonString(jingcaijsobj1, "pankou", "");	
							jingCaiInfo.peilv=AndroidUtils.getJsonDouble(jingcaijsobj1, "peilv", 0);
							jingCaiInfo.peilv_all=AndroidUtils.getJsonString(jingcaijsobj1, "all_peilv", "");
							jingCaiInfo.yazhu=AndroidUtils.getJsonString(jingcaijsobj1, "yazhu", "");	
							jingCaiInfo.yazhu_coin=AndroidUtils.getJsonInt(jingcaijsobj1, "yazhu_coin", 0);	
							jingCaiInfo.shoufei_coin=AndroidUtils.getJsonInt(jingcaijsobj1, "shoufei_coin", 0);
							jingCaiInfo.jieguo_coin=AndroidUtils.getJsonInt(jingcaijsobj1, "jieguo_coin", 0);
							jingCaiInfo.jieguo=AndroidUtils.getJsonString(jingcaijsobj1, "jieguo", "");
							jingCaiInfo.reason=AndroidUtils.getJsonString(jingcaijsobj1, "reason", "");	
							jingCaiInfo.is_hide_type=AndroidUtils.getJsonInt(jingcaijsobj1, "is_hide_type", 0);	
							
							
							// Same conversion as elsewhere: 0 gives an empty string, and any other
							// value has 28800 subtracted before it is scaled to milliseconds.
							Long add_time=AndroidUtils.getJsonLong(jingcaijsobj1, "add_time", 0);
							if (add_time==0)
							{
								jingCaiInfo.add_time="";
							}
							else
							{
								SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
								jingCaiInfo.add_time= sdf.format(new Date((add_time-28800) * 1000L));
							}
							
							// inplay_data supplies a race status plus goal and corner counts
							// stored directly on the bet, separate from the race_half and race_end
							// RaceInfo objects below.
							JSONObject inplay_dataObj=AndroidUtils.getJsonObject(jingcaijsobj1, "inplay_data");
							jingCaiInfo.race_status=AndroidUtils.getJsonString(inplay_dataObj, "race_status", "");
							jingCaiInfo.host_goal=AndroidUtils.getJsonInt(inplay_dataObj, "host_goal", 0);
							jingCaiInfo.guest_goal=AndroidUtils.getJsonInt(inplay_dataObj, "guest_goal", 0);
							jingCaiInfo.host_corner=AndroidUtils.getJsonInt(inplay_dataObj, "host_corner", 0);
							jingCaiInfo.guest_corner=AndroidUtils.getJsonInt(inplay_dataObj, "guest_corner", 0);
							
							// The race id and status go straight onto the bet; no DiaryInfo is
							// built in this mode.
							JSONObject racejsobj2=AndroidUtils.getJsonObject(jingcaijsobj1, "race");
							jingCaiInfo.race_id=AndroidUtils.getJsonInt(racejsobj2, "id", 0);
							jingCaiInfo.status=AndroidUtils.getJsonString(racejsobj2, "status", "");
							
							JSONObject hostJsObj=AndroidUtils.getJsonObject(racejsobj2, "host");
							jingCaiInfo.hostName=AndroidUtils.getJsonString(hostJsObj, "name", "");
							
							JSONObject guestJsObj=AndroidUtils.getJsonObject(racejsobj2, "guest");
							jingCaiInfo.guestName=AndroidUtils.getJsonString(guestJsObj, "name", "");
							
							// The short league name and country_id are read only in this mode.
							JSONObject leagueJsObj=AndroidUtils.getJsonObject(racejsobj2, "league");
							jingCaiInfo.leagueName=AndroidUtils.getJsonString(leagueJsObj, "name", "");
							jingCaiInfo.leagueName_short=AndroidUtils.getJsonString(leagueJsObj, "short_name", "");
							jingCaiInfo.country_id=AndroidUtils.getJsonInt(leagueJsObj, "country_id", 0);
							
							// race_time is read through getJsonLong with 0 passed as the default,
							// so this line does not call getLong directly as the post branches do.
							Long racetime=AndroidUtils.getJsonLong(racejsobj2, "race_time", 0);
							if (racetime==0)
							{
								jingCaiInfo.raceTime="";
							}
							else
							{
								SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
								jingCaiInfo.raceTime= sdf.format(new Date((racetime-28800) * 1000L));
							}
							
							// These race_half and race_end blocks have no try of their own, so any
							// exception they raise fails the whole parse.
							JSONObject race_half=AndroidUtils.getJsonObject(racejsobj2, "race_half");
							RaceInfo raceInfo_half=new RaceInfo();
							raceInfo_half.host_goal=AndroidUtils.getJsonInt(race_half, "host_goal", 0);
							raceInfo_half.host_corner=AndroidUtils.getJsonInt(race_half, "host_corner", 0);
							raceInfo_half.host_yellowcard=AndroidUtils.getJsonInt(race_half, "host_yellowcard", 0);
							raceInfo_half.host_redcard=AndroidUtils.getJsonInt(race_half, "host_redcard", 0);
							raceInfo_half.host_penalty=AndroidUtils.getJsonInt(race_half, "host_penalty", 0);
							raceInfo_half.guest_goal=AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
							raceInfo_half.guest_corner=AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
							raceInfo_half.guest_yellowcard=AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
							raceInfo_half.guest_redcard=AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
							raceInfo_half.guest_penalty=AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
							
							JSONObject race_end=AndroidUtils.getJsonObject(racejsobj2, "race_end");
							RaceInfo raceInfo_end=new RaceInfo();
							raceInfo_end.host_goal=AndroidUtils.getJsonInt(race_end, "host_goal", 0);
							raceInfo_end.host_corner=AndroidUtils.getJsonInt(race_end, "host_corner", 0);
							raceInfo_end.host_yellowcard=AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
							raceInfo_end.host_redcard=AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
							raceInfo_end.host_penalty=AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
							raceInfo_end.guest_goal=AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
							raceInfo_end.guest_corner=AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
							raceInfo_end.guest_yellowcard=AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
							raceInfo_end.guest_redcard=AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
							raceInfo_end.guest_penalty=AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
							
							jingCaiInfo.race_half=raceInfo_half;
							jingCaiInfo.race_end=raceInfo_end;
							
							// Every bet in this list gets the profile owner's photo, name and VIP
							// flag from userInfo, plus the requested _user_id. This is why the
							// profile must be parsed before this branch.
							jingCaiInfo.photo_url=userInfo.photo;									
							jingCaiInfo.user_id=_user_id;	
							jingCaiInfo.username=userInfo.username;	
							jingCaiInfo.is_vip=userInfo.is_vip;	
							jingcaiVec.add(jingCaiInfo);
							
						}
					}
			}
				
			
		}
		catch (Exception e) {
			// Every exception maps to code "99" with the fixed description "ConnectException",
			// whatever was thrown. The non-200 path also uses code "99" but carries the server's
			// error text instead.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}
		// Reached only on success, returning the packet with no error fields set.
		return resultPacket;
	}

}
