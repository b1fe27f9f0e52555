/*
 * Runs a search screen that looks up leagues, teams, countries or users by a typed or remembered
 * key and shows the results in one of two swiping lists. Each query runs on a new background
 * thread, which stores its result in a field or in a message and then posts a numbered message to
 * the handler. On the main thread the handler stops the loading dialog, chooses which layout to
 * show, saves the key to the search history database and installs a fresh adapter. searchType
 * chooses the query and the history shown, and a broadcast can change it. Only the user list
 * pages: page, flash_type and total decide whether a reply replaces or extends userInfoVec, and
 * follow or subscribe replies flip flags on the matching entry before a redraw.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.PopWindow_SearchType;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.dbutils.DbSearchHistory;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.SearchHistoryInfo;
import com.syvetor.soccerbing.model.TeamInfo;
import com.syvetor.soccerbing.net.Request_CountrySearch;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.net.Request_SearchUser;
import com.syvetor.soccerbing.net.Request_TeamSearch;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Vector;

/**
 * The class of search
 *
 */
public class Activity_Search extends ActivityBase implements OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	/**
	 * Holds the search text; its clear button and the keyboard search action are wired in
	 * initView.
	 */
	private EditText et_search_key;

	private LinearLayout layout_history;
	private LinearLayout layout_cancel;
	private ListView listview_history;

	/**
	 * Read from the launching intent's "type" extra and replaced by the searchtype broadcast; it
	 * chooses the query, the label and which history rows load.
	 */
	private int searchType = 1;// 1 = league 2 = team 3 = country 4 = user
	/**
	 * Set by the handler to 1, 2 or 3 when league, team or country results are shown.
	 */
	private int dataType = 1;// 1 = league 2 = team 3 = country
	/**
	 * Shared by league, team and country results; each successful reply gives it a new adapter.
	 */
	private SwipeRecyclerView listview_search;

	private LinearLayout layout_search_type;
	private TextView tv_search_type;
	private LinearLayout layout_info;
	private RelativeLayout layout_search;
	/**
	 * Last submitted key. The user request reads it on the worker thread, and operatSearchHistory
	 * saves it once non-empty results arrive.
	 */
	private String searchKey;
	private DbSearchHistory dbSearchHistory;
	private SharedPreferences sp;
	private Editor editor;

	private LinearLayout layout_noinfo;
	private TextView tv_message;

	/**
	 * Worker threads write these result vectors before they send the matching message; the handler
	 * and adapters then read them on the main thread.
	 */
	private Vector<LeaguesInfo> leagueInfoVec;
	private Vector<LeaguesInfo> countryInfoVec;
	private Vector<TeamInfo> teamInfoVec;
	/**
	 * History rows for the current user and searchType; HistoryAdapter indexes this field
	 * directly.
	 */
	private Vector<SearchHistoryInfo> historyVec;
	/**
	 * Current user results, replaced on a new search or refresh and appended to on load-more.
	 */
	private Vector<FollowerInfo> userInfoVec;

	private WrapContentLinearLayoutManager mLayoutManager;
	private WrapContentLinearLayoutManager mLayoutManager_user;
	/**
	 * Read once in onCreate, and only this class assigns it. An empty token makes follow and
	 * subscribe taps open login instead.
	 */
	private String token;
	/**
	 * Defaults to 0 when none is stored; it keys the history rows read and written for this
	 * screen.
	 */
	private int user_id;

	private SearchUserAdapter myAdapter;
	private MyBroadcastReciver myReceiver;

	/**
	 * Pages count from 1. Load-more raises page by one; refresh and a new search set it back to
	 * 1. Only the user search uses page, per_page and total.
	 */
	private int page = 1;
	/**
	 * Rows asked for in each user page request.
	 */
	private int per_page = 30;
	/**
	 * Total user matches reported by the server for the last reply, set on the worker thread.
	 * Load-more stops once userInfoVec holds this many.
	 */
	private int total;
	/**
	 * How the next user reply is applied: 1 is a new search with the loading dialog, 2 a pull
	 * refresh, both replacing the list, and 3 a load-more appended to it.
	 */
	private int flash_type = 1;

	private SwipeRefreshLayout mSwipeRefreshWidget_user;
	private SwipeRecyclerView listview_user;

	private SwipeRefreshLayout mSwipeRefreshWidget;
	/**
	 * True from onRefresh until the handler gets a user reply or an error.
	 */
	private boolean mIsRefreshing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Shows the soft keyboard when the screen opens, so typing can start at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_search);

		// Title and button settings go to the base class before its onCreate runs.
		SetContentLayout((LinearLayout) findViewById(R.id.layout));
		super.SetNavTitle(getResources().getString(R.string.search));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.onCreate(savedInstanceState);
		// Token and user id are read only here, so a login made elsewhere is not seen until this
		// activity is created again.
		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		token = sp.getString("token", "");
		user_id = sp.getInt("user_id", 0);
		super.set_currentActivity(Activity_Search.this);

		// MyBroadcastReciver listens for this action with a "searchtype" int extra; onDestroy
		// undoes the registration.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.syvetor.soccerbing.searchtype");
		myReceiver = new MyBroadcastReciver();
		registerAppReceiver(myReceiver, filter);

		this.dbSearchHistory = new DbSearchHistory(Activity_Search.this);

		// Order matters: initParam sets searchType before setView labels it and setView_history
		// loads its rows, and initView must first find the views those two use.
		initParam();
		initView();
		setView();
		setView_history();
	}

	/* init parameter. */
	private void initParam() {
		Intent myIntent = getIntent();
		// Defaults to league search (1) when the extra is missing.
		searchType = myIntent.getIntExtra("type", 1);
	}

	/* init view. */
	private void initView() {

		layout_search = (RelativeLayout) findViewById(R.id.layout_search);
		layout_search_type = (LinearLayout) findViewById(R.id.layout_search_type);
		tv_search_type = (TextView) findViewById(R.id.tv_search_type);
		et_search_key = (EditText) findViewById(R.id.et_search_key);
		layout_cancel = (LinearLayout) findViewById(R.id.layout_cancel);
		mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		listview_search = (SwipeRecyclerView) findViewById(R.id.listview_search);

		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		// The spinner starts 50 px above the top with scaling on and comes to rest 50 dp down,
		// converted to pixels for the screen density.
		mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		// The activity is the refresh and load listener for both lists, so onRefresh and onUpLoad
		// check searchType to tell them apart.
		listview_search.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
		listview_search.setHasFixedSize(true);

		// Set layout manager
		mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		listview_search.setLayoutManager(mLayoutManager);
		listview_search.setItemAnimator(new DefaultItemAnimator());

		// Pull-to-refresh is off for league, team and country results; only the user list can be
		// refreshed.
		mSwipeRefreshWidget.setEnabled(false);

		mSwipeRefreshWidget_user = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget_user);
		listview_user = (SwipeRecyclerView) findViewById(R.id.listview_user);

		mSwipeRefreshWidget_user.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		mSwipeRefreshWidget_user.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
		listview_user.setOnRefreshAndLoadListener(mSwipeRefreshWidget_user, this);
		listview_user.setHasFixedSize(true);

		// Set layout manager
		mLayoutManager_user = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		listview_user.setLayoutManager(mLayoutManager_user);
		listview_user.setItemAnimator(new DefaultItemAnimator());

		// Returning true consumes the event, so the user list ignores taps and scrolls until a
		// reply or error clears mIsRefreshing.
		listview_user.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// block touches while a refresh is running
				if (mIsRefreshing) {
					return true;
				}
				return false;
			}
		});

		layout_search_type.setOnClickListener(this);
		layout_cancel.setOnClickListener(this);

		et_search_key.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// The clear button shows only while the box has text: typing one letter shows it,
				// and deleting that letter hides it again.
				if (arg0.toString().equals("")) {
					layout_cancel.setVisibility(View.GONE);
				} else {
					layout_cancel.setVisibility(View.VISIBLE);
				}
			}
		});

		et_search_key.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a query; other actions return false so
				// their default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchKey = et_search_key.getEditableText().toString().trim();
					// Keys need at least two characters after trimming. A single letter or only
					// blanks shows the short-input toast and sends no request.
					if (!searchKey.equals("") && searchKey.length() > 1) {
						if (searchType == 1) {
							QueryLeague(searchKey);
						} else if (searchType == 2) {
							QueryTeam(searchKey);
						} else if (searchType == 3) {
							QueryCountry(searchKey);
						} else if (searchType == 4) {
							// A keyboard search replaces the user list from page 1 and shows the
							// loading dialog.
							flash_type = 1;
							page = 1;
							QueryUserInfo();
						}
					} else {
						Toast.makeText(Activity_Search.this, getResources().getString(R.string.short_input), Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				return false;
			}
		});
		layout_history = (LinearLayout) findViewById(R.id.layout_history);
		listview_history = (ListView) findViewById(R.id.listview_history);
		layout_noinfo = (LinearLayout) findViewById(R.id.layout_noinfo);
		tv_message = (TextView) findViewById(R.id.tv_message);
		layout_info = (LinearLayout) findViewById(R.id.layout_info);
	}

	/*
	 * SetWidgetsVal of fields.
	 */
	private void setView() {
		// Maps searchType to its label. A value outside 1 to 4 leaves the label as the layout set
		// it.
		if (searchType == 1) {
			tv_search_type.setText(getResources().getString(R.string.league));
		} else if (searchType == 2) {
			tv_search_type.setText(getResources().getString(R.string.team));
		} else if (searchType == 3) {
			tv_search_type.setText(getResources().getString(R.string.filter_country));
		} else if (searchType == 4) {
			tv_search_type.setText(getResources().getString(R.string.user));
		}
	}

	/* SetWidgetsVal of history. */
	private void setView_history() {
		// Loads history for this user and type. A null or empty result shows the no-history
		// message instead of the list.
		historyVec = dbSearchHistory.selectContactsByKey(user_id, searchType);
		if (historyVec != null && historyVec.size() > 0) {
			layout_info.setVisibility(View.VISIBLE);
			layout_history.setVisibility(View.VISIBLE);
			layout_noinfo.setVisibility(View.GONE);
			// Hides both result lists so the history list is what shows inside layout_info.
			mSwipeRefreshWidget.setVisibility(View.GONE);
			mSwipeRefreshWidget_user.setVisibility(View.GONE);
			HistoryAdapter historyAdapter = new HistoryAdapter();
			listview_history.setAdapter(historyAdapter);
		} else {
			layout_info.setVisibility(View.GONE);
			layout_history.setVisibility(View.GONE);
			layout_noinfo.setVisibility(View.VISIBLE);
			tv_message.setText(getResources().getString(R.string.no_history));

		}
	}

	/* This method used to operat search history. */
	private void operatSearchHistory() {
		// Called only from the handler after a non-empty result, so keys that found nothing are
		// never saved. Whether repeats are merged is up to DbSearchHistory.
		dbSearchHistory.insertHistoryInfoBySql(user_id, searchType, searchKey);
	}

	/* broadcast receiver */
	public class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// The receiver acts only on this action and reads the new type from the "searchtype"
			// extra, defaulting to 1.
			if (intent.getAction().equals("com.syvetor.soccerbing.searchtype")) {
				Activity_Search.this.searchType = intent.getIntExtra("searchtype", 1);
				// Repeats the label mapping in setView; the two must change together.
				if (searchType == 1) {
					tv_search_type.setText(getResources().getString(R.string.league));
				} else if (searchType == 2) {
					tv_search_type.setText(getResources().getString(R.string.team));
				} else if (searchType == 3) {
					tv_search_type.setText(getResources().getString(R.string.filter_country));
				} else if (searchType == 4) {
					tv_search_type.setText(getResources().getString(R.string.user));
				}
				// Reloads history for the new type. This also hides results from the previous
				// type, either by hiding layout_info or by hiding both result lists.
				setView_history();
			}
		};

	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate before the activity goes away.
		unregisterReceiver(myReceiver);
		super.onDestroy();
	}

	/**
	 * Created while the activity is built on the main thread, so messages posted by worker threads
	 * run there and may touch views. Codes: 100 league, 200 team, 300 country, 400 user page, 999
	 * error, 2300 and 2400 follow and unfollow, 900 and 901 subscribe and unsubscribe.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// search league
			case 100:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// Results show only when the worker stored a non-empty vector; otherwise
				// layout_info hides and the no-data text shows.
				if (leagueInfoVec != null && leagueInfoVec.size() > 0) {
					layout_info.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget_user.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.GONE);
					operatSearchHistory();
					dataType = 1;
					LeagueDataAdapter dataAdapter = new LeagueDataAdapter();
					// A new adapter is set for each search. It reads leagueInfoVec directly, so it
					// sees the vector the worker just stored.
					listview_search.setAdapter(dataAdapter);
					listview_search.completeLoad();
				} else {
					layout_info.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.VISIBLE);
					tv_message.setText(getResources().getString(R.string.no_data));
				}
				break;

			// search team
			case 200:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// Same flow as the league case, reading teamInfoVec and using the team adapter.
				if (teamInfoVec != null && teamInfoVec.size() > 0) {
					layout_info.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget_user.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.GONE);
					operatSearchHistory();
					dataType = 2;
					TeamDataAdapter dataAdapter = new TeamDataAdapter();
					listview_search.setAdapter(dataAdapter);
					listview_search.completeLoad();
				} else {
					layout_info.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.VISIBLE);
					tv_message.setText(getResources().getString(R.string.no_data));
				}
				break;

			// search country
			case 300:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				// Same flow again for countries, which reuse the LeaguesInfo model in
				// countryInfoVec.
				if (countryInfoVec != null && countryInfoVec.size() > 0) {
					layout_info.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget.setVisibility(View.VISIBLE);
					mSwipeRefreshWidget_user.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.GONE);
					operatSearchHistory();
					dataType = 3;
					CountryDataAdapter countryDataAdapter = new CountryDataAdapter();
					listview_search.setAdapter(countryDataAdapter);
					listview_search.completeLoad();
				} else {
					layout_info.setVisibility(View.GONE);
					layout_noinfo.setVisibility(View.VISIBLE);
					tv_message.setText(getResources().getString(R.string.no_data));
				}
				break;

			// search user
			case 400:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				mIsRefreshing = false;
				mSwipeRefreshWidget_user.setRefreshing(false);
				// Unlike the other searches, the user page arrives in msg.obj rather than in a
				// field.
				Vector<FollowerInfo> infoVec = (Vector<FollowerInfo>) msg.obj;
				// New search (1) and refresh (2) replace the list and build a new adapter;
				// load-more (3) appends to the list already shown.
				if (flash_type == 1 || flash_type == 2) {
					userInfoVec = infoVec;
					if (userInfoVec != null && userInfoVec.size() > 0) {
						mSwipeRefreshWidget.setVisibility(View.GONE);
						mSwipeRefreshWidget_user.setVisibility(View.VISIBLE);
						layout_info.setVisibility(View.VISIBLE);
						layout_noinfo.setVisibility(View.GONE);
						operatSearchHistory();
						listview_user.setVisibility(View.VISIBLE);
						myAdapter = new SearchUserAdapter();
						listview_user.setAdapter(myAdapter);

					} else {
						layout_info.setVisibility(View.GONE);
						layout_noinfo.setVisibility(View.VISIBLE);
						tv_message.setText(getResources().getString(R.string.no_data));
					}
				} else {
					// This append path needs userInfoVec and myAdapter to have been set by an
					// earlier page.
					for (int i = 0; i < infoVec.size(); i++) {
						userInfoVec.add(infoVec.get(i));
					}
					listview_user.completeLoad();
					// Example: with per_page 30 and total 45, page 1 gives 30 rows, load-more asks
					// for page 2 and appends 15, and then 45 >= 45 marks the list fully loaded.
					if (userInfoVec.size() >= total) {
						listview_user.completeAllLoad("");
					}
					myAdapter.notifyDataSetChanged();
				}
				break;

			// error
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				mSwipeRefreshWidget_user.setRefreshing(false);
				mIsRefreshing = false;
				// A failed load-more asks for the same page again at the next one.
				if (msg.arg1 == 1 && flash_type == 3) {
					page--;
					listview_user.completeLoad();
				}
				// The description from the failed ResultPacket is turned into a user message; a
				// null description shows no toast.
				if (msg.obj != null) {
					Toast.makeText(Activity_Search.this, MarketUtils.GetErrorMessageByErrorCode(Activity_Search.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
				}
				break;
			// follow the user
			case 2300:
				// msg.obj carries the boxed user id, which is turned back into an int through its
				// string form.
				int userid = Integer.parseInt(String.valueOf(msg.obj));
				if (userInfoVec != null && userInfoVec.size() > 0) {
					// Only the first entry with that id changes, because the loop stops there.
					for (int i = 0; i < userInfoVec.size(); i++) {
						FollowerInfo info = userInfoVec.get(i);
						if (info.user_id == userid) {
							info.is_followed = 1;
							break;
						}
					}
					// Redraws so the follow icon matches the new flag. myAdapter is set whenever
					// userInfoVec is non-empty, since the handler sets both together.
					myAdapter.notifyDataSetChanged();
				}
				break;
			// unfollow the user
			case 2400:
				// Mirror of the follow case, clearing is_followed on the matching entry.
				int unfollow_userid = Integer.parseInt(String.valueOf(msg.obj));
				if (userInfoVec != null && userInfoVec.size() > 0) {
					for (int i = 0; i < userInfoVec.size(); i++) {
						FollowerInfo info = userInfoVec.get(i);
						if (info.user_id == unfollow_userid) {
							info.is_followed = 0;
							break;
						}
					}
					myAdapter.notifyDataSetChanged();
				}
				break;

			// user subsribe
			case 900:
				// Same lookup as follow, but it sets is_subscribed so the subscribe icon changes.
				int sub_userid = Integer.parseInt(String.valueOf(msg.obj));
				if (userInfoVec != null && userInfoVec.size() > 0) {
					for (int i = 0; i < userInfoVec.size(); i++) {
						FollowerInfo info = userInfoVec.get(i);
						if (info.user_id == sub_userid) {
							info.is_subscribed = 1;
							break;
						}
					}
					myAdapter.notifyDataSetChanged();
				}
				break;
			case 901:
				// Clears is_subscribed on the matching entry after a successful unsubscribe.
				int nosub_userid = Integer.parseInt(String.valueOf(msg.obj));
				if (userInfoVec != null && userInfoVec.size() > 0) {
					for (int i = 0; i < userInfoVec.size(); i++) {
						FollowerInfo info = userInfoVec.get(i);
						if (info.user_id == nosub_userid) {
							info.is_subscribed = 0;
							break;
						}
					}
					myAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/* query league */
	private void QueryLeague(final String search) {
		// The loading dialog comes from the base class and is stopped by whichever handler case
		// answers.
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		// The network call runs off the main thread. The result is stored in leagueInfoVec and
		// only the code is sent, so the handler reads the field.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_League request_league = new Request_League(Activity_Search.this, token, 0, 0, 0, search);
				resultPacket = request_league.DealProcess();

				// On error, code 999 carries the description; arg1 stays 0, so the handler leaves
				// page alone.
				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;

					leagueInfoVec = request_league.leaguesVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* query team */
	private void QueryTeam(final String search) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		// Same pattern as QueryLeague: the team list goes to teamInfoVec and code 200 follows.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_TeamSearch request_teamSearch = new Request_TeamSearch(Activity_Search.this, token, search);
				resultPacket = request_teamSearch.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;

					teamInfoVec = request_teamSearch.teamInfoVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* query country */
	private void QueryCountry(final String search) {
		if (dialog_load_1 != null) {
			dialog_load_1.create().show();
		}
		// Same pattern again: the country list goes to countryInfoVec and code 300 follows.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_CountrySearch request_countrySearch = new Request_CountrySearch(Activity_Search.this, token, search);
				resultPacket = request_countrySearch.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 300;

					countryInfoVec = request_countrySearch.countryVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* query user */
	private void QueryUserInfo() {
		// Both branches send the same request for the current page and searchKey. Only a new
		// search (flash_type 1) shows the loading dialog, and only the other branch tags its
		// errors with arg1 = 1.
		if (flash_type == 1) {
			if (flash_type == 1 && dialog_load_1 != null) {
				dialog_load_1.create().show();
			}
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket resultPacket = new ResultPacket();
					Request_SearchUser request_searchUser = new Request_SearchUser(Activity_Search.this, token, searchKey, page, per_page);
					resultPacket = request_searchUser.DealProcess();

					if (!resultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 400;
						msg.obj = request_searchUser.userInfoVec;
						// total is written before the message is sent, so the handler and onUpLoad
						// see the count for this reply.
						total = request_searchUser.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
		} else {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					ResultPacket resultPacket = new ResultPacket();
					Request_SearchUser request_searchUser = new Request_SearchUser(Activity_Search.this, token, searchKey, page, per_page);
					resultPacket = request_searchUser.DealProcess();

					if (!resultPacket.getIsError()) {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 400;
						msg.obj = request_searchUser.userInfoVec;
						total = request_searchUser.total;
						handler.sendMessage(msg);
					} else {
						Thread.currentThread().interrupt();
						Message msg = new Message();
						msg.what = 999;
						// Tags a failure from refresh or load-more; the handler steps page back
						// only when flash_type is still 3.
						msg.arg1 = 1;
						msg.obj = resultPacket.getDescription();
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
		}

	}

	/* let user follow */
	private void FollowUser(final int userid) {
		// Sends the id as a string. On success, code 2300 returns the id so the handler can mark
		// that row followed, so the row changes only after the server answers.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_Follow request_follow = new Request_Follow(Activity_Search.this, token, String.valueOf(userid));
				resultPacket = request_follow.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2300;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* let user unfollow */
	private void UnFollowUser(final int userid) {
		// Same pattern as FollowUser, with an int id and code 2400.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_UnFollow request_unfollow = new Request_UnFollow(Activity_Search.this, token, userid);
				resultPacket = request_unfollow.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2400;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* let user subscribe */
	private void UserSubscribe(final int userid) {
		// Same pattern, with code 900 marking the row subscribed on success.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_User_Subscribe request_subscribe = new Request_User_Subscribe(Activity_Search.this, token, userid);
				resultPacket = request_subscribe.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 900;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/* let user unsubscribe */
	private void UserUnSubscribe(final int userid) {
		// Same pattern, with code 901 clearing the subscribed flag on success.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ResultPacket resultPacket = new ResultPacket();
				Request_User_UnSubscribe request_unsubscribe = new Request_User_UnSubscribe(Activity_Search.this, token, userid);
				resultPacket = request_unsubscribe.DealProcess();

				if (!resultPacket.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 901;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = resultPacket.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
	}

	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_cancel:
			// Setting empty text also runs afterTextChanged, which hides the button as well.
			et_search_key.setText("");
			layout_cancel.setVisibility(View.GONE);
			break;
		case R.id.layout_search_type:
			// The popup is given the current type and is anchored under the search bar.
			PopWindow_SearchType popWindow = new PopWindow_SearchType(Activity_Search.this, Activity_Search.this, searchType);
			popWindow.showPopupWindow(layout_search);
			break;

		default:
			break;
		}
	}

	/**
	 *Called when the top left button click.
	 */
	@Override
	public void TopLeftButtonClick() {
		this.finish();
	}

	/**
	 *Called when the key down.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and consumes the key, the same as the top-left button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/* ListView adapter. */
	public class HistoryAdapter extends BaseAdapter {

		private LayoutInflater _mInflater;
		private myHolder holder;

		public class myHolder {
			public TextView tv_name;
		}

		/**
		 * Builds the inflater once; getView makes a holder for each newly inflated row.
		 */
		public HistoryAdapter() {
			holder = new myHolder();
			_mInflater = LayoutInflater.from(Activity_Search.this);
		}

		@Override
		public int getCount() {
			// Reads historyVec live; setView_history builds a new adapter each time it replaces
			// that field.
			return historyVec.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the row; rows are read from historyVec directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final SearchHistoryInfo model = historyVec.get(position);
			View m = convertView;
			// Reuses a recycled row through the holder stored in its tag, and inflates only when
			// no view is given.
			if (m == null) {
				m = _mInflater.inflate(R.layout.item_searchhistory, null);
				holder = new myHolder();

				holder.tv_name = (TextView) m.findViewById(R.id.tv_name);
				m.setTag(holder);
			} else {
				holder = (myHolder) m.getTag();
			}
			holder.tv_name.setText(model.content);
			// A new listener per bind captures this row's model, so a recycled view always
			// searches for the row now shown.
			holder.tv_name.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// A history tap fills the box and runs the search for the current type,
					// without the two-character check applied to typed keys.
					searchKey = model.content;
					et_search_key.setText(searchKey);
					if (searchType == 1) {
						QueryLeague(searchKey);
					} else if (searchType == 2) {
						QueryTeam(searchKey);
					} else if (searchType == 3) {
						QueryCountry(searchKey);
					} else if (searchType == 4) {
						// A history tap starts the user results from page 1 with the loading
						// dialog, like a keyboard search.
						flash_type = 1;
						page = 1;
						QueryUserInfo();
					}

				}
			});
			return m;
		}

	}

	/* -----------------------setting the adapter of league---------- */
	public class LeagueDataAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * Type codes returned by getItemViewType and checked in onCreateItemViewHolder.
		 */
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context = Activity_Search.this;

		@Override
		public int GetItemCount() {
			// Reports the league count. getItemViewType instead compares against getItemCount from
			// the base class, a different method.
			return leagueInfoVec.size();
		}

		@Override
		public int getItemViewType(int position) {
			// Example with getItemCount 5: positions 0 to 3 are items, and position 4 is a footer
			// when isFullScreen is set and an empty TextView holder when it is not.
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
				// The new footer holder is also kept in the base class's footerHolder field.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi, null);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(view);
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public TextView tv_tag;
			public TextView tv_name;

			public ItemViewHolder(View view) {
				super(view);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Binding the footer marks loading complete at once, because these results come in
				// a single page.
				listview_search.completeAllLoad("");

			} else if (holder instanceof ItemViewHolder) {
				final LeaguesInfo model = leagueInfoVec.get(position);
				// Rows with isTag equal to 1 show model.initial above the name; other rows hide
				// that label so a recycled view does not keep an old one.
				if (model.isTag == 1) {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.initial);
				} else {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.GONE);
				}

				((ItemViewHolder) holder).tv_name.setText(model.name);
				((ItemViewHolder) holder).layout_item.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the league page with its name and id as extras.
						Intent intent = new Intent();
						intent.setClass(Activity_Search.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", model.name);
						intent.putExtra("league_id", model.id);
						startActivity(intent);
					}
				});

			}
		}

	}

	/* -----------------------setting the adapter of country---------- */
	public class CountryDataAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context = Activity_Search.this;

		@Override
		public int GetItemCount() {
			// Same layout and view-type rules as the league adapter, reading countryInfoVec.
			return countryInfoVec.size();
		}

		@Override
		public int getItemViewType(int position) {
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
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi, null);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(view);
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public TextView tv_tag;
			public TextView tv_name;

			public ItemViewHolder(View view) {
				super(view);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Country results have one page too, so binding the footer ends loading.
				listview_search.completeAllLoad("");

			} else if (holder instanceof ItemViewHolder) {
				final LeaguesInfo model = countryInfoVec.get(position);
				if (model.isTag == 1) {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.initial);
				} else {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.GONE);
				}

				((ItemViewHolder) holder).tv_name.setText(model.name);
				((ItemViewHolder) holder).layout_item.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The country list gets the keys "name" and "country_id", which differ
						// from the league extras.
						intent.setClass(Activity_Search.this, Activity_CountryList.class);
						intent.putExtra("name", model.name);
						intent.putExtra("country_id", model.id);
						startActivity(intent);
					}
				});

			}
		}

	}

	/* -----------------------setting the adapter of team---------- */
	public class TeamDataAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context = Activity_Search.this;

		@Override
		public int GetItemCount() {
			// Same rules again, reading teamInfoVec.
			return teamInfoVec.size();
		}

		@Override
		public int getItemViewType(int position) {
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
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi, null);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(view);
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public LinearLayout layout_item;
			public TextView tv_tag;
			public TextView tv_name;

			public ItemViewHolder(View view) {
				super(view);
				tv_tag = (TextView) view.findViewById(R.id.tv_tag);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Team results also come in one page, so loading ends when the footer binds.
				listview_search.completeAllLoad("");

			} else if (holder instanceof ItemViewHolder) {
				final TeamInfo model = teamInfoVec.get(position);
				if (model.isTag == 1) {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_tag.setText(model.initial);
				} else {
					((ItemViewHolder) holder).tv_tag.setVisibility(View.GONE);
				}

				((ItemViewHolder) holder).tv_name.setText(model.name);
				((ItemViewHolder) holder).layout_item.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// Opens the team's race list with the keys "teamName" and "teamId".
						intent.setClass(Activity_Search.this, Activity_RaceList_Team.class);
						intent.putExtra("teamName", model.name);
						intent.putExtra("teamId", model.id);
						startActivity(intent);
					}
				});

			}
		}

	}

	@Override
	public void onRefresh() {
		// Only the user list has refresh enabled. A refresh restarts at page 1 without the loading
		// dialog and blocks touches until the reply.
		if (searchType == 4) {
			mIsRefreshing = true;
			page = 1;
			flash_type = 2;
			QueryUserInfo();
		}

	}

	@Override
	public void onUpLoad() {
		if (searchType == 4) {
			// Checks before asking: with 30 of 30 rows held it marks the list complete, while with
			// total 31 it raises page to 2 and requests.
			if (userInfoVec.size() >= total) {
				listview_user.completeAllLoad("");
			} else {
				page++;
				flash_type = 3;
				QueryUserInfo();
			}
		} else {
			// League, team and country results have no further pages.
			listview_search.completeAllLoad("");
		}

	}

	/* -----------------------setting the adapter of user---------- */
	public class SearchUserAdapter extends SwipeRecyclerViewAdapter {
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;
		private static final int TYPE_NULL = -1;
		private Context context = Activity_Search.this;

		@Override
		public int GetItemCount() {
			// Reads userInfoVec live, so appended pages show after notifyDataSetChanged.
			return userInfoVec.size();
		}

		@Override
		public int getItemViewType(int position) {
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
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			} else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}

			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_guanzhu, null);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return new ItemViewHolder(view);
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_userhead;
			public TextView tv_username;
			public TextView tv_user_count;
			public LinearLayout layout_item;
			public ImageView img_guanzhu;
			public ImageView img_uservip;
			public ImageView img_dingyue;

			public ItemViewHolder(View view) {
				super(view);
				img_userhead = (ImageView) view.findViewById(R.id.img_userhead);
				tv_username = (TextView) view.findViewById(R.id.tv_username);
				tv_user_count = (TextView) view.findViewById(R.id.tv_user_count);
				layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
				img_guanzhu = (ImageView) view.findViewById(R.id.img_guanzhu);
				img_uservip = (ImageView) view.findViewById(R.id.img_uservip);
				img_dingyue = (ImageView) view.findViewById(R.id.img_dingyue);
			}
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Hides the footer spinner once every match is loaded; otherwise it starts the
				// rotation while the spinner is visible and loading is not complete.
				if (userInfoVec.size() >= total) {
					footerHolder.footerRiv.setVisibility(View.GONE);
				} else {
					if (footerHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
						footerHolder.footerRiv.startRotate();

					}
				}
			} else if (holder instanceof ItemViewHolder) {
				final FollowerInfo model = userInfoVec.get(position);
				// Odd rows get the alternate background and even rows white. Both branches set a
				// color, so recycled rows never keep the other one.
				if (position % 2 == 1) {
					((ItemViewHolder) holder).layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
				} else {
					((ItemViewHolder) holder).layout_item.setBackgroundColor(getResources().getColor(R.color.white));
				}
				// Picasso loads the photo into the head view, showing the default head until it
				// arrives, and crops it to a circle.
				RequestCreator creator = Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform());
				creator.into(((ItemViewHolder) holder).img_userhead);
				((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
				((ItemViewHolder) holder).img_userhead.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// User 35439 opens its own page, a tap on one's own head does nothing, and
						// any other user opens the user page.
						if (model.user_id == 35439) {
							Intent intent = new Intent();
							intent.setClass(Activity_Search.this, Activity_ZhuanTi_GuanFang.class);
							intent.putExtra("userid", 35439);
							startActivity(intent);

						} else {
							if (model.user_id != sp.getInt("user_id", 0)) {
								Intent intent = new Intent();
								intent.setClass(Activity_Search.this, Activity_YongHuZhuYe.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
							}
						}
					}
				});

				((ItemViewHolder) holder).tv_username.setText(model.username);
				// For user 35439 the follow, subscribe and count views are hidden.
				if (model.user_id == 35439) {
					((ItemViewHolder) holder).img_guanzhu.setVisibility(View.GONE);
					((ItemViewHolder) holder).img_dingyue.setVisibility(View.GONE);
					((ItemViewHolder) holder).tv_user_count.setVisibility(View.GONE);
				} else {
					((ItemViewHolder) holder).tv_user_count.setVisibility(View.VISIBLE);
					((ItemViewHolder) holder).tv_user_count.setText(model.jingcai_cnt + " " + context.getResources().getString(R.string.recommend_race_count) + " | " + model.dongtai_cnt + "  "
							+ context.getResources().getString(R.string.news));
					// The own row hides the follow icon; this comparison reads user_id from
					// preferences on each bind rather than using the cached field.
					if (model.user_id == sp.getInt("user_id", 0)) {
						((ItemViewHolder) holder).img_guanzhu.setVisibility(View.GONE);
					} else {
						((ItemViewHolder) holder).img_guanzhu.setVisibility(View.VISIBLE);
						// Only values 1 and 0 set an icon; any other value leaves the icon the
						// recycled view already had.
						if (model.is_followed == 1) {
							((ItemViewHolder) holder).img_guanzhu.setImageResource(R.drawable.followed_1);
						} else if (model.is_followed == 0) {
							((ItemViewHolder) holder).img_guanzhu.setImageResource(R.drawable.follow);
						}
					}
					if (model.user_id == sp.getInt("user_id", 0)) {
						((ItemViewHolder) holder).img_dingyue.setVisibility(View.GONE);
					} else {
						((ItemViewHolder) holder).img_dingyue.setVisibility(View.VISIBLE);
						// Any value other than 1 shows the not-subscribed icon.
						if (model.is_subscribed == 1) {
							((ItemViewHolder) holder).img_dingyue.setImageResource(R.drawable.btn_dingyue_yes_2);
						} else {
							((ItemViewHolder) holder).img_dingyue.setImageResource(R.drawable.btn_dingyue_no_1);
						}
					}
				}

				((ItemViewHolder) holder).img_guanzhu.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Without a token, a tap opens login with "from" set to Activity_Search
						// instead of calling the server.
						if (token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_Search.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Search");
							startActivity(intent);
						} else {
							// The tap toggles from the current flag; the icon changes only when
							// the success message reaches the handler.
							if (model.is_followed == 1) {
								UnFollowUser(model.user_id);
							} else {
								FollowUser(model.user_id);
							}

						}
					}
				});
				((ItemViewHolder) holder).img_dingyue.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_Search.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Search");
							startActivity(intent);
						} else {
							// Unsubscribing goes straight to the server. Subscribing first asks
							// for confirmation, and only the positive button sends the request.
							if (model.is_subscribed == 1) {
								UserUnSubscribe(model.user_id);
							} else {
								Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Search.this);
								builder.setCannel(true);
								builder.setMessage(getResources().getString(R.string.subscribe_tips));
								builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});

								builder.setPositiveButton(getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										UserSubscribe(model.user_id);
										dialog.dismiss();
									}
								});
								builder.create().show();
							}

						}
					}
				});
			}
		}

	}

}
