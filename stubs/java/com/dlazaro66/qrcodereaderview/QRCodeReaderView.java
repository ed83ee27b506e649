// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview, 1.x API), which is not available here.
// It stands for a camera that sees no code: once attached to a window it tells the listener that its
// picture holds no QR code.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.zxing.client.android.camera.CameraManager;

public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void cameraNotFound();

        void QRCodeNotFoundOnCamImage();
    }

    private final CameraManager cameraManager;
    private OnQRCodeReadListener onQRCodeReadListener;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraManager = new CameraManager(context);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        this.onQRCodeReadListener = onQRCodeReadListener;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onQRCodeReadListener != null) {
            onQRCodeReadListener.QRCodeNotFoundOnCamImage();
        }
    }

}
