/*
 * What ShelfPresenter drives: loadData calls setShelfStyle and showLoading first, then either
 * showBooks with a null error and hideLoading, or showLoadError and showToast.
 */
package reader.core.base.common.mvp.view;

import com.quaravan.ebook.app.bean.CollectBook;

import java.util.List;

public interface ShelfView {
    void setShelfStyle(int style);

    void showBooks(List<CollectBook> books, String error);

    void showLoading(String msg);

    void hideLoading();

    void showLoadError(String msg);

    void showToast(String msg);
}
