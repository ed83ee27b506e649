/*
 * Runnable that passes an exception thrown while saving to the save task's callback through
 * onError.
 */
package app.util;

class SaveErrorReporter implements Runnable
{
	final SaveTask task;
	final Exception exception;

	SaveErrorReporter (SaveTask task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	@Override
	public void run ()
	{
		this.task.callback.onError (this.exception);
	}
}
