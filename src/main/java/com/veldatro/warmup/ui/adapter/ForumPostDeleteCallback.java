/*
 * Finishes a post deletion started by ForumPostDeleteListener. Both success and a NOT_FOUND error
 * run onDeleted, which shows a toast, removes the post from the adapter's posts list and tells the
 * adapter's listener. Other errors go to the base class.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class ForumPostDeleteCallback extends ProgressCallback<Void> {

    final ForumPostDeleteListener owner;

    ForumPostDeleteCallback(ForumPostDeleteListener deleteListener, Context context) {
        super(context);
        owner = deleteListener;
    }

    @Override
    public void deliverSuccess(Void unused, Response response) {
        onDeleted();
    }

    @Override
    public void deliverError(ErrorResult error) {
        switch (error.getErrorCode()) {
            // already gone on the server, treat as deleted
            case NOT_FOUND:
                onDeleted();
                break;
            default:
                super.deliverError(error);
                break;
        }
    }

    private void onDeleted() {
        ToastHelper.getInstance(owner.adapter.context).show("帖子删除成功");
        // The adapter and the post are both reached through the owning delete listener, so this
        // callback holds no post reference of its own.
        owner.adapter.posts.remove(owner.post);
        // The listener is optional, so the change notice is sent only when one has been set.
        if (owner.adapter.listener != null) {
            owner.adapter.listener.onPostChanged();
        }
    }
}
