/*
 * Shows a text or a string resource as a short toast through ToastFree, which replaces any toast
 * still on screen.
 */
package reader.core.base.common.util.toast;

import reader.core.base.common.util.AppUtils;
import shared.common.app.core.ui.toast.ToastFree;

public class ToastUtils {

    public static void showMessage(String msg) {
        ToastFree.showAndSingle(msg);
    }

    public static void showToast(int resId) {
        showMessage(AppUtils.getString(resId));
    }
}
