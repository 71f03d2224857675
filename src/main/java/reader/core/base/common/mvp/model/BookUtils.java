package reader.core.base.common.mvp.model;

import com.quaravan.ebook.app.bean.CollectBook;

public class BookUtils {

    /** The directory screen's view of a book. */
    public static NovelDir toNovelDir(CollectBook book) {
        return new NovelDir(book.getCollectId(), book.getName(), book.filePath);
    }
}
