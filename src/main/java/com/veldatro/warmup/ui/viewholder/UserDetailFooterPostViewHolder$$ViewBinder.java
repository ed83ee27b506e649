/*
 * Wires the post footer layout to UserDetailFooterPostViewHolder. Twelve view fields are looked up
 * and stored, and five click listeners are attached, two of them on buttons that have no field.
 * unbind nulls exactly the twelve fields that bind set. Each lookup is required, so a missing id
 * stops binding with an error that carries that lookup's description string.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

/**
 * Fields are assigned directly, which works only because they are not private in the holder and
 * this class shares its package.
 */
public class UserDetailFooterPostViewHolder$$ViewBinder<T extends UserDetailFooterPostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view both fills tvPostCount and receives the listener, so the listener is tied to
    // the view stored in the field.
    view = finder.findRequiredView(source, R.id.user_detail_footer_post_tv_post_count, "field 'tvPostCount' and method 'onBtnMorePostClick'");
    target.tvPostCount = finder.castView(view, R.id.user_detail_footer_post_tv_post_count, "field 'tvPostCount'");
    view.setOnClickListener(new UserDetailPostMoreClickListener(this, target));
    // iconNoPost has a plain View field, so it is stored without castView.
    target.iconNoPost = finder.findRequiredView(source, R.id.user_detail_footer_post_icon_no_post, "field 'iconNoPost'");
    view = finder.findRequiredView(source, R.id.user_detail_footer_post_layout_item, "field 'layoutItem' and method 'onBtnItemClick'");
    target.layoutItem = finder.castView(view, R.id.user_detail_footer_post_layout_item, "field 'layoutItem'");
    view.setOnClickListener(new UserDetailPostItemClickListener(this, target));
    // The avatar sits among the item's views but gets its own listener. A clickable child consumes
    // its own taps, so taps on the avatar are handled here rather than by the item layout's
    // listener.
    view = finder.findRequiredView(source, R.id.user_detail_footer_post_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.user_detail_footer_post_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new UserDetailPostAvatarClickListener(this, target));
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_tv_nickname, "field 'tvNickname'"), R.id.user_detail_footer_post_tv_nickname, "field 'tvNickname'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_tv_title, "field 'tvTitle'"), R.id.user_detail_footer_post_tv_title, "field 'tvTitle'");
    target.layoutPic = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_layout_pic, "field 'layoutPic'"), R.id.user_detail_footer_post_layout_pic, "field 'layoutPic'");
    target.imgPic = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_img_pic, "field 'imgPic'"), R.id.user_detail_footer_post_img_pic, "field 'imgPic'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_tv_content, "field 'tvContent'"), R.id.user_detail_footer_post_tv_content, "field 'tvContent'");
    target.tvWarm = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_tv_warm, "field 'tvWarm'"), R.id.user_detail_footer_post_tv_warm, "field 'tvWarm'");
    target.imgWarm = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_img_warm, "field 'imgWarm'"), R.id.user_detail_footer_post_img_warm, "field 'imgWarm'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.user_detail_footer_post_tv_comment, "field 'tvComment'"), R.id.user_detail_footer_post_tv_comment, "field 'tvComment'");
    // btn_comment is looked up only to attach a listener. Its description names onBtnItemClick,
    // the same method named for the item layout, although it gets a distinct listener class.
    view = finder.findRequiredView(source, R.id.user_detail_footer_post_btn_comment, "method 'onBtnItemClick'");
    view.setOnClickListener(new UserDetailPostContentClickListener(this, target));
    // btn_warm likewise has no field; only its view keeps a reference to the listener.
    view = finder.findRequiredView(source, R.id.user_detail_footer_post_btn_warm, "method 'onBtnWarmClick'");
    view.setOnClickListener(new UserDetailPostWarmClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Listeners stay attached after unbind; only the field references are cleared.
    target.tvPostCount = null;
    target.iconNoPost = null;
    target.layoutItem = null;
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.layoutPic = null;
    target.imgPic = null;
    target.tvContent = null;
    target.tvWarm = null;
    target.imgWarm = null;
    target.tvComment = null;
  }
}
