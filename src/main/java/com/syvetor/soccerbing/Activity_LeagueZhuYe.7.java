package com.syvetor.soccerbing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import java.util.HashMap;
import java.util.Vector;

/**
 * This screen lists a league's races. It receives pull-to-refresh and load-more events from the
 * SwipeRecyclerView and handles view clicks.
 */
public class Activity_LeagueZhuYe extends ActivityBase implements SwipeRecyclerView.OnRefreshAndLoadListener,View.OnClickListener {

    /**
     * ScreenWidth is passed to the timeline drawing helpers.
     */
    private int ScreenWidth;
    /**
     * ban, quan and wei are compared against DiaryInfo.status to choose row types and formats. chu
     * prefixes the handicap line.
     */
    private String ban;
    private String chu;
    private SwipeRecyclerView list_race;
    private String quan;
    private Vector<DiaryInfo> raceVec_show;
    private String token;
    /**
     * total_saicheng is the total race count. Once raceVec_show reaches it, load-more stops.
     */
    private int total_saicheng;
    private String wei;
    /**
     * Maps race id to its cached finished-race timeline view.
     */
    private HashMap<Integer,View> scheduleHashMap = new HashMap<Integer,View>();

    /**
     * This adapter picks one of three race layouts by status, plus a trailing placeholder or
     * load-more footer row.
     */
    public class ExpandableAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_LeagueZhuYe.this;

        @Override
        public int GetItemCount() {
            // Returns only the data rows. The trailing placeholder or footer row is accounted for
            // by getItemCount.
            return raceVec_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // last position: empty placeholder when not full screen, load-more footer when full screen
            if (!isFullScreen && position + 1 == getItemCount())
                return -1;
            else if (isFullScreen && position + 1 == getItemCount())
                return 1;
            else {
                // Here position indexes raceVec_show directly. The trailing placeholder or footer
                // row has to be caught above so it never reaches this lookup.
                DiaryInfo info = raceVec_show.get(position);
                // status must be non-null. quan is checked before wei, and any other value,
                // including ban, falls through to type 12 and the in-progress layout.
                if(info.status.equals(quan)) {
                    return 10;
                }
                else if(info.status.equals(wei)) {
                    return 11;
                } else
                    return 12;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // These view types must match the codes returned by getItemViewType. Anything other
            // than 1, -1, 10 or 11 gets the in-progress layout.
            if(viewType == 1){
                // Inflating with a null parent drops the root layout params from the XML, so full
                // width and wrap height are set explicitly on the next line.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The footer holder is stored in the adapter field as well as returned, so the
                // adapter keeps the latest footer instance.
                footerHolder = new SwipeRecyclerViewAdapter.FooterViewHolder(view);
                return footerHolder;
            } else if(viewType == -1){
                // This is a bare TextView used as the empty last row when the list does not fill
                // the screen.
                TextView tv = new TextView(parent.getContext());
                return new SwipeRecyclerViewAdapter.NullViewHolder(tv);
            } else if(viewType == 10){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_yjjs(view);
            } else if(viewType == 11){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_zzjx(view);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SwipeRecyclerViewAdapter.FooterViewHolder) {
                SwipeRecyclerViewAdapter.FooterViewHolder footHolder = (SwipeRecyclerViewAdapter.FooterViewHolder) holder;
                // Once the shown count reaches total_saicheng, loading is marked complete.
                // Otherwise the footer spinner rotates only if it is visible and loading is not
                // complete.
                if(raceVec_show.size() >= total_saicheng){
                    list_race.completeAllLoad("");
                } else {
                    if(footHolder.footerRiv.getVisibility()==View.VISIBLE) {
                        if(!isComplete) footHolder.footerRiv.startRotate();
                    }
                }
            } else if (holder instanceof ItemViewHolder_yjjs) {
                // model is final so the click listeners below can capture it.
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_yjjs holder_yjjs = (ItemViewHolder_yjjs) holder;
                holder_yjjs.layout_leagueName.setVisibility(View.GONE);

                if(model.isGroupTag){
                    holder_yjjs.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_yjjs.layout_group_tap.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind so it captures the model for the current
                // position. model.leaguesInfo must be non-null when the row is clicked.
                holder_yjjs.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                // The comment count is capped for display: 12000 shows as "9999+", and 9999 shows
                // as "9999".
                if(model.rcn > 9999){
                    holder_yjjs.tv_comment_count.setText(9999+"+");
                } else {
                    holder_yjjs.tv_comment_count.setText(model.rcn+"");
                }

                holder_yjjs.tv_status.setText(model.status);
                holder_yjjs.tv_hg.setText(model.race_end.host_goal+"");
                holder_yjjs.tv_gg.setText(model.race_end.guest_goal+"");
                holder_yjjs.tv_hc.setText(model.race_end.host_corner+"");
                holder_yjjs.tv_gc.setText(model.race_end.guest_corner+"");
                holder_yjjs.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_end.host_redcard,model.race_end.host_yellowcard));
                holder_yjjs.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_end.guest_redcard,model.race_end.guest_yellowcard));
                holder_yjjs.tv_jingcai_type.setVisibility(View.GONE);

