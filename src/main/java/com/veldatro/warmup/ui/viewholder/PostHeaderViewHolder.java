/*
 * Base for the header at the top of a post screen, holding the related-content views that every
 * post type shares and author helpers that subclasses call from bindData. bindPost hands the post
 * to the subclass's bindData first, then shows or hides the related-content block and wires its
 * view-all button. The helpers choose an avatar, nickname or age tag by whether the author is a
 * User, an Editor or neither. ReportListener opens a confirmation dialog, and reportPost sends a
 * report with the login token.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.user.Editor;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;

import net.ApiServices;
import app.prefs.AppInfoStore;
import app.prefs.LoginSession;
import share.ShareLauncher;

/**
 * P is erased at runtime, so the cast in bindPost checks nothing; a wrong post type only surfaces
 * when the subclass casts it itself.
 */
public abstract class PostHeaderViewHolder<P extends ForumPost> {

    @Bind(R.id.post_item_relative_layout_relative)
    protected ViewGroup layoutRelative;

    @Bind(R.id.post_item_relative_tv_tip)
    protected TextView tvTip;

    @Bind(R.id.post_item_relative_btn_all)
    protected View btnAll;

    PostActivity activity;

    public PostHeaderViewHolder(PostActivity activity) {
        this.activity = activity;
    }

    public Activity getActivity() { return activity; }

    public void onDestroy() { }

    public final void bindPost(ForumPost post) {
        bindData((P) post);

        // A count of 0 hides the block, though the tip is still set; a count of 3 produces 共有 3
        // 篇相关内容可供阅读.
        layoutRelative.setVisibility(post.getRelativeCount() > 0 ? View.VISIBLE : View.GONE);
        tvTip.setText("共有 " + post.getRelativeCount() + " 篇相关内容可供阅读");
        // setOnClickListener replaces any earlier listener, so after each bind the button carries
        // the current post.
        btnAll.setOnClickListener(new PostRelativeClickListener(this, post));
    }

    public void bindAvatar(ForumPostAuthor author, UserLevelAvatar avatar) {
        if (author instanceof User) {
            avatar.setUser((User) author);

        } else if (author instanceof Editor) {
            // An Editor shown as xiaoqiu takes the avatar from AppInfoStore; any other Editor gets
            // the bundled icon_avatar_xiaonuan drawable.
            if (((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu) {
                avatar.setAvatarWithoutLevel(AppInfoStore.getAvatar(activity));
            } else {
                avatar.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
            }

        } else {
            // Any other author, including null, gets the default image.
            avatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
        }
    }

    public void bindNickname(ForumPostAuthor author, TextView tvNickname) {
        if (author instanceof User) {
            tvNickname.setText(((User) author).getNickname());

        } else if (author instanceof Editor) {
            if (((Editor) author).getShowAs() == Editor.ShowAs.xiaoqiu) {
                tvNickname.setText(AppInfoStore.getNickname(activity));
            } else {
                tvNickname.setText(R.string.xiao_nuan);
            }

        } else {
            tvNickname.setText(null);
        }
    }

    public void bindAgeRange(ForumPostAuthor author, TextView tvAgeRange) {
        if (author instanceof User) {
            UserViewHelper.setSexTagAndAge((User) author, tvAgeRange);
        } else {
            // Authors that are not a User, null included, hide the age tag.
            tvAgeRange.setVisibility(View.GONE);
        }
    }

    public abstract void bindData(P post);

    public abstract boolean canShare(P post);

    public abstract void setShareContent(ShareLauncher shareLauncher, P post);

    protected boolean isAuthor(ForumPostAuthor author) {
        // Only a User whose id equals the logged-in uid counts, so an Editor never does.
        return author instanceof User &&
                 ((User) author).getId().equals(LoginSession.getUid(getActivity()));
    }

    final void reportPost(ForumPost post) {
        ApiServices.forumApi.reportPost(LoginSession.getLoginToken(getActivity()),
                post.getId(),
                new ReportPostCallback(this, getActivity()));
    }

    protected class ReportListener implements View.OnClickListener {

        final PostHeaderViewHolder viewHolder = PostHeaderViewHolder.this;

        ForumPost post;

        public ReportListener(ForumPost post) {
            this.post = post;
        }

        @Override
        public void onClick(View v) {
            AlertDialog alertDialog = new AlertDialog(getActivity());
            alertDialog.setMessage(R.string.report_forum_content_tip);
            // The click itself sends nothing; the positive button gets a ReportDialogClickListener
            // built around this listener, which holds the post and the enclosing holder.
            alertDialog.setPositiveButton(R.string.confirm_to_report,
                    new ReportDialogClickListener(this));
            alertDialog.show();
        }
    }
}
