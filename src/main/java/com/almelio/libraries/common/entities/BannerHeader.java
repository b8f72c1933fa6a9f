/*
 * Serializable two-field bean. The url has a getter and a setter. The placeholder url can be set,
 * but this class gives no way to read it back.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * The web banner shown above a section's stories.
 */
public class BannerHeader implements Serializable {

    /**
     * A fixed UID keeps serialized banners readable across compatible changes.
     */
    private static final long serialVersionUID = 44108L;

    private String permImageCachePlaceHolderUrl;
    private String url;

    public void setPermImageCachePlaceHolderUrl(String permImageCachePlaceHolderUrl) {
        this.permImageCachePlaceHolderUrl = permImageCachePlaceHolderUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
