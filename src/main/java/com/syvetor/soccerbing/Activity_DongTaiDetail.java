/*
 * Shows one post and its paged comments in a single RecyclerView, with the post as row 0 and the
 * comments below it. onCreate registers the broadcast receiver and starts QueryDongTaiInfo, whose
 * result (what 200) stores dongtaiInfo and only then starts the first comment query, so the
 * adapter, the comment bar and the menu handlers can read dongtaiInfo. Every network call runs on
 * a plain thread and returns through the handler by message code: 100 for comments, 999 for any
 * failure, and 1000 to 1400 for the operations sent by DoOperate. page_comment and
 * flash_type_comment are set before each comment query and tell the handler whether to append to
 * the list or replace it.
 */
package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.Dialog_OperateDongTai;
import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.CommentInfo;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.net.Request_CommentReport_DongTai;
import com.syvetor.soccerbing.net.Request_DeleteDongTai;
import com.syvetor.soccerbing.net.Request_DongTai_Block;
import com.syvetor.soccerbing.net.Request_DongTai_Closed;
import com.syvetor.soccerbing.net.Request_DongTai_DeleteComment;
import com.syvetor.soccerbing.net.Request_DongTai_Report;
import com.syvetor.soccerbing.net.Request_DongTai_UnClosed;
import com.syvetor.soccerbing.net.Request_QueryComment_DongTai;
import com.syvetor.soccerbing.net.Request_QueryDongTaiById;
import com.syvetor.soccerbing.net.Request_UnFollow;
import com.syvetor.soccerbing.net.RequsetBase;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * 动态详情: one post (fetched by the "dongtai_id" extra) above its comments. The post's menu is
 * Dialog_OperateDongTai with delete_from 4, whose *_detail broadcasts this screen handles; a long
 * press on a comment deletes one's own (or, on one's own post, any) comment and reports another's.
 */
