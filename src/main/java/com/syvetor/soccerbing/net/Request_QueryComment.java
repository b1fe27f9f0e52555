/*
 * Builds the request body for a race comment listing query and turns the server reply into
 * CommentInfo objects. The constructor stores the query values and appends the endpoint path to
 * the inherited _url. DoBeforeSendData copies those values into _requestJson. DoResponseData fills
 * commentInfoVec and total, and returns a ResultPacket marked as an error with code "99" when the
 * status is not 200 or any exception is thrown. Each row carries its author and mentioned users,
 * plus either a JingCaiInfo (type_id 1 or 2) or up to two levels of quoted replies.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed results are left in the public fields of this same instance, so callers read
 * commentInfoVec and total from the request object once DoResponseData has returned.
 */
public class Request_QueryComment extends RequsetBase {
	
	//评论列表
	public Vector<CommentInfo> commentInfoVec;
	/**
	 * Taken from the server's "total" key rather than from the size of commentInfoVec. It keeps
	 * its previous value when the status is not 200, or when parsing throws before this key is
	 * read.
	 */
	public int total;
	
	/**
	 * Constructor arguments are held unchanged until DoBeforeSendData copies each one into the
	 * request JSON, under its name without the leading underscore.
	 */
	private String _token;
	private int _race_id;
	private int _page;
	private int _per_page;
	private int _min_comment_id;	
	private int _is_inplay;
	private int _following;
	private int _view_user_id;
	
