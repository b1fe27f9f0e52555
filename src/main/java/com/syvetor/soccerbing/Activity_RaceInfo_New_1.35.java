package com.syvetor.soccerbing;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {
	private String chu;
	private RaceViewInfo raceViewInfo;
	private String token;
	private Vector<String> groupVec;// 组标题
	private String quan;
	private RelativeLayout layout_shijianzhou;
	private TextView tv_chupan;
	private TextView tv_gc;
	private TextView tv_gr;
	private TextView tv_gy;
	private TextView tv_hc;
	private TextView tv_hr;
	private TextView tv_hy;
	private int favState = 1;
	private int groupIndex = 0;
	/**
	 * The host and guest summary figures start at zero and are shown in the first row of their
	 * history group.
	 */
	private int host_count = 0;
	private double host_shenglv = 0.0;
	private double host_daqiulv = 0.0;
	private double host_rangqiushenglv = 0.0;
	private int guest_count = 0;
	private double guest_shenglv = 0.0;
	private double guest_daqiulv = 0.0;
	private double guest_rangqiushenglv = 0.0;
	private Vector<Vector<DiaryInfo>> childVec;// 子分类

	/**
	 * Lists past matches grouped under titles from groupVec, with each group's rows taken from the
	 * same index in childVec.
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		public class myHolder {
			public TextView tv_time, tv_hn, tv_gn,tv_chupan,tv_comment_count;
			public TextView tv_hg, tv_gg, tv_hc, tv_gc;
			public TextView tv_hy, tv_gy, tv_hr, tv_gr;
			public TextView tv_status,
					tv_daqiulv,tv_shenglv,tv_rangqiushenglv,tv_race_count;
			public ImageView img_stat;
			public RelativeLayout layout_shijianzhou;
			public LinearLayout layout_tongji;
		}

		/**
		 * A single holder field is shared by every row and reassigned on each getChildView call.
		 * It is only valid for the row currently being bound.
		 */
		private myHolder holder = new myHolder();
		/**
		 * Context and inflater are bound to the enclosing activity when the adapter is created.
		 */
		private Context context = Activity_RaceInfo_New_1.this;
		private LayoutInflater _mInflater = LayoutInflater
				.from(Activity_RaceInfo_New_1.this);

		/**
		 * childVec is indexed in parallel with groupVec. Every group index needs a matching inner
		 * vector, or these lookups throw.
		 */
		public Object getChild(int groupPosition, int childPosition) {
			return childVec.get(groupPosition).get(childPosition);
		}

		public int getChildrenCount(int groupPosition) {
			return childVec.get(groupPosition).size();
		}

		public Object getGroup(int groupPosition) {
			return groupVec.get(groupPosition);
		}

		public int getGroupCount() {
			return groupVec.size();
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {
			final DiaryInfo model = childVec.get(groupPosition).get(
					childPosition);
			if (convertView == null) {
				// Inflated with a null parent. The holder is built once per new view and stored as
				// its tag for reuse.
				convertView = _mInflater.inflate(
						R.layout.item_raceview_lishi, null);
				holder = new myHolder();
				holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
				holder.tv_hg = (TextView) convertView.findViewById(R.id.tv_hg);
				holder.tv_gg = (TextView) convertView.findViewById(R.id.tv_gg);
				holder.tv_hc = (TextView) convertView.findViewById(R.id.tv_hc);
				holder.tv_gc = (TextView) convertView.findViewById(R.id.tv_gc);

				holder.img_stat = (ImageView) convertView
						.findViewById(R.id.img_stat);
				holder.tv_hn = (TextView) convertView.findViewById(R.id.tv_hn);
				holder.tv_hr = (TextView) convertView.findViewById(R.id.tv_hr);
				holder.tv_hy = (TextView) convertView.findViewById(R.id.tv_hy);
				holder.tv_gn = (TextView) convertView.findViewById(R.id.tv_gn);
				holder.tv_gr = (TextView) convertView.findViewById(R.id.tv_gr);
				holder.tv_gy = (TextView) convertView.findViewById(R.id.tv_gy);
				holder.tv_chupan = (TextView) convertView.findViewById(R.id.tv_chupan);

				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.layout_shijianzhou = (RelativeLayout) convertView.findViewById(R.id.layout_shijianzhou);
				holder.tv_comment_count = (TextView) convertView.findViewById(R.id.tv_comment_count);

				holder.layout_tongji = (LinearLayout) convertView.findViewById(R.id.layout_tongji);
				holder.tv_race_count = (TextView) convertView.findViewById(R.id.tv_race_count);
				holder.tv_shenglv = (TextView) convertView.findViewById(R.id.tv_shenglv);
				holder.tv_daqiulv = (TextView) convertView.findViewById(R.id.tv_daqiulv);
				holder.tv_rangqiushenglv = (TextView) convertView.findViewById(R.id.tv_rangqiushenglv);
				convertView.setTag(holder);
			} else {
				holder = (myHolder) convertView.getTag();
			}
			holder.tv_status.setText(quan);
			holder.tv_hg.setText(model.race_end.host_goal + "");
			holder.tv_gg.setText(model.race_end.guest_goal + "");
			holder.tv_hc.setText(model.race_end.host_corner + "");
			holder.tv_gc.setText(model.race_end.guest_corner + "");
			holder.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name));
			holder.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name));
			// The match id and league name are kept as tags on the two name views.
			holder.tv_hn.setTag(model.id);
			holder.tv_gn.setTag(model.leaguesInfo.name);
			// 设置两个球队的颜色
			if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_fight_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				}
				// These guest-team checks run after the host-team checks, so if both names match
				// the same slot, blue wins over red.
				if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				}
				if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				}
				// The head-to-head and league groups never show the summary panel.
				holder.layout_tongji.setVisibility(View.GONE);
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_league_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				holder.layout_tongji.setVisibility(View.GONE);
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_host_history))) {
				if (raceViewInfo.hostTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.hostTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_red));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				// Only the first row of the host or guest history group shows the summary panel.
				// Every other row must hide it again, because a recycled view may still have it
				// visible.
				if (childPosition == 0) {
					holder.layout_tongji.setVisibility(View.VISIBLE);
					holder.tv_race_count.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate1) + " <font color='#E45050'>"+host_count+"</font> - "));
					// The rates are doubles concatenated as is, so 55.0 shows as "55.0%" and 0.0
					// (the value before it is set) shows as "0.0%".
					holder.tv_shenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate2) + " <font color='#E45050'>"+host_shenglv+"%</font>"));
					holder.tv_daqiulv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate3) + " <font color='#E45050'>"+host_daqiulv+"%</font>"));
					holder.tv_rangqiushenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate4) + " <font color='#E45050'>"+host_rangqiushenglv+"%</font>"));
				} else {
					holder.layout_tongji.setVisibility(View.GONE);
				}
			} else if (groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_guest_history))) {
				if (raceViewInfo.guestTeamInfo.name.equals(model.hostTeam.name)) {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_hn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (raceViewInfo.guestTeamInfo.name.equals(model.guestTeam.name)) {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					holder.tv_gn.setTextColor(context.getResources().getColor(R.color.siheyi_textcolor));
				}
				if (childPosition == 0) {
					holder.layout_tongji.setVisibility(View.VISIBLE);
					holder.tv_race_count.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate1) + " <font color='#E45050'>"+guest_count+"</font> - "));
					holder.tv_shenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate2) + " <font color='#E45050'>"+guest_shenglv+"%</font>"));
					holder.tv_daqiulv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate3) + " <font color='#E45050'>"+guest_daqiulv+"%</font>"));
					holder.tv_rangqiushenglv.setText(Html.fromHtml(context.getResources().getString(R.string.race_history_rate4) + " <font color='#E45050'>"+guest_rangqiushenglv+"%</font>"));
				} else {
					holder.layout_tongji.setVisibility(View.GONE);
				}
			}

			// Counts above 99999 are shown as 99999, so the badge never exceeds five digits.
			if (model.rcn > 99999) {
				holder.tv_comment_count.setText("99999");
			} else {
				holder.tv_comment_count.setText(model.rcn + "");
			}
			// Card counts are shown only when positive. Each branch sets visibility explicitly
			// because a recycled view may carry the other state.
			if (model.race_end.host_yellowcard > 0) {
				holder.tv_hy.setVisibility(View.VISIBLE);
				holder.tv_hy.setText(model.race_end.host_yellowcard + "");
			} else {
				holder.tv_hy.setVisibility(View.GONE);
			}
			if (model.race_end.host_redcard > 0) {
				holder.tv_hr.setVisibility(View.VISIBLE);
				holder.tv_hr.setText(model.race_end.host_redcard + "");
			} else {
				holder.tv_hr.setVisibility(View.GONE);
			}
			if (model.race_end.guest_yellowcard > 0) {
				holder.tv_gy.setVisibility(View.VISIBLE);
				holder.tv_gy.setText(model.race_end.guest_yellowcard + "");
			} else {
				holder.tv_gy.setVisibility(View.GONE);
			}
			if (model.race_end.guest_redcard > 0) {
				holder.tv_gr.setVisibility(View.VISIBLE);
				holder.tv_gr.setText(model.race_end.guest_redcard + "");
			} else {
				holder.tv_gr.setVisibility(View.GONE);
			}
			// Keeps the first 16 characters of race_time. A shorter string throws
			// StringIndexOutOfBoundsException.
			holder.tv_time.setText(model.race_time.substring(0, 16));
			holder.tv_chupan.setText(chu + "： " + MarketUtils
							.JiSuanPankou_1(model.rangfen_handicap) + " / "
							+ MarketUtils.JiSuanPankou(model.daxiao_handicap)
							+ " / " + MarketUtils.JiSuanPankou(model.corner_handicap));

			// Only is_faved == 1 shows the active star. Any other value shows the normal one.
			if (model.is_faved == 1) {
				holder.img_stat.setImageResource(R.drawable.star_activity);
			} else {
				holder.img_stat.setImageResource(R.drawable.star_normal);
			}
			holder.img_stat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null or empty token sends the user to the login screen with a "from" extra
					// naming this activity. No favourite call is made.
					if (token == null || token.equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, Activity_Login.class);
						intent.putExtra("from", "Activity_RaceInfo_New_1");
						startActivity(intent);
					} else {
						// Records which group the tapped row belongs to before the request is
						// sent. Any is_faved value other than 0 or 1 triggers neither call.
						favState = 2;
						groupIndex = groupPosition;
						if (model.is_faved == 0) {
							Fav(model.id);
						} else if (model.is_faved == 1) {
							UnFav(model.id);
						}
					}
				}
			});
			// The view may be recycled, so the old timeline is cleared first. Without this, each
			// rebind would stack another timeline into the layout.
			holder.layout_shijianzhou.removeAllViewsInLayout();
			holder.layout_shijianzhou.addView(MarketUtils.DrawTimeBase_1(
					context, model.eventsgraphInfo));
			return convertView;
		}
	}

	/**
	 * Swipe-list adapter whose item holders cover a two-sided host/guest layout and a three-way
	 * win/level/lose layout.
	 */
	public class JingCaiStatAdapter extends SwipeRecyclerViewAdapter{

		/**
		 * Holder for rows that split into host and guest sides, each with its own rate and text.
		 */
		public class ItemViewHolder_1 extends RecyclerView.ViewHolder {

			public LinearLayout layout_item;
			public View view_host;
			public View view_guest;
			public TextView tv_host_rate;
			public TextView tv_host_text;
			public TextView tv_guest_rate;
			public TextView tv_guest_text;
			public TextView tv_mid_text;
			public LinearLayout layout_host;
			public LinearLayout layout_guest;

			public TextView tv_host_jiegou;
			public TextView tv_guest_jiegou;

			public ItemViewHolder_1(View itemView) {
				super(itemView);

				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				view_host = itemView.findViewById(R.id.view_host);
				view_guest = itemView.findViewById(R.id.view_guest);
				tv_host_rate = (TextView) itemView.findViewById(R.id.tv_host_rate);
				tv_host_text = (TextView) itemView.findViewById(R.id.tv_host_text);
				tv_guest_rate = (TextView) itemView.findViewById(R.id.tv_guest_rate);
				tv_guest_text = (TextView) itemView.findViewById(R.id.tv_guest_text);
				tv_mid_text = (TextView) itemView.findViewById(R.id.tv_mid_text);
				layout_host = (LinearLayout) itemView.findViewById(R.id.layout_host);
				layout_guest = (LinearLayout) itemView.findViewById(R.id.layout_guest);

				tv_host_jiegou = (TextView) itemView.findViewById(R.id.tv_host_jiegou);
				tv_guest_jiegou = (TextView) itemView.findViewById(R.id.tv_guest_jiegou);
			}
		}

		/**
		 * Holder for rows split three ways into win, level and lose, each with a rate, a result
		 * and a text.
		 */
		public class ItemViewHolder_2 extends RecyclerView.ViewHolder {

			public LinearLayout layout_item;
			public View view_win;
			public View view_level;
			public View view_lose;
			public LinearLayout layout_win;
			public LinearLayout layout_level;
			public LinearLayout layout_lose;

			public TextView tv_win_rate;
			public TextView tv_level_rate;
			public TextView tv_lose_rate;
			public TextView tv_win_jieguo;
			public TextView tv_level_jieguo;
			public TextView tv_lose_jieguo;
			public TextView tv_mid_text;
			public TextView tv_win_text;
			public TextView tv_level_text;
			public TextView tv_lose_text;

			public ItemViewHolder_2(View itemView) {
				super(itemView);

				layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
				view_win = itemView.findViewById(R.id.view_win);
				view_level = itemView.findViewById(R.id.view_level);
				view_lose = itemView.findViewById(R.id.view_lose);
				layout_win = (LinearLayout) itemView.findViewById(R.id.layout_win);
				layout_level = (LinearLayout) itemView.findViewById(R.id.layout_level);
				layout_lose = (LinearLayout) itemView.findViewById(R.id.layout_lose);

				tv_win_rate = (TextView) itemView.findViewById(R.id.tv_win_rate);
				tv_level_rate = (TextView) itemView.findViewById(R.id.tv_level_rate);
				tv_lose_rate = (TextView) itemView.findViewById(R.id.tv_lose_rate);
				tv_win_jieguo = (TextView) itemView.findViewById(R.id.tv_win_jieguo);
				tv_level_jieguo = (TextView) itemView.findViewById(R.id.tv_level_jieguo);
				tv_lose_jieguo = (TextView) itemView.findViewById(R.id.tv_lose_jieguo);
				tv_mid_text = (TextView) itemView.findViewById(R.id.tv_mid_text);
				tv_win_text = (TextView) itemView.findViewById(R.id.tv_win_text);
				tv_level_text = (TextView) itemView.findViewById(R.id.tv_level_text);
				tv_lose_text = (TextView) itemView.findViewById(R.id.tv_lose_text);
			}
		}
	}

}
