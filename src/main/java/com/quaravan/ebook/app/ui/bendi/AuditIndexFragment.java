/*
 * Shows the user's saved books in a RecyclerView and handles opening, selecting, deleting,
 * renaming, pinning and grouping them. initData fills the shared books list at once and asks
 * ShelfPresenter to load; the presenter answers through the ShelfView callbacks, which post their
 * UI work to the activity. The adapter is built on that same books list, and the positions that
 * click callbacks receive are used directly as indexes into it. bookAdapter is created only in
 * setShelfStyle, so methods that use it without a null check, such as reloadBooks, setEditMode and
 * onBookClick, rely on that call having run first.
 */
package com.quaravan.ebook.app.ui.bendi;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bqg.haita.nuia.guge.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaravan.ebook.app.adapter.BookGroupAdapter;
import com.quaravan.ebook.app.bean.CollectBook;
import com.quaravan.ebook.app.ui.BaseFragment;
import com.quaravan.ebook.app.ui.activity.BookGroupDetailActivity;
import com.quaravan.ebook.app.ui.activity.BookNovelDirActivity;
import com.quaravan.ebook.app.ui.activity.CreateBookGroupActivity;
import com.quaravan.ebook.app.ui.activity.ImportFileActivity;
import com.quaravan.ebook.app.ui.activity.WifiBookActivity;
import com.quaravan.ebook.app.ui.book.NewBookReadActivity;
import com.quaravan.ebook.app.ui.view.BookMenuPopupView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;

import reader.core.base.common.account.AppSession;
import reader.core.base.common.support.DialogItems;
import reader.core.base.common.support.task.TaskCallback;
import reader.core.base.common.support.task.TaskRunner;
import reader.core.base.common.callback.DataCallback;
import reader.core.base.common.mvp.model.BookUtils;
import reader.core.base.common.mvp.presenter.ShelfPresenter;
import reader.core.base.common.mvp.view.ShelfView;
import reader.core.base.common.settings.app.shelf.ShelfSettings;
import reader.core.base.common.util.AppUtils;
import reader.core.base.common.util.EventMessage;
import reader.core.base.common.util.ViewClickListener;
import reader.core.base.common.util.toast.ToastUtils;
import reader.core.base.common.widget.EditMenuPopup;
import e.f.b.e_2;
import e.k.a.a;
import e.k.a.e.f_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShelfView so the presenter can drive it. The four adapter listener interfaces all
 * lead to just two handlers, onBookClick and onBookLongClick.
 */
public class AuditIndexFragment extends BaseFragment implements ShelfView, 
      BaseQuickAdapter.OnItemClickListener,
      BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener

