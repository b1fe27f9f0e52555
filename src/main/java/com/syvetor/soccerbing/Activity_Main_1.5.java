package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.model.ScoreInfo;
import com.syvetor.soccerbing.model.ScoreInfo_1;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;
import java.util.Vector;

/**
 * Main screen with five bottom tabs. It also receives clicks and the list's refresh and load
 * callbacks.
 */
public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {


    /**
     * Per-list data for the four headers: in-progress scores, upcoming, ended and saved items. A
     * null or empty list hides its header.
     */
    private Vector<ScoreInfo_1>  scoreInfoVec_show;
    private Vector<DiaryInfo_Total>  diaryInfoVec_show;
    private Vector<DiaryInfo_Total>  diaryInfoVec_end_show;
    private Vector<DiaryInfo_Total>  diaryInfoVec_shoucang_show;



    private ZhengzaiJinxingAdapter adapter_zzjx;

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Current tab, numbered 1 to 5, shared by ShowLayout and setView_top.
     */
    private int index;

    private ImageView img_bottom_1;
    private ImageView img_bottom_2;
    private ImageView img_bottom_3;
    private ImageView img_bottom_4;
    private ImageView img_bottom_5;
    private ImageView img_country_jjks_tag;
    private ImageView img_country_shoucang_tag;
    private ImageView img_country_yjjs_tag;
    private ImageView img_country_zzjx_tag;
    private ImageView img_isShow_zzjx_tag;
    private ImageView img_top_mid;
    private ImageView img_top_right;
    private ImageView img_top_right_1;
    private ImageView img_yejian;

    private LinearLayout layout_fifth;
    private RelativeLayout layout_first;
    private LinearLayout layout_forth;
    private LinearLayout layout_isShow_zzjx_tag;
    private RelativeLayout layout_jjks_tag;
    private LinearLayout layout_second;
    private RelativeLayout layout_shoucang_tag;
    private LinearLayout layout_third;
    private LinearLayout layout_top_left;
    private LinearLayout layout_top_mid;
    private LinearLayout layout_top_mid_right_1;
    private LinearLayout layout_top_right;
    private RelativeLayout layout_yjjs_tag;
    private RelativeLayout layout_zzjx_tag;

    private TextView tv_bottom_1;
    private TextView tv_bottom_2;
    private TextView tv_bottom_3;
    private TextView tv_bottom_4;
    private TextView tv_bottom_5;
    private TextView tv_leaguename_jjks_tag;
    private TextView tv_leaguename_shoucang_tag;
    private TextView tv_leaguename_yjjs_tag;
    private TextView tv_leaguename_zzjx_tag;
    private TextView tv_top_mid;
    private TextView tv_top_mid_left;
    private TextView tv_top_mid_mid;
    private TextView tv_top_mid_right;
    private TextView tv_top_mid_right_1;



    /**
     * Each of these is a position into its matching *_show vector. They are read by the header
     * updates, and an out-of-range value is absorbed by their catch blocks.
     */
    private int currentIndex_zzjx;
    private int currentIndex_jjks;
    private int currentIndex_yjjs;
    private int currentIndex_shoucang;

    /**
     * Refreshes the floating league header for the in-progress list from the item at
     * currentIndex_zzjx. The header is hidden when the list is null or empty.
     */
    private void updateSuspensionBar_zzjx() {

        if(scoreInfoVec_show == null || scoreInfoVec_show.size() ==0 ){
            layout_zzjx_tag.setVisibility(View.GONE);
            return;
        }
        try{

            // The whole update runs inside a catch-all. A currentIndex_zzjx past the end of the
            // list, a null type or a null scoreInfo ends it silently, and the bar keeps whatever
            // it showed before.
            if (scoreInfoVec_show.get(currentIndex_zzjx).type.equals("score")) {
                layout_zzjx_tag.setVisibility(View.VISIBLE);
                final ScoreInfo model = scoreInfoVec_show.get(currentIndex_zzjx).scoreInfo;
                tv_leaguename_zzjx_tag.setText(model.leagueFullName);

                // The flag image is chosen only by country_id. For example, an id of 12 loads
                // ".../country/m/12.png", and guoqi_default is shown until that loads.
                String url = "http://s.flags.example/country/m/" + model.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_zzjx_tag);

                // isShow true gives a transparent background with img_jianhao. False gives
                // shousuo_bg with img_jiahao. The same mapping is repeated in both listeners and
                // must be kept in step.
                if(model.isShow ){
                    layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                    img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                }else{
                    layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                    img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                }

                // Listeners are replaced on every update and capture this call's model. A later
                // tap acts on the item that was current when the bar was last refreshed.
                layout_isShow_zzjx_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon below is read back from model.isShow only after this call and
                        // the adapter refresh, so it shows the state the call left behind.
                        setScoreInfoIsShow(model.leagueId, model.id);
                        if(adapter_zzjx != null){
                            adapter_zzjx.notifyDataSetChanged();
                        }

                        if(model.isShow ){
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                        }else{
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                        }
                    }
                });


                layout_isShow_zzjx_tag.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The current model.isShow is passed as the value for every item. The icon
                        // is then re-read from the same model afterwards.
                        setScoreInfoIsShowAll(model.isShow);
                        if(adapter_zzjx != null){
                            adapter_zzjx.notifyDataSetChanged();
                        }
                        if(model.isShow ){
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.touming));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jianhao);
                        }else{
                            layout_isShow_zzjx_tag.setBackgroundColor(getResources().getColor(R.color.shousuo_bg));
                            img_isShow_zzjx_tag.setImageResource(R.drawable.img_jiahao);
                        }
                        // Returning true consumes the long press, so the click listener above does
                        // not also fire for the same gesture.
                        return true;
                    }
                });
                // All four bars open Activity_LeagueZhuYe with the same two extra keys,
                // "league_name" and "league_id".
                layout_zzjx_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leagueFullName);
                        intent.putExtra("league_id", model.leagueId);
                        startActivity(intent);
                    }
                });
            }

        }catch(Exception e){

        }
    }


    /**
     * Same header logic as the in-progress list, but the league name, id and country come from
     * DiaryInfo.leaguesInfo.
     */
    private void updateSuspensionBar_jjks() {

        if(diaryInfoVec_show == null || diaryInfoVec_show.size() ==0 ){
            layout_jjks_tag.setVisibility(View.GONE);
            return;
        }
        try {
            // If the item at currentIndex_jjks is not of type "score", nothing is changed, so the
            // bar keeps its previous visibility, text and click target.
            if (diaryInfoVec_show.get(currentIndex_jjks).type.equals("score")) {
                layout_jjks_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_show.get(currentIndex_jjks).diaryInfo;
                tv_leaguename_jjks_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_jjks_tag);

                layout_jjks_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Same as updateSuspensionBar_jjks, but for diaryInfoVec_end_show and currentIndex_yjjs.
     */
    private void updateSuspensionBar_yjjs() {

        if(diaryInfoVec_end_show == null || diaryInfoVec_end_show.size() ==0 ){
            layout_yjjs_tag.setVisibility(View.GONE);
            return;
        }
        try {
            if (diaryInfoVec_end_show.get(currentIndex_yjjs).type.equals("score")) {
                layout_yjjs_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_end_show.get(currentIndex_yjjs).diaryInfo;
                tv_leaguename_yjjs_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_yjjs_tag);

                layout_yjjs_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Same as updateSuspensionBar_jjks, but for diaryInfoVec_shoucang_show and
     * currentIndex_shoucang.
     */
    private void updateSuspensionBar_shoucang() {

        if(diaryInfoVec_shoucang_show == null || diaryInfoVec_shoucang_show.size() ==0 ){
            layout_shoucang_tag.setVisibility(View.GONE);
            return;
        }
        try {
            if (diaryInfoVec_shoucang_show.get(currentIndex_shoucang).type.equals("score")) {
                layout_shoucang_tag.setVisibility(View.VISIBLE);
                final DiaryInfo model = diaryInfoVec_shoucang_show.get(currentIndex_shoucang).diaryInfo;
                tv_leaguename_shoucang_tag.setText(model.leaguesInfo.name);

                String url = "http://s.flags.example/country/m/" + model.leaguesInfo.country_id + ".png";
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.guoqi_default)
                        .into(img_country_shoucang_tag);

                layout_shoucang_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Activity_LeagueZhuYe.class);
                        intent.putExtra("league_name", model.leaguesInfo.name);
                        intent.putExtra("league_id", model.leaguesInfo.id);
                        startActivity(intent);
                    }
                });
            }
        }catch(Exception e){

        }
    }

    /**
     * Shows the page for index 1 to 5 and highlights its bottom tab. Any other value changes
     * nothing.
     */
    private void ShowLayout() {

        if (index == 1) {
            layout_first.setVisibility(View.VISIBLE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            // In each branch exactly one icon uses the "1" suffix and the rest use "2". For
            // example, index 3 sets main_bottom_31, with 12, 22, 42 and 52 for the others.
            img_bottom_1.setImageResource(R.drawable.main_bottom_11);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            // Only the tab matching index gets bottom_color_on. The other four are reset every
            // time, so switching tabs leaves no stale highlight.
            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));

        } else if (index == 2) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.VISIBLE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_21);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));
        } else if (index == 3) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.VISIBLE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_31);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));

        } else if (index == 4) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.VISIBLE);
            layout_fifth.setVisibility(View.GONE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_41);
            img_bottom_5.setImageResource(R.drawable.main_bottom_52);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_off));
        } else if (index == 5) {
            layout_first.setVisibility(View.GONE);
            layout_second.setVisibility(View.GONE);
            layout_third.setVisibility(View.GONE);
            layout_forth.setVisibility(View.GONE);
            layout_fifth.setVisibility(View.VISIBLE);

            img_bottom_1.setImageResource(R.drawable.main_bottom_12);
            img_bottom_2.setImageResource(R.drawable.main_bottom_22);
            img_bottom_3.setImageResource(R.drawable.main_bottom_32);
            img_bottom_4.setImageResource(R.drawable.main_bottom_42);
            img_bottom_5.setImageResource(R.drawable.main_bottom_51);

            tv_bottom_1.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_2.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_3.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_4.setTextColor(getResources().getColor(R.color.bottom_color_off));
            tv_bottom_5.setTextColor(getResources().getColor(R.color.bottom_color_on));
        }
    }


    /**
     * Reads the "xianshi_yejian" preference, which defaults to false when it is absent. It toggles
     * the overlay image and the status bar colour together.
     */
    private void setView_yejian() {
        boolean isYejian = sp.getBoolean("xianshi_yejian", false);
        if (isYejian) {
            img_yejian.setVisibility(View.VISIBLE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color_yejian);
        } else {
            img_yejian.setVisibility(View.GONE);
            MarketUtils.setStatusBarColor(this, R.color.top_bg_color);
        }
    }

    /**
     * Sets the top bar for the current index. Views a branch does not touch keep the state left by
     * the previously shown tab.
     */
    private void setView_top() {
        // Only index 1 shows the four-label switcher with its labels set. Indexes 3 and 4 use the
        // single title tv_top_mid instead, and index 5 shows img_top_mid in its place.
        if (index == 1) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.VISIBLE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            layout_top_mid_right_1.setVisibility(View.VISIBLE);
            tv_top_mid_left.setText(getResources().getString(R.string.race_broadcasting2));
            tv_top_mid_mid.setText(getResources().getString(R.string.race_begin_soon2));
            tv_top_mid_right.setText(getResources().getString(R.string.race_ended2));
            tv_top_mid_right_1.setText(getResources().getString(R.string.my_faved2));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_user_top);

        } else if (index == 2) {
            // This branch does not set layout_top_mid_right_1 or the middle and right texts.
            // Coming from index 1, they stay visible with index 1's labels.
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.VISIBLE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid_left.setText(getResources().getString(R.string.predictions));
            tv_top_mid_right_1.setText(getResources().getString(R.string.fame_hall));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_schedule_top);
        } else if (index == 3) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.VISIBLE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid.setText(getResources().getString(R.string.master_datas));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
        } else if (index == 4) {
            // img_top_right is made visible here, but its image is not set, so it shows whichever
            // image the previous tab assigned.
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.VISIBLE);
            img_top_mid.setVisibility(View.GONE);
            layout_top_right.setVisibility(View.VISIBLE);
            tv_top_mid.setText(getResources().getString(R.string.master_myprofile));
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);

        } else if (index == 5) {
            layout_top_left.setVisibility(View.VISIBLE);
            layout_top_mid.setVisibility(View.GONE);
            tv_top_mid.setVisibility(View.GONE);
            img_top_mid.setVisibility(View.VISIBLE);
            layout_top_right.setVisibility(View.VISIBLE);
            img_top_right.setVisibility(View.VISIBLE);
            img_top_right_1.setVisibility(View.GONE);
            img_top_right.setImageResource(R.drawable.btn_main_shuju_top);
        }
    }
}
