package com.syvetor.soccerbing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.JingCaiInfo;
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
 * Shows a race's pick lists. jingcaiVec_shoufei backs JingcaiAdapter and jingcaiVec_guanzhu backs
 * JingcaiGuanZhuAdapter.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {

    private Vector<JingCaiInfo> jingcaiVec_shoufei;
    private Vector<JingCaiInfo> jingcaiVec_guanzhu;

    private RaceViewInfo raceViewInfo;

    private String quan, token;

    /**
     * Read only by the ranking badge, where 2 selects MarketUtils.GetUserBangDan_All.
     */
    private int index_jingcai = 1;

    public class JingcaiAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_RaceInfo_New_1.this;

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent,
                                                              int viewType) {
            // The layout is inflated with a null parent, so the root's XML layout size is dropped.
            // Width and height are therefore set here explicitly.
            if (viewType == TYPE_FOOTER) {
                View layout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refresh_footer, null);
                layout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Kept in the inherited footerHolder field so the footer can be reached after
                // creation.
                footerHolder = new FooterViewHolder(layout);
                return footerHolder;
            }

            // A bare TextView fills the last slot when the list is not full-screen, so no spinner
            // is shown.
            if (viewType == TYPE_NULL) {
                TextView tx = new TextView(parent.getContext());
                return new NullViewHolder(tx);
            }

            // Inflated with a null parent, so the explicit MATCH_PARENT/WRAP_CONTENT below is what
            // makes each row span the list width.
            View layout = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_jingcai_shijian_1, null);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(layout);
        }

        /**
         * Only the last position gets a special type, and isFullScreen decides between the empty
         * placeholder and the loading footer. Every other position is an item.
         */
        @Override
        public int getItemViewType(int position) {

            // the last position is either an empty placeholder or the loading footer
            if (!isFullScreen && position + 1 == getItemCount())
                return TYPE_NULL;

            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        /**
         * The view type constants must stay distinct from each other. Only the last position ever
         * gets TYPE_NULL or TYPE_FOOTER.
         */
        protected final static int TYPE_ITEM = 10;

        private final static int TYPE_FOOTER = 1;

        private final static int TYPE_NULL = -1;

        /**
         * Counts only the pick entries in jingcaiVec_shoufei. The placeholder or footer position
         * comes on top of this.
         */
        @Override
        public int GetItemCount() {
            return jingcaiVec_shoufei.size();
        }
    }

    public class JingcaiGuanZhuAdapter extends SwipeRecyclerViewAdapter {
        /**
         * Uses the enclosing activity as the context for Picasso, resources and navigation.
         */
        private Context context = Activity_RaceInfo_New_1.this;

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHodler,
                                         final int position) {
            // The footer spinner rotates only while it is visible and loading is not complete.
            if (viewHodler instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) viewHodler;
                if (footerHolder.footerRiv.getVisibility() == View.VISIBLE) {
                    if (!isComplete)
                        footerHolder.footerRiv.startRotate();
                }
            } else if (viewHodler instanceof ItemViewHolder) {

                // Positions index jingcaiVec_guanzhu directly, so item positions must line up with
                // that vector.
                final JingCaiInfo model = jingcaiVec_guanzhu.get(position);

                Picasso.with(context).load(model.photo_url)
                        .placeholder(R.drawable.defaulthead)
                        .transform(new CircleTransform())
                        .into(((ItemViewHolder) viewHodler).img_userhead);

                ((ItemViewHolder) viewHodler).layout_user
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null or empty token counts as logged out. The login screen is
                                // then opened with "from" set to this activity's name instead of
                                // the user page.
                                if (token != null && !token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_YongHuZhuYe.class);
                                    intent.putExtra("userid", model.user_id);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_Login.class);
                                    intent.putExtra("from",
                                            "Activity_RaceInfo_New_1");
                                    startActivity(intent);
                                }
                            }
                        });

                ((ItemViewHolder) viewHodler).img_uservip.setVisibility(View.GONE);

                ((ItemViewHolder) viewHodler).layout_item
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Copies the race's half-time and full-time values into the pick
                                // before it is serialized, so the detail screen receives them with
                                // the pick.
                                model.race_half = raceViewInfo.raceInfo_half;
                                model.race_end = raceViewInfo.raceInfo_end;

                                // The pick opens straight into the detail screen if it is free or
                                // can_view_jingcai is 1. Otherwise a logged-in user is asked to
                                // confirm spending shoufei_coin, and a user without a token is
                                // sent to login.
                                if (model.shoufei_coin == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_RaceInfo_New_1.this,
                                            Activity_JingCaiDetail.class);
                                    intent.putExtra("leagueName",
                                            raceViewInfo.leaguesInfo.name);
                                    intent.putExtra("hostName",
                                            raceViewInfo.hostTeamInfo.name);
                                    intent.putExtra("guestName",
                                            raceViewInfo.guestTeamInfo.name);
                                    // Keeps the first 16 characters of race_time. It throws if
                                    // race_time is shorter.
                                    intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                                    intent.putExtra("from", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("jingcaiInfo", model);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    // Paid picks the user can already view open the same detail
                                    // screen as free ones.
                                    if (model.can_view_jingcai == 1) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_RaceInfo_New_1.this,
                                                Activity_JingCaiDetail.class);
                                        intent.putExtra("leagueName",
                                                raceViewInfo.leaguesInfo.name);
                                        intent.putExtra("hostName",
                                                raceViewInfo.hostTeamInfo.name);
                                        intent.putExtra("guestName",
                                                raceViewInfo.guestTeamInfo.name);
                                        intent.putExtra("racetime", raceViewInfo.race_time.substring(0, 16));
                                        intent.putExtra("from", "");
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("jingcaiInfo", model);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        // Buying needs a non-empty token. Without one, the same
                                        // login redirect as the user-header click is used.
                                        if (token != null
                                                && !token.equals("")) {

                                            Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_RaceInfo_New_1.this);
                                            builder.setCannel(true);
                                            builder.setMessage("Sure to buy the expert Pick'em with " + model.shoufei_coin + " coins?");
                                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // BuyJingCai runs only from the positive button.
                                                    // Cancel just dismisses the dialog.
                                                    BuyJingCai(model);
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_RaceInfo_New_1.this,
                                                    Activity_Login.class);
                                            intent.putExtra("from",
                                                    "Activity_RaceInfo_New_1");
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });

                ((ItemViewHolder) viewHodler).tv_username.setText(model.username);

                // Only the first 10 characters, the "yyyy/MM/dd" part, are kept, in the device's
                // default time zone. add_time must use the same layout and be at least 16
                // characters long, or the substring calls below throw.
                String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                        .format(new Date()).substring(0, 10);

                // A pick added today shows characters 11–16 ("HH:mm"). Any other day shows
                // characters 5–10 ("MM/dd"). For example, "yyyy/MM/dd HH:mm:ss" yields "HH:mm" or
                // "MM/dd".
                if (now.equals(model.add_time.substring(0, 10))) {
                    ((ItemViewHolder) viewHodler).tv_time.setText(model.add_time
                            .substring(11, 16));
                } else {
                    ((ItemViewHolder) viewHodler).tv_time.setText(model.add_time
                            .substring(5, 10));
                }

                // Each type string selects its label and icon. The half-time variants reuse the
                // full-time icons.
                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.rangfen));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.daxiao));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.corner));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.win_lose));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_corner));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder) viewHodler).tv_type.setText(context
                            .getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder) viewHodler).img_type
                            .setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder) viewHodler).tv_point.setText(""
                        + model.yazhu_coin);

                // When the race status equals quan, the settled result in jieguo is shown. The
                // codes map to string resources: "-50" to invalid, "-10" to lose, "-5" to lose
                // half, "0" to zou, "5" to win half and "10" to win. "-100" shows the ranking
                // badge instead.
                if (raceViewInfo.status.equals(quan)) {
                    // tv_jieguo is cleared explicitly in the branches that show nothing, so a
                    // recycled holder does not keep the text of an earlier row.
                    if (model.jieguo.equals("-100")) {
                        if (model.shoufei_coin > 0) {
                            if (!model.bangdan_type.equals("")
                                    && model.bangdan_order != 0) {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setTextColor(getResources().getColor(
                                                R.color.siheyi_textcolor));
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order));
                            } else {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText("");
                            }
                        } else {
                            ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                        }
                    } else if (model.jieguo.equals("-50")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_invalid));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("-10")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources()
                                .getString(R.string.recommend_result_lose));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("-5")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_losehalf));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("0")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_zou));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("5")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_winhalf));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_2));
                    } else if (model.jieguo.equals("10")) {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setTextSize(2,
                                14);
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText(context
                                .getResources().getString(
                                        R.string.recommend_result_win));
                        ((ItemViewHolder) viewHodler).tv_jieguo
                                .setTextColor(getResources().getColor(
                                        R.color.jingcai_jieguo_2));
                    }
                } else {
                    // Before the race reaches the quan status, only paid picks with both a ranking
                    // type and a non-zero ranking order get a badge. All others are cleared.
                    if (model.shoufei_coin > 0) {
                        if (!model.bangdan_type.equals("")
                                && model.bangdan_order != 0) {

                            ((ItemViewHolder) viewHodler).tv_jieguo
                                    .setTextColor(getResources().getColor(
                                            R.color.siheyi_textcolor));

                            // index_jingcai starts at 1, and only the value 2 switches to the
                            // variant that also takes bangdan_is_inplay.
                            if (index_jingcai == 2) {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan_All(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order,
                                                        model.bangdan_is_inplay));
                            } else {
                                ((ItemViewHolder) viewHodler).tv_jieguo
                                        .setText(MarketUtils
                                                .GetUserBangDan(
                                                        Activity_RaceInfo_New_1.this,
                                                        model.bangdan_type,
                                                        model.bangdan_order));
                            }
                        } else {
                            ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                        }
                    } else {
                        ((ItemViewHolder) viewHodler).tv_jieguo.setText("");
                    }
                }

                // Free picks hide the whole charge area. Paid picks show the price in red through
                // Html.fromHtml, followed by the qiubi string.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder) viewHodler).layout_charge
                            .setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) viewHodler).layout_charge
                            .setVisibility(View.VISIBLE);

                    ((ItemViewHolder) viewHodler).tv_shoufei.setText(Html
                            .fromHtml("<font color='#E45050'>"
                                    + model.shoufei_coin
                                    + " "
                                    + context.getResources().getString(
                                    R.string.qiubi) + "</font>"));
                }

                // Shared by every branch below. Once false, the pick body is replaced by the
                // charge notice.
                boolean isShow = false;

                // the pick's content is visible when the race status matches, the pick is free or already paid for
                if (raceViewInfo.status.equals(quan)
                        || model.shoufei_coin == 0
                        || model.can_view_jingcai == 1) {
                    isShow = true;
                }

                if (isShow) {

                    // Stays empty if yazhu matches none of the expected values for the pick type.
                    String content = "";

                    // split takes a regex, so the bar is escaped to split on a literal '|'.
                    // Handicap, over/under and corner picks read index 0 for "gt" and 1 for "lt",
                    // and win/draw/lose picks read 0, 1 and 2 for "gt", "eq" and "lt". So
                    // peilv_all needs at least two or three parts, or the lookup throws
                    // ArrayIndexOutOfBoundsException. For example, "a|b|c" with yazhu "eq" shows
                    // "(b)".
                    String[] peilv_arr = model.peilv_all.split("\\|");

                    if (model.type.equals("rangfen")
                            || model.type.equals("half_rangfen")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_host)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            // Only the guest side of a handicap passes pankou through
                            // MarketUtils.CheckPankou. The host side shows pankou unchanged.
                            content = context.getResources().getString(
                                    R.string.race_guest)
                                    + " "
                                    + MarketUtils.CheckPankou(model.pankou)
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("daxiao")
                            || model.type.equals("half_daxiao")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_big)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.race_small)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("corner")
                            || model.type.equals("half_corner")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.race_big)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[0]
                                    + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.race_small)
                                    + " "
                                    + model.pankou
                                    + " ("
                                    + peilv_arr[1]
                                    + ")";
                        }

                    } else if (model.type.equals("win_lose")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.host_win_all)
                                    + "(" + peilv_arr[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            content = context.getResources().getString(
                                    R.string.race_ping)
                                    + "(" + peilv_arr[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.guest_win_all)
                                    + "(" + peilv_arr[2] + ")";
                        }

                    } else if (model.type.equals("half_win_lose")) {

                        if (model.yazhu.equals("gt")) {
                            content = context.getResources().getString(
                                    R.string.host_win_all)
                                    + "(" + peilv_arr[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            content = context.getResources().getString(
                                    R.string.race_ping)
                                    + "(" + peilv_arr[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            content = context.getResources().getString(
                                    R.string.guest_win_all)
                                    + "(" + peilv_arr[2] + ")";
                        }

                    }

                    ((ItemViewHolder) viewHodler).tv_neirong.setText(content);
                } else {

                    // When is_hide_type is 1, the type label and icon set above are overwritten
                    // with the charge label and icon, so the pick type stays hidden too.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder) viewHodler).tv_type.setText(context
                                .getResources().getString(
                                        R.string.recommend_need_charge));
                        ((ItemViewHolder) viewHodler).img_type
                                .setImageResource(R.drawable.jingcai_type_shoufei);
                    }

                    ((ItemViewHolder) viewHodler).tv_neirong.setText(context
                            .getResources().getString(
                                    R.string.recommend_need_charge));
                }

                // The analysis icon appears only when reason is non-empty.
                if (model.reason.equals("")) {
                    ((ItemViewHolder) viewHodler).img_fenxi
                            .setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) viewHodler).img_fenxi
                            .setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Looks up every row view once per holder. A missing id in the inflated layout leaves its
         * field null, and binding that field throws.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout_item;
            public ImageView img_userhead;
            public ImageView img_uservip;
            public ImageView img_type;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;
            public LinearLayout layout_user;
            public ImageView img_fenxi;
            public LinearLayout layout_charge;
            public TextView tv_point;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_item = (LinearLayout) itemView
                        .findViewById(R.id.layout_item);
                img_userhead = (ImageView) itemView
                        .findViewById(R.id.img_userhead);
                img_uservip = (ImageView) itemView
                        .findViewById(R.id.img_uservip);
                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                tv_username = (TextView) itemView
                        .findViewById(R.id.tv_username);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
                tv_shoufei = (TextView) itemView
                        .findViewById(R.id.tv_shoufei);
                tv_neirong = (TextView) itemView
                        .findViewById(R.id.tv_neirong);
                layout_user = (LinearLayout) itemView
                        .findViewById(R.id.layout_user);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
                layout_charge = (LinearLayout) itemView
                        .findViewById(R.id.layout_charge);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            }
        }
    }


}