{
   @BindView(R.id.book_audit_action_more)
   public ImageView mShowMoreIView;
   @BindView(R.id.book_audit_action_edit_ok)
   public TextView mEditFinishTView;
   @BindView(R.id.book_audit_recyclerView)
   public RecyclerView mRecyclerView;
   public ShelfPresenter presenter;
   public BookGroupAdapter bookAdapter;
   /**
    * Shared with the adapter, so it is cleared and refilled in place rather than replaced, and its
    * order must match what the adapter shows.
    */
   public List<CollectBook> books;
   /**
    * True for styles 0 and 1 (style < 2). It is passed on to the adapter and to the group screens
    * so they use the same look.
    */
   public boolean listMode;

   /**
    * True for style 0 (big list) and style 2 (3-column grid), false for the small variants.
    */
   public boolean bigLayout;
   /**
    * Built lazily by createEditMenu and reused by every later edit session.
    */
   public EditMenuPopup editMenu;
   /**
    * The most recently opened book menu; BookMenuCallback notifies it after a pin toggle.
    */
   public BookMenuPopupView bookMenuPopup;
   /**
    * These three views stay null until inflateLoadingView inflates the ViewStub.
    */
   public View loadingView;
   public TextView loadingMessageView;
   public View progressLayout;
   @Override
   public int getLayoutId() {
      return R.layout.fragment_audit_index;
   }

   @Override
   public void initData() {
      // The presenter gets this fragment as its view, so its results come back through the
      // ShelfView methods below.
      presenter = new ShelfPresenter(getSupportActivity(), this);
      books = new ArrayList<>();
      // Fills the list synchronously, so it already holds books before the presenter's
      // asynchronous results replace its contents.
      books.addAll(ShelfPresenter.loadBooksSimple());
      presenter.loadData();
   }

   @Override
   public void initView() {
      mRecyclerView.setHasFixedSize(true);
      AppUtils.setupRecyclerView(mRecyclerView);
      // Paired with the unregister call in onDestroy; while registered, onEventMainThread receives
      // EventMessage posts.
      registerEventBus(this);
   }

   @OnClick({R.id.book_audit_action_edit_ok, R.id.book_audit_action_more})
   public void menuClick(View view) {
      switch (view.getId()) {
         case R.id.book_audit_action_edit_ok:
            // -1 means no item is preselected.
            setEditMode(false, -1);
            break;
         case R.id.book_audit_action_more:
            showMoreMenu(mShowMoreIView);
            break;
      }
   }

   public final void showMoreMenu(View baseView) {
      // svgArray and itemArray are parallel arrays: icon i goes with label i. The position passed
      // to the callback picks the case below: 0 edit, 1 display style, 2 WiFi transfer, 3 local
      // import.
      final int[] svgArray = {R.drawable.sj_ham_edit, R.drawable.sj_ham_jiu, R.drawable.from_wifi, R.drawable.local_book};
      final String[] itemArray = {"文档管理", "展示样式", "WiFi传书", "本地导入"};
      a.a_2 builder = new a.a_2(getContext());
      builder.v(true);
      builder.p(baseView);
      BasePopupView popupView = builder.a(itemArray, svgArray, new f_2() {
         @Override
         public void a(int position, String text) {
            switch (position) {
               case 0:
                  // Edit mode starts only when AppUtils.isReady() is true and the shelf has at
                  // least one book; on an empty shelf option 0 does nothing.
                  if (AppUtils.isReady()) {
                     if (books.size() == 0) {
                        return;
                     }
                     setEditMode(true, -1);
                  }
                  break;
               case 1:
                  openStyleDialog();
                  break;
               case 2:
                  startActivity(new Intent(getActivity(), WifiBookActivity.class));
                  break;
               case 3:
                  startActivity(new Intent(getActivity(), ImportFileActivity.class));
                  break;
            }
         }
      });
      popupView.show();
   }

   public final void openStyleDialog() {
      if (AppUtils.isReady()) {
         // Read before the dialog opens, so picking the same index returns early and nothing is
         // saved or reloaded; any other pick is stored and loadData runs again.
         final int currentSelect = ShelfSettings.getSelectedBt();
         a.a_2 builder = new a.a_2(getContext());
         builder.f(AppUtils.getString(R.string.please_select_bt_txt), DialogItems.ITEMS, null, currentSelect, new f_2() {
            @Override
            public void a(int which, String text) {
               if (currentSelect == which) {
                  return;
               }
               ShelfSettings.setSelectedBt(which);
               presenter.loadData();
            }
         }).show();
      }
   }

   /**
    * The more icon and the finish text are never visible together: the icon shows in normal mode
    * and the text in edit mode.
    */
   public final void updateEditViews() {
      if (bookAdapter.isEditMode()) {
         mShowMoreIView.setVisibility(View.GONE);
         mEditFinishTView.setVisibility(View.VISIBLE);
      } else {
         mShowMoreIView.setVisibility(View.VISIBLE);
         mEditFinishTView.setVisibility(View.GONE);
      }
   }

   public final void showEditMenu() {
      createEditMenu();
      // The count is reset to 0 every time the menu is shown, so a new edit session starts with an
      // empty selection count.
      editMenu.showAtLocation(mEditFinishTView, Gravity.BOTTOM, 0, 0);
      editMenu.updateCount(0);
   }

   public final void dismissEditMenu() {
      createEditMenu();
      if (editMenu != null) {
         editMenu.dismiss();
      }
   }
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(EventMessage message) {
      // Only the "refresh_shelf_book" action reloads the list; any other action is ignored.
      if ("refresh_shelf_book".equals(message.getAction())) {
         reloadBooks();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      unRegisterEventBus(this);
   }

   /**
    * Reads the books again synchronously on the calling thread and hands the same list back to the
    * adapter.
    */
   public final void reloadBooks() {
      books.clear();
      books.addAll(ShelfPresenter.loadBooksSimple());
      bookAdapter.setNewData(books);
   }

   @Override
   public void showBooks(final List<CollectBook> books, String error) {
      try {
         if (getSupportActivity() == null || getSupportActivity().isFinishing()) {
            return;
         }
         this.books.clear();
         this.books.addAll(books);
         getSupportActivity().post(new Runnable() {
            @Override
            public void run() {
               try {
                  // If no style has been set yet, the adapter is null and this is skipped; the
                  // refilled list is picked up when setShelfStyle builds an adapter on it.
                  if (bookAdapter != null) {
                     bookAdapter.setNewData(AuditIndexFragment.this.books);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   @Override
   public void showToast(final String msg) {
      try {
         if (getSupportActivity() == null || getSupportActivity().isFinishing()) {
            return;
         }
         getSupportActivity().post(new Runnable() {
            @Override
            public void run() {
               ToastUtils.showMessage(msg);

            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   @Override
   public void showLoading(final String msg) {
      try {
         if (getSupportActivity() == null || getSupportActivity().isFinishing()) {
            return;
         }
         getSupportActivity().post(new Runnable() {
            @Override
            public void run() {
               inflateLoadingView();
               progressLayout.setVisibility(View.VISIBLE);
               loadingView.setVisibility(View.VISIBLE);
               loadingMessageView.setText(msg);
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   @Override
   public void showLoadError(final String msg) {
      try {
         if (getSupportActivity() == null || getSupportActivity().isFinishing()) {
            return;
         }
         getSupportActivity().post(new Runnable() {
            @Override
            public void run() {
               inflateLoadingView();
               progressLayout.setVisibility(View.VISIBLE);
               loadingView.setVisibility(View.VISIBLE);
               loadingMessageView.setText(msg);
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   @Override
   public void hideLoading() {
      try {
         if (getSupportActivity() == null || getSupportActivity().isFinishing()) {
            return;
         }
         getSupportActivity().post(new Runnable() {
            @Override
            public void run() {
               inflateLoadingView();
               if (loadingView != null) {
                  loadingView.setVisibility(View.GONE);
               }
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   @Override
   public void setShelfStyle(int style) {
      // Maps the style number as follows: 0 is the big list, 1 the small list, 2 a big grid with 3
      // columns, and any other value a small grid with 4 columns. For example, style 3 gives
      // listMode false; since it is not 2, the grid gets spanCount 4 and the small grid layout.
      listMode = style < 2;
      if (listMode) {
         try {
            // These starting values are always overwritten by one of the branches below.
            int layoutResId = R.layout.include_book_shelf_list;
            if (style == 0) {
               layoutResId = R.layout.include_book_shelf_list;
               bigLayout = true;
            } else {
               bigLayout = false;
               layoutResId = R.layout.include_book_shelf_list_small;
            }
            // Each call builds a new adapter, so any selection or edit state held by the previous
            // adapter is dropped.
            bookAdapter = new BookGroupAdapter(getSupportActivity(), books, listMode, bigLayout, layoutResId, false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getSupportActivity()));
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         try {
            int layoutResId = R.layout.include_book_shelf_grid;
            int spanCount = 3;
            if (style == 2) {
               bigLayout = true;
               spanCount = 3;
               layoutResId = R.layout.include_book_shelf_grid;
            } else {
               spanCount = 4;
               bigLayout = false;
               layoutResId = R.layout.include_book_shelf_grid_small;
            }
            bookAdapter = new BookGroupAdapter(getSupportActivity(), books, listMode, bigLayout, layoutResId, false);
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      AppUtils.applyAdapter(bookAdapter);
      mRecyclerView.setAdapter(bookAdapter);
      // Listeners are bound to the old adapter, so they must be bound again to the new one.
      bindItemListeners();
   }

   public void setEditMode(boolean isEditMode, int position) {
      // The adapter's mode is set first because updateEditViews reads it at the end.
      bookAdapter.setEditMode(isEditMode);
      if (isEditMode) {
         showEditMenu();
         // With a position of 0 or more, that item is selected right away, and the count of 0 set
         // by showEditMenu is replaced by the result of toggleSelection.
         if (position >= 0) {
            createEditMenu();
            editMenu.updateCount(bookAdapter.toggleSelection(position));
         }
      } else {
         dismissEditMenu();
      }
      updateEditViews();
   }

   public final void bindItemListeners() {
      bookAdapter.setOnItemClickListener(this);
      bookAdapter.setOnItemLongClickListener(this);
      bookAdapter.setOnItemChildClickListener(this);
      bookAdapter.setOnItemChildLongClickListener(this);
   }

   @Override
   public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
      return onBookLongClick(position);
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      onBookClick(position);
   }

   @Override
   public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
      return onBookLongClick(position);
   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      int id = view.getId();
      // Child clicks on any other view id are ignored.
      if (id == R.id.item_shelf_list_layout) {
         onBookClick(position);
      }
   }

   /**
    * In edit mode a tap toggles the item's selection and updates the menu count instead of opening
    * the book. An out-of-range position throws, and the exception is caught and printed below.
    */
   public final void onBookClick(int position) {
      try {
         if (bookAdapter.isEditMode()) {
            createEditMenu();
            editMenu.updateCount(bookAdapter.toggleSelection(position));
            return;
         }
         CollectBook book = books.get(position);
         NewBookReadActivity.open(getSupportActivity(),book, null);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns true in edit mode without showing a menu, so the long press is consumed. It returns
    * false only if showing the menu throws.
    */
   public final boolean onBookLongClick(int position) {
      try {
         if (bookAdapter.isEditMode()) {
            return true;
         }
         showBookMenu(position);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return false;
   }

   public final void showBookMenu(int position) {
      CollectBook book = books.get(position);
      // The callback captures both the position and the book so it can find the book again after
      // the list changes.
      bookMenuPopup = new BookMenuPopupView(getSupportActivity(), book, new BookMenuCallback(position, book), false);
      a.a_2 builder = new a.a_2(getSupportActivity());
      builder.k(bookMenuPopup);
      bookMenuPopup.show();
   }

   public final void toggleStickBook(final CollectBook book) {
      try {
         ContentValues contentValues = new ContentValues();
         // An empty stickTime means the book is not pinned, so it is set to the current time in
         // milliseconds, stored as a string. Otherwise stickTime is cleared and saveTime is set to
         // now instead.
         if (TextUtils.isEmpty(book.getStickTime())) {
            contentValues.put("stickTime", String.valueOf(System.currentTimeMillis()));
         } else {
            contentValues.put("stickTime", "");
            contentValues.put("saveTime", String.valueOf(System.currentTimeMillis()));
         }
         // Updates every row whose collectId matches, through LitePal's where-clause form.
         LitePal.updateAll(CollectBook.class, contentValues, "collectId = ?", book.getCollectId());
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Runs even if the update threw, so the list always shows whatever was actually stored.
      reloadBooks();
   }

   /**
    * Synchronized on the fragment instance.
    */
   public final synchronized void refreshList() {
      bookAdapter.notifyDataSetChanged();
   }

   public final void createGroupWith(CollectBook book) {
      List<CollectBook> originals = new ArrayList<>();
      originals.add(book);
      startCreateGroup(originals);
   }

   public final void startCreateGroup(List<CollectBook> originals) {
      // Opens group creation with an empty string and the current list and size modes.
      CreateBookGroupActivity.start(getSupportActivity(), originals, "", listMode, bigLayout);
   }

   public final void confirmDeleteBook(final CollectBook book) {
      // The confirm action wraps the single book in a list so it follows the same path as deleting
      // several selected books.
      AppUtils.showConfirmDialog(getSupportActivity(), AppUtils.getString(R.string.main_delete_if_affirm), new e_2() {
         @Override
         public void onClick() {
            List<CollectBook> originals = new ArrayList<>();
            originals.add(book);
            deleteBooks(originals);
         }
      }, null, true);
   }

   /**
    * Only entries whose file type isLocalBook accepts are deleted from storage. All of originals
    * are removed from the in-memory list once the task succeeds.
    */
   public final void deleteBooks(final List<CollectBook> originals) {
      // Example: with 3 selected books of which 2 pass isLocalBook, ids has length 2 and
      // ShelfPresenter.deleteBooks gets those 2 ids. If none pass, nothing is deleted and the
      // result is still true.
      new TaskRunner<Boolean>().execute(new TaskCallback<Boolean>() {
         @Override
         public Boolean doInBackground() {
            try {
               List<CollectBook> removeBooks = new ArrayList<>();
               int s = originals.size();
               for (int i = 0; i < s; i++) {
                  CollectBook book = originals.get(i);
                  if (book.isLocalBook(book.getFileType())) {
                     removeBooks.add(book);
                  }
               }
               if (removeBooks.size() > 0) {
                  int size = removeBooks.size();
                  String[] ids = new String[size];
                  for (int i = 0; i < size; i++) {
                     ids[i] = removeBooks.get(i).getCollectId();
                  }
                  ShelfPresenter.deleteBooks(ids);
               }
            } catch (Exception e) {
               e.printStackTrace();
               // Only an exception yields false, which shows the failure toast and leaves the list
               // unchanged.
               return false;
            }
            return true;
         }

         @Override
         public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            try {
               inflateLoadingView();
               loadingView.setVisibility(View.GONE);
               if (success) {
                  ToastUtils.showToast(R.string.main_delete_success_txt);
                  for (CollectBook book : originals) {
                     books.remove(book);
                  }
                  refreshList();
                  bookAdapter.refresh();
                  createEditMenu();
                  editMenu.updateCount(0);
                  // Once the shelf is empty, edit mode is left, since there is nothing left to
                  // select.
                  if (books.size() == 0) {
                     setEditMode(false, -1);
                  }
               } else {
                  ToastUtils.showToast(R.string.main_delete_failed_txt);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         @Override
         public void onPreExecute() {
            super.onPreExecute();
            inflateLoadingView();
            // During deletion the overlay is shown without the progress area; onPostExecute hides
            // it again.
            progressLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
         }
      });
   }

   public final void createEditMenu() {
      // Built only on the first call; later calls do nothing, so callers can call this before
      // every use of editMenu.
      if (editMenu == null) {
         editMenu = new EditMenuPopup(getSupportActivity(), new ViewClickListener() {
            @Override
            public void onClick(View v) {
               int id = v.getId();
               if (id == R.id.edit_select_all_bt) {
                  // The count returned by selectAll(false) is passed as both arguments of
                  // updateItem.
                  int count = bookAdapter.selectAll(false);
                  createEditMenu();
                  editMenu.updateItem(count, count);
               } else if (id == R.id.edit_delete_bt) {
                  final List<CollectBook> originals = bookAdapter.getSelectedBooks();
                  // With no selection there is no dialog, only a toast whose text depends on
                  // whether the session is logged in.
                  if (originals.size() > 0) {
                     AppUtils.showConfirmDialog(getSupportActivity(), AppUtils.getString(R.string.main_delete_if_affirm), new e_2() {
                        @Override
                        public void onClick() {
                           deleteBooks(originals);
                        }
                     }, null, true);
                  } else {
                     if (AppSession.get().isLoggedIn()) {
                        ToastUtils.showToast(R.string.please_select_bt_txt);
                     } else {
                        ToastUtils.showToast(R.string.main_please_select_book);
                     }
                  }
               }
            }
         });
      }
   }

   public final void inflateLoadingView() {
      // A ViewStub can be inflated only once and leaves the hierarchy after inflating, so this
      // null check keeps later calls from looking it up again.
      if (loadingView == null) {
         loadingView = ((ViewStub) findViewById(R.id.fragment_shelf_progressdialog)).inflate();
         loadingMessageView = loadingView.findViewById(R.id.id_tv_loadingmsg);
         progressLayout = loadingView.findViewById(R.id.progress_layout);
      }
   }

   public boolean isEditMode() {
      // Returns false before setShelfStyle has created an adapter.
      return bookAdapter != null ? bookAdapter.isEditMode() : false;
   }

   
   /**
    * collectId is kept apart from book so the book can be found again after book is set to null.
    */
   public class BookMenuCallback implements DataCallback {
      public String collectId;
      public CollectBook book;
      public int position;

      public BookMenuCallback(int position, CollectBook book) {
         this.position = position;
         this.book = book;
         collectId = book.getCollectId();
      }

      /**
       * data is cast to Integer and unboxed, so any other type throws ClassCastException. Groups
       * handle indexes 0, 1 and 3 and other books handle 0 to 4; any other index does nothing.
       */
      @Override
      public void onData(Object data) {
         // the book is cleared after a stick toggle reloads the list, so find it again by its id
         if (book == null) {
            int size = books.size();
            for (int i = 0; i < size; i++) {
               CollectBook bookItem = books.get(i);
               if (bookItem.getCollectId().equals(this.collectId)) {
                  // position is updated together with book so the rename case below indexes the
                  // refreshed list.
                  this.position = i;
                  book = bookItem;
                  break;
               }
            }
         }
         // The id is no longer on the shelf, so the menu action is dropped.
         if (book == null) {
            return;
         }
         int index = (int)data;
         if (book.isGroup()) {
            switch (index) {
               case 0:
                  toggleStickBook(book);
                  if (bookMenuPopup != null) {
                     bookMenuPopup.onMenuSelected(index);
                  }
                  book = null;
                  break;
               case 1:
                  String title = AppUtils.getString(R.string.main_menu_pop_group_please_input_newname);
                  String hint = book.getGroupTitle();
                  a.a_2 builder = new a.a_2(getContext());
                  builder.r(true);
                  builder.l(title, null, hint, hint, new e.k.a.e.e_2() {
                     @Override
                     public void a(String text) {
                        // Empty input is ignored. Otherwise the group is renamed through the
                        // presenter with the false flag.
                        if (!TextUtils.isEmpty(text)) {
                           ShelfPresenter.updateGroupName(book.getCollectId(), book.getGroupId(), text, false);
                           AppUtils.hideKeyboard();
                        }
                     }
                  }).show();
                  break;
               case 3:
                  BookGroupDetailActivity.open(getSupportActivity(), book, true, listMode, bigLayout);
                  break;
            }
         } else {
            switch (index) {
               case 0:
                  toggleStickBook(book);
                  if (bookMenuPopup != null) {
                     bookMenuPopup.onMenuSelected(index);
                  }
                  book = null;
                  break;
               case 1:
                  try {
                     if (book != null) {
                        BookNovelDirActivity.open(getSupportActivity(), BookUtils.toNovelDir(book));
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  break;
               case 2:
                  String title = AppUtils.getString(R.string.main_menu_pop_group_please_input_newname);
                  String hint = book.getName();
                  a.a_2 builder = new a.a_2(getContext());
                  builder.r(true);
                  builder.l(title, null, hint, hint, new e.k.a.e.e_2() {
                     @Override
                     public void a(String text) {
                        if (!TextUtils.isEmpty(text)) {
                           // The in-memory item is changed first, and the adapter is notified at
                           // header count plus position because adapter positions include header
                           // views; for example, 1 header and position 2 give
                           // notifyItemChanged(3). The new name is then saved through the
                           // presenter.
                           books.get(position).setName(text);
                           bookAdapter.notifyItemChanged(bookAdapter.getHeaderLayoutCount() + position);
                           ShelfPresenter.updateBookName(book.getCollectId(), text);
                        }
                     }
                  }).show();
                  break;
               case 3:
                  // Asks for confirmation before deleting this one book.
                  confirmDeleteBook(book);
                  break;
               case 4:
                  createGroupWith(book);
                  break;
            }
         }
      }
   }
}
