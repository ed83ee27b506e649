/*
 * Applies the outcome of a like request to one essay post and to its like icon and label. A
 * successful body and a CONFLICT error both go through applyLike. applyLike acts only while the
 * post has no like yet, so the count for this callback's post rises at most once. Any other error
 * goes to the base handler.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class EssayLikeCallback extends ErrorHandlingCallback {

    final PostEssayHeaderViewHolder holder;

    final EssayPost post;

    final ImageView icon;

    final TextView label;

    EssayLikeCallback(PostEssayHeaderViewHolder holder, Context context, EssayPost post, ImageView icon, TextView label) {
        super(context);
        this.holder = holder;
        this.post = post;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void success(Object o, Response response) {
        // Expects the response body to be an EssayPostLike; any other type fails the cast.
        applyLikeResponse((EssayPostLike) o, response);
    }

    public void applyLikeResponse(EssayPostLike like, Response response) {
        applyLike(like);
    }

    @Override
    public void handleError(ErrorResult resp) {
        switch (resp.getErrorCode()) {
            case CONFLICT:
                // A conflict means the like already exists, so an empty like object marks the post
                // liked locally and a toast reports it.
                applyLike(new EssayPostLike());
                ToastHelper.getInstance(holder.getActivity()).show("已经喜欢过啦");
                break;
            default:
                super.handleError(resp);
        }
    }

    private void applyLike(EssayPostLike like) {
        if (post.getDoLike() == null) {
            post.setDoLike(like);
            post.setLikeCount(post.getLikeCount() + 1);

            icon.setImageResource(R.drawable.post_ic_like_light_48dp);
            label.setTextColor(holder.getActivity().getResources().getColor(R.color.color_accent));
            // Example: a count of 4 becomes 5, and the label reads 5人喜欢 in the accent color.
            label.setText(post.getLikeCount() + "人喜欢");

            Intent intent = new Intent();
            intent.putExtra("postId", post.getId());
            // Returns RESULT_OK with the post id, so the calling screen can tell which post
            // changed.
            holder.getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
