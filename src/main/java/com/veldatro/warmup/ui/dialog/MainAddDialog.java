/*
 * Full-screen add menu. On construction it binds its views, plays the function panel's entry
 * animation and rotates the close button to 90 degrees. Create-ask and show-up dismiss the dialog
 * and then open CreateAskActivity or ShowUpDialog with the dialog's context, while the close
 * button and taps on the root layout only dismiss.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.CreateAskActivity;

public class MainAddDialog extends Dialog {

    @Bind(R.id.dialog_main_add_layout_function)
    protected ViewGroup layoutFunction;

    @Bind(R.id.dialog_main_add_btn_close)
    protected View btnClose;

    public MainAddDialog(@NonNull Context context) {
        super(context, R.style.AppDialog_Fullscreen);
        setContentView(R.layout.dialog_main_add);
        ButterKnife.bind(this);

        layoutFunction.startAnimation(AnimationUtils.loadAnimation(
                context, R.anim.dialog_main_add_layout_function_in));
        // Animates to an absolute rotation of 90 degrees, so the button ends at that angle
        // whatever its start.
        btnClose.animate().rotation(90).start();
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_main_add_btn_create_ask)
    protected void onBtnCreateAskClick() {
        dismiss();
        getContext().startActivity(new Intent(getContext(), CreateAskActivity.class));
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_main_add_btn_show_up)
    protected void onBtnShowUpClick() {
        dismiss();
        ShowUpDialog.showDialog(getContext());
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({R.id.dialog_main_add_btn_close, R.id.dialog_main_add_layout_root})
    protected void onBtnCloseClick() {
        dismiss();
    }
}
