/*
 * Shows toasts, through the post adapter's activity, for the outcome of thanking a post reply. A
 * CONFLICT error gets its own toast, and every other error code keeps ErrorHandlingCallback's
 * handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumCommentThank;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class PostThankCallback extends ErrorHandlingCallback {
    final PostAdapter adapter;

    PostThankCallback(PostAdapter postAdapter, Context context) {
        super(context);
        this.adapter = postAdapter;
    }

    @Override
    public void success(Object o, Response response) {
        // The body is cast to ForumCommentThank, and any other type throws ClassCastException
        // here. onThankSuccess never reads the value.
        onThankSuccess((ForumCommentThank) o, response);
    }

    public void onThankSuccess(ForumCommentThank forumCommentThank, Response response) {
        ToastHelper.getInstance(this.adapter.activity).show("\u5df2\u6210\u529f\u8d5e\u6b64\u56de\u590d");
    }

    @Override
    public void handleError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case CONFLICT:
                ToastHelper.getInstance(this.adapter.activity).show("\u60a8\u5df2\u7ecf\u8d5e\u8fc7\u5566");
                return;
            default:
                super.handleError(result);
                return;
        }
    }
}
