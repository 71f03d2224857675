/*
 * A LitePal model whose fields become columns by name; ShelfPresenter queries and updates
 * collectId, name, isGroup, groupId, groupTitle, stickTime and saveTime by those names, so
 * renaming a field breaks its queries.
 */
package com.quaravan.ebook.app.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A shelf entry, stored in the CollectBook table: a book, or a group when isGroup is set. A
 * group's books carry its groupId.
 */
public class CollectBook extends LitePalSupport implements Serializable {
    public String collectId;
    public String name;
    public String filePath;
    public String fileType;
    /**
     * Non-empty means pinned; the shelf query sorts this text descending, so null values come
     * last.
     */
    public String stickTime;
    public String saveTime;
    public boolean isGroup;
    public String groupId;
    public String groupTitle;

    public String getCollectId() {
        return collectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileType() {
        return fileType;
    }

    public String getStickTime() {
        return stickTime;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    /** Only the local file types, txt and epub, are kept in storage on the device. */
    public boolean isLocalBook(String fileType) {
        // Case-insensitive, so "EPUB" counts, and null gives false; it checks its argument, not
        // this entry's fileType.
        return "txt".equalsIgnoreCase(fileType) || "epub".equalsIgnoreCase(fileType);
    }
}
