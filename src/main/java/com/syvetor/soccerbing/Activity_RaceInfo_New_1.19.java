package com.syvetor.soccerbing;

import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import com.syvetor.soccerbing.common.JingCaiComparator;
import com.syvetor.soccerbing.common.RaceStatsComparator;
import com.syvetor.soccerbing.model.BaiJiaDetailInfo;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase 
implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener
{
	
	private SharedPreferences sp;
	
	private RaceViewInfo raceViewInfo;
	
	// 广告信息（按位置分组）
	private HashMap<String, Vector<PictureInfo>> advertHashMap;
	
	// 历史统计
	private int host_count = 0;
	private double host_shenglv = 0;		// 主队胜率
	private double host_daqiulv = 0;		// 主队大球率
	private double host_rangqiushenglv = 0;	// 主队让球胜率
	private double host_danlv  = 0;			// 主队单数率
	private int guest_count = 0;
	private double guest_shenglv = 0;
	private double guest_daqiulv = 0;
	private double guest_rangqiushenglv = 0;
	private double guest_danlv  = 0;
	
	// 直播赛况
	private Vector<ZhiBoEventInfo> zhiboEventInfoVec;
	
	// 指数类型：1 胜平负，2 让分，3 大小
	private int index_zhishu = 1;
	
	private void initZhiShuData(BaiJiaDetailInfo baijiaDetailInfo){
		
		if (index_zhishu == 2) {
			
			for (int i=0; i<baijiaDetailInfo.rangfenVec.size(); i++) {
				// Each row is compared with the next one, which the list treats as earlier. The
				// last row has no earlier row, so its trend is left as it was.
				if (i != baijiaDetailInfo.rangfenVec.size() - 1) {
					
					RangFenSPInfo rangfen = baijiaDetailInfo.rangfenVec.get(i);
					RangFenSPInfo rangfen_1 = baijiaDetailInfo.rangfenVec.get(i + 1);
					
					// A changed handicap marks the row with 100 instead of an odds direction. Odds
					// are compared only while the line stays the same.
					if (!rangfen.handicap.equals(rangfen_1.handicap)) {
						rangfen.trend = 100;
					} else {
						if (rangfen.host_sp > rangfen_1.host_sp) {
							rangfen.trend = 1;
						} else if (rangfen.host_sp < rangfen_1.host_sp) {
							rangfen.trend = -1;
						} else {
							rangfen.trend = 0;
						}
					}
				} else {
					// 系统最早的比赛， 没有趋势箭头
				}
			}
		} else if (index_zhishu == 3) {
			
			for (int i=0; i<baijiaDetailInfo.daxiaoVec.size(); i++) {
				if (i != baijiaDetailInfo.daxiaoVec.size() - 1) {
					
					DaXiaoSPInfo daxiao = baijiaDetailInfo.daxiaoVec.get(i);
					DaXiaoSPInfo daxiao_1 = baijiaDetailInfo.daxiaoVec.get(i + 1);
					
					if (!daxiao.handicap.equals(daxiao_1.handicap)) {
						daxiao.trend = 100;
					} else {
						if (daxiao.up_sp > daxiao_1.up_sp) {
							daxiao.trend = 1;
						} else if (daxiao.up_sp < daxiao_1.up_sp) {
							daxiao.trend = -1;
						} else {
							daxiao.trend = 0;
						}
					}
					
				} else {
					// 系统最早的比赛， 没有趋势箭头
				}
			}
		} else if (index_zhishu == 1) {
			
			// 根据赔率判断箭头方向
			for (int i=0; i<baijiaDetailInfo.spfVec.size(); i++) {
				if (i != baijiaDetailInfo.spfVec.size() - 1) {
					
					SPFBetSPInfo spf = baijiaDetailInfo.spfVec.get(i);
					SPFBetSPInfo spf_1 = baijiaDetailInfo.spfVec.get(i + 1);
					
					// The 1X2 arrow uses only the home-win odds and ignores the handicap.
					if (spf.win_sp > spf_1.win_sp) {
						spf.trend = 1;
					} else if (spf.win_sp < spf_1.win_sp) {
						spf.trend = -1;
					} else {
						spf.trend = 0;
					}
					
				} else {
					// 系统最早的比赛， 没有趋势箭头
				} 
			}
		}
	}
	
