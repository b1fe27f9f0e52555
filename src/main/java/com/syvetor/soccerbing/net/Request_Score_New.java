/*
 * Builds a score-list request and turns its JSON reply into a new vector of ScoreInfo entries. The
 * constructor fixes the mt cursor, the token and a prior list. DoBeforeSendData puts mt and token
 * into the request body. DoResponseData fills scoreInfoVec and stores the reply's own mt in newmt.
 * With a positive mt, each returned item whose id matches a prior entry is rebuilt from that
 * entry, and only the keys present in the item override it; other items, and every item of a full
 * load (mt zero), are parsed whole.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one request's inputs and one response's outputs, so a separate instance is needed for each
 * exchange.
 */
public class Request_Score_New extends RequsetBase {
	/**
	 * Cursor sent as "mt". Zero selects the full-parse branch of DoResponseData and a positive
	 * value selects the merge branch. A negative value matches neither branch, so the reply's
	 * items are ignored and scoreInfoVec stays empty.
	 */
	private long _mt = 0l;
	private String _token;
	/**
	 * Set from the reply's "mt" only when the status is 200; otherwise it keeps its previous
	 * value, which is 0 on a fresh instance.
	 */
	public long newmt;
	/**
	 * Replaced by a new empty vector at the start of every DoResponseData call, so an empty or
	 * failed reply leaves it empty rather than holding older results.
	 */
	public Vector<ScoreInfo> scoreInfoVec;
	/**
	 * Read only on the merge branch. Merged results copy its field references, so nested objects
	 * can end up shared between old and new entries.
	 */
	private Vector<ScoreInfo>scoreInfoVec_old;
	public Request_Score_New(Context context, long mt,String token,Vector<ScoreInfo>scoreInfoVec_old) {
		super(context);
		this._mt = mt;
		this._token = token;
		this.scoreInfoVec_old = scoreInfoVec_old;
		// Falls back to a full load when there is nothing to merge into. Without this, the merge
		// branch would call size() on a null list, or match no id at all in an empty one.
		if (null == scoreInfoVec_old || scoreInfoVec_old.size() <= 0) {
			_mt = 0l;
		}
		// Appends this endpoint's path to the base URL held by RequsetBase.
		_url += "v7/score";
	}
	
