package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/** Stand-in for XPopup's popup view: a column of rows shown in a Dialog. */
public class BasePopupView extends LinearLayout {
    public boolean dim = true;
    public View anchor;
    public boolean keyboard;
    public Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Opens under the anchor when there is one, else in the middle. */
    public BasePopupView show() {
        // Shows a plain Dialog at once, without the show animation XPopup plays.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (!dim) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (keyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            window.setGravity(Gravity.TOP | Gravity.START);
            window.getAttributes().x = location[0];
            window.getAttributes().y = location[1] + anchor.getHeight();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
