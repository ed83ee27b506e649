package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the next-step button; the base class drops repeat taps.
 */
class NextStepClickListener extends DebouncingOnClickListener {

    final EntryRegisterFragment$$ViewBinder binder;
    final EntryRegisterFragment fragment;

    NextStepClickListener(EntryRegisterFragment$$ViewBinder binder, EntryRegisterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnNextStepClick();
    }
}
