/*
 * On a successful essay post, clears the saved title and content draft, returns the new post to
 * the calling activity and opens it. The order matters: draftLoaded is reset first, and the result
 * intent is set before finish so that the caller receives it. PostActivity is launched last.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import json.GsonProvider;
import app.prefs.ForumDraftStore;
import retrofit.client.Response;

/**
 * 创建文章回调
 */
class CreatePostEssayCallback extends ProgressCallback<ForumPost> {

    final CreatePostEssayActivity activity;

    CreatePostEssayCallback(CreatePostEssayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(ForumPost forumPost, Response response) {
        // 清除草稿
        activity.draftLoaded = false;
        ForumDraftStore.setEssayTitle(activity, null);
        ForumDraftStore.setEssayContent(activity, null);

        ToastHelper.getInstance(activity).show("发帖成功");
        // 通知调用者
        Intent intent = new Intent();
        // The post is serialised with the shared Gson instance under the post key, so the caller
        // has to parse it back as a ForumPost.
        intent.putExtra("post", GsonProvider.gson.toJson(forumPost, ForumPost.class));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // 跳转到帖子位置
        PostActivity.startWithPost(activity, forumPost);
    }

}
