package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.HashMap;
import java.util.Vector;

/**
 * Profile screen with three tabs: dongtai (index 1), jingcai (index 2) and gunqiu (index 3). Each
 * tab keeps its own list, adapter, refresh flag and total, and the handler below fills them.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Persisted as a float under "chongzhi_qiubi" after each unlock, so it is narrowed from double
	 * on every write.
	 */
	private double chongzhi_qiubi;
	private Dialog_Loading_1.Builder dialog_load;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private UserInfo userInfo;
	private LinearLayout layout_dongtai,layout_jingcai,layout_jingcai_gunqiu,layout_msg;
	private LinearLayout layout_tadedongtai,layout_tadejingcai,layout_tadejingcai_gunqiu;
	private SwipeRecyclerView listview_dongtai,listview_jingcai,listview_jingcai_gunqiu;
	private TextView tv_msg;
	/**
	 * Selects which tab's list a 100, 601 or 610 message updates. Only 1, 2 and 3 are handled; any
	 * other value leaves the lists untouched.
	 */
	private int index = 1;
	/**
	 * A flash type of 1, 2 or 4 replaces the list. Any other value appends a page to the existing
	 * list, which must already hold a vector and adapter.
	 */
	private int flash_type_dongtai = 1;
	private boolean mIsRefreshing_dongtai = false;
	private SwipeRefreshLayout mSwipeRefreshWidget_dongtai;
	private int total_dongtai;
	private Vector<DongTaiInfo> dongtaiInfoVec;
	private Vector<DongTaiInfo_1> dongtaiVec_show;
	private DongTaiAdapter myAdapter_dongtai;
	private int flash_type_jingcai = 1;
	private boolean mIsRefreshing_jingcai = false;
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai;
	private int total_jingcai;
	private Vector<JingCaiInfo> jingcaiInfoVec,jingcaiInfoVec_show;
	private JingCaiAdapter myAdapter_jingcai;
	private int flash_type_jingcai_gunqiu = 1;
	private boolean mIsRefreshing_jingcai_gunqiu = false;
	private SwipeRefreshLayout mSwipeRefreshWidget_jingcai_gunqiu;
	private int total_jingcai_gunqiu;
	private Vector<JingCaiInfo> jingcaiInfoVec_gunqiu,jingcaiInfoVec_gunqiu_show;
	private JingCaiGunQiuAdapter myAdapter_jingcai_gunqiu;

	/**
	 * Keyed by dongtai id. An entry is removed whenever that item's state changes, so its row is
	 * built again instead of reusing the old view.
	 */
	private HashMap<Integer, View> dongtaiHashMap = new HashMap<Integer, View>();

	/**
	 * message.obj is cast to typed vectors in several cases, and those casts are unchecked.
	 */
	@SuppressWarnings("unchecked")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 100: {
					//first load of the selected tab
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					setView_type();
					setView();
					// The tab buttons are re-enabled only once data arrives, so a tab switch
					// cannot start while a load is in flight.
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					if(index == 1){
						dongtaiInfoVec = (Vector<DongTaiInfo>) message.obj;
						if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
							layout_dongtai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							initDongTaiVec();
							myAdapter_dongtai = new DongTaiAdapter();
							listview_dongtai.setAdapter(myAdapter_dongtai);
						}else{
							layout_dongtai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_news));
						}
					}else if(index == 2){
						jingcaiInfoVec = (Vector<JingCaiInfo>) message.obj;
						if(jingcaiInfoVec != null && jingcaiInfoVec.size() > 0){
							layout_jingcai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							// The shown vector is rebuilt from a sorted copy of the raw list, so
							// positions in it do not match positions in jingcaiInfoVec.
							jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
							myAdapter_jingcai = new JingCaiAdapter();
							listview_jingcai.setAdapter(myAdapter_jingcai);
						}else{
							layout_jingcai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}else if(index == 3){
						jingcaiInfoVec_gunqiu = (Vector<JingCaiInfo>) message.obj;
						if(jingcaiInfoVec_gunqiu != null && jingcaiInfoVec_gunqiu.size() > 0){
							layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
							myAdapter_jingcai_gunqiu = new JingCaiGunQiuAdapter();
							listview_jingcai_gunqiu.setAdapter(myAdapter_jingcai_gunqiu);
						}else{
							layout_jingcai_gunqiu.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				case 200: {
					//followed the user
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// String.valueOf accepts either an Integer or a String id. A non-numeric value
					// throws NumberFormatException.
					int user_id = Integer.parseInt(String.valueOf(message.obj));
					Intent intent = new Intent();
					// The broadcast lets other screens update their follow state for this user id.
					intent.setAction("com.syvetor.soccerbing.followuser");
					intent.putExtra("user_id", user_id);
					sendBroadcast(intent);
					userInfo.is_followed = 1;
					setView();
					super.handleMessage(message);
					break;
				}
				case 300: {
					//unfollowed the user
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					int user_id = Integer.parseInt(String.valueOf(message.obj));
					Intent intent = new Intent();
					intent.setAction("com.syvetor.soccerbing.unfollowuser");
					intent.putExtra("user_id", user_id);
					sendBroadcast(intent);
					userInfo.is_followed = 0;
					setView();
					super.handleMessage(message);
					break;
				}
				case 400: {
					//dongtai list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_dongtai = false;
					mSwipeRefreshWidget_dongtai.setRefreshing(false);
					Vector<DongTaiInfo> vec = (Vector<DongTaiInfo>) message.obj;
					// Append path. vec must be non-null here, and dongtaiInfoVec and
					// myAdapter_dongtai must come from an earlier replace.
					if(flash_type_dongtai != 1 && flash_type_dongtai != 2 && flash_type_dongtai != 4){
						for(int i = 0; i < vec.size(); i++){
							dongtaiInfoVec.add(vec.get(i));
							DongTaiInfo_1 dongtaiInfo_1 = new DongTaiInfo_1();
							dongtaiInfo_1.type = "dongtai";
							dongtaiInfo_1.dongtaiInfo = vec.get(i);
							dongtaiVec_show.add(dongtaiInfo_1);
						}
						listview_dongtai.completeLoad();
						// Paging stops once the local count reaches the server total. For example,
						// 40 loaded of 40 disables further loads.
						if(dongtaiInfoVec.size() >= total_dongtai){
							listview_dongtai.completeAllLoad("");
						}
						myAdapter_dongtai.notifyDataSetChanged();
					}else{
						// The replace path accepts a null or empty vec and shows the "no news"
						// message in that case.
						dongtaiInfoVec = vec;
						if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
							layout_dongtai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							initDongTaiVec();
							myAdapter_dongtai = new DongTaiAdapter();
							listview_dongtai.setAdapter(myAdapter_dongtai);
						}else{
							layout_dongtai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_news));
						}
					}
					super.handleMessage(message);
					break;
				}
				case 610: {
					//paid jingcai of a dongtai unlocked, open its detail
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// The balance is saved before opening the detail, so the stored value matches
					// what the unlock charged.
					editor = sp.edit();
					editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
					editor.commit();
					DongTaiInfo dongtaiInfo = (DongTaiInfo) message.obj;
					if(index == 1){
						for(int i = 0; i < dongtaiInfoVec.size(); i++){
							DongTaiInfo info = dongtaiInfoVec.get(i);
							// Matches by jingcai id and unlocks only the first dongtai that
							// carries it, then drops that row's cached view so the lock state
							// redraws.
							if(info.jingcaiInfo != null && info.jingcaiInfo.id == dongtaiInfo.jingcaiInfo.id){
								info.jingcaiInfo.can_view_jingcai = 1;
								dongtaiHashMap.remove(Integer.valueOf(info.id));
								break;
							}
						}
						myAdapter_dongtai.notifyDataSetChanged();
					}
					Intent intent = new Intent();
					intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
					intent.putExtra("leagueName", dongtaiInfo.jingcaiInfo.leagueName);
					intent.putExtra("hostName", dongtaiInfo.jingcaiInfo.hostName);
					intent.putExtra("guestName", dongtaiInfo.jingcaiInfo.guestName);
					// raceTime must be at least 16 characters, or substring throws
					// StringIndexOutOfBoundsException.
					intent.putExtra("racetime", dongtaiInfo.jingcaiInfo.raceTime.substring(0, 16));
					intent.putExtra("from", "canturn");
					Bundle bundle = new Bundle();
					bundle.putSerializable("jingcaiInfo", dongtaiInfo.jingcaiInfo);
					intent.putExtras(bundle);
					startActivity(intent);
					super.handleMessage(message);
					break;
				}
				case 700: {
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					super.handleMessage(message);
					break;
				}
				case 999: {
					//request failed with an error code
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					// Without an error code, the loading dialog is only closed and no toast is
					// shown.
					if(message.obj != null){
						Toast.makeText(Activity_YongHuZhuYe.this, MarketUtils.GetErrorMessageByErrorCode(Activity_YongHuZhuYe.this, message.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(message);
					break;
				}
				case 4200: {
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
					super.handleMessage(message);
					break;
				}
				case 4300: {
					//dongtai deleted
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
					int dongtai_id = Integer.parseInt(String.valueOf(message.obj));
					if(dongtaiInfoVec != null && dongtaiInfoVec.size() > 0){
						for(int i = 0; i < dongtaiInfoVec.size(); i++){
							DongTaiInfo info = dongtaiInfoVec.get(i);
							if(info.id == dongtai_id){
								dongtaiInfoVec.remove(info);
								// Decrementing the total with the removal keeps the size >= total
								// check right. For example, 39 of 40 loaded becomes 38 of 39 after
								// one delete.
								total_dongtai--;
								break;
							}
						}
						// The shown vector is derived from dongtaiInfoVec, so it is rebuilt before
						// the adapter is notified.
						initDongTaiVec();
						myAdapter_dongtai.notifyDataSetChanged();
					}
					super.handleMessage(message);
					break;
				}
				case 500: {
					//jingcai list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_jingcai = false;
					mSwipeRefreshWidget_jingcai.setRefreshing(false);
					Vector<JingCaiInfo> vec = (Vector<JingCaiInfo>) message.obj;
					if(flash_type_jingcai != 1 && flash_type_jingcai != 2 && flash_type_jingcai != 4){
						for(int i = 0; i < vec.size(); i++){
							jingcaiInfoVec.add(vec.get(i));
						}
						listview_jingcai.completeLoad();
						if(jingcaiInfoVec.size() >= total_jingcai){
							listview_jingcai.completeAllLoad("");
						}
						// The whole list is re-sorted after an append, because new items may sort
						// anywhere and cannot just be added at the end.
						jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
						myAdapter_jingcai.notifyDataSetChanged();
					}else{
						jingcaiInfoVec = vec;
						if(jingcaiInfoVec != null && jingcaiInfoVec.size() > 0){
							layout_jingcai.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_show = initData(MarketUtils.SortJingCaiVec(jingcaiInfoVec));
							myAdapter_jingcai = new JingCaiAdapter();
							listview_jingcai.setAdapter(myAdapter_jingcai);
						}else{
							layout_jingcai.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				case 501: {
					//gunqiu list refreshed or loaded more
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					layout_tadedongtai.setClickable(true);
					layout_tadejingcai.setClickable(true);
					layout_tadejingcai_gunqiu.setClickable(true);
					mIsRefreshing_jingcai_gunqiu = false;
					mSwipeRefreshWidget_jingcai_gunqiu.setRefreshing(false);
					Vector<JingCaiInfo> vec = (Vector<JingCaiInfo>) message.obj;
					if(flash_type_jingcai_gunqiu != 1 && flash_type_jingcai_gunqiu != 2 && flash_type_jingcai_gunqiu != 4){
						for(int i = 0; i < vec.size(); i++){
							jingcaiInfoVec_gunqiu.add(vec.get(i));
						}
						listview_jingcai_gunqiu.completeLoad();
						if(jingcaiInfoVec_gunqiu.size() >= total_jingcai_gunqiu){
							listview_jingcai_gunqiu.completeAllLoad("");
						}
						jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
						myAdapter_jingcai_gunqiu.notifyDataSetChanged();
					}else{
						jingcaiInfoVec_gunqiu = vec;
						if(jingcaiInfoVec_gunqiu != null && jingcaiInfoVec_gunqiu.size() > 0){
							layout_jingcai_gunqiu.setVisibility(View.VISIBLE);
							layout_msg.setVisibility(View.GONE);
							jingcaiInfoVec_gunqiu_show = initData_gunqiu(MarketUtils.SortJingCaiVec(jingcaiInfoVec_gunqiu));
							myAdapter_jingcai_gunqiu = new JingCaiGunQiuAdapter();
							listview_jingcai_gunqiu.setAdapter(myAdapter_jingcai_gunqiu);
						}else{
							layout_jingcai_gunqiu.setVisibility(View.GONE);
							layout_msg.setVisibility(View.VISIBLE);
							tv_msg.setText(getResources().getString(R.string.no_recommend));
						}
					}
					super.handleMessage(message);
					break;
				}
				case 600: {
					//not enough qiubi, offer to buy coins
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.qiubi_not_enough_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Coin purchase opens only when Google Play is supported. Otherwise a
							// payment tip is shown instead. The first dialog is closed in both
							// branches.
							if(MarketUtils.CheckSupportGooglePlay(Activity_YongHuZhuYe.this)){
								Intent intent = new Intent();
								intent.setClass(Activity_YongHuZhuYe.this, Activity_BuyCoins.class);
								startActivity(intent);
							}else{
								Dialog_Model.Builder builder_tip = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
								builder_tip.setCannel(true);
								builder_tip.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_tip.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_tip.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
					super.handleMessage(message);
					break;
				}
				case 601: {
					//paid jingcai unlocked, open its detail
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					editor = sp.edit();
					editor.putFloat("chongzhi_qiubi", (float) chongzhi_qiubi);
					editor.commit();
					JingCaiInfo jingCaiInfo = (JingCaiInfo) message.obj;
					if(index == 2){
						// The unlocked flag is set on the shown vector, which is the one the
						// adapter reads, not on the raw list.
						for(int i = 0; i < jingcaiInfoVec_show.size(); i++){
							JingCaiInfo info = jingcaiInfoVec_show.get(i);
							if(info.id == jingCaiInfo.id){
								info.can_view_jingcai = 1;
								break;
							}
						}
						myAdapter_jingcai.notifyDataSetChanged();
					}else if(index == 3){
						for(int i = 0; i < jingcaiInfoVec_gunqiu_show.size(); i++){
							JingCaiInfo info = jingcaiInfoVec_gunqiu_show.get(i);
							if(info.id == jingCaiInfo.id){
								info.can_view_jingcai = 1;
								break;
							}
						}
						myAdapter_jingcai_gunqiu.notifyDataSetChanged();
					}
					Intent intent = new Intent();
					intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
					intent.putExtra("leagueName", jingCaiInfo.leagueName);
					intent.putExtra("hostName", jingCaiInfo.hostName);
					intent.putExtra("guestName", jingCaiInfo.guestName);
					intent.putExtra("racetime", jingCaiInfo.raceTime.substring(0, 16));
					intent.putExtra("from", "canturn");
					Bundle bundle = new Bundle();
					bundle.putSerializable("jingcaiInfo", jingCaiInfo);
					intent.putExtras(bundle);
					startActivity(intent);
					super.handleMessage(message);
					break;
				}
				case 800: {
					//diary faved
					int diary_id = Integer.parseInt(String.valueOf(message.obj));
					// This case expects the dongtai list to be loaded, since dongtaiInfoVec and
					// myAdapter_dongtai are used without a null check.
					for(int i = 0; i < dongtaiInfoVec.size(); i++){
						DongTaiInfo info = dongtaiInfoVec.get(i);
						// Rows without a diary are skipped. Only the first dongtai with this diary
						// id is updated, and its cached view is dropped.
						if(info.diaryInfo != null && info.diaryInfo.id == diary_id){
							info.diaryInfo.is_faved = 1;
							dongtaiHashMap.remove(Integer.valueOf(info.id));
							break;
						}
					}
					myAdapter_dongtai.notifyDataSetChanged();
					super.handleMessage(message);
					break;
				}
				case 801: {
					//diary unfaved
					int diary_id = Integer.parseInt(String.valueOf(message.obj));
					for(int i = 0; i < dongtaiInfoVec.size(); i++){
						DongTaiInfo info = dongtaiInfoVec.get(i);
						if(info.diaryInfo != null && info.diaryInfo.id == diary_id){
							info.diaryInfo.is_faved = 0;
							dongtaiHashMap.remove(Integer.valueOf(info.id));
							break;
						}
					}
					myAdapter_dongtai.notifyDataSetChanged();
					super.handleMessage(message);
					break;
				}
				case 900: {
					//subscribed
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.subscribe_success), Toast.LENGTH_SHORT).show();
					// The subscribe flag is updated locally and setView redraws from userInfo. No
					// list reload happens.
					userInfo.is_subscribed = 1;
					setView();
					super.handleMessage(message);
					break;
				}
				case 901: {
					//unsubscribed
					if(dialog_load != null){
						dialog_load.DialogStop();
					}
					Toast.makeText(Activity_YongHuZhuYe.this, getResources().getString(R.string.unsubscribe_success), Toast.LENGTH_SHORT).show();
					userInfo.is_subscribed = 0;
					setView();
					super.handleMessage(message);
					break;
				}
				default:
					break;
			}
		}
	};

}
