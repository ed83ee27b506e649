/*
 * Reads QR codes from the camera or from an album image and acts on the first one read. The camera
 * preview runs between onResume and onPause while a scan-line animation plays. Every decoded
 * string, from either source, goes through handleQRCode, where hasHandledCode lets only one read
 * act. A "u:" code opens a user page and an HTTP URL goes to LinkHandler in browser style, and
 * both of these close the screen; anything else shows a message dialog.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qrcode.QRCodeDecoder;
import app.util.FormatUtils;
import app.util.LinkHandler;
import app.util.LogUtils;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.io.IOException;

public class QRCodeActivity extends SwipeBackActivity implements QRCodeReaderView.OnQRCodeReadListener {

    private static final String TAG = "QRCodeActivity";

    @Bind(R.id.qrcode_qr_view)
    protected QRCodeReaderView qrCodeReaderView;
    @Bind(R.id.qrcode_icon_line)
    protected View iconLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);

        qrCodeReaderView.setOnQRCodeReadListener(this);
        // Started once here; the scan line keeps animating whatever the preview state.
        iconLine.startAnimation(AnimationUtils.loadAnimation(this, R.anim.qrcode_line_anim));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview is started here and stopped in onPause, so the camera runs only while the screen
        // is in the foreground.
        qrCodeReaderView.getCameraManager().startPreview();
        LogUtils.debug(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.getCameraManager().stopPreview();
        LogUtils.debug(TAG, "onPause");
    }

    /**
     * Called for frames with no code; it is left empty, so nothing happens per frame.
     */
    @Override
    public void QRCodeNotFoundOnCamImage() {

    }

    @Override
    public void cameraNotFound() {
        LogUtils.warn(TAG, "cameraNotFound");
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setMessage(R.string.can_not_open_camera);
        // The dialog's dismiss goes to QRCodeFinishOnDismissListener, which is given this
        // activity.
        messageDialog.setOnDismissListener(new QRCodeFinishOnDismissListener(this));
        messageDialog.show();
    }

    /**
     * Set on the first handled code; later reads, from camera frames or an album image, are
     * ignored while it stays true.
     */
    boolean hasHandledCode = false;

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        handleQRCode(text);
    }

    private void handleQRCode(String text) {
        if (!hasHandledCode) {
            LogUtils.info(TAG, "onQRCodeRead :" + text);
            hasHandledCode = true;
            // The text after the two-character prefix is the user id; "u:42" opens the user with
            // id "42".
            if (text.startsWith("u:")) {
                UserDetailActivity.start(this, text.substring(2));
                finish();
            } else if (FormatUtils.isHttpUrl(text)) {
                LinkHandler.handleLink(this, text, LinkHandler.LinkStyle.browser);
                finish();
            } else {
                // The screen stays open on this path with hasHandledCode still true;
                // QRCodeDismissFlagListener receives the dialog's dismiss.
                MessageDialog messageDialog = new MessageDialog(this);
                messageDialog.setMessage(R.string.unknow_qrcode_string);
                messageDialog.setOnDismissListener(new QRCodeDismissFlagListener(this));
                messageDialog.show();
            }
        }
    }

    @OnClick(R.id.qrcode_btn_my_name_card)
    protected void onBtnMyNameCardClick() {
        startActivity(new Intent(this, MyNameCardActivity.class));
    }

    private static final int REQUEST_PICK_IMAGE = 1;

    @OnClick(R.id.qrcode_btn_load_from_album)
    protected void onBtnLoadFromAlbumClick() {
        // Asks an image picker for any image type; the result arrives in onActivityResult under
        // REQUEST_PICK_IMAGE.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code is ignored, and data is never read then.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            Bitmap bitmap;
            try {
                // If the picked image cannot be read, a toast is shown and the method returns
                // before decoding.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                ToastHelper.getInstance(this).show("图片打开失败，请重试");
                return;
            }
            try {
                // Any exception from decoding shows a toast instead; a decoded string still passes
                // through the hasHandledCode guard in handleQRCode.
                handleQRCode(QRCodeDecoder.decode(bitmap));
            } catch (Exception e) {
                ToastHelper.getInstance(this).show("这不是一个可以识别的二维码");
            }
        }
    }

}
