package com.syvetor.soccerbing;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_BuyJingCai;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_JingCaiByLeague;
import com.syvetor.soccerbing.net.Request_LeagueDongTai;
import com.syvetor.soccerbing.net.Request_LeagueJifen;
import com.syvetor.soccerbing.net.Request_League_Subscribe;
import com.syvetor.soccerbing.net.Request_League_UnSubscribe;
import com.syvetor.soccerbing.net.Request_Race;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

/**
 * League home screen with four tabs chosen by index: 1 news (dongtai), 2 picks (jingcai), 3
 * schedule (saicheng), 4 standings (jifen). Each list tab pages with its own page, per_page and
 * total, and stops loading more once its list size reaches total.
 */
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener, View.OnClickListener
{
	private int index = 1;

	private LinearLayout layout_jifen_noinfo;
	private ScrollView scrollview_jifen;

	// 联赛动态列表 相关
	private SwipeRecyclerView listview_dongtai;
	private Vector<DongTaiInfo> dongtaiInfoVec;
	private int page_dongtai = 1;
	private int per_page_dongtai = 20;
	private int total_dongtai;
	// flash_type = 1/2 第一次加载，刷新， 一种逻辑
	// flash_type = 为3 上拉
	// flash_type = 4 下拉

	private int flash_type_dongtai = 1;
	private boolean mIsRefreshing_dongtai = false;

	// 精彩竞猜列表
	private SwipeRecyclerView listview_jingcai;
	private Vector<JingCaiInfo> jingcaiVec;
	private int page_jingcai = 1;
	private int per_page_jingcai = 20;
	private int total_jingcai;

	private int flash_type_jingcai = 1;
	private boolean mIsRefreshing_jingcai = false;

	private int currentIndex_jingcai = 0;

	// 赛程列表
	private SwipeRecyclerView list_race;
	private Vector<DiaryInfo> raceVec;

	private int page_saicheng = 1;
	private int per_page_saicheng = 20;
	private int total_saicheng;

	private int flash_type_saicheng = 1;
	private boolean mIsRefreshing_race = false;

	private int currentIndex_saicheng = 0;

	private int league_id;

	// 购买竞彩相关
	private String token;
	private double chongzhi_qiubi;
	private double shouru_qiubi;

	// 判断联赛是否订阅
	public int is_league_subscribed;

	// 积分版
	private Vector<TeamInfo> jifenVec;
	private int has_jifen;

	/************************************************** 联赛动态 /赛程 查询 **************************************************/
	private void QueryLeagueDongTai()
	{
		// Types 1 and 2 (first load, tab click) only fetch when the list is still empty, so going
		// back to a tab that already has data shows it again without a request. Types 3 (load
		// more) and 4 (pull refresh) always fetch.
		switch (flash_type_dongtai)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				// A null or empty list counts as not loaded yet. Only this path shows the loading
				// dialog.
				if (dongtaiInfoVec == null || dongtaiInfoVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							// The request reads page_dongtai on the worker thread, so callers must
							// set the page and flash type before calling this method.
							Request_LeagueDongTai rq = new Request_LeagueDongTai(Activity_LeagueZhuYe.this, token, league_id, page_dongtai, per_page_dongtai);
							rp = rq.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 100;
								msg.obj = rq.dongtaiInfoVec;
								// The total is stored before the message is sent, so when code 100
								// is handled, total_dongtai already matches the page it carries.
								total_dongtai = rq.total;
								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			// Reached for types 3 and 4. It fetches no matter what is cached and shows no loading
			// dialog.
			default:
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_LeagueDongTai rq = new Request_LeagueDongTai(Activity_LeagueZhuYe.this, token, league_id, page_dongtai, per_page_dongtai);
						rp = rq.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 100;
							msg.obj = rq.dongtaiInfoVec;
							total_dongtai = rq.total;
							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	private void QueryJingCaiByLeague()
	{
		// Follows the same flash-type rules as QueryLeagueDongTai. Success posts code 200 with the
		// picks page.
		switch (flash_type_jingcai)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				if (jingcaiVec == null || jingcaiVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							Request_JingCaiByLeague rq = new Request_JingCaiByLeague(Activity_LeagueZhuYe.this, token, league_id, page_jingcai, per_page_jingcai);
							rp = rq.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 200;
								msg.obj = rq.jingcaiVec;
								total_jingcai = rq.total;
								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			default:
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_JingCaiByLeague rq = new Request_JingCaiByLeague(Activity_LeagueZhuYe.this, token, league_id, page_jingcai, per_page_jingcai);
						rp = rq.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 200;
							msg.obj = rq.jingcaiVec;
							total_jingcai = rq.total;
							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	private void QueryRaceByLeagueID()
	{
		// Follows the same flash-type rules as QueryLeagueDongTai. Success posts code 300 with the
		// schedule page.
		switch (flash_type_saicheng)
		{
			// 刷新 和第一次查询,相同逻辑
			case 1:
			case 2:
				if (raceVec == null || raceVec.size() <= 0)
				{
					if (dialog_load_1 != null)
					{
						dialog_load_1.create().show();
					}

					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							ResultPacket rp = new ResultPacket();
							Request_Race race = new Request_Race(Activity_LeagueZhuYe.this, token, league_id, 0, page_saicheng, per_page_saicheng, 0);
							rp = race.DealProcess();
							if (rp.getIsError())
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 999;
								msg.obj = rp.getDescription();
								handler.sendMessage(msg);
							}
							else
							{
								Thread.currentThread().interrupt();
								Message msg = new Message();
								msg.what = 300;
								msg.obj = race.raceVec;
								total_saicheng = race.total;

								// The subscription flag comes only from the schedule response.
								// TopRightButtonClick reads it, so until a schedule fetch succeeds
								// it keeps its default 0 and the league is treated as not
								// subscribed.
								is_league_subscribed = race.is_league_subscribed;

								handler.sendMessage(msg);
							}
						}
					}).start();
				}
				break;
			default:
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						ResultPacket rp = new ResultPacket();
						Request_Race race = new Request_Race(Activity_LeagueZhuYe.this, token, league_id, 0, page_saicheng, per_page_saicheng, 0);
						rp = race.DealProcess();
						if (rp.getIsError())
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
						else
						{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 300;
							msg.obj = race.raceVec;
							total_saicheng = race.total;

							is_league_subscribed = race.is_league_subscribed;

							handler.sendMessage(msg);
						}
					}
				}).start();
				break;
		}
	}

	/************************************************** 购买精彩竞猜 **************************************************/
	private void BuyJingCai(final JingCaiInfo model)
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_BuyJingCai rq = new Request_BuyJingCai(Activity_LeagueZhuYe.this, token, model.id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					// Result code "100" gets its own message, 601, apart from the generic 999
					// error. Both carry the server description.
					if (rp.getResultCode().equals("100"))
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 601;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
					else
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 600;
					msg.obj = model;
					// Balances are stored before code 600 is sent, so the handler can read them
					// along with the purchased model.
					chongzhi_qiubi = rq.chongzhi_qiubi;
					shouru_qiubi = rq.shouru_qiubi;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 收藏赛程 **************************************************/
	private void Fav(final int raceid)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_Fav fav = new Request_Fav(Activity_LeagueZhuYe.this, token, raceid);
				rp = fav.DealProcess();
				// Fav and UnFav both report failure as 502 with no description. On success the
				// message carries raceid so the right row can be updated: 500 for favourite, 501
				// for unfavourite.
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 502;
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 500;
					msg.obj = raceid;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	private void UnFav(final int raceid)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_UnFav unfav = new Request_UnFav(Activity_LeagueZhuYe.this, token, raceid);
				rp = unfav.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 502;
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 501;
					msg.obj = raceid;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	// 订阅联赛
	private void LeagueSubscribe()
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				// Success posts 800 and unsubscribe posts 801, with no payload. Neither method
				// changes is_league_subscribed.
				Request_League_Subscribe sub = new Request_League_Subscribe(Activity_LeagueZhuYe.this, token, league_id);
				rp = sub.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 800;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	// 取消订阅联赛
	private void LeagueUnSubscribe()
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_League_UnSubscribe sub = new Request_League_UnSubscribe(Activity_LeagueZhuYe.this, token, league_id);
				rp = sub.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 801;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 积分查询 **************************************************/
	// 联赛积分
	private void QueryLeagueJifen()
	{
		// Standings load only once. When jifenVec already holds data, nothing is requested and no
		// dialog is shown.
		if (jifenVec == null || jifenVec.size() <= 0)
		{
			if (dialog_load_1 != null)
			{
				dialog_load_1.create().show();
			}
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					ResultPacket rp = new ResultPacket();
					Request_LeagueJifen tai = new Request_LeagueJifen(Activity_LeagueZhuYe.this, token, league_id);
					rp = tai.DealProcess();
					if (rp.getIsError())
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
					else
					{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 1000;
						msg.obj = tai.model;
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}

	/************************************************** 删除动态 **************************************************/
	private void DeleteDongTai(final int dongtai_id)
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				// On success, delete (2800), close comments (4000) and reopen comments (4100) each
				// carry dongtai_id so the handler can find the entry.
				Request_DeleteDongTai rq = new Request_DeleteDongTai(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2800;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 关闭动态评论 **************************************************/
	private void DongTai_Close_PingLun(final int dongtai_id)
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_DongTai_Closed rq = new Request_DongTai_Closed(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4000;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/************************************************** 打开动态评论 **************************************************/
	private void DongTai_UnClose_PingLun(final int dongtai_id)
	{
		if (dialog_load_1 != null)
		{
			dialog_load_1.create().show();
		}

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				ResultPacket rp = new ResultPacket();
				Request_DongTai_UnClosed rq = new Request_DongTai_UnClosed(Activity_LeagueZhuYe.this, token, dongtai_id);
				rp = rq.DealProcess();
				if (rp.getIsError())
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
				else
				{
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 4100;
					msg.obj = dongtai_id;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.layout_ouzhoubei_zixun:
				index = 1;
				// Flash type 2 means a tab click fetches only when that tab's list is empty.
				flash_type_dongtai = 2;
				setView();
				QueryLeagueDongTai();
				break;
			case R.id.layout_ouzhoubei_jingcai:
				index = 2;
				flash_type_jingcai = 2;
				setView();
				QueryJingCaiByLeague();
				break;
			case R.id.layout_ouzhoubei_saicheng:
				index = 3;
				flash_type_saicheng = 2;
				setView();
				QueryRaceByLeagueID();
				break;
			case R.id.layout_ouzhoubei_jifen:
				index = 4;
				setView();
				// When has_jifen is 0 the standings tab shows the empty layout and sends no
				// request.
				if (has_jifen == 0)
				{
					scrollview_jifen.setVisibility(View.GONE);
					layout_jifen_noinfo.setVisibility(View.VISIBLE);
				}
				else
				{
					scrollview_jifen.setVisibility(View.VISIBLE);
					layout_jifen_noinfo.setVisibility(View.GONE);
					QueryLeagueJifen();
				}
				break;
		}
	}

	@Override
	public void TopLeftButtonClick()
	{
		this.finish();
	}

	@Override
	public void TopRightButtonClick()
	{
		// A null or empty token sends the user to login, tagged with this screen as "from", in
		// place of subscribing.
		if (TextUtils.isEmpty(token))
		{
			Intent intent = new Intent();
			intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
			intent.putExtra("from", "Activity_LeagueZhuYe");
			startActivity(intent);
		}
		else
		{
			// Unsubscribing happens at once with no prompt. Subscribing asks for confirmation
			// first.
			if (is_league_subscribed == 1)
			{
				// 已经订阅,则取消订阅
				LeagueUnSubscribe();
			}
			else
			{
				// 未订阅,则先提示是否订阅

				Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
				builder.setCannel(true);
				builder.setMessage(getResources().getString(R.string.subscribe_league_tips));

				builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface di, int i)
					{
						di.dismiss();
					}
				});

				builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface di, int i)
					{
						// Only the confirm button subscribes. Cancel just closes the dialog.
						LeagueSubscribe();
						di.dismiss();
					}
				});
				builder.create().show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			// Back closes this screen directly, the same as the top-left button.
			case KeyEvent.KEYCODE_BACK:
				this.finish();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onRefresh()
	{
		// Pull refresh covers tabs 1 to 3 only. The standings tab (index 4) ignores it.
		if (index == 1)
		{
			mIsRefreshing_dongtai = true;
			page_dongtai = 1;
			// Page 1 plus flash type 4 makes the query skip the empty-list check and fetch the
			// first page again even when data is already shown.
			flash_type_dongtai = 4;

			QueryLeagueDongTai();
		}
		else if (index == 2)
		{
			// The saved position is reset because the list restarts from page 1.
			currentIndex_jingcai = 0;

			mIsRefreshing_jingcai = true;
			page_jingcai = 1;
			flash_type_jingcai = 4;

			QueryJingCaiByLeague();
		}
		else if (index == 3)
		{
			currentIndex_saicheng = 0;

			mIsRefreshing_race = true;
			page_saicheng = 1;
			flash_type_saicheng = 4;

			QueryRaceByLeagueID();
		}
	}

	@Override
	public void onUpLoad()
	{
		if (index == 1)
		{
			// Loading more stops once the list holds total items. With total 45 and per_page 20,
			// pages 1, 2 and 3 bring the list to 20, 40 and 45 items; after the third page 45 >=
			// 45, so completeAllLoad ends paging.
			if (dongtaiInfoVec.size() >= total_dongtai)
			{
				listview_dongtai.completeAllLoad("");
			}
			else
			{
				// The page is raised before the query so the request asks for the next page. Flash
				// type 3 forces the fetch even though the list is not empty.
				page_dongtai++;
				flash_type_dongtai = 3;
				QueryLeagueDongTai();
			}
		}
		else if (index == 2)
		{
			if (jingcaiVec.size() >= total_jingcai)
			{
				listview_jingcai.completeAllLoad("");
			}
			else
			{
				page_jingcai++;
				flash_type_jingcai = 3;
				QueryJingCaiByLeague();
			}
		}
		else if (index == 3)
		{
			if (raceVec.size() >= total_saicheng)
			{
				list_race.completeAllLoad("");
			}
			else
			{
				page_saicheng++;
				flash_type_saicheng = 3;
				QueryRaceByLeagueID();
			}
		}
	}
}
