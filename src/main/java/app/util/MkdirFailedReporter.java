/*
 * Runnable that reports a failure to create the Pictures directory to the save task's callback as
 * onError, naming the directory path.
 */
package app.util;

import java.io.File;

class MkdirFailedReporter implements Runnable
{
	final SaveTask task;
	final File saveDir;

	MkdirFailedReporter (SaveTask task, File saveDir)
	{
		this.task = task;
		this.saveDir = saveDir;
	}

	@Override
	public void run ()
	{
		this.task.callback.onError (new RuntimeException ("can not mkdir : " + this.saveDir.getAbsolutePath ()));
	}
}
