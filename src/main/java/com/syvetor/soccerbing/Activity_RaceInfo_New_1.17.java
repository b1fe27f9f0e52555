package com.syvetor.soccerbing;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.EventsgraphInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import java.util.HashMap;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements OnClickListener,
		OnRefreshAndLoadListener {

	private SharedPreferences sp;

	private Context _context = null;

	private HashMap<String, Vector<PictureInfo>> advertHashMap;

	private RelativeLayout layout_all,layout_shijianzhou;

	private  ImageView img_ad_zhishu, img_ad_zhishu_close, img_ad_siheyi,
			img_ad_siheyi_close, img_ad_jingcai, img_ad_jingcai_close;

	private RaceViewInfo raceViewInfo;


	/**
	 * Shows the "odds" ad from advertHashMap, using only the first entry of the list.
	 * setView_AD_SiheYi and setView_AD_JingCai do the same for "fourinone" and "pickandwin".
	 */
	private void setView_AD_ZhiShu()
	{

		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;

		Vector<PictureInfo> pictureInfos = (Vector<PictureInfo>) advertHashMap
				.get("odds");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}
		// Both the image and its close button are hidden when there is no picture or the user is a
		// VIP. A missing "is_vip" key reads as 0, which means not a VIP.
		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_zhishu.setVisibility(View.GONE);
			img_ad_zhishu_close.setVisibility(View.GONE);
		}
		else
		{
			img_ad_zhishu.setVisibility(View.VISIBLE);
			img_ad_zhishu_close.setVisibility(View.VISIBLE);

			// Ad images are never written to Glide's disk cache, so each show loads them again
			// unless they are still in memory.
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			// These copies exist because the listener below can only capture effectively final
			// locals, and ad_url and the others are assigned twice.
			String raceinfo_zhishu_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;


			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_zhishu);

			img_ad_zhishu.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// An ad with a picture but an empty url is shown but does nothing when
					// clicked.
					if (!raceinfo_zhishu_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_zhishu_url,ad_title1);
					}
				}
			});

			// The close button never hides the ad. It only offers the VIP purchase, which is what
			// removes ads on the next call.
			img_ad_zhishu_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									// Without Google Play support a tip dialog is shown instead of
									// the payment screen.
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									// The first dialog is dismissed on both paths, after the
									// payment screen or the tip has been opened.
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});

		}
	}

	/**
	 * Same rules as setView_AD_ZhiShu, for the "fourinone" entry.
	 */
	private void setView_AD_SiheYi()
	{
		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;
		Vector<PictureInfo> pictureInfos = (Vector<PictureInfo>) advertHashMap
				.get("fourinone");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}
		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_siheyi.setVisibility(View.GONE);
			img_ad_siheyi_close.setVisibility(View.GONE);

		}
		else
		{
			img_ad_siheyi.setVisibility(View.VISIBLE);
			img_ad_siheyi_close.setVisibility(View.VISIBLE);

			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			String raceinfo_siheyi_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;
			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_siheyi);

			img_ad_siheyi.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!raceinfo_siheyi_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_siheyi_url,ad_title1);
					}
				}
			});

			img_ad_siheyi_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});

		}

	}

	/**
	 * Same rules as setView_AD_ZhiShu, for the "pickandwin" entry.
	 */
	private void setView_AD_JingCai()
	{

		String ad_pic = "", ad_url = "", ad_title = "";
		int open_in_app = 0;
		Vector<PictureInfo> pictureInfos = (Vector<PictureInfo>) advertHashMap
				.get("pickandwin");
		if (pictureInfos != null && pictureInfos.size() > 0)
		{

			ad_pic = pictureInfos.get(0).pic;
			ad_url = pictureInfos.get(0).url;
			open_in_app = pictureInfos.get(0).open_in_app;
			ad_title = pictureInfos.get(0).title;


		}

		if (ad_pic.equals("") || sp.getInt("is_vip", 0) > 0)
		{
			img_ad_jingcai.setVisibility(View.GONE);
			img_ad_jingcai_close.setVisibility(View.GONE);

		}
		else
		{
			img_ad_jingcai.setVisibility(View.VISIBLE);
			img_ad_jingcai_close.setVisibility(View.VISIBLE);

			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.ad_default);

			String raceinfo_jingcai_url = ad_url;
			int open_in_app1=open_in_app;
			String ad_title1=ad_title;
			Glide.with(_context).load(ad_pic).apply(options)
					.into(img_ad_jingcai);

			img_ad_jingcai.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!raceinfo_jingcai_url.equals(""))
					{
						MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this,open_in_app1,raceinfo_jingcai_url,ad_title1);
					}
				}
			});
			img_ad_jingcai_close.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(
							Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage("VIP can close it");
					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("Become an VIP",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									if(MarketUtils.CheckSupportGooglePlay(Activity_RaceInfo_New_1.this))
									{
										Intent intent = new Intent();
										intent.setClass(Activity_RaceInfo_New_1.this, Activity_PayVIP.class);
										startActivity(intent);
									}
									else
									{
										Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
										builder.setCannel(true);
										builder.setMessage(getResources().getString(R.string.zhifu_tip));
										builder.setPositiveButton(getResources().getString(R.string.done),
												new DialogInterface.OnClickListener()
												{
													public void onClick(DialogInterface dialog,int which)
													{
														dialog.dismiss();
													}
												});
										builder.create().show();

									}
									dialog.dismiss();
								}
							});

					builder.create().show();

				}
			});
		}

	}

	/**
	 * Compares the current line and odds with the first ones for one market; type 1-6 select the
	 * handicap, over/under or hcb market, half or full time, and 7 the full-time win odds. It
	 * returns 1 if the odds rose, -1 if they fell, 0 if the line itself moved, and 100 for no
	 * change, no data or an unknown type.
	 */
	private int GetTrend(int type)
	{
		if (type == 1)//亚盘-让球-半场
		{
			// "-" on either side means there is no line, which reads as "no change" (100) instead
			// of a comparison.
			if(raceViewInfo.panKouInfo_half.hrf.equals("-") || raceViewInfo.panKouInfo_half_first.hrf.equals("-"))
			{
				return 100;
			}
			// Lines are compared after MarketUtils.JiSuanPankou, so two strings for the same line
			// count as equal; the odds are compared only when the line is unchanged.
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hrf).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hrf)))
			{
				if(raceViewInfo.panKouInfo_half.hrfsp>raceViewInfo.panKouInfo_half_first.hrfsp)
				{

					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hrfsp==raceViewInfo.panKouInfo_half_first.hrfsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 2)//亚盘-让球-全场
		{
			if(raceViewInfo.panKouInfo_full.hrf.equals("-") || raceViewInfo.panKouInfo_full_first.hrf.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hrf).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hrf)))
			{
				if(raceViewInfo.panKouInfo_full.hrfsp>raceViewInfo.panKouInfo_full_first.hrfsp)
				{
					return 1;
				}
				else
				{

					if(raceViewInfo.panKouInfo_full.hrfsp==raceViewInfo.panKouInfo_full_first.hrfsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 3)//亚盘-大小-半场
		{
			if(raceViewInfo.panKouInfo_half.hdx.equals("-") || raceViewInfo.panKouInfo_half_first.hdx.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hdx).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hdx)))
			{
				if(raceViewInfo.panKouInfo_half.hdxsp>raceViewInfo.panKouInfo_half_first.hdxsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hdxsp==raceViewInfo.panKouInfo_half_first.hdxsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 4)//亚盘-大小-全场
		{
			if(raceViewInfo.panKouInfo_full.hdx.equals("-") || raceViewInfo.panKouInfo_full_first.hdx.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hdx).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hdx)))
			{
				if(raceViewInfo.panKouInfo_full.hdxsp>raceViewInfo.panKouInfo_full_first.hdxsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_full.hdxsp==raceViewInfo.panKouInfo_full_first.hdxsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 5)//hcb-半场
		{
			if(raceViewInfo.panKouInfo_half.hcb.equals("-") || raceViewInfo.panKouInfo_half_first.hcb.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half.hcb).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_half_first.hcb)))
			{
				if(raceViewInfo.panKouInfo_half.hcbsp>raceViewInfo.panKouInfo_half_first.hcbsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_half.hcbsp==raceViewInfo.panKouInfo_half_first.hcbsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 6)//hcb-全场
		{
			if(raceViewInfo.panKouInfo_full.hcb.equals("-") || raceViewInfo.panKouInfo_full_first.hcb.equals("-"))
			{
				return 100;
			}
			if(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full.hcb).equals(MarketUtils.JiSuanPankou(raceViewInfo.panKouInfo_full_first.hcb)))
			{
				if(raceViewInfo.panKouInfo_full.hcbsp>raceViewInfo.panKouInfo_full_first.hcbsp)
				{
					return 1;
				}
				else
				{
					if(raceViewInfo.panKouInfo_full.hcbsp==raceViewInfo.panKouInfo_full_first.hcbsp)
					{
						return 100;
					}
					else
					{
						return -1;
					}

				}
			}
			else
			{
				return 0;
			}
		}
		else if (type == 7)//胜平负-胜-全场
		{
			// This type has no "-" check and compares the win odds directly, so it never returns
			// 0.
			if(raceViewInfo.panKouInfo_full.spf_win>raceViewInfo.panKouInfo_full_first.spf_win)
			{
				return 1;
			}
			else
			{
				if(raceViewInfo.panKouInfo_full.spf_win==raceViewInfo.panKouInfo_full_first.spf_win)
				{
					return 100;
				}
				else
				{
					return -1;
				}

			}

		}
		else
		{
			// Any type outside 1..7 gets the same 100 as "no change", so callers cannot tell the
			// two apart.
			return 100;
		}

	}

	/**
	 * Returns the win, draw or lose drawable for the final score, seen from team uid's side.
	 * Returns 0 when uid is neither the host nor the guest, so callers must treat 0 as "no icon".
	 */
	private int GetRaceResultByDiaryInfo(int uid,DiaryInfo diaryInfo)
	{
		int result=0;
		if(uid == diaryInfo.host_id)
		{
			if(diaryInfo.race_end.host_goal>diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.win;
			}
			else if(diaryInfo.race_end.host_goal==diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.fie;
			}
			else
			{
				if(diaryInfo.race_end.host_goal<diaryInfo.race_end.guest_goal)
				{
					result = R.drawable.lose;
				}
			}

		}
		else if(uid == diaryInfo.guest_id)
		{
			if(diaryInfo.race_end.host_goal>diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.lose;
			}
			else if(diaryInfo.race_end.host_goal==diaryInfo.race_end.guest_goal)
			{
				result = R.drawable.fie;
			}
			else
			{
				if(diaryInfo.race_end.host_goal<diaryInfo.race_end.guest_goal)
				{
					result = R.drawable.win;
				}
			}
		}

		return result;
	}

	/**
	 * Draws the match time bar into layout_all (elapsed background, ticks, half-time marker) and
	 * the event icons into layout_shijianzhou. Each call adds views and never removes old ones.
	 */
	private void ShowRaceTimeBase(EventsgraphInfo eventsgraphInfo)
	{

		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE); 
		// The bar width is the screen width minus a 10dp margin on each side. The event icons
		// below add the same 10dp back so they line up with the bar.
		int width = wm.getDefaultDisplay().getWidth()- MarketUtils.dip2px(this, 10)*2;

		RelativeLayout.LayoutParams lllayoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams zeroParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		//时间条背景
		ImageView imageView=new ImageView(this);
		double timeDis=DoubleUtils.div(eventsgraphInfo.status, eventsgraphInfo.ml);//已经过时间距离
		// With status 45 and ml 90 the elapsed background covers half the bar width.
		RelativeLayout.LayoutParams siedbg_params=new RelativeLayout.LayoutParams((int)(width*timeDis), LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(siedbg_params);
		imageView.setBackgroundResource(R.drawable.timebase_bg);
		layout_all.addView(imageView);
		//分页点
		int pageCount=raceViewInfo.eventsgraphInfo.ml/5;
		for (int i = 1; i < pageCount; i++)
		{
			// Odd ticks start 8dp down and even ticks 5dp down, so even ticks look longer and the
			// ticks alternate short and long.
			if(i%2==1)
			{
				View view=new View(this);
				RelativeLayout.LayoutParams view_params=new RelativeLayout.LayoutParams(1, LayoutParams.FILL_PARENT);
				view_params.setMargins((int)(width*DoubleUtils.div(i, pageCount)), MarketUtils.dip2px(this, 8), 0, 0);
				view.setBackgroundColor(Color.BLACK);
				view.setLayoutParams(view_params);
				layout_all.addView(view);
			}
			else
			{
				View view=new View(this);
				RelativeLayout.LayoutParams view_params=new RelativeLayout.LayoutParams(1, LayoutParams.FILL_PARENT);
				view_params.setMargins((int)(width*DoubleUtils.div(i, pageCount)), MarketUtils.dip2px(this, 5), 0, 0);
				view.setBackgroundColor(Color.BLACK);
				view.setLayoutParams(view_params);
				layout_all.addView(view);
			}
		}

		//半场标志
		ImageView imageView0h=new ImageView(this);
		RelativeLayout.LayoutParams imageView0h_params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, MarketUtils.dip2px(this, 20));
		imageView0h.setImageResource(R.drawable.half);
		imageView0h.setLayoutParams(imageView0h_params);
		// The marker is measured before layout so its own width is known here. The next line needs
		// that width to center it at half the bar.
		imageView0h.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		imageView0h_params.setMargins(width/2-imageView0h.getMeasuredWidth()/2, 0, 0, 0);
		imageView0h.setLayoutParams(imageView0h_params);
		layout_all.addView(imageView0h);

		Vector<EventsInfo> eventsInfos =eventsgraphInfo.eventsInfoVec;
		// left position of the previous event icon
		int left=0;

		// Corner events get an image only when this flag is set. Otherwise they, and any unknown
		// type, still add an empty view and still move left.
		boolean japan_show=sp.getBoolean("xianshi_jiaoqiu", false);
		for (int i = 0; i < eventsInfos.size(); i++)
		{
			EventsInfo eventsInfo=eventsInfos.get(i);

			ImageView img=new ImageView(this);

			RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(MarketUtils.dip2px(this, 14.5f), MarketUtils.dip2px(this, 14.5f));
			if(eventsInfo.type.equals("g"))
			{
				img.setImageResource(R.drawable.timebase_goal_d);
			}
			else if(eventsInfo.type.equals("hg"))
			{
				img.setImageResource(R.drawable.timebase_goal_h);
			}
			else if(eventsInfo.type.equals("gg"))
			{
				img.setImageResource(R.drawable.timebase_goal_g);
			}
			else if(eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc") || eventsInfo.type.equals("grc"))
			{
				img.setImageResource(R.drawable.timebase_red);
			}
			else if(eventsInfo.type.equals("mp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_d);
			}
			else if(eventsInfo.type.equals("hmp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_h);
			}
			else if(eventsInfo.type.equals("gmp"))
			{
				img.setImageResource(R.drawable.timebase_penaltyfail_g);
			}
			else if(eventsInfo.type.equals("gcgc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_d);
			}
			else if(eventsInfo.type.equals("hgc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_h);
			}
			else if(eventsInfo.type.equals("ggc"))
			{
				img.setImageResource(R.drawable.timebase_golacancel_g);
			}
			else if(eventsInfo.type.equals("p"))
			{
				img.setImageResource(R.drawable.timebase_penalty_d);
			}
			else if(eventsInfo.type.equals("hp"))
			{
				img.setImageResource(R.drawable.timebase_penalty_h);
			}
			else if(eventsInfo.type.equals("gp"))
			{
				img.setImageResource(R.drawable.timebase_penalty_g);
			}
			else if(japan_show)
			{
				if(eventsInfo.type.equals("c"))
				{
					img.setImageResource(R.drawable.timebase_corner_h);
				}
				else if(eventsInfo.type.equals("hc"))
				{
					img.setImageResource(R.drawable.timebase_corner_h);
				}
				else if(eventsInfo.type.equals("gc"))
				{
					img.setImageResource(R.drawable.timebase_corner_g);
				}
			}
			
			img.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			
			double eventsDis=DoubleUtils.div(eventsInfo.status, eventsgraphInfo.ml);
			// The icon's center sits at status/ml of the bar, shifted by the 10dp margin. With
			// width 1000px, status 45, ml 90, 10dp = 30px and a 40px icon, left = 500 + 30 - 20 =
			// 510.
			int eventLeft=(int)(width*eventsDis+MarketUtils.dip2px(this, 10)-img.getMeasuredWidth()/2);
			// shift an icon that would sit exactly on the previous one
			if(eventLeft==left)
			{
				// The shift is 5 raw pixels, not dp, and only an exact match with the icon just
				// before is checked. Icons that only partly overlap, or clash with an earlier one,
				// stay where they are.
				eventLeft+=5;
			}
			left=eventLeft;
			// Corner icons take the top row. All other events sit 7dp lower, so a corner and a
			// goal at the same minute do not cover each other.
			if(eventsInfo.type.equals("c")||eventsInfo.type.equals("hc")||eventsInfo.type.equals("gc"))
			{
				layoutParams.setMargins(left, 0, 0, 0);
			}
			else
			{
				layoutParams.setMargins(left, MarketUtils.dip2px(this, 7), 0, 0);
			}
			img.setLayoutParams(layoutParams);
			layout_shijianzhou.addView(img);
		}
	}


}
