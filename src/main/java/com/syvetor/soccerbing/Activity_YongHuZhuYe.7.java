package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Screen that lists posts in a swipe list. The activity itself is passed as both of the first two
 * arguments to the post-operation dialog built in the adapter.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Sets the width of the linked race views, the timelines and the picture grid. Stays 0 until
	 * assigned, so it must hold the real width before the first bind.
	 */
	private int ScreenWidth;

	/**
	 * Binds the footer spinner and the post rows. Race cards for match comments and the pick
	 * wrappers are built once per post id and reused from dongtaiHashMap.
	 */
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter {

		private LayoutInflater _mInflater;
		private Context context;

		/**
		 * Context and inflater both come from the enclosing activity, so this adapter must not
		 * outlive it.
		 */
		public DongTaiAdapter() {
			context = Activity_YongHuZhuYe.this;
			this._mInflater = LayoutInflater.from(Activity_YongHuZhuYe.this);
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The footer spinner only starts turning while it is visible and loading is not
			// complete.
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder fHolder = (FooterViewHolder) holder;
				if (fHolder.footerRiv.getVisibility() == View.VISIBLE) {
					if (!isComplete) {
						fHolder.footerRiv.startRotate();
					}
				}
			} else if (holder instanceof ItemViewHolder) {

				// The adapter position indexes dongtaiVec_show directly, so that list must stay in
				// step with the item count the adapter reports.
				final DongTaiInfo model = dongtaiVec_show.get(position).dongtaiInfo;
				final ItemViewHolder h = (ItemViewHolder) holder;

				// New-editor posts open the topic detail screen and all others open the post
				// detail screen. Both pass only the post id.
				h.layout_item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (model.new_editor == 1) {
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});

				// The default head shows while the avatar loads. The loaded image is cropped to a
				// circle.
				Picasso.with(this.context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(h.img_userhead);

				// The VIP badge is never shown on this page.
				h.img_uservip.setVisibility(View.GONE);

				h.tv_username.setText(model.username);

				if (model.is_user_top == 1) {
					h.img_is_top.setVisibility(View.VISIBLE);
				} else {
					h.img_is_top.setVisibility(View.GONE);
				}

				// League news posts show a tappable "#league name" tag that opens the league page.
				// Other posts show the ranking label, colored by GetUserBangDanType.
				if (model.is_liansaizixun == 1) {
					h.tv_bangdan.setVisibility(View.VISIBLE);
					h.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					h.tv_bangdan.setText("#" + model.leagueInfo.name);
					h.tv_bangdan.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent in = new Intent();
							in.setClass(Activity_YongHuZhuYe.this, Activity_LeagueZhuYe.class);
							in.putExtra("league_name", model.leagueInfo.name);
							in.putExtra("league_id", model.leagueInfo.id);
							startActivity(in);
						}
					});
				} else {
					h.tv_bangdan.setText(MarketUtils.GetUserBangDan_All(this.context, model.bangdan_type, model.bangdan_order, model.bangdan_is_inplay));

					if (MarketUtils.GetUserBangDanType(model.bangdan_type)) {
						h.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						h.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}
				String originalTime;

				if (model.sync_type.equals("race_comment")) {

					// add_time must use the same "yyyy/MM/dd HH:mm:ss" layout as the device clock
					// string built here, in the default time zone, and be at least 16 characters
					// long. Today's comments show chars 11-15 (HH:mm) and older ones show chars
					// 5-9.
					if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10).equals(model.add_time.substring(0, 10))) {
						originalTime = model.add_time.substring(11, 16);
					} else {
						originalTime = model.add_time.substring(5, 10);
					}

					String status = "";

					// race_status is split on "-" and needs exactly two parts. A second part equal
					// to wei, ban or quan picks that stage's string. Otherwise a first part of "F"
					// or "S" prefixes the second part as a minute, so "F-30" gives the
					// shang_ban_chang text plus " 30'". Any other shape leaves status empty.
					String[] timearray = model.commentInfo.race_status.split("-");
					if (timearray.length == 2) {
						if (timearray[1].trim().equals(wei)) {
							status = this.context.getResources().getString(R.string.sai_qian);
						} else if (timearray[1].trim().equals(ban)) {
							status = this.context.getResources().getString(R.string.zhong_chang);
						} else if (timearray[1].trim().equals(quan)) {
							status = this.context.getResources().getString(R.string.sai_hou);
						} else {
							if (timearray[0].trim().equals("F")) {
								status = this.context.getResources().getString(R.string.shang_ban_chang) + " " + timearray[1].trim() + "'";
							} else if (timearray[0].trim().equals("S")) {
								status = this.context.getResources().getString(R.string.xia_ban_chang) + " " + timearray[1].trim() + "'";
							}
						}
					}

					String res = "";
					// race_score is split on ",". With exactly two parts, "1,4" gives the bi_fen
					// text + "1, " + the jiaoqiu text + "4". Any other count leaves res empty.
					String[] temp = model.commentInfo.race_score.split(",");

					if (temp.length == 2) {
						res = this.context.getResources().getString(R.string.bi_fen) + temp[0] + ", " + this.context.getResources().getString(R.string.jiaoqiu) + temp[1];
					}

					// Suffix rules: nothing when both parts are empty, "(res)" when there is no
					// status, "(status)" alone when status is "After" or res is empty, and
					// "(status, res)" otherwise.
					if (status.equals("") && res.equals("")) {
						h.tv_time.setText(originalTime);
					} else if (status.equals("")) {
						h.tv_time.setText(originalTime + " (" + res + ")");
					} else if (status.equals("After")) {
						h.tv_time.setText(originalTime + " (" + status + ")");
					} else {
						if (res.equals("")) {
							h.tv_time.setText(originalTime + " (" + status + ")");
						} else {
							h.tv_time.setText(originalTime + " (" + status + ", " + res + ")");
						}
					}
				} else {
					// Other post types show HH:mm for today and chars 5-15 of add_time for earlier
					// days.
					if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10).equals(model.add_time.substring(0, 10))) {
						originalTime = model.add_time.substring(11, 16);
					} else {
						originalTime = model.add_time.substring(5, 16);
					}

					h.tv_time.setText(originalTime);
				}

				// Concatenating with "" turns the count into text. Passing the int straight to
				// setText would be read as a string resource id.
				h.tv_commont_cnt.setText("" + model.comment_cnt);

				// Without a token the menu opens the login screen instead. The third dialog
				// argument is 3 for the viewer's own post, 2 when userInfo.is_followed is 1, and 1
				// otherwise.
				h.img_operation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (token != null && !token.equals("")) {
							// The stored user_id falls back to 0 when absent.
							if (model.user_id == sp.getInt("user_id", 0)) {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 3, model.user_id, model.id, 5, model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								if (userInfo.is_followed == 1) {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 2, model.user_id, model.id, 5, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, 1, model.user_id, model.id, 5, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							Intent it = new Intent();
							it.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
							it.putExtra("from", "Activity_Main");
							startActivity(it);
						}
					}
				});

				// A linked race with status_num -1 is hidden. Otherwise its view is redrawn from
				// scratch on every bind.
				if (model.is_have_tongbu_race) {
					if (model.diaryInfo_tongbu_race.status_num == -1) {
						h.layout_tongbu_race.setVisibility(View.GONE);
					} else {
						h.layout_tongbu_race.setVisibility(View.VISIBLE);
						// Holders are recycled, so the previous row's race view has to go before
						// the new one is added, or views would stack up.
						h.layout_tongbu_race.removeAllViewsInLayout();
						View view = MarketUtils.DrawRaceView(Activity_YongHuZhuYe.this, model.diaryInfo_tongbu_race, ScreenWidth);
						h.layout_tongbu_race.addView(view);
					}
				} else {
					h.layout_tongbu_race.setVisibility(View.GONE);
				}

				// Match comment posts show the comment text plus a race card in
				// layout_zhuanfapinglun. The title, pictures and pick area are hidden.
				if (model.sync_type.equals("race_comment")) {

					h.layout_zhuanfajingcai.setVisibility(View.GONE);
					h.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					h.img_tupian.setVisibility(View.GONE);
					h.layout_tupian.setVisibility(View.GONE);

					// Clears whatever a previously bound post left in this recycled container.
					h.layout_zhuanfapinglun.removeAllViewsInLayout();

					h.tv_title.setVisibility(View.GONE);
					h.tv_content.setVisibility(View.VISIBLE);

					h.tv_content.setText(model.commentInfo.comment);

					// Cached cards are keyed by post id and keep what was drawn at first bind.
					// Changed scores or a changed star for the same id only show once its entry is
					// removed.
					if (dongtaiHashMap.containsKey(model.id)) {

						// Reuse the cached race view, detaching it from its previous parent first
						View convertView = dongtaiHashMap.get(model.id);

						// A View can have only one parent, and addView on a view that still has
						// one throws IllegalStateException. The old parent is the container of
						// whichever holder last showed this card, so emptying it frees the card.
						final ViewGroup parent = (ViewGroup) convertView.getParent();

						if (parent != null) {
							parent.removeAllViews();
						}

						h.layout_zhuanfapinglun.addView(convertView);
					} else {

						View convertView;

						// The card layout follows the match state: status_num -1 gives the short
						// invalid card, status quan the finished card, wei the upcoming card, and
						// anything else the in-progress card.
						if (model.diaryInfo.status_num == -1) {
							// Inflated with a null parent, so the layout root's layout_ attributes
							// are not applied.
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);

							TextView tv = (TextView) convertView.findViewById(R.id.tv_content);
							// race_time must be at least 10 characters long. Chars 5-9 follow the
							// team names.
							tv.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5, 10));

							h.layout_zhuanfapinglun.addView(convertView);

						} else if (model.diaryInfo.status.equals(quan)) {

							convertView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_status);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							// The finished card reads its counts from race_end, while the
							// in-progress card reads them from race_data.
							status.setText(model.diaryInfo.status);

							host_qiu.setText("" + model.diaryInfo.race_end.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_end.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_end.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_end.guest_corner);

							league.setText(model.diaryInfo.leaguesInfo.name);

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));

							// The team name views carry the league name and the race id as tags.
							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							// Each card count is shown only when it is above zero.
							if (model.diaryInfo.race_end.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_end.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_end.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_end.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_end.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							// A tap calls Fav when is_faved is 0 and UnFav when it is 1, and does
							// nothing for any other value. The star image is set only at bind
							// time.
							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (model.diaryInfo.is_faved == 0) {
										Fav(model.diaryInfo.id);
									} else if (model.diaryInfo.is_faved == 1) {
										UnFav(model.diaryInfo.id);
									}
								}
							});

							// Shows the first 16 characters of race_time. Shorter values throw.
							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							// The odds line is chu and a colon, then three handicaps joined by " /
							// ". rangfen goes through JiSuanPankou_1, daxiao and corner through
							// JiSuanPankou.
							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							// The timeline gets the screen width less 20 dp.
							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							h.layout_zhuanfapinglun.addView(convertView);

						} else if (model.diaryInfo.status.equals(wei)) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);
							TextView status = (TextView) convertView.findViewById(R.id.tv_stat);
							ImageView trend = (ImageView) convertView.findViewById(R.id.img_stat);
							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);
							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);
							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							league.setText(model.diaryInfo.leaguesInfo.name);
							host_team.setText(model.diaryInfo.hostTeam.name);
							guest_team.setText(model.diaryInfo.guestTeam.name);

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							// Rankings show only when both sides have one above zero, so the two
							// brackets appear together or not at all.
							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							// The live icon shows for any nonzero live value.
							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							if (model.diaryInfo.is_faved == 1) {
								trend.setImageResource(R.drawable.star_activity);
							} else {
								trend.setImageResource(R.drawable.star_normal);
							}

							trend.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									// Favoriting from this card needs a token. Without one the
									// login screen opens.
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							h.layout_zhuanfapinglun.addView(convertView);

						} else {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_time);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_live);

							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_hp);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							// The in-progress status gets a minute mark, unless it equals ban,
							// which is shown as is.
							if (model.diaryInfo.status.equals(ban)) {
								status.setText(model.diaryInfo.status);
							} else {
								status.setText(model.diaryInfo.status + "'");
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							league.setText(model.diaryInfo.leaguesInfo.name);

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							host_qiu.setText("" + model.diaryInfo.race_data.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_data.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_data.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_data.guest_corner);

							if (model.diaryInfo.race_data.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_data.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_data.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_data.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_data.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));
							racetime.setTextColor(getResources().getColor(R.color.gray_1));

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							h.layout_zhuanfapinglun.addView(convertView);
						}

						// Tapping a card whose match has status_num -1 only shows a toast.
						// Otherwise the race detail screen opens with the race id and the league
						// name.
						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (model.diaryInfo.status_num == -1) {
									Toast.makeText(Activity_YongHuZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});

						// Later binds of this post reuse this card instead of inflating and
						// filling it again.
						dongtaiHashMap.put(model.id, convertView);
					}
				}

				else if (model.sync_type.equals("jingcai")) {
					// Pick posts show the pick view stacked above a race card inside one vertical
					// wrapper.
					h.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					h.layout_zhuanfapinglun.setVisibility(View.GONE);
					h.img_tupian.setVisibility(View.GONE);
					h.layout_tupian.setVisibility(View.GONE);

					// Clears whatever a previously bound post left in this recycled container.
					h.layout_zhuanfajingcai.removeAllViews();

					h.tv_title.setVisibility(View.GONE);

					// The reason shows only when it is non-empty and can_view_jingcai is 1.
					if (model.jingcaiInfo.reason.equals("")) {
						h.tv_content.setVisibility(View.GONE);
					} else {
						if (model.jingcaiInfo.can_view_jingcai == 1) {
							h.tv_content.setVisibility(View.VISIBLE);
							h.tv_content.setText(model.jingcaiInfo.reason);
						} else {
							h.tv_content.setVisibility(View.GONE);
						}
					}

					// Detached the same way as a cached race card. Here the cached view is the
					// wrapper, so the pick view and the race card move together.
					if (dongtaiHashMap.containsKey(model.id)) {
						View convertView = dongtaiHashMap.get(model.id);

						final ViewGroup parent = (ViewGroup) convertView.getParent();

						if (parent != null) {
							parent.removeAllViews();
						}

						h.layout_zhuanfajingcai.addView(convertView);
					} else {

						View convertView;

						// The wrapper groups the pick view and the race card so they can be cached
						// and re-parented as one.
						LinearLayout parentView = new LinearLayout(Activity_YongHuZhuYe.this);
						parentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						parentView.setOrientation(LinearLayout.VERTICAL);

						convertView = MarketUtils.DrawJingCaiView(Activity_YongHuZhuYe.this, model.jingcaiInfo);

						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// Free picks, and paid picks already viewable, open the detail
								// screen with the race header data and the pick as a Serializable
								// extra. Other paid picks ask to buy, and only a logged-in viewer
								// gets that question.
								if (model.jingcaiInfo.shoufei_coin == 0) {

									Intent it = new Intent();
									it.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
									it.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									it.putExtra("hostName", model.diaryInfo.hostTeam.name);
									it.putExtra("guestName", model.diaryInfo.guestTeam.name);
									it.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									it.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									it.putExtras(bundle);
									startActivity(it);
								} else {

									if (model.jingcaiInfo.can_view_jingcai == 1) {

										Intent it = new Intent();
										it.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
										it.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										it.putExtra("hostName", model.diaryInfo.hostTeam.name);
										it.putExtra("guestName", model.diaryInfo.guestTeam.name);
										it.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										it.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										it.putExtras(bundle);
										startActivity(it);
									} else {
										if (token != null && !token.equals("")) {
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
											builder.setCannel(true);
											// The question includes the coin price. Only OK calls
											// BuyJingCai, and the dialog closes on either button.
											builder.setMessage("Sure to buy the expert Pick'em with " + model.jingcaiInfo.shoufei_coin + " coins?");
											builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											});
											builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {
													BuyJingCai(model);
													dialog.dismiss();
												}
											});
											builder.create().show();
										} else {
											Intent it = new Intent();
											it.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
											it.putExtra("from", "Activity_YongHuZhuYe");
											startActivity(it);
										}
									}
								}
							}
						});

						parentView.addView(convertView);

						// The same four race card variants as for match comments, restyled with
						// dongtai_bg_1. The league row is hidden on every variant except the
						// invalid card.
						if (model.diaryInfo.status_num == -1) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							TextView tv = (TextView) convertView.findViewById(R.id.tv_content);
							tv.setText(model.diaryInfo.leaguesInfo.short_name + "  " + model.diaryInfo.hostTeam.name + " VS " + model.diaryInfo.guestTeam.name + "  " + model.diaryInfo.race_time.substring(5,
									10));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else if (model.diaryInfo.status.equals(quan)) {

							convertView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);
							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_status);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							status.setText(model.diaryInfo.status);

							host_qiu.setText("" + model.diaryInfo.race_end.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_end.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_end.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_end.guest_corner);

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_end.guest_redcard,
									model.diaryInfo.race_end.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.race_end.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_end.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_end.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_end.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_end.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_end.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (model.diaryInfo.is_faved == 0) {
										Fav(model.diaryInfo.id);
									} else if (model.diaryInfo.is_faved == 1) {
										UnFav(model.diaryInfo.id);
									}
								}
							});

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
									+ " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else if (model.diaryInfo.status.equals(wei)) {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);
							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);
							TextView status = (TextView) convertView.findViewById(R.id.tv_stat);
							ImageView trend = (ImageView) convertView.findViewById(R.id.img_stat);
							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);
							TextView racetime = (TextView) convertView.findViewById(R.id.tv_time);
							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_gp);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							host_team.setText(model.diaryInfo.hostTeam.name);
							guest_team.setText(model.diaryInfo.guestTeam.name);

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap) + " / "
									+ MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));

							if (model.diaryInfo.is_faved == 1) {
								trend.setImageResource(R.drawable.star_activity);
							} else {
								trend.setImageResource(R.drawable.star_normal);
							}

							trend.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);

						} else {
							convertView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);

							LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
							LinearLayout layout_leagueName = (LinearLayout) convertView.findViewById(R.id.layout_leagueName);

							TextView league = (TextView) convertView.findViewById(R.id.tv_leagueName);

							TextView status = (TextView) convertView.findViewById(R.id.tv_time);

							TextView host_qiu = (TextView) convertView.findViewById(R.id.tv_hg);
							TextView guest_qiu = (TextView) convertView.findViewById(R.id.tv_gg);

							TextView host_jiao = (TextView) convertView.findViewById(R.id.tv_hc);
							TextView guest_jiao = (TextView) convertView.findViewById(R.id.tv_gc);

							ImageView img_fav = (ImageView) convertView.findViewById(R.id.img_stat);

							TextView host_team = (TextView) convertView.findViewById(R.id.tv_hn);
							TextView host_hong = (TextView) convertView.findViewById(R.id.tv_hr);
							TextView host_huang = (TextView) convertView.findViewById(R.id.tv_hy);

							TextView guest_team = (TextView) convertView.findViewById(R.id.tv_gn);
							TextView guest_hong = (TextView) convertView.findViewById(R.id.tv_gr);
							TextView guest_huang = (TextView) convertView.findViewById(R.id.tv_gy);

							TextView oddsinfo = (TextView) convertView.findViewById(R.id.tv_chupan);

							TextView racetime = (TextView) convertView.findViewById(R.id.tv_live);

							ImageView img_live = (ImageView) convertView.findViewById(R.id.img_live_video);

							TextView host_pm = (TextView) convertView.findViewById(R.id.tv_hp);
							TextView guest_pm = (TextView) convertView.findViewById(R.id.tv_hp);

							RelativeLayout layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);

							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							layout_leagueName.setVisibility(View.GONE);

							if (model.diaryInfo.status.equals(ban)) {
								status.setText(model.diaryInfo.status);
							} else {
								status.setText(model.diaryInfo.status + "'");
							}

							if (model.diaryInfo.live == 0) {
								img_live.setVisibility(View.GONE);
							} else {
								img_live.setVisibility(View.VISIBLE);
							}

							host_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm, model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
							guest_team.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, model.diaryInfo.race_data.guest_redcard,
									model.diaryInfo.race_data.guest_yellowcard));

							guest_team.setTag(model.diaryInfo.leaguesInfo.name);
							host_team.setTag(model.diaryInfo.id);

							if (model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
								host_pm.setVisibility(View.VISIBLE);
								guest_pm.setVisibility(View.VISIBLE);
								host_pm.setText("[" + model.diaryInfo.host_pm + "]");
								guest_pm.setText("[" + model.diaryInfo.guest_pm + "]");
							} else {
								host_pm.setVisibility(View.GONE);
								guest_pm.setVisibility(View.GONE);
							}

							host_qiu.setText("" + model.diaryInfo.race_data.host_goal);
							guest_qiu.setText("" + model.diaryInfo.race_data.guest_goal);

							host_jiao.setText("" + model.diaryInfo.race_data.host_corner);
							guest_jiao.setText("" + model.diaryInfo.race_data.guest_corner);

							if (model.diaryInfo.race_data.host_redcard > 0) {
								host_hong.setVisibility(View.VISIBLE);
								host_hong.setText("" + model.diaryInfo.race_data.host_redcard);
							} else {
								host_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.host_yellowcard > 0) {
								host_huang.setVisibility(View.VISIBLE);
								host_huang.setText("" + model.diaryInfo.race_data.host_yellowcard);
							} else {
								host_huang.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_redcard > 0) {
								guest_hong.setVisibility(View.VISIBLE);
								guest_hong.setText("" + model.diaryInfo.race_data.guest_redcard);
							} else {
								guest_hong.setVisibility(View.GONE);
							}

							if (model.diaryInfo.race_data.guest_yellowcard > 0) {
								guest_huang.setVisibility(View.VISIBLE);
								guest_huang.setText("" + model.diaryInfo.race_data.guest_yellowcard);
							} else {
								guest_huang.setVisibility(View.GONE);
							}

							oddsinfo.setText(chu + "： " + MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap) + " / " + MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
									+ " / " + MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));

							racetime.setText(model.diaryInfo.race_time.substring(0, 16));
							racetime.setTextColor(getResources().getColor(R.color.gray_1));

							if (model.diaryInfo.is_faved == 1) {
								img_fav.setImageResource(R.drawable.star_activity);
							} else {
								img_fav.setImageResource(R.drawable.star_normal);
							}

							img_fav.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {

									if (token != null && !token.equals("")) {
										if (model.diaryInfo.is_faved == 0) {
											Fav(model.diaryInfo.id);
										} else if (model.diaryInfo.is_faved == 1) {
											UnFav(model.diaryInfo.id);
										}
									} else {
										Intent intent = new Intent();
										intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
										intent.putExtra("from", "Activity_YongHuZhuYe");
										startActivity(intent);
									}
								}
							});

							MarketUtils.DrawTimeBase_QuanPing(Activity_YongHuZhuYe.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, (ScreenWidth - MarketUtils.dip2px(this.context, 20.0F)));

							parentView.addView(convertView);

							h.layout_zhuanfajingcai.addView(parentView);
						}

						// convertView now points at the race card, not the pick view, so this tap
						// opens the race while the pick view keeps its own listener.
						convertView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (model.diaryInfo.status_num == -1) {
									Toast.makeText(Activity_YongHuZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});

						// The wrapper is cached rather than the race card, so a later bind re-adds
						// both views.
						dongtaiHashMap.put(model.id, parentView);
					}
				} else {

					// Title and body may hold HTML markup, which Html.fromHtml renders.
					if (model.title.equals("")) {
						h.tv_title.setVisibility(View.GONE);
					} else {
						h.tv_title.setVisibility(View.VISIBLE);
						h.tv_title.setText(Html.fromHtml(model.title));
					}
					// New-editor posts show summary. Others show dongtai, and hide the body when
					// dongtai is empty.
					if (model.new_editor == 1) {
						h.tv_content.setVisibility(View.VISIBLE);

						String summary = model.summary;

						h.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(summary)));
					} else {
						if (model.dongtai.equals("")) {
							h.tv_content.setVisibility(View.GONE);
						} else {
							h.tv_content.setVisibility(View.VISIBLE);

							String dongtai = model.dongtai;

							// Highlight mentioned users
							if (model.at_userVec != null && model.at_userVec.size() > 0) {
								// Each mentioned name's "@name" is wrapped in a colored font tag.
								// String.replace covers every occurrence in the text.
								for (int m = 0; m < model.at_userVec.size(); m++) {
									FollowerInfo atModel = model.at_userVec.get(m);
									int index = dongtai.indexOf("@" + atModel.username);
									if (index >= 0) {
										dongtai = dongtai.replace("@" + atModel.username, "<font color='#1B91EA'>" + "@" + atModel.username + "</font>");
									}
								}
							}

							h.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
						}
					}

					h.layout_zhuanfajingcai.setVisibility(View.GONE);
					h.layout_zhuanfapinglun.setVisibility(View.GONE);

					// When dongtai is empty, the post gets the full grid from SetPicture_DongTai.
					// Otherwise it shows only the first picture's picture_f as a 100x70 dp
					// center-cropped thumbnail. The check uses dongtai even for new-editor posts.
					if (model.pictureVec != null && model.pictureVec.size() > 0) {
						if (model.dongtai.equals("")) {
							h.img_tupian.setVisibility(View.GONE);
							h.layout_tupian.setVisibility(View.VISIBLE);
							h.layout_tupian.removeAllViewsInLayout();

							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_YongHuZhuYe.this, Activity_YongHuZhuYe.this, model.pictureVec, h.layout_tupian);
						} else {
							h.img_tupian.setVisibility(View.VISIBLE);
							h.layout_tupian.setVisibility(View.GONE);

							String photo_urlString = model.pictureVec.get(0).picture_f;

							int stageWidth = MarketUtils.dip2px(this.context, 100.0F);
							int stageHeight = MarketUtils.dip2px(this.context, 70.0F);
							Picasso.with(this.context).load(photo_urlString).placeholder(R.drawable.zhuanti_default).resize(stageWidth, stageHeight).centerCrop().into(h.img_tupian);
						}
					} else {
						h.img_tupian.setVisibility(View.GONE);
						h.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * A null or empty token counts as logged out throughout the adapter. ban, quan and wei are
	 * compared against race status strings, and chu prefixes the odds line.
	 */
	private String token, ban, chu, quan, wei;
	/**
	 * Supplies the viewer's user_id for the own-post check.
	 */
	private SharedPreferences sp;
	/**
	 * Its is_followed picks the menu variant for posts that are not the viewer's own.
	 */
	private UserInfo userInfo;

	private int user_id;

	/**
	 * Rows are bound by position, and each row holds its post in dongtaiInfo.
	 */
	private Vector<DongTaiInfo_1> dongtaiVec_show;

	/**
	 * Maps a post id to the race card or pick wrapper built for it. A hit skips all inflation and
	 * data binding for that card.
	 */
	private HashMap<Integer, View> dongtaiHashMap = new HashMap<Integer, View>();

}
