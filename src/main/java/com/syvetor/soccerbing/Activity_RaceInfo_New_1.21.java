package com.syvetor.soccerbing;

import android.view.View;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.PanLuInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Race detail screen; it handles clicks and the swipe list's refresh and load callbacks.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	/**
	 * Starts at 2, the value that enables the comparison step in GetDataByPanLuHistory.
	 */
	private int panlu_type = 2;

	private PanLuInfo panluInfo_guest;
	private PanLuInfo panluInfo_host;
	private PanLuInfo panluInfo_duibi;

	/**
	 * Must hold hostTeamInfo and guestTeamInfo whenever either history list has records, since
	 * every record is matched against their ids.
	 */
	private RaceViewInfo raceViewInfo;

	// 盘路历史记录
	private Vector<DiaryInfo> panluHistoryVec_guest;
	private Vector<DiaryInfo> panluHistoryVec_host;

	// 统计信息、角球信息
	private void GetDataByPanLuHistory() {
		// All three results are replaced on every call. A side whose history is null or empty
		// keeps a freshly constructed PanLuInfo, and the comparison block below still reads it.
		panluInfo_host = new PanLuInfo();
		panluInfo_guest = new PanLuInfo();
		panluInfo_duibi = new PanLuInfo();
		// 计算客队盘路
		if (panluHistoryVec_guest != null && panluHistoryVec_guest.size() > 0) {
			int zong_guest_bendui_goal_half = 0;
			int zong_guest_bendui_goal_full = 0;
			int zong_guest_bendui_shiqiu_half = 0;
			int zong_guest_bendui_shiqiu_full = 0;
			int zong_guest_bendui_corner_half = 0;
			int zong_guest_bendui_corner_full = 0;
			int zong_guest_bendui_jingsheng_corner_half = 0;
			int zong_guest_bendui_jingsheng_corner_full = 0;

			int zong_goal_half = 0;
			int zong_goal_full = 0;

			int zong_corner_half = 0;
			int zong_corner_full = 0;

			int zong_feiqiu_half = 0;
			int zong_feiqiu_full = 0;

			int zong_feiqiu_rangqiu_half = 0;
			int zong_feiqiu_rangqiu_full = 0;

			int shegnli_zishu_half = 0;
			int shegnli_zishu_full = 0;

			double shengli_zishu_half = 0;
			double shengli_zishu_full = 0;

			double shengli_zishu_rangfen_half = 0;
			double shengli_zishu_rangfen_full = 0;

			int zong_feiqiu_corner_half = 0;
			int zong_feiqiu_corner_full = 0;

			double shengli_zishu_corner_half = 0;
			double shengli_zishu_corner_full = 0;
			// Each record needs non-null race_half and race_end, and non-null handicap strings.
			for (int i = 0; i < panluHistoryVec_guest.size(); i++) {
				DiaryInfo t = panluHistoryVec_guest.get(i);
				// A team matches by id or alias_id. The host-side and guest-side checks are
				// independent, so a record where both sides match is counted once from each side.
				if (raceViewInfo.guestTeamInfo.id == t.host_id || raceViewInfo.guestTeamInfo.alias_id == t.host_id) {
					// 本队进球半场
					zong_guest_bendui_goal_half += t.race_half.host_goal;
					// 本队进球全场
					zong_guest_bendui_goal_full += t.race_end.host_goal;
					// 本队失球半场
					zong_guest_bendui_shiqiu_half += t.race_half.guest_goal;
					// 本队失球全场
					zong_guest_bendui_shiqiu_full += t.race_end.guest_goal;
					// 本队角球半场
					zong_guest_bendui_corner_half += t.race_half.host_corner;
					// 本队角球全场
					zong_guest_bendui_corner_full += t.race_end.host_corner;
					// 本队净胜角球半场
					zong_guest_bendui_jingsheng_corner_half += (t.race_half.host_corner - t.race_half.guest_corner);
					// 本队净胜角球全场
					zong_guest_bendui_jingsheng_corner_full += (t.race_end.host_corner - t.race_end.guest_corner);
				}
				if (raceViewInfo.guestTeamInfo.id == t.guest_id || raceViewInfo.guestTeamInfo.alias_id == t.guest_id) {
					// 本队进球半场
					zong_guest_bendui_goal_half += t.race_half.guest_goal;
					// 本队进球全场
					zong_guest_bendui_goal_full += t.race_end.guest_goal;
					// 本队失球半场
					zong_guest_bendui_shiqiu_half += t.race_half.host_goal;
					// 本队失球全场
					zong_guest_bendui_shiqiu_full += t.race_end.host_goal;
					// 本队角球半场
					zong_guest_bendui_corner_half += t.race_half.guest_corner;
					// 本队角球全场
					zong_guest_bendui_corner_full += t.race_end.guest_corner;
					// 本队净胜角球半场
					zong_guest_bendui_jingsheng_corner_half += (t.race_half.guest_corner - t.race_half.host_corner);
					// 本队净胜角球全场
					zong_guest_bendui_jingsheng_corner_full += (t.race_end.guest_corner - t.race_end.host_corner);
				}

				// 双方进球半场
				zong_goal_half += (t.race_half.host_goal + t.race_half.guest_goal);

				// 双方进球全场
				zong_goal_full += (t.race_end.host_goal + t.race_end.guest_goal);

				// 双方角球半场
				zong_corner_half += (t.race_half.host_corner + t.race_half.guest_corner);

				// 双方角球全场
				zong_corner_full += (t.race_end.host_corner + t.race_end.guest_corner);

				String daxiao_pan = t.daxiao_handicap;
				String rangqiu_pan = t.rangfen_handicap;
				String corner_pan = t.corner_handicap;
				// 全场大小
				if (daxiao_pan.equals("") || daxiao_pan.equals("-")) {
					zong_feiqiu_full += 1;
				} else {
					// Over/under settles on margin = total goals minus the parsed line: 0.5 or
					// more earns a full win and exactly 0.25 earns half. Everything else earns
					// nothing but still counts in the denominator. Example: 3 goals on 2.75 gives
					// 0.25, so 0.5 is added; 3 goals on 2.5 gives 0.5, so 1 is added.
					double jieguo = t.race_end.host_goal + t.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_full += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_full += 0.5;
					}
				}
				// 全场角球
				if (corner_pan.equals("") || corner_pan.equals("-")) {
					zong_feiqiu_corner_full += 1;
				} else {
					double jieguo = t.race_end.host_corner + t.race_end.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.corner_handicap));
					// Corner lines only add a full win at a margin of 0.5 or more; no half credit
					// is given here.
					if (jieguo >= 0.5) {
						shengli_zishu_corner_full += 1;
					}
				}
				// 主队让球、主队全场赢率
				if (t.host_id == raceViewInfo.guestTeamInfo.id || t.host_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_end.host_goal > t.race_end.guest_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						// The parsed handicap is added to the host's goals. Example: host wins 2-1
						// on -0.75, so 2 - 0.75 - 1 = 0.25 and half a win is added.
						double jieguo = t.race_end.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap))
								- t.race_end.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}
				// 客队全场赢率
				if (t.guest_id == raceViewInfo.guestTeamInfo.id || t.guest_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_end.guest_goal > t.race_end.host_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						// For the guest side the same handicap is subtracted, because the line is
						// applied from the host's side. Example: guest wins 2-1 on +0.75, so 2 - 1
						// - 0.75 = 0.25 and half a win is added.
						double jieguo = t.race_end.guest_goal - t.race_end.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}

				// Half-time figures use the half_* lines against race_half scores, settled the
				// same way as full time.
				String daxiao_pan_half = t.half_daxiao_handicap;
				String rangqiu_pan_half = t.half_rangfen_handicap;
				String corner_pan_half = t.half_corner_handicap;
				// 半场大小
				if (daxiao_pan_half.equals("") || daxiao_pan_half.equals("-")) {
					zong_feiqiu_half += 1;
				} else {
					double jieguo = t.race_half.host_goal + t.race_half.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_half += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_half += 0.5;
					}
				}

				// 半场角球
				if (corner_pan_half.equals("") || corner_pan_half.equals("-")) {
					zong_feiqiu_corner_half += 1;
				} else {
					double jieguo = t.race_half.host_corner + t.race_half.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_corner_handicap));
					// As at full time, half-time corners only add a full win.
					if (jieguo >= 0.5) {
						shengli_zishu_corner_half += 1;
					}
				}
				// 主队让球、主队半场赢率
				if (t.host_id == raceViewInfo.guestTeamInfo.id || t.host_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_half.host_goal > t.race_half.guest_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap))
								- t.race_half.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
				// 客队半场赢率
				if (t.guest_id == raceViewInfo.guestTeamInfo.id || t.guest_id == raceViewInfo.guestTeamInfo.alias_id) {
					if (t.race_half.guest_goal > t.race_half.host_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.guest_goal - t.race_half.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
			}
			// Per-team averages divide by the full record count, including records where the team
			// matched neither side. Results are rounded to one decimal. Example: 13 goals over 10
			// records gives 1.3.
			panluInfo_guest.bendui_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_goal_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_goal_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_goal_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_goal_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_shiqiu_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_shiqiu_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_shiqiu_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_shiqiu_full, panluHistoryVec_guest.size()), 1);
			// The denominator is the number of records that have a line. When every record lacks
			// one, the rate is forced to 0 to avoid dividing by zero. Example: 10 records, 2
			// without a line and 5.5 wins gives 5.5 / 8 * 100 = 68.75, stored as 69.
			if (panluHistoryVec_guest.size() - zong_feiqiu_half == 0) {
				panluInfo_guest.daqiu_half = 0;
			} else {
				panluInfo_guest.daqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_half,
						panluHistoryVec_guest.size() - zong_feiqiu_half) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_full == 0) {
				panluInfo_guest.daqiu_full = 0;
			} else {
				panluInfo_guest.daqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_full,
						panluHistoryVec_guest.size() - zong_feiqiu_full) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_half == 0) {
				panluInfo_guest.rangqiu_half = 0;
			} else {
				// The value is rounded to one decimal and then cast to int, and the cast
				// truncates. Example: 68.75 becomes 68.8 and is stored as 68.
				panluInfo_guest.rangqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_half,
						panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_half) * 100.0, 1);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_full == 0) {
				panluInfo_guest.rangqiu_full = 0;
			} else {
				panluInfo_guest.rangqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_full,
						panluHistoryVec_guest.size() - zong_feiqiu_rangqiu_full) * 100.0, 1);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_corner_half == 0) {
				panluInfo_guest.corner_over_half = 0;
			} else {
				panluInfo_guest.corner_over_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_half,
						panluHistoryVec_guest.size() - zong_feiqiu_corner_half) * 100.0, 0);
			}
			if (panluHistoryVec_guest.size() - zong_feiqiu_corner_full == 0) {
				panluInfo_guest.corner_over_full = 0;
			} else {
				panluInfo_guest.corner_over_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_full,
						panluHistoryVec_guest.size() - zong_feiqiu_corner_full) * 100.0, 0);
			}

			// Win rate is wins over all records, as a whole percentage. Draws add nothing.
			panluInfo_guest.win_half = (int) DoubleUtils.round(
					DoubleUtils.div(shegnli_zishu_half, panluHistoryVec_guest.size()) * 100.0,
					0);
			panluInfo_guest.win_full = (int) DoubleUtils.round(
					DoubleUtils.div(shegnli_zishu_full, panluHistoryVec_guest.size()) * 100.0,
					0);
			// Goal difference is taken from the already rounded averages. Example: 1.26 and 0.84
			// round to 1.3 and 0.8, giving 0.5 rather than 0.42.
			panluInfo_guest.jingshengqiu_half = DoubleUtils.sub(panluInfo_guest.bendui_goal_half,
					panluInfo_guest.bendui_shiqiu_half);
			panluInfo_guest.jingshengqiu_full = DoubleUtils.sub(panluInfo_guest.bendui_goal_full,
					panluInfo_guest.bendui_shiqiu_full);
			panluInfo_guest.bendui_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.bendui_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_guest_bendui_corner_full, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.shuangfang_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_corner_full, panluHistoryVec_guest.size()), 1);
			// Net corners are summed as signed differences, so the average can be negative.
			panluInfo_guest.jingsheng_corner_half = DoubleUtils.round(
					DoubleUtils.div(zong_guest_bendui_jingsheng_corner_half, panluHistoryVec_guest.size()), 1);
			panluInfo_guest.jingsheng_corner_full = DoubleUtils.round(
					DoubleUtils.div(zong_guest_bendui_jingsheng_corner_full, panluHistoryVec_guest.size()), 1);
		}
		// 计算主队盘路
		if (panluHistoryVec_host != null && panluHistoryVec_host.size() > 0) {
			int zong_host_bendui_goal_half = 0;
			int zong_host_bendui_goal_full = 0;
			int zong_host_bendui_shiqiu_half = 0;
			int zong_host_bendui_shiqiu_full = 0;
			int zong_host_bendui_corner_half = 0;
			int zong_host_bendui_corner_full = 0;
			int zong_host_bendui_jingsheng_corner_half = 0;
			int zong_host_bendui_jingsheng_corner_full = 0;

			int zong_goal_half = 0;
			int zong_goal_full = 0;

			int zong_corner_half = 0;
			int zong_corner_full = 0;

			int zong_feiqiu_half = 0;
			int zong_feiqiu_full = 0;

			int zong_feiqiu_rangqiu_half = 0;
			int zong_feiqiu_rangqiu_full = 0;

			int shegnli_zishu_half = 0;
			int shegnli_zishu_full = 0;

			double shengli_zishu_half = 0;
			double shengli_zishu_full = 0;

			double shengli_zishu_rangfen_half = 0;
			double shengli_zishu_rangfen_full = 0;

			int zong_feiqiu_corner_half = 0;
			int zong_feiqiu_corner_full = 0;

			double shengli_zishu_corner_half = 0;
			double shengli_zishu_corner_full = 0;
			// The same rules as the guest block, applied with hostTeamInfo ids.
			for (int i = 0; i < panluHistoryVec_host.size(); i++) {
				DiaryInfo t = panluHistoryVec_host.get(i);
				if (raceViewInfo.hostTeamInfo.id == t.host_id || raceViewInfo.hostTeamInfo.alias_id == t.host_id) {
					// 本队进球半场
					zong_host_bendui_goal_half += t.race_half.host_goal;
					// 本队进球全场
					zong_host_bendui_goal_full += t.race_end.host_goal;
					// 本队失球半场
					zong_host_bendui_shiqiu_half += t.race_half.guest_goal;
					// 本队失球全场
					zong_host_bendui_shiqiu_full += t.race_end.guest_goal;
					// 本队角球半场
					zong_host_bendui_corner_half += t.race_half.host_corner;
					// 本队角球全场
					zong_host_bendui_corner_full += t.race_end.host_corner;
					// 本队净胜角球半场
					zong_host_bendui_jingsheng_corner_half += (t.race_half.host_corner - t.race_half.guest_corner);
					// 本队净胜角球全场
					zong_host_bendui_jingsheng_corner_full += (t.race_end.host_corner - t.race_end.guest_corner);
				}
				// When the host team appears as the guest in a past match, its own goals and
				// corners come from the guest fields.
				if (raceViewInfo.hostTeamInfo.id == t.guest_id || raceViewInfo.hostTeamInfo.alias_id == t.guest_id) {
					// 客队进球半场
					zong_host_bendui_goal_half += t.race_half.guest_goal;
					// 客队进球全场
					zong_host_bendui_goal_full += t.race_end.guest_goal;
					// 客队失球半场
					zong_host_bendui_shiqiu_half += t.race_half.host_goal;
					// 客队失球全场
					zong_host_bendui_shiqiu_full += t.race_end.host_goal;
					// 客队角球半场
					zong_host_bendui_corner_half += t.race_half.guest_corner;
					// 客队角球全场
					zong_host_bendui_corner_full += t.race_end.guest_corner;
					// 客队净胜角球半场
					zong_host_bendui_jingsheng_corner_half += (t.race_half.guest_corner - t.race_half.host_corner);
					// 客队净胜角球全场
					zong_host_bendui_jingsheng_corner_full += (t.race_end.guest_corner - t.race_end.host_corner);
				}
				// 双方进球半场
				zong_goal_half += (t.race_half.host_goal + t.race_half.guest_goal);
				// 双方进球全场
				zong_goal_full += (t.race_end.host_goal + t.race_end.guest_goal);

				// 双方角球半场
				zong_corner_half += (t.race_half.host_corner + t.race_half.guest_corner);
				// 双方角球全场
				zong_corner_full += (t.race_end.host_corner + t.race_end.guest_corner);

				String daxiao_pan = t.daxiao_handicap;
				String rangqiu_pan = t.rangfen_handicap;
				String corner_pan = t.corner_handicap;
				// 全场大小
				if (daxiao_pan.equals("") || daxiao_pan.equals("-")) {
					zong_feiqiu_full += 1;
				} else {
					double jieguo = t.race_end.host_goal + t.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_full += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_full += 0.5;
					}
				}
				// 全场角球
				if (corner_pan.equals("") || corner_pan.equals("-")) {
					zong_feiqiu_corner_full += 1;
				} else {
					double jieguo = t.race_end.host_corner + t.race_end.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.corner_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_corner_full += 1;
					}
				}
				// 主队让球、主队全场赢率
				if (t.host_id == raceViewInfo.hostTeamInfo.id || t.host_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_end.host_goal > t.race_end.guest_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						double jieguo = t.race_end.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap))
								- t.race_end.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}
				// 客队全场赢率
				if (t.guest_id == raceViewInfo.hostTeamInfo.id || t.guest_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_end.guest_goal > t.race_end.host_goal) {
						shegnli_zishu_full += 1;
					}
					if (rangqiu_pan.equals("") || rangqiu_pan.equals("-")) {
						zong_feiqiu_rangqiu_full += 1;
					} else {
						double jieguo = t.race_end.guest_goal - t.race_end.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_full += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_full += 0.5;
						}
					}
				}

				String daxiao_pan_half = t.half_daxiao_handicap;
				String rangqiu_pan_half = t.half_rangfen_handicap;
				String corner_pan_half = t.half_corner_handicap;
				// 半场大小
				if (daxiao_pan_half.equals("") || daxiao_pan_half.equals("-")) {
					zong_feiqiu_half += 1;
				} else {
					double jieguo = t.race_half.host_goal + t.race_half.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_daxiao_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_half += 1;
					} else if (jieguo == 0.25) {
						shengli_zishu_half += 0.5;
					}
				}

				// 半场角球
				if (corner_pan_half.equals("") || corner_pan_half.equals("-")) {
					zong_feiqiu_corner_half += 1;
				} else {
					double jieguo = t.race_half.host_corner + t.race_half.guest_corner
							- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_corner_handicap));
					if (jieguo >= 0.5) {
						shengli_zishu_corner_half += 1;
					}
				}
				// 主队让球、主队半场赢率
				if (t.host_id == raceViewInfo.hostTeamInfo.id || t.host_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_half.host_goal > t.race_half.guest_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.host_goal
								+ Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap))
								- t.race_half.guest_goal;
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}
				// 客队半场赢率
				if (t.guest_id == raceViewInfo.hostTeamInfo.id || t.guest_id == raceViewInfo.hostTeamInfo.alias_id) {
					if (t.race_half.guest_goal > t.race_half.host_goal) {
						shegnli_zishu_half += 1;
					}
					if (rangqiu_pan_half.equals("") || rangqiu_pan_half.equals("-")) {
						zong_feiqiu_rangqiu_half += 1;
					} else {
						double jieguo = t.race_half.guest_goal - t.race_half.host_goal
								- Double.parseDouble(MarketUtils.JiSuanPankou(t.half_rangfen_handicap));
						if (jieguo >= 0.5) {
							shengli_zishu_rangfen_half += 1.0;
						} else if (jieguo == 0.25) {
							shengli_zishu_rangfen_half += 0.5;
						}
					}
				}

			}
			panluInfo_host.bendui_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_goal_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_goal_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_goal_half = DoubleUtils
					.round(DoubleUtils.div(zong_goal_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_goal_full = DoubleUtils
					.round(DoubleUtils.div(zong_goal_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_shiqiu_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_shiqiu_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_shiqiu_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_shiqiu_full, panluHistoryVec_host.size()), 1);

			// Same zero-denominator guard as the guest side; the rate is 0 when no record has a
			// line.
			if (panluHistoryVec_host.size() - zong_feiqiu_half == 0) {
				panluInfo_host.daqiu_half = 0;
			} else {
				panluInfo_host.daqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_half,
						panluHistoryVec_host.size() - zong_feiqiu_half) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_full == 0) {
				panluInfo_host.daqiu_full = 0;
			} else {
				panluInfo_host.daqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_full,
						panluHistoryVec_host.size() - zong_feiqiu_full) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_rangqiu_half == 0) {
				panluInfo_host.rangqiu_half = 0;
			} else {
				// Same rounding to one decimal followed by a truncating int cast as the guest
				// side.
				panluInfo_host.rangqiu_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_half,
						panluHistoryVec_host.size() - zong_feiqiu_rangqiu_half) * 100.0, 1);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_rangqiu_full == 0) {
				panluInfo_host.rangqiu_full = 0;
			} else {
				panluInfo_host.rangqiu_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_rangfen_full,
						panluHistoryVec_host.size() - zong_feiqiu_rangqiu_full) * 100.0, 1);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_corner_half == 0) {
				panluInfo_host.corner_over_half = 0;
			} else {
				panluInfo_host.corner_over_half = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_half,
						panluHistoryVec_host.size() - zong_feiqiu_corner_half) * 100.0, 0);
			}
			if (panluHistoryVec_host.size() - zong_feiqiu_corner_full == 0) {
				panluInfo_host.corner_over_full = 0;
			} else {
				panluInfo_host.corner_over_full = (int) DoubleUtils.round(DoubleUtils.div(shengli_zishu_corner_full,
						panluHistoryVec_host.size() - zong_feiqiu_corner_full) * 100.0, 0);
			}

			panluInfo_host.win_half = (int) DoubleUtils
					.round(DoubleUtils.div(shegnli_zishu_half, panluHistoryVec_host.size()) * 100.0, 0);
			panluInfo_host.win_full = (int) DoubleUtils
					.round(DoubleUtils.div(shegnli_zishu_full, panluHistoryVec_host.size()) * 100.0, 0);
			panluInfo_host.jingshengqiu_half = DoubleUtils.sub(panluInfo_host.bendui_goal_half,
					panluInfo_host.bendui_shiqiu_half);
			panluInfo_host.jingshengqiu_full = DoubleUtils.sub(panluInfo_host.bendui_goal_full,
					panluInfo_host.bendui_shiqiu_full);
			panluInfo_host.bendui_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.bendui_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_corner_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.shuangfang_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_corner_full, panluHistoryVec_host.size()), 1);
			panluInfo_host.jingsheng_corner_half = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_jingsheng_corner_half, panluHistoryVec_host.size()), 1);
			panluInfo_host.jingsheng_corner_full = DoubleUtils
					.round(DoubleUtils.div(zong_host_bendui_jingsheng_corner_full, panluHistoryVec_host.size()), 1);

		}
		// 计算对比盘路
		if (panlu_type == 2) {
			panluInfo_duibi.bendui_goal_half = DoubleUtils.add(panluInfo_host.bendui_goal_half,
					panluInfo_guest.bendui_goal_half);
			panluInfo_duibi.bendui_goal_full = DoubleUtils.add(panluInfo_host.bendui_goal_full,
					panluInfo_guest.bendui_goal_full);
			panluInfo_duibi.bendui_corner_half = DoubleUtils.add(panluInfo_host.bendui_corner_half,
					panluInfo_guest.bendui_corner_half);
			panluInfo_duibi.bendui_corner_full = DoubleUtils.add(panluInfo_host.bendui_corner_full,
					panluInfo_guest.bendui_corner_full);
		}
	}


}
