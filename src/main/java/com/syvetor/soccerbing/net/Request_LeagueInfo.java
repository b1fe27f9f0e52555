/*
 * Fetches one league's page from the "v9/league/info" endpoint and turns the JSON reply into model
 * objects kept in public fields. The constructor stores the token, league id and paging values and
 * appends the endpoint path to the inherited base URL. DoBeforeSendData packs those four values
 * into the request body, and DoResponseData parses the reply text. The league's is_zhuanti flag
 * picks what gets filled: a value of 1 fills dongtaiInfoVec with feed posts, each of which may
 * carry a linked race, a bet record, a race comment or photos, and any other value fills raceVec
 * with plain race rows. Callers read total, the three flags and the two vectors after
 * DoResponseData has returned its ResultPacket.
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
 * Request for one league's info page. The private fields hold what is sent and the public fields
 * hold what was parsed. Each call to DoResponseData replaces both vectors, so entries are not
 * carried over from a previous call.
 */
public class Request_LeagueInfo extends RequsetBase {
	/**
	 * Sent as "token" exactly as given. Android's org.json put removes the key when the value is
	 * null, so a null token leaves the key out of the body instead of sending a null.
	 */
	private String _token;
	/**
	 * Sent as "league_id". It is only placed in the body and has no effect on how the reply is
	 * parsed.
	 */
	private int _league_id;
	/**
	 * Sent as "page" together with _per_page. Neither value is range-checked here, so zero or
	 * negative numbers are passed through unchanged.
	 */
	private int _page;
	private int _per_page;

	// 赛事是否是专题
	public int is_zhuanti;
	// 赛事是否有积分
	public int has_jifen;
	// 是否订阅联赛
	public int is_league_subscribed;

	// 赛事总共动态数
	public int total;
	// 专题动态
	public Vector<DongTaiInfo> dongtaiInfoVec;
	// 赛事
	public Vector<DiaryInfo> raceVec;

	// 构造函数
	public Request_LeagueInfo(Context context, String token, int league_id,
			int page, int per_page) {
		// The base constructor runs first. The _url field extended below is inherited, so the path
		// is appended to whatever the base class left in it.
		super(context);

		_token = token;
		_league_id = league_id;
		_page = page;
		_per_page = per_page;

		// Plain string concatenation with no separator added, so the base value must already end
		// in a slash for the joined URL to be well formed.
		_url = _url + "v9/league/info";
	}

	/**
	 * Builds a fresh body on every call and stores it in the inherited _requestJson field,
	 * replacing any earlier one. It returns that same object, holding four keys: token, league_id,
	 * page and per_page.
	 */
	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();

		// The try exists because put declares the checked JSONException. The keys are non-null
		// literals, so the int puts do not hit that case. If one did throw, the puts after it
		// would be skipped silently.
		try {
			_requestJson.put("token", _token);
			_requestJson.put("league_id", _league_id);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		} catch (Exception e) {
		}

