package com.syvetor.soccerbing;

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
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,View.OnClickListener
{

	private int ScreenWidth;
	private String ban;
	private String chu;
	private Vector<DongTaiInfo> dongtaiInfoVec;
	private int is_zhuanti;
	private SwipeRecyclerView listview_dongtai;
	private String quan;
	private SharedPreferences sp;
	private String token;
	private int total_dongtai;
	private String wei;
	private HashMap<Integer, View> dongtaiHashMap_league = new HashMap<>();
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter
	{
		private Context context = Activity_LeagueZhuYe.this;
		public class ItemViewHolder_zt extends RecyclerView.ViewHolder
	    {

			public ItemViewHolder_zt(View itemView) 
	        {
	            super(itemView);
	            layout_item = (RelativeLayout)itemView.findViewById(R.id.layout_item);

	            img_pic = (ImageView)itemView.findViewById(R.id.img_pic);
	            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
	    		tv_username = (TextView)itemView.findViewById(R.id.tv_username);
	            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
	            tv_commont_cnt = (TextView)itemView.findViewById(R.id.tv_commont_cnt);
	            img_operation = (ImageView)itemView.findViewById(R.id.img_operation);
	        }

	        public RelativeLayout layout_item;

	        public ImageView img_pic;
        	public TextView tv_title;
        	public TextView tv_username;
        	public TextView tv_time;
        	public TextView tv_commont_cnt;
        	public ImageView img_operation;
	    }
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_LeagueZhuYe.this);
		@Override
	    public int GetItemCount() 
		{
	        return dongtaiInfoVec.size();
	    }
		
		@Override
	    public int getItemViewType(int position) 
		{
			// The last adapter position is the footer slot: a real footer when the list fills the
			// screen, otherwise an empty placeholder. Only the other positions index
			// dongtaiInfoVec.
			if(isFullScreen == false && position+1 == getItemCount())
        	{
        		return -1;
        	}
        	else if(isFullScreen == true && position+1 == getItemCount())
        	{
        		return 1;
        	}
        	else
        	{
		        DongTaiInfo model = dongtaiInfoVec.get(position);
		        // new_editor == 1 takes priority, so such a post uses the normal layout (10) even
		        // when is_zhuanti is 1. Only is_zhuanti == 1 with another new_editor value gets
		        // the zhuanti layout (11).
		        if(model.new_editor == 1)
		        {//创建专题
		        	return 10;
		        }
		        else
		        {
		        	if(model.is_zhuanti == 1)
		        	{//转载得专题
		        		return 11;
		        	}
		        	else
		        	{
		        		return 10;
		        	}
		        }
        	}
			
		}
		
		@Override
	    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) 
		{
			// The view types handled here are exactly those getItemViewType returns (1, -1, 10,
			// 11). Any other value falls through to the null at the end.
			if(viewType == 1)
	        {
				// With a null root, inflate drops the layout_ params of the root element. The
				// match-parent width and wrap-content height are set again by hand so the row
				// still spans the list.
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
		        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		        FooterViewHolder holder = new FooterViewHolder(layout);
		        // The footer holder is kept so the base adapter can reach the footer after it is
		        // bound.
		        this.footerHolder = holder;
		        return holder;
	        }
			else if(viewType == -1)
	        {//未满全屏时不需要脚布局，这里添加一个空的itemViewHolder占位
	        	return new NullViewHolder(new TextView(parent.getContext()));
	        }
		    else if(viewType == 10)
		    {
		    	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
		    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
		    }
			else if(viewType == 11)
		    {
		    	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
		    	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    	return new ItemViewHolder_zt(view);
		    }
	        
			return null;
		}
		
		@Override
		public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) 
		{
			if(holder instanceof FooterViewHolder)
			{
				FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
				// Once the loaded count reaches the server total, the list is marked fully loaded
				// instead of spinning again. If total_dongtai is 0, this is true even for an empty
				// list.
				if(dongtaiInfoVec.size() >= total_dongtai)
                {
					listview_dongtai.completeAllLoad("");
                }
                else
                {
                	// The spinner starts only when the footer is visible and loading has not been
                	// marked complete.
                	if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE)
                	{
                		if(isComplete == false)
                		{
                			footerViewHolder.footerRiv.startRotate();
                		}
                	}
                }
			}
			else if (holder instanceof ItemViewHolder)
	        {
				final DongTaiInfo model = dongtaiInfoVec.get(position);
				RequestCreator creator_userhead = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
		    	creator_userhead.into(((ItemViewHolder)holder).img_userhead);
		    	((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);
	        	((ItemViewHolder)holder).img_toutiao.setVisibility(View.GONE);
	        	// The operation button shows only on posts by the signed-in user. A missing
	        	// user_id preference reads as 0.
	        	if(model.user_id == sp.getInt("user_id", 0))
	        	{
	        		((ItemViewHolder)holder).img_operation.setVisibility(View.VISIBLE);
	        	}
	        	else
	        	{
	        		((ItemViewHolder)holder).img_operation.setVisibility(View.GONE);
	        	}
	        	((ItemViewHolder)holder).img_operation.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// The listener captures the final model of this bind, so the dialog gets
						// this post's owner, id and closed state even after the holder is
						// recycled.
						Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 3, model.user_id, model.id, 3,model.is_closed);
				    	builder.setCannel(true);
				    	builder.create().show();
					}
				});
	        	//点击整个动态详情
	        	((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// The same new_editor rule as the view type decides the target. Both
						// screens receive only the post id.
						if(model.new_editor == 1)
	                	{
	                		Intent intent = new Intent();
	        		    	intent.setClass(Activity_LeagueZhuYe.this, Activity_ZhuanTi_Detail.class);
	        		    	intent.putExtra("dongtai_id", model.id);
	        		    	startActivity(intent);
	                	}
	                	else
	                	{
	                		Intent intent = new Intent();
	                		intent.setClass(Activity_LeagueZhuYe.this, Activity_DongTaiDetail.class);
	                		intent.putExtra("dongtai_id", model.id);
	                		startActivity(intent);
	                	}
					}
				});
		    	// Posts by user id 35439 get the other name color. The zhuanti rows use the same
		    	// id further down.
		    	if(model.user_id == 35439)
		    	{
		    		((ItemViewHolder)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
		    	}
		    	else
		    	{
		    		((ItemViewHolder)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
		    	}
		    	((ItemViewHolder)holder).tv_username.setText(model.username);
		    	((ItemViewHolder)holder).tv_bangdan.setVisibility(View.GONE);
		    	// add_time is assumed to have the pattern yyyy/MM/dd HH:mm..., with at least 16
		    	// characters; shorter values throw StringIndexOutOfBoundsException. The first 10
		    	// characters (yyyy/MM/dd) are compared with today's local date. A post from today
		    	// shows characters 11–15 (HH:mm); any other day shows characters 5–9 (MM/dd). A
		    	// different date separator in add_time never matches today, so those posts always
		    	// show MM/dd.
		    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		    	String currentTime = sdf.format(new Date());
				String add_date = currentTime.substring(0, 10);
				String date = model.add_time.substring(0,10);
				if(add_date.equals(date))
				{//当天
					date = model.add_time.substring(11,16);
				}
				else
				{
					date = model.add_time.substring(5,10);
				}
				((ItemViewHolder)holder).tv_time.setText(date);
				((ItemViewHolder)holder).img_is_top.setVisibility(View.GONE);
				((ItemViewHolder)holder).tv_commont_cnt.setText(model.comment_cnt+"");
				if(model.is_have_tongbu_race == true)
				{
					// status_num == -1 hides the race block. Any other value shows it.
					if(model.diaryInfo_tongbu_race.status_num == -1)
				   {
				  		((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.GONE);
				  }
				  else
				  {
					  ((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.VISIBLE);
					  ((ItemViewHolder)holder).layout_tongbu_race.removeAllViewsInLayout();
					  // Race views are cached by post id, so each post's race view is drawn once
					  // and reused when its row is bound again. Once cached, the view is not
					  // rebuilt, so later changes to the post's race data show only after its
					  // entry leaves dongtaiHashMap_league.
					  if(dongtaiHashMap_league.containsKey(model.id))
					  {
						  View view = dongtaiHashMap_league.get(model.id);
						  // A view can have only one parent, and addView throws
						  // IllegalStateException if the cached view is still attached to the row
						  // it was last bound to. removeAllViews empties that whole old container,
						  // not just this one child.
						  ViewGroup parent = (ViewGroup)view.getParent();
						  if(parent != null)
						  {
							  parent.removeAllViews();
						  }
						  ((ItemViewHolder)holder).layout_tongbu_race.addView(view);
					  }
					  else
					  {
			        		View view = MarketUtils.DrawRaceView(Activity_LeagueZhuYe.this, model.diaryInfo_tongbu_race,ScreenWidth);
				            dongtaiHashMap_league.put(model.id, view);
							((ItemViewHolder)holder).layout_tongbu_race.addView(view);
					  }
				  }
				}
				else
				{
					((ItemViewHolder)holder).layout_tongbu_race.setVisibility(View.GONE);
				}
		        // A "jingcai" sync shows the pick card and hides the title, the picture and the
		        // comment-repost block. All other posts take the text branch below.
		        if(model.sync_type.equals("jingcai"))
		        {
		        	((ItemViewHolder)holder).layout_zhuanfajingcai.setVisibility(View.VISIBLE);
		        	((ItemViewHolder)holder).layout_zhuanfapinglun.setVisibility(View.GONE);
			        ((ItemViewHolder)holder).img_tupian.setVisibility(View.GONE);
			        ((ItemViewHolder)holder).layout_zhuanfajingcai.removeAllViewsInLayout();
	        		((ItemViewHolder)holder).tv_title.setVisibility(View.GONE);
	        		// The reason text is shown only when it is non-empty and can_view_jingcai is
	        		// 1. Otherwise the content line is hidden so the reason is not revealed.
	        		if(model.jingcaiInfo.reason.equals(""))
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
	        		}
	        		else if(model.jingcaiInfo.can_view_jingcai == 1)
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
	        			((ItemViewHolder)holder).tv_content.setText(model.jingcaiInfo.reason);
	        		}
	        		else
	        		{
	        			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
	        		}
	        		
	        		// The jingcai block uses the same cache and the same id key as the race view.
	        		// A cached entry is the finished wrapper layout, with its click listeners
	        		// already set, so none of the drawing below runs again for that id.
	        		if(dongtaiHashMap_league.containsKey(model.id))
		        	{
		        		View view = dongtaiHashMap_league.get(model.id);
		        		ViewGroup parent = (ViewGroup)view.getParent();
		   		        if(parent != null)
		   		        {
		   		        	parent.removeAllViews();
		   		        }
		        		((ItemViewHolder)holder).layout_zhuanfajingcai.addView(view);
		        	}
		        	else
		        	{
				        LinearLayout layout = new LinearLayout(Activity_LeagueZhuYe.this);
				        layout.setLayoutParams(new LinearLayout.LayoutParams(
			        			LinearLayout.LayoutParams.MATCH_PARENT, 
			        			LinearLayout.LayoutParams.WRAP_CONTENT));
				        layout.setOrientation(LinearLayout.VERTICAL);
		        		View view = MarketUtils.DrawJingCaiView(Activity_LeagueZhuYe.this, model.jingcaiInfo);
			        	view.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// A free pick (0 coins) or one the user can already view opens the
								// detail screen. Both paths put the same extras; race_time must
								// have at least 16 characters.
								if(model.jingcaiInfo.shoufei_coin == 0)
								{//免费交易
									Intent intent = new Intent();
									intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0,16));
									intent.putExtra("from", "canturn");
									Bundle bundle = new Bundle();
					    			bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
					    			intent.putExtras(bundle);
									startActivity(intent);
								}
								else
								{//收费交易
									if(model.jingcaiInfo.can_view_jingcai == 1)
									{
										Intent intent = new Intent();
										intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0,16));
										intent.putExtra("from", "canturn");
										Bundle bundle = new Bundle();
						    			bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
						    			intent.putExtras(bundle);
										startActivity(intent);
									}
									else
									{
										// A non-empty token is taken as signed in. Without one the
										// user is sent to login instead of the purchase dialog.
										if(token != null && !token.equals(""))
										{
											Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
											builder.setCannel(true);
											builder.setMessage("Sure to buy the expert Pick'em with "+model.jingcaiInfo.shoufei_coin+" coins?");
											builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
											{
												@Override
												public void onClick(DialogInterface dialog, int which) 
												{
													dialog.dismiss();
												}
											});
											builder.setPositiveButton("OK", new DialogInterface.OnClickListener() 
											{
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// The purchase runs only after the user confirms the
													// coin amount in the dialog.
													BuyJingCai(model.jingcaiInfo);
													dialog.dismiss();
												}
											});
											builder.create().show();
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
								    	}
									}
								}
							}
						});
			        	layout.addView(view);
			        	View v_race;
			        	// A deleted match (status_num == -1) gets a short summary row built from
			        	// short_name, the team names and the MM/dd part of race_time. It has no
			        	// star or scores.
			        	if(model.diaryInfo.status_num == -1)
			        	{//赛事已删除
			        		v_race = (View)_mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
			        		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
			        		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			        		TextView tv_content = (TextView)v_race.findViewById(R.id.tv_content);
			        		tv_content.setText(model.diaryInfo.leaguesInfo.short_name+"  "+model.diaryInfo.hostTeam.name+" VS "+model.diaryInfo.guestTeam.name+"  "+model.diaryInfo.race_time.substring(5,10));
			        		layout.addView(v_race);
			        		((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			        	}
			        	else
			        	{
			        		// The status string picks the layout. Equal to quan uses the layout
			        		// fed from race_end, equal to wei uses the layout with no scores, and
			        		// any other status uses the layout fed from race_data.
			        		if(model.diaryInfo.status.equals(quan))
			            	{//完
			            		v_race = (View)_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_status = (TextView)v_race.findViewById(R.id.tv_status);
					            TextView tv_hg = (TextView)v_race.findViewById(R.id.tv_hg);
					            TextView tv_gg = (TextView)v_race.findViewById(R.id.tv_gg);
					            TextView tv_hc = (TextView)v_race.findViewById(R.id.tv_hc);
					            TextView tv_gc = (TextView)v_race.findViewById(R.id.tv_gc);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_hr = (TextView)v_race.findViewById(R.id.tv_hr);
					            TextView tv_hy = (TextView)v_race.findViewById(R.id.tv_hy);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_gr = (TextView)v_race.findViewById(R.id.tv_gr);
					            TextView tv_gy = (TextView)v_race.findViewById(R.id.tv_gy);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					        	RelativeLayout layout_shijianzhou = (RelativeLayout)v_race.findViewById(R.id.layout_shijianzhou);
					        	TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		tv_status.setText(model.diaryInfo.status);
			            		tv_hg.setText(model.diaryInfo.race_end.host_goal+"");
			            		tv_gg.setText(model.diaryInfo.race_end.guest_goal+"");
			            		tv_hc.setText(model.diaryInfo.race_end.host_corner+"");
			            		tv_gc.setText(model.diaryInfo.race_end.guest_corner+"");
			            		
			     				tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				// The league name and race id are stored as tags on the team name
			     				// views, apart from the visible text.
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				// The bracketed numbers appear only when both host_pm and guest_pm
			     				// are positive. If either is 0 or less, both are hidden.
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				
			     				// Card counts are shown only when positive, so a side with no
			     				// cards has no badge.
			     				if(model.diaryInfo.race_end.host_yellowcard > 0)
			    				{
			    					tv_hy.setVisibility(View.VISIBLE);
			    					tv_hy.setText(model.diaryInfo.race_end.host_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_hy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_end.host_redcard > 0)
			    				{
			    					tv_hr.setVisibility(View.VISIBLE);
			    					tv_hr.setText(model.diaryInfo.race_end.host_redcard+"");
			    				}
			    				else
			    				{
			    					tv_hr.setVisibility(View.GONE);
			    				}
			    				
			    				if(model.diaryInfo.race_end.guest_yellowcard > 0)
			    				{
			    					tv_gy.setVisibility(View.VISIBLE);
			    					tv_gy.setText(model.diaryInfo.race_end.guest_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_gy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_end.guest_redcard > 0)
			    				{
			    					tv_gr.setVisibility(View.VISIBLE);
			    					tv_gr.setText(model.diaryInfo.race_end.guest_redcard+"");
			    				}
			    				else
			    				{
			    					tv_gr.setVisibility(View.GONE);
			    				}
			    				
			    				tv_time.setText(model.diaryInfo.race_time.substring(0,16));
			    				
			    				// The line is chu, "： ", and three handicap strings joined by " /
			    				// ". The first uses JiSuanPankou_1 and the other two use
			    				// JiSuanPankou.
			    				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			    						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			    						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			    				if(model.diaryInfo.is_faved == 1)
			    				{
			    					img_stat.setImageResource(R.drawable.star_activity);
			    				}
			    				else
			    				{
			    					img_stat.setImageResource(R.drawable.star_normal);
			    				}
			    				
			    				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) 
									{
										// Only is_faved values 0 and 1 act. Any other value makes
										// the click do nothing.
										if(model.diaryInfo.is_faved == 0)
										{
											Fav(model.diaryInfo.id);
										}
										else if(model.diaryInfo.is_faved == 1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
			    				
			    				// The timeline is drawn 20dp narrower than the screen width.
			    				MarketUtils.DrawTimeBase_QuanPing(Activity_LeagueZhuYe.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
			    				layout.addView(v_race);
			    				((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			    			
			            	}
			            	else if(model.diaryInfo.status.equals(wei))
			            	{//未
			            		v_race = (View)_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_stat = (TextView)v_race.findViewById(R.id.tv_stat);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					            ImageView img_live_video = (ImageView)v_race.findViewById(R.id.img_live_video);
					            TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				// A live value of 0 hides the live icon. Any other value shows it.
			     				if(model.diaryInfo.live == 0)
				            	{//不直播
				            		img_live_video.setVisibility(View.GONE);
				            	}
				            	else
				            	{//直播
				            		img_live_video.setVisibility(View.VISIBLE);
				            	}
			     				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			     				tv_time.setText(model.diaryInfo.race_time.substring(0,16));
			     				
			     				
			     				
			     				// Focus 1–5 picks a numbered star, filled or plain depending on
			     				// is_faved. Focus outside 0–5, or is_faved other than 0 or 1,
			     				// leaves the icon from the freshly inflated layout.
			     				if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					img_stat.setImageResource(R.drawable.star_activity);
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					img_stat.setImageResource(R.drawable.star_normal);
			     				}
			     				
			     				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										
										// Favouriting needs a token. Without one the click opens
										// login.
										if(token != null && !token.equals(""))
										{
											if(model.diaryInfo.is_faved == 0)
											{
												Fav(model.diaryInfo.id);
											}
											else if(model.diaryInfo.is_faved == 1)
											{
												UnFav(model.diaryInfo.id);
											}
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
										}
									}
								});
			     				layout.addView(v_race);
				    			((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			            	}
			            	else
			            	{//正在进行
			            		v_race = (View)_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
			            		LinearLayout layout_item = (LinearLayout)v_race.findViewById(R.id.layout_item);
					            LinearLayout layout_leagueName = (LinearLayout)v_race.findViewById(R.id.layout_leagueName);
					            TextView tv_leagueName = (TextView)v_race.findViewById(R.id.tv_leagueName);
					            TextView tv_time = (TextView)v_race.findViewById(R.id.tv_time);
					            TextView tv_hg = (TextView)v_race.findViewById(R.id.tv_hg);
					            TextView tv_gg = (TextView)v_race.findViewById(R.id.tv_gg);
					            TextView tv_hc = (TextView)v_race.findViewById(R.id.tv_hc);
					            TextView tv_gc = (TextView)v_race.findViewById(R.id.tv_gc);
					            ImageView img_stat = (ImageView)v_race.findViewById(R.id.img_stat);
					            TextView tv_hn = (TextView)v_race.findViewById(R.id.tv_hn);
					            TextView tv_hr = (TextView)v_race.findViewById(R.id.tv_hr);
					            TextView tv_hy = (TextView)v_race.findViewById(R.id.tv_hy);
					            TextView tv_gn = (TextView)v_race.findViewById(R.id.tv_gn);
					            TextView tv_gr = (TextView)v_race.findViewById(R.id.tv_gr);
					            TextView tv_gy = (TextView)v_race.findViewById(R.id.tv_gy);
					            TextView tv_chupan = (TextView)v_race.findViewById(R.id.tv_chupan);
					            TextView tv_live = (TextView)v_race.findViewById(R.id.tv_live);
					            ImageView img_live_video = (ImageView)v_race.findViewById(R.id.img_live_video);
					            TextView tv_hp = (TextView)v_race.findViewById(R.id.tv_hp);
					        	TextView tv_gp = (TextView)v_race.findViewById(R.id.tv_gp);
					        	RelativeLayout layout_shijianzhou = (RelativeLayout)v_race.findViewById(R.id.layout_shijianzhou);
			            		layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
			            		layout_leagueName.setVisibility(View.GONE);
			            		// A status equal to ban is shown as it is. Any other in-progress
			            		// status gets a trailing ' appended.
			            		if(model.diaryInfo.status.equals(ban))
			            		{//半场
			            			tv_time.setText(model.diaryInfo.status);
			            		}
			            		else
			            		{
			            			tv_time.setText(model.diaryInfo.status+"'");
			            		}
			            		if(model.diaryInfo.live == 0)
				            	{//不直播
				            		img_live_video.setVisibility(View.GONE);
				            	}
				            	else
				            	{//直播
				            		img_live_video.setVisibility(View.VISIBLE);
				            	}
			            		tv_hn.setText(MarketUtils.InterceptString(model.diaryInfo.hostTeam.name));
			     				tv_gn.setText(MarketUtils.InterceptString(model.diaryInfo.guestTeam.name));
			     				tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
			     				tv_hn.setTag(model.diaryInfo.id);
			     				if(model.diaryInfo.host_pm > 0 && model.diaryInfo.guest_pm > 0)
			     				{
			     					tv_hp.setVisibility(View.VISIBLE);
			     					tv_gp.setVisibility(View.VISIBLE);
			     					tv_hp.setText("["+model.diaryInfo.host_pm+"]");
			     					tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
			     				}
			     				else
			     				{
			     					tv_hp.setVisibility(View.GONE);
			     					tv_gp.setVisibility(View.GONE);
			     				}
			     				
			     				tv_hg.setText(model.diaryInfo.race_data.host_goal+"");
			     				tv_gg.setText(model.diaryInfo.race_data.guest_goal+"");
			     				tv_hc.setText(model.diaryInfo.race_data.host_corner+"");
			     				tv_gc.setText(model.diaryInfo.race_data.guest_corner+"");
			     				if(model.diaryInfo.race_data.host_redcard > 0)
			    				{
			    					tv_hr.setVisibility(View.VISIBLE);
			    					tv_hr.setText(model.diaryInfo.race_data.host_redcard+"");
			    				}
			    				else
			    				{
			    					tv_hr.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.host_yellowcard > 0)
			    				{
			    					tv_hy.setVisibility(View.VISIBLE);
			    					tv_hy.setText(model.diaryInfo.race_data.host_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_hy.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.guest_redcard > 0)
			    				{
			    					tv_gr.setVisibility(View.VISIBLE);
			    					tv_gr.setText(model.diaryInfo.race_data.guest_redcard+"");
			    				}
			    				else
			    				{
			    					tv_gr.setVisibility(View.GONE);
			    				}
			    				if(model.diaryInfo.race_data.guest_yellowcard > 0)
			    				{
			    					tv_gy.setVisibility(View.VISIBLE);
			    					tv_gy.setText(model.diaryInfo.race_data.guest_yellowcard+"");
			    				}
			    				else
			    				{
			    					tv_gy.setVisibility(View.GONE);
			    				}
			     				tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap)
			     						+" / "+MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap));
			     				// In this layout tv_live shows the kick-off time (first 16
			     				// characters of race_time) in gray.
			     				tv_live.setText(model.diaryInfo.race_time.substring(0,16));
			     				tv_live.setTextColor(getResources().getColor(R.color.gray_1));
			     				if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_activity_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus > 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					if(model.diaryInfo.focus == 1)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_1);
			     					}
			     					else if(model.diaryInfo.focus == 2)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_2);
			     					}
			     					else if(model.diaryInfo.focus == 3)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_3);
			     					}
			     					else if(model.diaryInfo.focus == 4)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_4);
			     					}
			     					else if(model.diaryInfo.focus == 5)
			     					{
			     						img_stat.setImageResource(R.drawable.star_small_normal_5);
			     					}
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 1)
			     				{
			     					img_stat.setImageResource(R.drawable.star_activity);
			     				}
			     				else if(model.diaryInfo.focus == 0 && model.diaryInfo.is_faved == 0)
			     				{
			     					img_stat.setImageResource(R.drawable.star_normal);
			     				}
			     				
			     				img_stat.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										if(token != null && !token.equals(""))
										{
											if(model.diaryInfo.is_faved == 0)
											{
												Fav(model.diaryInfo.id);
											}
											else if(model.diaryInfo.is_faved == 1)
											{
												UnFav(model.diaryInfo.id);
											}
										}
										else
										{
											Intent intent = new Intent();
											intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
											intent.putExtra("from", "Activity_LeagueZhuYe");
											startActivity(intent);
										}
									}
								});
			     				
			     				MarketUtils.DrawTimeBase_QuanPing(Activity_LeagueZhuYe.this,layout_shijianzhou, model.diaryInfo.eventsgraphInfo, ScreenWidth-MarketUtils.dip2px(context, 20));
			     				layout.addView(v_race);
				    			((ItemViewHolder)holder).layout_zhuanfajingcai.addView(layout);
			            	}
			        	}
			        	
			        	// This listener is set after all branches, so it covers the deleted, quan,
			        	// wei and in-progress race rows. The deleted case only shows a toast.
			        	v_race.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								if(model.diaryInfo.status_num == -1)
					    		{
					    			Toast.makeText(Activity_LeagueZhuYe.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
					    		}
					    		else
					    		{
					    			Intent intent = new Intent();
					    			intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName",model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
					    		}
							}
						});
			        	
		        		// Only the outer wrapper is cached, with the pick view and the race view
		        		// inside it. Icons such as the favourite star stay as they were drawn
		        		// until the entry is removed.
		        		dongtaiHashMap_league.put(model.id, layout);
		        	}
		        }
		        else
		        {
		        	// An empty title hides the title line. Otherwise the title is rendered as
		        	// HTML.
		        	if(model.title.equals(""))
				    {
				    	((ItemViewHolder)holder).tv_title.setVisibility(View.GONE);
				    }
				    else
				    {
				    	((ItemViewHolder)holder).tv_title.setVisibility(View.VISIBLE);
				    	((ItemViewHolder)holder).tv_title.setText(Html.fromHtml(model.title));
				    }
		        	// new_editor posts show their summary, even when it is empty. Other posts hide
		        	// the content line when the dongtai text is empty.
		        	if(model.new_editor == 1)
		    		{
		    			((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
						String content = model.summary;
				    	String text = MarketUtils.FormatString(content);
				    	((ItemViewHolder)holder).tv_content.setText(Html.fromHtml(text));
		    		}
		    		else
		    		{
			    		if(model.dongtai.equals(""))
					    {
			    			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
					    }
					    else
					    {
					    	((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
					    	String dongtai_content = model.dongtai;
					    	// Every "@username" of a mentioned user is wrapped in a colored font
					    	// tag before HTML rendering. String.replace changes all occurrences,
					    	// and a name that does not appear is skipped.
					    	if(model.at_userVec != null && model.at_userVec.size() > 0)
					    	{
					    		for(int i = 0;i < model.at_userVec.size(); i++)
					    		{
					    			FollowerInfo followerInfo = model.at_userVec.get(i);
					    			int pos = dongtai_content.indexOf("@" + followerInfo.username);
					    			if(pos >= 0)
					    			{
					    				dongtai_content = dongtai_content.replace("@"+followerInfo.username, "<font color='#1B91EA'>"+"@"+followerInfo.username+"</font>");
					    			}
					    		}
					    	}
					    	
					    	// FormatString runs after the font tags are inserted, and the result
					    	// is parsed by Html.fromHtml.
					    	String text = MarketUtils.FormatString(dongtai_content);
					    	((ItemViewHolder)holder).tv_content.setText(Html.fromHtml(text));
					    }
		    		}
				    ((ItemViewHolder)holder).layout_zhuanfajingcai.setVisibility(View.GONE);
				    ((ItemViewHolder)holder).layout_zhuanfapinglun.setVisibility(View.GONE);
				    if(model.pictureVec != null && model.pictureVec.size() > 0)
				    {
				    	((ItemViewHolder)holder).img_tupian.setVisibility(View.VISIBLE);
				    	
				    	// Only the first picture is shown, resized to 100×70dp and center-cropped.
				    	String url = model.pictureVec.get(0).picture_f;
				    	int width = MarketUtils.dip2px(context, 100);
				    	int height = MarketUtils.dip2px(context, 70);
				    	
				     	Picasso.with(context).load(url).placeholder(R.drawable.zhuanti_default).resize(width,height).centerCrop().into(((ItemViewHolder)holder).img_tupian);
				    }
				    else
				    {
				    	((ItemViewHolder)holder).img_tupian.setVisibility(View.GONE);
				    }
		        }
		    }
			else if (holder instanceof ItemViewHolder_zt)
	        {
		    	DongTaiInfo model = dongtaiInfoVec.get(position);
		        //给item中的内容赋值
		        if(model.pictureVec != null && model.pictureVec.size() > 0)
		        {
			         // The first picture's picture_t field is loaded and fitted to the view.
			         // Without pictures the image view is not touched.
			         Picasso.with(context).load(model.pictureVec.get(0).picture_t).fit().placeholder(R.drawable.zhuanti_default).into(((ItemViewHolder_zt)holder).img_pic); 
		        }
		        ((ItemViewHolder_zt)holder).tv_title.setText(model.title);
		        ((ItemViewHolder_zt)holder).tv_username.setText(model.username);
		        
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		    	String currentTime = sdf.format(new Date());
				String add_date = currentTime.substring(0, 10);
				String date = model.add_time.substring(0,10);
				if(add_date.equals(date))
				{//当天
					date = model.add_time.substring(11,16);
				}
				else
				{
					date = model.add_time.substring(5,10);
				}
				((ItemViewHolder_zt)holder).tv_time.setText(date);
				((ItemViewHolder_zt)holder).tv_commont_cnt.setText(model.comment_cnt+"");
				// On zhuanti rows, posts by user 35439 hide the operation button. All other posts
				// show it, whoever wrote them.
				if(model.user_id == 35439)
				{
					((ItemViewHolder_zt)holder).img_operation.setVisibility(View.GONE);
			    	((ItemViewHolder_zt)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else
				{
					((ItemViewHolder_zt)holder).img_operation.setVisibility(View.VISIBLE);
			    	((ItemViewHolder_zt)holder).tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				((ItemViewHolder_zt)holder).img_operation.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// The operation dialog needs a token. Its third argument is 2 for an
						// author the user follows and 1 otherwise, with 1 as the sixth argument in
						// both cases.
						if(token != null && !token.equals(""))
						{
							if(model.is_followed == 1)
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 2, model.user_id, model.id, 1,model.is_closed);
						    	builder.setCannel(true);
						    	builder.create().show();
							}
							else
							{
								Dialog_OperateDongTai.Builder builder = new Dialog_OperateDongTai.Builder(Activity_LeagueZhuYe.this,Activity_LeagueZhuYe.this, 1, model.user_id, model.id, 1,model.is_closed);
						    	builder.setCannel(true);
						    	builder.create().show();
							}
						}
						else
						{
							Intent intent = new Intent();
							intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
							intent.putExtra("from", "Activity_LeagueZhuYe");
							startActivity(intent);
						}
					}
				});
				
				((ItemViewHolder_zt)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Unlike the normal rows, the zhuanti detail screen gets the whole model
						// as a Serializable extra, not just the post id.
						Intent intent = new Intent();
						intent.setClass(Activity_LeagueZhuYe.this, Activity_ZhuanTi_Detail.class);
						Bundle b = new Bundle();
						b.putSerializable("model", model);
						intent.putExtras(b);
						startActivity(intent);
					}
				}); 
	        }
		}
	}
}
