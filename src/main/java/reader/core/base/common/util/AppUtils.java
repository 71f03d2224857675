/*
 * Static helpers that reach strings and system services through AppContext's static context, plus
 * small RecyclerView, adapter and dialog setups. They need the application created first; isReady
 * tells whether it is.
 */
package reader.core.base.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaravan.ebook.app.app.AppContext;

import e.f.b.e_2;

public class AppUtils {

    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }

    public static boolean isReady() {
        // True once AppContext.onCreate has stored the context.
        return AppContext.getContext() != null;
    }

    /** Turns off the change animation, so a rebound item does not blink. */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static void applyAdapter(BaseQuickAdapter adapter) {
        if (adapter != null) {
            // Turns on the adapter's load animation for rows as they appear; a null adapter is
            // skipped.
            adapter.openLoadAnimation();
        }
    }

    /** A null callback does nothing. */
    public static void showConfirmDialog(Activity activity, String message, final e_2 onConfirm,
            final e_2 onCancel, boolean cancelable) {
        // With cancelable false, back and outside taps do not close it; either button closes the
        // dialog after running its callback.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.onClick();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick();
                    }
                }).show();
    }

    /** Hides the soft keyboard while an editor holds it. */
    public static void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) AppContext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling only while an editor holds input keeps this from opening the keyboard when none
        // is in use.
        if (manager.isAcceptingText()) {
            manager.toggleSoftInput(0, 0);
        }
    }
}
