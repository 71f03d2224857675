/*
 * Robolectric tests of the shelf fragment. Each test seeds CollectBook rows through LitePal,
 * starts the app and takes the shown AuditIndexFragment. It then drives the recycler rows, the
 * long-press menus, the more-menu dialog and the edit bar, and checks both what the list shows and
 * what rows remain in the database. Rows are read back through their name views, so a row position
 * means display order, not insert order. Each start replaces the shelf field, so views must be
 * read from it again after a restart.
 */
package com.quaravan.ebook.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bqg.haita.nuia.guge.R;

import com.quaravan.ebook.app.adapter.BookGroupAdapter;
import com.quaravan.ebook.app.bean.CollectBook;
import com.quaravan.ebook.app.ui.activity.BookGroupDetailActivity;
import com.quaravan.ebook.app.ui.activity.CreateBookGroupActivity;
import com.quaravan.ebook.app.ui.activity.ImportFileActivity;
import com.quaravan.ebook.app.ui.activity.WifiBookActivity;
import com.quaravan.ebook.app.ui.bendi.AuditIndexFragment;
import com.quaravan.ebook.app.ui.book.NewBookReadActivity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import reader.core.base.common.mvp.model.NovelDir;
import reader.core.base.common.settings.app.shelf.ShelfSettings;
import reader.core.base.common.util.EventMessage;

import static org.junit.Assert.*;

public class ShelfTest extends AppTest {
    private AuditIndexFragment shelf;

    /**
     * Saves one CollectBook row. A null name makes it a group row titled G. A shared groupId puts
     * a book in that group, so d (groupId g) is kept off the top level. An empty groupId, as on b,
     * still leaves the book at the top level.
     */
    private static void book(String id, String name, String fileType, String stickTime, String saveTime, String groupId) {
        CollectBook book = new CollectBook();
        book.collectId = id;
        book.name = name;
        book.fileType = fileType;
        book.stickTime = stickTime;
        book.saveTime = saveTime;
        book.groupId = groupId;
        book.isGroup = name == null;
        book.groupTitle = book.isGroup ? "G" : null;
        book.save();
    }

    /** Books a (oldest), b, pinned c, and group g holding book d. */
    private void startWithBooks() {
        book("a", "A", "txt", "", "1", null);
        book("b", "B", "epub", "", "2", "");
        // c has the only non-empty stickTime, so it is listed first despite the lowest saveTime.
        book("c", "C", "online", "1700000000000", "0", null);
        book("d", "D", "txt", "", "9", "g");
        book("g", null, null, "", "3", "g");
        startShelf();
        // Waiting until the loading view is hidden ensures the load has finished before any test
        // reads rows.
        waitFor(() -> shelf.loadingView != null && shelf.loadingView.getVisibility() == View.GONE);
    }

    private void startShelf() {
        start();
        shelf = shown();
    }

    private List<String> names() {
        // Texts of each row's name view, in laid-out order.
        return texts(shelf.mRecyclerView, R.id.item_shelf_name_tv);
    }

    private View row(int position) {
        // The names are read first, with the result unused, so the recycler is up to date before
        // the child is taken. The position is a child index, which equals the list position only
        // while no row has scrolled off.
        names();
        return shelf.mRecyclerView.getChildAt(position);
    }

    private void menu(int position, String item) {
        // The long press must be consumed, so a false here means the row has no menu listener.
        assertTrue(row(position).performLongClick());
        click(inDialog(item));
    }

    private void more(String item) {
        click(shelf.mShowMoreIView);
        click(inDialog(item));
    }

    private void confirm() {
        // Presses the positive button of the newest AlertDialog, which every delete needs before
        // it goes ahead.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private int spans() {
        // Fails with ClassCastException while the shelf uses a list style.
        return ((StaggeredGridLayoutManager) shelf.mRecyclerView.getLayoutManager()).getSpanCount();
    }

    @Test
    public void showsTopLevelPinnedFirstInKeptStyle() {
        startWithBooks();
        // D stays hidden inside G. After pinned C, the rest go newest save first: G (3), B (2), A
        // (1).
        assertEquals(Arrays.asList("C", "G", "B", "A"), names());
        assertTrue(shelf.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager);
        // Storing style 3 before a fresh start must give four spans, so the style is read from
        // ShelfSettings at start.
        ShelfSettings.setSelectedBt(3);
        startShelf();
        assertEquals(4, spans());
    }