		// Returns the same instance stored in _requestJson, not a copy, so changes made through
		// either reference are seen by both.
		return _requestJson;
	}

	/**
	 * Parses the reply into the public fields and reports the outcome through a ResultPacket. A
	 * status other than 200 returns an error packet carrying the server's "error" text. Any
	 * exception during parsing returns an error packet with the description "ConnectException". On
	 * success the packet is returned without calling any setter, so its state is whatever the
	 * ResultPacket constructor leaves.
	 */
	@Override
	public ResultPacket DoResponseData(String strRspText) {

		ResultPacket resultPacket = new ResultPacket();

		// Both vectors are replaced before anything is parsed. After an error reply or a failed
		// parse they are empty and non-null rather than holding entries from an earlier call. Only
		// one of the two is ever filled, depending on is_zhuanti.
		dongtaiInfoVec = new Vector<DongTaiInfo>();
		raceVec = new Vector<DiaryInfo>();

		// Loop index for the feed loop. It is declared here rather than in the for header, but
		// nothing reads it after the loop ends.
		int i_dongtai;
		JSONObject rspJson = null;

		try {
			// The JSONObject constructor throws JSONException when the text is not a JSON object,
			// for example an HTML error page or an empty string. That exception lands in the outer
			// catch at the end of the method.
			rspJson = new JSONObject(strRspText);
			// getInt throws when "status" is missing or not numeric, which also lands in the outer
			// catch. Only exactly 200 continues, so a reply with status 401 takes this branch and
			// reports its "error" field, or an empty string when that field is absent.
			if (rspJson.getInt("status") != 200) {
				resultPacket.setIsError(true);
				// Code "99" is used both for server-reported failures and for parse failures. The
				// two cases differ only in their description text.
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(rspJson,
						"error", ""));
				return resultPacket;
			} else {

				// The three flags are read from the nested "league" object with 0 as the fallback
				// argument. Only is_zhuanti steers the parsing; the other two are just stored for
				// callers.
				JSONObject leagueJson = AndroidUtils.getJsonObject(rspJson, "league");
				is_zhuanti = AndroidUtils.getJsonInt(leagueJson, "is_zhuanti", 0);

				has_jifen = AndroidUtils.getJsonInt(leagueJson, "has_jifen",
						0);

				is_league_subscribed = AndroidUtils.getJsonInt(leagueJson,
						"is_league_subscribed", 0);

				// Only a value of exactly 1 takes the feed branch. Values such as 0 or 2, and the
				// fallback 0 used when the key is absent, all take the races branch at the else.
				// The total field therefore counts posts in one case and races in the other.
				if (is_zhuanti == 1) {
					JSONObject dongtai = AndroidUtils.getJsonObject(rspJson,
							"dongtai");

					// total only gates the loop; the loop bound is the array's own length. With
					// total 50 and 20 array elements, 20 posts are parsed. With total 0 the array
					// is not read at all, even if it holds elements.
					total = AndroidUtils.getJsonInt(dongtai, "total", 0);
					if (total > 0) {

						JSONArray dongtaiArray = AndroidUtils.getJsonArray(
								dongtai, "dongtai");

						// getJSONObject(i) throws when an element is not an object. That exception
						// aborts the whole response, including posts already added, because the
						// outer catch returns an error packet.
						for (i_dongtai = 0; i_dongtai < dongtaiArray.length(); i_dongtai++) {
							JSONObject dongtaiJSON = dongtaiArray
									.getJSONObject(i_dongtai);

							// One DongTaiInfo is built per array element and added to
							// dongtaiInfoVec only at the end of its iteration, after every part of
							// it has been parsed.
							DongTaiInfo dongtaiInfo = new DongTaiInfo();

							dongtaiInfo.id = AndroidUtils.getJsonInt(
									dongtaiJSON, "id", 0);
							dongtaiInfo.title = AndroidUtils.getJsonString(
									dongtaiJSON, "title", "");
							dongtaiInfo.dongtai = AndroidUtils.getJsonString(
									dongtaiJSON, "dongtai", "");
							dongtaiInfo.summary = AndroidUtils.getJsonString(
									dongtaiJSON, "summary", "");

							// Zero is the fallback argument, so a missing add_time and an explicit
							// 0 both produce an empty string instead of a formatted date.
							long l_addTime = AndroidUtils.getJsonLong(
									dongtaiJSON, "add_time", 0);
							if (l_addTime == 0) {
								dongtaiInfo.add_time = "";
							} else {
								// A new SimpleDateFormat is built for every conversion. With no
								// zone set, it formats in the device's default time zone.
								SimpleDateFormat sdf = new SimpleDateFormat(
										"yyyy/MM/dd HH:mm:ss");

								// The seconds value is shifted down by 28800 seconds (8 hours) and
								// then scaled to milliseconds for Date. For example, 1700028800
								// becomes 1700000000 and then 1700000000000 ms. The subtraction
								// must come before the multiplication, or the shift would be only
								// 28.8 seconds.
								l_addTime = (l_addTime - 28800) * 1000;
								dongtaiInfo.add_time = sdf
										.format(new Date(l_addTime));
							}

							dongtaiInfo.comment_cnt = AndroidUtils.getJsonInt(
									dongtaiJSON, "comment_cnt", 0);
							dongtaiInfo.sync_type = AndroidUtils.getJsonString(
									dongtaiJSON, "sync_type", "");
							dongtaiInfo.is_zhuanti = AndroidUtils.getJsonInt(
									dongtaiJSON, "is_zhuanti", 0);
							dongtaiInfo.is_top = AndroidUtils.getJsonInt(
									dongtaiJSON, "is_top", 0);
							dongtaiInfo.is_user_top = AndroidUtils.getJsonInt(
									dongtaiJSON, "is_user_top", 0);
							dongtaiInfo.is_closed = AndroidUtils.getJsonInt(
									dongtaiJSON, "is_closed", 0);
							dongtaiInfo.new_editor = AndroidUtils.getJsonInt(
									dongtaiJSON, "new_editor", 0);

							// The user block must be parsed before the sync_type branch below,
							// because the jingcai branch copies photo_url, user_id, username and
							// is_vip from these fields.
							JSONObject userJSON = AndroidUtils.getJsonObject(
									dongtaiJSON, "user");

							dongtaiInfo.user_id = AndroidUtils.getJsonInt(
									userJSON, "user_id", 0);
							dongtaiInfo.username = AndroidUtils.getJsonString(
									userJSON, "username", "");
							dongtaiInfo.photo_url = AndroidUtils.getJsonString(
									userJSON, "photo_url", "");
							dongtaiInfo.is_followed = AndroidUtils.getJsonInt(
									userJSON, "is_followed", 0);
							dongtaiInfo.is_vip = AndroidUtils.getJsonInt(
									userJSON, "is_vip", 0);
							dongtaiInfo.bangdan_type = AndroidUtils
									.getJsonString(userJSON, "bangdan_type", "");
							dongtaiInfo.bangdan_order = AndroidUtils.getJsonInt(
									userJSON, "bangdan_order", 0);

							// Presence of the "race" key alone decides is_have_tongbu_race. When
							// the key is absent, diaryInfo_tongbu_race is never assigned on this
							// post.
							if (dongtaiJSON.has("race") == false) {
								dongtaiInfo.is_have_tongbu_race = false;
							} else {
								dongtaiInfo.is_have_tongbu_race = true;

								JSONObject raceJSON = AndroidUtils
										.getJsonObject(dongtaiJSON, "race");
								DiaryInfo diaryInfo_tongbuRace = new DiaryInfo();

								diaryInfo_tongbuRace.id = AndroidUtils
										.getJsonInt(raceJSON, "id", 0);
								diaryInfo_tongbuRace.league_id = AndroidUtils
										.getJsonInt(raceJSON, "league_id", 0);
								diaryInfo_tongbuRace.host_id = AndroidUtils
										.getJsonInt(raceJSON, "host_id", 0);
								diaryInfo_tongbuRace.guest_id = AndroidUtils
										.getJsonInt(raceJSON, "guest_id", 0);

								diaryInfo_tongbuRace.status = AndroidUtils
										.getJsonString(raceJSON, "status", "");
								// The JSON key "lvc" fills the field named live.
								diaryInfo_tongbuRace.live = AndroidUtils
										.getJsonInt(raceJSON, "lvc", 0);
								diaryInfo_tongbuRace.status_num = AndroidUtils
										.getJsonInt(raceJSON, "status_num", 0);

								diaryInfo_tongbuRace.host_pm = AndroidUtils
										.getJsonInt(raceJSON, "host_pm", 0);
								diaryInfo_tongbuRace.guest_pm = AndroidUtils
										.getJsonInt(raceJSON, "guest_pm", 0);

								// Unlike the helper reads around it, JSONObject.getLong throws
								// when "race_time" is missing or not numeric. Such an exception
								// aborts the whole response, not just this linked race.
								long dongtai_l_raceTime = raceJSON
										.getLong("race_time");
								if (dongtai_l_raceTime == 0) {
									diaryInfo_tongbuRace.race_time = "";
								} else {
									SimpleDateFormat dongtai_sdf = new SimpleDateFormat(
											"yyyy/MM/dd HH:mm:ss");

									// Same shift-and-scale as the post's add_time: subtract 28800
									// seconds, then multiply by 1000 to get milliseconds.
									dongtai_l_raceTime = (dongtai_l_raceTime - 28800) * 1000;
									diaryInfo_tongbuRace.race_time = dongtai_sdf
											.format(new Date(
													dongtai_l_raceTime));
								}

								JSONObject league_JSON = AndroidUtils
										.getJsonObject(raceJSON, "league");
								LeaguesInfo leagueInfo = new LeaguesInfo();

								leagueInfo.id = AndroidUtils.getJsonInt(
										league_JSON, "id", 0);
								leagueInfo.country_id = AndroidUtils.getJsonInt(
										league_JSON, "country_id", 0);
								leagueInfo.name = AndroidUtils.getJsonString(
										league_JSON, "name", "");
								leagueInfo.short_name = AndroidUtils
										.getJsonString(league_JSON,
												"short_name", "");

								// The JSON keys differ from the field names: "jing_cai" goes to
								// jingcai, "zu_cai" to zucai and "bei_dan" to danchang. A rename
								// on either side must update this mapping.
								leagueInfo.jingcai = AndroidUtils.getJsonInt(
										league_JSON, "jing_cai", 0);
								leagueInfo.zucai = AndroidUtils.getJsonInt(
										league_JSON, "zu_cai", 0);
								leagueInfo.danchang = AndroidUtils.getJsonInt(
										league_JSON, "bei_dan", 0);

								diaryInfo_tongbuRace.leaguesInfo = leagueInfo;

								JSONObject host_JSON = AndroidUtils
										.getJsonObject(raceJSON, "host");
								TeamInfo hostInfo = new TeamInfo();

								hostInfo.id = AndroidUtils.getJsonInt(host_JSON,
										"id", 0);
								hostInfo.country_id = AndroidUtils.getJsonInt(
										host_JSON, "id", 0);
								hostInfo.name = AndroidUtils.getJsonString(
										host_JSON, "name", "");
								hostInfo.initial = AndroidUtils.getJsonString(
										host_JSON, "initial", "");
								hostInfo.focus = AndroidUtils.getJsonInt(
										host_JSON, "focus", 0);

								diaryInfo_tongbuRace.hostTeam = hostInfo;

								JSONObject guest_JSON = AndroidUtils
										.getJsonObject(raceJSON, "guest");
								TeamInfo guestInfo = new TeamInfo();

								guestInfo.id = AndroidUtils.getJsonInt(
										guest_JSON, "id", 0);
								guestInfo.country_id = AndroidUtils.getJsonInt(
										guest_JSON, "id", 0);
								guestInfo.name = AndroidUtils.getJsonString(
										guest_JSON, "name", "");
								guestInfo.initial = AndroidUtils.getJsonString(
										guest_JSON, "initial", "");
								guestInfo.focus = AndroidUtils.getJsonInt(
										guest_JSON, "focus", 0);

								diaryInfo_tongbuRace.guestTeam = guestInfo;

								// The linked race's event graph is parsed with no local try. An
								// exception raised anywhere here propagates to the outer handler,
								// whereas the jingcai and comment branches wrap the same work and
								// continue past a failure.
								JSONObject eventsGraph_JSON = AndroidUtils
										.getJsonObject(raceJSON, "events_graph");
								EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();

								eventsgraphInfo.status = AndroidUtils
										.getJsonInt(eventsGraph_JSON, "status",
												0);
								eventsgraphInfo.ml = AndroidUtils.getJsonInt(
										eventsGraph_JSON, "ml", 0);

								// The holder variable is declared outside the loop, but a new
								// instance is created on each pass. Every vector entry is
								// therefore a distinct object.
								EventsInfo eventsInfo = null;
								Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
								JSONArray eventsInfoArray = AndroidUtils
										.getJsonArray(eventsGraph_JSON,
												"events");

								int event_index = 0;
								while (event_index < eventsInfoArray.length()) {

									eventsInfo = new EventsInfo();

									JSONObject event_object = eventsInfoArray
											.getJSONObject(event_index);

									eventsInfo.status = AndroidUtils.getJsonInt(
											event_object, "status", 0);
									// The short event key "t" fills the field named type.
									eventsInfo.type = AndroidUtils
											.getJsonString(event_object, "t", "");
									eventsInfo.content = AndroidUtils
											.getJsonString(event_object,
													"content", "");

									eventsInfoVec.add(eventsInfo);

									event_index++;
								}

								eventsgraphInfo.eventsInfoVec = eventsInfoVec;

								diaryInfo_tongbuRace.eventsgraphInfo = eventsgraphInfo;

								// The three handicap strings use "-" as their fallback argument,
								// the same marker the other branches assign in their catch blocks.
								JSONObject raceStart_object = AndroidUtils
										.getJsonObject(raceJSON, "race_start");

								diaryInfo_tongbuRace.corner_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"corner_handicap", "-");
								diaryInfo_tongbuRace.rangfen_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"rangfen_handicap", "-");
								diaryInfo_tongbuRace.daxiao_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"daxiao_handicap", "-");

								// Half-time, full-time and race_data snapshots are each stored in
								// their own RaceInfo. All three share the same ten host_ and
								// guest_ counters, read from differently named sub-objects.
								JSONObject raceHalf_object = AndroidUtils
										.getJsonObject(raceJSON, "race_half");
								RaceInfo raceHalfInfo = new RaceInfo();

								raceHalfInfo.host_goal = AndroidUtils
										.getJsonInt(raceHalf_object, "host_goal",
												0);
								raceHalfInfo.host_corner = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_corner", 0);
								raceHalfInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_yellowcard", 0);
								raceHalfInfo.host_redcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_redcard", 0);
								raceHalfInfo.host_penalty = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_penalty", 0);

								raceHalfInfo.guest_goal = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_goal", 0);
								raceHalfInfo.guest_corner = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_corner", 0);
								raceHalfInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_yellowcard", 0);
								raceHalfInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_redcard", 0);
								raceHalfInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_penalty", 0);

								diaryInfo_tongbuRace.race_half = raceHalfInfo;

								JSONObject raceEnd_object = AndroidUtils
										.getJsonObject(raceJSON, "race_end");
								RaceInfo raceEndInfo = new RaceInfo();

								raceEndInfo.host_goal = AndroidUtils.getJsonInt(
										raceEnd_object, "host_goal", 0);
								raceEndInfo.host_corner = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_corner", 0);
								raceEndInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_yellowcard", 0);
								raceEndInfo.host_redcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_redcard", 0);
								raceEndInfo.host_penalty = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_penalty", 0);

								raceEndInfo.guest_goal = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_goal", 0);
								raceEndInfo.guest_corner = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_corner", 0);
								raceEndInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_yellowcard", 0);
								raceEndInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_redcard", 0);
								raceEndInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_penalty", 0);

								diaryInfo_tongbuRace.race_end = raceEndInfo;

								JSONObject raceData_object = AndroidUtils
										.getJsonObject(raceJSON, "race_data");
								RaceInfo raceDataInfo = new RaceInfo();

								raceDataInfo.host_goal = AndroidUtils
										.getJsonInt(raceData_object, "host_goal",
												0);
								raceDataInfo.host_corner = AndroidUtils
										.getJsonInt(raceData_object,
												"host_corner", 0);
								raceDataInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceData_object,
												"host_yellowcard", 0);
								raceDataInfo.host_redcard = AndroidUtils
										.getJsonInt(raceData_object,
												"host_redcard", 0);
								raceDataInfo.host_penalty = AndroidUtils
										.getJsonInt(raceData_object,
												"host_penalty", 0);

								raceDataInfo.guest_goal = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_goal", 0);
								raceDataInfo.guest_corner = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_corner", 0);
								raceDataInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_yellowcard", 0);
								raceDataInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_redcard", 0);
								raceDataInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_penalty", 0);

								diaryInfo_tongbuRace.race_data = raceDataInfo;

								// Attached only in this has-race path, so code reading
								// diaryInfo_tongbu_race must check is_have_tongbu_race first.
								dongtaiInfo.diaryInfo_tongbu_race = diaryInfo_tongbuRace;
							}

							// comment info
							JingCaiInfo jingcaiInfo = null;
							// Exactly one of the three branches below runs. jingcai fills
							// jingcaiInfo and diaryInfo, race_comment fills commentInfo and
							// diaryInfo, and every other sync_type fills pictureInfoVec.
							CommentInfo commentInfo = null;
							DiaryInfo diaryInfo = null;
							Vector<PictureInfo> pictureInfoVec = null;

							// The match is exact and case sensitive. The empty-string fallback for
							// sync_type never matches either name, so a post with no sync_type
							// falls through to the photos branch.
							if (dongtaiInfo.sync_type.equals("jingcai")) {
								// getJSONObject throws when "jingcai" is missing. A post labelled
								// jingcai without that block makes the whole response fail.
								JSONObject jingcaiRoot = dongtaiJSON
										.getJSONObject("jingcai");
								jingcaiInfo = new JingCaiInfo();
								jingcaiInfo.id = AndroidUtils.getJsonInt(
										jingcaiRoot, "id", 0);
								jingcaiInfo.race_id = AndroidUtils.getJsonInt(
										jingcaiRoot, "race_id", 0);
								jingcaiInfo.type = AndroidUtils.getJsonString(
										jingcaiRoot, "type", "");
								jingcaiInfo.pankou = AndroidUtils.getJsonString(
										jingcaiRoot, "pankou", "");
								// peilv is read as a double, while the JSON key "all_peilv" is
								// stored as the string peilv_all.
								jingcaiInfo.peilv = AndroidUtils.getJsonDouble(
										jingcaiRoot, "peilv", 0);
								jingcaiInfo.peilv_all = AndroidUtils
										.getJsonString(jingcaiRoot, "all_peilv",
												"");
								jingcaiInfo.yazhu = AndroidUtils.getJsonString(
										jingcaiRoot, "yazhu", "");
								jingcaiInfo.yazhu_coin = AndroidUtils
										.getJsonInt(jingcaiRoot, "yazhu_coin", 0);
								jingcaiInfo.shoufei_coin = AndroidUtils
										.getJsonInt(jingcaiRoot, "shoufei_coin",
												0);
								jingcaiInfo.jieguo = AndroidUtils.getJsonString(
										jingcaiRoot, "jieguo", "");
								jingcaiInfo.reason = AndroidUtils.getJsonString(
										jingcaiRoot, "reason", "");
								jingcaiInfo.is_hide_type = AndroidUtils
										.getJsonInt(jingcaiRoot, "is_hide_type",
												0);
								// l_addTime is reassigned here before use, so the millisecond
								// value left over from the post's own add_time does not carry into
								// the bet record.
								l_addTime = AndroidUtils.getJsonLong(
										jingcaiRoot, "add_time", 0);
								if (l_addTime == 0) {
									jingcaiInfo.add_time = "";
								} else {
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy/MM/dd HH:mm:ss");

									l_addTime = (l_addTime - 28800) * 1000;
									jingcaiInfo.add_time = sdf.format(new Date(
											l_addTime));
								}
								jingcaiInfo.can_view_jingcai = AndroidUtils
										.getJsonInt(jingcaiRoot,
												"can_view_jingcai", 0);
								// The bet record has no user block of its own. It takes photo_url,
								// user_id, username and is_vip from the enclosing post, which were
								// parsed above.
								jingcaiInfo.photo_url = dongtaiInfo.photo_url;
								jingcaiInfo.user_id = dongtaiInfo.user_id;
								jingcaiInfo.username = dongtaiInfo.username;
								jingcaiInfo.is_vip = dongtaiInfo.is_vip;

								// The bet's race is required: getJSONObject throws when "race" is
								// missing, and that aborts the whole response.
								JSONObject raceRoot = jingcaiRoot
										.getJSONObject("race");
								diaryInfo = new DiaryInfo();

								diaryInfo.id = AndroidUtils.getJsonInt(raceRoot,
										"id", 0);
								diaryInfo.league_id = AndroidUtils.getJsonInt(
										raceRoot, "league_id", 0);
								diaryInfo.host_id = AndroidUtils.getJsonInt(
										raceRoot, "host_id", 0);
								diaryInfo.guest_id = AndroidUtils.getJsonInt(
										raceRoot, "guest_id", 0);

								diaryInfo.status = AndroidUtils.getJsonString(
										raceRoot, "status", "");
								diaryInfo.live = AndroidUtils.getJsonInt(
										raceRoot, "lvc", 0);
								diaryInfo.status_num = AndroidUtils.getJsonInt(
										raceRoot, "status_num", 0);

								// Strict read again. A missing or non-numeric race_time in a bet's
								// race fails the entire reply.
								long jingcai_l_raceTime = raceRoot
										.getLong("race_time");
								if (jingcai_l_raceTime == 0) {
									diaryInfo.race_time = "";
								} else {
									SimpleDateFormat dongtai_sdf = new SimpleDateFormat(
											"yyyy/MM/dd HH:mm:ss");

									jingcai_l_raceTime = (jingcai_l_raceTime - 28800) * 1000;
									diaryInfo.race_time = dongtai_sdf
											.format(new Date(jingcai_l_raceTime));
								}

								// Copies the already formatted string, so this assignment must
								// stay after the conversion above or raceTime would be null.
								jingcaiInfo.raceTime = diaryInfo.race_time;

								diaryInfo.focus = AndroidUtils.getJsonInt(
										raceRoot, "focus", 0);
								diaryInfo.is_faved = AndroidUtils.getJsonInt(
										raceRoot, "is_faved", 0);

								diaryInfo.important = AndroidUtils.getJsonInt(
										raceRoot, "important", 0);
								diaryInfo.have_enough_history = AndroidUtils
										.getJsonInt(raceRoot,
												"have_enough_history", 0);
								diaryInfo.is_started = AndroidUtils.getJsonInt(
										raceRoot, "is_started", 0);

								diaryInfo.host_pm = AndroidUtils.getJsonInt(
										raceRoot, "host_pm", 0);
								diaryInfo.guest_pm = AndroidUtils.getJsonInt(
										raceRoot, "guest_pm", 0);

								// The league, host and guest sub-objects are read with
								// getJSONObject, so each is required and a missing one aborts
								// parsing.
								JSONObject leagueRoot = raceRoot
										.getJSONObject("league");

								LeaguesInfo league = new LeaguesInfo();

								league.id = AndroidUtils.getJsonInt(leagueRoot,
										"id", 0);
								league.country_id = AndroidUtils.getJsonInt(
										leagueRoot, "country_id", 0);
								league.name = AndroidUtils.getJsonString(
										leagueRoot, "name", "");
								league.short_name = AndroidUtils.getJsonString(
										leagueRoot, "short_name", "");
								league.jingcai = AndroidUtils.getJsonInt(
										leagueRoot, "jing_cai", 0);
								league.zucai = AndroidUtils.getJsonInt(
										leagueRoot, "zu_cai", 0);
								league.danchang = AndroidUtils.getJsonInt(
										leagueRoot, "bei_dan", 0);

								diaryInfo.leaguesInfo = league;

								// The league name is copied into the bet record as a plain string.
								// Later changes to league.name do not update it.
								jingcaiInfo.leagueName = league.name;

								JSONObject hostRoot = raceRoot
										.getJSONObject("host");

								TeamInfo host = new TeamInfo();

								host.id = AndroidUtils.getJsonInt(hostRoot, "id",
										0);
								host.country_id = AndroidUtils.getJsonInt(
										hostRoot, "id", 0);
								host.name = AndroidUtils.getJsonString(hostRoot,
										"name", "");
								host.initial = AndroidUtils.getJsonString(
										hostRoot, "initial", "");
								host.focus = AndroidUtils.getJsonInt(hostRoot,
										"focus", 0);

								diaryInfo.hostTeam = host;

								// The host name is copied as a string so the bet record can show
								// it without going through diaryInfo.
								jingcaiInfo.hostName = host.name;

								JSONObject guestRoot = raceRoot
										.getJSONObject("guest");

								TeamInfo guest = new TeamInfo();

								guest.id = AndroidUtils.getJsonInt(guestRoot,
										"id", 0);
								guest.country_id = AndroidUtils.getJsonInt(
										guestRoot, "id", 0);
								guest.name = AndroidUtils.getJsonString(
										guestRoot, "name", "");
								guest.initial = AndroidUtils.getJsonString(
										guestRoot, "initial", "");
								guest.focus = AndroidUtils.getJsonInt(guestRoot,
										"focus", 0);

								diaryInfo.guestTeam = guest;

								// The guest name is copied the same way as the host name.
								jingcaiInfo.guestName = guest.name;

								// The events graph is optional here. On an exception,
								// eventsgraphInfo stays unassigned on diaryInfo and parsing of the
								// post continues.
								try {
									JSONObject eventsGraph_JSON = AndroidUtils
											.getJsonObject(raceRoot,
													"events_graph");
									EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();

									eventsgraphInfo.status = AndroidUtils
											.getJsonInt(eventsGraph_JSON,
													"status", 0);
									eventsgraphInfo.ml = AndroidUtils.getJsonInt(
											eventsGraph_JSON, "ml", 0);

									Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
									JSONArray eventsInfoArray = AndroidUtils
											.getJsonArray(eventsGraph_JSON,
													"events");

									int event_index = 0;
									while (event_index < eventsInfoArray.length()) {
										EventsInfo eventsInfo = new EventsInfo();

										JSONObject event_object = eventsInfoArray
												.getJSONObject(event_index);

										eventsInfo.status = AndroidUtils
												.getJsonInt(event_object,
														"status", 0);
										eventsInfo.type = AndroidUtils
												.getJsonString(event_object,
														"t", "");
										eventsInfo.content = AndroidUtils
												.getJsonString(event_object,
														"content", "");

										eventsInfoVec.add(eventsInfo);

										event_index++;
									}

									eventsgraphInfo.eventsInfoVec = eventsInfoVec;

									diaryInfo.eventsgraphInfo = eventsgraphInfo;
								} catch (Exception e1) {

								}

								// getJSONObject throws when "race_start" is absent. The catch then
								// sets all three handicaps to "-", matching the fallback used when
								// the block exists but lacks a key.
								try {
									JSONObject raceStart_object = raceRoot
											.getJSONObject("race_start");

									diaryInfo.corner_handicap = AndroidUtils
											.getJsonString(raceStart_object,
													"corner_handicap", "-");
									diaryInfo.rangfen_handicap = AndroidUtils
											.getJsonString(raceStart_object,
													"rangfen_handicap", "-");
									diaryInfo.daxiao_handicap = AndroidUtils
											.getJsonString(raceStart_object,
													"daxiao_handicap", "-");
								} catch (Exception e1) {
									diaryInfo.corner_handicap = "-";
									diaryInfo.rangfen_handicap = "-";
									diaryInfo.daxiao_handicap = "-";
								}

								// Half-time and full-time share one try. If anything in the
								// half-time part throws, race_end is skipped as well. race_half,
								// assigned earlier in the block, is kept.
								try {
									JSONObject raceHalf_object = AndroidUtils
											.getJsonObject(raceRoot, "race_half");
									RaceInfo raceHalfInfo = new RaceInfo();

									raceHalfInfo.host_goal = AndroidUtils
											.getJsonInt(raceHalf_object,
													"host_goal", 0);
									raceHalfInfo.host_corner = AndroidUtils
											.getJsonInt(raceHalf_object,
													"host_corner", 0);
									raceHalfInfo.host_yellowcard = AndroidUtils
											.getJsonInt(raceHalf_object,
													"host_yellowcard", 0);
									raceHalfInfo.host_redcard = AndroidUtils
											.getJsonInt(raceHalf_object,
													"host_redcard", 0);
									raceHalfInfo.host_penalty = AndroidUtils
											.getJsonInt(raceHalf_object,
													"host_penalty", 0);

									raceHalfInfo.guest_goal = AndroidUtils
											.getJsonInt(raceHalf_object,
													"guest_goal", 0);
									raceHalfInfo.guest_corner = AndroidUtils
											.getJsonInt(raceHalf_object,
													"guest_corner", 0);
									raceHalfInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(raceHalf_object,
													"guest_yellowcard", 0);
									raceHalfInfo.guest_redcard = AndroidUtils
											.getJsonInt(raceHalf_object,
													"guest_redcard", 0);
									raceHalfInfo.guest_penalty = AndroidUtils
											.getJsonInt(raceHalf_object,
													"guest_penalty", 0);

									diaryInfo.race_half = raceHalfInfo;
									// jingcaiInfo and diaryInfo hold the same RaceInfo instance,
									// so a change made through one is seen through the other.
									jingcaiInfo.race_half = raceHalfInfo;

									JSONObject raceEnd_object = AndroidUtils
											.getJsonObject(raceRoot, "race_end");
									RaceInfo raceEndInfo = new RaceInfo();

									raceEndInfo.host_goal = AndroidUtils
											.getJsonInt(raceEnd_object,
													"host_goal", 0);
									raceEndInfo.host_corner = AndroidUtils
											.getJsonInt(raceEnd_object,
													"host_corner", 0);
									raceEndInfo.host_yellowcard = AndroidUtils
											.getJsonInt(raceEnd_object,
													"host_yellowcard", 0);
									raceEndInfo.host_redcard = AndroidUtils
											.getJsonInt(raceEnd_object,
													"host_redcard", 0);
									raceEndInfo.host_penalty = AndroidUtils
											.getJsonInt(raceEnd_object,
													"host_penalty", 0);

									raceEndInfo.guest_goal = AndroidUtils
											.getJsonInt(raceEnd_object,
													"guest_goal", 0);
									raceEndInfo.guest_corner = AndroidUtils
											.getJsonInt(raceEnd_object,
													"guest_corner", 0);
									raceEndInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(raceEnd_object,
													"guest_yellowcard", 0);
									raceEndInfo.guest_redcard = AndroidUtils
											.getJsonInt(raceEnd_object,
													"guest_redcard", 0);
									raceEndInfo.guest_penalty = AndroidUtils
											.getJsonInt(raceEnd_object,
													"guest_penalty", 0);

									diaryInfo.race_end = raceEndInfo;
									// The full-time snapshot is likewise shared by reference
									// between the bet record and its race.
									jingcaiInfo.race_end = raceEndInfo;
								} catch (Exception e1) {

								}

								// race_data goes only to diaryInfo; the bet record has no field
								// for it here.
								try {
									JSONObject raceData_object = AndroidUtils
											.getJsonObject(raceRoot, "race_data");
									RaceInfo raceDataInfo = new RaceInfo();

									raceDataInfo.host_goal = AndroidUtils
											.getJsonInt(raceData_object,
													"host_goal", 0);
									raceDataInfo.host_corner = AndroidUtils
											.getJsonInt(raceData_object,
													"host_corner", 0);
									raceDataInfo.host_yellowcard = AndroidUtils
											.getJsonInt(raceData_object,
													"host_yellowcard", 0);
									raceDataInfo.host_redcard = AndroidUtils
											.getJsonInt(raceData_object,
													"host_redcard", 0);
									raceDataInfo.host_penalty = AndroidUtils
											.getJsonInt(raceData_object,
													"host_penalty", 0);

									raceDataInfo.guest_goal = AndroidUtils
											.getJsonInt(raceData_object,
													"guest_goal", 0);
									raceDataInfo.guest_corner = AndroidUtils
											.getJsonInt(raceData_object,
													"guest_corner", 0);
									raceDataInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(raceData_object,
													"guest_yellowcard", 0);
									raceDataInfo.guest_redcard = AndroidUtils
											.getJsonInt(raceData_object,
													"guest_redcard", 0);
									raceDataInfo.guest_penalty = AndroidUtils
											.getJsonInt(raceData_object,
													"guest_penalty", 0);

									diaryInfo.race_data = raceDataInfo;
								} catch (Exception e1) {

								}

								// Both objects are attached only when every required lookup above
								// has succeeded. Any earlier throw aborts the whole response
								// before this point.
								dongtaiInfo.jingcaiInfo = jingcaiInfo;
								dongtaiInfo.diaryInfo = diaryInfo;

							} else if (dongtaiInfo.sync_type
									.equals("race_comment")) {
								// The "comment" block is required. getJSONObject throws when it is
								// missing, and the whole response fails.
								JSONObject commentRoot = dongtaiJSON
										.getJSONObject("comment");

								commentInfo = new CommentInfo();

								commentInfo.id = AndroidUtils.getJsonInt(
										commentRoot, "id", 0);
								commentInfo.is_deleted = AndroidUtils
										.getJsonInt(commentRoot, "is_deleted", 0);
								commentInfo.race_id = AndroidUtils.getJsonInt(
										commentRoot, "race_id", 0);
								commentInfo.reply_to = AndroidUtils.getJsonInt(
										commentRoot, "reply_to", 0);
								commentInfo.comment = AndroidUtils
										.getJsonString(commentRoot, "comment", "");
								// race_status and race_score are kept as strings exactly as sent,
								// with no parsing of the score.
								commentInfo.race_status = AndroidUtils
										.getJsonString(commentRoot,
												"race_status", "");
								commentInfo.race_score = AndroidUtils
										.getJsonString(commentRoot,
												"race_score", "");
								// l_addTime is reassigned from the comment's own add_time and
								// converted with the same 28800-second shift and ×1000 scale.
								l_addTime = AndroidUtils.getJsonLong(
										commentRoot, "add_time", 0);
								if (l_addTime == 0) {
									commentInfo.add_time = "";
								} else {
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy/MM/dd HH:mm:ss");

									l_addTime = (l_addTime - 28800) * 1000;
									commentInfo.add_time = sdf
											.format(new Date(l_addTime));
								}

								// The comment is attached before its race is parsed. A later throw
								// still discards the post, because the outer handler abandons the
								// whole response.
								dongtaiInfo.commentInfo = commentInfo;

								// diary info in comment called race
								JSONObject race_object = commentRoot
										.getJSONObject("race");

								diaryInfo = new DiaryInfo();

								diaryInfo.id = AndroidUtils.getJsonInt(
										race_object, "id", 0);
								diaryInfo.league_id = AndroidUtils.getJsonInt(
										race_object, "league_id", 0);
								diaryInfo.host_id = AndroidUtils.getJsonInt(
										race_object, "host_id", 0);
								diaryInfo.guest_id = AndroidUtils.getJsonInt(
										race_object, "guest_id", 0);

								diaryInfo.status = AndroidUtils.getJsonString(
										race_object, "status", "");
								diaryInfo.live = AndroidUtils.getJsonInt(
										race_object, "lvc", 0);
								diaryInfo.status_num = AndroidUtils.getJsonInt(
										race_object, "status_num", 0);

								// Strict getLong: a missing race_time fails the whole reply rather
								// than yielding an empty string.
								long race_l_raceTime = race_object
										.getLong("race_time");
								if (race_l_raceTime == 0) {
									diaryInfo.race_time = "";
								} else {
									SimpleDateFormat race_sdf = new SimpleDateFormat(
											"yyyy/MM/dd HH:mm:ss");

									race_l_raceTime = (race_l_raceTime - 28800) * 1000;
									diaryInfo.race_time = race_sdf
											.format(new Date(race_l_raceTime));
								}

								diaryInfo.focus = AndroidUtils.getJsonInt(
										race_object, "focus", 0);
								diaryInfo.is_faved = AndroidUtils.getJsonInt(
										race_object, "is_faved", 0);

								diaryInfo.important = AndroidUtils.getJsonInt(
										race_object, "important", 0);
								diaryInfo.have_enough_history = AndroidUtils
										.getJsonInt(race_object,
												"have_enough_history", 0);
								diaryInfo.is_started = AndroidUtils.getJsonInt(
										race_object, "is_started", 0);

								diaryInfo.host_pm = AndroidUtils.getJsonInt(
										race_object, "host_pm", 0);
								diaryInfo.guest_pm = AndroidUtils.getJsonInt(
										race_object, "guest_pm", 0);

								JSONObject league_JSON = race_object
										.getJSONObject("league");

								LeaguesInfo race_leagueInfo = new LeaguesInfo();

								race_leagueInfo.id = AndroidUtils.getJsonInt(
										league_JSON, "id", 0);
								race_leagueInfo.country_id = AndroidUtils
										.getJsonInt(league_JSON,
												"country_id", 0);
								race_leagueInfo.name = AndroidUtils
										.getJsonString(league_JSON, "name", "");
								race_leagueInfo.short_name = AndroidUtils
										.getJsonString(league_JSON,
												"short_name", "");

								race_leagueInfo.jingcai = AndroidUtils
										.getJsonInt(league_JSON, "jing_cai", 0);
								race_leagueInfo.zucai = AndroidUtils.getJsonInt(
										league_JSON, "zu_cai", 0);
								race_leagueInfo.danchang = AndroidUtils
										.getJsonInt(league_JSON, "bei_dan", 0);

								diaryInfo.leaguesInfo = race_leagueInfo;

								JSONObject host_JSON = race_object
										.getJSONObject("host");

								TeamInfo race_hostInfo = new TeamInfo();

								race_hostInfo.id = AndroidUtils.getJsonInt(
										host_JSON, "id", 0);
								race_hostInfo.country_id = AndroidUtils
										.getJsonInt(host_JSON, "id", 0);
								race_hostInfo.name = AndroidUtils.getJsonString(
										host_JSON, "name", "");
								race_hostInfo.initial = AndroidUtils
										.getJsonString(host_JSON, "initial", "");
								race_hostInfo.focus = AndroidUtils.getJsonInt(
										host_JSON, "focus", 0);

								diaryInfo.hostTeam = race_hostInfo;

								JSONObject guest_JSON = race_object
										.getJSONObject("guest");

								TeamInfo race_guestInfo = new TeamInfo();

								race_guestInfo.id = AndroidUtils.getJsonInt(
										guest_JSON, "id", 0);
								race_guestInfo.country_id = AndroidUtils
										.getJsonInt(guest_JSON, "id", 0);
								race_guestInfo.name = AndroidUtils
										.getJsonString(guest_JSON, "name", "");
								race_guestInfo.initial = AndroidUtils
										.getJsonString(guest_JSON, "initial", "");
								race_guestInfo.focus = AndroidUtils.getJsonInt(
										guest_JSON, "focus", 0);

								diaryInfo.guestTeam = race_guestInfo;

								// Optional events graph. On failure, eventsgraphInfo stays
								// unassigned and the comment post is still added.
								try {
									JSONObject eventsGraph_JSON = AndroidUtils
											.getJsonObject(race_object,
													"events_graph");

									EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();

									eventsgraphInfo.status = AndroidUtils
											.getJsonInt(eventsGraph_JSON, "status",
													0);
									eventsgraphInfo.ml = AndroidUtils.getJsonInt(
											eventsGraph_JSON, "ml", 0);

									EventsInfo eventsInfo = null;
									Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
									JSONArray eventsInfoArray = AndroidUtils
											.getJsonArray(eventsGraph_JSON,
													"events");

									int event_index = 0;
									while (event_index < eventsInfoArray.length()) {
										eventsInfo = new EventsInfo();

										JSONObject event_object = eventsInfoArray
												.getJSONObject(event_index);

										eventsInfo.status = AndroidUtils.getJsonInt(
												event_object, "status", 0);
										eventsInfo.type = AndroidUtils
												.getJsonString(event_object, "t", "");
										eventsInfo.content = AndroidUtils
												.getJsonString(event_object,
														"content", "");

										eventsInfoVec.add(eventsInfo);

										// Advances the index so the loop ends after the last
										// element. Without this step the loop would never finish.
										event_index = event_index + 1;
									}

									eventsgraphInfo.eventsInfoVec = eventsInfoVec;

									diaryInfo.eventsgraphInfo = eventsgraphInfo;
								} catch (Exception e1) {

								}

								// Declared outside the try but used only inside it.
								JSONObject raceStart_race_object;
								try {
									raceStart_race_object = race_object
											.getJSONObject("race_start");

									diaryInfo.corner_handicap = AndroidUtils
											.getJsonString(raceStart_race_object,
													"corner_handicap", "-");
									diaryInfo.rangfen_handicap = AndroidUtils
											.getJsonString(raceStart_race_object,
													"rangfen_handicap", "-");
									diaryInfo.daxiao_handicap = AndroidUtils
											.getJsonString(raceStart_race_object,
													"daxiao_handicap", "-");

								} catch (Exception e1) {
									diaryInfo.corner_handicap = "-";
									diaryInfo.rangfen_handicap = "-";
									diaryInfo.daxiao_handicap = "-";
								}

								// As in the jingcai branch, half-time and full-time share one try,
								// so a failure in the half-time part also leaves race_end
								// unassigned.
								try {
									JSONObject RaceHalf_object = AndroidUtils
											.getJsonObject(race_object,
													"race_half");

									RaceInfo race_halfInfo = new RaceInfo();

									race_halfInfo.host_goal = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"host_goal", 0);
									race_halfInfo.host_corner = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"host_corner", 0);
									race_halfInfo.host_yellowcard = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"host_yellowcard", 0);
									race_halfInfo.host_redcard = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"host_redcard", 0);
									race_halfInfo.host_penalty = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"host_penalty", 0);

									race_halfInfo.guest_goal = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"guest_goal", 0);
									race_halfInfo.guest_corner = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"guest_corner", 0);
									race_halfInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"guest_yellowcard", 0);
									race_halfInfo.guest_redcard = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"guest_redcard", 0);
									race_halfInfo.guest_penalty = AndroidUtils
											.getJsonInt(RaceHalf_object,
													"guest_penalty", 0);

									diaryInfo.race_half = race_halfInfo;

									JSONObject RaceEnd_object = AndroidUtils
											.getJsonObject(race_object,
													"race_end");

									RaceInfo race_endInfo = new RaceInfo();

									race_endInfo.host_goal = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"host_goal", 0);
									race_endInfo.host_corner = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"host_corner", 0);
									race_endInfo.host_yellowcard = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"host_yellowcard", 0);
									race_endInfo.host_redcard = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"host_redcard", 0);
									race_endInfo.host_penalty = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"host_penalty", 0);

									race_endInfo.guest_goal = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"guest_goal", 0);
									race_endInfo.guest_corner = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"guest_corner", 0);
									race_endInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"guest_yellowcard", 0);
									race_endInfo.guest_redcard = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"guest_redcard", 0);
									race_endInfo.guest_penalty = AndroidUtils
											.getJsonInt(RaceEnd_object,
													"guest_penalty", 0);

									diaryInfo.race_end = race_endInfo;
								} catch (Exception e1) {

								}

								// race_data is parsed in its own try, so its failure does not
								// affect the half-time or full-time snapshots.
								try {
									JSONObject RaceData_object = AndroidUtils
											.getJsonObject(race_object,
													"race_data");

									RaceInfo race_DataInfo = new RaceInfo();

									race_DataInfo.host_goal = AndroidUtils
											.getJsonInt(RaceData_object,
													"host_goal", 0);
									race_DataInfo.host_corner = AndroidUtils
											.getJsonInt(RaceData_object,
													"host_corner", 0);
									race_DataInfo.host_yellowcard = AndroidUtils
											.getJsonInt(RaceData_object,
													"host_yellowcard", 0);
									race_DataInfo.host_redcard = AndroidUtils
											.getJsonInt(RaceData_object,
													"host_redcard", 0);
									race_DataInfo.host_penalty = AndroidUtils
											.getJsonInt(RaceData_object,
													"host_penalty", 0);

									race_DataInfo.guest_goal = AndroidUtils
											.getJsonInt(RaceData_object,
													"guest_goal", 0);
									race_DataInfo.guest_corner = AndroidUtils
											.getJsonInt(RaceData_object,
													"guest_corner", 0);
									race_DataInfo.guest_yellowcard = AndroidUtils
											.getJsonInt(RaceData_object,
													"guest_yellowcard", 0);
									race_DataInfo.guest_redcard = AndroidUtils
											.getJsonInt(RaceData_object,
													"guest_redcard", 0);
									race_DataInfo.guest_penalty = AndroidUtils
											.getJsonInt(RaceData_object,
													"guest_penalty", 0);

									diaryInfo.race_data = race_DataInfo;
								} catch (Exception e1) {

								}

								// Attached only after the race and its optional sections have been
								// handled. commentInfo was already attached above.
								dongtaiInfo.diaryInfo = diaryInfo;

							} else {
								// Covers every sync_type other than the two names above, including
								// the empty fallback. The vector is created before the try, so
								// pictureVec is never null on such a post.
								pictureInfoVec = new Vector<PictureInfo>();
								try {
									// getJSONArray throws when "photos" is absent or not an array,
									// leaving an empty vector. If a later element is not an
									// object, the pictures added so far are kept: with three
									// photos whose second is malformed, the vector holds one
									// entry.
									JSONArray pictures_JSON = dongtaiJSON
											.getJSONArray("photos");

									int k = 0;
									while (k < pictures_JSON.length()) {
										JSONObject picture_object = pictures_JSON
												.getJSONObject(k);
										PictureInfo pictureInfo = new PictureInfo();
										// The short keys "f" and "t" fill picture_f and picture_t,
										// with empty strings as fallbacks.
										pictureInfo.picture_f = AndroidUtils
												.getJsonString(picture_object,
														"f", "");
										pictureInfo.picture_t = AndroidUtils
												.getJsonString(picture_object,
														"t", "");

										pictureInfoVec.add(pictureInfo);
										k++;
									}

								} catch (Exception e) {

								}
								dongtaiInfo.pictureVec = pictureInfoVec;
							}

							// Reached only when nothing above threw. Posts are added in array
							// order, so dongtaiInfoVec keeps the server's ordering.
							dongtaiInfoVec.add(dongtaiInfo);
						}
					}
				} else {

					// Non-feed leagues. Races come from the "races" object, and its "total" drives
					// the same gate used in the feed branch.
					JSONObject races = AndroidUtils.getJsonObject(rspJson,
							"races");

					total = AndroidUtils.getJsonInt(races, "total", 0);
					// As in the feed branch, total 0 skips the array entirely. A positive total
					// lets the array's own length bound the loop.
					if (total > 0) {
						JSONArray raceArray = AndroidUtils.getJsonArray(races,
								"races");

						for (int i_race = 0; i_race < raceArray.length(); i_race++) {
							JSONObject race_object = raceArray
									.getJSONObject(i_race);
							DiaryInfo diaryInfo = new DiaryInfo();

							diaryInfo.id = AndroidUtils.getJsonInt(race_object,
									"id", 0);
							diaryInfo.league_id = AndroidUtils.getJsonInt(
									race_object, "league_id", 0);
							diaryInfo.host_id = AndroidUtils.getJsonInt(
									race_object, "host_id", 0);
							diaryInfo.guest_id = AndroidUtils.getJsonInt(
									race_object, "guest_id", 0);

							diaryInfo.status = AndroidUtils.getJsonString(
									race_object, "status", "");
							diaryInfo.live = AndroidUtils.getJsonInt(
									race_object, "lvc", 0);
							// rcn is read only in this branch; feed-linked races never set it.
							diaryInfo.rcn = AndroidUtils.getJsonInt(race_object,
									"rcn", 0);

							// Strict read: a race row without a numeric race_time aborts the whole
							// response, including rows already added to raceVec.
							long l_raceTime = race_object.getLong("race_time");
							if (l_raceTime == 0) {
								diaryInfo.race_time = "";
							} else {
								SimpleDateFormat sdf = new SimpleDateFormat(
										"yyyy/MM/dd HH:mm:ss");

								// Same conversion as elsewhere: for example, 1700028800 seconds
								// becomes 1700000000000 ms before formatting.
								l_raceTime = (l_raceTime - 28800) * 1000;
								diaryInfo.race_time = sdf
										.format(new Date(l_raceTime));
							}

							diaryInfo.focus = AndroidUtils.getJsonInt(
									race_object, "focus", 0);
							diaryInfo.is_faved = AndroidUtils.getJsonInt(
									race_object, "is_faved", 0);

							diaryInfo.important = AndroidUtils.getJsonInt(
									race_object, "important", 0);
							diaryInfo.have_enough_history = AndroidUtils
									.getJsonInt(race_object,
											"have_enough_history", 0);
							diaryInfo.is_started = AndroidUtils.getJsonInt(
									race_object, "is_started", 0);

							diaryInfo.host_pm = AndroidUtils.getJsonInt(
									race_object, "host_pm", 0);
							diaryInfo.guest_pm = AndroidUtils.getJsonInt(
									race_object, "guest_pm", 0);

							JSONObject league_JSON = AndroidUtils
									.getJsonObject(race_object, "league");
							LeaguesInfo leagueInfo = new LeaguesInfo();

							leagueInfo.id = AndroidUtils.getJsonInt(league_JSON,
									"id", 0);

							leagueInfo.country_id = AndroidUtils.getJsonInt(
									league_JSON, "country_id", 0);
							leagueInfo.name = AndroidUtils.getJsonString(
									league_JSON, "name", "");
							leagueInfo.short_name = AndroidUtils.getJsonString(
									league_JSON, "short_name", "");
							// This branch also reads the league's initial, tw_ and en_ name
							// variants, focus and important, which the feed branches do not fill.
							leagueInfo.initial = AndroidUtils.getJsonString(
									league_JSON, "initial", "");
							leagueInfo.tw_name = AndroidUtils.getJsonString(
									league_JSON, "tw_name", "");
							leagueInfo.tw_initial = AndroidUtils.getJsonString(
									league_JSON, "tw_initial", "");
							leagueInfo.en_name = AndroidUtils.getJsonString(
									league_JSON, "en_name", "");
							leagueInfo.en_initial = AndroidUtils.getJsonString(
									league_JSON, "en_initial", "");
							leagueInfo.focus = AndroidUtils.getJsonInt(
									league_JSON, "focus", 0);
							leagueInfo.important = AndroidUtils.getJsonInt(
									league_JSON, "important", 0);

							diaryInfo.leaguesInfo = leagueInfo;

							JSONObject host_JSON = AndroidUtils.getJsonObject(
									race_object, "host");
							TeamInfo hostInfo = new TeamInfo();

							hostInfo.id = AndroidUtils.getJsonInt(host_JSON,
									"id", 0);
							hostInfo.country_id = AndroidUtils.getJsonInt(
									host_JSON, "id", 0);
							hostInfo.name = AndroidUtils.getJsonString(
									host_JSON, "name", "");
							hostInfo.initial = AndroidUtils.getJsonString(
									host_JSON, "initial", "");
							// The team objects here also get their tw_ and en_ name and initial
							// variants, unlike the feed-linked races.
							hostInfo.tw_name = AndroidUtils.getJsonString(
									host_JSON, "tw_name", "");
							hostInfo.tw_initial = AndroidUtils.getJsonString(
									host_JSON, "tw_initial", "");
							hostInfo.en_name = AndroidUtils.getJsonString(
									host_JSON, "en_name", "");
							hostInfo.en_initial = AndroidUtils.getJsonString(
									host_JSON, "en_initial", "");
							hostInfo.focus = AndroidUtils
									.getJsonInt(host_JSON, "focus", 0);

							diaryInfo.hostTeam = hostInfo;

							JSONObject guest_JSON = AndroidUtils
									.getJsonObject(race_object, "guest");
							TeamInfo guestInfo = new TeamInfo();

							guestInfo.id = AndroidUtils.getJsonInt(guest_JSON,
									"id", 0);
							guestInfo.country_id = AndroidUtils.getJsonInt(
									guest_JSON, "id", 0);
							guestInfo.name = AndroidUtils.getJsonString(
									guest_JSON, "name", "");
							guestInfo.initial = AndroidUtils.getJsonString(
									guest_JSON, "initial", "");
							guestInfo.tw_name = AndroidUtils.getJsonString(
									guest_JSON, "tw_name", "");
							guestInfo.tw_initial = AndroidUtils.getJsonString(
									guest_JSON, "tw_initial", "");
							guestInfo.en_name = AndroidUtils.getJsonString(
									guest_JSON, "en_name", "");
							guestInfo.en_initial = AndroidUtils.getJsonString(
									guest_JSON, "en_initial", "");
							guestInfo.focus = AndroidUtils.getJsonInt(
									guest_JSON, "focus", 0);

							diaryInfo.guestTeam = guestInfo;

							// Four independent optional sections follow: handicaps, half-time plus
							// full-time, race_data, and the events graph. A failure in one leaves
							// its fields unset without blocking the others. In this branch the
							// events graph comes last, while the feed branches parse it first.
							try {
								JSONObject raceStart_object = race_object
										.getJSONObject("race_start");

								diaryInfo.corner_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"corner_handicap", "-");
								diaryInfo.rangfen_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"rangfen_handicap", "-");
								diaryInfo.daxiao_handicap = AndroidUtils
										.getJsonString(raceStart_object,
												"daxiao_handicap", "-");
							} catch (Exception e) {
								// Fallback when "race_start" cannot be read as an object. The same
								// "-" marker appears when individual keys are missing.
								diaryInfo.corner_handicap = "-";
								diaryInfo.rangfen_handicap = "-";
								diaryInfo.daxiao_handicap = "-";
							}

							// Half-time and full-time share one try here too. A throw while
							// reading the half-time snapshot also leaves race_end unassigned.
							try {
								JSONObject raceHalf_object = AndroidUtils
										.getJsonObject(race_object, "race_half");
								RaceInfo raceHalfInfo = new RaceInfo();

								raceHalfInfo.host_goal = AndroidUtils.getJsonInt(
										raceHalf_object, "host_goal", 0);
								raceHalfInfo.host_corner = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_corner", 0);
								raceHalfInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_yellowcard", 0);
								raceHalfInfo.host_redcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_redcard", 0);
								raceHalfInfo.host_penalty = AndroidUtils
										.getJsonInt(raceHalf_object,
												"host_penalty", 0);

								raceHalfInfo.guest_goal = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_goal", 0);
								raceHalfInfo.guest_corner = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_corner", 0);
								raceHalfInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_yellowcard", 0);
								raceHalfInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_redcard", 0);
								raceHalfInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceHalf_object,
												"guest_penalty", 0);

								diaryInfo.race_half = raceHalfInfo;

								JSONObject raceEnd_object = AndroidUtils
										.getJsonObject(race_object, "race_end");
								RaceInfo raceEndInfo = new RaceInfo();

								raceEndInfo.host_goal = AndroidUtils.getJsonInt(
										raceEnd_object, "host_goal", 0);
								raceEndInfo.host_corner = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_corner", 0);
								raceEndInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_yellowcard", 0);
								raceEndInfo.host_redcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_redcard", 0);
								raceEndInfo.host_penalty = AndroidUtils
										.getJsonInt(raceEnd_object,
												"host_penalty", 0);

								raceEndInfo.guest_goal = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_goal", 0);
								raceEndInfo.guest_corner = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_corner", 0);
								raceEndInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_yellowcard", 0);
								raceEndInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_redcard", 0);
								raceEndInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceEnd_object,
												"guest_penalty", 0);

								diaryInfo.race_end = raceEndInfo;
							} catch (Exception e) {

							}

							// Separate try so that a missing race_data block does not affect the
							// snapshots already stored.
							try {
								JSONObject raceData_object = AndroidUtils
										.getJsonObject(race_object, "race_data");
								RaceInfo raceDataInfo = new RaceInfo();

								raceDataInfo.host_goal = AndroidUtils.getJsonInt(
										raceData_object, "host_goal", 0);
								raceDataInfo.host_corner = AndroidUtils
										.getJsonInt(raceData_object,
												"host_corner", 0);
								raceDataInfo.host_yellowcard = AndroidUtils
										.getJsonInt(raceData_object,
												"host_yellowcard", 0);
								raceDataInfo.host_redcard = AndroidUtils
										.getJsonInt(raceData_object,
												"host_redcard", 0);
								raceDataInfo.host_penalty = AndroidUtils
										.getJsonInt(raceData_object,
												"host_penalty", 0);

								raceDataInfo.guest_goal = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_goal", 0);
								raceDataInfo.guest_corner = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_corner", 0);
								raceDataInfo.guest_yellowcard = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_yellowcard", 0);
								raceDataInfo.guest_redcard = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_redcard", 0);
								raceDataInfo.guest_penalty = AndroidUtils
										.getJsonInt(raceData_object,
												"guest_penalty", 0);

								diaryInfo.race_data = raceDataInfo;
							} catch (Exception e) {

							}

							// Optional events graph. When it fails, the race row is still added
							// without eventsgraphInfo.
							try {
								JSONObject eventsGraph_JSON = AndroidUtils
										.getJsonObject(race_object,
												"events_graph");
								EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();

								eventsgraphInfo.status = AndroidUtils
										.getJsonInt(eventsGraph_JSON, "status",
												0);
								eventsgraphInfo.ml = AndroidUtils.getJsonInt(
										eventsGraph_JSON, "ml", 0);

								EventsInfo eventsInfo = null;
								Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
								JSONArray eventsInfoArray = AndroidUtils
										.getJsonArray(eventsGraph_JSON,
												"events");

								int event_index = 0;
								while (event_index < eventsInfoArray.length()) {
									eventsInfo = new EventsInfo();

									JSONObject event_object = eventsInfoArray
											.getJSONObject(event_index);

									eventsInfo.status = AndroidUtils.getJsonInt(
											event_object, "status", 0);
									eventsInfo.type = AndroidUtils
											.getJsonString(event_object, "t", "");
									eventsInfo.content = AndroidUtils
											.getJsonString(event_object,
													"content", "");

									eventsInfoVec.add(eventsInfo);

									event_index++;
								}

								eventsgraphInfo.eventsInfoVec = eventsInfoVec;

								diaryInfo.eventsgraphInfo = eventsgraphInfo;
							} catch (Exception e) {

							}

							// Rows are added in array order once every required lookup has
							// succeeded.
							raceVec.add(diaryInfo);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception anywhere in parsing ends here, including a JSONException from
			// malformed text or a missing required key. Entries already added to the vectors and
			// any flags or total already set stay in place, even though an error packet is
			// returned.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			// This fixed description is reported for every parse failure, not only network errors.
			// The server-error branch uses the reply's own "error" text instead.
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		// Success path. Exactly one of dongtaiInfoVec or raceVec may now hold entries, chosen by
		// is_zhuanti.
		return resultPacket;
	}

}
