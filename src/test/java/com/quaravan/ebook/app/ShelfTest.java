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
import com.quaravan.ebook.app.ui.activity.BookNovelDirActivity;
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
import reader.core.base.common.mvp.presenter.ShelfPresenter;
import reader.core.base.common.settings.app.shelf.ShelfSettings;
import reader.core.base.common.util.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShelfTest extends AppTest {
    private AuditIndexFragment shelf;

    private static CollectBook book(String id, String name, String fileType, String stickTime, String saveTime, String groupId) {
        CollectBook book = new CollectBook();
        book.collectId = id;
        book.name = name;
        book.fileType = fileType;
        book.stickTime = stickTime;
        book.saveTime = saveTime;
        book.groupId = groupId;
        book.save();
        return book;
    }

    /** Books a (oldest), b, pinned c, and group g with its book d. */
    private void startWithBooks() {
        book("a", "A", "txt", "", "1", null);
        book("b", "B", "epub", "", "2", "");
        book("c", "C", "online", "1700000000000", "0", null);
        book("d", "D", "txt", "", "9", "g");
        CollectBook group = book("g", null, null, "", "3", "g");
        group.groupTitle = "G";
        group.isGroup = true;
        LitePal.deleteAll(CollectBook.class, "collectId = ?", "g");
        group.save();
        start();
        shelf = shown();
        waitFor(() -> shelf.loadingView != null && shelf.loadingView.getVisibility() == View.GONE);
    }

    private List<String> names() {
        return texts(shelf.mRecyclerView, R.id.item_shelf_name_tv);
    }

    private View row(int position) {
        names();
        return shelf.mRecyclerView.getChildAt(position);
    }

    private void more(String item) {
        click(shelf.mShowMoreIView);
        clickInDialog(item);
    }

    @Test
    public void showsTopLevelPinnedFirstInKeptStyle() {
        startWithBooks();
        assertEquals(Arrays.asList("C", "G", "B", "A"), names());
        assertTrue(shelf.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager);
        ShelfSettings.setSelectedBt(3);
        start();
        shelf = shown();
        assertEquals(4, ((StaggeredGridLayoutManager) shelf.mRecyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void styleDialogChecksCurrentAndKeepsPick() {
        startWithBooks();
        click(shelf.mShowMoreIView);
        for (String item : new String[]{"文档管理", "展示样式", "WiFi传书", "本地导入"}) {
            assertTrue(find(dialog().getWindow().getDecorView(), item).getCompoundDrawables()[0] != null);
        }
        clickInDialog("展示样式");
        assertTrue(((CheckedTextView) find(dialog().getWindow().getDecorView(), "大图列表")).isChecked());
        clickInDialog("大图网格");
        assertEquals(2, ShelfSettings.getSelectedBt());
        assertEquals(3, ((StaggeredGridLayoutManager) shelf.mRecyclerView.getLayoutManager()).getSpanCount());
        BookGroupAdapter adapter = shelf.bookAdapter;
        more("展示样式");
        clickInDialog("大图网格");
        assertTrue(adapter == shelf.bookAdapter);
        start();
        assertEquals(3, ((StaggeredGridLayoutManager) ((AuditIndexFragment) shown()).mRecyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void moreMenuOpensWifiAndImport() {
        startWithBooks();
        more("WiFi传书");
        assertEquals(WifiBookActivity.class.getName(), nextStarted().getComponent().getClassName());
        more("本地导入");
        assertEquals(ImportFileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void editModeSelectsAndFinishes() {
        start();
        shelf = shown();
        more("文档管理");
        assertFalse(shelf.isEditMode());
        startWithBooks();
        more("文档管理");
        assertEquals(View.GONE, shelf.mShowMoreIView.getVisibility());
        assertEquals(View.VISIBLE, shelf.mEditFinishTView.getVisibility());
        assertTrue(shelf.editMenu.isShowing());
        click(row(1));
        assertEquals("删除(1)", shelf.editMenu.deleteButton.getText().toString());
        click(shelf.editMenu.selectAllButton);
        assertEquals("删除(4)", shelf.editMenu.deleteButton.getText().toString());
        assertTrue(shelf.editMenu.selectAllButton.isSelected());
        click(shelf.mEditFinishTView);
        assertFalse(shelf.isEditMode());
        assertFalse(shelf.editMenu.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void deleteRemovesSelectedAndStoredLocalBooks() {
        startWithBooks();
        more("文档管理");
        click(shelf.editMenu.deleteButton);
        assertEquals("请先选择书籍", ShadowToast.getTextOfLatestToast());
        click(shelf.editMenu.selectAllButton);
        click(shelf.editMenu.deleteButton);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> shelf.books.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shelf.isEditMode());
        assertEquals(Arrays.asList("c", "d", "g"), ids(LitePal.order("collectId").find(CollectBook.class)));
    }

    private static List<String> ids(List<CollectBook> books) {
        String[] ids = new String[books.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = books.get(i).collectId;
        }
        return Arrays.asList(ids);
    }

    @Test
    public void tapOpensReader() {
        startWithBooks();
        click(row(0));
        Intent intent = nextStarted();
        assertEquals(NewBookReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C", ((CollectBook) intent.getSerializableExtra("book")).name);
    }

    @Test
    public void bookMenuPinsAndKeepsOpen() {
        startWithBooks();
        assertTrue(row(3).performLongClick());
        clickInDialog("置顶");
        assertEquals(Arrays.asList("A", "C", "G", "B"), names());
        assertTrue(dialog().isShowing());
        assertTrue(find(dialog().getWindow().getDecorView(), "取消置顶") != null);
        assertEquals(1, LitePal.where("collectId = ? and stickTime != ''", "a").find(CollectBook.class).size());
    }

    @Test
    public void bookMenuOpensDirectoryAndNewGroup() {
        startWithBooks();
        row(2).performLongClick();
        clickInDialog("目录");
        assertEquals("B", ((NovelDir) nextStarted().getSerializableExtra("dir")).title);
        row(2).performLongClick();
        clickInDialog("新建分组");
        Intent intent = nextStarted();
        assertEquals(CreateBookGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("B", ((CollectBook) ((List<?>) intent.getSerializableExtra("books")).get(0)).name);
    }

    @Test
    public void bookMenuRenamesAndDeletes() {
        startWithBooks();
        row(2).performLongClick();
        clickInDialog("重命名");
        EditText input = (EditText) find(dialog().getWindow().getDecorView(), "B");
        input.setText("");
        clickInDialog("确定");
        row(2).performLongClick();
        clickInDialog("重命名");
        ((EditText) find(dialog().getWindow().getDecorView(), "B")).setText("新书");
        clickInDialog("确定");
        assertEquals(Arrays.asList("C", "G", "新书", "A"), names());
        assertEquals("新书", LitePal.where("collectId = ?", "b").find(CollectBook.class).get(0).name);
        row(3).performLongClick();
        clickInDialog("删除");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> shelf.books.size() == 3);
        assertTrue(LitePal.where("collectId = ?", "a").find(CollectBook.class).isEmpty());
    }

    @Test
    public void longPressInEditModeOpensNothing() {
        startWithBooks();
        more("文档管理");
        assertTrue(row(0).performLongClick());
        assertNull(shelf.bookMenuPopup);
    }

    @Test
    public void groupMenuPinsRenamesAndOpens() {
        startWithBooks();
        row(1).performLongClick();
        clickInDialog("置顶");
        assertEquals("G", names().get(0));
        row(0).performLongClick();
        clickInDialog("重命名");
        ((EditText) find(dialog().getWindow().getDecorView(), "G")).setText("新组");
        clickInDialog("确定");
        assertEquals("新组", names().get(0));
        assertEquals(2, LitePal.where("groupTitle = ?", "新组").find(CollectBook.class).size());
        row(0).performLongClick();
        clickInDialog("打开");
        Intent intent = nextStarted();
        assertEquals(BookGroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新组", ((CollectBook) intent.getSerializableExtra("group")).groupTitle);
    }

    @Test
    public void refreshEventReloadsShelf() {
        startWithBooks();
        book("e", "E", "txt", "", "8", null);
        EventBus.getDefault().post(new EventMessage("other"));
        assertEquals(4, names().size());
        EventBus.getDefault().post(new EventMessage("refresh_shelf_book"));
        assertEquals("E", names().get(1));
    }

    @Test
    public void loadingShowsThenHidesOrShowsError() {
        startWithBooks();
        assertEquals("加载中…", shelf.loadingMessageView.getText().toString());
        LitePal.getDatabase().execSQL("DROP TABLE CollectBook");
        shelf.presenter.loadData();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, shelf.loadingView.getVisibility());
        assertTrue(shelf.loadingMessageView.getText().toString().contains("no such table"));
        assertEquals(shelf.loadingMessageView.getText().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesOfLocalBooksAndSelection() {
        CollectBook book = new CollectBook();
        assertTrue(book.isLocalBook("txt") && book.isLocalBook("EPUB"));
        assertFalse(book.isLocalBook("pdf") || book.isLocalBook(null));
        startWithBooks();
        BookGroupAdapter adapter = shelf.bookAdapter;
        adapter.setEditMode(true);
        assertEquals(1, adapter.toggleSelection(0));
        assertEquals(0, adapter.toggleSelection(0));
        assertEquals(4, adapter.selectAll(false));
        assertEquals(0, adapter.selectAll(true));
        adapter.toggleSelection(3);
        adapter.toggleSelection(1);
        assertEquals("G", adapter.getSelectedBooks().get(0).groupTitle);
        shelf.books.remove(3);
        adapter.refresh();
        assertEquals(1, adapter.getSelectedBooks().size());
        adapter.setEditMode(false);
        assertTrue(adapter.getSelectedBooks().isEmpty());
    }
}
