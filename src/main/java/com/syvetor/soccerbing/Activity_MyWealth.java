/*
 * Shows the user's points and two coin balances read from stored preferences, and pages
 * transaction records from a server request into a pull-to-refresh list. onCreate wires the views,
 * registers a broadcast receiver and starts the first load. QueryTransactionRecords runs
 * Request_TransactionRecords on a worker thread and posts the result to the handler as message 100
 * (success) or 999 (error). The handler then replaces the record vector and adapter on a first
 * load or refresh, or appends and notifies on load-more. The fields page, flash_type, total and
 * recordsVec are shared: onRefresh and onUpLoad set page and flash_type before each query, and the
 * handler reads them when the reply arrives.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.TransactionRecordsInfo;
import com.syvetor.soccerbing.net.Request_TransactionRecords;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.DecimalFormat;
import java.util.Vector;

public class Activity_MyWealth extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Preferences file "setting", opened once in onCreate; balances, points, token and payout
	 * account fields are all read from it.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Read once in onCreate and passed to every records request, so a token stored later is not
	 * seen until the activity is created again.
	 */
	private String token;
	private MyBroadcastReciver myReceiver;
	
	private TextView tv_jifen_count;
	private TextView tv_duihuanshangpin;
	private TextView tv_qiubi_count;
	private TextView tv_shouruqiubi_count;
	private TextView tv_chongzhiqiubi;
	private LinearLayout layout_tishi;
	private ImageView img_tixian_tishi;

	private double buyMoney;
	private String trx_id;
	
    private Dialog_Loading_1.Builder dialog_load;
    
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LinearLayout layout_noinfo;
    
    private SwipeRecyclerView list_records;
    private WrapContentLinearLayoutManager mLayoutManager;
    
    private RecordsAdapter myAdapter;
    
    /**
     * One-based page number sent with each request. onUpLoad increments it and onRefresh resets it
     * to 1.
     */
    private int page = 1;
    /**
     * Page size for each request. With 30, a total of 75 takes three requests: 30, then 60, then
     * 75 rows.
     */
    private int per_page = 30;
    /**
     * Rows shown by the list. RecordsAdapter reads this vector directly instead of keeping a copy,
     * so handler changes followed by notifyDataSetChanged are what update the rows.
     */
    private Vector<TransactionRecordsInfo> recordsVec;
    /**
     * Record count reported by the last successful request. Comparing it with recordsVec.size()
     * decides when load-more stops.
     */
    private int total;
    
    // 1: first load, 3: load more, 4: pull to refresh
    private int flash_type = 1; 
    /**
     * Set true by onRefresh and cleared by both handler result cases. The list's touch listener
     * reads it.
     */
    private boolean mIsRefreshing = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mywealth);
        SetContentLayout((LinearLayout) findViewById(R.id.layout));
        super.SetNavTitle(getResources().getString(R.string.my_wealth));
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);

		// A missing token yields an empty string rather than null, so the request always receives
		// a String.
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		token = sp.getString("token", "");
        super.set_currentActivity(this);
        
        dialog_load = new Dialog_Loading_1.Builder(this);
        dialog_load.setCannel(true);
        
   	 	// One receiver takes both actions until onDestroy. onReceive tells them apart by the
   	 	// action string.
   	 	myReceiver = new MyBroadcastReciver();
   	 	IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.syvetor.soccerbing.refreshwebview");
		registerAppReceiver(myReceiver, intentFilter);
		
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.syvetor.soccerbing.jinbichongzhi");
		registerAppReceiver(myReceiver, intentFilter);
        
        initView();
        setView();
        // flash_type is still 1 here, so this first query shows the loading dialog and its result
        // replaces the list.
        QueryTransactionRecords();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads balances from preferences when the user comes back from another screen, such as
		// Activity_BuyCoins or Activity_QiuBiTiXian, which may have changed them.
		setView();
	}
	
	@Override
	public void onDestroy() {
		// The receiver is removed before the base teardown. The loading dialog is then stopped and
		// nulled so the handler's null checks skip it if a reply arrives after destruction.
		unregisterReceiver(myReceiver);
		super.onDestroy();
		if (dialog_load != null) {

			dialog_load.DialogStop();

			dialog_load = null;
		}
	}
	
	private void initView() {
		tv_jifen_count = (TextView) findViewById(R.id.tv_jifen_count);
		tv_duihuanshangpin = (TextView) findViewById(R.id.tv_duihuanshangpin);
		tv_qiubi_count = (TextView) findViewById(R.id.tv_qiubi_count);
		tv_shouruqiubi_count = (TextView) findViewById(R.id.tv_shouruqiubi_count);
		tv_chongzhiqiubi = (TextView) findViewById(R.id.tv_chongzhiqiubi);
		layout_tishi = (LinearLayout) findViewById(R.id.layout_tishi);
		img_tixian_tishi = (ImageView) findViewById(R.id.img_tixian_tishi);
		
		tv_duihuanshangpin.setOnClickListener(this);
		tv_chongzhiqiubi.setOnClickListener(this);
		layout_tishi.setOnClickListener(this);
		
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		list_records = (SwipeRecyclerView) findViewById(R.id.list_records);
    	
    	mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
    	// The indicator starts at -50 px and comes to rest at 50 dp converted to pixels. On a
    	// display with density 2.0, that is 100 px.
    	mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, getResources().getDisplayMetrics()));
    	// Registers this activity's onRefresh and onUpLoad as the swipe-down and scroll-to-end
    	// callbacks for the list.
    	list_records.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
    	
    	// Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
    	// re-measuring itself on updates.
    	list_records.setHasFixedSize(true);
    	
    	mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false); 
    	list_records.setLayoutManager(mLayoutManager);
    	list_records.setItemAnimator(new DefaultItemAnimator());
    	
    	layout_noinfo = (LinearLayout) findViewById(R.id.layout_noinfo);

    	// Swallow touches on the list while a refresh is running
    	list_records.setOnTouchListener(new View.OnTouchListener() {  
		      @Override  
		      public boolean onTouch(View v, MotionEvent event) {  
		    	// Returning true consumes the event, so rows cannot be scrolled or tapped between
		    	// onRefresh and the handler's reply.
		    	if(mIsRefreshing){
		    		return true;
		    	}
		        return false;  
		      }  
		});
    	
    	layout_noinfo = (LinearLayout) findViewById(R.id.layout_noinfo);
	}
	
	private void setView() {
		// Pattern "0.0" always prints one decimal place. For example, a stored 7 becomes "7.0" and
		// a missing value becomes "0.0".
		DecimalFormat df = new DecimalFormat("0.0");
		
		tv_jifen_count.setText(sp.getInt("jifen", 0)+"");
		tv_qiubi_count.setText(df.format(sp.getFloat("chongzhi_qiubi", 0))+"");
		tv_shouruqiubi_count.setText(df.format(sp.getFloat("shouru_qiubi", 0))+"");
		
		// The same strict > 100 test decides what a tap on layout_tishi does in onClick, so the
		// image and the tap behavior stay in step. For example, 100.0 shows tixian_tishi and 100.5
		// shows btn_qiubitixian.
		if (sp.getFloat("shouru_qiubi", 0)>100) {
			img_tixian_tishi.setImageResource(R.drawable.btn_qiubitixian);
		} else {
			img_tixian_tishi.setImageResource(R.drawable.tixian_tishi);
		}
	}
		
	/**
	 * A Handler built without a Looper attaches to the thread that creates it. This field is
	 * initialized while the activity is constructed on the main thread, so handleMessage may touch
	 * views while the worker thread only sends messages.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Error reply: the loading dialog and refresh spinner stop and touches are
				// re-enabled. msg.obj carries the request's description, which is mapped to a
				// user-facing message before it is toasted.
				case 999:
                    if (dialog_load != null){

                        dialog_load.DialogStop();

                    }
                    mSwipeRefreshWidget.setRefreshing(false);
                    mIsRefreshing = false;
					if (msg.obj != null) {
						Toast.makeText(Activity_MyWealth.this, MarketUtils.GetErrorMessageByErrorCode(Activity_MyWealth.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
					}
					super.handleMessage(msg);
					break;
				case 100:
                    if (dialog_load != null){

                        dialog_load.DialogStop();

                    }
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);
					Vector<TransactionRecordsInfo> myVector = (Vector<TransactionRecordsInfo>) msg.obj;
					// Values 1, 2 and 4 replace the whole list; any other value, here 3 from
					// onUpLoad, appends. A refresh after three loaded pages therefore drops back
					// to only the 30 rows of page 1 and builds a new adapter.
					if(flash_type == 1 || flash_type == 2 || flash_type == 4){
						recordsVec = myVector;
						
						// An empty replacement hides the list and shows layout_noinfo instead. No
						// adapter is created in that case.
						if(recordsVec.size() <= 0){
							list_records.setVisibility(View.GONE);
							layout_noinfo.setVisibility(View.VISIBLE);
						}else{
							list_records.setVisibility(View.VISIBLE);
			    			layout_noinfo.setVisibility(View.GONE);
			    			
			    			myAdapter = new RecordsAdapter();
			    			list_records.setAdapter(myAdapter);
						}					
					}else{
						// Load-more path: appends the new page to the existing vector in order,
						// then lets the list clear its loading state.
						for(int i=0;i<myVector.size();i++){
							recordsVec.add(myVector.get(i));
						}	
	
						list_records.completeLoad();
						// For example, with total 45, after page 2 appends 15 rows the size
						// reaches 45, so the list is told that no more pages exist.
						if(recordsVec.size() >= total){
							list_records.completeAllLoad("");
						}
						myAdapter.notifyDataSetChanged();
					}	
					super.handleMessage(msg);
					break;
				// Only dismisses the loading dialog. List state, refresh spinner and mIsRefreshing
				// are left as they are.
				case 1100:
                    if (dialog_load != null) {

                        dialog_load.DialogStop();

                    }			          
			          super.handleMessage(msg);
					  break;
			}
		}
	};
	
	private void QueryTransactionRecords() {
		// Only the initial load shows the modal loading dialog. Refresh and load-more rely on the
		// swipe indicator and the list footer instead.
		if(flash_type == 1){
    		if (dialog_load != null) {
    			dialog_load.create().show();
    		}
    	}
		
		// A new worker thread is started for each query, which keeps the request off the main
		// thread. Results come back only through handler messages.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_TransactionRecords ordersPlacedRequest = new Request_TransactionRecords(Activity_MyWealth.this, token, page, per_page);
				resultPacket = ordersPlacedRequest.DealProcess();
				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// total is assigned before sendMessage, so when case 100 runs on the main
					// thread it compares against the count from this same reply.
					total = ordersPlacedRequest.total;
					Vector<TransactionRecordsInfo> myVector = ordersPlacedRequest.vector;
				
					msg.obj = myVector;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					// The error description becomes msg.obj. Case 999 shows a toast only when this
					// is non-null.
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}	
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_chongzhiqiubi:
			// When MarketUtils.CheckSupportGooglePlay returns true, the coin purchase screen
			// opens. Otherwise a dialog with zhifu_tip is shown and the OK button only dismisses
			// it.
			if (MarketUtils.CheckSupportGooglePlay(Activity_MyWealth.this)) {
				Intent intent = new Intent();
				intent.setClass(Activity_MyWealth.this, Activity_BuyCoins.class);
				startActivity(intent);
			} else {
				Dialog_Model.Builder builderDialog = new Dialog_Model.Builder(Activity_MyWealth.this);
				builderDialog.setCannel(true);
				builderDialog.setMessage(getResources().getString(R.string.zhifu_tip));
				builderDialog.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {	
						dialogInterface.dismiss();
					}
				});
				
				Dialog_Model AlertDialog = builderDialog.create();
				AlertDialog.show();
			}
			break;
		case R.id.layout_tishi:
			// Withdrawal requires a stored income balance strictly above 100. For example, 100
			// exactly leads to the get_money_tips_detail dialog.
			if (sp.getFloat("shouru_qiubi", 0) > 100) {
				// Both stored account fields must be non-empty. If either is blank, the user is
				// offered Activity_Bind_AliPay; otherwise Activity_QiuBiTiXian opens directly.
				if (sp.getString("alipay_account", "").equals("") || sp.getString("alipay_username", "").equals("")) {
		        	Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_MyWealth.this);
		        	
		        	builder.setCannel(true);
		        	builder.setMessage(getResources().getString(R.string.withdraw_bind_paypal));
		        	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
		        	});
		        	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(Activity_MyWealth.this, Activity_Bind_AliPay.class);
							startActivity(intent);
							dialog.dismiss();
						}
		        	});
		        	Dialog_Model requestDealDialog = builder.create();
		        	requestDealDialog.show();

				} else {
					Intent intent_get_money = new Intent();
					intent_get_money.setClass(Activity_MyWealth.this, Activity_QiuBiTiXian.class);	
					startActivity(intent_get_money);
				}
			} else {
	      	  	Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_MyWealth.this);
	      	
	      	  	builder.setCannel(true);
	      	  	builder.setMessage(this.getResources().getString(R.string.get_money_tips_detail));
	      	  
	      	  	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
	      	  	});
	      	  	Dialog_Model requestDealDialog = builder.create();
	      	  	requestDealDialog.show();
			}
		    break;
		}
	}
	
	@Override
	public void TopLeftButtonClick() {
		finish();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	switch (keyCode) {
        	// Back closes the screen and reports the key as handled. Menu, home and search fall
        	// through to the base implementation.
        	case KeyEvent.KEYCODE_BACK:
        		finish();
        		return true;
        	case KeyEvent.KEYCODE_MENU:
        	case KeyEvent.KEYCODE_HOME:
        	case KeyEvent.KEYCODE_SEARCH:
        		break;
        	}
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public void onResume() {	
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh() {
		// The flag is set first so touches are blocked before the request starts. page goes back
		// to 1 so the reply replaces the list from the top.
		mIsRefreshing = true;
    	flash_type = 4;
    	page = 1;
		QueryTransactionRecords();
	}

	@Override
	public void onUpLoad() {
		// Stops paging once every reported record is loaded, so no request is sent for a page past
		// the end.
		if(recordsVec.size() >= total){
    		list_records.completeAllLoad("");
    	}else{
    		// The page is incremented before the query so the worker requests the next page.
    		// flash_type 3 makes the handler append rather than replace.
    		page++;
    		flash_type = 3;
    		QueryTransactionRecords();
    	}
	}
	
	/**
	 * Adapter over recordsVec. Each row shows a type label, status, time, an optional detail line
	 * and amount and balance lines built from cached labels. A new instance is created on every
	 * non-empty first load or refresh.
	 */
	public class RecordsAdapter extends SwipeRecyclerViewAdapter{ 
	    private static final int TYPE_FOOTER = 1;
	    protected static final int TYPE_ITEM = 10;
	    private static final int TYPE_NULL = -1;
	    
	    /**
	     * Label strings loaded once per adapter instance. Row text is built as label, value and
	     * unit, for example amount + " +5 " + points.
	     */
	    private String amount = "";
	    private String balance = "";
	    private String points = "";
	    private String coins = "";
	    
	    private Context context;

		public RecordsAdapter() {  
			super();
			
			context = Activity_MyWealth.this;
			
			amount = getResources().getString(R.string.amount);
			balance = context.getResources().getString(R.string.balance);
			points = context.getResources().getString(R.string.jifen);
			coins = context.getResources().getString(R.string.qiubi);
	    }  
	  
        @Override
        public int GetItemCount() {
        	// Counts only the records. Footer and placeholder rows are handled through
        	// getItemViewType and the base class.
        	return recordsVec.size();
        }
	    
	    /**
	     * Classifies a record by checking amount, then points, then either coin field, with the
	     * first positive one winning. A record with amount 2 and points 5 returns TYPE_FOOTER (1),
	     * not 2; a record with nothing positive returns 0. Only the fallback branch of
	     * onBindItemViewHolder uses the result.
	     */
	    public int GetTypeByModel(TransactionRecordsInfo model){
	    	int type = 0;
	    	
	    	if(model.amount>0){
	    		type = TYPE_FOOTER;
	    	}else if(model.jifen>0){
	    		type = 2;
	    	}else if((model.chongzhi_qiubi>0) || (model.shouru_qiubi>0)){
	    		type = 3;
	    	}else{
	    		type = 0;
	    	}
	    	
	    	return type;
	    }
	    
	    @Override  
	    public int getItemViewType(int position) {  

	    	// Only the last position reported by getItemCount is special. It becomes an empty
	    	// placeholder when isFullScreen is false and a loading footer when it is true; every
	    	// other position is a record row.
	    	if(!isFullScreen && (position + 1 == getItemCount())){
		    	return TYPE_NULL;
		    }else if(isFullScreen && (position + 1 == getItemCount())){
		    	return TYPE_FOOTER;
		    }else {  
		        return TYPE_ITEM;  
		    }  
	    }  
	  
	    @Override
	    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {  
	    	// Rows are inflated without a parent, which drops the layout root's own size
	    	// parameters. Width and height are therefore set explicitly afterwards.
	    	if(viewType==TYPE_FOOTER){
		    	 View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
		    	 view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		    	 footerHolder = new FooterViewHolder(view);
		         return footerHolder;
	    	}else if(viewType==TYPE_NULL){
	    		// A bare TextView fills the last slot when the list does not fill the screen, so
	    		// no loading footer is shown.
	    		return new NullViewHolder(new TextView(parent.getContext()));
	    	}else {  
	    		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_records, null);
	        	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        	ItemViewHolder holder = new ItemViewHolder(view);
	        	return holder;  
	      }  
	    }  
	  
	    @Override  
	    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {  
	    	if (holder instanceof FooterViewHolder) {  
		    	
		    	FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
		    	// The footer spinner is hidden once all records are loaded. Otherwise it rotates
		    	// only when it is visible and the base class's isComplete flag is false.
		    	if(recordsVec.size() >= total){
		    		footerViewHolder.footerRiv.setVisibility(View.GONE);
		    	}else{
		    		if(footerViewHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete){
		    			footerViewHolder.footerRiv.startRotate();
		    		}
		    	}
		    } else if (holder instanceof ItemViewHolder) {
		    	// Rows are recycled, so most branches below set the visibility of tv_content,
		    	// tv_amount and tv_balance explicitly rather than relying on the state left by a
		    	// previous record.
		    	TransactionRecordsInfo item = recordsVec.get(position);
		    	
		    	int type = GetTypeByModel(item);
		    	
		    	// Only "COMPLETED" and "IN_PROGRESS" get their own text. Any other status value,
		    	// including an unknown one, is shown as pending.
		    	if(item.status.equals("COMPLETED")){
		    		((ItemViewHolder)holder).tv_status.setText(context.getResources().getString(R.string.status_completed));
		    	}else if(item.status.equals("IN_PROGRESS")){
		    		((ItemViewHolder)holder).tv_status.setText(context.getResources().getString(R.string.status_in_progress));
		    	}else{
		    		((ItemViewHolder)holder).tv_status.setText(context.getResources().getString(R.string.status_pending));
		    	}
		    	
		    	((ItemViewHolder)holder).tv_time.setText(item.add_time);
		    	
		    	// The detail line shows the first 10 characters of add_time, so this branch needs
		    	// add_time to be at least that long; String.substring throws on shorter input.
		    	if(item.tran_type.equals("qiandao")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.qiandao));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.add_time.substring(0, 10));
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("buy_vip") || item.tran_type.equals("buy_vip_ios") || item.tran_type.equals("buy_vip_ios_s") || item.tran_type.equals("buy_vip_android") || item.tran_type.equals("buy_vip_android_s")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.transaction_buy_vip));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.vip_from_time+" - "+item.vip_to_time);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.GONE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.GONE);
		    	}else if(item.tran_type.equals("buy_vip_junior") || item.tran_type.equals("buy_vip_junior_ios") || item.tran_type.equals("buy_vip_junior_android")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.transaction_buy_vip));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.vip_from_time+" - "+item.vip_to_time);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.GONE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.GONE);
		    	}else if(item.tran_type.equals("get_free_vip") || item.tran_type.equals("get_vip_by_admin")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.get_free_vip));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.vip_from_time+" - "+item.vip_to_time);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.GONE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.GONE);
		    	}else if(item.tran_type.equals("buy_race")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.buy_race));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.chongzhi_qiubi+" "+coins);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.chongzhi_qiubi_balance+" "+coins);
		    	}else if(item.tran_type.equals("post_jingcai")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.submit_recommend));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("buy_jingcai")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.buy_jingcai));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.chongzhi_qiubi+" "+coins);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.chongzhi_qiubi_balance+" "+coins);
		    	}else if(item.tran_type.equals("sell_jingcai")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.sell_jingcai));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.shouru_qiubi+" "+coins);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.shouru_qiubi_balance+" "+coins);
		    	}else if(item.tran_type.equals("jingcai_return")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.jingcai_return));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("jingcai_recalc")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.jingcai_recalc));
		    		
		    		// The detail line is hidden only when league, host and guest names are all
		    		// empty. If any one is present, all three are shown.
		    		if(item.leagueName.equals("") && item.hostName.equals("") && item.guestName.equals("")){
		    			((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		}else{
		    			((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    			((ItemViewHolder)holder).tv_content.setText(item.leagueName+"："+item.hostName+" v "+item.guestName);
		    		}
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("exchange_vip")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.transaction_exchange_vip));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.vip_from_time+" - "+item.vip_to_time);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("jingcai_yazhu_return")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.jingcai_return));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("sell_jingcai_return")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.jingcai_return));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText(item.leagueName+": "+item.hostName+" v "+item.guestName);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+item.chongzhi_qiubi+" "+coins);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.chongzhi_qiubi_balance+" "+coins);
		    	}else if(item.tran_type.indexOf("buy_qiubi")>=0){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.buy_qiubi));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.chongzhi_qiubi+" "+coins);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.chongzhi_qiubi_balance+" "+coins);
		    	}else if(item.tran_type.indexOf("task")>=0){
		    		// Reached by any tran_type containing "task" that matched no earlier branch.
		    		// Only the exact "get_vip_by_tasks" shows a VIP period; every other task type
		    		// is shown as a points credit.
		    		if(item.tran_type.equals("get_vip_by_tasks")){
		    			((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.get_vip_task));
			    		
			    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
			    		((ItemViewHolder)holder).tv_content.setText(item.vip_from_time+" - "+item.vip_to_time);
			    		
			    		((ItemViewHolder)holder).tv_amount.setVisibility(View.GONE);
			    		((ItemViewHolder)holder).tv_balance.setVisibility(View.GONE);
		    		}else{
		    			((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.get_jifen_task));
			    		
			    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
			    		
			    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
			    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
			    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.jifen+" "+points);
			    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    		}
		    	}else if(item.tran_type.equals("get_free_jifen")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.get_free_jifen));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+item.jifen+" "+points);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    	}else if(item.tran_type.equals("change_username")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.change_username));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// The amount is parenthesized so the two coin fields add as numbers; without
		    		// the parentheses, string concatenation would print 2.0 and 3.0 as "2.03.0"
		    		// instead of "5.0". The balances are strings and must parse as doubles: "12.5"
		    		// and "3" give 15.5, while an empty or non-numeric string throws
		    		// NumberFormatException.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else if(item.tran_type.equals("qiubi2cash")){		    		
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.withdraw_coin));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// A withdrawal is shown as a deduction of both coin kinds together, followed
		    		// by the combined coin balance.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else if(item.tran_type.equals("reward")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.reward_qiubi));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// A reward given is shown with a minus sign, while get_reward below uses a
		    		// plus sign for the same sum of coin fields.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else if(item.tran_type.equals("get_reward")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.reward_qiub_get));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// The balance again combines both parsed coin balances into one figure, for
		    		// example "1.5" and "0.5" giving 2.0.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else if(item.tran_type.equals("get_free_qiubi")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.get_free_coin));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" +"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// Free coins are shown as a credit of the combined coin fields, with the same
		    		// parsing requirement on both balance strings.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else if(item.tran_type.equals("reset_jingcai")){
		    		((ItemViewHolder)holder).tv_type.setText(context.getResources().getString(R.string.reset_recommend));
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.GONE);
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_amount.setText(amount+" -"+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    		// Resetting a recommendation is shown as a deduction of both coin kinds, with
		    		// the combined balance.
		    		double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    		((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    	}else{
	    			((ItemViewHolder)holder).tv_type.setText("-");
		    		
		    		((ItemViewHolder)holder).tv_content.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_content.setText("-");
		    		
		    		((ItemViewHolder)holder).tv_amount.setVisibility(View.VISIBLE);
		    		((ItemViewHolder)holder).tv_balance.setVisibility(View.VISIBLE);
		    		// Unrecognized transaction types fall back to GetTypeByModel. Type 2 prints
		    		// points without a sign and type 3 prints the combined coins without a sign;
		    		// other types set no amount or balance text here.
		    		if(type==2){
		    			((ItemViewHolder)holder).tv_amount.setText(amount+" "+item.jifen+" "+points);
		    			((ItemViewHolder)holder).tv_balance.setText(balance+" "+item.jifen_balance+" "+points);
		    		}else if(type==3){
		    			((ItemViewHolder)holder).tv_amount.setText(amount+" "+(item.chongzhi_qiubi+item.shouru_qiubi)+" "+coins);
		    			// Same combined-balance parse as the named coin branches, so both balance
		    			// strings must be numeric here too.
		    			double tmp = Double.parseDouble(item.chongzhi_qiubi_balance) + Double.parseDouble(item.shouru_qiubi_balance);
		    			((ItemViewHolder)holder).tv_balance.setText(balance+" "+tmp+" "+coins);
		    		}
		    	}
		    }
	    }  
	  	  	  
	    /**
	     * Holds the six text views of one record row, looked up once when the row is inflated so
	     * binding does not search the view tree each time.
	     */
	    public class ItemViewHolder extends RecyclerView.ViewHolder {  
	    	public TextView tv_type;
	    	public TextView tv_status;
	    	public TextView tv_time;
	    	public TextView tv_balance;
	    	public TextView tv_content;
	    	public TextView tv_amount;
	      
	        public ItemViewHolder(View v) {  
	            super(v);  
	            
	            tv_type = (TextView) v.findViewById(R.id.tv_type);
	            tv_status = (TextView) v.findViewById(R.id.tv_status);
	            tv_time = (TextView) v.findViewById(R.id.tv_time);
	            tv_balance = (TextView) v.findViewById(R.id.tv_balance);
	            tv_content = (TextView) v.findViewById(R.id.tv_content);
	            tv_amount = (TextView) v.findViewById(R.id.tv_amount);
	        }  
	    }  
	}  
	
	/**
	 * Both actions read values from preferences rather than from intent extras, so the screen
	 * shows whatever is stored at the moment the broadcast is delivered.
	 */
	public class MyBroadcastReciver extends BroadcastReceiver  {  
	    @Override  
	    public void onReceive(Context context, Intent intent) {  
	        String action = intent.getAction();
	        // The refreshwebview action updates only the points count. The jinbichongzhi action
	        // re-runs setView, which also redraws both coin balances and the withdrawal image.
	        if (action.equals("com.syvetor.soccerbing.refreshwebview")) {  
	            tv_jifen_count.setText(sp.getInt("jifen", 0)+"");
	        } else if (action.equals("com.syvetor.soccerbing.jinbichongzhi")) {
	        	setView();
	        } 
	    }  
	}
}
