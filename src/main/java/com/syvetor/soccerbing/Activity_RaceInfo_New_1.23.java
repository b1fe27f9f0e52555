package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_Baijia_Details;
import com.syvetor.soccerbing.net.Request_CommentReport_Race;
import com.syvetor.soccerbing.net.Request_LeagueJifen;
import com.syvetor.soccerbing.net.Request_RaceViewHistory;
import com.syvetor.soccerbing.net.Request_RaceView_PanLuHistory;
import com.syvetor.soccerbing.net.Request_RaceView_Update;
import com.syvetor.soccerbing.net.Request_UserBlock;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * Race detail screen. It switches between the data view and the animation view, and loads league
 * standings, pan-road history and other race data on background threads. Results go to the handler
 * as message codes.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	// 赛事id
	private int race_id;
	// 赛事实体
	private RaceViewInfo raceViewInfo;

	// 赛事信息放置数据的布局
	private LinearLayout layout_teaminfo;
	// 动画布局
	private LinearLayout layout_donghua;
	// 数据-指数-细节页面的布局
	private LinearLayout layout_zhishu_all, layout_zhishu_detail;
	// 保存上下文
	private Context _context;
	// 保存token
	private String token;
	// 保存shareperferences
	private SharedPreferences sp;
	// 动画/数据切换状态：0为数据，1为动画
	private int is_donghua = 0;

	// 关注赛事的状态
	private int favState = 1;

	private Vector<TeamInfo> jifenVec;

	// 最近一次更新的时间
	private long update_time;
	// 是否在当前页面
	private boolean isInActivity = false;
	// 是否在指数细节页面
	private boolean isZhiShuDetail = false;

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public void TopRightButtonClick() {
		// A null or empty token means not logged in. The login screen is opened with "from" naming
		// this activity.
		if (token == null || token.equals("")) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_Login.class);
			intent.putExtra("from", "Activity_RaceInfo_New_1");
			startActivity(intent);
		} else {
			if (raceViewInfo != null) {
				// 进行关注赛事操作
				favState = 1;
				if (raceViewInfo.is_faved == 0) {
					// 未关注赛事
					Fav(race_id);
				} else if (raceViewInfo.is_faved == 1) {
					// 已关注赛事，取消关注
					UnFav(race_id);
				}
			}
		}

	}

	@Override
	public void TopRightButtonClick_2() {
		if (token == null || token.equals("")) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_Login.class);
			intent.putExtra("from", "Activity_RaceInfo_New_1");
			startActivity(intent);
		} else {
			if (is_donghua == 0) {
				// 判断用户是否具备查看动画的权限
				if (raceViewInfo.can_view_animate == 1) {
					// Set the flag first so a second tap takes the is_donghua == 1 branch and
					// switches back. The button then shows the data label.
					is_donghua = 1;
					setView_donghua();
					super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju),
							R.drawable.btn_donghua_bg,
								R.color.text_donghua);
					layout_teaminfo.setVisibility(View.GONE);
					layout_donghua.setVisibility(View.VISIBLE);
				} else {
					// A missing is_vip key counts as 0, which leads to the VIP prompt instead of
					// the animation.
					if (sp.getInt("is_vip", 0) > 0) {
						is_donghua = 1;
						setView_donghua();
						super.ShowRightButtonSetText_2(true, getResources().getString(R.string.shuju),
								R.drawable.btn_donghua_bg,
									R.color.text_donghua);
						layout_teaminfo.setVisibility(View.GONE);
						layout_donghua.setVisibility(View.VISIBLE);
					} else {
						// 提示开通vip权限来观看动画
						Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
						// 设置取消按钮为可以使用
						builder.setCannel(true);
						builder.setMessage(getResources().getString(R.string.vip_tips_string_1));
						builder.setNegativeButton(getResources().getString(R.string.cancel),
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});

						builder.setPositiveButton(getResources().getString(R.string.vip),
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
										dialog.dismiss();
									}
								});
						builder.create().show();
					}
				}

			} else if (is_donghua == 1) {
				is_donghua = 0;
				// The animation label is padded with two spaces on each side.
				super.ShowRightButtonSetText_2(true, "  " + getResources().getString(R.string.donghua) + "  ",
						R.drawable.btn_donghua_bg, R.color.text_donghua);
				layout_teaminfo.setVisibility(View.VISIBLE);
				layout_donghua.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 查询百家详情
	 */
	private void QueryBaiJiaDetail(final int company_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}

		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				// Uses raceViewInfo.id rather than race_id, so raceViewInfo must be loaded before
				// this runs.
				Request_Baijia_Details requestBJDetails = new Request_Baijia_Details(_context, token, raceViewInfo.id, company_id);
				resp = requestBJDetails.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 900 carries the detail info. 999 is the shared failure code and carries the
					// error description string.
					message.what = 900;
					message.obj = requestBJDetails.baijiaDetailInfo;
					handler.sendMessage(message);
				} else {
					// 请求出错，提示
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();

	}

	/**
	 * 获取赛事的最新信息
	 */
	private void AutoRefresh_New() {
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				// Passes the time of the last update along with the race id.
				Request_RaceView_Update request = new Request_RaceView_Update(Activity_RaceInfo_New_1.this, token,
						race_id, update_time);
				resp = request.DealProcess();
				// A failed update posts nothing, so the screen keeps showing its current data.
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 101;
					message.obj = request.model;
					handler.sendMessage(message);

				}
			}
		}).start();
	}

	/**
	 * 屏蔽用户
	 */
	private void UserBlock(final int block_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_UserBlock request = new Request_UserBlock(_context, token, block_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 1100 signals a successful block and carries no object.
					message.what = 1100;
					handler.sendMessage(message);
				} else {
					// 推送消息进行提醒
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	/**
	 * 进行比赛分析的评论举报
	 */
	private void CommentReport(final int comment_id) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_CommentReport_Race request = new Request_CommentReport_Race(_context, token, comment_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message message = new Message();
					// 1200 signals a successful report and carries no object.
					message.what = 1200;
					handler.sendMessage(message);
				} else {
					// 推送消息进行提醒
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resp.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}

	/**
	 * 查询赛事历史信息
	 */
	private void QueryRaceViewHistory() {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		new Thread(new Runnable() {

			public void run() {
				ResultPacket resp = new ResultPacket();
				Request_RaceViewHistory request = new Request_RaceViewHistory(_context, token, race_id);
				resp = request.DealProcess();
				if (!resp.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					// History has its own codes: 1300 carries the race info on success, and 1301
					// carries the error description on failure.
					msg.what = 1300;
					msg.obj = request.raceViewInfo;
					handler.sendMessage(msg);
				} else {
					// 请求失败，显示失败提示
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 1301;
					msg.obj = resp.getDescription();
					handler.sendMessage(msg);
				}
			}

		}).start();
	}

	// 赛事pan路历史
	private Vector<DiaryInfo> panluHistoryVec;

	/**
	 * 请求查看赛事pan路历史，已有数据时不再请求
	 */
	private void QueryRaceViewPanLuHistory() {
		// Only fetches when no history is cached. A successful but empty result leaves the list
		// empty, so the next call requests again.
		if (panluHistoryVec == null || panluHistoryVec.size() <= 0) {
			if (dialog_load_1 != null) {
				dialog_load_1.create().show();
			}
			new Thread(new Runnable() {

				public void run() {
					ResultPacket resp = new ResultPacket();
					Request_RaceView_PanLuHistory request = new Request_RaceView_PanLuHistory(_context, token, race_id);
					resp = request.DealProcess();
					if (!resp.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						// 1400 carries the pan-road history list.
						msg.what = 1400;
						msg.obj = request.diaryInfoVec;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = resp.getDescription();
						handler.sendMessage(message);
					}
				}

			}).start();
		}
	}

	/**
	 * 联赛赛事，请求积分榜信息
	 */
	private void QueryLeagueJifen() {
		// Same cache rule as the pan-road history: the standings are requested only while jifenVec
		// is null or empty.
		if (jifenVec == null || jifenVec.size() <= 0) {
			if (dialog_load_1 != null) {
				dialog_load_1.create().show();
			}
			new Thread(new Runnable() {
				public void run() {
					ResultPacket resp = new ResultPacket();
					Request_LeagueJifen request = new Request_LeagueJifen(Activity_RaceInfo_New_1.this, token,
							raceViewInfo.leaguesInfo.id);
					resp = request.DealProcess();
					if (!resp.getIsError()) {
						// 请求联赛信息成功，显示出来
						Thread.currentThread().interrupt();
						Message message = new Message();
						// 1800 carries the league standings result.
						message.what = 1800;
						message.obj = request.model;
						handler.sendMessage(message);
					} else {
						// 请求失败，显示失败消息
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = resp.getDescription();
						handler.sendMessage(message);
					}
				}

			}).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the index detail page and returns to the index list. Only on the
			// list does it finish the activity. The key is consumed in both cases.
			if (isZhiShuDetail) {
				isZhiShuDetail = false;
				layout_zhishu_all.setVisibility(View.VISIBLE);
				layout_zhishu_detail.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		isInActivity = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
