package com.RalbeVan.GiaoTiep.model;

/**
 * One part of a topic: its title, and the content that its reader shows (a body text, or the number
 * of an HTML page).
 */
public class ContentItem {
    private final int id;
    private final String title;
    private final String content;
    private final String extra;

    public ContentItem(int id, String title, String content, String extra) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
