package com.syvetor.soccerbing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.syvetor.soccerbing.model.EventsInfo;
import com.syvetor.soccerbing.model.LineupsInfo;
import com.syvetor.soccerbing.model.PlayerInfo;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.utils.DoubleUtils;
import com.syvetor.soccerbing.utils.MarketUtils;
import com.squareup.picasso.Picasso;

/**
 * Match detail screen. The part shown here builds the lineup tab either as a formation pitch with
 * player positions, or as a two-column list of names split into starters and bench.
 */
public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    private RaceViewInfo raceViewInfo;

    private Context _context;

    //	阵容
    private ScrollView scrollview_zhibo_zhenrong;
    private LinearLayout layout_zhibo_zhenrong_tm;
    private LinearLayout layout_zhibo_zhenrong_noinfo;
//	    主队阵型文字
    private TextView tv_zhenxing_host;
//	    客队阵型文字
    private TextView tv_zhenxing_guest;

    /**
     * Pixel width of the screen, used as the base for the pitch size. It must be set before the
     * pitch view is built.
     */
    private int ScreenWidth;
    /**
     * Starts at 1, so the host tab is shown first.
     */
    private int index_zhenrong_tm=1;
    private RelativeLayout layout_zhenrong_tm_host_start;
    private RelativeLayout layout_zhenrong_tm_guest_start;
    private LinearLayout layout_zhenrong_tm_host;
    private LinearLayout layout_zhenrong_tm_guest;
    private LinearLayout layout_zhenrong_shoufa;
    private LinearLayout layout_zhenrong_tibu;
    private TextView tv_zhibo_zhenrong_tm_host;
    private TextView tv_zhibo_zhenrong_tm_guest;

    //	阵容
    private void setView_zhibo_zhenrong(){
        try {
            // Only the host lineup is checked before the pitch view is chosen. The guest tab later
            // reads lineupsInfo_guest without a null check.
            if(raceViewInfo.lineupsInfo_host!=null && raceViewInfo.lineupsInfo_host.startList.size()>0){
                layout_zhibo_zhenrong_tm.setVisibility(View.VISIBLE);
                scrollview_zhibo_zhenrong.setVisibility(View.GONE);
                layout_zhibo_zhenrong_noinfo.setVisibility(View.GONE);
                setView_zhibo_zhenrong_tm();
            } else {
                // The plain name list is used only when both sides have entries. One empty side
                // falls through to the no-info panel.
                if(raceViewInfo.host_lineup.size()>0 && raceViewInfo.guest_lineup.size()>0){
                    layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
                    scrollview_zhibo_zhenrong.setVisibility(View.VISIBLE);
                    layout_zhibo_zhenrong_noinfo.setVisibility(View.GONE);

                    int size_h=raceViewInfo.host_lineup.size();
                    int size_g=raceViewInfo.guest_lineup.size();

                    // size is the longer of the two lists, so bench rows continue until the longer
                    // side runs out.
                    int size=size_h>=size_g?size_h:size_g;

                    // The old rows are cleared first so that calling this again rebuilds the list
                    // rather than appending a second copy.
                    layout_zhenrong_shoufa.removeAllViewsInLayout();
                    layout_zhenrong_tibu.removeAllViewsInLayout();
                    // The first 11 rows read index i from both lists without a size check. A list
                    // shorter than 11 throws IndexOutOfBoundsException, which the catch at the end
                    // turns into the no-info panel.
                    for (int i = 0; i < 11; i++) {
                        // Rows are inflated without a parent, so addView gives them default
                        // LinearLayout params.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_zhenrong, null);
                        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
                        TextView tv_name_h = (TextView) view.findViewById(R.id.tv_name_h);
                        TextView tv_name_g = (TextView) view.findViewById(R.id.tv_name_g);
                        LinearLayout layout_event_h = (LinearLayout) view.findViewById(R.id.layout_event_h);
                        LinearLayout layout_event_g = (LinearLayout) view.findViewById(R.id.layout_event_g);

                        LineupsInfo info_h = raceViewInfo.host_lineup.get(i);
                        LineupsInfo info_g = raceViewInfo.guest_lineup.get(i);

                        // Odd rows are shaded: row 0 is white, row 1 uses item_paihang_bg.
                        if (i % 2 == 1) {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                        } else {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        tv_name_h.setText(info_h.name);
                        tv_name_g.setText(info_g.name);

                        if (info_h.eventVec.size() > 0) {
                            EventsInfo eventsInfo;
                            for (int j = 0; j < info_h.eventVec.size(); j++) {
                                eventsInfo = info_h.eventVec.get(j);
                                // Event codes are matched exactly with equals. A type outside the
                                // listed codes adds no icon, and a null type throws and is caught
                                // below.
                                if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                    View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                    // A count is written only when cn is positive; otherwise the
                                    // layout's own text stays. Yellow cards show the bare number,
                                    // e.g. 2, while goals show it bracketed, e.g. [2].
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                        tv_count.setText("" + eventsInfo.cn);
                                    }
                                    layout_event_h.addView(view_yc);
                                } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                    // Red-card and substitution markers are plain images built in
                                    // code with wrap_content params. Yellow cards and goals are
                                    // inflated so they can carry a count.
                                    ImageView img_red_card = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_red_card.setLayoutParams(layoutParams);
                                    img_red_card.setImageResource(R.drawable.raceview_red_card);
                                    layout_event_h.addView(img_red_card);
                                } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("hg")) {//进球
                                    View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                    ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                    img_type.setImageResource(R.drawable.raceview_goal_h);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                        tv_count.setText("[" + eventsInfo.cn + "]");
                                    }
                                    layout_event_h.addView(view_g);
                                } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("hs")) {//换人
                                    ImageView img_huanren = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_huanren.setLayoutParams(layoutParams);
                                    img_huanren.setImageResource(R.drawable.raceview_huanren_h);
                                    layout_event_h.addView(img_huanren);
                                }
                            }
                        }

                        if (info_g.eventVec.size() > 0) {
                            EventsInfo eventsInfo;
                            for (int j = 0; j < info_g.eventVec.size(); j++) {
                                eventsInfo = info_g.eventVec.get(j);
                                if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                    View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                        tv_count.setText("" + eventsInfo.cn);
                                    }
                                    layout_event_g.addView(view_yc);
                                } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                    ImageView img_red_card = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_red_card.setLayoutParams(layoutParams);
                                    img_red_card.setImageResource(R.drawable.raceview_red_card);
                                    layout_event_g.addView(img_red_card);
                                } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("gg")) {//进球
                                    View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                    ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                    img_type.setImageResource(R.drawable.raceview_goal_g);
                                    if (eventsInfo.cn > 0) {
                                        TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                        tv_count.setText("[" + eventsInfo.cn + "]");
                                    }
                                    layout_event_g.addView(view_g);
                                } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("gs")) {//换人
                                    ImageView img_huanren = new ImageView(this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    img_huanren.setLayoutParams(layoutParams);
                                    img_huanren.setImageResource(R.drawable.raceview_huanren_g);
                                    layout_event_g.addView(img_huanren);
                                }
                            }
                        }
                        layout_zhenrong_shoufa.addView(view);
                    }

                    // Bench rows start at index 11. If one side has fewer entries, its name and
                    // event cells in that row keep the layout's defaults.
                    for (int i = 11; i < size; i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.item_zhenrong, null);
                        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
                        TextView tv_name_h = (TextView) view.findViewById(R.id.tv_name_h);
                        TextView tv_name_g = (TextView) view.findViewById(R.id.tv_name_g);
                        LinearLayout layout_event_h = (LinearLayout) view.findViewById(R.id.layout_event_h);
                        LinearLayout layout_event_g = (LinearLayout) view.findViewById(R.id.layout_event_g);

                        // The parity test is inverted from the starters loop, so each section
                        // begins with a white row. Index 11, the first bench row, is white and
                        // index 12 is shaded, just as index 0 is white and index 1 is shaded
                        // above.
                        if (i % 2 != 1) {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.item_paihang_bg));
                        } else {
                            layout_item.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        // Equivalent to i < host_lineup.size(); the host cells are filled only
                        // while the host list still has an entry at i.
                        if (i <= raceViewInfo.host_lineup.size() - 1) {
                            LineupsInfo info_h = raceViewInfo.host_lineup.get(i);

                            tv_name_h.setText(info_h.name);

                            if (info_h.eventVec.size() > 0) {
                                EventsInfo eventsInfo;
                                for (int j = 0; j < info_h.eventVec.size(); j++) {
                                    eventsInfo = info_h.eventVec.get(j);
                                    if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                        View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                            tv_count.setText("" + eventsInfo.cn);
                                        }
                                        layout_event_h.addView(view_yc);
                                    } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                        ImageView img_red_card = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_red_card.setLayoutParams(layoutParams);
                                        img_red_card.setImageResource(R.drawable.raceview_red_card);
                                        layout_event_h.addView(img_red_card);
                                    } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("hg")) {//进球
                                        View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                        ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                        img_type.setImageResource(R.drawable.raceview_goal_h);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                            tv_count.setText("[" + eventsInfo.cn + "]");
                                        }
                                        layout_event_h.addView(view_g);
                                    } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("hs")) {//换人
                                        ImageView img_huanren = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_huanren.setLayoutParams(layoutParams);
                                        img_huanren.setImageResource(R.drawable.raceview_huanren_h);
                                        layout_event_h.addView(img_huanren);
                                    }
                                }
                            }
                        }

                        if (i <= raceViewInfo.guest_lineup.size() - 1) {
                            LineupsInfo info_g = raceViewInfo.guest_lineup.get(i);

                            tv_name_g.setText(info_g.name);

                            if (info_g.eventVec.size() > 0) {
                                EventsInfo eventsInfo;
                                for (int j = 0; j < info_g.eventVec.size(); j++) {
                                    eventsInfo = info_g.eventVec.get(j);
                                    if (eventsInfo.type.equals("yc") || eventsInfo.type.equals("hyc")) {//黄牌
                                        View view_yc = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_yc, null);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_yc.findViewById(R.id.tv_count);
                                            tv_count.setText("" + eventsInfo.cn);
                                        }
                                        layout_event_g.addView(view_yc);
                                    } else if (eventsInfo.type.equals("rc") || eventsInfo.type.equals("hrc")) {//红牌
                                        ImageView img_red_card = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_red_card.setLayoutParams(layoutParams);
                                        img_red_card.setImageResource(R.drawable.raceview_red_card);
                                        layout_event_g.addView(img_red_card);
                                    } else if (eventsInfo.type.equals("g") || eventsInfo.type.equals("gg")) {//进球
                                        View view_g = LayoutInflater.from(this).inflate(R.layout.item_zhenrong_goal, null);
                                        ImageView img_type = (ImageView) view_g.findViewById(R.id.img_type);
                                        img_type.setImageResource(R.drawable.raceview_goal_g);
                                        if (eventsInfo.cn > 0) {
                                            TextView tv_count = (TextView) view_g.findViewById(R.id.tv_count);
                                            tv_count.setText("[" + eventsInfo.cn + "]");
                                        }
                                        layout_event_g.addView(view_g);
                                    } else if (eventsInfo.type.equals("s") || eventsInfo.type.equals("gs")) {//换人
                                        ImageView img_huanren = new ImageView(this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        img_huanren.setLayoutParams(layoutParams);
                                        img_huanren.setImageResource(R.drawable.raceview_huanren_g);
                                        layout_event_g.addView(img_huanren);
                                    }
                                }
                            }
                        }

                        layout_zhenrong_tibu.addView(view);
                    }
                } else {
                    layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
                    scrollview_zhibo_zhenrong.setVisibility(View.GONE);
                    layout_zhibo_zhenrong_noinfo.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            layout_zhibo_zhenrong_tm.setVisibility(View.GONE);
            scrollview_zhibo_zhenrong.setVisibility(View.GONE);
            layout_zhibo_zhenrong_noinfo.setVisibility(View.VISIBLE);
        }

    }

    //	    设置阵容名单
    private void setView_zhibo_zhenrong_tm(){
        // index_zhenrong_tm selects the tab: 1 is the host and 2 is the guest. Any other value
        // leaves both tabs untouched and builds no content.
        if (index_zhenrong_tm==1) {
            tv_zhibo_zhenrong_tm_host.setBackgroundResource(R.drawable.race_left_activity);
            tv_zhibo_zhenrong_tm_guest.setBackgroundResource(R.drawable.race_right_normal);
            tv_zhibo_zhenrong_tm_host.setTextColor(getResources().getColor(R.color.white));
            tv_zhibo_zhenrong_tm_guest.setTextColor(getResources().getColor(R.color.bottom_color_on));
            layout_zhenrong_tm_host.setVisibility(View.VISIBLE);
            layout_zhenrong_tm_guest.setVisibility(View.GONE);
            setView_zhibo_zhenrong_tm_content();
        } else if (index_zhenrong_tm==2) {
            tv_zhibo_zhenrong_tm_host.setBackgroundResource(R.drawable.race_left_normal);
            tv_zhibo_zhenrong_tm_guest.setBackgroundResource(R.drawable.race_right_activity);
            tv_zhibo_zhenrong_tm_host.setTextColor(getResources().getColor(R.color.bottom_color_on));
            tv_zhibo_zhenrong_tm_guest.setTextColor(getResources().getColor(R.color.white));
            layout_zhenrong_tm_host.setVisibility(View.GONE);
            layout_zhenrong_tm_guest.setVisibility(View.VISIBLE);
            setView_zhibo_zhenrong_tm_content();
        }
    }

    //	    设置阵容明单内容
    private void setView_zhibo_zhenrong_tm_content(){
        LayoutInflater inflater=LayoutInflater.from(_context);
        if (index_zhenrong_tm==1) {
            // The starting-lineup container is cleared on every call, because each tab switch
            // rebuilds its content.
            layout_zhenrong_tm_host_start.removeAllViewsInLayout();

            // The formation label is the localised prefix, a space, then the lineup description.
            tv_zhenxing_host.setText(getResources().getString(R.string.race_detail_current_member)+" "+raceViewInfo.lineupsInfo_host.description);
            // Re-adding tv_zhenxing_host only works because removeAllViewsInLayout above has just
            // detached it; Android's addView throws if the child still has a parent.
            layout_zhenrong_tm_host_start.addView(tv_zhenxing_host);

            // The pitch is the screen width less a 14dp margin, with a height fixed at 1.44 times
            // the width. For example, ScreenWidth 1080 at 3 px per dp gives width 1038 and height
            // (int) 1494.72 = 1494.
            int width=ScreenWidth-MarketUtils.dip2px(_context, 14);
            int height=(int)(width*1.44);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, height);
            // The pitch container is resized on every refresh, so the player margins computed
            // below always match the current width and height.
            layout_zhenrong_tm_host_start.setLayoutParams(layoutParams);

            PlayerInfo info;
            View view_tm;
            TextView tv_name;
            ImageView img_head;
            int left;
            int bottom;
            TextView tv_no;
            LinearLayout layout_cards;
            LinearLayout layout_subs;
            for (int i = 0; i < raceViewInfo.lineupsInfo_host.startList.size(); i++) {
                info=raceViewInfo.lineupsInfo_host.startList.get(i);

                // With a null parent the item's root layout attributes are dropped, so the params
                // set below are what place the player on the pitch.
                view_tm=inflater.inflate(R.layout.item_zhenrong_tm_sub, null);
                tv_name=(TextView) view_tm.findViewById(R.id.tv_name);
                img_head=(ImageView) view_tm.findViewById(R.id.img_head);
                tv_no=(TextView) view_tm.findViewById(R.id.tv_no);
                layout_cards=(LinearLayout) view_tm.findViewById(R.id.layout_cards);
                layout_subs=(LinearLayout) view_tm.findViewById(R.id.layout_subs);

                // pos_left and pos_bottom are read as percentages of the pitch, with pos_bottom
                // measured from the bottom edge. Taking div as the quotient, at 3 px per dp with
                // width 1038: pos_left 50 gives 519 - 99 = 420. With height 1494, pos_bottom 20
                // gives (80/100 * 1494) - 240 = 955. No clamping is done, so a player near an edge
                // can get a negative margin.
                left=(int)(DoubleUtils.div(info.pos_left, 100)*width)-MarketUtils.dip2px(_context, 33);
                bottom=(int)(DoubleUtils.div(100-info.pos_bottom, 100)*height)-MarketUtils.dip2px(_context, 80);

                RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // bottom is passed as the top margin, since the view is placed from the top-left
                // of the RelativeLayout.
                layoutParams2.setMargins(left, bottom, 0, 0);
                view_tm.setLayoutParams(layoutParams2);

                tv_name.setText(info.name);
                // With an empty image the head keeps the layout's own drawable. The placeholder is
                // used only while Picasso loads a real URL.
                if(!TextUtils.isEmpty(info.image)){
                    Picasso.with(_context).load(info.image).placeholder(R.drawable.default_head_1).into(img_head);
                }

                tv_no.setText(String.valueOf(info.shirt));
                tv_no.setBackgroundResource(R.drawable.zhenrong_no_host_bg);

                // Each player's card and substitution markers are filled into this item's own
                // containers, keyed by info.id.
                setView_zhibo_zhenrong_tm_subs(layout_cards, layout_subs, info.id);

                layout_zhenrong_tm_host_start.addView(view_tm);
            }

            // Runs once, after every starter has been placed on the pitch.
            setView_zhibo_zhenrong_tm_subs_info();
        } else if (index_zhenrong_tm==2) {
            layout_zhenrong_tm_guest_start.removeAllViewsInLayout();

            // This branch requires raceViewInfo.lineupsInfo_guest to be non-null with a startList.
            tv_zhenxing_guest.setText(getResources().getString(R.string.race_detail_current_member)+" "+raceViewInfo.lineupsInfo_guest.description);
            layout_zhenrong_tm_guest_start.addView(tv_zhenxing_guest);

            int width=ScreenWidth-MarketUtils.dip2px(_context, 14);
            int height=(int)(width*1.44);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width, height);
            layout_zhenrong_tm_guest_start.setLayoutParams(layoutParams);

            PlayerInfo info;
            View view_tm;
            TextView tv_name;
            ImageView img_head;
            int left;
            int bottom;
            TextView tv_no;
            LinearLayout layout_cards;
            LinearLayout layout_subs;
            for (int i = 0; i < raceViewInfo.lineupsInfo_guest.startList.size(); i++) {
                info=raceViewInfo.lineupsInfo_guest.startList.get(i);

                view_tm=inflater.inflate(R.layout.item_zhenrong_tm_sub, null);
                tv_name=(TextView) view_tm.findViewById(R.id.tv_name);
                img_head=(ImageView) view_tm.findViewById(R.id.img_head);
                tv_no=(TextView) view_tm.findViewById(R.id.tv_no);
                layout_cards=(LinearLayout) view_tm.findViewById(R.id.layout_cards);
                layout_subs=(LinearLayout) view_tm.findViewById(R.id.layout_subs);

                left=(int)(DoubleUtils.div(info.pos_left, 100)*width)-MarketUtils.dip2px(_context, 33);
                bottom=(int)(DoubleUtils.div(100-info.pos_bottom, 100)*height)-MarketUtils.dip2px(_context, 80);

                RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(left, bottom, 0, 0);
                view_tm.setLayoutParams(layoutParams2);

                tv_name.setText(info.name);
                if(!TextUtils.isEmpty(info.image)){
                    Picasso.with(_context).load(info.image).placeholder(R.drawable.default_head_1).into(img_head);
                }

                tv_no.setText(String.valueOf(info.shirt));
                tv_no.setBackgroundResource(R.drawable.zhenrong_no_guest_bg);

                setView_zhibo_zhenrong_tm_subs(layout_cards, layout_subs, info.id);

                layout_zhenrong_tm_guest_start.addView(view_tm);
            }

            setView_zhibo_zhenrong_tm_subs_info();
        }
    }

}
