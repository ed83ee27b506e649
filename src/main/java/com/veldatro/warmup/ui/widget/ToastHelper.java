/*
 * Keeps one lazily created, process-wide Toast, so each new message replaces the current text
 * instead of queueing another toast. Creation uses double-checked locking on a volatile field, and
 * only the context from the first getInstance call is ever used.
 */
package com.veldatro.warmup.ui.widget;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private volatile static ToastHelper instance;

    private final Toast toast;

    public static ToastHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (ToastHelper.class) {
                if (null == instance) {
                    instance = new ToastHelper(context);
                }
            }
        }
        return instance;
    }

    // 复用同一个Toast实例
    private ToastHelper(Context context) {
        // The application context keeps the singleton from holding on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
    }

    public void show(CharSequence text) {
        toast.setText(text);
        toast.show();
    }

    public void showResource(int resId) {
        toast.setText(resId);
        toast.show();
    }

}
