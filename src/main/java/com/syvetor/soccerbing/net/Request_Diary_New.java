/*
 * Builds the POST body for the v6 diary endpoint and turns its JSON reply into a list of matches
 * plus five lists of filter choices. The constructor stores the query and appends the path to the
 * base URL. DoBeforeSendData turns that stored state into _requestJson. DoResponseData fills
 * diaryInfoVec, total and the diaryFilterInfoVec_* fields, which callers read from the object
 * after it returns. Both failure paths report result code "99" in the returned ResultPacket, so
 * only the description separates a server-side error from a parse failure.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryFilterInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds both the request parameters and the parsed results, so an instance carries one round trip.
 * A second DoResponseData call replaces diaryInfoVec every time, and replaces the filter vectors
 * only as far as that parse gets.
 */
public class Request_Diary_New extends RequsetBase {
    /**
     * Sent as-is under the token key; nothing here checks it for null or empty.
     */
    private String _token;
    /**
     * Cursor for paging; it is put into the body only when _day is empty.
     */
    private String _last;
    private String _day;
    /**
     * _page and _pagenum go out unchanged as page and per_page; their range is not checked here.
     */
    private int _page;
    private int _pagenum;
    /**
     * Chooses which request key carries _filterStr: 1 league_ids, 2 rangfens, 3 daxiaos, 4
     * corners, 5 country_ids. Any other value sends no filter key, even with a non-empty filter
     * string.
     */
    private int _type;
    private String _filterStr;  // 多项之间用逗号分隔
    private int _only_need;     //0: need all columns  ；  1：only need specified columns
    
    /**
     * Taken from the reply's total field, with 0 when the key is absent. A non-200 reply or an
     * exception thrown before it is read leaves the previous value.
     */
    public int total;
    
    /**
     * Replaced with a new empty vector at the start of every DoResponseData call. After a failed
     * parse it holds only the races completed before the throw.
     */
    public Vector<DiaryInfo> diaryInfoVec;
    /**
     * The five filter vectors are created only after every race has parsed, in the order league,
     * country, rangfen, daxiao, corner. If a reply fails before a vector is reached, that vector
     * keeps the previous call's list, or stays null if none was ever built.
     */
    public Vector<DiaryFilterInfo> diaryFilterInfoVec_league;   //联赛过滤器集合
    public Vector<DiaryFilterInfo> diaryFilterInfoVec_country;  //国家过滤器集合
    public Vector<DiaryFilterInfo> diaryFilterInfoVec_rangfen;  //让分过滤器集合
    public Vector<DiaryFilterInfo> diaryFilterInfoVec_daxiao;   //大小过滤器集合
    public Vector<DiaryFilterInfo> diaryFilterInfoVec_corner;   //角球过滤器集合
           
    //last是最后一项的id, day是某一天的日期, page是第几页, per_page是每页几项, type是分类(分别是联赛/让分/大小/角球/国家), filterStr是根据type区分的选项id, onlyNeed是是否需要所有列(0:所有列; 1：特有列)
    public Request_Diary_New(Context context, String token, String last, String day, int page, int pagenum, int type, String filterStr, int only_need)
    {
        super(context);
        
        _token          = token;
        _last           = last;
        _day            = day;
        _page           = page;
        _pagenum        = pagenum;
        _type           = type;
        _filterStr      = filterStr;
        _only_need      = only_need;
        _method         = "POST";
        // Appends the path to the base URL that super(context) prepares, so it must stay after
        // that call. The verb is set to POST explicitly here.
        _url            = _url + "v6/diary";
    }

    @Override
    public JSONObject DoBeforeSendData()
    {
        _requestJson  = new JSONObject();
        
        try
        {
            _requestJson.put("token", _token);
            // Two query modes share this body. With day "" the body gets last and no timezone.
            // With a non-empty day, last is dropped and timezone is added. The day key itself is
            // always sent, even when empty.
            if (_day.equals(""))
                _requestJson.put("last", _last);
            _requestJson.put("day", _day);
            _requestJson.put("page", _page);
            _requestJson.put("per_page", _pagenum);
            _requestJson.put("only_need", _only_need);
            
            if (!_day.equals(""))
            {
                //按某一天查询时附带当前时区
                _requestJson.put("timezone", MarketUtils.getCurrentTimeZone());
            }
            
            // An empty filter string sends no filter key at all, whatever _type holds.
            if (!_filterStr.equals(""))
            {
                if(_type == 1)
                    _requestJson.put("league_ids", _filterStr);
                else if(_type == 2)
                    _requestJson.put("rangfens", _filterStr);
                else if(_type == 3)
                    _requestJson.put("daxiaos", _filterStr);
                else if(_type == 4)
                    _requestJson.put("corners", _filterStr);
                else if(_type == 5)
                    _requestJson.put("country_ids", _filterStr);
            }
        } catch (Exception ex) {
        }
        
        return _requestJson;
    }

