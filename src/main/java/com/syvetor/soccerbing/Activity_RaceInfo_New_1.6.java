package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;

/**
 * Match detail screen. It is driven by a single RaceViewInfo, and every field in the main header
 * is mirrored into a *_donghua twin.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements
		View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	private ImageView img_gunqiu;

	private RelativeLayout layout_shijianzhou;
	private TextView tv_hostteam;
	private TextView tv_guestteam;
	private TextView tv_host_p,tv_guest_p;
	private TextView tv_bifen;
	private TextView tv_shijian;
	private TextView tv_hy,tv_hr;
	private TextView tv_gy, tv_gr;
	private TextView tv_hc;
	private TextView tv_gc;
	private TextView tv_jishipan;

	private TextView tv_caibisai;
	private TextView tv_chupan;
	private TextView tv_fadongtai;

	private ImageView img_comment_jingcai;

	private SharedPreferences sp;
	private String ji, chu, quan, wei, ban;
	

	private RaceViewInfo raceViewInfo;

	private TextView tv_hostteam_donghua, tv_guestteam_donghua;
	private TextView tv_host_p_donghua,tv_guest_p_donghua;
	private TextView tv_bifen_donghua;
	private TextView tv_shijian_donghua;
	private TextView tv_hc_donghua;
	private TextView tv_gc_donghua;
	private LinearLayout layout_hr, layout_gy;
	private LinearLayout layout_host_corner, layout_guest_corner;

	private LinearLayout layout_duizhen;
	private LinearLayout layout_duizhen_noinfo;
	private TextView tv_duizheng_noinfo_msg;

	private TextView tv_host_shotongoal, tv_guest_shotongoal;
	private TextView tv_host_shotoffgoal, tv_guest_shotoffgoal;
	private TextView tv_host_danger, tv_guest_danger;
	private TextView tv_host_attack, tv_guest_attack;
	private TextView tv_host_qiuquan, tv_guest_qiuquan;

	private View view_host_shotongoal, view_guest_shotongoal;
	private View view_host_shotoffgoal, view_guest_shotoffgoal;
	private View view_host_danger, view_guest_danger;
	private View view_host_attack, view_guest_attack;
	private LinearLayout layout_qiuquan;
	private View view_host_qiuquan, view_guest_qiuquan;

	/**
	 * Fills the header, score, cards, handicaps, event axis and statistics bars from raceViewInfo.
	 * Before calling, raceViewInfo, its status, ss, leaguesInfo, both team infos and
	 * panKouInfo_full must be non-null, because they are dereferenced without checks. When status
	 * equals quan, raceInfo_end must also be non-null. The labels ji, chu, quan, wei and ban must
	 * already be assigned.
	 */
	private void setView() {
		

		// For a finished match (quan), only the favourite flag picks the star icon and focus is
		// ignored. An is_faved value other than 0 or 1 leaves the button as it was.
		if (raceViewInfo.status.equals(quan)) {
			if (raceViewInfo.is_faved == 1) {
				// 收藏
				super.ShowRightButtonSetBG(true,
						R.drawable.race_star_activity);
			} else if (raceViewInfo.is_faved == 0) {
				// 没收藏
				super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
			}

		} else {
			// Focus levels 1 to 5 each map to their own star drawable, in an active or normal
			// variant depending on is_faved. A focus above 5, a negative focus, or an is_faved
			// other than 0 or 1 leaves the button unchanged.
			if (raceViewInfo.focus > 0 && raceViewInfo.is_faved == 1) {
				// 重点关注
				if (raceViewInfo.focus == 1) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star1_activity);
				} else if (raceViewInfo.focus == 2) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star2_activity);
				} else if (raceViewInfo.focus == 3) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star3_activity);
				} else if (raceViewInfo.focus == 4) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star4_activity);
				} else if (raceViewInfo.focus == 5) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star5_activity);
				}
			} else if (raceViewInfo.focus > 0 && raceViewInfo.is_faved == 0) {
				// 重点关注，没收藏
				if (raceViewInfo.focus == 1) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star1_normal);
				} else if (raceViewInfo.focus == 2) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star2_normal);
				} else if (raceViewInfo.focus == 3) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star3_normal);
				} else if (raceViewInfo.focus == 4) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star4_normal);
				} else if (raceViewInfo.focus == 5) {
					super.ShowRightButtonSetBG(true,
							R.drawable.race_star5_normal);
				}
			} else if (raceViewInfo.focus == 0 && raceViewInfo.is_faved == 1) {
				// 收藏
				super.ShowRightButtonSetBG(true,
						R.drawable.race_star_activity);
			} else if (raceViewInfo.focus == 0 && raceViewInfo.is_faved == 0) {
				// 没收藏
				super.ShowRightButtonSetBG(true, R.drawable.race_star_normal);
			}
		}

		super.SetTitle(raceViewInfo.leaguesInfo.name);
		// Only the host name passes through MarketUtils.InterceptString. The guest name is shown
		// as received.
		tv_hostteam.setText(MarketUtils.InterceptString(raceViewInfo.hostTeamInfo.name));
		tv_hostteam_donghua.setText(MarketUtils.InterceptString(raceViewInfo.hostTeamInfo.name));
		tv_guestteam.setText(raceViewInfo.guestTeamInfo.name);
		tv_guestteam_donghua.setText(raceViewInfo.guestTeamInfo.name);
		
		// Rank tags appear only when both ranks are positive, so that one side never shows a rank
		// alone.
		if(raceViewInfo.host_pm>0 && raceViewInfo.guest_pm>0){
			tv_host_p.setVisibility(View.VISIBLE);
			tv_guest_p.setVisibility(View.VISIBLE);
			tv_host_p.setText("["+raceViewInfo.host_pm+"]");
			tv_guest_p.setText("["+raceViewInfo.guest_pm+"]");
			tv_host_p_donghua.setVisibility(View.VISIBLE);
			tv_guest_p_donghua.setVisibility(View.VISIBLE);
			tv_host_p_donghua.setText("["+raceViewInfo.host_pm+"]");
			tv_guest_p_donghua.setText("["+raceViewInfo.guest_pm+"]");
		}else{
			tv_host_p.setVisibility(View.GONE);
			tv_guest_p.setVisibility(View.GONE);
			tv_host_p_donghua.setVisibility(View.GONE);
			tv_guest_p_donghua.setVisibility(View.GONE);
		}
		
		

		// A match that has not started always shows "0 - 0" in the off color. In-play scores come
		// from raceInfo_data, and if that is null the previous score text stays on screen.
		if (raceViewInfo.status.equals(wei)) {
			tv_bifen.setText("0 - 0");
			tv_bifen.setTextColor(getResources().getColor(
					R.color.bottom_color_off));
			tv_bifen_donghua.setText("0 - 0");
			tv_bifen_donghua.setTextColor(getResources().getColor(
					R.color.bottom_color_off));
		} else if (raceViewInfo.status.equals(quan)) {
			// 读取raceInfo_end的比分
			tv_bifen.setText(raceViewInfo.raceInfo_end.host_goal + " - "
					+ raceViewInfo.raceInfo_end.guest_goal);
			tv_bifen_donghua.setText(raceViewInfo.raceInfo_end.host_goal
					+ " - " + raceViewInfo.raceInfo_end.guest_goal);
		} else {
			// 读取data里面的比分
			if (raceViewInfo.raceInfo_data != null) {
				tv_bifen.setText(raceViewInfo.raceInfo_data.host_goal + " - "
						+ raceViewInfo.raceInfo_data.guest_goal);
				tv_bifen_donghua.setText(raceViewInfo.raceInfo_data.host_goal
						+ " - " + raceViewInfo.raceInfo_data.guest_goal);
			}

		}

		if (raceViewInfo.status.equals(wei)
				|| raceViewInfo.status.equals(ban)
				|| raceViewInfo.status.equals(quan)) {
			if(raceViewInfo.status.equals(wei)){
				tv_shijian.setText(getResources().getString(R.string.race_status_notbegin_new));
				tv_shijian_donghua.setText(getResources().getString(R.string.race_status_notbegin_new));
			}else{
				tv_shijian.setText(raceViewInfo.status);
				tv_shijian_donghua.setText(raceViewInfo.status);
			}
			
			if(raceViewInfo.status.equals(wei)){
				tv_shijian.setTextColor(getResources().getColor(
						R.color.yinglilv_fu));
				tv_shijian_donghua.setTextColor(getResources().getColor(
						R.color.yinglilv_fu));
			}
			
			if (raceViewInfo.status.equals(quan)) {
				tv_shijian.setTextColor(getResources().getColor(
						R.color.gray_1));
				tv_shijian_donghua.setTextColor(getResources().getColor(
						R.color.gray_1));
			}
		} else {
			// Any status other than wei, ban or quan is shown as a minute count followed by '.
			// Added time is appended only when ss_ta is positive: status "45" with ss_ta 2 gives
			// "45'+2", and with ss_ta 0 gives "45'".
			if (raceViewInfo.ss_ta > 0) {
				tv_shijian.setText(raceViewInfo.status + "'+"
						+ raceViewInfo.ss_ta);
				tv_shijian_donghua.setText(raceViewInfo.status + "'+"
						+ raceViewInfo.ss_ta);
			} else {
				tv_shijian.setText(raceViewInfo.status + "'");
				tv_shijian_donghua.setText(raceViewInfo.status + "'");
			}
		}
		// 隐藏红牌黄牌角球区域
		if (raceViewInfo.status.equals(wei)) {
			tv_hy.setVisibility(View.GONE);
			layout_hr.setVisibility(View.GONE);
			layout_host_corner.setVisibility(View.GONE);
			layout_gy.setVisibility(View.GONE);
			tv_gr.setVisibility(View.GONE);
			layout_guest_corner.setVisibility(View.GONE);
			tv_chupan.setText(chu
					+ "： "
					+ MarketUtils
							.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
					+ " / "
					+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
					+ " / "
					+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
			// Shows only the first 16 characters of race_time. A shorter string throws
			// StringIndexOutOfBoundsException.
			tv_jishipan.setText(raceViewInfo.race_time.substring(0, 16));
			tv_jishipan.setTextColor(getResources().getColor(R.color.bottom_color_on));
		} else {
			// Without live data, cards are hidden and both corner counts show "0".
			if (raceViewInfo.raceInfo_data == null) {
				tv_hy.setVisibility(View.GONE);
				layout_hr.setVisibility(View.GONE);
				tv_hc.setText("0");
				tv_hc_donghua.setText("0");
				layout_gy.setVisibility(View.GONE);
				tv_gr.setVisibility(View.GONE);
				tv_gc.setText("0");
				tv_gc_donghua.setText("0");
			} else {
				// A card count of zero hides that card, so only nonzero counts are displayed.
				if (raceViewInfo.raceInfo_data.host_yellowcard == 0) {
					tv_hy.setVisibility(View.GONE);
				} else {
					tv_hy.setVisibility(View.VISIBLE);
					tv_hy.setText(""
							+ raceViewInfo.raceInfo_data.host_yellowcard);
				}

				if (raceViewInfo.raceInfo_data.host_redcard == 0) {
					layout_hr.setVisibility(View.GONE);
				} else {
					layout_hr.setVisibility(View.VISIBLE);
					tv_hr.setText("" + raceViewInfo.raceInfo_data.host_redcard);
				}
				tv_hc.setText("" + raceViewInfo.raceInfo_data.host_corner);
				tv_hc_donghua.setText(""
						+ raceViewInfo.raceInfo_data.host_corner);

				if (raceViewInfo.raceInfo_data.guest_yellowcard == 0) {
					layout_gy.setVisibility(View.GONE);
				} else {
					layout_gy.setVisibility(View.VISIBLE);
					tv_gy.setText(""
							+ raceViewInfo.raceInfo_data.guest_yellowcard);
				}
				if (raceViewInfo.raceInfo_data.guest_redcard == 0) {
					tv_gr.setVisibility(View.GONE);
				} else {
					tv_gr.setVisibility(View.VISIBLE);
					tv_gr.setText("" + raceViewInfo.raceInfo_data.guest_redcard);
				}

				tv_gc.setText("" + raceViewInfo.raceInfo_data.guest_corner);
				tv_gc_donghua.setText(""
						+ raceViewInfo.raceInfo_data.guest_corner);

			}

			String rangfen_firstSP = "-";
			String daxiao_firstSP = "-";
			String corner_firstSP = "-";

			// In the "F" state, the xianshi_siheyi preference (default false) decides whether the
			// opening line and current line come from the half-time data or the full-time data. In
			// every other in-play state, the full-time data is always used.
			if (raceViewInfo.ss.equals("F")) {
				// 四合一
				if (sp.getBoolean("xianshi_siheyi", false)) {
					 tv_chupan.setText(chu + "： "
						 + MarketUtils.JiSuanPankou_1(raceViewInfo.panKouInfo_half.hrf)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hdx)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hcb));
					// 当前盘口

					if (raceViewInfo.half_rangfenSPVec != null
							&& raceViewInfo.half_rangfenSPVec.size() > 0) {
						// The first element of each vector is taken as the current handicap. When
						// a vector is null or empty, "-" is kept and passed to the formatter as
						// is.
						rangfen_firstSP = raceViewInfo.half_rangfenSPVec
								.get(0).handicap;
					}
					if (raceViewInfo.half_daxiaoSPVec != null
							&& raceViewInfo.half_daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.half_daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.half_cornerSPVec != null
							&& raceViewInfo.half_cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.half_cornerSPVec.get(0).handicap;
					}
				} else {
					tv_chupan.setText(chu + "： "
						 + MarketUtils.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
						 + " / "
						 + MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
					// 当前盘口
					if (raceViewInfo.rangfenSPVec != null
							&& raceViewInfo.rangfenSPVec.size() > 0) {
						rangfen_firstSP = raceViewInfo.rangfenSPVec.get(0).handicap;
					}
					if (raceViewInfo.daxiaoSPVec != null
							&& raceViewInfo.daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.cornerSPVec != null
							&& raceViewInfo.cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.cornerSPVec.get(0).handicap;
					}
				}
				// The current line is built from three slots in a fixed order: rangfen (formatted
				// with JiSuanPankou_1), then daxiao, then corner.
				tv_jishipan.setText(ji
						+ "： "
						+ MarketUtils.JiSuanPankou_1(rangfen_firstSP)
						+ " / "
						+ MarketUtils.JiSuanPankou(daxiao_firstSP) + " / "
						+ MarketUtils.JiSuanPankou(corner_firstSP));
				tv_jishipan.setTextColor(getResources().getColor(R.color.bottom_color_on));
			} else {
				tv_chupan.setText(chu
						+ "： "
						+ MarketUtils
								.JiSuanPankou_1(raceViewInfo.panKouInfo_full.hrf)
						+ " / "
						+ MarketUtils
								.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx)
						+ " / "
						+ MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb));
				if (raceViewInfo.status.equals(quan)) {
					// A finished match outside the "F" branch shows the trimmed race_time here
					// instead of the current handicap line. The text color is left unchanged, so
					// it keeps whatever color was last set.
					tv_jishipan.setText(raceViewInfo.race_time.substring(0, 16));
				} else {
					// 当前盘口
					if (raceViewInfo.rangfenSPVec != null
							&& raceViewInfo.rangfenSPVec.size() > 0) {
						rangfen_firstSP = raceViewInfo.rangfenSPVec.get(0).handicap;
					}
					if (raceViewInfo.daxiaoSPVec != null
							&& raceViewInfo.daxiaoSPVec.size() > 0) {
						daxiao_firstSP = raceViewInfo.daxiaoSPVec.get(0).handicap;
					}
					if (raceViewInfo.cornerSPVec != null
							&& raceViewInfo.cornerSPVec.size() > 0) {
						corner_firstSP = raceViewInfo.cornerSPVec.get(0).handicap;
					}
					tv_jishipan.setText(ji
							+ "： "
							+ MarketUtils.JiSuanPankou_1(rangfen_firstSP)
							+ " / "
							+ MarketUtils.JiSuanPankou(daxiao_firstSP)
							+ " / "
							+ MarketUtils.JiSuanPankou(corner_firstSP));
					tv_jishipan.setTextColor(getResources().getColor(
							R.color.bottom_color_on));
				}
			}
		}
		
		// Runs after the header texts and colors above are set. Every *_donghua view is given the
		// same value as its plain counterpart.
		setView_donghua_top();

				// Bar height is 3.5 dp converted to pixels for this screen, about 7 px at density
				// 2.0. Every statistics bar below uses it as its height.
				int padding_base = MarketUtils.dip2px(this, 3.5f);

				// 对阵
				if (raceViewInfo.status.equals(wei)) {
					// 没开始
					layout_shijianzhou.setVisibility(View.GONE);

					layout_duizhen.setVisibility(View.GONE);
					layout_duizhen_noinfo.setVisibility(View.VISIBLE);
					tv_duizheng_noinfo_msg.setText("Not started");
					tv_caibisai.setVisibility(View.VISIBLE);
					tv_fadongtai.setVisibility(View.VISIBLE);
				} else {
					// 显示事件轴
					layout_shijianzhou.setVisibility(View.VISIBLE);
					tv_caibisai.setVisibility(View.GONE);
					tv_fadongtai.setVisibility(View.GONE);
					// 显示事件轴
					ShowRaceTimeBase(raceViewInfo.eventsgraphInfo);
					// The event axis is shown for every started match, whether or not racePlus is
					// present. Missing racePlus, or zero attacks on both sides, switches to the
					// no-data panel instead of the bars.
					if (raceViewInfo.racePlus == null) {
						layout_duizhen.setVisibility(View.GONE);
						layout_duizhen_noinfo.setVisibility(View.VISIBLE);
						tv_duizheng_noinfo_msg.setText("No Attack Data");
					} else {
						// 统计信息 shotongoal
						if (raceViewInfo.racePlus.host_attack == 0
								&& raceViewInfo.racePlus.guest_attack == 0) {
							layout_duizhen.setVisibility(View.GONE);
							layout_duizhen_noinfo.setVisibility(View.VISIBLE);
							tv_duizheng_noinfo_msg.setText("No Attack Data");
						} else {
							layout_duizhen.setVisibility(View.VISIBLE);
							layout_duizhen_noinfo.setVisibility(View.GONE);

							// 射正 文字
							tv_host_shotongoal.setText(""
									+ raceViewInfo.racePlus.host_shotongoal);
							tv_guest_shotongoal.setText(""
									+ raceViewInfo.racePlus.guest_shotongoal);
							// 射正 view
							if (raceViewInfo.racePlus.host_shotongoal != 0
									&& raceViewInfo.racePlus.guest_shotongoal != 0) {
								view_host_shotongoal.setVisibility(View.VISIBLE);
								view_guest_shotongoal.setVisibility(View.VISIBLE);
								// Each bar's weight is the other side's count, so the host bar
								// gets guest_shotongoal and the guest bar gets host_shotongoal. If
								// both bars share a horizontal LinearLayout, MATCH_PARENT width
								// plus weight hands out negative leftover space, so a larger
								// weight gives a narrower bar. Example: host 6 and guest 2 give
								// weights 2 and 6. The host bar ends at 1 - 2/8 = 3/4 of the row
								// and the guest bar at 1 - 6/8 = 1/4, so each bar tracks its own
								// count. Swapping the arguments would invert the bars.
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_shotongoal);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_shotongoal);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							} else if (raceViewInfo.racePlus.host_shotongoal != 0
									&& raceViewInfo.racePlus.guest_shotongoal == 0) {
								// When only one side is nonzero, that bar alone keeps weight 1 and
								// the other bar is set to GONE, so the single bar fills the row.
								// This branch does not set the remaining bar back to VISIBLE, so
								// it relies on that bar already being visible.
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								view_guest_shotongoal.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_shotongoal == 0
									&& raceViewInfo.racePlus.guest_shotongoal != 0) {
								view_host_shotongoal.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							} else {
								// When both counts are zero, both bars are shown with weight 1, so
								// they split the row evenly rather than disappearing.
								view_host_shotongoal.setVisibility(View.VISIBLE);
								view_guest_shotongoal.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotongoal
										.setLayoutParams(layoutParams_host_shotongoal);
								LayoutParams layoutParams_guest_shotongoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotongoal
										.setLayoutParams(layoutParams_guest_shotongoal);
							}

							// 射偏 文字
							tv_host_shotoffgoal.setText(""
									+ raceViewInfo.racePlus.host_shotoffgoal);
							tv_guest_shotoffgoal.setText(""
									+ raceViewInfo.racePlus.guest_shotoffgoal);
							// 射偏 view
							if (raceViewInfo.racePlus.host_shotoffgoal != 0
									&& raceViewInfo.racePlus.guest_shotoffgoal != 0) {
								view_host_shotoffgoal
										.setVisibility(View.VISIBLE);
								view_guest_shotoffgoal
										.setVisibility(View.VISIBLE);
								// Same crossed weighting as the shots-on-goal bars: the host bar's
								// weight is the guest count.
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_shotoffgoal);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_shotoffgoal);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);
							} else if (raceViewInfo.racePlus.host_shotoffgoal != 0
									&& raceViewInfo.racePlus.guest_shotoffgoal == 0) {
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								view_guest_shotoffgoal.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_shotoffgoal == 0
									&& raceViewInfo.racePlus.guest_shotoffgoal != 0) {
								view_host_shotoffgoal.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);

							} else {
								view_host_shotoffgoal.setVisibility(View.VISIBLE);
								view_guest_shotoffgoal
										.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_shotoffgoal
										.setLayoutParams(layoutParams_host_shotoffgoal);
								LayoutParams layoutParams_guest_shotoffgoal = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_shotoffgoal
										.setLayoutParams(layoutParams_guest_shotoffgoal);
							}

							// 危险 文字
							tv_host_danger.setText(""
									+ raceViewInfo.racePlus.host_danger);
							tv_guest_danger.setText(""
									+ raceViewInfo.racePlus.guest_danger);
							// 危险 view
							if (raceViewInfo.racePlus.host_danger != 0
									&& raceViewInfo.racePlus.guest_danger != 0) {
								view_host_danger.setVisibility(View.VISIBLE);
								view_guest_danger.setVisibility(View.VISIBLE);
								// Same crossed weighting: the host bar's weight is guest_danger
								// and the guest bar's weight is host_danger.
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_danger);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_danger);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);

							} else if (raceViewInfo.racePlus.host_danger != 0
									&& raceViewInfo.racePlus.guest_danger == 0) {
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								view_guest_danger.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_danger == 0
									&& raceViewInfo.racePlus.guest_danger != 0) {
								view_host_danger.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);

							} else {
								view_host_danger.setVisibility(View.VISIBLE);
								view_guest_danger.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_danger
										.setLayoutParams(layoutParams_host_danger);
								LayoutParams layoutParams_guest_danger = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_danger
										.setLayoutParams(layoutParams_guest_danger);
							}

							// 攻击 文字
							tv_host_attack.setText(""
									+ raceViewInfo.racePlus.host_attack);
							tv_guest_attack.setText(""
									+ raceViewInfo.racePlus.guest_attack);
							// 攻击 view
							if (raceViewInfo.racePlus.host_attack != 0
									&& raceViewInfo.racePlus.guest_attack != 0) {
								view_host_attack.setVisibility(View.VISIBLE);
								view_guest_attack.setVisibility(View.VISIBLE);
								// Same crossed weighting for attacks. This branch is only reached
								// when at least one attack count is nonzero, because the both-zero
								// case was sent to the no-data panel above.
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.guest_attack);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base,
										raceViewInfo.racePlus.host_attack);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);

							} else if (raceViewInfo.racePlus.host_attack != 0
									&& raceViewInfo.racePlus.guest_attack == 0) {
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								view_guest_attack.setVisibility(View.GONE);
							} else if (raceViewInfo.racePlus.host_attack == 0
									&& raceViewInfo.racePlus.guest_attack != 0) {
								view_host_attack.setVisibility(View.GONE);

								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);
							} else {
								view_host_attack.setVisibility(View.VISIBLE);
								view_guest_attack.setVisibility(View.VISIBLE);
								LayoutParams layoutParams_host_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_host_attack
										.setLayoutParams(layoutParams_host_attack);
								LayoutParams layoutParams_guest_attack = new LayoutParams(
										LayoutParams.MATCH_PARENT, padding_base, 1);
								view_guest_attack
										.setLayoutParams(layoutParams_guest_attack);
							}

							// 球权
							if(raceViewInfo.racePlus.host_qiuquan == 0 && raceViewInfo.racePlus.guest_qiuquan == 0){
								layout_qiuquan.setVisibility(View.GONE);
							}else{
								tv_host_qiuquan.setText(raceViewInfo.racePlus.host_qiuquan+"%");
								tv_guest_qiuquan.setText(raceViewInfo.racePlus.guest_qiuquan+"%");
								if (raceViewInfo.racePlus.host_qiuquan != 0
										&& raceViewInfo.racePlus.guest_qiuquan != 0) {
									view_host_qiuquan.setVisibility(View.VISIBLE);
									view_guest_qiuquan.setVisibility(View.VISIBLE);
									// Same crossed weighting for the possession percentages. For
									// example, 60% and 40% give the host bar weight 40 and the
									// guest bar weight 60.
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base,
											raceViewInfo.racePlus.guest_qiuquan);
									view_host_qiuquan.setLayoutParams(layoutParams_host_qiuquan);
									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base,
											raceViewInfo.racePlus.host_qiuquan);
									view_guest_qiuquan.setLayoutParams(layoutParams_guest_qiuquan);

								} else if (raceViewInfo.racePlus.host_qiuquan != 0
										&& raceViewInfo.racePlus.guest_qiuquan == 0) {
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_host_qiuquan
											.setLayoutParams(layoutParams_host_qiuquan);
									view_guest_qiuquan.setVisibility(View.GONE);
								} else if (raceViewInfo.racePlus.host_qiuquan == 0
										&& raceViewInfo.racePlus.guest_qiuquan != 0) {
									view_host_qiuquan.setVisibility(View.GONE);

									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_guest_qiuquan
											.setLayoutParams(layoutParams_guest_qiuquan);
								} else {
									view_host_qiuquan.setVisibility(View.VISIBLE);
									view_guest_qiuquan.setVisibility(View.VISIBLE);
									LayoutParams layoutParams_host_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_host_qiuquan
											.setLayoutParams(layoutParams_host_qiuquan);
									LayoutParams layoutParams_guest_qiuquan = new LayoutParams(
											LayoutParams.MATCH_PARENT, padding_base, 1);
									view_guest_qiuquan
											.setLayoutParams(layoutParams_guest_qiuquan);
								}
							}
						}
					}
				}

				// The in-play icon is hidden for matches that have not started, even when
				// has_inplay is nonzero.
				if (raceViewInfo.has_inplay == 0
						|| raceViewInfo.status.equals(wei)) {
					img_gunqiu.setVisibility(View.GONE);
				} else {
					img_gunqiu.setVisibility(View.VISIBLE);
				}

				if (raceViewInfo.has_inplay_comments > 0) {
					img_comment_jingcai.setVisibility(View.VISIBLE);
				} else {
					img_comment_jingcai.setVisibility(View.GONE);
				}
	}
}
