/*
 * Applies the server's reply to liking an essay post to the post model and, while the row still
 * shows that post, to the row. Success hands the returned like to applyLike. A CONFLICT error is
 * taken to mean an existing like, so applyLike runs with an empty like and a toast says it was
 * already liked. Other errors go to the base class.
 */
package com.veldatro.warmup.ui.adapter;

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

class EssayPostLikeCallback extends ErrorHandlingCallback<EssayPostLike> {

    final ForumPostAdapter adapter;
    final EssayPost post;
    final ImageView imageView;
    final TextView textView;

    /**
     * The row's views are captured when the request starts, but the row may be rebound to another
     * post before the reply arrives.
     */
    EssayPostLikeCallback(ForumPostAdapter postAdapter, Context context, EssayPost essayPost, ImageView imageView, TextView textView) {
        super(context);
        adapter = postAdapter;
        post = essayPost;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void success(EssayPostLike essayPostLike, Response response) {
        onLikeSuccess(essayPostLike, response);
    }

    public void onLikeSuccess(EssayPostLike essayPostLike, Response response) {
        applyLike(essayPostLike);
    }

    @Override
    public void handleError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case CONFLICT:
                applyLike(new EssayPostLike());
                ToastHelper.getInstance(adapter.context).show("已经喜欢过啦");
                break;
            default:
                super.handleError(error);
                break;
        }
    }

    private void applyLike(EssayPostLike essayPostLike) {
        // A post that already holds a like is left alone, so duplicate replies count only once:
        // likeCount 4 becomes 5, and a second call keeps it at 5.
        if (post.getDoLike() == null) {
            post.setDoLike(essayPostLike);
            post.setLikeCount(post.getLikeCount() + 1);
            // The image view's tag holds the id of the post the row now shows; on a mismatch only
            // the model changes.
            if (post.getId().equals(imageView.getTag(R.id.key_view_tag))) {
                textView.setText(post.getLikeCount() + " 人喜欢");
                imageView.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }
        }
    }
}
