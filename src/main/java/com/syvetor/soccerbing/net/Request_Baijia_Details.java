/*
 * Requests the detail lists for one race and one company and turns the reply into a
 * BaiJiaDetailInfo. DoBeforeSendData builds the request body from the constructor's token, race id
 * and company id. DoResponseData parses the reply into the public baijiaDetailInfo field, which
 * callers read when the returned ResultPacket reports no error. The company list must be present,
 * while each of the rangfen, daxiao and bet lists is optional.
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.BaiJiaDetailInfo;
import com.syvetor.soccerbing.model.CompanyInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_Baijia_Details extends RequsetBase {
	/**
	 * Replaced with a fresh object at the start of every DoResponseData call, so a failed parse
	 * leaves an empty or partly filled object rather than the previous result.
	 */
	public BaiJiaDetailInfo baijiaDetailInfo;
	private String _token;
	private int _race_id;
	private int _company_id;

	public Request_Baijia_Details(Context context, String token, int race_id, int company_id) {
		super(context);
		this._token = token;
		this._race_id = race_id;
		this._company_id = company_id;
		// Appends the endpoint path to the inherited _url, so each instance targets this endpoint.
		this._url = this._url + "v3/race/baijia/details";
	}

	@Override
	public JSONObject DoBeforeSendData() {
		// A new body is built on each call; put failures are swallowed, so a partly filled body is
		// still returned.
		this._requestJson = new JSONObject();
		try {
			this._requestJson.put("token", this._token);
			this._requestJson.put("race_id", this._race_id);
			this._requestJson.put("company_id", this._company_id);

		} catch (Exception ex) {
		}

		return this._requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String responseString) {
		ResultPacket resultPacket = new ResultPacket();
		baijiaDetailInfo = new BaiJiaDetailInfo();
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			// A missing or non-integer status throws into the outer catch, which reports
			// ConnectException rather than the server's error text.
			int jstatus = jsonObject.getInt("status");
			// Any status other than 200 maps to result code 99 with the server's error message, or
			// an empty description when there is none.
			if (jstatus != 200) {
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(AndroidUtils.getJsonString(jsonObject, "error", ""));
				return resultPacket;
			}

			// 解析比赛内容
			JSONObject baijiaJsonObject = jsonObject.getJSONObject("baijia");

			// 解析当前公司信息
			JSONArray companyJsonArray = baijiaJsonObject.getJSONArray("company");
			// The baijia object and the company array are read with getJSONObject and
			// getJSONArray, so if either is absent the whole parse fails. Entries without an id or
			// name get 0 or an empty string.
			Vector<CompanyInfo> companyInfoVec = new Vector<CompanyInfo>();
			for (int i = 0; i < companyJsonArray.length(); i++) {
				JSONObject companyJsonObject = companyJsonArray.getJSONObject(i);
				CompanyInfo companyInfo = new CompanyInfo();
				companyInfo.id = AndroidUtils.getJsonInt(companyJsonObject, "nowscore_company_id", 0);
				companyInfo.name = AndroidUtils.getJsonString(companyJsonObject, "nowscore_company_name", "");
				companyInfoVec.add(companyInfo);
			}
			baijiaDetailInfo.companyInfoVec = companyInfoVec;

			// 解析让分盘
			Vector<RangFenSPInfo> rangfenSPInfoVec = new Vector<RangFenSPInfo>();
			// Each of the three sections has its own try, so a missing or malformed section only
			// shortens its list and does not fail the request. Entries parsed before a failure
			// stay: if the third element is not an object, the list keeps the first two.
			try {
				JSONArray rangfenJsonArray = baijiaJsonObject.getJSONArray("rangfen");
				for (int i = 0; i < rangfenJsonArray.length(); i++) {
					JSONObject rangfenJsonObject = rangfenJsonArray.getJSONObject(i);
					RangFenSPInfo rangfenSPInfo = new RangFenSPInfo();
					rangfenSPInfo.handicap = AndroidUtils.getJsonString(rangfenJsonObject, "handicap", "");
					rangfenSPInfo.host_sp = AndroidUtils.getJsonDouble(rangfenJsonObject, "host_sp", 0);
					rangfenSPInfo.guest_sp = AndroidUtils.getJsonDouble(rangfenJsonObject, "guest_sp", 0);
					// The reply's update_time is stored in add_time, and the other two sections
					// use the same mapping.
					rangfenSPInfo.add_time = AndroidUtils.getJsonString(rangfenJsonObject, "update_time", "");
					rangfenSPInfoVec.add(rangfenSPInfo);
				}
			} catch (Exception ex) {
			}
			baijiaDetailInfo.rangfenVec = rangfenSPInfoVec;

			// 解析大小球
			Vector<DaXiaoSPInfo> daxiaoSPInfoVec = new Vector<DaXiaoSPInfo>();
			try {
				JSONArray daxiaoJsonArray = baijiaJsonObject.getJSONArray("daxiao");
				for (int i = 0; i < daxiaoJsonArray.length(); i++) {
					JSONObject daxiaoJsonObject = daxiaoJsonArray.getJSONObject(i);
					DaXiaoSPInfo daxiaoSPInfo = new DaXiaoSPInfo();
					daxiaoSPInfo.handicap = AndroidUtils.getJsonString(daxiaoJsonObject, "handicap", "");
					daxiaoSPInfo.up_sp = AndroidUtils.getJsonDouble(daxiaoJsonObject, "up_sp", 0);
					daxiaoSPInfo.low_sp = AndroidUtils.getJsonDouble(daxiaoJsonObject, "low_sp", 0);
					daxiaoSPInfo.add_time = AndroidUtils.getJsonString(daxiaoJsonObject, "update_time", "");
					daxiaoSPInfoVec.add(daxiaoSPInfo);
				}
			} catch (Exception ex) {
			}
			baijiaDetailInfo.daxiaoVec = daxiaoSPInfoVec;

			// 解析胜平负
			Vector<SPFBetSPInfo> spfSPInfoVec = new Vector<SPFBetSPInfo>();
			try {
				JSONArray spfJsonArray = baijiaJsonObject.getJSONArray("bet");
				for (int i = 0; i < spfJsonArray.length(); i++) {
					JSONObject spfJsonObject = spfJsonArray.getJSONObject(i);
					SPFBetSPInfo spfInfo = new SPFBetSPInfo();
					// host_sp, tie_sp and guest_sp are stored under the differently named fields
					// win_sp, level_sp and lose_sp.
					spfInfo.win_sp = AndroidUtils.getJsonDouble(spfJsonObject, "host_sp", 0);
					spfInfo.level_sp = AndroidUtils.getJsonDouble(spfJsonObject, "tie_sp", 0);
					spfInfo.lose_sp = AndroidUtils.getJsonDouble(spfJsonObject, "guest_sp", 0);
					spfInfo.add_time = AndroidUtils.getJsonString(spfJsonObject, "update_time", "");
					spfSPInfoVec.add(spfInfo);
				}
			} catch (Exception ex) {

			}
			baijiaDetailInfo.spfVec = spfSPInfoVec;

		} catch (Exception ex) {
			// Any exception outside the three inner tries ends here as code 99 with
			// ConnectException, including a missing company array.
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		return resultPacket;
	}

}
