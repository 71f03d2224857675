/*
 * Base for Robolectric tests on a 1000 by 1600 dp screen: start builds MainActivity through its
 * setup lifecycle and lets the main looper run briefly, and the helpers read the shown fragment,
 * started intents, visible texts and dialogs. Work on real threads, such as TaskRunner's, needs
 * waitFor, which idles the looper in steps until a condition holds.
 */
package com.quaravan.ebook.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bqg.haita.nuia.guge.R;

import com.quaravan.ebook.app.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user would, and finds and taps what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h1600dp")
public abstract class AppTest {
    protected MainActivity activity;

    protected void start() {
        // setup runs create, start, resume and visible, so MainActivity.initView has already shown
        // tab 0.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Unchecked cast to the caller's type; a mismatch fails where the result is used.
     */
    protected <T> T shown() {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    protected Intent nextStarted() {
        // Each call consumes the next started intent, null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void idle() {
        // Runs main looper tasks due within the next 50 ms of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main thread until the condition holds, while workers run. */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of a 50 ms idle plus a 10 ms real sleep, so at least about 3 s of wall
        // time pass before the assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    /** The shown text views under root, in drawing order. */
    protected static List<TextView> shownTexts(View root, List<TextView> found) {
        if (root instanceof TextView && root.isShown()) {
            found.add((TextView) root);
        }
        // Children are visited in index order after their parent, so found lists parents before
        // children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            shownTexts(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    protected static TextView find(View root, String text) {
        for (TextView view : shownTexts(root, new ArrayList<>())) {
            // The first match in that order wins; contentEquals compares against any CharSequence
            // the view holds.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        // The most recently shown dialog, null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    protected static TextView inDialog(String text) {
        return find(dialog().getWindow().getDecorView(), text);
    }

    /** The texts of textId in the list's rows, top to bottom. */
    protected static List<String> texts(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only rows the list has laid out, so rows outside the view are missing; a row
            // without textId throws a NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
