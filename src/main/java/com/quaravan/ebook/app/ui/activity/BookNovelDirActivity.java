/*
 * Receives a NovelDir in the "dir" extra, as built by BookUtils.toNovelDir, and uses its title,
 * the entry's name, as the window title.
 */
package com.quaravan.ebook.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import reader.core.base.common.mvp.model.NovelDir;

/** A book's directory; it shows the title of the book it is handed. */
public class BookNovelDirActivity extends Activity {

    public static void open(Activity activity, NovelDir dir) {
        activity.startActivity(new Intent(activity, BookNovelDirActivity.class).putExtra("dir", dir));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "dir" extra this throws a NullPointerException.
        setTitle(((NovelDir) getIntent().getSerializableExtra("dir")).title);
    }
}
