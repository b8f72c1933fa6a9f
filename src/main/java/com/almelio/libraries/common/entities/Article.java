/*
 * Serializable bean with twelve private fields, each with a getter and a setter.
 * ArticleViewActivity reads html, text, title and permalink to render a story. The other fields
 * are carried along and can be set and read back. Every value is stored exactly as given, with no
 * parsing or checks.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * One story of a section feed or of the saved-stories store.
 */
public class Article implements Serializable {

    /**
     * A fixed serialVersionUID lets ArticleViewActivity and other readers restore articles inside
     * a serialized ConfigSection while the fields stay compatible.
     */
    private static final long serialVersionUID = 91970L;

    private String by;
    private String date;
    private String guid;
    /**
     * html and text are two forms of the body. The viewer uses html when it is non-empty and falls
     * back to text.
     */
    private String html;
    private String load_website;
    /**
     * Media is a non-transient field. A non-null value must therefore be Serializable, or
     * serializing the article fails.
     */
    private Media media;
    /**
     * Besides linking to the story, the permalink serves as the WebView's base URL when the story
     * is shown.
     */
    private String permalink;
    private String section_of_origin;
    private String text;
    private String title;
    private String treatment;
    private String updated;

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getLoad_website() {
        return load_website;
    }

    public void setLoad_website(String load_website) {
        this.load_website = load_website;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getSection_of_origin() {
        return section_of_origin;
    }

    /**
     * Callers must use the name setSection_of_orgin as it is spelled here. It writes the same
     * field that getSection_of_origin reads.
     */
    public void setSection_of_orgin(String section_of_origin) {
        this.section_of_origin = section_of_origin;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
