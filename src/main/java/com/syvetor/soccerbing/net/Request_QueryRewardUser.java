/*
 * Asks the server who rewarded or bought something tied to a user, a jingcai entry or a dongtai
 * entry, and splits the reply into two user lists. DoBeforeSendData sends the token plus whichever
 * ids are positive. DoResponseData reads the "reward" and "buyers" sections the same way: each
 * gives a total count and a "users" array, converted into UserInfo records for rewardUserVec and
 * buyerVec. The totals come from each section's own "total" key, not from counting the arrays.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryRewardUser extends RequsetBase {
	private String _token;
	private int _user_id;
	private int _jingcai_id;
	private int _dongtai_id;

	public Vector<UserInfo> buyerVec;
	public Vector<UserInfo> rewardUserVec;


	public int total_reward;
	public int total_buyer;

	public Request_QueryRewardUser(Context context, String token,int user_id,
			int jingcai_id, int dongtai_id) {
		super(context);
		this._token = token;
		this._user_id = user_id;
		this._jingcai_id = jingcai_id;
		this._dongtai_id = dongtai_id;

		this._url += "v10/user/reward_by";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);

			// An id of 0 or less is left out of the body. For example, a request built with
			// user_id 5, jingcai_id 0 and dongtai_id 0 sends only token and user_id.
			if (this._user_id>0) 
				this._requestJson.put("user_id", _user_id);
			if (this._jingcai_id > 0)
				this._requestJson.put("jingcai_id", _jingcai_id);
			if (this._dongtai_id > 0)
				this._requestJson.put("dongtai_id", _dongtai_id);
		} catch (Exception e) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();

		// Both vectors are recreated on every parse, so an error leaves them empty. total_reward
		// and total_buyer are not reset here and keep their earlier values when the status is not
		// 200.
		this.rewardUserVec = new Vector<UserInfo>();
		this.buyerVec = new Vector<UserInfo>();

		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int status = jsonObject.getInt("status");
			if (status != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						jsonObject, "error", ""));
				return resultPacket;
			}

			// The reward section is read in full before the buyers section. If a buyer entry
			// throws, rewardUserVec is already filled while the packet reports an error.
			JSONObject rewardJsonObject = AndroidUtils.getJsonObject(
					jsonObject, "reward");
			this.total_reward = AndroidUtils
					.getJsonInt(rewardJsonObject, "total", 0);

			JSONArray ruserJsonArray = AndroidUtils.getJsonArray(
					rewardJsonObject, "users");

			for (int i = 0; i < ruserJsonArray.length(); i++) {
				UserInfo userInfo = new UserInfo();

				JSONObject tempJsonObject = ruserJsonArray.getJSONObject(i);
				userInfo.userid = AndroidUtils.getJsonInt(tempJsonObject,
						"user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(tempJsonObject,
						"username", "");
				userInfo.photo = AndroidUtils.getJsonString(tempJsonObject,
						"photo_url", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(tempJsonObject,
						"is_vip", 0);
				// amount and is_vip default to 0 when the keys are absent.
				userInfo.amount = AndroidUtils.getJsonInt(tempJsonObject,
						"amount", 0);

				rewardUserVec.add(userInfo);
			}

			JSONObject buyerJsonObject = AndroidUtils.getJsonObject(jsonObject, "buyers");
			this.total_buyer = AndroidUtils
					.getJsonInt(buyerJsonObject, "total", 0);
			

			JSONArray buserJsonArray = AndroidUtils.getJsonArray(
					buyerJsonObject, "users");
			
			// Buyer entries are mapped with the same keys and defaults as reward entries.
			for (int i=0;i<buserJsonArray.length();i++) {
				UserInfo userInfo = new UserInfo();

				JSONObject tempJsonObject = buserJsonArray.getJSONObject(i);
				userInfo.userid = AndroidUtils.getJsonInt(tempJsonObject,
						"user_id", 0);
				userInfo.username = AndroidUtils.getJsonString(tempJsonObject,
						"username", "");
				userInfo.photo = AndroidUtils.getJsonString(tempJsonObject,
						"photo_url", "");
				userInfo.is_vip = AndroidUtils.getJsonInt(tempJsonObject,"is_vip",0);
				userInfo.amount = AndroidUtils.getJsonInt(tempJsonObject, "amount", 0);
				
				buyerVec.add(userInfo);
			}

		} catch (Exception e) {
			// Any exception in either section becomes code "99" with the description
			// "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