	// 竞猜统计信息
	private Vector<JingCaiStatInfo> jingcaiStatVec;
	private void initData_jingcaiStat(Vector<JingCaiInfo> jingcaiVec){
		
		jingcaiStatVec = new Vector<JingCaiStatInfo>();
		for (int i=0; i<jingcaiVec.size(); i++) {
			JingCaiInfo jingcaiInfo = jingcaiVec.get(i);
			
			boolean isCunZai = false;
			for (int j=0; j<jingcaiStatVec.size(); j++) {
				JingCaiStatInfo jingcaiStatInfo = jingcaiStatVec.get(j);
				
				// Bets are grouped by (type, pankou). Each yazhu side assigns rather than adds, so
				// a later entry for the same side replaces the earlier count and result.
				if (jingcaiInfo.type.equals(jingcaiStatInfo.type) && jingcaiInfo.pankou.equals(jingcaiStatInfo.pankou)) {
					
					isCunZai = true;
					
					
					if (jingcaiInfo.yazhu.equals("gt")) {
						jingcaiStatInfo.gt_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.gt_jieguo = jingcaiInfo.jieguo;
					} else if (jingcaiInfo.yazhu.equals("eq")) {
						jingcaiStatInfo.eq_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.eq_jieguo = jingcaiInfo.jieguo;
						
					} else if (jingcaiInfo.yazhu.equals("lt")) {
						jingcaiStatInfo.lt_count = jingcaiInfo.shoufei_coin;
						jingcaiStatInfo.lt_jieguo = jingcaiInfo.jieguo;
						
					}
					
					
					break;
				}
				
			}
			
			if (isCunZai == false) {
				
				JingCaiStatInfo jingcaiStatInfo = new JingCaiStatInfo();
				jingcaiStatInfo.type = jingcaiInfo.type;
				jingcaiStatInfo.pankou = jingcaiInfo.pankou;
				
				if (jingcaiInfo.yazhu.equals("gt")) {
					jingcaiStatInfo.gt_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.gt_jieguo = jingcaiInfo.jieguo;
					
				} else if (jingcaiInfo.yazhu.equals("eq")) {
					jingcaiStatInfo.eq_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.eq_jieguo = jingcaiInfo.jieguo;
					
				} else if (jingcaiInfo.yazhu.equals("lt")) {
					jingcaiStatInfo.lt_count = jingcaiInfo.shoufei_coin;
					jingcaiStatInfo.lt_jieguo = jingcaiInfo.jieguo;
					
				}
				
				// Weight is set only when a group is created, from that entry's type. Unlisted
				// types leave weight unset.
				if (jingcaiInfo.type.equals("half_rangfen")) {
					jingcaiStatInfo.weight = "7";
					
				} else if (jingcaiInfo.type.equals("rangfen")) {
					jingcaiStatInfo.weight = "6";
					
				} else if (jingcaiInfo.type.equals("half_daxiao")) {
					jingcaiStatInfo.weight = "5";
					
				} else if (jingcaiInfo.type.equals("daxiao")) {
					jingcaiStatInfo.weight = "4";
					
				} else if (jingcaiInfo.type.equals("half_corner")) {
					jingcaiStatInfo.weight = "3";
					
				} else if (jingcaiInfo.type.equals("corner")) {
					jingcaiStatInfo.weight = "2";
					
				} else if (jingcaiInfo.type.equals("win_lose")) {
					jingcaiStatInfo.weight = "8";
					
				} else if (jingcaiInfo.type.equals("half_win_lose")) {
					jingcaiStatInfo.weight = "9";
					
				}
				
				jingcaiStatVec.add(jingcaiStatInfo);
			}
			
			
		}
		
		
		// Groups are in first-seen order until this sort reorders them.
		JingCaiComparator jc = new JingCaiComparator();
		Collections.sort(jingcaiStatVec, jc);
	}
	
	private long update_time;
	
	// 积分排行
	private Vector<TeamInfo> jifenVec;
	private HashMap<String, Vector<TeamInfo>> hashMap_jifen;	// Title  TeamInfo
	private Vector<CuptreeInfo> cuptreeVec;						// 杯赛树数据
	private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai; // 轮次 -> 对阵组
	
	private void initData_jifen(){
		
		// 处理 积分排行
		hashMap_jifen = new HashMap<String, Vector<TeamInfo>>();
		for (int i=0; i<jifenVec.size(); i++) {
			TeamInfo jifenInfo = jifenVec.get(i);
			// Teams keep their jifenVec order within each title group. jifenVec must not be null
			// here.
			if (hashMap_jifen.containsKey(jifenInfo.title)) {
				
				Vector<TeamInfo> jifenInfoVec = (Vector<TeamInfo>) hashMap_jifen.get(jifenInfo.title);
				jifenInfoVec.add(jifenInfo);
				hashMap_jifen.put(jifenInfo.title, jifenInfoVec);
				
			} else {
				Vector<TeamInfo> jifenInfoVec = new Vector<TeamInfo>();
				jifenInfoVec.add(jifenInfo);
				hashMap_jifen.put(jifenInfo.title, jifenInfoVec);
			}
		}
	}
	
