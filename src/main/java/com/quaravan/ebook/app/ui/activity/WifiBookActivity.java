package com.quaravan.ebook.app.ui.activity;

import android.app.Activity;

/** The WiFi transfer screen; it shows its title only. */
public class WifiBookActivity extends Activity {
}
