package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateComment;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Match screen whose comment list binds comments, betting tips and ad rows, and supports
 * pull-to-refresh and load-more through SwipeRecyclerView.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
	private SharedPreferences sp;
	private RaceViewInfo raceViewInfo;
	private TextView tv_comment;
	private LinearLayout layout_comment;
	private Vector<CommentInfo> commentInfoVec;
	private String token;
	/**
	 * Number of comments the list can hold in total; the footer compares it with
	 * commentInfoVec.size() to decide whether more can be loaded.
	 */
	private int total_comment = 0;
	/**
	 * Scratch values read by the adapter right after each GetRaceInfo call, so each comment's time
	 * line uses the values for that comment.
	 */
	private String temp_race_status = "";
	private String temp_race_score = "";

	// Binds the rows of the comment list: comments with their replies, betting tips and ads.
	public class CommentAdapter extends SwipeRecyclerViewAdapter {
		private Context context = Activity_RaceInfo_New_1.this;
		private Vector<PictureInfo> ad_vector;
		/**
		 * Scratch text reused for the main comment, the quoted reply and the quoted reply's reply;
		 * it is reset before each use.
		 */
		private String show_time = "";

		/**
		 * Holder for a single ad image row placed among the comment rows.
		 */
		public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
			public ImageView img_ad;

			public ItemViewHolder_ad(View itemView) {
				super(itemView);
				this.img_ad = (ImageView)itemView.findViewById(R.id.img_ad);
			}
		}

		/**
		 * Dispatches on the holder type: footer, plain comment, betting tip
		 * (ItemViewHolder_gunqiu) or ad. Holders are recycled, so every branch sets each view's
		 * visibility and text again rather than relying on earlier state.
		 */
		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof FooterViewHolder) {
				FooterViewHolder footerHolder = (FooterViewHolder) holder ;
				// Once every comment counted in total_comment is loaded, the footer spinner is
				// hidden for good. Otherwise it only rotates while visible and while isComplete is
				// false.
				if(Activity_RaceInfo_New_1.this.commentInfoVec.size() >= Activity_RaceInfo_New_1.this.total_comment) {
					footerHolder.footerRiv.setVisibility(View.GONE);
				} else {
					if(footerHolder.footerRiv.getVisibility() == View.VISIBLE) {
						if(!isComplete)
							footerHolder.footerRiv.startRotate();
					}
				}
			} else if (holder instanceof ItemViewHolder) {
				CommentInfo tempModel = null;
				if(ad_vector != null && ad_vector.size() > 0) {
					// Ad rows share adapter positions with comments, so the ads before this
					// position are subtracted to get the comment index. For example, if two ad
					// rows come before position 6, the row shows commentInfoVec[4]. With no ads,
					// position is the index directly.
					int before_ad_count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position -  before_ad_count);
				} else {
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position);
				}
				// When photo_url is empty, no image is loaded, and the head view keeps whatever it
				// already shows.
				if(!TextUtils.isEmpty(tempModel.photo_url)) {
						Picasso.with(context).load(tempModel.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform())
								.into(((ItemViewHolder)holder).img_userhead);
				}
				final CommentInfo tempModel1 = tempModel;
				((ItemViewHolder)holder).img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Opening another user's page requires a login; a null or empty token
						// sends the user to the login screen instead, tagged with this activity as
						// its origin.
						if(token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceInfo_New_1");
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", tempModel1.user_id);
							startActivity(intent);
						}	
					}
				});
				((ItemViewHolder)holder).img_uservip.setVisibility(View.GONE);
				((ItemViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Types 0 and 6 may open the operate dialog for any author. For one's own
						// comment, mode 2 opens only while the race is not closed. For other
						// users' comments, mode 3 opens on a closed race and mode 1 otherwise. For
						// any other type, only other users' comments open a dialog, always in mode
						// 3.
						if(tempModel1.type_id == 0 || tempModel1.type_id == 6){
							if(tempModel1.user_id == sp.getInt("user_id", 0)){
								if(Activity_RaceInfo_New_1.this.raceViewInfo.is_closed != 1) {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 2, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								}
							} else {
								if(Activity_RaceInfo_New_1.this.raceViewInfo.is_closed == 1) {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 3, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								} else {
									Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
											Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 1, tempModel1, "", 1);
									builder.setCannel(true);
									builder.create().show();
								}
							}
						} else {
							if(tempModel1.user_id != sp.getInt("user_id", 0)){
								Dialog_OperateComment.Builder builder = new Dialog_OperateComment.Builder(
										Activity_RaceInfo_New_1.this, Activity_RaceInfo_New_1.this, 3, tempModel1, "", 1);
								builder.setCannel(true);
								builder.create().show();
							}
						}
					}
				});

				((ItemViewHolder)holder).tv_name.setText(tempModel.username);
				((ItemViewHolder)holder).layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.level));
				// Only level 30 shows the extra max-level badge.
				if(tempModel.level == 30)
					((ItemViewHolder)holder).img_level_max.setVisibility(View.VISIBLE);
				else 
					((ItemViewHolder)holder).img_level_max.setVisibility(View.GONE);
				((ItemViewHolder)holder).tv_user_level.setText("Lv." + tempModel.level);
				// The typeface is loaded from assets on every bind of this row.
				Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
				((ItemViewHolder)holder).tv_user_level.setTypeface(font);
				// The ranking label appears only when bangdan_type is non-empty and bangdan_order
				// is non-zero. bangdan_type must be non-null, since equals is called on it.
				if(!tempModel.bangdan_type.equals("") && tempModel.bangdan_order != 0) {
					((ItemViewHolder)holder).tv_bangdan.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_bangdan.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
							tempModel.bangdan_type, tempModel.bangdan_order, tempModel.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(tempModel.bangdan_type)) 
						((ItemViewHolder)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					else 
						((ItemViewHolder)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					((ItemViewHolder)holder).tv_bangdan.setVisibility(View.GONE);
				}
				// User id 5 alone gets the yinglilv_zheng colour for the name; every other id uses
				// yinglilv_fu.
				if(tempModel.user_id == 5) {
					((ItemViewHolder)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					((ItemViewHolder)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}			
				((ItemViewHolder)holder).tv_floor.setText(context.getResources().getString(R.string.comments_count_level) + " " + tempModel.floor);
				// add_time must use this same "yyyy/MM/dd HH:mm:ss" layout, because the date part
				// (chars 0 to 10) is compared as text. On the same day only "HH:mm" (chars 11 to
				// 16) is shown; otherwise "MM/dd HH:mm" (chars 5 to 16). An add_time shorter than
				// 16 characters throws.
				String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				show_time = "";
				if(now.substring(0,10).equals(tempModel.add_time.substring(0, 10)))
					show_time = tempModel.add_time.substring(11,16);
				else 
					show_time = tempModel.add_time.substring(5,16);

				// The branches below read temp_race_status and temp_race_score immediately after
				// this call with this comment's score and status; another bind in between would
				// mix values from different comments.
				GetRaceInfo(tempModel.race_score, tempModel.race_status);
				// Possible time lines: no status and no score gives the time alone. A score with
				// no status gives "time (score)". The sai_hou status shows the status only, even
				// when a score exists. Any other status shows "(status, score)", or just
				// "(status)" when the score is empty.
				if(temp_race_status.equals("") && temp_race_score.equals("")) {
					((ItemViewHolder)holder).tv_time.setText(show_time);
				}
				else if(temp_race_status.equals("")) {
					((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_score + ")");
				}
				else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
					((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
				}
				else {
					if(temp_race_score.equals("")) 
						((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
					else
						((ItemViewHolder)holder).tv_time.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
				}
				// Type 6 renders a view from GetLaBaView instead of text. The layout is emptied
				// first so a recycled holder does not stack views from an earlier row.
				if(tempModel.type_id == 6) {
					((ItemViewHolder)holder).tv_comment.setVisibility(View.GONE);
					((ItemViewHolder)holder).layout_hongbao.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).layout_hongbao.removeAllViewsInLayout();
					((ItemViewHolder)holder).layout_hongbao.addView(MarketUtils.GetLaBaView(context, tempModel));
				} else {
					((ItemViewHolder)holder).tv_comment.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).layout_hongbao.setVisibility(View.GONE);
					// The raw comment is HTML-escaped before markup is added, so only the font and
					// link tags inserted below reach Html.fromHtml as tags.
					String temp_comment = TextUtils.htmlEncode(tempModel.comment);
					if(tempModel.at_userVec != null && tempModel.at_userVec.size() > 0){
						for(int m = 0; m < tempModel.at_userVec.size(); m ++)
						{
							FollowerInfo user = tempModel.at_userVec.get(m);
							// The username is escaped the same way, so the mention matches the
							// escaped comment text even when the name holds characters such as &
							// or <.
							String mention = "@" + TextUtils.htmlEncode(user.username);
							if(temp_comment.indexOf(mention) >= 0 ) 
							{
								// replace colours every occurrence of the mention, not just the
								// first.
								temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
							}
						}
					}
					// Only the first "[url]" and the first "[/url]" positions decide the href. The
					// replace calls below then convert every marker, so all opened links use that
					// first href. A "[/url]" at index 0 does not count as a link.
					int start_index = temp_comment.indexOf("[url]");
					int end_index = temp_comment.indexOf("[/url]");
					if(start_index >= 0 && end_index > 0)
					{
						// "[url]" is 5 characters long, so start_index + 5 is where the link text
						// begins.
						String link = temp_comment.substring(start_index + 5, end_index);
						temp_comment = temp_comment.replace("[url]", "<a href='" + link + "'>");
						temp_comment = temp_comment.replace("[/url]", "</a>");
						((ItemViewHolder)holder).tv_comment.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
						((ItemViewHolder)holder).tv_comment.setMovementMethod(LinkMovementMethod.getInstance());
					}
					else 
						((ItemViewHolder)holder).tv_comment.setText(Html.fromHtml(temp_comment));
					// A blocked comment overrides any text set above.
					if(tempModel.is_blocked == 1) 
						((ItemViewHolder) holder).tv_comment.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
				}
				// A reply_to value above 0 shows the quoted parent comment. reply_commentInfo must
				// be non-null in that case, since its fields are read without a check.
				if(tempModel.reply_to > 0) {
					((ItemViewHolder)holder).layout_comment.setVisibility(View.VISIBLE);
					((ItemViewHolder)holder).tv_name_reply.setText(tempModel.reply_commentInfo.username);
					((ItemViewHolder)holder).layout_user_level_reply.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.reply_commentInfo.level));
					if(tempModel.reply_commentInfo.level == 30)
						((ItemViewHolder)holder).img_level_max_reply.setVisibility(View.VISIBLE);
					else 
						((ItemViewHolder)holder).img_level_max_reply.setVisibility(View.GONE);
					((ItemViewHolder)holder).tv_user_level_reply.setText("Lv." + tempModel.reply_commentInfo.level);
					Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
					((ItemViewHolder)holder).tv_user_level_reply.setTypeface(font1);
					if(!tempModel.reply_commentInfo.bangdan_type.equals("") && tempModel.reply_commentInfo.bangdan_order != 0) {
						((ItemViewHolder)holder).tv_bangdan_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).tv_bangdan_reply.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
								tempModel.reply_commentInfo.bangdan_type, tempModel.reply_commentInfo.bangdan_order, 
								tempModel.bangdan_is_inplay));
						if(MarketUtils.GetUserBangDanType(tempModel.reply_commentInfo.bangdan_type)) 
							((ItemViewHolder)holder).tv_bangdan_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
						else 
							((ItemViewHolder)holder).tv_bangdan_reply.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
					} else {
						((ItemViewHolder)holder).tv_bangdan_reply.setVisibility(View.GONE);
					}
					if(tempModel.reply_commentInfo.user_id == 5) {
						((ItemViewHolder)holder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					} else {
						((ItemViewHolder)holder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
					}
					
					// The same date rule as the main comment applies: same day shows "HH:mm",
					// other days show "MM/dd HH:mm".
					show_time = "";
					if(now.substring(0,10).equals(tempModel.reply_commentInfo.add_time.substring(0, 10)))
						show_time = tempModel.reply_commentInfo.add_time.substring(11,16);
					else 
						show_time = tempModel.reply_commentInfo.add_time.substring(5,16);

					// This must come right before the checks below, because it supplies the quoted
					// comment's status and score through the shared fields.
					GetRaceInfo(tempModel.reply_commentInfo.race_score, tempModel.reply_commentInfo.race_status);
					if(temp_race_status.equals("") && temp_race_score.equals("")) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time);
					}
					else if(temp_race_status.equals("")) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_score + ")");
					}
					else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
						((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ")");
					}
					else {
						if(temp_race_score.equals(""))
							((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ")");
						else 
							((ItemViewHolder)holder).tv_time_reply.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
					}
					if(tempModel.reply_commentInfo.type_id == 6) {
						((ItemViewHolder)holder).tv_comment_reply.setVisibility(View.GONE);
						((ItemViewHolder)holder).layout_hongbao_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).layout_hongbao_reply.removeAllViewsInLayout();
						((ItemViewHolder)holder).layout_hongbao_reply.addView(MarketUtils.GetLaBaView(
								context, tempModel.reply_commentInfo));
					} else {
						((ItemViewHolder)holder).tv_comment_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).layout_hongbao_reply.setVisibility(View.GONE);
						// Deleted and blocked quoted comments both replace the body with a grey
						// notice instead of the text.
						if(tempModel.reply_commentInfo.is_deleted == 1)
							((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
						else if(tempModel.reply_commentInfo.is_blocked == 1)
							((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
						else {
							// The same escaping, mention and link steps as the main comment are
							// applied to the quoted comment.
							String temp_comment = TextUtils.htmlEncode(tempModel.reply_commentInfo.comment);
							if(tempModel.reply_commentInfo.at_userVec != null && tempModel.reply_commentInfo.at_userVec.size() > 0){
								for(int m = 0; m < tempModel.reply_commentInfo.at_userVec.size(); m ++)
								{
									FollowerInfo user = tempModel.reply_commentInfo.at_userVec.get(m);
									String mention = "@" + TextUtils.htmlEncode(user.username);
									if(temp_comment.indexOf(mention) >= 0 ) 
									{
										temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
									}
								}
							}
							int start_index = temp_comment.indexOf("[url]");
							int end_index = temp_comment.indexOf("[/url]");
							if(start_index >= 0 && end_index > 0)
							{
								String link = temp_comment.substring(start_index + 5, end_index);
								temp_comment = temp_comment.replace("[url]", "<a href='" + link + "'>");
								temp_comment = temp_comment.replace("[/url]", "</a>");
								((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
								((ItemViewHolder)holder).tv_comment_reply.setMovementMethod(LinkMovementMethod.getInstance());
							} else 
								((ItemViewHolder)holder).tv_comment_reply.setText(Html.fromHtml(temp_comment));
						}
					}
					// Quoting stops two levels deep. reply_reply_commentInfo is read only when the
					// quoted comment itself replies to another, and it must be non-null then.
					if(tempModel.reply_commentInfo.reply_to > 0) {
						((ItemViewHolder)holder).layout_comment_reply.setVisibility(View.VISIBLE);
						((ItemViewHolder)holder).tv_name_reply_reply.setText(tempModel.reply_reply_commentInfo.username);
						((ItemViewHolder)holder).layout_user_level_reply_reply.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.reply_reply_commentInfo.level));
						if(tempModel.reply_reply_commentInfo.level == 30)
							((ItemViewHolder)holder).img_level_max_reply_reply.setVisibility(View.VISIBLE);
						else 
							((ItemViewHolder)holder).img_level_max_reply_reply.setVisibility(View.GONE);
						((ItemViewHolder)holder).tv_user_level_reply_reply.setText("Lv." + tempModel.reply_reply_commentInfo.level);
						Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
						((ItemViewHolder)holder).tv_user_level_reply_reply.setTypeface(font2);
						if(!tempModel.reply_reply_commentInfo.bangdan_type.equals("") && tempModel.reply_reply_commentInfo.bangdan_order != 0) {
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
									tempModel.reply_reply_commentInfo.bangdan_type, tempModel.reply_reply_commentInfo.bangdan_order, 
									tempModel.bangdan_is_inplay));
							if(MarketUtils.GetUserBangDanType(tempModel.reply_reply_commentInfo.bangdan_type)) 
								((ItemViewHolder)holder).tv_bangdan_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
							else 
								((ItemViewHolder)holder).tv_bangdan_reply_reply.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
						} else {
							((ItemViewHolder)holder).tv_bangdan_reply_reply.setVisibility(View.GONE);
						}
						if(tempModel.reply_reply_commentInfo.user_id == 5) {
							((ItemViewHolder)holder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
						} else {
							((ItemViewHolder)holder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
						}

						show_time = "";
						if(now.substring(0,10).equals(tempModel.reply_reply_commentInfo.add_time.substring(0, 10)))
							show_time = tempModel.reply_reply_commentInfo.add_time.substring(11,16);
						else 
							show_time = tempModel.reply_reply_commentInfo.add_time.substring(5,16);

						GetRaceInfo(tempModel.reply_reply_commentInfo.race_score, tempModel.reply_reply_commentInfo.race_status);
						if(temp_race_status.equals("") && temp_race_score.equals("")) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time);
						}
						else if(temp_race_status.equals("")) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_score + ")");
						}
						else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
							((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ")");
						}
						else {
							if(temp_race_score.equals("")) 
								((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ")");
							else
								((ItemViewHolder)holder).tv_time_reply_reply.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
						}
						if(tempModel.reply_reply_commentInfo.type_id == 6) {
							((ItemViewHolder)holder).tv_comment_reply_reply.setVisibility(View.GONE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.removeAllViewsInLayout();
							((ItemViewHolder)holder).layout_hongbao_reply_reply.addView(MarketUtils.GetLaBaView(
									context, tempModel.reply_reply_commentInfo));
						} else {
							((ItemViewHolder)holder).tv_comment_reply_reply.setVisibility(View.VISIBLE);
							((ItemViewHolder)holder).layout_hongbao_reply_reply.setVisibility(View.GONE);
							if(tempModel.reply_reply_commentInfo.is_deleted == 1)
								((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
							else if(tempModel.reply_reply_commentInfo.is_blocked == 1)
								((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
							else {
								String temp_comment = TextUtils.htmlEncode(tempModel.reply_reply_commentInfo.comment);
								if(tempModel.reply_reply_commentInfo.at_userVec != null && tempModel.reply_reply_commentInfo.at_userVec.size() > 0){
									for(int m = 0; m < tempModel.reply_reply_commentInfo.at_userVec.size(); m ++)
									{
										FollowerInfo user = tempModel.reply_reply_commentInfo.at_userVec.get(m);
										String mention = "@" + TextUtils.htmlEncode(user.username);
										if(temp_comment.indexOf(mention) >= 0 ) 
										{
											temp_comment = temp_comment.replace(mention, "<font color='#1B91EA'>" + mention + "</font>");
										}
									}
								}
								int start_index = temp_comment.indexOf("[url]");
								int end_index = temp_comment.indexOf("[/url]");
								if(start_index >= 0 && end_index > 0)
								{
									String link = temp_comment.substring(start_index + 5, end_index);
									temp_comment = temp_comment.replace("[url]", "<a href='" + link + "'>");
									temp_comment = temp_comment.replace("[/url]", "</a>");
									((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml(MarketUtils.FormatString(temp_comment)));
									((ItemViewHolder)holder).tv_comment_reply_reply.setMovementMethod(LinkMovementMethod.getInstance());
								} else 
									((ItemViewHolder)holder).tv_comment_reply_reply.setText(Html.fromHtml(temp_comment));
							}
						}
					} else {
						((ItemViewHolder)holder).layout_comment_reply.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder)holder).layout_comment.setVisibility(View.GONE);
				}
				((ItemViewHolder)holder).img_reply.setVisibility(View.GONE);
			} else if(holder instanceof ItemViewHolder_gunqiu) {
				// Betting-tip rows share the comment list with plain comments, so the same ad
				// offset applies to them.
				CommentInfo tempModel = null;
				if(ad_vector != null && ad_vector.size() > 0){
					int before_ad_count = MarketUtils.GetbeforeAdCount(position, ad_vector);
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position -  before_ad_count);
				} else {
					tempModel = Activity_RaceInfo_New_1.this.commentInfoVec.get(position);
				}
				if(!TextUtils.isEmpty(tempModel.photo_url)) {
					Picasso.with(context).load(tempModel.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform())
					.into(((ItemViewHolder_gunqiu)holder).img_userhead);
				}
				final CommentInfo tempModel1 = tempModel;
				((ItemViewHolder_gunqiu)holder).img_userhead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(token == null || token.equals("")) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_Login.class);
							intent.putExtra("from", "Activity_RaceInfo_New_1");
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_YongHuZhuYe.class);
							intent.putExtra("userid", tempModel1.user_id);
							startActivity(intent);
						}	
					}
				});
				((ItemViewHolder_gunqiu)holder).tv_name.setText(tempModel.username);
				((ItemViewHolder_gunqiu)holder).layout_user_level.setBackgroundResource(MarketUtils.GetUserLevelBgbyLevel(tempModel.level));
				if(tempModel.level == 30)
					((ItemViewHolder_gunqiu)holder).img_level_max.setVisibility(View.VISIBLE);
				else 
					((ItemViewHolder_gunqiu)holder).img_level_max.setVisibility(View.GONE);
				((ItemViewHolder_gunqiu)holder).tv_user_level.setText("Lv." + tempModel.level);
				Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ChaparralPro_Italic.TTF");
				((ItemViewHolder_gunqiu)holder).tv_user_level.setTypeface(font);
				if(!tempModel.bangdan_type.equals("") && tempModel.bangdan_order != 0) {
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setVisibility(View.VISIBLE);
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setText(MarketUtils.GetUserBangDan_All(Activity_RaceInfo_New_1.this,
							tempModel.bangdan_type, tempModel.bangdan_order, tempModel.bangdan_is_inplay));
					if(MarketUtils.GetUserBangDanType(tempModel.bangdan_type)) 
						((ItemViewHolder_gunqiu)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
					else 
						((ItemViewHolder_gunqiu)holder).tv_bangdan.setTextColor(getResources().getColor(R.color.raceview_lishi_blue));
				} else {
					((ItemViewHolder_gunqiu)holder).tv_bangdan.setVisibility(View.GONE);
				}
				if(tempModel.user_id == 5) {
					((ItemViewHolder_gunqiu)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
				} else {
					((ItemViewHolder_gunqiu)holder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
				}			
				((ItemViewHolder_gunqiu)holder).tv_floor.setText(context.getResources().getString(R.string.comments_count_level) + " " + tempModel.floor);
				String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
				show_time = "";
				if(now.substring(0,10).equals(tempModel.add_time.substring(0, 10)))
					show_time = tempModel.add_time.substring(11,16);
				else 
					show_time = tempModel.add_time.substring(5,16);

				GetRaceInfo(tempModel.race_score, tempModel.race_status);
				if(temp_race_status.equals("") && temp_race_score.equals("")) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time);
				}
				else if(temp_race_status.equals("")) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_score + ")");
				}
				else if(temp_race_status.equals(context.getResources().getString(R.string.sai_hou))) {
					((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
				}
				else {
					if(temp_race_score.equals("")) 
						((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ")");
					else
						((ItemViewHolder_gunqiu)holder).tv_time.setText(show_time + " (" + temp_race_status + ", " + temp_race_score + ")");
				}
				
				// The written reason shows only when the viewer may see the tip and the reason is
				// non-empty.
				if(tempModel.jingcaiInfo.can_view_jingcai == 1) {
					if(tempModel.jingcaiInfo.reason != null && !tempModel.jingcaiInfo.reason.equals("")) {
						((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.VISIBLE);
						((ItemViewHolder_gunqiu)holder).tv_comment.setText(tempModel.jingcaiInfo.reason);
					} else {
						((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.GONE);
					}
				} else {
					((ItemViewHolder_gunqiu)holder).tv_comment.setVisibility(View.GONE);
				}
				// The half-time types reuse the full-time icons. A type not listed here leaves
				// tv_type and img_type as the recycled holder had them.
				if(tempModel.jingcaiInfo.type.equals("rangfen")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				} else if(tempModel.jingcaiInfo.type.equals("daxiao")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if(tempModel.jingcaiInfo.type.equals("corner")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.corner));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
				} else if(tempModel.jingcaiInfo.type.equals("win_lose")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
				} else if(tempModel.jingcaiInfo.type.equals("half_rangfen")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
				} else if(tempModel.jingcaiInfo.type.equals("half_daxiao")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
				} else if(tempModel.jingcaiInfo.type.equals("half_corner")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
				} else if(tempModel.jingcaiInfo.type.equals("half_win_lose")) {
					((ItemViewHolder_gunqiu)holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
					((ItemViewHolder_gunqiu)holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
				}
				((ItemViewHolder_gunqiu)holder).tv_point.setText("" + tempModel.jingcaiInfo.yazhu_coin);
				// jieguo is compared as text. "-100" clears the result and leaves the colour as it
				// was. "-10" and "-5" use colour 1, "5" and "10" use colour 2, and "-50" and "0"
				// use colour 3. Any other value leaves the view unchanged.
				if(tempModel.jingcaiInfo.jieguo.equals("-100")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText("");
				}else if(tempModel.jingcaiInfo.jieguo.equals("-50")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(tempModel.jingcaiInfo.jieguo.equals("-10")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(tempModel.jingcaiInfo.jieguo.equals("-5")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
				}else if(tempModel.jingcaiInfo.jieguo.equals("0")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
				}else if(tempModel.jingcaiInfo.jieguo.equals("5")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
				}else if(tempModel.jingcaiInfo.jieguo.equals("10")) {
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
					((ItemViewHolder_gunqiu) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
				}
				
				// A fee of 0 means the tip is free, so the charge line is hidden.
				if(tempModel.jingcaiInfo.shoufei_coin == 0) {
					((ItemViewHolder_gunqiu) holder).layout_charge.setVisibility(View.GONE);
				} else {
					((ItemViewHolder_gunqiu) holder).layout_charge.setVisibility(View.VISIBLE);
					((ItemViewHolder_gunqiu) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + tempModel.jingcaiInfo.shoufei_coin + " " + context.getResources().getString(R.string.qiubi) + "</font>"));
				}
				boolean can_show = true;
				// The tip content is visible when it is free or when can_view_jingcai is 1;
				// otherwise the tip is shown as needing payment.
				if(tempModel.jingcaiInfo.shoufei_coin == 0 || tempModel.jingcaiInfo.can_view_jingcai == 1) {
					can_show = true;
				} else {
					can_show = false;
				}
				if(can_show) {
					String peilv = tempModel.jingcaiInfo.peilv_all;
					// split takes a regex, so the pipe is escaped. For "0.95|0.85", "gt" shows
					// 0.95 and "lt" shows 0.85. The win/lose types read three entries, in the
					// order gt, eq, lt.
					String peilv_array[] = peilv.split("\\|");
					String temp_str = "";
					if(tempModel.jingcaiInfo.type.equals("rangfen") || tempModel.jingcaiInfo.type.equals("half_rangfen")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str =  context.getResources().getString(R.string.race_host) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							// Only the guest side of a handicap passes pankou through CheckPankou;
							// the host side and the over/under lines show pankou as stored.
							temp_str = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(tempModel.jingcaiInfo.pankou) + " (" + peilv_array[1] + ")";
						} else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("daxiao") || tempModel.jingcaiInfo.type.equals("half_daxiao")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.race_big) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.race_small) + " " + tempModel.jingcaiInfo.pankou + " (" +peilv_array[1] + ")";
						}else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("corner") || tempModel.jingcaiInfo.type.equals("half_corner")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.race_big) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.race_small) + " " + tempModel.jingcaiInfo.pankou + " (" + peilv_array[1] + ")";
						} else {
							temp_str = "";
						}				
					} else if(tempModel.jingcaiInfo.type.equals("win_lose")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("eq")) {
							temp_str = context.getResources().getString(R.string.race_ping) + "(" + peilv_array[1] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_array[2] + ")";
						} else {
							temp_str = "";
						}
					} else if(tempModel.jingcaiInfo.type.equals("half_win_lose")) {
						if (tempModel.jingcaiInfo.yazhu.equals("gt")) {
							temp_str = context.getResources().getString(R.string.host_win_all) + "(" + peilv_array[0] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("eq")) {
							temp_str = context.getResources().getString(R.string.race_ping) + "(" + peilv_array[1] + ")";
						} else if (tempModel.jingcaiInfo.yazhu.equals("lt")) {
							temp_str = context.getResources().getString(R.string.guest_win_all) + "(" + peilv_array[2] + ")";
						} else {
							temp_str = "";
						}
					}
					((ItemViewHolder_gunqiu) holder).tv_neirong.setText(temp_str);
				} else {
					// With is_hide_type set to 1, even the bet type is replaced by the need-charge
					// label and icon.
					if(tempModel.jingcaiInfo.is_hide_type == 1) {
						((ItemViewHolder_gunqiu) holder).tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
						((ItemViewHolder_gunqiu) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);
					}
					((ItemViewHolder_gunqiu) holder).tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
				}
				
				((ItemViewHolder_gunqiu) holder).layout_gunqiu.setVisibility(View.GONE);
				// The analysis icon marks a tip that has a reason the viewer cannot yet see.
				if(tempModel.jingcaiInfo.can_view_jingcai == 0 && tempModel.jingcaiInfo.reason != null && !tempModel.jingcaiInfo.reason.equals("")) {
					((ItemViewHolder_gunqiu) holder).img_fenxi.setVisibility(View.VISIBLE);
				} else {
					((ItemViewHolder_gunqiu) holder).img_fenxi.setVisibility(View.GONE);
				}
				
				final CommentInfo tempModel_jc = tempModel;
				((ItemViewHolder_gunqiu) holder).layout_jingcai_content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Free tips and tips already viewable open the detail screen. Otherwise, a
						// viewer who is not logged in goes to login, and a logged-in viewer gets a
						// purchase confirmation. race_time must be at least 16 characters long for
						// the substring call.
						if(tempModel_jc.jingcaiInfo.shoufei_coin == 0) {
							Intent intent = new Intent();
							intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
							intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
							intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
							intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
							intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
							intent.putExtra("from", "");
							Bundle bundle = new Bundle();
							bundle.putSerializable("jingcaiInfo", tempModel_jc.jingcaiInfo);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							if(tempModel_jc.jingcaiInfo.can_view_jingcai == 1) {
								Intent intent = new Intent();
								intent.setClass(Activity_RaceInfo_New_1.this, Activity_JingCaiDetail.class);
								intent.putExtra("leagueName", raceViewInfo.leaguesInfo.name);
								intent.putExtra("hostName", raceViewInfo.hostTeamInfo.name);
								intent.putExtra("guestName", raceViewInfo.guestTeamInfo.name);
								intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
								intent.putExtra("from", "");
								Bundle bundle = new Bundle();
								bundle.putSerializable("jingcaiInfo", tempModel_jc.jingcaiInfo);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								if(token == null || token.equals("")) {
									Intent intent = new Intent();
									intent.setClass(context, Activity_Login.class);
									intent.putExtra("from", "Activity_RaceInfo_New_1");
									startActivity(intent);
								} else {
									Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
									builder.setCannel(true);				
									// The format string receives shoufei_coin as its argument, so
									// the tip's price appears in the confirmation message.
									builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), tempModel_jc.jingcaiInfo.shoufei_coin));
									builder.setNegativeButton(context.getResources().getString(R.string.cancel),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
									builder.setPositiveButton(context.getResources().getString(R.string.done),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											//go to buy
											BuyJingCai(tempModel_jc.jingcaiInfo);
											// The dialog closes only after BuyJingCai has been
											// called with this tip.
											dialog.dismiss();
										}
									});
									builder.create().show();
								}			
							}
						}
					}
				});
			} else if (holder instanceof ItemViewHolder_ad) {
				String pic = "";
				String url = "";
				int open_in_app = 0;
				String title = "";
				// The ad is found by matching order_id to the adapter position; the first match
				// wins. With no match, pic stays empty and the row is hidden.
				if(ad_vector != null && ad_vector.size() > 0) {
					for(int i = 0; i < ad_vector.size(); i++) {
						PictureInfo pictureInfo = ad_vector.get(i);
						if(pictureInfo.order_id == position) {
							pic = pictureInfo.pic;
							url = pictureInfo.url;
							open_in_app = pictureInfo.open_in_app;
							title = pictureInfo.title;
							break;
						}
					}
			    }
				// Ads are shown only when a picture exists and is_vip is 0 or below; VIP users
				// never see the image.
				if(!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
					Picasso.with(Activity_RaceInfo_New_1.this).load(pic).placeholder(R.drawable.ad_default).into(((ItemViewHolder_ad)holder).img_ad);
					final String comment_url = url;
					final int comment_open_in_app = open_in_app; 
					final String comment_title = title;
					((ItemViewHolder_ad)holder).img_ad.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// An ad with an empty url shows its image but does nothing when
							// tapped.
							if(!comment_url.equals(""))
							{
								MarketUtils.OpenAdByType(Activity_RaceInfo_New_1.this, comment_open_in_app, comment_url, comment_title);
							}
						}
						
					});
				} else {
					((ItemViewHolder_ad)holder).img_ad.setVisibility(View.GONE);
					
				}
			}
		}
	}

}
