/*
 * Caches references to the child views of one RecyclerView row, so an adapter can fill them on
 * each bind without walking the view tree again. All lookups happen once, in the constructor,
 * against the row view passed in. The fields are public and are read directly by the binding code.
 * Any id missing from the inflated layout leaves its field null, so the row layout must contain
 * every id looked up here.
 */
package com.syvetor.soccerbing.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.R;

public class ItemViewHolder_jjks extends RecyclerView.ViewHolder {

    /**
     * These fields are set only in the constructor, but they are not final, so other code can
     * still reassign them.
     */
    public LinearLayout layout_sub, layout_stat, layout_leagueName, layout_info;

    public RelativeLayout layout_group_tap;
    public LinearLayout layout_isShow;

    public TextView tv_leagueName, tv_stat, tv_hn, tv_gn, tv_hp, tv_gp, tv_chupan, tv_time, tv_comment_count, tv_jingcai_type;
    public ImageView img_country, img_stat, img_fenxi, img_live_video, img_isShow;
    public View view_line;

    public ItemViewHolder_jjks(View itemView) {
        super(itemView);

        // findViewById searches itemView and its descendants; if an id appears more than once in
        // the row, only the first match found is kept.
        layout_sub = itemView.findViewById(R.id.layout_sub);
        layout_group_tap = itemView.findViewById(R.id.layout_group_tap);

        layout_leagueName = itemView.findViewById(R.id.layout_leagueName);
        tv_leagueName = itemView.findViewById(R.id.tv_leagueName);
        img_country = itemView.findViewById(R.id.img_country);

        tv_stat = itemView.findViewById(R.id.tv_stat);
        layout_stat = itemView.findViewById(R.id.layout_stat);

        img_stat = itemView.findViewById(R.id.img_stat);
        img_live_video = itemView.findViewById(R.id.img_live_video);

        tv_hn = itemView.findViewById(R.id.tv_hn);
        tv_gn = itemView.findViewById(R.id.tv_gn);

        tv_hp = itemView.findViewById(R.id.tv_hp);
        tv_gp = itemView.findViewById(R.id.tv_gp);

        tv_chupan = itemView.findViewById(R.id.tv_chupan);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment_count = itemView.findViewById(R.id.tv_comment_count);

        img_fenxi = itemView.findViewById(R.id.img_fenxi);

        tv_jingcai_type = itemView.findViewById(R.id.tv_jingcai_type);
        layout_isShow = itemView.findViewById(R.id.layout_isShow);
        img_isShow = itemView.findViewById(R.id.img_isShow);

        layout_info = itemView.findViewById(R.id.layout_info);
        view_line = itemView.findViewById(R.id.view_line);
    }
}
