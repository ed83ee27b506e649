/*
 * Resizes an essay post's picture area to 9/16 of its current width and asks for a new layout
 * pass.
 */
package com.veldatro.warmup.ui.adapter;

class EssayPostPicSizeRunnable implements Runnable {

    final ForumPostAdapter.EssayPostViewHolder holder;

    EssayPostPicSizeRunnable(ForumPostAdapter.EssayPostViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void run() {
        // keep the picture area at a 16:9 aspect ratio
        holder.layoutPic.getLayoutParams().height  = (int) (holder.layoutPic.getWidth() * 0.5625f);
        // For example, width 1080 gives 607.5, which truncates to 607. requestLayout is needed
        // because changing the params alone does not remeasure the view.
        holder.layoutPic.requestLayout();
    }
}
