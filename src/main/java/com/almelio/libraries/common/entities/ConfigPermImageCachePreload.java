package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The images the config asks to keep in the image cache, and their date.
 */
public class ConfigPermImageCachePreload implements Serializable {

    private static final long serialVersionUID = 18930L;

    private String timestamp;
    private ArrayList<String> images = new ArrayList<String>();

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void addImage(String image) {
        this.images.add(image);
    }
}
