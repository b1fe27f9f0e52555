/*
 * Requests one feed post by id and turns the reply into a DongTaiInfo. The constructor stores the
 * token and id and extends _url, and DoBeforeSendData puts both into _requestJson. DoResponseData
 * parses the base post with JsonUtils, then reads an optional synced race and one of three shapes
 * chosen by sync_type: a jingcai share, a shared race comment, or a photo list. A non-200 status
 * or any uncaught exception marks the ResultPacket as an error with code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;
import com.syvetor.soccerbing.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryDongTaiById extends RequsetBase {
	
	/**
	 * Set to an empty DongTaiInfo at the start of every parse, then replaced by the JsonUtils
	 * result once the post object is read.
	 */
	public DongTaiInfo model;
	
	private String _token;
	private int _dongtai_id;	
	/**
	 * Only stores the values and extends the inherited base address, so super(context) must run
	 * first.
	 */
	public Request_QueryDongTaiById(Context context,String token,int dongtai_id) {
		super(context);
		_token=token;		
		_dongtai_id=dongtai_id;		
		_url=_url+"v3/dongtai";
	}
	
	/**
	 * Rebuilds the body on every call and swallows any exception from put.
	 */
	@Override
	public JSONObject DoBeforeSendData(){
		_requestJson=new JSONObject();
		try{
			_requestJson.put("token",_token);			
			_requestJson.put("dongtai_id",_dongtai_id);	
		} catch (Exception ex) {
		}
	    return _requestJson;
	    }
	@Override
	public ResultPacket DoResponseData(String responseTxt) {
		ResultPacket result = new ResultPacket();
		model=new DongTaiInfo();		
		try {
			JSONObject jobj = new JSONObject(responseTxt);
			if (jobj.getInt("status") == 200) {
				
				
				
				
				
				
				JSONObject dongtai=AndroidUtils.getJsonObject(jobj,"dongtai");
				
				// Everything below reads from the dongtai object fetched above and adds to the
				// model returned here.
				model=JsonUtils.GetDongTaiInfoByJson(dongtai);		      		        
			    
			
				//同步分享到动态的赛事
				if(dongtai.has("race"))
				{
					// Set explicitly in both branches, so the flag always reflects whether this
					// reply held a "race" key.
					model.is_have_tongbu_race=true;
					DiaryInfo tongbu_race=JsonUtils.GetDiaryInfoByJson(AndroidUtils.getJsonObject(dongtai,"race"));
					model.diaryInfo_tongbu_race=tongbu_race;
				}
				else
				{
					model.is_have_tongbu_race=false;
				
				}
				
				//查看动态，有可能是竞彩的
				if(model.sync_type.equals("jingcai"))   //竞彩分享
				{
					// The jingcai record takes its author from the post, and its race display
					// fields from the race parsed next.
					JSONObject jingcai_info=AndroidUtils.getJsonObject(dongtai,"jingcai");
					JingCaiInfo jincaiModel=JsonUtils.GetJingCaiInfoByJson(jingcai_info, model.photo_url, model.user_id, model.username, model.is_vip);
					
					DiaryInfo jingcai_race=JsonUtils.GetDiaryInfoByJson(AndroidUtils.getJsonObject(jingcai_info,"race"));
					
					jincaiModel.raceTime=jingcai_race.race_time;
					
					jincaiModel.leagueName=jingcai_race.leaguesInfo.name;
					
					jincaiModel.hostName=jingcai_race.hostTeam.name;
					
					jincaiModel.guestName=jingcai_race.guestTeam.name;
					
					jincaiModel.race_half=jingcai_race.race_half;
					
					jincaiModel.race_end=jingcai_race.race_end;
					
					
					model.jingcaiInfo=jincaiModel;
					
					model.diaryInfo=jingcai_race;
					
					
				}
				else if(model.sync_type.equals("race_comment"))   //评论分享
				{
					// getJSONObject throws when "comment" is absent, which turns the whole reply
					// into an error result.
					JSONObject comment_info=dongtai.getJSONObject("comment");
					
					CommentInfo commentInfo=new CommentInfo();
				    commentInfo.id=AndroidUtils.getJsonInt(comment_info, "id", 0);
				    commentInfo.is_deleted=AndroidUtils.getJsonInt(comment_info, "is_deleted", 0);
				    commentInfo.race_id=AndroidUtils.getJsonInt(comment_info, "race_id", 0);
				    
				    commentInfo.reply_to=AndroidUtils.getJsonInt(comment_info, "reply_to", 0);
				    commentInfo.comment=AndroidUtils.getJsonString(comment_info, "comment", "");
				    
				    commentInfo.race_status=AndroidUtils.getJsonString(comment_info, "race_status", "");
				    commentInfo.race_score=AndroidUtils.getJsonString(comment_info, "race_score", "");
				    // Zero yields an empty string. Otherwise 28800 seconds are subtracted before
				    // scaling to milliseconds, as in the comment list parser.
				    long add_time=AndroidUtils.getJsonLong(comment_info, "add_time", 0);
				    if(add_time==0)
				    	commentInfo.add_time="";
				    else
				        commentInfo.add_time = new SimpleDateFormat (  
			                    "yyyy/MM/dd HH:mm:ss").format(new Date((add_time-28800L)*1000) );  
				    
				    model.commentInfo=commentInfo;
				    
				    DiaryInfo diaryInfo=JsonUtils.GetDiaryInfoByJson(AndroidUtils.getJsonObject(comment_info, "race"));
				    
				    model.diaryInfo=diaryInfo;
				    
				    
				}else
				{
					//传图片的动态
					Vector<PictureInfo> pictureVec=new Vector<PictureInfo>();
					// The inner catch keeps photo failures from failing the request: pictureVec
					// keeps the photos read before the failure, and the result stays successful.
					try
					{
						JSONArray photos=AndroidUtils.getJsonArray(dongtai, "photos");
					
					
					 for(int i=0;i<photos.length();i++)
					 {
						JSONObject rowPhoto=photos.getJSONObject(i);
						
						PictureInfo pictureModel=new PictureInfo();
						pictureModel.picture_f=AndroidUtils.getJsonString(rowPhoto, "f", "");
						pictureModel.picture_t=AndroidUtils.getJsonString(rowPhoto, "t", "");
						
						pictureVec.add(pictureModel);
					 }
					}
					catch(Exception ex)
					{
					}
					// Assigned in every case, even when empty, for posts that are neither a
					// jingcai share nor a race comment.
					model.pictureVec=pictureVec;
				}
					
					
				

			} else {
				result.setIsError(true);
				result.setResultCode("99");
				result.setDescription(AndroidUtils.getJsonString(jobj,"error",""));
			}

		} catch (Exception ex) {
			// Any exception outside the photo block ends here, reported as "ConnectException".
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}
		return result;
	}


}
