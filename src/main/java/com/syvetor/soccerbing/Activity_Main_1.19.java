package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.model.UserInfo_PaiHang;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * Ranking rows in display order, so index = rank - 1. This list backs ZhuanJiaBangAdapter.
     */
    private Vector<UserInfo_PaiHang> userinfoVec_zhuanjia;

    // status value of matches that have not started yet
    private String wei;

    private SharedPreferences sp;
    private String token;


    private int type_zhuanjiabang;// 1是周榜 2是月榜 3是季榜

    /**
     * Mixed score, banner and picture rows backing ZhengzaiJinxingAdapter.
     */
    private Vector<ScoreInfo_1> scoreInfoVec_show;

    private Context mContext;

    private int ScreenWidth;

    private RelativeLayout layout;

    /**
     * Ranking list adapter. Every position except the last is a user row, and the last is the
     * footer or an empty view.
     */
    public class ZhuanJiaBangAdapter extends SwipeRecyclerViewAdapter {
        protected static final int TYPE_ITEM = 10;

        private static final int TYPE_FOOTER = 1; // Footer

        private static final int TYPE_NULL = -1; // 空

        private Context context = Activity_Main_1.this;

        @Override
        public int getItemViewType(int position) {

            // last position: footer when full screen, empty view otherwise
            if (isFullScreen == false && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen == true && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int GetItemCount() {
            // Counts data rows only, while getItemViewType compares positions against
            // getItemCount.
            return userinfoVec_zhuanjia.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_FOOTER) {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                // The view is inflated with a null parent, which drops the root layout params from
                // the XML, so full width and wrapped height are set here by hand.
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Kept in the inherited footerHolder field as well as returned.
                footerHolder = new FooterViewHolder(layoutFooter);
                viewHolder = footerHolder;
            } else if (viewType == TYPE_NULL) {
                // An empty TextView fills the last slot when the list does not fill the screen.
                viewHolder = new NullViewHolder(new TextView(
                        parent.getContext()));
            } else {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_zhuanjiabang, null);
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder(layoutFooter);
            }

            return viewHolder;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder,
                                         int position) {

            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer's footerRiv is hidden on every bind.
                footerHolder.footerRiv.setVisibility(View.GONE);

            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder_new = null;

                // Only positions below the last one reach here, because the last position is
                // always the footer or the empty view, so get(position) stays inside the list.
                final UserInfo_PaiHang model = userinfoVec_zhuanjia
                        .get(position);

                // Alternates row shading: odd positions (the 2nd, 4th, ... rows) get
                // item_paihang_bg and even positions get white. Both branches set a colour, so
                // recycled rows never keep a stale one.
                if (position % 2 == 1) {
                    ((ItemViewHolder) holder).layout_item
                            .setBackgroundColor(getResources().getColor(
                                    R.color.item_paihang_bg));
                } else {
                    ((ItemViewHolder) holder).layout_item
                            .setBackgroundColor(getResources().getColor(
                                    R.color.white));
                }

                // Loads the user photo cropped to a circle, showing defaulthead until it arrives.
                RequestCreator rc = Picasso.with(context).load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform());

                itemHolder_new = (ItemViewHolder) holder;
                rc.into(itemHolder_new.img_userhead);

                // The listener is rebuilt on every bind and captures this row's model, so a
                // recycled holder never acts on the user from its previous row.
                itemHolder_new.img_userhead
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Without a token, the login screen opens, tagged with where it
                                // came from.
                                if (token == null || token.equals("")) {
                                    Intent iLogin = new Intent();
                                    iLogin.setClass(Activity_Main_1.this, Activity_Login.class);
                                    iLogin.putExtra("from", "Activity_Main");
                                    startActivity(iLogin);
                                } else {
                                    // When no user_id is stored, the comparison is made against 0.
                                    // Tapping your own head sends a broadcast instead of opening a
                                    // profile page.
                                    if (model.user_id == sp.getInt("user_id", 0)) {
                                        Intent iYongHuZhuYe = new Intent();
                                        iYongHuZhuYe.setAction("com.syvetor.soccerbing.gerenzhuye");
                                        sendBroadcast(iYongHuZhuYe);

                                    } else {
                                        Intent iYongHuZhuYe = new Intent();
                                        iYongHuZhuYe.setClass(Activity_Main_1.this, Activity_YongHuZhuYe.class);
                                        iYongHuZhuYe.putExtra("userid", model.user_id);
                                        startActivity(iYongHuZhuYe);
                                    }
                                }
                            }
                        });

                // The VIP badge is hidden on every row.
                itemHolder_new.img_uservip.setVisibility(View.GONE);
                // Ranks are shown one-based, so position 0 shows "1".
                itemHolder_new.tv_no.setText((position + 1) + "");

                // The first three ranks get their own colours, and every later rank shares
                // paihang_no_4.
                if (position == 0) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_1));
                } else if (position == 1) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_2));
                } else if (position == 2) {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_3));
                } else {
                    itemHolder_new.tv_no.setTextColor(getResources().getColor(
                            R.color.paihang_no_4));
                }
                itemHolder_new.tv_username.setText(model.username);

                // For a type_zhuanjiabang outside 1 to 3, these three text views keep whatever a
                // recycled holder last showed.
                if (type_zhuanjiabang == 1) {
                    itemHolder_new.tv_jingcai_count.setText(model.week_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.week_shenglv + "%");
                    itemHolder_new.tv_yinglilv.setText(model.week_yinglilv
                            + "%");
                } else if (type_zhuanjiabang == 2) {
                    itemHolder_new.tv_jingcai_count.setText(model.month_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.month_shenglv + "%");
                    itemHolder_new.tv_yinglilv.setText(model.month_yinglilv
                            + "%");
                } else if (type_zhuanjiabang == 3) {
                    itemHolder_new.tv_jingcai_count.setText(model.quarter_cnt
                            + " Pick'em");
                    itemHolder_new.tv_shenglv.setText(model.quarter_shenglv
                            + "%");
                    itemHolder_new.tv_yinglilv.setText(model.quarter_yinglilv
                            + "%");
                }

                // Your own row has no follow button.
                if (model.user_id == sp.getInt("user_id", 0)) {
                    itemHolder_new.img_guanzhu.setVisibility(View.GONE);
                } else {
                    itemHolder_new.img_guanzhu.setVisibility(View.VISIBLE);
                    // Values of isFollow other than 1 and 0 leave the image as the holder's
                    // previous bind set it.
                    if (model.isFollow == 1) {
                        itemHolder_new.img_guanzhu
                                .setImageResource(R.drawable.followed_1);
                    } else if (model.isFollow == 0) {
                        itemHolder_new.img_guanzhu
                                .setImageResource(R.drawable.follow);
                    }
                }
                itemHolder_new.img_guanzhu
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (token == null || token.equals("")) {
                                    Intent iLogin = new Intent();
                                    iLogin.setClass(Activity_Main_1.this, Activity_Login.class);
                                    iLogin.putExtra("from", "Activity_Main");
                                    startActivity(iLogin);
                                } else {
                                    // Only isFollow == 1 unfollows. Every other value, including
                                    // ones outside 0 and 1, follows.
                                    if (model.isFollow == 1) {
                                        UnFollowUser(model.user_id);
                                    } else {
                                        FollowUser(model.user_id);
                                    }
                                }

                            }
                        });
            }
        }

        /**
         * Looks up the row's views once per holder so binding does not search the layout again.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout layout_item;

            public ImageView img_userhead;

            public ImageView img_uservip;

            public TextView tv_no;

            public TextView tv_username;

            public TextView tv_jingcai_count;

            public TextView tv_shenglv;

            public TextView tv_yinglilv;

            public ImageView img_guanzhu;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (LinearLayout) itemView
                        .findViewById(R.id.layout_item);
                img_userhead = (ImageView) itemView
                        .findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView
                        .findViewById(R.id.img_uservip);
                tv_no = (TextView) itemView
                        .findViewById(R.id.tv_no);
                tv_username = (TextView) itemView
                        .findViewById(R.id.tv_username);
                tv_jingcai_count = (TextView) itemView
                        .findViewById(R.id.tv_jingcai_count);
                tv_shenglv = (TextView) itemView
                        .findViewById(R.id.tv_shenglv);
                tv_yinglilv = (TextView) itemView
                        .findViewById(R.id.tv_yinglilv);
                img_guanzhu = (ImageView) itemView
                        .findViewById(R.id.img_guanzhu);
            }
        }
    }

    /**
     * Match list adapter that mixes match rows of two layouts with banner and picture rows, plus
     * the footer or empty view in the last slot.
     */
    public class ZhengzaiJinxingAdapter extends SwipeRecyclerViewAdapter {
        /**
         * These values must stay distinct from TYPE_FOOTER (1) and TYPE_NULL (-1), because
         * onCreateItemViewHolder branches on them.
         */
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;
        protected static final int TYPE_ITEM_4 = 13;

        private static final int TYPE_FOOTER = 1; // Footer

        private static final int TYPE_NULL = -1; // 空

        private Context context = Activity_Main_1.this;

        private int tempWidth;

        public ZhengzaiJinxingAdapter() {
            // Sets the width to 39% of ScreenWidth minus 5 dp converted by MarketUtils.dip2px. For
            // example, with ScreenWidth 1080 and 5 dp converting to 15 px, 0.39 * 1080 = 421.2,
            // minus 15 gives 406.2, which the cast cuts to 406. ScreenWidth and mContext are read
            // here, so both must be set before this adapter is built.
            tempWidth = (int) (0.39 * ScreenWidth - MarketUtils
                    .dip2px(mContext, 5.0F));
        }

        @Override
        public int getItemViewType(int position) {

            // last position: footer when full screen, empty view otherwise
            if (isFullScreen == false && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen == true && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            int type = TYPE_ITEM_1;

            // Maps each row to a layout. A "score" row whose status equals wei (not started) uses
            // TYPE_ITEM_3, and any other score uses TYPE_ITEM_1. "banner" uses TYPE_ITEM_4,
            // "picture" uses TYPE_ITEM_2, and any other type keeps TYPE_ITEM_1. If wei is null,
            // equals returns false, so every score row gets TYPE_ITEM_1.
            ScoreInfo_1 model = scoreInfoVec_show.get(position);
            if (model.type.equals("score")) {
                if (model.scoreInfo.status.equals(wei)) {
                    type = TYPE_ITEM_3;
                } else {
                    type = TYPE_ITEM_1;
                }
            } else {
                if (model.type.equals("banner")) {
                    type = TYPE_ITEM_4;
                } else if (model.type.equals("picture")) {
                    type = TYPE_ITEM_2;
                }
            }

            return type;

        }

        @Override
        public int GetItemCount() {
            return scoreInfoVec_show.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // Stays null only for a type this adapter never returns from getItemViewType.
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_FOOTER) {
                View layoutFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                layoutFooter.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(layoutFooter);
                viewHolder = footerHolder;
            } else if (viewType == TYPE_NULL) {
                viewHolder = new NullViewHolder(new TextView(
                        parent.getContext()));
            } else if (viewType == TYPE_ITEM_1) {
                View layout_zzjx = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_race_zzjx_new_1, null);
                layout_zzjx.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_zzjx(layout_zzjx);
            } else if (viewType == TYPE_ITEM_3) {
                View layout_jjks = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_diary_jjks_new_1, null);
                layout_jjks.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_jjks(layout_jjks);
            } else if (viewType == TYPE_ITEM_2) {
                View layout_ad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad, null);
                layout_ad.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(layout_ad);
            } else if (viewType == TYPE_ITEM_4) {
                View layout_ad_1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_1, null);
                layout_ad_1.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new ItemViewHolder_ad_1(layout_ad_1);
            }
            return viewHolder;
        }

        /**
         * Holder for "banner" rows (TYPE_ITEM_4), with the ad image and its close button.
         */
        public class ItemViewHolder_ad_1 extends RecyclerView.ViewHolder {

            public RelativeLayout layout_item;

            public ImageView img_ad;
            public ImageView img_ad_close;

            public ItemViewHolder_ad_1(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView
                        .findViewById(R.id.layout_item);
                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
                img_ad_close = (ImageView) itemView
                        .findViewById(R.id.img_ad_close);
            }
        }
    }

}
