/*
 * Sends a user search with the token, search text and paging values, then turns the reply into
 * FollowerInfo entries held on the request object. DoBeforeSendData builds the request body from
 * the values captured by the constructor. DoResponseData parses the reply, fills total and
 * userInfoVec, and returns a ResultPacket whose error flag tells the caller whether those fields
 * hold fresh data.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_SearchUser extends RequsetBase{
    	
    	/**
    	 * Null until DoResponseData runs, which replaces it with a new, empty Vector on every
    	 * call; a reply that fails partway keeps only the entries added before the failure.
    	 */
    	public Vector<FollowerInfo>	userInfoVec; 
    	private 	String	_token;
    	private 	String	_search;
    	private     int _page;
    	private     int _per_page;
    	public      int	total;
        public Request_SearchUser(Context context,String token,String search,int page,int per_page)
        {
        	super(context);
        	
        	_token = token;           
        	_search = search;
        	_page = page;
        	_per_page = per_page;
        	
            // Appends the endpoint path to whatever _url holds after the superclass constructor,
            // so super(context) has to run first.
            _url +="v3/user/search";
        }
    	
        @Override
        public JSONObject DoBeforeSendData(){   
        	_requestJson = new JSONObject();   
        	try
        	{
        		_requestJson.put("token", _token);
        		_requestJson.put("search", _search);
        		_requestJson.put("page", _page);	
        		_requestJson.put("per_page", _per_page);	
        	}catch(Exception ex)
        	{
        		
        	}
               
        	return _requestJson;
        }
        
        @Override
        public ResultPacket DoResponseData(String stringJson) {
        	ResultPacket result = new ResultPacket();
        	userInfoVec  = new Vector<FollowerInfo>();
        	try { 
            	JSONObject jsonObject = new JSONObject(stringJson);
            	int status = jsonObject.getInt("status");
        		// A non-200 status and any exception (text that is not JSON, a missing status key,
        		// a missing users array) both return result code 99; only this branch carries the
        		// server's own error text.
        		if (status != 200) {
        			result.setIsError(true);
        			result.setResultCode("99");
        			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
        			return result;
        		}
        		
        		total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
        		// When total is 0 or negative the users array is never read, so a reply without
        		// that key still succeeds; when total is positive a missing users key makes
        		// getJSONArray throw, and the whole reply becomes an error.
        		if (total > 0)
        		{
    	        	JSONArray jArrays = jsonObject.getJSONArray("users");         	
    	   
    	        	for(int i=0;i<jArrays.length();i++)
    	        	{
    	        		JSONObject jObject = jArrays.getJSONObject(i);
    	        		FollowerInfo userInfo = new FollowerInfo();
    	        		userInfo.user_id = AndroidUtils.getJsonInt(jObject, "user_id", 0);
    	        		userInfo.username = AndroidUtils.getJsonString(jObject, "username", "");
    	        		userInfo.photo_url = AndroidUtils.getJsonString(jObject, "photo_url", "");
    	        		userInfo.dongtai_cnt = AndroidUtils.getJsonInt(jObject, "dongtai_cnt", 0);
    	        		userInfo.jingcai_cnt = AndroidUtils.getJsonInt(jObject, "jingcai_cnt", 0);
    	        		userInfo.is_followed = AndroidUtils.getJsonInt(jObject, "is_followed", 0);
    	        		userInfo.is_vip = AndroidUtils.getJsonInt(jObject, "is_vip", 0);
    	        		userInfo.is_subscribed = AndroidUtils.getJsonInt(jObject, "is_subscribed", 0);
    	        		
    	        		userInfoVec.add(userInfo);
    	           }
                }   	        	
    	            	        
            } catch (Exception e) {
            	result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription("ConnectException");
    			return result;
            }    
            return result;
        } 
}
