/*
 * Holds five string values of one arena reply, exposed through plain getters and setters with no
 * validation. Every value stays null until its setter runs, and instances can be written to and
 * read back from an object stream.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

public class ArenaResponse implements Serializable {

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1489L;

    private String by;
    private String html;
    private String imgUrl;
    private String occupation;
    private String permalink;

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }
}
