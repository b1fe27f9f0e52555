package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_ChoisePanLuCount;
import com.syvetor.soccerbing.dbutils.DbLabaComment;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private TextView tv_hc;
	private TextView tv_gc;

	private TextView tv_hr;
	private TextView tv_hy;
	private TextView tv_gy;
	private TextView tv_gr;


	private RaceViewInfo raceViewInfo;
	private Vector<DiaryInfo> panluHistoryVec_show;

	private DbLabaComment dbLabaComment;

	/**
	 * Width passed to DrawTimeBase_2 to size each row's timeline.
	 */
	private int ScreenWidth;

	private Vector<CommentInfo> labaDataVec;

	private String chu;
	private RelativeLayout layout_shijianzhou;

	private PanLuDataAdapter panluAdapter;

	//盘路数据选择
	private int panlu_race_type = 1;					//比赛数据统计--全部、本赛事
	private int panlu_type = 2;							//盘路类型--全部、主客 1,2
	private int panlu_race_count = 6;
	private int lishishuju_index = 0;

	private int laba_comment_index = 0;

	/**
	 * Receives either a CommentInfo to display or a String status from ShowLaBaThread.
	 */
	private Handler mLabaHandler;

	private TextView tv_chupan;

	public class PanLuDataAdapter extends BaseAdapter{
		private Context context;
		private myHolder_1 holder_1;
		private myHolder_2 holder_2;
		private LayoutInflater _mInflater;

		private final int TYPE_1 = 1;
		private final int TYPE_2 = 2;
		public PanLuDataAdapter() {
			super();
			holder_1 = new myHolder_1();
			holder_2 = new myHolder_2();
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
			context = Activity_RaceInfo_New_1.this;
		}

		@Override
		public int getViewTypeCount() {
			// ListView needs getItemViewType to return values from 0 to count-1. TYPE_2 is 2, so
			// the count must be at least 3, or recycling throws. Value 0 is never used.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			if(position == 0){
				return TYPE_2;
			}else{
				return TYPE_1;
			}
		}

		@Override
		public int getCount() {
			// Row 0 is always the filter header and each history entry sits one row lower. With an
			// empty history the list shows just the header.
			return 1+panluHistoryVec_show.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			int viewType = getItemViewType(position);
			// New views get a fresh holder stored in the tag. ListView recycles by view type, so a
			// reused convertView's tag always matches its type's holder class.
			if(convertView ==  null){
				switch (viewType) {
					case TYPE_1:
						convertView = _mInflater.inflate(R.layout.item_panlu_2, null);
						holder_1 = new myHolder_1();
						holder_1.layout_item = (LinearLayout)convertView.findViewById(R.id.layout_item);
						holder_1.tv_group = (TextView)convertView.findViewById(R.id.tv_group);
						holder_1.layout_leagueName = (RelativeLayout)convertView.findViewById(R.id.layout_leagueName);
						holder_1.tv_leagueName = (TextView)convertView.findViewById(R.id.tv_leagueName);
						holder_1.img_country = (ImageView)convertView.findViewById(R.id.img_country);
						holder_1.layout_stat = (LinearLayout)convertView.findViewById(R.id.layout_stat);
						holder_1.tv_status = (TextView)convertView.findViewById(R.id.tv_status);
						holder_1.tv_hg = (TextView)convertView.findViewById(R.id.tv_hg);
						holder_1.tv_gg = (TextView)convertView.findViewById(R.id.tv_gg);
						holder_1.tv_hc = (TextView)convertView.findViewById(R.id.tv_hc);
						holder_1.tv_gc = (TextView)convertView.findViewById(R.id.tv_gc);
						holder_1.img_stat = (ImageView)convertView.findViewById(R.id.img_stat);

						holder_1.tv_hn = (TextView)convertView.findViewById(R.id.tv_hn);
						holder_1.tv_hr = (TextView)convertView.findViewById(R.id.tv_hr);
						holder_1.tv_hy = (TextView)convertView.findViewById(R.id.tv_hy);

						holder_1.tv_gn = (TextView)convertView.findViewById(R.id.tv_gn);
						holder_1.tv_gr = (TextView)convertView.findViewById(R.id.tv_gr);
						holder_1.tv_gy = (TextView)convertView.findViewById(R.id.tv_gy);

						holder_1.tv_chupan = (TextView)convertView.findViewById(R.id.tv_chupan);
						holder_1.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
						holder_1.layout_shijianzhou = (RelativeLayout)convertView.findViewById(R.id.layout_shijianzhou);

						holder_1.tv_hp = (TextView)convertView.findViewById(R.id.tv_hp);
						holder_1.tv_gp = (TextView)convertView.findViewById(R.id.tv_gp);

						holder_1.tv_comment_count = (TextView)convertView.findViewById(R.id.tv_comment_count);
						holder_1.tv_jingcai_type = (TextView)convertView.findViewById(R.id.tv_jingcai_type);
						convertView.setTag(holder_1);
						break;
					case TYPE_2:
						convertView = _mInflater.inflate(R.layout.item_panlu_1, null);
						holder_2 = new myHolder_2();
						holder_2.tv_panlu_race_type_quanbu = (TextView)convertView.findViewById(R.id.tv_panlu_race_type_quanbu);
						holder_2.tv_panlu_race_type_bensaishi = (TextView)convertView.findViewById(R.id.tv_panlu_race_type_bensaishi);

						holder_2.tv_panlu_race_count = (TextView)convertView.findViewById(R.id.tv_panlu_race_count);

						holder_2.tv_panlu_type_quanbu = (TextView)convertView.findViewById(R.id.tv_panlu_type_quanbu);
						holder_2.tv_panlu_type_zhuke = (TextView)convertView.findViewById(R.id.tv_panlu_type_zhuke);
						holder_2.tv_panlu_type_kezhu = (TextView)convertView.findViewById(R.id.tv_panlu_type_kezhu);
						holder_2.tv_panlu_type_zhuzhu = (TextView)convertView.findViewById(R.id.tv_panlu_type_zhuzhu);
						holder_2.tv_panlu_type_keke = (TextView)convertView.findViewById(R.id.tv_panlu_type_keke);
						holder_2.viewpager_lishishuju = (ViewPager)convertView.findViewById(R.id.viewpager_lishishuju);
						convertView.setTag(holder_2);
						break;
				}
			}else{
				switch (viewType) {
				case TYPE_1:
					holder_1 = (myHolder_1)convertView.getTag();
					break;
				case TYPE_2:
					holder_2 = (myHolder_2)convertView.getTag();
					break;
				}
			}
			switch (viewType) {
				case TYPE_1:
					break;
				case TYPE_2:
					//点
					final ImageView img_panlu_dian_1 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_1);
					final ImageView img_panlu_dian_2 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_2);
					final ImageView img_panlu_dian_3 = (ImageView)convertView.findViewById(R.id.img_panlu_dian_3);
					//提示文字
					final TextView tv_panlu_tishi = (TextView)convertView.findViewById(R.id.tv_panlu_tishi);

					if(panlu_race_type == 1){
						holder_2.tv_panlu_race_type_quanbu.setTextColor(getResources().getColor(R.color.bottom_color_on));
						holder_2.tv_panlu_race_type_bensaishi.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}else if(panlu_race_type == 2){
						holder_2.tv_panlu_race_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_race_type_bensaishi.setTextColor(getResources().getColor(R.color.bottom_color_on));
					}
					//全部主客客主主主客客
					if(panlu_type == 1){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 2){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 3){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 4){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.white));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
					}
					else if(panlu_type == 5){
						holder_2.tv_panlu_type_quanbu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuke.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_kezhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_zhuzhu.setBackgroundResource(R.drawable.bg_panlu_normal);
						holder_2.tv_panlu_type_keke.setBackgroundResource(R.drawable.bg_panlu_click);
						holder_2.tv_panlu_type_quanbu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuke.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_kezhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_zhuzhu.setTextColor(getResources().getColor(R.color.raceview_textcolor));
						holder_2.tv_panlu_type_keke.setTextColor(getResources().getColor(R.color.white));
					}

				//组数
				if(panlu_race_count == 6){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_6));
				}else if(panlu_race_count == 8){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_8));
				}else if(panlu_race_count == 10){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_10));
				}else if(panlu_race_count == 4){
					holder_2.tv_panlu_race_count.setText(context.getResources().getString(R.string.panlu_latest_4));
				}

				//盘路历史数据
				holder_2.viewpager_lishishuju.setAdapter(new PanLuAdapter());
				// A fresh PanLuAdapter is set on every bind, which resets the pager. Restoring
				// lishishuju_index keeps the user's page across notifyDataSetChanged.
				holder_2.viewpager_lishishuju.setCurrentItem(lishishuju_index);
				// The listener writes the selected page back to lishishuju_index so the next
				// rebind can restore it. Dots and hint text change only here, when the page
				// changes.
				holder_2.viewpager_lishishuju.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int arg0) {
						if(arg0 == 0){
							lishishuju_index = 0;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_1);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_2);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_1));
						}else if(arg0 == 1){
							lishishuju_index = 1;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_1);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_2);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_2));
						}else if(arg0 == 2){
							lishishuju_index = 2;
							img_panlu_dian_1.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_2.setImageResource(R.drawable.panlu_dian_2);
							img_panlu_dian_3.setImageResource(R.drawable.panlu_dian_1);
							tv_panlu_tishi.setText(context.getResources().getString(R.string.panlu_remark_3));
						}
					}
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}
					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
				//设置点击事件
				holder_2.tv_panlu_race_type_quanbu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every filter click below follows the same pattern. Tapping the current
						// choice does nothing. Otherwise the filtered list and its derived data
						// are rebuilt before notifyDataSetChanged rebinds the header and rows, so
						// the order matters.
						if(panlu_race_type != 1){
							panlu_race_type = 1;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_race_type_bensaishi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_race_type != 2){
							panlu_race_type = 2;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_quanbu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 1){
							panlu_type = 1;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_zhuke.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 2){
							panlu_type = 2;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_kezhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 3){
							panlu_type = 3;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_zhuzhu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 4){
							panlu_type = 4;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_type_keke.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(panlu_type != 5){
							panlu_type = 5;
							GetPanLuRaceByChoiseType();
							GetDataByPanLuHistory();
							panluAdapter.notifyDataSetChanged();
						}
					}
				});

				holder_2.tv_panlu_race_count.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is handed the current count so it can mark the current
						// choice. The activity is passed both as context and as the second
						// argument.
						Dialog_ChoisePanLuCount.Builder customBuilder = new Dialog_ChoisePanLuCount.Builder(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, panlu_race_count);
						customBuilder.setCannel(true);
						customBuilder.create().show();
					}
				});
					break;
			}
			// This literal 1 equals TYPE_1, so only history rows reach here; the header was fully
			// bound in the switch above.
			if(viewType == 1){
				// Convert the list position to a history index by skipping the header row. For
				// example, list row 1 shows panluHistoryVec_show[0].
				position = position -1;
				final DiaryInfo model = panluHistoryVec_show.get(position);
				// A row marked as a group start shows a host or guest label. If both flags are
				// set, the guest label wins because it is applied last.
				if(model.isGroupTag){
					holder_1.tv_group.setVisibility(View.VISIBLE);
					if(model.is_host){
						holder_1.tv_group.setText(context.getResources().getString(R.string.race_host));
						holder_1.tv_group.setBackgroundColor(getResources().getColor(R.color.raceview_lishi_red));
					}
					if(model.is_guest){
						holder_1.tv_group.setText(context.getResources().getString(R.string.race_guest));
						holder_1.tv_group.setBackgroundColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}else{
					holder_1.tv_group.setVisibility(View.GONE);
				}

				// The league name row shows only on rows with isTag set. Its click listener is
				// attached either way.
				if(model.isTag == false){
					holder_1.layout_leagueName.setVisibility(View.GONE);
				}else{
					holder_1.layout_leagueName.setVisibility(View.VISIBLE);
					holder_1.tv_leagueName.setText(model.leaguesInfo.name);
					// The flag URL is built from the league's country_id. The placeholder shows
					// until Picasso finishes loading and stays if the load fails.
					String countryImgUrl = "http://s.soccerdata.example"+"/country/m/"+model.leaguesInfo.country_id+".png";
					Picasso.with(context).load(countryImgUrl).placeholder(R.drawable.guoqi_default).into(holder_1.img_country);
				}
				holder_1.layout_leagueName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.leaguesInfo.name);
						intent.putExtra("league_id", model.leaguesInfo.id);
						startActivity(intent);
					}
				});
				// Tapping a past match opens this same screen for that match's raceid.
				holder_1.layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.class);
						intent.putExtra("raceid", model.id);
						intent.putExtra("leagueName",model.leaguesInfo.name);
						startActivity(intent);
					}
				});

				// Comment count and prediction type are never shown in this list.
				holder_1.tv_comment_count.setVisibility(View.GONE);
				holder_1.tv_jingcai_type.setVisibility(View.GONE);
				holder_1.tv_status.setText(model.status);
				holder_1.tv_hg.setText(model.race_end.host_goal+"");
				holder_1.tv_gg.setText(model.race_end.guest_goal+"");

				holder_1.tv_hc.setText(model.race_end.host_corner+"");
				holder_1.tv_gc.setText(model.race_end.guest_corner+"");

				holder_1.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_end.host_redcard,model.race_end.host_yellowcard));
				holder_1.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_end.guest_redcard,model.race_end.guest_yellowcard));
				holder_1.tv_gn.setTag(model.leaguesInfo.name);

				// The host name is colored by whether the host of that past match is this race's
				// host team (checked by id or alias), its guest team, or neither.
				if(model.host_id == raceViewInfo.hostTeamInfo.id || model.host_id == raceViewInfo.hostTeamInfo.alias_id){
					holder_1.tv_hn.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					if(model.host_id == raceViewInfo.guestTeamInfo.id || model.host_id == raceViewInfo.guestTeamInfo.alias_id){
						holder_1.tv_hn.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}else{
						holder_1.tv_hn.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					}
				}

				if(model.guest_id == raceViewInfo.hostTeamInfo.id){
					holder_1.tv_gn.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}else{
					if(model.guest_id == raceViewInfo.guestTeamInfo.id){
						holder_1.tv_gn.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}else{
						holder_1.tv_gn.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
					}
				}

				// Rankings are shown only when both are positive. A single missing rank hides both
				// so the pair stays aligned.
				if(model.host_pm > 0 && model.guest_pm > 0){
					holder_1.tv_hp.setVisibility(View.VISIBLE);
					holder_1.tv_gp.setVisibility(View.VISIBLE);
					holder_1.tv_hp.setText("["+model.host_pm+"]");
					holder_1.tv_gp.setText("["+model.guest_pm+"]");
				}else{
					holder_1.tv_hp.setVisibility(View.GONE);
					holder_1.tv_gp.setVisibility(View.GONE);
				}

				if(model.race_end.host_yellowcard > 0){
					holder_1.tv_hy.setVisibility(View.VISIBLE);
					holder_1.tv_hy.setText(model.race_end.host_yellowcard+"");
				}else{
					holder_1.tv_hy.setVisibility(View.GONE);
				}

				if(model.race_end.host_redcard > 0){
					holder_1.tv_hr.setVisibility(View.VISIBLE);
					holder_1.tv_hr.setText(model.race_end.host_redcard+"");
				}else{
					holder_1.tv_hr.setVisibility(View.GONE);
				}
				if(model.race_end.guest_yellowcard > 0){
					holder_1.tv_gy.setVisibility(View.VISIBLE);
					holder_1.tv_gy.setText(model.race_end.guest_yellowcard+"");
				}else{
					holder_1.tv_gy.setVisibility(View.GONE);
				}
				if(model.race_end.guest_redcard > 0){
					holder_1.tv_gr.setVisibility(View.VISIBLE);
					holder_1.tv_gr.setText(model.race_end.guest_redcard+"");
				}else{
					holder_1.tv_gr.setVisibility(View.GONE);
				}
				// race_time must hold at least 16 characters, or substring throws. A 19-character
				// timestamp keeps its first 16, which drops the seconds.
				holder_1.tv_time.setText(model.race_time.substring(0, 16));

				holder_1.tv_chupan.setText(chu + "： " +MarketUtils.JiSuanPankou_1(model.rangfen_handicap)+"/"+MarketUtils.JiSuanPankou(model.daxiao_handicap)+"/"+MarketUtils.JiSuanPankou(model.corner_handicap));

				if(model.is_host){
					// The first lookup uses the team id, and a result of 0 counts as no match, so
					// the alias id is tried next. The image is set to whatever the second lookup
					// returns.
					int rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.hostTeamInfo.id,model);
					if(rst ==0)rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.hostTeamInfo.alias_id,model);
					holder_1.img_stat.setImageResource(rst);
				}else if(model.is_guest){
					int rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.guestTeamInfo.id,model);
					if(rst ==0)rst = GetRaceResultByDiaryInfo_PanLu(raceViewInfo.guestTeamInfo.alias_id,model);
					holder_1.img_stat.setImageResource(rst);
				}

				//add shijianzhou info
				holder_1.layout_shijianzhou.removeAllViewsInLayout();
				RelativeLayout layout_timebase = MarketUtils.DrawTimeBase_2(context,model.eventsgraphInfo,ScreenWidth);
				holder_1.layout_shijianzhou.addView(layout_timebase);
			}
			return convertView;
		}
		public class myHolder_1{
			//主队、客队
			public TextView tv_hn;
			public TextView tv_gn;
			//排名
			public TextView tv_hp;
			public TextView tv_gp;
			//红黄卡
			public TextView tv_hr;
			public TextView tv_hy;
			public TextView tv_gr;
			public TextView tv_gy;

			public TextView tv_group;
			public LinearLayout layout_item;
			public RelativeLayout layout_leagueName;
			public TextView tv_leagueName;
			public ImageView img_country;
			public LinearLayout layout_stat;
			public TextView tv_status;
			public TextView tv_hg;
			public TextView tv_gg;
			public TextView tv_hc;
			public TextView tv_gc;
			public ImageView img_stat;
			public TextView tv_chupan;
			public TextView tv_time;
			public RelativeLayout layout_shijianzhou;
			public TextView tv_comment_count;
			public TextView tv_jingcai_type;
		}
		public class myHolder_2{
			public TextView tv_panlu_race_type_quanbu;
			public TextView tv_panlu_race_type_bensaishi;

			public TextView tv_panlu_race_count;

			public TextView tv_panlu_type_quanbu;
			public TextView tv_panlu_type_zhuke;
			public TextView tv_panlu_type_kezhu;
			public TextView tv_panlu_type_zhuzhu;
			public TextView tv_panlu_type_keke;
			public ViewPager viewpager_lishishuju;
		}

	}

	public class PanLuAdapter extends PagerAdapter {
		private myHolder holder = new myHolder();
		private Context context = Activity_RaceInfo_New_1.this;
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
	}

	/**
	 * Worker thread with its own Looper. The constructor starts it right away, so mHandler is
	 * assigned on the new thread some time after construction returns.
	 */
	public class ShowLaBaThread extends Thread{
		private Handler mHandler;
		private Looper mLooper;
		public ShowLaBaThread() {
			super();
			start();
		}

		@Override
		public void run() {
			// The Looper must be prepared before a Handler can be bound to this thread.
			Looper.prepare();
			mLooper = Looper.myLooper();
			mHandler = new Handler(mLooper){
				@Override
				public void handleMessage(Message msg) {
					// One message walks the whole comment list. Comments found in dbLabaComment
					// are posted 6 seconds apart. The sleep blocks this Looper, so later messages
					// and quit wait until the walk ends.
					for(int i = 0;i<labaDataVec.size();i++){
						// Records how far the walk has reached, so other code can read the current
						// position.
						laba_comment_index = i;
						CommentInfo commentInfo = labaDataVec.get(i);
						// Only comments for which selectContactsBySql returns true for this race
						// are posted.
						boolean isHave =dbLabaComment.selectContactsBySql(raceViewInfo.id,commentInfo.id);
						if(isHave){
							Message newmsg = Message.obtain();
							newmsg.obj = commentInfo;
							mLabaHandler.sendMessage(newmsg);
							try {
								Thread.sleep(6000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			};
			Looper.loop();
		}

		/**
		 * quit discards pending messages but does not interrupt a walk already running. Clearing
		 * mLooper sends later executeTask calls to the fallback branch.
		 */
		public void exit() {
			if (mLooper != null) {
				mLooper.quit();
				mLooper = null;
			}
		}

		/**
		 * A call made before run has created mHandler, or after exit, falls into the else branch
		 * and reports to mLabaHandler instead.
		 */
		public void executeTask(String description) {
			if ((mLooper != null) && (mHandler != null)) {
				Message msg = Message.obtain();
				// The handler ignores the payload, so any message starts a walk.
				msg.obj = "";
				mHandler.sendMessage(msg);
			} else {
				Message msg = Message.obtain();
				msg.obj = "Sorry man, it is out of service";
				mLabaHandler.sendMessage(msg);
			}
		}
	}

}
