/*
 * Serializable holder for one slide: caption, credit, title and image address, all strings stored
 * and returned unchanged. Media keeps these in an ordered list, so a slide's position comes from
 * that list, not from any field here.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * One slide of a story's slideshow.
 */
public class SlideShowItem implements Serializable {

    private static final long serialVersionUID = 71691L;

    private String caption;
    private String credit;
    private String title;
    private String url;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
