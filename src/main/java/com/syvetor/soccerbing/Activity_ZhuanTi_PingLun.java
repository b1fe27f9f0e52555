/*
 * Shows the comments posted on one DongTaiInfo item, passed in as the serializable "model" extra,
 * as a pull-to-refresh list that loads more at its end. Each load runs
 * Request_QueryComment_DongTai on a new worker thread and posts what 100 (comments) or 999 (error
 * text) to the handler, which runs on the thread that built the activity. The shared field
 * flash_type_comment records why a load was started: 1 for the first load, 2 for a reload after a
 * comment-posted broadcast, 3 for load more and 4 for pull refresh. The handler reads it to decide
 * whether to replace the list and build a new CommentAdapter, or to append to the current one.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Loading_1;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.net.Request_QueryComment_DongTai;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Activity_ZhuanTi_PingLun extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * Holds the "setting" preferences; token, email and email_verified are read from it each time
     * a gate is checked.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * An empty string means no login; each action that needs an account checks this first and
     * opens Activity_Login instead.
     */
    private String token;

    private LinearLayout layout_fabiaopinglun;

    private Handler handler;

    /**
     * Required: QueryDongTaiComment and onClick read dongtaiInfo.id with no null check, so the
     * activity cannot work without the "model" extra.
     */
    private DongTaiInfo dongtaiInfo;

    /**
     * One-based page index sent with each request; onRefresh and the broadcast reset it to 1,
     * onUpLoad advances it and a failed load-more steps it back.
     */
    private int page_comment = 1;
    private int per_page_comment = 30;
    /**
     * Server-side comment count from the last successful request; the list counts as fully loaded
     * once commentInfoVec.size() reaches it.
     */
    private int total_comment = 0;
    /**
     * The load mode, set before each QueryDongTaiComment call and read again when the result
     * arrives. A second load started before the first returns overwrites it, so the older result
     * is handled under the newer mode.
     */
    private int flash_type_comment = 1;

    /**
     * Backs the adapter; it is null until the first successful load and is replaced, not cleared,
     * on modes 1, 2 and 4.
     */
    private Vector<CommentInfo> commentInfoVec;

    /**
     * Rebuilt on each replacing load with data; load-more only notifies the existing instance.
     */
    private CommentAdapter commentAdapter;

    /**
     * Loading dialog, shown only for mode 1 and stopped by both handler branches.
     */
    private Dialog_Loading_1.Builder dialog_load;

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private SwipeRecyclerView listview_comment;
    private WrapContentLinearLayoutManager mLayoutManager;

    /**
     * Set by onRefresh and cleared by both handler branches; the list's touch listener reads it.
     */
    private boolean mIsRefreshing = false;

    /**
     * Empty-state message shown in place of the list when a replacing load returns no comments.
     */
    private TextView tv_msg;

    private ImageView img_share;

    /**
     * Registered in onCreate and unregistered in onDestroy, so its reloads only run while the
     * activity exists.
     */
    private MyBroadcastReciver myReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Reads the "model" extra before any view or request needs dongtaiInfo.
        this.initParam();
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zhuanti_pinglun);
        this.SetContentLayout((RelativeLayout) this.findViewById(R.id.layout));

        super.SetNavTitle(this.getResources().getString(R.string.race_detail_comment));
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        // The base class is configured through the Set calls above before its own onCreate runs.
        super.onCreate(savedInstanceState);

        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing token is read as "", the logged-out value.
        token = sp.getString("token", "");

        super.set_currentActivity(this);

        myReceiver = new MyBroadcastReciver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.syvetor.soccerbing.fabiaopinglun_dongtai");
        // The receiver triggers a type-2 reload whenever a comment is posted while this screen
        // exists; onDestroy unregisters it.
        registerAppReceiver(myReceiver, mFilter);

        dialog_load = new Dialog_Loading_1.Builder(this);
        // Lets the user dismiss the loading dialog; the worker thread keeps running and still
        // posts its result.
        dialog_load.setCannel(true);

        // Views must be found before the first query, because the handler touches
        // mSwipeRefreshWidget, tv_msg and listview_comment.
        this.init();

        // flash_type_comment starts at 1, so this first load shows the loading dialog.
        this.QueryDongTaiComment();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the token on return, so logging in from a screen opened here takes effect
        // without recreating the activity.
        token = sp.getString("token", "");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myReceiver);
        super.onDestroy();
        // Stops a dialog still showing and nulls the field; the handler null-checks dialog_load
        // before stopping it.
        if (dialog_load != null) {
            dialog_load.DialogStop();
            dialog_load = null;
        }
    }

    private void initParam() {
        dongtaiInfo = (DongTaiInfo) this.getIntent().getSerializableExtra("model");
    }

    private void init() {
        layout_fabiaopinglun = (LinearLayout) this.findViewById(R.id.layout_fabiaopinglun);
        layout_fabiaopinglun.setOnClickListener(this);

        mSwipeRefreshWidget = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget);
        listview_comment = (SwipeRecyclerView) this.findViewById(R.id.listview_comment);

        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // The start offset is raw pixels, while the end is 50dp converted to pixels: on a density
        // of 2.0 the spinner travels from -50 px to 100 px.
        int start = -50;
        int end = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mSwipeRefreshWidget.setProgressViewOffset(true, start, end);

        // Pull-down calls onRefresh and reaching the end of the list calls onUpLoad on this
        // activity.
        listview_comment.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);

        listview_comment.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview_comment.setLayoutManager(mLayoutManager);
        listview_comment.setItemAnimator(new DefaultItemAnimator());

        listview_comment.setOnTouchListener(new View.OnTouchListener() {
                   // Swallow touches while a refresh is running
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
                       // mIsRefreshing stays true from onRefresh until the handler gets either
                       // result, including the error case.
                       boolean skipFurther = mIsRefreshing;
                       if (skipFurther) {
                           return true;
                       }
                       return false;
                   }
               }
        );

        tv_msg = (TextView) this.findViewById(R.id.tv_msg);

        img_share = (ImageView) this.findViewById(R.id.img_share);
        img_share.setOnClickListener(this);
    }

    /**
     * Starts one background load for the current page_comment and flash_type_comment; it returns
     * at once and the result arrives later through the handler.
     */
    private void QueryDongTaiComment() {
        if (flash_type_comment == 1 || flash_type_comment == 2) {
            // For modes 1 and 2 a non-empty list means there is nothing to reload; the broadcast
            // receiver empties the list first so its reload gets past this check.
            if (commentInfoVec != null && commentInfoVec.size() > 0) {
                return;
            }

            // Only the first load uses the blocking dialog; reloads from the broadcast show
            // nothing.
            if (flash_type_comment == 1) {
                if (dialog_load != null) {
                    dialog_load.create().show();
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    // The final 0 is passed as given; page and page size select the slice, e.g.
                    // page 2 with 30 per page asks for the comments after the first 30.
                    Request_QueryComment_DongTai request = new Request_QueryComment_DongTai(Activity_ZhuanTi_PingLun.this, token, dongtaiInfo.id, page_comment, per_page_comment, 0);
                    result = request.DealProcess();
                    if (!result.getIsError()) {
                        // This only sets the worker's own interrupt flag; run goes on to post its
                        // message.
                        Thread.currentThread().interrupt();

                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = request.commentInfoVec;

                        // Stored before the message is posted, so the handler compares list size
                        // against the new total.
                        total_comment = request.total;

                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();

                        Message msg = new Message();
                        msg.what = 999;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }

            }).start();
        } else {
            // Modes 3 and 4 skip the non-empty check, since both must run with comments already
            // shown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultPacket result = new ResultPacket();
                    Request_QueryComment_DongTai request = new Request_QueryComment_DongTai(Activity_ZhuanTi_PingLun.this, token, dongtaiInfo.id, page_comment, per_page_comment, 0);
                    result = request.DealProcess();
                    if (!result.getIsError()) {
                        Thread.currentThread().interrupt();

                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = request.commentInfoVec;

                        total_comment = request.total;

                        handler.sendMessage(msg);
                    } else {
                        Thread.currentThread().interrupt();

                        Message msg = new Message();
                        msg.what = 999;
                        // arg1 marks failures from this branch, so the handler can undo the page
                        // step of a failed load-more.
                        msg.arg1 = 1;
                        msg.obj = result.getDescription();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    @Override
    public void TopLeftButtonClick() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the post-comment bar is handled; any other view's id matches no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fabiaopinglun:
                // Posting is gated in order: login first, then the email checks, then the compose
                // screen.
                if (token == null || token.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_Login.class);
                    intent.putExtra("from", "Activity_ZhuanTi_PingLun");
                    this.startActivity(intent);
                } else if (sp.getString("email", "").indexOf("@dszuqiu.com") >= 0
                        || sp.getString("email", "").indexOf("@scorebing.com") >= 0) {
                    // Reached when the stored email contains either listed domain anywhere in it,
                    // as indexOf >= 0 matches any position.
                    MarketUtils.BindEmailTiShi(this);
                } else if (sp.getInt("email_verified", 0) == 0) {
                    // An unset email_verified reads as 0, so users with no stored flag get the
                    // verify prompt.
                    MarketUtils.VerifyEmailTiShi(this);
                } else {
                    // Opens the compose screen for a top-level comment (type 1) and also passes
                    // the whole DongTaiInfo; reply buttons in the list use type 2 with reply_to
                    // instead.
                    Intent intent = new Intent();
                    intent.setClass(this, Activity_ReleaseComment.class);
                    intent.putExtra("commentType", 2);
                    intent.putExtra("dongtai_id", dongtaiInfo.id);
                    intent.putExtra("type", 1);
                    intent.putExtra("is_zhuanti", 1);
                    Bundle mData = new Bundle();
                    mData.putSerializable("model", dongtaiInfo);
                    intent.putExtras(mData);
                    this.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 定义我的广播接收类
     *
     */
    public class MyBroadcastReciver extends BroadcastReceiver {

        /**
         * On a comment-posted broadcast, reloads from the first page so the new comment appears.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()
                    .equals("com.syvetor.soccerbing.fabiaopinglun_dongtai")) {
                page_comment = 1;
                flash_type_comment = 2;
                // The fresh empty list both discards old comments and gets past the non-empty
                // check in QueryDongTaiComment.
                commentInfoVec = new Vector<CommentInfo>();
                QueryDongTaiComment();
            }
        }

    }

    /**
     * Pull refresh: reloads page 1 in mode 4, which replaces the list without showing the dialog.
     */
    @Override
    public void onRefresh() {
        mIsRefreshing = true;

        page_comment = 1;
        flash_type_comment = 4;
        QueryDongTaiComment();
    }

    /**
     * Load more: advances the page before the query reads it; e.g. after the first page loads,
     * this asks for page 2, and a failure sets it back to 1.
     */
    @Override
    public void onUpLoad() {
        page_comment++;
        flash_type_comment = 3;
        QueryDongTaiComment();
    }

    /**
     * Binds commentInfoVec to rows; the final adapter position is reserved for the footer or a
     * blank row, and each other position maps to the same index in commentInfoVec.
     */
    public class CommentAdapter extends SwipeRecyclerViewAdapter {

        /**
         * The three view types only need to differ; onCreateItemViewHolder and
         * onBindItemViewHolder choose holders by them.
         */
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_FOOTER = 1; // 加载更多的类型
        private static final int TYPE_NULL = -1;

        private Context context;

        public CommentAdapter() {
            context = Activity_ZhuanTi_PingLun.this;
        }

        /**
         * The last position gets the loading footer when isFullScreen is true and an empty
         * placeholder row otherwise.
         */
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

        /**
         * Counts only comments; it reads commentInfoVec directly, so the list must be non-null
         * while this adapter is attached.
         */
        @Override
        public int GetItemCount() {
            return commentInfoVec.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(v);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // A bare TextView with no text fills the last slot when the list is not full
                // screen.
                TextView view = new TextView(parent.getContext());
                return new NullViewHolder(view);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(v);
            }
        }

        /**
         * Footer rows settle the load-more state; comment rows fill in up to two levels of quoted
         * replies.
         */
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
                // With e.g. 30 per page and a total of 75, pages 1 and 2 give 60 rows and the
                // footer keeps loading; page 3 brings it to 75 and loading is marked complete.
                if (commentInfoVec.size() >= total_comment) {
                    // All comments are loaded
                    listview_comment.completeAllLoad("");
                } else {
                    // The spinner is only started when the footer is visible and the base adapter
                    // has not marked loading complete.
                    if (footerHolder.footerRiv.getVisibility() == View.VISIBLE) {
                        if (!isComplete) {
                            footerHolder.footerRiv.startRotate();
                        }
                    }
                }
            } else if (viewHolder instanceof ItemViewHolder) {
                // Captured as final so the click listeners below act on this row's comment even
                // after the holder is bound again.
                final CommentInfo model = commentInfoVec.get(position);

                // Avatars load asynchronously, showing the default head until loaded and cropped
                // to a circle.
                Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder) viewHolder).img_userhead);
                ((ItemViewHolder) viewHolder).img_userhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an avatar opens that user's page, or the login screen when
                        // logged out.
                        if (token == null || token.equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_ZhuanTi_PingLun.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_ZhuanTi_PingLun");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_ZhuanTi_PingLun.this, Activity_YongHuZhuYe.class);
                            intent.putExtra("userid", model.user_id);
                            startActivity(intent);
                        }
                    }
                });

                ((ItemViewHolder) viewHolder).img_uservip.setVisibility(View.GONE);

                ((ItemViewHolder) viewHolder).tv_name.setText(model.username);
                // Names with user_id 5 get the yinglilv_zheng color, all others yinglilv_fu; the
                // else branch resets color on recycled rows.
                if (model.user_id == 5) {
                    ((ItemViewHolder) viewHolder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                } else {
                    ((ItemViewHolder) viewHolder).tv_name.setTextColor(getResources().getColor(R.color.yinglilv_fu));
                }

                ((ItemViewHolder) viewHolder).tv_floor.setText(context.getResources().getString(R.string.comments_count_level) + " " + model.floor);

                // add_time must be at least 16 characters in the same yyyy/MM/dd HH:mm:ss layout,
                // as the substrings below assume those positions.
                String time_now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

                // Characters 0 to 9 are the date. If they match today, chars 11 to 15 give only
                // HH:mm; otherwise chars 5 to 15 give MM/dd HH:mm, dropping the year.
                if (time_now.substring(0, 10).equals(model.add_time.substring(0, 10))) {
                    ((ItemViewHolder) viewHolder).tv_time.setText(model.add_time.substring(11, 16));
                } else {
                    ((ItemViewHolder) viewHolder).tv_time.setText(model.add_time.substring(5, 16));
                }

                ((ItemViewHolder) viewHolder).tv_comment.setText(Html.fromHtml(MarketUtils.FormatString(model.comment)));
                // Set after the normal text, so a blocked comment's text is replaced by the grey
                // notice.
                if (model.is_blocked == 1) {
                    ((ItemViewHolder) viewHolder).tv_comment.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
                }

                // A positive reply_to means the comment quotes another; reply_commentInfo must
                // then be non-null, as it is read without a check.
                if (model.reply_to > 0) {
                    ((ItemViewHolder) viewHolder).layout_comment.setVisibility(View.VISIBLE);

                    ((ItemViewHolder) viewHolder).tv_name_reply.setText(model.reply_commentInfo.username);
                    if (model.reply_commentInfo.user_id == 5) {
                        ((ItemViewHolder) viewHolder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                    } else {
                        ((ItemViewHolder) viewHolder).tv_name_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
                    }

                    // Same today-versus-other-day time rule as the main comment.
                    if (time_now.substring(0, 10).equals(model.reply_commentInfo.add_time.substring(0, 10))) {
                        ((ItemViewHolder) viewHolder).tv_time_reply.setText(model.reply_commentInfo.add_time.substring(11, 16));
                    } else {
                        ((ItemViewHolder) viewHolder).tv_time_reply.setText(model.reply_commentInfo.add_time.substring(5, 16));
                    }
                    // Deleted is checked before blocked, so a quoted comment that is both shows as
                    // deleted.
                    if (model.reply_commentInfo.is_deleted == 1) {
                        ((ItemViewHolder) viewHolder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
                    } else if (model.reply_commentInfo.is_blocked == 1) {
                        ((ItemViewHolder) viewHolder).tv_comment_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
                    } else {
                        ((ItemViewHolder) viewHolder).tv_comment_reply.setText(Html.fromHtml(MarketUtils.FormatString(model.reply_commentInfo.comment)));
                    }

                    // A second level is shown only when the quoted comment itself replies to one,
                    // read from reply_reply_commentInfo with the same name, time and
                    // deleted/blocked rules.
                    if (model.reply_commentInfo.reply_to > 0) {
                        ((ItemViewHolder) viewHolder).layout_comment_reply.setVisibility(View.VISIBLE);

                        ((ItemViewHolder) viewHolder).tv_name_reply_reply.setText(model.reply_reply_commentInfo.username);
                        if (model.reply_reply_commentInfo.user_id == 5) {
                            ((ItemViewHolder) viewHolder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                        } else {
                            ((ItemViewHolder) viewHolder).tv_name_reply_reply.setTextColor(getResources().getColor(R.color.yinglilv_fu));
                        }
                        // Same time rule again, on the second-level quote.
                        if (time_now.substring(0, 10).equals(model.reply_reply_commentInfo.add_time.substring(0, 10))) {
                            ((ItemViewHolder) viewHolder).tv_time_reply_reply.setText(model.reply_reply_commentInfo.add_time.substring(11, 16));
                        } else {
                            ((ItemViewHolder) viewHolder).tv_time_reply_reply.setText(model.reply_reply_commentInfo.add_time.substring(5, 16));
                        }
                        if (model.reply_reply_commentInfo.is_deleted == 1) {
                            ((ItemViewHolder) viewHolder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
                        } else if (model.reply_reply_commentInfo.is_blocked == 1) {
                            ((ItemViewHolder) viewHolder).tv_comment_reply_reply.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
                        } else {
                            ((ItemViewHolder) viewHolder).tv_comment_reply_reply.setText(Html.fromHtml(MarketUtils.FormatString(model.reply_reply_commentInfo.comment)));
                        }
                    } else {
                        ((ItemViewHolder) viewHolder).layout_comment_reply.setVisibility(View.GONE);
                    }
                } else {
                    ((ItemViewHolder) viewHolder).layout_comment.setVisibility(View.GONE);
                }

                // No reply listener is attached when the item's is_closed is 1; the other branches
                // set visibility both ways so recycled rows do not keep an earlier row's quotes.
                if (dongtaiInfo.is_closed != 1) {
                    ((ItemViewHolder) viewHolder).img_reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Same login and email gating as the post-comment bar.
                            if (token == null || token.equals("")) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_ZhuanTi_PingLun.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_ZhuanTi_PingLun");
                                startActivity(intent);
                            } else if (sp.getString("email", "").indexOf("@dszuqiu.com") >= 0
                                    || sp.getString("email", "").indexOf("@scorebing.com") >= 0) {
                                MarketUtils.BindEmailTiShi(Activity_ZhuanTi_PingLun.this);
                            } else if (sp.getInt("email_verified", 0) == 0) {
                                MarketUtils.VerifyEmailTiShi(Activity_ZhuanTi_PingLun.this);
                            } else {
                                // Replies pass the target comment's id and author name with type
                                // 2, and take dongtai_id from the comment rather than from
                                // dongtaiInfo.
                                Intent intent = new Intent();
                                intent.setClass(Activity_ZhuanTi_PingLun.this, Activity_ReleaseComment.class);
                                intent.putExtra("commentType", 2);
                                intent.putExtra("dongtai_id", model.dongtai_id);
                                intent.putExtra("reply_to", model.id);
                                intent.putExtra("reply_name", model.username);
                                intent.putExtra("type", 2);
                                intent.putExtra("is_zhuanti", 1);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Caches each row's subviews once, so binding does no view lookups.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView img_userhead;
            public ImageView img_uservip;
            public TextView tv_name;
            public TextView tv_bangdan;
            public TextView tv_floor;
            public TextView tv_time;
            public ImageView img_reply;
            public TextView tv_comment;
            public LinearLayout layout_comment;
            public TextView tv_name_reply;
            public TextView tv_bangdan_reply;
            public TextView tv_time_reply;
            public TextView tv_comment_reply;
            public LinearLayout layout_comment_reply;
            public TextView tv_name_reply_reply;
            public TextView tv_bangdan_reply_reply;
            public TextView tv_time_reply_reply;
            public TextView tv_comment_reply_reply;

            /**
             * Each id must exist in item_comment, or the matching field stays null.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
                tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
                tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
                layout_comment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
                tv_name_reply = (TextView) itemView.findViewById(R.id.tv_name_reply);
                tv_time_reply = (TextView) itemView.findViewById(R.id.tv_time_reply);
                tv_comment_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply);
                layout_comment_reply = (LinearLayout) itemView.findViewById(R.id.layout_comment_reply);
                tv_name_reply_reply = (TextView) itemView.findViewById(R.id.tv_name_reply_reply);
                tv_time_reply_reply = (TextView) itemView.findViewById(R.id.tv_time_reply_reply);
                tv_comment_reply_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply_reply);
                tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
                tv_bangdan_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply);
                tv_bangdan_reply_reply = (TextView) itemView.findViewById(R.id.tv_bangdan_reply_reply);
            }
        }

    }

    {
        // Built in an instance initializer, which runs while the activity is constructed, so the
        // handler exists before onCreate starts any worker thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Both cases stop the dialog and the refresh spinner first, so every finished load
                // clears them whatever its mode.
                switch (msg.what) {
                    case 100:
                        if (dialog_load != null) {
                            dialog_load.DialogStop();
                        }

                        mIsRefreshing = false;
                        mSwipeRefreshWidget.setRefreshing(false);

                        // The worker passes the request's own list, which becomes the adapter's
                        // data directly on a replacing load.
                        Vector<CommentInfo> commentInfoVec_temp = (Vector<CommentInfo>) msg.obj;

                        // Modes 1, 2 and 4 replace the list with the first page.
                        if (flash_type_comment == 1 || flash_type_comment == 2 || flash_type_comment == 4) {
                            commentInfoVec = commentInfoVec_temp;
                            // With no comments the list is hidden, the message shown instead, and
                            // no adapter is set.
                            if (commentInfoVec.size() <= 0) {
                                mSwipeRefreshWidget.setVisibility(View.GONE);
                                tv_msg.setVisibility(View.VISIBLE);
                            } else {
                                mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                                tv_msg.setVisibility(View.GONE);
                                // A new adapter is built on each replacing load, so it starts from
                                // a fresh state.
                                commentAdapter = new CommentAdapter();
                                listview_comment.setAdapter(commentAdapter);
                            }
                        } else if (flash_type_comment == 3) {
                            // Mode 3 appends the new page to the existing list in server order.
                            for (int i = 0; i < commentInfoVec_temp.size(); i++) {
                                commentInfoVec.add(commentInfoVec_temp.get(i));
                            }
                            // Ends the current load-more before checking whether everything is
                            // loaded, so the next scroll can start another.
                            listview_comment.completeLoad();
                            if (commentInfoVec.size() >= total_comment) {
                                // All comments are loaded
                                listview_comment.completeAllLoad("");
                            }
                            commentAdapter.notifyDataSetChanged();
                        }

                        break;

                    // Errors come from either worker branch; only the load-more branch sets arg1.
                    case 999:
                        if (dialog_load != null) {
                            dialog_load.DialogStop();
                        }

                        // Clearing mIsRefreshing here lets the list take touches again after a
                        // failed refresh.
                        mIsRefreshing = false;
                        mSwipeRefreshWidget.setRefreshing(false);
                        // A failed load-more asks for the same page again at the next one.
                        if (msg.arg1 == 1 && flash_type_comment == 3) {
                            page_comment--;
                            listview_comment.completeLoad();
                        }

                        // Null or empty descriptions show nothing; any other value is treated as
                        // an error code and mapped to a message.
                        if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                            Toast.makeText(Activity_ZhuanTi_PingLun.this, MarketUtils.GetErrorMessageByErrorCode(Activity_ZhuanTi_PingLun.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                // Runs for every message, including ones with unknown codes.
                super.handleMessage(msg);
            }
        };
    }

}
