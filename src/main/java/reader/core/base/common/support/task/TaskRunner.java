/*
 * Starts one new thread per execute call and posts the result to the main looper; nothing cancels
 * a task, and an exception from doInBackground ends the worker without onPostExecute.
 */
package reader.core.base.common.support.task;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner<T> {

    /** onPreExecute runs on the calling thread, doInBackground on a worker, onPostExecute on the main thread. */
    public void execute(final TaskCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onPreExecute();
        new Thread(() -> {
            T result = callback.doInBackground();
            main.post(() -> callback.onPostExecute(result));
        }).start();
    }
}
