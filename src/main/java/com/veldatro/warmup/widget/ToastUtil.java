package com.veldatro.warmup.widget;

import com.veldatro.warmup.app.App;
import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * Shows a message as a toast, through the app's one ToastHelper.
 */
public class ToastUtil {

    public static void showMessage(CharSequence message) {
        ToastHelper.getInstance(App.getContext()).show(message);
    }

    public static void showMessage(int resId) {
        ToastHelper.getInstance(App.getContext()).showResource(resId);
    }
}
