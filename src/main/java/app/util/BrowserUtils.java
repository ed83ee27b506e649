package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * 用系统浏览器打开链接
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * Opens the url in whatever app handles ACTION_VIEW for it. With no such app a toast is shown
     * instead.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastHelper.getInstance(context).show("没有可以打开链接的浏览器");
        }
    }

}
