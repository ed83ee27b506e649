/*
 * Connects the service header layout to a MainServiceHeaderViewHolder. bind stores the five views
 * that show the chat entry and gives the button view a click listener that calls onBtnQiuClick.
 * unbind clears the five stored references; no field keeps the button itself.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainServiceHeaderViewHolder$$ViewBinder<T extends MainServiceHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the source, findRequiredView throws; castView fails if
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.main_service_header_layout_qiu_item, "field 'layoutQiuItem'");
    target.layoutQiuItem = finder.castView(view, R.id.main_service_header_layout_qiu_item, "field 'layoutQiuItem'");
    view = finder.findRequiredView(source, R.id.main_service_header_img_qiu_avatar, "field 'imgQiuAvatar'");
    target.imgQiuAvatar = finder.castView(view, R.id.main_service_header_img_qiu_avatar, "field 'imgQiuAvatar'");
    view = finder.findRequiredView(source, R.id.main_service_header_tv_qiu_nickname, "field 'tvQiuNickname'");
    target.tvQiuNickname = finder.castView(view, R.id.main_service_header_tv_qiu_nickname, "field 'tvQiuNickname'");
    view = finder.findRequiredView(source, R.id.main_service_header_tv_qiu_last_message, "field 'tvQiuLastMessage'");
    target.tvQiuLastMessage = finder.castView(view, R.id.main_service_header_tv_qiu_last_message, "field 'tvQiuLastMessage'");
    view = finder.findRequiredView(source, R.id.main_service_header_tv_qiu_message_count, "field 'tvQiuMessageCount'");
    target.tvQiuMessageCount = finder.castView(view, R.id.main_service_header_tv_qiu_message_count, "field 'tvQiuMessageCount'");
    view = finder.findRequiredView(source, R.id.main_service_header_btn_qiu, "method 'onBtnQiuClick'");
    // The debouncing listener lets a rapid double tap run onBtnQiuClick only once, so the session
    // screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnQiuClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutQiuItem = null;
    target.imgQiuAvatar = null;
    target.tvQiuNickname = null;
    target.tvQiuLastMessage = null;
    target.tvQiuMessageCount = null;
  }
}
