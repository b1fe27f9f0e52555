package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_LeagueInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,View.OnClickListener {

	private Context mContext;
	
	/**
	 * initData_saicheng and the bars compare each status against quan and wei. A status that
	 * matches neither is treated as live.
	 */
	private String quan; // 已结算的标志
	private String wei; // 未开始的标志
	private String token;
	private String league_name;
	private int league_id;
	public int is_league_subscribed; //是否已订阅
	private int is_zhuanti;
	private int has_jifen;
	private int has_jinqiu_data;
	private int has_jingshengqiu_data;
	private int round_num; //淘汰赛的轮数
	private int total_saicheng,total_dongtai;
	private int per_page_dongtai=20;
	
	/***动态***/
	private Vector<DongTaiInfo> dongtaiInfoVec;
	
	/***赛程***/
	private Vector<DiaryInfo> raceVec,raceVec_show;
	private Vector<JingCaiInfo> jingcaiVec_show=new Vector<JingCaiInfo>();
	private int currentIndex_jingcai = 0; // 可见的第一个竞猜
	private int currentIndex_saicheng = 0; //可见的第一个赛程
	private RelativeLayout layout_jingcai_tag,layout_saicheng_tag;
	private ImageView img_jingcai_country;
	private TextView tv_jingcai_tag,tv_saicheng_tag;
	
	/***积分表***/
	private Vector<CuptreeInfo> cuptreeVec;
	private Vector<TeamInfo> jifenVec;
	private int is_multiview; //是否是多赛区
	private HashMap<String, Vector<TeamInfo>> hashMap_jifen;
	private LinearLayout layout_jifen_content;
	private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai;
	
	/**
	 * Rebuilds raceVec_show as live matches, then not-started, then settled. The first match of
	 * each non-empty group has isGroupTag set. The flag is set on the shared objects from raceVec
	 * and is never cleared here.
	 */
	private void initData_saicheng(){
		raceVec_show = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> zhibo_raceVec = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> naRaceVec = new Vector<DiaryInfo> ();
		Vector<DiaryInfo> jiesuanRaceVec = new Vector<DiaryInfo> ();
		
		for(int i=0;i<raceVec.size();i++){
			DiaryInfo info = raceVec.get(i);
			if(info.status.equals(quan)){  //已结算
				jiesuanRaceVec.add(info);
			}else if(info.status.equals(wei)){ //未开始
				naRaceVec.add(info);
			}else{
				// Any status other than quan or wei counts as live.
				zhibo_raceVec.add(info); // 直播中
			}
		}
		
		//①加入直播中的赛程
		if(zhibo_raceVec.size()>0){
			for(int i=0;i<zhibo_raceVec.size();i++){
				if(i == 0)
					zhibo_raceVec.get(i).isGroupTag = true;
				raceVec_show.add(zhibo_raceVec.get(i));
			}
		}
		//②加入未开始的赛程
		if(naRaceVec.size()>0){
			// Not-started matches are added in reverse order, and the first one added, the last in
			// naRaceVec, carries the group tag. Example: upcoming a, b, c are shown as c (tagged),
			// b, a.
			for(int i=naRaceVec.size()-1;i>=0;i--){ //对未开始的赛程做一个倒序排列
				if(i == naRaceVec.size()-1 )
					naRaceVec.get(i).isGroupTag = true;
				raceVec_show.add(naRaceVec.get(i));
			}
		}
		
		//③加入已结算的赛程
		if(jiesuanRaceVec.size()>0){
			for(int i=0;i<jiesuanRaceVec.size();i++){
				if(i==0)
					jiesuanRaceVec.get(i).isGroupTag = true;
				
				raceVec_show.add(jiesuanRaceVec.get(i));
			}
		}
	}
	/**
	 * Groups standings rows by title and keeps their order from jifenVec inside each group.
	 * Re-putting the same vector changes nothing.
	 */
	private void initData_jifen(){
		hashMap_jifen = new HashMap<String, Vector<TeamInfo>>();
		for(int i=0;i<jifenVec.size();i++){
			TeamInfo info = jifenVec.get(i);
			if(hashMap_jifen.containsKey(info.title)){
				Vector<TeamInfo> vec = hashMap_jifen.get(info.title);
				vec.add(info);
				hashMap_jifen.put(info.title, vec);
			}else{
				Vector<TeamInfo> vec = new Vector<TeamInfo>();
				vec.add(info);
				hashMap_jifen.put(info.title, vec);
			}
		}
	}
	
	private void initData_jifen_taotaisai(){
		HashMap<Integer, Vector<CuptreeInfo>> hashMap = new HashMap<Integer, Vector<CuptreeInfo>>();
		
		if (cuptreeVec != null && cuptreeVec.size() > 0) 
		{
			for (int i = 0; i < cuptreeVec.size(); i++) 
			{
				CuptreeInfo info = cuptreeVec.get(i);
				if (hashMap.containsKey(info.round)) 
				{
					Vector<CuptreeInfo> vec = hashMap.get(info.round);
					vec.add(info);
					hashMap.put(info.round, vec);
				} 
				else 
				{
					Vector<CuptreeInfo> vec = new Vector<CuptreeInfo>();
					vec.add(info);
					hashMap.put(info.round, vec);
				}
			}
		}
		
		hashMap_taotaisai = new HashMap<Integer, Vector<Vector<CuptreeInfo>>>();
		// begin 把数据全部重写一遍
		for (Map.Entry<Integer, Vector<CuptreeInfo>> entry : hashMap.entrySet()) 
		{
			// The key is unboxed to an int for the final map.
			int key = Integer.parseInt(String.valueOf(entry.getKey()));
			Vector<CuptreeInfo> vec = entry.getValue();
			Vector<Vector<CuptreeInfo>> v2 = new Vector<Vector<CuptreeInfo>>();
			
			String team_duizhan = ""; // 存放已经比赛的队
			for (int j = 0; j < vec.size(); j++) 
			{
				CuptreeInfo info = vec.get(j);
				// Pairs the two legs of a tie within one round. A match whose host or guest id
				// already appears in team_duizhan is skipped; otherwise it is paired with the
				// first match in the round whose guest is this match's host. Example: A(1) v B(2),
				// C(3) v D(4), B(2) v A(1) gives [[A v B, B v A], [C v D]], and the third match is
				// skipped because "1,2," already holds id 2.
				if(team_duizhan.indexOf(String.valueOf(info.host_id)) < 0 && team_duizhan.indexOf(String.valueOf(info.guest_id)) < 0  ) 
				{
					int jueding = 0; // 该变量决定是否把这两场比赛加到对阵中
					Vector<CuptreeInfo> v1 = new Vector<CuptreeInfo>();
					for (int k = 0; k < vec.size(); k++) 
					{
						CuptreeInfo info2 = vec.get(k);
						if (info.host_id == (info2.guest_id)) {
							jueding = 1;
							v1.add(info);
							v1.add(info2);
							
							team_duizhan = team_duizhan + info.host_id + ","+ info2.guest_id + ",";
							
							break;
						}
					}
					// No return leg was found, so the match stands alone, and only its host id is
					// recorded.
					if (jueding == 0) {
						v1.add(info);
						team_duizhan = team_duizhan + info.host_id + ",";
					}
					
					v2.add(v1);
				}
			}
			
			hashMap_taotaisai.put(key, v2);
		}
	}
	
	private void updateSuspensionBar_saicheng(){
		if(raceVec_show!=null && raceVec_show.size()!=0){
			layout_saicheng_tag.setVisibility(View.VISIBLE);
			// currentIndex_saicheng must be below raceVec_show.size(). The label follows the same
			// three status buckets used in initData_saicheng.
			DiaryInfo model = raceVec_show.get(currentIndex_saicheng);
			if(model.status.equals(quan)){
				tv_saicheng_tag.setText(getResources().getString(R.string.yijiesaun));
			}else if(model.status.equals(wei)){
				tv_saicheng_tag.setText(getResources().getString(R.string.race_begin_soon2));
			}else{
				tv_saicheng_tag.setText(getResources().getString(R.string.race_broadcasting2));
			}
		}else{
			layout_saicheng_tag.setVisibility(View.GONE);
		}
	}
	
	private void updateSuspensionBar_jingcai(){
		if (jingcaiVec_show != null && jingcaiVec_show.size() != 0) 
		{
			// currentIndex_jingcai must be below jingcaiVec_show.size(). The click listener is
			// replaced on every call, so it always opens the match currently shown.
			final JingCaiInfo model = jingcaiVec_show.get(currentIndex_jingcai);
			layout_jingcai_tag.setVisibility(View.VISIBLE);
			
			String raceTime_txt="";
			// An empty race time leaves the time part of the tag blank.
			if(!TextUtils.isEmpty(model.raceTime)){
				raceTime_txt = MarketUtils.CompareDate_2(model.raceTime);
			}
			tv_jingcai_tag.setText(model.leagueName_short + " - "+ model.hostName + " v " + model.guestName + " - "+ raceTime_txt);
			
			String str3 = "http://static.soccer-images.example/country/m/"+ model.country_id + ".png";
			Picasso.with(mContext)
					.load(str3)
					.placeholder(
							R.drawable.guoqi_default)
					.into(img_jingcai_country);
			
			layout_jingcai_tag.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, Activity_RaceInfo_New_1.class);
					intent.putExtra("raceid", model.race_id);
					intent.putExtra("leagueName", model.leagueName);
					startActivity(intent);
				}
			});
		} else {
			layout_jingcai_tag.setVisibility(View.GONE);
		}
	}
	
	private void setView_jifen(){
		
		if(cuptreeVec!=null && cuptreeVec.size()>0){
			// Round keys are sorted ascending and walked from the end, so the largest round key is
			// drawn first. This branch needs hashMap_taotaisai to have been built by
			// initData_jifen_taotaisai.
			Object[] sortedKeys = hashMap_taotaisai.keySet().toArray();
			Arrays.sort(sortedKeys);
			for(int j=sortedKeys.length-1;j>=0;j--){
				int key = Integer.parseInt(String.valueOf(sortedKeys[j]));
				Vector<Vector<CuptreeInfo>> vec = hashMap_taotaisai.get(key);
				
				LayoutInflater inflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
				View item_group = inflater.inflate(R.layout.item_jifen_taotai_1, null);
				TextView tv_tag = (TextView) item_group.findViewById(R.id.tv_tag);
				LinearLayout layout_jifen_taotai_shuju = (LinearLayout) item_group.findViewById(R.id.layout_jifen_taotai_shuju);
			
				tv_tag.setText(MarketUtils.GetTaoTaiSaiName(key, round_num));
				
				for(int a=0;a<vec.size();a++){
					
					Vector<CuptreeInfo> vec_sub = vec.get(a);
					
					// Each entry holds one or two matches, as built by initData_jifen_taotaisai.
					// Any other size adds no view.
					if(vec_sub.size() == 1){  //单回合比赛
						final CuptreeInfo info = vec_sub.get(0);
						View item_4 = inflater.inflate(R.layout.item_jifen_taotai_2, null);
						LinearLayout layout_item = (LinearLayout) item_4.findViewById(R.id.layout_item);
						TextView tv_time = (TextView) item_4.findViewById(R.id.tv_time);
						TextView tv_bifen = (TextView) item_4.findViewById(R.id.tv_bifen);
						TextView tv_host_name = (TextView) item_4.findViewById(R.id.tv_host_name);
						TextView tv_guest_name = (TextView) item_4.findViewById(R.id.tv_guest_name);
						
						ImageView img_host = (ImageView) item_4.findViewById(R.id.img_host);
						ImageView img_guest = (ImageView) item_4.findViewById(R.id.img_guest);
						
						// Keeps characters 5 to 15, so race_time must be at least 16 characters
						// long or substring throws. For "yyyy-MM-dd HH:mm:ss" this drops the year
						// and the seconds.
						tv_time.setText(info.race_time.substring(5, 16));
						if(info.status.equals(wei)){
							tv_bifen.setText("VS");
						}else{
							tv_bifen.setText(info.host_goal + ":" + info.guest_goal);
						}
						tv_host_name.setText(info.host_name);
						tv_guest_name.setText(info.guest_name);
						
						// Only league 1681 shows country flags. For other leagues the flag views
						// are hidden. An id of 0 or less loads nothing and leaves the view as
						// inflated.
						if (info.league_id == 1681) 
						{
							if (info.host_country_id > 0) 
							{
								String str1 = "http://static.soccer-images.example/country/euro/"
										+ info.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this)
										.load(str1)
										.placeholder(
												R.drawable.guoqi_default_1)
										.into(img_host);
							}
							if (info.guest_country_id > 0) 
							{
								String str2 = "http://static.soccer-images.example/country/euro/"
										+ info.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this)
										.load(str2)
										.placeholder(
												R.drawable.guoqi_default_1)
										.into(img_guest);
							}
						} 
						else 
						{
							img_host.setVisibility(View.GONE);
							img_guest.setVisibility(View.GONE);
						}
						
						//点击监听
						layout_item.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this,
										Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info.race_id);
								intent.putExtra("leagueName",info.league_name);
								startActivity(intent);
							}
						});
						
						layout_jifen_taotai_shuju.addView(item_4);
						
					}else if(vec_sub.size() == 2){ //双回合比赛
						
						final CuptreeInfo info_1 = vec_sub.get(0);
						final CuptreeInfo info_2 = vec_sub.get(1);
						
						
						View item_3 = inflater.inflate(R.layout.item_jifen_taotai_3, null);
						LinearLayout layout_item_1 = (LinearLayout) item_3.findViewById(R.id.layout_item_1);
						TextView tv_time_1 = (TextView) item_3.findViewById(R.id.tv_time_1);
						TextView tv_bifen_1 = (TextView) item_3.findViewById(R.id.tv_bifen_1);
						TextView tv_host_name_1 = (TextView) item_3.findViewById(R.id.tv_host_name_1);
						TextView tv_guest_name_1 = (TextView) item_3.findViewById(R.id.tv_guest_name_1);
						
						ImageView img_host_1 = (ImageView) item_3.findViewById(R.id.img_host_1);
						ImageView img_guest_1 = (ImageView) item_3.findViewById(R.id.img_guest_1);
						
						tv_time_1.setText(info_1.race_time.substring(5, 16));
						tv_bifen_1.setText(info_1.host_goal + ":"+ info_1.guest_goal);
						tv_host_name_1.setText(info_1.host_name);
						tv_guest_name_1.setText(info_1.guest_name);
						
						if (info_1.league_id == 1681) 
						{
							if (info_1.host_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_1);
							}
							if (info_1.guest_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_1);
							}
						} else {
							img_host_1.setVisibility(View.GONE);
							img_guest_1.setVisibility(View.GONE);
						}
						
						layout_item_1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info_1.race_id);
								intent.putExtra("leagueName", info_1.league_name);
								startActivity(intent);
							}
						});
						
						LinearLayout layout_item_2 = (LinearLayout) item_3.findViewById(R.id.layout_item_2);
						TextView tv_time_2 = (TextView) item_3.findViewById(R.id.tv_time_2);
						TextView tv_bifen_2 = (TextView) item_3.findViewById(R.id.tv_bifen_2);
						TextView tv_host_name_2 = (TextView) item_3.findViewById(R.id.tv_host_name_2);
						TextView tv_guest_name_2 = (TextView) item_3.findViewById(R.id.tv_guest_name_2);
						
						ImageView img_host_2 = (ImageView) item_3.findViewById(R.id.img_host_2);
						ImageView img_guest_2 = (ImageView) item_3.findViewById(R.id.img_guest_2);
						
						tv_time_2.setText(info_2.race_time.substring(5, 16));
						tv_bifen_2.setText(info_2.host_goal + ":"+ info_2.guest_goal);
						tv_host_name_2.setText(info_2.host_name);
						tv_guest_name_2.setText(info_2.guest_name);
						
						if (info_2.league_id == 1681) 
						{
							if (info_2.host_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_2.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_2);
							}
							if (info_2.guest_country_id > 0) 
							{
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_2.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_2);
							}
						} else {
							img_host_2.setVisibility(View.GONE);
							img_guest_2.setVisibility(View.GONE);
						}
						
						layout_item_2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", info_2.race_id);
								intent.putExtra("leagueName", info_2.league_name);
								startActivity(intent);
							}
						});
						
						//总比分
						TextView tv_bifen_total = (TextView) item_3.findViewById(R.id.tv_bifen_total);
						TextView tv_host_name_total = (TextView) item_3.findViewById(R.id.tv_host_name_total);
						TextView tv_guest_name_total = (TextView) item_3.findViewById(R.id.tv_guest_name_total);
						
						ImageView img_host_total = (ImageView) item_3.findViewById(R.id.img_host_total);
						ImageView img_guest_total = (ImageView) item_3.findViewById(R.id.img_guest_total);
						
						// 总比分的计算
						int host_goal_total = info_1.host_goal+ info_2.guest_goal;
						int guest_goal_total = info_1.guest_goal+ info_2.host_goal;
						
						tv_bifen_total.setText(host_goal_total + ":"+ guest_goal_total);
						tv_host_name_total.setText(info_1.host_name);
						tv_guest_name_total.setText(info_1.guest_name);
						
						if (info_1.league_id == 1681) {
							if (info_1.host_country_id > 0) {
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.host_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_host_total);
							}
							if (info_1.guest_country_id > 0) {
								String imgName = "http://static.soccer-images.example/country/euro/"+ info_1.guest_country_id + ".png";
								Picasso.with(Activity_LeagueZhuYe.this).load(imgName).placeholder(R.drawable.guoqi_default_1).into(img_guest_total);
							}
						} else {
							img_host_total.setVisibility(View.GONE);
							img_guest_total.setVisibility(View.GONE);
						}
						
						layout_jifen_taotai_shuju.addView(item_3);
					}
					
				}
				
				layout_jifen_content.addView(item_group);
			}
			
		}
		
		
		 // Group titles sort as strings, not numbers. hashMap_jifen must already be built by
		 // initData_jifen. Views are only appended here and never removed, so calling this again
		 // repeats every table.
		 Object[] sortedKeys = hashMap_jifen.keySet().toArray();
		 Arrays.sort(sortedKeys);
		 for (int j = 0; j < sortedKeys.length; j ++) {
			 String key = String.valueOf(sortedKeys[j]);
			 Vector<TeamInfo> vec = hashMap_jifen.get(key);
			 
			 LayoutInflater inflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
			 View item_3 = inflater.inflate(R.layout.item_jifen_1, null);
			 TextView tv_group = (TextView) item_3.findViewById(R.id.tv_group);
			 TextView tv_jinshiqiu = (TextView) item_3.findViewById(R.id.tv_jinshiqiu);
			 TextView tv_jingshengqiu = (TextView) item_3.findViewById(R.id.tv_jingshengqiu);
			 LinearLayout layout_jifen_shuju = (LinearLayout) item_3.findViewById(R.id.layout_jifen_shuju);
			 
				// A single-group table shows the shared rank header instead of its key.
				if (is_multiview == 1) { // 多赛区
					tv_group.setText(key);
				} else {
					tv_group.setText(getResources().getString(R.string.number));
				}
				
				// The header columns are shown under the same flags as the per-row cells below,
				// which keeps the columns aligned.
				if (has_jinqiu_data == 1) {
					tv_jinshiqiu.setVisibility(View.VISIBLE);
				} else {
					tv_jinshiqiu.setVisibility(View.GONE);
				}

				if (has_jingshengqiu_data == 1) {
					tv_jingshengqiu.setVisibility(View.VISIBLE);
				} else {
					tv_jingshengqiu.setVisibility(View.GONE);
				}
			 
			 for(int a=0;a<vec.size();a++){
				 TeamInfo info = vec.get(a);
				 View item_4 = inflater.inflate(R.layout.item_jifen_2, null);
				 LinearLayout layout_item = (LinearLayout) item_4.findViewById(R.id.layout_item);
				 TextView tv_paiming = (TextView) item_4.findViewById(R.id.tv_paiming);
				 TextView tv_name = (TextView) item_4.findViewById(R.id.tv_name);
				 TextView tv_changci = (TextView) item_4.findViewById(R.id.tv_changci);
				 TextView tv_spf = (TextView) item_4.findViewById(R.id.tv_spf);
				 TextView tv_jinshiqiu_chaili = (TextView) item_4.findViewById(R.id.tv_jinshiqiu);
				 TextView tv_jingshengqiu1 = (TextView) item_4.findViewById(R.id.tv_jingshengqiu);
				 
				 TextView tv_jifen = (TextView) item_4.findViewById(R.id.tv_jifen);
				 ImageView img_trend = (ImageView) item_4.findViewById(R.id.img_trend);
				 
				 tv_paiming.setText(info.pm + "");
				 tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_4));

				tv_name.setText(info.name);

				tv_changci.setText((info.win_count + info.draw_count + info.lose_count) + "");

				tv_spf.setText(info.win_count + "/" + info.draw_count + "/"
						+ info.lose_count);

				if (has_jinqiu_data == 1) {
					tv_jinshiqiu_chaili.setVisibility(View.VISIBLE);
					tv_jinshiqiu_chaili.setText(info.jinqiu + "/"
							+ info.shiqiu);
				} else {
					tv_jinshiqiu_chaili.setVisibility(View.GONE);
				}

				if (has_jingshengqiu_data == 1) {
					tv_jingshengqiu1.setVisibility(View.VISIBLE);
					tv_jingshengqiu1.setText(info.jingshengqiu + "");
				} else {
					tv_jingshengqiu1.setVisibility(View.GONE);
				}

				tv_jifen.setText(info.jifen + "");

				// A trend of 1 shows the down icon and -1 shows the up icon. Any other value keeps
				// the image from the layout.
				if (info.trend == 0) {
					img_trend.setImageResource(R.drawable.jifenbang_bubian);
				} else if (info.trend == 1) {
					img_trend.setImageResource(R.drawable.jifenbang_down);
				} else if (info.trend == -1) {
					img_trend.setImageResource(R.drawable.jifenbang_up);
				}
				
				
				layout_jifen_shuju.addView(item_4);
			 }
			 
			 layout_jifen_content.addView(item_3);
		 }
		
		
		
		
	}

	/**设置订阅按钮的背景**/
    private void setView_dingyue(){
    	// 1 means subscribed. Any other value shows the unsubscribed background.
    	if(is_league_subscribed == 1)
    		super.ShowRightButtonSetBG(true,R.drawable.btn_dingyue_team_yes); //已订阅
    	else
    		super.ShowRightButtonSetBG(true,R.drawable.btn_dingyue_team_no); //未订阅
    }
	
	
	private void QueryLeagueInfo(){
		if (dialog_load_1 != null)
			dialog_load_1.create().show();
		// The request runs off the main thread, and its result reaches the UI only through
		// handler. The fields assigned below are written before sendMessage, so the handler sees
		// them.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket rsp = new ResultPacket();
				// Always asks for page 1, sized by per_page_dongtai.
				Request_LeagueInfo r = new Request_LeagueInfo(Activity_LeagueZhuYe.this, token, league_id,1,per_page_dongtai); 
				rsp = r.DealProcess();
				if (!rsp.getIsError()) {
					// This only sets the worker's own interrupt flag. The rest of run still
					// executes.
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2000;
					is_zhuanti = r.is_zhuanti;
					has_jifen = r.has_jifen;
					is_league_subscribed = r.is_league_subscribed;
					// A zhuanti league sends the dongtai list and its total. Other leagues send
					// the race list and the saicheng total. Both use what 2000.
					if(is_zhuanti ==1){
						total_dongtai = r.total;
						msg.obj = r.dongtaiInfoVec;
					}else{
						total_saicheng = r.total;
						msg.obj = r.raceVec;
					}
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// On failure, 999 carries the error description as obj.
					msg.what = 999;
					msg.obj = rsp.getDescription();
					handler.sendMessage(msg);
				}

			}
		}).start();
	}
	
}
