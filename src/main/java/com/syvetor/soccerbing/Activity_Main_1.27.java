package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.DongTaiInfo_1;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView.OnRefreshAndLoadListener;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Home screen activity that also implements the pull-to-refresh and load-more callbacks of
 * SwipeRecyclerView and the click handling of its views.
 */
public class Activity_Main_1 extends Activity implements OnClickListener, OnRefreshAndLoadListener {

    private Context mContext;
    private SharedPreferences sp;
    private Vector<LeaguesInfo> leaguesInfoVec_Hot;
    private Vector<DongTaiInfo_1> dongtaiInfoVec_wgzd_show;
    private Vector<DiaryInfo_Total> diaryInfoVec_show;
    private int ScreenWidth;
    private TextView tv_leagueName;
    private SwipeRecyclerView list_diary_jjks;
    private RelativeLayout layout;
    private String chu;
    private int sorttype;
    private String token;
    private int total_jjks;

    //即将开始 列表
    public class JiJiangKaiShiAdapter extends SwipeRecyclerViewAdapter {

        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;

        private Context context = Activity_Main_1.this;
        /**
         * Width limit for a team name: half the screen minus 10dp. For example, on a 1080 px
         * screen where dip2px gives 30 for 10dp, the limit is 540 - 30 = 510 px.
         */
        private int tempWidth = (int) (ScreenWidth * 0.5 - MarketUtils.dip2px(mContext, 10f));

