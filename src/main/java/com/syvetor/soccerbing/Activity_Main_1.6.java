package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

/**
 * Main screen whose views are driven by a few int selectors (index, index_first, index_second,
 * index_fifth, type_zhuanjiabang, paihang_is_inplay) and by values cached in sp. Each setView_
 * method reads that state and repaints its section, so it is safe to call again after the state
 * changes.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener ,SwipeRecyclerView.OnRefreshAndLoadListener {
	private ImageView img_ad_paihangbang;
	private ImageView img_ad_paihangbang_close;
	private View img_fifth_guanfang;
	private View img_fifth_pyq;
	private ImageView img_level_max;
	private ImageView img_notice_tishi;
	private ImageView img_penyouquan_tishi;
	private ImageView img_qiaodao;
	private ImageView img_renwu_tishi;
	private ImageView img_sign_arrow;
	private ImageView img_signup;
	private ImageView img_top_left;
	private ImageView img_top_right;
	private ImageView img_user_head;
	private ImageView img_vip;
	private View img_zhuanjia_month;
	private View img_zhuanjia_quarter;
	private View img_zhuanjia_week;
	private LinearLayout layout_exit;
	private RelativeLayout layout_faxian_dongtai;
	private LinearLayout layout_faxian_guanfang;
	private LinearLayout layout_jjks;
	private LinearLayout layout_me_jifen;
	private RelativeLayout layout_shoucangjia;
	private RelativeLayout layout_sign;
	private LinearLayout layout_top_mid_left;
	private LinearLayout layout_top_mid_mid;
	private LinearLayout layout_top_mid_right;
	private LinearLayout layout_top_mid_right_1;
	private LinearLayout layout_user_level;
	private LinearLayout layout_yjjs;
	private LinearLayout layout_zhuanjia_mingrentang;
	private LinearLayout layout_zhuanjia_paihang;
	private RelativeLayout layout_zzjx;
	private TextView tv_fensi_count;
	private TextView tv_fifth_guanfang;
	private TextView tv_fifth_pyq;
	private TextView tv_guanzhu_count;
	private TextView tv_jifen_count;
	private TextView tv_qiubi_count;
	private TextView tv_sign;
	private TextView tv_top_mid_left;
	private TextView tv_top_mid_mid;
	private TextView tv_top_mid_right;
	private TextView tv_top_mid_right_1;
	private TextView tv_user_level;
	private TextView tv_user_name;
	private TextView tv_vip_time;
	private TextView tv_zhuanjia_month;
	private TextView tv_zhuanjia_quarter;
	private TextView tv_zhuanjia_week;
	private View view_fenge;
	private SharedPreferences sp;
	private int index;
	private int index_first;
	private int index_second;
	private int index_fifth;
	private Context mContext;
	private String token;
	public HashMap<String, Vector<PictureInfo>> advertHashMap;
	private boolean have_ad_me;//是否有广告
	private boolean sign_is_show_all;
	private int paihang_is_inplay;
	private int type_zhuanjiabang;
	/**
	 * Restyles the top tab strip. index 1 shows four tabs with index_first 1 to 4 selecting one.
	 * index 2 shows only the left and right_1 tabs, with index_second 0 or 2 selecting one. Any
	 * other value leaves the views as they were.
	 */
	private void setView_top_mid(){
		
		if (index==1) {
			layout_top_mid_left.setVisibility(View.VISIBLE);
			layout_top_mid_mid.setVisibility(View.VISIBLE);
			layout_top_mid_right.setVisibility(View.VISIBLE);
			layout_top_mid_right_1.setVisibility(View.VISIBLE);
			if (index_first==1) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==2){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==3){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_on);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_first==4) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_mid.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right.setBackgroundResource(R.drawable.bg_main_top_mid_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_on);
				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_mid.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			}
		}else if (index==2) {
			layout_top_mid_left.setVisibility(View.VISIBLE);
			layout_top_mid_mid.setVisibility(View.GONE);
			layout_top_mid_right.setVisibility(View.GONE);
			layout_top_mid_right_1.setVisibility(View.VISIBLE);
			if (index_second==0) {
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_on);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_off);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.main_top_textcolor));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.white));
			} else if (index_second==2){
				tv_top_mid_left.setBackgroundResource(R.drawable.bg_main_top_left_off);
				tv_top_mid_right_1.setBackgroundResource(R.drawable.bg_main_top_right_on);

				tv_top_mid_left.setTextColor(getResources().getColor(R.color.white));
				tv_top_mid_right_1.setTextColor(getResources().getColor(R.color.main_top_textcolor));
			}
		}
	}
	/**
	 * Shows exactly one of the four lists for index_first 1 to 4, matching the tab highlighted by
	 * setView_top_mid. Other values change nothing.
	 */
	private void setView_zhibo(){
		if (index_first==1) {
			layout_zzjx.setVisibility(View.VISIBLE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.GONE);
		} else if (index_first==2){
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.VISIBLE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.GONE);
		
		} else if (index_first==3) {
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.VISIBLE);
			layout_shoucangjia.setVisibility(View.GONE);
		} else if (index_first==4) {
			layout_zzjx.setVisibility(View.GONE);
			layout_jjks.setVisibility(View.GONE);
			layout_yjjs.setVisibility(View.GONE);
			layout_shoucangjia.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * index_fifth 0 or 1 picks which of the two panels, its text color and its indicator are
	 * shown. Other values change nothing.
	 */
	private void setView_faxian(){
		if (index_fifth==0) {
			tv_fifth_guanfang.setTextColor(getResources().getColor(R.color.bottom_color_on));
			tv_fifth_pyq.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			img_fifth_guanfang.setVisibility(View.VISIBLE);
			img_fifth_pyq.setVisibility(View.GONE);
			layout_faxian_guanfang.setVisibility(View.VISIBLE);
			layout_faxian_dongtai.setVisibility(View.GONE);
		}else if (index_fifth==1) {
			tv_fifth_guanfang.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
			tv_fifth_pyq.setTextColor(getResources().getColor(R.color.bottom_color_on));
			img_fifth_guanfang.setVisibility(View.GONE);
			img_fifth_pyq.setVisibility(View.VISIBLE);
			layout_faxian_guanfang.setVisibility(View.GONE);
			layout_faxian_dongtai.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Uses the same index_second values, 0 and 2, as the two-tab strip in setView_top_mid, so both
	 * must change together.
	 */
	private void setView_zhuanjia(){
		if (index_second==0) {
			layout_zhuanjia_mingrentang.setVisibility(View.VISIBLE);
			layout_zhuanjia_paihang.setVisibility(View.GONE);
		}else if (index_second==2){
			layout_zhuanjia_mingrentang.setVisibility(View.GONE);
			layout_zhuanjia_paihang.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 专家榜单显示
	 */
	private void setView_paihang_zhuanjia(){
		// type_zhuanjiabang 1, 2 and 3 select week, month and quarter. Other values leave the
		// previous highlight.
		if (type_zhuanjiabang==1) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.text_color_race));
			img_zhuanjia_week.setVisibility(View.VISIBLE);
			img_zhuanjia_month.setVisibility(View.GONE);
			img_zhuanjia_quarter.setVisibility(View.GONE);
		}else if (type_zhuanjiabang==2) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.text_color_race));
			img_zhuanjia_week.setVisibility(View.GONE);
			img_zhuanjia_month.setVisibility(View.VISIBLE);
			img_zhuanjia_quarter.setVisibility(View.GONE);
		}else if (type_zhuanjiabang==3) {
			tv_zhuanjia_week.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_month.setTextColor(getResources().getColor(R.color.text_color_race));
			tv_zhuanjia_quarter.setTextColor(getResources().getColor(R.color.filter_type_textcolor));
			img_zhuanjia_week.setVisibility(View.GONE);
			img_zhuanjia_month.setVisibility(View.GONE);
			img_zhuanjia_quarter.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 主页我的页面
	 */
	private void setView_me(){
		// A null or empty token is treated as logged out, and every member-only view is hidden.
		if (token==null||token.equals("")) {
			img_vip.setVisibility(View.GONE);
			tv_vip_time.setVisibility(View.GONE);
			tv_user_name.setText("");
			layout_user_level.setVisibility(View.GONE);
			img_qiaodao.setImageResource(R.drawable.qiandao_login);
			img_signup.setVisibility(View.VISIBLE);
			layout_me_jifen.setVisibility(View.GONE);
			layout_sign.setVisibility(View.GONE);
			
			img_top_right.setImageResource(R.drawable.btn_notice_no);
			layout_exit.setVisibility(View.GONE);
			view_fenge.setVisibility(View.GONE);
			img_user_head.setImageResource(R.drawable.me_userhead);
			img_renwu_tishi.setVisibility(View.GONE);
			
		}else {
			// Both VIP views are hidden first, so they stay hidden when neither VIP flag below
			// matches.
			img_vip.setVisibility(View.GONE);
			tv_vip_time.setVisibility(View.GONE);
			img_signup.setVisibility(View.GONE);
			if (sp.getInt("is_junior_vip", 0)==1){
				img_vip.setVisibility(View.VISIBLE);
				img_vip.setImageResource(R.drawable.vip1);
				tv_vip_time.setVisibility(View.VISIBLE);
				// The stored expiry string must hold at least 16 characters. substring(0, 16)
				// throws on anything shorter, including the empty default.
				tv_vip_time.setText("Plus Service expires at："+"\n"+sp.getString("junior_vip_expire_time", "").substring(0, 16));
			}
			// This check runs after the junior one, so when both flags are set this badge and
			// expiry text replace the junior ones.
			if (sp.getInt("is_vip", 0)==2){
				img_vip.setVisibility(View.VISIBLE);
				img_vip.setImageResource(R.drawable.vip2);
				tv_vip_time.setVisibility(View.VISIBLE);
				tv_vip_time.setText(getResources().getString(R.string.vip_expire_tips1)+" "+sp.getString("vip_expire_time", "").substring(0, 16));
			}
			tv_user_name.setText(sp.getString("username", ""));
			layout_user_level.setVisibility(View.VISIBLE);
			int level=sp.getInt("level", 0);
			layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(level));
			// Level 30 is the only level that shows the max marker.
			if (level==30) {
				img_level_max.setVisibility(View.VISIBLE);
			}else {
				img_level_max.setVisibility(View.GONE);
			}
			tv_user_level.setText("Lv."+level);
	        // The typeface is loaded from assets again on every call.
	        Typeface typeface  = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
	        tv_user_level.setTypeface(typeface);
			String photo_url=sp.getString("photo", "");
			// With no photo URL the head image is not reset, so it keeps whatever was shown
			// before.
			if (!photo_url.equals("")) {
				Picasso.with(Activity_Main_1.this).load(photo_url).placeholder(R.drawable.me_userhead).transform(new CircleTransform()).into(img_user_head);
			}
			if (sp.getInt("is_qiandao", 0)==1) {
				img_qiaodao.setImageResource(R.drawable.qiandao_yes);
			}else {
				img_qiaodao.setImageResource(R.drawable.qiandao_no);
			}
			// The divider is hidden when the ad is shown.
			if (have_ad_me) {
				view_fenge.setVisibility(View.GONE);
			}else {
				view_fenge.setVisibility(View.VISIBLE);
			}
			layout_sign.setVisibility(View.VISIBLE);
			layout_exit.setVisibility(View.VISIBLE);
			setView_me_sign();
			// The same five counters are summed in setView_notice_tishi. Both sums must list the
			// same keys for the icons to agree.
			int unreadCount=sp.getInt("has_unread_comment", 0)+sp.getInt("has_unread_notification", 0)+sp.getInt("has_unread_site_notification", 0)+sp.getInt("has_unread_comment_at", 0)+sp.getInt("has_unread_pm_message", 0);
			if (unreadCount>0) {
				img_top_right.setImageResource(R.drawable.notice_yes_normal);
			}else {
				img_top_right.setImageResource(R.drawable.btn_notice_no);
			}
			layout_me_jifen.setVisibility(View.VISIBLE);
			tv_jifen_count.setText(sp.getInt("jifen", 0)+"");
			DecimalFormat df = new DecimalFormat("0.0");
			// DecimalFormat rounds half-even to one decimal, e.g. 3.0 + 0.25 = 3.25 is shown as
			// "3.2".
			double count=sp.getFloat("chongzhi_qiubi", 0)+sp.getFloat("shouru_qiubi", 0);
			tv_qiubi_count.setText(df.format(count)+"");
			tv_guanzhu_count.setText(sp.getInt("following_count", 0)+"");
			tv_fensi_count.setText(sp.getInt("followers_count", 0)+"");
			if (sp.getInt("has_undo_task", 0)==0) {
				img_renwu_tishi.setVisibility(View.GONE);
			}else {
				img_renwu_tishi.setVisibility(View.VISIBLE);
			}
		}
		
	}
	private void setView_me_sign(){
		String sign_str=sp.getString("signature", "");
		if (sign_str.equals("")) {
			img_sign_arrow.setVisibility(View.INVISIBLE);
			tv_sign.setText(getResources().getString(R.string.empty_description));
			tv_sign.setTextColor(getResources().getColor(R.color.sign_text_color));
		}else {
			// This visibility is overridden right below by the length check.
			img_sign_arrow.setVisibility(View.VISIBLE);
			tv_sign.setText(sign_str);
			tv_sign.setTextColor(getResources().getColor(R.color.white));
			// the expand arrow is only needed for long signatures
			if (MarketUtils.GetStringLength(sign_str)>50) {
				img_sign_arrow.setVisibility(View.VISIBLE);
			}else {
				img_sign_arrow.setVisibility(View.GONE);
			}
		}
		// The arrow icon follows sign_is_show_all even while the arrow is hidden, so it is already
		// correct when it shows again.
		if (sign_is_show_all) {
			img_sign_arrow.setImageResource(R.drawable.sign_arrow_up);
		}else {
			img_sign_arrow.setImageResource(R.drawable.sign_arrow_down);
		}
	}
	/**
	 * Drives the two badges shown outside the me page. Both are always hidden when logged out.
	 */
	private void setView_notice_tishi(){
		if (token==null||token.equals("")) {
			img_notice_tishi.setVisibility(View.GONE);
			img_penyouquan_tishi.setVisibility(View.GONE);
		}else {
			int unreadCount=sp.getInt("has_unread_comment", 0)+sp.getInt("has_unread_notification", 0)+sp.getInt("has_unread_site_notification", 0)+sp.getInt("has_unread_comment_at", 0)+sp.getInt("has_unread_pm_message", 0);
			// An unfinished task also lights this badge, unlike the notice icon in setView_me,
			// which counts unread items only.
			if (unreadCount>0||sp.getInt("has_undo_task", 0)>0) {
				img_notice_tishi.setVisibility(View.VISIBLE);
			}else {
				img_notice_tishi.setVisibility(View.GONE);
			}
			if (sp.getInt("has_new_top_dongtai", 0)==0) {
				img_penyouquan_tishi.setVisibility(View.GONE);
			}else {
				img_penyouquan_tishi.setVisibility(View.VISIBLE);
			}
		}
	}
	private void setView_paihang(){
		// Values other than 0 and 1 keep the current icon.
		if (paihang_is_inplay==0) {
			img_top_left.setImageResource(R.drawable.paihang_chu);
		}else if (paihang_is_inplay==1){
			img_top_left.setImageResource(R.drawable.paihang_gun);
		}
	}
	/**
	 * Shows the first "rank" entry as a banner with a close button. With no map loaded nothing is
	 * touched, so the banner keeps its previous state.
	 */
	private void setView_AD_PaiHangBang(){
		if (advertHashMap!=null) {
			String pic="";
			String url="";
			int open_in_app=0;
			String title="";
			Vector<PictureInfo> fenlei_AD=advertHashMap.get("rank");
			if (fenlei_AD!=null&&fenlei_AD.size()>0) {
				PictureInfo info=fenlei_AD.get(0);
				pic=info.pic;
				url=info.url;
				open_in_app=info.open_in_app;
				title=info.title;
			}
			// VIP users never see the banner
			if (pic.equals("")||sp.getInt("is_vip", 0)>0) {
				img_ad_paihangbang.setVisibility(View.GONE);
				img_ad_paihangbang_close.setVisibility(View.GONE);
			}else {
				img_ad_paihangbang.setVisibility(View.VISIBLE);
				img_ad_paihangbang_close.setVisibility(View.VISIBLE);
				// No disk caching, so the banner image is fetched again on each load.
				RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
				Glide.with(mContext).load(pic).apply(options).into(img_ad_paihangbang);
				// Copies are needed because the locals above are reassigned and so cannot be
				// captured by the anonymous listeners.
				final int open_in_app0=open_in_app;
				final String paihangbang_url=url;
				final String ad_title=title;
				img_ad_paihangbang.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app0, paihangbang_url, ad_title);
					}
				});
				// Closing does not hide the banner. It only offers the VIP purchase.
				img_ad_paihangbang_close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
						
						builder.setCannel(true);
						builder.setMessage("VIP can close it");
						
						builder.setNegativeButton(getResources().getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.setPositiveButton(getResources().getString(R.string.buy_imiditely),
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Without Google Play support, a payment tip is shown in place of
								// the purchase screen.
								if (!MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
									builder.setCannel(true);
									builder.setMessage(getResources().getString(R.string.zhifu_tip));
									builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.create().show();
								} else {
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
									startActivity(intent);
								}
								// The first dialog is dismissed on both paths, so the tip dialog
								// is left on its own.
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
			}
		}
	}
}
