/*
 * Sends a paged request for the comments on one dongtai post and turns the JSON reply into public
 * fields that callers read once the exchange is done. The constructor stores the query values and
 * appends the endpoint path to the base class URL. DoBeforeSendData turns those stored values into
 * the request body, and DoResponseData parses the reply into total, commentInfoVec, rewardUserVec
 * and, when requested, a fully populated dongtaiInfo. The post's sync_type picks one of three
 * parsing paths: a jingcai bet, a race comment, or a picture post. Any exception that escapes the
 * parse becomes one generic error packet, and fields already filled by then keep their values.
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
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance covers one request. The public fields are its output and are valid only after
 * DoResponseData has returned a packet that is not an error.
 */
public class Request_QueryComment_DongTai extends RequsetBase {
	
	/**
	 * Copied from the reply's "total" key. It is only assigned after the status check passes, so
	 * an error reply leaves the value from any earlier parse in place.
	 */
	public  int total;
	/**
	 * Replaced with a new empty Vector at the start of every parse. It is then filled in the order
	 * the reply's "comments" array lists them.
	 */
	public  Vector<CommentInfo> commentInfoVec;
	/**
	 * Users taken from reply.reward.users. Like commentInfoVec, it is reset at the start of each
	 * parse.
	 */
	public  Vector<UserInfo> rewardUserVec;
	
	/**
	 * Built only when _need_dongtai is exactly 1. Otherwise it is not touched, so it stays null or
	 * keeps the object from an earlier parse on the same instance.
	 */
	public  DongTaiInfo dongtaiInfo;
	
	private String _token;
	private int _dongtai_id;
	private int _page;
	private int _per_page;
	/**
	 * Sent to the server as-is and also checked in DoResponseData. Only the value 1 makes the
	 * parser read the "dongtai" object.
	 */
	private int _need_dongtai;
	
	/**
	 * Stores the query values unchanged for DoBeforeSendData to send. page and per_page are not
	 * checked here, so any range checks are up to the server.
	 */
	public Request_QueryComment_DongTai(Context context,String token,int dongtai_id,int page,int per_page,int need_dongtai) {
		super(context);
		
		_token = token;
		_dongtai_id = dongtai_id;
		_page = page;
		_per_page = per_page;
		_need_dongtai = need_dongtai;
		
		// Appends the path to the URL value the base class set up when super(context) ran. Each
		// instance appends it exactly once, in its own constructor.
		_url = _url +  "v3/dongtai/comment";
	}
	
