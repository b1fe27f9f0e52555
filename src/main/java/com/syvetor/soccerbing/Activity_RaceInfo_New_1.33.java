package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.JingCaiStatInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {
	private RaceViewInfo raceViewInfo = null;
	private Vector<JingCaiInfo> jingcaiVec_shoufei;
	private Vector<JingCaiStatInfo> jingcaiStatVec;
	private String quan;
	private String token;


	/**
	 * Adapter for the pick list. It binds each JingCaiInfo to a row and routes taps to the user
	 * page, the detail screen, login, or the purchase dialog.
	 */
	public class JingcaiAdapter extends SwipeRecyclerViewAdapter {
		private Context context=Activity_RaceInfo_New_1.this;
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,final int position) {
			if (holder instanceof FooterViewHolder) {
				// 未加载完时显示加载动画
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				// The spinner starts only while the footer is visible and isComplete is still
				// false.
				if (footerViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
					footerViewHolder.footerRiv.startRotate();
				}
			} else if (holder instanceof ItemViewHolder) {
				// Item positions index jingcaiVec_shoufei directly, so adapter positions must line
				// up with that vector.
				final JingCaiInfo model=jingcaiVec_shoufei.get(position);
				RequestCreator creator = Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				ItemViewHolder viewHolder = (ItemViewHolder) holder;
				creator.into(viewHolder.img_userhead);
				//设置用户
				viewHolder.layout_user.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A null or empty token counts as logged out, so the login screen opens
						// instead of the user page.
						if(token!=null && !token.equals("")){
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.user_id);
							startActivity(intent);
						}else{
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from","Activity_RaceInfo_New_1");
							startActivity(intent);
						}
					}
				});
				//设置VIP
				viewHolder.img_uservip.setVisibility(View.GONE);
				//收费指令点击事件
				viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The race's half-time and full-time values are copied into the model
						// first, so they travel with it in the Bundle to the detail screen.
						model.race_half=raceViewInfo.raceInfo_half;
						model.race_end=raceViewInfo.raceInfo_end;
						//如果是免费指令
						if(model.shoufei_coin==0){
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							// This takes the first 16 characters, a date plus hours and minutes.
							// race_time must be at least that long.
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0,16));
							intent.putExtra("from", "");
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(mBundle);
							startActivity(intent);
						}else if(model.can_view_jingcai==1) {
							//如果已经买过指令
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0,16));
							intent.putExtra("from", "");
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(mBundle);
							startActivity(intent);
						}else{
							//是否收费指令
							if(token!=null && !token.equals("")){
								final Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
								builder.setCannel(true);
								builder.setMessage("Sure to buy the expert Pick\'em with "+model.shoufei_coin+" coins?");
								builder.setNegativeButton("Cancel",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
								builder.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The purchase runs only from the positive button.
												// Cancel just closes the dialog.
												BuyJingCai(model);
												dialog.dismiss();
											}
										});
								builder.create().show();
							}else{
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
								intent.putExtra("from","Activity_RaceInfo_New_1");
								startActivity(intent);
							}

						}
					}
				});
				viewHolder.tv_username.setText(model.username);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				// This assumes add_time uses the same "yyyy/MM/dd HH:mm:ss" layout as sdf and has
				// at least 16 characters. Characters 0-10 are the date, 11-16 are "HH:mm" and 5-10
				// are "MM/dd". A pick from today shows its time, and an older one shows its month
				// and day.
				if(sdf.format(new Date()).substring(0,10).equals(model.add_time.substring(0,10))){
					viewHolder.tv_time.setText(model.add_time.substring(11,16));
				}else{
					viewHolder.tv_time.setText(model.add_time.substring(5,10));
				}
				if(model.type.equals("rangfen") ){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.rangfen));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				}else if(model.type.equals("daxiao")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.daxiao));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				}else if(model.type.equals("corner")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.corner));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_corner);
				}else if(model.type.equals("win_lose")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.win_lose));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_spf);
				}else if(model.type.equals("half_rangfen")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_rangfen));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				}else if(model.type.equals("half_daxiao")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_daxiao));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				}else if(model.type.equals("half_corner")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_corner));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_corner);
				}else if(model.type.equals("half_win_lose")){
					viewHolder.tv_type.setText(context.getResources().getString(R.string.half_win_lose));
					viewHolder.img_type.setImageResource(R.drawable.jingcai_type_spf);
				}
				viewHolder.tv_point.setText(""+model.yazhu_coin);
				//设置结果
				if(model.jieguo.equals("-100")) {
					if(model.shoufei_coin>0){
						if(!model.bangdan_type.equals("") && model.bangdan_order!=0){
							viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
							viewHolder.tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_RaceInfo_New_1.this,model.bangdan_type, model.bangdan_order));
						} else{//如果没有排行榜信息
							viewHolder.tv_jieguo.setText("");
						}
					}else{
						viewHolder.tv_jieguo.setText("");
					}

				}else if(model.jieguo.equals("-50")) {
					// 赛事腰斩
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(model.jieguo.equals("-10")) {
					//全输
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(model.jieguo.equals("-5")) {
					//输一半
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(model.jieguo.equals("0")) {
					//走水
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(model.jieguo.equals("5")) {
					//赢一半
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
				}else if(model.jieguo.equals("10")) {
					//赢
					viewHolder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					viewHolder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
					viewHolder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
				}
				//收费指令
				if(model.shoufei_coin==0){
					viewHolder.layout_charge.setVisibility(View.GONE);
				}else{
					viewHolder.layout_charge.setVisibility(View.VISIBLE);
					viewHolder.tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin + " "+ context.getResources().getString(R.string.qiubi)+"</font>"));
				}
				//推荐指令
				boolean have_buy_need_charge_jingcai=false;
				// Content is shown when the race status equals quan, when the pick is free, or
				// when can_view_jingcai is 1. In every other case the pick is masked as a paid
				// item.
				if(raceViewInfo.status.equals(quan) || model.shoufei_coin==0 || model.can_view_jingcai==1){
					have_buy_need_charge_jingcai=true;
				}
				if(have_buy_need_charge_jingcai){
					//可查看内容的指令
					String neirong="";
					// The pipe has to be escaped because split takes a regex. Over/under picks
					// read index 0 for "gt" and 1 for "lt". Win/lose picks read 0, 1 and 2 for
					// "gt", "eq" and "lt". If peilv_all has fewer segments, this throws
					// ArrayIndexOutOfBoundsException.
					String[] peilv = model.peilv_all.split("\\|");
					if(model.type.equals("rangfen") || model.type.equals("half_rangfen") ){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_host)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							// Only the guest side passes pankou through MarketUtils.CheckPankou.
							// The host side shows it exactly as stored.
							neirong=context.getResources().getString(R.string.race_guest)+" "+MarketUtils.CheckPankou(model.pankou)+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("daxiao") || model.type.equals("half_daxiao")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("corner") || model.type.equals("half_corner")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilv[0]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilv[1]+")";
						}
					}else if(model.type.equals("win_lose")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.host_win_all)+"("+peilv[0]+")";
						}else if(model.yazhu.equals("eq")){
							neirong=context.getResources().getString(R.string.race_ping)+"("+peilv[1]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.guest_win_all)+"("+peilv[2]+")";
						}
					}else if(model.type.equals("half_win_lose")){
						if(model.yazhu.equals("gt")){
							neirong=context.getResources().getString(R.string.host_win_all)+"("+peilv[0]+")";
						}else if(model.yazhu.equals("eq")){
							neirong=context.getResources().getString(R.string.race_ping)+"("+peilv[1]+")";
						}else if(model.yazhu.equals("lt")){
							neirong=context.getResources().getString(R.string.guest_win_all)+"("+peilv[2]+")";
						}
					}
					viewHolder.tv_neirong.setText(neirong);
				}else{
					//需要购买的收费指令
					if(model.is_hide_type==1){//如果隐藏类型
						viewHolder.tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
						viewHolder.img_type.setImageResource(R.drawable.jingcai_type_shoufei);
					}
					viewHolder.tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
				}
				//图标
				if(model.reason.equals("")){
					viewHolder.img_fenxi.setVisibility(View.GONE);
				}else{
					viewHolder.img_fenxi.setVisibility(View.VISIBLE);
				}
			}
		}
		public class ItemViewHolder extends RecyclerView.ViewHolder{
			public LinearLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public ImageView img_type;
			public TextView tv_username;
			public TextView tv_type;
			public TextView tv_time;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public LinearLayout layout_user;
			public ImageView img_fenxi;
			public LinearLayout layout_charge;
			public TextView tv_point;
			public ItemViewHolder(View view){
				super(view);
				layout_item=(LinearLayout)view.findViewById(R.id.layout_item);
				img_userhead=(ImageView)view.findViewById(R.id.img_userhead);
				img_uservip=(ImageView)view.findViewById(R.id.img_uservip);
				img_type=(ImageView)view.findViewById(R.id.img_type);
				tv_username=(TextView)view.findViewById(R.id.tv_username);
				tv_type=(TextView)view.findViewById(R.id.tv_type);
				tv_time=(TextView)view.findViewById(R.id.tv_time);
				tv_jieguo=(TextView)view.findViewById(R.id.tv_jieguo);
				tv_shoufei=(TextView)view.findViewById(R.id.tv_shoufei);
				tv_neirong=(TextView)view.findViewById(R.id.tv_neirong);
				layout_user=(LinearLayout)view.findViewById(R.id.layout_user);
				img_fenxi=(ImageView)view.findViewById(R.id.img_fenxi);
				layout_charge=(LinearLayout)view.findViewById(R.id.layout_charge);
				tv_point=(TextView)view.findViewById(R.id.tv_point);
			}
		}
	}

	/**
	 * Adapter for the statistics list. It picks one of two row layouts from each entry's type, and
	 * the last position is used as a footer or an empty row.
	 */
	public class JingCaiStatAdapter extends SwipeRecyclerViewAdapter{

		//item的类型：两种普通布局，上拉刷新，没有更多数据
		protected static final int TYPE_ITEM_1 =10;
		protected static final int TYPE_ITEM_2 =11;
		private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
		private static final int TYPE_NULL = -1;   //说明是不带有header和footer的
		private Context context=Activity_RaceInfo_New_1.this;


		@Override
		public int GetItemCount() {
			return jingcaiStatVec.size();
		}

		//        判断类型，是普通布局还是FooterView（上拉刷新布局）
		@Override
		public int getItemViewType(int position) {
			// The last adapter position never maps to a stat entry. It becomes the loading footer
			// when isFullScreen is true, and an empty TextView holder otherwise. Only earlier
			// positions are looked up in jingcaiStatVec.
			if (!isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_NULL;
			}
			if (isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				final JingCaiStatInfo statInfo=jingcaiStatVec.get(position);
				// Win/lose types, full or half, use the second layout. Every other type uses the
				// first.
				if(statInfo.type.equals("win_lose") || statInfo.type.equals("half_win_lose")){
					return TYPE_ITEM_2;
				}else {
					return TYPE_ITEM_1;
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			// 进行判断显示类型，来创建返回不同的View
			if (viewType == TYPE_FOOTER) {
				// Inflating with a null root drops the XML layout params. Width and height are set
				// explicitly here so the row fills the list width.
				View foot_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				// The footer holder is also kept in footerHolder, so it can be reached outside
				// this method.
				footerHolder = new FooterViewHolder(foot_view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			} else if (viewType == TYPE_ITEM_1){
				View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_mianfei_1, null);
				v1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_1(v1);
			} else if (viewType == TYPE_ITEM_2){
				View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_mianfei_2, null);
				v2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_2(v2);
			}
			// Any view type not handled above gets a null holder.
			return null;
		}


	}

}
