/*
 * Fetches one page of the messages in a single thread and converts them into MessageInfo entries.
 * DoBeforeSendData sends the token, thread id, the other user's id and the paging values.
 * DoResponseData reads the thread-level values is_blocked, pm_unread, photo_url and total into
 * public fields, then reads the messages into messageVec. These public fields only reflect the
 * reply once DoResponseData has returned a packet with no error.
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

public class Request_QueryMessageByUser extends RequsetBase {
	private String _token;
	private int _plid;
	private int _user_id;
	private int _page;
	private int _per_page;

	public int total;
	public int is_blocked;
	public int pm_unread;
	public String photo_url="";
	public Vector<MessageInfo> messageVec;

	public Request_QueryMessageByUser(Context context, String token, int plid,
			int user_id, int page, int per_page) {
		super(context);
		this._token = token;
		this._plid = plid;
		this._user_id = user_id;
		this._page = page;
		this._per_page = per_page;

		this._url += "v3/pm/view";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		this._requestJson = new JSONObject();

		try {
			this._requestJson.put("token", _token);
			this._requestJson.put("plid", _plid);
			// The other user's id is sent under the key "msg_to".
			this._requestJson.put("msg_to", _user_id);
			this._requestJson.put("page", _page);
			this._requestJson.put("per_page", _per_page);
		} catch (Exception e) {
		}
		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		// Recreated on each parse, so an error leaves it empty.
		this.messageVec = new Vector<MessageInfo>();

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
			// These thread-level fields are set before the list is read, so they are filled even
			// when total is 0. They also keep their new values if a later list entry throws.
			this.is_blocked = AndroidUtils.getJsonInt(jsonObject, "is_blocked",
					0);
			this.pm_unread = AndroidUtils
					.getJsonInt(jsonObject, "pm_unread", 0);
			this.photo_url = AndroidUtils.getJsonString(jsonObject, "photo_url",
					"");
			this.total = AndroidUtils.getJsonInt(jsonObject, "total", 0);
			// Only a positive total causes the "list" array to be read.
			if (this.total > 0) {
				JSONArray jsonArray = AndroidUtils.getJsonArray(jsonObject,
						"list");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);

					MessageInfo messageInfo = new MessageInfo();
					// An addtime of 0 or an absent key gives an empty string. Otherwise 28800
					// seconds are subtracted and the result is multiplied by 1000 and formatted in
					// the device's default time zone; for example, 28800 gives 0 ms, the epoch
					// instant shown in local time.
					long addtime = AndroidUtils
							.getJsonLong(item, "addtime", 0);
					if (addtime == 0)
						messageInfo.addtime = "";
					else
						messageInfo.addtime = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss").format(new Date(
								(addtime - 28800) * 1000));

					messageInfo.user_id = AndroidUtils.getJsonInt(item,
							"user_id", 0);
					messageInfo.message = AndroidUtils.getJsonString(item,
							"message", "");
					messageVec.add(messageInfo);
				}
			}
		} catch (Exception e) {
			// Any exception while parsing becomes error code "99" with the description
			// "ConnectException".
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}
}
