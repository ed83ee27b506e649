package com.veldatro.warmup.ui.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the project's own dialogs. Adds no behaviour of its own to Dialog.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
