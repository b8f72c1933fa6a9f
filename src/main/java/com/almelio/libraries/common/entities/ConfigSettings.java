/*
 * Holds the settings block of a configuration: timestamps, version, cache sizes, timeouts, refresh
 * frequency, push and reset switches, ad zone identifiers, and four nested objects for FAQ,
 * privacy, terms and CSS content. Each value has a getter and setter that store or return it
 * unchanged, with no parsing or validation. Numeric and flag values therefore stay text for
 * callers to interpret. Config forwards its setSetting_* and related calls into an instance of
 * this class.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;

public class ConfigSettings implements Serializable {
    /**
     * Explicit stream version; altering it makes previously serialized settings fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1546785678L;

    /**
     * These fields are public as well as having accessors, so code can write them directly without
     * the setters; all stay null until assigned.
     */
    public String timestamp, version_number, image_cache_size,
	    story_cache_size, launch_timeout_seconds, auto_refresh_frequency,
	    videos_count_size, enable_push, reset_app_data,
	    reset_perm_image_cache, reset_image_cache, nag_retry_days,
	    force_upgrade, enable_omniture, interstitial_frequency_cap_minutes,
	    saved_section_front_dfp_zone_v2, saved_article_dfp_zone_v2,
	    saved_interstitial_dfp_zone_v2,
	    remote_notification_dfp_zone_v2_bna,
	    remote_notification_dfp_zone_v2_nfa,
	    remote_notification_dfp_zone_v2_tip,
	    remote_notification_dfp_zone_v2_gen, location_targeted_ads;

    /**
     * Unlike the fields above it is private, reachable only through its accessors or
     * Config.setSend_advertiser_id.
     */
    private String send_advertiser_id;

    public String getTimestamp() {
	return timestamp;
    }

    public void setTimestamp(String timestamp) {
	this.timestamp = timestamp;
    }

    public String getVersion_number() {
	return version_number;
    }

    public void setVersion_number(String version_number) {
	this.version_number = version_number;
    }

    public String getImage_cache_size() {
	return image_cache_size;
    }

    /**
     * Sizes and counts are kept as unparsed strings, so a malformed number is accepted here and
     * only fails where a caller converts it.
     */
    public void setImage_cache_size(String image_cache_size) {
	this.image_cache_size = image_cache_size;
    }

    public String getStory_cache_size() {
	return story_cache_size;
    }

    public void setStory_cache_size(String story_cache_size) {
	this.story_cache_size = story_cache_size;
    }

    public String getLaunch_timeout_seconds() {
	return launch_timeout_seconds;
    }

    public void setLaunch_timeout_seconds(String launch_timeout_seconds) {
	this.launch_timeout_seconds = launch_timeout_seconds;
    }

    public String getAuto_refresh_frequency() {
	return auto_refresh_frequency;
    }

    public void setAuto_refresh_frequency(String auto_refresh_frequency) {
	this.auto_refresh_frequency = auto_refresh_frequency;
    }

    public String getVideos_count_size() {
	return videos_count_size;
    }

    public void setVideos_count_size(String videos_count_size) {
	this.videos_count_size = videos_count_size;
    }

    public String getEnable_push() {
	return enable_push;
    }

    /**
     * Switches such as this are strings, not booleans, so which spellings count as on is decided
     * by whoever reads them.
     */
    public void setEnable_push(String enable_push) {
	this.enable_push = enable_push;
    }

    public String getReset_app_data() {
	return reset_app_data;
    }

    public void setReset_app_data(String reset_app_data) {
	this.reset_app_data = reset_app_data;
    }

    public String getReset_perm_image_cache() {
	return reset_perm_image_cache;
    }

    public void setReset_perm_image_cache(String reset_perm_image_cache) {
	this.reset_perm_image_cache = reset_perm_image_cache;
    }

    public String getReset_image_cache() {
	return reset_image_cache;
    }

    public void setReset_image_cache(String reset_image_cache) {
	this.reset_image_cache = reset_image_cache;
    }

    /**
     * Nested content objects default to null, so Config.getFaq and its siblings return null until
     * these are set.
     */
    private Faq faq;
    private Privacy privacy;
    private Terms terms;
    private Css css;

    public Faq getFaq() {
	return faq;
    }

    public void setFaq(Faq faq) {
	this.faq = faq;
    }

    public Privacy getPrivacy() {
	return privacy;
    }

    public void setPrivacy(Privacy privacy) {
	this.privacy = privacy;
    }

    public Terms getTerms() {
	return terms;
    }

    public void setTerms(Terms terms) {
	this.terms = terms;
    }

    public Css getCss() {
	return css;
    }

    public void setCss(Css css) {
	this.css = css;
    }

    public String getNag_retry_days() {
	return nag_retry_days;
    }

    public void setNag_retry_days(String nag_retry_days) {
	this.nag_retry_days = nag_retry_days;
    }

    public String getForce_upgrade() {
	return force_upgrade;
    }

    public void setForce_upgrade(String force_upgrade) {
	this.force_upgrade = force_upgrade;
    }

    public String getEnable_omniture() {
	return enable_omniture;
    }

    public void setEnable_omniture(String enable_omniture) {
	this.enable_omniture = enable_omniture;
    }

    public String getInterstitial_frequency_cap_minutes() {
	return interstitial_frequency_cap_minutes;
    }

    public void setInterstitial_frequency_cap_minutes(
	    String interstitial_frequency_cap_minutes) {
	this.interstitial_frequency_cap_minutes = interstitial_frequency_cap_minutes;
    }

    /**
     * The saved_* zone values are filled by Config's setSaved_*_DFP_Zone methods and are
     * independent of the per-section zone fields in ConfigSection.
     */
    public String getSaved_section_front_dfp_zone_v2() {
	return saved_section_front_dfp_zone_v2;
    }

    public void setSaved_section_front_dfp_zone_v2(
	    String saved_section_front_dfp_zone_v2) {
	this.saved_section_front_dfp_zone_v2 = saved_section_front_dfp_zone_v2;
    }

    public String getSaved_article_dfp_zone_v2() {
	return saved_article_dfp_zone_v2;
    }

    public void setSaved_article_dfp_zone_v2(String saved_article_dfp_zone_v2) {
	this.saved_article_dfp_zone_v2 = saved_article_dfp_zone_v2;
    }

    public String getSaved_interstitial_dfp_zone_v2() {
	return saved_interstitial_dfp_zone_v2;
    }

    public void setSaved_interstitial_dfp_zone_v2(
	    String saved_interstitial_dfp_zone_v2) {
	this.saved_interstitial_dfp_zone_v2 = saved_interstitial_dfp_zone_v2;
    }

    /**
     * The four remote notification zone values are separate fields with identical plain accessors;
     * the suffix only selects which field is read or written.
     */
    public String getRemote_notification_dfp_zone_v2_bna() {
	return remote_notification_dfp_zone_v2_bna;
    }

    public void setRemote_notification_dfp_zone_v2_bna(
	    String remote_notification_dfp_zone_v2_bna) {
	this.remote_notification_dfp_zone_v2_bna = remote_notification_dfp_zone_v2_bna;
    }

    public String getRemote_notification_dfp_zone_v2_nfa() {
	return remote_notification_dfp_zone_v2_nfa;
    }

    public void setRemote_notification_dfp_zone_v2_nfa(
	    String remote_notification_dfp_zone_v2_nfa) {
	this.remote_notification_dfp_zone_v2_nfa = remote_notification_dfp_zone_v2_nfa;
    }

    public String getRemote_notification_dfp_zone_v2_tip() {
	return remote_notification_dfp_zone_v2_tip;
    }

    public void setRemote_notification_dfp_zone_v2_tip(
	    String remote_notification_dfp_zone_v2_tip) {
	this.remote_notification_dfp_zone_v2_tip = remote_notification_dfp_zone_v2_tip;
    }

    public String getRemote_notification_dfp_zone_v2_gen() {
	return remote_notification_dfp_zone_v2_gen;
    }

    public void setRemote_notification_dfp_zone_v2_gen(
	    String remote_notification_dfp_zone_v2_gen) {
	this.remote_notification_dfp_zone_v2_gen = remote_notification_dfp_zone_v2_gen;
    }

    public String getLocation_targeted_ads() {
	return location_targeted_ads;
    }

    /**
     * Stored as given; any interpretation as a switch happens in callers.
     */
    public void setLocation_targeted_ads(String location_targeted_ads) {
	this.location_targeted_ads = location_targeted_ads;
    }

    /**
     * Config.setSend_advertiser_id forwards here, giving outside code a route to this private
     * field.
     */
    public String getSend_advertiser_id() {
        return send_advertiser_id;
    }

    public void setSend_advertiser_id(String send_advertiser_id) {
        this.send_advertiser_id = send_advertiser_id;
    }
}
