package com.veldatro.warmup.ui.viewholder;

/**
 * Must run after layoutPic is laid out, since before that getWidth() is 0 and so is the height.
 * Width 1080 gives 607.5, cut to 607.
 */
class LayoutPicResizer implements Runnable {

    final UserDetailFooterPostViewHolder viewHolder;

    LayoutPicResizer(UserDetailFooterPostViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        // keep the picture area at a 16:9 ratio of its width
        viewHolder.layoutPic.getLayoutParams().height = (int) (viewHolder.layoutPic.getWidth() * 0.5625f);
        // Changing the params field in place does not relayout by itself; this applies the new
        // height.
        viewHolder.layoutPic.requestLayout();
    }
    
}
