package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.common.MyGridView;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Home screen: banner carousel, a timer-driven refresh check and the list of paid recommendations.
 */
public class Activity_Main_1 extends Activity
        implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private RelativeLayout layout;
    private int ScreenWidth;
    private Vector<JingCaiInfo> mingrentang_jingcaiVec_show;
    private Vector<BannerInfo> zhuantiVec;

    private Context mContext;
    private String token;
    private SharedPreferences sp;
    //Banner data
    private List<ImageView> imageViews_banner;
    private ViewPager viewpager_banner;

    private int currentItem;  //Current page

    //Handler for the banner carousel
    private Handler Adhandler;

    /**
     * Advances the banner carousel by one page each time it runs.
     */
    private class ScrollTask implements Runnable {

        public void run() {
            // Locks on the pager so the index update does not run alongside other code that holds
            // the same lock.
            synchronized (viewpager_banner) {
                // Wraps back to the first banner after the last; with 4 images, item 3 goes to 0.
                // imageViews_banner must be non-empty, since a remainder by zero throws
                // ArithmeticException. Only the index changes here; the page is switched by
                // Adhandler on its own thread.
                currentItem = (currentItem + 1) % imageViews_banner.size();
                //Child thread calls the main UI thread
                Adhandler.obtainMessage().sendToTarget();

            }
        }

    }

    private int index = 0;
    private int index_first = 0;

    private Handler handler;

    /**
     * Periodic check that asks the main handler for message 1000.
     */
    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            // A message is sent only when both flags are 1 and the stored "isInMain" value is
            // true.
            if (index == 1 && index_first == 1) {

                // A missing "isInMain" entry counts as true.
                boolean isIn = sp.getBoolean("isInMain", true);
                if (isIn) {
                    Message msg = new Message();
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
            }

        }
    }

    /**
     * Adapter with four item types plus footer and empty types; its widths depend on the screen
     * width.
     */
    public class MyFavAdapter extends SwipeRecyclerViewAdapter {
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;
        protected static final int TYPE_ITEM_4 = 13;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;

        private Context context = Activity_Main_1.this;
        /**
         * Field initializers run when the adapter is built, so ScreenWidth and mContext must be
         * set before that. With ScreenWidth 1080 this is 421.2 px less 5 dp in pixels, truncated
         * to an int.
         */
        private int tempWidth = (int) (0.39 * ScreenWidth - MarketUtils.dip2px(mContext, 5.0F));
        /**
         * Half the screen less 10 dp; with ScreenWidth 1080 that is 540 px before the subtraction.
         */
        private int tempWidth_1 = (int) (0.5 * ScreenWidth - MarketUtils.dip2px(mContext, 10.0F));


    }

    /**
     * Plain list adapter for league rows with optional section tags.
     */
    public class SaiShiShuJuAdapter extends BaseAdapter {
        private Vector vector;
        private LayoutInflater _mInflater;
        private myHolder holder = new myHolder();

        public SaiShiShuJuAdapter(Vector v) {
            this.vector = v;
            _mInflater = LayoutInflater.from(Activity_Main_1.this);
        }

        @Override
        public int getCount() {
            return vector.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the list element; callers read elements from the vector.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused; the holder in the tag avoids repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = _mInflater.inflate(R.layout.item_saishi, null);
                holder = new myHolder();
                holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (myHolder) convertView.getTag();
            }
            // Every element in the vector must be a LeaguesInfo, or this cast throws.
            LeaguesInfo model = (LeaguesInfo) vector.get(position);
            // isTag 1 marks the first row of a group, which shows the group's initial above the
            // name.
            if (model.isTag == 1) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(model.initial);
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            holder.tv_name.setText(model.name);

            return convertView;
        }

        public class myHolder {
            public TextView tv_tag;
            public TextView tv_name;
        }

    }

    /**
     * Paid recommendations adapter
     */
    public class ShouFeiJingCaiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Type codes returned by getItemViewType and dispatched in onCreateItemViewHolder.
         */
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;

        private Context context = Activity_Main_1.this;

        @Override
        public int GetItemCount() {
            // One slot more than the list size, for the header row at position 0.
            return mingrentang_jingcaiVec_show.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last-position checks run before the position 0 check, so when position 0 is also
            // the last position it gets the footer or the empty view instead of the header.
            if (!isFullScreen && position + 1 == getItemCount()) {//Non-fullscreen and last
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {//Full screen and last
                return TYPE_FOOTER;
            } else if (position == 0) {
                return TYPE_ITEM_1;
            } else {
                return TYPE_ITEM_2;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // The footer stretches to the parent's width because a view inflated with a null
            // parent gets no layout params.
            if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.refresh_footer, null);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(footerView);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // A bare TextView fills the last slot when not in full-screen mode, so it shows
                // nothing.
                View nullView = new TextView(parent.getContext());
                return new NullViewHolder(nullView);
            } else if (viewType == TYPE_ITEM_1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_shoufeijingcai_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_tx(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_shoufeijingcai_2, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jc(view);
            }
        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder,
                                         int position) {
            // The footer's refresh indicator is kept hidden in this list.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);

            } else if (holder instanceof ItemViewHolder_tx) {
                ItemViewHolder_tx h = (ItemViewHolder_tx) holder;
                h.gridview_mingren.setVisibility(View.GONE);

                // The "no recommendations" notice shows only when the list is empty.
                if (mingrentang_jingcaiVec_show.size() <= 0) {
                    h.layout_nojingcai.setVisibility(View.VISIBLE);
                } else {
                    h.layout_nojingcai.setVisibility(View.GONE);
                }

                h.layout_yijieshu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_ShouFeiJingCaiHistory.class);
                        startActivity(intent);

                    }
                });

            } else if (holder instanceof ItemViewHolder_jc) {
                // Position 0 is the header row, so list elements start at position 1; position 1
                // shows element 0.
                final JingCaiInfo model = mingrentang_jingcaiVec_show.get(position - 1);

                // Only tagged rows show the match banner; the race line keeps raceTime up to the
                // minute, so raceTime needs at least 16 characters.
                if (model.isTag) {
                    ((ItemViewHolder_jc) holder).layout_tag.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jc) holder).tv_tag.setText(model.hostName + " v "
                            + model.guestName + " - "
                            + model.raceTime.subSequence(0, 16));
                    // The flag image is picked by country_id; the placeholder shows until it loads
                    // or if it fails.
                    String c_url = "http://static.sportsdata.example/country/m/" + model.country_id + ".png";
                    Picasso.with(context).load(c_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder_jc) holder).img_country);

                    ((ItemViewHolder_jc) holder).layout_tag
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", model.race_id);
                                    intent.putExtra("leagueName", model.leagueName);
                                    startActivity(intent);
                                }
                            });

                } else {
                    ((ItemViewHolder_jc) holder).layout_tag.setVisibility(View.GONE);
                }

                // User photos are cropped to a circle; the default head shows until the photo
                // loads.
                RequestCreator c_info = Picasso
                        .with(context)
                        .load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform());
                c_info.into(((ItemViewHolder_jc) holder).img_userhead);

                ((ItemViewHolder_jc) holder).img_uservip.setVisibility(View.GONE);
                ((ItemViewHolder_jc) holder).tv_username.setText(model.username);
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy/MM/dd HH:mm:ss");//Set the date format
                String date = df.format(new Date());// current system time
                String today = date.substring(0, 10);

                // add_time must have at least 16 characters. Characters 0-9 are the date and 11-15
                // the hour and minute. The comparison only matches when add_time uses the same
                // slash pattern as df. Same day shows the time; any other day shows month/day
                // (characters 5-9).
                String add_time = model.add_time.substring(0, 10);
                if (today.equals(add_time)) {
                    ((ItemViewHolder_jc) holder).tv_time.setText(model.add_time.substring(11,
                            16));
                } else {
                    ((ItemViewHolder_jc) holder).tv_time
                            .setText(model.add_time.substring(5, 10));
                }
                // Full-time and half-time markets share icons but use separate labels.
                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.rangfen));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.daxiao));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.corner));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.win_lose));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_corner));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder_jc) holder).tv_type
                            .setText(context.getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder_jc) holder).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder_jc) holder).tv_point.setText(model.yazhu_coin + "");
                ((ItemViewHolder_jc) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((ItemViewHolder_jc) holder).tv_jieguo
                        .setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                ((ItemViewHolder_jc) holder).tv_jieguo.setText(MarketUtils
                        .GetUserBangDan(Activity_Main_1.this, model.bangdan_type,
                                model.bangdan_order));
                // A fee of 0 means a free recommendation, so the charge area is hidden.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder_jc) holder).layout_charge.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jc) holder).layout_charge.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jc) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + "</font>"));

                }
                ((ItemViewHolder_jc) holder).layout_gunqiu.setVisibility(View.GONE);

                // An empty reason hides the analysis icon; reason must be non-null for this check.
                if (model.reason.equals("")) {
                    ((ItemViewHolder_jc) holder).img_fenxi.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jc) holder).img_fenxi.setVisibility(View.VISIBLE);
                }


                boolean isCanView = false;

                // A recommendation is readable when it is free (shoufei_coin 0) or the user
                // already has access (can_view_jingcai 1).
                if (model.shoufei_coin == 0 || model.can_view_jingcai == 1) {
                    isCanView = true;
                } else {
                    isCanView = false;
                }

                if (isCanView) {
                    // The bar is escaped because split takes a regular expression. For two-way
                    // markets index 0 holds the "gt" odds and index 1 the "lt" odds; for example
                    // "1.85|2.05" shows 1.85 for "gt".
                    String[] peilvStrings = model.peilv_all.split("\\|");
                    // Cleared first so that an unmatched pick shows nothing
                    ((ItemViewHolder_jc) holder).tv_neirong.setText("");
                    // Handicap and half handicap use the same pick format; the away side shows the
                    // line through CheckPankou.
                    if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away " + MarketUtils.CheckPankou(model.pankou) + " (" + peilvStrings[1] + ")");
                        }
                    } else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Over " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Under " + model.pankou + " (" + peilvStrings[1] + ")");
                        }
                    } else if (model.type.equals("corner") || model.type.equals("half_corner")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Over " + model.pankou + " (" + peilvStrings[0] + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Under " + model.pankou + " (" + peilvStrings[1] + ")");
                        }

                    } else if (model.type.equals("win_lose")) {
                        // Win/draw/loss uses three odds in order: index 0 home, index 1 draw,
                        // index 2 away, so peilv_all needs all three here.
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home Win" + "(" + peilvStrings[0]
                                    + ")");
                        } else if (model.yazhu.equals("eq")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Draw" + "(" + peilvStrings[1]
                                    + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away Win" + "(" + peilvStrings[2]
                                    + ")");
                        }
                    } else if (model.type.equals("half_win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Home Win" + "(" + peilvStrings[0]
                                    + ")");
                        } else if (model.yazhu.equals("eq")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Draw" + "(" + peilvStrings[1]
                                    + ")");
                        } else if (model.yazhu.equals("lt")) {
                            ((ItemViewHolder_jc) holder).tv_neirong.setText("Away Win" + "(" + peilvStrings[2]
                                    + ")");
                        }
                    }
                } else {

                    // With is_hide_type 1 the market type is masked too, not just the pick.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder_jc) holder).tv_type.setText("Fee required to view");
                        ((ItemViewHolder_jc) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);

                    }
                    ((ItemViewHolder_jc) holder).tv_neirong.setText("Fee required to view");
                }

                ((ItemViewHolder_jc) holder).layout_shoufei
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A null or empty token sends the user to login first, tagged with
                                // "from" so the login screen knows the caller.
                                if (token == null || token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                    intent.putExtra("from", "Activity_Main");
                                    startActivity(intent);
                                } else {
                                    //Determine if it may be viewed already
                                    if (model.can_view_jingcai == 1) {
                                        //Go directly
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this,
                                                Activity_JingCaiDetail.class);
                                        intent.putExtra("leagueName", model.leagueName);
                                        intent.putExtra("hostName", model.hostName);
                                        intent.putExtra("guestName", model.guestName);
                                        intent.putExtra("racetime", model.raceTime.substring(0, 16));
                                        intent.putExtra("from", "canturn");
                                        Bundle b_jingcaiinfo = new Bundle();
                                        b_jingcaiinfo.putSerializable("jingcaiInfo", model);
                                        intent.putExtras(b_jingcaiinfo);
                                        startActivity(intent);

                                    } else {
                                        // Otherwise the user confirms the price before BuyJingCai
                                        // runs; cancelling only closes the dialog.
                                        Dialog_Model.Builder builder = new Dialog_Model.Builder(
                                                Activity_Main_1.this);

                                        builder.setCannel(true);
                                        builder.setMessage(String.format(context.getResources()
                                                .getString(R.string.recommend_buy_tips), model.shoufei_coin));

                                        builder.setNegativeButton(context.getResources()
                                                .getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.dismiss();

                                                    }
                                                });
                                        // The dialog closes after BuyJingCai has been called.
                                        builder.setPositiveButton(context.getResources()
                                                        .getString(R.string.done),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        BuyJingCai(model);

                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                }

                            }
                        });

            }

        }

        /**
         * Holds the views of one recommendation row.
         */
        public class ItemViewHolder_jc extends RecyclerView.ViewHolder {

            public RelativeLayout layout_tag;
            public ImageView img_country;
            public TextView tv_tag;
            public RelativeLayout layout_shoufei;
            public ImageView img_type;
            public ImageView img_userhead;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;

            public ImageView img_uservip;
            public LinearLayout layout_charge;
            public LinearLayout layout_gunqiu;
            public TextView tv_point;
            public ImageView img_fenxi;

            public ItemViewHolder_jc(View itemView) {
                super(itemView);

                layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
                img_country = (ImageView) itemView.findViewById(R.id.img_country);
                tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
                layout_shoufei = (RelativeLayout) itemView.findViewById(R.id.layout_shoufei);
                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
                tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
                tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);

                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
                layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);


            }

        }

        /**
         * Holds the views of the header row at position 0.
         */
        public class ItemViewHolder_tx extends RecyclerView.ViewHolder {
            public LinearLayout layout_item;
            public MyGridView gridview_mingren;
            public RelativeLayout layout_yijieshu;
            public LinearLayout layout_nojingcai;

            public ItemViewHolder_tx(View itemView) {
                super(itemView);

                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
                gridview_mingren = (MyGridView) itemView.findViewById(R.id.gridview_mingren);
                layout_yijieshu = (RelativeLayout) itemView.findViewById(R.id.layout_yijieshu);
                layout_nojingcai = (LinearLayout) itemView.findViewById(R.id.layout_nojingcai);


            }

        }
    }

    /**
     * Pages are the given banner image views, one per page.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<ImageView> mListViews;

        public MyViewPagerAdapter(List<ImageView> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));

        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inserted at index 0; ViewPager places pages by its own layout, not by
            // child order.
            container.addView(mListViews.get(position), 0);

            mListViews.get(position).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Banner views and zhuantiVec are matched by position, so both lists must hold
                    // the same banners in the same order.
                    BannerInfo model = zhuantiVec.get(position);
                    Intent intent = new Intent();
                    intent.setAction("com.syvetor.soccerbing.operatebanner");
                    Bundle b = new Bundle();
                    b.putSerializable("model", model);
                    intent.putExtras(b);
                    // The click is handled by whatever receiver listens for this action, with the
                    // banner model attached.
                    sendBroadcast(intent);

                }
            });

            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches because instantiateItem returns the page view itself.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

    }

}
