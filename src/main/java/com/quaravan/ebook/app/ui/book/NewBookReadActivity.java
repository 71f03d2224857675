/*
 * Receives the shelf entry in the "book" extra, put there by open, and uses its name as the window
 * title.
 */
package com.quaravan.ebook.app.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaravan.ebook.app.bean.CollectBook;

/** The reader; it shows the title of the book it is handed. */
public class NewBookReadActivity extends Activity {

    public static void open(Activity activity, CollectBook book, Object extra) {
        activity.startActivity(new Intent(activity, NewBookReadActivity.class).putExtra("book", book));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "book" extra this throws a NullPointerException; a group entry would show
        // its name, not its groupTitle.
        setTitle(((CollectBook) getIntent().getSerializableExtra("book")).getName());
    }
}
