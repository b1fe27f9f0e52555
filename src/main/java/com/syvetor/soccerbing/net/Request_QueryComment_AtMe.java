/*
 * Sends a paged request for the user's notifications and turns the JSON reply into
 * NotificationInfo objects. The constructor stores the token and paging values and extends the
 * inherited _url. DoBeforeSendData packs these values into _requestJson. DoResponseData parses a
 * reply into the public notificationInfoVec and total fields and returns a ResultPacket that is
 * flagged as an error on a non-200 status or on any parse exception. Each notification's type
 * chooses which nested details are read: a comment, a race score summary, or a dongtai post. A
 * post's sync_type then chooses a betting entry with its race, a commented race, or a photo list.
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

/**
 * Request subclass that fills two overridden hooks from RequsetBase: one builds the outgoing JSON
 * body and one parses the reply string. Results go to public fields rather than the return value,
 * so callers read notificationInfoVec and total after DoResponseData has run.
 */
public class Request_QueryComment_AtMe extends com.syvetor.soccerbing.net.RequsetBase {
	/**
	 * Session token, copied unchanged into the "token" key of the request body.
	 */
	private String _token;
	/**
	 * Page number sent as "page"; it is passed through as given and never checked or adjusted
	 * here.
	 */
	private int _page;
	/**
	 * Page size sent as "per_page"; zero or negative values are passed through unchanged.
	 */
	private int _per_page;
	/**
	 * Parsed notifications in reply order. DoResponseData replaces this with a new Vector on every
	 * call, so an earlier result is dropped. If parsing fails partway, it keeps the entries that
	 * were completed before the exception.
	 */
	public Vector<NotificationInfo> notificationInfoVec;
	/**
	 * Value of the reply's "total" key, with 0 passed as the default. It is set only on a 200
	 * status, so after an error reply it keeps its earlier value.
	 */
	public int total;
	
	/**
	 * Stores the arguments for later use by DoBeforeSendData and sets the endpoint path; no
	 * network work happens here.
	 */
	public Request_QueryComment_AtMe(Context context,String token,int page,int per_page) {
		super(context);
		_token = token;
		_page = page;
		_per_page = per_page;
		// Appends the endpoint path to whatever _url holds after super(context) returns, so this
		// line must stay after the super call.
		_url = _url + "v3/user/notification/comment_at";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		 _requestJson = new JSONObject();
		
		// Any exception from put is swallowed, so on failure the caller gets an object holding
		// only the keys that were added before the failure.
		try
		{
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		} catch (Exception e) {
		}
		
		return _requestJson;
	}
	
