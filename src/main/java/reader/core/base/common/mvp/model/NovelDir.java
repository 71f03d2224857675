/*
 * Serializable so BookNovelDirActivity.open can put it in an intent extra; bookId holds the
 * entry's collectId.
 */
package reader.core.base.common.mvp.model;

import java.io.Serializable;

/** What the directory screen needs of a book. */
public class NovelDir implements Serializable {
    public String bookId;
    public String title;

    public NovelDir(String bookId, String title) {
        this.bookId = bookId;
        this.title = title;
    }
}
