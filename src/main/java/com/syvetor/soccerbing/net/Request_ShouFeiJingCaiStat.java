/*
 * Fetches paid jingcai statistics for four periods and unpacks each fixed-position array into one
 * ShouFeiJingCaiStatInfo. DoResponseData creates a new statInfo on every call, checks the status,
 * then reads day, week, month and quarter in that order.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.ShouFeiJingCaiStatInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_ShouFeiJingCaiStat extends RequsetBase{
	public ShouFeiJingCaiStatInfo	statInfo;
	private String	_token;
    	
    public Request_ShouFeiJingCaiStat(Context context,String token)
    {
        super(context);
        
        _token = token;
        _url +="v3/jingcai/mingren/stats";
    }
	
    @Override
    public JSONObject DoBeforeSendData(){   
		_requestJson = new JSONObject();   
		try
		{
			_requestJson.put("token", _token);

		}catch(Exception ex)
		{
			
		}
           
		return _requestJson;
    }
    
    @Override
    public ResultPacket DoResponseData(String stringJson) {
    	ResultPacket result = new ResultPacket();     		
    	// Created before the status check, so callers always get a non-null statInfo after
    	// DoResponseData, even when the reply is an error.
    	statInfo = new ShouFeiJingCaiStatInfo();
        try { 
        	JSONObject jsonObject = new JSONObject(stringJson);
        	int status = jsonObject.getInt("status");
    		if (status != 200) {
    			result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
    			return result;
    		}
    		
    		// Each period array is read by position: index 0 is an int count and indexes 1 and 2
    		// are doubles, so [12, 0.35, 0.6] sets count 12, yinglilv 0.35 and shenglv 0.6.
    		JSONArray jsonDay = AndroidUtils.getJsonArray(jsonObject, "day");
    		// An array with fewer than three items throws on the missing index, so the reply
    		// becomes code 99 and statInfo keeps only the values read before that point.
    		statInfo.day_all_count =jsonDay.getInt(0);
    		statInfo.day_yinglilv =jsonDay.getDouble(1);
    		statInfo.day_shenglv =jsonDay.getDouble(2);

    		JSONArray jsonWeek = AndroidUtils.getJsonArray(jsonObject, "week");
    		statInfo.week_all_count =jsonWeek.getInt(0);
    		statInfo.week_yinglilv =jsonWeek.getDouble(1);
    		statInfo.week_shenglv =jsonWeek.getDouble(2);
  
    		JSONArray jsonMonth = AndroidUtils.getJsonArray(jsonObject, "month");
    		statInfo.month_all_count =jsonMonth.getInt(0);
    		statInfo.month_yinglilv =jsonMonth.getDouble(1);
    		statInfo.month_shenglv =jsonMonth.getDouble(2);

    		JSONArray jsonQuarter = AndroidUtils.getJsonArray(jsonObject, "quarter");
    		statInfo.quarter_all_count =jsonQuarter.getInt(0);
    		statInfo.quarter_yinglilv =jsonQuarter.getDouble(1);
    		statInfo.quarter_shenglv =jsonQuarter.getDouble(2);
        } catch (Exception e) {
        	result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
			return result;
        }    
        return result;
    } 
}
