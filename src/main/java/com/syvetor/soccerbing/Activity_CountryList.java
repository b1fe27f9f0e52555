/*
 * Shows the leagues of one country, chosen by the country_id and name passed in the launching
 * intent, as a pull-to-refresh list. onCreate reads the intent, sets up the shared navigation bar,
 * loads the saved token, builds the list and starts QueryLeague. QueryLeague runs Request_League
 * on a worker thread and posts the result to the main-thread handler as message 100 or 999. The
 * handler then fills the list or shows the empty-state text. Pulling down calls onRefresh, which
 * repeats the same request. Tapping a league opens Activity_LeagueZhuYe for that league.
 */
package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.common.WrapContentLinearLayoutManager;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.net.Request_League;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;

import java.util.Vector;

public class Activity_CountryList extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener {
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private WrapContentLinearLayoutManager mLayoutManager;
    private SwipeRecyclerView listview;

    private TextView tv_msg;

    private String token;
    /**
     * Country whose leagues are requested; it is 0 when the intent carries no "country_id" extra.
     */
    private int country_id;
    private String name;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * True from onRefresh until the handler gets either result; the list's touch listener reads it
     * to block touches.
     */
    private boolean mIsRefreshing = false;
    private int flash_type = 1;

    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        initParam();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_countrylist);
        RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.layout);
        this.SetContentLayout(layout);
        super.SetNavTitle(name);
        super.SetIsShowLeftButton(true);
        super.SetIsShowRightButton(false);
        super.SetLeftButtonBG(R.drawable.btn_back);
        // 继承的方式一定要写到此setContantView之后
        super.onCreate(savedInstanceState);

        // Mode 0 is Context.MODE_PRIVATE; "setting" is the same preferences file the other screens
        // use for the token.
        sp = getSharedPreferences("setting", 0);
        super.set_currentActivity(Activity_CountryList.this);
        token = sp.getString("token", "");
        initView();
        QueryLeague();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    private void initParam() {
        country_id = getIntent().getIntExtra("country_id", 0);
        name = getIntent().getStringExtra("name");
    }

    private void initView() {
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        listview = (SwipeRecyclerView) findViewById(R.id.listview);

        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // The spinner starts 50 px above the top, which is off screen, and stops 50 dp down; on a
        // screen with density 2.0 that is 100 px.
        mSwipeRefreshWidget.setProgressViewOffset(true, -50, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        listview.setOnRefreshAndLoadListener(mSwipeRefreshWidget, this);
        // The list's own size does not change with the adapter's contents, so RecyclerView can
        // skip relayout when items change.
        listview.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(mLayoutManager);
        // 此行代码一定要加在setLayoutManager后
        listview.setItemAnimator(new DefaultItemAnimator());
        // While a pull-to-refresh is in flight, every touch is consumed, so the list cannot be
        // scrolled or tapped. mIsRefreshing is set in onRefresh and cleared when a success or error
        // message arrives.
        listview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The loading dialog opens here on the main thread. The handler stops it after either result,
     * so each call needs exactly one message back. The network call runs on a new thread so the UI
     * thread is never blocked.
     */
    private void QueryLeague() {
        if (dialog_load_1 != null) {
            dialog_load_1.create().show();
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                Request_League request = null;
                ResultPacket packet = new ResultPacket();

                // Only the token and country_id vary between calls; the other arguments are fixed.
                request = new Request_League(Activity_CountryList.this, token,0,0,country_id,"");

                packet = request.DealProcess();
                if (!packet.getIsError()) {
                    // Interrupting the current thread only sets its interrupt flag; the message is
                    // still sent and the thread then returns.
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 100;
                    // The league vector travels as the message object and is cast back to
                    // Vector<LeaguesInfo> in the handler.
                    message.obj = request.leaguesVec;
                    handler.sendMessage(message);
                } else {
                    Thread.currentThread().interrupt();
                    Message message = new Message();
                    message.what = 999;
                    message.obj = packet.getDescription();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Built during field initialization on the main thread, so this no-argument Handler posts to
     * the main looper and may touch views. Message 100 carries the league vector and 999 carries
     * an error code.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Vector<LeaguesInfo> vector = null;
            SaiShiShuJuAdapter adapter = null;

            switch (msg.what) {
                case 100:
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);

                    vector = (Vector<LeaguesInfo>) msg.obj;
                    // A null or empty result hides the whole refresh widget and shows tv_msg
                    // instead, so a refresh that returns nothing replaces the old list with the
                    // message.
                    if (vector != null && vector.size() > 0) {
                        mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                        tv_msg.setVisibility(View.GONE);
                        // Each success builds a new adapter, so a refresh replaces the whole list
                        // rather than merging into it.
                        adapter = new SaiShiShuJuAdapter(vector);
                        listview.setAdapter(adapter);
                    }else{
                        mSwipeRefreshWidget.setVisibility(View.GONE);
                        tv_msg.setVisibility(View.VISIBLE);
                    }
                    super.handleMessage(msg);
                    break;
                case 999:
                    if (dialog_load_1 != null) {
                        dialog_load_1.DialogStop();
                    }
                    mIsRefreshing = false;
                    mSwipeRefreshWidget.setRefreshing(false);
                    // An empty description gives no toast; any other value is mapped to readable
                    // text by MarketUtils.GetErrorMessageByErrorCode.
                    if (!msg.obj.toString().equals("")) {
                        Toast.makeText(Activity_CountryList.this, MarketUtils.GetErrorMessageByErrorCode(Activity_CountryList.this,msg.obj.toString()), Toast.LENGTH_SHORT).show();
                    }

                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void onUpLoad() {
        //暂无，如果有，在此处写上事件即可
    }

    @Override
    public void onRefresh() {
        // The flag and spinner are set before the request so touches are blocked at once; the
        // handler clears both.
        mIsRefreshing = true;
        mSwipeRefreshWidget.setRefreshing(true);
        flash_type = 2;

        QueryLeague();
    }

    @Override
    public void TopLeftButtonClick() {
        finish();
    }

    /**
     * Back closes this screen directly, the same as the top-left button.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds each LeaguesInfo to a row and relies on the base class for the footer. Positions map
     * straight into the vector.
     */
    public class SaiShiShuJuAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_CountryList.this;
        private Vector<LeaguesInfo> vector = null;

        private static final int TYPE_FOOTER = 0x01; // 定义头和尾的类型
        private static final int TYPE_NULL = -1; // 定义没有任何数据时的类型
        protected static final int TYPE_ITEM = 10; // 定义数据项类型

        public SaiShiShuJuAdapter(Vector<LeaguesInfo> vector) {
            this.vector = vector;
        }

        @Override
        public int GetItemCount() {
            return vector.size();
        }

        /**
         * The last position is a footer when isFullScreen is true and an empty placeholder
         * otherwise. For example, if getItemCount() returns 5, positions 0 to 3 are league rows
         * and position 4 is the footer or placeholder.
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

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            View view = null;
            if (viewType == TYPE_FOOTER) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // The placeholder row is a bare TextView with no text.
                return new NullViewHolder(new TextView(parent.getContext()));
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_saishi, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(view);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
                                         int position) {
            // The footer is bound only to hide its progress view, since onUpLoad loads no more
            // pages.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);
            } else if (holder instanceof ItemViewHolder) {
                final LeaguesInfo model = vector.get(position);
                   // A row with isTag equal to 1 starts a group and shows the league's initial
                   // above its name; every other value hides that label.
                   if(model.isTag==1){
                       ((ItemViewHolder) holder).tv_tag.setVisibility(View.VISIBLE);
                       ((ItemViewHolder) holder).tv_tag.setText(model.initial);
                   }else{
                       ((ItemViewHolder) holder).tv_tag.setVisibility(View.GONE);
                   }

                       ((ItemViewHolder) holder).tv_name.setText(model.name);
                       ((ItemViewHolder) holder).line.setVisibility(View.GONE);
                       ((ItemViewHolder) holder).line_fenge.setVisibility(View.VISIBLE);
                       ((ItemViewHolder) holder).layout_item.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // The target screen receives the league's name and id as
                               // "league_name" and "league_id".
                               Intent intent = new Intent();
                               intent.setClass(Activity_CountryList.this, Activity_LeagueZhuYe.class);
                               intent.putExtra("league_name",model.name);
                               intent.putExtra("league_id",model.id);
                               startActivity(intent);
                           }
                       });
            }
        }

        /**
         * Looks up the row's child views once at creation so binding only sets their text and
         * visibility.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_tag, tv_name;
            public LinearLayout layout_item;
            public View line,line_fenge;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                line = itemView.findViewById(R.id.line);
                line_fenge = itemView.findViewById(R.id.line_fenge);
            }
        }
    }

}
