package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Profile screen with two lists, one for picks and one for posts; token and quan are read by the
 * pick adapter to decide what a tap does and what is shown.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener
{
	private String token, quan;
	private Vector<DongTaiInfo_1> dongtaiVec_show;
	private Vector<JingCaiInfo> jingcaiInfoVec_show;
	
	/**
	 * Adapter for the pick list: jingcaiInfoVec_show supplies the rows, and the list's last
	 * position is always a placeholder or a loading footer rather than data.
	 */
	public class JingCaiAdapter extends SwipeRecyclerViewAdapter
	{
		/**
		 * Type codes for this adapter: an empty TextView placeholder, a loading footer, or a
		 * regular row.
		 */
		protected static final int TYPE_ITEM = 10;
	    private static final int TYPE_FOOTER = 1;
	    private static final int TYPE_NULL = -1;
	    private Context context = Activity_YongHuZhuYe.this;

	    @Override
	    public int GetItemCount()
	    {
	        return jingcaiInfoVec_show.size();
	    }
	    
	  	@Override
	  	public int getItemViewType(int position)
	  	{
	  		// The last position is either an empty placeholder or the loading footer
	  		if (!isFullScreen && (position + 1) == getItemCount())
	          {
	              return TYPE_NULL;
	          }
	          if (isFullScreen && (position + 1) == getItemCount())
	          {
	              return TYPE_FOOTER;
	          }
	          return TYPE_ITEM;
	  	}
	  	
	    @Override
	  	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	  	{
	    	if (viewType == TYPE_FOOTER)
	        {
	        	// Inflating with a null parent drops the layout params of the XML root, so full
	        	// width and wrap height are set by hand.
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            // Kept in the shared footerHolder field so the base adapter can reach the footer
	            // after it is created.
	            footerHolder = new FooterViewHolder(view);
	            return footerHolder;
	        }
	        else if (viewType == TYPE_NULL)
	        {
	            return new NullViewHolder(new TextView(parent.getContext()));
	        }
	        else
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wofabude,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder(view);
	        }
	  	}

	    @Override
	  	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
	  	{
	    	// Footer and placeholder holders are told apart by class, so any other holder is taken
	    	// to be a data row and position indexes jingcaiInfoVec_show directly.
	    	if(holder instanceof FooterViewHolder)
	    	{
	    		FooterViewHolder _holder = (FooterViewHolder) holder;
	            // The spinner only turns while the footer is visible and the list is not marked
	            // complete.
	            if (_holder.footerRiv.getVisibility() == View.VISIBLE && !isComplete)
	            {
	            	_holder.footerRiv.startRotate();
	            }
	    	}
	    	else if(holder instanceof ItemViewHolder)
	    	{
	    		final JingCaiInfo model = jingcaiInfoVec_show.get(position);
	    		
	    		if(model.isTag)
	    		{
	    			// A tag row also shows a header for the match; raceTime must have at least 16
	    			// characters, or subSequence throws.
	    			ItemViewHolder _holder = (ItemViewHolder) holder; 
	    			_holder.layout_tag.setVisibility(View.VISIBLE);
	    			_holder.tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + model.raceTime.subSequence(0, 16));
	    			String url = "http://static.example/country/m/" + model.country_id + ".png";
					Picasso.with(Activity_YongHuZhuYe.this).load(url).placeholder(R.drawable.guoqi_default).into(_holder.img_country);
					
					_holder.layout_tag.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);
							intent.putExtra("leagueName", model.leagueName);
							startActivity(intent);
						}
					});
	    		}
	    		else
	    		{
	    			((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
	    		}
	    		
	    		ItemViewHolder _holder = (ItemViewHolder) holder; 
				_holder.layout_item.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// The order of checks matters: a free pick or one already viewable opens
						// the detail with no login check; only paid and locked picks ask for
						// login, then for a purchase.
						if(model.shoufei_coin == 0)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", model.leagueName);
							intent.putExtra("hostName", model.hostName);
							intent.putExtra("guestName", model.guestName);
							// Same 16-character requirement on raceTime as the header.
							intent.putExtra("racetime", model.raceTime.substring(0,16));
							intent.putExtra("from", "canturn");
							
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(bundle);
							
							startActivity(intent);
						}
						else if(model.can_view_jingcai == 1)
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", model.leagueName);
							intent.putExtra("hostName", model.hostName);
							intent.putExtra("guestName", model.guestName);
							intent.putExtra("racetime", model.raceTime.substring(0,16));
							intent.putExtra("from", "canturn");
							
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", model);
							intent.putExtras(bundle);
							
							startActivity(intent);
						}
						else if(token == null || token.equals(""))
						{
							Intent intent = new Intent();
							intent.setClass(Activity_YongHuZhuYe.this, Activity_Login.class);
							intent.putExtra("from", "Activity_YongHuZhuYe");
							startActivity(intent);
						}
						else
						{
							// Confirm before spending: the message shows shoufei_coin and only the
							// positive button calls BuyJingCai.
							Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_YongHuZhuYe.this);
							builder.setCannel(true);
							builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), model.shoufei_coin));
							
							builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							});
							builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									BuyJingCai(model);
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
					}
				});
				
				{
					// The type label and icon are set before the lock check below, because a
					// locked pick with is_hide_type == 1 overwrites them.
					if(model.type.equals("rangfen"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.rangfen));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
					}
					else if(model.type.equals("daxiao"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.daxiao));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
					}
					else if(model.type.equals("corner"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.corner));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
					}
					else if(model.type.equals("win_lose"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.win_lose));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
					}
					else if(model.type.equals("half_rangfen"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_rangfen));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
					}
					else if(model.type.equals("half_daxiao"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_daxiao));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
					}
					else if(model.type.equals("half_corner"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_corner));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
					}
					else if(model.type.equals("half_win_lose"))
					{
						_holder.tv_type.setText(context.getResources().getString(R.string.half_win_lose));
						_holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
					}
					
					_holder.tv_point.setText("" + model.yazhu_coin);
					
					// Result codes are strings: "-100" shows nothing, "-50" invalid, "-10" and
					// "-5" full and half loss, "0" zou, "5" and "10" half and full win. Losses
					// share jingcai_jieguo_1, wins jingcai_jieguo_2, invalid and zou
					// jingcai_jieguo_3.
					if(model.jieguo.equals("-100"))
					{
						// The text is cleared but the color is left as set before.
						_holder.tv_jieguo.setText("");
					}
					else if(model.jieguo.equals("-50"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
					}
					else if(model.jieguo.equals("-10"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
					}
					else if(model.jieguo.equals("-5"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
					}
					else if(model.jieguo.equals("0"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
					}
					else if(model.jieguo.equals("5"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
					}
					else if(model.jieguo.equals("10"))
					{
						_holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
						_holder.tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
					}
					
					// A free pick hides the price; otherwise the price is drawn in red through an
					// HTML font tag.
					if(model.shoufei_coin == 0)
					{
						_holder.layout_charge.setVisibility(View.GONE);
					}
					else
					{
						_holder.layout_charge.setVisibility(View.VISIBLE);
						_holder.tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + " " + context.getResources().getString(R.string.qiubi) + "</font>"));
					}
					
					// Any one of the three conditions unlocks the content: status equal to quan, a
					// price of zero, or can_view_jingcai == 1.
					boolean canlook = false;
					
					if(model.status.equals(quan)) canlook = true;
					if(model.shoufei_coin == 0) canlook = true;
					if(model.can_view_jingcai == 1) canlook = true;
					
					if(canlook)
					{
						// Odds are stored as a '|'-separated list
						String[] peilv = model.peilv_all.split("\\|");
						String str_show = "";
						// A yazhu value not matched below leaves the content text empty.
						if(model.type.equals("rangfen") || model.type.equals("half_rangfen"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								// Only the guest side of a handicap passes pankou through
								// MarketUtils.CheckPankou; the host side and every big/small line
								// show pankou as it is.
								str_show = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("daxiao") || model.type.equals("half_daxiao"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("corner") || model.type.equals("half_corner"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + peilv[1] + ")";
							}
						}
						else if(model.type.equals("win_lose"))
						{
							// Three-way markets need three odds: 0 for a host win, 1 for a draw, 2
							// for a guest win; fewer entries make peilv[1] or peilv[2] throw.
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.host_win_all) + "(" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("eq"))
							{
								str_show = context.getResources().getString(R.string.race_ping) + "(" + peilv[1] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.guest_win_all) + "(" + peilv[2] + ")";
							}
						}
						else if(model.type.equals("half_win_lose"))
						{
							if(model.yazhu.equals("gt"))
							{
								str_show = context.getResources().getString(R.string.host_win_all) + "(" + peilv[0] + ")";
							}
							else if(model.yazhu.equals("eq"))
							{
								str_show = context.getResources().getString(R.string.race_ping) + "(" + peilv[1] + ")";
							}
							else if(model.yazhu.equals("lt"))
							{
								str_show = context.getResources().getString(R.string.guest_win_all) + "(" + peilv[2] + ")";
							}
						}
						_holder.tv_neirong.setText(str_show);
					}
					else
					{
						// With is_hide_type == 1, the market type is hidden too, so a locked pick
						// does not reveal which market it is in.
						if(model.is_hide_type == 1)
						{
							_holder.tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
							_holder.img_type.setImageResource(R.drawable.jingcai_type_shoufei);
						}
						_holder.tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
					}
					
					// An empty race_status hides the live panel; any other value is formatted with
					// goals and corners.
					if(model.race_status.equals(""))
					{
						_holder.layout_gunqiu.setVisibility(View.GONE);
					}
					else
					{
						_holder.layout_gunqiu.setVisibility(View.VISIBLE);
						_holder.tv_gunqiu.setText(MarketUtils.GetGunQiuInfo(Activity_YongHuZhuYe.this, model.race_status, model.host_goal, model.guest_goal,model.host_corner, model.guest_corner));
					}
					
					// The analysis icon only appears when a reason text exists.
					if(model.reason.equals(""))
					{
						_holder.img_fenxi.setVisibility(View.GONE);
					}
					else
					{
						_holder.img_fenxi.setVisibility(View.VISIBLE);
					}
				}
	    	}
		}
	    
	    public class ItemViewHolder extends RecyclerView.ViewHolder 
	    {
	    	public LinearLayout layout_item,layout_charge,layout_gunqiu;
	    	public RelativeLayout layout_tag;
			public ImageView img_country,img_type,img_fenxi;
			public TextView tv_type,tv_point,tv_jieguo,tv_neirong,tv_gunqiu,tv_tag,tv_shoufei;
			
			public ItemViewHolder(View itemView) 
	        {
	            super(itemView);
	            // Ids are looked up in the item_wofabude layout inflated in
	            // onCreateItemViewHolder.
	            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
	            layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
				img_country = (ImageView) itemView.findViewById(R.id.img_country);
				tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
	            
	            img_type = (ImageView) itemView.findViewById(R.id.img_type);
	            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
	            tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
	            tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
	            tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
	            tv_gunqiu = (TextView) itemView.findViewById(R.id.tv_gunqiu);
	            img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
	            layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
	            layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);

	            tv_point = (TextView) itemView.findViewById(R.id.tv_point);
	        }
	    }
	}
	
	/**
	 * Adapter for the post list backed by dongtaiVec_show, with the same last-position placeholder
	 * and footer scheme as the pick adapter.
	 */
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter
	{
		/**
		 * TYPE_ITEM_1 draws a regular post and TYPE_ITEM_2 a topic post; footer and placeholder
		 * use the same codes as the pick adapter.
		 */
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;
	    private static final int TYPE_FOOTER = 1;
	    private static final int TYPE_NULL = -1;
	    private Context context = Activity_YongHuZhuYe.this;
	    private LayoutInflater _mInflater = LayoutInflater.from(Activity_YongHuZhuYe.this);

	    @Override
	    public int GetItemCount()
	    {
	        return dongtaiVec_show.size();
	    }
	    
	    @Override
	  	public int getItemViewType(int position)
	  	{
	    	if(!isFullScreen &&(position+1) == getItemCount())
	    	{
	        	return TYPE_NULL;
	        }
	    	if(isFullScreen &&(position+1) == getItemCount())
	    	{
	        	return TYPE_FOOTER;
	        }
	    	
	    	// dongtaiInfo is only read when type is "dongtai"; every other type becomes a regular
	    	// post.
	    	DongTaiInfo_1 model = dongtaiVec_show.get(position);
	    	if(model.type.equals("dongtai"))
	    	{
	    		// new_editor == 1 takes precedence, so a post flagged both new_editor and
	    		// is_zhuanti still uses the regular layout.
	    		if(model.dongtaiInfo.new_editor == 1)
	    		{
	    			return TYPE_ITEM_1;
	    		}
	    		else if(model.dongtaiInfo.is_zhuanti == 1)
	    		{
	    			return TYPE_ITEM_2;
	    		}
	    		else
	    		{
	    			return TYPE_ITEM_1;
	    		}
	    	}
	    	return TYPE_ITEM_1;
	  	}

	    @Override
	  	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	  	{
	    	if (viewType == TYPE_FOOTER)
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	            footerHolder = new FooterViewHolder(view);
	            return footerHolder;
	        }
	        else if (viewType == TYPE_NULL)
	        {
	            return new NullViewHolder(new TextView(parent.getContext()));
	        }
	        else if(viewType == TYPE_ITEM_2)
	        {
	        	// Topic posts use the item_dongtai_zhuanti layout; its ids are looked up in
	        	// ItemViewHolder_zt.
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder_zt(view);
	        }
	        else
	        {
	        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai,null);
	            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	            return new ItemViewHolder(view);
	        }
	  	}

	    @Override
	  	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
	  	{
	      
		}
	    
	    public class ItemViewHolder_zt extends RecyclerView.ViewHolder
	    {
	    	public RelativeLayout layout_item;
			public ImageView img_pic,img_operation;
			public TextView tv_title,tv_username,tv_time,tv_commont_cnt;
			
			public ItemViewHolder_zt(View itemView)
	        {
	            super(itemView);
	            
	            layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
	        }
	    }
	}
}
