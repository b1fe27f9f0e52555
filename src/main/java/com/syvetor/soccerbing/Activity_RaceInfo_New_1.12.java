package com.syvetor.soccerbing;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.syvetor.soccerbing.model.BaiJiaDetailInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.ShiJianFenXiInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{

	private RaceViewInfo raceViewInfo;
	/**
	 * Status values compared against raceViewInfo.status. wei puts dashes in every in-play figure,
	 * quan reads the half and end results, and any other value counts as in progress.
	 */
	private String wei;  
	private String ban;
	private String quan;
	
//球队实力数据面
	private TextView tv_goal_initial,tv_goal_initial_shiji,tv_goal_inplay_title,tv_goal_inplay,tv_goal_inplay_shiji,
					tv_corner_initial,tv_corner_initial_shiji,tv_corner_inplay_title,tv_corner_inplay,tv_corner_inplay_shiji;
	private LinearLayout layout_shujumian_shijianfenxi,layout_shujumian_shijianfenxi_content;

//赔率指数(监控面)
	private int index_zhishu = 1; //默认 赔率指数 1 胜负， 2 让球，3 大小
	private LinearLayout layout_zhishu_spf,layout_zhishu_rangqiu,layout_zhishu_daxiaoqiu,layout_zhishu_all,layout_zhishu_detail;
	private TextView tv_zhishu_spf,tv_zhishu_rangqiu,tv_zhishu_daxiaoqiu;
	private TextView tv_zhishu_title_1,tv_zhishu_title_2,tv_zhishu_title_3,tv_zhishu_detail_title_1,tv_zhishu_detail_title_2,tv_zhishu_detail_title_3;
	private ListView listview_baijia_all,listview_baijia_detail,listview_baijia_company;
	private BaiJiaZhiShuAllAdapter baijiaallAdapter;
	private BaiJiaZhiShuDetailAdapter baijiadetailAdapter;
	private BaiJiaCompanyAdapter baijiacompanyAdapter;
	private boolean isZhiShuDetail = false;
	
//走势面
	private ImageView img_zoushi_banquan;
	private int index_zoushi_banquan = 1; //1 全场，2 半场  默认全场
	
//数据面－历史统计面
	private Vector<String> groupVec;
	private Vector<Vector<DiaryInfo>> childVec;
	private ExpandableListView listview_shuju_lishi;
	private ExpandableAdapter lishiAdapter;
	private LinearLayout layout_shuju_lishi_noinfo,layout_shuju_lishi_info;
	
	// ---------------------------------------------------------球队实力数据面---------------------------------------------------------------------------------------		
	private void setView_shuju_shujumian()
	{
		// Each range is the pre-match value minus and plus its bodong, half first then full.
		// half_goal 1.5 and end_goal 2.5, each with bodong 0.5, shows "1.0～2.0 / 2.0～3.0".
		double goal_end_bodong = DoubleUtils.add(raceViewInfo.raceBefore.half_goal,raceViewInfo.raceBefore.half_goal_bodong);
		double goal_end_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.half_goal,raceViewInfo.raceBefore.half_goal_bodong);
		double goal_full_bodong = DoubleUtils.add(raceViewInfo.raceBefore.end_goal,raceViewInfo.raceBefore.end_goal_bodong);
		double goal_full_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.end_goal,raceViewInfo.raceBefore.end_goal_bodong);
		String goal_initial_str = goal_end_bodong_2+"～"+goal_end_bodong+" / "+goal_full_bodong_2+"～"+goal_full_bodong;
		tv_goal_initial.setText(goal_initial_str);
		
		double corner_end_bodong = DoubleUtils.add(raceViewInfo.raceBefore.half_corner,raceViewInfo.raceBefore.half_corner_bodong);
		double corner_end_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.half_corner,raceViewInfo.raceBefore.half_corner_bodong);
		double corner_full_bodong = DoubleUtils.add(raceViewInfo.raceBefore.end_corner,raceViewInfo.raceBefore.end_corner_bodong);
		double corner_full_bodong_2 = DoubleUtils.sub(raceViewInfo.raceBefore.end_corner,raceViewInfo.raceBefore.end_corner_bodong);
		String corner_initial_str = corner_end_bodong_2+"～"+corner_end_bodong+" / "+corner_full_bodong_2+"～"+corner_full_bodong;
		tv_corner_initial.setText(corner_initial_str);
		
		// raceViewInfo.status must be non-null here and in the later comparisons.
		if(raceViewInfo.status.equals(wei))
		{
			//进球
			tv_goal_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_goal_inplay.setText("-");
			tv_goal_initial_shiji.setText("-");
			tv_goal_inplay_shiji.setText("-");
			//角球
			tv_corner_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_corner_inplay.setText("-");
			tv_corner_initial_shiji.setText("-");
			tv_corner_inplay_shiji.setText("-");	
		}
		else if(raceViewInfo.status.equals(quan))
		{
			// For status quan, raceInfo_half and raceInfo_end are read without a null check, so
			// both must be present. The view shows the half score then the full score, e.g. "1:0 /
			// 2:1".
			String goal_text_initial = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_goal+":"+raceViewInfo.raceInfo_half.guest_goal+"</font>"
					+ " / " +"<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
			tv_goal_initial_shiji.setText(Html.fromHtml(goal_text_initial));	
			String goal_text_inplay = "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
			tv_goal_inplay_shiji.setText(Html.fromHtml(goal_text_inplay));		
			
			String corner_text_initial = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_corner+":"+raceViewInfo.raceInfo_half.guest_corner+"</font>"
					+ " / " +"<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			tv_corner_initial_shiji.setText(Html.fromHtml(corner_text_initial));	
			String corner_text_inplay = "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			tv_corner_inplay_shiji.setText(Html.fromHtml(corner_text_inplay));		
		}
		else
		{
			// Placeholders for missing half or end data: half null and end 2:1 gives "-/2:1", and
			// both null gives "-/-".
			String str_goal_half = "-/";
			String str_goal_full = "-/";
			String str_corner_half = "-/";
			String str_corner_full = "-/";
			
			if(raceViewInfo.raceInfo_half !=null)
			{
				str_goal_half = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_goal+":"+raceViewInfo.raceInfo_half.guest_goal+"</font>/";
				str_corner_half = "<font color='#E45050'>"+raceViewInfo.raceInfo_half.host_corner+":"+raceViewInfo.raceInfo_half.guest_corner+"</font>/";
			}

			if(raceViewInfo.raceInfo_end !=null)
			{
				str_goal_full = str_goal_half + "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>";
				str_corner_full = str_corner_half + "<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>";
			}
			else {
				str_goal_full = str_goal_half + "-";
				str_corner_full = str_corner_half + "-";
			}
			
			tv_goal_initial_shiji.setText(Html.fromHtml(str_goal_full));
			tv_corner_initial_shiji.setText(Html.fromHtml(str_corner_full));	
		}
		
		//in_play
		if(raceViewInfo.status.equals(wei))
		{
			tv_goal_inplay_title.setText(getResources().getString(R.string.in_play));
			tv_corner_inplay_title.setText(getResources().getString(R.string.in_play));
		}
		else if(!raceViewInfo.status.equals(quan) && !raceViewInfo.status.equals(ban)){
			// Any status other than wei, ban or quan is shown with a trailing apostrophe, e.g.
			// status "67" appears as (67'), while ban and quan get plain parentheses.
			tv_goal_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
							+"("+raceViewInfo.status+"')"+"</font>"));	
			tv_corner_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+"')"+"</font>"));
		}
		else {
			tv_goal_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+")"+"</font>"));	
			tv_corner_inplay_title.setText(Html.fromHtml(getResources().getString(R.string.in_play)+"<font color='#E45050'>"
					+"("+raceViewInfo.status+")"+"</font>"));
		}
		
		//in_play
		if(raceViewInfo.raceRealtime == null)
		{
			tv_goal_inplay.setText("-");			
			tv_corner_inplay.setText("-");
		}
		else {
			// The in-play range is centred on the current total. Host 3 plus guest 2 corners with
			// corner_bodong 1.5 shows "3.5～6.5", lower bound first.
			double corner_end_bodong2 = DoubleUtils.add(DoubleUtils.add(raceViewInfo.raceRealtime.host_corner,raceViewInfo.raceRealtime.guest_corner), raceViewInfo.raceRealtime.corner_bodong);
			double corner_end_bodong3 = DoubleUtils.sub(DoubleUtils.add(raceViewInfo.raceRealtime.host_corner,raceViewInfo.raceRealtime.guest_corner), raceViewInfo.raceRealtime.corner_bodong);
			String inplay_corner_str = corner_end_bodong3+"～"+corner_end_bodong2;
			tv_corner_inplay.setText(inplay_corner_str);
			
			double goal_end_bodong2 = DoubleUtils.add(DoubleUtils.add(raceViewInfo.raceRealtime.host_goal,raceViewInfo.raceRealtime.guest_goal), raceViewInfo.raceRealtime.goal_bodong);
			double goal_end_bodong3 = DoubleUtils.sub(DoubleUtils.add(raceViewInfo.raceRealtime.host_goal,raceViewInfo.raceRealtime.guest_goal), raceViewInfo.raceRealtime.goal_bodong);
			String inplay_goal_str = goal_end_bodong3+"～"+goal_end_bodong2;
			tv_goal_inplay.setText(inplay_goal_str);
		}
		
		// This block runs after the status branches and sets the final text of both in-play actual
		// views, so a non-null raceInfo_data replaces the "-" written for wei. When status equals
		// quan, raceInfo_end must be non-null.
		if(raceViewInfo.status.equals(quan)){
			
			tv_corner_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_corner+":"+raceViewInfo.raceInfo_end.guest_corner+"</font>"));
			tv_goal_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_end.host_goal+":"+raceViewInfo.raceInfo_end.guest_goal+"</font>"));
		}
		else if(raceViewInfo.raceInfo_data !=null)
		{
			tv_corner_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_data.host_corner+":"+raceViewInfo.raceInfo_data.guest_corner+"</font>"));
			tv_goal_inplay_shiji.setText(Html.fromHtml("<font color='#E45050'>"+raceViewInfo.raceInfo_data.host_goal+":"+raceViewInfo.raceInfo_data.guest_goal+"</font>"));
		}
		else
		{
			tv_corner_inplay_shiji.setText("-");
			tv_goal_inplay_shiji.setText("-");
		}
				
		//时间分析
		if(raceViewInfo.shijianfenxiVec !=null && raceViewInfo.shijianfenxiVec.size() >0)
		{
			layout_shujumian_shijianfenxi.setVisibility(View.VISIBLE);
			// Rows from an earlier call are cleared first, so a refresh does not append
			// duplicates.
			layout_shujumian_shijianfenxi_content.removeAllViewsInLayout();
			for(int i=0;i<raceViewInfo.shijianfenxiVec.size();i++)
			{
				ShiJianFenXiInfo shiJianFenXiInfo = raceViewInfo.shijianfenxiVec.get(i);
				View shuju_item =(View)LayoutInflater.from(this).inflate(R.layout.item_shijianfenxi, null);
				View view_host = shuju_item.findViewById(R.id.view_host);
				View view_guest = shuju_item.findViewById(R.id.view_guest);
				TextView tv_host_rate = (TextView)shuju_item.findViewById(R.id.tv_host_rate);
				TextView tv_host_text = (TextView)shuju_item.findViewById(R.id.tv_host_text);
				TextView tv_guest_rate = (TextView)shuju_item.findViewById(R.id.tv_guest_rate);
				TextView tv_guest_text = (TextView)shuju_item.findViewById(R.id.tv_guest_text);
				TextView tv_mid_text = (TextView)shuju_item.findViewById(R.id.tv_mid_text);
				// The weights are crossed: with MATCH_PARENT widths in a horizontal LinearLayout,
				// space is taken away in proportion to weight, so a larger weight gives a narrower
				// view. With host_rate 70 and guest_rate 30, the host bar gets weight 30 and ends
				// up at 70% of the row.
				LinearLayout.LayoutParams params_host = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,shiJianFenXiInfo.guest_rate);
				view_host.setLayoutParams(params_host);
				LinearLayout.LayoutParams params_guest = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,shiJianFenXiInfo.host_rate);
				view_guest.setLayoutParams(params_guest);
				tv_host_rate.setText((shiJianFenXiInfo.host_rate+"%"));
				tv_host_text.setText(shiJianFenXiInfo.host_text);
				tv_guest_rate.setText(shiJianFenXiInfo.guest_rate+"%");
				tv_guest_text.setText(shiJianFenXiInfo.guest_text);
				tv_mid_text.setText(shiJianFenXiInfo.mid_text);
				layout_shujumian_shijianfenxi_content.addView(shuju_item);
			}
		}
		else {
			// Hidden when shijianfenxiVec is null or empty.
			layout_shujumian_shijianfenxi.setVisibility(View.GONE);
		}
	}
	
	
	
	// ---------------------------------------------------------赔率指数监控面---------------------------------------------------------------------------------------		
	private void setView_baijiazhishu()
	{
		// Switching tab always returns to the summary list and leaves detail mode. An index_zhishu
		// outside 1 to 3 leaves the tab styling, titles and adapter unchanged.
		isZhiShuDetail = false;
		if(index_zhishu == 1)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_activity);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_normal);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_normal);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.white));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			
			tv_zhishu_title_1.setText(getResources().getString(R.string.host_win));
			tv_zhishu_title_2.setText(getResources().getString(R.string.tie));
			tv_zhishu_title_3.setText(getResources().getString(R.string.guest_win));
			// Each tab switch sets a new adapter instead of refreshing the old one.
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
		else if(index_zhishu == 2)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_activity);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_normal);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.white));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			tv_zhishu_title_1.setText(getResources().getString(R.string.race_host));
			tv_zhishu_title_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_zhishu_title_3.setText(getResources().getString(R.string.race_guest));
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
		else if(index_zhishu == 3)
		{
			layout_zhishu_spf.setBackgroundResource(R.drawable.race_left_normal);
			layout_zhishu_rangqiu.setBackgroundResource(R.drawable.race_mid_normal);
			layout_zhishu_daxiaoqiu.setBackgroundResource(R.drawable.race_right_activity);
			tv_zhishu_spf.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_rangqiu.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_zhishu_daxiaoqiu.setTextColor(getResources().getColor(R.color.white));
			layout_zhishu_all.setVisibility(View.VISIBLE);
			layout_zhishu_detail.setVisibility(View.GONE);
			tv_zhishu_title_1.setText(getResources().getString(R.string.race_big));
			tv_zhishu_title_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_zhishu_title_3.setText(getResources().getString(R.string.race_small));
			baijiaallAdapter = new BaiJiaZhiShuAllAdapter();
			listview_baijia_all.setAdapter(baijiaallAdapter);
		}
	}
	
	/**
	 * Shows the detail for the current index_zhishu from spfVec, rangfenVec or daxiaoVec.
	 * baiJiaDetailInfo must be non-null when index_zhishu is 1 to 3. The three ifs cannot overlap,
	 * because index_zhishu does not change inside the method.
	 */
	private void setView_baijiazhishu_detail(BaiJiaDetailInfo baiJiaDetailInfo)
	{
		isZhiShuDetail = true;
		layout_zhishu_all.setVisibility(View.GONE);
		layout_zhishu_detail.setVisibility(View.VISIBLE);
		
		baijiacompanyAdapter = new BaiJiaCompanyAdapter();
		listview_baijia_company.setAdapter(baijiacompanyAdapter);
		
		if(index_zhishu == 1)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.host_win));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.tie));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.guest_win));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.spfVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
		if(index_zhishu == 2)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.race_host));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.race_pankou_rang));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.race_guest));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.rangfenVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
		if(index_zhishu == 3)
		{
			tv_zhishu_detail_title_1.setText(getResources().getString(R.string.race_big));
			tv_zhishu_detail_title_2.setText(getResources().getString(R.string.race_pankou_daxiao));
			tv_zhishu_detail_title_3.setText(getResources().getString(R.string.race_small));
			initZhiShuData(baiJiaDetailInfo);
			baijiadetailAdapter = new BaiJiaZhiShuDetailAdapter(baiJiaDetailInfo.daxiaoVec);
			listview_baijia_detail.setAdapter(baijiadetailAdapter);
		}
	}
	
	
	
	
	// ---------------------------------------------------------信息面-数据面---------------------------------------------------------------------------------------		
	private void setView_shuju_lishi() {
		// All four vectors must be non-null. When all are empty, only the panels are toggled, and
		// groupVec, childVec and lishiAdapter keep their earlier values.
		if(raceViewInfo.host_all.size()<=0 && raceViewInfo.guest_all.size()<=0 && raceViewInfo.league_all.size()<=0 && raceViewInfo.team_fight_all.size()<=0)
		{
			layout_shuju_lishi_info.setVisibility(View.GONE);
			layout_shuju_lishi_noinfo.setVisibility(View.VISIBLE);
		}
		else {
			layout_shuju_lishi_info.setVisibility(View.VISIBLE);
			layout_shuju_lishi_noinfo.setVisibility(View.GONE);
		

		groupVec = new Vector<String>();
		childVec = new Vector<Vector<DiaryInfo>>();
		
		// groupVec and childVec are filled in step, so group i's title matches child list i. The
		// order is fight history, host, guest, league, and an empty list gets no group.
		if(raceViewInfo.team_fight_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_fight_history));
			childVec.add(raceViewInfo.team_fight_all);
		}
		if(raceViewInfo.host_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_host_history));
			childVec.add(raceViewInfo.host_all);
		}
		if(raceViewInfo.guest_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_guest_history));
			childVec.add(raceViewInfo.guest_all);
		}
		if(raceViewInfo.league_all.size()>0){
			groupVec.add(getResources().getString(R.string.race_league_history));
			childVec.add(raceViewInfo.league_all);
		}
		// Runs once both vectors are complete and before the adapter is built from them.
		JiSuanLiShiTongJi();
		lishiAdapter = new ExpandableAdapter();
		listview_shuju_lishi.setAdapter(lishiAdapter);
		
		// Groups can only be expanded after the adapter is set. Every group starts open.
		for(int i = 0; i < lishiAdapter.getGroupCount(); i++)
		{
			listview_shuju_lishi.expandGroup(i);
		}
		}
	}

	
	// ---------------------------------------------------------直博面-走势面---------------------------------------------------------------------------------------		
	private void setView_zhibo_zoushi_banquan()
	{
		// Any value other than 1 or 2 keeps the current image.
		if(index_zoushi_banquan == 1){
			img_zoushi_banquan.setImageResource(R.drawable.btn_banquan_quan);
		}
		else if(index_zoushi_banquan == 2)
		{
			img_zoushi_banquan.setImageResource(R.drawable.btn_banquan_ban);
		}
	}

}
