/*
 * Runnable that hands the written JPEG file to the save task's callback through onSuccess.
 */
package app.util;

import java.io.File;

class SaveSuccessReporter implements Runnable
{
	final SaveTask task;
	final File file;

	SaveSuccessReporter (SaveTask task, File file)
	{
		this.task = task;
		this.file = file;
	}

	@Override
	public void run ()
	{
		this.task.callback.onSuccess (this.file);
	}
}
