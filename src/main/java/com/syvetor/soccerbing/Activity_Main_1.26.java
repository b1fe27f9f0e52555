package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.UserInfo;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.Vector;

/**
 * Main screen. It holds the banner pager, the ranking list and the famous-users row. Banner
 * actions reuse the bottom-tab click handling through onClick.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {

	private Vector<BannerInfo> bannerInfoVec;
	//banner
	private List<ImageView> imageViews_banner;
	private Vector<UserInfo> mingrenVec;
	// 明灯榜
	private Vector<UserInfo_PaiHang> userinfoVec_mingdeng;
	//榜单类型
	private int type_mingdengbang;
	private SharedPreferences sp;

	private String token;
	//赛程
	private RelativeLayout layout_bottom_item2;
	//我的
	private RelativeLayout layout_bottom_item4;
	//好友圈
	private RelativeLayout layout_bottom_item5;

	private RelativeLayout layout;
	private int index_fifth;

	//banner
	public class MyBannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return bannerInfoVec.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by their view, because instantiateItem returns the ImageView itself.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			final BannerInfo model = bannerInfoVec.get(position);
			// Views come from imageViews_banner by position, so it must hold exactly one ImageView
			// per entry of bannerInfoVec, in the same order. The same ImageView is added again
			// each time the page is instantiated.
			ImageView image=imageViews_banner.get(position);
			((ViewPager) container).addView(image);
			imageViews_banner.get(position).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only "inside" and "out" do anything, and an unknown click_value also does
					// nothing. Both fields have to be non-null, because equals is called on them.
					if (model.click_operation.equals("inside")) {//应用内
						if (model.click_value.equals("peng_you_quan")) {//朋友圈
							// index_fifth has to be set before the tab click below, so the handler
							// reads the new value, 1 here and 3 for the ranking banner.
							index_fifth=1;
							Activity_Main_1.this.onClick(layout_bottom_item5);
						}else if(model.click_value.equals("pai_hang_bang")){
							//横幅活动：排行榜
							index_fifth=3;
							Activity_Main_1.this.onClick(layout_bottom_item5);
						}else if (model.click_value.equals("sai_cheng")) {//赛程
							Activity_Main_1.this.onClick(layout_bottom_item2);
						}else if (model.click_value.equals("user")) {  //个人
							Activity_Main_1.this.onClick(layout_bottom_item4);
						}else if (model.click_value.equals("vip")) {  //VIP
							// Devices without Google Play see a notice instead of the VIP payment
							// screen.
							if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
								Intent intent = new Intent();
								intent.setClass(Activity_Main_1.this, Activity_PayVIP.class);
								intent.putExtra("from", "Activity_Main");
								startActivity(intent);
							}else {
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
							}
						}else if(model.click_value.equals("renwu")){
							//任务
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Task.class);
							startActivity(intent);
                        }else if(model.click_value.equals("hongbao")){
							//红包

                        }
					}else if(model.click_operation.equals("out")){//应用外
						Intent intent=new Intent();
						// "out" banners hand model.url to whatever app handles ACTION_VIEW.
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(model.url));
						startActivity(intent);
					}
				}
			});
			return image;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	}

	//明灯榜
	public class MingdengBangAdapter extends SwipeRecyclerViewAdapter {
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
		private static final int TYPE_NULL = -1;
		private Context context=Activity_Main_1.this;

		@Override
		public int GetItemCount() {
			return userinfoVec_mingdeng.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is a footer only while isFullScreen. Otherwise it gets an empty
			// TextView, so no footer row shows.
			if(!isFullScreen&& position+1 == getItemCount()){
				return TYPE_NULL;
			}else if (isFullScreen && position+1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(
				ViewGroup parent, int viewType) {

			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType== TYPE_NULL){
				View view= new TextView(parent.getContext());
				return new NullViewHolder(view);
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingdengbang, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			ItemViewHolder holder = new ItemViewHolder(view);
			return holder;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				footerViewHolder.footerRiv.setVisibility(View.GONE);

			} else if (holder instanceof ItemViewHolder) {

				// Item rows index the ranking list directly, so position must stay below its size.
				final UserInfo_PaiHang model=userinfoVec_mingdeng.get(position);
				// Odd rows get the stripe colour. The else branch is needed because recycled
				// holders keep the colour from their last bind.
				if (position%2==1) {
					((ItemViewHolder)holder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
				}else {
					((ItemViewHolder)holder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));
				}

				// The default head shows until the photo loads and is cropped to a circle.
				Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder)holder).img_userhead);

				((ItemViewHolder)holder).img_userhead.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A null or empty token counts as logged out and opens login, with "from"
						// telling it where the request came from.
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							// A missing stored user_id reads as 0, so a row only counts as the
							// current user when both ids match. Your own avatar sends a broadcast
							// instead of opening a profile page.
							if (model.user_id==sp.getInt("user_id", 0)) {
								//我的用户
								Intent intent=new Intent();
								intent.setAction("com.syvetor.soccerbing.gerenzhuye");
								sendBroadcast(intent);
							}else {
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
							}
						}
					}
				});

				((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);  //VIP状态


				((ItemViewHolder)holder).tv_no.setText((position+1)+"");
				// The first three ranks get their own colours. Later ranks are reset to the fourth
				// colour so a recycled row does not keep a podium colour.
				if (position==0) {//第一名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_1));
				}else if (position==1) {//第二名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_2));
				}else if (position==2) {//第三名
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_3));
				}else {
					((ItemViewHolder)holder).tv_no.setTextColor(getResources().getColor(R.color.paihang_no_4));
				}
				((ItemViewHolder)holder).tv_username.setText(model.username);

				// Types 1, 2 and 3 select the week, month and quarter stats. Any other value
				// leaves these texts as they were last bound.
				if (type_mingdengbang==1) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.week_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.week_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.week_yinglilv+"%");
				}else if (type_mingdengbang==2) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.month_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.month_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.month_yinglilv+"%");
				}else if (type_mingdengbang==3) {
					((ItemViewHolder)holder).tv_jingcai_count.setText(model.quarter_cnt+" Pick'em");
					((ItemViewHolder)holder).tv_shenglv.setText(model.quarter_shenglv+"%");
					((ItemViewHolder)holder).tv_yinglilv.setText(model.quarter_yinglilv+"%");
				}

				// The follow button is hidden on your own row and shown again on the others, since
				// holders are reused.
				if (model.user_id==sp.getInt("user_id", 0)) {//本人
					((ItemViewHolder)holder).img_guanzhu.setVisibility(View.GONE);
				}else {
					((ItemViewHolder)holder).img_guanzhu.setVisibility(View.VISIBLE);
					if (model.isFollow==1) {//已关注
						((ItemViewHolder)holder).img_guanzhu.setImageResource(R.drawable.followed_1);
					}else if (model.isFollow==0) {//未关注
						((ItemViewHolder)holder).img_guanzhu.setImageResource(R.drawable.follow);
					}
				}

				((ItemViewHolder)holder).img_guanzhu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							// Only isFollow == 1 unfollows. Every other value follows.
							if (model.isFollow==1) {//已经关注
								//取消关注
								UnFollowUser(model.user_id);
							}else {//未关注
								//关注
								FollowUser(model.user_id);
							}
						}
					}
				});
			}

		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_no;
			public TextView tv_username;
			public TextView tv_jingcai_count;
			public TextView tv_shenglv;
			public TextView tv_yinglilv;
			public ImageView img_guanzhu;


			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item=(LinearLayout) itemView.findViewById(R.id.layout_item);
				img_userhead=(ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip=(ImageView) itemView.findViewById(R.id.img_uservip);
				tv_no=(TextView) itemView.findViewById(R.id.tv_no);
				tv_username=(TextView) itemView.findViewById(R.id.tv_username);
				tv_jingcai_count=(TextView) itemView.findViewById(R.id.tv_jingcai_count);
				tv_shenglv=(TextView) itemView.findViewById(R.id.tv_shenglv);
				tv_yinglilv=(TextView) itemView.findViewById(R.id.tv_yinglilv);
				img_guanzhu=(ImageView) itemView.findViewById(R.id.img_guanzhu);
			}
		}
	}

	//名人
	public class MingRenAdapter extends BaseAdapter{
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
		private Context context=Activity_Main_1.this;

		@Override
		public int getCount() {
			// There is one extra slot after the people. For example, 3 entries give positions 0–2
			// as people and position 3 as the hall-of-fame tile.
			return mingrenVec.size()+1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call, and convertView is not reused.
			View v = null;
			// This is the extra trailing slot, so it does not index mingrenVec.
			if (position==mingrenVec.size()) {
				v = _mInflater.inflate(R.layout.item_mingren_1, null);
				RelativeLayout layout=(RelativeLayout) v.findViewById(R.id.layout_head);
				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_MingRenTang.class);
							startActivity(intent);
						}
					}
				});

			}else {
				// UserInfo uses photo and userid, not the photo_url and user_id of the ranking
				// model.
				final UserInfo model=mingrenVec.get(position);
				v = _mInflater.inflate(R.layout.item_mingren, null);
				RelativeLayout layout=(RelativeLayout) v.findViewById(R.id.layout_head);
				ImageView img_userhead=(ImageView) v.findViewById(R.id.img_userhead);
				TextView tv_name=(TextView) v.findViewById(R.id.tv_name);
				layout.setBackgroundResource(R.drawable.mingren_bg_2);

				Picasso.with(Activity_Main_1.this).load(model.photo).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(img_userhead);
				tv_name.setText(model.username);

				layout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token==null||token.equals("")) {
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else {//登陆了
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.userid);
							startActivity(intent);
						}
					}
				});
			}
			return v;
		}
	}


}
