/*
 * Holds one category or section menu entry with string fields set from the API, plus an integer
 * drawable id for its icon. The chooser adapter shows its title, and the id selects the category
 * to load.
 */
package com.drabevex.alrovioTH.Datas;

/**
 * A category or section menu entry. icon is a drawable id, 0 when the entry has none.
 */
public class MenuEntry {
    private String id;
    private String title;
    private String section_name;
    /**
     * section_icon is the API's string form, unlike the integer icon below.
     */
    private String section_icon;
    private String section;
    /**
     * icon only has a getter and nothing in this class assigns it, so it keeps Java's default of
     * 0.
     */
    private int icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSection_icon() {
        return section_icon;
    }

    public void setSection_icon(String section_icon) {
        this.section_icon = section_icon;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public int getIcon() {
        return icon;
    }
}
