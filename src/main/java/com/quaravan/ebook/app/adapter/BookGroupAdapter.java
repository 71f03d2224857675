/*
 * Binds shelf entries to rows and keeps the selection used in edit mode. convert draws each row's
 * title, shows the check box only while editing, and ticks it when the entry is in selectedBooks.
 * setEditMode, toggleSelection and selectAll change that selection and trigger a rebind, so the
 * check boxes follow it. getSelectedBooks and refresh go back through the adapter's data, so
 * results keep shelf order and drop entries no longer shown.
 */
package com.quaravan.ebook.app.adapter;

import android.app.Activity;

import bqg.haita.nuia.guge.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaravan.ebook.app.bean.CollectBook;

import java.util.ArrayList;
import java.util.List;

/** The shelf's entries in one of its four layouts; it shares the list it is given. */
public class BookGroupAdapter extends BaseQuickAdapter<CollectBook, BaseViewHolder> {
    public boolean listMode;
    public boolean editMode;
    /**
     * Entries picked in edit mode, in pick order; toggleSelection keeps each entry at most once.
     */
    public List<CollectBook> selectedBooks = new ArrayList<>();

    public BookGroupAdapter(Activity activity, List<CollectBook> books, boolean listMode, boolean bigLayout,
            int layoutResId, boolean editMode) {
        super(layoutResId, books);
        this.listMode = listMode;
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBook item) {
        // A group shows its groupTitle, a book its name.
        helper.setText(R.id.item_shelf_name_tv, item.isGroup() ? item.getGroupTitle() : item.getName());
        // setGone with true makes the check box visible and with false removes it from layout, so
        // it appears only in edit mode.
        helper.setGone(R.id.item_shelf_check_cb, editMode);
        helper.setChecked(R.id.item_shelf_check_cb, selectedBooks.contains(item));
        // Only the list layout registers child click and long click on the row, which reach the
        // adapter's child listeners.
        if (listMode) {
            helper.addOnClickListener(R.id.item_shelf_list_layout);
            helper.addOnLongClickListener(R.id.item_shelf_list_layout);
        }
    }

    /** Leaving edit mode clears the selection. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedBooks.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public int toggleSelection(int position) {
        CollectBook book = getData().get(position);
        // remove returns false when the book was not selected, so one call either deselects or
        // selects; toggling the same position twice leaves the count as it was.
        if (!selectedBooks.remove(book)) {
            selectedBooks.add(book);
        }
        // Only this row rebinds, which redraws its check box.
        notifyItemChanged(position);
        return selectedBooks.size();
    }

    /** Clears the selection when unselect is set, else selects every entry; returns the selected count. */
    public int selectAll(boolean unselect) {
        selectedBooks.clear();
        if (!unselect) {
            selectedBooks.addAll(getData());
        }
        notifyDataSetChanged();
        return selectedBooks.size();
    }

    public List<CollectBook> getSelectedBooks() {
        // Filtering a copy of the data keeps shelf order: with data A, B, C and selection C, A the
        // result is A, C.
        List<CollectBook> books = new ArrayList<>(getData());
        books.retainAll(selectedBooks);
        return books;
    }

    /** Drops selections no longer on the shelf and redraws. */
    public void refresh() {
        selectedBooks.retainAll(getData());
        notifyDataSetChanged();
    }
}
