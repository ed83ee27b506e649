// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: what BitmapUtils.display
// calls when the image is loaded or cannot be.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {

    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

    public abstract void onLoadFailed(T container, String uri);

}
