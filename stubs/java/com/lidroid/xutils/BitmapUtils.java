// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: BitmapUtils.display fetches
// an image (through HttpUtils.download, cached by its address under the cache folder),
// decodes it and shows it in an ImageView, or as another view's background.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * A cached file is decoded at once on the caller's thread. Otherwise the view is tagged with the
 * address, and the downloaded file is shown only if that tag still holds the same address when the
 * download ends.
 */
public class BitmapUtils {

    private final Context context;
    private final HttpUtils httpUtils = new HttpUtils();

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null, null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
        display(container, uri, displayConfig, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    /**
     * This stub ignores displayConfig, unlike xUtils, which applies the config's loading and
     * failure images. Here a failed load with no callback leaves the view unchanged.
     */
    public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
                                         final BitmapLoadCallBack<T> callBack) {
        if (container == null || uri == null || uri.isEmpty()) {
            return;
        }
        final File file = new File(new File(context.getCacheDir(), "xutils_bitmap"), Integer.toHexString(uri.hashCode()));
        if (file.exists()) {
            show(container, uri, file, callBack);
            return;
        }
        container.setTag(uri);
        httpUtils.download(uri, file.getPath(), false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                if (uri.equals(container.getTag())) {
                    show(container, uri, file, callBack);
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                file.delete();
                if (callBack != null) {
                    callBack.onLoadFailed(container, uri);
                }
            }
        });
    }

    private <T extends View> void show(T container, String uri, File file, BitmapLoadCallBack<T> callBack) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            if (callBack != null) {
                callBack.onLoadFailed(container, uri);
            }
        } else if (callBack != null) {
            callBack.onLoadCompleted(container, uri, bitmap);
        } else if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

}
