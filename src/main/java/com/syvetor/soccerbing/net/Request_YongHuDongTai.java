/*
 * Sends one page query for a user's activity feed and turns the JSON reply into DongTaiInfo
 * objects. The constructor fixes the query and extends the inherited _url. DoBeforeSendData packs
 * the query into _requestJson, and DoResponseData fills the public dongtaiInfoVec and total
 * fields, which the caller reads after parsing. Every entry gets its common fields decoded first.
 * A synced race is added whenever the entry has a race key, and sync_type then picks one
 * attachment: a jingcai block, a race comment, or a photo list. Parse failures come back as a
 * ResultPacket with code 99 instead of being thrown.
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
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance holds one page query and, after DoResponseData, that page's results. The query
 * fields are private and set only in the constructor, so fetching another page needs a new
 * instance.
 */
public class Request_YongHuDongTai extends RequsetBase{
	private String _token;
	private int _userid;
	/**
	 * _page and _per_page are sent unchanged with no range check here, so zero or negative values
	 * reach the server as given.
	 */
	private int _page;
	private int _per_page;
	
	/**
	 * DoResponseData replaces this with a new empty Vector before anything is parsed. After a
	 * non-200 reply it is empty. After an exception partway through, it holds the entries that
	 * were fully decoded before the failure.
	 */
	public Vector<DongTaiInfo> dongtaiInfoVec;
	/**
	 * Read from the total key, or 0 when absent, and only on a status-200 reply, so an error reply
	 * leaves any earlier value in place. It decides whether the array is read at all, but the loop
	 * count comes from the array's real length, not from this number.
	 */
	public int total;


