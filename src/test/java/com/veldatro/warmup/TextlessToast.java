package com.veldatro.warmup;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android makes a toast with no text yet (ToastHelper does, and sets the text later); Robolectric's
 * own shadow can't. Registered in robolectric.properties.
 */
@Implements(Toast.class)
public class TextlessToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
