package com.syvetor.soccerbing;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syvetor.soccerbing.model.PlayerInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.model.TMSubsInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

/**
 * Builds the lineup and bench views for the match screen. The team shown is picked by
 * index_zhenrong_tm, and every helper below reads that same field, so it must be set before any of
 * them runs.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private Context _context;
    private LinearLayout layout_zhenrong_tm_host_subs;
    private LinearLayout layout_zhenrong_tm_host_subs_info;
    private LinearLayout layout_zhenrong_tm_guest_subs;
    private LinearLayout layout_zhenrong_tm_guest_subs_info;
    private RaceViewInfo raceViewInfo;
    // 1 = 主队, 2 = 客队
    private int index_zhenrong_tm = 1;
    // 替补人员列表画面处理
    private void setView_zhibo_zhenrong_tm_subs_info(){
        // Rebuilds the bench list for the team selected by index_zhenrong_tm (1 = host, 2 =
        // guest). Any other value leaves both sections unchanged. A null or empty subsList hides
        // the whole bench section rather than showing an empty box.
        LayoutInflater inflater = LayoutInflater.from(_context);
        if (this.index_zhenrong_tm == 1) {
            if (this.raceViewInfo.lineupsInfo_host.subsList == null || this.raceViewInfo.lineupsInfo_host.subsList.size() <= 0) {
                this.layout_zhenrong_tm_host_subs.setVisibility(View.GONE);
            } else {
                this.layout_zhenrong_tm_host_subs.setVisibility(View.VISIBLE);
                // Old rows are cleared first, so calling this again after a refresh replaces the
                // list instead of appending a second copy. The addView calls that follow request
                // the new layout.
                this.layout_zhenrong_tm_host_subs_info.removeAllViewsInLayout();
                for (int i = 0; i < this.raceViewInfo.lineupsInfo_host.subsList.size(); i++) {
                    // Inflating with a null parent means the layout_ attributes on the item's root
                    // element are not applied, and the row falls back to the container's default
                    // params.
                    View view_item_zhenrong_tm_subs = inflater.inflate(R.layout.item_zhenrong_tm_sub_info,null);
                    ImageView img_head = (ImageView) view_item_zhenrong_tm_subs.findViewById(R.id.img_head);
                    TextView tv_name = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_name);
                    TextView tv_postion = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_postion);
                    LinearLayout layout_info = (LinearLayout) view_item_zhenrong_tm_subs.findViewById(R.id.layout_info);
                    PlayerInfo playerInfo = this.raceViewInfo.lineupsInfo_host.subsList.get(i);
                    // A player with no image URL gets no load call, so the ImageView keeps
                    // whatever the item layout defines.
                    if(!TextUtils.isEmpty(playerInfo.image)){
                        Picasso.with(this._context).
                                load(playerInfo.image)
                                .placeholder(R.drawable.default_head_1)
                                .into(img_head);
                    }
                    // A positive shirt number is prefixed, for example shirt 7 and name "Li" gives
                    // "#7 Li". A shirt of 0 or below shows the name alone.
                    tv_name.setText(playerInfo.shirt > 0 ? "#"+playerInfo.shirt+" "+playerInfo.name : playerInfo.name);
                    if(!TextUtils.isEmpty(playerInfo.position)){
                        tv_postion.setVisibility(View.VISIBLE);
                        tv_postion.setText(playerInfo.position);
                    }else{
                        // INVISIBLE rather than GONE keeps the position slot's space, so rows with
                        // and without a position stay aligned.
                        tv_postion.setVisibility(View.INVISIBLE);
                    }
                    // Icons for this bench player are matched by playerInfo.id against id_on, so
                    // it gets the incoming-substitution marker.
                    setView_zhibo_zhenrong_tm_subs_1(layout_info, playerInfo.id);
                    this.layout_zhenrong_tm_host_subs_info.addView(view_item_zhenrong_tm_subs);
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            if (this.raceViewInfo.lineupsInfo_guest.subsList == null || this.raceViewInfo.lineupsInfo_guest.subsList.size() <= 0) {
                this.layout_zhenrong_tm_guest_subs.setVisibility(View.GONE);
            } else {
                this.layout_zhenrong_tm_guest_subs.setVisibility(View.VISIBLE);
                this.layout_zhenrong_tm_guest_subs_info.removeAllViewsInLayout();
                for (int i = 0; i < this.raceViewInfo.lineupsInfo_guest.subsList.size(); i++) {
                    View view_item_zhenrong_tm_subs = inflater.inflate(R.layout.item_zhenrong_tm_sub_info,null);
                    ImageView img_head = (ImageView) view_item_zhenrong_tm_subs.findViewById(R.id.img_head);
                    TextView tv_name = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_name);
                    TextView tv_postion = (TextView) view_item_zhenrong_tm_subs.findViewById(R.id.tv_postion);
                    LinearLayout layout_info = (LinearLayout) view_item_zhenrong_tm_subs.findViewById(R.id.layout_info);
                    PlayerInfo playerInfo = this.raceViewInfo.lineupsInfo_guest.subsList.get(i);
                    if(!TextUtils.isEmpty(playerInfo.image)){
                        Picasso.with(this._context).
                                load(playerInfo.image)
                                .placeholder(R.drawable.default_head_1)
                                .into(img_head);
                    }
                    tv_name.setText(playerInfo.shirt > 0 ? "#"+playerInfo.shirt+" "+playerInfo.name : playerInfo.name);
                    if(!TextUtils.isEmpty(playerInfo.position)){
                        tv_postion.setVisibility(View.VISIBLE);
                        tv_postion.setText(playerInfo.position);
                    }else{
                        tv_postion.setVisibility(View.INVISIBLE);
                    }
                    setView_zhibo_zhenrong_tm_subs_1(layout_info, playerInfo.id);
                    this.layout_zhenrong_tm_guest_subs_info.addView(view_item_zhenrong_tm_subs);
                }
            }
        }
    }
    // 阵容人员对应的数据列表画面处理
    private void setView_zhibo_zhenrong_tm_subs(LinearLayout layout_card,LinearLayout layout_subs,int playerId){
        //清楚数据
        layout_card.removeAllViewsInLayout();
        // Marks a lineup player with their events: cards go into layout_card, then goals followed
        // by substitution markers go into layout_subs. Both containers are cleared first, so
        // repeated calls do not stack icons.
        layout_subs.removeAllViewsInLayout();
        //构建布局Item
        int width = MarketUtils.dip2px(_context,15);
        // One params object is shared by every icon added in this call, so all icons are the same
        // square size.
        LinearLayout.LayoutParams view_layoutParams = new LinearLayout.LayoutParams(width,width);
        if(this.index_zhenrong_tm == 1){
            //主队
            if(this.raceViewInfo.cardsInfos_host != null && this.raceViewInfo.cardsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_host.get(i);
                    // Ids are compared as strings, so playerId 23 matches "23" but not "023". A
                    // playerId of 0 never matches, and the player gets no icons.
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_cards.setLayoutParams(view_layoutParams);
                        // Type "301" shows a yellow card and "302" a red card. Any other type
                        // still adds an ImageView, just with no image set.
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layout_card.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_host != null && this.raceViewInfo.goalsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_host.get(i);
                    // Each matching goal adds its own icon, so two goals by the same player show
                    // two icons.
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layout_subs.addView(view_goal);
                    }
                }
            }
            if(this.raceViewInfo.subsInfos_host != null && this.raceViewInfo.subsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_host.get(i);
                    // In the lineup, a player is matched on id_off, because a starter can only
                    // leave the pitch.
                    if(playerId != 0 && tmSubsInfo.id_off.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_subs.setLayoutParams(view_layoutParams);
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layout_subs.addView(view_subs);
                    }
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            //客队
            if(this.raceViewInfo.cardsInfos_guest != null && this.raceViewInfo.cardsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_cards.setLayoutParams(view_layoutParams);
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layout_card.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_guest != null && this.raceViewInfo.goalsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layout_subs.addView(view_goal);
                    }
                }
            }
            if(this.raceViewInfo.subsInfos_guest != null && this.raceViewInfo.subsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_off.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_subs.setLayoutParams(view_layoutParams);
                        // The guest side uses the _g substitution drawable here, while the host
                        // side above uses _h.
                        view_subs.setImageResource(R.drawable.raceview_huanren_g);
                        layout_subs.addView(view_subs);
                    }
                }
            }
        }
    }
    // 替补列表画面处理
    private void setView_zhibo_zhenrong_tm_subs_1(LinearLayout layoutSub,int playerId){
        //清楚数据
        layoutSub.removeAllViewsInLayout();
        //构建布局Item
        int width = MarketUtils.dip2px(_context,15);
        // Same idea as the lineup helper, but for a bench player. Everything goes into one row in
        // a fixed order: substitution marker, then cards, then goals. Each icon has a right margin
        // so they do not touch.
        int margin = MarketUtils.dip2px(_context,10);
        LinearLayout.LayoutParams view_layoutParams = new LinearLayout.LayoutParams(width,width);
        if(this.index_zhenrong_tm == 1){
            //主队
            if(this.raceViewInfo.subsInfos_host != null && this.raceViewInfo.subsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_host.get(i);
                    // A bench player is matched on id_on, because they can only enter the pitch.
                    if(playerId != 0 && tmSubsInfo.id_on.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        // setMargins changes the shared params object. Every call uses the same
                        // values, so all icons in the row end up with the same right margin.
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_subs.setLayoutParams(view_layoutParams);
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layoutSub.addView(view_subs);
                    }
                }
            }
            if(this.raceViewInfo.cardsInfos_host != null && this.raceViewInfo.cardsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_host.get(i);
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_cards.setLayoutParams(view_layoutParams);
                        // Same mapping as the lineup: "301" is a yellow card, "302" is a red card,
                        // and any other type gives an icon with no image.
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layoutSub.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_host != null && this.raceViewInfo.goalsInfos_host.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_host.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_host.get(i);
                    // Goals come last, so a substitute who came on and scored shows the marker
                    // first and the ball after it.
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layoutSub.addView(view_goal);
                    }
                }
            }
        }else if(this.index_zhenrong_tm == 2){
            //客队
            if(this.raceViewInfo.subsInfos_guest != null && this.raceViewInfo.subsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.subsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.subsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_on.equals(String.valueOf(playerId))){
                        ImageView view_subs = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_subs.setLayoutParams(view_layoutParams);
                        // This branch uses the _h substitution drawable for the guest side as
                        // well.
                        view_subs.setImageResource(R.drawable.raceview_huanren_h);
                        layoutSub.addView(view_subs);
                    }
                }
            }
            if(this.raceViewInfo.cardsInfos_guest != null && this.raceViewInfo.cardsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.cardsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.cardsInfos_guest.get(i);
                    // id_player and type are dereferenced directly, so each card entry must have
                    // both set for the comparison to run.
                    if(playerId != 0 && tmSubsInfo.id_player.equals(String.valueOf(playerId))){
                        ImageView view_cards = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_cards.setLayoutParams(view_layoutParams);
                        if(tmSubsInfo.type.equals("301")){
                            view_cards.setImageResource(R.drawable.raceview_yellow_card);
                        }else if(tmSubsInfo.type.equals("302")){
                            view_cards.setImageResource(R.drawable.raceview_red_card);
                        }
                        layoutSub.addView(view_cards);
                    }
                }
            }
            if(this.raceViewInfo.goalsInfos_guest != null && this.raceViewInfo.goalsInfos_guest.size() > 0){
                for(int i=0;i<this.raceViewInfo.goalsInfos_guest.size();i++){
                    TMSubsInfo tmSubsInfo = raceViewInfo.goalsInfos_guest.get(i);
                    if(playerId != 0 && tmSubsInfo.id_scorer.equals(String.valueOf(playerId))){
                        ImageView view_goal = new ImageView(_context);
                        view_layoutParams.setMargins(0,0,margin,0);
                        view_goal.setLayoutParams(view_layoutParams);
                        view_goal.setImageResource(R.drawable.raceview_goal_d);
                        layoutSub.addView(view_goal);
                    }
                }
            }
        }
    }
}
