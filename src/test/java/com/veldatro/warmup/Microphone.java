package com.veldatro.warmup;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's microphone, for the tests that record: Robolectric's MediaRecorder writes no
 * file. This one writes what an AMR-NB recording of silence as long as the recording ran holds:
 * the AMR header, then one 12.2 kbit/s frame (32 bytes) every 20 ms.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes());
            for (long frame = (System.currentTimeMillis() - startedAt) / 20; frame > 0; frame--) {
                byte[] silence = new byte[32];
                silence[0] = 0x3c;
                out.write(silence);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
