/*
 * Adds swipe-to-go-back by driving a SwipeBackActivityHelper from the lifecycle. The helper is
 * created and set up in onCreate, finished in onPostCreate, and consulted by findViewById whenever
 * the normal view lookup returns null.
 */
package com.veldatro.warmup.ui.base;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class SwipeBackActivity extends ActionBarActivity {

    /**
     * Compile-time switch; false skips the helper entirely, including the findViewById fallback.
     */
    private final static boolean SWIPE_BACK_ENABLED = true;

    private me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SWIPE_BACK_ENABLED) {
            swipeBackHelper = new SwipeBackActivityHelper(this);
            swipeBackHelper.onActivityCreate();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (SWIPE_BACK_ENABLED) {
            swipeBackHelper.onPostCreate();
        }
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // The null check covers lookups made before onCreate has built the helper.
        if (view == null && SWIPE_BACK_ENABLED && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return view;
    }

}
