/*
 * Shows a plain text post: an author header with avatar, nickname, sex icon and age range, then a
 * relative creation time, a report button and the text content. The report button is hidden when
 * isPostFromUser is true for the author. Sharing is offered only when the post has a non-empty web
 * link, and the shared text is the raw content.
 */
package com.veldatro.warmup.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.user.User;
import listener.UserProfileClickListener;
import com.veldatro.warmup.umeng.share.UMPostShareKit;
import com.veldatro.warmup.util.FormatUtils;

public class PostTextActivity extends PostActivity {

    @Override
    public View loadTopView(LayoutInflater inflater, ViewGroup parent, Post post) {
        TextPost textPost = (TextPost) post;

        setActionBarTitleText("");

        View view = inflater.inflate(R.layout.activity_post_item_text, parent, false);

        ImageView imgAvatar = ButterKnife.findById(view, R.id.post_item_text_img_avatar);
        displayTopAvatar(textPost.getAuthor(), imgAvatar);
        // The author is cast to User to read its id for the profile listener, so an author of
        // another type throws ClassCastException here.
        imgAvatar.setOnClickListener(new UserProfileClickListener(this, ((User) textPost.getAuthor()).getId()));

        TextView tvNickname = ButterKnife.findById(view, R.id.post_item_text_tv_nickname);
        displayTopNickname(textPost.getAuthor(), tvNickname);

        TextView tvTime = ButterKnife.findById(view, R.id.post_item_text_tv_time);
        tvTime.setText(FormatUtils.getRecentlyTimeFormatText(post.getCreateAt()));

        View iconSex = ButterKnife.findById(view, R.id.post_item_text_icon_sex);
        TextView tvAgeRange = ButterKnife.findById(view, R.id.post_item_text_tv_age_range);
        displayTopSymbol(textPost.getAuthor(), iconSex, tvAgeRange);

        View btnReport = ButterKnife.findById(view, R.id.post_item_text_btn_report);
        // Authors for whom isPostFromUser is true get no report button; any other author gets a
        // listener bound to this post.
        if (isPostFromUser(textPost.getAuthor())) {
            btnReport.setVisibility(View.GONE);
        } else {
            btnReport.setOnClickListener(new BtnReportClickListener(post));
        }

        TextView tvContent = ButterKnife.findById(view, R.id.post_item_text_tv_content);
        tvContent.setText(textPost.getContent());

        return view;
    }

    @Override
    public boolean canUMShare(Post rootPost) {
        TextPost textPost = (TextPost) rootPost;
        // When this returns true, onConfigUMShare shares the full content text alongside the link.
        return !TextUtils.isEmpty(textPost.getWebLink());
    }

    @Override
    public void onConfigUMShare(UMPostShareKit umKit, Post rootPost) {
        TextPost textPost = (TextPost) rootPost;
        umKit.setShareContent(textPost.getContent(), textPost.getWebLink());
    }

}
