/*
 * Shows a scrollable list of either countries or leagues, chosen by the intent extras, with a
 * sidebar of initials for jumping through the list. onCreate reads the extras, builds the views
 * and starts one background fetch. The worker thread stores the fetched vector in dataVec and
 * posts a message to handler. On the main thread, handler stops the loading dialog and then either
 * shows an error toast or builds the sidebar and the adapter. Tapping a row opens the next screen:
 * a league page when a country is set, otherwise the list for the tapped country.
 */
package com.syvetor.soccerbing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.net.Request_Country;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

public class Activity_ShuJuList extends ActivityBase {

	/**
	 * continent_id is passed to the country request, and a country_id above zero switches the
	 * screen to that country's leagues; both default to 0 when the extra is absent.
	 */
	private int continent_id;
	private int country_id;
	private String name;
	private String token;
	private ListView listview_shuju;
	private LinearLayout layout_sidebar;
	private SaiShiShuJuAdapter myAdapter;
	/**
	 * The worker thread replaces this whole vector before posting its message, and the adapter,
	 * sidebar and row clicks then read it on the main thread; it stays null until a fetch
	 * succeeds, and no adapter is set before then.
	 */
	private Vector<LeaguesInfo> dataVec;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before SetNavTitle(name), because name is only filled from the intent here.
		initParam();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shujulist);

		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(layout);// 最后设置该布局

		super.SetNavTitle(name);
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton(false);
		super.SetLeftButtonBG(R.drawable.btn_back);

		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("setting", MODE_PRIVATE);
		super.set_currentActivity(this);
		// token falls back to an empty string when none was saved, and both requests receive it.
		token = sp.getString("token", "");
		initView();
		// With country_id 0, for example when the extra is missing, the countries of continent_id
		// are fetched; with 5, the leagues of country 5 are fetched.
		if (country_id > 0) {
			QueryLeague();
		} else {
			QueryCountry();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initParam() {
		continent_id = getIntent().getIntExtra("continent_id", 0);
		country_id = getIntent().getIntExtra("country_id", 0);
		name = getIntent().getStringExtra("name");
	}

	private void initView() {
		listview_shuju = (ListView) findViewById(R.id.listview_shuju);
		layout_sidebar = (LinearLayout) findViewById(R.id.layout_sidebar);
		listview_shuju.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row position indexes dataVec directly, because the adapter wraps this same
				// vector in the same order.
				LeaguesInfo info = dataVec.get(position);
				if (country_id > 0) {
					Intent i = new Intent();
					i.setClass(Activity_ShuJuList.this,
							Activity_LeagueZhuYe.class);
					i.putExtra("league_name", info.name);
					i.putExtra("league_id", info.id);
					startActivity(i);
				} else {
					Intent i = new Intent();
					i.setClass(Activity_ShuJuList.this,
							Activity_CountryList.class);
					i.putExtra("name", info.name);
					i.putExtra("country_id", info.id);
					startActivity(i);
				}
			}
		});
	}

	/**
	 * Collects the distinct initials in first-seen order, so initials A, A, B, C, C give three
	 * sidebar labels A, B, C; the labels follow the data order and are not sorted.
	 */
	private void setView_shuju() {
		Vector v = new Vector();
		for (int i = 0; i < dataVec.size(); i++) {
			LeaguesInfo info = dataVec.get(i);
			if (!v.contains(info.initial)) {
				v.add(info.initial);
			}
		}
		// Clears the previous labels so that a second successful fetch does not append duplicate
		// labels.
		layout_sidebar.removeAllViewsInLayout();
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < v.size(); i++) {
			TextView tv_tag = new TextView(Activity_ShuJuList.this);
			final String temp = (String) v.get(i);
			tv_tag.setText(temp);
			tv_tag.setTextColor(getResources().getColor(R.color.text_color_5));
			tv_tag.setTextSize(13);
			int padding = MarketUtils.dip2px(this, 3);
			// One params object is reused for every label, and each label gets the same 3dp top
			// margin.
			linearParams.setMargins(0, padding, 0, 0);
			tv_tag.setLayoutParams(linearParams);
			tv_tag.setGravity(Gravity.CENTER);
			tv_tag.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Scrolls to the first row whose initial matches the tapped label, because
					// each label was built from an initial present in dataVec.
					for (int i = 0; i < dataVec.size(); i++) {
						LeaguesInfo info = dataVec.get(i);
						if (temp.equals(info.initial)) {
							listview_shuju.setSelection(i);
							break;
						}
					}
				}
			});
			layout_sidebar.addView(tv_tag);
		}
		myAdapter = new SaiShiShuJuAdapter(dataVec);
		listview_shuju.setAdapter(myAdapter);
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 999 means the request failed: msg.obj carries the description, which is turned into
			// a readable message, and no toast is shown when it is null.
			case 999:
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}
				if (msg.obj != null) {
					Toast.makeText(
							Activity_ShuJuList.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_ShuJuList.this, msg.obj.toString()), Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 100:
				// 查询国家成功
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				// A null or empty result only dismisses the dialog, so the list and sidebar keep
				// their previous state.
				if (dataVec != null && dataVec.size() > 0) {
					setView_shuju();
				}
				break;
			case 200:
				// 国家下面的联赛
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				if (dataVec != null && dataVec.size() > 0) {
					setView_shuju();
				}
				break;

			}
			super.handleMessage(msg);
		}
	};

	public class SaiShiShuJuAdapter extends BaseAdapter {
		private Vector vector;
		private LayoutInflater inflater;
		/**
		 * Each getView call reassigns this field, so the instance created here is soon replaced.
		 */
		private myHolder holder = new myHolder();

		public SaiShiShuJuAdapter(Vector vector) {
			this.vector = vector;
			this.inflater = LayoutInflater.from(Activity_ShuJuList.this);
		}

		@Override
		public int getCount() {
			return vector.size();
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
			// Inflates a new row only when no recycled view is offered, and keeps the looked-up
			// TextViews in the view's tag so that reused rows skip findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_saishi, null);
				holder = new myHolder();
				holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				convertView.setTag(holder);
			} else {
				holder = (myHolder) convertView.getTag();
			}
			LeaguesInfo info = (LeaguesInfo) vector.get(position);

			// isTag 1 marks the first row of a group, which shows its letter header; other rows
			// use GONE so the hidden header takes no space.
			if (info.isTag == 1) {
				holder.tv_tag.setVisibility(View.VISIBLE);
				holder.tv_tag.setText(info.initial);
			} else {
				holder.tv_tag.setVisibility(View.GONE);
			}
			holder.tv_name.setText(info.name);
			return convertView;
		}

		public class myHolder {

			public TextView tv_tag;
			public TextView tv_name;

		}
	}

	private void QueryCountry() {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();

		// Runs the network request off the main thread, and the results travel back through
		// handler because views are only changed on the main thread.
		final Thread thread = new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();
				Request_Country rc = new Request_Country(
						Activity_ShuJuList.this, token, continent_id);
				rp = rc.DealProcess();
				if (!rp.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 100;
					// dataVec is assigned before sendMessage so that handler already sees the new
					// list when it runs.
					dataVec = rc.countryVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		thread.start();
	}
	private void QueryLeague() {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();

		final Thread thread = new Thread(new Runnable() {
			public void run() {
				ResultPacket rp = new ResultPacket();
				// Works the same way as QueryCountry, but success posts code 200 and the rows come
				// from leaguesVec.
				Request_League rl = new Request_League(Activity_ShuJuList.this,
						token, 0, 0, country_id, "");
				rp = rl.DealProcess();
				if (!rp.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					dataVec = rl.leaguesVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = rp.getDescription();
					handler.sendMessage(msg);
				}
			}
		});
		thread.start();
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen just like the top-left button, and returning true
		// consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
