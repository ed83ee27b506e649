/*
 * Serves one crop image file through a content uri: for any uri or mode, openFile returns a
 * read-write descriptor to the file from CropUtils. onCreate reports success at once, and getType
 * always answers JPEG. Query and insert return null, while delete and update return 0, so the
 * provider offers no rows.
 */
package com.veldatro.warmup.util.imgcrop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 没有外部存储时, 相机通过此 ContentProvider 把照片写入裁剪用的临时文件 ({@link CropUtils#getCropImageFilePath})
 */
public class InternalStorageContentProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.veldatro.warmup.util.imgcrop/");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Every uri opens the one crop file, created empty first if it does not exist yet.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = getCropImageFile();
        try {
            // A false from createNewFile after the exists check becomes FileNotFoundException, and
            // an IOException is converted the same way, since openFile may throw only that checked
            // type.
            if (!file.exists() && !file.createNewFile()) {
                throw new FileNotFoundException(file.getPath());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The requested mode is ignored; the descriptor is read-write every time, so the camera
        // can write the file and the cropper can read it.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    /** The file that the camera writes and the screen crops. */
    protected File getCropImageFile() {
        // Protected, so a subclass can point the provider at another file.
        return CropUtils.getCropImageFilePath(getContext());
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
