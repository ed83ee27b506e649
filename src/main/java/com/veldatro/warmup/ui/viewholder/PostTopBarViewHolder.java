/*
 * Shows the reply counter in a post's top bar. Views are bound at construction and start in the
 * no-reply state. setReplyCount then switches between the icon and the counter text and keeps the
 * number for getReplyCount.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class PostTopBarViewHolder {

    @Bind(R.id.post_tv_comment_count)
    protected TextView tvCommentCount;

    @Bind(R.id.post_icon_no_reply)
    protected View iconNoReply;

    private int replyCount = 0;

    public PostTopBarViewHolder(View root) {
        ButterKnife.bind(this, root);

        tvCommentCount.setVisibility(View.GONE);
        iconNoReply.setVisibility(View.VISIBLE);
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;

        // A count of 0 or below shows the icon; a count of 4 hides it and shows 回复 4.
        iconNoReply.setVisibility(replyCount > 0 ? View.GONE : View.VISIBLE);
        tvCommentCount.setVisibility(replyCount > 0 ? View.VISIBLE : View.GONE);
        tvCommentCount.setText("回复 " + replyCount);
    }

    public int getReplyCount() {
        return replyCount;
    }
}
