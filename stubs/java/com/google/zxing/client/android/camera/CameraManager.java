// Stand-in for the zxing CameraManager bundled with QRCodeReaderView, which is not available here.
// No camera is opened, so there is no preview to start or stop.
package com.google.zxing.client.android.camera;

import android.content.Context;

public final class CameraManager {

    public CameraManager(Context context) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

}
