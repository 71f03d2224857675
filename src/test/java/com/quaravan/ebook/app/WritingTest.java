/*
 * Robolectric tests of the writing tab, whose cards come from stored CreateNote rows, newest
 * first. Each test seeds notes through LitePal, opens the tab and reads card titles from the card
 * picker. The tests cover the default cards, the detail activity, edit mode with per-card delete
 * buttons, and the blurred background that follows the current card. They also check the content
 * formatting and the fallback icon URI.
 */
package com.quaravan.ebook.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bqg.haita.nuia.guge.R;

import com.bumptech.glide.Glide;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoDetailActivity;
import com.quaravan.ebook.app.ui.gudian.xiezuo.XieZuoHomeFragment;
import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.CreateNote;
import com.quaravan.ebook.app.ui.gudian.xiezuo.bean.XieZuoNote;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shared.common.app.core.feature.writing.data.NoteDataHelper;
import shared.common.app.core.image.ImageHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WritingTest extends AppTest {
    /**
     * A note icon given as a resource URI, unlike the short icons such as "1".
     */
    private static final String PURPLE_ICON = "android.resource://bqg.haita.nuia.guge/" + R.drawable.from_wifi;
    /**
     * The stored content below as the cards show it: lines trimmed, blank ones dropped, each
     * prefixed with two U+3000 spaces.
     */
    private static final String CONTENT = "\u3000\u3000第一行\n\u3000\u3000第二行";
    private XieZuoHomeFragment home;

    @After
    public void tearDown() {
        // Glide keeps one instance per process; tearing it down after each test stops image loads
        // carrying into the next test.
        Glide.tearDown();
    }

    private static void note(String cId, String title, String icon) {
        CreateNote note = new CreateNote();
        note.cId = cId;
        note.title = title;
        note.type = "诗";
        note.content = " 第一行 \n\n第二行";
        note.icon = icon;
        note.save();
    }

    private void openHome() {
        start();
        click(activity.findViewById(R.id.main_tab_create));
        home = shown();
    }

    private List<String> titles() {
        return texts(home.itemPicker, R.id.item_xiezuo_home_title_tv);
    }

    private View card(int position, int id) {
        titles();
        return home.itemPicker.getChildAt(position).findViewById(id);
    }

    /**
     * Reads the middle pixel, so any drawable that is not a BitmapDrawable throws
     * ClassCastException.
     */
    private static int centreColour(ImageView view) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2);
    }

    @Test
    public void showsStoredNotesNewestFirstElseDefaults() {
        openHome();
        // With no stored notes, three default cards show.
        assertEquals(Arrays.asList("灵感", "人物", "开篇"), titles());
        note("a", "甲", "1");
        note("b", "乙", PURPLE_ICON);
        openHome();
        // b was saved after a, so it is listed first.
        assertEquals(Arrays.asList("乙", "甲"), titles());
        assertEquals(CONTENT, ((TextView) card(1, R.id.item_simple_book_simple_info_txt)).getText().toString());
        // Card 1 (icon "1") has its drawable at once, while card 0's URI icon loads later, hence
        // the wait.
        assertTrue(((ImageView) card(1, R.id.item_xiezuo_home_icon_iv)).getDrawable() != null);
        ImageView urlIcon = (ImageView) card(0, R.id.item_xiezuo_home_icon_iv);
        waitFor(() -> urlIcon.getDrawable() != null);
    }

    @Test
    public void cardOpensDetailWithNote() {
        note("a", "甲", "1");
        openHome();
        titles();
        click(home.itemPicker.getChildAt(0));
        Intent intent = nextStarted();
        assertEquals("甲", ((XieZuoNote) intent.getSerializableExtra("KEY_EXTRA_KEY")).getTitle());
        // Building the detail from the same intent checks that it reads the note extra.
        XieZuoDetailActivity detail = Robolectric.buildActivity(XieZuoDetailActivity.class, intent).setup().get();
        assertEquals("甲", detail.mTitleTv.getText().toString());
        assertEquals(CONTENT, detail.mContentTv.getText().toString());
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.activity_public_toolbar_search).isVisible());
        click(detail.findViewById(R.id.login_back_btn));
        assertTrue(detail.isFinishing());
        // Without the extra, the title stays empty.
        detail = Robolectric.buildActivity(XieZuoDetailActivity.class).setup().get();
        assertEquals("", detail.mTitleTv.getText().toString());
    }

    @Test
    public void editButtonTogglesDeleteButtons() {
        openHome();
        click(home.mEditFinishTView);
        assertEquals("完成", home.mEditFinishTView.getText().toString());
        titles();
        for (int i = 0; i < home.itemPicker.getChildCount(); i++) {
            assertEquals(View.VISIBLE, card(i, R.id.item_xiezuo_note_del_layout).getVisibility());
        }
        click(home.itemPicker.getChildAt(0));
        // While editing, a card tap starts nothing.
        assertNull(nextStarted());
        click(home.mEditFinishTView);
        assertEquals("编辑", home.mEditFinishTView.getText().toString());
        assertEquals(View.GONE, card(0, R.id.item_xiezuo_note_del_layout).getVisibility());
    }

    @Test
    public void deleteRemovesCardAndStoredRows() {
        note("a", "甲", "1");
        note("b", "乙", "2");
        openHome();
        click(home.mEditFinishTView);
        // Card 0 is 乙, the newer note.
        click(card(0, R.id.item_xiezuo_note_del_btn));
        assertEquals("已删除《乙》", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("甲"), titles());
        assertTrue(LitePal.where("cId = ?", "b").find(CreateNote.class).isEmpty());
        // Editing continues while a card remains; deleting the last stored note ends it and the
        // button text returns.
        assertTrue(home.isEditing());
        click(card(0, R.id.item_xiezuo_note_del_btn));
        assertFalse(home.isEditing());
        assertEquals("编辑", home.mEditFinishTView.getText().toString());
    }

    @Test
    public void backgroundFollowsSettledCard() {
        note("a", "甲", PURPLE_ICON);
        note("b", "乙", "1");
        openHome();
        waitFor(() -> home.mBlurView.getDrawable() != null);
        // Card 0 is b (icon "1"), so the background first takes the colour expected for b.
        assertEquals(Color.rgb(0x43, 0xA0, 0x47), centreColour(home.mBlurView));
        home.itemPicker.scrollToPosition(1);
        // scrollToPosition makes a current; the background changes once its image loads.
        waitFor(() -> centreColour(home.mBlurView) == Color.rgb(0x8E, 0x24, 0xAA));
    }

    @Test
    public void reloadShowsOnlyStoredNotes() {
        openHome();
        home.reloadData();
        // reloadData reads only stored notes, so with none it shows no cards, unlike the defaults
        // shown on opening.
        assertTrue(titles().isEmpty());
        note("a", "甲", "1");
        home.reloadData();
        assertEquals(Arrays.asList("甲"), titles());
    }

    @Test
    public void rulesOfContentAndMissingIcon() {
        assertEquals("", NoteDataHelper.formatContent(null));
        // Only "a" and "b c" survive: each line is trimmed, inner spaces are kept and blank lines
        // are dropped.
        assertEquals("\u3000\u3000a\n\u3000\u3000b c", NoteDataHelper.formatContent("\n  a\n \nb c  \n"));
        start();
        // A null path falls back to the URI of the man drawable.
        assertEquals("android.resource://bqg.haita.nuia.guge/" + R.drawable.man, ImageHelper.getImageUri(activity, null).toString());
    }
}
