/*
 * Shows the signed-in user's followed users from a local database cache, with a live search box, a
 * clickable initial-letter sidebar and pull-to-refresh. On create, cached rows are shown if there
 * are any; otherwise the list is fetched from the server on a worker thread. Results come back
 * through `handler` on the main thread, which replaces the whole cache, re-runs the current search
 * and rebuilds the list. `dataVec` is the list that the sidebar, the adapter and the click
 * handlers all read, so any change to it must be followed by `setView_shuju()`. Tapping a row
 * broadcasts that user's id and name, then closes the screen.
 */
package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbFollowUser;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_QueryFollowing;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.util.Vector;

public class Activity_SearchFollowUser extends Activity implements OnRefreshAndLoadListener,OnClickListener {
	
	private LinearLayout 						layout_top_left;
	private ImageView							img_del;
	private EditText							et_searchkey;
	private ImageView							img_yejian;
	private FrameLayout							layout_userinfo;
	private LinearLayout						layout_userinfo_no;
	
	
	/**
	 * Drives the pull-down spinner; `onRefresh()` on this activity is called through
	 * `listview_guanzhu`, and `handler` stops the spinner on success or failure.
	 */
	private SwipeRefreshLayout			mSwipeRefreshWidget;	
	private SwipeRecyclerView			listview_guanzhu;
	private LinearLayout				layout_sidebar;//边栏字母提示
	
	private WrapContentLinearLayoutManager 	mLayoutManager;
	private FollowUserAdapter				myAdapter;
	
	private SharedPreferences			sp;
	private SharedPreferences.Editor	editor;
	
	private String				token;
	private int					user_id;
	private int					flash_type							=1;//	1：首次加载   2：下拉刷新
	/**
	 * True from `onRefresh()` until `handler` gets a result; while true, the list's touch listener
	 * swallows every touch.
	 */
	private boolean				mIsRefreshing						=false;
	/**
	 * Rows currently shown, either all cached users or those matching the search key, ordered so
	 * users with the same initial sit together; replacing it without calling `setView_shuju()`
	 * leaves the adapter and sidebar out of step.
	 */
	private Vector<FollowerInfo>			dataVec;
	
	private DbFollowUser			dbFollowUser;
	private Dialog_Loading_1.Builder 			dialog_load;

