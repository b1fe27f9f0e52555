package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.common.Dialog_Model;
import com.syvetor.soccerbing.model.BannerInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Main screen that lists matches in a SwipeRecyclerView. It also handles its own view clicks and
 * the list's refresh and load callbacks.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener,
        SwipeRecyclerView.OnRefreshAndLoadListener {
    private Context mContext;
    private SharedPreferences sp;
    private String token; //用户登录令牌
    private View view_line;//分割线
    private TextView tv_leagueName;
    private int index_fifth; //首页第五个tab的位置；


    private String chu;//初盘
    private String ji; //及时盘口
    private String wei;//未开
    private String ban;//半场
    private String quan; //完场
    private RelativeLayout layout_bottom_item2;
    private RelativeLayout layout_bottom_item4;
    private RelativeLayout layout_bottom_item5;
    private int ScreenWidth;
    private Vector<ScoreInfo_1> scoreInfoVec_show; //要显示在列表中的数据信息
    private ZhengzaiJinxingAdapter adapter_zzjx;
    private BannerInfo bannerInfo_live_top;

    /**
     * Binds four row kinds from scoreInfoVec_show by position: the footer, two match row types,
     * and two ad row types. Each row kind reads a different field of the ScoreInfo_1 entry, and
     * instanceof on the holder picks the branch.
     */
    public class ZhengzaiJinxingAdapter extends SwipeRecyclerViewAdapter {
        /**
         * The outer activity, used for Picasso and for resource lookups while binding.
         */
        private Context context = Activity_Main_1.this;
        /**
         * Base maximum width for a team name: 39% of the screen minus a 5 dp inset. It is computed
         * once when the adapter is built, so ScreenWidth and mContext must already be set then.
         * Example: ScreenWidth 1080 gives 421.2; if dip2px turns 5 dp into 15 px, the int cast
         * gives 406.
         */
        private int tempWidth = (int) ((ScreenWidth * 0.39)
                - MarketUtils.dip2px(mContext, 5));

        /**
         * Holder for the banner row built from bannerInfo_live_top. Its views are looked up once
         * by id from the item layout.
         */
        public class ItemViewHolder_ad_1 extends RecyclerView.ViewHolder {
            public RelativeLayout layout_item;
            public ImageView img_ad;
            public ImageView img_ad_close;

            public ItemViewHolder_ad_1(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
                img_ad_close = (ImageView) itemView.findViewById(R.id.img_ad_close);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer spinner is always hidden here, whatever the load state.
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).footerRiv.setVisibility(View.GONE);
            } else if (holder instanceof ItemViewHolder_zzjx) {
                // The holder type decides which field of the ScoreInfo_1 entry is read. A match
                // row reads scoreInfo, so an entry whose scoreInfo is null would throw here.
                final ScoreInfo tempModel = scoreInfoVec_show.get(position).scoreInfo;
                // Only the first row of a league (isTag) shows the league header with its flag and
                // the expand or collapse handlers. Other rows hide the header, so their
                // layout_isShow gets no listeners set here.
                if (!tempModel.isTag) {
                    ((ItemViewHolder_zzjx) holder).layout_leagueName.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_zzjx) holder).layout_leagueName.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_zzjx) holder).tv_leagueName.setText(tempModel.leagueFullName);
                    // The flag image URL is built from country_id. The placeholder stays in place
                    // until Picasso finishes loading, and also if the load fails.
                    String tempUrl = "http://s.scores.example/country/m/" + tempModel.country_id + ".png";
                    Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default)
                            .into(((ItemViewHolder_zzjx) holder).img_country);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Header rows only (isTag). After the shown state changes, the
                                    // whole list is redrawn with notifyDataSetChanged, because the
                                    // change can affect more than this row.
                                    setScoreInfoIsShow(tempModel.leagueId,
                                            tempModel.id);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                }
                            });
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // Returning false leaves the long press unconsumed. Android
                                    // may then also deliver the click listener above when the
                                    // finger lifts.
                                    setScoreInfoIsShowAll(tempModel.isShow);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                    return false;
                                }
                            });
                }
                ((ItemViewHolder_zzjx) holder).layout_leagueName
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this,
                                        Activity_LeagueZhuYe.class);
                                // This row type passes leagueName under "league_name". The
                                // ItemViewHolder_jjks branch passes leagueFullName under the same
                                // key.
                                intent.putExtra("league_name", tempModel.leagueName);
                                intent.putExtra("league_id", tempModel.leagueId);
                                startActivity(intent);
                            }
                        });
                // isShow decides whether the match body is expanded. Every view touched in one
                // branch is reset in the other because holders are reused across rows.
                if (tempModel.isShow) {
                    ((ItemViewHolder_zzjx) holder).layout_info
                            .setVisibility(View.VISIBLE);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.touming));
                    ((ItemViewHolder_zzjx) holder).img_isShow.setImageResource(R.drawable.img_jianhao);
                    ((ItemViewHolder_zzjx) holder).view_line.setVisibility(View.GONE);

                    ((ItemViewHolder_zzjx) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View maiView) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", tempModel.id);
                            intent.putExtra("leagueName", tempModel.leagueFullName);
                            startActivity(intent);
                        }
                    });

                    //设置评论数
                    if (tempModel.rcn > 9999) {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setText("9999+");
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setText("" + tempModel.rcn);
                    }
                    //设置评论数显示背景图片
                    if (tempModel.rcn > 200) {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                        ((ItemViewHolder_zzjx) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.gray_1));
                    }

                    // heh 0 hides the analysis icon; any other value shows it.
                    if (tempModel.heh == 0) {
                        ((ItemViewHolder_zzjx) holder).img_fenxi.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_fenxi.setVisibility(View.VISIBLE);
                    }
                    // 设置比赛状态文字，进行中的比赛显示分钟数
                    if (tempModel.status.equals(ban)
                            || tempModel.status.equals(quan) || tempModel.status.equals(wei)) {
                        ((ItemViewHolder_zzjx) holder).tv_time.setText(tempModel.status);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_time.setText(tempModel.status + "'");
                    }

                    ((ItemViewHolder_zzjx) holder).tv_jingcai_type.setVisibility(View.GONE);
                    ((ItemViewHolder_zzjx) holder).tv_hg
                            .setText(tempModel.realLiveInfo.hg + "");
                    ((ItemViewHolder_zzjx) holder).tv_gg
                            .setText(tempModel.realLiveInfo.gg + "");
                    ((ItemViewHolder_zzjx) holder).tv_hc
                            .setText(tempModel.realLiveInfo.hc + "");
                    ((ItemViewHolder_zzjx) holder).tv_gc
                            .setText(tempModel.realLiveInfo.gc + "");
                    ((ItemViewHolder_zzjx) holder).tv_hn
                            .setText(tempModel.host_name);
                    ((ItemViewHolder_zzjx) holder).tv_gn
                            .setText(tempModel.guest_name);

                    // Copy the field into a local so the per-row deductions below never change the
                    // adapter-wide base width shared by all rows.
                    int tempWidth = this.tempWidth;
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        // When both ranks are shown, the name gives up the rank label's measured
                        // width plus 2 dp. Example at 3 px per dp: 406 − 60 − 6 = 340, and with
                        // one yellow and one red badge 340 − 33 − 33 = 274.
                        tempWidth = tempWidth
                                - ((ItemViewHolder_zzjx) holder).tv_hp
                                .getMeasuredWidth()
                                - MarketUtils.dip2px(mContext, 2);
                    }
                    // Each card badge (hy, then hr) that will be visible takes another 11 dp from
                    // the name. This matches the visibility rules for tv_hy and tv_hr further
                    // down.
                    if (tempModel.realLiveInfo.hy > 0) {
                        tempWidth = tempWidth
                                - MarketUtils.dip2px(mContext, 11);
                    }

                    if (tempModel.realLiveInfo.hr > 0) {
                        tempWidth = tempWidth
                                - MarketUtils.dip2px(mContext, 11);
                    }
                    ((ItemViewHolder_zzjx) holder).tv_hn.setMaxWidth(tempWidth);

                    // Guest side mirrors the host calculation. It uses tv_gp for the rank width
                    // and gy and gr for the badges, again from a fresh copy of the base width.
                    int tempWidth2 = this.tempWidth;
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        tempWidth2 = tempWidth2
                                - ((ItemViewHolder_zzjx) holder).tv_gp
                                .getMeasuredWidth()
                                - MarketUtils.dip2px(mContext, 2);
                    }
                    if (tempModel.realLiveInfo.gy > 0) {
                        tempWidth2 = tempWidth2
                                - MarketUtils.dip2px(mContext,
                                11);
                    }
                    if (tempModel.realLiveInfo.gr > 0) {
                        tempWidth2 = tempWidth2
                                - MarketUtils.dip2px(mContext,
                                11);
                    }
                    ((ItemViewHolder_zzjx) holder).tv_gn
                            .setMaxWidth(tempWidth2);

                    // Ranks are shown only as a pair. If either side's rank is 0 or less, both
                    // labels are hidden, so one side never shows a rank without the other.
                    if (tempModel.host_paiming > 0
                            && tempModel.guest_paiming > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setText("[" + tempModel.host_paiming + "]");
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setText("[" + tempModel.guest_paiming + "]");
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hp
                                .setVisibility(View.GONE);
                        ((ItemViewHolder_zzjx) holder).tv_gp
                                .setVisibility(View.GONE);
                    }

                    //设置直播的显示
                    if (tempModel.live == 0) {
                        ((ItemViewHolder_zzjx) holder).img_live_video.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_live_video.setVisibility(View.VISIBLE);
                    }

                    // Holders are recycled, so the white background must be set whenever there is
                    // no goal. Otherwise a reused row keeps the goal colour of the match it showed
                    // before. The goal branch below runs after this and overrides it.
                    if (!tempModel.hostgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_hn.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    if (!tempModel.guestgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_gn.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    if (tempModel.hostgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_hn.setBackgroundColor(getResources().getColor(R.color.goal_shan));
                        // Both alpha ends are 1.0, so the view stays fully opaque. The animation
                        // acts as a timer for the goal colour: 1 run plus 15 repeats of 2000 ms is
                        // 16 × 2000 = 32000 ms, about 32 seconds. Then onAnimationEnd clears
                        // hostgoal, and later binds draw the name white again.
                        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
                        aa.setDuration(2000);// 设置播放时长
                        aa.setRepeatCount(15);// 设置重复次数
                        aa.setRepeatMode(Animation.REVERSE);
                        ((ItemViewHolder_zzjx) holder).tv_hn.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                // Clearing the flag on the shared ScoreInfo is what ends the
                                // highlight. The next bind of this row takes the white branch
                                // above instead of restarting the 32-second run.
                                tempModel.hostgoal = false;
                                ((ItemViewHolder_zzjx) holder).tv_hn.clearAnimation();
                            }
                        });
                    }
                    if (tempModel.guestgoal) {
                        ((ItemViewHolder_zzjx) holder).tv_gn.setBackgroundColor(getResources().getColor(R.color.goal_shan));
                        // Same 32-second timer as the host side (16 runs of 2000 ms). Its end
                        // resets guestgoal on the model.
                        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
                        aa.setDuration(2000);// 设置播放时长
                        aa.setRepeatCount(15);// 设置重复次数
                        aa.setRepeatMode(Animation.REVERSE);
                        ((ItemViewHolder_zzjx) holder).tv_gn.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {
                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                tempModel.guestgoal = false;
                                ((ItemViewHolder_zzjx) holder).tv_gn.clearAnimation();
                            }
                        });
                    }

                    if (tempModel.realLiveInfo.hr > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setText("" + tempModel.realLiveInfo.hr);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hr
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.hy > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setText("" + tempModel.realLiveInfo.hy);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_hy
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.gr > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setText("" + tempModel.realLiveInfo.gr);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_gr
                                .setVisibility(View.GONE);
                    }
                    if (tempModel.realLiveInfo.gy > 0) {
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setVisibility(View.VISIBLE);
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setText("" + tempModel.realLiveInfo.gy);
                    } else {
                        ((ItemViewHolder_zzjx) holder).tv_gy
                                .setVisibility(View.GONE);
                    }
                    // When ss is "S", the full-match lines are always shown, whatever the
                    // xianshi_siheyi setting says.
                    if (tempModel.ss.equals("S")) {
                        ((ItemViewHolder_zzjx) holder).tv_chupan
                                .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                        + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                        + tempModel.startPanKouInfo_full.hcb);
                        ((ItemViewHolder_zzjx) holder).tv_live.setText(ji + "：" + tempModel.livePanKouInfo_full.hrf
                                + "/" + tempModel.livePanKouInfo_full.hdx + "/" + tempModel.livePanKouInfo_full.hcb);
                    } else {
                        // Half-match lines are used only when the setting is on and at least one
                        // of the three live half values is not "-". If all three are "-", the
                        // full-match lines are shown instead. The hrf, hdx and hcb strings must
                        // not be null, since equals is called on them.
                        if (sp.getBoolean("xianshi_siheyi", false)) {
                            // 选中显示四合一
                            if (tempModel.livePanKouInfo_half.hrf.equals("-")
                                    && tempModel.livePanKouInfo_half.hdx
                                    .equals("-")
                                    && tempModel.livePanKouInfo_half.hcb
                                    .equals("-")) {
                                ((ItemViewHolder_zzjx) holder).tv_chupan
                                        .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                                + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                                + tempModel.startPanKouInfo_full.hcb);
                                ((ItemViewHolder_zzjx) holder).tv_live
                                        .setText(ji + "：" + tempModel.livePanKouInfo_full.hrf + "/"
                                                + tempModel.livePanKouInfo_full.hdx + "/"
                                                + tempModel.livePanKouInfo_full.hcb);
                            } else {
                                ((ItemViewHolder_zzjx) holder).tv_chupan
                                        .setText(chu + "：" + tempModel.startPanKouInfo_half.hrf
                                                + "/" + tempModel.startPanKouInfo_half.hdx + "/"
                                                + tempModel.startPanKouInfo_half.hcb);
                                ((ItemViewHolder_zzjx) holder).tv_live.setText(ji + "："
                                        + tempModel.livePanKouInfo_half.hrf + "/"
                                        + tempModel.livePanKouInfo_half.hdx + "/"
                                        + tempModel.livePanKouInfo_half.hcb);
                            }
                        } else { // 全场盘口：
                            ((ItemViewHolder_zzjx) holder).tv_chupan
                                    .setText(chu + "：" + tempModel.startPanKouInfo_full.hrf
                                            + "/" + tempModel.startPanKouInfo_full.hdx + "/"
                                            + tempModel.startPanKouInfo_full.hcb);
                            ((ItemViewHolder_zzjx) holder).tv_live
                                    .setText(ji + "：" + tempModel.livePanKouInfo_full.hrf + "/"
                                            + tempModel.livePanKouInfo_full.hdx + "/"
                                            + tempModel.livePanKouInfo_full.hcb);
                        }
                    }

                    // Stars reflect favourites only for a logged-in user, meaning a non-null,
                    // non-empty token. Otherwise the plain star is always shown.
                    if (token != null && !token.equals("")) {
                        // focus 1 to 5 picks a numbered small star, and is_faved picks the filled
                        // or outline set. A focus above 5, or an is_faved other than 0 or 1,
                        // matches no branch. The image is then left as it was, which on a recycled
                        // holder is the previous row's star.
                        if (tempModel.focus > 0 && tempModel.is_faved == 1) {
                            //show activity star.
                            if (tempModel.focus == 1) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
                            } else if (tempModel.focus == 2) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
                            } else if (tempModel.focus == 3) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
                            } else if (tempModel.focus == 4) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
                            } else if (tempModel.focus == 5) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
                            }
                        } else if (tempModel.focus > 0 && tempModel.is_faved == 0) {
                            //show not activity star.
                            if (tempModel.focus == 1) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
                            } else if (tempModel.focus == 2) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
                            } else if (tempModel.focus == 3) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
                            } else if (tempModel.focus == 4) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
                            } else if (tempModel.focus == 5) {
                                ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
                            }
                        } else if (tempModel.focus == 0 && tempModel.is_faved == 1) {
                            //show star activity.
                            ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_activity);
                        } else if (tempModel.focus == 0 && tempModel.is_faved == 0) {
                            //show star not activity.
                            ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_normal);
                        }
                    } else {
                        ((ItemViewHolder_zzjx) holder).img_stat.setImageResource(R.drawable.star_normal);
                    }
                    // 设置星的点击触发事件
                    ((ItemViewHolder_zzjx) holder).layout_stat.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // is_faved 0 adds the favourite and 1 removes it; any other value does
                            // nothing. Without a token the tap opens the login screen instead,
                            // tagged with "Activity_Main" as its origin.
                            if (token != null && !token.equals("")) {
                                if (tempModel.is_faved == 0) {
                                    //add to fav.
                                    Fav(tempModel.id);
                                } else if (tempModel.is_faved == 1) {
                                    //delete fav.
                                    UnFav(tempModel.id);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_Main");
                                startActivity(intent);
                            }
                        }
                    });
                    // 绘制比赛进程
                    MarketUtils.DrawTimeBase_QuanPing(context, ((ItemViewHolder_zzjx) holder).layout_shijianzhou, tempModel.eventsgraphInfo, ScreenWidth);
                } else {
                    ((ItemViewHolder_zzjx) holder).layout_info
                            .setVisibility(View.GONE);
                    ((ItemViewHolder_zzjx) holder).layout_isShow
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.shousuo_bg));
                    ((ItemViewHolder_zzjx) holder).img_isShow.setImageResource(R.drawable.img_jiahao);
                    ((ItemViewHolder_zzjx) holder).view_line.setVisibility(View.VISIBLE);
                }

            } else if (holder instanceof ItemViewHolder_jjks) {
                // The position indexes scoreInfoVec_show directly, and this row type also reads
                // the scoreInfo field of the entry.
                final ScoreInfo model = scoreInfoVec_show.get(position).scoreInfo;
                if (!model.isTag) {
                    ((ItemViewHolder_jjks) holder).layout_leagueName.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_jjks) holder).layout_leagueName.setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jjks) holder).tv_leagueName.setText(model.leagueFullName);
                    String tempUrl = "http://s.scores.example/country/m/" + model.country_id + ".png";
                    Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default)
                            .into(((ItemViewHolder_jjks) holder).img_country);
                    ((ItemViewHolder_jjks) holder).layout_isShow
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same header behaviour as the other row type. The redraw goes
                                    // through adapter_zzjx, the adapter that binds both row types.
                                    setScoreInfoIsShow(model.leagueId, model.id);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                }
                            });
                    ((ItemViewHolder_jjks) holder).layout_isShow
                            .setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    // Returning false leaves the long press unconsumed, as in the
                                    // other row type.
                                    setScoreInfoIsShowAll(model.isShow);
                                    if (adapter_zzjx != null) {
                                        adapter_zzjx.notifyDataSetChanged();
                                    }
                                    return false;
                                }
                            });
                }
                ((ItemViewHolder_jjks) holder).layout_leagueName
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this,
                                        Activity_LeagueZhuYe.class);
                                // Here the full league name is passed under "league_name", unlike
                                // the ItemViewHolder_zzjx branch, which passes leagueName.
                                intent.putExtra("league_name", model.leagueFullName);
                                intent.putExtra("league_id", model.leagueId);
                                startActivity(intent);
                            }
                        });
                if (model.isShow) {
                    ((ItemViewHolder_jjks) holder).layout_info.
                            setVisibility(View.VISIBLE);
                    ((ItemViewHolder_jjks) holder).layout_isShow.
                            setBackgroundColor(context.getResources().getColor(R.color.touming));
                    ((ItemViewHolder_jjks) holder).img_isShow.setImageResource(R.drawable.img_jianhao);
                    ((ItemViewHolder_jjks) holder).view_line.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).layout_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View maiView) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                            intent.putExtra("raceid", model.id);
                            intent.putExtra("leagueName", model.leagueFullName);
                            startActivity(intent);
                        }
                    });
                    //设置评论数
                    if (model.rcn != 0) {
                        if (model.rcn > 9999) {
                            ((ItemViewHolder_jjks) holder).tv_comment_count.setText("9999+");
                        } else {
                            ((ItemViewHolder_jjks) holder).tv_comment_count.setText("" + model.rcn);
                        }
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setText("0");
                    }
                    //设置评论数显示背景图片
                    if (model.rcn > 200) {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.yinglilv_zheng));
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                        ((ItemViewHolder_jjks) holder).tv_comment_count.setTextColor(getResources().getColor(R.color.gray_1));
                    }
                    if (model.heh == 0) {
                        ((ItemViewHolder_jjks) holder).img_fenxi.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_jjks) holder).img_fenxi.setVisibility(View.VISIBLE);
                    }
                    ((ItemViewHolder_jjks) holder).tv_jingcai_type.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).tv_hn.setText(model.host_name);
                    ((ItemViewHolder_jjks) holder).tv_gn.setText(model.guest_name);
                    if (model.host_paiming > 0 && model.guest_paiming > 0) {
                        ((ItemViewHolder_jjks) holder).tv_hp.setVisibility(View.VISIBLE);
                        ((ItemViewHolder_jjks) holder).tv_gp.setVisibility(View.VISIBLE);
                        ((ItemViewHolder_jjks) holder).tv_hp.setText("[" + model.host_paiming + "]");
                        ((ItemViewHolder_jjks) holder).tv_gp.setText("[" + model.guest_paiming + "]");
                    } else {
                        ((ItemViewHolder_jjks) holder).tv_hp.setVisibility(View.GONE);
                        ((ItemViewHolder_jjks) holder).tv_gp.setVisibility(View.GONE);
                    }

                    //设置直播的显示
                    if (model.live == 0) {
                        ((ItemViewHolder_jjks) holder).img_live_video.setVisibility(View.GONE);
                    } else {
                        ((ItemViewHolder_jjks) holder).img_live_video.setVisibility(View.VISIBLE);
                    }

                    // Same rule as the other row type, but only the opening line (tv_chupan) is
                    // filled here; this row type has no live line.
                    if (sp.getBoolean("xianshi_siheyi", false)) {
                        // 选中显示四合一
                        if (model.livePanKouInfo_half.hrf.equals("-")
                                && model.livePanKouInfo_half.hdx.equals("-")
                                && model.livePanKouInfo_half.hcb.equals("-")) {
                            ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                    chu + "： " + model.startPanKouInfo_full.hrf + "/" + model.startPanKouInfo_full.hdx
                                            + "/" + model.startPanKouInfo_full.hcb);
                        } else {
                            ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                    chu + "： " + model.startPanKouInfo_half.hrf + "/" + model.startPanKouInfo_half.hdx
                                            + "/" + model.startPanKouInfo_half.hcb);
                        }
                    } else { // 全场盘口：
                        ((ItemViewHolder_jjks) holder).tv_chupan.setText(
                                chu + "： " + model.startPanKouInfo_full.hrf + "/" + model.startPanKouInfo_full.hdx
                                        + "/" + model.startPanKouInfo_full.hcb);
                    }
                    ((ItemViewHolder_jjks) holder).tv_time.setText(model.race_time.substring(0, 16));

                    // Same star rules as the other row type: login required, focus 1 to 5 for
                    // numbered stars, and other values leave the image unchanged.
                    if (token != null && !token.equals("")) {
                        if (model.focus > 0 && model.is_faved == 1) {
                            //show activity star.
                            if (model.focus == 1) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_1);
                            } else if (model.focus == 2) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_2);
                            } else if (model.focus == 3) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_3);
                            } else if (model.focus == 4) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_4);
                            } else if (model.focus == 5) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_activity_5);
                            }
                        } else if (model.focus > 0 && model.is_faved == 0) {
                            //show not activity star.
                            if (model.focus == 1) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_1);
                            } else if (model.focus == 2) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_2);
                            } else if (model.focus == 3) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_3);
                            } else if (model.focus == 4) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_4);
                            } else if (model.focus == 5) {
                                ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_small_normal_5);
                            }
                        } else if (model.focus == 0 && model.is_faved == 1) {
                            //show star activity.
                            ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_activity);
                        } else if (model.focus == 0 && model.is_faved == 0) {
                            //show star not activity.
                            ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_normal);
                        }
                    } else {
                        ((ItemViewHolder_jjks) holder).img_stat.setImageResource(R.drawable.star_normal);
                    }
                    // 设置星的点击触发事件
                    ((ItemViewHolder_jjks) holder).layout_stat.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Same favourite toggle as the other row type, keyed by model.id.
                            if (token != null && !token.equals("")) {
                                if (model.is_faved == 0) {
                                    //add to fav.
                                    Fav(model.id);
                                } else if (model.is_faved == 1) {
                                    //delete fav.
                                    UnFav(model.id);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                intent.putExtra("from", "Activity_Main");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    ((ItemViewHolder_jjks) holder).layout_info.setVisibility(View.GONE);
                    ((ItemViewHolder_jjks) holder).layout_isShow.setBackgroundColor(context.getResources().getColor(R.color.shousuo_bg));
                    ((ItemViewHolder_jjks) holder).img_isShow.setImageResource(R.drawable.img_jiahao);
                    ((ItemViewHolder_jjks) holder).view_line.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read the pictureInfo field of the entry instead of scoreInfo.
                PictureInfo pictureInfo = scoreInfoVec_show.get(position).pictureInfo;
                final String pic = pictureInfo.pic;
                final String zhibo_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;
                // The ad shows only when a picture URL is set and is_vip is 0 or below. A VIP
                // user, or an empty pic, hides the image. pic must not be null.
                if (!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.VISIBLE);
                    Picasso.with(Activity_Main_1.this).load(pic)
                            .placeholder(R.drawable.ad_default)
                            .into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad);
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty target URL makes the ad tap do nothing; otherwise
                            // open_in_app is passed on to decide how the URL is opened.
                            if (!zhibo_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, zhibo_url, ad_title);
                            }
                        }
                    });
                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
                }
            } else if (holder instanceof ItemViewHolder_ad_1) {
                // Banner rows read bannerInfo_live_top from the entry. An empty bannerPath
                // collapses the whole item.
                final BannerInfo bannerInfo = scoreInfoVec_show.get(position).bannerInfo_live_top;
                if (!bannerInfo.bannerPath.equals("")) {
                    ((ItemViewHolder_ad_1) holder).layout_item.setVisibility(View.VISIBLE);
                    Picasso.with(Activity_Main_1.this).load(bannerInfo.bannerPath)
                            .placeholder(R.drawable.ad_default)
                            .into(((ItemViewHolder_ad_1) holder).img_ad);
                    ((ItemViewHolder_ad_1) holder).layout_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // click_operation "inside" routes within the app by click_value, and
                            // "outside" hands the URL to the system viewer. Any other operation,
                            // or an unknown click_value, makes the tap do nothing.
                            if (bannerInfo.click_operation.equals("inside")) {
                                if (bannerInfo.click_value.equals("peng_you_quan")) {
                                    //发现  分享
                                    index_fifth = 1;
                                    Activity_Main_1.this.onClick(layout_bottom_item5);
                                } else if (bannerInfo.click_value.equals("pai_hang_bang")) {
                                    // 排行榜
                                    index_fifth = 3;
                                    Activity_Main_1.this.onClick(layout_bottom_item5);
                                } else if (bannerInfo.click_value.equals("sai_cheng")) {
                                    // 赛程
                                    Activity_Main_1.this.onClick(layout_bottom_item2);
                                } else if (bannerInfo.click_value.equals("user")) {
                                    // 个人中心
                                    Activity_Main_1.this.onClick(layout_bottom_item4);
                                } else if (bannerInfo.click_value.equals("vip")) {
                                    // 打开vip页面
                                    if (MarketUtils.CheckSupportGooglePlay(Activity_Main_1.this)) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this,
                                                Activity_PayVIP.class);
                                        intent.putExtra("from", "Activity_Main");
                                        startActivity(intent);
                                    } else {
                                        Dialog_Model.Builder builder = new Dialog_Model.Builder(Activity_Main_1.this);
                                        builder.setCannel(true);
                                        builder.setMessage(getResources().getString(R.string.zhifu_tip));
                                        builder.setPositiveButton(getResources().getString(R.string.done),new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,int which) {
                                                    dialog.dismiss();}
                                            });
                                        builder.create().show();
                                    }
                                } else if (bannerInfo.click_value.equals("renwu")) {
                                    // 任务中心
                                    if (token != null && !token.equals("")) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Task.class);
                                        startActivity(intent);
                                    } else {
                                        // 未登录，去登录。
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                        intent.putExtra("from", "Activity_Main");
                                        startActivity(intent);
                                    }
                                } else if (bannerInfo.click_value.equals("url")) {
                                    // 通过网址打开
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_DefaultWeb.class);
                                    intent.putExtra("title", bannerInfo.title);
                                    intent.putExtra("url", bannerInfo.url);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("race")) {
                                    //  比赛id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                                    intent.putExtra("raceid", bannerInfo.race_id);
                                    intent.putExtra("leagueName", bannerInfo.league_name);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("dongtai")) {
                                    // 动态id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_DongTaiDetail.class);
                                    intent.putExtra("dongtai_id", bannerInfo.dongtai_id);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("jingcai")) {
                                    // 竞猜专题id
                                    Intent intent = new Intent();
                                    intent.setClass(Activity_Main_1.this, Activity_ZhuanTi_Detail.class);
                                    // The topic screen also receives its id under the "dongtai_id"
                                    // key, read from bannerInfo.dongtai_id.
                                    intent.putExtra("dongtai_id", bannerInfo.dongtai_id);
                                    startActivity(intent);
                                } else if (bannerInfo.click_value.equals("shared")) {
                                    // Without a token the login screen opens tagged with
                                    // "Activity_GetFreeVIP" rather than "Activity_Main".
                                    if (token != null && !token.equals("")) {
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_GetFreeVIP.class);
                                        startActivity(intent);
                                    } else {
                                        // 未登录，去登录。
                                        Intent intent = new Intent();
                                        intent.setClass(Activity_Main_1.this, Activity_Login.class);
                                        intent.putExtra("from", "Activity_GetFreeVIP");
                                        startActivity(intent);
                                    }
                                }

                            } else if (bannerInfo.click_operation.equals("outside")) {
                                Intent intent = new Intent();
                                // An implicit VIEW intent lets the system choose an app for
                                // bannerInfo.url.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(bannerInfo.url);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                    });
                    ((ItemViewHolder_ad_1) holder).img_ad_close.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder_ad_1) holder).layout_item.setVisibility(View.GONE);
                }
            }
        }
    }
}
