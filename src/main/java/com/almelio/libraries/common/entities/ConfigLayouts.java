/*
 * Serializable pair of strings with getters and setters. The timestamp is stored as given and is
 * not parsed or compared here.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * Where the section layouts are, and their date.
 */
public class ConfigLayouts implements Serializable {

    /**
     * A fixed UID keeps serialized copies readable.
     */
    private static final long serialVersionUID = 6788L;

    private String timestamp;
    private String url;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
