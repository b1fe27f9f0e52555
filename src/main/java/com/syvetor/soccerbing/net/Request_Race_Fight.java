/*
 * Fetches the match history between two teams and turns the server's JSON reply into DiaryInfo
 * records. The constructor stores the token and both team ids and extends the inherited _url.
 * DoBeforeSendData packs those values into _requestJson. DoResponseData parses the reply into
 * raceVec and reports success or failure through a ResultPacket. Each race entry is built field by
 * field, with nested objects for the league, both teams, the opening handicaps, half-time,
 * full-time and data statistics, and an event graph; the caller reads raceVec after DoResponseData
 * returns.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Race_Fight extends RequsetBase {

    /**
     * Replaced with a new empty Vector on every DoResponseData call, so it holds only the latest
     * reply. If parsing throws partway, it keeps the races added before the failure.
     */
    public Vector<DiaryInfo> raceVec;

    private String _token;
    private int _host_id;
    private int _guest_id;

    /**
     * The three arguments are stored unchanged and sent as they are; nothing here checks the token
     * or the ids.
     */
    public Request_Race_Fight(Context context, String token, int host_id, int guest_id) {
        super(context);
        _token = token;
        _host_id = host_id;
        _guest_id = guest_id;
        // Appends the endpoint path to the _url inherited from RequsetBase, once per instance.
        _url += "v3/race/view/fight_history";
    }

    /**
     * Builds a fresh request body on each call, replacing any earlier _requestJson. An exception
     * from put is swallowed, so the method returns a body that may lack keys instead of throwing.
     */
    public JSONObject DoBeforeSendData() {
        _requestJson = new JSONObject();
        try {
            _requestJson.put("token", _token);
            _requestJson.put("host_id", _host_id);
            _requestJson.put("guest_id", _guest_id);
        } catch (Exception ex) {
        }
        return _requestJson;
    }

    /**
     * A status of 200 fills raceVec and leaves the packet as constructed. Any other status marks
     * the packet as an error with code "99" and the server's "error" text. An exception while
     * parsing, such as malformed JSON or a missing "status" or "race_time" key, reaches the outer
     * handler and is reported as code "99" with the description "ConnectException".
     */
    public ResultPacket DoResponseData(String rtnData) {

        ResultPacket _resultPacket = new ResultPacket();
        raceVec = new Vector<>();
        JSONObject _json = null;

        try {

            _json = new JSONObject(rtnData);
            // getInt throws when "status" is absent or not numeric, which lands in the outer catch
            // rather than the else branch.
            if (_json.getInt("status") == 200) {


                // getJSONArray throws if "races" is missing; an empty array gives an empty raceVec
                // with no error flagged.
                JSONArray _arry = _json.getJSONArray("races");
                for (int i = 0; i < _arry.length(); i++) {
                    JSONObject _temp = _arry.getJSONObject(i);
                    DiaryInfo item = new DiaryInfo();
                    // Scalar fields go through the AndroidUtils helpers with a fallback of 0 or ""
                    // passed in here. The "lvc" key fills live.
                    item.id = AndroidUtils.getJsonInt(_temp, "id", 0);
                    item.league_id = AndroidUtils.getJsonInt(_temp, "league_id", 0);
                    item.host_id = AndroidUtils.getJsonInt(_temp, "host_id", 0);
                    item.guest_id = AndroidUtils.getJsonInt(_temp, "guest_id", 0);
                    item.status = AndroidUtils.getJsonString(_temp, "status", "");
                    item.live = AndroidUtils.getJsonInt(_temp, "lvc", 0);
                    item.rcn = AndroidUtils.getJsonInt(_temp, "rcn", 0);




                    // Unlike the helper calls, getLong throws when "race_time" is absent. That
                    // aborts the whole reply into the outer catch, and raceVec keeps only the
                    // earlier races.
                    long race_time = _temp.getLong("race_time");
                    // Zero is treated as no known time and stored as an empty string.
                    if (race_time == 0) {
                        item.race_time = "";
                    } else {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        // The value is in seconds. 28800 seconds (8 hours) is subtracted, then the
                        // result is converted to milliseconds and formatted in the device's
                        // default time zone. Example: race_time 1000000 gives (1000000 - 28800) *
                        // 1000 = 971200000 ms. The arithmetic stays in long because race_time is
                        // long.
                        Date curDate = new Date((race_time- 28800) * 1000L);
                        String str = formatter.format(curDate);
                        item.race_time = str;

                    }


                    item.focus = AndroidUtils.getJsonInt(_temp, "focus", 0);
                    item.is_faved = AndroidUtils.getJsonInt(_temp, "is_faved", 0);
                    item.important = AndroidUtils.getJsonInt(_temp, "important", 0);
                    item.have_enough_history = AndroidUtils.getJsonInt(_temp, "have_enough_history", 0);
                    item.is_started = AndroidUtils.getJsonInt(_temp, "is_started", 0);
                    item.host_pm = AndroidUtils.getJsonInt(_temp, "host_pm", 0);
                    item.guest_pm = AndroidUtils.getJsonInt(_temp, "guest_pm", 0);

                    // The league block is read into a new LeaguesInfo, passing 0 or "" as the
                    // fallback for each field.
                    JSONObject _league = AndroidUtils.getJsonObject(_temp, "league");
                    LeaguesInfo leagueItem = new LeaguesInfo();
                    leagueItem.id = AndroidUtils.getJsonInt(_league, "id", 0);
                    leagueItem.country_id = AndroidUtils.getJsonInt(_league, "country_id", 0);
                    leagueItem.name = AndroidUtils.getJsonString(_league, "name", "");
                    leagueItem.short_name = AndroidUtils.getJsonString(_league, "short_name", "");
                    leagueItem.initial = AndroidUtils.getJsonString(_league, "initial", "");
                    leagueItem.tw_name = AndroidUtils.getJsonString(_league, "tw_name", "");
                    leagueItem.tw_initial = AndroidUtils.getJsonString(_league, "tw_initial", "");
                    leagueItem.en_name = AndroidUtils.getJsonString(_league, "en_name", "");
                    leagueItem.en_initial = AndroidUtils.getJsonString(_league, "en_initial", "");

                    leagueItem.focus = AndroidUtils.getJsonInt(_league, "focus", 0);
                    leagueItem.important = AndroidUtils.getJsonInt(_league, "important", 0);

                    item.leaguesInfo = leagueItem;

                    // Host and guest are parsed the same way into separate TeamInfo objects, so
                    // the two never share an instance.
                    JSONObject _host = AndroidUtils.getJsonObject(_temp, "host");
                    TeamInfo teamInfo1 = new TeamInfo();
                    teamInfo1.id = AndroidUtils.getJsonInt(_host, "id", 0);
                    teamInfo1.country_id = AndroidUtils.getJsonInt(_host, "id", 0);
                    teamInfo1.name = AndroidUtils.getJsonString(_host, "name", "");
                    teamInfo1.initial = AndroidUtils.getJsonString(_host, "initial", "");
                    teamInfo1.tw_name = AndroidUtils.getJsonString(_host, "tw_name", "");
                    teamInfo1.tw_initial = AndroidUtils.getJsonString(_host, "tw_initial", "");
                    teamInfo1.en_name = AndroidUtils.getJsonString(_host, "en_name", "");
                    teamInfo1.en_initial = AndroidUtils.getJsonString(_host, "en_initial", "");

                    teamInfo1.focus = AndroidUtils.getJsonInt(_host, "focus", 0);

                    item.hostTeam = teamInfo1;


                    JSONObject _guest = AndroidUtils.getJsonObject(_temp, "guest");
                    TeamInfo teamInfo2 = new TeamInfo();
                    teamInfo2.id = AndroidUtils.getJsonInt(_guest, "id", 0);
                    teamInfo2.country_id = AndroidUtils.getJsonInt(_guest, "id", 0);
                    teamInfo2.name = AndroidUtils.getJsonString(_guest, "name", "");
                    teamInfo2.initial = AndroidUtils.getJsonString(_guest, "initial", "");
                    teamInfo2.tw_name = AndroidUtils.getJsonString(_guest, "tw_name", "");
                    teamInfo2.tw_initial = AndroidUtils.getJsonString(_guest, "tw_initial", "");
                    teamInfo2.en_name = AndroidUtils.getJsonString(_guest, "en_name", "");
                    teamInfo2.en_initial = AndroidUtils.getJsonString(_guest, "en_initial", "");

                    teamInfo2.focus = AndroidUtils.getJsonInt(_guest, "focus", 0);

                    item.guestTeam = teamInfo2;


                    // Only this block has its own try. If reading race_start throws, all three
                    // handicaps fall back to "-", and a race without opening odds still reaches
                    // raceVec.
                    JSONObject _start = null;
                    try {
                        _start = AndroidUtils.getJsonObject(_temp, "race_start");
                        // "-" is also the fallback for each field, so the same placeholder appears
                        // whether one handicap or the whole object fails.
                        item.corner_handicap = AndroidUtils.getJsonString(_start, "corner_handicap", "-");
                        item.rangfen_handicap = AndroidUtils.getJsonString(_start, "rangfen_handicap", "-");
                        item.daxiao_handicap = AndroidUtils.getJsonString(_start, "daxiao_handicap", "-");
                    } catch (Exception e) {
                        item.corner_handicap = "-";
                        item.rangfen_handicap = "-";
                        item.daxiao_handicap = "-";
                    }


                    // race_half, race_end and race_data share the RaceInfo shape of goal, corner,
                    // card and penalty counts for each side, each with 0 as the fallback. These
                    // reads have no local try, so any exception they raise goes to the outer
                    // catch.
                    JSONObject _half = AndroidUtils.getJsonObject(_temp, "race_half");
                    RaceInfo raceInfoHalf = new RaceInfo();
                    raceInfoHalf.host_goal = AndroidUtils.getJsonInt(_half, "host_goal", 0);
                    raceInfoHalf.host_corner = AndroidUtils.getJsonInt(_half, "host_corner", 0);
                    raceInfoHalf.host_yellowcard = AndroidUtils.getJsonInt(_half, "host_yellowcard", 0);
                    raceInfoHalf.host_redcard = AndroidUtils.getJsonInt(_half, "host_redcard", 0);
                    raceInfoHalf.host_penalty = AndroidUtils.getJsonInt(_half, "host_penalty", 0);
                    raceInfoHalf.guest_goal = AndroidUtils.getJsonInt(_half, "guest_goal", 0);
                    raceInfoHalf.guest_corner = AndroidUtils.getJsonInt(_half, "guest_corner", 0);
                    raceInfoHalf.guest_yellowcard = AndroidUtils.getJsonInt(_half, "guest_yellowcard", 0);
                    raceInfoHalf.guest_redcard = AndroidUtils.getJsonInt(_half, "guest_redcard", 0);
                    raceInfoHalf.guest_penalty = AndroidUtils.getJsonInt(_half, "guest_penalty", 0);


                    item.race_half = raceInfoHalf;

                    JSONObject _end = AndroidUtils.getJsonObject(_temp, "race_end");
                    RaceInfo raceInfoEnd = new RaceInfo();
                    raceInfoEnd.host_goal = AndroidUtils.getJsonInt(_end, "host_goal", 0);
                    raceInfoEnd.host_corner = AndroidUtils.getJsonInt(_end, "host_corner", 0);
                    raceInfoEnd.host_yellowcard = AndroidUtils.getJsonInt(_end, "host_yellowcard", 0);
                    raceInfoEnd.host_redcard = AndroidUtils.getJsonInt(_end, "host_redcard", 0);
                    raceInfoEnd.host_penalty = AndroidUtils.getJsonInt(_end, "host_penalty", 0);
                    raceInfoEnd.guest_goal = AndroidUtils.getJsonInt(_end, "guest_goal", 0);
                    raceInfoEnd.guest_corner = AndroidUtils.getJsonInt(_end, "guest_corner", 0);
                    raceInfoEnd.guest_yellowcard = AndroidUtils.getJsonInt(_end, "guest_yellowcard", 0);
                    raceInfoEnd.guest_redcard = AndroidUtils.getJsonInt(_end, "guest_redcard", 0);
                    raceInfoEnd.guest_penalty = AndroidUtils.getJsonInt(_end, "guest_penalty", 0);

                    item.race_end = raceInfoEnd;

                    JSONObject _data = AndroidUtils.getJsonObject(_temp, "race_data");
                    RaceInfo raceInfoData = new RaceInfo();
                    raceInfoData.host_goal = AndroidUtils.getJsonInt(_data, "host_goal", 0);
                    raceInfoData.host_corner = AndroidUtils.getJsonInt(_data, "host_corner", 0);
                    raceInfoData.host_yellowcard = AndroidUtils.getJsonInt(_data, "host_yellowcard", 0);
                    raceInfoData.host_redcard = AndroidUtils.getJsonInt(_data, "host_redcard", 0);
                    raceInfoData.host_penalty = AndroidUtils.getJsonInt(_data, "host_penalty", 0);
                    raceInfoData.guest_goal = AndroidUtils.getJsonInt(_data, "guest_goal", 0);
                    raceInfoData.guest_corner = AndroidUtils.getJsonInt(_data, "guest_corner", 0);
                    raceInfoData.guest_yellowcard = AndroidUtils.getJsonInt(_data, "guest_yellowcard", 0);
                    raceInfoData.guest_redcard = AndroidUtils.getJsonInt(_data, "guest_redcard", 0);
                    raceInfoData.guest_penalty = AndroidUtils.getJsonInt(_data, "guest_penalty", 0);

                    item.race_data = raceInfoData;


                    // The event graph carries a status, ml and a list of events; the inner loop
                    // keeps the server's order.
                    JSONObject _eventGraph = AndroidUtils.getJsonObject(_temp, "events_graph");
                    EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
                    eventsgraphInfo.status = AndroidUtils.getJsonInt(_eventGraph, "status", 0);
                    eventsgraphInfo.ml = AndroidUtils.getJsonInt(_eventGraph, "ml", 0);

                    Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
                    // An exception from getJsonArray here, or from getJSONObject on an element
                    // that is not an object, also ends the whole parse.
                    JSONArray eventsJsonArray = AndroidUtils.getJsonArray(_eventGraph, "events");
                    for (int j = 0; j < eventsJsonArray.length(); j++) {
                        EventsInfo eventsInfoItem = new EventsInfo();
                        JSONObject _events = eventsJsonArray.getJSONObject(j);
                        eventsInfoItem.status = AndroidUtils.getJsonInt(_events, "status", 0);
                        // The event type comes from the short key "t".
                        eventsInfoItem.type = AndroidUtils.getJsonString(_events, "t", "");
                        eventsInfoItem.content = AndroidUtils.getJsonString(_events, "content", "");
                        eventsInfoVec.add(eventsInfoItem);
                    }

                    eventsgraphInfo.eventsInfoVec = eventsInfoVec;

                    item.eventsgraphInfo = eventsgraphInfo;


                    // A race is added only after all its nested parts are built, so raceVec never
                    // holds a half-filled item.
                    raceVec.add(item);

                }
            } else {
                // The inner try guards reading the error text. If that throws, the description
                // falls back to "ConnectException" with the same code "99".
                try {
                    _resultPacket.setIsError(true);
                    _resultPacket.setResultCode("99");
                    _resultPacket.setDescription(AndroidUtils.getJsonString(_json, "error", ""));
                } catch (Exception ex) {
                    _resultPacket.setIsError(true);
                    _resultPacket.setResultCode("99");
                    _resultPacket.setDescription("ConnectException");
                }
            }
        } catch (Exception e) {
            _resultPacket.setIsError(true);
            _resultPacket.setResultCode("99");
            _resultPacket.setDescription("ConnectException");
        }
        // The packet is always returned. Callers tell outcomes apart by its error flag, code and
        // description, not by exceptions.
        return _resultPacket;
    }
}
