/*
 * Fetches one page of message threads and converts each entry into a MessageInfo. The constructor
 * stores the token and paging values, and DoBeforeSendData puts them in the request body.
 * DoResponseData fills total and messageVec from the reply string, and the ResultPacket it returns
 * tells callers whether those fields came from a usable reply.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.MessageInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryMessage extends RequsetBase {
	private String _token;
	private int _page;
	private int _per_page;

	public int total;
	public Vector<MessageInfo> messageVec;

	public Request_QueryMessage(Context context, String token, int page,
			int per_page) {
		super(context);
		this._token = token;
		this._page = page;
		this._per_page = per_page;

		this._url += "v3/pm/list";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);
			this._requestJson.put("page", _page);
			this._requestJson.put("per_page", _per_page);
		} catch (Exception e) {
		}
		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// Recreated on each parse, so an error leaves it empty instead of holding threads from an
		// earlier call.
		this.messageVec = new Vector<MessageInfo>();

		try {
			JSONObject jsonObject = new JSONObject(responseString);
			int status = jsonObject.getInt("status");
			// A non-200 status returns error code "99" with the server's "error" text, and total
			// keeps whatever value it had before this call.
			if (status != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						jsonObject, "error", ""));
				return resultPacket;
			}
			this.total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
			// When total is 0 or missing, the "list" array is not read at all, so messageVec stays
			// empty even if the reply contains entries.
			if (this.total>0) {
				JSONArray jsonArray = AndroidUtils.getJsonArray(jsonObject,
						"list");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);

					MessageInfo messageInfo = new MessageInfo();
					messageInfo.plid = AndroidUtils.getJsonInt(item, "plid", 0);
					messageInfo.isnew = AndroidUtils.getJsonInt(item, "isnew",
							0);
					// A lastupdate of 0 or an absent key gives an empty string. Otherwise 28800 is
					// subtracted from the seconds value before it is turned into milliseconds and
					// formatted in the device's default time zone, so 1000000 becomes (1000000 -
					// 28800) * 1000 = 971200000 ms.
					long addtime = AndroidUtils.getJsonLong(item, "lastupdate",
							0);
					if (addtime == 0)
						messageInfo.lastupdate = "";
					else
						messageInfo.lastupdate = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss").format(new Date(
								(addtime - 28800) * 1000));

					// The message text comes from the nested lastmessage object and the user
					// fields from the nested to_user object, each falling back to its default when
					// a key is absent.
					JSONObject lastmessageJsonObject = AndroidUtils
							.getJsonObject(item, "lastmessage");
					messageInfo.message = AndroidUtils.getJsonString(
							lastmessageJsonObject, "message", "");

					JSONObject toUserJsonObject = AndroidUtils.getJsonObject(
							item, "to_user");
					messageInfo.user_id = AndroidUtils.getJsonInt(
							toUserJsonObject, "user_id", 0);
					messageInfo.username = AndroidUtils.getJsonString(
							toUserJsonObject, "username", "");

					messageInfo.photo_url = AndroidUtils.getJsonString(
							toUserJsonObject, "photo_url", "");

					messageVec.add(messageInfo);
				}
			}
		} catch (Exception e) {
			// Any exception during parsing, including malformed JSON or a missing "status" key, is
			// reported as error code "99" with the description "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
