package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.BroadcastReceiver;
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
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.PopWindow_JiFenTiShi;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * This screen hosts a list of JingCaiInfo picks. It reacts to app broadcasts for the points popup,
 * follow toggling, messaging, reporting and blocking.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{

	private UserInfo userInfo;

	private Vector<JingCaiInfo> jingcaiInfoVec_gunqiu_show;

	private String token;
	private String quan;
	private SharedPreferences sp;
	
	private View layout_bottom;
	
	/**
	 * This adapter binds jingcaiInfoVec_gunqiu_show. It adds a footer or placeholder row at the
	 * end of the list.
	 */
	public class JingCaiGunQiuAdapter extends SwipeRecyclerViewAdapter {

		private Context context;
		private static final int TYPE_NULL = -1;
		// 上拉加载更多
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;

		public JingCaiGunQiuAdapter() {
			context = Activity_YongHuZhuYe.this;
		}

		@Override
		public int GetItemCount() {

			// This is the data size only. The rows added by getItemViewType are counted through
			// getItemCount.
			return jingcaiInfoVec_gunqiu_show.size();
		}

		@Override
		public int getItemViewType(int position) {
			// Only the last position gets a special row. It is the load-more footer when
			// isFullScreen is set, and an empty placeholder row when it is not.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}
			// 最后一个，应该加载Footer

			else if (isFullScreen && position + 1 == getItemCount()) {

				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
				int viewType) {
			if (viewType == TYPE_FOOTER) {
				// The view is inflated with a null parent, so the XML root's layout params are
				// lost. Width and height must be set here, or the row will not fill the list
				// width.
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.refresh_footer, null);
				// 必须要设置布局，宽高
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// The footer holder is kept in footerHolder as well as returned.
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				// A bare TextView fills the last slot when the list does not fill the screen, so
				// no footer is shown.
				TextView textView = new TextView(parent.getContext());
				return new NullViewHolder(textView);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_wofabude, null);
				// Same reason as for the footer: with a null parent the params must be set by
				// hand.
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
				final int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

				// The footer spinner rotates only while it is visible and loading is not complete.
				if ((footerViewHolder.footerRiv.getVisibility() == View.VISIBLE)
						&& !isComplete) {
					footerViewHolder.footerRiv.startRotate();
				}

			} else if (holder instanceof ItemViewHolder) {
				// The position indexes jingcaiInfoVec_gunqiu_show directly, so item rows must line
				// up one-to-one with the vector.
				final JingCaiInfo model = (JingCaiInfo) jingcaiInfoVec_gunqiu_show
						.get(position);

				// Tag rows also show a match header. raceTime is cut to its first 16 characters,
				// so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm". A shorter raceTime throws
				// StringIndexOutOfBoundsException.
				if (model.isTag) {

					((ItemViewHolder) holder).layout_tag
							.setVisibility(View.VISIBLE);

					((ItemViewHolder) holder).tv_tag
							.setText(model.leagueName_short + " - "
									+ model.hostName + " v " + model.guestName
									+ " - "
									+ model.raceTime.subSequence(0, 16));

					// The flag URL is built from country_id. The default flag shows until the
					// image loads, and stays if loading fails.
					String str2 = "http://s.flag-images.example/country/m/"
							+ model.country_id + ".png";

					// Tapping the header opens the race info screen for this pick's race_id.
					Picasso.with(Activity_YongHuZhuYe.this)
							.load(str2)
							.placeholder(R.drawable.guoqi_default)
							.into(((ItemViewHolder) holder).img_country);

					((ItemViewHolder) holder).layout_tag
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.setClass(
											Activity_YongHuZhuYe.this,
											Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.race_id);
									intent.putExtra("leagueName",
											model.leagueName);
									startActivity(intent);

								}
							});

				} else {
					((ItemViewHolder) holder).layout_tag
							.setVisibility(View.GONE);
				}

				((ItemViewHolder) holder).layout_item
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								// A free pick (shoufei_coin == 0) and a bought pick
								// (can_view_jingcai == 1) both open the detail screen with the
								// same extras. Any other pick needs a login first, and then a buy
								// confirmation.
								if (model.shoufei_coin == 0) {
									Intent intent = new Intent();
									intent.setClass(
											Activity_YongHuZhuYe.this,
											Activity_JingCaiDetail.class);
									intent.putExtra("leagueName",
											model.leagueName);
									intent.putExtra("hostName", model.hostName);
									intent.putExtra("guestName", model.guestName);
									// This has the same 16-character cut as the header, so
									// raceTime must have at least 16 characters.
									intent.putExtra("racetime", model.raceTime.substring(0, 16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
									bundle.putSerializable("jingcaiInfo",
											model);
									intent.putExtras(bundle);
									startActivity(intent);

								} else {

									if (model.can_view_jingcai == 1) {
										// 已经购买该推荐
										Intent intent = new Intent();
										intent.setClass(
												Activity_YongHuZhuYe.this,
												Activity_JingCaiDetail.class);

										intent.putExtra("leagueName",
												model.leagueName);
										intent.putExtra("hostName",
												model.hostName);
										intent.putExtra("guestName",
												model.guestName);
										intent.putExtra("racetime", model.raceTime.substring(0, 16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
										bundle.putSerializable("jingcaiInfo", model);
										intent.putExtras(bundle);
										startActivity(intent);

									} else {

										// A null or empty token counts as logged out. The login
										// screen gets a "from" marker naming this screen.
										if (token == null || token.equals("")) {

											// 没有登陆，那么到登陆界面去登陆
											Intent intent = new Intent();
											intent.setClass(
													Activity_YongHuZhuYe.this,
													Activity_Login.class);

											intent.putExtra("from",
													"Activity_YongHuZhuYe");
											startActivity(intent);

										} else {
											// The prompt shows shoufei_coin formatted into the
											// buy-tips string. Only the positive button buys;
											// cancel just closes the dialog.
											final Dialog_Model.Builder builder = new Dialog_Model.Builder(
													Activity_YongHuZhuYe.this);

											builder.setCannel(true);

											builder.setMessage(String.format(
													context.getResources()
															.getString(
																	R.string.recommend_buy_tips_qiubi),
													model.shoufei_coin));
											builder.setNegativeButton(
													getResources()
															.getString(
																	R.string.cancel),
													new android.content.DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {

															dialog.dismiss();
														}
													});
											builder.setPositiveButton(
													getResources()
															.getString(
																	R.string.done),
													new android.content.DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {

															// The purchase starts before the dialog is
															// dismissed.
															BuyJingCai(model);

															dialog.dismiss();
														}
													});

											builder.create().show();

										}

									}

								}
							}
						});

				// 推荐信息

				if (model.type.equals("rangfen")) {
					// 让球
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.rangfen));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_rangfen);

				} else if (model.type.equals("daxiao")) {
					// 大小
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.daxiao));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if (model.type.equals("corner")) {

					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.corner));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_corner);
				} else if (model.type.equals("win_lose")) {
					// 胜负
					((ItemViewHolder) holder).tv_type
							.setText(context.getResources().getString(
									R.string.win_lose));

					((ItemViewHolder) holder).img_type
							.setImageResource(R.drawable.jingcai_type_spf);
				}
				 else if (model.type.equals("half_rangfen")) {
						// 让球
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_rangfen));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_rangfen);

					} else if (model.type.equals("half_daxiao")) {
						// 大小
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_daxiao));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_daxiao);
					} else if (model.type.equals("half_corner")) {

						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_corner));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_corner);
					} else if (model.type.equals("half_win_lose")) {
						// 胜负
						((ItemViewHolder) holder).tv_type
								.setText(context.getResources().getString(
										R.string.half_win_lose));

						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_spf);
					}

				((ItemViewHolder) holder).tv_point
						.setText(model.yazhu_coin + "");
				
				// 结果
				if (model.jieguo.equals("-100") ) {
					((ItemViewHolder) holder).tv_jieguo
							.setText("");
					
				} else if (model.jieguo.equals("-50")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_invalid));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_3));
				
				}  else if (model.jieguo.equals("-10")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_lose));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_1));
				} else if (model.jieguo.equals("-5")) {
					((ItemViewHolder) holder).tv_jieguo
					.setText(context.getString(R.string.recommend_result_losehalf));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_1));
				} else if (model.jieguo.equals("0")) {
					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_zou));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_3));
				} else if (model.jieguo.equals("5")) {
					((ItemViewHolder) holder).tv_jieguo
					.setText(context.getString(R.string.recommend_result_winhalf));
				((ItemViewHolder) holder).tv_jieguo
						.setTextColor(context.getResources().getColor(
								R.color.jingcai_jieguo_2));
				}

				else if (model.jieguo.equals("10")) {

					((ItemViewHolder) holder).tv_jieguo
							.setText(context.getString(R.string.recommend_result_win));
					((ItemViewHolder) holder).tv_jieguo
							.setTextColor(context.getResources().getColor(
									R.color.jingcai_jieguo_2));
				}

				// 收费
				if (model.shoufei_coin == 0) {
					((ItemViewHolder) holder).layout_charge
							.setVisibility(View.GONE);

				} else {
					((ItemViewHolder) holder).layout_charge
							.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_shoufei.setText(Html
							.fromHtml("<font color='#E45050'>"
									+ model.shoufei_coin
									+ " "
									+ context.getResources().getString(
											R.string.qiubi) + "</font>"));
				}

				// 显示情况一：大局已定

				Boolean flag_juedingjingcai = false;

				// The pick is shown in full if status equals quan, if the pick is free, or if it
				// was already bought. Otherwise the pick text is replaced by the "need charge"
				// text. model.status must be non-null here.
				if (model.status.equals(quan)) {

					flag_juedingjingcai = true;

				} else {

					// 免费推荐
					if (model.shoufei_coin == 0) {
						flag_juedingjingcai = true;

					} else {
						// 已经购买过
						if (model.can_view_jingcai == 1) {

							flag_juedingjingcai = true;

						} else {
							// 显示情况三：大局未定，内容隐藏
							flag_juedingjingcai = false;

						}

					}

				}

				if (flag_juedingjingcai) {

					String peilvStr = model.peilv_all;

					// peilv_all is split on a literal '|' (escaped because split takes a regex).
					// For rangfen, daxiao and corner, index 0 is the "gt" price and index 1 the
					// "lt" price, so "1.85|2.05" shows 1.85 for gt and 2.05 for lt. For win_lose,
					// indexes 0, 1 and 2 go to gt, eq and lt. A string with fewer parts than the
					// chosen index throws ArrayIndexOutOfBoundsException.
					String peilvArr1[] = peilvStr
							.split("\\|");

					// neirong stays empty if type or yazhu matches none of the cases below.
					String neirong = "";

					if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {

						// 让球
						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_host)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							// Only the guest side passes pankou through MarketUtils.CheckPankou;
							// every other side shows pankou as it is.
							neirong = context.getResources().getString(
									R.string.race_guest)
									+ " "
									+ MarketUtils.CheckPankou(model.pankou)
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
						// 大小

						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_big)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							neirong = context.getResources().getString(
									R.string.race_small)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("corner") || model.type.equals("half_corner")) {
						// 角球

						if (model.yazhu.equals("gt")) {

							neirong = context.getResources().getString(
									R.string.race_big)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("lt")) {

							neirong = context.getResources().getString(
									R.string.race_small)
									+ " "
									+ model.pankou
									+ " ("
									+ peilvArr1[1] + ")";
						}

					} else if (model.type.equals("win_lose") || model.type.equals("half_win_lose")) {
						// 胜负：胜 平 负

						if (model.yazhu.equals("gt")) {

							// Win/lose has three outcomes and uses a third price, so peilv_all
							// needs three parts here.
							neirong = context.getResources().getString(
									R.string.host_win_all)
									+ "("
									+ peilvArr1[0] + ")";

						} else if (model.yazhu.equals("eq")) {

							neirong = context.getResources().getString(
									R.string.race_ping)
									+ "("
									+ peilvArr1[1] + ")";

						} else if (model.yazhu.equals("lt")) {
							neirong = context.getResources().getString(
									R.string.guest_win_all)
									+ "("
									+ peilvArr1[2] + ")";
						}

					}

					((ItemViewHolder) holder).tv_neirong.setText(neirong);

				} else {

					// 隐藏推荐分类
					if (model.is_hide_type == 1) {
						((ItemViewHolder) holder).tv_type.setText(context
								.getResources().getString(
										R.string.recommend_need_charge));
						((ItemViewHolder) holder).img_type
								.setImageResource(R.drawable.jingcai_type_shoufei);
					}

					// 情况三：大局未定，内容隐藏
					((ItemViewHolder) holder).tv_neirong.setText(context
							.getResources().getString(
									R.string.recommend_need_charge));

				}

				// 显示比分
				if (model.race_status.equals("")) {

					((ItemViewHolder) holder).layout_gunqiu
							.setVisibility(View.GONE);
				} else {

					((ItemViewHolder) holder).layout_gunqiu
							.setVisibility(View.VISIBLE);

					((ItemViewHolder) holder).tv_gunqiu.setText(MarketUtils
							.GetGunQiuInfo(Activity_YongHuZhuYe.this,
									model.race_status, model.host_goal,
									model.guest_goal, model.host_corner,
									model.guest_corner));
				}

				// The analysis icon is shown only when reason is non-empty. reason must be
				// non-null.
				if (model.reason.equals("")) {
					((ItemViewHolder) holder).img_fenxi.setVisibility(View.GONE);
				} else {
					((ItemViewHolder) holder).img_fenxi
							.setVisibility(View.VISIBLE);
				}

			}

		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public RelativeLayout layout_tag;
			public ImageView img_country;
			public TextView tv_tag;
			public ImageView img_type;
			public TextView tv_type;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public TextView tv_gunqiu;
			public ImageView img_fenxi;
			public LinearLayout layout_charge;
			public LinearLayout layout_gunqiu;
			public TextView tv_point;

			public ItemViewHolder(View view) {
				super(view);
				layout_item = (LinearLayout) view
						.findViewById(R.id.layout_item);
				layout_tag = (RelativeLayout) view
						.findViewById(R.id.layout_tag);
				img_country = (ImageView) view.findViewById(R.id.img_country);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				img_type = (ImageView) view.findViewById(R.id.img_type);
				tv_type = (TextView) view.findViewById(R.id.tv_type);
				tv_jieguo = (TextView) view.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) view.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
				tv_gunqiu = (TextView) view.findViewById(R.id.tv_gunqiu);
				img_fenxi = (ImageView) view.findViewById(R.id.img_fenxi);
				layout_charge = (LinearLayout) view
						.findViewById(R.id.layout_charge);

				layout_gunqiu = (LinearLayout) view
						.findViewById(R.id.layout_gunqiu);
				tv_point = (TextView) view.findViewById(R.id.tv_point);
			}
		}
	}
	
	public class MyBroadcastReciver extends BroadcastReceiver{  
		  
        @Override  
        public void onReceive(Context context, Intent intent) {  
        	
        	String action = intent.getAction();  

				// The broadcast action picks the handler. An action that matches no branch is
				// ignored.
				if (action.equals("com.syvetor.soccerbing.jifen_added")) {
					
					String jifen_type = intent.getStringExtra("type");
					// The point count defaults to 0 when the extra is missing. The popup is
					// anchored to layout_bottom.
					int jifen_num = intent.getIntExtra("jifen", 0);

					new PopWindow_JiFenTiShi(Activity_YongHuZhuYe.this,jifen_type,jifen_num).showPopupWindow(layout_bottom);

				}else if(action.equals("com.syvetor.soccerbing.dongtai_guanzhu")){  
					// This toggles the follow state: 1 unfollows and 0 follows. Any other
					// is_followed value does nothing.
					if (userInfo.is_followed == 1) {

						UnFollowUser(userInfo.userid);

					} else if (userInfo.is_followed == 0) {

						FollowUser(userInfo.userid);
					}
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_gerenzhuye"))
				{
					
					// This action is handled the same way as dongtai_guanzhu.
					if (userInfo.is_followed == 1) {

						UnFollowUser(userInfo.userid);

					} else if (userInfo.is_followed == 0) {

						FollowUser(userInfo.userid);
					}
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_sixin_gerenzhuye"))
				{
					
					// A message screen opens only when the shown user is not the signed-in user_id
					// from preferences. That id is 0 when it is not stored.
					if(userInfo.userid != sp.getInt("user_id", 0))
					{
					       Intent intent2 = new Intent();

						   intent2.setClass(Activity_YongHuZhuYe.this, Activity_Message.class);

						   intent2.putExtra("user_id", userInfo.userid);
						   intent2.putExtra("user_name", userInfo.username);

						   startActivity(intent2);
					}
					
				}
				else if(action.equals("com.syvetor.soccerbing.dongtai_jubao_gerenzhuye"))
				{
					// dongtai_id is 0 when the extra is missing.
					int dongtai_id = intent.getIntExtra("dongtai_id", 0);
					
					DongTai_Report(dongtai_id);
					
				}else if(action.equals("com.syvetor.soccerbing.dongtai_pingbi_gerenzhuye"))
				{
					// This is final so the confirm listener can use it. The block happens only
					// after the positive button is pressed.
					final int dongtai_id = intent.getIntExtra("dongtai_id", 0);
	
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);

					builder.setCannel(true);

					builder.setMessage(getResources().getString(R.string.block_confirm_tips));
					builder.setNegativeButton(getResources().getString(R.string.cancel),
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.dismiss();
								}
							});
					builder.setPositiveButton(getResources().getString(R.string.done),
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// The block is sent before the dialog is dismissed.
									DongTai_Block(dongtai_id);
									dialog.dismiss();
								}
							});

					builder.create().show();
				}
        }  
  
    } 
	
}