	/**
	 * The endpoint path is appended to whatever _url holds after super(context). No separator is
	 * added here, so the inherited prefix must already end where the path should start. Because
	 * this runs once per object, the path is never doubled.
	 */
	public Request_YongHuDongTai(Context context, String token,int userid ,int page,int per_page) {
		super(context);
		_token=token;
		_userid=userid;
		_page=page;
		_per_page=per_page;
		this._url=this._url+"v6/user/dongtai";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			// With org.json, putting a null value removes the key, so a null _token produces a
			// request with no token key rather than a JSON null.
			_requestJson.put("token", _token) ;  
			_requestJson.put("user_id", _userid) ;  
			_requestJson.put("page", _page) ; 
			_requestJson.put("per_page", _per_page) ;  
		} catch (Exception e) {
			
		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket packet = new ResultPacket();
		try {
			
			// This is reset before the reply is parsed, so a caller never sees entries left from
			// an earlier reply, even when this reply is rejected or malformed.
			dongtaiInfoVec=new Vector<DongTaiInfo>();
			
			JSONObject obj = new JSONObject(responseString);
			// getInt throws when status is absent or not numeric, which sends control to the outer
			// catch instead of the status branch below.
			int status = obj.getInt("status");
			
			if (status!=200) {
				// This early return skips total, so after a rejected reply total keeps its
				// previous value while dongtaiInfoVec is already empty.
				packet.setIsError(true);
				packet.setResultCode("99");
				packet.setDescription(AndroidUtils.getJsonString(obj, "error", ""));
				return packet;
			}
			
			total = AndroidUtils.getJsonInt(obj, "total", 0);
			// When total is 0 or negative the dongtai key is never looked up, so an empty page
			// returns a plain success packet with an empty vector.
			if (total>0) {
				// This is a strict lookup. If total is positive but dongtai is missing, the
				// JSONException discards the whole page through the outer catch.
				JSONArray dongTaiArray = obj.getJSONArray("dongtai") ;
				
				DongTaiInfo tempDongTaiInfo;
				JSONObject temDongTaiObj;
				// 循环添加动态
				for (int j = 0; j < dongTaiArray.length(); j++) {
					// Entries are appended in array order, so the vector keeps the server's
					// ordering.
					temDongTaiObj = dongTaiArray.getJSONObject(j);
					
					tempDongTaiInfo=new DongTaiInfo();
					tempDongTaiInfo.id = AndroidUtils.getJsonInt(temDongTaiObj, "id", 0);
					tempDongTaiInfo.title = AndroidUtils.getJsonString(temDongTaiObj, "title", "");
					tempDongTaiInfo.dongtai = AndroidUtils.getJsonString(temDongTaiObj, "dongtai", "");
					
					tempDongTaiInfo.summary = AndroidUtils.getJsonString(temDongTaiObj, "summary", "");
					
					
					// Zero doubles as the missing-value marker: an absent add_time and a timestamp
					// of exactly 0 both become an empty string.
					long time=AndroidUtils.getJsonLong(temDongTaiObj, "add_time", 0);
					if(time==0)
					{
						tempDongTaiInfo.add_time = "";
					}
					else
					{
						// 时间戳减去8小时(28800秒)后格式化
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						// Worked example: add_time 1000000 gives (1000000 - 28800) * 1000 =
						// 971200000 ms. The arithmetic is done in long, so it cannot overflow int.
						// The text uses the device's default time zone, and a new formatter is
						// made for each value instead of sharing one SimpleDateFormat instance.
						tempDongTaiInfo.add_time = sdf.format(new Date((time - 28800) * 1000));
					}
					
					// comment_cnt and the flag fields below are read leniently with a default of
					// 0, so missing keys never stop the entry.
					tempDongTaiInfo.comment_cnt=AndroidUtils.getJsonInt(temDongTaiObj, "comment_cnt", 0);
					tempDongTaiInfo.sync_type=AndroidUtils.getJsonString(temDongTaiObj, "sync_type", "");
					
					tempDongTaiInfo.is_zhuanti=AndroidUtils.getJsonInt(temDongTaiObj, "is_zhuanti", 0);
					tempDongTaiInfo.is_top=AndroidUtils.getJsonInt(temDongTaiObj, "is_top", 0);
					tempDongTaiInfo.is_user_top=AndroidUtils.getJsonInt(temDongTaiObj, "is_user_top", 0);
					tempDongTaiInfo.is_closed=AndroidUtils.getJsonInt(temDongTaiObj, "is_closed", 0);
					tempDongTaiInfo.new_editor=AndroidUtils.getJsonInt(temDongTaiObj, "new_editor", 0);
					
					// The author's fields are read from the nested user object. The jingcai branch
					// later copies photo_url, user_id, username and is_vip from tempDongTaiInfo,
					// so this block has to run before that branch.
					JSONObject userObj=AndroidUtils.getJsonObject(temDongTaiObj, "user");
					tempDongTaiInfo.user_id=AndroidUtils.getJsonInt(userObj, "user_id", 0);
					tempDongTaiInfo.username=AndroidUtils.getJsonString(userObj, "username", "");
					tempDongTaiInfo.photo_url=AndroidUtils.getJsonString(userObj, "photo_url", "");
					tempDongTaiInfo.is_followed=AndroidUtils.getJsonInt(userObj, "is_followed", 0);
					tempDongTaiInfo.is_vip=AndroidUtils.getJsonInt(userObj, "is_vip", 0);
					tempDongTaiInfo.bangdan_type=AndroidUtils.getJsonString(userObj, "bangdan_type", "");
					tempDongTaiInfo.bangdan_order=AndroidUtils.getJsonInt(userObj, "bangdan_order", 0);
					
					
					// Each at_users element becomes a FollowerInfo that carries only user_id and
					// username.
					JSONArray atUserArray = AndroidUtils.getJsonArray(temDongTaiObj, "at_users") ;
					Vector<FollowerInfo> followerInfoVec=new Vector<FollowerInfo>();
					
					FollowerInfo tempFollowerInfo;
					JSONObject temFollowerObj;
					// 循环添加被@的用户
					for (int k = 0; k < atUserArray.length(); k++) {
						temFollowerObj = atUserArray.getJSONObject(k);
						tempFollowerInfo=new FollowerInfo();
						
						tempFollowerInfo.user_id=AndroidUtils.getJsonInt(temFollowerObj, "user_id", 0);
						tempFollowerInfo.username=AndroidUtils.getJsonString(temFollowerObj, "username", "");
						
						followerInfoVec.add(tempFollowerInfo);
					}
					
					// The list is attached even when it is empty, so at_userVec is set on every
					// entry that reaches this point.
					tempDongTaiInfo.at_userVec=followerInfoVec;
					
					// The vote object's status lands in tempDongTaiInfo.status, alongside the
					// zan_num and cai_num counts.
					JSONObject voteObj=AndroidUtils.getJsonObject(temDongTaiObj, "vote");
					tempDongTaiInfo.status=AndroidUtils.getJsonInt(voteObj, "status", 0);
					tempDongTaiInfo.zan_num=AndroidUtils.getJsonInt(voteObj, "zan_num", 0);
					tempDongTaiInfo.cai_num=AndroidUtils.getJsonInt(voteObj, "cai_num", 0);
					
					//同步赛程
					if(temDongTaiObj.has("race")){
						tempDongTaiInfo.is_have_tongbu_race=true;
						JSONObject raceObject=AndroidUtils.getJsonObject(temDongTaiObj, "race");
						
						DiaryInfo mDiaryInfo=new DiaryInfo();
						
						mDiaryInfo.id=AndroidUtils.getJsonInt(raceObject, "id", 0);
						mDiaryInfo.league_id=AndroidUtils.getJsonInt(raceObject, "league_id", 0);
						mDiaryInfo.host_id=AndroidUtils.getJsonInt(raceObject, "host_id", 0);
						mDiaryInfo.guest_id=AndroidUtils.getJsonInt(raceObject, "guest_id", 0);
						mDiaryInfo.status=AndroidUtils.getJsonString(raceObject, "status", "");
						// The JSON key lvc is stored in the live field.
						mDiaryInfo.live=AndroidUtils.getJsonInt(raceObject, "lvc", 0);
						
						mDiaryInfo.status_num=AndroidUtils.getJsonInt(raceObject, "status_num", 0);
						mDiaryInfo.host_pm=AndroidUtils.getJsonInt(raceObject, "host_pm", 0);
						mDiaryInfo.guest_pm=AndroidUtils.getJsonInt(raceObject, "guest_pm", 0);
						
						// Unlike the lenient helpers, getLong throws when race_time is absent or
						// not numeric. That drops the rest of the page through the outer catch,
						// not just this race.
						long raceTime=raceObject.getLong("race_time");
						if(raceTime==0){
							mDiaryInfo.race_time="";
						}
						else{
							java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							mDiaryInfo.race_time = sdf.format(new Date((raceTime - 28800) * 1000));
						}
						
						// League, host and guest are each decoded into their own model objects and
						// hung off mDiaryInfo.
						JSONObject leagueObject = AndroidUtils.getJsonObject(raceObject, "league");
						

						LeaguesInfo mLeaguesInfo = new LeaguesInfo();
						mLeaguesInfo.id=AndroidUtils.getJsonInt(leagueObject, "id", 0);
						mLeaguesInfo.country_id=AndroidUtils.getJsonInt(leagueObject, "country_id", 0);
						mLeaguesInfo.name=AndroidUtils.getJsonString(leagueObject, "name", "");
						mLeaguesInfo.short_name=AndroidUtils.getJsonString(leagueObject, "short_name", "");
						mLeaguesInfo.jingcai=AndroidUtils.getJsonInt(leagueObject, "jing_cai", 0);
						mLeaguesInfo.zucai=AndroidUtils.getJsonInt(leagueObject, "zu_cai", 0);
						mLeaguesInfo.danchang=AndroidUtils.getJsonInt(leagueObject, "bei_dan", 0);
						
						mDiaryInfo.leaguesInfo=mLeaguesInfo;
						
						JSONObject hostObject = AndroidUtils.getJsonObject(raceObject, "host");
						TeamInfo hostTeamInfo = new TeamInfo();
						hostTeamInfo.id=AndroidUtils.getJsonInt(hostObject, "id", 0);
						hostTeamInfo.country_id=AndroidUtils.getJsonInt(hostObject, "id", 0);
						hostTeamInfo.name=AndroidUtils.getJsonString(hostObject, "name", "");
						hostTeamInfo.initial=AndroidUtils.getJsonString(hostObject, "initial", "");
						hostTeamInfo.focus=AndroidUtils.getJsonInt(hostObject, "focus", 0);
						
						mDiaryInfo.hostTeam=hostTeamInfo;
						
						JSONObject guestObject = AndroidUtils.getJsonObject(raceObject, "guest");
						TeamInfo guestTeamInfo = new TeamInfo();
						guestTeamInfo.id=AndroidUtils.getJsonInt(guestObject, "id", 0);
						guestTeamInfo.country_id=AndroidUtils.getJsonInt(guestObject, "id", 0);
						guestTeamInfo.name=AndroidUtils.getJsonString(guestObject, "name", "");
						guestTeamInfo.initial=AndroidUtils.getJsonString(guestObject, "initial", "");
						guestTeamInfo.focus=AndroidUtils.getJsonInt(guestObject, "focus", 0);
						
						mDiaryInfo.guestTeam=guestTeamInfo;
						
						// Each event's t key is stored as EventsInfo.type, and the events keep
						// their array order.
						JSONObject eventsGraphObject = AndroidUtils.getJsonObject(raceObject, "events_graph");
						EventsgraphInfo e_gInfo = new EventsgraphInfo();
						e_gInfo.status = AndroidUtils.getJsonInt(eventsGraphObject, "status",0);
						e_gInfo.ml = AndroidUtils.getJsonInt(eventsGraphObject, "ml",0);
						
						Vector<EventsInfo> mEventsInfoVec = new Vector<EventsInfo>();
						JSONArray eventsArray = AndroidUtils.getJsonArray(eventsGraphObject, "events");
						for(int k=0;k<eventsArray.length();k++){
							EventsInfo e_Info = new EventsInfo();
							JSONObject eventsObject = eventsArray.getJSONObject(k);
							e_Info.status = AndroidUtils.getJsonInt(eventsObject, "status",0);
							e_Info.type = AndroidUtils.getJsonString(eventsObject, "t","");
							e_Info.content = AndroidUtils.getJsonString(eventsObject, "content","");
							mEventsInfoVec.add(e_Info);
						}
						
						e_gInfo.eventsInfoVec=mEventsInfoVec;
						mDiaryInfo.eventsgraphInfo=e_gInfo;
						
						// The three handicap strings default to a dash rather than empty when
						// race_start or a key is missing.
						JSONObject startObject = AndroidUtils.getJsonObject(raceObject, "race_start");
						mDiaryInfo.corner_handicap=AndroidUtils.getJsonString(startObject, "corner_handicap", "-");
						mDiaryInfo.rangfen_handicap=AndroidUtils.getJsonString(startObject, "rangfen_handicap", "-");
						mDiaryInfo.daxiao_handicap=AndroidUtils.getJsonString(startObject, "daxiao_handicap", "-");
						
						// race_half, race_end and race_data share the same ten host and guest
						// counters. In this synced-race path they are not wrapped in try blocks,
						// so an exception here stops the whole page.
						JSONObject half_temp = AndroidUtils.getJsonObject(raceObject, "race_half");
						RaceInfo half = new RaceInfo();
						half.host_goal = AndroidUtils.getJsonInt(half_temp, "host_goal",0);
						half.host_corner = AndroidUtils.getJsonInt(half_temp, "host_corner",0);
						half.host_yellowcard = AndroidUtils.getJsonInt(half_temp, "host_yellowcard",0);
						half.host_redcard = AndroidUtils.getJsonInt(half_temp, "host_redcard",0);
						half.host_penalty = AndroidUtils.getJsonInt(half_temp, "host_penalty",0);
						half.guest_goal = AndroidUtils.getJsonInt(half_temp, "guest_goal",0);
						half.guest_corner = AndroidUtils.getJsonInt(half_temp, "guest_corner",0);
						half.guest_yellowcard = AndroidUtils.getJsonInt(half_temp, "guest_yellowcard",0);
						half.guest_redcard = AndroidUtils.getJsonInt(half_temp, "guest_redcard",0);
						half.guest_penalty = AndroidUtils.getJsonInt(half_temp, "guest_penalty",0);
						
						mDiaryInfo.race_half=half;
						
						JSONObject end_temp = AndroidUtils.getJsonObject(raceObject, "race_end");
						RaceInfo end = new RaceInfo();
						end.host_goal = AndroidUtils.getJsonInt(end_temp, "host_goal",0);
						end.host_corner = AndroidUtils.getJsonInt(end_temp, "host_corner",0);
						end.host_yellowcard = AndroidUtils.getJsonInt(end_temp, "host_yellowcard",0);
						end.host_redcard = AndroidUtils.getJsonInt(end_temp, "host_redcard",0);
						end.host_penalty = AndroidUtils.getJsonInt(end_temp, "host_penalty",0);
						end.guest_goal = AndroidUtils.getJsonInt(end_temp, "guest_goal",0);
						end.guest_corner = AndroidUtils.getJsonInt(end_temp, "guest_corner",0);
						end.guest_yellowcard = AndroidUtils.getJsonInt(end_temp, "guest_yellowcard",0);
						end.guest_redcard = AndroidUtils.getJsonInt(end_temp, "guest_redcard",0);
						end.guest_penalty = AndroidUtils.getJsonInt(end_temp, "guest_penalty",0);
						
						mDiaryInfo.race_end=end;
						
						JSONObject data_temp = AndroidUtils.getJsonObject(raceObject, "race_data");
						RaceInfo data = new RaceInfo();
						data.host_goal = AndroidUtils.getJsonInt(data_temp, "host_goal",0);
						data.host_corner = AndroidUtils.getJsonInt(data_temp, "host_corner",0);
						data.host_yellowcard = AndroidUtils.getJsonInt(data_temp, "host_yellowcard",0);
						data.host_redcard = AndroidUtils.getJsonInt(data_temp, "host_redcard",0);
						data.host_penalty = AndroidUtils.getJsonInt(data_temp, "host_penalty",0);
						data.guest_goal = AndroidUtils.getJsonInt(data_temp, "guest_goal",0);
						data.guest_corner = AndroidUtils.getJsonInt(data_temp, "guest_corner",0);
						data.guest_yellowcard = AndroidUtils.getJsonInt(data_temp, "guest_yellowcard",0);
						data.guest_redcard = AndroidUtils.getJsonInt(data_temp, "guest_redcard",0);
						data.guest_penalty = AndroidUtils.getJsonInt(data_temp, "guest_penalty",0);
						
						mDiaryInfo.race_data=data;
						
						
						tempDongTaiInfo.diaryInfo_tongbu_race=mDiaryInfo;
						
					}
					else{
						// The flag is set explicitly on both paths, so callers can test it without
						// relying on DongTaiInfo's default.
						tempDongTaiInfo.is_have_tongbu_race=false;
					}
					
					
					
					
					// At most one of three branches runs. The string matches are exact and
					// case-sensitive, and any other sync_type, including an empty one, is treated
					// as a photo post.
					if(tempDongTaiInfo.sync_type.equals("jingcai")){
						// This is a strict getJSONObject: an entry tagged jingcai without a
						// jingcai object makes the whole page fail in the outer catch.
						JSONObject jingcai = temDongTaiObj.getJSONObject("jingcai");
						JingCaiInfo mJingCaiInfo = new JingCaiInfo();
						mJingCaiInfo.id = AndroidUtils.getJsonInt(jingcai, "id",0);
						mJingCaiInfo.race_id = AndroidUtils.getJsonInt(jingcai, "race_id",0);
						mJingCaiInfo.type = AndroidUtils.getJsonString(jingcai, "type","");
						mJingCaiInfo.pankou = AndroidUtils.getJsonString(jingcai, "pankou","");
						// peilv is the only field read as a double, with 0 as its default, while
						// the all_peilv key is kept as a string in peilv_all.
						mJingCaiInfo.peilv = AndroidUtils.getJsonDouble(jingcai, "peilv",0);
						mJingCaiInfo.peilv_all = AndroidUtils.getJsonString(jingcai, "all_peilv","");
						mJingCaiInfo.yazhu = AndroidUtils.getJsonString(jingcai, "yazhu","");
						mJingCaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jingcai, "yazhu_coin",0);
						mJingCaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jingcai, "shoufei_coin",0);
						mJingCaiInfo.jieguo = AndroidUtils.getJsonString(jingcai, "jieguo","");
						mJingCaiInfo.reason = AndroidUtils.getJsonString(jingcai, "reason","");
						mJingCaiInfo.is_hide_type = AndroidUtils.getJsonInt(jingcai, "is_hide_type",0);
						// Same timestamp rule as add_time above: 0 gives an empty string, and any
						// other value is shifted by 28800 seconds and formatted.
						long jincai_time = AndroidUtils.getJsonLong(jingcai, "add_time",0);
						if(jincai_time==0){
							mJingCaiInfo.add_time="";
						}
						else{
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							mJingCaiInfo.add_time = sdf.format(new Date((jincai_time- 28800) * 1000));
						}
						mJingCaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jingcai, "can_view_jingcai",0);
						
						// The author data is copied from the entry decoded above, not read from
						// the jingcai object, so the JingCaiInfo stands on its own for display.
						mJingCaiInfo.photo_url=tempDongTaiInfo.photo_url;
						mJingCaiInfo.user_id=tempDongTaiInfo.user_id;
						mJingCaiInfo.username=tempDongTaiInfo.username;
						mJingCaiInfo.is_vip=tempDongTaiInfo.is_vip;
						
						mJingCaiInfo.is_inplay = AndroidUtils.getJsonInt(jingcai, "is_inplay",0);
						
						// inplay_data is read only when is_inplay is exactly 1. Otherwise
						// race_status, the goals and the corners keep JingCaiInfo's defaults.
						if(mJingCaiInfo.is_inplay==1){
							JSONObject inplay_data = AndroidUtils.getJsonObject(jingcai, "inplay_data");
							mJingCaiInfo.race_status=AndroidUtils.getJsonString(inplay_data, "race_status","");
							mJingCaiInfo.host_goal = AndroidUtils.getJsonInt(inplay_data, "host_goal",0);
							mJingCaiInfo.guest_goal = AndroidUtils.getJsonInt(inplay_data, "guest_goal",0);
							mJingCaiInfo.host_corner = AndroidUtils.getJsonInt(inplay_data, "host_corner",0);
							mJingCaiInfo.guest_corner = AndroidUtils.getJsonInt(inplay_data, "guest_corner",0);
						}
					
						
						// The race inside the jingcai block is decoded into a separate DiaryInfo,
						// which is stored as tempDongTaiInfo.diaryInfo.
						JSONObject raceObject=AndroidUtils.getJsonObject(jingcai, "race");
						
						DiaryInfo diaryInfo = new DiaryInfo();
						diaryInfo.id = AndroidUtils.getJsonInt(raceObject,"id",0);
						diaryInfo.league_id = AndroidUtils.getJsonInt(raceObject,"league_id",0);
						diaryInfo.host_id = AndroidUtils.getJsonInt(raceObject,"host_id",0);
						diaryInfo.guest_id = AndroidUtils.getJsonInt(raceObject,"guest_id",0);
						diaryInfo.status = AndroidUtils.getJsonString(raceObject,"status","");
						diaryInfo.live = AndroidUtils.getJsonInt(raceObject,"lvc",0);
						diaryInfo.status_num = AndroidUtils.getJsonInt(raceObject,"status_num",0);
						// Strict read again: a missing race_time here throws and abandons the
						// entire page.
						long d_time=raceObject.getLong("race_time");
						if(d_time==0)
						{
							diaryInfo.race_time = "";
						}
						else
						{
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							diaryInfo.race_time = sdf.format(new Date((d_time - 28800) * 1000));
						}
						// This copy has to come after the formatting above. Moving it earlier
						// would copy the value race_time had before this parse.
						mJingCaiInfo.raceTime=diaryInfo.race_time;						
						
						diaryInfo.focus = AndroidUtils.getJsonInt(raceObject,"focus",0);
						diaryInfo.is_faved = AndroidUtils.getJsonInt(raceObject,"is_faved",0);
						diaryInfo.important = AndroidUtils.getJsonInt(raceObject,"important",0);
						diaryInfo.have_enough_history = AndroidUtils.getJsonInt(raceObject,"have_enough_history",0);
						diaryInfo.is_started = AndroidUtils.getJsonInt(raceObject,"is_started",0);
						diaryInfo.host_pm = AndroidUtils.getJsonInt(raceObject, "host_pm", 0);
						diaryInfo.guest_pm = AndroidUtils.getJsonInt(raceObject, "guest_pm", 0);
						
						// league, host and guest are read with the strict getJSONObject in this
						// branch, so any of them missing aborts the page. The race_comment branch
						// reads them leniently instead.
						JSONObject league = raceObject.getJSONObject("league");
						LeaguesInfo mDLInfo = new LeaguesInfo();
						mDLInfo.id = AndroidUtils.getJsonInt(league,"id",0);
						mDLInfo.country_id = AndroidUtils.getJsonInt(league,"country_id",0);
						mDLInfo.name = AndroidUtils.getJsonString(league,"name","");
						mDLInfo.short_name = AndroidUtils.getJsonString(league,"short_name","");
						mDLInfo.jingcai = AndroidUtils.getJsonInt(league,"jing_cai",0);
						mDLInfo.zucai = AndroidUtils.getJsonInt(league,"zu_cai",0);
						mDLInfo.danchang = AndroidUtils.getJsonInt(league,"bei_dan",0);
						
						diaryInfo.leaguesInfo = mDLInfo;
						// The league, host and guest names are copied into JingCaiInfo so that it
						// needs no lookups through diaryInfo.
						mJingCaiInfo.leagueName=mDLInfo.name;
						
						JSONObject host = raceObject.getJSONObject("host");
						TeamInfo mH_TeamInfo = new TeamInfo();
						mH_TeamInfo.id = AndroidUtils.getJsonInt(host,"id",0);
						mH_TeamInfo.country_id = AndroidUtils.getJsonInt(host,"id",0);
						mH_TeamInfo.name = AndroidUtils.getJsonString(host,"name","");
						mH_TeamInfo.initial = AndroidUtils.getJsonString(host,"initial","");
						mH_TeamInfo.focus = AndroidUtils.getJsonInt(host,"focus",0);
						
						diaryInfo.hostTeam = mH_TeamInfo;
						mJingCaiInfo.hostName=mH_TeamInfo.name;
						
						JSONObject guest = raceObject.getJSONObject("guest");
						TeamInfo mG_TeamInfo = new TeamInfo();
						mG_TeamInfo.id = AndroidUtils.getJsonInt(guest,"id",0);
						mG_TeamInfo.country_id = AndroidUtils.getJsonInt(guest,"id",0);
						mG_TeamInfo.name = AndroidUtils.getJsonString(guest,"name","");
						mG_TeamInfo.initial = AndroidUtils.getJsonString(guest,"initial","");
						mG_TeamInfo.focus = AndroidUtils.getJsonInt(guest,"focus",0);
						
						diaryInfo.guestTeam = mG_TeamInfo;
						
						mJingCaiInfo.guestName=mG_TeamInfo.name;
						
						// The parts from here on are each optional. A failure inside one of these
						// try blocks leaves that field unset on diaryInfo, and parsing of the
						// entry carries on.
						try{
							
							JSONObject eventsGraphObject = AndroidUtils.getJsonObject(raceObject, "events_graph");
							EventsgraphInfo e_gInfo = new EventsgraphInfo();				
							e_gInfo.status = AndroidUtils.getJsonInt(eventsGraphObject, "status",0);
							e_gInfo.ml = AndroidUtils.getJsonInt(eventsGraphObject, "ml",0);
						
							Vector<EventsInfo> mEventsInfoVec = new Vector<EventsInfo>();
							JSONArray eventsArray = AndroidUtils.getJsonArray(eventsGraphObject, "events");
							for(int k=0;k<eventsArray.length();k++){
							EventsInfo e_Info = new EventsInfo();
							JSONObject eventsObject = eventsArray.getJSONObject(k);
							e_Info.status = AndroidUtils.getJsonInt(eventsObject, "status",0);
							e_Info.type = AndroidUtils.getJsonString(eventsObject, "t","");
							e_Info.content = AndroidUtils.getJsonString(eventsObject, "content","");
							mEventsInfoVec.add(e_Info);
							}
							
							e_gInfo.eventsInfoVec=mEventsInfoVec;
							diaryInfo.eventsgraphInfo=e_gInfo;
							
						}catch (Exception e) {
						}
						
						// If anything in this block throws, all three handicaps are reset to a
						// dash. That replaces any values already read, so the three stay
						// consistent.
						try{
							
							JSONObject startObject = AndroidUtils.getJsonObject(raceObject, "race_start");
							diaryInfo.corner_handicap=AndroidUtils.getJsonString(startObject, "corner_handicap", "-");
							diaryInfo.rangfen_handicap=AndroidUtils.getJsonString(startObject, "rangfen_handicap", "-");
							diaryInfo.daxiao_handicap=AndroidUtils.getJsonString(startObject, "daxiao_handicap", "-");
							
						}catch (Exception e) {
							diaryInfo.corner_handicap="-";
							diaryInfo.rangfen_handicap="-";
							diaryInfo.daxiao_handicap="-";
						}
						
						// race_half and race_end share one try block, so a failure while reading
						// race_half also skips race_end.
						try{
							JSONObject half_temp = AndroidUtils.getJsonObject(raceObject, "race_half");
							RaceInfo half = new RaceInfo();
							half.host_goal = AndroidUtils.getJsonInt(half_temp, "host_goal",0);
							half.host_corner = AndroidUtils.getJsonInt(half_temp, "host_corner",0);
							half.host_yellowcard = AndroidUtils.getJsonInt(half_temp, "host_yellowcard",0);
							half.host_redcard = AndroidUtils.getJsonInt(half_temp, "host_redcard",0);
							half.host_penalty = AndroidUtils.getJsonInt(half_temp, "host_penalty",0);
							half.guest_goal = AndroidUtils.getJsonInt(half_temp, "guest_goal",0);
							half.guest_corner = AndroidUtils.getJsonInt(half_temp, "guest_corner",0);
							half.guest_yellowcard = AndroidUtils.getJsonInt(half_temp, "guest_yellowcard",0);
							half.guest_redcard = AndroidUtils.getJsonInt(half_temp, "guest_redcard",0);
							half.guest_penalty = AndroidUtils.getJsonInt(half_temp, "guest_penalty",0);
						
							diaryInfo.race_half=half;
							// The same RaceInfo instance is put on both diaryInfo and
							// mJingCaiInfo, so a change through one is seen through the other.
							// race_data is not copied to JingCaiInfo.
							mJingCaiInfo.race_half=half;
							
							
							JSONObject end_temp = AndroidUtils.getJsonObject(raceObject, "race_end");
							RaceInfo end = new RaceInfo();
							end.host_goal = AndroidUtils.getJsonInt(end_temp, "host_goal",0);
							end.host_corner = AndroidUtils.getJsonInt(end_temp, "host_corner",0);
							end.host_yellowcard = AndroidUtils.getJsonInt(end_temp, "host_yellowcard",0);
							end.host_redcard = AndroidUtils.getJsonInt(end_temp, "host_redcard",0);
							end.host_penalty = AndroidUtils.getJsonInt(end_temp, "host_penalty",0);
							end.guest_goal = AndroidUtils.getJsonInt(end_temp, "guest_goal",0);
							end.guest_corner = AndroidUtils.getJsonInt(end_temp, "guest_corner",0);
							end.guest_yellowcard = AndroidUtils.getJsonInt(end_temp, "guest_yellowcard",0);
							end.guest_redcard = AndroidUtils.getJsonInt(end_temp, "guest_redcard",0);
							end.guest_penalty = AndroidUtils.getJsonInt(end_temp, "guest_penalty",0);
						
							diaryInfo.race_end=end;
							mJingCaiInfo.race_end=end;
							
						}catch (Exception e) {
						
						}
						
						try{
						
							JSONObject data_temp = AndroidUtils.getJsonObject(raceObject, "race_data");
							RaceInfo data = new RaceInfo();
							data.host_goal = AndroidUtils.getJsonInt(data_temp, "host_goal",0);
							data.host_corner = AndroidUtils.getJsonInt(data_temp, "host_corner",0);
							data.host_yellowcard = AndroidUtils.getJsonInt(data_temp, "host_yellowcard",0);
							data.host_redcard = AndroidUtils.getJsonInt(data_temp, "host_redcard",0);
							data.host_penalty = AndroidUtils.getJsonInt(data_temp, "host_penalty",0);
							data.guest_goal = AndroidUtils.getJsonInt(data_temp, "guest_goal",0);
							data.guest_corner = AndroidUtils.getJsonInt(data_temp, "guest_corner",0);
							data.guest_yellowcard = AndroidUtils.getJsonInt(data_temp, "guest_yellowcard",0);
							data.guest_redcard = AndroidUtils.getJsonInt(data_temp, "guest_redcard",0);
							data.guest_penalty = AndroidUtils.getJsonInt(data_temp, "guest_penalty",0);
						
							diaryInfo.race_data=data;
						}catch (Exception e) {
						}
						
						
						// Both objects are attached only after every optional block has run, so
						// the entry always gets them once the strict reads above have succeeded.
						tempDongTaiInfo.jingcaiInfo=mJingCaiInfo;
						tempDongTaiInfo.diaryInfo=diaryInfo;
						
					}
					else if(tempDongTaiInfo.sync_type.equals("race_comment")){
						// 解析comment
						JSONObject comment = AndroidUtils.getJsonObject(temDongTaiObj, "comment");
						// In this branch the comment object is read with the lenient helper, while
						// the race_time inside it is still read strictly below.
						CommentInfo mCommentInfo = new CommentInfo();
						mCommentInfo.id = AndroidUtils.getJsonInt(comment,"id",0);//帖子ID
						mCommentInfo.is_deleted = AndroidUtils.getJsonInt(comment,"is_deleted",0);//是否已被删除
						mCommentInfo.race_id = AndroidUtils.getJsonInt(comment,"race_id",0);//赛事ID
						mCommentInfo.reply_to = AndroidUtils.getJsonInt(comment,"reply_to",0);//回复的帖子id
						mCommentInfo.comment = AndroidUtils.getJsonString(comment,"comment","");//帖子内容
						mCommentInfo.race_status = AndroidUtils.getJsonString(comment,"race_status","");//比赛状态
						mCommentInfo.race_score = AndroidUtils.getJsonString(comment,"race_score","");//当前比分
						
						
						// Same zero-means-empty timestamp rule, shifted by 28800 seconds before
						// formatting.
						long commnet_time = AndroidUtils.getJsonLong(comment,"add_time",0);
						if(commnet_time==0){
							mCommentInfo.add_time="";
						}
						else{
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							mCommentInfo.add_time = sdf.format(new Date((commnet_time- 28800) * 1000));
						}
						tempDongTaiInfo.commentInfo=mCommentInfo;
						
						// The race for a comment is nested under comment, not at entry level, and
						// it fills tempDongTaiInfo.diaryInfo just as the jingcai branch does.
						JSONObject raceObject=AndroidUtils.getJsonObject(comment, "race");
						
						DiaryInfo diaryInfo = new DiaryInfo();
						diaryInfo.id = AndroidUtils.getJsonInt(raceObject,"id",0);
						diaryInfo.league_id = AndroidUtils.getJsonInt(raceObject,"league_id",0);
						diaryInfo.host_id = AndroidUtils.getJsonInt(raceObject,"host_id",0);
						diaryInfo.guest_id = AndroidUtils.getJsonInt(raceObject,"guest_id",0);
						diaryInfo.status = AndroidUtils.getJsonString(raceObject,"status","");
						diaryInfo.live = AndroidUtils.getJsonInt(raceObject,"lvc",0);
						diaryInfo.status_num = AndroidUtils.getJsonInt(raceObject,"status_num",0);
						// A strict getLong: a missing race_time aborts the whole page, even though
						// the rest of this branch is lenient.
						long d_time=raceObject.getLong("race_time");
						if(d_time==0)
						{
							diaryInfo.race_time = "";
						}
						else
						{
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							diaryInfo.race_time = sdf.format(new Date((d_time - 28800) * 1000));
						}
						
						diaryInfo.focus = AndroidUtils.getJsonInt(raceObject,"focus",0);
						diaryInfo.is_faved = AndroidUtils.getJsonInt(raceObject,"is_faved",0);
						diaryInfo.important = AndroidUtils.getJsonInt(raceObject,"important",0);
						diaryInfo.have_enough_history = AndroidUtils.getJsonInt(raceObject,"have_enough_history",0);
						diaryInfo.is_started = AndroidUtils.getJsonInt(raceObject,"is_started",0);
						diaryInfo.host_pm = AndroidUtils.getJsonInt(raceObject, "host_pm", 0);
						diaryInfo.guest_pm = AndroidUtils.getJsonInt(raceObject, "guest_pm", 0);
						
						// league, host and guest use the lenient helper here, unlike the strict
						// reads in the jingcai branch.
						JSONObject league = AndroidUtils.getJsonObject(raceObject,"league");
						LeaguesInfo mDLInfo = new LeaguesInfo();
						mDLInfo.id = AndroidUtils.getJsonInt(league,"id",0);
						mDLInfo.country_id = AndroidUtils.getJsonInt(league,"country_id",0);
						mDLInfo.name = AndroidUtils.getJsonString(league,"name","");
						mDLInfo.short_name = AndroidUtils.getJsonString(league,"short_name","");
						mDLInfo.jingcai = AndroidUtils.getJsonInt(league,"jing_cai",0);
						mDLInfo.zucai = AndroidUtils.getJsonInt(league,"zu_cai",0);
						mDLInfo.danchang = AndroidUtils.getJsonInt(league,"bei_dan",0);
						
						diaryInfo.leaguesInfo = mDLInfo;
						
						JSONObject host = AndroidUtils.getJsonObject(raceObject,"host");
						TeamInfo mH_TeamInfo = new TeamInfo();
						mH_TeamInfo.id = AndroidUtils.getJsonInt(host,"id",0);
						mH_TeamInfo.country_id = AndroidUtils.getJsonInt(host,"id",0);
						mH_TeamInfo.name = AndroidUtils.getJsonString(host,"name","");
						mH_TeamInfo.initial = AndroidUtils.getJsonString(host,"initial","");
						mH_TeamInfo.focus = AndroidUtils.getJsonInt(host,"focus",0);
						
						diaryInfo.hostTeam = mH_TeamInfo;
						
						JSONObject guest = AndroidUtils.getJsonObject(raceObject,"guest");
						TeamInfo mG_TeamInfo = new TeamInfo();
						mG_TeamInfo.id = AndroidUtils.getJsonInt(guest,"id",0);
						mG_TeamInfo.country_id = AndroidUtils.getJsonInt(guest,"id",0);
						mG_TeamInfo.name = AndroidUtils.getJsonString(guest,"name","");
						mG_TeamInfo.initial = AndroidUtils.getJsonString(guest,"initial","");
						mG_TeamInfo.focus = AndroidUtils.getJsonInt(guest,"focus",0);
						
						diaryInfo.guestTeam = mG_TeamInfo;
						
						try{
							
							JSONObject eventsGraphObject = AndroidUtils.getJsonObject(raceObject, "events_graph");
							EventsgraphInfo e_gInfo = new EventsgraphInfo();				
							e_gInfo.status = AndroidUtils.getJsonInt(eventsGraphObject, "status",0);
							e_gInfo.ml = AndroidUtils.getJsonInt(eventsGraphObject, "ml",0);
						
							Vector<EventsInfo> mEventsInfoVec = new Vector<EventsInfo>();
							// events is read strictly here. A missing list throws inside this try,
							// so eventsgraphInfo stays unset, and the status and ml already read
							// are lost with it.
							JSONArray eventsArray = eventsGraphObject.getJSONArray("events");
							for(int k=0;k<eventsArray.length();k++){
							EventsInfo e_Info = new EventsInfo();
							JSONObject eventsObject = eventsArray.getJSONObject(k);
							e_Info.status = AndroidUtils.getJsonInt(eventsObject, "status",0);
							e_Info.type = AndroidUtils.getJsonString(eventsObject, "t","");
							e_Info.content = AndroidUtils.getJsonString(eventsObject, "content","");
							mEventsInfoVec.add(e_Info);
							}
							
							e_gInfo.eventsInfoVec=mEventsInfoVec;
							diaryInfo.eventsgraphInfo=e_gInfo;
							
						}catch (Exception e) {
						}
						
						try{
							
							JSONObject startObject = AndroidUtils.getJsonObject(raceObject, "race_start");
							diaryInfo.corner_handicap=AndroidUtils.getJsonString(startObject, "corner_handicap", "-");
							diaryInfo.rangfen_handicap=AndroidUtils.getJsonString(startObject, "rangfen_handicap", "-");
							diaryInfo.daxiao_handicap=AndroidUtils.getJsonString(startObject, "daxiao_handicap", "-");
							
						}catch (Exception e) {
							// Any failure resets all three handicaps to a dash, replacing any that
							// were already set.
							diaryInfo.corner_handicap="-";
							diaryInfo.rangfen_handicap="-";
							diaryInfo.daxiao_handicap="-";
						}
						
						// As in the jingcai branch, a failure in race_half also skips race_end
						// because they share this try block.
						try{
							JSONObject half_temp = AndroidUtils.getJsonObject(raceObject, "race_half");
							RaceInfo half = new RaceInfo();
							half.host_goal = AndroidUtils.getJsonInt(half_temp, "host_goal",0);
							half.host_corner = AndroidUtils.getJsonInt(half_temp, "host_corner",0);
							half.host_yellowcard = AndroidUtils.getJsonInt(half_temp, "host_yellowcard",0);
							half.host_redcard = AndroidUtils.getJsonInt(half_temp, "host_redcard",0);
							half.host_penalty = AndroidUtils.getJsonInt(half_temp, "host_penalty",0);
							half.guest_goal = AndroidUtils.getJsonInt(half_temp, "guest_goal",0);
							half.guest_corner = AndroidUtils.getJsonInt(half_temp, "guest_corner",0);
							half.guest_yellowcard = AndroidUtils.getJsonInt(half_temp, "guest_yellowcard",0);
							half.guest_redcard = AndroidUtils.getJsonInt(half_temp, "guest_redcard",0);
							half.guest_penalty = AndroidUtils.getJsonInt(half_temp, "guest_penalty",0);
						
							diaryInfo.race_half=half;
							
							
							JSONObject end_temp = AndroidUtils.getJsonObject(raceObject, "race_end");
							RaceInfo end = new RaceInfo();
							end.host_goal = AndroidUtils.getJsonInt(end_temp, "host_goal",0);
							end.host_corner = AndroidUtils.getJsonInt(end_temp, "host_corner",0);
							end.host_yellowcard = AndroidUtils.getJsonInt(end_temp, "host_yellowcard",0);
							end.host_redcard = AndroidUtils.getJsonInt(end_temp, "host_redcard",0);
							end.host_penalty = AndroidUtils.getJsonInt(end_temp, "host_penalty",0);
							end.guest_goal = AndroidUtils.getJsonInt(end_temp, "guest_goal",0);
							end.guest_corner = AndroidUtils.getJsonInt(end_temp, "guest_corner",0);
							end.guest_yellowcard = AndroidUtils.getJsonInt(end_temp, "guest_yellowcard",0);
							end.guest_redcard = AndroidUtils.getJsonInt(end_temp, "guest_redcard",0);
							end.guest_penalty = AndroidUtils.getJsonInt(end_temp, "guest_penalty",0);
						
							diaryInfo.race_end=end;
							
						}catch (Exception e) {
						
						}
						
						try{
						
							JSONObject data_temp = AndroidUtils.getJsonObject(raceObject, "race_data");
							RaceInfo data = new RaceInfo();
							data.host_goal = AndroidUtils.getJsonInt(data_temp, "host_goal",0);
							data.host_corner = AndroidUtils.getJsonInt(data_temp, "host_corner",0);
							data.host_yellowcard = AndroidUtils.getJsonInt(data_temp, "host_yellowcard",0);
							data.host_redcard = AndroidUtils.getJsonInt(data_temp, "host_redcard",0);
							data.host_penalty = AndroidUtils.getJsonInt(data_temp, "host_penalty",0);
							data.guest_goal = AndroidUtils.getJsonInt(data_temp, "guest_goal",0);
							data.guest_corner = AndroidUtils.getJsonInt(data_temp, "guest_corner",0);
							data.guest_yellowcard = AndroidUtils.getJsonInt(data_temp, "guest_yellowcard",0);
							data.guest_redcard = AndroidUtils.getJsonInt(data_temp, "guest_redcard",0);
							data.guest_penalty = AndroidUtils.getJsonInt(data_temp, "guest_penalty",0);
						
							diaryInfo.race_data=data;
							
						}catch (Exception e) {
						}
						
						
						// No commentInfo fields are copied into the race here. The two are
						// attached separately to the entry.
						tempDongTaiInfo.diaryInfo=diaryInfo;
						
					}else{
						
						// The list is attached even when photos is missing, so pictureVec is set
						// on every photo-type entry.
						Vector<PictureInfo> vec = new Vector<PictureInfo>();
						
						try{
							// A missing photos key, or a bad element, ends the loop silently.
							// Pictures added before the failure are kept because vec is attached
							// afterwards.
							JSONArray photoArray = temDongTaiObj.getJSONArray("photos"); 
							for(int k=0;k<photoArray.length();k++){
								JSONObject temp = photoArray.getJSONObject(k);
								PictureInfo pic = new PictureInfo();
								// The f and t keys are stored as picture_f and picture_t without
								// any checks.
								pic.picture_f = AndroidUtils.getJsonString(temp,"f","");
								pic.picture_t = AndroidUtils.getJsonString(temp,"t","");
								vec.add(pic);
							}
						}catch (Exception e) {
						}
						
						tempDongTaiInfo.pictureVec=vec;
					}
					
					// An entry is added only after it is fully decoded. An exception partway
					// through drops that entry and every later one, while earlier entries stay in
					// the vector.
					dongtaiInfoVec.add(tempDongTaiInfo);
				}
			}
		} catch (Exception e) {
			// Every exception from parsing lands here with the same code and description, so
			// callers cannot tell malformed JSON from a missing strict key.
			packet.setIsError(true);
			packet.setResultCode("99");
			packet.setDescription("ConnectException");
			return packet;
		}

		// The success packet is returned without any fields set here, so its flags are whatever
		// ResultPacket starts with.
		return packet;
	}
}