	@Override
	public JSONObject DoBeforeSendData() {
		// A new object on each call keeps keys from an earlier call out of the body.
		JSONObject json = new JSONObject();	
		_requestJson = json;
		try {
			_requestJson.put("mt", this._mt);
			// org.json drops a key whose value is null, so a null token sends a body with only
			// "mt".
			_requestJson.put("token", this._token);
		} catch (Exception e) {
			
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String resStr) {
		// Starts with no error flag, so an empty reply returns a packet that reports success with
		// no entries.
		ResultPacket rp = new ResultPacket();
		scoreInfoVec = new Vector<ScoreInfo>();
		
		if (resStr.equals("")) {
			return rp;
		}
		try {
			JSONObject jsonresult = new JSONObject(resStr);
			
			// A missing or non-integer "status" throws here and ends in the catch block with code
			// "99".
			int status = jsonresult.getInt("status");
			// Any status other than 200 is reported with code "99" and the reply's "error" text;
			// no items are read and newmt is left unchanged.
			if (status != 200) {
				rp.setIsError(true);
				rp.setResultCode("99");
				rp.setDescription(AndroidUtils.getJsonString(jsonresult, "error", ""));
				return rp;
			}
			
			// Read before any item is parsed, so newmt is already updated even if a later item
			// throws and the packet is marked as an error.
			this.newmt = jsonresult.getLong("mt");
			JSONArray rs = jsonresult.getJSONArray("rs");
			ScoreInfo si = null;
			JSONObject item = null;
			
			// incremental update: merge changed fields into the previous entries
			if (_mt > 0) {
				
				for(int i=0;i<rs.length();i++){
					item = rs.getJSONObject(i);
					
					// Defaults to 0, so an item without "id" matches a prior entry whose id is 0,
					// if one exists.
					int id = AndroidUtils.getJsonInt(item, "id", 0);
					ScoreInfo s_old = null;
					boolean broke = false;
					// Linear scan in which the first match wins. The broke flag is needed because
					// s_old still points at the last element scanned when nothing matches.
					for (int j = 0; j < scoreInfoVec_old.size(); j++) {
						s_old = scoreInfoVec_old.get(j);
						if (s_old.id == id) {
							broke = true;
							break;
						}
					}
					if (broke) {
						// The prior entry is left untouched and a copy is built instead. The copy
						// shares its nested PanKouInfo, RealLiveInfo and EventsgraphInfo objects
						// until a key below replaces them. Focus, heh, league, country, team and
						// start-odds fields are never updated on this path.
						si = new ScoreInfo();							
						si.id = s_old.id;
						si.status = s_old.status;
						si.ss = s_old.ss;
						si.focus = s_old.focus;
						si.heh = s_old.heh;
						si.is_faved = s_old.is_faved;
						si.is_zhanyi = s_old.is_zhanyi;
						si.leagueId = s_old.leagueId;
						si.leagueName = s_old.leagueName;
						si.leagueFullName = s_old.leagueFullName;
						si.league_first = s_old.league_first;
						si.country_id = s_old.country_id;
						si.country_name = s_old.country_name;
						si.country_first = s_old.country_first;
						si.host_id = s_old.host_id;
						si.host_name = s_old.host_name;
						si.host_paiming = s_old.host_paiming;
						si.guest_id = s_old.guest_id;
						si.guest_name = s_old.guest_name;
						si.guest_paiming = s_old.guest_paiming;
						si.startPanKouInfo_half = s_old.startPanKouInfo_half;
						si.startPanKouInfo_full = s_old.startPanKouInfo_full;
						

						si.livePanKouInfo_half = s_old.livePanKouInfo_half;
						si.livePanKouInfo_full = s_old.livePanKouInfo_full;
						
						si.realLiveInfo = s_old.realLiveInfo;
						si.eventsgraphInfo = s_old.eventsgraphInfo;
						si.live = s_old.live;
						
						si.rcn = s_old.rcn;
						si.race_time = s_old.race_time;
						
						if(item.has("zhanyi"))
						{
							si.is_zhanyi = AndroidUtils.getJsonInt(item, "zhanyi", 0);
						}
						if(item.has("race_time"))
						{
							long race_time = AndroidUtils.getJsonLong(item, "race_time", 0);
							
							// A present race_time of 0 clears the shown time to an empty string
							// instead of keeping the old value.
							if(race_time == 0)
							{
								si.race_time = "";	
							}
							else
							{
								SimpleDateFormat shortformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
								
								// shift by 8 hours (28800 s) before formatting
								si.race_time = shortformat.format(new Date((race_time-28800) * 1000L));
							}
							
							
						}
						if(item.has("rcn"))
						{
							si.rcn = AndroidUtils.getJsonInt(item, "rcn", 0);
						}
						if(item.has("events_graph"))
						{
							// The whole events graph is replaced, not merged event by event, so
							// the item must carry the complete event list.
							JSONObject json_events_graph = AndroidUtils.getJsonObject(item, "events_graph");
							
							EventsgraphInfo egi = new EventsgraphInfo();
							
							
							egi.ml = AndroidUtils.getJsonInt(json_events_graph, "ml", 0);
							egi.status = AndroidUtils.getJsonInt(json_events_graph, "status", 0);	
							JSONArray eventsArr = AndroidUtils.getJsonArray(json_events_graph, "events");
							Vector<EventsInfo> eigVec = new Vector<EventsInfo>();
							JSONObject event;
							for(int k=0;k<eventsArr.length();k++)
							{
								event =  eventsArr.getJSONObject(k);
								EventsInfo evt = new EventsInfo();
								evt.status = AndroidUtils.getJsonInt(event, "status", 0);
								evt.type = AndroidUtils.getJsonString(event, "t", "");		
								evt.content = AndroidUtils.getJsonString(event, "content", "");
								eigVec.add(evt);					
							}
							egi.eventsInfoVec = eigVec;
							si.eventsgraphInfo = egi;
						}
						if(item.has("is_faved"))
						{
							si.is_faved = AndroidUtils.getJsonInt(item, "is_faved", 0);
						}
						if(item.has("ss"))
						{
							si.ss = AndroidUtils.getJsonString(item, "ss", "");
						}
						if(item.has("rd"))
						{
							// The whole rd object is replaced, so any sub-key it lacks becomes 0
							// rather than the old count.
							RealLiveInfo rli = new RealLiveInfo();
							JSONObject rd = AndroidUtils.getJsonObject(item, "rd");
							rli.hg = AndroidUtils.getJsonInt(rd, "hg", 0);
							rli.gg = AndroidUtils.getJsonInt(rd, "gg", 0);

							rli.hc = AndroidUtils.getJsonInt(rd, "hc", 0);
							rli.gc = AndroidUtils.getJsonInt(rd, "gc", 0);

							rli.hy = AndroidUtils.getJsonInt(rd, "hy", 0);
							rli.gy = AndroidUtils.getJsonInt(rd, "gy", 0);

							rli.hr = AndroidUtils.getJsonInt(rd, "hr", 0);
							rli.gr = AndroidUtils.getJsonInt(rd, "gr", 0);	
							
							si.realLiveInfo = rli;
						}
						
						if(item.has("status"))
						{
							si.status = AndroidUtils.getJsonString(item, "status", "");
						}
						// Sub-keys missing from h_ld become "-" and are not taken from the old
						// half-time odds; f_ld below follows the same rule.
						if(item.has("h_ld"))
						{
							JSONObject h_ld = AndroidUtils.getJsonObject(item, "h_ld");
							PanKouInfo livePanKouInfo_half = new PanKouInfo();
							livePanKouInfo_half.hrf = AndroidUtils.getJsonString(h_ld, "hrf", "-");
							livePanKouInfo_half.hdx = AndroidUtils.getJsonString(h_ld, "hdx", "-");
							livePanKouInfo_half.hcb = AndroidUtils.getJsonString(h_ld, "hcb", "-");
							
							si.livePanKouInfo_half = livePanKouInfo_half;
						}
						if(item.has("f_ld"))
						{
							JSONObject f_ld = AndroidUtils.getJsonObject(item, "f_ld");
							PanKouInfo livePanKouInfo_full = new PanKouInfo();
							livePanKouInfo_full.hrf = AndroidUtils.getJsonString(f_ld, "hrf", "-");
							livePanKouInfo_full.hdx = AndroidUtils.getJsonString(f_ld, "hdx", "-");
							livePanKouInfo_full.hcb = AndroidUtils.getJsonString(f_ld, "hcb", "-");
							
							si.livePanKouInfo_full = livePanKouInfo_full;
						}
						
						// Merged entries are added without the non-empty check that newly parsed
						// items must pass below.
						scoreInfoVec.add(si);
					}else {

						// An item with no prior entry is parsed in full, as on the full-load
						// branch.
						si = new ScoreInfo();	
						
						si.id = AndroidUtils.getJsonInt(item, "id", 0);

						si.status = AndroidUtils.getJsonString(item, "status", "");
						si.ss = AndroidUtils.getJsonString(item, "ss", "");

						si.focus = AndroidUtils.getJsonInt(item, "f", 0);
						si.heh = AndroidUtils.getJsonInt(item, "heh", 0);

						si.is_faved = AndroidUtils.getJsonInt(item, "is_faved", 0);
						
						si.is_zhanyi = AndroidUtils.getJsonInt(item, "zhanyi", 0);
						
						si.live = AndroidUtils.getJsonInt(item, "lvc", 0);
					
						// Here ranks come from top-level "host_pm" and "guest_pm". The full-load
						// branch instead reads "p" inside the host and guest objects.
						si.host_paiming = AndroidUtils.getJsonInt(item, "host_pm", 0);
						si.guest_paiming = AndroidUtils.getJsonInt(item, "guest_pm", 0);
						si.rcn = AndroidUtils.getJsonInt(item, "rcn", 0);
						si.race_time = "";
						// Same conversion as the merge branch: 0 gives an empty string, anything
						// else is shifted back 28800 s and formatted in the default zone.
						long race_time = AndroidUtils.getJsonLong(item, "race_time", 0);
						if(race_time == 0)
						{
							si.race_time = "";	
						}
						else
						{
							SimpleDateFormat shortformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							
							si.race_time = shortformat.format(new Date((race_time-28800) * 1000L));
						}
						
						JSONObject league = AndroidUtils.getJsonObject(item, "league");
						si.leagueId = AndroidUtils.getJsonInt(league, "i", 0);
						si.leagueName = AndroidUtils.getJsonString(league, "n", "");
						si.leagueFullName = AndroidUtils.getJsonString(league, "fn", "");
						si.league_first = AndroidUtils.getJsonString(league, "ls", "");
						si.country_id = AndroidUtils.getJsonInt(league, "ci", 0);
						si.country_name = AndroidUtils.getJsonString(league, "cn", "");
						si.country_first = AndroidUtils.getJsonString(league, "cs", "");
			
						JSONObject host = AndroidUtils.getJsonObject(item, "host");
						si.host_id = AndroidUtils.getJsonInt(host, "i", 0);
						si.host_name = AndroidUtils.getJsonString(host, "n", "");

						JSONObject guest = AndroidUtils.getJsonObject(item, "guest");
						si.guest_id = AndroidUtils.getJsonInt(guest, "i", 0);
						si.guest_name = AndroidUtils.getJsonString(guest, "n", "");

						// Start odds sit one level deeper, under sd.h and sd.f, while live odds
						// are the top-level h_ld and f_ld objects.
						JSONObject sd = AndroidUtils.getJsonObject(item, "sd");
						JSONObject h = AndroidUtils.getJsonObject(sd, "h");
						PanKouInfo startPanKouInfo_half = new PanKouInfo();
						startPanKouInfo_half.hrf = AndroidUtils.getJsonString(h, "hrf", "-");
						startPanKouInfo_half.hdx = AndroidUtils.getJsonString(h, "hdx", "-");
						startPanKouInfo_half.hcb = AndroidUtils.getJsonString(h, "hcb", "-");
						
						si.startPanKouInfo_half = startPanKouInfo_half;


						JSONObject f = AndroidUtils.getJsonObject(sd, "f");
						PanKouInfo startPanKouInfo_full = new PanKouInfo();
						startPanKouInfo_full.hrf = AndroidUtils.getJsonString(f, "hrf", "-");
						startPanKouInfo_full.hdx = AndroidUtils.getJsonString(f, "hdx", "-");
						startPanKouInfo_full.hcb = AndroidUtils.getJsonString(f, "hcb", "-");
						
						si.startPanKouInfo_full = startPanKouInfo_full;
						
						JSONObject h_ld = AndroidUtils.getJsonObject(item, "h_ld");
						PanKouInfo livePanKouInfo_half = new PanKouInfo();
						livePanKouInfo_half.hrf = AndroidUtils.getJsonString(h_ld, "hrf", "-");
						livePanKouInfo_half.hdx = AndroidUtils.getJsonString(h_ld, "hdx", "-");
						livePanKouInfo_half.hcb = AndroidUtils.getJsonString(h_ld, "hcb", "-");
						
						si.livePanKouInfo_half = livePanKouInfo_half;


						JSONObject f_ld = AndroidUtils.getJsonObject(item, "f_ld");
						PanKouInfo livePanKouInfo_full = new PanKouInfo();
						livePanKouInfo_full.hrf = AndroidUtils.getJsonString(f_ld, "hrf", "-");
						livePanKouInfo_full.hdx = AndroidUtils.getJsonString(f_ld, "hdx", "-");
						livePanKouInfo_full.hcb = AndroidUtils.getJsonString(f_ld, "hcb", "-");
						
						si.livePanKouInfo_full = livePanKouInfo_full;
						
						RealLiveInfo rli = new RealLiveInfo();
						JSONObject rd = AndroidUtils.getJsonObject(item, "rd");
						rli.hg = AndroidUtils.getJsonInt(rd, "hg", 0);
						rli.gg = AndroidUtils.getJsonInt(rd, "gg", 0);

						rli.hc = AndroidUtils.getJsonInt(rd, "hc", 0);
						rli.gc = AndroidUtils.getJsonInt(rd, "gc", 0);

						rli.hy = AndroidUtils.getJsonInt(rd, "hy", 0);
						rli.gy = AndroidUtils.getJsonInt(rd, "gy", 0);

						rli.hr = AndroidUtils.getJsonInt(rd, "hr", 0);
						rli.gr = AndroidUtils.getJsonInt(rd, "gr", 0);	
						
						si.realLiveInfo = rli;
						
						JSONObject events_graph = AndroidUtils.getJsonObject(item, "events_graph");
						
						EventsgraphInfo egi = new EventsgraphInfo();
						
						
						egi.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
						egi.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
						
						
						JSONArray eventsArr = AndroidUtils.getJsonArray(events_graph, "events");
						Vector<EventsInfo> eigVec = new Vector<EventsInfo>();
						
						JSONObject event;
						for(int k=0;k<eventsArr.length();k++)
						{
							event =  eventsArr.getJSONObject(k);
							
							EventsInfo evt = new EventsInfo();
							
							evt.status = AndroidUtils.getJsonInt(event, "status", 0);
							evt.type = AndroidUtils.getJsonString(event, "t", "");		
							evt.content = AndroidUtils.getJsonString(event, "content", "");
							
							eigVec.add(evt);					
						}
						egi.eventsInfoVec = eigVec;
						si.eventsgraphInfo = egi;
						
						// Drops entries whose status, team names or full league name came back
						// empty. This covers items missing those keys, given the "" defaults used
						// above.
						if (!si.status.equals("") && !si.host_name.equals("")
								&& !si.guest_name.equals("")
								&& !si.leagueFullName.equals("")) {
							scoreInfoVec.add(si);	
						}
					}
				}
				
			}

			else if (_mt == 0) {
				// Full load: every item is parsed from scratch, and the prior list is not
				// consulted.
				for(int i=0;i<rs.length();i++){
					item = rs.getJSONObject(i);
					
					si = new ScoreInfo();
					
					si.id = AndroidUtils.getJsonInt(item, "id", 0);

					si.status = AndroidUtils.getJsonString(item, "status", "");
					
					// Items with status "-1" are skipped here, before any other parsing. The merge
					// branch has no such check, so a "-1" status there can still reach the result.
					if(si.status.equals("-1"))
					{
						continue;
					}
					si.ss = AndroidUtils.getJsonString(item, "ss", "");


					si.focus = AndroidUtils.getJsonInt(item, "f", 0);
					si.heh = AndroidUtils.getJsonInt(item, "heh", 0);

					si.is_faved = AndroidUtils.getJsonInt(item, "is_faved", 0);
					
					si.is_zhanyi = AndroidUtils.getJsonInt(item, "zhanyi", 0);
					
					
					si.live = AndroidUtils.getJsonInt(item, "lvc", 0);
					
					si.rcn = AndroidUtils.getJsonInt(item, "rcn", 0);
					
					si.race_time = "";
					long race_time = AndroidUtils.getJsonLong(item, "race_time", 0);
					
					if(race_time == 0)
					{
						si.race_time = "";	
					}
					else
					{
						SimpleDateFormat shortformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						
						si.race_time = shortformat.format(new Date((race_time-28800) * 1000L));
					}
					
					JSONObject league = AndroidUtils.getJsonObject(item, "league");
					si.leagueId = AndroidUtils.getJsonInt(league, "i", 0);
					si.leagueName = AndroidUtils.getJsonString(league, "n", "");
					si.leagueFullName = AndroidUtils.getJsonString(league, "fn", "");
					si.league_first = AndroidUtils.getJsonString(league, "ls", "");
					si.country_id = AndroidUtils.getJsonInt(league, "ci", 0);
					si.country_name = AndroidUtils.getJsonString(league, "cn", "");
					si.country_first = AndroidUtils.getJsonString(league, "cs", "");
				
					JSONObject host = AndroidUtils.getJsonObject(item, "host");
					si.host_id = AndroidUtils.getJsonInt(host, "i", 0);
					si.host_name = AndroidUtils.getJsonString(host, "n", "");
					// A team rank defaults to 0 when the host or guest object has no "p".
					si.host_paiming = AndroidUtils.getJsonInt(host, "p", 0);

					JSONObject guest = AndroidUtils.getJsonObject(item, "guest");
					si.guest_id = AndroidUtils.getJsonInt(guest, "i", 0);
					si.guest_name = AndroidUtils.getJsonString(guest, "n", "");
					si.guest_paiming = AndroidUtils.getJsonInt(guest, "p", 0);


					JSONObject sd = AndroidUtils.getJsonObject(item, "sd");
					JSONObject h = AndroidUtils.getJsonObject(sd, "h");
					PanKouInfo startPanKouInfo_half = new PanKouInfo();
					startPanKouInfo_half.hrf = AndroidUtils.getJsonString(h, "hrf", "-");
					startPanKouInfo_half.hdx = AndroidUtils.getJsonString(h, "hdx", "-");
					startPanKouInfo_half.hcb = AndroidUtils.getJsonString(h, "hcb", "-");
					
					si.startPanKouInfo_half = startPanKouInfo_half;

					
					JSONObject f = AndroidUtils.getJsonObject(sd, "f");
					PanKouInfo startPanKouInfo_full = new PanKouInfo();
					startPanKouInfo_full.hrf = AndroidUtils.getJsonString(f, "hrf", "-");
					startPanKouInfo_full.hdx = AndroidUtils.getJsonString(f, "hdx", "-");
					startPanKouInfo_full.hcb = AndroidUtils.getJsonString(f, "hcb", "-");
					
					si.startPanKouInfo_full = startPanKouInfo_full;
					

					
					JSONObject h_ld = AndroidUtils.getJsonObject(item, "h_ld");
					PanKouInfo livePanKouInfo_half = new PanKouInfo();
					livePanKouInfo_half.hrf = AndroidUtils.getJsonString(h_ld, "hrf", "-");
					livePanKouInfo_half.hdx = AndroidUtils.getJsonString(h_ld, "hdx", "-");
					livePanKouInfo_half.hcb = AndroidUtils.getJsonString(h_ld, "hcb", "-");
					
					si.livePanKouInfo_half = livePanKouInfo_half;


					JSONObject f_ld = AndroidUtils.getJsonObject(item, "f_ld");
					PanKouInfo livePanKouInfo_full = new PanKouInfo();
					livePanKouInfo_full.hrf = AndroidUtils.getJsonString(f_ld, "hrf", "-");
					livePanKouInfo_full.hdx = AndroidUtils.getJsonString(f_ld, "hdx", "-");
					livePanKouInfo_full.hcb = AndroidUtils.getJsonString(f_ld, "hcb", "-");
					
					si.livePanKouInfo_full = livePanKouInfo_full;
					

					
					RealLiveInfo rli = new RealLiveInfo();
					JSONObject rd = AndroidUtils.getJsonObject(item, "rd");
					rli.hg = AndroidUtils.getJsonInt(rd, "hg", 0);
					rli.gg = AndroidUtils.getJsonInt(rd, "gg", 0);

					rli.hc = AndroidUtils.getJsonInt(rd, "hc", 0);
					rli.gc = AndroidUtils.getJsonInt(rd, "gc", 0);

					rli.hy = AndroidUtils.getJsonInt(rd, "hy", 0);
					rli.gy = AndroidUtils.getJsonInt(rd, "gy", 0);

					rli.hr = AndroidUtils.getJsonInt(rd, "hr", 0);
					rli.gr = AndroidUtils.getJsonInt(rd, "gr", 0);
					
					
					si.realLiveInfo = rli;
					
					
					JSONObject events_graph = AndroidUtils.getJsonObject(item, "events_graph");
					
					EventsgraphInfo egi = new EventsgraphInfo();
					
					
					egi.ml = AndroidUtils.getJsonInt(events_graph, "ml", 0);
					egi.status = AndroidUtils.getJsonInt(events_graph, "status", 0);
					
					
					// Each event keeps only its status, its "t" key as type and its content, in
					// the order the array gives.
					JSONArray eventsArr = AndroidUtils.getJsonArray(events_graph, "events");
					Vector<EventsInfo> eigVec = new Vector<EventsInfo>();
					
					JSONObject event;
					for(int k=0;k<eventsArr.length();k++)
					{
						event =  eventsArr.getJSONObject(k);
						
						EventsInfo evt = new EventsInfo();
						
						evt.status = AndroidUtils.getJsonInt(event, "status", 0);
						evt.type = AndroidUtils.getJsonString(event, "t", "");		
						evt.content = AndroidUtils.getJsonString(event, "content", "");
						
						eigVec.add(evt);					
					}
					egi.eventsInfoVec = eigVec;
					si.eventsgraphInfo = egi;
					
					// The same non-empty filter as on the merge branch, so a skipped item is
					// simply absent from scoreInfoVec.
					if(!si.status.equals("") && !si.host_name.equals("") && !si.guest_name.equals("") && !si.leagueFullName.equals(""))
					{
						scoreInfoVec.add(si);	
					}
				}

			}
		} catch (Exception ex) {
			// Any exception during parsing marks the packet with code "99". Entries already added
			// to scoreInfoVec before the failure stay there.
			rp.setIsError(true);
			rp.setResultCode("99");
			rp.setDescription(ex.getMessage().toString());
		}
		
		
		
		
		// The outcome is in rp, while parsed entries and the new cursor are in scoreInfoVec and
		// newmt, so callers need to read all three.
		return rp;
	}
}
