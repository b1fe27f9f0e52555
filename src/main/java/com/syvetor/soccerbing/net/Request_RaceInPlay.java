/*
 * Fetches in-play data for one race and parses the reply into a RaceViewInfo. The constructor
 * stores the token and race id and appends "v14/race/inplay" to _url. DoBeforeSendData sends both
 * values as JSON, and DoResponseData fills can_shoufei and model from the reply's "race" object.
 * Full-time and half-time betting lines are both read from the race_start object, the half-time
 * ones under keys prefixed "half_", while the live counters come from race_data. A non-200 status
 * or any exception yields an error packet with code "99".
 */
package com.syvetor.soccerbing.net;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PanKouInfo;
import com.syvetor.soccerbing.model.RaceInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.utils.AndroidUtils;

import org.json.JSONObject;

/**
 * Callers read can_shoufei and model only after DoResponseData has returned a packet not marked as
 * an error.
 */
public class Request_RaceInPlay extends RequsetBase {

	public int can_shoufei;
	/**
	 * Replaced by a new RaceViewInfo on every DoResponseData call. After a failure it may hold
	 * only the fields parsed before the exception.
	 */
	public RaceViewInfo model;// 赛程对象
	private String _token;
	private int _race_id;

	public Request_RaceInPlay(Context context, String token, int race_id) {
		super(context);
		_token = token;
		_race_id = race_id;

		// Appended to whatever _url holds once super(context) has run.
		_url += "v14/race/inplay";

	}

	@Override
	public JSONObject DoBeforeSendData() {

		// A fresh object on every call. Exceptions from put below are ignored, so the object is
		// returned even if a key is missing.
		_requestJson = new JSONObject();

		try {
			_requestJson.put("token", _token);
			_requestJson.put("race_id", _race_id);
		} catch (Exception e) {

		}

		return _requestJson;
	}

