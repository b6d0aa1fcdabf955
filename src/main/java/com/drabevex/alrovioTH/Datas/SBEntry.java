/*
 * Holds one springboard entry. SpringBoardParser fills every field from the JSON, and the slide
 * menu reads the titles, icon, template and url back.
 */
package com.drabevex.alrovioTH.Datas;

/**
 * One springboard (slide menu) entry: its template decides the screen it opens.
 */
public class SBEntry {
    private String title;
    private String title_en;
    /**
     * The template string decides which screen the entry opens.
     */
    private String template;
    /**
     * url can be null: the parser reads it with optString and a null fallback when the key is
     * absent.
     */
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
