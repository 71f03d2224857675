/*
 * Robolectric tests of the main screen's bottom tabs and of the collect tab. Each tab button swaps
 * the shown fragment. Inside the collect fragment, a two-page pager changes page through its two
 * page buttons, never by swiping. The indicator's selected child follows the current page.
 */
package com.quaravan.ebook.app;

import android.os.SystemClock;
import android.view.MotionEvent;

import bqg.haita.nuia.guge.R;

import com.quaravan.ebook.app.ui.bendi.AuditIndexFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoCollectFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoHomeFragment;

import org.junit.Test;

import static org.junit.Assert.*;

public class TabsTest extends AppTest {
    private XieZuoCollectFragment collect;

    private void openCollect() {
        start();
        click(activity.findViewById(R.id.main_tab_collect));
        collect = shown();
    }

    /**
     * Sends a drag from x 900 to x 0 at y 100 straight to the pager. A pager that could swipe
     * would move to page 1, so staying on page 0 shows swiping is off.
     */
    private void swipe() {
        long time = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 0}};
        for (int[] move : moves) {
            // Arguments run left to right, so each event time is 20 ms after the down time passed
            // with it, and time advances 20 ms per event.
            collect.mViewPager.dispatchTouchEvent(MotionEvent.obtain(time, time += 20, move[0], move[1], 100, 0));
        }
        idle();
    }

    @Test
    public void startsOnShelfAndTabsSwitchFragments() {
        start();
        assertTrue(shown() instanceof AuditIndexFragment);
        assertTrue(activity.findViewById(R.id.main_tab_shelf).isSelected());
        click(activity.findViewById(R.id.main_tab_create));
        assertTrue(shown() instanceof XieZuoHomeFragment);
        click(activity.findViewById(R.id.main_tab_collect));
        assertTrue(shown() instanceof XieZuoCollectFragment);
        click(activity.findViewById(R.id.main_tab_shelf));
        assertTrue(shown() instanceof AuditIndexFragment);
    }

    @Test
    public void collectionOpensOnFirstPageAndDoesNotSwipe() {
        openCollect();
        assertEquals(0, collect.mViewPager.getCurrentItem());
        assertEquals(2, collect.mViewPager.getAdapter().getCount());
        // The first page's fragment is a child of the collect fragment.
        assertTrue(collect.gudianShelfFragment.isAdded());
        assertSame(collect, collect.gudianShelfFragment.getParentFragment());
        assertTrue(collect.mTabNovelBtn.isSelected() && !collect.mTabNotesBtn.isSelected());
        // One indicator child per page.
        assertEquals(2, collect.mIndicatorView.getChildCount());
        swipe();
        assertEquals(0, collect.mViewPager.getCurrentItem());
    }

    @Test
    public void tabButtonsSwitchPages() {
        openCollect();
        click(collect.mTabNotesBtn);
        assertEquals(1, collect.mViewPager.getCurrentItem());
        // Only the page on screen is resumed.
        assertTrue(collect.xieZuoShelfFragment.isResumed() && !collect.gudianShelfFragment.isResumed());
        assertTrue(collect.mTabNotesBtn.isSelected() && !collect.mTabNovelBtn.isSelected());
        // The indicator's selected child follows the page.
        assertTrue(collect.mIndicatorView.getChildAt(1).isSelected());
        click(collect.mTabNovelBtn);
        assertEquals(0, collect.mViewPager.getCurrentItem());
        assertTrue(collect.gudianShelfFragment.isResumed());
    }

    @Test
    public void backFinishesActivity() {
        openCollect();
        click(collect.getView().findViewById(R.id.login_back_btn));
        assertTrue(activity.isFinishing());
    }
}
