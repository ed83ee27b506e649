/*
 * Debounced ButterKnife click that forwards the tapped view to
 * EntryLoginFragment.onBtnForgotPasswordClick.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the forgot-password link; the base class drops repeat taps.
 */
class EntryLoginForgotPasswordClickListener extends DebouncingOnClickListener {

    final EntryLoginFragment$$ViewBinder binder;
    final EntryLoginFragment fragment;

    EntryLoginForgotPasswordClickListener(EntryLoginFragment$$ViewBinder binder, EntryLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Unlike the login button's listener, this one passes the view on, so the handler can act
        // on the tapped view.
        fragment.onBtnForgotPasswordClick(v);
    }
}
