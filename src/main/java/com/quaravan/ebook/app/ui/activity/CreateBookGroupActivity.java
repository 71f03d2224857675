/*
 * Receives the chosen entries and a name through the intent and shows them joined as the window
 * title.
 */
package com.quaravan.ebook.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaravan.ebook.app.bean.CollectBook;

import java.util.ArrayList;
import java.util.List;

/** A new group; it shows the names of the books it is handed. */
public class CreateBookGroupActivity extends Activity {

    public static void start(Activity activity, List<CollectBook> books, String name, boolean listMode, boolean bigLayout) {
        // Copied into an ArrayList because putExtra needs a Serializable, which the List interface
        // is not.
        activity.startActivity(new Intent(activity, CreateBookGroupActivity.class)
                .putExtra("books", new ArrayList<>(books)).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // new StringBuilder(null) throws, so start must get a name. Example: name "New" with books
        // A and B gives "New A B".
        StringBuilder title = new StringBuilder(getIntent().getStringExtra("name"));
        for (Object book : (List<?>) getIntent().getSerializableExtra("books")) {
            title.append(' ').append(((CollectBook) book).getName());
        }
        // trim removes spaces at either end of the joined text.
        setTitle(title.toString().trim());
    }
}
