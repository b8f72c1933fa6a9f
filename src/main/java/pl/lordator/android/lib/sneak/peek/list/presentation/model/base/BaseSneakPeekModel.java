/*
 * Holds the data behind an article teaser in a list: identifiers, links, text, dates, taxonomy
 * lists, display options and list state. Each is exposed through a plain getter and setter that
 * store and return references without copying. A per-instance map adds named boolean flags beside
 * the typed fields. Equality requires the exact same runtime class and matches eleven fields,
 * while hashCode mixes four of those, so equal models always hash alike. Nullable fields and lists
 * stay null until set, because no empty defaults are created.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import app.article.ExtraTitle;
import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.labeltextview.Label;

public class BaseSneakPeekModel extends Model {

    /**
     * Int constants grouped under an annotation type that marks display type fields and
     * parameters. The declaration carries no value constraint, so nothing here stops other ints
     * from being stored. NONE is the starting value of preferredDisplayType and marks that no type
     * was set.
     */
    public @interface DisplayType {
        int NONE = -1;
        int SIMPLE = 1;
        int LIFESTYLE = 2;
        int TEASER = 3;
    }

    /**
     * Short custom string describing the type of the item.
     */
    protected String area;

    /**
     * URL to the target article on the website.
     */
    private String articleUrl;

    /**
     * List of the author names.
     */
    @Nullable
    private List<String> authors;

    /**
     * Article's creation date.
     */
    @Nullable
    private String dateCreated;

    /**
     * Part of equality but not of hashCode.
     */
    @Nullable
    private String dateLastModified;

    /**
     * Neither compared in equals nor hashed, unlike dateCreated and dateLastModified.
     */
    @Nullable
    private String datePublished;

    /**
     * Is this an edited mirror article of other or original
     */
    private boolean isEdited;

    /**
     * Denotes the end of a number of sticky articles
     */
    private boolean endsStickySection;

    /**
     * Url to external content source
     */
    private String externalUrl;

    /**
     * Additional information to be shown within the item called flags.
     */
    @Nullable
    private List<String> flags;

    /**
     * Unique identifier of the item.
     */
    private String id;

    /**
     * A thumbnail image for the item.
     */
    private String image;

    /**
     * A label displayed within the item.
     */
    @Nullable
    private Label label;

    /**
     * The content of the lead displayed under the title.
     */
    private String lead;

    /**
     * Position in List
     */
    private int listPosition;

    private boolean live;

    /**
     * Preferred next page cursor for their parent container, if this is a stand-alone item, this should be omitted (or just null)
     */
    @Nullable
    private String parentNextPageCursor;

    /**
     * Prepend to be displayed before the title of the item (i.e. LIVE).
     */
    @Nullable
    private String prepend;

    /**
     * Additional content information not to be shown within the item, but important for list fragments manipulation.
     */
    @Nullable
    private List<String> contentSources;

    /**
     * List of all article's categories
     */
    @Nullable
    private List<String> categories;

    /**
     * List of all article's tags
     */
    @Nullable
    private List<String> tags;

    /**
     * List of all article's taxonomies
     */
    @Nullable
    private List<String> taxonomies;

    /**
     * Compared in equals independently of id, so two models must match on both.
     */
    @Nullable
    private String uuid;

    private String keyword;

    /**
     * The title of the related article displayed within the item.
     */
    private String title;

    /**
     * The title of the related article and extras.
     */
    @Nullable
    private List<ExtraTitle> titleExtras;

    /**
     * Popularity value displayed as a shares with the article
     */
    private int popularity;

    /**
     * Takes part in both equals and hashCode, and isVideoEqual reads it directly.
     */
    private String videoId;

    /**
     * The URL for any share dialogs.
     */
    private String share;

    private boolean showLogo;

    @Nullable
    private String categoryName;

    private boolean isSticky;

    private boolean isSelected;

    /**
     * Stays NONE (-1) until setPreferredDisplayType is called; it is compared in equals but not
     * hashed.
     */
    @DisplayType
    private int preferredDisplayType = DisplayType.NONE;

    /**
     * Final and created per instance, so it is never null and never shared between models; it
     * plays no part in equality or hashing.
     */
    @NonNull
    private final HashMap<String, Boolean> customFlags = new HashMap<>();

    /**
     * Boxed so that an unset count (null) stays distinct from zero.
     */
    @Nullable
    private Integer commentsCount;

    @Nullable
    private String canonicalCategory;

    @Nullable
    private String extraInfo;

    public String getArea() {
        return area;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    @Nullable
    public List<String> getAuthors() {
        return authors;
    }

    @Nullable
    public String getCanonicalCategory() {
        return canonicalCategory;
    }

    @Nullable
    public List<String> getCategories() {
        return categories;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }

    @Nullable
    public List<String> getContentSources() {
        return contentSources;
    }

    /**
     * A tag that was never put, or was put with false, reads as false, and the null check keeps
     * the unboxing from failing. For example, after putCustomFlag("a", true), getCustomFlag("a")
     * is true and getCustomFlag("b") is false.
     */
    public boolean getCustomFlag(@NonNull String tag) {
        Boolean val = customFlags.get(tag);
        return val != null && val;
    }

    @Nullable
    public String getDateCreated() {
        return dateCreated;
    }

    @Nullable
    public String getDateLastModified() {
        return dateLastModified;
    }

    @Nullable
    public String getDatePublished() {
        return datePublished;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Nullable
    public String getExtraInfo() {
        return extraInfo;
    }

    @Nullable
    public List<String> getFlags() {
        return flags;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    @Nullable
    public Label getLabel() {
        return label;
    }

    public String getLead() {
        return lead;
    }

    public int getListPosition() {
        return listPosition;
    }

    @Nullable
    public String getParentNextPageCursor() {
        return parentNextPageCursor;
    }

    @DisplayType
    public int getPreferredDisplayType() {
        return preferredDisplayType;
    }

    @Nullable
    public String getPrepend() {
        return prepend;
    }

    public String getShare() {
        return share;
    }

    @Nullable
    public List<String> getTags() {
        return tags;
    }

    @Nullable
    public List<String> getTaxonomies() {
        return taxonomies;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public List<ExtraTitle> getTitleExtras() {
        return titleExtras;
    }

    @Nullable
    public String getUuid() {
        return uuid;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public boolean isEndsStickySection() {
        return endsStickySection;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isSticky() {
        return isSticky;
    }

    /**
     * Requires videoId to be set on this model, because the call goes through this.videoId. The
     * match is an exact, case-sensitive String.equals, and a null argument gives false.
     */
    public boolean isVideoEqual(String videoId) {
        return this.videoId.equals(videoId);
    }

    /**
     * A repeated tag overwrites the earlier value; this class offers no way to remove a tag, only
     * to set it to false.
     */
    public void putCustomFlag(@NonNull String tag, boolean value) {
        customFlags.put(tag, value);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through
     * getAuthors; the other list setters behave the same way.
     */
    public void setAuthors(@Nullable List<String> authors) {
        this.authors = authors;
    }

    public void setCanonicalCategory(@Nullable String canonicalCategory) {
        this.canonicalCategory = canonicalCategory;
    }

    public void setCategories(@Nullable List<String> categories) {
        this.categories = categories;
    }

    public void setCategoryName(@Nullable String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentsCount(@Nullable Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setContentSources(@Nullable List<String> contentSources) {
        this.contentSources = contentSources;
    }

    public void setDateCreated(@Nullable String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateLastModified(@Nullable String dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public void setDatePublished(@Nullable String datePublished) {
        this.datePublished = datePublished;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public void setEndsStickySection(boolean endsStickySection) {
        this.endsStickySection = endsStickySection;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setExtraInfo(@Nullable String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFlags(@Nullable List<String> flags) {
        this.flags = flags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabel(@Nullable Label label) {
        this.label = label;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setParentNextPageCursor(@Nullable String parentNextPageCursor) {
        this.parentNextPageCursor = parentNextPageCursor;
    }

    /**
     * The annotation only marks intent; any int is stored as given.
     */
    public void setPreferredDisplayType(@DisplayType int preferredDisplayType) {
        this.preferredDisplayType = preferredDisplayType;
    }

    public void setPrepend(@Nullable String prepend) {
        this.prepend = prepend;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }

    public void setTags(@Nullable List<String> tags) {
        this.tags = tags;
    }

    public void setTaxonomies(@Nullable List<String> taxonomies) {
        this.taxonomies = taxonomies;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleExtras(@Nullable List<ExtraTitle> titleExtras) {
        this.titleExtras = titleExtras;
    }

    public void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes instead of using instanceof makes this check return false
        // whenever the classes differ, so a plain base model never equals a subclass instance
        // here.
        if (o == null || getClass() != o.getClass()) return false;

        BaseSneakPeekModel that = (BaseSneakPeekModel) o;

        // Each reference field below uses a null-safe pattern: two nulls match, a null against a
        // value does not, and otherwise the field's own equals decides.
        if (showLogo != that.showLogo) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (preferredDisplayType != that.preferredDisplayType)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (share != null ? !share.equals(that.share) : that.share != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (dateLastModified != null ? !dateLastModified.equals(that.dateLastModified) : that.dateLastModified != null)
            return false;
        if (dateCreated != null ? !dateCreated.equals(that.dateCreated) : that.dateCreated != null)
            return false;
        if (videoId != null ? !videoId.equals(that.videoId) : that.videoId != null) return false;
        // Fields such as area, lead, flags, listPosition, isSelected and customFlags are not
        // compared, so models that differ only in them count as equal.
        return image != null ? image.equals(that.image) : that.image == null;

    }

    /**
     * Uses only title, share, showLogo and videoId, and equals compares all of them, so equal
     * models always share a hash. Models that differ only in id or image may collide but still
     * compare unequal.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null and 1 or 0
        // for the flag. With a null title, share and videoId and showLogo true, the result goes 0,
        // then 0, then 1, then 31.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (share != null ? share.hashCode() : 0);
        result = 31 * result + (showLogo ? 1 : 0);
        result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
        return result;
    }
}
