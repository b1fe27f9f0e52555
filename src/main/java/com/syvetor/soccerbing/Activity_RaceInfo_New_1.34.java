package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Race detail screen; its nested adapter renders the jingcai statistics rows for the race in
 * raceViewInfo.
 */
public class Activity_RaceInfo_New_1  extends ActivityBase implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{
	/**
	 * Full width in pixels used to size the win, draw and lose bars; while it is 0, every bar gets
	 * width 0.
	 */
	private int ScreenWidth;
	private RaceViewInfo raceViewInfo;
	private LinearLayout layout_guest,layout_host; 
	private String quan;
	/**
	 * Rows of the statistics list; adapter position n binds element n.
	 */
	private Vector<JingCaiStatInfo> jingcaiStatVec;
	
	/**
	 * Binds jingcai statistic rows to their item view holders; tapping a row
	 * opens the statistics screen for this race.
	 */
	public class JingCaiStatAdapter extends SwipeRecyclerViewAdapter{
		/**
		 * The enclosing activity, used for string lookups.
		 */
		private Context context = Activity_RaceInfo_New_1.this;
		
		/**
		 * Binds by holder type. The footer is hidden, ItemViewHolder_1 gets two-sided rows with a
		 * line value and ItemViewHolder_2 gets three-way win/draw/lose rows.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder,
				int position) {
			if(viewHolder instanceof FooterViewHolder){
				FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
				// The footer is always hidden in this list.
				footerViewHolder.footerRiv.setVisibility(View.GONE);
			}else if(viewHolder instanceof ItemViewHolder_1){
				// Adapter positions index jingcaiStatVec directly, so item rows must start at
				// position 0 and the footer must come after the last element.
				final JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(position);
				ItemViewHolder_1 itemViewHolder = (ItemViewHolder_1)viewHolder;
				
				itemViewHolder.layout_item.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiTongJi.class);
						// Activity_JingCaiTongJi gets the race id, this summary line and the
						// serialized row; the key names must match the ones it reads.
						intent.putExtra("race_id", raceViewInfo.id);
						// substring(5) drops the first five characters of race_time and throws if
						// race_time is shorter than five. The extra is built as "league - host v
						// guest - time" from the short league name and team names.
						intent.putExtra("raceinfo", raceViewInfo.leaguesInfo.short_name+" - "+raceViewInfo.hostTeamInfo.name+" v "+raceViewInfo.guestTeamInfo.name+" - "+raceViewInfo.race_time.substring(5));
						Bundle bundle = new Bundle();
						bundle.putSerializable("jingcaiStatInfo", jingcaiStatInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					
				});
				
				// type picks the captions. The rangfen types use host/guest and the daxiao and
				// corner types use big/small. The guest side shows MarketUtils.CheckPankou(pankou)
				// while the host side shows pankou as is; big/small rows print the same pankou on
				// both sides. An unmatched type leaves the three texts unchanged, and type must be
				// non-null.
				if(jingcaiStatInfo.type.equals("rangfen")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.rangfen));
	        		itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_host)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_guest)+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
				}else if(jingcaiStatInfo.type.equals("daxiao")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.daxiao));
	        		itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("corner")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.corner));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("half_rangfen")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_rangfen));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_host)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_guest)+MarketUtils.CheckPankou(jingcaiStatInfo.pankou));
				}else if(jingcaiStatInfo.type.equals("half_daxiao")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_daxiao));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}else if(jingcaiStatInfo.type.equals("half_corner")){
					itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_corner));
					itemViewHolder.tv_host_text.setText(context.getResources().getString(R.string.race_big)+jingcaiStatInfo.pankou);
	        		itemViewHolder.tv_guest_text.setText(context.getResources().getString(R.string.race_small)+jingcaiStatInfo.pankou);
				}
				
				// Both counts are checked as positive before dividing, so the total is never zero.
				// For example, gt_count 3 and lt_count 1 show 75.0%(3) and 25.0%(1). When both
				// counts are zero, none of the three branches runs and the row's views keep
				// whatever they were last set to.
				if(jingcaiStatInfo.gt_count>0&&jingcaiStatInfo.lt_count>0){
					itemViewHolder.tv_host_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count)*100,1)+"%"+"("+jingcaiStatInfo.gt_count+")");
					itemViewHolder.tv_guest_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count)*100,1)+"%"+"("+jingcaiStatInfo.lt_count+")");
					itemViewHolder.view_host.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,jingcaiStatInfo.lt_count));
					itemViewHolder.view_guest.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,jingcaiStatInfo.gt_count));
					itemViewHolder.layout_host.setVisibility(View.VISIBLE);
					itemViewHolder.layout_guest.setVisibility(View.VISIBLE);
					
					// Outcome labels appear only when the race status equals quan; for any other
					// status the label is hidden. The codes map as follows: "-100" hides the
					// label, "-50" is invalid, "-10" lose, "-5" lose half, "0" zou, "5" win half
					// and "10" win. Losses use jingcai_jieguo_1, wins jingcai_jieguo_2, and
					// invalid and zou use jingcai_jieguo_3. Any other code leaves the label's text
					// and colour as they were. gt_jieguo must be non-null here, because equals is
					// called on it.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
					}
					
					// Same code-to-label mapping as the host label, read from lt_jieguo; lt_jieguo
					// must be non-null when the status equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
					}
				}else if(jingcaiStatInfo.gt_count==0&&jingcaiStatInfo.lt_count>0){
				    itemViewHolder.tv_guest_rate.setText("100%"+"("+jingcaiStatInfo.lt_count+")");
				    itemViewHolder.view_guest.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
				    itemViewHolder.layout_host.setVisibility(View.GONE);
				    itemViewHolder.layout_guest.setVisibility(View.VISIBLE);
				    // Same mapping from lt_jieguo as in the two-sided case.
				    if(raceViewInfo.status.equals(quan)){
				    	if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_guest_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_guest_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
				    }else{
						itemViewHolder.tv_guest_jiegou.setVisibility(View.GONE);
					}
				}else if(jingcaiStatInfo.gt_count>0&&jingcaiStatInfo.lt_count==0){
				    itemViewHolder.tv_host_rate.setText("100%"+"("+jingcaiStatInfo.gt_count+")");
				    itemViewHolder.view_host.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
				    itemViewHolder.layout_host.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_guest.setVisibility(View.GONE);
				    // Same mapping from gt_jieguo as in the two-sided case.
				    if(raceViewInfo.status.equals(quan)){
				    	if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_host_jiegou.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_host_jiegou.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
				    }else{
						itemViewHolder.tv_host_jiegou.setVisibility(View.GONE);
					}
				}
			}else if(viewHolder instanceof ItemViewHolder_2){
				// Same position-to-element rule as the two-sided rows.
				final JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(position);
				ItemViewHolder_2 itemViewHolder = (ItemViewHolder_2)viewHolder;
				
				itemViewHolder.layout_item.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiTongJi.class);
						intent.putExtra("race_id", raceViewInfo.id);
						// Same extras as the two-sided rows; race_time must again be at least five
						// characters long.
						intent.putExtra("raceinfo", raceViewInfo.leaguesInfo.short_name+" - "+raceViewInfo.hostTeamInfo.name+" v "+raceViewInfo.guestTeamInfo.name+" - "+raceViewInfo.race_time.substring(5));
						Bundle bundle = new Bundle();
						bundle.putSerializable("jingcaiStatInfo", jingcaiStatInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					
				});

				// A zero count hides the win bar and its label entirely, so neither a zero-width
				// bar nor a 0% text is drawn.
				if(jingcaiStatInfo.gt_count==0){
				    itemViewHolder.view_win.setVisibility(View.GONE);
				    itemViewHolder.layout_win.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_win.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_win.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_win_text.setText(context.getResources().getString(R.string.jingcai_home_win_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_win_text.setText(context.getResources().getString(R.string.jingcai_home_win_half));
				    }
					// Each bar's width is its share of gt_count+eq_count+lt_count times
					// ScreenWidth, rounded to whole pixels. For example, gt 2, eq 1 and lt 1 on a
					// 1080 px screen give 540, 270 and 270 px, and the rate text reads 50.0%(2).
					// The total is never zero here because gt_count is nonzero in this branch.
					double woptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_win.setLayoutParams(new LinearLayout.LayoutParams((int)woptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_win_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.gt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.gt_count+")");

					// Same mapping from gt_jieguo as the two-sided rows, shown only when the
					// status equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.gt_jieguo.equals("-100")){
							itemViewHolder.tv_win_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.gt_jieguo.equals("-50")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-10")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("-5")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.gt_jieguo.equals("0")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.gt_jieguo.equals("5")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.gt_jieguo.equals("10")){
							itemViewHolder.tv_win_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_win_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_win_jieguo.setVisibility(View.GONE);
					}
				}

				// A zero draw count hides the draw bar and its label.
				if(jingcaiStatInfo.eq_count==0){
				    itemViewHolder.view_level.setVisibility(View.GONE);
				    itemViewHolder.layout_level.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_level.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_level.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_level_text.setText(context.getResources().getString(R.string.jingcai_home_draw_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_level_text.setText(context.getResources().getString(R.string.jingcai_home_draw_half));
				    }
					double doptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_level.setLayoutParams(new LinearLayout.LayoutParams((int)doptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_level_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.eq_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.eq_count+")");

					// When a draw bar is shown, its label is pushed left if only losses sit beside
					// it and right if only wins do. With both or neither present, its gravity is
					// not changed here.
					if(jingcaiStatInfo.gt_count==0&&jingcaiStatInfo.lt_count!=0){
						itemViewHolder.layout_level.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
					}
					if(jingcaiStatInfo.gt_count!=0&&jingcaiStatInfo.lt_count==0){
						itemViewHolder.layout_level.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
					}
					
					// Same mapping from eq_jieguo; eq_jieguo must be non-null when the status
					// equals quan.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.eq_jieguo.equals("-100")){
							itemViewHolder.tv_level_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.eq_jieguo.equals("-50")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.eq_jieguo.equals("-10")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.eq_jieguo.equals("-5")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.eq_jieguo.equals("0")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.eq_jieguo.equals("5")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.eq_jieguo.equals("10")){
							itemViewHolder.tv_level_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_level_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_level_jieguo.setVisibility(View.GONE);
					}
				}
				
				// A zero lose count hides the lose bar and its label.
				if(jingcaiStatInfo.lt_count==0){
				    itemViewHolder.view_lose.setVisibility(View.GONE);
				    itemViewHolder.layout_lose.setVisibility(View.GONE);
				}else{
					itemViewHolder.view_lose.setVisibility(View.VISIBLE);
				    itemViewHolder.layout_lose.setVisibility(View.VISIBLE);
				    if(jingcaiStatInfo.type.equals("win_lose")){
				    	itemViewHolder.tv_lose_text.setText(context.getResources().getString(R.string.jingcai_home_lose_full));
				    }else if(jingcaiStatInfo.type.equals("half_win_lose")){
				    	itemViewHolder.tv_lose_text.setText(context.getResources().getString(R.string.jingcai_home_lose_half));
				    }
					double loptions_width = DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*ScreenWidth,0);
					itemViewHolder.view_lose.setLayoutParams(new LinearLayout.LayoutParams((int)loptions_width,LinearLayout.LayoutParams.MATCH_PARENT));
					itemViewHolder.tv_lose_rate.setText(DoubleUtils.round(DoubleUtils.div(jingcaiStatInfo.lt_count,jingcaiStatInfo.gt_count+jingcaiStatInfo.lt_count+jingcaiStatInfo.eq_count)*100,1)+"%"+"("+jingcaiStatInfo.lt_count+")");
					
					// Same mapping from lt_jieguo as the win and draw labels.
					if(raceViewInfo.status.equals(quan)){
						if(jingcaiStatInfo.lt_jieguo.equals("-100")){
							itemViewHolder.tv_lose_jieguo.setVisibility(View.GONE);
						}else if(jingcaiStatInfo.lt_jieguo.equals("-50")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-10")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("-5")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
						}else if(jingcaiStatInfo.lt_jieguo.equals("0")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
						}else if(jingcaiStatInfo.lt_jieguo.equals("5")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}else if(jingcaiStatInfo.lt_jieguo.equals("10")){
							itemViewHolder.tv_lose_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
							itemViewHolder.tv_lose_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
						}
					}else{
						itemViewHolder.tv_lose_jieguo.setVisibility(View.GONE);
					}
				}
				
				// The middle caption is hidden whenever a draw bar is shown. It is visible only
				// when eq_count is zero, with text chosen by type.
				if(jingcaiStatInfo.eq_count>0){
					itemViewHolder.tv_mid_text.setVisibility(View.GONE);
				}else{
					itemViewHolder.tv_mid_text.setVisibility(View.VISIBLE);
					if(jingcaiStatInfo.type.equals("win_lose")){
						itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.win_lose));
					}else if(jingcaiStatInfo.type.equals("half_win_lose")){
						itemViewHolder.tv_mid_text.setText(context.getResources().getString(R.string.half_win_lose));
					}
				}
			}
		}
	}
	
}
