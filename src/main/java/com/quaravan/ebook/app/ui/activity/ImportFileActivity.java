package com.quaravan.ebook.app.ui.activity;

import android.app.Activity;

/** The local import screen; it shows its title only. */
public class ImportFileActivity extends Activity {
}
