/*
 * Plain RecyclerView holder around one item view; bindPosition has an empty body, so binding does
 * nothing here.
 */
package com.veldatro.warmup.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FeedViewHolder extends RecyclerView.ViewHolder {

    public FeedViewHolder(View itemView) {
        super(itemView);
    }

    public void bindPosition(int position) {

    }

}
