/*
 * Aggregates one loaded configuration: a map of sections keyed by their own names, two ordered
 * name lists for downloading and for the menu, and nested layout, image preload and settings
 * objects. Most setSetting_* and related methods store nothing here; they forward the value into
 * the current ConfigSettings instance. The layout and preload helpers likewise write into
 * whichever nested object is current. Collections are handed out live, so a caller that edits a
 * returned map or list changes this Config directly.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Config implements Serializable {
    /**
     * Explicit stream version; altering it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1234234L;
    /**
     * Plain strings with no format checks; all stay null until their setters run.
     */
    private String name, timestamp, version;

    // layouts
    private ConfigLayouts layouts = new ConfigLayouts();
    // sections
    private HashMap<String, ConfigSection> sections = new HashMap<String, ConfigSection>();
    // sections to update
    private ArrayList<String> sectionsToDownload = new ArrayList<String>();
    // sections to display in menu
    private ArrayList<String> sectionsForMenu = new ArrayList<String>();
    // perm image cache preload
    private ConfigPermImageCachePreload perm_image_cache_preload = new ConfigPermImageCachePreload();
    // Settings
    private ConfigSettings settings = new ConfigSettings();

    // flag marking a new image cache
    private boolean isNewImageCache = false;

    // Asset Info
    private String assetUrl, assetTimestamp;

    /**
     * Unlike the other collections this list is not initialized, so getBlog_images returns null
     * until setBlog_images is called.
     */
    private ArrayList<String> blog_images;

    /**
     * After construction every collection and nested object except blog_images already exists, so
     * the appending and delegating setters can be called right away.
     */
    public Config(){}

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the live map, not a copy; edits through it are seen by getSection and setSection.
     */
    public HashMap<String, ConfigSection> getSections() {
        return sections;
    }

    /**
     * Replaces the whole map; passing null makes getSection, setSection and addSection throw
     * NullPointerException afterward.
     */
    public void setSections(HashMap<String, ConfigSection> sections) {
        this.sections = sections;
    }

    /**
     * Returns null when no section is stored under that name.
     */
    public ConfigSection getSection(String sectionName) {
        return sections.get(sectionName);
    }

    /**
     * Keys by the section's own name, so a section whose name is already present replaces the
     * earlier entry; behaves the same as addSection.
     */
    public void setSection(ConfigSection section) {
        sections.put(section.getName(), section);
    }

    /**
     * Same put as setSection: a duplicate name overwrites rather than adding a second entry, and
     * the argument must not be null since getName is called on it.
     */
    public void addSection(ConfigSection configSection) {
        sections.put(configSection.getName(), configSection);
    }

    /**
     * Appends despite the set prefix, so calling it twice with the same name stores that name
     * twice.
     */
    public void setSectionToDownload(String sectionName) {
        this.sectionsToDownload.add(sectionName);
    }

    /**
     * Appends to the menu list in call order; duplicates are not filtered.
     */
    public void setSectionForMenu(String sectionName) {
        this.sectionsForMenu.add(sectionName);
    }

    public ArrayList<String> getSectionsForMenu() {
        return sectionsForMenu;
    }

    /**
     * Replaces the list object; later setSectionToDownload calls append to the new list.
     */
    public void setSectionsToDownload(ArrayList<String> sectionsToDownload) {
        this.sectionsToDownload = sectionsToDownload;
    }

    public ArrayList<String> getSectionsToDownload() {
        return sectionsToDownload;
    }

    public ConfigLayouts getLayouts() {
        return layouts;
    }

    public void setLayouts(ConfigLayouts layouts) {
        this.layouts = layouts;
    }

    /**
     * Writes into whichever ConfigLayouts is current, so a later setLayouts call discards this
     * value.
     */
    public void setLayoutsTimestamp(String timestamp) {
        this.layouts.setTimestamp(timestamp);
    }

    public void setLayoutsUrl(String url) {
        this.layouts.setUrl(url);
    }

    public ConfigPermImageCachePreload getPerm_image_cache_preload() {
        return perm_image_cache_preload;
    }

    public void setPerm_image_cache_preload(ConfigPermImageCachePreload perm_image_cache_preload) {
        this.perm_image_cache_preload = perm_image_cache_preload;
    }

    /**
     * Writes into the current preload object; replacing it with setPerm_image_cache_preload
     * afterward drops this timestamp and any added images.
     */
    public void setPermImageCachePreloadTimestamp(String timestamp) {
        this.perm_image_cache_preload.setTimestamp(timestamp);
    }

    public void addPermImageCachePreloadImage(String image) {
        this.perm_image_cache_preload.addImage(image);
    }

    public ConfigSettings getSettings() {
        return settings;
    }

    public void setSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * This and the following settings accessors through getCss go through the current
     * ConfigSettings. Replacing it with setSettings drops every value set this way, and a null
     * settings object makes them throw NullPointerException.
     */
    public void setSetting_Timestamp(String value) {
        this.settings.setTimestamp(value);
    }

    public void setSetting_version_number(String value) {
        this.settings.setVersion_number(value);
    }

    public void setSetting_Image_cache_size(String value) {
        this.settings.setImage_cache_size(value);
    }

    public void setSetting_Story_cache_size(String value) {
        this.settings.setStory_cache_size(value);
    }

    public void setSetting_Launch_timeout_seconds(String value) {
        this.settings.setLaunch_timeout_seconds(value);
    }

    public void setSetting_Auto_refresh_frequency(String value) {
        this.settings.setAuto_refresh_frequency(value);
    }

    public void setSetting_Videos_count_size(String value) {
        this.settings.setVideos_count_size(value);
    }

    public void setSetting_Enable_push(String value) {
        this.settings.setEnable_push(value);
    }

    public void setSetting_Reset_app_data(String value) {
        this.settings.setReset_app_data(value);
    }

    public void setSetting_Reset_perm_image_cache(String value) {
        this.settings.setReset_perm_image_cache(value);
    }

    public void setSetting_Reset_image_cache(String value) {
        this.settings.setReset_image_cache(value);
    }

    /**
     * The value lands in the v2 saved-zone field of the settings; the next two methods do the same
     * for the article and interstitial zones.
     */
    public void setSaved_Section_Front_DFP_Zone(String value) {
        this.settings.setSaved_section_front_dfp_zone_v2(value);
    }

    public void setSaved_Article_DFP_Zone(String value) {
        this.settings.setSaved_article_dfp_zone_v2(value);
    }

    public void setSaved_Interstitial_DFP_Zone(String value) {
        this.settings.setSaved_interstitial_dfp_zone_v2(value);
    }

    public void setNag_retry_days(String nag_retry_days) {
        this.settings.setNag_retry_days(nag_retry_days);
    }

    public void setForce_upgrade(String force_upgrade) {
        this.settings.setForce_upgrade(force_upgrade);
    }

    public void setSend_advertiser_id(String send_advertiser_id) {
        this.settings.setSend_advertiser_id(send_advertiser_id);
    }

    public void setEnable_omniture(String enable_omniture) {
        this.settings.setEnable_omniture(enable_omniture);
    }

    public void setLocation_Targeted_Ads(String location_targeted_ads) {
        this.settings.setLocation_targeted_ads(location_targeted_ads);
    }

    public void setInterstitial_frequency_cap_minutes(String interstitial_frequency_cap_minutes) {
        this.settings.setInterstitial_frequency_cap_minutes(interstitial_frequency_cap_minutes);
    }

    public void setRemote_notification_dfp_zone_v2_bna(String remote_notification_dfp_zone_v2_bna) {
        this.settings.setRemote_notification_dfp_zone_v2_bna(remote_notification_dfp_zone_v2_bna);
    }

    public void setRemote_notification_dfp_zone_v2_nfa(String remote_notification_dfp_zone_v2_nfa) {
        this.settings.setRemote_notification_dfp_zone_v2_nfa(remote_notification_dfp_zone_v2_nfa);
    }

    public void setRemote_notification_dfp_zone_v2_tip(String remote_notification_dfp_zone_v2_tip) {
        this.settings.setRemote_notification_dfp_zone_v2_tip(remote_notification_dfp_zone_v2_tip);
    }

    public void setRemote_notification_dfp_zone_v2_gen(String remote_notification_dfp_zone_v2_gen) {
        this.settings.setRemote_notification_dfp_zone_v2_gen(remote_notification_dfp_zone_v2_gen);
    }

    public void setFaq(Faq faq) {
        this.settings.setFaq(faq);
    }

    /**
     * Read back from settings rather than stored here, so it reflects whichever ConfigSettings is
     * currently set.
     */
    public Faq getFaq() {
        return this.settings.getFaq();
    }

    public void setPrivacy(Privacy privacy) {
        this.settings.setPrivacy(privacy);
    }

    public Privacy getPrivacy() {
        return this.settings.getPrivacy();
    }

    public void setTerms(Terms terms) {
        this.settings.setTerms(terms);
    }

    public Terms getTerms() {
        return this.settings.getTerms();
    }

    public void setCss(Css css) {
        this.settings.setCss(css);
    }

    public Css getCss() {
        return this.settings.getCss();
    }

    public boolean isNewImageCache() {
        return isNewImageCache;
    }

    /**
     * Only stores the flag; within this class it is read back solely by isNewImageCache.
     */
    public void setNewImageCache(boolean isNewImageCache) {
        this.isNewImageCache = isNewImageCache;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<String> getBlog_images() {
        return blog_images;
    }

    public void setBlog_images(ArrayList<String> blog_images) {
        this.blog_images = blog_images;
    }

    public String getAssetTimestamp() {
        return assetTimestamp;
    }

    public void setAssetTimestamp(String assetTimestamp) {
        this.assetTimestamp = assetTimestamp;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }
}
