/*
 * Binds AccountSettingActivity to its layout for ButterKnife. bind finds each required view in
 * source through the Finder, casts it into the activity's matching protected field, and attaches
 * debounced click listeners that call the activity's four button methods. unbind nulls the nine
 * view fields. ButterKnife.bind in the activity's onCreate finds this class by its
 * ClassName$$ViewBinder name, so the ids and field names here must match the activity's @Bind and
 * @OnClick annotations.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

/**
 * T is bounded by the activity rather than fixed to it, so a subclass of the activity can be bound
 * with the same code.
 */
public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.account_setting_layout_change_password, "field 'layoutChangePassword'");
    // castView casts the found view to the field's type; a layout widget of the wrong type fails
    // with the same description.
    target.layoutChangePassword = finder.castView(view, R.id.account_setting_layout_change_password, "field 'layoutChangePassword'");
    view = finder.findRequiredView(source, R.id.account_setting_tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.account_setting_tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.account_setting_tv_phone_state, "field 'tvPhoneState'");
    target.tvPhoneState = finder.castView(view, R.id.account_setting_tv_phone_state, "field 'tvPhoneState'");
    view = finder.findRequiredView(source, R.id.account_setting_img_icon_weibo, "field 'imgIconWeibo'");
    target.imgIconWeibo = finder.castView(view, R.id.account_setting_img_icon_weibo, "field 'imgIconWeibo'");
    view = finder.findRequiredView(source, R.id.account_setting_tv_name_weibo, "field 'tvNameWeibo'");
    target.tvNameWeibo = finder.castView(view, R.id.account_setting_tv_name_weibo, "field 'tvNameWeibo'");
    view = finder.findRequiredView(source, R.id.account_setting_switch_weibo, "field 'switchWeibo'");
    target.switchWeibo = finder.castView(view, R.id.account_setting_switch_weibo, "field 'switchWeibo'");
    view = finder.findRequiredView(source, R.id.account_setting_img_icon_qq, "field 'imgIconQQ'");
    target.imgIconQQ = finder.castView(view, R.id.account_setting_img_icon_qq, "field 'imgIconQQ'");
    view = finder.findRequiredView(source, R.id.account_setting_tv_name_qq, "field 'tvNameQQ'");
    target.tvNameQQ = finder.castView(view, R.id.account_setting_tv_name_qq, "field 'tvNameQQ'");
    view = finder.findRequiredView(source, R.id.account_setting_switch_qq, "field 'switchQQ'");
    target.switchQQ = finder.castView(view, R.id.account_setting_switch_qq, "field 'switchQQ'");
    // The four buttons are looked up only to attach listeners and are never stored in fields.
    view = finder.findRequiredView(source, R.id.account_setting_btn_change_password, "method 'onBtnChangePasswordClick'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnChangePasswordClick();
        }
    });
    view = finder.findRequiredView(source, R.id.account_setting_btn_bind_phone, "method 'onBtnBindPhoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnBindPhoneClick();
        }
    });
    view = finder.findRequiredView(source, R.id.account_setting_btn_bind_weibo, "method 'onBtnBindWeiboClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnBindWeiboClick();
        }
    });
    view = finder.findRequiredView(source, R.id.account_setting_btn_bind_qq, "method 'onBtnBindQQClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnBindQQClick();
        }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.layoutChangePassword = null;
    target.tvPhoneNum = null;
    target.tvPhoneState = null;
    target.imgIconWeibo = null;
    target.tvNameWeibo = null;
    target.switchWeibo = null;
    target.imgIconQQ = null;
    target.tvNameQQ = null;
    target.switchQQ = null;
  }
}
