package com.veldatro.warmup.ui.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Android's MediaStore.Images.Media.getBitmap decodes the picture behind the uri; Robolectric's
 * own shadow answers a blank 100x100 bitmap instead. This one decodes, as Android does.
 */
@Implements(MediaStore.Images.Media.class)
public class AlbumMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
