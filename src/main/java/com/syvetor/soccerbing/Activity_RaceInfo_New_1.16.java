package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.CuptreeInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Glide loads are bound to this context.
	 */
	private Context _context;
	
	/**
	 * These are 0/1 switches. Only the value 1 turns on the multi-group headers and the two
	 * optional columns.
	 */
	private int is_multiview;
	private int has_jinqiu_data;
	private int has_jingshengqiu_data;
	// status value of a match that has not started yet
	private String wei;
	private int round_num;
	private int race_id;

	private TextView tv_bifen;
	private LinearLayout layout_jifen_content;
	private Vector<CuptreeInfo> cuptreeVec;
	
	/**
	 * This map is keyed by group name, and each value is that group's teams in display order.
	 */
	private HashMap<String, Vector<TeamInfo>> hashMap_jifen;
	/**
	 * This map is keyed by round order. Each value is a list of ties, and each tie holds one or
	 * two leg matches.
	 */
	private HashMap<Integer, Vector<Vector<CuptreeInfo>>> hashMap_taotaisai;
	
	private ImageView img_ad_zhibo;
	private ImageView img_ad_zhibo_close;
	private ImageView img_ad_fenxi;
	private ImageView img_ad_fenxi_close;
	
	private HashMap<String, Vector<PictureInfo>> advertHashMap;
	private SharedPreferences sp;

	/**
	 * Appends the knockout rounds (when cuptreeVec has entries) and then the group standings to
	 * layout_jifen_content. The method only adds views and never clears any, so calling it again
	 * duplicates the content.
	 */
	private void setView_jifen() {
		if (cuptreeVec != null && cuptreeVec.size() > 0) {
			// The round keys are Integers, so they sort numerically. The loop then walks them from
			// the highest key down, which puts the largest order value first on screen.
			Object[] keys = hashMap_taotaisai.keySet().toArray();
			Arrays.sort(keys);
			for (int i = keys.length - 1; i >= 0; i--) {
				// This turns the boxed key back into an int so the map lookup autoboxes to the
				// same Integer key.
				int order = Integer.parseInt(String.valueOf(keys[i]));
				Vector<Vector<CuptreeInfo>> matchVec = hashMap_taotaisai.get(order);
				
				LayoutInflater inflater = LayoutInflater.from(this);
				View convertView = inflater.inflate(R.layout.item_jifen_taotai_1, null);
				TextView tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
				LinearLayout layout_jifen_taotai_shuju = (LinearLayout) convertView.findViewById(R.id.layout_jifen_taotai_shuju);

				tv_tag.setText(MarketUtils.GetTaoTaiSaiName(order, round_num));

				for (int j = 0; j < matchVec.size(); j++) {
					final Vector<CuptreeInfo> timeMatchVec = matchVec.get(j);
					// Each entry is one tie. One match gets the single-row layout and two matches
					// get the two-leg layout with an aggregate row. Any other size is skipped and
					// nothing is drawn for it.
					if (timeMatchVec.size() == 1) {
						final CuptreeInfo od = timeMatchVec.get(0);
						View convertView2 = inflater.inflate(R.layout.item_jifen_taotai_2, null);

						LinearLayout layout_item = (LinearLayout) convertView2.findViewById(R.id.layout_item);
						TextView tv_time = (TextView) convertView2.findViewById(R.id.tv_time);
						TextView tv_bifen = (TextView) convertView2.findViewById(R.id.tv_bifen);
						TextView tv_host_name = (TextView) convertView2.findViewById(R.id.tv_host_name);
						TextView tv_guest_name = (TextView) convertView2.findViewById(R.id.tv_guest_name);
						ImageView img_host = (ImageView) convertView2.findViewById(R.id.img_host);
						ImageView img_guest = (ImageView) convertView2.findViewById(R.id.img_guest);

						// Requires race_time to be at least 16 characters, or substring throws.
						// For a value shaped like yyyy-MM-dd HH:mm:ss it keeps the MM-dd HH:mm
						// part.
						tv_time.setText(od.race_time.substring(5, 16));
						// status must be non-null. A match whose status equals wei shows VS, and
						// any other status shows host_goal:guest_goal.
						if (od.status.equals(wei)) {
							tv_bifen.setText("VS");	
						} else {
							tv_bifen.setText(od.host_goal + ":" + od.guest_goal);
						}
						tv_host_name.setText(od.host_name);
						tv_guest_name.setText(od.guest_name);
						if (od.league_id == 1681) {// 欧洲杯logo显示
							// A country id of 0 or less skips the load, so the image keeps its
							// layout default. Other leagues hide both flag views instead.
							if (od.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host);
							}
							if (od.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest);
							}
						} else {
							img_host.setVisibility(View.GONE);
							img_guest.setVisibility(View.GONE);
						}

						// Tapping a match reopens this same activity for that match, passing its
						// race id and league name.
						layout_item.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od.race_id);
								intent.putExtra("leagueName", od.league_name);
								startActivity(intent);
							}
						});
						
						layout_jifen_taotai_shuju.addView(convertView2);
						
					} else if (timeMatchVec.size() == 2) {
						final CuptreeInfo od0 = timeMatchVec.get(0);
						final CuptreeInfo od1 = timeMatchVec.get(1);
						View convertView2 = inflater.inflate(R.layout.item_jifen_taotai_3, null);

						LinearLayout layout_item_1 = (LinearLayout) convertView2.findViewById(R.id.layout_item_1);
						TextView tv_time_1 = (TextView) convertView2.findViewById(R.id.tv_time_1);
						TextView tv_bifen_1 = (TextView) convertView2.findViewById(R.id.tv_bifen_1);
						TextView tv_host_name_1 = (TextView) convertView2.findViewById(R.id.tv_host_name_1);
						TextView tv_guest_name_1 = (TextView) convertView2.findViewById(R.id.tv_guest_name_1);
						ImageView img_host_1 = (ImageView) convertView2.findViewById(R.id.img_host_1);
						ImageView img_guest_1 = (ImageView) convertView2.findViewById(R.id.img_guest_1);
						// The two-leg rows print the goals for every status. There is no VS case
						// here.
						tv_time_1.setText(od0.race_time.substring(5, 16));
						tv_bifen_1.setText(od0.host_goal + ":" + od0.guest_goal);
						tv_host_name_1.setText(od0.host_name);
						tv_guest_name_1.setText(od0.guest_name);
						if (od0.league_id == 1681) {// 欧洲杯logo显示
							if (od0.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_1);
							}
							if (od0.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_1);
							}
						} else {
							img_host_1.setVisibility(View.GONE);
							img_guest_1.setVisibility(View.GONE);
						}
						layout_item_1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od0.race_id);
								intent.putExtra("leagueName", od0.league_name);
								startActivity(intent);
							}
						});

						LinearLayout layout_item_2 = (LinearLayout) convertView2.findViewById(R.id.layout_item_2);
						TextView tv_time_2 = (TextView) convertView2.findViewById(R.id.tv_time_2);
						TextView tv_bifen_2 = (TextView) convertView2.findViewById(R.id.tv_bifen_2);
						TextView tv_host_name_2 = (TextView) convertView2.findViewById(R.id.tv_host_name_2);
						TextView tv_guest_name_2 = (TextView) convertView2.findViewById(R.id.tv_guest_name_2);
						ImageView img_host_2 = (ImageView) convertView2.findViewById(R.id.img_host_2);
						ImageView img_guest_2 = (ImageView) convertView2.findViewById(R.id.img_guest_2);
						tv_time_2.setText(od1.race_time.substring(5, 16));
						tv_bifen_2.setText(od1.host_goal + ":" + od1.guest_goal);
						tv_host_name_2.setText(od1.host_name);
						tv_guest_name_2.setText(od1.guest_name);
						if (od1.league_id == 1681) {// 欧洲杯logo显示
							if (od1.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od1.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_2);
							}
							if (od1.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od1.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_2);
							}
						} else {
							img_host_2.setVisibility(View.GONE);
							img_guest_2.setVisibility(View.GONE);
						}
						layout_item_2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
								intent.putExtra("raceid", od1.race_id);
								intent.putExtra("leagueName", od1.league_name);
								startActivity(intent);
							}
						});

						// aggregate score over both legs, seen from the first leg's home team
						TextView tv_bifen_total = (TextView) convertView2.findViewById(R.id.tv_bifen_total);
						TextView tv_host_name_total = (TextView) convertView2.findViewById(R.id.tv_host_name_total);
						TextView tv_guest_name_total = (TextView) convertView2.findViewById(R.id.tv_guest_name_total);
						ImageView img_host_total = (ImageView) convertView2.findViewById(R.id.img_host_total);
						ImageView img_guest_total = (ImageView) convertView2.findViewById(R.id.img_guest_total);
						// Legs are summed crosswise because the second leg swaps home and away.
						// For example, a first leg of 2:1 and a second leg of 1:1 give (2+1):(1+1)
						// = 3:2 for od0's host.
						tv_bifen_total.setText((od0.host_goal + od1.guest_goal) + ":" + (od0.guest_goal + od1.host_goal));
						tv_host_name_total.setText(od0.host_name);
						tv_guest_name_total.setText(od0.guest_name);
						if (od0.league_id == 1681) {// 欧洲杯logo显示
							if (od0.host_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.host_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_host_total);
							}
							if (od0.guest_country_id > 0) {
								String url = "http://static.scoreapp.example/country/euro/" + od0.guest_country_id + ".png";
								Picasso.with(this).load(url).placeholder(R.drawable.guoqi_default_1).into(img_guest_total);
							}
						} else {
							img_host_total.setVisibility(View.GONE);
							img_guest_total.setVisibility(View.GONE);
						}
						
						layout_jifen_taotai_shuju.addView(convertView2);
					}
				}
				layout_jifen_content.addView(convertView);
			}
		}

		// The standings tables are built even when cuptreeVec is empty, so hashMap_jifen must be
		// non-null. Its keys are Strings and sort lexicographically, so "10" comes before "2".
		Object[] keys = hashMap_jifen.keySet().toArray();
		Arrays.sort(keys);
		for (int i = 0; i < keys.length; i++) {
			String order = String.valueOf(keys[i]);
			Vector<TeamInfo> teamVec = hashMap_jifen.get(order);
			LayoutInflater inflater = LayoutInflater.from(this);
			View convertView = inflater.inflate(R.layout.item_jifen_1, null);

			TextView tv_group = (TextView) convertView.findViewById(R.id.tv_group);
			TextView tv_jinqiusheng = (TextView) convertView.findViewById(R.id.tv_jinshiqiu);
			TextView tv_jingshengqiu = (TextView) convertView.findViewById(R.id.tv_jingshengqiu);
			LinearLayout layout_jifen_shuju = (LinearLayout) convertView.findViewById(R.id.layout_jifen_shuju);

			// When is_multiview is 1, the header shows the map key. Otherwise it shows a fixed
			// label.
			if (is_multiview == 1) {
				tv_group.setText(order);
			} else {
				tv_group.setText(getResources().getString(R.string.number));
			}
			
			// A flag value of exactly 1 shows a column. Any other value hides it. The header and
			// every row read the same flag, so the columns stay aligned.
			if (has_jinqiu_data == 1) {
				tv_jinqiusheng.setVisibility(View.VISIBLE);
			} else {
				tv_jinqiusheng.setVisibility(View.GONE);
			}
			
			if (has_jingshengqiu_data == 1) {
				tv_jingshengqiu.setVisibility(View.VISIBLE);
			} else {
				tv_jingshengqiu.setVisibility(View.GONE);
			}

			for (int j = 0; j < teamVec.size(); j++) {
				final TeamInfo ti = teamVec.get(j);
				View convertView2 = inflater.inflate(R.layout.item_jifen_2, null);

				LinearLayout layout_item = (LinearLayout) convertView2.findViewById(R.id.layout_item);
				TextView tv_paiming = (TextView) convertView2.findViewById(R.id.tv_paiming);
				TextView tv_name = (TextView) convertView2.findViewById(R.id.tv_name);
				TextView tv_changci = (TextView) convertView2.findViewById(R.id.tv_changci);
				TextView tv_spf = (TextView) convertView2.findViewById(R.id.tv_spf);
				TextView tv_item_jinqiusheng = (TextView) convertView2.findViewById(R.id.tv_jinshiqiu);
				TextView tv_item_jingshengqiu = (TextView) convertView2.findViewById(R.id.tv_jingshengqiu);
				TextView tv_jifen = (TextView) convertView2.findViewById(R.id.tv_jifen);
				ImageView img_trend = (ImageView) convertView2.findViewById(R.id.img_trend);

				tv_paiming.setText("" + ti.pm);
				// The colour depends on the row's position in teamVec, not on ti.pm. Rows 0, 1 and
				// 2 get their own colours and all later rows share one.
				if (j == 0) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_1));
				}else if (j == 1) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_2));
				}else if (j == 2) {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_3));
				} else {
					tv_paiming.setTextColor(getResources().getColor(R.color.paihang_no_4));
				}
				tv_name.setText(ti.name);
				// Matches played is wins + draws + losses. For example, 3/1/2 shows 6.
				tv_changci.setText("" + (ti.win_count + ti.draw_count + ti.lose_count));
				tv_spf.setText(ti.win_count + "/" + ti.draw_count + "/" + ti.lose_count);
				
				if (has_jinqiu_data == 1) {
					tv_item_jinqiusheng.setVisibility(View.VISIBLE);
					tv_item_jinqiusheng.setText(ti.jinqiu + "/" + ti.shiqiu);
				} else {
					tv_item_jinqiusheng.setVisibility(View.GONE);
				}
				
				if (has_jingshengqiu_data == 1) {
					tv_item_jingshengqiu.setVisibility(View.VISIBLE);
					tv_item_jingshengqiu.setText("" + ti.jingshengqiu);
				} else {
					tv_item_jingshengqiu.setVisibility(View.GONE);
				}
				
				tv_jifen.setText("" + ti.jifen);
				// A trend of 1 shows the down icon and -1 shows the up icon. Any other value
				// leaves the layout's default image.
				if (ti.trend == 0) {
					img_trend.setImageResource(R.drawable.jifenbang_bubian);
				} else if (ti.trend == 1) {
					img_trend.setImageResource(R.drawable.jifenbang_down);
				} else if (ti.trend == -1){
					img_trend.setImageResource(R.drawable.jifenbang_up);
				}
				layout_jifen_shuju.addView(convertView2);
			}
			layout_jifen_content.addView(convertView);
		}
	}
	
	/**
	 * Shows the first "events" ad. The banner and its close button are hidden when there is no
	 * entry, when its picture is empty, or when the stored is_vip value is above 0.
	 */
	private void setView_AD_ZhiBo() {
		Vector<PictureInfo> picInfoVec = advertHashMap.get("events");
		
		String pic_url = "";
		String url = "";
		int open_in_app = 0;
		String title = "";
		if (picInfoVec != null && picInfoVec.size() > 0) {
			// Only the first picture in the list is used. pic must be non-null, because equals is
			// called on it below.
			PictureInfo pi = picInfoVec.get(0);
			pic_url = pi.pic;
			url = pi.url;
			open_in_app = pi.open_in_app;
			title = pi.title;
		}
		
		if (pic_url.equals("") || sp.getInt("is_vip", 0) > 0) {
			img_ad_zhibo.setVisibility(View.GONE);
			img_ad_zhibo_close.setVisibility(View.GONE);
		} else {
			img_ad_zhibo.setVisibility(View.VISIBLE);
			img_ad_zhibo_close.setVisibility(View.VISIBLE);
			// With the disk cache off, the ad image is fetched again on each load and the
			// placeholder shows until it arrives.
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
			Glide.with(_context).load(pic_url).apply(options).into(img_ad_zhibo);

			// These final copies exist because the anonymous listeners can only capture final
			// locals.
			final String tempurl = url;
			final int tempopen_in_app = open_in_app;
			final String temptitle = title;
			img_ad_zhibo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// An ad with an empty target url does nothing when tapped.
					if (tempurl.equals("")) {
					} else {
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, tempopen_in_app, tempurl, temptitle);
					}
				}
			});

			// The close button does not hide the banner. It opens a dialog offering the VIP
			// screen.
			img_ad_zhibo_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The VIP purchase screen opens only when Google Play is supported.
							// Otherwise a tip dialog is shown instead. In both cases the first
							// dialog is dismissed afterwards.
							if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
								startActivity(intent);
							} else {
								Dialog_Model.Builder builder_one = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder_one.setCannel(true);
								builder_one.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_one.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_one.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
		
		}
	}
	
	/**
	 * This mirrors setView_AD_ZhiBo for the "history" ad slot and its two views, with the same VIP
	 * and empty-picture rules.
	 */
	private void setView_AD_FenXi() {
		Vector<PictureInfo> picInfoVec = advertHashMap.get("history");
		
		String pic_url = "";
		String url = "";
		int open_in_app = 0;
		String title = "";
		if (picInfoVec != null && picInfoVec.size() > 0) {
			PictureInfo pi = picInfoVec.get(0);
			pic_url = pi.pic;
			url = pi.url;
			open_in_app = pi.open_in_app;
			title = pi.title;
		}
		
		// pic must be non-null here. Setting is_vip above 0 hides this banner as well.
		if (pic_url.equals("") || sp.getInt("is_vip", 0) > 0) {
			img_ad_fenxi.setVisibility(View.GONE);
			img_ad_fenxi_close.setVisibility(View.GONE);
		} else {
			img_ad_fenxi.setVisibility(View.VISIBLE);
			img_ad_fenxi_close.setVisibility(View.VISIBLE);
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
			Glide.with(_context).load(pic_url).apply(options).into(img_ad_fenxi);

			final String tempurl = url;
			final int tempopen_in_app = open_in_app;
			final String temptitle = title;
			
			img_ad_fenxi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// As above, an empty url makes a tap a no-op.
					if (tempurl.equals("")) {
					} else {
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, tempopen_in_app, tempurl, temptitle);
					}
				}
			});

			// As above, closing leads to the VIP offer rather than hiding the ad.
			img_ad_fenxi_close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
								startActivity(intent);
							} else {
								Dialog_Model.Builder builder_one = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder_one.setCannel(true);
								builder_one.setMessage(getResources().getString(R.string.zhifu_tip));
								builder_one.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder_one.create().show();
							}
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
		
		}
	}



}
