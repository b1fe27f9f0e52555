package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Screen for the feed: handles clicks and the swipe list's refresh and load callbacks, lays out
 * picture grids for dynamic posts, and queues goal and corner messages for pushing.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,
		SwipeRecyclerView.OnRefreshAndLoadListener {

	// 待推送的进球、角球消息
	private Vector<PushMsgInfo> pushdataVec;

	private RelativeLayout layout;
	/**
	 * Must hold the screen width in pixels before SetPicture_DongTai runs, since every thumbnail
	 * size is derived from it.
	 */
	private int ScreenWidth;

	// 动态类型的图片
	private void SetPicture_DongTai(final DongTaiInfo model, Context context,
			Vector<PictureInfo> pictures, LinearLayout layout) {

		// Only counts 1 to 6 are handled. An empty list or more than six pictures adds nothing to
		// the container. The parameter named layout hides the field of the same name, so views go
		// into the container that was passed in.
		if (pictures.size() == 1) {
			// A single picture is shown as a square half the screen wide after a 25 dp margin. For
			// example, if ScreenWidth is 1080 and dip2px returns 75, the side is (1080 - 75) / 2 =
			// 502 px.
			int width = (ScreenWidth - MarketUtils.dip2px(context, 25)) / 2;

			// Inflating with a null root drops the layout_* attributes on the item's root view.
			// Its size then comes from the container it is added to.
			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_1, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);

			String url_1 = pictures.get(0).picture_f;
			// Picasso only allows centerCrop after resize. The placeholder stays up until the
			// download finishes or fails.
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);

			layout.addView(moreView);
			// Every tile opens the viewer with the whole model. The "index" extra is the picture's
			// position in pictures, so the viewer can start at the tapped picture.
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 2) {
			// Grid tiles are a third of the screen after a 30 dp margin. For example, if
			// ScreenWidth is 1080 and dip2px returns 90, the side is (1080 - 90) / 3 = 330 px.
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_3, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			// The unused third cell gets the same square size as the others. This keeps the two
			// visible tiles lined up like a full row of three.
			image_3.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			// The cell is INVISIBLE rather than GONE so it still takes up its space and the row
			// keeps its spacing.
			image_3.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					// The index must match the position read from pictures above, or the viewer
					// opens on the wrong picture.
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 3) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_3, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 4) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);
			// The blank cells get the tile size so the second row matches the first row in height
			// and spacing.
			image_5.setLayoutParams(params2);
			image_6.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			// These cells stay INVISIBLE, not GONE, for the same reason as in the two-picture
			// case.
			image_5.setVisibility(View.INVISIBLE);
			image_6.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 5) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);
			// Only the last cell is padded out when there are five pictures.
			image_6.setLayoutParams(params2);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			String url_5 = pictures.get(4).picture_f;
			Picasso.with(context).load(url_5).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_5);
			image_6.setVisibility(View.INVISIBLE);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		} else if (pictures.size() == 6) {
			int width = (ScreenWidth - MarketUtils.dip2px(context, 30)) / 3;
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);

			View moreView = LayoutInflater.from(this).inflate(
					R.layout.item_picture_6, null);
			ImageView image_1 = (ImageView) moreView.findViewById(R.id.img_1);
			ImageView image_2 = (ImageView) moreView.findViewById(R.id.img_2);
			ImageView image_3 = (ImageView) moreView.findViewById(R.id.img_3);
			ImageView image_4 = (ImageView) moreView.findViewById(R.id.img_4);
			ImageView image_5 = (ImageView) moreView.findViewById(R.id.img_5);
			ImageView image_6 = (ImageView) moreView.findViewById(R.id.img_6);

			String url_1 = pictures.get(0).picture_f;
			Picasso.with(context).load(url_1).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_1);
			String url_2 = pictures.get(1).picture_f;
			Picasso.with(context).load(url_2).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_2);
			String url_3 = pictures.get(2).picture_f;
			Picasso.with(context).load(url_3).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_3);
			String url_4 = pictures.get(3).picture_f;
			Picasso.with(context).load(url_4).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_4);
			String url_5 = pictures.get(4).picture_f;
			Picasso.with(context).load(url_5).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_5);
			String url_6 = pictures.get(5).picture_f;
			Picasso.with(context).load(url_6).placeholder(R.drawable.dongtai_default).resize(width, width).centerCrop()
					.into(image_6);

			layout.addView(moreView);
			image_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 2);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 3);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 4);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			image_6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(Activity_Main_1.this,
							Activity_ShowPicture.class);
					intent.putExtra("index", 5);
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", model);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Must be initialised before ShowPushMsg, which reads it on its first line.
	 */
	private SharedPreferences sp;

	/**
	 * Builds one push message per match from itemlist, then hands off to the worker thread. If no
	 * item is flagged, the task is still queued with an empty vector.
	 */
	private void ShowPushMsg(Vector<ScoreInfo> itemlist) {

		// A missing isInMain key counts as true, so it does not block pushing. A missing isInApp
		// key counts as false, so it does.
		if (!sp.getBoolean("isInMain", true))
			return;
		if (!sp.getBoolean("isInApp", false))
			return;

		// Each call replaces the vector, so messages from an earlier call that were not pushed yet
		// are dropped. The vector is filled completely before the task is queued.
		this.pushdataVec = new Vector<PushMsgInfo>();

		for (int idx = 0; idx < itemlist.size(); idx++) {

			ScoreInfo module = itemlist.get(idx);
			PushMsgInfo pushinfo = new PushMsgInfo();
			// A goal takes precedence over a corner, so a match flagged for both yields only the
			// goal message.
			if (module.hostgoal || module.guestgoal) // 进球
			{
				// 1 means the host side and 2 means the guest side. If both sides are flagged, the
				// host wins.
				if (module.hostgoal)
					pushinfo.is_goal = 1;
				else if (module.guestgoal)
					pushinfo.is_goal = 2;
				pushinfo.race_id = module.id;
				pushinfo.push_type = "goal";
				pushinfo.leagueName = module.leagueFullName;
				pushinfo.hostName = module.host_name;
				pushinfo.guestName = module.guest_name;
				// realLiveInfo must be non-null for any flagged item, or this line throws.
				pushinfo.host_goal = module.realLiveInfo.hg;
				pushinfo.guest_goal = module.realLiveInfo.gg;
				pushinfo.status = module.status;
				pushdataVec.add(pushinfo);
			} else if (module.hostcorner || module.guestcorner) // 角球
			{
				if (module.hostcorner)
					pushinfo.is_goal = 1;
				else if (module.guestcorner)
					pushinfo.is_goal = 2;
				pushinfo.race_id = module.id;
				pushinfo.push_type = "corner";
				pushinfo.leagueName = module.leagueFullName;
				pushinfo.hostName = module.host_name;
				pushinfo.guestName = module.guest_name;
				// For corners, the host_goal and guest_goal fields carry corner counts, not goals.
				pushinfo.host_goal = module.realLiveInfo.hc;
				pushinfo.guest_goal = module.realLiveInfo.gc;
				pushinfo.status = module.status;
				pushdataVec.add(pushinfo);
			}
		}

		// 交给工作线程处理
		mWorkerThread.executeTask("");
	}

	/**
	 * Must be set before ShowPushMsg reaches its final call, which uses it without a null check.
	 */
	public WorkerThread mWorkerThread;
}
