/*
 * Holds one content item exactly as the API's fields arrive, every value kept as a String. Parsers
 * fill it through the setters, and the lists, detail pages and share action read it back through
 * the getters. ListEntry extends it, so a whole parsed answer also carries these item fields.
 */
package com.drabevex.alrovioTH.Datas;

/**
 * One article, tile, highlight or episode as the portal's API describes it.
 */
public class ContentEntry {
    /**
     * Every field stays null until a parser sets it. Numbers such as ids and views stay text and
     * are never parsed here, so a caller that needs a number must convert it and handle null or
     * non-numeric input.
     */
    private String content_id;
    private String title;
    private String thumbnail;
    private String detail;
    private String stream;
    /**
     * ref_id and parent_id only have setters. Nothing in this class reads them back.
     */
    private String ref_id;
    private String parent_id;
    /**
     * Views is kept as the server's text, not as a count. Code that shows it decides how to handle
     * a missing value.
     */
    private String views;
    /**
     * This is the link the share action passes on as the "share_url" extra.
     */
    private String share_url;
    private String chapter_id;
    private String chapter_title;
    private String type;
    private String section;
    private String section_name;
    /**
     * Like ref_id, api_info can be set but has no getter.
     */
    private String api_info;
    private String date_time;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setApi_info(String api_info) {
        this.api_info = api_info;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
