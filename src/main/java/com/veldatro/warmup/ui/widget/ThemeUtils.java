/*
 * Static helpers that resolve a Context's theme attributes into a color or a drawable, and read
 * the system status bar height in pixels.
 */
package com.veldatro.warmup.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * 获取当前Context的主题属性val值.
     *
     * @param context Context.
     * @param attr    主题属性id.
     */
    public static int getThemeColor(@NonNull Context context, @AttrRes int attr) {
        // A null AttributeSet means only the theme supplies the value; index 0 is the single
        // requested attribute, and an unresolved color falls back to 0.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            a.recycle();
        }
    }

    /**
     * 获取当前主题属性attr对应的图形.
     *
     * @param context Context.
     * @param attr    主题属性id.
     */
    public static Drawable getThemeDrawable(@NonNull Context context, @AttrRes int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            // Returns null when the theme does not define the attribute.
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
    /**
     * 获取 状态栏高度
     *
     * @param context Context
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
        // getIdentifier yields 0 when no such resource exists, so the method then returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
