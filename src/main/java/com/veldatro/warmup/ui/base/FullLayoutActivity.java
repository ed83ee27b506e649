package com.veldatro.warmup.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Lays the window out full screen: from API 19 on the status bar is translucent and the content
 * is drawn behind it. StatusBarActivity pads its layout and paints the strip itself.
 */
public abstract class FullLayoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
