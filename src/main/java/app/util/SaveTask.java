/*
 * Background job that writes the bitmap as a JPEG into the Pictures folder of external storage and
 * registers it with MediaStore and the media scanner. It posts the outcome through MainThread.post
 * using one of the three reporter runnables.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import app.thread.MainThread;

final class SaveTask implements Runnable
{
	final ImageSaver.SaveCallback callback;
	final String fileName;
	final Bitmap bitmap;
	final Context context;

	SaveTask (ImageSaver.SaveCallback callback, String fileName,Bitmap bitmap, Context context)
	{
		this.callback = callback;
		this.fileName = fileName;
		this.bitmap = bitmap;
		this.context = context;
	}

	@Override
	public  void run ()
	{
		File picturesDir = new File (Environment.getExternalStorageDirectory(), "Pictures");

		// If the directory cannot be made, the task returns here and no file is written.
		if (!picturesDir.exists() && !picturesDir.mkdir())
		{
			MainThread.post(new MkdirFailedReporter (this, picturesDir));
			return;
		}

		try
		{
			// An existing file with the same name is truncated and overwritten; quality 100 is the
			// highest JPEG setting.
			String jpgName = this.fileName + ".jpg";
			File bitmapFile = new File (picturesDir, jpgName);
			FileOutputStream fos = new FileOutputStream (bitmapFile);
			try
			{
				this.bitmap.compress (Bitmap.CompressFormat.JPEG, 100, fos);

				fos.flush ();
			}
			finally
			{
				fos.close ();
			}

			// insertImage stores its own MediaStore copy, with jpgName as the title and fileName
			// as the description.
			MediaStore.Images.Media.insertImage (context.getContentResolver (), bitmapFile.getAbsolutePath (),
														 jpgName, this.fileName);

			context.sendBroadcast(new Intent (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse ("file://" + bitmapFile.getAbsolutePath ())));
			MainThread.post (new SaveSuccessReporter (this, bitmapFile));
		}
		catch (Exception e)
		{
			// Any exception from writing, inserting or broadcasting is reported as onError, and no
			// success is posted.
			MainThread.post (new SaveErrorReporter (this, e));
		}
	}
}
