/*
 * Handles a menu item tap by sending a delete request for one post with the current login token.
 * The ForumPostDeleteCallback it creates reads the adapter and the post back from this listener.
 */
package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.dialog.MenuDialog;

import net.ApiServices;
import app.prefs.LoginSession;

class ForumPostDeleteListener implements MenuDialog.OnMenuItemClickListener {

    final ForumPostAdapter adapter;
    final ForumPost post;

    ForumPostDeleteListener(ForumPostAdapter postAdapter, ForumPost forumPost) {
        adapter = postAdapter;
        post = forumPost;
    }

    @Override
    public void onItemClick(int position, String title) {
        // The position and title are not checked, so any item in the menu this is attached to
        // starts the deletion.
        ApiServices.forumApi.deletePost(
                LoginSession.getLoginToken(adapter.context),
                post.getId(),
                new ForumPostDeleteCallback(this, adapter.context)
        );
    }
}
