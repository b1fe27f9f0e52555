package com.syvetor.soccerbing;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DaXiaoSPInfo;
import com.syvetor.soccerbing.model.RangFenSPInfo;
import com.syvetor.soccerbing.model.SPFBetSPInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
	// 当前指数类型：1 胜平负，2 让分，3 大小
	private int index_zhishu = 1;

	/**
	 * 评论列表适配器
	 *
	 */
	public class CommentAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * 滚球竞猜条目视图持有者
		 *
		 *
		 */
		public class ItemViewHolder_gunqiu extends RecyclerView.ViewHolder {
			public ImageView img_userhead; 		// 用户头像
			public TextView tv_name; 			// 用户名
			public TextView tv_time; 			// 时间
			public ImageView img_reply; 		// 回复图标
			public TextView tv_comment; 		// 评论内容
			public TextView tv_floor; 			// 楼号
			public TextView tv_bangdan; 		// 用户等级榜单
			public ImageView img_type; 			// 类型
			public TextView tv_type;
			public TextView tv_jieguo;
			public TextView tv_shoufei;
			public TextView tv_neirong;
			public TextView tv_gunqiu; 			// 滚球类型
			public RelativeLayout layout_jingcai_content; // 竞猜条目布局
			public ImageView img_fenxi; 		// 比赛分析
			public LinearLayout layout_user_level; // 用户等级布局
			public ImageView img_level_max; 	// 用户最大等级图标
			public TextView tv_user_level; 		// 用户等级显示
			public LinearLayout layout_charge; 	// 充值
			public LinearLayout layout_gunqiu; 	// 滚球布局
			public TextView tv_point; 			// 积分

			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
			public ItemViewHolder_gunqiu(final View v) {
				// Each id is looked up once here so binding code only touches the cached fields.
				// An id missing from the inflated layout leaves its field null.
				super(v);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
				tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
				tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				img_type = (ImageView) itemView.findViewById(R.id.img_type);
				tv_type = (TextView) itemView.findViewById(R.id.tv_type);
				tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
				tv_gunqiu = (TextView) itemView.findViewById(R.id.tv_gunqiu);
				layout_jingcai_content = (RelativeLayout) itemView.findViewById(R.id.layout_jingcai_content);
				img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
				layout_user_level = (LinearLayout) itemView.findViewById(R.id.layout_user_level);
				img_level_max = (ImageView) itemView.findViewById(R.id.img_level_max);
				tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
				layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
				layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
				tv_point = (TextView) itemView.findViewById(R.id.tv_point);
			}
		}

		/**
		 * 广告视图持有者
		 *
		 * @ClassName: ItemViewHolder_ad
		 *
		 */
		public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
			public ImageView img_ad; // 广告图像

			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
			public ItemViewHolder_ad(final View v) {
				super(v);
				img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
			}
		}

		/**
		 * 条目视图持有者
		 *
		 * @ClassName: ItemViewHolder
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item; // 条目布局
			public ImageView img_userhead; // 用户头像
			public ImageView img_uservip; // vip等级图标
			public TextView tv_name; // 用户名
			public TextView tv_time; // 发评论时间
			public ImageView img_reply; // 回复
			public TextView tv_floor; // 楼号
			public TextView tv_comment; // 评论内容
			public LinearLayout layout_comment; // 评论布局
			public TextView tv_name_reply; // 回复用户名
			public TextView tv_time_reply; // 回复时间
			public TextView tv_comment_reply; // 回复内容
			public LinearLayout layout_comment_reply; // 回复布局
			public TextView tv_name_reply_reply; // 回复的回复用户名
			public TextView tv_time_reply_reply; // 回复的回复时间
			public TextView tv_comment_reply_reply; // 回复的回复内容
			public TextView tv_bangdan; // 评论时用户等级名
			public TextView tv_bangdan_reply; // 回复时用户等级名
			public TextView tv_bangdan_reply_reply; // 回复的回复用户等级名

			public LinearLayout layout_user_level; // 用户等级布局
			public ImageView img_level_max; // 评论时用户等级图标
			public TextView tv_user_level; // 评论时用户等级

			public LinearLayout layout_user_level_reply; // 回复时用户等级布局
			public ImageView img_level_max_reply; // 回复时用户等级图标
			public TextView tv_user_level_reply; // 回复时用户等级

			public LinearLayout layout_user_level_reply_reply; // 回复的回复用户等级布局
			public ImageView img_level_max_reply_reply; // 回复的回复用户等级图标
			public TextView tv_user_level_reply_reply; // 回复的回复用户等级

			public LinearLayout layout_hongbao; // 红包
			public LinearLayout layout_hongbao_reply; // 回复红包
			public LinearLayout layout_hongbao_reply_reply; // 回复的回复红包

			/**
			 * 视图式样赋值
			 *
			 * @param v 视图引用
			 */
			public ItemViewHolder(final View v) {
				// All three comment levels (comment, reply, reply to a reply) are cached up front,
				// so one holder can bind any depth without further lookups.
				super(v);
				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
				tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
				tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
				layout_comment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
				tv_name_reply = (TextView) itemView.findViewById(R.id.tv_name_reply);
				tv_time_reply = (TextView) itemView.findViewById(R.id.tv_time_reply);
				tv_comment_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply);
				layout_comment_reply = (LinearLayout) itemView.findViewById(R.id.layout_comment_reply);
				tv_name_reply_reply = (TextView) itemView.findViewById(R.id.tv_name_reply_reply);
				tv_time_reply_reply = (TextView) itemView.findViewById(R.id.tv_time_reply_reply);
				tv_comment_reply_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply_reply);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				tv_bangdan_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply);
				tv_bangdan_reply_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply_reply);
				layout_user_level = (LinearLayout) itemView.findViewById(R.id.layout_user_level);
				img_level_max = (ImageView) itemView.findViewById(R.id.img_level_max);
				tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
				layout_user_level_reply = (LinearLayout) itemView.findViewById(R.id.layout_user_level_reply);
				img_level_max_reply = (ImageView) itemView.findViewById(R.id.img_level_max_reply);
				tv_user_level_reply = (TextView) itemView.findViewById(R.id.tv_user_level_reply);
				layout_user_level_reply_reply = (LinearLayout) itemView.findViewById(R.id.layout_user_level_reply_reply);
				img_level_max_reply_reply = (ImageView) itemView.findViewById(R.id.img_level_max_reply_reply);
				tv_user_level_reply_reply = (TextView) itemView.findViewById(R.id.tv_user_level_reply_reply);
				layout_hongbao = (LinearLayout) itemView.findViewById(R.id.layout_hongbao);
				layout_hongbao_reply = (LinearLayout) itemView.findViewById(R.id.layout_hongbao_reply);
				layout_hongbao_reply_reply = (LinearLayout) itemView.findViewById(R.id.layout_hongbao_reply_reply);
			}
		}

	}

	// 百家指数详情适配器
	public class BaiJiaZhiShuDetailAdapter extends BaseAdapter
	{
		// ViewHolder
		public class myHolder {
			public LinearLayout layout_item;

			public TextView tv_1;

			public TextView tv_2;

			public TextView tv_3;

			public TextView tv_time;
		}

		/**
		 * This initial holder is replaced on every getView call, by a new one or by the one stored
		 * in the row's tag. Only the current row's holder is ever used.
		 */
		private myHolder holder = new myHolder();
		/**
		 * The vector holds one model type, chosen by index_zhishu: SPFBetSPInfo for 1,
		 * RangFenSPInfo for 2 and DaXiaoSPInfo for 3. It must be non-null, because getCount reads
		 * its size.
		 */
		private Vector dataVector;

		/**
		 * The inflater is tied to the enclosing activity. This is an inner class, so it also reads
		 * that activity's resources and its current index_zhishu.
		 */
		private LayoutInflater _mInflater = LayoutInflater
				.from(Activity_RaceInfo_New_1.this);

		/**
		 * The vector is stored by reference, not copied. Later changes to it appear once the list
		 * is refreshed.
		 */
		public BaiJiaZhiShuDetailAdapter(Vector alist) {
			dataVector = alist;
		}

		@Override
		public int getCount() {
			return dataVector.size();
		}

		@Override
		public Object getItem(int position) {
			// This returns the row index, not the model object. Callers that need the data must
			// index dataVector themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			View view = convertview;
			// Only new rows are inflated and have their views looked up. Recycled rows reuse the
			// holder kept in their tag, so the binding below must reset every property it changes
			// on any row.
			if (convertview == null) {
				view = _mInflater.inflate(R.layout.item_baijia_detail,
						null);
				holder = new myHolder();
				holder.layout_item = (LinearLayout) (view
						.findViewById(R.id.layout_item));
				holder.tv_1 = (TextView) (view
						.findViewById(R.id.tv_1));
				holder.tv_2 = (TextView) (view
						.findViewById(R.id.tv_2));
				holder.tv_3 = (TextView) (view
						.findViewById(R.id.tv_3));
				holder.tv_time = (TextView) (view
						.findViewById(R.id.tv_time));
				view.setTag(holder);
			} else {
				holder = (myHolder) view.getTag();
			}
			// Rows are striped: position 0 is white, 1 is tinted, 2 is white again. Both branches
			// set a color because a recycled view may still carry the other one.
			if(position % 2 ==1){
				holder.layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
			}
			else{
				holder.layout_item.setBackgroundColor(getResources().getColor(R.color.white));
			}

			// index_zhishu is read at bind time, so it must match the element type in dataVector,
			// or the cast throws ClassCastException. A value outside 1 to 3 binds nothing, and the
			// row keeps whatever a recycled view last showed.
			if(index_zhishu == 2){
				RangFenSPInfo rangFenSPInfo = (RangFenSPInfo)dataVector.get(position);
				// trend 100 leaves tv_1 plain and shows tv_2 as white text on red. 0 is plain, 1
				// adds an up arrow and -1 a down arrow. Every branch sets tv_2's colors again,
				// because a recycled row may still be red.
				if(rangFenSPInfo.trend == 100){
					// Concatenating with "" builds a string, so setText shows the value as text.
					// An int passed directly would be taken as a string resource id.
					holder.tv_1.setText(""+rangFenSPInfo.host_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.white));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
				}
				else if(rangFenSPInfo.trend == 0){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(rangFenSPInfo.trend == 1){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(rangFenSPInfo.trend == -1){
					holder.tv_1.setText(""+rangFenSPInfo.host_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				// This is set after the trend branches, so the handicap text and the right-hand
				// value are written whatever the trend is.
				holder.tv_2.setText(rangFenSPInfo.handicap);
				holder.tv_3.setText(""+rangFenSPInfo.guest_sp);
				holder.tv_time.setText(rangFenSPInfo.add_time);
			}
			else if(index_zhishu == 3){
				DaXiaoSPInfo daXiaoSPInfo = (DaXiaoSPInfo)dataVector.get(position);
				// This uses the same trend scheme as the handicap case, with up_sp in tv_1, the
				// handicap in tv_2 and low_sp in tv_3.
				if(daXiaoSPInfo.trend == 100){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.white));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.siheyi_red));
				}
				else if(daXiaoSPInfo.trend == 0){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(daXiaoSPInfo.trend == 1){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(daXiaoSPInfo.trend == -1){
					holder.tv_1.setText(""+daXiaoSPInfo.up_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
					holder.tv_2.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					holder.tv_2.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				holder.tv_2.setText(daXiaoSPInfo.handicap);
				holder.tv_3.setText(""+daXiaoSPInfo.low_sp);
				holder.tv_time.setText(daXiaoSPInfo.add_time);
			}
			else if(index_zhishu == 1){
				SPFBetSPInfo spfBetSPInfo = (SPFBetSPInfo)dataVector.get(position);
				// This type has no 100 case, and only tv_1 depends on trend. tv_2 shows level_sp,
				// and its colors are not set in this branch.
				if(spfBetSPInfo.trend == 0){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp);
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.touming));
				}
				else if(spfBetSPInfo.trend == 1){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp + " ↑");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_up));
				}
				else if(spfBetSPInfo.trend == -1){
					holder.tv_1.setText(""+spfBetSPInfo.win_sp + " ↓");
					holder.tv_1.setBackgroundColor(getResources().getColor(R.color.siheyi_down));
				}
				holder.tv_2.setText(""+spfBetSPInfo.level_sp);
				holder.tv_3.setText(""+spfBetSPInfo.lose_sp);
				holder.tv_time.setText(spfBetSPInfo.add_time);
			}
			return view;

		}

	}

}
