/*
 * Serializable holder for one pin style: an asset key, logo and pin addresses, a pin colour, a
 * name, a title prefix and a type, all plain strings stored as given. A VendingLocation points to
 * one through its style field, and GeoData keeps them in a map by string key.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * How the box locator shows one kind of location (its pin, logo and title prefix).
 */
public class LocationStyle implements Serializable {

    private static final long serialVersionUID = 47048L;

    private String assetKey;
    private String logoUrl;
    private String name;
    private String pinColor;
    private String pinUrl;
    /**
     * Stored as given; nothing here adds it to any title.
     */
    private String prefix;
    private String type;

    public void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinColor(String pinColor) {
        this.pinColor = pinColor;
    }

    public String getPinUrl() {
        return pinUrl;
    }

    public void setPinUrl(String pinUrl) {
        this.pinUrl = pinUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
