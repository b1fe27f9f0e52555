package com.syvetor.soccerbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.JingCaiInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.CircleTransform;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener, View.OnClickListener {

    /**
     * Starts at 1. The login reload shows its spinner only when index is 3.
     */
    private int index = 1;
    private SharedPreferences sp;
    private String token;

    private String quan;

    /**
     * Holds the posts shown by JingCaiAdapter. total_jingcai is compared against its size to
     * detect the end of loading.
     */
    private Vector<JingCaiInfo> jingcaiVec_show = new Vector<JingCaiInfo>();
    private int total_jingcai;
    private SwipeRecyclerView listview_jingcai;

    private SwipeRefreshLayout mSwipeRefreshWidget_race;
    private ExpandableAdapter saichengAdapter;

    /**
     * Paging state for the race list. The login broadcast resets it to page 1 with flash type 4.
     */
    private int page_saicheng = 1;
    private int flash_type_saicheng = 1;
    private boolean mIsRefreshing_race = false;
    private int currentIndex_saicheng = 0;


    /**
     * Handles the delete, close-comments, reopen-comments and login actions. Delete asks for
     * confirmation first; the other actions act at once. action must be non-null for these equals
     * calls.
     */
    public class MyBroadcastReciver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.syvetor.soccerbing.dongtai_shanchu_2")) {
                Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
                builder.setCannel(true);
                builder.setMessage("Sure to delete this post?");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The id is read when OK is pressed, from the intent captured by
                                // the dialog. It is 0 when the extra is missing.
                                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                                DeleteDongTai(dongtai_id);
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else if (action.equals("com.syvetor.soccerbing.dongtai_close_pinglun")) {
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_Close_PingLun(dongtai_id);
            } else if (action.equals("com.syvetor.soccerbing.dongtai_unclose_pinglun")) {
                int dongtai_id = intent.getIntExtra("dongtai_id", 0);
                DongTai_UnClose_PingLun(dongtai_id);
            } else if (action.equals("com.syvetor.soccerbing.userlogin")) {
                //用户登陆成功
                token = sp.getString("token", "");

                // The race list is reloaded only once its adapter exists. The refresh spinner is
                // shown only when index is 3.
                if (null != saichengAdapter) {
                    if (index == 3) {
                        mSwipeRefreshWidget_race.setRefreshing(true);
                    }
                    // The paging state is reset to the first page before the query, with
                    // flash_type_saicheng set to 4 and mIsRefreshing_race set to true.
                    currentIndex_saicheng = 0;
                    mIsRefreshing_race = true;
                    page_saicheng = 1;
                    flash_type_saicheng = 4;
                    QueryRaceByLeagueID();
                }
            }
        }
    }

    /**
     * Binds jingcaiVec_show into post rows, followed by one extra trailing row for the footer or
     * the placeholder.
     */
    public class JingCaiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * 不显示任何
         */
        private static final int TYPE_NULL = -1;
        /**
         * 显示正常item
         */
        protected static final int TYPE_ITEM = 10;
        /**
         * 显示加载更多
         */
        private static final int TYPE_FOOTER = 1;

        /**
         * All resources and strings in this adapter come from the outer activity.
         */
        private Context context = Activity_LeagueZhuYe.this;

        /**
         * Counts data rows only. getItemViewType uses getItemCount instead.
         */
        public int GetItemCount() {
            return jingcaiVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last adapter position never holds a data row. It is a loading footer when
            // isFullScreen is set and an empty placeholder otherwise. Only positions before it
            // index into jingcaiVec_show.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                // 必须设置layoutParams宽和高,防止或item的时候高度不够.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            }
            if (viewType == TYPE_NULL) {
                // A bare TextView stands in for the trailing row when no footer is shown.
                return new NullViewHolder(new TextView(parent.getContext()));
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wogoumaide, null);
            // 必须设置layoutParams宽和高,防止或item的时候高度不够.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footer = (FooterViewHolder) holder;
                // Once every post counted by total_jingcai is loaded, the list is told that
                // loading has finished. Otherwise the footer spinner starts only while it is
                // visible and isComplete is false.
                if (jingcaiVec_show.size() >= total_jingcai) {
                    listview_jingcai.completeAllLoad("");
                } else {
                    if (footer.footerRiv.getVisibility() == View.VISIBLE) {
                        if (!isComplete) {
                            footer.footerRiv.startRotate();
                        }
                    }
                }
                return;
            } else if (holder instanceof ItemViewHolder) {
                final JingCaiInfo model = jingcaiVec_show.get(position);
                // Tagged posts also show a match header. The time delta is computed only when
                // raceTime is non-empty; otherwise it is left blank.
                if (model.isTag) {
                    ((ItemViewHolder) holder).layout_tag.setVisibility(View.VISIBLE);
                    String delta = "";
                    if (!TextUtils.isEmpty(model.raceTime)) {
                        delta = MarketUtils.CompareDate_2(model.raceTime);
                    }
                    ((ItemViewHolder) holder).tv_tag.setText(model.leagueName_short + " - " + model.hostName + " v " + model.guestName + " - " + delta);
                    // The flag image URL is built from country_id. A default flag is shown until
                    // it loads.
                    String image_url = "http://s.scoresite.example/country/m/" + model.country_id + ".png";
                    Picasso.with(Activity_LeagueZhuYe.this).load(image_url).placeholder(R.drawable.guoqi_default).into(((ItemViewHolder) holder).img_country);
                    ((ItemViewHolder) holder).layout_tag.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", model.race_id);
                            intent.putExtra("leagueName", model.leagueName);
                            startActivity(intent);
                        }
                    });
                } else {
                    ((ItemViewHolder) holder).layout_tag.setVisibility(View.GONE);
                }

                //ảnh đại diện
                Picasso.with(context).load(model.photo_url).placeholder(R.drawable.defaulthead).transform(new CircleTransform()).into(((ItemViewHolder) holder).img_userhead);

                ((ItemViewHolder) holder).img_uservip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_username.setText(model.username);
                // The "today" check uses the device's default time zone. A new formatter is built
                // on every bind.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String date = format.format(new Date());
                // add_time is read as "yyyy/MM/dd HH:mm:ss", the same pattern as the clock string
                // above, so it must be at least 16 characters long or substring throws. Its first
                // 10 characters are the day. A post from today shows characters 11 to 16
                // ("HH:mm"), and an older one shows characters 5 to 10 ("MM/dd").
                if (date.substring(0, 10).equals(model.add_time.substring(0, 10))) {
                    ((ItemViewHolder) holder).tv_time.setText(model.add_time.substring(11, 16));
                } else {
                    ((ItemViewHolder) holder).tv_time.setText(model.add_time.substring(5, 10));
                }

                if (model.type.equals("rangfen")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.rangfen));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("daxiao")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.daxiao));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("corner")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.corner));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("win_lose")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.win_lose));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
                } else if (model.type.equals("half_rangfen")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_rangfen));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_rangfen);
                } else if (model.type.equals("half_daxiao")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_daxiao));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_daxiao);
                } else if (model.type.equals("half_corner")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_corner));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_corner);
                } else if (model.type.equals("half_win_lose")) {
                    ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.half_win_lose));
                    ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_spf);
                }

                ((ItemViewHolder) holder).tv_point.setText("" + model.yazhu_coin);

                // When status equals quan, the label comes from the jieguo code: -100, -50, -10,
                // -5, 0, 5 or 10. Codes -50 through 10 set text, size and colour together. For
                // -100, the bangdan label is shown only on paid posts.
                if (model.status.equals(quan)) {
                    if (model.jieguo.equals("-100")) {
                        if (model.shoufei_coin > 0) {
                            // A bangdan label needs both a non-empty bangdan_type and a non-zero
                            // bangdan_order. Either one missing blanks the field.
                            if (model.bangdan_type.equals("") || model.bangdan_order == 0) {
                                ((ItemViewHolder) holder).tv_jieguo.setText("");
                            } else {
                                ((ItemViewHolder) holder).tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                                ((ItemViewHolder) holder).tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_LeagueZhuYe.this, model.bangdan_type, model.bangdan_order));
                            }
                        } else {
                            ((ItemViewHolder) holder).tv_jieguo.setText("");
                        }
                    } else if (model.jieguo.equals("-50")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_invalid));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("-10")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_lose));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("-5")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_losehalf));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_1));
                    } else if (model.jieguo.equals("0")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_zou));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_3));
                    } else if (model.jieguo.equals("5")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_winhalf));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
                    } else if (model.jieguo.equals("10")) {
                        ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        ((ItemViewHolder) holder).tv_jieguo.setText(context.getResources().getString(R.string.recommend_result_win));
                        ((ItemViewHolder) holder).tv_jieguo.setTextColor(context.getResources().getColor(R.color.jingcai_jieguo_2));
                    }
                } else {

                    // The same paid-post bangdan rule as the jieguo -100 case, but here the text
                    // is set to 10sp.
                    if (model.shoufei_coin > 0) {
                        if (model.bangdan_type.equals("") || model.bangdan_order == 0) {
                            ((ItemViewHolder) holder).tv_jieguo.setText("");
                        } else {
                            ((ItemViewHolder) holder).tv_jieguo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            ((ItemViewHolder) holder).tv_jieguo.setTextColor(getResources().getColor(R.color.siheyi_textcolor));
                            ((ItemViewHolder) holder).tv_jieguo.setText(MarketUtils.GetUserBangDan(Activity_LeagueZhuYe.this, model.bangdan_type, model.bangdan_order));
                        }
                    } else {
                        ((ItemViewHolder) holder).tv_jieguo.setText("");
                    }
                }

                // The charge row is hidden for free posts. The price is drawn in red through an
                // HTML font tag.
                if (model.shoufei_coin == 0) {
                    ((ItemViewHolder) holder).layout_charge.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).layout_charge.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_shoufei.setText(Html.fromHtml("<font color='#E45050'>" + model.shoufei_coin + "</font>"));
                }

                // layout_gunqiu is shown only when race_status is non-null and non-empty.
                if (model.race_status == null || model.race_status.equals("")) {
                    ((ItemViewHolder) holder).layout_gunqiu.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).layout_gunqiu.setVisibility(View.VISIBLE);
                }

                // The pick is shown when status equals quan, when the post is free, or when
                // can_view_jingcai is 1. Otherwise the content is replaced by the need-charge
                // text.
                boolean ful = model.status.equals(quan) || model.shoufei_coin == 0 || model.can_view_jingcai == 1 ? true : false;
                if (ful) {
                    String temp = "";
                    // The split takes a regex, so the pipe is escaped to split on a literal '|'.
                    // For example, "1.85|2.05" gives ["1.85", "2.05"], and gt shows 1.85. Two-way
                    // types read index 0 for gt and 1 for lt. Win/lose types read 0, 1 and 2 for
                    // gt, eq and lt, so peilv_all must hold three values for them.
                    String[] array_temp = (model.peilv_all).split("\\|");
                    if (model.type.equals("rangfen") || model.type.equals("half_rangfen")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_host) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            // Only the guest side passes pankou through MarketUtils.CheckPankou.
                            // The host side shows it as stored.
                            temp = context.getResources().getString(R.string.race_guest) + " " + MarketUtils.CheckPankou(model.pankou) + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("daxiao") || model.type.equals("half_daxiao")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("corner") || model.type.equals("half_corner")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.race_big) + " " + model.pankou + " (" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.race_small) + " " + model.pankou + " (" + array_temp[1] + ")";
                        }
                    } else if (model.type.equals("win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.host_win_all) + "(" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            temp = context.getResources().getString(R.string.race_ping) + "(" + array_temp[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.guest_win_all) + "(" + array_temp[2] + ")";
                        }
                    } else if (model.type.equals("half_win_lose")) {
                        if (model.yazhu.equals("gt")) {
                            temp = context.getResources().getString(R.string.host_win_all) + "(" + array_temp[0] + ")";
                        } else if (model.yazhu.equals("eq")) {
                            temp = context.getResources().getString(R.string.race_ping) + "(" + array_temp[1] + ")";
                        } else if (model.yazhu.equals("lt")) {
                            temp = context.getResources().getString(R.string.guest_win_all) + "(" + array_temp[2] + ")";
                        }
                    }
                    ((ItemViewHolder) holder).tv_neirong.setText(temp);
                } else {
                    // When is_hide_type is 1, the type label and icon are hidden too, so the bet
                    // type is not revealed before purchase.
                    if (model.is_hide_type == 1) {
                        ((ItemViewHolder) holder).tv_type.setText(context.getResources().getString(R.string.recommend_need_charge));
                        ((ItemViewHolder) holder).img_type.setImageResource(R.drawable.jingcai_type_shoufei);
                    }
                    ((ItemViewHolder) holder).tv_neirong.setText(context.getResources().getString(R.string.recommend_need_charge));
                }

                // The analysis icon appears only when reason is non-empty. reason must be
                // non-null.
                if (model.reason.equals("")) {
                    ((ItemViewHolder) holder).img_fenxi.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).img_fenxi.setVisibility(View.VISIBLE);
                }

                ((ItemViewHolder) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The click opens the detail screen when the post is free or
                        // can_view_jingcai is 1. Otherwise it sends a user with no token to login,
                        // and asks a logged-in user to confirm the purchase.
                        if (model.shoufei_coin == 0) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
                            intent.putExtra("leagueName", model.leagueName);
                            intent.putExtra("hostName", model.hostName);
                            intent.putExtra("guestName", model.guestName);
                            // raceTime must be at least 16 characters long here, or substring
                            // throws. Only its first 16 characters are passed on.
                            intent.putExtra("racetime", model.raceTime.substring(0, 16));
                            intent.putExtra("from", "canturn");

                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("jingcaiInfo", model);
                            intent.putExtras(mBundle);

                            startActivity(intent);
                        } else {
                            if (model.can_view_jingcai == 1) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_LeagueZhuYe.this, Activity_JingCaiDetail.class);
                                intent.putExtra("leagueName", model.leagueName);
                                intent.putExtra("hostName", model.hostName);
                                intent.putExtra("guestName", model.guestName);
                                intent.putExtra("racetime", model.raceTime.substring(0, 16));
                                intent.putExtra("from", "canturn");

                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("jingcaiInfo", model);
                                intent.putExtras(mBundle);

                                startActivity(intent);
                            } else {
                                // A null or empty token counts as logged out. The token is re-read
                                // from preferences when the login broadcast arrives.
                                if (token == null || token.equals("")) {
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                                    intent.putExtra("from", "Activity_LeagueZhuYe");
                                    startActivity(intent);
                                } else {
                                    Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_LeagueZhuYe.this);
                                    builder.setCannel(true);
                                    // The purchase prompt resource is a format string that takes
                                    // shoufei_coin as its argument.
                                    builder.setMessage(String.format(context.getResources().getString(R.string.recommend_buy_tips_qiubi), model.shoufei_coin));
                                    builder.setNegativeButton(context.getResources().getString(R.string.cancel),
                                            new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder.setPositiveButton(context.getResources().getString(R.string.done),
                                            new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // BuyJingCai runs only from the positive button,
                                                    // after the user has confirmed the price.
                                                    BuyJingCai(model);
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                }
                            }
                        }
                    }
                });
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout_sub;
            public RelativeLayout layout_tag;
            public ImageView img_country;
            public TextView tv_tag;
            public ImageView img_type;
            public TextView tv_username;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_jieguo;
            public TextView tv_shoufei;
            public TextView tv_neirong;
            public ImageView img_uservip;
            public ImageView img_userhead;
            public ImageView img_fenxi;
            public LinearLayout layout_charge;
            public LinearLayout layout_gunqiu;
            public TextView tv_point;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout_sub = (LinearLayout) itemView.findViewById(R.id.layout_sub);
                layout_tag = (RelativeLayout) itemView.findViewById(R.id.layout_tag);
                img_country = (ImageView) itemView.findViewById(R.id.img_country);
                tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_jieguo = (TextView) itemView.findViewById(R.id.tv_jieguo);
                tv_shoufei = (TextView) itemView.findViewById(R.id.tv_shoufei);
                tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                img_fenxi = (ImageView) itemView.findViewById(R.id.img_fenxi);
                layout_charge = (LinearLayout) itemView.findViewById(R.id.layout_charge);
                layout_gunqiu = (LinearLayout) itemView.findViewById(R.id.layout_gunqiu);
                tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            }
        }
    }

    /**
     * Declares a footer type, a placeholder type and three item types, 10, 11 and 12. TYPE_ITEM_1
     * shares the value 10 with JingCaiAdapter.TYPE_ITEM.
     */
    public class ExpandableAdapter extends SwipeRecyclerViewAdapter {
        /**
         * 不显示任何
         */
        private static final int TYPE_NULL = -1;
        /**
         * 显示正常item
         */
        protected static final int TYPE_ITEM_1 = 10;
        /**
         * 显示加载更多
         */
        private static final int TYPE_FOOTER = 1;
        protected static final int TYPE_ITEM_2 = 11;
        protected static final int TYPE_ITEM_3 = 12;

        private Context context = Activity_LeagueZhuYe.this;
    }
}
