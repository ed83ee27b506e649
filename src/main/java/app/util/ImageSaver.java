/*
 * Saves a bitmap as a gallery JPEG. When external storage is mounted it hands a SaveTask to
 * BackgroundExecutor; otherwise it calls onUnavailable at once on the caller's thread.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.thread.BackgroundExecutor;

public final class ImageSaver
{
	private ImageSaver ()
	{
	}

	public static void saveImage (Context context, Bitmap bitmap, String picName, SaveCallback callback)
	{
		if (TextUtils.equals (Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED))
		{
			BackgroundExecutor.execute(new SaveTask(callback, picName, bitmap, context));
		}
		else
		{
			callback.onUnavailable();
		}
	}

	public static interface SaveCallback
	{
		void onSuccess (File file);

		void onError (Throwable error);

		void onUnavailable ();
	}
}