	@Override
	public ResultPacket DoResponseData(String succReturn) {

		ResultPacket resultPacket = new ResultPacket();
		model = new RaceViewInfo();

		try {
			JSONObject response = new JSONObject(succReturn);

			// getInt throws when "status" is absent or not numeric, which ends in the catch with
			// the description "ConnectException".
			int status = response.getInt("status");
			if (status == 200) {
				can_shoufei = AndroidUtils.getJsonInt(response, "can_shoufei", 0);
				JSONObject race = AndroidUtils.getJsonObject(response, "race");

				model.id = AndroidUtils.getJsonInt(race, "id", 0);
				model.status = AndroidUtils.getJsonString(race, "status", "");
				model.ss = AndroidUtils.getJsonString(race, "ss", "");// 小节
				// 全场
				JSONObject jsonFullData = AndroidUtils.getJsonObject(race, "race_start");

				// Odds fall back to 0.0 and handicap texts to "-". A missing line therefore reads
				// as "-" with odds of 0.0 rather than failing the parse.
				PanKouInfo pankou_full = new PanKouInfo();
				// rangfen_handicap
				pankou_full.hrf = AndroidUtils.getJsonString(jsonFullData, "rangfen_handicap", "-");// 盘口让分
				pankou_full.hrfsp = AndroidUtils.getJsonDouble(jsonFullData, "rangfen_host_sp", 0.0);// 主队让分
				pankou_full.grfsp = AndroidUtils.getJsonDouble(jsonFullData, "rangfen_guest_sp", 0.0);// 客队让分
				pankou_full.rangfen_su = AndroidUtils.getJsonInt(jsonFullData, "rangfen_su", 0);// 让分盘是否封盘
				// 开奖的盘号 ， 0
				// 表示封盘中

				pankou_full.hdx = AndroidUtils.getJsonString(jsonFullData, "daxiao_handicap", "-");// 大小盘口
				pankou_full.hdxsp = AndroidUtils.getJsonDouble(jsonFullData, "daxiao_up_sp", 0.0);// 大数率
				pankou_full.gdxsp = AndroidUtils.getJsonDouble(jsonFullData, "daxiao_low_sp", 0.0);// 小数率
				pankou_full.daxiao_su = AndroidUtils.getJsonInt(jsonFullData, "daxiao_su", 0);// 大小盘是否封盘，>
				// 0
				// 表示开奖的盘号，0
				// 表示封盘中

				pankou_full.hcb = AndroidUtils.getJsonString(jsonFullData, "corner_handicap", "-");// 角球大小盘口
				pankou_full.hcbsp = AndroidUtils.getJsonDouble(jsonFullData, "corner_up_sp", 0.0);// 角球大数率
				pankou_full.gcbsp = AndroidUtils.getJsonDouble(jsonFullData, "corner_low_sp", 0.0);// 角球小数率
				pankou_full.corner_su = AndroidUtils.getJsonInt(jsonFullData, "corner_su", 0);// 角球大小盘号，以及封盘状态

				pankou_full.spf_win = AndroidUtils.getJsonDouble(jsonFullData, "host_sp", 0.0);// 主胜的盘口
				pankou_full.spf_level = AndroidUtils.getJsonDouble(jsonFullData, "tie_sp", 0.0);// 平局的盘口
				pankou_full.spf_lose = AndroidUtils.getJsonDouble(jsonFullData, "guest_sp", 0.0);// 客胜盘口
				pankou_full.bet_su = AndroidUtils.getJsonInt(jsonFullData, "bet_su", 0);// 主胜，平，客以及让分，是否封盘，
				// 大于0
				// 表示开奖的盘号，0
				// 表示封盘中
				model.panKouInfo_full = pankou_full;

				// 半场
				PanKouInfo pankou_half = new PanKouInfo();
				// rangfen_handicap
				pankou_half.hrf = AndroidUtils.getJsonString(jsonFullData, "half_rangfen_handicap", "-");// 盘口让分
				// Still reads jsonFullData, because the half-time lines share race_start and
				// differ only by the "half_" key prefix. Their closure flags go into the separate
				// half_*_su fields instead of rangfen_su, daxiao_su, corner_su and bet_su.
				pankou_half.hrfsp = AndroidUtils.getJsonDouble(jsonFullData, "half_rangfen_host_sp", 0.0);// 主队让分
				pankou_half.grfsp = AndroidUtils.getJsonDouble(jsonFullData, "half_rangfen_guest_sp", 0.0);// 客队让分
				pankou_half.half_rangfen_su = AndroidUtils.getJsonInt(jsonFullData, "half_rangfen_su", 0);// 让分盘是否封盘
				// 开奖的盘号 ， 0
				// 表示封盘中

				pankou_half.hdx = AndroidUtils.getJsonString(jsonFullData, "half_daxiao_handicap", "-");// 大小盘口
				pankou_half.hdxsp = AndroidUtils.getJsonDouble(jsonFullData, "half_daxiao_up_sp", 0.0);// 大数率
				pankou_half.gdxsp = AndroidUtils.getJsonDouble(jsonFullData, "half_daxiao_low_sp", 0.0);// 小数率
				pankou_half.half_daxiao_su = AndroidUtils.getJsonInt(jsonFullData, "half_daxiao_su", 0);// 大小盘是否封盘，>
				// 0
				// 表示开奖的盘号，0
				// 表示封盘中

				pankou_half.hcb = AndroidUtils.getJsonString(jsonFullData, "half_corner_handicap", "-");// 角球大小盘口
				pankou_half.hcbsp = AndroidUtils.getJsonDouble(jsonFullData, "half_corner_up_sp", 0.0);// 角球大数率
				pankou_half.gcbsp = AndroidUtils.getJsonDouble(jsonFullData, "half_corner_low_sp", 0.0);// 角球小数率
				pankou_half.half_corner_su = AndroidUtils.getJsonInt(jsonFullData, "half_corner_su", 0);// 角球大小盘号，以及封盘状态

				pankou_half.spf_win = AndroidUtils.getJsonDouble(jsonFullData, "half_host_sp", 0.0);// 主胜的盘口
				pankou_half.spf_level = AndroidUtils.getJsonDouble(jsonFullData, "half_tie_sp", 0.0);// 平局的盘口
				pankou_half.spf_lose = AndroidUtils.getJsonDouble(jsonFullData, "half_guest_sp", 0.0);// 客胜盘口
				pankou_half.half_bet_su = AndroidUtils.getJsonInt(jsonFullData, "half_bet_su", 0);// 主胜，平，客以及让分，是否封盘，
				// 大于0
				// 表示开奖的盘号，0
				// 表示封盘中
				model.panKouInfo_half = pankou_half;

				// The live counters use the same ten host and guest keys as the race-list parser,
				// with 0 as the fallback.
				JSONObject jsonRaceData = AndroidUtils.getJsonObject(race, "race_data");

				RaceInfo raceData = new RaceInfo();
				raceData.host_goal = AndroidUtils.getJsonInt(jsonRaceData, "host_goal", 0);
				raceData.host_corner = AndroidUtils.getJsonInt(jsonRaceData, "host_corner", 0);
				raceData.host_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "host_yellowcard", 0);
				raceData.host_redcard = AndroidUtils.getJsonInt(jsonRaceData, "host_redcard", 0);
				raceData.host_penalty = AndroidUtils.getJsonInt(jsonRaceData, "host_penalty", 0);
				raceData.guest_goal = AndroidUtils.getJsonInt(jsonRaceData, "guest_goal", 0);
				raceData.guest_corner = AndroidUtils.getJsonInt(jsonRaceData, "guest_corner", 0);
				raceData.guest_yellowcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_yellowcard", 0);
				raceData.guest_redcard = AndroidUtils.getJsonInt(jsonRaceData, "guest_redcard", 0);
				raceData.guest_penalty = AndroidUtils.getJsonInt(jsonRaceData, "guest_penalty", 0);

				model.raceInfo_data = raceData;

			} else {

				// For a non-200 status, the server's "error" text becomes the description, with ""
				// as the fallback. The fields of model set so far are left as they are.
				String error = AndroidUtils.getJsonString(response, "error", "");
				resultPacket.setIsError(true);
				resultPacket.setResultCode("99");
				resultPacket.setDescription(error);
				return resultPacket;

			}

		} catch (Exception ex) {
			resultPacket.setIsError(true);
			resultPacket.setResultCode("99");
			resultPacket.setDescription("ConnectException");
			return resultPacket;
		}

		// On success the packet is returned as created; the data is in can_shoufei and model.
		return resultPacket;
	}

}
