/*
 * Caches the child views of a RecyclerView row, so an adapter can set their text, images and
 * visibility on each bind without repeated searches. The constructor looks up every id once in the
 * given row view. It stores each result in a public field that binding code reads directly.
 */
package com.syvetor.soccerbing.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.R;

public class ItemViewHolder_yjjs extends RecyclerView.ViewHolder {

    public LinearLayout layout_sub, layout_stat;

    /**
     * findViewById takes its return type from the field, so the views with these ids must really
     * be RelativeLayouts in the row layout. A LinearLayout there would throw ClassCastException
     * when the holder is built.
     */
    public RelativeLayout layout_group_tap, layout_leagueName, layout_shijianzhou;

    /**
     * A lookup whose id is absent from the row layout yields null, and nothing here checks for
     * that, so any binder touching such a field would fail.
     */
    public TextView tv_leagueName, tv_hn, tv_gn, tv_hp, tv_gp, tv_chupan, tv_time, tv_comment_count, tv_status, tv_hg, tv_gg, tv_hc, tv_gc, tv_hr, tv_hy, tv_gr, tv_gy, tv_jingcai_type;
    public ImageView img_country, img_stat;

    public ItemViewHolder_yjjs(View itemView) {
        super(itemView);

        layout_sub = itemView.findViewById(R.id.layout_sub);
        layout_group_tap = itemView.findViewById(R.id.layout_group_tap);

        layout_leagueName = itemView.findViewById(R.id.layout_leagueName);
        tv_leagueName = itemView.findViewById(R.id.tv_leagueName);
        img_country = itemView.findViewById(R.id.img_country);

        layout_stat = itemView.findViewById(R.id.layout_stat);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_hg = itemView.findViewById(R.id.tv_hg);
        tv_gg = itemView.findViewById(R.id.tv_gg);
        tv_hc = itemView.findViewById(R.id.tv_hc);
        tv_gc = itemView.findViewById(R.id.tv_gc);

        img_stat = itemView.findViewById(R.id.img_stat);

        tv_hn = itemView.findViewById(R.id.tv_hn);
        tv_hr = itemView.findViewById(R.id.tv_hr);
        tv_hy = itemView.findViewById(R.id.tv_hy);
        tv_gn = itemView.findViewById(R.id.tv_gn);
        tv_gr = itemView.findViewById(R.id.tv_gr);
        tv_gy = itemView.findViewById(R.id.tv_gy);

        tv_chupan = itemView.findViewById(R.id.tv_chupan);
        tv_time = itemView.findViewById(R.id.tv_time);
        layout_shijianzhou = itemView.findViewById(R.id.layout_shijianzhou);

        tv_hp = itemView.findViewById(R.id.tv_hp);
        tv_gp = itemView.findViewById(R.id.tv_gp);
        tv_comment_count = itemView.findViewById(R.id.tv_comment_count);

        tv_jingcai_type = itemView.findViewById(R.id.tv_jingcai_type);
    }
}
