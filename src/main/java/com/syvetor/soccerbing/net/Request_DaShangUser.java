/*
 * Sends a reward of qiubi_count coins from the token's user to user_id, tied to either a jingcai
 * or a dongtai item, and on success stores two coin figures from the reply. Errors are split so
 * the caller can tell an insufficient-balance reply (code "100") from every other failure (code
 * "99").
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

//打赏
public class Request_DaShangUser extends RequsetBase {
	private String _token;
	private int _user_id;	//被打赏用户id
	private int _qiubi_count; //打赏数量
	
	private int _type;	//分类  1 竞猜  2 动态
	private int _type_id; //该类型对应的id
	
	/**
	 * Set only on a 200 reply and never reset, so after an error it keeps any earlier value, or
	 * 0.0 on a fresh instance.
	 */
	public double chongzhi_qiubi;//打赏用户充值球币
	public double shouru_qiubi;//分成球币数
	
	public Request_DaShangUser(Context rootVie, String token, int user_id, int qiubi_count, int type, int type_id) {
		super(rootVie);
		_token = token;
		_user_id = user_id;
		_qiubi_count = qiubi_count;
		_type = type;
		_type_id = type_id;
		_url = _url +"v9/user/reward";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("user_id", _user_id);
			_requestJson.put("qiubi_count", _qiubi_count);
			// Only type 1 sends jingcai_id; every other type value, not just 2, sends the same id
			// as dongtai_id.
			if(_type == 1){
				_requestJson.put("jingcai_id", _type_id);
			}else{
				_requestJson.put("dongtai_id", _type_id);
			}
		}catch(Exception e) {
			
		}
       return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String retString) {
		ResultPacket result = new ResultPacket();
		try{
	       JSONObject jsonObject = new JSONObject(retString);
	       int status = jsonObject.getInt("status");
	       if(status == 200){
	    	   // Read as doubles, so fractional coin amounts are kept.
	    	   chongzhi_qiubi = AndroidUtils.getJsonDouble(jsonObject, "chongzhi_qiubi", 0.0);
	    	   shouru_qiubi = AndroidUtils.getJsonDouble(jsonObject, "shouru_qiubi", 0.0);
	       }else{
	    	   String error = AndroidUtils.getJsonString(jsonObject, "error","");
	    	   // Only the exact string NOT_ENOUGH_QIUBI gets code "100"; any other error text,
	    	   // including an empty one, falls through to "99".
	    	   if(error.equals("NOT_ENOUGH_QIUBI")){
		    	   result.setIsError(true);
		    	   result.setResultCode("100");
		           result.setDescription(error);
	    	   }else{
	    		   result.setIsError(true);
		    	   result.setResultCode("99");
		           result.setDescription(error);
	    	   }
	        }
		}
		catch(Exception e)
		{
			result.setIsError(true);
			result.setResultCode("99");
			// Parse failures give code "99" and never "100", even if the raw text contains the
			// balance error.
			result.setDescription("ConnectException");
		}
		return result;
	}
	
}
