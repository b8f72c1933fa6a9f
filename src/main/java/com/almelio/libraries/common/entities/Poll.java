/*
 * Serializable holder for one poll: its question, date and update time, a linked story's
 * permalink, HTML for the results and the vote form, and a uuid, all plain strings stored as
 * given.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * A poll of a poll section.
 */
public class Poll implements Serializable {

    private static final long serialVersionUID = 8771L;

    private String date;
    private String question;
    private String reference_story_permalink;
    /**
     * Underscored field names carry over into setters such as setResults_html and setVote_html.
     */
    private String results_html;
    /**
     * Kept as text beside date; nothing here parses or compares the two.
     */
    private String updated;
    private String uuid;
    private String vote_html;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setReference_story_permalink(String reference_story_permalink) {
        this.reference_story_permalink = reference_story_permalink;
    }

    public void setResults_html(String results_html) {
        this.results_html = results_html;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVote_html(String vote_html) {
        this.vote_html = vote_html;
    }
}
