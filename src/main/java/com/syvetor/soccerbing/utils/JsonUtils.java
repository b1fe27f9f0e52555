/*
 * Converts JSON objects and arrays from the server into the app's model objects for matches,
 * users, comments, posts, bets, leagues, coaches, players and lineups. Each public static method
 * takes a JSONObject or JSONArray and fills one fresh model or a list of them. Each field is read
 * through the AndroidUtils getters, which are passed an explicit fallback value per field (0, "",
 * "-", "0" or 1). Unix-second timestamps go through a repeated pattern: 0 gives an empty string,
 * and any other value is shifted by eight hours and formatted as yyyy/MM/dd HH:mm:ss.
 * GetCommentInfoByJson hands bet-type comments to the one-argument GetJingCaiInfoByJson; the other
 * methods stand alone and keep no shared state, so no call order is needed.
 */
package com.syvetor.soccerbing.utils;

import android.text.TextUtils;

import com.syvetor.soccerbing.model.CoachInfo;
import com.syvetor.soccerbing.model.Coach_Record_Against;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.LineupsInfo_1;
import com.syvetor.soccerbing.model.PlayerInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TMSubsInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, only static parsers, so its methods share no state between calls and each
 * result is a newly created model that the caller owns.
 */
public class JsonUtils {

	/**
	 * Builds a match record in a fixed sequence: top-level scalars, then the nested league, host,
	 * guest, events_graph, race_start, race_half, race_end and race_data objects. Only the events
	 * graph is wrapped in a try/catch here, so a failure inside it does not stop the handicaps and
	 * race statistics from being read.
	 */
	public static DiaryInfo GetDiaryInfoByJson(final JSONObject jSon) {
		DiaryInfo diaryInfo = new DiaryInfo();
		diaryInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		diaryInfo.league_id = AndroidUtils.getJsonInt(jSon, "league_id", 0);
		diaryInfo.host_id = AndroidUtils.getJsonInt(jSon, "host_id", 0);
		diaryInfo.guest_id = AndroidUtils.getJsonInt(jSon, "guest_id", 0);
		diaryInfo.status = AndroidUtils.getJsonString(jSon, "status", "");
		// The JSON key is "lvc" while the field is live; renaming either side must keep this
		// mapping.
		diaryInfo.live = AndroidUtils.getJsonInt(jSon, "lvc", 0);
		diaryInfo.rcn = AndroidUtils.getJsonInt(jSon, "rcn", 0);
		diaryInfo.status_num = AndroidUtils.getJsonInt(jSon, "status_num", 0);
		// The match time is read as seconds in a long; 0 is treated as "no time" and yields an
		// empty string instead of a formatted date.
		long race_time_long = AndroidUtils.getJsonLong(jSon, "race_time", 0);
		if (race_time_long == 0) {
			diaryInfo.race_time = "";
		} else {
			// Subtracts 28800 seconds (8 * 60 * 60) and scales to milliseconds. Because
			// race_time_long is a long, the whole expression is evaluated in long arithmetic and
			// cannot overflow int. Example: 1500028800 becomes (1500028800 - 28800) * 1000 =
			// 1500000000000 ms, which is then formatted in the device's default time zone.
			Date date1 = new Date((race_time_long - 8 * 60 * 60) * 1000);
			// A new SimpleDateFormat is created on each call, so no formatter instance is shared
			// between calls or threads.
			diaryInfo.race_time = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}
		diaryInfo.focus = AndroidUtils.getJsonInt(jSon, "focus", 0);
		diaryInfo.is_faved = AndroidUtils.getJsonInt(jSon, "is_faved", 0);
		diaryInfo.important = AndroidUtils.getJsonInt(jSon, "important", 0);
		diaryInfo.have_enough_history = AndroidUtils.getJsonInt(jSon,
				"have_enough_history", 0);
		diaryInfo.is_started = AndroidUtils.getJsonInt(jSon, "is_started", 0);

		diaryInfo.host_pm = AndroidUtils.getJsonInt(jSon, "host_pm", 0);
		diaryInfo.guest_pm = AndroidUtils.getJsonInt(jSon, "guest_pm", 0);

		JSONObject tc = AndroidUtils.getJsonObject(jSon, "tc");

		// The league is parsed into its own LeaguesInfo from the nested "league" object; the keys
		// jing_cai, zu_cai and bei_dan fill the fields jingcai, zucai and danchang, so the key
		// names and field names differ.
		JSONObject league = AndroidUtils.getJsonObject(jSon, "league");
		LeaguesInfo leagueInfo = new LeaguesInfo();
		leagueInfo.id = AndroidUtils.getJsonInt(league, "id", 0);
		leagueInfo.country_id = AndroidUtils.getJsonInt(league, "country_id", 0);
		leagueInfo.name = AndroidUtils.getJsonString(league, "name", "");
		leagueInfo.short_name = AndroidUtils.getJsonString(league, "short_name", "");
		leagueInfo.initial = AndroidUtils.getJsonString(league, "initial", "");
		leagueInfo.tw_name = AndroidUtils.getJsonString(league, "tw_name", "");
		leagueInfo.tw_initial = AndroidUtils.getJsonString(league, "tw_initial", "");
		leagueInfo.en_name = AndroidUtils.getJsonString(league, "en_name", "");
		leagueInfo.en_initial = AndroidUtils.getJsonString(league, "en_initial", "");
		leagueInfo.focus = AndroidUtils.getJsonInt(league, "focus", 0);
		leagueInfo.important = AndroidUtils.getJsonInt(league, "important", 0);
		leagueInfo.jingcai = AndroidUtils.getJsonInt(league, "jing_cai", 0);
		leagueInfo.zucai = AndroidUtils.getJsonInt(league, "zu_cai", 0);
		leagueInfo.danchang = AndroidUtils.getJsonInt(league, "bei_dan", 0);
		leagueInfo.country_name = AndroidUtils.getJsonString(league, "country_name", "");
		leagueInfo.country_initial = AndroidUtils.getJsonString(league, "country_initial", "");
		diaryInfo.leaguesInfo = leagueInfo;

		// Host and guest teams are read by two blocks that mirror each other field for field, each
		// from its own nested object, so a change to one block usually has to be repeated in the
		// other.
		JSONObject host = AndroidUtils.getJsonObject(jSon, "host");
		TeamInfo hostTeamInfo = new TeamInfo();
		hostTeamInfo.id = AndroidUtils.getJsonInt(host, "id", 0);
		hostTeamInfo.country_id = AndroidUtils.getJsonInt(host, "id", 0);
		hostTeamInfo.name = AndroidUtils.getJsonString(host, "name", "");
		hostTeamInfo.initial = AndroidUtils.getJsonString(host, "initial", "");
		hostTeamInfo.focus = AndroidUtils.getJsonInt(host, "focus", 0);
		diaryInfo.hostTeam = hostTeamInfo;

		JSONObject guest = AndroidUtils.getJsonObject(jSon, "guest");
		TeamInfo guestTeamInfo = new TeamInfo();
		guestTeamInfo.id = AndroidUtils.getJsonInt(guest, "id", 0);
		guestTeamInfo.country_id = AndroidUtils.getJsonInt(guest, "id", 0);
		guestTeamInfo.name = AndroidUtils.getJsonString(guest, "name", "");
		guestTeamInfo.initial = AndroidUtils.getJsonString(guest, "initial", "");
		guestTeamInfo.focus = AndroidUtils.getJsonInt(guest, "focus", 0);
		diaryInfo.guestTeam = guestTeamInfo;
		
		// An exception here abandons the whole events graph, for example when getJSONObject throws
		// because an array element is not an object. eventsgraphInfo is then left unassigned,
		// while the race_start and later reads below still run.
		try{

		JSONObject events_graph = AndroidUtils.getJsonObject(jSon, "events_graph");
		
		EventsgraphInfo EventsgraphInfo = new EventsgraphInfo();
		EventsgraphInfo.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
		EventsgraphInfo.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
		
		Vector<EventsInfo> mEventsVec=new Vector<EventsInfo>();

		// Each events entry provides status, content and a type under the short key "t"; the
		// entries keep their array order in the vector.
		JSONArray mEventsArr=AndroidUtils.getJsonArray(events_graph, "events");
		
		for(int i=0;i<mEventsArr.length();i++){
			
			EventsInfo info=new EventsInfo();
			
			JSONObject mEventsJso=mEventsArr.getJSONObject(i);
			info.status = AndroidUtils.getJsonInt(mEventsJso, "status", 0);
			info.type = AndroidUtils.getJsonString(mEventsJso, "t", "");
			info.content = AndroidUtils.getJsonString(mEventsJso, "content", "");
			
			mEventsVec.add(info);
			
		}
		
		// The vector and the graph are attached only after the loop completes, so a graph that
		// failed partway is never stored on diaryInfo.
		EventsgraphInfo.eventsInfoVec=mEventsVec;
		
		diaryInfo.eventsgraphInfo=EventsgraphInfo;
		
		}catch(Exception e){}

		// These six handicap strings fall back to "-" rather than the "" used for most other
		// strings, so a missing value is stored as a dash.
		JSONObject race_start = AndroidUtils.getJsonObject(jSon, "race_start");
		diaryInfo.corner_handicap = AndroidUtils.getJsonString(race_start, "corner_handicap", "-");
		diaryInfo.rangfen_handicap = AndroidUtils.getJsonString(race_start, "rangfen_handicap", "-");
		diaryInfo.daxiao_handicap = AndroidUtils.getJsonString(race_start, "daxiao_handicap", "-");
		diaryInfo.half_corner_handicap = AndroidUtils.getJsonString(race_start, "half_corner_handicap", "-");
		diaryInfo.half_rangfen_handicap = AndroidUtils.getJsonString(race_start, "half_rangfen_handicap", "-");
		diaryInfo.half_daxiao_handicap = AndroidUtils.getJsonString(race_start, "half_daxiao_handicap", "-");

		// The three race snapshots (half, end and data) use the same ten keys: goal, corner,
		// yellowcard, redcard and penalty for the host and then for the guest. Each snapshot gets
		// its own RaceInfo instance.
		JSONObject race_half = AndroidUtils.getJsonObject(jSon, "race_half");

		RaceInfo raceInfoHalf = new RaceInfo();
		raceInfoHalf.host_goal = AndroidUtils.getJsonInt(race_half, "host_goal", 0);
		raceInfoHalf.host_corner = AndroidUtils.getJsonInt(race_half, "host_corner", 0);
		raceInfoHalf.host_yellowcard = AndroidUtils.getJsonInt(race_half, "host_yellowcard", 0);
		raceInfoHalf.host_redcard = AndroidUtils.getJsonInt(race_half, "host_redcard", 0);
		raceInfoHalf.host_penalty = AndroidUtils.getJsonInt(race_half, "host_penalty", 0);
		raceInfoHalf.guest_goal = AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
		raceInfoHalf.guest_corner = AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
		raceInfoHalf.guest_yellowcard = AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
		raceInfoHalf.guest_redcard = AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
		raceInfoHalf.guest_penalty = AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
		diaryInfo.race_half=raceInfoHalf;

		JSONObject race_end = AndroidUtils.getJsonObject(jSon, "race_end");

		RaceInfo raceInfoEnd = new RaceInfo();
		raceInfoEnd.host_goal = AndroidUtils.getJsonInt(race_end, "host_goal", 0);
		raceInfoEnd.host_corner = AndroidUtils.getJsonInt(race_end, "host_corner", 0);
		raceInfoEnd.host_yellowcard = AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
		raceInfoEnd.host_redcard = AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
		raceInfoEnd.host_penalty = AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
		raceInfoEnd.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
		raceInfoEnd.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
		raceInfoEnd.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
		raceInfoEnd.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
		raceInfoEnd.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
		diaryInfo.race_end=raceInfoEnd;

		JSONObject race_data = AndroidUtils.getJsonObject(jSon, "race_data");
		RaceInfo raceInfoData = new RaceInfo();
		raceInfoData.host_goal = AndroidUtils.getJsonInt(race_data, "host_goal", 0);
		raceInfoData.host_corner = AndroidUtils.getJsonInt(race_data, "host_corner", 0);
		raceInfoData.host_yellowcard = AndroidUtils.getJsonInt(race_data, "host_yellowcard", 0);
		raceInfoData.host_redcard = AndroidUtils.getJsonInt(race_data, "host_redcard", 0);
		raceInfoData.host_penalty = AndroidUtils.getJsonInt(race_data, "host_penalty", 0);
		raceInfoData.guest_goal = AndroidUtils.getJsonInt(race_data, "guest_goal", 0);
		raceInfoData.guest_corner = AndroidUtils.getJsonInt(race_data, "guest_corner", 0);
		raceInfoData.guest_yellowcard = AndroidUtils.getJsonInt(race_data, "guest_yellowcard", 0);
		raceInfoData.guest_redcard = AndroidUtils.getJsonInt(race_data, "guest_redcard", 0);
		raceInfoData.guest_penalty = AndroidUtils.getJsonInt(race_data, "guest_penalty", 0);
		diaryInfo.race_data=raceInfoData;

		return diaryInfo;
	}