	/**
	 * Only stores the values, so building the object does no network or JSON work.
	 */
	public Request_QueryComment(
			Context context,
			String token,
			int race_id,
			int page,
			int per_page,
			int min_comment_id,
			int is_inplay,
			int following,
			int view_user_id
			) {
		super(context);
		_token=token;
		_race_id=race_id;
		_page=page;
		_per_page=per_page;
		_min_comment_id=min_comment_id;
		_is_inplay=is_inplay;
		_following=following;
		_view_user_id=view_user_id;
		// Appended to whatever base address the parent constructor put in _url, which is why
		// super(context) must run first.
		_url=_url+"v11/race/comment";
	}
	/**
	 * Rebuilds _requestJson from scratch on every call. Any exception from put is swallowed, and
	 * the object filled so far is still returned.
	 */
	@Override
	public JSONObject DoBeforeSendData(){
		_requestJson=new JSONObject();
		try{
			// With org.json, putting a null value removes the key, so a null token means no
			// "token" entry is sent.
			_requestJson.put("token",_token);			
		    _requestJson.put("race_id", _race_id);	
		    _requestJson.put("page", _page);	
		    _requestJson.put("per_page", _per_page);
		    _requestJson.put("min_comment_id", _min_comment_id);	
		    _requestJson.put("is_inplay",_is_inplay);
		    _requestJson.put("following",_following);
		    _requestJson.put("view_user_id", _view_user_id);
		} catch (Exception ex) {
		}
	    return _requestJson;
	    }
	/**
	 * Parses one whole reply. A missing key handled by the AndroidUtils helpers takes the fallback
	 * value given as the last argument, while direct getInt and getJSONObject calls throw and end
	 * in the catch block below.
	 */
	@Override
	public ResultPacket DoResponseData(String responseTxt) {
		ResultPacket result = new ResultPacket();
		// Replaced on every call before parsing, so it is never null afterwards and never mixes
		// rows from an earlier reply.
		commentInfoVec=new Vector<CommentInfo>();
		try {
			JSONObject jobj = new JSONObject(responseTxt);
			// getInt throws when "status" is missing or not a number, which is reported through
			// the catch block as "ConnectException".
			if (jobj.getInt("status") == 200) {
				
				total=AndroidUtils.getJsonInt(jobj, "total", 0);
				
				// Rows are read only when total is positive. With total 0 or below, commentInfoVec
				// stays empty even if "comments" holds entries.
				if(total>0)
				{
				   JSONArray comments=AndroidUtils.getJsonArray(jobj, "comments");
				   for(int i=0;i<comments.length();i++)
				   {
					    CommentInfo commentInfo=new CommentInfo();
					    JSONObject rowJson=comments.getJSONObject(i);
					    
					    commentInfo.id=AndroidUtils.getJsonInt(rowJson, "id", 0);
					    commentInfo.is_deleted=AndroidUtils.getJsonInt(rowJson, "is_deleted", 0);
					    commentInfo.race_id=AndroidUtils.getJsonInt(rowJson, "race_id", 0);
					    commentInfo.reply_to=AndroidUtils.getJsonInt(rowJson, "reply_to", 0);
					    commentInfo.floor=AndroidUtils.getJsonInt(rowJson, "floor", 0);
					    commentInfo.comment=AndroidUtils.getJsonString(rowJson, "comment", "");
					    long add_time=AndroidUtils.getJsonLong(rowJson, "add_time", 0);
					    // A zero timestamp becomes an empty string instead of a formatted date.
					    // Otherwise 28800 is subtracted from the seconds before scaling to
					    // milliseconds. For example, add_time 28800 gives new Date(0), and
					    // SimpleDateFormat prints that instant in the device's default time zone.
					    if(add_time==0)
					    	commentInfo.add_time="";
					    else
					        commentInfo.add_time = new SimpleDateFormat (  
				                    "yyyy/MM/dd HH:mm:ss").format(new Date((add_time-28800L)*1000) );  
					    commentInfo.race_status=AndroidUtils.getJsonString(rowJson, "race_status", "");
					    commentInfo.race_score=AndroidUtils.getJsonString(rowJson, "race_score", "");
					    // Unlike the helper calls, getJSONObject throws when "user" is absent.
					    // That aborts the whole parse with an error, but rows already added stay
					    // in commentInfoVec.
					    JSONObject userJson=rowJson.getJSONObject("user");	
					    commentInfo.photo_url=AndroidUtils.getJsonString(userJson, "photo_url","");
					    commentInfo.user_id=AndroidUtils.getJsonInt(userJson, "user_id", 0);
					    commentInfo.username=AndroidUtils.getJsonString(userJson, "username","");
					    commentInfo.is_vip=AndroidUtils.getJsonInt(userJson, "is_vip", 0);
					    commentInfo.is_blocked=AndroidUtils.getJsonInt(userJson, "is_blocked", 0);
					    commentInfo.bangdan_type=AndroidUtils.getJsonString(userJson, "bangdan_type", "");
					    commentInfo.bangdan_order=AndroidUtils.getJsonInt(userJson, "bangdan_order", 0);			    
					    commentInfo.bangdan_is_inplay=AndroidUtils.getJsonInt(userJson, "bangdan_is_inplay", 0);
					    // The level fallback is 1 here, while both nested reply levels below use
					    // 0.
					    commentInfo.level=AndroidUtils.getJsonInt(userJson, "level", 1);
					    
					    commentInfo.type_id=AndroidUtils.getJsonInt(rowJson, "type_id", 0);
					    
					    // Each mentioned user keeps only user_id and username, in the order the
					    // array gives them.
					    JSONArray at_users=AndroidUtils.getJsonArray(rowJson, "at_users");
					    Vector<FollowerInfo> at_userVec=new Vector<FollowerInfo>();
					    for(int j=0;j<at_users.length();j++)
					    {
					            JSONObject at_user=at_users.getJSONObject(j);
					            FollowerInfo at_userInfo=new FollowerInfo();
					            at_userInfo.user_id=AndroidUtils.getJsonInt(at_user, "user_id", 0);
					            at_userInfo.username=AndroidUtils.getJsonString(at_user, "username", "");
					            at_userVec.add(at_userInfo);
					    }				    		    
					    commentInfo.at_userVec=at_userVec;
					    
					    
					    
					    // type_id 1 or 2 takes the JingCaiInfo path, and reply data is not read at
					    // all for those rows. Every other type reads quoted replies, and only when
					    // reply_to is positive.
					    if(commentInfo.type_id==1 || commentInfo.type_id==2){
						    
						    // Fetched through the helper, and every field below reads from this
						    // object with its own fallback.
						    JSONObject jingcaiInfo=AndroidUtils.getJsonObject(rowJson,"jingcai");
						    
						    JingCaiInfo jincaiModel=new JingCaiInfo();
						    
						    jincaiModel.id=AndroidUtils.getJsonInt(jingcaiInfo,"id",0);
							jincaiModel.can_view_jingcai=AndroidUtils.getJsonInt(jingcaiInfo,"can_view_jingcai",0);
							
							jincaiModel.type=AndroidUtils.getJsonString(jingcaiInfo,"type","");						
							jincaiModel.pankou=AndroidUtils.getJsonString(jingcaiInfo,"pankou","");						
							jincaiModel.peilv=AndroidUtils.getJsonDouble(jingcaiInfo,"peilv",0);		
							jincaiModel.peilv_all=AndroidUtils.getJsonString(jingcaiInfo,"all_peilv","");
							
							jincaiModel.yazhu=AndroidUtils.getJsonString(jingcaiInfo,"yazhu","");
							jincaiModel.yazhu_coin=AndroidUtils.getJsonInt(jingcaiInfo,"yazhu_coin",0);
							jincaiModel.shoufei_coin=AndroidUtils.getJsonInt(jingcaiInfo,"shoufei_coin",0);
							
							jincaiModel.jieguo_coin=AndroidUtils.getJsonInt(jingcaiInfo,"jieguo_coin",0);
							
							jincaiModel.jieguo=AndroidUtils.getJsonString(jingcaiInfo,"jieguo","");
							jincaiModel.reason=AndroidUtils.getJsonString(jingcaiInfo,"reason","");
							jincaiModel.is_hide_type=AndroidUtils.getJsonInt(jingcaiInfo,"is_hide_type",0);		
							
							
							// Same conversion as the comment's own time: subtract 28800 seconds,
							// multiply by 1000, and use an empty string for zero.
							long jincai_add_time=AndroidUtils.getJsonLong(jingcaiInfo, "add_time", 0);
							if(jincai_add_time==0)
								jincaiModel.add_time="";
						    else
						    	jincaiModel.add_time = new SimpleDateFormat (  
			                    "yyyy/MM/dd HH:mm:ss").format(new Date((jincai_add_time-28800L)*1000) );  
							
							
							// Live-match figures nested inside the jingcai object, separate from
							// the half-time and full-time RaceInfo records built next.
							JSONObject inplay_data=AndroidUtils.getJsonObject(jingcaiInfo, "inplay_data");							
							jincaiModel.race_status=AndroidUtils.getJsonString(inplay_data, "race_status","");
							jincaiModel.host_goal=AndroidUtils.getJsonInt(inplay_data, "host_goal", 0);
							jincaiModel.guest_goal=AndroidUtils.getJsonInt(inplay_data, "guest_goal", 0);
							jincaiModel.host_corner=AndroidUtils.getJsonInt(inplay_data, "host_corner", 0);
							jincaiModel.guest_corner=AndroidUtils.getJsonInt(inplay_data, "guest_corner", 0);
							

							JSONObject raceInfo=AndroidUtils.getJsonObject(jingcaiInfo,"race");
							
							// race_half and race_end are read into separate RaceInfo objects from
							// the same "race" object, each with host and guest goals, corners,
							// yellow cards, red cards and penalties.
							JSONObject race_half=AndroidUtils.getJsonObject(raceInfo,"race_half");						
							RaceInfo race_halfModel=new RaceInfo();
							race_halfModel.host_goal=AndroidUtils.getJsonInt(race_half, "host_goal", 0);
							race_halfModel.host_corner=AndroidUtils.getJsonInt(race_half, "host_corner", 0);
							race_halfModel.host_yellowcard=AndroidUtils.getJsonInt(race_half, "host_yellowcard", 0);
							race_halfModel.host_redcard=AndroidUtils.getJsonInt(race_half, "host_redcard", 0);
							race_halfModel.host_penalty=AndroidUtils.getJsonInt(race_half, "host_penalty", 0);
							
							
							race_halfModel.guest_goal=AndroidUtils.getJsonInt(race_half, "guest_goal", 0);
							race_halfModel.guest_corner=AndroidUtils.getJsonInt(race_half, "guest_corner", 0);
							race_halfModel.guest_yellowcard=AndroidUtils.getJsonInt(race_half, "guest_yellowcard", 0);
							race_halfModel.guest_redcard=AndroidUtils.getJsonInt(race_half, "guest_redcard", 0);
							race_halfModel.guest_penalty=AndroidUtils.getJsonInt(race_half, "guest_penalty", 0);
							
							
							jincaiModel.race_half=race_halfModel;
							
							
							JSONObject race_end=AndroidUtils.getJsonObject(raceInfo,"race_end");						
							RaceInfo race_endModel=new RaceInfo();
							
							
							race_endModel.host_goal=AndroidUtils.getJsonInt(race_end, "host_goal", 0);
							race_endModel.host_corner=AndroidUtils.getJsonInt(race_end, "host_corner", 0);
							race_endModel.host_yellowcard=AndroidUtils.getJsonInt(race_end, "host_yellowcard", 0);
							race_endModel.host_redcard=AndroidUtils.getJsonInt(race_end, "host_redcard", 0);
							race_endModel.host_penalty=AndroidUtils.getJsonInt(race_end, "host_penalty", 0);
							
							
							race_endModel.guest_goal=AndroidUtils.getJsonInt(race_end, "guest_goal", 0);
							race_endModel.guest_corner=AndroidUtils.getJsonInt(race_end, "guest_corner", 0);
							race_endModel.guest_yellowcard=AndroidUtils.getJsonInt(race_end, "guest_yellowcard", 0);
							race_endModel.guest_redcard=AndroidUtils.getJsonInt(race_end, "guest_redcard", 0);
							race_endModel.guest_penalty=AndroidUtils.getJsonInt(race_end, "guest_penalty", 0);
							
							
							jincaiModel.race_end=race_endModel;
							
							
							//上面是竞彩基本信息部分------------------------------
							jincaiModel.photo_url=commentInfo.photo_url;
							// Author fields are copied from the enclosing comment instead of being
							// read from the jingcai JSON, so the JingCaiInfo shows the commenter
							// as its owner.
							jincaiModel.user_id=commentInfo.user_id;
							jincaiModel.username=commentInfo.username;
							
							commentInfo.jingcaiInfo=jincaiModel;	
							
					    }else{
					    		// A positive reply_to means the row quotes another comment,
					    		// expected under "reply_to_comment" in the same row.
					    		if(commentInfo.reply_to>0){
					    			
					    			CommentInfo replycommentInfo=new CommentInfo();
					    			
					    			// The quoted comment is parsed with fewer fields than the
					    			// top-level row: floor, is_vip, bangdan_is_inplay and any
					    			// jingcai data are not read.
					    			JSONObject rowJson_reply=AndroidUtils.getJsonObject(rowJson, "reply_to_comment");
					    			
					    			replycommentInfo.id=AndroidUtils.getJsonInt(rowJson_reply, "id", 0);
					    			replycommentInfo.is_deleted=AndroidUtils.getJsonInt(rowJson_reply, "is_deleted", 0);
					    			replycommentInfo.race_id=AndroidUtils.getJsonInt(rowJson_reply, "race_id", 0);
					    			replycommentInfo.reply_to=AndroidUtils.getJsonInt(rowJson_reply, "reply_to", 0);
					    			replycommentInfo.comment=AndroidUtils.getJsonString(rowJson_reply, "comment", "");
					    			replycommentInfo.race_status=AndroidUtils.getJsonString(rowJson_reply, "race_status", "");
							        replycommentInfo.race_score=AndroidUtils.getJsonString(rowJson_reply, "race_score", "");	
							        replycommentInfo.type_id=AndroidUtils.getJsonInt(rowJson_reply, "type_id", 0);
							        long add_time_reply=AndroidUtils.getJsonLong(rowJson_reply, "add_time", 0);
							        if(add_time_reply==0)
									  	replycommentInfo.add_time="";
									else
									    replycommentInfo.add_time = new SimpleDateFormat (  
						                    "yyyy/MM/dd HH:mm:ss").format(new Date((add_time_reply-28800L)*1000) );  				
					    			
							        JSONObject userJson_reply=AndroidUtils.getJsonObject(rowJson_reply,"user");							
									replycommentInfo.photo_url=AndroidUtils.getJsonString(userJson_reply, "photo_url","");
									replycommentInfo.user_id=AndroidUtils.getJsonInt(userJson_reply, "user_id", 0);
									replycommentInfo.username=AndroidUtils.getJsonString(userJson_reply, "username","");
									replycommentInfo.is_blocked=AndroidUtils.getJsonInt(userJson_reply, "is_blocked", 0);
									
									replycommentInfo.bangdan_type=AndroidUtils.getJsonString(userJson_reply, "bangdan_type", "");
									replycommentInfo.bangdan_order=AndroidUtils.getJsonInt(userJson_reply, "bangdan_order", 0);
									
									
									// Fallback is 0 for the quoted author's level, unlike the 1
									// used for the main author.
									replycommentInfo.level=AndroidUtils.getJsonInt(userJson_reply, "level", 0);
									
									JSONArray at_users_reply=AndroidUtils.getJsonArray(rowJson_reply, "at_users");
								    Vector<FollowerInfo> at_userVec_reply=new Vector<FollowerInfo>();
								    for(int j=0;j<at_users_reply.length();j++)
								    {
								            JSONObject at_user_reply=at_users_reply.getJSONObject(j);
								            FollowerInfo at_userInfo_reply=new FollowerInfo();
								            at_userInfo_reply.user_id=AndroidUtils.getJsonInt(at_user_reply, "user_id", 0);
								            at_userInfo_reply.username=AndroidUtils.getJsonString(at_user_reply, "username", "");
								            at_userVec_reply.add(at_userInfo_reply);
								    }				    		    
								    replycommentInfo.at_userVec=at_userVec_reply;
									
									
									
									// Set before the deeper check, so the first quoted level is
									// attached even when no second level exists.
									commentInfo.reply_commentInfo=replycommentInfo;	
									
									// Only one further level is followed. The second-level
									// comment's own reply_to is stored but never used to read a
									// third level.
									if(commentInfo.reply_commentInfo.reply_to>0){
										
										CommentInfo reply_reply_commentInfo=new CommentInfo();
										
										// Read from inside the first quoted comment, not from the
										// top-level row.
										JSONObject rowJson_reply_reply=AndroidUtils.getJsonObject(rowJson_reply, "reply_to_comment");
										reply_reply_commentInfo.id=AndroidUtils.getJsonInt(rowJson_reply_reply, "id", 0);
										reply_reply_commentInfo.is_deleted=AndroidUtils.getJsonInt(rowJson_reply_reply, "is_deleted", 0);
										reply_reply_commentInfo.race_id=AndroidUtils.getJsonInt(rowJson_reply_reply, "race_id", 0);
										reply_reply_commentInfo.reply_to=AndroidUtils.getJsonInt(rowJson_reply_reply, "reply_to", 0);
										reply_reply_commentInfo.comment=AndroidUtils.getJsonString(rowJson_reply_reply, "comment", "");
										reply_reply_commentInfo.race_status=AndroidUtils.getJsonString(rowJson_reply_reply, "race_status", "");
								        reply_reply_commentInfo.race_score=AndroidUtils.getJsonString(rowJson_reply_reply, "race_score", "");	
								        reply_reply_commentInfo.type_id=AndroidUtils.getJsonInt(rowJson_reply_reply, "type_id", 0);
								        long add_time_reply_reply=AndroidUtils.getJsonLong(rowJson_reply_reply, "add_time", 0);
								        if(add_time_reply_reply==0)
										  	reply_reply_commentInfo.add_time="";
										else
										    reply_reply_commentInfo.add_time = new SimpleDateFormat (  
							                    "yyyy/MM/dd HH:mm:ss").format(new Date((add_time_reply_reply-28800L)*1000) );  				
										
								        JSONObject userJson_reply_reply=AndroidUtils.getJsonObject(rowJson_reply_reply,"user");							
								        reply_reply_commentInfo.photo_url=AndroidUtils.getJsonString(userJson_reply_reply, "photo_url","");
								        reply_reply_commentInfo.user_id=AndroidUtils.getJsonInt(userJson_reply_reply, "user_id", 0);
								        reply_reply_commentInfo.username=AndroidUtils.getJsonString(userJson_reply_reply, "username","");
								        reply_reply_commentInfo.is_blocked=AndroidUtils.getJsonInt(userJson_reply_reply, "is_blocked", 0);
										
								        reply_reply_commentInfo.bangdan_type=AndroidUtils.getJsonString(userJson_reply_reply, "bangdan_type", "");
										reply_reply_commentInfo.bangdan_order=AndroidUtils.getJsonInt(userJson_reply_reply, "bangdan_order", 0);
										
										
								        reply_reply_commentInfo.level=AndroidUtils.getJsonInt(userJson_reply_reply, "level", 0);
								        
								        JSONArray at_users_reply_reply=AndroidUtils.getJsonArray(rowJson_reply_reply, "at_users");
									    Vector<FollowerInfo> at_userVec_reply_reply=new Vector<FollowerInfo>();
									    for(int j=0;j<at_users_reply_reply.length();j++)
									    {
									            JSONObject at_user_reply_reply=at_users_reply_reply.getJSONObject(j);
									            FollowerInfo at_userInfo_reply_reply=new FollowerInfo();
									            at_userInfo_reply_reply.user_id=AndroidUtils.getJsonInt(at_user_reply_reply, "user_id", 0);
									            at_userInfo_reply_reply.username=AndroidUtils.getJsonString(at_user_reply_reply, "username", "");
									            at_userVec_reply_reply.add(at_userInfo_reply_reply);
									    }				    		    
									    reply_reply_commentInfo.at_userVec=at_userVec_reply_reply;
										
									    // Filled only for rows whose quoted comment itself has a
									    // positive reply_to. Otherwise the field is left as the
									    // new CommentInfo leaves it.
									    commentInfo.reply_reply_commentInfo=reply_reply_commentInfo;	
										
										
									}
									
					    			
					    			
					    		}
					    		
					    	
					    }
					    
					    
					    // Added only after every field is parsed, so a row that throws part-way
					    // through is never added, and no later rows are read.
					    commentInfoVec.add(commentInfo);
					    
				   }
				}
				
				
			} else {
				// The server answered but with another status. The description comes from its
				// "error" key, or is empty when that key is absent.
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jobj,"error",""));
			}

		} catch (Exception ex) {
			// Any parse failure, including missing required keys, is reported with the same code
			// "99" as a non-200 status and the fixed text "ConnectException".
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}

}
