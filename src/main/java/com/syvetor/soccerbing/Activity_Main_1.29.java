package com.syvetor.soccerbing;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewpager.widget.ViewPager;
import com.syvetor.soccerbing.model.DongTaiInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener,SwipeRecyclerView.OnRefreshAndLoadListener{
    private Vector<DongTaiInfo> dongtaiInfoVec_guanfang;

	public class DongTaiGuanFangAdapter extends SwipeRecyclerViewAdapter{
		private Context context;
        /**
         * Item types 10 and 11 stay distinct from the footer (1) and placeholder (-1) values so
         * the type checks cannot collide.
         */
        protected final static int TYPE_ITEM = 10;
		protected final static int TYPE_ITEM_1 = 11;
		private LayoutInflater _mInflater;
		private final static int TYPE_NULL = -1;
		private final static int TYPE_FOOTER=1;

		public DongTaiGuanFangAdapter(){
			context = Activity_Main_1.this;
			_mInflater = LayoutInflater.from(Activity_Main_1.this);
		}

		@Override
		public int GetItemCount() {
			// Counts only the stored entries; the list must be non-null before the adapter is
			// asked for its size.
			return dongtaiInfoVec_guanfang.size();
		}

		// The last position is the footer in full-screen mode, otherwise an empty placeholder
		@Override
		public int getItemViewType(int position) {
			int type = TYPE_ITEM;
			// Both branches test the same last-position condition, so exactly one adapter slot is
			// reserved at the end and every earlier position is read from dongtaiInfoVec_guanfang
			// by the same index.
			if (!isFullScreen && position + 1 == getItemCount()) {
				type = TYPE_NULL;
			}else if(isFullScreen && position + 1 == getItemCount()){
				type = TYPE_FOOTER;
			}else{
				DongTaiInfo dongtaiInfo = dongtaiInfoVec_guanfang.get(position);
				// new_editor == 1 wins over is_zhuanti, so an entry with both flags set still gets
				// the plain item layout.
				if (dongtaiInfo.new_editor == 1) {
					type = TYPE_ITEM;
				} else if (dongtaiInfo.is_zhuanti==1) {
					type = TYPE_ITEM_1;
				} else {
					type = TYPE_ITEM;
				}
			}
			return type;
		}

		@Override
		public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			if(viewType==TYPE_FOOTER){
				// Inflating with a null parent drops the root's layout_ attributes, so full width
				// and wrapped height are set explicitly here and in the item branches below.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// The footer holder is kept in footerHolder as well as returned.
				footerHolder = new FooterViewHolder(view);
				return footerHolder;
			}else if(viewType==TYPE_NULL){
				// The placeholder is a bare TextView with no text, so the last slot shows nothing
				// when not in full-screen mode.
				return new NullViewHolder(new TextView(parent.getContext()));
			}else if(viewType==TYPE_ITEM_1){
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai_zhuanti, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder_zt(view);
			}else{
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongtai, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				return new ItemViewHolder(view);
			}
		}
	}

	public ViewPager viewpager_lunbo;

	public class DongTaiMeAdapter extends SwipeRecyclerViewAdapter{

		public class ItemViewHolder_lunbo extends ViewHolder {

	        public ItemViewHolder_lunbo(View itemView) {
	            super(itemView);
	            // This writes the outer activity's field, so after several carousel holders are
	            // created it refers only to the most recent one's pager.
	            viewpager_lunbo = (ViewPager) itemView.findViewById(R.id.viewpager);
	        }
	    }

		public class ItemViewHolder_ad extends ViewHolder {
			public ImageView img_ad;
			public ImageView img_ad_close;

			public ItemViewHolder_ad(View itemView) {
				super(itemView);

				img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
				img_ad_close = (ImageView) itemView.findViewById(R.id.img_ad_close);
			}

		}

		public class ItemViewHolder extends ViewHolder {
			public ImageView img_toutiao;
			public RelativeLayout layout_item;
			public ImageView img_userhead;
			public ImageView img_uservip;
			public TextView tv_username;
			public ImageView img_is_top;
			public TextView tv_time;
			public TextView tv_title;
			public TextView tv_content;
			public ImageView img_tupian;
			public TextView tv_commont_cnt;
			public ImageView img_operation;

			public LinearLayout layout_zhuanfapinglun;
			public LinearLayout layout_zhuanfajingcai;
			public TextView tv_bangdan;
			
			public LinearLayout layout_tongbu_race;
			public LinearLayout layout_tupian;


			public ItemViewHolder(View itemView) {
				super(itemView);

				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_userhead = (ImageView) itemView.findViewById(R.id.img_userhead);
				img_uservip = (ImageView) itemView.findViewById(R.id.img_uservip);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				img_is_top = (ImageView) itemView.findViewById(R.id.img_is_top);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				img_tupian = (ImageView) itemView.findViewById(R.id.img_tupian);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);

				layout_zhuanfapinglun = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfapinglun);
				layout_zhuanfajingcai = (LinearLayout) itemView.findViewById(R.id.layout_zhuanfajingcai);
				tv_bangdan = (TextView) itemView.findViewById(R.id.tv_bangdan);
				layout_tongbu_race = (LinearLayout) itemView.findViewById(R.id.layout_tongbu_race);
				layout_tupian = (LinearLayout) itemView.findViewById(R.id.layout_tupian);

			}
		}

		public class ItemViewHolder_zt extends ViewHolder {
			 public RelativeLayout layout_item;
			 public ImageView img_pic;
			 public TextView tv_title;
			 public TextView tv_summary;
			 public TextView tv_username;
			 public TextView tv_time;
			 public TextView tv_commont_cnt;
			 public ImageView img_operation;

			 public ItemViewHolder_zt(View itemView) {
				super(itemView);
				layout_item = (RelativeLayout) itemView.findViewById(R.id.layout_item);
				img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
	            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
				tv_summary = (TextView) itemView.findViewById(R.id.tv_summary);
				tv_username = (TextView) itemView.findViewById(R.id.tv_username);
				tv_time = (TextView) itemView.findViewById(R.id.tv_time);
				tv_commont_cnt = (TextView) itemView.findViewById(R.id.tv_commont_cnt);
				img_operation = (ImageView) itemView.findViewById(R.id.img_operation);
			 }
		}
	}


}
