/*
 * Serializable holder for a story's media: caption, credit, permalink, type, several addresses,
 * video ids and an optional list of SlideShowItem slides. Every field is a string except the slide
 * list, and each accessor stores or returns its value unchanged, so nothing here checks that type
 * agrees with the fields that are filled.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The picture, video or slideshow that goes with a story.
 */
public class Media implements Serializable {

    private static final long serialVersionUID = 73328L;

    private String caption;
    private String credit;
    private String permalink;
    /**
     * No initial value: getSlideShow returns null until setSlideShow runs, unlike GeoData's
     * location list.
     */
    private ArrayList<SlideShowItem> slideShow;
    /**
     * Underscored names such as thumbnail_url and url_small carry over into their accessor names,
     * getThumbnail_url and getUrl_small.
     */
    private String thumbnail_url;
    private String type;
    private String url;
    private String url_small;
    /**
     * Raw markup kept as a string; it is stored here, never parsed or escaped.
     */
    private String videoHTML;
    private String videoid;
    private String youtubeid;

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

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public ArrayList<SlideShowItem> getSlideShow() {
        return slideShow;
    }

    public void setSlideShow(ArrayList<SlideShowItem> slideShow) {
        this.slideShow = slideShow;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_small() {
        return url_small;
    }

    public void setUrl_small(String url_small) {
        this.url_small = url_small;
    }

    public void setVideoHTML(String videoHTML) {
        this.videoHTML = videoHTML;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }
}