	public void onCreate(Bundle savedInstanceState){
		// The window feature must be requested before content is set, which is why this comes
		// before `setContentView`; Android throws if it comes later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchfollowuser);
		// Keeps the soft keyboard hidden on open even though the search box can take focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
		
		sp=getSharedPreferences("setting", Context.MODE_PRIVATE); 
		
		dialog_load=new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
		
		initView();
		
		//设置夜间
		if(sp.getBoolean("xianshi_yejian",false)){
			img_yejian.setVisibility(View.VISIBLE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
		}else{
			img_yejian.setVisibility(View.GONE);
			MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
		}
		
		// Defaults of an empty token and user id 0 are passed unchanged to the request if the user
		// has no stored session.
		token=sp.getString("token", "");
		user_id=sp.getInt("user_id", 0);
		
		dbFollowUser=new DbFollowUser(this);
		// Cached rows are preferred; the server is only queried on create when the cache returns
		// null or nothing, and a later pull-down refreshes it.
		dataVec=dbFollowUser.selectContacts();
		if(dataVec!=null&&dataVec.size()>0){
			
			setView_shuju();
			
		}else{
			
			QueryFollowUser();
		}
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the loading dialog so its window does not outlive the activity; nulling it makes
		// `handler` skip the dialog if a reply arrives after destroy.
		if(dialog_load!=null){
			dialog_load.DialogStop();
			dialog_load=null;
		}
	}

	private void initView(){
		layout_top_left=(LinearLayout) findViewById(R.id.layout_top_left);
		img_del=(ImageView) findViewById(R.id.img_del);
		et_searchkey=(EditText) findViewById(R.id.et_searchkey);
		img_yejian=(ImageView) findViewById(R.id.img_yejian);
		layout_userinfo=(FrameLayout) findViewById(R.id.layout_userinfo);
		layout_userinfo_no=(LinearLayout) findViewById(R.id.layout_userinfo_no);
		img_yejian=(ImageView) findViewById(R.id.img_yejian);
		
		layout_top_left.setOnClickListener(this);
		img_del.setOnClickListener(this);
		
		//边栏字母提示
		layout_sidebar=(LinearLayout) findViewById(R.id.layout_sidebar);
		//监听输入框
		et_searchkey.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				
				// An empty box reloads all users and hides the clear icon; otherwise the key is
				// trimmed, so " a " and "a" give the same query.
				if(s.toString().equals("")){
					img_del.setVisibility(View.GONE);
					dataVec=dbFollowUser.selectContacts();
				}else{
					img_del.setVisibility(View.VISIBLE);
					dataVec=dbFollowUser.selectContactsByKey(s.toString().trim());
				}
				setView_shuju();
				
			}});
		
		//初始化
		mSwipeRefreshWidget=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget);
		listview_guanzhu=(SwipeRecyclerView)findViewById(R.id.listview_guanzhu);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// Starts the spinner 50 px above the top and lets it travel to 50 dp below, converted for
		// the screen density.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));//提示框距离顶部是的位置
		
        // Registers this activity for `onRefresh()` and `onUpLoad()` and links the list to the
        // swipe widget.
        listview_guanzhu.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        listview_guanzhu.setHasFixedSize(true);
        mLayoutManager=new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview_guanzhu.setLayoutManager(mLayoutManager);
        listview_guanzhu.setItemAnimator(new DefaultItemAnimator());//设置动画
        
        //加载过程中。禁止listview滑动
		listview_guanzhu.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the event, so the list cannot be scrolled while a
				// refresh is running; otherwise the event passes on normally.
				if (mIsRefreshing) {
					return true;
				}
				return false;
			}
		});
         
	}
		
	/**
	 * Shows the list panel, marks the first user of each initial for a header, builds one sidebar
	 * letter per distinct initial, then sets a fresh adapter over `dataVec`.
	 */
	private void setView_shuju() {

		layout_userinfo.setVisibility(View.VISIBLE);
		layout_userinfo_no.setVisibility(View.GONE);
		
		//先加载边栏字母提示
		Vector<String> shouzimuVec=new Vector<String>();
		String shouzimu_str="";
		for (int i = 0; i < dataVec.size(); i++) {
			FollowerInfo model = dataVec.get(i);
			// Each row is compared with the one before it, so for initials A, A, B the flags
			// become 1, 0, 1; headers are only correct when equal initials are adjacent.
			if(model.initial.equals(shouzimu_str)){
				model.isTag=0;
			}else{
				model.isTag=1;
			}
			shouzimu_str=model.initial;
			// The sidebar keeps first-seen order, so A, A, B gives letters A then B.
			if(!shouzimuVec.contains(model.initial)){
				shouzimuVec.add(model.initial);
			}
		}
		// Old letters are removed first, so repeated calls after each search do not stack
		// duplicates.
		layout_sidebar.removeAllViewsInLayout();
		android.widget.LinearLayout.LayoutParams params_shouzimu=new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < shouzimuVec.size(); i++) {
			
			TextView text = new TextView(this);
			final String temp=shouzimuVec.get(i);
			text.setText(temp);
			text.setTextColor(getResources().getColor(R.color.text_color_5));
			text.setTextSize(13);
			params_shouzimu.setMargins(0, MarketUtils.dip2px(this, 3), 0, 0);
			text.setLayoutParams(params_shouzimu);
			text.setGravity(Gravity.CENTER);
			text.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Reads `dataVec` at click time, so after a new search it scrolls to the first
					// matching row of the current list; if no row has that initial, nothing
					// scrolls.
					for (int i = 0; i < dataVec.size(); i++) {
						FollowerInfo model = dataVec.get(i);
						String initial=model.initial;
						if(temp.equals(initial)){
							listview_guanzhu.scrollToPosition(i);
							break;
						}
					}
				}
				
			});
			layout_sidebar.addView(text);
		}
		
		
		// A new adapter is set each time instead of notifying the old one, so the whole list is
		// rebuilt from `dataVec`.
		myAdapter =new FollowUserAdapter();
		listview_guanzhu.setAdapter(myAdapter);
		
	}

	/**
	 * 动态加载关注的人
	 */
	private void QueryFollowUser() {
		
		// First load fetches only when there is no data and shows the blocking dialog; a pull-down
		// (`flash_type` 2) always fetches and relies on the swipe spinner instead.
		if(flash_type==1){
			if(dataVec==null||dataVec.size()<=0){
				if(dialog_load!=null){
					dialog_load.create().show();
				}
				// The network call runs off the main thread; its outcome is posted to `handler` as
				// what 100 with the user list, or 999 with the error description.
				new Thread(new Runnable() {
					@Override
					public void run() {
						ResultPacket rp = new ResultPacket();
						Request_QueryFollowing request= new Request_QueryFollowing(Activity_SearchFollowUser.this, token,user_id,1,2000);
						rp=request.DealProcess();
						if (!rp.getIsError()) {
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 100;
							msg.obj =  request.guanzhuVec;
							handler.sendMessage(msg);
			            }
						else{
							Thread.currentThread().interrupt();
							Message msg = new Message();
							msg.what = 999;
							msg.obj = rp.getDescription();
							handler.sendMessage(msg);
						}
					}
				}).start();
			}
		}
		else {//下拉更新
			
			// Same request and messages as the first-load branch, but without showing the dialog.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket rp = new ResultPacket();
					Request_QueryFollowing request= new Request_QueryFollowing(Activity_SearchFollowUser.this, token,user_id,1,2000);
					rp=request.DealProcess();
					if (!rp.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 100;
						msg.obj =  request.guanzhuVec;
						handler.sendMessage(msg);
		            }
					else{
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = rp.getDescription();
						handler.sendMessage(msg);
					}
					
				}
			}).start();
		}
	}
	
	//处理请求结果
    private Handler handler = new Handler()
    {
        // Runs on the main thread that created it, so it may touch views; both cases stop the
        // dialog, the spinner and `mIsRefreshing` before anything else.
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
            // On failure the cached list already on screen is left as is; the description is
            // turned into a user-facing text before the toast.
            case 999:
                //获取数据失败
            	if(dialog_load!=null){
    				dialog_load.DialogStop();
    			}
            	mSwipeRefreshWidget.setRefreshing(false);
    			mIsRefreshing=false;
            	
                if(msg.obj!=null){
                	Toast.makeText(Activity_SearchFollowUser.this,MarketUtils.GetErrorMessageByErrorCode(Activity_SearchFollowUser.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
                }
                
                super.handleMessage(msg);
                break;
            case 100:
            	if(dialog_load!=null){
    				dialog_load.DialogStop();
    			}
            	mIsRefreshing=false;
            	mSwipeRefreshWidget.setRefreshing(false);
            	
            	// The server list fully replaces the cache: the table is emptied and then
            	// refilled, so users no longer followed disappear.
            	Vector<FollowerInfo> new_guanzhuVec=(Vector<FollowerInfo>) msg.obj;
            	//清空数据库
            	dbFollowUser.emptyFollowUser();
            	//往数据库缓存关注的人
				dbFollowUser.insertContactsVecBySql(new_guanzhuVec);
            	
            	// Re-applies whatever is in the search box, so a refresh does not drop the user's
            	// filter.
            	String searchkey=et_searchkey.getText().toString();
            	dataVec=searchkey.equals("")?dbFollowUser.selectContacts():dbFollowUser.selectContactsByKey(searchkey.trim());
            	// An empty or null result swaps in the no-followed-users panel instead of
            	// rebuilding the list.
            	if(dataVec!=null&&dataVec.size()>0){
            		
            		setView_shuju();
            		
            	}else{
            		//显示没有关注的人
            		layout_userinfo.setVisibility(View.GONE);
            		layout_userinfo_no.setVisibility(View.VISIBLE);
            	}
            	
                super.handleMessage(msg);
                break;
            }
        }
    };
	
	@Override
	public void onRefresh() {
		// Set before the request so the touch listener blocks scrolling at once; switching
		// `flash_type` to 2 makes `QueryFollowUser()` fetch even when data exists.
		mIsRefreshing=true;
		
		flash_type=2;
		QueryFollowUser();
	}

	@Override
	public void onUpLoad() {
		// Every followed user comes in one request, so load-more ends at once with no new rows.
		listview_guanzhu.completeAllLoad("");
	}

	/**
	 * Turns the translucent status bar flag on with OR or off with AND NOT, leaving all other
	 * window flags as they were.
	 */
	private void setTranslucentStatus(boolean on) {
	     Window win = getWindow();
	     WindowManager.LayoutParams winParams = win.getAttributes();
	     final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	     if (on) {
	       winParams.flags |= bits;
	     } else {
	       winParams.flags &= ~bits;
	     }
	     win.setAttributes(winParams);
	    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_left:
			finish();			
			break;
		// Clearing the text fires `afterTextChanged`, which reloads the full list and hides this
		// icon.
		case R.id.img_del:
			et_searchkey.setText("");
			break;

		default:
			break;
		}
	}
	
	/**
	 * Binds `dataVec` into rows; the base class decides the footer and calls these item hooks.
	 */
	public class FollowUserAdapter extends SwipeRecyclerViewAdapter{

		private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context;
		
		public FollowUserAdapter(){
			this.context=Activity_SearchFollowUser.this;
		}	
		
		@Override
		public int GetItemCount() {
			// Counts only data rows; any footer slot is added by the base adapter's own count.
			return dataVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			
			// The last adapter position becomes a loading footer when `isFullScreen` is set, and
			// an empty `TextView` placeholder otherwise.
			if (!isFullScreen&&position + 1 == getItemCount())
                return TYPE_NULL;
			if(isFullScreen&&position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}
			return TYPE_ITEM;
		}
		
		 public class ItemViewHolder extends RecyclerView.ViewHolder{
		    	public LinearLayout layout_item;
		    	public ImageView img_userhead;
		    	public TextView tv_tag,tv_username;
		    	
		    	public ItemViewHolder(View itemView) {
					super(itemView);
					
					layout_item=(LinearLayout) itemView.findViewById(R.id.layout_item);
					img_userhead=(ImageView) itemView.findViewById(R.id.img_userhead);
					tv_tag=(TextView) itemView.findViewById(R.id.tv_tag);
					tv_username=(TextView) itemView.findViewById(R.id.tv_username);
					
				}
		    }

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			// Views are inflated without a parent, so full-width, wrap-height params are set by
			// hand; the footer holder is kept in `footerHolder` for the base class.
			if (viewType == TYPE_FOOTER) {
				 View view = LayoutInflater.from(parent.getContext())
				           .inflate(R.layout.refresh_footer, null);
				        view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
				        footerHolder=new FooterViewHolder(view);
				return footerHolder;
			}
			else if(viewType == TYPE_NULL){
				return new NullViewHolder(new TextView(parent.getContext()));
			}
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchfollowuser, null);
			view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(view);
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			if(holder instanceof FooterViewHolder){
				FooterViewHolder h=(FooterViewHolder)holder;
				// The footer spinner only rotates while visible and loading is not complete.
				if(h.footerRiv.getVisibility()==View.VISIBLE&&!isComplete){
					h.footerRiv.startRotate();
				}
			}else if(holder instanceof ItemViewHolder){
				// `isTag` was set in `setView_shuju()`, so only the first user of each initial
				// shows the letter header.
				final FollowerInfo model=dataVec.get(position);
				if (model.isTag==1) {
					((ItemViewHolder)holder).tv_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_tag.setText(model.initial);
				}else {
					((ItemViewHolder)holder).tv_tag.setVisibility(View.GONE);
				}
				
				((ItemViewHolder)holder).tv_username.setText(model.username);
				
				//加载缩略图
	    		String photo_url=model.photo_url;
	    		// Shows the default head until the image loads, then crops it to a circle.
	    		Picasso.with(context).load(photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder)holder).img_userhead);
	    	
				//点击用户头像跳转到他人主页
	    		((ItemViewHolder)holder).img_userhead.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Opens a profile only for other users; tapping your own avatar does
						// nothing. The id is read from preferences at click time.
						if(model.user_id!=sp.getInt("user_id", 0)){
							Intent intent=new Intent();
							intent.setClass(Activity_SearchFollowUser.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", model.user_id);
							startActivity(intent);
						}
					}});
	    		((ItemViewHolder)holder).layout_item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						// Sends the chosen user's id and name to any receiver listening for this
						// action, then closes, so picking a row ends the search.
						intent.setAction("com.syvetor.soccerbing.atuser");
						intent.putExtra("at_id", model.user_id);
						intent.putExtra("at_name", model.username);
						sendBroadcast(intent);
						finish();
					}
				});
			}
			
		}
		
	}
	
}
