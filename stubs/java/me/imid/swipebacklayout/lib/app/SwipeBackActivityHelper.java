// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), which is not available here.
// It adds no swipe-to-close layout: the activity keeps its own window content, and there is no
// extra view tree to search.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.view.View;

public class SwipeBackActivityHelper {

    private final Activity activity;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
    }

    public void onPostCreate() {
    }

    /** Null: the helper holds no views of its own. */
    public View findViewById(int id) {
        return null;
    }

}
