/*
 * Full-screen viewer for one image. start launches it with the URL as an intent extra. onCreate
 * fetches that URL with a default drawable through a target object given this activity. The save
 * button writes the bitmap field out while a non-cancelable loading dialog is shown, and it only
 * does so once bitmap is non-null.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ImageLoader;
import app.util.ImageSaver;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends FullLayoutActivity {

    @Bind(R.id.image_preview_photo_view)
    protected PhotoView photoView;

    /**
     * Stays null until something in the package sets it; while it is null, save only shows a
     * waiting toast.
     */
    Bitmap bitmap;

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        String mImageUrl = getIntent().getStringExtra("imageUrl");
        ImageLoader.getInstance(this).fetch(mImageUrl, R.drawable.icon_image_default, new ImagePreviewPicassoTarget(this));
    }

    @OnClick(R.id.image_preview_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.image_preview_btn_save)
    protected void onBtnSaveClick() {
        if (bitmap != null) {
            final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // The file name adds the current time in milliseconds, so saves made at different
            // milliseconds get different names; the callback receives this activity and the
            // loading dialog.
            ImageSaver.saveImage(this, bitmap, "Image-" + System.currentTimeMillis(), new ImageSaveCallback(this, loadingDialog));
        } else {
            ToastHelper.getInstance(this).show("图片正在加载中，请稍后再进行操作");
        }
    }

}
