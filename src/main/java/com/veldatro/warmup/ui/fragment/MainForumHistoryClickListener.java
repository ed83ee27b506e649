package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the forum tab's history button; the base class drops repeat taps.
 */
class MainForumHistoryClickListener extends DebouncingOnClickListener {

    final MainForumFragment$$ViewBinder binder;
    final MainForumFragment fragment;

    MainForumHistoryClickListener(MainForumFragment$$ViewBinder binder, MainForumFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnHistoryClick();
    }
}
