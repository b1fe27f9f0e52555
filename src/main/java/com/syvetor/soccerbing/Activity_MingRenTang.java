/*
 * Shows a list of users fetched over the network and lets the signed-in user follow, unfollow,
 * subscribe to or unsubscribe from each one, or follow every not-yet-followed entry at once.
 * onCreate reads the saved token, then QueryMingRenTang runs the request on a worker thread and
 * posts a message code to handler. On the main thread, handler either builds the adapter or flips
 * the is_followed or is_subscribed flags of matching entries in mingrenVec and refreshes the list.
 * The row buttons in MingRenAdapter call the request methods, so each change runs request, then
 * message, then handler, then notifyDataSetChanged. Failures arrive as code 999 and show a toast.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.net.Request_Follow;
import com.syvetor.soccerbing.net.Request_MingRenTang;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.Request_User_Subscribe;
import com.syvetor.soccerbing.net.Request_User_UnSubscribe;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.util.Vector;

public class Activity_MingRenTang extends ActivityBase {
	private ListView listview_mingrentang;

	/**
	 * Holds the saved "token" and "user_id"; user_id is read with default 0 to tell the signed-in
	 * user's own row apart.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private String token;

	/**
	 * Stays null until QueryMingRenTang's worker stores the fetched list, which is why the update
	 * branches and the follow-all button check for null first.
	 */
	private Vector<FollowerInfo> mingrenVec;

	private MingRenAdapter mingRenAdapter;
	/**
	 * Receives codes from the worker threads: 200 means the list is loaded, 999 carries error
	 * text, 2300 carries followed ids, 2400 an unfollowed id, 900 a subscribed id and 901 an
	 * unsubscribed id.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;

			switch (what) {
			case 200:// 推荐达人
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();

				mingRenAdapter = new MingRenAdapter();
				listview_mingrentang.setAdapter(mingRenAdapter);
				break;
			case 999:// 错误
				if (dialog_load_1 != null)
					dialog_load_1.DialogStop();

				// An empty description shows nothing; otherwise the text is treated as an error
				// code and MarketUtils turns it into the message shown.
				if (!msg.obj.toString().equals("")) {
					Toast.makeText(
							Activity_MingRenTang.this,
							MarketUtils.GetErrorMessageByErrorCode(
									Activity_MingRenTang.this, msg.obj.toString()),
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2400:// 取消关注
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				// msg.obj is the boxed int sent by UnFollowUser; only the first entry with that id
				// is changed before the loop stops.
				int previous_id = Integer.parseInt(String.valueOf(msg.obj));
				if (mingrenVec != null && mingrenVec.size() > 0) {
					for (int i = 0; i < mingrenVec.size(); i++) {
						FollowerInfo model = mingrenVec.get(i);
						if (model.user_id == previous_id) {
							model.is_followed = 0;
							break;
						}
					}
					mingRenAdapter.notifyDataSetChanged();
				}
				break;
			case 2300:// 关注用户
				if (dialog_load_1 != null) {
					dialog_load_1.DialogStop();
				}

				String follow_id = String.valueOf(msg.obj);
				// The payload is one id or several joined by "|" from TopRightButtonClick_2, so
				// "12|15" splits into "12" and "15". The bar is escaped because split takes a
				// regex, and any entry matching any piece is marked followed.
				String[] follow_array = follow_id.split("\\|");
				if (mingrenVec != null && mingrenVec.size() > 0) {
					for (int i = 0; i < mingrenVec.size(); i++) {
						FollowerInfo model = mingrenVec.get(i);

						for (String aFollow_array : follow_array) {
							if (String.valueOf(model.user_id).equals(aFollow_array))
								model.is_followed = 1;
						}
					}
					mingRenAdapter.notifyDataSetChanged();
				}
				break;
			case 900:// 订阅用户
				// Subscribe and unsubscribe never show the loading dialog, so these two branches
				// have no dialog to stop.
				int user_id = Integer.parseInt(String.valueOf(msg.obj));
				if (mingrenVec != null && mingrenVec.size() > 0) {
					for (int i = 0; i < mingrenVec.size(); i++) {
						FollowerInfo model = mingrenVec.get(i);
						if (model.user_id == user_id) {
							model.is_subscribed = 1;
							break;
						}
					}
					mingRenAdapter.notifyDataSetChanged();
				}
				break;
			case 901:// 取消订阅用户
				int unsub_id = Integer.parseInt(String.valueOf(msg.obj));
				if (mingrenVec != null && mingrenVec.size() > 0) {
					for (int i = 0; i < mingrenVec.size(); i++) {
						FollowerInfo model = mingrenVec.get(i);
						if (model.user_id == unsub_id) {
							model.is_subscribed = 0;
							break;
						}
					}

					mingRenAdapter.notifyDataSetChanged();
				}
				break;
			}

			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mingrentang);
		LinearLayout main = (LinearLayout) findViewById(R.id.layout);
		super.SetContentLayout(main);

		super.SetNavTitle(getResources().getString(R.string.fame_hall));
		super.SetIsShowLeftButton(true);
		super.SetIsShowRightButton_2(true);
		super.SetLeftButtonBG(R.drawable.btn_back);
		super.SetRightButtonText_2(getResources().getString(R.string.all_fav));
		super.onCreate(savedInstanceState);

		sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Missing tokens default to the empty string, which is passed unchanged to every request
		// below.
		token = sp.getString("token", "");

		super.set_currentActivity(Activity_MingRenTang.this);

		// The list view must be looked up before the 200 message arrives and sets its adapter on
		// it.
		initView();

		// 获取推荐达人
		QueryMingRenTang();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	private void initView() {
		listview_mingrentang = (ListView) findViewById(R.id.listview_mingrentang);
	}

	/**
	 * 推荐达人
	 */
	private void QueryMingRenTang() {
		// The dialog shown here is stopped by the handler on codes 200, 999, 2300 or 2400.
		if (dialog_load_1 != null)
			dialog_load_1.create().show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_MingRenTang myrequest = new Request_MingRenTang(
						Activity_MingRenTang.this, token);
				packet = myrequest.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 200;
					// The list is stored before the message is sent, so the handler finds it ready
					// when it builds the adapter.
					mingrenVec = myrequest.mingrenVec;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 关注用户
	 */
	private void FollowUser(final String userid) {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_Follow myrequest = new Request_Follow(
						Activity_MingRenTang.this, token, userid);
				packet = myrequest.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2300;
					// The id text is returned exactly as given, single or "|"-joined, for the 2300
					// branch to split.
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 取消关注
	 */
	private void UnFollowUser(final int userid) {
		if (dialog_load_1 != null)
			dialog_load_1.create().show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_UnFollow myrequest = new Request_UnFollow(
						Activity_MingRenTang.this, token, userid);
				packet = myrequest.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 2400;
					// The int is autoboxed into msg.obj; the handler turns it back into an int
					// through its string form.
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 订阅用户
	 */
	private void UserSubscribe(final int userid) {
		// Unlike follow and unfollow, no loading dialog is shown while this request runs.
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_User_Subscribe myrequest = new Request_User_Subscribe(
						Activity_MingRenTang.this, token, userid);
				packet = myrequest.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 900;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 取消订阅用户
	 */
	private void UserUnSubscribe(final int userid) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				ResultPacket packet = new ResultPacket();
				Request_User_UnSubscribe myrequest = new Request_User_UnSubscribe(
						Activity_MingRenTang.this, token, userid);
				packet = myrequest.DealProcess();
				if (!packet.getIsError()) {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 901;
					msg.obj = userid;
					handler.sendMessage(msg);
				} else {
					Thread.currentThread().interrupt();
					Message msg = new Message();
					msg.what = 999;
					msg.obj = packet.getDescription();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void TopLeftButtonClick() {
		finish();
	}

	@Override
	public void TopRightButtonClick_2() {
		// 全部收藏
		if (mingrenVec != null && mingrenVec.size() > 0) {
			String userid = "";
			for (int i = 0; i < mingrenVec.size(); i++) {
				FollowerInfo model = mingrenVec.get(i);
				if (model.is_followed == 0) {
					userid += model.user_id + "|";
				}
			}

			if (!userid.equals("")) {
				userid = userid.substring(0, userid.length() - 1);
				FollowUser(userid);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and is reported as handled; every other key goes to
		// the base class.
		int Result = 0;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			Result = 1;
			break;
		}

		if (Result == 0)
			return super.onKeyDown(keyCode, event);
		else
			return true;
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public class MingRenAdapter extends BaseAdapter {
		public class myHolder {
			public ImageView img_uservip, img_guanzhu, img_dingyue;
			public TextView tv_username, tv_user_count;
			public LinearLayout layout_item;
		}

		/**
		 * Reassigned in each getView call to the holder of the row being bound, so it always
		 * refers to the current row.
		 */
		private myHolder holder = new myHolder();
		private LayoutInflater _mInflater = LayoutInflater.from(Activity_MingRenTang.this);

		private Context context;

		public MingRenAdapter() {
			context = Activity_MingRenTang.this;
		}

		@Override
		public int getCount() {
			// Reads mingrenVec directly; the adapter is only created after code 200, once the list
			// has been set.
			return mingrenVec.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final FollowerInfo model = mingrenVec.get(position);
			// New rows are inflated and their views cached in a holder stored as the tag; recycled
			// rows reuse that tag and skip the lookups.
			if (convertView == null) {
				convertView = _mInflater.inflate(R.layout.item_quanzi_guanzhu,
						null);
				holder = new myHolder();
				holder.img_uservip = (ImageView) convertView
						.findViewById(R.id.img_uservip);
				holder.tv_username = (TextView) convertView
						.findViewById(R.id.tv_username);
				holder.tv_user_count = (TextView) convertView
						.findViewById(R.id.tv_user_count);
				holder.layout_item = (LinearLayout) convertView
						.findViewById(R.id.layout_item);
				holder.img_guanzhu = (ImageView) convertView
						.findViewById(R.id.img_guanzhu);
				holder.img_dingyue = (ImageView) convertView
						.findViewById(R.id.img_dingyue);
				convertView.setTag(holder);
			} else {
				holder = (myHolder) convertView.getTag();
			}

			// Rows alternate colours: odd positions such as 3 get item_paihang_bg, and even
			// positions get white.
			if (position % 2 == 1) {
				holder.layout_item.setBackgroundColor(getResources().getColor(
						R.color.item_paihang_bg));
			} else {
				holder.layout_item.setBackgroundColor(getResources().getColor(
						R.color.white));
			}

			// The avatar view is not cached in the holder, so it is looked up on every bind.
			// Picasso loads it cropped to a circle, with defaulthead shown until it arrives.
			ImageView img_userhead = (ImageView) convertView
					.findViewById(R.id.img_userhead);
			Picasso.with(context).load(model.photo_url)
					.placeholder(R.drawable.defaulthead)
					.transform(new CircleTransform()).into(img_userhead);
			img_userhead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the signed-in user's own avatar does nothing; any other opens
					// Activity_YongHuZhuYe with the id under "userid".
					if (model.user_id != sp.getInt("user_id", 0)) {
						Intent intent = new Intent();
						intent.setClass(Activity_MingRenTang.this, Activity_YongHuZhuYe.class);
						intent.putExtra("userid", model.user_id);
						startActivity(intent);
					}
				}
			});

			holder.img_uservip.setVisibility(View.GONE);
			holder.tv_username.setText(model.username);
			holder.tv_user_count.setText(model.jingcai_cnt + " "
					+ context.getResources().getString(R.string.recommend_race_count)
					+ " | " + model.dongtai_cnt + " "
					+ context.getResources().getString(R.string.news));

			// The follow button is hidden on the user's own row. A flag other than 0 or 1 leaves
			// whatever image the recycled row had.
			if (model.user_id == sp.getInt("user_id", 0)) {
				holder.img_guanzhu.setVisibility(View.GONE);
			} else {
				holder.img_guanzhu.setVisibility(View.VISIBLE);
				if (model.is_followed == 1) {// 当前用户已关注
					holder.img_guanzhu.setImageResource(R.drawable.followed);
				} else if (model.is_followed == 0) {
					holder.img_guanzhu.setImageResource(R.drawable.follow);
				}
			}

			// The flag picks unfollow or follow. The icon only changes after the handler receives
			// a success code and refreshes the list.
			holder.img_guanzhu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (model.is_followed == 1) {
						UnFollowUser(model.user_id);
					} else {
						FollowUser(model.user_id + "");
					}
				}
			});

			if (model.user_id == sp.getInt("user_id", 0)) {
				holder.img_dingyue.setVisibility(View.GONE);
			} else {
				holder.img_dingyue.setVisibility(View.VISIBLE);

				if (model.is_subscribed == 1) {
					holder.img_dingyue
							.setImageResource(R.drawable.btn_dingyue_yes_1);
				} else {
					holder.img_dingyue
							.setImageResource(R.drawable.btn_dingyue_no_1);
				}
			}

			// Unsubscribing is sent at once, but subscribing first asks for confirmation. Only the
			// done button sends the request; cancel just closes the dialog.
			holder.img_dingyue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (model.is_subscribed == 1) {
						UserUnSubscribe(model.user_id);
					} else {
						Dialog_Model.Builder builder = new Dialog_Model.Builder(
								Activity_MingRenTang.this);
						builder.setCannel(true);
						builder.setMessage(getResources().getString(
								R.string.subscribe_tips));
						builder.setNegativeButton(getResources().getString(
								R.string.cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								UserSubscribe(model.user_id);
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				}
			});

			return convertView;
		}
	}
}
