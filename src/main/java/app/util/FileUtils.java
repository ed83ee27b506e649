/*
 * Resolves app-specific storage directories, preferring external storage when it is mounted and
 * falling back to internal storage. It also builds paths for temporary voice files in a media
 * folder under the cache directory.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public final class FileUtils
{
	private FileUtils ()
	{
	}

	public static File getFilesDirectory (Context context)
	{
		File file = null;

		if (TextUtils.equals(Environment.getExternalStorageState (), Environment.MEDIA_MOUNTED))
			file = context.getExternalFilesDir (null);

		if (file == null)
			file = context.getFilesDir ();

		return file;
	}

	public static File getCacheDirectory (Context context)
	{
		File file = null;

		if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED))
			file = context.getExternalCacheDir();

		return file == null ? context.getCacheDir() : file;
	}

	/**
	 * Returns true only when this call created the directory; a path that already exists, or a
	 * failed mkdirs, gives false.
	 */
	public static boolean ensureDirectory (String path)
	{
		File file = new File (path);

		if (!file.exists ())
		{
			if (file.mkdirs ())
				return true;
		}

		return false;
	}

	public static String createVoiceTempFile (Context context)
	{
		File cacheDir = FileUtils.getCacheDirectory (context);
		String dirAbsolutePath = cacheDir.getAbsolutePath() + "/media";

		FileUtils.ensureDirectory (dirAbsolutePath);

		// Only a path is returned and no file is created; the random UUID keeps names distinct
		// across calls.
		return dirAbsolutePath + "/voice-" + UUID.randomUUID() + ".mediatmp";
	}
}
