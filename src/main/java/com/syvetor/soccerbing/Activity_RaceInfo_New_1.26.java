package com.syvetor.soccerbing;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.CoachInfo;
import com.syvetor.soccerbing.model.Coach_Record_Against;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PlayerInfo;
import com.syvetor.soccerbing.model.RaceStatsInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Race detail screen. Its list is driven by ZhiBoAdapter and the data held below.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	/**
	 * Read for "is_vip" to decide whether ad rows show their image.
	 */
	private SharedPreferences sp;
	private Context _context;
	/**
	 * Source for the comparison, MVP, missing-player and coach rows.
	 */
	private RaceViewInfo raceViewInfo;
	/**
	 * Backing list for the adapter. An entry carries eventsInfo or pictureInfo depending on its
	 * row type.
	 */
	private Vector<ZhiBoEventInfo> zhiboEventInfoVec;
    private LinearLayout layout_host, layout_guest;
	/**
	 * Adapter for the race detail list. Each row type has its own holder, and every row is fully
	 * rebuilt on bind.
	 */
	public class ZhiBoAdapter extends
			SwipeRecyclerViewAdapter {
        /**
         * Computed once per adapter from ScreenWidth. The (int) cast drops any fraction, so 540.5
         * becomes 540.
         */
        private int tempWidth=(int) DoubleUtils.div(ScreenWidth, 2.0);
		private LayoutInflater _mInflater;
		public ZhiBoAdapter() {
			super();
			// Captures _context when the adapter is built, so _context must already be set at that
			// point.
			_mInflater = LayoutInflater.from(_context);
		}

		/**
		 * Holds the host and guest containers that receive one inflated row per missing player.
		 */
		public class ItemViewHolder_miss extends RecyclerView.ViewHolder {
			public LinearLayout layout_host;
			public LinearLayout layout_guest;

			public ItemViewHolder_miss(View view) {
				super(view);
				layout_host = (LinearLayout) view.findViewById(R.id.layout_host);
				layout_guest = (LinearLayout) view.findViewById(R.id.layout_guest);
			}
		}

		/**
		 * Holds the container that receives one inflated row per comparison stat.
		 */
		public class ItemViewHolder_duibi extends RecyclerView.ViewHolder {
			public LinearLayout layout_content;

			public ItemViewHolder_duibi(View view) {
				super(view);
				layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
			}
		}

		/**
		 * Holds the single image used by ad rows.
		 */
		public class ItemViewHolder_1 extends RecyclerView.ViewHolder {
			public ImageView img_ad;

			public ItemViewHolder_1(View view) {
				super(view);
				img_ad = (ImageView) view.findViewById(R.id.img_ad);
			}
		}

		/**
		 * Holds the icon, text and background container for one event row.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_type;
			public TextView tv_content;
			public LinearLayout layout_item;

			public ItemViewHolder(View view) {
				super(view);
				img_type = (ImageView) view.findViewById(R.id.img_type);
				tv_content = (TextView) view.findViewById(R.id.tv_content);
				layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
			}
		}

		/**
		 * Dispatches on the holder's class. Event and ad rows read the matching entry in
		 * zhiboEventInfoVec. The comparison, MVP, missing-player and coach rows read raceViewInfo
		 * and ignore dataposition. The footer is always hidden.
		 */
		@Override
		public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int dataposition) {
			// 加载更多
			if (holder instanceof SwipeRecyclerViewAdapter.FooterViewHolder) {
                ((SwipeRecyclerViewAdapter.FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);
			} else if (holder instanceof ItemViewHolder) {
                // dataposition indexes zhiboEventInfoVec, and this row type reads its eventsInfo.
                // The chain below matches type exactly and case-sensitively. Codes starting with
                // "h" or "g" pick the _h or _g drawable, and the bare code picks _d. "gcgc" also
                // maps to _d. Card codes share one drawable for all three variants. A bare "h" is
                // the half-time icon, not a host prefix. Any code not listed falls through to
                // raceview_ting.
                EventsInfo eventsInfo=zhiboEventInfoVec.get(dataposition).eventsInfo;
				// 黄牌
				if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")|| eventsInfo.type.equals("gyc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_yellow_card);
				}
				// 角球
				else if (eventsInfo.type.equals("c")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_d);
				} else if (eventsInfo.type.equals("hc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_h);
				} else if (eventsInfo.type.equals("gc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_corner_g);
				}
				// 进球
				else if (eventsInfo.type.equals("g")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_d);
				} else if (eventsInfo.type.equals("hg")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_h);
				} else if (eventsInfo.type.equals("gg")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_goal_g);
				}
				//  红牌
				else if (eventsInfo.type.equals("rc") ||
                        eventsInfo.type.equals("hrc")|| eventsInfo.type.equals("grc")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_red_card);
				}
				// 换人
				else if (eventsInfo.type.equals("s")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_d);
				} else if (eventsInfo.type.equals("hs")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_h);
				} else if (eventsInfo.type.equals("gs")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_huanren_g);
				}
				//  点球
				else if (eventsInfo.type.equals("p")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_d);
				} else if (eventsInfo.type.equals("hp")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_h);
				} else if (eventsInfo.type.equals("gp")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_penalty_g);
				}
				//  点球未进
				else if (eventsInfo.type.equals("mp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_d);
				} else if (eventsInfo.type.equals("hmp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_h);
				} else if (eventsInfo.type.equals("gmp")) {
					((ItemViewHolder) holder).img_type.setBackgroundResource(R.drawable.raceview_penaltyfail_g);
				}
				//  终
				else if (eventsInfo.type.equals("e")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_full);
				}
				//  半
				else if (eventsInfo.type.equals("h")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_half);
				}
				//  进球取消
				else if (eventsInfo.type.equals("hgc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_h);
				} else if (eventsInfo.type.equals("ggc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_g);
				} else if (eventsInfo.type.equals("gcgc")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_golacancel_d);
				}
				else if (eventsInfo.type.equals("cd")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_space);
				}
				// 天气
				else if (eventsInfo.type.equals("tq")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_weather);
				}
				// 补时
				else if (eventsInfo.type.equals("it")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_bushi);
				}
				//  乌龙球
				else if (eventsInfo.type.equals("hw")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_wulong_h);
				} else if (eventsInfo.type.equals("gw")) {
					((ItemViewHolder) holder).img_type
							.setBackgroundResource(R.drawable.raceview_wulong_g);
				} else {
                    ((ItemViewHolder) holder).img_type
                            .setBackgroundResource(R.drawable.raceview_ting);
                }

				// The same three codes that get the golacancel drawables also get the suffix
				// appended to their text.
				if(eventsInfo.type.equals("hgc")||eventsInfo.type.equals("ggc")
						||eventsInfo.type.equals("gcgc")){
					((ItemViewHolder) holder).tv_content.setText(eventsInfo.content
							+ " (Disallowed Goal)");
				}else{
					((ItemViewHolder) holder).tv_content
							.setText(eventsInfo.content);
				}



				// 交替背景色
				if (dataposition % 2 == 1) {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.white));
				} else {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									(R.color.background_gray)));
				}

			}
			// 广告
			else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
				final PictureInfo pictureInfo=zhiboEventInfoVec.get(dataposition).pictureInfo;
				// These are captured as final locals so the click listener uses this bind's
				// values.
				final String pic=pictureInfo.pic;
				final String zhibo_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;

				// A missing "is_vip" preference counts as 0, so the ad shows unless pic is empty
				// or the stored value is above zero.
				if (pic.equals("")||sp.getInt("is_vip", 0)>0) {
					((ItemViewHolder_1)holder).img_ad.setVisibility(View.GONE);
					// Ends the whole bind. No click listener is attached when the ad is hidden.
					return;
				}
				((ItemViewHolder_1)holder).img_ad.setVisibility(View.VISIBLE);

				Picasso.with(Activity_RaceInfo_New_1.this).load(pic)
						.placeholder(R.drawable.ad_default)
						.into(((ItemViewHolder_1)holder).img_ad);
				((ItemViewHolder_1)holder).img_ad.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With an empty url the tap does nothing.
						if (!zhibo_url.equals("")) {
							MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,
									open_in_app, zhibo_url, ad_title);
						}
				    }
				});
			}
			// 对比
			else if (holder instanceof ItemViewHolder_duibi) {
				((ItemViewHolder_duibi)holder).layout_content.removeAllViewsInLayout();
				// The container is cleared just before this loop, so rebinding a recycled holder
				// never duplicates rows. One sub-view is added per stats entry, in list order.
				for (int i = 0; i < raceViewInfo.raceStatsInfoList.size(); i++) {
					RaceStatsInfo raceStatsInfo=raceViewInfo.raceStatsInfoList.get(i);
					// Stays 0 when parsing fails for any reason, including a null or non-numeric
					// string, so bad data lands in the zero branches below.
					double host_v=0;
					try {
                        host_v=Double.parseDouble(raceStatsInfo.host_v);
                    }catch (Exception e){
                    }

					double guest_v=0;
					try {
                        guest_v=Double.parseDouble(raceStatsInfo.guest_v);
                    }catch (Exception e){
                    }
					// Inflated with a null parent, so layout_* attributes on the sub-layout's root
					// are not applied, and addView gives it default params.
					View view = LayoutInflater.from(_context).inflate(R.layout.item_race_zhibo_duibi_sub, null);
					View view_host=view.findViewById(R.id.view_host);
					View view_guest=view.findViewById(R.id.view_guest);
					TextView tv_host=(TextView) view.findViewById(R.id.tv_host);
					TextView tv_guest=(TextView) view.findViewById(R.id.tv_guest);
					TextView tv_mid_text=(TextView) view.findViewById(R.id.tv_mid_text);

					// 都有值
					if (host_v > 0 && guest_v > 0) {
						// Each bar's weight is the other side's value. With MATCH_PARENT on the
						// weighted axis, LinearLayout hands out negative leftover space by weight,
						// so a larger weight makes a narrower view. Swapping the weights makes
						// each bar end up proportional to its own value. For example, with host 3,
						// guest 1 and a 400px row, host gets 400 − 400·1/4 = 300px and guest gets
						// 400 − 400·3/4 = 100px.
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								(float) guest_v));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								(float) host_v));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.VISIBLE);
					} else if (host_v > 0 && guest_v == 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								0));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.GONE);
					} else if (host_v == 0 && guest_v > 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								0));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_host.setVisibility(View.GONE);
						view_guest.setVisibility(View.VISIBLE);
					} else if (host_v == 0 && guest_v == 0) {
						view_host.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_guest.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1));
						view_host.setVisibility(View.VISIBLE);
						view_guest.setVisibility(View.VISIBLE);
					}

					// stat_key is matched exactly. An unknown key still adds a row with its bars
					// but leaves all three texts as inflated.
					if (raceStatsInfo.stat_key.equals("total_market_value")) {// 总身价
						tv_mid_text.setText(getResources().getString(R.string.zongshenjia));
						tv_host.setText("€" + MarketUtils.formatNum(
                                host_v, false));
						tv_guest.setText("€" + MarketUtils.formatNum(
                                guest_v, false));

					} else if (raceStatsInfo.stat_key.equals("avg_market_value")) {// 平均身价
						tv_mid_text.setText(getResources().getString(R.string.pingjunshenjia));
						tv_host.setText("€" + MarketUtils.formatNum(
                                host_v, false));
						tv_guest.setText("€" + MarketUtils.formatNum(
                                guest_v, false));

					} else if (raceStatsInfo.stat_key.equals("avg_age")) {// 平均年龄
						tv_mid_text.setText(getResources().getString(R.string.pingjunnianling));
						// Age and the player counts show the raw strings. Only the market values
						// go through formatNum with a "€" prefix.
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);

					} else if (raceStatsInfo.stat_key.equals("national_team_players")) {// 国家队球员
						tv_mid_text.setText(getResources().getString(R.string.guojiaduiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("youth_national_team_players")) {// 青年国家队球员
						tv_mid_text.setText(getResources().getString(R.string.qingnianguojiaduiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("foreigners")) {// 外籍球员
						tv_mid_text.setText(getResources().getString(R.string.waijiqiuyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					} else if (raceStatsInfo.stat_key.equals("club_members")) {// 俱乐部会员
						tv_mid_text.setText(getResources().getString(R.string.julebuhuiyuan));
						tv_host.setText(raceStatsInfo.host_v);
						tv_guest.setText(raceStatsInfo.guest_v);
					}

					((ItemViewHolder_duibi)holder).layout_content.addView(view);
				}
			}
			// Most Valuable Player
			else if (holder instanceof ItemViewHolder_mvp) {
				// 主 Most Valuable Player
				PlayerInfo playerInfo_host = raceViewInfo.most_valuable_player_host;
				// A null player hides the host half with INVISIBLE, so it keeps its space and the
				// guest half stays in place. Height has commas replaced by dots before display.
				if (playerInfo_host!=null) {
					((ItemViewHolder_mvp)holder).layout_host.setVisibility(View.VISIBLE);
					// With an empty image no load is started, and the view keeps whatever it
					// showed before.
					if (!TextUtils.isEmpty(playerInfo_host.image)) {
						Picasso.with(_context)
								.load(playerInfo_host.image)
								.into(((ItemViewHolder_mvp)holder).img_head_host);
					}
					((ItemViewHolder_mvp)holder).tv_name_host.setText(playerInfo_host.name);
					((ItemViewHolder_mvp)holder).tv_age_host.setText(
							"(" + playerInfo_host.age + getResources().getString(R.string.sui)+ ")");
					((ItemViewHolder_mvp)holder).tv_birthday_host.setText(getResources().getString(R.string.shengri)
							+ playerInfo_host.birth);
					((ItemViewHolder_mvp)holder).tv_guoji_host.setText(getResources().getString(R.string.guoji)
							+ playerInfo_host.nationality);
					((ItemViewHolder_mvp)holder).tv_shengao_host.setText(getResources().getString(R.string.shengao)
							+ playerInfo_host.height.replace(",", "."));
					((ItemViewHolder_mvp)holder).tv_weizhi_host.setText(getResources().getString(R.string.weizhi)
							+ playerInfo_host.position);
					((ItemViewHolder_mvp)holder).tv_guanyongjiao_host.setText(getResources().getString(R.string.guanyongjiao)
							+ playerInfo_host.foot);
					((ItemViewHolder_mvp)holder).tv_jiaruqiudui_host.setText(getResources().getString(R.string.jiaruqiudui)
							+ playerInfo_host.joined);
					((ItemViewHolder_mvp)holder).tv_hetongdaoqi_host.setText(getResources().getString(R.string.hetongdaoqi)
							+ playerInfo_host.contract_expires);
					((ItemViewHolder_mvp)holder).tv_shenjia_host.setText("€" + MarketUtils.formatNum(
							playerInfo_host.market_value, false));
					((ItemViewHolder_mvp)holder).tv_name_host.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									// The listener detaches itself after the first layout so the
									// max width is set only once. Below SDK 16 it stays registered
									// and runs again on every global layout pass.
									if (Build.VERSION.SDK_INT >= 16) {
										((ItemViewHolder_mvp)holder).tv_name_host
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									// The cap is half the screen width minus
									// MarketUtils.dip2px(_context, 85). For example, with
									// tempWidth 540 and dip2px returning 255, the name is capped
									// at 285px.
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_mvp)holder).tv_name_host
											.setMaxWidth(maxWidth);

								}
							});
				}else {
                    ((ItemViewHolder_mvp)holder).layout_host.setVisibility(View.INVISIBLE);
                }


				// 客 Most Valuable Player
				PlayerInfo playerInfo_guest = raceViewInfo.most_valuable_player_guest;
				// Same rules as the host side: null hides the half with INVISIBLE and keeps its
				// space.
				if (playerInfo_guest!=null) {
					((ItemViewHolder_mvp)holder).layout_guest.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(playerInfo_guest.image)) {
						Picasso.with(_context)
								.load(playerInfo_guest.image)
								.into(((ItemViewHolder_mvp)holder).img_head_guest);
					}
					((ItemViewHolder_mvp)holder).tv_name_guest.setText(playerInfo_guest.name);
					((ItemViewHolder_mvp)holder).tv_age_guest.setText(
							"(" + playerInfo_guest.age + getResources().getString(R.string.sui) + ")");
					((ItemViewHolder_mvp)holder).tv_birthday_guest.setText(getResources().getString(R.string.shengri)
							+ playerInfo_guest.birth);
					((ItemViewHolder_mvp)holder).tv_guoji_guest.setText(getResources().getString(R.string.guoji)
							+ playerInfo_guest.nationality);
					((ItemViewHolder_mvp)holder).tv_shengao_guest.setText(getResources().getString(R.string.shengao)
							+ playerInfo_guest.height.replace(",", "."));
					((ItemViewHolder_mvp)holder).tv_weizhi_guest.setText(getResources().getString(R.string.weizhi)
							+ playerInfo_guest.position);
					((ItemViewHolder_mvp)holder).tv_guanyongjiao_guest.setText(getResources().getString(R.string.guanyongjiao)
							+ playerInfo_guest.foot);
					((ItemViewHolder_mvp)holder).tv_jiaruqiudui_guest.setText(getResources().getString(R.string.jiaruqiudui)
							+ playerInfo_guest.joined);
					((ItemViewHolder_mvp)holder).tv_hetongdaoqi_guest.setText(getResources().getString(R.string.hetongdaoqi)
							+ playerInfo_guest.contract_expires);
					((ItemViewHolder_mvp)holder).tv_shenjia_guest.setText("€" + MarketUtils.formatNum(
							playerInfo_guest.market_value, false));
					((ItemViewHolder_mvp)holder).tv_name_guest.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									// Same one-time detach as on the host side. Below SDK 16 it
									// keeps running on every layout pass.
									if (Build.VERSION.SDK_INT >= 16) {
										((ItemViewHolder_mvp)holder).tv_name_guest
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_mvp)holder).tv_name_guest
											.setMaxWidth(maxWidth);

								}
							});
				}else {
                    ((ItemViewHolder_mvp)holder).layout_guest.setVisibility(View.INVISIBLE);
                }
			}
			// 阵容伤缺
			else if (holder instanceof ItemViewHolder_miss) {
				// 主
				if ((raceViewInfo.missing_playerList_host!=null)
						&&(raceViewInfo.missing_playerList_host.size()>0)) {
					((ItemViewHolder_miss)holder).layout_host.setVisibility(View.VISIBLE);
					((ItemViewHolder_miss)holder).layout_host.removeAllViewsInLayout();
					LayoutInflater mInflater = LayoutInflater.from(_context);
					for (int i = 0; i < raceViewInfo.missing_playerList_host.size(); i++) {
						View view = mInflater.inflate(R.layout.item_zhenrong_shangque, null);
						ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
						TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
						TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
						PlayerInfo playerInfo = raceViewInfo.missing_playerList_host.get(i);
						// 头像
						if (!TextUtils.isEmpty(playerInfo.image)) {
							Picasso.with(_context)
									.load(playerInfo.image).into(img_head);
						}
						// 名字
						tv_name.setText(playerInfo.name);
						// 伤缺信息
						tv_content.setText(playerInfo.reason.replace("(",
								"").replace(")", ""));

						((ItemViewHolder_miss)holder).layout_host.addView(view);
					}
				} else {
					((ItemViewHolder_miss)holder).layout_host.setVisibility(View.INVISIBLE);
				}

				// 客
				if ((raceViewInfo.missing_playerList_guest!=null)
						&&(raceViewInfo.missing_playerList_guest.size()>0)) {
					((ItemViewHolder_miss)holder).layout_guest.setVisibility(View.VISIBLE);
					((ItemViewHolder_miss)holder).layout_guest.removeAllViewsInLayout();
					LayoutInflater mInflater = LayoutInflater.from(_context);
					for (int i = 0; i < raceViewInfo.missing_playerList_guest.size(); i++) {
						View view = mInflater.inflate(R.layout.item_zhenrong_shangque, null);
						ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
						TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
						TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
						PlayerInfo playerInfo = raceViewInfo.missing_playerList_guest.get(i);
						// 头像
						if (!TextUtils.isEmpty(playerInfo.image)) {
							Picasso.with(_context)
									.load(playerInfo.image).into(img_head);
						}
						// 名字
						tv_name.setText(playerInfo.name);
						// 伤缺信息
						tv_content.setText(playerInfo.reason.replace("(",
								"").replace(")", ""));

						((ItemViewHolder_miss)holder).layout_guest.addView(view);
					}
				} else {
					((ItemViewHolder_miss)holder).layout_guest
							.setVisibility(View.INVISIBLE);
				}
			} else if (holder instanceof ItemViewHolder_coach) {
				// 主
				CoachInfo coachInfo_host = raceViewInfo.coachInfo_host;
                // A null coach leaves the host half INVISIBLE. Otherwise " Years" is removed from
                // the age, so "45 Years" becomes "45", and commas in the success rate become dots.
                if (coachInfo_host!=null) {

					((ItemViewHolder_coach)holder).layout_host.setVisibility(View.VISIBLE);

					// 主队教练信息
					if (!TextUtils.isEmpty(coachInfo_host.image)) {
						Picasso.with(_context).load(coachInfo_host.image).into(((ItemViewHolder_coach)holder).img_head_host);
					}
					((ItemViewHolder_coach)holder).tv_name_host.setText(coachInfo_host.name);
					((ItemViewHolder_coach)holder).tv_age_host.setText("(" + coachInfo_host.age.replace(" Years", "") + getResources().getString(R.string.sui)+")");
					((ItemViewHolder_coach)holder).tv_kaishizhijiao_host.setText(getResources().getString(R.string.kaishizhijiao)+ coachInfo_host.appointed);
					((ItemViewHolder_coach)holder).tv_hetongdaoqi_host.setText(getResources().getString(R.string.hetongdaoqi)+ coachInfo_host.contract_expires);
					((ItemViewHolder_coach)holder).tv_changjunjifen_host.setText(getResources().getString(R.string.changjunjifen)+ coachInfo_host.success_rate_as_coach.replace(",", "."));
					((ItemViewHolder_coach)holder).tv_name_host.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									if (Build.VERSION.SDK_INT >= 16) {
										((ItemViewHolder_coach)holder).tv_name_host
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_coach)holder).tv_name_host
											.setMaxWidth(maxWidth);

								}
							});

					// A null or empty record list collapses the block with GONE, unlike the
					// INVISIBLE used for a missing coach.
					if (coachInfo_host.coach_record_against != null && coachInfo_host.coach_record_against.size() > 0) {
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.setVisibility(View.VISIBLE);
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.removeAllViewsInLayout();

						for (int i = 0; i < coachInfo_host.coach_record_against.size(); i++) {
							View view = _mInflater.inflate(R.layout.item_zhenrong_zhujiaolian_sub, null);
							TextView tv_duizheng = (TextView) view.findViewById(R.id.tv_duizheng);
							TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
							TextView tv_sheng = (TextView) view.findViewById(R.id.tv_sheng);
							TextView tv_ping = (TextView) view.findViewById(R.id.tv_ping);
							TextView tv_fu = (TextView) view.findViewById(R.id.tv_fu);
							TextView tv_changjunjifen = (TextView) view.findViewById(R.id.tv_changjunjifen);

							Coach_Record_Against coach_Record_Against = coachInfo_host.coach_record_against.get(i);
							tv_duizheng.setText(coach_Record_Against.title);
							// Indices 0 through 4 are read, so every record needs at least five
							// values. They fill tv_changci, tv_sheng, tv_ping, tv_fu and
							// tv_changjunjifen in that order.
							tv_changci.setText(coach_Record_Against.values.get(0));
							tv_sheng.setText(coach_Record_Against.values.get(1));
							tv_ping.setText(coach_Record_Against.values.get(2));
							tv_fu.setText(coach_Record_Against.values.get(3));
							// Commas become dots, so "1,85" is shown as "1.85".
							tv_changjunjifen.setText(coach_Record_Against.values.get(4).replace(",", "."));

							((ItemViewHolder_coach)holder).layout_duizheng_info_host.addView(view);
						}
					} else {
						((ItemViewHolder_coach)holder).layout_duizheng_info_host.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_coach)holder).layout_host.setVisibility(View.INVISIBLE);
				}

				// 客
				CoachInfo coachInfo_guest = raceViewInfo.coachInfo_guest;
				// Same rules as the host coach: null leaves the guest half INVISIBLE, and the
				// record block collapses when its list is null or empty.
				if (coachInfo_guest!=null) {

					((ItemViewHolder_coach)holder).layout_guest.setVisibility(View.VISIBLE);

					// 客队教练信息
					if (!TextUtils.isEmpty(coachInfo_guest.image)) {
						Picasso.with(_context).load(coachInfo_guest.image).into(((ItemViewHolder_coach)holder).img_head_guest);
					}
					((ItemViewHolder_coach)holder).tv_name_guest.setText(coachInfo_guest.name);
					((ItemViewHolder_coach)holder).tv_age_guest.setText("(" + coachInfo_guest.age.replace(" Years", "") + getResources().getString(R.string.sui)+ ")");
					((ItemViewHolder_coach)holder).tv_kaishizhijiao_guest.setText(getResources().getString(R.string.kaishizhijiao)+ coachInfo_guest.appointed);
					((ItemViewHolder_coach)holder).tv_hetongdaoqi_guest.setText(getResources().getString(R.string.hetongdaoqi)+ coachInfo_guest.contract_expires);
					((ItemViewHolder_coach)holder).tv_changjunjifen_guest.setText(getResources().getString(R.string.changjunjifen)+ coachInfo_guest.success_rate_as_coach.replace(",", "."));
					((ItemViewHolder_coach)holder).tv_name_guest.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout() {
									if (Build.VERSION.SDK_INT >= 16) {
										((ItemViewHolder_coach)holder).tv_name_guest
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									int maxWidth = tempWidth;
									maxWidth = maxWidth - MarketUtils.dip2px(_context, 85);
									((ItemViewHolder_coach)holder).tv_name_guest
											.setMaxWidth(maxWidth);

								}
							});

					if (coachInfo_guest.coach_record_against != null && coachInfo_guest.coach_record_against.size() > 0) {
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.setVisibility(View.VISIBLE);
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.removeAllViewsInLayout();

						for (int i = 0; i < coachInfo_guest.coach_record_against.size(); i++) {
							View view = _mInflater.inflate(R.layout.item_zhenrong_zhujiaolian_sub, null);
							TextView tv_duizheng = (TextView) view.findViewById(R.id.tv_duizheng);
							TextView tv_changci = (TextView) view.findViewById(R.id.tv_changci);
							TextView tv_sheng = (TextView) view.findViewById(R.id.tv_sheng);
							TextView tv_ping = (TextView) view.findViewById(R.id.tv_ping);
							TextView tv_fu = (TextView) view.findViewById(R.id.tv_fu);
							TextView tv_changjunjifen = (TextView) view.findViewById(R.id.tv_changjunjifen);

							Coach_Record_Against coach_Record_Against = coachInfo_guest.coach_record_against.get(i);
							tv_duizheng.setText(coach_Record_Against.title);
							tv_changci.setText(coach_Record_Against.values.get(0));
							tv_sheng.setText(coach_Record_Against.values.get(1));
							tv_ping.setText(coach_Record_Against.values.get(2));
							tv_fu.setText(coach_Record_Against.values.get(3));
							tv_changjunjifen.setText(coach_Record_Against.values.get(4).replace(",", "."));

							((ItemViewHolder_coach)holder).layout_duizheng_info_guest.addView(view);
						}
					} else {
						((ItemViewHolder_coach)holder).layout_duizheng_info_guest.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_coach)holder).layout_guest.setVisibility(View.INVISIBLE);
				}

			}
		}




	}

}