	private void initData_jifen_taotaisai(){
		HashMap<Object, Vector<CuptreeInfo>> hashMap_round = new HashMap<Object, Vector<CuptreeInfo>>();
		
		// 先把各个轮次找出来，用hash
		if (cuptreeVec != null && cuptreeVec.size() > 0) {
			for (int i=0; i<cuptreeVec.size(); i++) {
				CuptreeInfo item = cuptreeVec.get(i);
				if (hashMap_round.containsKey(item.round)) {
					
					Vector<CuptreeInfo> cuptreeInfoVec = (Vector<CuptreeInfo>) hashMap_round.get(item.round);
					cuptreeInfoVec.add(item);
					hashMap_round.put(item.round, cuptreeInfoVec);
					
				} else {
					Vector<CuptreeInfo> cuptreeInfoVec = new Vector<CuptreeInfo>();
					cuptreeInfoVec.add(item);
					hashMap_round.put(item.round, cuptreeInfoVec);
				}
			}
		}
		
		// 把同一轮次的球对找出来
		hashMap_taotaisai = new HashMap<Integer, Vector<Vector<CuptreeInfo>>>();
		
		Iterator<Map.Entry<Object, Vector<CuptreeInfo>>> iter = hashMap_round.entrySet().iterator();  
		while (iter.hasNext()) {  
		    Map.Entry<Object, Vector<CuptreeInfo>> entry = (Map.Entry<Object, Vector<CuptreeInfo>>) iter.next();  
		    
		    Vector<Vector<CuptreeInfo>> cuptreeInfoVec = new Vector<Vector<CuptreeInfo>>();
		    // This local list is the current round's entries and hides the cuptreeVec field inside
		    // the loop.
		    Vector<CuptreeInfo> cuptreeVec = (Vector<CuptreeInfo>) entry.getValue();
		    
		    String bishouhuiId = "";
		    for (int i=0; i<cuptreeVec.size(); i++) {
		    	
		    	CuptreeInfo cuptreeInfo = cuptreeVec.get(i);
		    	
		    	// 有已经比较后的ID集合中，跳出本次循环
		    	if (bishouhuiId.indexOf(String.valueOf(cuptreeInfo.host_id)) >= 0 || 
		    			bishouhuiId.indexOf(String.valueOf(cuptreeInfo.guest_id)) >= 0) {
		    		continue;
		    	}
		    	
		    	boolean guest_host = false;
		    	Vector<CuptreeInfo> arr = new Vector<CuptreeInfo>();
		    	// Pairs a tie's two legs: the partner is the entry whose guest is this entry's
		    	// host. The first match wins, and the pair is stored this entry first.
		    	for (int j=0; j<cuptreeVec.size(); j++) {
		    		CuptreeInfo cuptreeInfo_Guest = cuptreeVec.get(j);
		    		if (cuptreeInfo.host_id == cuptreeInfo_Guest.guest_id) {
		    			guest_host = true;
		    			
		    			arr.add(cuptreeInfo);
		    			arr.add(cuptreeInfo_Guest);
		    			
					    bishouhuiId += cuptreeInfo.host_id + "," + cuptreeInfo_Guest.guest_id + ",";
					    
					    break;
		    		}
		    	}
		    	
		    	// An entry with no reverse leg becomes a one-match group, and its host id is
		    	// marked as handled.
		    	if (guest_host == false) {
		    		arr.add(cuptreeInfo);
		    		
			    	bishouhuiId += cuptreeInfo.host_id + ",";
		    	}
		    	
		    	cuptreeInfoVec.add(arr);
		    }
		    
		    // Round keys are parsed back from their text form, so every round must print as a
		    // whole number or parseInt throws. HashMap gives no round order; callers look rounds
		    // up by number.
		    hashMap_taotaisai.put(Integer.parseInt(String.valueOf(entry.getKey())), cuptreeInfoVec);
		}  
	}
	
