/*
 * Fetches a page of paid jingcai entries plus a list of users, flattening each nested reply object
 * into JingCaiInfo and UserInfo models stored on the request. DoBeforeSendData builds the paging
 * body and adds a next flag when _is_jiesuan is 0. DoResponseData resets both vectors, reads
 * total, parses the jingcai array only when total is positive, then parses the users array.
 * Callers read jingcaiVec, mingrenVec and total after checking the returned ResultPacket, since
 * any exception turns the whole reply into code 99.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_ShouFeiJingCaiList extends RequsetBase{
	/**
	 * Replaced by a new Vector at the start of each DoResponseData, so it is null only before the
	 * first reply.
	 */
	public 		Vector<JingCaiInfo>	jingcaiVec;
	public 		Vector<UserInfo>	mingrenVec;
    	private 	String	_token;
    	private  int		_page;
    	private  int		_per_page;
    	private int _is_jiesuan;
    	public  int	total;
    	
        public Request_ShouFeiJingCaiList(Context context,String token,int page,int per_page,int is_jiesuan)
        {
            super(context);
            
            _token = token;   
            _page = page;   
            _per_page = per_page;
            _is_jiesuan = is_jiesuan;
            _url +="v4/jingcai/mingren";
        }
    	
        @Override
        public JSONObject DoBeforeSendData(){   
        	_requestJson = new JSONObject();   
        	try
        	{
        		_requestJson.put("token", _token);
        		_requestJson.put("page", _page);	
        		_requestJson.put("per_page", _per_page);	
        		// With _is_jiesuan 0 the body gains next: 1; for any other value the key is left
        		// out rather than sent as 0.
        		if(_is_jiesuan == 0)
        			_requestJson.put("next", 1);	
        	}catch(Exception ex)
        	{
        		
        	}
               
        	return _requestJson;
        }
        
        @Override
        public ResultPacket DoResponseData(String stringJson) {
            ResultPacket result = new ResultPacket();
            jingcaiVec  = new Vector<JingCaiInfo>();
            mingrenVec = new Vector<UserInfo>();
            try { 
            	JSONObject jsonObject = new JSONObject(stringJson);
            	int status = jsonObject.getInt("status");
        		// A non-200 status returns before total is read, leaving total at its earlier
        		// value and both vectors empty.
        		if (status != 200) {
        			result.setIsError(true);
        			result.setResultCode("99");
        			result.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
        			return result;
        		}
        		
        		total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
        		// With total 0 the jingcai array is skipped even if present, while the users array
        		// below is still read; with a positive total a missing jingcai key makes
        		// getJSONArray throw and fails the whole reply.
        		if (total > 0)
        		{
        			JSONArray jArrays = jsonObject.getJSONArray("jingcai"); 
        			
        			
        			for(int i=0;i<jArrays.length();i++)
        			{
        				JSONObject jObject = jArrays.getJSONObject(i);
        				
        				JingCaiInfo jingcaiInfo = new JingCaiInfo();
        				jingcaiInfo.id = AndroidUtils.getJsonInt(jObject, "id", 0);
        				jingcaiInfo.type = AndroidUtils.getJsonString(jObject, "type", "");
        				jingcaiInfo.pankou = AndroidUtils.getJsonString(jObject, "pankou", "");
        				// peilv is read as a number, while all_peilv is kept as raw text in
        				// peilv_all.
        				jingcaiInfo.peilv = AndroidUtils.getJsonDouble(jObject, "peilv", 0);
        				jingcaiInfo.peilv_all = AndroidUtils.getJsonString(jObject, "all_peilv", "");
        				jingcaiInfo.yazhu = AndroidUtils.getJsonString(jObject, "yazhu", "");
        				jingcaiInfo.yazhu_coin = AndroidUtils.getJsonInt(jObject, "yazhu_coin", 0);
        				jingcaiInfo.shoufei_coin = AndroidUtils.getJsonInt(jObject, "shoufei_coin", 0);
        				jingcaiInfo.jieguo = AndroidUtils.getJsonString(jObject, "jieguo", "");
                        jingcaiInfo.reason = AndroidUtils.getJsonString(jObject, "reason",
                                "");
        				jingcaiInfo.is_hide_type = AndroidUtils.getJsonInt(jObject, "is_hide_type",0);
        				long add_time = AndroidUtils.getJsonLong(jObject, "add_time", 0);
        				
        				// Zero, which is also the default passed above, gives an empty string
        				// instead of formatting the epoch.
        				if(add_time == 0)
            			{
        					jingcaiInfo.add_time = "";
            			}
        				else
        				{	
	                	    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	                	    // Seconds are shifted back by 28800 (8 hours) before being turned into
	                	    // milliseconds and formatted in the device's default time zone:
	                	    // 1700000000 becomes 1699971200 and then Date(1699971200000L). The
	                	    // multiply is done on a long, so it cannot overflow an int.
	                	    add_time = add_time - 8*3600;
	    	                jingcaiInfo.add_time = sDateFormat.format(new java.util.Date(add_time * 1000));
        				}
        				
        				jingcaiInfo.can_view_jingcai = AndroidUtils.getJsonInt(jObject, "can_view_jingcai", 0);
                        
                        // The inplay_data values are copied straight onto JingCaiInfo, whereas the
                        // race_half and race_end blocks below each get their own RaceInfo.
                        JSONObject inplayObject = AndroidUtils.getJsonObject(jObject, "inplay_data");
                        jingcaiInfo.race_status = AndroidUtils.getJsonString(inplayObject, "race_status", "");
                        jingcaiInfo.host_goal = AndroidUtils.getJsonInt(inplayObject, "host_goal", 0);
                        jingcaiInfo.guest_goal = AndroidUtils.getJsonInt(inplayObject, "guest_goal", 0);
                        jingcaiInfo.host_corner = AndroidUtils.getJsonInt(inplayObject, "host_corner", 0);
                        jingcaiInfo.guest_corner = AndroidUtils.getJsonInt(inplayObject, "guest_corner", 0);
                        
                        
                        // race and its host, guest and league objects are read through
                        // AndroidUtils.getJsonObject, unlike user below, which uses getJSONObject
                        // and throws when the key is absent.
                        JSONObject raceObject = AndroidUtils.getJsonObject(jObject, "race");
                        jingcaiInfo.race_id = AndroidUtils.getJsonInt(raceObject, "id", 0);
        		    	JSONObject HostObject = AndroidUtils.getJsonObject(raceObject, "host");
        		    	jingcaiInfo.hostName = AndroidUtils.getJsonString(HostObject, "name", "");
        		    	JSONObject guestObject = AndroidUtils.getJsonObject(raceObject, "guest");
        		    	jingcaiInfo.guestName = AndroidUtils.getJsonString(guestObject, "name", "");
        		    	JSONObject leagueObject = AndroidUtils.getJsonObject(raceObject, "league");
        		    	jingcaiInfo.leagueName = AndroidUtils.getJsonString(leagueObject, "name", "");
        		    	jingcaiInfo.leagueName_short = AndroidUtils.getJsonString(leagueObject, "short_name", "");
        		    	jingcaiInfo.country_id = AndroidUtils.getJsonInt(leagueObject, "country_id", 0);
        		    	
        		    	long raceTime = AndroidUtils.getJsonLong(raceObject, "race_time", 0);
        				if(raceTime == 0)
            			{
            				jingcaiInfo.raceTime = "";
            			}
        				else
        				{
            				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");   
            				// The same 8-hour shift as add_time, applied to the race_time seconds.
            				raceTime = raceTime - 8*3600;
                            String date = sDateFormat.format(new java.util.Date(raceTime * 1000));  
                            jingcaiInfo.raceTime = date;	
        				}
        				
        				// 上半场
                		JSONObject raceHalfObject = AndroidUtils.getJsonObject(raceObject, "race_half");
                		// Ten counters, host and guest for goals, corners, yellow cards, red cards
                		// and penalties, each with default 0; race_end below uses the same key
                		// set.
                		RaceInfo raceHalfInfo = new RaceInfo();
                		raceHalfInfo.host_goal = AndroidUtils.getJsonInt(raceHalfObject, "host_goal", 0);
                		raceHalfInfo.host_corner = AndroidUtils.getJsonInt(raceHalfObject, "host_corner", 0);
                		raceHalfInfo.host_yellowcard = AndroidUtils.getJsonInt(raceHalfObject, "host_yellowcard", 0);
                		raceHalfInfo.host_redcard = AndroidUtils.getJsonInt(raceHalfObject, "host_redcard", 0);
                		raceHalfInfo.host_penalty = AndroidUtils.getJsonInt(raceHalfObject, "host_penalty", 0);
                		raceHalfInfo.guest_goal = AndroidUtils.getJsonInt(raceHalfObject, "guest_goal", 0);
                		raceHalfInfo.guest_corner = AndroidUtils.getJsonInt(raceHalfObject, "guest_corner", 0);
                		raceHalfInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceHalfObject, "guest_yellowcard", 0);
                		raceHalfInfo.guest_redcard = AndroidUtils.getJsonInt(raceHalfObject, "guest_redcard", 0);
                		raceHalfInfo.guest_penalty = AndroidUtils.getJsonInt(raceHalfObject, "guest_penalty", 0);
                		
                		jingcaiInfo.race_half = raceHalfInfo;
                		
                		// 全场
                		JSONObject raceEndObject = AndroidUtils.getJsonObject(raceObject, "race_end");
                		RaceInfo raceEndInfo = new RaceInfo();
                		raceEndInfo.host_goal = AndroidUtils.getJsonInt(raceEndObject, "host_goal", 0);
                		raceEndInfo.host_corner = AndroidUtils.getJsonInt(raceEndObject, "host_corner", 0);
                		raceEndInfo.host_yellowcard = AndroidUtils.getJsonInt(raceEndObject, "host_yellowcard", 0);
                		raceEndInfo.host_redcard = AndroidUtils.getJsonInt(raceEndObject, "host_redcard", 0);
                		raceEndInfo.host_penalty = AndroidUtils.getJsonInt(raceEndObject, "host_penalty", 0);
                		raceEndInfo.guest_goal = AndroidUtils.getJsonInt(raceEndObject, "guest_goal", 0);
                		raceEndInfo.guest_corner = AndroidUtils.getJsonInt(raceEndObject, "guest_corner", 0);
                		raceEndInfo.guest_yellowcard = AndroidUtils.getJsonInt(raceEndObject, "guest_yellowcard", 0);
                		raceEndInfo.guest_redcard = AndroidUtils.getJsonInt(raceEndObject, "guest_redcard", 0);
                		raceEndInfo.guest_penalty = AndroidUtils.getJsonInt(raceEndObject, "guest_penalty", 0);
                		
                		jingcaiInfo.race_end = raceEndInfo;
                		
                		// getJSONObject is strict: an entry without a user object throws, so one
                		// malformed entry discards the whole page with code 99.
                		JSONObject userObject = jObject.getJSONObject("user");
                		jingcaiInfo.photo_url =  AndroidUtils.getJsonString(userObject, "photo_url", "");
                		jingcaiInfo.user_id =  AndroidUtils.getJsonInt(userObject, "user_id", 0);
                		jingcaiInfo.username =  AndroidUtils.getJsonString(userObject, "username", "");
						jingcaiInfo.is_vip = AndroidUtils.getJsonInt(userObject,
								"is_vip", 0);
                        jingcaiInfo.bangdan_type =  AndroidUtils.getJsonString(userObject, "bangdan_type", "");
                        jingcaiInfo.bangdan_order =  AndroidUtils.getJsonInt(userObject, "bangdan_order", 0);
                    	jingcaiInfo.bangdan_is_inplay = AndroidUtils.getJsonInt(userObject,
								"bangdan_is_inplay", 0);
                		// Added only after every nested block has been parsed, so an exception
                		// partway through an entry never leaves a half-filled JingCaiInfo in the
                		// vector.
                		jingcaiVec.add(jingcaiInfo);
                		
        			}        			
        		}
        		
        		// 名人列表始终解析
        		JSONArray jArrays = AndroidUtils.getJsonArray(jsonObject, "users");
        		
        		// Each UserInfo keeps photo_url under photo and user_id under userid, names that
        		// differ from the FollowerInfo fields filled in the search request.
        		for(int i=0;i<jArrays.length();i++)
        		{
        			JSONObject jObject = jArrays.getJSONObject(i);
        			
        			UserInfo userInfo = new UserInfo();
        			userInfo.photo = AndroidUtils.getJsonString(jObject, "photo_url", "");
        			userInfo.userid = AndroidUtils.getJsonInt(jObject, "user_id", 0);
        			userInfo.username = AndroidUtils.getJsonString(jObject, "username", "");
					userInfo.is_vip = AndroidUtils.getJsonInt(jObject,
							"is_vip", 0);
        			mingrenVec.add(userInfo);
        		}
        		
            } catch (Exception e) {
            	// Every exception, from text that is not JSON to a missing strict key, ends here
            	// with code 99 and ConnectException in place of the server's own error text.
            	result.setIsError(true);
    			result.setResultCode("99");
    			result.setDescription("ConnectException");
    			return result;
            }    
            return result;
        } 
}