        @Override
        public int GetItemCount() {
            return diaryInfoVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last adapter position never maps to a data row. It becomes the loading footer
            // when isFullScreen is set, and an empty placeholder otherwise.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(position);
            // Only rows of type "picture" use the ad layout. Every other type, including "score",
            // uses the match row layout.
            if (!diaryInfo_total.type.equals("score") && diaryInfo_total.type.equals("picture")) {
                return TYPE_ITEM_2;
            }

            return TYPE_ITEM_1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The footer holder is kept in footerHolder as well as returned, so the footer can
                // be reached outside this bind.
                footerHolder = new FooterViewHolder(v);
                return footerHolder;

            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));

            } else if (viewType == TYPE_ITEM_1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(v);
            } else if (viewType == TYPE_ITEM_2) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // This is the ad holder from the viewholder package, not
                // DongTaiMeAdapter.ItemViewHolder_ad. The ad branch of onBindItemViewHolder checks
                // for this class, so the two must stay the same.
                return new com.syvetor.soccerbing.viewholder.ItemViewHolder_ad(v);
            }

            return null;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;

                // Once the rows shown reach total_jjks, the footer switches to the end-of-list
                // message instead of the spinner.
                if (diaryInfoVec_show.size() >= total_jjks) {
                    //隐藏加载更多，并显示已经到最底部
                    list_diary_jjks.completeAllLoad(Activity_Main_1.this.getResources().getString(R.string.begin_soon_see_more_tips));
                } else {
                    // The spinner rotates only while it is visible and loading is not complete.
                    if (footerHolder.footerRiv.getVisibility() == View.VISIBLE && !isComplete) {
                        footerHolder.footerRiv.startRotate();
                    }
                }
            } else if (holder instanceof ItemViewHolder_jjks) {
                final DiaryInfo_Total diaryInfo_total = diaryInfoVec_show.get(position);
                final DiaryInfo tempModel = diaryInfo_total.diaryInfo;
                ItemViewHolder_jjks holder_jjks = (ItemViewHolder_jjks) holder;

                // Only rows with isTag set show the league header, so each league's name and flag
                // appear once above its group of matches. Both sort types behave the same here.
                // For any other sorttype, the header visibility is not set at all.
                if (sorttype == 0) {
                    if (tempModel.isTag == false) {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.GONE);

                    } else {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.VISIBLE);

                        holder_jjks.tv_leagueName.setText(tempModel.leaguesInfo.name);
                        // The flag image URL is built from the league's country_id. The
                        // placeholder shows until the image loads, or if it fails.
                        String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(holder_jjks.img_country);
                    }

                } else if (sorttype == 1) {
                    if (tempModel.isTag == false) {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.GONE);

                    } else {
                        holder_jjks = (ItemViewHolder_jjks) holder;
                        holder_jjks.layout_leagueName.setVisibility(View.VISIBLE);

                        holder_jjks.tv_leagueName.setText(tempModel.leaguesInfo.name);
                        String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.leaguesInfo.country_id + ".png";
                        Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(holder_jjks.img_country);
                    }

                }

                // A listener is attached on every bind and captures the final tempModel. A
                // recycled holder therefore always opens the row it currently shows.
                holder_jjks.layout_leagueName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", tempModel.leaguesInfo.name);
                        intent.putExtra("league_id", tempModel.leaguesInfo.id);
                        startActivity(intent);

                    }
                });

                holder_jjks.layout_sub.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_Main_1.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", tempModel.id);
                        intent.putExtra("leagueName", tempModel.leaguesInfo.name);
                        startActivity(intent);
                    }
                });


                // The comment count is capped for display. For example, 12000 shows as "9999+",
                // 150 shows as "150", and 0 shows as "0".
                if (tempModel.rcn != 0) {
                    if (tempModel.rcn > 9999) {
                        holder_jjks.tv_comment_count.setText("9999+");
                    } else {
                        holder_jjks.tv_comment_count.setText("" + tempModel.rcn);
                    }

                } else {
                    holder_jjks.tv_comment_count.setText("0");
                }

                // Counts above 200 get the highlighted background and text colour. Exactly 200
                // stays gray.
                if (tempModel.rcn > 200) {
                    holder_jjks.tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg_2);
                    holder_jjks.tv_comment_count.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.yinglilv_zheng));
                } else {
                    holder_jjks.tv_comment_count.setBackgroundResource(R.drawable.score_comment_bg);
                    holder_jjks.tv_comment_count.setTextColor(Activity_Main_1.this.getResources().getColor(R.color.gray_1));
                }

                // The analysis icon shows unless have_enough_history is 0, so any non-zero value
                // counts as enough.
                if (tempModel.have_enough_history == 0) {
                    holder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }

                holder_jjks.tv_jingcai_type.setVisibility(View.GONE);

                holder_jjks.tv_hn.setText(tempModel.hostTeam.name);
                holder_jjks.tv_gn.setText(tempModel.guestTeam.name);

                //设置主队和客队的名字宽度
                int tempWidth1 = tempWidth;
                // The bracketed rank labels appear only when both ranks are positive. In that
                // case, each name gives up the rank label's measured width plus 2dp. For example,
                // 510 - 60 - 6 = 444 px.
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    tempWidth1 = tempWidth - holder_jjks.tv_hp.getMeasuredWidth() - MarketUtils.dip2px(mContext, 2f);
                }
                holder_jjks.tv_hn.setMaxWidth(tempWidth1);

                int tempWidth2 = tempWidth;
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    tempWidth2 = tempWidth - holder_jjks.tv_gp.getMeasuredWidth() - MarketUtils.dip2px(mContext, 2f);
                }
                holder_jjks.tv_gn.setMaxWidth(tempWidth2);

                // The same both-positive test as the width step. A single missing rank hides both
                // labels.
                if (tempModel.host_pm > 0 && tempModel.guest_pm > 0) {
                    holder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_gp.setVisibility(View.VISIBLE);

                    holder_jjks.tv_hp.setText("[" + tempModel.host_pm + "]");
                    holder_jjks.tv_gp.setText("[" + tempModel.guest_pm + "]");

                } else {
                    holder_jjks.tv_hp.setVisibility(View.GONE);
                    holder_jjks.tv_gp.setVisibility(View.GONE);
                }

                if (tempModel.live == 0) {
                    holder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                // The opening-odds line reads as the label in chu, then the handicap, over/under
                // and corner values joined by "/".
                String tempShow1 = MarketUtils.JiSuanPankou_1(tempModel.rangfen_handicap);
                String tempShow2 = MarketUtils.JiSuanPankou(tempModel.daxiao_handicap);
                String tempShow3 = MarketUtils.JiSuanPankou(tempModel.corner_handicap);
                String tempShow = chu + "： " + tempShow1 + "/" + tempShow2 + "/" + tempShow3;
                holder_jjks.tv_chupan.setText(tempShow);

                // Only the first 16 characters of race_time are shown. A string shorter than 16
                // characters throws StringIndexOutOfBoundsException.
                holder_jjks.tv_time.setText(tempModel.race_time.substring(0, 16));

                // Without a login token, the plain star always shows. With a token, focus 1 to 5
                // picks a numbered star, and is_faved chooses between the active and normal
                // variants. Focus 0 uses the unnumbered star. Other combinations set no image in
                // this step.
                if (token != null && !token.equals("")) {
                    if (tempModel.focus > 0 && tempModel.is_faved == 1) {
                        if (tempModel.focus == 1) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                        } else if (tempModel.focus == 2) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                        } else if (tempModel.focus == 3) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                        } else if (tempModel.focus == 4) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                        } else if (tempModel.focus == 5) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                        }

                    } else if (tempModel.focus > 0 && tempModel.is_faved == 0) {
                        if (tempModel.focus == 1) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                        } else if (tempModel.focus == 2) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                        } else if (tempModel.focus == 3) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                        } else if (tempModel.focus == 4) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                        } else if (tempModel.focus == 5) {
                            holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                        }

                    } else if (tempModel.focus == 0 && tempModel.is_faved == 1) {
                        holder_jjks.img_stat.setImageResource(R.drawable.star_activity);

                    } else if (tempModel.focus == 0 && tempModel.is_faved == 0) {
                        holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                    }

                } else {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_jjks.layout_stat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A user who is not logged in is sent to the login screen with from =
                        // "Activity_Main", and no favourite call is made.
                        if (token == null || token.equals("")) {
                            Intent intent = new Intent();
                            intent.setClass(Activity_Main_1.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_Main");
                            startActivity(intent);
                            return;
                        }

                        // is_faved 0 adds the favourite and 1 removes it. Any other value does
                        // nothing.
                        if (tempModel.is_faved == 0) {
                            Fav(tempModel.id);
                        } else if (tempModel.is_faved == 1) {
                            UnFav(tempModel.id);
                        }
                    }
                });


            } else if (holder instanceof com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) {
                // Ad rows read pic, url, open_in_app and title from pictureInfo, so pictureInfo
                // and its pic and url strings must be non-null here.
                final PictureInfo pictureInfo = diaryInfoVec_show.get(position).pictureInfo;
                final String pic = pictureInfo.pic;
                final String weikaishi_url = pictureInfo.url;
                final int open_in_app = pictureInfo.open_in_app;
                final String ad_title = pictureInfo.title;

                //设置广告
                if (!pic.equals("") && sp.getInt("is_vip", 0) <= 0) {
                    // The ad image loads only when pic is non-empty and is_vip is 0 or less.
                    // Otherwise the image is hidden.
                    com.syvetor.soccerbing.viewholder.ItemViewHolder_ad holder_ad = (com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder;
                    Picasso.with(Activity_Main_1.this).load(pic).placeholder(R.drawable.ad_default).into(holder_ad.img_ad);

                    holder_ad.img_ad.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the ad opens it only if a target URL is present. open_in_app
                            // is passed on to choose how it opens.
                            if (!weikaishi_url.equals("")) {
                                MarketUtils.OpenAdByType(Activity_Main_1.this, open_in_app, weikaishi_url, ad_title);
                            }
                        }
                    });

                } else {
                    ((com.syvetor.soccerbing.viewholder.ItemViewHolder_ad) holder).img_ad.setVisibility(View.GONE);
                }

            }
        }

    }

    //热门联赛
    public class HotLeagueAdapter extends BaseAdapter {

        private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);
        private Context context = Activity_Main_1.this;
        private int tempW = 0;

        public HotLeagueAdapter() {

            tempW = (ScreenWidth - MarketUtils.dip2px(context, 40)) / 3;
        }

        @Override
        public int getCount() {
            // Only an even number of leagues is shown. With 7 leagues, the count is 6 and the last
            // one is dropped, so the grid rows stay complete.
            if (leaguesInfoVec_Hot.size() % 2 == 0) {
                return leaguesInfoVec_Hot.size();
            } else {
                return leaguesInfoVec_Hot.size() - 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final LeaguesInfo tempModel = leaguesInfoVec_Hot.get(position);
            convertView = _mInflater.inflate(R.layout.item_hotleagues, null);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            ImageView img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView img_dingyue = (ImageView) convertView.findViewById(R.id.img_dingyue);

            // Fills the cell width and lets the content set the height.
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            String tempUrl = "http://s.syvetor.com/country/m/" + tempModel.country_id + ".png";
            Picasso.with(context).load(tempUrl).placeholder(R.drawable.guoqi_default).into(img_logo);

            tv_name.setText(tempModel.name);

            // The subscribed badge shows only when is_league_subscribed is exactly 1.
            if (tempModel.is_league_subscribed == 1) {
                img_dingyue.setVisibility(View.VISIBLE);
            } else {
                img_dingyue.setVisibility(View.GONE);
            }

            return convertView;
        }


    }

    //动态列表
    public class DongTaiMeAdapter extends SwipeRecyclerViewAdapter {

        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM = 10;
        protected static final int TYPE_ITEM_1 = 11;
        protected static final int TYPE_ITEM_2 = 12;
        protected static final int TYPE_ITEM_3 = 13;

        private Context context = Activity_Main_1.this;
        private LayoutInflater _mInflater = LayoutInflater.from(Activity_Main_1.this);

        @Override
        public int GetItemCount() {
            return dongtaiInfoVec_wgzd_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (!isFullScreen && position + 1 == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            }
            DongTaiInfo_1 dongtaiInfo_1 = dongtaiInfoVec_wgzd_show.get(position);

            // For "dongtai" rows, new_editor == 1 wins over is_zhuanti. A post that is both uses
            // the regular layout, not the topic layout.
            if (dongtaiInfo_1.type.equals("dongtai")) {
                if (dongtaiInfo_1.dongtaiInfo.new_editor == 1) {
                    return TYPE_ITEM;
                } else if (dongtaiInfo_1.dongtaiInfo.is_zhuanti == 1) {
                    return TYPE_ITEM_1;
                } else {
                    return TYPE_ITEM;
                }

            } else if (dongtaiInfo_1.type.equals("guanggao")) {
                return TYPE_ITEM_3;
            }

            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                footerHolder = new FooterViewHolder(v);

                return footerHolder;

            } else if (viewType == TYPE_NULL) {
                return new NullViewHolder(new TextView(parent.getContext()));

            } else if (viewType == TYPE_ITEM_1) { //专题
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_zt(v);

            } else if (viewType == TYPE_ITEM_2) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lunbotu, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_lunbo(v);

            } else if (viewType == TYPE_ITEM_3) { //广告
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder_ad(v);

            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder(v);
            }

        }

        //轮播图
        public class ItemViewHolder_lunbo extends RecyclerView.ViewHolder {
            public ItemViewHolder_lunbo(View itemView) {
                super(itemView);

                // The pager is written to viewpager_lunbo, not to a field of this holder. Each new
                // carousel holder replaces the value held there.
                viewpager_lunbo = (ViewPager) itemView.findViewById(R.id.viewpager);
            }
        }

        //广告
        public class ItemViewHolder_ad extends RecyclerView.ViewHolder {
            public ImageView img_ad;
            public ImageView img_ad_close;

            public ItemViewHolder_ad(View itemView) {
                super(itemView);
                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
                img_ad_close = (ImageView) itemView.findViewById(R.id.img_ad_close);
            }
        }

    }


}