	// 直播赛况：事件、技术统计、教练、最佳球员、伤停及广告
	private void initZhiBoEventData(){
		
		zhiboEventInfoVec = new Vector<ZhiBoEventInfo>();
		
		Vector<EventsInfo> eventsInfoVec = raceViewInfo.eventsInfoVec;
		if (eventsInfoVec != null) {
			for (int i=0; i<raceViewInfo.eventsInfoVec.size(); i++) {
				ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
				zhiboEventInfo.type = "event";
				zhiboEventInfo.eventsInfo = raceViewInfo.eventsInfoVec.get(i);
				zhiboEventInfoVec.add(zhiboEventInfo);
			}
		}
		
		if (raceViewInfo.raceStatsInfoList != null && raceViewInfo.raceStatsInfoList.size() > 0) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "racestats";
			zhiboEventInfo.raceStatsInfoList = raceViewInfo.raceStatsInfoList;
			RaceStatsComparator rc = new RaceStatsComparator();
			// This sorts the list that raceViewInfo holds, because the row keeps the same list
			// reference, not a copy.
			Collections.sort(zhiboEventInfo.raceStatsInfoList, rc);
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.coachInfo_host != null || raceViewInfo.coachInfo_guest != null) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "coachInfo";
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.most_valuable_player_host != null || raceViewInfo.most_valuable_player_guest != null) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "most_valuable_player";
			zhiboEventInfo.most_valuable_player = Pair.create(raceViewInfo.most_valuable_player_host,
					raceViewInfo.most_valuable_player_guest);
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		if (raceViewInfo.missing_playerList_host != null && raceViewInfo.missing_playerList_host.size() > 0
				|| raceViewInfo.missing_playerList_guest != null && raceViewInfo.missing_playerList_guest.size() > 0) {
			ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
			zhiboEventInfo.type = "missing";
			zhiboEventInfoVec.add(zhiboEventInfo);
		}
		
		// 非会员插入广告
		Vector<PictureInfo> advertVec = advertHashMap.get("events");
		Vector<PictureInfo> showAdvertVec = MarketUtils.GetRealityShowAd(advertVec == null ? new Vector<PictureInfo>() : advertVec,
				zhiboEventInfoVec.size());
		// A missing is_vip key reads as 0, so that user is treated as non-member and sees ads.
		if (sp.getInt("is_vip", 0) <= 0 && showAdvertVec != null && showAdvertVec.size() > 0) {
			for (int i=0; i<showAdvertVec.size(); i++) {
				PictureInfo pictureInfo = showAdvertVec.get(i);
				ZhiBoEventInfo zhiboEventInfo = new ZhiBoEventInfo();
				zhiboEventInfo.type = "guanggao";
				zhiboEventInfo.pictureInfo = pictureInfo;
				// Ads go in only after every content row exists, so GetRealityShowAd sees the
				// final row count. Each order_id is an insert index into the list as it stands
				// then, and must lie between 0 and its current size. Each insert shifts later rows
				// by one.
				zhiboEventInfoVec.add(pictureInfo.order_id, zhiboEventInfo);
			}
		}
	}
	
	// 计算历史统计：胜率、大球率、让球胜率、单数率
	private void JiSuanLiShiTongJi(){
		
		if (raceViewInfo.host_all != null && raceViewInfo.host_all.size() > 0) {
			
			int win = 0;
			int daxiao_none = 0;
			double rangqiu = 0.0;
			double daqiu = 0.0;
			int dan = 0;
			int rangfen_none = 0;
			
			for (int i=0; i<raceViewInfo.host_all.size(); i++) {
				DiaryInfo diaryInfo = raceViewInfo.host_all.get(i);
				String daxiao_handicap = diaryInfo.daxiao_handicap;
				String rangfen_handicap = diaryInfo.rangfen_handicap;
				
				// A match counts as odd when the total goals are odd. Example: 2-1 gives 3.
				if ((diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal) % 2 == 1) {
					dan++;
				}
				
				if (diaryInfo.host_id == raceViewInfo.hostTeamInfo.id) {
					if (diaryInfo.race_end.host_goal > diaryInfo.race_end.guest_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						// The handicap is added from the host side. A margin of 0.5 or more is a
						// full win and exactly 0.25 a half win. A push (0) or half loss (-0.25)
						// adds nothing. Example: 1-0 at -0.75 gives 0.25, a half win. The exact ==
						// test holds because goals are whole and lines are quarters, which doubles
						// store exactly.
						if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (diaryInfo.guest_id == raceViewInfo.hostTeamInfo.id) {
					if (diaryInfo.race_end.guest_goal > diaryInfo.race_end.host_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						// For the away side the same host-side handicap is subtracted. Example:
						// the team wins 2-1 away at 0.25, so 2 - 1 - 0.25 = 0.75, a full win.
						if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (!daxiao_handicap.equals("") && !daxiao_handicap.equals("-")) {
					double diff = diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
					// Example: 3 goals on a 2.75 line gives 0.25, half a big-ball result. 3 goals
					// on a 3.5 line gives -0.5 and adds nothing.
					if (diff >= 0.5) {
						daqiu += 1.0;
					} else if (diff == 0.25) {
						daqiu += 0.5;
					}
				} else {
					daxiao_none++;
				}
			}
			
			host_count = raceViewInfo.host_all.size();
			// Draws never count as wins.
			host_shenglv = DoubleUtils.round(DoubleUtils.div(win, host_count) * 100.0, 1);
			// Matches with no line ("" or "-") leave the denominator. A match where the team is
			// neither host nor guest still counts in it. Rates are percentages rounded to one
			// decimal place.
			host_daqiulv = DoubleUtils.round(DoubleUtils.div(daqiu, host_count - daxiao_none) * 100.0, 1);
			host_rangqiushenglv = DoubleUtils.round(DoubleUtils.div(rangqiu, host_count - rangfen_none) * 100.0, 1);
			host_danlv = DoubleUtils.round(DoubleUtils.div(dan, host_count) * 100.0, 1);
		}
		
		if (raceViewInfo.guest_all != null && raceViewInfo.guest_all.size() > 0) {
			
			int win = 0;
			double daqiu = 0.0;
			double rangqiu = 0.0;
			int rangfen_none = 0;
			int dan = 0;
			int daxiao_none = 0;
			
			for (int i=0; i<raceViewInfo.guest_all.size(); i++) {
				DiaryInfo diaryInfo = raceViewInfo.guest_all.get(i);
				String daxiao_handicap = diaryInfo.daxiao_handicap;
				String rangfen_handicap = diaryInfo.rangfen_handicap;
				
				if ((diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal) % 2 == 1) {
					dan++;
				}
				
				if (diaryInfo.host_id == raceViewInfo.guestTeamInfo.id) {
					if (diaryInfo.race_end.host_goal > diaryInfo.race_end.guest_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.host_goal + pankou - diaryInfo.race_end.guest_goal == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (diaryInfo.guest_id == raceViewInfo.guestTeamInfo.id) {
					if (diaryInfo.race_end.guest_goal > diaryInfo.race_end.host_goal) {
						win++;
					}
					if (!rangfen_handicap.equals("") && !rangfen_handicap.equals("-")) {
						double pankou = Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.rangfen_handicap));
						if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou >= 0.5) {
							rangqiu += 1.0;
						} else if (diaryInfo.race_end.guest_goal - diaryInfo.race_end.host_goal - pankou == 0.25) {
							rangqiu += 0.5;
						}
					} else {
						rangfen_none++;
					}
				}
				
				if (!daxiao_handicap.equals("") && !daxiao_handicap.equals("-")) {
					double diff = diaryInfo.race_end.host_goal + diaryInfo.race_end.guest_goal
							- Double.parseDouble(MarketUtils.JiSuanPankou(diaryInfo.daxiao_handicap));
					if (diff >= 0.5) {
						daqiu += 1.0;
					} else if (diff == 0.25) {
						daqiu += 0.5;
					}
				} else {
					daxiao_none++;
				}
			}
			
			guest_count = raceViewInfo.guest_all.size();
			guest_shenglv = DoubleUtils.round(DoubleUtils.div(win, guest_count) * 100.0, 1);
			guest_daqiulv = DoubleUtils.round(DoubleUtils.div(daqiu, guest_count - daxiao_none) * 100.0, 1);
			guest_rangqiushenglv = DoubleUtils.round(DoubleUtils.div(rangqiu, guest_count - rangfen_none) * 100.0, 1);
			guest_danlv = DoubleUtils.round(DoubleUtils.div(dan, guest_count) * 100.0, 1);
		}
	}
	
	// 取时间列表中的最大值，列表为空时返回上次的更新时间
	private long GetUpdateTime(Vector<Long> datetime){
		
		if (datetime.size() > 0) {
			
			long[] arr = new long[datetime.size()];
			for (int i=0; i<datetime.size(); i++) {
				arr[i] = datetime.get(i);
			}
			
			// Ascending bubble sort, so the last slot holds the maximum. Example: [5, 2, 9]
			// becomes [2, 5, 9] and returns 9.
			for (int i=0; i<arr.length; i++) {
				for (int j=0; j<arr.length-1-i; j++) {
					if (arr[j] > arr[j+1]) {
						long temp = arr[j];
						arr[j] = arr[j+1];
						arr[j+1] = temp;
					}
				}
			}
			
			return arr[datetime.size()-1];
		}
		
		// An empty list keeps the previous update_time. A null list throws on size().
		return update_time;
	}

}
