/*
 * Header for a text post. Its views are bound from the given header view at construction, and
 * bindPost reaches showPost through bindData, which fills the author, time, content and warm
 * state. The shown post is kept in a field so the avatar and warm click handlers can act on it;
 * they do nothing until a post has been shown. Sharing is offered only when the post has a web
 * link, and it sends the content together with that link.
 */
package com.veldatro.warmup.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

import net.ApiServices;
import app.prefs.LoginSession;
import share.ShareLauncher;
import app.util.FormatUtils;

/**
 * 显示文字贴内容
 */
public class PostTextHeaderViewHolder extends PostHeaderViewHolder {

    private TextPost post;

    @Bind(R.id.post_item_text_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.post_item_text_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.post_item_text_tv_time)
    protected TextView tvTime;

    @Bind(R.id.post_item_text_tv_age_range)
    protected TextView tvAgeRange;

    @Bind(R.id.post_item_text_btn_report)
    protected View btnReport;

    @Bind(R.id.post_item_text_tv_content)
    protected TextView tvContent;

    @Bind(R.id.post_item_text_img_warm)
    protected ImageView imgWarm;

    @Bind(R.id.post_item_text_tv_warm)
    protected TextView tvWarm;

    public PostTextHeaderViewHolder(PostActivity activity, View header) {
        super(activity);
        // Binding here fills both the base and the subclass fields before any bindPost call can
        // touch them.
        ButterKnife.bind(this, header);
    }

    @Override
    public void bindData(ForumPost post) {
        showPost((TextPost) post);
    }

    public void showPost(TextPost post) {
        this.post = post;

        bindAvatar(post.getAuthor(), ulaAvatar);
        bindNickname(post.getAuthor(), tvNickname);
        bindAgeRange(post.getAuthor(), tvAgeRange);
        tvTime.setText(FormatUtils.timeAgo(post.getCreateAt()));

        if (isAuthor(post.getAuthor())) {
            btnReport.setVisibility(View.GONE);
        } else {
            btnReport.setOnClickListener(new ReportListener(post));
        }

        tvContent.setText(post.getContent());

        // A null getDoWarm means the post has not been warmed yet, giving the normal icon and
        // secondary text color; any non-null value gives the lit icon in the accent color.
        if (post.getDoWarm() == null) {
            imgWarm.setImageResource(R.drawable.post_ic_like_normal_48dp);
            tvWarm.setTextColor(getActivity().getResources().getColor(R.color.text_color_secondary));
        } else {
            imgWarm.setImageResource(R.drawable.post_ic_like_light_48dp);
            tvWarm.setTextColor(getActivity().getResources().getColor(R.color.color_accent));
        }
        // For example, a warm count of 5 reads 5人喜欢.
        tvWarm.setText(post.getWarmCount() + "人喜欢");
    }


    @OnClick(R.id.post_item_text_ula_avatar)
    protected void onBtnAvatarClick() {
        if (post != null) {
            // The null check makes taps before the first showPost do nothing.
            UserDetailActivity.start(getActivity(), post.getAuthor().getId());
        }
    }

    private void warmTextPost(TextPost post, TextView tvWarm, ImageView imgWarm) {
        // The request carries the login token, and PostTextWarmCallback is handed the post and
        // both warm views.
        ApiServices.forumApi.warmPost(LoginSession.getLoginToken(getActivity()),
                post.getId(),
                new PostTextWarmCallback(this, getActivity(), post, imgWarm, tvWarm));
    }

    @OnClick(R.id.post_item_text_img_warm)
    protected void onBtnWarmClick() {
        if (post != null) {
            // Only a post that has not been warmed sends a request; a repeat tap shows a toast
            // instead.
            if (post.getDoWarm() == null) {
                warmTextPost(post, tvWarm, imgWarm);
            } else {
                ToastHelper.getInstance(getActivity()).show("已经喜欢过啦");
            }
        }
    }

    @Override
    public boolean canShare(ForumPost post) {
        // A null or empty web link makes this false, so sharing is not offered.
        return hasWebLink((TextPost) post);
    }

    public boolean hasWebLink(TextPost post) {
        return !TextUtils.isEmpty(post.getWebLink());
    }

    @Override
    public void setShareContent(ShareLauncher shareLauncher, ForumPost post) {
        shareText(shareLauncher, (TextPost) post);
    }

    public void shareText(ShareLauncher shareLauncher, TextPost post) {
        shareLauncher.shareText(post.getContent(), post.getWebLink());
    }
}