                // Ranks appear only when both sides are above 0. If only one team has a rank,
                // neither is shown.
                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_yjjs.tv_hp.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gp.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hp.setText("["+model.host_pm+"]");
                    holder_yjjs.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_yjjs.tv_hp.setVisibility(View.GONE);
                    holder_yjjs.tv_gp.setVisibility(View.GONE);
                }

                // Card counts are hidden when zero. Both the visibility and the text are set on
                // each bind because holders are recycled.
                if(model.race_end.host_yellowcard > 0) {
                    holder_yjjs.tv_hy.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hy.setText(model.race_end.host_yellowcard+"");
                } else
                    holder_yjjs.tv_hy.setVisibility(View.GONE);

                if(model.race_end.host_redcard > 0) {
                    holder_yjjs.tv_hr.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_hr.setText(model.race_end.host_redcard+"");
                }else
                    holder_yjjs.tv_hr.setVisibility(View.GONE);

                if(model.race_end.guest_yellowcard > 0) {
                    holder_yjjs.tv_gy.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gy.setText(model.race_end.guest_yellowcard+"");
                }else
                    holder_yjjs.tv_gy.setVisibility(View.GONE);

                if(model.race_end.guest_redcard > 0) {
                    holder_yjjs.tv_gr.setVisibility(View.VISIBLE);
                    holder_yjjs.tv_gr.setText(model.race_end.guest_redcard+"");
                } else
                    holder_yjjs.tv_gr.setVisibility(View.GONE);
                // Keeps the first 16 characters of race_time. A value shorter than 16 characters
                // throws StringIndexOutOfBoundsException.
                holder_yjjs.tv_time.setText(model.race_time.substring(0,16));
                // The label chu is followed by three handicaps joined by " / ". The rangfen value
                // goes through JiSuanPankou_1, while daxiao and corner use JiSuanPankou.
                holder_yjjs.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+MarketUtils.JiSuanPankou(model.corner_handicap));

                // Only is_faved == 1 shows the active star. Any other value shows the normal one.
                if(model.is_faved == 1) {
                    holder_yjjs.img_stat.setImageResource(R.drawable.star_activity);
                }
                else holder_yjjs.img_stat.setImageResource(R.drawable.star_normal);

                holder_yjjs.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Favouriting requires a non-empty token. Without one the login screen
                        // opens, tagged with this activity as "from". An is_faved value other than
                        // 0 or 1 does nothing.
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

                // reuse the cached timeline view for this race, detaching it from its previous parent first
                holder_yjjs.layout_shijianzhou.removeAllViewsInLayout();
                // Finished-race timelines are built once per race id with DrawTimeBase_2 and
                // reused on later binds. The map always holds the view that was last attached for
                // that id.
                if(scheduleHashMap.containsKey(model.id)){
                    View t = scheduleHashMap.get(model.id);
                    ViewGroup vg = (ViewGroup)t.getParent();
                    if(vg!=null) {
                        // A view can have only one parent, so the cached timeline must be detached
                        // before addView below, or addView throws IllegalStateException.
                        // removeAllViews clears every child of that old parent, not only this
                        // timeline.
                        vg.removeAllViews();
                    }
                    holder_yjjs.layout_shijianzhou.addView(t);
                } else{
                    RelativeLayout layout_shijianzhou = MarketUtils.DrawTimeBase_2(context, model.eventsgraphInfo, ScreenWidth);
                    holder_yjjs.layout_shijianzhou.addView(layout_shijianzhou);
                    scheduleHashMap.put(model.id,layout_shijianzhou);
                }

            } else if (holder instanceof ItemViewHolder_jjks) {
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_jjks holder_jjks = (ItemViewHolder_jjks) holder;
                // Rows on this screen all belong to one league, so every layout hides the
                // league-name header.
                holder_jjks.layout_leagueName.setVisibility(View.GONE);

                if(model.isGroupTag){
                    holder_jjks.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_jjks.layout_group_tap.setVisibility(View.GONE);
                }

                holder_jjks.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                if(model.rcn > 9999){
                    holder_jjks.tv_comment_count.setText(9999+"+");
                } else {
                    holder_jjks.tv_comment_count.setText(model.rcn+"");
                }
                // The analysis icon is hidden only when have_enough_history is 0. Any other value
                // shows it.
                if(model.have_enough_history == 0){
                    holder_jjks.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_fenxi.setVisibility(View.VISIBLE);
                }
                holder_jjks.tv_jingcai_type.setVisibility(View.GONE);
                holder_jjks.tv_hn.setText(model.hostTeam.name);
                holder_jjks.tv_gn.setText(model.guestTeam.name);
                holder_jjks.tv_hn.setTag(model.id);

                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_jjks.tv_hp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_gp.setVisibility(View.VISIBLE);
                    holder_jjks.tv_hp.setText("["+model.host_pm+"]");
                    holder_jjks.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_jjks.tv_hp.setVisibility(View.GONE);
                    holder_jjks.tv_gp.setVisibility(View.GONE);
                }

                // The live-video icon is hidden only when live is 0.
                if(model.live == 0){
                    holder_jjks.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_jjks.img_live_video.setVisibility(View.VISIBLE);
                }

                holder_jjks.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+ MarketUtils.JiSuanPankou(model.corner_handicap));
                holder_jjks.tv_time.setText(model.race_time.substring(0,16));

                // focus 1 to 5 selects a numbered star, and is_faved picks the active or normal
                // variant. focus above 5 or below 0, or is_faved other than 0 or 1, sets no image,
                // so a recycled holder keeps its previous star.
                if(model.focus>0 && model.is_faved == 1){
                    if(model.focus==1) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_1);
                    else if(model.focus==2) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_2);
                    else if(model.focus==3) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_3);
                    else if(model.focus==4) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_4);
                    else if(model.focus==5) holder_jjks.img_stat.setImageResource(R.drawable.star_small_activity_5);
                } else if(model.focus>0 && model.is_faved == 0){
                    if(model.focus==1) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_1);
                    else if(model.focus==2) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_2);
                    else if(model.focus==3) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_3);
                    else if(model.focus==4) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_4);
                    else if(model.focus==5) holder_jjks.img_stat.setImageResource(R.drawable.star_small_normal_5);
                } else if(model.focus==0 && model.is_faved == 1) {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_activity);
                } else if(model.focus==0 && model.is_faved == 0) {
                    holder_jjks.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_jjks.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

            } else if (holder instanceof ItemViewHolder_zzjx) {
                final DiaryInfo model = raceVec_show.get(position);
                final ItemViewHolder_zzjx holder_zzjx = (ItemViewHolder_zzjx) holder;
                holder_zzjx.layout_leagueName.setVisibility(View.GONE);

                if(model.isGroupTag){
                    holder_zzjx.layout_group_tap.setVisibility(View.VISIBLE);
                }else {
                    holder_zzjx.layout_group_tap.setVisibility(View.GONE);
                }

                holder_zzjx.layout_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Activity_LeagueZhuYe.this, Activity_RaceInfo_New_1.class);
                        intent.putExtra("raceid", model.id);
                        intent.putExtra("leagueName", model.leaguesInfo.name);
                        startActivity(intent);
                    }
                });

                if(model.rcn > 9999){
                    holder_zzjx.tv_comment_count.setText(9999+"+");
                } else {
                    holder_zzjx.tv_comment_count.setText(model.rcn+"");
                }

                if(model.have_enough_history == 0){
                    holder_zzjx.img_fenxi.setVisibility(View.GONE);
                } else {
                    holder_zzjx.img_fenxi.setVisibility(View.VISIBLE);
                }

                holder_zzjx.tv_jingcai_type.setVisibility(View.GONE);
                // A status equal to ban is shown as is. Any other status gets a minute mark, so
                // "67" shows as "67'".
                if(model.status.equals(ban)){
                    holder_zzjx.tv_time.setText(model.status);
                } else {
                    holder_zzjx.tv_time.setText(model.status+"'");
                }

                if(model.live == 0){
                    holder_zzjx.img_live_video.setVisibility(View.GONE);
                } else {
                    holder_zzjx.img_live_video.setVisibility(View.VISIBLE);
                }

                // In-progress rows read score and card data from race_data, while finished rows
                // read them from race_end.
                holder_zzjx.tv_hn.setText(MarketUtils.InterceptString(model.hostTeam.name,model.host_pm,model.race_data.host_redcard,model.race_data.host_yellowcard));
                holder_zzjx.tv_gn.setText(MarketUtils.InterceptString(model.guestTeam.name,model.guest_pm,model.race_data.guest_redcard,model.race_data.guest_yellowcard));

                if(model.host_pm > 0 && model.guest_pm > 0){
                    holder_zzjx.tv_hp.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gp.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hp.setText("["+model.host_pm+"]");
                    holder_zzjx.tv_gp.setText("["+model.guest_pm+"]");
                } else {
                    holder_zzjx.tv_hp.setVisibility(View.GONE);
                    holder_zzjx.tv_gp.setVisibility(View.GONE);
                }

                holder_zzjx.tv_hg.setText(model.race_data.host_goal+"");
                holder_zzjx.tv_gg.setText(model.race_data.guest_goal+"");
                holder_zzjx.tv_hc.setText(model.race_data.host_corner+"");
                holder_zzjx.tv_gc.setText(model.race_data.guest_corner+"");

                if(model.race_data.host_redcard > 0){
                    holder_zzjx.tv_hr.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hr.setText(model.race_data.host_redcard+"");
                } else {
                    holder_zzjx.tv_hr.setVisibility(View.GONE);
                }

                if(model.race_data.host_yellowcard > 0){
                    holder_zzjx.tv_hy.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_hy.setText(model.race_data.host_yellowcard+"");
                } else {
                    holder_zzjx.tv_hy.setVisibility(View.GONE);
                }

                if(model.race_data.guest_redcard > 0){
                    holder_zzjx.tv_gr.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gr.setText(model.race_data.guest_redcard+"");
                } else{
                    holder_zzjx.tv_gr.setVisibility(View.GONE);
                }

                if(model.race_data.guest_yellowcard > 0){
                    holder_zzjx.tv_gy.setVisibility(View.VISIBLE);
                    holder_zzjx.tv_gy.setText(model.race_data.guest_yellowcard+"");
                } else {
                    holder_zzjx.tv_gy.setVisibility(View.GONE);
                }
                holder_zzjx.tv_chupan.setText(chu+"： "+ MarketUtils.JiSuanPankou_1(model.rangfen_handicap) +" / "+ MarketUtils.JiSuanPankou(model.daxiao_handicap) +" / "+MarketUtils.JiSuanPankou(model.corner_handicap));
                // In this layout tv_time holds the status, so the start time goes into tv_live.
                // Its color is reset each bind because the view may be recycled.
                holder_zzjx.tv_live.setText(model.race_time.substring(0,16));
                holder_zzjx.tv_live.setTextColor(getResources().getColor(R.color.gray_1));

                if(model.focus>0 && model.is_faved == 1){
                    if(model.focus==1) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_1);
                    else if(model.focus==2) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_2);
                    else if(model.focus==3) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_3);
                    else if(model.focus==4) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_4);
                    else if(model.focus==5) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_activity_5);
                } else if(model.focus>0 && model.is_faved == 0){
                    if(model.focus==1) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_1);
                    else if(model.focus==2) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_2);
                    else if(model.focus==3) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_3);
                    else if(model.focus==4) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_4);
                    else if(model.focus==5) holder_zzjx.img_stat.setImageResource(R.drawable.star_small_normal_5);
                } else if(model.focus==0 && model.is_faved == 1) {
                    holder_zzjx.img_stat.setImageResource(R.drawable.star_activity);
                } else if(model.focus==0 && model.is_faved == 0) {
                    holder_zzjx.img_stat.setImageResource(R.drawable.star_normal);
                }

                holder_zzjx.img_stat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(token!=null && !token.equals("")){
                            if (model.is_faved == 0) {
                                Fav(model.id);
                            } else if (model.is_faved == 1) {
                                UnFav(model.id);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(Activity_LeagueZhuYe.this, Activity_Login.class);
                            intent.putExtra("from", "Activity_LeagueZhuYe");
                            startActivity(intent);
                        }
                    }
                });

                // The in-progress timeline is drawn into the holder's own layout on every bind
                // instead of being cached. Each bind therefore reflects the current
                // eventsgraphInfo.
                MarketUtils.DrawTimeBase_QuanPing(context, holder_zzjx.layout_shijianzhou, model.eventsgraphInfo, ScreenWidth);
            }
        }
    }

    /**
     * The type constants mirror the codes used in ExpandableAdapter: 1 for the footer, -1 for the
     * empty row, and 10 and 11 for the first two item layouts.
     */
    public class DongTaiAdapter extends SwipeRecyclerViewAdapter {
        private Context context = Activity_LeagueZhuYe.this;
        private static final int TYPE_FOOTER = 1;
        private static final int TYPE_NULL = -1;
        protected static final int TYPE_ITEM_1 = 10;
        protected static final int TYPE_ITEM_2 = 11;



    }
}
