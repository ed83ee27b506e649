/*
 * Applies the outcome of a warm request on a text post to the post model and its icon and label. A
 * success passes the returned TextPostWarm through onWarmSucceeded into applyWarm; a CONFLICT
 * error runs applyWarm with an empty TextPostWarm and shows an already-liked toast; any other
 * error goes to ErrorHandlingCallback. applyWarm acts only while the post's doWarm is null, so a
 * later success or conflict for the same post object changes nothing.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class PostTextWarmCallback extends ErrorHandlingCallback<TextPostWarm> {

    final PostTextHeaderViewHolder viewHolder;

    final TextPost post;

    final ImageView imageView;

    final TextView textView;

    PostTextWarmCallback(PostTextHeaderViewHolder viewHolder, Context context, TextPost post, ImageView imageView, TextView textView) {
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
            // Treated as already warmed: the views switch to the warmed look and the toast tells
            // the user so.
            case CONFLICT:
                applyWarm(new TextPostWarm());
                ToastHelper.getInstance(viewHolder.getActivity()).show("已经喜欢过啦");
                break;
            default:
                super.handleError(errorResult);
        }
    }

    private void applyWarm(TextPostWarm textPostWarm) {
        if (post.getDoWarm() == null) {
            post.setDoWarm(textPostWarm);
            // The count goes up by one, e.g. 4 becomes 5 and the label below reads 5人喜欢.
            post.setWarmCount(post.getWarmCount() + 1);
            imageView.setImageResource(R.drawable.post_ic_like_light_48dp);
            textView.setTextColor(viewHolder.getActivity().getResources().getColor(R.color.color_accent));
            textView.setText(post.getWarmCount() + "人喜欢");
            Intent intent = new Intent();
            intent.putExtra("postId", post.getId());
            // Sets RESULT_OK with the post id on the holder's activity, so the activity it returns
            // to receives which post changed in onActivityResult.
            viewHolder.getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

}
