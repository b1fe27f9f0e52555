/*
 * Caches the img_ad image view of a RecyclerView row, so binding code can reach it without
 * searching the row's view tree again.
 */
package com.syvetor.soccerbing.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.R;

public class ItemViewHolder_ad extends RecyclerView.ViewHolder {

    public ImageView img_ad;

    public ItemViewHolder_ad(View itemView) {
        super(itemView);

        img_ad = itemView.findViewById(R.id.img_ad);
    }
}
