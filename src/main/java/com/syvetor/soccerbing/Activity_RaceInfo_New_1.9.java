package com.syvetor.soccerbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{

	private  RaceViewInfo raceViewInfo;
	private  String token;
	private ImageView btn_siheyi_banquan;

	private LinearLayout layout_siheyi_userunlogin;
	private RelativeLayout layout_siheyi_info;
	private LinearLayout layout_siheyi_vip;
	// status value of a race that has not started yet
	private String wei;

	//SIHEYI
	private  int index_siheyi = 1; //1 2 3 4
	private SiHeYiAdapter siheyiAdapter_spf ;
	private SiHeYiAdapter siheyiAdapter_rangqiu ;
	private SiHeYiAdapter siheyiAdapter_daxiao ;
	private SiHeYiAdapter siheyiAdapter_corner ;
	private SwipeRecyclerView listview_siheyi;

	private  int siheyi_banquan = 1; //默认全场 1 半场 2

	/**
	 * Chooses which siheyi panel to show. A user with a non-empty token loads data if is_new_user
	 * is 0 or can_view_race is 1, and otherwise sees the VIP layout. An empty or null token shows
	 * the login prompt. layout_siheyi_info is hidden on the blocked paths, but the loading paths
	 * leave its visibility unchanged.
	 */
	private void setView_siheyi() {
		if ((token!=null && ! token.equals(""))) {
			if (raceViewInfo.is_new_user == 0) {
				layout_siheyi_vip.setVisibility(View.GONE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
				LoadData_siheyi();
			} else if (raceViewInfo.can_view_race == 1) {
				layout_siheyi_vip.setVisibility(View.GONE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
				LoadData_siheyi();
			} else {
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_vip.setVisibility(View.VISIBLE);
				layout_siheyi_userunlogin.setVisibility(View.GONE);
			}
		} else {
			layout_siheyi_info.setVisibility(View.GONE);
			layout_siheyi_vip.setVisibility(View.GONE);
			layout_siheyi_userunlogin.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each index_siheyi value from 1 to 4 owns one adapter. The adapter is created and attached to
	 * listview_siheyi only on its first use; later calls just refresh it. Any other index does
	 * nothing.
	 */
	private void LoadData_siheyi() {
		// Index 1 ignores siheyi_banquan and leaves the button image as it is.
		if (index_siheyi == 1) {
			if (siheyiAdapter_spf == null) {
				siheyiAdapter_spf = new SiHeYiAdapter();
				listview_siheyi.setAdapter(siheyiAdapter_spf);
			} else {
				siheyiAdapter_spf.notifyDataSetChanged();
			}
		} else if (index_siheyi ==2) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 让球盘
				if (raceViewInfo.half_rangfenSPVec != null) {
					// A non-null half_rangfenSPVec must hold at least one entry.
					if (raceViewInfo.half_rangfenSPVec.get(0).handicap.equals("-")) {
						siheyi_banquan = 1;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					} else {
						siheyi_banquan = 2;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					}
					if (siheyiAdapter_rangqiu == null) {
						siheyiAdapter_rangqiu = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
					} else {
						siheyiAdapter_rangqiu.notifyDataSetChanged();
					}
				} else {
					// With no half_rangfenSPVec, this falls back to 1.
					siheyi_banquan = 1;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					if (siheyiAdapter_rangqiu == null) {
						siheyiAdapter_rangqiu = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
					} else {
						siheyiAdapter_rangqiu.notifyDataSetChanged();
					}
				}
			} else {
				// Every other started state with siheyi_banquan 1 keeps 1.
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_rangqiu == null) {
					siheyiAdapter_rangqiu = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_rangqiu);
				} else {
					siheyiAdapter_rangqiu.notifyDataSetChanged();
				}
			}

		} else if (index_siheyi ==3) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 大小球盘
				if (raceViewInfo.half_daxiaoSPVec.get(0).handicap.equals("-")) {
					siheyi_banquan = 1;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					siheyi_banquan = 2;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			} else {
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_daxiao == null) {
					siheyiAdapter_daxiao = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_daxiao);
				} else {
					siheyiAdapter_daxiao.notifyDataSetChanged();
				}
			}

		} else if (index_siheyi ==4) {
			//在未开赛状态下
			if (raceViewInfo.status.equals(wei)) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			} else if (raceViewInfo.ss.equals("S")) {
				if (siheyi_banquan == 1) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				} else if (siheyi_banquan == 2) {
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
				}
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			} else if (siheyi_banquan == 2) {
				//半场 Corners
				if (raceViewInfo.half_cornerSPVec != null && raceViewInfo.half_cornerSPVec.size() > 0) {
					if ("-".equals(raceViewInfo.half_cornerSPVec.get(0))) {
						siheyi_banquan = 1;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
					} else {
						siheyi_banquan = 2;
						btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					}

					if (siheyiAdapter_corner == null) {
						siheyiAdapter_corner = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_corner);
					} else {
						siheyiAdapter_corner.notifyDataSetChanged();
					}
				} else {
					// A null or empty half_cornerSPVec keeps siheyi_banquan at 2, unlike indexes 2
					// and 3, which fall back to 1.
					siheyi_banquan = 2;
					btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_ban);
					if (siheyiAdapter_corner == null) {
						siheyiAdapter_corner = new SiHeYiAdapter();
						listview_siheyi.setAdapter(siheyiAdapter_corner);
					} else {
						siheyiAdapter_corner.notifyDataSetChanged();
					}
				}

			} else {
				siheyi_banquan = 1;
				btn_siheyi_banquan.setImageResource(R.drawable.btn_banquan_quan);
				if (siheyiAdapter_corner == null) {
					siheyiAdapter_corner = new SiHeYiAdapter();
					listview_siheyi.setAdapter(siheyiAdapter_corner);
				} else {
					siheyiAdapter_corner.notifyDataSetChanged();
				}
			}
		}

	}

}
