/*
 * Shows one league's races, passed in by intent id and name, as a paged list with pull-to-refresh
 * and load-more. Tapping a row broadcasts that race and closes the screen, and the star on a row
 * adds or removes it as a favourite. Each network call runs on a new background thread and posts a
 * result code to the shared handler, which updates raceVec and the adapter on the main thread. The
 * fields page, flash_type and total link the request methods to the handler: flash_type tells the
 * handler whether to replace or append the returned page, and total tells load-more when to stop.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.net.Request_Fav;
import com.syvetor.soccerbing.net.Request_Race;
import com.syvetor.soccerbing.net.Request_UnFav;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

/**
 * Receives onRefresh and onUpLoad callbacks from the SwipeRecyclerView, which is registered in
 * initView.
 */
public class Activity_TongBu_Race extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener{
	private SwipeRefreshLayout mSwipeRefreshWidget;
    private SwipeRecyclerView listview;
    private WrapContentLinearLayoutManager mLayoutManager;
    private TongbuRaceAdapter myAdapter;
    private Vector<DiaryInfo> raceVec;
    private boolean mIsRefreshing = false;
    /**
     * flash_type is 1 for the first load, which shows the loading dialog, 2 for a pull refresh and
     * 3 for a load-more page. page starts at 1 and each request asks for per_page rows. total is
     * the row count the server reports.
     */
    private int league_id,page=1,per_page=30,total,flash_type=1;
    private String league_name,token,ji,chu;
    private TextView tv_msg;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Dialog_Loading_1.Builder dialog_load;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Codes: 100 is a list page, 999 is a list error, 200 and 201 are a favourite set or cleared,
     * and 202 is a favourite error.
     */
    private Handler handler=new Handler()
    {
        public void handleMessage(Message msg)
        {
            int raceID=0;
            switch(msg.what)
            {
                case 100:
                    if(dialog_load!=null)
                        dialog_load.DialogStop();
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);
                    // msg.obj is the vector the Request_Race produced for this page.
                    Vector raceVec_temp=(Vector)msg.obj;
                    // A first load or a refresh replaces the whole list and binds a new adapter.
                    // An empty or null result hides the list and shows tv_msg instead.
                    if(flash_type==1 || flash_type==2)
                    {
                        raceVec=raceVec_temp;
                        if(raceVec==null ||raceVec.size()<=0)
                        {
                        	mSwipeRefreshWidget.setVisibility(View.GONE);
                        	tv_msg.setVisibility(View.VISIBLE);
                        }else
                        {
                        	mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                        	tv_msg.setVisibility(View.GONE);
                        	myAdapter=new TongbuRaceAdapter();
                            listview.setAdapter(myAdapter);
                        }
                    }else
                    {
                        // For load-more, the new page is appended in server order to the vector
                        // the adapter already reads.
                        for(int i=0;i<raceVec_temp.size();i++)
                            raceVec.add((DiaryInfo)raceVec_temp.get(i));
                        listview.completeLoad();
                        // For example, with total 75 and 30 rows per page, the sizes go 30, 60,
                        // 75. After the third page 75>=75, so the list is told that everything is
                        // loaded.
                        if(raceVec.size()>=total)
                        {
                        	listview.completeAllLoad("");
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                    super.handleMessage(msg);
                    break;
                case 200:
                    // msg.obj holds the boxed race id sent by Fav. Only the first row with that id
                    // is marked, and then the list is redrawn so its star changes.
                    raceID=Integer.parseInt(String.valueOf(msg.obj));
                    for(int i=0;i<raceVec.size();i++)
                    {
                        DiaryInfo tmpObject=raceVec.get(i);
                        if(tmpObject.id==raceID)
                        {
                            tmpObject.is_faved=1;
                            break;
                        }
                    }
                    myAdapter.notifyDataSetChanged();
                    super.handleMessage(msg);
                    break;
                case 201:
                    // Same as case 200 but clears the favourite flag, after a successful UnFav.
                    raceID=Integer.parseInt(String.valueOf(msg.obj));
                    for(int i=0;i<raceVec.size();i++)
                    {
                        DiaryInfo tmpObject=raceVec.get(i);
                        if(tmpObject.id==raceID)
                        {
                            tmpObject.is_faved=0;
                            break;
                        }
                    }
                    myAdapter.notifyDataSetChanged();
                    super.handleMessage(msg);
                    break;
                // A list request failed. The spinner and dialog are stopped just as on success, so
                // the screen never stays locked in the refreshing state.
                case 999:
                    if(dialog_load!=null)
                        dialog_load.DialogStop();
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);
                    if(flash_type==3)
                    {
                        // Undoes the page++ from onUpLoad, so the next load-more asks for the same
                        // page again. For example, page 2 fails, page goes back to 1, and the next
                        // pull-up requests 2 again.
                        page--;
                        listview.completeLoad();
                    }
                    // An empty description shows no toast. Otherwise the text is treated as an
                    // error code and turned into a message.
                    if(!msg.obj.toString().equals(""))
                        Toast.makeText(Activity_TongBu_Race.this,MarketUtils.GetErrorMessageByErrorCode(Activity_TongBu_Race.this,msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    super.handleMessage(msg);
                    break;
                // A favourite change failed. Only a toast is shown, and the row's is_faved and
                // star stay as they were.
                case 202:
                    if(msg.obj!=null && !msg.obj.toString().equals(""))
                        Toast.makeText(Activity_TongBu_Race.this,MarketUtils.GetErrorMessageByErrorCode(Activity_TongBu_Race.this,msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    super.handleMessage(msg);
                    break;
            }
        }
    };
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Reads the league id and name before the layout is built, because the name is used as the
        // nav title.
        initParam();
     	requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tongbu_race);	
		LinearLayout layout_main=(LinearLayout)Activity_TongBu_Race.this.findViewById(R.id.layout);
		SetContentLayout(layout_main);
		super.SetNavTitle(league_name);
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		// An empty token means the user is not logged in. The adapter then shows plain stars, and
		// a star tap opens the login screen.
		sp=getSharedPreferences("setting", 0);
		token=sp.getString("token", "");
		super.set_currentActivity(this);
		dialog_load=new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
		ji=this.getResources().getString(R.string.ji);
		chu=this.getResources().getString(R.string.chu);
		initView();
        QueryRaceByLeagueID();
    }
    @Override
    protected void onRestart()
    {
    	super.onRestart();
    	// Reads the token again when the user comes back, for example after logging in from a star
    	// tap, so later Fav and UnFav calls use it.
    	token=sp.getString("token", "");
    }
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	// Dismisses the loading dialog and drops it, so a request that ends after the screen
    	// closes finds dialog_load null in the handler.
    	if(dialog_load!=null)
    	{
    		dialog_load.DialogStop();
    		dialog_load=null;
    	}
    }
    private void initParam()
    { 	
    	league_id=getIntent().getIntExtra("league_id", 0);
    	league_name=getIntent().getStringExtra("league_name");
    }
    private void initView()
    {
    	mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        listview = (SwipeRecyclerView) findViewById(R.id.listview);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // The refresh spinner moves from -50 px to 50 dp, with the 50 dp converted to pixels for
        // this screen's density.
        mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        listview.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        listview.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(this,OrientationHelper.VERTICAL,false);
        listview.setLayoutManager(mLayoutManager);
		listview.setItemAnimator(new DefaultItemAnimator());
		 // block touches on the list while a refresh is running
		 listview.setOnTouchListener(new View.OnTouchListener() {

	            @Override
	            public boolean onTouch(View v, MotionEvent event) {

	                // mIsRefreshing is set only by onRefresh and is cleared when the handler gets
	                // 100 or 999.
	                if(mIsRefreshing == true) {
	                    return true;
	                }
	                return false;
	            }
	        });
		 tv_msg=(TextView)this.findViewById(R.id.tv_msg);
    }
    private void QueryRaceByLeagueID()
    {
    	// Only the first load shows the blocking dialog. Both branches send the same request, with
    	// the current page and per_page values and the fixed arguments 0 and 1.
    	if(flash_type==1)
    	{
    		if(dialog_load!=null)
    			dialog_load.create().show();
    		new Thread(new Runnable()
            {
                public void run()
                {
                    ResultPacket resultPacket=new ResultPacket();
                    Request_Race rq=new Request_Race(Activity_TongBu_Race.this,token,league_id,0,page,per_page,1);
                    resultPacket=rq.DealProcess();
                    if(!resultPacket.getIsError())
                    {
                        // Interrupting its own thread only sets a flag. The thread still builds
                        // and sends the message, then ends.
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = rq.raceVec;
                        // total is written on the worker thread before the message is sent, so the
                        // handler and onUpLoad see the new value after message 100 arrives.
                        total=rq.total;
                        handler.sendMessage(msg);
                    }else
                    {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = resultPacket.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
    	}else
    	{
    		new Thread(new Runnable()
            {
                public void run()
                {
                    ResultPacket resultPacket=new ResultPacket();
                    Request_Race rq=new Request_Race(Activity_TongBu_Race.this,token,league_id,0,page,per_page,1);
                    resultPacket=rq.DealProcess();
                    if(!resultPacket.getIsError())
                    {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = rq.raceVec;
                        total=rq.total;
                        handler.sendMessage(msg);
                    }else
                    {
                        Thread.currentThread().interrupt();
                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = resultPacket.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
    	}
    }
    /**
     * Marks the race as a favourite on the server from a background thread. The row's star changes
     * only when the handler gets code 200 with this raceid.
     */
    private void Fav(final int raceid)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                ResultPacket resultPacket=new ResultPacket();
                Request_Fav rq=new Request_Fav(Activity_TongBu_Race.this,token,raceid);
                resultPacket=rq.DealProcess();
                if(!resultPacket.getIsError())
                {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj =raceid;
                    handler.sendMessage(msg);
                }else
                {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 202;
                    msg.obj = resultPacket.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * Mirror of Fav for removing a favourite. Success posts code 201 with the raceid, and failure
     * posts 202 with the error description.
     */
    private void UnFav(final int raceid)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                ResultPacket resultPacket=new ResultPacket();
                Request_UnFav rq=new Request_UnFav(Activity_TongBu_Race.this,token,raceid);
                resultPacket=rq.DealProcess();
                if(!resultPacket.getIsError())
                {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 201;
                    msg.obj =raceid;
                    handler.sendMessage(msg);
                }else
                {
                    Thread.currentThread().interrupt();
                    Message msg = new Message();
                    msg.what = 202;
                    msg.obj = resultPacket.getDescription();
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
	@Override
	public void TopLeftButtonClick() 
	{
		this.finish();
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // The back key closes the screen the same way the top-left button does, without
	        // broadcasting a race.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            this.finish();
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	@Override
	public void onRefresh() {
		// A pull refresh starts again from page 1 and replaces the list, and touches on the list
		// are blocked until the handler answers.
		mIsRefreshing = true;
        page=1;
        flash_type=2;
        QueryRaceByLeagueID();
	}
	@Override
	public void onUpLoad() {
		// If every row is already loaded, no request is made and the list is marked complete.
		// Otherwise page moves on by one and the handler appends the result.
		if(raceVec.size()>=total)
        	listview.completeAllLoad("");
        else
        {
        	page++;
        	flash_type=3;
        	QueryRaceByLeagueID();
        }
	}
	/**
	 * Reads the activity's raceVec directly, so any change to that vector is shown after
	 * notifyDataSetChanged. A new adapter is made for each first load or refresh.
	 */
	public class TongbuRaceAdapter extends SwipeRecyclerViewAdapter
	{
		/**
		 * View type codes returned by getItemViewType and used by onCreateItemViewHolder to choose
		 * a layout.
		 */
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;
		private Context context=Activity_TongBu_Race.this;
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {
	        public LinearLayout layout_sub;
	        public LinearLayout layout_leagueName;
	        public TextView tv_leagueName;
	        public ImageView img_country;
	        public TextView tv_stat;
	        public LinearLayout layout_stat;
	        public ImageView img_stat,img_live_video,img_fenxi;
	        public TextView tv_hn,tv_gn,tv_hp,tv_gp,tv_chupan,tv_time,tv_comment_count,tv_jingcai_type;
	        public ItemViewHolder(View itemView) {
	            super(itemView);
	            layout_sub=(LinearLayout)itemView.findViewById(R.id.layout_sub);
	            layout_leagueName=(LinearLayout)itemView.findViewById(R.id.layout_leagueName);
	            tv_leagueName=(TextView)itemView.findViewById(R.id.tv_leagueName);
	            img_country=(ImageView)itemView.findViewById(R.id.img_country);
	            tv_stat=(TextView)itemView.findViewById(R.id.tv_stat);
	            layout_stat=(LinearLayout)itemView.findViewById(R.id.layout_stat);
	            
	            img_stat=(ImageView)itemView.findViewById(R.id.img_stat);
	            img_live_video=(ImageView)itemView.findViewById(R.id.img_live_video);
	            
	            tv_hn=(TextView)itemView.findViewById(R.id.tv_hn);
	            tv_gn=(TextView)itemView.findViewById(R.id.tv_gn);
	            tv_hp=(TextView)itemView.findViewById(R.id.tv_hp);
	            tv_gp=(TextView)itemView.findViewById(R.id.tv_gp);
	            tv_chupan=(TextView)itemView.findViewById(R.id.tv_chupan);
	            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
	            tv_comment_count=(TextView)itemView.findViewById(R.id.tv_comment_count);
	            img_fenxi=(ImageView)itemView.findViewById(R.id.img_fenxi);
	            
	            tv_jingcai_type=(TextView)itemView.findViewById(R.id.tv_jingcai_type);
	        }
	    }
		@Override
		public int GetItemCount() {
			// Counts only the race rows. The position checks in getItemViewType compare against
			// getItemCount instead.
			return raceVec.size();
		}
		
		@Override
		public int getItemViewType(int position) {
			// The last position reported by getItemCount becomes the loading footer when
			// isFullScreen is set, and an empty placeholder otherwise. Every other position is a
			// race row.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				// Keeps the footer holder in the base class's footerHolder field as well as
				// returning it.
				footerHolder = new FooterViewHolder(rootView);
				return footerHolder;
			}else if(viewType == TYPE_NULL) {
				// A bare TextView takes the last slot when no footer is shown.
				return new NullViewHolder(new TextView(parent.getContext()));
			}else {
				View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				ItemViewHolder viewHolder=new ItemViewHolder(view);
				return viewHolder;
			}
		}
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// The footer spinner rotates only while it is visible and loading is not yet
				// complete.
				if (footerHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
					footerHolder.footerRiv.startRotate();
				}
			} else if (holder instanceof ItemViewHolder) {
				final DiaryInfo model=raceVec.get(position);
				final ItemViewHolder viewholder=(ItemViewHolder) holder;
				// The league header is hidden because every row on this screen belongs to the same
				// league.
				viewholder.layout_leagueName.setVisibility(View.GONE);
				// Picking a row sends the whole model in a broadcast with the tongbu_race action
				// and then closes this screen. Any part of the app listening for that action
				// receives the chosen race.
				viewholder.layout_sub.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setAction("com.syvetor.soccerbing.tongbu_race");
						Bundle bundle=new Bundle();
						bundle.putSerializable("model", model);
						intent.putExtras(bundle);
						sendBroadcast(intent);
						Activity_TongBu_Race.this.finish();
					}				
					});
				// The comment count is capped for display. For example, 12000 shows as "9999+", 57
				// shows as "57" and 0 shows as "0".
				if(model.rcn!=0)
                { 
                    if(model.rcn>9999)
                    {
                    	viewholder.tv_comment_count.setText("9999+");
                    }
                    else
                    {
                    	viewholder.tv_comment_count.setText(""+model.rcn);
                    }
                }else
                	viewholder.tv_comment_count.setText("0");
				if(model.have_enough_history==0)
				{
					viewholder.img_fenxi.setVisibility(View.GONE);
				}else
				{
					viewholder.img_fenxi.setVisibility(View.VISIBLE);				
				}
				viewholder.tv_jingcai_type.setVisibility(View.GONE);
				viewholder.tv_hn.setText(model.hostTeam.name);
				viewholder.tv_gn.setText(model.guestTeam.name);
				viewholder.tv_hn.setTag(model.id);			
				// Rankings are shown only when both teams have a positive one. For example, host 3
				// and guest 0 hide both labels.
				if(model.host_pm>0 && model.guest_pm>0)
				{	
					viewholder.tv_hp.setVisibility(View.VISIBLE);
					viewholder.tv_gp.setVisibility(View.VISIBLE);
					viewholder.tv_hp.setText("["+model.host_pm+"]");
					viewholder.tv_gp.setText("["+model.guest_pm+"]");
				}
				else
				{
					viewholder.tv_hp.setVisibility(View.GONE);
					viewholder.tv_gp.setVisibility(View.GONE);
				}
				if(model.live==0)
				{
					viewholder.img_live_video.setVisibility(View.GONE);
				}else
					viewholder.img_live_video.setVisibility(View.VISIBLE);
				// The label from R.string.chu is followed by three handicaps joined with "/". The
				// first is formatted by JiSuanPankou_1 and the other two by JiSuanPankou.
				viewholder.tv_chupan.setText(chu+"： "+MarketUtils.JiSuanPankou_1(model.rangfen_handicap)+"/"+MarketUtils.JiSuanPankou(model.daxiao_handicap)+"/"+MarketUtils.JiSuanPankou(model.corner_handicap));
				// Keeps the first 16 characters of race_time, for example "yyyy-MM-dd HH:mm" from
				// "yyyy-MM-dd HH:mm:ss". A shorter string would throw.
				viewholder.tv_time.setText(model.race_time.substring(0, 16));
				// A logged-out user always sees the plain star. When logged in, a focus of 1 to 5
				// picks a numbered star, filled if is_faved is 1 and plain if 0. A focus of 0
				// picks the plain or filled single star.
				if(token==null || token.equals(""))
				{
					viewholder.img_stat.setImageResource(R.drawable.star_normal);
				}else
				{
					if(model.focus>0 && model.is_faved==1)
					 {
						if(model.focus==1)
							viewholder.img_stat.setImageResource(R.drawable.star_small_activity_1);
						else if(model.focus==2)
							viewholder.img_stat.setImageResource(R.drawable.star_small_activity_2);
						else if(model.focus==3)
							viewholder.img_stat.setImageResource(R.drawable.star_small_activity_3);
						else if(model.focus==4)
							viewholder.img_stat.setImageResource(R.drawable.star_small_activity_4);
						else if(model.focus==5)
							viewholder.img_stat.setImageResource(R.drawable.star_small_activity_5);
					 }
					 else if(model.focus>0 && model.is_faved==0)
					 {
						 if(model.focus==1)
								viewholder.img_stat.setImageResource(R.drawable.star_small_normal_1);
							else if(model.focus==2)
								viewholder.img_stat.setImageResource(R.drawable.star_small_normal_2);
							else if(model.focus==3)
								viewholder.img_stat.setImageResource(R.drawable.star_small_normal_3);
							else if(model.focus==4)
								viewholder.img_stat.setImageResource(R.drawable.star_small_normal_4);
							else if(model.focus==5)
								viewholder.img_stat.setImageResource(R.drawable.star_small_normal_5);
					 }
					else if(model.focus==0 && model.is_faved==1)
							viewholder.img_stat.setImageResource(R.drawable.star_activity);
					 else if(model.focus==0 && model.is_faved==0)
							viewholder.img_stat.setImageResource(R.drawable.star_normal);
				}
				// Tapping the star when logged out opens Activity_Login with a "from" extra.
				// Otherwise the tap calls Fav or UnFav depending on is_faved, and the icon changes
				// only after the handler confirms.
				viewholder.layout_stat.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v)
		            {
		                if(token==null || token.equals(""))
		                {
		                	Intent intent=new Intent();
							intent.setClass(Activity_TongBu_Race.this, Activity_Login.class);
							intent.putExtra("from", "Activity_TongBu_Race");
							startActivity(intent);
		                }else
		                {
		                    if(model.is_faved==0)
		                        Fav(model.id);
		                    else if(model.is_faved==1)
		                        UnFav(model.id);
		                }
		            }
					
				});
			}
		}	
	}
}
