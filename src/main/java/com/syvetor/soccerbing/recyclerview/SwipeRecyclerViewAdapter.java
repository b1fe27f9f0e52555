package com.syvetor.soccerbing.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of the SwipeRecyclerView lists. A subclass gives its data rows through
 * GetItemCount, onCreateItemViewHolder and onBindItemViewHolder; one more row always follows
 * them. getItemViewType of the subclass makes that last row the load-more footer while
 * isFullScreen is set (the data rows reach past the list) and an empty NullViewHolder otherwise.
 */
public abstract class SwipeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Set by SwipeRecyclerView: true once the data rows no longer fit in the list. */
    public boolean isFullScreen = false;
    /** Set by SwipeRecyclerView.completeAllLoad: every page is loaded. */
    public boolean isComplete = false;
    /** The footer holder made last, so that the list can stop its spinner. */
    public FooterViewHolder footerHolder;

    /** The number of data rows, without the last row. */
    public abstract int GetItemCount();

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return GetItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    /** The load-more row, made from R.layout.refresh_footer; footerRiv is its RotateImageView. */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public RotateImageView footerRiv;

        public FooterViewHolder(View view) {
            super(view);
            footerRiv = findSpinner(view);
            footerHolder = this;
        }

        private RotateImageView findSpinner(View view) {
            if (view instanceof RotateImageView) {
                return (RotateImageView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    RotateImageView found = findSpinner(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }

    /** The empty last row shown while the data rows fit in the list. */
    public class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(View view) {
            super(view);
        }
    }
}
