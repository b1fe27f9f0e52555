package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Main feed screen. It hosts the swipe list of posts with a rotating banner, and handles refresh
 * and load requests through OnRefreshAndLoadListener.
 */
public class Activity_Main_1 extends Activity implements OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener
{
	private Context mContext;
	
	private SharedPreferences sp;
	private String token;
	
	private Vector<DongTaiInfo> dongtaiInfoVec_wgzd;
	private Vector<DongTaiInfo_1> dongtaiInfoVec_wgzd_show;
	private Vector<BannerInfo> zhuantiVec;
	/**
	 * Server-side total of feed entries. The footer spinner stops once the loaded count reaches
	 * it.
	 */
	private int total_wgzd=0;
	
	private RelativeLayout layout;
	private TextView tv_leagueName;
	private TextView tv_status;
	
	private String ban;
	private String quan;
	private String wei;
	private String chu;

	private int ScreenWidth=0;
	
	
	/**
	 * Caches the match view built for each post id so rebinding a row reuses it instead of
	 * inflating again.
	 */
	private HashMap<Integer,View> dongtaiHashMap_me;
	private Handler lunboHandler=null;

	public ViewPager viewpager_lunbo;
	private Timer timer;
	/**
	 * Set once the banner timer is scheduled, so later rebinds do not schedule it again.
	 */
	public boolean is_lunbo=false;
	/**
	 * Current banner index. The Timer thread advances it, and its value travels to the main thread
	 * in each Message.
	 */
	private int currentItem=0;
	
	/**
	 * Feed adapter that binds the banner, topic, ad, post and footer rows by holder type. Every
	 * branch resets the visibility of the views it owns, because holders are recycled across posts
	 * of different kinds.
	 */
	public class DongTaiMeAdapter extends SwipeRecyclerViewAdapter
	{
		private Context context;
		private LayoutInflater _mInflater;
		
