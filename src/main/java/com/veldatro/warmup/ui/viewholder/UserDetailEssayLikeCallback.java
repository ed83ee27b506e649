/*
 * Records a like on an essay post and updates its like icon and label once the request ends.
 * Success goes through onLikeSucceeded into applyLike with the returned EssayPostLike; a CONFLICT
 * error calls applyLike with an empty EssayPostLike and toasts that the post is already liked;
 * other errors go to ErrorHandlingCallback. applyLike changes the post only while doLike is null,
 * so the count never rises twice for one post object.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class UserDetailEssayLikeCallback extends ErrorHandlingCallback<EssayPostLike> {

    final UserDetailFooterPostViewHolder viewHolder;

    final EssayPost post;

    final ImageView imageView;

    final TextView textView;

    UserDetailEssayLikeCallback(UserDetailFooterPostViewHolder viewHolder, Context context, EssayPost post, ImageView imageView, TextView textView) {
        super(context);
        this.viewHolder = viewHolder;
        this.post = post;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void success(EssayPostLike essayPostLike, Response response) {
        onLikeSucceeded(essayPostLike, response);
    }

    public void onLikeSucceeded(EssayPostLike essayPostLike, Response response) {
        applyLike(essayPostLike);
    }

    @Override
    public void handleError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            // A conflict still flips the post to liked locally, matching what the toast says.
            case CONFLICT:
                applyLike(new EssayPostLike());
                ToastHelper.getInstance(viewHolder.activity).show("已经喜欢过啦");
                break;
            default:
                super.handleError(errorResult);
                break;
        }
    }

    private void applyLike(EssayPostLike essayPostLike) {
        if (post.getDoLike() == null) {
            post.setDoLike(essayPostLike);
            // E.g. likeCount 2 becomes 3, and the label reads 3 人喜欢 if the views still belong to
            // this post.
            post.setLikeCount(post.getLikeCount() + 1);
            // only touch the views if they are still bound to this post
            if (post.getId().equals(imageView.getTag(R.id.key_view_tag))) {
                textView.setText(post.getLikeCount() + " 人喜欢");
                imageView.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }
        }
    }

}
