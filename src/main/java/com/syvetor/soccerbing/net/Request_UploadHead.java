/*
 * Uploads a profile photo by POST, sending the token plus a base64 photo, a base64-encoded photo
 * URL, or both. Each photo value is added to the body only when it is not empty, so the caller
 * passes an empty string for the one it is not supplying. A successful reply fills newPhoto and
 * jifen_added for the caller to read after parsing.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

public class Request_UploadHead extends RequsetBase {
	private String _token;
	private String _photo;
	private String _profile_photo_url;

	public String newPhoto;
	public int jifen_added;

	public Request_UploadHead(Context context, String token, String photo, String url) {
		super(context);
		_token = token;
		_photo = photo;
		_profile_photo_url = url;
		_method = "POST";
		_url += "v3/user/profile_photo";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			if(!_photo.equals(""))
				_requestJson.put("profile_photo_base64", _photo);
			
			// Newlines are removed from the URL value before it is sent.
			if(!_profile_photo_url.equals(""))
				_requestJson.put("profile_photo_url_base64", _profile_photo_url.replace("\n", ""));
		} catch (Exception e) {
		}
		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String json) {
		ResultPacket result = new ResultPacket();
		try {
			JSONObject jb = new JSONObject(json);

			int status = jb.getInt("status");
			if (status != 200) {
				result.setIsError(true);
				result.setResultCode("99");
				String msg = AndroidUtils.getJsonString(jb, "error", "");
				result.setDescription(msg);
			}else{
				newPhoto = AndroidUtils.getJsonString(jb, "photo", "");
				jifen_added = AndroidUtils.getJsonInt(jb, "jifen_added", 0);
			}
		} catch (Exception ex) {
			result.setIsError(true);
			result.setResultCode("99");
			result.setDescription("ConnectException");
		}

		return result;
	}

}