		public DongTaiMeAdapter()
		{
			context=Activity_Main_1.this;
			_mInflater=LayoutInflater.from(Activity_Main_1.this);
		}
		
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position)
		{
			if (holder instanceof FooterViewHolder)
			{
				FooterViewHolder footHolder = (FooterViewHolder) holder;
                // The spinner is hidden once the loaded count reaches total_wgzd. With total_wgzd
                // still at its initial 0, the footer is hidden on the very first bind. It only
                // rotates when visible and loading is not complete.
                if (dongtaiInfoVec_wgzd.size() >= total_wgzd)
                {
						footHolder.footerRiv.setVisibility(View.GONE);
				}
                else 
                {
            		if (footHolder.footerRiv.getVisibility()==View.VISIBLE && !isComplete)
                	{
            			footHolder.footerRiv.startRotate();
                	}
				}
			}
			else if (holder instanceof ItemViewHolder_lunbo)
			{
				if (zhuantiVec!=null && zhuantiVec.size()>0)
				{
					viewpager_lunbo.setVisibility(View.VISIBLE);
					
					// This local ScreenWidth shadows the field of the same name. The banner is
					// sized from the live display width, while the race and picture views further
					// down use the field.
					int ScreenWidth=((WindowManager) Activity_Main_1.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
					// The height is three elevenths of the width, giving an 11:3 banner. For a
					// 1080-pixel display the quotient is 98.18 and the int cast truncates 294.54
					// to a height of 294.
					double h=DoubleUtils.div(ScreenWidth, 11);
					
					int height=(int)(3*h);
					LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenWidth, height);
					viewpager_lunbo.setLayoutParams(layoutParams);
					viewpager_lunbo.setPadding(0,0,0,0);
					
					List listimg = new ArrayList<ImageView>();
					for (int i = 0; i < zhuantiVec.size(); i++)
					{
						BannerInfo tempModel=zhuantiVec.get(i);
						String image=tempModel.image;
						
						ImageView lunboImageView = new ImageView(Activity_Main_1.this);
						
						// Each image is resized to exactly the pager's width and height and
						// center-cropped, so banners of other proportions fill the 11:3 area
						// without distortion.
						Picasso.with(Activity_Main_1.this).load(image)
						.resize(ScreenWidth,height).centerCrop()
						.into(lunboImageView);
				    	listimg.add(lunboImageView);
					}
					MyViewPagerAdapter adapter = new MyViewPagerAdapter(listimg);
					viewpager_lunbo.setAdapter(adapter);
					// The page limit equals the banner count, so the ViewPager keeps every banner
					// page alive and does not destroy and reload images while it cycles.
					viewpager_lunbo.setOffscreenPageLimit(zhuantiVec.size());
					
					// The banner row is bound again each time it scrolls back into view or the
					// list is refreshed. is_lunbo lets only one repeating task be scheduled.
					// Without it, every rebind would add another task and the banner would advance
					// several times per period. Nothing in this adapter clears the flag again.
					if (!is_lunbo)
					{
						is_lunbo=true;
						
						// advance the banner every 5 seconds, wrapping back to the start
						timer.schedule(new TimerTask()
						{
							@Override
							public void run()
							{
								Message msg=new Message();
							    msg.what=0;
							    // After the last banner the index wraps to -1, not 0. With three
							    // banners the values sent are 1, 2, -1, 0, 1 and so on, so
							    // lunboHandler receives -1 on the tick after the last page and 0
							    // on the tick after that. The wrap point is read from
							    // zhuantiVec.size() on every tick.
							    if (currentItem==zhuantiVec.size()-1)
							    {
							    	currentItem=-1;
								}
							    else 
							    {
							    	currentItem++;
								}
								msg.arg1=currentItem;
								lunboHandler.sendMessage(msg);
							}
						},5000,5000);
					}
				} 
				else 
				{
					viewpager_lunbo.setVisibility(View.GONE);
				}
			}
			else if (holder instanceof ItemViewHolder_zt)//专题
			{
				// The topic row indexes dongtaiInfoVec_wgzd_show by adapter position, so that
				// vector must hold an entry at every content position, and the entry's dongtaiInfo
				// must be non-null.
				final DongTaiInfo tempModel_zhuanti=dongtaiInfoVec_wgzd_show.get(position).dongtaiInfo;
				ItemViewHolder_zt itemViewHolder_zt=(ItemViewHolder_zt) holder;
				
				itemViewHolder_zt.layout_item.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						Intent intent=new Intent();
						intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
						
						Bundle bundle=new Bundle();
						// The whole topic model is passed as a Serializable extra, so DongTaiInfo
						// and everything it references must stay serializable.
						bundle.putSerializable("model", tempModel_zhuanti);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				
				// Only the first picture is used as the topic cover. With no pictures the
				// ImageView keeps whatever the recycled holder showed before.
				if (tempModel_zhuanti.pictureVec!=null && tempModel_zhuanti.pictureVec.size()>0)
				{
					PictureInfo tempModel_img=tempModel_zhuanti.pictureVec.get(0);
					String pic_t=tempModel_img.picture_t;
					Picasso.with(context).load(pic_t).fit().placeholder(R.drawable.zhuanti_default).into(itemViewHolder_zt.img_pic);
				}
				
				itemViewHolder_zt.tv_title.setText(tempModel_zhuanti.title);
				itemViewHolder_zt.tv_summary.setText(tempModel_zhuanti.summary);
				itemViewHolder_zt.tv_username.setText(tempModel_zhuanti.username);
				
				// Today is formatted in the device's default time zone and compared by its first
				// 10 characters, "yyyy/MM/dd". add_time must use the same slash layout and be at
				// least 16 characters long, or substring throws. A post from today shows
				// characters 11 to 16 ("HH:mm"); older posts show characters 5 to 10 ("MM/dd").
				String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				String addTime_day=dateNow.substring(0, 10);
				String day=tempModel_zhuanti.add_time.substring(0, 10);
				String time="";
				if (addTime_day.equals(day)) 
				{
					time=tempModel_zhuanti.add_time.substring(11, 16);
				}
				else 
				{
					time=tempModel_zhuanti.add_time.substring(5, 10);
				}
				itemViewHolder_zt.tv_time.setText(time);
				
				itemViewHolder_zt.tv_commont_cnt.setText(""+tempModel_zhuanti.comment_cnt);
				
				// Posts by user_id 35439 get no operation menu and the yinglilv_zheng name color.
				// Every other author gets the menu and yinglilv_fu. Both branches set both
				// properties because holders are recycled between rows.
				if (tempModel_zhuanti.user_id==35439) 
				{
					itemViewHolder_zt.img_operation.setVisibility(View.GONE);
					itemViewHolder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else 
				{
					itemViewHolder_zt.img_operation.setVisibility(View.VISIBLE);
					itemViewHolder_zt.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				itemViewHolder_zt.img_operation.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Every action in these rows goes through the same gate: a null or empty
						// token redirects to Activity_Login and the tap is otherwise ignored.
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						if (tempModel_zhuanti.is_followed==1)
						{
							// The third builder argument is 2 when the viewer already follows the
							// author and 1 otherwise. The sixth argument is always 1 here.
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 2, tempModel_zhuanti.user_id, tempModel_zhuanti.id,1,tempModel_zhuanti.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						else 
						{
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 1, tempModel_zhuanti.user_id, tempModel_zhuanti.id,1,tempModel_zhuanti.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						
					}
				});
			}
			else if (holder instanceof ItemViewHolder_ad)//广告
			{
				PictureInfo pictureInfo=dongtaiInfoVec_wgzd_show.get(position).pictureInfo;
				final String pic=pictureInfo.pic;
				final String pengyouquan_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;
				
				// Ads show only for a non-empty image URL and a user whose is_vip is 0 or lower. A
				// missing preference reads as 0, so users without that key see ads. pic must not
				// be null, since equals is called on it.
				if (!pic.equals("") && sp.getInt("is_vip", 0)<=0)
				{
					ItemViewHolder_ad itemViewHolder_ad=(ItemViewHolder_ad) holder;
					
					itemViewHolder_ad.img_ad.setVisibility(View.VISIBLE);
					itemViewHolder_ad.img_ad_close.setVisibility(View.VISIBLE);
					
					// DiskCacheStrategy.NONE keeps ad images out of Glide's disk cache, so every
					// new session loads the current creative from the network.
					RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ad_default);
					Glide.with(mContext).load(pic).apply(options).into(itemViewHolder_ad.img_ad);
	       	        
					itemViewHolder_ad.img_ad.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							// An empty URL makes the ad image a dead tap instead of passing an
							// empty link to OpenAdByType.
							if (!pengyouquan_url.equals(""))
							{
								MarketUtils.OpenAdByType(context, open_in_app, pengyouquan_url,ad_title);
							}
						}
					});
					
