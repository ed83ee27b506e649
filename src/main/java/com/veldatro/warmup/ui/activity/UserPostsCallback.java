/*
 * Fills UserDetailActivity's post footer from a user's post list, showing the first TextPost or
 * EssayPost found with the list length read from the response headers.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;

import java.util.List;

import net.ErrorHandlingCallback;
import net.ResponseHeaders;
import retrofit.client.Response;

class UserPostsCallback extends ErrorHandlingCallback {

    final UserDetailActivity activity;

    UserPostsCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        onPostsLoaded((List) result, response);
    }

    public void onPostsLoaded(List<ForumPost> posts, Response response) {
        // Show the first text or essay post; other post kinds are skipped.
        for (ForumPost post : posts) {
            if (post instanceof TextPost || post instanceof EssayPost) {
                activity.footerPostHolder.showPost(post, ResponseHeaders.getListLength(response));
                // Returning here keeps later matches from replacing the first one.
                return;
            }
        }
        // Reached when the list is empty or holds neither kind; for example, a list of only other
        // post kinds gives null here, still with the header length.
        activity.footerPostHolder.showPost(null, ResponseHeaders.getListLength(response));
    }
}
