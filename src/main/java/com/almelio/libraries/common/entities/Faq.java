/*
 * Serializable holder for the FAQ page's address and timestamp; each setter stores its argument as
 * given and each getter returns it, with no parsing or checks.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * Where the FAQ page is, and its date.
 */
public class Faq implements Serializable {

    private static final long serialVersionUID = 40436L;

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
