/*
 * Builds one text row per non-null label and sends the label's slot in the array to the callback,
 * so a group's skipped slot keeps open at 3. The pin row is kept in stickRow so onMenuSelected can
 * relabel it while the menu stays open.
 */
package com.quaravan.ebook.app.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.quaravan.ebook.app.bean.CollectBook;

import reader.core.base.common.callback.DataCallback;

/**
 * A shelf entry's long press menu; each row sends its index: a book has 0 pin, 1 directory, 2 rename,
 * 3 delete, 4 new group; a group 0 pin, 1 rename, 3 open. Every row but pin closes the menu.
 */
public class BookMenuPopupView extends BasePopupView {
    public TextView stickRow;

    public BookMenuPopupView(Activity activity, CollectBook book, DataCallback callback, boolean unused) {
        super(activity);
        // Null or empty stickTime means not pinned.
        boolean pinned = !TextUtils.isEmpty(book.getStickTime());
        // Slot 0 is filled just below; slot 2 stays null for a group, so no row is made for it.
        String[] rows = book.isGroup() ? new String[]{null, "重命名", null, "打开"}
                : new String[]{null, "目录", "重命名", "删除", "新建分组"};
        rows[0] = pinned ? "取消置顶" : "置顶";
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) {
                continue;
            }
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(rows[i]);
            row.setPadding(48, 32, 48, 32);
            // The pin row keeps the menu open; every other row dismisses it before the callback
            // runs.
            row.setOnClickListener(v -> {
                if (index != 0) {
                    dismiss();
                }
                callback.onData(index);
            });
            addView(row);
            // Slot 0 is never null, so stickRow is always set.
            if (i == 0) {
                stickRow = row;
            }
        }
    }

    /** Pinning keeps the menu open, so its row flips to the other action. */
    public void onMenuSelected(int index) {
        if (index == 0) {
            stickRow.setText("置顶".contentEquals(stickRow.getText()) ? "取消置顶" : "置顶");
        }
    }
}
