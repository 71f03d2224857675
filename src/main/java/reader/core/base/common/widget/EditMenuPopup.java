/*
 * Inflates the edit bar and sends clicks of both buttons to one listener, which tells them apart
 * by view. updateItem sets the delete count and marks select all when everything is chosen, so
 * callers pass the selection size and shelf size after each change.
 */
package reader.core.base.common.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import bqg.haita.nuia.guge.R;

/** The bar of the shelf's edit mode: select all, and delete with the selected count. */
public class EditMenuPopup extends PopupWindow {
    public TextView selectAllButton;
    public TextView deleteButton;

    public EditMenuPopup(Activity activity, View.OnClickListener listener) {
        // With a null root the popup's size comes from these params, full width and content
        // height.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_edit_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectAllButton = getContentView().findViewById(R.id.edit_select_all_bt);
        deleteButton = getContentView().findViewById(R.id.edit_delete_bt);
        selectAllButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
    }

    public void updateCount(int count) {
        deleteButton.setText(deleteButton.getContext().getString(R.string.edit_delete_count, count));
    }

    /** Also marks select all when every entry is selected. */
    public void updateItem(int count, int total) {
        updateCount(count);
        // total > 0 keeps an empty shelf from showing select all as chosen, since 0 equals 0; 3 of
        // 3 marks it, 2 of 3 does not.
        selectAllButton.setSelected(total > 0 && count == total);
    }
}
