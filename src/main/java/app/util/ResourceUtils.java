/*
 * Reads a raw resource as UTF-8 text into one string, joining its lines with newlines.
 */
package app.util;

import android.content.Context;
import android.support.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResourceUtils
{
	private ResourceUtils ()
	{
	}

	public static String readRawResource (Context context, @RawRes int resId)
	{
		InputStream stream;
		BufferedReader reader;
		StringBuilder builder;
		String line;

		try
		{
			stream = context.getResources ().openRawResource (resId);

			reader = new BufferedReader (new InputStreamReader (stream, "utf-8"));
			builder = new StringBuilder ();

			while (true)
			{
				// readLine strips both \n and \r\n endings, so every line break in the result is a
				// single newline.
				line = reader.readLine ();

				if (line == null)
					break;

				builder.append (line).append ("\n");
			}

			// drop the trailing newline, if any was appended
			if (builder.length () > 0)
				builder.deleteCharAt (builder.length () - 1);

			reader.close ();

			return builder.toString ();
		}
		catch (IOException e)
		{
			// A read failure returns this fixed message instead of throwing, so callers receive it
			// as the text. A missing resource id throws NotFoundException, which is not caught
			// here.
			return "资源读取失败。";
		}
	}
}
