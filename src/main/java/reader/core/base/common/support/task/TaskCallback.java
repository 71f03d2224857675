/*
 * The steps TaskRunner runs; only doInBackground is required, and its result goes to
 * onPostExecute.
 */
package reader.core.base.common.support.task;

public abstract class TaskCallback<T> {
    public abstract T doInBackground();

    public void onPreExecute() {
    }

    public void onPostExecute(T result) {
    }
}
