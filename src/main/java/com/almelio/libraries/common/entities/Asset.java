/*
 * Serializable bean for one entry of the asset list, with seven string fields. Every field except
 * directory has a getter and a setter. directory can only be written here. All values are stored
 * as given, and any comparison, such as checking required, happens outside this class.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * One file of the asset list: its name in the files directory, where to fetch it, and whether startup needs it ("YES").
 */
public class Asset implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized assets readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 97120L;

    /**
     * directory has a setter but no getter, so nothing in this class reads it back.
     */
    private String directory;
    /**
     * hash and timestamp stay raw strings, and nothing here parses or checks them.
     */
    private String hash;
    private String key;
    private String name;
    private String required;
    private String timestamp;
    private String url;

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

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
