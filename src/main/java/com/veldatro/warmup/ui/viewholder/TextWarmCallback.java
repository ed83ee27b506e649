/*
 * Handles the server's answer to warming a text post from a user detail footer row. A success, or
 * a CONFLICT error for a post that was already warmed, records the warm on the post and raises its
 * count. If the row's views still show that post, it also updates the label and the icon. Every
 * other error goes to the base handler.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class TextWarmCallback extends ErrorHandlingCallback<TextPostWarm> {

    final UserDetailFooterPostViewHolder viewHolder;

    final TextPost post;

    final ImageView imageView;

    final TextView textView;

    TextWarmCallback(UserDetailFooterPostViewHolder viewHolder, Context context, TextPost post, ImageView imageView, TextView textView) {
        super(context);
        this.viewHolder = viewHolder;
        this.post = post;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void success(TextPostWarm textPostWarm, Response response) {
        onWarmSucceeded(textPostWarm, response);
    }

    public void onWarmSucceeded(TextPostWarm textPostWarm, Response response) {
        applyWarm(textPostWarm);
    }

    @Override
    public void handleError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            case CONFLICT:
                // An empty TextPostWarm is stored so that getDoWarm is no longer null and the post
                // is not counted again.
                applyWarm(new TextPostWarm());
                ToastHelper.getInstance(viewHolder.activity).show("已经喜欢过啦");
                break;
            default:
                super.handleError(errorResult);
        }
    }

    private void applyWarm(TextPostWarm textPostWarm) {
        // Only the first warm counts: once doWarm is set, a later reply leaves the count alone, so
        // a count of 4 stays 4 instead of becoming 5.
        if (post.getDoWarm() == null) {
            post.setDoWarm(textPostWarm);
            post.setWarmCount(post.getWarmCount() + 1);
            // only touch the views if they are still bound to this post
            if (post.getId().equals(imageView.getTag(R.id.key_view_tag))) {
                // For example, a count of 4 becomes 5 and the label reads "5 人喜欢".
                textView.setText(post.getWarmCount() + " 人喜欢");
                imageView.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }
        }
    }

}
