/*
 * Picasso target that draws into ImagePreviewActivity's photoView. It shows the placeholder while
 * loading, the error drawable on failure and the bitmap on success.
 */
package com.veldatro.warmup.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ImagePreviewPicassoTarget implements Target {

    final ImagePreviewActivity activity;

    ImagePreviewPicassoTarget(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.photoView.setImageBitmap(bitmap);
        // Only a successful load assigns activity.bitmap. After a failure it keeps whatever value
        // it had before.
        activity.bitmap = bitmap;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        activity.photoView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        activity.photoView.setImageDrawable(placeHolderDrawable);
    }
}
