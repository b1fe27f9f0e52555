package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{

	private RaceViewInfo raceViewInfo;
	
	private Vector<String> groupVec;
	
	private Vector<CommentInfo> commentInfoVec;
	

	/**
	 * Group headers for the history sections; tapping one opens the matching team, league or
	 * head-to-head list.
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		private LayoutInflater _mInflater;
		public ExpandableAdapter() {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
		}

		public class myHolder {
			public ImageView img_stat;
			public TextView tv_time, tv_status, tv_hn, tv_gn, tv_hg, tv_gg,
					tv_hc, tv_gc, tv_race_count, tv_shenglv, tv_hr, tv_gr,tv_daqiulv,
					tv_rangqiushenglv, tv_chupan, tv_hy, tv_gy,
					tv_comment_count;
			public RelativeLayout layout_shijianzhou;
			public LinearLayout layout_tongji;
		}
		private Context context=Activity_RaceInfo_New_1.this;

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A new group view is inflated on every call and convertView is not reused.
			convertView = _mInflater.inflate(R.layout.item_group_lishi, null);

			TextView tv_group=(TextView)convertView.findViewById(R.id.tv_group);
			tv_group.setText(groupVec.get(groupPosition));
			
			RelativeLayout layout=(RelativeLayout)convertView.findViewById(R.id.layout);
			layout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					// The action is chosen by comparing the group title with string resources, so
					// titles in groupVec must come from these same resources; a title matching
					// none does nothing on click.
					if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_host_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team.class);
						intent.putExtra("teamName", raceViewInfo.hostTeamInfo.name);
						intent.putExtra("teamId", raceViewInfo.hostTeamInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_guest_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team.class);
						intent.putExtra("teamName", raceViewInfo.guestTeamInfo.name);
						intent.putExtra("teamId", raceViewInfo.guestTeamInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_league_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", raceViewInfo.leaguesInfo.name);
						intent.putExtra("league_id", raceViewInfo.leaguesInfo.id);
						startActivity(intent);
					}else if(groupVec.get(groupPosition).equals(context.getResources().getString(R.string.race_fight_history))){
						Intent intent=new Intent();
						intent.setClass(Activity_RaceInfo_New_1.this, Activity_RaceList_Team_Fight.class);
						intent.putExtra("host_id", raceViewInfo.hostTeamInfo.id);
						intent.putExtra("host_name", raceViewInfo.hostTeamInfo.name);
						intent.putExtra("guest_id", raceViewInfo.guestTeamInfo.id);
						intent.putExtra("guest_name", raceViewInfo.guestTeamInfo.name);
						startActivity(intent);
					}
				}
			});
			
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}
	
		/**
		 * Lists comments from commentInfoVec with ad rows placed at the positions given by each
		 * ad's order_id.
		 */
		public class CommentAdapter extends SwipeRecyclerViewAdapter {


		     
			// item的type
			private static final int TYPE_FOOTER = 1; // 底部
			protected static final int TYPE_ITEM_1 = 10; // 列表
			protected static final int TYPE_ITEM_2 = 11; // 列表
			protected static final int TYPE_ITEM_3 = 12; // 广告
			private static final int TYPE_NULL = -1; // 空
			private Context context;
			
			private Vector<PictureInfo> ad_vector;	

			private String show_time = "";
			public CommentAdapter( Vector<PictureInfo> ad_vector) {
				this.context = Activity_RaceInfo_New_1.this;
				
				this.ad_vector=ad_vector;
			}

			@Override
			public int GetItemCount() {
				// A null or empty ad list adds no rows, so the count is then the comment count
				// alone.
				if(ad_vector!=null && ad_vector.size()>0){
					return commentInfoVec.size() + ad_vector.size();	
				}else{
				    return commentInfoVec.size();
				}	
			}

			@Override
			public int getItemViewType(int position) {
				// The last position never holds a comment: it is the footer when isFullScreen is
				// set, otherwise an empty placeholder row.
				if (!isFullScreen && position + 1 == getItemCount()) {
					return TYPE_NULL;
				} else if (isFullScreen && position + 1 == getItemCount()) {
					return TYPE_FOOTER;
				} else {
					if(ad_vector!=null && ad_vector.size()>0){
						 boolean is_ad=false;
						 // A row is an ad when its position equals some ad's order_id, so order_id
						 // is read as an adapter position, not a comment index.
						 for(int i=0;i<ad_vector.size();i++){
							 if(position==ad_vector.get(i).order_id){
								 is_ad=true;
								 break;
							 }
						 }
						 if(is_ad){
							 return TYPE_ITEM_3; 
						 }else{
							//换一下类型 
					     int count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					     // The ad count from MarketUtils is subtracted to map the position back
					     // into commentInfoVec; for example, position 6 with a count of 2 reads
					     // comment 4.
					     CommentInfo commentInfo = commentInfoVec.get(position - count);
					     // Comments with type_id 1 or 2 use the gunqiu layout; every other type_id
					     // uses the plain comment layout.
					     if (commentInfo.type_id == 1 || commentInfo.type_id == 2) {
						 return TYPE_ITEM_2;
					     }else {
						 return TYPE_ITEM_1;
					     }
						 }
					}else{
			         //换一下类型 
					CommentInfo commentInfo = commentInfoVec.get(position);
					if (commentInfo.type_id == 1 || commentInfo.type_id == 2) {
						return TYPE_ITEM_2;
					} else {
						return TYPE_ITEM_1;
					}	
				}}
			}

			@Override
			public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
					int viewType) {

				// 底部
				if (viewType == TYPE_FOOTER) {
					View foot_view = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.refresh_footer, null);
					foot_view.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));	
					// The footer holder is kept in footerHolder as well as returned.
					footerHolder = new FooterViewHolder(foot_view);
					return footerHolder;
				} else if (viewType == TYPE_NULL) {
					return new NullViewHolder(new TextView(parent.getContext()));
				} else if (viewType == TYPE_ITEM_1) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_comment, null);
					// The view is inflated without a parent, so its layout params are set here to
					// fill the width.
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					return new ItemViewHolder(itemView);
				} else if (viewType == TYPE_ITEM_2) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_comment_gunqiu, null);
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					return new ItemViewHolder_gunqiu(itemView);
				}else if (viewType == TYPE_ITEM_3) {
					View itemView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.item_ad, null);
					itemView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT)); 
					return new ItemViewHolder_ad(itemView);
				}

				// An unknown view type yields no holder.
				return null;
			}
			
			

			public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
				public ImageView img_ad;   
               
				public ItemViewHolder_ad(View itemView) {
					super(itemView);
					img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
				}
			}

			
		}

	

	
}
