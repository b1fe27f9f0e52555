package com.syvetor.soccerbing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.DecimalFormat;

public class Activity_RaceInfo_New_1 extends ActivityBase implements
		View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{

	private Context _context;
	private LinearLayout layout_host_jiaozhanlishi,layout_guest_jiaozhanlishi;
	private LinearLayout layout_shuju_jiaozhanlishi;
	private LinearLayout layout_host_jinqi,layout_guest_jinqi;
	private RaceViewInfo raceViewInfo;
	private TextView tv_host_shoton_rate,tv_guest_shoton_rate;
	private TextView tv_host_defend_rate,tv_guest_defend_rate;
	private TextView tv_host_goal_rate,tv_guest_goal_rate;
	private View view_host_shoton_rate,view_guest_shoton_rate;
	private View view_host_defend_rate,view_guest_defend_rate;
	private View view_host_goal_rate,view_guest_goal_rate;
	private View view_host_shotongoal_lishi,view_guest_shotongoal_lishi;
	private View view_host_shotoffgoal_lishi,view_guest_shotoffgoal_lishi;
	private View view_host_danger_lishi,view_guest_danger_lishi;
	private View view_host_attack_lishi,view_guest_attack_lishi;
	
	private TextView tv_league_focus_rate,tv_league_da_rate,tv_league_xiao_rate;
	private TextView tv_host_focus_rate,tv_host_da_rate,tv_host_xiao_rate;
	private TextView tv_guest_focus_rate,tv_guest_da_rate,tv_guest_xiao_rate;
	
	private TextView tv_host_shotongoal_lishi,tv_guest_shotongoal_lishi;
	private TextView tv_host_shotoffgoal_lishi,tv_guest_shotoffgoal_lishi;
	private TextView tv_host_danger_lishi,tv_guest_danger_lishi;
	private TextView tv_host_attack_lishi,tv_guest_attack_lishi;
	
	private LinearLayout layout_shuju_shujuduibi;
	
	private LinearLayout layout_shujumian_rate;
	
	// Fills the basic data view: recent results, head-to-head icons, and the statistics bars and rates.
	private void setView_shuju_jibenmian() {
		// Clearing first keeps repeated calls from stacking new icons after the old ones.
		layout_host_jinqi.removeAllViewsInLayout();
		layout_guest_jinqi.removeAllViewsInLayout();
		if (raceViewInfo.host_all != null) {
			int host_length = 0;
			// Only the first five entries get icons. A shorter list gives fewer icons, and a null
			// list leaves the row empty.
			if(raceViewInfo.host_all.size() > 5){
				host_length = 5;
			}else{
				host_length = raceViewInfo.host_all.size();
			}
			for (int i = 0; i < host_length; i++) {
				DiaryInfo def = raceViewInfo.host_all.get(i);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageView iv_def = new ImageView(_context);
				int left = 0;
				int top = 0;
				// Host icons are spaced on their right side and guest icons on their left, so the
				// two rows mirror each other.
				int right = MarketUtils.dip2px(_context, 5);
				int bottom = 0;
				params.setMargins(left, top, right, bottom);

				// hostTeamInfo is read whenever host_all has entries, so it must be non-null then.
				// The result icon is looked up for the host's id.
				int res = GetRaceResultByDiaryInfo(raceViewInfo.hostTeamInfo.id, def);
				iv_def.setImageResource(res);
				iv_def.setLayoutParams(params);
				layout_host_jinqi.addView(iv_def);
			}
		}

		if (raceViewInfo.guest_all != null) {
			int guest_length = 0;
			if(raceViewInfo.guest_all.size() > 5){
				guest_length = 5;
			}else{
				guest_length = raceViewInfo.guest_all.size();
			}
			for (int i = 0; i < guest_length; i++) {
				DiaryInfo def = raceViewInfo.guest_all.get(i);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				ImageView iv_def = new ImageView(_context);
				int left = MarketUtils.dip2px(_context, 5);
				int top = 0;
				int right = 0;
				int bottom = 0;
				params.setMargins(left, top, right, bottom);
				// guestTeamInfo must likewise be non-null whenever guest_all has entries.
				int res = GetRaceResultByDiaryInfo(raceViewInfo.guestTeamInfo.id, def);
				iv_def.setImageResource(res);
				iv_def.setLayoutParams(params);
				layout_guest_jinqi.addView(iv_def);
			}
		}

		// A null or empty list hides the whole head-to-head block. Its rows are only cleared
		// inside this branch, so earlier icons stay in place but out of sight.
		if (raceViewInfo.team_fight_all != null && raceViewInfo.team_fight_all.size() > 0) {
			layout_shuju_jiaozhanlishi.setVisibility(View.VISIBLE);
			int jiaozhan_length = 0;
			layout_host_jiaozhanlishi.removeAllViewsInLayout();
			layout_guest_jiaozhanlishi.removeAllViewsInLayout();
			if(raceViewInfo.team_fight_all.size() > 5){
				jiaozhan_length = 5;
			}else{
				jiaozhan_length = raceViewInfo.team_fight_all.size();
			}
			for (int i = 0; i < jiaozhan_length; i++) {
				DiaryInfo def = raceViewInfo.team_fight_all.get(i);
				LinearLayout.LayoutParams host_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams guest_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageView host_iv_def = new ImageView(_context);
				ImageView guest_iv_def = new ImageView(_context);
				int host_left = 0;
				int host_top = 0;
				int host_right = MarketUtils.dip2px(_context, 5);
				int host_bottom = 0;
				host_params.setMargins(host_left, host_top, host_right, host_bottom);

				// Each head-to-head match is looked up twice, once for the host's id and once for
				// the guest's, so both rows show the same matches, each for its own team.
				int host_res = GetRaceResultByDiaryInfo(raceViewInfo.hostTeamInfo.id, def);
				host_iv_def.setImageResource(host_res);
				host_iv_def.setLayoutParams(host_params);
				layout_host_jiaozhanlishi.addView(host_iv_def);

				int guest_left = MarketUtils.dip2px(_context, 5);
				int guest_top = 0;
				int guest_right = 0;
				int guest_bottom = 0;
				guest_params.setMargins(guest_left, guest_top, guest_right, guest_bottom);
				int guest_res = GetRaceResultByDiaryInfo(raceViewInfo.guestTeamInfo.id, def);
				guest_iv_def.setImageResource(guest_res);
				guest_iv_def.setLayoutParams(guest_params);
				layout_guest_jiaozhanlishi.addView(guest_iv_def);
			}
		} else {
			layout_shuju_jiaozhanlishi.setVisibility(View.GONE);
		}
		
		if(raceViewInfo.raceCompare != null){
			layout_shujumian_rate.setVisibility(View.VISIBLE);
			tv_host_shoton_rate.setText(raceViewInfo.raceCompare.host_shoton_rate + "%");
			tv_guest_shoton_rate.setText(raceViewInfo.raceCompare.guest_shoton_rate + "%");
			tv_host_defend_rate.setText(raceViewInfo.raceCompare.host_defend_rate + "%");
			tv_guest_defend_rate.setText(raceViewInfo.raceCompare.guest_defend_rate + "%");
			tv_host_goal_rate.setText(raceViewInfo.raceCompare.host_goal_rate + "%");
			tv_guest_goal_rate.setText(raceViewInfo.raceCompare.guest_goal_rate + "%");
			// The 3.5dp value is passed as the height, so it sets the bar thickness. The labels
			// above show the raw rate with "%" appended and no scaling, unlike the fractions
			// further down.
			int width = MarketUtils.dip2px(_context, 3.5f);
			// Each bar gets the opposite side's value as its weight. With MATCH_PARENT width in
			// one horizontal row, LinearLayout gives out space inversely to weight, so each bar
			// ends up proportional to its own rate. For host 60 and guest 40, the host bar is
			// weighted 40 and fills 60% of the row.
			view_host_shoton_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shoton_rate));
			view_guest_shoton_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shoton_rate));
			
			view_host_defend_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_defend_rate));
			view_guest_defend_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_defend_rate));
			
			view_host_goal_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_goal_rate));
			view_guest_goal_rate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_goal_rate));
		}else{
			layout_shujumian_rate.setVisibility(View.GONE);
		}
		
		// Pattern "0" drops the fraction after scaling, so a stored rate of 0.456 becomes 45.6 and
		// shows as "46%".
		DecimalFormat decimalFormat=new DecimalFormat("0");
		// These rates are stored as fractions and scaled by 100 for display. A value of exactly 0
		// shows "-" instead of "0%". racetagrate is read with no null check, so it must be set
		// before this method runs.
		if(raceViewInfo.racetagrate.league_juesha_rate == 0){
			tv_league_focus_rate.setText("-");
		}else{
			tv_league_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.league_da_rate == 0){
			tv_league_da_rate.setText("-");
		}else{
			tv_league_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.league_xiao_rate == 0){
			tv_league_xiao_rate.setText("-");
		}else{
			tv_league_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.league_xiao_rate * 100) + "%");
		}
		
		
		if(raceViewInfo.racetagrate.host_juesha_rate == 0){
			tv_host_focus_rate.setText("-");
		}else{
			tv_host_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.host_da_rate == 0){
			tv_host_da_rate.setText("-");
		}else{
			tv_host_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.host_xiao_rate == 0){
			tv_host_xiao_rate.setText("-");
		}else{
			tv_host_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.host_xiao_rate * 100) + "%");
		}
		
		if(raceViewInfo.racetagrate.guest_juesha_rate == 0){
			tv_guest_focus_rate.setText("-");
		}else{
			tv_guest_focus_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_juesha_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.guest_da_rate == 0){
			tv_guest_da_rate.setText("-");
		}else{
			tv_guest_da_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_da_rate * 100) + "%");
		}
		if(raceViewInfo.racetagrate.guest_xiao_rate == 0){
			tv_guest_xiao_rate.setText("-");
		}else{
			tv_guest_xiao_rate.setText(decimalFormat.format(raceViewInfo.racetagrate.guest_xiao_rate * 100) + "%");
		}
		
		int width = MarketUtils.dip2px(_context, 3.5f);
		// The same raceCompare object drives both this block and the rate bars above, so a null
		// value hides both sections.
		if(raceViewInfo.raceCompare != null){
			layout_shuju_shujuduibi.setVisibility(View.VISIBLE);
			// Each label is that side's share of the pair total, times 100 and rounded to one
			// decimal. Counts 6 and 4 give "60.0%" and "40.0%", so the two labels of a pair add up
			// to about 100.
			tv_host_shotongoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_shoton_count ,(raceViewInfo.raceCompare.host_shoton_count + raceViewInfo.raceCompare.guest_shoton_count))*100,1) +  "%");
			tv_guest_shotongoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_shoton_count ,(raceViewInfo.raceCompare.host_shoton_count + raceViewInfo.raceCompare.guest_shoton_count))*100,1) +  "%");
			tv_host_shotoffgoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_shotoff_count ,(raceViewInfo.raceCompare.host_shotoff_count + raceViewInfo.raceCompare.guest_shotoff_count))*100,1) +  "%");
			tv_guest_shotoffgoal_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_shotoff_count ,(raceViewInfo.raceCompare.host_shotoff_count + raceViewInfo.raceCompare.guest_shotoff_count))*100,1) +  "%");
			tv_host_danger_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_danger_count ,(raceViewInfo.raceCompare.host_danger_count + raceViewInfo.raceCompare.guest_danger_count))*100,1) +  "%");
			tv_guest_danger_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_danger_count ,(raceViewInfo.raceCompare.host_danger_count + raceViewInfo.raceCompare.guest_danger_count))*100,1) +  "%");
			tv_host_attack_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.host_attack_count ,(raceViewInfo.raceCompare.host_attack_count + raceViewInfo.raceCompare.guest_attack_count))*100,1) +  "%");
			tv_guest_attack_lishi.setText(DoubleUtils.round(DoubleUtils.div(raceViewInfo.raceCompare.guest_attack_count ,(raceViewInfo.raceCompare.host_attack_count + raceViewInfo.raceCompare.guest_attack_count))*100,1) +  "%");
			
			if(raceViewInfo.raceCompare.host_shoton_count != 0 && raceViewInfo.raceCompare.guest_shoton_count != 0){
				// These are the same swapped weights as the rate bars, so bar length follows each
				// side's own count. Host 6 and guest 4 give the host bar 60% of the row.
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shoton_count));
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shoton_count));
			}else if(raceViewInfo.raceCompare.host_shoton_count != 0 && raceViewInfo.raceCompare.guest_shoton_count == 0){
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotongoal_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_shoton_count == 0 && raceViewInfo.raceCompare.guest_shoton_count != 0){
				view_host_shotongoal_lishi.setVisibility(View.GONE);
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotongoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_shotoff_count != 0 && raceViewInfo.raceCompare.guest_shotoff_count != 0){
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_shotoff_count));
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_shotoff_count));
			}else if(raceViewInfo.raceCompare.host_shotoff_count != 0 && raceViewInfo.raceCompare.guest_shotoff_count == 0){
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotoffgoal_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_shotoff_count == 0 && raceViewInfo.raceCompare.guest_shotoff_count != 0){
				view_host_shotoffgoal_lishi.setVisibility(View.GONE);
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_shotoffgoal_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_danger_count != 0 && raceViewInfo.raceCompare.guest_danger_count != 0){
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_danger_count));
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_danger_count));
			}else if(raceViewInfo.raceCompare.host_danger_count != 0 && raceViewInfo.raceCompare.guest_danger_count == 0){
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_danger_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_danger_count == 0 && raceViewInfo.raceCompare.guest_danger_count != 0){
				view_host_danger_lishi.setVisibility(View.GONE);
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_danger_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
			
			if(raceViewInfo.raceCompare.host_attack_count != 0 && raceViewInfo.raceCompare.guest_attack_count != 0){
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.guest_attack_count));
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,raceViewInfo.raceCompare.host_attack_count));
			}else if(raceViewInfo.raceCompare.host_attack_count != 0 && raceViewInfo.raceCompare.guest_attack_count == 0){
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_attack_lishi.setVisibility(View.GONE);
			}else if(raceViewInfo.raceCompare.host_attack_count == 0 && raceViewInfo.raceCompare.guest_attack_count != 0){
				view_host_attack_lishi.setVisibility(View.GONE);
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}else{
				view_host_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
				view_guest_attack_lishi.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, width,1));
			}
		}else{
			layout_shuju_shujuduibi.setVisibility(View.GONE);
		}
		
	}
}
