package com.syvetor.soccerbing;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.soccerbing.model.RaceViewInfo;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerView;
import com.syvetor.soccerbing.recyclerview.SwipeRecyclerViewAdapter;

public class Activity_RaceInfo_New_1 extends ActivityBase implements View.OnClickListener, SwipeRecyclerView.OnRefreshAndLoadListener {

    /**
     * Read by GetItemCount on every count request, so it must be assigned before the adapter is
     * queried with in-range selectors.
     */
    private RaceViewInfo raceViewInfo;
    /**
     * Valid values are 1 to 4. Any other value makes the list count 0.
     */
    private int index_siheyi = 1;
    /**
     * Valid values are 1 and 2. Any other value makes the list count 0.
     */
    private int siheyi_banquan = 1;

    public class SiHeYiAdapter extends SwipeRecyclerViewAdapter {
        /**
         * The three view types must stay distinct, since getItemViewType and
         * onCreateItemViewHolder branch on them.
         */
        private static final int TYPE_FOOTER = 1;
        protected static final int TYPE_ITEM = 10;
        private static final int TYPE_NULL = -1;
        /**
         * Bound to the enclosing activity, so the adapter lives no longer than it does.
         */
        private Context context = Activity_RaceInfo_New_1.this;

        @Override
        public int getItemViewType(int position) {

            // The last adapter position never shows a data item. It is a TYPE_FOOTER slot when
            // isFullScreen is set, and an empty TYPE_NULL placeholder otherwise. Every earlier
            // position is TYPE_ITEM.
            if (!isFullScreen && (position + 1) == getItemCount()) {
                return TYPE_NULL;
            }
            if (isFullScreen && (position + 1) == getItemCount()) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int GetItemCount() {

            // Picks the list by index_siheyi (1 to 4) and siheyi_banquan (1 for the plain list, 2
            // for the half_ list). Any value outside those ranges falls through to 0. raceViewInfo
            // and the chosen list must be non-null whenever both values are in range, or this
            // throws.
            if (index_siheyi == 1) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.spfBetSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_spfBetSPVec.size();
                }
            } else if (index_siheyi == 2) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.rangfenSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_rangfenSPVec.size();
                }
            } else if (index_siheyi == 3) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.daxiaoSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_daxiaoSPVec.size();
                }
            } else if (index_siheyi == 4) {
                if (siheyi_banquan == 1) {
                    return raceViewInfo.cornerSPVec.size();
                } else if (siheyi_banquan == 2) {
                    return raceViewInfo.half_cornerSPVec.size();
                }
            }

            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // 这里加载底部加载更多的布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footer, null);
                // Inflating with a null root discards the layout params declared in the XML root,
                // so full width is set here instead.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The holder is kept in footerHolder as well as returned, and each new footer
                // holder replaces the previous one.
                footerHolder = new FooterViewHolder(view);
                return footerHolder;
            } else if (viewType == TYPE_NULL) {
                // A bare TextView fills the last slot when it should show nothing, so the position
                // still gets a holder.
                return new NullViewHolder(new TextView(parent.getContext()));


            } else {
                // 这里就是我们自定义的一个item的布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raceview_siheyi, null);
                // The null root drops the XML root's layout params, so width is forced to
                // MATCH_PARENT here.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // This is SiHeYiAdapter's own ItemViewHolder, not the one in ZhiBoAdapter.
                ItemViewHolder vh = new ItemViewHolder(view);
                return vh;

            }
        }


        /**
         * Child views are looked up once per holder. Any id missing from the inflated layout
         * leaves that field null.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout layout_sub;
            public TextView tv_1;
            public TextView tv_2;
            public TextView tv_3;
            public TextView tv_4;
            public TextView tv_5;
            public TextView tv_6;

            public ItemViewHolder(View itemView) {
                super(itemView);

                layout_sub = itemView.findViewById(R.id.layout_sub);
                tv_1 = itemView.findViewById(R.id.tv_1);
                tv_2 = itemView.findViewById(R.id.tv_2);
                tv_3 = itemView.findViewById(R.id.tv_3);
                tv_4 = itemView.findViewById(R.id.tv_4);
                tv_5 = itemView.findViewById(R.id.tv_5);
                tv_6 = itemView.findViewById(R.id.tv_6);

            }
        }

    }

    public class ZhiBoAdapter extends SwipeRecyclerViewAdapter {

        /**
         * Holder with a host block and a guest block, each filled from the same set of child ids.
         */
        public class ItemViewHolder_mvp extends RecyclerView.ViewHolder {

            public View layout_host;
            public ImageView img_head_host;
            public TextView tv_no_host;
            public TextView tv_name_host;
            public TextView tv_age_host;
            public TextView tv_birthday_host;
            public TextView tv_guoji_host;
            public TextView tv_shengao_host;
            public TextView tv_weizhi_host;
            public TextView tv_guanyongjiao_host;
            public TextView tv_jiaruqiudui_host;
            public TextView tv_hetongdaoqi_host;
            public TextView tv_shenjia_host;

            public View layout_guest;
            public ImageView img_head_guest;
            public TextView tv_no_guest;
            public TextView tv_name_guest;
            public TextView tv_age_guest;
            public TextView tv_birthday_guest;
            public TextView tv_guoji_guest;
            public TextView tv_shengao_guest;
            public TextView tv_weizhi_guest;
            public TextView tv_guanyongjiao_guest;
            public TextView tv_jiaruqiudui_guest;
            public TextView tv_hetongdaoqi_guest;
            public TextView tv_shenjia_guest;

            public ItemViewHolder_mvp(View itemView) {
                super(itemView);

                // The host and guest blocks reuse the same child ids, so each lookup is scoped to
                // its own container. Searching itemView directly would return the host's view for
                // both sides. A missing layout_host or layout_guest throws here.
                layout_host = itemView.findViewById(R.id.layout_host);
                img_head_host = (ImageView)layout_host.findViewById(R.id.img_head);
                tv_no_host = (TextView)layout_host.findViewById(R.id.tv_no);
                tv_name_host = (TextView)layout_host.findViewById(R.id.tv_name);
                tv_age_host = (TextView)layout_host.findViewById(R.id.tv_age);
                tv_birthday_host = (TextView)layout_host.findViewById(R.id.tv_birthday);
                tv_guoji_host = (TextView)layout_host.findViewById(R.id.tv_guoji);
                tv_shengao_host = (TextView)layout_host.findViewById(R.id.tv_shengao);
                tv_weizhi_host = (TextView)layout_host.findViewById(R.id.tv_weizhi);
                tv_guanyongjiao_host = (TextView)layout_host.findViewById(R.id.tv_guanyongjiao);
                tv_jiaruqiudui_host = (TextView)layout_host.findViewById(R.id.tv_jiaruqiudui);
                tv_hetongdaoqi_host = (TextView)layout_host.findViewById(R.id.tv_hetongdaoqi);
                tv_shenjia_host = (TextView)layout_host.findViewById(R.id.tv_shenjia);

                layout_guest = itemView.findViewById(R.id.layout_guest);
                img_head_guest = (ImageView)layout_guest.findViewById(R.id.img_head);
                tv_no_guest = (TextView)layout_guest.findViewById(R.id.tv_no);
                tv_name_guest = (TextView)layout_guest.findViewById(R.id.tv_name);
                tv_age_guest = (TextView)layout_guest.findViewById(R.id.tv_age);
                tv_birthday_guest = (TextView)layout_guest.findViewById(R.id.tv_birthday);
                tv_guoji_guest = (TextView)layout_guest.findViewById(R.id.tv_guoji);
                tv_shengao_guest = (TextView)layout_guest.findViewById(R.id.tv_shengao);
                tv_weizhi_guest = (TextView)layout_guest.findViewById(R.id.tv_weizhi);
                tv_guanyongjiao_guest = (TextView)layout_guest.findViewById(R.id.tv_guanyongjiao);
                tv_jiaruqiudui_guest = (TextView)layout_guest.findViewById(R.id.tv_jiaruqiudui);
                tv_hetongdaoqi_guest = (TextView)layout_guest.findViewById(R.id.tv_hetongdaoqi);
                tv_shenjia_guest = (TextView)layout_guest.findViewById(R.id.tv_shenjia);
            }
        }

        /**
         * Holder with host and guest blocks, each ending in its own layout_duizheng_info
         * container.
         */
        public class ItemViewHolder_coach extends RecyclerView.ViewHolder {

            public View layout_host;
            public ImageView img_head_host;
            public TextView tv_name_host;
            public TextView tv_age_host;
            public TextView tv_kaishizhijiao_host;
            public TextView tv_hetongdaoqi_host;
            public TextView tv_changjunjifen_host;
            public LinearLayout layout_duizheng_info_host;

            public View layout_guest;
            public ImageView img_head_guest;
            public TextView tv_name_guest;
            public TextView tv_age_guest;
            public TextView tv_kaishizhijiao_guest;
            public TextView tv_hetongdaoqi_guest;
            public TextView tv_changjunjifen_guest;
            public LinearLayout layout_duizheng_info_guest;

            public ItemViewHolder_coach(View itemView) {
                super(itemView);

                // Same scoping as the mvp holder: the shared ids only resolve to the right side
                // through layout_host and layout_guest.
                layout_host = itemView.findViewById(R.id.layout_host);
                img_head_host = (ImageView)layout_host.findViewById(R.id.img_head);
                tv_name_host = (TextView)layout_host.findViewById(R.id.tv_name);
                tv_age_host = (TextView)layout_host.findViewById(R.id.tv_age);
                tv_kaishizhijiao_host = (TextView)layout_host.findViewById(R.id.tv_kaishizhijiao);
                tv_hetongdaoqi_host = (TextView)layout_host.findViewById(R.id.tv_hetongdaoqi);
                tv_changjunjifen_host = (TextView)layout_host.findViewById(R.id.tv_changjunjifen);
                layout_duizheng_info_host = (LinearLayout)layout_host.findViewById(R.id.layout_duizheng_info);

                layout_guest = itemView.findViewById(R.id.layout_guest);
                img_head_guest = (ImageView)layout_guest.findViewById(R.id.img_head);
                tv_name_guest = (TextView)layout_guest.findViewById(R.id.tv_name);
                tv_age_guest = (TextView)layout_guest.findViewById(R.id.tv_age);
                tv_kaishizhijiao_guest = (TextView)layout_guest.findViewById(R.id.tv_kaishizhijiao);
                tv_hetongdaoqi_guest = (TextView)layout_guest.findViewById(R.id.tv_hetongdaoqi);
                tv_changjunjifen_guest = (TextView)layout_guest.findViewById(R.id.tv_changjunjifen);
                layout_duizheng_info_guest = (LinearLayout)layout_guest.findViewById(R.id.layout_duizheng_info);
            }
        }

        /**
         * Holds only the two side containers. The casts fail if either id is not a LinearLayout.
         */
        public class ItemViewHolder_miss extends RecyclerView.ViewHolder {

            public LinearLayout layout_host;
            public LinearLayout layout_guest;

            public ItemViewHolder_miss(View itemView) {
                super(itemView);

                layout_host = (LinearLayout) itemView.findViewById(R.id.layout_host);
                layout_guest = (LinearLayout) itemView.findViewById(R.id.layout_guest);
            }
        }

        /**
         * Holds a single layout_content container. The cast fails if that id is not a
         * LinearLayout.
         */
        public class ItemViewHolder_duibi extends RecyclerView.ViewHolder {

            public LinearLayout layout_content;

            public ItemViewHolder_duibi(View itemView) {
                super(itemView);

                layout_content = (LinearLayout) itemView.findViewById(R.id.layout_content);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public ImageView img_type;
            public TextView tv_content;
            public LinearLayout layout_item;

            public ItemViewHolder(View itemView) {
                super(itemView);

                img_type = (ImageView) itemView.findViewById(R.id.img_type);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            }
        }

        /**
         * Holds a single img_ad view.
         */
        public class ItemViewHolder_1 extends RecyclerView.ViewHolder {
            public ImageView img_ad;

            public ItemViewHolder_1(View itemView) {
                super(itemView);

                img_ad = (ImageView) itemView.findViewById(R.id.img_ad);
            }
        }

    }
}
