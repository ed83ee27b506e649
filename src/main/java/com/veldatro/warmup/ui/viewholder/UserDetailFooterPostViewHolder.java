/*
 * Shows one of a user's posts under that user's detail page, with a link that counts all of the
 * user's posts. Taps on it open the post or the author's page, or like the post. showPost fills
 * the views according to post type: text posts and essay posts each have their own branch, and any
 * other type looks the same as no post. The constructor binds the views and then calls
 * showPost(null, 0) to show the empty state. setUser and showPost later store the user and post
 * that the click handlers read. A like sends a request through ApiServices with the login token
 * and hands the result to a callback built from the holder, the activity, the post and the two
 * warm views.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.activity.UserPostActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import net.ApiServices;
import net.ImageLoader;
import app.prefs.LoginSession;
import app.thread.MainThread;

/**
 * 与用户详情一同显示的用户主贴或文章.
 */
public class UserDetailFooterPostViewHolder {

    /**
     * Not private, so other classes in this package can read it.
     */
    final Activity activity;

    private User user;

    /**
     * Read by the item, warm and avatar click handlers; it is null until showPost gets a post.
     */
    private ForumPost post;

    @Bind(R.id.user_detail_footer_post_tv_post_count)
    protected TextView tvPostCount;

    @Bind(R.id.user_detail_footer_post_icon_no_post)
    protected View iconNoPost;
    @Bind(R.id.user_detail_footer_post_layout_item)
    protected ViewGroup layoutItem;
    @Bind(R.id.user_detail_footer_post_ula_avatar)
    protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.user_detail_footer_post_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.user_detail_footer_post_tv_title)
    protected TextView tvTitle;
    @Bind(R.id.user_detail_footer_post_layout_pic)
    protected ViewGroup layoutPic;
    @Bind(R.id.user_detail_footer_post_img_pic)
    protected ImageView imgPic;
    @Bind(R.id.user_detail_footer_post_tv_content)
    protected TextView tvContent;
    @Bind(R.id.user_detail_footer_post_tv_warm)
    protected TextView tvWarm;
    @Bind(R.id.user_detail_footer_post_img_warm)
    protected ImageView imgWarm;
    @Bind(R.id.user_detail_footer_post_tv_comment)
    protected TextView tvComment;


    /**
     * A single instance per holder, built with a reference to this holder. showPost queues it each
     * time it shows an essay that has a first image.
     */
    protected Runnable callback = new LayoutPicResizer(this);

    /**
     * Views must be bound before showPost runs, because showPost writes to them.
     */
    public UserDetailFooterPostViewHolder(Activity activity, View itemView) {
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        showPost(null, 0);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void showPost(ForumPost post, int totalCount) {
        this.post = post;
        // The count is updated even with no post. For example, showPost(null, 3) shows the "3"
        // count next to the no-post icon.
        tvPostCount.setText("查看全部 " + totalCount + " 个帖子");
        if (post == null) {
            iconNoPost.setVisibility(View.VISIBLE);
            layoutItem.setVisibility(View.GONE);
        } else {
            iconNoPost.setVisibility(View.GONE);
            layoutItem.setVisibility(View.VISIBLE);

            // 类型相关
            if (post instanceof TextPost) {
                TextPost textPost = (TextPost) post;
                // This branch needs post.getAuthor() to be a User, since the cast here has no
                // check.
                ulaAvatar.setUser((User) post.getAuthor());
                tvNickname.setText(((User) post.getAuthor()).getNickname());
                tvTitle.setVisibility(View.GONE);
                layoutPic.setVisibility(View.GONE);
                tvContent.setText(textPost.getContent());
                tvContent.setVisibility(View.VISIBLE);
                // A text post with warm count 12 shows "12 人喜欢". Its warm state comes from
                // getDoWarm, where non-null selects the theme sun icon.
                tvWarm.setText(textPost.getWarmCount() + " 人喜欢");
                if (textPost.getDoWarm() == null) {
                    imgWarm.setImageResource(R.drawable.ic_wb_sunny_grey600_18dp);
                } else {
                    imgWarm.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
                }
                tvComment.setText(post.getCommentCount() + " 条回复");
                // The id tag is set in both post branches, so it always matches the post in the
                // visible item.
                imgWarm.setTag(R.id.key_view_tag, post.getId());
            } else if (post instanceof EssayPost) {
                EssayPost essayPost = (EssayPost) post;
                ulaAvatar.setUser((User) post.getAuthor());
                tvNickname.setText(((User) post.getAuthor()).getNickname());
                tvTitle.setText(essayPost.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
                // Runs before the essay's first image URL and content text are read below.
                essayPost.makeSureRenderContent();
                // TextUtils.isEmpty treats null and "" alike, so either one hides the picture
                // area.
                if (TextUtils.isEmpty(essayPost.getFirstImgUrl())) {
                    layoutPic.setVisibility(View.GONE);
                } else {
                    layoutPic.setVisibility(View.VISIBLE);
                    // The callback is queued before the image load starts. It runs through
                    // MainThread rather than inline.
                    MainThread.post(callback);
                    ImageLoader.getInstance(activity)
                            .display(essayPost.getFirstImgUrl(), R.drawable.icon_image_default_transparent, imgPic);
                }
                // Essays fill the same count views as text posts, but from their like count and
                // getDoLike instead of the warm fields.
                tvContent.setText(essayPost.getContentText());
                tvContent.setVisibility(View.VISIBLE);
                tvWarm.setText(essayPost.getLikeCount() + " 人喜欢");
                if (essayPost.getDoLike() == null) {
                    imgWarm.setImageResource(R.drawable.ic_wb_sunny_grey600_18dp);
                } else {
                    imgWarm.setImageResource(R.drawable.ic_wb_sunny_theme_18dp);
                }
                tvComment.setText(essayPost.getCommentCount() + " 条回复");
                imgWarm.setTag(R.id.key_view_tag, essayPost.getId());
            } else {
                // Any other post type falls back to the empty look, while this.post still holds
                // the post.
                iconNoPost.setVisibility(View.VISIBLE);
                layoutItem.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({
            R.id.user_detail_footer_post_layout_item,
            R.id.user_detail_footer_post_btn_comment,
    })
    protected void onBtnItemClick() {
        // PostActivity receives the whole post object with a null first argument, where the
        // comment footer passes only a post id.
        if (post != null) {
            PostActivity.startForResult(activity, null, post);
        }
    }

    @OnClick(R.id.user_detail_footer_post_btn_warm)
    protected void onBtnWarmClick() {
        // Posts of any other type match neither branch, so the tap does nothing.
        if (post != null) {
            if (post instanceof TextPost) {
                TextPost textPost = (TextPost) post;
                // A non-null getDoWarm means the post is already warmed, so a second tap only
                // shows a toast and sends no request.
                if (textPost.getDoWarm() == null) {
                    warmTextPost(textPost, tvWarm, imgWarm);
                } else {
                    ToastHelper.getInstance(activity).show("已经喜欢过啦");
                }
            } else if (post instanceof EssayPost) {
                EssayPost essayPost = (EssayPost) post;
                // Essays follow the same rule, using getDoLike.
                if (essayPost.getDoLike() == null) {
                    likeEssayPost(essayPost, tvWarm, imgWarm);
                } else {
                    ToastHelper.getInstance(activity).show("已经喜欢过啦");
                }
            }
        }
    }

    @OnClick(R.id.user_detail_footer_post_ula_avatar)
    protected void onBtnAvatarClick() {
        if (post != null) {
            // As in showPost, this needs the author to be a User.
            UserDetailActivity.start(activity, ((User) post.getAuthor()).getId());
        }
    }

    @OnClick(R.id.user_detail_footer_post_tv_post_count)
    protected void onBtnMorePostClick() {
        // user is set only through setUser; until then this tap is ignored.
        if (user != null) {
            UserPostActivity.start(activity, user.getId());
        }
    }

    private void warmTextPost(TextPost post, TextView tvWarm, ImageView imgWarm) {
        // The response is handled entirely by TextWarmCallback, which receives the post and both
        // warm views; this method updates no views itself.
        ApiServices.forumApi.warmPost(LoginSession.getLoginToken(activity), post.getId(), new TextWarmCallback(this, activity, post, imgWarm, tvWarm));
    }

    private void likeEssayPost(EssayPost post, TextView tvWarm, ImageView imgWarm) {
        // Essays use the same flow, but through likePost and their own callback class.
        ApiServices.forumApi.likePost(LoginSession.getLoginToken(activity), post.getId(), new UserDetailEssayLikeCallback(this, activity, post, imgWarm, tvWarm));
    }

}
