package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Main screen activity. It handles view clicks and the swipe list's refresh and load callbacks.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private Context mContext;

	private SharedPreferences sp;
	
	private LinearLayout layout_isShow_zzjx_tag;
	private ImageView img_isShow_zzjx_tag;
	private Vector<ScoreInfo_1> scoreInfoVec_show;
	/**
	 * Holds the ids of score entries currently collapsed by setScoreInfoIsShowAll.
	 */
	private Vector<Integer> showScoreVec;
	private ImageView img_top_left;
	private LinearLayout layout_jjks_zuijin, layout_jjks_jintian, layout_jjks_mingtian, layout_jjks_xuanzeriqi, layout_yjjs_zuijin, layout_yjjs_jintian, layout_yjjs_zuotian, layout_yjjs_xuanzeriqi;
	private TextView tv_jjks_zuijin, tv_jjks_jintian, tv_jjks_mingtian, tv_yjjs_zuijin, tv_yjjs_jintian, tv_yjjs_zuotian;
	private ImageView img_ad_me, img_ad_me_close;

	public HashMap<String, Vector<PictureInfo>> advertHashMap;
	private ImageView img_ad_shuju, img_ad_shuju_close;

	
	private int index;
	private int index_first;
	
	/**
	 * Set to 0 when no date is chosen and to 1 for any date mode. choise_day_jjks holds the
	 * yyyyMMdd day, or "" in mode 0.
	 */
	private int only_need_jjks;
	private String choise_day_jjks;
	private int index_jjks;
	/**
	 * Set to 0 when no date is chosen and to 2 for any date mode, paired with choise_day_yjjs.
	 */
	private int only_need_yjjs;
	private String choise_day_yjjs;
	private int index_yjjs;
	private int filter_type;
	private String filter_content_saishi_zzjx, filter_content_rangfeng_zzjx, filter_content_daxiao_zzjx, filter_content_corner_zzjx, filter_content_guojia_zzjx, filter_content_shijian_zzjx;
	private int filter_type_jjks;
	private String filter_content_jjks;
	private int filter_type_yjjs;
	private String filter_content_yjjs;
	private int filter_type_shoucang;
	private String filter_content_saishi_shoucang, filter_content_rangfeng_shoucang, filter_content_daxiao_shoucang, filter_content_corner_shoucang, filter_content_guojia_shoucang;
	
	private boolean have_ad_me;
	
	
	/**
	 * Shows the first entry under "data" as a banner. Clicking it opens the ad through MarketUtils
	 * using its open_in_app, url and title.
	 */
	private void setView_AD_ShuJu(){
		if(advertHashMap!=null){
			String pic = "", url = "", title = "";
			int open_in_app = 0;
			Vector<PictureInfo> tong_Vec = advertHashMap.get("data");
			if(tong_Vec!=null && tong_Vec.size()>0){
				PictureInfo pictureInfo = tong_Vec.get(0);
				pic = pictureInfo.pic;
				url = pictureInfo.url;
				open_in_app = pictureInfo.open_in_app;
				title = pictureInfo.title;
			}
			// These final copies are captured by the click listeners below. The originals are
			// reassigned, so they cannot be captured directly.
			final int shuju_open_in_app = open_in_app;
			final String shuju_url = url;
			final String ad_title = title;

			// The ad stays hidden when the list is missing or empty, because pic then keeps its ""
			// default, or when any VIP level above 0 is stored.
			if(pic.equals("") || sp.getInt("is_vip", 0)>0){
				img_ad_shuju.setVisibility(View.GONE);
				img_ad_shuju_close.setVisibility(View.GONE);
			}else{
				img_ad_shuju.setVisibility(View.VISIBLE);
				img_ad_shuju_close.setVisibility(View.VISIBLE);
				// With no disk cache the image is fetched again each time this view is set, and
				// the placeholder shows until it arrives.
				RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
				Glide.with(mContext).load(pic).apply(options).into(img_ad_shuju);//显示图片
				
				img_ad_shuju.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, shuju_open_in_app, shuju_url, ad_title);
					}
				});
				
				// The close button never hides the ad. It only offers the VIP page, and Cancel
				// just dismisses the dialog.
				img_ad_shuju_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								startActivity(intent);
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
			}
		}
	}
	/**
	 * Same as the "data" banner but for the "me" entry. It also records in have_ad_me whether the
	 * ad is visible.
	 */
	private void setView_AD_Me(){
		if(advertHashMap!=null){
			String pic = "", url = "", title = "";
			int open_in_app = 0;
			Vector<PictureInfo> zhudong_Vec = advertHashMap.get("me");
			if(zhudong_Vec!=null && zhudong_Vec.size()>0){
				PictureInfo pictureInfo = zhudong_Vec.get(0);
				pic = pictureInfo.pic;
				url = pictureInfo.url;
				open_in_app = pictureInfo.open_in_app;
				title = pictureInfo.title;
			}
			final int me_open_in_app = open_in_app;
			final String me_url = url;
			final String ad_title = title;
			
			if(pic.equals("") || sp.getInt("is_vip", 0)>0){
				img_ad_me.setVisibility(View.GONE);
				img_ad_me_close.setVisibility(View.GONE);
				// have_ad_me is true only while this ad is actually shown.
				have_ad_me = false;
			}else{
				img_ad_me.setVisibility(View.VISIBLE);
				img_ad_me_close.setVisibility(View.VISIBLE);
				have_ad_me = true;
				Glide.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(img_ad_me);//显示图片
				
				img_ad_me.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, me_open_in_app, me_url, ad_title);
					}
				});
				
				
				img_ad_me_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton("Become an VIP", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The VIP page opens only where Google Play is supported.
								// Elsewhere a notice is shown instead, and the outer dialog is
								// dismissed in both cases.
								if(MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)){
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									startActivity(intent);
								}else{
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.create().show();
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

	
	/**
	 * index_jjks runs 0 to 3. Mode 0 clears the date filter, and 1 and 2 pick today and tomorrow.
	 * Any other value changes nothing.
	 */
	private void setView_jjks(){
		if(index_jjks==0){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 0;
			choise_day_jjks = "";
		}else if(index_jjks==1){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 1;
			// yyyyMMdd yields eight digits, four for the year and two each for month and day, zero
			// padded. It uses the device's default time zone.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			choise_day_jjks = simpleDateFormat.format((new Date()));
		}else if(index_jjks==2){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			only_need_jjks = 1;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date tomorrow = new Date();
			Calendar c = Calendar.getInstance(); 
			c.setTime(tomorrow); 
			// Calendar.add carries across month and year ends, so the last day of a month moves to
			// the first of the next.
			c.add(Calendar.DAY_OF_YEAR, 1);
			choise_day_jjks = simpleDateFormat.format(c.getTime());
		}else if(index_jjks==3){
			layout_jjks_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_jjks_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_mingtian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_jjks_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_on);
			tv_jjks_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_jjks_mingtian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_jjks = 1;
		}
	}
	/**
	 * index_yjjs runs 0 to 3. Mode 0 clears the date filter, and 1 and 2 pick today and yesterday.
	 */
	private void setView_yjjs(){
		if(index_yjjs==0){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_on);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			only_need_yjjs = 0;
			choise_day_yjjs = "";
		}else if(index_yjjs==1){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_zhanyi_bg));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			
			// Date modes here set only_need_yjjs to 2, while the upcoming-match filter uses 1.
			// Keep the two values distinct when reading them elsewhere.
			only_need_yjjs = 2;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			choise_day_yjjs = simpleDateFormat.format((new Date()));
		}else if(index_yjjs==2){//前一天
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.main_zzjx_guanzhu_bg));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_off);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			only_need_yjjs = 2;
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			Date tomorrow = new Date();
			Calendar c = Calendar.getInstance();  
			c.setTime(tomorrow); 
			// Moving back one day carries across month and year starts in the same way.
			c.add(Calendar.DAY_OF_YEAR, -1); 
			choise_day_yjjs = simpleDateFormat.format(c.getTime());
		}else if(index_yjjs==3){
			layout_yjjs_zuijin.setBackgroundResource(R.drawable.bg_zzjx_filter_left_off);
			layout_yjjs_jintian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_zuotian.setBackgroundColor(getResources().getColor(R.color.white));
			layout_yjjs_xuanzeriqi.setBackgroundResource(R.drawable.bg_jjks_filter_right_on);
			tv_yjjs_zuijin.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_jintian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			tv_yjjs_zuotian.setTextColor(getResources().getColor(R.color.text_color_jjks));
			only_need_yjjs = 2;
		}
	}
	
	/**
	 * The icon is updated only when index is 1. index_first picks the list, and btn_filter_1 marks
	 * a non-empty filter for the current type. A type of 7 or more, or one with no branch, leaves
	 * the icon as it was.
	 */
	private void setView_top_filter(){
		if(index==1){
			if(index_first==1){
				if(filter_type<7){
					if(filter_type==1){//赛事
						if(filter_content_saishi_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==2){//让分
						if(filter_content_rangfeng_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==3){//大小
						if(filter_content_daxiao_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==4){//角球
						if(filter_content_corner_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==5){//国家
						if(filter_content_guojia_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type==6){//时间
						if(filter_content_shijian_zzjx.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}
				}
			}else if(index_first==2){
				// This list has one filter string, so any type below 7 is judged by it alone.
				if(filter_type_jjks<7){
					if(filter_content_jjks.equals("")){
						img_top_left.setImageResource(R.drawable.btn_filter);
					}else{
						img_top_left.setImageResource(R.drawable.btn_filter_1);
					}
				}
			}else if(index_first==3){
				if(filter_type_yjjs<7){
					if(filter_content_yjjs.equals("")){
						img_top_left.setImageResource(R.drawable.btn_filter);
					}else{
						img_top_left.setImageResource(R.drawable.btn_filter_1);
					}
				}
			}else if(index_first==4){//收藏
				// Only types 1 to 5 are handled here. Type 6 has no branch, unlike the first list.
				if(filter_type_shoucang<7){
					if(filter_type_shoucang==1){//赛事
						if(filter_content_saishi_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==2){//让分
						if(filter_content_rangfeng_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==3){//大小
						if(filter_content_daxiao_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==4){//角球
						if(filter_content_corner_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}else if(filter_type_shoucang==5){//国家
						if(filter_content_guojia_shoucang.equals("")){
							img_top_left.setImageResource(R.drawable.btn_filter);
						}else{
							img_top_left.setImageResource(R.drawable.btn_filter_1);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * A true argument collapses every entry: each "score" item gets isShow = false and its id is
	 * recorded in showScoreVec. A false argument expands them all and leaves showScoreVec empty.
	 * Items of any other type are never touched.
	 */
	private void setScoreInfoIsShowAll(boolean show){
		if(show){
			// A new vector is made on each call, so ids from an earlier collapse never survive
			// into the next state.
			showScoreVec = new Vector<>();
			for (int i = 0; i < scoreInfoVec_show.size(); i++) {
				ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
				if(scoreInfo_1.type.equals("score")){
					scoreInfo_1.scoreInfo.isShow = false;
					showScoreVec.add(scoreInfo_1.scoreInfo.id);
				}
			}
		}else{
			showScoreVec = new Vector<>();
			for (int i = 0; i < scoreInfoVec_show.size(); i++) {
				ScoreInfo_1 scoreInfo_1 = scoreInfoVec_show.get(i);
				if(scoreInfo_1.type.equals("score")){
					scoreInfo_1.scoreInfo.isShow = true;
				}
			}
		}
		
		// The plus icon on a shaded background marks the collapsed state, and the minus icon on a
		// transparent background marks the expanded one.
		if(show){
			layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
			img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
		}else{
			layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
			img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
		}
	}
	

}
