package com.syvetor.soccerbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{

	/**
	 * Must be set before the siheyi view or data tabs 2 to 4 are shown with a token, because those
	 * branches read it without a null check.
	 */
	private RaceViewInfo raceViewInfo;
	/**
	 * Null or empty means no logged-in user.
	 */
	private String token;

	//数据
	private LinearLayout layout_shuju_userunlogin,layout_shuju_noinfo,layout_shuju_vip;
	private TextView tv_shuju_noinfo;
	
	private TextView tv_shuju_lishi,tv_shuju_jibenmian,tv_shuju_lishishuju,tv_shuju_shujumian;
	private LinearLayout layout_shuju_jibenmian,layout_shuju_lishishuju,layout_shuju_lishi,layout_shuju_shujumian;

	private LinearLayout layout_shuju_jibenmian_data,layout_shuju_lishishuju_data,layout_shuju_lishi_data,layout_shuju_shujumian_data;

	private int index_shuju = 1;  //1:历史 2:基本面 3:历史数据 4:数据面
	/**
	 * Set once tab 2's panel has been built, so it is not built again.
	 */
	private boolean isLoadShuJu_jibenmian = false;
	/**
	 * setView_shuju only reads this flag, before the tab 1 history query.
	 */
	private boolean isLoadShuJu_lishi = false;
	
	private RelativeLayout layout_siheyi_info;
	private LinearLayout layout_siheyi_noinfo,layout_siheyi_bodong;
    private TextView tv_race_siheyi_1,tv_race_siheyi_2,tv_race_siheyi_3;
	private LinearLayout layout_siheyi_spf,layout_siheyi_rangfen,layout_siheyi_daxiao,layout_siheyi_corner;
	private TextView tv_siheyi_spf,tv_siheyi_rangfen,tv_siheyi_daxiao,tv_siheyi_corner;
	private ImageView btn_siheyi_banquan,img_race_siheyi;
	
	private int index_siheyi = 1;  //1:胜平负 2:让分 3:大小 4:角球
	/**
	 * Only the 胜平负 tab (index_siheyi 1) reads this value.
	 */
	private int siheyi_banquan = 1; //1:全场 2:半场
	
	//竞猜
	private LinearLayout layout_jingcai_mianfei,layout_jingcai_shoufei,layout_jingcai_guanzhu;
	private TextView tv_jingcai_mianfei,tv_jingcai_shoufei,tv_jingcai_guanzhu;
	private LinearLayout layout_jingcai_mianfei_data,layout_jingcai_shoufei_data,layout_jingcai_guanzhu_data;
	private int index_jingcai = 1;  //1:免费 2:收费 3:关注

    /**
     * Shows the data tab picked by index_shuju (1 to 4). Each branch highlights its own header,
     * then sets all three status panels and all four data panels, so no panel from the previous
     * tab stays visible. Any other index changes nothing.
     */
    private void setView_shuju(){
		
		if(index_shuju == 1){
			// The left, middle and right headers use separate drawables, and the _activity variant
			// marks the selected tab. The selected tab's text turns white; the others use
			// bottom_color_on.
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_activity);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			// A null or empty token counts as logged out. Every data panel is hidden and the
			// method returns before any raceViewInfo access in tabs 2 to 4.
			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}

			layout_shuju_userunlogin.setVisibility(View.GONE);
			layout_shuju_noinfo.setVisibility(View.GONE);
			layout_shuju_vip.setVisibility(View.GONE);
			
			layout_shuju_jibenmian_data.setVisibility(View.GONE);
			layout_shuju_lishishuju_data.setVisibility(View.GONE);
			layout_shuju_shujumian_data.setVisibility(View.GONE);
			layout_shuju_lishi_data.setVisibility(View.VISIBLE);
			
			// This method only reads the flag and never sets it. The history query repeats on each
			// visit to tab 1 while isLoadShuJu_lishi stays false.
			if(!isLoadShuJu_lishi){
				QueryRaceViewHistory();
			} 
		}else if(index_shuju == 2){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_activity);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			// From here on, raceViewInfo must be non-null. A have_enough_history of 1 leads to the
			// can_view_race check; any other value shows the no-info message.
			if(raceViewInfo.have_enough_history == 1){
				
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.VISIBLE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);

					// Tab 2 content is built once. The flag keeps later switches back to this tab
					// from rebuilding it.
					if(!isLoadShuJu_jibenmian){
						setView_shuju_jibenmian();
						isLoadShuJu_jibenmian = true;
					}
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			} else{
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.VISIBLE);
				// Tabs 2 and 4 share tv_shuju_noinfo, so its text is set again each time it is
				// shown.
				tv_shuju_noinfo.setText(getResources().getString(R.string.race_no_statistics));
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
			}
		}else if(index_shuju == 3){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_activity);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.white));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.bottom_color_on));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			// When is_new_user is 0 the history data shows without the can_view_race check. Only
			// other users are gated by can_view_race.
			if(raceViewInfo.is_new_user == 0){
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.VISIBLE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				
				// No load flag guards this query, so every visit to tab 3 requests the data again.
				QueryRaceViewPanLuHistory();
			}else{
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.VISIBLE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
					
					QueryRaceViewPanLuHistory();
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			}
		}else if(index_shuju == 4){
			layout_shuju_lishi.setBackgroundResource(R.drawable.race_left_normal);
			layout_shuju_jibenmian.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_lishishuju.setBackgroundResource(R.drawable.race_mid_normal);
			layout_shuju_shujumian.setBackgroundResource(R.drawable.race_right_activity);
			
			tv_shuju_lishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_jibenmian.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_lishishuju.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_shuju_shujumian.setTextColor(getResources().getColor(R.color.white));

			if(token == null || token.equals("")){
				layout_shuju_userunlogin.setVisibility(View.VISIBLE);
				layout_shuju_noinfo.setVisibility(View.GONE);
				layout_shuju_vip.setVisibility(View.GONE);

				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
				return;
			}
			
			if(raceViewInfo.have_enough_history == 1){
				
				if(raceViewInfo.can_view_race == 1){
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.GONE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.VISIBLE);
					layout_shuju_lishi_data.setVisibility(View.GONE);

					// This runs on every visit to tab 4, unlike tab 2, which builds its panel only
					// once.
					setView_shuju_shujumian();
				} else{
					layout_shuju_userunlogin.setVisibility(View.GONE);
					layout_shuju_noinfo.setVisibility(View.GONE);
					layout_shuju_vip.setVisibility(View.VISIBLE);
					
					layout_shuju_jibenmian_data.setVisibility(View.GONE);
					layout_shuju_lishishuju_data.setVisibility(View.GONE);
					layout_shuju_shujumian_data.setVisibility(View.GONE);
					layout_shuju_lishi_data.setVisibility(View.GONE);
				}
			} else{
				layout_shuju_userunlogin.setVisibility(View.GONE);
				layout_shuju_noinfo.setVisibility(View.VISIBLE);
				tv_shuju_noinfo.setText(getResources().getString(R.string.race_no_prediction));
				layout_shuju_vip.setVisibility(View.GONE);
				
				layout_shuju_jibenmian_data.setVisibility(View.GONE);
				layout_shuju_lishishuju_data.setVisibility(View.GONE);
				layout_shuju_shujumian_data.setVisibility(View.GONE);
				layout_shuju_lishi_data.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the guess tab picked by index_jingcai (1 to 3), with no login check. Any other value
	 * changes nothing.
	 */
	private void setView_jingcai(){
		if(index_jingcai == 1){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_activity);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_normal);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.white));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			layout_jingcai_mianfei_data.setVisibility(View.VISIBLE);
			layout_jingcai_shoufei_data.setVisibility(View.GONE);
			layout_jingcai_guanzhu_data.setVisibility(View.GONE);
		}else if(index_jingcai == 2){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_normal);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_activity);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.white));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			layout_jingcai_mianfei_data.setVisibility(View.GONE);
			layout_jingcai_shoufei_data.setVisibility(View.VISIBLE);
			layout_jingcai_guanzhu_data.setVisibility(View.GONE);
		}else if(index_jingcai == 3){
			layout_jingcai_mianfei.setBackgroundResource(R.drawable.race_left_normal);
			layout_jingcai_shoufei.setBackgroundResource(R.drawable.race_mid_normal);
			layout_jingcai_guanzhu.setBackgroundResource(R.drawable.race_right_activity);

			tv_jingcai_mianfei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_shoufei.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_jingcai_guanzhu.setTextColor(getResources().getColor(R.color.white));

			layout_jingcai_mianfei_data.setVisibility(View.GONE);
			layout_jingcai_shoufei_data.setVisibility(View.GONE);
			layout_jingcai_guanzhu_data.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * setLayoutView runs first. Then the tab for index_siheyi is highlighted and its labels are
	 * set. The info area is shown and initData called only when that tab's list is non-null and
	 * non-empty; otherwise the no-info panel shows.
	 */
	private void setLayoutView_siheyi(){
		setLayoutView();
		
		if(index_siheyi == 1){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_activity);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.host_win));
			tv_race_siheyi_2.setText(getResources().getString(R.string.tie));
			tv_race_siheyi_3.setText(getResources().getString(R.string.guest_win));
			
			layout_siheyi_bodong.setVisibility(View.GONE);
			
			// siheyi_banquan 1 uses spfBetSPVec and 2 uses half_spfBetSPVec. Any other value
			// leaves the info and no-info panels as they were.
			if(siheyi_banquan == 1){
				if(raceViewInfo.spfBetSPVec == null || raceViewInfo.spfBetSPVec.size() <= 0){
					layout_siheyi_info.setVisibility(View.GONE);
					layout_siheyi_noinfo.setVisibility(View.VISIBLE);
				} else{
					layout_siheyi_info.setVisibility(View.VISIBLE);
					layout_siheyi_noinfo.setVisibility(View.GONE);
					// The half/full toggle is only made visible in this method, never hidden.
					btn_siheyi_banquan.setVisibility(View.VISIBLE);
					initData();
				}
			}else if(siheyi_banquan == 2){
				if(raceViewInfo.half_spfBetSPVec == null || raceViewInfo.half_spfBetSPVec.size() <= 0){
					layout_siheyi_info.setVisibility(View.GONE);
					layout_siheyi_noinfo.setVisibility(View.VISIBLE);
				}else{
					layout_siheyi_info.setVisibility(View.VISIBLE);
					layout_siheyi_noinfo.setVisibility(View.GONE);
					btn_siheyi_banquan.setVisibility(View.VISIBLE);
					initData();
				}
			}
		}else if(index_siheyi == 2){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_activity);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));
			
			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_host));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_guest));

			layout_siheyi_bodong.setVisibility(View.GONE);

			if(raceViewInfo.rangfenSPVec == null || raceViewInfo.rangfenSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}else if(index_siheyi == 3){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_activity);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_normal);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.white));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.bottom_color_on));

			img_race_siheyi.setImageResource(R.drawable.raceview_soccer);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_big));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_small));
			
			// Tabs 3 and 4 leave layout_siheyi_bodong as it is; only tabs 1 and 2 hide it.
			if(raceViewInfo.daxiaoSPVec == null || raceViewInfo.daxiaoSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}else if(index_siheyi == 4){
			layout_siheyi_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_siheyi_rangfen.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_daxiao.setBackgroundResource(R.drawable.race_mid_normal);
			layout_siheyi_corner.setBackgroundResource(R.drawable.race_right_activity);
			
			tv_siheyi_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_rangfen.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_daxiao.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_siheyi_corner.setTextColor(getResources().getColor(R.color.white));
			
			// The corner tab uses its own image, while the other three share raceview_soccer.
			img_race_siheyi.setImageResource(R.drawable.corner_siheyi);
			tv_race_siheyi_1.setText(getResources().getString(R.string.race_big));
			tv_race_siheyi_2.setText(getResources().getString(R.string.race_pankou_corner));
			tv_race_siheyi_3.setText(getResources().getString(R.string.race_small));
			
			if(raceViewInfo.cornerSPVec == null || raceViewInfo.cornerSPVec.size() <= 0){
				layout_siheyi_info.setVisibility(View.GONE);
				layout_siheyi_noinfo.setVisibility(View.VISIBLE);
			}else{
				layout_siheyi_info.setVisibility(View.VISIBLE);
				layout_siheyi_noinfo.setVisibility(View.GONE);
				btn_siheyi_banquan.setVisibility(View.VISIBLE);
				initData();
			}
		}
	}
}
