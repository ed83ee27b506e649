/*
 * Binds QRCodeActivity's scanner view and scan-line view by id and sets click listeners on the
 * name-card and album buttons; unbind clears the two view fields but leaves those listeners in
 * place.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qrcode_qr_view, "field 'qrCodeReaderView'");
    target.qrCodeReaderView = finder.castView(view, R.id.qrcode_qr_view, "field 'qrCodeReaderView'");
    view = finder.findRequiredView(source, R.id.qrcode_icon_line, "field 'iconLine'");
    target.iconLine = view;
    // Buttons bound only to a method get a listener and no field.
    view = finder.findRequiredView(source, R.id.qrcode_btn_my_name_card, "method 'onBtnMyNameCardClick'");
    view.setOnClickListener(new QRMyNameCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qrcode_btn_load_from_album, "method 'onBtnLoadFromAlbumClick'");
    view.setOnClickListener(new QRLoadFromAlbumClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.qrCodeReaderView = null;
    target.iconLine = null;
  }
}