    @Override
    public ResultPacket DoResponseData(String strJson)
    {
        ResultPacket resultPacket = new ResultPacket();
        int size;
        JSONArray jArry1;
        JSONArray jArry2;
        JSONArray jArry3;
        JSONArray jArry4;
        JSONArray jArry5;
        diaryInfoVec = new Vector<DiaryInfo>();
        
        try 
        {
            JSONObject jObj = new JSONObject(strJson);  //整个json数据转化为jobject(包含所有属性信息)
            
            //判断状态码
            int status = jObj.getInt("status");
            // Only status 200 is parsed. getInt above throws when status is missing, so such a
            // reply lands in the catch, not in the else branch.
            if (status == 200)
            {
                total = AndroidUtils.getJsonInt(jObj, "total", 0);
                JSONArray jArry;                    //jArry变量用来处理races属性 races属性可以有多个
                // getJSONArray throws when races is absent, so a 200 reply without races ends as
                // ConnectException with an empty diaryInfoVec.
                jArry = jObj.getJSONArray("races");
                size = jArry.length();              //races属性中共有几个元素. 即jArry的大小
                DiaryInfo diaryInfo;
                
                // Each race element becomes one DiaryInfo with a nested league, two teams, an
                // event graph, opening handicaps and three score snapshots, appended in the
                // server's order.
                for(int i=0; i<size; i++)
                {
                    diaryInfo = new DiaryInfo();
                    
                    // getJSONObject throws if an element is not an object, which aborts the whole
                    // reply.
                    JSONObject jsonObject = jArry.getJSONObject(i);    //获取races中第i个元素
                    
                    diaryInfo.id            = AndroidUtils.getJsonInt(jsonObject, "id", 0);
                    diaryInfo.league_id     = AndroidUtils.getJsonInt(jsonObject, "league_id", 0);
                    diaryInfo.host_id       = AndroidUtils.getJsonInt(jsonObject, "host_id", 0);
                    diaryInfo.guest_id      = AndroidUtils.getJsonInt(jsonObject, "guest_id", 0);
                    diaryInfo.status        = AndroidUtils.getJsonString(jsonObject, "status", "");
                    // The lvc key is stored in the live field.
                    diaryInfo.live          = AndroidUtils.getJsonInt(jsonObject, "lvc", 0);
                    diaryInfo.rcn           = AndroidUtils.getJsonInt(jsonObject, "rcn", 0);
                    
                    // race_time is read with getLong rather than a defaulting helper, so a missing
                    // or non-numeric time aborts the whole parse.
                    long jsLongRaceTime = jsonObject.getLong("race_time");
                    // 0 means no time and yields an empty string. It is tested before the shift,
                    // so it never becomes a date 28800 s before the epoch.
                    if (jsLongRaceTime == 0)
                        diaryInfo.race_time = "";
                    else
                    {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        // The seconds value is moved back 28800 s (8 hours), converted to
                        // milliseconds, and formatted in the device's default time zone, because
                        // the SimpleDateFormat is built without one. For example, 1500028800
                        // becomes new Date(1500000000000L).
                        Date date = new Date((jsLongRaceTime - 28800) * 1000);    //时间都不处理时区 时间戳减去28800在显示格式化
                        diaryInfo.race_time = sdf.format(date);
                    }
                    
                    diaryInfo.focus         = AndroidUtils.getJsonInt(jsonObject, "focus", 0);
                    diaryInfo.is_faved      = AndroidUtils.getJsonInt(jsonObject, "is_faved", 0);
                    diaryInfo.important     = AndroidUtils.getJsonInt(jsonObject, "important", 0);
                    diaryInfo.have_enough_history = AndroidUtils.getJsonInt(jsonObject, "have_enough_history", 0);
                    diaryInfo.is_started    = AndroidUtils.getJsonInt(jsonObject, "is_started", 0);
                    diaryInfo.host_pm       = AndroidUtils.getJsonInt(jsonObject, "host_pm", 0);
                    diaryInfo.guest_pm      = AndroidUtils.getJsonInt(jsonObject, "guest_pm", 0);
                    
                    // The nested league object supplies names in the plain, tw_ and en_ variants
                    // plus flags. Its jing_cai, zu_cai and bei_dan keys are stored in jingcai,
                    // zucai and danchang.
                    JSONObject jsonObject_league = AndroidUtils.getJsonObject(jsonObject, "league");
                    
                    LeaguesInfo leaguesInfo = new LeaguesInfo();
                    
                    leaguesInfo.id          = AndroidUtils.getJsonInt(jsonObject_league, "id", 0);
                    leaguesInfo.country_id  = AndroidUtils.getJsonInt(jsonObject_league, "country_id", 0);
                    leaguesInfo.name        = AndroidUtils.getJsonString(jsonObject_league, "name", "");
                    leaguesInfo.short_name  = AndroidUtils.getJsonString(jsonObject_league, "short_name", "");
                    leaguesInfo.initial     = AndroidUtils.getJsonString(jsonObject_league, "initial", "");
                    leaguesInfo.tw_name     = AndroidUtils.getJsonString(jsonObject_league, "tw_name", "");
                    leaguesInfo.tw_initial  = AndroidUtils.getJsonString(jsonObject_league, "tw_initial", "");
                    leaguesInfo.en_name     = AndroidUtils.getJsonString(jsonObject_league, "en_name", "");
                    leaguesInfo.en_initial  = AndroidUtils.getJsonString(jsonObject_league, "en_initial", "");
                    leaguesInfo.focus       = AndroidUtils.getJsonInt(jsonObject_league, "focus", 0);
                    leaguesInfo.important   = AndroidUtils.getJsonInt(jsonObject_league, "important", 0);
                    leaguesInfo.jingcai     = AndroidUtils.getJsonInt(jsonObject_league, "jing_cai", 0);
                    leaguesInfo.zucai       = AndroidUtils.getJsonInt(jsonObject_league, "zu_cai", 0);
                    leaguesInfo.danchang    = AndroidUtils.getJsonInt(jsonObject_league, "bei_dan", 0);
                    
                    leaguesInfo.country_name    = AndroidUtils.getJsonString(jsonObject_league, "country_name", "");
                    leaguesInfo.country_initial = AndroidUtils.getJsonString(jsonObject_league, "country_initial", "");
                    
                    diaryInfo.leaguesInfo = leaguesInfo;
                    
                    //主队信息
                    JSONObject jsonObject_hostTeam = AndroidUtils.getJsonObject(jsonObject, "host");
                    
                    // Host and guest teams are read the same way from the host and guest objects.
                    TeamInfo hostTeam = new TeamInfo();
                    
                    hostTeam.id             = AndroidUtils.getJsonInt(jsonObject_hostTeam, "id", 0);
                    hostTeam.country_id     = AndroidUtils.getJsonInt(jsonObject_hostTeam, "id", 0);
                    hostTeam.name           = AndroidUtils.getJsonString(jsonObject_hostTeam, "name", "");
                    hostTeam.initial        = AndroidUtils.getJsonString(jsonObject_hostTeam, "initial", "");
                    hostTeam.focus          = AndroidUtils.getJsonInt(jsonObject_hostTeam, "focus", 0);
                    
                    diaryInfo.hostTeam = hostTeam;
                    
                    //客队信息
                    JSONObject jsonObject_guestTeam = AndroidUtils.getJsonObject(jsonObject, "guest");
                    
                    TeamInfo guestTeam = new TeamInfo();
                    
                    guestTeam.id            = AndroidUtils.getJsonInt(jsonObject_guestTeam, "id", 0);
                    guestTeam.country_id    = AndroidUtils.getJsonInt(jsonObject_guestTeam, "id", 0);
                    guestTeam.name          = AndroidUtils.getJsonString(jsonObject_guestTeam, "name", "");
                    guestTeam.initial       = AndroidUtils.getJsonString(jsonObject_guestTeam, "initial", "");
                    guestTeam.focus         = AndroidUtils.getJsonInt(jsonObject_guestTeam, "focus", 0);
                    
                    diaryInfo.guestTeam = guestTeam;
                    
                    //事件图
                    JSONObject jsonObject_eventsGraphInfo = AndroidUtils.getJsonObject(jsonObject, "events_graph");
                    
                    // events_graph gives status, ml and an events array. Each event keeps its t
                    // key as type, in array order.
                    EventsgraphInfo eventsgraphInfo = new EventsgraphInfo();
                    
                    eventsgraphInfo.status  = AndroidUtils.getJsonInt(jsonObject_eventsGraphInfo, "status", 0);
                    eventsgraphInfo.ml      = AndroidUtils.getJsonInt(jsonObject_eventsGraphInfo, "ml", 0);
                    
                    Vector<EventsInfo> eventsInfoVec = new Vector<EventsInfo>();
                    EventsInfo eventsInfo;
                    
                    jArry1 = AndroidUtils.getJsonArray(jsonObject_eventsGraphInfo, "events");
                    
                    // An empty events array still attaches an empty eventsInfoVec to the graph
                    // rather than leaving it null.
                    for(int j=0; j<jArry1.length(); j++)
                    {
                        eventsInfo = new EventsInfo();
                        
                        JSONObject jsonObject_events = jArry1.getJSONObject(j);
                        
                        eventsInfo.status   = AndroidUtils.getJsonInt(jsonObject_events, "status", 0);
                        eventsInfo.type     = AndroidUtils.getJsonString(jsonObject_events, "t", "");
                        eventsInfo.content  = AndroidUtils.getJsonString(jsonObject_events, "content", "");
                        eventsInfoVec.add(eventsInfo);
                    }
                    
                    eventsgraphInfo.eventsInfoVec = eventsInfoVec;
                    
                    diaryInfo.eventsgraphInfo = eventsgraphInfo;
                    
                    //开场盘口
                    JSONObject jsonObject_race_start = AndroidUtils.getJsonObject(jsonObject, "race_start");
                    
                    // Opening handicaps fall back to "-" rather than "" when a key is absent.
                    diaryInfo.corner_handicap   = AndroidUtils.getJsonString(jsonObject_race_start, "corner_handicap", "-");
                    diaryInfo.rangfen_handicap  = AndroidUtils.getJsonString(jsonObject_race_start, "rangfen_handicap", "-");
                    diaryInfo.daxiao_handicap   = AndroidUtils.getJsonString(jsonObject_race_start, "daxiao_handicap", "-");
                    
                    //半场数据
                    JSONObject jsonObject_race_half = AndroidUtils.getJsonObject(jsonObject, "race_half");
                    
                    // race_half, race_end and race_data each fill their own RaceInfo with the same
                    // ten host and guest counts, and a missing count becomes 0.
                    RaceInfo raceInfo_half = new RaceInfo();
                    
                    raceInfo_half.host_goal         = AndroidUtils.getJsonInt(jsonObject_race_half, "host_goal", 0);
                    raceInfo_half.host_corner       = AndroidUtils.getJsonInt(jsonObject_race_half, "host_corner", 0);
                    raceInfo_half.host_yellowcard   = AndroidUtils.getJsonInt(jsonObject_race_half, "host_yellowcard", 0);
                    raceInfo_half.host_redcard      = AndroidUtils.getJsonInt(jsonObject_race_half, "host_redcard", 0);
                    raceInfo_half.host_penalty      = AndroidUtils.getJsonInt(jsonObject_race_half, "host_penalty", 0);
                    raceInfo_half.guest_goal        = AndroidUtils.getJsonInt(jsonObject_race_half, "guest_goal", 0);
                    raceInfo_half.guest_corner      = AndroidUtils.getJsonInt(jsonObject_race_half, "guest_corner", 0);
                    raceInfo_half.guest_yellowcard  = AndroidUtils.getJsonInt(jsonObject_race_half, "guest_yellowcard", 0);
                    raceInfo_half.guest_redcard     = AndroidUtils.getJsonInt(jsonObject_race_half, "guest_redcard", 0);
                    raceInfo_half.guest_penalty     = AndroidUtils.getJsonInt(jsonObject_race_half, "guest_penalty", 0);
                    
                    diaryInfo.race_half = raceInfo_half;
                    
                    //全场数据
                    JSONObject jsonObject_race_end = AndroidUtils.getJsonObject(jsonObject, "race_end");
                    
                    RaceInfo raceInfo_end = new RaceInfo();
                    
                    raceInfo_end.host_goal          = AndroidUtils.getJsonInt(jsonObject_race_end, "host_goal", 0);
                    raceInfo_end.host_corner        = AndroidUtils.getJsonInt(jsonObject_race_end, "host_corner", 0);
                    raceInfo_end.host_yellowcard    = AndroidUtils.getJsonInt(jsonObject_race_end, "host_yellowcard", 0);
                    raceInfo_end.host_redcard       = AndroidUtils.getJsonInt(jsonObject_race_end, "host_redcard", 0);
                    raceInfo_end.host_penalty       = AndroidUtils.getJsonInt(jsonObject_race_end, "host_penalty", 0);
                    raceInfo_end.guest_goal         = AndroidUtils.getJsonInt(jsonObject_race_end, "guest_goal", 0);
                    raceInfo_end.guest_corner       = AndroidUtils.getJsonInt(jsonObject_race_end, "guest_corner", 0);
                    raceInfo_end.guest_yellowcard   = AndroidUtils.getJsonInt(jsonObject_race_end, "guest_yellowcard", 0);
                    raceInfo_end.guest_redcard      = AndroidUtils.getJsonInt(jsonObject_race_end, "guest_redcard", 0);
                    raceInfo_end.guest_penalty      = AndroidUtils.getJsonInt(jsonObject_race_end, "guest_penalty", 0);
                    
                    diaryInfo.race_end = raceInfo_end;
                    
                    //实时数据
                    JSONObject jsonObject_race_data = AndroidUtils.getJsonObject(jsonObject, "race_data");
                    
                    RaceInfo raceInfo_data = new RaceInfo();
                    
                    raceInfo_data.host_goal         = AndroidUtils.getJsonInt(jsonObject_race_data, "host_goal", 0);
                    raceInfo_data.host_corner       = AndroidUtils.getJsonInt(jsonObject_race_data, "host_corner", 0);
                    raceInfo_data.host_yellowcard   = AndroidUtils.getJsonInt(jsonObject_race_data, "host_yellowcard", 0);
                    raceInfo_data.host_redcard      = AndroidUtils.getJsonInt(jsonObject_race_data, "host_redcard", 0);
                    raceInfo_data.host_penalty      = AndroidUtils.getJsonInt(jsonObject_race_data, "host_penalty", 0);
                    raceInfo_data.guest_goal        = AndroidUtils.getJsonInt(jsonObject_race_data, "guest_goal", 0);
                    raceInfo_data.guest_corner      = AndroidUtils.getJsonInt(jsonObject_race_data, "guest_corner", 0);
                    raceInfo_data.guest_yellowcard  = AndroidUtils.getJsonInt(jsonObject_race_data, "guest_yellowcard", 0);
                    raceInfo_data.guest_redcard     = AndroidUtils.getJsonInt(jsonObject_race_data, "guest_redcard", 0);
                    raceInfo_data.guest_penalty     = AndroidUtils.getJsonInt(jsonObject_race_data, "guest_penalty", 0);
                    
                    diaryInfo.race_data = raceInfo_data;
                    
                    // Added only after every nested part is read, so a throw partway through a
                    // race leaves that race out.
                    diaryInfoVec.add(diaryInfo);
                }
                
                //stats属性
                JSONObject jsonObject_stats = AndroidUtils.getJsonObject(jObj, "stats");
                
                //联赛过滤器条件
                DiaryFilterInfo diaryFilterInfo;
                // The stats object carries one array per filter kind. Only the league entries read
                // the zc, jc and bd counts; the other four kinds read id, name, initial and count.
                jArry1 = AndroidUtils.getJsonArray(jsonObject_stats, "league");
                // Replaced before filling, so entries from an earlier reply never mix with this
                // one.
                diaryFilterInfoVec_league = new Vector<DiaryFilterInfo>();
                for(int i=0; i<jArry1.length(); i++)
                {
                    JSONObject jsonObject_league = jArry1.getJSONObject(i);
                    
                    diaryFilterInfo = new DiaryFilterInfo();
                    
                    // Filter ids are kept as strings here, while the race and league ids above are
                    // ints.
                    diaryFilterInfo.id        = AndroidUtils.getJsonString(jsonObject_league, "id", "");
                    diaryFilterInfo.name      = AndroidUtils.getJsonString(jsonObject_league, "name", "");
                    diaryFilterInfo.initial   = AndroidUtils.getJsonString(jsonObject_league, "initial", "");
                    diaryFilterInfo.count     = AndroidUtils.getJsonInt(jsonObject_league, "count", 0);
                    diaryFilterInfo.zc        = AndroidUtils.getJsonInt(jsonObject_league, "zc", 0);
                    diaryFilterInfo.jc        = AndroidUtils.getJsonInt(jsonObject_league, "jc", 0);
                    diaryFilterInfo.bd        = AndroidUtils.getJsonInt(jsonObject_league, "bd", 0);
                    
                    diaryFilterInfoVec_league.add(diaryFilterInfo);
                }
                
                //国家过滤器条件
                jArry2 = AndroidUtils.getJsonArray(jsonObject_stats, "country");
                diaryFilterInfoVec_country = new Vector<DiaryFilterInfo>();
                for(int i=0; i<jArry2.length(); i++)
                {
                    JSONObject jsonObject_country = jArry2.getJSONObject(i);
                    
                    diaryFilterInfo = new DiaryFilterInfo();
                    
                    diaryFilterInfo.id        = AndroidUtils.getJsonString(jsonObject_country, "id", "");
                    diaryFilterInfo.name      = AndroidUtils.getJsonString(jsonObject_country, "name", "");
                    diaryFilterInfo.initial   = AndroidUtils.getJsonString(jsonObject_country, "initial", "");
                    diaryFilterInfo.count     = AndroidUtils.getJsonInt(jsonObject_country, "count", 0);
                    
                    diaryFilterInfoVec_country.add(diaryFilterInfo);
                }
                
                //让分过滤器条件
                jArry3 = AndroidUtils.getJsonArray(jsonObject_stats, "rangfen");
                diaryFilterInfoVec_rangfen = new Vector<DiaryFilterInfo>();
                for(int i=0; i<jArry3.length(); i++)
                {
                    JSONObject jsonObject_rangfen = jArry3.getJSONObject(i);
                    
                    diaryFilterInfo = new DiaryFilterInfo();
                    
                    diaryFilterInfo.id        = AndroidUtils.getJsonString(jsonObject_rangfen, "id", "");
                    diaryFilterInfo.name      = AndroidUtils.getJsonString(jsonObject_rangfen, "name", "");
                    diaryFilterInfo.initial   = AndroidUtils.getJsonString(jsonObject_rangfen, "initial", "");
                    diaryFilterInfo.count     = AndroidUtils.getJsonInt(jsonObject_rangfen, "count", 0);
                    
                    diaryFilterInfoVec_rangfen.add(diaryFilterInfo);
                }
                
                //大小过滤条件
                jArry4 = AndroidUtils.getJsonArray(jsonObject_stats, "daxiao");
                diaryFilterInfoVec_daxiao = new Vector<DiaryFilterInfo>();
                for(int i=0; i<jArry4.length(); i++)
                {
                    JSONObject jsonObject_daxiao = jArry4.getJSONObject(i);
                    
                    diaryFilterInfo = new DiaryFilterInfo();
                    
                    diaryFilterInfo.id        = AndroidUtils.getJsonString(jsonObject_daxiao, "id", "");
                    diaryFilterInfo.name      = AndroidUtils.getJsonString(jsonObject_daxiao, "name", "");
                    diaryFilterInfo.initial   = AndroidUtils.getJsonString(jsonObject_daxiao, "initial", "");
                    diaryFilterInfo.count     = AndroidUtils.getJsonInt(jsonObject_daxiao, "count", 0);
                    
                    diaryFilterInfoVec_daxiao.add(diaryFilterInfo);
                }
                
                //角球过滤条件
                jArry5 = AndroidUtils.getJsonArray(jsonObject_stats, "corner");
                diaryFilterInfoVec_corner = new Vector<DiaryFilterInfo>();
                for(int i=0; i<jArry5.length(); i++)
               {
                   JSONObject jsonObject_corner = jArry5.getJSONObject(i);
                   
                   diaryFilterInfo = new DiaryFilterInfo();
                   
                   diaryFilterInfo.id        = AndroidUtils.getJsonString(jsonObject_corner, "id", "");
                   diaryFilterInfo.name      = AndroidUtils.getJsonString(jsonObject_corner, "name", "");
                   diaryFilterInfo.initial   = AndroidUtils.getJsonString(jsonObject_corner, "initial", "");
                   diaryFilterInfo.count     = AndroidUtils.getJsonInt(jsonObject_corner, "count", 0);
                   
                   diaryFilterInfoVec_corner.add(diaryFilterInfo);
               }
            }
            else
            {
                // A non-200 status keeps the server's error text as the description. The race list
                // stays as it was reset at the top of the method.
                resultPacket.setIsError(true);
                resultPacket.setResultCode("99");
                resultPacket.setDescription(AndroidUtils.getJsonString(jObj, "error", ""));
            }
        } 
        catch (Exception ex)
        {
            // Any exception is reported as ConnectException with code 99, the same code as a
            // server error. This covers malformed JSON, a missing status, races or race_time, and
            // a non-object element.
            resultPacket.setIsError(true);
            resultPacket.setResultCode("99");
            resultPacket.setDescription("ConnectException");
        }
        
        return resultPacket;
    }

}