	/**
	 * Creates a fresh _requestJson on every call, so calling it twice sends the same body rather
	 * than adding to an old one.
	 */
	@Override
	public JSONObject DoBeforeSendData(){
		_requestJson = new JSONObject();
		try {
			// In org.json, putting a null value removes the key, so a null token is simply left
			// out of the body rather than sent as null.
			_requestJson.put("token", _token);
			_requestJson.put("dongtai_id", _dongtai_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
			_requestJson.put("need_dongtai", _need_dongtai);
			// need_reward is always sent as 1, whatever the caller passed. That is why the parser
			// always looks for the "reward" object.
			_requestJson.put("need_reward", 1);
			
		} catch (Exception ex) {

		}
		// Any JSONException from the puts is swallowed. The method then returns whatever keys were
		// added before the failure.
		return _requestJson;
	}
	
	/**
	 * Parses the whole reply in one pass over a single outer try. Nested objects are read with two
	 * kinds of call. Strict getJSONObject/getLong calls throw when a key is missing, and the outer
	 * catch turns that into an error packet. AndroidUtils getters are given explicit default
	 * values instead. Some sub-blocks in the jingcai and race_comment branches have their own try
	 * blocks, so a failure there only leaves those fields unset.
	 */
	@Override
	public ResultPacket DoResponseData(String str) {
        ResultPacket packet = new ResultPacket();

        // Both vectors are reset before the try, so even an error reply leaves them as empty,
        // non-null Vectors rather than stale data.
        commentInfoVec = new Vector<CommentInfo>();	
        rewardUserVec = new Vector<UserInfo>();
        try {
        	JSONObject json = new JSONObject(str);
        	// getInt throws if "status" is missing or not numeric. The outer catch then reports
        	// the reply as a "ConnectException" packet, not as a server error.
        	int status = json.getInt("status");
        	// Any status other than 200, for example 401 or 500, gives result code "99" with the
        	// server's "error" text. Parsing stops here, so total and dongtaiInfo are left
        	// untouched.
        	if(status != 200) {
        		packet.setIsError(true);
        		packet.setResultCode("99");		
        		packet.setDescription(AndroidUtils.getJsonString(json, "error", ""));
        		return packet;
        	}
        	
        	total =  AndroidUtils.getJsonInt(json, "total", 0);

        	// Comments are read only when total is positive. A reply with total 0 but a non-empty
        	// "comments" array leaves commentInfoVec empty. When total is positive, getJSONArray
        	// is strict, so a missing "comments" key fails the whole parse.
        	if(total > 0) {
        		JSONArray jsonArray = json.getJSONArray("comments");
    			for (int i=0; i< jsonArray.length(); i++){    				
    				JSONObject jsonSub = jsonArray.getJSONObject(i);
    			    // Each element is mapped by JsonUtils.GetCommentInfoByJson. An exception
    			    // thrown inside it ends the parse, and commentInfoVec keeps the entries added
    			    // so far.
    			    CommentInfo commentinfo = JsonUtils.GetCommentInfoByJson(jsonSub);
    			    commentInfoVec.add(commentinfo);
    			}
        	}  
        	
        	JSONObject jsonReward = AndroidUtils.getJsonObject(json, "reward");
			
        	JSONArray rewardUsers = AndroidUtils.getJsonArray(jsonReward, "users");
			
        	// Only four fields are copied for each reward user, with defaults 0 or "". Any other
        	// keys in the element are ignored.
        	for(int j=0;j<rewardUsers.length();j++) {
				JSONObject jsonSub1 = rewardUsers.getJSONObject(j);
				UserInfo userInfo = new UserInfo();
				userInfo.userid = AndroidUtils.getJsonInt(jsonSub1, "user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(jsonSub1, "username", "");
				userInfo.photo = AndroidUtils.getJsonString(jsonSub1, "photo_url", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(jsonSub1, "is_vip", 0);
				rewardUserVec.add(userInfo);
			} 
        	
        	// Compared with exactly 1, so values such as 2 or -1 skip the whole dongtai parse just
        	// as 0 does.
        	if(_need_dongtai ==1) {
        		JSONObject jsondongtai = AndroidUtils.getJsonObject(json, "dongtai");
        		dongtaiInfo = new DongTaiInfo();
        		dongtaiInfo.id = AndroidUtils.getJsonInt(jsondongtai, "id", 0);
        		dongtaiInfo.title = AndroidUtils.getJsonString(jsondongtai, "title", "");
        		dongtaiInfo.dongtai = AndroidUtils.getJsonString(jsondongtai, "dongtai", "");
        		// Line breaks are normalised in two steps. First every \r becomes \n, so "a\r\nb"
        		// becomes "a\n\nb". Then each non-overlapping "\n\n" is collapsed, giving "a\nb".
        		// This is a single left-to-right pass, so three \n in a row become two, not one.
        		dongtaiInfo.dongtai = dongtaiInfo.dongtai.replace("\r", "\n");
        		dongtaiInfo.dongtai = dongtaiInfo.dongtai.replace("\n\n", "\n");
        		dongtaiInfo.summary = AndroidUtils.getJsonString(jsondongtai, "summary", "");
        		
        		long add_time = AndroidUtils.getJsonLong(jsondongtai, "add_time", 0);
        		// A zero or missing add_time gives an empty string rather than a formatted epoch
        		// date.
        		if(add_time == 0) {
        			dongtaiInfo.add_time = "";
        		}else {
        			// timestamps are shifted back by eight hours before formatting
        			SimpleDateFormat dd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        		    // Seconds are converted to milliseconds only after the shift. For example,
        		    // add_time 28800 gives (28800-28800)*1000 = 0 ms. SimpleDateFormat uses the
        		    // device's default time zone, so on a UTC device this prints "1970/01/01
        		    // 00:00:00".
        		    Date d = new Date((add_time-3600*8)*1000);  
        		    dongtaiInfo.add_time = dd.format(d);
        		}
        		
        		dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(jsondongtai, "comment_cnt", 0);
        		dongtaiInfo.is_top = AndroidUtils.getJsonInt(jsondongtai, "is_top", 0);
        		dongtaiInfo.is_toutiao = AndroidUtils.getJsonInt(jsondongtai, "is_toutiao", 0);
        		// sync_type chooses the parse branch further down. It must be read before that
        		// branch runs.
        		dongtaiInfo.sync_type = AndroidUtils.getJsonString(jsondongtai, "sync_type", "");
        		dongtaiInfo.is_closed = AndroidUtils.getJsonInt(jsondongtai, "is_closed", 0);
        		dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(jsondongtai, "is_zhuanti", 0);
        		
        		// The author fields are read from the nested "user" object. They must be filled
        		// before the jingcai branch, which copies them into JingCaiInfo.
        		JSONObject jsonsub = AndroidUtils.getJsonObject(jsondongtai, "user");
        		dongtaiInfo.user_id = AndroidUtils.getJsonInt(jsonsub, "user_id", 0);
        		dongtaiInfo.username = AndroidUtils.getJsonString(jsonsub, "username", "");
        		dongtaiInfo.photo_url = AndroidUtils.getJsonString(jsonsub, "photo_url", "");
        		dongtaiInfo.is_vip = AndroidUtils.getJsonInt(jsonsub, "is_vip", 0);
        		dongtaiInfo.is_followed = AndroidUtils.getJsonInt(jsonsub, "is_followed", 0);
        		
        		// The three bangdan fields are also read from the nested "user" object, not from
        		// the dongtai object itself.
        		dongtaiInfo.bangdan_type = AndroidUtils.getJsonString(jsonsub,"bangdan_type", "");
        		dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(jsonsub,"bangdan_order", 0);
        		dongtaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(jsonsub,"bangdan_is_inplay", 0);
        		
        		// Each @-mentioned user keeps only user_id and username. at_userVec is always set,
        		// even when the array yields no entries.
        		JSONArray atusers = AndroidUtils.getJsonArray(jsondongtai,"at_users");
        		Vector<FollowerInfo> atuserVec = new Vector<FollowerInfo>();
    			for (int i=0; i< atusers.length(); i++){
    				jsonsub = atusers.getJSONObject(i);
    				FollowerInfo followerInfo = new FollowerInfo();
    				followerInfo.user_id = AndroidUtils.getJsonInt(jsonsub, "user_id", 0);
    				followerInfo.username = AndroidUtils.getJsonString(jsonsub, "username", "");
    				atuserVec.add(followerInfo);
    			}
    			dongtaiInfo.at_userVec = atuserVec;
    			
    			// jsonsub is reused here for the "vote" object. dongtaiInfo.status holds the vote
    			// status, not the reply's HTTP-style status.
    			jsonsub = AndroidUtils.getJsonObject(jsondongtai, "vote");
    			dongtaiInfo.status = AndroidUtils.getJsonInt(jsonsub, "status", 0);
    			dongtaiInfo.zan_num = AndroidUtils.getJsonInt(jsonsub, "zan_num", 0);
    			dongtaiInfo.cai_num = AndroidUtils.getJsonInt(jsonsub, "cai_num", 0);

    			// The race block is included only when the "race" key exists. is_have_tongbu_race
    			// records which case applied, so callers can tell whether diaryInfo_tongbu_race
    			// was set.
    			if(jsondongtai.has("race")) {
    				dongtaiInfo.is_have_tongbu_race = true;
    				JSONObject race = AndroidUtils.getJsonObject(jsondongtai, "race");
    				DiaryInfo diaryInfo = new DiaryInfo();
    				diaryInfo.id = AndroidUtils.getJsonInt(race, "id", 0);
    				diaryInfo.league_id = AndroidUtils.getJsonInt(race, "league_id", 0);
    				diaryInfo.host_id = AndroidUtils.getJsonInt(race, "host_id", 0);
    				diaryInfo.guest_id = AndroidUtils.getJsonInt(race, "guest_id", 0);
    				diaryInfo.status = AndroidUtils.getJsonString(race, "status", "");
    				diaryInfo.live = AndroidUtils.getJsonInt(race, "lvc", 0);
    				diaryInfo.status_num = AndroidUtils.getJsonInt(race, "status_num", 0);
    				diaryInfo.host_pm = AndroidUtils.getJsonInt(race, "host_pm", 0);
    				diaryInfo.guest_pm = AndroidUtils.getJsonInt(race, "guest_pm", 0);
    				diaryInfo.is_faved = AndroidUtils.getJsonInt(race, "is_faved", 0);
    				// Unlike add_time, race_time is read with strict getLong. A race object
    				// without "race_time" throws, and the whole reply is reported as an error.
    				long race_time = race.getLong("race_time");
    				if(race_time == 0) {
    		    		diaryInfo.race_time = "";
    		    	}else {
    		    		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    		    		Date d = new Date((race_time-3600*8)*1000);  
    		    		diaryInfo.race_time = simpleDateFormat.format(d);  
    		    	}
    				
    				
    				// Inside this block nothing has its own try. A failure in the league, team,
    				// events or score parsing fails the whole parse, unlike the similar code in
    				// the jingcai and race_comment branches.
    				JSONObject leaguejson = AndroidUtils.getJsonObject(race, "league");
    				LeaguesInfo leaguesInfo = new LeaguesInfo();
    				leaguesInfo.id = AndroidUtils.getJsonInt(leaguejson, "id", 0);
    				leaguesInfo.country_id = AndroidUtils.getJsonInt(leaguejson, "country_id", 0);
    				leaguesInfo.name = AndroidUtils.getJsonString(leaguejson, "name", "");
    				leaguesInfo.short_name = AndroidUtils.getJsonString(leaguejson, "short_name", "");
    				leaguesInfo.jingcai = AndroidUtils.getJsonInt(leaguejson, "jing_cai", 0);
    				leaguesInfo.zucai = AndroidUtils.getJsonInt(leaguejson, "zu_cai", 0);
    				// The JSON key "bei_dan" fills the danchang field. The same mapping is used in
    				// every league block in this method.
    				leaguesInfo.danchang = AndroidUtils.getJsonInt(leaguejson, "bei_dan", 0);
    				diaryInfo.leaguesInfo = leaguesInfo;
    				
    				JSONObject hostjson = AndroidUtils.getJsonObject(race, "host");
    				TeamInfo hostTeam = new TeamInfo();
    				hostTeam.id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.country_id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.name = AndroidUtils.getJsonString(hostjson, "name", "");
    				hostTeam.initial = AndroidUtils.getJsonString(hostjson, "initial", "");
    				hostTeam.focus = AndroidUtils.getJsonInt(hostjson,"focus",0);
    				diaryInfo.hostTeam = hostTeam;
    					
    				JSONObject gustjson = AndroidUtils.getJsonObject(race, "guest");
    				TeamInfo gustTeam = new TeamInfo();
    				gustTeam.id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.country_id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.name = AndroidUtils.getJsonString(gustjson, "name", "");
    				gustTeam.initial = AndroidUtils.getJsonString(gustjson, "initial", "");
    				gustTeam.focus = AndroidUtils.getJsonInt(gustjson,"focus",0);
    				diaryInfo.guestTeam = gustTeam;

    				JSONObject events_graphjson = AndroidUtils.getJsonObject(race,"events_graph");
    				EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
    				eventsgraphInfo.status = AndroidUtils.getJsonInt(events_graphjson,"status",0);
    				eventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graphjson,"ml",0);	
    				
    				// Events keep the order of the "events" array. The JSON key "t" fills
    				// EventsInfo.type.
    				Vector<EventsInfo> vec = new Vector<EventsInfo>();
        			JSONArray eventsInfoarr  = AndroidUtils.getJsonArray(events_graphjson, "events");
        			for (int j=0; j< eventsInfoarr.length(); j++){
        				EventsInfo eventsInfo = new EventsInfo();
        				JSONObject eventsjson = eventsInfoarr.getJSONObject(j);
        				eventsInfo.status = AndroidUtils.getJsonInt(eventsjson, "status", 0);
        				eventsInfo.type = AndroidUtils.getJsonString(eventsjson, "t", "");
        				eventsInfo.content = AndroidUtils.getJsonString(eventsjson, "content", "");
        				vec.add(eventsInfo);
        			}
        			eventsgraphInfo.eventsInfoVec = vec;
        			diaryInfo.eventsgraphInfo = eventsgraphInfo;
        			
    				JSONObject race_startjson = AndroidUtils.getJsonObject(race,"race_start");
    				// "-" is the default for each handicap string when the key is absent from
    				// race_start.
    				diaryInfo.corner_handicap = AndroidUtils.getJsonString(race_startjson,"corner_handicap","-");
    				diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(race_startjson,"rangfen_handicap","-");
    				diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(race_startjson,"daxiao_handicap","-");
        			
    				// race_half, race_end and race_data share one field layout, and each is read
    				// into its own new RaceInfo object.
    				JSONObject race_halfjson = AndroidUtils.getJsonObject(race,"race_half");
    				RaceInfo halfraceInfo = new RaceInfo();
    				halfraceInfo.host_goal = AndroidUtils.getJsonInt(race_halfjson,"host_goal",0);
    				halfraceInfo.host_corner = AndroidUtils.getJsonInt(race_halfjson,"host_corner",0);
    				halfraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"host_yellowcard",0);
    				halfraceInfo.host_redcard = AndroidUtils.getJsonInt(race_halfjson,"host_redcard",0);	
    				halfraceInfo.host_penalty = AndroidUtils.getJsonInt(race_halfjson,"host_penalty",0);
    				
    				halfraceInfo.guest_goal = AndroidUtils.getJsonInt(race_halfjson,"guest_goal",0);
    				halfraceInfo.guest_corner = AndroidUtils.getJsonInt(race_halfjson,"guest_corner",0);
    				halfraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"guest_yellowcard",0);
    				halfraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_halfjson,"guest_redcard",0);	
    				halfraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_halfjson,"guest_penalty",0);
    				diaryInfo.race_half = halfraceInfo;
    				
    				JSONObject race_endjson = AndroidUtils.getJsonObject(race,"race_end");
    				RaceInfo endraceInfo = new RaceInfo();
    				endraceInfo.host_goal = AndroidUtils.getJsonInt(race_endjson,"host_goal",0);
    				endraceInfo.host_corner = AndroidUtils.getJsonInt(race_endjson,"host_corner",0);
    				endraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_endjson,"host_yellowcard",0);
    				endraceInfo.host_redcard = AndroidUtils.getJsonInt(race_endjson,"host_redcard",0);	
    				endraceInfo.host_penalty = AndroidUtils.getJsonInt(race_endjson,"host_penalty",0);
    				
    				endraceInfo.guest_goal = AndroidUtils.getJsonInt(race_endjson,"guest_goal",0);
    				endraceInfo.guest_corner = AndroidUtils.getJsonInt(race_endjson,"guest_corner",0);
    				endraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_endjson,"guest_yellowcard",0);
    				endraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_endjson,"guest_redcard",0);	
    				endraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_endjson,"guest_penalty",0);
    				diaryInfo.race_end = endraceInfo;
    				
    				JSONObject race_datajson = AndroidUtils.getJsonObject(race,"race_data");
    				RaceInfo raceInfo = new RaceInfo();
    				raceInfo.host_goal = AndroidUtils.getJsonInt(race_datajson,"host_goal",0);
    				raceInfo.host_corner = AndroidUtils.getJsonInt(race_datajson,"host_corner",0);
    				raceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_datajson,"host_yellowcard",0);
    				raceInfo.host_redcard = AndroidUtils.getJsonInt(race_datajson,"host_redcard",0);	
    				raceInfo.host_penalty = AndroidUtils.getJsonInt(race_datajson,"host_penalty",0);
    				
    				raceInfo.guest_goal = AndroidUtils.getJsonInt(race_datajson,"guest_goal",0);
    				raceInfo.guest_corner = AndroidUtils.getJsonInt(race_datajson,"guest_corner",0);
    				raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_datajson,"guest_yellowcard",0);
    				raceInfo.guest_redcard = AndroidUtils.getJsonInt(race_datajson,"guest_redcard",0);	
    				raceInfo.guest_penalty = AndroidUtils.getJsonInt(race_datajson,"guest_penalty",0);
    				diaryInfo.race_data = raceInfo;	
    				
    				dongtaiInfo.diaryInfo_tongbu_race = diaryInfo;
    				
    			}else {
    				// This is set on every parse without "race", so a reused DongTaiInfo never
    				// keeps a stale true.
    				dongtaiInfo.is_have_tongbu_race = false;
    			}
    			
    			// equals is called on the literal-default string. An empty or unmatched sync_type
    			// falls through to the final picture branch.
    			if(dongtaiInfo.sync_type.equals("jingcai")) {
            		
    				// Strict lookup: a jingcai post without a "jingcai" object fails the whole
    				// parse.
    				JSONObject jingcaijson = jsondongtai.getJSONObject("jingcai");
    				JingCaiInfo jingCaiInfo = new JingCaiInfo();
    				jingCaiInfo.id = AndroidUtils.getJsonInt(jingcaijson, "id", 0);
    				jingCaiInfo.race_id = AndroidUtils.getJsonInt(jingcaijson, "race_id", 0);
    				jingCaiInfo.type = AndroidUtils.getJsonString(jingcaijson, "type", "");
    				jingCaiInfo.pankou = AndroidUtils.getJsonString(jingcaijson, "pankou", "");
    				// peilv is read as a double with default 0.0. all_peilv is kept as a raw
    				// string in peilv_all.
    				jingCaiInfo.peilv = AndroidUtils.getJsonDouble(jingcaijson, "peilv", 0.00);
    				jingCaiInfo.peilv_all = AndroidUtils.getJsonString(jingcaijson, "all_peilv", "");
    				jingCaiInfo.yazhu = AndroidUtils.getJsonString(jingcaijson, "yazhu", "");	
    				jingCaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jingcaijson, "yazhu_coin", 0);
    				jingCaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jingcaijson, "shoufei_coin", 0);
    				jingCaiInfo.jieguo = AndroidUtils.getJsonString(jingcaijson, "jieguo", "");
    				jingCaiInfo.reason = AndroidUtils.getJsonString(jingcaijson, "reason", "");
    				long jingcai_addtime = AndroidUtils.getJsonLong(jingcaijson, "add_time", 0);
    				
    				if(jingcai_addtime == 0) {
    					jingCaiInfo.add_time = "";
    		    	}else {
    		    		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    		    		Date d = new Date((jingcai_addtime-3600*8)*1000);  
    		    		jingCaiInfo.add_time = simpleDateFormat.format(d);  
    		    	}
    				jingCaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jingcaijson, "can_view_jingcai", 0);
    				// These four author fields are copied from dongtaiInfo, which took them from
    				// the "user" object above. Moving this block above that code would copy
    				// defaults instead.
    				jingCaiInfo.photo_url = dongtaiInfo.photo_url;
    				jingCaiInfo.user_id = dongtaiInfo.user_id;
    				jingCaiInfo.username = dongtaiInfo.username;
    				jingCaiInfo.is_vip = dongtaiInfo.is_vip;
    				jingCaiInfo.is_inplay = AndroidUtils.getJsonInt(jingcaijson, "is_inplay", 0);
    				
    				// The live score fields are filled only when is_inplay is exactly 1. Otherwise
    				// they keep JingCaiInfo's own initial values.
    				if(jingCaiInfo.is_inplay == 1) {
    					JSONObject inplay_datajson = AndroidUtils.getJsonObject(jingcaijson, "inplay_data");
    					jingCaiInfo.race_status = AndroidUtils.getJsonString(inplay_datajson, "race_status", "");
    					jingCaiInfo.host_goal = AndroidUtils.getJsonInt(inplay_datajson, "host_goal", 0);
    					jingCaiInfo.guest_goal = AndroidUtils.getJsonInt(inplay_datajson, "guest_goal", 0);
    					jingCaiInfo.host_corner = AndroidUtils.getJsonInt(inplay_datajson, "host_corner", 0);
    					jingCaiInfo.guest_corner = AndroidUtils.getJsonInt(inplay_datajson, "guest_corner", 0);
    				}
    				
    				// The race object, its race_time, league, host and guest are all strict
    				// lookups. Any of them missing fails the whole parse.
    				JSONObject racejson = jingcaijson.getJSONObject("race");
    				DiaryInfo diaryInfo = new DiaryInfo();
    				diaryInfo.id = AndroidUtils.getJsonInt(racejson, "id", 0);
    				diaryInfo.league_id = AndroidUtils.getJsonInt(racejson, "league_id", 0);
    				diaryInfo.host_id = AndroidUtils.getJsonInt(racejson, "host_id", 0);
    				diaryInfo.guest_id = AndroidUtils.getJsonInt(racejson, "guest_id", 0);
    				diaryInfo.status = AndroidUtils.getJsonString(racejson, "status", "");
    				diaryInfo.live = AndroidUtils.getJsonInt(racejson, "lvc", 0);
    				diaryInfo.status_num = AndroidUtils.getJsonInt(racejson, "status_num", 0);
    				diaryInfo.host_pm = AndroidUtils.getJsonInt(racejson,"host_pm",0);
    				diaryInfo.guest_pm = AndroidUtils.getJsonInt(racejson,"guest_pm",0);
    				
    				long addtime = racejson.getLong("race_time");
    				if(addtime == 0) {
    					diaryInfo.race_time = "";
    		    	}else {
    		    		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    		    		Date d = new Date((addtime-3600*8)*1000);  
    		    		diaryInfo.race_time = simpleDateFormat.format(d);  
    		    	}
    				
    				// The value is copied after formatting, so raceTime and diaryInfo.race_time
    				// always hold the same string, including "" when race_time was 0.
    				jingCaiInfo.raceTime = diaryInfo.race_time;
    				
    				diaryInfo.focus = AndroidUtils.getJsonInt(racejson, "focus", 0);
    				diaryInfo.is_faved = AndroidUtils.getJsonInt(racejson, "is_faved", 0);
    				diaryInfo.important = AndroidUtils.getJsonInt(racejson, "important", 0);
    				diaryInfo.have_enough_history = AndroidUtils.getJsonInt(racejson, "have_enough_history", 0);	
    				diaryInfo.is_started = AndroidUtils.getJsonInt(racejson, "is_started", 0);
    				
    				JSONObject leagueJson = racejson.getJSONObject("league");
    				LeaguesInfo leaguesInfo = new LeaguesInfo();
    				leaguesInfo.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
    				leaguesInfo.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id", 0);
    				leaguesInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
    				leaguesInfo.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
    				leaguesInfo.jingcai = AndroidUtils.getJsonInt(leagueJson, "jing_cai", 0);
    				leaguesInfo.zucai = AndroidUtils.getJsonInt(leagueJson, "zu_cai", 0);
    				leaguesInfo.danchang = AndroidUtils.getJsonInt(leagueJson, "bei_dan", 0);
    				diaryInfo.leaguesInfo = leaguesInfo;
    				// leagueName, hostName and guestName are copied straight after each object is
    				// built. They duplicate data the display code can read without going through
    				// diaryInfo.
    				jingCaiInfo.leagueName = diaryInfo.leaguesInfo.name;
    				
    				JSONObject hostjson = racejson.getJSONObject("host");
    				TeamInfo hostTeam = new TeamInfo();
    				hostTeam.id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.country_id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.name = AndroidUtils.getJsonString(hostjson, "name", "");
    				hostTeam.initial = AndroidUtils.getJsonString(hostjson, "initial", "");
    				hostTeam.focus = AndroidUtils.getJsonInt(hostjson,"focus",0);
    				diaryInfo.hostTeam = hostTeam;
    				
    				jingCaiInfo.hostName = diaryInfo.hostTeam.name;
    					
    				JSONObject gustjson = racejson.getJSONObject("guest");
    				TeamInfo gustTeam = new TeamInfo();
    				gustTeam.id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.country_id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.name = AndroidUtils.getJsonString(gustjson, "name", "");
    				gustTeam.initial = AndroidUtils.getJsonString(gustjson, "initial", "");
    				gustTeam.focus = AndroidUtils.getJsonInt(gustjson,"focus",0);
    				diaryInfo.guestTeam = gustTeam;
    				
    				jingCaiInfo.guestName = diaryInfo.guestTeam.name;
    				
    				// The events graph has its own try. On failure diaryInfo.eventsgraphInfo stays
    				// unset, and parsing goes on.
    				try{
    					JSONObject events_graphjson = AndroidUtils.getJsonObject(racejson,"events_graph");
    					EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
    					eventsgraphInfo.status = AndroidUtils.getJsonInt(events_graphjson,"status",0);
    					eventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graphjson,"ml",0);
    					
    					Vector<EventsInfo> vec = new Vector<EventsInfo>();
    					JSONArray eventsInfoarr  = AndroidUtils.getJsonArray(events_graphjson, "events");
    					for (int j=0; j< eventsInfoarr.length(); j++){
    						EventsInfo eventsInfo = new EventsInfo();
    						JSONObject eventsjson = eventsInfoarr.getJSONObject(j);
    						eventsInfo.status = AndroidUtils.getJsonInt(eventsjson, "status", 0);
    						eventsInfo.type = AndroidUtils.getJsonString(eventsjson, "t", "");
    						eventsInfo.content = AndroidUtils.getJsonString(eventsjson, "content", "");
    						vec.add(eventsInfo);
    					}
    					eventsgraphInfo.eventsInfoVec = vec;
    					diaryInfo.eventsgraphInfo = eventsgraphInfo;
    				}catch(Exception e) {
    					
    				}
    				
    				try{
    					JSONObject race_startjson = AndroidUtils.getJsonObject(racejson,"race_start");
        				diaryInfo.corner_handicap = AndroidUtils.getJsonString(race_startjson,"corner_handicap","-");
        				diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(race_startjson,"rangfen_handicap","-");
        				diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(race_startjson,"daxiao_handicap","-");
    				}catch(Exception e) {
    					// The catch sets the same "-" strings the getters use as defaults, so
    					// callers never see these handicaps as null after this block.
    					diaryInfo.corner_handicap = "-";
        			    diaryInfo.rangfen_handicap = "-";
        			    diaryInfo.daxiao_handicap = "-";
    				}
    				
    				// Half-time and full-time share one try block. If race_half throws, race_end
    				// is skipped. If race_end throws, race_half is already stored.
    				try{
    					JSONObject race_halfjson = AndroidUtils.getJsonObject(racejson,"race_half");
        				RaceInfo halfraceInfo = new RaceInfo();
        				halfraceInfo.host_goal = AndroidUtils.getJsonInt(race_halfjson,"host_goal",0);
        				halfraceInfo.host_corner = AndroidUtils.getJsonInt(race_halfjson,"host_corner",0);
        				halfraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"host_yellowcard",0);
        				halfraceInfo.host_redcard = AndroidUtils.getJsonInt(race_halfjson,"host_redcard",0);	
        				halfraceInfo.host_penalty = AndroidUtils.getJsonInt(race_halfjson,"host_penalty",0);
        				
        				halfraceInfo.guest_goal = AndroidUtils.getJsonInt(race_halfjson,"guest_goal",0);
        				halfraceInfo.guest_corner = AndroidUtils.getJsonInt(race_halfjson,"guest_corner",0);
        				halfraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"guest_yellowcard",0);
        				halfraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_halfjson,"guest_redcard",0);	
        				halfraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_halfjson,"guest_penalty",0);
        				diaryInfo.race_half = halfraceInfo;
        				// jingCaiInfo and diaryInfo point to the same RaceInfo object, so a change
        				// made through either one is seen by both.
        				jingCaiInfo.race_half = halfraceInfo;
        				
        				JSONObject race_endjson = AndroidUtils.getJsonObject(racejson,"race_end");
        				RaceInfo endraceInfo = new RaceInfo();
        				endraceInfo.host_goal = AndroidUtils.getJsonInt(race_endjson,"host_goal",0);
        				endraceInfo.host_corner = AndroidUtils.getJsonInt(race_endjson,"host_corner",0);
        				endraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_endjson,"host_yellowcard",0);
        				endraceInfo.host_redcard = AndroidUtils.getJsonInt(race_endjson,"host_redcard",0);	
        				endraceInfo.host_penalty = AndroidUtils.getJsonInt(race_endjson,"host_penalty",0);
        				
        				endraceInfo.guest_goal = AndroidUtils.getJsonInt(race_endjson,"guest_goal",0);
        				endraceInfo.guest_corner = AndroidUtils.getJsonInt(race_endjson,"guest_corner",0);
        				endraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_endjson,"guest_yellowcard",0);
        				endraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_endjson,"guest_redcard",0);	
        				endraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_endjson,"guest_penalty",0);
            			diaryInfo.race_end = endraceInfo;
            			jingCaiInfo.race_end = endraceInfo;
    				}catch(Exception e) {
    					
    				}
    				
    				// race_data is stored only on diaryInfo. JingCaiInfo has no matching field in
    				// this code.
    				try{
    					JSONObject race_datajson = AndroidUtils.getJsonObject(racejson,"race_data");
        				RaceInfo raceInfo = new RaceInfo();
        				raceInfo.host_goal = AndroidUtils.getJsonInt(race_datajson,"host_goal",0);
        				raceInfo.host_corner = AndroidUtils.getJsonInt(race_datajson,"host_corner",0);
        				raceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_datajson,"host_yellowcard",0);
        				raceInfo.host_redcard = AndroidUtils.getJsonInt(race_datajson,"host_redcard",0);	
        				raceInfo.host_penalty = AndroidUtils.getJsonInt(race_datajson,"host_penalty",0);
        				
        				raceInfo.guest_goal = AndroidUtils.getJsonInt(race_datajson,"guest_goal",0);
        				raceInfo.guest_corner = AndroidUtils.getJsonInt(race_datajson,"guest_corner",0);
        				raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_datajson,"guest_yellowcard",0);
        				raceInfo.guest_redcard = AndroidUtils.getJsonInt(race_datajson,"guest_redcard",0);	
        				raceInfo.guest_penalty = AndroidUtils.getJsonInt(race_datajson,"guest_penalty",0);
            			diaryInfo.race_data = raceInfo;	
    				}catch(Exception e) {
    					
    				}
    					
        			// Both objects are attached only once the whole branch has finished. A strict
        			// lookup failing earlier leaves dongtaiInfo without them.
        			dongtaiInfo.jingcaiInfo = jingCaiInfo;
        			dongtaiInfo.diaryInfo = diaryInfo;
        			
        		}else if(dongtaiInfo.sync_type.equals("race_comment")) {

        			// Strict lookup: a race_comment post must carry a "comment" object, or the
        			// whole parse fails.
        			JSONObject commentjson = jsondongtai.getJSONObject("comment");
        			
        			CommentInfo commentInfo = new CommentInfo();
        			commentInfo.id = AndroidUtils.getJsonInt(commentjson, "id", 0);
        			commentInfo.is_deleted = AndroidUtils.getJsonInt(commentjson, "is_deleted", 0);
        			commentInfo.race_id = AndroidUtils.getJsonInt(commentjson, "race_id", 0);
        			commentInfo.reply_to = AndroidUtils.getJsonInt(commentjson, "reply_to", 0);
        			commentInfo.comment = AndroidUtils.getJsonString(commentjson, "comment", "");
        			commentInfo.race_status = AndroidUtils.getJsonString(commentjson, "race_status", "");
        			commentInfo.race_score = AndroidUtils.getJsonString(commentjson, "race_score", "");
        			
        			// This uses the same zero check and eight-hour shift as the post's own
        			// add_time above.
        			long comment_add_time = AndroidUtils.getJsonLong(commentjson, "add_time", 0);
        			if(comment_add_time == 0) {
        				commentInfo.add_time = "";
        			}else {
        				SimpleDateFormat dd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        				Date d = new Date((comment_add_time-3600*8)*1000);  
        				commentInfo.add_time = dd.format(d);
        			}
        			
        			// commentInfo is attached before the race is parsed. If a strict race lookup
        			// then throws, the error packet is returned, but dongtaiInfo still has
        			// commentInfo and no diaryInfo.
        			dongtaiInfo.commentInfo = commentInfo;
        			
        			// Race parsing here matches the jingcai branch, with the same strict keys and
        			// guarded sub-blocks. The only difference is that nothing is copied into a
        			// JingCaiInfo.
        			JSONObject racejson = commentjson.getJSONObject("race");
    				DiaryInfo diaryInfo = new DiaryInfo();
    				diaryInfo.id = AndroidUtils.getJsonInt(racejson, "id", 0);
    				diaryInfo.league_id = AndroidUtils.getJsonInt(racejson, "league_id", 0);
    				diaryInfo.host_id = AndroidUtils.getJsonInt(racejson, "host_id", 0);
    				diaryInfo.guest_id = AndroidUtils.getJsonInt(racejson, "guest_id", 0);
    				diaryInfo.status = AndroidUtils.getJsonString(racejson, "status", "");
    				diaryInfo.live = AndroidUtils.getJsonInt(racejson, "lvc", 0);
    				diaryInfo.status_num = AndroidUtils.getJsonInt(racejson, "status_num", 0);
    				
    				long addtime = racejson.getLong("race_time");
    				if(addtime == 0) {
    					diaryInfo.race_time = "";
    		    	}else {
    		    		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    		    		Date d = new Date((addtime-3600*8)*1000);  
    		    		diaryInfo.race_time = simpleDateFormat.format(d);  
    		    	}
    				
    				diaryInfo.focus = AndroidUtils.getJsonInt(racejson, "focus", 0);
    				diaryInfo.is_faved = AndroidUtils.getJsonInt(racejson, "is_faved", 0);
    				diaryInfo.important = AndroidUtils.getJsonInt(racejson, "important", 0);
    				diaryInfo.have_enough_history = AndroidUtils.getJsonInt(racejson, "have_enough_history", 0);	
    				diaryInfo.is_started = AndroidUtils.getJsonInt(racejson, "is_started", 0);
    				diaryInfo.host_pm = AndroidUtils.getJsonInt(racejson, "host_pm", 0);
    				diaryInfo.guest_pm = AndroidUtils.getJsonInt(racejson, "guest_pm", 0);
    				
    				JSONObject leagueJson = racejson.getJSONObject("league");
    				LeaguesInfo leaguesInfo = new LeaguesInfo();
    				leaguesInfo.id = AndroidUtils.getJsonInt(leagueJson, "id", 0);
    				leaguesInfo.country_id = AndroidUtils.getJsonInt(leagueJson, "country_id", 0);
    				leaguesInfo.name = AndroidUtils.getJsonString(leagueJson, "name", "");
    				leaguesInfo.short_name = AndroidUtils.getJsonString(leagueJson, "short_name", "");
    				leaguesInfo.jingcai = AndroidUtils.getJsonInt(leagueJson, "jing_cai", 0);
    				leaguesInfo.zucai = AndroidUtils.getJsonInt(leagueJson, "zu_cai", 0);
    				leaguesInfo.danchang = AndroidUtils.getJsonInt(leagueJson, "bei_dan", 0);
    				diaryInfo.leaguesInfo = leaguesInfo;
    				
    				JSONObject hostjson = racejson.getJSONObject("host");
    				TeamInfo hostTeam = new TeamInfo();
    				hostTeam.id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.country_id = AndroidUtils.getJsonInt(hostjson, "id", 0);
    				hostTeam.name = AndroidUtils.getJsonString(hostjson, "name", "");
    				hostTeam.initial = AndroidUtils.getJsonString(hostjson, "initial", "");
    				hostTeam.focus = AndroidUtils.getJsonInt(hostjson,"focus",0);
    				diaryInfo.hostTeam = hostTeam;
    				
    				JSONObject gustjson = racejson.getJSONObject("guest");
    				TeamInfo gustTeam = new TeamInfo();
    				gustTeam.id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.country_id = AndroidUtils.getJsonInt(gustjson, "id", 0);
    				gustTeam.name = AndroidUtils.getJsonString(gustjson, "name", "");
    				gustTeam.initial = AndroidUtils.getJsonString(gustjson, "initial", "");
    				gustTeam.focus = AndroidUtils.getJsonInt(gustjson,"focus",0);
    				diaryInfo.guestTeam = gustTeam;
    				
    				// On failure the events graph is left unset and the remaining blocks are still
    				// parsed.
    				try{
    					JSONObject events_graphjson = AndroidUtils.getJsonObject(racejson,"events_graph");
    					EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
    					eventsgraphInfo.status = AndroidUtils.getJsonInt(events_graphjson,"status",0);
    					eventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graphjson,"ml",0);
    					
    					Vector<EventsInfo> vec = new Vector<EventsInfo>();
    					JSONArray eventsInfoarr  = AndroidUtils.getJsonArray(events_graphjson, "events");
    					for (int j=0; j< eventsInfoarr.length(); j++){
    						EventsInfo eventsInfo = new EventsInfo();
    						JSONObject eventsjson = eventsInfoarr.getJSONObject(j);
    						eventsInfo.status = AndroidUtils.getJsonInt(eventsjson, "status", 0);
    						eventsInfo.type = AndroidUtils.getJsonString(eventsjson, "t", "");
    						eventsInfo.content = AndroidUtils.getJsonString(eventsjson, "content", "");
    						vec.add(eventsInfo);
    					}
    					eventsgraphInfo.eventsInfoVec = vec;
    					diaryInfo.eventsgraphInfo = eventsgraphInfo;
    				}catch(Exception e) {
    					
    				}
    				
    				try{
    					JSONObject race_startjson = AndroidUtils.getJsonObject(racejson,"race_start");
        				diaryInfo.corner_handicap = AndroidUtils.getJsonString(race_startjson,"corner_handicap","-");
        				diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(race_startjson,"rangfen_handicap","-");
        				diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(race_startjson,"daxiao_handicap","-");
    				}catch(Exception e) {
    					diaryInfo.corner_handicap = "-";
        			    diaryInfo.rangfen_handicap = "-";
        			    diaryInfo.daxiao_handicap = "-";
    				}
    				
    				// As in the jingcai branch, a failure in race_half skips race_end as well.
    				try{
    					JSONObject race_halfjson = AndroidUtils.getJsonObject(racejson,"race_half");
        				RaceInfo halfraceInfo = new RaceInfo();
        				halfraceInfo.host_goal = AndroidUtils.getJsonInt(race_halfjson,"host_goal",0);
        				halfraceInfo.host_corner = AndroidUtils.getJsonInt(race_halfjson,"host_corner",0);
        				halfraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"host_yellowcard",0);
        				halfraceInfo.host_redcard = AndroidUtils.getJsonInt(race_halfjson,"host_redcard",0);	
        				halfraceInfo.host_penalty = AndroidUtils.getJsonInt(race_halfjson,"host_penalty",0);
        				
        				halfraceInfo.guest_goal = AndroidUtils.getJsonInt(race_halfjson,"guest_goal",0);
        				halfraceInfo.guest_corner = AndroidUtils.getJsonInt(race_halfjson,"guest_corner",0);
        				halfraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_halfjson,"guest_yellowcard",0);
        				halfraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_halfjson,"guest_redcard",0);	
        				halfraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_halfjson,"guest_penalty",0);
        				diaryInfo.race_half = halfraceInfo;
        				
        				JSONObject race_endjson = AndroidUtils.getJsonObject(racejson,"race_end");
        				RaceInfo endraceInfo = new RaceInfo();
        				endraceInfo.host_goal = AndroidUtils.getJsonInt(race_endjson,"host_goal",0);
        				endraceInfo.host_corner = AndroidUtils.getJsonInt(race_endjson,"host_corner",0);
        				endraceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_endjson,"host_yellowcard",0);
        				endraceInfo.host_redcard = AndroidUtils.getJsonInt(race_endjson,"host_redcard",0);	
        				endraceInfo.host_penalty = AndroidUtils.getJsonInt(race_endjson,"host_penalty",0);
        				
        				endraceInfo.guest_goal = AndroidUtils.getJsonInt(race_endjson,"guest_goal",0);
        				endraceInfo.guest_corner = AndroidUtils.getJsonInt(race_endjson,"guest_corner",0);
        				endraceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_endjson,"guest_yellowcard",0);
        				endraceInfo.guest_redcard = AndroidUtils.getJsonInt(race_endjson,"guest_redcard",0);	
        				endraceInfo.guest_penalty = AndroidUtils.getJsonInt(race_endjson,"guest_penalty",0);
            			diaryInfo.race_end = endraceInfo;
    				}catch(Exception e) {
    					
    				}
    				
    				try{
    					JSONObject race_datajson = AndroidUtils.getJsonObject(racejson,"race_data");
        				RaceInfo raceInfo = new RaceInfo();
        				raceInfo.host_goal = AndroidUtils.getJsonInt(race_datajson,"host_goal",0);
        				raceInfo.host_corner = AndroidUtils.getJsonInt(race_datajson,"host_corner",0);
        				raceInfo.host_yellowcard = AndroidUtils.getJsonInt(race_datajson,"host_yellowcard",0);
        				raceInfo.host_redcard = AndroidUtils.getJsonInt(race_datajson,"host_redcard",0);	
        				raceInfo.host_penalty = AndroidUtils.getJsonInt(race_datajson,"host_penalty",0);
        				
        				raceInfo.guest_goal = AndroidUtils.getJsonInt(race_datajson,"guest_goal",0);
        				raceInfo.guest_corner = AndroidUtils.getJsonInt(race_datajson,"guest_corner",0);
        				raceInfo.guest_yellowcard = AndroidUtils.getJsonInt(race_datajson,"guest_yellowcard",0);
        				raceInfo.guest_redcard = AndroidUtils.getJsonInt(race_datajson,"guest_redcard",0);	
        				raceInfo.guest_penalty = AndroidUtils.getJsonInt(race_datajson,"guest_penalty",0);
            			diaryInfo.race_data = raceInfo;	
    				}catch(Exception e) {
    					
    				}
    				
    				// diaryInfo is attached last, so it appears only if every strict lookup in
    				// this branch succeeded.
    				dongtaiInfo.diaryInfo = diaryInfo;
        			
        		}else {
    			
        			// The Vector is created outside the try. If one photo entry throws, the
        			// entries already added are kept and pictureVec is still set.
        			Vector<PictureInfo> pictureVec = new Vector<PictureInfo>();
        			try{
					JSONArray photos  = AndroidUtils.getJsonArray(jsondongtai, "photos");
					for (int j=0; j< photos.length(); j++){    				
	    				jsonsub = photos.getJSONObject(j);
	    				PictureInfo pictureInfo = new PictureInfo();
	    				// The JSON keys "f" and "t" fill picture_f and picture_t, and both default
	    				// to "".
	    				pictureInfo.picture_f = AndroidUtils.getJsonString(jsonsub, "f", "");
	    				pictureInfo.picture_t = AndroidUtils.getJsonString(jsonsub, "t", "");
	    				pictureVec.add(pictureInfo);
	    			}
        			}catch(Exception e) {
        				
        			}
        			
    			dongtaiInfo.pictureVec = pictureVec;
    			
    			// The "league" key marks the post. Only id and name are read, and is_liansaizixun
    			// is set to 1 when the key exists and to 0 when it doesn't.
    			if(jsondongtai.has("league")) {
    				JSONObject league = AndroidUtils.getJsonObject(jsondongtai, "league");
    				LeaguesInfo leaguesInfo = new LeaguesInfo();
    				leaguesInfo.id = AndroidUtils.getJsonInt(league, "id", 0);
    				leaguesInfo.name = AndroidUtils.getJsonString(league, "name", "");
    				dongtaiInfo.leagueInfo = leaguesInfo;
    				dongtaiInfo.is_liansaizixun = 1;
    			}else {
    				dongtaiInfo.is_liansaizixun = 0;
    			}
        		}
        	}
		} catch (Exception e) {
			// Any exception gives the same description, "ConnectException": malformed JSON, a
			// missing strict key, or an error inside JsonUtils. Fields filled before the failure
			// are not rolled back.
			packet.setIsError(true);
    		packet.setResultCode("99");		
    		packet.setDescription("ConnectException");			
    		return packet;
		}
		// Success returns the packet without calling setIsError. The caller reads the parsed data
		// from the public fields, not from the packet.
		return packet;
	}
}
