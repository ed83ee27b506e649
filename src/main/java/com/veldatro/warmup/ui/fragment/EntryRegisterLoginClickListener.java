package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the register page's login link; the base class drops repeat taps.
 */
class EntryRegisterLoginClickListener extends DebouncingOnClickListener {

    final EntryRegisterFragment$$ViewBinder binder;
    final EntryRegisterFragment fragment;

    EntryRegisterLoginClickListener(EntryRegisterFragment$$ViewBinder binder, EntryRegisterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnLoginClick();
    }
}
