/*
 * Launches MainActivity through AppTest.start, then prints the text of every shown TextView in the
 * window, parents before children.
 */
package com.quaravan.ebook.app;

import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;

/** Starts the app in Robolectric and prints the texts of its first screen. */
public class AppStart extends AppTest {
    @Test
    public void start() {
        super.start();
        for (TextView view : shownTexts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println(view.getText());
        }
    }
}
