/*
 * A serializable writing note with public fields; its setters and getters only assign and return
 * them, and unlike CreateNote it is not a LitePal model.
 */
package com.quaravan.ebook.app.ui.gudian.xiezuo.bean;

import java.io.Serializable;

public class XieZuoNote implements Serializable {
    public String xId;
    public String title;
    public String typeid;
    public String content;

    public void setxId(String xId) {
        this.xId = xId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
