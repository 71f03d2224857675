/*
 * Loads the shelf for a ShelfView and holds static LitePal writes for deleting and renaming
 * entries. loadData sets the style and a loading text on the calling thread, reads the top level
 * on a TaskRunner worker, then reports on the main thread: the books followed by hideLoading, or
 * the error text twice, as an error state and as a toast. The static methods run on whatever
 * thread calls them.
 */
package reader.core.base.common.mvp.presenter;

import android.app.Activity;
import android.content.ContentValues;

import bqg.haita.nuia.guge.R;

import com.quaravan.ebook.app.bean.CollectBook;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.util.List;

import reader.core.base.common.mvp.view.ShelfView;
import reader.core.base.common.settings.app.shelf.ShelfSettings;
import reader.core.base.common.support.task.TaskCallback;
import reader.core.base.common.support.task.TaskRunner;
import reader.core.base.common.util.AppUtils;
import reader.core.base.common.util.EventMessage;

public class ShelfPresenter {
    public ShelfView view;

    public ShelfPresenter(Activity activity, ShelfView view) {
        this.view = view;
    }

    /** Applies the kept style first, so the view has its adapter before the books arrive. */
    public void loadData() {
        view.setShelfStyle(ShelfSettings.getSelectedBt());
        view.showLoading(AppUtils.getString(R.string.shelf_loading_txt));
        new TaskRunner<List<CollectBook>>().execute(new TaskCallback<List<CollectBook>>() {
            // Set only when the query throws; the main thread reads it after the worker's post.
            private String error;

            @Override
            public List<CollectBook> doInBackground() {
                try {
                    return loadBooksSimple();
                } catch (Exception e) {
                    // valueOf turns a null message into the text "null", so the view never gets a
                    // null error.
                    error = String.valueOf(e.getMessage());
                    // null marks failure; an empty list is success and goes to showBooks like any
                    // other.
                    return null;
                }
            }

            @Override
            public void onPostExecute(List<CollectBook> books) {
                if (books != null) {
                    view.showBooks(books, null);
                    view.hideLoading();
                } else {
                    view.showLoadError(error);
                    view.showToast(error);
                }
            }
        });
    }

    /** The top level of the shelf: groups and books in no group, pinned first, then newest saved. */
    public static List<CollectBook> loadBooksSimple() {
        // A book is at the top level when its groupId is null or empty; a grouped book shows only
        // through its group. Sorting stickTime descending puts pinned entries first, since null
        // sorts lowest; ties fall to saveTime, also descending.
        return LitePal.where("isGroup = 1 or groupId is null or groupId = ''")
                .order("stickTime desc, saveTime desc").find(CollectBook.class);
    }

    public static void deleteBooks(String[] collectIds) {
        // One delete per id; an unknown id removes nothing, and deleting a group row leaves the
        // books carrying its groupId.
        for (String collectId : collectIds) {
            LitePal.deleteAll(CollectBook.class, "collectId = ?", collectId);
        }
    }

    public static void updateBookName(String collectId, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Every row with this collectId gets the name; unlike updateGroupName, no refresh event is
        // posted.
        LitePal.updateAll(CollectBook.class, values, "collectId = ?", collectId);
    }

    /** Stores the title on the group and its books; unless silent, shelves are told to reload. */
    public static void updateGroupName(String collectId, String groupId, String name, boolean silent) {
        ContentValues values = new ContentValues();
        values.put("groupTitle", name);
        // The group row matches by collectId and its books by groupId; for example, groupId "g7"
        // retitles every book holding "g7" plus the row whose collectId is given.
        LitePal.updateAll(CollectBook.class, values, "collectId = ? or groupId = ?", collectId, groupId);
        if (!silent) {
            // Subscribers tell this message apart by the action text, read through getAction.
            EventBus.getDefault().post(new EventMessage("refresh_shelf_book"));
        }
    }
}