	/**
	 * Parses one reply. On status 200 it fills total and, when total is positive, builds one
	 * NotificationInfo per array element, and it returns a packet that is not flagged. On any
	 * other status it flags the packet with code "99" and the server's "error" text. Any exception
	 * during parsing, including a missing required key, is caught at the end and reported as code
	 * "99" with the description "ConnectException".
	 */
	@Override public ResultPacket DoResponseData(String response) 
  	{
		com.syvetor.soccerbing.common.ResultPacket resultPacket = new com.syvetor.soccerbing.common.ResultPacket();
		// Created before parsing so the field is never null after a call, even when the reply is
		// unreadable.
		notificationInfoVec = new Vector<NotificationInfo>();
		try 
		{		
			NotificationInfo notificationInfo;
			JSONObject json = new JSONObject(response );
			JSONObject jsonDataT;
            // org.json getInt throws when "status" is missing or not numeric. Control then jumps
            // to the outer catch, so such a reply counts as an error.
            int status = json.getInt("status");
            if (status == 200) 
            {
            	total = AndroidUtils.getJsonInt(json, "total", 0);
            	// When total is 0 or negative, "notifications" is never read, and the vector stays
            	// empty while the packet reports success.
            	if (total > 0) 
            	{
            		// When total is positive, the "notifications" key is required: org.json
            		// getJSONArray throws if it is missing, and the whole reply becomes an error.
            		JSONArray jsonNotificationArray = json.getJSONArray("notifications");
            		// The loop runs over the array's actual length, not over total. Total may
            		// count items across all pages, while the array holds one page.
            		for (int i=0; i<jsonNotificationArray.length(); i++) 
            		{
            			notificationInfo = new NotificationInfo();
            			JSONObject jsonNotification = jsonNotificationArray.getJSONObject(i);
            			
            			// Top-level fields are read through AndroidUtils helpers with 0 or ""
            			// given as defaults. The type string chooses which nested objects are read
            			// below.
            			notificationInfo.id = AndroidUtils.getJsonInt(jsonNotification, "id", 0);
            			notificationInfo.user_id = AndroidUtils.getJsonInt(jsonNotification, "user_id", 0);
            			notificationInfo.type = AndroidUtils.getJsonString(jsonNotification, "type", "");
            			long add_time = AndroidUtils.getJsonLong(jsonNotification, "add_time", 0);
            			// A zero timestamp, whether explicit or the default, becomes an empty
            			// string instead of a formatted epoch date.
            			if (add_time == 0)
            				notificationInfo.add_time = "";
            			else
            			{
            				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            				// Shifts the seconds value back by 28800 (eight hours) before turning
            				// it into milliseconds. For example, 100000 becomes 71200 and then
            				// Date(71200000). The SimpleDateFormat has no time zone set, so it
            				// formats in the device's default zone.
            				add_time = add_time - 28800;
            		        Date d = new Date(add_time*1000);
            		        notificationInfo.add_time = sDateFormat.format(d);
            			}
            			
            			// Both comment types need a "comment" object. org.json getJSONObject
            			// throws if it is absent, which ends parsing of the whole reply.
            			if (notificationInfo.type.equals("race_comment") || notificationInfo.type.equals("dongtai_comment"))
            				notificationInfo.commentInfo = JsonUtils.GetCommentInfoByJson(jsonNotification.getJSONObject("comment"));
            			
            			if (notificationInfo.type.equals("race_comment"))
            			{
            				// The race object is fetched through the AndroidUtils helper, but its
            				// league, host and guest children are fetched with org.json
            				// getJSONObject, which throws if any of them is missing.
            				jsonDataT = AndroidUtils.getJsonObject(jsonNotification, "race");
            				ScoreInfo scoreInfo = new ScoreInfo();

            				// Only the race id, the league full and short names, and the two team
            				// names are kept. This is a compact summary rather than the full race
            				// data read for dongtai posts.
            				scoreInfo.id = AndroidUtils.getJsonInt(jsonDataT, "id", 0);
            				scoreInfo.leagueFullName = AndroidUtils.getJsonString(jsonDataT.getJSONObject("league"),"name", "");
            				scoreInfo.leagueName = AndroidUtils.getJsonString(jsonDataT.getJSONObject("league"),"short_name", "");
            	            scoreInfo.host_name = AndroidUtils.getJsonString(jsonDataT.getJSONObject("host"), "name", "");
            	            scoreInfo.guest_name = AndroidUtils.getJsonString(jsonDataT.getJSONObject("guest"), "name", "");
            				
            				notificationInfo.scoreInfo = scoreInfo;
            			}
            			else if (notificationInfo.type.equals("dongtai_comment") || notificationInfo.type.equals("dongtai_at"))
            			{
            				// A dongtai_comment or dongtai_at notification requires a "dongtai"
            				// object. jsonDataT starts as that object and is later reassigned, so
            				// every read of dongtai fields must come before those reassignments.
            				jsonDataT = jsonNotification.getJSONObject("dongtai");
            				DongTaiInfo dongTaiInfo = new DongTaiInfo();
            				dongTaiInfo.id = AndroidUtils.getJsonInt(jsonDataT, "id", 0);
            				dongTaiInfo.title = AndroidUtils.getJsonString(jsonDataT, "title", "");
            				dongTaiInfo.dongtai = AndroidUtils.getJsonString(jsonDataT, "dongtai", "");
            				dongTaiInfo.is_deleted = AndroidUtils.getJsonInt(jsonDataT, "is_deleted", 0);
            				// sync_type is read here and chooses one of three sub-branches further
            				// down. It defaults to "", which falls into the photo branch.
            				dongTaiInfo.sync_type = AndroidUtils.getJsonString(jsonDataT, "sync_type", "");
            				dongTaiInfo.is_zhuanti = AndroidUtils.getJsonInt(jsonDataT, "is_zhuanti", 0);
            				long dongtai_add_time = AndroidUtils.getJsonLong(jsonDataT, "add_time", 0);
	            			if (dongtai_add_time == 0)
	            				dongTaiInfo.add_time = "";
	            			else
	            			{
	            				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	            				// Same 28800-second shift and format as the notification's own
	            				// add_time, applied to the post's creation time.
	            				dongtai_add_time = dongtai_add_time - 28800;
	            		        Date d = new Date(dongtai_add_time*1000);
	            		        dongTaiInfo.add_time = sDateFormat.format(d);
	            			}
            				dongTaiInfo.comment_cnt = AndroidUtils.getJsonInt(jsonDataT, "comment_cnt", 0);
            	            
            	            // The "user" child is required (org.json getJSONObject). Its fields
            	            // are set before the jingcai branch because that branch copies
            	            // photo_url, user_id and username from dongTaiInfo.
            	            JSONObject jsonUser = jsonDataT.getJSONObject("user");
            	            dongTaiInfo.user_id = AndroidUtils.getJsonInt(jsonUser, "user_id", 0);
            	            dongTaiInfo.username = AndroidUtils.getJsonString(jsonUser, "username", "");
            	            dongTaiInfo.photo_url = AndroidUtils.getJsonString(jsonUser, "photo_url", "");
            	            dongTaiInfo.is_followed = AndroidUtils.getJsonInt(jsonUser, "is_followed", 0);
            	            dongTaiInfo.bangdan_type = AndroidUtils.getJsonString(jsonUser, "bangdan_type", "");
            	            dongTaiInfo.bangdan_order = AndroidUtils.getJsonInt(jsonUser, "bangdan_order", 0);

            	            //at user
    						JSONArray jsonDataArrayT = AndroidUtils.getJsonArray(jsonDataT, "at_users");
    						FollowerInfo followerInfo;
    						Vector<FollowerInfo> followerInfoVec;
    						followerInfoVec = new Vector<FollowerInfo>();							
    						for (int j=0;j<jsonDataArrayT.length();j++) {
    							JSONObject jsonAtUser = jsonDataArrayT.getJSONObject(j);
    							followerInfo = new FollowerInfo();
    							followerInfo.user_id = AndroidUtils.getJsonInt(jsonAtUser, "user_id", 0);
    							followerInfo.username = AndroidUtils.getJsonString(jsonAtUser, "username", "");
    							followerInfoVec.add(followerInfo);
    						}
    						dongTaiInfo.at_userVec = followerInfoVec;
    						
            	            // A betting-type post carries a "jingcai" object whose "race" child is
            	            // parsed into a full DiaryInfo. Both the JingCaiInfo and the DiaryInfo
            	            // are attached to the post.
            	            if (dongTaiInfo.sync_type.equals("jingcai")) 
            	            {
	            				// Required: if "jingcai" is missing, getJSONObject throws and the
	            				// whole reply is reported as an error.
	            				JSONObject jsonDataRootT = jsonDataT.getJSONObject("jingcai");
	            				
	            				JingCaiInfo jingCaiInfo = new JingCaiInfo();
	    	            		jingCaiInfo.id = AndroidUtils.getJsonInt(jsonDataRootT, "id", 0);
	    	            		jingCaiInfo.race_id = AndroidUtils.getJsonInt(jsonDataRootT, "race_id", 0);
	    	            		jingCaiInfo.type = AndroidUtils.getJsonString(jsonDataRootT, "type", "");
	    	            		jingCaiInfo.pankou = AndroidUtils.getJsonString(jsonDataRootT, "pankou", "");
	    	            		// peilv is read as a double with a default of 0, while all_peilv
	    	            		// is kept as a raw string in peilv_all.
	    	            		jingCaiInfo.peilv = AndroidUtils.getJsonDouble(jsonDataRootT, "peilv", 0);
	    	            		jingCaiInfo.peilv_all = AndroidUtils.getJsonString(jsonDataRootT, "all_peilv", "");
	    	            		jingCaiInfo.yazhu = AndroidUtils.getJsonString(jsonDataRootT, "yazhu", "");
	    	            		jingCaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jsonDataRootT, "yazhu_coin", 0);
	    	            		jingCaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jsonDataRootT, "shoufei_coin", 0);
	    	            		jingCaiInfo.jieguo = AndroidUtils.getJsonString(jsonDataRootT, "jieguo", "");
	    	            		jingCaiInfo.reason = AndroidUtils.getJsonString(jsonDataRootT, "reason", "");
	    	            		jingCaiInfo.is_hide_type = AndroidUtils.getJsonInt(jsonDataRootT, "is_hide_type", 0);	            					
	    	            		long jingcai_add_time = AndroidUtils.getJsonLong(jsonDataRootT, "add_time", 0);
		            			if (jingcai_add_time == 0)
		            				jingCaiInfo.add_time = "";
		            			else
		            			{
		            				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		            				jingcai_add_time = jingcai_add_time - 28800;
		            		        Date d = new Date(jingcai_add_time*1000);
		            		        jingCaiInfo.add_time = sDateFormat.format(d);
		            			}
	    	    	            jingCaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jsonDataRootT, "can_view_jingcai", 0);
	    	    	            
	    	    	            // Copies the poster's identity from dongTaiInfo, which was filled
	    	    	            // from "user" above, so that JingCaiInfo can be shown without the
	    	    	            // post.
	    	    	            jingCaiInfo.photo_url = dongTaiInfo.photo_url;
	    	    	            jingCaiInfo.user_id = dongTaiInfo.user_id;
	    	    	            jingCaiInfo.username = dongTaiInfo.username;
	    	    	            
	    	    	            // jsonDataT now points at the bet's race object. Every later read
	    	    	            // in this branch, including the optional sections, uses this race
	    	    	            // and not the post.
	    	    	            jsonDataT = jsonDataRootT.getJSONObject("race");
	    	    	            DiaryInfo diaryInfo = new DiaryInfo();
	    	    	            diaryInfo.id = AndroidUtils.getJsonInt(jsonDataT, "id", 0);
	    	    	            diaryInfo.league_id = AndroidUtils.getJsonInt(jsonDataT, "league_id", 0);
	    	    	            diaryInfo.host_id = AndroidUtils.getJsonInt(jsonDataT, "host_id", 0);
	    	    	            diaryInfo.guest_id = AndroidUtils.getJsonInt(jsonDataT, "guest_id", 0);
	    	    	            diaryInfo.status = AndroidUtils.getJsonString(jsonDataT, "status", "");
	    	    	            // The JSON key "lvc" is stored in the live field.
	    	    	            diaryInfo.live = AndroidUtils.getJsonInt(jsonDataT, "lvc", 0);
	    	    	            diaryInfo.status_num = AndroidUtils.getJsonInt(jsonDataT, "status_num", 0);
	    	    	            
	    	    	            // Uses org.json getLong rather than the helper, so a race without
	    	    	            // race_time throws and the outer catch turns the whole reply into
	    	    	            // an error.
	    	    	            long time = jsonDataT.getLong("race_time");
	    	    	            if (time == 0) 
	    	    	            	diaryInfo.race_time = "";
	    	    	            else
	    	    	            {
	    	    	            	SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	    	    	            	time = time - 28800;
	    	    	            	Date d = new Date(time*1000);
	    	    	            	diaryInfo.race_time = sDateFormat.format(d);
	    	    	            }
	    	    	            
	    	    	            // Copied only after race_time has been formatted above. Moving
	    	    	            // this line earlier would copy null.
	    	    	            jingCaiInfo.raceTime = diaryInfo.race_time;
	    	    	            
	    	    	            diaryInfo.focus = AndroidUtils.getJsonInt(jsonDataT, "focus", 0);
	    	    	            diaryInfo.is_faved = AndroidUtils.getJsonInt(jsonDataT, "is_faved", 0);
	    	    	            diaryInfo.important = AndroidUtils.getJsonInt(jsonDataT, "important", 0);
	    	    	            diaryInfo.have_enough_history = AndroidUtils.getJsonInt(jsonDataT, "have_enough_history", 0);
	    	    	            diaryInfo.is_started = AndroidUtils.getJsonInt(jsonDataT, "is_started", 0);
	    	    	            diaryInfo.host_pm = AndroidUtils.getJsonInt(jsonDataT, "host_pm", 0);
	    	    	            diaryInfo.guest_pm = AndroidUtils.getJsonInt(jsonDataT, "guest_pm", 0);
	    	    	            
	    	    	            // The league, host and guest objects are required here (org.json
	    	    	            // getJSONObject). The names they yield are copied into jingCaiInfo
	    	    	            // right after each one is built.
	    	    	            JSONObject jsonLeague = jsonDataT.getJSONObject("league");
	    	    	            LeaguesInfo leaguesInfo = new LeaguesInfo();
	    	    	            leaguesInfo.id = AndroidUtils.getJsonInt(jsonLeague, "id", 0);
	    	    	            leaguesInfo.country_id = AndroidUtils.getJsonInt(jsonLeague, "country_id", 0);
	    	    	            leaguesInfo.name = AndroidUtils.getJsonString(jsonLeague, "name", "");
	    	    	            leaguesInfo.short_name = AndroidUtils.getJsonString(jsonLeague, "short_name", "");
	    	    	            leaguesInfo.jingcai = AndroidUtils.getJsonInt(jsonLeague, "jing_cai", 0);
	    	    	            leaguesInfo.zucai = AndroidUtils.getJsonInt(jsonLeague, "zu_cai", 0);
	    	    	            leaguesInfo.danchang = AndroidUtils.getJsonInt(jsonLeague, "bei_dan", 0);
	    	    	            diaryInfo.leaguesInfo = leaguesInfo;
	    	    	            
	    	    	            jingCaiInfo.leagueName = leaguesInfo.name;

	    	    	            JSONObject jsonHost = jsonDataT.getJSONObject("host");
	    	    	            TeamInfo hostInfo = new TeamInfo();
	    	    	            hostInfo.id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
	    	    	            hostInfo.country_id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
	    	    	            hostInfo.name = AndroidUtils.getJsonString(jsonHost, "name", "");
	    	    	            hostInfo.initial = AndroidUtils.getJsonString(jsonHost, "initial", "");
	    	    	            hostInfo.focus = AndroidUtils.getJsonInt(jsonHost, "focus", 0);
	    	    	            diaryInfo.hostTeam = hostInfo;
	    	    	            
	    	    	            jingCaiInfo.hostName = hostInfo.name;
	    	    	            
	    	    	            JSONObject jsonGuest = jsonDataT.getJSONObject("guest");
	    	    	            TeamInfo guestInfo = new TeamInfo();
	    	    	            guestInfo.id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
	    	    	            guestInfo.country_id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
	    	    	            guestInfo.name = AndroidUtils.getJsonString(jsonGuest, "name", "");
	    	    	            guestInfo.initial = AndroidUtils.getJsonString(jsonGuest, "initial", "");
	    	    	            guestInfo.focus = AndroidUtils.getJsonInt(jsonGuest, "focus", 0);
	    	    	            diaryInfo.guestTeam = guestInfo;
	    	    	            
	    	    	            jingCaiInfo.guestName = guestInfo.name;
	    	    	            
	    	    	            //events_graph
	    	    	            try {
	    	    		            // The events graph is optional: any exception in this block is
	    	    		            // swallowed and leaves diaryInfo.eventsgraphInfo unset, while
	    	    		            // parsing continues.
	    	    		            JSONObject jsonEvents_Graph = AndroidUtils.getJsonObject(jsonDataT, "events_graph");
	    			            	
	    							EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
	    			            	eventsgraphInfo.status = AndroidUtils.getJsonInt(jsonEvents_Graph, "status", 0);
	    			            	eventsgraphInfo.ml = AndroidUtils.getJsonInt(jsonEvents_Graph, "ml", 0);
	    			            	
	    							JSONArray jsonEvents_GraphArray;
	    			            	EventsInfo eventsInfo;
	    			            	Vector<EventsInfo> eventsInfoVec;
	    			            	eventsInfoVec = new Vector<EventsInfo>();
	    			            	
	    			            	jsonEvents_GraphArray = AndroidUtils.getJsonArray(jsonEvents_Graph, "events");
	    			    			// Events keep array order. The JSON key "t" becomes the type
	    			    			// field.
	    			    			for (int j=0;j<jsonEvents_GraphArray.length();j++) {
	    			    				
	    			    				eventsInfo = new EventsInfo();
	    			    				
	    			    				JSONObject jsonEvents = jsonEvents_GraphArray.getJSONObject(j);
	    			    				
	    			    				eventsInfo.status = AndroidUtils.getJsonInt(jsonEvents, "status", 0);
	    			    				eventsInfo.type = AndroidUtils.getJsonString(jsonEvents, "t", "");
	    			    				eventsInfo.content = AndroidUtils.getJsonString(jsonEvents, "content", "");
	    			    				eventsInfoVec.add(eventsInfo);
	    			    			}
	    			    			eventsgraphInfo.eventsInfoVec = eventsInfoVec;
	    			    			
	    			    			diaryInfo.eventsgraphInfo = eventsgraphInfo;
	    	    	            } catch (Exception e) {
	    						}
	    	    	            
	    	    	            try {
	    		    	            // In this branch race_start is fetched with org.json
	    		    	            // getJSONObject. A missing object throws, and the catch below
	    		    	            // sets all three handicap strings to "-".
	    		    	            JSONObject jsonRaceHandicap = jsonDataT.getJSONObject("race_start");
			    	            	diaryInfo.corner_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "corner_handicap", "-");
			    	            	diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "rangfen_handicap", "-");
			    	            	diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "daxiao_handicap", "-");
	    	            } catch (Exception e) {
	        	        	// Sets the same "-" placeholder that the helper calls above use as
	        	        	// their default, so a missing race_start and a missing handicap key
	        	        	// look the same.
	        	        	try {
			    	            	diaryInfo.corner_handicap = "-";
			    	            	diaryInfo.rangfen_handicap = "-";
			    	            	diaryInfo.daxiao_handicap = "-";
							} catch (Exception e2) {
							}
						}
	    	            
	    	            // race_half and race_end share one try block. An exception while reading
	    	            // race_half skips race_end as well, and both fields stay unset.
	    	            try {
		    	            JSONObject jsonRaceHalf = AndroidUtils.getJsonObject(jsonDataT, "race_half");
	                    	
	    					RaceInfo raceHalfInfo = new RaceInfo(); 
	                    	raceHalfInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "host_goal", 0);
	                    	raceHalfInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "host_corner", 0);
	                    	raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_yellowcard", 0);
	                    	raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_redcard", 0);
	                    	raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "host_penalty", 0);
	                    	
	                    	raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_goal", 0);
	                    	raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_corner", 0);
	                    	raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_yellowcard", 0);
	                    	raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_redcard", 0);
	                    	raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_penalty", 0);
	                    	
	                    	diaryInfo.race_half = raceHalfInfo;
	                    	// The same RaceInfo instance is shared by diaryInfo and jingCaiInfo,
	                    	// so changing one changes what the other sees.
	                    	jingCaiInfo.race_half = raceHalfInfo;
			            	
			            	//race_end
			            	
		    	            JSONObject jsonRaceEnd = AndroidUtils.getJsonObject(jsonDataT, "race_end");
	                    	
	    					
	                        // Built from the same ten keys as the half-time record, each with 0 as
	                        // the default.
	                        RaceInfo raceEndInfo = new RaceInfo(); 
	                        raceEndInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "host_goal", 0);
	                        raceEndInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "host_corner", 0);
	                        raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_yellowcard", 0);
	                        raceEndInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_redcard", 0);
	                        raceEndInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "host_penalty", 0);
	                        
	                        raceEndInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_goal", 0);
	                        raceEndInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_corner", 0);
	                        raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_yellowcard", 0);
	                        raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_redcard", 0);
	                        raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_penalty", 0);
	                        
	                        diaryInfo.race_end = raceEndInfo;
	                        // As with race_half, the end record is shared by reference between the
	                        // diary and the betting entry.
	                        jingCaiInfo.race_end = raceEndInfo;
	                        
	    	            } catch (Exception e) {
						}
	                
	    	            //race-data
	    	            try {	    	            
		    	            // race_data is optional and kept only on diaryInfo; JingCaiInfo gets
		    	            // no copy of it.
		    	            JSONObject jsonRaceData = AndroidUtils.getJsonObject(jsonDataT, "race_data");
		    	            
			    	            RaceInfo raceDataInfo = new RaceInfo(); 
			    	            raceDataInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceData, "host_goal", 0);
			    	            raceDataInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceData, "host_corner", 0);
			    	            raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "host_yellowcard", 0);
			    	            raceDataInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceData, "host_redcard", 0);
			    	            raceDataInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceData, "host_penalty", 0);
	                        
			    	            raceDataInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceData, "guest_goal", 0);
			    	            raceDataInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceData, "guest_corner", 0);
			    	            raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_yellowcard", 0);
			    	            raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_redcard", 0);
			    	            raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceData, "guest_penalty", 0);
		                        
			                    diaryInfo.race_data = raceDataInfo;
	    	            } catch (Exception e) {
						}
	    	            
	    	            // Both objects are attached only after every optional section has been
	    	            // tried, so they are complete or carry unset fields for the sections that
	    	            // failed.
	    	            dongTaiInfo.jingcaiInfo = jingCaiInfo;
	    	            dongTaiInfo.diaryInfo = diaryInfo;
            	            }
            	            else if (dongTaiInfo.sync_type.equals("race_comment")) {
           	            
	            				// A post that shares a race comment requires a "comment" object,
	            				// whose "race" child is parsed into a DiaryInfo below. No
	            				// JingCaiInfo is built in this branch.
	            				JSONObject jsonCommentT = jsonDataT.getJSONObject("comment");
	            				CommentInfo commentInfo = new CommentInfo();
	            				commentInfo.id = AndroidUtils.getJsonInt(jsonCommentT, "id", 0);
	            				commentInfo.is_deleted = AndroidUtils.getJsonInt(jsonCommentT, "is_deleted", 0);
	            				commentInfo.race_id = AndroidUtils.getJsonInt(jsonCommentT, "race_id", 0);
	            				commentInfo.reply_to = AndroidUtils.getJsonInt(jsonCommentT, "reply_to", 0);
	            				commentInfo.comment = AndroidUtils.getJsonString(jsonCommentT, "comment", "");
	            				// The comment's add_time is shifted by 28800 seconds and
	            				// formatted, with 0 giving "".
	            				long add_datetime = AndroidUtils.getJsonLong(jsonCommentT, "add_time", 0);
	        	    			if (add_datetime == 0)
	        	    				commentInfo.add_time = "";
	        	    			else
	        	    			{
	        	    				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        	    				add_datetime = add_datetime - 28800;
	        	    				Date d = new Date(add_datetime*1000);
	                		        commentInfo.add_time = sDateFormat.format(d);
	        	    			}
	            				commentInfo.race_score = AndroidUtils.getJsonString(jsonCommentT, "race_score", "");
	            				commentInfo.race_status = AndroidUtils.getJsonString(jsonCommentT, "race_status", "");
	            				
	            				// The comment is attached before the race is parsed, so a later
	            				// exception still leaves it on the post. That post, however, is
	            				// never added to the vector.
	            				dongTaiInfo.commentInfo = commentInfo;
	            				
	            			    // jsonDataT is switched to the comment's race object. The reads
	            			    // that follow match the jingcai branch except for the differences
	            			    // noted below.
	            			    jsonDataT = jsonCommentT.getJSONObject("race");
	        	    	            DiaryInfo diaryInfo = new DiaryInfo();
	        	    	            diaryInfo.id = AndroidUtils.getJsonInt(jsonDataT, "id", 0);
	        	    	            diaryInfo.league_id = AndroidUtils.getJsonInt(jsonDataT, "league_id", 0);
	        	    	            diaryInfo.host_id = AndroidUtils.getJsonInt(jsonDataT, "host_id", 0);
	        	    	            diaryInfo.guest_id = AndroidUtils.getJsonInt(jsonDataT, "guest_id", 0);
	        	    	            diaryInfo.status = AndroidUtils.getJsonString(jsonDataT, "status", "");
	        	    	            diaryInfo.live = AndroidUtils.getJsonInt(jsonDataT, "lvc", 0);
	        	    	            diaryInfo.status_num = AndroidUtils.getJsonInt(jsonDataT, "status_num", 0);
	        	    	            
	        	    	            // org.json getLong: a missing race_time throws and makes the
	        	    	            // whole reply an error.
	        	    	            long time_t = jsonDataT.getLong("race_time");
	        	    	            if (time_t == 0) 
	        	    	            	diaryInfo.race_time = "";
	        	    	            else
	        	    	            {
	        	    	            	SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        	    	            	time_t = time_t - 28800;
	        	    	            	Date d = new Date(time_t*1000);
	        	    	            	diaryInfo.race_time = sDateFormat.format(d);
	        	    	            }
	        	    	            
	        	    	            diaryInfo.focus = AndroidUtils.getJsonInt(jsonDataT, "focus", 0);
	        	    	            diaryInfo.is_faved = AndroidUtils.getJsonInt(jsonDataT, "is_faved", 0);
	        	    	            diaryInfo.important = AndroidUtils.getJsonInt(jsonDataT, "important", 0);
	        	    	            diaryInfo.have_enough_history = AndroidUtils.getJsonInt(jsonDataT, "have_enough_history", 0);
	        	    	            diaryInfo.is_started = AndroidUtils.getJsonInt(jsonDataT, "is_started", 0);
	        	    	            diaryInfo.host_pm = AndroidUtils.getJsonInt(jsonDataT, "host_pm", 0);
	        	    	            diaryInfo.guest_pm = AndroidUtils.getJsonInt(jsonDataT, "guest_pm", 0);
	        	    	            
	        	    	            // The league is required here, but host and guest below are
	        	    	            // fetched through the AndroidUtils helper, unlike the jingcai
	        	    	            // branch.
	        	    	            JSONObject jsonLeague = jsonDataT.getJSONObject("league");
	        	    	            LeaguesInfo leaguesInfo = new LeaguesInfo();
	        	    	            leaguesInfo.id = AndroidUtils.getJsonInt(jsonLeague, "id", 0);
	        	    	            leaguesInfo.country_id = AndroidUtils.getJsonInt(jsonLeague, "country_id", 0);
	        	    	            leaguesInfo.name = AndroidUtils.getJsonString(jsonLeague, "name", "");
	        	    	            leaguesInfo.short_name = AndroidUtils.getJsonString(jsonLeague, "short_name", "");
	        	    	            leaguesInfo.jingcai = AndroidUtils.getJsonInt(jsonLeague, "jing_cai", 0);
	        	    	            leaguesInfo.zucai = AndroidUtils.getJsonInt(jsonLeague, "zu_cai", 0);
	        	    	            leaguesInfo.danchang = AndroidUtils.getJsonInt(jsonLeague, "bei_dan", 0);
	        	    	            diaryInfo.leaguesInfo = leaguesInfo;

		        	    	        JSONObject jsonHost = AndroidUtils.getJsonObject(jsonDataT, "host");
		        	    	        TeamInfo hostInfo = new TeamInfo();
		        	    	        hostInfo.id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
		        	    	        hostInfo.country_id = AndroidUtils.getJsonInt(jsonHost, "id", 0);
		        	    	        hostInfo.name = AndroidUtils.getJsonString(jsonHost, "name", "");
		        	    	        hostInfo.initial = AndroidUtils.getJsonString(jsonHost, "initial", "");
		        	    	        hostInfo.focus = AndroidUtils.getJsonInt(jsonHost, "focus", 0);
		        	    	        diaryInfo.hostTeam = hostInfo;
		        	    	        
									JSONObject jsonGuest = AndroidUtils.getJsonObject(jsonDataT, "guest");
		        	    	        TeamInfo guestInfo = new TeamInfo();
		        	    	        guestInfo.id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
		        	    	        guestInfo.country_id = AndroidUtils.getJsonInt(jsonGuest, "id", 0);
		        	    	        guestInfo.name = AndroidUtils.getJsonString(jsonGuest, "name", "");
		        	    	        guestInfo.initial = AndroidUtils.getJsonString(jsonGuest, "initial", "");
		        	    	        guestInfo.focus = AndroidUtils.getJsonInt(jsonGuest, "focus", 0);
		        	    	        diaryInfo.guestTeam = guestInfo;
		        	    	        
		        	    	        //events_graph
		        	    	        try {
	        	    		            JSONObject jsonEvents_Graph = AndroidUtils.getJsonObject(jsonDataT, "events_graph");
	        			            	
	        							EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
	        			            	eventsgraphInfo.status = AndroidUtils.getJsonInt(jsonEvents_Graph, "status", 0);
	        			            	eventsgraphInfo.ml = AndroidUtils.getJsonInt(jsonEvents_Graph, "ml", 0);
	        			            	
	        							JSONArray jsonEvents_GraphArray;
	        			            	EventsInfo eventsInfo;
	        			            	Vector<EventsInfo> eventsInfoVec;
	        			            	eventsInfoVec = new Vector<EventsInfo>();
	        			            	
	        			            	// Unlike the jingcai branch, "events" is read with
	        			            	// org.json getJSONArray. If it is missing, the block
	        			            	// throws and its catch leaves eventsgraphInfo unset.
	        			            	jsonEvents_GraphArray = jsonEvents_Graph.getJSONArray("events");
	        			    			for (int j=0;j<jsonEvents_GraphArray.length();j++) {
	        			    				
	        			    				eventsInfo = new EventsInfo();
	        			    				
	        			    				JSONObject jsonEvents = jsonEvents_GraphArray.getJSONObject(j);
	        			    				
	        			    				eventsInfo.status = AndroidUtils.getJsonInt(jsonEvents, "status", 0);
	        			    				eventsInfo.type = AndroidUtils.getJsonString(jsonEvents, "t", "");
	        			    				eventsInfo.content = AndroidUtils.getJsonString(jsonEvents, "content", "");
	        			    				eventsInfoVec.add(eventsInfo);
	        			    			}
	        			    			eventsgraphInfo.eventsInfoVec = eventsInfoVec;
	        			    			
	        			    			diaryInfo.eventsgraphInfo = eventsgraphInfo;
	        	    	            } catch (Exception e) {
	        						}
	        	    	            
	        	    	            try {
	        	    		            // Here race_start comes through the helper, so a missing
	        	    		            // object does not throw at this point. The "-" fallback in
	        	    		            // the catch runs only when one of these calls throws.
	        	    		            JSONObject jsonRaceHandicap = AndroidUtils.getJsonObject(jsonDataT, "race_start");
	        			    	            	diaryInfo.corner_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "corner_handicap", "-");
	        			    	            	diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "rangfen_handicap", "-");
	        			    	            	diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(jsonRaceHandicap, "daxiao_handicap", "-");
	        	    	            } catch (Exception e) {
	        	        	        	try {
	            			    	            	diaryInfo.corner_handicap = "-";
	            			    	            	diaryInfo.rangfen_handicap = "-";
	            			    	            	diaryInfo.daxiao_handicap = "-";
	            						} catch (Exception e2) {
	            						}
	            					}
	        	    	            
	        	    	            // race_half and race_end share one try block as in the jingcai
	        	    	            // branch, so a failure in the first skips the second.
	        	    	            try {
	        		    	            JSONObject jsonRaceHalf = AndroidUtils.getJsonObject(jsonDataT, "race_half");
	        	                    	
	        	    					RaceInfo raceHalfInfo = new RaceInfo(); 
	        	                    	raceHalfInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "host_goal", 0);
	        	                    	raceHalfInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "host_corner", 0);
	        	                    	raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_yellowcard", 0);
	        	                    	raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "host_redcard", 0);
	        	                    	raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "host_penalty", 0);
	        	                    	
	        	                    	raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_goal", 0);
	        	                    	raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_corner", 0);
	        	                    	raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_yellowcard", 0);
	        	                    	raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_redcard", 0);
	        	                    	raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceHalf, "guest_penalty", 0);
	        	                    	
	        	                    	// Stored only on the diary; this branch has no JingCaiInfo
	        	                    	// to share it with.
	        	                    	diaryInfo.race_half = raceHalfInfo;
	        			            	
	        			            	//race_end
	        			            	
	        		    	            JSONObject jsonRaceEnd = AndroidUtils.getJsonObject(jsonDataT, "race_end");
	        	                    	
	        	    					
	        	                        RaceInfo raceEndInfo = new RaceInfo(); 
	        	                        raceEndInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "host_goal", 0);
	        	                        raceEndInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "host_corner", 0);
	        	                        raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_yellowcard", 0);
	        	                        raceEndInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "host_redcard", 0);
	        	                        raceEndInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "host_penalty", 0);
	        	                        
	        	                        raceEndInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_goal", 0);
	        	                        raceEndInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_corner", 0);
	        	                        raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_yellowcard", 0);
	        	                        raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_redcard", 0);
	        	                        raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceEnd, "guest_penalty", 0);
	        	                        
	        	                        diaryInfo.race_end = raceEndInfo;
	        	                        
	        	    	            } catch (Exception e) {
	        						}
	        	                
	        	    	            //race-data
	        	    	            try {	    	            
	        		    	            // Optional race_data; any failure leaves
	        		    	            // diaryInfo.race_data unset.
	        		    	            JSONObject jsonRaceData = AndroidUtils.getJsonObject(jsonDataT, "race_data");
	        		    	            
	        			    	            RaceInfo raceDataInfo = new RaceInfo(); 
	        			    	            raceDataInfo.host_goal = AndroidUtils.getJsonInt(jsonRaceData, "host_goal", 0);
	        			    	            raceDataInfo.host_corner = AndroidUtils.getJsonInt(jsonRaceData, "host_corner", 0);
	        			    	            raceDataInfo.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "host_yellowcard", 0);
	        			    	            raceDataInfo.host_redcard = AndroidUtils.getJsonInt(jsonRaceData, "host_redcard", 0);
	        			    	            raceDataInfo.host_penalty = AndroidUtils.getJsonInt(jsonRaceData, "host_penalty", 0);
	        	                        
	        			    	            raceDataInfo.guest_goal = AndroidUtils.getJsonInt(jsonRaceData, "guest_goal", 0);
	        			    	            raceDataInfo.guest_corner = AndroidUtils.getJsonInt(jsonRaceData, "guest_corner", 0);
	        			    	            raceDataInfo.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_yellowcard", 0);
	        			    	            raceDataInfo.guest_redcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_redcard", 0);
	        			    	            raceDataInfo.guest_penalty = AndroidUtils.getJsonInt(jsonRaceData, "guest_penalty", 0);
	        		                        
	        				                    diaryInfo.race_data = raceDataInfo;
	        	    	            } catch (Exception e) {
	        						}
	        		    	            
		        	    	            // Attached only to the post, which keeps the diary
		        	    	            // separate from the commentInfo set above.
		        	    	            dongTaiInfo.diaryInfo = diaryInfo;
           	            }
            	            else 
            	            {
	    						// Any other sync_type, including the default "", is treated as a
	    						// photo post. The vector is created outside the try block, so the
	    						// post always gets a list, even an empty one.
	    						Vector<PictureInfo> picVec = new Vector<PictureInfo>();
	    						try
	    						{
		    						// The photos array is read while jsonDataT still points at the
		    						// dongtai object; the loop below then reuses jsonDataT for
		    						// each photo element.
		    						JSONArray vecDataArrayT = AndroidUtils.getJsonArray(jsonDataT, "photos");
		    						PictureInfo picInfo;
		    						for (int j=0;j<vecDataArrayT.length();j++) {
		    							jsonDataT = vecDataArrayT.getJSONObject(j);
		    							picInfo = new PictureInfo();
		    							// Each photo keeps the "f" and "t" strings, with "" as the
		    							// default.
		    							picInfo.picture_f = AndroidUtils.getJsonString(jsonDataT, "f", "");
		    							picInfo.picture_t = AndroidUtils.getJsonString(jsonDataT, "t", "");
		    							picVec.add(picInfo);
		    						}
	    						}
	    						catch (Exception e) {
								}
	            				// If reading photos fails partway, the list holds the photos
	            				// parsed before the failure.
	            				dongTaiInfo.pictureVec = picVec;	            	            	
            	            }
            	            // Reached by both dongtai types whatever the sync_type. Other
            	            // notification types leave dongtaiInfo unset.
            	            notificationInfo.dongtaiInfo = dongTaiInfo;            				
            			}
            			
            			// A notification is added only after all of its required sections have
            			// parsed. An exception in any one of them stops the loop, and later
            			// notifications are not parsed.
            			notificationInfoVec.add(notificationInfo);
            		}
            	}
            }
            else
            {
            	// A non-200 status flags the packet with code "99" and copies the server's "error"
            	// string, with "" as the default, into the description.
            	resultPacket.setIsError(true);
            	resultPacket.setResultCode("99");
            	resultPacket.setDescription(AndroidUtils.getJsonString(json, "error", ""));
            }
            // Returned from inside the try for both the 200 and non-200 cases.
            return resultPacket;
		}
		catch (Exception e)
		{
			// Any exception reaching here, such as bad JSON or a missing required key, gives code
			// "99" with the fixed text "ConnectException", whatever the actual cause.
			// notificationInfoVec keeps the items parsed before the exception.
			resultPacket.setIsError(true);
        	resultPacket.setResultCode("99");
        	resultPacket.setDescription("ConnectException");
		}
		// Reached only through the catch path above.
		return resultPacket;
  	}	
}
