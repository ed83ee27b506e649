/*
 * Shows one of a user's comments under that user's detail page, with the post it quotes and a link
 * that counts all of the user's replies. The constructor binds the views and then calls
 * showComment with nulls and zero, so the footer starts empty with a count of 0. Callers then use
 * setUser and showComment to store the user and comment that the two click handlers read; a click
 * before these are set does nothing. If the comment is addressed to someone, its text gets a reply
 * prefix. The quoted post falls back to a default avatar, name or empty text, depending on its
 * author and post type.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.UserCommentActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import app.util.FormatUtils;

/**
 * 与用户详情一同显示的用户评论.
 */
public class UserDetailFooterCommentViewHolder {

    /**
     * Supplies the resources for colors and is the context from which other activities are
     * started.
     */
    private final Activity activity;

    /**
     * Read only by onBtnMoreCommentClick; it stays null until setUser is called.
     */
    private User user;

    /**
     * Replaced on every showComment call, null included, so onBtnItemClick always opens the post
     * of the comment currently shown.
     */
    private ForumComment comment;
    private ForumPost post;

    @Bind(R.id.user_detail_footer_comment_tv_comment_count)
    protected TextView tvCommentCount;

    @Bind(R.id.user_detail_footer_comment_icon_no_comment)
    protected View iconNoComment;
    @Bind(R.id.user_detail_footer_comment_layout_item)
    protected ViewGroup layoutItem;
    @Bind(R.id.user_detail_footer_comment_tv_time)
    protected TextView tvTime;
    @Bind(R.id.user_detail_footer_comment_tv_content)
    protected TextView tvContent;
    @Bind(R.id.user_detail_footer_comment_tv_zan)
    protected TextView tvZan;
    @Bind(R.id.user_detail_footer_comment_icon_zan)
    protected View iconZan;
    @Bind(R.id.user_detail_footer_comment_ula_ref_avatar)
    protected UserLevelAvatar ulaRefAvatar;
    @Bind(R.id.user_detail_footer_comment_tv_ref_from)
    protected TextView tvRefFrom;
    @Bind(R.id.user_detail_footer_comment_tv_ref_content)
    protected TextView tvRefContent;

    /**
     * ButterKnife.bind must come before showComment, because showComment writes to the bound
     * views.
     */
    public UserDetailFooterCommentViewHolder(Activity activity, View itemView) {
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        showComment(null, null, 0);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void showComment(ForumComment comment, ForumPost post, int totalCount) {
        this.comment = comment;
        this.post = post;

        // The count line is set even when comment is null. For example, totalCount 5 with no
        // comment shows the "5" count next to the no-comment icon.
        tvCommentCount.setText("查看全部 " + totalCount + " 个回复");
        if (comment != null) {
            iconNoComment.setVisibility(View.GONE);
            layoutItem.setVisibility(View.VISIBLE);

            tvTime.setText(FormatUtils.timeAgo(comment.getCreateAt()));
            // For a comment addressed to a user nicknamed A with content "hi", this yields "回复
            // A：hi". Without an addressed user, only the content is shown.
            tvContent.setText(buildReplyPrefix(comment.getAt()) + comment.getContent());
            // Concatenating with an empty string turns the count into text. Passing the int
            // straight to setText would make Android treat it as a resource id.
            tvZan.setText("" + comment.getThankCount());
            // A non-null getDoThank marks the comment as thanked, which draws the count in the
            // theme color and uses the theme heart. A null value uses the secondary color and the
            // grey heart.
            tvZan.setTextColor(activity.getResources()
                    .getColor(comment.getDoThank() == null ? R.color.text_color_secondary : R.color.theme));
            iconZan.setBackgroundResource(comment.getDoThank() == null
                    ? R.drawable.ic_favorite_outline_grey600_18dp : R.drawable.ic_favorite_outline_theme_18dp);

            if (post != null) {
                setAuthorAvatar(post.getAuthor(), ulaRefAvatar);
                setAuthorName(post.getAuthor(), tvRefFrom);
                setPostContent(post, tvRefContent);
            } else {
                // With no post, the quote area is reset so that values from an earlier showComment
                // call do not stay on screen.
                ulaRefAvatar.setAvatarWithoutLevel(R.drawable.icon_image_default);
                tvRefFrom.setText(null);
                tvRefContent.setText(null);
            }

        } else {
            // Only visibility changes here; the text views inside layoutItem keep their last
            // contents while hidden.
            iconNoComment.setVisibility(View.VISIBLE);
            layoutItem.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.user_detail_footer_comment_layout_item)
    protected void onBtnItemClick() {
        // This guard matters because the constructor leaves comment null until real data arrives.
        if (comment != null) {
            PostActivity.startWithPostId(activity, comment.getPostId());
        }
    }

    @OnClick(R.id.user_detail_footer_comment_tv_comment_count)
    protected void onBtnMoreCommentClick() {
        if (user != null) {
            UserCommentActivity.start(activity, user.getId());
        }
    }


    /**
     * Returns the empty string for null, so the caller can always concatenate the result.
     */
    private String buildReplyPrefix(User user) {
        return user != null ? "回复 " + user.getNickname() + "：" : "";
    }

    private void setAuthorAvatar(ForumPostAuthor author, UserLevelAvatar ulaAvatar) {
        // Any author that is not a User, null included, gets a fixed drawable with no level,
        // because instanceof is false for null.
        if (author instanceof User) {
            ulaAvatar.setUser((User) author);
        } else {
            ulaAvatar.setAvatarWithoutLevel(R.drawable.icon_avatar_xiaonuan);
        }
    }

    /**
     * Uses the same test as the avatar: any author that is not a User shows a fixed name from
     * string resources.
     */
    private void setAuthorName(ForumPostAuthor author, TextView tvNickname) {
        if (author instanceof User) {
            tvNickname.setText(((User) author).getNickname());
        } else {
            tvNickname.setText(R.string.xiao_nuan);
        }
    }

    /**
     * Text posts show their content, vote posts show their content after a prefix, and essay posts
     * show their title. Any other type clears the text.
     */
    private void setPostContent(ForumPost post, TextView tvContent) {
        if (post instanceof TextPost) {
            tvContent.setText(((TextPost) post).getContent());
        } else if (post instanceof VotePost) {
            tvContent.setText("[投票]" + ((VotePost) post).getContent());
        } else if (post instanceof EssayPost) {
            tvContent.setText(((EssayPost) post).getTitle());
        } else {
            tvContent.setText(null);
        }
    }

}
