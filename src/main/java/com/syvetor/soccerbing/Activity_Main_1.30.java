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
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * This activity hosts the DongTaiGuanFangAdapter feed. It is its own click listener and its own
 * refresh and load listener for SwipeRecyclerView.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, 
		SwipeRecyclerView.OnRefreshAndLoadListener {
	
	private RelativeLayout layout;
	private SharedPreferences sp;
	
	private Vector<DongTaiInfo> dongtaiInfoVec_guanfang;
	/**
	 * This is the total count that the footer compares with the loaded size.
	 */
	private int total_guanfang;
	/**
	 * This pixel width is passed to every race drawing helper.
	 */
	private int ScreenWidth;

	/**
	 * This maps a post id to the embedded view built for it, shared across all holders of the
	 * adapter.
	 */
	private HashMap<Integer, View> dongtaiHashMap_me;

	private String token;
	private String ban, wei, quan;
	private String chu;
	private TextView tv_leagueName, tv_status;
	
	/**
	 * This adapter binds zt rows, regular post rows and the loading footer from
	 * dongtaiInfoVec_guanfang.
	 */
	public class DongTaiGuanFangAdapter extends SwipeRecyclerViewAdapter {

		/**
		 * Both are taken from the enclosing activity when the adapter is built, so the adapter
		 * lives only as long as that activity.
		 */
		private Context context = Activity_Main_1.this;
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
		
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			// Row kinds are told apart by holder class. For item rows, position is used as the
			// index into dongtaiInfoVec_guanfang with no offset.
			if(holder instanceof FooterViewHolder) {
				FooterViewHolder fvh = (FooterViewHolder) holder;
				// The footer spinner is hidden once the loaded count reaches total_guanfang. This
				// method only hides it and never makes it visible again.
				if(dongtaiInfoVec_guanfang.size() >= total_guanfang) {
					fvh.footerRiv.setVisibility(View.GONE);
				} else {
					// Rotation starts only while the spinner is still visible and isComplete is
					// false.
					if(fvh.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
						fvh.footerRiv.startRotate();
					}
				}
			} else if(holder instanceof ItemViewHolder_zt) {
				final DongTaiInfo tempModel_zhuanti = dongtaiInfoVec_guanfang.get(position);
				ItemViewHolder_zt holder_zt = (ItemViewHolder_zt) holder;
				holder_zt.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("model", tempModel_zhuanti);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				// Only the first picture's picture_t is loaded, fitted to img_pic with
				// zhuanti_default as the placeholder.
				if(tempModel_zhuanti.pictureVec != null && tempModel_zhuanti.pictureVec.size() > 0) {
					Picasso.with(context).load(tempModel_zhuanti.pictureVec.get(0).picture_t).fit().placeholder(R.drawable.zhuanti_default).into(holder_zt.img_pic);
				} 
				holder_zt.tv_title.setText(tempModel_zhuanti.title);
				holder_zt.tv_summary.setText(tempModel_zhuanti.summary);
				holder_zt.tv_username.setText(tempModel_zhuanti.username);
				@SuppressWarnings("static-access")
				String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
				String add_time = "";
				// A post from today shows "HH:mm" (characters 11 to 16), and one from any other
				// day shows "MM/dd" (characters 5 to 10). An add_time shorter than 16 characters
				// throws StringIndexOutOfBoundsException.
				if(sdf.equals(tempModel_zhuanti.add_time.substring(0, 10))) {
					add_time = tempModel_zhuanti.add_time.substring(11, 16);
				} else {
					add_time = tempModel_zhuanti.add_time.substring(5, 10);
				}
				holder_zt.tv_time.setText(add_time);
				holder_zt.tv_commont_cnt.setText(tempModel_zhuanti.comment_cnt+"");
				// Posts by user_id 35439 hide the operation menu and use the yinglilv_zheng name
				// color. Every other author gets the menu and yinglilv_fu.
				if(tempModel_zhuanti.user_id == 35439) {
					holder_zt.img_operation.setVisibility(View.GONE);
					holder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					holder_zt.img_operation.setVisibility(View.VISIBLE);
					holder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				holder_zt.img_operation.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null or empty token means no login. The tap then opens Activity_Login
						// with from=Activity_Main instead of the menu. The same guard appears on
						// every action that needs an account.
						if(token != null && !token.equals("")) {
							if(tempModel_zhuanti.is_followed == 1) {
								// The third Builder argument is 2 for a followed author and 1
								// otherwise. The regular item uses 3 for the user's own post.
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 2, 
										tempModel_zhuanti.user_id,tempModel_zhuanti.id, 1,tempModel_zhuanti.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 1,
										tempModel_zhuanti.user_id,tempModel_zhuanti.id, 1, tempModel_zhuanti.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});
			} else if(holder instanceof ItemViewHolder) {
				final DongTaiInfo model = dongtaiInfoVec_guanfang.get(position);

				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				ItemViewHolder holder1 = (ItemViewHolder) holder;
				creator.into(holder1.img_userhead);
				holder1.img_uservip.setVisibility(View.GONE);
				holder1.img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(token != null && !token.equals("")) {
							// Tapping the user's own avatar sends the
							// com.syvetor.soccerbing.gerenzhuye broadcast instead of starting an
							// activity. The stored user_id defaults to 0 when absent.
							if(model.user_id == sp.getInt("user_id", 0)) {
								Intent intent = new Intent();
								intent.setAction("com.syvetor.soccerbing.gerenzhuye");
								sendBroadcast(intent);
							} else {
								// Author 35439 opens Activity_ZhuanTi_GuanFang, and any other
								// author opens Activity_YongHuZhuYe. Both receive the author id as
								// "userid".
								if(model.user_id == 35439) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_GuanFang.class);
									intent.putExtra("userid", model.user_id); 
									startActivity(intent);
								} else {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
									intent.putExtra("userid", model.user_id);
									startActivity(intent);
								}
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});

				holder1.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts with new_editor == 1 open Activity_ZhuanTi_Detail, and others open
						// Activity_DongTaiDetail. Both get only the post id, whereas the zt row
						// passes the whole model as a serializable "model" extra.
						if(model.new_editor == 1) {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});
				// The same 35439 rule as the zt row decides the menu and name color.
				if(model.user_id == 35439) {
					holder1.img_operation.setVisibility(View.GONE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					holder1.img_operation.setVisibility(View.VISIBLE);
					holder1.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				holder1.img_operation.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(token != null && !token.equals("")) {
							// The own-post check compares against the stored user_id. Own posts
							// get mode 3, whatever is_followed says.
							if(model.user_id == sp.getInt("user_id", 0)) {
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
										Activity_Main_1.this, Activity_Main_1.this, 3, model.user_id, model.id, 1, model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							} else {
								if(model.is_followed == 1) {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
											Activity_Main_1.this, Activity_Main_1.this, 2, 
											model.user_id,model.id, 1,model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(
											Activity_Main_1.this, Activity_Main_1.this, 1,
											model.user_id,model.id, 1, model.is_closed);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}
					}
				});
				holder1.tv_username.setText(model.username);

				// League posts need leagueInfo to be non-null. The tag reads "#" plus the league
				// name, and a tap opens that league's page with its name and id.
				if(model.is_liansaizixun == 1) {
					holder1.tv_bangdan.setVisibility(View.VISIBLE);
					holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					holder1.tv_bangdan.setText("#"+model.leagueInfo.name);
					holder1.tv_bangdan.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
							intent.putExtra("league_name", model.leagueInfo.name);
							intent.putExtra("league_id", model.leagueInfo.id);
							startActivity(intent);
						}
					});
				} else {
					// Other posts show the author's ranking text. GetUserBangDanType chooses
					// between yinglilv_zheng and raceview_lishi_blue.
					holder1.tv_bangdan.setText(MarketUtils.GetUserBangDan_All(
							Activity_Main_1.this, model.bangdan_type, model.bangdan_order, model.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(model.bangdan_type)) {
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						holder1.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}

				// is top
				if(model.is_user_top == 1) {
					 holder1.img_is_top.setVisibility(View.VISIBLE);
				} else if(model.is_top == 1) {
					holder1.img_is_top.setVisibility(View.VISIBLE);
				} else {
					holder1.img_is_top.setVisibility(View.GONE);
				}
				// race_comment rows add the live race status and score from commentInfo to the
				// time label.
				if(model.sync_type.equals("race_comment")) {
					@SuppressWarnings("static-access")
					String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
					String add_time = "";
					if(sdf.equals(model.add_time.substring(0, 10))) {
						add_time = model.add_time.substring(11, 16);
					} else {
						add_time = model.add_time.substring(5, 10);
					}

					String race_status = "";
					// race_status is read as "<prefix>#<value>". If the value equals wei, ban or
					// quan, it maps to a fixed label whatever the prefix. Otherwise prefix F gives
					// the shang_ban_chang string plus the minute, and S gives the xia_ban_chang
					// string plus the minute. For example, "F#23" gives that string + " 23'". Any
					// other split length or prefix leaves race_status empty.
					String[] tttarray = model.commentInfo.race_status.split("#");
					if(tttarray.length == 2) {
						if(tttarray[1].trim().equals(wei)) {
							race_status = context.getResources().getString(R.string.sai_qian);
						} else if(tttarray[1].trim().equals(ban)) {
							race_status = context.getResources().getString(R.string.zhong_chang);
						} else if(tttarray[1].trim().equals(quan)) {
							race_status = context.getResources().getString(R.string.sai_hou);
						} else {
							if(tttarray[0].trim().equals("F")) {
								race_status = context.getResources().getString(R.string.shang_ban_chang) + " "
										+ tttarray[1].trim()
										+ "'";
							} else if(tttarray[0].trim().equals("S")) {
								race_status = context.getResources().getString(R.string.xia_ban_chang) + " "
										+ tttarray[1].trim()
										+ "'";
							}
						}
					}

					String race_score = "";
					// The score string is split on ",". Exactly two parts "a,b" give bi_fen + a +
					// ", " + jiaoqiu + b. Any other count gives no score text.
					String[] scorearray = model.commentInfo.race_score.split(",");
					if(scorearray.length == 2) {
						race_score = context.getResources().getString(R.string.bi_fen) 
								+ scorearray[0] + ", " 
								+ context.getResources().getString(R.string.jiaoqiu) 
								+ scorearray[1];
					}

					// Each non-empty part is appended to add_time inside parentheses. When both
					// are present they are joined as "(status, score)". When both are empty, only
					// the bare time shows.
					if(race_status.equals("") && race_score.equals("")) {
						holder1.tv_time.setText(add_time);
					} else if(race_status.equals("")) {
						holder1.tv_time.setText(add_time + " (" + race_score + ")");
					} else if(race_status.equals("After")){
						holder1.tv_time.setText(add_time + " (" + race_status + ")");
					} else if(race_score.equals("")) {
						holder1.tv_time.setText(add_time + " (" + race_status + ")");
					} else {
						holder1.tv_time.setText(add_time + " (" + race_status + ", " + race_score + ")");
					}

				} else {
					@SuppressWarnings("static-access")
					String sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()).substring(0, 10);
					String add_time = "";
					if(sdf.equals(model.add_time.substring(0, 10))) {
						add_time = model.add_time.substring(11, 16);
					} else {
						// Here an earlier day shows "MM/dd HH:mm" (characters 5 to 16). The
						// race_comment and zt rows show only "MM/dd" in that case.
						add_time = model.add_time.substring(5, 16);
					}
					holder1.tv_time.setText(add_time);
				}
				holder1.tv_commont_cnt.setText(model.comment_cnt+"");

				// 同步赛事  
				if(model.is_have_tongbu_race) {
					// status_num == -1 hides the synced race. Otherwise the race view is cleared
					// and drawn again on every bind, unlike the cached blocks further down.
					if(model.diaryInfo_tongbu_race.status_num == -1) {
						holder1.layout_tongbu_race.setVisibility(View.GONE);
					} else {
						holder1.layout_tongbu_race.setVisibility(View.VISIBLE);
						holder1.layout_tongbu_race.removeAllViewsInLayout();
						View view = MarketUtils.DrawRaceView(Activity_Main_1.this, model.diaryInfo_tongbu_race, ScreenWidth);
						holder1.layout_tongbu_race.addView(view);
					}
				} else {
					holder1.layout_tongbu_race.setVisibility(View.GONE);
				}

				// 显示赛事点评 或者 竞猜
				if(model.sync_type.equals("race_comment")) {
					holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.removeAllViewsInLayout();
					holder1.tv_title.setVisibility(View.GONE);
					holder1.tv_content.setVisibility(View.VISIBLE);	
					holder1.tv_content.setText(Html.fromHtml(model.commentInfo.comment));
					// The race block of a race_comment post is built only on the first bind of
					// each model.id. Later binds reattach the view stored in dongtaiHashMap_me
					// without running any of the setup below, so fields read here are not re-read
					// then.
					if(!dongtaiHashMap_me.containsKey(model.id)) {
						View view; 
						// status_num == -1 uses the short wuxiao layout, showing the short league
						// name, both team names and the "MM/dd" part of race_time.
						if(model.diaryInfo.status_num==-1){
							view = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
							tv_content.setText(model.diaryInfo.leaguesInfo.short_name+"  "+
									model.diaryInfo.hostTeam.name+" VS "+model.diaryInfo.guestTeam.name+"  "+
									model.diaryInfo.race_time.substring(5, 10));
							holder1.layout_zhuanfapinglun.addView(view);
						}else{
							// The layout depends on status. A status equal to quan gets the yjjs_1
							// layout filled from race_end. One equal to wei gets the jjks layout
							// with no score. Anything else gets the zzjx_1 layout filled from
							// race_data.
							if(model.diaryInfo.status.equals(quan)) {
								view = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								// These locals hide the activity fields tv_leagueName and
								// tv_status, which are not touched here.
								TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
								TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
								TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
								TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
								TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
								TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
								ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
								TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
								TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
								TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
								TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
								TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
								TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
								TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
								TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
								RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
								TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
								tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
								tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
								tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
										model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
								tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
										model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);

								// The rank brackets show only when both host_pm and guest_pm are
								// positive. For example, 3 and 12 give "[3]" and "[12]". If either
								// is 0, both are hidden.
								if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								} else {
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								// Each card counter shows only when it is above zero. At zero it
								// is hidden rather than showing "0".
								if(model.diaryInfo.race_end.host_yellowcard > 0) {
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
								} else {
									tv_hy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_redcard > 0) {
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
								} else {
									tv_hr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_yellowcard > 0) {
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
								} else {
									tv_gy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_redcard > 0) {
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
								} else {
									tv_gr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.is_faved == 1) {
									img_stat.setImageResource(R.drawable.star_activity);
								} else {
									img_stat.setImageResource(R.drawable.star_normal);
								}
								// is_faved is read when the star is tapped, not when the row was
								// bound. A value other than 0 or 1 does nothing.
								img_stat.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals("")) {
											if(model.diaryInfo.is_faved == 0) {
												Fav(model.diaryInfo.id);
											} else if(model.diaryInfo.is_faved == 1) {
												UnFav(model.diaryInfo.id);
											}
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								});

								// race_time must have at least 16 characters, and only the first
								// 16 are shown.
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								// The odds line is chu, a full-width colon, then three handicaps
								// joined by " / ". The first is formatted by JiSuanPankou_1 and
								// the other two by JiSuanPankou.
								tv_chupan.setText(chu+"： "+
										MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
								// The timeline width is the screen width minus 20 dp, converted to
								// pixels before the subtraction.
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
								holder1.layout_zhuanfapinglun.addView(view);
							} else {
								if(model.diaryInfo.status.equals(wei)) {
									view = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
									TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
									TextView tv_stat = (TextView) view.findViewById(R.id.tv_stat);
									ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
									TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
									TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
									TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
									ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) view.findViewById(R.id.tv_gp);

									tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
									tv_hn.setText(model.diaryInfo.hostTeam.name);
									tv_gn.setText(model.diaryInfo.guestTeam.name);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);

									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}

									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
									// focus 1 to 5 picks the numbered small star, in the active or
									// normal set according to is_faved. focus 0 picks the plain
									// star. Any other focus value, or an is_faved outside 0 and 1,
									// leaves the image the layout was inflated with.
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									holder1.layout_zhuanfapinglun.addView(view);
								} else {
									view = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
									TextView tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
									TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
									TextView tv_hg = (TextView) view.findViewById(R.id.tv_hg);
									TextView tv_gg = (TextView) view.findViewById(R.id.tv_gg);
									TextView tv_hc = (TextView) view.findViewById(R.id.tv_hc);
									TextView tv_gc = (TextView) view.findViewById(R.id.tv_gc);
									ImageView img_stat = (ImageView) view.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) view.findViewById(R.id.tv_hn);
									TextView tv_hr = (TextView) view.findViewById(R.id.tv_hr);
									TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
									TextView tv_gn = (TextView) view.findViewById(R.id.tv_gn);
									TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
									TextView tv_gy = (TextView) view.findViewById(R.id.tv_gy);
									TextView tv_chupan = (TextView) view.findViewById(R.id.tv_chupan);
									TextView tv_status = (TextView) view.findViewById(R.id.tv_live);
									ImageView img_live_video = (ImageView) view.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) view.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) view.findViewById(R.id.tv_hp);
									RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_shijianzhou);

									// A minute mark is appended to every status except ban. For
									// example, "67" shows as "67'".
									if(model.diaryInfo.status.equals(ban)) {
										tv_time.setText(model.diaryInfo.status);
									} else {
										tv_time.setText(model.diaryInfo.status + "'");
									}

									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
									tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
											model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
									tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
											model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);

									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									tv_hn.setTag(model.diaryInfo.id);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}

									tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
									tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
									tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
									tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
									if(model.diaryInfo.race_data.host_redcard > 0) {
										tv_hr.setVisibility(View.VISIBLE);
										tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
									} else {
										tv_hr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.host_yellowcard > 0) {
										tv_hy.setVisibility(View.VISIBLE);
										tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
									} else {
										tv_hy.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_redcard > 0) {
										tv_gr.setVisibility(View.VISIBLE);
										tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
									} else {
										tv_gr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_yellowcard > 0) {
										tv_gy.setVisibility(View.VISIBLE);
										tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
									} else {
										tv_gy.setVisibility(View.GONE);
									}

									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									// In this layout tv_live shows the first 16 characters of
									// race_time in gray_1.
									tv_status.setText(model.diaryInfo.race_time.substring(0, 16));
									tv_status.setTextColor(getResources().getColor(R.color.gray_1));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}

									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
									holder1.layout_zhuanfapinglun.addView(view);
								}
							}
						}
						// A tap on a race with status_num -1 only shows a toast. Otherwise it
						// opens Activity_RaceInfo_New_1 with the race id and league name.
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(model.diaryInfo.status_num==-1){
									Toast.makeText(Activity_Main_1.this,"Match has been deleted", Toast.LENGTH_SHORT).show();
								}else{
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// The key is the post id, not the adapter position, so moving a post in
						// the list keeps its cached view.
						dongtaiHashMap_me.put(model.id, view);
					} else {
						View view = dongtaiHashMap_me.get(model.id);
						// A cached view may still be attached to the container of the holder that
						// showed it before. Android throws IllegalStateException when adding a
						// view that already has a parent, so it is detached first. Note that
						// removeAllViews clears every child of that old container, not only this
						// view.
						ViewGroup parent = (ViewGroup) view.getParent();
						if(parent!=null) {
							parent.removeAllViews();
						}
						holder1.layout_zhuanfapinglun.addView(view);
					}
				} else if(model.sync_type.equals("jingcai")) {
					holder1.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					holder1.layout_zhuanfapinglun.setVisibility(View.GONE);
					holder1.img_tupian.setVisibility(View.GONE);
					holder1.layout_tupian.setVisibility(View.GONE);
					holder1.layout_zhuanfajingcai.removeAllViews();
					holder1.tv_title.setVisibility(View.GONE);
					// The reason text shows only when it is non-empty and can_view_jingcai == 1.
					if(model.jingcaiInfo.reason.equals("")) {
						holder1.tv_content.setVisibility(View.GONE);
					} else {
						if(model.jingcaiInfo.can_view_jingcai == 1) {
							holder1.tv_content.setVisibility(View.VISIBLE);
							holder1.tv_content.setText(Html.fromHtml(model.jingcaiInfo.reason));
						} else {
							holder1.tv_content.setVisibility(View.GONE);
						}
					}
					// The jingcai wrapper follows the same rule as the race_comment block: it is
					// built once per model.id and then reused.
					if(!dongtaiHashMap_me.containsKey(model.id)) {
						// This local layout is a fresh container for each post and hides the
						// activity field of the same name.
						LinearLayout layout = new LinearLayout(Activity_Main_1.this);
						layout.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						layout.setOrientation(LinearLayout.VERTICAL);
						View view = MarketUtils.DrawJingCaiView(Activity_Main_1.this, model.jingcaiInfo);
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A free tip (shoufei_coin 0) or one already viewable opens the
								// detail directly. A paid tip that is not viewable asks a
								// logged-in user to confirm the purchase, with the price formatted
								// into recommend_buy_tips. A guest is sent to login instead.
								if(model.jingcaiInfo.shoufei_coin == 0) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									// These extras need diaryInfo with a league, both teams and a
									// race_time of at least 16 characters.
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									intent.putExtras(bundle);
									startActivity(intent);
								} else {
									if(model.jingcaiInfo.can_view_jingcai == 1) {
										Intent intent = new Intent();
										intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										intent.putExtras(bundle);
										startActivity(intent);
									} else {
										if(token != null && !token.equals("")) {
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
											builder.setCannel(true);
											builder.setMessage(String.format(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.recommend_buy_tips), 
													model.jingcaiInfo.shoufei_coin));
											builder.setNegativeButton(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.cancel),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															dialog.dismiss();
														}
													});
											builder.setPositiveButton(
													DongTaiGuanFangAdapter.this.context.getResources().getString(R.string.done),
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog, int which) {
															// The purchase starts only from the positive button.
															// Cancel just closes the dialog.
															BuyJingCai(model);
															dialog.dismiss();
														}
													});
											builder.create().show();
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								}
							}
						});
						layout.addView(view);
						View raceView;
						// In this case tv_content shows only the short league name.
						if(model.diaryInfo.status_num==-1){
							raceView = _mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							TextView tv_content = (TextView) raceView.findViewById(R.id.tv_content);
							String leagueName = model.diaryInfo.leaguesInfo.short_name;
							String hostName = model.diaryInfo.hostTeam.name;
							String guestName = model.diaryInfo.guestTeam.name;
							String racetime = model.diaryInfo.race_time.substring(5, 10);
							
							tv_content.setText(leagueName);
							layout.addView(raceView);
							holder1.layout_zhuanfajingcai.addView(layout);
						}else{
							if(model.diaryInfo.status.equals(quan)) {
								raceView = _mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
								TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
								TextView tv_status = (TextView) raceView.findViewById(R.id.tv_status);
								TextView tv_hg = (TextView) raceView.findViewById(R.id.tv_hg);
								TextView tv_gg = (TextView) raceView.findViewById(R.id.tv_gg);
								TextView tv_hc = (TextView) raceView.findViewById(R.id.tv_hc);
								TextView tv_gc = (TextView) raceView.findViewById(R.id.tv_gc);
								ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
								TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
								TextView tv_hr = (TextView) raceView.findViewById(R.id.tv_hr);
								TextView tv_hy = (TextView) raceView.findViewById(R.id.tv_hy);
								TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
								TextView tv_gr = (TextView) raceView.findViewById(R.id.tv_gr);
								TextView tv_gy = (TextView) raceView.findViewById(R.id.tv_gy);
								TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
								TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou = (RelativeLayout) raceView.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
								TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_gp);

								// Inside a jingcai wrapper the race card uses dongtai_bg_1 and
								// hides its own league row.
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
								tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
								tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
								tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
								tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
										model.diaryInfo.race_end.host_redcard, model.diaryInfo.race_end.host_yellowcard));
								tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
										model.diaryInfo.race_end.guest_redcard, model.diaryInfo.race_end.guest_yellowcard));
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								} else {
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_yellowcard > 0) {
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
								} else {
									tv_hy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.host_redcard > 0) {
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
								} else {
									tv_hr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_yellowcard > 0) {
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
								} else {
									tv_gy.setVisibility(View.GONE);
								}
								if(model.diaryInfo.race_end.guest_redcard > 0) {
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
								} else {
									tv_gr.setVisibility(View.GONE);
								}
								if(model.diaryInfo.is_faved == 1) {
									img_stat.setImageResource(R.drawable.star_activity);
								} else {
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals("")) {
											if(model.diaryInfo.is_faved == 0) {
												Fav(model.diaryInfo.id);
											} else if(model.diaryInfo.is_faved == 1) {
												UnFav(model.diaryInfo.id);
											}
										} else {
											Intent intent = new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
										}
									}
								});
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_chupan.setText(chu+"： "+
										MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
										MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
								layout.addView(raceView);
								holder1.layout_zhuanfajingcai.addView(layout);
							} else {
								if(model.diaryInfo.status.equals(wei)) {
									raceView = _mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
									LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
									LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
									TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
									TextView tv_stat = (TextView) raceView.findViewById(R.id.tv_stat);
									ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
									TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
									TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
									TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
									ImageView img_live_video = (ImageView) raceView.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_gp);

									layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
									layout_leagueName.setVisibility(View.GONE);
									tv_hn.setText(model.diaryInfo.hostTeam.name);
									tv_gn.setText(model.diaryInfo.guestTeam.name);
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}
									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									layout.addView(raceView);
									holder1.layout_zhuanfajingcai.addView(layout);
								} else {
									raceView = _mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
									LinearLayout layout_item = (LinearLayout) raceView.findViewById(R.id.layout_item);
									LinearLayout layout_leagueName = (LinearLayout) raceView.findViewById(R.id.layout_leagueName);
									TextView tv_leagueName = (TextView) raceView.findViewById(R.id.tv_leagueName);
									TextView tv_time = (TextView) raceView.findViewById(R.id.tv_time);
									TextView tv_hg = (TextView) raceView.findViewById(R.id.tv_hg);
									TextView tv_gg = (TextView) raceView.findViewById(R.id.tv_gg);
									TextView tv_hc = (TextView) raceView.findViewById(R.id.tv_hc);
									TextView tv_gc = (TextView) raceView.findViewById(R.id.tv_gc);
									ImageView img_stat = (ImageView) raceView.findViewById(R.id.img_stat);
									TextView tv_hn = (TextView) raceView.findViewById(R.id.tv_hn);
									TextView tv_hr = (TextView) raceView.findViewById(R.id.tv_hr);
									TextView tv_hy = (TextView) raceView.findViewById(R.id.tv_hy);
									TextView tv_gn = (TextView) raceView.findViewById(R.id.tv_gn);
									TextView tv_gr = (TextView) raceView.findViewById(R.id.tv_gr);
									TextView tv_gy = (TextView) raceView.findViewById(R.id.tv_gy);
									TextView tv_chupan = (TextView) raceView.findViewById(R.id.tv_chupan);
									TextView tv_status = (TextView) raceView.findViewById(R.id.tv_live);
									ImageView img_live_video = (ImageView) raceView.findViewById(R.id.img_live_video);
									TextView tv_hp = (TextView) raceView.findViewById(R.id.tv_hp);
									TextView tv_gp = (TextView) raceView.findViewById(R.id.tv_hp);
									RelativeLayout layout_shijianzhou = (RelativeLayout) raceView.findViewById(R.id.layout_shijianzhou);

									layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
									layout_leagueName.setVisibility(View.GONE);
									if(model.diaryInfo.status.equals(ban)) {
										tv_time.setText(model.diaryInfo.status);
									} else {
										tv_time.setText(model.diaryInfo.status + "'");
									}
									if(model.diaryInfo.live == 0) {
										img_live_video.setVisibility(View.GONE);
									} else {
										img_live_video.setVisibility(View.VISIBLE);
									}
									tv_hn.setText(MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name, model.diaryInfo.host_pm,
											model.diaryInfo.race_data.host_redcard, model.diaryInfo.race_data.host_yellowcard));
									tv_gn.setText(MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name, model.diaryInfo.guest_pm, 
											model.diaryInfo.race_data.guest_redcard, model.diaryInfo.race_data.guest_yellowcard));
									tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
									tv_hn.setTag(model.diaryInfo.id);
									if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0) {
										tv_hp.setVisibility(View.VISIBLE);
										tv_gp.setVisibility(View.VISIBLE);
										tv_hp.setText("["+model.diaryInfo.host_pm+"]");
										tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
									} else {
										tv_hp.setVisibility(View.GONE);
										tv_gp.setVisibility(View.GONE);
									}
									tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
									tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
									tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
									tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
									if(model.diaryInfo.race_data.host_redcard > 0) {
										tv_hr.setVisibility(View.VISIBLE);
										tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
									} else {
										tv_hr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.host_yellowcard > 0) {
										tv_hy.setVisibility(View.VISIBLE);
										tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
									} else {
										tv_hy.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_redcard > 0) {
										tv_gr.setVisibility(View.VISIBLE);
										tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
									} else {
										tv_gr.setVisibility(View.GONE);
									}
									if(model.diaryInfo.race_data.guest_yellowcard > 0) {
										tv_gy.setVisibility(View.VISIBLE);
										tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
									} else {
										tv_gy.setVisibility(View.GONE);
									}
									tv_chupan.setText(chu+"： "+
											MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)+" / "+
											MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
									tv_status.setText(model.diaryInfo.race_time.substring(0, 16));
									tv_status.setTextColor(getResources().getColor(R.color.gray_1));
									if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_activity_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_activity_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_activity_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_activity_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_activity_5);
										}
									} else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0) {
										if(model.diaryInfo.focus  == 1) {
											img_stat.setImageResource(R.drawable.star_small_normal_1);
										} else if(model.diaryInfo.focus == 2) {
											img_stat.setImageResource(R.drawable.star_small_normal_2);
										} else if(model.diaryInfo.focus == 3) {
											img_stat.setImageResource(R.drawable.star_small_normal_3);
										} else if(model.diaryInfo.focus == 4) {
											img_stat.setImageResource(R.drawable.star_small_normal_4);
										} else if(model.diaryInfo.focus == 5) {
											img_stat.setImageResource(R.drawable.star_small_normal_5);
										}
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1) {
										img_stat.setImageResource(R.drawable.star_activity);
									} else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0) {
										img_stat.setImageResource(R.drawable.star_normal);
									}
									img_stat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(token != null && !token.equals("")) {
												if(model.diaryInfo.is_faved == 0) {
													Fav(model.diaryInfo.id);
												} else if(model.diaryInfo.is_faved == 1) {
													UnFav(model.diaryInfo.id);
												}
											} else {
												Intent intent = new Intent();
												intent.setClass(Activity_Main_1.this, Activity_Login.class);
												intent.putExtra("from", "Activity_Main");
												startActivity(intent);
											}
										}
									});
									MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
									layout.addView(raceView);
									holder1.layout_zhuanfajingcai.addView(layout);
								}
							}
						}
						// This is the same tap rule for the race card inside the jingcai wrapper.
						// The wrapper's jingcai view keeps its own listener.
						raceView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(model.diaryInfo.status_num==-1){
									Toast.makeText(Activity_Main_1.this,"Match has been deleted", Toast.LENGTH_SHORT).show();
								}else{
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						// The whole wrapper is cached, so one entry restores both the jingcai view
						// and the race card below it.
						dongtaiHashMap_me.put(model.id, layout);
					} else {
						View view = dongtaiHashMap_me.get(model.id);
						// The cached wrapper may still belong to another holder's container and
						// must be detached before addView. removeAllViews empties that whole old
						// container.
						ViewGroup parent = (ViewGroup) view.getParent();
						if(parent!=null) {
							parent.removeAllViews();
						}
						holder1.layout_zhuanfajingcai.addView(view);
					}
				} else {
					/* 设置显示内容   */
					if(model.title.equals("")) {
						holder1.tv_title.setVisibility(View.GONE);
					} else {
						holder1.tv_title.setVisibility(View.VISIBLE);
						holder1.tv_title.setText(Html.fromHtml(model.title));
					}

					// new_editor posts always show summary through FormatString. The at_userVec
					// highlighting applies only to the dongtai text.
					if(model.new_editor == 1) {
						holder1.tv_content.setVisibility(View.VISIBLE);
						String dongtai = model.summary;
						holder1.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
					} else {
						if(model.dongtai.equals("")) {
							holder1.tv_content.setVisibility(View.GONE);
						} else {
							holder1.tv_content.setVisibility(View.VISIBLE);
							String dongtai = model.dongtai;
							if(model.at_userVec != null && model.at_userVec.size() > 0) {
								for(int i=0; i<model.at_userVec.size(); i++) {
									FollowerInfo followerInfo = model.at_userVec.get(i);
									// Each @mention of a listed user is wrapped in a colored font
									// tag before HTML parsing. String.replace changes every
									// occurrence, so "hi @abc" becomes "hi <font
									// color='#1B91EA'>@abc</font>".
									if(dongtai.indexOf("@"+followerInfo.username) >= 0) {
										dongtai = dongtai.replace("@"+followerInfo.username, "<font color='#1B91EA'>@"+followerInfo.username+"</font>");
									}
								}
							}
							holder1.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtai)));
						}
					}

					// Plain posts hide both embedded blocks that a recycled holder may have shown.
					holder1.layout_zhuanfajingcai.setVisibility(View.GONE);
					holder1.layout_zhuanfapinglun.setVisibility(View.GONE);

					if(model.pictureVec != null && model.pictureVec.size() > 0) {
						// dongtai being empty decides between the picture grid and a single
						// thumbnail. This holds for new_editor posts too, even though their text
						// comes from summary.
						if(model.dongtai.equals("")) {
							holder1.img_tupian.setVisibility(View.GONE);
							holder1.layout_tupian.setVisibility(View.VISIBLE);
							// The grid is cleared before SetPicture_DongTai draws into it, so a
							// rebound holder does not stack pictures.
							holder1.layout_tupian.removeAllViewsInLayout();
							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_Main_1.this, Activity_Main_1.this, model.pictureVec, holder1.layout_tupian);
						} else {
							holder1.img_tupian.setVisibility(View.VISIBLE);
							holder1.layout_tupian.setVisibility(View.GONE);
							String f = model.pictureVec.get(0).picture_f;
							// The thumbnail is the first picture's picture_f, resized to 100 by 70
							// dp in pixels and center-cropped.
							int width = MarketUtils.dip2px(context, 100);
							int height = MarketUtils.dip2px(context, 70);
							Picasso.with(context).load(f).placeholder(R.drawable.zhuanti_default).resize(width, height).centerCrop().into(holder1.img_tupian);
						}
					} else {
						holder1.img_tupian.setVisibility(View.GONE);
						holder1.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
}
