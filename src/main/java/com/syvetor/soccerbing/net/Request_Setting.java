/*
 * Uploads the full set of user preference flags and, once the server answers with status 200,
 * stores the same values locally through MarketUtils.UserSettings. The constructor captures every
 * value, and DoBeforeSendData copies each one into the request JSON under a key matching its
 * parameter name. DoResponseData writes the values to local storage only on success, so the local
 * copy changes only after the server has accepted them.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import org.json.JSONObject;

public class Request_Setting extends RequsetBase{
    /**
     * Kept in its own field because DoResponseData passes it to MarketUtils.UserSettings when
     * saving the accepted values.
     */
    private Context _context;
    private String    _token;
    private int       _race_sort_by;
    private int       _goal_notice_shengyin;
    private int       _goal_notice_zhendong;
    private int       _goal_notice_tanchuang;
    private int       _goal_notice_only_faved;
    private int       _push_on_fav;
    private int       _display_half_handicap;
    private int       _display_corner_on_timeline;
    private int       _push_on_qiangdui_lose;
    private int		 _push_on_corner;
    private int       _ignore_laba_comment;
	
    public Request_Setting(Context context,String token,int race_sort_by,int goal_notice_shengyin,
    										int goal_notice_zhendong,int goal_notice_tanchuang
    										,int goal_notice_only_faved,int push_on_fav
    										,int display_half_handicap,int display_corner_on_timeline,int push_on_qiangdui_lose,int push_on_corner,int ignore_laba_comment)
    {
        super(context);
        
        _context = context;
        
        _token = token;
        _race_sort_by = race_sort_by;
        _goal_notice_shengyin = goal_notice_shengyin;
        _goal_notice_zhendong = goal_notice_zhendong;
        _goal_notice_tanchuang = goal_notice_tanchuang;
        _goal_notice_only_faved = goal_notice_only_faved;
        _push_on_fav = push_on_fav;
        _display_half_handicap = display_half_handicap;
        _display_corner_on_timeline = display_corner_on_timeline;
        _push_on_qiangdui_lose = push_on_qiangdui_lose;
        _push_on_corner = push_on_corner;
        _ignore_laba_comment = ignore_laba_comment;
        
        // This path keeps a trailing slash, unlike the other endpoint paths appended in these
        // request classes.
        _url +="v3/user/settings/";
    }
	
    @Override
    public JSONObject DoBeforeSendData(){   
		_requestJson = new JSONObject();   
		try
		{
			// If a put throws, the keys added before it stay and the partly filled object is still
			// returned.
			_requestJson.put("token", _token);
			_requestJson.put("race_sort_by", _race_sort_by);
			_requestJson.put("goal_notice_shengyin", _goal_notice_shengyin);
			_requestJson.put("goal_notice_zhendong", _goal_notice_zhendong);
			_requestJson.put("goal_notice_tanchuang", _goal_notice_tanchuang);	
			_requestJson.put("goal_notice_only_faved", _goal_notice_only_faved);
			_requestJson.put("push_on_fav", _push_on_fav);	
			_requestJson.put("display_half_handicap", _display_half_handicap);	
			_requestJson.put("display_corner_on_timeline", _display_corner_on_timeline);	
			_requestJson.put("push_on_qiangdui_lose", _push_on_qiangdui_lose);	
			_requestJson.put("push_on_corner", _push_on_corner);
			_requestJson.put("ignore_laba_comment", _ignore_laba_comment);		
		}catch(Exception ex)
		{
			
		}
           
		return _requestJson;
    }
    
    @Override
    public ResultPacket DoResponseData(String stringJson) {
        ResultPacket result = new ResultPacket();                  
        try { 
        	JSONObject jsonObject = new JSONObject(stringJson);
        	int status = jsonObject.getInt("status");
    		// A rejected update returns here before anything is saved locally, so local settings
    		// keep their previous values.
    		if (status != 200) {
    			result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
    			return result;
    		}
    		
    		// Passes the values in the order the constructor received them; an exception thrown
    		// inside this call is caught below and reported as code 99 with ConnectException, even
    		// though the server has already accepted the change.
    		MarketUtils.UserSettings(_context,_race_sort_by,_goal_notice_shengyin,_goal_notice_zhendong,_goal_notice_tanchuang,_goal_notice_only_faved,_push_on_fav,_display_half_handicap,_display_corner_on_timeline,_push_on_qiangdui_lose,_push_on_corner, _ignore_laba_comment);
            
        } catch (Exception e) {
        	result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
			return result;
        }    
        return result;
    } 
}