	/**
	 * Fills the signed-in user's profile from top-level keys, then from the nested access,
	 * paihang, all_paihang, paihang_inplay, all_paihang_inplay, alipay_info and settings objects,
	 * each read independently.
	 */
	public static UserInfo GetUserInfoByJson(final JSONObject jSon) {
		UserInfo userInfo = new UserInfo();
		userInfo.userid = AndroidUtils.getJsonInt(jSon, "user_id", 0);
		userInfo.username = AndroidUtils.getJsonString(jSon, "username", "");
		userInfo.photo = AndroidUtils.getJsonString(jSon, "photo", "");
		userInfo.is_vip = AndroidUtils.getJsonInt(jSon, "is_vip", 0);
		userInfo.is_qiandao_done = AndroidUtils.getJsonInt(jSon,
				"is_qiandao_done", 0);
		userInfo.email = AndroidUtils.getJsonString(jSon, "email", "");
		userInfo.name_is_right = AndroidUtils.getJsonInt(jSon,
				"username_not_verified", 0);
		userInfo.has_unread_comment = AndroidUtils.getJsonInt(jSon,
				"has_unread_comment", 0);
		userInfo.has_unread_notification = AndroidUtils.getJsonInt(jSon,
				"has_unread_notification", 0);
		userInfo.has_unread_site_notification = AndroidUtils.getJsonInt(jSon,
				"has_unread_site_notification", 0);
		userInfo.has_unread_comment_at = AndroidUtils.getJsonInt(jSon,
				"has_unread_comment_at", 0);
		userInfo.has_unread_pm_message = AndroidUtils.getJsonInt(jSon,
				"has_unread_pm_message", 0);
		userInfo.followers_count = AndroidUtils.getJsonInt(jSon, "followers_count", 0);
		userInfo.following_count = AndroidUtils
				.getJsonInt(jSon, "following_count", 0);
		userInfo.jifen = AndroidUtils.getJsonInt(jSon, "jifen", 0);
		// The two qiubi balances are read as doubles, unlike the integer counters around them.
		userInfo.chongzhi_qiubi = AndroidUtils.getJsonDouble(jSon,
				"chongzhi_qiubi", 0);
		userInfo.shouru_qiubi = AndroidUtils.getJsonDouble(jSon, "shouru_qiubi",
				0);
		userInfo.has_undo_task = AndroidUtils.getJsonInt(jSon, "has_undo_task",
				0);
		userInfo.has_new_app_mall = AndroidUtils.getJsonInt(jSon,
				"has_new_app_mall", 0);
		userInfo.is_username_changed = AndroidUtils.getJsonInt(jSon,
				"is_username_changed", 0);
		userInfo.signature = AndroidUtils.getJsonString(jSon, "signature", "");
		userInfo.is_vip_give_jifen = AndroidUtils.getJsonInt(jSon,
				"is_vip_give_jifen", 0);
		// level falls back to 1, not 0, when absent; the comment author block below uses the same
		// fallback, while reply authors use 0.
		userInfo.level = AndroidUtils.getJsonInt(jSon, "level", 1);

		// vip_expire_time uses the same seconds-to-string conversion: 0 yields "", and 1500028800
		// formats as the instant 1500000000000 ms.
		long expires_long = AndroidUtils
				.getJsonLong(jSon, "vip_expire_time", 0);
		if (expires_long == 0) {
			userInfo.expires = "";
		} else {
			Date date1 = new Date((expires_long - 8 * 60 * 60) * 1000);
			userInfo.expires = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}
		
		// The token and secret come from a nested "access" object, not from the top level.
		JSONObject access = AndroidUtils.getJsonObject(jSon, "access");
		userInfo.token=AndroidUtils.getJsonString(access, "token", "");
		userInfo.secret=AndroidUtils.getJsonString(access, "secret", "");
		
		// In paihang the rates are strings with a "-" fallback, the week, month and quarter counts
		// are ints, and the totals are strings with a "0" fallback. Changing a field's type means
		// changing which getter is used here.
		JSONObject paihang = AndroidUtils.getJsonObject(jSon, "paihang");
		userInfo.week_yinglilv=AndroidUtils.getJsonString(paihang, "week_yinglilv", "-");
		userInfo.month_yinglilv=AndroidUtils.getJsonString(paihang, "month_yinglilv", "-");
		userInfo.quarter_yinglilv=AndroidUtils.getJsonString(paihang, "quarter_yinglilv", "-");
		userInfo.week_shenglv=AndroidUtils.getJsonString(paihang, "week_shenglv", "-");
		userInfo.month_shenglv=AndroidUtils.getJsonString(paihang, "month_shenglv", "-");
		userInfo.quarter_shenglv=AndroidUtils.getJsonString(paihang, "quarter_shenglv", "-");
		userInfo.week_cnt=AndroidUtils.getJsonInt(paihang, "week_cnt", 0);
		userInfo.month_cnt=AndroidUtils.getJsonInt(paihang, "month_cnt", 0);
		userInfo.quarter_cnt=AndroidUtils.getJsonInt(paihang, "quarter_cnt", 0);
		userInfo.total_cnt=AndroidUtils.getJsonString(paihang, "total_cnt", "0");
		userInfo.win_cnt=AndroidUtils.getJsonString(paihang, "win_cnt", "0");
		userInfo.draw_cnt=AndroidUtils.getJsonString(paihang, "draw_cnt", "0");
		userInfo.lose_cnt=AndroidUtils.getJsonString(paihang, "lose_cnt", "0");
		userInfo.total_yinglilv=AndroidUtils.getJsonString(paihang, "total_yinglilv", "0");
		userInfo.total_shenglv=AndroidUtils.getJsonString(paihang, "total_shenglv", "0");
		
		// The six all_paihang integers map keys such as zhuanjia_week_yinglilv onto fields such as
		// zhuanjia_bangdan_zhou; the key names and field names do not match.
		JSONObject all_paihang = AndroidUtils.getJsonObject(jSon, "all_paihang");
		userInfo.zhuanjia_bangdan_zhou=AndroidUtils.getJsonInt(all_paihang, "zhuanjia_week_yinglilv",0);
		userInfo.zhuanjia_bangdan_yue=AndroidUtils.getJsonInt(all_paihang, "zhuanjia_month_yinglilv",0);
		userInfo.zhuanjia_bangdan_ji=AndroidUtils.getJsonInt(all_paihang, "zhuanjia_quarter_yinglilv",0);
		userInfo.mingdeng_bangdan_zhou=AndroidUtils.getJsonInt(all_paihang, "mingdeng_week_yinglilv",0);
		userInfo.mingdeng_bangdan_yue=AndroidUtils.getJsonInt(all_paihang, "mingdeng_month_yinglilv",0);
		userInfo.mingdeng_bangdan_ji=AndroidUtils.getJsonInt(all_paihang, "mingdeng_quarter_yinglilv",0);
		
		// The in-play statistics repeat the paihang keys exactly but store them in the parallel
		// _gunqiu fields; the next block does the same for all_paihang.
		JSONObject paihang_inplay = AndroidUtils.getJsonObject(jSon, "paihang_inplay");
		userInfo.week_yinglilv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "week_yinglilv", "-");
		userInfo.month_yinglilv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "month_yinglilv", "-");
		userInfo.quarter_yinglilv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "quarter_yinglilv", "-");
		userInfo.week_shenglv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "week_shenglv", "-");
		userInfo.month_shenglv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "month_shenglv", "-");
		userInfo.quarter_shenglv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "quarter_shenglv", "-");
		userInfo.week_cnt_gunqiu=AndroidUtils.getJsonInt(paihang_inplay, "week_cnt", 0);
		userInfo.month_cnt_gunqiu=AndroidUtils.getJsonInt(paihang_inplay, "month_cnt", 0);
		userInfo.quarter_cnt_gunqiu=AndroidUtils.getJsonInt(paihang_inplay, "quarter_cnt", 0);
		userInfo.total_cnt_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "total_cnt", "0");
		userInfo.win_cnt_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "win_cnt", "0");
		userInfo.draw_cnt_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "draw_cnt", "0");
		userInfo.lose_cnt_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "lose_cnt", "0");
		userInfo.total_yinglilv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "total_yinglilv", "0");
		userInfo.total_shenglv_gunqiu=AndroidUtils.getJsonString(paihang_inplay, "total_shenglv", "0");
		
		JSONObject all_paihang_inplay = AndroidUtils.getJsonObject(jSon, "all_paihang_inplay");
		userInfo.zhuanjia_bangdan_zhou_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_week_yinglilv",0);
		userInfo.zhuanjia_bangdan_yue_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_month_yinglilv",0);
		userInfo.zhuanjia_bangdan_ji_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "zhuanjia_quarter_yinglilv",0);
		userInfo.mingdeng_bangdan_zhou_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_week_yinglilv",0);
		userInfo.mingdeng_bangdan_yue_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_month_yinglilv",0);
		userInfo.mingdeng_bangdan_ji_gunqiu=AndroidUtils.getJsonInt(all_paihang_inplay, "mingdeng_quarter_yinglilv",0);
		
		
		// The alipay_username key fills the alipay_name field.
		JSONObject alipay_info = AndroidUtils.getJsonObject(jSon, "alipay_info");
		userInfo.alipay_account=AndroidUtils.getJsonString(alipay_info, "alipay_account", "");
		userInfo.alipay_name=AndroidUtils.getJsonString(alipay_info, "alipay_username", "");
		
		// The four goal_notice flags and push_on_fav fall back to 1, so a missing setting counts
		// as on; the remaining settings fall back to 0.
		JSONObject settings = AndroidUtils.getJsonObject(jSon, "settings");
		userInfo.race_sort_by=AndroidUtils.getJsonInt(settings, "race_sort_by",0);
		userInfo.goal_notice_shengyin=AndroidUtils.getJsonInt(settings, "goal_notice_shengyin",1);
		userInfo.goal_notice_zhendong=AndroidUtils.getJsonInt(settings, "goal_notice_zhendong",1);
		userInfo.goal_notice_tanchuang=AndroidUtils.getJsonInt(settings, "goal_notice_tanchuang",1);
		userInfo.goal_notice_only_faved=AndroidUtils.getJsonInt(settings, "goal_notice_only_faved",1);
		userInfo.push_on_fav=AndroidUtils.getJsonInt(settings, "push_on_fav",1);
		userInfo.display_half_handicap=AndroidUtils.getJsonInt(settings, "display_half_handicap",0);
		userInfo.display_corner_on_timeline=AndroidUtils.getJsonInt(settings, "display_corner_on_timeline",0);
		// Adds one to the stored value: a stored 0 becomes 1, a stored 1 becomes 2, and a missing
		// key (fallback 0) also becomes 1.
		userInfo.display_name=AndroidUtils.getJsonInt(settings, "display_name",0)+1;
		userInfo.push_on_qiangdui_lose=AndroidUtils.getJsonInt(settings, "push_on_qiangdui_lose",0);
		userInfo.push_on_corner=AndroidUtils.getJsonInt(settings, "push_on_corner",0);
		userInfo.ignore_laba_comment=AndroidUtils.getJsonInt(settings, "ignore_laba_comment",0);
		
		return userInfo;
	}

	/**
	 * Parses a comment. type_id chooses its shape: types 1 and 2 carry an embedded bet, and any
	 * other type may carry a reply chain of up to two levels. Author data comes from the nested
	 * "user" object, and mentioned users come from at_users.
	 */
	public static CommentInfo GetCommentInfoByJson(final JSONObject jSon) {
		CommentInfo commentInfo = new CommentInfo();
		commentInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		commentInfo.dongtai_id = AndroidUtils.getJsonInt(jSon, "dongtai_id", 0);
		commentInfo.is_deleted = AndroidUtils.getJsonInt(jSon, "is_deleted", 0);
		commentInfo.race_id = AndroidUtils.getJsonInt(jSon, "race_id", 0);
		commentInfo.reply_to = AndroidUtils.getJsonInt(jSon, "reply_to", 0);
		commentInfo.floor = AndroidUtils.getJsonInt(jSon, "floor", 0);
		commentInfo.comment = AndroidUtils.getJsonString(jSon, "comment", "");
		// add_time is converted like the other timestamps: 0 yields "", otherwise it is shifted by
		// 28800 seconds and formatted.
		long add_time_long = AndroidUtils.getJsonLong(jSon, "add_time", 0);
		if (add_time_long == 0) {
			commentInfo.add_time = "";
		} else {
			Date date1 = new Date((add_time_long - 8 * 60 * 60) * 1000);
			commentInfo.add_time = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}

		commentInfo.race_status = AndroidUtils.getJsonString(jSon, "race_status", "");
		commentInfo.race_score = AndroidUtils.getJsonString(jSon, "race_score", "");

		JSONObject user = AndroidUtils.getJsonObject(jSon, "user");
		commentInfo.photo_url = AndroidUtils.getJsonString(user, "photo_url", "");
		commentInfo.user_id = AndroidUtils.getJsonInt(user, "user_id", 0);
		commentInfo.username = AndroidUtils.getJsonString(user, "username", "");
		commentInfo.is_vip = AndroidUtils.getJsonInt(user, "is_vip", 0);
		commentInfo.is_blocked = AndroidUtils.getJsonInt(user, "is_blocked", 0);
		commentInfo.bangdan_type = AndroidUtils.getJsonString(user, "bangdan_type", "");
		commentInfo.bangdan_order = AndroidUtils.getJsonInt(user, "bangdan_order", 0);
		commentInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(user, "bangdan_is_inplay", 0);
		commentInfo.level = AndroidUtils.getJsonInt(user, "level", 1);
		
		// type_id must be read before the branch below, which uses it to choose between the reply
		// chain and the embedded bet.
		commentInfo.type_id = AndroidUtils.getJsonInt(jSon, "type_id", 0);
		
		// Any exception here leaves at_userVec unassigned. If getJsonArray yields null, the
		// length() call throws and is caught here, so missing mentions do not stop the rest of the
		// comment from being parsed.
		try{
			
			JSONArray at_users=AndroidUtils.getJsonArray(jSon, "at_users");
			Vector<FollowerInfo> mFVec = new Vector<FollowerInfo>();
			
			for(int i=0;i<at_users.length();i++){
				
				JSONObject at_user=at_users.getJSONObject(i);
				
				FollowerInfo mFollowerInfo=new FollowerInfo();
				mFollowerInfo.user_id=AndroidUtils.getJsonInt(at_user, "user_id", 0);
				mFollowerInfo.username=AndroidUtils.getJsonString(at_user, "username", "");
				
				mFVec.add(mFollowerInfo);
				
			}
			
			commentInfo.at_userVec=mFVec;
			
		}catch(Exception e){}
		
		// Example: type_id 3 with reply_to 57 takes the reply branch and parses reply_to_comment;
		// type_id 1 or 2 skips replies entirely and parses the "jingcai" object instead.
		if((commentInfo.type_id!=1)&&(commentInfo.type_id!=2)){

		// Only a positive reply_to leads to a nested reply; 0 or a negative value leaves
		// reply_commentInfo unset.
		if (commentInfo.reply_to > 0) {

				CommentInfo comment_reply = new CommentInfo();

				// The reply object is read with fewer fields than the top comment: there is no
				// dongtai_id, floor, is_vip or bangdan_is_inplay, and level falls back to 0
				// instead of 1.
				JSONObject reply_to_comment = AndroidUtils.getJsonObject(jSon, "reply_to_comment");
				comment_reply.id = AndroidUtils.getJsonInt(reply_to_comment, "id", 0);

				comment_reply.is_deleted = AndroidUtils.getJsonInt(reply_to_comment, "is_deleted", 0);
				comment_reply.race_id = AndroidUtils.getJsonInt(reply_to_comment, "race_id", 0);
				comment_reply.reply_to = AndroidUtils.getJsonInt(reply_to_comment, "reply_to",	0);
				comment_reply.comment = AndroidUtils.getJsonString(reply_to_comment, "comment", "");
				comment_reply.race_status = AndroidUtils.getJsonString(reply_to_comment, "race_status",	"");
				comment_reply.race_score = AndroidUtils.getJsonString(reply_to_comment, "race_score", "");
				comment_reply.type_id = AndroidUtils.getJsonInt(reply_to_comment, "type_id", 0);
				long add_time_long_reply = AndroidUtils.getJsonLong(reply_to_comment, "add_time", 0);
				if (add_time_long_reply == 0) {
					comment_reply.add_time = "";
				} else {
					Date date1 = new Date((add_time_long_reply - 8 * 60 * 60) * 1000);
					comment_reply.add_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date1);
				}

				JSONObject user_reply = AndroidUtils.getJsonObject(reply_to_comment, "user");
				comment_reply.photo_url = AndroidUtils.getJsonString(user_reply, "photo_url", "");
				comment_reply.user_id = AndroidUtils.getJsonInt(user_reply, "user_id", 0);
				comment_reply.username = AndroidUtils.getJsonString(user_reply, "username", "");
				comment_reply.is_blocked = AndroidUtils.getJsonInt(user_reply, "is_blocked", 0);
				comment_reply.bangdan_type = AndroidUtils.getJsonString(user_reply, "bangdan_type", "");
				comment_reply.bangdan_order = AndroidUtils.getJsonInt(user_reply, "bangdan_order", 0);
				comment_reply.level = AndroidUtils.getJsonInt(user_reply, "level", 0);
				
				// Mentioned users of the reply get their own guarded block, so a bad entry here
				// drops only the reply's mention list.
				try{
					
					JSONArray at_users=AndroidUtils.getJsonArray(reply_to_comment, "at_users");
					Vector<FollowerInfo> mFVec = new Vector<FollowerInfo>();
					
					for(int i=0;i<at_users.length();i++){
						
						JSONObject at_user=at_users.getJSONObject(i);
						
						FollowerInfo mFollowerInfo=new FollowerInfo();
						mFollowerInfo.user_id=AndroidUtils.getJsonInt(at_user, "user_id", 0);
						mFollowerInfo.username=AndroidUtils.getJsonString(at_user, "username", "");
						
						mFVec.add(mFollowerInfo);
						
					}
					
					comment_reply.at_userVec=mFVec;
					
				}catch(Exception e){}
				// Must be assigned before the check below, which reads reply_to through
				// commentInfo.reply_commentInfo.
				commentInfo.reply_commentInfo = comment_reply;

			
			
			// A second level is parsed only when the first reply is itself a reply, using the
			// reply_to_comment object nested inside the first one. The chain stops here:
			// comment_reply2.reply_to is stored but not followed.
			if (commentInfo.reply_commentInfo.reply_to > 0) {

				CommentInfo comment_reply2 = new CommentInfo();

				JSONObject reply_to_comment2 = AndroidUtils.getJsonObject(
						reply_to_comment, "reply_to_comment");
				comment_reply2.id = AndroidUtils.getJsonInt(reply_to_comment2, "id", 0);
				comment_reply2.is_deleted = AndroidUtils.getJsonInt(reply_to_comment2, "is_deleted", 0);
				comment_reply2.race_id = AndroidUtils.getJsonInt(reply_to_comment2, "race_id", 0);
				comment_reply2.reply_to = AndroidUtils.getJsonInt(reply_to_comment2,"reply_to", 0);
				comment_reply2.comment = AndroidUtils.getJsonString(reply_to_comment2, "comment", "");
				comment_reply2.race_status = AndroidUtils.getJsonString(reply_to_comment2, "race_status",	"");
				comment_reply2.race_score = AndroidUtils.getJsonString(reply_to_comment2, "race_score", "");
				comment_reply2.type_id = AndroidUtils.getJsonInt(reply_to_comment2, "type_id", 0);
				long add_time_long_reply2 = AndroidUtils.getJsonLong(reply_to_comment2, "add_time", 0);
				if (add_time_long_reply2 == 0) {
					comment_reply2.add_time = "";
				} else {
					Date date1 = new Date((add_time_long_reply2 - 8 * 60 * 60) * 1000);
					comment_reply2.add_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date1);
				}

				JSONObject user_reply2 = AndroidUtils.getJsonObject(reply_to_comment2, "user");
				comment_reply2.photo_url = AndroidUtils.getJsonString(user_reply2, "photo_url", "");
				comment_reply2.user_id = AndroidUtils.getJsonInt(user_reply2, "user_id", 0);
				comment_reply2.username = AndroidUtils.getJsonString(user_reply2, "username", "");
				comment_reply2.is_blocked = AndroidUtils.getJsonInt(user_reply2, "is_blocked", 0);
				comment_reply2.bangdan_type = AndroidUtils.getJsonString(user_reply2, "bangdan_type", "");
				comment_reply2.bangdan_order = AndroidUtils.getJsonInt(user_reply2, "bangdan_order", 0);
				comment_reply2.level = AndroidUtils.getJsonInt(user_reply2, "level", 0);
				
				try{
					
					JSONArray at_users=AndroidUtils.getJsonArray(reply_to_comment2, "at_users");
					Vector<FollowerInfo> mFVec = new Vector<FollowerInfo>();
					
					for(int i=0;i<at_users.length();i++){
						
						JSONObject at_user=at_users.getJSONObject(i);
						
						FollowerInfo mFollowerInfo=new FollowerInfo();
						mFollowerInfo.user_id=AndroidUtils.getJsonInt(at_user, "user_id", 0);
						mFollowerInfo.username=AndroidUtils.getJsonString(at_user, "username", "");
						
						mFVec.add(mFollowerInfo);
						
					}
					
					comment_reply2.at_userVec=mFVec;
					
				}catch(Exception e){}
				commentInfo.reply_reply_commentInfo = comment_reply2;
				
			}
			
		} 
		}else{
			// The bet is parsed by the one-argument overload, and its photo_url, user_id and
			// username are then replaced by the comment author's values read earlier. This step
			// must stay after the user block. is_vip is not replaced and keeps the value from the
			// bet's own user object.
			JingCaiInfo jingcaiInfo = GetJingCaiInfoByJson(AndroidUtils.getJsonObject(jSon, "jingcai"));
			jingcaiInfo.photo_url=commentInfo.photo_url;
			jingcaiInfo.user_id=commentInfo.user_id;
			jingcaiInfo.username=commentInfo.username;
			commentInfo.jingcaiInfo = jingcaiInfo;
		}

		return commentInfo;
	}

	/**
	 * Reads a flat league object. Unlike the nested league in GetDiaryInfoByJson, it fills
	 * continent_id, has_jifen and is_league_subscribed, and it does not read the country or
	 * lottery flags.
	 */
	public static LeaguesInfo GetLeaguesInfoByJson(final JSONObject jSon) {
		LeaguesInfo leaguesInfo = new LeaguesInfo();
		leaguesInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		leaguesInfo.continent_id = AndroidUtils.getJsonInt(jSon, "continent_id", 0);
		leaguesInfo.name = AndroidUtils.getJsonString(jSon, "name", "");
		leaguesInfo.short_name = AndroidUtils.getJsonString(jSon, "short_name", "");
		leaguesInfo.initial = AndroidUtils.getJsonString(jSon, "initial", "");
		leaguesInfo.tw_name = AndroidUtils.getJsonString(jSon, "tw_name", "");
		leaguesInfo.tw_initial = AndroidUtils.getJsonString(jSon, "tw_initial", "");
		leaguesInfo.en_name = AndroidUtils.getJsonString(jSon, "en_name", "");
		leaguesInfo.en_initial = AndroidUtils.getJsonString(jSon, "en_initial", "");
		leaguesInfo.focus = AndroidUtils.getJsonInt(jSon, "focus", 0);
		leaguesInfo.important = AndroidUtils.getJsonInt(jSon, "important", 0);
		leaguesInfo.has_jifen = AndroidUtils.getJsonInt(jSon, "has_jifen", 0);
		leaguesInfo.is_league_subscribed = AndroidUtils.getJsonInt(jSon,
				"is_league_subscribed", 0);
		return leaguesInfo;
	}

	/**
	 * Parses a post: top-level text, counters and flags, then the author from "user", mentioned
	 * users from at_users and vote counts from "vote". Each part is read independently.
	 */
	public static DongTaiInfo GetDongTaiInfoByJson(final JSONObject jSon) {
		DongTaiInfo dongtaiInfo = new DongTaiInfo();
		dongtaiInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		dongtaiInfo.title = AndroidUtils.getJsonString(jSon, "title", "");
		dongtaiInfo.dongtai = AndroidUtils.getJsonString(jSon, "dongtai", "");
		dongtaiInfo.summary = AndroidUtils.getJsonString(jSon, "summary", "");

		// add_time follows the shared conversion: 0 gives "", and any other value is seconds
		// shifted back by 28800 before formatting.
		long add_time_long = AndroidUtils.getJsonLong(jSon, "add_time", 0);
		if (add_time_long == 0) {
			dongtaiInfo.add_time = "";
		} else {
			Date date1 = new Date((add_time_long - 8 * 60 * 60) * 1000);
			dongtaiInfo.add_time = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}
		dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(jSon, "comment_cnt", 0);
		dongtaiInfo.sync_type = AndroidUtils.getJsonString(jSon, "sync_type", "");
		dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(jSon, "is_zhuanti", 0);
		dongtaiInfo.is_top = AndroidUtils.getJsonInt(jSon, "is_top", 0);
		dongtaiInfo.is_user_top = AndroidUtils.getJsonInt(jSon, "is_user_top", 0);
		dongtaiInfo.is_closed = AndroidUtils.getJsonInt(jSon, "is_closed", 0);
		dongtaiInfo.new_editor = AndroidUtils.getJsonInt(jSon, "new_editor", 0);

		JSONObject tc = AndroidUtils.getJsonObject(jSon, "tc");

		JSONObject user = AndroidUtils.getJsonObject(jSon, "user");
		dongtaiInfo.user_id = AndroidUtils.getJsonInt(user, "user_id", 0);
		dongtaiInfo.username = AndroidUtils.getJsonString(user, "username", "");
		dongtaiInfo.photo_url = AndroidUtils.getJsonString(user, "photo_url", "");
		dongtaiInfo.is_followed = AndroidUtils.getJsonInt(user, "is_followed", 0);
		dongtaiInfo.is_vip = AndroidUtils.getJsonInt(user, "is_vip", 0);
		dongtaiInfo.bangdan_type = AndroidUtils.getJsonString(user, "bangdan_type", "");
		dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(user, "bangdan_order", 0);
		dongtaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(user, "bangdan_is_inplay", 0);
		
		// A failure here leaves at_userVec unassigned, while the vote counts below are still read.
		try{
			
			JSONArray at_users=AndroidUtils.getJsonArray(jSon, "at_users");
			Vector<FollowerInfo> mFVec = new Vector<FollowerInfo>();
			
			for(int i=0;i<at_users.length();i++){
				
				JSONObject at_user=at_users.getJSONObject(i);
				
				FollowerInfo mFollowerInfo=new FollowerInfo();
				mFollowerInfo.user_id=AndroidUtils.getJsonInt(at_user, "user_id", 0);
				mFollowerInfo.username=AndroidUtils.getJsonString(at_user, "username", "");
				
				mFVec.add(mFollowerInfo);
				
			}
			
			dongtaiInfo.at_userVec=mFVec;
			
		}catch(Exception e){}
		
		// status, zan_num and cai_num come from the nested "vote" object, not from the post
		// itself.
		JSONObject vote = AndroidUtils.getJsonObject(jSon, "vote");
		dongtaiInfo.status = AndroidUtils.getJsonInt(vote, "status", 0);
		dongtaiInfo.zan_num = AndroidUtils.getJsonInt(vote, "zan_num", 0);
		dongtaiInfo.cai_num = AndroidUtils.getJsonInt(vote, "cai_num", 0);
		return dongtaiInfo;
	}

	/**
	 * This overload takes the author identity from its parameters instead of the JSON and reads
	 * in-play data only for in-play bets. Unlike the one-argument overload, it does not read team
	 * names, league or race statistics.
	 */
	public static JingCaiInfo GetJingCaiInfoByJson(final JSONObject jSon,
			String photo_url, int user_id, String username, int is_vip) {
		JingCaiInfo jingcaiInfo = new JingCaiInfo();
		jingcaiInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		// This value is replaced later by the id inside the "race" object, so the nested race id
		// is the one that is kept.
		jingcaiInfo.race_id = AndroidUtils.getJsonInt(jSon, "race_id", 0);
		jingcaiInfo.type = AndroidUtils.getJsonString(jSon, "type", "");
		jingcaiInfo.pankou = AndroidUtils.getJsonString(jSon, "pankou", "");
		jingcaiInfo.peilv = AndroidUtils.getJsonDouble(jSon, "peilv", 0);
		jingcaiInfo.peilv_all = AndroidUtils.getJsonString(jSon, "all_peilv", "");
		jingcaiInfo.yazhu = AndroidUtils.getJsonString(jSon, "yazhu", "");
		jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jSon, "yazhu_coin", 0);
		jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jSon, "shoufei_coin",0);
		jingcaiInfo.jieguo = AndroidUtils.getJsonString(jSon, "jieguo", "");
		jingcaiInfo.reason = AndroidUtils.getJsonString(jSon, "reason", "");
		jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(jSon, "is_hide_type",0);
		// Same timestamp rule: 0 gives "", and 1500028800 gives the instant 1500000000000 ms
		// formatted as yyyy/MM/dd HH:mm:ss.
		long add_time_long = AndroidUtils.getJsonLong(jSon, "add_time", 0);
		if (add_time_long == 0) {
			jingcaiInfo.add_time = "";
		} else {
			Date date1 = new Date((add_time_long - 8 * 60 * 60) * 1000);
			jingcaiInfo.add_time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date1);
		}
		jingcaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jSon, "can_view_jingcai", 0);

		// The four identity fields are copied straight from the arguments with no JSON lookup, so
		// they hold whatever the caller passed.
		jingcaiInfo.photo_url = photo_url;
		jingcaiInfo.user_id =user_id;
		jingcaiInfo.username =username;
		jingcaiInfo.is_vip = is_vip;
		
		jingcaiInfo.is_inplay = AndroidUtils.getJsonInt(jSon, "is_inplay",0);
		
		// Only is_inplay == 1 reads inplay_data. Any other value, including a missing key with
		// fallback 0, stores an empty status and zero goals and corners even if inplay_data is
		// present.
		if(jingcaiInfo.is_inplay==1){
			
			JSONObject inplay_data = AndroidUtils.getJsonObject(jSon, "inplay_data");
			jingcaiInfo.race_status = AndroidUtils.getJsonString(inplay_data,
					"race_status", "");
			jingcaiInfo.host_goal = AndroidUtils.getJsonInt(inplay_data, "host_goal",	0);
			jingcaiInfo.guest_goal = AndroidUtils.getJsonInt(inplay_data, "guest_goal",0);
			jingcaiInfo.host_corner = AndroidUtils.getJsonInt(inplay_data,
					"host_corner", 0);
			jingcaiInfo.guest_corner = AndroidUtils.getJsonInt(inplay_data,
					"guest_corner", 0);
		}else{
			jingcaiInfo.race_status ="";
			jingcaiInfo.host_goal =0;
			jingcaiInfo.guest_goal =0;
			jingcaiInfo.host_corner =0;
			jingcaiInfo.guest_corner =0;
		}

		// The race id read here replaces the earlier top-level race_id; status also comes from the
		// race object.
		JSONObject race = AndroidUtils.getJsonObject(jSon, "race");
		jingcaiInfo.race_id = AndroidUtils.getJsonInt(race, "id", 0);
		jingcaiInfo.status = AndroidUtils.getJsonString(race, "status", "");

		return jingcaiInfo;
	}

	/**
	 * Parses a bet with its full match context: in-play numbers, race id and status, host and
	 * guest names, league, kick-off time, half-time and full-time statistics, and the bettor from
	 * "user". GetCommentInfoByJson calls this overload and then replaces three of the user fields.
	 */
	public static JingCaiInfo GetJingCaiInfoByJson(final JSONObject jSon) {
		JingCaiInfo jingcaiInfo = new JingCaiInfo();
		jingcaiInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
		jingcaiInfo.type = AndroidUtils.getJsonString(jSon, "type", "");
		jingcaiInfo.pankou = AndroidUtils.getJsonString(jSon, "pankou", "");
		jingcaiInfo.peilv = AndroidUtils.getJsonDouble(jSon, "peilv", 0);
		jingcaiInfo.peilv_all = AndroidUtils.getJsonString(jSon, "all_peilv", "");
		jingcaiInfo.yazhu = AndroidUtils.getJsonString(jSon, "yazhu", "");
		jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jSon, "yazhu_coin", 0);
		jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jSon, "shoufei_coin",0);
		jingcaiInfo.jieguo = AndroidUtils.getJsonString(jSon, "jieguo", "");
		jingcaiInfo.reason = AndroidUtils.getJsonString(jSon, "reason", "");
		jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(jSon, "is_hide_type",0);
		long add_time_long = AndroidUtils.getJsonLong(jSon, "add_time", 0);
		if (add_time_long == 0) {
			jingcaiInfo.add_time = "";
		} else {
			Date date1 = new Date((add_time_long - 8 * 60 * 60) * 1000);
			jingcaiInfo.add_time = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}
		jingcaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jSon, "can_view_jingcai", 0);

		// Unlike the five-argument overload, inplay_data is read whatever the bet's state, and
		// is_inplay is never read, so it keeps the JingCaiInfo default.
		JSONObject inplay_data = AndroidUtils.getJsonObject(jSon, "inplay_data");
		jingcaiInfo.race_status = AndroidUtils.getJsonString(inplay_data,
				"race_status", "");
		jingcaiInfo.host_goal = AndroidUtils
				.getJsonInt(inplay_data, "host_goal", 0);
		jingcaiInfo.guest_goal = AndroidUtils.getJsonInt(inplay_data,
				"guest_goal", 0);
		jingcaiInfo.host_corner = AndroidUtils.getJsonInt(inplay_data,
				"host_corner", 0);
		jingcaiInfo.guest_corner = AndroidUtils.getJsonInt(inplay_data,
				"guest_corner", 0);

		// race_id comes only from the nested race object; this overload does not read a top-level
		// race_id key.
		JSONObject race = AndroidUtils.getJsonObject(jSon, "race");
		jingcaiInfo.race_id = AndroidUtils.getJsonInt(race, "id", 0);
		jingcaiInfo.status = AndroidUtils.getJsonString(race, "status", "");

		// Team names and the league are nested one level deeper, inside "race", rather than at the
		// top of the bet.
		JSONObject host = AndroidUtils.getJsonObject(race, "host");
		jingcaiInfo.hostName = AndroidUtils.getJsonString(host, "name", "");
		JSONObject guest = AndroidUtils.getJsonObject(race, "guest");
		jingcaiInfo.guestName = AndroidUtils.getJsonString(guest, "name", "");

		JSONObject league = AndroidUtils.getJsonObject(race, "league");
		jingcaiInfo.leagueId = AndroidUtils.getJsonInt(league, "id", 0);
		jingcaiInfo.leagueName = AndroidUtils.getJsonString(league, "name", "");
		jingcaiInfo.leagueName_short = AndroidUtils.getJsonString(league, "short_name","");
		jingcaiInfo.country_id = AndroidUtils.getJsonInt(league, "country_id",0);

		// The kick-off time gets the same conversion as add_time but is read from the race object;
		// 0 gives "".
		long race_time_long = AndroidUtils.getJsonLong(race, "race_time", 0);
		if (race_time_long == 0) {
			jingcaiInfo.raceTime = "";
		} else {
			Date date1 = new Date((race_time_long - 8 * 60 * 60) * 1000);
			jingcaiInfo.raceTime = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(date1);
		}

		// Only the half-time and full-time snapshots are read here, both from inside "race";
		// race_data is not read by this overload.
		JSONObject race_half = AndroidUtils.getJsonObject(race, "race_half");

		RaceInfo raceInfoHalf = new RaceInfo();
		raceInfoHalf.host_goal = AndroidUtils.getJsonInt(race_half, "host_goal", 0);
		raceInfoHalf.host_corner = AndroidUtils.getJsonInt(race_half, "host_corner", 0);
		raceInfoHalf.host_yellowcard = AndroidUtils.getJsonInt(race_half, "host_yellowcard", 0);
		raceInfoHalf.host_redcard = AndroidUtils.getJsonInt(race_half, "host_redcard", 0);
		raceInfoHalf.host_penalty = AndroidUtils.getJsonInt(race_half, "host_penalty", 0);
		raceInfoHalf.guest_goal = AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
		raceInfoHalf.guest_corner = AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
		raceInfoHalf.guest_yellowcard = AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
		raceInfoHalf.guest_redcard = AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
		raceInfoHalf.guest_penalty = AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
		jingcaiInfo.race_half=raceInfoHalf;
		
		JSONObject race_end = AndroidUtils.getJsonObject(race, "race_end");

		RaceInfo raceInfoEnd = new RaceInfo();
		raceInfoEnd.host_goal = AndroidUtils.getJsonInt(race_end, "host_goal", 0);
		raceInfoEnd.host_corner = AndroidUtils.getJsonInt(race_end, "host_corner", 0);
		raceInfoEnd.host_yellowcard = AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
		raceInfoEnd.host_redcard = AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
		raceInfoEnd.host_penalty = AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
		raceInfoEnd.guest_goal = AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
		raceInfoEnd.guest_corner = AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
		raceInfoEnd.guest_yellowcard = AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
		raceInfoEnd.guest_redcard = AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
		raceInfoEnd.guest_penalty = AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
		jingcaiInfo.race_end=raceInfoEnd;
		
		// These author fields may be replaced by the caller, as GetCommentInfoByJson does for
		// photo_url, user_id and username.
		JSONObject user = AndroidUtils.getJsonObject(jSon, "user");
		jingcaiInfo.photo_url = AndroidUtils.getJsonString(user, "photo_url", "");
		jingcaiInfo.user_id = AndroidUtils.getJsonInt(user, "user_id", 0);
		jingcaiInfo.username = AndroidUtils.getJsonString(user, "username", "");
		jingcaiInfo.is_vip = AndroidUtils.getJsonInt(user, "is_vip", 0);
		jingcaiInfo.bangdan_type = AndroidUtils.getJsonString(user, "bangdan_type",	"");
		jingcaiInfo.bangdan_order = AndroidUtils.getJsonInt(user, "bangdan_order",	0);
		jingcaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(user, "bangdan_is_inplay",	0);

		return jingcaiInfo;
	}

	/**
	 * Combines up to three coach sources: basic identity, a details object with capitalised keys,
	 * and a record list. It returns null only when all three are null; otherwise it returns a
	 * CoachInfo filled from whichever sources are non-null.
	 */
	public static CoachInfo GetCoachInfoByjson(JSONObject jSon_1, JSONArray jSonArray_record, JSONObject jSon_right) {
		CoachInfo coachInfo = new CoachInfo();
		
		if(jSon_right==null&&jSon_1==null&&jSonArray_record==null){
			return null;
		}else{
		
		if(jSon_right!=null){
			coachInfo.id =AndroidUtils.getJsonInt(jSon_right, "id", 0);
			coachInfo.name =AndroidUtils.getJsonString(jSon_right, "name", "");
			coachInfo.image =AndroidUtils.getJsonString(jSon_right, "image", "");
			coachInfo.birth =AndroidUtils.getJsonString(jSon_right, "birth", "");
		}
		
		if(jSon_1!=null){
			// These keys are capitalised and contain spaces, such as "Contract expires" and
			// "Success rate as coach", so they must be matched exactly.
			coachInfo.age =AndroidUtils.getJsonString(jSon_1, "Age", "");
			coachInfo.appointed =AndroidUtils.getJsonString(jSon_1, "Appointed", "");
			coachInfo.contract_expires =AndroidUtils.getJsonString(jSon_1, "Contract expires", "");
			coachInfo.success_rate_as_coach =AndroidUtils.getJsonString(jSon_1, "Success rate as coach", "");
		}

		// Each record element has a title and a "values" array that is copied in order as strings.
		// The list is attached only after every element parses, so one bad element discards the
		// whole record list and leaves coach_record_against unassigned.
		if(jSonArray_record!=null){
		 
			try{
				 
				 List<Coach_Record_Against> mRed_all = new ArrayList<Coach_Record_Against>();
					
					for(int i=0;i<jSonArray_record.length();i++){
						
						JSONObject mings_0=jSonArray_record.getJSONObject(i);
						
						Coach_Record_Against mStatsInfo=new Coach_Record_Against();
						
						mStatsInfo.title =AndroidUtils.getJsonString(mings_0, "title", "");
						JSONArray stats_red=AndroidUtils.getJsonArray(mings_0, "values");
						
						List<String> values_all = new ArrayList<String>();
						for(int ii=0;ii<stats_red.length();ii++){
							values_all.add(stats_red.getString(ii));
						}
						
						mStatsInfo.values=values_all;
						mRed_all.add(mStatsInfo);
					}
					coachInfo.coach_record_against = mRed_all;
		 
			 }catch(Exception e){} }

			}
		return coachInfo;
	}
	
	/**
	 * Builds one TMSubsInfo per substitution, holding the ids from "on" and "off" as strings.
	 * Items are added as the loop runs, so an exception returns the entries parsed before it. A
	 * null array makes length() throw, which is caught, so the result is an empty list.
	 */
	public static List<TMSubsInfo> GetSubsInfoListByjson(JSONArray jSonArray_all) {
		
		List<TMSubsInfo> mlistInfo = new ArrayList<TMSubsInfo>();
		
		try {

			for (int i = 0; i < jSonArray_all.length(); i++) {
				JSONObject jSon = jSonArray_all.getJSONObject(i);
				TMSubsInfo infoInfo = new TMSubsInfo();
				
				infoInfo.id_on = AndroidUtils.getJsonString(jSon, "on", "");
				infoInfo.id_off = AndroidUtils.getJsonString(jSon, "off", "");

				mlistInfo.add(infoInfo);
			}
		} catch (Exception e) {
		}

		return mlistInfo;
	}
	
	/**
	 * Reuses TMSubsInfo for goals and fills only id_scorer. The same partial-list behaviour
	 * applies on failure, and a null array gives an empty list.
	 */
	public static List<TMSubsInfo> GetGoalsInfoListByjson(JSONArray jSonArray_all) {
		
		List<TMSubsInfo> mlistInfo = new ArrayList<TMSubsInfo>();
		
		try {

			for (int i = 0; i < jSonArray_all.length(); i++) {
				JSONObject jSon = jSonArray_all.getJSONObject(i);
				TMSubsInfo infoInfo = new TMSubsInfo();
				
				infoInfo.id_scorer = AndroidUtils.getJsonString(jSon, "scorer", "");

				mlistInfo.add(infoInfo);
			}
		} catch (Exception e) {
		}

		return mlistInfo;
	}
	
	/**
	 * Reuses TMSubsInfo for cards and fills type and id_player from "type" and "player". An
	 * exception keeps the cards already added.
	 */
	public static List<TMSubsInfo> GetCardsInfoListByjson(JSONArray jSonArray_all) {
		
		List<TMSubsInfo> mlistInfo = new ArrayList<TMSubsInfo>();
		
		try {

			for (int i = 0; i < jSonArray_all.length(); i++) {
				JSONObject jSon = jSonArray_all.getJSONObject(i);
				TMSubsInfo infoInfo = new TMSubsInfo();
				
				infoInfo.type = AndroidUtils.getJsonString(jSon, "type", "");
				infoInfo.id_player = AndroidUtils.getJsonString(jSon, "player", "");

				mlistInfo.add(infoInfo);
			}
		} catch (Exception e) {
		}

		return mlistInfo;
	}

	/**
	 * Reads one player object directly, with no "player" wrapper, mixing lowercase keys with
	 * capitalised ones.
	 */
	public static PlayerInfo GetPlayerInfoByjson(JSONObject jSon_1) {
		PlayerInfo mPlayerInfo = new PlayerInfo();
		 
		mPlayerInfo.id =AndroidUtils.getJsonInt(jSon_1, "id", 0);
		mPlayerInfo.name =AndroidUtils.getJsonString(jSon_1, "name", "");
		mPlayerInfo.image =AndroidUtils.getJsonString(jSon_1, "image", "");
		mPlayerInfo.birth =AndroidUtils.getJsonString(jSon_1, "birth", "");
		mPlayerInfo.birth_place =AndroidUtils.getJsonString(jSon_1, "birth_place", "");
		mPlayerInfo.nationality =AndroidUtils.getJsonString(jSon_1, "nationality", "");
		mPlayerInfo.height =AndroidUtils.getJsonString(jSon_1, "height", "");
		mPlayerInfo.reason =AndroidUtils.getJsonString(jSon_1, "reason", "");
		mPlayerInfo.market_value =AndroidUtils.getJsonDouble(jSon_1, "market_value", 0);
		
		mPlayerInfo.shirt =AndroidUtils.getJsonInt(jSon_1, "shirt", 0);
		mPlayerInfo.position =AndroidUtils.getJsonString(jSon_1, "position", "");
		
		// TextUtils.isEmpty is true for both null and "", so when the lowercase "position" key
		// yields the "" fallback, the capitalised "Position" key is tried next.
		if(TextUtils.isEmpty(mPlayerInfo.position)){
			mPlayerInfo.position =AndroidUtils.getJsonString(jSon_1, "Position", "");
		}
		mPlayerInfo.age =AndroidUtils.getJsonString(jSon_1, "Age", "");
		mPlayerInfo.contract_expires =AndroidUtils.getJsonString(jSon_1, "Contract expires", "");
		mPlayerInfo.foot =AndroidUtils.getJsonString(jSon_1, "Foot", "");
		mPlayerInfo.joined =AndroidUtils.getJsonString(jSon_1, "Joined", "");
		
		return mPlayerInfo;
	}
	
	/**
	 * Each array element wraps its player data under "player"; the outer element contributes only
	 * reason. Entries parsed before an exception are returned, and a null array gives an empty
	 * list.
	 */
	public static List<PlayerInfo> GetPlayerInfoListByjson(JSONArray jSon_1) {
		
		List<PlayerInfo> mlistInfo = new ArrayList<PlayerInfo>();
		
		try {

			for (int i = 0; i < jSon_1.length(); i++) {
				JSONObject jSon_0 = jSon_1.getJSONObject(i);
				JSONObject jSon = AndroidUtils.getJsonObject(jSon_0, "player");
				PlayerInfo infoInfo = new PlayerInfo();
				
				infoInfo.id = AndroidUtils.getJsonInt(jSon, "id", 0);
				infoInfo.name = AndroidUtils.getJsonString(jSon, "name", "");
				infoInfo.image = AndroidUtils.getJsonString(jSon, "image", "");
				infoInfo.birth = AndroidUtils.getJsonString(jSon, "birth", "");
				infoInfo.birth_place = AndroidUtils.getJsonString(jSon, "birth_place", "");
				infoInfo.nationality = AndroidUtils.getJsonString(jSon, "nationality", "");
				infoInfo.height = AndroidUtils.getJsonString(jSon, "height", "");
				infoInfo.reason = AndroidUtils.getJsonString(jSon, "reason", "");
				infoInfo.market_value = AndroidUtils.getJsonDouble(jSon, "market_value", 0);
				
				// reason is read again from the outer element, so it replaces the value read from
				// the nested player at the line above, and it becomes "" when the outer element
				// has none.
				infoInfo.reason = AndroidUtils.getJsonString(jSon_0, "reason", "");

				mlistInfo.add(infoInfo);
			}
		} catch (Exception e) {
		}

		return mlistInfo;
	}
	
	/**
	 * Reads starters, then substitutes, then description, all inside one try block. Any exception
	 * ends parsing at that point. For example, a starter without a usable "pos" leaves startList
	 * unassigned and skips the subs and the description.
	 */
	public static LineupsInfo_1 GetLineupsInfoByJson(JSONObject jSon) {
		
		LineupsInfo_1 lineupsInfo = new LineupsInfo_1();
		
		try{
			
			JSONArray start=AndroidUtils.getJsonArray(jSon, "start");
			List<PlayerInfo> startList=new ArrayList<PlayerInfo>();
			
				for(int i=0;i<start.length();i++){
					
					JSONObject startJSO=start.getJSONObject(i);
					
					PlayerInfo playerInfo=new PlayerInfo();
					playerInfo.id =AndroidUtils.getJsonInt(startJSO, "id", 0);
					playerInfo.shirt =AndroidUtils.getJsonInt(startJSO, "shirt", 0);
					playerInfo.name =AndroidUtils.getJsonString(startJSO, "name", "");
					
					JSONObject playerJSO = AndroidUtils.getJsonObject(startJSO, "player");
					playerInfo.image =AndroidUtils.getJsonString(playerJSO, "image", "");
					
					// pos must hold at least two numbers: index 0 fills pos_bottom and index 1
					// fills pos_left. A shorter or non-numeric array makes getInt throw a
					// JSONException, which is caught below and ends the whole lineup parse.
					JSONArray posArr = AndroidUtils.getJsonArray(startJSO, "pos");
					playerInfo.pos_bottom=posArr.getInt(0);
					playerInfo.pos_left=posArr.getInt(1);
					
					startList.add(playerInfo);
			}
				// startList is attached only after every starter parses, so a partial starting
				// list is never stored.
				lineupsInfo.startList=startList;
			
			
			JSONArray subsAll=AndroidUtils.getJsonArray(jSon, "subs");
			List<PlayerInfo> subsList=new ArrayList<PlayerInfo>();
			
				for(int i=0;i<subsAll.length();i++){
					
					JSONObject subsJSO=subsAll.getJSONObject(i);
					
					PlayerInfo playerInfo=new PlayerInfo();
					playerInfo.id =AndroidUtils.getJsonInt(subsJSO, "id", 0);
					playerInfo.shirt =AndroidUtils.getJsonInt(subsJSO, "shirt", 0);
					playerInfo.name =AndroidUtils.getJsonString(subsJSO, "name", "");
					
					JSONObject playerJSO = AndroidUtils.getJsonObject(subsJSO, "player");
					// Substitutes take position from the nested player object, while starters take
					// pos coordinates instead; neither list reads the other's field.
					playerInfo.position =AndroidUtils.getJsonString(playerJSO, "position", "");
					playerInfo.image =AndroidUtils.getJsonString(playerJSO, "image", "");
					
					subsList.add(playerInfo);
				
			}
				lineupsInfo.subsList=subsList;
			
				// description is read last, so it is filled only when both player lists parsed
				// without an exception.
				lineupsInfo.description =AndroidUtils.getJsonString(jSon, "description", "");
		}catch(Exception e){}
		
		return lineupsInfo;
	}
}
