/*
 * Receives the group entry in the "group" extra, put there by open, and uses its groupTitle as the
 * window title; the other arguments of open do not reach the intent.
 */
package com.quaravan.ebook.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaravan.ebook.app.bean.CollectBook;

/** A group of the shelf; it shows the title of the group it is handed. */
public class BookGroupDetailActivity extends Activity {

    public static void open(Activity activity, CollectBook group, boolean fromShelf, boolean listMode, boolean bigLayout) {
        activity.startActivity(new Intent(activity, BookGroupDetailActivity.class).putExtra("group", group));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "group" extra this throws a NullPointerException.
        setTitle(((CollectBook) getIntent().getSerializableExtra("group")).getGroupTitle());
    }
}
