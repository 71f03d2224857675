/*
 * Builds the directory screen's NovelDir from an entry's collectId and name.
 */
package reader.core.base.common.mvp.model;

import com.quaravan.ebook.app.bean.CollectBook;

public class BookUtils {

    public static NovelDir toNovelDir(CollectBook book) {
        return new NovelDir(book.getCollectId(), book.getName());
    }
}
