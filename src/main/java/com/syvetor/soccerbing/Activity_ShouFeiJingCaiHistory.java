/*
 * Shows a history list of paid betting recommendations, and above it a summary panel of counts and
 * rates for the day, week, month and quarter. onCreate starts two background requests: one for the
 * statistics and one for the first page of 30 list items. Each worker thread stores its result in
 * a field and posts a message code to the main-thread handler: 100 for list data, 200 for
 * statistics, 999 for errors. The handler then updates the views. Pull-to-refresh and load-more
 * set page_shoufeijingcai and flash_type_shoufeijingcai before they call QueryShouFeiJingCai, and
 * the handler reads the same mode to decide whether to replace the list or append to it.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.ShouFeiJingCaiStatInfo;
import com.syvetor.soccerbing.net.Request_ShouFeiJingCaiList;
import com.syvetor.soccerbing.net.Request_ShouFeiJingCaiStat;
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

/**
 * Registers itself as the refresh and load-more listener of the SwipeRecyclerView, so onRefresh
 * and onUpLoad are the entry points for every list reload after the first.
 */
public class Activity_ShouFeiJingCaiHistory extends ActivityBase  implements SwipeRecyclerView.OnRefreshAndLoadListener{
	private SwipeRefreshLayout mSwipeRefreshWidget;
	private SwipeRecyclerView listview_shoufeijingcai;
	private ShouFeiJingCaiAdapter shouFeiJingCaiAdapter; 
	private WrapContentLinearLayoutManager mLayoutManager;
	private Dialog_Loading_1.Builder dialog_load;
    
    private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	
	/**
	 * Total item count reported by the server. The worker thread sets it before it posts message
	 * 100, and both the footer binding and the handler compare loaded counts against it to stop
	 * load-more.
	 */
	private int total_shoufeijingcai;
	/**
	 * One-based page number sent with each list request. onRefresh resets it to 1, onUpLoad
	 * increments it, and a failed load-more steps it back.
	 */
	private int page_shoufeijingcai = 1;
	private int per_page_shoufeijingcai = 30;
	private int flash_type_shoufeijingcai = 1;  //刷新方式（3:上拉加载更多；4:下拉刷新；其它:重新加载）

	/**
	 * Every item fetched so far, in server order; load-more appends to it.
	 */
	private Vector<JingCaiInfo> jingcaiVec;
	/**
	 * The list the adapter reads: jingcaiVec regrouped by race. initData_shoufeijingcai rebuilds
	 * it after every successful load.
	 */
	private Vector<JingCaiInfo> jingcaiVec_show;
	
	private LinearLayout layout_jingcai_tongji; 
	private TextView tv_day_count;
	private TextView tv_day_shenglv;
	private TextView tv_day_yinglilv;
	private TextView tv_zhou_count;
	private TextView tv_zhou_shenglv;
	private TextView tv_zhou_yinglilv;
	private TextView tv_yue_count;
	private TextView tv_yue_shenglv;
	private TextView tv_yue_yinglilv;
	private TextView tv_ji_count;
	private TextView tv_ji_shenglv;
	private TextView tv_ji_yinglilv;
	private ShouFeiJingCaiStatInfo statInfo;
	
