/*
 * Describes one section of a configuration: identifying and display strings, ad zone identifiers,
 * version bounds, timestamps, and lists of articles, polls and arena topics. Most members are
 * plain accessors. setUrl also derives the filename from the URL, and the add methods create their
 * list when it is null. The two boolean flags and the long timestamps hold state kept beside the
 * configured strings.
 */
package com.almelio.libraries.common.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigSection implements Serializable {

    /**
     * Explicit stream version; changing it breaks deserialization of instances stored under the
     * old value.
     */
    private static final long serialVersionUID = 156878L;

    private String allowDomainInEmbedded;
    private String always_read_offline;
    private String app_max_version;
    private String article_dfp_zone;
    private String article_dfp_zone_v2;
    private ArrayList<Article> articles;
    private BannerHeader bannerHeader;
    private String build_locally;
    private String cannotLoadFirst;
    private String display_name;
    private String displayedTimeStamp;
    private String filename;
    private String header;
    private String header_graphic_key;
    private String header_url;
    private String interstitial_dfp_zone;
    private String interstitial_dfp_zone_v2;
    /**
     * Both flags default to false and are changed only through setIsDownloading and setShowing.
     */
    private boolean isDownloading;
    private boolean isShowing;
    private String name;
    private String section_front_dfp_zone;
    private String section_front_dfp_zone_v2;
    private String section_group;
    private String section_layout;
    /**
     * Primitive longs default to 0 until set, so unlike the string fields they are never null.
     */
    private long timestamp;
    private long timestampForMenu;
    private String type;
    private String url;
    private String visible;
    private String webUrl;
    private String webUrlShare;
    
    /**
     * Starts as a non-null placeholder rather than null, so getAppMinVersion returns it until
     * setAppMinVersion runs.
     */
    private String app_min_version = "x";
    /**
     * Polls and arena topics start as empty lists while articles starts null, so code reading
     * getArticles must handle null until addArticle or setArticles runs.
     */
    private ArrayList<Poll> polls = new ArrayList<Poll>();
    private ArrayList<ArenaTopics> arenaTopics = new ArrayList<ArenaTopics>();

    public void setHeader_Graphic_Key(String key) {
	header_graphic_key = key;
    }

    public String getHeader_Graphic_Key() {
	return header_graphic_key;
    }

    public void setIsDownloading(boolean downloading) {
	isDownloading = downloading;
    }

    public boolean getIsDownloading() {
	return isDownloading;
    }

    public void setBannerHeader(BannerHeader header) {
	bannerHeader = header;
    }

    public BannerHeader getBannerHeader() {
	return bannerHeader;
    }

    public void setAlways_read_offline(String read) {
	always_read_offline = read;
    }

    public String getAlways_read_offline() {
	return always_read_offline;
    }

    public void setDisplayedTimeStamp(String dateTime) {
	displayedTimeStamp = dateTime;
    }

    public String getDisplayedTimeStamp() {
	return displayedTimeStamp;
    }

    public String getName() {
	return this.name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getDisplay_name() {
	return this.display_name;
    }

    public void setDisplay_name(String display_name) {
	this.display_name = display_name;
    }

    public long getTimestampForMenu() {
	return this.timestampForMenu;
    }

    public void setTimestampForMenu(long timestampForMenu) {
	this.timestampForMenu = timestampForMenu;
    }
    
    public long getTimestamp() {
	return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
	this.timestamp = timestamp;
    }

    public String getUrl() {
	return this.url;
    }

    /**
     * Also sets filename to the text after the last slash: for "feeds/news.xml" lastIndexOf gives
     * 5 and substring(6) yields "news.xml". With no slash, -1 + 1 = 0 keeps the whole string. A
     * null url is stored first and then throws NullPointerException before the filename changes.
     */
    public void setUrl(String url) {
	this.url = url;
	setFilename(url.substring(url.lastIndexOf("/") + 1));
    }

    public String getFilename() {
	return this.filename;
    }

    /**
     * Setting filename directly after setUrl overrides the derived value, and a later setUrl
     * overwrites it again.
     */
    public void setFilename(String filename) {
	this.filename = filename;
    }

    public String getVisible() {
	return this.visible;
    }

    public void setVisible(String visible) {
	this.visible = visible;
    }

    public String getSection_group() {
	return this.section_group;
    }

    public void setSection_group(String section_group) {
	this.section_group = section_group;
    }

    public String getType() {
	return this.type;
    }

    public void setType(String type) {
	this.type = type;
    }

    public String getBuild_locally() {
	return this.build_locally;
    }

    public void setBuild_locally(String build_locally) {
	this.build_locally = build_locally;
    }

    public String getHeader() {
	return this.header;
    }

    public void setHeader(String header) {
	this.header = header;
    }

    public String getSection_layout() {
	return this.section_layout;
    }

    public void setSection_layout(String section_layout) {
	this.section_layout = section_layout;
    }

    public boolean isShowing() {
	return this.isShowing;
    }

    public void setShowing(boolean showing) {
	isShowing = showing;
    }

    public ArrayList<Article> getArticles() {
	return articles;
    }

    /**
     * Empties the existing list in place, so a caller still holding it from getArticles sees it
     * emptied; a null list stays null.
     */
    public void removeArticles() {
	if (articles != null) {
	    articles.clear();
	}
    }

    public void setArticles(ArrayList<Article> articles) {
	this.articles = articles;
    }

    /**
     * Creates the list on first use, so this works even when articles was never set or was set to
     * null.
     */
    public void addArticle(Article article) {
	if (articles == null) {
	    articles = new ArrayList<Article>();
	}
	articles.add(article);
    }

    /**
     * The null check covers a prior setArenaTopics(null), since the field otherwise starts as an
     * empty list.
     */
    public void addArenaTopic(ArenaTopics topic) {
	if (arenaTopics == null) {
	    arenaTopics = new ArrayList<ArenaTopics>();
	}
	arenaTopics.add(topic);
    }

    public ArrayList<ArenaTopics> getArenaTopics() {
	return arenaTopics;
    }

    public void setArenaTopics(ArrayList<ArenaTopics> arenaTopics) {
	this.arenaTopics = arenaTopics;
    }

    public void removeArenaTopics() {
	if (this.arenaTopics != null) {
	    this.arenaTopics.clear();
	}
    }

    public ArrayList<Poll> getPolls() {
	return polls;
    }

    /**
     * Clears in place rather than replacing, so the same list object stays shared with earlier
     * getPolls callers.
     */
    public void removePolls() {
	if (polls != null) {
	    polls.clear();
	}
    }

    public void setPolls(ArrayList<Poll> polls) {
	this.polls = polls;
    }

    /**
     * The null check guards against a prior setPolls(null).
     */
    public void addPoll(Poll poll) {
	if (polls == null) {
	    polls = new ArrayList<Poll>();
	}
	polls.add(poll);
    }

    /**
     * Stores the plain zone id; the v2 variant is a separate field with its own accessors, and
     * neither setter touches the other.
     */
    public void setSectionFrontDFPZone(String id) {
	section_front_dfp_zone = id;
    }

    public String getSectionFrontDFPZone() {
	return section_front_dfp_zone;
    }

    public void setArticleDFPZone(String id) {
	article_dfp_zone = id;
    }

    public String getArticleDFPZone() {
	return article_dfp_zone;
    }

    public void setAppMinVersion(String version) {
	app_min_version = version;
    }

    public String getAppMinVersion() {
	return app_min_version;
    }

    /**
     * No default, unlike the minimum version, so getAppMaxVersion returns null until set.
     */
    public void setAppMaxVersion(String version) {
	app_max_version = version;
    }

    public String getAppMaxVersion() {
	return app_max_version;
    }

    public void setHeaderUrl(String headerUrl) {
	header_url = headerUrl;
    }

    public String getHeaderUrl() {
	return header_url;
    }

    public void setInterstitialDFPZone(String id) {
	interstitial_dfp_zone = id;
    }

    public String getInterstitialDFPZone() {
	return interstitial_dfp_zone;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrlShare() {
        return webUrlShare;
    }

    public void setWebUrlShare(String webUrlShare) {
        this.webUrlShare = webUrlShare;
    }

    public String getCannotLoadFirst() {
	return cannotLoadFirst;
    }

    public void setCannotLoadFirst(String cannotLoad) {
	cannotLoadFirst = cannotLoad;
    }

    public String getAllowDomainInEmbedded() {
	return allowDomainInEmbedded;
    }

    public void setAllowDomainInEmbedded(String allowDomain) {
	allowDomainInEmbedded = allowDomain;
    }

    public String getSection_front_dfp_zone_v2() {
	return section_front_dfp_zone_v2;
    }

    public void setSection_front_dfp_zone_v2(String section_front_dfp_zone_v2) {
	this.section_front_dfp_zone_v2 = section_front_dfp_zone_v2;
    }

    public String getArticle_dfp_zone_v2() {
	return article_dfp_zone_v2;
    }

    public void setArticle_dfp_zone_v2(String article_dfp_zone_v2) {
	this.article_dfp_zone_v2 = article_dfp_zone_v2;
    }

    public String getInterstitial_dfp_zone_v2() {
	return interstitial_dfp_zone_v2;
    }

    public void setInterstitial_dfp_zone_v2(String interstitial_dfp_zone_v2) {
	this.interstitial_dfp_zone_v2 = interstitial_dfp_zone_v2;
    }
}
