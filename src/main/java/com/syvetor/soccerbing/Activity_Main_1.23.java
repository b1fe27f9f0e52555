package com.syvetor.soccerbing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.DiaryInfo;
import com.syvetor.soccerbing.model.DiaryInfo_Total;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_ad;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_jjks;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_yjjs;
import com.syvetor.soccerbing.viewholder.ItemViewHolder_zzjx;
import java.util.Vector;

public class Activity_Main_1 extends Activity implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {
    private Vector<DiaryInfo_Total> diaryInfoVec_shoucang_show;
    private String quan;
    private String wei;


    /**
     * Adapter over diaryInfoVec_shoucang_show. The last adapter position is kept for a footer
     * slot, and every other position maps directly to the vector entry at the same index.
     */
    public class MyFavAdapter extends SwipeRecyclerViewAdapter {

        @Override
        public int GetItemCount() {
            return diaryInfoVec_shoucang_show.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer slot. It returns -1 (an empty placeholder) when not
            // full screen, or 1 (the refresh footer) when full screen.
            if (!isFullScreen && position + 1 == getItemCount()) {
                return -1;
            } else if (isFullScreen && position + 1 == getItemCount()) {
                return 1;
            } else {
                DiaryInfo_Total diaryInfo_total = diaryInfoVec_shoucang_show.get(position);
                int viewType;
                // type and status are both called with equals, so neither may be null.
                if (diaryInfo_total.type.equals("score")) {
                    DiaryInfo diaryInfo = diaryInfo_total.diaryInfo;

                    if (diaryInfo.status.equals(quan)) {
                        viewType = 10;
                    } else if (diaryInfo.status.equals(wei)) {
                        viewType = 11;
                    } else {
                        viewType = 12;
                    }
                } else if (diaryInfo_total.type.equals("picture")) {
                    //广告
                    viewType = 13;
                } else {
                    // Any type other than "score" or "picture" reuses view type 10.
                    viewType = 10;
                }
                return viewType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // The view is inflated without a parent, so the XML root's layout params are not
                // applied. The next line sets full width and wrap-content height instead.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The new footer holder is stored in footerHolder, replacing any earlier one.
                footerHolder = new SwipeRecyclerViewAdapter.FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == -1) {
                return new SwipeRecyclerViewAdapter.NullViewHolder(new TextView(parent.getContext()));
            } else if (viewType == 10) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_yjjs_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_yjjs(view);
            } else if (viewType == 11) {
                //即将开赛
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_jjks_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_jjks(view);
            } else if (viewType == 12) {
                //正在进行
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_race_zzjx_new_1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_zzjx(view);
            } else if (viewType == 13) {
                //广告
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder_ad(view);
            } else {
                // A view type not produced by getItemViewType yields null.
                return null;
            }
        }

    }


}
