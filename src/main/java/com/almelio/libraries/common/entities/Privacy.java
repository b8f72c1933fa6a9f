/*
 * Serializable holder for the privacy page's address and timestamp; both stay plain strings, set
 * and read back unchanged, and both are null until their setters run.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * Where the privacy page is, and its date.
 */
public class Privacy implements Serializable {

    private static final long serialVersionUID = 71484L;

    private String timeStamp;
    private String url;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
