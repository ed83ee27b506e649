/*
 * Applies the server's reply to warming a text post to the post model and, while the row still
 * shows that post, to the row. Success hands the returned warm to applyWarm. A CONFLICT error is
 * taken to mean an existing warm, so applyWarm runs with an empty warm and a toast says it was
 * already liked. Other errors go to the base class.
 */
package com.veldatro.warmup.ui.adapter;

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

class TextPostWarmCallback extends ErrorHandlingCallback<TextPostWarm> {

    final ForumPostAdapter adapter;
    final TextPost post;
    final ImageView imageView;
    final TextView textView;

    /**
     * The row's views are captured when the request starts, but the row may be rebound to another
     * post before the reply arrives.
     */
    TextPostWarmCallback(ForumPostAdapter postAdapter, Context context, TextPost textPost, ImageView imageView, TextView textView) {
        super(context);
        adapter = postAdapter;
        post = textPost;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void success(TextPostWarm textPostWarm, Response response) {
        onWarmSuccess(textPostWarm, response);
    }

    public void onWarmSuccess(TextPostWarm textPostWarm, Response response) {
        applyWarm(textPostWarm);
    }

    @Override
    public void handleError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case CONFLICT:
                applyWarm(new TextPostWarm());
                ToastHelper.getInstance(adapter.context).show("已经喜欢过啦");
                break;
            default:
                super.handleError(error);
                break;
        }
    }

    private void applyWarm(TextPostWarm textPostWarm) {
        // A post that already holds a warm is left alone, so duplicate replies count only once:
        // warmCount 7 becomes 8, and a second call keeps it at 8.
        if (post.getDoWarm() == null) {
            post.setDoWarm(textPostWarm);
            post.setWarmCount(post.getWarmCount() + 1);
            // The image view's tag holds the id of the post the row now shows; on a mismatch only
            // the model changes.
            if (post.getId().equals(imageView.getTag(R.id.key_view_tag))) {
                textView.setText(post.getWarmCount() + " 人喜欢");
                imageView.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
            }
        }
    }
}