public class Activity_DongTaiDetail extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * The "setting" preferences, the source of the token, user_id, email and email_verified values
     * this screen reads.
     */
    private SharedPreferences sp;
    /**
     * An empty or null token means not logged in; CheckLogin then opens the login screen, and
     * onRestart reads the token again afterwards.
     */
    private String token;

    /**
     * Defaults to 0 when the extra is missing; the value is passed unchanged to every request.
     */
    private int dongtai_id;
    /**
     * Stays null until message 200 arrives, so code that dereferences it must run only after the
     * post has loaded.
     */
    private DongTaiInfo dongtaiInfo;

    /**
     * 1-based page index; onUpLoad raises it and a failed load-more lowers it again.
     */
    private int page_comment = 1;
    private int per_page_comment = 30;
    /**
     * Server-side comment count, written by the worker thread before it posts message 100.
     * Example: a total of 45 with 30 per page leaves load-more on after the first page (30 < 45)
     * and ends it after the second (45 >= 45).
     */
    private int total_comment = 0;
    /** 1 first load, 2 reload after a comment is posted or deleted, 3 load-more, 4 pull-to-refresh. */
    private int flash_type_comment = 1;
    /**
     * Replaced outright on every non-append load, so the adapter always reads this field rather
     * than keeping its own reference to the vector.
     */
    private Vector<CommentInfo> commentInfoVec = new Vector<CommentInfo>();

    private CommentAdapter commentAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private SwipeRecyclerView listview_comment;
    private LinearLayout layout_fabiaopinglun;
    private TextView tv_fabiaopinglun;
    /**
     * Pixel width of the display, passed to MarketUtils.SetPicture_DongTai_1 to lay out the post's
     * pictures.
     */
    private int ScreenWidth;

    private MyBroadcastReciver myReceiver;
    /**
     * True only between onResume and onPause; the receiver ignores the post-menu actions while it
     * is false.
     */
    private boolean is_resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dongtai_id = getIntent().getIntExtra("dongtai_id", 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dongtaidetail);
        SetContentLayout((RelativeLayout) findViewById(R.id.layout));
        super.SetNavTitle(getResources().getString(R.string.newscreens_dongtai_title));
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        super.onCreate(savedInstanceState);

        sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        super.set_currentActivity(this);

        // fabiaopinglun_dongtai reloads the comments whatever the screen's state; the seven
        // *_detail actions carry the choices made in the post menu.
        myReceiver = new MyBroadcastReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syvetor.soccerbing.fabiaopinglun_dongtai");
        filter.addAction("com.syvetor.soccerbing.dongtai_shanchu_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_close_pinglun_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_unclose_pinglun_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_sixin_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_jubao_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_pingbi_detail");
        filter.addAction("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_detail");
        registerAppReceiver(myReceiver, filter);

        ScreenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // init must run before the first query, because the handler uses the list and refresh
        // views that init looks up.
        init();
        QueryDongTaiInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the login screen the new token is used.
        token = sp.getString("token", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        is_resumed = true;
    }

    @Override
    protected void onPause() {
        is_resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so that no broadcast reaches a destroyed screen.
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    private void init() {
        layout_fabiaopinglun = (LinearLayout) findViewById(R.id.layout_fabiaopinglun);
        tv_fabiaopinglun = (TextView) findViewById(R.id.tv_fabiaopinglun);
        layout_fabiaopinglun.setOnClickListener(this);

        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        listview_comment = (SwipeRecyclerView) findViewById(R.id.listview_comment);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // A pull on the list calls onRefresh, and reaching the end of the list calls onUpLoad.
        listview_comment.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        listview_comment.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview_comment.setItemAnimator(new DefaultItemAnimator());
    }

    //查询动态的详细内容
    private void QueryDongTaiInfo() {
        // The loading dialog is not stopped on message 200; it stays up until the chained comment
        // query ends with 100 or 999.
        if (dialog_load_1 != null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // DealProcess blocks, which is why it runs on its own thread; the result goes back
                // to the UI only through the handler.
                Request_QueryDongTaiById request = new Request_QueryDongTaiById(Activity_DongTaiDetail.this, token, dongtai_id);
                ResultPacket packet = request.DealProcess();
                Message msg = new Message();
                if (!packet.getIsError()) {
                    msg.what = 200;
                    msg.obj = request.model;
                } else {
                    // arg1 stays 0 here, so the 999 branch leaves the comment page counter
                    // untouched.
                    msg.what = 999;
                    msg.obj = packet.getDescription();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    //查询动态的评论
    private void QueryDongTaiComment() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the current page_comment and per_page_comment, which the caller sets before
                // starting the query.
                Request_QueryComment_DongTai request = new Request_QueryComment_DongTai(Activity_DongTaiDetail.this, token, dongtai_id, page_comment, per_page_comment, 0);
                ResultPacket result = request.DealProcess();
                Message msg = new Message();
                if (!result.getIsError()) {
                    msg.what = 100;
                    msg.obj = request.commentInfoVec;
                    // Set before the message is sent, so the handler compares the list size
                    // against the count for the same response.
                    total_comment = request.total;
                } else {
                    msg.what = 999;
                    // Marks the failure as a comment query, so the 999 branch can roll back a
                    // load-more.
                    msg.arg1 = 1;
                    msg.obj = result.getDescription();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends one of the post or comment operations off the UI thread; success posts "what".
     */
    private void DoOperate(final RequsetBase request, final int what) {
        // Each success code's case and the 999 case stop this dialog.
        if (dialog_load_1 != null) dialog_load_1.create().show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultPacket result = request.DealProcess();
                Message msg = new Message();
                if (!result.getIsError()) {
                    // Success carries only the code; the handler updates local state from its own
                    // fields.
                    msg.what = what;
                } else {
                    msg.what = 999;
                    msg.obj = result.getDescription();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /** Asks first; the operation runs only on confirm. */
    private void ConfirmOperate(String message, final RequsetBase request, final int what) {
        // The request object is built before the dialog opens, but DealProcess runs only from the
        // positive button, so cancelling sends nothing.
        Dialog_Model.Builder builder = new Dialog_Model.Builder(this);
        builder.setCannel(true);
        builder.setMessage(message);
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DoOperate(request, what);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns false after opening the login screen; every caller returns at once in that case.
     */
    private boolean CheckLogin() {
        if (token == null || token.equals("")) {
            Intent intent = new Intent();
            intent.setClass(this, Activity_Login.class);
            intent.putExtra("from", "Activity_DongTaiDetail");
            startActivity(intent);
            return false;
        }
        return true;
    }

    /** The comment bar is live while the post's comments are open. */
    private void setView_fabiaopinglun() {
        // Only 1 counts as closed; any other value shows the normal comment hint.
        if (dongtaiInfo.is_closed == 1) {
            tv_fabiaopinglun.setText(getResources().getString(R.string.comment_is_closed));
        } else {
            tv_fabiaopinglun.setText(getResources().getString(R.string.s9_comment_hint));
        }
    }

    /**
     * Used after a comment is posted or deleted: it restarts at page 1 and, as type 2, replaces
     * the list and adapter without showing the loading dialog.
     */
    private void ReloadComment() {
        page_comment = 1;
        flash_type_comment = 2;
        QueryDongTaiComment();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200: // 动态内容
                    dongtaiInfo = (DongTaiInfo) msg.obj;
                    setView_fabiaopinglun();
                    // Comments are requested only once the post is in hand, since binding row 0
                    // needs dongtaiInfo.
                    QueryDongTaiComment();
                    break;
                case 100: // 评论
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // Ends the pull-to-refresh spinner whichever load type finished.
                    mSwipeRefreshWidget.setRefreshing(false);
                    Vector<CommentInfo> temp = (Vector<CommentInfo>) msg.obj;
                    // Load-more appends; the other types replace the list under a new adapter,
                    // so that its load-more state starts afresh.
                    if (flash_type_comment == 3) {
                        commentInfoVec.addAll(temp);
                        listview_comment.completeLoad();
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        commentInfoVec = temp;
                        listview_comment.isLoading = false;
                        commentAdapter = new CommentAdapter();
                        listview_comment.setAdapter(commentAdapter);
                    }
                    // Once the list holds every comment the server reported, load-more is turned
                    // off; otherwise the footer keeps offering it.
                    if (commentInfoVec.size() >= total_comment) {
                        listview_comment.completeAllLoad("");
                    }
                    break;
                case 1000: // 举报/屏蔽成功
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    Toast.makeText(Activity_DongTaiDetail.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                    break;
                case 1100: // 动态已删除
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    Toast.makeText(Activity_DongTaiDetail.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 1200: // 关闭评论
                case 1201: // 打开评论
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // 1200 closes comments and 1201 opens them; notifyDataSetChanged rebinds the
                    // rows so their reply buttons hide or show to match.
                    dongtaiInfo.is_closed = msg.what == 1200 ? 1 : 0;
                    setView_fabiaopinglun();
                    commentAdapter.notifyDataSetChanged();
                    break;
                case 1300: // 取消关注
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // The next post-menu opening then uses type 1 instead of 2.
                    dongtaiInfo.is_followed = 0;
                    break;
                case 1400: // 评论已删除
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    // Reloads from page 1 so the remaining comments and the total reflect the
                    // deletion.
                    ReloadComment();
                    break;
                case 999:
                    // A failed load-more asks for the same page again at the next one.
                    if (msg.arg1 == 1 && flash_type_comment == 3) {
                        // Example: a failed request for page 2 drops the counter back to 1, so the
                        // next onUpLoad asks for page 2 again.
                        page_comment--;
                        listview_comment.completeLoad();
                    }
                    if (dialog_load_1 != null) dialog_load_1.DialogStop();
                    mSwipeRefreshWidget.setRefreshing(false);
                    // A toast appears only when there is a description;
                    // MarketUtils.GetErrorMessageByErrorCode turns it into the text to show.
                    if (msg.obj != null && !String.valueOf(msg.obj).equals("")) {
                        Toast.makeText(Activity_DongTaiDetail.this, MarketUtils.GetErrorMessageByErrorCode(Activity_DongTaiDetail.this, msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes this screen and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until the post has loaded, or while its comments are closed.
        if (v.getId() == R.id.layout_fabiaopinglun && dongtaiInfo != null && dongtaiInfo.is_closed != 1) {
            ReleaseComment(null);
        }
    }

    /**
     * Opens the comment screen for the post, or for a reply to "reply". Same gate as the topic
     * comments: login, then a bound email, then a verified one.
     */
    private void ReleaseComment(CommentInfo reply) {
        if (!CheckLogin()) {
            return;
        }
        // An email at either of these two hosts is treated as not yet bound and brings up
        // BindEmailTiShi instead of the comment screen.
        if (sp.getString("email", "").indexOf("@otherhost.example") >= 0
                || sp.getString("email", "").indexOf("@sitehost.example") >= 0) {
            MarketUtils.BindEmailTiShi(this);
        } else if (sp.getInt("email_verified", 0) == 0) {
            MarketUtils.VerifyEmailTiShi(this);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, Activity_ReleaseComment.class);
            // commentType 2 targets a post comment; type 1 is a new comment and type 2 a reply,
            // which also carries the quoted comment's id and author name.
            intent.putExtra("commentType", 2);
            intent.putExtra("dongtai_id", dongtai_id);
            if (reply == null) {
                intent.putExtra("type", 1);
            } else {
                intent.putExtra("type", 2);
                intent.putExtra("reply_to", reply.id);
                intent.putExtra("reply_name", reply.username);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Until the post has come, a pull asks for the post again.
        if (dongtaiInfo == null) {
            QueryDongTaiInfo();
            return;
        }
        // A pull after the post has loaded restarts at page 1 as type 4, replacing the list.
        page_comment = 1;
        flash_type_comment = 4;
        QueryDongTaiComment();
    }

    @Override
    public void onUpLoad() {
        // The page is raised before the query; the 999 branch lowers it if the request fails.
        page_comment++;
        flash_type_comment = 3;
        QueryDongTaiComment();
    }

    public class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.syvetor.soccerbing.fabiaopinglun_dongtai")) {
                ReloadComment();
            } else if (!is_resumed) {
                // The post menu's actions belong to the screen that showed it.
                return;
            } else if (action.equals("com.syvetor.soccerbing.dongtai_shanchu_detail")) {
                // Deletion asks for confirmation first; its success code 1100 closes this screen.
                ConfirmOperate(getResources().getString(R.string.confirm_delete_news), new Request_DeleteDongTai(Activity_DongTaiDetail.this, token, dongtai_id), 1100);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_close_pinglun_detail")) {
                // Closing and reopening comments run without a confirmation dialog.
                DoOperate(new Request_DongTai_Closed(Activity_DongTaiDetail.this, token, dongtai_id), 1200);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun_detail")) {
                DoOperate(new Request_DongTai_UnClosed(Activity_DongTaiDetail.this, token, dongtai_id), 1201);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_sixin_detail")) {
                // Opens a private-message screen addressed to the post's author.
                Intent intent_sixin = new Intent();
                intent_sixin.setClass(Activity_DongTaiDetail.this, Activity_Message.class);
                intent_sixin.putExtra("user_id", dongtaiInfo.user_id);
                intent_sixin.putExtra("user_name", dongtaiInfo.username);
                startActivity(intent_sixin);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_jubao_detail")) {
                // Reporting goes straight out, while blocking asks first; both share success code
                // 1000.
                DoOperate(new Request_DongTai_Report(Activity_DongTaiDetail.this, token, dongtai_id), 1000);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_pingbi_detail")) {
                ConfirmOperate(getResources().getString(R.string.block_confirm_tips), new Request_DongTai_Block(Activity_DongTaiDetail.this, token, dongtai_id), 1000);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_quxiaoguanzhu_detail")) {
                // Unfollows the post's author after confirmation; success clears is_followed.
                ConfirmOperate(getResources().getString(R.string.confirm_unfollow), new Request_UnFollow(Activity_DongTaiDetail.this, token, dongtaiInfo.user_id), 1300);
            }
        }
    }

    // add_time is "yyyy/MM/dd HH:mm:ss": today's show "HH:mm", others "MM/dd HH:mm".
    private String FormatTime(String add_time) {
        // Characters 0 to 9 hold the date part compared with today's, 11 to 15 give HH:mm, and 5
        // to 15 give MM/dd HH:mm; anything shorter than 16 characters shows as empty.
        if (add_time == null || add_time.length() < 16) {
            return "";
        }
        // Today's date in the device's default time zone, built in the same pattern so that the
        // first ten characters compare directly.
        String time_now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        if (time_now.substring(0, 10).equals(add_time.substring(0, 10))) {
            return add_time.substring(11, 16);
        }
        return add_time.substring(5, 16);
    }

    // A deleted quote takes precedence over a blocked one.
    private void SetCommentText(TextView tv, CommentInfo model) {
        // Used only for quoted comments, at both nesting levels.
        if (model.is_deleted == 1) {
            tv.setText(Html.fromHtml("<font color='#909396'>This comment has been deleted</font>"));
        } else if (model.is_blocked == 1) {
            tv.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
        } else {
            tv.setText(Html.fromHtml(MarketUtils.FormatString(model.comment)));
        }
    }

    public class CommentAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Row types: 20 for the post header, 10 for a comment, 1 for the loading footer, and -1
         * for an empty last row.
         */
        private static final int TYPE_HEAD = 20;
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;

        @Override
        public int getItemViewType(int position) {
            // Row 0 is the post, then the comments, then the footer or the empty last row.
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position + 1 == getItemCount()) {
                // The last row is the loading footer when isFullScreen is set, otherwise an empty
                // TextView.
                return isFullScreen ? TYPE_FOOTER : TYPE_NULL;
            }
            return TYPE_ITEM;
        }

        @Override
        public int GetItemCount() {
            // Counts the post row plus one row per comment.
            return commentInfoVec.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterViewHolder(v);
            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));
            } else if (viewType == TYPE_HEAD) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtaidetail_head, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new HeadViewHolder(v);
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof FooterViewHolder) {
                // Binding the footer also ends load-more when every comment is present; otherwise
                // the spinner starts unless loading is already complete.
                if (commentInfoVec.size() >= total_comment) {
                    listview_comment.completeAllLoad("");
                } else if (footerHolder.footerRiv != null && !isComplete) {
                    footerHolder.footerRiv.startRotate();
                }
            } else if (viewHolder instanceof HeadViewHolder) {
                BindHead((HeadViewHolder) viewHolder);
            } else if (viewHolder instanceof ItemViewHolder) {
                // Subtracting 1 skips the post row at position 0.
                BindComment((ItemViewHolder) viewHolder, commentInfoVec.get(position - 1));
            }
        }

        private void BindHead(HeadViewHolder h) {
            // The default avatar shows until the image loads, and CircleTransform crops it to a
            // circle.
            Picasso.with(Activity_DongTaiDetail.this).load(dongtaiInfo.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(h.img_userhead);
            h.img_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(Activity_DongTaiDetail.this, Activity_YongHuZhuYe.class);
                    intent.putExtra("userid", dongtaiInfo.user_id);
                    startActivity(intent);
                }
            });
            h.tv_name.setText(dongtaiInfo.username);
            h.tv_time.setText(FormatTime(dongtaiInfo.add_time));
            h.tv_content.setText(Html.fromHtml(MarketUtils.FormatString(dongtaiInfo.dongtai == null ? "" : dongtaiInfo.dongtai)));
            // Cleared first so that rebinding the header does not add the pictures a second time.
            h.layout_tupian.removeAllViews();
            if (dongtaiInfo.pictureVec != null && dongtaiInfo.pictureVec.size() > 0) {
                MarketUtils.SetPicture_DongTai_1(ScreenWidth, dongtaiInfo, Activity_DongTaiDetail.this, Activity_DongTaiDetail.this, dongtaiInfo.pictureVec, h.layout_tupian);
            }
            // Shows the server's total rather than the number of comments loaded so far.
            if (total_comment > 0) {
                h.tv_comment_count.setText(total_comment + " " + getResources().getString(R.string.race_detail_comment));
            } else {
                h.tv_comment_count.setText(getResources().getString(R.string.race_no_comments));
            }
            h.img_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CheckLogin()) {
                        return;
                    }
                    // 3: one's own post (delete, close comments); 2: a followed author; 1: others.
                    int type = dongtaiInfo.user_id == sp.getInt("user_id", 0) ? 3 : (dongtaiInfo.is_followed == 1 ? 2 : 1);
                    // is_closed is passed so the menu can offer closing or reopening comments to
                    // match the current state.
                    new Dialog_OperateDongTai.Builder(Activity_DongTaiDetail.this, Activity_DongTaiDetail.this, type,
                            dongtaiInfo.user_id, dongtaiInfo.id, 4, dongtaiInfo.is_closed).create().show();
                }
            });
        }

        private void BindComment(ItemViewHolder h, final CommentInfo model) {
            Picasso.with(Activity_DongTaiDetail.this).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(h.img_userhead);
            // The VIP badge is hidden on every comment row.
            h.img_uservip.setVisibility(View.GONE);
            h.tv_name.setText(model.username);
            h.tv_floor.setText(getResources().getString(R.string.comments_count_level) + " " + model.floor);
            h.tv_time.setText(FormatTime(model.add_time));
            h.tv_comment.setText(Html.fromHtml(MarketUtils.FormatString(model.comment)));
            // A blocked comment's text is replaced by the grey notice.
            if (model.is_blocked == 1) {
                h.tv_comment.setText(Html.fromHtml("<font color='#909396'>This comment has been blocked</font>"));
            }
            // reply_to > 0 shows the quoted comment, and its own quote one level deeper.
            if (model.reply_to > 0 && model.reply_commentInfo != null) {
                h.layout_comment.setVisibility(View.VISIBLE);
                h.tv_name_reply.setText(model.reply_commentInfo.username);
                h.tv_time_reply.setText(FormatTime(model.reply_commentInfo.add_time));
                SetCommentText(h.tv_comment_reply, model.reply_commentInfo);
                if (model.reply_commentInfo.reply_to > 0 && model.reply_reply_commentInfo != null) {
                    h.layout_comment_reply.setVisibility(View.VISIBLE);
                    h.tv_name_reply_reply.setText(model.reply_reply_commentInfo.username);
                    h.tv_time_reply_reply.setText(FormatTime(model.reply_reply_commentInfo.add_time));
                    SetCommentText(h.tv_comment_reply_reply, model.reply_reply_commentInfo);
                } else {
                    // Set to GONE explicitly because holders are recycled and may still show a
                    // quote from an earlier row.
                    h.layout_comment_reply.setVisibility(View.GONE);
                }
            } else {
                h.layout_comment.setVisibility(View.GONE);
            }
            // Replies only while the post's comments are open.
            h.img_reply.setVisibility(dongtaiInfo.is_closed == 1 ? View.GONE : View.VISIBLE);
            h.img_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReleaseComment(model);
                }
            });
            // The author of the comment or of the post can delete it (code 1400, followed by a
            // reload); anyone else can report it (code 1000). The press is consumed even when it
            // leads to the login screen.
            h.layout_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!CheckLogin()) {
                        return true;
                    }
                    int my_id = sp.getInt("user_id", 0);
                    if (model.user_id == my_id || dongtaiInfo.user_id == my_id) {
                        ConfirmOperate(getResources().getString(R.string.sure_delete), new Request_DongTai_DeleteComment(Activity_DongTaiDetail.this, token, dongtai_id, model.id), 1400);
                    } else {
                        ConfirmOperate(getResources().getString(R.string.report_list_tips) + " " + model.username + "?", new Request_CommentReport_DongTai(Activity_DongTaiDetail.this, token, model.id), 1000);
                    }
                    return true;
                }
            });
        }

        /**
         * Looks up the header's views once per holder so that binding only sets their contents.
         */
        public class HeadViewHolder extends RecyclerView.ViewHolder {
            public ImageView img_userhead;
            public TextView tv_name;
            public TextView tv_time;
            public ImageView img_operation;
            public TextView tv_content;
            public LinearLayout layout_tupian;
            public TextView tv_comment_count;

            public HeadViewHolder(View itemView) {
                super(itemView);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);
                tv_comment_count = (TextView) itemView.findViewById(R.id.tv_comment_count);
            }
        }

        /**
         * Holds the comment row and its two nested quote levels: the quoted comment and the
         * comment that it quotes in turn.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public View layout_item;
            public ImageView img_userhead;
            public ImageView img_uservip;
            public TextView tv_name;
            public TextView tv_floor;
            public TextView tv_time;
            public ImageView img_reply;
            public TextView tv_comment;
            public LinearLayout layout_comment;
            public TextView tv_name_reply;
            public TextView tv_time_reply;
            public TextView tv_comment_reply;
            public LinearLayout layout_comment_reply;
            public TextView tv_name_reply_reply;
            public TextView tv_time_reply_reply;
            public TextView tv_comment_reply_reply;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = itemView.findViewById(R.id.layout_item);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_floor = (TextView) itemView.findViewById(R.id.tv_floor);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                img_reply = (ImageView) itemView.findViewById(R.id.img_reply);
                tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
                layout_comment = (LinearLayout) itemView.findViewById(R.id.layout_comment);
                tv_name_reply = (TextView) itemView.findViewById(R.id.tv_name_reply);
                tv_time_reply = (TextView) itemView.findViewById(R.id.tv_time_reply);
                tv_comment_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply);
                layout_comment_reply = (LinearLayout) itemView.findViewById(R.id.layout_comment_reply);
                tv_name_reply_reply = (TextView) itemView.findViewById(R.id.tv_name_reply_reply);
                tv_time_reply_reply = (TextView) itemView.findViewById(R.id.tv_time_reply_reply);
                tv_comment_reply_reply = (TextView) itemView.findViewById(R.id.tv_comment_reply_reply);
            }
        }
    }
}
