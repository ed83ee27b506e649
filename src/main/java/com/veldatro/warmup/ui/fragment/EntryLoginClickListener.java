package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the login button; the base class drops repeat taps.
 */
class EntryLoginClickListener extends DebouncingOnClickListener {

    final EntryLoginFragment$$ViewBinder binder;
    final EntryLoginFragment fragment;

    EntryLoginClickListener(EntryLoginFragment$$ViewBinder binder, EntryLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnLoginClick();
    }
}
