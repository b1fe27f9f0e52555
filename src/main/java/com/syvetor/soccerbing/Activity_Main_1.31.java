package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener {

	public class CaifuBangAdapter extends SwipeRecyclerViewAdapter {
		private Context context;
		protected static final int TYPE_ITEM = 10;// ITEM是正常显示信息的类型
		private static final int TYPE_FOOTER = 1;// 有上拉加载功能时，FOOTER是上拉加载的类型
		private static final int TYPE_NULL=-1;

		public CaifuBangAdapter() {
			super();
			// Resources, preferences and startActivity all go through the enclosing activity.
			context = Activity_Main_1.this;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
				int position) {
			// The footer row is bound with its footerRiv hidden. Only the list rows read from
			// userinfoVec_caifu, so the footer position never indexes the vector.
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder fHolder = (FooterViewHolder) holder;
				fHolder.footerRiv.setVisibility(View.GONE);

			} else if (holder instanceof ItemViewHolder) {

				final UserInfo_PaiHang model = userinfoVec_caifu.get(position);
				// Odd positions get the tinted background and even ones get white. Both branches
				// are needed because recycled holders keep their previous color.
				if (position % 2 == 1) {
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.item_paihang_bg));
				}
				else{
					((ItemViewHolder) holder).layout_item
							.setBackgroundColor(getResources().getColor(
									R.color.white));
				}
				Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead)
						.transform(new CircleTransform())
						.into(((ItemViewHolder) holder).img_userhead);
				((ItemViewHolder) holder).img_userhead
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// A null or empty token means nobody is logged in, so the tap goes
								// to the login screen tagged with where it came from.
								if (token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this,
											Activity_Login.class);
									intent.putExtra("from", "Activity_Main");
									startActivity(intent);
								} else {
									// Tapping your own avatar sends the gerenzhuye broadcast. Any
									// other user's avatar opens their profile by user_id.
									if (model.user_id == sp.getInt("user_id",
											0)) {
										Intent intent = new Intent();
										intent.setAction("com.syvetor.soccerbing.gerenzhuye");
										sendBroadcast(intent);
									} else {

										Intent intent = new Intent();
										intent.setClass(Activity_Main_1.this,
												Activity_YongHuZhuYe.class);
										intent.putExtra("userid",
												model.user_id);
										startActivity(intent);
									}
								}
							}
						});
				((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
				((ItemViewHolder) holder).tv_no.setText(position + 1 + "");
				// The first three ranks (positions 0, 1 and 2) each get their own number color,
				// and every later rank shares paihang_no_4. The label shows position + 1, so
				// position 0 displays "1".
				if (position == 0) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									 R.color.paihang_no_1));
				} else if (position == 1) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									  R.color.paihang_no_2));
				} else if (position == 2) {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
								 R.color.paihang_no_3));
				} else {
					((ItemViewHolder) holder).tv_no
							.setTextColor(getResources().getColor(
									  R.color.paihang_no_4));
				}
				((ItemViewHolder) holder).tv_username.setText(model.username);
				((ItemViewHolder) holder).tv_caifuzhi.setText(model.jifen + "");
				// The follow button is hidden on the row for the stored user_id. When no id is
				// stored, 0 is compared instead.
				if (model.user_id == sp.getInt("user_id", 0))
					((ItemViewHolder) holder).img_guanzhu
							.setVisibility(View.GONE);
				else {
					((ItemViewHolder) holder).img_guanzhu
							.setVisibility(View.VISIBLE);
					if (model.isFollow == 1) {
						((ItemViewHolder) holder).img_guanzhu
								.setImageResource(R.drawable.followed_1);
					} else if (model.isFollow == 0) {
						((ItemViewHolder) holder).img_guanzhu
								.setImageResource(R.drawable.follow);
					}
				}
				((ItemViewHolder) holder).img_guanzhu
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								if (token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(Activity_Main_1.this,
											Activity_Login.class);
									intent.putExtra("from", "Activity_Main");
									startActivity(intent);
								} else {
									// Only isFollow == 1 unfollows; any other value follows. model
									// is the row captured at bind time, not looked up again on
									// click.
									if (model.isFollow == 1) {
										UnFollowUser(model.user_id);
									} else {// 关注
										FollowUser(model.user_id);
									}
								}
							}
						});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
				int viewType) {
			if (viewType == TYPE_FOOTER) {
				// The view is inflated without a parent, so explicit layout params are set to make
				// the row span the full width.
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				FooterViewHolder holder = new FooterViewHolder(view);
				// The footer holder is kept in footerHolder so it can be reached outside binding.
				footerHolder = holder;
				return holder;
			}
			else if (viewType == TYPE_NULL) {
				// A bare, empty TextView fills the last row when the list does not fill the
				// screen.
				TextView tv = new TextView(parent.getContext());
				
				return new NullViewHolder(tv);
			}
			// Every view type other than footer and null gets a list row.
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_caifubang, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			ItemViewHolder holder = new ItemViewHolder(view);
			return holder;
		}

		@Override
		public int GetItemCount() {
			return userinfoVec_caifu.size();
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;

			public ImageView img_userhead, img_uservip, img_guanzhu;
			public TextView tv_no, tv_username, tv_caifuzhi;

			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (LinearLayout) itemView
						.findViewById(R.id.layout_item);

				img_userhead = (ImageView) itemView
						.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView
						.findViewById(R.id.img_uservip);
				img_guanzhu = (ImageView) itemView
						.findViewById(R.id.img_guanzhu);

				tv_no = (TextView) itemView.findViewById(R.id.tv_no);
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				tv_caifuzhi = (TextView) itemView
						.findViewById(R.id.tv_caifuzhi);
			}
		}

		 // The main condition is to return the correct type to the onCreateItemViewHolder 
	    @Override
	    public int getItemViewType(int position) {
	        // The last position is never a data row. In full screen it is the load-more footer;
	        // otherwise it is an empty placeholder row.
	        if (!isFullScreen && position + 1 == getItemCount()) {
	            return TYPE_NULL;
	        } 
	        if(isFullScreen && position + 1 == getItemCount()) {
	            return TYPE_FOOTER;
	        }
	        return TYPE_ITEM;
	    }

	}

	/**
	 * Holds two row layouts, a regular post row and a "zt" row with a picture and summary.
	 */
	public class DongTaiGuanFangAdapter extends SwipeRecyclerViewAdapter {

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_toutiao,img_userhead;
			public ImageView img_operation,img_uservip;
			public TextView tv_username, tv_time, tv_content,tv_commont_cnt;
			public TextView tv_title, tv_bangdan;
			public ImageView img_tupian,img_is_top;
			public LinearLayout layout_zhuanfapinglun, layout_zhuanfajingcai,
					layout_tongbu_race;
			public RelativeLayout layout_item;
			public LinearLayout layout_tupian;

			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView
						.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView
						.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView
						.findViewById(R.id.img_uservip);
				
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView
						.findViewById(R.id.img_is_top);
				
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				
				tv_commont_cnt = (TextView) itemView
						.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView
						.findViewById(R.id.img_operation);
				layout_zhuanfapinglun = (LinearLayout) itemView
						.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView
						.findViewById(R.id.layout_zhuanfajingcai);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				layout_tongbu_race = (LinearLayout) itemView
						.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView
						.findViewById(R.id.layout_tupian);
			}
		}

		public class ItemViewHolder_zt extends RecyclerView.ViewHolder {

			public ImageView img_pic;
			public TextView tv_title, tv_summary, tv_username, tv_time,
					tv_commont_cnt;
			public ImageView img_operation;
			public RelativeLayout layout_item;

			public ItemViewHolder_zt(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView
						.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
				tv_username = (TextView) itemView
						.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView
						.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView
						.findViewById(R.id.img_operation);
			}
		}
	}
	 private int jifen;
	 /**
	  * Used to read the logged-in user_id, which decides whether a row is your own.
	  */
	 private SharedPreferences sp;
	 /**
	  * A null or empty value is treated as logged out.
	  */
	 private String token;
	 private RelativeLayout layout;
	 /**
	  * Ranking rows shown by CaifuBangAdapter, where rank i + 1 is at index i.
	  */
	 private Vector<UserInfo_PaiHang> userinfoVec_caifu;

}
