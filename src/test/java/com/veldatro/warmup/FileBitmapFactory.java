package com.veldatro.warmup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Android decodes a file as a stream of it; Robolectric's shadow decodes a file apart and leaves
 * outMimeType unset, which the essay editor reads. This one decodes the stream, as Android does.
 */
@Implements(BitmapFactory.class)
public class FileBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(pathName))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
