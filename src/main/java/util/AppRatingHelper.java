package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldatro.warmup.ui.widget.ToastHelper;

/**
 * Opens this app's page in an app market so the user can rate it. Tries the market: scheme first,
 * then the Play Store web page, and shows a toast when nothing can handle either.
 */
public final class AppRatingHelper {

    private AppRatingHelper() {
    }

    public static void openRatingPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                ToastHelper.getInstance(context).show("您的手机没有安装任何应用市场");
            }
        }
    }
}
