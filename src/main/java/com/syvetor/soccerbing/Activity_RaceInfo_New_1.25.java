package com.syvetor.soccerbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.dbutils.DbLabaComment;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.ZhiBoEventInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.DoubleUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private int ScreenWidth;
	private DbLabaComment dbLabaComment;
	private TextView tv_laba_name, tv_laba_time, tv_laba_zhankai, tv_laba_content;
	private RaceViewInfo raceViewInfo;
	private SharedPreferences sp;
	private Vector<ZhiBoEventInfo> zhiboEventInfoVec;
	private ShowLaBaThread mLabaThread;
	private Vector<CommentInfo> labaDataVec;
	private Context _context;
	private RelativeLayout layout_comment_laba;
	private int laba_hangshu = 0, is_laba_zhankai = 0;
	private String wei, quan, ban;
	private String temp_race_status = "", temp_race_score = "";
	private int laba_comment_index = 0;
	/**
	 * Keeps only comments for which dbLabaComment returns true for this race id and comment id.
	 * Order follows labaCommentVec.
	 */
	private void initLabaData() {
		this.labaDataVec = new Vector<CommentInfo>();
		for (int i = 0; i < this.raceViewInfo.labaCommentVec.size(); i++) {
			CommentInfo info = this.raceViewInfo.labaCommentVec.get(i);
			boolean result=dbLabaComment.selectContactsBySql(this.raceViewInfo.id,info.id);
			if (result) {
				this.labaDataVec.add(info);
			}
		}
	}
	private void operateLabaComment(){
		// The ignore_laba_comment preference is checked again in ShowLaBaInfo and ShowLabaView, so
		// switching it off stops display at any of these steps.
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			initLabaData();
			if(this.labaDataVec.size()>0){
				// Display restarts from the first stored comment.
				this.laba_comment_index=0;
				ShowLaBaInfo(this.labaDataVec);
			}
		}
	}
	private void ShowLabaView(final CommentInfo info) {
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			// Called each time a comment is shown, before any view is touched.
			dbLabaComment.operateContactsBySql(this.raceViewInfo.id,info.id);
			this.is_laba_zhankai = 0;
			this.layout_comment_laba.setVisibility(View.VISIBLE);
			// This one user id gets the yinglilv_zheng color. Every other user gets yinglilv_fu.
			if (info.user_id == 35439) {
				this.tv_laba_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
			} else {
				this.tv_laba_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
			}
			this.tv_laba_name.setText(info.username);
			String time;
			String currentTime = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss").format(new Date());
			String labaAddTime = info.add_time;
			// add_time must use the same "yyyy/MM/dd HH:mm:ss" layout as currentTime and be at
			// least 16 characters long, or substring throws. A comment from today shows only
			// "HH:mm" (chars 11-16). An older one shows "MM/dd HH:mm" (chars 5-16).
			if (currentTime.substring(0, 10).equals(labaAddTime.substring(0, 10))) {
				time = labaAddTime.substring(11, 16);
			} else {
				time = labaAddTime.substring(5, 16);
			}
			GetRaceInfo(info.race_score, info.race_status);
			// Branch order matters. The full-time status hides the score even when a score is
			// present.
			if (this.temp_race_status.equals("") && this.temp_race_score.equals("")) {
				this.tv_laba_time.setText(time);
			}else if (this.temp_race_status.equals("")) {
				this.tv_laba_time.setText(time + " (" + this.temp_race_score + ")");
			} else if(this.temp_race_status.equals(getResources().getString(R.string.sai_hou))){
				this.tv_laba_time.setText(time + " (" + this.temp_race_status + ")");				
			}else if(this.temp_race_score.equals("")){
				this.tv_laba_time.setText(time + " (" + this.temp_race_status + ")");
			}else {
				this.tv_laba_time.setText(time + " (" + this.temp_race_status +", "+ this.temp_race_score + ")");
			}
			String comment = info.comment;
			if (info.at_userVec != null) {
				if (info.at_userVec.size() > 0) {
					for (int i = 0; i < info.at_userVec.size(); i++) {
						FollowerInfo iF = info.at_userVec.get(i);
						// The guard skips the replace when the name is absent. replace wraps every
						// occurrence of the name in a font tag for Html.fromHtml. The rest of the
						// comment text is parsed as HTML too.
						if (comment.indexOf("@" + iF.username) >= 0) {
							comment = comment.replace("@" + iF.username, "<font color='#1B91EA'>@" + iF.username + "</font>");
						}
					} 				
				}
			}
			this.tv_laba_content.setText(Html.fromHtml(comment));
			// getLineCount is only meaningful after layout, so the check runs posted. Text longer
			// than two lines is cut with an ellipsis and the expand label is shown.
			this.tv_laba_content.post(new Runnable() {
				@Override
				public void run() {
					laba_hangshu = tv_laba_content.getLineCount();
					if (laba_hangshu > 2) {
						tv_laba_content.setMaxLines(2);
						tv_laba_content.setEllipsize(TextUtils.TruncateAt.END);
						tv_laba_zhankai.setVisibility(View.VISIBLE);
						// The leading newline puts the expand label on its own line.
						tv_laba_zhankai.setText("\n" + getResources().getString(R.string.expand));
					} else {
						tv_laba_content.setMaxLines(Integer.MAX_VALUE);
						tv_laba_content.setEllipsize(null);;
						tv_laba_zhankai.setVisibility(View.GONE);
					}
				}
			});
            // Timeline: fade in over 1 s, stay 5 s (the start offset below), then fade out over 1
            // s, about 7 s per comment.
            Animation animation = new AlphaAnimation(0, 1);
            // 持续时间
            animation.setDuration(1000);
            // 重复次数
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            this.layout_comment_laba.setAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener(){
                //渐显结束后，停留五秒再渐隐
                public void onAnimationEnd(Animation animation) {
                    AlphaAnimation losAnimation = new AlphaAnimation(1, 0);
                    losAnimation.setDuration(1000);
                    losAnimation.setRepeatCount(0);
                    losAnimation.setFillAfter(true);
                    losAnimation.setStartOffset(5000);
                    layout_comment_laba.startAnimation(losAnimation);
                    losAnimation.setAnimationListener(new Animation.AnimationListener(){
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        	// laba_comment_index is not advanced in this listener. The animation
                        	// is cleared only when it points at the last comment, and the panel is
                        	// hidden either way.
                        	if(laba_comment_index==labaDataVec.size()-1){
                        		layout_comment_laba.clearAnimation();
                        	}
                        	layout_comment_laba.setVisibility(View.GONE);
                        }
                    });
                }
                public void onAnimationRepeat(Animation animation) {
                }
                public void onAnimationStart(Animation animation) {
                }
            });
		}else{
			this.layout_comment_laba.setVisibility(View.GONE);
		}
	}
	private void ShowLaBaInfo(Vector<CommentInfo> labaDataVec) {
		if (!this.sp.getBoolean("ignore_laba_comment", false)) {
			this.labaDataVec = labaDataVec;
			// With no thread set, nothing is shown even though labaDataVec was replaced.
			if (this.mLabaThread != null) {
				this.mLabaThread.executeTask("");
			}
		}
	}
	public class ZhiBoAdapter extends SwipeRecyclerViewAdapter {
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView img_type;
			public TextView tv_content;
			public LinearLayout layout_item;

			public ItemViewHolder(View view) {
				super(view);
				img_type = (ImageView) view
						.findViewById(R.id.img_type);
				tv_content = (TextView) view
						.findViewById(R.id.tv_content);
				layout_item = (LinearLayout) view
						.findViewById(R.id.layout_item);
			}
		}
		public class ItemViewHolder_duibi extends RecyclerView.ViewHolder {
			public LinearLayout layout_content;

			public ItemViewHolder_duibi(View view) {
				super(view);
				layout_content = (LinearLayout) view
						.findViewById(R.id.layout_content);
			}
		}
		public class ItemViewHolder_miss extends RecyclerView.ViewHolder {
			public LinearLayout layout_host, layout_guest;

			public ItemViewHolder_miss(View view) {
				super(view);
				layout_host = (LinearLayout) view
						.findViewById(R.id.layout_host);
				layout_guest = (LinearLayout) view
						.findViewById(R.id.layout_guest);
			}
		}
		private static final int TYPE_NULL = -1;
		private static final int TYPE_FOOTER = 1;//上拉加载更多
		protected static final int TYPE_ITEM = 10;
		protected static final int TYPE_ITEM_2 = 12;
		protected static final int TYPE_ITEM_4 = 14;
		protected static final int TYPE_ITEM_5 = 15;
		protected static final int TYPE_ITEM_6 = 16;
		protected static final int TYPE_ITEM_7 = 17;
		/**
		 * These initializers read ScreenWidth and _context when the adapter is built. Both must be
		 * set before that, and later changes are not picked up.
		 */
		private int tempWidth = (int) DoubleUtils.div(ScreenWidth, 2.0);
		private LayoutInflater _mInflater = LayoutInflater.from(_context);
		@Override
		public int GetItemCount() {
			return zhiboEventInfoVec.size();
		}
		@Override
		public int getItemViewType(int position) {
			// The last position is always a placeholder: a loading footer in full screen, an empty
			// TextView otherwise. It never gets an event view type.
			if((isFullScreen==false) && (position+1 == getItemCount())){
				return TYPE_NULL;
			}else if((isFullScreen==true) && (position+1 == getItemCount())){
				return TYPE_FOOTER;
			}else {
				ZhiBoEventInfo info=zhiboEventInfoVec.get(position);
				// A null type throws here rather than falling through to TYPE_ITEM.
				if (info.type.equals("guanggao")) {
					return TYPE_ITEM_2;
				}else if(info.type.equals("racestats")){
					return TYPE_ITEM_4;
				}else if(info.type.equals("coachInfo")){
					return TYPE_ITEM_5;				
				}else if(info.type.equals("most_valuable_player")){
					return TYPE_ITEM_6;									
				}else if(info.type.equals("missing")){
					return TYPE_ITEM_7;									
				}else{
					return TYPE_ITEM;
				}
			}
		}
		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if (viewType == TYPE_NULL) {
				return new NullViewHolder(new TextView(parent.getContext()));
			}else if (viewType == TYPE_ITEM_2) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(view);
			}else if (viewType == TYPE_ITEM_4) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zhibo_duibi, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_duibi(view);
			}else if (viewType == TYPE_ITEM_5) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_zhujiaolian_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_coach(view);
			}else if (viewType == TYPE_ITEM_6) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_qiuyuan_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_mvp(view);
			}else if (viewType == TYPE_ITEM_7) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhenrong_shangque_1, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_miss(view);
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zhibo, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));//在这里设置Cell的总体大小
		        return new ItemViewHolder(view);
			}
		}
	}
	//时间轴显示获取比赛详情
	public void GetRaceInfo(String score, String status) {
		// Both fields are reset on each call so a previous comment's status or score never carries
		// over.
		this.temp_race_status = "";
		this.temp_race_score = "";
		// status must split on "#" into exactly two parts, or it stays empty. The second part is
		// matched against wei, ban and quan first. Only when none match does the first part pick
		// the half: "F#23" gives the first-half label plus " 23'". Any other prefix leaves status
		// empty.
		String[] sStatus = status.split("#");
        if(sStatus.length==2){
			if (sStatus[1].trim().equals(this.wei)) {
				this.temp_race_status = getResources().getString(R.string.sai_qian);
			} else if(sStatus[1].trim().equals(this.ban)){
				this.temp_race_status = getResources().getString(R.string.zhong_chang);
			} else if (sStatus[1].trim().equals(this.quan)) {
				this.temp_race_status = getResources().getString(R.string.sai_hou);
			} else {
				if (sStatus[0].trim().equals("F")){
					this.temp_race_status = getResources().getString(R.string.shang_ban_chang)+" "+sStatus[1].trim() +"'";
				} else if (sStatus[0].trim().equals("S")) {
					this.temp_race_status = getResources().getString(R.string.xia_ban_chang)+" "+sStatus[1].trim() +"'";
				}
			}			
		}
		// score must be "a,b", giving the score label, a, ", ", the corner label and b. Any other
		// count of commas leaves the score empty.
		String[] sScore = score.split(",");
		if (sScore.length == 2) {
			this.temp_race_score = getResources().getString(R.string.bi_fen) + sScore[0] + ", " + getResources().getString(R.string.jiaoqiu) + sScore[1];		
		}
	}
	@Override
	public void onRefresh() {

	}

	@Override
	public void onUpLoad() {

	}

	@Override
	public void TopRightButtonClick_1() {

	}
}
