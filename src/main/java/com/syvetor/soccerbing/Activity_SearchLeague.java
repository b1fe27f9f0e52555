/*
 * Runs the league search screen: a saved history of chosen leagues comes from DbChoiseLeague, and
 * a typed keyword is sent to Request_League on a background thread. The thread hands its result to
 * the main-thread handler as message 100 (list) or 999 (error text). The handler swaps
 * leagueInfoVec and installs a fresh LeagueDataAdapter. Picking a league from either the history
 * or the results sends the choise_league broadcast with its id and name, then closes the screen.
 * Only a pick from the results is also written to the history table.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbChoiseLeague;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

public class Activity_SearchLeague extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private EditText et_search_key;
    private LinearLayout layout_cancel;
	private String token,searchKey;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private WrapContentLinearLayoutManager mLayoutManager;
	private SwipeRefreshLayout mSwipeRefreshWidget;
	private SwipeRecyclerView listview_search;

	private Vector<LeaguesInfo> leagueInfoVec;
    private DbChoiseLeague dbChoiseLeague;
    private Dialog_Loading_1.Builder dialog_load;

	private LinearLayout layout_default,layout_history,layout_history_content;

	/**
	 * Receives the worker thread's outcome so that views are only touched on the main thread; each
	 * case stops the loading dialog first, guarded because onDestroy may already have nulled it.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			// search results loaded
			case 100:
				if (dialog_load!=null) dialog_load.DialogStop();
				Vector<LeaguesInfo> result = (Vector<LeaguesInfo>) msg.obj;
				// A null or empty list hides the result list and shows the default layout plus a
				// toast, so an earlier result is not left on screen under a new query.
				if(result !=null && result.size()>0) {
					// leagueInfoVec must be set before the adapter is built, since GetItemCount
					// and binding read this field directly.
					leagueInfoVec = result;
					mSwipeRefreshWidget.setVisibility(View.VISIBLE);
					layout_default.setVisibility(View.GONE);
					LeagueDataAdapter leagueDataAdapter = new LeagueDataAdapter();
					listview_search.setAdapter(leagueDataAdapter);
					listview_search.completeLoad();
				}
				else{
					mSwipeRefreshWidget.setVisibility(View.GONE);
					layout_default.setVisibility(View.VISIBLE);
					Toast.makeText(Activity_SearchLeague.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
				}

				super.handleMessage(msg);
				break;
			// search request failed
			case 999:
				if (dialog_load!=null) dialog_load.DialogStop();
				// A null description gives no toast; otherwise the error code text is mapped to a
				// readable message.
				if (msg.obj!=null) {
					Toast.makeText(Activity_SearchLeague.this, MarketUtils.GetErrorMessageByErrorCode(Activity_SearchLeague.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// requestWindowFeature has to come before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_searchleague);
		
		LinearLayout layout_content = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(layout_content);
		super.SetNavTitle(getResources().getString(R.string.search));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		
		sp = this.getSharedPreferences("setting", MODE_PRIVATE);
		// Defaults to an empty string when no token has been saved, and the request is still sent
		// with it.
		token = sp.getString("token", "");
		
		super.set_currentActivity(this);
		
		dialog_load = new Dialog_Loading_1.Builder(this);
		dialog_load.setCannel(false);
        dbChoiseLeague = new DbChoiseLeague(this);
        initView();
        setView_ChoiseLeague();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog_load!=null) {
			dialog_load.DialogStop();
			dialog_load = null;
		}
	}

    private void initView()
    {
    	  et_search_key=(EditText)findViewById(R.id.et_search_key);
    	  layout_cancel=(LinearLayout)findViewById(R.id.layout_cancel);
    	  layout_cancel.setOnClickListener(this);

		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listview_search = (SwipeRecyclerView) findViewById(R.id.listview_search);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner moves from -50px to 50dp converted to pixels, e.g. 100px at a density of
		// 2.0.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_search.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
		listview_search.setHasFixedSize(true);
		mLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
		listview_search.setLayoutManager(mLayoutManager);
		listview_search.setItemAnimator(new DefaultItemAnimator());
		// Pull-to-refresh stays off because onRefresh and onUpLoad do nothing here.
		mSwipeRefreshWidget.setEnabled(false);

    	layout_default=(LinearLayout)findViewById(R.id.layout_default);
    	layout_history=(LinearLayout)findViewById(R.id.layout_history);
    	layout_history_content=(LinearLayout)findViewById(R.id.layout_history_content);

        et_search_key.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String searchkey=s.toString();
                if (searchkey.equals("")) {
                    layout_cancel.setVisibility(View.GONE);
                }
                else{
                    layout_cancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    	  et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId==EditorInfo.IME_ACTION_SEARCH) {
					searchKey=et_search_key.getEditableText().toString().trim();
					// Needs at least two characters after trimming: "a" or " a " gets the
					// short-input toast, "ab" is searched.
					if (searchKey.equals("") || searchKey.length()<=1) {
						Toast.makeText(Activity_SearchLeague.this, getResources().getString(R.string.short_input), Toast.LENGTH_SHORT).show();
						// Returning true consumes the search key even when the input is rejected;
						// other editor actions return false so the default handling still runs.
						return true;
					}
					QueryLeague(searchKey);
					return true;
				}
				return false;
			}
		});
    }	

    /**
     * Rebuilds the history block from the database each time it is called, including after a
     * delete, so the rows always match the stored table.
     */
    private void setView_ChoiseLeague(){
        Vector<LeaguesInfo> leagues=dbChoiseLeague.selectContacts();
        if (leagues!=null && leagues.size()>0) {
            layout_history.setVisibility(View.VISIBLE);
            // Old rows are cleared first so that a redraw after a delete does not append
            // duplicates.
            layout_history_content.removeAllViewsInLayout();

            LayoutInflater inflater = LayoutInflater.from(this);
            int size=leagues.size();
            for (int i = 0; i <size ; i++) {
               // Declared final so each row's listeners capture their own league rather than the
               // loop variable.
               final LeaguesInfo model=leagues.get(i);
               View layout=inflater.inflate(R.layout.item_choiseleague, null);
               LinearLayout layout_item=(LinearLayout) layout.findViewById(R.id.layout_item);
               TextView tv_name=(TextView) layout.findViewById(R.id.tv_name);
               ImageView img_del=(ImageView) layout.findViewById(R.id.img_del);
                tv_name.setText(model.name);

                layout_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent broadcast = new Intent();
                        broadcast.setAction("com.syvetor.soccerbing.choise_league");
                        broadcast.putExtra("choise_id", model.id);
                        broadcast.putExtra("choise_name", model.name);
                        Activity_SearchLeague.this.sendBroadcast(broadcast);
                        Activity_SearchLeague.this.finish();
                    }
                });

                img_del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_SearchLeague.this);
                        builder.setCannel(true);
                        builder.setMessage(getResources().getString(R.string.sure_delete));
                        builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                        );

                        builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by id, then redraws; when the last entry goes, the else
                                // branch hides the whole history block.
                                dbChoiseLeague.delContacts(model.id);
                                setView_ChoiseLeague();
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                    }
                });

                layout_history_content.addView(layout);
            }

        }
        else{
            layout_history.setVisibility(View.GONE);
        }
    }

	/**
	 * Shows the blocking loading dialog, then runs the network call off the main thread; the
	 * outcome comes back only through handler messages.
	 */
	private void QueryLeague(final String search) {
		if (dialog_load!=null) {
			dialog_load.create().show();
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				// The request takes the stored token and the search text; the league list it fills
				// is read from leaguesVec once DealProcess returns without error.
				Request_League request_league=new Request_League(Activity_SearchLeague.this,token,0,0, 0, search);
				packet=request_league.DealProcess();
				if(!packet.getIsError()){
					Thread.currentThread().interrupt();
					Message _msg = new Message();
					_msg.what=100;
					// The result list travels with the message, so the handler takes the new list
					// on the main thread when it handles message 100.
					_msg.obj =request_league.leaguesVec;
					handler.sendMessage(_msg);
				}
					else{
						Thread.currentThread().interrupt();
						Message _msg = new Message();
						_msg.what=999;
						// On failure the packet's description is sent as message 999, where it is
						// treated as an error code.
						_msg.obj=packet.getDescription();
						handler.sendMessage(_msg);
					}
					}
				}).start();
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		
		switch (id) {
		case R.id.layout_cancel:	
			et_search_key.setText("");
			layout_cancel.setVisibility(View.GONE);
			break;
	
		default:
			break;
		}
	}
	
	@Override   
	public void TopLeftButtonClick() {
		finish();
	}  
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)   
    {  
        // Back closes the screen and is consumed; other keys go to the base class.
        if(keyCode== KeyEvent.KEYCODE_BACK)  
        {  
			this.finish();
            return true;  
        }  
        else  
        {  
            return super.onKeyDown(keyCode, event);   
        }  
    }

	@Override
	public void onRefresh() {

	}

	@Override
	public void onUpLoad() {

	}

	/**
	 * Binds the search results held in leagueInfoVec; the last position holds a footer or a
	 * placeholder instead of a league.
	 */
	public class LeagueDataAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		/**
		 * Context is fixed to the enclosing activity.
		 */
		private Context context=Activity_SearchLeague.this;
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public TextView tv_tag;
            public TextView tv_name;
			public LinearLayout layout_item;

			public ItemViewHolder(View view) {
				super(view);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
				layout_item=(LinearLayout) view.findViewById(R.id.layout_item);
			}
		}

		@Override
		public int GetItemCount() {
			return leagueInfoVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			// When isFullScreen is false the last position becomes an empty TextView placeholder,
			// and when it is true it becomes the footer; every other position is a league row.
			if (!isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && (position + 1) == getItemCount()) {
				return TYPE_FOOTER;
			} else{
				return TYPE_ITEM;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if(viewType == TYPE_NULL){
				return new NullViewHolder(new TextView(parent.getContext()));
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder=(FooterViewHolder)holder;
				// The footer's spinner is always hidden, since this list never loads more pages.
				footerHolder.footerRiv.setVisibility(View.GONE);
			}else if (holder instanceof ItemViewHolder) {
				final LeaguesInfo model = leagueInfoVec.get(position);
					//设置标签的显示
					if (model.isTag==1) {
						((ItemViewHolder) holder).tv_tag.setVisibility(View.VISIBLE);
						((ItemViewHolder) holder).tv_tag.setText(model.initial);
					}
					else{
						((ItemViewHolder) holder).tv_tag.setVisibility(View.GONE);
					}

					((ItemViewHolder) holder).tv_name.setText(model.name);
					((ItemViewHolder) holder).layout_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Saves the pick to the history table before broadcasting, so it
							// appears in the history next time the screen opens.
							dbChoiseLeague.insertLeagueInfoBySql(model);
							Intent broadcast = new Intent();
							broadcast.setAction("com.syvetor.soccerbing.choise_league");
							broadcast.putExtra("choise_id", model.id);
							broadcast.putExtra("choise_name", model.name);
							Activity_SearchLeague.this.sendBroadcast(broadcast);
							Activity_SearchLeague.this.finish();
						}
					});
				}
		}
	}
}
