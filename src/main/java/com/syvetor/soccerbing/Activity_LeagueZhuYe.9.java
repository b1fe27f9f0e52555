package com.syvetor.soccerbing;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;

/**
 * This activity is the listener for the SwipeRecyclerView's refresh and load callbacks and for
 * click events.
 */
public class Activity_LeagueZhuYe extends ActivityBase
        implements SwipeRecyclerView.OnRefreshAndLoadListener, View.OnClickListener {

    // Adapter for the dynamic feed; its view holders bind the item layout views.
    public class DongTaiAdapter extends SwipeRecyclerViewAdapter {





        /**
         * Holds one item row's views, found once when the holder is created, so a recycled row is
         * rebound without new lookups.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout_item;
            public ImageView img_userhead;
            public TextView tv_username;
            public ImageView img_is_top;
            public TextView tv_time;
            public TextView tv_title;

            public TextView tv_content;
            public ImageView img_tupian;
            public TextView tv_commont_cnt;
            public ImageView img_operation;
            public ImageView img_uservip;
            public ImageView img_toutiao;
            public TextView tv_bangdan;
            public LinearLayout layout_tongbu_race,layout_zhuanfapinglun,layout_zhuanfajingcai;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Each cast assumes the view with that id in the inflated layout has that type, or
                // it throws ClassCastException. An id absent from the layout leaves the field
                // null.
                layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);

                img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);
                img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);

                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
                tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
                img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
                img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);

                img_toutiao = (ImageView) itemView.findViewById(R.id.img_toutiao);
                tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);

                // Any of these three layouts missing from the item layout stays null, so check
                // them before use.
                layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
                layout_zhuanfapinglun=(LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
                layout_zhuanfajingcai=(LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
            }
        }


        /**
         * Second row type with fewer views. It reuses several ids of ItemViewHolder with the same
         * view types, so those fields are filled the same way.
         */
        public class ItemViewHolder_zt extends RecyclerView.ViewHolder {
            public RelativeLayout layout_item;
            public ImageView img_pic;
            public TextView tv_title;
            public TextView tv_username;
            public TextView tv_time;
            public TextView tv_commont_cnt;
            public ImageView img_operation;

            public ItemViewHolder_zt(View itemView) {
                super(itemView);
                layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);;
                img_pic = (ImageView) itemView.findViewById(R.id.img_pic);;
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);;
                tv_username = (TextView) itemView.findViewById(R.id.tv_username);;
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);;
                tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);;
                img_operation = (ImageView) itemView.findViewById(R.id.img_operation);;
            }
        }
    }

}
