/*
 * Serializable holder for one alert: identifiers, type, a custom title, text and HTML bodies, a
 * linked story id, dates, expiry minutes, a device count and three flags. Each date comes twice,
 * as a string and as a long epoch value, and the setters keep the two apart, so a caller that sets
 * one must set the other itself. Every accessor stores or returns its field unchanged.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * An alert from the notification feed, or from a push message.
 */
public class Notification implements Serializable {

    private static final long serialVersionUID = 59546L;

    private String id;
    /**
     * Kept beside the string id as a separate int; nothing here ties the two together.
     */
    private int idType;
    /**
     * Another identifier, separate from id and idType; the setters never make them agree.
     */
    private String notificationIdentifier;
    /**
     * Two type fields, a type and a type name, both free strings; nothing here checks that they
     * describe the same type.
     */
    private String notificationType;
    private String typeName;
    private String customTitle;
    /**
     * Text and HTML bodies are kept side by side; either stays null until its own setter runs.
     */
    private String textContents;
    private String htmlContents;
    private String storyGuid;
    private String createDate;
    /**
     * Holds 0 until setCreatedDateEpoch runs; the unit is whatever the caller passes, as nothing
     * here converts it.
     */
    private long createdDateEpoch;
    private String expirationDate;
    /**
     * Same pairing as the create date: holds 0 until set, and is never derived from
     * expirationDate.
     */
    private long expirationDateEpoch;
    private String modifyDate;
    /**
     * A third form of the create date, as the server formatted it; it is stored separately and not
     * derived from the other two.
     */
    private String serverFormattedCreateDate;
    /**
     * Both expiry counts are plain ints with no range check; a negative or zero value is stored as
     * given.
     */
    private int minutesToExpire;
    private int defaultMinutesToExpire;
    private int deviceCount;
    /**
     * All three flags start false until their setters run.
     */
    private boolean active;
    private boolean activeType;
    private boolean pushed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getNotificationIdentifier() {
        return notificationIdentifier;
    }

    public void setNotificationIdentifier(String notificationIdentifier) {
        this.notificationIdentifier = notificationIdentifier;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getTextContents() {
        return textContents;
    }

    public void setTextContents(String textContents) {
        this.textContents = textContents;
    }

    public String getHtmlContents() {
        return htmlContents;
    }

    public void setHtmlContents(String htmlContents) {
        this.htmlContents = htmlContents;
    }

    public String getStoryGuid() {
        return storyGuid;
    }

    public void setStoryGuid(String storyGuid) {
        this.storyGuid = storyGuid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getCreatedDateEpoch() {
        return createdDateEpoch;
    }

    public void setCreatedDateEpoch(long createdDateEpoch) {
        this.createdDateEpoch = createdDateEpoch;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public long getExpirationDateEpoch() {
        return expirationDateEpoch;
    }

    public void setExpirationDateEpoch(long expirationDateEpoch) {
        this.expirationDateEpoch = expirationDateEpoch;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getServerFormattedCreateDate() {
        return serverFormattedCreateDate;
    }

    public void setServerFormattedCreateDate(String serverFormattedCreateDate) {
        this.serverFormattedCreateDate = serverFormattedCreateDate;
    }

    public int getMinutesToExpire() {
        return minutesToExpire;
    }

    public void setMinutesToExpire(int minutesToExpire) {
        this.minutesToExpire = minutesToExpire;
    }

    public int getDefaultMinutesToExpire() {
        return defaultMinutesToExpire;
    }

    public void setDefaultMinutesToExpire(int defaultMinutesToExpire) {
        this.defaultMinutesToExpire = defaultMinutesToExpire;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActiveType() {
        return activeType;
    }

    public void setActiveType(boolean activeType) {
        this.activeType = activeType;
    }

    public boolean isPushed() {
        return pushed;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

}
