/*
 * Keeps the last toast statically so each call cancels it before showing a new one, built on the
 * application context.
 */
package shared.common.app.core.ui.toast;

import android.widget.Toast;

import com.quaravan.ebook.app.app.AppContext;

public class ToastFree {
    private static Toast toast;

    /** Shows msg, cancelling the toast before it, so one is on screen at a time. */
    public static void showAndSingle(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