    @Test
    public void moreMenuPicksStyleAndOpensWifiAndImport() {
        startWithBooks();
        click(shelf.mShowMoreIView);
        // The import entry must carry a start drawable (index 0 of getCompoundDrawables).
        assertTrue(inDialog("本地导入").getCompoundDrawables()[0] != null);
        click(inDialog("展示样式"));
        // The list style is in use, so its entry starts checked.
        assertTrue(((CheckedTextView) inDialog("大图列表")).isChecked());
        click(inDialog("大图网格"));
        assertEquals(3, spans());
        BookGroupAdapter adapter = shelf.bookAdapter;
        // Picking the style already in use must keep the same adapter instance.
        more("展示样式");
        click(inDialog("大图网格"));
        assertTrue(adapter == shelf.bookAdapter);
        // The grid survives a restart, so the choice was stored.
        startShelf();
        assertEquals(3, spans());
        more("WiFi传书");
        assertEquals(WifiBookActivity.class.getName(), nextStarted().getComponent().getClassName());
        more("本地导入");
        assertEquals(ImportFileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void editModeSelectsAndFinishes() {
        startShelf();
        more("文档管理");
        // With no books, the manage entry does not enter edit mode.
        assertFalse(shelf.isEditMode());
        startWithBooks();
        more("文档管理");
        assertEquals(View.GONE, shelf.mShowMoreIView.getVisibility());
        assertEquals(View.VISIBLE, shelf.mEditFinishTView.getVisibility());
        assertTrue(shelf.editMenu.isShowing());
        // In edit mode a tap selects the row instead of opening it, so the delete label counts 1.
        click(row(1));
        assertEquals("删除(1)", shelf.editMenu.deleteButton.getText().toString());
        // The long press is still consumed in edit mode but opens no book menu.
        assertTrue(row(0).performLongClick());
        assertNull(shelf.bookMenuPopup);
        click(shelf.editMenu.selectAllButton);
        // Select all counts the 4 top-level rows, not the 5 stored ones.
        assertEquals("删除(4)", shelf.editMenu.deleteButton.getText().toString());
        assertTrue(shelf.editMenu.selectAllButton.isSelected());
        click(shelf.mEditFinishTView);
        assertFalse(shelf.isEditMode() || shelf.editMenu.isShowing());
        // No activity was started, since taps in edit mode only select.
        assertNull(nextStarted());
    }

    @Test
    public void deleteRemovesSelectedAndStoredLocalBooks() {
        startWithBooks();
        more("文档管理");
        click(shelf.editMenu.deleteButton);
        // Delete with nothing selected only shows a toast.
        assertEquals("请先选择书籍", ShadowToast.getTextOfLatestToast());
        click(shelf.editMenu.selectAllButton);
        click(shelf.editMenu.deleteButton);
        confirm();
        // The delete completes asynchronously after the confirm, hence the wait for the list to
        // empty.
        waitFor(() -> shelf.books.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shelf.isEditMode());
        // Only a and b leave the database; three of the five rows stay stored although the shelf
        // list is empty.
        assertTrue(LitePal.where("collectId = ? or collectId = ?", "a", "b").find(CollectBook.class).isEmpty());
        assertEquals(3, LitePal.order("id").find(CollectBook.class).size());
    }

    @Test
    public void tapOpensReader() {
        startWithBooks();
        // Row 0 is pinned C, so the reader gets C's CollectBook as the book extra.
        click(row(0));
        Intent intent = nextStarted();
        assertEquals(NewBookReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C", ((CollectBook) intent.getSerializableExtra("book")).name);
    }

    @Test
    public void bookMenuPinsOpensRenamesAndDeletes() {
        startWithBooks();
        // Row 3 is A; pinning it puts it ahead of C.
        menu(3, "置顶");
        assertEquals(Arrays.asList("A", "C", "G", "B"), names());
        // The menu dialog stays open and now offers the unpin entry.
        assertTrue(dialog().isShowing() && inDialog("取消置顶") != null);
        assertFalse(LitePal.where("collectId = ? and stickTime != ''", "a").find(CollectBook.class).isEmpty());
        // After the pin, row 3 is B, and every following step acts on B.
        menu(3, "目录");
        assertEquals("B", ((NovelDir) nextStarted().getSerializableExtra("dir")).title);
        menu(3, "新建分组");
        Intent intent = nextStarted();
        assertEquals(CreateBookGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("B", ((CollectBook) ((List<?>) intent.getSerializableExtra("books")).get(0)).name);
        // Renaming to empty text must leave the name as B, since the next rename still finds its
        // editor by the text B.
        menu(3, "重命名");
        ((EditText) inDialog("B")).setText("");
        click(inDialog("确定"));
        menu(3, "重命名");
        ((EditText) inDialog("B")).setText("新书");
        click(inDialog("确定"));
        assertEquals("新书", names().get(3));
        assertEquals("新书", LitePal.where("collectId = ?", "b").find(CollectBook.class).get(0).name);
        menu(3, "删除");
        confirm();
        // After the confirm, the list shrinks from 4 to 3 asynchronously.
        waitFor(() -> shelf.books.size() == 3);
        assertTrue(LitePal.where("collectId = ?", "b").find(CollectBook.class).isEmpty());
    }

    @Test
    public void groupMenuPinsRenamesAndOpens() {
        startWithBooks();
        // Row 1 is group G; pinning moves it to row 0.
        menu(1, "置顶");
        assertEquals("G", names().get(0));
        menu(0, "重命名");
        ((EditText) inDialog("G")).setText("新组");
        click(inDialog("确定"));
        assertEquals("新组", names().get(0));
        // A group rename rewrites groupTitle on both g and its member d, hence 2 rows.
        assertEquals(2, LitePal.where("groupTitle = ?", "新组").find(CollectBook.class).size());
        menu(0, "打开");
        Intent intent = nextStarted();
        assertEquals(BookGroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新组", ((CollectBook) intent.getSerializableExtra("group")).groupTitle);
    }

    @Test
    public void refreshEventReloadsShelf() {
        startWithBooks();
        book("e", "E", "txt", "", "8", null);
        EventBus.getDefault().post(new EventMessage("other"));
        // Another message is ignored, so E, though saved, is not shown and the count stays 4.
        assertEquals(4, names().size());
        EventBus.getDefault().post(new EventMessage("refresh_shelf_book"));
        // The refresh message reloads; E (saveTime 8) lands right after pinned C.
        assertEquals("E", names().get(1));
    }

    @Test
    public void loadingShowsThenHidesOrShowsError() {
        startWithBooks();
        // The loading text stays in the message view after the view is hidden.
        assertEquals("加载中…", shelf.loadingMessageView.getText().toString());
        LitePal.getDatabase().execSQL("DROP TABLE CollectBook");
        // With the table dropped, this load fails.
        shelf.presenter.loadData();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // On failure the loading view shows again, holding the same error text as the toast.
        assertEquals(View.VISIBLE, shelf.loadingView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no such table"));
        assertEquals(ShadowToast.getTextOfLatestToast(), shelf.loadingMessageView.getText().toString());
    }

    @Test
    public void selectionCountsDeselectsAndDropsRemoved() {
        startWithBooks();
        BookGroupAdapter adapter = shelf.bookAdapter;
        adapter.setEditMode(true);
        adapter.toggleSelection(0);
        // toggleSelection returns the selected count after the toggle: select 0, then deselect it,
        // gives 0.
        assertEquals(0, adapter.toggleSelection(0));
        adapter.toggleSelection(3);
        assertEquals(2, adapter.toggleSelection(1));
        // Although A (position 3) was selected before G (position 1), G comes first, so selected
        // books follow list order.
        assertEquals("G", adapter.getSelectedBooks().get(0).groupTitle);
        shelf.books.remove(3);
        adapter.refresh();
        // Removing A from shelf.books and refreshing also drops it from the selection, leaving 1.
        assertEquals(1, adapter.getSelectedBooks().size());
        adapter.setEditMode(false);
        // Leaving edit mode clears the selection.
        assertTrue(adapter.getSelectedBooks().isEmpty());
    }
}
