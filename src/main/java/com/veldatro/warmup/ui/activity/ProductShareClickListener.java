/*
 * Click listener that forwards a tap to ProductActivity.onBtnShareClick(). ButterKnife's
 * DebouncingOnClickListener base filters rapid repeated clicks before calling doClick.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareClickListener extends DebouncingOnClickListener {
    final ProductActivity$$ViewBinder binder;
    final ProductActivity target;

    ProductShareClickListener(ProductActivity$$ViewBinder binder, ProductActivity productActivity) {
        this.binder = binder;
        this.target = productActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnShareClick();
    }
}
