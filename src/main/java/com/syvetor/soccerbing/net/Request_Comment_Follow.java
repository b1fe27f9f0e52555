/*
 * Fetches one page of comments on the races the user follows and turns each entry into a
 * CommentInfo carrying a reduced ScoreInfo for its race. The constructor fixes the token, page and
 * page size, and DoBeforeSendData sends them. DoResponseData then rebuilds commentInfoVec and
 * total from the reply, and the caller reads these after the packet shows no error.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

//获取已关注比赛的评论
public class Request_Comment_Follow extends RequsetBase {
	
	private String _token;
	private int _page;
	private int _per_page;
	/**
	 * Rebuilt empty on every parse, so it is empty after an error reply or when total is 0.
	 */
	public Vector<CommentInfo> commentInfoVec;//评论集合
	/**
	 * Taken as the server sends it and not checked against the size of commentInfoVec.
	 */
	public int total; 	//评论总条数
    public Request_Comment_Follow(Context rootVie,String token,int page, int per_page) {
		super(rootVie);
		_token = token;
		_page = page;
		_per_page = per_page;
		_url = _url +"v11/race/comment/follows";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("page", _page);
			_requestJson.put("per_page", _per_page);
		}catch(Exception e) {
			
		}
       return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String retString) {
		ResultPacket result = new ResultPacket();
		commentInfoVec = new Vector<CommentInfo>();
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       if(status == 200){
	    	   total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
	    	   // The comments array is read only when total is positive, so with total 0 the
	    	   // vector stays empty even if the reply carries comments.
	    	   if(total > 0){
		           JSONArray races = AndroidUtils.getJsonArray(jsonObject, "comments");
		           for(int i=0; i<races.length(); i++){
	    	           JSONObject userObjects = races.getJSONObject(i);
	    	           // JsonUtils fills the comment's own fields, and the nested race object is
	    	           // parsed below and attached separately.
	    	           CommentInfo commentInfo = JsonUtils.GetCommentInfoByJson(userObjects);
	    	           
			        		   
			           JSONObject raceObject = AndroidUtils.getJsonObject(userObjects, "race");
					   // Only the id, the league's short and full names and the host and guest
					   // names are set; other ScoreInfo fields keep whatever the constructor gives
					   // them.
					   ScoreInfo scoreInfo = new ScoreInfo();
					   scoreInfo.id =  AndroidUtils.getJsonInt(raceObject, "id",0);
					   
					   JSONObject leagueObject = AndroidUtils.getJsonObject(raceObject, "league");
					   scoreInfo.leagueName =  AndroidUtils.getJsonString(leagueObject, "short_name","");
					   scoreInfo.leagueFullName =  AndroidUtils.getJsonString(leagueObject, "name","");
					   
					   JSONObject hostObject = AndroidUtils.getJsonObject(raceObject, "host");
					   scoreInfo.host_name =  AndroidUtils.getJsonString(hostObject, "name","");
				
				       JSONObject guestObject = AndroidUtils.getJsonObject(raceObject, "guest");
				       scoreInfo.guest_name =  AndroidUtils.getJsonString(guestObject, "name","");
				       
				       commentInfo.scoreInfo = scoreInfo;
	    	           // If an exception occurs partway through the array, the comments already
	    	           // added stay in commentInfoVec while the packet reports an error.
	    	           commentInfoVec.add(commentInfo);
		           }
	           }
	       }
	       else{
	    	   result.setIsError(true);
	    	   result.setResultCode("99");
	           String error = AndroidUtils.getJsonString(jsonObject, "error","");
	           result.setDescription(error);
	        }
		}
		catch(Exception e)
		{
			result.setIsError(true);
			result.setResultCode("99");
			// Any exception in the loop, such as a non-object array element, lands here with code
			// "99".
			result.setDescription("ConnectException");
		}
		return result;
	}
}
