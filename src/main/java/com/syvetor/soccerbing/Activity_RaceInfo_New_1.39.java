package com.syvetor.soccerbing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.model.BaiJiaInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements
		View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	// 百家指数：初盘、即时
	private Vector<BaiJiaInfo> baijiaVec_chupan = null;
	private Vector<BaiJiaInfo> baijiaVec_jishi = null;
	// 1:胜平负  2:让分  3:大小
	private int index_zhishu = 1;
	// 选择的厂商ID
	private int choise_companyid = 0;

	// 指数列表适配器内容
	public class BaiJiaZhiShuAllAdapter extends BaseAdapter {
		public class myHolder {
			public TextView tv_name;
			public TextView tv_chu_1;
			public TextView tv_chu_2;
			public TextView tv_chu_3;
			public TextView tv_chu_time;
			public TextView tv_ji_1;
			public TextView tv_ji_2;
			public TextView tv_ji_3;
			public TextView tv_ji_time;
		}

		/**
		 * One holder field is shared by all rows; getView points it at the current row's holder
		 * before use.
		 */
		private myHolder holder = new myHolder();
		private int[] colorArr = { R.color.baijia_bg1, R.color.baijia_bg2,
				R.color.baijia_bg3, R.color.baijia_bg4, R.color.baijia_bg5,
				R.color.baijia_bg6, R.color.baijia_bg7, R.color.baijia_bg8,
				R.color.baijia_bg9, R.color.baijia_bg10, R.color.baijia_bg11,
				R.color.baijia_bg12, R.color.baijia_bg13, R.color.baijia_bg14,
				R.color.baijia_bg15, R.color.baijia_bg16, R.color.baijia_bg17,
				R.color.baijia_bg18 };
		private LayoutInflater _mInflater;

		public BaiJiaZhiShuAllAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		@Override
		public int getCount() {
			if (baijiaVec_jishi == null) {
				return 0;
			} else {
				return baijiaVec_jishi.size();
			}
		}

		/**
		 * Items are identified by position only: getItem hands back the index, not a BaiJiaInfo.
		 */
		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0, so row ids cannot tell companies apart.
			return 0;
		}

		// 100: 盘口改变  1: 赔率升  -1: 赔率降  0: 不变
		private int GetChange(String str_chu_hand, String str_ji_hand,
				double ji_sp, double chu_sp) {
			// A changed handicap outranks any odds movement: it returns 100 even when the odds
			// also moved. The opening handicap must be non-null because equals is called on it.
			if (str_chu_hand.equals(str_ji_hand) == false) {
				return 100;
			}
			if (ji_sp > chu_sp) {
				return 1;
			} else if (ji_sp < chu_sp) {
				return -1;
			} else {
				return 0;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row count comes from the live list, yet each row also reads the opening list at the
			// same index, so both lists must hold the same companies in the same order, with the
			// opening list at least as long.
			final BaiJiaInfo model_chu = baijiaVec_chupan.get(position);
			final BaiJiaInfo model_ji = baijiaVec_jishi.get(position);
			View view = null;
			if (convertView == null) {
				view = _mInflater.inflate(R.layout.item_baijia_all, null);
				holder = new myHolder();
				holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
				holder.tv_chu_1 = (TextView) view.findViewById(R.id.tv_chu_1);
				holder.tv_chu_2 = (TextView) view.findViewById(R.id.tv_chu_2);
				holder.tv_chu_3 = (TextView) view.findViewById(R.id.tv_chu_3);
				holder.tv_chu_time = (TextView) view
						.findViewById(R.id.tv_chu_time);
				holder.tv_ji_1 = (TextView) view.findViewById(R.id.tv_ji_1);
				holder.tv_ji_2 = (TextView) view.findViewById(R.id.tv_ji_2);
				holder.tv_ji_3 = (TextView) view.findViewById(R.id.tv_ji_3);
				holder.tv_ji_time = (TextView) view
						.findViewById(R.id.tv_ji_time);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (myHolder) view.getTag();
			}
			holder.tv_name.setText(model_chu.name);
			// Name backgrounds cycle through the 18 colours by row, e.g. position 20 gives 20 % 18
			// = 2, the third colour.
			int index_color = position % colorArr.length;
			holder.tv_name.setBackgroundColor(getResources().getColor(
					colorArr[index_color]));
			if (index_zhishu == 2) {
				holder.tv_chu_1.setText("" + model_chu.rangfen_host_sp);
				holder.tv_chu_2.setText(model_chu.rangfen_handicap);
				holder.tv_chu_3.setText("" + model_chu.rangfen_guest_sp);
				// Every "-" in the update time is shown as "/".
				holder.tv_chu_time.setText(model_chu.rangfen_update_time
						.replace("-", "/"));

				// Only the first column (home odds) is compared; the away odds are shown without
				// an arrow or colour.
				int change = GetChange(model_chu.rangfen_handicap,
						model_ji.rangfen_handicap, model_ji.rangfen_host_sp,
						model_chu.rangfen_host_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.rangfen_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1
							.setText(model_ji.rangfen_host_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1
							.setText(model_ji.rangfen_host_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				} else if (change == 100) {
					holder.tv_ji_1.setText("" + model_ji.rangfen_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
					holder.tv_ji_2.setTextColor(getResources().getColor(
							R.color.white));
					holder.tv_ji_2.setBackgroundColor(getResources().getColor(
							R.color.siheyi_red));
				}

				holder.tv_ji_2.setText(model_ji.rangfen_handicap);
				holder.tv_ji_3.setText("" + model_ji.rangfen_guest_sp);
				holder.tv_ji_time.setText(model_ji.rangfen_update_time.replace(
						"-", "/"));
			} else if (index_zhishu == 3) {
				holder.tv_chu_1.setText("" + model_chu.daxiao_up_sp);
				holder.tv_chu_2.setText(model_chu.daxiao_handicap);
				holder.tv_chu_3.setText("" + model_chu.daxiao_low_sp);
				holder.tv_chu_time.setText(model_chu.daxiao_update_time.replace(
						"-", "/"));

				int change = GetChange(model_chu.daxiao_handicap,
						model_ji.daxiao_handicap, model_ji.daxiao_up_sp,
						model_chu.daxiao_up_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.daxiao_up_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1.setText(model_ji.daxiao_up_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1.setText(model_ji.daxiao_up_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				} else if (change == 100) {
					holder.tv_ji_1.setText("" + model_ji.daxiao_up_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
					holder.tv_ji_2.setTextColor(getResources().getColor(
							R.color.white));
					holder.tv_ji_2.setBackgroundColor(getResources().getColor(
							R.color.siheyi_red));
				}

				holder.tv_ji_2.setText(model_ji.daxiao_handicap);
				holder.tv_ji_3.setText("" + model_ji.daxiao_low_sp);
				holder.tv_ji_time.setText(model_ji.daxiao_update_time.replace(
						"-", "/"));
			} else if (index_zhishu == 1) {
				holder.tv_chu_1.setText("" + model_chu.spf_host_sp);
				holder.tv_chu_2.setText("" + model_chu.spf_tie_sp);
				holder.tv_chu_3.setText("" + model_chu.spf_guest_sp);
				holder.tv_chu_time.setText(model_chu.spf_update_time.replace(
						"-", "/"));

				// The win/draw/loss market has no handicap, so equal constants are passed and 100
				// can never come back here; that is why this branch has no 100 case.
				int change = GetChange("0", "0", model_ji.spf_host_sp,
						model_chu.spf_host_sp);
				if (change == 0) {
					holder.tv_ji_1.setText("" + model_ji.spf_host_sp);
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.touming));
				} else if (change == 1) {
					holder.tv_ji_1.setText(model_ji.spf_host_sp + " ↑");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_up));
				} else if (change == -1) {
					holder.tv_ji_1.setText(model_ji.spf_host_sp + " ↓");
					holder.tv_ji_1.setBackgroundColor(getResources().getColor(
							R.color.siheyi_down));
				}

				holder.tv_ji_2.setText("" + model_ji.spf_tie_sp);
				holder.tv_ji_3.setText("" + model_ji.spf_guest_sp);
				holder.tv_ji_time.setText(model_ji.spf_update_time.replace("-",
						"/"));
			}

			return view;
		}
	}

	// 百家厂商列表适配器
	public class BaiJiaCompanyAdapter extends BaseAdapter {

		private LayoutInflater _mInflater;

		public BaiJiaCompanyAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		@Override
		public int getCount() {
			// Unlike the odds adapter there is no null check, so the opening list must be set
			// before this adapter is attached.
			return baijiaVec_chupan.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final BaiJiaInfo model = baijiaVec_chupan.get(position);
			// A new row is inflated on every call, so the unselected branch only hides the arrow
			// and relies on the layout's default background and text colour.
			View view = _mInflater.inflate(R.layout.item_baijia_company, null);
			RelativeLayout layout_item = (RelativeLayout) view
					.findViewById(R.id.layout_item);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
			tv_name.setText(model.name);

			if (choise_companyid == model.id) {
				layout_item.setBackgroundColor(getResources().getColor(
						R.color.baijia_company_bg));
				tv_name.setTextColor(getResources().getColor(R.color.white));
				img_arrow.setVisibility(View.VISIBLE);
			} else {
				img_arrow.setVisibility(View.GONE);
			}
			layout_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The selected id is stored before the query so that this row is the
					// highlighted one the next time the list is drawn.
					choise_companyid = model.id;
					QueryBaiJiaDetail(model.id);
				}
			});

			return view;
		}
	}

}
