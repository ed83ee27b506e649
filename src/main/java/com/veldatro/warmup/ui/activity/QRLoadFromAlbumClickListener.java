/*
 * Click listener that forwards a tap to QRCodeActivity.onBtnLoadFromAlbumClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRLoadFromAlbumClickListener extends DebouncingOnClickListener {
    final QRCodeActivity$$ViewBinder binder;
    final QRCodeActivity target;

    QRLoadFromAlbumClickListener(QRCodeActivity$$ViewBinder binder, QRCodeActivity qRCodeActivity) {
        this.binder = binder;
        this.target = qRCodeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnLoadFromAlbumClick();
    }
}