					// The close button never hides the ad. It only offers the VIP purchase screen,
					// and Cancel just dismisses the dialog.
					itemViewHolder_ad.img_ad_close.setOnClickListener(new OnClickListener() 
					{
						@Override
						public void onClick(View v)
						{
							Dialog_Model.Builder builder=new Dialog_Model.Builder(context);
							builder.setCannel(true);
							builder.setMessage("VIP can close it");
							builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface arg0, int arg1)
								{
									arg0.dismiss();
								}
							});
							builder.setPositiveButton("Become an VIP", new android.content.DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									Intent intent=new Intent();
									intent.setClass(context, Activity_PayVIP.class);
									startActivity(intent);
									dialog.dismiss();
								}
							});
							builder.create().show();
						}
					});
					
				}
				else 
				{
					ItemViewHolder_ad itemViewHolder_ad=(ItemViewHolder_ad) holder;
					itemViewHolder_ad.img_ad.setVisibility(View.GONE);
					itemViewHolder_ad.img_ad_close.setVisibility(View.GONE);
				}
			}
			else if (holder instanceof ItemViewHolder)
			{
				final DongTaiInfo model=dongtaiInfoVec_wgzd_show.get(position).dongtaiInfo;
				
				// 用户头像
				RequestCreator requestCreator=Picasso.with(context).load(model.photo_url)
						.placeholder(R.drawable.defaulthead)
						.transform(new CircleTransform());
				ItemViewHolder item=(ItemViewHolder) holder;
				requestCreator.into(item.img_userhead);
				item.img_uservip.setVisibility(View.GONE);
				
				item.img_userhead.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						// Tapping one's own avatar sends the "com.syvetor.soccerbing.gerenzhuye"
						// broadcast instead of opening a profile screen. A missing stored user_id
						// reads as 0.
						if (model.user_id==sp.getInt("user_id", 0)) 
						{
							Intent intent=new Intent();
							intent.setAction("com.syvetor.soccerbing.gerenzhuye");
							sendBroadcast(intent);
						}
						else 
						{
							// Author 35439 opens Activity_ZhuanTi_GuanFang instead of the normal
							// user page.
							if (model.user_id==35439)
							{
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_GuanFang.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
								return;
							}
							else 
							{
								Intent intent=new Intent();
								intent.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
								intent.putExtra("userid", model.user_id);
								startActivity(intent);
							}
						}
					}
				});
				
				item.layout_item.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						// Posts with new_editor equal to 1 open the topic detail screen; all
						// others open the plain post detail. Both receive only the post id.
						if (model.new_editor==1)
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
						else 
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
							intent.putExtra("dongtai_id", model.id);
							startActivity(intent);
						}
					}
				});
				
				if (model.user_id==35439) 
				{
					item.img_operation.setVisibility(View.GONE);
					item.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				}
				else 
				{
					item.img_operation.setVisibility(View.VISIBLE);
					item.tv_username.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}
				
				// 操作img
				item.img_operation.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (token==null || token.equals(""))
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
							return;
						}
						
						if (model.user_id==sp.getInt("user_id", 0))
						{
							// The viewer's own post passes 3. Other authors pass 2 or 1 depending
							// on is_followed, as in the topic row.
							Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 3, model.user_id, model.id,1,model.is_closed);
							builder.setCannel(true);
							builder.create().show();
						}
						else 
						{
							if (model.is_followed==1)
							{
								Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 2, model.user_id, model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
							else 
							{
								Dialog_OperateDongTai.Builder builder=new Dialog_OperateDongTai.Builder(Activity_Main_1.this, Activity_Main_1.this, 1, model.user_id, model.id,1,model.is_closed);
								builder.setCannel(true);
								builder.create().show();
							}
						}
					}
				});
				
				item.tv_username.setText(model.username);
				
				
				//榜单类型
				if (model.is_liansaizixun==1)
				{
					item.tv_bangdan.setVisibility(View.VISIBLE);
					item.tv_bangdan.setTextColor(getResources().getColor(R.color.dongtai_league_bg));
					item.tv_bangdan.setText("#"+model.leagueInfo.name);
					
					item.tv_bangdan.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
							intent.putExtra("league_name", model.leagueInfo.name);
							intent.putExtra("league_id", model.leagueInfo.id);
							startActivity(intent);
						}
					});
				}
				else 
				{
					// Other posts show the ranking label from MarketUtils, colored yinglilv_zheng
					// when GetUserBangDanType returns true and raceview_lishi_blue otherwise.
					String bangdanType=MarketUtils.GetUserBangDan_All(Activity_Main_1.this, model.bangdan_type, model.bangdan_order,model.bangdan_is_inplay);
					item.tv_bangdan.setText(bangdanType);
					if (MarketUtils.GetUserBangDanType(model.bangdan_type)) 
					{
						item.tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					}
					else 
					{
						item.tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					}
				}
					
				// 置顶img
				if (model.is_user_top==1 || model.is_top==1)
				{
					item.img_is_top.setVisibility(View.VISIBLE);
				}
				else 
				{
					item.img_is_top.setVisibility(View.GONE);
				}
				
				String time="";
				if (model.sync_type.equals("race_comment"))
				{
					String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					String addTime_day=dateNow.substring(0, 10);
					String day=model.add_time.substring(0, 10);
				
					if (addTime_day.equals(day)) 
					{
						time=model.add_time.substring(11, 16);
					}
					else 
					{
						time=model.add_time.substring(5, 10);
					}
					
					String race_status="";
					String race_start="";
					// race_status is expected as two '#'-separated parts. When the second part
					// equals wei, ban or quan, a fixed label is used. Otherwise a first part of
					// "F" or "S" picks the half label, with the second part appended as a minute
					// mark. Any other first part, or a split that does not give exactly two parts,
					// leaves race_status empty.
					String[] temp_1=model.commentInfo.race_status.split("#");
					if (temp_1.length==2)
					{
						if (temp_1[1].trim().equals(wei))
						{
							race_status=context.getResources().getString(R.string.sai_qian);
						}
						else if (temp_1[1].trim().equals(ban))
						{
							race_status=context.getResources().getString(R.string.zhong_chang);
						}
						else if (temp_1[1].trim().equals(quan))
						{
							race_status=context.getResources().getString(R.string.sai_hou);
						}
						else 
						{
							if (temp_1[0].trim().equals("F"))
							{
								race_status=context.getResources().getString(R.string.shang_ban_chang)+" "+temp_1[1].trim()+"'";
							}
							else if (temp_1[0].trim().equals("S"))
							{
								race_status=context.getResources().getString(R.string.xia_ban_chang)+" "+temp_1[1].trim()+"'";
							}
						}
					}
					
					// race_score is expected as "goals,corners". A split into any count other than
					// two leaves race_start empty, and the score is dropped from the line.
					String[] temp_2=model.commentInfo.race_score.split(",");
					if (temp_2.length==2)
					{
						race_start=context.getResources().getString(R.string.bi_fen)+temp_2[0]+", "+context.getResources().getString(R.string.jiaoqiu)+temp_2[1];
					}
					
					// The time line has five shapes. It is the bare time when both parts are
					// empty, or the score alone in brackets. A status equal to the literal
					// "After", or a status with no score, shows the status alone. Otherwise both
					// appear, separated by a comma.
					if (race_status.equals("") && race_start.equals(""))
					{
						item.tv_time.setText(time);
					}
					else if (race_status.equals(""))
					{
						item.tv_time.setText(time+" ("+race_start+")");
					}
					else if (race_status.equals("After"))
					{
						item.tv_time.setText(time+" ("+race_status+")");
					}
					else if (race_start.equals(""))
					{
						item.tv_time.setText(time+" ("+race_status+")");
					}
					else 
					{
						item.tv_time.setText(time+" ("+race_status+", "+race_start+")");
					}
				}
				else 
				{
					// Plain posts from an earlier day show characters 5 to 16, "MM/dd HH:mm", so
					// they keep the time of day, unlike the race-comment and topic rows, which
					// show only "MM/dd".
					String dateNow=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					String addTime_day=dateNow.substring(0, 10);
					String day=model.add_time.substring(0, 10);
				
					if (addTime_day.equals(day)) 
					{
						time=model.add_time.substring(11, 16);
					}
					else 
					{
						time=model.add_time.substring(5, 16);
					}
					item.tv_time.setText(time);
				}
				
				item.tv_commont_cnt.setText(""+model.comment_cnt);
				
				if (model.is_have_tongbu_race)
				{
					// A synced match with status_num -1 is hidden entirely. Any other value
					// redraws the match view from scratch.
					if (model.diaryInfo_tongbu_race.status_num==-1) 
					{
						item.layout_tongbu_race.setVisibility(View.GONE);
					}
					else 
					{
						item.layout_tongbu_race.setVisibility(View.VISIBLE);
						
						// The container is emptied before the freshly drawn view is added, so a
						// recycled holder never stacks match views from earlier rows.
						item.layout_tongbu_race.removeAllViewsInLayout();
						View view=MarketUtils.DrawRaceView(Activity_Main_1.this, model.diaryInfo_tongbu_race,ScreenWidth);
						item.layout_tongbu_race.addView(view);
						
						if (model.diaryInfo_tongbu_race.status_num!=-1)
						{
							ImageView img_stat=(ImageView) view.findViewById(R.id.img_stat);
							img_stat.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									if (token==null || token.equals(""))
									{
										Intent intent=new Intent();
										intent.setClass(Activity_Main_1.this, Activity_Login.class);
										intent.putExtra("from", "Activity_Main");
										startActivity(intent);
										return;
									}
									
									if (model.diaryInfo_tongbu_race.is_faved==0)
									{
										Fav(model.diaryInfo_tongbu_race.id);
									}
									else if (model.diaryInfo_tongbu_race.is_faved==1)
									{
										UnFav(model.diaryInfo_tongbu_race.id);
									}
								}
							});
						}
					}
				}
				else 
				{
					item.layout_tongbu_race.setVisibility(View.GONE);
				}
				
				
				
				// Each content type sets the visibility of all four media areas and the title.
				// Holders are recycled across types, so leaving one out would show stale content
				// from another post.
				if (model.sync_type.equals("race_comment")) //评论
				{
					item.layout_zhuanfajingcai.setVisibility(View.GONE);
					item.layout_zhuanfapinglun.setVisibility(View.VISIBLE);
					item.img_tupian.setVisibility(View.GONE);
					item.layout_tupian.setVisibility(View.GONE);
					
					item.layout_zhuanfapinglun.removeAllViewsInLayout();
					
					item.tv_title.setVisibility(View.GONE);
					item.tv_content.setVisibility(View.VISIBLE);
					
					String comment_1=model.commentInfo.comment;
					item.tv_content.setText(Html.fromHtml(comment_1));
					
					// Race views are built once per post and cached by model.id. A View can have
					// only one parent, so the cached view is detached from the row that last held
					// it before addView; otherwise addView throws IllegalStateException.
					// removeAllViews empties that whole old container, not just this view, which
					// holds because the container was cleared before the view was added.
					if (dongtaiHashMap_me.containsKey(model.id)) 
					{
						View view=dongtaiHashMap_me.get(model.id);
						ViewGroup parent=(ViewGroup) view.getParent();
						if (parent!=null) 
						{
							parent.removeAllViews();
						}
						item.layout_zhuanfapinglun.addView(view);
					}
					else 
					{
						View raceview=null;
						
						
						// status_num -1 marks a match that is no longer valid. It gets a one-line
						// summary, "short_name  host VS guest  MM/dd", and that check comes before
						// any status comparison.
						if (model.diaryInfo.status_num==-1) //无效比赛
						{
							raceview=_mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							
							TextView tv_content=(TextView) raceview.findViewById(R.id.tv_content);
							
							String leagueName=model.diaryInfo.leaguesInfo.short_name;
							String hostName=model.diaryInfo.hostTeam.name;
							String guestName=model.diaryInfo.guestTeam.name;
							String race_data=model.diaryInfo.race_time.substring(5, 10);
							
							String content=leagueName+"  "+hostName+" VS "+guestName+"  "+race_data;
							tv_content.setText(content);
							
							item.layout_zhuanfapinglun.addView(raceview);
						}
						else 
						{
							// Among valid matches the layout is chosen by the status text alone:
							// equal to quan picks the finished layout, equal to wei the upcoming
							// one, and anything else the live one.
							if (model.diaryInfo.status.equals(quan)) //已结束
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_status);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(""+model.diaryInfo.race_end.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_end.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_end.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_end.guest_corner);
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								// The bracketed table positions appear only when both teams have a
								// position above 0. One missing position hides both.
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								
								// Card counts are shown only when above 0, so a team with no cards
								// shows no empty badge.
								if (model.diaryInfo.race_end.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								// The finished-match layout ignores focus and chooses only between
								// the plain active and normal star.
								if (model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else 
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										// Without a token the star opens the login screen, tagged
										// with the "Activity_Main" source, and no fav request is
										// sent.
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										// Only is_faved values 0 and 1 send a request. Any other
										// value makes the star tap do nothing after the login
										// check.
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								// The handicap line has three parts joined by " / ": chu with a
								// full-width colon and the handicap from JiSuanPankou_1, then the
								// totals line, then the corner line.
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								tv_chupan.setText(pankou);
								
								// The timeline is drawn 20dp narrower than the field ScreenWidth.
								// If dip2px scales by a density of 3.0, a 1080-pixel width leaves
								// 1020 pixels.
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								item.layout_zhuanfapinglun.addView(raceview);
							}
							else if (model.diaryInfo.status.equals(wei)) //即将开始
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_stat);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								tv_hn.setText(model.diaryInfo.hostTeam.name);
								tv_gn.setText(model.diaryInfo.guestTeam.name);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								// The live-video icon shows for any live value other than 0.
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								// focus 1 to 5 picks the numbered small star, active when is_faved
								// is 1 and normal when it is 0. focus 0 picks the plain star. A
								// focus above 5 or below 0, or an is_faved other than 0 or 1,
								// matches no branch and leaves whatever image the inflated layout
								// had.
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								item.layout_zhuanfapinglun.addView(raceview);
							}
							else //直播
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_live=(TextView) raceview.findViewById(R.id.tv_live);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_hp);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								
								// Live status text gets a minute mark appended unless it equals
								// ban, which is shown as is.
								if (model.diaryInfo.status.equals(ban)) 
								{
									tv_time.setText(model.diaryInfo.status);
								}
								else 
								{
									tv_time.setText(model.diaryInfo.status+"'");
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								tv_leagueName.setText(model.diaryInfo.leaguesInfo.name);
								
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hn.setTag(model.diaryInfo.id);
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hg.setText(""+model.diaryInfo.race_data.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_data.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_data.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_data.guest_corner);
								
								if (model.diaryInfo.race_data.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								
								// In the live layout tv_live holds the kickoff time, the first 16
								// characters of race_time, in gray_1.
								tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_live.setTextColor(getResources().getColor(R.color.gray_1));
								// Same star rule as the upcoming layout: focus 1 to 5 picks a
								// numbered icon, 0 the plain one, and any other focus or is_faved
								// value leaves the image unchanged.
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								item.layout_zhuanfapinglun.addView(raceview);
							}
						}
						
						// Tapping the match view of an invalid match only shows a toast. Other
						// matches open the race page with the race id and league name.
						raceview.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								if (model.diaryInfo.status_num==-1)
								{
									Toast.makeText(Activity_Main_1.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						
						// After the first build every later bind of this post reuses this exact
						// view. A change to scores, status or the fav icon appears only after the
						// entry for model.id is removed from dongtaiHashMap_me.
						dongtaiHashMap_me.put(model.id, raceview);
					}
				}
				else if (model.sync_type.equals("jingcai")) //竞猜比赛
				{
					item.layout_zhuanfajingcai.setVisibility(View.VISIBLE);
					item.layout_zhuanfapinglun.setVisibility(View.GONE);
					item.img_tupian.setVisibility(View.GONE);
					item.layout_tupian.setVisibility(View.GONE);
					item.layout_zhuanfajingcai.removeAllViews();
					
					item.tv_title.setVisibility(View.GONE);
					
					// The pick's reason text shows only when it is non-empty and can_view_jingcai
					// is exactly 1; locked or empty reasons hide the content line.
					if (model.jingcaiInfo.reason.equals("")) 
					{
						item.tv_content.setVisibility(View.GONE);
					}
					else 
					{
						if (model.jingcaiInfo.can_view_jingcai==1) 
						{
							item.tv_content.setVisibility(View.VISIBLE);
							item.tv_content.setText(Html.fromHtml(model.jingcaiInfo.reason));
						}
						else 
						{
							item.tv_content.setVisibility(View.GONE);
						}
					}
					
					
					// Same reuse rule as the race-comment branch. Here the cached view is the
					// whole layout_jingcai wrapper, which holds both the pick view and the race
					// view.
					if (dongtaiHashMap_me.containsKey(model.id)) 
					{
						View view=dongtaiHashMap_me.get(model.id);
						ViewGroup parent=(ViewGroup) view.getParent();
						if (parent!=null) 
						{
							parent.removeAllViews();
						}
						item.layout_zhuanfajingcai.addView(view);
					}
					else 
					{
						LinearLayout layout_jingcai=new LinearLayout(Activity_Main_1.this);
						LinearLayout.LayoutParams layoutParams_jingcai=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layout_jingcai.setLayoutParams(layoutParams_jingcai);
						layout_jingcai.setOrientation(LinearLayout.VERTICAL);
						
						View view_jingcai=MarketUtils.DrawJingCaiView(Activity_Main_1.this, model.jingcaiInfo);
						view_jingcai.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// Free picks and picks already viewable open the detail screen
								// without any login check. Only a paid, locked pick requires a
								// token and then offers the purchase dialog.
								if (model.jingcaiInfo.shoufei_coin==0) 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
									// The detail screen receives the first 16 characters of
									// race_time, so race_time must be at least that long.
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
									intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
									intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
									intent.putExtra("from", "canturn");
									
									Bundle bundle=new Bundle();
									bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
									intent.putExtras(bundle);
									startActivity(intent);
								}
								else 
								{
									if (model.jingcaiInfo.can_view_jingcai==1) 
									{
										Intent intent=new Intent();
										intent.setClass(Activity_Main_1.this, Activity_JingCaiDetail.class);
										intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
										intent.putExtra("hostName", model.diaryInfo.hostTeam.name);
										intent.putExtra("guestName", model.diaryInfo.guestTeam.name);
										intent.putExtra("racetime", model.diaryInfo.race_time.substring(0, 16));
										intent.putExtra("from", "canturn");
										
										Bundle bundle=new Bundle();
										bundle.putSerializable("jingcaiInfo", model.jingcaiInfo);
										intent.putExtras(bundle);
										startActivity(intent);
									}
									else 
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										Dialog_Model.Builder builder=new Dialog_Model.Builder(Activity_Main_1.this);
										builder.setCannel(true);
										
										// The coin price from shoufei_coin is formatted into the
										// recommend_buy_tips string, so that resource must hold a
										// placeholder that matches an int.
										String message=String.format(context.getResources().getString(R.string.recommend_buy_tips), model.jingcaiInfo.shoufei_coin);
										builder.setMessage(message);
										builder.setNegativeButton(context.getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface arg0, int arg1)
											{
												arg0.dismiss();
											}
										});
										builder.setPositiveButton(context.getResources().getString(R.string.done), new android.content.DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface arg0, int arg1)
											{
												// The purchase starts before the dialog closes, so
												// BuyJingCai runs whichever button path dismissed
												// nothing else first.
												BuyJingCai(model);
												
												arg0.dismiss();
											}
										});
										builder.create().show();
									}
								}
							}
						});
						
						layout_jingcai.addView(view_jingcai);
						
						View raceview=null;
						// In a pick post the invalid-match view shows only the league short name
						// and uses the dongtai_bg_1 background, unlike the race-comment version.
						if (model.diaryInfo.status_num==-1) //无效比赛
						{
							raceview=_mInflater.inflate(R.layout.item_dongtai_race_wuxiao, null);
							LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
							layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
							
							TextView tv_content=(TextView) raceview.findViewById(R.id.tv_content);
							
							String leagueName=model.diaryInfo.leaguesInfo.short_name;
							String hostName=model.diaryInfo.hostTeam.name;
							String guestName=model.diaryInfo.guestTeam.name;
							String race_data=model.diaryInfo.race_time.substring(5, 10);
							
							String content=leagueName;
							tv_content.setText(content);
							
							layout_jingcai.addView(raceview);
							
							item.layout_zhuanfajingcai.addView(layout_jingcai);
						}
						else 
						{
							if (model.diaryInfo.status.equals(quan)) //已结束
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_yjjs_1, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_status);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								// Pick posts hide the league row and switch to the dongtai_bg_1
								// background, because the pick view above already identifies the
								// match.
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								
								tv_status.setText(model.diaryInfo.status);
								tv_hg.setText(""+model.diaryInfo.race_end.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_end.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_end.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_end.guest_corner);
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_end.host_redcard,model.diaryInfo.race_end.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_end.guest_redcard,model.diaryInfo.race_end.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_end.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_end.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_end.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_end.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_end.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else 
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								tv_chupan.setText(pankou);
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
							else if (model.diaryInfo.status.equals(wei)) //即将开始
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_jjks, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_status=(TextView) raceview.findViewById(R.id.tv_stat);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_gp);
								
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								
								tv_hn.setText(model.diaryInfo.hostTeam.name);
								tv_gn.setText(model.diaryInfo.guestTeam.name);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								tv_time.setText(model.diaryInfo.race_time.substring(0, 16));
								
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
							else //直播
							{
								raceview=_mInflater.inflate(R.layout.item_dongtai_race_zzjx_1, null);
								
								LinearLayout layout_item=(LinearLayout) raceview.findViewById(R.id.layout_item);
								LinearLayout layout_leagueName=(LinearLayout) raceview.findViewById(R.id.layout_leagueName);
								
								TextView tv_leagueName=(TextView) raceview.findViewById(R.id.tv_leagueName);
								TextView tv_time=(TextView) raceview.findViewById(R.id.tv_time);
								TextView tv_hg=(TextView) raceview.findViewById(R.id.tv_hg);
								TextView tv_gg=(TextView) raceview.findViewById(R.id.tv_gg);
								TextView tv_hc=(TextView) raceview.findViewById(R.id.tv_hc);
								TextView tv_gc=(TextView) raceview.findViewById(R.id.tv_gc);
								ImageView img_stat=(ImageView) raceview.findViewById(R.id.img_stat);
								TextView tv_hn=(TextView) raceview.findViewById(R.id.tv_hn);
								TextView tv_hr=(TextView) raceview.findViewById(R.id.tv_hr);
								TextView tv_hy=(TextView) raceview.findViewById(R.id.tv_hy);
								TextView tv_gn=(TextView) raceview.findViewById(R.id.tv_gn);
								
								TextView tv_gr=(TextView) raceview.findViewById(R.id.tv_gr);
								TextView tv_gy=(TextView) raceview.findViewById(R.id.tv_gy);
								TextView tv_chupan=(TextView) raceview.findViewById(R.id.tv_chupan);
								TextView tv_live=(TextView) raceview.findViewById(R.id.tv_live);
								ImageView img_live_video=(ImageView) raceview.findViewById(R.id.img_live_video);
								TextView tv_hp=(TextView) raceview.findViewById(R.id.tv_hp);
								TextView tv_gp=(TextView) raceview.findViewById(R.id.tv_hp);
								RelativeLayout layout_shijianzhou=(RelativeLayout) raceview.findViewById(R.id.layout_shijianzhou);
								
								layout_item.setBackgroundResource(R.drawable.dongtai_bg_1);
								layout_leagueName.setVisibility(View.GONE);
								if (model.diaryInfo.status.equals(ban)) 
								{
									tv_time.setText(model.diaryInfo.status);
								}
								else 
								{
									tv_time.setText(model.diaryInfo.status+"'");
								}
								
								if (model.diaryInfo.live==0)
								{
									img_live_video.setVisibility(View.GONE);
								}
								else 
								{
									img_live_video.setVisibility(View.VISIBLE);
								}
								
								String str1=MarketUtils.InterceptString_1(model.diaryInfo.hostTeam.name,model.diaryInfo.host_pm,model.diaryInfo.race_data.host_redcard,model.diaryInfo.race_data.host_yellowcard);
								tv_hn.setText(str1);
								
								String str2=MarketUtils.InterceptString_1(model.diaryInfo.guestTeam.name,model.diaryInfo.guest_pm,model.diaryInfo.race_data.guest_redcard,model.diaryInfo.race_data.guest_yellowcard);
								tv_gn.setText(str2);
								
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								tv_hn.setTag(model.diaryInfo.id);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hn.setTag(model.diaryInfo.id);
								tv_gn.setTag(model.diaryInfo.leaguesInfo.name);
								
								if (model.diaryInfo.host_pm>0 && model.diaryInfo.guest_pm>0)
								{
									tv_hp.setVisibility(View.VISIBLE);
									tv_gp.setVisibility(View.VISIBLE);
									tv_hp.setText("["+model.diaryInfo.host_pm+"]");
									tv_gp.setText("["+model.diaryInfo.guest_pm+"]");
								}
								else 
								{
									tv_hp.setVisibility(View.GONE);
									tv_gp.setVisibility(View.GONE);
								}
								
								tv_hg.setText(""+model.diaryInfo.race_data.host_goal);
								tv_gg.setText(""+model.diaryInfo.race_data.guest_goal);
								tv_hc.setText(""+model.diaryInfo.race_data.host_corner);
								tv_gc.setText(""+model.diaryInfo.race_data.guest_corner);
								
								if (model.diaryInfo.race_data.host_redcard>0)
								{
									tv_hr.setVisibility(View.VISIBLE);
									tv_hr.setText(""+model.diaryInfo.race_data.host_redcard);
								}
								else 
								{
									tv_hr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.host_yellowcard>0)
								{
									tv_hy.setVisibility(View.VISIBLE);
									tv_hy.setText(""+model.diaryInfo.race_data.host_yellowcard);
								}
								else 
								{
									tv_hy.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_redcard>0)
								{
									tv_gr.setVisibility(View.VISIBLE);
									tv_gr.setText(""+model.diaryInfo.race_data.guest_redcard);
								}
								else 
								{
									tv_gr.setVisibility(View.GONE);
								}
								
								if (model.diaryInfo.race_data.guest_yellowcard>0)
								{
									tv_gy.setVisibility(View.VISIBLE);
									tv_gy.setText(""+model.diaryInfo.race_data.guest_yellowcard);
								}
								else 
								{
									tv_gy.setVisibility(View.GONE);
								}
								
								String rangfen=Activity_Main_1.this.chu+"： "+MarketUtils.JiSuanPankou_1(model.diaryInfo.rangfen_handicap);
								String daxiao=MarketUtils.JiSuanPankou(model.diaryInfo.daxiao_handicap);
								String corner=MarketUtils.JiSuanPankou(model.diaryInfo.corner_handicap);
								String pankou=rangfen+ " / "+daxiao+" / "+corner;
								
								tv_chupan.setText(pankou);
								
								tv_live.setText(model.diaryInfo.race_time.substring(0, 16));
								tv_live.setTextColor(getResources().getColor(R.color.gray_1));
								if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==1)
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_activity_5);
									}
								}
								else if (model.diaryInfo.focus>0 && model.diaryInfo.is_faved==0) 
								{
									if (model.diaryInfo.focus==1)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_1);
									}
									else if (model.diaryInfo.focus==2)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_2);
									}
									else if (model.diaryInfo.focus==3)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_3);
									}
									else if (model.diaryInfo.focus==4)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_4);
									}
									else if (model.diaryInfo.focus==5)
									{
										img_stat.setImageResource(R.drawable.star_small_normal_5);
									}
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==1)
								{
									img_stat.setImageResource(R.drawable.star_activity);
								}
								else if (model.diaryInfo.focus==0 && model.diaryInfo.is_faved==0)
								{
									img_stat.setImageResource(R.drawable.star_normal);
								}
								
								img_stat.setOnClickListener(new OnClickListener()
								{
									@Override
									public void onClick(View arg0)
									{
										if (token==null || token.equals(""))
										{
											Intent intent=new Intent();
											intent.setClass(Activity_Main_1.this, Activity_Login.class);
											intent.putExtra("from", "Activity_Main");
											startActivity(intent);
											return;
										}
										
										if (model.diaryInfo.is_faved==0)
										{
											Fav(model.diaryInfo.id);
										}
										else if (model.diaryInfo.is_faved==1)
										{
											UnFav(model.diaryInfo.id);
										}
									}
								});
								
								MarketUtils.DrawTimeBase_QuanPing(Activity_Main_1.this, layout_shijianzhou, model.diaryInfo.eventsgraphInfo,ScreenWidth-MarketUtils.dip2px(context, 20));
								
								
								layout_jingcai.addView(raceview);
								
								item.layout_zhuanfajingcai.addView(layout_jingcai);
							}
						}
						
						raceview.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								if (model.diaryInfo.status_num==-1)
								{
									Toast.makeText(Activity_Main_1.this, "Match has been deleted", Toast.LENGTH_SHORT).show();
								}
								else 
								{
									Intent intent=new Intent();
									intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
									intent.putExtra("raceid", model.diaryInfo.id);
									intent.putExtra("leagueName", model.diaryInfo.leaguesInfo.name);
									startActivity(intent);
								}
							}
						});
						
						// The wrapper is stored, not raceview, so a cache hit restores the pick
						// view and the race view together.
						dongtaiHashMap_me.put(model.id, layout_jingcai);
					}
				}
				else //常规动态
				{
					// For plain posts the title is rendered as HTML and hidden when empty.
					if (model.title.equals("")) 
					{
						item.tv_title.setVisibility(View.GONE);
					}
					else 
					{
						item.tv_title.setVisibility(View.VISIBLE);
						item.tv_title.setText(Html.fromHtml(model.title));
					}
					
					// Posts from the new editor show the summary. Older posts show the dongtai
					// text, and hide the content line when it is empty.
					if (model.new_editor==1)
					{
						item.tv_content.setVisibility(View.VISIBLE);
						
						String content_1=model.summary;
						String content=MarketUtils.FormatString(content_1);
						item.tv_content.setText(Html.fromHtml(content));
					}
					else 
					{
						if (model.dongtai.equals("")) 
						{
							item.tv_content.setVisibility(View.GONE);
						}
						else 
						{
							item.tv_content.setVisibility(View.VISIBLE);
							
							String content_1=model.dongtai;
							
							// highlight mentioned users
							if (model.at_userVec!=null && model.at_userVec.size()>0)
							{
								for (int i = 0; i < model.at_userVec.size(); i++)
								{
									FollowerInfo tempModel=model.at_userVec.get(i);
									int index=content_1.indexOf("@"+tempModel.username);
									if (index>=0) 
									{
										// String.replace wraps every occurrence of "@name",
										// including where that name is the start of a longer
										// mention, and each listed user is processed in turn on
										// the already-wrapped text.
										content_1=content_1.replace("@"+tempModel.username, "<font color='#1B91EA'>@"+tempModel.username+"</font>");
									}
								}
							}
							
							String content=MarketUtils.FormatString(content_1);
							
							item.tv_content.setText(Html.fromHtml(content));
						}
					}
					
					item.layout_zhuanfajingcai.setVisibility(View.GONE);
					item.layout_zhuanfapinglun.setVisibility(View.GONE);
					
					
					// A post with pictures and no text gets the full grid from SetPicture_DongTai.
					// A post with text shows only the first picture as a 100 by 70 dp thumbnail
					// beside it. This choice checks dongtai even for new-editor posts.
					if (model.pictureVec!=null && model.pictureVec.size()>0)
					{
						if (model.dongtai.equals("")) 
						{
							item.img_tupian.setVisibility(View.GONE);
							item.layout_tupian.setVisibility(View.VISIBLE);
							item.layout_tupian.removeAllViewsInLayout();
							
							MarketUtils.SetPicture_DongTai(ScreenWidth, model, Activity_Main_1.this, Activity_Main_1.this,model.pictureVec,item.layout_tupian);
						}
						else 
						{
							item.img_tupian.setVisibility(View.VISIBLE);
							item.layout_tupian.setVisibility(View.GONE);
							
							String pic=model.pictureVec.get(0).picture_f;
							// Picasso resizes to the thumbnail's pixel size and center-crops, so
							// any picture ratio fills the 100 by 70 dp box.
							int w=MarketUtils.dip2px(context, 100);
							int h=MarketUtils.dip2px(context, 70);
							
							Picasso.with(context).load(pic).placeholder(R.drawable.zhuanti_default).resize(w, h).centerCrop().into(item.img_tupian);
						}
					}
					else 
					{
						item.img_tupian.setVisibility(View.GONE);
						item.layout_tupian.setVisibility(View.GONE);
					}
				}
			}
		}
		
		
		/**
		 * Holder for an ad row. The ad image and its close button are shown or hidden together.
		 */
		public class ItemViewHolder_ad extends RecyclerView.ViewHolder
		{
			public ImageView img_ad;
			public ImageView img_ad_close;
			
			public ItemViewHolder_ad(View view)
			{
				super(view);
				this.img_ad=(ImageView) view.findViewById(R.id.img_ad);
				this.img_ad_close=(ImageView) view.findViewById(R.id.img_ad_close);
			}
		}
		
		public class ItemViewHolder_lunbo extends RecyclerView.ViewHolder
		{			
			public ItemViewHolder_lunbo(View view)
			{
				super(view);
							
				// Creating this holder reassigns the activity's viewpager_lunbo field, so the
				// activity always refers to the pager of the most recently created banner holder.
				viewpager_lunbo=(ViewPager) view.findViewById(R.id.viewpager);
			}
		}
	}
	
	
}
