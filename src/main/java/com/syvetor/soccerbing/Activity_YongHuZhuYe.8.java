package com.syvetor.soccerbing;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;

/**
 * The activity itself handles view clicks and the list's refresh and load-more callbacks, so it
 * must implement both interfaces' methods.
 */
public class Activity_YongHuZhuYe extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

	// Feed adapter; its two view holders look up the widgets of an item row.
	public class DongTaiAdapter extends SwipeRecyclerViewAdapter {

		public class ItemViewHolder extends RecyclerView.ViewHolder {

			public RelativeLayout layout_item;
			public ImageView img_userhead;
			public TextView tv_username,tv_time,tv_title,tv_content,tv_commont_cnt;
			public ImageView img_is_top,img_uservip,img_tupian;
			public ImageView img_operation;
			public TextView tv_bangdan;
			public LinearLayout layout_zhuanfapinglun,layout_zhuanfajingcai,layout_tongbu_race,layout_tupian;

			/**
			 * Each widget is looked up once here, so binding a recycled row needs no further
			 * lookups. If the row layout lacks one of these ids, that field stays null. If a
			 * widget has another type, the cast throws ClassCastException.
			 */
			public ItemViewHolder(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				layout_zhuanfapinglun = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
				layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);
			}
		}

		//专题的ViewHolder
		public class ItemViewHolder_zt extends RecyclerView.ViewHolder {

			public RelativeLayout layout_item;
			public ImageView img_pic;
			public TextView tv_title,tv_username,tv_time,tv_commont_cnt;
			public ImageView img_operation;

			public ItemViewHolder_zt(View itemView) {
				super(itemView);
				// These ids repeat those of ItemViewHolder. That works because each lookup
				// searches only this row's own view tree.
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
			}
		}
	}
}
