/*
 * Builds the score-list request and turns its JSON reply into a list of ScoreInfo objects. The
 * constructor points _url at "v3/score", DoBeforeSendData packs the stored mt and token into
 * _requestJson, and DoResponseData parses the reply. DoResponseData fills the public fields newmt
 * and scoreInfoVec, which callers read after it returns, and sets the returned ResultPacket's
 * error flag, code and description when something fails. Finished or withdrawn matches are reduced
 * to id and status, while every other match is expanded with league, teams, four odds blocks, live
 * stats and two event lists.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.model.RealLiveInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比赛
 * 
 */
public class Request_Score extends RequsetBase {
	/**
	 * Sent unchanged as "mt" in the request body; the reply's own "mt" is stored separately in
	 * newmt.
	 */
	private long _mt;
	private String _token;

	/**
	 * Set only when the reply status is 200, and before the "rs" list is read, so it is updated
	 * even if parsing later fails part-way through the list.
	 */
	public long newmt;

	/**
	 * Replaced by a new empty Vector at the start of every DoResponseData call, so it never mixes
	 * results from two replies.
	 */
	public Vector<ScoreInfo> scoreInfoVec; // 足球比赛信息

	public Request_Score(Context context, long mt, String token) {
		super(context);
		_mt = mt;
		_token = token;
		// Appended after super(context) has run, so the path is added to whatever base value the
		// parent leaves in _url.
		_url = _url + "v3/score";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A fresh object on each call, so no keys from an earlier call carry over.
		_requestJson = new JSONObject();

		// The catch is empty, so if a put fails the object is returned with only the keys put so
		// far.
		try {

			_requestJson.put("mt", _mt);
			_requestJson.put("token", _token);

		} catch (Exception e) {

		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String resultString) {

		ResultPacket resultPacket = new ResultPacket();
		// Reset before any parsing, so on an empty reply or any error path callers see an empty
		// list rather than stale matches.
		scoreInfoVec = new Vector<ScoreInfo>();

		// resultString must not be null, because equals is called before any try block; an empty
		// string skips parsing and returns the packet exactly as constructed.
		if (resultString.equals("")) {

		} else {
			try {

				JSONObject pJsonObject = new JSONObject(resultString);

				// getInt throws if "status" is missing or not numeric, which lands in the outer
				// catch with code "99".
				int s = pJsonObject.getInt("status");

				if (s == 200) {
					try {

						newmt = pJsonObject.getLong("mt");
						JSONArray pJSONArray = pJsonObject.getJSONArray("rs");

						for (int m = 0; m < pJSONArray.length(); m++) {
							JSONObject uInfojson = pJSONArray.getJSONObject(m);
							ScoreInfo scoreInfo = new ScoreInfo();

							scoreInfo.id = AndroidUtils.getJsonInt(uInfojson,
									"id", 0);
							scoreInfo.status = AndroidUtils.getJsonString(
									uInfojson, "status", "");

							// For example, a match with status "FT" is added holding only id and
							// status; every other field keeps ScoreInfo's own defaults.
							if (scoreInfo.status.equals("FT")
									|| scoreInfo.status.equals("-1")) {

								// 已经结束的赛事以及退赛的只保留id和状态
								scoreInfoVec.add(scoreInfo);

							} else {
								// Missing keys fall back to defaults passed here: 0 for ints, ""
								// for plain strings, "-" for the odds line strings and 0 for the
								// odds doubles.
								scoreInfo.ss = AndroidUtils.getJsonString(
										uInfojson, "ss", "");
								scoreInfo.focus = AndroidUtils.getJsonInt(
										uInfojson, "f", 0);
								scoreInfo.heh = AndroidUtils.getJsonInt(
										uInfojson, "heh", 0);
								scoreInfo.is_faved = AndroidUtils.getJsonInt(
										uInfojson, "is_faved", 0);
								JSONObject leagueObject = AndroidUtils
										.getJsonObject(uInfojson, "league");
								scoreInfo.leagueId = AndroidUtils.getJsonInt(
										leagueObject, "i", 0);
								scoreInfo.leagueName = AndroidUtils
										.getJsonString(leagueObject, "n", "");
								scoreInfo.leagueFullName = AndroidUtils
										.getJsonString(leagueObject, "fn", "");
								scoreInfo.zucai = AndroidUtils.getJsonInt(
										leagueObject, "zc", 0);
								scoreInfo.jingcai = AndroidUtils.getJsonInt(
										leagueObject, "jc", 0);
								scoreInfo.danchang = AndroidUtils.getJsonInt(
										leagueObject, "bd", 0);

								JSONObject hostObject = AndroidUtils
										.getJsonObject(uInfojson, "host");
								scoreInfo.host_id = AndroidUtils.getJsonInt(
										hostObject, "i", 0);
								scoreInfo.host_name = AndroidUtils
										.getJsonString(hostObject, "n", "");

								JSONObject guestObject = AndroidUtils
										.getJsonObject(uInfojson, "guest");
								scoreInfo.guest_id = AndroidUtils.getJsonInt(
										guestObject, "i", 0);
								scoreInfo.guest_name = AndroidUtils
										.getJsonString(guestObject, "n", "");

								// "sd" and, further down, "ld" each hold an "h" and an "f" object,
								// read with the same nine keys into the _half and _full PanKouInfo
								// fields.
								JSONObject sdObject = AndroidUtils
										.getJsonObject(uInfojson, "sd");

								JSONObject hObject = AndroidUtils
										.getJsonObject(sdObject, "h");
								PanKouInfo startPanKouInfo_half = new PanKouInfo();
								startPanKouInfo_half.hrf = AndroidUtils
										.getJsonString(hObject, "hrf", "-");
								startPanKouInfo_half.hrfsp = AndroidUtils
										.getJsonDouble(hObject, "hrfsp", 0);
								startPanKouInfo_half.grfsp = AndroidUtils
										.getJsonDouble(hObject, "grfsp", 0);
								startPanKouInfo_half.hdx = AndroidUtils
										.getJsonString(hObject, "hdx", "-");
								startPanKouInfo_half.hdxsp = AndroidUtils
										.getJsonDouble(hObject, "hdxsp", 0);
								startPanKouInfo_half.gdxsp = AndroidUtils
										.getJsonDouble(hObject, "gdxsp", 0);
								startPanKouInfo_half.hcb = AndroidUtils
										.getJsonString(hObject, "hcb", "-");
								startPanKouInfo_half.hcbsp = AndroidUtils
										.getJsonDouble(hObject, "hcbsp", 0);
								startPanKouInfo_half.gcbsp = AndroidUtils
										.getJsonDouble(hObject, "gcbsp", 0);
								scoreInfo.startPanKouInfo_half = startPanKouInfo_half;

								JSONObject fObject = AndroidUtils.getJsonObject(
										sdObject, "f");
								PanKouInfo startPanKouInfo_full = new PanKouInfo();
								startPanKouInfo_full.hrf = AndroidUtils
										.getJsonString(fObject, "hrf", "-");
								startPanKouInfo_full.hrfsp = AndroidUtils
										.getJsonDouble(fObject, "hrfsp", 0);
								startPanKouInfo_full.grfsp = AndroidUtils
										.getJsonDouble(fObject, "grfsp", 0);
								startPanKouInfo_full.hdx = AndroidUtils
										.getJsonString(fObject, "hdx", "-");
								startPanKouInfo_full.hdxsp = AndroidUtils
										.getJsonDouble(fObject, "hdxsp", 0);
								startPanKouInfo_full.gdxsp = AndroidUtils
										.getJsonDouble(fObject, "gdxsp", 0);
								startPanKouInfo_full.hcb = AndroidUtils
										.getJsonString(fObject, "hcb", "-");
								startPanKouInfo_full.hcbsp = AndroidUtils
										.getJsonDouble(fObject, "hcbsp", 0);
								startPanKouInfo_full.gcbsp = AndroidUtils
										.getJsonDouble(fObject, "gcbsp", 0);
								scoreInfo.startPanKouInfo_full = startPanKouInfo_full;

								JSONObject ldObject = AndroidUtils
										.getJsonObject(uInfojson, "ld");

								JSONObject hldObject = AndroidUtils
										.getJsonObject(ldObject, "h");
								PanKouInfo livePanKouInfo_half = new PanKouInfo();
								livePanKouInfo_half.hrf = AndroidUtils
										.getJsonString(hldObject, "hrf", "-");
								livePanKouInfo_half.hrfsp = AndroidUtils
										.getJsonDouble(hldObject, "hrfsp", 0);
								livePanKouInfo_half.grfsp = AndroidUtils
										.getJsonDouble(hldObject, "grfsp", 0);
								livePanKouInfo_half.hdx = AndroidUtils
										.getJsonString(hldObject, "hdx", "-");
								livePanKouInfo_half.hdxsp = AndroidUtils
										.getJsonDouble(hldObject, "hdxsp", 0);
								livePanKouInfo_half.gdxsp = AndroidUtils
										.getJsonDouble(hldObject, "gdxsp", 0);
								livePanKouInfo_half.hcb = AndroidUtils
										.getJsonString(hldObject, "hcb", "-");
								livePanKouInfo_half.hcbsp = AndroidUtils
										.getJsonDouble(hldObject, "hcbsp", 0);
								livePanKouInfo_half.gcbsp = AndroidUtils
										.getJsonDouble(hldObject, "gcbsp", 0);
								scoreInfo.livePanKouInfo_half = livePanKouInfo_half;

								JSONObject fldObject = AndroidUtils
										.getJsonObject(ldObject, "f");
								PanKouInfo livePanKouInfo_full = new PanKouInfo();
								livePanKouInfo_full.hrf = AndroidUtils
										.getJsonString(fldObject, "hrf", "-");
								livePanKouInfo_full.hrfsp = AndroidUtils
										.getJsonDouble(fldObject, "hrfsp", 0);
								livePanKouInfo_full.grfsp = AndroidUtils
										.getJsonDouble(fldObject, "grfsp", 0);
								livePanKouInfo_full.hdx = AndroidUtils
										.getJsonString(fldObject, "hdx", "-");
								livePanKouInfo_full.hdxsp = AndroidUtils
										.getJsonDouble(fldObject, "hdxsp", 0);
								livePanKouInfo_full.gdxsp = AndroidUtils
										.getJsonDouble(fldObject, "gdxsp", 0);
								livePanKouInfo_full.hcb = AndroidUtils
										.getJsonString(fldObject, "hcb", "-");
								livePanKouInfo_full.hcbsp = AndroidUtils
										.getJsonDouble(fldObject, "hcbsp", 0);
								livePanKouInfo_full.gcbsp = AndroidUtils
										.getJsonDouble(fldObject, "gcbsp", 0);
								scoreInfo.livePanKouInfo_full = livePanKouInfo_full;

								RealLiveInfo realLiveInfo = new RealLiveInfo();
								// This catch is empty, so plus fields read before a failure keep
								// their values and the rest keep RealLiveInfo's defaults.
								try {

									JSONObject plusObject = AndroidUtils
											.getJsonObject(uInfojson, "plus");
									realLiveInfo.ha = AndroidUtils.getJsonInt(
											plusObject, "ha", 0);
									realLiveInfo.ga = AndroidUtils.getJsonInt(
											plusObject, "ga", 0);
									realLiveInfo.hd = AndroidUtils.getJsonInt(
											plusObject, "hd", 0);
									realLiveInfo.gd = AndroidUtils.getJsonInt(
											plusObject, "gd", 0);
									realLiveInfo.hso = AndroidUtils.getJsonInt(
											plusObject, "hso", 0);
									realLiveInfo.gso = AndroidUtils.getJsonInt(
											plusObject, "gso", 0);
									realLiveInfo.hsf = AndroidUtils.getJsonInt(
											plusObject, "hsf", 0);
									realLiveInfo.gsf = AndroidUtils.getJsonInt(
											plusObject, "gsf", 0);
								} catch (Exception e) {

								}
								// Unlike the plus block, a failure here resets all eight fields to
								// 0, so no partly read set survives.
								try {

									JSONObject rdObject = AndroidUtils
											.getJsonObject(uInfojson, "rd");
									realLiveInfo.hg = AndroidUtils.getJsonInt(
											rdObject, "hg", 0);
									realLiveInfo.gg = AndroidUtils.getJsonInt(
											rdObject, "gg", 0);
									realLiveInfo.hc = AndroidUtils.getJsonInt(
											rdObject, "hc", 0);
									realLiveInfo.gc = AndroidUtils.getJsonInt(
											rdObject, "gc", 0);
									realLiveInfo.hy = AndroidUtils.getJsonInt(
											rdObject, "hy", 0);
									realLiveInfo.gy = AndroidUtils.getJsonInt(
											rdObject, "gy", 0);
									realLiveInfo.hr = AndroidUtils.getJsonInt(
											rdObject, "hr", 0);
									realLiveInfo.gr = AndroidUtils.getJsonInt(
											rdObject, "gr", 0);

								} catch (Exception e) {

									realLiveInfo.hg = 0;
									realLiveInfo.gg = 0;
									realLiveInfo.hc = 0;
									realLiveInfo.gc = 0;
									realLiveInfo.hy = 0;
									realLiveInfo.gy = 0;
									realLiveInfo.hr = 0;
									realLiveInfo.gr = 0;

								}

								scoreInfo.realLiveInfo = realLiveInfo;

								// getJSONArray throws when "events" is absent, which jumps to the
								// catch below and stops the whole list; matches already added stay
								// in scoreInfoVec.
								JSONArray eventsArray = uInfojson
										.getJSONArray("events");

								Vector<EventsInfo> eventsInfoVector = new Vector<EventsInfo>();
								for (int u = 0; u < eventsArray.length(); u++) {
									JSONObject uuInfojson = eventsArray
											.getJSONObject(u);
									EventsInfo eventsInfo = new EventsInfo();
									// Top-level events use the short keys "t" and "c", while graph
									// events below use "type" and "content".
									eventsInfo.type = AndroidUtils
											.getJsonString(uuInfojson, "t", "");
									eventsInfo.content = AndroidUtils
											.getJsonString(uuInfojson, "c", "");
									eventsInfoVector.add(eventsInfo);
								}
								scoreInfo.eventsInfoVec = eventsInfoVector;

								JSONObject ggObject = AndroidUtils
										.getJsonObject(uInfojson,
												"events_graph");
								EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
								eventsgraphInfo.ml = AndroidUtils.getJsonInt(
										ggObject, "ml", 0);
								eventsgraphInfo.status = AndroidUtils
										.getJsonInt(ggObject, "status", 0);

								// As with "events" above, a missing graph "events" array throws
								// and ends parsing of the list.
								JSONArray egEventsArray = ggObject
										.getJSONArray("events");

								Vector<EventsInfo> egEventsInfoVector = new Vector<EventsInfo>();
								for (int u = 0; u < egEventsArray.length(); u++) {
									JSONObject guuInfojson = egEventsArray
											.getJSONObject(u);
									EventsInfo eventsInfo = new EventsInfo();
									// Only graph events set status; events in eventsInfoVec leave
									// it at EventsInfo's default.
									eventsInfo.status = AndroidUtils
											.getJsonInt(guuInfojson, "status",
													0);
									eventsInfo.type = AndroidUtils
											.getJsonString(guuInfojson, "type",
													"");
									eventsInfo.content = AndroidUtils
											.getJsonString(guuInfojson,
													"content", "");
									egEventsInfoVector.add(eventsInfo);
								}
								eventsgraphInfo.eventsInfoVec = egEventsInfoVector;

								scoreInfo.eventsgraphInfo = eventsgraphInfo;

								// A match is added only after every part has been parsed, so a
								// match that throws part-way is never added.
								scoreInfoVec.add(scoreInfo);

							}
						}

					} catch (Exception e) {
						// A parse failure inside a status-200 reply is reported with the same code
						// "99" and text as the outer catch.
						resultPacket.setIsError(true);
						resultPacket.setResultCode("99");
						resultPacket.setDescription("ConnectException");
					}

				} else if (s == 888) {
					// Status 888 is the only case mapped to code "100", with an empty description.
					resultPacket.setIsError(true);
					resultPacket.setResultCode("100");
					resultPacket.setDescription("");
				} else {
					// Any other status uses the reply's "error" text, or "" when that key is
					// missing.
					resultPacket.setIsError(true);
					resultPacket.setResultCode("99");
					resultPacket.setDescription(AndroidUtils.getJsonString(
							pJsonObject, "error", ""));
				}

			} catch (Exception e) {
				// Reached when the reply is not valid JSON or has no usable integer "status".
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription("ConnectException");
			}
		}

		// The packet is returned on every path; success is a status-200 reply parsed without an
		// exception, leaving the packet as constructed.
		return resultPacket;
	}
}
