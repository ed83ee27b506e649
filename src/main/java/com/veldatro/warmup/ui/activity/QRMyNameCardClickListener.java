/*
 * Click listener that forwards a tap to QRCodeActivity.onBtnMyNameCardClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRMyNameCardClickListener extends DebouncingOnClickListener {
    final QRCodeActivity$$ViewBinder binder;
    final QRCodeActivity target;

    QRMyNameCardClickListener(QRCodeActivity$$ViewBinder binder, QRCodeActivity qRCodeActivity) {
        this.binder = binder;
        this.target = qRCodeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnMyNameCardClick();
    }
}
