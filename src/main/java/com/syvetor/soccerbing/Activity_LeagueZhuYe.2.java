package com.syvetor.soccerbing;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JiFenBangInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Screen for one league. Network results arrive as Messages on the handler below, and each branch
 * updates the dongtai, jingcai, saicheng or jifen views.
 */
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener, View.OnClickListener{

	/**
	 * 1 after a subscribe succeeds (800), 0 after an unsubscribe succeeds (801); setView_dingyue
	 * reads it.
	 */
	public int is_league_subscribed;
	private int is_multiview = 0, is_zhuanti,has_jinqiu_data,has_jingshengqiu_data,round_num;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private double chongzhi_qiubi,shouru_qiubi;
	private Vector<DongTaiInfo> dongtaiInfoVec;
	private DongTaiAdapter dongtaiAdapter;
	private SwipeRecyclerView listview_dongtai;
	private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;
	private int index = 1;//1表示动态，3表示赛程
	private int flash_type_dongtai = 1;//3表示追加加载，其余表示重新加载
	private int total_dongtai = 0 ;
	private boolean mIsRefreshing_dongtai = false;
	//动态控件
	private LinearLayout layout_top,layout_ouzhoubei_zixun,layout_zixun_msg;
	//竞猜控件
	private FrameLayout layout_jingcai;
	/**
	 * Full jingcai list as received; jingcaiVec_show is rebuilt from it by initData_jingcai
	 * whenever a response replaces it or appends to it.
	 */
	private Vector<JingCaiInfo> jingcaiVec = null;
	private LinearLayout layout_jingcai_msg;
	/**
	 * Same convention as flash_type_dongtai: 1, 2 or 4 replace the list, anything else appends.
	 */
	private int flash_type_jingcai = 1;
	/**
	 * Total count for the append path; once jingcaiVec reaches it, completeAllLoad stops further
	 * paging.
	 */
	private int total_jingcai;
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;
	private Vector<JingCaiInfo> jingcaiVec_show = new Vector<JingCaiInfo>();
	private boolean mIsRefreshing_jingcai = false;
	private SwipeRecyclerView listview_jingcai;
	private JingCaiAdapter jingcaiAdapter;
	private RelativeLayout layout_jingcai_tag;
	//赛程控件
	private FrameLayout layout_saicheng;
	private Vector<DiaryInfo> raceVec;
	private LinearLayout layout_saicheng_msg;
	private SwipeRecyclerView list_race;
	private ExpandableAdapter saichengAdapter;
	private SwipeRefreshLayout mSwipeRefreshWidget_race;
	/**
	 * 1, 2 or 4 replace raceVec and 3 appends; any other value leaves the data and adapter
	 * untouched.
	 */
	private int flash_type_saicheng = 1;
	private int total_saicheng = 0;
	private boolean mIsRefreshing_race = false;
	//积分榜数据
	private Vector<TeamInfo> jifenVec;
	private Vector<CuptreeInfo> cuptreeVec;
	
	/**
	 * Created as a field with no Looper argument, so it binds to the thread that builds the
	 * activity and can touch views directly in handleMessage.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100://动态获取数据
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mIsRefreshing_dongtai = false;
				mSwipeRefreshWidget_dongtai.setRefreshing(false);
				Vector<DongTaiInfo> dongtaiVec = (Vector<DongTaiInfo>) msg.obj;
				// Any type other than 1, 2 or 4 falls to the append branch, which needs
				// dongtaiInfoVec and dongtaiAdapter from an earlier replace.
				if(flash_type_dongtai == 1 || flash_type_dongtai == 2 || flash_type_dongtai == 4){
					dongtaiInfoVec = dongtaiVec;
					
					// A null or empty result shows layout_zixun_msg in place of the list and
					// creates no adapter.
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() >0){
						mSwipeRefreshWidget_dongtai.setVisibility(View.VISIBLE);
						layout_zixun_msg.setVisibility(View.GONE);
						dongtaiAdapter = new DongTaiAdapter();
						listview_dongtai.setAdapter(dongtaiAdapter);
						
					}else{
						mSwipeRefreshWidget_dongtai.setVisibility(View.GONE);
						layout_zixun_msg.setVisibility(View.VISIBLE);
					}
				}else {
					for(int j =0 ;j < dongtaiVec.size();j++){
						dongtaiInfoVec.add(dongtaiVec.get(j));
					}
					
					listview_dongtai.completeLoad();
					// Paging ends once the list holds at least total_dongtai items, e.g. 20 + 20 +
					// 5 with total 45 stops after the third page.
					if(dongtaiInfoVec.size() >= total_dongtai){
						listview_dongtai.completeAllLoad("");
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 200://竞猜数据刷新
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mIsRefreshing_jingcai = false;
				mSwipeRefreshWidget_jingcai.setRefreshing(false);
				Vector<JingCaiInfo> tempVec = (Vector<JingCaiInfo>) msg.obj;
				
				if(flash_type_jingcai == 1 || flash_type_jingcai == 2 || flash_type_jingcai == 4){
					jingcaiVec = tempVec;
					
					if(jingcaiVec!=null && jingcaiVec.size()>0){
						layout_jingcai.setVisibility(View.VISIBLE);
						layout_jingcai_msg.setVisibility(View.GONE);
						// The suspension bar reads jingcaiVec_show, so the list has to be rebuilt
						// before updateSuspensionBar_jingcai runs.
						jingcaiVec_show = initData_jingcai(jingcaiVec);
						updateSuspensionBar_jingcai();
						jingcaiAdapter = new JingCaiAdapter();
						listview_jingcai.setAdapter(jingcaiAdapter);
						
					}else{
						layout_jingcai.setVisibility(View.GONE);
						layout_jingcai_msg.setVisibility(View.VISIBLE);
						layout_jingcai_tag.setVisibility(View.GONE);
					}
					
				}
				else {
					for(int j=0; j<tempVec.size(); j++){
						jingcaiVec.add(tempVec.get(j));
					}
					
					listview_jingcai.completeLoad();
					if(jingcaiVec.size()>=total_jingcai){
						listview_jingcai.completeAllLoad("");
					}
					jingcaiVec_show = initData_jingcai(jingcaiVec);
					jingcaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 300://赛程数据请求
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				mIsRefreshing_race = false;
				mSwipeRefreshWidget_race.setRefreshing(false);
				// Refreshed on every saicheng response, before the data is applied.
				setView_dingyue();
				Vector<DiaryInfo> raceVec_temp = (Vector<DiaryInfo>) msg.obj;

				if(flash_type_saicheng == 1 || flash_type_saicheng == 2 || flash_type_saicheng == 4){
					raceVec = raceVec_temp;

					// Unlike the other tabs, there is no null check here, so a saicheng response
					// must always carry a Vector, even an empty one.
					if(raceVec.size() > 0){
						layout_saicheng.setVisibility(View.VISIBLE);
						layout_saicheng_msg.setVisibility(View.GONE);
						initData_saicheng();
						updateSuspensionBar_saicheng();
						saichengAdapter = new ExpandableAdapter();
						list_race.setAdapter(saichengAdapter);

					}else {
						layout_saicheng.setVisibility(View.GONE);
						layout_saicheng_msg.setVisibility(View.VISIBLE);
					}

				}
				else if(flash_type_saicheng == 3){
					for(int j =0 ; j < raceVec_temp.size(); j++){
						raceVec.add(raceVec_temp.get(j));
					}
					list_race.completeLoad();
					if(raceVec.size()>=total_saicheng){
						list_race.completeAllLoad("");
					}

					// The grouping is rebuilt from the whole raceVec after an append, not only
					// from the new page.
					initData_saicheng();

					saichengAdapter.notifyDataSetChanged();

				}


				super.handleMessage(msg);
				break;
			case 500://赛程内播报加入收藏
				// msg.obj may be an Integer or a numeric String; anything non-numeric throws
				// NumberFormatException. Only the first entry with a matching id is changed.
				int MessageID = Integer.parseInt(String.valueOf(msg.obj));
				for(int j =0 ; j < raceVec.size(); j++){
					DiaryInfo diaryTemp = raceVec.get(j);
					if(diaryTemp.id == MessageID){
						diaryTemp.is_faved = 1;
						break;
					}
				}
				saichengAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 501://赛程内播报取消收藏
				int MessageID_cancelfav = Integer.parseInt(String.valueOf(msg.obj));
				for(int j =0 ; j < raceVec.size(); j++){
					DiaryInfo diaryTemp = raceVec.get(j);
					if(diaryTemp.id == MessageID_cancelfav){
						diaryTemp.is_faved = 0;
						break;
					}
				}
				saichengAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 600:// 竞猜查看权限兑换成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// The balances are stored as floats, so the double values lose precision beyond
				// about seven significant digits.
				editor = sp.edit();
				editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
				editor.putFloat("shouru_qiubi", (float) shouru_qiubi);
				editor.commit();

				JingCaiInfo jingcaiInfo_AllTransNoCoins = (JingCaiInfo) msg.obj;
				// A matching item is marked viewable so the list reflects the exchange; the detail
				// screen opens even when no list is loaded.
				if (jingcaiVec != null && jingcaiVec.size() > 0) {
					for (int j = 0; j < jingcaiVec.size(); j++) {
						JingCaiInfo jingcai_temp = jingcaiVec.get(j);
						if (jingcai_temp.id == jingcaiInfo_AllTransNoCoins.id) {
							jingcai_temp.can_view_jingcai = 1;
							break;
						}
					}
					jingcaiAdapter.notifyDataSetChanged();
				}

				Intent intent = new Intent();
				intent.setClass(Activity_LeagueZhuYe.this,
						Activity_JingCaiDetail.class);
				intent.putExtra("leagueName",
						jingcaiInfo_AllTransNoCoins.leagueName);
				intent.putExtra("hostName",
						jingcaiInfo_AllTransNoCoins.hostName);
				intent.putExtra("guestName",
						jingcaiInfo_AllTransNoCoins.guestName);
				// Only the first 16 characters are passed, so raceTime must be at least that long
				// or substring throws.
				intent.putExtra("racetime", jingcaiInfo_AllTransNoCoins.raceTime
						.substring(0, 16));
				intent.putExtra("from", "canturn");

				Bundle mBundle = new Bundle();
				mBundle.putSerializable("jingcaiInfo",
						jingcaiInfo_AllTransNoCoins);
				intent.putExtras(mBundle);
				Activity_LeagueZhuYe.this.startActivity(intent);

				super.handleMessage(msg);
				break;
			case 601:// 球币不足
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
				builder.setCannel(true);
				builder.setMessage("Insufficient coins. Buy now!");
				builder.setNegativeButton("Cancel",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

				builder.setPositiveButton("OK",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The purchase screen opens only when Google Play is supported;
								// otherwise a zhifu_tip notice is shown. The outer dialog is
								// dismissed in both cases.
								if(MarketUtils.CheckSupportGooglePlay(Activity_LeagueZhuYe.this)){
									Intent intent = new Intent();
									intent.setClass(Activity_LeagueZhuYe.this, Activity_BuyCoins.class);
									Activity_LeagueZhuYe.this.startActivity(intent);
								}else {
									Dialog_Model.Builder builder_zhifu = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
									builder_zhifu.setCannel(true);
									builder_zhifu.setMessage(getResources().getString(R.string.zhifu_tip));
									builder_zhifu.setPositiveButton(getResources().getString(R.string.done),
											new android.content.DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();

												}
											});
									builder_zhifu.create().show();
								}

								dialog.dismiss();

							}
						});
				builder.create().show();
				super.handleMessage(msg);
				break;
			case 800://订阅当前赛事成功
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				is_league_subscribed = 1;
				setView_dingyue();
				Intent intent_dingyue_true = new Intent();
				// Subscribe and unsubscribe send the same action with no extras, so receivers must
				// reload the state themselves.
				intent_dingyue_true.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent_dingyue_true);
				
				super.handleMessage(msg);
				break;
			case 801://取消订阅当前赛事成功
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				is_league_subscribed = 0;
				setView_dingyue();
				Intent intent_dingyue_false = new Intent();
				intent_dingyue_false.setAction("com.syvetor.soccerbing.dingyue_league");
				sendBroadcast(intent_dingyue_false);
				
				
				super.handleMessage(msg);
				break;
			case 999://请求失败
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
					
				}
				// A failure does not say which tab made the request, so all three spinners and
				// busy flags are reset.
				mSwipeRefreshWidget_dongtai.setRefreshing(false);
				mSwipeRefreshWidget_jingcai.setRefreshing(false);
				mSwipeRefreshWidget_race.setRefreshing(false);
				mIsRefreshing_dongtai = false;
				mIsRefreshing_jingcai = false;
				mIsRefreshing_race = false;
				if(msg.obj!=null){
					Toast.makeText(Activity_LeagueZhuYe.this, MarketUtils.GetErrorMessageByErrorCode(Activity_LeagueZhuYe.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				
				super.handleMessage(msg);
				break;
			case 1000://积分榜请求
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();

				}
				JiFenBangInfo jiFenBangRsq = (JiFenBangInfo) msg.obj;
				is_multiview = jiFenBangRsq.is_multiview;
				jifenVec = jiFenBangRsq.teamInfoVec;
				round_num = jiFenBangRsq.round_num;
				cuptreeVec = jiFenBangRsq.cuptreeVec;
				has_jinqiu_data = jiFenBangRsq.has_jinqiu_data;
				has_jingshengqiu_data = jiFenBangRsq.has_jingshengqiu_data;

				// Standings and knockout data are prepared from the fields above before
				// setView_jifen draws them.
				initData_jifen();
				initData_jifen_taotaisai();
				setView_jifen();

				super.handleMessage(msg);
				break;
			case 2000://首次加载数据
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();

				}
				setView_dingyue();
				layout_top.setVisibility(View.VISIBLE);
				// is_zhuanti decides what msg.obj holds: a DongTaiInfo vector for 1, a DiaryInfo
				// vector otherwise. index has to be set before setView picks the tab.
				if (is_zhuanti == 1) {//专题赛
					index = 1;
					setView();
					layout_ouzhoubei_zixun.setVisibility(View.VISIBLE);
					dongtaiInfoVec = (Vector<DongTaiInfo>) msg.obj;
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
						mSwipeRefreshWidget_dongtai.setVisibility(View.VISIBLE);
						layout_zixun_msg.setVisibility(View.GONE);
						dongtaiAdapter = new DongTaiAdapter();
						listview_dongtai.setAdapter(dongtaiAdapter);

					}else{
						mSwipeRefreshWidget_dongtai.setVisibility(View.GONE);
						layout_zixun_msg.setVisibility(View.VISIBLE);
					}

				} else {//普通赛事
					index = 3;
					setView();
					layout_ouzhoubei_zixun.setVisibility(View.GONE);
					raceVec = (Vector<DiaryInfo>) msg.obj;

					// raceVec is not null-checked, so this path needs a Vector in msg.obj.
					if(raceVec.size() <= 0){
						layout_saicheng.setVisibility(View.GONE);
						layout_saicheng_msg.setVisibility(View.VISIBLE);
					}else {
						layout_saicheng.setVisibility(View.VISIBLE);
						layout_saicheng_msg.setVisibility(View.GONE);
						initData_saicheng();
						updateSuspensionBar_saicheng();
						saichengAdapter = new ExpandableAdapter();
						list_race.setAdapter(saichengAdapter);
					}
				}
				super.handleMessage(msg);
				break;
			case 2800://删除动态
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				int MessageID_delete = Integer.parseInt(String.valueOf(msg.obj));
				// Removal stops at the first match; continuing the loop after removing would skip
				// the element that shifts into slot j.
				for(int j =0 ; j < dongtaiInfoVec.size(); j++){
					DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
					if(dongtaiTemp.id == MessageID_delete){
						dongtaiInfoVec.remove(dongtaiTemp);
						break;
					}
				}
				dongtaiAdapter.notifyDataSetChanged();
				super.handleMessage(msg);
				break;
			case 4000://关闭评论
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_LeagueZhuYe.this, "Close Comment", Toast.LENGTH_SHORT).show();
				int MessageID_close = Integer.parseInt(String.valueOf(msg.obj));
				// Skipped when nothing is loaded, so a toggle before the first dongtai load
				// touches no adapter.
				if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
					for(int j =0 ; j < dongtaiInfoVec.size(); j++){
						DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
						if(dongtaiTemp.id == MessageID_close){
							dongtaiTemp.is_closed = 1;
							break;
						}
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			case 4100://开启评论
				if(dialog_load_1!=null){
					dialog_load_1.DialogStop();
				}
				Toast.makeText(Activity_LeagueZhuYe.this, "Open Comment", Toast.LENGTH_SHORT).show();
				int MessageID_open = Integer.parseInt(String.valueOf(msg.obj));
				if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
					for(int j =0 ; j < dongtaiInfoVec.size(); j++){
						DongTaiInfo dongtaiTemp = dongtaiInfoVec.get(j);
						if(dongtaiTemp.id == MessageID_open){
							dongtaiTemp.is_closed = 0;
							break;
						}
					}
					dongtaiAdapter.notifyDataSetChanged();
				}
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};

}
