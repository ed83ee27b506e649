package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the login page's register link; the base class drops repeat taps.
 */
class EntryLoginRegisterClickListener extends DebouncingOnClickListener {

    final EntryLoginFragment$$ViewBinder binder;
    final EntryLoginFragment fragment;

    EntryLoginRegisterClickListener(EntryLoginFragment$$ViewBinder binder, EntryLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnRegisterClick(v);
    }
}