	/**
	 * Set in onRefresh and cleared by both the success and the error handler cases. While it is
	 * true the touch listener swallows list touches.
	 */
	private boolean mIsRefreshing = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this call has to
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shoufeijingcaihistory);
		LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
		// The base activity receives the content layout and nav settings before super.onCreate
		// runs.
		SetContentLayout(layout);	
		super.SetNavTitle(getResources().getString(R.string.yijiesaun));		
		super.SetIsShowLeftButton(true);		
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE); 
		// Falls back to an empty token when none has been saved. The token is passed to both
		// requests.
		token = sp.getString("token", "");
		
		super.set_currentActivity(this);  
		
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(true);
		
		initView();
		
		// The two requests run on separate threads, so message 200 and message 100 can reach the
		// handler in either order.
		QueryShouFeiJingCaiStat();
		QueryShouFeiJingCai();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the builder makes the handler's null checks skip the dialog if a worker replies
		// after the activity is gone.
		if(dialog_load!=null){
			dialog_load.DialogStop();
			dialog_load = null;
		}
	} 
	    
    @SuppressWarnings("static-access")
	private void initView(){
    	mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
    	listview_shoufeijingcai = (SwipeRecyclerView) findViewById(R.id.listview_shoufeijingcai);
    	//初始化下拉刷新控件  
    	mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2,  
    	        R.color.color3, R.color.color4);
    	// The spinner starts 50 px above the top and settles 50 dp below it; the dp value is
    	// converted to pixels for the current screen.
    	mSwipeRefreshWidget.setProgressViewOffset(true, -50,  
    	        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  
    	                50, getResources().getDisplayMetrics()));  
    	listview_shoufeijingcai.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
    	listview_shoufeijingcai.setHasFixedSize(true);
        //初始化布局管理器
        mLayoutManager = new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        listview_shoufeijingcai.setLayoutManager(mLayoutManager);
        listview_shoufeijingcai.setItemAnimator(new DefaultItemAnimator());
        // Returning true consumes the event, so the list cannot be scrolled or tapped while a
        // pull-to-refresh is in flight.
        listview_shoufeijingcai.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    // 如果正在刷新,拦截触摸事件
                    return true;
                }
                return false;
            }
        });
		
        layout_jingcai_tongji = (LinearLayout)findViewById(R.id.layout_jingcai_tongji);
    	tv_day_count = (TextView)findViewById(R.id.tv_day_count);
    	tv_day_shenglv = (TextView)findViewById(R.id.tv_day_shenglv);
    	tv_day_yinglilv = (TextView)findViewById(R.id.tv_day_yinglilv);
    	tv_zhou_count = (TextView)findViewById(R.id.tv_zhou_count);
    	tv_zhou_shenglv = (TextView)findViewById(R.id.tv_zhou_shenglv);
    	tv_zhou_yinglilv = (TextView)findViewById(R.id.tv_zhou_yinglilv);
    	tv_yue_count = (TextView)findViewById(R.id.tv_yue_count);
    	tv_yue_shenglv = (TextView)findViewById(R.id.tv_yue_shenglv);
    	tv_yue_yinglilv = (TextView)findViewById(R.id.tv_yue_yinglilv);
    	tv_ji_count = (TextView)findViewById(R.id.tv_ji_count);
    	tv_ji_shenglv = (TextView)findViewById(R.id.tv_ji_shenglv);
    	tv_ji_yinglilv = (TextView)findViewById(R.id.tv_ji_yinglilv);
	}	

    /**
     * Runs only from handler case 200, after the worker has stored statInfo. For each of the four
     * periods, a rate of zero or more gets the yinglilv_zheng colour and a negative one gets
     * yinglilv_fu; for example, -3.5 is drawn as "-3.5%" in the second colour. The count is shown
     * as a bare number, and both rates get a percent sign.
     */
    private void setView_tongji(){
    	if(statInfo.day_yinglilv>=0){
    		tv_day_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_zheng));
    	}else{
    		tv_day_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
    	}
    	tv_day_yinglilv.setText(statInfo.day_yinglilv+"%");
    	tv_day_count.setText(""+statInfo.day_all_count);
    	tv_day_shenglv.setText(statInfo.day_shenglv+"%");
    	
    	if(statInfo.week_yinglilv>=0){
    		tv_zhou_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_zheng));
    	}else{
    		tv_zhou_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
    	}
    	tv_zhou_yinglilv.setText(statInfo.week_yinglilv+"%");
    	tv_zhou_count.setText(""+statInfo.week_all_count);
    	tv_zhou_shenglv.setText(statInfo.week_shenglv+"%");
    	
    	if(statInfo.month_yinglilv>=0){
    		tv_yue_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_zheng));
    	}else{
    		tv_yue_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
    	}
    	tv_yue_yinglilv.setText(statInfo.month_yinglilv+"%");
    	tv_yue_count.setText(""+statInfo.month_all_count);
    	tv_yue_shenglv.setText(statInfo.month_shenglv+"%");
    	
    	if(statInfo.quarter_yinglilv>=0){
    		tv_ji_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_zheng));
    	}else{
    		tv_ji_yinglilv.setTextColor(this.getResources().getColor(R.color.yinglilv_fu));
    	}
    	tv_ji_yinglilv.setText(statInfo.quarter_yinglilv+"%");
    	tv_ji_count.setText(""+statInfo.quarter_all_count);
    	tv_ji_shenglv.setText(statInfo.quarter_shenglv+"%");
    }
      
    public class ShouFeiJingCaiAdapter extends SwipeRecyclerViewAdapter
	{
    	/**
    	 * The outer activity is used for Picasso and resource lookups; the constructor argument is
    	 * not stored.
    	 */
    	private Context context = Activity_ShouFeiJingCaiHistory.this;
    	protected static final int TYPE_ITEM = 10;
    	private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;

        public ShouFeiJingCaiAdapter(Context context) {
        }

        // 最后一项为加载更多的底部或空白项
        @Override
        public int getItemViewType (int position) {
            // The last position always gets an extra row. It is a load-more footer when the base
            // adapter reports isFullScreen, and otherwise an empty TextView placeholder.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override    
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        	if (viewType == TYPE_FOOTER ){
                // Inflating with a null parent drops the layout's root params, so full width and
                // wrap-content height are set by hand. The holder is also kept in footerHolder.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == TYPE_NULL){
                return new NullViewHolder(new TextView(parent.getContext()));
            } else {
        	   View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoufeijingcai_2, null);
        	   view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
               ItemViewHolder itemViewHolder = new ItemViewHolder(view);
               return itemViewHolder;
            }
        }

        @Override 
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        	if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                // Once every item counted by the server is shown, the footer switches to its
                // all-loaded state. Otherwise the spinner rotates only while it is visible and
                // loading is not complete.
                if(jingcaiVec_show.size()>=total_shoufeijingcai){
                	//设置已全部载入
                	listview_shoufeijingcai.completeAllLoad("");
                }else{
                    if (holder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
                        holder.footerRiv.startRotate();
                    }                	
                }
            } else if (viewHolder instanceof ItemViewHolder) {
			    // pos indexes jingcaiVec_show directly, because the footer or placeholder sits
			    // after the last data row.
			    final JingCaiInfo model = jingcaiVec_show.get(pos);
			    ItemViewHolder holder = (ItemViewHolder) viewHolder;
				// isTag is true only on the first item of each race group, so the match header,
				// flag and race-info link appear once per race. The first 16 characters of
				// raceTime are shown.
				if(model.isTag){
					holder.layout_tag.setVisibility(View.VISIBLE);
					holder.tv_tag.setText(model.hostName+" v "+model.guestName+" - "+model.raceTime.subSequence(0, 16));
					String url_country = "http://s.scoreboard.example/country/m/"+model.country_id+".png";
					Picasso.with(context)  
							    .load(url_country)
							    .placeholder(R.drawable.guoqi_default)
							    .into(holder.img_country);
					holder.layout_tag.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(Activity_ShouFeiJingCaiHistory.this, Activity_RaceInfo_New_1.class);
							intent.putExtra("raceid", model.race_id);	
							intent.putExtra("leagueName", model.leagueName); 
							startActivity(intent);
						}
					 });
				}else{
				    holder.layout_tag.setVisibility(View.GONE); 
				}
				RequestCreator creator_user = Picasso.with(context)  
							    .load(model.photo_url)
							    .placeholder(R.drawable.defaulthead)
							    .transform(new CircleTransform());

				creator_user.into(holder.img_userhead);
				holder.img_uservip.setVisibility(View.GONE);
				
				holder.tv_username.setText(model.username);
				// Formats now as "yyyy/MM/dd HH:mm:ss" and compares its first 10 characters with
				// the first 10 of add_time, which must be in the same layout. On the same day,
				// characters 11 to 16 (HH:mm) are shown; on any other day, characters 5 to 10
				// (MM/dd).
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	    		Date nowdate = new Date();
	    		String nowdatetime = dateFormat.format(nowdate);
	    		String nowday = nowdatetime.substring(0,10);
	    		String day = model.add_time.substring(0,10);
	    		if(nowday.equals(day)){
	    			holder.tv_time.setText(model.add_time.substring(11,16));
	    		}else{
	    			holder.tv_time.setText(model.add_time.substring(5,10));
	    		}
	    		
	    		// Each of the eight type codes picks a label and icon, and the half-time variants
	    		// reuse the full-time icons. An unknown code leaves whatever the recycled view
	    		// showed before.
	    		if(model.type.equals("rangfen")){
	    			holder.tv_type.setText(context.getResources().getString(R.string.rangfen));
	    			holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
	    		}else if(model.type.equals("daxiao")){
	    			holder.tv_type.setText(context.getResources().getString(R.string.daxiao));
	    			holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
	    		}else if(model.type.equals("corner")){
	    			holder.tv_type.setText(context.getResources().getString(R.string.corner));
	    			holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
	    		}else if(model.type.equals("win_lose")){
	    			holder.tv_type.setText(context.getResources().getString(R.string.win_lose));
	    			holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
	    		}else if(model.type.equals("half_rangfen")){
					holder.tv_type.setText(context.getResources().getString(R.string.half_rangfen));
					holder.img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				}else if(model.type.equals("half_daxiao")){
					holder.tv_type.setText(context.getResources().getString(R.string.half_daxiao));
					holder.img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				}else if(model.type.equals("half_corner")){
					holder.tv_type.setText(context.getResources().getString(R.string.half_corner));
					holder.img_type.setImageResource(R.drawable.jingcai_type_corner);
				}else if(model.type.equals("half_win_lose")){
					holder.tv_type.setText(context.getResources().getString(R.string.half_win_lose));
					holder.img_type.setImageResource(R.drawable.jingcai_type_spf);
				}
	    		
	    		
				holder.tv_point.setText(""+model.yazhu_coin);
				
				// The charge row is shown only for a positive shoufei_coin, with the amount
				// rendered in red through HTML font markup.
				if(model.shoufei_coin>0){
					holder.layout_charge.setVisibility(View.VISIBLE);
					holder.tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>"+model.shoufei_coin+"</font>"));
				}else{
					holder.layout_charge.setVisibility(View.GONE);
				}
				
			    // Each known jieguo code sets a result label at 14 sp with one of three colours,
			    // and "-100" clears the text. Other codes leave the view untouched.
			    if(model.jieguo.equals("-100")){
		    		holder.tv_jieguo.setText("");
		    	}else if(model.jieguo.equals("-50")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
		    	}else if(model.jieguo.equals("-10")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
		    	}else if(model.jieguo.equals("-5")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_1));
		    	}else if(model.jieguo.equals("0")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_3));
		    	}else if(model.jieguo.equals("5")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
		    	}else if(model.jieguo.equals("10")){
		    		holder.tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		    		holder.tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
		    		holder.tv_jieguo.setTextColor(getResources().getColor(R.color.jingcai_jieguo_2));
		    	}
			    
			    boolean isCanCheck = false;
			    // The pick is revealed when the item is free or when can_view_jingcai is 1.
			    // Otherwise the content is replaced by the need-charge text.
			    if(model.shoufei_coin==0 || model.can_view_jingcai==1){
			    	isCanCheck = true;
				}
			    
			    if(isCanCheck){
			    	// peilv_all holds '|'-separated odds. Two-way markets read index 0 for "gt"
			    	// and index 1 for "lt"; win_lose types read 0, 1 and 2 for "gt", "eq" and
			    	// "lt". For example, "0.9|1.0" with yazhu "lt" on rangfen shows the race_guest
			    	// label, the checked pankou and "(1.0)".
			    	String[] peilvs = model.peilv_all.split("\\|");
			    	String readStr_yazhu = "";
			    	if(model.type.equals("rangfen") || model.type.equals("half_rangfen")){
							if(model.yazhu.equals("gt")){
								readStr_yazhu = context.getResources().getString(R.string.race_host)+" "+model.pankou+" ("+peilvs[0]+")";
							}else if(model.yazhu.equals("lt")){
								// For the guest side of rangfen, the line is passed through
								// MarketUtils.CheckPankou before display, while the host side
								// shows pankou unchanged.
								readStr_yazhu = context.getResources().getString(R.string.race_guest)+" "+ MarketUtils.CheckPankou(model.pankou)+" ("+peilvs[1]+")";
							}
					}else if(model.type.equals("daxiao") || model.type.equals("half_daxiao")){
						if(model.yazhu.equals("gt")){
							readStr_yazhu = context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilvs[0]+")";
						}else if(model.yazhu.equals("lt")){
							readStr_yazhu = context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilvs[1]+")";
						}
					}else if(model.type.equals("corner") || model.type.equals("half_corner")){
						if(model.yazhu.equals("gt")){
							readStr_yazhu = context.getResources().getString(R.string.race_big)+" "+model.pankou+" ("+peilvs[0]+")";
						}else if(model.yazhu.equals("lt")){
							readStr_yazhu = context.getResources().getString(R.string.race_small)+" "+model.pankou+" ("+peilvs[1]+")";
						}
					}else if(model.type.equals("win_lose")){
						if(model.yazhu.equals("gt")){
							readStr_yazhu = context.getResources().getString(R.string.host_win_all)+"("+peilvs[0]+")";
						}else if(model.yazhu.equals("eq")){
							readStr_yazhu = context.getResources().getString(R.string.race_ping)+"("+peilvs[1]+")";
						}else if(model.yazhu.equals("lt")){
							readStr_yazhu = context.getResources().getString(R.string.guest_win_all)+"("+peilvs[2]+")";
						}
					}else if(model.type.equals("half_win_lose")){
						if(model.yazhu.equals("gt")){
							readStr_yazhu = context.getResources().getString(R.string.host_win_all)+"("+peilvs[0]+")";
						}else if(model.yazhu.equals("eq")){
							readStr_yazhu = context.getResources().getString(R.string.race_ping)+"("+peilvs[1]+")";
						}else if(model.yazhu.equals("lt")){
							readStr_yazhu = context.getResources().getString(R.string.guest_win_all)+"("+peilvs[2]+")";
						}
					}
			    	holder.tv_neirong.setText(readStr_yazhu);
			    }else{
			    	// With is_hide_type set to 1, the type label and icon set earlier are
			    	// overwritten as well, so the market type is hidden too.
			    	if(model.is_hide_type==1){
			    		holder.tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
		    			holder.img_type.setImageResource(R.drawable.jingcai_type_shoufei);
			    	}
					holder.tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
				}
			    
			    // The layout_gunqiu row appears whenever race_status is not empty.
			    if(model.race_status.equals("")){
			    	holder.layout_gunqiu.setVisibility(View.GONE);
			    }else{
			    	holder.layout_gunqiu.setVisibility(View.VISIBLE);
			    }
			    
				if(model.reason.equals("")){
					holder.img_fenxi.setVisibility(View.GONE);
			    }else{
			    	holder.img_fenxi.setVisibility(View.GONE);
			    }
				
				// Opens the detail screen with the match fields, the first 16 characters of
				// raceTime, and the whole item serialized under "jingcaiInfo".
				holder.layout_sub.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();	
							intent.setClass(Activity_ShouFeiJingCaiHistory.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", model.leagueName);	
							intent.putExtra("hostName", model.hostName);	
							intent.putExtra("guestName", model.guestName);	
							intent.putExtra("racetime", model.raceTime.substring(0, 16));	
							intent.putExtra("from", "canturn");
							Bundle bundle = new Bundle();
			                bundle.putSerializable("jingcaiInfo", model);
			                intent.putExtras(bundle); 
							startActivity(intent);
						}
					});
            }
        }
      
        @Override
		public int GetItemCount() {
			// Counts only data rows; the footer or placeholder row checked in getItemViewType
			// comes in addition to these.
			return jingcaiVec_show.size();
		}
      
		/**
		 * Looks up every child view of an item row once per holder, so binding does no view
		 * searches.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder  
			{
				public LinearLayout layout_sub;
				public RelativeLayout layout_tag;
				public ImageView img_country;
				public TextView tv_tag;
				public ImageView img_type;
				public TextView tv_username;
				public TextView tv_type;
				public TextView tv_time;
				public TextView tv_jieguo;
				public TextView tv_shoufei;
				public TextView tv_neirong;
				public LinearLayout layout_charge;
				public LinearLayout layout_gunqiu;
				
				public TextView tv_point;
		        public ImageView img_uservip;
		        public ImageView img_userhead;
		        public ImageView img_fenxi;

			    public ItemViewHolder(View view)  
			    {  
			    super(view); 
			    layout_sub = (LinearLayout) view.findViewById(R.id.layout_sub);
				layout_tag = (RelativeLayout) view.findViewById(R.id.layout_tag);
				img_country = (ImageView) view.findViewById(R.id.img_country);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				img_type = (ImageView) view.findViewById(R.id.img_type);
				tv_username = (TextView) view.findViewById(R.id.tv_username);
				tv_type = (TextView) view.findViewById(R.id.tv_type);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
				tv_jieguo = (TextView)view.findViewById(R.id.tv_jieguo);
				tv_shoufei = (TextView) view.findViewById(R.id.tv_shoufei);
				tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
			    img_uservip = (ImageView) view.findViewById(R.id.img_uservip);
			    img_userhead = (ImageView) view.findViewById(R.id.img_userhead);
			    img_fenxi = (ImageView) view.findViewById(R.id.img_fenxi);
			    layout_charge = (LinearLayout)itemView.findViewById(R.id.layout_charge);
			    layout_gunqiu = (LinearLayout)itemView.findViewById(R.id.layout_gunqiu);
			    tv_point= (TextView)itemView.findViewById(R.id.tv_point);
			}  
			} 
	}

	/**
	 * Modes 1 and 2 fetch only when no data has been loaded yet, and only they show the loading
	 * dialog. The refresh (4) and load-more (3) modes always fetch. Both branches run the same
	 * worker, which reads page and per-page at the moment it starts.
	 */
	private void QueryShouFeiJingCai()
	{
		if(flash_type_shoufeijingcai == 1 || flash_type_shoufeijingcai == 2 ){
			if(jingcaiVec==null || jingcaiVec.size()<=0){
				if(dialog_load!=null){
					dialog_load.create().show();
				}
				new Thread(new Runnable(){
					public void run(){
						ResultPacket resultPacket = new ResultPacket();
						// DealProcess runs the request synchronously on this worker thread, and
						// afterwards the parsed list and total are read from the task.
						Request_ShouFeiJingCaiList task = new Request_ShouFeiJingCaiList(Activity_ShouFeiJingCaiHistory.this, token, page_shoufeijingcai, per_page_shoufeijingcai,1);
						resultPacket = task.DealProcess();
						if (!resultPacket.getIsError())
						{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 100;
							message.obj = task.jingcaiVec;
							// The total is written before sendMessage, so it is already set when
							// case 100 compares counts against it.
							total_shoufeijingcai = task.total;
							handler.sendMessage(message);
						}else{
							Thread.currentThread().interrupt();
							Message message = new Message();
							message.what = 999;
							message.obj = resultPacket.getDescription();
							handler.sendMessage(message);
						}
					}
				}).start();
			}
		}else{
			// Refresh and load-more skip the dialog because the swipe spinner or the list footer
			// already shows progress.
			new Thread(new Runnable(){
				public void run(){
					ResultPacket resultPacket = new ResultPacket();
					Request_ShouFeiJingCaiList task = new Request_ShouFeiJingCaiList(Activity_ShouFeiJingCaiHistory.this, token, page_shoufeijingcai, per_page_shoufeijingcai,1);
					resultPacket = task.DealProcess();
					if (!resultPacket.getIsError())
					{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 100;
						message.obj = task.jingcaiVec;
						total_shoufeijingcai = task.total;
						handler.sendMessage(message);
					}else{
						Thread.currentThread().interrupt();
						Message message = new Message();
						message.what = 999;
						message.obj = resultPacket.getDescription();
						handler.sendMessage(message);
					}
				}
			}).start();
		}
	}
	
	/**
	 * Fetches the summary statistics on its own thread. On success it stores statInfo and posts
	 * 200; errors share code 999 with the list request.
	 */
	private void QueryShouFeiJingCaiStat()
	{
		new Thread(new Runnable(){
			public void run(){
				ResultPacket resultPacket = new ResultPacket();
				Request_ShouFeiJingCaiStat task = new Request_ShouFeiJingCaiStat(Activity_ShouFeiJingCaiHistory.this, token);
				resultPacket = task.DealProcess();
				if (!resultPacket.getIsError())
				{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 200;
					// statInfo travels in the field rather than in msg.obj, and it is assigned
					// before the message is sent, so setView_tongji reads the new value.
					statInfo = task.statInfo;
					handler.sendMessage(message);
				}else{
					Thread.currentThread().interrupt();
					Message message = new Message();
					message.what = 999;
					message.obj = resultPacket.getDescription();
					handler.sendMessage(message);
				}
			}
		}).start();
	}
	
	/**
	 * Created on the main thread during construction, so every handleMessage call, and all view
	 * updates, run on the UI thread.
	 */
	private Handler handler = new Handler()
	{  
				@Override
				public void handleMessage(Message msg)
				{
					switch (msg.what)
					{ 
						case 100:
						{
							if(dialog_load!=null)
								dialog_load.DialogStop();
							
							mIsRefreshing = false;
							mSwipeRefreshWidget.setRefreshing(false);
							Vector<JingCaiInfo> vec = (Vector<JingCaiInfo>) msg.obj;
							// Initial load and refresh replace the data and attach a new adapter,
							// which also resets the scroll position. Load-more instead appends to
							// the existing list and notifies the current adapter.
							if(flash_type_shoufeijingcai == 1 || flash_type_shoufeijingcai == 2 || flash_type_shoufeijingcai == 4){
								jingcaiVec = vec;
								initData_shoufeijingcai(jingcaiVec);
								shouFeiJingCaiAdapter = new ShouFeiJingCaiAdapter(Activity_ShouFeiJingCaiHistory.this);
								listview_shoufeijingcai.setAdapter(shouFeiJingCaiAdapter);
							}else{
								// Appends page by page. For example, with a total of 75 and 30 per
								// page, after page 3 there are 75 items, so the all-loaded footer
								// state is set.
								for(int i=0;i<vec.size();i++){
									jingcaiVec.add(vec.get(i));
								}
								listview_shoufeijingcai.completeLoad();
								if(jingcaiVec.size()>=total_shoufeijingcai){
									//设置已全部载入
									listview_shoufeijingcai.completeAllLoad("");
				 				}
								// The grouped list is rebuilt from all items, because a new page
								// can add more items to a race group that is already on screen.
								initData_shoufeijingcai(jingcaiVec);
								shouFeiJingCaiAdapter.notifyDataSetChanged();
							}
							super.handleMessage(msg);
							break;
						}
						
						case 200:
						{ 
							setView_tongji();
							super.handleMessage(msg);
							break;
						}
						
						case 999:
						{
							if(dialog_load!=null)
								dialog_load.DialogStop();
							// 请求失败时结束刷新状态,避免列表一直拦截触摸
							mIsRefreshing = false;
							mSwipeRefreshWidget.setRefreshing(false);
							// A failed load-more steps the page back. For example, if page 2
							// fails, the page returns to 1 and the next onUpLoad asks for page 2
							// again.
							if(flash_type_shoufeijingcai == 3){
								page_shoufeijingcai--;
								listview_shoufeijingcai.completeLoad();
							}
							// An empty description means no toast. Otherwise the error code is
							// mapped to a message by MarketUtils.
							if(!msg.obj.toString().equals("")){
								Toast.makeText(Activity_ShouFeiJingCaiHistory.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ShouFeiJingCaiHistory.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
							}
							super.handleMessage(msg);
							break;
						}
						default:
							break;
					}
				}
	};  
	

	/**
	 * Groups items by race_id while keeping the order in which each race first appears. For
	 * example, races A, B, A become A, A, B. The first item of each race gets isTag true and the
	 * rest false, and the items are changed in place.
	 */
	private void initData_shoufeijingcai(Vector<JingCaiInfo> jingcaiVec0){
		jingcaiVec_show = new Vector<JingCaiInfo>();
        HashMap<Integer,Vector<JingCaiInfo>> raceJingCai_map = new HashMap<>();
        Vector<Integer> raceid_vec = new Vector<>();
        for(int i=0;i<jingcaiVec0.size();i++){
        	JingCaiInfo jingcaiInfo = jingcaiVec0.get(i);
            // The map holds each race's items, and raceid_vec records race order, since HashMap
            // iteration order is not fixed.
            if(raceJingCai_map.containsKey(jingcaiInfo.race_id)){
                Vector<JingCaiInfo> jingcai_vec = raceJingCai_map.get(jingcaiInfo.race_id);
            	jingcaiInfo.isTag = false;
                jingcai_vec.add(jingcaiInfo);
                raceJingCai_map.put(jingcaiInfo.race_id,jingcai_vec);
            }else{
                Vector<JingCaiInfo> jingcai_vec = new Vector<>();
                jingcaiInfo.isTag = true;
                jingcai_vec.add(jingcaiInfo);
                raceJingCai_map.put(jingcaiInfo.race_id,jingcai_vec);
                raceid_vec.add(jingcaiInfo.race_id);
            }
        }
        for(int i=0;i<raceid_vec.size();i++){
            Vector<JingCaiInfo> jingcai_vec = raceJingCai_map.get(raceid_vec.get(i));
            for(int j=0;j<jingcai_vec.size();j++){
            	jingcaiVec_show.add(jingcai_vec.get(j));
            }
        }
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}
	
	@Override
	public void onRefresh() {
		// Page 1 with mode 4 makes QueryShouFeiJingCai fetch unconditionally, and the handler then
		// replaces the whole list.
		mIsRefreshing = true;
		page_shoufeijingcai = 1;
		flash_type_shoufeijingcai = 4;
		QueryShouFeiJingCai();
	}

	@Override
	public void onUpLoad() {
		// The page is incremented before the request. Case 999 undoes this if the request fails.
		page_shoufeijingcai ++;
		flash_type_shoufeijingcai = 3;
		QueryShouFeiJingCai();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen and consumes the key, so the base activity's handling of it
		// never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
 
}
