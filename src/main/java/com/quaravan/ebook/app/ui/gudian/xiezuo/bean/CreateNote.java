/*
 * A writing note stored by LitePal, one column per field; NoteDataHelper builds unsaved defaults
 * whose cId and icon share one code.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo.bean;

import org.litepal.crud.LitePalSupport;

public class CreateNote extends LitePalSupport {
    public long id;
    public String cId;
    public String title;
    public String type;
    public String content;
    public String icon;

    public String getcId() {
        return cId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
