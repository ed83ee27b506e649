/*
 * On API 19 and later, wraps an inflated layout in a full-size FrameLayout and lays a strip over
 * its top, as tall as ThemeUtils.getStatusBarHeight and colored with the theme's colorPrimaryDark.
 * Older versions install the layout unchanged. Only the resource-id overload is changed, so
 * content passed in as a View goes through as it is.
 */
package com.veldatro.warmup.ui.base;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.ThemeUtils;

public abstract class StatusBarActivity extends FullLayoutActivity {

    @Override
    public void setContentView(int layoutResID) {
        if (Build.VERSION.SDK_INT >= 19) {
            FrameLayout viewContainer = new FrameLayout(this);
            viewContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Inflating against the container without attaching lets the layout's root keep
            // FrameLayout params from its XML. fitsSystemWindows makes that root apply
            // system-window insets as padding.
            View view = LayoutInflater.from(this).inflate(layoutResID, viewContainer, false);
            view.setFitsSystemWindows(true);
            viewContainer.addView(view);

            View lyStatusBar = new View(this);
            lyStatusBar.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ThemeUtils.getStatusBarHeight(this)));
            lyStatusBar.setBackgroundColor(ThemeUtils.getThemeColor(this, R.attr.colorPrimaryDark));
            // The strip is added after the content, so the FrameLayout draws it on top at the
            // top-left.
            viewContainer.addView(lyStatusBar);
            super.setContentView(viewContainer);
        } else {
            super.setContentView(layoutResID);
        }
    }

}
