/*
 * Shows an essay at the top of a post screen. bindEssay fills in the author, title, relative time,
 * HTML body and like state from an EssayPost, and the PostHeaderViewHolder hooks cast the generic
 * ForumPost to EssayPost before delegating. The last bound essay is kept in a field, so the avatar
 * and like clicks act on it and do nothing before bindEssay has run. onDestroy destroys the web
 * view.
 */
package com.veldatro.warmup.ui.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.user.Editor;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.activity.PostActivity;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;
import com.veldatro.warmup.ui.activity.UserDetailActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.WUWebView;

import net.ApiServices;

import app.prefs.LoginSession;

import share.ShareLauncher;

import app.util.FormatUtils;

public class PostEssayHeaderViewHolder extends PostHeaderViewHolder {

    @Bind(R.id.post_item_essay_ula_avatar)
    protected UserLevelAvatar ulaAvatar;

    @Bind(R.id.post_item_essay_tv_nickname)
    protected TextView tvNickname;

    @Bind(R.id.post_item_essay_tv_title)
    protected TextView tvTitle;

    @Bind(R.id.post_item_essay_tv_time)
    protected TextView tvTime;

    @Bind(R.id.post_item_essay_web_view)
    protected WUWebView webView;

    @Bind(R.id.post_item_essay_img_like)
    protected ImageView imgLike;

    @Bind(R.id.post_item_essay_tv_like)
    protected TextView tvLike;

    /**
     * Null until the first bindEssay; both click handlers check for this.
     */
    private EssayPost essay;

    public PostEssayHeaderViewHolder(PostActivity activity, View viewHeader) {
        super(activity);
        ButterKnife.bind(this, viewHeader);
    }

    @Override
    public void setShareContent(ShareLauncher launcher, ForumPost post) {
        // These three hooks cast without a check, so only EssayPost instances are accepted; any
        // other ForumPost type throws ClassCastException.
        shareEssay(launcher, (EssayPost) post);
    }

    @Override
    public boolean canShare(ForumPost post) {
        return hasWebLink((EssayPost) post);
    }

    @Override
    public void bindData(ForumPost post) {
        bindEssay((EssayPost) post);
    }

    public void bindEssay(EssayPost post) {
        this.essay = post;
        // Runs before getContentHtml and getCssLink below read the essay.
        this.essay.makeSureRenderContent();

        bindAvatar(essay.getAuthor(), ulaAvatar);
        bindNickname(essay.getAuthor(), tvNickname);
        tvTitle.setText(essay.getTitle());
        tvTime.setText(FormatUtils.timeAgo(essay.getCreateAt()));

        webView.loadHtml(essay.getContentHtml(), essay.getCssLink());

        // A null doLike shows the normal icon and secondary text color. Any non-null value shows
        // the highlighted icon and accent color, and it also makes onBtnLikeClick refuse a new
        // like.
        if (essay.getDoLike() == null) {
            imgLike.setImageResource(R.drawable.post_ic_like_normal_48dp);
            tvLike.setTextColor(getActivity().getResources().getColor(R.color.text_color_secondary));
        } else {
            imgLike.setImageResource(R.drawable.post_ic_like_light_48dp);
            tvLike.setTextColor(getActivity().getResources().getColor(R.color.color_accent));
        }
        // For example, a like count of 12 gives "12" followed by the like suffix.
        tvLike.setText("" + post.getLikeCount() + "人喜欢");
    }

    public boolean hasWebLink(EssayPost post) {
        // Sharing is allowed only when the web link is non-null and non-empty.
        return !TextUtils.isEmpty(post.getWebLink());
    }

    public void shareEssay(ShareLauncher launcher, EssayPost post) {
        // The title is wrapped in book-title marks and shared together with the web link.
        launcher.shareText(
                "《" + post.getTitle() + "》 ",
                post.getWebLink());
    }

    @Override
    public void onDestroy() {
        webView.destroy();
    }

    @OnClick(R.id.post_item_essay_ula_avatar)
    protected void onBtnAvatarClick() {
        if (essay != null && essay.getAuthor() != null) {
            // A User author opens that user's detail page. An Editor author opens
            // SessionQiuActivity only when shown as xiaoqiu. Any other author type does nothing.
            if (essay.getAuthor() instanceof User) {
                UserDetailActivity.start(getActivity(), essay.getAuthor().getId());
            } else
            if (essay.getAuthor() instanceof Editor) {
                Editor editor = (Editor) essay.getAuthor();
                if (editor.getShowAs() == Editor.ShowAs.xiaoqiu) {
                    getActivity().startActivity(new Intent(getActivity(), SessionQiuActivity.class));
                }
            }
        }
    }

    @OnClick(R.id.post_item_essay_img_like)
    protected void onBtnLikeClick() {
        if (essay != null) {
            // A repeat like is refused with a toast and no API call.
            if (essay.getDoLike() == null) {
                likeEssay(essay, tvLike, imgLike);
            } else {
                ToastHelper.getInstance(getActivity()).show("已经喜欢过啦");
            }
        }
    }

    private void likeEssay(EssayPost essay, TextView tvLikeCount, ImageView imgLike) {
        // The callback receives the activity, the essay and both like views, along with the post
        // id and the login token.
        ApiServices.forumApi.likePost(
                LoginSession.getLoginToken(getActivity()),
                essay.getId(),
                new EssayLikeCallback(this, getActivity(), essay, imgLike, tvLikeCount));
    }
}
