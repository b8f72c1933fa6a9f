/*
 * Serializable bean for one Arena topic: six string fields with getter and setter pairs, plus a
 * list of responses. The responses list has no getter here, so this class only ever adds to it.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A topic of an Arena section, with the responses to it.
 */
public class ArenaTopics implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored or passed copies readable while the fields stay
     * compatible. Changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 92001L;

    private String by;
    /**
     * date and updated are kept as raw strings. Nothing here parses them or checks their format.
     */
    private String date;
    private String permalink;
    private String question;
    private String tease;
    private String updated;
    /**
     * The list starts empty and never null, so addResponse works right after construction.
     * Responses are kept in call order, duplicates included.
     */
    private ArrayList<ArenaResponse> responses = new ArrayList<ArenaResponse>();

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTease() {
        return tease;
    }

    public void setTease(String tease) {
        this.tease = tease;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void addResponse(ArenaResponse response) {
        this.responses.add(response);
    }
}
