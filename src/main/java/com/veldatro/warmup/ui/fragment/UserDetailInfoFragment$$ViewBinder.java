/*
 * Binds UserDetailInfoFragment's view fields and click handler to the views of its inflated
 * layout. bind looks up each required ID inside source, casts the result where the field has a
 * narrower type, and assigns it to the target's field. It also groups slot IDs into ordered lists
 * and wires the three field-border views to onBtnFieldClick. unbind clears every field that bind
 * set, so bind must run before the fragment reads any of them.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

/**
 * ButterKnife generated class, for {@link com.veldatro.warmup.ui.fragment.UserDetailInfoFragment}.
 */
public class UserDetailInfoFragment$$ViewBinder<T extends com.veldatro.warmup.ui.fragment.UserDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the ID is absent from source, and each castView throws when
   * the found view is not of the field's type. The quoted description names the field or method in
   * that error message, so a layout missing any of these IDs fails here, at bind time, rather than
   * later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_detail_info_layout_chat_0, "field 'layoutChat0'");
    target.layoutChat0 = finder.<ViewGroup>castView(view, R.id.user_detail_info_layout_chat_0, "field 'layoutChat0'");
    view = finder.findRequiredView(source, R.id.user_detail_info_layout_chat_1, "field 'layoutChat1'");
    target.layoutChat1 = finder.<ViewGroup>castView(view, R.id.user_detail_info_layout_chat_1, "field 'layoutChat1'");
    view = finder.findRequiredView(source, R.id.user_detail_info_icon_no_chat, "field 'iconNoChat'");
    // iconNoChat is declared as a plain View, so the found view is assigned without a cast.
    target.iconNoChat = view;
    view = finder.findRequiredView(source, R.id.user_detail_info_tv_chat_count, "field 'tvChatCount'");
    target.tvChatCount = finder.<TextView>castView(view, R.id.user_detail_info_tv_chat_count, "field 'tvChatCount'");
    view = finder.findRequiredView(source, R.id.user_detail_info_layout_field, "field 'layoutField'");
    target.layoutField = finder.<ViewGroup>castView(view, R.id.user_detail_info_layout_field, "field 'layoutField'");
    view = finder.findRequiredView(source, R.id.user_detail_info_layout_no_field, "field 'layoutNoField'");
    target.layoutNoField = finder.<ViewGroup>castView(view, R.id.user_detail_info_layout_no_field, "field 'layoutNoField'");
    view = finder.findRequiredView(source, R.id.user_detail_info_tv_field_summary, "field 'tvFieldSummary'");
    target.tvFieldSummary = finder.<TextView>castView(view, R.id.user_detail_info_tv_field_summary, "field 'tvFieldSummary'");
    // The three border views get their click listener before they are collected into
    // iconFieldBoderList below. The same view instance ends up in both places.
    view = finder.findRequiredView(source, R.id.user_detail_info_img_field_boder_0, "method 'onBtnFieldClick'");
    // DebouncingOnClickListener disables clicks until a runnable posted to the view re-enables
    // them. A rapid double tap therefore reaches onBtnFieldClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, and onBtnFieldClick tells the three borders
        // apart by its getId().
        target.onBtnFieldClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_detail_info_img_field_boder_1, "method 'onBtnFieldClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFieldClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_detail_info_img_field_boder_2, "method 'onBtnFieldClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFieldClick(p0);
      }
    });
    // listOf keeps argument order, so list index i is the view whose ID ends in i. For example,
    // loadAvatars fills index 2 from avatar_02. This list has five slots.
    target.imgRecentUserAvatarList0 = ButterKnife.Finder.listOf(
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_00, "field 'imgRecentUserAvatarList0'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_01, "field 'imgRecentUserAvatarList0'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_02, "field 'imgRecentUserAvatarList0'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_03, "field 'imgRecentUserAvatarList0'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_04, "field 'imgRecentUserAvatarList0'"));
    // This row has four slots, avatar_10 to avatar_13. The fragment picks between this list and
    // the five-slot one by the recent-user count.
    target.imgRecentUserAvatarList1 = ButterKnife.Finder.listOf(
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_10, "field 'imgRecentUserAvatarList1'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_11, "field 'imgRecentUserAvatarList1'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_12, "field 'imgRecentUserAvatarList1'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_recent_user_avatar_13, "field 'imgRecentUserAvatarList1'"));
    // The field lists below must line up index by index. The fragment walks imgFieldList,
    // iconFieldBoderList and tvFieldList with one index i, and iconFieldSelectList and
    // iconFieldList with another, so each list holds exactly three views in slot order 0, 1, 2.
    target.imgFieldList = ButterKnife.Finder.listOf(
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_field_0, "field 'imgFieldList'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_field_1, "field 'imgFieldList'"),
          finder.<ImageView>findRequiredView(source, R.id.user_detail_info_img_field_2, "field 'imgFieldList'"));
    // These are the same border IDs that received click listeners above, looked up again so the
    // fragment can also show or hide them by index.
    target.iconFieldBoderList = ButterKnife.Finder.<View>listOf(
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_boder_0, "field 'iconFieldBoderList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_boder_1, "field 'iconFieldBoderList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_boder_2, "field 'iconFieldBoderList'"));
    target.iconFieldSelectList = ButterKnife.Finder.<View>listOf(
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_select_0, "field 'iconFieldSelectList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_select_1, "field 'iconFieldSelectList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_img_field_select_2, "field 'iconFieldSelectList'"));
    target.tvFieldList = ButterKnife.Finder.listOf(
          finder.<TextView>findRequiredView(source, R.id.user_detail_info_tv_field_0, "field 'tvFieldList'"),
          finder.<TextView>findRequiredView(source, R.id.user_detail_info_tv_field_1, "field 'tvFieldList'"),
          finder.<TextView>findRequiredView(source, R.id.user_detail_info_tv_field_2, "field 'tvFieldList'"));
    target.iconFieldList = ButterKnife.Finder.<View>listOf(
          finder.<View>findRequiredView(source, R.id.user_detail_info_icon_field_0, "field 'iconFieldList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_icon_field_1, "field 'iconFieldList'"),
          finder.<View>findRequiredView(source, R.id.user_detail_info_icon_field_2, "field 'iconFieldList'"));
  }

  /**
   * The fields are set back to null so the fragment no longer holds the layout's views. The click
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutChat0 = null;
    target.layoutChat1 = null;
    target.iconNoChat = null;
    target.tvChatCount = null;
    target.layoutField = null;
    target.layoutNoField = null;
    target.tvFieldSummary = null;
    target.imgRecentUserAvatarList0 = null;
    target.imgRecentUserAvatarList1 = null;
    target.imgFieldList = null;
    target.iconFieldBoderList = null;
    target.iconFieldSelectList = null;
    target.tvFieldList = null;
    target.iconFieldList = null;
  }
}
