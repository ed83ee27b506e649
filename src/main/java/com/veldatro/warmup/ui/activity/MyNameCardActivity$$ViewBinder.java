/*
 * Binds MyNameCardActivity's card layout, QR code image, avatar image and nickname text by id from
 * source onto the target. It attaches a MyNameCardSaveQRClickListener, built from this binder and
 * the target, to the save button. unbind nulls the four view fields, and the save button's
 * listener stays attached.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MyNameCardActivity$$ViewBinder<T extends MyNameCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_name_card_layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.my_name_card_layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.my_name_card_img_qrcode, "field 'imgQrcode'");
    target.imgQrcode = finder.castView(view, R.id.my_name_card_img_qrcode, "field 'imgQrcode'");
    view = finder.findRequiredView(source, R.id.my_name_card_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.my_name_card_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.my_name_card_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.my_name_card_tv_nickname, "field 'tvNickname'");
    // The save button itself is not stored; its view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.my_name_card_btn_save_qrcode, "method 'onBtnSaveQRCodeClick'");
    view.setOnClickListener(new MyNameCardSaveQRClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.layoutCard = null;
    target.imgQrcode = null;
    target.imgAvatar = null;
    target.tvNickname = null;
  }
}
