package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.PushMsgInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.squareup.picasso.Picasso;
import java.util.HashMap;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements OnClickListener,OnRefreshAndLoadListener {


	private int ScreenWidth = 0;
	private Handler mMainHandler;
	private TextView tv_leagueName,tv_status;
	private HashMap<Integer, View> yjjsHashMap = null;
	private Vector<DiaryInfo_Total> diaryInfoVec_end_show=null;//赛事信息
	private RelativeLayout layout;
	private SwipeRecyclerView list_diary_yjjs;
	private SharedPreferences sp;

	private int total_yjjs;
	private String token=null;

	private Vector<PushMsgInfo> pushdataVec=null;
	private int sorttype=0;
	private Context mContext;
	private String chu;
	public class YiJingJieShuAdapter extends SwipeRecyclerViewAdapter {

		private int tempWidth;
		private Context context;
		private static final int TYPE_FOOTER = 1;
		private static final int TYPE_NULL = -1;
		protected static final int TYPE_ITEM_1 = 10;
		protected static final int TYPE_ITEM_2 = 11;

		public YiJingJieShuAdapter(){
			super();
			context=Activity_Main_1.this;
			// Name labels may take up to 39% of the screen width minus 5dp. For example,
			// ScreenWidth 1080 and a 5dp value of 15px gives (int)(421.2 - 15) = 406.
			tempWidth=(int) ((ScreenWidth*0.39)-MarketUtils.dip2px(mContext, 5));
		}

		@Override
		public int getItemViewType(int position) {
			// 最后一个item设置为footerView
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				return TYPE_FOOTER;
			}else{
				DiaryInfo_Total diaryInfo_Total=diaryInfoVec_end_show.get(position);
				if(diaryInfo_Total.type.equals("score")){
					return TYPE_ITEM_1;
				}else if(diaryInfo_Total.type.equals("picture")){
					return TYPE_ITEM_2;
				}
				// Any type other than "picture", including "score", is drawn as a match row.
				return TYPE_ITEM_1;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			// 进行判断显示类型，来创建返回不同的View
			if(viewType == TYPE_FOOTER){
				// Inflating with a null parent drops the root's XML layout params, so full-width
				// params are set explicitly.
				View foot_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(foot_view);
				return footerHolder;
			}else if(viewType == TYPE_NULL){
				TextView t=new TextView(parent.getContext());
				return new NullViewHolder(t);
			}else if(viewType == TYPE_ITEM_1){
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
				layout.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				ItemViewHolder_yjjs holder = new ItemViewHolder_yjjs(layout);
				return holder;
			}else if(viewType == TYPE_ITEM_2){
				View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
				layout.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				com.syvetor.soccerbing.viewholder.ItemViewHolder_ad holder = new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(layout);
				return holder;
			}
			return null;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder;
				// Once every expected row is loaded, the footer shows the completion text.
				// Otherwise the spinner keeps turning while visible and loading is not complete.
				if(diaryInfoVec_end_show.size() >= total_yjjs){
					list_diary_yjjs.completeAllLoad(getResources().getString(R.string.begin_soon_see_more_tips));
				} else{
					if(footerHolder.footerRiv.getVisibility()== View.VISIBLE){
						if(!isComplete){
							footerHolder.footerRiv.startRotate();
						}
					}
				}
			}else if(holder instanceof ItemViewHolder_yjjs){
				final DiaryInfo tempModel=diaryInfoVec_end_show.get(position).diaryInfo;
				if(sorttype==0){
					// Only rows flagged isTag show the league header with its country flag. Other
					// rows hide it, because the holder may be recycled from a header row.
					if(tempModel.isTag==true){
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_leagueName.setText(tempModel.leaguesInfo.name);
						String temp_url="http://s.flags.example/country/m/"+tempModel.leaguesInfo.country_id+".png";
						Picasso.with(context).load(temp_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_yjjs) holder).img_country);
					}else{
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.GONE);
					}
				}else if(sorttype==1){
					if(tempModel.isTag==true){
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_leagueName.setText(tempModel.leaguesInfo.name);
						String temp_url="http://s.flags.example/country/m/"+tempModel.leaguesInfo.country_id+".png";
						Picasso.with(context).load(temp_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_yjjs) holder).img_country);
					}else{
						((ItemViewHolder_yjjs) holder).layout_leagueName.setVisibility(View.GONE);
					}
				}

				((ItemViewHolder_yjjs) holder).layout_leagueName.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent=new Intent();
						intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
						intent.putExtra("league_name", tempModel.leaguesInfo.name);
						intent.putExtra("league_id", tempModel.leaguesInfo.id);
						startActivity(intent);
					}
				});

				((ItemViewHolder_yjjs) holder).layout_sub.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent_start=new Intent();
						intent_start.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
						intent_start.putExtra("raceid", tempModel.id);
						intent_start.putExtra("leagueName", tempModel.leaguesInfo.name);
						startActivity(intent_start);
					}
				});

				// Comment counts above 9999 are capped as "9999+".
				if(tempModel.rcn>9999){
					((ItemViewHolder_yjjs) holder).tv_comment_count.setText("9999+");
				}else{
					((ItemViewHolder_yjjs) holder).tv_comment_count.setText(""+tempModel.rcn);
				}

				((ItemViewHolder_yjjs) holder).tv_jingcai_type.setVisibility(View.GONE);
				// Any exception in this block, such as a null race_end or a race_time shorter than
				// 16 characters, silently skips the remaining text and star updates for this row.
				try {
					((ItemViewHolder_yjjs) holder).tv_status.setText(tempModel.status);
					((ItemViewHolder_yjjs) holder).tv_hg.setText(""+tempModel.race_end.host_goal);
					((ItemViewHolder_yjjs) holder).tv_gg.setText(""+tempModel.race_end.guest_goal);
					((ItemViewHolder_yjjs) holder).tv_hc.setText(""+tempModel.race_end.host_corner);
					((ItemViewHolder_yjjs) holder).tv_gc.setText(""+tempModel.race_end.guest_corner);
					((ItemViewHolder_yjjs) holder).tv_hn.setText(tempModel.hostTeam.name);
					((ItemViewHolder_yjjs) holder).tv_gn.setText(tempModel.guestTeam.name);
					// The host name width shrinks by the rank label width plus 2dp when both ranks
					// exist, and by 11dp for each card badge. For example, 406 - (60 + 6) - 33 =
					// 307 with a 60px rank, a 6px gap and one 33px badge. getMeasuredWidth is 0
					// until the label has been measured.
					int temp_width=this.tempWidth;
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						temp_width=temp_width-((ItemViewHolder_yjjs) holder).tv_hp.getMeasuredWidth()-MarketUtils.dip2px(mContext, 2);
					}
					if(tempModel.race_end.host_yellowcard>0){
						temp_width=temp_width-MarketUtils.dip2px(mContext, 11);
					}
					if(tempModel.race_end.host_redcard>0){
						temp_width=temp_width-MarketUtils.dip2px(mContext, 11);
					}
					((ItemViewHolder_yjjs) holder).tv_hn.setMaxWidth(temp_width);

					// The guest name uses the same budget, based on the guest rank label and the
					// guest cards.
					int temp_width_2=this.tempWidth;
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						temp_width_2=temp_width_2-((ItemViewHolder_yjjs) holder).tv_gp.getMeasuredWidth()-MarketUtils.dip2px(mContext, 2);
					}
					if(tempModel.race_end.guest_yellowcard>0){
						temp_width_2=temp_width_2-MarketUtils.dip2px(mContext, 11);
					}
					if(tempModel.race_end.guest_redcard>0){
						temp_width_2=temp_width_2-MarketUtils.dip2px(mContext, 11);
					}
					((ItemViewHolder_yjjs) holder).tv_gn.setMaxWidth(temp_width_2);

					//排名
					if(tempModel.host_pm>0 && tempModel.guest_pm>0){
						((ItemViewHolder_yjjs) holder).tv_hp.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gp.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hp.setText("["+tempModel.host_pm+"]");
						((ItemViewHolder_yjjs) holder).tv_gp.setText("["+tempModel.guest_pm+"]");
					}else{
						((ItemViewHolder_yjjs) holder).tv_hp.setVisibility(View.GONE);
						((ItemViewHolder_yjjs) holder).tv_gp.setVisibility(View.GONE);
					}
					//黄牌
					if(tempModel.race_end.host_yellowcard>0){
						((ItemViewHolder_yjjs) holder).tv_hy.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hy.setText(""+tempModel.race_end.host_yellowcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_hy.setVisibility(View.GONE);
					}
					if(tempModel.race_end.host_redcard>0){
						((ItemViewHolder_yjjs) holder).tv_hr.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_hr.setText(""+tempModel.race_end.host_redcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_hr.setVisibility(View.GONE);
					}
					//黄牌
					if(tempModel.race_end.guest_yellowcard>0){
						((ItemViewHolder_yjjs) holder).tv_gy.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gy.setText(""+tempModel.race_end.guest_yellowcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_gy.setVisibility(View.GONE);
					}
					if(tempModel.race_end.guest_redcard>0){
						((ItemViewHolder_yjjs) holder).tv_gr.setVisibility(View.VISIBLE);
						((ItemViewHolder_yjjs) holder).tv_gr.setText(""+tempModel.race_end.guest_redcard);
					}else{
						((ItemViewHolder_yjjs) holder).tv_gr.setVisibility(View.GONE);
					}


					((ItemViewHolder_yjjs) holder).tv_time.setText(tempModel.race_time.substring(0, 16));
					((ItemViewHolder_yjjs) holder).tv_chupan.setText(chu+"\uff1a "+MarketUtils.JiSuanPankou_1(tempModel.rangfen_handicap)+"/"+MarketUtils.JiSuanPankou(tempModel.daxiao_handicap)+"/"+MarketUtils.JiSuanPankou(tempModel.corner_handicap));



					// The star icon is filled only when is_faved is 1.
					if(tempModel.is_faved==1){
						((ItemViewHolder_yjjs) holder).img_stat.setImageResource(R.drawable.star_activity);
					}else{
						((ItemViewHolder_yjjs) holder).img_stat.setImageResource(R.drawable.star_normal);
					}
				} catch (Exception e) {
				}


				((ItemViewHolder_yjjs) holder).layout_stat.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null or empty token means no session, so the tap opens login instead
						// of changing the favourite.
						if(token==null || token.equals("")){
							Intent intent=new Intent();
							intent.setClass(Activity_Main_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_Main");
							startActivity(intent);
						}else{
							// Only 0 and 1 are acted on; any other is_faved value ignores the tap.
							if(tempModel.is_faved==0){
								Fav(tempModel.id);
							}else if(tempModel.is_faved==1){
								UnFav(tempModel.id);
							}
						}
					}
				});

				((ItemViewHolder_yjjs) holder).layout_shijianzhou.removeAllViewsInLayout();
				// Timeline views are cached per race id and reused across bindings. A view can
				// have only one parent, so it is detached from the container that held it before
				// being added here, or addView would throw.
				if(yjjsHashMap.containsKey(tempModel.id)){
					View temp_v=yjjsHashMap.get(tempModel.id);
					ViewGroup parent = (ViewGroup) temp_v.getParent();
					if (parent != null) {
						parent.removeAllViews();
					}
					((ItemViewHolder_yjjs) holder).layout_shijianzhou.addView(temp_v);
				}else{
					// A race id seen for the first time builds its timeline once and caches it.
					RelativeLayout temp_layout_1=MarketUtils.DrawTimeBase_2(context, tempModel.eventsgraphInfo,ScreenWidth);
					((ItemViewHolder_yjjs) holder).layout_shijianzhou.addView(temp_layout_1);
					yjjsHashMap.put(tempModel.id, temp_layout_1);
				}

			}else if(holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad){
				DiaryInfo_Total pictureInfo_t=diaryInfoVec_end_show.get(position);
				PictureInfo pictureInfo=pictureInfo_t.pictureInfo;
				String pic=pictureInfo.pic;
				String yijieshu_url=pictureInfo.url;
				final int open_in_app=pictureInfo.open_in_app;
				final String ad_title=pictureInfo.title;

				// The ad image is hidden when there is no picture or the user has is_vip above 0.
				if(pic.equals("") || sp.getInt("is_vip", 0)>0){
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
				}else{
					// a recycled holder may have been hidden by an earlier binding
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.VISIBLE);
					Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad);
					((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// An empty target url makes the ad image a no-op on tap.
							if(!yijieshu_url.equals("")){
								MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, yijieshu_url, ad_title);
							}
						}
					});
				}
			}
		}

		@Override
		public int GetItemCount() {
			return diaryInfoVec_end_show.size();
		}
	}

	public class ZhengzaiJinxingAdapter extends SwipeRecyclerViewAdapter {

		public class ItemViewHolder_ad_1 extends RecyclerView.ViewHolder {

			public ImageView img_ad,img_ad_close;
			public RelativeLayout layout_item;

			public ItemViewHolder_ad_1(View itemView) {
				super(itemView);
				layout_item=(RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_ad=(ImageView) itemView.findViewById(R.id.img_ad);
				img_ad_close=(ImageView) itemView.findViewById(R.id.img_ad_close);
			}

		}
	}

	/**
	 * The thread starts itself in the constructor. mLooper and mHandler are set later on the
	 * worker thread, so executeTask called right away can find them null.
	 */
	public class WorkerThread extends  Thread{
		private Handler mHandler;
		private Looper mLooper;

		public WorkerThread() {
			start();
		}

		@Override
		public void run() {
			Looper.prepare();

			mLooper = Looper.myLooper();
			mHandler = new Handler(mLooper){
				@Override
				public void handleMessage(Message msg) {
					// Each message replays every entry of pushdataVec to the main handler, spaced
					// 6 seconds apart. Messages arriving meanwhile wait until the whole pass ends.
					for(int i=0;i<pushdataVec.size();i++){
						PushMsgInfo pushMsgInfo=pushdataVec.get(i);
						Message message= Message.obtain();
						message.obj=pushMsgInfo;
						mMainHandler.sendMessage(message);

						try {
							Thread.sleep(6000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			Looper.loop();
		}

		public void exit() {
			if (mLooper != null) {
				// quit() discards pending messages but lets a pass already in progress run to
				// completion.
				mLooper.quit();
				mLooper = null;
			}
		}

		public void executeTask(String task) {
			if (mLooper != null && mHandler != null) {
				Message msg=Message.obtain();
				msg.obj="";
				mHandler.sendMessage(msg);
			} else {
				Message msg=Message.obtain();
				msg.obj="Sorry man, it is out of service";
				mMainHandler.sendMessage(msg);
				return;
			}
		}
	}
}
