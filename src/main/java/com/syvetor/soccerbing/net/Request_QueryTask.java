/*
 * Fetches the user's task list and point figures for a given task version. DoBeforeSendData sends
 * token and task_version, and DoResponseData fills taskInfoVec and the three jifen_for_vip fields,
 * returning error state in a ResultPacket.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.TaskInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_QueryTask extends RequsetBase {
	public Vector<TaskInfo> taskInfoVec;
	private String _token;
	private int _task_version;
	/**
	 * The three jifen_for_vip values are set only on a 200 reply. After a failed call they keep
	 * whatever they held before, which is 0 on a fresh object.
	 */
	public int jifen_for_vip_per_day;
	public int jifen_for_vip_days;
	public int jifen_for_vip_can;

	public Request_QueryTask(Context context, String token, int task_version) {
		super(context);
		_token = token;
		_task_version = task_version;
		_url += "v3/user/tasks";
	}

	public JSONObject DoBeforeSendData() {
		_requestJson = new JSONObject();
		try {
			_requestJson.put("token", _token);
			_requestJson.put("task_version", _task_version);
		} catch (Exception e) {

		}
		return _requestJson;
	}

	public ResultPacket DoResponseData(String responseData) {
		ResultPacket resultPacket = new ResultPacket();
		// Cleared before parsing, so a failure leaves it empty or holding only the tasks parsed
		// before the error.
		taskInfoVec = new Vector<TaskInfo>();
		try {
			JSONObject resultObj = new JSONObject(responseData);
			int statusStr = resultObj.getInt("status");
			if (statusStr == 200) {// success
				jifen_for_vip_per_day = AndroidUtils.getJsonInt(resultObj,
						"jifen_for_vip_per_day", 0);
				jifen_for_vip_days = AndroidUtils.getJsonInt(resultObj,
						"jifen_for_vip_days", 0);
				jifen_for_vip_can = AndroidUtils.getJsonInt(resultObj,
						"jifen_for_vip_can", 0);
				// tasks is read with getJSONArray, so a missing array throws and is reported as
				// "ConnectException" rather than as an empty list.
				JSONArray jsonArr = resultObj.getJSONArray("tasks");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject object = jsonArr.getJSONObject(i);
					TaskInfo info = new TaskInfo();
					info.user_done_count = AndroidUtils.getJsonInt(object,
							"user_done_count", 0);
					info.user_finished = AndroidUtils.getJsonInt(object,
							"user_finished", 0);
					info.id_code = AndroidUtils.getJsonString(object,
							"id_code", "");
					info.title = AndroidUtils.getJsonString(object, "title", "");
					info.desc = AndroidUtils.getJsonString(object, "desc", "");
					info.is_daily = AndroidUtils.getJsonInt(object, "is_daily",
							0);
					info.jifen_plus = AndroidUtils.getJsonInt(object,
							"jifen_plus", 0);
					info.max_times_finish = AndroidUtils.getJsonInt(object,
							"max_times_finish", 0);

					taskInfoVec.add(info);
				}
			} else {
				// Non-200 status gives code 99 with the server's error text.
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(
						resultObj, "error", ""));
			}

		} catch (Exception e) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
		}
		return resultPacket;
	}
}
