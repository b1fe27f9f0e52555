package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import com.squareup.picasso.Picasso;
import java.util.HashMap;
import java.util.Vector;

/**
 * Activity that owns the list_shoucangjia list and serves as both the click listener and the
 * refresh/load listener for its SwipeRecyclerView.
 */
public class Activity_Main_1 extends Activity implements OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private SwipeRecyclerView list_shoucangjia;
    private Vector<DiaryInfo_Total> diaryInfoVec_shoucang_show;
    /**
     * Cache of timeline layouts built by MarketUtils.DrawTimeBase_2, keyed by race id. Binding
     * only adds entries and moves them between holders, so a race keeps showing the timeline drawn
     * on its first bind for as long as its entry stays here.
     */
    private HashMap<Integer, View> shoucangHashMap;

    private Context mContext;
    private int ScreenWidth;

    private SharedPreferences sp;
    private String token;

    private String ban;
    private String chu;

    private RelativeLayout layout;
    private TextView tv_leagueName;
    private TextView tv_status;
    private int sorttype;

    /**
     * Adapter for the list_shoucangjia rows. It binds by holder type: the footer, the yjjs, jjks
     * and zzjx match rows, and ad rows. Any other holder type is left unbound.
     */
    public class MyFavAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_Main_1.this;
        /**
         * Field initializers run when the adapter is constructed, so ScreenWidth and mContext must
         * already be set by then. If ScreenWidth is still 0, the base width is just minus
         * dip2px(5). Example: ScreenWidth 1080 gives 1080 * 0.39 = 421.2, and if dip2px(5) returns
         * 15, the int cast yields 406.
         */
        private int tempWidth = (int) (ScreenWidth * 0.39 - MarketUtils.dip2px(mContext, 5));
        /**
         * Wider base used by ItemViewHolder_jjks rows, which carry no card badges. Example:
         * ScreenWidth 1080 gives 540, and if dip2px(10) returns 30, the result is 510.
         */
        private int tempWidth_1 = (int) (ScreenWidth * 0.5 - MarketUtils.dip2px(mContext, 10));

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

            // When the footer row is bound, loading is marked complete and the footer shows the
            // see-more tip text. No list entry is read for this row.
            if (viewHolder instanceof FooterViewHolder) { //加载更多到底部
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                String footerText = context.getResources().getString(R.string.user_faved_list_see_more_tips);
                list_shoucangjia.completeAllLoad(footerText);
            } else if (viewHolder instanceof ItemViewHolder_yjjs) {
                // Adapter position i indexes diaryInfoVec_shoucang_show directly. Item positions
                // must line up with the vector, and the footer row must never reach this lookup.
                final DiaryInfo tempModel_yjjs = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    // The league header appears only on rows whose isTag is true. Both sorttype
                    // branches do the same work. For any other sorttype, the header's visibility
                    // is not set here and stays as the recycled holder left it.
                    if (tempModel_yjjs.isTag == false) {
                        ((ItemViewHolder_yjjs) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;
                        tempViewHolder_yjjs.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_yjjs.tv_leagueName.setText(tempModel_yjjs.leaguesInfo.name);
                        // The flag image URL is built from the league's country_id, and the
                        // placeholder is shown while Picasso loads it.
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_yjjs.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_yjjs.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_yjjs.isTag == false) {
                        ((ItemViewHolder_yjjs) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;
                        tempViewHolder_yjjs.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_yjjs.tv_leagueName.setText(tempModel_yjjs.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_yjjs.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_yjjs.img_country);
                    }
                }

                final ItemViewHolder_yjjs tempViewHolder_yjjs = (ItemViewHolder_yjjs) viewHolder;

                // lianshai
                tempViewHolder_yjjs.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        // Opens the league page with the league's name and id. The layout_sub tap
                        // below opens the race page keyed by race id.
                        tempIntent.putExtra("league_name", tempModel_yjjs.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_yjjs.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_yjjs.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_yjjs.id);
                        tempIntent.putExtra("leagueName", tempModel_yjjs.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment
                if (tempModel_yjjs.rcn > 9999) {
                    // Counts above 9999 are capped, so 12000 shows "9999+" while 9999 still shows
                    // in full.
                    tempViewHolder_yjjs.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_yjjs.tv_comment_count.setText("" + tempModel_yjjs.rcn);
                }

                // tv_type
                tempViewHolder_yjjs.tv_jingcai_type.setVisibility(View.GONE);

                // status
                tempViewHolder_yjjs.tv_status.setText(tempModel_yjjs.status);

                // tv_hg, tv_gg
                tempViewHolder_yjjs.tv_hg.setText("" + tempModel_yjjs.race_end.host_goal);
                tempViewHolder_yjjs.tv_gg.setText("" + tempModel_yjjs.race_end.guest_goal);

                // tv_hc, tv_gc
                tempViewHolder_yjjs.tv_hc.setText("" + tempModel_yjjs.race_end.host_corner);
                tempViewHolder_yjjs.tv_gc.setText("" + tempModel_yjjs.race_end.guest_corner);

                tempViewHolder_yjjs.tv_hn.setText(tempModel_yjjs.hostTeam.name);
                tempViewHolder_yjjs.tv_gn.setText(tempModel_yjjs.guestTeam.name);


                // Team name max width starts from the base and gives up room for what sits beside
                // the name. That is the rank label plus 2dp when both ranks are positive, and 11dp
                // for each yellow and red card badge. Example: base 406, tv_hp measured at 60,
                // with dip2px giving 6 for 2dp and 33 for 11dp. A host with both cards gets 406 -
                // 66 - 33 - 33 = 274.
                int hn = tempWidth;
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    // getMeasuredWidth returns the size from the last layout pass, taken before
                    // the rank text is set below. So it reflects what this holder last displayed,
                    // or 0 if the holder has never been measured.
                    hn -= tempViewHolder_yjjs.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_yjjs.race_end.host_yellowcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_yjjs.race_end.host_redcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_yjjs.tv_hn.setMaxWidth(hn);

                // Guest side mirrors the host computation, using tv_gp and the guest card counts.
                int gn = tempWidth;
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    gn -= tempViewHolder_yjjs.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_yjjs.race_end.guest_yellowcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_yjjs.race_end.guest_redcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_yjjs.tv_gn.setMaxWidth(gn);

                //tempViewHolder_yjjs.tv_hp,tv_gp
                if (tempModel_yjjs.host_pm > 0 && tempModel_yjjs.guest_pm > 0) {
                    // Rank labels use the same both-ranks-positive test as the width reduction
                    // above. Room is reserved only when the labels are visible.
                    tempViewHolder_yjjs.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hp.setText("[" + tempModel_yjjs.host_pm + "]");
                    tempViewHolder_yjjs.tv_gp.setText("[" + tempModel_yjjs.guest_pm + "]");
                } else {
                    tempViewHolder_yjjs.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_yjjs.tv_gp.setVisibility(View.GONE);
                }

                // tv_hy,tv_gy
                if (tempModel_yjjs.race_end.host_yellowcard > 0) {
                    // Each card badge shows only for a positive count, matching the 11dp taken
                    // from the name width above.
                    tempViewHolder_yjjs.tv_hy.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hy.setText("" + tempModel_yjjs.race_end.host_yellowcard);
                } else {
                    tempViewHolder_yjjs.tv_hy.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.host_redcard > 0) {
                    tempViewHolder_yjjs.tv_hr.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_hr.setText("" + tempModel_yjjs.race_end.host_redcard);
                } else {
                    tempViewHolder_yjjs.tv_hr.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.guest_yellowcard > 0) {
                    tempViewHolder_yjjs.tv_gy.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gy.setText("" + tempModel_yjjs.race_end.guest_yellowcard);
                } else {
                    tempViewHolder_yjjs.tv_gy.setVisibility(View.GONE);
                }

                if (tempModel_yjjs.race_end.guest_redcard > 0) {
                    tempViewHolder_yjjs.tv_gr.setVisibility(View.VISIBLE);
                    tempViewHolder_yjjs.tv_gr.setText("" + tempModel_yjjs.race_end.guest_redcard);
                } else {
                    tempViewHolder_yjjs.tv_gr.setVisibility(View.GONE);
                }


                // Keeps the first 16 characters of race_time. A null race_time, or one shorter
                // than 16 characters, throws here.
                tempViewHolder_yjjs.tv_time.setText(tempModel_yjjs.race_time.substring(0, 16));


                // Handicap line format: chu, a full-width colon, then three handicaps joined by
                // "/". The zzjx row uses the same format with a space after the colon.
                tempViewHolder_yjjs.tv_chupan.setText(chu + "："
                        + MarketUtils.JiSuanPankou_1(tempModel_yjjs.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_yjjs.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_yjjs.corner_handicap));


                // This row type picks the star from is_faved alone. Unlike the other two row
                // types, it ignores focus and the login token.
                if (tempModel_yjjs.is_faved == 1) {
                    tempViewHolder_yjjs.img_stat.setImageResource(R.drawable.star_activity);
                } else {
                    tempViewHolder_yjjs.img_stat.setImageResource(R.drawable.star_normal);
                }

                tempViewHolder_yjjs.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // is_faved is read from the model when tapped, not when bound, so any
                        // later change to the model decides between Fav and UnFav. Values other
                        // than 0 and 1 do nothing.
                        if (tempModel_yjjs.is_faved == 0) {
                            Fav(tempModel_yjjs.id);
                        } else if (tempModel_yjjs.is_faved == 1) {
                            UnFav(tempModel_yjjs.id);
                        }
                    }
                });

                // time_shequ 时间轴
                tempViewHolder_yjjs.layout_shijianzhou.removeAllViewsInLayout();
                // Timeline views are cached per race id so each is drawn only once. A View can
                // have only one parent, and addView throws IllegalStateException if the cached
                // view is still attached to another recycled holder's container, so that old
                // parent is emptied first. This removes every child of that parent, not only the
                // cached view.
                if (shoucangHashMap.containsKey(tempModel_yjjs.id)) {
                    View tempView = shoucangHashMap.get(tempModel_yjjs.id);
                    ViewGroup tempParent = (ViewGroup) tempView.getParent();
                    if (tempParent != null) {
                        tempParent.removeAllViews();
                    }
                    tempViewHolder_yjjs.layout_shijianzhou.addView(tempView);
                } else {
                    RelativeLayout tempLayout = MarketUtils.DrawTimeBase_2(context, tempModel_yjjs.eventsgraphInfo,
                            ScreenWidth);
                    tempViewHolder_yjjs.layout_shijianzhou.addView(tempLayout);

                    shoucangHashMap.put(tempModel_yjjs.id, tempLayout);
                }
            } else if (viewHolder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) {
                final DiaryInfo tempModel_jjks = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    if (tempModel_jjks.isTag == false) {
                        ((com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;
                        tempViewHolder_jjks.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_jjks.tv_leagueName.setText(tempModel_jjks.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_jjks.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_jjks.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_jjks.isTag == false) {
                        ((com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;
                        tempViewHolder_jjks.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_jjks.tv_leagueName.setText(tempModel_jjks.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_jjks.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_jjks.img_country);
                    }
                }

                final com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks tempViewHolder_jjks = (com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks) viewHolder;

                // lianshai
                tempViewHolder_jjks.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        tempIntent.putExtra("league_name", tempModel_jjks.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_jjks.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_jjks.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_jjks.id);
                        tempIntent.putExtra("leagueName", tempModel_jjks.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment_count
                if (tempModel_jjks.rcn > 9999) {
                    tempViewHolder_jjks.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_jjks.tv_comment_count.setText("" + tempModel_jjks.rcn);
                }

                // img_fenxi
                if (tempModel_jjks.have_enough_history == 0) {
                    // The analysis icon is hidden only when have_enough_history is exactly 0. Any
                    // other value shows it.
                    tempViewHolder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    tempViewHolder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }

                // tv_type
                tempViewHolder_jjks.tv_jingcai_type.setVisibility(View.GONE);

                tempViewHolder_jjks.tv_hn.setText(tempModel_jjks.hostTeam.name);
                tempViewHolder_jjks.tv_gn.setText(tempModel_jjks.guestTeam.name);

                tempViewHolder_jjks.tv_gn.setTag(tempModel_jjks.leaguesInfo.name);

                // This holder type subtracts only the rank label from tempWidth_1, since it shows
                // no card badges.
                int hn = tempWidth_1;
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    hn -= tempViewHolder_jjks.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                tempViewHolder_jjks.tv_hn.setMaxWidth(hn);

                int gn = tempWidth_1;
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    gn -= tempViewHolder_jjks.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                tempViewHolder_jjks.tv_gn.setMaxWidth(gn);

                tempViewHolder_jjks.tv_hn.setTag(tempModel_jjks.id);

                // tv_hp,tv_gp
                if (tempModel_jjks.host_pm > 0 && tempModel_jjks.guest_pm > 0) {
                    tempViewHolder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_jjks.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_jjks.tv_hp.setText("[" + tempModel_jjks.host_pm + "]");
                    tempViewHolder_jjks.tv_gp.setText("[" + tempModel_jjks.guest_pm + "]");
                } else {
                    tempViewHolder_jjks.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_jjks.tv_gp.setVisibility(View.GONE);
                }

                // img_live_video
                if (tempModel_jjks.live == 0) {
                    // A live value of 0 hides the video icon. Any other value shows it.
                    tempViewHolder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    tempViewHolder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                tempViewHolder_jjks.tv_chupan.setText(chu + "："
                        + MarketUtils.JiSuanPankou_1(tempModel_jjks.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_jjks.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_jjks.corner_handicap));
                tempViewHolder_jjks.tv_time.setText(tempModel_jjks.race_time.substring(0, 16));


                // Star icon rules. Without a token, the plain star is always shown. With a token,
                // focus 1 to 5 picks a numbered small star: active when is_faved is 1, normal when
                // it is 0. Focus 0 uses the plain active or normal star. Any other combination
                // sets no image, so the recycled holder keeps its previous one.
                if (token == null || token.equals("")) {
                    tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                } else {
                    if (tempModel_jjks.focus > 0 && tempModel_jjks.is_faved == 1) {
                        if (tempModel_jjks.focus == 1) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel_jjks.focus == 2) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel_jjks.focus == 3) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel_jjks.focus == 4) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel_jjks.focus == 5) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }
                    } else if (tempModel_jjks.focus > 0 && tempModel_jjks.is_faved == 0) {
                        if (tempModel_jjks.focus == 1) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel_jjks.focus == 2) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel_jjks.focus == 3) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel_jjks.focus == 4) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel_jjks.focus == 5) {
                            tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }
                    } else if (tempModel_jjks.focus == 0 && tempModel_jjks.is_faved == 1) {
                        tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_activity);
                    } else if (tempModel_jjks.focus == 0 && tempModel_jjks.is_faved == 0) {
                        tempViewHolder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                    }
                }


                tempViewHolder_jjks.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Without a token, the tap opens the login screen with from set to
                        // "Activity_Main" instead of changing the favourite state.
                        if (token == null || token.equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_Main");
                            startActivity(intent);
                        } else {
                            if (tempModel_jjks.is_faved == 0) {
                                Fav(tempModel_jjks.id);
                            } else if (tempModel_jjks.is_faved == 1) {
                                UnFav(tempModel_jjks.id);
                            }
                        }
                    }
                });
            } else if (viewHolder instanceof ItemViewHolder_zzjx) {
                final DiaryInfo tempModel_zzjx = diaryInfoVec_shoucang_show.get(i).diaryInfo;

                // jc : liansai pic
                if (sorttype == 0) {
                    if (tempModel_zzjx.isTag == false) {
                        ((ItemViewHolder_zzjx) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;
                        tempViewHolder_zzjx.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_zzjx.tv_leagueName.setText(tempModel_zzjx.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_zzjx.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_zzjx.img_country);
                    }
                } else if (sorttype == 1) {
                    if (tempModel_zzjx.isTag == false) {
                        ((ItemViewHolder_zzjx) viewHolder).layout_leagueName.setVisibility(View.GONE);
                    } else {
                        final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;
                        tempViewHolder_zzjx.layout_leagueName.setVisibility(View.VISIBLE);
                        tempViewHolder_zzjx.tv_leagueName.setText(tempModel_zzjx.leaguesInfo.name);
                        String tempCountryUrl = "http://static.example/country/m/" + tempModel_zzjx.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempCountryUrl).placeholder(R.drawable.guoqi_default).into(tempViewHolder_zzjx.img_country);
                    }
                }

                final ItemViewHolder_zzjx tempViewHolder_zzjx = (ItemViewHolder_zzjx) viewHolder;

                // lianshai
                tempViewHolder_zzjx.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        tempIntent.putExtra("league_name", tempModel_zzjx.leaguesInfo.name);
                        tempIntent.putExtra("league_id", tempModel_zzjx.leaguesInfo.id);
                        startActivity(tempIntent);
                    }
                });

                tempViewHolder_zzjx.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent tempIntent = new Intent();
                        tempIntent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        tempIntent.putExtra("raceid", tempModel_zzjx.id);
                        tempIntent.putExtra("leagueName", tempModel_zzjx.leaguesInfo.name);
                        startActivity(tempIntent);
                    }
                });

                // tv_comment_count
                if (tempModel_zzjx.rcn > 9999) {
                    tempViewHolder_zzjx.tv_comment_count.setText("9999+");
                } else {
                    tempViewHolder_zzjx.tv_comment_count.setText("" + tempModel_zzjx.rcn);
                }

                // img_fenxi
                if (tempModel_zzjx.have_enough_history == 0) {
                    tempViewHolder_zzjx.img_fenxi.setVisibility(View.GONE);
                } else {
                    tempViewHolder_zzjx.img_fenxi.setVisibility(View.VISIBLE);
                }

                // tv_time,tv_status
                if (tempModel_zzjx.status.equals(ban)) {
                    // A status equal to ban is shown unchanged. Any other status gets an
                    // apostrophe appended, so "67" becomes "67'". A null status throws at the
                    // equals call.
                    tempViewHolder_zzjx.tv_time.setText(tempModel_zzjx.status);
                } else {
                    tempViewHolder_zzjx.tv_time.setText(tempModel_zzjx.status + "'");
                }

                // tv_type
                tempViewHolder_zzjx.tv_jingcai_type.setVisibility(View.GONE);
                tempViewHolder_zzjx.tv_hn.setText(tempModel_zzjx.hostTeam.name);
                tempViewHolder_zzjx.tv_gn.setText(tempModel_zzjx.guestTeam.name);

                int hn = tempWidth;
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    hn -= tempViewHolder_zzjx.tv_hp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                // This row type reads cards, goals and corners from race_data, where the yjjs row
                // reads them from race_end.
                if (tempModel_zzjx.race_data.host_yellowcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_zzjx.race_data.host_redcard > 0) {
                    hn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_zzjx.tv_hn.setMaxWidth(hn);

                int gn = tempWidth;
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    gn -= tempViewHolder_zzjx.tv_gp.getMeasuredWidth() + MarketUtils.dip2px(mContext, 2);
                }
                if (tempModel_zzjx.race_data.guest_yellowcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                if (tempModel_zzjx.race_data.guest_redcard > 0) {
                    gn -= MarketUtils.dip2px(mContext, 11);
                }
                tempViewHolder_zzjx.tv_gn.setMaxWidth(gn);

                //tempViewHolder_zzjx.tv_hp,tv_gp
                if (tempModel_zzjx.host_pm > 0 && tempModel_zzjx.guest_pm > 0) {
                    tempViewHolder_zzjx.tv_hp.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gp.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hp.setText("[" + tempModel_zzjx.host_pm + "]");
                    tempViewHolder_zzjx.tv_gp.setText("[" + tempModel_zzjx.guest_pm + "]");
                } else {
                    tempViewHolder_zzjx.tv_hp.setVisibility(View.GONE);
                    tempViewHolder_zzjx.tv_gp.setVisibility(View.GONE);
                }

                // img_live_video
                if (tempModel_zzjx.live == 0) {
                    tempViewHolder_zzjx.img_live_video.setVisibility(View.GONE);
                } else {
                    tempViewHolder_zzjx.img_live_video.setVisibility(View.VISIBLE);
                }

                // tv_hg, tv_gg
                tempViewHolder_zzjx.tv_hg.setText("" + tempModel_zzjx.race_data.host_goal);
                tempViewHolder_zzjx.tv_gg.setText("" + tempModel_zzjx.race_data.guest_goal);

                // tv_hc, tv_gc
                tempViewHolder_zzjx.tv_hc.setText("" + tempModel_zzjx.race_data.host_corner);
                tempViewHolder_zzjx.tv_gc.setText("" + tempModel_zzjx.race_data.guest_corner);

                // tv_hr,tv_gr,tv_hy,tv_gy
                if (tempModel_zzjx.race_data.host_redcard > 0) {
                    tempViewHolder_zzjx.tv_hr.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hr.setText("" + tempModel_zzjx.race_data.host_redcard);
                } else {
                    tempViewHolder_zzjx.tv_hr.setVisibility(View.GONE);
                }
                if (tempModel_zzjx.race_data.host_yellowcard > 0) {
                    tempViewHolder_zzjx.tv_hy.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_hy.setText("" + tempModel_zzjx.race_data.host_yellowcard);
                } else {
                    tempViewHolder_zzjx.tv_hy.setVisibility(View.GONE);
                }

                if (tempModel_zzjx.race_data.guest_redcard > 0) {
                    tempViewHolder_zzjx.tv_gr.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gr.setText("" + tempModel_zzjx.race_data.guest_redcard);
                } else {
                    tempViewHolder_zzjx.tv_gr.setVisibility(View.GONE);
                }
                if (tempModel_zzjx.race_data.guest_yellowcard > 0) {
                    tempViewHolder_zzjx.tv_gy.setVisibility(View.VISIBLE);
                    tempViewHolder_zzjx.tv_gy.setText("" + tempModel_zzjx.race_data.guest_yellowcard);
                } else {
                    tempViewHolder_zzjx.tv_gy.setVisibility(View.GONE);
                }

                tempViewHolder_zzjx.tv_chupan.setText(chu + "： "
                        + MarketUtils.JiSuanPankou_1(tempModel_zzjx.rangfen_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_zzjx.daxiao_handicap) + "/" + MarketUtils.JiSuanPankou(tempModel_zzjx.corner_handicap));


                // In this row tv_time carries the status, so the race time goes into tv_live,
                // drawn in gray_1.
                tempViewHolder_zzjx.tv_live.setText(tempModel_zzjx.race_time.substring(0, 16));

                tempViewHolder_zzjx.tv_live.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.gray_1));


                if (token == null || token.equals("")) {
                    tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                } else {
                    if (tempModel_zzjx.focus > 0 && tempModel_zzjx.is_faved == 1) {
                        if (tempModel_zzjx.focus == 1) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel_zzjx.focus == 2) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel_zzjx.focus == 3) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel_zzjx.focus == 4) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel_zzjx.focus == 5) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }
                    } else if (tempModel_zzjx.focus > 0 && tempModel_zzjx.is_faved == 0) {
                        if (tempModel_zzjx.focus == 1) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel_zzjx.focus == 2) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel_zzjx.focus == 3) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel_zzjx.focus == 4) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel_zzjx.focus == 5) {
                            tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }
                    } else if (tempModel_zzjx.focus == 0 && tempModel_zzjx.is_faved == 1) {
                        tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_activity);
                    } else if (tempModel_zzjx.focus == 0 && tempModel_zzjx.is_faved == 0) {
                        tempViewHolder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                    }
                }

                tempViewHolder_zzjx.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Unlike the jjks row, this tap calls Fav or UnFav without checking for a
                        // token.
                        if (tempModel_zzjx.is_faved == 0) {
                            Fav(tempModel_zzjx.id);
                        } else if (tempModel_zzjx.is_faved == 1) {
                            UnFav(tempModel_zzjx.id);
                        }
                    }
                });


                // time_shequ 时间轴
                tempViewHolder_zzjx.layout_shijianzhou.removeAllViewsInLayout();
                // Same cached timeline reuse as in the yjjs row: detach the cached view from its
                // old parent before adding it, or build and cache a new one.
                if (shoucangHashMap.containsKey(tempModel_zzjx.id)) {
                    View tempView = shoucangHashMap.get(tempModel_zzjx.id);
                    ViewGroup tempParent = (ViewGroup) tempView.getParent();
                    if (tempParent != null) {
                        tempParent.removeAllViews();
                    }
                    tempViewHolder_zzjx.layout_shijianzhou.addView(tempView);
                } else {
                    RelativeLayout tempLayout = MarketUtils.DrawTimeBase_2(context, tempModel_zzjx.eventsgraphInfo,
                            ScreenWidth);
                    tempViewHolder_zzjx.layout_shijianzhou.addView(tempLayout);

                    shoucangHashMap.put(tempModel_zzjx.id, tempLayout);
                }
            } else if (viewHolder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read pictureInfo, not diaryInfo, from the same list entry.
                PictureInfo pictureInfo = diaryInfoVec_shoucang_show.get(i).pictureInfo;
                String pic = pictureInfo.pic;
                final String shoucangjia_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;

                // The ad shows only when pic is non-empty and the is_vip preference is 0 or less.
                // A missing preference counts as 0. Otherwise the image view is hidden. A null pic
                // throws here.
                if (pic.equals("") == false && sp.getInt("is_vip", 0) <= 0) {
                    Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad);
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap with an empty url does nothing. Otherwise open_in_app and the
                            // title are passed to OpenAdByType with the url.
                            if (!shoucangjia_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, shoucangjia_url, ad_title);
                            }
                        }
                    });
                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) viewHolder).img_ad.setVisibility(View.GONE);
                }
            }
        }
    }
}
