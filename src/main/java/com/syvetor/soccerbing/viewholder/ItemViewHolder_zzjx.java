/*
 * Caches references to the child views of one RecyclerView row, so binding code can update them
 * for each position with no further tree search. The constructor resolves each id once against the
 * passed row view and keeps the result in a public field. This holder looks up the most ids of the
 * holders shown. Only this holder looks up tv_live and layout_bifen.
 */
package com.syvetor.soccerbing.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.R;

public class ItemViewHolder_zzjx extends RecyclerView.ViewHolder {

    /**
     * layout_leagueName is a LinearLayout here, as in ItemViewHolder_jjks but not in
     * ItemViewHolder_yjjs, so a row layout shared between those holders would fail the cast in one
     * of them.
     */
    public LinearLayout layout_sub, layout_stat, layout_leagueName, layout_info;
    public LinearLayout layout_bifen;

    public RelativeLayout layout_group_tap, layout_shijianzhou;

    public LinearLayout layout_isShow;

    public TextView tv_leagueName, tv_time, tv_hp, tv_gp, tv_live, tv_chupan, tv_hg, tv_gg, tv_hc, tv_gc, tv_hr, tv_hy, tv_gr, tv_gy, tv_hn, tv_gn, tv_comment_count, tv_jingcai_type;

    public ImageView img_country, img_stat, img_live_video, img_fenxi, img_isShow;

    public View view_line;

    public ItemViewHolder_zzjx(View itemView) {
        super(itemView);

        // Each findViewById call searches itemView and its descendants and returns null for an id
        // the layout lacks. The result is cast to the field's type, so a mismatched view type
        // throws ClassCastException here rather than at bind time.
        layout_sub = itemView.findViewById(R.id.layout_sub);
        layout_group_tap = itemView.findViewById(R.id.layout_group_tap);

        layout_leagueName = itemView.findViewById(R.id.layout_leagueName);
        tv_leagueName = itemView.findViewById(R.id.tv_leagueName);
        img_country = itemView.findViewById(R.id.img_country);
        tv_time = itemView.findViewById(R.id.tv_time);

        tv_hg = itemView.findViewById(R.id.tv_hg);
        tv_gg = itemView.findViewById(R.id.tv_gg);
        tv_hc = itemView.findViewById(R.id.tv_hc);
        tv_gc = itemView.findViewById(R.id.tv_gc);

        layout_stat = itemView.findViewById(R.id.layout_stat);

        img_stat = itemView.findViewById(R.id.img_stat);

        tv_hn = itemView.findViewById(R.id.tv_hn);
        tv_hr = itemView.findViewById(R.id.tv_hr);
        tv_hy = itemView.findViewById(R.id.tv_hy);

        tv_gn = itemView.findViewById(R.id.tv_gn);
        tv_gr = itemView.findViewById(R.id.tv_gr);
        tv_gy = itemView.findViewById(R.id.tv_gy);

        tv_chupan = itemView.findViewById(R.id.tv_chupan);
        tv_live = itemView.findViewById(R.id.tv_live);

        layout_shijianzhou = itemView.findViewById(R.id.layout_shijianzhou);
        layout_bifen = itemView.findViewById(R.id.layout_bifen);

        tv_hp = itemView.findViewById(R.id.tv_hp);
        tv_gp = itemView.findViewById(R.id.tv_gp);

        img_live_video = itemView.findViewById(R.id.img_live_video);

        tv_comment_count = itemView.findViewById(R.id.tv_comment_count);

        img_fenxi = itemView.findViewById(R.id.img_fenxi);

        tv_jingcai_type = itemView.findViewById(R.id.tv_jingcai_type);
        layout_isShow = itemView.findViewById(R.id.layout_isShow);
        img_isShow = itemView.findViewById(R.id.img_isShow);

        layout_info = itemView.findViewById(R.id.layout_info);
        view_line = itemView.findViewById(R.id.view_line);
    }
}
