package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.VideoInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import java.util.Vector;

/**
 * Race detail screen. Broadcasts from other screens reset paging state and reload comments or
 * handicap-record data here. Comment actions that need an account first send a user without a
 * token to the login screen.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener{
	private SharedPreferences sp;
	private String token;
	private int index = 1;
	private int index_jingcai = 1;
	private CommentAdapter commentAdapter;
	private int page_shoufei = 1;
	private int flash_type_shoufei = 1;
	//竞猜关注
	private Vector<JingCaiInfo> jingcaiVec_guanzhu;
	private int page_guanzhu = 1;
	private int flash_type_guanzhu = 1;
	private int flash_type_jingcaiStat = 1;
	// 盘路数据列表
	private PanLuDataAdapter panluAdapter;
	// 评论列表
	private SwipeRecyclerView listview_comment;
	private int page_comment = 1;
	private int flash_type_comment = 1;
	private int min_comment_id = 0;
	private boolean is_comment_login = false;
	private int comment_view_user_id = 0;
	private int panlu_race_count = 6;

	private RaceViewInfo raceViewInfo;
	private ImageView img_comment_follow;
	private int race_id;

	// 盘路ViewPager
	public class PanLuAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			 // The handicap-record pager always has exactly three pages.
			 return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own view, so identity comparison is enough.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		public class myHolder {
			public TextView tv_host_bendui_data_1;
			public TextView tv_host_bendui_data_2;
			public TextView tv_host_bendui_data_3;
			public TextView tv_guest_bendui_data_1;
			public TextView tv_guest_count;
		    public TextView tv_host_count;
		    public TextView tv_host_name;
		    public TextView tv_guest_bendui_data_2;
		    public TextView tv_guest_bendui_data_3;
		    public TextView tv_guest_name;
		    public TextView tv_host_shuangfang_data_1;
			public TextView tv_host_shuangfang_data_2;
			public TextView tv_guest_shuangfang_data_1;
			public TextView tv_guest_shuangfang_data_2;
			public TextView tv_title_3;
			public TextView tv_title_1;
			public TextView tv_title_2;
			public ImageView img_title_1;
			public ImageView img_title_2;
			public LinearLayout layout_duibi_data;
			public LinearLayout layout_host_data;
			public LinearLayout layout_guest_data;
			public View line_duibi;
			public View line_guest;
			public View line_host;
			public TextView tv_duibi_chupan_data_1;
			public TextView tv_duibi_junzhi_data_1;
		}
	}

	// 视频直播
	public class LiveZhiBoAdapter extends BaseAdapter {
		private LayoutInflater _mInflater;
		private Vector<VideoInfo> videoInfoVec;

		public LiveZhiBoAdapter(Vector<VideoInfo> videoInfoVec) {
			_mInflater = LayoutInflater.from(Activity_RaceInfo_New_1.this);
			this.videoInfoVec = videoInfoVec;
		}

		@Override
		public int getCount() {
			return videoInfoVec.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the VideoInfo at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return convertView;
		}
	}

	//-----------------------------------------jingcai list-------------------------------
	public class JingcaiGuanZhuAdapter extends SwipeRecyclerViewAdapter {
		/**
		 * Bound to the enclosing activity, not to the RecyclerView's context.
		 */
		private Context context = Activity_RaceInfo_New_1.this;
		private static final int TYPE_NULL = -1;
		private static final int TYPE_FOOTER = 1;
		protected static final int TYPE_ITEM = 10;

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if (viewType == TYPE_FOOTER){
				// Inflated without a parent, so the root gets no layout params of its own. Setting
				// them here keeps the row at full width and wrapping height.
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				footerHolder = new FooterViewHolder(v);
				return footerHolder;
			}else if (viewType == TYPE_NULL) {
				TextView tv = new TextView(parent.getContext());
				return new NullViewHolder(tv);
			}else {
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_shijian_1, null);
				v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(v);
			}
		}

		@Override
		public int GetItemCount() {
			// Counts only the followed guesses. The footer or placeholder row is handled through
			// getItemCount.
			return jingcaiVec_guanzhu.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is a footer only when isFullScreen is set. Otherwise it is filled
			// with an empty TextView placeholder, and every other position is a normal item.
			if (!isFullScreen && position + 1 == getItemCount()) {
				return TYPE_NULL;
			} else if (isFullScreen && position + 1 == getItemCount()) {
				return TYPE_FOOTER;
			} else {
				return TYPE_ITEM;
			}
		}
	}

	public class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.syvetor.soccerbing.fabujingcai")) {
				// Posting a guess only resets the guess counters and paging to page 1. No query is
				// started from this branch.
				index = 5;
				index_jingcai = 3;
				flash_type_guanzhu = 4;
				page_guanzhu = 1;
				flash_type_shoufei = 4;
				page_shoufei = 1;
				flash_type_jingcaiStat = 2;
			}else if (action.equals("com.syvetor.soccerbing.fabujingcai_gunqiu")) {
				// Clearing the loading and completion flags lets the list load again. Page 1 and
				// min_comment_id 0 restart paging from the first page.
				listview_comment.isLoading = false;
				if(commentAdapter!=null)
					commentAdapter.isComplete = false;
				flash_type_comment = 4;
				page_comment = 1;
				min_comment_id = 0;
				is_comment_login = true;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.fabiaopinglun")) {
				listview_comment.isLoading = false;
				if(commentAdapter!=null)
					commentAdapter.isComplete = false;
				flash_type_comment = 4;
				page_comment = 1;
				min_comment_id = 0;
				is_comment_login = true;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.comment_huifu")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				// A null or empty token counts as logged out. "from" tells the login screen which
				// screen sent the user.
				if (token == null || token.equals("")) {
					Intent intent_huifu = new Intent();
					intent_huifu.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_huifu.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_huifu);
				} else if (sp.getString("email", "").indexOf("@sitemail-a.example") >= 0 || sp.getString("email", "").indexOf("@sitemail-b.example") >= 0) {
					MarketUtils.BindEmailTiShi(Activity_RaceInfo_New_1.this);
				} else if (sp.getInt("email_verified", 0) == 0) {
					MarketUtils.VerifyEmailTiShi(Activity_RaceInfo_New_1.this);
				} else {
					Intent intent_huifu = new Intent();
					intent_huifu.setClass(Activity_RaceInfo_New_1.this,Activity_ReleaseComment.class);
					intent_huifu.putExtra("race_id", commentInfo.race_id);
					intent_huifu.putExtra("reply_to", commentInfo.id);
					intent_huifu.putExtra("reply_name", commentInfo.username);
					// The reply screen also receives the race's post_laba_qiubi value. Type 2
					// marks this launch as a reply.
					intent_huifu.putExtra("post_laba_qiubi",raceViewInfo.post_laba_qiubi);
					intent_huifu.putExtra("type", 2);
					startActivity(intent_huifu);
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_heimingdan")) {
				// Declared final because the dialog's confirm listener reads it after this method
				// returns.
				final CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_liaotian = new Intent();
					intent_liaotian.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_liaotian.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_liaotian);
				}else{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage(String.format(getResources().getString(R.string.black_list_tips),commentInfo.username));
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {	
						public void onClick(DialogInterface dialog, int which) {
							// The block request goes out only when the user confirms. Cancelling
							// just closes the dialog.
							UserBlock(commentInfo.user_id);
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_jubao")) {
				final CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_liaotian = new Intent();
					intent_liaotian.setClass (Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_liaotian.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_liaotian);
				}else{
					Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
					builder.setCannel(true);
					builder.setMessage(getResources().getString(R.string.report_list_tips)+" "+commentInfo.username+"?");
					builder.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.setPositiveButton(getResources().getString(R.string.done),new android.content.DialogInterface.OnClickListener() {	
						public void onClick(DialogInterface dialog, int which) {
							// The report is sent only on confirm, using the comment's id rather
							// than the author's id.
							CommentReport(commentInfo.id);
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_sixin")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				if (token == null || token.equals("")) {
					Intent intent_sixin  = new Intent();
					intent_sixin.setClass(Activity_RaceInfo_New_1.this,Activity_Login.class);
					intent_sixin.putExtra("from", "Activity_RaceInfo_New_1");
					startActivity(intent_sixin);
				} else {
					Intent intent_sixin  = new Intent();
					intent_sixin.setClass(Activity_RaceInfo_New_1.this,Activity_Message.class);
					// The message screen opens for the comment's author, identified by user id and
					// name.
					intent_sixin.putExtra("user_id", commentInfo.user_id);
					intent_sixin.putExtra("user_name", commentInfo.username);
					startActivity(intent_sixin);
				}
			}else if (action.equals("com.syvetor.soccerbing.comment_view_user")) {
				CommentInfo commentInfo = (CommentInfo) intent.getSerializableExtra("commentInfo");
				// Later queries are limited to this user's comments. The follow icon is switched
				// and paging restarts from page 1 before the reload.
				comment_view_user_id = commentInfo .user_id;
				img_comment_follow.setImageResource(R.drawable.has_comment_follow_activity);
				min_comment_id =0;
				flash_type_comment = 4;
				page_comment = 1;
				QueryComment();
			}else if (action.equals("com.syvetor.soccerbing.panlu_count")) {
				int count = intent.getIntExtra("count", 0);
				// A changed count only triggers work once the adapter exists. A missing "count"
				// extra reads as 0, which differs from the default of 6 and so also triggers a
				// reload.
				if (count!=panlu_race_count&&panluAdapter!=null) {
					// Store the new count before reloading so both queries and the adapter refresh
					// use it.
					panlu_race_count = count;
					GetPanLuRaceByChoiseType();
					GetDataByPanLuHistory();
					panluAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
