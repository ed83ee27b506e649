/*
 * Click listener that forwards a tap to OHAskRuleActivity.onBtnRefreshClick(). ButterKnife's
 * DebouncingOnClickListener base calls doClick and filters rapid repeated clicks.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OHAskRuleRefreshClickListener extends DebouncingOnClickListener {
    final OHAskRuleActivity$$ViewBinder binder;
    final OHAskRuleActivity target;

    OHAskRuleRefreshClickListener(OHAskRuleActivity$$ViewBinder binder, OHAskRuleActivity ohAskRuleActivity) {
        this.binder = binder;
        this.target = ohAskRuleActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBtnRefreshClick();
    }
}
