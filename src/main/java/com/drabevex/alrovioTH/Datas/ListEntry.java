/*
 * Holds one parsed list answer: the paging and category fields, plus the items and menus that the
 * parser appends in order. The inherited ContentEntry fields carry any entry-level values of the
 * same answer.
 */
package com.drabevex.alrovioTH.Datas;

import java.util.ArrayList;

/**
 * A parsed answer: its own entry fields (from ContentEntry), the paging fields, the items and the
 * category menus.
 */
public class ListEntry extends ContentEntry {
    private String category;
    private String category_name;
    /**
     * Offset, limit and total are kept as raw strings and are write-only here, so paging is worked
     * out from the items list rather than from these fields.
     */
    private String offset;
    private String limit;
    private String total;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Both lists are created with the object, so getItems and getMenus are never null and are
     * empty when the answer had no items or menus.
     */
    private ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
    private ArrayList<MenuEntry> menus = new ArrayList<MenuEntry>();

    /**
     * Returns the live list, not a copy, so anything the caller adds or removes changes this
     * entry.
     */
    public ArrayList<ContentEntry> getItems() {
        return items;
    }

    public void addItem(ContentEntry item) {
        items.add(item);
    }

    public ArrayList<MenuEntry> getMenus() {
        return menus;
    }

    public void addMenu(MenuEntry menu) {
        menus.add(menu);
    }
}
